// Stand-in for the panel maker's MK midware SDK (not served by any registry): the BootStartAppType value type.

package com.mk.service.ifpd.app.midware;

import android.os.Parcel;
import android.os.Parcelable;

public enum BootStartAppType implements Parcelable {
    ;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }
}
