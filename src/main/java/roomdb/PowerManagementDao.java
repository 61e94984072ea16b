/*
 * Declares power-management record queries on top of BaseDao's inherited operations.
 */
package roomdb;

import java.util.List;

public interface PowerManagementDao extends BaseDao<PowerManagement> {
    List<PowerManagement> getPowerManagement();

    PowerManagement getPowerManagementByDay(int day);

    void delete();
}
