/*
 * Controls a display through a local helper process over loopback sockets. Commands such as
 * GETSTANDBY, TON, TOF and UPGRADEAPK are sent as raw text to port 1986, each from its own new
 * thread. Replies come back on a loopback listener at port 1987 and update the shared powerState
 * flag, where true means off. Every public method first calls startSocket, which binds the
 * listener while socketStarted is false. getPowerStatus returns the flag right after sending its
 * request, so it shows the last reply already processed rather than the answer to that request.
 */
package util;

import valbetro.easysignage.shared;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class Vestel {
    private static final String TAG = "vvv Vestel";
    /**
     * Written by the receive thread for each line it reads.
     */
    String msg = null;
    Thread receiveThread;
    /**
     * Starts at true, so the display reads as off until a reply says otherwise.
     */
    static final boolean[] powerState = {true}; // one listener on the port, whichever instance started it
    String ON_MSG = "#*TV will be turned on!";
    String OFF_MSG_1 = "#*Display will be sent to Active Standby state!";
    String OFF_MSG_2 = "#*Display is in Active Standby state already!";

    /**
     * Per instance, and reset to false when the listener fails, so the next public call binds
     * again.
     */
    boolean socketStarted= false;
    private void startSocket() {
        if (!socketStarted) {

            ServerSocket serverSocket;
            try {
                serverSocket = new ServerSocket();
                serverSocket.setReuseAddress(true);
                // Listens only on the loopback address. Replies arrive here on 1987, while
                // commands go out to 1986.
                serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 1987));
                socketStarted = true;

                receiveThread = new Thread(new Runnable() {

                    @Override
                    public void run() {
                        SentryLogcatAdapter.e(TAG, "get socket message");
                        // while loop is important to keep it listening infinitely
                        while (!Thread.currentThread().isInterrupted()) {
                            // accept() waits for an incoming connection on the port and returns its Socket
                            try (Socket s = serverSocket.accept()) {

                                if (s != null) {
                                    // incoming data is read line by line
                                    BufferedReader reader = new BufferedReader(new InputStreamReader((s.getInputStream())));
                                    // Reads lines until the sender closes the connection, so one
                                    // connection can carry several replies.
                                    while ((msg = reader.readLine()) != null) {
                                        SentryLogcatAdapter.e(TAG, "power state:" + msg);
                                        // The on test runs second, so a line matching both tests
                                        // leaves the flag false. Example: "#*TV will be turned
                                        // on!" sets false, and "#*Display is in Active Standby
                                        // state already!" sets true.
                                        if (msg.toLowerCase().contains("off") || msg.equals(OFF_MSG_1) || msg.equals(OFF_MSG_2)) {
                                            powerState[0] = true;
                                        }
                                        if (msg.toLowerCase().contains("on") || msg.equals(ON_MSG)) {
                                            powerState[0] = false;
                                        }
                                    }
                                }
                            } catch (IOException e) {
                                // Reset before the thread exits, so startSocket will create a new
                                // ServerSocket.
                                socketStarted = false;
                                SentryLogcatAdapter.e(TAG, "error: " + e.getMessage());
                                try {
                                    serverSocket.close(); // the next call listens again
                                } catch (IOException ignored) {
                                }
                                return;
                            }
                        }
                    }
                });
            } catch (IOException e) {
                socketStarted = false;

                SentryLogcatAdapter.e(TAG, "error: " + e.getMessage());
            }

            if (receiveThread != null) {
                receiveThread.start();
            }
        }
    }

    private void sendMsgSocket(String msg){
        // Each message gets its own thread, so callers never wait on the connection, and messages
        // sent close together may arrive in any order.
        Thread myThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //If you change port then change the port number in the server side code also.
                    SentryLogcatAdapter.e(TAG, "send socket message: " + msg);
                    Socket s = new Socket("localhost", 1986);

                    OutputStream os = s.getOutputStream();
                    DataOutputStream dos = new DataOutputStream(os);
                    // Sends the string's bytes in the platform default charset with no line
                    // terminator; the connection close marks the end.
                    dos.write(msg.getBytes());
                    dos.flush();
                    dos.close();
                    s.close();
                } catch (Exception e) {
                    // Failures are only printed; the caller is not told the command was lost.
                    e.printStackTrace();
                }
            }
        });

        myThread.start();

    }


    public boolean getPowerStatus() {//true if off
        startSocket();
        sendMsgSocket("GETSTANDBY");
        return powerState[0];
    }

    public void powerOn() {
        startSocket();
        SentryLogcatAdapter.e(TAG, "turning ON Vestel");
        // The local turnOn call runs before the socket command is sent.
        shared.main.turnOn();
        sendMsgSocket("TON");
    }

    public void powerOff() {
        startSocket();
        SentryLogcatAdapter.e(TAG, "turning OFF Vestel");
        shared.main.turnOff();
        sendMsgSocket("TOF");
    }

    public void updateApk(String apkURL) {
        startSocket();
        SentryLogcatAdapter.e(TAG, "vvvv"+apkURL);
        // The URL goes after a single space, in the same message as the command word.
        sendMsgSocket("UPGRADEAPK " + apkURL);
    }
}
