/*
 * Reads four system properties once, when the class initializes: the product model, the product
 * brand and two vendor properties. It gets them through reflection on the hidden
 * android.os.SystemProperties class and caches them in a map. The DeviceChecker predicates compare
 * those cached strings with fixed values using exact, case-sensitive equality, and some of them
 * combine other checks. Nothing refreshes the map, so property changes made after class
 * initialization are not seen.
 */
package com.cytatix.operator.utils;

import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class DeviceModelUtils {

    /**
     * Written only in the static initializer and read by every DeviceChecker method. It holds
     * exactly four keys; looking up any other key gives null, which the checkers treat as no
     * match.
     */
    private static final Map<String, String> systemProperties;

    static {
        systemProperties = new HashMap<>();
        // "unknown" is the fallback when a property is unset or cannot be read, and it matches
        // none of the target strings below.
        systemProperties.put("ro.product.model", SystemPropertyReader.getSystemProperty("ro.product.model", "unknown"));
        systemProperties.put("persist.idata.app.code", SystemPropertyReader.getSystemProperty("persist.idata.app.code", "unknown"));
        systemProperties.put("persist.idata.device.code", SystemPropertyReader.getSystemProperty("persist.idata.device.code", "unknown"));
        systemProperties.put("ro.product.brand", SystemPropertyReader.getSystemProperty("ro.product.brand", "unknown"));
    }

    private static class SystemPropertyReader {
        /**
         * 反射拿到手机隐藏的属性和信息
         * SystemProperties.get(name, default);
         */
        private static String getSystemProperty(String key, String defaultValue) {
            try {
                // The class is not part of the public SDK, so it is looked up by name and its
                // static get(String, String) is called reflectively.
                Class clz = Class.forName("android.os.SystemProperties");
                Method getProperty = clz.getMethod("get", String.class, String.class);
                getProperty.setAccessible(false);
                // The receiver is null because get is static.
                return (String) getProperty.invoke(null, key, defaultValue);
            } catch (Throwable t) {
                return defaultValue;
            }
        }
    }

    /**
     * Each predicate reads one cached property and returns false when it is null or empty.
     * Otherwise it compares the value for exact equality with a fixed string.
     */
    public static class DeviceChecker {

        public static boolean isA65V100Device() {
            final String propertyKey = "persist.idata.device.code";
            final String targetCode = "A65V100";
            String code = systemProperties.get(propertyKey);
            if (!TextUtils.isEmpty(code)) {
                return code.equals(targetCode);
            }

            return false;
        }

        public static boolean isYFA7V100Device() {
            final String propertyKey = "persist.idata.device.code";
            final String targetCode = "YFA7V100";
            String code = systemProperties.get(propertyKey);
            if (!TextUtils.isEmpty(code)) {
                return code.equals(targetCode);
            }

            return false;
        }

        public static boolean is95VR2V100Device() {
            final String propertyKey = "persist.idata.device.code";
            final String targetCode = "95VR2V100";
            String code = systemProperties.get(propertyKey);
            if (!TextUtils.isEmpty(code)) {
                return code.equals(targetCode);
            }

            return false;
        }

        public static boolean is95WSeriesDevice() {
            final String propertyKey = "ro.product.model";
            final String targetModel = "95W Series";
            String model = systemProperties.get(propertyKey);
            if (!TextUtils.isEmpty(model)) {
                return model.equals(targetModel);
            }

            return false;
        }

        /**
         * Checks the app code property first and falls back to the brand property only when the
         * app code did not match, so either one alone makes the result true.
         */
        public static boolean isIDataAppDevice() {
            boolean isIDataApp = false;

            final String propertyKey = "persist.idata.app.code";
            final String targetCode = "www.idatachina.com";
            String code = systemProperties.get(propertyKey);
            if (!TextUtils.isEmpty(code)) {
                isIDataApp = code.equals(targetCode);
            }

            if (!isIDataApp) {
                final String propertyKey2 = "ro.product.brand";
                final String targetBrand = "iData";
                String brand = systemProperties.get(propertyKey2);
                if (!TextUtils.isEmpty(brand)) {
                    isIDataApp = brand.equals(targetBrand);
                }
            }

            return isIDataApp;
        }

        public static boolean isLegacyIDataDevice() {
            // True when any of seven checks matches: five compare the vendor device code and two
            // compare the product model. Evaluation stops at the first match.
            return (isKB188V100Device() || isKB2A3V100Device() || isYFA7V100Device() || is95VR2V100Device() || isA65V100Device() || is95WSeriesDevice()) || isK3Device();
        }

        public static boolean isK3Device() {
            final String propertyKey = "ro.product.model";
            final String targetModel = "K3";
            String model = systemProperties.get(propertyKey);
            if (!TextUtils.isEmpty(model)) {
                return model.equals(targetModel);
            }

            return false;
        }

        /**
         * 判断是否是收银机
         */
        public static boolean isPosDevice() {
            // True when the app-code-or-brand check or either of the two brand checks below
            // matches.
            return isIDataAppDevice() || isSunmiDevice() || isOinomDevice();
        }

        /**
         * 判断是否是商米手机
         */
        public static boolean isSunmiDevice() {
            boolean isSunmi = false;
            final String propertyKey = "ro.product.brand";
            final String targetBrand = "SUNMI";
            String brand = systemProperties.get(propertyKey);
            if (!TextUtils.isEmpty(brand)) {
                isSunmi = brand.equals(targetBrand);
            }
            return isSunmi;
        }

        /**
         * 判断是否是OINOM手机
         */
        public static boolean isOinomDevice() {
            boolean isOinom = false;
            final String propertyKey = "ro.product.brand";
            final String targetBrand = "OINOM";
            String brand = systemProperties.get(propertyKey);
            if (!TextUtils.isEmpty(brand)) {
                isOinom = brand.equals(targetBrand);
            }
            return isOinom;
        }

        public static boolean isKB188V100Device() {
            final String propertyKey = "persist.idata.device.code";
            final String targetCode = "KB188V100";
            String code = systemProperties.get(propertyKey);
            if (!TextUtils.isEmpty(code)) {
                return code.equals(targetCode);
            }

            return false;
        }

        public static boolean isKB2A3V100Device() {
            final String propertyKey = "persist.idata.device.code";
            final String targetCode = "KB2A3V100";
            String code = systemProperties.get(propertyKey);
            if (!TextUtils.isEmpty(code)) {
                return code.equals(targetCode);
            }

            return false;
        }

    }
}
