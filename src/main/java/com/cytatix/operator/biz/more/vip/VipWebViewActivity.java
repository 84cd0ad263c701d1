/*
 * Shows the VIP web page inside a KpWebViewFragment taken from the layout. initPage loads an
 * address built by the API manager, and activity results and back presses go to that fragment
 * first.
 */
package com.cytatix.operator.biz.more.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpWebViewFragment;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.branovo.operator.R;

import javax.inject.Inject;

public class VipWebViewActivity extends BaseBizActivity {
    private KpWebViewFragment webViewFragment;
    @Inject
    KpOperatorApiManager apiManager;

    /**
     * Opens this screen with the extras no_action_bar and needWXAppJS both set to true.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, VipWebViewActivity.class);
        intent.putExtra("no_action_bar", true);
        intent.putExtra("needWXAppJS", true);
        context.startActivity(intent);
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_vip_web_view);

        webViewFragment = (KpWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_webview);
        // The URL is getVipUrl() followed directly by getMessageParam(), with no separator added
        // here. The fragment must be in the layout, or the lookup gives null and this line throws.
        webViewFragment.loadUrl(apiManager.getVipUrl() + apiManager.getMessageParam());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        webViewFragment.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the web history while the fragment can go back, and leaves the
        // activity only when it cannot.
        if (!(webViewFragment.goBackInWebView())) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean needsInjection() {
        return true;
    }
}
