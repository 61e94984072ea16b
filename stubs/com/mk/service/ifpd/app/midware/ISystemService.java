// Stand-in for the panel maker's MK midware SDK (not served by any registry): the panel's SystemService binder interface, with its local Stub.

package com.mk.service.ifpd.app.midware;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import java.util.List;

/**
 * Declares the system service's binder calls for power, reboot, upgrades, HDMI and CEC, schedules,
 * daylight saving, display orientation, device identity and app management.
 */
public interface ISystemService extends IInterface {
    boolean isInteractive() throws RemoteException;

    String getBTAddress() throws RemoteException;

    String getDeviceSerial() throws RemoteException;

    void mute() throws RemoteException;

    void unMute() throws RemoteException;

    void reboot() throws RemoteException;

    void setBootStartCustomApp(BootStartAppType bootStartAppType) throws RemoteException;

    void startSystemUpgrade(IOTACallback iotaCallback) throws RemoteException;

    void startSystemUpgradeByType(IOTACallback iotaCallback, UpgradeType type) throws RemoteException;

    void openUsbPlayer() throws RemoteException;

    boolean updateLogo(String intPath) throws RemoteException;

    boolean updateBootVideo(String intPath) throws RemoteException;

    void execRemoteKeyCode(KeyCodeType keyCode) throws RemoteException;

    boolean setSystemAutoReboot(AutoRebootInfo rebootInfo) throws RemoteException;

    void setCecWakeUp(boolean isWake) throws RemoteException;

    boolean getCecWakeUpStatus() throws RemoteException;

    void setHDMIWakeUp(boolean enable) throws RemoteException;

    boolean getHDMIWakeUp() throws RemoteException;

    boolean isPMode() throws RemoteException;

    boolean isManFractureMode() throws RemoteException;

    void setShowInputPinUI(boolean isEnable) throws RemoteException;

    void installApk(String apkPath) throws RemoteException;

    void unInstallApk(String packageName) throws RemoteException;

    void setCecFunction(boolean isEnable) throws RemoteException;

    boolean getCecFunctionStatus() throws RemoteException;

    void setDelayPowerOn(int delay) throws RemoteException;

    String getModelConfig(String aConfig, String bConfig) throws RemoteException;

    void factoryShopInit() throws RemoteException;

    boolean isFactoryShopInitStatus() throws RemoteException;

    boolean isUHDDisplay() throws RemoteException;

    boolean setCustomCMS(String key, String value) throws RemoteException;

    String getUBootEnv(String aConfig, String bConfig) throws RemoteException;

    void setUBootEnv(String type, String value) throws RemoteException;

    void openHDMI(int index) throws RemoteException;

    void closeHDMI() throws RemoteException;

    void setPowerMode(PowerMode powerMode) throws RemoteException;

    PowerMode getPowerMode() throws RemoteException;

    String getMacAddress() throws RemoteException;

    String getWifiMacAddress() throws RemoteException;

    void setWifiEnabled(boolean isEnable) throws RemoteException;

    void triggerScreenshot(IScreenshotCallback screenCallback) throws RemoteException;

    int startScreenCap(String filePath) throws RemoteException;

    String getDeviceId() throws RemoteException;

    String getAppId() throws RemoteException;

    void setNTPServerUrl(String serverUrl) throws RemoteException;

    int writeLogToUSB(boolean enable) throws RemoteException;

    boolean setDSTEnable(boolean newState) throws RemoteException;

    boolean setDSTOffSet(int weekPosition) throws RemoteException;

    boolean setDSTStartTime(int oldme, int oldday, int olday, int oldmi) throws RemoteException;

    boolean setDSTEndTime(int oldme, int oldday, int olday, int oldmi) throws RemoteException;

    String getProjectId() throws RemoteException;

    List<ScheduleBean> getScheduleList() throws RemoteException;

    void setScheduleList(List<ScheduleBean> list) throws RemoteException;

    String getSoftwareVersion() throws RemoteException;

    DisplayOrientation getCurrentDisplayOrientation() throws RemoteException;

    void setDisplayOrientation(DisplayOrientation orientation) throws RemoteException;

    AutoRebootInfo getSystemAutoReboot() throws RemoteException;

    EnergyType getDeviceEnergyType() throws RemoteException;

    void setDeviceEnergyType(EnergyType energyType) throws RemoteException;

    boolean getFastBootEnable() throws RemoteException;

    void setFastBootEnable(boolean enable) throws RemoteException;

    boolean getDeviceEthWakeUpStatus() throws RemoteException;

    void setDeviceEthWakeUpStatus(boolean enable) throws RemoteException;

    String readSysWakeSinceEpoch() throws RemoteException;

    String readSysWakeAlarm() throws RemoteException;

    boolean writeSysWakeAlarm(int alarmTime) throws RemoteException;

    void setDeviceDelayWakeAlarm(String calendar) throws RemoteException;

    ScreenDegree getScreenDegree() throws RemoteException;

    void setScreenDegree(ScreenDegree screenDegree) throws RemoteException;

    List<SourceType> getSourceList() throws RemoteException;

    int getCurrentHDMISourceInputType() throws RemoteException;

    int getHDMIConnectedStatus(int sourceType) throws RemoteException;

    void resetBootInfo(BootResourceType resourceType) throws RemoteException;

    List<BootOnSourceData> getBootOnSourceSchedule() throws RemoteException;

    void setBootOnSourceSchedule(List<BootOnSourceData> schedule) throws RemoteException;

    int getThermalZones() throws RemoteException;

    String getSN() throws RemoteException;

    void setAppEnableStatus(String packageName, boolean status) throws RemoteException;

    List<LanguageData> getLanguageList() throws RemoteException;

    String getCustomDSTInfo() throws RemoteException;

    String getClientType() throws RemoteException;

    void shutdown() throws RemoteException;

    void turnOn() throws RemoteException;

    void turnOff() throws RemoteException;

    void setSystemVoice(int voice) throws RemoteException;

    int getSystemVoice() throws RemoteException;

    String getDeviceInfo(DeviceInfoType deviceInfoType) throws RemoteException;

    String getAppInfo(AppInfoType key, String defValue) throws RemoteException;

    /**
     * Unlike an AIDL-generated Stub, this one has no onTransact, so a client in another process
     * reaching this binder gets none of these methods dispatched.
     */
    abstract class Stub extends Binder implements ISystemService {
        private static final String DESCRIPTOR = "com.mk.service.ifpd.app.midware.ISystemService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISystemService asInterface(IBinder binder) {
            // Here a binder from another process gives null, because only the local interface is
            // queried, whereas an AIDL-generated asInterface returns a Proxy that forwards calls.
            return binder == null ? null : (ISystemService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
