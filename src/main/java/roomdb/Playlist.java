/*
 * Room entity for the playlist table. Each row is keyed by a non-null String id, backed by a
 * unique index, and holds a name, boolean flags and a few settings. Values are set only through
 * the constructor, since the class has getters but no setters.
 */
package roomdb;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

//@formatter:off
@Entity(tableName = "playlist",indices = {@Index(value = "id", unique = true)})
public class Playlist {
    // Primary key that cannot be null; PlaylistDao looks playlists up by this value.
    @PrimaryKey
    @ColumnInfo(name = "id")
    @NonNull
    private String id;
    @ColumnInfo(name = "name")
    private String name;
    // PlaylistDao.getCurrentPlaylist selects the row whose current column equals '1'.
    @ColumnInfo(name = "current")
    private boolean current;
    @ColumnInfo(name = "manualControl")
    private boolean manualControl;
    @ColumnInfo(name = "shufflePlay")
    private boolean shufflePlay;
    @ColumnInfo(name = "resetTimeout")
    private int resetTimeout;
    @ColumnInfo(name = "screenSaver")
    private String screenSaver;
    // getScreenSaverPlaylistById requires this column to be '1' as well as a matching id.
    @ColumnInfo(name = "isScreenSaver")
    private boolean isScreenSaver;
    @ColumnInfo(name = "tapToStart")
    private boolean tapToStart;
    @ColumnInfo(name = "tapToStartText")
    private String tapToStartText;


//@formatter:on
    public Playlist(String id, String name, boolean current, boolean manualControl, int resetTimeout, String screenSaver, boolean isScreenSaver, boolean tapToStart, String tapToStartText, boolean shufflePlay) {
        // shufflePlay is the constructor's last parameter, not its position among the fields, so
        // callers must pass it in that last slot.
        this.id = id;
        this.name = name;
        this.current = current;
        this.manualControl = manualControl;
        this.shufflePlay = shufflePlay;
        this.resetTimeout = resetTimeout;
        this.screenSaver = screenSaver;
        this.isScreenSaver = isScreenSaver;
        this.tapToStart = tapToStart;
        this.tapToStartText = tapToStartText;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean getCurrent() {
        return current;
    }

    public boolean getManualControl() {
        return manualControl;
    }

    public boolean getShufflePlay() {
        return shufflePlay;
    }

    public int getResetTimeout() {
        return resetTimeout;
    }

    public String getScreenSaver() {
        return screenSaver;
    }

    public boolean getIsScreenSaver() {
        return isScreenSaver;
    }

    public boolean getTapToStart() {
        return tapToStart;
    }

    public String getTapToStartText() {
        return tapToStartText;
    }

}
