/*
 * Persists Layout rows in the `layout` table of a RoomDatabase and computes layout durations from
 * the `media` table. Writes go through entity adapters keyed on gen_id, or through shared
 * statements for the duration update and the full delete, each wrapped in a transaction on the
 * same handle. GeoFence values cross the boundary as strings: GeoFenceConverter.geoFenceToString
 * on the way in and fromString on the way out. Reads bind into pooled queries and release them,
 * with the cursor, in finally.
 */
package roomdb;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import geolocation.GeoFence;
import geolocation.GeoFenceConverter;

import java.util.ArrayList;
import java.util.List;

public final class LayoutDao_FlexiDB_Impl implements LayoutDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Layout> __insertionAdapterOfLayout;

    private final EntityDeletionOrUpdateAdapter<Layout> __deletionAdapterOfLayout;

    private final EntityDeletionOrUpdateAdapter<Layout> __updateAdapterOfLayout;

    private final SharedSQLiteStatement __preparedStmtOfUpdateLayoutDuration;

    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public LayoutDao_FlexiDB_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLayout = new EntityInsertionAdapter<Layout>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a gen_id of 0 into NULL so SQLite assigns a new key; any
                // other value, say 5, is kept, and OR REPLACE overwrites the row with gen_id 5.
                return "INSERT OR REPLACE INTO `layout`(`gen_id`,`id`,`playlist_id`,`duration`,`geoFence`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Layout value) {
                stmt.bindLong(1, value.getGen_id());
                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getId());
                }
                if (value.getPlaylist_id() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPlaylist_id());
                }
                // Duration is a boxed Long, so a missing value is stored as NULL rather than 0.
                if (value.getDuration() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getDuration());
                }
                String _tmp;
                // A null result from the converter is bound as NULL; any other string is stored as
                // the geoFence column as returned.
                _tmp = GeoFenceConverter.geoFenceToString(value.getGeoFence());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
            }
        };
        this.__deletionAdapterOfLayout = new EntityDeletionOrUpdateAdapter<Layout>(__db) {
            @Override
            public String createQuery() {
                // Deletion and update match on gen_id, not the string id, so two Layouts sharing
                // an id are handled as separate rows.
                return "DELETE FROM `layout` WHERE `gen_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Layout value) {
                stmt.bindLong(1, value.getGen_id());
            }
        };
        this.__updateAdapterOfLayout = new EntityDeletionOrUpdateAdapter<Layout>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `layout` SET `gen_id` = ?,`id` = ?,`playlist_id` = ?,`duration` = ?,`geoFence` = ? WHERE `gen_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Layout value) {
                stmt.bindLong(1, value.getGen_id());
                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getId());
                }
                if (value.getPlaylist_id() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPlaylist_id());
                }
                if (value.getDuration() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getDuration());
                }
                String _tmp;
                _tmp = GeoFenceConverter.geoFenceToString(value.getGeoFence());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
                // Position 6 is the WHERE key; binding the same gen_id as position 1 keeps the row
                // under its current key.
                stmt.bindLong(6, value.getGen_id());
            }
        };
        this.__preparedStmtOfUpdateLayoutDuration = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Both placeholders take the layout id: the first filters media in the subquery,
                // the second picks the layout row to update.
                final String _query = "UPDATE layout set duration=(SELECT MAX(sum_dur) from (SELECT SUM(duration) sum_dur from media m LEFT JOIN layer l WHERE m.layer_id=l.id and m.layout_id=? AND (m.ttl = 0 OR (m.ttl = 1 AND datetime(COALESCE(NULLIF(m.ttl_start_date, ''), '1970-01-01') || ' ' || time(COALESCE(NULLIF(m.ttl_start_time, ''), '00:00:00'))) <= datetime('now','localtime') AND datetime(COALESCE(NULLIF(m.ttl_end_date, ''), '9999-12-31') || ' ' || time(COALESCE(NULLIF(m.ttl_end_time, ''), '23:59:59'))) >= datetime('now','localtime'))) GROUP BY layer_id)) where id=?";
                return _query;
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM layout";
                return _query;
            }
        };
    }

    @Override
    public void insert(List<Layout> layout) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfLayout.insert(layout);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(Layout layout) {
        __db.beginTransaction();
        try {
            // Returns the row id SQLite reports for the insert; gen_id is an integer primary key,
            // so this is the row's gen_id.
            long _result = __insertionAdapterOfLayout.insertAndReturnId(layout);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(List<Layout> layout) {
        __db.beginTransaction();
        try {
            __deletionAdapterOfLayout.handleMultiple(layout);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(List<Layout> layout) {
        __db.beginTransaction();
        try {
            __updateAdapterOfLayout.handleMultiple(layout);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateLayoutDuration(String layoutID) {
        // The shared statement is acquired before the transaction and released in finally after it
        // ends, so it returns for reuse even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLayoutDuration.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // A null layoutID binds NULL in both places; since `= NULL` never matches, no layout
            // row is updated and the result is 0.
            if (layoutID == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, layoutID);
            }
            _argIndex = 2;
            if (layoutID == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, layoutID);
            }
            // Returns the number of layout rows changed, for example 1 when one layout has that id
            // and 0 when none does.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateLayoutDuration.release(_stmt);
        }
    }

    @Override
    public void delete() {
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
    public List<Layout> loadLayoutsbyPlaylist(String playlist) {
        // A null playlist binds NULL, which matches no row, so the result is an empty list.
        final String _sql = "SELECT gen_id,id,playlist_id,duration,geoFence FROM layout WHERE playlist_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (playlist == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, playlist);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfGenId = _cursor.getColumnIndexOrThrow("gen_id");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfPlaylistId = _cursor.getColumnIndexOrThrow("playlist_id");
            final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
            final int _cursorIndexOfGeoFence = _cursor.getColumnIndexOrThrow("geoFence");
            final List<Layout> _result = new ArrayList<Layout>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Layout _item;
                final int _tmpGen_id;
                _tmpGen_id = _cursor.getInt(_cursorIndexOfGenId);
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpPlaylist_id;
                _tmpPlaylist_id = _cursor.getString(_cursorIndexOfPlaylistId);
                final Long _tmpDuration;
                // isNull is checked first because a long cannot hold a missing value; a NULL
                // duration stays null on the Layout.
                if (_cursor.isNull(_cursorIndexOfDuration)) {
                    _tmpDuration = null;
                } else {
                    _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                }
                final GeoFence _tmpGeoFence;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfGeoFence);
                // The stored string is turned back into a GeoFence here, the reverse of the bind
                // step in the adapters.
                _tmpGeoFence = GeoFenceConverter.fromString(_tmp);
                _item = new Layout(_tmpGen_id,_tmpId,_tmpPlaylist_id,_tmpDuration,_tmpGeoFence);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long computeLayoutDurationNow(String _id) {
        // Sums active media durations per layer of this layout and keeps the largest sum: layer A
        // with 10 and 20 and layer B with 25 give 30. Windows are built as date-time text and
        // compared with datetime('now','localtime'), so the device's local clock decides which
        // media count. COALESCE turns the no-media case into 0.
        final String _sql = "SELECT COALESCE((SELECT MAX(sum_dur) FROM (SELECT SUM(m.duration) AS sum_dur FROM media m WHERE m.layout_id = ? AND (m.ttl = 0 OR (m.ttl = 1 AND datetime(COALESCE(NULLIF(m.ttl_start_date,''),'1970-01-01') || ' ' || time(COALESCE(NULLIF(m.ttl_start_time,''),'00:00:00'))) <= datetime('now','localtime') AND datetime(COALESCE(NULLIF(m.ttl_end_date,''),'9999-12-31') || ' ' || time(COALESCE(NULLIF(m.ttl_end_time,''),'23:59:59'))) >= datetime('now','localtime'))) GROUP BY m.layer_id)), 0)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _id);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final long _result;
            // A SELECT without FROM yields one row, so the value is normally read from column 0;
            // the 0L branch matches the COALESCE default.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0L;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
