/*
 * Declares player-side device controls behind one interface, covering background tasks, backlight,
 * voice and mute state, power, idle timing and device information queries.
 */
package com.mk.service.ifpd.midware.manager.app;

import java.util.List;

public interface IPlayer {
    /**
     * 设置息屏后播放BG任务
     */
    boolean enabledDsBackgroundTask(boolean isEnabled);

    /**
     * CMS 是否支持息屏后播放
     */
    boolean isEnabledDsBackgroundTask();

    String getTxtContent(String filePath);

    int getPQBackLight();

    /**
     * Backlight is a bare int with no range given here, unlike ISetting.setBackLight, whose
     * comment states 0-16.
     */
    void setPQBackLight(int backlight);

    void setDelayPowerOn(int delay);

    /**
     * 设置静音
     */
    void setDSVoiceShowUI(int type, boolean isShow);

    /**
     * 获取当前静音状态
     */
    int getDSVoice();

    /**
     * 设置静音
     */
    void setDSVoice(int type);

    /**
     * Sets power screen on.
     */
    void setPowerScreenOn();

    /**
     * CMS设置空闲事件， 在指定时间后没有操作进入息屏状态，在息屏状态遥控或者屏上操作后进入屏保状态
     */
    void setIdleEventDuration(long seconds);

    /**
     * Power off.
     */
    void powerOff();

    void enabledAutoTime(boolean b);

    String getSoftwareVersion();

    String getMacBase64();

    void enableHomeKeyIsDsMode(boolean isEnable);

    List<String> getStorageVolumePath();

    String getModeConfig();
}
