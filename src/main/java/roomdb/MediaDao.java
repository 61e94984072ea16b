/*
 * Media lookups on top of BaseDao<Media>: by layer, layout and playlist ids, by a current and a
 * next value, for the default playlist, plus a delete.
 */
package roomdb;

import java.util.List;

public interface MediaDao extends BaseDao<Media> {
    List<Media> loadMedia(String layer_id, String layout_id, String playlist_id);

    List<Media> getCurrentandNextScheduleMedia(String current, String next);

    List<Media> getMediaForDefaultPlaylist();

    void delete();
}
