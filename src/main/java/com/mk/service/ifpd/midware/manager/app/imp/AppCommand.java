/*
 * Forwards serial-port and TCP-server commands to a remote command service, behind one lazily
 * created shared instance. getInstance builds the object, onServiceConnectionChanged stores or
 * clears the remote interface from the binder, and every command calls through that field. When
 * the field is null or a call fails, the NullPointerException or RemoteException is printed and
 * swallowed, so void commands do nothing and getters return fixed fallbacks.
 */
package com.mk.service.ifpd.midware.manager.app.imp;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.mk.service.ifpd.app.midware.ICommandService;
import com.mk.service.ifpd.app.midware.IServiceContainer;
import com.mk.service.ifpd.midware.manager.app.ICommand;
import com.mk.service.ifpd.midware.manager.connection.ServiceConnection;

public class AppCommand extends ServiceConnection implements ICommand {

    private static final String TAG = "AppSettings";
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed object.
     */
    private static volatile AppCommand instance;
    private ICommandService commandService;

    /**
     * Only the first caller's context is kept; later calls return the same object whatever context
     * they pass.
     */
    public static AppCommand getInstance(Context context) {
        if (instance == null) {
            synchronized (AppCommand.class) {
                if (instance == null) {
                    instance = new AppCommand(context);
                }
            }
        }
        return instance;
    }

    public AppCommand(Context context) {
        super(context);
    }

    @Override
    public void onServiceConnectionChanged(IBinder mIBinder, boolean isConnected) {
        if (isConnected) {
            try {
                // If conversion or getCommandService throws, the field keeps its previous value
                // instead of being cleared.
                IServiceContainer serviceContainer = IServiceContainer.Stub.asInterface(mIBinder);
                commandService = serviceContainer.getCommandService();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            commandService = null;
        }
    }

    @Override
    public void openSerialPort() {
        try {
            commandService.openSerialPort();
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void closeSerialPort() {
        try {
            commandService.closeSerialPort();
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startTcpServer(int port) {
        try {
            commandService.startTcpServer(port);
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopTcpServer() {
        try {
            commandService.stopTcpServer();
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getRJ45Status() {
        try {
            return commandService.getRJ45Status();
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
        // A real status of 0 and an unbound or failed call look the same to the caller.
        return 0;
    }

    @Override
    public int getTcpPort() {
        try {
            return commandService.getTcpPort();
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
        // Fallback when unbound or failing, e.g. getTcpPort() before any connection yields 7001,
        // not the server's actual port.
        return 7001;
    }
}
