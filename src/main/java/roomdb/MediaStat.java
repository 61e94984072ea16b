package roomdb;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "mediastat")
public class MediaStat {

    /**
     * With autoGenerate, an int id of 0 counts as unset, so each inserted row gets the next free
     * key. setId is how Room writes that key back when loading.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String media_id;
    private String media_name;
    private String tags;
    private String media_type;
    private long view_timestamp;
    /**
     * This field stays null on new objects until setView_datetime is called. Room also uses that
     * setter when loading, because the constructor does not take it.
     */
    private String view_datetime;
    private long duration_secs;
    private String playlist_id;
    private String playlist_name;
    private int play_count;
    /**
     * The column names match the media table's, so queries can compare the two tables' quota
     * columns by the same names.
     */
    @ColumnInfo(name = "playbackQuoteLimit")
    private int playback_quote_limit;
    @ColumnInfo(name = "playbackDailyLimit")
    private int playback_daily_limit;
    @ColumnInfo(name = "playbackQuota")
    private boolean playback_quota;

    /**
     * Room uses this constructor for every field it covers and the setters for id and
     * view_datetime; parameter names must keep matching the field names.
     */
    public MediaStat(String media_id, String media_name, String tags, String media_type, long view_timestamp, long duration_secs, String playlist_id, String playlist_name, int play_count, int playback_quote_limit, int playback_daily_limit, boolean playback_quota) {
        this.media_id = media_id;
        this.media_name = media_name;
        this.tags = tags;
        this.media_type = media_type;
        this.view_timestamp = view_timestamp;
        this.duration_secs = duration_secs;
        this.playlist_id = playlist_id;
        this.playlist_name = playlist_name;
        this.play_count = play_count;
        this.playback_quote_limit = playback_quote_limit;
        this.playback_daily_limit = playback_daily_limit;
        this.playback_quota = playback_quota;
    }

    public int getId() { return this.id; }

    public void setId(int id) { this.id = id; }

    public String getView_datetime() { return this.view_datetime; }

    public void setView_datetime(String view_datetime) { this.view_datetime = view_datetime; }

    public String getMedia_id() { return this.media_id; }

    public String getMedia_name() { return this.media_name; }

    public String getTags() { return this.tags; }

    public String getMedia_type() { return this.media_type; }

    public long getView_timestamp() { return this.view_timestamp; }

    public long getDuration_secs() { return this.duration_secs; }

    public String getPlaylist_id() { return this.playlist_id; }

    public String getPlaylist_name() { return this.playlist_name; }

    public int getPlay_count() { return this.play_count; }

    public int getPlayback_quote_limit() { return this.playback_quote_limit; }

    public int getPlayback_daily_limit() { return this.playback_daily_limit; }

    public boolean isPlayback_quota() { return this.playback_quota; }

}
