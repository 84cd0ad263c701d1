/*
 * Shortens text to two characters for display. Text containing any CJK ideograph keeps its last
 * two characters and other text keeps its first two, so "北京市" gives "京市" and "Hello" gives "He".
 */
package com.cytatix.operator.utils;

public class TextAbbrUtils {

    public static String abbreviateTwoChars(String text){
        if(text == null){
            return "";
        }
        if(text.length() <= 2){
            return text;
        }
        if(containsChinese(text)){
            return text.substring(text.length() - 2,text.length());
        }else {
            return text.substring(0,2);
        }
    }

    public static boolean containsChinese(String s){
        if(s == null){
            return false;
        }
        char[] chars = s.toCharArray();
        for (char c : chars) {
                if (isChineseChar(c)) {
                    return true;
                }
        }
        return false;
    }

    public static boolean isChineseChar(char c){
        // Covers U+4E00 through U+9FA5 only, tested one UTF-16 char at a time.
        if(c >= 0x4E00 && c <= 0x9FA5){
            return true;
        }
        return false;
    }
}
