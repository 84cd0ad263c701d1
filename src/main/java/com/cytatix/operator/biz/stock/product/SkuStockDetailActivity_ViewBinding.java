/*
 * Binds the detail activity's recycler view and two text views by id from a source view, with
 * findRequiredViewAsType failing when a view is absent or of another type, and clears the three
 * fields again on unbind.
 */
package com.cytatix.operator.biz.stock.product;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class SkuStockDetailActivity_ViewBinding implements Unbinder {
    private SkuStockDetailActivity target;

    @UiThread
    public SkuStockDetailActivity_ViewBinding(SkuStockDetailActivity target, View source) {
        this.target = target;
        target.rvContent =  Utils.findRequiredViewAsType(source, R.id.rv_subtitle, "field 'rvContent'", RecyclerView.class);
        target.tvTitle =  Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubtitle =  Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SkuStockDetailActivity target = this.target;
        // Because target is nulled on the first call, a second unbind throws, so each binding can
        // be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;
        target.tvTitle = null;
        target.tvSubtitle = null;
    }
}
