/*
 * Shows the staff's account-security state for phone, email, password and WeChat, and sends each
 * row to the right check, bind, password or WeChat screen. SafePresenter.loadStaffInfo delivers a
 * Staff through setStaff, which stores it and redraws the rows; clicks do nothing until then. Each
 * flow is chosen by whether an address is empty and by the staffStatus masks 2 (phone) and 4
 * (email). Any launched screen that returns RESULT_OK triggers another load, and a WeChat bind or
 * unbind also posts StaffRefreshEvent.
 */
package com.cytatix.operator.biz.userinfo.safe;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.biz.login.setpassword.SetPasswordActivity;
import com.cytatix.operator.biz.login.wechat.WeChatBindActivity;
import com.cytatix.operator.biz.userinfo.checkpassword.CheckPasswordActivity;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class SafeActivity extends BasePerfectActivity<SafePresenter> {

    @BindView(R.id.top_bar)
    SimpleActionBar topBar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.iv_phone_oval)
    ImageView ivPhoneOval;
    @BindView(R.id.iv_email_oval)
    ImageView ivEmailOval;
    @BindView(R.id.sji_password)
    SettingJumpItem sjiPassword;
    @BindView(R.id.sji_we_chat)
    SettingJumpItem sjiWeChat;

    /**
     * The dialogs are built in initViews and wired in initListeners, so initViews has to run
     * first.
     */
    private TwoButtonDialog phoneBindDialog;
    private TwoButtonDialog emailBindDialog;
    private TwoButtonDialog unbindWeChatDialog;
    /**
     * Only informs the user; no listener is attached to it in this class.
     */
    private OneButtonDialog bindWeChatDialog;

    // staffStatus: bit 2 belongs to the phone, bit 4 to the email
    private Staff staff;

    @Override
    protected SafePresenter createPresenter() {
        return new SafePresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request 5 is the WeChat bind screen, so a bind there is announced to listeners
            // before the reload.
            if (requestCode == 5){
                EventDispatcher.getInstance().postEvent(new StaffRefreshEvent());
            }

            presenter.loadStaffInfo();
        }
    }

    @OnClick({R.id.ll_phone, R.id.ll_email, R.id.sji_password, R.id.sji_we_chat})
    public void onViewClick(View view) {
        // Clicks made before the first setStaff are ignored.
        if (staff == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_phone:
                StatisticsUtils.reserveHook("Set_AccountSecurity_TelClick");
                // Role 1 cannot use the phone row and gets a hint instead.
                if (staff.role == 1){
                    showToastRes(R.string.admin_bind_phone_hint);
                    return;
                }

                // Worked cases: with no phone and an email present while mask 4 is clear, the
                // dialog opens and confirming starts mode 13; with no phone and no email, mode 13
                // starts at once; with a phone and staffStatus 0, the check opens with type 8;
                // with staffStatus 2, change mode 11 opens.
                if (TextUtils.isEmpty(staff.staffPhone)){
                    if (!TextUtils.isEmpty(staff.staffEmail) &&
                            (staff.staffStatus & 4L) == 0){
                        phoneBindDialog.show();
                        return;
                    }
                    startBindAccount(13);
                }else{
                    if ((staff.staffStatus & 2L) == 0) {
                        startCheckAccount(8);
                    }else{
                        startBindAccount(11);
                    }
                }
                break;
            case R.id.ll_email:
                StatisticsUtils.reserveHook("Set_AccountSecurity_EmailClick");
                // Mirrors the phone row with the masks swapped: a phone present with mask 2 clear
                // shows the email dialog, otherwise mode 12 starts; an email with mask 4 clear is
                // checked with type 9, and with mask 4 set it is changed with mode 10.
                if (TextUtils.isEmpty(staff.staffEmail)){
                    if (!TextUtils.isEmpty(staff.staffPhone) &&
                            (staff.staffStatus & 2L) == 0){
                        emailBindDialog.show();
                        return;
                    }
                    startBindAccount(12);
                }else{
                    if ((staff.staffStatus & 4L) == 0) {
                        startCheckAccount(9);
                    }else{
                        startBindAccount(10);
                    }
                }
                break;
            case R.id.sji_password:
                StatisticsUtils.reserveHook("Set_AccountSecurity_PassportClick");
                // An empty password opens the setter with extra 5; an existing password must be
                // checked first.
                if (TextUtils.isEmpty(staff.staffPassword)) {
                    Intent passwordIntent = new Intent(activity, SetPasswordActivity.class);
                    passwordIntent.putExtra("set_password", 5);
                    startActivityForResult(passwordIntent, 0);
                } else {
                    Intent passwordIntent = new Intent(activity, CheckPasswordActivity.class);
                    startActivityForResult(passwordIntent, 0);
                }
                break;
            case R.id.sji_we_chat:
                StatisticsUtils.reserveHook("Set_AccountSecurity_WeChatClick");
                // A bound WeChat offers unbinding. Otherwise binding needs mask 4 or mask 2 set:
                // staffStatus 4 opens the bind screen with request 5, while staffStatus 0 only
                // shows the one-button dialog.
                if (!TextUtils.isEmpty(staff.wxOpenId)){
                    unbindWeChatDialog.show();
                }else{
                    if ((staff.staffStatus & 4L) != 0 ||
                            (staff.staffStatus & 2L) != 0){
                        Intent intent = new Intent(activity, WeChatBindActivity.class);
                        intent.putExtra("from_type", 5);
                        startActivityForResult(intent, 5);
                        return;
                    }
                    bindWeChatDialog.show();
                }
                break;
            default:
        }
    }

    @Override
    protected void initViews() {
        TwoButtonDialog.Builder phoneDialogBuilder = new TwoButtonDialog.Builder();
        phoneDialogBuilder.setTitle(getString(R.string.phone_bind));
        phoneDialogBuilder.setContent(getString(R.string.phone_bind_hint));
        phoneBindDialog = phoneDialogBuilder.build(activity);

        TwoButtonDialog.Builder emailDialogBuilder = new TwoButtonDialog.Builder();
        emailDialogBuilder.setTitle(getString(R.string.email_bind));
        emailDialogBuilder.setContent(getString(R.string.email_bind_hint));
        emailBindDialog = emailDialogBuilder.build(activity);

        TwoButtonDialog.Builder unWeChatDialogBuilder = new TwoButtonDialog.Builder();
        unWeChatDialogBuilder.setTitle(getString(R.string.un_we_chat_bind));
        unWeChatDialogBuilder.setContent(getString(R.string.un_we_chat_bind_hint));
        unbindWeChatDialog = unWeChatDialogBuilder.build(activity);

        OneButtonDialog.ButtonDialogBuilder weChatDialogBuilder = new OneButtonDialog.ButtonDialogBuilder();
        weChatDialogBuilder.setTitleText(getString(R.string.we_chat_bind));
        weChatDialogBuilder.setContentText(getString(R.string.we_chat_bind_hint));
        bindWeChatDialog = weChatDialogBuilder.build(activity);
    }

    @Override
    protected void initListeners() {
        // Back finishes the activity and logs the return hook.
        topBar.getLeftRelativeLayout().setOnClickListener(this::onBackClick);
        phoneBindDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                startBindAccount(13);
            }

            @Override
            public void onCancel(View view) {

            }
        });
        emailBindDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                startBindAccount(12);
            }

            @Override
            public void onCancel(View view) {

            }
        });
        unbindWeChatDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                // Confirming asks the presenter to remove the WeChat binding.
                presenter.deleteAccount();
            }

            @Override
            public void onCancel(View view) {

            }
        });
    }

    private void onBackClick(View view) {
        activity.finish();
        StatisticsUtils.reserveHook("Set_AccountSecurity_Return");
    }

    @Override
    protected void initData() {
        // Loading starts once the layout is set, and the rows stay blank until setStaff runs.
        setContentViewWithBarColor(R.layout.activity_safe, true, com.jxccp.ui.R.color.white);
        presenter.loadStaffInfo();
    }

    /**
     * Type 8 checks the phone and 9 the email; CheckAccountActivity treats any type other than 8
     * as email.
     */
    private void startCheckAccount(int type) {
        Intent intent = new Intent(activity, CheckAccountActivity.class);
        intent.putExtra("staff", SerializeUtil.serialize(staff));
        intent.putExtra("check_account", type);
        startActivityForResult(intent, 0);
    }


    /**
     * Stores the loaded Staff and redraws the rows; refreshStatus reads its fields, so it must not
     * be null.
     */
    public void setStaff(Staff staff) {
        this.staff = staff;
        refreshStatus();
    }

    /**
     * The oval shows only when an address is present and its mask in staffStatus is clear; for
     * example, staffStatus 2 with both addresses set shows it beside the email only.
     */
    private void refreshStatus() {

        if (TextUtils.isEmpty(staff.staffPhone)) {
            tvPhone.setText("");
            ivPhoneOval.setVisibility(View.GONE);
        } else {
            tvPhone.setText(staff.staffPhone);
            if ((staff.staffStatus & 2L) == 0){
                ivPhoneOval.setVisibility(View.VISIBLE);
            }else{
                ivPhoneOval.setVisibility(View.GONE);
            }
        }

        if (TextUtils.isEmpty(staff.staffEmail)) {
            tvEmail.setText("");
            ivEmailOval.setVisibility(View.GONE);
        } else {
            tvEmail.setText(staff.staffEmail);
            if ((staff.staffStatus & 4L) == 0){
                ivEmailOval.setVisibility(View.VISIBLE);
            }else{
                ivEmailOval.setVisibility(View.GONE);
            }
        }

        // The password row shows a not-set label when empty and nothing otherwise, while the
        // WeChat row shows the nickname whenever an openId exists.
        if (TextUtils.isEmpty(staff.staffPassword)) {
            sjiPassword.setSettingText(R.string.no_setting);
        } else {
            sjiPassword.setSettingText("");
        }

        if (TextUtils.isEmpty(staff.wxOpenId)){
            sjiWeChat.setSettingText(R.string.no_bind);
        }else{
            sjiWeChat.setSettingText(staff.wxNickName);
        }
    }

    /**
     * Mode values follow BindAccountActivity: 10 changes the email, 11 changes the phone, 12 binds
     * an email and 13 binds a phone.
     */
    private void startBindAccount(int type) {
        Intent intent = new Intent(activity, BindAccountActivity.class);
        intent.putExtra("staff", SerializeUtil.serialize(staff));
        intent.putExtra("bind_account", type);
        startActivityForResult(intent, 0);
    }

    public void finishPage() {
        activity.finish();
    }

    /**
     * Tells listeners the staff record changed, logs the unbind, then reloads so the WeChat row
     * updates.
     */
    public void onWeChatUnbound() {
        EventDispatcher.getInstance().postEvent(new StaffRefreshEvent());
        StatisticsUtils.reserveHook("Set_AccountSecurity_WeChatUnbind");
        presenter.loadStaffInfo();
    }

    /**
     * Empty marker event posted through EventDispatcher when the staff record has changed.
     */
    public static class StaffRefreshEvent {
    }
}
