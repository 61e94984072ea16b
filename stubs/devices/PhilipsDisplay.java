// Stand-in for a Philips (TPV) display's SICP control port on localhost:5000 (a device, not rebuilt here):
// it keeps its own power state, sets it from the power commands and answers the power-state request;
// a display that does not answer can be had with answering = false.
package devices;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class PhilipsDisplay implements Runnable {
    public static final int PORT = 5000;
    public volatile boolean on = true;
    public volatile boolean answering = true;
    private final ServerSocket server;

    public PhilipsDisplay() throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT));
        new Thread(this).start();
    }

    public void stop() throws IOException {
        server.close();
    }

    @Override
    public void run() {
        while (!server.isClosed()) {
            try (Socket client = server.accept()) {
                InputStream in = client.getInputStream();
                byte[] frame = new byte[64];
                int length = in.read(frame);
                if (length < 4 || !answering) {
                    Thread.sleep(3000);
                    continue;
                }
                byte command = frame[3];
                if (command == 0x18 && length >= 5) on = frame[4] == 0x02;
                // a reply: the power state for 0x19, an acknowledgement otherwise
                byte[] reply = command == 0x19 ? new byte[]{0x06, 0x01, 0x01, 0x19, (byte) (on ? 0x02 : 0x01), 0} : new byte[]{0x05, 0x01, 0x01, 0x00, 0};
                for (int i = 0; i < reply.length - 1; i++) reply[reply.length - 1] ^= reply[i];
                OutputStream out = client.getOutputStream();
                out.write(reply);
                out.flush();
            } catch (IOException | InterruptedException e) {
                // the next connection, or closed
            }
        }
    }
}
