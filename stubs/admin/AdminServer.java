// Stand-in for the app's admin server (a server this project cannot have): answers
// POST /addmob_admin/api.php with the ad config kept for the posted multipart field package_name,
// one JSON file a package in the config folder, and 404 for a package it has none for.
// Run: java stubs/admin/AdminServer.java [port, default 8080] [config folder, default stubs/admin/configs]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AdminServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path configs = Paths.get(args.length > 1 ? args[1] : "stubs/admin/configs");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/addmob_admin/api.php", exchange -> answer(exchange, configs));
        server.start();
        System.out.println("Admin server on http://localhost:" + port + "/ with configs in " + configs.toAbsolutePath());
    }

    private static void answer(HttpExchange exchange, Path configs) throws IOException {
        String packageName = "POST".equals(exchange.getRequestMethod())
                ? formField(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "package_name")
                : null;
        Path config = packageName == null ? null : configs.resolve(packageName + ".json");
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " package_name=" + packageName);
        if (config == null || !Files.isRegularFile(config)) {
            send(exchange, 404, "text/plain", "No config for package " + packageName);
        } else {
            send(exchange, 200, "application/json", Files.readString(config));
        }
    }

    /** The value of a multipart/form-data field, or null when the body has none. */
    private static String formField(String body, String name) {
        int header = body.indexOf("name=\"" + name + "\"");
        int start = header < 0 ? -1 : body.indexOf("\r\n\r\n", header);
        if (start < 0) {
            return null;
        }
        int end = body.indexOf("\r\n", start + 4);
        return body.substring(start + 4, end < 0 ? body.length() : end);
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
