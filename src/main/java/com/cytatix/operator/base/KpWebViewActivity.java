/*
 * Hosts a web page in the fragment declared in activity_kp_webview. The static starters put the
 * URL, title and display flags into intent extras, and the shorter overloads fill the remaining
 * arguments with null or false. A back press first goes back in the web view's history and leaves
 * the activity only when that does not happen.
 */
package com.cytatix.operator.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cytatix.operator.utils.SerializeUtil;
import com.branovo.operator.R;

public class KpWebViewActivity extends BaseBizActivity {

    private KpWebViewFragment webViewFragment;

    public static void startWebView(Context context, String url, String title, String jumpPage, Object template,
                                    boolean noActionBar, boolean initialScale, boolean loadsImagesAutomatically, boolean needWXAppJS) {
        Intent intent = new Intent(context, KpWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("zoom", initialScale);
        intent.putExtra("loadImage", loadsImagesAutomatically);
        intent.putExtra("jumpPage", jumpPage);
        intent.putExtra("no_action_bar", noActionBar);
        intent.putExtra("needWXAppJS", needWXAppJS);
        // The template is stored in serialized form by SerializeUtil, and the extra is left out
        // entirely when the template is null.
        if (template != null)
            intent.putExtra("template", SerializeUtil.serialize(template));
        context.startActivity(intent);
    }

    public static void startWebView(Context context, String url, String title, boolean noActionBar, boolean needWXAppJS) {
        // Leaves jumpPage and template null, with zoom and automatic image loading off.
        startWebView(context, url, title, null, null, noActionBar, false, false, needWXAppJS);
    }

    public static void startWebView(Context context, String url, String title, boolean noActionBar,
                                    boolean initialScale, boolean loadsImagesAutomatically) {
        // Leaves jumpPage and template null, with needWXAppJS off.
        startWebView(context, url, title, null, null, noActionBar, initialScale, loadsImagesAutomatically, false);
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_kp_webview);
        // Found by id in the layout just set; onBackPressed relies on this lookup having
        // succeeded.
        webViewFragment =
            (KpWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_webview);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs only when goBackInWebView returns false.
        if (!webViewFragment.goBackInWebView()) {
            super.onBackPressed();
        }
    }
}
