package com.mk.service.ifpd.midware.manager.app;

import com.mk.service.ifpd.app.midware.TimerControlType;
import com.mk.service.ifpd.app.midware.TimerData;
import com.mk.service.ifpd.app.midware.TimerType;

import java.util.List;

/**
 * Timers are read and written as whole lists per TimerType. Nothing here ties TimerData.timerType
 * to the TimerType argument.
 */
public interface ITimer {
    /**
     * 获取定时器数据
     *
     * @param type 开机/关机
     * @return List<TimerData>
     */
    List<TimerData> getTimerData(TimerType type);

    /**
     * 设置定时器
     *
     * @param TimerType 开机/关机
     * @param timerData 数据
     */
    void setTimerData(TimerType TimerType, List<TimerData> timerData);

    /**
     * 设置定时开机信号源切换
     *
     * @param type POWER_OFF / SLEEP
     */
    void setPowerControlType(TimerControlType type);
}
