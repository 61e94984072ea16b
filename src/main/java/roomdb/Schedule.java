/*
 * Room entity for the schedule table, one row per scheduled slot naming a playlist id and its
 * timing. Fields are set only through the constructor and read through getters.
 * Repository.updateDB writes these rows, and ScheduleDao queries read them back to pick the
 * current or next slot.
 */
package roomdb;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
        (tableName = "schedule"
        )
public class Schedule {

    @PrimaryKey
    @NonNull
    private String id;

    public String getId() {return this.id;}

    @ColumnInfo(name = "playlist")
    private String playlist;

    public String getPlaylist() {return this.playlist;}

    // ScheduleDao splits its next-schedule lookups on this flag: has_repeat=0 for slots still to
    // start today, has_repeat=1 for ones next due tomorrow.
    @ColumnInfo(name = "has_repeat")
    private boolean has_repeat;

    public boolean getHas_repeat() {return this.has_repeat;}

    @ColumnInfo(name = "dow")
    private String dow;

    public String getDow() {return this.dow;}

    // ScheduleDao converts this and endDateTime to local time and compares only the time of day,
    // so the date part does not affect which schedule is chosen.
    @ColumnInfo(name = "startDateTime")
    private String startDateTime;

    public String getStartDateTime() { return this.startDateTime; }

    @ColumnInfo(name = "endDateTime")
    private String endDateTime;

    public String getEndDateTime() { return this.endDateTime; }

    @ColumnInfo(name = "startTime")
    private String startTime;

    public String getStartTime() { return this.startTime; }

    @ColumnInfo(name = "startDate")
    private String startDate;

    public String getStartDate() {return this.startDate; }

    @ColumnInfo(name = "endTime")
    private String endTime;

    public String getEndTime() {return this.endTime; }

    @ColumnInfo(name = "endDate")
    private String endDate;

    public String getEndDate() {return this.endDate; }

    @ColumnInfo(name = "orderBy")
    private long orderBy;

    public long getOrderBy() {return this.orderBy; }

    // With no setters, Room builds loaded rows through this constructor, matching each parameter
    // to the field of the same name.
    public Schedule(@NonNull String id, String playlist, boolean has_repeat, String dow, String startDateTime, String endDateTime, String startTime, String startDate, String endTime, String endDate, long orderBy) {

        this.id = id;
        this.playlist = playlist;
        this.has_repeat = has_repeat;
        this.dow = dow;
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
        this.startTime = startTime;
        this.startDate = startDate;
        this.endTime = endTime;
        this.endDate = endDate;
        this.orderBy = orderBy;
    }

}
