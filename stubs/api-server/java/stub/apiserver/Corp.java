// Stand-in for the app's backend (API server stand-in): the corporation, its settings, staff,
// stores and warehouses.
package stub.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import stub.apiserver.ApiServer.ApiError;
import stub.apiserver.ApiServer.Call;

final class Corp {
    /** Fields of the corporation that only the (hosted) sales side sets: edition, trial, seats. */
    private static final String[] LICENCE_FIELDS = {"corpId", "corpType", "corpVersion1", "corpStatus", "expireDate",
            "expireType", "paidTime", "ports", "availablePorts", "pcStatus", "cloudStatus", "corpPlugin",
            "miniCustomStatus", "liveExpireTime", "upgradeTime", "activationTime", "serverTime",
            "orderFlagSettingEntity"};

    private Corp() {
    }

    static void register(ApiServer s) {
        Store st = s.store;
        Store.Table corp = st.table("corporation");
        Store.Table setting = st.table("corpSetting");
        Store.Table productSetting = st.table("productSetting");
        Store.Table staff = st.table("staff");
        Store.Table stores = st.table("store");
        Store.Table warehouses = st.table("warehouse");
        Store.Table staffConf = st.table("staffConfig", "staffId");
        Store.Table staffGeneric = st.table("staffGeneric", "staffId");

        s.on("corp/corporation/info", c -> {
            JsonObject o = corp.get(c.corpId()).deepCopy();
            o.addProperty("serverTime", System.currentTimeMillis());
            return o;
        });
        s.on("corp/corporation/edit", c -> {
            Json.merge(corp.get(c.corpId()), c.body, LICENCE_FIELDS);
            return null;
        });

        // The mini program's code of a page and scene, which the hosted WeChat service draws: here a
        // QR code of the two, as a PNG in base64 (QrCode: bytes).
        s.on("corp/corporation/wx/qr_code", c -> Json.obj("bytes", qrCode(c.s("page") + "?scene=" + c.s("scene"))));

        s.on("corp/corporation/setting/list", c -> setting.get(c.corpId()));
        ApiServer.Handler mergeSetting = c -> {
            JsonObject row = setting.get(c.corpId());
            Json.merge(row, c.body, "corpId", "corpSettingId", "sysVersion");
            row.addProperty("sysVersion", Json.l(row, "sysVersion") + 1);
            return null;
        };
        s.on("corp/corporation/setting/update", mergeSetting);
        s.on("corp/corporation/setting/system/update", mergeSetting);
        s.on("corp/corporation/setting/update_sale_stock", mergeSetting);
        s.on("corp/corporation/setting/update_for_module", mergeSetting);
        s.on("corp/corporation/guest_price/update", mergeSetting);
        s.on("corp/corporation/setting/update_remote_print", c -> {
            JsonObject row = setting.get(c.corpId());
            row.addProperty("printFlag", c.l("printFlag"));
            row.addProperty("remotePrints", c.s("remotePrints"));
            return Json.obj("result", true);
        });

        s.on("corp/product/setting/get", c -> productSetting.get(c.corpId()));
        ApiServer.Handler mergeProductSetting = c -> {
            JsonObject row = productSetting.get(c.corpId());
            Json.merge(row, c.body, "corpId", "corpSettingId", "sysVersion");
            row.addProperty("sysVersion", Json.l(row, "sysVersion") + 1);
            return null;
        };
        s.on("corp/product/setting/update", mergeProductSetting);
        s.on("corp/product/setting/update_attr", mergeProductSetting);
        s.on("corp/product/setting/update_product_flag", mergeProductSetting);
        s.on("corp/product/setting/update_price", c -> {
            // New price types get ids, so products can refer to them.
            for (JsonObject p : Json.objects(c.a("priceTypeList"))) {
                if (Json.l(p, "priceTypeId") == 0) {
                    p.addProperty("priceTypeId", st.nextId());
                }
            }
            return mergeProductSetting.handle(c);
        });

        s.on("corp/staff_conf/get", c -> conf(staffConf, c, Json.obj("voiceBroadcast", 0, "totalPrintCount", 0,
                "usedPrintCount", 0, "printConfigStatus", 0)));
        s.on("corp/staff_conf/upsert_voice_broadcast", c -> Json.merge(conf(staffConf, c, new JsonObject()), c.body,
                "staffId", "corpId"));
        s.on("corp/staff_conf/staff_generic/get", c -> conf(staffGeneric, c, Json.obj("contentDisplayFlag", 0xFF,
                "pcGenericFlag", 0)));
        s.on("corp/staff_conf/staff_generic/update", c -> {
            Json.merge(conf(staffGeneric, c, new JsonObject()), c.body, "staffId", "corpId");
            return null;
        });
        // The staff's printer settings of the app's earlier version (Kp6PrintSetting): none here.
        s.on("corp/staff/print_settings", c -> null);

        s.on("corp/staff/query_list", c -> Json.arr(staff.where(r -> !Json.b(r, "deleted"))));
        s.on("corp/staff/query/param", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject r : staff.where(r -> !Json.b(r, "deleted"))) {
                out.add(Json.obj("staffId", Json.l(r, "staffId"), "staffName", Json.s(r, "staffName"),
                        "staffPhone", Json.s(r, "staffPhone"), "staffEmail", Json.s(r, "staffEmail"),
                        "corpId", c.corpId(), "role", Json.l(r, "role"), "accountId", Json.l(r, "accountId"),
                        "staffStatus", Json.l(r, "staffStatus"), "staffAvatar", Json.s(r, "staffAvatar")));
            }
            return out;
        });
        s.on("corp/staff/query_detail/id", c -> {
            JsonObject r = staff.get(c.l("staffId") != 0 ? c.l("staffId") : c.staffId());
            if (r == null) {
                throw c.notFound("staff");
            }
            return r;
        });
        s.on("corp/staff/add", c -> {
            // the edition's staff limit, counted as the app's staff list counts it
            if (staff.where(r -> !Json.b(r, "deleted")).size() >= Json.l(corp.get(c.corpId()), "orderFlagSettingEntity.maxStaffCount")) {
                throw new ApiError(170003, "the edition's staff limit is reached");
            }
            String phone = c.s("staffPhone");
            if (!phone.isEmpty() && staff.first(r -> phone.equals(Json.s(r, "staffPhone")) && !Json.b(r, "deleted")) != null) {
                throw new ApiError(170001, "a staff with this phone exists");
            }
            JsonObject row = Json.merge(new JsonObject(), c.body, "staffId");
            row.addProperty("corpId", c.corpId());
            row.addProperty("accountId", st.nextId());
                        row.addProperty("createTime", System.currentTimeMillis());
            row.addProperty("sysVersion", 1);
            if (!row.has("authorities")) {
                row.add("authorities", new JsonArray());
            }
            staff.put(row);
            return null;
        });
        s.on("corp/staff/update", c -> {
            JsonObject row = staff.get(c.l("staffId"));
            if (row == null) {
                throw c.notFound("staff");
            }
            Json.merge(row, c.body, "staffId", "corpId", "accountId", "staffPassword");
            row.addProperty("modifyTime", System.currentTimeMillis());
            return null;
        });
        s.on("corp/staff/profile/update", c -> {
            Json.merge(c.staff(), c.body, "staffId", "corpId", "accountId", "role", "authorities", "staffPassword");
            return null;
        });
        s.on("corp/staff/delete", c -> {
            JsonObject row = staff.get(c.l("staffId"));
            if (row == null) {
                throw c.notFound("staff");
            }
            if (Json.l(row, "role") == 1) {
                throw new ApiError(170002, "the administrator cannot be deleted");
            }
            row.addProperty("deleted", true);
            // Customers followed by the staff go to the one who takes over.
            long to = c.l("takeOverStaffId");
            for (JsonObject cu : st.table("customer").all()) {
                if (Json.l(cu, "customerEntity.handlerStaffId") == Json.l(row, "staffId") && to != 0) {
                    Json.set(cu, "customerEntity.handlerStaffId", to);
                    Json.set(cu, "customerEntity.handlerStaffName", Json.s(staff.get(to), "staffName"));
                }
            }
            return null;
        });
        s.on("corp/staff/exchange_admin", c -> {
            JsonObject to = staff.get(c.l("staffId"));
            if (to == null) {
                throw c.notFound("staff");
            }
            JsonObject admin = staff.first(r -> Json.l(r, "role") == 1);
            if (admin != null) {
                admin.addProperty("role", 2);
            }
            to.addProperty("role", 1);
            return null;
        });

        s.on("corp/store/save", c -> {
            long id = c.l("storeId");
            JsonObject row = id == 0 ? new JsonObject() : stores.get(id);
            if (row == null) {
                throw c.notFound("store");
            }
            Json.merge(row, c.body, "storeId", "corpId", "warehouseList");
            row.addProperty("corpId", c.corpId());
            row.addProperty("sysVersion", Json.l(row, "sysVersion") + 1);
            stores.put(row);
            return null;
        });
        s.on("corp/store/get_stores", c -> {
            long staffId = c.l("staffId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : stores.all()) {
                if (c.b("doUse") && Json.l(r, "storeStatus") == 2) {
                    continue;
                }
                if (staffId != 0 && !idsOf(staff.get(staffId), "storeIds").contains(Json.l(r, "storeId"))
                        && Json.l(staff.get(staffId), "role") != 1) {
                    continue;
                }
                out.add(withWarehouses(st, r));
            }
            return Json.arr(out);
        });
        s.on("corp/store/get_store_by_id", c -> {
            JsonObject r = stores.get(c.l("storeId"));
            if (r == null) {
                throw c.notFound("store");
            }
            return withWarehouses(st, r);
        });
        // the stock-in checkout asks with a warehouse's id under storeId: the staff of that warehouse
        s.on("corp/store/query_store_staff", c -> Json.arr(staff.where(r -> !Json.b(r, "deleted")
                && (idsOf(r, "storeIds").contains(c.l("storeId")) || idsOf(r, "warehourseIds").contains(c.l("storeId"))))));
        s.on("corp/store/query_store_staff_warehouse", c -> {
            List<JsonObject> out = new ArrayList<>();
            List<Long> mine = idsOf(c.staff(), "storeIds");
            for (JsonObject r : stores.all()) {
                if (mine.contains(Json.l(r, "storeId")) || Json.l(c.staff(), "role") == 1) {
                    out.add(withWarehouses(st, r));
                }
            }
            return Json.arr(out);
        });
        // Another store only under the edition's store limit (account.json's maxStoreCount).
        s.on("corp/store/validate_store_count", c -> {
            JsonObject file = Json.o(s.account.file, "corporation");
            long max = Json.has(file, "maxStoreCount") ? Json.l(file, "maxStoreCount") : 3;
            if (stores.size() >= max) {
                throw new ApiError(510004, "the edition allows " + max + " stores");
            }
            return null;
        });

        s.on("corp/warehouse/add", c -> {
            String name = c.s("warehouseName");
            if (warehouses.first(r -> name.equals(Json.s(r, "warehouseName"))) != null) {
                throw new ApiError(150045, "a warehouse with this name exists");
            }
            JsonObject row = warehouses.put(Json.obj("corpId", c.corpId(), "warehouseName", name, "warehouseStatus", 0,
                    "warehouseType", 0, "sysStatus", 1, "createTime", System.currentTimeMillis(), "sysVersion", 1));
            assignStaff(staff, Json.l(row, "warehouseId"), Json.longs(c.body, "staffIds"));
            return null;
        });
        s.on("corp/warehouse/update", c -> {
            JsonObject row = warehouses.get(c.l("warehouseId"));
            if (row == null) {
                throw c.notFound("warehouse");
            }
            if (!c.s("warehouseName").isEmpty()) {
                row.addProperty("warehouseName", c.s("warehouseName"));
            }
            if (Json.has(c.body, "warehouseStatus")) {
                row.addProperty("warehouseStatus", c.l("warehouseStatus"));
            }
            if (Json.has(c.body, "staffIds")) {
                assignStaff(staff, Json.l(row, "warehouseId"), Json.longs(c.body, "staffIds"));
            }
            row.addProperty("modifyTime", System.currentTimeMillis());
            row.addProperty("sysVersion", Json.l(row, "sysVersion") + 1);
            return null;
        });
        s.on("corp/warehouse/get_warehouses", c -> Json.arr(warehouses.all()));
        s.on("corp/warehouse/get_warehouses_by_staff", c -> {
            JsonObject me = c.staff();
            List<Long> mine = idsOf(me, "warehourseIds");
            return Json.arr(warehouses.where(r -> Json.l(r, "warehouseStatus") != 2
                    && (Json.l(me, "role") == 1 || mine.contains(Json.l(r, "warehouseId")))));
        });
        s.on("corp/warehouse/check_close", c -> {
            JsonObject row = warehouses.get(c.l("warehouseId"));
            if (row == null) {
                throw c.notFound("warehouse");
            }
            long id = Json.l(row, "warehouseId");
            // Stopped (2) or being stopped (4) warehouses are out of use.
            long open = warehouses.where(r -> (Json.l(r, "warehouseStatus") & 6) == 0).size();
            if (open <= 1) {
                return Json.obj("result", false, "msg", "the only warehouse in use cannot be stopped");
            }
            if (Catalog.warehouseStock(st, id) != 0) {
                return Json.obj("result", false, "msg", "the warehouse still holds stock");
            }
            // It may close; count: the cloud store sells from it (1) or from it alone (2).
            List<Long> cloud = Json.longs(setting.get(c.corpId()), "cloudStoreWarehouseIds");
            Integer count = !cloud.contains(id) ? null : cloud.size() == 1 ? Integer.valueOf(2) : Integer.valueOf(1);
            return Json.obj("result", true, "count", count);
        });
        s.on("corp/warehouse/query_warehouse_staff", c -> Json.arr(staff.where(r -> !Json.b(r, "deleted")
                && (Json.l(r, "role") == 1 || idsOf(r, "warehourseIds").contains(c.l("warehouseId"))))));
    }

    /** The per-staff settings row, created with the defaults on first read. */
    private static JsonObject conf(Store.Table table, Call c, JsonObject defaults) {
        long staffId = c.l("staffId") != 0 ? c.l("staffId") : c.staffId();
        JsonObject row = table.get(staffId);
        if (row == null) {
            row = defaults;
            row.addProperty("staffId", staffId);
            row.addProperty("corpId", c.corpId());
            table.put(row);
        }
        return row;
    }

    private static String qrCode(String text) {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    static List<Long> idsOf(JsonObject row, String field) {
        return row == null ? new ArrayList<>() : Json.longs(row, field);
    }

    private static JsonObject withWarehouses(Store st, JsonObject store) {
        JsonObject o = store.deepCopy();
        JsonArray list = new JsonArray();
        for (Long id : idsOf(store, "warehourseIds")) {
            JsonObject w = st.table("warehouse").get(id);
            if (w != null) {
                list.add(w.deepCopy());
            }
        }
        o.add("warehouseList", list);
        return o;
    }

    /** Gives the listed staff access to the warehouse (and takes it from the others). */
    private static void assignStaff(Store.Table staff, long warehouseId, List<Long> staffIds) {
        for (JsonObject r : staff.all()) {
            List<Long> ids = idsOf(r, "warehourseIds");
            boolean want = staffIds.contains(Json.l(r, "staffId")) || Json.l(r, "role") == 1;
            if (want && !ids.contains(warehouseId)) {
                ids.add(warehouseId);
            } else if (!want) {
                ids.remove(warehouseId);
            }
            StringBuilder sb = new StringBuilder();
            for (Long id : ids) {
                sb.append(sb.length() == 0 ? "" : ",").append(id);
            }
            r.addProperty("warehourseIds", sb.toString());
        }
    }
}
