/*
 * Delegates PIN-code and lock-state operations to a remote safety service held by a single shared
 * instance. getInstance creates it, the connection callback stores the service from the binder's
 * container or nulls it, and each method calls through that field. On a null field or a
 * RemoteException the error is printed and a fallback returned: an empty string for the PIN, false
 * for verification and lock status, and -1 from setSafetyLockStatus.
 */
package com.mk.service.ifpd.midware.manager.app.imp;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.mk.service.ifpd.app.midware.ISafetyService;
import com.mk.service.ifpd.app.midware.IServiceContainer;
import com.mk.service.ifpd.app.midware.IUsbLockCallback;
import com.mk.service.ifpd.app.midware.SafetyType;
import com.mk.service.ifpd.midware.manager.app.ISafety;
import com.mk.service.ifpd.midware.manager.connection.ServiceConnection;

public class AppSafety extends ServiceConnection implements ISafety {

    private static final String TAG = "AppSettings";
    /**
     * volatile makes the double-checked locking in getInstance hand every thread a fully built
     * object.
     */
    private static volatile AppSafety instance;
    private ISafetyService safetyService;

    /**
     * The context from the first call builds the instance; later arguments are ignored.
     */
    public static AppSafety getInstance(Context context) {
        if (instance == null) {
            synchronized (AppSafety.class) {
                if (instance == null) {
                    instance = new AppSafety(context);
                }
            }
        }
        return instance;
    }

    public AppSafety(Context context) {
        super(context);
    }

    @Override
    public void onServiceConnectionChanged(IBinder mIBinder, boolean isConnected) {
        if (isConnected) {
            try {
                IServiceContainer serviceContainer = IServiceContainer.Stub.asInterface(mIBinder);
                // A failure here keeps the previous safetyService value rather than clearing it.
                safetyService = serviceContainer.getSafetyService();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            safetyService = null;
        }
    }

    @Override
    public String getSafetyPinCode() {
        try {
            return safetyService.getSafetyPinCode();
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
        // An empty string is returned when the service is unbound or the call fails.
        return "";
    }

    @Override
    public void setSafetyPinCode(String pinCode) {
        try {
            // The new PIN is sent unvalidated; if unbound it is silently not stored.
            safetyService.setSafetyPinCode(pinCode);
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean verifySafetyPinCode(String pinCode) {
        try {
            return safetyService.verifySafetyPinCode(pinCode);
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
        // An unbound or failing service makes every verification return false.
        return false;
    }

    @Override
    public boolean getSafetyLockStatus(SafetyType safetyType) {
        try {
            return safetyService.getSafetyLockStatus(safetyType);
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
        // false reads as unlocked, so a failed call reports no lock whatever the real state.
        return false;
    }

    @Override
    public int setSafetyLockStatus(SafetyType safetyType, boolean isLock) {
        try {
            return safetyService.setSafetyLockStatus(safetyType, isLock);
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
        // -1 is a fallback for failure only, separate from whatever the service itself returns.
        return -1;
    }

    @Override
    public void setUsbSafetyLockStatus(SafetyType safetyType, boolean isLock, IUsbLockCallback callback) {
        try {
            // When the service is unbound the callback is never passed on, and the caller gets no
            // result from this method.
            safetyService.setUsbSafetyLockStatus(safetyType, isLock, callback);
        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }
    }

}
