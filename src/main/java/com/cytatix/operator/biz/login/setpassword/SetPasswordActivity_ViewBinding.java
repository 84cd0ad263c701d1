/*
 * Connects SetPasswordActivity's four view fields to their layout views and routes taps on
 * tv_commit to onViewClick through a DebouncingOnClickListener. findRequiredView and
 * findRequiredViewAsType fail when an id is missing or, for the typed lookups, holds another view
 * type. unbind clears the fields and the listener, and may run only once.
 */
package com.cytatix.operator.biz.login.setpassword;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
    private SetPasswordActivity target;

    /**
     * Kept so unbind can detach the click listener after target.tvCommit has been nulled.
     */
    private View commitView;

    @UiThread
    public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
        this.target = target;

        target.tvBottomHint = Utils.findRequiredViewAsType(source, R.id.tv_bottom_hint, "field 'tvBottomHint'", TextView.class);
        target.etPassword1 = Utils.findRequiredViewAsType(source, R.id.et_password1, "field 'etPassword1'", EditText.class);
        target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
        View view;
        // Looked up as a plain View first because the same view backs both the tvCommit field and
        // the click handler, and the description string covers both uses.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClick'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        commitView = view;
        // The debouncing listener ignores taps that come in rapid succession, so a quick double
        // tap does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetPasswordActivity target = this.target;
        // target is nulled on the first unbind, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBottomHint = null;
        target.etPassword1 = null;
        target.etPassword2 = null;
        target.tvCommit = null;

        // Removing the listener drops the anonymous class's hold on the old target activity.
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
