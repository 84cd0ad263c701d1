// Stand-in for the app's backend (API server stand-in): JSON helpers over Gson's tree model.
package stub.apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes JSON values by field name or dotted path ("customerEntity.customerId"), with
 * the defaults the app's Gson classes use for missing fields (0, "", false).
 */
final class Json {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    static JsonObject parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return new JsonObject();
        }
        JsonElement e = JsonParser.parseString(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            set(o, (String) keyValues[i], keyValues[i + 1]);
        }
        return o;
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    static JsonElement of(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof String) {
            return new JsonPrimitive((String) v);
        }
        if (v instanceof Iterable) {
            JsonArray a = new JsonArray();
            for (Object o : (Iterable<?>) v) {
                a.add(of(o));
            }
            return a;
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> en : ((Map<?, ?>) v).entrySet()) {
                o.add(String.valueOf(en.getKey()), of(en.getValue()));
            }
            return o;
        }
        return GSON.toJsonTree(v);
    }

    /** The element at a dotted path, or null when any step is missing or not an object. */
    static JsonElement get(JsonObject o, String path) {
        JsonElement cur = o;
        for (String part : path.split("\\.")) {
            if (cur == null || !cur.isJsonObject()) {
                return null;
            }
            cur = cur.getAsJsonObject().get(part);
        }
        return cur == null || cur.isJsonNull() ? null : cur;
    }

    static void set(JsonObject o, String path, Object value) {
        String[] parts = path.split("\\.");
        JsonObject cur = o;
        for (int i = 0; i < parts.length - 1; i++) {
            JsonElement next = cur.get(parts[i]);
            if (next == null || !next.isJsonObject()) {
                next = new JsonObject();
                cur.add(parts[i], next);
            }
            cur = next.getAsJsonObject();
        }
        cur.add(parts[parts.length - 1], of(value));
    }

    /**
     * The fields that the app's classes read through JsonHelper.BooleanSerializer, which carries
     * a boolean as 1 or 0; the app reads every other boolean as true or false.
     */
    private static final java.util.Set<String> NUMERIC_BOOLEANS = new java.util.HashSet<>(java.util.Arrays.asList(
            "syncStatus", "industryOption", "allocateFlag", "freeProductFlag", "newVisitor", "forceUpgrade",
            "position6Jump", "position7ButtonStatus", "position7Jump", "attrStatus", "cloudShowStatus",
            "priceTypeStatus", "forceMerge", "enableSearch", "conflict"));

    /** The reply as the app reads it: the fields above as 1 or 0. */
    static JsonElement wire(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                JsonElement v = m.getValue();
                if (NUMERIC_BOOLEANS.contains(m.getKey()) && v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean()) {
                    m.setValue(new JsonPrimitive(v.getAsBoolean() ? 1 : 0));
                } else {
                    wire(v);
                }
            }
        } else if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) wire(item);
        }
        return e;
    }

    static boolean has(JsonObject o, String path) {
        return get(o, path) != null;
    }

    static long l(JsonObject o, String path) {
        JsonElement e = get(o, path);
        if (e == null || !e.isJsonPrimitive()) {
            return 0;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean() ? 1 : 0;
        }
        try {
            return p.isNumber() ? p.getAsLong() : (long) Double.parseDouble(p.getAsString().trim());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static double d(JsonObject o, String path) {
        JsonElement e = get(o, path);
        if (e == null || !e.isJsonPrimitive()) {
            return 0;
        }
        try {
            return e.getAsJsonPrimitive().isBoolean() ? (e.getAsBoolean() ? 1 : 0) : e.getAsDouble();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static String s(JsonObject o, String path) {
        JsonElement e = get(o, path);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    static boolean b(JsonObject o, String path) {
        JsonElement e = get(o, path);
        if (e == null || !e.isJsonPrimitive()) {
            return false;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        return p.isBoolean() ? p.getAsBoolean() : p.isNumber() ? p.getAsDouble() != 0 : "true".equals(p.getAsString());
    }

    static JsonObject o(JsonObject o, String path) {
        JsonElement e = get(o, path);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray a(JsonObject o, String path) {
        JsonElement e = get(o, path);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The object at path, created (and stored) when missing. */
    static JsonObject child(JsonObject o, String path) {
        JsonObject c = o(o, path);
        if (c == null) {
            c = new JsonObject();
            set(o, path, c);
        }
        return c;
    }

    /** The array at path, created (and stored) when missing. */
    static JsonArray list(JsonObject o, String path) {
        JsonElement e = get(o, path);
        if (e != null && e.isJsonArray()) {
            return e.getAsJsonArray();
        }
        JsonArray a = new JsonArray();
        set(o, path, a);
        return a;
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            if (e != null && e.isJsonObject()) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** Numbers of an array (or a comma-separated string) as longs. */
    static List<Long> longs(JsonObject o, String path) {
        List<Long> out = new ArrayList<>();
        JsonElement e = get(o, path);
        if (e == null) {
            return out;
        }
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonPrimitive()) {
                    try {
                        out.add(x.getAsLong());
                    } catch (NumberFormatException ignored) {
                        // not a number: skipped
                    }
                }
            }
        } else if (e.isJsonPrimitive()) {
            for (String part : e.getAsString().split(",")) {
                try {
                    if (!part.trim().isEmpty()) {
                        out.add(Long.parseLong(part.trim()));
                    }
                } catch (NumberFormatException ignored) {
                    // not a number: skipped
                }
            }
        }
        return out;
    }

    /** Copies every field of src into dst (objects replaced whole), except the listed ones. */
    static JsonObject merge(JsonObject dst, JsonObject src, String... except) {
        outer:
        for (Map.Entry<String, JsonElement> en : src.entrySet()) {
            for (String x : except) {
                if (x.equals(en.getKey())) {
                    continue outer;
                }
            }
            if (en.getValue() != null && !en.getValue().isJsonNull()) {
                dst.add(en.getKey(), en.getValue().deepCopy());
            }
        }
        return dst;
    }

    static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    /** Rounds money and quantities to 4 places, as the app shows them at most to that. */
    static double round(double v) {
        return Math.round(v * 10000.0) / 10000.0;
    }

    /** True when any string value anywhere in e contains text (case-insensitive). */
    static boolean contains(JsonElement e, String text) {
        if (e == null || e.isJsonNull()) {
            return false;
        }
        if (e.isJsonPrimitive()) {
            return e.getAsJsonPrimitive().isString() && e.getAsString().toLowerCase().contains(text);
        }
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (contains(x, text)) {
                    return true;
                }
            }
            return false;
        }
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
            if (contains(en.getValue(), text)) {
                return true;
            }
        }
        return false;
    }
}
