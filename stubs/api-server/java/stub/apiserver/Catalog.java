// Stand-in for the app's backend (API server stand-in): products, categories, specs, stock levels
// and the stock flow.
package stub.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stub.apiserver.ApiServer.ApiError;
import stub.apiserver.ApiServer.Call;

/**
 * Products are kept as the app sends them; their stock lives apart, one row per product, SKU and
 * warehouse ("skuStock"), and every change of it writes a stock flow row. Replies carry the stock
 * fields (stocks, productStock, the SKUs' stocks) computed from those rows.
 */
final class Catalog {
    static final int FLOW_INIT = 0;
    static final int FLOW_IN = 1;
    static final int FLOW_OUT = 2;
    static final int FLOW_MODIFY = 3;
    static final int FLOW_TRANSFER_IN = 4;
    static final int FLOW_TRANSFER_OUT = 5;
    static final int FLOW_CHECK = 8; // 7 as flowAliasType, which the flow row reads (StockFlow.FlowAliasType)

    private Catalog() {
    }

    // ------------------------------------------------------------------ stock

    private static JsonObject stockRow(Store st, long productId, long skuId, long warehouseId, boolean create) {
        Store.Table t = st.table("skuStock", "productStockId");
        JsonObject row = t.first(r -> Json.l(r, "productId") == productId && Json.l(r, "skuId") == skuId
                && Json.l(r, "warehouseId") == warehouseId);
        if (row == null && create) {
            row = t.put(Json.obj("corpId", st.table("corporation").all().get(0).get("corpId").getAsLong(),
                    "productId", productId, "skuId", skuId, "warehouseId", warehouseId, "stock", 0.0,
                    "auxiliaryStock", 0.0, "lockStock", 0.0, "lockAuxiliaryStock", 0.0, "version", 0));
        }
        return row;
    }

    static double stock(Store st, long productId, long skuId, long warehouseId) {
        JsonObject row = stockRow(st, productId, skuId, warehouseId, false);
        return row == null ? 0 : Json.d(row, "stock");
    }

    static double warehouseStock(Store st, long warehouseId) {
        double sum = 0;
        for (JsonObject r : st.table("skuStock", "productStockId").where(r -> Json.l(r, "warehouseId") == warehouseId)) {
            sum += Math.abs(Json.d(r, "stock"));
        }
        return sum;
    }

    /**
     * Changes a SKU's stock in a warehouse by qty (base units) and writes the stock flow row;
     * doc carries the flow's order and party fields (orderId, orderNo, customerName, ...).
     */
    static void addStock(Store st, JsonObject product, long skuId, long warehouseId, double qty, double aux,
                         int flowType, JsonObject doc) {
        if (qty == 0 && aux == 0) {
            return;
        }
        long productId = Json.l(product, "productId");
        JsonObject row = stockRow(st, productId, skuId, warehouseId, true);
        row.addProperty("stock", Json.round(Json.d(row, "stock") + qty));
        row.addProperty("auxiliaryStock", Json.round(Json.d(row, "auxiliaryStock") + aux));
        row.addProperty("version", Json.l(row, "version") + 1);
        double left = 0;
        for (JsonObject r : st.table("skuStock").where(r -> Json.l(r, "productId") == productId && Json.l(r, "skuId") == skuId)) {
            left += Json.d(r, "stock");
        }
        JsonObject sku = sku(product, skuId);
        JsonObject warehouse = st.table("warehouse").get(warehouseId);
        double cost = Json.d(product, "productCostPrice");
        JsonObject flow = Json.obj("warehouseId", warehouseId, "warehouseName", Json.s(warehouse, "warehouseName"),
                "createTime", System.currentTimeMillis(), "skuId", skuId, "productId", productId,
                "productName", Json.s(product, "productName"), "productNo", Json.s(product, "productNo"),
                "flowType", flowType, "flowAliasType", flowType == FLOW_CHECK ? 7 : flowType, "quantity", Json.round(qty), "auxiliaryQuantity", Json.round(aux),
                "leftTotalStock", Json.round(left), "leftAuxiliaryStock", Json.d(row, "auxiliaryStock"),
                "unitIndex", 0, "cost", cost, "totalCost", Json.round(cost * qty), "flowOrderMark", 0);
        flow.add("unitList", Json.a(product, "unitList").deepCopy());
        // the app builds the flow's units from these (StockFlow.getUnitList)
        unitFields(flow, product);
        if (sku != null) {
            flow.add("elements", Json.a(sku, "elements").deepCopy());
        }
        if (doc != null) {
            Json.merge(flow, doc);
            // the kind of order that moved the stock, which the row names: "Stock-in (Stock-in order)"
            flow.addProperty("flowAliasName", orderKind(st, Json.l(flow, "orderId")));
        }
        st.table("stockFlow", "flowId").put(flow);
    }

    /** The kind of the order of that id, in the app's words (empty when it is none). */
    private static String orderKind(Store st, long orderId) {
        JsonObject sale = st.table("saleOrder", "orderId").get(orderId);
        if (sale != null) {
            return (Json.l(sale, "orderTag") & Orders.TAG_RETURN) != 0 ? "Sales return" : "Sales order";
        }
        if (st.table("stockOrder", "orderId").get(orderId) != null) {
            return "Stock-in order";
        }
        if (st.table("transferOrder", "orderId").get(orderId) != null) {
            return "Transfer order";
        }
        return st.table("inventorySheet", "stockInventorySheetId").get(orderId) != null ? "Stock count" : "";
    }

    /** The signed sum of a field over the flow rows of one type. */
    private static double flowSum(List<JsonObject> flows, int flowType, String field) {
        double sum = 0;
        for (JsonObject f : flows) {
            if (Json.l(f, "flowType") == flowType) {
                sum += Json.d(f, field);
            }
        }
        return Json.round(sum);
    }

    /** Sets a SKU's stock in a warehouse to stock (a stock edit or a count). */
    static void setStock(Store st, JsonObject product, long skuId, long warehouseId, double stock, double aux,
                         int flowType, JsonObject doc) {
        JsonObject row = stockRow(st, Json.l(product, "productId"), skuId, warehouseId, true);
        addStock(st, product, skuId, warehouseId, stock - Json.d(row, "stock"), aux - Json.d(row, "auxiliaryStock"), flowType, doc);
    }

    // ------------------------------------------------------------------ products

    static JsonObject product(Store st, long productId) throws ApiError {
        JsonObject p = st.table("product", "productId").get(productId);
        if (p == null) {
            throw new ApiError(Routes.NOT_FOUND, "product not found");
        }
        return p;
    }

    static List<JsonObject> skus(JsonObject product) {
        return Json.objects(Json.list(product, "productSkuModels"));
    }

    static JsonObject sku(JsonObject product, long skuId) {
        List<JsonObject> skus = skus(product);
        for (JsonObject s : skus) {
            if (Json.l(s, "skuId") == skuId) {
                return s;
            }
        }
        return skuId == 0 && !skus.isEmpty() ? skus.get(0) : null;
    }

    /** The ratio of a unit index to the base unit (1 when the unit is unknown). */
    static double unitRatio(JsonObject product, int unitIndex) {
        for (JsonObject u : Json.objects(Json.a(product, "unitList"))) {
            if (Json.l(u, "unitIndex") == unitIndex && Json.d(u, "unitRatio") > 0) {
                return Json.d(u, "unitRatio");
            }
        }
        return 1;
    }

    /** The product's first five units on row: unit1Name..unit5Name, unit2Ratio..unit5Ratio. */
    static void unitFields(JsonObject row, JsonObject product) {
        List<JsonObject> units = Json.objects(Json.a(product, "unitList"));
        for (int i = 0; i < units.size() && i < 5; i++) {
            row.addProperty("unit" + (i + 1) + "Name", Json.s(units.get(i), "unitName"));
            if (i > 0) {
                row.addProperty("unit" + (i + 1) + "Ratio", Json.d(units.get(i), "unitRatio"));
            }
        }
    }

    /** Ids for what a new or edited product brings without them: SKUs, units, barcodes. */
    private static void giveIds(Store st, JsonObject p) {
        if (skus(p).isEmpty()) {
            Json.list(p, "productSkuModels").add(new JsonObject());
        }
        for (JsonObject sku : skus(p)) {
            if (Json.l(sku, "skuId") == 0) {
                sku.addProperty("skuId", st.nextId());
            }
            for (JsonObject b : Json.objects(Json.a(sku, "skuBarcodes"))) {
                if (Json.l(b, "barcodeId") == 0) {
                    b.addProperty("barcodeId", st.nextId());
                }
            }
        }
        int index = 0;
        for (JsonObject u : Json.objects(Json.list(p, "unitList"))) {
            if (Json.l(u, "unitId") == 0) {
                u.addProperty("unitId", st.nextId());
            }
            if (!u.has("unitIndex")) {
                u.addProperty("unitIndex", index);
            }
            if (Json.d(u, "unitRatio") == 0) {
                u.addProperty("unitRatio", 1);
            }
            for (JsonObject b : Json.objects(Json.a(u, "barcodeList"))) {
                if (Json.l(b, "barcodeId") == 0) {
                    b.addProperty("barcodeId", st.nextId());
                }
            }
            index++;
        }
        Store.Table categories = st.table("category", "categoryId");
        for (JsonObject cat : Json.objects(Json.list(p, "categoryList"))) {
            JsonObject known = categories.get(Json.l(cat, "categoryId"));
            if (known != null) {
                Json.merge(cat, known, "child", "parentCategory");
            }
        }
        for (String computed : new String[]{"stocks", "productStock", "searchWarehouseStock", "auxiliaryStock",
                "productLockStock", "lockAuxiliaryStock"}) {
            p.remove(computed);
        }
    }

    /** Adds a product; the SKUs' stocks it carries become its opening stock. Returns its id. */
    static long addProduct(Store st, Call c) throws ApiError {
        JsonObject p = c.body.deepCopy();
        String name = Json.s(p, "productName").trim();
        if (name.isEmpty()) {
            throw new ApiError(200001, "the product needs a name");
        }
        p.remove("productId");
        long now = System.currentTimeMillis();
        p.addProperty("corpId", c.corpId());
        p.addProperty("createTime", now);
        p.addProperty("modifyTime", now);
        p.addProperty("sysVersion", 1);
        List<JsonArray> opening = new ArrayList<>();
        for (JsonObject sku : skus(p)) {
            opening.add(Json.a(sku, "stocks").deepCopy());
            sku.remove("stocks");
        }
        giveIds(st, p);
        st.table("product").put(p);
        List<JsonObject> skus = skus(p);
        for (int i = 0; i < skus.size() && i < opening.size(); i++) {
            for (JsonObject s : Json.objects(opening.get(i))) {
                long warehouseId = Json.l(s, "warehouseId");
                if (st.table("warehouse").get(warehouseId) != null) {
                    addStock(st, p, Json.l(skus.get(i), "skuId"), warehouseId, Json.d(s, "stock"), Json.d(s, "auxiliaryStock"),
                            FLOW_INIT, Json.obj("followId", c.staffId(), "followName", Json.s(c.staff(), "staffName")));
                }
            }
        }
        return Json.l(p, "productId");
    }

    /** The product with its stock fields filled from the stock rows. */
    static JsonObject decorate(Store st, JsonObject product, long warehouseId) {
        JsonObject p = product.deepCopy();
        long productId = Json.l(p, "productId");
        List<JsonObject> rows = st.table("skuStock", "productStockId").where(r -> Json.l(r, "productId") == productId);
        double total = 0;
        double totalAux = 0;
        double totalLock = 0;
        double inWarehouse = 0;
        JsonArray stocks = new JsonArray();
        for (JsonObject w : st.table("warehouse").all()) {
            long wid = Json.l(w, "warehouseId");
            double ws = 0;
            double wa = 0;
            double wl = 0;
            JsonArray details = new JsonArray();
            for (JsonObject sku : skus(p)) {
                long skuId = Json.l(sku, "skuId");
                JsonObject row = null;
                for (JsonObject r : rows) {
                    if (Json.l(r, "skuId") == skuId && Json.l(r, "warehouseId") == wid) {
                        row = r;
                    }
                }
                double s = row == null ? 0 : Json.d(row, "stock");
                double a = row == null ? 0 : Json.d(row, "auxiliaryStock");
                double l = row == null ? 0 : Json.d(row, "lockStock");
                ws += s;
                wa += a;
                wl += l;
                JsonObject d = Json.obj("skuId", skuId, "stock", s, "auxiliaryStock", a, "lockStock", l,
                        "lockAuxiliaryStock", 0, "version", row == null ? 0 : Json.l(row, "version"),
                        "warehouseId", wid, "warehouseName", Json.s(w, "warehouseName"));
                d.add("elements", Json.a(sku, "elements").deepCopy());
                details.add(d);
                JsonArray skuStocks = Json.list(sku, "stocks");
                skuStocks.add(Json.obj("warehouseId", wid, "stock", s, "auxiliaryStock", a, "lockStock", l,
                        "lockAuxiliaryStock", 0, "version", row == null ? 0 : Json.l(row, "version")));
            }
            JsonObject ps = Json.obj("warehouseId", wid, "warehouseName", Json.s(w, "warehouseName"), "warehouseStock", Json.round(ws),
                    "auxiliaryStock", Json.round(wa), "warehouseLockStock", Json.round(wl), "lockAuxiliaryStock", 0);
            ps.add("details", details);
            stocks.add(ps);
            total += ws;
            totalAux += wa;
            totalLock += wl;
            if (wid == warehouseId) {
                inWarehouse = ws;
            }
        }
        p.add("stocks", stocks);
        p.addProperty("productStock", Json.round(total));
        p.addProperty("auxiliaryStock", Json.round(totalAux));
        p.addProperty("productLockStock", Json.round(totalLock));
        p.addProperty("searchWarehouseStock", Json.round(warehouseId != 0 ? inWarehouse : total));
        return p;
    }

    static JsonObject extend(Store st, JsonObject product, long warehouseId) {
        return Json.obj("product", decorate(st, product, warehouseId), "matchStatus", 1);
    }

    static Set<String> barcodes(JsonObject p) {
        Set<String> out = new HashSet<>();
        for (JsonObject u : Json.objects(Json.a(p, "unitList"))) {
            for (JsonObject b : Json.objects(Json.a(u, "barcodeList"))) {
                out.add(Json.s(b, "barcodeValue"));
            }
        }
        for (JsonObject s : skus(p)) {
            for (JsonObject b : Json.objects(Json.a(s, "skuBarcodes"))) {
                out.add(Json.s(b, "barcodeValue"));
            }
        }
        return out;
    }

    /** A category and all categories under it. */
    private static Set<Long> categoryTree(Store st, long categoryId) {
        Set<Long> out = new HashSet<>();
        out.add(categoryId);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonObject c : st.table("category").all()) {
                if (out.contains(Json.l(c, "parentId")) && out.add(Json.l(c, "categoryId"))) {
                    grew = true;
                }
            }
        }
        return out;
    }

    private static boolean inCategories(JsonObject p, Set<Long> ids) {
        for (JsonObject c : Json.objects(Json.a(p, "categoryList"))) {
            if (ids.contains(Json.l(c, "categoryId"))) {
                return true;
            }
        }
        return false;
    }

    /** The live products a ProductPageRequest asks for, in its order (newest first by default). */
    static List<JsonObject> find(Store st, JsonObject req) {
        Set<Long> categories = categories(st, req);
        long warehouseId = Json.l(req, "warehouseId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : Store.search(st.table("product", "productId").where(r -> !Json.b(r, "deleted")), req, "createTime")) {
            if (categories != null && !inCategories(p, categories)) {
                continue;
            }
            if (Json.l(req, "productId") != 0 && Json.l(p, "productId") != Json.l(req, "productId")) {
                continue;
            }
            if (Json.has(req, "minStock") || Json.has(req, "maxStock")) {
                double s = Json.d(decorate(st, p, warehouseId), "searchWarehouseStock");
                if (Json.has(req, "minStock") && s < Json.d(req, "minStock") || Json.has(req, "maxStock") && s > Json.d(req, "maxStock")) {
                    continue;
                }
            }
            out.add(p);
        }
        String sortKey = Json.s(req, "sortKey");
        boolean asc = "asc".equalsIgnoreCase(Json.s(req, "sortDirection"));
        Comparator<JsonObject> order;
        if ("productStock".equals(sortKey)) {
            order = Comparator.comparingDouble(p -> Json.d(decorate(st, p, warehouseId), "searchWarehouseStock"));
        } else if ("modifyTime".equals(sortKey)) {
            order = Comparator.comparingLong(p -> Json.l(p, "modifyTime"));
        } else {
            order = Comparator.comparingLong(p -> Json.l(p, "createTime"));
            asc = asc && "createTime".equals(sortKey);
        }
        out.sort(asc ? order : order.reversed());
        return out;
    }

    /** The categories a request's category and categoryIds pick, with their subcategories; null when it picks none. */
    static Set<Long> categories(Store st, JsonObject req) {
        Set<Long> categories = null;
        if (Json.l(req, "category") != 0) {
            categories = categoryTree(st, Json.l(req, "category"));
        }
        for (Long id : Json.longs(req, "categoryIds")) {
            if (categories == null) {
                categories = new HashSet<>();
            }
            categories.addAll(categoryTree(st, id));
        }
        return categories;
    }

    /**
     * Whether a product passes a ProductPageRequest's text, category (the request's categories(),
     * null for any) and combo (combineType 1 none, 2 only) filters.
     */
    static boolean picks(JsonObject p, JsonObject req, Set<Long> categories) {
        boolean combo = (Json.l(p, "productStatus") & 0x40) != 0;
        long combine = Json.l(req, "combineType");
        return !Store.search(List.of(p), Json.obj("searchText", Json.s(req, "searchText")), "createTime").isEmpty()
                && (categories == null || inCategories(p, categories)) && (combine == 1 ? !combo : combine != 2 || combo);
    }

    /** A page of ProductExtend items, with the stock of the request's warehouse. */
    static Store.Page page(Store st, JsonObject req, List<JsonObject> products) {
        Store.Page page = Store.page(products, req);
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : page.items) {
            items.add(extend(st, e.getAsJsonObject(), Json.l(req, "warehouseId")));
        }
        Store.Page out = new Store.Page(items, page.pageNum, page.pageSize, page.total);
        out.extend = sum(st, req, products);
        return out;
    }

    /**
     * A page of a stock warning list: each row with its productAlarm, the product's stock alarm
     * beside its stock in the request's warehouse, that stock's cost and when it sold out.
     */
    private static Store.Page alarmPage(Store st, JsonObject req, List<JsonObject> products) {
        Store.Page page = page(st, req, products);
        for (JsonElement e : page.items) {
            JsonObject p = Json.o(e.getAsJsonObject(), "product");
            double stock = Json.d(p, "searchWarehouseStock");
            double alarm = Json.d(p, "alarmStockCount");
            e.getAsJsonObject().add("productAlarm", Json.obj("enableAlarm", alarm > 0, "alarmBalance", alarm, "productStock", stock,
                    "productStockAmount", Json.round(stock * Json.d(p, "productCostPrice")),
                    "saleoutTime", saleoutTime(st, p, Json.l(req, "warehouseId"), stock)));
        }
        return page;
    }

    /** The time of the stock flow that last took the stock to nothing or below (its creation if it never had any), 0 while it has some. */
    private static long saleoutTime(Store st, JsonObject p, long warehouseId, double stock) {
        if (stock > 0) {
            return 0;
        }
        List<JsonObject> flows = st.table("stockFlow", "flowId").where(f -> Json.l(f, "productId") == Json.l(p, "productId")
                && (warehouseId == 0 || Json.l(f, "warehouseId") == warehouseId));
        for (int i = flows.size() - 1; i >= 0; i--) {
            stock -= Json.d(flows.get(i), "quantity");
            if (stock > 0) {
                return Json.l(flows.get(i), "createTime");
            }
        }
        return Json.l(p, "createTime");
    }

    /** ProductSum over the products: how many, their stock, stock cost and stock value. */
    static JsonObject sum(Store st, JsonObject req, List<JsonObject> products) {
        double stock = 0;
        double cost = 0;
        double price = 0;
        for (JsonObject p : products) {
            double s = Json.d(decorate(st, p, Json.l(req, "warehouseId")), "searchWarehouseStock");
            stock += s;
            cost += s * Json.d(p, "productCostPrice");
            price += s * firstPrice(p);
        }
        return Json.obj("totalCount", products.size(), "totalStock", Json.round(stock), "totalCost", Json.round(cost),
                "totalPrice", Json.round(price));
    }

    /** The first sale price of the base unit. */
    static double firstPrice(JsonObject p) {
        for (JsonObject u : Json.objects(Json.a(p, "unitList"))) {
            for (JsonObject pr : Json.objects(Json.a(u, "priceList"))) {
                return Json.d(pr, "price") / Math.max(1e-9, Json.d(u, "unitRatio") == 0 ? 1 : Json.d(u, "unitRatio"));
            }
        }
        return 0;
    }

    private static JsonObject byBarcode(Store st, Call c) {
        String code = c.s("barcode").trim();
        List<JsonObject> hits = st.table("product").where(p -> !Json.b(p, "deleted") && barcodes(p).contains(code));
        if (hits.isEmpty()) {
            return Json.obj("matchStatus", 0);
        }
        JsonObject out = extend(st, hits.get(0), c.l("warehouseId"));
        out.addProperty("matchStatus", hits.size() == 1 ? 1 : 2);
        return out;
    }

    static void register(ApiServer s) {
        Store st = s.store;
        Store.Table products = st.table("product", "productId");
        Store.Table categories = st.table("category", "categoryId");
        Store.Table specs = st.table("spec", "specId");
        Store.Table flows = st.table("stockFlow", "flowId");
        st.table("skuStock", "productStockId");

        s.on("product/product_v2/add", c -> addProduct(st, c));
        // the product library: no upper or lower corporation shares products with this one
        s.on("corp/rela/count_traders_and_products", c -> Json.obj("type", 0, "traders", "0", "products", "0"));
        s.on("product/product_v2/add_spec_product", c -> addProduct(st, c));
        s.on("product/product_combine/add", c -> addProduct(st, c));
        s.on("product/product_v2/query/product_info_exists", c -> {
            String name = c.s("productName").trim();
            String no = c.s("productNo").trim();
            return products.first(p -> !Json.b(p, "deleted") && Json.l(p, "productId") != c.l("productId")
                    && (!name.isEmpty() && name.equals(Json.s(p, "productName")) || !no.isEmpty() && no.equals(Json.s(p, "productNo")))) != null;
        });
        ApiServer.Handler update = c -> {
            JsonObject p = product(st, c.l("productId"));
            JsonObject edited = c.body.deepCopy();
            for (JsonObject sku : skus(edited)) {
                sku.remove("stocks");
            }
            Json.merge(p, edited, "productId", "corpId", "createTime", "deleted");
            giveIds(st, p);
            p.addProperty("modifyTime", System.currentTimeMillis());
            p.addProperty("sysVersion", Json.l(p, "sysVersion") + 1);
            return null;
        };
        s.on("product/product_v2/update", update);
        s.on("product/product_combine/update", update);
        s.on("product/product_v2/update/on_and_off_shelves", c -> {
            JsonObject p = product(st, c.l("productId"));
            long status = Json.l(p, "productStatus");
            p.addProperty("productStatus", c.b("shelves") ? status | 1 : status & ~1L);
            return null;
        });
        ApiServer.Handler delete = c -> {
            for (Long id : c.ids("productId", "productIds")) {
                JsonObject p = product(st, id);
                p.addProperty("deleted", true);
                p.addProperty("modifyTime", System.currentTimeMillis());
            }
            return null;
        };
        s.on("product/delete", delete);
        s.on("product/delete/list", delete);
        s.on("product/query/recycle_product", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : Store.search(products.where(r -> Json.b(r, "deleted")), c.body, "modifyTime")) {
                JsonObject d = decorate(st, p, 0);
                rows.add(Json.obj("corpId", c.corpId(), "productId", Json.l(p, "productId"), "productName", Json.s(p, "productName"),
                        "productNo", Json.s(p, "productNo"), "productStock", Json.d(d, "productStock"),
                        "productRemark", Json.s(p, "productRemark"), "modifyTime", Json.l(p, "modifyTime")));
            }
            return Store.page(rows, c.body);
        });
        s.on("product/batch/recycle_product", c -> {
            JsonArray out = new JsonArray();
            for (Long id : c.ids("productIds")) {
                JsonObject p = products.get(id);
                if (p != null && Json.b(p, "deleted")) {
                    p.remove("deleted");
                    out.add(decorate(st, p, 0));
                }
            }
            return out;
        });
        s.on("product/get_product_detail", c -> decorate(st, product(st, c.l("productId")), c.l("warehouseId")));
        s.on("product/cp/product/cp_product_detail", c -> decorate(st, product(st, c.l("productId")), 0));
        s.on("product/info/extend", c -> extend(st, product(st, c.l("productId")), c.l("warehouseId")));
        s.on("product/query_modify_product", c -> extend(st, product(st, c.l("productId")), c.l("warehouseId")));
        s.on("product/sale_product/search_barcode", c -> byBarcode(st, c));
        s.on("product/stock_product/search_barcode", c -> byBarcode(st, c));
        s.on("product/transfer_product/search_barcode", c -> byBarcode(st, c));

        ApiServer.Handler list = c -> page(st, c.body, find(st, c.body));
        ApiServer.Handler listSum = c -> sum(st, c.body, find(st, c.body));
        for (String path : new String[]{"product/default/or/search/list", "product/stock_product/search_or_list",
                "product/transfer_product/search_or_list", "product/buy/list",
                "product/search_product_for_inventory"}) {
            s.on(path, list);
        }
        for (String path : new String[]{"product/default/or/search/list/sum", "product/stock_product/search_or_list/sum",
                "product/transfer_product/search_or_list/sum"}) {
            s.on(path, listSum);
        }
        s.on("product/outofstock/search_list", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : find(st, c.body)) {
                if (Json.d(decorate(st, p, Json.l(c.body, "warehouseId")), "searchWarehouseStock") <= 0) {
                    out.add(p);
                }
            }
            return alarmPage(st, c.body, out);
        });
        s.on("product/overstock/search_list", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : find(st, c.body)) {
                double alarm = Json.d(p, "alarmStockCount");
                if (alarm > 0 && Json.d(decorate(st, p, Json.l(c.body, "warehouseId")), "searchWarehouseStock") > alarm) {
                    out.add(p);
                }
            }
            return alarmPage(st, c.body, out);
        });
        s.on("product/filter/init", c -> {
            JsonObject o = Json.obj("corpId", c.corpId());
            o.add("categoryList", Store.copies(categories.all()));
            JsonArray states = new JsonArray();
            states.add(Json.obj("name", "Name", "searchKey", "productName", "choose", true));
            states.add(Json.obj("name", "Number", "searchKey", "productNo", "choose", true));
            states.add(Json.obj("name", "Barcode", "searchKey", "barcode", "choose", true));
            o.add("productStateList", states);
            return o;
        });
        s.on("product/query/product_sku_stock", c -> {
            List<Long> productIds = c.ids("productIds");
            List<Long> skuIds = c.ids("skuIds");
            return Json.arr(st.table("skuStock").where(r -> (productIds.isEmpty() || productIds.contains(Json.l(r, "productId")))
                    && (skuIds.isEmpty() || skuIds.contains(Json.l(r, "skuId")))));
        });
        s.on("product/stock/update", c -> {
            JsonObject p = product(st, c.l("productId"));
            if (st.table("warehouse").get(c.l("warehouseId")) == null) {
                throw c.notFound("warehouse");
            }
            long skuId = c.l("skuId") != 0 ? c.l("skuId") : Json.l(sku(p, 0), "skuId");
            setStock(st, p, skuId, c.l("warehouseId"), c.d("stock"), c.d("auxiliaryStock"), FLOW_MODIFY,
                    Json.obj("followId", c.staffId(), "followName", Json.s(c.staff(), "staffName"), "orderMark", c.s("remark")));
            return null;
        });
        s.on("product/stock/batch_update", c -> {
            JsonObject p = product(st, c.l("productId"));
            JsonObject who = Json.obj("followId", c.staffId(), "followName", Json.s(c.staff(), "staffName"), "orderMark", c.s("remark"));
            for (JsonObject ws : Json.objects(c.a("stocks"))) {
                long warehouseId = Json.l(ws, "warehouseId");
                List<JsonObject> details = Json.objects(Json.a(ws, "details"));
                if (details.isEmpty()) {
                    setStock(st, p, Json.l(sku(p, 0), "skuId"), warehouseId, Json.d(ws, "warehouseStock"), Json.d(ws, "auxiliaryStock"), FLOW_MODIFY, who);
                }
                for (JsonObject d : details) {
                    setStock(st, p, Json.l(d, "skuId"), warehouseId, Json.d(d, "stock"), Json.d(d, "auxiliaryStock"), FLOW_MODIFY, who);
                }
            }
            return null;
        });
        s.on("product/check/batch/update_product", c -> checkBatchUpdate(st, c));
        // A batch of a SKU in a warehouse (id 0: a new one) set to its stock; the SKU's stock moves by the change.
        s.on("product/update/sku_batch_no_stock", c -> {
            JsonObject p = product(st, c.l("productId"));
            long skuId = c.l("skuId") != 0 ? c.l("skuId") : Json.l(sku(p, 0), "skuId");
            Store.Table batches = st.table("batchStock", "batchStockId");
            JsonObject batch = c.l("batchStockId") == 0 ? Json.obj("productId", Json.l(p, "productId"), "skuId", skuId,
                    "warehouseId", c.l("warehouseId"), "stock", 0.0, "auxiliaryStock", 0.0, "createTime", System.currentTimeMillis())
                    : batches.get(c.l("batchStockId"));
            if (batch == null) {
                throw c.notFound("batch");
            }
            addStock(st, p, skuId, Json.l(batch, "warehouseId"), c.d("stock") - Json.d(batch, "stock"),
                    c.d("auxiliaryStock") - Json.d(batch, "auxiliaryStock"), FLOW_MODIFY,
                    Json.obj("followId", c.staffId(), "followName", Json.s(c.staff(), "staffName"), "orderMark", c.s("remark")));
            Json.merge(batch, Json.obj("batchNo", c.s("batchNo"), "manufactureTime", c.l("manufactureTime"), "failureTime",
                    c.l("failureTime"), "stock", c.d("stock"), "auxiliaryStock", c.d("auxiliaryStock"),
                    "sysVersion", Json.l(batch, "sysVersion") + 1, "modifyTime", System.currentTimeMillis()));
            batches.put(batch);
            batch.addProperty("batchId", Json.l(batch, "batchStockId"));
            return null;
        });
        s.on("product/repair/product_stock", c -> {
            product(st, c.l("productId"));
            return null;
        });
        s.on("flow/skustockflow/page_list", c -> {
            List<Long> skuIds = c.ids("skuIds");
            long warehouseId = c.l("warehouseId");
            boolean typed = Json.has(c.body, "flowType");
            List<JsonObject> rows = Store.search(flows.where(f -> (skuIds.isEmpty() || skuIds.contains(Json.l(f, "skuId")))
                    && (c.l("productId") == 0 || Json.l(f, "productId") == c.l("productId"))
                    && (warehouseId == 0 || Json.l(f, "warehouseId") == warehouseId)
                    && (!typed || Json.l(f, "flowType") == c.l("flowType"))), c.body, "createTime");
            Store.newestFirst(rows, "createTime");
            // the flow screen's summary: what the rows found came to, in, out and changed
            Store.Page page = Store.page(rows, c.body);
            page.extend = Json.obj("totalOverage", flowSum(rows, FLOW_IN, "quantity"), "auxiliaryTotalOverage", flowSum(rows, FLOW_IN, "auxiliaryQuantity"),
                    "totalShortage", flowSum(rows, FLOW_OUT, "quantity"), "auxiliaryTotalShortage", flowSum(rows, FLOW_OUT, "auxiliaryQuantity"),
                    "totalChangerage", flowSum(rows, FLOW_MODIFY, "quantity"), "auxiliaryTotalChangerage", flowSum(rows, FLOW_MODIFY, "auxiliaryQuantity"));
            return page;
        });

        // Categories: up to three levels; children know their parent, parents count children.
        s.on("product/category/list", c -> {
            long parent = c.l("categoryId");
            List<JsonObject> rows = categories.where(r -> parent == 0 || Json.l(r, "parentId") == parent);
            rows.sort(Comparator.comparingLong((JsonObject r) -> Json.l(r, "categoryLevel")).thenComparingLong(r -> Json.l(r, "categorySort")));
            return Json.arr(rows);
        });
        s.on("product/query/category_name", c -> {
            String name = c.s("categoryName").trim().toLowerCase();
            return Json.arr(categories.where(r -> Json.s(r, "categoryName").toLowerCase().contains(name)));
        });
        s.on("product/search/category/count", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject cat : categories.where(r -> Json.l(r, "parentId") == c.l("categoryId"))) {
                Set<Long> tree = categoryTree(st, Json.l(cat, "categoryId"));
                JsonObject o = cat.deepCopy();
                o.addProperty("childrenCount", products.where(p -> !Json.b(p, "deleted") && inCategories(p, tree)).size());
                out.add(o);
            }
            return out;
        });
        s.on("product/category/add", c -> {
            addCategory(st, c.body.deepCopy(), c.l("parentId"));
            return null;
        });
        s.on("product/category/recursive_add", c -> {
            long parent = c.l("parentId");
            JsonObject last = null;
            for (JsonObject sub : Json.objects(c.a("subs"))) {
                String name = Json.s(sub, "categoryName");
                long p = parent;
                JsonObject existing = categories.first(r -> Json.l(r, "parentId") == p && name.equals(Json.s(r, "categoryName")));
                last = existing != null ? existing : addCategory(st, Json.obj("categoryName", name), parent);
                parent = Json.l(last, "categoryId");
            }
            if (last == null) {
                throw new ApiError(200002, "no category given");
            }
            return last;
        });
        s.on("product/category/update", c -> {
            JsonObject cat = categories.get(c.l("categoryId"));
            if (cat == null) {
                throw c.notFound("category");
            }
            Json.merge(cat, c.body, "categoryId", "parentId", "categoryLevel", "childrenCount", "corpId", "parentCategory");
            cat.addProperty("sysVersion", Json.l(cat, "sysVersion") + 1);
            return cat;
        });
        s.on("product/category/update/list", c -> {
            for (JsonObject item : Json.objects(c.a("list"))) {
                JsonObject cat = categories.get(Json.l(item, "categoryId"));
                if (cat != null) {
                    cat.addProperty("categorySort", Json.l(item, "categorySort"));
                }
            }
            return null;
        });
        s.on("product/category/check_reference", c -> {
            Set<Long> tree = categoryTree(st, c.l("categoryId"));
            boolean used = products.first(p -> !Json.b(p, "deleted") && inCategories(p, tree)) != null;
            return Json.obj("result", used, "msg", used ? "products use this category" : "");
        });
        s.on("product/category/delete", c -> {
            JsonObject cat = categories.get(c.l("categoryId"));
            if (cat == null) {
                throw c.notFound("category");
            }
            for (Long id : categoryTree(st, c.l("categoryId"))) {
                categories.remove(id);
                for (JsonObject p : products.all()) {
                    JsonArray kept = new JsonArray();
                    for (JsonObject pc : Json.objects(Json.a(p, "categoryList"))) {
                        if (Json.l(pc, "categoryId") != id) {
                            kept.add(pc);
                        }
                    }
                    p.add("categoryList", kept);
                }
            }
            JsonObject parent = categories.get(Json.l(cat, "parentId"));
            if (parent != null) {
                parent.addProperty("childrenCount", Math.max(0, Json.l(parent, "childrenCount") - 1));
            }
            return null;
        });

        // Specs: a name and its elements, each element with an id the SKUs refer to.
        s.on("product/specification/corporation", c -> Json.arr(specs.all()));
        s.on("product/spec/corporation/spec_id", c -> {
            List<Long> ids = c.ids("specId", "specIds");
            return Json.arr(specs.where(r -> ids.contains(Json.l(r, "specId"))));
        });
        s.on("product/spec_info_edit", c -> {
            long id = c.l("specId");
            JsonObject spec = id == 0 ? Json.obj("corpId", c.corpId()) : specs.get(id);
            if (spec == null) {
                throw c.notFound("spec");
            }
            String name = c.s("specName").trim();
            if (specs.first(r -> Json.l(r, "specId") != id && name.equals(Json.s(r, "specName"))) != null) {
                throw new ApiError(200045, "a spec with this name exists");
            }
            Json.merge(spec, c.body, "specId", "corpId");
            spec.addProperty("sysVersion", Json.l(spec, "sysVersion") + 1);
            specs.put(spec);
            for (JsonObject e : Json.objects(Json.list(spec, "specElements"))) {
                if (Json.l(e, "elementId") == 0) {
                    e.addProperty("elementId", st.nextId());
                }
                e.addProperty("specId", Json.l(spec, "specId"));
                e.addProperty("specName", name);
            }
            return null;
        });
        s.on("product/spec_info_delete", c -> {
            long id = c.l("specId");
            boolean used = products.first(p -> !Json.b(p, "deleted") && specUsed(p, id)) != null;
            if (used) {
                throw new ApiError(200046, "products use this spec");
            }
            specs.remove(id);
            return null;
        });
    }

    /** The products a batch edit is about: the listed ones, or those the search finds less the excluded ones. */
    private static List<JsonObject> targets(Store st, Call c) throws ApiError {
        List<JsonObject> targets = new ArrayList<>();
        List<Long> ids = c.ids("productIds");
        if (!ids.isEmpty()) {
            for (Long id : ids) {
                targets.add(product(st, id));
            }
        } else {
            List<Long> excluded = c.ids("excludeProductIds");
            for (JsonObject p : find(st, c.o("searchProductRequest") == null ? new JsonObject() : c.o("searchProductRequest"))) {
                if (!excluded.contains(Json.l(p, "productId"))) {
                    targets.add(p);
                }
            }
        }
        return targets;
    }

    /**
     * The products of a batch edit that ask first: those turning batches on (type 13) while
     * they hold stock, which has no batch.
     */
    static JsonObject checkBatchUpdate(Store st, Call c) throws ApiError {
        JsonArray ids = new JsonArray();
        for (JsonObject p : targets(st, c)) {
            if (c.l("updateType") == 13 && (Json.l(p, "batchStatus") & 1) == 0 && Json.d(decorate(st, p, 0), "productStock") != 0) {
                ids.add(Json.l(p, "productId"));
            }
        }
        return Json.obj("productIds", ids, "updateType", c.l("updateType"));
    }

    /**
     * Batch edits (BatchProductRequest.UpdateType) of the products a batch edit is about. Type 12
     * (limits as a share of the price) is not done here.
     */
    static void batchUpdate(Store st, Call c) throws ApiError {
        int type = (int) c.l("updateType");
        for (JsonObject p : targets(st, c)) {
            long status = Json.l(p, "productStatus");
            switch (type) {
                case 1:
                case 2:
                    p.addProperty("productStatus", type == 1 ? status | 1 : status & ~1L);
                    break;
                case 3:
                case 4:
                    p.addProperty("productStatus", type == 3 ? status | 2 : status & ~2L);
                    break;
                case 5:
                    p.addProperty("productMoqQty", c.d("productMoqQty"));
                    break;
                case 6:
                case 7:
                    p.addProperty("alarmStockCount", type == 6 ? c.d("alarmStockCount") : 0);
                    break;
                case 8:
                    JsonArray cats = new JsonArray();
                    for (JsonObject level : Json.objects(c.a("categoryLevelIds"))) {
                        long id = Json.l(level, "categoryId3") != 0 ? Json.l(level, "categoryId3")
                                : Json.l(level, "categoryId2") != 0 ? Json.l(level, "categoryId2") : Json.l(level, "categoryId1");
                        JsonObject cat = st.table("category").get(id);
                        if (cat != null) {
                            cats.add(cat.deepCopy());
                        }
                    }
                    p.add("categoryList", cats);
                    break;
                case 9:
                    setPrices(st, p, c.o("priceReq"));
                    break;
                case 10:
                    p.addProperty("deleted", true);
                    break;
                case 11:
                    p.addProperty("productLimitPrice", c.d("limitPrice"));
                    break;
                case 13:
                case 14:
                    // the batch kinds chosen (1 on, 2 numbers, 4 dates), or off
                    p.addProperty("batchStatus", type == 13 ? Math.max(1, c.l("batchStatus")) : 0);
                    break;
                case 15:
                case 16:
                    p.addProperty("syncStatus", type == 15 ? 1 : 0);
                    break;
                default:
                    throw new ApiError(200050, "this batch change is not supported here");
            }
            p.addProperty("modifyTime", System.currentTimeMillis());
        }
    }

    /**
     * A batch price change (PriceReq): changePriceN sets the price of price type code N (0 the
     * cost) of each unit, from the unit's price of the base code its entry names (0 the cost), by
     * changePriceWay: 1 the base times the ratio, 2 plus and 3 minus the amount, 4 the amount
     * itself (amounts per base unit), rounded to preciseDigits places.
     */
    private static void setPrices(Store st, JsonObject p, JsonObject req) {
        JsonArray types = Json.a(st.table("productSetting").all().get(0), "priceTypeList");
        // the bases are the prices before the change
        double cost = Json.d(p, "productCostPrice");
        List<JsonObject> before = Json.objects(Json.a(p, "unitList").deepCopy());
        int way = (int) Json.l(req, "changePriceWay");
        double scale = Math.pow(10, Json.l(req, "preciseDigits"));
        for (int code = 0; code <= 6; code++) {
            JsonObject change = Json.o(req, "changePrice" + code);
            if (change == null) {
                continue;
            }
            double value = Json.d(change, "price");
            List<JsonObject> units = Json.objects(Json.a(p, "unitList"));
            for (int i = 0; i < units.size(); i++) {
                JsonObject u = units.get(i);
                double r = Json.d(u, "unitRatio") > 0 ? Json.d(u, "unitRatio") : 1;
                JsonObject base = unitPrice(types, before.get(i), (int) Json.l(change, "priceType"));
                double from = Json.l(change, "priceType") == 0 ? cost * r : Json.d(base, "price");
                double to = Math.round((way == 1 ? from * value : way == 2 ? from + value * r : way == 3 ? from - value * r
                        : value * r) * scale) / scale;
                JsonObject target = unitPrice(types, u, code);
                if (code == 0 && r == 1) {
                    p.addProperty("productCostPrice", to);
                } else if (target != null) {
                    target.addProperty("price", to);
                }
            }
        }
    }

    /** The unit's price entry of a price type code, or null. */
    private static JsonObject unitPrice(JsonArray types, JsonObject unit, int code) {
        for (JsonObject t : Json.objects(types)) {
            if (Json.l(t, "priceTypeCode") == code) {
                for (JsonObject pr : Json.objects(Json.a(unit, "priceList"))) {
                    if (Json.l(pr, "priceTypeId") == Json.l(t, "priceTypeId")) {
                        return pr;
                    }
                }
            }
        }
        return null;
    }

    private static boolean specUsed(JsonObject p, long specId) {
        for (JsonObject spec : Json.objects(Json.a(p, "specDetailList"))) {
            if (Json.l(spec, "specId") == specId) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject addCategory(Store st, JsonObject cat, long parentId) throws ApiError {
        Store.Table categories = st.table("category");
        JsonObject parent = parentId == 0 ? null : categories.get(parentId);
        if (parentId != 0 && parent == null) {
            throw new ApiError(Routes.NOT_FOUND, "parent category not found");
        }
        int level = parent == null ? 1 : (int) Json.l(parent, "categoryLevel") + 1;
        if (level > 3) {
            throw new ApiError(200003, "categories have at most three levels");
        }
        String name = Json.s(cat, "categoryName").trim();
        if (name.isEmpty() || categories.first(r -> Json.l(r, "parentId") == parentId && name.equals(Json.s(r, "categoryName"))) != null) {
            throw new ApiError(200004, "the category name is empty or exists");
        }
        cat.remove("categoryId");
        cat.remove("parentCategory");
        cat.addProperty("categoryName", name);
        cat.addProperty("parentId", parentId);
        cat.addProperty("categoryLevel", level);
        cat.addProperty("childrenCount", 0);
        cat.addProperty("parentCategoryName", parent == null ? "" : Json.s(parent, "categoryName"));
        cat.addProperty("corpId", st.table("corporation").all().get(0).get("corpId").getAsLong());
        cat.addProperty("sysVersion", 1);
        if (!cat.has("categorySort")) {
            cat.addProperty("categorySort", categories.where(r -> Json.l(r, "parentId") == parentId).size() + 1);
        }
        categories.put(cat);
        if (parent != null) {
            parent.addProperty("childrenCount", Json.l(parent, "childrenCount") + 1);
        }
        return cat;
    }
}
