/*
 * ButterKnife view binding for OptionalDialog. The constructor copies five views from the source
 * into the dialog's fields and routes clicks on the left, right and option views to onViewClicked;
 * unbind undoes both. The three clickable views are kept in this object so their listeners can be
 * removed without going back through the dialog.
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

public class OptionalDialog_ViewBinding implements Unbinder {
    private OptionalDialog target;

    private View leftView;
    private View rightView;
    private View optionView;

    @UiThread
    public OptionalDialog_ViewBinding(OptionalDialog target, View source) {
        this.target = target;

        // Required lookups throw, using the quoted field description, if the layout lacks the id
        // or the view type does not match, so a layout change shows up at bind time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        leftView = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap
        // does not run the handler twice before the dialog dismisses.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onViewClicked'");
        target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
        optionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OptionalDialog target = this.target;
        // A second unbind throws, because target is cleared on the first call before anything else
        // is released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.tvTitle = null;
        target.tvMsg = null;
        target.tvLeft = null;
        target.tvRight = null;
        target.tvOption = null;

        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;
        optionView.setOnClickListener(null);
        optionView = null;

    }
}
