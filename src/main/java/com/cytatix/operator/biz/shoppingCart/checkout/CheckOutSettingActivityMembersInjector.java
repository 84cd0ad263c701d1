/*
 * Assigns CheckOutSettingActivity's injected fields through static setters: injectPrinterSettings
 * stores the CorporationManager in settingManager, and injectPrintHelper stores the ModuleChecker
 * in versionManager. injectMembers always throws UnsupportedOperationException, so only these
 * setters fill the fields.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

public final class CheckOutSettingActivityMembersInjector implements MembersInjector<CheckOutSettingActivity> {

    @Override
    public void injectMembers(CheckOutSettingActivity instance) {
        throw new UnsupportedOperationException();
    }

    public static void injectPrinterSettings(CheckOutSettingActivity instance, CorporationManager setting) {
        instance.settingManager = setting;
    }

    public static void injectPrintHelper(CheckOutSettingActivity instance, ModuleChecker versionManager) {
        instance.versionManager = versionManager;
    }

}
