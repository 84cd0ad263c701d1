/*
 * Binds the wv_wechat WebView and tv_start TextView into WeChatBindActivity's fields, with
 * findRequiredViewAsType failing on a missing or mistyped view, and nulls both fields on unbind.
 */
package com.cytatix.operator.biz.login.wechat;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class WeChatBindActivity_ViewBinding implements Unbinder {
    private WeChatBindActivity target;

    @UiThread
    public WeChatBindActivity_ViewBinding(WeChatBindActivity target, View source) {
        this.target = target;

        target.wvWechat = Utils.findRequiredViewAsType(source, R.id.wv_wechat, "field 'wvWechat'", WebView.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeChatBindActivity target = this.target;
        // target is nulled on the first unbind, so a repeated call throws here instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvWechat = null;
        target.tvStart = null;
    }
}
