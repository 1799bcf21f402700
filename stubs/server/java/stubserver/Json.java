// Stand-in replacement of the app's backend (content API, image service, PDF renderer), used for tests and the start command.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/** JSON helpers shared by the server classes; seed keys starting with "_" are internal and never sent. */
final class Json {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String BASE = "{base}";

    private Json() { }

    /** An error answer: HTTP status plus the JSON body the app's error parsers read. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject body;

        ApiError(int status, JsonObject body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }
    }

    /** Error body {"code","error"}: the shape ErrorMapper and GlamourValidateCouponResult read. */
    static ApiError err(int status, int code, String message) {
        return new ApiError(status, obj("code", code, "error", message));
    }

    static JsonObject load(String name) {
        InputStream in = Json.class.getResourceAsStream("/stubserver/" + name);
        if (in == null) throw new IllegalStateException("seed file missing on the class path: stubserver/" + name);
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject parse(byte[] body) {
        try {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw err(400, 400, "Ungültiger JSON-Body");
    }

    /** Builds an object from key/value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String key, Object v) {
        if (v == null) return;
        if (v instanceof JsonElement) o.add(key, (JsonElement) v);
        else if (v instanceof String) o.addProperty(key, (String) v);
        else if (v instanceof Number) o.addProperty(key, (Number) v);
        else if (v instanceof Boolean) o.addProperty(key, (Boolean) v);
        else if (v instanceof Collection) o.add(key, array((Collection<?>) v));
        else throw new IllegalArgumentException(String.valueOf(v));
    }

    static JsonArray array(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object it : items) a.add(it instanceof JsonElement ? (JsonElement) it : new JsonPrimitive(String.valueOf(it)));
        return a;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean bool(JsonObject o, String k, boolean def) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? def : e.getAsBoolean();
    }

    static int num(JsonObject o, String k, int def) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : arr(o, k)) if (!e.isJsonNull()) out.add(e.getAsString());
        return out;
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    /** Indexes the objects of an array by their "id" (or by fields.id when they have no id). */
    static Map<String, JsonObject> index(JsonArray a) {
        Map<String, JsonObject> m = new LinkedHashMap<>();
        for (JsonObject o : objects(a)) m.put(o.has("id") ? str(o, "id") : str(o.getAsJsonObject("fields"), "id"), o);
        return m;
    }

    /** Copies only the listed keys that are present. */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (src.has(k)) o.add(k, src.get(k).deepCopy());
        return o;
    }

    /** Deep copy for sending: drops internal "_" keys and puts the server's base URL in place of {base}. */
    static JsonElement out(JsonElement e, String base) {
        if (e == null || e.isJsonNull()) return JsonNull.INSTANCE;
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (!en.getKey().startsWith("_")) o.add(en.getKey(), out(en.getValue(), base));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(out(x, base));
            return a;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        return p.isString() && p.getAsString().contains(BASE) ? new JsonPrimitive(p.getAsString().replace(BASE, base)) : p;
    }

    static String format(String pattern, Date d, boolean utc) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        if (utc) f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }

    static String now() {
        return format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", new Date(), true);
    }
}
