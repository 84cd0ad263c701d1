/*
 * Presenter for ScanConfirmActivity; it receives that screen's scan report and login confirmation
 * calls, carrying the values from the intent.
 */
package com.cytatix.operator.biz.login.kp;

import com.cytatix.operator.base.BasePresenter;

@Deprecated
public class ScanConfirmPresenter extends BasePresenter<ScanConfirmActivity> {
    public void confirmLogin(String uuid, String imei, String sequence, String deviceName) {

    }

    public void reportScan(String uuid, String sequence) {

    }
}
