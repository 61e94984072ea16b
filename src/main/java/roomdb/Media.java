/*
 * Room entity for the media table, one row per media item placed in a layer and playlist. It
 * carries the source, file and checksum data, timing and sort values, playback-quota limits,
 * display options and free attr fields. There are no setters, so Room fills rows through the
 * single constructor. Rows are tied to layers and playlists by cascading foreign keys. getFullPath
 * joins the player's local storage path with filename to locate the item's file.
 */
package roomdb;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

import valbetro.easysignage.shared;

/**
 * Both foreign keys cascade, so deleting a layer or playlist row deletes its media rows with it. A
 * non-null layer_id or playlist_id must name an existing row when a row is inserted or updated.
 * layout_id has no such constraint.
 */
@Entity(tableName = "media", foreignKeys = {
        @ForeignKey(entity = Layer.class, parentColumns = "id", childColumns = "layer_id", onDelete = ForeignKey.CASCADE),
        @ForeignKey(entity = Playlist.class, parentColumns = "id", childColumns = "playlist_id", onDelete = ForeignKey.CASCADE)})
public class Media {

    // The caller supplies the key; it is not generated, so two rows with the same id conflict on
    // insert. @NonNull makes the column NOT NULL.
    @PrimaryKey
    @NonNull
    private String id;
    private String src;
    private String srcNoCache;
    private String filename;
    private String media_name;
    private String javascript;
    private String tags;
    private String md5;
    private String type;
    private String dataType;
    private long duration;
    private long sort;
    private boolean stretchToFit;
    // These four fields keep snake_case names in Java but are stored under camelCase column names.
    // Queries must use the column names, such as playbackQuota; MediaStat uses the same names.
    @ColumnInfo(name = "enableProofOfPlay")
    private boolean enable_proof_of_play;
    @ColumnInfo(name = "playbackQuota")
    private boolean playback_quota;
    @ColumnInfo(name = "playbackQuoteLimit")
    private int playback_quote_limit;
    @ColumnInfo(name = "playbackDailyLimit")
    private int playback_daily_limit;
    // layer_id and playlist_id are the foreign-key columns declared above.
    private String layer_id;
    private String layout_id;
    private String playlist_id;
    private String playlist_name;
    private String attr_1;
    private String attr_2;
    private boolean attr_3;
    private String attr_4;
    private String attr_5;
    private String attr_6;
    private String attr_7;
    private String unit;
    private boolean ttl;
    private String ttl_start_date;
    private String ttl_start_time;
    private String ttl_end_date;
    private String ttl_end_time;
    private boolean mute;
    private int refresh;
    private int zoom_factor;

    // Room builds each row through this constructor by matching parameter names to field names.
    // Renaming one side without the other breaks loading, and every column must stay a parameter
    // here.
    public Media(String id, String src, String srcNoCache, String filename, String media_name, String javascript, String tags, String md5, String type, String dataType, long duration, long sort, boolean stretchToFit, boolean enable_proof_of_play, boolean playback_quota, int playback_quote_limit, int playback_daily_limit, String layer_id, String layout_id, String playlist_id, String playlist_name, String attr_1, String attr_2, boolean attr_3, String attr_4, String attr_5, String attr_6, String attr_7, String unit, boolean ttl, String ttl_start_date, String ttl_start_time, String ttl_end_date, String ttl_end_time, boolean mute, int refresh, int zoom_factor) {
        this.id = id;
        this.src = src;
        this.srcNoCache = srcNoCache;
        this.filename = filename;
        this.media_name = media_name;
        this.javascript = javascript;
        this.tags = tags;
        this.md5 = md5;
        this.type = type;
        this.dataType = dataType;
        this.duration = duration;
        this.sort = sort;
        this.stretchToFit = stretchToFit;
        this.enable_proof_of_play = enable_proof_of_play;
        this.playback_quota = playback_quota;
        this.playback_quote_limit = playback_quote_limit;
        this.playback_daily_limit = playback_daily_limit;
        this.layer_id = layer_id;
        this.layout_id = layout_id;
        this.playlist_id = playlist_id;
        this.playlist_name = playlist_name;
        this.attr_1 = attr_1;
        this.attr_2 = attr_2;
        this.attr_3 = attr_3;
        this.attr_4 = attr_4;
        this.attr_5 = attr_5;
        this.attr_6 = attr_6;
        this.attr_7 = attr_7;
        this.unit = unit;
        this.ttl = ttl;
        this.ttl_start_date = ttl_start_date;
        this.ttl_start_time = ttl_start_time;
        this.ttl_end_date = ttl_end_date;
        this.ttl_end_time = ttl_end_time;
        this.mute = mute;
        this.refresh = refresh;
        this.zoom_factor = zoom_factor;
    }

    // Room reads each column through the getter matching its field. The boolean fields mix get and
    // is prefixes, and both forms are found.
    public String getId() { return this.id; }

    public String getSrc() { return this.src; }

    public String getSrcNoCache() { return this.srcNoCache; }

    public String getFilename() { return this.filename; }

    public String getMedia_name() { return this.media_name; }

    public String getJavascript() { return this.javascript; }

    public String getTags() { return this.tags; }

    public String getMd5() { return this.md5; }

    public String getType() { return this.type; }

    public String getDataType() { return this.dataType; }

    public long getDuration() { return this.duration; }

    public long getSort() { return this.sort; }

    public boolean getStretchToFit() { return this.stretchToFit; }

    public boolean isEnable_proof_of_play() { return this.enable_proof_of_play; }

    public boolean isPlayback_quota() { return this.playback_quota; }

    public int getPlayback_quote_limit() { return this.playback_quote_limit; }

    public int getPlayback_daily_limit() { return this.playback_daily_limit; }

    public String getLayer_id() { return this.layer_id; }

    public String getLayout_id() { return this.layout_id; }

    public String getPlaylist_id() { return this.playlist_id; }

    public String getPlaylist_name() { return this.playlist_name; }

    public String getAttr_1() { return this.attr_1; }

    public String getAttr_2() { return this.attr_2; }

    public boolean getAttr_3() { return this.attr_3; }

    public String getAttr_4() { return this.attr_4; }

    public String getAttr_5() { return this.attr_5; }

    public String getAttr_6() { return this.attr_6; }

    public String getAttr_7() { return this.attr_7; }

    public String getUnit() { return this.unit; }

    public boolean getTtl() { return this.ttl; }

    public String getTtl_start_date() { return this.ttl_start_date; }

    public String getTtl_start_time() { return this.ttl_start_time; }

    public String getTtl_end_date() { return this.ttl_end_date; }

    public String getTtl_end_time() { return this.ttl_end_time; }

    public boolean getMute() { return this.mute; }

    public int getRefresh() { return this.refresh; }

    public int getZoom_factor() { return this.zoom_factor; }

    // The media's file in the player's local storage, where its download goes
    public String getFullPath() { return shared.main.localStorage + this.filename; }
}
