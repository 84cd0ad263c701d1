/*
 * Gives fallback values for Bulletin2 fields. Each method ignores its bulletin argument and
 * returns a constant zero, empty string or false. Nothing here reads the passed object, so null is
 * accepted.
 */
package com.cytatix.operator.model;

public final class BulletinDefaults {

    public static long defaultBulletinId(Bulletin2 bulletin) {
        return 0L;
    }

    public static long defaultTime(Bulletin2 bulletin) {
        return 0L;
    }

    public static String defaultContent(Bulletin2 bulletin) {
        return "";
    }

    public static String defaultThumbnailImage(Bulletin2 bulletin) {
        return "";
    }

    public static String defaultDetailImage(Bulletin2 bulletin) {
        return "";
    }

    public static String defaultDetailUri(Bulletin2 bulletin) {
        return "";
    }

    public static int defaultSubType(Bulletin2 bulletin) {
        return 0;
    }

    public static String defaultRemark(Bulletin2 bulletin) {
        return "";
    }

    public static int defaultType(Bulletin2 bulletin) {
        return 0;
    }

    public static boolean defaultUnRead(Bulletin2 bulletin) {
        return false;
    }
}
