// Stand-in for the panel maker's MK midware SDK (not served by any registry): the SoundModeEffectBand value type.

package com.mk.service.ifpd.app.midware;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Has no Parcelable CREATOR.
 */
public enum SoundModeEffectBand implements Parcelable {
    EQ_120HZ, EQ_500HZ, EQ_1500HZ, EQ_5KHZ, EQ_10KHZ;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }
}
