/*
 * Stores and reads rows of the mediastat table through Room. Each write method opens a transaction
 * on the shared RoomDatabase, runs one prepared adapter or shared statement, marks the transaction
 * successful and ends it in a finally block, so an exception thrown mid-way rolls the work back.
 * Inserts replace a conflicting row, and updates and deletes match rows by id. getStat reads every
 * row back into MediaStat objects and computes view_datetime from view_timestamp instead of
 * reading the stored text.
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

public final class MediaStatDao_FlexiDB_Impl implements MediaStatDao{
  /**
   * Database handle given to every adapter and shared statement below; every transaction in this
   * class is begun and ended on it.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the insert statement used by both insert overloads.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMediaStat;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMediaStat;

  /**
   * Writes every column of a row, choosing the row by its id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMediaStat;

  /**
   * Reusable statement that empties the table; delete() acquires it and releases it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reusable statement that removes one row by id; filled and run by delete(int).
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  public MediaStatDao_FlexiDB_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMediaStat = new EntityInsertionAdapter<MediaStat>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes which positions bind must fill, 1 to 14. nullif(?, 0) stores an id
        // of 0 as NULL, so a MediaStat whose id was never set gets no explicit id. OR REPLACE
        // makes a row that collides on a unique key overwrite the existing row instead of failing.
        return "INSERT OR REPLACE INTO `mediastat`(`id`,`media_id`,`media_name`,`tags`,`media_type`,`view_timestamp`,`view_datetime`,`duration_secs`,`playlist_id`,`playlist_name`,`play_count`,`playbackQuoteLimit`,`playbackDailyLimit`,`playbackQuota`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the placeholders in column order. Each nullable String is checked first and bound
      // with bindNull, so a null field becomes SQL NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, MediaStat value) {
        stmt.bindLong(1, value.getId());
        if (value.getMedia_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMedia_id());
        }
        if (value.getMedia_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMedia_name());
        }
        if (value.getTags() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTags());
        }
        if (value.getMedia_type() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMedia_type());
        }
        // Bound as a raw long; getStat divides this value by 1000, so it is read back as
        // milliseconds.
        stmt.bindLong(6, value.getView_timestamp());
        // The view_datetime text is written here, but getStat ignores the stored value and
        // recomputes the column from view_timestamp.
        if (value.getView_datetime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getView_datetime());
        }
        stmt.bindLong(8, value.getDuration_secs());
        if (value.getPlaylist_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPlaylist_id());
        }
        if (value.getPlaylist_name() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPlaylist_name());
        }
        stmt.bindLong(11, value.getPlay_count());
        stmt.bindLong(12, value.getPlayback_quote_limit());
        stmt.bindLong(13, value.getPlayback_daily_limit());
        final int _tmp;
        // The boolean is stored as 1 or 0; getStat turns any nonzero value back into true.
        _tmp = value.isPlayback_quota() ? 1 : 0;
        stmt.bindLong(14, _tmp);
      }
    };
    this.__deletionAdapterOfMediaStat = new EntityDeletionOrUpdateAdapter<MediaStat>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `mediastat` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaStat value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMediaStat = new EntityDeletionOrUpdateAdapter<MediaStat>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, which skips setTransactionSuccessful in
        // update and rolls back the whole batch.
        return "UPDATE OR ABORT `mediastat` SET `id` = ?,`media_id` = ?,`media_name` = ?,`tags` = ?,`media_type` = ?,`view_timestamp` = ?,`view_datetime` = ?,`duration_secs` = ?,`playlist_id` = ?,`playlist_name` = ?,`play_count` = ?,`playbackQuoteLimit` = ?,`playbackDailyLimit` = ?,`playbackQuota` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaStat value) {
        stmt.bindLong(1, value.getId());
        if (value.getMedia_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMedia_id());
        }
        if (value.getMedia_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMedia_name());
        }
        if (value.getTags() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTags());
        }
        if (value.getMedia_type() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMedia_type());
        }
        stmt.bindLong(6, value.getView_timestamp());
        if (value.getView_datetime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getView_datetime());
        }
        stmt.bindLong(8, value.getDuration_secs());
        if (value.getPlaylist_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPlaylist_id());
        }
        if (value.getPlaylist_name() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPlaylist_name());
        }
        stmt.bindLong(11, value.getPlay_count());
        stmt.bindLong(12, value.getPlayback_quote_limit());
        stmt.bindLong(13, value.getPlayback_daily_limit());
        final int _tmp;
        _tmp = value.isPlayback_quota() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        // Parameter 15 feeds the WHERE clause. It takes the same getId value as parameter 1, so an
        // update keeps the row's id unchanged.
        stmt.bindLong(15, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed.
        final String _query = "DELETE FROM mediastat";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mediastat where id=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<MediaStat> val) {
    // All items go in under one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the items already inserted.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMediaStat.insert(val);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(MediaStat val) {
    __db.beginTransaction();
    try {
      // Yields the row id of the inserted row. Returning inside try still runs finally, which
      // commits because the transaction was already marked successful.
      long _result = __insertionAdapterOfMediaStat.insertAndReturnId(val);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<MediaStat> val) {
    __db.beginTransaction();
    try {
      // Runs the delete once per item, binding that item's id; an item with no matching row
      // removes nothing.
      __deletionAdapterOfMediaStat.handleMultiple(val);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<MediaStat> val) {
    __db.beginTransaction();
    try {
      // Each item is written by its id inside the one transaction, so a failure on any item undoes
      // the earlier ones.
      __updateAdapterOfMediaStat.handleMultiple(val);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it goes back to its holder even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void delete(int stat_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // stat_id fills the only placeholder; an id with no row leaves the table as it was.
      _stmt.bindLong(_argIndex, stat_id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }

  @Override
  public List<MediaStat> getStat() {
    // view_timestamp / 1000 is integer division, turning milliseconds into whole seconds: 90500
    // becomes 90, and the 500 ms are dropped. strftime reads those seconds as Unix time and
    // formats them in local time as year-month-day hours:minutes:seconds. There is no ORDER BY, so
    // row order is whatever SQLite returns.
    final String _sql = "SELECT id,media_id,media_name,tags,media_type,playlist_name,playlist_id,playbackQuota,playbackQuoteLimit,playbackDailyLimit,view_timestamp,strftime('%Y-%m-%d %H:%M:%S', view_timestamp / 1000, 'unixepoch','localtime') as view_datetime, duration_secs ,play_count  from mediastat ;";
    // The query has no placeholders, so it acquires zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the SELECT stops returning any of these names.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMediaId = _cursor.getColumnIndexOrThrow("media_id");
      final int _cursorIndexOfMediaName = _cursor.getColumnIndexOrThrow("media_name");
      final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
      final int _cursorIndexOfMediaType = _cursor.getColumnIndexOrThrow("media_type");
      final int _cursorIndexOfPlaylistName = _cursor.getColumnIndexOrThrow("playlist_name");
      final int _cursorIndexOfPlaylistId = _cursor.getColumnIndexOrThrow("playlist_id");
      final int _cursorIndexOfPlaybackQuota = _cursor.getColumnIndexOrThrow("playbackQuota");
      final int _cursorIndexOfPlaybackQuoteLimit = _cursor.getColumnIndexOrThrow("playbackQuoteLimit");
      final int _cursorIndexOfPlaybackDailyLimit = _cursor.getColumnIndexOrThrow("playbackDailyLimit");
      final int _cursorIndexOfViewTimestamp = _cursor.getColumnIndexOrThrow("view_timestamp");
      final int _cursorIndexOfViewDatetime = _cursor.getColumnIndexOrThrow("view_datetime");
      final int _cursorIndexOfDurationSecs = _cursor.getColumnIndexOrThrow("duration_secs");
      final int _cursorIndexOfPlayCount = _cursor.getColumnIndexOrThrow("play_count");
      // Sized from the row count; an empty table gives an empty list.
      final List<MediaStat> _result = new ArrayList<MediaStat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpMedia_id;
        _tmpMedia_id = _cursor.getString(_cursorIndexOfMediaId);
        final String _tmpMedia_name;
        _tmpMedia_name = _cursor.getString(_cursorIndexOfMediaName);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        final String _tmpMedia_type;
        _tmpMedia_type = _cursor.getString(_cursorIndexOfMediaType);
        final String _tmpPlaylist_name;
        _tmpPlaylist_name = _cursor.getString(_cursorIndexOfPlaylistName);
        final String _tmpPlaylist_id;
        _tmpPlaylist_id = _cursor.getString(_cursorIndexOfPlaylistId);
        final boolean _tmpPlayback_quota;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPlaybackQuota);
        _tmpPlayback_quota = _tmp != 0;
        final int _tmpPlayback_quote_limit;
        _tmpPlayback_quote_limit = _cursor.getInt(_cursorIndexOfPlaybackQuoteLimit);
        final int _tmpPlayback_daily_limit;
        _tmpPlayback_daily_limit = _cursor.getInt(_cursorIndexOfPlaybackDailyLimit);
        final long _tmpView_timestamp;
        _tmpView_timestamp = _cursor.getLong(_cursorIndexOfViewTimestamp);
        final long _tmpDuration_secs;
        _tmpDuration_secs = _cursor.getLong(_cursorIndexOfDurationSecs);
        final int _tmpPlay_count;
        _tmpPlay_count = _cursor.getInt(_cursorIndexOfPlayCount);
        // The constructor takes twelve values but no id or view_datetime. Those two are set
        // through setters just after, so the row's id and its formatted time still reach the
        // object.
        final MediaStat _item = new MediaStat(_tmpMedia_id,_tmpMedia_name,_tmpTags,_tmpMedia_type,_tmpView_timestamp,_tmpDuration_secs,_tmpPlaylist_id,_tmpPlaylist_name,_tmpPlay_count,_tmpPlayback_quote_limit,_tmpPlayback_daily_limit,_tmpPlayback_quota);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpView_datetime;
        _tmpView_datetime = _cursor.getString(_cursorIndexOfViewDatetime);
        _item.setView_datetime(_tmpView_datetime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, even when reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
