// Stand-in for the app's backend (API server stand-in): what the backend announces to the
// corporation's devices after a change it keeps, queued for the app's poll (notify/push/msg_list).
package stub.apiserver;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * The hosted push delivery (XG) is not rebuilt; the app also polls notify/push/msg_list for the
 * same messages ({t, type, data}), which this queue answers. After a change of what the app keeps
 * loaded, the backend sends type 13 with data.type the action the app's DataManager.handleAction
 * reads: 1 the staff (their stores and warehouses), 2 the corporation, 3 its settings, 4 the
 * product settings, 5 the print templates, 6 the warehouses, 7 the stores, 8 the customer tags,
 * 9 the unit rules. Every device of the corporation gets them, the one that made the change too;
 * t rises with each message, as the app keeps the latest t it has seen and drops older ones.
 */
final class Pushes {
    private Pushes() {
    }

    /** Queues a message of the type for every device of the corporation. */
    static void queue(Store st, int type, JsonObject data) {
        Store.Table pushes = st.table("push", "pushId");
        long last = 0;
        for (JsonObject p : pushes.all()) {
            last = Math.max(last, Json.l(p, "t"));
        }
        pushes.put(Json.obj("t", Math.max(System.currentTimeMillis(), last + 1), "type", type, "data", data));
    }

    /** The messages after t, oldest first. */
    static List<JsonObject> since(Store st, long t) {
        List<JsonObject> out = st.table("push", "pushId").where(p -> Json.l(p, "t") > t);
        out.sort((a, b) -> Long.compare(Json.l(a, "t"), Json.l(b, "t")));
        return out;
    }

    /** After a successful call of each path, action (type 13) goes to the devices. */
    private static void after(ApiServer s, int action, String... paths) {
        for (String path : paths) {
            ApiServer.Route route = s.routes.get(path);
            ApiServer.Handler done = route.handler;
            route.handler = c -> {
                Object reply = done.handle(c);
                queue(s.store, 13, Json.obj("type", action));
                return reply;
            };
        }
    }

    /** Wraps the handlers of the changes the app reloads after (runs once all are registered). */
    static void register(ApiServer s) {
        after(s, 1, "corp/staff/add", "corp/staff/update", "corp/staff/delete", "corp/staff/exchange_admin");
        after(s, 2, "corp/corporation/edit");
        after(s, 3, "corp/corporation/setting/update", "corp/corporation/setting/system/update",
                "corp/corporation/setting/update_sale_stock", "corp/corporation/setting/update_for_module",
                "corp/corporation/guest_price/update", "corp/corporation/setting/update_remote_print");
        after(s, 4, "corp/product/setting/update", "corp/product/setting/update_attr",
                "corp/product/setting/update_product_flag", "corp/product/setting/update_price");
        after(s, 5, "corp/print/template/save", "corp/print/template/save_preview", "corp/print/template/del");
        after(s, 6, "corp/warehouse/add", "corp/warehouse/update");
        after(s, 7, "corp/store/save");
        after(s, 8, "crm/customer_tag/add_or_update", "crm/customer_tag/delete");
        after(s, 9, "corp/default_unit_rule/add_or_update", "corp/default_unit_rule/delete");
    }
}
