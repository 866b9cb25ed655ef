// Stand-in for the Pinterest site: serves a pin page per media file of a folder, on 127.0.0.1 only.
package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class PinSite {
    private final File dir;
    private final HttpServer server;

    public PinSite(File mediaDir, int port) {
        dir = mediaDir;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private static String type(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        return switch (ext) {
            case "mp4" -> "video/mp4";
            case "m3u8" -> "application/vnd.apple.mpegurl";
            case "jpg", "jpeg" -> "image/jpeg";
            case "png" -> "image/png";
            default -> null;
        };
    }

    private File[] media() {
        File[] files = dir.listFiles(f -> f.isFile() && f.getName().lastIndexOf('.') > 0 && type(f.getName()) != null);
        if (files == null) return new File[0];
        Arrays.sort(files);
        return files;
    }

    private void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath(), ctype = "text/html; charset=utf-8";
        byte[] body = null;
        if (path.startsWith("/media/")) {
            File f = new File(dir, path.substring(7));
            if (path.indexOf('/', 7) < 0 && f.isFile() && type(f.getName()) != null) {
                body = Files.readAllBytes(f.toPath());
                ctype = type(f.getName());
            }
        } else if (path.startsWith("/pin/")) {
            // Any file name serves as a pin id here, whereas real pin ids are numeric.
            String pin = path.substring(5).replaceAll("/$", "");
            for (File f : media()) {
                String n = f.getName(), t = type(n);
                if (body == null && n.substring(0, n.lastIndexOf('.')).equals(pin)) {
                    String og = t.startsWith("image/") ? "og:image" : "og:video";
                    // The page carries only a title, one Open Graph tag pointing at the local file
                    // and the pin id, far less than a real pin page.
                    body = ("<!DOCTYPE html><html><head><title>" + pin + "</title><meta property=\"" + og
                            + "\" content=\"http://127.0.0.1:" + port() + "/media/" + n + "\"></head><body>"
                            + pin + "</body></html>").getBytes(StandardCharsets.UTF_8);
                }
            }
        }
        int code = body == null ? 404 : 200;
        if (body == null) body = "Not found".getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", code == 404 ? "text/plain" : ctype);
        x.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = x.getResponseBody()) { out.write(body); }
        x.close();
    }

    public static void main(String[] args) throws Exception {
        PinSite site = new PinSite(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        site.start();
        String base = "http://127.0.0.1:" + site.port();
        System.out.println(base);
        for (File f : site.media()) System.out.println(base + "/pin/" + f.getName().substring(0, f.getName().lastIndexOf('.')) + "/");
        Thread.currentThread().join();
    }
}
