// Stand-in for the app's backend (API server stand-in): combos, the products made of other
// products (subProducts: productId, skuId, quantity in the part's unitIndex).
package stub.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * A combo's parts come with their units and prices (what the combo's form shows of each); a
 * product used as a part lists the combos' SKUs that use it; and in each warehouse a combo can be
 * made as many times as its scarcest part's stock holds its quantity.
 */
final class Combos {
    private Combos() {
    }

    private static List<JsonObject> parts(JsonObject combo) {
        return J.objects(J.a(combo, "subProducts"));
    }

    /** The part's quantity in base units. */
    private static double baseQty(Store st, JsonObject part) {
        JsonObject p = st.table("product").get(J.l(part, "productId"));
        double ratio = J.d(part, "unitRatio") > 0 ? J.d(part, "unitRatio") : p == null ? 1 : Catalog.unitRatio(p, (int) J.l(part, "unitIndex"));
        return J.d(part, "quantity") * ratio;
    }

    static void register(ApiServer s) {
        Store st = s.store;
        s.on("product/product_combine/batch_query_price", c -> {
            JsonArray out = new JsonArray();
            for (Long id : c.ids("productIds")) {
                for (JsonObject part : parts(Catalog.product(st, id))) {
                    JsonObject p = st.table("product").get(J.l(part, "productId"));
                    JsonObject e = J.obj("productId", J.l(part, "productId"), "skuId", J.l(part, "skuId"),
                            "quantity", J.d(part, "quantity"), "subProductId", J.l(part, "subProductId"), "unitIndex", J.l(part, "unitIndex"));
                    e.add("productUtilInfoModels", p == null ? new JsonArray() : J.a(p, "unitList").deepCopy());
                    out.add(e);
                }
            }
            return out;
        });
        s.on("product/product_combine/query_combine_sku", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject combo : st.table("product").where(p -> !J.b(p, "deleted"))) {
                for (JsonObject part : parts(combo)) {
                    if (J.l(part, "productId") != c.l("productId")) {
                        continue;
                    }
                    JsonObject row = J.obj("corpId", c.corpId(), "productId", J.l(combo, "productId"), "skuId", J.l(part, "skuId"),
                            "createTime", J.l(combo, "createTime"), "modifyTime", J.l(combo, "modifyTime"), "sysVersion",
                            J.l(combo, "sysVersion"), "sysStatus", 1);
                    JsonObject sku = Catalog.sku(Catalog.product(st, c.l("productId")), J.l(part, "skuId"));
                    List<JsonObject> elements = sku == null ? java.util.Collections.emptyList() : J.objects(J.a(sku, "elements"));
                    for (int i = 0; i < elements.size() && i < 3; i++) {
                        row.addProperty("productSpecElementId" + (i + 1), J.l(elements.get(i), "elementId"));
                    }
                    out.add(row);
                }
            }
            return out;
        });
        s.on("product/product_combine/query/combine_assembly_stock", c -> {
            JsonObject combo = Catalog.product(st, c.l("productId"));
            JsonArray out = new JsonArray();
            for (JsonObject w : st.table("warehouse").all()) {
                long warehouseId = J.l(w, "warehouseId");
                double can = parts(combo).isEmpty() ? 0 : Double.MAX_VALUE;
                for (JsonObject part : parts(combo)) {
                    JsonObject p = st.table("product").get(J.l(part, "productId"));
                    long skuId = J.l(part, "skuId") != 0 || p == null ? J.l(part, "skuId") : J.l(Catalog.sku(p, 0), "skuId");
                    double need = baseQty(st, part);
                    double have = Catalog.stock(st, J.l(part, "productId"), skuId, warehouseId);
                    can = Math.min(can, need <= 0 ? 0 : Math.max(0, Math.floor(have / need)));
                }
                out.add(J.obj("corpId", c.corpId(), "productId", J.l(combo, "productId"), "skuId", J.l(Catalog.sku(combo, 0), "skuId"),
                        "warehouseId", warehouseId, "stock", can, "auxiliaryStock", 0, "lockStock", 0, "lockAuxiliaryStock", 0));
            }
            return out;
        });
    }
}
