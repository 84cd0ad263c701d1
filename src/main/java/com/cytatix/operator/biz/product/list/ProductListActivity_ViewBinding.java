/*
 * Wires ProductListActivity's five view fields from source. Clicks on the add button, search
 * button and copy-tips bar go to its onViewClicked, which dispatches on view id. The three
 * clickable views are also kept here so unbind can clear their listeners once the activity's
 * fields are nulled. The binder is single-use and refuses a second unbind.
 */
package com.cytatix.operator.biz.product.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class ProductListActivity_ViewBinding implements Unbinder {
    private ProductListActivity target;

    private View ivAddClickView;
    private View ivSearchClickView;
    private View lyCopyClickView;

    @UiThread
    public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent, so every bound view must exist in the
        // content view; the description string is used only in that error.
        View view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        ivAddClickView = view;
        // Each debouncing listener ignores taps that arrive before its re-enable post runs, so a
        // quick double tap calls onViewClicked once.
        ivAddClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        ivSearchClickView = view;
        ivSearchClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Display-only views that are cast and stored with no listeners.
        target.actionBar = Utils.findRequiredViewAsType(source, com.jxccp.ui.R.id.action_bar, "field 'actionBar'", SimpleActionBar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'tabLayout'", CommonTabLayout.class);

        view = Utils.findRequiredView(source, R.id.ly_copy_product_tips, "field 'lyCopyProductTips' and method 'onViewClicked'");
        target.lyCopyProductTips = Utils.castView(view, R.id.ly_copy_product_tips, "field 'lyCopyProductTips'", RelativeLayout.class);
        lyCopyClickView = view;
        lyCopyClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


    }

    @CallSuper
    @Override
    public void unbind() {
        // Taking target into a local and nulling the field first makes a repeated unbind throw
        // IllegalStateException instead of clearing fields twice.
        ProductListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAdd = null;
        target.ivSearch = null;
        target.actionBar = null;
        target.tabLayout = null;
        target.lyCopyProductTips = null;

        // Clearing listeners releases the anonymous listeners that capture the activity.
        ivAddClickView.setOnClickListener(null);
        ivAddClickView = null;

        ivSearchClickView.setOnClickListener(null);
        ivSearchClickView = null;

        lyCopyClickView.setOnClickListener(null);
        lyCopyClickView = null;
    }
}
