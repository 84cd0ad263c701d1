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
        if (s == null || J.b(s, "deleted")) {
            throw c.notFound("supplier");
        }
        return s;
    }

    private static boolean live(JsonObject cu) {
        return (J.l(cu, "customerEntity.sysStatus") & 1) == 0;
    }

    /** CustomerTradeCollect of a customer, from its sale orders, opening debt and balance flows. */
    static JsonObject customerTrade(Store st, long customerId) {
        double amount = 0;
        double debt = 0;
        int count = 0;
        long last = 0;
        for (JsonObject o : st.table("saleOrder", "orderId").all()) {
            long status = J.l(o, "orderStatus");
            if (customerId == 0 || J.l(o, "customerId") != customerId || status == Orders.SALE_INVALID || status == Orders.SALE_DRAFT) {
                continue;
            }
            amount += J.d(o, "receivable");
            debt += Math.max(0, J.d(o, "receivable") - J.d(o, "received"));
            count++;
            last = Math.max(last, J.l(o, "createTime"));
        }
        JsonObject cu = st.table("customer").get(customerId);
        double balance = J.d(cu, "customerEntity.initialBalance");
        double offer = 0;
        for (JsonObject f : st.table("financeFlow", "financeId").where(f -> J.l(f, "customerId") == customerId)) {
            balance += J.l(f, "orderMark") == 2 ? 0 : J.d(f, "balanceChange"); // a void gives it back
            offer += J.d(f, "offerChange");
        }
        long settled = 0; // the last settlement (a clearing's settle record), not a top-up
        for (JsonObject r : st.table("settleRecord", "settleRecordId").where(r -> J.l(r, "customerId") == customerId && J.l(r, "obsoleteTag") == 0)) {
            settled = Math.max(settled, J.l(r, "createTime"));
        }
        double arrear = cu == null ? 0 : Math.max(0, J.d(cu, "customerEntity.initialDebt") - J.d(cu, "paidInitialDebt"));
        return J.obj("customerId", customerId, "salesAmount", J.round(amount), "salesOrderCount", count,
                "salesDebt", J.round(debt), "arrearDebt", J.round(arrear), "totalSaleDebt", J.round(debt + arrear),
                "customerBalance", J.round(balance), "realBalance", J.round(balance - offer), "offerBalance", J.round(offer),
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
            if (J.l(o, "supplierId") != supplierId || J.l(o, "orderStatus") == Orders.STOCK_INVALID) {
                continue;
            }
            amount += J.d(o, "payableAmount");
            debt += Math.max(0, J.d(o, "supplierDebt"));
            debtCount += J.d(o, "supplierDebt") > 0.00001 ? 1 : 0;
            count++;
            last = Math.max(last, J.l(o, "createTime"));
        }
        JsonObject s = st.table("supplier", "supplierId").get(supplierId);
        double balance = J.d(s, "initialBalance");
        for (JsonObject f : st.table("financeFlow", "financeId").where(f -> J.l(f, "supplierId") == supplierId)) {
            balance += J.l(f, "orderMark") == 2 ? 0 : J.d(f, "balanceChange");
        }
        long settled = 0; // the last settlement, as a customer's
        for (JsonObject r : st.table("settleRecord", "settleRecordId").where(r -> J.l(r, "supplierId") == supplierId && J.l(r, "obsoleteTag") == 0)) {
            settled = Math.max(settled, J.l(r, "createTime"));
        }
        double arrear = Math.max(0, J.d(s, "initialDebt") - J.d(s, "paidInitialDebt"));
        return J.obj("supplierId", supplierId, "purchaseAmount", J.round(amount), "purchaseOrderCount", count,
                "purchaseDebt", J.round(debt), "purchaseDebtOrderCount", debtCount, "arrearDebt", J.round(arrear),
                "totalDebt", J.round(debt + arrear), "supplierBalance", J.round(balance), "latestPurchaseTime", last,
                "latestSettleTime", settled);
    }

    static JsonObject customerReply(Store st, JsonObject cu) {
        JsonObject o = cu.deepCopy();
        o.add("tradeCollectEntity", customerTrade(st, J.l(cu, "customerEntity.customerId")));
        JsonObject company = st.table("customerCompany", "companyId").get(J.l(cu, "customerEntity.companyId"));
        if (company != null) {
            J.set(o, "customerEntity.companyName", J.s(company, "companyName"));
        }
        return o;
    }

    /** Gives the customer's addresses ids and makes addressEntity the default one. */
    private static void addresses(Store st, JsonObject cu) {
        long customerId = J.l(cu, "customerEntity.customerId");
        JsonArray list = J.list(cu, "addressList");
        JsonObject entity = J.o(cu, "addressEntity");
        if (entity != null && J.l(entity, "addressId") == 0 && (J.has(entity, "address") || J.l(entity, "provinceId") != 0)) {
            entity.addProperty("isDefault", 1);
            list.add(entity.deepCopy());
        }
        JsonObject def = null;
        for (JsonObject a : J.objects(list)) {
            if (J.l(a, "addressId") == 0) {
                a.addProperty("addressId", st.nextId());
            }
            a.addProperty("customerId", customerId);
            if (J.l(a, "isDefault") == 1 && def == null) {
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
        String phone = J.s(entity, "customerPhone").trim();
        String email = J.s(entity, "customerEmail").trim();
        for (JsonObject other : st.table("customer").all()) {
            if (J.l(other, "customerEntity.customerId") == customerId || !live(other)) {
                continue;
            }
            if (!phone.isEmpty() && phone.equals(J.s(other, "customerEntity.customerPhone"))) {
                throw new ApiError(PHONE_EXISTS, "a customer with this phone exists");
            }
            if (!email.isEmpty() && email.equalsIgnoreCase(J.s(other, "customerEntity.customerEmail"))) {
                throw new ApiError(EMAIL_EXISTS, "a customer with this e-mail exists");
            }
        }
    }

    /** Customers a CustomerPageRequest asks for, in its order (newest first by default). */
    private static List<JsonObject> customers(Store st, JsonObject req, boolean visitors) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject cu : Store.search(st.table("customer").all(), req, "customerEntity.createTime")) {
            boolean visitor = (J.l(cu, "customerEntity.customerStatus") & 0x04) != 0;
            if (!live(cu) || visitor && !visitors && !J.b(req, "showTourist")) {
                continue;
            }
            // the app's CustomerPageRequest sends -1 for a filter it does not set
            if (J.l(req, "handlerStaffId") > 0 && J.l(cu, "customerEntity.handlerStaffId") != J.l(req, "handlerStaffId")) {
                continue;
            }
            boolean placeOk = true;
            for (String f : new String[]{"provinceId", "cityId", "districtId", "countryId"}) {
                if (J.l(req, f) > 0 && J.l(cu, "addressEntity." + f) != J.l(req, f)) {
                    placeOk = false;
                }
            }
            if (placeOk) {
                rows.add(customerReply(st, cu));
            }
        }
        String key = J.s(req, "sortKey");
        String field = "customerBalance".equals(key) ? "tradeCollectEntity.customerBalance"
                : "saleAmount".equals(key) ? "tradeCollectEntity.salesAmount"
                : "lastSaleTime".equals(key) ? "tradeCollectEntity.latestSalesTime"
                : "totalSaleDebt".equals(key) ? "tradeCollectEntity.totalSaleDebt"
                : "orderNum".equals(key) ? "tradeCollectEntity.salesOrderCount" : "customerEntity.createTime";
        Comparator<JsonObject> order = Comparator.comparingDouble(r -> J.d(r, field));
        rows.sort("asc".equalsIgnoreCase(J.s(req, "sortDirection")) ? order : order.reversed());
        return rows;
    }

    private static JsonObject supplierBean(Store st, JsonObject s) {
        return J.obj("supplier", s.deepCopy(), "tradeCollect", supplierTrade(st, J.l(s, "supplierId")));
    }

    static void register(ApiServer s) {
        Store st = s.store;
        Store.Table customers = st.table("customer", "customerEntity.customerId");
        Store.Table suppliers = st.table("supplier", "supplierId");
        Store.Table tags = st.table("customerTag", "tagId");
        Store.Table companies = st.table("customerCompany", "companyId");

        s.on("crm/customer/customer/register", c -> {
            JsonObject cu = c.body.deepCopy();
            JsonObject e = J.child(cu, "customerEntity");
            if (J.s(e, "customerName").trim().isEmpty()) {
                throw new ApiError(230001, "the customer needs a name");
            }
            checkUnique(st, 0, e);
            e.remove("customerId");
            long now = System.currentTimeMillis();
            e.addProperty("corpId", c.corpId());
            e.addProperty("createTime", now);
            e.addProperty("modifyTime", now);
            e.addProperty("sysVersion", 1);
            if (J.l(e, "handlerStaffId") == 0) {
                e.addProperty("handlerStaffId", c.staffId());
            }
            e.addProperty("handlerStaffName", J.s(st.table("staff").get(J.l(e, "handlerStaffId")), "staffName"));
            cu.remove("tradeCollectEntity");
            customers.put(cu);
            addresses(st, cu);
            return customerReply(st, cu);
        });
        s.on("crm/customer/customer/update", c -> {
            JsonObject cu = customer(st, c, c.l("customerEntity.customerId"));
            JsonObject e = J.child(cu, "customerEntity");
            JsonObject given = c.o("customerEntity");
            if (given != null) {
                checkUnique(st, J.l(e, "customerId"), given);
                J.merge(e, given, "customerId", "corpId", "createTime");
                e.addProperty("modifyTime", System.currentTimeMillis());
                e.addProperty("sysVersion", J.l(e, "sysVersion") + 1);
                e.addProperty("handlerStaffName", J.s(st.table("staff").get(J.l(e, "handlerStaffId")), "staffName"));
            }
            if (J.has(c.body, "addressList")) {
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
                saleDebt += J.d(cu, "tradeCollectEntity.totalSaleDebt");
                orderDebt += J.d(cu, "tradeCollectEntity.salesDebt");
                balance += J.d(cu, "tradeCollectEntity.customerBalance");
            }
            return J.obj("totalSaleDebt", J.round(saleDebt), "totalOrderDebt", J.round(orderDebt), "totalBalance", J.round(balance));
        });
        s.on("crm/customer/customer/finance", c -> customerTrade(st, J.l(customer(st, c, c.l("customerId")), "customerEntity.customerId")));
        s.on("crm/customer/match_customer_no", c -> {
            String no = c.s("customerNo").trim();
            return !no.isEmpty() && customers.first(cu -> live(cu) && J.l(cu, "customerEntity.customerId") != c.l("customerId")
                    && no.equals(J.s(cu, "customerEntity.customerNo"))) != null;
        });
        s.on("crm/customer/validate_del_customer", c -> {
            JsonObject trade = customerTrade(st, J.l(customer(st, c, c.l("customerId")), "customerEntity.customerId"));
            if (J.d(trade, "totalSaleDebt") > 0.00001) {
                throw new ApiError(CUSTOMER_HAS_DEBT, "the customer still owes money");
            }
            if (Math.abs(J.d(trade, "customerBalance")) > 0.00001) {
                throw new ApiError(1500078, "the customer still has a balance");
            }
            return null;
        });
        s.on("crm/customer/customer/update_visit_cloud_switch", c -> {
            for (JsonObject cu : customers.where(cu -> J.l(cu, "customerEntity.accountId") == c.l("accountId")
                    || J.l(cu, "customerEntity.customerId") == c.l("accountId"))) {
                cu.addProperty("visitCloudSwitchType", c.l("visitCloudSwitchType"));
            }
            return null;
        });
        s.on("crm/customer_modify/merge", c -> {
            JsonObject from = customer(st, c, c.l("fromCustomerId"));
            JsonObject to = customer(st, c, c.l("toCustomerId"));
            long toId = J.l(to, "customerEntity.customerId");
            for (JsonObject o : st.table("saleOrder", "orderId").where(o -> J.l(o, "customerId") == c.l("fromCustomerId"))) {
                o.addProperty("customerId", toId);
                o.addProperty("customerName", J.s(to, "customerEntity.customerName"));
            }
            for (JsonObject f : st.table("financeFlow", "financeId").where(f -> J.l(f, "customerId") == c.l("fromCustomerId"))) {
                f.addProperty("customerId", toId);
            }
            J.set(from, "customerEntity.sysStatus", J.l(from, "customerEntity.sysStatus") | 1);
            return null;
        });

        s.on("crm/customer/query_customer_address_info", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : J.objects(J.a(customer(st, c, c.l("customerId")), "addressList"))) {
                out.add(J.obj("customerId", c.l("customerId"), "countryName", J.s(a, "country"), "countryId", J.l(a, "countryId"),
                        "provinceName", J.s(a, "province"), "provinceId", J.l(a, "provinceId"), "cityName", J.s(a, "city"),
                        "cityId", J.l(a, "cityId"), "districtName", J.s(a, "district"), "districtId", J.l(a, "districtId"),
                        "address", J.s(a, "address"), "addressType", 1, "corpId", c.corpId()));
            }
            return out;
        });
        s.on("crm/customer/address/add_or_update", c -> {
            JsonObject cu = customer(st, c, c.l("customerId"));
            JsonArray list = J.list(cu, "addressList");
            JsonObject given = c.body.deepCopy();
            boolean replaced = false;
            for (int i = 0; i < list.size(); i++) {
                if (J.l(list.get(i).getAsJsonObject(), "addressId") == J.l(given, "addressId") && J.l(given, "addressId") != 0) {
                    list.set(i, given);
                    replaced = true;
                }
            }
            if (!replaced) {
                given.remove("addressId");
                list.add(given);
            }
            if (J.l(given, "isDefault") == 1) {
                for (JsonObject a : J.objects(list)) {
                    a.addProperty("isDefault", a == given ? 1 : 0);
                }
            }
            addresses(st, cu);
            return null;
        });
        s.on("crm/customer/delete_address", c -> {
            JsonObject cu = customer(st, c, c.l("customerId"));
            JsonArray kept = new JsonArray();
            for (JsonObject a : J.objects(J.a(cu, "addressList"))) {
                if (J.l(a, "addressId") != c.l("addressId")) {
                    kept.add(a);
                }
            }
            cu.add("addressList", kept);
            addresses(st, cu);
            return null;
        });
        s.on("crm/customer/address_count_check", c -> J.obj("result", true, "count",
                J.a(customer(st, c, c.l("customerId")), "addressList").size()));

        // Tags: a name and the price the tagged customers get.
        s.on("crm/customer_tag/list", c -> J.arr(tags.all()));
        s.on("crm/customer_tag/add_or_update", c -> {
            String name = c.s("tagName").trim();
            if (name.isEmpty() || tags.first(t -> J.l(t, "tagId") != c.l("tagId") && name.equals(J.s(t, "tagName"))) != null) {
                throw new ApiError(230020, "the tag name is empty or exists");
            }
            JsonObject tag = c.l("tagId") == 0 ? J.obj("corpId", c.corpId()) : tags.get(c.l("tagId"));
            if (tag == null) {
                throw c.notFound("tag");
            }
            J.merge(tag, c.body, "tagId", "corpId");
            tags.put(tag);
            return null;
        });
        s.on("crm/customer_tag/delete", c -> {
            if (tags.get(c.l("tagId")) == null) {
                throw c.notFound("tag");
            }
            if (customers.first(cu -> live(cu) && J.l(cu, "customerEntity.customerTagId") == c.l("tagId")) != null) {
                throw new ApiError(230021, "customers still carry this tag");
            }
            tags.remove(c.l("tagId"));
            return null;
        });
        s.on("crm/customer_tag/count_used_by_id", c -> customers.where(cu -> live(cu) && J.l(cu, "customerEntity.customerTagId") != 0).size());
        s.on("crm/customer_tag/used_customer_count", c -> {
            JsonObject setting = st.table("corpSetting").get(c.corpId());
            return J.obj("tagCustomerCount", customers.where(cu -> live(cu) && J.l(cu, "customerEntity.customerTagId") == c.l("tagId")).size(),
                    "customerTagIdUsed", J.l(setting, "customerTagId") == c.l("tagId") ? 1 : 0,
                    "guestTagIdUsed", J.l(setting, "guestTagId") == c.l("tagId") ? 1 : 0);
        });
        s.on("crm/customer_tag/count_check", c -> J.obj("result", true, "count", tags.size()));

        // Companies group customers; the members carry the company's id.
        s.on("crm/customer_company/create_or_update", c -> {
            JsonObject co = c.l("companyId") == 0 ? J.obj("corpId", c.corpId(), "createTime", System.currentTimeMillis())
                    : companies.get(c.l("companyId"));
            if (co == null) {
                throw c.notFound("company");
            }
            J.merge(co, c.body, "companyId", "corpId", "createTime");
            co.addProperty("modifyTime", System.currentTimeMillis());
            companies.put(co);
            if (J.l(co, "createCustomerId") != 0 && customers.get(J.l(co, "createCustomerId")) != null) {
                J.set(customers.get(J.l(co, "createCustomerId")), "customerEntity.companyId", J.l(co, "companyId"));
            }
            return null;
        });
        s.on("crm/customer_company/query", c -> {
            JsonObject co = Orders.row(companies, c.l("companyId"), c, "company");
            return companyReply(st, co);
        });
        s.on("crm/customer_company/delete", c -> {
            for (JsonObject cu : customers.where(cu -> J.l(cu, "customerEntity.companyId") == c.l("companyId"))) {
                J.set(cu, "customerEntity.companyId", 0);
            }
            companies.remove(c.l("companyId"));
            return null;
        });
        s.on("crm/customer_company/query_members", c -> {
            JsonObject co = Orders.row(companies, c.l("companyId"), c, "company");
            JsonArray members = new JsonArray();
            for (JsonObject cu : customers.where(cu -> live(cu) && J.l(cu, "customerEntity.companyId") == c.l("companyId"))) {
                members.add(customerReply(st, cu));
            }
            JsonObject r = companyReply(st, co);
            return new ApiServer.Reply(members, J.obj("companyTotalAmount", J.d(r, "companyTotalAmount"),
                    "companyBalance", J.d(r, "companyBalance"), "companyMembers", members.size()));
        });
        s.on("crm/customer_company/add_member", c -> {
            Orders.row(companies, c.l("companyId"), c, "company");
            J.set(customer(st, c, c.l("customerId")), "customerEntity.companyId", c.l("companyId"));
            return null;
        });
        s.on("crm/customer_company/remove_member", c -> {
            J.set(customer(st, c, c.l("customerId")), "customerEntity.companyId", 0);
            return null;
        });
        s.on("crm/customer_company/match_members", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject cu : customers.where(cu -> live(cu) && J.l(cu, "customerEntity.companyId") == 0)) {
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
            if (!phone.isEmpty() && suppliers.first(x -> !J.b(x, "deleted") && phone.equals(J.s(x, "supplierPhone"))) != null) {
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
            J.merge(sup, c.body, "supplierId", "corpId", "createTime", "deleted");
            sup.addProperty("modifyTime", System.currentTimeMillis());
            sup.addProperty("sysVersion", J.l(sup, "sysVersion") + 1);
            return null;
        });
        s.on("crm/supplier/query_supplier_detail", c -> supplierBean(st, supplier(st, c, c.l("supplierId"))));
        s.on("crm/supplier/finance", c -> supplierTrade(st, J.l(supplier(st, c, c.l("supplierId")), "supplierId")));
        s.on("crm/supplier/query_list", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject sup : Store.search(suppliers.where(x -> !J.b(x, "deleted")), c.body, "createTime")) {
                // hasTrade asks for each supplier's tradeCollect, which every row carries
                rows.add(supplierBean(st, sup));
            }
            String key = c.s("sortKey");
            String field = key.isEmpty() ? "supplier.createTime" : key.equals("modifyTime") ? "supplier.modifyTime"
                    : key.contains("Debt") || key.contains("debt") ? "tradeCollect.totalDebt"
                    : key.contains("Balance") || key.contains("balance") ? "tradeCollect.supplierBalance"
                    : key.contains("Amount") || key.contains("amount") ? "tradeCollect.purchaseAmount" : "tradeCollect.latestPurchaseTime";
            Comparator<JsonObject> order = Comparator.comparingDouble(r -> J.d(r, field));
            rows.sort("asc".equalsIgnoreCase(c.s("sortDirection")) ? order : order.reversed());
            // the app's supplier list reads extend (its tourist entry) on every page, and the totals of the rows
            double debt = 0;
            double balance = 0;
            for (JsonObject r : rows) {
                debt += J.d(r, "tradeCollect.totalDebt");
                balance += J.d(r, "tradeCollect.supplierBalance");
            }
            return new ApiServer.Reply(Store.page(rows, c.body), J.obj("totalDebt", J.round(debt), "totalBalance", J.round(balance)));
        });
        s.on("crm/supplier/validate_del_supplier", c -> {
            if (J.d(supplierTrade(st, J.l(supplier(st, c, c.l("supplierId")), "supplierId")), "totalDebt") > 0.00001) {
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
        for (JsonObject cu : st.table("customer").where(cu -> live(cu) && J.l(cu, "customerEntity.companyId") == J.l(co, "companyId"))) {
            JsonObject t = customerTrade(st, J.l(cu, "customerEntity.customerId"));
            amount += J.d(t, "salesAmount");
            count += J.l(t, "salesOrderCount");
            last = Math.max(last, J.l(t, "latestSalesTime"));
            debt += J.d(t, "totalSaleDebt");
            balance += J.d(t, "customerBalance");
            members++;
        }
        o.addProperty("companyMembers", members);
        o.addProperty("companySaleAmount", J.round(amount));
        o.addProperty("companyTotalAmount", J.round(amount));
        o.addProperty("companyOrderCount", count);
        o.addProperty("companyLastSaleTime", last);
        o.addProperty("companyDebtAmount", J.round(debt));
        o.addProperty("companyBalance", J.round(balance));
        return o;
    }
}
