// Stand-in for the TCL panel's system service "ifpdmidware" (a device, not rebuilt here): an IServiceContainer whose
// services keep their values in memory. What is set is read back; turnOff/turnOn change the PowerMode that
// getPowerMode returns; installApk keeps the path it was given; every other call is kept under its name.
package com.mk.service.ifpd.app.midware;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.view.Surface;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class PanelService extends IServiceContainer.Stub {
    public final SystemService system = new SystemService();
    public final SettingService setting = new SettingService();
    public final TimerService timer = new TimerService();
    public final SafetyService safety = new SafetyService();
    public final CommandService command = new CommandService();
    public final PlayerService player = new PlayerService();
    public final MediaPlayerService mediaPlayer = new MediaPlayerService();
    public final ImagePlayerService imagePlayer = new ImagePlayerService();

    public PanelService() {
        system.state.put("powermode", PowerMode.ON);
    }

    @Override
    public ISystemService getSystemService() {
        return system;
    }

    @Override
    public ISettingService getSettingService() {
        return setting;
    }

    @Override
    public ITimerService getTimerService() {
        return timer;
    }

    @Override
    public ISafetyService getSafetyService() {
        return safety;
    }

    @Override
    public ICommandService getCommandService() {
        return command;
    }

    @Override
    public IPlayerService getPlayerService() {
        return player;
    }

    @Override
    public IMediaPlayerService getMediaPlayerService() {
        return mediaPlayer;
    }

    @Override
    public IImagePlayerService getImagePlayerService() {
        return imagePlayer;
    }

    /** The panel's system service: what is set is kept, and read back. */
    public static class SystemService extends ISystemService.Stub {
        public final Map<String, Object> state = new HashMap<>();

        @Override
        public boolean isInteractive() {
            return state.containsKey("interactive") ? (Boolean) state.get("interactive") : false;
        }

        @Override
        public String getBTAddress() {
            return state.containsKey("btaddress") ? (String) state.get("btaddress") : "";
        }

        @Override
        public String getDeviceSerial() {
            return state.containsKey("deviceserial") ? (String) state.get("deviceserial") : "";
        }

        @Override
        public void mute() {
            state.put("mute", true);
        }

        @Override
        public void unMute() {
            state.put("mute", false);
        }

        @Override
        public void reboot() {
            state.put("reboot", true);
        }

        @Override
        public void setBootStartCustomApp(BootStartAppType bootStartAppType) {
            state.put("bootstartcustomapp", bootStartAppType);
        }

        @Override
        public void startSystemUpgrade(IOTACallback iotaCallback) {
            state.put("startsystemupgrade", iotaCallback);
        }

        @Override
        public void startSystemUpgradeByType(IOTACallback iotaCallback, UpgradeType type) {
            state.put("startsystemupgradebytype", java.util.Arrays.asList(iotaCallback, type));
        }

        @Override
        public void openUsbPlayer() {
            state.put("openusbplayer", true);
        }

        @Override
        public boolean updateLogo(String intPath) {
            state.put("updatelogo", intPath);
            return true;
        }

        @Override
        public boolean updateBootVideo(String intPath) {
            state.put("updatebootvideo", intPath);
            return true;
        }

        @Override
        public void execRemoteKeyCode(KeyCodeType keyCode) {
            state.put("execremotekeycode", keyCode);
        }

        @Override
        public boolean setSystemAutoReboot(AutoRebootInfo rebootInfo) {
            state.put("systemautoreboot", rebootInfo);
            return true;
        }

        @Override
        public void setCecWakeUp(boolean isWake) {
            state.put("cecwakeup", isWake);
        }

        @Override
        public boolean getCecWakeUpStatus() {
            return state.containsKey("cecwakeup") ? (Boolean) state.get("cecwakeup") : false;
        }

        @Override
        public void setHDMIWakeUp(boolean enable) {
            state.put("hdmiwakeup", enable);
        }

        @Override
        public boolean getHDMIWakeUp() {
            return state.containsKey("hdmiwakeup") ? (Boolean) state.get("hdmiwakeup") : false;
        }

        @Override
        public boolean isPMode() {
            return state.containsKey("pmode") ? (Boolean) state.get("pmode") : false;
        }

        @Override
        public boolean isManFractureMode() {
            return state.containsKey("manfracturemode") ? (Boolean) state.get("manfracturemode") : false;
        }

        @Override
        public void setShowInputPinUI(boolean isEnable) {
            state.put("showinputpinui", isEnable);
        }

        @Override
        public void installApk(String apkPath) {
            state.put("installapk", apkPath);
        }

        @Override
        public void unInstallApk(String packageName) {
            state.put("uninstallapk", packageName);
        }

        @Override
        public void setCecFunction(boolean isEnable) {
            state.put("cecfunction", isEnable);
        }

        @Override
        public boolean getCecFunctionStatus() {
            return state.containsKey("cecfunction") ? (Boolean) state.get("cecfunction") : false;
        }

        @Override
        public void setDelayPowerOn(int delay) {
            state.put("delaypoweron", delay);
        }

        @Override
        public String getModelConfig(String aConfig, String bConfig) {
            return state.containsKey("modelconfig" + aConfig + "/" + bConfig) ? (String) state.get("modelconfig" + aConfig + "/" + bConfig) : "";
        }

        @Override
        public void factoryShopInit() {
            state.put("factoryshopinit", true);
        }

        @Override
        public boolean isFactoryShopInitStatus() {
            return state.containsKey("factoryshopinitstatus") ? (Boolean) state.get("factoryshopinitstatus") : false;
        }

        @Override
        public boolean isUHDDisplay() {
            return state.containsKey("uhddisplay") ? (Boolean) state.get("uhddisplay") : false;
        }

        @Override
        public boolean setCustomCMS(String key, String value) {
            state.put("customcms", java.util.Arrays.asList(key, value));
            return true;
        }

        @Override
        public String getUBootEnv(String aConfig, String bConfig) {
            return state.containsKey("ubootenv" + aConfig + "/" + bConfig) ? (String) state.get("ubootenv" + aConfig + "/" + bConfig) : "";
        }

        @Override
        public void setUBootEnv(String type, String value) {
            state.put("ubootenv", java.util.Arrays.asList(type, value));
        }

        @Override
        public void openHDMI(int index) {
            state.put("openhdmi", index);
        }

        @Override
        public void closeHDMI() {
            state.put("closehdmi", true);
        }

        @Override
        public void setPowerMode(PowerMode powerMode) {
            state.put("powermode", powerMode);
        }

        @Override
        public PowerMode getPowerMode() {
            return state.containsKey("powermode") ? (PowerMode) state.get("powermode") : null;
        }

        @Override
        public String getMacAddress() {
            return state.containsKey("macaddress") ? (String) state.get("macaddress") : "";
        }

        @Override
        public String getWifiMacAddress() {
            return state.containsKey("wifimacaddress") ? (String) state.get("wifimacaddress") : "";
        }

        @Override
        public void setWifiEnabled(boolean isEnable) {
            state.put("wifienabled", isEnable);
        }

        @Override
        public void triggerScreenshot(IScreenshotCallback screenCallback) {
            state.put("triggerscreenshot", screenCallback);
        }

        @Override
        public int startScreenCap(String filePath) {
            state.put("startscreencap", filePath);
            return 0;
        }

        @Override
        public String getDeviceId() {
            return state.containsKey("deviceid") ? (String) state.get("deviceid") : "";
        }

        @Override
        public String getAppId() {
            return state.containsKey("appid") ? (String) state.get("appid") : "";
        }

        @Override
        public void setNTPServerUrl(String serverUrl) {
            state.put("ntpserverurl", serverUrl);
        }

        @Override
        public int writeLogToUSB(boolean enable) {
            state.put("writelogtousb", enable);
            return 0;
        }

        @Override
        public boolean setDSTEnable(boolean newState) {
            state.put("dstenable", newState);
            return true;
        }

        @Override
        public boolean setDSTOffSet(int weekPosition) {
            state.put("dstoffset", weekPosition);
            return true;
        }

        @Override
        public boolean setDSTStartTime(int oldme, int oldday, int olday, int oldmi) {
            state.put("dststarttime", java.util.Arrays.asList(oldme, oldday, olday, oldmi));
            return true;
        }

        @Override
        public boolean setDSTEndTime(int oldme, int oldday, int olday, int oldmi) {
            state.put("dstendtime", java.util.Arrays.asList(oldme, oldday, olday, oldmi));
            return true;
        }

        @Override
        public String getProjectId() {
            return state.containsKey("projectid") ? (String) state.get("projectid") : "";
        }

        @Override
        public List<ScheduleBean> getScheduleList() {
            return state.containsKey("schedulelist") ? (List<ScheduleBean>) state.get("schedulelist") : new ArrayList<>();
        }

        @Override
        public void setScheduleList(List<ScheduleBean> list) {
            state.put("schedulelist", list);
        }

        @Override
        public String getSoftwareVersion() {
            return state.containsKey("softwareversion") ? (String) state.get("softwareversion") : "";
        }

        @Override
        public DisplayOrientation getCurrentDisplayOrientation() {
            return state.containsKey("displayorientation") ? (DisplayOrientation) state.get("displayorientation") : null;
        }

        @Override
        public void setDisplayOrientation(DisplayOrientation orientation) {
            state.put("displayorientation", orientation);
        }

        @Override
        public AutoRebootInfo getSystemAutoReboot() {
            return state.containsKey("systemautoreboot") ? (AutoRebootInfo) state.get("systemautoreboot") : null;
        }

        @Override
        public EnergyType getDeviceEnergyType() {
            return state.containsKey("deviceenergytype") ? (EnergyType) state.get("deviceenergytype") : null;
        }

        @Override
        public void setDeviceEnergyType(EnergyType energyType) {
            state.put("deviceenergytype", energyType);
        }

        @Override
        public boolean getFastBootEnable() {
            return state.containsKey("fastbootenable") ? (Boolean) state.get("fastbootenable") : false;
        }

        @Override
        public void setFastBootEnable(boolean enable) {
            state.put("fastbootenable", enable);
        }

        @Override
        public boolean getDeviceEthWakeUpStatus() {
            return state.containsKey("deviceethwakeupstatus") ? (Boolean) state.get("deviceethwakeupstatus") : false;
        }

        @Override
        public void setDeviceEthWakeUpStatus(boolean enable) {
            state.put("deviceethwakeupstatus", enable);
        }

        @Override
        public String readSysWakeSinceEpoch() {
            state.put("readsyswakesinceepoch", true);
            return "";
        }

        @Override
        public String readSysWakeAlarm() {
            state.put("readsyswakealarm", true);
            return "";
        }

        @Override
        public boolean writeSysWakeAlarm(int alarmTime) {
            state.put("writesyswakealarm", alarmTime);
            return true;
        }

        @Override
        public void setDeviceDelayWakeAlarm(String calendar) {
            state.put("devicedelaywakealarm", calendar);
        }

        @Override
        public ScreenDegree getScreenDegree() {
            return state.containsKey("screendegree") ? (ScreenDegree) state.get("screendegree") : null;
        }

        @Override
        public void setScreenDegree(ScreenDegree screenDegree) {
            state.put("screendegree", screenDegree);
        }

        @Override
        public List<SourceType> getSourceList() {
            return state.containsKey("sourcelist") ? (List<SourceType>) state.get("sourcelist") : new ArrayList<>();
        }

        @Override
        public int getCurrentHDMISourceInputType() {
            return state.containsKey("openhdmi") ? (Integer) state.get("openhdmi") : 0;
        }

        @Override
        public int getHDMIConnectedStatus(int sourceType) {
            return state.containsKey("hdmiconnectedstatus" + sourceType) ? (Integer) state.get("hdmiconnectedstatus" + sourceType) : 0;
        }

        @Override
        public void resetBootInfo(BootResourceType resourceType) {
            state.put("resetbootinfo", resourceType);
        }

        @Override
        public List<BootOnSourceData> getBootOnSourceSchedule() {
            return state.containsKey("bootonsourceschedule") ? (List<BootOnSourceData>) state.get("bootonsourceschedule") : new ArrayList<>();
        }

        @Override
        public void setBootOnSourceSchedule(List<BootOnSourceData> schedule) {
            state.put("bootonsourceschedule", schedule);
        }

        @Override
        public int getThermalZones() {
            return state.containsKey("thermalzones") ? (Integer) state.get("thermalzones") : 0;
        }

        @Override
        public String getSN() {
            return state.containsKey("sn") ? (String) state.get("sn") : "";
        }

        @Override
        public void setAppEnableStatus(String packageName, boolean status) {
            state.put("appenablestatus", java.util.Arrays.asList(packageName, status));
        }

        @Override
        public List<LanguageData> getLanguageList() {
            return state.containsKey("languagelist") ? (List<LanguageData>) state.get("languagelist") : new ArrayList<>();
        }

        @Override
        public String getCustomDSTInfo() {
            return state.containsKey("customdstinfo") ? (String) state.get("customdstinfo") : "";
        }

        @Override
        public String getClientType() {
            return state.containsKey("clienttype") ? (String) state.get("clienttype") : "";
        }

        @Override
        public void shutdown() {
            state.put("shutdown", true);
        }

        @Override
        public void turnOn() {
            state.put("powermode", PowerMode.ON);
        }

        @Override
        public void turnOff() {
            state.put("powermode", PowerMode.STANDBY);
        }

        @Override
        public void setSystemVoice(int voice) {
            state.put("systemvoice", voice);
        }

        @Override
        public int getSystemVoice() {
            return state.containsKey("systemvoice") ? (Integer) state.get("systemvoice") : 0;
        }

        @Override
        public String getDeviceInfo(DeviceInfoType deviceInfoType) {
            return state.containsKey("deviceinfo" + deviceInfoType) ? (String) state.get("deviceinfo" + deviceInfoType) : "";
        }

        @Override
        public String getAppInfo(AppInfoType key, String defValue) {
            return state.containsKey("appinfo" + key + "/" + defValue) ? (String) state.get("appinfo" + key + "/" + defValue) : "";
        }
    }

    /** The panel's setting service: what is set is kept, and read back. */
    public static class SettingService extends ISettingService.Stub {
        public final Map<String, Object> state = new HashMap<>();

        @Override
        public void setBackLight(int backLight) {
            state.put("backlight", backLight);
        }

        @Override
        public int getBacklight() {
            return state.containsKey("backlight") ? (Integer) state.get("backlight") : 0;
        }

        @Override
        public void setBrightness(int brightness) {
            state.put("brightness", brightness);
        }

        @Override
        public int getBrightness() {
            return state.containsKey("brightness") ? (Integer) state.get("brightness") : 0;
        }

        @Override
        public void setContrast(int contrast) {
            state.put("contrast", contrast);
        }

        @Override
        public int getContrast() {
            return state.containsKey("contrast") ? (Integer) state.get("contrast") : 0;
        }

        @Override
        public void setSaturation(int saturation) {
            state.put("saturation", saturation);
        }

        @Override
        public int getSaturation() {
            return state.containsKey("saturation") ? (Integer) state.get("saturation") : 0;
        }

        @Override
        public void setHue(int hue) {
            state.put("hue", hue);
        }

        @Override
        public int getHue() {
            return state.containsKey("hue") ? (Integer) state.get("hue") : 0;
        }

        @Override
        public int setSharpness(int sharpness) {
            state.put("sharpness", sharpness);
            return 0;
        }

        @Override
        public int getSharpness() {
            return state.containsKey("sharpness") ? (Integer) state.get("sharpness") : 0;
        }

        @Override
        public void setAspectRatio(int aspectRatio) {
            state.put("aspectratio", aspectRatio);
        }

        @Override
        public int getAspectRatioStatus() {
            return state.containsKey("aspectratio") ? (Integer) state.get("aspectratio") : 0;
        }

        @Override
        public int resetPicture() {
            state.put("resetpicture", true);
            return 0;
        }

        @Override
        public int getColorTemp() {
            return state.containsKey("colortemp") ? (Integer) state.get("colortemp") : 0;
        }

        @Override
        public void setColorTemp(int i) {
            state.put("colortemp", i);
        }

        @Override
        public int getHdmiColorRange() {
            return state.containsKey("hdmicolorrange") ? (Integer) state.get("hdmicolorrange") : 0;
        }

        @Override
        public int setHdmiColorRange(ColorRange colorRange) {
            state.put("hdmicolorrange", colorRange == null ? 0 : colorRange.ordinal());
            return 0;
        }

        @Override
        public void setHdmiMode(boolean isEnabled) {
            state.put("hdmimode", isEnabled);
        }

        @Override
        public boolean getHDMIMode() {
            return state.containsKey("hdmimode") ? (Boolean) state.get("hdmimode") : false;
        }

        @Override
        public int getWhiteBalanceRedGain() {
            return state.containsKey("whitebalanceredgain") ? (Integer) state.get("whitebalanceredgain") : 0;
        }

        @Override
        public int setWhiteBalanceRedGain(int value) {
            state.put("whitebalanceredgain", value);
            return 0;
        }

        @Override
        public int getWhiteBalanceGreenGain() {
            return state.containsKey("whitebalancegreengain") ? (Integer) state.get("whitebalancegreengain") : 0;
        }

        @Override
        public int setWhiteBalanceGreenGain(int value) {
            state.put("whitebalancegreengain", value);
            return 0;
        }

        @Override
        public int getWhiteBalanceBlueGain() {
            return state.containsKey("whitebalancebluegain") ? (Integer) state.get("whitebalancebluegain") : 0;
        }

        @Override
        public int setWhiteBalanceBlueGain(int value) {
            state.put("whitebalancebluegain", value);
            return 0;
        }

        @Override
        public int getWhiteBalanceOffSet(ColorType eWbRgbType) {
            return state.containsKey("whitebalanceoffset" + eWbRgbType) ? (Integer) state.get("whitebalanceoffset" + eWbRgbType) : 0;
        }

        @Override
        public int setWhiteBalanceOffSet(ColorType eWbRgbType, int value) {
            state.put("whitebalanceoffset" + eWbRgbType, value);
            return 0;
        }

        @Override
        public boolean setPictureMode(int pictureMode) {
            state.put("picturemode", pictureMode);
            return true;
        }

        @Override
        public int getPictureMode() {
            return state.containsKey("picturemode") ? (Integer) state.get("picturemode") : 0;
        }

        @Override
        public void resetAudio() {
            state.put("resetaudio", true);
        }

        @Override
        public void setAudioMode(int audioMode) {
            state.put("audiomode", audioMode);
        }

        @Override
        public int getAudioMode() {
            return state.containsKey("audiomode") ? (Integer) state.get("audiomode") : 0;
        }

        @Override
        public void setUserSoundModeEffectBandParam(SoundModeEffectBand eSoundModeEffectBand, int value) {
            state.put("usersoundmodeeffectbandparam" + eSoundModeEffectBand, value);
        }

        @Override
        public int getUserSoundModeEffectBandParam(SoundModeEffectBand eSoundModeEffectBand) {
            return state.containsKey("usersoundmodeeffectbandparam" + eSoundModeEffectBand) ? (Integer) state.get("usersoundmodeeffectbandparam" + eSoundModeEffectBand) : 0;
        }

        @Override
        public void resetUserSoundModeEffectBandParam() {
            state.put("resetusersoundmodeeffectbandparam", true);
        }

        @Override
        public void setBalanceLevel(int left) {
            state.put("balancelevel", left);
        }

        @Override
        public int getBalanceLevel() {
            return state.containsKey("balancelevel") ? (Integer) state.get("balancelevel") : 0;
        }

        @Override
        public boolean setAudioOutputDevice(AudioDeviceType eAudioDevice) {
            state.put("audiooutputdevice", eAudioDevice);
            return true;
        }

        @Override
        public AudioDeviceType getCurrentAudioOutputDevice() {
            return state.containsKey("audiooutputdevice") ? (AudioDeviceType) state.get("audiooutputdevice") : null;
        }

        @Override
        public int getDynamicBacklight() {
            return state.containsKey("dynamicbacklight") ? (Integer) state.get("dynamicbacklight") : 0;
        }

        @Override
        public void setDynamicBacklight(int i) {
            state.put("dynamicbacklight", i);
        }

        @Override
        public HDMIFormat getHdmiFormatInfo() {
            return state.containsKey("hdmiformatinfo") ? (HDMIFormat) state.get("hdmiformatinfo") : null;
        }
    }

    /** The panel's timer service: what is set is kept, and read back. */
    public static class TimerService extends ITimerService.Stub {
        public final Map<String, Object> state = new HashMap<>();

        @Override
        public List<TimerData> getTimerData(TimerType type) {
            return state.containsKey("timerdata" + type) ? (List<TimerData>) state.get("timerdata" + type) : new ArrayList<>();
        }

        @Override
        public void setTimerData(TimerType TimerType, List<TimerData> timerData) {
            state.put("timerdata" + TimerType, timerData);
        }

        @Override
        public void setPowerControlType(TimerControlType type) {
            state.put("powercontroltype", type);
        }
    }

    /** The panel's safety service: what is set is kept, and read back. */
    public static class SafetyService extends ISafetyService.Stub {
        public final Map<String, Object> state = new HashMap<>();

        @Override
        public String getSafetyPinCode() {
            return state.containsKey("safetypincode") ? (String) state.get("safetypincode") : "";
        }

        @Override
        public boolean getSafetyLockStatus(SafetyType safetyType) {
            return state.containsKey("safetylockstatus" + safetyType) ? (Boolean) state.get("safetylockstatus" + safetyType) : false;
        }

        @Override
        public int setSafetyLockStatus(SafetyType safetyType, boolean locked) {
            state.put("safetylockstatus" + safetyType, locked);
            return 0;
        }

        @Override
        public void setSafetyPinCode(String pinCode) {
            state.put("safetypincode", pinCode);
        }

        @Override
        public void setUsbSafetyLockStatus(SafetyType safetyType, boolean locked, IUsbLockCallback iUsbLockCallback) {
            state.put("usbsafetylockstatus", java.util.Arrays.asList(safetyType, locked, iUsbLockCallback));
        }

        @Override
        public boolean verifySafetyPinCode(String pinCode) {
            state.put("verifysafetypincode", pinCode);
            return getSafetyPinCode().equals(pinCode);
        }
    }

    /** The panel's command service: what is set is kept, and read back. */
    public static class CommandService extends ICommandService.Stub {
        public final Map<String, Object> state = new HashMap<>();

        @Override
        public void closeSerialPort() {
            state.put("closeserialport", true);
        }

        @Override
        public void openSerialPort() {
            state.put("openserialport", true);
        }

        @Override
        public void startTcpServer(int port) {
            state.put("starttcpserver", port);
        }

        @Override
        public void stopTcpServer() {
            state.put("stoptcpserver", true);
        }

        @Override
        public int getTcpPort() {
            return state.containsKey("starttcpserver") ? (Integer) state.get("starttcpserver") : 0;
        }

        @Override
        public int getRJ45Status() {
            return state.containsKey("rj45status") ? (Integer) state.get("rj45status") : 0;
        }
    }

    /** The panel's player service: what is set is kept, and read back. */
    public static class PlayerService extends IPlayerService.Stub {
        public final Map<String, Object> state = new HashMap<>();

        @Override
        public boolean enabledDsBackgroundTask(boolean isEnabled) {
            state.put("enableddsbackgroundtask", isEnabled);
            return true;
        }

        @Override
        public boolean isEnabledDsBackgroundTask() {
            return state.containsKey("enableddsbackgroundtask") ? (Boolean) state.get("enableddsbackgroundtask") : false;
        }

        @Override
        public String getTxtContent(String filePath) {
            return state.containsKey("txtcontent" + filePath) ? (String) state.get("txtcontent" + filePath) : "";
        }

        @Override
        public int getPQBackLight() {
            return state.containsKey("pqbacklight") ? (Integer) state.get("pqbacklight") : 0;
        }

        @Override
        public void setPQBackLight(int backlight) {
            state.put("pqbacklight", backlight);
        }

        @Override
        public void setDelayPowerOn(int delay) {
            state.put("delaypoweron", delay);
        }

        @Override
        public void setDSVoiceShowUI(int type, boolean isShow) {
            state.put("dsvoiceshowui", java.util.Arrays.asList(type, isShow));
        }

        @Override
        public int getDSVoice() {
            return state.containsKey("dsvoice") ? (Integer) state.get("dsvoice") : 0;
        }

        @Override
        public void setDSVoice(int type) {
            state.put("dsvoice", type);
        }

        @Override
        public void setPowerScreenOn() {
            state.put("setpowerscreenon", true);
        }

        @Override
        public void setIdleEventDuration(long seconds) {
            state.put("idleeventduration", seconds);
        }

        @Override
        public void powerOff() {
            state.put("poweroff", true);
        }

        @Override
        public void enabledAutoTime(boolean b) {
            state.put("enabledautotime", b);
        }

        @Override
        public String getSoftwareVersion() {
            return state.containsKey("softwareversion") ? (String) state.get("softwareversion") : "";
        }

        @Override
        public String getMacBase64() {
            return state.containsKey("macbase64") ? (String) state.get("macbase64") : "";
        }

        @Override
        public void enableHomeKeyIsDsMode(boolean isEnable) {
            state.put("enablehomekeyisdsmode", isEnable);
        }

        @Override
        public List<String> getStorageVolumePath() {
            return state.containsKey("storagevolumepath") ? (List<String>) state.get("storagevolumepath") : new ArrayList<>();
        }

        @Override
        public String getModeConfig() {
            return state.containsKey("modeconfig") ? (String) state.get("modeconfig") : "";
        }
    }

    /** The panel's mediaplayer service: what is set is kept, and read back. */
    public static class MediaPlayerService extends IMediaPlayerService.Stub {
        public final Map<String, Object> state = new HashMap<>();

        @Override
        public void initMediaPlayer() {
            state.put("initmediaplayer", true);
        }

        @Override
        public void setDataSource(final Uri uri, final Map<String, String> headers) {
            state.put("datasource", java.util.Arrays.asList(uri, headers));
        }

        @Override
        public void prepareAsync() {
            state.put("prepareasync", true);
        }

        @Override
        public void start() {
            state.put("start", true);
        }

        @Override
        public void pause() {
            state.put("pause", true);
        }

        @Override
        public void stop() {
            state.put("stop", true);
        }

        @Override
        public void reset() {
            state.put("reset", true);
        }

        @Override
        public void release() {
            state.put("release", true);
        }

        @Override
        public boolean isPlaying() {
            return state.containsKey("playing") ? (Boolean) state.get("playing") : false;
        }

        @Override
        public void seekTo(final long msec, final boolean accurate) {
            state.put("seekto", java.util.Arrays.asList(msec, accurate));
        }

        @Override
        public long getCurrentPosition() {
            return state.containsKey("currentposition") ? (Long) state.get("currentposition") : 0;
        }

        @Override
        public long getDuration() {
            return state.containsKey("duration") ? (Long) state.get("duration") : 0;
        }

        @Override
        public int getVideoHeight() {
            return state.containsKey("videoheight") ? (Integer) state.get("videoheight") : 0;
        }

        @Override
        public int getVideoWidth() {
            return state.containsKey("videowidth") ? (Integer) state.get("videowidth") : 0;
        }

        @Override
        public void setLooping(boolean looping) {
            state.put("looping", looping);
        }

        @Override
        public void setSurface(Surface display) {
            state.put("surface", display);
        }

        @Override
        public void setVolume(float leftVolume, float rightVolume) {
            state.put("volume", java.util.Arrays.asList(leftVolume, rightVolume));
        }

        @Override
        public void setAssetFileDataSource(AssetFileDescriptor fd) {
            state.put("assetfiledatasource", fd);
        }

        @Override
        public void setIVideoStateListener(IVideoStateListener videoStateListener) {
            state.put("ivideostatelistener", videoStateListener);
        }
    }

    /** The panel's imageplayer service: what is set is kept, and read back. */
    public static class ImagePlayerService extends IImagePlayerService.Stub {
        public final Map<String, Object> state = new HashMap<>();

        @Override
        public void initImagePlayer() {
            state.put("initimageplayer", true);
        }

        @Override
        public int setDataSource(String path) {
            state.put("datasource", path);
            return 0;
        }

        @Override
        public int prepare() {
            state.put("prepare", true);
            return 0;
        }

        @Override
        public int start() {
            state.put("start", true);
            return 0;
        }

        @Override
        public int show() {
            state.put("show", true);
            return 0;
        }

        @Override
        public int release() {
            state.put("release", true);
            return 0;
        }

        @Override
        public int showImage(String path) {
            state.put("showimage", path);
            return 0;
        }

        @Override
        public void setDisplay(Surface surface) {
            state.put("display", surface);
        }

        @Override
        public int setCropRect(int left, int top, int right, int bottom) {
            state.put("croprect", java.util.Arrays.asList(left, top, right, bottom));
            return 0;
        }

        @Override
        public int setSampleSurfaceSize(int width, int height, int angle) {
            state.put("samplesurfacesize", java.util.Arrays.asList(width, height, angle));
            return 0;
        }

        @Override
        public int setRotate(float angle, int usingCarousel) {
            state.put("rotate", java.util.Arrays.asList(angle, usingCarousel));
            return 0;
        }

        @Override
        public int setRotateScale(float sx, float sy, float angle, int usingCarousel) {
            state.put("rotatescale", java.util.Arrays.asList(sx, sy, angle, usingCarousel));
            return 0;
        }

        @Override
        public int setTranslate(float dx, float dy) {
            state.put("translate", java.util.Arrays.asList(dx, dy));
            return 0;
        }

        @Override
        public int setHWScale(float scale) {
            state.put("hwscale", scale);
            return 0;
        }

        @Override
        public int setScale(float sx, float sy, int usingCarousel) {
            state.put("scale", java.util.Arrays.asList(sx, sy, usingCarousel));
            return 0;
        }
    }
}
