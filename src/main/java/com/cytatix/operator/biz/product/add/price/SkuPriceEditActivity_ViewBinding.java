/*
 * Connects a SkuPriceEditActivity to the views of its inflated layout and later releases them. The
 * constructor looks up each view by id in source, stores it on the activity's fields, and wires
 * six clickable views to one shared handler, target.onViewClick, which has to tell the clicks
 * apart by the view it receives. Views that carry listeners are also kept in this object's own
 * fields, so that unbind, which may run only once, can detach them and drop every reference to the
 * activity.
 */
package com.cytatix.operator.biz.product.add.price;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.SettingJumpItem;
import com.branovo.operator.R;

public class SkuPriceEditActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and that null is what marks the bindings as
     * cleared.
     */
    private SkuPriceEditActivity target;

    private View viewLlSpec1;

    private View viewLlSpec2;

    private View viewLlSpec3;

    private View viewTvSave;

    private View viewSjiSaleCommissions;

    private View viewTvVolumeSet;

    /**
     * A missing id makes findRequiredView throw, and a view of another class makes castView or
     * findRequiredViewAsType throw, so the layout must hold every id used here with the declared
     * type.
     */
    @UiThread
    public SkuPriceEditActivity_ViewBinding(final SkuPriceEditActivity target, View source) {
        this.target = target;

        View view;
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        // The description string only feeds the exception message when the view is absent; it
        // names both the field and the click method that need this id.
        view = Utils.findRequiredView(source, R.id.ll_spec1, "field 'llSpec1' and method 'onViewClick'");
        target.llSpec1 = Utils.castView(view, R.id.ll_spec1, "field 'llSpec1'", LinearLayout.class);
        // Kept here because unbind clears the activity's field separately and still needs this
        // view to remove its listener.
        viewLlSpec1 = view;
        // The debouncing listener drops further clicks, on this or any other debounced view, until
        // the main thread runs the callback posted after a click, so a rapid double tap reaches
        // onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_spec2, "field 'llSpec2' and method 'onViewClick'");
        target.llSpec2 = Utils.castView(view, R.id.ll_spec2, "field 'llSpec2'", LinearLayout.class);
        viewLlSpec2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_spec3, "field 'llSpec3' and method 'onViewClick'");
        target.llSpec3 = Utils.castView(view, R.id.ll_spec3, "field 'llSpec3'", LinearLayout.class);
        viewLlSpec3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.tvSpec1 = Utils.findRequiredViewAsType(source, R.id.tv_spec1, "field 'tvSpec1'", TextView.class);
        target.tvSpec2 = Utils.findRequiredViewAsType(source, R.id.tv_spec2, "field 'tvSpec2'", TextView.class);
        target.tvSpec3 = Utils.findRequiredViewAsType(source, R.id.tv_spec3, "field 'tvSpec3'", TextView.class);
        target.ivSpec1 = Utils.findRequiredViewAsType(source, R.id.iv_spec1, "field 'ivSpec1'", ImageView.class);
        target.ivSpec2 = Utils.findRequiredViewAsType(source, R.id.iv_spec2, "field 'ivSpec2'", ImageView.class);
        target.ivSpec3 = Utils.findRequiredViewAsType(source, R.id.iv_spec3, "field 'ivSpec3'", ImageView.class);
        target.rvUnit = Utils.findRequiredViewAsType(source, R.id.rv_unit, "field 'rvUnit'", RecyclerView.class);
        target.rvSkuPrice = Utils.findRequiredViewAsType(source, R.id.rv_sku_price, "field 'rvSkuPrice'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.sji_sales_commissions, "field 'sjiSaleCommissions' and method 'onViewClick'");
        target.sjiSaleCommissions = Utils.castView(view, R.id.sji_sales_commissions, "field 'sjiSaleCommissions'", SettingJumpItem.class);
        viewSjiSaleCommissions = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Volume set and save are bound for clicks only; the activity has no field for them, so
        // these views are held only by this object.
        view = Utils.findRequiredView(source, R.id.tv_volume_set, "method 'onViewClick'");
        viewTvVolumeSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClick'");
        viewTvSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    /**
     * A second call throws IllegalStateException, because the first call sets target to null
     * before clearing anything else.
     */
    @Override
    @CallSuper
    public void unbind() {
        SkuPriceEditActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's view fields lets the views go with the layout even while the
        // activity instance lives on.
        target.llFilter = null;
        target.llSpec1 = null;
        target.llSpec2 = null;
        target.llSpec3 = null;
        target.tvSpec1 = null;
        target.tvSpec2 = null;
        target.tvSpec3 = null;
        target.ivSpec1 = null;
        target.ivSpec2 = null;
        target.ivSpec3 = null;
        target.rvUnit = null;
        target.rvSkuPrice = null;
        target.sjiSaleCommissions = null;

        // Each anonymous listener holds the activity through the captured target parameter, so it
        // is removed before the view reference is dropped; otherwise the views would still point
        // back at the activity.
        viewLlSpec1.setOnClickListener(null);
        viewLlSpec1 = null;
        viewLlSpec2.setOnClickListener(null);
        viewLlSpec2 = null;
        viewLlSpec3.setOnClickListener(null);
        viewLlSpec3 = null;
        viewSjiSaleCommissions.setOnClickListener(null);
        viewSjiSaleCommissions = null;
        viewTvVolumeSet.setOnClickListener(null);
        viewTvVolumeSet = null;
        viewTvSave.setOnClickListener(null);
        viewTvSave = null;
    }
}
