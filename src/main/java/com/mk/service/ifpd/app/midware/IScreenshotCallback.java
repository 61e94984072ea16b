/*
 * Defines a one-method Binder callback that delivers a path string when a screenshot finishes.
 * IScreenshotCallback.Stub.asInterface yields the local object in the same process or a Proxy
 * otherwise. The Proxy writes the token and the path into a Parcel and sends it as transaction 1.
 * Stub.onTransact then checks the token, reads the path and calls onScreenshotFinished on the
 * implementation. If the transaction is not handled, the Proxy forwards the call to a registered
 * default implementation.
 */
package com.mk.service.ifpd.app.midware;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IScreenshotCallback extends IInterface {
    void onScreenshotFinished(String path) throws RemoteException;

    public static abstract class Stub extends Binder implements IScreenshotCallback {
        private static final String DESCRIPTOR = "com.mk.service.ifpd.app.midware.IScreenshotCallback";
        static final int TRANSACTION_onScreenshotFinished = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IScreenshotCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IScreenshotCallback)) ? new Proxy(iBinder) : (IScreenshotCallback) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The call code is checked first; descriptor queries get DESCRIPTOR written back
            // without a token check, and any other code goes to Binder.
            if (code == TRANSACTION_onScreenshotFinished) {
                data.enforceInterface(DESCRIPTOR);
                onScreenshotFinished(data.readString());
                reply.writeNoException();
                return true;
            } else if (code != INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        private static class Proxy implements IScreenshotCallback {
            public static IScreenshotCallback sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override // com.mk.service.ifpd.app.midware.IScreenshotCallback
            public void onScreenshotFinished(String path) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(path);
                    // Flags 0 makes the caller wait for the remote side. A handled call, or one
                    // with no default set, ends in readException, which rethrows any failure the
                    // remote side recorded.
                    if (this.mRemote.transact(Stub.TRANSACTION_onScreenshotFinished, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onScreenshotFinished(path);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * One registration per process: once set, any further call throws, while a null argument
         * before that returns false.
         */
        public static boolean setDefaultImpl(IScreenshotCallback iScreenshotCallback) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iScreenshotCallback == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iScreenshotCallback;
                return true;
            }
        }

        public static IScreenshotCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * No-op callback with a null binder that can be registered through Stub.setDefaultImpl.
     */
    public static class Default implements IScreenshotCallback {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override // com.mk.service.ifpd.app.midware.IScreenshotCallback
        public void onScreenshotFinished(String path) throws RemoteException {
        }
    }
}
