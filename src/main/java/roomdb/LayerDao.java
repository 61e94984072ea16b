/*
 * Queries for the layer table plus single-column reads from the playlist table by playlist id,
 * alongside whatever BaseDao declares for Layer.
 */
package roomdb;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface LayerDao extends BaseDao<Layer> {
    /**
     * Both conditions must hold, so only layers for that exact layout and playlist pair come back;
     * no match gives an empty list.
     */
    @Query("SELECT layer.* FROM layer WHERE layout_id=:layoutid and playlist_id=:playlistid")
    List<Layer> loadLayer(String layoutid, String playlistid);
    @Query("DELETE FROM layer")
    void delete();

    @Query("SELECT is_screen_saver FROM playlist WHERE id=:id")
    boolean getPlaylistIs_screen_saver(String id);

    @Query("SELECT reset_Timeout FROM playlist WHERE id=:id")
    int getPlaylistReset_Timeout(String id);

    @Query("SELECT shufflePlay FROM playlist WHERE id=:id")
    boolean getPlaylistShufflePlay(String id);

    @Query("SELECT hasManualControl FROM playlist WHERE id=:id")
    boolean getPlaylistHasManualControl(String id);

    /**
     * Room returns null when no layer has that id.
     */
    @Query("SELECT * FROM layer WHERE id=:id")
    Layer getLayerById(String id);
}
