/*
 * Binds the views of StockOrderPlacingActivity's layout to its fields and routes clicks on five of
 * them to target.onViewClicked. The constructor finds each view by id in the given root, casts it
 * to the field's type, and keeps the clickable views in private fields. unbind later nulls the
 * activity's fields and detaches those listeners. The constructor must run on the UI thread after
 * the layout exists, and unbind may be called only once.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.CustomScrollViewPager;
import com.cytatix.operator.widget.ProductDetailView;
import com.cytatix.operator.widget.actionBar.CommonTabActionBar;
import com.branovo.operator.R;

public class StockOrderPlacingActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the binding as already released.
     */
    private StockOrderPlacingActivity target;

    /**
     * Click views are stored here so unbind can remove their listeners after the activity's own
     * fields are nulled. iqQueryClickView has no matching activity field at all.
     */
    private View ivDelClickView;
    private View tvSaveClickView;
    private View checkExcludeCostClickView;
    private View llGiftClickView;
    private View iqQueryClickView;

    @UiThread
    public StockOrderPlacingActivity_ViewBinding(StockOrderPlacingActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, if the id is missing or the view has
        // another type. A layout change therefore fails here instead of as a later null.
        target.orderPlacingActionbar = Utils.findRequiredViewAsType(source, R.id.order_placing_actionbar, "field 'orderPlacingActionbar'", CommonTabActionBar.class);
        target.productDetailView = Utils.findRequiredViewAsType(source, R.id.pd_view, "field 'productDetailView'", ProductDetailView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomScrollViewPager.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        // For a view that is both a field and a click target, the lookup and the cast are split so
        // the same View reference can also be kept for the listener.
        View view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
        target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
        ivDelClickView = view;
        // DebouncingOnClickListener drops repeat taps that arrive before clicking is re-enabled on
        // the main thread, so a fast double tap reaches onViewClicked once. All five listeners
        // call the same onViewClicked, which has to tell them apart by v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llExcludeCost and lineExcludeCost are plain lookups, and only the checkbox gets a
        // listener. lineExcludeCost stays a bare View because no type is given for it.
        target.llExcludeCost = Utils.findRequiredViewAsType(source, R.id.ll_exclude_cost, "field 'llExcludeCost'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.check_exclude_cost, "field 'checkExcludeCost' and method 'onViewClicked'");
        target.checkExcludeCost = Utils.castView(view, R.id.check_exclude_cost, "field 'checkExcludeCost'", CheckBox.class);
        checkExcludeCostClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lineExcludeCost = Utils.findRequiredView(source, R.id.line_exclude_cost, "field 'lineExcludeCost'");
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        // cbGift has no listener; clicks are handled on llGift just below instead.
        target.cbGift = Utils.findRequiredViewAsType(source, R.id.cb_gift, "field 'cbGift'", CheckBox.class);

        view = Utils.findRequiredView(source, R.id.ll_gift, "field 'llGift' and method 'onViewClicked'");
        target.llGift = Utils.castView(view, R.id.ll_gift, "field 'llGift'", LinearLayout.class);
        llGiftClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // iv_query is wired only for clicks. The activity has no field for it, so the lookup's
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.iv_query, "method 'onViewClicked'");
        iqQueryClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StockOrderPlacingActivity target = this.target;
        // A null target means unbind already ran, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, every view field listed here reads null on the activity.
        target.orderPlacingActionbar = null;
        target.productDetailView = null;
        target.viewPager = null;
        target.llBottom = null;
        target.tvTotalMoney = null;
        target.ivDel = null;
        target.tvSave = null;
        target.llExcludeCost = null;
        target.checkExcludeCost = null;
        target.lineExcludeCost = null;
        target.appBarLayout = null;
        target.cbGift = null;
        target.llGift = null;

        // Listeners are detached from all five stored views, including iv_query, so those views
        // stop holding the anonymous listeners that reference the activity.
        ivDelClickView.setOnClickListener(null);
        ivDelClickView = null;
        tvSaveClickView.setOnClickListener(null);
        tvSaveClickView = null;
        checkExcludeCostClickView.setOnClickListener(null);
        checkExcludeCostClickView = null;
        llGiftClickView.setOnClickListener(null);
        llGiftClickView = null;
        iqQueryClickView.setOnClickListener(null);
        iqQueryClickView = null;
    }
}
