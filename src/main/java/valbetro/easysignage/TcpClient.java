package valbetro.easysignage;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;

public class TcpClient {

    public static byte[] sendandrecive(byte[] send_bytes) {
        byte[] buffer = null;
        try (Socket s = new Socket("localhost", 5000)) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            DataOutputStream out = new DataOutputStream(s.getOutputStream());
            out.write(send_bytes, 0, send_bytes.length);
            out.flush();
            byte bufferr[] = new byte[1000];
            int len = in.read(bufferr);
            buffer = new byte[len];
            for (int i = 0; i < len; i++) {
                buffer[i] = bufferr[i];
            }
            SentryLogcatAdapter.e("socket ok", "socket ok");

        } catch (Exception e) {
            SentryLogcatAdapter.e("error in socket", "error in socket" + e.getMessage());

        }
        return buffer;
    }
}
