/*
 * Implements PowerManagementDao over a Room database, mapping PowerManagement objects to rows of
 * the powermanagement table and back. The constructor builds one insert adapter, one delete-by-id
 * adapter and one update adapter, plus a shared delete-all statement, all tied to the given
 * database. Each write method wraps its adapter call in a transaction. Each read method runs a
 * query and rebuilds objects from the cursor by column name. Ten columns are handled: an int id,
 * seven nullable strings and two flags stored as 0/1 integers.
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
public final class PowerManagementDao_FlexiDB_Impl implements PowerManagementDao {
  /**
   * Database that every adapter and query in this class runs against; it also supplies the
   * transactions opened by the write methods.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE, so a row whose id already exists is overwritten
   * rather than rejected.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPowerManagement;

  /**
   * Removes rows by matching an entity's id; no other field of the entity is read.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPowerManagement;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPowerManagement;

  /**
   * Reusable compiled statement that empties the whole table; each use must acquire it and release
   * it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public PowerManagementDao_FlexiDB_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPowerManagement = new EntityInsertionAdapter<PowerManagement>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order here (always, off, on, ...) differs from the SELECT and
        // constructor order (always, on, off, ...), so the bind indices below follow this column
        // list, not the getter order used elsewhere.
        return "INSERT OR REPLACE INTO `powermanagement`(`id`,`always`,`off`,`on`,`enabled2`,`off2`,`on2`,`enabled3`,`off3`,`on3`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerManagement value) {
        stmt.bindLong(1, value.getId());
        // bindString does not accept null, so each nullable string column is bound with bindNull
        // when its getter returns null.
        if (value.getAlways() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAlways());
        }
        if (value.getOff() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOff());
        }
        if (value.getOn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOn());
        }
        final int _tmp;
        // Flags are stored as integers: true is written as 1 and false as 0.
        _tmp = value.getEnabled2() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getOff2() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOff2());
        }
        if (value.getOn2() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOn2());
        }
        final int _tmp_1;
        _tmp_1 = value.getEnabled3() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.getOff3() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOff3());
        }
        if (value.getOn3() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOn3());
        }
      }
    };
    this.__deletionAdapterOfPowerManagement = new EntityDeletionOrUpdateAdapter<PowerManagement>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `powermanagement` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerManagement value) {
        // Only the id is bound, so an entity whose other fields are out of date still deletes its
        // row.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPowerManagement = new EntityDeletionOrUpdateAdapter<PowerManagement>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice: parameter 1 rewrites the id column and parameter 11 selects the
        // row; OR ABORT makes a constraint conflict abort the statement.
        return "UPDATE OR ABORT `powermanagement` SET `id` = ?,`always` = ?,`off` = ?,`on` = ?,`enabled2` = ?,`off2` = ?,`on2` = ?,`enabled3` = ?,`off3` = ?,`on3` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerManagement value) {
        stmt.bindLong(1, value.getId());
        if (value.getAlways() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAlways());
        }
        if (value.getOff() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOff());
        }
        if (value.getOn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOn());
        }
        final int _tmp;
        _tmp = value.getEnabled2() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getOff2() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOff2());
        }
        if (value.getOn2() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOn2());
        }
        final int _tmp_1;
        _tmp_1 = value.getEnabled3() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.getOff3() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOff3());
        }
        if (value.getOn3() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOn3());
        }
        // This is the WHERE parameter; if no row has this id, the update changes nothing and
        // raises no error.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM powermanagement";
      }
    };
  }

  @Override
  public void insert(List<PowerManagement> val) {
    // setTransactionSuccessful must run before endTransaction; if the adapter throws, that call is
    // skipped and endTransaction rolls back every row in the list, so the batch is written all or
    // nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPowerManagement.insert(val);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(PowerManagement val) {
    __db.beginTransaction();
    try {
      // The result is the rowid SQLite reports for the written row, also when OR REPLACE replaced
      // an existing row.
      long _result = __insertionAdapterOfPowerManagement.insertAndReturnId(val);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<PowerManagement> val) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity, all inside this one transaction.
      __deletionAdapterOfPowerManagement.handleMultiple(val);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<PowerManagement> val) {
    __db.beginTransaction();
    try {
      // Each entity is updated through its own id; entities whose id is absent are skipped
      // silently.
      __updateAdapterOfPowerManagement.handleMultiple(val);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    // The statement is acquired before the transaction and released in the finally after
    // endTransaction, so it is returned even if the delete throws.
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
  public List<PowerManagement> getPowerManagement() {
    // `on` is back-quoted because ON is an SQL keyword; the result column is still named plain on.
    final String _sql = "SELECT id,always,`on`,off,enabled2,on2,off2,enabled3,on3,off3 FROM powermanagement";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reads run without an explicit transaction.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name, so the SELECT order need not match the constructor order; a
      // missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAlways = _cursor.getColumnIndexOrThrow("always");
      final int _cursorIndexOfOn = _cursor.getColumnIndexOrThrow("on");
      final int _cursorIndexOfOff = _cursor.getColumnIndexOrThrow("off");
      final int _cursorIndexOfEnabled2 = _cursor.getColumnIndexOrThrow("enabled2");
      final int _cursorIndexOfOn2 = _cursor.getColumnIndexOrThrow("on2");
      final int _cursorIndexOfOff2 = _cursor.getColumnIndexOrThrow("off2");
      final int _cursorIndexOfEnabled3 = _cursor.getColumnIndexOrThrow("enabled3");
      final int _cursorIndexOfOn3 = _cursor.getColumnIndexOrThrow("on3");
      final int _cursorIndexOfOff3 = _cursor.getColumnIndexOrThrow("off3");
      // The list is presized to the row count; an empty table yields an empty list, never null.
      final List<PowerManagement> _result = new ArrayList<PowerManagement>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerManagement _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAlways;
        _tmpAlways = _cursor.getString(_cursorIndexOfAlways);
        final String _tmpOn;
        _tmpOn = _cursor.getString(_cursorIndexOfOn);
        final String _tmpOff;
        _tmpOff = _cursor.getString(_cursorIndexOfOff);
        final boolean _tmpEnabled2;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabled2);
        // Any nonzero stored value reads back as true, so 1 becomes true and 0 becomes false.
        _tmpEnabled2 = _tmp != 0;
        final String _tmpOn2;
        _tmpOn2 = _cursor.getString(_cursorIndexOfOn2);
        final String _tmpOff2;
        _tmpOff2 = _cursor.getString(_cursorIndexOfOff2);
        final boolean _tmpEnabled3;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled3);
        _tmpEnabled3 = _tmp_1 != 0;
        final String _tmpOn3;
        _tmpOn3 = _cursor.getString(_cursorIndexOfOn3);
        final String _tmpOff3;
        _tmpOff3 = _cursor.getString(_cursorIndexOfOff3);
        // The constructor takes on before off in each pair, matching the SELECT order rather than
        // the INSERT order.
        _item = new PowerManagement(_tmpId,_tmpAlways,_tmpOn,_tmpOff,_tmpEnabled2,_tmpOn2,_tmpOff2,_tmpEnabled3,_tmpOn3,_tmpOff3);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed even when building a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PowerManagement getPowerManagementByDay(int day) {
    // The day argument is matched against id, so day 3 returns the row whose id is 3.
    final String _sql = "SELECT id,always,`on`,off,enabled2,on2,off2,enabled3,on3,off3 FROM powermanagement where id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, day);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAlways = _cursor.getColumnIndexOrThrow("always");
      final int _cursorIndexOfOn = _cursor.getColumnIndexOrThrow("on");
      final int _cursorIndexOfOff = _cursor.getColumnIndexOrThrow("off");
      final int _cursorIndexOfEnabled2 = _cursor.getColumnIndexOrThrow("enabled2");
      final int _cursorIndexOfOn2 = _cursor.getColumnIndexOrThrow("on2");
      final int _cursorIndexOfOff2 = _cursor.getColumnIndexOrThrow("off2");
      final int _cursorIndexOfEnabled3 = _cursor.getColumnIndexOrThrow("enabled3");
      final int _cursorIndexOfOn3 = _cursor.getColumnIndexOrThrow("on3");
      final int _cursorIndexOfOff3 = _cursor.getColumnIndexOrThrow("off3");
      final PowerManagement _result;
      // With no matching row the cursor is empty and the method returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAlways;
        _tmpAlways = _cursor.getString(_cursorIndexOfAlways);
        final String _tmpOn;
        _tmpOn = _cursor.getString(_cursorIndexOfOn);
        final String _tmpOff;
        _tmpOff = _cursor.getString(_cursorIndexOfOff);
        final boolean _tmpEnabled2;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabled2);
        _tmpEnabled2 = _tmp != 0;
        final String _tmpOn2;
        _tmpOn2 = _cursor.getString(_cursorIndexOfOn2);
        final String _tmpOff2;
        _tmpOff2 = _cursor.getString(_cursorIndexOfOff2);
        final boolean _tmpEnabled3;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled3);
        _tmpEnabled3 = _tmp_1 != 0;
        final String _tmpOn3;
        _tmpOn3 = _cursor.getString(_cursorIndexOfOn3);
        final String _tmpOff3;
        _tmpOff3 = _cursor.getString(_cursorIndexOfOff3);
        _result = new PowerManagement(_tmpId,_tmpAlways,_tmpOn,_tmpOff,_tmpEnabled2,_tmpOn2,_tmpOff2,_tmpEnabled3,_tmpOn3,_tmpOff3);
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
