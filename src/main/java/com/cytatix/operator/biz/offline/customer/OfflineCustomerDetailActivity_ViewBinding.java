/*
 * Connects OfflineCustomerDetailActivity's annotated view fields to views inside a given root, and
 * releases them again. The constructor looks up each id with ButterKnife's
 * Utils.findRequiredViewAsType, which fails at once if a view is missing or has another type. It
 * assigns each result straight into the activity's package-visible fields. unbind reverses this
 * exactly once, nulling the same fields.
 */
package com.cytatix.operator.biz.offline.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.branovo.operator.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class OfflineCustomerDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It becomes null after unbind, which is how a second unbind is
     * detected.
     */
    private OfflineCustomerDetailActivity target;

    /**
     * Runs on the UI thread and needs a root that already contains every id below, since each
     * lookup is required.
     */
    @UiThread
    public OfflineCustomerDetailActivity_ViewBinding(OfflineCustomerDetailActivity target, View source) {
        this.target = target;

        // The string argument only names the field in the error thrown when a lookup fails.
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", RoundedImageView.class);
        // iv_cloud_checked must exist in the layout, because bindCustomerInfo toggles it in two of
        // its three branches.
        target.ivCloudChecked = Utils.findRequiredViewAsType(source, R.id.iv_cloud_checked, "field 'ivCloudChecked'", ImageView.class);
        target.rlUserHead = Utils.findRequiredViewAsType(source, R.id.rl_user_head, "field 'rlUserHead'", RelativeLayout.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", NumberTextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvHandlerPerson = Utils.findRequiredViewAsType(source, R.id.tv_handler_person, "field 'tvHandlerPerson'", TextView.class);
        target.llHandlerPerson = Utils.findRequiredViewAsType(source, R.id.ll_handler_person, "field 'llHandlerPerson'", LinearLayout.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
        target.tvVisitNum = Utils.findRequiredViewAsType(source, R.id.tv_visit_num, "field 'tvVisitNum'", TextView.class);
        target.llVisitNum = Utils.findRequiredViewAsType(source, R.id.ll_visit_num, "field 'llVisitNum'", LinearLayout.class);
        target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
        target.llCustomer = Utils.findRequiredViewAsType(source, R.id.ll_customer, "field 'llCustomer'", LinearLayout.class);
        target.tvDefaultCustomer = Utils.findRequiredViewAsType(source, R.id.tv_default_customer, "field 'tvDefaultCustomer'", TextView.class);
        target.sjiDefaultPrice = Utils.findRequiredViewAsType(source, R.id.sji_default_price, "field 'sjiDefaultPrice'", SettingJumpItem.class);
        target.llCustomerDetail = Utils.findRequiredViewAsType(source, R.id.ll_customer_detail, "field 'llCustomerDetail'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OfflineCustomerDetailActivity target = this.target;
        // Calling unbind twice throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the check above fails on any later call even if
        // clearing stops partway.
        this.target = null;

        // Every field bound in the constructor is nulled here, so a field added to one list needs
        // adding to the other.
        target.ivUserHead = null;
        target.ivCloudChecked = null;
        target.rlUserHead = null;
        target.tvUserName = null;
        target.tvUserPhone = null;
        target.tvAddress = null;
        target.tvHandlerPerson = null;
        target.llHandlerPerson = null;
        target.tvRemark = null;
        target.llRemark = null;
        target.tvVisitNum = null;
        target.llVisitNum = null;
        target.llUserInfo = null;
        target.llCustomer = null;
        target.tvDefaultCustomer = null;
        target.sjiDefaultPrice = null;
        target.llCustomerDetail = null;
    }
}
