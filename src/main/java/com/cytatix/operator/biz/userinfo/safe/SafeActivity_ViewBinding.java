/*
 * Binds SafeActivity's widgets from its inflated layout, in the style of ButterKnife generated
 * bindings, and sends clicks on four rows to the activity's single onViewClick handler. The
 * constructor looks up each view by id through the Utils helpers, which fail when a view is
 * missing or has the wrong type. It keeps the clickable views so that unbind can later detach
 * their listeners and null every reference. unbind can succeed only once.
 */
package com.cytatix.operator.biz.userinfo.safe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class SafeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    private SafeActivity target;
    /**
     * Kept only so unbind can remove the click listener; it is the same view that castView stores
     * in sjiPassword.
     */
    private View sjiPasswordView;
    private View sjiWeChatView;
    /**
     * The phone and e-mail rows are bound only for clicks and are not stored on the activity, so
     * these fields are the binding's only references to them.
     */
    private View llPhoneView;
    private View llEmailView;

    @UiThread
    public SafeActivity_ViewBinding(final SafeActivity safeActivity, View view) {
        this.target = safeActivity;
        safeActivity.tvPhone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        safeActivity.tvEmail = Utils.findRequiredViewAsType(view, R.id.tv_email, "field 'tvEmail'", TextView.class);
        // The description string names both the field and the handler, and it is used in the error
        // raised when the id is absent.
        View passwordItem = Utils.findRequiredView(view, R.id.sji_password, "field 'sjiPassword' and method 'onViewClick'");
        safeActivity.sjiPassword = Utils.castView(passwordItem, R.id.sji_password, "field 'sjiPassword'", SettingJumpItem.class);
        this.sjiPasswordView = passwordItem;
        // DebouncingOnClickListener filters rapid repeat clicks. doClick forwards the clicked
        // view, so onViewClick must tell the four rows apart by their id.
        passwordItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                safeActivity.onViewClick(v);
            }
        });
        View weChatItem = Utils.findRequiredView(view, R.id.sji_we_chat, "field 'sjiWeChat' and method 'onViewClick'");
        safeActivity.sjiWeChat = Utils.castView(weChatItem, R.id.sji_we_chat, "field 'sjiWeChat'", SettingJumpItem.class);
        this.sjiWeChatView = weChatItem;
        weChatItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                safeActivity.onViewClick(v);
            }
        });
        safeActivity.ivPhoneOval = Utils.findRequiredViewAsType(view, R.id.iv_phone_oval, "field 'ivPhoneOval'", ImageView.class);
        safeActivity.ivEmailOval = Utils.findRequiredViewAsType(view, R.id.iv_email_oval, "field 'ivEmailOval'", ImageView.class);
        safeActivity.topBar = Utils.findRequiredViewAsType(view, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
        View phoneLayout = Utils.findRequiredView(view, R.id.ll_phone, "method 'onViewClick'");
        this.llPhoneView = phoneLayout;
        phoneLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                safeActivity.onViewClick(v);
            }
        });
        View emailLayout = Utils.findRequiredView(view, R.id.ll_email, "method 'onViewClick'");
        this.llEmailView = emailLayout;
        emailLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                safeActivity.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SafeActivity safeActivity = this.target;
        // A second call finds target already null and throws here, before any cleared view is
        // dereferenced.
        if (safeActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        safeActivity.tvPhone = null;
        safeActivity.tvEmail = null;
        safeActivity.sjiPassword = null;
        safeActivity.sjiWeChat = null;
        safeActivity.ivPhoneOval = null;
        safeActivity.ivEmailOval = null;
        safeActivity.topBar = null;
        // Listeners are removed before the references are dropped, so the views stop holding
        // anonymous listeners that capture the activity.
        this.sjiPasswordView.setOnClickListener(null);
        this.sjiPasswordView = null;
        this.sjiWeChatView.setOnClickListener(null);
        this.sjiWeChatView = null;
        this.llPhoneView.setOnClickListener(null);
        this.llPhoneView = null;
        this.llEmailView.setOnClickListener(null);
        this.llEmailView = null;
    }
}
