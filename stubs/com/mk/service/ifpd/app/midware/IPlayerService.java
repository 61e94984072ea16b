// Stand-in for the panel maker's MK midware SDK (not served by any registry): the panel's PlayerService binder interface, with its local Stub.

package com.mk.service.ifpd.app.midware;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import java.util.List;

/**
 * Declares player-side device calls such as backlight, voice, power, storage paths and version
 * queries.
 */
public interface IPlayerService extends IInterface {
    boolean enabledDsBackgroundTask(boolean isEnabled) throws RemoteException;

    boolean isEnabledDsBackgroundTask() throws RemoteException;

    String getTxtContent(String filePath) throws RemoteException;

    int getPQBackLight() throws RemoteException;

    void setPQBackLight(int backlight) throws RemoteException;

    void setDelayPowerOn(int delay) throws RemoteException;

    void setDSVoiceShowUI(int type, boolean isShow) throws RemoteException;

    int getDSVoice() throws RemoteException;

    void setDSVoice(int type) throws RemoteException;

    void setPowerScreenOn() throws RemoteException;

    void setIdleEventDuration(long seconds) throws RemoteException;

    void powerOff() throws RemoteException;

    void enabledAutoTime(boolean b) throws RemoteException;

    String getSoftwareVersion() throws RemoteException;

    String getMacBase64() throws RemoteException;

    void enableHomeKeyIsDsMode(boolean isEnable) throws RemoteException;

    List<String> getStorageVolumePath() throws RemoteException;

    String getModeConfig() throws RemoteException;

    abstract class Stub extends Binder implements IPlayerService {
        private static final String DESCRIPTOR = "com.mk.service.ifpd.app.midware.IPlayerService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPlayerService asInterface(IBinder binder) {
            // In this stub a remote binder gives null, unlike an AIDL-generated Stub, which
            // returns a Proxy.
            return binder == null ? null : (IPlayerService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
