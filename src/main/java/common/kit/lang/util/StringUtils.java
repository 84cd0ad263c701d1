package common.kit.lang.util;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Returns str, or defaultStr when str is null.
     */
    public static String defaultIfNull(String str, String defaultStr) {
        return str == null ? defaultStr : str;
    }
}
