/*
 * Opens private SharedPreferences files through AppConfig's context; getDefaultPreferences returns
 * the file named "DEFAULT".
 */
package com.cytatix.operator.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cytatix.operator.AppConfig;

public class SharedPrefsUtil {

    public static SharedPreferences getDefaultPreferences() {
        return getPreferences("DEFAULT");
    }

    public static SharedPreferences getPreferences(String name) {
        return AppConfig.getInstance().getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
