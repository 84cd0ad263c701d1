// Stand-in for the app's backend (API server stand-in): money flows, balances, debts and the
// statistics summed from the stored documents.
package stub.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import stub.apiserver.ApiServer.ApiError;
import stub.apiserver.ApiServer.Call;

/**
 * Every payment, receipt, balance change and custom income or expense is one flow row
 * (financeType 1 sale and the customer's balance, 2 stock-in / supplier; flowType the kind the app titles
 * it by: 1 a payment on an order, 3 a top-up, 4 a refund, 11 a payment on the opening debt, 100 and
 * up a custom type; bizType the business the fund titles it by and its detail takes the payer or
 * payee from: 1 and 2 a customer's receipt and refund, 3 and 4 a supplier's, 5 a rebate payout, 6
 * and 7 a custom income and expense; orderMark 2 a voided flow); balanceChange on a row moves the
 * customer's or supplier's balance until the row is voided. Debts are what documents still lack.
 */
final class Money {
    private Money() {
    }

    /** Stores a flow with its id, number, time and staff. */
    static JsonObject flow(Store st, Call c, JsonObject f) {
        long now = System.currentTimeMillis();
        f.addProperty("financeNo", st.number("LS"));
        f.addProperty("corpId", c.corpId());
        f.addProperty("createTime", now);
        f.addProperty("modifyTime", now);
        if (Json.l(f, "payTime") == 0) {
            f.addProperty("payTime", now);
        }
        if (!f.has("followId")) {
            f.addProperty("followId", c.staffId());
            f.addProperty("followName", Json.s(c.staff(), "staffName"));
        }
        if (Json.l(f, "payTypeId") != 0 && Json.s(f, "payTypeName").isEmpty()) {
            f.addProperty("payTypeName", Json.s(st.table("payType").get(Json.l(f, "payTypeId")), "payTypeName"));
        }
        f.addProperty("financeType", Json.l(f, "financeType"));
        if (Json.l(f, "flowType") == 3 || Json.l(f, "flowType") == 4) {
            f.addProperty("balanceFlowNum", Json.s(f, "financeNo")); // a top-up's or refund's number, as the lists show it
        }
        operate(c, f, 1, "", "");
        return st.table("financeFlow", "financeId").put(f);
    }

    /**
     * Adds a line to the flow's operate record (FlowOperateRecord: 1 made, 2 pay type changed, 3
     * remark changed, 4 voided), by the staff of the call, now.
     */
    static void operate(Call c, JsonObject f, int type, String oldValue, String newValue) {
        Json.list(f, "operationEntityList").add(Json.obj("type", type, "oldValue", oldValue, "newValue", newValue,
                "imageUri", type == 3 ? Json.s(f, "imageUri") : "", "staffId", c.staffId(),
                "staffName", Json.s(c.staff(), "staffName"), "createTime", System.currentTimeMillis()));
    }

    static List<JsonObject> flowsOfOrder(Store st, int financeType, long orderId) {
        return st.table("financeFlow", "financeId").where(f -> Json.l(f, "financeType") == financeType && Json.l(f, "orderId") == orderId);
    }

    private static List<JsonObject> flows(Store st, JsonObject req, Predicate<JsonObject> p) {
        List<JsonObject> rows = Store.search(st.table("financeFlow", "financeId").where(p), req, "createTime");
        Store.newestFirst(rows, "createTime");
        return rows;
    }

    /**
     * The money a flow brought in, negative when paid out: a supplier flow's amount is paid to
     * the supplier (negative: refunded by it); a custom expense is stored negative.
     */
    private static double moneyIn(JsonObject f) {
        return Json.l(f, "financeType") == 2 && Json.l(f, "bizType") != 7 ? -Json.d(f, "amount") : Json.d(f, "amount");
    }

    private static boolean customerSide(JsonObject f) {
        long t = Json.l(f, "financeType");
        return t == 1 || t == 3;
    }

    private static boolean supplierSide(JsonObject f) {
        return Json.l(f, "financeType") == 2;
    }

    /**
     * The money flow tab's type filter (searchFlowType, none for all): 0 the receipts and payments,
     * the kinds its rows count as receivable or received (0, 1, 9, 11), 1 the balance's.
     */
    private static boolean ofSearchType(Call c, JsonObject f) {
        return !Json.has(c.body, "searchFlowType")
                || Arrays.asList(0L, 1L, 9L, 11L).contains(Json.l(f, "flowType")) == (c.l("searchFlowType") == 0);
    }

    // ------------------------------------------------------------------ debts

    /** Sale orders and opening debt of a customer that are still owed, as FinanceFlow rows. */
    private static List<JsonObject> customerDebts(Store st, long customerId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.table("saleOrder", "orderId").all()) {
            double debt = Json.d(o, "receivable") - Json.d(o, "received");
            if (Json.l(o, "customerId") == customerId && Json.l(o, "orderStatus") != Orders.SALE_INVALID
                    && Json.l(o, "orderStatus") != Orders.SALE_DRAFT && debt > 0.00001) {
                out.add(Json.obj("type", 1, "orderId", Json.l(o, "orderId"), "orderNum", Json.s(o, "orderNum"), "orderNo", Json.s(o, "orderNum"),
                        "receivable", Json.d(o, "receivable"), "received", Json.d(o, "received"), "debt", Json.round(debt),
                        "debtAmount", Json.round(debt), "createTime", Json.l(o, "createTime"), "completeStatusTime", Json.l(o, "completeStatusTime") != 0
                        ? Json.l(o, "completeStatusTime") : Json.l(o, "createTime"), "customerId", customerId,
                        "customerName", Json.s(o, "customerName"), "followName", Json.s(o, "followName"), "orderStatus", true));
            }
        }
        JsonObject cu = st.table("customer").get(customerId);
        double initial = Json.d(cu, "customerEntity.initialDebt") - Json.d(cu, "paidInitialDebt");
        if (initial > 0.00001) {
            out.add(Json.obj("type", 2, "debt", Json.round(initial), "debtAmount", Json.round(initial), "receivable", Json.d(cu, "customerEntity.initialDebt"),
                    "received", Json.d(cu, "paidInitialDebt"), "createTime", Json.l(cu, "customerEntity.createTime"),
                    "completeStatusTime", Json.l(cu, "customerEntity.createTime"), "customerId", customerId,
                    "arrearId", customerId, "orderStatus", true));
        }
        return out;
    }

    private static List<JsonObject> supplierDebts(Store st, long supplierId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.table("stockOrder", "orderId").all()) {
            if (Json.l(o, "supplierId") == supplierId && Json.l(o, "orderStatus") != Orders.STOCK_INVALID && Json.d(o, "supplierDebt") > 0.00001) {
                out.add(Json.obj("type", 1, "orderId", Json.l(o, "orderId"), "orderNo", Json.s(o, "orderNo"), "orderNum", Json.s(o, "orderNo"),
                        "payableAmount", Json.d(o, "payableAmount"), "realPayAmount", Json.d(o, "realPayAmount"),
                        "debt", Json.d(o, "supplierDebt"), "debtAmount", Json.d(o, "supplierDebt"), "createTime", Json.l(o, "createTime"),
                        "supplierId", supplierId, "supplierName", Json.s(o, "supplierName"), "followName", Json.s(o, "followerName"),
                        "sysVersion", Json.l(o, "sysVersion"), "orderStatus", true));
            }
        }
        // the opening debt, which the clear-debt screen lists and pays as an arrear (type 2)
        JsonObject sup = st.table("supplier", "supplierId").get(supplierId);
        double initial = Json.d(sup, "initialDebt") - Json.d(sup, "paidInitialDebt");
        if (initial > 0.00001) {
            out.add(Json.obj("type", 2, "debt", Json.round(initial), "debtAmount", Json.round(initial), "payableAmount", Json.d(sup, "initialDebt"),
                    "realPayAmount", Json.d(sup, "paidInitialDebt"), "createTime", Json.l(sup, "createTime"), "supplierId", supplierId,
                    "arrearId", supplierId, "orderStatus", true));
        }
        return out;
    }

    private static ApiServer.Reply debtPage(List<JsonObject> rows, JsonObject req, String owed, String owedTotal) {
        double total = 0;
        double debt = 0;
        for (JsonObject r : rows) {
            total += Json.d(r, owed);
            debt += Json.d(r, "debt");
        }
        return new ApiServer.Reply(Store.page(rows, req), Json.obj(owedTotal, Json.round(total), "totalDebt", Json.round(debt)));
    }

    /**
     * The whole debt of the orders (the screens' sales or purchase debt, not the opening debt):
     * the payment, the discount and (with balanceDeduct) the balance go to the open orders, oldest
     * first, the discount first.
     */
    private static List<JsonObject> wholeDebt(Store st, Call c, boolean sale) {
        List<JsonObject> debts = sale ? customerDebts(st, c.l("customerId")) : supplierDebts(st, c.l("supplierId"));
        debts.removeIf(d -> Json.l(d, "type") != 1);
        debts.sort(Comparator.comparingLong(r -> Json.l(r, "createTime")));
        double balance = !c.b("balanceDeduct") ? 0 : sale ? Json.d(Parties.customerTrade(st, c.l("customerId")), "customerBalance")
                : Json.d(Parties.supplierTrade(st, c.l("supplierId")), "supplierBalance");
        double discount = c.d("totalDiscountAmount");
        double left = c.d("payment") + Math.max(0, balance) + discount;
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject d : debts) {
            double part = Math.min(Json.d(d, "debt"), left);
            if (part < 0.00001) {
                break;
            }
            double off = Math.min(part, discount);
            discount -= off;
            left -= part;
            items.add(Json.obj("orderId", Json.l(d, "orderId"), "type", Json.l(d, "type"), "amount", Json.round(part - off),
                    "discountAmount", Json.round(off)));
        }
        return items;
    }

    /**
     * Pays listed sale (customer) or stock-in (supplier) orders from one payment, or with none
     * listed the whole debt; the cash goes first, the balance (balanceDeduct) pays the rest.
     * Writes the settle record of the clearing.
     */
    private static Object clearDebts(Store st, Call c, boolean sale) throws ApiError {
        List<JsonObject> items = Json.objects(c.a(sale ? "arrearsSaleOrder" : "arrearsStockOrder"));
        if (items.isEmpty()) {
            items = wholeDebt(st, c, sale);
        }
        if (items.isEmpty()) {
            throw new ApiError(210100, "no order to settle");
        }
        Store.Table orders = st.table(sale ? "saleOrder" : "stockOrder");
        boolean fromBalance = c.b("balanceDeduct");
        double cash = c.d("payment");
        JsonArray paid = new JsonArray();
        JsonArray settled = new JsonArray();
        for (JsonObject item : items) {
            double amount = Json.d(item, "amount");
            double discount = Json.d(item, "discountAmount");
            JsonObject o = orders.get(Json.l(item, "orderId"));
            JsonObject f = Json.obj("amount", Json.round(amount), "payTypeId", c.l("payTypeId"), "payTypeName", c.s("payTypeName"),
                    "remark", c.s("remark"));
            if (o == null) {
                // the opening debt (type 2) is paid by a flow of its own, kind 11 (the opening debt settled)
                JsonObject cu = sale ? st.table("customer").get(c.l("customerId")) : st.table("supplier", "supplierId").get(c.l("supplierId"));
                if (cu != null) {
                    cu.addProperty("paidInitialDebt", Json.round(Json.d(cu, "paidInitialDebt") + amount + discount));
                }
                settled.add(Json.obj("type", 2, "amount", Json.round(amount), "discountAmount", Json.round(discount),
                        "completeStatusTime", Json.l(cu, sale ? "customerEntity.createTime" : "createTime")));
                Json.merge(f, Json.obj("flowType", 11, "discountAmount", Json.round(discount), "arrearId", sale ? c.l("customerId") : c.l("supplierId")));
                Json.merge(f, sale ? Json.obj("financeType", 1, "bizType", 1, "customerId", c.l("customerId"),
                        "customerName", Json.s(cu, "customerEntity.customerName"), "customerCompany", Json.s(cu, "customerEntity.companyName"))
                        : Json.obj("financeType", 2, "bizType", 3, "supplierId", c.l("supplierId"), "supplierName", Json.s(cu, "supplierName"),
                        "supplierCompany", Json.s(cu, "companyName")));
            } else if (sale) {
                settled.add(settledOrder(o, "orderNum", amount, discount));
                o.addProperty("receivable", Json.round(Json.d(o, "receivable") - discount));
                o.addProperty("received", Json.round(Json.d(o, "received") + amount));
                Orders.settleSale(o);
                Json.merge(f, Json.obj("financeType", 1, "bizType", 1, "flowType", 1, "orderId", Json.l(o, "orderId"), "orderNum", Json.s(o, "orderNum"),
                        "customerId", Json.l(o, "customerId"), "customerName", Json.s(o, "customerName"), "customerCompany", Json.s(o, "customerCompany"),
                        "debt", Json.round(Json.d(o, "receivable") - Json.d(o, "received"))));
            } else {
                settled.add(settledOrder(o, "orderNo", amount, discount));
                o.addProperty("payableAmount", Json.round(Json.d(o, "payableAmount") - discount));
                o.addProperty("realPayAmount", Json.round(Json.d(o, "realPayAmount") + amount));
                o.addProperty("supplierDebt", Json.round(Json.d(o, "payableAmount") - Json.d(o, "realPayAmount")));
                Json.merge(f, Json.obj("financeType", 2, "bizType", 3, "flowType", 1, "orderId", Json.l(o, "orderId"), "orderNo", Json.s(o, "orderNo"),
                        "orderNum", Json.s(o, "orderNo"), "supplierId", Json.l(o, "supplierId"), "supplierName", Json.s(o, "supplierName"),
                        "supplierCompany", Json.s(o, "supplierCompany"), "debt", Json.d(o, "supplierDebt")));
            }
            double fromCash = Math.min(Math.max(0, cash), amount);
            cash -= fromCash;
            // what the balance paid is a flow of its own, paid by the balance; the cash part keeps the pay type
            double byBalance = fromBalance ? Json.round(amount - fromCash) : 0;
            JsonObject b = Json.merge(f.deepCopy(), Json.obj("amount", byBalance, "balanceChange", -byBalance, "payTypeId", 0, "payTypeName", "Balance"));
            f.addProperty("amount", Json.round(amount - byBalance));
            for (JsonObject part : byBalance < 0.00001 ? List.of(f) : fromCash < 0.00001 ? List.of(b) : List.of(f, Json.merge(b, Json.obj("discountAmount", 0)))) {
                flow(st, c, part);
                paid.add(Json.obj("financeId", Json.s(part, "financeId"), "financeNo", Json.s(part, "financeNo"), "payTypeId", Json.l(part, "payTypeId"),
                        "payTypeName", Json.s(part, "payTypeName"), "amount", Json.d(part, "amount")));
            }
        }
        settleRecord(st, c, sale, paid, settled);
        return null;
    }

    /** An order a clearing paid, and the discount it took off, as its settle record lists it. */
    private static JsonObject settledOrder(JsonObject o, String numberField, double amount, double discount) {
        return Json.obj("orderId", Json.l(o, "orderId"), "orderNum", Json.s(o, numberField), "amount", Json.round(amount),
                "discountAmount", Json.round(discount), "createTime",
                Json.l(o, "createTime"), "completeStatusTime", Json.l(o, "completeStatusTime") != 0 ? Json.l(o, "completeStatusTime") : Json.l(o, "createTime"));
    }

    /** The settle record (SettleRecord, settleType 2) of one clearing: its payments and its orders. */
    private static void settleRecord(Store st, Call c, boolean sale, JsonArray paid, JsonArray settled) {
        double amount = 0;
        JsonArray ids = new JsonArray();
        for (JsonObject f : Json.objects(paid)) {
            amount += Json.d(f, "amount");
            ids.add(Json.s(f, "financeId"));
        }
        JsonObject party = sale ? st.table("customer").get(c.l("customerId")) : st.table("supplier", "supplierId").get(c.l("supplierId"));
        long now = System.currentTimeMillis();
        JsonObject r = Json.obj("corpId", c.corpId(), "recordNo", st.number("JS"), "settleType", 2, "customType", sale ? 1 : 2,
                "amount", Json.round(amount), "remark", c.s("remark"), "imageUri", c.s("remarkImage"),
                "payTime", c.l("payTime") != 0 ? c.l("payTime") : now, "createTime", now, "modifyTime", now,
                "followId", c.staffId(), "followName", Json.s(c.staff(), "staffName"), "storeId", c.l("storeId"),
                "storeName", c.s("storeName"), "completeStatusTime", now, "isEnableObsolete", 1);
        if (sale) {
            Json.merge(r, Json.obj("customerId", c.l("customerId"), "customerName", Json.s(party, "customerEntity.customerName")));
        } else {
            Json.merge(r, Json.obj("supplierId", c.l("supplierId"), "supplierName", Json.s(party, "supplierName")));
        }
        r.add("detailRecord", paid);
        r.add("detailOrders", settled);
        r.add("financeFlowIds", ids);
        st.table("settleRecord", "settleRecordId").put(r);
        // the app reads it as id and asks for it as settleId
        r.addProperty("id", Json.l(r, "settleRecordId"));
        r.addProperty("settleId", Json.l(r, "settleRecordId"));
        // one clearing is one mix: voiding it voids this record
        r.addProperty("mixId", Json.s(r, "settleRecordId"));
    }

    /**
     * The debt figures of a customer's or supplier's flow screen over the request's time range:
     * beginDebt and endDebt owed at its start and end, duringPay what the period made owed,
     * duringPaid what was paid in it, timeDebt the difference; summed from the documents and flows
     * at their times. The order tab counts the orders and what was paid on them; the money flow
     * tab (the statement) also the opening debt and its settling, and the balance: the money paid
     * into it (and back), which the debt is net of, so of an order paid from it only the cash counts.
     */
    private static JsonObject debtSummary(Store st, Call c, boolean customer, boolean statement) {
        String party = customer ? "customerId" : "supplierId";
        long id = c.l(party);
        List<double[]> moves = new ArrayList<>(); // time, made owed, paid
        java.util.Set<Long> orders = new java.util.HashSet<>();
        for (JsonObject o : st.table(customer ? "saleOrder" : "stockOrder", "orderId").where(o -> Json.l(o, party) == id)) {
            long status = Json.l(o, "orderStatus");
            if (customer ? status != Orders.SALE_INVALID && status != Orders.SALE_DRAFT : status != Orders.STOCK_INVALID) {
                orders.add(Json.l(o, "orderId"));
                moves.add(new double[]{Json.l(o, "createTime"), Json.d(o, customer ? "receivable" : "payableAmount"), 0});
            }
        }
        for (JsonObject f : st.table("financeFlow", "financeId").where(f -> Json.l(f, party) == id)) {
            boolean opening = Json.l(f, "flowType") == 11; // the opening debt settled, and its discount
            if ((orders.contains(Json.l(f, "orderId")) || statement && opening) && Json.l(f, "orderMark") == 0) {
                moves.add(new double[]{Json.l(f, "createTime"), -Json.d(f, "discountAmount"),
                        Json.d(f, "amount") + (statement ? Math.min(0, Json.d(f, "balanceChange")) : 0)});
            } else if (statement && !opening && Json.l(f, "orderId") == 0 && Json.d(f, "balanceChange") != 0) {
                moves.add(new double[]{Json.l(f, "createTime"), 0, Json.d(f, "amount")});
            }
        }
        if (statement) {
            JsonObject p = customer ? Json.o(st.table("customer").get(id), "customerEntity") : st.table("supplier", "supplierId").get(id);
            moves.add(new double[]{Json.l(p, "createTime"), Json.d(p, "initialDebt"), Json.d(p, "initialBalance")});
        }
        long start = c.l("startTime");
        long end = c.l("endTime");
        double begin = 0;
        double pay = 0;
        double paid = 0;
        for (double[] m : moves) {
            if (start > 0 && m[0] < start) {
                begin += m[1] - m[2];
            } else if (end <= 0 || m[0] <= end) {
                pay += m[1];
                paid += m[2];
            }
        }
        return Json.obj("beginDebt", Json.round(begin), "endDebt", Json.round(begin + pay - paid), "timeDebt", Json.round(pay - paid),
                "duringPay", Json.round(pay), "duringPaid", Json.round(paid));
    }

    /** A flow as a row of a balance flow: the balance's change; an order paid from it is a balance expense (kind 8). */
    private static JsonObject balanceRow(JsonObject f, double amount) {
        return Json.merge(f.deepCopy(), Json.obj("amount", Json.round(amount), "flowType", Json.l(f, "orderId") != 0 ? 8 : Json.l(f, "flowType")));
    }

    /** What a voided flow took from the balance, given back at its void: a balance income (kind 7). */
    private static JsonObject givenBack(JsonObject f, double taken) {
        return Json.merge(balanceRow(f, -taken), Json.obj("flowType", 7, "createTime", Json.l(f, "modifyTime")));
    }

    /** A page of balance flows with the totals its screen reads: what came in and (negative) what went out. */
    private static ApiServer.Reply balancePage(List<JsonObject> rows, JsonObject req) {
        double in = 0;
        double out = 0;
        for (JsonObject r : rows) {
            in += Math.max(0, Json.d(r, "amount"));
            out += Math.min(0, Json.d(r, "amount"));
        }
        return new ApiServer.Reply(Store.page(rows, req), Json.obj("totalIncome", Json.round(in), "totalOutlay", Json.round(out)));
    }

    // ------------------------------------------------------------------ statistics

    private static int[] ymd(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return new int[]{cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH)};
    }

    private static List<JsonObject> liveSales(Store st) {
        return st.table("saleOrder", "orderId").where(o -> Json.l(o, "orderStatus") == Orders.SALE_CONFIRMED);
    }

    /** SaleSummaryEntity of the orders: receivable, profit, count and quantity. */
    private static JsonObject saleSum(List<JsonObject> orders, int year, int month, int day) {
        double receivable = 0;
        double profit = 0;
        double qty = 0;
        for (JsonObject o : orders) {
            receivable += Json.d(o, "receivable");
            profit += Json.d(o, "receivable") - Json.d(o, "totalCost");
            qty += Json.d(o, "quantity");
        }
        return Json.obj("year", year, "month", month, "day", day, "receivable", Json.round(receivable), "profit", Json.round(profit),
                "orderCount", orders.size(), "quantity", Json.round(qty), "quantityOfBaseUnit", Json.round(qty), "type", 1);
    }

    private static List<JsonObject> salesIn(Store st, int year, int month, int day) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : liveSales(st)) {
            int[] d = ymd(Json.l(o, "createTime"));
            if (d[0] == year && (month == 0 || d[1] == month) && (day == 0 || d[2] == day)) {
                out.add(o);
            }
        }
        return out;
    }

    /** Rank rows: one per key of the orders' lines or headers, summed, sorted by the request. */
    private static Store.Page rank(Store st, Call c, Function<JsonObject, String> key, boolean byLine,
                                   Function<JsonObject, JsonObject> head) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject o : Store.search(liveSales(st), c.body, "createTime")) {
            List<JsonObject> units = byLine ? st.table("orderLine").where(l -> Json.l(l, "orderId") == Json.l(o, "orderId"))
                    : List.of(o);
            for (JsonObject u : units) {
                String k = key.apply(byLine ? u : o);
                JsonObject r = rows.computeIfAbsent(k, x -> head.apply(byLine ? u : o));
                double receivable = byLine ? Orders.saleAmount(u) : Json.d(o, "receivable");
                double cost = byLine ? Orders.saleCost(u) : Json.d(o, "totalCost");
                double qty = byLine ? Orders.saleQty(u) : Json.d(o, "quantity");
                r.addProperty("receivable", Json.round(Json.d(r, "receivable") + receivable));
                r.addProperty("profit", Json.round(Json.d(r, "profit") + receivable - cost));
                r.addProperty("quantity", Json.round(Json.d(r, "quantity") + qty));
                r.addProperty("quantityOfBaseUnit", Json.d(r, "quantity"));
                r.addProperty("orderCount", Json.l(r, "orderCount") + 1);
            }
        }
        String sortKey = c.s("sortKey").isEmpty() ? "receivable" : c.s("sortKey");
        String field = sortKey.contains("count") || sortKey.contains("Count") ? "orderCount"
                : sortKey.contains("profit") ? "profit" : sortKey.contains("quantity") ? "quantity" : "receivable";
        List<JsonObject> list = new ArrayList<>(rows.values());
        list.sort(Comparator.comparingDouble((JsonObject r) -> Json.d(r, field)).reversed());
        return Store.page(list, c.body);
    }

    static void register(ApiServer s) {
        Store st = s.store;
        Store.Table flows = st.table("financeFlow", "financeId");

        s.on("flow/financeflow/search/param", c -> Store.page(flows(st, c.body, f -> customerSide(f)
                && (c.l("payTypeId") == 0 || Json.l(f, "payTypeId") == c.l("payTypeId"))), c.body));
        // the pay tab's type filter (searchType): 1 purchases, 2 rebate payouts
        s.on("flow/stockfinanceflow/search/param", c -> Store.page(flows(st, c.body, f -> supplierSide(f)
                && (c.l("payTypeId") == 0 || Json.l(f, "payTypeId") == c.l("payTypeId"))
                && (c.l("searchType") == 0 || (c.l("searchType") == 1 ? Json.l(f, "bizType") == 3 || Json.l(f, "bizType") == 4
                : Json.l(f, "bizType") == 5))), c.body));
        s.on("flow/financeflow/search/merge/param", c -> {
            // the type filter: built-in kinds by bizType, custom ones (100 and up) by flowType
            List<Long> biz = Json.longs(c.body, "bizTypes");
            List<Long> custom = Json.longs(c.body, "customFlowTypes");
            boolean typed = Json.has(c.body, "bizTypes") || Json.has(c.body, "customFlowTypes");
            List<JsonObject> rows = flows(st, c.body, f -> (!typed || biz.contains(Json.l(f, "bizType")) || custom.contains(Json.l(f, "flowType")))
                    && (c.l("payTypeId") == 0 || Json.l(f, "payTypeId") == c.l("payTypeId"))
                    && (c.l("storeId") == 0 || Json.l(f, "storeId") == c.l("storeId")));
            // the fund screens read the income and (negative) expense totals of the rows in extend, voided rows left out
            double income = 0;
            double expend = 0;
            for (JsonObject f : rows) {
                double in = Json.l(f, "orderMark") == 2 ? 0 : moneyIn(f);
                income += Math.max(0, in);
                expend += Math.min(0, in);
            }
            return new ApiServer.Reply(Store.page(rows, c.body), Json.obj("incomeAmount", Json.round(income), "expendAmount", Json.round(expend)));
        });
        ApiServer.Handler byId = c -> {
            JsonObject f = flows.get(c.l("financeId"));
            if (f == null) {
                throw c.notFound("flow");
            }
            return f;
        };
        s.on("flow/financeflow/query/id", byId);
        s.on("flow/stockfinanceflow/query/id", byId);
        s.on("flow/financeflow/query/order", c -> Json.arr(flowsOfOrder(st, 1, c.l("orderId"))));
        s.on("flow/stockfinanceflow/query/order", c -> Json.arr(flowsOfOrder(st, 2, c.l("orderId"))));
        ApiServer.Handler update = c -> {
            JsonObject f = (JsonObject) byId.handle(c);
            JsonObject was = f.deepCopy();
            for (String k : new String[]{"imageUri", "remark", "payTypeId", "payTypeName"}) {
                if (Json.has(c.body, k)) {
                    f.add(k, c.body.get(k).deepCopy());
                }
            }
            if (!Json.s(was, "payTypeName").equals(Json.s(f, "payTypeName"))) {
                operate(c, f, 2, Json.s(was, "payTypeName"), Json.s(f, "payTypeName"));
            }
            if (!Json.s(was, "remark").equals(Json.s(f, "remark")) || !Json.s(was, "imageUri").equals(Json.s(f, "imageUri"))) {
                operate(c, f, 3, Json.s(was, "remark"), Json.s(f, "remark"));
            }
            if (c.l("staffId") != 0) {
                f.addProperty("followId", c.l("staffId"));
                f.addProperty("followName", c.s("staffName"));
            }
            return null;
        };
        s.on("flow/financeflow/update", update);
        s.on("flow/stockfinanceflow/update", update);
        s.on("flow/financeflow/summary/pay_type", c -> {
            Map<Long, JsonObject> sums = new LinkedHashMap<>();
            for (JsonObject f : flows(st, c.body, f -> true)) {
                double signed = moneyIn(f);
                JsonObject r = sums.computeIfAbsent(Json.l(f, "payTypeId"), id -> Json.obj("payTypeId", id,
                        "payTypeName", Json.s(f, "payTypeName"), "summaryAmount", 0.0));
                r.addProperty("summaryAmount", Json.round(Json.d(r, "summaryAmount") + signed));
            }
            return Json.arr(sums.values());
        });
        s.on("flow/financeflow/exist", c -> flows.first(f -> (c.l("payTypeId") == 0 || Json.l(f, "payTypeId") == c.l("payTypeId"))
                && (c.l("flowType") == 0 || Json.l(f, "bizType") == c.l("flowType") + 5)) != null);
        s.on("flow/financeflow/save_custom_flow", c -> {
            boolean income = c.l("type") != 2;
            JsonObject f = Json.merge(new JsonObject(), c.body, "financeId", "createTime");
            f.addProperty("financeType", income ? 1 : 2);
            f.addProperty("bizType", income ? 6 : 7);
            f.addProperty("customType", income ? 1 : 2);
            // an expense is stored negative, as the fund's lists and totals read it
            f.addProperty("amount", income ? Math.abs(c.d("amount")) : -Math.abs(c.d("amount")));
            // the custom type's code (100 and up) and name
            JsonObject type = st.table("flowType").first(t -> Json.l(t, "flowType") == c.l("flowType"));
            f.addProperty("flowType", type != null ? c.l("flowType") : income ? 1 : 2);
            f.addProperty("flowTypeName", Json.s(type, "flowTypeName"));
            f.addProperty("payTime", c.l("createTime"));
            flow(st, c, f);
            // tied to no order, it has no financeNo (the detail reads that as an order's flow, with the
            // order's party and linked order) but its own number as orderNum, and shows its payer or payee
            f.add("orderNum", f.remove("financeNo"));
            return null;
        });
        // A new custom flow type gets the next code from 100 up, which its flows carry.
        s.on("corp/finance_flow_type/add", c -> {
            Store.Table types = st.table("flowType");
            long code = 99;
            for (JsonObject t : types.all()) {
                code = Math.max(code, Json.l(t, "flowType"));
            }
            JsonObject t = Json.merge(Json.obj("corpId", c.corpId(), "createTime", System.currentTimeMillis()), c.body,
                    "flowTypeId", "corpId", "createTime");
            t.addProperty("flowType", code + 1);
            types.put(t);
            return null;
        });
        s.on("flow/financeflow/delete_custom_flow", c -> {
            JsonObject f = (JsonObject) byId.handle(c);
            if (Json.l(f, "bizType") != 6 && Json.l(f, "bizType") != 7) {
                throw new ApiError(210200, "only custom flows can be deleted");
            }
            flows.remove(c.l("financeId"));
            return null;
        });
        // The receipt of a flow (FlowPrintInfo): the flow under financeFlow with the customer's phone,
        // and beside it the customer's address.
        s.on("flow/financeflow/print_detail/query", c -> {
            JsonObject f = ((JsonObject) byId.handle(c)).deepCopy();
            JsonObject cu = st.table("customer").get(Json.l(f, "customerId"));
            f.addProperty("customerPhone", Json.s(cu, "customerEntity.customerPhone"));
            JsonObject a = Json.o(cu, "addressEntity");
            return Json.obj("financeFlow", f, "countryId", Json.l(a, "countryId"), "countryName", Json.s(a, "country"),
                    "provinceName", Json.s(a, "province"), "cityName", Json.s(a, "city"), "distictName", Json.s(a, "district"),
                    "address", Json.s(a, "address"));
        });
        s.on("flow/financeflow/share_customer_check", c -> s.baseUrl() + "webview./share/customer/" + c.l("customerId"));
        s.on("flow/stockfinanceflow/share_supplier_check", c -> s.baseUrl() + "webview./share/supplier/" + c.l("supplierId"));

        // Customer and supplier flows and balances; the flow screens' two tabs read their debt figures in extend.
        s.on("flow/financeflow/customer_finance", c -> new ApiServer.Reply(Store.page(flows(st, c.body, f -> customerSide(f)
                && Json.l(f, "customerId") == c.l("customerId") && ofSearchType(c, f)), c.body), debtSummary(st, c, true, true)));
        // The transaction tab: the customer's sale orders (saleEntity), what each was to receive, received and owes.
        ApiServer.Handler customerOrders = c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : st.table("saleOrder", "orderId").where(o -> Json.l(o, "customerId") == c.l("customerId")
                    && Json.l(o, "orderStatus") != Orders.SALE_INVALID && Json.l(o, "orderStatus") != Orders.SALE_DRAFT
                    && (c.l("orderId") == 0 || Json.l(o, "orderId") == c.l("orderId")))) {
                rows.add(Json.obj("type", 0, "saleEntity", Json.obj("orderId", Json.l(o, "orderId"), "orderNum", Json.s(o, "orderNum"),
                        "receivable", Json.d(o, "receivable"), "received", Json.d(o, "received"), "debt", Json.round(Json.d(o, "receivable")
                        - Json.d(o, "received")), "createTime", Json.l(o, "createTime"), "followName", Json.s(o, "followName"),
                        "customerId", Json.l(o, "customerId"), "customerName", Json.s(o, "customerName"))));
            }
            rows = Store.search(rows, c.body, "saleEntity.createTime");
            Store.newestFirst(rows, "saleEntity.createTime");
            return new ApiServer.Reply(Store.page(rows, c.body), debtSummary(st, c, true, false));
        };
        s.on("flow/financeflow/customer_finance_order_v1", customerOrders);
        s.on("flow/financeflow/customer_finance_order_detail_v1", customerOrders);
        // A balance change is listed as its real money part (balanceType 2) and its gift part
        // (balanceType 1), each a row of its own; the filter's 1 asks for real money, 2 for gifts.
        s.on("flow/financeflow/customer_balance_detail", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : flows(st, c.body, f -> Json.l(f, "customerId") == c.l("customerId") && Json.d(f, "balanceChange") != 0)) {
                double gift = Json.d(f, "offerChange");
                double real = Json.round(Json.d(f, "balanceChange") - gift);
                if (real != 0 && c.l("balanceType") != 2) {
                    rows.add(Json.merge(balanceRow(f, real), Json.obj("balanceType", 2)));
                    if (Json.l(f, "orderMark") == 2) {
                        rows.add(Json.merge(givenBack(f, real), Json.obj("balanceType", 2)));
                    }
                }
                if (gift != 0 && c.l("balanceType") != 1) {
                    rows.add(Json.merge(f.deepCopy(), Json.obj("amount", Json.round(gift), "balanceType", 1)));
                }
            }
            Store.newestFirst(rows, "createTime");
            return balancePage(rows, c.body);
        });
        s.on("flow/stockfinanceflow/supplier_balance_detail", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : flows(st, c.body, f -> Json.l(f, "supplierId") == c.l("supplierId") && Json.d(f, "balanceChange") != 0)) {
                rows.add(balanceRow(f, Json.d(f, "balanceChange")));
                if (Json.l(f, "orderMark") == 2) {
                    rows.add(givenBack(f, Json.d(f, "balanceChange")));
                }
            }
            Store.newestFirst(rows, "createTime");
            return balancePage(rows, c.body);
        });
        s.on("flow/stockfinanceflow/supplier_balance_finance", c -> new ApiServer.Reply(Store.page(flows(st, c.body, f -> supplierSide(f)
                && Json.l(f, "supplierId") == c.l("supplierId") && ofSearchType(c, f)), c.body), debtSummary(st, c, false, true)));
        // The transaction tab: the supplier's stock-in orders, what each was to pay, paid and owes.
        ApiServer.Handler supplierOrders = c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : st.table("stockOrder", "orderId").where(o -> Json.l(o, "supplierId") == c.l("supplierId")
                    && Json.l(o, "orderStatus") != Orders.STOCK_INVALID && (c.l("orderId") == 0 || Json.l(o, "orderId") == c.l("orderId")))) {
                rows.add(Json.obj("orderId", Json.l(o, "orderId"), "orderNo", Json.s(o, "orderNo"), "orderNum", Json.s(o, "orderNo"),
                        "payableAmount", Json.d(o, "payableAmount"), "realPayAmount", Json.d(o, "realPayAmount"), "debt", Json.d(o, "supplierDebt"),
                        "createTime", Json.l(o, "createTime"), "followName", Json.s(o, "followerName"), "supplierId", Json.l(o, "supplierId"),
                        "supplierName", Json.s(o, "supplierName")));
            }
            rows = Store.search(rows, c.body, "createTime");
            Store.newestFirst(rows, "createTime");
            return new ApiServer.Reply(Store.page(rows, c.body), debtSummary(st, c, false, false));
        };
        s.on("flow/stockfinanceflow/supplier_finance_order", supplierOrders);
        s.on("flow/stockfinanceflow/supplier_finance_order_detail", supplierOrders);
        s.on("crm/customer/customer/gathering_or_refund_v2", c -> {
            JsonObject cu = Parties.customer(st, c, c.l("customerId"));
            double amount = c.d("amount");
            double paid = c.d("realAmount") != 0 ? c.d("realAmount") : amount;
            if (amount < 0 && Json.d(Parties.customerTrade(st, c.l("customerId")), "customerBalance") + amount < -0.00001) {
                throw new ApiError(210100, "the balance is too small for this refund");
            }
            // a sale-side flow (financeType 1), as the fund's list reads a customer's name, store and amount
            flow(st, c, Json.obj("financeType", 1, "bizType", amount >= 0 ? 1 : 2, "flowType", amount >= 0 ? 3 : 4,
                    "amount", Json.round(paid), "balanceChange", Json.round(amount), "offerChange", Json.round(c.d("offerAmount")),
                    "payTypeId", c.l("payTypeId"),
                    "payTypeName", c.s("payTypeName"), "remark", c.s("remark"), "customerId", c.l("customerId"),
                    "customerName", Json.s(cu, "customerEntity.customerName"), "customerCompany", Json.s(cu, "customerEntity.companyName"),
                    "storeId", c.l("storeId"), "storeName", Json.s(st.table("store").get(c.l("storeId")), "storeName")));
            return null;
        });
        s.on("crm/supplier/gathering_or_refund", c -> {
            JsonObject sup = Parties.supplier(st, c, c.l("supplierId"));
            double amount = c.d("amount");
            flow(st, c, Json.obj("financeType", 2, "bizType", amount >= 0 ? 3 : 4, "flowType", amount >= 0 ? 3 : 4,
                    "amount", Json.round(amount), "balanceChange", Json.round(amount), "payTypeId", c.l("payTypeId"),
                    "payTypeName", c.s("payTypeName"), "remark", c.s("remark"), "supplierId", c.l("supplierId"),
                    "supplierName", Json.s(sup, "supplierName"), "supplierCompany", Json.s(sup, "companyName")));
            return null;
        });

        // Debts.
        // the debt record screen reads the totals of the rows in extend
        s.on("order/sale_order/debt_detail", c -> debtPage(customerDebts(st, c.l("customerId")), c.body, "receivable", "totalReceivable"));
        s.on("stockorder/stockorder/debt_detail", c -> debtPage(supplierDebts(st, c.l("supplierId")), c.body, "payableAmount", "totalPayableAmount"));
        s.on("order/sale_order/query_arrears", c -> {
            List<JsonObject> rows = customerDebts(st, c.l("customerId"));
            rows.sort(Comparator.comparingLong(r -> Json.l(r, "createTime")));
            if (!"asc".equalsIgnoreCase(c.s("sortDirection"))) {
                java.util.Collections.reverse(rows);
            }
            return Store.page(rows, c.body);
        });
        s.on("stockorder/stockorder/query_arrears", c -> Store.page(supplierDebts(st, c.l("supplierId")), c.body));
        s.on("order/sale_order/clear_arrears_sale_order", c -> clearDebts(st, c, true));
        s.on("order/sale_order/clear_arrears_by_pay", c -> clearDebts(st, c, true));
        s.on("stockorder/stockorder/clear_account", c -> clearDebts(st, c, false));
        s.on("stockorder/stockorder/clear_arrears_by_pay", c -> clearDebts(st, c, false));
        s.on("order/sale_order/start_clear_arrears_order", c -> null);
        s.on("stockorder/stockorder/start_arrears_order", c -> null);

        // Statistics, summed from the stored orders.
        s.on("stats/stats/stock/query_day_stats", c -> {
            int[] today = ymd(System.currentTimeMillis());
            List<JsonObject> stockOrders = new ArrayList<>();
            double qty = 0;
            double payable = 0;
            for (JsonObject o : st.table("stockOrder", "orderId").where(o -> Json.l(o, "orderStatus") != Orders.STOCK_INVALID)) {
                int[] d = ymd(Json.l(o, "createTime"));
                if (d[0] == today[0] && d[1] == today[1] && d[2] == today[2]) {
                    stockOrders.add(o);
                    qty += Json.d(o, "quantity");
                    payable += Json.d(o, "payableAmount");
                }
            }
            int alarm = 0;
            int soldOut = 0;
            for (JsonObject p : st.table("product").where(p -> !Json.b(p, "deleted"))) {
                double stock = Json.d(Catalog.decorate(st, p, 0), "productStock");
                soldOut += stock <= 0 ? 1 : 0;
                alarm += Json.d(p, "alarmStockCount") > 0 && stock < Json.d(p, "alarmStockCount") ? 1 : 0;
            }
            return Json.obj("saleStats", saleSum(salesIn(st, today[0], today[1], today[2]), today[0], today[1], today[2]),
                    "stockOrderEntity", Json.obj("orderCount", stockOrders.size(), "quantity", Json.round(qty), "payableAmount", Json.round(payable)),
                    "productStockAlarmEntity", Json.obj("pushCount", alarm, "saleoutCount", soldOut));
        });
        s.on("stats/stats/query_sale_stats_app", c -> {
            int[] today = ymd(System.currentTimeMillis());
            JsonArray months = new JsonArray();
            for (int m = today[1]; m >= 1; m--) {
                months.add(saleSum(salesIn(st, today[0], m, 0), today[0], m, 0));
            }
            JsonArray years = new JsonArray();
            years.add(saleSum(salesIn(st, today[0], 0, 0), today[0], 0, 0));
            return Json.obj("monthSaleStatsList", months, "yearSaleStatsList", years, "yearMonthList", months.deepCopy());
        });
        s.on("stats/stats/get_month_sale_stats", c -> {
            int year = (int) c.l("year");
            int month = (int) c.l("month");
            JsonArray days = new JsonArray();
            Calendar cal = Calendar.getInstance();
            cal.set(year, month - 1, 1);
            for (int d = cal.getActualMaximum(Calendar.DAY_OF_MONTH); d >= 1; d--) {
                List<JsonObject> orders = salesIn(st, year, month, d);
                if (!orders.isEmpty()) {
                    days.add(saleSum(orders, year, month, d));
                }
            }
            return Json.obj("saleStatsOfMonth", saleSum(salesIn(st, year, month, 0), year, month, 0), "saleStatsGroupByDay", days);
        });
        s.on("stats/stats/query_by_salesman", c -> rank(st, c, o -> String.valueOf(Json.l(o, "followId")), false,
                o -> Json.obj("handlerStaffName", Json.s(o, "followName"))));
        s.on("stats/stats/query_by_customer", c -> rank(st, c, o -> String.valueOf(Json.l(o, "customerId")), false,
                o -> Json.obj("customerId", Json.l(o, "customerId"), "customerName", Json.s(o, "customerName"),
                        "customerCompany", Json.s(o, "customerCompany"))));
        s.on("stats/stats/query_by_product", c -> rank(st, c, l -> String.valueOf(Json.l(l, "productId")), true, l -> {
            JsonObject p = st.table("product").get(Json.l(l, "productId"));
            return Json.obj("productId", Json.l(l, "productId"), "productName", Json.s(p, "productName"), "productNo", Json.s(p, "productNo"));
        }));
        s.on("stats/stats/stock/query_stock_order_stats", c -> {
            int[] today = ymd(System.currentTimeMillis());
            JsonArray months = new JsonArray();
            for (int m = today[1]; m >= 1; m--) {
                int month = m;
                List<JsonObject> orders = st.table("stockOrder", "orderId").where(o -> Json.l(o, "orderStatus") != Orders.STOCK_INVALID
                        && ymd(Json.l(o, "createTime"))[0] == today[0] && ymd(Json.l(o, "createTime"))[1] == month);
                double payable = 0;
                double qty = 0;
                for (JsonObject o : orders) {
                    payable += Json.d(o, "payableAmount");
                    qty += Json.d(o, "quantity");
                }
                months.add(Json.obj("year", today[0], "month", m, "orderCount", orders.size(), "payableAmount", Json.round(payable),
                        "quantity", Json.round(qty), "type", 1));
            }
            return Json.obj("monthStockOrderStatsList", months, "yearStockOrderStatsList", new JsonArray(), "yearMonthList", months.deepCopy());
        });
        // A month of stock-in orders by day, with the month's totals in extend.
        s.on("stats/stats/stock/query_stock_order_detail", c -> {
            JsonArray days = new JsonArray();
            double payable = 0;
            double qty = 0;
            int count = 0;
            Calendar cal = Calendar.getInstance();
            cal.set((int) c.l("year"), (int) c.l("month") - 1, 1);
            for (int d = cal.getActualMaximum(Calendar.DAY_OF_MONTH); d >= 1; d--) {
                int day = d;
                List<JsonObject> orders = st.table("stockOrder", "orderId").where(o -> Json.l(o, "orderStatus") != Orders.STOCK_INVALID
                        && Arrays.equals(ymd(Json.l(o, "createTime")), new int[]{(int) c.l("year"), (int) c.l("month"), day}));
                if (orders.isEmpty()) {
                    continue;
                }
                double dayPayable = 0;
                double dayQty = 0;
                for (JsonObject o : orders) {
                    dayPayable += Json.d(o, "payableAmount");
                    dayQty += Json.d(o, "quantity");
                }
                days.add(Json.obj("year", c.l("year"), "month", c.l("month"), "day", d, "orderCount", orders.size(),
                        "payableAmount", Json.round(dayPayable), "quantity", Json.round(dayQty), "type", 1));
                payable += dayPayable;
                qty += dayQty;
                count += orders.size();
            }
            return new ApiServer.Reply(days, Json.obj("totalPayableAmount", Json.round(payable), "totalQuantity", Json.round(qty),
                    "totalOrderCount", count));
        });
        // The stock alarms of each of the last seven days (the stock at its end, from the stock
        // flows since): products (not combos) under their alarm, and sold out; days with none are left out.
        s.on("stats/stats/stock/query_product_stock_alarm_stats", c -> {
            JsonArray out = new JsonArray();
            Calendar end = Calendar.getInstance();
            end.set(Calendar.HOUR_OF_DAY, 23);
            end.set(Calendar.MINUTE, 59);
            end.set(Calendar.SECOND, 59);
            for (int i = 0; i < 7; i++, end.add(Calendar.DAY_OF_MONTH, -1)) {
                long until = end.getTimeInMillis();
                int alarms = 0;
                int soldOut = 0;
                for (JsonObject p : st.table("product").where(p -> !Json.b(p, "deleted") && Json.l(p, "createTime") <= until
                        && (Json.l(p, "productStatus") & 0x40) == 0)) {
                    double stock = Json.d(Catalog.decorate(st, p, 0), "productStock");
                    for (JsonObject f : st.table("stockFlow", "flowId").where(f -> Json.l(f, "productId") == Json.l(p, "productId")
                            && Json.l(f, "createTime") > until)) {
                        stock -= Json.d(f, "quantity");
                    }
                    alarms += Json.d(p, "alarmStockCount") > 0 && stock < Json.d(p, "alarmStockCount") ? 1 : 0;
                    soldOut += stock <= 0 ? 1 : 0;
                }
                if (alarms + soldOut > 0) {
                    out.add(Json.obj("day", end.get(Calendar.DAY_OF_MONTH), "pushCount", alarms, "saleoutCount", soldOut));
                }
            }
            return out;
        });
        // Voiding a settlement voids every record of its mix: the orders it settled owe again what
        // it paid them and took off as discount, its money flows are void and what the balance paid
        // goes back to it. Nothing of the mix is left to choose from.
        s.on("flow/settle_record/obsolete", c -> {
            String mix = c.s("mixId");
            Store.Table records = st.table("settleRecord", "settleRecordId");
            List<JsonObject> voided = records.where(r -> Json.l(r, "obsoleteTag") == 0 && !mix.isEmpty()
                    && (mix.equals(Json.s(r, "mixId")) || mix.equals(Json.s(r, "settleRecordId")) || mix.equals(Json.s(r, "id"))));
            if (voided.isEmpty()) {
                throw c.notFound("settle record");
            }
            for (JsonObject r : voided) {
                boolean customer = Json.l(r, "customType") != 2;
                for (JsonObject d : Json.objects(Json.a(r, "detailOrders"))) {
                    JsonObject o = st.table(customer ? "saleOrder" : "stockOrder").get(Json.l(d, "orderId"));
                    if (o == null) {
                        // the opening debt it paid, and took off as discount, is owed again
                        JsonObject p = customer ? st.table("customer").get(Json.l(r, "customerId"))
                                : st.table("supplier", "supplierId").get(Json.l(r, "supplierId"));
                        if (p != null && Json.l(d, "type") == 2) {
                            p.addProperty("paidInitialDebt", Json.round(Json.d(p, "paidInitialDebt") - Json.d(d, "amount") - Json.d(d, "discountAmount")));
                        }
                        continue;
                    }
                    if (customer) {
                        o.addProperty("receivable", Json.round(Json.d(o, "receivable") + Json.d(d, "discountAmount")));
                        o.addProperty("received", Json.round(Json.d(o, "received") - Json.d(d, "amount")));
                        Orders.settleSale(o);
                    } else {
                        o.addProperty("payableAmount", Json.round(Json.d(o, "payableAmount") + Json.d(d, "discountAmount")));
                        o.addProperty("realPayAmount", Json.round(Json.d(o, "realPayAmount") - Json.d(d, "amount")));
                        o.addProperty("supplierDebt", Json.round(Json.d(o, "payableAmount") - Json.d(o, "realPayAmount")));
                    }
                }
                for (Long id : Json.longs(r, "financeFlowIds")) {
                    JsonObject f = flows.get(id);
                    if (f != null) {
                        f.addProperty("orderMark", 2); // the lists read 2 as Void (1 is an edited order)
                        f.addProperty("modifyTime", System.currentTimeMillis());
                        operate(c, f, 4, "", "");
                    }
                }
                r.addProperty("obsoleteTag", 2);
                r.addProperty("isEnableObsolete", 0);
                r.addProperty("modifyTime", System.currentTimeMillis());
            }
            return new JsonArray();
        });
        // A product's sale lines, with the header's totals in extend: what they came to, the orders, the profit and the quantity per unit.
        s.on("flow/saleorderflow/search/param", c -> {
            List<JsonObject> rows = new ArrayList<>();
            Map<JsonObject, JsonObject> lineOf = new java.util.IdentityHashMap<>();
            for (JsonObject o : Orders.saleOrders(st, Json.obj("queryType", 7))) {
                for (JsonObject l : st.table("orderLine").where(l -> Json.l(l, "orderId") == Json.l(o, "orderId")
                        && (c.l("productId") == 0 || Json.l(l, "productId") == c.l("productId")))) {
                    JsonObject p = st.table("product").get(Json.l(l, "productId"));
                    double qty = Orders.saleQty(l);
                    rows.add(Json.obj("id", Json.l(l, "saleProductId"), "orderNum", Json.s(o, "orderNum"), "productId", Json.l(l, "productId"),
                            "productName", Json.s(p, "productName"), "quantity", qty, "quantityOfBaseUnit", qty,
                            "amount", Orders.saleAmount(l), "factPrice", qty == 0 ? 0 : Json.round(Orders.saleAmount(l) / qty),
                            "profit", Json.round(Orders.saleAmount(l) - Orders.saleCost(l)), "customerName", Json.s(o, "customerName"),
                            "customerPhone", Json.s(o, "customerPhone"), "customerCompany", Json.s(o, "customerCompany"),
                            "followName", Json.s(o, "followName"), "completeStatusTime", Json.l(o, "createTime"),
                            "createTime", Json.l(o, "createTime"), "corpId", c.corpId()));
                    lineOf.put(rows.get(rows.size() - 1), l);
                }
            }
            rows = Store.search(rows, c.body, "createTime");
            double amount = 0;
            double profit = 0;
            java.util.Set<String> orders = new java.util.HashSet<>();
            List<JsonObject> lines = new ArrayList<>();
            for (JsonObject r : rows) {
                amount += Json.d(r, "amount");
                profit += Json.d(r, "profit");
                orders.add(Json.s(r, "orderNum"));
                lines.add(lineOf.get(r));
            }
            return new ApiServer.Reply(Store.page(rows, c.body), Json.obj("amount_sum", Json.round(amount), "order_count", orders.size(),
                    "profit_sum", Json.round(profit), "quantity_sum", Orders.unitAggregate(lines)));
        });
    }
}
