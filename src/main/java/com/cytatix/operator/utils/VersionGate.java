/*
 * Decides from the session's version configuration whether the version notice is shown, showing it
 * by default.
 */
package com.cytatix.operator.utils;

import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.pojo.VersionConfig;

/**
 * 根据版本配置判断是否展示版本信息
 */
public class VersionGate {

    /**
     * 配置为 hide=1 且包含版本 7.2.1 时返回 false，否则返回 true。
     */
    public static boolean shouldShowVersionNotice() {
        // With no configuration loaded, the notice is shown.
        VersionConfig cfg = SessionManager.getInstance().getVersionConfig();
        if (cfg == null) return true;
        if (cfg.hide == 1 && cfg.containsVersion("7.2.1")) {
            return false;
        }
        return true;
    }
}
