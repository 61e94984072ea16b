/*
 * Creates, checks and opens an SQLite database of eight tables through Room, and hands out one
 * shared DAO object for each group of tables. createOpenHelper builds a RoomOpenHelper delegate
 * that knows how to create, drop, validate and open the schema. It then lets the factory from the
 * configuration build the SupportSQLiteOpenHelper, and Room drives those callbacks when the file
 * is first created, upgraded or opened. The DAO getters use this object as their common lock and
 * cache each DAO in a volatile field, so every caller receives the same instance. clearAllTables
 * empties all eight tables in one transaction and then compacts the file.
 */
package roomdb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The same eight table names appear in createAllTables, dropAllTables, validateMigration,
 * createInvalidationTracker and clearAllTables, so adding or renaming a table means changing all
 * five places together.
 */
@SuppressWarnings("unchecked")
public final class TempDB_Impl extends TempDB {
  /**
   * Stays null until powerManagementDao is first called. It is volatile so that the unlocked first
   * read in the getter sees a fully built object that another thread published under the lock.
   */
  private volatile PowerManagementDao _powerManagementDao;

  /**
   * Cached by brightnessManagementDao under the same lock as the other DAO fields.
   */
  private volatile BrightnessManagementDao _brightnessManagementDao;

  /**
   * Cached by mediaDao under the shared lock.
   */
  private volatile MediaDao _mediaDao;

  /**
   * Cached by layoutDao under the shared lock.
   */
  private volatile LayoutDao _layoutDao;

  /**
   * Cached by layerDao under the shared lock.
   */
  private volatile LayerDao _layerDao;

  /**
   * Cached by playlistDao under the shared lock.
   */
  private volatile PlaylistDao _playlistDao;

  /**
   * Cached by scheduleDao under the shared lock.
   */
  private volatile ScheduleDao _scheduleDao;

  /**
   * Cached by mediaStatDao under the shared lock.
   */
  private volatile MediaStatDao _mediaStatDao;

  /**
   * Returns the helper through which every connection to the file is opened. Create, upgrade and
   * open events from that helper are routed into the RoomOpenHelper callback built here.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 244 is the schema version handed to the delegate, which RoomOpenHelper compares with the
    // version stored in the file to choose between create, migrate and plain open. The two strings
    // passed after the delegate are identity hashes. On open, the hash stored in room_master_table
    // must equal one of them or the file is rejected.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(244) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT keeps ids increasing and stops them being reused after deletes. There is
        // no foreign key, so rows here are not removed when the media or playlist they mention is
        // deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mediastat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `media_id` TEXT, `media_name` TEXT, `tags` TEXT, `media_type` TEXT, `view_timestamp` INTEGER NOT NULL, `view_datetime` TEXT, `duration_secs` INTEGER NOT NULL, `playlist_id` TEXT, `playlist_name` TEXT, `play_count` INTEGER NOT NULL, `playbackQuoteLimit` INTEGER NOT NULL, `playbackDailyLimit` INTEGER NOT NULL, `playbackQuota` INTEGER NOT NULL)");
        // The integer id is the primary key without AUTOINCREMENT, so the id value the insert
        // supplies is stored as given.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `powermanagement` (`id` INTEGER NOT NULL, `always` TEXT, `off` TEXT, `on` TEXT, `enabled2` INTEGER NOT NULL, `off2` TEXT, `on2` TEXT, `enabled3` INTEGER NOT NULL, `off3` TEXT, `on3` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `brightnessmanagement` (`id` INTEGER NOT NULL, `always` TEXT, `start1` TEXT, `end1` TEXT, `value1` INTEGER NOT NULL, `enabled2` INTEGER NOT NULL, `start2` TEXT, `end2` TEXT, `value2` INTEGER NOT NULL, `enabled3` INTEGER NOT NULL, `start3` TEXT, `end3` TEXT, `value3` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // ON DELETE CASCADE removes media rows when their layer or playlist row is deleted, but
        // only on connections where onOpen has turned foreign keys on. layout_id has no foreign
        // key, so media rows do not follow layout deletions. The parent tables are created later
        // in this method, which SQLite accepts because foreign key targets are only checked when
        // rows change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `media` (`id` TEXT NOT NULL, `src` TEXT, `srcNoCache` TEXT, `filename` TEXT, `media_name` TEXT, `javascript` TEXT, `tags` TEXT, `md5` TEXT, `type` TEXT, `dataType` TEXT, `duration` INTEGER NOT NULL, `layer_id` TEXT, `layout_id` TEXT, `playlist_id` TEXT, `playlist_name` TEXT, `sort` INTEGER NOT NULL, `stretchToFit` INTEGER NOT NULL, `enableProofOfPlay` INTEGER NOT NULL, `playbackQuoteLimit` INTEGER NOT NULL, `playbackDailyLimit` INTEGER NOT NULL, `playbackQuota` INTEGER NOT NULL, `ttl` INTEGER NOT NULL, `ttl_start_date` TEXT, `ttl_start_time` TEXT, `ttl_end_date` TEXT, `ttl_end_time` TEXT, `attr_1` TEXT, `attr_2` TEXT, `attr_3` INTEGER NOT NULL, `attr_4` TEXT, `attr_5` TEXT, `attr_6` TEXT, `attr_7` TEXT, `unit` TEXT, `mute` INTEGER NOT NULL, `refresh` INTEGER NOT NULL, `zoom_factor` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`layer_id`) REFERENCES `layer`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`playlist_id`) REFERENCES `playlist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Parent table for media, layer and layout. Deleting a playlist row cascades into all
        // three, and also reaches media a second time through the layers it removes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `playlist` (`id` TEXT NOT NULL, `name` TEXT, `current` INTEGER NOT NULL, `manual_control` INTEGER NOT NULL, `shuffle_play` INTEGER NOT NULL, `reset_timeout` INTEGER NOT NULL, `screen_saver` TEXT, `is_screen_saver` INTEGER NOT NULL, `tap_to_start` INTEGER NOT NULL, `tap_to_start_text` TEXT, PRIMARY KEY(`id`))");
        // The playlist column has no foreign key, so schedule rows keep their playlist value after
        // that playlist row is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `schedule` (`id` TEXT NOT NULL, `playlist` TEXT, `has_repeat` INTEGER NOT NULL, `dow` TEXT, `startdatetime` TEXT, `enddatetime` TEXT, `starttime` TEXT, `startdate` TEXT, `endtime` TEXT, `enddate` TEXT, `orderBy` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Layers cascade from playlist only. Their own layout_id column carries no constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `layer` (`id` TEXT NOT NULL, `name` TEXT, `top_pos` INTEGER NOT NULL, `left_pos` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `transition` TEXT, `layout_id` TEXT, `playlist_id` TEXT, `show_nav` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`playlist_id`) REFERENCES `playlist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // gen_id is the autoincrement key. The text id is NOT NULL but has no unique constraint or
        // index, so several rows may share one id. duration is a nullable INTEGER, unlike the NOT
        // NULL integer columns in the other tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `layout` (`gen_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `playlist_id` TEXT, `duration` INTEGER, `geoFence` TEXT, FOREIGN KEY(`playlist_id`) REFERENCES `playlist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Room's own bookkeeping table. It holds the identity hash that later opens compare
        // against, and neither dropAllTables nor clearAllTables touches it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE leaves exactly one row at this id. The hash written here equals the
        // first hash passed to RoomOpenHelper below, so the next open of this file passes the
        // identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c13ad2c3ccee99cde199ef188b24f36b\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `mediastat`");
        _db.execSQL("DROP TABLE IF EXISTS `powermanagement`");
        _db.execSQL("DROP TABLE IF EXISTS `brightnessmanagement`");
        _db.execSQL("DROP TABLE IF EXISTS `media`");
        _db.execSQL("DROP TABLE IF EXISTS `playlist`");
        _db.execSQL("DROP TABLE IF EXISTS `schedule`");
        _db.execSQL("DROP TABLE IF EXISTS `layer`");
        _db.execSQL("DROP TABLE IF EXISTS `layout`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered on the builder, so the loop is
        // skipped in that case.
        if (mCallbacks != null) {
          // The size is read once, and callbacks run in registration order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the live connection in the base class before anything else uses it.
        mDatabase = _db;
        // SQLite leaves foreign key enforcement off on each new connection by default. Without
        // this statement, none of the CASCADE rules on media, layer and layout would fire.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the change tracking that lets the InvalidationTracker report writes to the
        // tables listed in createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        // User callbacks run last, so they already see foreign keys enabled and tracking in place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The map capacity equals the column count, 14 here.
        final HashMap<String, TableInfo.Column> _columnsMediastat = new HashMap<String, TableInfo.Column>(14);
        // Column arguments are name, declared type, NOT NULL flag and position in the primary key,
        // where 0 means the column is not part of the key. id is the only key column, so its
        // position is 1.
        _columnsMediastat.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMediastat.put("media_id", new TableInfo.Column("media_id", "TEXT", false, 0));
        _columnsMediastat.put("media_name", new TableInfo.Column("media_name", "TEXT", false, 0));
        _columnsMediastat.put("tags", new TableInfo.Column("tags", "TEXT", false, 0));
        _columnsMediastat.put("media_type", new TableInfo.Column("media_type", "TEXT", false, 0));
        _columnsMediastat.put("view_timestamp", new TableInfo.Column("view_timestamp", "INTEGER", true, 0));
        _columnsMediastat.put("view_datetime", new TableInfo.Column("view_datetime", "TEXT", false, 0));
        _columnsMediastat.put("duration_secs", new TableInfo.Column("duration_secs", "INTEGER", true, 0));
        _columnsMediastat.put("playlist_id", new TableInfo.Column("playlist_id", "TEXT", false, 0));
        _columnsMediastat.put("playlist_name", new TableInfo.Column("playlist_name", "TEXT", false, 0));
        _columnsMediastat.put("play_count", new TableInfo.Column("play_count", "INTEGER", true, 0));
        // Names must match the CREATE statement character for character, playbackQuoteLimit
        // included, because columns are compared by name.
        _columnsMediastat.put("playbackQuoteLimit", new TableInfo.Column("playbackQuoteLimit", "INTEGER", true, 0));
        _columnsMediastat.put("playbackDailyLimit", new TableInfo.Column("playbackDailyLimit", "INTEGER", true, 0));
        _columnsMediastat.put("playbackQuota", new TableInfo.Column("playbackQuota", "INTEGER", true, 0));
        // Both sets are empty, so the existing table must also have no foreign keys or indices to
        // pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediastat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMediastat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMediastat = new TableInfo("mediastat", _columnsMediastat, _foreignKeysMediastat, _indicesMediastat);
        // Reads the schema actually present in the file, whatever the migrations left behind.
        final TableInfo _existingMediastat = TableInfo.read(_db, "mediastat");
        // On any difference in columns, keys or indices, opening aborts with both the expected and
        // the found schema in the message.
        if (! _infoMediastat.equals(_existingMediastat)) {
          throw new IllegalStateException("Migration didn't properly handle mediastat(roomdb.MediaStat).\n"
                  + " Expected:\n" + _infoMediastat + "\n"
                  + " Found:\n" + _existingMediastat);
        }
        // Same check for powermanagement, with 10 columns.
        final HashMap<String, TableInfo.Column> _columnsPowermanagement = new HashMap<String, TableInfo.Column>(10);
        // An integer primary key without AUTOINCREMENT still reports key position 1.
        _columnsPowermanagement.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPowermanagement.put("always", new TableInfo.Column("always", "TEXT", false, 0));
        _columnsPowermanagement.put("off", new TableInfo.Column("off", "TEXT", false, 0));
        _columnsPowermanagement.put("on", new TableInfo.Column("on", "TEXT", false, 0));
        _columnsPowermanagement.put("enabled2", new TableInfo.Column("enabled2", "INTEGER", true, 0));
        _columnsPowermanagement.put("off2", new TableInfo.Column("off2", "TEXT", false, 0));
        _columnsPowermanagement.put("on2", new TableInfo.Column("on2", "TEXT", false, 0));
        _columnsPowermanagement.put("enabled3", new TableInfo.Column("enabled3", "INTEGER", true, 0));
        _columnsPowermanagement.put("off3", new TableInfo.Column("off3", "TEXT", false, 0));
        _columnsPowermanagement.put("on3", new TableInfo.Column("on3", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPowermanagement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPowermanagement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPowermanagement = new TableInfo("powermanagement", _columnsPowermanagement, _foreignKeysPowermanagement, _indicesPowermanagement);
        final TableInfo _existingPowermanagement = TableInfo.read(_db, "powermanagement");
        if (! _infoPowermanagement.equals(_existingPowermanagement)) {
          throw new IllegalStateException("Migration didn't properly handle powermanagement(roomdb.PowerManagement).\n"
                  + " Expected:\n" + _infoPowermanagement + "\n"
                  + " Found:\n" + _existingPowermanagement);
        }
        // Same check for brightnessmanagement, with 13 columns.
        final HashMap<String, TableInfo.Column> _columnsBrightnessmanagement = new HashMap<String, TableInfo.Column>(13);
        _columnsBrightnessmanagement.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBrightnessmanagement.put("always", new TableInfo.Column("always", "TEXT", false, 0));
        _columnsBrightnessmanagement.put("start1", new TableInfo.Column("start1", "TEXT", false, 0));
        _columnsBrightnessmanagement.put("end1", new TableInfo.Column("end1", "TEXT", false, 0));
        _columnsBrightnessmanagement.put("value1", new TableInfo.Column("value1", "INTEGER", true, 0));
        _columnsBrightnessmanagement.put("enabled2", new TableInfo.Column("enabled2", "INTEGER", true, 0));
        _columnsBrightnessmanagement.put("start2", new TableInfo.Column("start2", "TEXT", false, 0));
        _columnsBrightnessmanagement.put("end2", new TableInfo.Column("end2", "TEXT", false, 0));
        _columnsBrightnessmanagement.put("value2", new TableInfo.Column("value2", "INTEGER", true, 0));
        _columnsBrightnessmanagement.put("enabled3", new TableInfo.Column("enabled3", "INTEGER", true, 0));
        _columnsBrightnessmanagement.put("start3", new TableInfo.Column("start3", "TEXT", false, 0));
        _columnsBrightnessmanagement.put("end3", new TableInfo.Column("end3", "TEXT", false, 0));
        _columnsBrightnessmanagement.put("value3", new TableInfo.Column("value3", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrightnessmanagement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrightnessmanagement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBrightnessmanagement = new TableInfo("brightnessmanagement", _columnsBrightnessmanagement, _foreignKeysBrightnessmanagement, _indicesBrightnessmanagement);
        final TableInfo _existingBrightnessmanagement = TableInfo.read(_db, "brightnessmanagement");
        if (! _infoBrightnessmanagement.equals(_existingBrightnessmanagement)) {
          throw new IllegalStateException("Migration didn't properly handle brightnessmanagement(roomdb.BrightnessManagement).\n"
                  + " Expected:\n" + _infoBrightnessmanagement + "\n"
                  + " Found:\n" + _existingBrightnessmanagement);
        }
        // Same check for media, with 37 columns.
        final HashMap<String, TableInfo.Column> _columnsMedia = new HashMap<String, TableInfo.Column>(37);
        _columnsMedia.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsMedia.put("src", new TableInfo.Column("src", "TEXT", false, 0));
        _columnsMedia.put("srcNoCache", new TableInfo.Column("srcNoCache", "TEXT", false, 0));
        _columnsMedia.put("filename", new TableInfo.Column("filename", "TEXT", false, 0));
        _columnsMedia.put("media_name", new TableInfo.Column("media_name", "TEXT", false, 0));
        _columnsMedia.put("javascript", new TableInfo.Column("javascript", "TEXT", false, 0));
        _columnsMedia.put("tags", new TableInfo.Column("tags", "TEXT", false, 0));
        _columnsMedia.put("md5", new TableInfo.Column("md5", "TEXT", false, 0));
        _columnsMedia.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsMedia.put("dataType", new TableInfo.Column("dataType", "TEXT", false, 0));
        _columnsMedia.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
        _columnsMedia.put("layer_id", new TableInfo.Column("layer_id", "TEXT", false, 0));
        _columnsMedia.put("layout_id", new TableInfo.Column("layout_id", "TEXT", false, 0));
        _columnsMedia.put("playlist_id", new TableInfo.Column("playlist_id", "TEXT", false, 0));
        _columnsMedia.put("playlist_name", new TableInfo.Column("playlist_name", "TEXT", false, 0));
        _columnsMedia.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0));
        _columnsMedia.put("stretchToFit", new TableInfo.Column("stretchToFit", "INTEGER", true, 0));
        _columnsMedia.put("enableProofOfPlay", new TableInfo.Column("enableProofOfPlay", "INTEGER", true, 0));
        _columnsMedia.put("playbackQuoteLimit", new TableInfo.Column("playbackQuoteLimit", "INTEGER", true, 0));
        _columnsMedia.put("playbackDailyLimit", new TableInfo.Column("playbackDailyLimit", "INTEGER", true, 0));
        _columnsMedia.put("playbackQuota", new TableInfo.Column("playbackQuota", "INTEGER", true, 0));
        _columnsMedia.put("ttl", new TableInfo.Column("ttl", "INTEGER", true, 0));
        _columnsMedia.put("ttl_start_date", new TableInfo.Column("ttl_start_date", "TEXT", false, 0));
        _columnsMedia.put("ttl_start_time", new TableInfo.Column("ttl_start_time", "TEXT", false, 0));
        _columnsMedia.put("ttl_end_date", new TableInfo.Column("ttl_end_date", "TEXT", false, 0));
        _columnsMedia.put("ttl_end_time", new TableInfo.Column("ttl_end_time", "TEXT", false, 0));
        _columnsMedia.put("attr_1", new TableInfo.Column("attr_1", "TEXT", false, 0));
        _columnsMedia.put("attr_2", new TableInfo.Column("attr_2", "TEXT", false, 0));
        _columnsMedia.put("attr_3", new TableInfo.Column("attr_3", "INTEGER", true, 0));
        _columnsMedia.put("attr_4", new TableInfo.Column("attr_4", "TEXT", false, 0));
        _columnsMedia.put("attr_5", new TableInfo.Column("attr_5", "TEXT", false, 0));
        _columnsMedia.put("attr_6", new TableInfo.Column("attr_6", "TEXT", false, 0));
        _columnsMedia.put("attr_7", new TableInfo.Column("attr_7", "TEXT", false, 0));
        _columnsMedia.put("unit", new TableInfo.Column("unit", "TEXT", false, 0));
        _columnsMedia.put("mute", new TableInfo.Column("mute", "INTEGER", true, 0));
        _columnsMedia.put("refresh", new TableInfo.Column("refresh", "INTEGER", true, 0));
        _columnsMedia.put("zoom_factor", new TableInfo.Column("zoom_factor", "INTEGER", true, 0));
        // Capacity 2: one foreign key for layer_id and one for playlist_id. layout_id has none.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMedia = new HashSet<TableInfo.ForeignKey>(2);
        // Arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns. They mirror ON UPDATE NO ACTION ON DELETE
        // CASCADE in the CREATE statement.
        _foreignKeysMedia.add(new TableInfo.ForeignKey("layer", "CASCADE", "NO ACTION", Arrays.asList("layer_id"), Arrays.asList("id")));
        _foreignKeysMedia.add(new TableInfo.ForeignKey("playlist", "CASCADE", "NO ACTION", Arrays.asList("playlist_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMedia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMedia = new TableInfo("media", _columnsMedia, _foreignKeysMedia, _indicesMedia);
        final TableInfo _existingMedia = TableInfo.read(_db, "media");
        if (! _infoMedia.equals(_existingMedia)) {
          throw new IllegalStateException("Migration didn't properly handle media(roomdb.Media).\n"
                  + " Expected:\n" + _infoMedia + "\n"
                  + " Found:\n" + _existingMedia);
        }
        // Same check for playlist. It declares no foreign keys of its own.
        final HashMap<String, TableInfo.Column> _columnsPlaylist = new HashMap<String, TableInfo.Column>(10);
        _columnsPlaylist.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsPlaylist.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsPlaylist.put("current", new TableInfo.Column("current", "INTEGER", true, 0));
        _columnsPlaylist.put("manual_control", new TableInfo.Column("manual_control", "INTEGER", true, 0));
        _columnsPlaylist.put("shuffle_play", new TableInfo.Column("shuffle_play", "INTEGER", true, 0));
        _columnsPlaylist.put("reset_timeout", new TableInfo.Column("reset_timeout", "INTEGER", true, 0));
        _columnsPlaylist.put("screen_saver", new TableInfo.Column("screen_saver", "TEXT", false, 0));
        _columnsPlaylist.put("is_screen_saver", new TableInfo.Column("is_screen_saver", "INTEGER", true, 0));
        _columnsPlaylist.put("tap_to_start", new TableInfo.Column("tap_to_start", "INTEGER", true, 0));
        _columnsPlaylist.put("tap_to_start_text", new TableInfo.Column("tap_to_start_text", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaylist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaylist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlaylist = new TableInfo("playlist", _columnsPlaylist, _foreignKeysPlaylist, _indicesPlaylist);
        final TableInfo _existingPlaylist = TableInfo.read(_db, "playlist");
        if (! _infoPlaylist.equals(_existingPlaylist)) {
          throw new IllegalStateException("Migration didn't properly handle playlist(roomdb.Playlist).\n"
                  + " Expected:\n" + _infoPlaylist + "\n"
                  + " Found:\n" + _existingPlaylist);
        }
        // Same check for schedule. No foreign key is expected on its playlist column.
        final HashMap<String, TableInfo.Column> _columnsSchedule = new HashMap<String, TableInfo.Column>(11);
        _columnsSchedule.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsSchedule.put("playlist", new TableInfo.Column("playlist", "TEXT", false, 0));
        _columnsSchedule.put("has_repeat", new TableInfo.Column("has_repeat", "INTEGER", true, 0));
        _columnsSchedule.put("dow", new TableInfo.Column("dow", "TEXT", false, 0));
        _columnsSchedule.put("startdatetime", new TableInfo.Column("startdatetime", "TEXT", false, 0));
        _columnsSchedule.put("enddatetime", new TableInfo.Column("enddatetime", "TEXT", false, 0));
        _columnsSchedule.put("starttime", new TableInfo.Column("starttime", "TEXT", false, 0));
        _columnsSchedule.put("startdate", new TableInfo.Column("startdate", "TEXT", false, 0));
        _columnsSchedule.put("endtime", new TableInfo.Column("endtime", "TEXT", false, 0));
        _columnsSchedule.put("enddate", new TableInfo.Column("enddate", "TEXT", false, 0));
        _columnsSchedule.put("orderBy", new TableInfo.Column("orderBy", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchedule = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSchedule = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSchedule = new TableInfo("schedule", _columnsSchedule, _foreignKeysSchedule, _indicesSchedule);
        final TableInfo _existingSchedule = TableInfo.read(_db, "schedule");
        if (! _infoSchedule.equals(_existingSchedule)) {
          throw new IllegalStateException("Migration didn't properly handle schedule(roomdb.Schedule).\n"
                  + " Expected:\n" + _infoSchedule + "\n"
                  + " Found:\n" + _existingSchedule);
        }
        // Same check for layer, with one foreign key to playlist.
        final HashMap<String, TableInfo.Column> _columnsLayer = new HashMap<String, TableInfo.Column>(10);
        _columnsLayer.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsLayer.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsLayer.put("top_pos", new TableInfo.Column("top_pos", "INTEGER", true, 0));
        _columnsLayer.put("left_pos", new TableInfo.Column("left_pos", "INTEGER", true, 0));
        _columnsLayer.put("width", new TableInfo.Column("width", "INTEGER", true, 0));
        _columnsLayer.put("height", new TableInfo.Column("height", "INTEGER", true, 0));
        _columnsLayer.put("transition", new TableInfo.Column("transition", "TEXT", false, 0));
        _columnsLayer.put("layout_id", new TableInfo.Column("layout_id", "TEXT", false, 0));
        _columnsLayer.put("playlist_id", new TableInfo.Column("playlist_id", "TEXT", false, 0));
        _columnsLayer.put("show_nav", new TableInfo.Column("show_nav", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLayer = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLayer.add(new TableInfo.ForeignKey("playlist", "CASCADE", "NO ACTION", Arrays.asList("playlist_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLayer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLayer = new TableInfo("layer", _columnsLayer, _foreignKeysLayer, _indicesLayer);
        final TableInfo _existingLayer = TableInfo.read(_db, "layer");
        if (! _infoLayer.equals(_existingLayer)) {
          throw new IllegalStateException("Migration didn't properly handle layer(roomdb.Layer).\n"
                  + " Expected:\n" + _infoLayer + "\n"
                  + " Found:\n" + _existingLayer);
        }
        // Same check for layout, with 5 columns.
        final HashMap<String, TableInfo.Column> _columnsLayout = new HashMap<String, TableInfo.Column>(5);
        // gen_id is the primary key, so the text id below has key position 0 even though it is NOT
        // NULL.
        _columnsLayout.put("gen_id", new TableInfo.Column("gen_id", "INTEGER", true, 1));
        _columnsLayout.put("id", new TableInfo.Column("id", "TEXT", true, 0));
        _columnsLayout.put("playlist_id", new TableInfo.Column("playlist_id", "TEXT", false, 0));
        // A false NOT NULL flag matches `duration INTEGER` in the CREATE statement. A migration
        // that adds NOT NULL to this column fails the check.
        _columnsLayout.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0));
        _columnsLayout.put("geoFence", new TableInfo.Column("geoFence", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLayout = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLayout.add(new TableInfo.ForeignKey("playlist", "CASCADE", "NO ACTION", Arrays.asList("playlist_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLayout = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLayout = new TableInfo("layout", _columnsLayout, _foreignKeysLayout, _indicesLayout);
        final TableInfo _existingLayout = TableInfo.read(_db, "layout");
        if (! _infoLayout.equals(_existingLayout)) {
          throw new IllegalStateException("Migration didn't properly handle layout(roomdb.Layout).\n"
                  + " Expected:\n" + _infoLayout + "\n"
                  + " Found:\n" + _existingLayout);
        }
      }
    }, "c13ad2c3ccee99cde199ef188b24f36b", "ab8cb99214a017f0341a45dac4b5f988");
    // Only the context, the name and the callback are set. A null name in the Room configuration
    // gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied through the Room configuration builds the helper. No connection is
    // opened until a database is first requested from it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only the tables named here can be observed for changes, so a new table must be added to this
    // list as well as to the schema.
    return new InvalidationTracker(this, "mediastat","powermanagement","brightnessmanagement","media","playlist","schedule","layer","layout");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries,
    // because the deletes and the VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so on failure none of the tables is emptied.
      super.beginTransaction();
      // Postpones foreign key checks until commit, so deleting playlist before layer and layout
      // does not fail partway. By commit every table is empty and no reference is left to check.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `mediastat`");
      _db.execSQL("DELETE FROM `powermanagement`");
      _db.execSQL("DELETE FROM `brightnessmanagement`");
      _db.execSQL("DELETE FROM `media`");
      _db.execSQL("DELETE FROM `playlist`");
      _db.execSQL("DELETE FROM `schedule`");
      _db.execSQL("DELETE FROM `layer`");
      _db.execSQL("DELETE FROM `layout`");
      // Only marks success. The commit itself happens in endTransaction inside finally.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete threw, and in that case rolls the transaction back.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so freed pages reach the main file before
      // compaction. The cursor is closed at once because only the side effect matters. This step
      // and the VACUUM below also run after a rolled-back clear.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller had opened an
      // outer transaction around this call.
      if (!_db.inTransaction()) {
        // Rebuilds the file to give back the space freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PowerManagementDao powerManagementDao() {
    if (_powerManagementDao != null) {
      return _powerManagementDao;
    } else {
      synchronized(this) {
        if(_powerManagementDao == null) {
          // The DAO is bound to this database instance and created at most once for it.
          _powerManagementDao = new PowerManagementDao_TempDB_Impl(this);
        }
        return _powerManagementDao;
      }
    }
  }

  @Override
  public BrightnessManagementDao brightnessManagementDao() {
    if (_brightnessManagementDao != null) {
      return _brightnessManagementDao;
    } else {
      synchronized(this) {
        if(_brightnessManagementDao == null) {
          _brightnessManagementDao = new BrightnessManagementDao_TempDB_Impl(this);
        }
        return _brightnessManagementDao;
      }
    }
  }

  @Override
  public MediaDao mediaDao() {
    if (_mediaDao != null) {
      return _mediaDao;
    } else {
      synchronized(this) {
        if(_mediaDao == null) {
          _mediaDao = new MediaDao_TempDB_Impl(this);
        }
        return _mediaDao;
      }
    }
  }

  @Override
  public LayoutDao layoutDao() {
    if (_layoutDao != null) {
      return _layoutDao;
    } else {
      synchronized(this) {
        if(_layoutDao == null) {
          _layoutDao = new LayoutDao_TempDB_Impl(this);
        }
        return _layoutDao;
      }
    }
  }

  @Override
  public LayerDao layerDao() {
    if (_layerDao != null) {
      return _layerDao;
    } else {
      synchronized(this) {
        if(_layerDao == null) {
          _layerDao = new LayerDao_TempDB_Impl(this);
        }
        return _layerDao;
      }
    }
  }

  @Override
  public PlaylistDao playlistDao() {
    if (_playlistDao != null) {
      return _playlistDao;
    } else {
      synchronized(this) {
        if(_playlistDao == null) {
          _playlistDao = new PlaylistDao_TempDB_Impl(this);
        }
        return _playlistDao;
      }
    }
  }

  @Override
  public ScheduleDao scheduleDao() {
    if (_scheduleDao != null) {
      return _scheduleDao;
    } else {
      synchronized(this) {
        if(_scheduleDao == null) {
          _scheduleDao = new ScheduleDao_TempDB_Impl(this);
        }
        return _scheduleDao;
      }
    }
  }

  @Override
  public MediaStatDao mediaStatDao() {
    if (_mediaStatDao != null) {
      return _mediaStatDao;
    } else {
      synchronized(this) {
        if(_mediaStatDao == null) {
          _mediaStatDao = new MediaStatDao_TempDB_Impl(this);
        }
        return _mediaStatDao;
      }
    }
  }
}
