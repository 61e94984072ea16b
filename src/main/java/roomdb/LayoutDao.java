/*
 * Declares queries over the `layout` table on top of the shared BaseDao operations, including two
 * that derive a layout's play time from its currently active media.
 */
package roomdb;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface LayoutDao extends BaseDao<Layout> {
    @Query("SELECT gen_id,id,playlist_id,duration,geoFence FROM layout WHERE playlist_id=:playlist")
    List<Layout> loadLayoutsbyPlaylist(String playlist);

    /**
     * Writes the largest per-layer sum of active media durations into layout.duration. Media with
     * ttl 0 count regardless of dates, media with ttl 1 only inside their window, and empty dates
     * or times widen to the earliest or latest bound. With no active media the subquery yields
     * NULL, so duration becomes NULL.
     */
    @Query("UPDATE layout set duration=(SELECT MAX(sum_dur) from (SELECT SUM(duration) sum_dur from media m " +
            "LEFT JOIN layer l WHERE m.layer_id=l.id and m.layout_id=:layoutID AND " +
            "(m.ttl = 0 OR (" +
            "m.ttl = 1 AND datetime(COALESCE(NULLIF(m.ttl_start_date, ''), '1970-01-01') || ' ' || " +
            "time(COALESCE(NULLIF(m.ttl_start_time, ''), '00:00:00'))) <= datetime('now','localtime') " +
            "AND datetime(COALESCE(NULLIF(m.ttl_end_date, ''), '9999-12-31') || ' ' || " +
            "time(COALESCE(NULLIF(m.ttl_end_time, ''), '23:59:59'))) >= datetime('now','localtime')))" +
            " GROUP BY layer_id)) where id=:layoutID")
    int updateLayoutDuration(String layoutID);

    @Query("DELETE FROM layout")
    void delete();

    /**
     * Computes the same value without writing it, and without requiring a matching layer row.
     */
    @Query("SELECT COALESCE((SELECT MAX(sum_dur) FROM (" +
            "SELECT SUM(m.duration) AS sum_dur " +
            "FROM media m " +
            "WHERE m.layout_id = :layoutID " +
            "AND (m.ttl = 0 OR (" +
            "m.ttl = 1 " +
            "AND datetime(COALESCE(NULLIF(m.ttl_start_date,''),'1970-01-01') || ' ' || time(COALESCE(NULLIF(m.ttl_start_time,''),'00:00:00'))) <= datetime('now','localtime') " +
            "AND datetime(COALESCE(NULLIF(m.ttl_end_date,''),'9999-12-31') || ' ' || time(COALESCE(NULLIF(m.ttl_end_time,''),'23:59:59'))) >= datetime('now','localtime')" +
            ")) " +
            "GROUP BY m.layer_id" + // one row per layer
            ")), 0)") // ensure 0 (not null) when no active rows
    long computeLayoutDurationNow(String layoutID);

}
