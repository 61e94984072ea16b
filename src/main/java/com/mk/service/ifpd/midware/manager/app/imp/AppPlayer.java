/*
 * Gives callers one shared handle to a remote player service covering device-level controls:
 * storage paths, text file content, power and timing options, backlight, voice level and version
 * queries. getInstance creates the object once, the connection callback takes the service out of
 * the binder's container or clears it, and each method delegates to that service. Failures from a
 * null field or a RemoteException are printed and swallowed, and getters then return fixed values:
 * null for strings and the list, false for booleans, 0 for ints. Callers receiving null must not
 * dereference it.
 */
package com.mk.service.ifpd.midware.manager.app.imp;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.mk.service.ifpd.app.midware.IPlayerService;
import com.mk.service.ifpd.app.midware.IServiceContainer;
import com.mk.service.ifpd.midware.manager.app.IPlayer;
import com.mk.service.ifpd.midware.manager.connection.ServiceConnection;

import java.util.List;

public class AppPlayer extends ServiceConnection implements IPlayer {

    /**
     * volatile so the object assigned inside the synchronized block in getInstance is seen fully
     * built by every thread.
     */
    private static volatile AppPlayer instance;
    private IPlayerService playerService;


    /**
     * Only the first call's context is used to build the shared object.
     */
    public static AppPlayer getInstance(Context context) {
        if (instance == null) {
            synchronized (AppSettings.class) {
                if (instance == null) {
                    instance = new AppPlayer(context);
                }
            }
        }
        return instance;
    }

    public AppPlayer(Context context) {
        super(context);
    }

    @Override
    public void onServiceConnectionChanged(IBinder mIBinder, boolean isConnected) {
        if (isConnected) {
            try {
                IServiceContainer serviceContainer = IServiceContainer.Stub.asInterface(mIBinder);
                // An exception here leaves playerService as it was, including null if never set.
                playerService = serviceContainer.getPlayerService();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            playerService = null;
        }
    }

    @Override
    public void enableHomeKeyIsDsMode(boolean open) {
        try {
            playerService.enableHomeKeyIsDsMode(open);
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<String> getStorageVolumePath() {
        try {
            return playerService.getStorageVolumePath();
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
        // null rather than an empty list, so callers must check before iterating.
        return null;
    }

    @Override
    public String getTxtContent(String path) {
        try {
            return playerService.getTxtContent(path);
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
        // null on failure; an empty string from the service would still be returned as is.
        return null;
    }

    @Override
    public void enabledAutoTime(boolean open) {
        try {
            playerService.enabledAutoTime(open);
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getMacBase64() {
        try {
            return playerService.getMacBase64();
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
        // The encoded value comes straight from the service; this method does no encoding of its
        // own.
        return null;
    }

    @Override
    public boolean isEnabledDsBackgroundTask() {
        try {
            return playerService.isEnabledDsBackgroundTask();
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean enabledDsBackgroundTask(boolean open) {
        try {
            return playerService.enabledDsBackgroundTask(open);
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
        // false covers both a refusal by the service and a call that never reached it.
        return false;
    }

    @Override
    public void setIdleEventDuration(long duration) {
        try {
            // The duration is passed on as a long without range or unit checks.
            playerService.setIdleEventDuration(duration);
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void powerOff() {
        try {
            // If the service is unbound this only prints an exception, so the device stays on and
            // the caller is not told.
            playerService.powerOff();
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDelayPowerOn(int delayPowerOn) {
        try {
            playerService.setDelayPowerOn(delayPowerOn);
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getModeConfig() {
        try {
            return playerService.getModeConfig();
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getPQBackLight() {
        try {
            return playerService.getPQBackLight();
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
        // 0 is also the fallback, so it cannot be told apart from a real backlight value of 0.
        return 0;
    }

    @Override
    public void setPQBackLight(int backlight) {
        try {
            playerService.setPQBackLight(backlight);
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getDSVoice() {
        try {
            return playerService.getDSVoice();
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
        // As with the backlight, 0 doubles as the failure value.
        return 0;
    }

    @Override
    public void setDSVoice(int voice) {
        try {
            playerService.setDSVoice(voice);
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getSoftwareVersion() {
        try {
            return playerService.getSoftwareVersion();
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void setPowerScreenOn() {
        try {
            playerService.setPowerScreenOn();
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDSVoiceShowUI(int voice, boolean isShowUI) {
        try {
            // The voice level and UI flag are passed on unchanged, with no range check here.
            playerService.setDSVoiceShowUI(voice, isShowUI);
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
    }
}
