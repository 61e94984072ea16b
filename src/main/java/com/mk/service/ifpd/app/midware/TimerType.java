/*
 * Names the two timer kinds and parcels each as its ordinal, so ON is written as 0 and OFF as 1.
 * CREATOR maps the int back through values().
 */
package com.mk.service.ifpd.app.midware;

import android.os.Parcel;
import android.os.Parcelable;

public enum TimerType implements Parcelable {
    /**
     * 开机
     */
    ON,
    /**
     * 关机
     */
    OFF;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }

    public static final Creator<TimerType> CREATOR = new Creator<TimerType>() {
        @Override
        public TimerType createFromParcel(Parcel source) {
            // Reading a value other than 0 or 1 throws ArrayIndexOutOfBoundsException.
            return values()[source.readInt()];
        }

        @Override
        public TimerType[] newArray(int size) {
            return new TimerType[size];
        }
    };

}
