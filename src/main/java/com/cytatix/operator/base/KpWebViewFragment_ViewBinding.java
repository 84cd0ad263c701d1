/*
 * A ButterKnife binder. The constructor looks up the three views in the inflated layout and
 * assigns them to the fragment's fields, and throws if any required view is missing. unbind clears
 * those fields and the stored target.
 */
package com.cytatix.operator.base;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jxccp.ui.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class KpWebViewFragment_ViewBinding implements Unbinder {
    private KpWebViewFragment target;

    @UiThread
    public KpWebViewFragment_ViewBinding(KpWebViewFragment target, View source) {
        this.target = target;

        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", SimpleActionBar.class);
        target.webView = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.web_view, "field 'webView'", WebView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind can succeed only once. The target is cleared first, so a second call throws
        // IllegalStateException.
        KpWebViewFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.actionBar = null;
            target.webView = null;
            target.mProgressBar = null;
        }
    }
}
