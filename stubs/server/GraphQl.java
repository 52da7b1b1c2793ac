/*
 * Stand-in for the GraphQL CMS endpoint (https://graphql.example/content/_cq_graphql/global/endpoint.json)
 * that the app's Apollo client queries with InfoQuery and MGMQuery. It parses the query document
 * sent (fields, arguments, variables, inline fragments) and answers {"data":{...}} by looking up
 * each root field's _path among the content fragments of the seed's "cms" section and projecting
 * the fragment onto the requested selection. Not a general GraphQL engine: queries only.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GraphQl {
    private final JsonObject cms;

    GraphQl(JsonObject cms) {
        this.cms = cms;
    }

    StubServer.Resp handle(StubServer.Req r) {
        String query;
        JsonObject vars = new JsonObject();
        if (r.method.equals("GET")) {
            query = r.q("query");
            if (!r.q("variables").isEmpty()) vars = JsonParser.parseString(r.q("variables")).getAsJsonObject();
        } else {
            JsonObject b = r.body();
            query = b.has("query") && !b.get("query").isJsonNull() ? b.get("query").getAsString() : "";
            if (b.has("variables") && b.get("variables").isJsonObject()) vars = b.getAsJsonObject("variables");
        }
        JsonObject out = new JsonObject();
        JsonArray errors = new JsonArray();
        if (query.isEmpty()) {
            errors.add(error("PersistedQueryNotSupported: send the query document"));
            out.add("errors", errors);
            return StubServer.json(200, out);
        }
        List<Field> roots;
        try {
            roots = new Parser(query, vars).document();
        } catch (RuntimeException e) {
            errors.add(error("Syntax error: " + e.getMessage()));
            out.add("errors", errors);
            return StubServer.json(200, out);
        }
        JsonObject data = new JsonObject();
        for (Field f : roots) {
            Object path = f.args.get("_path");
            JsonElement fragment = path == null ? null : cms.get(path.toString());
            if (fragment == null) {
                errors.add(error("No content fragment at path " + path + " for " + f.name));
                data.add(f.alias, JsonNull.INSTANCE);
                continue;
            }
            Object variation = f.args.get("variation");
            JsonObject item = fragment.getAsJsonObject();
            if (variation != null && item.has("variations") && item.getAsJsonObject("variations").has(variation.toString())) {
                item = item.getAsJsonObject("variations").getAsJsonObject(variation.toString());
            }
            JsonObject wrapped = new JsonObject();
            wrapped.add("item", item);
            data.add(f.alias, project(wrapped, f.selection));
        }
        out.add("data", data);
        if (errors.size() > 0) out.add("errors", errors);
        return StubServer.json(200, out);
    }

    private static JsonObject error(String msg) {
        JsonObject e = new JsonObject();
        e.addProperty("message", msg);
        return e;
    }

    /** Keeps only the selected fields; inline fragments apply when __typename matches. */
    private JsonElement project(JsonElement value, List<Field> selection) {
        if (value == null || value.isJsonNull() || selection == null) return value == null ? JsonNull.INSTANCE : value;
        if (value.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement e : value.getAsJsonArray()) a.add(project(e, selection));
            return a;
        }
        if (!value.isJsonObject()) return value;
        JsonObject src = value.getAsJsonObject(), dst = new JsonObject();
        for (Field f : selection) {
            if (f.onType != null) {
                String type = src.has("__typename") ? src.get("__typename").getAsString() : "";
                if (type.equals(f.onType)) {
                    JsonObject part = project(src, f.selection).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : part.entrySet()) dst.add(e.getKey(), e.getValue());
                }
                continue;
            }
            // A field missing from the stored fragment comes back as null here, whereas GraphQL
            // validation rejects an unknown field with an error.
            JsonElement v = src.get(f.name);
            dst.add(f.alias, project(v == null ? JsonNull.INSTANCE : v, f.selection));
        }
        return dst;
    }

    static final class Field {
        String name, alias, onType;
        Map<String, Object> args = new LinkedHashMap<>();
        List<Field> selection;
    }

    /** Recursive-descent reader for the query subset the app sends. */
    static final class Parser {
        private final String s;
        private final JsonObject vars;
        private int i;

        Parser(String s, JsonObject vars) {
            this.s = s;
            this.vars = vars;
        }

        List<Field> document() {
            skip();
            if (peek() != '{') {
                String op = name();
                if (!op.equals("query")) throw new IllegalArgumentException("only queries are served, got " + op);
                skip();
                if (Character.isLetter(peek())) name();
                skip();
                // Variable definitions, including their default values, are skipped here, so a
                // variable not sent is null rather than its declared default, unlike GraphQL.
                if (peek() == '(') { // variable definitions: skipped, values come from "variables"
                    while (s.charAt(i) != ')') i++;
                    i++;
                }
            }
            return selection();
        }

        private List<Field> selection() {
            expect('{');
            List<Field> out = new ArrayList<>();
            while (true) {
                skip();
                if (peek() == '}') { i++; return out; }
                Field f = new Field();
                if (s.startsWith("...", i)) {
                    i += 3;
                    skip();
                    // Named fragment spreads are refused here, while GraphQL accepts them when the
                    // document defines the fragment.
                    if (!name().equals("on")) throw new IllegalArgumentException("named fragments not supported");
                    skip();
                    f.onType = name();
                    skip();
                    f.selection = selection();
                    out.add(f);
                    continue;
                }
                f.name = f.alias = name();
                skip();
                if (peek() == ':') { i++; skip(); f.name = name(); skip(); }
                if (peek() == '(') {
                    i++;
                    while (true) {
                        skip();
                        if (peek() == ')') { i++; break; }
                        String k = name();
                        skip();
                        expect(':');
                        skip();
                        f.args.put(k, value());
                        skip();
                        if (peek() == ',') i++;
                    }
                    skip();
                }
                if (peek() == '{') f.selection = selection();
                out.add(f);
            }
        }

        private Object value() {
            char c = peek();
            if (c == '$') {
                i++;
                String v = name();
                JsonElement e = vars.get(v);
                // Variable values are read as strings here, so an object or list variable ends as
                // a syntax error, unlike GraphQL, which coerces by declared type.
                return e == null || e.isJsonNull() ? null : e.getAsString();
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                i++;
                while (s.charAt(i) != '"') {
                    char ch = s.charAt(i++);
                    if (ch == '\\') ch = s.charAt(i++);
                    b.append(ch);
                }
                i++;
                return b.toString();
            }
            return name();
        }

        private String name() {
            int st = i;
            while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || s.charAt(i) == '_' || s.charAt(i) == '-' || s.charAt(i) == '.')) i++;
            if (st == i) throw new IllegalArgumentException("name expected at " + i);
            return s.substring(st, i);
        }

        private void skip() {
            while (i < s.length() && (Character.isWhitespace(s.charAt(i)) || s.charAt(i) == ',')) i++;
        }

        private char peek() {
            if (i >= s.length()) throw new IllegalArgumentException("unexpected end");
            return s.charAt(i);
        }

        private void expect(char c) {
            skip();
            if (peek() != c) throw new IllegalArgumentException("'" + c + "' expected at " + i);
            i++;
        }
    }
}
