// Stand-in for the panel maker's MK midware SDK (not served by any registry): the container through which the panel's service hands out its services.

package com.mk.service.ifpd.app.midware;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Declares the container that hands out each panel service interface.
 */
public interface IServiceContainer extends IInterface {
    ISystemService getSystemService() throws RemoteException;

    ISettingService getSettingService() throws RemoteException;

    ITimerService getTimerService() throws RemoteException;

    ISafetyService getSafetyService() throws RemoteException;

    ICommandService getCommandService() throws RemoteException;

    IPlayerService getPlayerService() throws RemoteException;

    IMediaPlayerService getMediaPlayerService() throws RemoteException;

    IImagePlayerService getImagePlayerService() throws RemoteException;

    abstract class Stub extends Binder implements IServiceContainer {
        private static final String DESCRIPTOR = "com.mk.service.ifpd.app.midware.IServiceContainer";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IServiceContainer asInterface(IBinder binder) {
            // A remote binder gives null in this stub, not a Proxy.
            return binder == null ? null : (IServiceContainer) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
