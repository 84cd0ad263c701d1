/*
 * Hosts a KpWebViewFragment declared in the activity_live_role_web_view layout and sends the back
 * key to it first. Callers start it through open, which packs url, title and no_action_bar as
 * intent extras. This class never reads those extras back itself.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpWebViewFragment;
import com.branovo.operator.R;

public class LiveRoleWebViewActivity extends BaseBizActivity {

    private KpWebViewFragment webViewFragment;

    public static void open(Context context, String url, String title, boolean noActionBar) {
        Intent intent = new Intent(context, LiveRoleWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("no_action_bar", noActionBar);
        context.startActivity(intent);
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_live_role_web_view);
        // The fragment is looked up after setContentView, so it exists only once initPage has run.
        // onBackPressed relies on it being non-null.
        webViewFragment = (KpWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_webview);
    }

    @Override
    public void onBackPressed() {
        // the web view consumes back presses while it has history
        if (!webViewFragment.goBackInWebView()) {
            super.onBackPressed();
        }
    }

}
