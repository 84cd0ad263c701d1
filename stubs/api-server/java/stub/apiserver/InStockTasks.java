// Stand-in for the app's backend (API server stand-in): in-stock tasks, the stock-in orders that
// wait to enter the warehouse, and the warehousing sheets that enter them part by part.
package stub.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stub.apiserver.ApiServer.ApiError;
import stub.apiserver.ApiServer.Call;

/**
 * A stock-in order waiting to enter the warehouse (orderStatus 0) is an in-stock task: what is left
 * to enter is each SKU's quantity less its realQuantity (in the line's quantity unit). A
 * warehousing sheet (stock_part order) enters part of that into the chosen warehouse: it moves the
 * stock and the order's real quantities on, and the order is stocked (1) once nothing is left.
 * Obsoleting a sheet (its orderStatus 1) takes its stock back out and opens the task again. A staff
 * who opens a task holds its lock until a sheet is made or the task is left.
 */
final class InStockTasks {
    static final int SHEET_DONE = 0;
    static final int SHEET_INVALID = 1;

    private InStockTasks() {
    }

    private static Store.Table sheets(Store st) {
        return st.table("stockPartOrder", "partOrderId");
    }

    private static Store.Table sheetLines(Store st) {
        return st.table("stockPartProduct", "partProductId");
    }

    private static List<JsonObject> orderLines(Store st, long orderId) {
        return st.table("stockOrderLine", "stockOrderProductId").where(r -> Json.l(r, "orderId") == orderId);
    }

    private static double remain(JsonObject d) {
        return Json.round(Json.d(d, "quantity") - Json.d(d, "realQuantity"));
    }

    private static double remainAux(JsonObject d) {
        return Json.round(Json.d(d, "auxiliaryQuantity") - Json.d(d, "realAuxiliaryQuantity"));
    }

    /** Sums a line's entered and remaining quantities into its product fields; true when some is left. */
    static boolean sumLine(JsonObject line) {
        double real = 0;
        double realAux = 0;
        double rest = 0;
        double restAux = 0;
        for (JsonObject d : Json.objects(Json.a(line, "skuList"))) {
            real += Json.d(d, "realQuantity");
            realAux += Json.d(d, "realAuxiliaryQuantity");
            rest += remain(d);
            restAux += remainAux(d);
        }
        line.addProperty("productRealQuantity", Json.round(real));
        line.addProperty("productRealQuantityAbs", Json.round(Math.abs(real)));
        line.addProperty("productRealAuxiliaryQuantity", Json.round(realAux));
        line.addProperty("productRemainQuantity", Json.round(rest));
        line.addProperty("productRemainAuxiliaryQuantity", Json.round(restAux));
        return Math.abs(rest) > 0.00001;
    }

    /** The order's entered share, as its list shows it (quantityRealAbs of quantityAbs). */
    private static void sumOrder(Store st, JsonObject order) {
        double all = 0;
        double real = 0;
        for (JsonObject line : orderLines(st, Json.l(order, "orderId"))) {
            for (JsonObject d : Json.objects(Json.a(line, "skuList"))) {
                all += Math.abs(Json.d(d, "quantity"));
                real += Math.abs(Json.d(d, "realQuantity"));
            }
        }
        order.addProperty("quantityAbs", Json.round(all));
        order.addProperty("quantityRealAbs", Json.round(real));
    }

    /** A stock-in order that waits to enter the warehouse. */
    static JsonObject pendingOrder(Store st, Call c, long orderId) throws ApiError {
        JsonObject order = Orders.row(st.table("stockOrder", "orderId"), orderId, c, "order");
        if (Json.l(order, "orderStatus") != Orders.STOCK_PENDING) {
            throw new ApiError(380009, "the order is not waiting to enter the warehouse");
        }
        return order;
    }

    /** A line as the task and the sheet show it: its product and its part (StockPartProductDto). */
    private static JsonObject taskProduct(Store st, JsonObject part, long warehouseId) throws ApiError {
        return Json.obj("product", Catalog.decorate(st, Catalog.product(st, Json.l(part, "productId")), warehouseId), "partProduct", part);
    }

    /** The task's line: what is left of each SKU, each SKU under its stockOrderSkuId. */
    private static JsonObject taskPart(Store st, JsonObject line) {
        JsonObject part = Json.merge(new JsonObject(), line, "skuList");
        JsonArray skus = new JsonArray();
        for (JsonObject d : Json.objects(Json.a(line, "skuList"))) {
            if (Json.l(d, "stockOrderSkuId") == 0) {
                d.addProperty("stockOrderSkuId", st.nextId());
            }
            JsonObject sku = d.deepCopy();
            sku.addProperty("remainQuantity", remain(d));
            sku.addProperty("remainAuxiliaryQuantity", remainAux(d));
            skus.add(sku);
        }
        part.add("skuDetails", skus);
        return part;
    }

    private static Object sortValue(JsonObject item, String key) {
        JsonElement v = Json.get(Json.o(item, "partProduct"), key);
        if (v == null || v.isJsonNull()) {
            v = Json.get(Json.o(item, "product"), key);
        }
        if (v == null || !v.isJsonPrimitive()) {
            return "";
        }
        return v.getAsJsonPrimitive().isNumber() ? (Object) v.getAsDouble() : v.getAsString();
    }

    /**
     * The check of a sheet's products ([{stockOrderProductId, productId, remark, partSkuDetails}]),
     * as CheckCreateTaskRes: more than is left of a SKU, or a returned SKU the warehouse lacks.
     */
    private static JsonObject check(Store st, JsonObject order, JsonArray products, long warehouseId) throws ApiError {
        long w = warehouseId != 0 ? warehouseId : Json.l(order, "warehouseId");
        JsonArray over = new JsonArray();
        JsonArray lacking = new JsonArray();
        Store.Table lines = st.table("stockOrderLine", "stockOrderProductId");
        for (JsonObject p : Json.objects(products)) {
            JsonObject line = lines.get(Json.l(p, "stockOrderProductId"));
            if (line == null || Json.l(line, "orderId") != Json.l(order, "orderId")) {
                throw new ApiError(Routes.NOT_FOUND, "the product is not in the order");
            }
            JsonObject product = Catalog.product(st, Json.l(line, "productId"));
            JsonObject detail = Json.obj("stockOrderProductId", Json.l(line, "stockOrderProductId"), "productId",
                    Json.l(line, "productId"), "productName", Json.s(product, "productName"));
            for (JsonObject in : Json.objects(Json.a(p, "partSkuDetails"))) {
                JsonObject d = skuOf(line, in);
                double q = Json.d(in, "realQuantity");
                double rest = d == null ? 0 : remain(d);
                if (d == null || q * rest < 0 || Math.abs(q) > Math.abs(rest) + 0.00001) {
                    over.add(detail);
                } else if (q < 0 && Catalog.stock(st, Json.l(line, "productId"), Json.l(d, "skuId"), w)
                        + q * Math.max(1, Json.d(line, "quantityUnitRatio")) < -0.00001) {
                    lacking.add(detail);
                }
            }
        }
        JsonObject res = Json.obj("unitDifferenceDetails", new JsonArray(), "batchManageCloseDetails", new JsonArray(),
                "auxiliaryCloseDetails", new JsonArray());
        res.add("outOfStockDetails", lacking);
        res.add("overRemainStockDetails", over);
        return res;
    }

    private static JsonObject skuOf(JsonObject line, JsonObject in) {
        for (JsonObject d : Json.objects(Json.a(line, "skuList"))) {
            if (Json.l(in, "stockOrderSkuId") != 0 ? Json.l(d, "stockOrderSkuId") == Json.l(in, "stockOrderSkuId")
                    : Json.l(d, "skuId") == Json.l(in, "skuId")) {
                return d;
            }
        }
        return null;
    }

    /** Makes a sheet entering the products into the warehouse; the order is stocked once nothing is left. */
    private static JsonObject enter(Store st, Call c, JsonObject order, JsonArray products, long warehouseId,
                                    long followerId, String followerName, String remark, long entryTime) throws ApiError {
        JsonObject checked = check(st, order, products, warehouseId);
        if (Json.a(checked, "overRemainStockDetails").size() > 0) {
            throw new ApiError(380010, "more than is left to enter the warehouse");
        }
        if (Json.a(checked, "outOfStockDetails").size() > 0) {
            throw new ApiError(380011, "the stock is not enough");
        }
        long w = Orders.warehouse(st, c, warehouseId != 0 ? warehouseId : Json.l(order, "warehouseId"));
        long now = System.currentTimeMillis();
        JsonObject sheet = Json.merge(Json.obj("orderNum", st.number("RK"), "warehouseId", w, "warehouseName",
                Orders.warehouseName(st, w), "followerId", followerId != 0 ? followerId : c.staffId(),
                "followerName", followerId != 0 ? followerName : Json.s(c.staff(), "staffName"), "remark", remark,
                "entryWarehouseTime", entryTime != 0 ? entryTime : now, "createTime", now, "orderStatus", SHEET_DONE,
                "printCount", 0), order, "warehouseId", "warehouseName", "followerId", "followerName", "remark",
                "remarkImage", "orderStatus", "createTime", "entryWarehouseTime", "printCount", "sysVersion");
        sheets(st).put(sheet);
        JsonObject doc = Orders.stockDoc(order, Json.l(sheet, "followerId"), Json.s(sheet, "followerName"), 0);
        List<JsonObject> parts = new ArrayList<>();
        double sheetQty = 0;
        Store.Table lines = st.table("stockOrderLine");
        for (JsonObject p : Json.objects(products)) {
            JsonObject line = lines.get(Json.l(p, "stockOrderProductId"));
            JsonObject product = Catalog.product(st, Json.l(line, "productId"));
            double ratio = Math.max(1, Json.d(line, "quantityUnitRatio"));
            JsonObject part = Json.merge(new JsonObject(), line, "skuList", "orderId", "quantity", "auxiliaryQuantity", "priceQuantity");
            part.addProperty("partOrderId", Json.l(sheet, "partOrderId"));
            part.addProperty("remark", Json.s(p, "remark"));
            JsonArray skus = new JsonArray();
            double qty = 0;
            double aux = 0;
            for (JsonObject in : Json.objects(Json.a(p, "partSkuDetails"))) {
                JsonObject d = skuOf(line, in);
                double q = Json.d(in, "realQuantity");
                double a = Json.d(in, "realAuxiliaryQuantity");
                d.addProperty("realQuantity", Json.round(Json.d(d, "realQuantity") + q));
                d.addProperty("realAuxiliaryQuantity", Json.round(Json.d(d, "realAuxiliaryQuantity") + a));
                Catalog.addStock(st, product, Json.l(d, "skuId"), w, q * ratio, a, Catalog.FLOW_IN, doc);
                Batches.stockIn(st, Json.l(product, "productId"), Json.l(d, "skuId"), w, d, q * ratio);
                JsonObject sku = Json.merge(d.deepCopy(), in);
                sku.addProperty("quantity", q);
                sku.addProperty("auxiliaryQuantity", a);
                skus.add(sku);
                qty += q;
                aux += a;
            }
            part.add("skuDetails", skus);
            part.addProperty("quantity", Json.round(qty));
            part.addProperty("priceQuantity", Json.round(qty));
            part.addProperty("auxiliaryQuantity", Json.round(aux));
            sheetQty += qty;
            sumLine(line);
            sheetLines(st).put(part);
            parts.add(part);
        }
        List<JsonObject> all = orderLines(st, Json.l(order, "orderId"));
        boolean left = false;
        for (JsonObject line : all) {
            left |= sumLine(line);
        }
        sheet.addProperty("productCount", parts.size());
        sheet.addProperty("quantity", Json.round(sheetQty));
        sheet.addProperty("unitAggregate", aggregate(parts));
        sheet.addProperty("orderProductCount", all.size());
        sheet.addProperty("orderUnitAggregate", aggregate(all));
        sumOrder(st, order);
        if (!left) {
            order.addProperty("orderStatus", Orders.STOCK_STOCKED);
            order.addProperty("entryWarehouseTime", Json.l(sheet, "entryWarehouseTime"));
        }
        st.table("stockPartLock", "stockOrderId").remove(Json.l(order, "orderId"));
        return sheet;
    }

    /** Quantities per unit ("5box2"), as the sale lines sum them. */
    static String aggregate(List<JsonObject> lines) {
        List<JsonObject> asSale = new ArrayList<>();
        for (JsonObject l : lines) {
            double q = 0;
            for (JsonObject d : Json.objects(Json.a(l, l.has("skuDetails") ? "skuDetails" : "skuList"))) {
                q += Json.d(d, "quantity");
            }
            JsonArray details = new JsonArray();
            details.add(Json.obj("unitName", Json.s(l, "quantityUnitName"), "unitIndex", Json.l(l, "quantityUnitIndex"), "quantity", q));
            asSale.add(Json.obj("details", details));
        }
        return Orders.unitAggregate(asSale);
    }

    /** Takes a sheet's stock back out of its warehouse, and what it entered back into its task. */
    private static void obsolete(Store st, Call c, JsonObject sheet) throws ApiError {
        if (Json.l(sheet, "orderStatus") == SHEET_INVALID) {
            throw new ApiError(380006, "the sheet is obsolete");
        }
        JsonObject order = st.table("stockOrder").get(Json.l(sheet, "orderId"));
        JsonObject doc = Orders.stockDoc(order, c.staffId(), Json.s(c.staff(), "staffName"), 1);
        for (JsonObject part : sheetLines(st).where(r -> Json.l(r, "partOrderId") == Json.l(sheet, "partOrderId"))) {
            JsonObject line = st.table("stockOrderLine").get(Json.l(part, "stockOrderProductId"));
            JsonObject product = Catalog.product(st, Json.l(part, "productId"));
            boolean taken = false;
            for (JsonObject in : Json.objects(Json.a(part, "skuDetails"))) {
                double q = Json.d(in, "quantity");
                double a = Json.d(in, "auxiliaryQuantity");
                Catalog.addStock(st, product, Json.l(in, "skuId"), Json.l(sheet, "warehouseId"),
                        -q * Math.max(1, Json.d(part, "quantityUnitRatio")), -a, Catalog.FLOW_OUT, doc);
                Batches.stockIn(st, Json.l(product, "productId"), Json.l(in, "skuId"), Json.l(sheet, "warehouseId"),
                        line == null ? in : skuOf(line, in), -q * Math.max(1, Json.d(part, "quantityUnitRatio")));
                JsonObject d = line == null ? null : skuOf(line, in);
                if (d != null) {
                    d.addProperty("realQuantity", Json.round(Json.d(d, "realQuantity") - q));
                    d.addProperty("realAuxiliaryQuantity", Json.round(Json.d(d, "realAuxiliaryQuantity") - a));
                    taken = true;
                }
            }
            if (taken) {
                sumLine(line);
            }
        }
        sheet.addProperty("orderStatus", SHEET_INVALID);
        if (Json.l(order, "orderStatus") == Orders.STOCK_STOCKED) {
            order.addProperty("orderStatus", Orders.STOCK_PENDING);
        }
        sumOrder(st, order);
    }

    /** A stock-in line copied into a new order's cart: nothing of it has entered yet. */
    static void forget(JsonObject line) {
        for (JsonObject d : Json.objects(Json.a(line, "skuList"))) {
            d.remove("realQuantity");
            d.remove("realAuxiliaryQuantity");
            d.remove("stockOrderSkuId");
        }
        sumLine(line);
    }

    private static List<JsonObject> liveSheets(Store st, long orderId) {
        return sheets(st).where(r -> Json.l(r, "orderId") == orderId && Json.l(r, "orderStatus") == SHEET_DONE);
    }

    /** Obsoleting a stock-in order entered by sheets obsoletes its sheets; false when it has none. */
    static boolean obsoleteSheets(Store st, Call c, JsonObject order) throws ApiError {
        List<JsonObject> live = liveSheets(st, Json.l(order, "orderId"));
        for (JsonObject sheet : live) {
            obsolete(st, c, sheet);
        }
        return !live.isEmpty();
    }

    /** Entering the whole of a stock-in order already partly entered by sheets enters the rest by one more; false when it has none. */
    static boolean enterRest(Store st, Call c, JsonObject order) throws ApiError {
        if (liveSheets(st, Json.l(order, "orderId")).isEmpty()) {
            return false;
        }
        JsonArray products = new JsonArray();
        for (JsonObject line : orderLines(st, Json.l(order, "orderId"))) {
            JsonArray skus = new JsonArray();
            for (JsonObject d : Json.objects(Json.a(taskPart(st, line), "skuDetails"))) {
                if (Json.d(d, "remainQuantity") != 0) {
                    skus.add(Json.obj("stockOrderSkuId", Json.l(d, "stockOrderSkuId"), "skuId", Json.l(d, "skuId"),
                            "realQuantity", Json.d(d, "remainQuantity"), "realAuxiliaryQuantity", Json.d(d, "remainAuxiliaryQuantity")));
                }
            }
            if (skus.size() > 0) {
                products.add(Json.obj("stockOrderProductId", Json.l(line, "stockOrderProductId"), "productId", Json.l(line, "productId"),
                        "partSkuDetails", skus));
            }
        }
        enter(st, c, order, products, Json.l(order, "warehouseId"), 0, "", "", 0);
        return true;
    }

    static void register(ApiServer s) {
        Store st = s.store;
        Store.Table locks = st.table("stockPartLock", "stockOrderId");
        s.on("stockorder/stock_part/task_lock/check", c -> {
            JsonObject order = st.table("stockOrder", "orderId").get(c.l("stockOrderId"));
            if (order == null || Json.l(order, "orderStatus") != Orders.STOCK_PENDING) {
                return Json.obj("result", false, "msg", "the order is not waiting to enter the warehouse");
            }
            JsonObject lock = locks.get(c.l("stockOrderId"));
            if (lock != null && Json.l(lock, "staffId") != c.staffId()) {
                return Json.obj("result", false, "msg", Json.s(lock, "staffName") + " is entering this order into the warehouse");
            }
            locks.put(Json.obj("stockOrderId", c.l("stockOrderId"), "staffId", c.staffId(), "staffName", Json.s(c.staff(), "staffName")));
            return Json.obj("result", true, "msg", "");
        });
        s.on("stockorder/stock_part/task_lock/release", c -> {
            JsonObject lock = locks.get(c.l("stockOrderId"));
            if (lock != null && Json.l(lock, "staffId") == c.staffId()) {
                locks.remove(c.l("stockOrderId"));
            }
            return null;
        });
        s.on("stockorder/stock_part/task/query", c -> {
            JsonObject order = pendingOrder(st, c, c.l("stockOrderId"));
            JsonObject task = order.deepCopy();
            int left = 0;
            double real = 0;
            for (JsonObject line : orderLines(st, Json.l(order, "orderId"))) {
                left += sumLine(line) ? 1 : 0;
                real += Json.d(line, "productRealQuantity");
            }
            task.addProperty("productCount", left);
            task.addProperty("realEntryQuantity", Json.round(real));
            return task;
        });
        s.on("stockorder/stock_part/task_product/query", c -> {
            JsonObject order = pendingOrder(st, c, c.l("stockOrderId"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject line : orderLines(st, Json.l(order, "orderId"))) {
                if (sumLine(line)) {
                    items.add(taskProduct(st, taskPart(st, line), Json.l(order, "warehouseId")));
                }
            }
            String key = c.s("sortKey");
            if (!key.isEmpty() && !"createTime".equals(key)) {
                Comparator<JsonObject> by = (a, b) -> {
                    Object x = sortValue(a, key);
                    Object y = sortValue(b, key);
                    return x instanceof Double && y instanceof Double ? Double.compare((Double) x, (Double) y)
                            : String.valueOf(x).compareTo(String.valueOf(y));
                };
                items.sort(c.l("sortDirection") == 1 ? by.reversed() : by);
            }
            return Json.arr(items);
        });
        s.on("stockorder/stock_part/order/create_pre_valid", c -> check(st, pendingOrder(st, c, c.l("stockOrderId")), c.a("products"),
                c.l("warehouseId")));
        s.on("stockorder/stock_part/order/create", c -> {
            JsonObject order = pendingOrder(st, c, c.l("stockOrderId"));
            if (c.l("version") != 0 && c.l("version") != Json.l(order, "sysVersion")) {
                throw new ApiError(380012, "the order has changed since the task was opened");
            }
            JsonObject sheet = enter(st, c, order, c.a("products"), c.l("warehouseId"), c.l("followerId"),
                    c.s("followerName"), c.s("remark"), c.l("entryWarehouseTime"));
            Orders.stockOp(st, c, order, 3, "Stocked in");
            return Json.obj("result", true, "id", Json.l(sheet, "partOrderId"));
        });
        s.on("stockorder/stock_part/order/query", c -> Orders.row(sheets(st), c.l("partOrderId"), c, "warehousing sheet"));
        s.on("stockorder/stock_part/order/query_by_page", c -> {
            List<JsonObject> rows = sheets(st).where(r -> Json.l(r, "orderId") == c.l("stockOrderId"));
            Store.newestFirst(rows, "createTime");
            return Json.arr(Store.page(rows, c.body).items);
        });
        s.on("stockorder/stock_part/order_product/query_by_page", c -> {
            JsonObject sheet = Orders.row(sheets(st), c.l("partOrderId"), c, "warehousing sheet");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject part : sheetLines(st).where(r -> Json.l(r, "partOrderId") == c.l("partOrderId"))) {
                items.add(taskProduct(st, part.deepCopy(), Json.l(sheet, "warehouseId")));
            }
            return Json.arr(Store.page(items, c.body).items);
        });
        s.on("stockorder/stock_part/order/obsolete", c -> {
            JsonObject sheet = Orders.row(sheets(st), c.l("partOrderId"), c, "warehousing sheet");
            obsolete(st, c, sheet);
            Orders.stockOp(st, c, st.table("stockOrder").get(Json.l(sheet, "orderId")), 4, "Voided a stock-in");
            return null;
        });
        s.on("stockorder/stock_part/order/update_remark", c -> {
            JsonObject sheet = Orders.row(sheets(st), c.l("partOrderId"), c, "warehousing sheet");
            sheet.addProperty("remark", c.s("remark"));
            return true;
        });
    }
}
