// Stand-in for the app's backend (API server stand-in): customers (with addresses, tags and
// companies) and suppliers, and what they have traded.
package stub.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stub.apiserver.ApiServer.ApiError;
import stub.apiserver.ApiServer.Call;

/**
 * A customer is kept as the app's Customer (customerEntity, addressEntity, addressList); its
 * tradeCollectEntity is summed from the sale orders and flows on every reply. A customer whose
 * sysStatus has bit 1 is deleted. Suppliers are kept as the app's Supplier, with their
 * tradeCollect summed from the stock-in orders and flows.
 */
final class Parties {
    static final int PHONE_EXISTS = 230014;
    static final int EMAIL_EXISTS = 230016;
    static final int CUSTOMER_HAS_DEBT = 230015;
    static final int SUPPLIER_HAS_DEBT = 230028;
    static final int SUPPLIER_PHONE_EXISTS = 370001;

    private Parties() {
    }

    static JsonObject customer(Store st, Call c, long id) throws ApiError {
        JsonObject cu = st.table("customer").get(id);
        if (cu == null) {
            throw c.notFound("customer");
        }
        return cu;
    }

    static JsonObject supplier(Store st, Call c, long id) throws ApiError {
        JsonObject s = st.table("supplier").get(id);
        if (s == null || Json.b(s, "deleted")) {
            throw c.notFound("supplier");
        }
        return s;
    }

    private static boolean live(JsonObject cu) {
        return (Json.l(cu, "customerEntity.sysStatus") & 1) == 0;
    }

    /** CustomerTradeCollect of a customer, from its sale orders, opening debt and balance flows. */
    static JsonObject customerTrade(Store st, long customerId) {
        double amount = 0;
        double debt = 0;
        int count = 0;
        long last = 0;
        for (JsonObject o : st.table("saleOrder", "orderId").all()) {
            long status = Json.l(o, "orderStatus");
            if (customerId == 0 || Json.l(o, "customerId") != customerId || status == Orders.SALE_INVALID || status == Orders.SALE_DRAFT) {
                continue;
            }
            amount += Json.d(o, "receivable");
            debt += Math.max(0, Json.d(o, "receivable") - Json.d(o, "received"));
            count++;
            last = Math.max(last, Json.l(o, "createTime"));
        }
        JsonObject cu = st.table("customer").get(customerId);
        double balance = Json.d(cu, "customerEntity.initialBalance");
        double offer = 0;
        for (JsonObject f : st.table("financeFlow", "financeId").where(f -> Json.l(f, "customerId") == customerId)) {
            balance += Json.l(f, "orderMark") == 2 ? 0 : Json.d(f, "balanceChange"); // a void gives it back
            offer += Json.d(f, "offerChange");
        }
        long settled = 0; // the last settlement (a clearing's settle record), not a top-up
        for (JsonObject r : st.table("settleRecord", "settleRecordId").where(r -> Json.l(r, "customerId") == customerId && Json.l(r, "obsoleteTag") == 0)) {
            settled = Math.max(settled, Json.l(r, "createTime"));
        }
        double arrear = cu == null ? 0 : Math.max(0, Json.d(cu, "customerEntity.initialDebt") - Json.d(cu, "paidInitialDebt"));
        return Json.obj("customerId", customerId, "salesAmount", Json.round(amount), "salesOrderCount", count,
                "salesDebt", Json.round(debt), "arrearDebt", Json.round(arrear), "totalSaleDebt", Json.round(debt + arrear),
                "customerBalance", Json.round(balance), "realBalance", Json.round(balance - offer), "offerBalance", Json.round(offer),
                "latestSalesTime", last, "latestSettleTime", settled, "arrearSaleOrderStatus", debt > 0);
    }

    /** SupplierTradeCollect of a supplier, from its stock-in orders, opening debt and flows. */
    static JsonObject supplierTrade(Store st, long supplierId) {
        double amount = 0;
        double debt = 0;
        int count = 0;
        int debtCount = 0;
        long last = 0;
        for (JsonObject o : st.table("stockOrder", "orderId").all()) {
            if (Json.l(o, "supplierId") != supplierId || Json.l(o, "orderStatus") == Orders.STOCK_INVALID) {
                continue;
            }
            amount += Json.d(o, "payableAmount");
            debt += Math.max(0, Json.d(o, "supplierDebt"));
            debtCount += Json.d(o, "supplierDebt") > 0.00001 ? 1 : 0;
            count++;
            last = Math.max(last, Json.l(o, "createTime"));
        }
        JsonObject s = st.table("supplier", "supplierId").get(supplierId);
        double balance = Json.d(s, "initialBalance");
        for (JsonObject f : st.table("financeFlow", "financeId").where(f -> Json.l(f, "supplierId") == supplierId)) {
            balance += Json.l(f, "orderMark") == 2 ? 0 : Json.d(f, "balanceChange");
        }
        long settled = 0; // the last settlement, as a customer's
        for (JsonObject r : st.table("settleRecord", "settleRecordId").where(r -> Json.l(r, "supplierId") == supplierId && Json.l(r, "obsoleteTag") == 0)) {
            settled = Math.max(settled, Json.l(r, "createTime"));
        }
        double arrear = Math.max(0, Json.d(s, "initialDebt") - Json.d(s, "paidInitialDebt"));
        return Json.obj("supplierId", supplierId, "purchaseAmount", Json.round(amount), "purchaseOrderCount", count,
                "purchaseDebt", Json.round(debt), "purchaseDebtOrderCount", debtCount, "arrearDebt", Json.round(arrear),
                "totalDebt", Json.round(debt + arrear), "supplierBalance", Json.round(balance), "latestPurchaseTime", last,
                "latestSettleTime", settled);
    }

    static JsonObject customerReply(Store st, JsonObject cu) {
        JsonObject o = cu.deepCopy();
        o.add("tradeCollectEntity", customerTrade(st, Json.l(cu, "customerEntity.customerId")));
        JsonObject company = st.table("customerCompany", "companyId").get(Json.l(cu, "customerEntity.companyId"));
        if (company != null) {
            Json.set(o, "customerEntity.companyName", Json.s(company, "companyName"));
        }
        return o;
    }

    /** Gives the customer's addresses ids and makes addressEntity the default one. */
    private static void addresses(Store st, JsonObject cu) {
        long customerId = Json.l(cu, "customerEntity.customerId");
        JsonArray list = Json.list(cu, "addressList");
        JsonObject entity = Json.o(cu, "addressEntity");
        if (entity != null && Json.l(entity, "addressId") == 0 && (Json.has(entity, "address") || Json.l(entity, "provinceId") != 0)) {
            entity.addProperty("isDefault", 1);
            list.add(entity.deepCopy());
        }
        JsonObject def = null;
        for (JsonObject a : Json.objects(list)) {
            if (Json.l(a, "addressId") == 0) {
                a.addProperty("addressId", st.nextId());
            }
            a.addProperty("customerId", customerId);
            if (Json.l(a, "isDefault") == 1 && def == null) {
                def = a;
            } else {
                a.addProperty("isDefault", 0);
            }
        }
        if (def == null && list.size() > 0) {
            def = list.get(0).getAsJsonObject();
            def.addProperty("isDefault", 1);
        }
        cu.add("addressEntity", def == null ? new JsonObject() : def.deepCopy());
    }

    private static void checkUnique(Store st, long customerId, JsonObject entity) throws ApiError {
        String phone = Json.s(entity, "customerPhone").trim();
        String email = Json.s(entity, "customerEmail").trim();
        for (JsonObject other : st.table("customer").all()) {
            if (Json.l(other, "customerEntity.customerId") == customerId || !live(other)) {
                continue;
            }
            if (!phone.isEmpty() && phone.equals(Json.s(other, "customerEntity.customerPhone"))) {
                throw new ApiError(PHONE_EXISTS, "a customer with this phone exists");
            }
            if (!email.isEmpty() && email.equalsIgnoreCase(Json.s(other, "customerEntity.customerEmail"))) {
                throw new ApiError(EMAIL_EXISTS, "a customer with this e-mail exists");
            }
        }
    }

    /** Customers a CustomerPageRequest asks for, in its order (newest first by default). */
    private static List<JsonObject> customers(Store st, JsonObject req, boolean visitors) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject cu : Store.search(st.table("customer").all(), req, "customerEntity.createTime")) {
            boolean visitor = (Json.l(cu, "customerEntity.customerStatus") & 0x04) != 0;
            if (!live(cu) || visitor && !visitors && !Json.b(req, "showTourist")) {
                continue;
            }
            // the app's CustomerPageRequest sends -1 for a filter it does not set
            if (Json.l(req, "handlerStaffId") > 0 && Json.l(cu, "customerEntity.handlerStaffId") != Json.l(req, "handlerStaffId")) {
                continue;
            }
            boolean placeOk = true;
            for (String f : new String[]{"provinceId", "cityId", "districtId", "countryId"}) {
                if (Json.l(req, f) > 0 && Json.l(cu, "addressEntity." + f) != Json.l(req, f)) {
                    placeOk = false;
                }
            }
            if (placeOk) {
                rows.add(customerReply(st, cu));
            }
        }
        String key = Json.s(req, "sortKey");
        String field = "customerBalance".equals(key) ? "tradeCollectEntity.customerBalance"
                : "saleAmount".equals(key) ? "tradeCollectEntity.salesAmount"
                : "lastSaleTime".equals(key) ? "tradeCollectEntity.latestSalesTime"
                : "totalSaleDebt".equals(key) ? "tradeCollectEntity.totalSaleDebt"
                : "orderNum".equals(key) ? "tradeCollectEntity.salesOrderCount" : "customerEntity.createTime";
        Comparator<JsonObject> order = Comparator.comparingDouble(r -> Json.d(r, field));
        rows.sort("asc".equalsIgnoreCase(Json.s(req, "sortDirection")) ? order : order.reversed());
        return rows;
    }

    private static JsonObject supplierBean(Store st, JsonObject s) {
        return Json.obj("supplier", s.deepCopy(), "tradeCollect", supplierTrade(st, Json.l(s, "supplierId")));
    }

    static void register(ApiServer s) {
        Store st = s.store;
        Store.Table customers = st.table("customer", "customerEntity.customerId");
        Store.Table suppliers = st.table("supplier", "supplierId");
        Store.Table tags = st.table("customerTag", "tagId");
        Store.Table companies = st.table("customerCompany", "companyId");

        s.on("crm/customer/customer/register", c -> {
            JsonObject cu = c.body.deepCopy();
            JsonObject e = Json.child(cu, "customerEntity");
            if (Json.s(e, "customerName").trim().isEmpty()) {
                throw new ApiError(230001, "the customer needs a name");
            }
            checkUnique(st, 0, e);
            e.remove("customerId");
            long now = System.currentTimeMillis();
            e.addProperty("corpId", c.corpId());
            e.addProperty("createTime", now);
            e.addProperty("modifyTime", now);
            e.addProperty("sysVersion", 1);
            if (Json.l(e, "handlerStaffId") == 0) {
                e.addProperty("handlerStaffId", c.staffId());
            }
            e.addProperty("handlerStaffName", Json.s(st.table("staff").get(Json.l(e, "handlerStaffId")), "staffName"));
            cu.remove("tradeCollectEntity");
            customers.put(cu);
            addresses(st, cu);
            return customerReply(st, cu);
        });
        s.on("crm/customer/customer/update", c -> {
            JsonObject cu = customer(st, c, c.l("customerEntity.customerId"));
            JsonObject e = Json.child(cu, "customerEntity");
            JsonObject given = c.o("customerEntity");
            if (given != null) {
                checkUnique(st, Json.l(e, "customerId"), given);
                Json.merge(e, given, "customerId", "corpId", "createTime");
                e.addProperty("modifyTime", System.currentTimeMillis());
                e.addProperty("sysVersion", Json.l(e, "sysVersion") + 1);
                e.addProperty("handlerStaffName", Json.s(st.table("staff").get(Json.l(e, "handlerStaffId")), "staffName"));
            }
            if (Json.has(c.body, "addressList")) {
                cu.add("addressList", c.a("addressList").deepCopy());
                cu.add("addressEntity", c.o("addressEntity") == null ? new JsonObject() : c.o("addressEntity").deepCopy());
                addresses(st, cu);
            }
            return null;
        });
        s.on("crm/customer/customer/query", c -> customerReply(st, customer(st, c, c.l("customerId"))));
        // the app's customer list reads extend (its tourist entry) on every page
        s.on("crm/customer/customer/query_by_page_v2", c -> new ApiServer.Reply(Store.page(customers(st, c.body, false), c.body),
                new JsonObject()));
        s.on("crm/customer/visit_customer_list", c -> Store.page(customers(st, c.body, true), c.body));
        s.on("crm/customer/customer/query_sum", c -> {
            double saleDebt = 0;
            double orderDebt = 0;
            double balance = 0;
            for (JsonObject cu : customers(st, c.body, false)) {
                saleDebt += Json.d(cu, "tradeCollectEntity.totalSaleDebt");
                orderDebt += Json.d(cu, "tradeCollectEntity.salesDebt");
                balance += Json.d(cu, "tradeCollectEntity.customerBalance");
            }
            return Json.obj("totalSaleDebt", Json.round(saleDebt), "totalOrderDebt", Json.round(orderDebt), "totalBalance", Json.round(balance));
        });
        s.on("crm/customer/customer/finance", c -> customerTrade(st, Json.l(customer(st, c, c.l("customerId")), "customerEntity.customerId")));
        s.on("crm/customer/match_customer_no", c -> {
            String no = c.s("customerNo").trim();
            return !no.isEmpty() && customers.first(cu -> live(cu) && Json.l(cu, "customerEntity.customerId") != c.l("customerId")
                    && no.equals(Json.s(cu, "customerEntity.customerNo"))) != null;
        });
        s.on("crm/customer/validate_del_customer", c -> {
            JsonObject trade = customerTrade(st, Json.l(customer(st, c, c.l("customerId")), "customerEntity.customerId"));
            if (Json.d(trade, "totalSaleDebt") > 0.00001) {
                throw new ApiError(CUSTOMER_HAS_DEBT, "the customer still owes money");
            }
            if (Math.abs(Json.d(trade, "customerBalance")) > 0.00001) {
                throw new ApiError(1500078, "the customer still has a balance");
            }
            return null;
        });
        s.on("crm/customer/customer/update_visit_cloud_switch", c -> {
            for (JsonObject cu : customers.where(cu -> Json.l(cu, "customerEntity.accountId") == c.l("accountId")
                    || Json.l(cu, "customerEntity.customerId") == c.l("accountId"))) {
                cu.addProperty("visitCloudSwitchType", c.l("visitCloudSwitchType"));
            }
            return null;
        });
        s.on("crm/customer_modify/merge", c -> {
            JsonObject from = customer(st, c, c.l("fromCustomerId"));
            JsonObject to = customer(st, c, c.l("toCustomerId"));
            long toId = Json.l(to, "customerEntity.customerId");
            for (JsonObject o : st.table("saleOrder", "orderId").where(o -> Json.l(o, "customerId") == c.l("fromCustomerId"))) {
                o.addProperty("customerId", toId);
                o.addProperty("customerName", Json.s(to, "customerEntity.customerName"));
            }
            for (JsonObject f : st.table("financeFlow", "financeId").where(f -> Json.l(f, "customerId") == c.l("fromCustomerId"))) {
                f.addProperty("customerId", toId);
            }
            Json.set(from, "customerEntity.sysStatus", Json.l(from, "customerEntity.sysStatus") | 1);
            return null;
        });

        s.on("crm/customer/query_customer_address_info", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : Json.objects(Json.a(customer(st, c, c.l("customerId")), "addressList"))) {
                out.add(Json.obj("customerId", c.l("customerId"), "countryName", Json.s(a, "country"), "countryId", Json.l(a, "countryId"),
                        "provinceName", Json.s(a, "province"), "provinceId", Json.l(a, "provinceId"), "cityName", Json.s(a, "city"),
                        "cityId", Json.l(a, "cityId"), "districtName", Json.s(a, "district"), "districtId", Json.l(a, "districtId"),
                        "address", Json.s(a, "address"), "addressType", 1, "corpId", c.corpId()));
            }
            return out;
        });
        s.on("crm/customer/address/add_or_update", c -> {
            JsonObject cu = customer(st, c, c.l("customerId"));
            JsonArray list = Json.list(cu, "addressList");
            JsonObject given = c.body.deepCopy();
            boolean replaced = false;
            for (int i = 0; i < list.size(); i++) {
                if (Json.l(list.get(i).getAsJsonObject(), "addressId") == Json.l(given, "addressId") && Json.l(given, "addressId") != 0) {
                    list.set(i, given);
                    replaced = true;
                }
            }
            if (!replaced) {
                given.remove("addressId");
                list.add(given);
            }
            if (Json.l(given, "isDefault") == 1) {
                for (JsonObject a : Json.objects(list)) {
                    a.addProperty("isDefault", a == given ? 1 : 0);
                }
            }
            addresses(st, cu);
            return null;
        });
        s.on("crm/customer/delete_address", c -> {
            JsonObject cu = customer(st, c, c.l("customerId"));
            JsonArray kept = new JsonArray();
            for (JsonObject a : Json.objects(Json.a(cu, "addressList"))) {
                if (Json.l(a, "addressId") != c.l("addressId")) {
                    kept.add(a);
                }
            }
            cu.add("addressList", kept);
            addresses(st, cu);
            return null;
        });
        s.on("crm/customer/address_count_check", c -> Json.obj("result", true, "count",
                Json.a(customer(st, c, c.l("customerId")), "addressList").size()));

        // Tags: a name and the price the tagged customers get.
        s.on("crm/customer_tag/list", c -> Json.arr(tags.all()));
        s.on("crm/customer_tag/add_or_update", c -> {
            String name = c.s("tagName").trim();
            if (name.isEmpty() || tags.first(t -> Json.l(t, "tagId") != c.l("tagId") && name.equals(Json.s(t, "tagName"))) != null) {
                throw new ApiError(230020, "the tag name is empty or exists");
            }
            JsonObject tag = c.l("tagId") == 0 ? Json.obj("corpId", c.corpId()) : tags.get(c.l("tagId"));
            if (tag == null) {
                throw c.notFound("tag");
            }
            Json.merge(tag, c.body, "tagId", "corpId");
            tags.put(tag);
            return null;
        });
        s.on("crm/customer_tag/delete", c -> {
            if (tags.get(c.l("tagId")) == null) {
                throw c.notFound("tag");
            }
            if (customers.first(cu -> live(cu) && Json.l(cu, "customerEntity.customerTagId") == c.l("tagId")) != null) {
                throw new ApiError(230021, "customers still carry this tag");
            }
            tags.remove(c.l("tagId"));
            return null;
        });
        s.on("crm/customer_tag/count_used_by_id", c -> customers.where(cu -> live(cu) && Json.l(cu, "customerEntity.customerTagId") != 0).size());
        s.on("crm/customer_tag/used_customer_count", c -> {
            JsonObject setting = st.table("corpSetting").get(c.corpId());
            return Json.obj("tagCustomerCount", customers.where(cu -> live(cu) && Json.l(cu, "customerEntity.customerTagId") == c.l("tagId")).size(),
                    "customerTagIdUsed", Json.l(setting, "customerTagId") == c.l("tagId") ? 1 : 0,
                    "guestTagIdUsed", Json.l(setting, "guestTagId") == c.l("tagId") ? 1 : 0);
        });
        s.on("crm/customer_tag/count_check", c -> Json.obj("result", true, "count", tags.size()));

        // Companies group customers; the members carry the company's id.
        s.on("crm/customer_company/create_or_update", c -> {
            JsonObject co = c.l("companyId") == 0 ? Json.obj("corpId", c.corpId(), "createTime", System.currentTimeMillis())
                    : companies.get(c.l("companyId"));
            if (co == null) {
                throw c.notFound("company");
            }
            Json.merge(co, c.body, "companyId", "corpId", "createTime");
            co.addProperty("modifyTime", System.currentTimeMillis());
            companies.put(co);
            if (Json.l(co, "createCustomerId") != 0 && customers.get(Json.l(co, "createCustomerId")) != null) {
                Json.set(customers.get(Json.l(co, "createCustomerId")), "customerEntity.companyId", Json.l(co, "companyId"));
            }
            return null;
        });
        s.on("crm/customer_company/query", c -> {
            JsonObject co = Orders.row(companies, c.l("companyId"), c, "company");
            return companyReply(st, co);
        });
        s.on("crm/customer_company/delete", c -> {
            for (JsonObject cu : customers.where(cu -> Json.l(cu, "customerEntity.companyId") == c.l("companyId"))) {
                Json.set(cu, "customerEntity.companyId", 0);
            }
            companies.remove(c.l("companyId"));
            return null;
        });
        s.on("crm/customer_company/query_members", c -> {
            JsonObject co = Orders.row(companies, c.l("companyId"), c, "company");
            JsonArray members = new JsonArray();
            for (JsonObject cu : customers.where(cu -> live(cu) && Json.l(cu, "customerEntity.companyId") == c.l("companyId"))) {
                members.add(customerReply(st, cu));
            }
            JsonObject r = companyReply(st, co);
            return new ApiServer.Reply(members, Json.obj("companyTotalAmount", Json.d(r, "companyTotalAmount"),
                    "companyBalance", Json.d(r, "companyBalance"), "companyMembers", members.size()));
        });
        s.on("crm/customer_company/add_member", c -> {
            Orders.row(companies, c.l("companyId"), c, "company");
            Json.set(customer(st, c, c.l("customerId")), "customerEntity.companyId", c.l("companyId"));
            return null;
        });
        s.on("crm/customer_company/remove_member", c -> {
            Json.set(customer(st, c, c.l("customerId")), "customerEntity.companyId", 0);
            return null;
        });
        s.on("crm/customer_company/match_members", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject cu : customers.where(cu -> live(cu) && Json.l(cu, "customerEntity.companyId") == 0)) {
                out.add(customerReply(st, cu));
            }
            return out;
        });

        // Suppliers.
        s.on("crm/supplier/add", c -> {
            // the app's supplier form asks for the company name; the contact name may stay empty
            String name = c.s("companyName").trim();
            if (name.isEmpty()) {
                throw new ApiError(370002, "the supplier needs a company name");
            }
            String phone = c.s("supplierPhone").trim();
            if (!phone.isEmpty() && suppliers.first(x -> !Json.b(x, "deleted") && phone.equals(Json.s(x, "supplierPhone"))) != null) {
                throw new ApiError(SUPPLIER_PHONE_EXISTS, "a supplier with this phone exists");
            }
            JsonObject sup = c.body.deepCopy();
            sup.remove("supplierId");
            sup.addProperty("corpId", c.corpId());
            sup.addProperty("createTime", System.currentTimeMillis());
            sup.addProperty("modifyTime", System.currentTimeMillis());
            sup.addProperty("sysVersion", 1);
            suppliers.put(sup);
            return null;
        });
        s.on("crm/supplier/update", c -> {
            JsonObject sup = supplier(st, c, c.l("supplierId"));
            Json.merge(sup, c.body, "supplierId", "corpId", "createTime", "deleted");
            sup.addProperty("modifyTime", System.currentTimeMillis());
            sup.addProperty("sysVersion", Json.l(sup, "sysVersion") + 1);
            return null;
        });
        s.on("crm/supplier/query_supplier_detail", c -> supplierBean(st, supplier(st, c, c.l("supplierId"))));
        s.on("crm/supplier/finance", c -> supplierTrade(st, Json.l(supplier(st, c, c.l("supplierId")), "supplierId")));
        s.on("crm/supplier/query_list", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject sup : Store.search(suppliers.where(x -> !Json.b(x, "deleted")), c.body, "createTime")) {
                // hasTrade asks for each supplier's tradeCollect, which every row carries
                rows.add(supplierBean(st, sup));
            }
            String key = c.s("sortKey");
            String field = key.isEmpty() ? "supplier.createTime" : key.equals("modifyTime") ? "supplier.modifyTime"
                    : key.contains("Debt") || key.contains("debt") ? "tradeCollect.totalDebt"
                    : key.contains("Balance") || key.contains("balance") ? "tradeCollect.supplierBalance"
                    : key.contains("Amount") || key.contains("amount") ? "tradeCollect.purchaseAmount" : "tradeCollect.latestPurchaseTime";
            Comparator<JsonObject> order = Comparator.comparingDouble(r -> Json.d(r, field));
            rows.sort("asc".equalsIgnoreCase(c.s("sortDirection")) ? order : order.reversed());
            // the app's supplier list reads extend (its tourist entry) on every page, and the totals of the rows
            double debt = 0;
            double balance = 0;
            for (JsonObject r : rows) {
                debt += Json.d(r, "tradeCollect.totalDebt");
                balance += Json.d(r, "tradeCollect.supplierBalance");
            }
            return new ApiServer.Reply(Store.page(rows, c.body), Json.obj("totalDebt", Json.round(debt), "totalBalance", Json.round(balance)));
        });
        s.on("crm/supplier/validate_del_supplier", c -> {
            if (Json.d(supplierTrade(st, Json.l(supplier(st, c, c.l("supplierId")), "supplierId")), "totalDebt") > 0.00001) {
                throw new ApiError(SUPPLIER_HAS_DEBT, "the corporation still owes this supplier");
            }
            return null;
        });
        s.on("crm/supplier/batch_delete", c -> {
            for (Long id : c.ids("supplierIds")) {
                JsonObject sup = suppliers.get(id);
                if (sup != null) {
                    sup.addProperty("deleted", true);
                }
            }
            return null;
        });
    }

    private static JsonObject companyReply(Store st, JsonObject co) {
        JsonObject o = co.deepCopy();
        double amount = 0;
        double debt = 0;
        double balance = 0;
        int members = 0;
        long count = 0;
        long last = 0;
        for (JsonObject cu : st.table("customer").where(cu -> live(cu) && Json.l(cu, "customerEntity.companyId") == Json.l(co, "companyId"))) {
            JsonObject t = customerTrade(st, Json.l(cu, "customerEntity.customerId"));
            amount += Json.d(t, "salesAmount");
            count += Json.l(t, "salesOrderCount");
            last = Math.max(last, Json.l(t, "latestSalesTime"));
            debt += Json.d(t, "totalSaleDebt");
            balance += Json.d(t, "customerBalance");
            members++;
        }
        o.addProperty("companyMembers", members);
        o.addProperty("companySaleAmount", Json.round(amount));
        o.addProperty("companyTotalAmount", Json.round(amount));
        o.addProperty("companyOrderCount", count);
        o.addProperty("companyLastSaleTime", last);
        o.addProperty("companyDebtAmount", Json.round(debt));
        o.addProperty("companyBalance", Json.round(balance));
        return o;
    }
}
