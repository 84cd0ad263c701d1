/*
 * Tests text against fixed keyword and marker strings and extracts the part after a marker. Each
 * check first rejects null or empty input through TextUtils.isEmpty, so none of them throws on
 * null.
 */
package printer.image;

import android.text.TextUtils;

/**
 * 字符串匹配器。
 */
public class StringMatcher {

    public static boolean matchesAnyMarker(String input) {
        // || short-circuits, so a later check runs only while the earlier ones return false.
        return
                containsKeyword(input) ||
                        containsMarker(input) ||
                        startsWithMarker(input)
                ;
    }

    /**
     * 返回标记之后的部分；不含关键字或找不到标记时返回空串。
     */
    public static String extractAfterMarker(String input) {
        boolean isContainsKeyword = containsKeyword(input);
        if (isContainsKeyword) {
            String marker = "";
            int markerIndex = input.indexOf(marker);
            if (markerIndex != -1) {
                // The result starts one character past the first position where the marker is
                // found.
                return input.substring(markerIndex + 1);
            }
        } else {
            return "";
        }
        return "";
    }

    public static boolean startsWithMarker(String input) {
        String marker = "";
        boolean mg = !TextUtils.isEmpty(input);
        return mg ? input.startsWith(marker) : false;
    }

    public static boolean containsMarker(String input) {
        String marker = "";
        boolean mg = !TextUtils.isEmpty(input);
        // Text of two characters or fewer is rejected before any search.
        return (mg && input.length() > 2) ? input.contains(marker) : false;
    }

    public static boolean containsKeyword(String input) {
        String firstKeyword = "";
        String secondKeyword = "";
        String thirdKeyword = "";
        boolean mg = !TextUtils.isEmpty(input);
        boolean containsMark = mg ? input.contains(firstKeyword) ||
                input.contains(secondKeyword) ||
                input.contains(thirdKeyword) : false;
        return containsMark;
    }

}
