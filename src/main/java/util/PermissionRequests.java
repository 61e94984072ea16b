/*
 * Passes the permissions and request code straight to the activity's own requestPermissions, so
 * results return through that activity.
 */
package util;

import valbetro.easysignage.MainActivity;

public final class PermissionRequests {

    public static void requestPermissions(MainActivity instance, String[] permissions, int permissionRequestCode) {
        instance.requestPermissions(
                permissions, permissionRequestCode
        );
    }

}
