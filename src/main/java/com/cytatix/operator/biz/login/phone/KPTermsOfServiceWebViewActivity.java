/*
 * Hosts a KpWebViewFragment declared in the layout, and sends the back key to the page's own
 * history before closing the screen.
 */
package com.cytatix.operator.biz.login.phone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpWebViewFragment;
import com.branovo.operator.R;

public class KPTermsOfServiceWebViewActivity extends BaseBizActivity {

    private KpWebViewFragment webViewFragment;

    /**
     * Launches the screen with the url, the title and the flag stored under the keys url, title
     * and no_action_bar.
     */
    public static void start(Context context, String url,
                             String title, boolean noActionBar) {
        Intent intent = new Intent(context, KPTermsOfServiceWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("no_action_bar", noActionBar);
        context.startActivity(intent);
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_live_role_web_view);
        webViewFragment = (KpWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_webview);
    }

    @Override
    public void onBackPressed() {
        // The fragment is looked up in initPage, so back must not arrive before that. Normal back
        // handling runs only when goBackInWebView returns false.
        if (!webViewFragment.goBackInWebView()) {
            super.onBackPressed();
        }
    }
}
