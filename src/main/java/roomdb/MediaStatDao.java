/*
 * Declares reading every `MediaStat` row, and deleting either all rows or one by id.
 */
package roomdb;

import java.util.List;

public interface MediaStatDao extends BaseDao<MediaStat> {
    List<MediaStat> getStat();

    void delete();

    void delete(int stat_id);
}
