/*
 * Connects MainProductListFragment to its layout by looking up each view in source and storing it
 * in the matching field. Clicks on the add button, search button and copy-tips bar are routed to
 * the fragment's single onViewClicked, which switches on view id. The three clickable views are
 * also kept here so unbind can detach their listeners after nulling the fragment's fields.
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

public class MainProductListFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null afterwards marks this binder as already used.
     */
    private MainProductListFragment target;

    private View ivAddClickView;
    private View ivSearchClickView;
    private View lyCopyClickView;

    @UiThread
    public MainProductListFragment_ViewBinding(final MainProductListFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from source, so the layout must contain
        // every bound view; the string only feeds that error message.
        View view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        ivAddClickView = view;
        // The debouncing listener drops taps that arrive before its re-enable post runs, so a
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

        // actionBar and tabLayout have no click handling, so only their fields are set.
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
        // Copying target to a local lets the field be nulled first; a second unbind call then
        // fails fast with IllegalStateException.
        MainProductListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.ivAdd = null;
        target.ivSearch = null;
        target.actionBar = null;
        target.tabLayout = null;
        target.lyCopyProductTips = null;

        // Removing the listeners releases the anonymous listeners that capture the fragment, so
        // these views no longer keep it reachable.
        ivAddClickView.setOnClickListener(null);
        ivAddClickView = null;

        ivSearchClickView.setOnClickListener(null);
        ivSearchClickView = null;

        lyCopyClickView.setOnClickListener(null);
        lyCopyClickView = null;
    }
}
