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
        if (J.l(f, "payTime") == 0) {
            f.addProperty("payTime", now);
        }
        if (!f.has("followId")) {
            f.addProperty("followId", c.staffId());
            f.addProperty("followName", J.s(c.staff(), "staffName"));
        }
        if (J.l(f, "payTypeId") != 0 && J.s(f, "payTypeName").isEmpty()) {
            f.addProperty("payTypeName", J.s(st.table("payType").get(J.l(f, "payTypeId")), "payTypeName"));
        }
        f.addProperty("financeType", J.l(f, "financeType"));
        if (J.l(f, "flowType") == 3 || J.l(f, "flowType") == 4) {
            f.addProperty("balanceFlowNum", J.s(f, "financeNo")); // a top-up's or refund's number, as the lists show it
        }
        operate(c, f, 1, "", "");
        return st.table("financeFlow", "financeId").put(f);
    }

    /**
     * Adds a line to the flow's operate record (FlowOperateRecord: 1 made, 2 pay type changed, 3
     * remark changed, 4 voided), by the staff of the call, now.
     */
    static void operate(Call c, JsonObject f, int type, String oldValue, String newValue) {
        J.list(f, "operationEntityList").add(J.obj("type", type, "oldValue", oldValue, "newValue", newValue,
                "imageUri", type == 3 ? J.s(f, "imageUri") : "", "staffId", c.staffId(),
                "staffName", J.s(c.staff(), "staffName"), "createTime", System.currentTimeMillis()));
    }

    static List<JsonObject> flowsOfOrder(Store st, int financeType, long orderId) {
        return st.table("financeFlow", "financeId").where(f -> J.l(f, "financeType") == financeType && J.l(f, "orderId") == orderId);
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
        return J.l(f, "financeType") == 2 && J.l(f, "bizType") != 7 ? -J.d(f, "amount") : J.d(f, "amount");
    }

    private static boolean customerSide(JsonObject f) {
        long t = J.l(f, "financeType");
        return t == 1 || t == 3;
    }

    private static boolean supplierSide(JsonObject f) {
        return J.l(f, "financeType") == 2;
    }

    /**
     * The money flow tab's type filter (searchFlowType, none for all): 0 the receipts and payments,
     * the kinds its rows count as receivable or received (0, 1, 9, 11), 1 the balance's.
     */
    private static boolean ofSearchType(Call c, JsonObject f) {
        return !J.has(c.body, "searchFlowType")
                || Arrays.asList(0L, 1L, 9L, 11L).contains(J.l(f, "flowType")) == (c.l("searchFlowType") == 0);
    }

    // ------------------------------------------------------------------ debts

    /** Sale orders and opening debt of a customer that are still owed, as FinanceFlow rows. */
    private static List<JsonObject> customerDebts(Store st, long customerId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.table("saleOrder", "orderId").all()) {
            double debt = J.d(o, "receivable") - J.d(o, "received");
            if (J.l(o, "customerId") == customerId && J.l(o, "orderStatus") != Orders.SALE_INVALID
                    && J.l(o, "orderStatus") != Orders.SALE_DRAFT && debt > 0.00001) {
                out.add(J.obj("type", 1, "orderId", J.l(o, "orderId"), "orderNum", J.s(o, "orderNum"), "orderNo", J.s(o, "orderNum"),
                        "receivable", J.d(o, "receivable"), "received", J.d(o, "received"), "debt", J.round(debt),
                        "debtAmount", J.round(debt), "createTime", J.l(o, "createTime"), "completeStatusTime", J.l(o, "completeStatusTime") != 0
                        ? J.l(o, "completeStatusTime") : J.l(o, "createTime"), "customerId", customerId,
                        "customerName", J.s(o, "customerName"), "followName", J.s(o, "followName"), "orderStatus", true));
            }
        }
        JsonObject cu = st.table("customer").get(customerId);
        double initial = J.d(cu, "customerEntity.initialDebt") - J.d(cu, "paidInitialDebt");
        if (initial > 0.00001) {
            out.add(J.obj("type", 2, "debt", J.round(initial), "debtAmount", J.round(initial), "receivable", J.d(cu, "customerEntity.initialDebt"),
                    "received", J.d(cu, "paidInitialDebt"), "createTime", J.l(cu, "customerEntity.createTime"),
                    "completeStatusTime", J.l(cu, "customerEntity.createTime"), "customerId", customerId,
                    "arrearId", customerId, "orderStatus", true));
        }
        return out;
    }

    private static List<JsonObject> supplierDebts(Store st, long supplierId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.table("stockOrder", "orderId").all()) {
            if (J.l(o, "supplierId") == supplierId && J.l(o, "orderStatus") != Orders.STOCK_INVALID && J.d(o, "supplierDebt") > 0.00001) {
                out.add(J.obj("type", 1, "orderId", J.l(o, "orderId"), "orderNo", J.s(o, "orderNo"), "orderNum", J.s(o, "orderNo"),
                        "payableAmount", J.d(o, "payableAmount"), "realPayAmount", J.d(o, "realPayAmount"),
                        "debt", J.d(o, "supplierDebt"), "debtAmount", J.d(o, "supplierDebt"), "createTime", J.l(o, "createTime"),
                        "supplierId", supplierId, "supplierName", J.s(o, "supplierName"), "followName", J.s(o, "followerName"),
                        "sysVersion", J.l(o, "sysVersion"), "orderStatus", true));
            }
        }
        // the opening debt, which the clear-debt screen lists and pays as an arrear (type 2)
        JsonObject sup = st.table("supplier", "supplierId").get(supplierId);
        double initial = J.d(sup, "initialDebt") - J.d(sup, "paidInitialDebt");
        if (initial > 0.00001) {
            out.add(J.obj("type", 2, "debt", J.round(initial), "debtAmount", J.round(initial), "payableAmount", J.d(sup, "initialDebt"),
                    "realPayAmount", J.d(sup, "paidInitialDebt"), "createTime", J.l(sup, "createTime"), "supplierId", supplierId,
                    "arrearId", supplierId, "orderStatus", true));
        }
        return out;
    }

    private static ApiServer.Reply debtPage(List<JsonObject> rows, JsonObject req, String owed, String owedTotal) {
        double total = 0;
        double debt = 0;
        for (JsonObject r : rows) {
            total += J.d(r, owed);
            debt += J.d(r, "debt");
        }
        return new ApiServer.Reply(Store.page(rows, req), J.obj(owedTotal, J.round(total), "totalDebt", J.round(debt)));
    }

    /**
     * The whole debt of the orders (the screens' sales or purchase debt, not the opening debt):
     * the payment, the discount and (with balanceDeduct) the balance go to the open orders, oldest
     * first, the discount first.
     */
    private static List<JsonObject> wholeDebt(Store st, Call c, boolean sale) {
        List<JsonObject> debts = sale ? customerDebts(st, c.l("customerId")) : supplierDebts(st, c.l("supplierId"));
        debts.removeIf(d -> J.l(d, "type") != 1);
        debts.sort(Comparator.comparingLong(r -> J.l(r, "createTime")));
        double balance = !c.b("balanceDeduct") ? 0 : sale ? J.d(Parties.customerTrade(st, c.l("customerId")), "customerBalance")
                : J.d(Parties.supplierTrade(st, c.l("supplierId")), "supplierBalance");
        double discount = c.d("totalDiscountAmount");
        double left = c.d("payment") + Math.max(0, balance) + discount;
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject d : debts) {
            double part = Math.min(J.d(d, "debt"), left);
            if (part < 0.00001) {
                break;
            }
            double off = Math.min(part, discount);
            discount -= off;
            left -= part;
            items.add(J.obj("orderId", J.l(d, "orderId"), "type", J.l(d, "type"), "amount", J.round(part - off),
                    "discountAmount", J.round(off)));
        }
        return items;
    }

    /**
     * Pays listed sale (customer) or stock-in (supplier) orders from one payment, or with none
     * listed the whole debt; the cash goes first, the balance (balanceDeduct) pays the rest.
     * Writes the settle record of the clearing.
     */
    private static Object clearDebts(Store st, Call c, boolean sale) throws ApiError {
        List<JsonObject> items = J.objects(c.a(sale ? "arrearsSaleOrder" : "arrearsStockOrder"));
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
            double amount = J.d(item, "amount");
            double discount = J.d(item, "discountAmount");
            JsonObject o = orders.get(J.l(item, "orderId"));
            JsonObject f = J.obj("amount", J.round(amount), "payTypeId", c.l("payTypeId"), "payTypeName", c.s("payTypeName"),
                    "remark", c.s("remark"));
            if (o == null) {
                // the opening debt (type 2) is paid by a flow of its own, kind 11 (the opening debt settled)
                JsonObject cu = sale ? st.table("customer").get(c.l("customerId")) : st.table("supplier", "supplierId").get(c.l("supplierId"));
                if (cu != null) {
                    cu.addProperty("paidInitialDebt", J.round(J.d(cu, "paidInitialDebt") + amount + discount));
                }
                settled.add(J.obj("type", 2, "amount", J.round(amount), "discountAmount", J.round(discount),
                        "completeStatusTime", J.l(cu, sale ? "customerEntity.createTime" : "createTime")));
                J.merge(f, J.obj("flowType", 11, "discountAmount", J.round(discount), "arrearId", sale ? c.l("customerId") : c.l("supplierId")));
                J.merge(f, sale ? J.obj("financeType", 1, "bizType", 1, "customerId", c.l("customerId"),
                        "customerName", J.s(cu, "customerEntity.customerName"), "customerCompany", J.s(cu, "customerEntity.companyName"))
                        : J.obj("financeType", 2, "bizType", 3, "supplierId", c.l("supplierId"), "supplierName", J.s(cu, "supplierName"),
                        "supplierCompany", J.s(cu, "companyName")));
            } else if (sale) {
                settled.add(settledOrder(o, "orderNum", amount, discount));
                o.addProperty("receivable", J.round(J.d(o, "receivable") - discount));
                o.addProperty("received", J.round(J.d(o, "received") + amount));
                Orders.settleSale(o);
                J.merge(f, J.obj("financeType", 1, "bizType", 1, "flowType", 1, "orderId", J.l(o, "orderId"), "orderNum", J.s(o, "orderNum"),
                        "customerId", J.l(o, "customerId"), "customerName", J.s(o, "customerName"), "customerCompany", J.s(o, "customerCompany"),
                        "debt", J.round(J.d(o, "receivable") - J.d(o, "received"))));
            } else {
                settled.add(settledOrder(o, "orderNo", amount, discount));
                o.addProperty("payableAmount", J.round(J.d(o, "payableAmount") - discount));
                o.addProperty("realPayAmount", J.round(J.d(o, "realPayAmount") + amount));
                o.addProperty("supplierDebt", J.round(J.d(o, "payableAmount") - J.d(o, "realPayAmount")));
                J.merge(f, J.obj("financeType", 2, "bizType", 3, "flowType", 1, "orderId", J.l(o, "orderId"), "orderNo", J.s(o, "orderNo"),
                        "orderNum", J.s(o, "orderNo"), "supplierId", J.l(o, "supplierId"), "supplierName", J.s(o, "supplierName"),
                        "supplierCompany", J.s(o, "supplierCompany"), "debt", J.d(o, "supplierDebt")));
            }
            double fromCash = Math.min(Math.max(0, cash), amount);
            cash -= fromCash;
            // what the balance paid is a flow of its own, paid by the balance; the cash part keeps the pay type
            double byBalance = fromBalance ? J.round(amount - fromCash) : 0;
            JsonObject b = J.merge(f.deepCopy(), J.obj("amount", byBalance, "balanceChange", -byBalance, "payTypeId", 0, "payTypeName", "Balance"));
            f.addProperty("amount", J.round(amount - byBalance));
            for (JsonObject part : byBalance < 0.00001 ? List.of(f) : fromCash < 0.00001 ? List.of(b) : List.of(f, J.merge(b, J.obj("discountAmount", 0)))) {
                flow(st, c, part);
                paid.add(J.obj("financeId", J.s(part, "financeId"), "financeNo", J.s(part, "financeNo"), "payTypeId", J.l(part, "payTypeId"),
                        "payTypeName", J.s(part, "payTypeName"), "amount", J.d(part, "amount")));
            }
        }
        settleRecord(st, c, sale, paid, settled);
        return null;
    }

    /** An order a clearing paid, and the discount it took off, as its settle record lists it. */
    private static JsonObject settledOrder(JsonObject o, String numberField, double amount, double discount) {
        return J.obj("orderId", J.l(o, "orderId"), "orderNum", J.s(o, numberField), "amount", J.round(amount),
                "discountAmount", J.round(discount), "createTime",
                J.l(o, "createTime"), "completeStatusTime", J.l(o, "completeStatusTime") != 0 ? J.l(o, "completeStatusTime") : J.l(o, "createTime"));
    }

    /** The settle record (SettleRecord, settleType 2) of one clearing: its payments and its orders. */
    private static void settleRecord(Store st, Call c, boolean sale, JsonArray paid, JsonArray settled) {
        double amount = 0;
        JsonArray ids = new JsonArray();
        for (JsonObject f : J.objects(paid)) {
            amount += J.d(f, "amount");
            ids.add(J.s(f, "financeId"));
        }
        JsonObject party = sale ? st.table("customer").get(c.l("customerId")) : st.table("supplier", "supplierId").get(c.l("supplierId"));
        long now = System.currentTimeMillis();
        JsonObject r = J.obj("corpId", c.corpId(), "recordNo", st.number("JS"), "settleType", 2, "customType", sale ? 1 : 2,
                "amount", J.round(amount), "remark", c.s("remark"), "imageUri", c.s("remarkImage"),
                "payTime", c.l("payTime") != 0 ? c.l("payTime") : now, "createTime", now, "modifyTime", now,
                "followId", c.staffId(), "followName", J.s(c.staff(), "staffName"), "storeId", c.l("storeId"),
                "storeName", c.s("storeName"), "completeStatusTime", now, "isEnableObsolete", 1);
        if (sale) {
            J.merge(r, J.obj("customerId", c.l("customerId"), "customerName", J.s(party, "customerEntity.customerName")));
        } else {
            J.merge(r, J.obj("supplierId", c.l("supplierId"), "supplierName", J.s(party, "supplierName")));
        }
        r.add("detailRecord", paid);
        r.add("detailOrders", settled);
        r.add("financeFlowIds", ids);
        st.table("settleRecord", "settleRecordId").put(r);
        // the app reads it as id and asks for it as settleId
        r.addProperty("id", J.l(r, "settleRecordId"));
        r.addProperty("settleId", J.l(r, "settleRecordId"));
        // one clearing is one mix: voiding it voids this record
        r.addProperty("mixId", J.s(r, "settleRecordId"));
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
        for (JsonObject o : st.table(customer ? "saleOrder" : "stockOrder", "orderId").where(o -> J.l(o, party) == id)) {
            long status = J.l(o, "orderStatus");
            if (customer ? status != Orders.SALE_INVALID && status != Orders.SALE_DRAFT : status != Orders.STOCK_INVALID) {
                orders.add(J.l(o, "orderId"));
                moves.add(new double[]{J.l(o, "createTime"), J.d(o, customer ? "receivable" : "payableAmount"), 0});
            }
        }
        for (JsonObject f : st.table("financeFlow", "financeId").where(f -> J.l(f, party) == id)) {
            boolean opening = J.l(f, "flowType") == 11; // the opening debt settled, and its discount
            if ((orders.contains(J.l(f, "orderId")) || statement && opening) && J.l(f, "orderMark") == 0) {
                moves.add(new double[]{J.l(f, "createTime"), -J.d(f, "discountAmount"),
                        J.d(f, "amount") + (statement ? Math.min(0, J.d(f, "balanceChange")) : 0)});
            } else if (statement && !opening && J.l(f, "orderId") == 0 && J.d(f, "balanceChange") != 0) {
                moves.add(new double[]{J.l(f, "createTime"), 0, J.d(f, "amount")});
            }
        }
        if (statement) {
            JsonObject p = customer ? J.o(st.table("customer").get(id), "customerEntity") : st.table("supplier", "supplierId").get(id);
            moves.add(new double[]{J.l(p, "createTime"), J.d(p, "initialDebt"), J.d(p, "initialBalance")});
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
        return J.obj("beginDebt", J.round(begin), "endDebt", J.round(begin + pay - paid), "timeDebt", J.round(pay - paid),
                "duringPay", J.round(pay), "duringPaid", J.round(paid));
    }

    /** A flow as a row of a balance flow: the balance's change; an order paid from it is a balance expense (kind 8). */
    private static JsonObject balanceRow(JsonObject f, double amount) {
        return J.merge(f.deepCopy(), J.obj("amount", J.round(amount), "flowType", J.l(f, "orderId") != 0 ? 8 : J.l(f, "flowType")));
    }

    /** What a voided flow took from the balance, given back at its void: a balance income (kind 7). */
    private static JsonObject givenBack(JsonObject f, double taken) {
        return J.merge(balanceRow(f, -taken), J.obj("flowType", 7, "createTime", J.l(f, "modifyTime")));
    }

    /** A page of balance flows with the totals its screen reads: what came in and (negative) what went out. */
    private static ApiServer.Reply balancePage(List<JsonObject> rows, JsonObject req) {
        double in = 0;
        double out = 0;
        for (JsonObject r : rows) {
            in += Math.max(0, J.d(r, "amount"));
            out += Math.min(0, J.d(r, "amount"));
        }
        return new ApiServer.Reply(Store.page(rows, req), J.obj("totalIncome", J.round(in), "totalOutlay", J.round(out)));
    }

    // ------------------------------------------------------------------ statistics

    private static int[] ymd(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return new int[]{cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH)};
    }

    private static List<JsonObject> liveSales(Store st) {
        return st.table("saleOrder", "orderId").where(o -> J.l(o, "orderStatus") == Orders.SALE_CONFIRMED);
    }

    /** SaleSummaryEntity of the orders: receivable, profit, count and quantity. */
    private static JsonObject saleSum(List<JsonObject> orders, int year, int month, int day) {
        double receivable = 0;
        double profit = 0;
        double qty = 0;
        for (JsonObject o : orders) {
            receivable += J.d(o, "receivable");
            profit += J.d(o, "receivable") - J.d(o, "totalCost");
            qty += J.d(o, "quantity");
        }
        return J.obj("year", year, "month", month, "day", day, "receivable", J.round(receivable), "profit", J.round(profit),
                "orderCount", orders.size(), "quantity", J.round(qty), "quantityOfBaseUnit", J.round(qty), "type", 1);
    }

    private static List<JsonObject> salesIn(Store st, int year, int month, int day) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : liveSales(st)) {
            int[] d = ymd(J.l(o, "createTime"));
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
            List<JsonObject> units = byLine ? st.table("orderLine").where(l -> J.l(l, "orderId") == J.l(o, "orderId"))
                    : List.of(o);
            for (JsonObject u : units) {
                String k = key.apply(byLine ? u : o);
                JsonObject r = rows.computeIfAbsent(k, x -> head.apply(byLine ? u : o));
                double receivable = byLine ? Orders.saleAmount(u) : J.d(o, "receivable");
                double cost = byLine ? Orders.saleCost(u) : J.d(o, "totalCost");
                double qty = byLine ? Orders.saleQty(u) : J.d(o, "quantity");
                r.addProperty("receivable", J.round(J.d(r, "receivable") + receivable));
                r.addProperty("profit", J.round(J.d(r, "profit") + receivable - cost));
                r.addProperty("quantity", J.round(J.d(r, "quantity") + qty));
                r.addProperty("quantityOfBaseUnit", J.d(r, "quantity"));
                r.addProperty("orderCount", J.l(r, "orderCount") + 1);
            }
        }
        String sortKey = c.s("sortKey").isEmpty() ? "receivable" : c.s("sortKey");
        String field = sortKey.contains("count") || sortKey.contains("Count") ? "orderCount"
                : sortKey.contains("profit") ? "profit" : sortKey.contains("quantity") ? "quantity" : "receivable";
        List<JsonObject> list = new ArrayList<>(rows.values());
        list.sort(Comparator.comparingDouble((JsonObject r) -> J.d(r, field)).reversed());
        return Store.page(list, c.body);
    }

    static void register(ApiServer s) {
        Store st = s.store;
        Store.Table flows = st.table("financeFlow", "financeId");

        s.on("flow/financeflow/search/param", c -> Store.page(flows(st, c.body, f -> customerSide(f)
                && (c.l("payTypeId") == 0 || J.l(f, "payTypeId") == c.l("payTypeId"))), c.body));
        // the pay tab's type filter (searchType): 1 purchases, 2 rebate payouts
        s.on("flow/stockfinanceflow/search/param", c -> Store.page(flows(st, c.body, f -> supplierSide(f)
                && (c.l("payTypeId") == 0 || J.l(f, "payTypeId") == c.l("payTypeId"))
                && (c.l("searchType") == 0 || (c.l("searchType") == 1 ? J.l(f, "bizType") == 3 || J.l(f, "bizType") == 4
                : J.l(f, "bizType") == 5))), c.body));
        s.on("flow/financeflow/search/merge/param", c -> {
            // the type filter: built-in kinds by bizType, custom ones (100 and up) by flowType
            List<Long> biz = J.longs(c.body, "bizTypes");
            List<Long> custom = J.longs(c.body, "customFlowTypes");
            boolean typed = J.has(c.body, "bizTypes") || J.has(c.body, "customFlowTypes");
            List<JsonObject> rows = flows(st, c.body, f -> (!typed || biz.contains(J.l(f, "bizType")) || custom.contains(J.l(f, "flowType")))
                    && (c.l("payTypeId") == 0 || J.l(f, "payTypeId") == c.l("payTypeId"))
                    && (c.l("storeId") == 0 || J.l(f, "storeId") == c.l("storeId")));
            // the fund screens read the income and (negative) expense totals of the rows in extend, voided rows left out
            double income = 0;
            double expend = 0;
            for (JsonObject f : rows) {
                double in = J.l(f, "orderMark") == 2 ? 0 : moneyIn(f);
                income += Math.max(0, in);
                expend += Math.min(0, in);
            }
            return new ApiServer.Reply(Store.page(rows, c.body), J.obj("incomeAmount", J.round(income), "expendAmount", J.round(expend)));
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
        s.on("flow/financeflow/query/order", c -> J.arr(flowsOfOrder(st, 1, c.l("orderId"))));
        s.on("flow/stockfinanceflow/query/order", c -> J.arr(flowsOfOrder(st, 2, c.l("orderId"))));
        ApiServer.Handler update = c -> {
            JsonObject f = (JsonObject) byId.handle(c);
            JsonObject was = f.deepCopy();
            for (String k : new String[]{"imageUri", "remark", "payTypeId", "payTypeName"}) {
                if (J.has(c.body, k)) {
                    f.add(k, c.body.get(k).deepCopy());
                }
            }
            if (!J.s(was, "payTypeName").equals(J.s(f, "payTypeName"))) {
                operate(c, f, 2, J.s(was, "payTypeName"), J.s(f, "payTypeName"));
            }
            if (!J.s(was, "remark").equals(J.s(f, "remark")) || !J.s(was, "imageUri").equals(J.s(f, "imageUri"))) {
                operate(c, f, 3, J.s(was, "remark"), J.s(f, "remark"));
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
                JsonObject r = sums.computeIfAbsent(J.l(f, "payTypeId"), id -> J.obj("payTypeId", id,
                        "payTypeName", J.s(f, "payTypeName"), "summaryAmount", 0.0));
                r.addProperty("summaryAmount", J.round(J.d(r, "summaryAmount") + signed));
            }
            return J.arr(sums.values());
        });
        s.on("flow/financeflow/exist", c -> flows.first(f -> (c.l("payTypeId") == 0 || J.l(f, "payTypeId") == c.l("payTypeId"))
                && (c.l("flowType") == 0 || J.l(f, "bizType") == c.l("flowType") + 5)) != null);
        s.on("flow/financeflow/save_custom_flow", c -> {
            boolean income = c.l("type") != 2;
            JsonObject f = J.merge(new JsonObject(), c.body, "financeId", "createTime");
            f.addProperty("financeType", income ? 1 : 2);
            f.addProperty("bizType", income ? 6 : 7);
            f.addProperty("customType", income ? 1 : 2);
            // an expense is stored negative, as the fund's lists and totals read it
            f.addProperty("amount", income ? Math.abs(c.d("amount")) : -Math.abs(c.d("amount")));
            // the custom type's code (100 and up) and name
            JsonObject type = st.table("flowType").first(t -> J.l(t, "flowType") == c.l("flowType"));
            f.addProperty("flowType", type != null ? c.l("flowType") : income ? 1 : 2);
            f.addProperty("flowTypeName", J.s(type, "flowTypeName"));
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
                code = Math.max(code, J.l(t, "flowType"));
            }
            JsonObject t = J.merge(J.obj("corpId", c.corpId(), "createTime", System.currentTimeMillis()), c.body,
                    "flowTypeId", "corpId", "createTime");
            t.addProperty("flowType", code + 1);
            types.put(t);
            return null;
        });
        s.on("flow/financeflow/delete_custom_flow", c -> {
            JsonObject f = (JsonObject) byId.handle(c);
            if (J.l(f, "bizType") != 6 && J.l(f, "bizType") != 7) {
                throw new ApiError(210200, "only custom flows can be deleted");
            }
            flows.remove(c.l("financeId"));
            return null;
        });
        // The receipt of a flow (FlowPrintInfo): the flow under financeFlow with the customer's phone,
        // and beside it the customer's address.
        s.on("flow/financeflow/print_detail/query", c -> {
            JsonObject f = ((JsonObject) byId.handle(c)).deepCopy();
            JsonObject cu = st.table("customer").get(J.l(f, "customerId"));
            f.addProperty("customerPhone", J.s(cu, "customerEntity.customerPhone"));
            JsonObject a = J.o(cu, "addressEntity");
            return J.obj("financeFlow", f, "countryId", J.l(a, "countryId"), "countryName", J.s(a, "country"),
                    "provinceName", J.s(a, "province"), "cityName", J.s(a, "city"), "distictName", J.s(a, "district"),
                    "address", J.s(a, "address"));
        });
        s.on("flow/financeflow/share_customer_check", c -> s.baseUrl() + "webview./share/customer/" + c.l("customerId"));
        s.on("flow/stockfinanceflow/share_supplier_check", c -> s.baseUrl() + "webview./share/supplier/" + c.l("supplierId"));

        // Customer and supplier flows and balances; the flow screens' two tabs read their debt figures in extend.
        s.on("flow/financeflow/customer_finance", c -> new ApiServer.Reply(Store.page(flows(st, c.body, f -> customerSide(f)
                && J.l(f, "customerId") == c.l("customerId") && ofSearchType(c, f)), c.body), debtSummary(st, c, true, true)));
        // The transaction tab: the customer's sale orders (saleEntity), what each was to receive, received and owes.
        ApiServer.Handler customerOrders = c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : st.table("saleOrder", "orderId").where(o -> J.l(o, "customerId") == c.l("customerId")
                    && J.l(o, "orderStatus") != Orders.SALE_INVALID && J.l(o, "orderStatus") != Orders.SALE_DRAFT
                    && (c.l("orderId") == 0 || J.l(o, "orderId") == c.l("orderId")))) {
                rows.add(J.obj("type", 0, "saleEntity", J.obj("orderId", J.l(o, "orderId"), "orderNum", J.s(o, "orderNum"),
                        "receivable", J.d(o, "receivable"), "received", J.d(o, "received"), "debt", J.round(J.d(o, "receivable")
                        - J.d(o, "received")), "createTime", J.l(o, "createTime"), "followName", J.s(o, "followName"),
                        "customerId", J.l(o, "customerId"), "customerName", J.s(o, "customerName"))));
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
            for (JsonObject f : flows(st, c.body, f -> J.l(f, "customerId") == c.l("customerId") && J.d(f, "balanceChange") != 0)) {
                double gift = J.d(f, "offerChange");
                double real = J.round(J.d(f, "balanceChange") - gift);
                if (real != 0 && c.l("balanceType") != 2) {
                    rows.add(J.merge(balanceRow(f, real), J.obj("balanceType", 2)));
                    if (J.l(f, "orderMark") == 2) {
                        rows.add(J.merge(givenBack(f, real), J.obj("balanceType", 2)));
                    }
                }
                if (gift != 0 && c.l("balanceType") != 1) {
                    rows.add(J.merge(f.deepCopy(), J.obj("amount", J.round(gift), "balanceType", 1)));
                }
            }
            Store.newestFirst(rows, "createTime");
            return balancePage(rows, c.body);
        });
        s.on("flow/stockfinanceflow/supplier_balance_detail", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : flows(st, c.body, f -> J.l(f, "supplierId") == c.l("supplierId") && J.d(f, "balanceChange") != 0)) {
                rows.add(balanceRow(f, J.d(f, "balanceChange")));
                if (J.l(f, "orderMark") == 2) {
                    rows.add(givenBack(f, J.d(f, "balanceChange")));
                }
            }
            Store.newestFirst(rows, "createTime");
            return balancePage(rows, c.body);
        });
        s.on("flow/stockfinanceflow/supplier_balance_finance", c -> new ApiServer.Reply(Store.page(flows(st, c.body, f -> supplierSide(f)
                && J.l(f, "supplierId") == c.l("supplierId") && ofSearchType(c, f)), c.body), debtSummary(st, c, false, true)));
        // The transaction tab: the supplier's stock-in orders, what each was to pay, paid and owes.
        ApiServer.Handler supplierOrders = c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : st.table("stockOrder", "orderId").where(o -> J.l(o, "supplierId") == c.l("supplierId")
                    && J.l(o, "orderStatus") != Orders.STOCK_INVALID && (c.l("orderId") == 0 || J.l(o, "orderId") == c.l("orderId")))) {
                rows.add(J.obj("orderId", J.l(o, "orderId"), "orderNo", J.s(o, "orderNo"), "orderNum", J.s(o, "orderNo"),
                        "payableAmount", J.d(o, "payableAmount"), "realPayAmount", J.d(o, "realPayAmount"), "debt", J.d(o, "supplierDebt"),
                        "createTime", J.l(o, "createTime"), "followName", J.s(o, "followerName"), "supplierId", J.l(o, "supplierId"),
                        "supplierName", J.s(o, "supplierName")));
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
            if (amount < 0 && J.d(Parties.customerTrade(st, c.l("customerId")), "customerBalance") + amount < -0.00001) {
                throw new ApiError(210100, "the balance is too small for this refund");
            }
            // a sale-side flow (financeType 1), as the fund's list reads a customer's name, store and amount
            flow(st, c, J.obj("financeType", 1, "bizType", amount >= 0 ? 1 : 2, "flowType", amount >= 0 ? 3 : 4,
                    "amount", J.round(paid), "balanceChange", J.round(amount), "offerChange", J.round(c.d("offerAmount")),
                    "payTypeId", c.l("payTypeId"),
                    "payTypeName", c.s("payTypeName"), "remark", c.s("remark"), "customerId", c.l("customerId"),
                    "customerName", J.s(cu, "customerEntity.customerName"), "customerCompany", J.s(cu, "customerEntity.companyName"),
                    "storeId", c.l("storeId"), "storeName", J.s(st.table("store").get(c.l("storeId")), "storeName")));
            return null;
        });
        s.on("crm/supplier/gathering_or_refund", c -> {
            JsonObject sup = Parties.supplier(st, c, c.l("supplierId"));
            double amount = c.d("amount");
            flow(st, c, J.obj("financeType", 2, "bizType", amount >= 0 ? 3 : 4, "flowType", amount >= 0 ? 3 : 4,
                    "amount", J.round(amount), "balanceChange", J.round(amount), "payTypeId", c.l("payTypeId"),
                    "payTypeName", c.s("payTypeName"), "remark", c.s("remark"), "supplierId", c.l("supplierId"),
                    "supplierName", J.s(sup, "supplierName"), "supplierCompany", J.s(sup, "companyName")));
            return null;
        });

        // Debts.
        // the debt record screen reads the totals of the rows in extend
        s.on("order/sale_order/debt_detail", c -> debtPage(customerDebts(st, c.l("customerId")), c.body, "receivable", "totalReceivable"));
        s.on("stockorder/stockorder/debt_detail", c -> debtPage(supplierDebts(st, c.l("supplierId")), c.body, "payableAmount", "totalPayableAmount"));
        s.on("order/sale_order/query_arrears", c -> {
            List<JsonObject> rows = customerDebts(st, c.l("customerId"));
            rows.sort(Comparator.comparingLong(r -> J.l(r, "createTime")));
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
            for (JsonObject o : st.table("stockOrder", "orderId").where(o -> J.l(o, "orderStatus") != Orders.STOCK_INVALID)) {
                int[] d = ymd(J.l(o, "createTime"));
                if (d[0] == today[0] && d[1] == today[1] && d[2] == today[2]) {
                    stockOrders.add(o);
                    qty += J.d(o, "quantity");
                    payable += J.d(o, "payableAmount");
                }
            }
            int alarm = 0;
            int soldOut = 0;
            for (JsonObject p : st.table("product").where(p -> !J.b(p, "deleted"))) {
                double stock = J.d(Catalog.decorate(st, p, 0), "productStock");
                soldOut += stock <= 0 ? 1 : 0;
                alarm += J.d(p, "alarmStockCount") > 0 && stock < J.d(p, "alarmStockCount") ? 1 : 0;
            }
            return J.obj("saleStats", saleSum(salesIn(st, today[0], today[1], today[2]), today[0], today[1], today[2]),
                    "stockOrderEntity", J.obj("orderCount", stockOrders.size(), "quantity", J.round(qty), "payableAmount", J.round(payable)),
                    "productStockAlarmEntity", J.obj("pushCount", alarm, "saleoutCount", soldOut));
        });
        s.on("stats/stats/query_sale_stats_app", c -> {
            int[] today = ymd(System.currentTimeMillis());
            JsonArray months = new JsonArray();
            for (int m = today[1]; m >= 1; m--) {
                months.add(saleSum(salesIn(st, today[0], m, 0), today[0], m, 0));
            }
            JsonArray years = new JsonArray();
            years.add(saleSum(salesIn(st, today[0], 0, 0), today[0], 0, 0));
            return J.obj("monthSaleStatsList", months, "yearSaleStatsList", years, "yearMonthList", months.deepCopy());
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
            return J.obj("saleStatsOfMonth", saleSum(salesIn(st, year, month, 0), year, month, 0), "saleStatsGroupByDay", days);
        });
        s.on("stats/stats/query_by_salesman", c -> rank(st, c, o -> String.valueOf(J.l(o, "followId")), false,
                o -> J.obj("handlerStaffName", J.s(o, "followName"))));
        s.on("stats/stats/query_by_customer", c -> rank(st, c, o -> String.valueOf(J.l(o, "customerId")), false,
                o -> J.obj("customerId", J.l(o, "customerId"), "customerName", J.s(o, "customerName"),
                        "customerCompany", J.s(o, "customerCompany"))));
        s.on("stats/stats/query_by_product", c -> rank(st, c, l -> String.valueOf(J.l(l, "productId")), true, l -> {
            JsonObject p = st.table("product").get(J.l(l, "productId"));
            return J.obj("productId", J.l(l, "productId"), "productName", J.s(p, "productName"), "productNo", J.s(p, "productNo"));
        }));
        s.on("stats/stats/stock/query_stock_order_stats", c -> {
            int[] today = ymd(System.currentTimeMillis());
            JsonArray months = new JsonArray();
            for (int m = today[1]; m >= 1; m--) {
                int month = m;
                List<JsonObject> orders = st.table("stockOrder", "orderId").where(o -> J.l(o, "orderStatus") != Orders.STOCK_INVALID
                        && ymd(J.l(o, "createTime"))[0] == today[0] && ymd(J.l(o, "createTime"))[1] == month);
                double payable = 0;
                double qty = 0;
                for (JsonObject o : orders) {
                    payable += J.d(o, "payableAmount");
                    qty += J.d(o, "quantity");
                }
                months.add(J.obj("year", today[0], "month", m, "orderCount", orders.size(), "payableAmount", J.round(payable),
                        "quantity", J.round(qty), "type", 1));
            }
            return J.obj("monthStockOrderStatsList", months, "yearStockOrderStatsList", new JsonArray(), "yearMonthList", months.deepCopy());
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
                List<JsonObject> orders = st.table("stockOrder", "orderId").where(o -> J.l(o, "orderStatus") != Orders.STOCK_INVALID
                        && Arrays.equals(ymd(J.l(o, "createTime")), new int[]{(int) c.l("year"), (int) c.l("month"), day}));
                if (orders.isEmpty()) {
                    continue;
                }
                double dayPayable = 0;
                double dayQty = 0;
                for (JsonObject o : orders) {
                    dayPayable += J.d(o, "payableAmount");
                    dayQty += J.d(o, "quantity");
                }
                days.add(J.obj("year", c.l("year"), "month", c.l("month"), "day", d, "orderCount", orders.size(),
                        "payableAmount", J.round(dayPayable), "quantity", J.round(dayQty), "type", 1));
                payable += dayPayable;
                qty += dayQty;
                count += orders.size();
            }
            return new ApiServer.Reply(days, J.obj("totalPayableAmount", J.round(payable), "totalQuantity", J.round(qty),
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
                for (JsonObject p : st.table("product").where(p -> !J.b(p, "deleted") && J.l(p, "createTime") <= until
                        && (J.l(p, "productStatus") & 0x40) == 0)) {
                    double stock = J.d(Catalog.decorate(st, p, 0), "productStock");
                    for (JsonObject f : st.table("stockFlow", "flowId").where(f -> J.l(f, "productId") == J.l(p, "productId")
                            && J.l(f, "createTime") > until)) {
                        stock -= J.d(f, "quantity");
                    }
                    alarms += J.d(p, "alarmStockCount") > 0 && stock < J.d(p, "alarmStockCount") ? 1 : 0;
                    soldOut += stock <= 0 ? 1 : 0;
                }
                if (alarms + soldOut > 0) {
                    out.add(J.obj("day", end.get(Calendar.DAY_OF_MONTH), "pushCount", alarms, "saleoutCount", soldOut));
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
            List<JsonObject> voided = records.where(r -> J.l(r, "obsoleteTag") == 0 && !mix.isEmpty()
                    && (mix.equals(J.s(r, "mixId")) || mix.equals(J.s(r, "settleRecordId")) || mix.equals(J.s(r, "id"))));
            if (voided.isEmpty()) {
                throw c.notFound("settle record");
            }
            for (JsonObject r : voided) {
                boolean customer = J.l(r, "customType") != 2;
                for (JsonObject d : J.objects(J.a(r, "detailOrders"))) {
                    JsonObject o = st.table(customer ? "saleOrder" : "stockOrder").get(J.l(d, "orderId"));
                    if (o == null) {
                        // the opening debt it paid, and took off as discount, is owed again
                        JsonObject p = customer ? st.table("customer").get(J.l(r, "customerId"))
                                : st.table("supplier", "supplierId").get(J.l(r, "supplierId"));
                        if (p != null && J.l(d, "type") == 2) {
                            p.addProperty("paidInitialDebt", J.round(J.d(p, "paidInitialDebt") - J.d(d, "amount") - J.d(d, "discountAmount")));
                        }
                        continue;
                    }
                    if (customer) {
                        o.addProperty("receivable", J.round(J.d(o, "receivable") + J.d(d, "discountAmount")));
                        o.addProperty("received", J.round(J.d(o, "received") - J.d(d, "amount")));
                        Orders.settleSale(o);
                    } else {
                        o.addProperty("payableAmount", J.round(J.d(o, "payableAmount") + J.d(d, "discountAmount")));
                        o.addProperty("realPayAmount", J.round(J.d(o, "realPayAmount") - J.d(d, "amount")));
                        o.addProperty("supplierDebt", J.round(J.d(o, "payableAmount") - J.d(o, "realPayAmount")));
                    }
                }
                for (Long id : J.longs(r, "financeFlowIds")) {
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
            for (JsonObject o : Orders.saleOrders(st, J.obj("queryType", 7))) {
                for (JsonObject l : st.table("orderLine").where(l -> J.l(l, "orderId") == J.l(o, "orderId")
                        && (c.l("productId") == 0 || J.l(l, "productId") == c.l("productId")))) {
                    JsonObject p = st.table("product").get(J.l(l, "productId"));
                    double qty = Orders.saleQty(l);
                    rows.add(J.obj("id", J.l(l, "saleProductId"), "orderNum", J.s(o, "orderNum"), "productId", J.l(l, "productId"),
                            "productName", J.s(p, "productName"), "quantity", qty, "quantityOfBaseUnit", qty,
                            "amount", Orders.saleAmount(l), "factPrice", qty == 0 ? 0 : J.round(Orders.saleAmount(l) / qty),
                            "profit", J.round(Orders.saleAmount(l) - Orders.saleCost(l)), "customerName", J.s(o, "customerName"),
                            "customerPhone", J.s(o, "customerPhone"), "customerCompany", J.s(o, "customerCompany"),
                            "followName", J.s(o, "followName"), "completeStatusTime", J.l(o, "createTime"),
                            "createTime", J.l(o, "createTime"), "corpId", c.corpId()));
                    lineOf.put(rows.get(rows.size() - 1), l);
                }
            }
            rows = Store.search(rows, c.body, "createTime");
            double amount = 0;
            double profit = 0;
            java.util.Set<String> orders = new java.util.HashSet<>();
            List<JsonObject> lines = new ArrayList<>();
            for (JsonObject r : rows) {
                amount += J.d(r, "amount");
                profit += J.d(r, "profit");
                orders.add(J.s(r, "orderNum"));
                lines.add(lineOf.get(r));
            }
            return new ApiServer.Reply(Store.page(rows, c.body), J.obj("amount_sum", J.round(amount), "order_count", orders.size(),
                    "profit_sum", J.round(profit), "quantity_sum", Orders.unitAggregate(lines)));
        });
    }
}
