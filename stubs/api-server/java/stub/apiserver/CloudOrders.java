// Stand-in for the app's backend (API server stand-in): the cloud store's orders (source 2) waiting
// for the corporation to confirm them, and the stock-out of a confirmed order that waits for it.
package stub.apiserver;

import com.google.gson.JsonObject;

import java.util.List;

import stub.apiserver.ApiServer.ApiError;
import stub.apiserver.ApiServer.Call;

/**
 * The cloud store (the hosted mini program, not rebuilt) places its orders unconfirmed: no such
 * order is placed here, and the list and confirmation work on those stored. Confirming one (at
 * the version the app saw) gives it its store and warehouse, takes its stock out there, and
 * leaves it to be delivered (its delivery task while the corporation delivers) or shipped; the
 * stock-out marks a confirmed order with no delivery task as shipped.
 */
final class CloudOrders {
    private CloudOrders() {
    }

    private static JsonObject order(Store st, Call c, String versionField) throws ApiError {
        JsonObject o = Orders.row(st.table("saleOrder"), c.l("orderId"), c, "order");
        if (Json.l(o, "orderStatus") == Orders.SALE_INVALID) {
            throw new ApiError(210006, "the order is obsolete");
        }
        if (Json.has(c.body, versionField) && c.l(versionField) != Json.l(o, "sysVersion")) {
            throw new ApiError(210028, "the order was changed meanwhile; open it again");
        }
        return o;
    }

    static void register(ApiServer s) {
        Store st = s.store;
        s.on("order/sale_order/query/unconfirm_cloud", c -> {
            List<JsonObject> rows = Store.search(st.table("saleOrder", "orderId").where(o -> Json.l(o, "source") == 2
                    && Json.l(o, "orderStatus") == Orders.SALE_DRAFT), c.body, "createTime");
            Store.newestFirst(rows, "createTime");
            return Store.page(rows, c.body);
        });
        s.on("order/sale_order/confirm", c -> {
            JsonObject o = order(st, c, "version");
            if (Json.l(o, "source") != 2 || Json.l(o, "orderStatus") != Orders.SALE_DRAFT) {
                throw new ApiError(210029, "the order is confirmed already");
            }
            JsonObject store = st.table("store").get(c.l("storeId"));
            if (store != null) {
                o.addProperty("storeId", c.l("storeId"));
                o.addProperty("storeName", Json.s(store, "storeName"));
            }
            long warehouseId = Orders.warehouse(st, c, c.l("warehouseId") != 0 ? c.l("warehouseId") : Json.l(o, "warehouseId"));
            o.addProperty("warehouseId", warehouseId);
            o.addProperty("warehouseName", Orders.warehouseName(st, warehouseId));
            List<JsonObject> lines = st.table("orderLine").where(l -> Json.l(l, "orderId") == Json.l(o, "orderId"));
            for (JsonObject l : lines) {
                l.addProperty("warehouseId", warehouseId);
            }
            o.addProperty("orderStatus", Orders.SALE_CONFIRMED);
            o.addProperty("deliveryStatus", Deliveries.WAITING);
            o.addProperty("deliveryType", 0);
            o.addProperty("sysVersion", Json.l(o, "sysVersion") + 1);
            Orders.settleSale(o);
            Orders.moveSaleStock(st, o, lines, -1);
            Deliveries.addTask(st, c, o, lines);
            Orders.opLog(st, c, Json.l(o, "orderId"), Json.s(o, "orderNum"), 3, "");
            return null;
        });
        s.on("order/sale_order/ex_warehouse_sale_order", c -> {
            JsonObject o = order(st, c, "sysVersion");
            if (Json.l(o, "orderStatus") != Orders.SALE_CONFIRMED || Json.l(o, "deliveryStatus") != Deliveries.WAITING
                    || Json.l(o, "deliveryType") != 0) {
                throw new ApiError(210045, "the order does not wait to be shipped");
            }
            o.addProperty("deliveryStatus", Deliveries.SENT);
            o.addProperty("deliveryRatio", 1.0);
            o.addProperty("sysVersion", Json.l(o, "sysVersion") + 1);
            Orders.opLog(st, c, Json.l(o, "orderId"), Json.s(o, "orderNum"), 9, "");
            return null;
        });
    }
}
