// Stand-in for the app's backend (API server stand-in): the message center, the bulletins the
// vendor publishes to a corporation's staff (account.json's "bulletins"), their unread counts and
// their read marks.
package stub.apiserver;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Each bulletin of the data file becomes one message (the app's BulletinStaffMsg) per staff of the
 * corporation, unread (msgStatus 0). bulletinType is the message center's row: 0 system, 1
 * activity, 2 recommendation, 3 product change, 4 contract, 5 loans.
 */
final class Bulletins {
    private Bulletins() {
    }

    private static List<JsonObject> mine(Store.Table msgs, ApiServer.Call c) {
        long staffId = c.staffId();
        return msgs.where(m -> Json.l(m, "staffId") == staffId);
    }

    private static int unread(List<JsonObject> msgs, int type) {
        int n = 0;
        for (JsonObject m : msgs) {
            if (Json.l(m, "bulletinType") == type && Json.l(m, "msgStatus") == 0) {
                n++;
            }
        }
        return n;
    }

    static void register(ApiServer s, JsonObject data) {
        Store st = s.store;
        Store.Table msgs = st.table("bulletinMsg", "bulletinMsgId");
        long now = System.currentTimeMillis();
        for (JsonObject b : Json.objects(Json.a(data, "bulletins"))) {
            long bulletinId = st.nextId();
            for (JsonObject staff : st.table("staff").all()) {
                JsonObject m = b.deepCopy();
                m.addProperty("bulletinId", bulletinId);
                m.addProperty("staffId", Json.l(staff, "staffId"));
                m.addProperty("msgStatus", 0);
                m.addProperty("createTime", now);
                m.addProperty("modifyTime", now);
                msgs.put(m);
            }
        }
        s.on("basic/bulletin/msg/query_summary", c -> {
            List<JsonObject> mine = mine(msgs, c);
            return Json.obj("systemCount", unread(mine, 0), "activityCount", unread(mine, 1), "functionCount", unread(mine, 2),
                    "productChangeCount", unread(mine, 3), "protocolCount", unread(mine, 4), "borrowCount", unread(mine, 5));
        });
        s.on("basic/bulletin/msg/page_list", c -> {
            List<JsonObject> rows = mine(msgs, c);
            rows.removeIf(m -> Json.l(m, "bulletinType") != c.l("type"));
            Store.newestFirst(rows, "createTime");
            return Store.page(rows, c.body);
        });
        // type 1 marks every message of bulletinType read, type 0 the one of bulletinId
        s.on("basic/bulletin/msg/mark", c -> {
            for (JsonObject m : mine(msgs, c)) {
                if (c.l("type") == 1 ? Json.l(m, "bulletinType") == c.l("bulletinType") : Json.l(m, "bulletinId") == c.l("bulletinId")) {
                    m.addProperty("msgStatus", 1);
                    m.addProperty("modifyTime", System.currentTimeMillis());
                }
            }
            return null;
        });
    }
}
