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
        return st.table("stockOrderLine", "stockOrderProductId").where(r -> J.l(r, "orderId") == orderId);
    }

    private static double remain(JsonObject d) {
        return J.round(J.d(d, "quantity") - J.d(d, "realQuantity"));
    }

    private static double remainAux(JsonObject d) {
        return J.round(J.d(d, "auxiliaryQuantity") - J.d(d, "realAuxiliaryQuantity"));
    }

    /** Sums a line's entered and remaining quantities into its product fields; true when some is left. */
    static boolean sumLine(JsonObject line) {
        double real = 0;
        double realAux = 0;
        double rest = 0;
        double restAux = 0;
        for (JsonObject d : J.objects(J.a(line, "skuList"))) {
            real += J.d(d, "realQuantity");
            realAux += J.d(d, "realAuxiliaryQuantity");
            rest += remain(d);
            restAux += remainAux(d);
        }
        line.addProperty("productRealQuantity", J.round(real));
        line.addProperty("productRealQuantityAbs", J.round(Math.abs(real)));
        line.addProperty("productRealAuxiliaryQuantity", J.round(realAux));
        line.addProperty("productRemainQuantity", J.round(rest));
        line.addProperty("productRemainAuxiliaryQuantity", J.round(restAux));
        return Math.abs(rest) > 0.00001;
    }

    /** The order's entered share, as its list shows it (quantityRealAbs of quantityAbs). */
    private static void sumOrder(Store st, JsonObject order) {
        double all = 0;
        double real = 0;
        for (JsonObject line : orderLines(st, J.l(order, "orderId"))) {
            for (JsonObject d : J.objects(J.a(line, "skuList"))) {
                all += Math.abs(J.d(d, "quantity"));
                real += Math.abs(J.d(d, "realQuantity"));
            }
        }
        order.addProperty("quantityAbs", J.round(all));
        order.addProperty("quantityRealAbs", J.round(real));
    }

    /** A stock-in order that waits to enter the warehouse. */
    static JsonObject pendingOrder(Store st, Call c, long orderId) throws ApiError {
        JsonObject order = Orders.row(st.table("stockOrder", "orderId"), orderId, c, "order");
        if (J.l(order, "orderStatus") != Orders.STOCK_PENDING) {
            throw new ApiError(380009, "the order is not waiting to enter the warehouse");
        }
        return order;
    }

    /** A line as the task and the sheet show it: its product and its part (StockPartProductDto). */
    private static JsonObject taskProduct(Store st, JsonObject part, long warehouseId) throws ApiError {
        return J.obj("product", Catalog.decorate(st, Catalog.product(st, J.l(part, "productId")), warehouseId), "partProduct", part);
    }

    /** The task's line: what is left of each SKU, each SKU under its stockOrderSkuId. */
    private static JsonObject taskPart(Store st, JsonObject line) {
        JsonObject part = J.merge(new JsonObject(), line, "skuList");
        JsonArray skus = new JsonArray();
        for (JsonObject d : J.objects(J.a(line, "skuList"))) {
            if (J.l(d, "stockOrderSkuId") == 0) {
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
        JsonElement v = J.get(J.o(item, "partProduct"), key);
        if (v == null || v.isJsonNull()) {
            v = J.get(J.o(item, "product"), key);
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
        long w = warehouseId != 0 ? warehouseId : J.l(order, "warehouseId");
        JsonArray over = new JsonArray();
        JsonArray lacking = new JsonArray();
        Store.Table lines = st.table("stockOrderLine", "stockOrderProductId");
        for (JsonObject p : J.objects(products)) {
            JsonObject line = lines.get(J.l(p, "stockOrderProductId"));
            if (line == null || J.l(line, "orderId") != J.l(order, "orderId")) {
                throw new ApiError(Routes.NOT_FOUND, "the product is not in the order");
            }
            JsonObject product = Catalog.product(st, J.l(line, "productId"));
            JsonObject detail = J.obj("stockOrderProductId", J.l(line, "stockOrderProductId"), "productId",
                    J.l(line, "productId"), "productName", J.s(product, "productName"));
            for (JsonObject in : J.objects(J.a(p, "partSkuDetails"))) {
                JsonObject d = skuOf(line, in);
                double q = J.d(in, "realQuantity");
                double rest = d == null ? 0 : remain(d);
                if (d == null || q * rest < 0 || Math.abs(q) > Math.abs(rest) + 0.00001) {
                    over.add(detail);
                } else if (q < 0 && Catalog.stock(st, J.l(line, "productId"), J.l(d, "skuId"), w)
                        + q * Math.max(1, J.d(line, "quantityUnitRatio")) < -0.00001) {
                    lacking.add(detail);
                }
            }
        }
        JsonObject res = J.obj("unitDifferenceDetails", new JsonArray(), "batchManageCloseDetails", new JsonArray(),
                "auxiliaryCloseDetails", new JsonArray());
        res.add("outOfStockDetails", lacking);
        res.add("overRemainStockDetails", over);
        return res;
    }

    private static JsonObject skuOf(JsonObject line, JsonObject in) {
        for (JsonObject d : J.objects(J.a(line, "skuList"))) {
            if (J.l(in, "stockOrderSkuId") != 0 ? J.l(d, "stockOrderSkuId") == J.l(in, "stockOrderSkuId")
                    : J.l(d, "skuId") == J.l(in, "skuId")) {
                return d;
            }
        }
        return null;
    }

    /** Makes a sheet entering the products into the warehouse; the order is stocked once nothing is left. */
    private static JsonObject enter(Store st, Call c, JsonObject order, JsonArray products, long warehouseId,
                                    long followerId, String followerName, String remark, long entryTime) throws ApiError {
        JsonObject checked = check(st, order, products, warehouseId);
        if (J.a(checked, "overRemainStockDetails").size() > 0) {
            throw new ApiError(380010, "more than is left to enter the warehouse");
        }
        if (J.a(checked, "outOfStockDetails").size() > 0) {
            throw new ApiError(380011, "the stock is not enough");
        }
        long w = Orders.warehouse(st, c, warehouseId != 0 ? warehouseId : J.l(order, "warehouseId"));
        long now = System.currentTimeMillis();
        JsonObject sheet = J.merge(J.obj("orderNum", st.number("RK"), "warehouseId", w, "warehouseName",
                Orders.warehouseName(st, w), "followerId", followerId != 0 ? followerId : c.staffId(),
                "followerName", followerId != 0 ? followerName : J.s(c.staff(), "staffName"), "remark", remark,
                "entryWarehouseTime", entryTime != 0 ? entryTime : now, "createTime", now, "orderStatus", SHEET_DONE,
                "printCount", 0), order, "warehouseId", "warehouseName", "followerId", "followerName", "remark",
                "remarkImage", "orderStatus", "createTime", "entryWarehouseTime", "printCount", "sysVersion");
        sheets(st).put(sheet);
        JsonObject doc = Orders.stockDoc(order, J.l(sheet, "followerId"), J.s(sheet, "followerName"), 0);
        List<JsonObject> parts = new ArrayList<>();
        double sheetQty = 0;
        Store.Table lines = st.table("stockOrderLine");
        for (JsonObject p : J.objects(products)) {
            JsonObject line = lines.get(J.l(p, "stockOrderProductId"));
            JsonObject product = Catalog.product(st, J.l(line, "productId"));
            double ratio = Math.max(1, J.d(line, "quantityUnitRatio"));
            JsonObject part = J.merge(new JsonObject(), line, "skuList", "orderId", "quantity", "auxiliaryQuantity", "priceQuantity");
            part.addProperty("partOrderId", J.l(sheet, "partOrderId"));
            part.addProperty("remark", J.s(p, "remark"));
            JsonArray skus = new JsonArray();
            double qty = 0;
            double aux = 0;
            for (JsonObject in : J.objects(J.a(p, "partSkuDetails"))) {
                JsonObject d = skuOf(line, in);
                double q = J.d(in, "realQuantity");
                double a = J.d(in, "realAuxiliaryQuantity");
                d.addProperty("realQuantity", J.round(J.d(d, "realQuantity") + q));
                d.addProperty("realAuxiliaryQuantity", J.round(J.d(d, "realAuxiliaryQuantity") + a));
                Catalog.addStock(st, product, J.l(d, "skuId"), w, q * ratio, a, Catalog.FLOW_IN, doc);
                Batches.stockIn(st, J.l(product, "productId"), J.l(d, "skuId"), w, d, q * ratio);
                JsonObject sku = J.merge(d.deepCopy(), in);
                sku.addProperty("quantity", q);
                sku.addProperty("auxiliaryQuantity", a);
                skus.add(sku);
                qty += q;
                aux += a;
            }
            part.add("skuDetails", skus);
            part.addProperty("quantity", J.round(qty));
            part.addProperty("priceQuantity", J.round(qty));
            part.addProperty("auxiliaryQuantity", J.round(aux));
            sheetQty += qty;
            sumLine(line);
            sheetLines(st).put(part);
            parts.add(part);
        }
        List<JsonObject> all = orderLines(st, J.l(order, "orderId"));
        boolean left = false;
        for (JsonObject line : all) {
            left |= sumLine(line);
        }
        sheet.addProperty("productCount", parts.size());
        sheet.addProperty("quantity", J.round(sheetQty));
        sheet.addProperty("unitAggregate", aggregate(parts));
        sheet.addProperty("orderProductCount", all.size());
        sheet.addProperty("orderUnitAggregate", aggregate(all));
        sumOrder(st, order);
        if (!left) {
            order.addProperty("orderStatus", Orders.STOCK_STOCKED);
            order.addProperty("entryWarehouseTime", J.l(sheet, "entryWarehouseTime"));
        }
        st.table("stockPartLock", "stockOrderId").remove(J.l(order, "orderId"));
        return sheet;
    }

    /** Quantities per unit ("5box2"), as the sale lines sum them. */
    static String aggregate(List<JsonObject> lines) {
        List<JsonObject> asSale = new ArrayList<>();
        for (JsonObject l : lines) {
            double q = 0;
            for (JsonObject d : J.objects(J.a(l, l.has("skuDetails") ? "skuDetails" : "skuList"))) {
                q += J.d(d, "quantity");
            }
            JsonArray details = new JsonArray();
            details.add(J.obj("unitName", J.s(l, "quantityUnitName"), "unitIndex", J.l(l, "quantityUnitIndex"), "quantity", q));
            asSale.add(J.obj("details", details));
        }
        return Orders.unitAggregate(asSale);
    }

    /** Takes a sheet's stock back out of its warehouse, and what it entered back into its task. */
    private static void obsolete(Store st, Call c, JsonObject sheet) throws ApiError {
        if (J.l(sheet, "orderStatus") == SHEET_INVALID) {
            throw new ApiError(380006, "the sheet is obsolete");
        }
        JsonObject order = st.table("stockOrder").get(J.l(sheet, "orderId"));
        JsonObject doc = Orders.stockDoc(order, c.staffId(), J.s(c.staff(), "staffName"), 1);
        for (JsonObject part : sheetLines(st).where(r -> J.l(r, "partOrderId") == J.l(sheet, "partOrderId"))) {
            JsonObject line = st.table("stockOrderLine").get(J.l(part, "stockOrderProductId"));
            JsonObject product = Catalog.product(st, J.l(part, "productId"));
            boolean taken = false;
            for (JsonObject in : J.objects(J.a(part, "skuDetails"))) {
                double q = J.d(in, "quantity");
                double a = J.d(in, "auxiliaryQuantity");
                Catalog.addStock(st, product, J.l(in, "skuId"), J.l(sheet, "warehouseId"),
                        -q * Math.max(1, J.d(part, "quantityUnitRatio")), -a, Catalog.FLOW_OUT, doc);
                Batches.stockIn(st, J.l(product, "productId"), J.l(in, "skuId"), J.l(sheet, "warehouseId"),
                        line == null ? in : skuOf(line, in), -q * Math.max(1, J.d(part, "quantityUnitRatio")));
                JsonObject d = line == null ? null : skuOf(line, in);
                if (d != null) {
                    d.addProperty("realQuantity", J.round(J.d(d, "realQuantity") - q));
                    d.addProperty("realAuxiliaryQuantity", J.round(J.d(d, "realAuxiliaryQuantity") - a));
                    taken = true;
                }
            }
            if (taken) {
                sumLine(line);
            }
        }
        sheet.addProperty("orderStatus", SHEET_INVALID);
        if (J.l(order, "orderStatus") == Orders.STOCK_STOCKED) {
            order.addProperty("orderStatus", Orders.STOCK_PENDING);
        }
        sumOrder(st, order);
    }

    /** A stock-in line copied into a new order's cart: nothing of it has entered yet. */
    static void forget(JsonObject line) {
        for (JsonObject d : J.objects(J.a(line, "skuList"))) {
            d.remove("realQuantity");
            d.remove("realAuxiliaryQuantity");
            d.remove("stockOrderSkuId");
        }
        sumLine(line);
    }

    private static List<JsonObject> liveSheets(Store st, long orderId) {
        return sheets(st).where(r -> J.l(r, "orderId") == orderId && J.l(r, "orderStatus") == SHEET_DONE);
    }

    /** Obsoleting a stock-in order entered by sheets obsoletes its sheets; false when it has none. */
    static boolean obsoleteSheets(Store st, Call c, JsonObject order) throws ApiError {
        List<JsonObject> live = liveSheets(st, J.l(order, "orderId"));
        for (JsonObject sheet : live) {
            obsolete(st, c, sheet);
        }
        return !live.isEmpty();
    }

    /** Entering the whole of a stock-in order already partly entered by sheets enters the rest by one more; false when it has none. */
    static boolean enterRest(Store st, Call c, JsonObject order) throws ApiError {
        if (liveSheets(st, J.l(order, "orderId")).isEmpty()) {
            return false;
        }
        JsonArray products = new JsonArray();
        for (JsonObject line : orderLines(st, J.l(order, "orderId"))) {
            JsonArray skus = new JsonArray();
            for (JsonObject d : J.objects(J.a(taskPart(st, line), "skuDetails"))) {
                if (J.d(d, "remainQuantity") != 0) {
                    skus.add(J.obj("stockOrderSkuId", J.l(d, "stockOrderSkuId"), "skuId", J.l(d, "skuId"),
                            "realQuantity", J.d(d, "remainQuantity"), "realAuxiliaryQuantity", J.d(d, "remainAuxiliaryQuantity")));
                }
            }
            if (skus.size() > 0) {
                products.add(J.obj("stockOrderProductId", J.l(line, "stockOrderProductId"), "productId", J.l(line, "productId"),
                        "partSkuDetails", skus));
            }
        }
        enter(st, c, order, products, J.l(order, "warehouseId"), 0, "", "", 0);
        return true;
    }

    static void register(ApiServer s) {
        Store st = s.store;
        Store.Table locks = st.table("stockPartLock", "stockOrderId");
        s.on("stockorder/stock_part/task_lock/check", c -> {
            JsonObject order = st.table("stockOrder", "orderId").get(c.l("stockOrderId"));
            if (order == null || J.l(order, "orderStatus") != Orders.STOCK_PENDING) {
                return J.obj("result", false, "msg", "the order is not waiting to enter the warehouse");
            }
            JsonObject lock = locks.get(c.l("stockOrderId"));
            if (lock != null && J.l(lock, "staffId") != c.staffId()) {
                return J.obj("result", false, "msg", J.s(lock, "staffName") + " is entering this order into the warehouse");
            }
            locks.put(J.obj("stockOrderId", c.l("stockOrderId"), "staffId", c.staffId(), "staffName", J.s(c.staff(), "staffName")));
            return J.obj("result", true, "msg", "");
        });
        s.on("stockorder/stock_part/task_lock/release", c -> {
            JsonObject lock = locks.get(c.l("stockOrderId"));
            if (lock != null && J.l(lock, "staffId") == c.staffId()) {
                locks.remove(c.l("stockOrderId"));
            }
            return null;
        });
        s.on("stockorder/stock_part/task/query", c -> {
            JsonObject order = pendingOrder(st, c, c.l("stockOrderId"));
            JsonObject task = order.deepCopy();
            int left = 0;
            double real = 0;
            for (JsonObject line : orderLines(st, J.l(order, "orderId"))) {
                left += sumLine(line) ? 1 : 0;
                real += J.d(line, "productRealQuantity");
            }
            task.addProperty("productCount", left);
            task.addProperty("realEntryQuantity", J.round(real));
            return task;
        });
        s.on("stockorder/stock_part/task_product/query", c -> {
            JsonObject order = pendingOrder(st, c, c.l("stockOrderId"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject line : orderLines(st, J.l(order, "orderId"))) {
                if (sumLine(line)) {
                    items.add(taskProduct(st, taskPart(st, line), J.l(order, "warehouseId")));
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
            return J.arr(items);
        });
        s.on("stockorder/stock_part/order/create_pre_valid", c -> check(st, pendingOrder(st, c, c.l("stockOrderId")), c.a("products"),
                c.l("warehouseId")));
        s.on("stockorder/stock_part/order/create", c -> {
            JsonObject order = pendingOrder(st, c, c.l("stockOrderId"));
            if (c.l("version") != 0 && c.l("version") != J.l(order, "sysVersion")) {
                throw new ApiError(380012, "the order has changed since the task was opened");
            }
            JsonObject sheet = enter(st, c, order, c.a("products"), c.l("warehouseId"), c.l("followerId"),
                    c.s("followerName"), c.s("remark"), c.l("entryWarehouseTime"));
            Orders.stockOp(st, c, order, 3, "Stocked in");
            return J.obj("result", true, "id", J.l(sheet, "partOrderId"));
        });
        s.on("stockorder/stock_part/order/query", c -> Orders.row(sheets(st), c.l("partOrderId"), c, "warehousing sheet"));
        s.on("stockorder/stock_part/order/query_by_page", c -> {
            List<JsonObject> rows = sheets(st).where(r -> J.l(r, "orderId") == c.l("stockOrderId"));
            Store.newestFirst(rows, "createTime");
            return J.arr(Store.page(rows, c.body).items);
        });
        s.on("stockorder/stock_part/order_product/query_by_page", c -> {
            JsonObject sheet = Orders.row(sheets(st), c.l("partOrderId"), c, "warehousing sheet");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject part : sheetLines(st).where(r -> J.l(r, "partOrderId") == c.l("partOrderId"))) {
                items.add(taskProduct(st, part.deepCopy(), J.l(sheet, "warehouseId")));
            }
            return J.arr(Store.page(items, c.body).items);
        });
        s.on("stockorder/stock_part/order/obsolete", c -> {
            JsonObject sheet = Orders.row(sheets(st), c.l("partOrderId"), c, "warehousing sheet");
            obsolete(st, c, sheet);
            Orders.stockOp(st, c, st.table("stockOrder").get(J.l(sheet, "orderId")), 4, "Voided a stock-in");
            return null;
        });
        s.on("stockorder/stock_part/order/update_remark", c -> {
            JsonObject sheet = Orders.row(sheets(st), c.l("partOrderId"), c, "warehousing sheet");
            sheet.addProperty("remark", c.s("remark"));
            return true;
        });
    }
}
