/*
 * Triggers a reboot, power off or power on by sending one vendor-defined broadcast action, without
 * extras, through shared.main. Each public method maps to one action constant, and no result or
 * confirmation comes back to the caller.
 */
package util;

import android.content.Intent;

import valbetro.easysignage.shared;

public class Sony {
    private static final String REBOOT = "com.sony.dtv.b2b.intent.action.REBOOT";
    private static final String POWER_OFF = "com.sony.dtv.b2b.intent.action.POWER_OFF";
    private static final String POWER_ON = "com.sony.dtv.b2b.intent.action.POWER_ON";

    private void broadcast(String str){
        Intent intent = new Intent(str);
        shared.main.sendBroadcast(intent);
    }

    public void reboot(){
        broadcast(REBOOT);
    }
    public void powerOff(){
        broadcast(POWER_OFF);
    }
    public void powerOn(){
        broadcast(POWER_ON);
    }
}
