// Stand-in for the EasySignage CMS server (a server that commands the players, not rebuilt here): a small HTTP
// server on localhost, on a port the run chooses, that serves media files and APKs from a folder
// (GET /files/NAME) and stores what is posted to it (POST /upload: the multipart "image" part, a screenshot).
package cms;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public class CmsServer {
    private final File folder;
    private final HttpServer server;
    public final List<File> uploads = new ArrayList<>();
    public final List<String> served = new ArrayList<>();

    public CmsServer(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/files/", this::serveFile);
        server.createContext("/upload", this::storeUpload);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    // The player's sample JSON with ${CMS} set to this server and ${MD5 name} to the md5 of each served file
    public String player(String template) throws IOException {
        String json = template.replace("${CMS}", url());
        for (File file : folder.listFiles()) {
            json = json.replace("${MD5 " + file.getName() + "}", md5(file));
        }
        return json;
    }

    // The md5 as the player computes it: Base64 of the digest
    public static String md5(File file) throws IOException {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath())));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        File file = new File(folder, exchange.getRequestURI().getPath().substring("/files/".length()));
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            synchronized (served) {
                served.add(file.getName());
            }
            exchange.sendResponseHeaders(200, file.length());
            try (OutputStream out = exchange.getResponseBody()) {
                Files.copy(file.toPath(), out);
            }
        }
        exchange.close();
    }

    private void storeUpload(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] image = type != null && type.contains("boundary=") ? part(body, type.substring(type.indexOf("boundary=") + 9), "image") : null;
        int status = 400;
        if (image != null) {
            File file = new File(folder, "upload-" + (uploads.size() + 1) + ".jpeg");
            Files.write(file.toPath(), image);
            synchronized (uploads) {
                uploads.add(file);
            }
            status = 200;
        }
        byte[] answer = (status == 200 ? "OK" : "no image").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    // The content of the multipart part named NAME
    static byte[] part(byte[] body, String boundary, String name) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int header = text.indexOf("name=\"" + name + "\"");
        if (header < 0) return null;
        int start = text.indexOf("\r\n\r\n", header) + 4;
        int end = text.indexOf("\r\n--" + boundary, start);
        return start < 4 || end < 0 ? null : text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
