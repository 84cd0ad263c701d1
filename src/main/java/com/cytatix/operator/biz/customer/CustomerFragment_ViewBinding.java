/*
 * Binds CustomerFragment's annotated fields to views found by id in the inflated layout and routes
 * taps on the menu, search, add and back views to onViewClicked. It keeps the clickable views so
 * unbind can detach their listeners. unbind also clears the fragment fields, and the object can be
 * unbound once.
 */
package com.cytatix.operator.biz.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.CustomScrollViewPager;
import com.branovo.operator.R;

public class CustomerFragment_ViewBinding implements Unbinder {
    private CustomerFragment target;

    /**
     * Kept only so unbind can remove the listeners. iv_add and iv_back have no fragment field and
     * are reachable only here.
     */
    private View viewIvMenu;
    private View viewIvSearch;
    private View viewIvAdd;
    private View viewIvBack;

    @UiThread
    public CustomerFragment_ViewBinding(final CustomerFragment target, View source) {
        this.target = target;

        // findRequiredView throws when the id is missing from the layout, so each view listed here
        // must exist in fragment_customer.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomScrollViewPager.class);
        target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
        // iv_menu is both a bound field and a click target, so it is found once and then cast for
        // the field.
        View view1 = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
        target.ivMenu = Utils.castView(view1, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        viewIvMenu = view1;
        // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not open two
        // screens or finish twice.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cetSearch = Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'cetSearch'", ClearableEditText.class);
        View view2 = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view2, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        viewIvSearch = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // No field is bound for the add button; the description string only names the click method
        // for error messages.
        View view3 = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
        viewIvAdd = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerFragment target = this.target;
        // A second call fails here because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.commonTabLayout = null;
        target.llSearch = null;
        target.rlTab = null;
        target.ivMenu = null;
        target.cetSearch = null;
        target.ivSearch = null;

        // Listeners are removed so the released views no longer call the fragment.
        viewIvMenu.setOnClickListener(null);
        viewIvMenu = null;
        viewIvSearch.setOnClickListener(null);
        viewIvSearch = null;
        viewIvAdd.setOnClickListener(null);
        viewIvAdd = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
