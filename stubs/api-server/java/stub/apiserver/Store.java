// Stand-in for the app's backend (API server stand-in): the in-memory tables it keeps.
package stub.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Every record the server keeps, one table per kind, in memory only: a restart starts again from
 * account.json. Rows are the app's own JSON objects; each table knows the (possibly dotted) field
 * that holds a row's id.
 */
final class Store {

    /**
     * The leading digits of the ids of the orders that the app tells apart by them (the flows'
     * and stock flows' linked orders): sale, stock-in, delivery, transfer and settle orders.
     */
    private static final Map<String, Long> ID_PREFIXES = Map.of("saleOrder", 1043L, "stockOrder", 1064L,
            "dvyOrder", 1075L, "transferOrder", 1081L, "settleRecord", 1289L);

    /** One kind of record, keyed by its id field. */
    static final class Table {
        final String name;
        final String idField;
        final Map<Long, JsonObject> rows = new LinkedHashMap<>();
        private final Store store;
        private final long idPrefix;

        Table(Store store, String name, String idField) {
            this.store = store;
            this.name = name;
            this.idField = idField;
            this.idPrefix = ID_PREFIXES.getOrDefault(name, 0L);
        }

        long id(JsonObject row) {
            return Json.l(row, idField);
        }

        JsonObject get(long id) {
            return rows.get(id);
        }

        /**
         * Stores the row, giving it a new id when it has none (after the table's id prefix, six
         * digits of the running number: 1043001005); returns the stored row.
         */
        JsonObject put(JsonObject row) {
            long id = id(row);
            if (id == 0) {
                id = idPrefix * 1_000_000 + store.nextId();
                Json.set(row, idField, id);
            }
            rows.put(id, row);
            return row;
        }

        JsonObject remove(long id) {
            return rows.remove(id);
        }

        List<JsonObject> all() {
            return new ArrayList<>(rows.values());
        }

        List<JsonObject> where(Predicate<JsonObject> p) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : rows.values()) {
                if (p.test(r)) {
                    out.add(r);
                }
            }
            return out;
        }

        JsonObject first(Predicate<JsonObject> p) {
            for (JsonObject r : rows.values()) {
                if (p.test(r)) {
                    return r;
                }
            }
            return null;
        }

        int size() {
            return rows.size();
        }
    }

    /** One page of a list, with the paging fields of the app's ApiRespPageList. */
    static final class Page {
        final List<? extends JsonElement> items;
        final int pageNum;
        final int pageSize;
        final int total;
        JsonElement extend;

        Page(List<? extends JsonElement> items, int pageNum, int pageSize, int total) {
            this.items = items;
            this.pageNum = pageNum;
            this.pageSize = pageSize;
            this.total = total;
        }

        int pages() {
            return pageSize <= 0 ? 1 : (total + pageSize - 1) / pageSize;
        }
    }

    private final Map<String, Table> tables = new HashMap<>();
    private final Map<String, Integer> numberSeq = new HashMap<>();
    private long seq = 1000;

    synchronized long nextId() {
        return ++seq;
    }

    /** The table of that name, created with the given id field on first use. */
    synchronized Table table(String name, String idField) {
        return tables.computeIfAbsent(name, n -> new Table(this, n, idField));
    }

    synchronized Table table(String name) {
        Table t = tables.get(name);
        if (t == null) {
            throw new IllegalStateException("no table " + name);
        }
        return t;
    }

    /** A document number: prefix, the day, and a running number per prefix and day. */
    synchronized String number(String prefix) {
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        int n = numberSeq.merge(prefix + day, 1, Integer::sum);
        return String.format("%s%s%04d", prefix, day, n);
    }

    /** Cuts one page (pageNum from 1, pageSize 20 unless given) out of rows. */
    static Page page(List<? extends JsonElement> rows, JsonObject request) {
        int pageNum = (int) Math.max(1, Json.l(request, "pageNum"));
        int pageSize = (int) Json.l(request, "pageSize");
        if (pageSize <= 0) {
            pageSize = 20;
        }
        int from = Math.min(rows.size(), (pageNum - 1) * pageSize);
        int to = Math.min(rows.size(), from + pageSize);
        return new Page(new ArrayList<>(rows.subList(from, to)), pageNum, pageSize, rows.size());
    }

    /** Rows that contain the request's searchText (any string field) and lie in its time range. */
    static <T extends JsonObject> List<T> search(List<T> rows, JsonObject request, String timeField) {
        String text = Json.s(request, "searchText").trim().toLowerCase();
        long start = Json.l(request, "startTime");
        long end = Json.l(request, "endTime");
        List<T> out = new ArrayList<>();
        for (T r : rows) {
            if (!text.isEmpty() && !Json.contains(r, text)) {
                continue;
            }
            long t = Json.l(r, timeField);
            if (start > 0 && t < start || end > 0 && t > end) {
                continue;
            }
            out.add(r);
        }
        return out;
    }

    /** Sorts rows newest first by the given time field, then by id. */
    static void newestFirst(List<JsonObject> rows, String timeField) {
        rows.sort(Comparator.comparingLong((JsonObject r) -> Json.l(r, timeField)).reversed());
    }

    static JsonArray copies(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) {
            a.add(r.deepCopy());
        }
        return a;
    }
}
