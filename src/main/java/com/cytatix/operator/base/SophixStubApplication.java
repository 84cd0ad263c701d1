/*
 * Application stub that initialises the Sophix hot-fix SDK before the real application, KpApp,
 * starts. attachBaseContext installs MultiDex, then configures SophixManager with the app's
 * version name and a patch status callback. When that callback reports status 12 it sets
 * patchLoaded, which HotfixManager checks before restarting the process.
 */
package com.cytatix.operator.base;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.multidex.MultiDex;

import com.cytatix.operator.log.Logger;
import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;

public class SophixStubApplication extends SophixApplication {

    public static boolean patchLoaded;

    private void initSophix() {
        Logger.logInfo(HotfixManager.TAG, "init sophix");
        String appVersion = "0.0.0";
        // If the package info lookup fails, the version stays 0.0.0 and initialisation continues.
        try {
            appVersion = this.getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0)
                    .versionName;
        } catch (Exception e) {
        }
        final SophixManager instance = SophixManager.getInstance();
        instance.setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData("YOUR_SOPHIX_APP_ID", "YOUR_SOPHIX_APP_SECRET",
                        "YOUR_SOPHIX_RSA_PRIVATE_KEY")
                .setEnableDebug(false)
                .setEnableFullLog()
                .setPatchLoadStatusStub((code, status, message, extra) -> {
                    onPatchLoadStatus(code, status, message, extra);
                }).initialize();
    }

    private void onPatchLoadStatus(int code, int status, String message, int extra) {
        Logger.logInfo(HotfixManager.TAG, String.format("%s %s %s %s", code, status, message, extra));
        if (1 == status) {
            Logger.logInfo(HotfixManager.TAG, "sophix load patch success!");
        } else if (12 == status) {
            Logger.logInfo(HotfixManager.TAG, "sophix preload patch success. restart app to make effect.");
            patchLoaded = true;
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // MultiDex is installed before initSophix so classes outside the main dex file can load
        // during initialisation.
        MultiDex.install(this);

        initSophix();
    }

    @Keep
    @SophixEntry(KpApp.class)
    static class RealApplicationStub {
    }
}
