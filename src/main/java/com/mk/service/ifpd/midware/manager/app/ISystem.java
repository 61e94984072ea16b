package com.mk.service.ifpd.midware.manager.app;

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
import com.mk.service.ifpd.app.midware.KeyCodeType;
import com.mk.service.ifpd.app.midware.LanguageData;
import com.mk.service.ifpd.app.midware.PowerMode;
import com.mk.service.ifpd.app.midware.ScheduleBean;
import com.mk.service.ifpd.app.midware.ScreenDegree;
import com.mk.service.ifpd.app.midware.SourceType;
import com.mk.service.ifpd.app.midware.UpgradeType;

import java.util.List;

/**
 * getCurrentHDMISourceInputType and getHDMIConnectedStatus use the vendor tv input SourceType
 * constants named in their docs. They do not use com.mk.service.ifpd.app.midware.SourceType, which
 * in this interface only getSourceList returns.
 */
public interface ISystem {

    /**
     * Is power on boolean.
     */
    boolean isInteractive();

    /**
     * Get bluetooth address.
     */
    String getBTAddress();

    /**
     * Get device serial.
     */
    String getDeviceSerial();

    /**
     * Mute.
     */
    void mute();

    /**
     * Unmute.
     */
    void unMute();

    /**
     * 重启系统
     */
    void reboot();

    /**
     * 升级系统以后重启机器立即执行
     *
     * @param bootStartAppType the boot start app type
     */
    void setBootStartCustomApp(BootStartAppType bootStartAppType);

    /**
     * Upgrade system.
     * 开始升级
     *
     * @see IOTACallback
     */
    void startSystemUpgrade(IOTACallback iotaCallback);

    /**
     * Start system upgrade by type.
     * 升级
     *
     * @param iotaCallback the iota callback
     * @param type         the type
     * @see UpgradeType#UPGRADE_SECOND_BOOT
     * @see UpgradeType#UPGRADE_NOW
     * @see IOTACallback
     */
    void startSystemUpgradeByType(IOTACallback iotaCallback, UpgradeType type);

    /**
     * 启动tv应用
     */
    void openUsbPlayer();


    /**
     * Update logo .
     */
    boolean updateLogo(String intPath);

    /**
     * Update BootVideo .
     */
    boolean updateBootVideo(String intPath);

    /**
     * Invoke cec key code.
     */
    void execRemoteKeyCode(KeyCodeType keyCode);

    /**
     * Sets system auto reboot status
     *
     * @param rebootInfo the auto reboot info
     */
    boolean setSystemAutoReboot(AutoRebootInfo rebootInfo);

    /**
     * Set CEC wake up status.
     *
     * @param isWake the is wake boolean
     */
    void setCecWakeUp(boolean isWake);

    /**
     * Gets cec wake up status.
     *
     * @return the cec wake up status
     */
    boolean getCecWakeUpStatus();

    /**
     * HDMI wake up.
     * HDMI唤醒设备
     *
     * @param enable the enable
     */
    void setHDMIWakeUp(boolean enable);

    /**
     * Gets hdmi wake up.
     *
     * @return the hdmi wake up
     */
    boolean getHDMIWakeUp();

    /**
     * Is pmode boolean.
     *
     * @return the boolean
     */
    boolean isPMode();

    boolean isManFractureMode();

    void setShowInputPinUI(boolean isEnable);


    /**
     * Install apk.
     *
     * @param apkPath the APK path
     */
    void installApk(String apkPath);

    /**
     * Un install apk.
     *
     * @param packageName the package name
     */
    void unInstallApk(String packageName);

    /**
     * Set cec function.
     *
     * @param isEnable the is enable
     */
    void setCecFunction(boolean isEnable);

    /**
     * Gets cec function status.
     *
     * @return the cec function status
     */
    boolean getCecFunctionStatus();

    /**
     * Delay power on int.
     */
    void setDelayPowerOn(int delay);

    /**
     * Gets model config.
     *
     * @param aConfig the a config
     * @param bConfig the b config
     * @return the model config
     */
    String getModelConfig(String aConfig, String bConfig);

    /**
     * Sets Factory Shop Init
     */
    void factoryShopInit();

    /**
     * Sets Get FactoryShop Init Status
     */
    boolean isFactoryShopInitStatus();

    /**
     * Gets Support UHD Display
     */
    boolean isUHDDisplay();

    /**
     * Custom CMS boolean.
     *
     * @param key   the key
     * @param value the value
     * @return the boolean
     */
    boolean setCustomCMS(String key, String value);

    /**
     * Get uboot config.
     *
     * @param aConfig the a config
     * @param bConfig the b config
     *
     * @return the uboot config
     */
    String getUBootEnv(String aConfig, String bConfig);

    /**
     * Set u boot env.
     *
     * @param type  the type
     * @param value the value
     */
    void setUBootEnv(String type, String value);

    /**
     * Open hdmi.
     *
     * @param index the index
     */
    void openHDMI(int index);

    /**
     * Close hdmi.
     */
    void closeHDMI();

    /**
     * Set power mode.
     * 设置电源模式
     */
    void setPowerMode(PowerMode powerMode);

    /**
     * Get power mode.
     * 获取电源模式
     *
     * @return PowerMode
     */
    PowerMode getPowerMode();

    /**
     * Get network mac address.
     *
     * @return String
     */
    String getMacAddress();

    /**
     * Get wifi mac address.
     *
     * @return String
     */
    String getWifiMacAddress();

    /**
     * 设置WiFi开关。
     */
    void setWifiEnabled(boolean isEnable);

    /**
     * 截屏回调.
     */
    void triggerScreenshot(IScreenshotCallback screenCallback);

    /**
     * 截屏.
     */
    int startScreenCap(String filePath);

    /**
     * 获取Panel/Board ID
     */
    String getDeviceId();

    /**
     * 获取框架Version
     */
    String getAppId();

    /**
     * setNTPServerUrl
     *
     * @param serverUrl 服务器地址
     */
    void setNTPServerUrl(String serverUrl);

    /**
     * Write log to USB.
     *
     * @param enable the enable
     */
    int writeLogToUSB(boolean enable);

    /**
     * All four DST setters return a boolean. getCustomDSTInfo is the only DST getter here, and it
     * returns a String.
     */
    boolean setDSTEnable(boolean newState);

    boolean setDSTOffSet(int weekPosition);

    /**
     * The start and end setters take the same four int parameters in the same order, so callers
     * must pass arguments identically to both.
     */
    boolean setDSTStartTime(int oldme, int oldday, int olday, int oldmi);

    boolean setDSTEndTime(int oldme, int oldday, int olday, int oldmi);

    String getProjectId();

    /**
     * Schedules are read and written as a whole List<ScheduleBean>. There is no per-entry setter.
     */
    List<ScheduleBean> getScheduleList();

    void setScheduleList(List<ScheduleBean> list);

    /**
     * Also declared in IPlayer. One method in a class implementing both interfaces satisfies both.
     */
    String getSoftwareVersion();

    /**
     * Orientation appears as two types: DisplayOrientation here and ScreenDegree further down,
     * each with its own getter and setter.
     */
    DisplayOrientation getCurrentDisplayOrientation();

    void setDisplayOrientation(DisplayOrientation orientation);

    /**
     * Pairs with setSystemAutoReboot, which returns a boolean, whereas this getter returns the
     * AutoRebootInfo.
     */
    AutoRebootInfo getSystemAutoReboot();

    EnergyType getDeviceEnergyType();

    void setDeviceEnergyType(EnergyType energyType);

    /**
     * These setters return void, so a change can only be checked by calling the matching getter.
     */
    boolean getFastBootEnable();

    void setFastBootEnable(boolean enable);

    boolean getDeviceEthWakeUpStatus();

    void setDeviceEthWakeUpStatus(boolean enable);

    /**
     * Both sys-wake readers return Strings, but writeSysWakeAlarm takes an int. A value read back
     * must be parsed before it can be written again.
     */
    String readSysWakeSinceEpoch();

    String readSysWakeAlarm();

    boolean writeSysWakeAlarm(int alarmTime);

    /**
     * Takes its value as a String, unlike writeSysWakeAlarm's int.
     */
    void setDeviceDelayWakeAlarm(String calendar);

    ScreenDegree getScreenDegree();

    void setScreenDegree(ScreenDegree screenDegree);

    /**
     * 获取信号源排序表
     * @return 信号源排序表
     */
    List<SourceType> getSourceList();

    /**
     * 获取当前HDMI存在的信号源类型，已解析hdmi
     * @return HDMI信号源类型，{@link com.mediatek.twoworlds.tv.MtkTvInputSourceBase.SourceType}
     * @see com.mediatek.twoworlds.tv.MtkTvInputSourceBase.SourceType#OTHER
     * @see com.mediatek.twoworlds.tv.MtkTvInputSourceBase.SourceType#YPBPR1
     * @see com.mediatek.twoworlds.tv.MtkTvInputSourceBase.SourceType#YPBPR2
     * @see com.mediatek.twoworlds.tv.MtkTvInputSourceBase.SourceType#YPBPR3
     * @see com.mediatek.twoworlds.tv.MtkTvInputSourceBase.SourceType#VGA1
     * @see com.mediatek.twoworlds.tv.MtkTvInputSourceBase.SourceType#AV1
     * @see com.mediatek.twoworlds.tv.MtkTvInputSourceBase.SourceType#AV2
     * @see com.mediatek.twoworlds.tv.MtkTvInputSourceBase.SourceType#SVIDEO4
     * @see com.mediatek.twoworlds.tv.MtkTvInputSourceBase.SourceType#DVI1
     * @see com.mediatek.twoworlds.tv.MtkTvInputSourceBase.SourceType#HDMI1
     * @see com.mediatek.twoworlds.tv.MtkTvInputSourceBase.SourceType#HDMI2
     * @see com.mediatek.twoworlds.tv.MtkTvInputSourceBase.SourceType#HDMI3
     * @see com.mediatek.twoworlds.tv.MtkTvInputSourceBase.SourceType#HDMI4
     * @see com.mediatek.twoworlds.tv.MtkTvInputSourceBase.SourceType#DVI2
     * @see com.mediatek.twoworlds.tv.MtkTvInputSourceBase.SourceType#DVI3
     * @see com.mediatek.twoworlds.tv.MtkTvInputSourceBase.SourceType#DVI4
     * @see com.mediatek.twoworlds.tv.MtkTvInputSourceBase.SourceType#DTV1
     * @see com.mediatek.twoworlds.tv.MtkTvInputSourceBase.SourceType#DTV2
     * @see com.mediatek.twoworlds.tv.MtkTvInputSourceBase.SourceType#ATV1
    **/
    int getCurrentHDMISourceInputType();

    /**
     * 获取当前设备HDMI存在数量
     * @return HDMI存在数量
     * @see com.mediatek.twoworlds.tv.MtkTvInputSourceBase.SourceType#HDMI1
     * @see com.mediatek.twoworlds.tv.MtkTvInputSourceBase.SourceType#HDMI2
     * @see com.mediatek.twoworlds.tv.MtkTvInputSourceBase.SourceType#HDMI3
     * @see com.mediatek.twoworlds.tv.MtkTvInputSourceBase.SourceType#HDMI4
     */
    int getHDMIConnectedStatus(int sourceType);

    void resetBootInfo(BootResourceType resourceType);

    /**
     * 适用于固定启动时间开机少，单次开机
     */
    List<BootOnSourceData> getBootOnSourceSchedule();

    /**
     * @see com.mk.service.ifpd.app.midware.BootOnSourceData
     */
    void setBootOnSourceSchedule(List<BootOnSourceData> schedule);

    /**
     * 获取设备0-63温度
     */
    int getThermalZones();

    /**
     * This is a separate method from getDeviceSerial and getDeviceId. Nothing here says they
     * return the same value.
     */
    String getSN();

    void setAppEnableStatus(String packageName, boolean status);

    List<LanguageData> getLanguageList();

    String getCustomDSTInfo();

    String getClientType();

    /**
     * shutdown, turnOn and turnOff are three distinct methods, and none is declared in terms of
     * another.
     */
    void shutdown();

    /**
     * 开机
     */
    void turnOn();

    /**
     * 关机
     */
    void turnOff();

    /**
     * Set ds voice.
     */
    void setSystemVoice(int voice);


    /**
     * Get ds voice int.
     *
     * @return the int
     */
    int getSystemVoice();

    /**
     * Both lookups are keyed by enums and return Strings. getAppInfo also takes a defValue
     * alongside the key.
     */
    String getDeviceInfo(DeviceInfoType deviceInfoType);

    String getAppInfo(AppInfoType key, String defValue);
}
