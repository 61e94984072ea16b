/*
 * Defines a Binder interface for reading and changing a PIN code and per-type lock states,
 * including a USB lock call that takes a callback object. Callers get an ISafetyService through
 * Stub.asInterface. It returns the local object when the binder lives in the same process, and
 * otherwise wraps the binder in a Proxy. The Proxy writes arguments into a Parcel and sends them
 * under a transaction code. On the serving side, Stub.onTransact reads the arguments back in the
 * same order and calls the implementation. When a transaction reports it was not handled, the
 * Proxy passes the call to a process-wide default implementation if one has been registered.
 */
package com.mk.service.ifpd.app.midware;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISafetyService extends IInterface {
    String getSafetyPinCode() throws RemoteException;

    boolean getSafetyLockStatus(SafetyType safetyType) throws RemoteException;

    int setSafetyLockStatus(SafetyType safetyType, boolean locked) throws RemoteException;

    void setSafetyPinCode(String pinCode) throws RemoteException;

    /**
     * The callback is sent as a strong binder and rebuilt on the serving side through
     * IUsbLockCallback.Stub.asInterface, so the implementation can call back into the caller's
     * process.
     */
    void setUsbSafetyLockStatus(SafetyType safetyType, boolean locked, IUsbLockCallback iUsbLockCallback) throws RemoteException;

    boolean verifySafetyPinCode(String pinCode) throws RemoteException;

    public static abstract class Stub extends Binder implements ISafetyService {
        /**
         * Written first into every request and checked on receipt; it is also the key the Stub
         * registers itself under, so asInterface finds the local object only when this string
         * matches exactly.
         */
        private static final String DESCRIPTOR = "com.mk.service.ifpd.app.midware.ISafetyService";
        /**
         * Transaction codes shared by Proxy and onTransact; both sides must agree on each number,
         * which run 1 through 6 in an order different from the field order.
         */
        static final int TRANSACTION_getSafetyLockStatus = 4;
        static final int TRANSACTION_getSafetyPinCode = 1;
        static final int TRANSACTION_setSafetyLockStatus = 5;
        static final int TRANSACTION_setSafetyPinCode = 2;
        static final int TRANSACTION_setUsbSafetyLockStatus = 6;
        static final int TRANSACTION_verifySafetyPinCode = 3;

        public Stub() {
            // Registers this object as the local implementation for DESCRIPTOR, which is what lets
            // queryLocalInterface return it to callers in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, and returns the binder's own local object when it
         * implements ISafetyService, avoiding any Parcel round trip. Otherwise it builds a new
         * Proxy on every call.
         */
        public static ISafetyService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            return (queryLocalInterface == null || !(queryLocalInterface instanceof ISafetyService)) ? new Proxy(iBinder) : (ISafetyService) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Stays false, so a zero flag in the parcel decodes to false and any non-zero int
            // decodes to true.
            boolean defaultLocked = false;
            // INTERFACE_TRANSACTION is the Binder code for a descriptor query, answered below with
            // DESCRIPTOR and no token check.
            if (code != INTERFACE_TRANSACTION) {
                switch (code) {
                    case TRANSACTION_getSafetyPinCode:
                        // Rejects a request whose leading token is not DESCRIPTOR before any
                        // argument is read.
                        data.enforceInterface(DESCRIPTOR);
                        String safetyPinCode = getSafetyPinCode();
                        // The success marker must precede the result, because the Proxy's
                        // readException consumes it before reading the string.
                        reply.writeNoException();
                        reply.writeString(safetyPinCode);
                        return true;
                    case TRANSACTION_setSafetyPinCode:
                        data.enforceInterface(DESCRIPTOR);
                        setSafetyPinCode(data.readString());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_verifySafetyPinCode:
                        data.enforceInterface(DESCRIPTOR);
                        boolean verifySafetyPinCode = verifySafetyPinCode(data.readString());
                        reply.writeNoException();
                        // Booleans travel as ints, 1 for true and 0 for false, matching the
                        // Proxy's readInt() != 0 test.
                        reply.writeInt(verifySafetyPinCode ? 1 : 0);
                        return true;
                    case TRANSACTION_getSafetyLockStatus:
                        data.enforceInterface(DESCRIPTOR);
                        // A leading int says whether a SafetyType follows; 0 means the caller
                        // passed null and nothing else was written for it.
                        boolean safetyLockStatus = getSafetyLockStatus(data.readInt() != 0 ? SafetyType.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        reply.writeInt(safetyLockStatus ? 1 : 0);
                        return true;
                    case TRANSACTION_setSafetyLockStatus:
                        data.enforceInterface(DESCRIPTOR);
                        // Reads must follow the Proxy's write order: type flag, optional
                        // SafetyType, then the locked int. Swapping any of them would decode the
                        // wrong fields. The int result is written back unchanged.
                        int setStatusResult = setSafetyLockStatus(data.readInt() != 0 ? SafetyType.CREATOR.createFromParcel(data) : null, data.readInt() != 0 ? true : defaultLocked);
                        reply.writeNoException();
                        reply.writeInt(setStatusResult);
                        return true;
                    case TRANSACTION_setUsbSafetyLockStatus:
                        data.enforceInterface(DESCRIPTOR);
                        // Same decoding order as the set call, with a callback binder read last;
                        // only the success marker is written back.
                        setUsbSafetyLockStatus(data.readInt() != 0 ? SafetyType.CREATOR.createFromParcel(data) : null, data.readInt() != 0 ? true : defaultLocked, IUsbLockCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    default:
                        // Unknown codes fall through to Binder's own handling.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        /**
         * Client-side wrapper around the remote binder. Each method obtains two Parcels, writes
         * the token and arguments, and calls transact with flags 0, so the call waits for the
         * reply. Both Parcels are recycled in finally, even when an exception is thrown.
         */
        private static class Proxy implements ISafetyService {
            /**
             * Process-wide fallback shared by all Proxy instances, assigned only through
             * Stub.setDefaultImpl.
             */
            public static ISafetyService sDefaultImpl;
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

            @Override // com.mk.service.ifpd.app.midware.ISafetyService
            public String getSafetyPinCode() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // transact returns false when the remote side did not handle the code; only
                    // then, and only if a default implementation is registered, does the call go
                    // to it instead of the reply.
                    if (!this.mRemote.transact(Stub.TRANSACTION_getSafetyPinCode, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getSafetyPinCode();
                    }
                    // readException rethrows any exception the remote side recorded, before the
                    // result is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.mk.service.ifpd.app.midware.ISafetyService
            public void setSafetyPinCode(String pinCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(pinCode);
                    // Inverse form of the test in getSafetyPinCode: the reply is read when the
                    // call was handled or no default exists, and the default is used otherwise.
                    if (this.mRemote.transact(Stub.TRANSACTION_setSafetyPinCode, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setSafetyPinCode(pinCode);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.mk.service.ifpd.app.midware.ISafetyService
            public boolean verifySafetyPinCode(String pinCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean verified = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(pinCode);
                    if (this.mRemote.transact(Stub.TRANSACTION_verifySafetyPinCode, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // verified starts false and turns true for any non-zero reply int.
                        if (reply.readInt() != 0) {
                            verified = true;
                        }
                        return verified;
                    }
                    return Stub.getDefaultImpl().verifySafetyPinCode(pinCode);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.mk.service.ifpd.app.midware.ISafetyService
            public boolean getSafetyLockStatus(SafetyType safetyType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // locked starts true and is cleared only by a zero reply int, so a reply of 2
                // reads as locked just as 1 does.
                boolean locked = true;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Null is encoded as a single 0; otherwise a 1 is followed by the SafetyType's
                    // own parcel form, which onTransact reads through SafetyType.CREATOR.
                    if (safetyType != null) {
                        data.writeInt(1);
                        safetyType.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(Stub.TRANSACTION_getSafetyLockStatus, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() == 0) {
                            locked = false;
                        }
                        return locked;
                    }
                    return Stub.getDefaultImpl().getSafetyLockStatus(safetyType);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.mk.service.ifpd.app.midware.ISafetyService
            public int setSafetyLockStatus(SafetyType safetyType, boolean locked) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (safetyType != null) {
                        data.writeInt(1);
                        safetyType.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Written after the SafetyType block, the position onTransact reads it from.
                    data.writeInt(locked ? 1 : 0);
                    if (this.mRemote.transact(Stub.TRANSACTION_setSafetyLockStatus, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // Returns whatever int the serving implementation produced; its meaning is
                        // defined on that side.
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().setSafetyLockStatus(safetyType, locked);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.mk.service.ifpd.app.midware.ISafetyService
            public void setUsbSafetyLockStatus(SafetyType safetyType, boolean locked, IUsbLockCallback iUsbLockCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (safetyType != null) {
                        data.writeInt(1);
                        safetyType.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeInt(locked ? 1 : 0);
                    // A null callback is still written, as a null binder, so the parcel layout
                    // stays the same.
                    IBinder iBinder = null;
                    if (iUsbLockCallback != null) {
                        iBinder = iUsbLockCallback.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    if (this.mRemote.transact(Stub.TRANSACTION_setUsbSafetyLockStatus, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setUsbSafetyLockStatus(safetyType, locked, iUsbLockCallback);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * After a successful registration, any further call throws IllegalStateException, even
         * with null. Before that, a null argument returns false and stores nothing.
         */
        public static boolean setDefaultImpl(ISafetyService iSafetyService) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iSafetyService == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iSafetyService;
                return true;
            }
        }

        public static ISafetyService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * No-op implementation returning false, null or 0, with a null binder; it can be registered
     * through Stub.setDefaultImpl.
     */
    public static class Default implements ISafetyService {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override // com.mk.service.ifpd.app.midware.ISafetyService
        public boolean getSafetyLockStatus(SafetyType safetyType) throws RemoteException {
            return false;
        }

        @Override // com.mk.service.ifpd.app.midware.ISafetyService
        public String getSafetyPinCode() throws RemoteException {
            return null;
        }

        @Override // com.mk.service.ifpd.app.midware.ISafetyService
        public int setSafetyLockStatus(SafetyType safetyType, boolean locked) throws RemoteException {
            return 0;
        }

        @Override // com.mk.service.ifpd.app.midware.ISafetyService
        public void setSafetyPinCode(String pinCode) throws RemoteException {
        }

        @Override // com.mk.service.ifpd.app.midware.ISafetyService
        public void setUsbSafetyLockStatus(SafetyType safetyType, boolean locked, IUsbLockCallback iUsbLockCallback) throws RemoteException {
        }

        @Override // com.mk.service.ifpd.app.midware.ISafetyService
        public boolean verifySafetyPinCode(String pinCode) throws RemoteException {
            return false;
        }
    }
}
