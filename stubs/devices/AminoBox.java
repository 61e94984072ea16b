// Stand-in for an Amino set-top box's REST API on localhost:8090 (a device, not rebuilt here): it keeps its own
// power state and answers the endpoints util.Amino calls: power, activate, standby, reboot, install-via-url and
// the screenshot (a blank JPEG, since it has no screen of its own).
package devices;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

public class AminoBox {
    public static final int PORT = 8090;
    private static final String API = "/api/v2/system";
    public volatile boolean on = true;
    public volatile int reboots;
    public volatile String installed;
    private final HttpServer server;

    public AminoBox() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext(API, this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(API.length());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        byte[] answer;
        String type = "application/json";
        if (path.equals("/power")) {
            answer = json("{\"status\": \"" + (on ? "active" : "standby") + "\"}");
        } else if (path.equals("/power/activate")) {
            on = true;
            answer = json("{}");
        } else if (path.equals("/power/standby")) {
            on = false;
            answer = json("{}");
        } else if (path.equals("/reboot")) {
            reboots++;
            answer = json("{}");
        } else if (path.equals("/application/install-via-url")) {
            installed = body;
            answer = json("{}");
        } else if (path.equals("/screenshot/capture")) {
            answer = json("{\"id\": \"0\"}");
        } else if (path.equals("/screenshot/0")) {
            answer = json("{\"uri\": \"http://localhost:" + PORT + API + "/screenshot/0/image\"}");
        } else if (path.equals("/screenshot/0/image")) {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(720, 405, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
            answer = jpeg.toByteArray();
            type = "image/jpeg";
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static byte[] json(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
