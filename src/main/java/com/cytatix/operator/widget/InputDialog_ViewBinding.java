/*
 * Connects an InputDialog to its inflated layout. The constructor finds the four required views,
 * stores them in the dialog's fields and wires both buttons to onViewClicked, and unbind reverses
 * all of it. Each lookup names the field it feeds, so a missing or mistyped view fails at bind
 * time with that name in the message.
 */
package com.cytatix.operator.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class InputDialog_ViewBinding implements Unbinder {

    private InputDialog target;

    private View cancelView;
    private View okView;

    @UiThread
    public InputDialog_ViewBinding(InputDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        View cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(cancelView, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        this.cancelView = cancelView;
        // The debouncing listener filters rapid repeat taps before forwarding, so a quick double
        // tap does not run onViewClicked twice.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View okView = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(okView, R.id.tv_ok, "field 'tvOk'", TextView.class);
        this.okView = okView;
        okView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        InputDialog target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etContent = null;
        target.tvCancel = null;
        target.tvOk = null;

        // Clearing the listeners drops the anonymous classes that capture the dialog, so the
        // buttons no longer hold a reference to it.
        cancelView.setOnClickListener(null);
        cancelView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
