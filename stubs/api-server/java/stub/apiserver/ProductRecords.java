// Stand-in for the app's backend (API server stand-in): a customer's or supplier's product records
// (product/recently/list and stock_list): what they bought or sold, at what price last, and the totals.
package stub.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The products on the customer's sale orders (a company's id: its members' orders), or on the
 * supplier's stock-in orders, in the request's time range and product filters, the last bought
 * first. Each row carries its last purchase (ProductLastPrice / StockOrderProductLastPrice) and
 * what the range came to (statisticsData / supplierProductStockRes, base units and amount); the
 * page's extend sums them. Returns net out; obsolete orders and drafts count for nothing.
 */
final class ProductRecords {

    private ProductRecords() {
    }

    static void register(ApiServer s) {
        Store st = s.store;
        s.on("product/recently/list", c -> sales(st, c.body));
        s.on("product/recently/stock_list", c -> purchases(st, c.body));
    }

    /** The lines of the orders, newest first, grouped by product in the order they were last bought. */
    private static Map<Long, List<JsonObject[]>> byProduct(Store st, List<JsonObject> orders, String lineTable, String lineId,
                                                         JsonObject req) {
        orders = Store.search(orders, Json.obj("startTime", Json.l(req, "startTime"), "endTime", Json.l(req, "endTime")), "createTime");
        Store.newestFirst(orders, "createTime");
        Set<Long> categories = Catalog.categories(st, req);
        Map<Long, List<JsonObject[]>> out = new LinkedHashMap<>();
        for (JsonObject o : orders) {
            for (JsonObject l : st.table(lineTable, lineId).where(l -> Json.l(l, "orderId") == Json.l(o, "orderId"))) {
                JsonObject p = st.table("product").get(Json.l(l, "productId"));
                if (p != null && (!Json.b(p, "deleted") || Json.b(req, "containDeletedProduct")) && Catalog.picks(p, req, categories)) {
                    out.computeIfAbsent(Json.l(l, "productId"), k -> new ArrayList<>()).add(new JsonObject[]{o, l});
                }
            }
        }
        return out;
    }

    private static Store.Page sales(Store st, JsonObject req) {
        long id = Json.l(req, "customerId");
        Set<Long> buyers = new HashSet<>();
        buyers.add(id);
        for (JsonObject cu : st.table("customer", "customerEntity.customerId").where(cu -> id != 0
                && Json.l(cu, "customerEntity.companyId") == id)) {
            buyers.add(Json.l(cu, "customerEntity.customerId"));
        }
        List<JsonObject> orders = st.table("saleOrder", "orderId").where(o -> buyers.contains(Json.l(o, "customerId"))
                && Json.l(o, "orderStatus") != Orders.SALE_DRAFT && Json.l(o, "orderStatus") != Orders.SALE_INVALID);
        List<JsonObject> rows = new ArrayList<>();
        double[] sums = new double[4];
        for (Map.Entry<Long, List<JsonObject[]>> e : byProduct(st, orders, "orderLine", "saleProductId", req).entrySet()) {
            JsonObject p = st.table("product").get(e.getKey());
            double qty = 0;
            double amount = 0;
            JsonObject[] last = null;
            for (JsonObject[] ol : e.getValue()) {
                for (JsonObject d : Json.objects(Json.a(ol[1], "details"))) {
                    qty += Orders.saleBaseQty(d);
                }
                amount += Orders.saleAmount(ol[1]);
                last = last == null && Orders.saleQty(ol[1]) > 0 ? ol : last;
            }
            JsonObject row = Json.obj("productId", e.getKey(), "statisticsData", Json.obj("customerId", id, "productId", e.getKey(), "saleCount", Json.round(qty),
                    "saleAmount", Json.round(amount), "saleEndTime", Json.l(e.getValue().get(0)[0], "createTime"), "corpId", Json.l(p, "corpId")));
            if (last != null) {
                row.add("productLastPrice", lastSale(p, last[0], last[1]));
            }
            rows.add(row);
            total(sums, p, amount, qty);
        }
        return page(st, req, rows, Json.obj("totalCount", rows.size(), "totalSaleAmount", Json.round(sums[0]),
                "totalSaleCount", Json.round(sums[1]), "totalAssembleQuantity", Json.round(sums[2]), "totalBulkQuantity", Json.round(sums[3])));
    }

    private static Store.Page purchases(Store st, JsonObject req) {
        long id = Json.l(req, "supplier");
        List<JsonObject> orders = st.table("stockOrder", "orderId").where(o -> Json.l(o, "supplierId") == id
                && Json.l(o, "orderStatus") != Orders.STOCK_INVALID);
        List<JsonObject> rows = new ArrayList<>();
        double[] sums = new double[4];
        for (Map.Entry<Long, List<JsonObject[]>> e : byProduct(st, orders, "stockOrderLine", "stockOrderProductId", req).entrySet()) {
            JsonObject p = st.table("product").get(e.getKey());
            double qty = 0;
            double amount = 0;
            JsonObject[] last = null;
            for (JsonObject[] ol : e.getValue()) {
                for (JsonObject d : Json.objects(Json.a(ol[1], "skuList"))) {
                    qty += Orders.stockBaseQty(ol[1], d);
                }
                amount += Orders.stockAmount(ol[1]);
                last = last == null && Orders.skuQty(ol[1]) > 0 ? ol : last;
            }
            JsonObject row = Json.obj("productId", e.getKey(), "supplierProductStockRes", Json.obj("recentPurchaseAmount", Json.round(amount),
                    "recentPurchaseQuantity", Json.round(qty)));
            if (last != null) {
                row.add("stockOrderProductLastPrice", lastPurchase(e.getKey(), last[0], last[1]));
            }
            rows.add(row);
            total(sums, p, amount, qty);
        }
        return page(st, req, rows, Json.obj("totalCount", rows.size(), "totalRecentPurchaseAmount", Json.round(sums[0]),
                "totalRecentPurchaseQuantity", Json.round(sums[1]), "totalAssembleQuantity", Json.round(sums[2]),
                "totalBulkQuantity", Json.round(sums[3])));
    }

    /**
     * Adds a product's amount and base quantity to the sums, the quantity also split into whole
     * packs of its largest unit and the loose base units left over (all loose with one unit).
     */
    private static void total(double[] sums, JsonObject p, double amount, double qty) {
        double pack = 1;
        for (JsonObject u : Json.objects(Json.a(p, "unitList"))) {
            pack = Math.max(pack, Json.d(u, "unitRatio"));
        }
        long whole = pack > 1 ? (long) (Json.round(qty) / pack) : 0;
        sums[0] += amount;
        sums[1] += qty;
        sums[2] += whole;
        sums[3] += qty - whole * pack;
    }

    /** A page of the rows, each with its product (marked sysStatus 1 when deleted), and the sums. */
    private static Store.Page page(Store st, JsonObject req, List<JsonObject> rows, JsonObject sums) {
        Store.Page page = Store.page(rows, req);
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : page.items) {
            JsonObject row = e.getAsJsonObject();
            long productId = Json.l(row, "productId");
            JsonObject item = Catalog.extend(st, st.table("product").get(productId), 0);
            Json.set(item, "product.sysStatus", Json.b(st.table("product").get(productId), "deleted") ? 1 : 0);
            Json.merge(item, row, "productId");
            items.add(item);
        }
        Store.Page out = new Store.Page(items, page.pageNum, page.pageSize, page.total);
        out.extend = sums;
        return out;
    }

    private static double price(JsonObject d) {
        return Json.d(d, Json.has(d, "selectPrice") ? "selectPrice" : "price");
    }

    /** ProductLastPrice of a sale order line: its first detail's unit and price, each SKU's sale and price range. */
    private static JsonObject lastSale(JsonObject p, JsonObject order, JsonObject line) {
        List<JsonObject> details = Json.objects(Json.a(line, "details"));
        JsonObject d = details.get(0);
        double aux = 0;
        JsonArray skuSales = new JsonArray();
        Map<Long, double[]> ranges = new LinkedHashMap<>();
        for (JsonObject x : details) {
            aux += Json.d(x, "auxiliaryQuantity");
            skuSales.add(Json.obj("skuId", Json.l(x, "skuId"), "lastUnitIndex", Json.l(x, "unitIndex"), "lastUnitName", Json.s(x, "unitName"),
                    "lastUnitRatio", Json.d(x, "unitRatio"), "lastUnitQuantity", Json.d(x, "quantity"),
                    "lastPriceUnitIndex", Json.l(x, "priceUnitIndex"), "lastPriceUnitName", Json.s(x, "priceUnitName"),
                    "lastPriceUnitRatio", Json.d(x, "priceUnitRatio"), "lastPriceTypeId", Json.l(x, "priceTypeId"),
                    "lastSalePrice", Json.d(x, "price"), "lastSaleSelectPrice", price(x), "lastCost", Json.d(x, "cost"),
                    "lastPriceTime", Json.l(order, "createTime"), "auxiliaryQuantity", Json.d(x, "auxiliaryQuantity"),
                    "auxiliaryUnitName", Json.s(p, "auxiliaryUnitName")));
            range(ranges, Json.l(x, "priceUnitIndex"), price(x));
        }
        JsonArray unitPrices = new JsonArray();
        ranges.forEach((unit, r) -> unitPrices.add(Json.obj("lastPriceUnitIndex", unit, "lastMinSaleSelectPrice", r[0],
                "lastMaxSaleSelectPrice", r[1])));
        JsonObject o = Json.obj("productId", Json.l(line, "productId"), "customerId", Json.l(order, "customerId"),
                "saleTime", Json.l(order, "createTime"), "unitIndex", Json.l(d, "unitIndex"), "unitName", Json.s(d, "unitName"),
                "unitRatio", Json.d(d, "unitRatio"), "unitQuantity", Orders.saleQty(line), "lastQuantity", Orders.saleQty(line),
                "auxiliaryQuantity", Json.round(aux), "auxiliaryUnitName", Json.s(p, "auxiliaryUnitName"),
                "priceName", Json.s(d, "priceName"), "price", Json.d(d, "price"), "lastPriceTypeId", Json.l(d, "priceTypeId"),
                "priceUnitName", Json.s(d, "priceUnitName"), "priceUnitIndex", Json.l(d, "priceUnitIndex"),
                "priceUnitRatio", Json.d(d, "priceUnitRatio"), "lastCost", Json.d(d, "cost"), "selectPrice", price(d));
        double base = 0;
        for (JsonObject x : details) {
            base += Orders.saleBaseQty(x);
        }
        o.addProperty("totalQuantity", Json.round(base));
        o.add("skuSales", skuSales);
        o.add("skuUnitPrices", unitPrices);
        return o;
    }

    /** StockOrderProductLastPrice of a stock-in order line: its units and price, each SKU's purchase and price range. */
    private static JsonObject lastPurchase(long productId, JsonObject order, JsonObject line) {
        List<JsonObject> skus = Json.objects(Json.a(line, "skuList"));
        double aux = 0;
        double base = 0;
        JsonArray skuSales = new JsonArray();
        Map<Long, double[]> ranges = new LinkedHashMap<>();
        for (JsonObject x : skus) {
            aux += Json.d(x, "auxiliaryQuantity");
            base += Orders.stockBaseQty(line, x);
            skuSales.add(Json.obj("skuId", Json.l(x, "skuId"), "lastPriceUnitIndex", Json.l(line, "priceUnitIndex"),
                    "lastPriceUnitName", Json.s(line, "priceUnitName"), "lastPriceUnitRatio", Json.d(line, "priceUnitRatio"),
                    "lastPriceTime", Json.l(order, "createTime"), "lastPurchasePrice", Json.d(x, "purchasePrice"),
                    "purchaseOrigionPrice", Json.d(x, "purchaseOrigionPrice"), "lastCost", Json.d(x, "skuCost"),
                    "lastUnitIndex", Json.l(line, "quantityUnitIndex"), "lastUnitName", Json.s(line, "quantityUnitName"),
                    "lastUnitRatio", Json.d(line, "quantityUnitRatio"), "lastUnitQuantity", Json.d(x, "quantity"),
                    "auxiliaryUnitName", Json.s(line, "auxiliaryUnitName"), "auxiliaryQuantity", Json.d(x, "auxiliaryQuantity")));
            range(ranges, Json.l(line, "priceUnitIndex"), Json.d(x, "purchasePrice"));
        }
        JsonArray unitPrices = new JsonArray();
        ranges.forEach((unit, r) -> unitPrices.add(Json.obj("lastPriceUnitIndex", unit, "lastMinPurchaseSelectPrice", r[0],
                "lastMaxPurchaseSelectPrice", r[1])));
        JsonObject o = Json.obj("productId", productId, "priceUnitIndex", Json.l(line, "priceUnitIndex"),
                "priceUnitName", Json.s(line, "priceUnitName"), "priceUnitRatio", Json.d(line, "priceUnitRatio"),
                "price", skus.isEmpty() ? 0 : Json.d(skus.get(0), "purchasePrice"), "lastUnitIndex", Json.l(line, "quantityUnitIndex"),
                "lastUnitName", Json.s(line, "quantityUnitName"), "lastUnitRatio", Json.d(line, "quantityUnitRatio"),
                "lastQuantity", Orders.skuQty(line), "lastUnitQuantity", Orders.skuQty(line),
                "auxiliaryUnitName", Json.s(line, "auxiliaryUnitName"), "auxiliaryQuantity", Json.round(aux),
                "totalQuantity", Json.round(base), "lastStockTime", Json.l(order, "createTime"));
        o.add("skuSales", skuSales);
        o.add("supplierSkuUnitPrices", unitPrices);
        return o;
    }

    private static void range(Map<Long, double[]> ranges, long unit, double price) {
        double[] r = ranges.computeIfAbsent(unit, k -> new double[]{price, price});
        r[0] = Math.min(r[0], price);
        r[1] = Math.max(r[1], price);
    }
}
