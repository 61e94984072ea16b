// Stand-in for the panel maker's MK midware SDK (not served by any registry): the SafetyType value type.

package com.mk.service.ifpd.app.midware;

import android.os.Parcel;
import android.os.Parcelable;

public enum SafetyType implements Parcelable {
    ;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }

    public static final Creator<SafetyType> CREATOR = new Creator<SafetyType>() {
        @Override
        public SafetyType createFromParcel(Parcel source) {
            // No constants, so this always throws.
            return values()[source.readInt()];
        }

        @Override
        public SafetyType[] newArray(int size) {
            return new SafetyType[size];
        }
    };
}
