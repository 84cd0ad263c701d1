/*
 * Stand-in for the jxccp customer-service IM SDK (not served; a vendor SDK for a hosted service):
 * its string helper.
 */
package com.jxccp.im.util;

public class StringUtil {
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
