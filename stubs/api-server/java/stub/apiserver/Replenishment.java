// Stand-in for the app's backend (API server stand-in): replenishment of the products that run
// short (the out-of-stock list and adding them to the stock-in cart) and the stock-in order made
// of what a sale left short.
package stub.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stub.apiserver.ApiServer.ApiError;
import stub.apiserver.ApiServer.Call;

/**
 * A product runs short when its stock (in the store's warehouses, or all) is below its stock
 * alarm, or at or below nothing when it has none; the short quantity is what brings it back up.
 * The list carries its sales in the asked time range (orders, base units, amount, profit) for
 * the sorts the app offers. Added to the cart, each takes its short quantity in the base unit at
 * its cost price.
 */
final class Replenishment {
    private Replenishment() {
    }

    /** The warehouses of a store (storeId above 0), else null for all. */
    private static Set<Long> warehouses(Store st, long storeId) {
        JsonObject store = storeId > 0 ? st.table("store").get(storeId) : null;
        return store == null ? null : new HashSet<>(Json.longs(store, "warehourseIds"));
    }

    private static double stock(Store st, JsonObject p, Set<Long> warehouses) {
        double sum = 0;
        long productId = Json.l(p, "productId");
        for (JsonObject r : st.table("skuStock", "productStockId").where(r -> Json.l(r, "productId") == productId)) {
            if (warehouses == null || warehouses.contains(Json.l(r, "warehouseId"))) {
                sum += Json.d(r, "stock");
            }
        }
        return Json.round(sum);
    }

    /** How much is missing to reach the alarm (or nothing), 0 when the product is not short. */
    static double shortOf(double stock, double alarm) {
        return alarm > 0 ? Math.max(0, Json.round(alarm - stock)) : Math.max(0, -stock);
    }

    private static boolean isShort(double stock, double alarm) {
        return alarm > 0 ? stock < alarm : stock <= 0;
    }

    /** ReStock rows of the short products the request's filters and time range select, sorted as asked. */
    private static List<JsonObject> rows(Store st, JsonObject req) {
        Set<Long> warehouses = warehouses(st, Json.l(req, "storeId"));
        JsonObject filter = Json.obj("searchText", Json.s(req, "searchText"));
        filter.add("categoryIds", Json.a(req, "categoryIds"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : Catalog.find(st, filter)) {
            double stock = stock(st, p, warehouses);
            double alarm = Json.d(p, "alarmStockCount");
            // a combo (status 0x40) holds no stock of its own: its parts are replenished
            if (!isShort(stock, alarm) || (Json.l(p, "productStatus") & 0x40) != 0) {
                continue;
            }
            JsonObject row = Json.obj("productId", Json.l(p, "productId"), "productName", Json.s(p, "productName"),
                    "productNo", Json.s(p, "productNo"), "productStatus", Json.l(p, "productStatus"),
                    "multiSpec", Catalog.skus(p).size() > 1, "stock", stock, "quantity", shortOf(stock, alarm),
                    "stockCost", Json.round(stock * Json.d(p, "productCostPrice")));
            List<JsonObject> units = Json.objects(Json.a(p, "unitList"));
            row.addProperty("baseUnitName", units.isEmpty() ? "" : Json.s(units.get(0), "unitName"));
            JsonArray images = Json.a(p, "imageList");
            row.addProperty("productPic", images.size() > 0 ? images.get(0).getAsString() : "");
            List<JsonObject> categories = Json.objects(Json.a(p, "categoryList"));
            row.addProperty("category1Id", categories.isEmpty() ? 0 : Json.l(categories.get(0), "categoryId"));
            for (int i = 1; i <= 8; i++) {
                row.addProperty("productAttr" + i, Json.s(p, "productAttr" + i));
            }
            row.add("alarm", Json.obj("productStock", stock, "alarmBalance", alarm, "alarmStock", alarm, "auxiliaryStock", 0));
            sales(st, req, row);
            out.add(row);
        }
        String[] keys = {"quantity", "stock", "quantityOfBaseUnit", "orderCount", "receivable"};
        int sort = (int) Json.l(req, "sortType");
        String key = keys[sort >= 0 && sort < keys.length ? sort : 0];
        Comparator<JsonObject> order = Comparator.comparingDouble(r -> Json.d(r, key));
        out.sort("ASC".equalsIgnoreCase(Json.s(req, "sortDirection")) ? order : order.reversed());
        return out;
    }

    /** The product's sales in the request's time range: orders, base units, receivable and profit. */
    private static void sales(Store st, JsonObject req, JsonObject row) {
        long start = Json.l(req, "startTime");
        long end = Json.l(req, "endTime");
        Set<Long> orders = new HashSet<>();
        double qty = 0;
        double amount = 0;
        double cost = 0;
        for (JsonObject l : st.table("orderLine", "saleProductId").where(l -> Json.l(l, "productId") == Json.l(row, "productId"))) {
            JsonObject o = st.table("saleOrder", "orderId").get(Json.l(l, "orderId"));
            long t = Json.l(o, "createTime");
            if (o == null || Json.l(o, "orderStatus") != Orders.SALE_CONFIRMED || start > 0 && t < start || end > 0 && t > end) {
                continue;
            }
            orders.add(Json.l(o, "orderId"));
            for (JsonObject d : Json.objects(Json.a(l, "details"))) {
                qty += Orders.saleBaseQty(d);
            }
            amount += Orders.saleAmount(l);
            cost += Orders.saleCost(l);
        }
        row.addProperty("orderCount", orders.size());
        row.addProperty("quantityOfBaseUnit", Json.round(qty));
        row.addProperty("receivable", Json.round(amount));
        row.addProperty("profit", Json.round(amount - cost));
    }

    /** The products the request picks: its includeIds, or (region 1) all listed but its excludeIds. */
    private static List<JsonObject> picked(Store st, Call c) {
        List<Long> include = c.ids("includeIds");
        List<Long> exclude = c.ids("excludeIds");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows(st, c.body)) {
            long id = Json.l(r, "productId");
            if (c.l("region") == 1 ? !exclude.contains(id) : include.contains(id)) {
                out.add(r);
            }
        }
        return out;
    }

    /** A stock-in line of qty base units of the product's first SKU at its cost price. */
    static JsonObject stockLine(Store st, JsonObject p, long skuId, double qty) {
        List<JsonObject> units = Json.objects(Json.a(p, "unitList"));
        String unit = units.isEmpty() ? "" : Json.s(units.get(0), "unitName");
        JsonObject detail = Json.obj("skuId", skuId != 0 ? skuId : Json.l(Catalog.sku(p, 0), "skuId"), "quantity", qty,
                "purchasePrice", Json.d(p, "productCostPrice"), "skuCost", Json.d(p, "productCostPrice"));
        JsonArray skuList = new JsonArray();
        skuList.add(detail);
        JsonObject line = Json.obj("productId", Json.l(p, "productId"), "quantity", qty, "quantityUnitIndex", 0,
                "quantityUnitRatio", 1, "quantityUnitName", unit, "priceUnitIndex", 0, "priceUnitRatio", 1,
                "priceUnitName", unit, "corpId", Json.l(p, "corpId"), "createTime", System.currentTimeMillis());
        line.add("skuList", skuList);
        return line;
    }

    static void register(ApiServer s) {
        Store st = s.store;
        s.on("product/outofstock/list", c -> Store.page(rows(st, c.body), c.body));
        s.on("product/outofstock/status", c -> !rows(st, new JsonObject()).isEmpty());
        // The app asks first whether the cart already holds some of them (then it confirms the add).
        s.on("stockorder/stockorder_cart/check_batch_add_for_outofstock", c -> {
            JsonObject cart = Orders.row(st.table("stockCart"), c.l("cartId"), c, "cart");
            int inCart = 0;
            for (JsonObject r : picked(st, c)) {
                long id = Json.l(r, "productId");
                inCart += st.table("stockCartLine").first(l -> Json.l(l, "cartId") == Json.l(cart, "cartId") && Json.l(l, "productId") == id) != null ? 1 : 0;
            }
            return Json.obj("result", inCart > 0, "count", inCart, "msg", "");
        });
        // Each picked product goes into the cart with its short quantity (1 at least), added to its line there.
        s.on("stockorder/stockorder_cart/batch_add_for_outofstock", c -> {
            JsonObject cart = Orders.row(st.table("stockCart"), c.l("cartId"), c, "cart");
            List<JsonObject> picked = picked(st, c);
            if (picked.isEmpty()) {
                throw new ApiError(380001, "no product is picked");
            }
            if (c.l("supplierId") != 0 && Json.l(cart, "supplierId") == 0) {
                cart.addProperty("supplierId", c.l("supplierId"));
            }
            Store.Table lines = st.table("stockCartLine");
            for (JsonObject r : picked) {
                JsonObject p = Catalog.product(st, Json.l(r, "productId"));
                double qty = Math.max(1, Json.d(r, "quantity"));
                JsonObject line = lines.first(l -> Json.l(l, "cartId") == Json.l(cart, "cartId") && Json.l(l, "productId") == Json.l(p, "productId"));
                if (line == null) {
                    line = stockLine(st, p, 0, 0);
                    line.addProperty("cartId", Json.l(cart, "cartId"));
                    lines.put(line);
                }
                JsonObject d = Json.objects(Json.a(line, "skuList")).get(0);
                d.addProperty("quantity", Json.round(Json.d(d, "quantity") + qty / Math.max(1e-9, Json.d(line, "quantityUnitRatio") > 0
                        ? Json.d(line, "quantityUnitRatio") : 1)));
                double sum = 0;
                for (JsonObject x : Json.objects(Json.a(line, "skuList"))) {
                    sum += Json.d(x, "quantity");
                }
                line.addProperty("quantity", Json.round(sum));
            }
            return Json.obj("stockOrderCart", Orders.stockCartReply(st, cart));
        });
        // A sale that left its warehouse short: a stock-in order (to be stocked) of what is missing there.
        s.on("stockorder/stockorder/add_by_stockout", c -> {
            JsonObject sale = Orders.row(st.table("saleOrder"), c.l("orderId"), c, "order");
            long warehouseId = Json.l(sale, "warehouseId");
            List<JsonObject> lines = new ArrayList<>();
            Set<String> seen = new HashSet<>();
            for (JsonObject l : st.table("orderLine").where(l -> Json.l(l, "orderId") == Json.l(sale, "orderId"))) {
                JsonObject p = Catalog.product(st, Json.l(l, "productId"));
                for (JsonObject d : Json.objects(Json.a(l, "details"))) {
                    long skuId = Json.l(d, "skuId") != 0 ? Json.l(d, "skuId") : Json.l(Catalog.sku(p, 0), "skuId");
                    double lacking = -Catalog.stock(st, Json.l(p, "productId"), skuId, warehouseId);
                    if (lacking > 0 && seen.add(Json.l(p, "productId") + "/" + skuId)) {
                        lines.add(stockLine(st, p, skuId, Json.round(lacking)));
                    }
                }
            }
            if (lines.isEmpty()) {
                throw new ApiError(380001, "no product of the order is short");
            }
            Orders.addStockOrder(st, c, lines, warehouseId, 0, false, "Made from " + Json.s(sale, "orderNum"));
            return null;
        });
    }
}
