// Stand-in for the panel maker's MK midware SDK (not served by any registry): the IOTACallback callback.

package com.mk.service.ifpd.app.midware;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IOTACallback extends IInterface {
    abstract class Stub extends Binder implements IOTACallback {
        private static final String DESCRIPTOR = "com.mk.service.ifpd.app.midware.IOTACallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IOTACallback asInterface(IBinder binder) {
            return binder == null ? null : (IOTACallback) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
