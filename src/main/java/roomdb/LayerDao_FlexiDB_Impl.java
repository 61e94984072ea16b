/*
 * Implements the LayerDao contract on a Room database for the `layer` table. Writes go through
 * statement helpers built once in the constructor. Each helper binds a Layer's fields to SQL
 * parameters. Reads bind their arguments, walk a Cursor and rebuild Layer objects or single
 * playlist values. Every write runs inside beginTransaction, setTransactionSuccessful and
 * endTransaction, so a batch commits whole or not at all. Every read closes its cursor and
 * releases its pooled query in a finally block.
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

public final class LayerDao_FlexiDB_Impl implements LayerDao {
  /**
   * The one database that all four helpers and every query run against; transactions are begun and
   * ended on it.
   */
  private final RoomDatabase db;

  /**
   * Uses INSERT OR REPLACE, so a row that breaks a uniqueness constraint of a stored row replaces
   * that row instead of making the insert fail.
   */
  private final EntityInsertionAdapter insertionAdapter;

  /**
   * Matches rows by `id` alone; the other fields of the Layer passed in play no part in which row
   * is removed.
   */
  private final EntityDeletionOrUpdateAdapter deletionAdapter;

  /**
   * Uses UPDATE OR ABORT, so a constraint violation aborts the statement with an exception. The
   * surrounding transaction then ends without being marked successful and rolls back.
   */
  private final EntityDeletionOrUpdateAdapter updateAdapter;

  /**
   * Holds one reusable statement that clears the table; it is acquired and released around each
   * call.
   */
  private final SharedSQLiteStatement deleteStatement;

  public LayerDao_FlexiDB_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<Layer>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `layer`(`id`,`name`,`top_pos`,`left_pos`,`width`,`height`,`transition`,`layout_id`,`playlist_id`,`show_nav`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Layer value) {
        // Parameter positions 1 to 10 must follow the column list in createQuery. Nullable text
        // fields are bound as SQL NULL instead of calling bindString with null.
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
        // Numeric fields are bound with bindLong and no null check.
        stmt.bindLong(3, value.getTop_pos());
        stmt.bindLong(4, value.getLeft_pos());
        stmt.bindLong(5, value.getWidth());
        stmt.bindLong(6, value.getHeight());
        if (value.getTransition() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTransition());
        }
        if (value.getLayout_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLayout_id());
        }
        if (value.getPlaylist_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPlaylist_id());
        }
        final int _tmp;
        // The boolean is stored as an integer, 1 for true and 0 for false; the readers below turn
        // any nonzero value back into true.
        _tmp = value.getShowNav() ? 1 : 0;
        stmt.bindLong(10, _tmp);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Layer>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `layer` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Layer value) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so such a Layer deletes
        // nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Layer>(db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `layer` SET `id` = ?,`name` = ?,`top_pos` = ?,`left_pos` = ?,`width` = ?,`height` = ?,`transition` = ?,`layout_id` = ?,`playlist_id` = ?,`show_nav` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Layer value) {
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
        stmt.bindLong(3, value.getTop_pos());
        stmt.bindLong(4, value.getLeft_pos());
        stmt.bindLong(5, value.getWidth());
        stmt.bindLong(6, value.getHeight());
        if (value.getTransition() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTransition());
        }
        if (value.getLayout_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLayout_id());
        }
        if (value.getPlaylist_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPlaylist_id());
        }
        final int _tmp;
        _tmp = value.getShowNav() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        // Parameter 11 is the WHERE key and repeats the value bound to parameter 1. The row is
        // found by its current id and that id is written back unchanged, so this update never
        // changes a layer's id.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getId());
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so running it empties the whole `layer` table.
        final String _query = "DELETE FROM layer";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<Layer> layer) {
    // The whole list is inserted in one transaction. If any element throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the elements already
    // inserted.
    db.beginTransaction();
    try {
      insertionAdapter.insert(layer);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long insert(Layer layer) {
    long _result;
    db.beginTransaction();
    try {
      // insertAndReturnId gives the SQLite rowid of the row just written. After a REPLACE this is
      // the rowid of the new row, not of the row it replaced.
      _result = insertionAdapter.insertAndReturnId(layer);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    return _result;
  }

  @Override
  public void delete(List<Layer> layer) {
    db.beginTransaction();
    try {
      // handleMultiple runs the delete-by-id statement once for each element; the count of
      // affected rows is not returned.
      deletionAdapter.handleMultiple(layer);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(List<Layer> layer) {
    db.beginTransaction();
    try {
      // Each element is updated by its id. A Layer whose id matches no stored row changes nothing
      // and raises no error.
      updateAdapter.handleMultiple(layer);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete() {
    // The shared statement is acquired before the transaction starts. It is released in the
    // finally block after endTransaction, so it goes back to its holder even when execution
    // throws.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public List<Layer> loadLayer(String layout_id, String playlist_id) {
    // show_nav comes before layout_id in this select list, unlike the insert. Values are read by
    // column name through getColumnIndexOrThrow, so the select order does not matter.
    final String _sql = "SELECT id,name,top_pos,left_pos,width,height,transition,show_nav,layout_id,playlist_id FROM layer WHERE layout_id=? AND playlist_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds NULL, and `layout_id = NULL` matches no row. A null layout_id or
    // playlist_id therefore returns an empty list, not the rows whose column is null.
    if (layout_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, layout_id);
    }
    _argIndex = 2;
    if (playlist_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playlist_id);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks the named
      // column, so the select list and these names must stay in step.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTopPos = _cursor.getColumnIndexOrThrow("top_pos");
      final int _cursorIndexOfLeftPos = _cursor.getColumnIndexOrThrow("left_pos");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
      final int _cursorIndexOfTransition = _cursor.getColumnIndexOrThrow("transition");
      final int _cursorIndexOfShowNav = _cursor.getColumnIndexOrThrow("show_nav");
      final int _cursorIndexOfLayoutId = _cursor.getColumnIndexOrThrow("layout_id");
      final int _cursorIndexOfPlaylistId = _cursor.getColumnIndexOrThrow("playlist_id");
      // The list is sized from the cursor's row count. A query with no matches returns an empty
      // list, never null.
      final List<Layer> _result = new ArrayList<Layer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Layer _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpTop_pos;
        _tmpTop_pos = _cursor.getLong(_cursorIndexOfTopPos);
        final long _tmpLeft_pos;
        _tmpLeft_pos = _cursor.getLong(_cursorIndexOfLeftPos);
        final long _tmpWidth;
        _tmpWidth = _cursor.getLong(_cursorIndexOfWidth);
        final long _tmpHeight;
        _tmpHeight = _cursor.getLong(_cursorIndexOfHeight);
        final String _tmpTransition;
        _tmpTransition = _cursor.getString(_cursorIndexOfTransition);
        final boolean _tmpShowNav;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowNav);
        // Any nonzero stored value becomes true; for example 1 gives true and 0 gives false.
        _tmpShowNav = _tmp != 0;
        final String _tmpLayout_id;
        _tmpLayout_id = _cursor.getString(_cursorIndexOfLayoutId);
        final String _tmpPlaylist_id;
        _tmpPlaylist_id = _cursor.getString(_cursorIndexOfPlaylistId);
        // Arguments follow the Layer constructor's order, in which showNav comes before layout_id
        // and playlist_id.
        _item = new Layer(_tmpId,_tmpName,_tmpTop_pos,_tmpLeft_pos,_tmpWidth,_tmpHeight,_tmpTransition,_tmpShowNav,_tmpLayout_id,_tmpPlaylist_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query is returned to RoomSQLiteQuery's pool on every path.
      // After release, _statement must not be touched again.
      _cursor.close();
      _statement.release();
    }
  }

    @Override
    public Layer getLayerById(String layer_id) {
        // LIMIT 1 caps the result at one row, so only the first match is mapped.
        final String _sql = "SELECT id,name,top_pos,left_pos,width,height,transition,show_nav,layout_id,playlist_id FROM layer WHERE id=? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (layer_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, layer_id);
        }
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfTopPos = _cursor.getColumnIndexOrThrow("top_pos");
            final int _cursorIndexOfLeftPos = _cursor.getColumnIndexOrThrow("left_pos");
            final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
            final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
            final int _cursorIndexOfTransition = _cursor.getColumnIndexOrThrow("transition");
            final int _cursorIndexOfShowNav = _cursor.getColumnIndexOrThrow("show_nav");
            final int _cursorIndexOfLayoutId = _cursor.getColumnIndexOrThrow("layout_id");
            final int _cursorIndexOfPlaylistId = _cursor.getColumnIndexOrThrow("playlist_id");
            final Layer _result;
            // When no row has the id, moveToFirst returns false and the method returns null, so
            // callers must check for null.
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final long _tmpTop_pos;
                _tmpTop_pos = _cursor.getLong(_cursorIndexOfTopPos);
                final long _tmpLeft_pos;
                _tmpLeft_pos = _cursor.getLong(_cursorIndexOfLeftPos);
                final long _tmpWidth;
                _tmpWidth = _cursor.getLong(_cursorIndexOfWidth);
                final long _tmpHeight;
                _tmpHeight = _cursor.getLong(_cursorIndexOfHeight);
                final String _tmpTransition;
                _tmpTransition = _cursor.getString(_cursorIndexOfTransition);
                final boolean _tmpShowNav;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfShowNav);
                _tmpShowNav = _tmp != 0;
                final String _tmpLayout_id;
                _tmpLayout_id = _cursor.getString(_cursorIndexOfLayoutId);
                final String _tmpPlaylist_id;
                _tmpPlaylist_id = _cursor.getString(_cursorIndexOfPlaylistId);
                _result = new Layer(_tmpId,_tmpName,_tmpTop_pos,_tmpLeft_pos,_tmpWidth,_tmpHeight,_tmpTransition,_tmpShowNav,_tmpLayout_id,_tmpPlaylist_id);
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
    public boolean getPlaylistHasManualControl(String layer_id) {
        // INNER JOIN is written with no ON clause; the join condition `playlist.id =
        // layer.playlist_id` sits in WHERE. If the layer is missing or its playlist_id matches no
        // playlist, no row comes back.
        final String _sql = "SELECT playlist.manual_control FROM layer INNER JOIN playlist WHERE layer.id=? AND playlist.id=layer.playlist_id  LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (layer_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, layer_id);
        }
        final Cursor _cursor = db.query(_statement);
        try {
            final boolean _result;
            // No row yields false, so a missing layer or playlist reads the same as manual control
            // switched off.
            if (_cursor.moveToFirst()) {
                final int _tmp;
                // Column 0 is the only selected column, playlist.manual_control; any nonzero value
                // means true.
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public boolean getPlaylistShufflePlay(String layer_id) {
        // Uses the same join and lookup as the manual-control query, but reads
        // playlist.shuffle_play; a missing row again yields false.
        final String _sql = "SELECT playlist.shuffle_play FROM layer INNER JOIN playlist WHERE layer.id=? AND playlist.id=layer.playlist_id  LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (layer_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, layer_id);
        }
        final Cursor _cursor = db.query(_statement);
        try {
            final boolean _result;
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public boolean getPlaylistIs_screen_saver(String layer_id) {
        // Uses the same join pattern to read playlist.is_screen_saver; false is returned both for
        // a stored 0 and when nothing matches.
        final String _sql = "SELECT playlist.is_screen_saver FROM layer INNER JOIN playlist WHERE layer.id=? AND playlist.id=layer.playlist_id  LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (layer_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, layer_id);
        }
        final Cursor _cursor = db.query(_statement);
        try {
            final boolean _result;
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getPlaylistReset_Timeout(String layer_id) {
        // Reads playlist.reset_timeout through the same layer-to-playlist join, as an int instead
        // of a boolean.
        final String _sql = "SELECT playlist.reset_timeout FROM layer INNER JOIN playlist WHERE layer.id=? AND playlist.id=layer.playlist_id  LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (layer_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, layer_id);
        }
        final Cursor _cursor = db.query(_statement);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                // A missing layer or playlist returns 0, so a caller cannot tell "no match" apart
                // from a stored timeout of 0.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
