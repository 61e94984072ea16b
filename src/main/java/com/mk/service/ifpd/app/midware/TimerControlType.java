/*
 * Enumerates two timer behaviours and sends each through a Parcel as its ordinal, which CREATOR
 * turns back into a constant by indexing values().
 */
package com.mk.service.ifpd.app.midware;

import android.os.Parcel;
import android.os.Parcelable;

public enum TimerControlType implements Parcelable {
    /**
     * On时间到达,关机;关机时间到达,关机
     */
    POWER_OFF,
    /**
     * On时间到达,切换信号源,开机;关机时间到达,关机
     */
    SLEEP;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Because the ordinal is the wire value, reordering or inserting constants changes the
        // meaning of ints the other side has already parceled.
        dest.writeInt(this.ordinal());
    }

    public static final Creator<TimerControlType> CREATOR = new Creator<TimerControlType>() {
        @Override
        public TimerControlType createFromParcel(Parcel source) {
            // An int outside 0..1 throws ArrayIndexOutOfBoundsException.
            return values()[source.readInt()];
        }

        @Override
        public TimerControlType[] newArray(int size) {
            return new TimerControlType[size];
        }
    };
}
