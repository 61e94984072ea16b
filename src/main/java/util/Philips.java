/*
 * Controls a display over SICP by sending commands through TcpClient, each on a fresh background
 * thread. It also asks a system receiver, through broadcasts, to install an APK or save a
 * screenshot. powerOn and powerOff send and forget. getPowerStatus blocks its caller for up to
 * about two seconds while waiting for the reply.
 */
package util;

import android.content.Intent;
import android.os.Build;

import valbetro.easysignage.SICPDef;
import valbetro.easysignage.TcpClient;
import valbetro.easysignage.shared;

import io.sentry.android.core.SentryLogcatAdapter;

public class Philips {
    private boolean waitSocket;
    private static final String TAG = "Philips";
    private final int trialSocket = 0;
    private boolean powerState;

    // Intent.FLAG_RECEIVER_INCLUDE_BACKGROUND (hidden in the public SDK)
    private static final int FLAG_RECEIVER_INCLUDE_BACKGROUND = 0x01000000;

    public Philips() {
    }

    /**
     * Writes two lowercase hex digits per byte, negative bytes included, so the bytes 0x06 0x01
     * give "0601".
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(2 * bytes.length);
        for(byte b: bytes)
            sb.append(String.format("%02x", b));
        return sb.toString();
    }


    private void sendMsgSocket(final byte[] msg) {
        new Thread(new Runnable() {
            public void run() {
                TcpClient.sendandrecive(msg);
            }
        }).start();
    }

    public boolean getPowerStatus() {
        final byte[] msg = SICPDef.getSICPCommand(SICPDef.SICPCommand.SICP_COMMAND_GET_POWERSTATE);
        // One-element arrays act as mutable holders that the worker thread's Runnable can write
        // into.
        final boolean[] waitSocket = {true};
        final boolean[] powerState = {false};


        SentryLogcatAdapter.e(TAG, "getStatefromSocket");

        new Thread(new Runnable() {
            public void run() {
                byte[] answer = TcpClient.sendandrecive(msg);
                // An empty or missing answer returns without clearing waitSocket, so the caller
                // waits out the full two seconds and reports false.
                if (answer == null || answer.length == 0) {
                    return;
                }

                String hex = bytesToHex(answer);
                SentryLogcatAdapter.e(TAG, "hex" + hex);

                // Only these two exact replies are understood. Any other reply leaves the state
                // false but still ends the wait.
                if (hex.equals("06010119021d")) {
                    powerState[0] = true;
                } else if (hex.equals("06010119011e")) {
                    powerState[0] = false;
                }
                waitSocket[0] = false;
            }
        }).start();

        // Wait up to two seconds for the display to answer
        final int[] trialSocket = {0};
        // The flag is checked only between one-second sleeps, so even a quick reply returns after
        // about one second. With no reply the loop sleeps twice and gives up.
        while (waitSocket[0] == true) {
            if (trialSocket[0] >= 2) {
                break;
            } else {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                trialSocket[0]++;
            }
        }

        SentryLogcatAdapter.e(TAG, "power state:"+powerState[0]);
        return powerState[0];
    }

    public void powerOn() {
        SentryLogcatAdapter.e(TAG, "turning ON PHILIPS");
        final byte[] msg = SICPDef.getSICPCommand(SICPDef.SICPCommand.SICP_COMMAND_SET_POWERSTATE_SCREEN_ON);
        sendMsgSocket(msg);
    }

    public void powerOff() {
        SentryLogcatAdapter.e(TAG, "turning OFF PHILIPS");
        final byte[] msg = SICPDef.getSICPCommand(SICPDef.SICPCommand.SICP_COMMAND_SET_POWERSTATE_SCREEN_OFF);
        sendMsgSocket(msg);
    }

    public void updateApk(String apkPath){
        Intent intent = new Intent();
        intent.setAction("php.intent.action.UPDATE_APK");
        intent.putExtra("filePath", apkPath);
        intent.putExtra("keep", true);
        intent.putExtra("packageName", shared.main.getPackageName());
        // The activity name is the package name followed by ".MainActivity".
        intent.putExtra("activityName", shared.main.getPackageName()+".MainActivity");
        // On API 26 and above the flag is added so that receivers in background processes also get
        // this broadcast.
        if(shared.main.getSDKVersion() >= Build.VERSION_CODES.O)
            intent.addFlags(FLAG_RECEIVER_INCLUDE_BACKGROUND);
        shared.main.sendBroadcast(intent);
    }

    public void screenshot(String path){
        Intent intent = new Intent();
        intent.setAction("php.intent.action.TAKE_SCREENSHOT");
        intent.putExtra("filePath", path);
        if(shared.main.getSDKVersion() >= Build.VERSION_CODES.O)
            intent.addFlags(FLAG_RECEIVER_INCLUDE_BACKGROUND);
        shared.main.sendBroadcast(intent);
    }

}
