package elibserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's web and lending servers, which can't be had. This first part is the web
 * server (ServerType.WWW): appmng.aspx answers the version check from data/app.json (the current
 * app version and an optional maintenance notice), AppLog.aspx keeps the app logs posted to it.
 */
public final class ElibServer {
    private static final String DATA = "app.json";

    private final HttpServer server;
    private final JsonObject app;
    private final Path logDir;
    private final List<Map<String, String>> logs = Collections.synchronizedList(new ArrayList<>());

    /**
     * Binds to 127.0.0.1:port (0: a free port). The data comes from dataDir, or from the
     * classpath (elibserver/data) when dataDir is null; logs are appended under logDir if set.
     */
    public ElibServer(int port, Path dataDir, Path logDir) throws IOException {
        this.app = loadData(dataDir);
        this.logDir = logDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/appmng.aspx", this::appManagement);
        server.createContext("/AppLog.aspx", this::appLog);
    }

    private static JsonObject loadData(Path dataDir) throws IOException {
        InputStream in = dataDir != null
                ? Files.newInputStream(dataDir.resolve(DATA))
                : ElibServer.class.getResourceAsStream("data/" + DATA);
        if (in == null) {
            throw new IOException("no " + DATA);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The app logs received so far, each as its form fields. */
    public List<Map<String, String>> getLogs() {
        synchronized (logs) {
            return new ArrayList<>(logs);
        }
    }

    /** Version check: method=GetVersion with appid and ostype. */
    private void appManagement(HttpExchange exchange) throws IOException {
        Map<String, String> form = readForm(exchange);
        if (!"GetVersion".equals(form.get("method"))) {
            send(exchange, 400, error("unknown method"));
            return;
        }
        if (!isNumber(form.get("appid")) || !isNumber(form.get("ostype"))) {
            send(exchange, 400, error("appid and ostype are required"));
            return;
        }
        JsonElement maintenance = app.get("maintenance");
        if (maintenance != null && maintenance.isJsonObject()) {
            send(exchange, 200, maintenance.toString());
            return;
        }
        JsonObject version = new JsonObject();
        version.add("LatestVersion", app.get("LatestVersion"));
        version.add("UsableVersion", app.get("UsableVersion"));
        version.add("PopupType", app.get("PopupType"));
        send(exchange, 200, version.toString());
    }

    /** App log: os_type and app_Type are required; the log is kept and, with a log dir, appended to its file. */
    private void appLog(HttpExchange exchange) throws IOException {
        Map<String, String> form = readForm(exchange);
        if (isBlank(form.get("os_type")) || isBlank(form.get("app_Type"))) {
            send(exchange, 400, error("os_type and app_Type are required"));
            return;
        }
        logs.add(form);
        if (logDir != null) {
            Files.createDirectories(logDir);
            synchronized (this) {
                Files.write(logDir.resolve("applog.txt"),
                        (new Gson().toJson(form) + "\n").getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            }
        }
        send(exchange, 200, "OK");
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static boolean isNumber(String text) {
        return text != null && text.matches("\\d+");
    }

    private static String error(String message) {
        JsonObject json = new JsonObject();
        json.addProperty("error", message);
        return json.toString();
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                text.startsWith("{") ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
