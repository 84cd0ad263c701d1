// Stand-in for the app's backend (API server stand-in): the sale cart's batch work: many products
// put in at once from the product list's multiple choice, and many lines changed or removed at
// once from the cart's multiple choice.
package stub.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stub.apiserver.ApiServer.ApiError;
import stub.apiserver.ApiServer.Call;

/**
 * Products picked in a batch (the listed ones, or all that the list's search finds but the
 * listed) go into the cart in their default unit at a price type's price times a ratio, or at a
 * given price, with a given quantity or their stock there. Products with specifications are left
 * out only when the app says so (else 210128 on the check), and one already in the cart or a cart
 * past 200 lines refuses, as the app's offline cart does. Cart lines picked the same way are
 * deleted, or take a quantity, their stock, a price, or a price type's price times a ratio.
 */
final class CartBatch {
    static final int MAX_LINES = 200;

    private CartBatch() {
    }

    private static boolean withSpecs(JsonObject p) {
        return Catalog.skus(p).size() > 1 || (Json.l(p, "productStatus") & 4) != 0;
    }

    private static JsonObject unit(JsonObject p, long index) {
        for (JsonObject u : Json.objects(Json.a(p, "unitList"))) {
            if (Json.l(u, "unitIndex") == index) {
                return u;
            }
        }
        List<JsonObject> units = Json.objects(Json.a(p, "unitList"));
        return units.isEmpty() ? Json.obj("unitRatio", 1) : units.get(0);
    }

    /** The unit's price of the price type (its name in "name"), 0 when it has none. */
    private static JsonObject price(JsonObject unit, long priceTypeId) {
        for (JsonObject pr : Json.objects(Json.a(unit, "priceList"))) {
            if (Json.l(pr, "priceTypeId") == priceTypeId) {
                return pr;
            }
        }
        return Json.obj("price", 0, "name", "");
    }

    /** The stock of a SKU in the cart's warehouse (all of them when it has none), in the unit. */
    private static double stockIn(Store st, JsonObject cart, JsonObject p, long skuId, double unitRatio) {
        long warehouseId = Json.l(cart, "warehouseId");
        double sum = 0;
        for (JsonObject r : st.table("skuStock").where(r -> Json.l(r, "productId") == Json.l(p, "productId") && Json.l(r, "skuId") == skuId
                && (warehouseId == 0 || Json.l(r, "warehouseId") == warehouseId))) {
            sum += Json.d(r, "stock");
        }
        return Math.max(0, Json.round(sum / (unitRatio > 0 ? unitRatio : 1)));
    }

    /** The products a BatchOrderReq picks, after its checks. */
    private static List<JsonObject> picked(Store st, Call c, JsonObject cart) throws ApiError {
        List<JsonObject> out = new ArrayList<>();
        List<Long> ids = c.ids("ids");
        if (c.l("region") == 0) {
            for (Long id : ids) {
                out.add(Catalog.product(st, id));
            }
        } else {
            JsonObject search = c.o("searchProductEsReq") == null ? new JsonObject() : c.o("searchProductEsReq").deepCopy();
            search.remove("startTime");
            search.remove("endTime");
            for (JsonObject p : Catalog.find(st, search)) {
                if (!ids.contains(Json.l(p, "productId"))) {
                    out.add(p);
                }
            }
        }
        if (c.b("ignoreMoreSpecProduct")) {
            out.removeIf(CartBatch::withSpecs);
        } else if (out.stream().anyMatch(CartBatch::withSpecs)) {
            throw new ApiError(210128, "products with specifications are picked");
        }
        Set<Long> inCart = new HashSet<>();
        for (JsonObject l : st.table("cartLine").where(l -> Json.l(l, "cartId") == Json.l(cart, "cartId"))) {
            inCart.add(Json.l(l, "productId"));
        }
        for (JsonObject p : out) {
            if (inCart.contains(Json.l(p, "productId"))) {
                throw new ApiError(210124, Json.s(p, "productName") + " is in the cart already");
            }
        }
        if (out.isEmpty()) {
            throw new ApiError(210124, "no product is picked");
        }
        if (inCart.size() + out.size() > MAX_LINES) {
            throw new ApiError(210129, "the cart takes " + MAX_LINES + " products at most");
        }
        return out;
    }

    /** The cart lines a BatchUpdateSaleProductListReq picks (region 0 its ids, 1 all, 2 the searched or category's). */
    private static List<JsonObject> lines(Store st, Call c, JsonObject cart) throws ApiError {
        List<Long> ids = c.ids("ids");
        List<Long> excluded = c.ids("excludeIds");
        JsonObject search = Json.obj("searchText", c.s("searchContent"), "category", c.l("categoryId"));
        Set<Long> found = new HashSet<>();
        if (c.l("region") == 2) {
            for (JsonObject p : Catalog.find(st, search)) {
                found.add(Json.l(p, "productId"));
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : st.table("cartLine").where(l -> Json.l(l, "cartId") == Json.l(cart, "cartId"))) {
            long id = Json.l(l, "saleProductId");
            boolean keep = c.l("region") == 0 ? ids.contains(id)
                    : !excluded.contains(id) && (c.l("region") == 1 || found.contains(Json.l(l, "productId")));
            if (keep) {
                out.add(l);
            }
        }
        int type = (int) c.l("type");
        if (type != 1 && c.b("ignoreMoreSpecProduct")) {
            out.removeIf(l -> Json.a(l, "details").size() > 1);
        } else if (type != 1 && out.stream().anyMatch(l -> Json.a(l, "details").size() > 1)) {
            throw new ApiError(210123, "lines with specifications are picked");
        }
        if (out.isEmpty()) {
            throw new ApiError(210124, "no cart line is picked");
        }
        return out;
    }

    static void register(ApiServer s) {
        Store st = s.store;
        Store.Table carts = st.table("cart", "cartId");
        Store.Table cartLines = st.table("cartLine", "saleProductId");

        s.on("order/shopping_cart/product/check_batch_add", c -> {
            List<JsonObject> picked = picked(st, c, Orders.row(carts, c.l("cartId"), c, "cart"));
            return Json.obj("result", true, "count", picked.size(), "msg", "");
        });
        s.on("order/shopping_cart/product/batch_add", c -> {
            JsonObject cart = Orders.row(carts, c.l("cartId"), c, "cart");
            List<JsonObject> picked = picked(st, c, cart);
            int added = 0;
            for (JsonObject p : picked) {
                JsonObject unit = unit(p, Json.l(p, "productDefaultUnitIndex"));
                double ratio = Json.d(unit, "unitRatio") > 0 ? Json.d(unit, "unitRatio") : 1;
                JsonObject listPrice = price(unit, c.l("priceTypeId"));
                long skuId = Json.l(Catalog.sku(p, 0), "skuId");
                double qty = c.l("quantityType") == 2 ? stockIn(st, cart, p, skuId, ratio) : c.d("quantity");
                if (qty <= 0) {
                    continue;
                }
                JsonObject d = Json.obj("skuId", skuId, "quantity", qty, "unitIndex", Json.l(unit, "unitIndex"),
                        "unitName", Json.s(unit, "unitName"), "unitRatio", ratio, "priceUnitIndex", Json.l(unit, "unitIndex"),
                        "priceUnitName", Json.s(unit, "unitName"), "priceUnitRatio", ratio, "price", Json.d(listPrice, "price"),
                        "selectPrice", Json.round(c.l("priceType") == 2 ? c.d("price") : Json.d(listPrice, "price") * c.d("percent")),
                        "priceTypeId", c.l("priceTypeId"), "priceName", Json.s(listPrice, "name"), "cost", Json.d(p, "productCostPrice"));
                JsonArray details = new JsonArray();
                details.add(d);
                JsonObject line = Json.obj("cartId", Json.l(cart, "cartId"), "corpId", c.corpId(), "productId", Json.l(p, "productId"),
                        "cost", Json.d(p, "productCostPrice"), "totalQty", qty, "createTime", System.currentTimeMillis(),
                        "modifyTime", System.currentTimeMillis());
                line.add("details", details);
                cartLines.put(line);
                added++;
            }
            if (c.l("customerId") != 0 && Json.l(cart, "customerId") == 0) {
                cart.addProperty("customerId", c.l("customerId"));
            }
            return Json.obj("result", added > 0, "count", added, "msg", "");
        });
        // The quantity edit is checked before its screen opens: lines with specifications take no one quantity.
        s.on("order/shopping_cart/product/start_batch_update", c -> {
            List<JsonObject> picked = lines(st, c, Orders.row(carts, c.l("cartId"), c, "cart"));
            return Json.obj("result", true, "count", picked.size(), "msg", "");
        });
        s.on("order/shopping_cart/product/batch_update", c -> {
            JsonObject cart = Orders.row(carts, c.l("cartId"), c, "cart");
            List<JsonObject> picked = lines(st, c, cart);
            int type = (int) c.l("type");
            for (JsonObject l : picked) {
                if (type == 1) {
                    cartLines.remove(Json.l(l, "saleProductId"));
                    continue;
                }
                JsonObject p = Catalog.product(st, Json.l(l, "productId"));
                for (JsonObject d : Json.objects(Json.a(l, "details"))) {
                    if (type == 2) {
                        d.addProperty("quantity", c.d("quantity"));
                    } else if (type == 3) {
                        d.addProperty("quantity", stockIn(st, cart, p, Json.l(d, "skuId"), Json.d(d, "unitRatio")));
                    } else if (type == 4) {
                        d.addProperty("selectPrice", c.d("price"));
                    } else if (type == 5) {
                        JsonObject listPrice = price(unit(p, Json.l(d, "priceUnitIndex")), c.l("priceTypeId"));
                        d.addProperty("price", Json.d(listPrice, "price"));
                        d.addProperty("priceName", Json.s(listPrice, "name"));
                        d.addProperty("priceTypeId", c.l("priceTypeId"));
                        d.addProperty("selectPrice", Json.round(Json.d(listPrice, "price") * c.d("percent")));
                    }
                }
                l.addProperty("totalQty", Orders.saleQty(l));
                l.addProperty("modifyTime", System.currentTimeMillis());
            }
            return Json.obj("result", true, "count", picked.size(), "msg", "");
        });
    }
}
