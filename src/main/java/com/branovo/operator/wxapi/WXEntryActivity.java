/*
 * Receives the launching intent, passes it to the shared WxApiManager instance for handling, then
 * finishes at once without setting any content view.
 */
package com.branovo.operator.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.cytatix.operator.wxapi.WxApiManager;

public class WXEntryActivity extends Activity {
    private WxApiManager wxApiHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApiHelper = WxApiManager.getInstance();
        wxApiHelper.handleIntent(getIntent());
        finish();
    }
}
