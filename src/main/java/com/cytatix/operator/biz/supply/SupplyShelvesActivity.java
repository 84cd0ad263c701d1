/*
 * Shows the supply shelves page in a KpWebViewFragment, loading a URL built from the API manager's
 * super URL plus its base parameters. The page calls back through a JavaScript object named supply
 * to close the screen or report errors. Back presses first go through the web view's history
 * before leaving.
 */
package com.cytatix.operator.biz.supply;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.KpWebViewFragment;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.branovo.operator.R;

import javax.inject.Inject;

public class SupplyShelvesActivity extends BaseBizActivity {

    @Inject KpOperatorApiManager apiManager;
    @BindView(R.id.drawer_layout) DrawerLayout drawerLayout;

    KpWebViewFragment webViewFragment;

    private class JsBridge {

        @JavascriptInterface
        public void exitSupply() {
            activity.finish();
        }

        /**
         * Posts the error as an ApiException event; for code 100003 it also reloads the start URL,
         * switching to the main thread because JavaScript interface methods are not called on the
         * UI thread.
         */
        @JavascriptInterface
        public void onError(int code, String msg, String legend) {
            ApiException exception = new ApiException(code, msg, legend, null);
            EventDispatcher.getInstance().postEvent(exception);
            if (code == 100003) {
                EventDispatcher.getInstance().postMain(() ->
                        webViewFragment.loadUrl(apiManager.getSuperUrl() + apiManager.getBaseParam()));
            }
        }

    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_statistic2);

        webViewFragment = (KpWebViewFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_webview);

        webViewFragment.addJsInterface(new JsBridge(), "supply");
        webViewFragment.loadUrl(apiManager.getSuperUrl() + apiManager.getBaseParam());
    }

    @Override
    public void onBackPressed() {
        KpApp.getInstance().closeDrawerOnBack(this, drawerLayout);
        // Back only leaves the activity when the web view has no page to go back to.
        if (webViewFragment.goBackInWebView()) return;
        super.onBackPressed();
    }
}
