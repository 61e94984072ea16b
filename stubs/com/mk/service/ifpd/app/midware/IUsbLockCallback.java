// Stand-in for the panel maker's MK midware SDK (not served by any registry): the IUsbLockCallback callback.

package com.mk.service.ifpd.app.midware;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IUsbLockCallback extends IInterface {
    abstract class Stub extends Binder implements IUsbLockCallback {
        private static final String DESCRIPTOR = "com.mk.service.ifpd.app.midware.IUsbLockCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IUsbLockCallback asInterface(IBinder binder) {
            return binder == null ? null : (IUsbLockCallback) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
