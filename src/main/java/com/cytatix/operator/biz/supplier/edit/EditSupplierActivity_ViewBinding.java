/*
 * Connects `EditSupplierActivity`'s annotated fields and its `onViewClicked` handler to views
 * found under a source view, and undoes this in `unbind`. The constructor looks up each view by id
 * with its expected type, and fills the matching field on the target. The `tv_delete` and
 * `rl_area` views get debouncing click listeners that forward to `target.onViewClicked`. Those two
 * views are kept here so `unbind` can remove their listeners. `unbind` then clears every bound
 * field, and a second call throws.
 */
package com.cytatix.operator.biz.supplier.edit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class EditSupplierActivity_ViewBinding implements Unbinder {
    private EditSupplierActivity target;

    /**
     * Held only so `unbind` can detach the click listener, because the target's field is nulled
     * separately.
     */
    private View tvDeleteView;

    private View rlAreaView;

    @UiThread
    public EditSupplierActivity_ViewBinding(final EditSupplierActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required. The quoted text names the field that the failure message refers
        // to if the id is absent or the view has another type.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
        target.seiCompanyName = Utils.findRequiredViewAsType(source, R.id.sei_company_name, "field 'seiCompanyName'", SettingEditItem.class);
        target.seiName = Utils.findRequiredViewAsType(source, R.id.sei_name, "field 'seiName'", SettingEditItem.class);
        target.seiPhone = Utils.findRequiredViewAsType(source, R.id.sei_phone, "field 'seiPhone'", SettingEditItem.class);
        target.seiAddress = Utils.findRequiredViewAsType(source, R.id.sei_address, "field 'seiAddress'", SettingEditItem.class);
        target.seiRemark = Utils.findRequiredViewAsType(source, R.id.sei_remark, "field 'seiRemark'", SettingEditItem.class);
        target.seiInitDebt = Utils.findRequiredViewAsType(source, R.id.sei_init_debt, "field 'seiInitDebt'", SettingEditItem.class);
        target.seiInitBalance = Utils.findRequiredViewAsType(source, R.id.sei_init_balance, "field 'seiInitBalance'", SettingEditItem.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        // `tv_delete` is both a bound field and a click target, so it is looked up once, cast for
        // the field and also kept for the listener. `rl_area` is only a click target and has no
        // field on the target.
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        // The debouncing listener drops rapid repeat clicks, which keeps a quick double tap from
        // firing delete or the area dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_area, "method 'onViewClicked'");
        rlAreaView = view;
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
        EditSupplierActivity target = this.target;
        // Clearing `target` first makes any later call fail here instead of touching views that
        // are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.seiCompanyName = null;
        target.seiName = null;
        target.seiPhone = null;
        target.seiAddress = null;
        target.seiRemark = null;
        target.seiInitDebt = null;
        target.seiInitBalance = null;
        target.tvArea = null;
        target.tvDelete = null;

        // Listeners are removed so the views no longer hold references back to the activity
        // through the anonymous listeners.
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        rlAreaView.setOnClickListener(null);
        rlAreaView = null;

    }
}
