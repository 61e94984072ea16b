/*
 * Selects an upgrade mode and crosses process boundaries as its ordinal: UPGRADE_SECOND_BOOT
 * travels as 0 and UPGRADE_NOW as 1.
 */
package com.mk.service.ifpd.app.midware;

import android.os.Parcel;
import android.os.Parcelable;

public enum UpgradeType implements Parcelable {

    /**
     * booton系统升级
     */
    UPGRADE_SECOND_BOOT,
    /**
     * 立即升级
     */
    UPGRADE_NOW;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }

    public static final Creator<UpgradeType> CREATOR = new Creator<UpgradeType>() {
        @Override
        public UpgradeType createFromParcel(Parcel source) {
            // Both sides must share this constant order, since inserting a constant before an
            // existing one changes which mode a received int selects.
            return values()[source.readInt()];
        }

        @Override
        public UpgradeType[] newArray(int size) {
            return new UpgradeType[size];
        }
    };
}
