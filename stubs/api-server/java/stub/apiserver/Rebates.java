// Stand-in for the app's backend (API server stand-in): customer rebates (the rebate screens'
// marketing/marketing calls and the customer's rebate switch).
package stub.apiserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.apiserver.ApiServer.ApiError;

/**
 * A rebate customer is one whose rebate switch was set (rebateType 1 in use, 2 stopped, kept on
 * the customer). While in use, each of the customer's sale orders earns a rebate of RATE of its
 * receivable: one RebateOrder row (table "rebate"), made when a rebate call next looks, and owed
 * until a payout (pay_up_rebate) pays it. A payout is an expense flow (bizType 5, flowType 12).
 * The customer's rebates are locked by one staff at a time while they are being paid out.
 */
final class Rebates {
    static final double RATE = 0.1;
    static final int LOCKED = 610012;

    private Rebates() {
    }

    /** Rebate rows for the orders placed since the customers' rebates were switched on. */
    private static void earn(Store st) {
        Store.Table rebates = st.table("rebate", "qrcodeRebateId");
        for (JsonObject o : st.table("saleOrder", "orderId").all()) {
            JsonObject cu = st.table("customer").get(Json.l(o, "customerId"));
            if (cu == null || Json.l(cu, "rebateType") != 1 || Json.l(o, "createTime") < Json.l(cu, "rebateSince")
                    || (Json.l(o, "orderTag") & Orders.TAG_RETURN) != 0 || Json.d(o, "receivable") <= 0
                    || rebates.first(r -> Json.l(r, "triggerOrder") == Json.l(o, "orderId")) != null) {
                continue;
            }
            rebates.put(Json.obj("triggerOrder", Json.l(o, "orderId"), "orderNum", Json.s(o, "orderNum"), "customerId", Json.l(o, "customerId"),
                    "money", Json.round(Json.d(o, "receivable") * RATE), "createTime", Json.l(o, "createTime"),
                    "followName", Json.s(o, "followName"), "corpId", Json.l(o, "corpId"), "paid", false));
        }
    }

    /** The customer's rebates, paid or owed, of orders that still stand, oldest first. */
    private static List<JsonObject> rebatesOf(Store st, long customerId, boolean paid) {
        List<JsonObject> out = st.table("rebate").where(r -> Json.l(r, "customerId") == customerId && Json.b(r, "paid") == paid
                && Json.l(st.table("saleOrder").get(Json.l(r, "triggerOrder")), "orderStatus") != Orders.SALE_INVALID);
        out.sort(Comparator.comparingLong(r -> Json.l(r, "createTime")));
        return out;
    }

    private static double sum(List<JsonObject> rebates) {
        double total = 0;
        for (JsonObject r : rebates) {
            total += Json.d(r, "money");
        }
        return Json.round(total);
    }

    static void register(ApiServer s) {
        Store st = s.store;
        Map<Long, Long> locks = new HashMap<>();

        // The rebates' totals: paid out (finished) and still owed (unfinished), of orders that stand.
        s.on("marketing/marketing/contract_rebate_sum", c -> {
            earn(st);
            double paid = 0;
            double owed = 0;
            for (JsonObject r : st.table("rebate").where(r -> Json.l(st.table("saleOrder").get(Json.l(r, "triggerOrder")), "orderStatus")
                    != Orders.SALE_INVALID)) {
                paid += Json.b(r, "paid") ? Json.d(r, "money") : 0;
                owed += Json.b(r, "paid") ? 0 : Json.d(r, "money");
            }
            return Json.obj("corpId", c.corpId(), "totalFinishedRebate", Json.round(paid), "totalUnfinishedRebate", Json.round(owed));
        });
        // 1 puts the customer's rebates in use (from now on), 2 stops them.
        s.on("crm/customer/customer/update_customer_switch", c -> {
            JsonObject cu = Parties.customer(st, c, c.l("customerId"));
            earn(st);
            if (c.l("sitchType") == 1 && Json.l(cu, "rebateType") != 1) {
                cu.addProperty("rebateSince", System.currentTimeMillis());
            }
            cu.addProperty("rebateType", c.l("sitchType") == 1 ? 1 : 2);
            return null;
        });
        // the customers in use first; the screen reads the total still owed in extend
        s.on("marketing/marketing/qrcode_rebate_customers", c -> {
            List<JsonObject> customers = st.table("customer").where(cu -> Json.l(cu, "rebateType") != 0
                    && (Json.l(cu, "customerEntity.sysStatus") & 1) == 0);
            if (!customers.isEmpty()) {
                earn(st);
            }
            List<JsonObject> rows = new ArrayList<>();
            double owed = 0;
            String text = c.s("searchText").trim().toLowerCase();
            for (JsonObject cu : customers) {
                long id = Json.l(cu, "customerEntity.customerId");
                double unfinished = sum(rebatesOf(st, id, false));
                owed += unfinished;
                JsonObject row = Json.obj("customerId", id, "customerName", Json.s(cu, "customerEntity.customerName"),
                        "customerAvatar", Json.s(cu, "customerEntity.customerAvatar"), "customerPhone", Json.s(cu, "customerEntity.customerPhone"),
                        "companyName", Json.s(cu, "customerEntity.companyName"), "type", Json.l(cu, "rebateType"),
                        "unfinishedRebate", unfinished, "finishedRebate", sum(rebatesOf(st, id, true)), "corpId", c.corpId());
                if (text.isEmpty() || Json.contains(row, text)) {
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparingLong(r -> Json.l(r, "type")));
            return new ApiServer.Reply(Store.page(rows, c.body), Json.obj("totalUnfinishedRebate", Json.round(owed)));
        });
        s.on("marketing/marketing/rebate_orders_lock", c -> {
            Parties.customer(st, c, c.l("customerId"));
            Long holder = locks.putIfAbsent(c.l("customerId"), c.staffId());
            if (holder != null && holder != c.staffId()) {
                throw new ApiError(LOCKED, "another staff is paying out the rebates of " + c.s("customerName"));
            }
            return null;
        });
        s.on("marketing/marketing/rebate_orders_unlock", c -> {
            locks.remove(c.l("customerId"), c.staffId());
            return null;
        });
        s.on("marketing/marketing/rebate_orders", c -> {
            earn(st);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : rebatesOf(st, c.l("customerId"), false)) {
                if ((c.l("startTime") == 0 || Json.l(r, "createTime") >= c.l("startTime"))
                        && (c.l("endTime") == 0 || Json.l(r, "createTime") <= c.l("endTime"))) {
                    rows.add(r);
                }
            }
            return Json.arr(rows);
        });
        s.on("marketing/marketing/pay_up_rebate", c -> {
            earn(st);
            List<JsonObject> owed = rebatesOf(st, c.l("customerId"), false);
            List<JsonObject> paying = new ArrayList<>();
            for (Long id : c.ids("qrcodeRebateId")) {
                JsonObject r = owed.stream().filter(o -> Json.l(o, "qrcodeRebateId") == id).findFirst().orElse(null);
                if (r == null) {
                    throw new ApiError(210100, "the rebate " + id + " is not owed to this customer");
                }
                paying.add(r);
            }
            if (paying.isEmpty()) {
                throw new ApiError(210100, "no rebate to pay");
            }
            List<String> orderNums = new ArrayList<>();
            for (JsonObject r : paying) {
                r.addProperty("paid", true);
                orderNums.add(Json.s(r, "orderNum"));
            }
            Money.flow(st, c, Json.obj("financeType", 2, "bizType", 5, "flowType", 12, "amount", Json.round(c.d("realPayAmount")),
                    "payTypeId", c.l("payTypeId"), "payTypeName", c.s("payTypeName"), "remark", c.s("payReMark"),
                    "customerId", c.l("customerId"), "supplierName", c.s("customerName"), "supplierCompany", c.s("companyName"),
                    "orderNum", String.join(",", orderNums)));
            return null;
        });
    }
}
