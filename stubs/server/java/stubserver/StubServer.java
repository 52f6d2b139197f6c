/*
 * Stands in for the app's backend server (POST <base>/index.php, dispatched on m + action).
 * A small in-memory replacement, seeded from stubserver/seed.json on the class path, for tests and local runs.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP front of the stand-in backend. Every call is a form (urlencoded or multipart) with
 * app_id, action, m, sig, param (JSON) and token; the reply is JSON with code (0 = success) and msg.
 * Handlers are looked up by "m/action"; a missing m counts as "Api", the app's default module.
 */
public class StubServer {

    /** Default port; the app's server_base_url is http://127.0.0.1:8930/ */
    public static final int DEFAULT_PORT = 8930;

    /** Codes this server answers besides 0 (success) and the handlers' own failure code 1. */
    public static final int CODE_FAIL = 1;
    public static final int CODE_NOT_LOGGED_IN = 401;
    public static final int CODE_BAD_SIG = 403;
    public static final int CODE_UNKNOWN_ACTION = 404;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Answers one call. */
    public interface Action {
        JsonObject handle(Call call);
    }

    /** A failure reply: the app shows msg. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public Fail(String msg) {
            this(CODE_FAIL, msg);
        }
    }

    /** An uploaded file part. */
    public static class Upload {
        public final String field;
        public final String filename;
        public final byte[] bytes;

        Upload(String field, String filename, byte[] bytes) {
            this.field = field;
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /** One decoded request. */
    public static class Call {
        public final Store store;
        public final String m;
        public final String action;
        public final JsonObject param;
        public final String token;
        public final Upload file;

        Call(Store store, String m, String action, JsonObject param, String token, Upload file) {
            this.store = store;
            this.m = m;
            this.action = action;
            this.param = param;
            this.token = token;
            this.file = file;
        }

        /** A param value as text ("" when absent); numbers and booleans as written. */
        public String str(String key) {
            JsonElement e = param.get(key);
            if (e == null || e.isJsonNull()) return "";
            return e.isJsonPrimitive() ? e.getAsString() : GSON.toJson(e);
        }

        /** A required param value, trimmed; fails with msg when empty. */
        public String need(String key, String msg) {
            String v = str(key).trim();
            if (v.isEmpty()) throw new Fail(msg);
            return v;
        }

        /** The page of all that the param "page" (from 1) asks for, page_size items a page. */
        public <T> List<T> page(List<T> all) {
            int size = store.data.config.page_size;
            int from = Math.min(all.size(), (Math.max(1, intParam("page", 1)) - 1) * size);
            return all.subList(from, Math.min(all.size(), from + size));
        }

        public int intParam(String key, int def) {
            try {
                return Integer.parseInt(str(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The agent logged in with this call's token. */
        public Store.Agent agent() {
            Store.Agent a = store.agentByToken(token);
            if (a == null) throw new Fail(CODE_NOT_LOGGED_IN, "登录已失效，请重新登录");
            return a;
        }

        /** The merchant-mode user logged in with this call's token. */
        public Store.BusinessUser businessUser() {
            Store.BusinessUser u = store.businessUserByToken(token);
            if (u == null) throw new Fail(CODE_NOT_LOGGED_IN, "登录已失效，请重新登录");
            return u;
        }
    }

    /** A success reply with code 0. */
    public static JsonObject ok() {
        return ok("成功");
    }

    public static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject failure(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private final int requestedPort;
    private final Store store;
    private final Map<String, Action> actions = new HashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    public StubServer(int port) {
        this.requestedPort = port;
        this.store = Store.loadSeed();
        AccountActions.register(this);
        HomeActions.register(this);
        BusinessActions.register(this);
        CertActions.register(this);
        MerchantOpenActions.register(this);
        TerminalActions.register(this);
        CampaignActions.register(this);
        RegActions.register(this);
        TeamActions.register(this);
        MineActions.register(this);
        GoodsActions.register(this);
        LeaderActions.register(this);
        FiveGActions.register(this);
        MerchantWalletActions.register(this);
        MerchantServiceActions.register(this);
        HckActions.register(this);
        CardActions.register(this);
        ProfitActions.register(this);
        SharedActions.register(this);
    }

    /** Adds (or replaces) the handler of action in module m ("Api" when m is null or empty). */
    public void register(String m, String action, Action handler) {
        actions.put(key(m, action), handler);
    }

    private static String key(String m, String action) {
        return (m == null || m.isEmpty() ? "Api" : m) + "/" + action;
    }

    public synchronized void start() {
        if (http != null) return;
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + requestedPort, e);
        }
        http.createContext("/", this::serve);
        http.createContext("/files/", this::serveFile);
        http.createContext("/img/", this::serveImage);
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.start();
        store.fileBase = "http://127.0.0.1:" + port() + "/files/";
        System.out.println("[stub-server] listening on http://127.0.0.1:" + port() + "/index.php");
    }

    public synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        executor.shutdownNow();
        http = null;
        executor = null;
    }

    /** The bound port (the requested one until started; useful when started with port 0). */
    public synchronized int port() {
        return http != null ? http.getAddress().getPort() : requestedPort;
    }

    /** The last SMS code sent to phone, or null when none was sent (or it was used). */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastSmsCode(phone);
        }
    }

    /** The in-memory data, for tests that look at or prepare state. Lock on it while using it. */
    public Store store() {
        return store;
    }

    private void serve(HttpExchange ex) throws IOException {
        JsonObject reply;
        int status = 200;
        try {
            String path = ex.getRequestURI().getPath();
            if (!"/index.php".equals(path) || !"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                status = 404;
                reply = failure(CODE_UNKNOWN_ACTION, "not found");
            } else {
                reply = handle(ex);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = failure(500, "服务器错误");
            status = 500;
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** GET /files/<name>: an upload kept by Store.keepUpload. */
    private void serveFile(HttpExchange ex) throws IOException {
        byte[] out;
        synchronized (store) {
            out = store.upload(ex.getRequestURI().getPath().substring("/files/".length()));
        }
        if (out == null) out = new byte[0];
        ex.sendResponseHeaders(out.length == 0 ? 404 : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** GET /img/<colour>/...: the seed's pictures, each a one-colour placeholder (stubserver/images/<colour>.png). */
    private void serveImage(HttpExchange ex) throws IOException {
        String[] path = ex.getRequestURI().getPath().split("/");
        byte[] out = new byte[0];
        try (InputStream in = path.length > 2 ? StubServer.class.getResourceAsStream("images/" + path[2] + ".png") : null) {
            if (in != null) out = readAll(in);
        }
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(out.length == 0 ? 404 : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject handle(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> fields = new HashMap<>();
        Upload file = null;
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            file = parseMultipart(body, boundaryOf(type), fields);
        } else {
            parseUrlEncoded(new String(body, StandardCharsets.ISO_8859_1), fields);
        }
        String action = fields.getOrDefault("action", "");
        String m = fields.get("m");
        String paramText = fields.get("param");
        JsonObject param = new JsonObject();
        if (paramText != null && !paramText.trim().isEmpty()) {
            JsonElement parsed = JsonParser.parseString(paramText);
            if (parsed.isJsonObject()) param = parsed.getAsJsonObject();
        }
        String token = fields.get("token");
        System.out.println("[stub-server] " + key(m, action) + " param=" + paramText);

        if (!sign(param).equals(fields.get("sig"))) {
            return failure(CODE_BAD_SIG, "签名错误");
        }
        Action handler = actions.get(key(m, action));
        if (handler == null) {
            return failure(CODE_UNKNOWN_ACTION, "未知接口：" + key(m, action));
        }
        synchronized (store) {
            try {
                return handler.handle(new Call(store, m == null || m.isEmpty() ? "Api" : m, action, param, token, file));
            } catch (Fail f) {
                return failure(f.code, f.getMessage());
            }
        }
    }

    /**
     * The app's request signature: the param entries sorted by key, joined as k=v with '&'
     * (text values as they are, other values as JSON, nulls left out), MD5 in lower-case hex.
     */
    static String sign(JsonObject param) {
        TreeMap<String, String> sorted = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : param.entrySet()) {
            JsonElement v = e.getValue();
            if (v == null || v.isJsonNull()) continue;
            boolean text = v.isJsonPrimitive() && v.getAsJsonPrimitive().isString();
            sorted.put(e.getKey(), text ? v.getAsString() : GSON.toJson(v));
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : d) hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    private static void parseUrlEncoded(String body, Map<String, String> fields) {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static String boundaryOf(String contentType) {
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                String b = part.substring("boundary=".length());
                if (b.startsWith("\"") && b.endsWith("\"") && b.length() > 1) b = b.substring(1, b.length() - 1);
                return b;
            }
        }
        throw new Fail("multipart without boundary");
    }

    /** Splits a multipart/form-data body; text parts go to fields, the (first) file part is returned. */
    private static Upload parseMultipart(byte[] body, String boundary, Map<String, String> fields) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Upload file = null;
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next - 2; // CRLF before the next delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > end) {
                pos = next;
                continue;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            byte[] content = new byte[Math.max(0, end - contentStart)];
            System.arraycopy(body, contentStart, content, 0, content.length);
            String name = null;
            String filename = null;
            for (String line : headers.split("\r\n")) {
                if (!line.toLowerCase(Locale.ROOT).startsWith("content-disposition")) continue;
                name = headerParam(line, "name");
                filename = headerParam(line, "filename");
            }
            if (name != null) {
                if (filename != null) {
                    if (file == null) file = new Upload(name, filename, content);
                } else {
                    fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
        return file;
    }

    private static String headerParam(String line, String key) {
        for (String part : line.split(";")) {
            part = part.trim();
            if (part.startsWith(key + "=")) {
                String v = part.substring(key.length() + 1);
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() > 1) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** Runs the server on 127.0.0.1:8930 (or the port in args[0]) until the process ends. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StubServer server = new StubServer(port);
        server.start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        new CountDownLatch(1).await();
    }
}
