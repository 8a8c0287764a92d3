// Stand-in for the app-catalog server behind FirstActivity.serverUrl and Exit_Activity.serverUrl.
// It answers POST /start/apps.php and /exit/apps.php (form field packagename) with
// {"data":[{"AppName","PkgName","AppIcon"}]} built from catalog.json beside this file, and serves
// the icons in icons/ at /icons/<file>.
//
// Run from the project root: java stubs/catalog/CatalogServer.java <port> [bind address]
// Tests: int port = CatalogServer.start(0); ... CatalogServer.stop();
//
// catalog.json holds {"apps":[{"AppName":"..","PkgName":"..","AppIcon":"<file in icons/>"}, ...]}:
// one flat object per app, string values only.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves an app list and icon files over the JDK's built-in HTTP server, kept in one static field;
 * start stops any earlier one first. Each POST to either list path rereads catalog.json, finds
 * flat objects and their string fields with two regexes, and skips any object lacking AppName,
 * PkgName or AppIcon. Icon links are built from the request's Host header, falling back to the
 * local address and port. Icon requests get a 404 unless the name is a plain file in icons/, and
 * are always labelled image/png.
 */
public class CatalogServer {

    private static final Pattern OBJECT = Pattern.compile("\\{([^{}\\[\\]]*)\\}");
    private static final Pattern FIELD = Pattern.compile("\"(\\w+)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");

    private static HttpServer server;

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java stubs/catalog/CatalogServer.java <port> [bind address]");
            System.exit(2);
        }
        String bind = args.length > 1 ? args[1] : "127.0.0.1";
        int port = start(bind, Integer.parseInt(args[0]));
        System.out.println("Catalog server on http://" + bind + ":" + port + "/  (data " + dir().resolve("catalog.json") + ")");
    }

    /** Starts the server on the loopback address; port 0 picks a free port. Returns the port. */
    public static int start(int port) throws IOException {
        return start("127.0.0.1", port);
    }

    static synchronized int start(String bind, int port) throws IOException {
        stop();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(bind), port), 0);
        server.createContext("/start/apps.php", CatalogServer::apps);
        server.createContext("/exit/apps.php", CatalogServer::apps);
        server.createContext("/icons/", CatalogServer::icon);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The folder holding catalog.json: stubs/catalog under the working directory, or the working directory. */
    static Path dir() {
        Path inProject = Paths.get("stubs", "catalog");
        return Files.exists(inProject.resolve("catalog.json")) ? inProject : Paths.get(".");
    }

    private static void apps(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            send(ex, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String packageName = null;
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals("packagename")) {
                packageName = URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
            }
        }
        if (packageName == null || packageName.isEmpty()) {
            send(ex, 400, "text/plain", "form field packagename missing".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = ex.getLocalAddress().getHostString() + ":" + ex.getLocalAddress().getPort();
        }
        String catalog = new String(Files.readAllBytes(dir().resolve("catalog.json")), StandardCharsets.UTF_8);
        StringBuilder out = new StringBuilder("{\"data\":[");
        Matcher app = OBJECT.matcher(catalog);
        boolean first = true;
        while (app.find()) {
            String name = null, pkg = null, icon = null;
            Matcher field = FIELD.matcher(app.group(1));
            while (field.find()) {
                switch (field.group(1)) {
                    case "AppName": name = field.group(2); break;
                    case "PkgName": pkg = field.group(2); break;
                    case "AppIcon": icon = field.group(2); break;
                    default: break;
                }
            }
            if (name == null || pkg == null || icon == null) {
                continue;
            }
            out.append(first ? "" : ",").append("{\"AppName\":\"").append(name)
                    .append("\",\"PkgName\":\"").append(pkg)
                    .append("\",\"AppIcon\":\"http://").append(host).append("/icons/").append(icon).append("\"}");
            first = false;
        }
        out.append("]}");
        send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void icon(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/icons/".length());
        Path file = dir().resolve("icons").resolve(name);
        if (name.isEmpty() || name.contains("/") || name.contains("..") || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "no such icon".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "image/png", Files.readAllBytes(file));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
