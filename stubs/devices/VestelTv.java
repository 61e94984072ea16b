// Stand-in for a Vestel TV's control port (a device, not rebuilt here): it takes "TON", "TOF", "GETSTANDBY" and
// "UPGRADEAPK url" on localhost:1986, keeps its own power state, and answers on localhost:1987 as the TV does.
package devices;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class VestelTv implements Runnable {
    public static final int PORT = 1986, ANSWER_PORT = 1987;
    public volatile boolean on = true;
    public volatile String upgradeUrl;
    private final ServerSocket server;

    public VestelTv() throws IOException {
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
                String command = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
                String answer;
                if (command.equals("TON")) {
                    on = true;
                    answer = "#*TV will be turned on!";
                } else if (command.equals("TOF")) {
                    on = false;
                    answer = "#*Display will be sent to Active Standby state!";
                } else if (command.equals("GETSTANDBY")) {
                    answer = on ? "#*TV is on!" : "#*Display is in Active Standby state already!";
                } else if (command.startsWith("UPGRADEAPK ")) {
                    upgradeUrl = command.substring("UPGRADEAPK ".length());
                    answer = "#*Upgrade started!";
                } else {
                    continue;
                }
                answer(answer);
            } catch (IOException e) {
                // the next connection, or closed
            }
        }
    }

    private void answer(String line) {
        try (Socket player = new Socket(InetAddress.getLoopbackAddress(), ANSWER_PORT); OutputStream out = player.getOutputStream()) {
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // no player listening
        }
    }
}
