// Stand-in for the app's backend (API server stand-in): delivery tasks and the delivery orders made
// from them.
package stub.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.apiserver.ApiServer.ApiError;
import stub.apiserver.ApiServer.Call;
import stub.apiserver.ApiServer.Reply;

/**
 * A sale order placed without an outbound warehouse while the corporation delivers (product flag
 * 0x80) waits for delivery: it gets a task with one row per order line (should-deliver quantities
 * per SKU). Each delivery records a delivery order of what was sent and moves the task and the
 * sale order on (deliveryStatus 0 waiting, 1 part sent, 2 sent; deliveryRatio); obsoleting a
 * delivery order takes its quantities back. The stock left the warehouse when the sale order was
 * placed, so a delivery moves none. A sale order's deliveries are its send records.
 */
final class Deliveries {
    static final int WAITING = 0;
    static final int SENDING = 1;
    static final int SENT = 2;
    static final int ORDER_DONE = 1;
    static final int ORDER_INVALID = 2;

    private Deliveries() {
    }

    /** The task of a sale order just placed (its stored lines), when it waits for delivery. */
    static void addTask(Store st, Call c, JsonObject order, List<JsonObject> lines) {
        if ((Json.l(st.table("productSetting").get(c.corpId()), "productFlag") & 0x80) == 0 || c.l("deliveryMode") != 0) {
            return;
        }
        long now = System.currentTimeMillis();
        JsonObject task = Json.obj("corpId", c.corpId(), "saleOrderId", Json.l(order, "orderId"), "saleOrderNo", Json.s(order, "orderNum"),
                "selectWarehouseId", Json.l(order, "warehouseId"), "selectWarehouseName", Json.s(order, "warehouseName"),
                "taskStatus", WAITING, "sysVersion", 1, "createTime", now, "modifyTime", now, "productCount", lines.size());
        for (String f : new String[]{"customerId", "customerName", "customerPhone", "customerEmail", "customerCompany",
                "customerAddress", "followId", "followName", "remark", "remarkImage", "storeId", "source"}) {
            if (order.has(f)) {
                task.add(f, order.get(f).deepCopy());
            }
        }
        st.table("dvyTask", "dvyTaskId").put(task);
        long taskId = Json.l(task, "dvyTaskId");
        double should = 0;
        int index = 0;
        for (JsonObject l : lines) {
            JsonObject p = st.table("product").get(Json.l(l, "productId"));
            JsonObject row = Json.obj("corpId", c.corpId(), "dvyTaskId", taskId, "productId", Json.l(l, "productId"),
                    "saleProductId", Json.l(l, "saleProductId"), "orderIndex", index++, "productRemark", Json.s(l, "remark"),
                    "freeProductFlag", Json.l(l, "freeProductFlag"), "createTime", now);
            Catalog.unitFields(row, p);
            JsonArray details = new JsonArray();
            for (JsonObject d : Json.objects(Json.a(l, "details"))) {
                row.addProperty("unitIndex", Json.l(d, "unitIndex"));
                details.add(Json.obj("corpId", c.corpId(), "dvyTaskId", taskId, "dvySkuId", st.nextId(), "productId", Json.l(l, "productId"),
                        "skuId", Json.l(d, "skuId"), "saleProductId", Json.l(l, "saleProductId"), "saleDetailId", Json.l(d, "saleDetailId"),
                        "shouldDeliverQuantity", Json.d(d, "quantity"), "shouldDeliverAuxiliaryQuantity", Json.d(d, "auxiliaryQuantity"),
                        "realDeliverQuantity", 0.0, "realDeliverAuxiliaryQuantity", 0.0, "createTime", now));
            }
            row.add("details", details);
            st.table("dvyProduct", "dvyProductId").put(row);
            for (JsonObject d : Json.objects(details)) {
                d.addProperty("dvyProductId", Json.l(row, "dvyProductId"));
            }
            sum(row);
            should += Json.d(row, "shouldDeliverQuantity");
        }
        task.addProperty("shouldDeliverQuantity", Json.round(should));
        task.addProperty("realDeliverQuantity", 0.0);
        order.addProperty("deliveryStatus", WAITING);
        order.addProperty("deliveryType", 1);
        order.addProperty("deliveryRatio", 0.0);
    }

    /** A product row's quantities summed from its SKU details. */
    private static void sum(JsonObject row) {
        for (String f : new String[]{"shouldDeliverQuantity", "shouldDeliverAuxiliaryQuantity", "realDeliverQuantity",
                "realDeliverAuxiliaryQuantity"}) {
            double total = 0;
            for (JsonObject d : Json.objects(Json.a(row, "details"))) {
                total += Json.d(d, f);
            }
            row.addProperty(f, Json.round(total));
        }
    }

    private static List<JsonObject> products(Store st, long taskId) {
        return st.table("dvyProduct", "dvyProductId").where(r -> Json.l(r, "dvyTaskId") == taskId);
    }

    /** The task's delivered total and state, and its sale order's, from its product rows. */
    private static void settle(Store st, JsonObject task) {
        double should = 0;
        double real = 0;
        boolean all = true;
        for (JsonObject row : products(st, Json.l(task, "dvyTaskId"))) {
            sum(row);
            should += Json.d(row, "shouldDeliverQuantity");
            real += Json.d(row, "realDeliverQuantity");
            for (JsonObject d : Json.objects(Json.a(row, "details"))) {
                all &= Math.abs(Json.d(d, "realDeliverQuantity")) >= Math.abs(Json.d(d, "shouldDeliverQuantity")) - 0.00001;
            }
        }
        int status = all ? SENT : real != 0 ? SENDING : WAITING;
        task.addProperty("realDeliverQuantity", Json.round(real));
        task.addProperty("taskStatus", status);
        task.addProperty("sysVersion", Json.l(task, "sysVersion") + 1);
        task.addProperty("modifyTime", System.currentTimeMillis());
        JsonObject order = st.table("saleOrder").get(Json.l(task, "saleOrderId"));
        if (order != null) {
            order.addProperty("deliveryStatus", status);
            order.addProperty("deliveryRatio", should == 0 ? 1 : Json.round(real / should));
        }
    }

    /** DvyProductExtend items: the product as the app reads it and the delivery row. */
    private static List<JsonObject> extend(Store st, List<JsonObject> rows, long warehouseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject p = st.table("product").get(Json.l(row, "productId"));
            out.add(Json.obj("orderIndex", Json.l(row, "orderIndex"), "productDetail", p == null ? new JsonObject()
                    : Catalog.decorate(st, p, warehouseId), "dvyProduct", row.deepCopy()));
        }
        return out;
    }

    /**
     * Records a delivery order of the products sent (rows of the task with their details'
     * selectDeliverQuantity) and moves the task on; returns the order.
     */
    private static JsonObject deliver(Store st, Call c, JsonObject task, List<JsonObject> sent, long warehouseId,
                                      long followId, String followName, String remark) throws ApiError {
        Store.Table rows = st.table("dvyProduct");
        long now = System.currentTimeMillis();
        JsonObject dvyOrder = Json.obj("corpId", c.corpId(), "dvyTaskId", Json.l(task, "dvyTaskId"), "orderNo", st.number("FH"),
                "orderStatus", ORDER_DONE, "sysVersion", 1, "sysStatus", 1, "createTime", now, "modifyTime", now,
                "creatorId", c.staffId(), "creatorName", Json.s(c.staff(), "staffName"), "remark", remark,
                "followId", followId != 0 ? followId : c.staffId(), "followName", followId != 0 ? followName : Json.s(c.staff(), "staffName"));
        long warehouse = Orders.warehouse(st, c, warehouseId);
        dvyOrder.addProperty("warehouseId", warehouse);
        dvyOrder.addProperty("warehouseName", Orders.warehouseName(st, warehouse));
        JsonArray lines = new JsonArray();
        double qty = 0;
        for (JsonObject s : sent) {
            JsonObject row = rows.get(Json.l(s, "dvyProductId"));
            if (row == null || Json.l(row, "dvyTaskId") != Json.l(task, "dvyTaskId")) {
                throw c.notFound("delivery product");
            }
            JsonObject line = row.deepCopy();
            JsonArray lineDetails = new JsonArray();
            for (JsonObject sd : Json.objects(Json.a(s, "details"))) {
                for (JsonObject d : Json.objects(Json.a(row, "details"))) {
                    double q = Json.d(sd, "selectDeliverQuantity");
                    double aux = Json.d(sd, "selectDeliverAuxiliaryQuantity");
                    if (Json.l(d, "dvySkuId") == Json.l(sd, "dvySkuId") && (q != 0 || aux != 0)) {
                        d.addProperty("realDeliverQuantity", Json.round(Json.d(d, "realDeliverQuantity") + q));
                        d.addProperty("realDeliverAuxiliaryQuantity", Json.round(Json.d(d, "realDeliverAuxiliaryQuantity") + aux));
                        lineDetails.add(Json.merge(d.deepCopy(), Json.obj("realDeliverQuantity", q, "realDeliverAuxiliaryQuantity", aux)));
                        qty += q;
                    }
                }
            }
            if (lineDetails.size() > 0) {
                line.add("details", lineDetails);
                sum(line);
                lines.add(line);
            }
        }
        if (lines.size() == 0) {
            throw new ApiError(400024, "nothing is left to deliver");
        }
        settle(st, task);
        if (!Json.s(c.body, "sortKey").isEmpty()) {
            task.addProperty("sortKey", c.s("sortKey"));
        }
        JsonObject sale = st.table("saleOrder").get(Json.l(task, "saleOrderId"));
        dvyOrder.addProperty("saleOrderId", Json.l(task, "saleOrderId"));
        dvyOrder.addProperty("saleOrderNo", Json.s(task, "saleOrderNo"));
        dvyOrder.addProperty("saleOrderRemark", Json.s(sale, "remark"));
        dvyOrder.addProperty("saleOrderImageRemark", Json.s(sale, "remarkImage"));
        dvyOrder.addProperty("saleOrderFollowId", Json.l(task, "followId"));
        dvyOrder.addProperty("saleOrderFollowName", Json.s(task, "followName"));
        for (String f : new String[]{"customerId", "customerName", "customerAddress", "customerPhone", "customerEmail", "customerCompany"}) {
            if (task.has(f)) {
                dvyOrder.add(f, task.get(f).deepCopy());
            }
        }
        dvyOrder.addProperty("taskShouldDeliverQuantity", Json.d(task, "shouldDeliverQuantity"));
        dvyOrder.addProperty("taskProductCount", Json.l(task, "productCount"));
        dvyOrder.addProperty("deliverQuantity", Json.round(qty));
        dvyOrder.addProperty("productCount", lines.size());
        dvyOrder.add("products", lines);
        return st.table("dvyOrder", "dvyOrderId").put(dvyOrder);
    }

    /** A delivery order as the app reads it: without its lines, with its tracking numbers. */
    private static JsonObject orderReply(Store st, JsonObject dvyOrder) {
        JsonObject o = dvyOrder.deepCopy();
        o.remove("products");
        long id = Json.l(dvyOrder, "dvyOrderId");
        o.add("orderExpressEntities", Json.arr(st.table("express", "expressId").where(r -> Json.l(r, "deliveryOrderId") == id)));
        return o;
    }

    /** Tasks still to deliver whose sale order stands, filtered as the delivery list asks, newest first. */
    private static List<JsonObject> openTasks(Store st, JsonObject req) {
        List<Long> follows = Json.longs(req, "followIds");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : Store.search(st.table("dvyTask", "dvyTaskId").all(), req, "createTime")) {
            JsonObject sale = st.table("saleOrder").get(Json.l(t, "saleOrderId"));
            if (Json.l(t, "taskStatus") != SENT && sale != null && Json.l(sale, "orderStatus") != Orders.SALE_INVALID
                    && (Json.l(req, "storeId") <= 0 || Json.l(t, "storeId") == Json.l(req, "storeId"))
                    && (follows.isEmpty() || follows.contains(Json.l(t, "followId")))) {
                out.add(t);
            }
        }
        Store.newestFirst(out, "createTime");
        return out;
    }

    /** The task's rows with all that is left to deliver selected. */
    private static List<JsonObject> remaining(Store st, long taskId) {
        List<JsonObject> sent = new ArrayList<>();
        for (JsonObject row : products(st, taskId)) {
            JsonObject s = row.deepCopy();
            for (JsonObject d : Json.objects(Json.a(s, "details"))) {
                d.addProperty("selectDeliverQuantity", Json.round(Json.d(d, "shouldDeliverQuantity") - Json.d(d, "realDeliverQuantity")));
                d.addProperty("selectDeliverAuxiliaryQuantity",
                        Json.round(Json.d(d, "shouldDeliverAuxiliaryQuantity") - Json.d(d, "realDeliverAuxiliaryQuantity")));
            }
            sent.add(s);
        }
        return sent;
    }

    static void register(ApiServer s) {
        Store st = s.store;
        Store.Table tasks = st.table("dvyTask", "dvyTaskId");
        Store.Table orders = st.table("dvyOrder", "dvyOrderId");
        st.table("dvyProduct", "dvyProductId");

        s.on("dvy/delivery/page_delivery_task", c -> {
            List<JsonObject> open = openTasks(st, c.body);
            double left = 0;
            for (JsonObject t : open) {
                left += Json.d(t, "shouldDeliverQuantity") - Json.d(t, "realDeliverQuantity");
            }
            Store.Page page = Store.page(open, c.body);
            page.extend = Json.obj("remainTaskQuantity", open.size(), "remainDeliveryQuantity", Json.round(left));
            return page;
        });
        s.on("dvy/delivery/one_delivery_task", c -> Orders.row(tasks, c.l("taskId"), c, "delivery task").deepCopy());
        // No task is held by another staff here: every task may be opened.
        s.on("dvy/delivery/check_task_lock", c -> {
            Orders.row(tasks, c.l("taskId"), c, "delivery task");
            return Json.obj("result", true, "type", 0, "msg", "");
        });
        s.on("dvy/delivery/delivery_task_detail", c -> {
            JsonObject t = Orders.row(tasks, c.l("taskId"), c, "delivery task");
            return new Reply(Json.arr(extend(st, products(st, Json.l(t, "dvyTaskId")), Json.l(t, "selectWarehouseId"))),
                    Json.obj("sortKey", Json.s(t, "sortKey"), "sortDirection", 0));
        });
        s.on("dvy/delivery/create_delivery_order", c -> {
            JsonObject t = Orders.row(tasks, c.l("taskId"), c, "delivery task");
            JsonObject o = deliver(st, c, t, Json.objects(c.a("products")), c.l("warehouseId"), c.l("followId"), c.s("followName"), c.s("remark"));
            return Json.obj("result", true, "id", Json.l(o, "dvyOrderId"), "count", 1);
        });
        // The selections kept for later: the rows remember what was picked, no order is made.
        s.on("dvy/delivery/create_delivery_draft", c -> {
            JsonObject t = Orders.row(tasks, c.l("taskId"), c, "delivery task");
            for (JsonObject sent : Json.objects(c.a("products"))) {
                JsonObject row = st.table("dvyProduct").get(Json.l(sent, "dvyProductId"));
                if (row != null && Json.l(row, "dvyTaskId") == Json.l(t, "dvyTaskId")) {
                    row.add("details", Json.a(sent, "details").deepCopy());
                    row.addProperty("selectDeliverQuantity", Json.d(sent, "selectDeliverQuantity"));
                    row.addProperty("selectDeliverAuxiliaryQuantity", Json.d(sent, "selectDeliverAuxiliaryQuantity"));
                }
            }
            t.addProperty("sortKey", c.s("sortKey"));
            return Json.obj("result", true, "id", 0);
        });
        s.on("dvy/delivery/batch_create_delivery_order", c -> {
            long last = 0;
            List<Long> ids = c.ids("taskIds");
            for (Long id : ids) {
                JsonObject t = Orders.row(tasks, id, c, "delivery task");
                last = Json.l(deliver(st, c, t, remaining(st, id), c.l("warehouseId"), c.l("followId"), c.s("followName"), ""), "dvyOrderId");
            }
            return Json.obj("result", true, "id", last, "count", ids.size());
        });
        // Tasks are not held by anyone here, so a merge never conflicts.
        s.on("dvy/delivery/check_merge_delivery", c -> Json.obj("conflict", false, "taskIds", Json.of(c.ids("taskIds")), "msg", ""));
        s.on("dvy/delivery/merge_delivery_task", c -> {
            List<Long> ids = c.ids("taskIds");
            Map<Long, JsonObject> merged = new LinkedHashMap<>();
            for (Long id : ids) {
                for (JsonObject row : products(st, id)) {
                    JsonObject m = merged.computeIfAbsent(Json.l(row, "productId"), k -> Json.merge(row.deepCopy(), Json.obj("details", new JsonArray())));
                    for (JsonObject d : Json.objects(Json.a(row, "details"))) {
                        Json.list(m, "details").add(d.deepCopy());
                    }
                    sum(m);
                }
            }
            List<JsonObject> items = extend(st, new ArrayList<>(merged.values()), 0);
            Comparator<JsonObject> order = "remainDeliverQuantity".equals(c.s("sortKey"))
                    ? Comparator.comparingDouble(i -> Json.d(i, "dvyProduct.realDeliverQuantity") - Json.d(i, "dvyProduct.shouldDeliverQuantity"))
                    : Comparator.comparing(i -> Json.s(i, "productDetail.productName"));
            items.sort(order);
            double left = 0;
            for (JsonObject m : merged.values()) {
                left += Json.d(m, "shouldDeliverQuantity") - Json.d(m, "realDeliverQuantity");
            }
            Store.Page page = Store.page(items, c.body);
            page.extend = Json.obj("taskCount", ids.size(), "productCount", merged.size(), "sumRemainDeliverQuantity", Json.round(left));
            return page;
        });
        // Picking done: the staff is the tasks' last picker.
        s.on("dvy/delivery/complete_merge_delivery", c -> {
            for (Long id : c.ids("taskIds")) {
                JsonObject t = Orders.row(tasks, id, c, "delivery task");
                if (c.l("updatePicker") == 1) {
                    t.addProperty("lastPickerId", c.staffId());
                    t.addProperty("lastPickerName", Json.s(c.staff(), "staffName"));
                }
            }
            return null;
        });
        s.on("dvy/delivery/page_delivery_order", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : Store.search(orders.all(), c.body, "createTime")) {
                if ((c.l("warehouseId") <= 0 || Json.l(o, "warehouseId") == c.l("warehouseId"))
                        && (c.l("orderStatus") == 0 || Json.l(o, "orderStatus") == c.l("orderStatus"))) {
                    rows.add(o);
                }
            }
            Store.newestFirst(rows, "createTime");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : rows) {
                out.add(orderReply(st, o));
            }
            return Store.page(out, c.body);
        });
        s.on("dvy/delivery/one_delivery_order", c -> orderReply(st, Orders.row(orders, c.l("dvyOrderId"), c, "delivery order")));
        s.on("dvy/delivery/delivery_order_detail", c -> {
            JsonObject o = Orders.row(orders, c.l("orderId"), c, "delivery order");
            return Json.arr(extend(st, Json.objects(Json.a(o, "products")), Json.l(o, "warehouseId")));
        });
        s.on("dvy/delivery/delivery_order_detail_page", c -> {
            JsonObject o = Orders.row(orders, c.l("orderId"), c, "delivery order");
            return Store.page(extend(st, Json.objects(Json.a(o, "products")), Json.l(o, "warehouseId")), c.body);
        });
        s.on("dvy/delivery/remark_delivery_order", c -> {
            Orders.row(orders, c.l("orderId"), c, "delivery order").addProperty("remark", c.s("remark"));
            return null;
        });
        // The sale order's deliveries (its log's send records), newest first.
        s.on("dvy/delivery/delivery_operation", c -> {
            List<JsonObject> rows = orders.where(o -> Json.l(o, "saleOrderId") == c.l("saleOrderId"));
            Store.newestFirst(rows, "createTime");
            JsonArray out = new JsonArray();
            for (JsonObject o : rows) {
                JsonObject r = Json.obj("id", Json.l(o, "dvyOrderId"), "orderId", Json.l(o, "dvyOrderId"), "orderNum", Json.s(o, "orderNo"),
                        "operatorId", Json.l(o, "creatorId"), "operatorName", Json.s(o, "creatorName"), "orderStatus", Json.l(o, "orderStatus"),
                        "deliveryQuantity", Json.d(o, "deliverQuantity"), "productCount", Json.l(o, "productCount"),
                        "warehouseId", Json.l(o, "warehouseId"), "warehouseName", Json.s(o, "warehouseName"), "remark", Json.s(o, "remark"),
                        "saleOrderId", Json.l(o, "saleOrderId"), "corpId", c.corpId(), "createTime", Json.l(o, "createTime"));
                for (String f : new String[]{"customerId", "customerName", "customerAddress", "customerPhone", "customerCompany",
                        "customerEmail"}) {
                    if (o.has(f)) {
                        r.add(f, o.get(f).deepCopy());
                    }
                }
                out.add(r);
            }
            return out;
        });
        // The order list's delivery of a whole sale order: all its task has left, from the chosen warehouse.
        s.on("dvy/delivery/sale_order/create_delivery_order", c -> {
            JsonObject t = tasks.first(r -> Json.l(r, "saleOrderId") == c.l("orderId"));
            if (t == null || Json.l(t, "taskStatus") == SENT) {
                throw new ApiError(400024, "nothing is left to deliver");
            }
            JsonObject o = deliver(st, c, t, remaining(st, Json.l(t, "dvyTaskId")), c.l("warehouseId"), c.l("followId"),
                    c.s("followName"), "");
            return Json.obj("result", true, "id", Json.l(o, "dvyOrderId"), "count", 1);
        });
        // Products whose stock left another warehouse at the sale than the one chosen to deliver from.
        s.on("dvy/delivery/sale_order/check_product_warehouse", c -> {
            JsonObject sale = Orders.row(st.table("saleOrder"), c.l("orderId"), c, "order");
            JsonArray out = new JsonArray();
            for (JsonObject l : st.table("orderLine").where(l -> Json.l(l, "orderId") == Json.l(sale, "orderId"))) {
                long from = Json.l(l, "warehouseId") != 0 ? Json.l(l, "warehouseId") : Json.l(sale, "warehouseId");
                JsonObject p = st.table("product").get(Json.l(l, "productId"));
                if (from == c.l("warehouseId") || p == null) {
                    continue;
                }
                for (JsonObject d : Json.objects(Json.a(l, "details"))) {
                    JsonObject sku = Catalog.sku(p, Json.l(d, "skuId"));
                    JsonObject row = Json.obj("productName", Json.s(p, "productName"), "warehouseName", Orders.warehouseName(st, from));
                    row.add("elements", sku == null ? new JsonArray() : Json.a(sku, "elements").deepCopy());
                    out.add(row);
                }
            }
            return out;
        });
        // No task is held by a staff here (check_task_lock): leaving the delivery screen releases nothing.
        s.on("dvy/delivery/del_delivery_lock", c -> {
            Orders.row(tasks, c.l("taskId"), c, "delivery task");
            return null;
        });
        s.on("dvy/delivery/delivery_task_detail_page", c -> {
            JsonObject t = Orders.row(tasks, c.l("taskId"), c, "delivery task");
            return Json.arr(extend(st, products(st, Json.l(t, "dvyTaskId")), Json.l(t, "selectWarehouseId")));
        });
        // The order's quantities go back to its task, to be delivered again.
        s.on("dvy/delivery/obsolete_delivery_order", c -> {
            JsonObject o = Orders.row(orders, c.l("orderId"), c, "delivery order");
            if (Json.l(o, "orderStatus") == ORDER_INVALID) {
                throw new ApiError(400013, "the delivery order is obsolete");
            }
            for (JsonObject line : Json.objects(Json.a(o, "products"))) {
                JsonObject row = st.table("dvyProduct").get(Json.l(line, "dvyProductId"));
                for (JsonObject ld : Json.objects(Json.a(line, "details"))) {
                    for (JsonObject d : Json.objects(Json.a(row, "details"))) {
                        if (Json.l(d, "dvySkuId") == Json.l(ld, "dvySkuId")) {
                            d.addProperty("realDeliverQuantity", Json.round(Json.d(d, "realDeliverQuantity") - Json.d(ld, "realDeliverQuantity")));
                            d.addProperty("realDeliverAuxiliaryQuantity",
                                    Json.round(Json.d(d, "realDeliverAuxiliaryQuantity") - Json.d(ld, "realDeliverAuxiliaryQuantity")));
                        }
                    }
                }
            }
            settle(st, Orders.row(tasks, Json.l(o, "dvyTaskId"), c, "delivery task"));
            o.addProperty("orderStatus", ORDER_INVALID);
            o.addProperty("obsoleterId", c.staffId());
            o.addProperty("obsoleterName", Json.s(c.staff(), "staffName"));
            o.addProperty("sysVersion", Json.l(o, "sysVersion") + 1);
            o.addProperty("modifyTime", System.currentTimeMillis());
            return null;
        });
    }
}
