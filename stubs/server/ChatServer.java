/*
 * Local stand-in for the support-chat backend of the IM module (adam): the authorization call
 * (https://xmpp-{prod,demo,svil}.vendor.example/api/v1/dea/authorize), the transport session that
 * the app's it.midetra.adam.tl.TransportComponent opens as a WebSocket on <base>/ws (the adam
 * transport, XMPP in the real product) and the attachment upload
 * (https://backend.chatservice.example/api/ -> <base>/api/v1/upload, files served under /files/).
 * State: the users authorized with a line token that the gateway issued (ob/v1|v2/app/line-token/encode),
 * their session passwords, the conversations with their messages and the uploaded files. A message
 * sent on a conversation is acknowledged (result OK), stored, confirmed with a MESSAGE_RECEIPT of the
 * message id it names (message_id, else its identifier) and answered by the contact centre with a text
 * that names what arrived (the text, or the file's URL) and the message count of that conversation;
 * the contact centre's images and documents (agentSendsImage, agentSendsFile, played by a test) carry
 * the file's url to download.
 * Messages to the user carry their id as message_id. Other requests (SEND_PUSH...) are answered OK.
 * Frames are the JSON form of the module's EimeMessage (verb, sender, recipient, domain, subject,
 * identifier, arguments, resultRequested; results carry isResult, result, code, details, source).
 * The push-campaign server (POST api/v1/pushcamp, the message as JSON; the answer is its result):
 * LOAD_NEWS {contracts:
 * [{contractId}]} gets each contract's news from the seed's "news" (keyed by line id), less the
 * items expired or already shown maxShowTimes times; FEEDBACK {type, receiptData, ...} is recorded
 * and counts a show for "impression".
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

public final class ChatServer {
    static final long MAX_UPLOAD = 10L * 1024 * 1024;

    private final Function<String, String> lineOfToken;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();          // node -> {password, lineId}
    private final Map<String, List<JsonObject>> conversations = new LinkedHashMap<>(); // thread -> messages
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, String> fileNames = new LinkedHashMap<>();
    private final List<Session> sessions = new ArrayList<>();

    private final JsonObject news;                                                 // line id -> [News]
    final List<JsonObject> pushcampFeedback = new ArrayList<>();
    private final Map<String, Integer> shows = new LinkedHashMap<>();               // receiptData -> impressions

    ChatServer(Function<String, String> lineOfToken, JsonObject news) {
        this.lineOfToken = lineOfToken;
        this.news = news == null ? new JsonObject() : news;
    }

    // ---- HTTP ----

    /** POST api/v1/dea/authorize {node, token, domain, resource}: a session password for a known line token. */
    synchronized StubServer.Resp authorize(StubServer.Req r) {
        JsonObject b = r.body();
        String node = str(b, "node"), token = str(b, "token");
        String lineId = token.isEmpty() ? null : lineOfToken.apply(token);
        if (node.isEmpty() || lineId == null) {
            JsonObject e = new JsonObject();
            e.addProperty("error", "NOT_AUTHORIZED");
            return StubServer.json(401, e);
        }
        boolean first = !users.containsKey(node);
        JsonObject u = new JsonObject();
        u.addProperty("password", UUID.randomUUID().toString());
        u.addProperty("lineId", lineId);
        users.put(node, u);
        JsonObject o = new JsonObject();
        o.addProperty("token", u.get("password").getAsString());
        o.addProperty("FIRST_LOGIN", first);
        return StubServer.json(200, o);
    }

    /** POST api/v1/upload (multipart, field "file"): keeps the file and answers its url. */
    synchronized StubServer.Resp upload(StubServer.Req r, String baseUrl) {
        String type = r.h("Content-Type");
        int bi = type == null ? -1 : type.indexOf("boundary=");
        if (bi < 0 || r.bytes == null) return error(400, "NO_FILE");
        byte[] boundary = ("--" + type.substring(bi + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = r.bytes;
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.ISO_8859_1);
            int next = indexOf(body, boundary, headEnd + 4);
            if (next < 0) break;
            if (head.contains("name=\"file\"")) {
                int from = headEnd + 4, to = next - 2; // CRLF before the boundary
                if (to - from <= 0) return error(400, "EMPTY_FILE");
                if (to - from > MAX_UPLOAD) return error(413, "FILE_TOO_LARGE");
                String name = "file";
                int fi = head.indexOf("filename=\"");
                if (fi >= 0) name = head.substring(fi + 10, head.indexOf('"', fi + 10));
                String id = UUID.randomUUID().toString().replace("-", "");
                byte[] data = new byte[to - from];
                System.arraycopy(body, from, data, 0, data.length);
                files.put(id, data);
                fileNames.put(id, name);
                JsonObject o = new JsonObject();
                o.addProperty("url", baseUrl + "files/" + id + "/" + name);
                o.addProperty("name", name);
                o.addProperty("size", data.length);
                return StubServer.json(200, o);
            }
            start = next;
        }
        return error(400, "NO_FILE");
    }

    /** GET files/{id}/{name}. */
    synchronized StubServer.Resp file(String path) {
        String[] parts = path.split("/");
        byte[] data = parts.length > 2 ? files.get(parts[2]) : null;
        if (data == null) return error(404, "NOT_FOUND");
        StubServer.Resp resp = new StubServer.Resp();
        resp.contentType = "application/octet-stream";
        resp.bytes = data;
        return resp;
    }

    private static StubServer.Resp error(int status, String code) {
        JsonObject e = new JsonObject();
        e.addProperty("error", code);
        return StubServer.json(status, e);
    }

    // ---- transport session (WebSocket) ----

    /** Takes over a socket whose request head asked for a WebSocket upgrade on /ws. */
    void openSession(Socket socket, String head) throws IOException {
        String key = null;
        for (String line : head.split("\r\n")) {
            int i = line.indexOf(':');
            if (i > 0 && line.substring(0, i).trim().equalsIgnoreCase("Sec-WebSocket-Key")) key = line.substring(i + 1).trim();
        }
        OutputStream out = socket.getOutputStream();
        if (key == null) {
            out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            socket.close();
            return;
        }
        String accept;
        try {
            accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
        } catch (Exception e) {
            throw new IOException(e);
        }
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        Session s = new Session(socket);
        synchronized (this) { sessions.add(s); }
        try {
            s.readLoop();
        } finally {
            synchronized (this) { sessions.remove(s); }
            socket.close();
        }
    }

    /** Closes every open transport session (the server going away). */
    synchronized void closeSessions() {
        for (Session s : new ArrayList<>(sessions)) {
            try { s.socket.close(); } catch (IOException ignored) { }
        }
        sessions.clear();
    }

    private synchronized void onFrame(Session s, String text) throws IOException {
        JsonObject m;
        try {
            m = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        if (m.has("isResult") && m.get("isResult").getAsBoolean()) return;
        String verb = str(m, "verb");
        JsonObject args = m.has("arguments") && m.get("arguments").isJsonObject() ? m.getAsJsonObject("arguments") : new JsonObject();
        if (verb.equals("LOGIN")) {
            JsonObject u = users.get(str(args, "USERNAME"));
            if (u == null || !str(u, "password").equals(str(args, "PASSWORD"))) {
                s.send(result(m, false, "NOT_AUTHORIZED", "Unknown user or password", null));
                return;
            }
            s.user = str(args, "USERNAME");
            JsonObject a = new JsonObject();
            a.addProperty("USER", s.user);
            a.addProperty("FIRST_LOGIN", !u.has("logged"));
            u.addProperty("logged", true);
            s.send(result(m, true, null, null, a));
            return;
        }
        if (s.user == null) {
            s.send(result(m, false, "NOT_LOGGED", "Login first", null));
            return;
        }
        if (verb.equals("SEND") && !"CHAT_STATE".equals(str(m, "subject")) && !"CHAT_ACTION".equals(str(m, "subject"))) {
            String thread = str(m, "thread").isEmpty() ? str(m, "recipient") : str(m, "thread");
            List<JsonObject> history = conversations.computeIfAbsent(thread, k -> new ArrayList<>());
            JsonObject stored = m.deepCopy();
            stored.addProperty("status", "SENT");
            history.add(stored);
            JsonObject ack = new JsonObject();
            ack.addProperty("message_id", args.has("message_id") ? str(args, "message_id") : str(m, "identifier"));
            if (requested(m)) s.send(result(m, true, null, null, ack));
            s.send(recv(str(m, "recipient"), s.user, thread, "MESSAGE_RECEIPT", ack));
            stored.addProperty("status", "DELIVERED");
            JsonObject reply = new JsonObject();
            reply.addProperty("text", replyText(str(m, "subject"), args, countFromUser(history, s.user)));
            reply.addProperty("type", "chat_text");
            reply.addProperty("thread", thread);
            JsonObject answer = recv(str(m, "recipient"), s.user, thread, "text", reply);
            history.add(answer);
            s.send(answer);
            return;
        }
        if (requested(m)) s.send(result(m, true, null, null, null));
    }

    /** POST api/v1/pushcamp: one message of the push-campaign component, answered with its result. */
    synchronized StubServer.Resp pushcamp(StubServer.Req r) {
        JsonObject m = r.body();
        String verb = str(m, "verb");
        JsonObject args = m.has("arguments") && m.get("arguments").isJsonObject() ? m.getAsJsonObject("arguments") : new JsonObject();
        if (verb.equals("LOAD_NEWS")) {
            JsonArray groups = new JsonArray();
            JsonArray contracts = args.has("contracts") && args.get("contracts").isJsonArray() ? args.getAsJsonArray("contracts") : new JsonArray();
            long now = System.currentTimeMillis();
            for (JsonElement c : contracts) {
                String contractId = str(c.getAsJsonObject(), "contractId");
                JsonArray items = new JsonArray();
                JsonArray all = news.has(contractId) ? news.getAsJsonArray(contractId) : new JsonArray();
                for (JsonElement e : all) {
                    JsonObject n = e.getAsJsonObject();
                    long expiry = n.has("expiryDate") ? n.get("expiryDate").getAsLong() : 0;
                    int max = n.has("maxShowTimes") ? n.get("maxShowTimes").getAsInt() : 0;
                    int shown = shows.getOrDefault(str(n, "receiptData"), 0);
                    if ((expiry == 0 || expiry > now) && (max == 0 || shown < max)) {
                        JsonObject item = n.deepCopy();
                        item.addProperty("showedTimes", shown);
                        items.add(item);
                    }
                }
                JsonObject group = new JsonObject();
                group.addProperty("contractId", contractId);
                group.add("items", items);
                groups.add(group);
            }
            JsonObject a = new JsonObject();
            a.add("news", groups);
            return StubServer.json(200, result(m, true, null, null, a));
        }
        if (verb.equals("FEEDBACK")) {
            pushcampFeedback.add(args.deepCopy());
            if ("impression".equals(str(args, "type"))) shows.merge(str(args, "receiptData"), 1, Integer::sum);
            return StubServer.json(200, result(m, true, null, null, null));
        }
        return StubServer.json(200, result(m, verb.equals("LOGOUT"), verb.equals("LOGOUT") ? null : "UNKNOWN_VERB", null, null));
    }

    /**
     * The contact centre sends an image on conversation {@code thread} (the agent's side of the chat,
     * which a test plays): the file is kept as an upload is, and the conversation's user gets an image
     * message with the file's url under {@code baseUrl} (as url, which a download reads, and as a chat
     * file's uploadUrl) and its name as caption. The user and the agent are those of the user's last
     * message on the conversation.
     */
    public synchronized void agentSendsImage(String baseUrl, String thread, String name, String mime, byte[] data) throws IOException {
        agentSends(baseUrl, thread, "image", name, mime, data);
    }

    /**
     * The contact centre sends a document on {@code thread}, as {@link #agentSendsImage} an image: a file
     * message with the fields the app's own file message carries (text, filename, path: the file's path on
     * the server, mime, fileType, size, fileSize, uploadUrl) and the url a download reads.
     */
    public synchronized void agentSendsFile(String baseUrl, String thread, String name, String mime, byte[] data) throws IOException {
        agentSends(baseUrl, thread, "file", name, mime, data);
    }

    private void agentSends(String baseUrl, String thread, String subject, String name, String mime, byte[] data) throws IOException {
        JsonObject last = null;
        for (JsonObject msg : conversations.getOrDefault(thread, List.of())) if (users.containsKey(str(msg, "sender"))) last = msg;
        if (last == null) throw new IllegalStateException("No message of a user on " + thread);
        String id = UUID.randomUUID().toString().replace("-", "");
        files.put(id, data);
        fileNames.put(id, name);
        JsonObject a = new JsonObject();
        a.addProperty("text", name);
        a.addProperty("mime", mime);
        a.addProperty("url", baseUrl + "files/" + id + "/" + name);
        a.addProperty("uploadUrl", baseUrl + "files/" + id + "/" + name);
        if (subject.equals("file")) {
            a.addProperty("filename", name);
            a.addProperty("path", "/files/" + id + "/" + name);
            a.addProperty("fileType", name.substring(name.lastIndexOf('.') + 1));
            a.addProperty("size", data.length);
            a.addProperty("fileSize", data.length);
        }
        JsonObject m = recv(str(last, "recipient"), str(last, "sender"), thread, subject, a);
        conversations.get(thread).add(m);
        for (Session s : sessions) if (str(last, "sender").equals(s.user)) s.send(m);
    }

    private static int countFromUser(List<JsonObject> history, String user) {
        int n = 0;
        for (JsonObject msg : history) if (user.equals(str(msg, "sender"))) n++;
        return n;
    }

    /** The contact centre's answer: it confirms what arrived and how many messages of the user it holds. */
    private static String replyText(String subject, JsonObject args, int count) {
        String what = subject.equals("text") ? "\"" + str(args, "text") + "\"" : subject + " " + str(args, "URL");
        return "Ricevuto " + what.trim() + " (" + count + (count == 1 ? " messaggio" : " messaggi") + ")";
    }

    private static JsonObject recv(String sender, String recipient, String thread, String subject, JsonObject arguments) {
        JsonObject o = new JsonObject();
        o.addProperty("verb", "RECV");
        o.addProperty("sender", sender);
        o.addProperty("recipient", recipient);
        o.addProperty("domain", "chat");
        o.addProperty("subject", subject);
        o.addProperty("identifier", UUID.randomUUID().toString());
        o.addProperty("creationDate", System.currentTimeMillis());
        o.addProperty("thread", thread);
        JsonObject a = arguments == null ? new JsonObject() : arguments.deepCopy();
        if (!a.has("message_id")) a.addProperty("message_id", str(o, "identifier"));
        o.add("arguments", a);
        return o;
    }

    private static JsonObject result(JsonObject request, boolean ok, String code, String details, JsonObject arguments) {
        JsonObject o = new JsonObject();
        o.addProperty("verb", str(request, "verb"));
        o.addProperty("domain", str(request, "domain"));
        o.addProperty("identifier", UUID.randomUUID().toString());
        o.addProperty("isResult", true);
        o.addProperty("result", ok ? "OK" : "KO");
        if (code != null) o.addProperty("code", code);
        if (details != null) o.addProperty("details", details);
        JsonObject source = new JsonObject();
        for (String k : new String[]{"verb", "domain", "subject", "identifier", "sender", "recipient"}) {
            if (request.has(k)) source.add(k, request.get(k));
        }
        o.add("source", source);
        o.add("arguments", arguments == null ? new JsonObject() : arguments);
        return o;
    }

    private static boolean requested(JsonObject m) {
        return m.has("resultRequested") && m.get("resultRequested").getAsBoolean();
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** One WebSocket connection (RFC 6455 text frames; client frames are masked, ours are not). */
    private final class Session {
        final Socket socket;
        final InputStream in;
        final OutputStream out;
        String user;

        Session(Socket socket) throws IOException {
            this.socket = socket;
            this.in = socket.getInputStream();
            this.out = socket.getOutputStream();
        }

        void readLoop() throws IOException {
            ByteArrayOutputStream message = new ByteArrayOutputStream();
            while (true) {
                int b0 = in.read(), b1 = in.read();
                if (b0 < 0 || b1 < 0) return;
                int opcode = b0 & 0x0f;
                long len = b1 & 0x7f;
                if (len == 126) len = (in.read() << 8) | in.read();
                else if (len == 127) { len = 0; for (int i = 0; i < 8; i++) len = (len << 8) | in.read(); }
                byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : null;
                byte[] payload = in.readNBytes((int) len);
                if (mask != null) for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                if (opcode == 8) { frame(8, payload); return; }
                if (opcode == 9) { frame(10, payload); continue; }
                if (opcode == 1 || opcode == 0) {
                    message.write(payload);
                    if ((b0 & 0x80) != 0) {
                        onFrame(this, message.toString(StandardCharsets.UTF_8));
                        message.reset();
                    }
                }
            }
        }

        void send(JsonObject o) throws IOException {
            frame(1, StubServer.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }

        synchronized void frame(int opcode, byte[] payload) throws IOException {
            ByteArrayOutputStream f = new ByteArrayOutputStream();
            f.write(0x80 | opcode);
            if (payload.length < 126) f.write(payload.length);
            else if (payload.length < 65536) { f.write(126); f.write(payload.length >> 8); f.write(payload.length & 0xff); }
            else { f.write(127); for (int i = 7; i >= 0; i--) f.write((int) ((long) payload.length >> (8 * i)) & 0xff); }
            f.write(payload);
            out.write(f.toByteArray());
            out.flush();
        }
    }
}
