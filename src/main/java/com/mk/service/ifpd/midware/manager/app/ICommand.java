package com.mk.service.ifpd.midware.manager.app;

/**
 * getTcpPort reports the port given to startTcpServer.
 */
public interface ICommand {
    /**
     * 关闭串口
     */
    void closeSerialPort();

    /**
     * 开启串口
     */
    void openSerialPort();

    /**
     * 打开Wifi TCP服务
     */
    void startTcpServer(int port);

    /**
     * 关闭Wifi TCP服务
     */
    void stopTcpServer();

    /**
     * GET wifi Server Port
     */
    int getTcpPort();

    /**
     * Returns a plain int with no named constants here.
     */
    int getRJ45Status();
}
