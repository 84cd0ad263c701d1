package com.cytatix.operator;

import android.content.Context;

/**
 * Process-wide access point for code that runs outside an activity (LocationHelper): hands out the
 * application context that AppConfig holds.
 */
public final class KpCommon {

    private static final KpCommon INSTANCE = new KpCommon();

    private KpCommon() {
    }

    public static KpCommon get() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppConfig.getInstance().getContext();
    }
}
