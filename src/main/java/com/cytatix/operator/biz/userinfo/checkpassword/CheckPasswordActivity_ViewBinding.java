/*
 * Binds CheckPasswordActivity's four view fields and routes clicks on the login and
 * forgot-password views to onViewCLick through debouncing listeners, which filter rapid repeated
 * clicks. The forgot-password view has no field in the activity, so the binding keeps its own
 * references to both clickable views and removes their listeners in unbind. unbind also nulls the
 * target's fields, and a second call throws.
 */
package com.cytatix.operator.biz.userinfo.checkpassword;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class CheckPasswordActivity_ViewBinding implements Unbinder {
    private CheckPasswordActivity target;

    /**
     * These references exist only so unbind can detach the click listeners it set.
     */
    private View loginView;
    private View forgetPasswordView;

    @UiThread
    public CheckPasswordActivity_ViewBinding(CheckPasswordActivity target, View source) {
        this.target = target;

        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        // One lookup serves both the tvLogin field and the click listener, so the view is fetched
        // untyped first and then cast.
        View loginView = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewCLick'");
        target.tvLogin = Utils.castView(loginView, R.id.tv_login, "field 'tvLogin'", TextView.class);
        this.loginView = loginView;
        loginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewCLick(v);
            }
        });
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        // Only a listener is bound here; the activity tells this view apart from the login view by
        // its id in onViewCLick.
        View forgetPasswordView = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewCLick'");
        this.forgetPasswordView = forgetPasswordView;
        forgetPasswordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewCLick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPassword = null;
        target.tvLogin = null;
        target.ivUserHead = null;
        target.tvUserName = null;

        // Listeners are removed, so the views no longer call into a torn-down activity.
        loginView.setOnClickListener(null);
        loginView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
    }
}
