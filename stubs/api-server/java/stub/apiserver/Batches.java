// Stand-in for the app's backend (API server stand-in): the stock of each batch (batch number,
// manufacture and expiry dates) of a product's SKU in a warehouse, and the lists of it.
package stub.apiserver;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * A batch is made by the first stock-in of its number (the stock-in lines' batchNo with their
 * dates) and grows with each; a sale line's batch details (batchId, quantity in the line's unit)
 * take from it, and a sale undone or a stock-in taken back gives back. The lists filter by
 * warehouse, product, SKU and number, by stock (neqStock: not that much, gtStock: more), and
 * sort by the batch's creation (0 newest, 1 oldest) or expiry (2 latest, 3 soonest).
 */
final class Batches {
    private Batches() {
    }

    private static Store.Table table(Store st) {
        return st.table("batchStock", "batchStockId");
    }

    /** Changes a numbered batch's stock by qty base units (a stock-in line's detail). */
    static void stockIn(Store st, long productId, long skuId, long warehouseId, JsonObject detail, double qty) {
        String no = Json.s(detail, "batchNo");
        if (no.isEmpty() || qty == 0) {
            return;
        }
        JsonObject b = table(st).first(r -> Json.l(r, "productId") == productId && Json.l(r, "skuId") == skuId
                && Json.l(r, "warehouseId") == warehouseId && no.equals(Json.s(r, "batchNo")));
        long now = System.currentTimeMillis();
        if (b == null) {
            b = table(st).put(Json.obj("productId", productId, "skuId", skuId, "warehouseId", warehouseId, "batchNo", no,
                    "manufactureTime", Json.l(detail, "manufactureTime"), "failureTime", Json.l(detail, "failureTime"),
                    "stock", 0.0, "lockStock", 0.0, "auxiliaryStock", 0.0, "lockAuxiliaryStock", 0.0, "sysVersion", 0,
                    "createTime", now));
            b.addProperty("batchId", Json.l(b, "batchStockId"));
        }
        add(b, qty);
    }

    /** Takes a sale detail's batches (sign -1) or gives them back (+1). */
    static void sale(Store st, JsonObject detail, int sign) {
        double ratio = Json.d(detail, "unitRatio") > 0 ? Json.d(detail, "unitRatio") : 1;
        for (JsonObject bd : Json.objects(Json.a(detail, "batchDetails"))) {
            JsonObject b = table(st).get(Json.l(bd, "batchId"));
            if (b != null) {
                add(b, sign * Json.d(bd, "quantity") * ratio);
            }
        }
    }

    private static void add(JsonObject b, double qty) {
        b.addProperty("stock", Json.round(Json.d(b, "stock") + qty));
        b.addProperty("sysVersion", Json.l(b, "sysVersion") + 1);
        b.addProperty("modifyTime", System.currentTimeMillis());
    }

    /** Batches with stock held anywhere (the batch setting cannot be switched off while any has). */
    static boolean anyHeld(Store st) {
        return table(st).first(b -> Json.d(b, "stock") != 0) != null;
    }

    static boolean anyDatedHeld(Store st) {
        return table(st).first(b -> Json.d(b, "stock") != 0 && (Json.l(b, "failureTime") != 0 || Json.l(b, "manufactureTime") != 0)) != null;
    }

    private static boolean stockOk(JsonObject b, JsonObject req) {
        return (!Json.has(req, "neqStock") || Json.d(b, "stock") != Json.d(req, "neqStock"))
                && (!Json.has(req, "gtStock") || Json.d(b, "stock") > Json.d(req, "gtStock"));
    }

    private static Store.Page page(List<JsonObject> rows, JsonObject req) {
        int strategy = (int) Json.l(req, "orderStrategy");
        Comparator<JsonObject> order = strategy >= 2 ? Comparator.comparingLong(b -> Json.l(b, "failureTime"))
                : Comparator.comparingLong((JsonObject b) -> Json.l(b, "createTime")).thenComparingLong(b -> Json.l(b, "batchStockId"));
        rows.sort(strategy == 1 || strategy == 3 ? order : order.reversed());
        return Store.page(rows, req);
    }

    static void register(ApiServer s) {
        Store st = s.store;
        table(st);
        // One SKU's batches in one warehouse (what a sale or transfer line picks from).
        s.on("product/product_v2/query/place_an_order/batch_stock", c -> page(table(st).where(b ->
                (c.l("warehouseId") == 0 || Json.l(b, "warehouseId") == c.l("warehouseId"))
                        && (c.l("productId") == 0 || Json.l(b, "productId") == c.l("productId"))
                        && (c.l("skuId") == 0 || Json.l(b, "skuId") == c.l("skuId")) && stockOk(b, c.body)), c.body));
        // Batches of the listed warehouses, products, SKUs and numbers (a product's batch stock).
        s.on("product/product_v2/query/pro_batch_stock", c -> {
            List<Long> warehouses = c.ids("warehouseIds");
            List<Long> products = c.ids("productIds");
            List<Long> skus = c.ids("skuIds");
            List<String> numbers = new java.util.ArrayList<>();
            c.a("batchNos").forEach(e -> numbers.add(e.getAsString()));
            return page(table(st).where(b -> (warehouses.isEmpty() || warehouses.contains(Json.l(b, "warehouseId")))
                    && (products.isEmpty() || products.contains(Json.l(b, "productId")))
                    && (skus.isEmpty() || skus.contains(Json.l(b, "skuId")))
                    && (numbers.isEmpty() || numbers.contains(Json.s(b, "batchNo"))) && stockOk(b, c.body)), c.body);
        });
    }
}
