/*
 * Connects NoticeDialog's title, message and button fields to views in its content and sends
 * debounced clicks on the button to onViewClicked. unbind clears those fields and the click
 * listener, and throws if it is called a second time.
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

public class NoticeDialog_ViewBinding implements Unbinder {
    private NoticeDialog target;

    private View leftView;

    @UiThread
    public NoticeDialog_ViewBinding(NoticeDialog target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        // Kept so unbind can remove the click listener.
        leftView = view;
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
        NoticeDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind fail the null check above.
        this.target = null;

        target.tvTitle = null;
        target.tvMsg = null;
        target.tvLeft = null;

        leftView.setOnClickListener(null);
        leftView = null;
    }
}
