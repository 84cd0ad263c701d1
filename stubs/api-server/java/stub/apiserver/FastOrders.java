// Stand-in for the app's backend (API server stand-in): fast orders, the sale orders a supplier made
// out to this corporation, which it stocks in as they are.
package stub.apiserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stub.apiserver.ApiServer.ApiError;
import stub.apiserver.ApiServer.Call;

/**
 * The backend finds a corporation in a sale order's customer by the customer's phone, an account
 * of the corporation's staff. Other corporations are not kept here, so the sale orders that reach
 * this corporation are its own, made out to its own staff's phone (corpName: this corporation).
 * Each gets one fast order, listed until it is stocked in or deleted; stocking it in makes a
 * stock-in order of its lines (quantities in their units, at the price sold) from the chosen
 * supplier into the chosen warehouse, entered at once or left to be entered.
 */
final class FastOrders {
    static final int NOT_ENTERED = 0;
    static final int ENTERED = 2;

    private FastOrders() {
    }

    /** The open fast orders, one for each sale order to a staff's phone (made on first sight), newest first. */
    static List<JsonObject> open(Store st) {
        Store.Table fast = st.table("fastOrder", "fastOrderId");
        Set<String> phones = new HashSet<>();
        for (JsonObject s : st.table("staff").where(s -> !Json.b(s, "deleted"))) {
            if (!Json.s(s, "staffPhone").isEmpty()) {
                phones.add(Json.s(s, "staffPhone"));
            }
        }
        Store.Table customers = st.table("customer", "customerEntity.customerId");
        for (JsonObject o : st.table("saleOrder", "orderId").where(o -> Json.l(o, "orderStatus") == Orders.SALE_CONFIRMED
                && (phones.contains(Json.s(o, "customerPhone"))
                || phones.contains(Json.s(customers.get(Json.l(o, "customerId")), "customerEntity.customerPhone"))))) {
            if (fast.first(f -> Json.l(f, "saleOrderId") == Json.l(o, "orderId")) == null) {
                fast.put(Json.obj("saleOrderId", Json.l(o, "orderId"), "enterStatus", NOT_ENTERED, "createTime", Json.l(o, "createTime")));
            }
        }
        Store.Table sales = st.table("saleOrder");
        List<JsonObject> out = fast.where(f -> Json.l(f, "enterStatus") != ENTERED && !Json.b(f, "deleted")
                && Json.l(sales.get(Json.l(f, "saleOrderId")), "orderStatus") == Orders.SALE_CONFIRMED);
        Store.newestFirst(out, "createTime");
        return out;
    }

    private static JsonObject fastOrder(Store st, Call c) throws ApiError {
        open(st);
        return Orders.row(st.table("fastOrder"), c.l("fastOrderId"), c, "fast order");
    }

    /** The fast order as the app's Order: its sale order, from this corporation, with its contact. */
    private static JsonObject reply(Store st, JsonObject fast) {
        JsonObject o = st.table("saleOrder").get(Json.l(fast, "saleOrderId")).deepCopy();
        JsonObject corp = st.table("corporation").all().get(0);
        o.addProperty("fastOrderId", Json.l(fast, "fastOrderId"));
        o.addProperty("corpName", Json.s(corp, "corpName"));
        o.addProperty("corpAddress", Json.s(corp, "corpAddress"));
        o.addProperty("cloudStoreContactName", Json.s(o, "customerName"));
        o.addProperty("cloudStoreContactPhone", Json.s(o, "customerPhone"));
        return o;
    }

    private static List<JsonObject> lines(Store st, JsonObject fast) {
        return st.table("orderLine").where(l -> Json.l(l, "orderId") == Json.l(fast, "saleOrderId"));
    }

    static void register(ApiServer s) {
        Store st = s.store;
        s.on("stockorder/fast_order/page_fast_order", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : open(st)) {
                rows.add(reply(st, f));
            }
            return Store.page(rows, c.body);
        });
        s.on("stockorder/fast_order/fast_order_detail", c -> reply(st, fastOrder(st, c)));
        s.on("stockorder/fast_order/page_fast_order_product", c -> {
            JsonObject fast = fastOrder(st, c);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject l : lines(st, fast)) {
                JsonObject p = st.table("product").get(Json.l(l, "productId"));
                JsonObject item = p == null ? new JsonObject() : Catalog.extend(st, p, 0);
                item.add("saleProduct", l.deepCopy());
                items.add(item);
            }
            return Store.page(items, c.body);
        });
        s.on("stockorder/fast_order/status", c -> {
            JsonObject fast = fastOrder(st, c);
            return Json.obj("fastOrderId", Json.l(fast, "fastOrderId"), "enterStatus", Json.l(fast, "enterStatus"),
                    "progress", Json.l(fast, "enterStatus") == ENTERED ? 100 : 0, "count", Json.l(fast, "count"), "balance", 0);
        });
        s.on("stockorder/fast_order/delete_fast_order", c -> {
            fastOrder(st, c).addProperty("deleted", true);
            return null;
        });
        s.on("stockorder/fast_order/submit", c -> {
            JsonObject fast = fastOrder(st, c);
            if (Json.l(fast, "enterStatus") == ENTERED || Json.b(fast, "deleted")) {
                throw new ApiError(380028, "the fast order is stocked in or deleted");
            }
            if (st.table("supplier", "supplierId").get(c.l("supplierId")) == null) {
                throw new ApiError(380025, "choose the supplier");
            }
            JsonObject sale = st.table("saleOrder").get(Json.l(fast, "saleOrderId"));
            List<JsonObject> stockLines = new ArrayList<>();
            for (JsonObject l : lines(st, fast)) {
                for (JsonObject d : Json.objects(Json.a(l, "details"))) {
                    JsonObject p = Catalog.product(st, Json.l(l, "productId"));
                    JsonObject line = Replenishment.stockLine(st, p, Json.l(d, "skuId"), Json.d(d, "quantity"));
                    line.addProperty("quantityUnitIndex", Json.l(d, "unitIndex"));
                    line.addProperty("quantityUnitRatio", Json.d(d, "unitRatio") > 0 ? Json.d(d, "unitRatio") : 1);
                    line.addProperty("quantityUnitName", Json.s(d, "unitName"));
                    line.addProperty("priceUnitIndex", Json.l(d, "priceUnitIndex"));
                    line.addProperty("priceUnitRatio", Json.d(d, "priceUnitRatio") > 0 ? Json.d(d, "priceUnitRatio") : 1);
                    line.addProperty("priceUnitName", Json.s(d, "priceUnitName"));
                    JsonObject detail = Json.objects(Json.a(line, "skuList")).get(0);
                    detail.addProperty("purchasePrice", Json.d(d, Json.has(d, "selectPrice") ? "selectPrice" : "price"));
                    stockLines.add(line);
                }
            }
            JsonObject order = Orders.addStockOrder(st, c, stockLines, c.l("warehouseId"), c.l("supplierId"), c.b("stockStatus"),
                    "Fast order " + Json.s(sale, "orderNum"));
            fast.addProperty("enterStatus", ENTERED);
            fast.addProperty("stockOrderId", Json.l(order, "orderId"));
            fast.addProperty("count", stockLines.size());
            return null;
        });
    }
}
