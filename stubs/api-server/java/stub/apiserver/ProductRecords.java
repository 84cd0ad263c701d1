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
        orders = Store.search(orders, J.obj("startTime", J.l(req, "startTime"), "endTime", J.l(req, "endTime")), "createTime");
        Store.newestFirst(orders, "createTime");
        Set<Long> categories = Catalog.categories(st, req);
        Map<Long, List<JsonObject[]>> out = new LinkedHashMap<>();
        for (JsonObject o : orders) {
            for (JsonObject l : st.table(lineTable, lineId).where(l -> J.l(l, "orderId") == J.l(o, "orderId"))) {
                JsonObject p = st.table("product").get(J.l(l, "productId"));
                if (p != null && (!J.b(p, "deleted") || J.b(req, "containDeletedProduct")) && Catalog.picks(p, req, categories)) {
                    out.computeIfAbsent(J.l(l, "productId"), k -> new ArrayList<>()).add(new JsonObject[]{o, l});
                }
            }
        }
        return out;
    }

    private static Store.Page sales(Store st, JsonObject req) {
        long id = J.l(req, "customerId");
        Set<Long> buyers = new HashSet<>();
        buyers.add(id);
        for (JsonObject cu : st.table("customer", "customerEntity.customerId").where(cu -> id != 0
                && J.l(cu, "customerEntity.companyId") == id)) {
            buyers.add(J.l(cu, "customerEntity.customerId"));
        }
        List<JsonObject> orders = st.table("saleOrder", "orderId").where(o -> buyers.contains(J.l(o, "customerId"))
                && J.l(o, "orderStatus") != Orders.SALE_DRAFT && J.l(o, "orderStatus") != Orders.SALE_INVALID);
        List<JsonObject> rows = new ArrayList<>();
        double[] sums = new double[4];
        for (Map.Entry<Long, List<JsonObject[]>> e : byProduct(st, orders, "orderLine", "saleProductId", req).entrySet()) {
            JsonObject p = st.table("product").get(e.getKey());
            double qty = 0;
            double amount = 0;
            JsonObject[] last = null;
            for (JsonObject[] ol : e.getValue()) {
                for (JsonObject d : J.objects(J.a(ol[1], "details"))) {
                    qty += Orders.saleBaseQty(d);
                }
                amount += Orders.saleAmount(ol[1]);
                last = last == null && Orders.saleQty(ol[1]) > 0 ? ol : last;
            }
            JsonObject row = J.obj("productId", e.getKey(), "statisticsData", J.obj("customerId", id, "productId", e.getKey(), "saleCount", J.round(qty),
                    "saleAmount", J.round(amount), "saleEndTime", J.l(e.getValue().get(0)[0], "createTime"), "corpId", J.l(p, "corpId")));
            if (last != null) {
                row.add("productLastPrice", lastSale(p, last[0], last[1]));
            }
            rows.add(row);
            total(sums, p, amount, qty);
        }
        return page(st, req, rows, J.obj("totalCount", rows.size(), "totalSaleAmount", J.round(sums[0]),
                "totalSaleCount", J.round(sums[1]), "totalAssembleQuantity", J.round(sums[2]), "totalBulkQuantity", J.round(sums[3])));
    }

    private static Store.Page purchases(Store st, JsonObject req) {
        long id = J.l(req, "supplier");
        List<JsonObject> orders = st.table("stockOrder", "orderId").where(o -> J.l(o, "supplierId") == id
                && J.l(o, "orderStatus") != Orders.STOCK_INVALID);
        List<JsonObject> rows = new ArrayList<>();
        double[] sums = new double[4];
        for (Map.Entry<Long, List<JsonObject[]>> e : byProduct(st, orders, "stockOrderLine", "stockOrderProductId", req).entrySet()) {
            JsonObject p = st.table("product").get(e.getKey());
            double qty = 0;
            double amount = 0;
            JsonObject[] last = null;
            for (JsonObject[] ol : e.getValue()) {
                for (JsonObject d : J.objects(J.a(ol[1], "skuList"))) {
                    qty += Orders.stockBaseQty(ol[1], d);
                }
                amount += Orders.stockAmount(ol[1]);
                last = last == null && Orders.skuQty(ol[1]) > 0 ? ol : last;
            }
            JsonObject row = J.obj("productId", e.getKey(), "supplierProductStockRes", J.obj("recentPurchaseAmount", J.round(amount),
                    "recentPurchaseQuantity", J.round(qty)));
            if (last != null) {
                row.add("stockOrderProductLastPrice", lastPurchase(e.getKey(), last[0], last[1]));
            }
            rows.add(row);
            total(sums, p, amount, qty);
        }
        return page(st, req, rows, J.obj("totalCount", rows.size(), "totalRecentPurchaseAmount", J.round(sums[0]),
                "totalRecentPurchaseQuantity", J.round(sums[1]), "totalAssembleQuantity", J.round(sums[2]),
                "totalBulkQuantity", J.round(sums[3])));
    }

    /**
     * Adds a product's amount and base quantity to the sums, the quantity also split into whole
     * packs of its largest unit and the loose base units left over (all loose with one unit).
     */
    private static void total(double[] sums, JsonObject p, double amount, double qty) {
        double pack = 1;
        for (JsonObject u : J.objects(J.a(p, "unitList"))) {
            pack = Math.max(pack, J.d(u, "unitRatio"));
        }
        long whole = pack > 1 ? (long) (J.round(qty) / pack) : 0;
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
            long productId = J.l(row, "productId");
            JsonObject item = Catalog.extend(st, st.table("product").get(productId), 0);
            J.set(item, "product.sysStatus", J.b(st.table("product").get(productId), "deleted") ? 1 : 0);
            J.merge(item, row, "productId");
            items.add(item);
        }
        Store.Page out = new Store.Page(items, page.pageNum, page.pageSize, page.total);
        out.extend = sums;
        return out;
    }

    private static double price(JsonObject d) {
        return J.d(d, J.has(d, "selectPrice") ? "selectPrice" : "price");
    }

    /** ProductLastPrice of a sale order line: its first detail's unit and price, each SKU's sale and price range. */
    private static JsonObject lastSale(JsonObject p, JsonObject order, JsonObject line) {
        List<JsonObject> details = J.objects(J.a(line, "details"));
        JsonObject d = details.get(0);
        double aux = 0;
        JsonArray skuSales = new JsonArray();
        Map<Long, double[]> ranges = new LinkedHashMap<>();
        for (JsonObject x : details) {
            aux += J.d(x, "auxiliaryQuantity");
            skuSales.add(J.obj("skuId", J.l(x, "skuId"), "lastUnitIndex", J.l(x, "unitIndex"), "lastUnitName", J.s(x, "unitName"),
                    "lastUnitRatio", J.d(x, "unitRatio"), "lastUnitQuantity", J.d(x, "quantity"),
                    "lastPriceUnitIndex", J.l(x, "priceUnitIndex"), "lastPriceUnitName", J.s(x, "priceUnitName"),
                    "lastPriceUnitRatio", J.d(x, "priceUnitRatio"), "lastPriceTypeId", J.l(x, "priceTypeId"),
                    "lastSalePrice", J.d(x, "price"), "lastSaleSelectPrice", price(x), "lastCost", J.d(x, "cost"),
                    "lastPriceTime", J.l(order, "createTime"), "auxiliaryQuantity", J.d(x, "auxiliaryQuantity"),
                    "auxiliaryUnitName", J.s(p, "auxiliaryUnitName")));
            range(ranges, J.l(x, "priceUnitIndex"), price(x));
        }
        JsonArray unitPrices = new JsonArray();
        ranges.forEach((unit, r) -> unitPrices.add(J.obj("lastPriceUnitIndex", unit, "lastMinSaleSelectPrice", r[0],
                "lastMaxSaleSelectPrice", r[1])));
        JsonObject o = J.obj("productId", J.l(line, "productId"), "customerId", J.l(order, "customerId"),
                "saleTime", J.l(order, "createTime"), "unitIndex", J.l(d, "unitIndex"), "unitName", J.s(d, "unitName"),
                "unitRatio", J.d(d, "unitRatio"), "unitQuantity", Orders.saleQty(line), "lastQuantity", Orders.saleQty(line),
                "auxiliaryQuantity", J.round(aux), "auxiliaryUnitName", J.s(p, "auxiliaryUnitName"),
                "priceName", J.s(d, "priceName"), "price", J.d(d, "price"), "lastPriceTypeId", J.l(d, "priceTypeId"),
                "priceUnitName", J.s(d, "priceUnitName"), "priceUnitIndex", J.l(d, "priceUnitIndex"),
                "priceUnitRatio", J.d(d, "priceUnitRatio"), "lastCost", J.d(d, "cost"), "selectPrice", price(d));
        double base = 0;
        for (JsonObject x : details) {
            base += Orders.saleBaseQty(x);
        }
        o.addProperty("totalQuantity", J.round(base));
        o.add("skuSales", skuSales);
        o.add("skuUnitPrices", unitPrices);
        return o;
    }

    /** StockOrderProductLastPrice of a stock-in order line: its units and price, each SKU's purchase and price range. */
    private static JsonObject lastPurchase(long productId, JsonObject order, JsonObject line) {
        List<JsonObject> skus = J.objects(J.a(line, "skuList"));
        double aux = 0;
        double base = 0;
        JsonArray skuSales = new JsonArray();
        Map<Long, double[]> ranges = new LinkedHashMap<>();
        for (JsonObject x : skus) {
            aux += J.d(x, "auxiliaryQuantity");
            base += Orders.stockBaseQty(line, x);
            skuSales.add(J.obj("skuId", J.l(x, "skuId"), "lastPriceUnitIndex", J.l(line, "priceUnitIndex"),
                    "lastPriceUnitName", J.s(line, "priceUnitName"), "lastPriceUnitRatio", J.d(line, "priceUnitRatio"),
                    "lastPriceTime", J.l(order, "createTime"), "lastPurchasePrice", J.d(x, "purchasePrice"),
                    "purchaseOrigionPrice", J.d(x, "purchaseOrigionPrice"), "lastCost", J.d(x, "skuCost"),
                    "lastUnitIndex", J.l(line, "quantityUnitIndex"), "lastUnitName", J.s(line, "quantityUnitName"),
                    "lastUnitRatio", J.d(line, "quantityUnitRatio"), "lastUnitQuantity", J.d(x, "quantity"),
                    "auxiliaryUnitName", J.s(line, "auxiliaryUnitName"), "auxiliaryQuantity", J.d(x, "auxiliaryQuantity")));
            range(ranges, J.l(line, "priceUnitIndex"), J.d(x, "purchasePrice"));
        }
        JsonArray unitPrices = new JsonArray();
        ranges.forEach((unit, r) -> unitPrices.add(J.obj("lastPriceUnitIndex", unit, "lastMinPurchaseSelectPrice", r[0],
                "lastMaxPurchaseSelectPrice", r[1])));
        JsonObject o = J.obj("productId", productId, "priceUnitIndex", J.l(line, "priceUnitIndex"),
                "priceUnitName", J.s(line, "priceUnitName"), "priceUnitRatio", J.d(line, "priceUnitRatio"),
                "price", skus.isEmpty() ? 0 : J.d(skus.get(0), "purchasePrice"), "lastUnitIndex", J.l(line, "quantityUnitIndex"),
                "lastUnitName", J.s(line, "quantityUnitName"), "lastUnitRatio", J.d(line, "quantityUnitRatio"),
                "lastQuantity", Orders.skuQty(line), "lastUnitQuantity", Orders.skuQty(line),
                "auxiliaryUnitName", J.s(line, "auxiliaryUnitName"), "auxiliaryQuantity", J.round(aux),
                "totalQuantity", J.round(base), "lastStockTime", J.l(order, "createTime"));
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
