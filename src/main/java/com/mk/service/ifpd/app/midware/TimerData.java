/*
 * Holds one timer entry as mutable fields and passes it across processes as a Parcelable.
 * writeToParcel writes type, number, setup, the weekday string and time in that order. CREATOR
 * reads them back by position into the five-argument constructor, so a new field must go in at the
 * same position in both.
 */
package com.mk.service.ifpd.app.midware;

import android.os.Parcel;
import android.os.Parcelable;

public class TimerData implements Parcelable {

    public static final Creator<TimerData> CREATOR = new Creator<TimerData>() {
        public TimerData createFromParcel(Parcel source) {
            // The reads match constructor arguments only by position: the first int becomes
            // timerType, the second timerNumber, the third setup, then weekday and time.
            return new TimerData(source.readInt(), source.readInt(), source.readInt(), source.readString(), source.readInt());
        }

        public TimerData[] newArray(int size) {
            return new TimerData[size];
        }
    };

    /**
     * This is a plain int, not the TimerType enum, so nothing here checks its range.
     */
    private int timerType;
    private int timerNumber;
    private int setup;
    /**
     * weekday is the only reference field, and a null value survives the parcel round trip as
     * null.
     */
    private String weekday;
    private int time;

    public TimerData(int timerType, int timerNumber, int setup, String weekday, int time) {
        this.timerType = timerType;
        this.timerNumber = timerNumber;
        this.setup = setup;
        this.weekday = weekday;
        this.time = time;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.timerType);
        dest.writeInt(this.timerNumber);
        dest.writeInt(this.setup);
        dest.writeString(this.weekday);
        dest.writeInt(this.time);
    }

    public int getTimerType() {
        return timerType;
    }

    public void setTimerType(int timerType) {
        this.timerType = timerType;
    }

    public int getTimerNumber() {
        return timerNumber;
    }

    public void setTimerNumber(int timerNumber) {
        this.timerNumber = timerNumber;
    }

    public int getSetup() {
        return setup;
    }

    public void setSetup(int setup) {
        this.setup = setup;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
