/*
 * Forwards ITimer calls to an ITimerService taken from the connected service container.
 * onServiceConnectionChanged sets or clears timerService, and each forwarding call catches
 * RemoteException and NullPointerException, prints the trace and falls back, so calls before a
 * connection or after a disconnect do nothing or return null.
 */
package com.mk.service.ifpd.midware.manager.app.imp;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.mk.service.ifpd.app.midware.IServiceContainer;
import com.mk.service.ifpd.app.midware.ITimerService;
import com.mk.service.ifpd.app.midware.TimerControlType;
import com.mk.service.ifpd.app.midware.TimerData;
import com.mk.service.ifpd.app.midware.TimerType;
import com.mk.service.ifpd.midware.manager.app.ITimer;
import com.mk.service.ifpd.midware.manager.connection.ServiceConnection;

import java.util.List;

/**
 * ITimer 默认实现类，转发到 ITimerService。
 *
 */
public class AppTimer extends ServiceConnection implements ITimer {

  /**
   * null until a connected binder yields it and reset to null on disconnect; all three forwarding
   * methods read it directly.
   */
  private ITimerService timerService;

  private static volatile AppTimer instance;

  public static AppTimer getInstance(Context context) {
    if (instance == null) {
      synchronized (AppSystem.class) {
        if (instance == null) {
          instance = new AppTimer(context);
        }
      }
    }
    return instance;
  }

  public AppTimer(Context context) {
    super(context);
  }

  @Override
  public void setTimerData(TimerType type, List<TimerData> datas) {
    try {
      timerService.setTimerData(type, datas);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public List<TimerData> getTimerData(TimerType type) {
    try {
      return timerService.getTimerData(type);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
    // null on failure, so callers must null-check the list.
    return null;
  }

  @Override
  public void setPowerControlType(TimerControlType type) {
    try {
      timerService.setPowerControlType(type);
    } catch (RemoteException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onServiceConnectionChanged(IBinder service, boolean isConnected) {
    if (!isConnected) {
      timerService = null;
      return;
    }
    try {
      // If the cast or getTimerService throws, timerService is left unassigned and stays null.
      timerService = IServiceContainer.Stub.asInterface(service).getTimerService();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
