// Stand-in for the app's backend (API server stand-in): the cloud store's visitor list (the
// customer screens' visitor records) over the customers kept here.
package stub.apiserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The hosted cloud store records who visits; here the visitors are the customers kept as
 * tourists (customerStatus bit 4), their visit at their visitTime or when they were made, and the
 * customers with a visitTime. visitRecordType 1 lists all, 2 the tourists, 3 the customers;
 * extend carries the counts of each and, under each day's start (ms), the visits of that day.
 * Deleting a visit deletes the tourist, or clears the customer's visit.
 */
final class Visitors {
    private Visitors() {
    }

    private static boolean tourist(JsonObject cu) {
        return (Json.l(cu, "customerEntity.customerStatus") & 0x04) != 0;
    }

    private static long visitTime(JsonObject cu) {
        return Json.l(cu, "visitTime") != 0 ? Json.l(cu, "visitTime") : Json.l(cu, "customerEntity.createTime");
    }

    private static List<JsonObject> visitors(Store st) {
        return st.table("customer", "customerEntity.customerId").where(cu -> (Json.l(cu, "customerEntity.sysStatus") & 1) == 0
                && (tourist(cu) || Json.l(cu, "visitTime") != 0));
    }

    private static long dayOf(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    static void register(ApiServer s) {
        Store st = s.store;
        s.on("crm/customer/corp/store/visit_list", c -> {
            int type = (int) c.l("visitRecordType");
            List<JsonObject> all = visitors(st);
            List<JsonObject> rows = new ArrayList<>();
            int tourists = 0;
            for (JsonObject cu : all) {
                tourists += tourist(cu) ? 1 : 0;
                if ((type <= 1 || type == 2 && tourist(cu) || type == 3 && !tourist(cu))
                        && (c.s("searchText").isEmpty() || Json.contains(cu, c.s("searchText").toLowerCase()))) {
                    JsonObject r = Parties.customerReply(st, cu);
                    r.addProperty("visitId", Json.l(cu, "customerEntity.customerId"));
                    r.addProperty("visitTime", visitTime(cu));
                    rows.add(r);
                }
            }
            rows.sort((a, b) -> Long.compare(Json.l(b, "visitTime"), Json.l(a, "visitTime")));
            Map<Long, Integer> days = new LinkedHashMap<>();
            for (JsonObject r : rows) {
                days.merge(dayOf(Json.l(r, "visitTime")), 1, Integer::sum);
            }
            Store.Page page = Store.page(rows, c.body);
            JsonObject ext = Json.obj("totalNum", all.size(), "touristNum", tourists, "customerNum", all.size() - tourists);
            for (Map.Entry<Long, Integer> d : days.entrySet()) {
                ext.addProperty(String.valueOf(d.getKey()), String.valueOf(d.getValue()));
            }
            page.extend = ext;
            return page;
        });
        s.on("crm/customer/corp/store/del_visit_list", c -> {
            JsonObject cu = Parties.customer(st, c, c.l("id"));
            if (tourist(cu)) {
                Json.set(cu, "customerEntity.sysStatus", Json.l(cu, "customerEntity.sysStatus") | 1);
            } else {
                cu.remove("visitTime");
            }
            return null;
        });
    }
}
