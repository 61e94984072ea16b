// Stand-in for the panel maker's MK midware SDK (not served by any registry): the panel's TimerService binder interface, with its local Stub.

package com.mk.service.ifpd.app.midware;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import java.util.List;

public interface ITimerService extends IInterface {
    List<TimerData> getTimerData(TimerType type) throws RemoteException;

    void setTimerData(TimerType TimerType, List<TimerData> timerData) throws RemoteException;

    void setPowerControlType(TimerControlType type) throws RemoteException;

    abstract class Stub extends Binder implements ITimerService {
        private static final String DESCRIPTOR = "com.mk.service.ifpd.app.midware.ITimerService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ITimerService asInterface(IBinder binder) {
            return binder == null ? null : (ITimerService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
