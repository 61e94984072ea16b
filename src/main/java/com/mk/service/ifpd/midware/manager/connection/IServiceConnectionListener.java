/*
 * Callback contract for learning when the service connects or disconnects.
 */
package com.mk.service.ifpd.midware.manager.connection;

public interface IServiceConnectionListener {

    /**
     * 服务连接、断开都会触发该方法
     * @param connected 服务是否连接
     */
    void onServiceConnectionChanged(boolean connected);
}
