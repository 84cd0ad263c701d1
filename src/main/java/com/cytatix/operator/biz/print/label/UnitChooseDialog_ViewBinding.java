/*
 * Binds UnitChooseDialog's fields to views in the given source view and routes clicks on tv_unit,
 * tv_left, tv_right and iv_expand to onViewClicked through debouncing listeners. The four clicked
 * views are kept in fields so unbind can detach their listeners. unbind also clears the dialog's
 * view fields, and a second unbind throws.
 */
package com.cytatix.operator.biz.print.label;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class UnitChooseDialog_ViewBinding implements Unbinder {
    private UnitChooseDialog target;

    private View unitView;
    private View leftView;
    private View rightView;
    private View expandView;

    @UiThread
    public UnitChooseDialog_ViewBinding(final UnitChooseDialog target, View source) {
        this.target = target;

        View view;

        // tv_unit is both a bound field and a click target, so it is found once and used for both.
        view = Utils.findRequiredView(source, R.id.tv_unit, "field 'tvUnit' and method 'onViewClicked'");
        target.tvUnit = Utils.castView(view, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        unitView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // etNum and groupUnit are bound as fields only and get no click listener.
        target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
        target.groupUnit = Utils.findRequiredViewAsType(source, R.id.group_unit, "field 'groupUnit'", Group.class);

        // tv_left, tv_right and iv_expand have no fields in the dialog; only their listeners are
        // set.
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
        leftView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        rightView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_expand, "method 'onViewClicked'");
        expandView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UnitChooseDialog t = target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the rest, so a repeated unbind reaches the check above and
        // fails instead of touching nulled views.
        target = null;

        t.tvUnit = null;
        t.etNum = null;
        t.groupUnit = null;

        // Removing the listeners means these views no longer hold the anonymous classes that
        // reference the dialog.
        unitView.setOnClickListener(null);
        unitView = null;

        leftView.setOnClickListener(null);
        leftView = null;

        rightView.setOnClickListener(null);
        rightView = null;

        expandView.setOnClickListener(null);
        expandView = null;
    }
}
