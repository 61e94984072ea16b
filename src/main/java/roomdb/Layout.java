/*
 * Row type for the `layout` table, indexed on playlist_id for lookups by playlist; its geoFence
 * field is stored as text through GeoFenceConverter in the DAO.
 */
package roomdb;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import geolocation.GeoFence;

@Entity(tableName = "layout",
        indices = {
        @Index(value = "playlist_id")
})
public class Layout {
    @PrimaryKey(autoGenerate = true)
    private int gen_id;

    private String id;
    private String playlist_id;
    private Long duration;
    private GeoFence geoFence;

    public Layout(int gen_id, String id, String playlist_id, Long duration,
                  GeoFence geoFence) {
        this.gen_id = gen_id;
        this.id = id;
        this.playlist_id = playlist_id;
        this.duration =  duration;
        this.geoFence = geoFence;
    }

    public int getGen_id() {
        return gen_id;
    }

    public String getId() {
        return id;
    }

    public String getPlaylist_id() {
        return playlist_id;
    }

    public Long getDuration() {
        return duration;
    }

    public GeoFence getGeoFence() {
        return geoFence;
    }


}
