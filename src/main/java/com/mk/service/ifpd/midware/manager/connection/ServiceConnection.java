/*
 * Obtains a binder to one fixed remote service and tracks whether that binder can be used. The
 * binder arrives in one of two ways: a normal bind by action and package, or connectService, which
 * asks the platform service registry for it by name. Both routes end in onServiceConnected or
 * onServiceDisconnected. Each connect or loss updates isConnected and mConnectStatus, then calls
 * the subclass hook onServiceConnectionChanged, then notifies every registered listener. A death
 * recipient linked to the binder reports the loss and binds again, and unbindService releases the
 * binding and the death link.
 */
package com.mk.service.ifpd.midware.manager.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import io.sentry.android.core.SentryLogcatAdapter;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

public abstract class ServiceConnection implements IServiceConnection, android.content.ServiceConnection {
    private static final String TAG = "ServiceConnection";

    /**
     * Binder from the last connect; null before any connection and after a disconnect or unbind.
     */
    private IBinder mBinder;
    private boolean isConnected = false;
    /**
     * Set once a bind request is issued, so unbindService calls the context's unbind only when a
     * bind is outstanding. It is kept apart from isConnected because connectService can connect
     * without binding.
     */
    private boolean isBound = false;
    private Context mContext;

    /**
     * A HashSet, so registering the same listener twice still notifies it only once.
     */
    private Set<IServiceConnectionListener> mListener = new HashSet<>();
    private ConnectStatus mConnectStatus = ConnectStatus.UNBIND;

    private String mServiceName;
    private String mAction;
    private String mPackageName;

    private static final String PACKAGE_NAME ="com.mk.service.ifpd.midware";
    private static final String SERVICE_ACTION ="com.mk.service.ifpd.midwareservice";

    /**
     * Name, action and package are read once here through the overridable getters, and every later
     * bind uses these cached values.
     */
    public ServiceConnection(Context mContext) {
        if (!isConnected) {
            this.mContext = mContext;
            mServiceName = getServiceName();
            mAction = getServiceAction();
            mPackageName = getServicePkgName();
        }
    }

    /**
     * Service的名称
     * connectService中通过ServiceManager.getService(name)获取Binder
     *
     * @return 返回名称
     */
    @Override
    public String getServiceName() {
        return "ifpdmidware";
    }


    @Override
    public String getServiceAction() {
        return SERVICE_ACTION;
    }

    @Override
    public String getServicePkgName() {
        return PACKAGE_NAME;
    }

    @Override
    public ConnectStatus getConnectStatus() {
        return mConnectStatus;
    }

    /**
     * @return 已连接且Binder存活时返回true
     */
    @Override
    public boolean isAlive() {
        Log.i(TAG, "isAlive: isConnected=" + isConnected + ",mBinder=" + mBinder);
        // isBinderAlive adds a direct check of the remote process on top of the cached flag and
        // the null check.
        return isConnected && mBinder != null && mBinder.isBinderAlive();
    }

    @Override
    public void bindService() {
        // Does nothing while connected; otherwise the status stays BINDING until
        // onServiceConnected sets BINDED.
        if (!isConnected) {
            mConnectStatus = ConnectStatus.BINDING;
            bindService(mContext);
        }
    }

    /**
     * 子类可调用此方法绑定Service
     */
    public void bindService(Context mContext) {
        Log.i(TAG, "bindService");
        bindService(mContext, new Intent());
    }

    public void bindService(String serviceName) {
        bindService(mContext, serviceName);
    }

    public void bindService(Context mContext, String serviceName) {
        Log.i(TAG, "bindService,serviceName=" + serviceName);
        // serviceName is only logged, and the bind target always comes from mAction and
        // mPackageName.
        bindService(mContext, new Intent());
    }

    public void bindService(Context mContext, Intent intent) {
        Log.i(TAG, "bindService with intent");

        if (mContext == null) {
            SentryLogcatAdapter.e(TAG, "bindService with intent,mContext is null!");
            return;
        }

        // A bind is requested only when there is no live connection, so repeated calls while
        // connected just log.
        if (!isAlive()) {
            Log.i(TAG, "bindService with intent,!isAlive");
            if (intent == null) {
                intent = new Intent();
            }

            Log.i(TAG, "bindService,mAction=" + mAction + " mPackageName=" + mPackageName);
            // Android requires an explicit package for service intents, so the package is set
            // along with the action.
            intent.setAction(mAction);
            intent.setPackage(mPackageName);
            // The binding is made on the application context so it is not tied to the lifetime of
            // a passed-in activity; unbindService uses the same context.
            mContext.getApplicationContext().bindService(intent, this, Context.BIND_AUTO_CREATE);
            isBound = true;
        } else {
            Log.i(TAG, "bindService with intent,isAlive");
        }
    }

    @Override
    public IBinder getBinder() {
        return mBinder;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Log.i(TAG, "onServiceConnected,ComponentName=" + name + " service=" + service);
        // The flag and status are set first, so the hook and the listeners already see
        // isConnected() as true.
        isConnected = true;
        mConnectStatus = ConnectStatus.BINDED;

        mBinder = service;
        if (mBinder == null) {
            SentryLogcatAdapter.e(TAG, "onServiceConnected, mBinder is null,Please invoke connectService to connect Service!");
        }
        // The subclass hook runs before the listeners, so it can build its client objects from the
        // binder before others react.
        onServiceConnectionChanged(mBinder, true);
        if (mListener != null) {
            for (IServiceConnectionListener data : mListener) {
                data.onServiceConnectionChanged(true);
            }
        }

        if (service != null) {
            try {
                // The death link lets deathRecipient notice when the remote process dies.
                service.linkToDeath(deathRecipient, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
                SentryLogcatAdapter.e(TAG, "onServiceConnected: ", e);
            }
        } else {
            Log.i(TAG, "onServiceConnected: service is null!");
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.i(TAG, "onServiceDisconnected,name=" + name);
        isConnected = false;
        mConnectStatus = ConnectStatus.UNBIND;

        mBinder = null;
        // The binder is cleared before the hook runs, so here the hook receives null, while
        // binderDied passes the dead binder.
        onServiceConnectionChanged(null, false);
        for (IServiceConnectionListener data : mListener) {
            data.onServiceConnectionChanged(false);
        }
    }

    /**
     * 与Service的连接状态
     *
     * @return 返回连接状态，true是成功
     */
    @Override
    public boolean isConnected() {
        return isConnected;
    }

    /**
     * 服务连接状态变化时调用。
     * 服务连接与否，都会回调注册的mListener
     * 此时可通过mBinder获取Service数据用于连接，进一步初始化自己客户端的对象。
     *
     * @param binder     mBinder
     * @param connection 是否连接
     */
    public abstract void onServiceConnectionChanged(IBinder binder, boolean connection);

    /**
     * 监听服务连接变化，mListener
     *
     * @param observer 回调实现类
     * @return 是否注册了
     */
    @Override
    public boolean registerServiceConnectionListener(IServiceConnectionListener observer) {
        Log.i(TAG, "registerServiceConnectionListener() called with: listener = [" + observer + "]");
        // A listener added while already connected gets an immediate true callback, so late
        // registrants still learn the current state. A null observer is ignored, yet the method
        // still returns true.
        if (observer != null) {
            mListener.add(observer);
            if (isConnected) {
                observer.onServiceConnectionChanged(true);
            }
        }
        return true;
    }

    @Override
    public boolean unregisterServiceConnectionListener(IServiceConnectionListener observer) {
        if (observer != null) {
            // Returns true even when the listener was never registered.
            mListener.remove(observer);
            return true;
        }
        return false;
    }

    /**
     * Does not clear mBinder, so the hook receives the dead binder. Because isConnected is reset
     * first, the closing bindService() call passes its guard and requests a new bind.
     */
    private IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            Log.i(TAG, "ServiceConnection,DeathRecipient,binderDied");
            isConnected = false;
            mConnectStatus = ConnectStatus.UNBIND;
            onServiceConnectionChanged(mBinder, false);
            if (mListener != null) {
                for (IServiceConnectionListener data : mListener) {
                    data.onServiceConnectionChanged(false);
                }
            }
            bindService();
        }
    };

    public void connectService() {
        // mServiceName is cached in the constructor, so it is null only when getServiceName
        // returned null.
        if (mServiceName == null) {
            SentryLogcatAdapter.e(TAG, "connectService,mServiceName is " + mServiceName + ",please override method getServiceName() first!");
            SentryLogcatAdapter.e(TAG, "connectService,getServiceName()=" + getServiceName() + " getServicePkgName=" + getServicePkgName()
                    + " getServiceAction=" + getServiceAction());
            return;
        }
        try {
            Log.i(TAG, "connectService");
            // ServiceManager is a hidden platform class, so its static getService(String) is
            // reached by reflection with a null target.
            Class<?> serviceManager = Class.forName("android.os.ServiceManager");
            Method method = serviceManager.getDeclaredMethod("getService", String.class);
            method.setAccessible(true);
            IBinder service = (IBinder) method.invoke(null, getServiceName());
            if (service != null) {
                // A found binder goes through the same onServiceConnected path as a real bind,
                // with a ComponentName built from the package and action. isBound stays false
                // because no bind was made.
                onServiceConnected(new ComponentName(getServicePkgName(), getServiceAction()), service);
            } else {
                // When no service is registered under the name, this counts as a disconnect and
                // listeners are told false.
                onServiceDisconnected(new ComponentName(getServicePkgName(), getServiceAction()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 解除与Service的绑定。
     */
    @Override
    public void unbindService() {
        unbindService(mContext);
    }

    private void unbindService(Context mContext) {
        Log.d(TAG, "unbindService,isConnected=" + isConnected + " mPackageName=" + mPackageName + " mAction=" + mAction + " mServiceName=" + mServiceName);
        // Unbinds only if a bind was issued; a connection made through connectService has no
        // binding to release.
        if (isBound) {
            mContext.getApplicationContext().unbindService(this);
            isBound = false;
        }
        // The death link is removed before the binder is dropped, so a later death of the old
        // process does not fire binderDied and its rebind. Neither the hook nor the listeners are
        // notified on this path.
        if (isConnected) {
            isConnected = false;
            mConnectStatus = ConnectStatus.UNBIND;
            mBinder.unlinkToDeath(deathRecipient, 0);
            mBinder = null;
        }
    }
}
