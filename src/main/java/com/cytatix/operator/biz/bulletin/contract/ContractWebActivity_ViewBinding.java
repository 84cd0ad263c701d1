/*
 * Finds the WebView by id for ContractWebActivity and stores it in the webView field;
 * findRequiredViewAsType throws when the id is missing or is not a WebView. unbind nulls the field
 * and throws IllegalStateException if called a second time.
 */
package com.cytatix.operator.biz.bulletin.contract;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class ContractWebActivity_ViewBinding implements Unbinder {
    private ContractWebActivity target;

    @UiThread
    public ContractWebActivity_ViewBinding(ContractWebActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContractWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
