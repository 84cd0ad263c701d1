/*
 * Connects a CloudAutoPrintTipDialog to its layout by filling tvLeft and tvRight and routing
 * clicks on both to onViewClicked. unbind clears the fields and detaches the listeners, and works
 * only once per binding.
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

public class CloudAutoPrintTipDialog_ViewBinding implements Unbinder {
    private CloudAutoPrintTipDialog target;

    /**
     * Kept so unbind can remove the click listeners it set.
     */
    private View leftView;
    private View rightView;

    @UiThread
    public CloudAutoPrintTipDialog_ViewBinding(CloudAutoPrintTipDialog target, View source) {
        this.target = target;

        View view;
        // Throws with this description if the layout lacks the view, instead of leaving the field
        // null.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        leftView = view;
        // ButterKnife's debouncing listener drops a click that arrives right after another one, so
        // a double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        rightView = view;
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
        CloudAutoPrintTipDialog target = this.target;
        // A second unbind fails here because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvRight = null;

        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
