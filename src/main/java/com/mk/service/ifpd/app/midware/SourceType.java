/*
 * Carries an input source's integer id, its name and an optional customer package name across
 * Android Binder calls as a Parcelable. writeToParcel and CREATOR must stay in step: both handle
 * the int first, then the name, then the package name. Adding or reordering a field in one without
 * the other shifts every later read.
 */
package com.mk.service.ifpd.app.midware;

import android.os.Parcel;
import android.os.Parcelable;

public class SourceType implements Parcelable {

    int sourceId;
    String sourceName;
    String customerPackageName;

    /**
     * Leaves customerPackageName null. Parcel.writeString accepts null and readString returns it
     * as null, so such an object still round-trips.
     */
    public SourceType(int sourceId, String sourceName) {
        this.sourceId = sourceId;
        this.sourceName = sourceName;
    }

    public SourceType(int sourceId, String sourceName, String customerPackageName) {
        this(sourceId, sourceName);
        this.customerPackageName = customerPackageName;
    }

    public static final Creator<SourceType> CREATOR = new Creator<SourceType>() {
        @Override
        public SourceType createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the reads happen in the write order: id,
            // name, package name.
            return new SourceType(source.readInt(), source.readString(), source.readString());
        }

        @Override
        public SourceType[] newArray(int size) {
            return new SourceType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sourceId);
        dest.writeString(sourceName);
        dest.writeString(customerPackageName);
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getCustomerPackageName() {
        return customerPackageName;
    }

    public void setCustomerPackageName(String customerPackageName) {
        this.customerPackageName = customerPackageName;
    }
}
