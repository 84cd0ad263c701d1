/*
 * Extends the drawer-menu activity, asks for injection and skips saving instance state; on
 * pre-init, only when launched with the main-activity flag, it starts an update check whose result
 * is kept through addDisposable and asks the bulletin manager to show a bulletin.
 */
package com.cytatix.operator.biz;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.cytatix.operator.bulletin.BulletinManager;
import com.cytatix.operator.utils.AppUpdater;

import javax.inject.Inject;

@SuppressLint("Registered")
public class BaseMainActivity extends DrawerMenuMainActivity {

    @Inject
    BulletinManager bulletinManager;

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Instance state is deliberately not saved
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @CallSuper
    @Override
    protected void onPreInit() {
        // The extra defaults to false, so an intent without it skips both the update check and the
        // bulletin.
        if (getIntent().getBooleanExtra("is_main_activity", false)) {
            addDisposable(AppUpdater.checkForUpdate());

            bulletinManager.showIfAvailable(2);
        }
    }

    @CallSuper
    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        super.initPage(savedInstanceState);
    }

}
