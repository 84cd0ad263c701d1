// Stand-in for the app's backend (API server stand-in): the hosted sign-in service, reduced to the
// one account, corporation and staff of account.json, and the corporation's own records.
package stub.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stub.apiserver.ApiServer.ApiError;
import stub.apiserver.ApiServer.Call;

/**
 * Sign-in (auth/*, SMS and e-mail codes, WeChat bind) accepts only the account of account.json
 * and its verification code; no code is sent anywhere. The corporation is a trial: its edition,
 * expiry and its one trial port come from the file, nothing is paid, and a service purchase stays
 * unpaid (see {@link #registerServices}).
 */
final class Account {

    static final int WRONG_CODE = 110001;
    static final int NO_ACCOUNT = 110005;
    static final int WRONG_PASSWORD = 110010;
    static final int BIG_TOKEN_EXPIRE = 110016;
    static final int TRIAL_EXPIRED = 150026;
    /** How long an unpaid service order waits for its payment. */
    static final long PAY_WINDOW = 30 * 60_000L;
    /** The session's functionFlag: 2, sale orders print from the server's picture (Print). */
    static final int FUNCTIONS = 2;

    /** A token handed out by validate (account only) or by a staff login. */
    static final class Session {
        final String token;
        final long accountId;
        final long staffId;

        Session(String token, long accountId, long staffId) {
            this.token = token;
            this.accountId = accountId;
            this.staffId = staffId;
        }
    }

    private final ApiServer server;
    final JsonObject file;
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Long> bigTokens = new HashMap<>();
    /** The code corp/staff/password/auth hands a staff who gave the password, good for one change. */
    private final Map<Long, String> passwordCodes = new HashMap<>();
    private final long accountId;
    private final long corpId;
    private final long staffId;
    private final long portId;

    Account(ApiServer server, Path accountFile) throws IOException {
        this.server = server;
        this.file = Json.parse(new String(Files.readAllBytes(accountFile), StandardCharsets.UTF_8));
        Store st = server.store;
        long now = System.currentTimeMillis();
        JsonObject acc = Json.child(file, "account");
        accountId = Json.l(acc, "accountId") != 0 ? Json.l(acc, "accountId") : st.nextId();
        JsonObject c = Json.child(file, "corporation");
        corpId = Json.l(c, "corpId") != 0 ? Json.l(c, "corpId") : st.nextId();
        JsonObject s = Json.child(file, "staff");
        staffId = Json.l(s, "staffId") != 0 ? Json.l(s, "staffId") : st.nextId();

        JsonObject store = st.table("store", "storeId").put(Json.obj("corpId", corpId,
                "storeName", Json.s(file, "store.storeName").isEmpty() ? "Main store" : Json.s(file, "store.storeName"),
                "storeStatus", 1, "sysVersion", 1));
        JsonObject warehouse = st.table("warehouse", "warehouseId").put(Json.obj("corpId", corpId,
                "warehouseName", Json.s(file, "warehouse.warehouseName").isEmpty() ? "Main warehouse"
                        : Json.s(file, "warehouse.warehouseName"),
                "warehouseStatus", 1, "warehouseType", 0, "sysStatus", 1, "createTime", now, "sysVersion", 1));
        String warehouseIds = String.valueOf(Json.l(warehouse, "warehouseId"));
        store.addProperty("warehourseIds", warehouseIds);
        store.addProperty("warehourseName", Json.s(warehouse, "warehouseName"));

        // The trial: its days and edition come from the file; the corporation pays for nothing.
        long trialDays = Json.has(c, "trialDays") ? Json.l(c, "trialDays") : 30;
        st.table("corporation", "corpId").put(Json.obj("corpId", corpId, "corpName", Json.s(c, "corpName"),
                "adminName", Json.s(s, "staffName"), "adminPhone", Json.s(acc, "phone"), "adminEmail", Json.s(acc, "email"),
                "corpStatus", 2, "corpType", 1, "expireType", 0, "corpVersion1", Json.has(c, "corpVersion1") ? Json.l(c, "corpVersion1") : 1,
                "activationTime", now, "createTime", now, "expireDate", now + trialDays * 24L * 3600_000L,
                "paidTime", 0, "ports", 0, "availablePorts", 0, "pcStatus", 0, "cloudStatus", 1, "corpPlugin", 0,
                "currency", "CNY", "currencyId", "CNY", "timeZone", "GMT+08:00", "timeZoneId", "Asia/Shanghai",
                "sysVersion", 1));
        Json.set(corporation(), "corpImgsIntro", new JsonArray());
        // The edition's limits: how many staff the corporation may have.
        Json.set(corporation(), "orderFlagSettingEntity", Json.obj("corpSettingId", st.nextId(),
                "maxStaffCount", Json.has(c, "maxStaffCount") ? Json.l(c, "maxStaffCount") : 10,
                "maxOrderPermissionCount", 0, "orderFlag", 0, "sysVersion", 1));
        portId = st.table("port", "portId").put(Json.obj("corpId", corpId, "portCode", 1, "portType", 0,
                "portStatus", 1, "sysStatus", 1, "expireType", 0, "startTime", now,
                "expireTime", now + trialDays * 24L * 3600_000L, "trialTotalDays", trialDays, "createTime", now)).get("portId").getAsLong();

        JsonObject staff = Json.obj("staffId", staffId, "accountId", accountId, "corpId", corpId,
                "staffName", Json.s(s, "staffName"), "staffPhone", Json.s(acc, "phone"), "staffEmail", Json.s(acc, "email"),
                "staffPassword", md5(Json.s(s, "password")), "role", 1, "staffStatus", 0,
                "staffOrderFlag", 1, "storeIds", String.valueOf(Json.l(store, "storeId")),
                "storeNames", Json.s(store, "storeName"), "warehourseIds", warehouseIds,
                "warehourseNames", Json.s(warehouse, "warehouseName"), "createTime", now, "sysVersion", 1);
        staff.add("authorities", authorities(Json.o(s, "authorities")));
        st.table("staff", "staffId").put(staff);

        st.table("corpSetting", "corpId").put(Json.obj("corpId", corpId, "corpSettingId", st.nextId(),
                "departmentFlag", Json.has(c, "departmentFlag") ? Json.l(c, "departmentFlag") : 0x02 | 0x04 | 0x100 | 0x20000,
                "saleOrderFlag", 0, "stockOrderFlag", 0,
                "productFlag", 4 | 8 | 16 | 128, "customerFlag", 0xF, "moduleFlag", 1 | 2,
                "pricePrecision", 2, "qualityPrecision", 2, "costCalculationType", 2, "currencyType", 1,
                "availableStockFlag", 0, "sysVersion", 1));
        JsonArray priceTypes = new JsonArray();
        String[] names = {"Retail price", "Wholesale price"};
        for (int i = 0; i < names.length; i++) {
            priceTypes.add(Json.obj("priceTypeId", st.nextId(), "priceTypeName", names[i], "priceTypeStatus", true,
                    "priceTypeCode", i + 1, "index", i, "corpId", corpId, "sysVersion", 1));
        }
        JsonArray attrs = new JsonArray();
        // The app reads slot 0 as productNo and slots 1 to 8 as productAttr1 to 8 (print columns,
        // product lists), the others by key. Each is shown by its name (attrKeyValue), the one the
        // app's print columns give it, which the attribute settings rename.
        List<String> shown = Arrays.asList("productNo", "productBrand", "productManufacturer", "productAttr1", "productAttr2");
        String[] keys = {"productNo", "productAttr1", "productAttr2", "productAttr3", "productAttr4",
                "productAttr5", "productAttr6", "productAttr7", "productAttr8", "productBrand", "productManufacturer",
                "productWeight", "productVolume"};
        String[] attrNames = {"Product number", "Attribute 1", "Attribute 2", "Attribute 3", "Attribute 4",
                "Attribute 5", "Attribute 6", "Attribute 7", "Attribute 8", "Brand", "Manufacturer", "Weight", "Volume"};
        for (int i = 0; i < keys.length; i++) {
            attrs.add(Json.obj("attrId", st.nextId(), "attrKey", keys[i], "attrKeyValue", attrNames[i], "attrStatus", shown.contains(keys[i]),
                    "cloudShowStatus", false, "corpId", corpId));
        }
        JsonObject productSetting = Json.obj("corpId", corpId, "corpSettingId", st.nextId(), "productFlag", 4 | 8 | 16 | 128,
                "showFlag", 0, "minNumStep", 1, "maxShareProductCount", 9, "sysVersion", 1);
        productSetting.add("priceTypeList", priceTypes);
        productSetting.add("attrList", attrs);
        st.table("productSetting", "corpId").put(productSetting);

        Store.Table payTypes = st.table("payType", "payTypeId");
        String[] pays = {"Cash", "Bank card", "WeChat", "Alipay"};
        for (int i = 0; i < pays.length; i++) {
            payTypes.put(Json.obj("corpId", corpId, "payTypeName", pays[i], "payTypeCode", i + 1,
                    "payTypeStatus", 1, "sysStatus", 1, "createTime", now, "sysVersion", 1));
        }
        Store.Table flowTypes = st.table("flowType", "flowTypeId");
        // flowTag 1: the built-in type (it cannot be changed) that a sale's other receivables are booked under
        // the custom types' codes run from 100 up (their flows carry them)
        flowTypes.put(Json.obj("corpId", corpId, "flowTypeName", "Other income", "type", 1, "flowType", 100, "flowTag", 1));
        flowTypes.put(Json.obj("corpId", corpId, "flowTypeName", "Other expense", "type", 2, "flowType", 101));
    }

    /** Authority groups 3 to 8 of the staff; the file may give each group's value. */
    private static JsonArray authorities(JsonObject given) {
        long[][] defaults = {{3, 0x7FFFF}, {4, 0x7FF}, {5, 0x1FFFF}, {6, 0x7FF7}, {7, 0x3}, {8, 0x7F}};
        JsonArray out = new JsonArray();
        for (long[] d : defaults) {
            String key = String.valueOf(d[0]);
            long value = given != null && given.has(key) ? Json.l(given, key) : d[1];
            out.add(Json.obj("authorityGroupCode", d[0], "authorityValue", value));
        }
        return out;
    }

    long corpId() {
        return corpId;
    }

    long staffId() {
        return staffId;
    }

    Session session(String token) {
        return token == null || token.isEmpty() ? null : sessions.get(token);
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject corporation() {
        return server.store.table("corporation").get(corpId);
    }

    private JsonObject port() {
        return server.store.table("port").get(portId);
    }

    private String newToken(long staff) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(token, accountId, staff));
        return token;
    }

    /** The account's phone, e-mail or (type 3) WeChat app: true when number names the account. */
    private boolean isAccount(int type, String number) {
        JsonObject acc = Json.o(file, "account");
        if (type == 3) {
            return true;
        }
        return number != null && !number.isEmpty()
                && (number.equals(Json.s(acc, "phone")) || number.equalsIgnoreCase(Json.s(acc, "email")));
    }

    /** The code the account's verification messages carry, or its WeChat code for type 3. */
    private void checkCode(int type, String code) throws ApiError {
        String expected = Json.s(file, type == 3 ? "account.wechatCode" : "account.verifyCode");
        if (expected.isEmpty() || !expected.equals(code)) {
            throw new ApiError(WRONG_CODE, "wrong verification code");
        }
    }

    private void checkTrial() throws ApiError {
        if (System.currentTimeMillis() > Json.l(corporation(), "expireDate")) {
            throw new ApiError(TRIAL_EXPIRED, "the trial period has ended");
        }
    }

    /** 1 (scans allowed) only for a device whose serial number account.json lists in whiteSnNos. */
    private int whiteSnStatus(String snNo) {
        for (com.google.gson.JsonElement sn : Json.a(file, "whiteSnNos")) {
            if (!snNo.isEmpty() && snNo.equals(sn.getAsString())) {
                return 1;
            }
        }
        return 0;
    }

    private JsonObject loginResp(String token, JsonObject staff, String snNo) {
        JsonObject corp = corporation();
        JsonObject port = port();
        port.addProperty("portStatus", 0);
        port.addProperty("lastBindStaffId", Json.l(staff, "staffId"));
        port.addProperty("lastBindStaffName", Json.s(staff, "staffName"));
        port.addProperty("lastLoginTime", System.currentTimeMillis());
        JsonObject r = Json.obj("accountId", accountId, "staffId", Json.l(staff, "staffId"), "portId", portId,
                "portCode", Json.l(port, "portCode"), "portStatus", 0, "expireTime", Json.l(corp, "expireDate"),
                "expireType", Json.l(corp, "expireType"), "token", token, "staffPassword", Json.s(staff, "staffPassword"),
                "forceMsg", "", "apiUrl", "", "reportUrl", "", "superUrl", "", "miniCustomUrl", "",
                "vipUrl", server.baseUrl() + "webview./vip/", "showSuperRoles", "", "functionConfig", "",
                "wechatName", Json.s(staff, "wxNickName"), "openId", Json.s(staff, "wxOpenId"), "functionFlag", FUNCTIONS,
                "vipFlag", false, "configVersion", 1, "scanPort", 0, "loginTime", System.currentTimeMillis(),
                "whiteSnStatus", whiteSnStatus(snNo));
        r.add("tips", new JsonObject());
        r.add("customerConfigMap", Json.obj("app", Json.obj("id", "", "appName", "", "appKey", "", "source", "")));
        return r;
    }

    private JsonObject bigTokenStaff(Call c) throws ApiError {
        Long staff = bigTokens.get(c.s("bigToken"));
        if (staff == null) {
            throw new ApiError(BIG_TOKEN_EXPIRE, "please sign in again");
        }
        long id = c.l("staffId") != 0 ? c.l("staffId") : staff;
        JsonObject s = server.store.table("staff").get(id);
        if (s == null || Json.b(s, "deleted")) {
            throw new ApiError(110008, "not a staff of this corporation");
        }
        return s;
    }

    void register() {
        ApiServer s = server;
        Store st = s.store;
        s.on("auth/notify/sms", c -> sendCode(1, c.s("phone")));
        s.on("auth/notify/email", c -> sendCode(2, c.s("email")));
        s.on("auth/app/validate", c -> {
            int type = (int) c.l("type");
            if (!isAccount(type, c.s("account"))) {
                throw new ApiError(NO_ACCOUNT, "no such account");
            }
            checkCode(type, c.s("code"));
            return Json.obj("token", newToken(0), "openId", type == 3 ? Json.s(file, "account.wechatOpenId") : "", "status", 1);
        });
        s.on("auth/app/belong_corporations", c -> {
            if (!isAccount((int) c.l("type"), c.s("data"))) {
                throw new ApiError(NO_ACCOUNT, "no such account");
            }
            JsonObject corp = corporation();
            List<JsonObject> list = new ArrayList<>();
            list.add(Json.obj("corpId", corpId, "corpName", Json.s(corp, "corpName"), "corpStatus", Json.l(corp, "corpStatus"),
                    "corpLogo", Json.s(corp, "corpLogo")));
            return Json.arr(list);
        });
        s.on("auth/app/bind", c -> {
            if (c.l("corpId") != corpId) {
                throw new ApiError(110009, "no such corporation");
            }
            String bigToken = UUID.randomUUID().toString().replace("-", "");
            bigTokens.put(bigToken, staffId);
            JsonObject staff = st.table("staff").get(staffId);
            JsonObject corp = corporation();
            return Json.obj("status", 2, "staffId", staffId, "corpId", corpId, "accountId", accountId,
                    "expireTime", Json.l(corp, "expireDate"), "serverTime", System.currentTimeMillis(),
                    "staffPassword", Json.s(staff, "staffPassword"), "bigToken", bigToken);
        });
        s.on("auth/app/login", c -> {
            JsonObject staff = bigTokenStaff(c);
            if (!Json.s(staff, "staffPassword").equalsIgnoreCase(c.s("password"))) {
                throw new ApiError(WRONG_PASSWORD, "wrong password");
            }
            checkTrial();
            return loginResp(newToken(Json.l(staff, "staffId")), staff, c.s("snNo"));
        });
        s.on("auth/app/admin_login", c -> {
            JsonObject staff = bigTokenStaff(c);
            int type = (int) c.l("type");
            if (!isAccount(type, c.s("account"))) {
                throw new ApiError(NO_ACCOUNT, "no such account");
            }
            String code = c.s("code");
            if (!Json.s(staff, "staffPassword").equalsIgnoreCase(code) && !md5(code).equals(Json.s(staff, "staffPassword"))) {
                checkCode(type, code);
            }
            checkTrial();
            return loginResp(newToken(Json.l(staff, "staffId")), staff, c.s("snNo"));
        });
        s.on("auth/app/exchange", c -> {
            JsonObject staff = bigTokenStaff(c);
            checkTrial();
            return Json.obj("token", newToken(Json.l(staff, "staffId")), "functionFlag", FUNCTIONS, "miniCustomUrl", "",
                    "superUrl", "", "showSuperRoles", "", "whiteSnStatus", whiteSnStatus(c.s("snNo")));
        });
        // A staff logout leaves the device's corporation login: the token no longer names a staff.
        s.on("auth/app/logout", c -> {
            if (c.session != null) {
                sessions.put(c.session.token, new Session(c.session.token, accountId, 0));
            }
            return null;
        });
        s.on("auth/app/logout_corp", c -> {
            sessions.clear();
            bigTokens.clear();
            port().addProperty("portStatus", 1);
            return null;
        });
        // Port management is shown to the owner; its token is the caller's own.
        s.on("auth/app/show_port_manage", c -> Json.obj("token", c.session == null ? "" : c.session.token,
                "show", Json.l(c.staff(), "role") == 1));
        s.on("auth/base/kp_mini_token", c -> Json.obj("token", c.session == null ? "" : c.session.token,
                "corpId", corpId, "staffId", c.staffId()));
        // Signing in by scanning a QR code needs the hosted service's second device: never scanned.
        s.on("auth/qrcode/scan_wait_auth", c -> null);
        s.on("auth/qrcode/check_scan", c -> {
            throw new ApiError(WRONG_CODE, "the QR code has not been scanned");
        });
        s.on("auth/qrcode/query/login_data", c -> {
            throw new ApiError(WRONG_CODE, "the QR code has not been scanned");
        });
        s.on("auth/account/bind_wx", c -> {
            checkCode(3, c.s("code"));
            JsonObject staff = c.staff();
            staff.addProperty("wxOpenId", Json.s(file, "account.wechatOpenId"));
            staff.addProperty("wxNickName", Json.s(file, "account.wechatName"));
            return Json.obj("openId", Json.s(staff, "wxOpenId"), "wechatName", Json.s(staff, "wxNickName"));
        });
        s.on("auth/account/unbind_wx", c -> {
            JsonObject staff = c.staff();
            staff.addProperty("wxOpenId", "");
            staff.addProperty("wxNickName", "");
            return null;
        });
        s.on("auth/account/phone_email/update", c -> {
            int type = (int) c.l("type");
            checkCode(type, c.s("code"));
            JsonObject acc = Json.o(file, "account");
            Json.set(acc, type == 2 ? "email" : "phone", c.s("number"));
            Json.set(c.staff(), type == 2 ? "staffEmail" : "staffPhone", c.s("number"));
            return Json.obj("accountId", accountId);
        });
        s.on("corp/staff/validate", c -> {
            checkCode((int) c.l("type"), c.s("code"));
            return Json.obj("accountId", isAccount((int) c.l("type"), c.s("number")) ? accountId : st.nextId());
        });
        s.on("corp/staff/password/update", c -> setPassword(c, c.l("staffId")));
        s.on("corp/staff/password/reset", c -> setPassword(c, c.l("staffId")));
        s.on("corp/staff/password/delete", c -> {
            checkPasswordCode(c.l("staffId"), c.s("code"));
            staffRow(c.l("staffId")).addProperty("staffPassword", "");
            return null;
        });
        s.on("corp/staff/password/auth", c -> {
            if (!Json.s(c.staff(), "staffPassword").equalsIgnoreCase(c.s("staffPassword"))) {
                throw new ApiError(WRONG_PASSWORD, "wrong password");
            }
            String code = UUID.randomUUID().toString().replace("-", "");
            passwordCodes.put(Json.l(c.staff(), "staffId"), code);
            return Json.obj("code", code);
        });
        s.on("config/cluster/config", c -> Json.obj("corpId", corpId, "apiUrl", "", "reportUrl", "", "staticUrl", "",
                "printUrl", "", "sourceId", 0, "sourceName", "", "sourceTarget", 0, "configVersion", 1));
        s.on("corp/server/ping", c -> null);
        registerServices();
        registerStoreCodes();
    }

    private Object sendCode(int type, String number) throws ApiError {
        if (!isAccount(type, number)) {
            throw new ApiError(NO_ACCOUNT, "no such account");
        }
        // A hosted service would send the code now; the stand-in's code is the one in account.json.
        return null;
    }

    private Object setPassword(Call c, long staff) throws ApiError {
        String code = c.s("code");
        long id = staff == 0 ? c.staffId() : staff;
        if (!"0".equals(code)) {
            checkPasswordCode(id, code);
        }
        staffRow(id).addProperty("staffPassword", c.s("staffPassword"));
        return null;
    }

    /** The code password/auth gave the staff (used up here), or else the SMS code. */
    private void checkPasswordCode(long staff, String code) throws ApiError {
        if (!code.equals(passwordCodes.remove(staff))) {
            checkCode(1, code);
        }
    }

    private JsonObject staffRow(long id) throws ApiError {
        JsonObject staff = server.store.table("staff").get(id);
        if (staff == null) {
            throw new ApiError(Routes.NOT_FOUND, "staff not found");
        }
        return staff;
    }

    /**
     * Paid things answer unpaid: the one port is the trial's, a service order waits for a payment
     * that the stand-in never takes, so its polling never reports it paid and nothing is upgraded.
     */
    private void registerServices() {
        ApiServer s = server;
        Store st = s.store;
        Store.Table orders = st.table("serviceOrder", "orderId");
        s.on("corp/port/query", c -> {
            JsonObject p = st.table("port").get(c.l("portId"));
            if (p == null) {
                throw c.notFound("port");
            }
            return p;
        });
        s.on("corp/port/list_by_page", c -> Store.page(st.table("port").all(), c.body));
        s.on("corp/port/query_renewal_port", c -> Json.arr(st.table("port").all()));
        s.on("corp/port/release_bind", c -> {
            JsonObject p = st.table("port").get(c.l("portId"));
            if (p == null) {
                throw c.notFound("port");
            }
            p.addProperty("portStatus", 1);
            p.addProperty("lastBindDeviceUuid", "");
            return null;
        });
        s.on("corp/service/check", c -> null);
        s.on("corp/service/check_scan", c -> Json.obj("result", false));
        // The services on sale and their price lists (templates) are those of account.json.
        s.on("corp/corporation/corp_exec/check", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject svc : Json.objects(Json.a(file, "services"))) {
                out.add(Json.obj("type", Json.l(svc, "type"), "templateId", Json.l(svc, "templateId"),
                        "liveFlag", Json.l(svc, "liveFlag"), "renewMaxPortNum", Json.l(svc, "renewMaxPortNum")));
            }
            return out;
        });
        s.on("marketing/elec_template/query", c -> {
            for (JsonObject svc : Json.objects(Json.a(file, "services"))) {
                if (Json.l(svc, "templateId") == c.l("templateId")) {
                    JsonObject t = Json.obj("templateId", Json.l(svc, "templateId"), "title", Json.s(svc, "title"), "status", 1);
                    JsonArray details = new JsonArray();
                    for (JsonObject p : Json.objects(Json.a(svc, "products"))) {
                        details.add(Json.merge(Json.obj("templateId", Json.l(svc, "templateId")), p));
                    }
                    t.add("productDetails", details);
                    return t;
                }
            }
            throw c.notFound("template");
        });
        s.on("corp/corporation/trial_live", c -> {
            throw new ApiError(150025, "live selling is a paid service");
        });
        s.on("marketing/self_service_order/create", c -> {
            JsonObject o = Json.obj("corpId", corpId, "corpName", Json.s(corporation(), "corpName"),
                    "orderNo", st.number("FW"), "orderStatus", 3, "payStatus", 1, "payTypeName", "",
                    "totalAmount", c.d("totalAmount"), "factAmount", c.d("factAmount"),
                    "createTime", System.currentTimeMillis(), "modifyTime", System.currentTimeMillis(), "sysVersion", 1);
            JsonArray products = new JsonArray();
            for (JsonObject p : Json.objects(c.a("products"))) {
                products.add(Json.obj("productId", Json.l(p, "productId"), "productName", Json.s(p, "productName"),
                        "productPrice", Json.d(p, "productPrice"), "quantity", Json.l(p, "quantity"),
                        "serviceExecType", Json.l(p, "serviceType")));
            }
            o.add("products", products);
            return Json.l(orders.put(o), "orderId");
        });
        s.on("marketing/self_service_order/polling", c -> {
            JsonObject o = orders.get(c.l("orderId"));
            if (o == null) {
                throw c.notFound("order");
            }
            boolean closed = Json.l(o, "orderStatus") == 16;
            return Json.obj("orderId", Json.l(o, "orderId"), "corpId", corpId, "result", closed ? 5 : 1, "lastTry", false);
        });
        s.on("marketing/self_service_order/cancel", c -> {
            JsonObject o = orders.get(c.l("orderId"));
            if (o == null) {
                throw c.notFound("order");
            }
            o.addProperty("orderStatus", 16);
            return null;
        });
        s.on("marketing/self_service_order/query", c -> {
            JsonObject o = orders.get(c.l("orderId"));
            if (o == null) {
                throw c.notFound("order");
            }
            // The time left to pay (half an hour from the order), as text, as the app reads it.
            long now = System.currentTimeMillis();
            long left = Math.max(0, Json.l(o, "createTime") + PAY_WINDOW - now);
            return new ApiServer.Reply(o, Json.obj("leftTime", String.valueOf(left), "serverTime", String.valueOf(now)));
        });
        s.on("marketing/self_service_order/query_by_page", c -> {
            List<JsonObject> rows = orders.all();
            Store.newestFirst(rows, "createTime");
            return Store.page(rows, c.body);
        });
    }

    /**
     * Store codes: the bundles of printed QR codes the vendor ships (account.json's "storeCodes"),
     * found by the code printed on them, bound to the corporation once, with the staff who handles
     * the visitors they bring and the page they open.
     */
    private void registerStoreCodes() {
        Store.Table codes = server.store.table("storeCode", "bundleId");
        for (JsonObject code : Json.objects(Json.a(file, "storeCodes"))) {
            codes.put(Json.merge(Json.obj("status", 0, "corpId", 0, "showPage", 0), code.deepCopy()));
        }
        ApiServer.Handler find = c -> {
            JsonObject row = codes.first(r -> Json.s(r, "code").equals(c.s("code")));
            if (row == null) {
                throw new ApiError(610000, "no such store code");
            }
            if (Json.l(row, "status") == 1 && Json.l(row, "corpId") != c.corpId()) {
                throw new ApiError(610007, "the store code is bound to another corporation");
            }
            return row;
        };
        server.on("marketing/marketing/app_scan_code", find);
        server.on("marketing/marketing/bind_corp", c -> {
            JsonObject row = (JsonObject) find.handle(c);
            if (Json.l(row, "status") == 1) {
                throw new ApiError(610007, "the store code is bound already");
            }
            Json.merge(row, Json.obj("status", 1, "corpId", c.corpId(), "bindTime", System.currentTimeMillis(),
                    "staffId", c.staffId(), "staffName", Json.s(c.staff(), "staffName")));
            return handledBy(row, c);
        });
        server.on("marketing/marketing/update_qrcode_handler", c -> {
            JsonObject row = codes.get(c.l("qrcodeBundleId"));
            if (row == null || Json.l(row, "corpId") != c.corpId()) {
                throw c.notFound("store code");
            }
            return handledBy(row, c);
        });
        server.on("marketing/marketing/corp_bind_recode_list", c -> {
            List<JsonObject> mine = codes.where(r -> Json.l(r, "corpId") == c.corpId());
            long total = 0;
            for (JsonObject r : mine) {
                total += Json.l(r, "bundleNum");
            }
            Store.newestFirst(mine, "bindTime");
            return new ApiServer.Reply(Store.page(mine, c.body), Json.obj("totalBundleNum", total));
        });
    }

    private Object handledBy(JsonObject row, Call c) throws ApiError {
        Json.merge(row, Json.obj("defaultHandleStaff", c.l("defaultHandleStaff"), "showPage", c.l("showPage"),
                "defaultHandleStaffName", Json.s(staffRow(c.l("defaultHandleStaff")), "staffName")));
        return null;
    }
}
