/*
 * ButterKnife binding for the inventory-warning screen: the constructor looks up each required
 * view in source, stores it in the activity's fields and routes clicks on tv_save, view_change and
 * view_no_use to onViewClicked, which switches on the view id. It keeps its own references to
 * those three views so unbind can detach their listeners after clearing the activity's fields.
 * unbind works once; a second call throws.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.NumberEditTextView;
import com.branovo.operator.R;

public class BatchInventoryWarningActivity_ViewBinding implements Unbinder {
    private BatchInventoryWarningActivity target;

    /**
     * Held only so unbind can remove the click listener; the activity sees this view as tvSave.
     */
    private View viewSave;

    private View viewChange;

    private View viewNoUse;

    @UiThread
    public BatchInventoryWarningActivity_ViewBinding(BatchInventoryWarningActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type; the string names the field in that error.
        target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
        target.etQty = Utils.findRequiredViewAsType(source, R.id.et_qty, "field 'etQty'", NumberEditTextView.class);
        target.ivNoUse = Utils.findRequiredViewAsType(source, R.id.iv_no_use, "field 'ivNoUse'", ImageView.class);
        // tv_save is both a field and a click target, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        // view_change and view_no_use are click targets only and are never stored in the activity.
        view = Utils.findRequiredView(source, R.id.view_change, "method 'onViewClicked'");
        viewChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_no_use, "method 'onViewClicked'");
        viewNoUse = view;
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
        BatchInventoryWarningActivity target = this.target;
        if (target == null) {
            // A second unbind lands here because the first one cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivChange = null;
        target.etQty = null;
        target.ivNoUse = null;
        target.tvSave = null;
        target.tvTip = null;

        // Each listener calls back into target, so removing them drops that reference from the
        // views.
        this.viewSave.setOnClickListener(null);
        this.viewSave = null;
        this.viewChange.setOnClickListener(null);
        this.viewChange = null;
        this.viewNoUse.setOnClickListener(null);
        this.viewNoUse = null;
    }
}
