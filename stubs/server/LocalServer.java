// Stands in for the app's HTTP JSON server: a local replacement on 127.0.0.1 keeping its state in
// memory, started from seed.json; the file host stores uploads and serves them and the seed media.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class LocalServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final int OK = 0, FAIL = 1, NOT_BOUND = 3012, EXPIRED = 3013;

    interface Handler {
        Object on(Req r);
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> needsLogin = new HashMap<>();
    private final Map<String, Handler> pages = new HashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final File dir;
    final Db db;
    final String baseUrl, fileHostUrl;
    final Accounts accounts;

    private LocalServer(int port) throws IOException {
        dir = new File(System.getProperty("ouyi.server.dir", "stubs/server"));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        int p = http.getAddress().getPort();
        baseUrl = "http://127.0.0.1:" + p + "/ouyi/app/";
        fileHostUrl = "http://127.0.0.1:" + p + "/files/";
        String seed = new String(Files.readAllBytes(new File(dir, "seed.json").toPath()), StandardCharsets.UTF_8);
        db = new Db(new JsonParser().parse(seed.replace("{files}", fileHostUrl)).getAsJsonObject());
        accounts = new Accounts(this);
        new Orders(this);
        new Circles(this);
        new Social(this, new Media(this));
        http.createContext("/ouyi/app/", this::api);
        http.createContext("/files/", this::file);
        http.setExecutor(Executors.newCachedThreadPool());
    }

    public static LocalServer start(int port) throws IOException {
        LocalServer s = new LocalServer(port);
        s.http.start();
        return s;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getFileHostUrl() {
        return fileHostUrl;
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code this server issued to the phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (db) {
            return accounts.lastCode(phone);
        }
    }

    /** Test hook: lets a login token run out. */
    public void expireToken(String token) {
        synchronized (db) {
            accounts.expire(token);
        }
    }

    public static void main(String[] args) throws Exception {
        LocalServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("ouyi.host.url=" + s.getBaseUrl());
        System.out.println("ouyi.file.host.url=" + s.getFileHostUrl());
        Thread.currentThread().join();
    }

    void on(String path, boolean login, Handler h) {
        routes.put(path, h);
        needsLogin.put(path, login);
    }

    /** A web page the app opens under its base URL; the handler answers its title and text. */
    void page(String path, Handler h) {
        pages.put(path, h);
    }

    private void api(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/ouyi/app/".length());
        if (pages.containsKey(path)) {
            sendPage(ex, pages.get(path));
            return;
        }
        Handler h = routes.get(path);
        if (h == null) {
            send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject out = new JsonObject();
        try {
            String text = new String(read(ex.getRequestBody()), StandardCharsets.UTF_8);
            JsonElement body = text.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(text);
            String head = ex.getRequestHeaders().getFirst("head");
            JsonObject headJson = head == null || head.isEmpty() ? new JsonObject() : new JsonParser().parse(head).getAsJsonObject();
            String token = headJson.has("token") ? headJson.get("token").getAsString() : null;
            Object data;
            synchronized (db) {
                JsonObject user = accounts.byToken(token);
                if (user == null && needsLogin.get(path)) throw new Fail(EXPIRED, "登录已过期，请重新登录");
                data = h.on(new Req(body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(), user, token));
            }
            out.addProperty("code", OK);
            out.addProperty("msg", "success");
            out.add("data", GSON.toJsonTree(data));
        } catch (Fail f) {
            out.addProperty("code", f.code);
            out.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            out.addProperty("code", FAIL);
            out.addProperty("msg", "请求有误: " + e);
        }
        out.addProperty("time", System.currentTimeMillis());
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    /** The page in its plainest form: its title and text, from the query's parameters. */
    private void sendPage(HttpExchange ex, Handler h) throws IOException {
        JsonObject q = new JsonObject();
        String query = ex.getRequestURI().getQuery();
        for (String kv : query == null ? new String[0] : query.split("&")) q.addProperty(kv.split("=", 2)[0], kv.substring(kv.indexOf('=') + 1));
        try {
            String[] page;
            synchronized (db) {
                page = (String[]) h.on(new Req(q, null, null));
            }
            send(ex, 200, "text/html; charset=utf-8", ("<h3>" + page[0] + "</h3><p>" + page[1] + "</p>").getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private void file(HttpExchange ex) throws IOException {
        String key = ex.getRequestURI().getPath().substring("/files/".length());
        if ("POST".equals(ex.getRequestMethod()) && key.equals("upload")) {
            upload(ex);
            return;
        }
        byte[] b = files.get(key);
        File f = new File(dir, "media/" + key);
        if (b == null && !key.contains("..") && f.isFile()) b = Files.readAllBytes(f.toPath());
        if (b == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, contentType(key), b);
    }

    private void upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, byte[]> form = multipart(read(ex.getRequestBody()), type == null ? "" : type);
        String token = form.containsKey("token") ? new String(form.get("token"), StandardCharsets.UTF_8) : null;
        boolean valid;
        synchronized (db) {
            valid = accounts.validUploadToken(token);
        }
        JsonObject out = new JsonObject();
        if (!valid || !form.containsKey("file")) {
            out.addProperty("error", valid ? "file missing" : "invalid upload token");
            send(ex, 401, "application/json", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String key = form.containsKey("key") ? new String(form.get("key"), StandardCharsets.UTF_8) : UUID.randomUUID().toString();
        files.put(key, form.get("file"));
        out.addProperty("key", key);
        send(ex, 200, "application/json", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    /** Form fields of a multipart/form-data body, by name. */
    static Map<String, byte[]> multipart(byte[] body, String contentType) {
        Map<String, byte[]> form = new HashMap<>();
        int bi = contentType.indexOf("boundary=");
        if (bi < 0) return form;
        byte[] delim = ("--" + contentType.substring(bi + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String heads = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int ni = heads.indexOf("name=\"");
            if (ni >= 0) {
                String name = heads.substring(ni + 6, heads.indexOf('"', ni + 6));
                int from = headEnd + 4, to = next - 2;
                byte[] value = new byte[Math.max(0, to - from)];
                System.arraycopy(body, from, value, 0, value.length);
                form.put(name, value);
            }
            pos = next;
        }
        return form;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String contentType(String key) {
        String k = key.toLowerCase();
        if (k.endsWith(".png")) return "image/png";
        if (k.endsWith(".jpg") || k.endsWith(".jpeg")) return "image/jpeg";
        if (k.endsWith(".mp4")) return "video/mp4";
        if (k.endsWith(".mp3")) return "audio/mpeg";
        if (k.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    /** One request: its JSON body, the logged-in member (or null) and the token it came with. */
    static class Req {
        final JsonObject b;
        final JsonObject user;
        final String token;

        Req(JsonObject b, JsonObject user, String token) {
            this.b = b;
            this.user = user;
            this.token = token;
        }

        JsonObject me() {
            if (user == null) throw new Fail(EXPIRED, "登录已过期，请重新登录");
            return user;
        }

        int uid() {
            return user == null ? 0 : user.get("memberId").getAsInt();
        }

        int i(String k) {
            return Db.i(b, k);
        }

        long l(String k) {
            return b.has(k) && !b.get(k).isJsonNull() ? b.get(k).getAsLong() : 0;
        }

        double d(String k) {
            return b.has(k) && !b.get(k).isJsonNull() ? b.get(k).getAsDouble() : 0;
        }

        String s(String k) {
            return Db.s(b, k);
        }

        String need(String k, String msg) {
            String v = s(k);
            if (v == null || v.isEmpty()) throw new Fail(FAIL, msg);
            return v;
        }

        /** The page the app asks for: limit/offset or pageSize/pageNum, the page counted from 1. */
        <T> List<T> page(List<T> all) {
            int size = b.has("limit") ? i("limit") : i("pageSize");
            int page = Math.max(1, b.has("offset") ? i("offset") : i("pageNum"));
            if (size <= 0) return all;
            int from = Math.min(all.size(), (page - 1) * size);
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        }
    }

    static JsonArray arr(List<? extends JsonElement> list) {
        JsonArray a = new JsonArray();
        for (JsonElement e : list) a.add(e);
        return a;
    }
}
