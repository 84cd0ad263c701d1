/*
 * Hosts a web page whose layout embeds LoansWebViewFragment. start() passes the address as the
 * "url" extra, and the fragment reads it back from this activity's intent. Activity results and
 * back presses go to the fragment first, so the page can receive chosen files and step back
 * through its history before the screen closes.
 */
package com.cytatix.operator.biz.more.loans;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cytatix.operator.base.BaseBizActivity;
import com.branovo.operator.R;

/**
 * 说明:公用的webView
 */
public class LoansWebViewActivity extends BaseBizActivity {
    private LoansWebViewFragment fragment;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, LoansWebViewActivity.class);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_loans_web_view);
        // The fragment comes from the layout rather than being created here, so both overrides
        // below depend on the layout holding R.id.fragment_webview.
        fragment = (LoansWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_webview);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        fragment.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override public void onBackPressed() {
        if (!fragment.handleBackPressed()) {
            super.onBackPressed();
        }
    }
}
