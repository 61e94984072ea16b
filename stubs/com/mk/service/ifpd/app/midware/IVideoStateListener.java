// Stand-in for the panel maker's MK midware SDK (not served by any registry): the IVideoStateListener callback.

package com.mk.service.ifpd.app.midware;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IVideoStateListener extends IInterface {
    abstract class Stub extends Binder implements IVideoStateListener {
        private static final String DESCRIPTOR = "com.mk.service.ifpd.app.midware.IVideoStateListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IVideoStateListener asInterface(IBinder binder) {
            return binder == null ? null : (IVideoStateListener) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
