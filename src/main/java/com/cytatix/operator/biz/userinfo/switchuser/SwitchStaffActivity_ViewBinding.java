/*
 * Connects the layout views of SwitchStaffActivity to its fields and routes clicks on eleven views
 * to its single onViewClick method, then undoes all of that on unbind. The constructor looks up
 * each view by id in the given root view, casts it and assigns it to the activity. For clickable
 * views it also keeps the raw view in this object so unbind can later detach the listener. The
 * constructor must run after the activity's layout is in place, and unbind may run only once,
 * since a second call finds target null and throws.
 */
package com.cytatix.operator.biz.userinfo.switchuser;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements Unbinder so the owner can hold one handle and release all bindings at once.
 */
public class SwitchStaffActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which also marks the binding as already
     * cleared.
     */
    private SwitchStaffActivity target;
    /**
     * Each of these fields holds a view that got a click listener, so unbind can remove it; four
     * of them (crop exit, wechat, remember-password row, forget password) have no matching
     * activity field and are reachable only here.
     */
    private View tvLoginView;
    private View tvGetCheckCodeView;
    private View ivDropView;
    private View ivClearView;
    private View etPasswordView;
    private View rlStaffView;
    private View ivAgreeView;
    private View tvCropExitView;
    private View ivWechatView;
    private View llRememberPasswordView;
    private View tvForgetPasswordView;

    /**
     * Every lookup is required: a missing id or a view of the wrong type makes ButterKnife throw
     * IllegalStateException naming the field or method from the description string, so the layout
     * must contain all these ids.
     */
    @UiThread
    public SwitchStaffActivity_ViewBinding(final SwitchStaffActivity target, View source) {
        // Stored so unbind can clear the same activity's fields later.
        this.target = target;
        target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
        target.tvStaffName = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tvStaffName'", TextView.class);
        target.tvStaffAccount = Utils.findRequiredViewAsType(source, R.id.tv_staff_account, "field 'tvStaffAccount'", TextView.class);
        target.tvCorporationName = Utils.findRequiredViewAsType(source, R.id.tv_corporation_name, "field 'tvCorporationName'", TextView.class);
        // For views that are both a field and a click target, the untyped view is fetched once,
        // cast for the field, and the same instance kept for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClick'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        this.tvLoginView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view
        // until the main thread has run once more, then passes the view to onViewClick, which has
        // to tell the sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_get_check_code, "field 'tvGetCheckCode' and method 'onViewClick'");
        target.tvGetCheckCode = Utils.castView(view2, R.id.tv_get_check_code, "field 'tvGetCheckCode'", TextView.class);
        this.tvGetCheckCodeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Both logos are cast to RoundedImageView, so the layout must declare that class at these
        // ids for the cast to succeed.
        target.ivCorpLogo = Utils.findRequiredViewAsType(source, R.id.iv_corporation_logo, "field 'ivCorpLogo'", RoundedImageView.class);
        target.ivStaffLogo = Utils.findRequiredViewAsType(source, R.id.iv_staff_logo, "field 'ivStaffLogo'", RoundedImageView.class);
        View view3 = Utils.findRequiredView(source, R.id.iv_drop, "field 'ivDrop' and method 'onViewClick'");
        target.ivDrop = Utils.castView(view3, R.id.iv_drop, "field 'ivDrop'", ImageView.class);
        this.ivDropView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.ivRememberPassword = Utils.findRequiredViewAsType(source, R.id.iv_remember_password, "field 'ivRememberPassword'", ImageView.class);
        View view4 = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClick'");
        target.ivClear = Utils.castView(view4, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        this.ivClearView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
        target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
        target.llForgetPassword = Utils.findRequiredViewAsType(source, R.id.ll_forget_password, "field 'llForgetPassword'", LinearLayout.class);
        target.rlAccount = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
        target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
        target.rlCheckCode = Utils.findRequiredViewAsType(source, R.id.rl_check_code, "field 'rlCheckCode'", RelativeLayout.class);
        target.rvStaff = Utils.findRequiredViewAsType(source, R.id.rv_staff, "field 'rvStaff'", RecyclerView.class);
        // The password EditText is also a click target; a tap on it is forwarded to onViewClick
        // like the buttons.
        View view5 = Utils.findRequiredView(source, R.id.et_password, "field 'etPassword' and method 'onViewClick'");
        target.etPassword = Utils.castView(view5, R.id.et_password, "field 'etPassword'", EditText.class);
        this.etPasswordView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", EditText.class);
        // This id is read from the R class of the com.jxccp.ui package rather than the app's own
        // R, so the layout's scroll view must carry that package's scrollView id.
        target.scrollView = Utils.findRequiredViewAsType(source, com.jxccp.ui.R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        View view6 = Utils.findRequiredView(source, R.id.rl_staff, "field 'rlStaff' and method 'onViewClick'");
        target.rlStaff = Utils.castView(view6, R.id.rl_staff, "field 'rlStaff'", RelativeLayout.class);
        this.rlStaffView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.tvTermsOfService = Utils.findRequiredViewAsType(source, R.id.tv_terms_of_service, "field 'tvTermsOfService'", TextView.class);
        View view7 = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'onViewClick'");
        target.ivAgree = Utils.castView(view7, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
        this.ivAgreeView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // From here on the views are click targets only: they are found with findRequiredView and
        // never cast or assigned to the activity.
        View source3 = Utils.findRequiredView(source, R.id.tv_crop_exit, "method 'onViewClick'");
        this.tvCropExitView = source3;
        source3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View source4 = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onViewClick'");
        this.ivWechatView = source4;
        source4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View source5 = Utils.findRequiredView(source, R.id.ll_remember_password, "method 'onViewClick'");
        this.llRememberPasswordView = source5;
        source5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View source6 = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClick'");
        this.tvForgetPasswordView = source6;
        source6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SwitchStaffActivity target = this.target;
        if (target != null) {
            // Nulling target first means a repeated call falls through to the exception below
            // instead of clearing twice.
            this.target = null;
            target.tvVersionName = null;
            target.tvStaffName = null;
            target.tvStaffAccount = null;
            target.tvCorporationName = null;
            target.tvLogin = null;
            target.tvGetCheckCode = null;
            target.ivCorpLogo = null;
            target.ivStaffLogo = null;
            target.ivDrop = null;
            target.ivRememberPassword = null;
            target.ivClear = null;
            target.llAccount = null;
            target.llPassword = null;
            target.llForgetPassword = null;
            target.rlAccount = null;
            target.rlPassword = null;
            target.rlCheckCode = null;
            target.rvStaff = null;
            target.etPassword = null;
            target.etCheckCode = null;
            target.scrollView = null;
            target.etSearch = null;
            target.rlStaff = null;
            target.tvTermsOfService = null;
            target.ivAgree = null;
            // Listeners are removed before the references are dropped, otherwise the views would
            // keep anonymous listeners that hold the activity.
            this.tvLoginView.setOnClickListener(null);
            this.tvLoginView = null;
            this.tvGetCheckCodeView.setOnClickListener(null);
            this.tvGetCheckCodeView = null;
            this.ivDropView.setOnClickListener(null);
            this.ivDropView = null;
            this.ivClearView.setOnClickListener(null);
            this.ivClearView = null;
            this.etPasswordView.setOnClickListener(null);
            this.etPasswordView = null;
            this.rlStaffView.setOnClickListener(null);
            this.rlStaffView = null;
            this.ivAgreeView.setOnClickListener(null);
            this.ivAgreeView = null;
            this.tvCropExitView.setOnClickListener(null);
            this.tvCropExitView = null;
            this.ivWechatView.setOnClickListener(null);
            this.ivWechatView = null;
            this.llRememberPasswordView.setOnClickListener(null);
            this.llRememberPasswordView = null;
            this.tvForgetPasswordView.setOnClickListener(null);
            this.tvForgetPasswordView = null;
            return;
        }
        // Reached only when unbind is called a second time on the same binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
