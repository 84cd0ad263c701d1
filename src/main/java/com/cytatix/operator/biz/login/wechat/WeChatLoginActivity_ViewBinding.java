/*
 * Binds WeChatLoginActivity's four view fields (the WebView, corporation name TextView, root
 * LinearLayout and SimpleActionBar) from the source view. Each lookup uses findRequiredViewAsType,
 * which fails when the id is missing or holds another type. unbind nulls the same four fields and
 * may run only once.
 */
package com.cytatix.operator.biz.login.wechat;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class WeChatLoginActivity_ViewBinding implements Unbinder {
    private WeChatLoginActivity target;

    @UiThread
    public WeChatLoginActivity_ViewBinding(WeChatLoginActivity target, View source) {
        this.target = target;

        // The description strings name the field in the error raised when a lookup fails.
        target.wvWeChat = Utils.findRequiredViewAsType(source, R.id.wv_wechat, "field 'wvWeChat'", WebView.class);
        target.tvCorpName = Utils.findRequiredViewAsType(source, R.id.tv_corporation_name, "field 'tvCorpName'", TextView.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeChatLoginActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvWeChat = null;
        target.tvCorpName = null;
        target.llRoot = null;
        target.topBar = null;
    }
}
