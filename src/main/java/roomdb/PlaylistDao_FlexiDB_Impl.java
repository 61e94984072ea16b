/*
 * Stores and reads Playlist rows in the SQLite table named playlist through Room, with all work
 * going through the one RoomDatabase passed to the constructor. The constructor builds four
 * reusable statements: an upsert, a delete by id, a full-row update keyed by id, and a delete of
 * every row. Each write method runs its statement inside a transaction, which commits only if
 * setTransactionSuccessful is reached before endTransaction. The three read methods each run a
 * SELECT limited to one row and map it column by column into a new Playlist, or return null when
 * nothing matches. Booleans are written as 1 or 0 and read back as true for any non-zero value.
 */
package roomdb;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlaylistDao_FlexiDB_Impl implements PlaylistDao {
  // Shared by every adapter, statement and query below, so all reads and writes see the same
  // connection and transactions.
  private final RoomDatabase __db;

  // Upsert adapter: with OR REPLACE, a row that conflicts on a unique constraint is replaced by
  // the new values instead of raising an error.
  private final EntityInsertionAdapter __insertionAdapterOfPlaylist;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPlaylist;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPlaylist;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public PlaylistDao_FlexiDB_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlaylist = new EntityInsertionAdapter<Playlist>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `playlist`(`id`,`name`,`current`,`manual_control`,`shuffle_play`,`reset_timeout`,`screen_saver`,`is_screen_saver`,`tap_to_start`,`tap_to_start_text`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Playlist value) {
        // Each string field (id, name, screen saver, tap-to-start text) checks for null first and
        // binds SQL NULL instead of calling bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final int _tmp;
        // Booleans are stored as integers: a playlist with current true binds 1 at placeholder 3,
        // and false binds 0.
        _tmp = value.getCurrent() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getManualControl() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getShufflePlay() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        // The reset timeout has no null branch and goes straight in as a long at placeholder 6.
        stmt.bindLong(6, value.getResetTimeout());
        if (value.getScreenSaver() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getScreenSaver());
        }
        final int _tmp_3;
        _tmp_3 = value.getIsScreenSaver() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getTapToStart() ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        if (value.getTapToStartText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTapToStartText());
        }
      }
    };
    // Deletion matches on id alone, so every other field of the passed Playlist is ignored.
    this.__deletionAdapterOfPlaylist = new EntityDeletionOrUpdateAdapter<Playlist>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `playlist` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Playlist value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Rewrites all ten columns, id included, on the row whose id equals placeholder 11. OR ABORT
    // makes a constraint conflict abort the statement and raise an error.
    this.__updateAdapterOfPlaylist = new EntityDeletionOrUpdateAdapter<Playlist>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `playlist` SET `id` = ?,`name` = ?,`current` = ?,`manual_control` = ?,`shuffle_play` = ?,`reset_timeout` = ?,`screen_saver` = ?,`is_screen_saver` = ?,`tap_to_start` = ?,`tap_to_start_text` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Playlist value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final int _tmp;
        _tmp = value.getCurrent() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getManualControl() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getShufflePlay() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        stmt.bindLong(6, value.getResetTimeout());
        if (value.getScreenSaver() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getScreenSaver());
        }
        final int _tmp_3;
        _tmp_3 = value.getIsScreenSaver() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getTapToStart() ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        if (value.getTapToStartText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTapToStartText());
        }
        // Placeholder 11 is the WHERE key and takes the same getId value as placeholder 1, so the
        // id column is rewritten to its own value. A null id binds NULL, and id = NULL is never
        // true in SQL, so no row changes.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getId());
        }
      }
    };
    // Compiled once and shared across calls. Each use must pair acquire with release so the
    // statement can be reused.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Without a WHERE clause this removes every playlist row, including screen-saver ones.
        final String _query = "DELETE FROM playlist";
        return _query;
      }
    };
  }

  // The whole list is inserted in one transaction. If any row throws, setTransactionSuccessful is
  // skipped and endTransaction rolls back every row of this call.
  @Override
  public void insert(List<Playlist> val) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlaylist.insert(val);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the SQLite row id that insertAndReturnId reports for the inserted row, read before the
  // commit is marked so the value survives the finally block.
  @Override
  public long insert(Playlist val) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPlaylist.insertAndReturnId(val);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each entity by its id in one transaction, so a failure part way through undoes the
  // earlier deletes of this call.
  @Override
  public void delete(List<Playlist> val) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfPlaylist.handleMultiple(val);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Applies the id-keyed update to each entity in one transaction. Entities whose id matches no
  // row change nothing and raise no error.
  @Override
  public void update(List<Playlist> val) {
    __db.beginTransaction();
    try {
      __updateAdapterOfPlaylist.handleMultiple(val);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    // The statement is acquired before the transaction opens. It is released in finally after
    // endTransaction, so it goes back for reuse even when execution throws.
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
  public Playlist getCurrentPlaylist() {
    // Picks a row flagged current that is not a screen saver. LIMIT 1 has no ORDER BY, so if
    // several rows qualify, the one returned is whichever SQLite yields first.
    final String _sql = "SELECT id,name,current,manual_control,reset_timeout,screen_saver,is_screen_saver,tap_to_start,tap_to_start_text,shuffle_play FROM playlist where current=1 AND is_screen_saver=0 LIMIT 1";
    // The SQL has no placeholders, so zero arguments are requested. The pooled query object is
    // released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name, so the select list order (with shuffle_play last)
      // need not match the insert order. getColumnIndexOrThrow throws if a name is absent from the
      // result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCurrent = _cursor.getColumnIndexOrThrow("current");
      final int _cursorIndexOfManualControl = _cursor.getColumnIndexOrThrow("manual_control");
      final int _cursorIndexOfResetTimeout = _cursor.getColumnIndexOrThrow("reset_timeout");
      final int _cursorIndexOfScreenSaver = _cursor.getColumnIndexOrThrow("screen_saver");
      final int _cursorIndexOfIsScreenSaver = _cursor.getColumnIndexOrThrow("is_screen_saver");
      final int _cursorIndexOfTapToStart = _cursor.getColumnIndexOrThrow("tap_to_start");
      final int _cursorIndexOfTapToStartText = _cursor.getColumnIndexOrThrow("tap_to_start_text");
      final int _cursorIndexOfShufflePlay = _cursor.getColumnIndexOrThrow("shuffle_play");
      final Playlist _result;
      // moveToFirst returns false on an empty result, which sends the method to the null branch.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final boolean _tmpCurrent;
        final int _tmp;
        // Any non-zero stored value maps to true: 1 gives true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfCurrent);
        _tmpCurrent = _tmp != 0;
        final boolean _tmpManualControl;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfManualControl);
        _tmpManualControl = _tmp_1 != 0;
        final int _tmpResetTimeout;
        // The reset timeout is read with getInt, so the stored value comes back as a Java int.
        _tmpResetTimeout = _cursor.getInt(_cursorIndexOfResetTimeout);
        final String _tmpScreenSaver;
        _tmpScreenSaver = _cursor.getString(_cursorIndexOfScreenSaver);
        final boolean _tmpIsScreenSaver;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsScreenSaver);
        _tmpIsScreenSaver = _tmp_2 != 0;
        final boolean _tmpTapToStart;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTapToStart);
        _tmpTapToStart = _tmp_3 != 0;
        final String _tmpTapToStartText;
        _tmpTapToStartText = _cursor.getString(_cursorIndexOfTapToStartText);
        final boolean _tmpShufflePlay;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfShufflePlay);
        _tmpShufflePlay = _tmp_4 != 0;
        // Arguments follow the Playlist constructor order, with shuffle play passed last after the
        // tap-to-start text, not in the insert's column order.
        _result = new Playlist(_tmpId,_tmpName,_tmpCurrent,_tmpManualControl,_tmpResetTimeout,_tmpScreenSaver,_tmpIsScreenSaver,_tmpTapToStart,_tmpTapToStartText,_tmpShufflePlay);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Same mapping as getCurrentPlaylist, but matched on id alone, with no filter on the current or
  // screen-saver flags.
  @Override
  public Playlist getPlaylistById(String playlist_id) {
    final String _sql = "SELECT id,name,current,manual_control,reset_timeout,screen_saver,is_screen_saver,tap_to_start,tap_to_start_text,shuffle_play FROM playlist where id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and id = NULL never matches, so a null argument always yields a
    // null result.
    if (playlist_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playlist_id);
    }
    // The query runs only after the argument is bound; the statement owns the bound value until it
    // is released in finally.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCurrent = _cursor.getColumnIndexOrThrow("current");
      final int _cursorIndexOfManualControl = _cursor.getColumnIndexOrThrow("manual_control");
      final int _cursorIndexOfResetTimeout = _cursor.getColumnIndexOrThrow("reset_timeout");
      final int _cursorIndexOfScreenSaver = _cursor.getColumnIndexOrThrow("screen_saver");
      final int _cursorIndexOfIsScreenSaver = _cursor.getColumnIndexOrThrow("is_screen_saver");
      final int _cursorIndexOfTapToStart = _cursor.getColumnIndexOrThrow("tap_to_start");
      final int _cursorIndexOfTapToStartText = _cursor.getColumnIndexOrThrow("tap_to_start_text");
      final int _cursorIndexOfShufflePlay = _cursor.getColumnIndexOrThrow("shuffle_play");
      final Playlist _result;
      // At most one row can come back because of LIMIT 1; an unknown id leaves the cursor empty
      // and the result null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final boolean _tmpCurrent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCurrent);
        _tmpCurrent = _tmp != 0;
        final boolean _tmpManualControl;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfManualControl);
        _tmpManualControl = _tmp_1 != 0;
        final int _tmpResetTimeout;
        _tmpResetTimeout = _cursor.getInt(_cursorIndexOfResetTimeout);
        final String _tmpScreenSaver;
        _tmpScreenSaver = _cursor.getString(_cursorIndexOfScreenSaver);
        final boolean _tmpIsScreenSaver;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsScreenSaver);
        _tmpIsScreenSaver = _tmp_2 != 0;
        final boolean _tmpTapToStart;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTapToStart);
        _tmpTapToStart = _tmp_3 != 0;
        final String _tmpTapToStartText;
        _tmpTapToStartText = _cursor.getString(_cursorIndexOfTapToStartText);
        final boolean _tmpShufflePlay;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfShufflePlay);
        _tmpShufflePlay = _tmp_4 != 0;
        _result = new Playlist(_tmpId,_tmpName,_tmpCurrent,_tmpManualControl,_tmpResetTimeout,_tmpScreenSaver,_tmpIsScreenSaver,_tmpTapToStart,_tmpTapToStartText,_tmpShufflePlay);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Like getPlaylistById but also requires is_screen_saver = 1, so an id belonging to an ordinary
  // playlist returns null.
  @Override
  public Playlist getScreenSaverPlaylistById(String playlist_id) {
    final String _sql = "SELECT id,name,current,manual_control,reset_timeout,screen_saver,is_screen_saver,tap_to_start,tap_to_start_text,shuffle_play FROM playlist where id=? AND is_screen_saver=1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in getPlaylistById, a null id binds NULL and matches nothing.
    if (playlist_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playlist_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCurrent = _cursor.getColumnIndexOrThrow("current");
      final int _cursorIndexOfManualControl = _cursor.getColumnIndexOrThrow("manual_control");
      final int _cursorIndexOfResetTimeout = _cursor.getColumnIndexOrThrow("reset_timeout");
      final int _cursorIndexOfScreenSaver = _cursor.getColumnIndexOrThrow("screen_saver");
      final int _cursorIndexOfIsScreenSaver = _cursor.getColumnIndexOrThrow("is_screen_saver");
      final int _cursorIndexOfTapToStart = _cursor.getColumnIndexOrThrow("tap_to_start");
      final int _cursorIndexOfTapToStartText = _cursor.getColumnIndexOrThrow("tap_to_start_text");
      final int _cursorIndexOfShufflePlay = _cursor.getColumnIndexOrThrow("shuffle_play");
      final Playlist _result;
      // Only the first row is mapped; an empty cursor goes to the null branch.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final boolean _tmpCurrent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCurrent);
        _tmpCurrent = _tmp != 0;
        final boolean _tmpManualControl;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfManualControl);
        _tmpManualControl = _tmp_1 != 0;
        final int _tmpResetTimeout;
        _tmpResetTimeout = _cursor.getInt(_cursorIndexOfResetTimeout);
        final String _tmpScreenSaver;
        _tmpScreenSaver = _cursor.getString(_cursorIndexOfScreenSaver);
        final boolean _tmpIsScreenSaver;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsScreenSaver);
        // The flag is read back even though the query filters on it, so a returned Playlist here
        // always has its screen-saver flag true.
        _tmpIsScreenSaver = _tmp_2 != 0;
        final boolean _tmpTapToStart;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTapToStart);
        _tmpTapToStart = _tmp_3 != 0;
        final String _tmpTapToStartText;
        _tmpTapToStartText = _cursor.getString(_cursorIndexOfTapToStartText);
        final boolean _tmpShufflePlay;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfShufflePlay);
        _tmpShufflePlay = _tmp_4 != 0;
        // Built with the same argument order as the other two readers, so a change to the Playlist
        // constructor must be applied in all three places.
        _result = new Playlist(_tmpId,_tmpName,_tmpCurrent,_tmpManualControl,_tmpResetTimeout,_tmpScreenSaver,_tmpIsScreenSaver,_tmpTapToStart,_tmpTapToStartText,_tmpShufflePlay);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to Room's pool, matching the order
      // used by the other readers.
      _cursor.close();
      _statement.release();
    }
  }
}
