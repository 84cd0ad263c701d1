/*
 * Keeps per-user string settings in memory in front of LocalManager. Reads fill the map from local
 * storage on a miss, and writes update both the map and local storage. Both paths default to the
 * current staff id from SessionManager.
 */
package com.cytatix.operator.data;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** 字符串缓存，同时写入本地存储 */
public class StringCache {
    /**
     * ConcurrentHashMap rejects null values, so a null value passed to put throws
     * NullPointerException before anything is saved locally.
     */
    private final Map<String, String> cache = new ConcurrentHashMap<>();

    private StringCache() {
    }

    public static StringCache getInstance() {
        return Holder.INSTANCE;
    }

    public String get(String key, boolean forShop) {
        return getOrLoad(key, forShop, SessionManager.getInstance().getStaffId(), "");
    }

    /**
     * Only a miss reaches LocalManager. After that the loaded or default value is served from
     * memory until clear().
     */
    public String getOrLoad(String key, boolean forShop, long staffId, String defVal) {
        String skey = buildKey(key, forShop, staffId);
        String value = cache.get(skey);
        if (value == null) {
            value = LocalManager.getInstance().getStringForUserOrDefault(key, forShop, staffId, defVal);
            cache.put(skey, value);
        }
        return value;
    }

    public void clear() {
        cache.clear();
    }

    public void put(String key, String value, boolean forShop) {
        putWithUser(key, value, forShop, SessionManager.getInstance().getStaffId());
    }

    public void putWithUser(String key, String value, boolean forShop, long staffId) {
        cache.put(buildKey(key, forShop, staffId), value);
        LocalManager.getInstance().saveStringForUser(key, value, forShop, staffId);
    }

    /**
     * Shop-wide keys are used as given, while staff keys get a suffix. For example, key "theme"
     * with staffId 42 becomes "theme" for the shop and "theme.42" for the staff member.
     */
    private String buildKey(String key, boolean forShop, long staffId) {
        return forShop ? key : (key + "." + staffId);
    }

    private static class Holder {
        private static final StringCache INSTANCE = new StringCache();
    }
}
