/*
 * Connects NewInputDialog's view fields to the views in its content and routes clicks on the
 * cancel and OK views to onViewClicked through debounced listeners. The constructor looks up each
 * view as required with its expected type, and unbind undoes that work once.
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

public class NewInputDialog_ViewBinding implements Unbinder {
    private NewInputDialog target;

    private View cancelView;

    private View okView;

    /**
     * Each lookup names the field it fills, so a missing view or a view of the wrong type fails
     * with that name in the message.
     */
    @UiThread
    public NewInputDialog_ViewBinding(NewInputDialog target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        // The clickable views are kept so unbind can remove their listeners.
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * A second call throws because target is already null. Otherwise it nulls the dialog's view
     * fields and detaches both click listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        NewInputDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.etContent = null;
        target.tvCancel = null;
        target.tvOk = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
