// Part of the local stand-in for the app's server: tables of JSON rows kept in memory, loaded from seed.json.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class Db {
    final JsonObject cfg;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();

    Db(JsonObject seed) {
        cfg = seed.getAsJsonObject("config");
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = t(e.getKey());
            for (JsonElement r : e.getValue().getAsJsonArray()) rows.add(r.getAsJsonObject());
        }
    }

    List<JsonObject> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** Adds the row under the next free id in idKey. */
    JsonObject add(String table, String idKey, JsonObject row) {
        int id = 0;
        for (JsonObject r : t(table)) id = Math.max(id, i(r, idKey));
        row.addProperty(idKey, id + 1);
        t(table).add(row);
        return row;
    }

    JsonObject add(String table, JsonObject row) {
        t(table).add(row);
        return row;
    }

    JsonObject find(String table, String key, long id) {
        for (JsonObject r : t(table)) if (id != 0 && r.has(key) && r.get(key).getAsLong() == id) return r;
        return null;
    }

    JsonObject get(String table, String key, long id, String missing) {
        JsonObject r = find(table, key, id);
        if (r == null) throw new LocalServer.Fail(LocalServer.FAIL, missing);
        return r;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : t(table)) if (p.test(r)) out.add(r);
        return out;
    }

    int count(String table, Predicate<JsonObject> p) {
        return where(table, p).size();
    }

    boolean remove(String table, Predicate<JsonObject> p) {
        return t(table).removeIf(p);
    }

    static List<JsonObject> sortDesc(List<JsonObject> rows, String key) {
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.has(key) ? r.get(key).getAsLong() : 0).reversed());
        return rows;
    }

    static int i(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return 0;
        String v = o.get(k).getAsString();
        return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
    }

    static String s(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? null : o.get(k).getAsString();
    }

    static JsonObject obj(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonObject()) o.add(k, new JsonObject());
        return o.getAsJsonObject(k);
    }

    static boolean has(String text, String part) {
        return part == null || part.isEmpty() || (text != null && text.contains(part));
    }

    static boolean eq(JsonObject r, String k, long v) {
        return r.has(k) && !r.get(k).isJsonNull() && r.get(k).getAsLong() == v;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], LocalServer.GSON.toJsonTree(kv[k + 1]));
        return o;
    }
}
