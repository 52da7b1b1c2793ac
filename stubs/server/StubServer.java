/*
 * Local stand-in for every server the app talks to, in one process on localhost. It replaces:
 * the REST gateway (https://api.example/api/ -> /api/, see Gateway), the GraphQL CMS
 * (https://graphql.example/content/_cq_graphql/global/endpoint.json, see GraphQl), the login-config
 * JSON (https://newscms.brand.example/selfcare/ob/{env}/config/login/config.json), the FAQ content
 * endpoint (https://carrier.example/rest/content/faq), the client-IP page
 * (https://brand.example/get-ip.php), the header-enrichment page (https://hub.example/accept_request) and
 * the shop-locator page (https://carrier.example/negozi/) and the support chat's backend (see ChatServer:
 * authorize, the transport's WebSocket /ws and the upload).
 * Paths are kept as in the real URLs, so only scheme, host and port change (README.md).
 * State lives in memory, seeded from stubs/server/seed.json; every answer is computed from the
 * request and that state. Uses only the JDK's com.sun.net.httpserver and Gson.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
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
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final JsonObject seed;
    final Gateway gateway;
    final GraphQl graphQl;
    public final ChatServer chat;
    private HttpServer http;
    private java.net.ServerSocket front;

    public StubServer(JsonObject seed) {
        this.seed = seed;
        this.gateway = new Gateway(seed);
        this.graphQl = new GraphQl(seed.getAsJsonObject("cms"));
        this.chat = new ChatServer(gateway::lineOfToken, seed.getAsJsonObject("news"));
    }

    /** Starts a server seeded from the default seed file; port 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(loadSeed(null));
        s.listen(port);
        return s;
    }

    /** Binds to 127.0.0.1 and returns the bound port. */
    public int listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        front = new java.net.ServerSocket(port, 50, java.net.InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::acceptLoop, "stub-server-front");
        accept.setDaemon(true);
        accept.start();
        return getPort();
    }

    public int getPort() {
        return front.getLocalPort();
    }

    /**
     * The port the app sees: a WebSocket upgrade on /ws goes to the chat's transport session, every
     * other connection is relayed byte for byte to the HTTP server.
     */
    private void acceptLoop() {
        java.net.ServerSocket server = front;
        while (!server.isClosed()) {
            try {
                java.net.Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "stub-server-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(java.net.Socket s) {
        try {
            InputStream in = s.getInputStream();
            java.io.ByteArrayOutputStream head = new java.io.ByteArrayOutputStream();
            int b, last = 0;
            while ((b = in.read()) >= 0) {
                head.write(b);
                last = (last << 8) | b;
                if (last == 0x0d0a0d0a || head.size() > 65536) break;
            }
            String h = head.toString(StandardCharsets.ISO_8859_1);
            if (h.startsWith("GET /ws") && h.toLowerCase().contains("upgrade: websocket")) {
                chat.openSession(s, h);
                return;
            }
            java.net.Socket back = new java.net.Socket("127.0.0.1", http.getAddress().getPort());
            back.getOutputStream().write(head.toByteArray());
            Thread up = new Thread(() -> pump(in, back, s), "stub-server-relay");
            up.setDaemon(true);
            up.start();
            pump(back.getInputStream(), s, back);
        } catch (IOException e) {
            try { s.close(); } catch (IOException ignored) { }
        }
    }

    private static void pump(InputStream from, java.net.Socket to, java.net.Socket other) {
        try {
            from.transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException e) {
            try { to.close(); other.close(); } catch (IOException ignored) { }
        }
    }

    /** Base URL that replaces scheme, host and port of every app base URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        if (front != null) {
            try { front.close(); } catch (IOException ignored) { }
            chat.closeSessions();
        }
        if (http != null) {
            http.stop(0);
            ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
            http = null;
        }
    }

    /**
     * Reads the seed from the given file, else from -Dstub.seed, else stubs/server/seed.json under
     * the working directory, else the class-path resource stubs/server/seed.json.
     */
    public static JsonObject loadSeed(Path file) throws IOException {
        if (file == null && System.getProperty("stub.seed") != null) file = Paths.get(System.getProperty("stub.seed"));
        if (file == null && Files.exists(Paths.get("stubs/server/seed.json"))) file = Paths.get("stubs/server/seed.json");
        if (file != null) {
            try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r).getAsJsonObject();
            }
        }
        InputStream in = StubServer.class.getResourceAsStream("/stubs/server/seed.json");
        if (in == null) in = StubServer.class.getResourceAsStream("seed.json");
        if (in == null) throw new IOException("seed.json not found");
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer s = new StubServer(loadSeed(args.length > 1 ? Paths.get(args[1]) : null));
        System.out.println("stub server listening on " + "http://127.0.0.1:" + s.listen(port) + "/");
    }

    // ---- request / response ----

    static final class Req {
        String method, path, rawBody, remoteAddr;
        byte[] bytes;
        Map<String, String> query = new LinkedHashMap<>();
        Map<String, String> headers = new LinkedHashMap<>();
        Map<String, String> params = new LinkedHashMap<>();
        Gateway.Account account;
        String token;
        private JsonElement json;

        String q(String k) { String v = query.get(k); return v == null ? "" : v; }
        String h(String k) { return headers.get(k.toLowerCase()); }

        JsonObject body() {
            if (json == null) {
                try { json = JsonParser.parseString(rawBody == null || rawBody.isEmpty() ? "{}" : rawBody); }
                catch (RuntimeException e) { json = new JsonObject(); }
            }
            return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }
    }

    static final class Resp {
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        String body = "";
        byte[] bytes;
        Map<String, String> headers = new LinkedHashMap<>();

        Resp header(String k, String v) { headers.put(k, v); return this; }
    }

    static Resp json(int status, JsonElement body) {
        Resp r = new Resp();
        r.status = status;
        r.body = GSON.toJson(body == null ? JsonNull.INSTANCE : body);
        return r;
    }

    static Resp empty(int status) {
        Resp r = new Resp();
        r.status = status;
        r.contentType = null;
        return r;
    }

    /** The basemodel.BaseModel envelope: data, errorCodes, status, httpStatus, messages. */
    static Resp ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        o.add("errorCodes", new JsonArray());
        o.addProperty("status", "OK");
        o.addProperty("httpStatus", "200");
        o.add("messages", new JsonArray());
        return json(200, o);
    }

    /** A FAIL envelope with one error code and a BSN message, sent with the given HTTP status. */
    static Resp fail(int http, String code, String message) {
        return fail(http, code, message, null);
    }

    /** A FAIL envelope that also carries data (what the app reads beside the code). */
    static Resp fail(int http, String code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        JsonArray codes = new JsonArray();
        codes.add(code);
        o.add("errorCodes", codes);
        o.addProperty("status", "FAIL");
        o.addProperty("httpStatus", String.valueOf(http));
        JsonArray msgs = new JsonArray();
        JsonObject m = new JsonObject();
        m.addProperty("message", message);
        m.addProperty("type", http >= 500 ? "TECH" : "BSN");
        msgs.add(m);
        o.add("messages", msgs);
        return json(http, o);
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase();
            r.path = ex.getRequestURI().getRawPath();
            r.remoteAddr = ex.getRemoteAddress().getAddress().getHostAddress();
            String rq = ex.getRequestURI().getRawQuery();
            if (rq != null) {
                for (String kv : rq.split("&")) {
                    if (kv.isEmpty()) continue;
                    int i = kv.indexOf('=');
                    String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                    r.query.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                }
            }
            for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
                r.headers.put(e.getKey().toLowerCase(), e.getValue().get(e.getValue().size() - 1));
            }
            try (InputStream in = ex.getRequestBody()) {
                r.bytes = in.readAllBytes();
                r.rawBody = new String(r.bytes, StandardCharsets.UTF_8);
            }
            resp = route(r);
        } catch (RuntimeException e) {
            e.printStackTrace();
            resp = fail(500, "GENERIC_ERROR", String.valueOf(e));
        }
        byte[] bytes = resp.bytes != null ? resp.bytes : resp.body.getBytes(StandardCharsets.UTF_8);
        if (resp.contentType != null) ex.getResponseHeaders().set("Content-Type", resp.contentType);
        resp.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        boolean noBody = bytes.length == 0 || resp.status == 204 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(resp.status, noBody ? -1 : bytes.length);
        if (!noBody) try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
        ex.close();
    }

    Resp route(Req r) {
        String p = r.path;
        if (p.equals("/api/v1/dea/authorize") && r.method.equals("POST")) {
            return chat.authorize(r);
        }
        if (p.equals("/api/v1/pushcamp") && r.method.equals("POST")) {
            return chat.pushcamp(r);
        }
        if ((p.equals("/api/v1/upload") || p.equals("/api/")) && r.method.equals("POST")) {
            return chat.upload(r, baseUrl());
        }
        if (p.startsWith("/files/") && r.method.equals("GET")) {
            return chat.file(p);
        }
        if (p.startsWith("/api/")) {
            r.path = p.substring("/api/".length());
            return gateway.handle(r);
        }
        if (p.equals("/content/_cq_graphql/global/endpoint.json")) {
            return graphQl.handle(r);
        }
        if (p.matches("/selfcare/ob/[^/]+/config/login/config\\.json") && r.method.equals("GET")) {
            return loginConfig(URLDecoder.decode(p.split("/")[3], StandardCharsets.UTF_8));
        }
        if (p.equals("/rest/content/faq") && r.method.equals("GET")) {
            return faq(r.q("last_download"));
        }
        if (p.equals("/negozi/") && r.method.equals("GET")) {
            return shopsPage(r.q("id"), r.q("city"));
        }
        if (p.equals("/get-ip.php")) {
            // Sent as the client's own address, as a page echoing REMOTE_ADDR would.
            String fwd = r.h("X-Forwarded-For");
            JsonObject o = new JsonObject();
            o.addProperty("HTTP_X_FORWARDED_FOR", fwd == null ? "" : fwd);
            o.addProperty("REMOTE_ADDR", r.remoteAddr);
            return json(200, o);
        }
        if (p.equals("/accept_request")) {
            return gateway.enrichmentPage(r);
        }
        if (p.startsWith("/pay/")) {
            return gateway.paymentPage(r, p.substring("/pay/".length()));
        }
        if (p.startsWith("/_stub/pay/") && r.method.equals("POST")) {
            return gateway.pay(p.substring("/_stub/pay/".length()));
        }
        if (p.equals("/_stub/sms") && r.method.equals("GET")) {
            return json(200, gateway.smsOutbox(r.q("to")));
        }
        return fail(404, "NOT_FOUND", "no such path " + p);
    }

    /**
     * Login config per environment segment: an account named by the segment answers with its own
     * authType for the dea brand; any other segment gets the seed's defaults.
     */
    private Resp loginConfig(String env) {
        JsonObject cfg = seed.getAsJsonObject("loginConfig").deepCopy();
        Gateway.Account a = gateway.accountByUsername(env);
        if (a != null && a.data.has("authType")) cfg.add("dea", a.data.get("authType"));
        return json(200, cfg);
    }

    /**
     * The FAQ tree as the seed holds it. last_download (seconds, as the app saved it) at or after the
     * seed's faqUpdated gets an empty list (nothing newer); a non-numeric one is refused with 400.
     */
    private Resp faq(String lastDownload) {
        if (!lastDownload.isEmpty()) {
            long since;
            try { since = Long.parseLong(lastDownload); }
            catch (NumberFormatException e) { return fail(400, "BAD_REQUEST", "last_download must be seconds"); }
            if (since >= seed.get("faqUpdated").getAsLong()) return json(200, new JsonArray());
        }
        return json(200, seed.getAsJsonArray("faq"));
    }

    /**
     * Stand-in for the shop-locator page (https://carrier.example/negozi/?id=<sha256 of the line>):
     * an HTML list of the seed's shops, narrowed by ?city=; the id must be a 64-digit hex hash.
     */
    private Resp shopsPage(String id, String city) {
        Resp r = new Resp();
        r.contentType = "text/html; charset=utf-8";
        if (!id.matches("[0-9a-f]{64}")) {
            r.status = 400;
            r.body = "<html><body><p>Missing or malformed id</p></body></html>";
            return r;
        }
        StringBuilder b = new StringBuilder("<html><head><title>Punti vendita</title></head><body><h1>Punti vendita</h1><ul>");
        int n = 0;
        for (JsonElement e : seed.getAsJsonArray("shops")) {
            JsonObject s = e.getAsJsonObject();
            if (!city.isEmpty() && !s.get("city").getAsString().equalsIgnoreCase(city)) continue;
            b.append("<li>").append(esc(s.get("name").getAsString())).append(", ").append(esc(s.get("address").getAsString()))
                .append(", ").append(esc(s.get("city").getAsString())).append("</li>");
            n++;
        }
        b.append("</ul><p>").append(n).append(" shops</p></body></html>");
        r.body = b.toString();
        return r;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
