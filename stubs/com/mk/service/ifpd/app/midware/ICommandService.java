// Stand-in for the panel maker's MK midware SDK (not served by any registry): the panel's CommandService binder interface, with its local Stub.

package com.mk.service.ifpd.app.midware;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ICommandService extends IInterface {
    void closeSerialPort() throws RemoteException;

    void openSerialPort() throws RemoteException;

    void startTcpServer(int port) throws RemoteException;

    void stopTcpServer() throws RemoteException;

    int getTcpPort() throws RemoteException;

    int getRJ45Status() throws RemoteException;

    abstract class Stub extends Binder implements ICommandService {
        private static final String DESCRIPTOR = "com.mk.service.ifpd.app.midware.ICommandService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICommandService asInterface(IBinder binder) {
            return binder == null ? null : (ICommandService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
