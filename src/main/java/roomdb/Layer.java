/*
 * Holds one row of the layer table, keyed by a non-null string id: a name, four long values
 * (top_pos, left_pos, width, height), a transition string, a showNav flag, and the layout_id and
 * playlist_id strings that LayerDao.loadLayer filters on. Fields are set only by the constructor
 * and read through getters.
 */
package roomdb;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "layer")
public class Layer {

    /**
     * Each stored row needs a distinct, non-null id.
     */
    @PrimaryKey
    @NonNull
    private String id;
    private String name;
    private long top_pos;
    private long left_pos;
    private long width;
    private long height;
    private String transition;
    private boolean showNav;
    /**
     * Neither id is declared as a foreign key here; LayerDao compares them as plain strings.
     */
    private String layout_id;
    private String playlist_id;

    public Layer(String id, String name, long top_pos, long left_pos, long width, long height, String transition, boolean showNav, String layout_id, String playlist_id){
        this.id = id;
        this.name = name;
        this.top_pos = top_pos;
        this.left_pos = left_pos;
        this.width = width;
        this.height = height;
        this.transition = transition;
        this.showNav = showNav;
        this.layout_id = layout_id;
        this.playlist_id = playlist_id;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public long getTop_pos() {
        return this.top_pos;
    }

    public long getLeft_pos() {
        return this.left_pos;
    }

    public long getWidth() {
        return this.width;
    }

    public long getHeight() {
        return this.height;
    }

    public String getTransition() {
        return this.transition;
    }

    public boolean getShowNav() {
        return this.showNav;
    }

    public String getLayout_id() {
        return this.layout_id;
    }

    public String getPlaylist_id() {
        return this.playlist_id;
    }

    /**
     * Returns a new Layer with every field equal and the same id, so saving it targets the same
     * row.
     */
    public Layer copy() {
        return new Layer(this.id, this.name, this.top_pos, this.left_pos, this.width, this.height, this.transition, this.showNav, this.layout_id, this.playlist_id);
    }
}
