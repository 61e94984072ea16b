// Stand-in for the panel maker's MK midware SDK (not served by any registry): the PowerMode value type.

package com.mk.service.ifpd.app.midware;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Has no Parcelable CREATOR.
 */
public enum PowerMode implements Parcelable {
    ON, STANDBY, OFF;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }
}
