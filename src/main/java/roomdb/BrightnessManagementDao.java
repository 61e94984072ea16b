/*
 * Declares Room queries on the brightnessmanagement table beside the inherited insert, delete and
 * update methods, each SELECT naming its 13 columns.
 */
package roomdb;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface BrightnessManagementDao extends BaseDao<BrightnessManagement> {

    @Query("DELETE FROM brightnessmanagement")
    void delete();

    @Query("SELECT id,always,start1,end1,value1,enabled2,start2,end2,value2,enabled3,start3,end3,value3 FROM brightnessmanagement")
    List<BrightnessManagement> getBrightnessManagement();

    /**
     * Yields null when no row has the given id.
     */
    @Query("SELECT id,always,start1,end1,value1,enabled2,start2,end2,value2,enabled3,start3,end3,value3 FROM brightnessmanagement where id=:id LIMIT 1")
    BrightnessManagement getBrightnessManagementByDay(int id);

}
