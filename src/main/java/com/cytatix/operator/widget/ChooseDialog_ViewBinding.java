/*
 * Binds ChooseDialog's view fields from a source view and wires both buttons to its onViewClicked.
 * The constructor looks up each required view by id and fails with a message naming the field if a
 * view is missing or has the wrong type. The two button views are kept here so unbind can detach
 * their listeners. unbind also clears the dialog's view fields, and a second call throws
 * IllegalStateException.
 */
package com.cytatix.operator.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class ChooseDialog_ViewBinding implements Unbinder {
    private ChooseDialog target;

    private View tvLeftView;
    private View tvRightView;

    @UiThread
    public ChooseDialog_ViewBinding(ChooseDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        // ButterKnife's DebouncingOnClickListener guards against rapid repeated taps calling
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.viewInterval = Utils.findRequiredView(source, R.id.view_interval, "field 'viewInterval'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseDialog target = this.target;
        // Clearing target first makes a repeated unbind fail here, before any fields are touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.tvLeft = null;
        target.tvRight = null;
        target.viewInterval = null;

        // Detaches the click listeners so the buttons no longer hold a reference to the dialog.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
