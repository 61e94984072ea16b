/*
 * Maps Media objects to rows of the media table and back, using the RoomDatabase passed to the
 * constructor. The constructor builds four statement holders. The insert and update adapters bind
 * all 37 columns, the delete adapter binds only id, and a shared statement clears the whole table.
 * Every write method opens a transaction, marks it successful only after the statement finishes,
 * and always ends it, so a failure partway through a list rolls back the whole batch. The three
 * read methods each bind their arguments, run a SELECT ordered by sort, and rebuild one Media per
 * cursor row, reading each column by name.
 */
package roomdb;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields are declared with raw types but hold Media-typed anonymous subclasses, so
 * calls through them are unchecked; the annotation silences those warnings for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaDao_TempDB_Impl implements MediaDao {
  // Database shared by every adapter and query below; all transactions begin and end on this
  // object.
  private final RoomDatabase db;

  // Writes one row per Media with INSERT OR REPLACE; used by both insert overloads.
  private final EntityInsertionAdapter insertionAdapterOfMedia;

  // Deletes rows one Media at a time, matching on the id column only.
  private final EntityDeletionOrUpdateAdapter deletionAdapterOfMedia;

  // Rewrites all 37 columns of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter updateAdapterOfMedia;

  // Reusable statement that empties the media table; it must be acquired before use and released
  // afterwards.
  private final SharedSQLiteStatement preparedStmtOfDelete;

  // Only builds the statement holders; no SQL runs here, so the table can be reached only once the
  // caller's database is open.
  public MediaDao_TempDB_Impl(RoomDatabase db) {
    this.db = db;
    // Anonymous adapter; createQuery supplies the SQL and bind fills its placeholders for each
    // entity.
    this.insertionAdapterOfMedia = new EntityInsertionAdapter<Media>(db) {
      public String createQuery() {
        // Thirty-seven columns and thirty-seven placeholders; placeholder n takes the value bound
        // at index n in bind, so adding or reordering a column means changing both places. OR
        // REPLACE means a row that conflicts on a unique constraint is removed and the new one
        // written in its place, rather than the insert failing.
        return "INSERT OR REPLACE INTO `media`(`id`,`src`,`srcNoCache`,`filename`,`media_name`,`javascript`,`tags`,`md5`,`type`,`dataType`,`duration`,`layer_id`,`layout_id`,`playlist_id`,`playlist_name`,`sort`,`stretchToFit`,`enableProofOfPlay`,`playbackQuoteLimit`,`playbackDailyLimit`,`playbackQuota`,`ttl`,`ttl_start_date`,`ttl_start_time`,`ttl_end_date`,`ttl_end_time`,`attr_1`,`attr_2`,`attr_3`,`attr_4`,`attr_5`,`attr_6`,`attr_7`,`unit`,`mute`,`refresh`,`zoom_factor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 37 in the exact column order of the INSERT. Each String getter
      // that returns null is bound as SQL NULL, because bindString cannot take null.
      public void bind(SupportSQLiteStatement stmt, Media value) {
        // A null id is stored as NULL, which later makes the delete and update adapters match
        // nothing, since id = NULL is never true in SQL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getSrc() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSrc());
        }
        if (value.getSrcNoCache() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSrcNoCache());
        }
        if (value.getFilename() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilename());
        }
        if (value.getMedia_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMedia_name());
        }
        if (value.getJavascript() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getJavascript());
        }
        if (value.getTags() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTags());
        }
        if (value.getMd5() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMd5());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getDataType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDataType());
        }
        // Duration is bound with no null check, so its getter must return a primitive or a
        // non-null value.
        stmt.bindLong(11, value.getDuration());
        if (value.getLayer_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLayer_id());
        }
        if (value.getLayout_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLayout_id());
        }
        if (value.getPlaylist_id() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPlaylist_id());
        }
        if (value.getPlaylist_name() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPlaylist_name());
        }
        // The sort value bound here is what the three queries below order their results by.
        stmt.bindLong(16, value.getSort());
        // Booleans go into the table as 0 or 1. The read methods turn any non-zero value back into
        // true, so the value round-trips.
        final int _tmp;
        _tmp = value.getStretchToFit() ? 1 : 0;
        stmt.bindLong(17, (long) _tmp);
        final int _tmp_1;
        _tmp_1 = value.isEnable_proof_of_play() ? 1 : 0;
        stmt.bindLong(18, (long) _tmp_1);
        // Placeholder 19 is the playbackQuoteLimit column and 20 is playbackDailyLimit, matching
        // the column list in createQuery.
        stmt.bindLong(19, value.getPlayback_quote_limit());
        stmt.bindLong(20, value.getPlayback_daily_limit());
        final int _tmp_2;
        // The playbackQuota column holds a flag, stored as 0 or 1, even though the two
        // neighbouring limit columns hold numbers.
        _tmp_2 = value.isPlayback_quota() ? 1 : 0;
        stmt.bindLong(21, (long) _tmp_2);
        final int _tmp_3;
        // The ttl flag is stored as 0 or 1; the four ttl date and time columns that follow are
        // plain text.
        _tmp_3 = value.getTtl() ? 1 : 0;
        stmt.bindLong(22, (long) _tmp_3);
        // The start and end date and time strings are bound as given, with no parsing or format
        // check, so whatever text the Media holds is what gets stored.
        if (value.getTtl_start_date() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTtl_start_date());
        }
        if (value.getTtl_start_time() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTtl_start_time());
        }
        if (value.getTtl_end_date() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTtl_end_date());
        }
        if (value.getTtl_end_time() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getTtl_end_time());
        }
        if (value.getAttr_1() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAttr_1());
        }
        if (value.getAttr_2() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getAttr_2());
        }
        // attr_3 is the one boolean among the seven attr columns; it is stored as 0 or 1 while the
        // other six are text or NULL.
        final int _tmp_4;
        _tmp_4 = value.getAttr_3() ? 1 : 0;
        stmt.bindLong(29, (long) _tmp_4);
        if (value.getAttr_4() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getAttr_4());
        }
        if (value.getAttr_5() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getAttr_5());
        }
        if (value.getAttr_6() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getAttr_6());
        }
        if (value.getAttr_7() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getAttr_7());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getUnit());
        }
        final int _tmp_5;
        // Mute is stored as 0 or 1, like the other flags.
        _tmp_5 = value.getMute() ? 1 : 0;
        stmt.bindLong(35, (long) _tmp_5);
        // getRefresh is widened to long with a cast because bindLong takes only long.
        stmt.bindLong(36, (long) value.getRefresh());
        // Last placeholder; the count here must stay equal to the number of question marks in
        // createQuery.
        stmt.bindLong(37, value.getZoom_factor());
      }
    };
    // Adapter for deleting single entities by key.
    this.deletionAdapterOfMedia = new EntityDeletionOrUpdateAdapter<Media>(db) {
      public String createQuery() {
        // Only rows whose id equals the bound value are removed. An entity with a null id binds
        // NULL and deletes nothing.
        return "DELETE FROM `media` WHERE `id` = ?";
      }

      // Binds only placeholder 1, the id; every other field of the entity is ignored when
      // deleting.
      public void bind(SupportSQLiteStatement stmt, Media value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Adapter that overwrites an existing row in place.
    this.updateAdapterOfMedia = new EntityDeletionOrUpdateAdapter<Media>(db) {
      public String createQuery() {
        // Thirty-eight placeholders: 1 to 37 set every column, including id itself, and 38 picks
        // the row in WHERE. OR ABORT makes a constraint violation throw and undo this statement's
        // changes. The exception then escapes the surrounding transaction, which rolls back.
        return "UPDATE OR ABORT `media` SET `id` = ?,`src` = ?,`srcNoCache` = ?,`filename` = ?,`media_name` = ?,`javascript` = ?,`tags` = ?,`md5` = ?,`type` = ?,`dataType` = ?,`duration` = ?,`layer_id` = ?,`layout_id` = ?,`playlist_id` = ?,`playlist_name` = ?,`sort` = ?,`stretchToFit` = ?,`enableProofOfPlay` = ?,`playbackQuoteLimit` = ?,`playbackDailyLimit` = ?,`playbackQuota` = ?,`ttl` = ?,`ttl_start_date` = ?,`ttl_start_time` = ?,`ttl_end_date` = ?,`ttl_end_time` = ?,`attr_1` = ?,`attr_2` = ?,`attr_3` = ?,`attr_4` = ?,`attr_5` = ?,`attr_6` = ?,`attr_7` = ?,`unit` = ?,`mute` = ?,`refresh` = ?,`zoom_factor` = ? WHERE `id` = ?";
      }

      // Placeholders 1 to 37 are bound exactly as in the insert adapter. Keep the two bind methods
      // in step when a column changes.
      public void bind(SupportSQLiteStatement stmt, Media value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getSrc() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSrc());
        }
        if (value.getSrcNoCache() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSrcNoCache());
        }
        if (value.getFilename() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilename());
        }
        if (value.getMedia_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMedia_name());
        }
        if (value.getJavascript() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getJavascript());
        }
        if (value.getTags() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTags());
        }
        if (value.getMd5() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMd5());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getDataType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDataType());
        }
        stmt.bindLong(11, value.getDuration());
        if (value.getLayer_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLayer_id());
        }
        if (value.getLayout_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLayout_id());
        }
        if (value.getPlaylist_id() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPlaylist_id());
        }
        if (value.getPlaylist_name() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPlaylist_name());
        }
        stmt.bindLong(16, value.getSort());
        final int _tmp;
        _tmp = value.getStretchToFit() ? 1 : 0;
        stmt.bindLong(17, (long) _tmp);
        final int _tmp_1;
        _tmp_1 = value.isEnable_proof_of_play() ? 1 : 0;
        stmt.bindLong(18, (long) _tmp_1);
        stmt.bindLong(19, value.getPlayback_quote_limit());
        stmt.bindLong(20, value.getPlayback_daily_limit());
        final int _tmp_2;
        _tmp_2 = value.isPlayback_quota() ? 1 : 0;
        stmt.bindLong(21, (long) _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getTtl() ? 1 : 0;
        stmt.bindLong(22, (long) _tmp_3);
        if (value.getTtl_start_date() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTtl_start_date());
        }
        if (value.getTtl_start_time() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTtl_start_time());
        }
        if (value.getTtl_end_date() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTtl_end_date());
        }
        if (value.getTtl_end_time() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getTtl_end_time());
        }
        if (value.getAttr_1() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAttr_1());
        }
        if (value.getAttr_2() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getAttr_2());
        }
        final int _tmp_4;
        _tmp_4 = value.getAttr_3() ? 1 : 0;
        stmt.bindLong(29, (long) _tmp_4);
        if (value.getAttr_4() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getAttr_4());
        }
        if (value.getAttr_5() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getAttr_5());
        }
        if (value.getAttr_6() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getAttr_6());
        }
        if (value.getAttr_7() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getAttr_7());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getUnit());
        }
        final int _tmp_5;
        _tmp_5 = value.getMute() ? 1 : 0;
        stmt.bindLong(35, (long) _tmp_5);
        stmt.bindLong(36, (long) value.getRefresh());
        stmt.bindLong(37, value.getZoom_factor());
        // Placeholder 38 is the WHERE key, taken from the same getId as placeholder 1. The row is
        // found by its current id, and id is rewritten to that same value. A null id updates no
        // row and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getId());
        }
      }
    };
    // Shared, parameterless statement; acquiring it hands out one compiled statement for reuse
    // instead of preparing the SQL on each call.
    this.preparedStmtOfDelete = new SharedSQLiteStatement(db) {
      public String createQuery() {
        // No WHERE clause, so every row of media is removed.
        return "DELETE FROM media";
      }
    };
  }

  // Inserts the whole list inside one transaction. If any element throws, setTransactionSuccessful
  // is skipped and endTransaction rolls back the rows already written. An empty list commits
  // nothing.
  @Override
  public void insert(List<Media> val) {
    this.db.beginTransaction();
    try {
      // The adapter binds and executes the INSERT OR REPLACE once per element, in list order. A
      // later element with the same key replaces an earlier one.
      this.insertionAdapterOfMedia.insert(val);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  // Single-entity insert that returns the id SQLite reports for the written row.
  @Override
  public long insert(Media val) {
    long _result;
    this.db.beginTransaction();
    try {
      // If the insert throws, _result is never assigned and the exception passes through the
      // finally block after the transaction is ended.
      _result = this.insertionAdapterOfMedia.insertAndReturnId(val);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
    // Returned only after endTransaction has committed the row.
    return _result;
  }

  // Deletes each listed entity by its id inside one transaction, so a failure keeps every row in
  // place.
  @Override
  public void delete(List<Media> val) {
    this.db.beginTransaction();
    try {
      // handleMultiple binds and runs the DELETE for each element; the count of affected rows it
      // returns is dropped here.
      this.deletionAdapterOfMedia.handleMultiple(val);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  // Updates each listed entity by id inside one transaction. An element whose id is absent from
  // the table changes nothing and does not fail.
  @Override
  public void update(List<Media> val) {
    this.db.beginTransaction();
    try {
      // A constraint failure on any element aborts with an exception, and the finally block then
      // rolls back the updates already made.
      this.updateAdapterOfMedia.handleMultiple(val);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  // Removes every row of media in one transaction.
  @Override
  public void delete() {
    // The statement is acquired before the transaction begins and must be released even if the
    // delete throws, which the finally block does.
    final SupportSQLiteStatement _stmt = this.preparedStmtOfDelete.acquire();
    this.db.beginTransaction();
    try {
      // The returned number of deleted rows is ignored; an already empty table simply deletes zero
      // rows.
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      // Released after endTransaction so the compiled statement can be handed out again on the
      // next call.
      this.preparedStmtOfDelete.release(_stmt);
    }
  }

  // Returns the media rows matching all three ids, ordered by sort. The arguments are compared
  // with =, so a null argument binds NULL and the result is an empty list.
  @Override
  public List<Media> loadMedia(String layer_id, String layout_id, String playlist_id) {
    // The SELECT lists the columns in a different order from the INSERT. This is harmless because
    // each value below is fetched by looking up its column name, not its position. Rows with equal
    // sort values come back in no guaranteed order.
    final String _sql = "SELECT id,src,srcNoCache,filename,media_name,javascript,tags,md5,type,dataType,duration,sort,stretchToFit,enableProofOfPlay,playbackQuota,playbackQuoteLimit,playbackDailyLimit,layer_id,layout_id,playlist_id,playlist_name,attr_1,attr_2,attr_3,attr_4,attr_5,attr_6,attr_7,unit,ttl,ttl_start_date,ttl_start_time,ttl_end_date,ttl_end_time,mute,refresh,zoom_factor FROM media WHERE layer_id=? AND layout_id=? AND playlist_id=? ORDER BY sort";
    // Acquires a query object with room for three arguments; it is released in the finally block
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Arguments are bound in the order of the ? marks: 1 is layer_id, 2 is layout_id, 3 is
    // playlist_id.
    if (layer_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, layer_id);
    }
    _argIndex = 2;
    if (layout_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, layout_id);
    }
    _argIndex = 3;
    if (playlist_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playlist_id);
    }
    // Runs without an explicit transaction, so it sees whatever writes have already committed.
    final Cursor _cursor = this.db.query(_statement);
    try {
      // Each lookup throws IllegalArgumentException if the named column is missing from the
      // result, so a renamed column fails here before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSrc = _cursor.getColumnIndexOrThrow("src");
      final int _cursorIndexOfSrcNoCache = _cursor.getColumnIndexOrThrow("srcNoCache");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfMediaName = _cursor.getColumnIndexOrThrow("media_name");
      final int _cursorIndexOfJavascript = _cursor.getColumnIndexOrThrow("javascript");
      final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
      final int _cursorIndexOfMd5 = _cursor.getColumnIndexOrThrow("md5");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfDataType = _cursor.getColumnIndexOrThrow("dataType");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
      final int _cursorIndexOfStretchToFit = _cursor.getColumnIndexOrThrow("stretchToFit");
      final int _cursorIndexOfEnableProofOfPlay = _cursor.getColumnIndexOrThrow("enableProofOfPlay");
      final int _cursorIndexOfPlaybackQuota = _cursor.getColumnIndexOrThrow("playbackQuota");
      final int _cursorIndexOfPlaybackQuoteLimit = _cursor.getColumnIndexOrThrow("playbackQuoteLimit");
      final int _cursorIndexOfPlaybackDailyLimit = _cursor.getColumnIndexOrThrow("playbackDailyLimit");
      final int _cursorIndexOfLayerId = _cursor.getColumnIndexOrThrow("layer_id");
      final int _cursorIndexOfLayoutId = _cursor.getColumnIndexOrThrow("layout_id");
      final int _cursorIndexOfPlaylistId = _cursor.getColumnIndexOrThrow("playlist_id");
      final int _cursorIndexOfPlaylistName = _cursor.getColumnIndexOrThrow("playlist_name");
      final int _cursorIndexOfAttr1 = _cursor.getColumnIndexOrThrow("attr_1");
      final int _cursorIndexOfAttr2 = _cursor.getColumnIndexOrThrow("attr_2");
      final int _cursorIndexOfAttr3 = _cursor.getColumnIndexOrThrow("attr_3");
      final int _cursorIndexOfAttr4 = _cursor.getColumnIndexOrThrow("attr_4");
      final int _cursorIndexOfAttr5 = _cursor.getColumnIndexOrThrow("attr_5");
      final int _cursorIndexOfAttr6 = _cursor.getColumnIndexOrThrow("attr_6");
      final int _cursorIndexOfAttr7 = _cursor.getColumnIndexOrThrow("attr_7");
      final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("unit");
      final int _cursorIndexOfTtl = _cursor.getColumnIndexOrThrow("ttl");
      final int _cursorIndexOfTtlStartDate = _cursor.getColumnIndexOrThrow("ttl_start_date");
      final int _cursorIndexOfTtlStartTime = _cursor.getColumnIndexOrThrow("ttl_start_time");
      final int _cursorIndexOfTtlEndDate = _cursor.getColumnIndexOrThrow("ttl_end_date");
      final int _cursorIndexOfTtlEndTime = _cursor.getColumnIndexOrThrow("ttl_end_time");
      final int _cursorIndexOfMute = _cursor.getColumnIndexOrThrow("mute");
      final int _cursorIndexOfRefresh = _cursor.getColumnIndexOrThrow("refresh");
      final int _cursorIndexOfZoomFactor = _cursor.getColumnIndexOrThrow("zoom_factor");
      // Pre-sized to the row count so adding the rows does not grow the list; with no matching
      // rows the empty list is returned.
      final List<Media> _result = new ArrayList<Media>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits every row exactly once.
      while(_cursor.moveToNext()) {
        final Media _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpSrc;
        _tmpSrc = _cursor.getString(_cursorIndexOfSrc);
        final String _tmpSrcNoCache;
        _tmpSrcNoCache = _cursor.getString(_cursorIndexOfSrcNoCache);
        final String _tmpFilename;
        _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        final String _tmpMedia_name;
        _tmpMedia_name = _cursor.getString(_cursorIndexOfMediaName);
        final String _tmpJavascript;
        _tmpJavascript = _cursor.getString(_cursorIndexOfJavascript);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        final String _tmpMd5;
        _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpDataType;
        _tmpDataType = _cursor.getString(_cursorIndexOfDataType);
        final long _tmpDuration;
        // Duration and sort are read as long, while the limits, refresh and zoom factor further
        // down are read as int.
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final long _tmpSort;
        _tmpSort = _cursor.getLong(_cursorIndexOfSort);
        final boolean _tmpStretchToFit;
        final int _tmp;
        // Flags are turned back into booleans by testing for non-zero; a stored 1, or any other
        // non-zero number, reads as true and 0 reads as false.
        _tmp = _cursor.getInt(_cursorIndexOfStretchToFit);
        _tmpStretchToFit = _tmp != 0;
        final boolean _tmpEnable_proof_of_play;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnableProofOfPlay);
        _tmpEnable_proof_of_play = _tmp_1 != 0;
        final boolean _tmpPlayback_quota;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPlaybackQuota);
        _tmpPlayback_quota = _tmp_2 != 0;
        final int _tmpPlayback_quote_limit;
        _tmpPlayback_quote_limit = _cursor.getInt(_cursorIndexOfPlaybackQuoteLimit);
        final int _tmpPlayback_daily_limit;
        _tmpPlayback_daily_limit = _cursor.getInt(_cursorIndexOfPlaybackDailyLimit);
        final String _tmpLayer_id;
        _tmpLayer_id = _cursor.getString(_cursorIndexOfLayerId);
        final String _tmpLayout_id;
        _tmpLayout_id = _cursor.getString(_cursorIndexOfLayoutId);
        final String _tmpPlaylist_id;
        _tmpPlaylist_id = _cursor.getString(_cursorIndexOfPlaylistId);
        final String _tmpPlaylist_name;
        _tmpPlaylist_name = _cursor.getString(_cursorIndexOfPlaylistName);
        final String _tmpAttr_1;
        _tmpAttr_1 = _cursor.getString(_cursorIndexOfAttr1);
        final String _tmpAttr_2;
        _tmpAttr_2 = _cursor.getString(_cursorIndexOfAttr2);
        final boolean _tmpAttr_3;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAttr3);
        _tmpAttr_3 = _tmp_3 != 0;
        final String _tmpAttr_4;
        _tmpAttr_4 = _cursor.getString(_cursorIndexOfAttr4);
        final String _tmpAttr_5;
        _tmpAttr_5 = _cursor.getString(_cursorIndexOfAttr5);
        final String _tmpAttr_6;
        _tmpAttr_6 = _cursor.getString(_cursorIndexOfAttr6);
        final String _tmpAttr_7;
        _tmpAttr_7 = _cursor.getString(_cursorIndexOfAttr7);
        final String _tmpUnit;
        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        final boolean _tmpTtl;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfTtl);
        _tmpTtl = _tmp_4 != 0;
        final String _tmpTtl_start_date;
        _tmpTtl_start_date = _cursor.getString(_cursorIndexOfTtlStartDate);
        final String _tmpTtl_start_time;
        _tmpTtl_start_time = _cursor.getString(_cursorIndexOfTtlStartTime);
        final String _tmpTtl_end_date;
        _tmpTtl_end_date = _cursor.getString(_cursorIndexOfTtlEndDate);
        final String _tmpTtl_end_time;
        _tmpTtl_end_time = _cursor.getString(_cursorIndexOfTtlEndTime);
        final boolean _tmpMute;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfMute);
        _tmpMute = _tmp_5 != 0;
        final int _tmpRefresh;
        _tmpRefresh = _cursor.getInt(_cursorIndexOfRefresh);
        final int _tmpZoom_factor;
        _tmpZoom_factor = _cursor.getInt(_cursorIndexOfZoomFactor);
        // Arguments follow the Media constructor's parameter order, which differs from both the
        // SELECT and the INSERT column order. Swapping two same-typed arguments here would compile
        // but put values into the wrong fields.
        _item = new Media(_tmpId,_tmpSrc,_tmpSrcNoCache,_tmpFilename,_tmpMedia_name,_tmpJavascript,_tmpTags,_tmpMd5,_tmpType,_tmpDataType,_tmpDuration,_tmpSort,_tmpStretchToFit,_tmpEnable_proof_of_play,_tmpPlayback_quota,_tmpPlayback_quote_limit,_tmpPlayback_daily_limit,_tmpLayer_id,_tmpLayout_id,_tmpPlaylist_id,_tmpPlaylist_name,_tmpAttr_1,_tmpAttr_2,_tmpAttr_3,_tmpAttr_4,_tmpAttr_5,_tmpAttr_6,_tmpAttr_7,_tmpUnit,_tmpTtl,_tmpTtl_start_date,_tmpTtl_start_time,_tmpTtl_end_date,_tmpTtl_end_time,_tmpMute,_tmpRefresh,_tmpZoom_factor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both a normal return and an exception: the cursor is closed first, then the query
      // object is returned for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns media belonging to either of two playlist ids, merged into one list ordered by sort.
  @Override
  public List<Media> getCurrentandNextScheduleMedia(String current, String next) {
    // Rows from both playlists are mixed together by sort, not grouped by playlist. DISTINCT drops
    // only rows identical in all 37 columns. If current equals next, each row still appears once,
    // because a single table scan returns each row once. The id column is qualified as media.id.
    final String _sql = "SELECT DISTINCT media.id,src,srcNoCache,filename,media_name,javascript,tags,md5,type,dataType,duration,sort,stretchToFit,enableProofOfPlay,playbackQuota,playbackQuoteLimit,playbackDailyLimit,layer_id,layout_id,playlist_id,playlist_name,attr_1,attr_2,attr_3,attr_4,attr_5,attr_6,attr_7,unit,ttl,ttl_start_date,ttl_start_time,ttl_end_date,ttl_end_time,mute,refresh,zoom_factor FROM media WHERE media.playlist_id=? OR media.playlist_id=? ORDER BY sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds NULL, which matches no row. With next null, only the current
    // playlist's rows come back; with both null, the list is empty.
    if (current == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, current);
    }
    _argIndex = 2;
    if (next == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, next);
    }
    // As in loadMedia, the query runs outside any explicit transaction and the cursor is closed in
    // the finally block.
    final Cursor _cursor = this.db.query(_statement);
    try {
      // The lookup by the plain name id relies on the qualified media.id result column being
      // reported under the name id.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSrc = _cursor.getColumnIndexOrThrow("src");
      final int _cursorIndexOfSrcNoCache = _cursor.getColumnIndexOrThrow("srcNoCache");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfMediaName = _cursor.getColumnIndexOrThrow("media_name");
      final int _cursorIndexOfJavascript = _cursor.getColumnIndexOrThrow("javascript");
      final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
      final int _cursorIndexOfMd5 = _cursor.getColumnIndexOrThrow("md5");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfDataType = _cursor.getColumnIndexOrThrow("dataType");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
      final int _cursorIndexOfStretchToFit = _cursor.getColumnIndexOrThrow("stretchToFit");
      final int _cursorIndexOfEnableProofOfPlay = _cursor.getColumnIndexOrThrow("enableProofOfPlay");
      final int _cursorIndexOfPlaybackQuota = _cursor.getColumnIndexOrThrow("playbackQuota");
      final int _cursorIndexOfPlaybackQuoteLimit = _cursor.getColumnIndexOrThrow("playbackQuoteLimit");
      final int _cursorIndexOfPlaybackDailyLimit = _cursor.getColumnIndexOrThrow("playbackDailyLimit");
      final int _cursorIndexOfLayerId = _cursor.getColumnIndexOrThrow("layer_id");
      final int _cursorIndexOfLayoutId = _cursor.getColumnIndexOrThrow("layout_id");
      final int _cursorIndexOfPlaylistId = _cursor.getColumnIndexOrThrow("playlist_id");
      final int _cursorIndexOfPlaylistName = _cursor.getColumnIndexOrThrow("playlist_name");
      final int _cursorIndexOfAttr1 = _cursor.getColumnIndexOrThrow("attr_1");
      final int _cursorIndexOfAttr2 = _cursor.getColumnIndexOrThrow("attr_2");
      final int _cursorIndexOfAttr3 = _cursor.getColumnIndexOrThrow("attr_3");
      final int _cursorIndexOfAttr4 = _cursor.getColumnIndexOrThrow("attr_4");
      final int _cursorIndexOfAttr5 = _cursor.getColumnIndexOrThrow("attr_5");
      final int _cursorIndexOfAttr6 = _cursor.getColumnIndexOrThrow("attr_6");
      final int _cursorIndexOfAttr7 = _cursor.getColumnIndexOrThrow("attr_7");
      final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("unit");
      final int _cursorIndexOfTtl = _cursor.getColumnIndexOrThrow("ttl");
      final int _cursorIndexOfTtlStartDate = _cursor.getColumnIndexOrThrow("ttl_start_date");
      final int _cursorIndexOfTtlStartTime = _cursor.getColumnIndexOrThrow("ttl_start_time");
      final int _cursorIndexOfTtlEndDate = _cursor.getColumnIndexOrThrow("ttl_end_date");
      final int _cursorIndexOfTtlEndTime = _cursor.getColumnIndexOrThrow("ttl_end_time");
      final int _cursorIndexOfMute = _cursor.getColumnIndexOrThrow("mute");
      final int _cursorIndexOfRefresh = _cursor.getColumnIndexOrThrow("refresh");
      final int _cursorIndexOfZoomFactor = _cursor.getColumnIndexOrThrow("zoom_factor");
      // Sized from the cursor's row count; an empty result still returns an empty list rather than
      // null.
      final List<Media> _result = new ArrayList<Media>(_cursor.getCount());
      // Rows are read in the order of the SQL ORDER BY, so the list stays sorted by sort.
      while(_cursor.moveToNext()) {
        final Media _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpSrc;
        _tmpSrc = _cursor.getString(_cursorIndexOfSrc);
        final String _tmpSrcNoCache;
        _tmpSrcNoCache = _cursor.getString(_cursorIndexOfSrcNoCache);
        final String _tmpFilename;
        _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        final String _tmpMedia_name;
        _tmpMedia_name = _cursor.getString(_cursorIndexOfMediaName);
        final String _tmpJavascript;
        _tmpJavascript = _cursor.getString(_cursorIndexOfJavascript);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        final String _tmpMd5;
        _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpDataType;
        _tmpDataType = _cursor.getString(_cursorIndexOfDataType);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final long _tmpSort;
        _tmpSort = _cursor.getLong(_cursorIndexOfSort);
        final boolean _tmpStretchToFit;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStretchToFit);
        // Non-zero means true, matching the 0 or 1 the adapters write.
        _tmpStretchToFit = _tmp != 0;
        final boolean _tmpEnable_proof_of_play;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnableProofOfPlay);
        _tmpEnable_proof_of_play = _tmp_1 != 0;
        final boolean _tmpPlayback_quota;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPlaybackQuota);
        _tmpPlayback_quota = _tmp_2 != 0;
        final int _tmpPlayback_quote_limit;
        _tmpPlayback_quote_limit = _cursor.getInt(_cursorIndexOfPlaybackQuoteLimit);
        final int _tmpPlayback_daily_limit;
        _tmpPlayback_daily_limit = _cursor.getInt(_cursorIndexOfPlaybackDailyLimit);
        final String _tmpLayer_id;
        _tmpLayer_id = _cursor.getString(_cursorIndexOfLayerId);
        final String _tmpLayout_id;
        _tmpLayout_id = _cursor.getString(_cursorIndexOfLayoutId);
        final String _tmpPlaylist_id;
        _tmpPlaylist_id = _cursor.getString(_cursorIndexOfPlaylistId);
        final String _tmpPlaylist_name;
        _tmpPlaylist_name = _cursor.getString(_cursorIndexOfPlaylistName);
        final String _tmpAttr_1;
        _tmpAttr_1 = _cursor.getString(_cursorIndexOfAttr1);
        final String _tmpAttr_2;
        _tmpAttr_2 = _cursor.getString(_cursorIndexOfAttr2);
        final boolean _tmpAttr_3;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAttr3);
        _tmpAttr_3 = _tmp_3 != 0;
        final String _tmpAttr_4;
        _tmpAttr_4 = _cursor.getString(_cursorIndexOfAttr4);
        final String _tmpAttr_5;
        _tmpAttr_5 = _cursor.getString(_cursorIndexOfAttr5);
        final String _tmpAttr_6;
        _tmpAttr_6 = _cursor.getString(_cursorIndexOfAttr6);
        final String _tmpAttr_7;
        _tmpAttr_7 = _cursor.getString(_cursorIndexOfAttr7);
        final String _tmpUnit;
        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        final boolean _tmpTtl;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfTtl);
        _tmpTtl = _tmp_4 != 0;
        final String _tmpTtl_start_date;
        _tmpTtl_start_date = _cursor.getString(_cursorIndexOfTtlStartDate);
        final String _tmpTtl_start_time;
        _tmpTtl_start_time = _cursor.getString(_cursorIndexOfTtlStartTime);
        final String _tmpTtl_end_date;
        _tmpTtl_end_date = _cursor.getString(_cursorIndexOfTtlEndDate);
        final String _tmpTtl_end_time;
        _tmpTtl_end_time = _cursor.getString(_cursorIndexOfTtlEndTime);
        final boolean _tmpMute;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfMute);
        _tmpMute = _tmp_5 != 0;
        final int _tmpRefresh;
        _tmpRefresh = _cursor.getInt(_cursorIndexOfRefresh);
        final int _tmpZoom_factor;
        _tmpZoom_factor = _cursor.getInt(_cursorIndexOfZoomFactor);
        // The same column-to-constructor mapping as in loadMedia; a change to Media's constructor
        // must be made in all three read methods.
        _item = new Media(_tmpId,_tmpSrc,_tmpSrcNoCache,_tmpFilename,_tmpMedia_name,_tmpJavascript,_tmpTags,_tmpMd5,_tmpType,_tmpDataType,_tmpDuration,_tmpSort,_tmpStretchToFit,_tmpEnable_proof_of_play,_tmpPlayback_quota,_tmpPlayback_quote_limit,_tmpPlayback_daily_limit,_tmpLayer_id,_tmpLayout_id,_tmpPlaylist_id,_tmpPlaylist_name,_tmpAttr_1,_tmpAttr_2,_tmpAttr_3,_tmpAttr_4,_tmpAttr_5,_tmpAttr_6,_tmpAttr_7,_tmpUnit,_tmpTtl,_tmpTtl_start_date,_tmpTtl_start_time,_tmpTtl_end_date,_tmpTtl_end_time,_tmpMute,_tmpRefresh,_tmpZoom_factor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement matches the order used by the other
      // queries.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the media of one playlist chosen by its flags in the playlist table, ordered by sort.
  // It takes no arguments.
  @Override
  public List<Media> getMediaForDefaultPlaylist() {
    // The subquery picks the id of a playlist with current = 1 and is_screen_saver = 0. LIMIT 1
    // with no ORDER BY takes whichever matching row SQLite returns first if several qualify. The
    // ON clause tests only media's playlist_id against that id, so each matching media row is
    // paired with every playlist row, and DISTINCT collapses those copies. If no playlist
    // qualifies, the subquery yields NULL and the list is empty. An empty playlist table also
    // yields an empty list.
    final String _sql = "SELECT DISTINCT media.id,src,srcNoCache,filename,media_name,javascript,tags,md5,type,dataType,duration,sort,stretchToFit,enableProofOfPlay,playbackQuota,playbackQuoteLimit,playbackDailyLimit,layer_id,layout_id,playlist_id,playlist_name,attr_1,attr_2,attr_3,attr_4,attr_5,attr_6,attr_7,unit,ttl,ttl_start_date,ttl_start_time,ttl_end_date,ttl_end_time,mute,refresh,zoom_factor FROM media inner join playlist ON playlist_id=(select id from playlist where current=1 AND is_screen_saver=0 LIMIT 1) ORDER BY sort";
    // Zero arguments: the query is fully fixed, so nothing is bound before it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Run against the current committed state of both tables, outside an explicit transaction.
    final Cursor _cursor = this.db.query(_statement);
    try {
      // Column lookups by name as in the other queries. They rely on the names in the SELECT list
      // resolving to media's columns in this join.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSrc = _cursor.getColumnIndexOrThrow("src");
      final int _cursorIndexOfSrcNoCache = _cursor.getColumnIndexOrThrow("srcNoCache");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfMediaName = _cursor.getColumnIndexOrThrow("media_name");
      final int _cursorIndexOfJavascript = _cursor.getColumnIndexOrThrow("javascript");
      final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
      final int _cursorIndexOfMd5 = _cursor.getColumnIndexOrThrow("md5");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfDataType = _cursor.getColumnIndexOrThrow("dataType");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
      final int _cursorIndexOfStretchToFit = _cursor.getColumnIndexOrThrow("stretchToFit");
      final int _cursorIndexOfEnableProofOfPlay = _cursor.getColumnIndexOrThrow("enableProofOfPlay");
      final int _cursorIndexOfPlaybackQuota = _cursor.getColumnIndexOrThrow("playbackQuota");
      final int _cursorIndexOfPlaybackQuoteLimit = _cursor.getColumnIndexOrThrow("playbackQuoteLimit");
      final int _cursorIndexOfPlaybackDailyLimit = _cursor.getColumnIndexOrThrow("playbackDailyLimit");
      final int _cursorIndexOfLayerId = _cursor.getColumnIndexOrThrow("layer_id");
      final int _cursorIndexOfLayoutId = _cursor.getColumnIndexOrThrow("layout_id");
      final int _cursorIndexOfPlaylistId = _cursor.getColumnIndexOrThrow("playlist_id");
      final int _cursorIndexOfPlaylistName = _cursor.getColumnIndexOrThrow("playlist_name");
      final int _cursorIndexOfAttr1 = _cursor.getColumnIndexOrThrow("attr_1");
      final int _cursorIndexOfAttr2 = _cursor.getColumnIndexOrThrow("attr_2");
      final int _cursorIndexOfAttr3 = _cursor.getColumnIndexOrThrow("attr_3");
      final int _cursorIndexOfAttr4 = _cursor.getColumnIndexOrThrow("attr_4");
      final int _cursorIndexOfAttr5 = _cursor.getColumnIndexOrThrow("attr_5");
      final int _cursorIndexOfAttr6 = _cursor.getColumnIndexOrThrow("attr_6");
      final int _cursorIndexOfAttr7 = _cursor.getColumnIndexOrThrow("attr_7");
      final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("unit");
      final int _cursorIndexOfTtl = _cursor.getColumnIndexOrThrow("ttl");
      final int _cursorIndexOfTtlStartDate = _cursor.getColumnIndexOrThrow("ttl_start_date");
      final int _cursorIndexOfTtlStartTime = _cursor.getColumnIndexOrThrow("ttl_start_time");
      final int _cursorIndexOfTtlEndDate = _cursor.getColumnIndexOrThrow("ttl_end_date");
      final int _cursorIndexOfTtlEndTime = _cursor.getColumnIndexOrThrow("ttl_end_time");
      final int _cursorIndexOfMute = _cursor.getColumnIndexOrThrow("mute");
      final int _cursorIndexOfRefresh = _cursor.getColumnIndexOrThrow("refresh");
      final int _cursorIndexOfZoomFactor = _cursor.getColumnIndexOrThrow("zoom_factor");
      // One entry per distinct media row after the join has been collapsed.
      final List<Media> _result = new ArrayList<Media>(_cursor.getCount());
      // Each pass builds one Media from the current row; the loop ends when the cursor runs past
      // the last row.
      while(_cursor.moveToNext()) {
        final Media _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpSrc;
        _tmpSrc = _cursor.getString(_cursorIndexOfSrc);
        final String _tmpSrcNoCache;
        _tmpSrcNoCache = _cursor.getString(_cursorIndexOfSrcNoCache);
        final String _tmpFilename;
        _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        final String _tmpMedia_name;
        _tmpMedia_name = _cursor.getString(_cursorIndexOfMediaName);
        final String _tmpJavascript;
        _tmpJavascript = _cursor.getString(_cursorIndexOfJavascript);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        final String _tmpMd5;
        _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpDataType;
        _tmpDataType = _cursor.getString(_cursorIndexOfDataType);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final long _tmpSort;
        _tmpSort = _cursor.getLong(_cursorIndexOfSort);
        final boolean _tmpStretchToFit;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStretchToFit);
        _tmpStretchToFit = _tmp != 0;
        final boolean _tmpEnable_proof_of_play;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnableProofOfPlay);
        _tmpEnable_proof_of_play = _tmp_1 != 0;
        final boolean _tmpPlayback_quota;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPlaybackQuota);
        _tmpPlayback_quota = _tmp_2 != 0;
        final int _tmpPlayback_quote_limit;
        _tmpPlayback_quote_limit = _cursor.getInt(_cursorIndexOfPlaybackQuoteLimit);
        final int _tmpPlayback_daily_limit;
        _tmpPlayback_daily_limit = _cursor.getInt(_cursorIndexOfPlaybackDailyLimit);
        final String _tmpLayer_id;
        _tmpLayer_id = _cursor.getString(_cursorIndexOfLayerId);
        final String _tmpLayout_id;
        _tmpLayout_id = _cursor.getString(_cursorIndexOfLayoutId);
        final String _tmpPlaylist_id;
        _tmpPlaylist_id = _cursor.getString(_cursorIndexOfPlaylistId);
        final String _tmpPlaylist_name;
        _tmpPlaylist_name = _cursor.getString(_cursorIndexOfPlaylistName);
        final String _tmpAttr_1;
        _tmpAttr_1 = _cursor.getString(_cursorIndexOfAttr1);
        final String _tmpAttr_2;
        _tmpAttr_2 = _cursor.getString(_cursorIndexOfAttr2);
        final boolean _tmpAttr_3;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAttr3);
        _tmpAttr_3 = _tmp_3 != 0;
        final String _tmpAttr_4;
        _tmpAttr_4 = _cursor.getString(_cursorIndexOfAttr4);
        final String _tmpAttr_5;
        _tmpAttr_5 = _cursor.getString(_cursorIndexOfAttr5);
        final String _tmpAttr_6;
        _tmpAttr_6 = _cursor.getString(_cursorIndexOfAttr6);
        final String _tmpAttr_7;
        _tmpAttr_7 = _cursor.getString(_cursorIndexOfAttr7);
        final String _tmpUnit;
        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        final boolean _tmpTtl;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfTtl);
        _tmpTtl = _tmp_4 != 0;
        final String _tmpTtl_start_date;
        _tmpTtl_start_date = _cursor.getString(_cursorIndexOfTtlStartDate);
        final String _tmpTtl_start_time;
        _tmpTtl_start_time = _cursor.getString(_cursorIndexOfTtlStartTime);
        final String _tmpTtl_end_date;
        _tmpTtl_end_date = _cursor.getString(_cursorIndexOfTtlEndDate);
        final String _tmpTtl_end_time;
        _tmpTtl_end_time = _cursor.getString(_cursorIndexOfTtlEndTime);
        final boolean _tmpMute;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfMute);
        _tmpMute = _tmp_5 != 0;
        final int _tmpRefresh;
        _tmpRefresh = _cursor.getInt(_cursorIndexOfRefresh);
        final int _tmpZoom_factor;
        _tmpZoom_factor = _cursor.getInt(_cursorIndexOfZoomFactor);
        // Same constructor call as in the other two queries, so all three return Media objects
        // built the same way.
        _item = new Media(_tmpId,_tmpSrc,_tmpSrcNoCache,_tmpFilename,_tmpMedia_name,_tmpJavascript,_tmpTags,_tmpMd5,_tmpType,_tmpDataType,_tmpDuration,_tmpSort,_tmpStretchToFit,_tmpEnable_proof_of_play,_tmpPlayback_quota,_tmpPlayback_quote_limit,_tmpPlayback_daily_limit,_tmpLayer_id,_tmpLayout_id,_tmpPlaylist_id,_tmpPlaylist_name,_tmpAttr_1,_tmpAttr_2,_tmpAttr_3,_tmpAttr_4,_tmpAttr_5,_tmpAttr_6,_tmpAttr_7,_tmpUnit,_tmpTtl,_tmpTtl_start_date,_tmpTtl_start_time,_tmpTtl_end_date,_tmpTtl_end_time,_tmpMute,_tmpRefresh,_tmpZoom_factor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Always runs, so the cursor is closed and the query object released even if a column lookup
      // above threw.
      _cursor.close();
      _statement.release();
    }
  }
}
