package elibserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's web and lending servers, which can't be had. The web server
 * (ServerType.WWW): appmng.aspx answers the version check from data/app.json (the current app
 * version and an optional maintenance notice), AppLog.aspx keeps the app logs posted to it and
 * library_list.aspx lists the libraries of data/libraries.json, log_service.aspx takes typo reports
 * (LogService). Each library's lending service
 * is served under its lib_url, /lib/<lib_id>/<endpoint>; its endpoints are registered with
 * libraryEndpoint, and work on the tables (data/<name>.json) that they read and change in memory.
 */
public final class ElibServer {
    private static final String DATA = "app.json";

    /** One endpoint of a library's lending service: the answer text for the posted form. */
    public interface Endpoint {
        String answer(JsonObject library, Map<String, String> form) throws IOException;
    }

    /** A request the server refuses, with its HTTP status. */
    public static final class Refused extends IOException {
        final int status;

        public Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final HttpServer server;
    private final JsonObject app;
    private final Path dataDir;
    private final Path logDir;
    private final List<Map<String, String>> logs = Collections.synchronizedList(new ArrayList<>());
    private final List<JsonObject> reports = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, JsonArray> tables = new HashMap<>();
    private final Map<String, Endpoint> libraryEndpoints = new HashMap<>();

    /**
     * Binds to 127.0.0.1:port (0: a free port). The data comes from dataDir, or from the
     * classpath (elibserver/data) when dataDir is null; logs are appended under logDir if set.
     */
    public ElibServer(int port, Path dataDir, Path logDir) throws IOException {
        this.dataDir = dataDir;
        this.app = loadData(DATA).getAsJsonObject();
        this.logDir = logDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/appmng.aspx", this::appManagement);
        server.createContext("/AppLog.aspx", this::appLog);
        server.createContext("/library_list.aspx", this::libraryList);
        server.createContext("/lib/", this::lendingService);
        libraryEndpoint("login.aspx", this::login);
        StoreService.register(this);
        ShelfService.register(this);
        DrmService.register(this);
        LogService.register(this);
    }

    /** A data file, from dataDir or else the classpath (elibserver/data). */
    private InputStream openData(String name) throws IOException {
        InputStream in = dataDir != null
                ? Files.newInputStream(dataDir.resolve(name))
                : ElibServer.class.getResourceAsStream("data/" + name);
        if (in == null) {
            throw new IOException("no " + name);
        }
        return in;
    }

    private JsonElement loadData(String name) throws IOException {
        try (Reader reader = new InputStreamReader(openData(name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    /** The bytes of a data file (a title's cover). */
    public byte[] dataBytes(String name) throws IOException {
        try (InputStream in = openData(name)) {
            return in.readAllBytes();
        }
    }

    /** The rows of data/<name>.json, read once; changes stay in memory. Lock it while using it. */
    public synchronized JsonArray table(String name) throws IOException {
        JsonArray rows = tables.get(name);
        if (rows == null) {
            rows = loadData(name + ".json").getAsJsonArray();
            tables.put(name, rows);
        }
        return rows;
    }

    /** Serves endpoint (e.g. "store_list.aspx") under every library's lib_url. */
    public void libraryEndpoint(String endpoint, Endpoint handler) {
        libraryEndpoints.put(endpoint, handler);
    }

    /** Serves a path of the server itself (ServerType.SERVICE, e.g. "/audio_meta.aspx"). */
    public void endpoint(String path, com.sun.net.httpserver.HttpHandler handler) {
        server.createContext(path, handler);
    }

    /** The address of a title's cover (served by StoreService). */
    public String coverUrl(String goodsId) {
        return "http://127.0.0.1:" + getPort() + "/covers/" + goodsId;
    }

    /** The address the app reaches a library's lending service at. */
    public String libraryUrl(String libId) {
        return "http://127.0.0.1:" + getPort() + "/lib/" + libId;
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

    /** The typo reports received so far (LogService). */
    public List<JsonObject> getReports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }

    void addReport(JsonObject report) {
        reports.add(report);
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

    /** The library list as XML: one element per library, its fields as child elements. */
    private void libraryList(HttpExchange exchange) throws IOException {
        readForm(exchange);
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<libraries>\n");
        JsonArray libraries = table("libraries");
        synchronized (libraries) {
            for (JsonElement row : libraries) {
                xml.append("<library>");
                for (Map.Entry<String, JsonElement> field : row.getAsJsonObject().entrySet()) {
                    xml.append(element(field.getKey(), field.getValue().getAsString()));
                }
                xml.append(element("lib_url", libraryUrl(row.getAsJsonObject().get("lib_id").getAsString())));
                xml.append("</library>\n");
            }
        }
        send(exchange, 200, xml.append("</libraries>\n").toString());
    }

    private static String element(String name, String text) {
        return "<" + name + ">" + escape(text) + "</" + name + ">";
    }

    /** The text with XML's special characters escaped. */
    public static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The row's field as text, "" when the row or the field is missing or null. */
    public static String text(JsonObject row, String key) {
        JsonElement value = row == null ? null : row.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** Copies of the rows of data/<name>.json that belong to the library libId. */
    public List<JsonObject> libraryRows(String name, String libId) throws IOException {
        List<JsonObject> rows = new ArrayList<>();
        JsonArray table = table(name);
        synchronized (table) {
            for (JsonElement row : table) {
                if (text(row.getAsJsonObject(), "lib_id").equals(libId)) {
                    rows.add(row.getAsJsonObject().deepCopy());
                }
            }
        }
        return rows;
    }

    /** /lib/<lib_id>/<endpoint>: the endpoint of that library's lending service. */
    private void lendingService(HttpExchange exchange) throws IOException {
        Map<String, String> form = readForm(exchange);
        String[] parts = exchange.getRequestURI().getPath().split("/");
        JsonObject library = parts.length == 4 ? find(table("libraries"), "lib_id", parts[2]) : null;
        Endpoint handler = parts.length == 4 ? libraryEndpoints.get(parts[3]) : null;
        if (library == null || handler == null) {
            send(exchange, 404, error("not found"));
            return;
        }
        if (form.containsKey("lib_id") && !parts[2].equals(form.get("lib_id"))) {
            send(exchange, 400, error("lib_id doesn't match the library"));
            return;
        }
        try {
            send(exchange, 200, handler.answer(library, form));
        } catch (Refused e) {
            send(exchange, e.status, error(e.getMessage()));
        }
    }

    /** The first row whose field key has the value, or null. */
    public static JsonObject find(JsonArray rows, String key, String value) {
        synchronized (rows) {
            for (JsonElement row : rows) {
                JsonElement field = row.getAsJsonObject().get(key);
                if (field != null && !field.isJsonNull() && field.getAsString().equals(value)) {
                    return row.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The library's account of form's user_id, or a refusal when there is none. */
    public JsonObject account(JsonObject library, Map<String, String> form) throws IOException {
        String libId = library.get("lib_id").getAsString();
        JsonArray accounts = table("accounts");
        synchronized (accounts) {
            for (JsonElement row : accounts) {
                JsonObject account = row.getAsJsonObject();
                if (account.get("lib_id").getAsString().equals(libId)
                        && account.get("user_id").getAsString().equals(form.get("user_id"))) {
                    return account;
                }
            }
        }
        throw new Refused(403, "unknown user");
    }

    /** Login: user_id and user_pw must match an account of the library. */
    private String login(JsonObject library, Map<String, String> form) throws IOException {
        JsonObject answer = new JsonObject();
        if (isBlank(form.get("user_id")) || isBlank(form.get("user_pw"))) {
            throw new Refused(400, "user_id and user_pw are required");
        }
        JsonObject account;
        try {
            account = account(library, form);
        } catch (Refused e) {
            account = null;
        }
        if (account != null && account.get("user_pw").getAsString().equals(form.get("user_pw"))) {
            answer.addProperty("result", "Y");
        } else {
            answer.addProperty("result", "N");
            answer.addProperty("message", "아이디 또는 비밀번호가 일치하지 않습니다.");
        }
        return answer.toString();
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

    public static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return fields(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The URL's query fields. */
    public static Map<String, String> query(HttpExchange exchange) {
        String raw = exchange.getRequestURI().getRawQuery();
        return fields(raw == null ? "" : raw);
    }

    /** The fields of a form-encoded text (key=value&...). */
    private static Map<String, String> fields(String body) {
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

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static boolean isNumber(String text) {
        return text != null && text.matches("\\d+");
    }

    public static String error(String message) {
        JsonObject json = new JsonObject();
        json.addProperty("error", message);
        return json.toString();
    }

    public static void send(HttpExchange exchange, int status, String text) throws IOException {
        send(exchange, status, text.getBytes(StandardCharsets.UTF_8), text.startsWith("{") ? "application/json; charset=utf-8"
                : text.startsWith("<") ? "text/xml; charset=utf-8" : "text/plain; charset=utf-8");
    }

    public static void send(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
