// Stand-in for the app's backend (API server stand-in): the checks before a corporation setting is
// switched (modules, batches, auxiliary units, the stock mode, unit rules) and the shredding of the
// corporation's data.
package stub.apiserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import stub.apiserver.ApiServer.ApiError;
import stub.apiserver.ApiServer.Call;

/**
 * A setting may not be switched off while documents or stock still depend on it: warehouse
 * management (module bit 1) while stock-in orders wait, transfers are unconfirmed, counts are
 * open or sale orders wait for delivery; supplier management (bit 2) while suppliers have debts;
 * batches (product flag 0x8000) while batches hold stock; auxiliary units (0x2000) while stock is
 * held in them. The quick stock mode needs no sale order waiting for delivery.
 *
 * <p>Shredding (with the account's verification code) removes the documents made in the time range
 * (all of them without one): sale, stock-in, transfer and count documents with their lines, logs,
 * deliveries and tracking numbers, and the money flows and settlements; destroyType 2 removes all
 * documents and also the products (with their stock and flows), categories, specs, customers,
 * suppliers, tags, companies and the carts. The corporation, its settings, staff, stores,
 * warehouses, pay and flow types and templates stay.
 */
final class CorpData {
    private CorpData() {
    }

    private static List<JsonObject> pendingStockOrders(Store st) {
        return st.table("stockOrder", "orderId").where(o -> Json.l(o, "orderStatus") == Orders.STOCK_PENDING);
    }

    private static List<JsonObject> openTransfers(Store st) {
        return st.table("transferOrder", "orderId").where(o -> Json.l(o, "orderStatus") == 0);
    }

    private static List<JsonObject> openCounts(Store st) {
        return st.table("inventorySheet", "stockInventorySheetId").where(r -> Json.l(r, "sheetStatus") != 2);
    }

    private static List<JsonObject> waitingDeliveries(Store st) {
        return st.table("dvyTask", "dvyTaskId").where(t -> Json.l(t, "taskStatus") != Deliveries.SENT
                && Json.l(st.table("saleOrder", "orderId").get(Json.l(t, "saleOrderId")), "orderStatus") == Orders.SALE_CONFIRMED);
    }

    private static void refuse(int code, List<JsonObject> rows, String what) throws ApiError {
        if (!rows.isEmpty()) {
            throw new ApiError(code, rows.size() + " " + what);
        }
    }

    /** True when the request's flag switches off a bit the stored flag has. */
    private static boolean off(long stored, long asked, long bit) {
        return (stored & bit) != 0 && (asked & bit) == 0;
    }

    private static void drop(Store.Table t, Predicate<JsonObject> p) {
        for (JsonObject r : t.where(p)) {
            t.remove(t.id(r));
        }
    }

    /** Removes the documents made between start and end (0 for no bound) and all that hangs on them. */
    private static void dropDocuments(Store st, long start, long end) {
        Predicate<JsonObject> inRange = r -> (start <= 0 || Json.l(r, "createTime") >= start) && (end <= 0 || Json.l(r, "createTime") <= end);
        Set<Long> sales = ids(st.table("saleOrder", "orderId"), inRange);
        Set<Long> stockIns = ids(st.table("stockOrder", "orderId"), inRange);
        Set<Long> transfers = ids(st.table("transferOrder", "orderId"), inRange);
        Set<Long> counts = ids(st.table("inventorySheet", "stockInventorySheetId"), inRange);
        Set<Long> tasks = ids(st.table("dvyTask", "dvyTaskId"), t -> sales.contains(Json.l(t, "saleOrderId")));
        drop(st.table("saleOrder"), r -> sales.contains(Json.l(r, "orderId")));
        drop(st.table("orderLine", "saleProductId"), r -> sales.contains(Json.l(r, "orderId")));
        drop(st.table("operation", "operationId"), r -> sales.contains(Json.l(r, "orderId")));
        drop(st.table("express", "expressId"), r -> sales.contains(Json.l(r, "saleOrderId")));
        drop(st.table("dvyTask"), r -> tasks.contains(Json.l(r, "dvyTaskId")));
        drop(st.table("dvyProduct", "dvyProductId"), r -> tasks.contains(Json.l(r, "dvyTaskId")));
        drop(st.table("dvyOrder", "dvyOrderId"), r -> tasks.contains(Json.l(r, "dvyTaskId")));
        drop(st.table("fastOrder", "fastOrderId"), r -> sales.contains(Json.l(r, "saleOrderId")));
        drop(st.table("rebate", "qrcodeRebateId"), r -> sales.contains(Json.l(r, "triggerOrder")));
        drop(st.table("stockOrder"), r -> stockIns.contains(Json.l(r, "orderId")));
        drop(st.table("stockOrderLine", "stockOrderProductId"), r -> stockIns.contains(Json.l(r, "orderId")));
        drop(st.table("stockOperation", "operationId"), r -> stockIns.contains(Json.l(r, "orderId")));
        Set<Long> sheets = ids(st.table("stockPartOrder", "partOrderId"), r -> stockIns.contains(Json.l(r, "orderId")));
        drop(st.table("stockPartOrder"), r -> sheets.contains(Json.l(r, "partOrderId")));
        drop(st.table("stockPartProduct", "partProductId"), r -> sheets.contains(Json.l(r, "partOrderId")));
        drop(st.table("transferOrder"), r -> transfers.contains(Json.l(r, "orderId")));
        drop(st.table("transferOrderLine", "transferOrderProductId"), r -> transfers.contains(Json.l(r, "orderId")));
        drop(st.table("inventorySheet"), r -> counts.contains(Json.l(r, "stockInventorySheetId")));
        drop(st.table("inventoryProduct", "stockInventorySheetProductId"), r -> counts.contains(Json.l(r, "stockInventorySheetId")));
        drop(st.table("financeFlow", "financeId"), inRange);
        drop(st.table("settleRecord", "settleRecordId"), inRange);
    }

    private static Set<Long> ids(Store.Table t, Predicate<JsonObject> p) {
        Set<Long> out = new HashSet<>();
        for (JsonObject r : t.where(p)) {
            out.add(t.id(r));
        }
        return out;
    }

    /** The account's code, sent to the account named (phone, or e-mail for type 2). */
    private static void checkCode(ApiServer s, Call c) throws ApiError {
        JsonObject acc = Json.o(s.account.file, "account");
        String expected = Json.s(acc, "verifyCode");
        String account = c.s("account");
        boolean named = account.equals(Json.s(acc, "phone")) || account.equalsIgnoreCase(Json.s(acc, "email"));
        if (!named || expected.isEmpty() || !expected.equals(c.s("code"))) {
            throw new ApiError(Account.WRONG_CODE, "wrong verification code");
        }
    }

    static void register(ApiServer s) {
        Store st = s.store;
        s.on("corp/corporation/setting/check_for_module", c -> {
            long stored = Json.l(st.table("corpSetting").get(c.corpId()), "moduleFlag");
            if (Json.has(c.body, "moduleFlag") && off(stored, c.l("moduleFlag"), 1)) {
                refuse(160013, pendingStockOrders(st), "stock-in orders wait to be stocked in");
                refuse(160014, openTransfers(st), "transfers are not confirmed");
                refuse(160015, openCounts(st), "counts are open");
                refuse(160016, waitingDeliveries(st), "sale orders wait for delivery");
            }
            if (Json.has(c.body, "moduleFlag") && off(stored, c.l("moduleFlag"), 2)) {
                refuse(160017, st.table("supplier", "supplierId").where(sup -> !Json.b(sup, "deleted")
                        && Math.abs(Json.d(Parties.supplierTrade(st, Json.l(sup, "supplierId")), "totalDebt")) > 0.00001),
                        "suppliers still have debts");
            }
            return null;
        });
        s.on("corp/corporation/setting/check_for_batch", c -> {
            if (off(Json.l(st.table("productSetting").get(c.corpId()), "productFlag"), c.l("productFlag"), 0x8000)) {
                if (Batches.anyDatedHeld(st)) {
                    throw new ApiError(160039, "batches with dates hold stock");
                }
                if (Batches.anyHeld(st)) {
                    throw new ApiError(160038, "batches hold stock");
                }
            }
            return Json.obj("result", true);
        });
        s.on("corp/corporation/setting/check_for_auxiliary_unit", c -> {
            if (off(Json.l(st.table("productSetting").get(c.corpId()), "productFlag"), c.l("productFlag"), 0x2000)
                    && st.table("skuStock", "productStockId").first(r -> Json.d(r, "auxiliaryStock") != 0) != null) {
                throw new ApiError(160041, "stock is held in auxiliary units");
            }
            return Json.obj("result", true);
        });
        s.on("corp/product/setting/check_change_model", c -> {
            int waiting = waitingDeliveries(st).size();
            return Json.obj("result", waiting == 0, "msg", waiting == 0 ? "" : waiting + " sale orders wait for delivery");
        });
        s.on("corp/default_unit_rule/count_check", c -> {
            boolean on = (Json.l(st.table("productSetting").get(c.corpId()), "productFlag") & 2048) != 0;
            return Json.obj("msg", on ? "" : "Unit rules are off", "count", st.table("unitRule", "ruleId").size());
        });

        s.on("corp/corporation/destroy_data_check", c -> {
            long start = c.l("startTime");
            long end = c.l("endTime");
            Predicate<JsonObject> in = r -> (start <= 0 || Json.l(r, "createTime") >= start) && (end <= 0 || Json.l(r, "createTime") <= end);
            List<JsonObject> deliveries = new ArrayList<>();
            for (JsonObject t : waitingDeliveries(st)) {
                if (in.test(t)) {
                    deliveries.add(t);
                }
            }
            return Json.obj("unFinishSaleOrderCount", st.table("saleOrder", "orderId").where(o -> Json.l(o, "orderStatus") == Orders.SALE_DRAFT
                    && in.test(o)).size(), "unFinishStockOrderCount", pendingStockOrders(st).stream().filter(in).count(),
                    "unFinishTransferOrderCount", openTransfers(st).stream().filter(in).count(),
                    "unFinishDeliveryCount", deliveries.size());
        });
        s.on("corp/corporation/destroy_data", c -> {
            checkCode(s, c);
            boolean all = c.l("destroyType") == 2;
            dropDocuments(st, all ? 0 : c.l("startTime"), all ? 0 : c.l("endTime"));
            if (all) {
                for (String[] t : new String[][]{{"product", "productId"}, {"skuStock", "productStockId"}, {"stockFlow", "flowId"},
                        {"batchStock", "batchStockId"}, {"category", "categoryId"}, {"spec", "specId"},
                        {"customer", "customerEntity.customerId"}, {"customerTag", "tagId"}, {"customerCompany", "companyId"},
                        {"supplier", "supplierId"}, {"cart", "cartId"}, {"cartLine", "saleProductId"}, {"stockCart", "cartId"},
                        {"stockCartLine", "stockOrderProductId"}, {"transferCart", "cartId"},
                        {"transferCartLine", "transferOrderProductId"}, {"rebate", "qrcodeRebateId"}}) {
                    drop(st.table(t[0], t[1]), r -> true);
                }
            }
            return Json.obj("result", true);
        });
    }
}
