// Stand-in for the app's backend (API server stand-in): the offline mode's data sync (what a device
// keeps to sell while the server cannot be reached, the places of its address pickers among it),
// the upload of the sales made offline, and
// the server's online status that the app polls with the queued pushes.
package stub.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Function;

import stub.apiserver.ApiServer.ApiError;
import stub.apiserver.ApiServer.Call;

/**
 * Each sync call answers the records of its kind in one page, with the app's OfflineExtend:
 * sysStatus 0 keeps a record on the device, 1 removes it; syncStatus 1 ends the loader's paging.
 * An uploaded offline sale becomes a sale order as if placed online: its stock leaves the
 * warehouse and its receipts are recorded.
 */
final class Offline {
    /** How long the app waits before it syncs again (ms). */
    private static final long SYNC_INTERVAL = 3600_000L;

    private Offline() {
    }

    private static ApiServer.Reply page(Call c, JsonElement data) {
        long now = System.currentTimeMillis();
        return new ApiServer.Reply(data, Json.obj("syncStatus", 1, "serverOnlineStatus", true,
                "scheduleSleepTime", SYNC_INTERVAL, "requestSleepTime", 0, "modifyTime", now, "lastId", 0,
                "version", c.l("version")));
    }

    /** Copies of the rows with the sync status the app reads: 1 for a deleted row. */
    private static JsonArray rows(List<JsonObject> rows, Function<JsonObject, Boolean> deleted) {
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject o = r.deepCopy();
            o.addProperty("sysStatus", deleted.apply(r) ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    static void register(ApiServer s) {
        Store st = s.store;
        s.on("corp/offline/corp_and_setting/sync", c -> {
            JsonObject productSetting = st.table("productSetting").get(c.corpId());
            JsonObject corp = st.table("corporation").get(c.corpId()).deepCopy();
            corp.addProperty("serverTime", System.currentTimeMillis());
            JsonObject out = Json.obj("corporation", corp, "setting", st.table("corpSetting").get(c.corpId()).deepCopy(),
                    "payType", Json.arr(st.table("payType").all()), "showFlag", Json.l(productSetting, "showFlag"));
            out.add("attrList", Json.a(productSetting, "attrList").deepCopy());
            out.add("priceTypeList", Json.a(productSetting, "priceTypeList").deepCopy());
            return page(c, out);
        });
        s.on("corp/offline/staffs/sync", c -> page(c, rows(st.table("staff").all(), r -> Json.b(r, "deleted"))));
        s.on("corp/offline/stores/sync", c -> page(c, rows(st.table("store").all(), r -> false)));
        s.on("corp/offline/warehouses/sync", c -> page(c, rows(st.table("warehouse").all(), r -> Json.b(r, "deleted"))));
        s.on("product/offline/categories/sync", c -> page(c, rows(st.table("category").all(), r -> false)));
        s.on("crm/offline/customer_tag/sync", c -> page(c, rows(st.table("customerTag").all(), r -> false)));
        s.on("corp/offline/finance_flow_type/sync", c -> page(c, Json.arr(st.table("flowType").all())));
        s.on("crm/offline/customers/sync", c -> {
            visitor(st, c);
            JsonArray out = new JsonArray();
            for (JsonObject cu : st.table("customer").all()) {
                JsonObject o = Parties.customerReply(st, cu);
                Json.set(o, "customerEntity.sysStatus", (Json.l(cu, "customerEntity.sysStatus") & 1) == 0 ? 0 : 1);
                out.add(o);
            }
            return page(c, out);
        });
        // Products with their stock; the stock is what the device sells from while offline.
        s.on("product/offline/products/sync", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : st.table("product").all()) {
                JsonObject o = Catalog.decorate(st, p, 0);
                o.addProperty("sysStatus", Json.b(p, "deleted") ? 1 : 0);
                out.add(o);
            }
            return page(c, out);
        });
        // The address pickers' places (the regions of basic/*/list), named alike in every language.
        s.on("basic/offline/country/sync", c -> page(c, Json.arr(List.of(Json.obj("countryId", Routes.COUNTRY_ID,
                "countryNameEn", Routes.COUNTRY_NAME, "countryNameZhCn", Routes.COUNTRY_NAME, "countryNameZhTw", Routes.COUNTRY_NAME,
                "countryNameIdId", Routes.COUNTRY_NAME, "sysStatus", 0)))));
        s.on("basic/offline/province/sync", c -> page(c, places(st.table("province").all(), "province",
                p -> Json.obj("provinceId", Json.l(p, "provinceId"), "countryId", Json.l(p, "countryId")))));
        s.on("basic/offline/city/sync", c -> page(c, places(st.table("city").all(), "city",
                p -> Json.obj("cityId", Json.l(p, "cityId"), "provinceId", Json.l(p, "provinceId"), "countryCode", Routes.COUNTRY_ID))));
        s.on("basic/offline/district/sync", c -> page(c, places(st.table("district").all(), "district",
                p -> Json.obj("districtId", Json.l(p, "districtId"), "cityId", Json.l(p, "cityId"), "countryCode", Routes.COUNTRY_ID,
                        "provinceId", Json.l(st.table("city").get(Json.l(p, "cityId")), "provinceId")))));
        s.on("order/offline/sale_order/sync", c -> {
            upload(st, c);
            return null;
        });
        // The app asks whether the server is online (offline mode leaves when it is), and takes
        // the messages queued after the last it saw (Pushes).
        s.on("notify/push/msg_list", c -> new ApiServer.Reply(Store.copies(Pushes.since(st, c.l("t"))),
                Json.obj("serverOnlineStatus", true)));
    }

    /** Places as the offline entities: ids from ids(), the name under kind+NameEn/ZhCn/ZhTw/IdId. */
    private static JsonArray places(List<JsonObject> rows, String kind, Function<JsonObject, JsonObject> ids) {
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject o = ids.apply(r);
            for (String lang : new String[]{"En", "ZhCn", "ZhTw", "IdId"}) {
                o.addProperty(kind + "Name" + lang, Json.s(r, kind + "Name"));
            }
            o.addProperty("sysStatus", 0);
            out.add(o);
        }
        return out;
    }

    /**
     * The corporation's walk-in customer (customerStatus bit 4), whom an offline sale is made out
     * to when no customer is chosen; the customer lists leave it out.
     */
    private static void visitor(Store st, Call c) {
        Store.Table customers = st.table("customer", "customerEntity.customerId");
        if (customers.first(cu -> (Json.l(cu, "customerEntity.customerStatus") & 0x04) != 0) == null) {
            long now = System.currentTimeMillis();
            JsonObject cu = new JsonObject();
            cu.add("customerEntity", Json.obj("customerName", "Walk-in customer", "customerStatus", 0x04, "corpId", c.corpId(),
                    "createTime", now, "modifyTime", now, "sysVersion", 1));
            customers.put(cu);
        }
    }

    /** An OfflineOrder: its saleEntity, its product lines (saleProduct) and its receipts. */
    private static void upload(Store st, Call c) throws ApiError {
        JsonObject entity = c.o("saleEntity");
        if (entity == null || c.a("products").size() == 0) {
            throw new ApiError(210002, "the offline order has no products");
        }
        JsonObject order = entity.deepCopy();
        order.remove("orderId");
        // no warehouse chosen (warehouse management on, nothing delivered yet): the staff's own, as online
        long warehouseId = Orders.warehouse(st, c, c.l("warehouseId") != 0 ? c.l("warehouseId") : Json.l(entity, "warehouseId"));
        order.addProperty("warehouseId", warehouseId);
        order.addProperty("warehouseName", Orders.warehouseName(st, warehouseId));
        if (Json.s(order, "orderNum").isEmpty()) {
            order.addProperty("orderNum", st.number("XS"));
        }
        order.addProperty("orderStatus", Orders.SALE_CONFIRMED);
        order.addProperty("received", 0.0);
        order.addProperty("corpId", c.corpId());
        order.addProperty("modifyTime", System.currentTimeMillis());
        if (Json.l(order, "createTime") == 0) {
            order.addProperty("createTime", System.currentTimeMillis());
        }
        st.table("saleOrder", "orderId").put(order);
        Store.Table orderLines = st.table("orderLine", "saleProductId");
        JsonArray lines = new JsonArray();
        for (JsonObject item : Json.objects(c.a("products"))) {
            JsonObject line = Json.o(item, "saleProduct").deepCopy();
            line.remove("saleProductId");
            line.remove("cartId");
            if (Json.l(line, "productId") == 0) {
                line.addProperty("productId", Json.l(item, "product.productId"));
            }
            line.addProperty("orderId", Json.l(order, "orderId"));
            line.addProperty("warehouseId", warehouseId);
            lines.add(orderLines.put(line));
        }
        Orders.settleSale(order);
        // the device's flows: flowType 0 the receivable, 1 a receipt, 100 and up other receivables
        for (JsonObject f : Json.objects(c.a("financeFlows"))) {
            if (Json.l(f, "flowType") == 1) {
                Orders.receive(st, c, order, f);
            }
        }
        Orders.moveSaleStock(st, order, Json.objects(lines), -1);
    }
}
