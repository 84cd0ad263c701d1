/*
 * Runs the launch screen. It checks that the terms were accepted, requests location, then storage
 * and phone permissions, and may show a timed flash bulletin. It then initialises the API client,
 * image picker, hotfix manager, corp config, statistics and crash reporting before routing by the
 * stored login type. Every path ends in ChooseLoginActivity, either after a one-second delay or
 * directly, or in HaveCorporationLoginActivity. The countdown disposable and advertiseClicked
 * decide whether the bulletin ends in a skip, on timeout or after the user returns from the
 * bulletin's web page.
 */
package com.cytatix.operator.biz.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.jxccp.ui.R;
import com.cytatix.operator.AppConfig;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.HotfixManager;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.KpWebViewActivity;
import com.cytatix.operator.biz.login.phone.KPTermsOfServiceWebViewActivity;
import com.cytatix.operator.common.imagepicker.ImagePickerHelper;
import com.cytatix.operator.data.FileUploadManager;
import com.cytatix.operator.data.RealmSessionManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.Bulletin;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.response.ClusterConfigResp;
import com.cytatix.operator.utils.ActivityStackManager;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.SharedPrefsUtil;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.rxpermission.RxPermissions;
import com.cytatix.operator.widget.TermsServiceDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

public class SplashActivity extends BaseBizActivity {

    @BindView(R.id.rl_advertise)
    RelativeLayout rlAdvertise;
    @BindView(R.id.iv_advertise)
    ImageView ivAdvertise;
    @BindView(R.id.tv_delay_prompt)
    TextView tvDelayPrompt;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;

    /**
     * Bound to the main looper so the delayed navigation in goChooseLoginDelayedNoAnim runs on the
     * UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Inject
    HotfixManager appInitializer;
    @Inject
    RealmSessionManager userManager;
    @Inject
    KpOperatorApiManager apiManager;
    @Inject
    Provider<SessionManager> loginStateProvider;

    /**
     * Launch time in milliseconds, used for the bulletin validity and frequency checks, saved as
     * the last bulletin show time, and used for the startup cost log.
     */
    private long startTime;
    private Disposable countdownDisposable;
    /**
     * Set when the bulletin image was tapped; onResume then enters the app once the user comes
     * back from the web page.
     */
    private boolean advertiseClicked;
    /**
     * Non-null only when getFlashBulletin allowed a bulletin for this launch; it also chooses the
     * full-screen status bar style.
     */
    private Bulletin bulletin;

    /**
     * Does nothing when called from the splash itself. Otherwise it restarts the splash in a
     * cleared task and finishes the caller.
     */
    public static void start(Activity activity) {
        if (activity instanceof SplashActivity) {
            return;
        }
        activity.startActivity(new Intent(activity, SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected void setupStatusBar(ImmersionBar immersionBar, boolean isLandscape, int softInputMode) {
        if (bulletin == null) {
            super.setupStatusBar(immersionBar, isLandscape, softInputMode);
        } else {
            // With a bulletin, the status bar is hidden and drawn transparent so the image can
            // fill the screen.
            immersionBar.fitsSystemWindows(false)
                    .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                    .statusBarDarkFont(true, .0f)
                    .statusBarColor(com.branovo.operator.R.color.transparent)
                    .init();
        }
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        StatisticsUtils.disableStatService(this);
        startTime = System.currentTimeMillis();

        // Must follow the startTime assignment, because getFlashBulletin compares the bulletin
        // window and frequency against startTime.
        bulletin = getFlashBulletin();
        setContentView(com.branovo.operator.R.layout.activity_splash);
        tvVersionName.setText(String.format(getString(com.branovo.operator.R.string.version), "1.0.1.1"));

        // Without a stored agreement the terms dialog comes first, and the permission requests
        // only start from its agree callback.
        boolean isTermServiceAgree = SharedPrefsUtil.getDefaultPreferences().getBoolean("terms_service", false);
        if (isTermServiceAgree) {
            requestLocationPermission();
        } else {
            showTermsDialog();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        KpApp.forceUpdateShown = false;
    }

    @Override
    protected void releaseResources() {
        if (countdownDisposable != null) {
            // Disposing stops the countdown, so its completion cannot call enterApp after the
            // activity's resources are released.
            countdownDisposable.dispose();
        }
        super.releaseResources();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only true after onAdvertiseClick opened the web page, so returning from it hides the
        // skip prompt and continues into the app.
        if (advertiseClicked) {
            tvDelayPrompt.setVisibility(View.GONE);
            enterApp();
        }
    }

    private void requestLocationPermission() {
        // The storage and phone request always follows, whatever the location result was.
        addDisposable(new RxPermissions(this).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(this::requestStoragePermission));
    }

    private void requestStoragePermission(Boolean aBoolean) throws Exception {
        addDisposable(new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                .subscribe(this::onPermissionResult));
    }

    private void onPermissionResult(Boolean granted) throws Exception {
        // Only the storage and phone result decides the path: granted shows the bulletin or enters
        // the app, while denied still initialises but then goes to login choice after the delay.
        if (granted) {
            showAdvertise();
        } else {
            initAppAndEnter(false);
        }
    }

    private void onSkipClick(View view) {
        // A countdown that is already disposed (skipped, opened, or finished and already entering)
        // ignores further taps, so enterApp is not run twice.
        if (countdownDisposable != null && countdownDisposable.isDisposed()) {
            return;
        }
        skipAdvertise();
    }

    private void onAdvertiseClick(View view) {
        if (advertiseClicked) {
            return;
        }
        // The flag is set before the countdown is disposed, so repeated taps cannot open the page
        // twice, and the countdown's completion cannot also call enterApp.
        advertiseClicked = true;
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        // Only reachable when position6Jump is true and detailUri is non-empty, because
        // showAdvertise registers this listener only in that case.
        KpWebViewActivity.startWebView(this, bulletin.detailUri + getWebQueryParams(),
                bulletin.title, true, true);
    }

    private void enterApp() {
        initAppAndEnter(true);
    }

    private void initAppAndEnter(boolean isAdvertiseEntry) {
        try {
            // An unmounted external storage throws on purpose, so the catch below logs it and
            // falls back to login choice without further initialisation.
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                throw new RuntimeException(Environment.getExternalStorageState());
            }
            // Defaults to release when no build type is stored; the same key selects the base URL
            // for the terms pages.
            String buildType = SharedPrefsUtil.getDefaultPreferences().getString("build_type", "release");
            apiManager.init(buildType);

            ImagePickerHelper.getInstance().configure();
            appInitializer.start();
            userManager.refreshCorpConfig();
            StatisticsUtils.enableStatService(this);
            initCrashReport();
            // Only the bulletin or normal entry path routes by login state; the denied-permission
            // path always goes to login choice.
            if (isAdvertiseEntry) {
                routeByLoginState();
            } else {
                goChooseLoginDelayedNoAnim();
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
            goChooseLoginDelayedNoAnim();
        }
    }

    private void initCrashReport() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setAppPackageName("com.example.operator(build95)");
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    private boolean isLoggedInState() {
        // Login types 3 and 4 count as logged in, the same two values that routeByLoginState sends
        // to the corporation login.
        int state = loginStateProvider.get().getLoginType();
        return state == 3
                || state == 4;
    }

    private Bulletin getFlashBulletin() {
        // A bulletin is only considered for logged-in users, so a fresh install never shows one.
        if (!isLoggedInState()) {
            return null;
        }

        String bulletinJson = SharedPrefsUtil.getDefaultPreferences().getString("flash_bulletin", "");
        Bulletin bulletin = null;
        if (!TextUtils.isEmpty(bulletinJson)) {
            try {
                // A stored value that is malformed is logged and treated as no bulletin rather
                // than stopping the launch.
                bulletin = JsonHelper.getInstance().fromJson(bulletinJson, Bulletin.class);
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }

        if (bulletin == null) {
            return null;
        }

        // 判断公告是否在有效期内
        if (startTime < bulletin.startTime || startTime > bulletin.endTime) {
            // Reached when the launch time is outside the bulletin's window, for example a
            // startTime later than endTime.
            return null;
        }

        // 开屏弹窗频率
        if (bulletin.position6Frequency != 0) {
            // Frequency 0 disables this check. Otherwise the value is in hours: with frequency 24
            // the limit is 86,400,000 ms, so a bulletin last shown 10 hours ago (36,000,000 ms) is
            // skipped. A missing stored time reads as 0, so the first show always passes.
            long showFlashBulletinTime = SharedPrefsUtil.getDefaultPreferences().getLong("show_flash_bulletin_time", 0);
            if (startTime - showFlashBulletinTime < bulletin.position6Frequency * 60 * 60 * 1000) {
                return null;
            }
        }
        return bulletin;
    }

    private void showAdvertise() {
        if (bulletin == null) {
            enterApp();
            return;
        }
        rlAdvertise.setVisibility(View.VISIBLE);

        // 有广告时底部显示
        int marginBottom = getResources().getDimensionPixelSize(R.dimen.dp_15);
        // The version label is given a 15dp bottom margin only when a bulletin is shown.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tvVersionName.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, marginBottom);
        tvVersionName.setLayoutParams(layoutParams);

        // 跳过广告
        tvDelayPrompt.setOnClickListener(this::onSkipClick);
        // The image only opens a page when the bulletin allows jumping and has a detail URI;
        // otherwise tapping it does nothing.
        if (bulletin.position6Jump && !TextUtils.isEmpty(bulletin.detailUri)) {
            ivAdvertise.setOnClickListener(this::onAdvertiseClick);
        }
        Glide.with(this).load(FileUploadManager.getUrl(bulletin.position6Image)).into(ivAdvertise);

        long persistence = bulletin.position6Persistence;
        // interval emits 0, 1, 2 … one second apart, and take(persistence) stops after persistence
        // values. With persistence 5 the prompt shows 5, 4, 3, 2, 1 and completion calls enterApp;
        // with 0 the stream completes at once. An error skips straight into the app.
        countdownDisposable = Observable.interval(1L, TimeUnit.SECONDS)
                .take(persistence)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                            onCountdownTick(persistence, aLong);
                        },
                        this::onCountdownError,
                        this::enterApp);
        // Saved at the moment the bulletin is shown, for the frequency check on a later launch.
        SharedPrefsUtil.getDefaultPreferences().edit().putLong("show_flash_bulletin_time", startTime).apply();
    }

    private void onCountdownTick(long persistence, Long aLong) throws Exception {
        showCountdown(persistence - aLong);
    }

    private void onCountdownError(Throwable throwable) throws Exception {
        skipAdvertise();
    }

    public void showCountdown(Long countdown) {
        // Shows the skip label followed by the remaining seconds.
        tvDelayPrompt.setText(String.format("%s %s", getString(com.branovo.operator.R.string.guide_jump), "" + countdown));
    }

    public void skipAdvertise() {
        // Disposing first stops the timer so its completion cannot call enterApp a second time.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        enterApp();
    }

    private String getPrivacyUrl() {
        // Both terms URLs join the webview base URL for the stored build type with a fixed page
        // path.
        return KpApp.getAppComponent().getApiManager()
                .getBaseUrl("webview.", SharedPrefsUtil.getDefaultPreferences().getString("build_type", "release")) +
                "home/terms_of_privacy_android_sample.html";
    }

    private String getServiceUrl() {
        return KpApp.getAppComponent().getApiManager()
                .getBaseUrl("webview.", SharedPrefsUtil.getDefaultPreferences().getString("build_type", "release")) +
                "home/terms_of_service_sample.html";
    }

    public String getWebQueryParams() {
        // Builds the query string appended to the bulletin's detailUri from the session token,
        // corp id, target SDK, device uuid and name, staff id, locale and version. The values are
        // inserted as they are.
        return String.format("?token=%s&corpId=%s&source=%s&uuid=%s&staffId=%s&language=%s&deviceName=%s&sysVersion=%s",
                loginStateProvider.get().getSession().getToken(),
                loginStateProvider.get().getSession().getCorpId(),
                AppConfig.getInstance().getTargetSdk(),
                loginStateProvider.get().getDevice().uuid,
                loginStateProvider.get().getStaffId(),
                LocaleUtils.getLocaleCode(),
                loginStateProvider.get().getDevice().name,
                "1.0.1.1"
        );
    }

    private void showExitTermsDialog() {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(getString(com.branovo.operator.R.string.agree_terms_hint))
                .setConfirmText(getString(com.branovo.operator.R.string.look_terms))
                .setCancelText(getString(com.branovo.operator.R.string.exit_app));
        final TwoButtonDialog dialog = builder.build(activity);
        // Confirm reopens the terms dialog, and cancel finishes every activity, so the app cannot
        // be used without agreeing.
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                showTermsDialog();
            }

            @Override
            public void onCancel(View view) {
                ActivityStackManager.getInstance().finishAllActivities();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    private void showTermsDialog() {
        TermsServiceDialog termsDialog = new TermsServiceDialog(activity);
        termsDialog.setCancelable(false);
        termsDialog.setTermsListener(new TermsServiceDialog.TermsListener() {
            @Override
            public void onAgree() {
                // Agreeing starts the permission chain. The agreement flag read in initPage is not
                // written anywhere here.
                requestLocationPermission();
            }

            @Override
            public void onPrivacyClick() {
                KPTermsOfServiceWebViewActivity.start(activity, getPrivacyUrl(), getString(com.branovo.operator.R.string.terms_of_privacy), true);
            }

            @Override
            public void onServiceTermsClick() {
                KPTermsOfServiceWebViewActivity.start(activity, getServiceUrl(), getString(com.branovo.operator.R.string.terms_of_service), true);
            }

            @Override
            public void onDisagree() {
                showExitTermsDialog();
            }
        });
        termsDialog.show();
    }


    public void routeByLoginState() {
        // Types 0 to 2 go to login choice after the delay, and 3 and 4 fetch the cluster config
        // first. Any other value navigates nowhere and leaves the splash open.
        int state = loginStateProvider.get().getLoginType();
        switch (state) {
            case 0:
            case 1:
            case 2:
                goChooseLoginDelayedNoAnim();
                break;
            case 3:
            case 4:
                loadClusterConfig();
                break;
            default:
        }
    }

    private void loadClusterConfig() {
        // Success and failure both continue to the corporation login, so a failed fetch does not
        // stop the launch.
        addDisposable(loginStateProvider.get().fetchClusterConfig(new Callback<ClusterConfigResp>() {
            @Override
            public void onError(Throwable throwable) {
                goHaveCorporationLogin();
            }

            @Override
            public void onSuccess(ClusterConfigResp data) {
                goHaveCorporationLogin();
            }
        }));
    }

    private void goChooseLoginDelayed() {
        startActivity(new Intent(this, ChooseLoginActivity.class));
        // Replaces the default transition with a fade-out of the splash.
        overridePendingTransition(0, android.R.anim.fade_out);
        finish();
    }

    public void goHaveCorporationLogin() {
        startActivity(new Intent(this, HaveCorporationLoginActivity.class));
        KpApp.forceUpdateShown = false;
        finish();
        // Logs how long the launch took, from startTime in initPage to this navigation.
        Logger.logInfoFormat("KpApp", "splash start cost %s", System.currentTimeMillis() - startTime);
    }

    public void goChooseLoginDelayedNoAnim() {
        // Waits one second before opening login choice.
        handler.postDelayed(this::goChooseLoginDelayed, 1000);
    }
}
