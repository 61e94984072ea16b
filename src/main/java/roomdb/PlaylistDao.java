/*
 * Read queries on the playlist table, plus a delete of every row; the other write methods come
 * from BaseDao.
 */
package roomdb;

import androidx.room.Dao;
import androidx.room.Query;

//@formatter:off
@Dao
public interface PlaylistDao extends BaseDao<Playlist> {

    @Query("SELECT * FROM playlist where current='1'")
    Playlist getCurrentPlaylist();

    @Query("SELECT * FROM playlist where id=:id")
    Playlist getPlaylistById(String id);

    @Query("SELECT * FROM playlist where id=:id and isScreenSaver='1'")
    Playlist getScreenSaverPlaylistById(String id);

    @Query("DELETE FROM playlist")
    public void delete();



}
