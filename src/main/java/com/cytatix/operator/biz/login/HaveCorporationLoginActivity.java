/*
 * Shows the login screen for an already chosen corporation: it fills the logo and name from the
 * current session, then asks the presenter to check the login state. The presenter calls back into
 * the public methods to show a retry, confirm, service-offline or switch-staff outcome. Each of
 * these leads to another load attempt, a logout back to login choice, or a move to another screen.
 * Network outage events from EventBus, error code 1002 and the service-offline case all run the
 * same offline check, built from the cached staff record and the cached corporation config. When
 * that check passes, a dialog is offered whose confirm stores the offline flag and starts offline
 * data loading.
 */
package com.cytatix.operator.biz.login;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationActivity;
import com.cytatix.operator.biz.offline.load.OfflineDataLoadingActivity;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivity;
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
import com.cytatix.operator.remote.model.response.CorpSyncResp;
import com.cytatix.operator.utils.ActivityStackManager;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.branovo.operator.R;
import com.makeramen.roundedimageview.RoundedImageView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HaveCorporationLoginActivity extends BasePerfectActivity<HaveCorporationLoginPresenter> {

    @BindView(R.id.iv_corporation_logo)
    RoundedImageView ivCorpLogo;
    @BindView(R.id.tv_corporation_name)
    TextView tvCorporationName;

    /**
     * createPresenter returns this injected instance, and the rest of the class reaches it through
     * the inherited presenter field, so needsInjection must stay true for it to be non-null.
     */
    @Inject
    HaveCorporationLoginPresenter loginPresenter;

    /**
     * All six conditions must hold, and they are read left to right with short-circuiting, so the
     * null checks on staff and corpSyncResp run before hasOrderAuthority and corporation are
     * touched. The stored offline flag must be false, which means a user who has already entered
     * offline mode is not offered it again. For example, an offline limit of 0, a corpType of 1 or
     * a corp state other than 0 each give false even when everything else passes.
     */
    private boolean canEnterOfflineMode(Staff staff, CorpSyncResp corpSyncResp) {
        return !Boolean.parseBoolean(LocalManager.getInstance().getStringOrDefault("local.offline.model", "false"))
                && Boolean.parseBoolean(LocalManager.getInstance().getStringOrDefault("local.offline.sync.success2", "false"))
                && staff != null && staff.hasOrderAuthority(32L)
                && corpSyncResp != null && corpSyncResp.corporation.corpType != 1
                && KpApp.getAppComponent().getSessionManager().getSession().getOfflineLimit() > 0
                && KpApp.getAppComponent().getSessionManager().getSession().getCorpState() == 0;
    }

    /**
     * Reads the cached corporation config, and callers pass the result straight into
     * canEnterOfflineMode, which treats null as not eligible.
     */
    public static CorpSyncResp getCorpConfig() {
        return LocalManager.getInstance().getObject("local.offline.corp.config", CorpSyncResp.class);
    }

    /**
     * Finds the first Color2 record in store 2 whose id equals staffId, and parses its name field
     * as a JSON Staff with fastjson. It returns null when no record exists, and every caller
     * checks for that before calling preProcessAuthority.
     */
    public static Staff getStaffById(long staffId) {
        Color2 color2 = RealmSessionManager.getInstance().findFirst(
                2, Color2.class, "id", staffId);
        if (color2 == null) {
            return null;
        }
        Staff staff = JSON.parseObject(color2.getName(), Staff.class);
        return staff;
    }

    @Override
    protected HaveCorporationLoginPresenter createPresenter() {
        return loginPresenter;
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Subscribe
    public void onNetworkOutageShowDialogEvent(NetworkManager.NetworkCallback networkCallBack) {
        Activity lastActivity = ActivityStackManager.getInstance().getLastActivity();
        if (!(lastActivity instanceof HaveCorporationLoginActivity)) {
            return;
        }
        Staff staff = getStaffById(KpApp.getAppComponent().getSessionManager().getStaffId());
        if (staff != null) {
            // Runs before canEnterOfflineMode so that hasOrderAuthority is checked against the
            // processed staff.
            staff.preProcessAuthority();
        }
        CorpSyncResp corpSyncResp = getCorpConfig();
        if (canEnterOfflineMode(staff, corpSyncResp)) {
            // The mode is switched to 2 as soon as the check passes, before the dialog is shown
            // and whatever button is then pressed.
            AppConfig.setMode(2);
            TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
            builder.setTitle(getString(R.string.dialog_network_timeout_off_line))
                    .setTitleGravity(Gravity.START)
                    .setContent(getString(R.string.network_outage_please_check_and_enter_off_line_hint))
                    .setContentGravity(Gravity.START)
                    .setConfirmText(getString(R.string.enter_off_line))
                    .setCancelText(getString(R.string.guide_know));
            final TwoButtonDialog dialog = builder.build(this);
            dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {

                @Override
                public void onConfirm(View view) {
                    // Saving the flag before loading also makes canEnterOfflineMode return false
                    // from now on, so later outage events do not offer offline mode again.
                    LocalManager.getInstance()
                            .saveObject("local.offline.model", Boolean.TRUE);
                    enterOfflineDataLoading();
                    // staff and corpSyncResp cannot be null here, because the dialog is only built
                    // when canEnterOfflineMode accepted both.
                    Logger.logInfoFormat("HaveCorporationLoginActivity",
                            "HaveCorp enter service off line corpId:%s corpName:%s staffId:%s",
                            corpSyncResp.corporation.corpId, corpSyncResp.corporation.corpName,
                            staff.staffId);
                }

                @Override
                public void onCancel(View view) {
                    Logger.logError("HaveCorporationLoginActivity",
                            "HaveCorp cancel enter service off line");
                }
            });
            // The dialog cannot be dismissed by back or an outside tap, so only its two buttons
            // close it.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_have_corporation_login);
        // Registration happens before checkLoginState runs, so outage events posted while the
        // check is in progress already reach onNetworkOutageShowDialogEvent.
        EventBus.getDefault().register(this);

        // With no logo the image is hidden and the name moves up to a 20dp top margin, and with a
        // logo the margin is 14dp. The margin is changed on the existing LayoutParams object in
        // place.
        if (TextUtils.isEmpty(KpApp.getAppComponent().getSessionManager().getSession().getCorpLogo())) {
            ivCorpLogo.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvCorporationName.getLayoutParams();
            layoutParams.topMargin = getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_20);
        } else {
            ivCorpLogo.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvCorporationName.getLayoutParams();
            layoutParams.topMargin = getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_14);
        }
        // The load is issued even when the logo URL is empty and the view is hidden, so the view
        // always ends up with the default enterprise image or the real logo.
        ImageLoader.getInstance().loadWithPlaceholder("avatar_small",
                KpApp.getAppComponent().getSessionManager().getSession().getCorpLogo(), ivCorpLogo,
                R.mipmap.enterprise_default_image, R.mipmap.enterprise_default_image, true);
        tvCorporationName.setText(KpApp.getAppComponent().getSessionManager().getSession().getCorpName());
        // Started last, after the views show the session's corporation, because the presenter
        // answers through the dialog and navigation methods below.
        presenter.checkLoginState();
    }

    @Override
    protected void initListeners() {

    }

    private void goDataLoading() {
        Intent starter = new Intent(this, DataLoadingActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the current task, so back does not return
        // here; finish is still called explicitly.
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(starter);
        finish();
    }

    private void goChooseLogin() {
        SessionManager sessionManager = SessionManager.getInstance();
        // The corporation session is logged out before ChooseLoginActivity starts, so that screen
        // starts without the current corporation's session.
        sessionManager.logoutCorporation();
        startActivity(new Intent(this, ChooseLoginActivity.class));
        finish();
    }

    private void goSwitchStaff() {
        startActivity(new Intent(activity, SwitchStaffActivity.class));
        finish();
    }

    /**
     * Tears down DataManager and removes the sticky OfflineCorpManager.FlagHolder event, so a
     * later subscriber cannot receive an old one, then sets debug mode. There is no finish call
     * here; the CLEAR_TASK flag removes this activity along with the rest of the task.
     */
    public void enterOfflineDataLoading() {
        DataManager.getInstance().destroy();
        EventBus.getDefault().removeStickyEvent(OfflineCorpManager.FlagHolder.class);
        AppConfig.setDebug(true);
        Intent offlineDataLoadingIntent = new Intent(activity, OfflineDataLoadingActivity.class);
        offlineDataLoadingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(offlineDataLoadingIntent);
    }

    /**
     * Shows msg in a dialog that cannot be cancelled, whose single button logs out and returns to
     * login choice.
     */
    public void showOneButtonOfflineDialog(String msg) {
        OneButtonDialog.ButtonDialogBuilder dialogBuilder = new OneButtonDialog.ButtonDialogBuilder();
        dialogBuilder.setTitleText(msg);
        OneButtonDialog dialog = dialogBuilder.build(activity);
        dialog.setClickListener(this::onOfflineDialogCancel);
        dialog.setCancelable(false);
        dialog.show();
    }

    public void showNetworkErrorDialog(int errorCode) {
        // The retry dialog is always shown: confirm reloads with argument 0, and cancel logs out
        // and returns to login choice.
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(getString(R.string.network_error_title))
                .setContent(getString(R.string.network_error_hint))
                .setConfirmText(getString(R.string.try_again))
                .setCancelText(getString(R.string.return_choose_login));
        final TwoButtonDialog dialog = builder.build(activity);
        dialog.setCancelable(false);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {

            @Override
            public void onConfirm(View view) {
                presenter.loadLoginData(0);
            }

            @Override
            public void onCancel(View view) {
                goChooseLogin();
            }
        });
        dialog.show();
        // For errorCode 1002 a second dialog is shown on top of the retry dialog: the offline
        // offer when eligible, otherwise a plain outage notice.
        if (errorCode == 1002) {
            Staff staff = getStaffById(KpApp.getAppComponent().getSessionManager().getStaffId());
            if (staff != null) {
                staff.preProcessAuthority();
            }
            CorpSyncResp corpSyncResp = getCorpConfig();
            if (canEnterOfflineMode(staff, corpSyncResp)) {
                // Mode 2 is set only on the eligible path, and mode 1 on the other path below.
                AppConfig.setMode(2);
                TwoButtonDialog.Builder offlineBuilder = new TwoButtonDialog.Builder();
                offlineBuilder
                        .setTitle(getString(R.string.dialog_network_outage_please_check_and_enter_off_line))
                        .setTitleGravity(Gravity.START)
                        .setContent(getString(R.string.network_outage_please_check_and_enter_off_line_hint))
                        .setContentGravity(Gravity.START)
                        .setConfirmText(getString(R.string.enter_off_line))
                        .setCancelText(getString(R.string.go_setting_network))
                        .setShowClose(true);
                final TwoButtonDialog offlineDialog = offlineBuilder.build(this);
                offlineDialog.setOnButtonClickListener(new TwoButtonDialog.OnCloseableButtonClickListener() {

                    @Override
                    public void onConfirm(View view) {
                        LocalManager.getInstance()
                                .saveObject("local.offline.model", Boolean.TRUE);
                        enterOfflineDataLoading();
                        Logger.logInfoFormat("HaveCorporationLoginActivity",
                                "HaveCorp enter service off line corpId:%s corpName:%s staffId:%s",
                                corpSyncResp.corporation.corpId, corpSyncResp.corporation.corpName,
                                staff.staffId);
                    }

                    @Override
                    public void onCancel(View view) {
                        Logger.logError("HaveCorporationLoginActivity",
                                "HaveCorp cancel enter service off line");
                        // Opens the system wireless settings without finishing this activity, so
                        // returning lands on this screen with the retry dialog still open.
                        Intent starter = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        startActivity(starter);
                    }

                    @Override
                    public void onClose(View view) {
                        Logger.logError("HaveCorporationLoginActivity",
                                "HaveCorp cancel enter service off line");
                    }
                    });
                offlineDialog.setCancelable(false);
                offlineDialog.show();
            } else {
                // The confirm button of this notice has no action of its own, while cancel opens
                // the wireless settings.
                AppConfig.setMode(1);
                TwoButtonDialog.Builder offlineBuilder = new TwoButtonDialog.Builder();
                offlineBuilder
                        .setTitle(getString(R.string.network_outage_please_check))
                        .setConfirmText(getString(R.string.guide_know))
                        .setCancelText(getString(R.string.go_setting_network));
                final TwoButtonDialog offlineDialog = offlineBuilder.build(this);
                offlineDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {

                    @Override
                    public void onConfirm(View view) {

                    }

                    @Override
                    public void onCancel(View view) {
                        Intent starter = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        startActivity(starter);
                    }
                });
                offlineDialog.setCancelable(false);
                offlineDialog.show();
            }
        }
    }

    public void showServiceOfflineDialog() {
        // Reuses the same eligibility check as the outage handlers. When it passes, a dialog with
        // only an enter-offline button is shown; otherwise a one-button notice sends the user back
        // to login choice.
        Staff staff = getStaffById(KpApp.getAppComponent().getSessionManager().getStaffId());
        if (staff != null) {
            staff.preProcessAuthority();
        }
        CorpSyncResp corpSyncResp = getCorpConfig();
        if (canEnterOfflineMode(staff, corpSyncResp)) {
            TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
            builder.setTitle(activity.getString(R.string.service_off_line_hint))
                    .setContent(activity.getString(R.string.service_off_line_dialog_content))
                    .setConfirmText(activity.getString(R.string.enter_off_line))
                    .setContentGravity(Gravity.START)
                    .setCancelVisible(false);
            final TwoButtonDialog dialog = builder.build(activity);
            dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onConfirm(View view) {
                    LocalManager.getInstance().saveObject("local.offline.model", Boolean.TRUE);
                    enterOfflineDataLoading();
                    Logger.logInfoFormat("HaveCorporationLoginActivity",
                            "HaveCorp enter service off line corpId:%s corpName:%s staffId:%s",
                            corpSyncResp.corporation.corpId, corpSyncResp.corporation.corpName,
                            staff.staffId);
                }

                @Override
                public void onCancel(View view) {
                    Logger.logError("HaveCorporationLoginActivity",
                            "HaveCorp cancel enter service off line");
                    goChooseLogin();
                }
            });
            dialog.setCancelable(false);
            dialog.show();
        } else {
            OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
            builder.setTitleText(getString(R.string.login_service_off_line_hint));
            OneButtonDialog dialog = builder.build(activity);
            // Clicking goes to onServiceOfflineDialogCancel, which logs out and returns to login
            // choice.
            dialog.setClickListener(this::onServiceOfflineDialogCancel);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    private void onOfflineDialogCancel(View view) {
        goChooseLogin();
    }

    private void onServiceOfflineDialogCancel(View view) {
        goChooseLogin();
    }

    /**
     * Goes to DataLoadingActivity through goDataLoading, which clears the task.
     */
    public void onReturnToChooseLogin() {
        goDataLoading();
    }

    public void onSwitchStaff() {
        goSwitchStaff();
    }

    public void openBindCorporation() {
        // Opens binding on top of this screen without finishing it, so back returns here.
        startActivity(new Intent(activity, BindCorporationActivity.class));
    }

    /**
     * Shows tipsMessage with a confirm button that reloads the login data with argument 1; cancel
     * logs out and returns to login choice.
     */
    public void showConfirmLoginDialog(String tipsMessage) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(tipsMessage)
                .setConfirmText(getString(R.string.confirm_login));
        final TwoButtonDialog dialog = builder.build(activity);
        dialog.setCancelable(false);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                presenter.loadLoginData(1);
            }

            @Override
            public void onCancel(View view) {
                goChooseLogin();
            }
        });
        dialog.show();
    }
}
