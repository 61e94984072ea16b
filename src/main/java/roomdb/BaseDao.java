/*
 * Room DAO methods shared by typed DAOs: inserts replace rows on a key conflict, the single insert
 * returns the new row ID, and list updates abort on conflict.
 */
package roomdb;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import java.util.List;

public interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<T> objs);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(T obj);

    @Delete
    void delete(List<T> objs);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(List<T> objs);
}
