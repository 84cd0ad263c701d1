/*
 * Turns failures and app events posted on the default EventBus into dialogs, screen changes,
 * sounds and print jobs. It registers itself when built, so every @Subscribe method below runs as
 * events arrive. ApiException events are first filtered by code and login type, then handled on
 * the main thread 300 ms later against whatever activity is on top at that moment. Each kind of
 * dialog is kept in its own field: isDialogShownFor stops a duplicate on the same activity, and
 * dismiss listeners null the field so the next event builds a fresh one. The offline decisions
 * read the same inputs each time: session login type, LocalManager string flags, cashier authority
 * and corpType. Entering offline mode saves the session and the offline flag, sets the debug flag
 * that later suppresses most dialogs, and restarts the task on the offline loading screen.
 */
package com.cytatix.operator.base;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.login.HaveCorporationLoginActivity;
import com.cytatix.operator.biz.login.WelcomeActivity;
import com.cytatix.operator.biz.login.phone.PhoneLoginActivity;
import com.cytatix.operator.biz.login.wechat.WeChatLoginActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpRenewActivity;
import com.cytatix.operator.biz.more.setting.portmanager.ChoosePortActivity;
import com.cytatix.operator.biz.offline.load.OfflineDataLoadingActivity;
import com.cytatix.operator.biz.offline.upload.UploadOrderActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivity;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.NetworkManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.PushManager;
import com.cytatix.operator.data.RealmSessionManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.k.presenter.OfflineCorpManager;
import com.cytatix.operator.f.g.Color2;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.AppRelease;
import com.cytatix.operator.pojo.CorpServiceErrorRes;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.RemotePrintTask;
import com.cytatix.operator.pojo.ServiceFee;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.response.CorpSyncResp;
import com.cytatix.operator.utils.ActivityStackManager;
import com.cytatix.operator.utils.AppUpdater;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.MoneyVoiceHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.SharedPrefsUtil;
import com.cytatix.operator.utils.SoundPlayer;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.UpdateDialog;
import com.branovo.operator.R;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * 全局异常处理
 */

public class GlobalErrorHandler {
    /**
     * onApiException drops any code not in this list. Listed codes without their own case in
     * handleApiException (150025, 110016, 150026, 100034, 110008, 110005) reach its default branch
     * and show the generic error dialog. So adding a code here with no case gives it that generic
     * behaviour, and adding a case without listing the code leaves the case unreachable.
     */
    public static final List<Integer> handledErrorCodes = Arrays
            .asList(150025, 170013, 110016, 150027, 150026, 330002,
                    110023, 100034, 110008, 110005, 1, 100046, 1002, 1003);
    /**
     * Holds the Application, so string lookups and the WelcomeActivity intent do not depend on an
     * activity that may be finishing.
     */
    private final Context appContext;
    /**
     * Field injection runs after the constructor returns, so the constructor must not use these.
     * The providers are read at each use rather than stored.
     */
    @Inject
    Provider<DataManager> dataManagerProvider;
    @Inject
    Provider<SessionManager> sessionManagerProvider;
    @Inject
    RealmSessionManager localDbManager;

    /**
     * Wall-clock millis recorded by onForegroundEvent while the login type is 4. Zero means
     * nothing has been recorded yet, which keeps the ten-minute check from firing on the first
     * foreground event.
     */
    private long lastForegroundTime;
    /**
     * Each of these fields holds the dialog of its kind currently shown, if any. Except for
     * versionUpdateDialog, each gets a dismiss listener that resets it to null.
     * versionUpdateDialog stays set after dismissal, but isDialogShownFor also checks isShowing,
     * so a stale reference does not block a new dialog.
     */
    private ChooseDialog restartDialog;
    private ChooseDialog versionUpdateDialog;
    private ChooseDialog portChooseDialog;
    private OneButtonDialog errorDialog;
    private TwoButtonDialog offlineEntryDialog;
    private TwoButtonDialog enterOnlineDialog;
    private OneButtonDialog serviceErrorDialog;
    private TwoButtonDialog renewDialog;
    private OneButtonDialog corpErrorDialog;
    private TwoButtonDialog networkOutageDialog;
    private TwoButtonDialog networkOutageOfflineDialog;
    private TwoButtonDialog networkTimeoutDialog;
    /**
     * Only setPendingStaffRefresh writes this. While it is true, every SessionChangedEvent
     * triggers getClusterConfig.
     */
    private boolean pendingStaffRefresh;
    /**
     * Set true once an update check returns a release. While it is true, showPortChooseDialog
     * returns without showing anything.
     */
    private boolean forceUpdate = false;

    /**
     * Registering here means events can reach this instance as soon as it is built. No unregister
     * call exists in this class.
     */
    @Inject
    GlobalErrorHandler(Application app) {
        this.appContext = app;
        EventBus.getDefault().register(this);
    }

    /**
     * 检查应用程序更新
     */
    private void checkAppUpdate(final Activity activity, Dialog dialog) {
        dataManagerProvider.get().getBulletinManager().checkAppUpdate(new Callback<AppRelease>() {
            @Override
            public void onError(Throwable error) {
                setForceUpdate(false);
            }

            @Override
            public void onSuccess(AppRelease appRelease) {
                if (appRelease == null || appRelease.appReleaseEntity == null) {
                    return;
                }
                setForceUpdate(true);
                UpdateDialog.showUpdateDialog(activity, appRelease, true);
            }
        });
    }

    /**
     * 登出并回到首页
     */
    private void goToChooseLogin(Activity activity, Dialog dialog) {
        sessionManagerProvider.get().logoutCorporation();
        Intent intent = new Intent(activity, ChooseLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * 设置待重置标识
     */
    public void setPendingStaffRefresh(boolean pendingStaffRefresh) {
        this.pendingStaffRefresh = pendingStaffRefresh;
    }

    /**
     * 登出员工
     */
    private void switchStaff(Activity activity, View v) {
        sessionManagerProvider.get().logoutStaffLocally();
        Intent intent = new Intent(activity, SwitchStaffActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * 登出并回到首页
     */
    private void onLoginDialogClicked(Activity activity, View v) {
        sessionManagerProvider.get().logoutCorporation();
        Intent intent = new Intent(activity, ChooseLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * When rightIsLogin is false, the click does nothing here, so the dialog only closes.
     * Otherwise leftIsSwitchStaff chooses between a staff-only logout and a full corporation
     * logout. For example, code 170013 on a main screen calls showErrorDialog(true, true), and the
     * click lands on the switch staff screen.
     */
    private void handleErrorDialogAction(boolean rightIsLogin, boolean leftIsSwitchStaff, Activity activity,
                                         View v) {
        if (rightIsLogin) {
            if (leftIsSwitchStaff) {
                sessionManagerProvider.get().logoutStaffLocally();
                Intent intent = new Intent(activity, SwitchStaffActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
            } else {
                sessionManagerProvider.get().logoutCorporation();
                Intent intent = new Intent(activity, ChooseLoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * The clear methods below serve as dismiss listeners. Nulling the field lets the next
     * isDialogShownFor call return false so a new dialog can be built.
     */
    private void clearRestartDialog(DialogInterface dialogInterface) {
        restartDialog = null;
    }

    private void clearPortChooseDialog(DialogInterface dialogInterface) {
        portChooseDialog = null;
    }

    private void clearEnterOnlineDialog(DialogInterface dialogInterface) {
        enterOnlineDialog = null;
    }

    private void clearOfflineEntryDialog(DialogInterface dialogInterface) {
        offlineEntryDialog = null;
    }

    private void clearErrorDialog(DialogInterface dialogInterface) {
        errorDialog = null;
    }

    /**
     * Logs every change so forced-update decisions can be traced.
     */
    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        Logger.logInfoFormat("KpApp", "showForceUpdate %s", forceUpdate);
    }

    /**
     * Scheduled from enterOfflineMode with a one-second delay when the top screen is
     * DataLoadingActivity. In every other case, destroy is called directly there.
     */
    private void reloadData() {
        dataManagerProvider.get().destroy();
    }

    /**
     * Reached only when bit 2 of voiceBroadcast is set. With bit 4 also set, it speaks the amount
     * in event.text, choosing between two voice keys by isLepiApp. Without bit 4, it plays a fixed
     * sound instead.
     */
    private void playReceiptSound(OrderManager.SearchTextEvent event) {
        if ((dataManagerProvider.get().getCorporationManager().getStaffConfig().voiceBroadcast & 4) != 0) {
            if (AppConfig.getInstance().isLepiApp()) {
                MoneyVoiceHelper.speakAmount(event.text, "receipt_succeed_lepi");
            } else {
                MoneyVoiceHelper.speakAmount(event.text, "receipt_succeed");
            }
        } else {
            SoundPlayer.getInstance().playSound("pay_cloud_order_lepi");
        }
    }

    /**
     * Shown by onShowOffLineHintDialogEvent when the login type is 4 but the offline prerequisites
     * fail. The error is logged each time the dialog is actually built.
     */
    private void showServiceErrorDialog(Activity activity) {
        if (isDialogShownFor(serviceErrorDialog, activity)) {
            return;
        }
        final OneButtonDialog.ButtonDialogBuilder builder =
                new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(appContext.getString(R.string.service_error_try_on_ten_min));

        serviceErrorDialog = builder.build(activity);
        serviceErrorDialog.setOnDismissListener(dialogInterface -> clearServiceErrorDialog(dialogInterface));
        serviceErrorDialog.show();

        Logger.logError("KpApp", "login enter service off line failed");
    }

    private void clearServiceErrorDialog(DialogInterface dialogInterface) {
        serviceErrorDialog = null;
    }

    /**
     * Handles code 150027. When the error payload parses to a CorpServiceErrorRes that carries
     * loginCheckCorpExecRes, it offers renewal. Otherwise it shows a one-button dialog whose click
     * logs the corporation out.
     */
    private void showCorpServiceError(Activity activity, ApiException e) {
        CorpServiceErrorRes corpServiceErrorRes = e.getData(CorpServiceErrorRes.class);
        if (corpServiceErrorRes != null && corpServiceErrorRes.loginCheckCorpExecRes != null) {

            if (isDialogShownFor(renewDialog, activity)) {
                return;
            }
            final TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
            builder.setTitle(e.getMsg());
            builder.setConfirmText(activity.getString(R.string.renew_now));
            builder.setCancelText(activity.getString(R.string.no_renew_now));

            renewDialog = builder.build(activity);
            renewDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onCancel(View v) {
                    sessionManagerProvider.get().logoutCorporation();
                    Intent intent = new Intent(activity, ChooseLoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                }

                @Override
                public void onConfirm(View v) {
                    // Order matters here. The corp Realm config is refreshed, then the token is set
                    // and the session saved, and only then is the API manager reconfigured, so
                    // later requests use the new token.
                    localDbManager.refreshCorpConfig();
                    // adminPhone is copied onto the corporation entity before it is handed to the
                    // renewal screens, so those screens receive it with the corporation.
                    ServiceFee checkCorpExecRes = corpServiceErrorRes.loginCheckCorpExecRes.checkCorpExecRes;
                    Corporation corporationEntity = corpServiceErrorRes.loginCheckCorpExecRes.corporationEntity;
                    corporationEntity.adminPhone = corpServiceErrorRes.loginCheckCorpExecRes.adminPhone;

                    Staff staff = new Staff(corpServiceErrorRes.loginCheckCorpExecRes.staffId,
                            corpServiceErrorRes.loginCheckCorpExecRes.staffName);

                    sessionManagerProvider.get().getSession().setToken(corpServiceErrorRes.loginCheckCorpExecRes.token);

                    sessionManagerProvider.get().saveSession();
                    KpOperatorApiManager.getInstance().config();
                    // checkCorpExecRes.type chooses the next screen. 1 opens the port chooser with
                    // the template and renewMaxPortNum. 2 opens CorpRenewActivity with staff and
                    // corporation serialized into extras. Any other value logs out, even though
                    // the new token was already saved above.
                    switch (checkCorpExecRes.type) {
                        case 1:
                            ChoosePortActivity.start(activity, checkCorpExecRes.templateId,
                                    checkCorpExecRes.renewMaxPortNum, staff, corporationEntity);
                            break;
                        case 2:
                            Intent intent = new Intent(activity, CorpRenewActivity.class);
                            intent.putExtra("template_id", checkCorpExecRes.templateId);
                            intent.putExtra("staff", SerializeUtil.serialize(staff));
                            intent.putExtra("corporation", SerializeUtil.serialize(corporationEntity));
                            activity.startActivity(intent);
                            break;
                        default:
                            sessionManagerProvider.get().logoutCorporation();
                            Intent logoutIntent = new Intent(activity, ChooseLoginActivity.class);
                            logoutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(logoutIntent);
                            break;
                    }
                }
            });
            renewDialog.setOnDismissListener(dialogInterface -> clearRenewDialog(dialogInterface));
            // Not cancelable, so the user must choose renew or not-renew, and one of the two
            // handlers always runs.
            renewDialog.setCancelable(false);
            renewDialog.show();
        } else {
            if (isDialogShownFor(corpErrorDialog, activity)) {
                return;
            }
            final OneButtonDialog.ButtonDialogBuilder builder =
                    new OneButtonDialog.ButtonDialogBuilder();
            builder.setTitleText(e.getMsg());
            builder.setBottomText(activity.getString(R.string.guide_know));
            corpErrorDialog = builder.build(activity);
            corpErrorDialog.setClickListener(v -> onLoginDialogClicked(activity, v));
            corpErrorDialog.setOnDismissListener(dialogInterface -> clearCorpErrorDialog(dialogInterface));
            corpErrorDialog.setCancelable(false);
            corpErrorDialog.show();
        }
    }

    private void clearRenewDialog(DialogInterface dialogInterface) {
        renewDialog = null;
    }

    private void clearCorpErrorDialog(DialogInterface dialogInterface) {
        corpErrorDialog = null;
    }

    /**
     * 服务器超时判断
     */
    private void showNetworkTimeoutDialog(Activity activity, boolean isOffLine) {
        if (isDialogShownFor(networkTimeoutDialog, activity)) {
            return;
        }
        final TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(appContext.getString(R.string.dialog_network_timeout_off_line));

        builder.setTitleGravity(Gravity.START);
        builder.setContent(appContext.getString(R.string.network_outage_please_check_and_enter_off_line_hint));
        builder.setContentGravity(Gravity.START);

        builder.setConfirmText(appContext.getString(R.string.enter_off_line));

        builder.setCancelText(appContext.getString(R.string.guide_know));

        networkTimeoutDialog = builder.build(activity);

        networkTimeoutDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onCancel(View v) {
                if (isOffLine) {
                    sessionManagerProvider.get().recoverSession();
                }
                Logger.logError("KpApp", isOffLine ? "no login cancel enter service off line" :
                        "login cancel enter service off line");
            }

            @Override
            public void onConfirm(View v) {
                enterOfflineMode(activity, isOffLine);
            }
        });

        networkTimeoutDialog.setOnDismissListener(dialogInterface -> clearNetworkTimeoutDialog(dialogInterface));
        networkTimeoutDialog.setCancelable(false);
        networkTimeoutDialog.show();
    }

    private void clearNetworkTimeoutDialog(DialogInterface dialogInterface) {
        networkTimeoutDialog = null;
    }

    /**
     * Handles code 1002 by checking branches in order. Login type 4 with all offline prerequisites
     * met switches to mode 2 and offers offline entry. Type 4 with a prerequisite failing switches
     * to mode 1 and shows the plain outage dialog. Types other than 3 and 4 get mode 2 with the
     * offline dialog if canEnterOfflineAfterLogin passes, or else mode 1, recoverSession and the
     * plain dialog. Type 3, type 4 on HaveCorporationLoginActivity, and type 4 with the offline
     * flag already "true" do nothing.
     */
    private void handleNetworkOutage() {
        final Activity activity = ActivityStackManager.getInstance().getLastActivity();

        if (sessionManagerProvider.get().getLoginType() == 4 && !(activity instanceof HaveCorporationLoginActivity) &&
                !Boolean.parseBoolean(LocalManager.getInstance().getStringOrDefault("local.offline.model", "false")) &&
                Boolean.parseBoolean(LocalManager.getInstance().getStringOrDefault("local.offline.sync.success2", "false")) &&
                AuthorityUtils.hasCashierAuthority() && dataManagerProvider.get().getCorporationManager().getCorporation() != null
                && dataManagerProvider.get().getCorporationManager().getCorporation().corpType != 1) {
            AppConfig.setMode(2);
            // The key carries today's date string, so the dialog appears once per day. Example:
            // the first outage today shows the dialog and stores "true". A second outage the same
            // day finds "true" and only posts a sticky NetworkListener.
            if (!Boolean.parseBoolean(LocalManager.getInstance().getStringOrDefaultWithScope("local.offline.network_outage_error_and_off_line" + DateUtil.todayString(), false, "false"))) {
                showNetworkOutageOfflineDialog(activity, false);
                LocalManager.getInstance().saveStringWithScope("local.offline.network_outage_error_and_off_line" + DateUtil.todayString(), "true", false);
            } else {
                EventBus.getDefault().postSticky(new NetworkManager.NetworkListener());
            }
        } else if (sessionManagerProvider.get().getLoginType() == 4 && !(activity instanceof HaveCorporationLoginActivity) &&
                !Boolean.parseBoolean(LocalManager.getInstance().getStringOrDefault("local.offline.model", "false")) &&
                (!Boolean.parseBoolean(LocalManager.getInstance().getStringOrDefault("local.offline.sync.success2", "false")) ||
                        !AuthorityUtils.hasCashierAuthority() || dataManagerProvider.get().getCorporationManager().getCorporation() == null
                        || dataManagerProvider.get().getCorporationManager().getCorporation().corpType == 1)) {
            AppConfig.setMode(1);
            if (!Boolean.parseBoolean(LocalManager.getInstance().getStringOrDefaultWithScope("local.offline.network_outage_error" + DateUtil.todayString(), false, "false"))) {
                showNetworkOutageDialog(activity);
                LocalManager.getInstance().saveStringWithScope("local.offline.network_outage_error" + DateUtil.todayString(), "true", false);
            } else {
                EventBus.getDefault().postSticky(new NetworkManager.NetworkListener());
            }
        } else if ((sessionManagerProvider.get().getLoginType() != 4 &&
                sessionManagerProvider.get().getLoginType() != 3) && canEnterOfflineAfterLogin()) {
            AppConfig.setMode(2);
            showNetworkOutageOfflineDialog(activity, true);
        } else if (sessionManagerProvider.get().getLoginType() != 4 &&
                sessionManagerProvider.get().getLoginType() != 3) {
            AppConfig.setMode(1);
            sessionManagerProvider.get().recoverSession();
            showNetworkOutageDialog(activity);
        }
    }

    /**
     * Offers three ways out. Confirm enters offline mode. Cancel opens the system wireless
     * settings. Close only logs. When isOffLine is true, both cancel and close call
     * recoverSession, undoing the restore done in canEnterOfflineAfterLogin.
     */
    private void showNetworkOutageOfflineDialog(Activity activity, boolean isOffLine) {
        if (isDialogShownFor(networkOutageOfflineDialog, activity)) {
            return;
        }
        final TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(appContext.getString(R.string.dialog_network_outage_please_check_and_enter_off_line));

        builder.setTitleGravity(Gravity.START);
        builder.setContent(appContext.getString(R.string.network_outage_please_check_and_enter_off_line_hint));
        builder.setContentGravity(Gravity.START);

        builder.setConfirmText(appContext.getString(R.string.enter_off_line));

        builder.setCancelText(appContext.getString(R.string.go_setting_network));
        builder.setShowClose(true);

        networkOutageOfflineDialog = builder.build(activity);

        networkOutageOfflineDialog.setOnButtonClickListener(new TwoButtonDialog.OnCloseableButtonClickListener() {
            @Override
            public void onCancel(View v) {
                if (isOffLine) {
                    sessionManagerProvider.get().recoverSession();
                }
                // Started from the dialog's activity rather than appContext, so no NEW_TASK flag
                // is needed.
                Intent netError = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                activity.startActivity(netError);
                Logger.logError("KpApp", isOffLine ? "no login cancel enter service off line" :
                        "login cancel enter service off line");
            }

            @Override
            public void onConfirm(View v) {
                enterOfflineMode(activity, isOffLine);
            }

            @Override
            public void onClose(View v) {
                if (isOffLine) {
                    sessionManagerProvider.get().recoverSession();
                }
                Logger.logError("KpApp", isOffLine ? "no login cancel enter service off line" :
                        "login cancel enter service off line");
            }
        });

        networkOutageOfflineDialog.setOnDismissListener(dialogInterface -> clearNetworkOutageOfflineDialog(dialogInterface));
        networkOutageOfflineDialog.setCancelable(false);
        networkOutageOfflineDialog.show();
    }

    private void clearNetworkOutageOfflineDialog(DialogInterface dialogInterface) {
        networkOutageOfflineDialog = null;
    }

    /**
     * Unlike the offline variants, this dialog changes no session state. Only the cancel side
     * acts, by opening wireless settings. The confirm handler is empty.
     */
    private void showNetworkOutageDialog(Activity activity) {
        if (isDialogShownFor(networkOutageDialog, activity)) {
            return;
        }
        final TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();

        builder.setTitle(appContext.getString(R.string.network_outage_please_check));
        builder.setConfirmText(appContext.getString(R.string.guide_know));
        builder.setCancelText(appContext.getString(R.string.go_setting_network));
        networkOutageDialog = builder.build(activity);

        networkOutageDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onCancel(View v) {
                Intent netError = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                activity.startActivity(netError);
            }

            @Override
            public void onConfirm(View v) {
            }
        });
        networkOutageDialog.setOnDismissListener(dialogInterface -> clearNetworkOutageDialog(dialogInterface));
        networkOutageDialog.setCancelable(false);
        networkOutageDialog.show();
    }

    private void clearNetworkOutageDialog(DialogInterface dialogInterface) {
        networkOutageDialog = null;
    }

    /**
     * Side effects happen even when this returns false: restoreLastSession is called, and on
     * success the corp Realm config is refreshed and the staff's authority preprocessed. Every
     * condition must pass: offline flag unset, last sync succeeded, staff found with order
     * authority bit 32, stored corp config present with corpType not 1, port id above 0, session
     * offlineMode 0.
     */
    private boolean canEnterOfflineAfterLogin() {
        if (sessionManagerProvider.get().restoreLastSession()) {
            localDbManager.refreshCorpConfig();
            Staff currentStaff = getStaffById(sessionManagerProvider.get().getStaffId());
            if (currentStaff != null) {
                currentStaff.preProcessAuthority();
            }
            CorpSyncResp resp = getOfflineCorpConfig();
            // The local flags are stored as strings and read through Boolean.parseBoolean, so a
            // missing key (default "false") or any text other than "true" counts as false. A
            // stored config whose corporation has corpType 1 also blocks offline entry.
            if (Boolean.parseBoolean(LocalManager.getInstance().getStringOrDefault("local.offline.model", "false"))
                    || !Boolean.parseBoolean(LocalManager.getInstance().getStringOrDefault("local.offline.sync.success2", "false"))
                    || currentStaff == null || !currentStaff.hasOrderAuthority(32L)
                    || resp == null || resp.corporation.corpType == 1 || sessionManagerProvider.get().getSession().getPortId() <= 0 ||
                    sessionManagerProvider.get().getSession().getOfflineMode() != 0) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns the corp sync response stored under the offline config key. Callers treat null as
     * "no offline config".
     */
    public static CorpSyncResp getOfflineCorpConfig() {
        return LocalManager.getInstance().getObject("local.offline.corp.config", CorpSyncResp.class);
    }

    /**
     * Looks up the first Color2 record whose id matches staffId, then parses its name field as
     * Staff JSON with fastjson. Returns null when no record matches.
     */
    public static Staff getStaffById(long staffId) {
        Color2 record = RealmSessionManager.getInstance().queryFirst(2, Color2.class, "id", staffId);
        return record == null ? null : com.alibaba.fastjson.JSON.parseObject(record.getName(), Staff.class);
    }

    /**
     * 提示进入离线模式
     */
    private void showOffLineHintDialog(Activity activity, boolean isOffLine) {
        if (isDialogShownFor(offlineEntryDialog, activity)) {
            return;
        }

        final TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(appContext.getString(R.string.service_off_line_hint));
        builder.setContent(appContext.getString(R.string.service_off_line_dialog_content));
        builder.setConfirmText(appContext.getString(R.string.enter_off_line));
        builder.setContentGravity(Gravity.START);
        builder.setCancelVisible(false);

        offlineEntryDialog = builder.build(activity);

        offlineEntryDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onCancel(View v) {
                if (isOffLine) {
                    sessionManagerProvider.get().recoverSession();
                }
                Logger.logError("KpApp", isOffLine ? "exit corp cancel enter service off line" :
                        "login cancel enter service off line");
            }

            @Override
            public void onConfirm(View v) {
                enterOfflineMode(activity, isOffLine);
            }
        });

        offlineEntryDialog.setOnDismissListener(dialogInterface -> clearOfflineEntryDialog(dialogInterface));
        offlineEntryDialog.setCancelable(false);
        offlineEntryDialog.show();
    }

    /**
     * 进入离线模式
     */
    private void enterOfflineMode(Activity activity, boolean isOffline) {
        sessionManagerProvider.get().setSessionStatus(4);
        sessionManagerProvider.get().saveSession();
        LocalManager.getInstance().saveObject("local.offline.model", true);
        EventBus.getDefault().removeStickyEvent(OfflineCorpManager.FlagHolder.class);
        AppConfig.setDebug(true);
        Intent intent = new Intent(activity, OfflineDataLoadingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        if (activity instanceof DataLoadingActivity) {
            // 1 * 1000 is a delay of 1000 ms before destroying the data manager when leaving
            // DataLoadingActivity. Any other screen has it destroyed at once.
            EventDispatcher.getInstance().postWorkDelayed(this::reloadData, 1 * 1000);
        } else {
            dataManagerProvider.get().destroy();
        }
        Logger.logErrorFormat("KpApp", isOffline ? "exit corp enter service off line corpId:%s corpName:%s staffId:%s" :
                " login enter service off line corpId:%s corpName:%s staffId:%s", sessionManagerProvider.get().getSession().getCorpId(),
                sessionManagerProvider.get().getSession().getCorpName(), sessionManagerProvider.get().getSession().getStaffId());
    }

    /**
     * 弹出错误提示框
     */
    private void showErrorDialog(Activity activity, String msg, boolean loginAction, boolean switchStaffAction) {
        if (isDialogShownFor(errorDialog, activity)) {
            return;
        }
        final OneButtonDialog.ButtonDialogBuilder builder =
                new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(msg);
        errorDialog = builder.build(activity);
        errorDialog.setClickListener(v -> handleErrorDialogAction(loginAction, switchStaffAction,
                activity, v));
        errorDialog.setOnDismissListener(dialogInterface -> clearErrorDialog(dialogInterface));
        errorDialog.setCancelable(!loginAction);
        errorDialog.show();
    }

    /**
     * Null entries are skipped. The result is true as soon as one dialog is showing, and false for
     * no arguments.
     */
    private boolean anyDialogShowing(Dialog... dialogs) {
        for (Dialog dialog : dialogs) {
            if (dialog != null && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when the dialog is showing on this very activity. A dialog showing on
     * another activity is dismissed if that activity is still alive, and the method returns false
     * so the caller rebuilds it on the current top screen. Precondition: the dialog's context is a
     * ContextWrapper whose base is the Activity. Example: an error dialog is open on A and a new
     * error arrives with B on top, so A's dialog closes and a fresh one opens on B.
     */
    private boolean isDialogShownFor(Dialog dialog, Activity activity) {
        if (dialog != null && dialog.isShowing()) {
            Activity dialogActivity = (Activity) ((ContextWrapper) dialog.getContext()).getBaseContext();
            if (!dialogActivity.equals(activity)) {
                if (!dialogActivity.isFinishing() && !dialogActivity.isDestroyed()) {
                    dialog.dismiss();
                }
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 弹出提示框，确认后检查应用更新
     */
    private void showPortChooseDialog(Activity activity, String msg) {
        if (isDialogShownFor(portChooseDialog, activity)) {
            return;
        }
        if (forceUpdate) {
            return;
        }
        final ChooseDialog.Builder builder = ChooseDialog.builder(activity);
        builder.setSingleButton();
        builder.setTitle(msg);
        builder.setCancelable(false);
        builder.setRightListener(dialog -> checkAppUpdate(activity, dialog));

        portChooseDialog = builder.show();
        portChooseDialog.setOnDismissListener(dialogInterface -> clearPortChooseDialog(dialogInterface));
    }

    /**
     * Runs on the main thread 300 ms after onApiException. It reads the top activity again at this
     * point, because the screen may have changed during the delay.
     */
    private void handleApiException(ApiException e) {
        Logger.logInfoFormat("KpApp", "handle global apiException %s sessionStatus %s", e, sessionManagerProvider.get().getLoginType());

        Activity activity = ActivityStackManager.getInstance().getLastActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            //界面不显示了就不弹对话框了
            return;
        }

        String msg = e.getMsg();
        switch (e.getCode()) {
            // This dialog is not stored in a field or passed through isDialogShownFor. Its button
            // logs out only the staff and opens the switch staff screen.
            case 1: {
                final OneButtonDialog.ButtonDialogBuilder builder =
                        new OneButtonDialog.ButtonDialogBuilder();
                builder.setTitleText(msg);
                OneButtonDialog dialog = builder.build(activity);
                dialog.setClickListener(v -> switchStaff(activity, v));
                dialog.setCancelable(false);
                dialog.show();
                break;
            }
            //网络断开
            case 1002:
                handleNetworkOutage();
                break;
            // The network check is handed to EventDispatcher work rather than run on the main
            // thread where this switch executes.
            case 1003:
                EventDispatcher.getInstance().postWork(() -> NetworkChecker.getInstance().checkNetwork());
                break;
            case 150027:
                showCorpServiceError(activity, e);
                break;
            case 330002:
                showPortChooseDialog(activity, msg);
                break;
            // Both codes are ignored once setDebug(true) has been called by enterOfflineMode. For
            // 110023, the other-device flag and message are stored first. On the login or switch
            // screens, a dismissable dialog is shown, except that 110023 on SwitchStaffActivity
            // shows nothing. Anywhere else, the dialog logs out the staff.
            case 170013:
            case 110023:
                if (AppConfig.isDebug()) {
                    return;
                }
                if (e.getCode() == 110023) {
                    LocalManager.getInstance().saveStringWithScope("local.staff.login_other_device", "true", false);
                    LocalManager.getInstance().saveStringWithScope("local.staff.login_other_device_msg", msg, false);
                }
                if (activity instanceof PhoneLoginActivity || activity instanceof ChooseLoginActivity ||
                        activity instanceof SwitchStaffActivity) {
                    if (e.getCode() == 110023 && activity instanceof SwitchStaffActivity) {
                        return;
                    }
                    showErrorDialog(activity, msg, false, false);
                } else {
                    showErrorDialog(activity, msg, true, true);
                }
                break;
            // A sticky FlagHolder(false) is posted first. Failures from any URL other than the
            // push message list always show the offline hint with the server message. Failures
            // from the push list show the hint only the first time, with an empty holder, tracked
            // by a stored flag.
            case 100046:
                EventBus.getDefault().postSticky(new OfflineCorpManager.FlagHolder(false));
                boolean hasShowSyncHint = Boolean.parseBoolean(LocalManager.getInstance().getStringOrDefaultWithScope(
                        "local.offline.push_api_error", false, "false"));
                if (!e.getUrl().contains("notify/push/msg_list")) {
                    //弹出是否进入离线系统的提示框
                    onShowOffLineHintDialogEvent(new OfflineCorpManager.StringHolder(msg));
                } else if (!hasShowSyncHint) {
                    LocalManager.getInstance().saveStringWithScope("local.offline.push_api_error", "true", false);
                    //弹出是否进入离线系统的提示框
                    onShowOffLineHintDialogEvent(new OfflineCorpManager.StringHolder());
                }
                break;
            // On the phone login or login chooser screens, the dialog can be dismissed. Anywhere
            // else it cannot be cancelled, and its button performs a full corporation logout,
            // since switchStaffAction is false.
            default:
                showErrorDialog(activity, msg, activity instanceof PhoneLoginActivity || activity instanceof ChooseLoginActivity ?
                        false : true, false);
                break;
        }

    }

    /**
     * Filters events before scheduling. Codes outside the list are dropped. With login type 4 and
     * the debug flag set, every code except 100046 is dropped, so offline work is not interrupted.
     * Example: code 1002 arriving in that state is ignored, while 100046 still reaches the
     * handler.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onApiException(ApiException e) {
        if (!handledErrorCodes.contains(e.getCode())) {
            //不在处理范围内的错误不处理
            return;
        }
        //如果是在离线模式但处在正常业务里面，就不展示对话框
        if (sessionManagerProvider.get().getLoginType() == 4 &&
                AppConfig.isDebug() && e.getCode() != 100046) {
            return;
        }
        EventDispatcher.getInstance().scheduleMainDelayed(() -> handleApiException(e), 300);
    }

    /**
     * Any SessionManager.LogoutEvent triggers a staff refresh.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onStaffAuthUpdate(SessionManager.LogoutEvent event) {
        sessionManagerProvider.get().refreshStaff();
    }

    /**
     * Each daily reset event starts an update check. Any result comes back as an InstallRequest
     * handled in update.
     */
    @org.greenrobot.eventbus.Subscribe
    public void startDownloadNewVersionEvent(PushManager.DailyResetEvent event) {
        AppUpdater.checkForUpdate();
    }

    //版本变更
    @org.greenrobot.eventbus.Subscribe
    public void onCorVersionUpdateEvent(CorporationManager.ShowStatusEvent event) {
        final Activity activity = ActivityStackManager.getInstance().getLastActivity();

        if (isDialogShownFor(versionUpdateDialog, activity)) {
            return;
        }

        final ChooseDialog.Builder builder = ChooseDialog.builder(activity);
        builder.setSingleButton();
        builder.setTitle(activity.getString(event.show ? R.string.cor_version_upgrade_hint
                : R.string.cor_version_demotion_hint));
        builder.setCancelable(false);
        builder.setRightListener(dialog -> goToChooseLogin(activity, dialog));

        versionUpdateDialog = builder.show();
    }

    //服务订单状态推送
    @org.greenrobot.eventbus.Subscribe
    public void onServiceOrderPayPushEvent(CorporationManager.SearchKeywordEvent event) {
        showErrorDialog(ActivityStackManager.getInstance().getLastActivity(), event.keyword, true, false);
    }

    /**
     * Shows the event message in a non-cancelable dialog whose button logs out only the staff.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onUnBindPortEvent(SessionManager.OtherDeviceEvent event) {
        showErrorDialog(ActivityStackManager.getInstance().getLastActivity(), event.message, true, true);
    }

    /**
     * Acts only when the unbound port is this device's port and is not 0, so a session with port 0
     * never matches. operatorName is passed as the dialog message.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onUnBindPortEvent(CorporationManager.PortUnboundEvent event) {
        if (event.portId == sessionManagerProvider.get().getSession().getPortId() && event.portId != 0L) {
            showErrorDialog(ActivityStackManager.getInstance().getLastActivity(), event.operatorName, true, true);
        }
    }

    //公司设置变更提示
    @org.greenrobot.eventbus.Subscribe
    public void restartEvent(PushManager.PushSyncEvent event) {
        if (anyDialogShowing(errorDialog, corpErrorDialog, portChooseDialog)) {
            return;
        }
        Activity activity = ActivityStackManager.getInstance().getLastActivity();
        if (activity instanceof DataLoadingActivity) {
            return;
        }
        if (isDialogShownFor(restartDialog, activity)) {
            return;
        }

        final ChooseDialog.Builder builder = ChooseDialog.builder(activity);
        builder.setSingleButton();
        builder.setTitleRes(R.string.company_setting_change_hint);
        builder.setCancelable(false);
        builder.setRightListener(dialog -> DataLoadingActivity.startMainActivity(activity));

        restartDialog = builder.show();
        restartDialog.setOnDismissListener(dialogInterface -> clearRestartDialog(dialogInterface));
    }

    /**
     * Returns when there is no live top activity. A release whose APK path matches the stored
     * IgnoreNewVersion preference is skipped. A request with installNow shows only a failure
     * toast. Otherwise the optional, non-forced update dialog opens.
     */
    @org.greenrobot.eventbus.Subscribe
    public void update(AppUpdater.InstallRequest request) {
        if (ActivityStackManager.getInstance().getLastActivity() == null ||
                ActivityStackManager.getInstance().getLastActivity().isFinishing()){
            return;
        }

        if (request.release != null) {

            if (SharedPrefsUtil.getDefaultPreferences().getString("IgnoreNewVersion", "")
                    .equals(AppUpdater.getApkPath(request.release))) {
                return;
            }

            if (request.installNow) {
                ToastUtils.showShortToastRes(R.string.check_failure);
            } else {
                UpdateDialog.showUpdateDialog(ActivityStackManager.getInstance().getLastActivity(), request.release,
                        false);
            }
        }
    }

    /**
     * getClusterConfig runs on every session change for as long as pendingStaffRefresh stays true.
     */
    @org.greenrobot.eventbus.Subscribe
    public void startDownloadNewVersionEvent(SessionManager.SessionChangedEvent event) {
        if (pendingStaffRefresh) {
            sessionManagerProvider.get().getClusterConfig();
        }
    }

    /**
     * With login type 4, coming to the foreground more than 600000 ms (60 * 1000 * 10) after the
     * recorded time opens WelcomeActivity. Any other event while the type is 4, background ones
     * included, records the current time. Example: recorded 1000000, foreground at 1601001,
     * difference 601001 exceeds 600000, so the welcome screen opens. That branch leaves the stored
     * time unchanged.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onForegroundEvent(ActivityStackManager.ForegroundEvent event) {
        if (event.foreground && lastForegroundTime != 0 && sessionManagerProvider.get().getLoginType() == 4
                && System.currentTimeMillis() - lastForegroundTime > 60 * 1000 * 10) {//超过十分钟重新进入启动页
            ActivityStackManager.getInstance().getLastActivity().startActivity(new Intent(appContext, WelcomeActivity.class));
        } else if (sessionManagerProvider.get().getLoginType() == 4) {
            //这个时间决定了活动的跳转
            lastForegroundTime = System.currentTimeMillis();
        }
    }

    /**
     * Uses the same branch order as handleNetworkOutage. Type 4 with the prerequisites met shows
     * the offline hint, and type 4 without them shows the service error dialog. Types other than 3
     * and 4 get the hint with isOffLine true if canEnterOfflineAfterLogin passes. Otherwise a
     * non-empty message is toasted, a WeChatLoginActivity on top is finished, and recoverSession
     * runs.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onShowOffLineHintDialogEvent(OfflineCorpManager.StringHolder string) {
        final Activity activity = ActivityStackManager.getInstance().getLastActivity();
        if (sessionManagerProvider.get().getLoginType() == 4 && !(activity instanceof HaveCorporationLoginActivity) &&
                !Boolean.parseBoolean(LocalManager.getInstance().getStringOrDefault("local.offline.model", "false")) &&
                Boolean.parseBoolean(LocalManager.getInstance().getStringOrDefault("local.offline.sync.success2", "false")) &&
                AuthorityUtils.hasCashierAuthority() && dataManagerProvider.get().getCorporationManager().getCorporation() != null
                && dataManagerProvider.get().getCorporationManager().getCorporation().corpType != 1) {
            showOffLineHintDialog(activity, false);
        } else if (sessionManagerProvider.get().getLoginType() == 4 && !(activity instanceof HaveCorporationLoginActivity) &&
                !Boolean.parseBoolean(LocalManager.getInstance().getStringOrDefault("local.offline.model", "false")) &&
                (!Boolean.parseBoolean(LocalManager.getInstance().getStringOrDefault("local.offline.sync.success2", "false"))
                        || !AuthorityUtils.hasCashierAuthority() || dataManagerProvider.get().getCorporationManager().getCorporation() == null
                        || dataManagerProvider.get().getCorporationManager().getCorporation().corpType == 1)) {
            showServiceErrorDialog(activity);
        } else if (sessionManagerProvider.get().getLoginType() != 4 && sessionManagerProvider.get().getLoginType() != 3
                && canEnterOfflineAfterLogin()) {
            showOffLineHintDialog(activity, true);
        } else if (sessionManagerProvider.get().getLoginType() != 4 && sessionManagerProvider.get().getLoginType() != 3) {
            if (!TextUtils.isEmpty(string.value)) {
                ToastUtils.showLongToastText(string.value);
                if (activity instanceof WeChatLoginActivity) {
                    activity.finish();
                }
            }
            sessionManagerProvider.get().recoverSession();
            Logger.logError("KpApp", "exit corp enter service off line failed");
        }
    }

    /**
     * Only acts on a live activity. Confirm opens UploadOrderActivity on the existing stack, and
     * cancel does nothing. No setCancelable call is made here.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onPrepareOnLineEvent(OfflineCorpManager.EmptyHolder holder) {
        final Activity activity = ActivityStackManager.getInstance().getLastActivity();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            if (isDialogShownFor(enterOnlineDialog, activity)) {
                return;
            }
            final TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
            builder.setTitle(activity.getString(R.string.enter_on_line_title));
            builder.setConfirmText(activity.getString(R.string.enter_on_line));
            builder.setContent(activity.getString(R.string.enter_on_line_hint));

            enterOnlineDialog = builder.build(activity);

            enterOnlineDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onCancel(View v) {

                }

                @Override
                public void onConfirm(View v) {
                    Intent intent = new Intent(activity, UploadOrderActivity.class);
                    activity.startActivity(intent);
                }
            });

            enterOnlineDialog.setOnDismissListener(dialogInterface -> clearEnterOnlineDialog(dialogInterface));
            enterOnlineDialog.show();
        }
    }

    /**
     * holder.value picks the dialog: 1 for the plain outage dialog, 2 for the offline outage
     * dialog, 3 for the timeout dialog, each with isOffLine false. Other values do nothing. Unlike
     * handleNetworkOutage, no mode is set and no daily key is checked.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onNetworkOutageShowDialogEvent(NetworkManager.IpAddressHolder holder) {//断网
        final Activity activity = ActivityStackManager.getInstance().getLastActivity();
        switch (holder.value) {
            case 1:
                showNetworkOutageDialog(activity);
                break;
            case 2:
                showNetworkOutageOfflineDialog(activity, false);
                break;
            case 3:
                showNetworkTimeoutDialog(activity, false);
                break;
        }
    }

    /**
     * Mirrors handleNetworkOutage but uses mode 3, the timeout dialog and a separate daily key.
     * Type 4 with a prerequisite failing does nothing here. Types other than 3 and 4 failing
     * canEnterOfflineAfterLogin only call recoverSession, and type 3 does nothing.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onNetworkOutageShowDialogEvent(NetworkManager.NetworkCallback holder) {//服务不可用/断网
        final Activity activity = ActivityStackManager.getInstance().getLastActivity();
        if (sessionManagerProvider.get().getLoginType() == 4 && !(activity instanceof HaveCorporationLoginActivity) &&
                !Boolean.parseBoolean(LocalManager.getInstance().getStringOrDefault("local.offline.model", "false")) &&
                Boolean.parseBoolean(LocalManager.getInstance().getStringOrDefault("local.offline.sync.success2", "false")) &&
                AuthorityUtils.hasCashierAuthority() && dataManagerProvider.get().getCorporationManager().getCorporation() != null
                && dataManagerProvider.get().getCorporationManager().getCorporation().corpType != 1) {
            AppConfig.setMode(3);
            if (!Boolean.parseBoolean(LocalManager.getInstance().getStringOrDefaultWithScope("local.offline.network_time_out_error_and_off_line" + DateUtil.todayString(), false, "false"))) {
                showNetworkTimeoutDialog(activity, false);
                LocalManager.getInstance().saveStringWithScope("local.offline.network_time_out_error_and_off_line" + DateUtil.todayString(), "true", false);
            } else {
                EventBus.getDefault().postSticky(new NetworkManager.NetworkListener());
            }
        } else if (sessionManagerProvider.get().getLoginType() != 4 && sessionManagerProvider.get().getLoginType() != 3
                && canEnterOfflineAfterLogin()) {
            AppConfig.setMode(3);
            showNetworkTimeoutDialog(activity, true);
        } else if (sessionManagerProvider.get().getLoginType() != 4 && sessionManagerProvider.get().getLoginType() != 3) {
            sessionManagerProvider.get().recoverSession();
        }
    }


    /**
     * Needs sale authority and bit 2 of voiceBroadcast. The delay is 4000 ms when bit 1, the bit
     * that enables the new-cloud-order sound, is also set, and 0 otherwise. Example:
     * voiceBroadcast 7 waits 4000 ms and then speaks the amount, since bit 4 is set. Value 2 plays
     * the fixed sound at once. Exceptions are logged and not passed back to EventBus.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onNewCloudPayOrder(OrderManager.SearchTextEvent event) {//收款播报
        try {
            if (AuthorityUtils.canSale()) {
                if ((dataManagerProvider.get().getCorporationManager().getStaffConfig().voiceBroadcast & 2) != 0) {
                    EventDispatcher.getInstance().scheduleMainDelayed(() -> playReceiptSound(event),
                            (dataManagerProvider.get().getCorporationManager().getStaffConfig().voiceBroadcast & 1) != 0 ? 4000 : 0);
                }
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    /**
     * Plays a delivery sound only when bit 8 of voiceBroadcast is set. The sound name is chosen by
     * isLepiApp, and failures are only logged.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onNewDeliveryTask(OrderManager.OrderIdEvent event) {//配送播报
        try {
            if ((dataManagerProvider.get().getCorporationManager().getStaffConfig().voiceBroadcast & 8) != 0) {
                SoundPlayer.getInstance().playSound(AppConfig.getInstance().isLepiApp() ? "sale_order_sound_lepi" : "sale_order_sound");
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    /**
     * Needs sale authority and bit 1 of voiceBroadcast, the same bit that delays the receipt
     * broadcast above.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onNewCloudOrder(OrderManager.ClearEvent event) {//云端点单播报
        try {
            if (AuthorityUtils.canSale()) {
                if ((dataManagerProvider.get().getCorporationManager().getStaffConfig().voiceBroadcast & 1) != 0) {
                    SoundPlayer.getInstance().playSound("new_cloud_order_lepi");
                }
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    /**
     * Both conditions must hold: bit 1 of the corporation's cloudStoreFlag is clear and bit 0x10
     * (16) of voiceBroadcast is set.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onTourist(OrderManager.RefreshEvent event) {//游客播报
        try {
            if ((dataManagerProvider.get().getCorporationManager().getCorporationSetting().cloudStoreFlag & 1) == 0) {
                if ((dataManagerProvider.get().getCorporationManager().getStaffConfig().voiceBroadcast & 0x10) != 0) {
                    SoundPlayer.getInstance().playSound("tourist_voice");
                }
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    //接收远程打印
    @org.greenrobot.eventbus.Subscribe
    public void onRemotePrintEvent(RemotePrintTask task) {
        if (ActivityStackManager.getInstance().getLastActivity() == null) {
            return;
        }

        if (System.currentTimeMillis() - task.time > 1000 * 60 * 10) {
            return;
        }

        CorporationSetting setting = dataManagerProvider.get().getCorporationManager().getCorporationSetting();
        boolean enableRemotePrint = (setting.departmentFlag & 1024) != 0 && (setting.printFlag & 1) != 0 &&
                !TextUtils.isEmpty(setting.remotePrints) && Long.parseLong(setting.remotePrints) == sessionManagerProvider.get().getStaffId();

        if (!enableRemotePrint) {
            return;
        }

        if (task.orderType == 0) {
            PrintEntryActivity.start(ActivityStackManager.getInstance().getLastActivity(), task.orderId, false, task.taskId);
        }
    }
}
