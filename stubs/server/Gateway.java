/*
 * Stand-in for the REST gateway (https://api.example/api/, served here under /api/) that the
 * app's Retrofit interfaces api.AuthApi, api.BillingApi and app.cma.CmaApi call. Keeps accounts,
 * lines, offers, credit, history, payment methods, orders, portability requests, agreements and
 * banners in memory (seeded from seed.json) and answers in the basemodel.BaseModel envelope.
 * Log-in issues a token in the X-W3-Token header; later calls must send it as
 * "Authorization: Bearer <token>" or get 401; a token replaced by a newer log-in of the same
 * account gets 409; an OTP re-sent too early gets 425; version check answers 503 with a
 * BaseModel<VersioningError> for forced update and maintenance.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.StubServer.Req;
import stubs.server.StubServer.Resp;

import static stubs.server.StubServer.empty;
import static stubs.server.StubServer.json;
import static stubs.server.StubServer.ok;

/**
 * Each route maps an HTTP method and a path template to a handler; every {name} in the template
 * becomes a capture group, and its value is put into r.params. handle tries routes in the order
 * they were registered, checks the session first unless the route is open, and returns the
 * response carried by any Halt a handler throws; a path that matches only under another method
 * gets 405. Accounts, lines and their per-line "lineState" are seed JSON objects that handlers
 * change in place, while sessions, flows, transactions and portings live in maps on the instance,
 * and handle, pay and paymentPage run synchronized on it. alias reuses the handler and open flag
 * of a route that is already registered, so each alias must come after its target; otherwise it
 * throws IllegalStateException. A payment starts PENDING in newTransaction, becomes AUTHORIZED
 * through pay, and settle then applies it once and marks it COMPLETED.
 */
final class Gateway {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** An account: its seed object (username, password, appConfig, paymentMethods, lineState...). */
    static final class Account {
        final JsonObject data;
        Account(JsonObject data) { this.data = data; }
        String username() { return str(data, "username"); }
        JsonObject appConfig() { return data.getAsJsonObject("appConfig"); }
    }

    /** Thrown by handlers to answer at once with an error. */
    static final class Halt extends RuntimeException {
        final Resp resp;
        private static final long serialVersionUID = 1L;

        Halt(Resp resp) { super(null, null, false, false); this.resp = resp; }
    }

    static Halt halt(int http, String code, String msg) {
        return new Halt(StubServer.fail(http, code, msg));
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean open;
        final Function<Req, Resp> handler;

        Route(String method, String path, boolean open, Function<Req, Resp> handler) {
            this.method = method;
            this.open = open;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuffer sb = new StringBuffer();
            while (m.find()) { names.add(m.group(1)); m.appendReplacement(sb, "([^/]+)"); }
            m.appendTail(sb);
            this.pattern = Pattern.compile(sb.toString());
        }
    }

    private final JsonObject seed;
    private final List<Account> accounts = new ArrayList<>();
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, String> sessions = new HashMap<>();      // token -> username
    private final Map<String, String> superseded = new HashMap<>();    // old token -> username
    private final Map<String, JsonObject> flows = new HashMap<>();     // sid -> registration/recovery flow
    private final Map<String, JsonObject> transactions = new HashMap<>();
    private final Map<String, String> enrichTokens = new HashMap<>();  // tk -> lineId
    private final Map<String, JsonObject> extOtps = new HashMap<>();   // requestId -> otp request
    private final Map<String, JsonObject> portings = new HashMap<>();  // basketId -> portability request
    private final JsonArray outbox = new JsonArray();
    private final SecureRandom random = new SecureRandom();
    private int counter = 1000;

    Gateway(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("accounts")) accounts.add(new Account(e.getAsJsonObject()));
        authRoutes();
        startupRoutes();
        lineRoutes();
        paymentRoutes();
        orderRoutes();
        mnpRoutes();
        miscRoutes();
        protectionRoutes();
        // version A (it.dalvara.windmanager WindAPI) paths whose answers have the same shape
        alias("GET", "v0/ch-topup/prices", "v0/ch-payment-gw/topup/prices", null);
        alias("GET", "v0/ch-topup/nl/prices", "v0/ch-payment-gw/topup/nl/prices", null);
        alias("POST", "v0/ch-topup/registered-payment-methods", "v1/ch-payment/registered-payment-methods", null);
        alias("POST", "v0/ch-topup/CREDIT_CARD/submit", "v0/ch-payment-gw/topup/{pmt}/submit", "CREDIT_CARD");
        alias("POST", "v0/ch-topup/CREDIT_CARD/result", "v1/ch-payment-gw/topup/{pmt}/result", "CREDIT_CARD");
        alias("GET", "ob/v1/contract/lineunfolded", "ob/v2/contract/lineunfolded", null);
        on("GET", "v0/campaign/mgm/status", false, r -> {
            for (JsonObject l : lines(r.account)) {
                JsonObject st = state(r.account, str(l, "id"));
                if (str(l, "contractId").equals(r.q("contractId")) && st.has("mgm")) return ok(st.get("mgm"));
            }
            throw halt(404, "MGM_NOT_AVAILABLE", "No referral campaign for this contract");
        });
    }

    private void alias(String method, String path, String target, String pmt) {
        for (Route rt : new ArrayList<>(routes)) {
            if (!rt.method.equals(method) || !rt.pattern.pattern().equals(target.replaceAll("\\{\\w+}", "([^/]+)"))) continue;
            on(method, path, rt.open, r -> {
                if (pmt != null) r.params.put("pmt", pmt);
                return rt.handler.apply(r);
            });
            return;
        }
        throw new IllegalStateException("no route " + method + " " + target);
    }

    // ---- plumbing ----

    private void on(String method, String path, boolean open, Function<Req, Resp> h) {
        routes.add(new Route(method, path, open, h));
    }

    /** The line a token from ob/v1|v2/app/line-token/encode was issued for, or null. */
    synchronized String lineOfToken(String token) {
        for (Account a : accounts) {
            if (!a.data.has("lineState")) continue;
            for (Map.Entry<String, JsonElement> e : a.data.getAsJsonObject("lineState").entrySet()) {
                JsonObject st = e.getValue().getAsJsonObject();
                if (st.has("lineTokens")) for (JsonElement t : st.getAsJsonArray("lineTokens")) if (t.getAsString().equals(token)) return e.getKey();
            }
        }
        return null;
    }

    synchronized Resp handle(Req r) {
        boolean pathKnown = false;
        for (Route rt : routes) {
            Matcher m = rt.pattern.matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!rt.method.equals(r.method)) continue;
            for (int i = 0; i < rt.names.size(); i++) r.params.put(rt.names.get(i), m.group(i + 1));
            try {
                if (!rt.open) authenticate(r);
                return rt.handler.apply(r);
            } catch (Halt h) {
                return h.resp;
            }
        }
        return pathKnown ? StubServer.fail(405, "METHOD_NOT_ALLOWED", r.method + " " + r.path)
                : StubServer.fail(404, "NOT_FOUND", r.path);
    }

    private void authenticate(Req r) {
        String auth = r.h("Authorization");
        String token = auth == null ? null : auth.startsWith("Bearer ") ? auth.substring(7).trim() : auth.trim();
        if (token != null && superseded.containsKey(token)) {
            throw halt(409, "ERR-STATUS-02", "This account logged in on another device");
        }
        String user = token == null ? null : sessions.get(token);
        Account a = user == null ? null : accountByUsername(user);
        if (a == null) throw halt(401, "UNAUTHORIZED", "Missing or expired session");
        r.account = a;
        r.token = token;
    }

    Account accountByUsername(String username) {
        for (Account a : accounts) if (!username.isEmpty() && username.equalsIgnoreCase(a.username())) return a;
        return null;
    }

    private Resp loginAs(Account a) {
        for (Iterator<Map.Entry<String, String>> it = sessions.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> e = it.next();
            if (e.getValue().equalsIgnoreCase(a.username())) { superseded.put(e.getKey(), e.getValue()); it.remove(); }
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, a.username());
        return ok(a.appConfig()).header("X-W3-Token", token);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String k) {
        String s = str(o, k);
        try { return s.isEmpty() ? 0 : Double.parseDouble(s.replace(',', '.')); } catch (NumberFormatException e) { return 0; }
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    /** Newest first, as history lists are kept. */
    static void prepend(JsonArray a, JsonElement e) {
        a.add(e);
        for (int i = a.size() - 1; i > 0; i--) a.set(i, a.get(i - 1));
        a.set(0, e);
    }

    static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    private String nextId(String prefix) {
        return prefix + (++counter);
    }

    private String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    private static String need(String v, String field) {
        if (v == null || v.isEmpty()) throw halt(400, "MISSING_PARAMETER", field + " is required");
        return v;
    }

    /** Every line of the account, across its contracts. */
    static List<JsonObject> lines(Account a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement c : arr(a.appConfig(), "contracts"))
            for (JsonElement l : arr(c.getAsJsonObject(), "lines")) out.add(l.getAsJsonObject());
        return out;
    }

    /** The session's own line, or 403 when the line belongs to someone else. */
    private JsonObject line(Req r, String lineId) {
        need(lineId, "lineId");
        for (JsonObject l : lines(r.account)) if (str(l, "id").equals(lineId)) return l;
        throw halt(403, "LINE_NOT_OWNED", "Line " + lineId + " is not in this account");
    }

    private JsonObject contract(Req r, String contractId) {
        need(contractId, "contractId");
        for (JsonElement c : arr(r.account.appConfig(), "contracts"))
            if (str(c.getAsJsonObject(), "id").equals(contractId)) return c.getAsJsonObject();
        throw halt(403, "CONTRACT_NOT_OWNED", "Contract " + contractId + " is not in this account");
    }

    private Account ownerOf(String lineId) {
        for (Account a : accounts) for (JsonObject l : lines(a)) if (str(l, "id").equals(lineId)) return a;
        return null;
    }

    private static JsonObject findLine(Account a, String lineId) {
        for (JsonObject l : lines(a)) if (str(l, "id").equals(lineId)) return l;
        return null;
    }

    /** Per-line state that is not part of the Line model (history, traffic, settings). */
    private static JsonObject state(Account a, String lineId) {
        JsonObject all = a.data.has("lineState") ? a.data.getAsJsonObject("lineState") : new JsonObject();
        a.data.add("lineState", all);
        if (!all.has(lineId)) all.add(lineId, new JsonObject());
        return all.getAsJsonObject(lineId);
    }

    /** Moves credit: positive tops up the prepaid credit, negative spends bonus credit first. */
    private static void addCredit(JsonObject line, double amount) {
        double bonus = num(line, "creditBonus"), prepaid = num(line, "creditPrepaid");
        if (amount >= 0) prepaid += amount;
        else {
            double fromBonus = Math.min(bonus, -amount);
            bonus -= fromBonus;
            prepaid += amount + fromBonus;
        }
        line.addProperty("creditBonus", round(bonus));
        line.addProperty("creditPrepaid", round(prepaid));
        line.addProperty("credit", round(bonus + prepaid));
    }

    /**
     * Spends credit; when the line's auto top-up is on with a THRESHOLD frequency and the credit
     * falls under the seed's threshold, the chosen amount is charged to the stored method: a pending
     * payment (its id kept in the line's "autoTopupCharges") that credits the line once a test pays it.
     */
    private void spend(Account a, JsonObject line, double cost) {
        addCredit(line, -cost);
        JsonObject at = autoTopup(a, str(line, "id"));
        if (!at.get("active").getAsBoolean() || num(line, "credit") >= num(seed.getAsJsonObject("autoTopupDefaults"), "threshold")) return;
        for (JsonElement o : arr(at, "autorechargeOptions")) {
            JsonObject info = o.getAsJsonObject().has("activationInfo") && o.getAsJsonObject().get("activationInfo").isJsonObject()
                    ? o.getAsJsonObject().getAsJsonObject("activationInfo") : null;
            if (info == null || !str(info, "frequency").equalsIgnoreCase("THRESHOLD") || num(info, "amount") <= 0) continue;
            String id = nextId("TX");
            transactions.put(id, obj("transactionId", id, "kind", "TOPUP", "pmt", "AUTO_TOPUP", "lineId", str(line, "id"), "amount", num(info, "amount"),
                    "status", "PENDING", "date", LocalDateTime.now().format(TIME), "username", a.username(), "key", UUID.randomUUID().toString(), "returnUrl", ""));
            arr(state(a, str(line, "id")), "autoTopupCharges").add(id);
            return;
        }
    }

    private String smsTo(String to, String text) {
        outbox.add(obj("to", to, "text", text, "at", LocalDateTime.now().format(TIME)));
        System.out.println("[stub] message to " + to + ": " + text);
        return text;
    }

    JsonArray smsOutbox(String to) {
        JsonArray out = new JsonArray();
        for (JsonElement e : outbox) if (to.isEmpty() || str(e.getAsJsonObject(), "to").equals(to)) out.add(e);
        return out;
    }

    /** A day as the app prints it (dd/MM/yyyy, yyyy/MM/dd) in the yyyy-MM-dd form; any other form as it came. */
    static String isoDay(String d) {
        Matcher m = Pattern.compile("(\\d{2})/(\\d{2})/(\\d{4})").matcher(d);
        if (m.matches()) return m.group(3) + "-" + m.group(2) + "-" + m.group(1);
        m = Pattern.compile("(\\d{4})/(\\d{2})/(\\d{2})").matcher(d);
        return m.matches() ? m.group(1) + "-" + m.group(2) + "-" + m.group(3) : d;
    }

    private static boolean inRange(String date, String start, String end) {
        String d = date.length() >= 10 ? date.substring(0, 10) : date;
        return (start.length() < 10 || d.compareTo(start.substring(0, 10)) >= 0) && (end.length() < 10 || d.compareTo(end.substring(0, 10)) <= 0);
    }

    // ---- log-in, registration, recovery ----

    private void authRoutes() {
        on("POST", "v4/login/credentials", true, r -> {
            Account a = accountByUsername(str(r.body(), "username"));
            if (a == null || !a.data.get("registered").getAsBoolean() || !str(a.data, "password").equals(str(r.body(), "password"))) {
                throw halt(400, "ERR-AUTH-01", "Wrong username or password");
            }
            if (!a.data.get("emailVerified").getAsBoolean()) throw halt(400, "ERR-AUTH-02", "The account's e-mail is not confirmed yet");
            return loginAs(a);
        });
        on("POST", "v4/login/enrichment", true, r -> {
            String lineId = enrichTokens.remove(str(r.body(), "tk"));
            Account a = lineId == null ? null : ownerOf(lineId);
            if (a == null) throw halt(400, "ENRICHMENT_FAILED", "The network did not identify a line");
            if (!a.data.get("registered").getAsBoolean()) throw halt(400, "USER_NOT_REGISTERED", "Line " + lineId + " has no account yet");
            return loginAs(a);
        });
        on("GET", "v4/info/update", false, r -> ok(r.account.appConfig()));
        on("POST", "v0/logout", false, r -> {
            sessions.remove(r.token);
            return ok(obj("result", "OK"));
        });
        on("POST", "v4/account/unregister", false, r -> {
            JsonArray dbIds = new JsonArray();
            for (JsonElement u : arr(r.body(), "usernames")) {
                if (!u.getAsString().equalsIgnoreCase(r.account.username())) throw halt(403, "NOT_OWN_ACCOUNT", "Only the own account can be removed");
            }
            if (r.body().getAsJsonArray("usernames").size() > 0) {
                accounts.remove(r.account);
                sessions.values().removeIf(v -> v.equalsIgnoreCase(r.account.username()));
                dbIds.add(str(r.account.appConfig(), "dbId"));
            }
            return ok(obj("dbIds", dbIds));
        });
        on("POST", "v1/authentication/edit-user-credentials", false, r -> {
            JsonObject b = r.body();
            JsonObject err;
            if (!str(b, "oldPassword").isEmpty() && !str(b, "oldPassword").equals(str(r.account.data, "password"))) {
                err = obj("errorCode", 1, "message", "WRONG_OLD_PASSWORD");
            } else if (!str(b, "password").isEmpty() && !str(b, "password").equals(str(b, "confirmPassword"))) {
                err = obj("errorCode", 2, "message", "PASSWORDS_DO_NOT_MATCH");
            } else if (!str(b, "password").isEmpty() && !strong(str(b, "password"))) {
                err = obj("errorCode", 3, "message", "PASSWORD_WEAK");
            } else {
                if (!str(b, "password").isEmpty()) r.account.data.addProperty("password", str(b, "password"));
                if (!str(b, "username").isEmpty()) {
                    r.account.data.addProperty("username", str(b, "username"));
                    r.account.appConfig().addProperty("user", str(b, "username"));
                    sessions.put(r.token, str(b, "username"));
                }
                return json(200, obj("error", obj("errorCode", 0, "message", "")));
            }
            return json(400, obj("error", err));
        });

        // registration: register(lineId) -> otp send -> otp/puk verify -> email -> password
        on("POST", "v1/auth-ob/register", true, r -> {
            String lineId = need(str(r.body(), "lineId"), "lineId");
            Account a = ownerOf(lineId);
            if (a == null) throw halt(404, "ERR-CRM-03", "No line " + lineId);
            // The gateway texts the first code as the line is registered; otp/send is the app's "resend".
            return ok(registration(sendOtpFlow(newFlow("REGISTER", lineId))));
        });
        on("POST", "v1/auth-ob/register/mobile/otp/send", true, r -> ok(sendOtp(flow(r, "REGISTER"))));
        on("POST", "v4/auth-ob/register/mobile/otp/verify", true, r -> ok(registration(verifyOtp(flow(r, "REGISTER"), str(r.body(), "otp")))));
        on("POST", "v4/auth-ob/register/mobile/puk/verify", true, r -> ok(registration(verifyPuk(flow(r, "REGISTER"), str(r.body(), "puk")))));
        on("POST", "v1/auth-ob/register/email", true, r -> {
            // With no registration under way (no sid): the confirmation mail again, to an account whose e-mail is not confirmed.
            if (str(r.body(), "sid").isEmpty()) {
                for (Account a : accounts) {
                    if (a.data.get("registered").getAsBoolean() && !a.data.get("emailVerified").getAsBoolean() && str(a.data, "email").equalsIgnoreCase(str(r.body(), "email"))) {
                        smsTo(str(a.data, "email"), "Confirm your e-mail for " + a.username());
                        return ok(obj("email", str(a.data, "email"), "emailVerified", false));
                    }
                }
                throw halt(404, "USER_NOT_FOUND", "No account whose e-mail awaits confirmation");
            }
            return ok(registration(setEmail(verified(flow(r, "REGISTER")), str(r.body(), "email"))));
        });
        on("POST", "v1/auth-ob/register/email/send", true, r -> {
            JsonObject f = setEmail(verified(flow(r, "REGISTER")), str(r.body(), "email"));
            smsTo(str(f, "email"), "Confirm your e-mail for line " + str(f, "lineId"));
            f.addProperty("emailVerified", true);
            return ok(registration(f));
        });
        on("POST", "v1/auth-ob/register/password", true, r -> {
            JsonObject f = verified(flow(r, "REGISTER"));
            String password = str(r.body(), "password");
            if (str(f, "email").isEmpty()) throw halt(400, "EMAIL_REQUIRED", "Set the e-mail first");
            if (!strong(password)) throw halt(400, "PASSWORD_WEAK", "At least 8 characters with letters and digits");
            Account a = ownerOf(str(f, "lineId"));
            a.data.addProperty("username", str(f, "email"));
            a.data.addProperty("email", str(f, "email"));
            a.data.addProperty("password", password);
            a.data.addProperty("registered", true);
            a.data.addProperty("emailVerified", f.get("emailVerified").getAsBoolean());
            a.appConfig().addProperty("user", str(f, "email"));
            flows.remove(str(f, "sid"));
            return ok(registration(f));
        });

        // recovery
        on("POST", "v1/auth-ob/recover/username/start", true, r -> {
            String lineId = need(str(r.body(), "lineId"), "lineId");
            Account a = ownerOf(lineId);
            if (a == null) throw halt(404, "ERR-CRM-03", "No line " + lineId);
            return ok(registration(sendOtpFlow(newFlow("RECOVER", lineId))));
        });
        on("POST", "v1/auth-ob/recover/username/mobile/otp/send", true, r -> ok(registration(sendOtpFlow(flow(r, "RECOVER")))));
        on("POST", "v4/auth-ob/recover/username/mobile/otp/verify", true, r -> ok(registration(verifyOtp(flow(r, "RECOVER"), str(r.body(), "otp")))));
        on("POST", "v4/auth-ob/recover/username/mobile/puk/verify", true, r -> ok(registration(verifyPuk(flow(r, "RECOVER"), str(r.body(), "puk")))));
        // two-factor log-in (twofactor.service.TwoFactorAuthService): credentials -> code by e-mail or SMS -> session
        on("POST", "v1/auth-ob/mfa/credentials/verify", true, r -> {
            Account a = accountByUsername(str(r.body(), "username"));
            if (a == null || !a.data.get("registered").getAsBoolean() || !str(a.data, "password").equals(str(r.body(), "password"))) {
                throw halt(400, "ERR-AUTH-01", "Wrong username or password");
            }
            if (a.data.has("mfaLocked") && a.data.get("mfaLocked").getAsBoolean()) throw halt(403, "ERR-STRONG-AUTH-01", "Two-factor log-in locked after too many wrong codes");
            JsonObject f = obj("sid", a.username(), "kind", "MFA", "lineId", "", "verified", false, "attempts", 0);
            // A new log-in keeps the time of the account's last code: asking one again stays too early within otp.resendSeconds.
            JsonObject last = flows.put("mfa:" + a.username().toLowerCase(), f);
            if (last != null && last.has("sentAt")) f.add("sentAt", last.get("sentAt"));
            JsonArray ids = new JsonArray();
            for (JsonObject l : lines(a)) ids.add(str(l, "id"));
            return ok(obj("lines", ids));
        });
        on("POST", "v1/auth-ob/mfa/otp/send", true, r -> {
            JsonObject f = mfaFlow(str(r.body(), "username"));
            Account a = accountByUsername(str(f, "sid"));
            String lineId = str(r.body(), "lineId");
            if (!lineId.isEmpty() && findLine(a, lineId) == null) throw halt(403, "LINE_NOT_OWNED", "Line " + lineId + " is not in this account");
            f.addProperty("lineId", lineId.isEmpty() ? str(a.data, "email") : lineId);
            sendOtpFlow(f);
            return ok(obj("result", "OK"));
        });
        on("POST", "v1/auth-ob/mfa/otp/verify", true, r -> {
            JsonObject f = mfaFlow(str(r.body(), "tempToken")), otp = seed.getAsJsonObject("otp");
            // Too many wrong codes (ERR-OTP-04) lock the account's two-factor log-in; a code older than otp.validSeconds has expired.
            if (f.get("attempts").getAsInt() >= otp.get("maxAttempts").getAsInt()) accountByUsername(str(f, "sid")).data.addProperty("mfaLocked", true);
            else if (f.has("sentAt") && System.currentTimeMillis() - f.get("sentAt").getAsLong() >= otp.get("validSeconds").getAsLong() * 1000) throw halt(400, "ERR-OTP-02", "The code has expired");
            verifyOtp(f, str(r.body(), "otp"));
            flows.remove("mfa:" + str(f, "sid").toLowerCase());
            return loginAs(accountByUsername(str(f, "sid")));
        });
        on("POST", "v1/auth-ob/recover/password/send", true, r -> {
            String email = str(r.body(), "email"), msisdn = str(r.body(), "msisdn");
            Account found = null;
            for (Account a : accounts) {
                if (!a.data.get("registered").getAsBoolean()) continue;
                if ((!email.isEmpty() && email.equalsIgnoreCase(str(a.data, "email"))) || (!msisdn.isEmpty() && findLine(a, msisdn) != null)) found = a;
            }
            if (found == null) throw halt(404, "USER_NOT_FOUND", "No account for these data");
            smsTo(str(found.data, "email"), "Password reset link: /reset/" + UUID.randomUUID());
            return ok(obj("result", "OK"));
        });
    }

    private JsonObject mfaFlow(String username) {
        JsonObject f = flows.get("mfa:" + username.toLowerCase());
        if (f == null) throw halt(400, "CREDENTIALS_NOT_VERIFIED", "Verify username and password first");
        return f;
    }

    /** Line protection (protection.data.ProtectionApi): blocked categories per line and counted events. */
    private void protectionRoutes() {
        on("GET", "v0/protection/profile", false, r -> {
            JsonObject st = state(r.account, str(line(r, r.q("lineId")), "id"));
            JsonArray profiles = new JsonArray();
            if (st.has("protection")) profiles.add(st.get("protection"));
            return ok(obj("profiles", profiles));
        });
        on("POST", "v0/protection/profile", false, r -> {
            JsonObject st = state(r.account, str(line(r, str(r.body(), "lineId")), "id"));
            JsonObject old = st.has("protection") ? st.getAsJsonObject("protection") : null;
            long id = old == null ? ++counter : old.get("profileId").getAsLong();
            st.add("protection", obj("profileId", id, "profileName", "CUSTOM", "categoriesBlocked", arr(r.body(), "categoriesBlocked")));
            return ok(obj("profileId", id));
        });
        on("GET", "v0/protection/analytics", false, r -> {
            JsonObject st = state(r.account, str(line(r, r.q("lineId")), "id"));
            JsonArray blocked = st.has("protection") ? arr(st.getAsJsonObject("protection"), "categoriesBlocked") : new JsonArray();
            int days;
            switch (need(r.q("period"), "period")) {
                case "DAY": days = 1; break;
                case "YESTERDAY": days = 2; break;
                case "WEEK": days = 7; break;
                default: days = 30;
            }

            JsonObject events = new JsonObject(), totals = new JsonObject();
            for (String g : new String[]{"privacy", "webContent", "secureBrowsing"}) { events.add(g, new JsonArray()); totals.addProperty(g, 0); }
            // an event (seeded N days ago) counts within the period while the category that catches it is blocked
            for (JsonElement e : arr(st, "protectionEvents")) {
                JsonObject ev = e.getAsJsonObject();
                String cat = str(ev, "category"), g = cat.equals("privacyprotection") ? "privacy" : cat.equals("networkprotection") ? "secureBrowsing" : "webContent";
                if (!blocked.contains(new JsonPrimitive(cat)) || num(ev, "daysAgo") >= days) continue;
                String date = LocalDate.now().minusDays((long) num(ev, "daysAgo")).format(DAY);
                events.getAsJsonArray(g).add(obj("date", date, "count", (long) num(ev, "count")));
                totals.addProperty(g, totals.get(g).getAsLong() + (long) num(ev, "count"));
            }
            // the period's data use of the line, by kind (GB used = total - available of its options' data counters)
            long dataUsed = 0, roamingUsed = 0, bonusUsed = 0;
            for (JsonElement o : arr(line(r, r.q("lineId")), "options"))
                for (JsonElement i : arr(o.getAsJsonObject(), "insights")) {
                    JsonObject in = i.getAsJsonObject();
                    long used = Math.round(num(in, "total") - num(in, "available"));
                    if (str(in, "type").equals("DATA")) dataUsed += used;
                    else if (str(in, "type").equals("DATA_ROAMING")) roamingUsed += used;
                    else if (str(in, "type").equals("DATA_BONUS")) bonusUsed += used;
                }
            totals.add("totals", obj("dataUsed", dataUsed, "roamingUsed", roamingUsed, "bonusUsed", bonusUsed));
            return ok(obj("overallStats", totals, "events", events));
        });
    }

    private static boolean strong(String p) {
        return p.length() >= 8 && p.matches(".*\\d.*") && p.matches(".*[A-Za-z].*");
    }

    private JsonObject newFlow(String kind, String lineId) {
        String sid = UUID.randomUUID().toString();
        JsonObject f = obj("sid", sid, "kind", kind, "lineId", lineId, "verified", false, "attempts", 0, "email", "", "emailVerified", false);
        flows.put(sid, f);
        return f;
    }

    private JsonObject flow(Req r, String kind) {
        JsonObject f = flows.get(str(r.body(), "sid"));
        if (f == null || (kind != null && !kind.equals(str(f, "kind")))) throw halt(400, "SID_INVALID", "Unknown or expired sid");
        return f;
    }

    private JsonObject verified(JsonObject f) {
        if (!f.get("verified").getAsBoolean()) throw halt(400, "LINE_NOT_VERIFIED", "Verify the line with OTP or PUK first");
        return f;
    }

    private JsonObject sendOtp(JsonObject f) {
        sendOtpFlow(f);
        return obj("result", "OK");
    }

    /** A new OTP by SMS to the flow's line; a second request within the seed's wait gets 425. */
    private JsonObject sendOtpFlow(JsonObject f) {
        long now = System.currentTimeMillis(), wait = seed.getAsJsonObject("otp").get("resendSeconds").getAsLong() * 1000;
        if (f.has("sentAt") && now - f.get("sentAt").getAsLong() < wait) throw halt(425, "ERR-OTP-03", "Wait before asking a new code");
        f.addProperty("sentAt", now);
        f.addProperty("otp", digits(6));
        f.addProperty("attempts", 0);
        smsTo(str(f, "lineId"), "Your code: " + str(f, "otp"));
        return f;
    }

    private JsonObject verifyOtp(JsonObject f, String otp) {
        int max = seed.getAsJsonObject("otp").get("maxAttempts").getAsInt();
        if (!f.has("otp")) throw halt(400, "OTP_NOT_SENT", "Ask for a code first");
        if (f.get("attempts").getAsInt() >= max) throw halt(400, "ERR-OTP-04", "Too many wrong codes");
        if (!str(f, "otp").equals(otp)) {
            f.addProperty("attempts", f.get("attempts").getAsInt() + 1);
            throw halt(400, "ERR-OTP-01", "Wrong code");
        }
        f.addProperty("verified", true);
        return accountChecked(f);
    }

    private JsonObject verifyPuk(JsonObject f, String puk) {
        Account a = ownerOf(str(f, "lineId"));
        JsonObject sim = findLine(a, str(f, "lineId")).getAsJsonObject("simCard");
        if (sim == null || !str(sim, "puk").equals(puk)) throw halt(400, "ERR-CHECK-03", "Wrong PUK");
        f.addProperty("verified", true);
        return accountChecked(f);
    }

    /**
     * Told only once the line is verified: registering a line that already has an account ends in
     * ERR-REG-05 (its user names in the data, so sent with HTTP 200 as the app reads a typed FAIL body
     * only from a successful answer), recovering for a line without one in ERR-CHECK-08.
     */
    private JsonObject accountChecked(JsonObject f) {
        if (str(f, "kind").equals("MFA")) return f;
        boolean registered = ownerOf(str(f, "lineId")).data.get("registered").getAsBoolean();
        if (str(f, "kind").equals("REGISTER") && registered) {
            throw new Halt(StubServer.fail(200, "ERR-REG-05", "Line " + str(f, "lineId") + " already has an account", registration(f)));
        }
        if (str(f, "kind").equals("RECOVER") && !registered) throw halt(400, "ERR-CHECK-08", "No account for line " + str(f, "lineId"));
        return f;
    }

    private JsonObject setEmail(JsonObject f, String email) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw halt(400, "EMAIL_INVALID", "Not an e-mail address");
        for (Account a : accounts) {
            if (email.equalsIgnoreCase(a.username()) && a != ownerOf(str(f, "lineId"))) throw halt(400, "ERR-REG-04", "E-mail already used");
        }
        f.addProperty("email", email);
        return f;
    }

    /** RegistrationResponse for a flow; usernames and e-mails are disclosed only once the line is verified. */
    private JsonObject registration(JsonObject f) {
        Account a = ownerOf(str(f, "lineId"));
        JsonObject l = findLine(a, str(f, "lineId"));
        JsonArray users = new JsonArray(), emails = new JsonArray();
        if (f.get("verified").getAsBoolean() && a.data.get("registered").getAsBoolean()) {
            users.add(a.username());
            emails.add(str(a.data, "email"));
        }
        return obj("sid", str(f, "sid"), "lineId", str(f, "lineId"), "contractId", str(l, "contractId"), "customerId", str(l, "customerId"),
                "email", str(f, "email"), "emailVerified", f.get("emailVerified").getAsBoolean(), "lineType", str(l, "mobile").equals("true") ? "MOBILE" : "FIXED",
                "usernames", users, "emails", emails);
    }

    // ---- start-up: version check, i18n, header enrichment ----

    private void startupRoutes() {
        on("GET", "v2/versioning/verify", true, r -> {
            JsonObject v = seed.getAsJsonObject("versioning");
            String sent = r.h("X-Wind-Version") == null ? "" : r.h("X-Wind-Version").replaceFirst("^ANDROID_V", "");
            String kind = v.get("maintenance").getAsBoolean() ? "maintenance"
                    : compareVersions(sent, str(v, "minimum")) < 0 ? "forced"
                    : compareVersions(sent, str(v, "latest")) < 0 ? "soft" : "upToDate";
            JsonObject p = v.getAsJsonObject("popups").getAsJsonObject(kind);
            JsonObject err = obj("type", str(p, "type"), "title", str(p, "title"), "message", str(p, "message"), "url", str(v, "storeUrl"));
            if (kind.equals("maintenance") || kind.equals("forced")) {
                Resp resp = StubServer.fail(503, kind.equals("forced") ? "APP_UPDATE_REQUIRED" : "CLOSED_OFFLINE", str(p, "message"));
                JsonObject body = com.google.gson.JsonParser.parseString(resp.body).getAsJsonObject();
                body.add("data", err);
                return json(503, body);
            }
            return ok(err);
        });
        on("GET", "v0/configuration/internationalization", true, r -> {
            String lang = r.h("X-Language") == null ? "it" : r.h("X-Language");
            JsonObject all = seed.getAsJsonObject("i18n");
            return ok(all.has(lang) ? all.get(lang) : all.get("it"));
        });
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("[^0-9]+"), y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0, q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** The operator's header-enrichment page: identifies the line the device's SIM is on (seed "enrichment"). */
    Resp enrichmentPage(Req r) {
        synchronized (this) {
            String lineId = str(seed.getAsJsonObject("enrichment"), "lineId");
            if (lineId.isEmpty() || ownerOf(lineId) == null) return json(200, obj("tk", "", "ts", "", "linetype", "", "lineinfo", "", "tokenValue", "", "expirationTime", ""));
            String tk = UUID.randomUUID().toString();
            enrichTokens.put(tk, lineId);
            JsonObject l = findLine(ownerOf(lineId), lineId);
            return json(200, obj("tk", tk, "ts", LocalDateTime.now().format(TIME), "linetype", Boolean.parseBoolean(str(l, "mobile")) ? "MOBILE" : "FIXED",
                    "lineinfo", str(l, "paymentType"), "tokenValue", tk, "expirationTime", LocalDateTime.now().plusMinutes(5).format(TIME)));
        }
    }

    // ---- line, credit, traffic, history ----

    /**
     * A line as the unfolded contract gives it: each option's commercial status (its status), data
     * counters in bytes (the seed keeps GB), and the national and roaming data summaries of its options.
     */
    private static void unfold(JsonObject line) {
        long total = 0, available = 0, roamingTotal = 0, roamingAvailable = 0;
        boolean unlimited = false;
        for (JsonElement o : arr(line, "options")) {
            JsonObject op = o.getAsJsonObject();
            if (!op.has("commercialStatus")) op.addProperty("commercialStatus", str(op, "status"));
            for (JsonElement i : arr(op, "insights")) {
                JsonObject in = i.getAsJsonObject();
                if (str(in, "unitOfMeasure").equals("GB")) {
                    in.addProperty("available", Math.round(num(in, "available") * 1073741824d));
                    in.addProperty("total", Math.round(num(in, "total") * 1073741824d));
                    in.addProperty("unitOfMeasure", "BYTE");
                }
                if (!in.has("group")) in.addProperty("group", "NATIONAL");
                if (str(in, "type").equals("DATA") && str(in, "group").equals("ROAMING")) {
                    roamingTotal += (long) num(in, "total");
                    roamingAvailable += (long) num(in, "available");
                } else if (str(in, "type").equals("DATA")) {
                    total += (long) num(in, "total");
                    available += (long) num(in, "available");
                    unlimited |= str(in, "unlimited").equals("true");
                }
            }
        }
        JsonArray values = new JsonArray();
        if (total > 0 || unlimited) values.add(obj("type", "DATA", "total", total, "available", available, "unlimited", unlimited));
        JsonObject summary = obj("national", obj("insightSummaryValues", values));
        if (roamingTotal > 0) {
            JsonArray roaming = new JsonArray();
            roaming.add(obj("type", "DATA", "total", roamingTotal, "available", roamingAvailable, "unlimited", false));
            summary.add("roaming", obj("insightSummaryValues", roaming));
        }
        line.add("insightsSummary", summary);
    }

    private void lineRoutes() {
        on("GET", "ob/v2/contract/lineunfolded", false, r -> {
            JsonObject c = contract(r, r.q("contractId")).deepCopy();
            line(r, r.q("lineId"));
            JsonArray only = new JsonArray();
            for (JsonElement l : arr(c, "lines")) if (str(l.getAsJsonObject(), "id").equals(r.q("lineId"))) only.add(l);
            if (only.size() == 0) throw halt(404, "LINE_NOT_IN_CONTRACT", "Line not in contract");
            // the unfolded line first, then the contract's other lines (the app's line switcher lists them)
            for (JsonElement l : arr(c, "lines")) if (!str(l.getAsJsonObject(), "id").equals(r.q("lineId"))) only.add(l);
            for (JsonElement l : only) unfold(l.getAsJsonObject());
            c.add("lines", only);
            return ok(c);
        });
        on("POST", "ob/v1/customerprefs/favorite-line", false, r -> {
            String id = str(line(r, str(r.body(), "line")), "id");
            r.account.appConfig().add("favoriteLine", obj("id", id));
            return empty(204);
        });
        Function<Req, Resp> encode = r -> {
            JsonObject l = line(r, str(r.body(), "lineId"));
            String token = UUID.randomUUID().toString().replace("-", "");
            arr(state(r.account, str(l, "id")), "lineTokens").add(token);
            return json(200, obj("data", obj("token", token)));
        };
        on("POST", "ob/v1/app/line-token/encode", false, encode);
        on("POST", "ob/v2/app/line-token/encode", false, encode);
        on("GET", "v1/debits/credit/balance", false, r -> {
            JsonObject l = line(r, r.q("lineId"));
            JsonObject answer = obj("credit", String.valueOf(num(l, "credit")), "creditPrepaid", String.valueOf(num(l, "creditPrepaid")),
                    "creditBonus", String.valueOf(num(l, "creditBonus")), "debt", arr(state(r.account, r.q("lineId")), "debts"));
            // the same balances as entries (the dashboard reads these): main credit first, then the bonus
            JsonArray balances = new JsonArray();
            balances.add(obj("type", "MAIN", "amount", num(l, "credit")));
            balances.add(obj("type", "BONUS", "amount", num(l, "creditBonus")));
            answer.add("balances", balances);
            return ok(answer);
        });
        on("POST", "v1/debits/credit/topup/history", false, r -> {
            JsonObject b = r.body();
            line(r, str(b, "lineId"));
            JsonArray items = new JsonArray();
            for (JsonElement e : arr(state(r.account, str(b, "lineId")), "topupHistory"))
                if (inRange(str(e.getAsJsonObject(), "date"), str(b, "startDate"), str(b, "endDate"))) items.add(e);
            return ok(obj("items", items));
        });
        on("POST", "ob/v1/debits/credit/recurring/charges-credits", false, r -> {
            JsonObject b = r.body();
            line(r, str(b, "lineId"));
            JsonArray items = new JsonArray();
            for (JsonElement e : arr(state(r.account, str(b, "lineId")), "recurring"))
                if (inRange(str(e.getAsJsonObject(), "applicationDate"), str(b, "startDate"), str(b, "endDate"))) items.add(e);
            return ok(obj("recurringEvents", items));
        });
        on("POST", "ob/v1/gdp/traffic/summary", false, r -> {
            JsonObject b = r.body();
            line(r, str(b, "lineId"));
            List<JsonObject> hits = new ArrayList<>();
            for (JsonElement e : arr(state(r.account, str(b, "lineId")), "traffic")) {
                JsonObject t = e.getAsJsonObject();
                if (inRange(str(t, "eventDate"), str(b, "startDate"), str(b, "endDate"))
                        && (str(b, "insightType").isEmpty() || str(b, "insightType").equalsIgnoreCase(str(t, "type")))) hits.add(t);
            }
            // the request names its page size (pageOffset), 20 when it does not
            int size = num(b, "pageOffset") >= 1 ? (int) Math.min(num(b, "pageOffset"), 100000) : 20, page = Math.max(1, (int) num(b, "page")), pages = Math.max(1, (hits.size() + size - 1) / size);
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) {
                JsonObject t = hits.get(i).deepCopy();
                t.addProperty("totalEvent", hits.size());
                t.addProperty("totalPages", pages);
                items.add(t);
            }
            return ok(obj("trafficItems", items));
        });
        on("POST", "v0/line/history/product", false, r -> {
            // SummaryItem rows of one product (eventType: its code or item id) within the printed days asked
            JsonObject b = r.body();
            line(r, str(b, "lineId"));
            String product = str(b, "eventType"), from = isoDay(str(b, "dateFrom")), to = isoDay(str(b, "dateTo"));
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(state(r.account, str(b, "lineId")), "productHistory")) {
                JsonObject h = e.getAsJsonObject();
                if (!product.isEmpty() && !product.equals(str(h, "code")) && !product.equals(str(h, "itemUUID")) && !product.equals(catalogueItemId(str(h, "code")))) continue;
                if (!inRange(str(h, "date"), from, to)) continue;
                String st = str(h, "status");
                out.add(obj("date", str(h, "date") + "ZZZ", "event", str(h, "name") + ": " + st.toLowerCase().replace('_', ' '),
                        "status", st.equals("SUSPENDED") ? "Suspended" : st.equals("DEACTIVATED") ? "Deactivated" : "Active"));
            }
            return ok(out);
        });
        on("GET", "v1/traffic/cost/barring", false, r -> ok(arr(state(r.account, str(line(r, r.q("lineId")), "id")), "barring")));
        on("POST", "v1/traffic/cost/barring", false, r -> {
            JsonObject b = r.body();
            String code = need(str(b, "productCode"), "productCode");
            String action = str(b, "action").toUpperCase();
            for (JsonObject l : lines(r.account)) {
                if (!str(l, "contractId").equals(str(b, "contractId"))) continue;
                for (JsonElement e : arr(state(r.account, str(l, "id")), "barring")) {
                    JsonObject blk = e.getAsJsonObject();
                    if (!str(blk, "code").equals(code) && !str(blk, "id").equals(code)) continue;
                    if (str(blk, "status").equals("SUSPENDED")) throw halt(400, "BLOCK_SUSPENDED", "Block " + code + " is suspended");
                    // the app sends BLOCK / UNBLOCK and reads BLOCKED / UNBLOCKED back
                    if (action.equals("BLOCK") || action.equals("UNBLOCK")) blk.addProperty("status", action + "ED");
                    else blk.addProperty("status", action.startsWith("DEACT") || action.equals("REMOVE") || action.equals("INACTIVE") ? "INACTIVE" : "ACTIVE");
                    return empty(204);
                }
            }
            throw halt(404, "BLOCK_NOT_FOUND", "No block " + code + " on contract " + str(b, "contractId"));
        });
        on("GET", "v1/traffic/cost/bill-shock", false, r -> ok(arr(state(r.account, str(line(r, r.q("lineId")), "id")), "billShock")));
        on("POST", "v1/traffic/cost/bill-shock", false, r -> {
            JsonObject b = r.body();
            String threshold = str(b.has("parameters") && b.get("parameters").isJsonObject() ? b.getAsJsonObject("parameters") : null, "CH_ThresholdID");
            for (JsonObject l : lines(r.account)) {
                if (!str(l, "contractId").equals(str(b, "contractId"))) continue;
                for (JsonElement e : arr(state(r.account, str(l, "id")), "billShock")) {
                    JsonObject s = e.getAsJsonObject();
                    if (!threshold.isEmpty() && !threshold.equals(str(s.getAsJsonObject("parameters"), "CH_ThresholdID"))) continue;
                    if (!s.get("editable").getAsBoolean()) throw halt(400, "NOT_EDITABLE", "This threshold cannot be changed");
                    boolean unlimited = b.has("unlimited") && b.get("unlimited").getAsBoolean();
                    if (!unlimited && s.has("possibleValues") && !s.getAsJsonArray("possibleValues").toString().contains("\"" + str(b, "value") + "\"")
                            && !s.getAsJsonArray("possibleValues").contains(b.get("value"))) {
                        throw halt(400, "VALUE_NOT_ALLOWED", "Value " + str(b, "value") + " not allowed");
                    }
                    s.add("value", b.get("value"));
                    s.addProperty("unlimited", unlimited);
                    s.addProperty("status", "ACTIVE");
                    return empty(204);
                }
            }
            throw halt(404, "THRESHOLD_NOT_FOUND", "No bill-shock threshold to change");
        });
        on("GET", "v0/barcode/generate", false, r -> {
            String msisdn = need(r.q("msisdn"), "msisdn");
            if (ownerOf(msisdn) == null) throw halt(404, "LINE_NOT_FOUND", "No line " + msisdn);
            double amount;
            try { amount = Double.parseDouble(r.q("amount").replace(',', '.')); } catch (NumberFormatException e) { amount = -1; }
            JsonObject lim = seed.getAsJsonObject("barcode");
            if (amount < num(lim, "min") || amount > num(lim, "max")) throw halt(400, "INVALID_AMOUNT", "Amount out of range");
            String pan = "98" + String.format("%010d", Long.parseLong(msisdn.replaceAll("\\D", "").substring(Math.max(0, msisdn.replaceAll("\\D", "").length() - 10))))
                    + String.format("%05d", Math.round(amount * 100)) + digits(3);
            String expiry = LocalDate.now().plusDays(lim.get("validDays").getAsInt()).format(DAY) + "T23:59:59"; // valid to the end of that day
            arr(state(ownerOf(msisdn), msisdn), "barcodes").add(obj("pan", pan, "amount", amount, "expiryDate", expiry));
            return ok(obj("pan", pan, "expiryDate", expiry));
        });
    }

    // ---- top-up, auto top-up, payment methods ----

    private void paymentRoutes() {
        on("GET", "v0/ch-payment-gw/topup/prices", false, r -> ok(prices("topupPrices", r.q("channel"))));
        on("GET", "v0/ch-payment-gw/topup/nl/prices", true, r -> ok(prices("nlTopupPrices", r.q("channel"))));
        on("POST", "v0/ch-payment-gw/topup/{pmt}/submit", false, r -> {
            JsonObject b = r.body();
            String pmt = r.params.get("pmt"), msisdn = str(b, "msisdn").isEmpty() ? str(b, "lineId") : str(b, "msisdn");
            if (ownerOf(need(msisdn, "msisdn")) == null) throw halt(404, "LINE_NOT_FOUND", "No line " + msisdn);
            JsonObject option = amountOption(pmt, (int) num(b, "priceValue"));
            if (option == null) throw halt(400, "INVALID_AMOUNT", "Amount " + str(b, "priceValue") + " not offered for " + pmt);
            return ok(newTransaction(r, "TOPUP", pmt, msisdn, num(option, "amount"), option));
        });
        on("POST", "v1/ch-payment-gw/topup/{pmt}/result", false, r -> {
            JsonObject tx = transaction(str(r.body(), "idtransaction"));
            String status = settle(tx);
            return ok(obj("transactionId", str(tx, "transactionId"), "status", status, "amount", String.valueOf(num(tx, "amount")),
                    "amountpaid", status.equals("OK") ? String.valueOf(num(tx, "amount")) : "0", "dataOperazione", str(tx, "date"),
                    "businessCodes", status.equals("OK") ? new JsonArray() : codes(status.equals("KO") ? "PAYMENT_REFUSED" : "PAYMENT_PENDING"), "special", null));
        });
        on("POST", "v1/ch-payment-gw/topup/{pmt}/cancel", false, r -> {
            JsonObject tx = transaction(str(r.body(), "idtransaction"));
            if (str(tx, "status").equals("COMPLETED")) throw halt(400, "ALREADY_COMPLETED", "Payment already completed");
            tx.addProperty("status", "CANCELLED");
            Account owner = ownerOf(str(tx, "lineId"));
            return ok(new JsonPrimitive(str(findLine(owner, str(tx, "lineId")), "integrationStack")));
        });
        on("POST", "v1/ch-payment/registered-payment-methods", false, r -> ok(methods(r.account)));
        on("DELETE", "v1/autotopup/credit-card/remove", false, r -> {
            String alias = need(r.q("alias"), "alias");
            if (!usingAlias(r.account, alias).isEmpty()) throw halt(400, "ALIAS_IN_USE", "The card pays an active auto top-up");
            if (!removeWhere(arr(methods(r.account), "creditCards"), "alias", alias)) throw halt(404, "ALIAS_NOT_FOUND", "No card " + alias);
            return empty(204);
        });
        on("DELETE", "v1/payment/payment-methods/paypal", false, r -> {
            String alias = need(r.q("alias"), "alias");
            if (!usingAlias(r.account, alias).isEmpty()) throw halt(400, "ALIAS_IN_USE", "The agreement pays an active auto top-up");
            if (!removeWhere(arr(methods(r.account), "payPalAgreements"), "agreementId", alias)) throw halt(404, "ALIAS_NOT_FOUND", "No agreement " + alias);
            return empty(204);
        });
        on("GET", "v2/autotopup/paypal/get-token", false, r -> json(200, obj("token", "EC-" + digits(17))));
        on("GET", "v1/autotopup/check", false, r -> {
            line(r, r.q("lineId"));
            return json(200, autoTopup(r.account, r.q("lineId")));
        });
        Function<Req, Resp> submitAuto = r -> {
            line(r, r.q("lineId"));
            JsonObject at = autoTopup(r.account, r.q("lineId"));
            // A saved card (its alias) or PayPal agreement named in the request pays the auto top-up from now on.
            JsonObject info = r.body().has("activationInfo") && r.body().get("activationInfo").isJsonObject() ? r.body().getAsJsonObject("activationInfo") : new JsonObject();
            String named = info.has("payPal") && info.get("payPal").isJsonObject() ? str(info.getAsJsonObject("payPal"), "agreementId") : str(info, "paymentMethodInfo");
            if (!named.isEmpty()) {
                JsonObject saved = savedMethod(r.account, named);
                if (saved == null) throw halt(400, "NO_PAYMENT_METHOD", "No saved card or agreement " + named);
                at.addProperty("alias", named);
                info.add(saved.has("agreementId") ? "payPal" : "creditCard", saved.deepCopy());
            }
            if (str(at, "alias").isEmpty()) throw halt(400, "NO_PAYMENT_METHOD", "Register a card or PayPal first");
            setAutoTopup(at, true, named.isEmpty() ? null : info);
            return empty(204);
        };
        on("POST", "v2/autotopup/submit", false, submitAuto);
        on("POST", "v1/autotopup/submit", false, submitAuto);
        on("POST", "v1/autotopup/disable", false, r -> {
            line(r, r.q("lineId"));
            setAutoTopup(autoTopup(r.account, r.q("lineId")), false, null);
            return empty(204);
        });
        on("GET", "v1/autotopup/credit-card/check", false, r -> ok(usingAlias(r.account, need(r.q("alias"), "alias"))));
        on("GET", "v2/autotopup/paypal/check", false, r -> ok(usingAlias(r.account, need(r.q("agreementId"), "agreementId"))));
        on("POST", "v2/autotopup/psd2/alias", false, r -> {
            line(r, r.q("lineId"));
            JsonObject b = r.body();
            JsonObject tx = newTransaction(r, "ALIAS", "CREDIT_CARD", r.q("lineId"), 0, b.has("autorechargeSubmitRequest") ? b.get("autorechargeSubmitRequest") : null);
            transactions.get(str(tx, "transactionId")).addProperty("returnUrl", str(b, "returnUrl"));
            return ok(tx);
        });
        on("GET", "v2/autotopup/psd2/alias/verify", false, r -> {
            JsonObject tx = transaction(r.q("transactionId"));
            String status = settle(tx);
            return ok(obj("transactionId", str(tx, "transactionId"), "status", status, "businessCodes", status.equals("OK") ? new JsonArray() : codes("PAYMENT_PENDING")));
        });
        on("POST", "v0/ch-alias/modify", false, r -> {
            line(r, r.q("lineId"));
            return ok(newTransaction(r, "MODIFY_ALIAS", "CREDIT_CARD", r.q("lineId"), 0, null));
        });
        on("GET", "v0/ch-alias/modify", false, r -> {
            JsonObject tx = transaction(r.q("transactionId"));
            return ok(obj("transactionId", str(tx, "transactionId"), "status", settle(tx)));
        });
    }

    private JsonArray prices(String key, String channel) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray(key)) {
            JsonObject p = e.getAsJsonObject();
            if (channel.isEmpty() || !p.has("channels") || p.getAsJsonArray("channels").contains(new JsonPrimitive(channel))) {
                JsonObject c = p.deepCopy();
                c.remove("channels");
                out.add(c);
            }
        }
        return out;
    }

    /** The offered AmountOption whose "value" code the app sent as priceValue, for this payment method. */
    private JsonObject amountOption(String pmt, int value) {
        for (JsonElement e : seed.getAsJsonArray("topupPrices")) {
            JsonObject p = e.getAsJsonObject();
            if (!str(p, "paymentMethodType").equalsIgnoreCase(pmt)) continue;
            for (JsonElement a : arr(p, "amounts")) if ((int) num(a.getAsJsonObject(), "value") == value) return a.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray codes(String... c) {
        JsonArray a = new JsonArray();
        for (String s : c) a.add(s);
        return a;
    }

    private JsonObject methods(Account a) {
        if (!a.data.has("paymentMethods")) a.data.add("paymentMethods", obj("creditCards", new JsonArray(), "payPalAgreements", new JsonArray()));
        return a.data.getAsJsonObject("paymentMethods");
    }

    private static boolean removeWhere(JsonArray a, String key, String value) {
        for (int i = 0; i < a.size(); i++) if (str(a.get(i).getAsJsonObject(), key).equals(value)) { a.remove(i); return true; }
        return false;
    }

    /** The account's saved card with this alias or PayPal agreement with this id, or null. */
    private JsonObject savedMethod(Account a, String alias) {
        for (JsonElement c : arr(methods(a), "creditCards")) if (str(c.getAsJsonObject(), "alias").equals(alias)) return c.getAsJsonObject();
        for (JsonElement p : arr(methods(a), "payPalAgreements")) if (str(p.getAsJsonObject(), "agreementId").equals(alias)) return p.getAsJsonObject();
        return null;
    }

    /** Lines of the account whose active auto top-up is paid with this card alias or PayPal agreement. */
    private JsonArray usingAlias(Account a, String alias) {
        JsonArray out = new JsonArray();
        for (JsonObject l : lines(a)) {
            JsonObject at = autoTopup(a, str(l, "id"));
            if (at.get("active").getAsBoolean() && str(at, "alias").equals(alias)) out.add(l);
        }
        return out;
    }

    /** The line's auto top-up in the CheckResponse shape, plus the paying alias. */
    private JsonObject autoTopup(Account a, String lineId) {
        JsonObject st = state(a, lineId);
        if (!st.has("autoTopup")) {
            JsonObject d = seed.getAsJsonObject("autoTopupDefaults").deepCopy();
            d.remove("threshold");
            d.addProperty("active", false);
            d.addProperty("alias", "");
            st.add("autoTopup", d);
        }
        return st.getAsJsonObject("autoTopup");
    }

    private static void setAutoTopup(JsonObject at, boolean active, JsonElement activationInfo) {
        at.addProperty("active", active);
        for (JsonElement o : arr(at, "autorechargeOptions")) {
            JsonObject opt = o.getAsJsonObject();
            opt.addProperty("active", active);
            if (activationInfo != null) opt.add("activationInfo", activationInfo);
            if (opt.has("activationInfo") && opt.get("activationInfo").isJsonObject()) opt.getAsJsonObject("activationInfo").addProperty("active", active);
        }
    }

    /** Opens a payment at the simulated provider; its page is /pay/{transactionId}. */
    private JsonObject newTransaction(Req r, String kind, String pmt, String lineId, double amount, JsonElement payload) {
        String id = nextId("TX");
        JsonObject tx = obj("transactionId", id, "kind", kind, "pmt", pmt.toUpperCase(), "lineId", lineId, "amount", amount,
                "status", "PENDING", "date", LocalDateTime.now().format(TIME), "username", r.account.username(),
                "key", UUID.randomUUID().toString(), "returnUrl", "");
        if (payload != null) tx.add("payload", payload);
        transactions.put(id, tx);
        String host = r.h("Host") == null ? "127.0.0.1" : r.h("Host");
        return obj("transactionId", id, "redirectUrl", "http://" + host + "/pay/" + id, "siaRedirect", obj("amount", String.valueOf(Math.round(amount * 100)), "orderid", id, "currency", "978"),
                "tokenPaypal", pmt.equalsIgnoreCase("PAYPAL") ? "EC-" + id : "", "transactionKey", str(tx, "key"));
    }

    private JsonObject transaction(String id) {
        JsonObject tx = transactions.get(need(id, "transactionId"));
        if (tx == null) throw halt(404, "TRANSACTION_NOT_FOUND", "No transaction " + id);
        return tx;
    }

    /**
     * The simulated payment page. It authorizes nothing: a pending payment stays on the page (its
     * ?outcome=KO refuses it); a payment with an outcome sends the browser back to the return URL.
     */
    synchronized Resp paymentPage(Req r, String id) {
        JsonObject tx = transactions.get(id);
        if (tx == null) return StubServer.fail(404, "TRANSACTION_NOT_FOUND", id);
        if (str(tx, "status").equals("PENDING") && r.q("outcome").equalsIgnoreCase("KO")) tx.addProperty("status", "REFUSED");
        Resp resp = new Resp();
        resp.contentType = "text/html; charset=utf-8";
        resp.body = "<html><body>Payment " + id + ": " + str(tx, "status") + " <a href=\"?outcome=KO\">Cancel</a></body></html>";
        if (str(tx, "status").equals("PENDING")) return resp;
        boolean refused = str(tx, "status").equals("REFUSED") || str(tx, "status").equals("CANCELLED");
        String back = str(tx, "returnUrl").isEmpty() ? (refused ? "http://localhost/cancelUrl?status=KO" : "http://localhost/endUrl?status=OK") : str(tx, "returnUrl");
        resp.status = 302;
        return resp.header("Location", back + (back.contains("?") ? "&" : "?") + "transactionId=" + id);
    }

    /**
     * Test-only (POST /_stub/pay/{transactionId}; the app never calls it): the provider authorizes
     * this one pending payment and the gateway applies it at once, as its notification would.
     */
    synchronized Resp pay(String id) {
        JsonObject tx = transactions.get(id);
        if (tx == null) return StubServer.fail(404, "TRANSACTION_NOT_FOUND", id);
        if (!str(tx, "status").equals("PENDING")) return StubServer.fail(409, "TRANSACTION_CLOSED", id + " is " + str(tx, "status"));
        tx.addProperty("status", "AUTHORIZED");
        settle(tx);
        return json(200, obj("transactionId", id, "status", str(tx, "status")));
    }

    /** Applies an authorized payment once and answers OK / WK (still pending) / KO (refused or cancelled). */
    private String settle(JsonObject tx) {
        String st = str(tx, "status");
        if (st.equals("PENDING")) return "WK";
        if (st.equals("REFUSED") || st.equals("CANCELLED")) return "KO";
        if (st.equals("AUTHORIZED")) {
            Account owner = ownerOf(str(tx, "lineId"));
            String lineId = str(tx, "lineId");
            switch (str(tx, "kind")) {
                case "TOPUP":
                    JsonObject l = findLine(owner, lineId);
                    addCredit(l, num(tx, "amount"));
                    double bonus = num(tx.getAsJsonObject("payload"), "bonusAmount");
                    l.addProperty("creditBonus", round(num(l, "creditBonus") + bonus));
                    l.addProperty("credit", round(num(l, "creditBonus") + num(l, "creditPrepaid")));
                    prepend(arr(state(owner, lineId), "topupHistory"), obj("amount", num(tx, "amount"), "date", str(tx, "date"), "lineId", lineId, "type", str(tx, "pmt")));
                    break;
                case "ALIAS":
                case "MODIFY_ALIAS": {
                    String alias = "AL" + digits(10);
                    JsonObject card = seed.getAsJsonObject("payments").getAsJsonObject("testCard").deepCopy();
                    card.addProperty("alias", alias);
                    card.addProperty("active", true);
                    card.addProperty("lastUpdate", LocalDate.now().format(DAY));
                    arr(methods(owner), "creditCards").add(card);
                    JsonObject at = autoTopup(owner, lineId);
                    at.addProperty("alias", alias);
                    if (str(tx, "kind").equals("ALIAS")) {
                        JsonObject sub = tx.has("payload") && tx.get("payload").isJsonObject() ? tx.getAsJsonObject("payload") : new JsonObject();
                        setAutoTopup(at, true, sub.get("activationInfo"));
                    }
                    break;
                }
                default:
                    break;
            }
            tx.addProperty("status", "COMPLETED");
        }
        return "OK";
    }

    // ---- offers: change order, add-ons, restart ----

    private void orderRoutes() {
        on("GET", "v0/ch/order/change-order/subcategories", false, r -> {
            JsonObject l = line(r, r.q("lineId"));
            Map<String, JsonObject> subs = new LinkedHashMap<>();
            for (JsonElement e : seed.getAsJsonArray("offers")) {
                JsonObject o = e.getAsJsonObject();
                if (!str(o, "categoryId").equals(r.q("categoryId")) || activeOption(l, str(o, "code")) != null) continue;
                if (!r.q("flagCampaign").isEmpty() && Boolean.parseBoolean(r.q("flagCampaign")) != o.get("campaign").getAsBoolean()) continue;
                if (!r.q("addOnType").isEmpty() && !r.q("addOnType").equalsIgnoreCase(str(o, "addOnType"))) continue;
                if (o.has("paymentTypes") && !o.getAsJsonArray("paymentTypes").contains(l.get("paymentType"))) continue;
                JsonObject sub = subs.computeIfAbsent(str(o, "subcategory"), k -> obj("id", k, "title", str(o, "subcategoryTitle"), "type", str(o, "type"), "offers", new JsonArray()));
                sub.getAsJsonArray("offers").add(publicOffer(o));
            }
            JsonArray list = new JsonArray();
            subs.values().forEach(list::add);
            return ok(obj("subcategories", list, "error", null));
        });
        on("POST", "v0/ch/order/change-order/check", false, r -> {
            JsonObject l = line(r, r.q("lineId"));
            JsonObject o = offer(str(r.body(), "offerCode"));
            boolean restart = r.body().has("restart") && r.body().get("restart").getAsBoolean();
            if (activeOption(l, str(o, "code")) != null && !restart) throw halt(400, "ALREADY_ACTIVE", "The offer is already active on this line");
            JsonArray out = new JsonArray();
            for (JsonObject opt : replacedBy(l, o)) out.add(obj("name", str(opt, "name"), "code", str(opt, "code")));
            double cost = num(o, "amount") + num(o, "activationCost");
            return ok(obj("name", str(o, "name"), "error", null, "code", str(o, "code"), "outorders", out, "required", new JsonArray(),
                    "terms", str(o, "terms"), "termsHeader", str(o, "termsHeader"), "showAutotopup", num(l, "credit") < cost,
                    "offer", obj("name", str(o, "name"), "code", str(o, "code"), "price", cost, "amount", num(o, "amount"), "type", str(o, "type"),
                            "recurrence", str(o, "frequency"), "frequency", str(o, "frequency"), "viewOrder", (int) num(o, "order"), "absoluteUrl", "", "w155ActivationLink", "",
                            "shortText", str(o, "shortText"), "longText", str(o, "longText"), "campaignShortText", str(o, "shortText"), "campaignLongText", str(o, "longText"),
                            "tokenValue", new JsonArray(), "parameters", new JsonArray())));
        });
        on("POST", "v0/ch/order/change-order/create", false, r -> {
            JsonObject l = line(r, r.q("lineId"));
            JsonObject o = offer(r.q("offerCode"));
            if (activeOption(l, str(o, "code")) != null) throw halt(400, "ALREADY_ACTIVE", "The offer is already active on this line");
            double cost = num(o, "amount") + num(o, "activationCost");
            if (num(l, "credit") < cost) throw halt(400, "INSUFFICIENT_CREDIT", "Credit " + num(l, "credit") + " is less than " + cost);
            for (JsonObject old : replacedBy(l, o)) {
                arr(l, "options").remove(old);
                history(r.account, str(l, "id"), old, "DEACTIVATED");
            }
            spend(r.account, l, cost);
            JsonObject opt = option(o);
            arr(l, "options").add(opt);
            if (str(o, "type").equals("PLAN")) l.add("tariffPlan", opt);
            String orderId = nextId("ORD");
            arr(state(r.account, str(l, "id")), "orders").add(obj("orderId", orderId, "offerCode", str(o, "code"), "amount", cost, "date", LocalDateTime.now().format(TIME)));
            history(r.account, str(l, "id"), opt, "ACTIVE");
            return ok(new JsonPrimitive(orderId));
        });
        on("GET", "v0/ch/order/change-order/deactivate", false, r -> {
            contract(r, r.q("contractId"));
            for (JsonObject l : lines(r.account)) {
                if (!str(l, "contractId").equals(r.q("contractId"))) continue;
                JsonObject opt = activeOption(l, need(r.q("productId"), "productId"));
                if (opt == null) continue;
                arr(l, "options").remove(opt);
                history(r.account, str(l, "id"), opt, "DEACTIVATED");
                return ok(obj("result", "OK"));
            }
            throw halt(404, "PRODUCT_NOT_ACTIVE", "No active product " + r.q("productId"));
        });
        on("GET", "v0/line/offers-to-restart", false, r -> {
            contract(r, r.q("contractId"));
            JsonArray out = new JsonArray();
            for (JsonObject l : lines(r.account)) {
                if (!str(l, "contractId").equals(r.q("contractId"))) continue;
                // every item of the line with its price; the suspended ones are marked restartable
                for (JsonElement e : arr(l, "options")) out.add(lineItem(e.getAsJsonObject()));
            }
            return ok(out);
        });
        on("POST", "v0/basket/restart", false, r -> {
            contract(r, r.q("contractId"));
            String id = need(str(r.body(), "productId"), "productId");
            for (JsonObject l : lines(r.account)) {
                if (!str(l, "contractId").equals(r.q("contractId"))) continue;
                for (JsonElement e : arr(l, "options")) {
                    JsonObject opt = e.getAsJsonObject();
                    if (!(str(opt, "itemUUID").equals(id) || str(opt, "code").equals(id)) || !str(opt, "status").equals("SUSPENDED")) continue;
                    double price = priceOf(opt);
                    if (num(l, "credit") < price) throw halt(400, "INSUFFICIENT_CREDIT", "Credit " + num(l, "credit") + " is less than " + price);
                    spend(r.account, l, price);
                    opt.addProperty("status", "ACTIVE");
                    opt.addProperty("renewalDate", LocalDate.now().plusDays(30).format(DAY));
                    history(r.account, str(l, "id"), opt, "RESTARTED");
                    return ok(obj("result", "OK"));
                }
            }
            throw halt(404, "PRODUCT_NOT_SUSPENDED", "No suspended product " + id);
        });
        on("POST", "v0/line/custom-prices", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement c : arr(r.body(), "productList")) {
                for (JsonElement e : seed.getAsJsonArray("offers"))
                    if (str(e.getAsJsonObject(), "code").equals(c.getAsString())) out.add(restartable(option(e.getAsJsonObject())));
                // an item of the account's lines, asked by its item id (the dashboard asks for its offers' prices so)
                for (JsonObject l : lines(r.account))
                    for (JsonElement e : arr(l, "options")) {
                        JsonObject opt = e.getAsJsonObject();
                        if (str(opt, "itemUUID").equals(c.getAsString())) out.add(lineItem(opt));
                    }
            }
            return ok(out);
        });
    }

    /** An item of a line as RestartableProduct: its price, restartable when suspended. */
    private JsonObject lineItem(JsonObject opt) {
        double price = priceOf(opt);
        return obj("id", str(opt, "itemUUID"), "code", str(opt, "code"), "name", str(opt, "name"), "price", price,
                "restartable", str(opt, "status").equals("SUSPENDED"), "priceRecurring", price, "priceOneShot", 0.0,
                "shortDescription", str(opt, "name"));
    }

    /** An item's price: the catalogue's for its code, else the line's own cost of it. */
    private double priceOf(JsonObject opt) {
        for (JsonElement e : seed.getAsJsonArray("offers"))
            if (str(e.getAsJsonObject(), "code").equals(str(opt, "code"))) return num(e.getAsJsonObject(), "amount");
        return num(opt, "costo");
    }

    /** The catalogue's item id (ItemUUID) of the offer with this code, or "". */
    private String catalogueItemId(String code) {
        for (JsonElement e : seed.getAsJsonArray("offers")) if (str(e.getAsJsonObject(), "code").equals(code)) return str(e.getAsJsonObject(), "ItemUUID");
        return "";
    }

    private JsonObject offer(String code) {
        for (JsonElement e : seed.getAsJsonArray("offers")) if (str(e.getAsJsonObject(), "code").equals(code)) return e.getAsJsonObject();
        throw halt(404, "OFFER_NOT_FOUND", "No offer " + code);
    }

    /** The offer as ChangeOrderOffer, without the stand-in's own catalogue keys. */
    private static JsonObject publicOffer(JsonObject o) {
        JsonObject c = o.deepCopy();
        for (String k : new String[]{"categoryId", "subcategory", "subcategoryTitle", "group", "paymentTypes", "terms", "termsHeader", "allowance"}) c.remove(k);
        return c;
    }

    private static JsonObject activeOption(JsonObject line, String code) {
        for (JsonElement e : arr(line, "options")) if (str(e.getAsJsonObject(), "code").equals(code)) return e.getAsJsonObject();
        return null;
    }

    /** Options of the line in the same exclusive group as the offer: activating it replaces them. */
    private static List<JsonObject> replacedBy(JsonObject line, JsonObject offer) {
        List<JsonObject> out = new ArrayList<>();
        if (str(offer, "group").isEmpty()) return out;
        for (JsonElement e : arr(line, "options"))
            if (str(e.getAsJsonObject(), "group").equals(str(offer, "group")) && !str(e.getAsJsonObject(), "code").equals(str(offer, "code"))) out.add(e.getAsJsonObject());
        return out;
    }

    /** A new active Option on the line from a catalogue offer, its allowance as full counters. */
    private JsonObject option(JsonObject o) {
        JsonArray insights = new JsonArray();
        for (JsonElement e : arr(o, "allowance")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.add("available", a.get("total"));
            insights.add(a);
        }
        return obj("code", str(o, "code"), "name", str(o, "name"), "itemUUID", UUID.randomUUID().toString(), "status", "ACTIVE", "type", str(o, "type"),
                "group", str(o, "group"), "activationDate", LocalDate.now().format(DAY), "renewalDate", LocalDate.now().plusDays(30).format(DAY),
                "costo", String.valueOf(num(o, "amount")), "chargeMode", str(o, "frequency"), "insights", insights, "categoryIds", codes(str(o, "categoryId"), str(o, "subcategory")));
    }

    private JsonObject restartable(JsonObject opt) {
        double price = num(offer(str(opt, "code")), "amount");
        return obj("id", str(opt, "itemUUID"), "code", str(opt, "code"), "name", str(opt, "name"), "price", price, "restartable", true,
                "priceRecurring", price, "priceOneShot", 0.0, "shortDescription", str(opt, "name"));
    }

    private void history(Account a, String lineId, JsonObject opt, String event) {
        prepend(arr(state(a, lineId), "productHistory"), obj("code", str(opt, "code"), "itemUUID", str(opt, "itemUUID"), "name", str(opt, "name"), "status", event,
                "date", LocalDateTime.now().format(TIME)));
    }

    // ---- portability (MNP) ----

    /** The seed's operator with this oloCode, commercial name or id, or null. */
    private JsonObject operator(String key) {
        for (JsonElement e : seed.getAsJsonArray("operators")) if (key.equalsIgnoreCase(str(e.getAsJsonObject(), "oloCode"))) return e.getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("operators")) {
            JsonObject o = e.getAsJsonObject();
            if (key.equalsIgnoreCase(str(o, "commercialName")) || key.equals(str(o, "id"))) return o;
        }
        return null;
    }

    private void mnpRoutes() {
        on("GET", "v0/operators", true, r -> ok(seed.getAsJsonArray("operators")));
        on("POST", "v2/order/mnp/check", false, r -> {
            // The app checks its own line: may a number be ported onto it (one request at a time)?
            JsonObject l = line(r, need(str(r.body(), "msisdn"), "msisdn"));
            for (JsonObject p : portings.values()) {
                if (str(p, "contractId").equals(str(l, "contractId")) && str(p, "status").equals("SUBMITTED")) throw halt(400, "MNP-ERR-02", "A portability request is already open");
            }
            return ok(seed.getAsJsonArray("mnpProducts"));
        });
        on("POST", "v0/ch-order/mnp/start", false, r -> {
            String msisdn = need(str(r.body(), "msisdn"), "msisdn");
            if (!msisdn.replaceAll("\\D", "").matches("3\\d{8,9}")) throw halt(400, "MSISDN_INVALID", "Not a mobile number");
            if (operator(str(r.body(), "donorOperator")) == null) throw halt(400, "DONOR_UNKNOWN", "Unknown donor operator");
            contract(r, need(str(r.body(), "contractId"), "contractId"));
            return ok(seed.getAsJsonArray("mnpProducts"));
        });
        on("POST", "v0/otp/ext/generate", false, r -> {
            String msisdn = need(str(r.body(), "msisdn").isEmpty() ? str(r.body(), "lineId") : str(r.body(), "msisdn"), "msisdn");
            String id = nextId("OTP");
            extOtps.put(id, obj("msisdn", msisdn, "otp", digits(6), "used", false));
            smsTo(msisdn, "Your code: " + str(extOtps.get(id), "otp"));
            return ok(obj("requestId", id));
        });
        on("POST", "v0/otp/ext/validate", false, r -> {
            JsonObject o = extOtps.get(str(r.body(), "requestId"));
            if (o == null || o.get("used").getAsBoolean() || !str(o, "otp").equals(str(r.body(), "otp"))) throw halt(400, "OTP_INVALID", "Wrong code");
            o.addProperty("used", true);
            return ok(obj("result", "OK"));
        });
        on("POST", "v0/document/upload", false, r -> {
            if (r.rawBody.isEmpty()) throw halt(400, "EMPTY_DOCUMENT", "No document sent");
            String id = nextId("DOC");
            arr(r.account.data, "documents").add(obj("id", id, "bytes", r.rawBody.length(), "contentType", r.h("Content-Type")));
            return ok(new JsonPrimitive(id));
        });
        on("POST", "v0/ch-order/mnp/checkout", false, r -> {
            JsonObject b = r.body();
            JsonObject op = operator(str(b, "donorOperator"));
            if (op == null) throw halt(400, "DONOR_UNKNOWN", "Unknown donor operator");
            // The ICCID is typed only for some donors; the others send a photo of the SIM instead.
            if (!str(b, "iccId").isEmpty() && !str(b, "iccId").matches("\\d{19,20}")) throw halt(400, "ICCID_INVALID", "ICCID must have 19 or 20 digits");
            JsonObject product = null;
            for (JsonElement e : seed.getAsJsonArray("mnpProducts")) if (str(e.getAsJsonObject(), "code").equals(str(b, "productOffering"))) product = e.getAsJsonObject();
            if (product == null) throw halt(404, "OFFER_NOT_FOUND", "No product " + str(b, "productOffering"));
            String basket = nextId("BSK");
            double cost = round(num(product, "amount") + num(product, "activationCost"));
            portings.put(basket, obj("basketId", basket, "cost", cost, "referenceNumber", "MNP" + digits(8), "status", "CREATED", "donorMsisdn", str(b, "donorMsisdn"),
                    "donorOperator", str(op, "commercialName"), "username", r.account.username(), "contractId", str(b, "contractId")));
            JsonObject p = portings.get(basket);
            return ok(obj("basketId", basket, "cost", cost, "upfrontDiscount", null, "referenceNumber", str(p, "referenceNumber")));
        });
        on("POST", "v2/order/mnp/submit", false, r -> {
            JsonObject p = portings.get(str(r.body(), "basketId"));
            if (p == null || !str(p, "username").equals(r.account.username())) throw halt(404, "BASKET_NOT_FOUND", "No basket " + str(r.body(), "basketId"));
            if (r.body().has("cost") && Math.abs(num(r.body(), "cost") - num(p, "cost")) > 0.001) throw halt(400, "COST_CHANGED", "The cost is " + num(p, "cost"));
            p.addProperty("status", "SUBMITTED");
            p.addProperty("startDate", LocalDate.now().format(DAY));
            p.addProperty("dueDate", LocalDate.now().plusDays(3).format(DAY));
            return ok(obj("basketId", str(p, "basketId"), "requestId", str(p, "referenceNumber")));
        });
        on("GET", "v2/order/mnp/status", false, r -> {
            JsonObject l = line(r, r.q("lineId"));
            for (JsonObject p : portings.values()) {
                if (!str(p, "username").equals(r.account.username()) || !str(p, "status").equals("SUBMITTED")) continue;
                boolean done = LocalDate.now().format(DAY).compareTo(str(p, "dueDate")) >= 0;
                JsonObject portIn = obj("startDate", str(p, "startDate"), "dueDate", str(p, "dueDate"), "status", done ? "COMPLETED" : "IN_PROGRESS", "errorCause", "", "errorDate", "");
                return json(200, obj("active", !done, "donorOperator", str(p, "donorOperator"), "temporaryMsisdn", str(l, "id"), "portIn", portIn,
                        "cutOff", obj("startDate", str(p, "dueDate"), "dueDate", str(p, "dueDate"), "status", done ? "COMPLETED" : "PLANNED", "errorCause", "", "errorDate", ""),
                        "credit", obj("startDate", str(p, "dueDate"), "dueDate", str(p, "dueDate"), "status", done ? "DONE" : "WORKING", "errorCause", "", "errorDate", ""),
                        "error", null));
            }
            // No request open for the line: an inactive status (the app reads an error here as a failed check).
            return json(200, obj("active", false, "donorOperator", "", "temporaryMsisdn", "", "portIn", null, "cutOff", null, "credit", null,
                    "error", null));
        });
    }

    // ---- agreements, referral, rating, roaming, banners ----

    private void miscRoutes() {
        on("GET", "v1/contract/agreements", false, r -> {
            line(r, r.q("lineId"));
            JsonObject c = contract(r, r.q("contractId"));
            JsonArray ag = arr(c, "agreements");
            return json(200, ag.size() > 0 ? ag.get(0) : obj("contractId", str(c, "id"), "editable", true));
        });
        on("POST", "v1/contract/agreements", false, r -> {
            line(r, r.q("lineId"));
            JsonObject c = contract(r, r.q("contractId"));
            JsonObject ag = r.body().deepCopy();
            ag.addProperty("contractId", str(c, "id"));
            ag.addProperty("editable", true);
            JsonArray list = new JsonArray();
            list.add(ag);
            c.add("agreements", list);
            return ok(new JsonPrimitive("OK"));
        });
        on("GET", "v1/contract/agreements/pending", false, r -> {
            line(r, r.q("lineId"));
            JsonObject c = contract(r, r.q("contractId"));
            return json(200, obj("error", arr(c, "agreements").size() > 0 ? null : obj("errorCode", 1, "message", "AGREEMENTS_PENDING")));
        });
        on("GET", "v0/agreement/green", false, r -> {
            JsonObject st = state(r.account, str(line(r, r.q("lineId")), "id"));
            return ok(obj("isAuthorized", String.valueOf(st.has("green") && st.get("green").getAsBoolean())));
        });
        on("POST", "v0/agreement/green", false, r -> {
            JsonObject st = state(r.account, str(line(r, str(r.body(), "lineId")), "id"));
            st.addProperty("green", true);
            st.addProperty("greenDate", str(r.body(), "date"));
            return ok(obj("result", "OK"));
        });
        on("GET", "v1/campaign/mgm/status", false, r -> {
            JsonObject st = state(r.account, str(line(r, r.q("lineId")), "id"));
            if (!st.has("mgm")) throw halt(404, "MGM_NOT_AVAILABLE", "No referral campaign for this line");
            return ok(st.get("mgm"));
        });
        on("GET", "v0/campaign/check/rating/status", false, r ->
                ok(obj("active", !r.account.data.has("rated") || !r.account.data.get("rated").getAsBoolean())));
        on("GET", "v1/app/abroad/continents", false, r -> json(200, seed.getAsJsonObject("roaming").get("continents")));
        on("GET", "v1/app/abroad/rates-from-abroad", false, r -> {
            line(r, r.q("lineId"));
            JsonObject rates = roaming(r.q("countryId"), "fromAbroad");
            rates.add("country", country(r.q("countryId")));
            return json(200, rates);
        });
        on("GET", "v1/app/abroad/rates-from-italy", false, r -> {
            line(r, r.q("lineId"));
            JsonObject rates = roaming(r.q("countryId"), "fromItaly");
            rates.add("country", country(r.q("countryId")));
            return json(200, rates);
        });
        on("POST", "v0/ch/cma/banner", false, r -> {
            JsonObject l = line(r, str(r.body(), "lineId"));
            JsonObject st = state(r.account, str(l, "id"));
            JsonArray out = new JsonArray();
            int rank = 1;
            for (JsonElement e : seed.getAsJsonArray("banners")) {
                JsonObject b = e.getAsJsonObject();
                if (arr(st, "dismissedBanners").contains(b.get("identifier"))) continue;
                if (b.has("maxCredit") && num(l, "credit") > num(b, "maxCredit")) continue;
                JsonObject c = b.deepCopy();
                c.remove("maxCredit");
                c.addProperty("rank", rank++);
                out.add(c);
            }
            return ok(out);
        });
        on("POST", "v0/ch/cma/send/feedback", false, r -> {
            // VIEW and CLICK are counted; an ACCEPTed banner is no longer offered to this account's lines.
            JsonObject counts = r.account.data.has("bannerEvents") ? r.account.data.getAsJsonObject("bannerEvents") : new JsonObject();
            r.account.data.add("bannerEvents", counts);
            for (JsonElement e : arr(r.body(), "rankedResults")) {
                JsonObject fb = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                String key = str(fb, "identifier") + ":" + str(fb, "action");
                counts.addProperty(key, (int) num(counts, key) + 1);
                if (str(fb, "action").equalsIgnoreCase("ACCEPT"))
                    for (JsonObject l : lines(r.account)) arr(state(r.account, str(l, "id")), "dismissedBanners").add(str(fb, "identifier"));
            }
            return ok(null);
        });
    }

    private JsonObject roaming(String countryId, String key) {
        JsonObject rates = seed.getAsJsonObject("roaming").getAsJsonObject(key);
        if (!rates.has(need(countryId, "countryId"))) throw halt(404, "COUNTRY_NOT_FOUND", "No rates for country " + countryId);
        return rates.getAsJsonObject(countryId).deepCopy();
    }

    private JsonObject country(String countryId) {
        for (JsonElement cont : seed.getAsJsonObject("roaming").getAsJsonArray("continents"))
            for (JsonElement c : arr(cont.getAsJsonObject(), "countries"))
                if (str(c.getAsJsonObject(), "id").equals(countryId)) return c.getAsJsonObject();
        throw halt(404, "COUNTRY_NOT_FOUND", "No country " + countryId);
    }
}
