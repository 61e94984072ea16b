/*
 * Maps power_on and power_off to shell commands that depend on the Android version. Any other
 * command passes through unchanged.
 */
package util;

import android.os.Build;

public class Command {
    public static String getCommandLine(String command) {
        String cmd = command;

        if(command.equals("power_on")) {
            // API 30 (R) and newer reboot, and older versions send the POWER key.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                cmd = "reboot";
            } else {
                cmd = "input keyevent POWER";
            }
        } else if(command.equals("power_off")) {
            // Above P means API 29 onward.
            if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                cmd = "input keyevent KEYCODE_SLEEP";
            } else {
                cmd = "input keyevent POWER";
            }
        }

        return cmd;
    }
}
