// Stand-in for the panel maker's MK midware SDK (not served by any registry): the connection to the panel's service.

package com.mk.service.ifpd.midware.manager.connection;

import android.os.IBinder;

public interface IServiceConnection {
    String getServiceName();

    String getServiceAction();

    String getServicePkgName();

    ConnectStatus getConnectStatus();

    boolean isAlive();

    void bindService();

    void unbindService();

    IBinder getBinder();

    boolean isConnected();

    boolean registerServiceConnectionListener(IServiceConnectionListener observer);

    boolean unregisterServiceConnectionListener(IServiceConnectionListener observer);
}
