/*
 * Implements BrightnessManagementDao on a RoomDatabase, turning each BrightnessManagement into the
 * 13 columns of the brightnessmanagement table and back. The constructor builds one statement
 * adapter per kind of write; every write method wraps its adapter call in a transaction that
 * commits only when setTransactionSuccessful was reached before endTransaction, so a failing batch
 * leaves the table unchanged. The two reads run a SELECT, look up each column index once, and
 * rebuild rows through the 13-argument constructor in the same column order the writes bind.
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

@SuppressWarnings("unchecked")
public final class BrightnessManagementDao_FlexiDB_Impl implements BrightnessManagementDao {
  /**
   * Source of every transaction, query cursor and compiled statement used below.
   */
  private final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE, so an object whose key matches an existing row replaces that
   * row instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfBrightnessManagement;

  /**
   * Matches rows by id alone; the other fields of the passed objects are ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBrightnessManagement;

  /**
   * Rewrites all 13 columns of the row whose id matches the object's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfBrightnessManagement;

  /**
   * One reusable statement for delete(); acquire and release hand it out so repeated calls don't
   * recompile the SQL.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public BrightnessManagementDao_FlexiDB_Impl(RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfBrightnessManagement = new EntityInsertionAdapter<BrightnessManagement>(db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind positions: id is 1 and value3 is 13, and the bind method
        // below must follow that order exactly.
        return "INSERT OR REPLACE INTO `brightnessmanagement`(`id`,`always`,`start1`,`end1`,`value1`,`enabled2`,`start2`,`end2`,`value2`,`enabled3`,`start3`,`end3`,`value3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrightnessManagement value) {
        stmt.bindLong(1, value.getId());
        // Nullable text columns get bindNull, because bindString does not take a null value; a
        // null start1, for example, is stored as SQL NULL at position 3.
        if (value.getAlways() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAlways());
        }
        if (value.getStart1() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStart1());
        }
        if (value.getEnd1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEnd1());
        }
        // value1 is bound as an integer with no range check, so any int the getter returns is
        // stored as is.
        stmt.bindLong(5, value.getValue1());
        final int _tmp;
        // SQLite has no boolean type, so enabled2 is stored as 1 for true and 0 for false; reads
        // map any nonzero value back to true.
        _tmp = value.getEnabled2() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getStart2() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStart2());
        }
        if (value.getEnd2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEnd2());
        }
        stmt.bindLong(9, value.getValue2());
        final int _tmp_1;
        _tmp_1 = value.getEnabled3() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        if (value.getStart3() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStart3());
        }
        if (value.getEnd3() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEnd3());
        }
        stmt.bindLong(13, value.getValue3());
      }
    };
    this.__deletionAdapterOfBrightnessManagement = new EntityDeletionOrUpdateAdapter<BrightnessManagement>(db) {
      @Override
      public String createQuery() {
        // Only position 1 is bound; for an object whose id is 7, the row with id 7 is removed.
        return "DELETE FROM `brightnessmanagement` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrightnessManagement value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBrightnessManagement = new EntityDeletionOrUpdateAdapter<BrightnessManagement>(db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT throws on a constraint conflict and undoes that statement; the SET list
        // writes id too, but with the same value the WHERE uses.
        return "UPDATE OR ABORT `brightnessmanagement` SET `id` = ?,`always` = ?,`start1` = ?,`end1` = ?,`value1` = ?,`enabled2` = ?,`start2` = ?,`end2` = ?,`value2` = ?,`enabled3` = ?,`start3` = ?,`end3` = ?,`value3` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrightnessManagement value) {
        stmt.bindLong(1, value.getId());
        if (value.getAlways() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAlways());
        }
        if (value.getStart1() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStart1());
        }
        if (value.getEnd1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEnd1());
        }
        stmt.bindLong(5, value.getValue1());
        final int _tmp;
        _tmp = value.getEnabled2() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getStart2() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStart2());
        }
        if (value.getEnd2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEnd2());
        }
        stmt.bindLong(9, value.getValue2());
        final int _tmp_1;
        _tmp_1 = value.getEnabled3() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        if (value.getStart3() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStart3());
        }
        if (value.getEnd3() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEnd3());
        }
        stmt.bindLong(13, value.getValue3());
        // Position 14 fills WHERE id = ?; since positions 1 and 14 both take getId(), an object
        // with id 3 rewrites row 3 in place and keeps its id.
        stmt.bindLong(14, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        String _query = "DELETE FROM brightnessmanagement";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<BrightnessManagement> objs) {
    // If the adapter throws partway, setTransactionSuccessful is skipped and endTransaction rolls
    // everything back; inserting three objects where the second fails stores none.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBrightnessManagement.insert(objs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final BrightnessManagement obj) {
    __db.beginTransaction();
    try {
      // Returns the row ID of the inserted row; the finally block still ends the transaction
      // before the value reaches the caller.
      long _result = __insertionAdapterOfBrightnessManagement.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<BrightnessManagement> objs) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per object; an object with no matching row deletes
      // nothing and raises no error.
      __deletionAdapterOfBrightnessManagement.handleMultiple(objs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<BrightnessManagement> objs) {
    __db.beginTransaction();
    try {
      // Each object updates the row with its id; an id with no row changes nothing, while an ABORT
      // conflict throws and rolls back the whole list.
      __updateAdapterOfBrightnessManagement.handleMultiple(objs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    // The shared statement is taken before the transaction and given back in finally after
    // endTransaction, so it is freed for reuse even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is returned by executeUpdateDelete but not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<BrightnessManagement> getBrightnessManagement() {
    final String _sql = "SELECT id,always,start1,end1,value1,enabled2,start2,end2,value2,enabled3,start3,end3,value3 FROM brightnessmanagement";
    // Zero bind arguments; the pooled query object is released in finally once the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if a name is missing from the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAlways = _cursor.getColumnIndexOrThrow("always");
      final int _cursorIndexOfStart1 = _cursor.getColumnIndexOrThrow("start1");
      final int _cursorIndexOfEnd1 = _cursor.getColumnIndexOrThrow("end1");
      final int _cursorIndexOfValue1 = _cursor.getColumnIndexOrThrow("value1");
      final int _cursorIndexOfEnabled2 = _cursor.getColumnIndexOrThrow("enabled2");
      final int _cursorIndexOfStart2 = _cursor.getColumnIndexOrThrow("start2");
      final int _cursorIndexOfEnd2 = _cursor.getColumnIndexOrThrow("end2");
      final int _cursorIndexOfValue2 = _cursor.getColumnIndexOrThrow("value2");
      final int _cursorIndexOfEnabled3 = _cursor.getColumnIndexOrThrow("enabled3");
      final int _cursorIndexOfStart3 = _cursor.getColumnIndexOrThrow("start3");
      final int _cursorIndexOfEnd3 = _cursor.getColumnIndexOrThrow("end3");
      final int _cursorIndexOfValue3 = _cursor.getColumnIndexOrThrow("value3");
      // Sized from the row count; an empty table yields an empty list, never null.
      final List<BrightnessManagement> _result = new ArrayList<BrightnessManagement>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BrightnessManagement _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAlways;
        // getString gives null for a SQL NULL, matching the bindNull used on write.
        _tmpAlways = _cursor.getString(_cursorIndexOfAlways);
        final String _tmpStart1;
        _tmpStart1 = _cursor.getString(_cursorIndexOfStart1);
        final String _tmpEnd1;
        _tmpEnd1 = _cursor.getString(_cursorIndexOfEnd1);
        final int _tmpValue1;
        _tmpValue1 = _cursor.getInt(_cursorIndexOfValue1);
        final boolean _tmpEnabled2;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabled2);
        // Any nonzero integer reads as true, so a stored 1 gives true and a stored 0 gives false.
        _tmpEnabled2 = _tmp != 0;
        final String _tmpStart2;
        _tmpStart2 = _cursor.getString(_cursorIndexOfStart2);
        final String _tmpEnd2;
        _tmpEnd2 = _cursor.getString(_cursorIndexOfEnd2);
        final int _tmpValue2;
        _tmpValue2 = _cursor.getInt(_cursorIndexOfValue2);
        final boolean _tmpEnabled3;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled3);
        _tmpEnabled3 = _tmp_1 != 0;
        final String _tmpStart3;
        _tmpStart3 = _cursor.getString(_cursorIndexOfStart3);
        final String _tmpEnd3;
        _tmpEnd3 = _cursor.getString(_cursorIndexOfEnd3);
        final int _tmpValue3;
        _tmpValue3 = _cursor.getInt(_cursorIndexOfValue3);
        // Arguments are passed in SELECT column order, id through value3.
        _item = new BrightnessManagement(_tmpId,_tmpAlways,_tmpStart1,_tmpEnd1,_tmpValue1,_tmpEnabled2,_tmpStart2,_tmpEnd2,_tmpValue2,_tmpEnabled3,_tmpStart3,_tmpEnd3,_tmpValue3);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and query are released in finally, even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BrightnessManagement getBrightnessManagementByDay(int id) {
    final String _sql = "SELECT id,always,start1,end1,value1,enabled2,start2,end2,value2,enabled3,start3,end3,value3 FROM brightnessmanagement where id=? LIMIT 1";
    // One bind argument, filled at position 1 with the requested id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAlways = _cursor.getColumnIndexOrThrow("always");
      final int _cursorIndexOfStart1 = _cursor.getColumnIndexOrThrow("start1");
      final int _cursorIndexOfEnd1 = _cursor.getColumnIndexOrThrow("end1");
      final int _cursorIndexOfValue1 = _cursor.getColumnIndexOrThrow("value1");
      final int _cursorIndexOfEnabled2 = _cursor.getColumnIndexOrThrow("enabled2");
      final int _cursorIndexOfStart2 = _cursor.getColumnIndexOrThrow("start2");
      final int _cursorIndexOfEnd2 = _cursor.getColumnIndexOrThrow("end2");
      final int _cursorIndexOfValue2 = _cursor.getColumnIndexOrThrow("value2");
      final int _cursorIndexOfEnabled3 = _cursor.getColumnIndexOrThrow("enabled3");
      final int _cursorIndexOfStart3 = _cursor.getColumnIndexOrThrow("start3");
      final int _cursorIndexOfEnd3 = _cursor.getColumnIndexOrThrow("end3");
      final int _cursorIndexOfValue3 = _cursor.getColumnIndexOrThrow("value3");
      final BrightnessManagement _result;
      // With LIMIT 1 at most one row comes back; moveToFirst is false when no row has the id, and
      // the method then returns null, so callers must check for it.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAlways;
        _tmpAlways = _cursor.getString(_cursorIndexOfAlways);
        final String _tmpStart1;
        _tmpStart1 = _cursor.getString(_cursorIndexOfStart1);
        final String _tmpEnd1;
        _tmpEnd1 = _cursor.getString(_cursorIndexOfEnd1);
        final int _tmpValue1;
        _tmpValue1 = _cursor.getInt(_cursorIndexOfValue1);
        final boolean _tmpEnabled2;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabled2);
        _tmpEnabled2 = _tmp != 0;
        final String _tmpStart2;
        _tmpStart2 = _cursor.getString(_cursorIndexOfStart2);
        final String _tmpEnd2;
        _tmpEnd2 = _cursor.getString(_cursorIndexOfEnd2);
        final int _tmpValue2;
        _tmpValue2 = _cursor.getInt(_cursorIndexOfValue2);
        final boolean _tmpEnabled3;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled3);
        _tmpEnabled3 = _tmp_1 != 0;
        final String _tmpStart3;
        _tmpStart3 = _cursor.getString(_cursorIndexOfStart3);
        final String _tmpEnd3;
        _tmpEnd3 = _cursor.getString(_cursorIndexOfEnd3);
        final int _tmpValue3;
        _tmpValue3 = _cursor.getInt(_cursorIndexOfValue3);
        _result = new BrightnessManagement(_tmpId,_tmpAlways,_tmpStart1,_tmpEnd1,_tmpValue1,_tmpEnabled2,_tmpStart2,_tmpEnd2,_tmpValue2,_tmpEnabled3,_tmpStart3,_tmpEnd3,_tmpValue3);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
