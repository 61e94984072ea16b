/*
 * Forwards every ISystem call to an ISystemService taken from the binder of a connected service
 * container, so callers reach device, power, display, boot, CEC, time, schedule and upgrade
 * operations through one shared object. onServiceConnectionChanged sets or clears the
 * systemService reference, and every other method reads it. Each forwarding method wraps its call
 * in a try block that catches RemoteException and NullPointerException, prints the stack trace and
 * returns a fixed fallback instead of throwing. A call made before the connection arrives, after a
 * disconnect, or after fetching the sub-service failed therefore dereferences null and ends in
 * that fallback.
 */
package com.mk.service.ifpd.midware.manager.app.imp;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.mk.service.ifpd.app.midware.AppInfoType;
import com.mk.service.ifpd.app.midware.AutoRebootInfo;
import com.mk.service.ifpd.app.midware.BootOnSourceData;
import com.mk.service.ifpd.app.midware.BootResourceType;
import com.mk.service.ifpd.app.midware.BootStartAppType;
import com.mk.service.ifpd.app.midware.DeviceInfoType;
import com.mk.service.ifpd.app.midware.DisplayOrientation;
import com.mk.service.ifpd.app.midware.EnergyType;
import com.mk.service.ifpd.app.midware.IOTACallback;
import com.mk.service.ifpd.app.midware.IScreenshotCallback;
import com.mk.service.ifpd.app.midware.IServiceContainer;
import com.mk.service.ifpd.app.midware.ISystemService;
import com.mk.service.ifpd.app.midware.KeyCodeType;
import com.mk.service.ifpd.app.midware.LanguageData;
import com.mk.service.ifpd.app.midware.PowerMode;
import com.mk.service.ifpd.app.midware.ScheduleBean;
import com.mk.service.ifpd.app.midware.ScreenDegree;
import com.mk.service.ifpd.app.midware.SourceType;
import com.mk.service.ifpd.app.midware.UpgradeType;
import com.mk.service.ifpd.midware.manager.app.ISystem;
import com.mk.service.ifpd.midware.manager.connection.ServiceConnection;

import java.util.ArrayList;
import java.util.List;

/**
 * ISystem 默认实现类，转发到 ISystemService。
 *
 */
public class AppSystem extends ServiceConnection implements ISystem {

  private static final String TAG = "AppSettings";

  /**
   * Remote proxy shared by all forwarding methods; null until a connected binder yields it and set
   * back to null on disconnect. Each method reads the field directly, so a disconnect between two
   * calls turns the second one into its fallback.
   */
  private ISystemService systemService;

  /**
   * Lazily created shared instance; volatile so a thread that sees it non-null in the unlocked
   * first check also sees a fully constructed object.
   */
  private static volatile AppSystem instance;

  /**
   * Double-checked locking: the outer check skips the lock once the instance exists, and the inner
   * check under the lock stops two threads that both saw null from each creating an object. Only
   * the first caller's context reaches the constructor; the context passed on later calls is
   * ignored.
   */
  public static AppSystem getInstance(Context context) {
    if (instance == null) {
      synchronized (AppSystem.class) {
        if (instance == null) {
          instance = new AppSystem(context);
        }
      }
    }
    return instance;
  }

  public AppSystem(Context context) {
    // systemService stays null after construction until onServiceConnectionChanged receives a
    // connected binder.
    super(context);
  }

  /**
   * On disconnect the reference is cleared and the method returns before touching the binder. On
   * connect the binder is cast to IServiceContainer and asked for its system sub-service; if
   * either step throws, the trace is printed and systemService is left unassigned, so it stays
   * null after a disconnect or on a first connection.
   */
  @Override
  public void onServiceConnectionChanged(IBinder service, boolean isConnected) {
    if (!isConnected) {
      systemService = null;
      return;
    }
    try {
      systemService = IServiceContainer.Stub.asInterface(service).getSystemService();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void openHDMI(int tvInputId) {
    try {
      // tvInputId goes through unchanged; no range check is made here. If the service is
      // unreachable the call is dropped, and the caller cannot tell it did not run.
      systemService.openHDMI(tvInputId);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void closeHDMI() {
    try {
      systemService.closeHDMI();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  /**
   * Only RemoteException and NullPointerException are caught; other unchecked exceptions relayed
   * by Binder, such as a SecurityException raised by the service, reach the caller, and this holds
   * for every method here.
   */
  @Override
  public int getHDMIConnectedStatus(int tvInputId) {
    try {
      return systemService.getHDMIConnectedStatus(tvInputId);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    // -1 is the failure value, so a caller cannot tell an unreachable service from a service that
    // itself reports -1.
    return -1;
  }

  @Override
  public String getMacAddress() {
    try {
      return systemService.getMacAddress();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    // Empty string on failure, as for the other identifier getters below; a caller that tests only
    // for null will not notice that the service was unreachable.
    return "";
  }

  @Override
  public String getDeviceId() {
    try {
      return systemService.getDeviceId();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    return "";
  }

  @Override
  public String getSN() {
    try {
      return systemService.getSN();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    return "";
  }

  @Override
  public String getProjectId() {
    try {
      return systemService.getProjectId();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    return "";
  }

  @Override
  public String getClientType() {
    try {
      return systemService.getClientType();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    return "";
  }

  @Override
  public String getAppId() {
    try {
      return systemService.getAppId();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * The callback is handed to the remote side; when the call fails this method invokes nothing on
   * it and returns normally, so a caller waiting on the callback gets no signal.
   */
  @Override
  public void triggerScreenshot(IScreenshotCallback screenshotCallback) {
    try {
      systemService.triggerScreenshot(screenshotCallback);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void shutdown() {
    try {
      // Returns normally even when the command never reached the service, as do reboot and
      // turnOff.
      systemService.shutdown();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void setDelayPowerOn(int delay) {
    try {
      systemService.setDelayPowerOn(delay);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public int getSystemVoice() {
    try {
      return systemService.getSystemVoice();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    // 0 on failure, indistinguishable from a real reading of 0.
    return 0;
  }

  @Override
  public void setSystemVoice(int value) {
    try {
      systemService.setSystemVoice(value);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public String getSoftwareVersion() {
    try {
      return systemService.getSoftwareVersion();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    return "";
  }

  @Override
  public void mute() {
    try {
      systemService.mute();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void unMute() {
    try {
      systemService.unMute();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void setDisplayOrientation(DisplayOrientation orientation) {
    try {
      systemService.setDisplayOrientation(orientation);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void turnOn() {
    try {
      systemService.turnOn();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void turnOff() {
    try {
      systemService.turnOff();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void installApk(String data) {
    try {
      // data is forwarded exactly as given; its expected form is decided by the service.
      systemService.installApk(data);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public boolean isPMode() {
    try {
      return systemService.isPMode();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    return false;
  }

  @Override
  public String getBTAddress() {
    try {
      return systemService.getBTAddress();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    return "";
  }

  @Override
  public String getWifiMacAddress() {
    try {
      return systemService.getWifiMacAddress();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    return "";
  }

  @Override
  public boolean isManFractureMode() {
    try {
      return systemService.isManFractureMode();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    return false;
  }

  @Override
  public String getDeviceSerial() {
    try {
      return systemService.getDeviceSerial();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    return "";
  }

  @Override
  public void openUsbPlayer() {
    try {
      systemService.openUsbPlayer();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public int startScreenCap(String path) {
    try {
      return systemService.startScreenCap(path);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    // 0 on failure, the same as a service result of 0.
    return 0;
  }

  @Override
  public boolean isUHDDisplay() {
    try {
      return systemService.isUHDDisplay();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    return false;
  }

  @Override
  public String getModelConfig(String section, String option) {
    try {
      return systemService.getModelConfig(section, option);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    // Unlike most string getters here, this one returns null on failure, so its result needs a
    // null check before use.
    return null;
  }

  @Override
  public void factoryShopInit() {
    try {
      systemService.factoryShopInit();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public boolean isFactoryShopInitStatus() {
    try {
      return systemService.isFactoryShopInitStatus();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    return false;
  }

  @Override
  public void setShowInputPinUI(boolean needShow) {
    try {
      systemService.setShowInputPinUI(needShow);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public boolean updateLogo(String path) {
    try {
      return systemService.updateLogo(path);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    return false;
  }

  @Override
  public List<SourceType> getSourceList() {
    try {
      return systemService.getSourceList();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    // A new empty list on failure rather than null, so callers can iterate without a check; each
    // failing call gets its own list, so changing it affects nothing shared.
    return new ArrayList<>();
  }

  @Override
  public boolean getDeviceEthWakeUpStatus() {
    try {
      return systemService.getDeviceEthWakeUpStatus();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    return false;
  }

  @Override
  public void setDeviceEthWakeUpStatus(boolean isEnable) {
    try {
      systemService.setDeviceEthWakeUpStatus(isEnable);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void setDeviceDelayWakeAlarm(String date) {
    try {
      systemService.setDeviceDelayWakeAlarm(date);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public DisplayOrientation getCurrentDisplayOrientation() {
    try {
      return systemService.getCurrentDisplayOrientation();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    // Falls back to ROTATION_0, so a failed read looks the same as an unrotated display.
    return DisplayOrientation.ROTATION_0;
  }

  @Override
  public boolean updateBootVideo(String path) {
    try {
      return systemService.updateBootVideo(path);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    return false;
  }

  @Override
  public void resetBootInfo(BootResourceType type) {
    try {
      systemService.resetBootInfo(type);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void unInstallApk(String packageName) {
    try {
      systemService.unInstallApk(packageName);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void reboot() {
    try {
      systemService.reboot();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public ScreenDegree getScreenDegree() {
    try {
      return systemService.getScreenDegree();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    // null on failure, unlike getCurrentDisplayOrientation, which substitutes a constant.
    return null;
  }

  @Override
  public void setScreenDegree(ScreenDegree degree) {
    try {
      systemService.setScreenDegree(degree);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public boolean getHDMIWakeUp() {
    try {
      return systemService.getHDMIWakeUp();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    return false;
  }

  @Override
  public void setHDMIWakeUp(boolean enable) {
    try {
      systemService.setHDMIWakeUp(enable);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public PowerMode getPowerMode() {
    try {
      return systemService.getPowerMode();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    // Falls back to PowerMode.ON, so a failed read reports the device as on.
    return PowerMode.ON;
  }

  @Override
  public void setPowerMode(PowerMode powerMode) {
    try {
      systemService.setPowerMode(powerMode);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public List<LanguageData> getLanguageList() {
    try {
      return systemService.getLanguageList();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    // null on failure, whereas getSourceList returns an empty list; callers must handle both
    // styles.
    return null;
  }

  @Override
  public void setBootStartCustomApp(BootStartAppType appName) {
    try {
      systemService.setBootStartCustomApp(appName);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  /**
   * get cec, return enabled status
   */
  @Override
  public boolean getCecFunctionStatus() {
    try {
      return systemService.getCecFunctionStatus();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    // A failed call returns false, which reads the same as CEC being disabled.
    return false;
  }


  @Override
  public void setCecFunction(boolean isEnable) {
    try {
      systemService.setCecFunction(isEnable);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public boolean getCecWakeUpStatus() {
    try {
      return systemService.getCecWakeUpStatus();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    return false;
  }

  @Override
  public void setCecWakeUp(boolean isEnableCecWakeup) {
    try {
      systemService.setCecWakeUp(isEnableCecWakeup);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public int writeLogToUSB(boolean isDeleteLog) {
    try {
      return systemService.writeLogToUSB(isDeleteLog);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    // 0 on failure; isDeleteLog is passed through unchanged.
    return 0;
  }

  @Override
  public boolean setCustomCMS(String ip, String name) {
    try {
      return systemService.setCustomCMS(ip, name);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    return false;
  }

  @Override
  public boolean isInteractive() {
    try {
      return systemService.isInteractive();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    return false;
  }

  @Override
  public AutoRebootInfo getSystemAutoReboot() {
    try {
      return systemService.getSystemAutoReboot();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    // null on failure, so the returned AutoRebootInfo must be checked before its fields are read.
    return null;
  }

  @Override
  public boolean setSystemAutoReboot(AutoRebootInfo data) {
    try {
      return systemService.setSystemAutoReboot(data);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    // false both when the service rejects the data and when it cannot be reached.
    return false;
  }

  @Override
  public void execRemoteKeyCode(KeyCodeType data) {
    try {
       systemService.execRemoteKeyCode(data);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void setNTPServerUrl(String url) {
    try {
      systemService.setNTPServerUrl(url);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public int getCurrentHDMISourceInputType() {
    try {
      return systemService.getCurrentHDMISourceInputType();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    // 0 on failure, unlike getHDMIConnectedStatus, which uses -1.
    return 0;
  }

  @Override
  public boolean writeSysWakeAlarm(int secondTime) {
    try {
      return systemService.writeSysWakeAlarm(secondTime);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    // secondTime is forwarded without validation; false covers both rejection and an unreachable
    // service.
    return false;
  }

  @Override
  public String readSysWakeAlarm() {
    try {
      return systemService.readSysWakeAlarm();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    // Empty string on failure, as for readSysWakeSinceEpoch below.
    return "";
  }

  @Override
  public String readSysWakeSinceEpoch() {
    try {
      return systemService.readSysWakeSinceEpoch();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    return "";
  }

  @Override
  public void setUBootEnv(String fileName, String key) {
    try {
      systemService.setUBootEnv(fileName, key);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public String getUBootEnv(String fileName, String key) {
    try {
      return systemService.getUBootEnv(fileName, key);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    // Empty string on failure, so an unreachable service looks like an empty or absent environment
    // entry.
    return "";
  }

  @Override
  public void setFastBootEnable(boolean isEnable) {
    try {
      systemService.setFastBootEnable(isEnable);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public boolean getFastBootEnable() {
    try {
      return systemService.getFastBootEnable();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    return false;
  }

  @Override
  public int getThermalZones() {
    try {
      return systemService.getThermalZones();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    // 0 on failure, indistinguishable from a real result of 0.
    return 0;
  }

  @Override
  public void setWifiEnabled(boolean isEnable) {
    try {
      systemService.setWifiEnabled(isEnable);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void setDeviceEnergyType(EnergyType energyType) {
    try {
      systemService.setDeviceEnergyType(energyType);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public EnergyType getDeviceEnergyType() {
    try {
      return systemService.getDeviceEnergyType();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    // null on failure, unlike getPowerMode, which substitutes a constant.
    return null;
  }

  @Override
  public String getCustomDSTInfo() {
    try {
      return systemService.getCustomDSTInfo();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    return "";
  }

  @Override
  public boolean setDSTEnable(boolean enable) {
    try {
      return systemService.setDSTEnable(enable);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    return false;
  }

  @Override
  public boolean setDSTStartTime(int month, int week, int day, int time) {
    try {
      // month, week, day and time all pass through unchanged, with no range check here; values the
      // service does not accept show up only as its result or an exception from it. The same holds
      // for setDSTEndTime.
      return systemService.setDSTStartTime(month, week, day, time);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    return false;
  }

  @Override
  public boolean setDSTEndTime(int month, int week, int day, int time) {
    try {
      return systemService.setDSTEndTime(month, week, day, time);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    return false;
  }

  @Override
  public boolean setDSTOffSet(int offset) {
    try {
      return systemService.setDSTOffSet(offset);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    // false on failure, matching the other DST setters.
    return false;
  }

  @Override
  public String getAppInfo(AppInfoType appType, String packageName) {
    try {
      return systemService.getAppInfo(appType, packageName);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    // Empty string on failure, as for getDeviceInfo below.
    return "";
  }

  @Override
  public void setAppEnableStatus(String packageName, boolean isEnable) {
    try {
      systemService.setAppEnableStatus(packageName, isEnable);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public String getDeviceInfo(DeviceInfoType infoType) {
    try {
      return systemService.getDeviceInfo(infoType);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    return "";
  }

  @Override
  public void startSystemUpgrade(IOTACallback otaCallback) {
    try {
      // As with triggerScreenshot, a failed call invokes nothing on otaCallback, and the method
      // returns normally.
      systemService.startSystemUpgrade(otaCallback);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void setScheduleList(List<ScheduleBean> data) {
    try {
      systemService.setScheduleList(data);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public List<ScheduleBean> getScheduleList() {
    try {
      return systemService.getScheduleList();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    // null on failure, whereas getSourceList returns an empty list.
    return null;
  }

  @Override
  public void setBootOnSourceSchedule(List<BootOnSourceData> data) {
    try {
      systemService.setBootOnSourceSchedule(data);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public List<BootOnSourceData> getBootOnSourceSchedule() {
    try {
      return systemService.getBootOnSourceSchedule();
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    // null on failure, like getScheduleList.
    return null;
  }

  @Override
  public void startSystemUpgradeByType(IOTACallback otaCallback, UpgradeType upgradeType) {
    try {
      // Both arguments are forwarded unchanged; a failure is silent apart from the printed trace.
      systemService.startSystemUpgradeByType(otaCallback, upgradeType);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }
}
