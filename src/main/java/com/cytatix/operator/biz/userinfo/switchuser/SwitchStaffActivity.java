/*
 * Runs a staff-switching login screen for a corporation already bound to the device. It lists
 * stored staff and lets the user pick one or search for one, then shows the password, check-code
 * or no-input form that this staff needs before passing the login to the presenter. Presenter
 * callbacks feed results back into the views: the staff-list updates, the confirm dialogs and the
 * navigation methods. Three things decide which panels are visible: the selected staff in staff,
 * the shared staffList and the selected state of the drop arrow. A separate path checks stored
 * offline data and the first stored login-time entry to offer offline mode, either after a network
 * outage or on request, and then restarts into offline data loading.
 */
package com.cytatix.operator.biz.userinfo.switchuser;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.AppConfig;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.login.phone.KPTermsOfServiceWebViewActivity;
import com.cytatix.operator.biz.login.wechat.WeChatLoginActivity;
import com.cytatix.operator.biz.offline.load.OfflineDataLoadingActivity;
import com.cytatix.operator.biz.userinfo.forgetpassword.ForgetPasswordActivity;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.NetworkManager;
import com.cytatix.operator.data.RealmSessionManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.k.presenter.OfflineCorpManager;
import com.cytatix.operator.f.g.Color2;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StaffLoginTime;
import com.cytatix.operator.remote.model.response.CorpSyncResp;
import com.cytatix.operator.utils.ActivityStackManager;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.SharedPrefsUtil;
import com.cytatix.operator.utils.TextAbbrUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.LinkClickSpan;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.wxapi.WxApiManager;
import com.branovo.operator.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * initViews creates staffList, initData builds the layout and staffAdapter over that list, and
 * initListeners sets the adapter's click listener, so staffAdapter stays null until initData has
 * run.
 */
public class SwitchStaffActivity extends BasePerfectActivity<SwitchStaffPresenter> {

    /**
     * The staff whose login form is shown. It is null until one is picked automatically from the
     * loaded list, tapped in the list, or locked in by showOfflineHintDialog. The login,
     * check-code, forget-password and staff-row clicks all read it.
     */
    protected Staff staff;
    @Inject
    SwitchStaffPresenter switchStaffPresenter;
    @BindView(R.id.iv_corporation_logo)
    RoundedImageView ivCorpLogo;
    @BindView(R.id.tv_corporation_name)
    TextView tvCorporationName;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;

    @BindView(R.id.tv_staff_name)
    TextView tvStaffName;
    @BindView(R.id.tv_staff_account)
    TextView tvStaffAccount;
    @BindView(R.id.rl_staff)
    RelativeLayout rlStaff;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_staff_logo)
    RoundedImageView ivStaffLogo;
    @BindView(R.id.iv_drop)
    ImageView ivDrop;
    @BindView(R.id.rv_staff)
    RecyclerView rvStaff;
    @BindView(com.jxccp.ui.R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.iv_remember_password)
    ImageView ivRememberPassword;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.rl_check_code)
    RelativeLayout rlCheckCode;
    @BindView(R.id.et_check_code)
    EditText etCheckCode;
    @BindView(R.id.tv_get_check_code)
    TextView tvGetCheckCode;
    @BindView(R.id.ll_forget_password)
    LinearLayout llForgetPassword;
    @BindView(R.id.tv_terms_of_service)
    TextView tvTermsOfService;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    /**
     * This is the backing list of staffAdapter. onStaffsLoaded and onStaffsFiltered clear and
     * refill it in place, so the reference must never be replaced, or the adapter would keep
     * showing the old list.
     */
    private List<Staff> staffList;
    private SwitchStaffAdapter staffAdapter;

    /**
     * Holds the password read from default shared preferences under the staff id. An empty string
     * means nothing is remembered, and login then sends the typed text instead.
     */
    private String rememberedPassword = "";

    @Override
    protected SwitchStaffPresenter createPresenter() {
        return switchStaffPresenter;
    }

    /**
     * Finds the first stored record whose id equals staffId and parses its name field as a Staff
     * JSON object. It returns null when no record matches.
     */
    public static Staff getStaffById(long staffId) {
        Color2 color2 = RealmSessionManager.getInstance().findFirst(2, Color2.class, "id", staffId);
        return color2 == null ? null : JSON.parseObject(color2.getName(), Staff.class);
    }

    @Override
    protected void initViews() {
        // This list must exist before initData wraps it in staffAdapter.
        staffList = new ArrayList<>();
    }

    @Override
    protected void initListeners() {
        staffAdapter.setOnItemClickListener(this::onStaffItemClick);
        presenter.bindInputValidators();
        // Keyboard show and hide events go to onScrollChanged, which scrolls the form to the
        // bottom when the keyboard opens.
        immersionBar.keyboardEnable(true).setOnKeyboardListener(this::onScrollChanged).init();
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Any edit in the search box hides both the password row and the check-code row,
                // so the inputs of a previously selected staff do not stay on screen while the
                // user searches.
                rlCheckCode.setVisibility(View.GONE);
                rlPassword.setVisibility(View.GONE);
                // Empty text restores the drop arrow in its unselected state. updateStaffViews
                // turns that into a hidden list with the account and password panels shown, and
                // the presenter then re-sorts the full list.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    llForgetPassword.setVisibility(View.GONE);
                    ivDrop.setImageResource(R.drawable.selector_login_select_staff);
                    ivDrop.setSelected(false);
                    updateStaffViews();
                    presenter.sortStaffList();
                } else {
                    // Non-empty text swaps the arrow for a delete icon and marks it selected, so
                    // updateStaffViews shows the list, which the presenter fills with matches
                    // through onStaffsFiltered. Example: typing "138" runs this branch, and
                    // clearing it again runs the sort branch above.
                    ivDrop.setImageResource(R.mipmap.delete);
                    ivDrop.setSelected(true);
                    updateStaffViews();
                    presenter.filterStaff(s.toString().trim());
                }
            }
        });
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected void initData() {
        // The layout is set here, so view fields are usable only from this point on.
        setContentView(R.layout.activity_switch_staff);
        EventBus.getDefault().register(this);

        // Without a corporation logo, the logo is hidden and the name and account rows get the
        // larger top margins dp_34 and dp_75 to take its space. With a logo they get dp_14 and
        // dp_25.
        if (TextUtils.isEmpty(KpApp.getAppComponent().getSessionManager().getSession().getCorpLogo())) {
            ivCorpLogo.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvCorporationName.getLayoutParams();
            layoutParams.topMargin = getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_34);
            layoutParams = (LinearLayout.LayoutParams) rlAccount.getLayoutParams();
            layoutParams.topMargin = getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_75);
        } else {
            ivCorpLogo.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvCorporationName.getLayoutParams();
            layoutParams.topMargin = getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_14);
            layoutParams = (LinearLayout.LayoutParams) rlAccount.getLayoutParams();
            layoutParams.topMargin = getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_25);
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivCorpLogo.getLayoutParams();
        // The logo's own top margin is dp_50 on devices the checker reports as legacy and dp_90 on
        // all others.
        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            layoutParams.topMargin = getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_50);
        } else {
            layoutParams.topMargin = getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_90);
        }

        ImageLoader.getInstance().loadWithPlaceholder("avatar_small",
                KpApp.getAppComponent().getSessionManager().getSession().getCorpLogo(), ivCorpLogo,
                R.mipmap.enterprise_default_image, R.mipmap.enterprise_default_image, true
        );
        tvCorporationName.setText(KpApp.getAppComponent().getSessionManager().getSession().getCorpName());
        tvVersionName.setText(String.format(getString(R.string.version), "1.0.1.1"));
        // Login starts disabled. refreshStaffView enables it at once only for a staff who needs
        // neither a password nor a check code.
        tvLogin.setEnabled(false);

        // The adapter wraps staffList itself, so later in-place changes to the list followed by
        // notifyDataSetChanged are all it needs to refresh.
        staffAdapter = new SwitchStaffAdapter(R.layout.item_of_switch_staff, staffList);
        rvStaff.setLayoutManager(new LinearLayoutManager(activity));
        rvStaff.setHasFixedSize(true);
        rvStaff.addItemDecoration(new ListDividerDecoration(0, true));
        rvStaff.setAdapter(staffAdapter);

        tvTermsOfService.setText(buildAgreementText(activity));
        tvTermsOfService.setMovementMethod(LinkMovementMethod.getInstance());
        // The terms start unaccepted. Both the login button and the WeChat button show a hint and
        // stop until ivAgree is selected.
        ivAgree.setSelected(false);

        // The first load passes false. The forget-password click reloads with true.
        presenter.loadStaffList(false);
    }

    /**
     * Whether the last logged-in staff may switch to offline mode.
     */
    private boolean canEnterOffline(boolean showUpdateCorpSync, Staff enterStaff, CorpSyncResp corpSyncResp) {
        // Every condition must hold. The offline-model flag must not parse as true. The offline
        // sync flag must parse as true. The staff must exist and pass hasOrderAuthority(32L). A
        // corp config must exist whose corpType is not 1. Only when showUpdateCorpSync is true
        // must the session's offline sync time also be positive and its sync status be 0. Example:
        // with showUpdateCorpSync false and a sync time of 0, the last two terms still evaluate to
        // true.
        return !Boolean.parseBoolean(LocalManager.getInstance().getStringOrDefault("local.offline.model", "false"))
                && Boolean.parseBoolean(LocalManager.getInstance().getStringOrDefault(
                "local.offline.sync.success2", "false"))
                && enterStaff != null && enterStaff.hasOrderAuthority(32L)
                && corpSyncResp != null && corpSyncResp.corporation.corpType != 1
                && (!showUpdateCorpSync || SessionManager.getInstance().getSession().getOfflineSyncTime() > 0L)
                && (!showUpdateCorpSync || SessionManager.getInstance().getSession().getOfflineSyncStatus() == 0);
    }

    /**
     * Replaces the list contents and removes any empty-result footer. When no staff is selected
     * yet, the first entry is chosen automatically only if its loginTime is non-zero. Otherwise
     * the staff row is hidden and the search box is shown. An already selected staff is never
     * changed here, and an empty list just leaves the adapter empty.
     */
    public void onStaffsLoaded(List<Staff> list) {
        staffList.clear();
        staffAdapter.removeAllFooterView();
        if (list.size() != 0) {
            staffList.addAll(list);
            if (staff == null) {
                if (staffList.get(0).loginTime != 0) {
                    staff = staffList.get(0);
                    refreshStaffView();
                } else {
                    rlStaff.setVisibility(View.GONE);
                    etSearch.setVisibility(View.VISIBLE);
                }
            }
        }
        staffAdapter.notifyDataSetChanged();
    }

    /**
     * Does the same in-place replacement as onStaffsLoaded but never touches the selected staff.
     * An empty result adds the "no staff" footer instead, and the next load or filter removes it
     * again.
     */
    public void onStaffsFiltered(List<Staff> list) {
        staffList.clear();
        staffAdapter.removeAllFooterView();
        if (list.size() != 0) {
            staffList.addAll(list);
        } else {
            // Empty search result: show the "no staff" footer
            View footerView = getLayoutInflater().inflate(R.layout.layout_of_switch_staff_foot_view, rvStaff, false);
            staffAdapter.addFooterView(footerView);
        }
        staffAdapter.notifyDataSetChanged();
    }

    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                rememberedPassword = "";
                etPassword.setText("");
                break;
            case R.id.ll_remember_password:
                ivRememberPassword.setSelected(!ivRememberPassword.isSelected());
                break;
            case R.id.iv_agree:
                ivAgree.setSelected(!ivAgree.isSelected());
                break;
            case R.id.tv_get_check_code:
                // A check code needs a selected staff. The phone is used when present, otherwise
                // the email. Example: phone empty and email set means the code goes to the email.
                // When both are empty, a toast is shown and nothing is sent.
                if (staff == null) {
                    return;
                }
                if (TextUtils.isEmpty(staff.staffPhone) && TextUtils.isEmpty(staff.staffEmail)) {
                    showToastRes(R.string.no_email_and_phone_hint);
                    return;
                }
                presenter.sendCheckCode(TextUtils.isEmpty(staff.staffPhone) ? staff.staffEmail : staff.staffPhone);
                break;
            case R.id.tv_forget_password:
                if (staff == null) {
                    return;
                }
                // This click does not open the forget-password screen directly. It only reloads
                // the staff list with true, and leaves the presenter to continue.
                presenter.loadStaffList(true);
                break;
            case R.id.tv_login:
                if (!ivAgree.isSelected()) {
                    showToastRes(R.string.agree_terms_service_hint);
                    return;
                }

                // A corporation id of 0 in the session stops the login. A non-cancelable dialog is
                // shown instead, and its button logs out through the presenter.
                if (KpApp.getAppComponent().getSessionManager().getSession().getCorpId() == 0L) {
                    OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
                    builder.setContentText(getString(R.string.corp_info_error_please_bind_corp_again));
                    OneButtonDialog oneButtonDialog = builder.build(activity);
                    oneButtonDialog.setCancelable(false);
                    oneButtonDialog.show();
                    oneButtonDialog.setClickListener(this::onBindCorpErrorClick);
                    return;
                }

                // There are three cases, matching refreshStaffView. A staff with a password logs
                // in with either the remembered password (flag true) or the typed one (flag
                // false). A staff without a password for whom notBoss() is false is verified with
                // the phone-or-email contact and the typed check code. Any other staff logs in
                // with an empty password. The confirm dialogs repeat these calls with 1 in place
                // of 0.
                if (!TextUtils.isEmpty(staff.staffPassword)) {
                    if (TextUtils.isEmpty(rememberedPassword)) {
                        String pwd = etPassword.getText().toString();
                        presenter.loginStaff(0, staff, pwd, false);
                    } else {
                        presenter.loginStaff(0, staff, rememberedPassword, true);
                    }
                } else if (TextUtils.isEmpty(staff.staffPassword) && !staff.notBoss()) {
                    presenter.verifyAccount(
                            TextUtils.isEmpty(staff.staffPhone) ? staff.staffEmail : staff.staffPhone,
                            etCheckCode.getText().toString().trim(),
                            staff.staffId,
                            0);
                } else {
                    presenter.loginStaff(0, staff, "", false);
                }
                break;
            case R.id.iv_drop:
                // When the search box has text, this only clears it, and the text watcher then
                // resets the arrow and the list. Otherwise it toggles the list open or closed, and
                // does nothing while the list is empty.
                if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    etSearch.setText("");
                } else {
                    if (staffList.size() == 0) {
                        return;
                    }
                    ivDrop.setSelected(!ivDrop.isSelected());
                    updateStaffViews();
                }
                break;
            case R.id.rl_staff:
                if (staffList.size() == 0) {
                    return;
                }
                // Swaps the selected-staff row for the search box, prefilled with the phone, else
                // the email, else the name. The prefill fires the text watcher, so the list opens
                // already filtered to that value.
                rlStaff.setVisibility(View.GONE);
                etSearch.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(staff.staffPhone)) {
                    etSearch.setText(staff.staffPhone);
                } else if (!TextUtils.isEmpty(staff.staffEmail)) {
                    etSearch.setText(staff.staffEmail);
                } else {
                    etSearch.setText(staff.staffName);
                }
                ViewUtils.focusAndMoveCursorToEnd(etSearch);
                ViewUtils.showKeyboard(etSearch);
                break;
            case R.id.et_password:
                // For a remembered password, the field shows a fixed placeholder rather than the
                // real text. Tapping the field drops the remembered value, so the next login sends
                // what the user types.
                if (!TextUtils.isEmpty(rememberedPassword)) {
                    rememberedPassword = "";
                    etPassword.setText(rememberedPassword);
                }
                break;
            case R.id.tv_crop_exit:
                showExitDialog();
                break;
            case R.id.iv_wechat:
                // WeChat login needs the agreement, just like the login button. When the WeChat
                // app is installed, the presenter handles the login. Otherwise a separate login
                // screen opens with the corporation name, and this screen finishes only if that
                // screen returns RESULT_OK.
                if (!ivAgree.isSelected()) {
                    showToastRes(R.string.agree_terms_service_hint);
                    return;
                }
                if (WxApiManager.getInstance().isInstalled()) {
                    presenter.loginWithWechat();
                } else {
                    Intent intent = new Intent(activity, WeChatLoginActivity.class);
                    intent.putExtra("corporation", KpApp.getAppComponent().getSessionManager().getSession().getCorpName());
                    ActivityLauncher.withActivity(activity)
                            .startForResult(intent, this::onWechatLoginResult);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Picking from the list locks in that staff and restores the collapsed arrow. It then shows
     * the staff's login form, closes the list through updateStaffViews and re-sorts the list.
     */
    private void onStaffItemClick(BaseQuickAdapter adapter, View view, int position) {
        staff = staffList.get(position);
        rlStaff.setVisibility(View.VISIBLE);
        etSearch.setVisibility(View.GONE);
        ivDrop.setImageResource(R.drawable.selector_login_select_staff);
        ivDrop.setSelected(false);
        refreshStaffView();
        updateStaffViews();
        presenter.sortStaffList();
    }

    /**
     * Only the keyboard-shown event acts. Scrolling to the bottom keeps the lower inputs and the
     * login button above the keyboard.
     */
    private void onScrollChanged(boolean show, int keyBoardHeight) {
        if (show) {
            scrollView.fullScroll(View.FOCUS_DOWN);
        }
    }

    /**
     * This is the button handler of showOfflineDialog. It logs the corporation out of the session
     * before going back to the choose-login screen.
     */
    private void onReloginClick(View view) {
        KpApp.getAppComponent().getSessionManager().logoutCorporation();
        goToChooseLogin();
    }

    private void onBindCorpErrorClick(View view) {
        presenter.logout();
    }

    private void showNetworkOutageDialog() {
        // Sets app mode 1 before the dialog appears. The cancel button, labelled for network
        // settings, opens the system wireless settings. The confirm handler is empty.
        AppConfig.setMode(1);
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(getString(R.string.network_outage_please_check));
        builder.setConfirmText(getString(R.string.guide_know));
        builder.setCancelText(getString(R.string.go_setting_network));
        TwoButtonDialog dialog = builder.build(this);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onCancel(View view) {
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                startActivity(intent);
            }

            @Override
            public void onConfirm(View view) {
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Shown when the stored login-time list is empty, or when canEnterOffline refuses, in
     * showOfflineHintDialog.
     */
    private void showOfflineUnavailableDialog() {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setContentText(getString(R.string.login_service_off_line_hint));
        builder.build(activity).show();
    }

    /**
     * The drop arrow's selected state is the only input here. Selected shows the staff list and
     * hides the account and password panels, and unselected does the reverse.
     */
    private void updateStaffViews() {
        rvStaff.setVisibility(ivDrop.isSelected() ? View.VISIBLE : View.GONE);
        llAccount.setVisibility(ivDrop.isSelected() ? View.GONE : View.VISIBLE);
        llPassword.setVisibility(ivDrop.isSelected() ? View.GONE : View.VISIBLE);
    }

    /**
     * Used after the offline hint to fix the shown staff. The arrow is hidden and the staff row is
     * disabled, so the list can no longer be opened and rl_staff clicks no longer switch to
     * search.
     */
    private void selectStaff(Staff staff) {
        this.staff = staff;
        ivDrop.setVisibility(View.GONE);
        rlStaff.setEnabled(false);
        refreshStaffView();
    }

    /**
     * Shows the selected staff and the login inputs that staff needs: password, check code or none.
     */
    private void refreshStaffView() {
        ImageLoader.getInstance().loadDefaultSize(staff.staffAvatar, ivStaffLogo, TextAbbrUtils.abbreviateTwoChars
                (staff.staffName));
        tvStaffName.setText(staff.staffName);
        tvStaffAccount.setText(TextUtils.isEmpty(staff.staffPhone) ? staff.staffEmail : staff.staffPhone);
        // Staff with a password: the password row and the forget link are shown, and login stays
        // off until input arrives. Any remembered password is loaded by staff id and shown as a
        // fixed placeholder, and the cursor is moved to the end of the field.
        if (!TextUtils.isEmpty(staff.staffPassword)) {
            rvStaff.setVisibility(View.GONE);
            llAccount.setVisibility(View.VISIBLE);
            llPassword.setVisibility(View.VISIBLE);
            rlPassword.setVisibility(View.VISIBLE);
            rlCheckCode.setVisibility(View.GONE);
            llForgetPassword.setVisibility(View.VISIBLE);
            tvLogin.setEnabled(false);
            rememberedPassword = SharedPrefsUtil.getDefaultPreferences().getString(String.valueOf(staff.staffId), "");
            boolean remembered = !TextUtils.isEmpty(rememberedPassword);
            ivRememberPassword.setSelected(remembered);
            etPassword.setText(remembered ? "......" : "");
            ViewUtils.focusAndMoveCursorToEnd(etPassword);
        } else if (TextUtils.isEmpty(staff.staffPassword) && !staff.notBoss()) {
            rvStaff.setVisibility(View.GONE);
            llAccount.setVisibility(View.VISIBLE);
            llPassword.setVisibility(View.VISIBLE);
            rlPassword.setVisibility(View.GONE);
            rlCheckCode.setVisibility(View.VISIBLE);
            etCheckCode.setText("");
            llForgetPassword.setVisibility(View.GONE);
            tvLogin.setEnabled(false);
        } else {
            rvStaff.setVisibility(View.GONE);
            llAccount.setVisibility(View.VISIBLE);
            llPassword.setVisibility(View.VISIBLE);
            rlPassword.setVisibility(View.GONE);
            rlCheckCode.setVisibility(View.GONE);
            llForgetPassword.setVisibility(View.GONE);
            tvLogin.setEnabled(true);
        }
    }

    /**
     * The presenter calls this to ask for confirmation. Confirming repeats loginStaff with 1 as
     * the first argument and the same staff, password and remember flag. Cancel does nothing, and
     * the dialog cannot be dismissed by back or an outside tap.
     */
    public void showConfirmLoginDialog(String account, Staff staff, String password, boolean rememberPsw) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(account);
        builder.setConfirmText(getString(R.string.confirm_login));
        TwoButtonDialog dialog = builder.build(activity);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onCancel(View view) {
            }

            @Override
            public void onConfirm(View view) {
                presenter.loginStaff(1, staff, password, rememberPsw);
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Confirming repeats the WeChat code login for the same contact with 1 as the second argument.
     * Cancel does nothing.
     */
    public void showConfirmCheckCodeDialog(String titleStr, String contactUnique) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(titleStr);
        builder.setConfirmText(getString(R.string.confirm_login));
        TwoButtonDialog dialog = builder.build(activity);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onCancel(View view) {
            }

            @Override
            public void onConfirm(View view) {
                presenter.loginWithWechatCode(contactUnique, 1);
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Confirming repeats verifyAccount with the same contact, code and staff id, and with 1 as the
     * last argument in place of the 0 used on the login click.
     */
    public void showConfirmAccountDialog(String titleStr, String username, String checkCode, long staffId) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(titleStr);
        builder.setConfirmText(getString(R.string.confirm_login));
        TwoButtonDialog dialog = builder.build(activity);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onCancel(View view) {
            }

            @Override
            public void onConfirm(View view) {
                presenter.verifyAccount(username, checkCode,
                        staffId, 1);
            }
        });
        dialog.setCancelable(false);
        dialog.show();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so it neither closes this screen nor reaches the superclass. Every
        // other key returns false without calling the superclass.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    public void startForgetPassword() {
        // Opens password recovery, passing code 24 and the selected staff in serialized form.
        Intent intent = new Intent(activity, ForgetPasswordActivity.class);
        intent.putExtra("code", 24);
        intent.putExtra("staff", SerializeUtil.serialize(staff));
        startActivity(intent);
    }

    public void enterOfflineMode() {
        // Tears down the data manager and removes the sticky FlagHolder event, then starts offline
        // loading in a fresh task, which clears this screen and its back stack.
        DataManager.getInstance().destroy();

        EventBus.getDefault().removeStickyEvent(OfflineCorpManager.FlagHolder.class);

        AppConfig.setDebug(true);

        Intent intent = new Intent(activity, OfflineDataLoadingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void goToChooseLogin() {
        // Like goToDataLoading, this starts the next screen in a cleared new task and also
        // finishes this one, so back cannot return here.
        Intent intent = new Intent(activity, ChooseLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public void resetCheckCodeButton() {
        // Re-enables the send button and restores its original label. onCheckCodeSent is what
        // starts the presenter's countdown.
        tvGetCheckCode.setEnabled(true);
        tvGetCheckCode.setText(R.string.send_sms_code);
    }

    public void onCheckCodeSent() {
        presenter.startCountdown();
        // Focuses the code field and opens the keyboard after a delay, so the user can type the
        // code that was just sent.
        showKeyboardDelayed(etCheckCode);
    }

    private void onWechatLoginResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            activity.finish();
        }
    }

    public void goToDataLoading() {
        Intent intent = new Intent(this, DataLoadingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Unlike the other dialogs here, this one stays cancelable. Confirming logs out through the
     * presenter.
     */
    public void showExitDialog() {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(getString(R.string.confirm_exit));
        builder.setContent(getString(R.string.exit_crop_hintg));
        TwoButtonDialog dialog = builder.build(activity);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onCancel(View view) {
            }

            @Override
            public void onConfirm(View view) {
                presenter.logout();
            }
        });
        dialog.show();
    }

    /**
     * The presenter passes the message text. The dialog is non-cancelable, and its only button
     * runs onReloginClick.
     */
    public void showOfflineDialog(String message) {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setContentText(message);
        OneButtonDialog oneButtonDialog = builder.build(activity);
        oneButtonDialog.setClickListener(this::onReloginClick);
        oneButtonDialog.setCancelable(false);
        oneButtonDialog.show();
    }

    private SpannableString buildAgreementText(final Context context) {
        SpannableString text = new SpannableString(context.getString(R.string.login_and_agree_service_privacy));
        // The links are the words of terms_of_service and terms_of_privacy (to the end) where they
        // stand in the agreement string. Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE.
        int service = text.toString().indexOf(context.getString(R.string.terms_of_service));
        // Example: with the agreement text "Agree to Service and Privacy", "Service" at index 9
        // gives serviceEnd 16, and the privacy spans run from 21 to the length, 28.
        int serviceEnd = service + context.getString(R.string.terms_of_service).length();
        int privacy = text.toString().indexOf(context.getString(R.string.terms_of_privacy));
        text.setSpan(new LinkClickSpan() {
            @Override
            public void onClick(View view) {
                KPTermsOfServiceWebViewActivity.start(
                        activity,
                        getServiceUrl(),
                        getString(R.string.terms_of_service),
                        true);
            }
        }, service, serviceEnd, 18);
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_0A86FF)), service, serviceEnd, 18);

        // The second link and its colour run from the privacy words to the end of the text.
        text.setSpan(new LinkClickSpan() {
            @Override
            public void onClick(View view) {
                KPTermsOfServiceWebViewActivity.start(
                        activity,
                        getPrivacyUrl(),
                        getString(R.string.terms_of_privacy),
                        true);
            }
        }, privacy, text.length(), 18);
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_0A86FF)), privacy, text.length(), 18);
        return text;
    }

    private String getServiceUrl() {
        // Both URLs append a fixed page path to the base URL that the API manager returns for the
        // "webview." key.
        return KpApp.getAppComponent().getApiManager().getBaseUrl("webview.") + "/home/terms_of_service_lepi.html";
    }

    private String getPrivacyUrl() {
        return KpApp.getAppComponent().getApiManager().getBaseUrl("webview.") + "/home/terms_of_privacy_android_lepi.html";
    }

    public static CorpSyncResp getOfflineCorpConfig() {
        // Returns the stored corp sync response. canEnterOffline refuses offline mode when this is
        // null.
        return LocalManager.getInstance().getObject("local.offline.corp.config", CorpSyncResp.class);
    }

    @Subscribe
    public void onNetworkOutageShowDialogEvent(NetworkManager.NetworkCallback event) {
        // Acts only when this activity is on top of the stack, so outage events that arrive while
        // another screen is showing are ignored.
        if (!(ActivityStackManager.getInstance().getLastActivity() instanceof SwitchStaffActivity)) return;
        List<StaffLoginTime> staffLoginTimeList =
                LocalManager.getInstance().getList("local.corporation.login.login_time",
                        StaffLoginTime.class);

        // With no stored login time there is no staff to offer, so no dialog is shown at all.
        if (staffLoginTimeList.isEmpty()) return;

        // The first login-time entry names the staff who is offered offline mode. Their
        // authorities are preprocessed before canEnterOffline checks them.
        Staff enterStaff = SwitchStaffActivity.getStaffById(staffLoginTimeList.get(0).staffId);
        if (enterStaff != null) {
            enterStaff.preProcessAuthority();
        }

        CorpSyncResp corpSyncResp = SwitchStaffActivity.getOfflineCorpConfig();

        if (canEnterOffline(true, enterStaff, corpSyncResp)) {
            // App mode becomes 2 as soon as offline mode is offered, before the user answers.
            AppConfig.setMode(2);

            TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
            builder.setTitle(getString(R.string.dialog_network_timeout_off_line));
            builder.setTitleGravity(Gravity.START);
            builder.setContent(getString(R.string.network_outage_please_check_and_enter_off_line_hint));
            builder.setContentGravity(Gravity.START);
            builder.setConfirmText(getString(R.string.enter_off_line));
            builder.setCancelText(getString(R.string.guide_know));
            TwoButtonDialog dialog = builder.build(this);
            dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onCancel(View view) {
                    Logger.logError("SwitchStaffActivity", "switch staff cancel enter service off line");
                }

                @Override
                public void onConfirm(View view) {
                    // Confirming sets the session status to 4 and saves it, stores the
                    // offline-model flag as true, and then restarts into offline loading. The log
                    // call reads corpSyncResp and enterStaff, which canEnterOffline has already
                    // required to be non-null.
                    SessionManager.getInstance().setSessionStatus(4);
                    SessionManager.getInstance().saveSession();

                    LocalManager.getInstance().saveObject("local.offline.model", Boolean.TRUE);

                    enterOfflineMode();
                    Logger.logErrorFormat("SwitchStaffActivity", "switch staff enter service off line corpId:%s " +
                                    "corpName:%s staffId:%s", corpSyncResp.corporation.corpId,
                            corpSyncResp.corporation.corpName, enterStaff.staffId);
                }
            });
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Runs the same check as the outage event. It falls back to the plain outage dialog when there
     * is no login-time entry or the check fails. Its cancel button opens the wireless settings,
     * and the close button only logs.
     */
    public void showOfflineEntryDialog() {
        List<StaffLoginTime> staffLoginTimeList =
                LocalManager.getInstance().getList("local.corporation.login.login_time",
                        StaffLoginTime.class);

        if (staffLoginTimeList.isEmpty()) {
            showNetworkOutageDialog();
            return;
        }

        Staff enterStaff = SwitchStaffActivity.getStaffById(staffLoginTimeList.get(0).staffId);
        if (enterStaff != null) {
            enterStaff.preProcessAuthority();
        }

        CorpSyncResp corpSyncResp = SwitchStaffActivity.getOfflineCorpConfig();

        if (canEnterOffline(true, enterStaff, corpSyncResp)) {
            AppConfig.setMode(2);

            TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
            builder.setTitle(getString(R.string.dialog_network_outage_please_check_and_enter_off_line));
            builder.setTitleGravity(Gravity.START);
            builder.setContent(getString(R.string.network_outage_please_check_and_enter_off_line_hint));
            builder.setContentGravity(Gravity.START);
            builder.setConfirmText(getString(R.string.enter_off_line));
            builder.setCancelText(getString(R.string.go_setting_network));
            builder.setShowClose(true);
            TwoButtonDialog dialog = builder.build(this);
            dialog.setOnButtonClickListener(new TwoButtonDialog.OnCloseableButtonClickListener() {
                @Override
                public void onCancel(View view) {
                    Logger.logError("SwitchStaffActivity", "switch staff cancel enter service off line");
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(intent);
                }

                @Override
                public void onConfirm(View view) {
                    SessionManager.getInstance().setSessionStatus(4);
                    SessionManager.getInstance().saveSession();

                    LocalManager.getInstance().saveObject("local.offline.model", Boolean.TRUE);

                    enterOfflineMode();
                    Logger.logErrorFormat("SwitchStaffActivity", "switch staff enter service off line corpId:%s" +
                                    " corpName:%s staffId:%s", corpSyncResp.corporation.corpId,
                            corpSyncResp.corporation.corpName, enterStaff.staffId);
                }

                @Override
                public void onClose(View view) {
                    Logger.logError("SwitchStaffActivity", "switch staff cancel enter service off line");
                }
            });
            dialog.setCancelable(false);
            dialog.show();
        } else {
            showNetworkOutageDialog();
        }
    }

    /**
     * Passes false to canEnterOffline, so the session's sync time and status are not checked. This
     * path sets no app mode and falls back to the offline-unavailable dialog.
     */
    public void showOfflineHintDialog(boolean select) {
        List<StaffLoginTime> staffLoginTimeList =
                LocalManager.getInstance().getList("local.corporation.login.login_time",
                        StaffLoginTime.class);
        if (staffLoginTimeList.isEmpty()) {
            showOfflineUnavailableDialog();
            return;
        }

        Staff enterStaff = SwitchStaffActivity.getStaffById(staffLoginTimeList.get(0).staffId);
        if (enterStaff != null) {
            enterStaff.preProcessAuthority();
        }

        CorpSyncResp corpSyncResp = SwitchStaffActivity.getOfflineCorpConfig();

        if (canEnterOffline(false, enterStaff, corpSyncResp)) {
            TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
            builder.setTitle(activity.getString(R.string.enter_service_off_line_hint1));
            builder.setContent(activity.getString(R.string.enter_service_off_line_hint2, enterStaff.staffName));
            builder.setConfirmText(activity.getString(R.string.enter_service_off_line));
            TwoButtonDialog dialog = builder.build(activity);
            dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onCancel(View view) {
                    Logger.logError("SwitchStaffActivity", "switch staff cancel enter service off line");
                }

                @Override
                public void onConfirm(View view) {
                    SessionManager.getInstance().setSessionStatus(4);
                    SessionManager.getInstance().saveSession();

                    LocalManager.getInstance().saveObject("local.offline.model", Boolean.TRUE);

                    enterOfflineMode();
                    Logger.logErrorFormat("SwitchStaffActivity", "switch staff enter service off line corpId:%s" +
                                    " corpName:%s staffId:%s", corpSyncResp.corporation.corpId,
                            corpSyncResp.corporation.corpName, enterStaff.staffId);
                }
            });
            dialog.setCancelable(false);
            dialog.show();
            // With select true, the offered staff is also locked in on this screen while the
            // dialog shows. enterStaff is non-null here because canEnterOffline required it.
            if (select) {
                selectStaff(enterStaff);
            }
        } else {
            showOfflineUnavailableDialog();
        }
    }
}
