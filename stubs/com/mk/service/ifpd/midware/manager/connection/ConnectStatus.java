// Stand-in for the panel maker's MK midware SDK (not served by any registry): the state of the connection to the panel's service.

package com.mk.service.ifpd.midware.manager.connection;

public enum ConnectStatus {
    UNBIND, BINDING, BINDED
}
