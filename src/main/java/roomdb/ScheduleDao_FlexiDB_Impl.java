/*
 * Stores and looks up Schedule rows in the SQLite table schedule through a RoomDatabase handle.
 * The constructor builds four reusable statements: insert-or-replace, delete by id, update by id,
 * and delete all. The write methods each run one of these inside a single database transaction, so
 * a list is written all or nothing. Three read methods pick one row by comparing stored date and
 * time strings with the device's local clock: the row active now, the next to start later today,
 * and the first one for tomorrow. A fourth read returns every row, and each read maps the same
 * eleven columns into a new Schedule.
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

public final class ScheduleDao_FlexiDB_Impl implements ScheduleDao {
  /**
   * Shared database handle; every write begins and ends its transaction on it and every read
   * queries through it.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the insert once and rebinds it for each Schedule passed in.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSchedule;

  /**
   * Binds only the id to the delete-by-id statement.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSchedule;

  /**
   * Binds all eleven columns, then the id again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSchedule;

  /**
   * Reusable argument-free statement that clears the table, used by delete().
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ScheduleDao_FlexiDB_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSchedule = new EntityInsertionAdapter<Schedule>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes any row clashing on a unique or primary-key column and writes the new
        // one, so inserting a Schedule whose id already exists overwrites it instead of failing.
        // The eleven placeholders are filled by bind below in exactly this column order.
        return "INSERT OR REPLACE INTO `schedule`(`id`,`playlist`,`has_repeat`,`dow`,`startdatetime`,`enddatetime`,`starttime`,`startdate`,`endtime`,`enddate`,`orderBy`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Schedule value) {
        // Each nullable string is bound as SQL NULL when absent, because bindString does not
        // accept a null value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPlaylist() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlaylist());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0; the read methods turn any non-zero value back into
        // true.
        _tmp = value.getHas_repeat() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getDow() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDow());
        }
        if (value.getStartDateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStartDateTime());
        }
        if (value.getEndDateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndDateTime());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStartTime());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStartDate());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEndTime());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEndDate());
        }
        // orderBy is a primitive long and is always bound; getSchedule uses it to choose between
        // overlapping active windows.
        stmt.bindLong(11, value.getOrderBy());
      }
    };
    this.__deletionAdapterOfSchedule = new EntityDeletionOrUpdateAdapter<Schedule>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by id. A null id binds NULL, and id = NULL is never true in SQL,
        // so that Schedule deletes nothing.
        return "DELETE FROM `schedule` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Schedule value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfSchedule = new EntityDeletionOrUpdateAdapter<Schedule>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw, which the transaction in update then rolls
        // back. The id is both set and matched from the same value, so this path cannot change a
        // row's id. A Schedule with no matching row updates nothing.
        return "UPDATE OR ABORT `schedule` SET `id` = ?,`playlist` = ?,`has_repeat` = ?,`dow` = ?,`startdatetime` = ?,`enddatetime` = ?,`starttime` = ?,`startdate` = ?,`endtime` = ?,`enddate` = ?,`orderBy` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Schedule value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPlaylist() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlaylist());
        }
        final int _tmp;
        _tmp = value.getHas_repeat() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getDow() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDow());
        }
        if (value.getStartDateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStartDateTime());
        }
        if (value.getEndDateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndDateTime());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStartTime());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStartDate());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEndTime());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEndDate());
        }
        stmt.bindLong(11, value.getOrderBy());
        // Placeholder 12 feeds the WHERE clause and repeats the id bound at position 1.
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM schedule";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<Schedule> val) {
    // All items go in one transaction: if any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back the items already written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSchedule.insert(val);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(Schedule val) {
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite reports for the written row, or -1 when the insert did not
      // succeed.
      long _result = __insertionAdapterOfSchedule.insertAndReturnId(val);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<Schedule> val) {
    __db.beginTransaction();
    try {
      // handleMultiple runs delete-by-id for each element; its affected-row count is discarded, so
      // ids with no stored row pass silently.
      __deletionAdapterOfSchedule.handleMultiple(val);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<Schedule> val) {
    __db.beginTransaction();
    try {
      // Each element is updated by its id in the same transaction, so a constraint failure on any
      // element undoes the earlier updates too.
      __updateAdapterOfSchedule.handleMultiple(val);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it is returned for reuse even when the delete throws.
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
  public Schedule  getSchedule() {
    // Picks the schedule active now in local time. A repeating row matches when dow equals
    // strftime('%w'), the weekday as text from 0 for Sunday to 6, and now lies in [starttime,
    // endtime). A one-off row matches when now lies in [startdatetime, enddatetime). A value that
    // time() or datetime() cannot parse gives NULL, and that row drops out. When several rows
    // match, the highest orderBy wins: active rows with orderBy 2 and 5 yield the 5 row.
    final String _sql = "SELECT id,playlist,has_repeat,dow,startdatetime,enddatetime,starttime,startdate,endtime,enddate,orderBy FROM schedule where (has_repeat=1 AND dow=strftime('%w','now','localtime') AND time(starttime) <= time('now','localtime') AND time(endtime) > time('now','localtime')) OR (has_repeat=0 AND datetime(startdatetime) <= datetime('now','localtime') AND datetime(enddatetime) > datetime('now','localtime')) ORDER BY orderBy DESC LIMIT 1";
    // Zero bind arguments; the pooled query object is handed back by release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once by name; a missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPlaylist = _cursor.getColumnIndexOrThrow("playlist");
      final int _cursorIndexOfHas_repeat = _cursor.getColumnIndexOrThrow("has_repeat");
      final int _cursorIndexOfDow = _cursor.getColumnIndexOrThrow("dow");
      final int _cursorIndexOfStartDateTime = _cursor.getColumnIndexOrThrow("startdatetime");
      final int _cursorIndexOfEndDateTime = _cursor.getColumnIndexOrThrow("enddatetime");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("starttime");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startdate");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endtime");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("enddate");
      final int _cursorIndexOfOrderBy = _cursor.getColumnIndexOrThrow("orderBy");
      final Schedule _result;
      // Only the first row is read because the query is limited to one; no match returns null,
      // which callers must handle.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpPlaylist;
        _tmpPlaylist = _cursor.getString(_cursorIndexOfPlaylist);
        final boolean _tmpHas_repeat;
        final int _tmp;
        // has_repeat is read as an int and any non-zero value becomes true; a NULL reads as 0,
        // which gives false.
        _tmp = _cursor.getInt(_cursorIndexOfHas_repeat);
        _tmpHas_repeat = _tmp != 0;
        final String _tmpDow;
        _tmpDow = _cursor.getString(_cursorIndexOfDow);
        final String _tmpStartDateTime;
        _tmpStartDateTime = _cursor.getString(_cursorIndexOfStartDateTime);
        final String _tmpEndDateTime;
        _tmpEndDateTime = _cursor.getString(_cursorIndexOfEndDateTime);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        final String _tmpStartDate;
        _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        final String _tmpEndDate;
        _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        final long _tmpOrderBy;
        // A NULL orderBy reads as 0 from getLong.
        _tmpOrderBy = _cursor.getLong(_cursorIndexOfOrderBy);
        _result = new Schedule(_tmpId,_tmpPlaylist,_tmpHas_repeat,_tmpDow,_tmpStartDateTime,_tmpEndDateTime,_tmpStartTime,_tmpStartDate,_tmpEndTime,_tmpEndDate,_tmpOrderBy);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally keeps both from leaking when a
      // column lookup or conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Schedule  getNextSchedule() {
    // Finds the earliest schedule still to start later today. It takes repeating rows for today's
    // weekday whose starttime is after now, and one-off rows dated today whose startdatetime is
    // after now. Both kinds are sorted by time(starttime), so a one-off row is ranked by its
    // starttime column, not by startdatetime. SQLite sorts NULL before any value in ascending
    // order, so a row whose starttime is null or unparseable comes first. For example, at 14:00,
    // repeating rows at 15:00 and 18:00 give the 15:00 one.
    final String _sql = "SELECT id,playlist,has_repeat,dow,startdatetime,enddatetime,starttime,startdate,endtime,enddate,orderBy FROM schedule where (has_repeat=1 AND dow=strftime('%w','now','localtime') AND time(starttime) > time('now','localtime')) OR (has_repeat=0 AND date(startdatetime)=date('now','localtime') AND datetime(startdatetime) > datetime('now','localtime')) ORDER BY time(starttime) ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPlaylist = _cursor.getColumnIndexOrThrow("playlist");
      final int _cursorIndexOfHas_repeat = _cursor.getColumnIndexOrThrow("has_repeat");
      final int _cursorIndexOfDow = _cursor.getColumnIndexOrThrow("dow");
      final int _cursorIndexOfStartDateTime = _cursor.getColumnIndexOrThrow("startdatetime");
      final int _cursorIndexOfEndDateTime = _cursor.getColumnIndexOrThrow("enddatetime");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("starttime");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startdate");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endtime");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("enddate");
      final int _cursorIndexOfOrderBy = _cursor.getColumnIndexOrThrow("orderBy");
      final Schedule _result;
      // An empty result, such as when nothing else starts today, returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpPlaylist;
        _tmpPlaylist = _cursor.getString(_cursorIndexOfPlaylist);
        final boolean _tmpHas_repeat;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHas_repeat);
        _tmpHas_repeat = _tmp != 0;
        final String _tmpDow;
        _tmpDow = _cursor.getString(_cursorIndexOfDow);
        final String _tmpStartDateTime;
        _tmpStartDateTime = _cursor.getString(_cursorIndexOfStartDateTime);
        final String _tmpEndDateTime;
        _tmpEndDateTime = _cursor.getString(_cursorIndexOfEndDateTime);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        final String _tmpStartDate;
        _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        final String _tmpEndDate;
        _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        final long _tmpOrderBy;
        _tmpOrderBy = _cursor.getLong(_cursorIndexOfOrderBy);
        _result = new Schedule(_tmpId,_tmpPlaylist,_tmpHas_repeat,_tmpDow,_tmpStartDateTime,_tmpEndDateTime,_tmpStartTime,_tmpStartDate,_tmpEndTime,_tmpEndDate,_tmpOrderBy);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Schedule  getNextScheduleTomorrow() {
    // Looks one day ahead. The '+1 day' modifier shifts local now before strftime, so on a
    // Saturday (weekday 6), repeating rows with dow '0' match at any start time. One-off rows must
    // fall on tomorrow's local date. The earliest time(starttime) wins, with the same NULL-first
    // ordering as getNextSchedule.
    final String _sql = "SELECT id,playlist,has_repeat,dow,startdatetime,enddatetime,starttime,startdate,endtime,enddate,orderBy FROM schedule where (has_repeat=1 AND dow=(strftime('%w','now','localtime','+1 day'))) OR (has_repeat=0 AND date(startdatetime)=date('now','localtime','+1 day') AND datetime(startdatetime) > datetime('now','localtime')) ORDER BY time(starttime) ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPlaylist = _cursor.getColumnIndexOrThrow("playlist");
      final int _cursorIndexOfHas_repeat = _cursor.getColumnIndexOrThrow("has_repeat");
      final int _cursorIndexOfDow = _cursor.getColumnIndexOrThrow("dow");
      final int _cursorIndexOfStartDateTime = _cursor.getColumnIndexOrThrow("startdatetime");
      final int _cursorIndexOfEndDateTime = _cursor.getColumnIndexOrThrow("enddatetime");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("starttime");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startdate");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endtime");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("enddate");
      final int _cursorIndexOfOrderBy = _cursor.getColumnIndexOrThrow("orderBy");
      final Schedule _result;
      // Returns null when tomorrow has nothing scheduled.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpPlaylist;
        _tmpPlaylist = _cursor.getString(_cursorIndexOfPlaylist);
        final boolean _tmpHas_repeat;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHas_repeat);
        _tmpHas_repeat = _tmp != 0;
        final String _tmpDow;
        _tmpDow = _cursor.getString(_cursorIndexOfDow);
        final String _tmpStartDateTime;
        _tmpStartDateTime = _cursor.getString(_cursorIndexOfStartDateTime);
        final String _tmpEndDateTime;
        _tmpEndDateTime = _cursor.getString(_cursorIndexOfEndDateTime);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        final String _tmpStartDate;
        _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        final String _tmpEndDate;
        _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        final long _tmpOrderBy;
        _tmpOrderBy = _cursor.getLong(_cursorIndexOfOrderBy);
        _result = new Schedule(_tmpId,_tmpPlaylist,_tmpHas_repeat,_tmpDow,_tmpStartDateTime,_tmpEndDateTime,_tmpStartTime,_tmpStartDate,_tmpEndTime,_tmpEndDate,_tmpOrderBy);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Schedule> getAllSchedules() {
    // No WHERE or ORDER BY clause, so every row is returned in whatever order SQLite yields.
    final String _sql = "SELECT id,playlist,has_repeat,dow,startdatetime,enddatetime,starttime,startdate,endtime,enddate,orderBy FROM schedule";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPlaylist = _cursor.getColumnIndexOrThrow("playlist");
      final int _cursorIndexOfHas_repeat = _cursor.getColumnIndexOrThrow("has_repeat");
      final int _cursorIndexOfDow = _cursor.getColumnIndexOrThrow("dow");
      final int _cursorIndexOfStartDateTime = _cursor.getColumnIndexOrThrow("startdatetime");
      final int _cursorIndexOfEndDateTime = _cursor.getColumnIndexOrThrow("enddatetime");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("starttime");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("startdate");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endtime");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("enddate");
      final int _cursorIndexOfOrderBy = _cursor.getColumnIndexOrThrow("orderBy");
      // Presized to the cursor's row count; an empty table yields an empty list, not null.
      final List<Schedule> _result = new ArrayList<Schedule>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once.
      while(_cursor.moveToNext()) {
        final Schedule _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpPlaylist;
        _tmpPlaylist = _cursor.getString(_cursorIndexOfPlaylist);
        final boolean _tmpHas_repeat;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHas_repeat);
        _tmpHas_repeat = _tmp != 0;
        final String _tmpDow;
        _tmpDow = _cursor.getString(_cursorIndexOfDow);
        final String _tmpStartDateTime;
        _tmpStartDateTime = _cursor.getString(_cursorIndexOfStartDateTime);
        final String _tmpEndDateTime;
        _tmpEndDateTime = _cursor.getString(_cursorIndexOfEndDateTime);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        final String _tmpStartDate;
        _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        final String _tmpEndDate;
        _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        final long _tmpOrderBy;
        _tmpOrderBy = _cursor.getLong(_cursorIndexOfOrderBy);
        // Same eleven-column mapping as the single-row reads, so a change to the Schedule
        // constructor must be mirrored in all four.
        _item = new Schedule(_tmpId,_tmpPlaylist,_tmpHas_repeat,_tmpDow,_tmpStartDateTime,_tmpEndDateTime,_tmpStartTime,_tmpStartDate,_tmpEndTime,_tmpEndDate,_tmpOrderBy);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally holds even when the loop throws
      // partway through.
      _cursor.close();
      _statement.release();
    }
  }
}
