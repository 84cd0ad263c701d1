// Stand-in for the app's backend (API server stand-in): the carts and the documents made from them:
// sale orders, stock-in (purchase) orders, warehouse transfers and inventory counts.
package stub.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stub.apiserver.ApiServer.ApiError;
import stub.apiserver.ApiServer.Call;
import stub.apiserver.ApiServer.Reply;

/**
 * Each staff has one open cart of each kind; editing a document opens a cart bound to it. A cart's
 * totals are summed from its lines on every reply. Making a document moves the stock (sale: out,
 * stock-in: in when entered, transfer: out of one warehouse into the other when confirmed),
 * writes the money flows and empties the cart.
 */
final class Orders {
    static final int SALE_DRAFT = 1;
    static final int SALE_CONFIRMED = 2;
    static final int SALE_INVALID = 8;
    static final int PAY_NOT_PAID = 1;
    static final int PAY_PAID = 3;
    static final int TAG_RETURN = 1;
    static final int TAG_DEBT = 2;
    static final int STOCK_PENDING = 0;
    static final int STOCK_STOCKED = 1;
    static final int STOCK_INVALID = 2;
    static final int TRANSFER_CONFIRMED = 1;
    static final int TRANSFER_OBSOLETE = 2;

    private Orders() {
    }

    // ------------------------------------------------------------------ line arithmetic

    private static double ratio(JsonObject o, String field) {
        double r = Json.d(o, field);
        return r > 0 ? r : 1;
    }

    /** Base units of a sale line detail (its quantity is in the unit of unitRatio). */
    static double saleBaseQty(JsonObject detail) {
        return Json.d(detail, "quantity") * ratio(detail, "unitRatio");
    }

    static double saleAmount(JsonObject line) {
        double sum = 0;
        for (JsonObject d : Json.objects(Json.a(line, "details"))) {
            // the price sold at (selectPrice) where the line has one; price is the price type's
            sum += saleBaseQty(d) / ratio(d, "priceUnitRatio") * Json.d(d, Json.has(d, "selectPrice") ? "selectPrice" : "price");
        }
        return Json.round(sum);
    }

    static double saleCost(JsonObject line) {
        double sum = 0;
        for (JsonObject d : Json.objects(Json.a(line, "details"))) {
            sum += saleBaseQty(d) * Json.d(d, "cost");
        }
        return Json.round(sum);
    }

    /** Each detail's profit: what it sells for less its cost. */
    private static void lineProfit(JsonObject line) {
        for (JsonObject d : Json.objects(Json.a(line, "details"))) {
            d.addProperty("profit", Json.round(saleBaseQty(d) / ratio(d, "priceUnitRatio") * Json.d(d, "price") - saleBaseQty(d) * Json.d(d, "cost")));
        }
    }

    static double saleQty(JsonObject line) {
        double sum = 0;
        for (JsonObject d : Json.objects(Json.a(line, "details"))) {
            sum += Json.d(d, "quantity");
        }
        return Json.round(sum);
    }

    /** The lines' quantities per unit, the highest unit first ("15box9pack"), as the offline cart sums them. */
    static String unitAggregate(List<JsonObject> lines) {
        java.util.Map<String, double[]> sums = new java.util.TreeMap<>();
        for (JsonObject l : lines) {
            List<JsonObject> details = Json.objects(Json.a(l, "details"));
            JsonObject d = details.isEmpty() ? new JsonObject() : details.get(0);
            double[] sum = sums.computeIfAbsent(Json.s(d, "unitName"), k -> new double[2]);
            sum[0] += saleQty(l);
            // units without a name are summed last
            sum[1] = Json.s(d, "unitName").isEmpty() ? -1 : Math.max(sum[1], Json.l(d, "unitIndex"));
        }
        StringBuilder out = new StringBuilder();
        sums.entrySet().stream().sorted((a, b) -> Double.compare(b.getValue()[1], a.getValue()[1])).forEach(e ->
                out.append(java.math.BigDecimal.valueOf(Json.round(e.getValue()[0])).stripTrailingZeros().toPlainString()).append(e.getKey()));
        return out.toString();
    }

    static double stockBaseQty(JsonObject line, JsonObject detail) {
        return Json.d(detail, "quantity") * ratio(line, "quantityUnitRatio");
    }

    static double stockAmount(JsonObject line) {
        double sum = 0;
        for (JsonObject d : Json.objects(Json.a(line, "skuList"))) {
            sum += stockBaseQty(line, d) / ratio(line, "priceUnitRatio") * Json.d(d, "purchasePrice");
        }
        return Json.round(sum);
    }

    static double skuQty(JsonObject line) {
        double sum = 0;
        for (JsonObject d : Json.objects(Json.a(line, "skuList"))) {
            sum += Json.d(d, "quantity");
        }
        return Json.round(sum);
    }

    private static JsonObject who(Call c) {
        return Json.obj("followId", c.staffId(), "followName", Json.s(c.staff(), "staffName"));
    }

    static String warehouseName(Store st, long id) {
        return Json.s(st.table("warehouse").get(id), "warehouseName");
    }

    /** The warehouse a document uses: the given one, else the staff's first, else any. */
    static long warehouse(Store st, Call c, long given) throws ApiError {
        if (given != 0) {
            if (st.table("warehouse").get(given) == null) {
                throw c.notFound("warehouse");
            }
            return given;
        }
        List<Long> mine = Corp.idsOf(c.staff(), "warehourseIds");
        return mine.isEmpty() ? Json.l(st.table("warehouse").all().get(0), "warehouseId") : mine.get(0);
    }

    /** Lines of a cart or document, in the order they were added. */
    private static List<JsonObject> lines(Store.Table table, String key, long id) {
        return table.where(r -> Json.l(r, key) == id);
    }

    static JsonObject row(Store.Table t, long id, Call c, String what) throws ApiError {
        JsonObject r = t.get(id);
        if (r == null) {
            throw c.notFound(what);
        }
        return r;
    }

    /** ProductExtend items for lines, under the field the app reads them from. */
    private static Store.Page linePage(Store st, List<JsonObject> lines, String field, JsonObject req, long warehouseId) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject line : lines) {
            JsonObject p = st.table("product").get(Json.l(line, "productId"));
            JsonObject item = p == null ? new JsonObject() : Catalog.extend(st, p, warehouseId);
            item.add(field, line.deepCopy());
            items.add(item);
        }
        return Store.page(items, req);
    }

    static JsonObject opLog(Store st, Call c, long orderId, String orderNo, int type, String content) {
        return st.table("operation", "operationId").put(Json.obj("corpId", c.corpId(), "orderId", orderId,
                "orderNum", orderNo, "orderNo", orderNo, "operationType", type, "createTime", System.currentTimeMillis(),
                "operatorId", c.staffId(), "operatorName", Json.s(c.staff(), "staffName"), "operatorType", 1,
                "content", content));
    }

    // ------------------------------------------------------------------ sale

    private static JsonObject saleCart(Store st, Call c) {
        Store.Table carts = st.table("cart", "cartId");
        long staffId = c.staffId();
        JsonObject cart = carts.first(r -> Json.l(r, "creatorId") == staffId && Json.l(r, "orderId") == 0);
        if (cart == null) {
            JsonObject store = st.table("store").all().get(0);
            cart = carts.put(Json.obj("corpId", c.corpId(), "accountId", Json.l(c.staff(), "accountId"), "creatorId", staffId,
                    "creatorName", Json.s(c.staff(), "staffName"), "followId", staffId, "followName", Json.s(c.staff(), "staffName"),
                    "storeId", Json.l(store, "storeId"), "storeName", Json.s(store, "storeName"), "source", 1, "sysVersion", 1,
                    "createTime", System.currentTimeMillis()));
        }
        return cart;
    }

    /** The cart with its totals summed from its lines. */
    private static JsonObject saleCartReply(Store st, JsonObject cart) {
        List<JsonObject> lines = lines(st.table("cartLine", "saleProductId"), "cartId", Json.l(cart, "cartId"));
        double amount = 0;
        double qty = 0;
        double cost = 0;
        for (JsonObject l : lines) {
            amount += saleAmount(l);
            qty += saleQty(l);
            cost += saleCost(l);
        }
        cart.addProperty("amount", Json.round(amount));
        cart.addProperty("quantity", Json.round(qty));
        cart.addProperty("totalCost", Json.round(cost));
        cart.addProperty("productCount", lines.size());
        cart.addProperty("unitAggregate", unitAggregate(lines));
        cart.addProperty("receivable", Json.round(amount - Json.d(cart, "discountAmount")));
        cart.addProperty("warehouseName", warehouseName(st, Json.l(cart, "warehouseId")));
        cart.addProperty("modifyTime", System.currentTimeMillis());
        if (Json.l(cart, "customerId") == 0) {
            // no customer chosen: the walk-in (visitor) customer, status bit 4
            cart.addProperty("customerStatus", 4);
        }
        return cart;
    }

    private static void emptySaleCart(Store st, JsonObject cart) {
        Store.Table lines = st.table("cartLine", "saleProductId");
        for (JsonObject l : lines(lines, "cartId", Json.l(cart, "cartId"))) {
            lines.remove(Json.l(l, "saleProductId"));
        }
        for (String f : new String[]{"customerId", "customerName", "customerPhone", "customerAddress", "customerEmail",
                "customerCompany", "customerTagId", "customerDebt", "customerStatus", "remark", "discountAmount", "received", "orderId",
                "orderNum", "lastOrderId", "payTypeId", "payTypeName"}) {
            cart.remove(f);
        }
    }

    /** Moves the stock of a sale's lines: sign -1 takes it out, +1 puts it back. */
    static boolean moveSaleStock(Store st, JsonObject order, List<JsonObject> lines, int sign) throws ApiError {
        boolean lacking = false;
        long warehouseId = Json.l(order, "warehouseId");
        JsonObject doc = Json.obj("orderId", Json.l(order, "orderId"), "orderNo", Json.s(order, "orderNum"),
                "customerName", Json.s(order, "customerName"), "customerCompany", Json.s(order, "customerCompany"),
                "followId", Json.l(order, "followId"), "followName", Json.s(order, "followName"), "flowOrderMark", sign < 0 ? 0 : 1);
        for (JsonObject line : lines) {
            JsonObject p = Catalog.product(st, Json.l(line, "productId"));
            for (JsonObject d : Json.objects(Json.a(line, "details"))) {
                long skuId = Json.l(d, "skuId") != 0 ? Json.l(d, "skuId") : Json.l(Catalog.sku(p, 0), "skuId");
                Catalog.addStock(st, p, skuId, warehouseId, sign * saleBaseQty(d), sign * Json.d(d, "auxiliaryQuantity"),
                        sign * saleBaseQty(d) < 0 ? Catalog.FLOW_OUT : Catalog.FLOW_IN, doc);
                Batches.sale(st, d, sign);
                lacking |= Catalog.stock(st, Json.l(p, "productId"), skuId, warehouseId) < 0;
            }
        }
        return lacking;
    }

    /** Fills an order's header and totals from a cart and its lines. */
    private static void fillSaleOrder(Store st, Call c, JsonObject order, JsonObject cart, List<JsonObject> lines) throws ApiError {
        Json.merge(order, cart, "cartId", "orderId", "orderNum", "createTime", "modifyTime", "sysVersion", "sortKey",
                "sortDirection", "received", "orderStatus", "payStatus", "orderTag", "deliveryStatus", "lastOrderId", "uuid");
        order.addProperty("warehouseId", warehouse(st, c, c.l("warehouseId") != 0 ? c.l("warehouseId") : Json.l(cart, "warehouseId")));
        order.addProperty("warehouseName", warehouseName(st, Json.l(order, "warehouseId")));
        JsonObject finance = c.o("financeFlow");
        double amount = 0;
        double qty = 0;
        double cost = 0;
        for (JsonObject l : lines) {
            amount += saleAmount(l);
            qty += saleQty(l);
            cost += saleCost(l);
            lineProfit(l);
        }
        double discount = finance != null && Json.has(finance, "discountAmount") ? Json.d(finance, "discountAmount") : Json.d(cart, "discountAmount");
        double other = finance == null ? 0 : Json.d(finance, "otherReceivable");
        order.addProperty("amount", Json.round(amount));
        order.addProperty("discountAmount", Json.round(discount));
        order.addProperty("receivable", Json.round(amount - discount + other));
        order.addProperty("quantity", Json.round(qty));
        order.addProperty("totalCost", Json.round(cost));
        order.addProperty("productCount", lines.size());
        order.addProperty("unitAggregate", unitAggregate(lines));
        order.addProperty("modifyTime", System.currentTimeMillis());
        order.addProperty("corpId", c.corpId());
    }

    /** Sets payStatus and the debt tag from what is received against what is receivable. */
    static void settleSale(JsonObject order) {
        double receivable = Json.d(order, "receivable");
        double received = Json.d(order, "received");
        long tag = Json.l(order, "orderTag");
        boolean debt = receivable - received > 0.00001;
        order.addProperty("payStatus", debt ? PAY_NOT_PAID : PAY_PAID);
        order.addProperty("orderTag", debt ? tag | TAG_DEBT : tag & ~TAG_DEBT);
    }

    /** Records a receipt against a sale order (negative amounts refund). */
    static void receive(Store st, Call c, JsonObject order, JsonObject finance) {
        if (finance == null || Json.d(finance, "amount") == 0) {
            return;
        }
        double amount = Json.d(finance, "amount");
        order.addProperty("received", Json.round(Json.d(order, "received") + amount));
        settleSale(order);
        Money.flow(st, c, Json.obj("financeType", 1, "bizType", amount >= 0 ? 1 : 2, "flowType", 1,
                "amount", Json.round(amount), "payTypeId", Json.l(finance, "payTypeId"), "payTypeName", Json.s(finance, "payTypeName"),
                "remark", Json.s(finance, "remark"), "orderId", Json.l(order, "orderId"), "orderNum", Json.s(order, "orderNum"),
                "orderNo", Json.s(order, "orderNum"), "customerId", Json.l(order, "customerId"), "customerName", Json.s(order, "customerName"),
                "customerCompany", Json.s(order, "customerCompany"), "storeId", Json.l(order, "storeId"), "storeName", Json.s(order, "storeName"),
                "receivable", Json.d(order, "receivable"), "received", Json.d(order, "received"),
                "debt", Json.round(Json.d(order, "receivable") - Json.d(order, "received")), "payTime", Json.l(finance, "payTime")));
    }

    private static JsonObject saleExt(Store st, JsonObject order) {
        JsonArray flows = new JsonArray();
        for (JsonObject f : Money.flowsOfOrder(st, 1, Json.l(order, "orderId"))) {
            flows.add(Json.obj("id", Json.s(f, "financeId"), "followId", Json.s(f, "followId"), "followName", Json.s(f, "followName"),
                    "payTypeId", Json.s(f, "payTypeId"), "payTypeName", Json.s(f, "payTypeName"), "amount", Json.d(f, "amount"),
                    "remark", Json.s(f, "remark"), "createTime", Json.s(f, "createTime"), "flowType", Json.l(f, "flowType"),
                    "orderMark", Json.l(f, "orderMark")));
        }
        return Json.obj("financeFlowEntities", flows);
    }

    private static JsonObject saleOrderReply(Store st, JsonObject order) {
        JsonObject o = order.deepCopy();
        JsonObject trade = Parties.customerTrade(st, Json.l(order, "customerId"));
        o.addProperty("customerBalance", Json.d(trade, "customerBalance"));
        o.addProperty("customerDebt", Json.d(trade, "totalSaleDebt"));
        o.addProperty("customerOrderDebt", Json.d(trade, "salesDebt"));
        return o;
    }

    /** Sale orders of a query type (OrderPageRequest.OrderType), newest first. */
    static List<JsonObject> saleOrders(Store st, JsonObject req) {
        int type = Json.has(req, "queryType") ? (int) Json.l(req, "queryType") : 7;
        List<Long> exclude = Json.longs(req, "excludeIds");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : Store.search(st.table("saleOrder", "orderId").all(), req, "createTime")) {
            long status = Json.l(o, "orderStatus");
            boolean debt = (Json.l(o, "orderTag") & TAG_DEBT) != 0;
            boolean keep;
            switch (type) {
                case 0:
                    keep = status != SALE_INVALID && status != SALE_DRAFT;
                    break;
                case 1:
                    keep = status == SALE_DRAFT;
                    break;
                case 3:
                    keep = status != SALE_INVALID && status != SALE_DRAFT && debt;
                    break;
                case 4:
                    keep = status == SALE_INVALID;
                    break;
                case 5:
                case 6:
                case 8:
                    keep = status != SALE_INVALID && Json.l(o, "deliveryStatus") == (type == 5 ? 0 : type == 8 ? 1 : 2);
                    break;
                case 9:
                    keep = (Json.l(o, "orderTag") & TAG_RETURN) != 0;
                    break;
                case 2:
                    keep = Json.l(o, "source") == 2;
                    break;
                default:
                    keep = status != SALE_DRAFT;
                    break;
            }
            for (String f : new String[]{"customerId", "companyId", "followId", "storeId"}) {
                // -1 (storeId) is all of them
                if (Json.l(req, f) > 0 && Json.l(o, f) != Json.l(req, f)) {
                    keep = false;
                }
            }
            if (Json.l(req, "maxTime") != 0 && Json.l(o, "createTime") > Json.l(req, "maxTime") || exclude.contains(Json.l(o, "orderId"))) {
                keep = false;
            }
            if (keep) {
                rows.add(o);
            }
        }
        Store.newestFirst(rows, "createTime");
        return rows;
    }

    /** OrderStatisticsResp over sale orders. */
    private static JsonObject saleSums(List<JsonObject> rows) {
        double receivable = 0;
        double debt = 0;
        double qty = 0;
        for (JsonObject o : rows) {
            receivable += Json.d(o, "receivable");
            debt += Json.d(o, "receivable") - Json.d(o, "received");
            qty += Json.d(o, "quantity");
        }
        return Json.obj("sumOrderCount", rows.size(), "sumReceivable", Json.round(receivable), "sumDebt", Json.round(debt),
                "sumSummationReceivable", Json.round(receivable), "sumQuantity", Json.round(qty));
    }

    // ------------------------------------------------------------------ registration

    static void register(ApiServer s) {
        registerSale(s);
        registerStock(s);
        registerTransfer(s);
        registerInventory(s);
        registerExpress(s);
    }

    private static void registerSale(ApiServer s) {
        Store st = s.store;
        Store.Table carts = st.table("cart", "cartId");
        Store.Table cartLines = st.table("cartLine", "saleProductId");
        Store.Table orders = st.table("saleOrder", "orderId");
        Store.Table orderLines = st.table("orderLine", "saleProductId");
        Store.Table ops = st.table("operation", "operationId");

        s.on("order/shopping_cart/query", c -> {
            JsonObject cart = c.l("cartId") != 0 && carts.get(c.l("cartId")) != null ? carts.get(c.l("cartId")) : saleCart(st, c);
            return saleCartReply(st, cart);
        });
        s.on("order/shopping_cart/update", c -> {
            JsonObject cart = row(carts, c.l("cartId"), c, "cart");
            Json.merge(cart, c.body, "cartId", "creatorId", "corpId", "orderId", "amount", "quantity", "productCount",
                    "receivable", "totalCost", "createTime");
            cart.addProperty("sysVersion", Json.l(cart, "sysVersion") + 1);
            return saleCartReply(st, cart);
        });
        s.on("order/shopping_cart/reset", c -> {
            JsonObject cart = row(carts, c.l("cartId"), c, "cart");
            emptySaleCart(st, cart);
            return saleCartReply(st, cart);
        });
        s.on("order/shopping_cart/delete", c -> {
            JsonObject cart = row(carts, c.l("cartId"), c, "cart");
            emptySaleCart(st, cart);
            carts.remove(Json.l(cart, "cartId"));
            return null;
        });
        s.on("order/shopping_cart/product/add_update", c -> {
            JsonObject line = c.o("saleProduct");
            if (line == null) {
                throw new ApiError(210001, "no product given");
            }
            JsonObject cart = row(carts, Json.l(line, "cartId"), c, "cart");
            JsonObject p = Catalog.product(st, Json.l(line, "productId"));
            JsonObject stored = cartLines.get(Json.l(line, "saleProductId"));
            JsonObject next = line.deepCopy();
            next.addProperty("cartId", Json.l(cart, "cartId"));
            next.addProperty("corpId", c.corpId());
            next.addProperty("modifyTime", System.currentTimeMillis());
            next.addProperty("createTime", stored == null ? System.currentTimeMillis() : Json.l(stored, "createTime"));
            if (stored == null) {
                next.remove("saleProductId");
            }
            for (JsonObject d : Json.objects(Json.a(next, "details"))) {
                if (Json.l(d, "skuId") == 0) {
                    d.addProperty("skuId", Json.l(Catalog.sku(p, 0), "skuId"));
                }
                if (Json.d(d, "cost") == 0) {
                    // the app sends no cost of its own (0): the product's cost price
                    d.addProperty("cost", Json.d(p, "productCostPrice"));
                }
            }
            next.addProperty("totalQty", saleQty(next));
            if (saleQty(next) == 0 && stored != null) {
                cartLines.remove(Json.l(stored, "saleProductId"));
                return Json.obj("saleProduct", next);
            }
            cartLines.put(next);
            saleCartReply(st, cart);
            return Json.obj("saleProduct", next);
        });
        s.on("order/shopping_cart/product/delete", c -> {
            JsonObject cart = row(carts, c.l("cartId"), c, "cart");
            JsonObject last = null;
            for (Long id : c.ids("saleProductIds", "saleProductId")) {
                JsonObject l = cartLines.get(id);
                if (l != null && Json.l(l, "cartId") == Json.l(cart, "cartId")) {
                    last = cartLines.remove(id);
                }
            }
            saleCartReply(st, cart);
            return Json.obj("saleProduct", last);
        });
        s.on("order/shopping_cart/product/query_list", c -> {
            JsonObject cart = row(carts, c.l("cartId"), c, "cart");
            return linePage(st, lines(cartLines, "cartId", Json.l(cart, "cartId")), "saleProduct", c.body, Json.l(cart, "warehouseId"));
        });
        s.on("order/shopping_cart/product/refresh", c -> {
            JsonObject l = row(cartLines, c.l("saleProductId"), c, "cart product");
            JsonObject cart = carts.get(Json.l(l, "cartId"));
            JsonObject item = Catalog.extend(st, Catalog.product(st, Json.l(l, "productId")), Json.l(cart, "warehouseId"));
            item.add("saleProduct", l.deepCopy());
            return item;
        });
        ApiServer.Handler validateCart = c -> {
            JsonObject cart = carts.get(c.l("cartId"));
            int conflicts = 0;
            if (cart != null) {
                for (JsonObject l : lines(cartLines, "cartId", Json.l(cart, "cartId"))) {
                    JsonObject p = st.table("product").get(Json.l(l, "productId"));
                    if (p == null || Json.b(p, "deleted")) {
                        conflicts++;
                    }
                }
            }
            return Json.obj("corpId", c.corpId(), "conflictProductCount", conflicts, "inconsistentWarehouseCount", 0,
                    "msg", conflicts == 0 ? "" : "deleted products are in the cart");
        };
        s.on("order/shopping_cart/validate_whole_cart", validateCart);
        s.on("order/shopping_cart/validate_whole_cart_v2", validateCart);
        s.on("order/sale_order/validate_whole_order", validateCart);

        s.on("order/sale_order/add", c -> {
            JsonObject cart = row(carts, c.l("cartId"), c, "cart");
            List<JsonObject> lines = lines(cartLines, "cartId", Json.l(cart, "cartId"));
            if (lines.isEmpty()) {
                throw new ApiError(210002, "the cart is empty");
            }
            JsonObject order = new JsonObject();
            fillSaleOrder(st, c, order, cart, lines);
            order.addProperty("orderNum", st.number("XS"));
            order.addProperty("orderStatus", SALE_CONFIRMED);
            order.addProperty("deliveryStatus", 2);
            order.addProperty("received", 0.0);
            order.addProperty("createTime", c.l("completeStatusTime") != 0 ? c.l("completeStatusTime") : System.currentTimeMillis());
            order.addProperty("completeStatusTime", Json.l(order, "createTime"));
            order.addProperty("creatorId", c.staffId());
            order.addProperty("creatorName", Json.s(c.staff(), "staffName"));
            order.addProperty("sysVersion", 1);
            // a return (charge_back) cart keeps its return tag
            order.addProperty("orderTag", Json.l(cart, "orderTag") & TAG_RETURN);
            orders.put(order);
            for (JsonObject l : lines) {
                JsonObject copy = l.deepCopy();
                copy.remove("saleProductId");
                copy.remove("cartId");
                copy.addProperty("orderId", Json.l(order, "orderId"));
                copy.addProperty("warehouseId", Json.l(order, "warehouseId"));
                orderLines.put(copy);
            }
            settleSale(order);
            receive(st, c, order, c.o("financeFlow"));
            boolean lacking = moveSaleStock(st, order, lines(orderLines, "orderId", Json.l(order, "orderId")), -1);
            Deliveries.addTask(st, c, order, lines(orderLines, "orderId", Json.l(order, "orderId")));
            opLog(st, c, Json.l(order, "orderId"), Json.s(order, "orderNum"), 2, "");
            emptySaleCart(st, cart);
            return Json.obj("shoppingCart", saleCartReply(st, cart), "saleOrder", saleOrderReply(st, order), "stockLackRemind", lacking);
        });
        s.on("order/sale_order/start_edit", c -> {
            JsonObject order = row(orders, c.l("orderId"), c, "order");
            if (Json.l(order, "orderStatus") == SALE_INVALID) {
                throw new ApiError(210006, "the order is obsolete");
            }
            return saleCartReply(st, cartFromOrder(st, c, order, true, 1));
        });
        s.on("order/sale_order/copy_order", c -> {
            JsonObject order = row(orders, c.l("orderId"), c, "order");
            return saleCartReply(st, cartFromOrder(st, c, order, false, 1));
        });
        s.on("order/sale_order/charge_back", c -> {
            JsonObject order = row(orders, c.l("orderId"), c, "order");
            JsonObject cart = cartFromOrder(st, c, order, false, -1);
            cart.addProperty("orderTag", TAG_RETURN);
            return saleCartReply(st, cart);
        });
        s.on("order/sale_order/update", c -> {
            JsonObject cart = row(carts, c.l("cartId"), c, "cart");
            JsonObject order = row(orders, c.l("orderId") != 0 ? c.l("orderId") : Json.l(cart, "orderId"), c, "order");
            List<JsonObject> old = lines(orderLines, "orderId", Json.l(order, "orderId"));
            moveSaleStock(st, order, old, 1);
            for (JsonObject l : old) {
                orderLines.remove(Json.l(l, "saleProductId"));
            }
            List<JsonObject> lines = lines(cartLines, "cartId", Json.l(cart, "cartId"));
            fillSaleOrder(st, c, order, cart, lines);
            for (JsonObject l : lines) {
                JsonObject copy = l.deepCopy();
                copy.remove("saleProductId");
                copy.remove("cartId");
                copy.addProperty("orderId", Json.l(order, "orderId"));
                orderLines.put(copy);
                cartLines.remove(Json.l(l, "saleProductId"));
            }
            order.addProperty("sysVersion", Json.l(order, "sysVersion") + 1);
            settleSale(order);
            receive(st, c, order, c.o("financeFlow"));
            boolean lacking = moveSaleStock(st, order, lines(orderLines, "orderId", Json.l(order, "orderId")), -1);
            opLog(st, c, Json.l(order, "orderId"), Json.s(order, "orderNum"), 4, "");
            carts.remove(Json.l(cart, "cartId"));
            return Json.obj("shoppingCart", saleCartReply(st, saleCart(st, c)), "saleOrder", saleOrderReply(st, order),
                    "stockLackRemind", lacking);
        });
        s.on("order/sale_order/query", c -> {
            JsonObject order = row(orders, c.l("orderId"), c, "order");
            return new Reply(saleOrderReply(st, order), saleExt(st, order));
        });
        s.on("order/sale_order/query_base", c -> saleOrderReply(st, row(orders, c.l("orderId"), c, "order")));
        s.on("order/sale_order/query_list", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : saleOrders(st, c.body)) {
                rows.add(saleOrderReply(st, o));
            }
            Store.Page page = Store.page(rows, c.body);
            if (c.b("statisticalOrder")) {
                // the list's totals come with its first page
                page.extend = saleSums(rows);
            }
            return page;
        });
        s.on("order/sale_order/query_sum", c -> saleSums(saleOrders(st, c.body)));
        s.on("order/sale_order/product/query_list", c -> {
            JsonObject order = row(orders, c.l("orderId"), c, "order");
            return linePage(st, lines(orderLines, "orderId", Json.l(order, "orderId")), "saleProduct", c.body, Json.l(order, "warehouseId"));
        });
        s.on("order/sale_order/cash", c -> {
            JsonObject order = row(orders, c.l("orderId"), c, "order");
            if (Json.l(order, "orderStatus") == SALE_INVALID) {
                throw new ApiError(210006, "the order is obsolete");
            }
            double discount = c.d("financeFlow.discountAmount");
            if (discount != 0) { // the discount the receipt gives lowers what is receivable, logged with its figure
                order.addProperty("receivable", Json.round(Json.d(order, "receivable") - discount));
                order.addProperty("discountAmount", Json.round(Json.d(order, "discountAmount") + discount));
                settleSale(order);
                opLog(st, c, Json.l(order, "orderId"), Json.s(order, "orderNum"), 13, amount(st, c, discount));
            }
            receive(st, c, order, c.o("financeFlow"));
            return saleOrderReply(st, order);
        });
        s.on("order/sale_order/refund_sale_order", c -> {
            JsonObject order = row(orders, c.l("orderId"), c, "order");
            JsonObject finance = c.o("financeFlow") == null ? new JsonObject() : c.o("financeFlow").deepCopy();
            finance.addProperty("amount", -Math.abs(Json.d(finance, "amount")));
            receive(st, c, order, finance);
            return null;
        });
        s.on("order/sale_order/obsolete", c -> {
            JsonObject order = row(orders, c.l("orderId"), c, "order");
            if (Json.l(order, "orderStatus") == SALE_INVALID) {
                throw new ApiError(210006, "the order is obsolete");
            }
            if (Json.l(order, "orderStatus") != SALE_DRAFT) {
                moveSaleStock(st, order, lines(orderLines, "orderId", Json.l(order, "orderId")), 1);
            }
            order.addProperty("orderStatus", SALE_INVALID);
            order.addProperty("sysVersion", Json.l(order, "sysVersion") + 1);
            for (JsonObject f : Money.flowsOfOrder(st, 1, Json.l(order, "orderId"))) {
                f.addProperty("orderMark", 2);
                Money.operate(c, f, 4, "", "");
            }
            opLog(st, c, Json.l(order, "orderId"), Json.s(order, "orderNum"), 5, "");
            return null;
        });
        s.on("order/sale_order/delete_draft", c -> {
            JsonObject order = row(orders, c.l("orderId"), c, "order");
            if (Json.l(order, "orderStatus") != SALE_DRAFT) {
                throw new ApiError(210007, "only drafts can be deleted");
            }
            orders.remove(Json.l(order, "orderId"));
            return null;
        });
        s.on("order/sale_order/update_remark", c -> {
            JsonObject order = row(orders, c.l("orderId"), c, "order");
            order.addProperty("remark", c.s("remark"));
            order.add("remarkImage", Json.of(c.s("remarkImage")));
            opLog(st, c, Json.l(order, "orderId"), Json.s(order, "orderNum"), 12, c.s("remark"));
            return null;
        });
        s.on("order/sale_order/update_address", c -> {
            JsonObject order = row(orders, c.l("orderId"), c, "order");
            order.addProperty("customerAddress", c.s("customerAddress"));
            for (String f : new String[]{"cityId", "countryId", "districtId", "provinceId"}) {
                order.addProperty("customer" + Character.toUpperCase(f.charAt(0)) + f.substring(1), c.l(f));
            }
            opLog(st, c, Json.l(order, "orderId"), Json.s(order, "orderNum"), 14, c.s("customerAddress"));
            return null;
        });
        s.on("order/sale_order/update_customer", c -> {
            JsonObject order = row(orders, c.l("orderId"), c, "order");
            JsonObject cu = row(st.table("customer"), c.l("customerId"), c, "customer");
            order.addProperty("customerId", c.l("customerId"));
            order.addProperty("customerName", Json.s(cu, "customerEntity.customerName"));
            order.addProperty("customerPhone", Json.s(cu, "customerEntity.customerPhone"));
            order.addProperty("customerCompany", Json.s(cu, "customerEntity.companyName"));
            opLog(st, c, Json.l(order, "orderId"), Json.s(order, "orderNum"), 7, Json.s(cu, "customerEntity.customerName"));
            return null;
        });
        s.on("order/sale_order/update_follow", c -> {
            JsonObject order = row(orders, c.l("orderId"), c, "order");
            order.addProperty("followId", c.l("followId"));
            order.addProperty("followName", c.s("followName"));
            opLog(st, c, Json.l(order, "orderId"), Json.s(order, "orderNum"), 8, c.s("followName"));
            return null;
        });
        ApiServer.Handler editable = c -> {
            JsonObject order = row(orders, c.l("orderId"), c, "order");
            boolean ok = Json.l(order, "orderStatus") != SALE_INVALID;
            return Json.obj("result", ok, "msg", ok ? "" : "the order is obsolete");
        };
        s.on("order/sale_order/update_customer/verify", editable);
        s.on("order/sale_order/update_follow/verify", editable);
        s.on("order/sale_order/validate_can_edit", editable);
        s.on("order/sale_order/operation/query/list", c -> {
            List<JsonObject> rows = lines(ops, "orderId", c.l("orderId"));
            Store.newestFirst(rows, "createTime");
            return Json.arr(rows);
        });
        s.on("order/sale_order/query_used_by_product_id_only_order", c -> orderLines.first(l -> Json.l(l, "productId") == c.l("productId")) != null
                || cartLines.first(l -> Json.l(l, "productId") == c.l("productId")) != null);
        s.on("order/sale_order/add_up_print_count", c -> {
            JsonObject order = row(orders, c.l("orderId"), c, "order");
            order.addProperty("printCount", Json.l(order, "printCount") + 1);
            return null;
        });
        s.on("order/sale_order/refresh_cost", c -> {
            JsonObject order = row(orders, c.l("orderId"), c, "order");
            double cost = 0;
            for (JsonObject l : lines(orderLines, "orderId", Json.l(order, "orderId"))) {
                JsonObject p = st.table("product").get(Json.l(l, "productId"));
                for (JsonObject d : Json.objects(Json.a(l, "details"))) {
                    d.addProperty("cost", Json.d(p, "productCostPrice"));
                }
                lineProfit(l);
                cost += saleCost(l);
            }
            order.addProperty("totalCost", Json.round(cost));
            return null;
        });
    }

    /** A cart filled with a sale order's lines (sign -1 for a return); bound to it when editing. */
    private static JsonObject cartFromOrder(Store st, Call c, JsonObject order, boolean bind, int sign) {
        Store.Table carts = st.table("cart");
        Store.Table cartLines = st.table("cartLine");
        JsonObject cart;
        if (bind) {
            cart = carts.first(r -> Json.l(r, "orderId") == Json.l(order, "orderId"));
            if (cart == null) {
                cart = Json.merge(new JsonObject(), order, "orderId", "cartId", "createTime", "amount", "receivable", "received");
                cart.addProperty("orderId", Json.l(order, "orderId"));
                cart.addProperty("orderNum", Json.s(order, "orderNum"));
                cart.addProperty("creatorId", c.staffId());
                carts.put(cart);
            }
        } else {
            cart = saleCart(st, c);
            emptySaleCart(st, cart);
            for (String f : new String[]{"customerId", "customerName", "customerPhone", "customerCompany", "warehouseId"}) {
                if (order.has(f)) {
                    cart.add(f, order.get(f).deepCopy());
                }
            }
        }
        for (JsonObject l : lines(cartLines, "cartId", Json.l(cart, "cartId"))) {
            cartLines.remove(Json.l(l, "saleProductId"));
        }
        for (JsonObject l : lines(st.table("orderLine"), "orderId", Json.l(order, "orderId"))) {
            JsonObject copy = l.deepCopy();
            copy.remove("saleProductId");
            copy.remove("orderId");
            copy.addProperty("cartId", Json.l(cart, "cartId"));
            for (JsonObject d : Json.objects(Json.a(copy, "details"))) {
                d.addProperty("quantity", sign * Json.d(d, "quantity"));
                d.addProperty("auxiliaryQuantity", sign * Json.d(d, "auxiliaryQuantity"));
            }
            cartLines.put(copy);
        }
        return cart;
    }

    // ------------------------------------------------------------------ express

    /**
     * Tracking numbers entered against sale orders (orderType 1) or delivery orders (2), one row
     * each, and the courier companies of account.json the app picks from (and guesses a number's).
     */
    private static void registerExpress(ApiServer s) {
        Store st = s.store;
        Store.Table express = st.table("express", "expressId");
        ApiServer.Handler add = c -> {
            JsonObject saved = null;
            for (JsonObject e : Json.objects(c.a("addOrderExpressEntities"))) {
                saved = Json.merge(e.deepCopy(), Json.obj("corpId", c.corpId(), "saleOrderId", c.l("saleOrderId"),
                        "deliveryOrderId", c.l("deliveryOrderId"), "orderType", c.l("orderType"), "sysStatus", 1,
                        "createTime", System.currentTimeMillis(), "modifyTime", System.currentTimeMillis()));
                saved.remove("expressId");
                express.put(saved);
            }
            return saved;
        };
        s.on("order/express/add_order_express", add);
        s.on("dvy/delivery/express/add_order_express", add);
        s.on("order/express/query_order_express", c -> {
            List<Long> deliveries = c.ids("deliveryOrderIds");
            List<JsonObject> rows = express.where(r -> c.l("saleOrderId") != 0 && Json.l(r, "saleOrderId") == c.l("saleOrderId")
                    || deliveries.contains(Json.l(r, "deliveryOrderId")) && Json.l(r, "deliveryOrderId") != 0);
            Store.newestFirst(rows, "createTime");
            return Json.arr(rows);
        });
        // The couriers a tracking number may be of: those it was entered with before, those of
        // numbers of its shape (leading letters, length), or those whose short name its letters begin.
        s.on("order/express/query_express_corp", c -> {
            String no = c.s("expressNo").trim();
            String letters = no.replaceAll("[^A-Za-z].*$", "").toUpperCase();
            List<String> names = new ArrayList<>();
            for (JsonObject e : express.all()) {
                String other = Json.s(e, "expressNo");
                if (other.equalsIgnoreCase(no) || !letters.isEmpty() && other.length() == no.length()
                        && other.toUpperCase().startsWith(letters)) {
                    names.add(Json.s(e, "expressSimpleName"));
                }
            }
            JsonArray out = new JsonArray();
            long id = 0;
            for (JsonObject corp : Json.objects(Json.a(s.account.file, "expressCorps"))) {
                id++;
                String simple = Json.s(corp, "simpleName");
                if (names.contains(simple) || names.isEmpty() && !letters.isEmpty() && simple.toUpperCase().startsWith(letters)) {
                    out.add(Json.merge(Json.obj("id", id), corp));
                }
            }
            return out;
        });
        // What this backend knows of a shipment: when its delivery order left and when its number
        // was entered (newest first); the courier's own scans are its hosted service's.
        s.on("order/express/query_express", c -> {
            String no = c.s("expressNo");
            JsonObject e = express.first(r -> no.equals(Json.s(r, "expressNo")) && (Json.l(r, "saleOrderId") == c.l("saleOrderId")
                    || Json.l(r, "deliveryOrderId") == c.l("deliveryOrderId")));
            if (e == null) {
                throw c.notFound("express");
            }
            java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            JsonArray steps = new JsonArray();
            steps.add(Json.obj("context", "Handed to " + Json.s(e, "expressName") + ", tracking number " + no,
                    "time", time.format(new java.util.Date(Json.l(e, "createTime"))), "timestamp", String.valueOf(Json.l(e, "createTime"))));
            JsonObject dvy = st.table("dvyOrder", "dvyOrderId").get(Json.l(e, "deliveryOrderId"));
            if (dvy != null) {
                steps.add(Json.obj("context", "Delivery order " + Json.s(dvy, "orderNo") + " sent from " + Json.s(dvy, "warehouseName"),
                        "time", time.format(new java.util.Date(Json.l(dvy, "createTime"))), "timestamp", String.valueOf(Json.l(dvy, "createTime"))));
            }
            JsonObject out = Json.obj("mailNo", no, "expTextName", Json.s(e, "expressName"), "expSpellName", Json.s(e, "expressSimpleName"),
                    "tel", Json.s(e, "expressPhone"), "status", 0, "flag", true, "ret_code", 0, "update", Json.l(e, "createTime"),
                    "updateStr", time.format(new java.util.Date(Json.l(e, "createTime"))), "id", String.valueOf(Json.l(e, "expressId")));
            out.add("data", steps);
            return out;
        });
        s.on("third/express/list_express_corp", c -> {
            List<JsonObject> corps = new ArrayList<>();
            long id = 0;
            for (JsonObject corp : Json.objects(Json.a(s.account.file, "expressCorps"))) {
                corps.add(Json.merge(Json.obj("id", ++id), corp));
            }
            return Store.page(Store.search(corps, c.body, "createTime"), c.body);
        });
    }

    // ------------------------------------------------------------------ stock-in

    private static JsonObject stockCart(Store st, Call c) throws ApiError {
        Store.Table carts = st.table("stockCart", "cartId");
        long staffId = c.staffId();
        JsonObject cart = carts.first(r -> Json.l(r, "creatorId") == staffId && Json.l(r, "orderId") == 0);
        if (cart == null) {
            long w = warehouse(st, c, 0);
            cart = carts.put(Json.obj("corpId", c.corpId(), "creatorId", staffId, "followerId", staffId,
                    "followerName", Json.s(c.staff(), "staffName"), "warehouseId", w, "warehouseName", warehouseName(st, w),
                    "sysVersion", 1, "businessTime", System.currentTimeMillis()));
        }
        return cart;
    }

    static JsonObject stockCartReply(Store st, JsonObject cart) {
        List<JsonObject> lines = lines(st.table("stockCartLine", "stockOrderProductId"), "cartId", Json.l(cart, "cartId"));
        double amount = 0;
        double qty = 0;
        for (JsonObject l : lines) {
            amount += stockAmount(l);
            qty += skuQty(l);
        }
        cart.addProperty("totalAmount", Json.round(amount));
        cart.addProperty("quantity", Json.round(qty));
        cart.addProperty("productCount", lines.size());
        cart.addProperty("warehouseName", warehouseName(st, Json.l(cart, "warehouseId")));
        cart.addProperty("fastOrderCount", FastOrders.open(st).size());
        JsonObject supplier = st.table("supplier", "supplierId").get(Json.l(cart, "supplierId"));
        // a cart with no supplier chosen stocks in from the default supplier (supplierStatus 2), a chosen one is general (1)
        cart.addProperty("supplierStatus", supplier != null ? 1 : 2);
        if (supplier != null) {
            cart.addProperty("supplierName", Json.s(supplier, "supplierName"));
            cart.addProperty("supplierCompany", Json.s(supplier, "companyName"));
            cart.addProperty("totalDebt", Json.d(Parties.supplierTrade(st, Json.l(supplier, "supplierId")), "totalDebt"));
        }
        return cart;
    }

    private static void emptyStockCart(Store st, JsonObject cart) {
        Store.Table lines = st.table("stockCartLine", "stockOrderProductId");
        for (JsonObject l : lines(lines, "cartId", Json.l(cart, "cartId"))) {
            lines.remove(Json.l(l, "stockOrderProductId"));
        }
        for (String f : new String[]{"supplierId", "supplierName", "supplierCompany", "remark", "remarkImage",
                "discountAmount", "realPayAmount", "totalDebt", "orderId", "orderNo", "otherAmount"}) {
            cart.remove(f);
        }
    }

    /** The order and party fields of a stock-in order's stock flows (flowOrderMark 0 in, 1 taken back). */
    static JsonObject stockDoc(JsonObject order, long followId, String followName, int mark) {
        return Json.obj("orderId", Json.l(order, "orderId"), "orderNo", Json.s(order, "orderNo"),
                "supplierId", Json.l(order, "supplierId"), "supplierName", Json.s(order, "supplierName"),
                "supplierCompany", Json.s(order, "supplierCompany"), "followId", followId,
                "followName", followName, "flowOrderMark", mark);
    }

    /** Moves stock-in lines into (sign 1) or out of (sign -1) the order's warehouse. */
    private static void moveStockIn(Store st, JsonObject order, int sign) throws ApiError {
        JsonObject doc = stockDoc(order, Json.l(order, "followerId"), Json.s(order, "followerName"), sign > 0 ? 0 : 1);
        for (JsonObject line : lines(st.table("stockOrderLine", "stockOrderProductId"), "orderId", Json.l(order, "orderId"))) {
            JsonObject p = Catalog.product(st, Json.l(line, "productId"));
            for (JsonObject d : Json.objects(Json.a(line, "skuList"))) {
                long skuId = Json.l(d, "skuId") != 0 ? Json.l(d, "skuId") : Json.l(Catalog.sku(p, 0), "skuId");
                Catalog.addStock(st, p, skuId, Json.l(order, "warehouseId"), sign * stockBaseQty(line, d),
                        sign * Json.d(d, "auxiliaryQuantity"), sign > 0 ? Catalog.FLOW_IN : Catalog.FLOW_OUT, doc);
                Batches.stockIn(st, Json.l(p, "productId"), skuId, Json.l(order, "warehouseId"), d, sign * stockBaseQty(line, d));
            }
        }
    }

    private static void payStock(Store st, Call c, JsonObject order, double amount, long payTypeId, String payTypeName, String remark) {
        if (amount == 0) {
            return;
        }
        order.addProperty("realPayAmount", Json.round(Json.d(order, "realPayAmount") + amount));
        double debt = Json.round(Json.d(order, "payableAmount") - Json.d(order, "realPayAmount"));
        order.addProperty("supplierDebt", debt);
        order.addProperty("orderTag", debt > 0.00001 ? Json.l(order, "orderTag") | 1 : Json.l(order, "orderTag") & ~1L);
        Money.flow(st, c, Json.obj("financeType", 2, "bizType", amount >= 0 ? 3 : 4, "flowType", 1, "amount", Json.round(amount),
                "payTypeId", payTypeId, "payTypeName", payTypeName, "remark", remark, "orderId", Json.l(order, "orderId"),
                "orderNo", Json.s(order, "orderNo"), "orderNum", Json.s(order, "orderNo"), "supplierId", Json.l(order, "supplierId"),
                "supplierName", Json.s(order, "supplierName"), "supplierCompany", Json.s(order, "supplierCompany"),
                "payableAmount", Json.d(order, "payableAmount"), "realPayAmount", Json.d(order, "realPayAmount"),
                "warehouseName", Json.s(order, "warehouseName"), "debt", debt));
    }

    private static JsonObject stockOrderFrom(Store st, Call c, JsonObject order, JsonObject cart) throws ApiError {
        List<JsonObject> lines = lines(st.table("stockCartLine"), "cartId", Json.l(cart, "cartId"));
        if (lines.isEmpty()) {
            throw new ApiError(380001, "the cart is empty");
        }
        stockCartReply(st, cart);
        Json.merge(order, cart, "cartId", "orderId", "orderNo", "orderStatus", "sysVersion", "realPayAmount", "sortKey", "sortDirection");
        long w = warehouse(st, c, c.l("warehouseId") != 0 ? c.l("warehouseId") : Json.l(cart, "warehouseId"));
        order.addProperty("warehouseId", w);
        order.addProperty("warehouseName", warehouseName(st, w));
        double total = Json.d(cart, "totalAmount");
        double discount = c.d("discountAmount");
        order.addProperty("totalAmount", total);
        order.addProperty("discountAmount", discount);
        order.addProperty("payableAmount", Json.round(total - discount));
        order.addProperty("supplierDebt", Json.round(total - discount - Json.d(order, "realPayAmount")));
        order.addProperty("productCount", lines.size());
        order.addProperty("unitAggregate", InStockTasks.aggregate(lines));
        order.addProperty("remark", c.s("remark"));
        order.addProperty("remarkImage", c.s("remarkImage"));
        if (c.l("followerId") != 0) {
            order.addProperty("followerId", c.l("followerId"));
            order.addProperty("followerName", c.s("followerName"));
        }
        order.addProperty("corpId", c.corpId());
        Store.Table orderLines = st.table("stockOrderLine", "stockOrderProductId");
        for (JsonObject old : lines(orderLines, "orderId", Json.l(order, "orderId"))) {
            orderLines.remove(Json.l(old, "stockOrderProductId"));
        }
        for (JsonObject l : lines) {
            JsonObject copy = l.deepCopy();
            copy.remove("stockOrderProductId");
            copy.remove("cartId");
            copy.addProperty("orderId", Json.l(order, "orderId"));
            orderLines.put(copy);
        }
        emptyStockCart(st, cart);
        return order;
    }

    /**
     * A stock-in order the backend makes of the given lines itself (no cart): to the supplier, in
     * the warehouse, stocked at once when stockIn; returns it.
     */
    static JsonObject addStockOrder(Store st, Call c, List<JsonObject> lines, long warehouseId, long supplierId,
                                    boolean stockIn, String remark) throws ApiError {
        long w = warehouse(st, c, warehouseId);
        long now = System.currentTimeMillis();
        double amount = 0;
        double qty = 0;
        for (JsonObject l : lines) {
            amount += stockAmount(l);
            qty += skuQty(l);
        }
        JsonObject order = st.table("stockOrder", "orderId").put(Json.obj("orderNo", st.number("CG"), "orderStatus", STOCK_PENDING,
                "sysVersion", 1, "createTime", now, "businessTime", now, "realPayAmount", 0.0, "orderTag", 0, "corpId", c.corpId(),
                "warehouseId", w, "warehouseName", warehouseName(st, w), "totalAmount", Json.round(amount), "discountAmount", 0.0,
                "payableAmount", Json.round(amount), "supplierDebt", Json.round(amount), "productCount", lines.size(),
                "quantity", Json.round(qty), "remark", remark, "creatorId", c.staffId(), "followerId", c.staffId(),
                "followerName", Json.s(c.staff(), "staffName")));
        JsonObject supplier = st.table("supplier", "supplierId").get(supplierId);
        if (supplier != null) {
            order.addProperty("supplierId", supplierId);
            order.addProperty("supplierName", Json.s(supplier, "supplierName"));
            order.addProperty("supplierCompany", Json.s(supplier, "companyName"));
        }
        for (JsonObject l : lines) {
            l.addProperty("orderId", Json.l(order, "orderId"));
            st.table("stockOrderLine", "stockOrderProductId").put(l);
        }
        if (stockIn) {
            moveStockIn(st, order, 1);
            order.addProperty("orderStatus", STOCK_STOCKED);
            order.addProperty("entryWarehouseTime", now);
        }
        stockOp(st, c, order, 1, "Created the order");
        return order;
    }

    private static JsonObject stockExt(Store st, JsonObject order) {
        JsonArray flows = new JsonArray();
        for (JsonObject f : Money.flowsOfOrder(st, 2, Json.l(order, "orderId"))) {
            flows.add(Json.obj("id", Json.s(f, "financeId"), "followId", Json.s(f, "followId"), "followName", Json.s(f, "followName"),
                    "payTypeId", Json.s(f, "payTypeId"), "payTypeName", Json.s(f, "payTypeName"), "amount", Json.d(f, "amount"),
                    "remark", Json.s(f, "remark"), "createTime", Json.s(f, "createTime"), "flowType", Json.l(f, "flowType")));
        }
        return Json.obj("financeFlowEntities", flows);
    }

    /** Stock-in orders of a query type (StockOrderPageRequest.QueryType), newest first. */
    static List<JsonObject> stockOrders(Store st, JsonObject req) {
        int type = Json.has(req, "queryType") ? (int) Json.l(req, "queryType") : 5;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : Store.search(st.table("stockOrder", "orderId").all(), req, "createTime")) {
            long status = Json.l(o, "orderStatus");
            boolean debt = Json.d(o, "supplierDebt") > 0.00001 && status != STOCK_INVALID;
            boolean keep = type == 0 ? status == STOCK_PENDING : type == 1 ? status == STOCK_STOCKED
                    : type == 2 ? status == STOCK_INVALID : type == 3 ? status == STOCK_STOCKED && !debt
                    : type == 4 ? debt : true;
            if (Json.l(req, "warehouseId") != 0 && Json.l(o, "warehouseId") != Json.l(req, "warehouseId")
                    || Json.l(req, "supplierId") != 0 && Json.l(o, "supplierId") != Json.l(req, "supplierId")
                    || Json.l(req, "followerId") != 0 && Json.l(o, "followerId") != Json.l(req, "followerId")) {
                keep = false;
            }
            if (keep) {
                rows.add(o);
            }
        }
        Store.newestFirst(rows, "createTime");
        return rows;
    }

    private static void registerStock(ApiServer s) {
        Store st = s.store;
        Store.Table carts = st.table("stockCart", "cartId");
        Store.Table cartLines = st.table("stockCartLine", "stockOrderProductId");
        Store.Table orders = st.table("stockOrder", "orderId");
        Store.Table orderLines = st.table("stockOrderLine", "stockOrderProductId");
        Store.Table ops = st.table("stockOperation", "operationId");

        s.on("stockorder/stockorder_cart/query", c -> stockCartReply(st, c.l("cartId") != 0 && carts.get(c.l("cartId")) != null
                ? carts.get(c.l("cartId")) : stockCart(st, c)));
        s.on("stockorder/stockorder_cart/update", c -> {
            JsonObject cart = row(carts, c.l("cartId"), c, "cart");
            Json.merge(cart, c.body, "cartId", "creatorId", "corpId", "orderId", "totalAmount", "quantity", "productCount");
            return stockCartReply(st, cart);
        });
        s.on("stockorder/stockorder_cart/reset", c -> {
            JsonObject cart = row(carts, c.l("cartId"), c, "cart");
            emptyStockCart(st, cart);
            return stockCartReply(st, cart);
        });
        s.on("stockorder/stockorder_cart/add_or_update_product", c -> {
            JsonObject cart = row(carts, c.l("cartId"), c, "cart");
            JsonObject p = Catalog.product(st, c.l("productId"));
            JsonObject stored = cartLines.get(c.l("stockOrderProductId"));
            JsonObject line = c.body.deepCopy();
            if (stored == null) {
                line.remove("stockOrderProductId");
            }
            line.addProperty("cartId", Json.l(cart, "cartId"));
            line.addProperty("corpId", c.corpId());
            for (JsonObject d : Json.objects(Json.a(line, "skuList"))) {
                if (Json.l(d, "skuId") == 0) {
                    d.addProperty("skuId", Json.l(Catalog.sku(p, 0), "skuId"));
                }
            }
            line.addProperty("quantity", skuQty(line));
            if (skuQty(line) == 0 && stored != null) {
                cartLines.remove(Json.l(stored, "stockOrderProductId"));
            } else {
                cartLines.put(line);
            }
            return Json.obj("stockOrderProduct", line, "stockOrderCart", stockCartReply(st, cart));
        });
        s.on("stockorder/stockorder_cart/delete_product", c -> {
            JsonObject cart = row(carts, c.l("cartId"), c, "cart");
            for (Long id : c.ids("stockOrderProductId", "stockOrderProductIds")) {
                cartLines.remove(id);
            }
            return stockCartReply(st, cart);
        });
        s.on("stockorder/stockorder_cart/page_product", c -> {
            JsonObject cart = row(carts, c.l("cartId"), c, "cart");
            return linePage(st, lines(cartLines, "cartId", Json.l(cart, "cartId")), "stockOrderProduct", c.body, Json.l(cart, "warehouseId"));
        });
        ApiServer.Handler refresh = c -> {
            JsonObject l = cartLines.get(c.l("stockOrderProductId"));
            JsonObject p = Catalog.product(st, l != null ? Json.l(l, "productId") : c.l("productId"));
            JsonObject item = Catalog.extend(st, p, c.l("warehouseId"));
            if (l != null) {
                item.add("stockOrderProduct", l.deepCopy());
            }
            return item;
        };
        s.on("stockorder/stockorder_cart/refresh_product", refresh);
        s.on("stockorder/stockorder_cart/single_prodcut", refresh);
        ApiServer.Handler validate = c -> Json.obj("code", 0);
        s.on("stockorder/stockorder_cart/validate_whole_cart", validate);
        s.on("stockorder/stockorder_cart/validate_whole_cart_v1", validate);

        s.on("stockorder/stockorder/add", c -> {
            JsonObject cart = row(carts, c.l("cartId"), c, "cart");
            JsonObject order = Json.obj("orderNo", st.number("CG"), "orderStatus", STOCK_PENDING, "sysVersion", 1,
                    "createTime", c.l("businessTime") != 0 ? c.l("businessTime") : System.currentTimeMillis(),
                    "realPayAmount", 0.0, "orderTag", 0);
            orders.put(order);
            stockOrderFrom(st, c, order, cart);
            payStock(st, c, order, c.d("realPayAmount"), c.l("payTypeId"), c.s("payTypeName"), c.s("remark"));
            if (c.b("stockStatus")) {
                moveStockIn(st, order, 1);
                order.addProperty("orderStatus", STOCK_STOCKED);
                order.addProperty("entryWarehouseTime", System.currentTimeMillis());
            }
            stockOp(st, c, order, 1, "Created the order");
            return Json.obj("stockOrder", order, "stockOrderCart", stockCartReply(st, cart));
        });
        s.on("stockorder/stockorder/start_edit", c -> {
            JsonObject order = row(orders, c.l("orderId"), c, "order");
            if (Json.l(order, "orderStatus") == STOCK_INVALID) {
                throw new ApiError(380006, "the order is obsolete");
            }
            JsonObject cart = carts.first(r -> Json.l(r, "orderId") == Json.l(order, "orderId"));
            if (cart == null) {
                cart = carts.put(Json.merge(new JsonObject(), order, "orderId", "orderStatus"));
                cart.addProperty("orderId", Json.l(order, "orderId"));
                cart.addProperty("creatorId", c.staffId());
            }
            fillStockCart(st, cart, order, 1);
            return stockCartReply(st, cart);
        });
        s.on("stockorder/stockorder/copy_stock_order", c -> {
            JsonObject order = row(orders, c.l("orderId"), c, "order");
            JsonObject cart = stockCart(st, c);
            emptyStockCart(st, cart);
            cart.addProperty("supplierId", Json.l(order, "supplierId"));
            fillStockCart(st, cart, order, 1);
            return stockCartReply(st, cart);
        });
        s.on("stockorder/stockorder/charge_back", c -> {
            JsonObject order = row(orders, c.l("orderId"), c, "order");
            JsonObject cart = stockCart(st, c);
            emptyStockCart(st, cart);
            cart.addProperty("supplierId", Json.l(order, "supplierId"));
            fillStockCart(st, cart, order, -1);
            return stockCartReply(st, cart);
        });
        s.on("stockorder/stockorder/update", c -> {
            JsonObject cart = row(carts, c.l("cartId"), c, "cart");
            JsonObject order = row(orders, c.l("orderId") != 0 ? c.l("orderId") : Json.l(cart, "orderId"), c, "order");
            boolean stocked = Json.l(order, "orderStatus") == STOCK_STOCKED;
            if (stocked) {
                moveStockIn(st, order, -1);
            }
            stockOrderFrom(st, c, order, cart);
            if (stocked) {
                moveStockIn(st, order, 1);
            }
            order.addProperty("sysVersion", Json.l(order, "sysVersion") + 1);
            payStock(st, c, order, c.d("realPayAmount") - Json.d(order, "realPayAmount"), c.l("payTypeId"), c.s("payTypeName"), "");
            carts.remove(Json.l(cart, "cartId"));
            stockOp(st, c, order, 2, "Edited the order");
            return Json.obj("stockOrder", order, "stockOrderCart", stockCartReply(st, stockCart(st, c)));
        });
        s.on("stockorder/stockorder/entry_warehouse", c -> {
            JsonObject order = InStockTasks.pendingOrder(st, c, c.l("orderId"));
            if (!InStockTasks.enterRest(st, c, order)) {
                moveStockIn(st, order, 1);
            }
            order.addProperty("orderStatus", STOCK_STOCKED);
            order.addProperty("entryWarehouseTime", System.currentTimeMillis());
            stockOp(st, c, order, 3, "Stocked in");
            return null;
        });
        s.on("stockorder/stockorder/obsolete", c -> {
            JsonObject order = row(orders, c.l("orderId"), c, "order");
            if (Json.l(order, "orderStatus") == STOCK_INVALID) {
                throw new ApiError(380006, "the order is obsolete");
            }
            if (!InStockTasks.obsoleteSheets(st, c, order) && Json.l(order, "orderStatus") == STOCK_STOCKED) {
                moveStockIn(st, order, -1);
            }
            order.addProperty("orderStatus", STOCK_INVALID);
            stockOp(st, c, order, 4, "Voided the order");
            return null;
        });
        s.on("stockorder/stockorder/pay", c -> {
            JsonObject order = row(orders, c.l("orderId"), c, "order");
            payStock(st, c, order, c.d("realPayAmount"), c.l("payTypeId"), c.s("payTypeName"), c.s("payReMark"));
            stockOp(st, c, order, 5, "Paid " + amount(st, c, c.d("realPayAmount")));
            return Json.obj("stockOrder", order);
        });
        s.on("stockorder/stockorder/refund_stock_order", c -> {
            JsonObject order = row(orders, c.l("orderId"), c, "order");
            payStock(st, c, order, -Math.abs(c.d("amount")), c.l("payTypeId"), c.s("payTypeName"), c.s("payRemark"));
            stockOp(st, c, order, 10, "Refunded " + amount(st, c, Math.abs(c.d("amount"))));
            return null;
        });
        s.on("stockorder/stockorder/update_remark", c -> {
            JsonObject order = row(orders, c.l("orderId"), c, "order");
            order.addProperty("remark", c.s("remark"));
            order.add("remarkImage", Json.of(c.s("remarkImage")));
            stockOp(st, c, order, 7, c.s("remark"));
            return null;
        });
        s.on("stockorder/stockorder/update_stock_order_supplier", c -> {
            JsonObject order = row(orders, c.l("orderId"), c, "order");
            JsonObject sup = row(st.table("supplier", "supplierId"), c.l("supplierId"), c, "supplier");
            order.addProperty("supplierId", Json.l(sup, "supplierId"));
            order.addProperty("supplierName", Json.s(sup, "supplierName"));
            order.addProperty("supplierCompany", Json.s(sup, "companyName"));
            stockOp(st, c, order, 6, "Supplier changed to " + Json.s(sup, "companyName"));
            return null;
        });
        s.on("stockorder/stockorder/query", c -> {
            JsonObject order = row(orders, c.l("orderId"), c, "order");
            return new Reply(order, stockExt(st, order));
        });
        s.on("stockorder/stockorder/page_list", c -> Store.page(stockOrders(st, c.body), c.body));
        s.on("stockorder/stockorder/query_sum", c -> {
            double qty = 0;
            double debt = 0;
            double payable = 0;
            List<JsonObject> rows = stockOrders(st, c.body);
            for (JsonObject o : rows) {
                qty += Json.d(o, "quantity");
                debt += Json.d(o, "supplierDebt");
                payable += Json.d(o, "payableAmount");
            }
            return Json.obj("totalCount", rows.size(), "totalQuantity", Json.round(qty), "totalFreeProductQuantity", 0,
                    "totalDebt", Json.round(debt), "totalPayableAmount", Json.round(payable));
        });
        s.on("stockorder/stockorder/page_product", c -> {
            JsonObject order = row(orders, c.l("orderId"), c, "order");
            List<JsonObject> rows = lines(orderLines, "orderId", Json.l(order, "orderId"));
            rows.forEach(InStockTasks::sumLine); // each line's entered and remaining quantities
            return linePage(st, rows, "stockOrderProduct", c.body, Json.l(order, "warehouseId"));
        });
        s.on("stockorder/stockorder/operation_list", c -> {
            List<JsonObject> rows = lines(ops, "orderId", c.l("orderId"));
            Store.newestFirst(rows, "createTime");
            return Json.arr(rows);
        });
        ApiServer.Handler canEdit = c -> {
            JsonObject order = row(orders, c.l("orderId"), c, "order");
            boolean ok = Json.l(order, "orderStatus") != STOCK_INVALID;
            return Json.obj("result", ok, "msg", ok ? "" : "the order is obsolete");
        };
        s.on("stockorder/stockorder/validate_can_edit", canEdit);
        s.on("stockorder/stockorder/check_warehouse_is_usable_and_is_have_auth_of_order", c -> {
            JsonObject order = row(orders, c.l("orderId"), c, "order");
            JsonObject w = st.table("warehouse").get(Json.l(order, "warehouseId"));
            if (w == null || Json.l(w, "warehouseStatus") == 2) {
                throw new ApiError(380036, "the order's warehouse is not in use");
            }
            return null;
        });
        s.on("stockorder/stockorder/check_unpriced_product", c -> {
            boolean unpriced = false;
            for (JsonObject l : lines(cartLines, "cartId", c.l("cartId"))) {
                for (JsonObject d : Json.objects(Json.a(l, "skuList"))) {
                    unpriced |= Json.d(d, "purchasePrice") == 0;
                }
            }
            return Json.obj("includeCostResult", unpriced);
        });
        s.on("stockorder/stockorder/report_print", c -> {
            JsonObject order = row(orders, c.l("orderId"), c, "order");
            order.addProperty("printCount", Json.l(order, "printCount") + 1);
            return null;
        });
    }

    /** An operation on a stock-in order; content is what the operation log shows as its action (a remark's text). */
    static void stockOp(Store st, Call c, JsonObject order, int type, String content) {
        st.table("stockOperation", "operationId").put(Json.obj("corpId", c.corpId(), "orderId", Json.l(order, "orderId"),
                "orderNo", Json.s(order, "orderNo"), "operationType", type, "createTime", System.currentTimeMillis(),
                "operatorId", c.staffId(), "operatorName", Json.s(c.staff(), "staffName"), "content", content));
    }

    /** An amount as the app shows its figures (NumberFormatUtil.formatHalfUp at the price precision): 73, 1,234.5. */
    private static String amount(Store st, Call c, double v) {
        java.text.NumberFormat f = java.text.NumberFormat.getNumberInstance(java.util.Locale.CHINA);
        f.setRoundingMode(java.math.RoundingMode.HALF_UP);
        f.setMaximumFractionDigits((int) Json.l(st.table("corpSetting").get(c.corpId()), "pricePrecision"));
        return f.format(v);
    }

    private static void fillStockCart(Store st, JsonObject cart, JsonObject order, int sign) {
        Store.Table cartLines = st.table("stockCartLine");
        for (JsonObject l : lines(cartLines, "cartId", Json.l(cart, "cartId"))) {
            cartLines.remove(Json.l(l, "stockOrderProductId"));
        }
        for (JsonObject l : lines(st.table("stockOrderLine"), "orderId", Json.l(order, "orderId"))) {
            JsonObject copy = l.deepCopy();
            copy.remove("stockOrderProductId");
            copy.remove("orderId");
            copy.addProperty("cartId", Json.l(cart, "cartId"));
            for (JsonObject d : Json.objects(Json.a(copy, "skuList"))) {
                d.addProperty("quantity", sign * Json.d(d, "quantity"));
            }
            if (Json.l(cart, "orderId") == 0) {
                InStockTasks.forget(copy);
            }
            cartLines.put(copy);
        }
    }

    // ------------------------------------------------------------------ transfer

    private static JsonObject transferCart(Store st, Call c) throws ApiError {
        Store.Table carts = st.table("transferCart", "cartId");
        long staffId = c.staffId();
        JsonObject cart = carts.first(r -> Json.l(r, "creatorId") == staffId && Json.l(r, "orderId") == 0);
        if (cart == null) {
            long from = warehouse(st, c, 0);
            cart = carts.put(Json.obj("corpId", c.corpId(), "creatorId", staffId, "creatorName", Json.s(c.staff(), "staffName"),
                    "staffId", staffId, "followerId", staffId, "followerName", Json.s(c.staff(), "staffName"),
                    "fromWarehouseId", from, "fromWarehouseName", warehouseName(st, from)));
        }
        return cart;
    }

    private static JsonObject transferCartReply(Store st, JsonObject cart) {
        List<JsonObject> lines = lines(st.table("transferCartLine", "transferOrderProductId"), "cartId", Json.l(cart, "cartId"));
        double qty = 0;
        for (JsonObject l : lines) {
            qty += skuQty(l);
        }
        cart.addProperty("quantity", Json.round(qty));
        cart.addProperty("productCount", lines.size());
        cart.addProperty("fromWarehouseName", warehouseName(st, Json.l(cart, "fromWarehouseId")));
        cart.addProperty("toWarehouseName", warehouseName(st, Json.l(cart, "toWarehouseId")));
        return cart;
    }

    /** Moves a transfer's stock from its source to its target warehouse (sign -1: back). */
    private static void moveTransfer(Store st, JsonObject order, int sign) throws ApiError {
        JsonObject doc = Json.obj("orderId", Json.l(order, "orderId"), "orderNo", Json.s(order, "orderNo"),
                "fromWarehouseId", Json.l(order, "fromWarehouseId"), "fromWarehouseName", Json.s(order, "fromWarehouseName"),
                "toWarehouseId", Json.l(order, "toWarehouseId"), "toWarehouseName", Json.s(order, "toWarehouseName"),
                "followId", Json.l(order, "followerId"), "followName", Json.s(order, "followerName"));
        for (JsonObject line : lines(st.table("transferOrderLine", "transferOrderProductId"), "orderId", Json.l(order, "orderId"))) {
            JsonObject p = Catalog.product(st, Json.l(line, "productId"));
            for (JsonObject d : Json.objects(Json.a(line, "skuList"))) {
                long skuId = Json.l(d, "skuId") != 0 ? Json.l(d, "skuId") : Json.l(Catalog.sku(p, 0), "skuId");
                double q = stockBaseQty(line, d) * sign;
                double a = Json.d(d, "auxiliaryQuantity") * sign;
                Catalog.addStock(st, p, skuId, Json.l(order, "fromWarehouseId"), -q, -a, Catalog.FLOW_TRANSFER_OUT, doc);
                Catalog.addStock(st, p, skuId, Json.l(order, "toWarehouseId"), q, a, Catalog.FLOW_TRANSFER_IN, doc);
            }
        }
    }

    private static JsonObject transferFrom(Store st, Call c, JsonObject order, JsonObject cart) throws ApiError {
        List<JsonObject> lines = lines(st.table("transferCartLine"), "cartId", Json.l(cart, "cartId"));
        if (lines.isEmpty()) {
            throw new ApiError(410001, "the cart is empty");
        }
        long from = c.l("fromWarehouseId") != 0 ? c.l("fromWarehouseId") : Json.l(cart, "fromWarehouseId");
        long to = c.l("toWarehouseId") != 0 ? c.l("toWarehouseId") : Json.l(cart, "toWarehouseId");
        if (from == to || st.table("warehouse").get(from) == null || st.table("warehouse").get(to) == null) {
            throw new ApiError(410002, "choose two different warehouses");
        }
        transferCartReply(st, cart);
        order.addProperty("fromWarehouseId", from);
        order.addProperty("fromWarehouseName", warehouseName(st, from));
        order.addProperty("toWarehouseId", to);
        order.addProperty("toWarehouseName", warehouseName(st, to));
        order.addProperty("quantity", Json.d(cart, "quantity"));
        order.addProperty("productCount", lines.size());
        order.addProperty("remark", c.s("remark"));
        order.addProperty("followerId", c.l("followerId") != 0 ? c.l("followerId") : c.staffId());
        order.addProperty("followerName", c.l("followerId") != 0 ? c.s("followerName") : Json.s(c.staff(), "staffName"));
        order.addProperty("modifyTime", System.currentTimeMillis());
        order.addProperty("corpId", c.corpId());
        Store.Table orderLines = st.table("transferOrderLine", "transferOrderProductId");
        for (JsonObject old : lines(orderLines, "orderId", Json.l(order, "orderId"))) {
            orderLines.remove(Json.l(old, "transferOrderProductId"));
        }
        for (JsonObject l : lines) {
            JsonObject copy = l.deepCopy();
            copy.remove("transferOrderProductId");
            copy.remove("cartId");
            copy.addProperty("orderId", Json.l(order, "orderId"));
            orderLines.put(copy);
            st.table("transferCartLine").remove(Json.l(l, "transferOrderProductId"));
        }
        cart.remove("remark");
        return order;
    }

    private static void confirmTransfer(Store st, Call c, JsonObject order) throws ApiError {
        moveTransfer(st, order, 1);
        order.addProperty("orderStatus", TRANSFER_CONFIRMED);
        order.addProperty("confirmorId", c.staffId());
        order.addProperty("confirmorName", Json.s(c.staff(), "staffName"));
        order.addProperty("confirmTime", System.currentTimeMillis());
    }

    private static void registerTransfer(ApiServer s) {
        Store st = s.store;
        Store.Table carts = st.table("transferCart", "cartId");
        Store.Table cartLines = st.table("transferCartLine", "transferOrderProductId");
        Store.Table orders = st.table("transferOrder", "orderId");
        Store.Table orderLines = st.table("transferOrderLine", "transferOrderProductId");

        s.on("transfer/transfer_order_cart/query", c -> transferCartReply(st, c.l("cartId") != 0 && carts.get(c.l("cartId")) != null
                ? carts.get(c.l("cartId")) : transferCart(st, c)));
        s.on("transfer/transfer_order_cart/update", c -> {
            JsonObject cart = row(carts, c.l("cartId"), c, "cart");
            Json.merge(cart, c.body, "cartId", "creatorId", "corpId", "orderId", "quantity", "productCount");
            return transferCartReply(st, cart);
        });
        s.on("transfer/transfer_order_cart/reset", c -> {
            JsonObject cart = row(carts, c.l("cartId"), c, "cart");
            for (JsonObject l : lines(cartLines, "cartId", Json.l(cart, "cartId"))) {
                cartLines.remove(Json.l(l, "transferOrderProductId"));
            }
            cart.remove("remark");
            return transferCartReply(st, cart);
        });
        s.on("transfer/transfer_order_cart/add_or_update_product", c -> {
            JsonObject cart = row(carts, c.l("cartId"), c, "cart");
            JsonObject p = Catalog.product(st, c.l("productId"));
            JsonObject stored = cartLines.get(c.l("transferOrderProductId"));
            JsonObject line = c.body.deepCopy();
            if (stored == null) {
                line.remove("transferOrderProductId");
            }
            line.addProperty("cartId", Json.l(cart, "cartId"));
            line.addProperty("corpId", c.corpId());
            line.addProperty("productName", Json.s(p, "productName"));
            line.addProperty("productNo", Json.s(p, "productNo"));
            for (JsonObject d : Json.objects(Json.a(line, "skuList"))) {
                if (Json.l(d, "skuId") == 0) {
                    d.addProperty("skuId", Json.l(Catalog.sku(p, 0), "skuId"));
                }
            }
            line.addProperty("quantity", skuQty(line));
            if (skuQty(line) == 0 && stored != null) {
                cartLines.remove(Json.l(stored, "transferOrderProductId"));
            } else {
                cartLines.put(line);
            }
            return Json.obj("transferOrderProductEntity", line, "transferOrderCartEntity", transferCartReply(st, cart));
        });
        s.on("transfer/transfer_order_cart/delete_product", c -> {
            JsonObject cart = row(carts, c.l("cartId"), c, "cart");
            for (Long id : c.ids("transferOrderProductId", "transferOrderProductIds")) {
                cartLines.remove(id);
            }
            return transferCartReply(st, cart);
        });
        s.on("transfer/transfer_order_cart/clear_batch_product_quantity", c -> transferCartReply(st, row(carts, c.l("cartId"), c, "cart")));
        s.on("transfer/transfer_order_cart/page_product", c -> {
            JsonObject cart = row(carts, c.l("cartId"), c, "cart");
            return linePage(st, lines(cartLines, "cartId", Json.l(cart, "cartId")), "transferOrderProductEntity", c.body,
                    Json.l(cart, "fromWarehouseId"));
        });
        s.on("transfer/transfer_order_cart/refresh_product", c -> {
            JsonObject l = cartLines.get(c.l("transferOrderProductId"));
            JsonObject p = Catalog.product(st, l != null ? Json.l(l, "productId") : c.l("productId"));
            JsonObject item = Catalog.extend(st, p, c.l("fromWarehouseId"));
            if (l != null) {
                item.add("transferOrderProductEntity", l.deepCopy());
            }
            return item;
        });
        ApiServer.Handler checkStock = c -> {
            JsonObject cart = row(carts, c.l("cartId"), c, "cart");
            List<String> short_ = new ArrayList<>();
            for (JsonObject l : lines(cartLines, "cartId", Json.l(cart, "cartId"))) {
                JsonObject p = Catalog.product(st, Json.l(l, "productId"));
                for (JsonObject d : Json.objects(Json.a(l, "skuList"))) {
                    if (Catalog.stock(st, Json.l(p, "productId"), Json.l(d, "skuId"), Json.l(cart, "fromWarehouseId")) < stockBaseQty(l, d)) {
                        short_.add(Json.s(p, "productName"));
                    }
                }
            }
            return Json.obj("result", short_.isEmpty(), "msg", short_.isEmpty() ? "" : "not enough stock: " + String.join(", ", short_));
        };
        s.on("transfer/transfer_order_cart/validate_cart_product_stock", checkStock);
        s.on("transfer/transfer_order_cart/validate_whole_cart", c -> Json.obj("code", 0));
        s.on("transfer/transfer_order_cart/confirm_order_pre_post_validate", c -> {
            JsonObject r = (JsonObject) checkStock.handle(c);
            if (!Json.b(r, "result")) {
                throw new ApiError(410022, Json.s(r, "msg"));
            }
            return null;
        });

        s.on("transfer/transfer_order/add", c -> {
            JsonObject cart = row(carts, c.l("cartId"), c, "cart");
            JsonObject order = orders.put(Json.obj("orderNo", st.number("DB"), "orderStatus", 0, "createTime", System.currentTimeMillis(),
                    "creatorId", c.staffId(), "creatorName", Json.s(c.staff(), "staffName"), "sysVersion", 1));
            transferFrom(st, c, order, cart);
            if (c.l("orderStatus") == TRANSFER_CONFIRMED) {
                confirmTransfer(st, c, order);
            }
            return Json.obj("transferOrderEntity", order, "transferOrderCartEntity", transferCartReply(st, cart));
        });
        s.on("transfer/transfer_order/update", c -> {
            JsonObject cart = row(carts, c.l("cartId"), c, "cart");
            JsonObject order = row(orders, c.l("orderId") != 0 ? c.l("orderId") : Json.l(cart, "orderId"), c, "order");
            if (Json.l(order, "orderStatus") != 0) {
                throw new ApiError(410007, "the order is confirmed or obsolete");
            }
            transferFrom(st, c, order, cart);
            order.addProperty("sysVersion", Json.l(order, "sysVersion") + 1);
            if (c.l("orderStatus") == TRANSFER_CONFIRMED) {
                confirmTransfer(st, c, order);
            }
            carts.remove(Json.l(cart, "cartId"));
            return Json.obj("transferOrderEntity", order, "transferOrderCartEntity", transferCartReply(st, transferCart(st, c)));
        });
        s.on("transfer/transfer_order/confirm", c -> {
            JsonObject order = row(orders, c.l("orderId"), c, "order");
            if (Json.l(order, "orderStatus") != 0) {
                throw new ApiError(410007, "the order is confirmed or obsolete");
            }
            confirmTransfer(st, c, order);
            return null;
        });
        s.on("transfer/transfer_order/obsolete", c -> {
            JsonObject order = row(orders, c.l("orderId"), c, "order");
            if (Json.l(order, "orderStatus") == TRANSFER_OBSOLETE) {
                throw new ApiError(410006, "the order is obsolete");
            }
            if (Json.l(order, "orderStatus") == TRANSFER_CONFIRMED) {
                moveTransfer(st, order, -1);
            }
            order.addProperty("orderStatus", TRANSFER_OBSOLETE);
            return null;
        });
        ApiServer.Handler toCart = c -> {
            JsonObject order = row(orders, c.l("orderId"), c, "order");
            boolean edit = c.path.endsWith("start_edit");
            JsonObject cart;
            if (edit) {
                cart = carts.first(r -> Json.l(r, "orderId") == Json.l(order, "orderId"));
                if (cart == null) {
                    cart = carts.put(Json.obj("corpId", c.corpId(), "orderId", Json.l(order, "orderId"), "creatorId", c.staffId()));
                }
            } else {
                cart = transferCart(st, c);
            }
            for (JsonObject l : lines(cartLines, "cartId", Json.l(cart, "cartId"))) {
                cartLines.remove(Json.l(l, "transferOrderProductId"));
            }
            for (String f : new String[]{"fromWarehouseId", "toWarehouseId", "remark"}) {
                cart.add(f, order.get(f) == null ? Json.of("") : order.get(f).deepCopy());
            }
            for (JsonObject l : lines(orderLines, "orderId", Json.l(order, "orderId"))) {
                JsonObject copy = l.deepCopy();
                copy.remove("transferOrderProductId");
                copy.remove("orderId");
                copy.addProperty("cartId", Json.l(cart, "cartId"));
                cartLines.put(copy);
            }
            return transferCartReply(st, cart);
        };
        s.on("transfer/transfer_order/start_edit", toCart);
        s.on("transfer/transfer_order/copy_order", toCart);
        s.on("transfer/transfer_order/validate_can_edit", c -> {
            JsonObject order = row(orders, c.l("orderId"), c, "order");
            boolean ok = Json.l(order, "orderStatus") == 0;
            return Json.obj("result", ok, "msg", ok ? "" : "the order is confirmed or obsolete");
        });
        s.on("transfer/transfer_order/update_remark", c -> {
            row(orders, c.l("orderId"), c, "order").addProperty("remark", c.s("remark"));
            return null;
        });
        s.on("transfer/transfer_order/add_up_print_count", c -> {
            JsonObject order = row(orders, c.l("orderId"), c, "order");
            order.addProperty("printCount", Json.l(order, "printCount") + 1);
            return null;
        });
        s.on("transfer/transfer_order/query", c -> row(orders, c.l("orderId"), c, "order"));
        s.on("transfer/transfer_order/page_list", c -> {
            List<JsonObject> rows = Store.search(orders.where(o -> (c.l("fromWarehouseId") == 0 || Json.l(o, "fromWarehouseId") == c.l("fromWarehouseId"))
                    && (c.l("toWarehouseId") == 0 || Json.l(o, "toWarehouseId") == c.l("toWarehouseId"))
                    && (c.l("followerId") == 0 || Json.l(o, "followerId") == c.l("followerId"))), c.body, "createTime");
            Store.newestFirst(rows, "createTime");
            return Store.page(rows, c.body);
        });
        s.on("transfer/transfer_order/page_product", c -> {
            JsonObject order = row(orders, c.l("orderId"), c, "order");
            return linePage(st, lines(orderLines, "orderId", Json.l(order, "orderId")), "transferOrderProductEntity", c.body,
                    Json.l(order, "fromWarehouseId"));
        });
    }

    // ------------------------------------------------------------------ inventory count

    /** Counted minus booked base units of a counted product (0 while it is not counted). */
    private static double profit(JsonObject ip) {
        return Json.has(ip, "unit1Quantity") ? Json.round(Json.d(ip, "unit1Quantity") - Json.d(ip, "realStock")) : 0;
    }

    private static JsonObject sheetReply(Store st, JsonObject sheet) {
        List<JsonObject> products = lines(st.table("inventoryProduct", "stockInventorySheetProductId"), "stockInventorySheetId",
                Json.l(sheet, "stockInventorySheetId"));
        double gain = 0;
        double loss = 0;
        int counted = 0;
        double quantity = 0;
        for (JsonObject ip : products) {
            double d = profit(ip);
            gain += Math.max(0, d);
            loss += Math.min(0, d);
            counted += Json.has(ip, "unit1Quantity") ? 1 : 0;
            quantity += Json.d(ip, "unit1Quantity");
        }
        sheet.addProperty("countQuantity", Json.round(quantity));
        sheet.addProperty("countQuantityProfit", Json.round(gain));
        sheet.addProperty("countQuantityLoss", Json.round(loss));
        sheet.addProperty("hadCount", counted);
        sheet.addProperty("hadCountProfit", Json.round(gain + loss));
        sheet.addProperty("existInventorySku", counted > 0);
        return sheet;
    }

    /**
     * The sheet's row of a product, added on first use with the product's stock in the sheet's
     * warehouse and one count line (batch) per sku, as the app's InventoryProduct reads them.
     */
    private static JsonObject countedProduct(Store st, Call c, JsonObject sheet, long productId) throws ApiError {
        Store.Table items = st.table("inventoryProduct", "stockInventorySheetProductId");
        JsonObject p = Catalog.product(st, productId);
        JsonObject existing = items.first(r -> Json.l(r, "stockInventorySheetId") == Json.l(sheet, "stockInventorySheetId")
                && Json.l(r, "productId") == productId);
        if (existing != null) {
            return existing;
        }
        JsonObject decorated = Catalog.decorate(st, p, Json.l(sheet, "warehouseId"));
        JsonObject ip = Json.obj("stockInventorySheetId", Json.l(sheet, "stockInventorySheetId"), "productId", Json.l(p, "productId"),
                "productName", Json.s(p, "productName"), "productNo", Json.s(p, "productNo"), "corpId", c.corpId(),
                "realStock", Json.d(decorated, "searchWarehouseStock"), "auxiliaryRealStock", 0, "sysVersion", 1,
                "specTotal", Catalog.skus(p).size(), "countSpecTotal", 0);
        Catalog.unitFields(ip, p);
        ip.add("unitList", Json.a(p, "unitList").deepCopy());
        ip.add("productSkuModels", Json.a(decorated, "productSkuModels").deepCopy());
        JsonArray skuLines = new JsonArray();
        for (JsonObject sku : Catalog.skus(p)) {
            double stock = Catalog.stock(st, productId, Json.l(sku, "skuId"), Json.l(sheet, "warehouseId"));
            JsonObject line = Json.obj("skuId", Json.l(sku, "skuId"), "realStock", stock);
            List<JsonObject> elements = Json.objects(Json.a(sku, "elements"));
            for (int i = 0; i < elements.size() && i < 3; i++) {
                line.addProperty("elementId" + (i + 1), Json.l(elements.get(i), "elementId"));
                line.addProperty("elementName" + (i + 1), Json.s(elements.get(i), "elementName"));
            }
            line.add("inventoryProductBatchDataList", Json.arr(java.util.Collections.singletonList(
                    Json.obj("batchId", 0, "stockInventorySheetSkuId", st.nextId(), "realStock", stock))));
            skuLines.add(line);
        }
        ip.add("inventoryProductSkuList", skuLines);
        return items.put(ip);
    }

    private static void registerInventory(ApiServer s) {
        Store st = s.store;
        Store.Table sheets = st.table("inventorySheet", "stockInventorySheetId");
        Store.Table items = st.table("inventoryProduct", "stockInventorySheetProductId");

        s.on("stockorder/stock_inventory/create_inventory_order", c -> {
            long w = warehouse(st, c, 0);
            return sheetReply(st, sheets.put(Json.obj("corpId", c.corpId(), "inventorySheetNo", st.number("PD"), "warehouseId", w,
                    "warehouseName", warehouseName(st, w), "happenTime", System.currentTimeMillis(),
                    "createTime", System.currentTimeMillis(), "creatorId", c.staffId(), "creatorName", Json.s(c.staff(), "staffName"),
                    "followId", c.staffId(), "followName", Json.s(c.staff(), "staffName"), "sheetStatus", 1, "sysVersion", 1)));
        });
        s.on("stockorder/stock_inventory/update_inventory_order", c -> {
            JsonObject sheet = row(sheets, c.l("stockInventorySheetId"), c, "inventory sheet");
            if (Json.l(sheet, "sheetStatus") == 2) {
                throw new ApiError(380049, "the count is finished");
            }
            Json.merge(sheet, c.body, "stockInventorySheetId", "corpId", "inventorySheetNo", "creatorId", "countQuantity",
                    "countQuantityLoss", "countQuantityProfit", "hadCount", "hadCountProfit", "existInventorySku");
            sheet.addProperty("warehouseName", warehouseName(st, Json.l(sheet, "warehouseId")));
            sheet.addProperty("modifyTime", System.currentTimeMillis());
            sheet.addProperty("sysVersion", Json.l(sheet, "sysVersion") + 1);
            return sheetReply(st, sheet);
        });
        s.on("stockorder/stock_inventory/add_inventory_product", c -> countedProduct(st, c, row(sheets, c.l("stockInventorySheetId"), c,
                "inventory sheet"), c.l("productId")));
        s.on("stockorder/stock_inventory/update_inventory_product", c -> {
            JsonObject ip = items.first(r -> Json.l(r, "stockInventorySheetId") == c.l("stockInventorySheetId")
                    && Json.l(r, "productId") == c.l("productId"));
            if (ip == null) {
                throw c.notFound("counted product");
            }
            double counted = 0;
            double aux = 0;
            for (JsonObject d : Json.objects(c.a("list"))) {
                counted += Json.d(d, "baseUnitQuantity");
                aux += Json.d(d, "auxiliaryUnitQuantity");
            }
            ip.addProperty("unit1Quantity", Json.round(counted));
            ip.addProperty("auxiliaryUnitQuantity", Json.round(aux));
            ip.addProperty("unit1ProfitQuantity", Json.round(counted - Json.d(ip, "realStock")));
            ip.addProperty("remark", c.s("remark"));
            // the counted quantities go onto the product's count lines
            for (JsonObject d : Json.objects(c.a("list"))) {
                for (JsonObject sku : Json.objects(Json.a(ip, "inventoryProductSkuList"))) {
                    for (JsonObject b : Json.objects(Json.a(sku, "inventoryProductBatchDataList"))) {
                        if (Json.l(b, "stockInventorySheetSkuId") == Json.l(d, "stockInventorySheetSkuId")) {
                            Json.merge(b, d, "stockInventorySheetSkuId", "skuId", "batchId");
                        }
                    }
                }
            }
            ip.addProperty("countSpecTotal", c.a("list").size());
            return null;
        });
        s.on("stockorder/stock_inventory/del_inventory_product", c -> {
            JsonObject sheet = row(sheets, c.l("stockInventorySheetId"), c, "inventory sheet");
            for (JsonObject ip : items.where(r -> Json.l(r, "stockInventorySheetId") == Json.l(sheet, "stockInventorySheetId")
                    && (Json.l(r, "productId") == c.l("productId") || Json.l(r, "stockInventorySheetProductId") == c.l("stockInventorySheetProductId")))) {
                items.remove(Json.l(ip, "stockInventorySheetProductId"));
            }
            return sheetReply(st, sheet);
        });
        s.on("stockorder/stock_inventory/inventory_product_detail", c -> {
            JsonObject ip = items.get(c.l("stockInventorySheetProductId"));
            if (ip != null) {
                return ip;
            }
            // a scanned product comes with the product's own id: its row, added on first use while the count is open
            JsonObject sheet = row(sheets, c.l("stockInventorySheetId"), c, "inventory sheet");
            if (Json.l(sheet, "sheetStatus") == 2) {
                throw new ApiError(380049, "the count is finished");
            }
            return countedProduct(st, c, sheet, c.l("stockInventorySheetProductId"));
        });
        s.on("stockorder/stock_inventory/inventory_product_page_list", c -> {
            JsonObject sheet = row(sheets, c.l("stockInventorySheetId"), c, "inventory sheet");
            int type = (int) c.l("profitType");
            List<JsonObject> rows = items.where(r -> Json.l(r, "stockInventorySheetId") == Json.l(sheet, "stockInventorySheetId")
                    && (type == 0 || type == 1 && profit(r) > 0 || type == 2 && profit(r) < 0));
            sheetReply(st, sheet);
            JsonObject ext = Json.obj("countQuantity", Json.d(sheet, "countQuantity"), "countQuantityProfit", Json.d(sheet, "countQuantityProfit"),
                    "countQuantityLoss", Json.d(sheet, "countQuantityLoss"), "hadCount", Json.l(sheet, "hadCount"),
                    "hadCountProfit", Json.d(sheet, "hadCountProfit"));
            Store.Page page = Store.page(rows, c.body);
            return new Reply(page, ext);
        });
        s.on("stockorder/stock_inventory/inventory_profit_deal", c -> {
            JsonObject sheet = row(sheets, c.l("stockInventorySheetId"), c, "inventory sheet");
            if (Json.l(sheet, "sheetStatus") == 2) {
                throw new ApiError(380049, "the count is finished");
            }
            JsonObject doc = Json.obj("orderId", Json.l(sheet, "stockInventorySheetId"), "orderNo", Json.s(sheet, "inventorySheetNo"),
                    "followId", c.staffId(), "followName", Json.s(c.staff(), "staffName"));
            for (JsonObject ip : items.where(r -> Json.l(r, "stockInventorySheetId") == Json.l(sheet, "stockInventorySheetId"))) {
                if (!Json.has(ip, "unit1Quantity")) {
                    continue;
                }
                JsonObject p = Catalog.product(st, Json.l(ip, "productId"));
                for (JsonObject sku : Json.objects(Json.a(ip, "inventoryProductSkuList"))) {
                    double counted = 0;
                    double aux = 0;
                    boolean any = false;
                    for (JsonObject b : Json.objects(Json.a(sku, "inventoryProductBatchDataList"))) {
                        any |= Json.has(b, "baseUnitQuantity");
                        counted += Json.d(b, "baseUnitQuantity");
                        aux += Json.d(b, "auxiliaryUnitQuantity");
                    }
                    long skuId = Json.l(sku, "skuId") != 0 ? Json.l(sku, "skuId") : Json.l(Catalog.sku(p, 0), "skuId");
                    if (any) {
                        Catalog.setStock(st, p, skuId, Json.l(sheet, "warehouseId"), counted, aux, Catalog.FLOW_CHECK, doc);
                    }
                }
            }
            sheet.addProperty("sheetStatus", 2);
            sheet.addProperty("modifyTime", System.currentTimeMillis());
            return null;
        });
        s.on("stockorder/stock_inventory/inventory_sheet_detail", c -> sheetReply(st, row(sheets, c.l("stockInventorySheetId"), c, "inventory sheet")));
        s.on("stockorder/stock_inventory/inventory_sheet_page_list", c -> {
            List<JsonObject> rows = new ArrayList<>();
            // the count tab asks for all warehouses with -1
            for (JsonObject sh : Store.search(sheets.where(r -> (c.l("warehouseId") <= 0 || Json.l(r, "warehouseId") == c.l("warehouseId"))
                    && (!Json.has(c.body, "sheetStatus") || c.l("sheetStatus") < 0 || Json.l(r, "sheetStatus") == c.l("sheetStatus"))),
                    c.body, "createTime")) {
                rows.add(sheetReply(st, sh));
            }
            Store.newestFirst(rows, "createTime");
            List<JsonElement> page = new ArrayList<>(Store.page(rows, c.body).items);
            return Json.arr(page);
        });
        s.on("stockorder/stock_inventory/add_print_count", c -> {
            JsonObject sheet = row(sheets, c.l("stockInventorySheetId"), c, "inventory sheet");
            sheet.addProperty("printCount", Json.l(sheet, "printCount") + 1);
            return null;
        });
    }
}
