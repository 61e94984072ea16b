package roomdb;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

/**
 * Times are compared by time of day only, and strictly: a 22:00 to 02:00 window never matches,
 * since no time is after 22:00 and before 02:00. Where windows overlap, LIMIT 1 without ORDER BY
 * may return any of them.
 */
@Dao
public interface ScheduleDao extends BaseDao<Schedule> {
    // Schedule active at the current local time of day
    @Query("SELECT * FROM schedule WHERE time('now', 'localtime') > time(datetime(datetime(startDateTime, 'localtime'))) AND time('now', 'localtime') < time(datetime(datetime(endDateTime, 'localtime'))) LIMIT 1")
    Schedule getSchedule();

    @Query("SELECT * FROM schedule")
    List<Schedule> getAllSchedules();

    // Earliest non-repeating schedule still to start today
    @Query("SELECT * FROM schedule WHERE time(datetime(datetime(startDateTime, 'localtime'))) > time('now', 'localtime') and has_repeat=0 ORDER BY time(datetime(startDateTime, 'localtime')) ASC LIMIT 1")
    Schedule getNextSchedule();

    // Earliest repeating schedule whose start time of day has already passed, i.e. next due tomorrow
    @Query("SELECT * FROM schedule WHERE has_repeat=1 AND time(datetime(startDateTime, 'localtime')) < time('now', 'localtime') ORDER BY time(datetime(startDateTime, 'localtime')) ASC LIMIT 1")
    Schedule getNextScheduleTomorrow();

    /**
     * Removes every row; Repository relies on this before reinserting.
     */
    @Query("DELETE FROM schedule")
    void delete();
}
