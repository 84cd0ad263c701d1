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
        return Json.objects(Json.a(combo, "subProducts"));
    }

    /** The part's quantity in base units. */
    private static double baseQty(Store st, JsonObject part) {
        JsonObject p = st.table("product").get(Json.l(part, "productId"));
        double ratio = Json.d(part, "unitRatio") > 0 ? Json.d(part, "unitRatio") : p == null ? 1 : Catalog.unitRatio(p, (int) Json.l(part, "unitIndex"));
        return Json.d(part, "quantity") * ratio;
    }

    static void register(ApiServer s) {
        Store st = s.store;
        s.on("product/product_combine/batch_query_price", c -> {
            JsonArray out = new JsonArray();
            for (Long id : c.ids("productIds")) {
                for (JsonObject part : parts(Catalog.product(st, id))) {
                    JsonObject p = st.table("product").get(Json.l(part, "productId"));
                    JsonObject e = Json.obj("productId", Json.l(part, "productId"), "skuId", Json.l(part, "skuId"),
                            "quantity", Json.d(part, "quantity"), "subProductId", Json.l(part, "subProductId"), "unitIndex", Json.l(part, "unitIndex"));
                    e.add("productUtilInfoModels", p == null ? new JsonArray() : Json.a(p, "unitList").deepCopy());
                    out.add(e);
                }
            }
            return out;
        });
        s.on("product/product_combine/query_combine_sku", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject combo : st.table("product").where(p -> !Json.b(p, "deleted"))) {
                for (JsonObject part : parts(combo)) {
                    if (Json.l(part, "productId") != c.l("productId")) {
                        continue;
                    }
                    JsonObject row = Json.obj("corpId", c.corpId(), "productId", Json.l(combo, "productId"), "skuId", Json.l(part, "skuId"),
                            "createTime", Json.l(combo, "createTime"), "modifyTime", Json.l(combo, "modifyTime"), "sysVersion",
                            Json.l(combo, "sysVersion"), "sysStatus", 1);
                    JsonObject sku = Catalog.sku(Catalog.product(st, c.l("productId")), Json.l(part, "skuId"));
                    List<JsonObject> elements = sku == null ? java.util.Collections.emptyList() : Json.objects(Json.a(sku, "elements"));
                    for (int i = 0; i < elements.size() && i < 3; i++) {
                        row.addProperty("productSpecElementId" + (i + 1), Json.l(elements.get(i), "elementId"));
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
                long warehouseId = Json.l(w, "warehouseId");
                double can = parts(combo).isEmpty() ? 0 : Double.MAX_VALUE;
                for (JsonObject part : parts(combo)) {
                    JsonObject p = st.table("product").get(Json.l(part, "productId"));
                    long skuId = Json.l(part, "skuId") != 0 || p == null ? Json.l(part, "skuId") : Json.l(Catalog.sku(p, 0), "skuId");
                    double need = baseQty(st, part);
                    double have = Catalog.stock(st, Json.l(part, "productId"), skuId, warehouseId);
                    can = Math.min(can, need <= 0 ? 0 : Math.max(0, Math.floor(have / need)));
                }
                out.add(Json.obj("corpId", c.corpId(), "productId", Json.l(combo, "productId"), "skuId", Json.l(Catalog.sku(combo, 0), "skuId"),
                        "warehouseId", warehouseId, "stock", can, "auxiliaryStock", 0, "lockStock", 0, "lockAuxiliaryStock", 0));
            }
            return out;
        });
    }
}
