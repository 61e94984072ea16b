/*
 * Joins a UDP multicast group over Wi-Fi, sends text to it and receives text from it through
 * static state shared by all callers. joinMulticast must run first, since send and listen use the
 * socket, group and port it sets; closeConnection stops listening, releases the Wi-Fi lock and
 * closes the socket.
 */
package multicast;

import android.content.Context;
import android.net.wifi.WifiManager;

import valbetro.easysignage.shared;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.UnknownHostException;

public class Multicast {

    static MulticastSocket socket;
    /**
     * True while a listener thread runs, so listen() won't start a second one; clearing it ends
     * the loop after the current receive returns.
     */
    static boolean listen;
    //port on which the multicast communication is happening
    static int PORT_NO = 0;
    //ip address of the multicast group
    static String GROUP_ADDR;
    /**
     * Android filters incoming Wi-Fi multicast packets unless a multicast lock is held, so this
     * one stays held until closeConnection.
     */
    static WifiManager.MulticastLock lock;

    static String TAG = "MULTICAST";
    //Maximum bytes that can be received in one datagram
    final static int DGRAM_LEN = 1024;
    //time to live for the message being sent to other devices
    final static int TIME_TO_LIVE = 1;

    static String valToSend = "";

    public static void joinMulticast(Context context, String multicastAddress){
        String[] split = multicastAddress.split(":");
        try {
            PORT_NO = Integer.valueOf(split[1]);
        } catch (Exception ex){
            PORT_NO = 0;
        }
        GROUP_ADDR = split[0];
        WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            lock = wifiManager.createMulticastLock("WifiDevices");
            lock.acquire();
        }
        try {
            SentryLogcatAdapter.e(TAG, "joining multicast");
            socket = new MulticastSocket(PORT_NO);
            socket.joinGroup(InetAddress.getByName(GROUP_ADDR));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void send(final String val) {


        valToSend = val;

        // Each call sends on its own thread, since Android forbids network I/O on the main thread;
        // order between quick calls isn't guaranteed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    SentryLogcatAdapter.e(TAG, "sending" + val);
                    DatagramPacket packet;
                    packet = new DatagramPacket(val.getBytes(), val.getBytes().length, InetAddress.getByName(GROUP_ADDR), PORT_NO);
                    // TTL 1 keeps the datagram on the local network segment.
                    socket.setTimeToLive(TIME_TO_LIVE);
                    socket.send(packet);
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        }).start();

    }


    public static void listen() {
        if(listen)
            return;
        listen = true;
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //this will loop continuously while the variable value is true
                    try {
                        // Reused for every receive; each message is copied into a String first.
                        // Longer datagrams are cut to 1024 bytes.
                        byte[] buf = new byte[DGRAM_LEN];
                        while (listen) {
                            SentryLogcatAdapter.e(TAG, "Listening"  );

                            final DatagramPacket packet = new DatagramPacket(buf, buf.length);

                            try {
                                // The 30 s timeout throws SocketTimeoutException, an IOException,
                                // so the loop rechecks listen at least every 30 seconds while
                                // idle.
                                socket.setSoTimeout(30000);
                                socket.receive(packet);
                            }
                            catch (IOException ex) {

                                SentryLogcatAdapter.e(TAG, "multicast socket error: " + ex.getMessage());
                                // Also reached once closeConnection closes the socket; listen is
                                // already false then, so the loop exits.
                                continue;
                            }
                            final String msg = new String(buf, 0, packet.getLength());
                            SentryLogcatAdapter.e(TAG, "From :" + packet.getAddress() + " Msg : " + msg);
                            shared.main.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    shared.main.recieveFromNetwork(msg);
                                }
                            });

                        }
                    }finally {
                        // Clears the flag however the loop ends, so listen() can start again.
                        listen = false;
                    }
                }
            }).start();
        } catch (Exception exception) {
            listen = false;
            SentryLogcatAdapter.e(TAG, "error listen: " + exception.getMessage());
        }
    }

    public static void closeConnection(){
        listen = false;

        try {
            InetAddress group = InetAddress.getByName(GROUP_ADDR);
            if (lock != null) {
                if (lock.isHeld()) {
                    lock.release();
                }
            }
            if (socket != null && !socket.isClosed())
                socket.leaveGroup(group);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (socket != null && !socket.isClosed())
                socket.close();
        }

    }

}
