/*
 * Stand-in for the app's shop server, which can't be had here. It answers the form posts the app
 * makes (`method=user.login&mobile=…`, plus `token` when signed in) with
 * {"status":bool,"msg":"…","data":…,"code":int}, each method from the server's own in-memory state
 * and the request's input. The catalogue is the seed file shop-seed.json beside this file. There is
 * no SMS gateway: the code issued for a mobile is kept here and read with smsCode(mobile).
 * Runs in-process on a free loopback port (tests and the start example).
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ShopServer implements AutoCloseable {
    /** One server method: answers a call with its data, or throws Fail. */
    public interface Method {
        Object handle(Call call);
    }

    /** A refused call: status false with msg and code. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(String msg) {
            this(msg, 0);
        }

        public Fail(String msg, int code) {
            super(msg);
            this.code = code;
        }
    }

    /** A reply sent as it is, for the methods whose reply is not the usual envelope. */
    public static class Raw {
        final JsonObject body;

        public Raw(JsonObject body) {
            this.body = body;
        }
    }

    /** The form fields and uploaded files of one request. */
    public class Call {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();

        public String str(String key) {
            String v = params.get(key);
            if (v == null) throw new Fail("缺少参数" + key);
            return v;
        }

        public String opt(String key, String def) {
            String v = params.get(key);
            return v == null || v.isEmpty() ? def : v;
        }

        public int num(String key, int def) {
            String v = params.get(key);
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        }

        /** The signed-in user of this call's token, or null (screens shown signed out too). */
        public JsonObject signedIn() {
            String mobile = tokens.get(opt("token", ""));
            return mobile == null ? null : users.get(mobile);
        }

        /** The signed-in user of this call's token; code 14007 when there is none. */
        public JsonObject user() {
            JsonObject u = signedIn();
            if (u == null) throw new Fail("请先登录", 14007);
            return u;
        }
    }

    /** The settings request goes to this path rather than naming a method. */
    public static final String SETTING = "/common/jshopconf";
    public final Gson gson = new GsonBuilder().serializeNulls().create();
    public final JsonObject seed;
    final Map<String, Method> methods = new HashMap<>();
    /** Users by mobile; each holds the UserInfoEntity fields and its password. */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    /** Files served under /files/ (uploads and the seed's downloadable files). */
    final Map<String, byte[]> files = new HashMap<>();
    private final HttpServer http;
    private int nextId = 1000;

    public ShopServer() throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream("/shop-seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        Catalogue.register(this);
        Accounts.register(this);
        GoodsArea.register(this);
        CartArea.register(this);
        OrdersArea.register(this);
        WalletArea.register(this);
        CouponsArea.register(this);
        TeamArea.register(this);
        PoolArea.register(this);
        GroupsArea.register(this);
        SourcesArea.register(this);
        MessagesArea.register(this);
    }

    public ShopServer start() {
        http.start();
        return this;
    }

    /** The host the app's shop.server setting is pointed at. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    @Override
    public void close() {
        http.stop(0);
    }

    public void on(String method, Method m) {
        methods.put(method, m);
    }

    public int newId() {
        return nextId++;
    }

    /** The last SMS code issued for a mobile. */
    public String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Signs a user in, returning a fresh token. */
    public String tokenFor(String mobile) {
        String token = "t" + newId() + Long.toHexString(System.nanoTime());
        tokens.put(token, mobile);
        return token;
    }

    public JsonArray seedList(String name) {
        return seed.getAsJsonArray(name);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                byte[] body = files.get(path.substring("/files/".length()));
                if (body == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    send(ex, 200, "application/octet-stream", body);
                }
                return;
            }
            Call call = new Call();
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) parseForm(query, call.params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), call);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), call.params);
            }
            if (path.startsWith("/wap/")) {
                send(ex, 200, "text/html; charset=utf-8", Catalogue.page(this, call).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.endsWith(SETTING)) call.params.put("method", SETTING);
            JsonObject reply = answer(call);
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    JsonObject answer(Call call) {
        String name = call.params.getOrDefault("method", "");
        Method m = methods.get(name);
        JsonObject reply = new JsonObject();
        try {
            if (m == null) throw new Fail("未知的方法" + name);
            Object data = m.handle(call);
            if (data instanceof Raw) return ((Raw) data).body;
            reply.addProperty("status", true);
            reply.addProperty("msg", "成功");
            reply.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
            reply.addProperty("code", 0);
        } catch (Fail f) {
            reply.addProperty("status", false);
            reply.addProperty("msg", f.getMessage());
            reply.add("data", null);
            reply.addProperty("code", f.code);
        }
        return reply;
    }

    private static void parseForm(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Call call) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2));
            String name = between(head, "name=\"", "\"");
            if (name == null) continue;
            if (head.contains("filename=\"")) {
                call.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                call.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String s, String a, String b) {
        int i = s.indexOf(a);
        if (i < 0) return null;
        int j = s.indexOf(b, i + a.length());
        return s.substring(i + a.length(), j);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Shortcut for building reply objects: alternating keys and values. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        Gson g = new Gson();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], g.toJsonTree(kv[i + 1]));
        return o;
    }

    /** A success whose msg the screen shows. */
    public static Raw ok(String msg, Object data) {
        return new Raw(obj("status", true, "msg", msg, "data", data, "code", 0));
    }

    /** A success carrying a list's total beside its data. */
    static Raw listReply(JsonElement data, int total) {
        Raw r = ok("成功", data);
        r.body.addProperty("total", total);
        return r;
    }

    /** One page (limit 10 unless asked) of a list, as the app's list entities read it. */
    public static JsonObject page(JsonArray all, Call call) {
        int pageNo = Math.max(1, call.num("page", 1));
        int limit = Math.max(1, call.num("limit", 10));
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * limit; i < Math.min(all.size(), pageNo * limit); i++) list.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("count", all.size());
        o.addProperty("total", all.size());
        o.addProperty("page", pageNo);
        o.addProperty("limit", limit);
        o.addProperty("current_page", pageNo);
        o.addProperty("total_page", (all.size() + limit - 1) / limit);
        return o;
    }

    /** One page of a list as the screens that read count_page (the number of pages) and list take it. */
    static JsonObject countPage(JsonArray all, Call call) {
        JsonObject page = page(all, call);
        return obj("count_page", page.get("total_page"), "list", page.get("list"));
    }
}
