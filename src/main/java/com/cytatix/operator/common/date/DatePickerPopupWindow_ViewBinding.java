/*
 * Binds DatePickerPopupWindow's view fields and click handlers to views in its inflated layout for
 * ButterKnife. The constructor looks up each required view by id and casts it to the field's type.
 * For the views tied to onClick, it installs a debouncing listener that forwards the clicked view
 * to the popup's onClick. unbind() reverses this: it nulls the fields, detaches every listener,
 * and throws if called a second time.
 */
package com.cytatix.operator.common.date;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class DatePickerPopupWindow_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind call is detected.
     */
    private DatePickerPopupWindow target;

    /**
     * Views holding listeners are kept so unbind can detach them.
     */
    private View clRangView;
    private View clDatePickerView;
    private View tvConfirmView;
    private View tvCancelView;
    private View rootView;

    @UiThread
    public DatePickerPopupWindow_ViewBinding(DatePickerPopupWindow target, View view) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has another type.
        target.flStartTime = Utils.findRequiredViewAsType(view, R.id.fl_start_time, "field 'flStartTime'", FrameLayout.class);
        target.flEndTime = Utils.findRequiredViewAsType(view, R.id.fl_end_time, "field 'flEndTime'", FrameLayout.class);
        View resClRand = Utils.findRequiredView(view, R.id.cl_rang, "field 'clRang' and method 'onClick'");
        target.clRang = Utils.castView(resClRand, R.id.cl_rang, "field 'clRang'", ConstraintLayout.class);
        clRangView = resClRand;
        // clRang and clDatePicker forward to onClick, which has no case for their ids. Clicks
        // inside the panels are therefore consumed here instead of reaching root, which dismisses.
        resClRand.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {
                target.onClick(view1);
            }
        });
        View resClDatePicker = Utils.findRequiredView(view, R.id.cl_date_picker, "field 'clDatePicker' and method 'onClick'");
        target.clDatePicker = Utils.castView(resClDatePicker, R.id.cl_date_picker, "field 'clDatePicker'", ConstraintLayout.class);
        clDatePickerView = resClDatePicker;
        resClDatePicker.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {
                target.onClick(view1);
            }
        });
        target.rvRang = Utils.findRequiredViewAsType(view, R.id.rv_rang, "field 'rvRang'", RecyclerView.class);
        View resTvConfirm = Utils.findRequiredView(view, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(resTvConfirm, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = resTvConfirm;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on confirm runs
        // validation once.
        resTvConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {
                target.onClick(view1);
            }
        });
        // Cancel and root are bound only for clicks and have no field on the popup.
        View resTvCancel = Utils.findRequiredView(view, R.id.tv_cancel, "method 'onClick'");
        tvCancelView = resTvCancel;
        resTvCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {
                target.onClick(view1);
            }
        });
        View resRoot = Utils.findRequiredView(view, R.id.root, "method 'onClick'");
        rootView = resRoot;
        resRoot.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {
                target.onClick(view1);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is nulled, so the popup's fields can still be
        // cleared.
        DatePickerPopupWindow target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.flStartTime = null;
        target.flEndTime = null;
        target.clRang = null;
        target.clDatePicker = null;
        target.rvRang = null;
        target.tvConfirm = null;

        // Detaching listeners stops these views from holding a reference to the popup.
        clRangView.setOnClickListener(null);
        clRangView = null;
        clDatePickerView.setOnClickListener(null);
        clDatePickerView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;

        rootView.setOnClickListener(null);
        rootView = null;
    }
}
