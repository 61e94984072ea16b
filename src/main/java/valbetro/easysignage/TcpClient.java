/*
 * Sends one byte message to a server on the local host at port 5000 and returns its reply, opening
 * a fresh socket for each call.
 */
package valbetro.easysignage;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;

public class TcpClient {

    public static byte[] sendandrecive(byte[] send_bytes) {
        byte[] reply = null;
        // Try-with-resources closes the socket on every path; any exception, including a failed
        // connect, is logged and leaves reply null.
        try (Socket s = new Socket("localhost", 5000)) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            DataOutputStream out = new DataOutputStream(s.getOutputStream());
            out.write(send_bytes, 0, send_bytes.length);
            out.flush();
            byte buffer[] = new byte[1000];
            // A single read takes at most 1000 bytes; if the stream ends at once, len is -1, the
            // allocation throws and null is returned.
            int len = in.read(buffer);
            reply = new byte[len];
            for (int i = 0; i < len; i++) {
                reply[i] = buffer[i];
            }
            SentryLogcatAdapter.e("socket ok", "socket ok");

        } catch (Exception e) {
            SentryLogcatAdapter.e("error in socket", "error in socket" + e.getMessage());

        }
        return reply;
    }
}
