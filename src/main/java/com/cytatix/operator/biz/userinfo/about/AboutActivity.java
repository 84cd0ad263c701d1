/*
 * Builds the about screen from the current corporation, the current staff member, session and
 * device data, and checks for app updates. initPage reads the corporation and staff first, and
 * setupViews then fills every row from them; with no corporation the screen backs out instead.
 * setupViews ends with a quiet update check that only shows or hides the new-version label. A tap
 * on the update row runs a loud check that shows a loading status and then either the
 * latest-version dialog or the update dialog. The terms text carries two click spans that open the
 * service and privacy pages in a web view.
 */
package com.cytatix.operator.biz.userinfo.about;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.login.phone.KPTermsOfServiceWebViewActivity;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.AppRelease;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.widget.LinkClickSpan;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.UpdateDialog;
import com.branovo.operator.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AboutActivity extends BaseBizActivity {
    @BindView(R.id.sji_version_name)
    SettingJumpItem sjiVersionName;
    @BindView(R.id.sji_current_corporation)
    SettingJumpItem sjiCurrentCorporation;
    @BindView(R.id.sji_register_number)
    SettingJumpItem sjiRegisterNumber;
    @BindView(R.id.sji_current_user)
    SettingJumpItem sjiCurrentUser;
    @BindView(R.id.sji_account)
    SettingJumpItem sjiAccount;
    @BindView(R.id.rl_update_version)
    RelativeLayout rlUpdateVersion;
    @BindView(R.id.tv_new_version)
    TextView tvNewVersion;
    @BindView(R.id.tv_device_id)
    TextView tvDeviceId;
    @BindView(R.id.sji_port)
    SettingJumpItem sjiPort;
    @BindView(R.id.tv_terms_of_service)
    TextView tvTermsOfService;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.tv_build_name)
    TextView tvBuildName;

    /**
     * Formats the build time as two digits each for month, day, hour and minute, eight digits in
     * all, in the default time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MMddHHmm");

    private Corporation corporation;
    private Staff staff;

    /**
     * The spans use fixed offsets: characters 0 to 5 open the service terms, characters from index
     * 7 to the end open the privacy terms, and index 6 lies in neither span. The service_privacy
     * string must be at least 7 characters long, or setSpan throws.
     */
    private SpannableString createAgreementText(Context context) {
        SpannableString spanString = new SpannableString(context.getString(R.string.service_privacy));
        spanString.setSpan(new LinkClickSpan() {
            @Override
            public void onClick(View widget) {
                // The URL is built when the span is tapped, so it uses whatever web view base URL
                // the API manager returns at that moment.
                KPTermsOfServiceWebViewActivity.start(activity, getServiceUrl(), getString(R.string.terms_of_service), true);
            }
        }, 0, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_0A86FF)), 0, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanString.setSpan(new LinkClickSpan() {
            @Override
            public void onClick(View widget) {
                KPTermsOfServiceWebViewActivity.start(activity, getPrivacyUrl(), getString(R.string.terms_of_privacy), true);

            }
        }, 7, spanString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_0A86FF)), 7, spanString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spanString;
    }

    /**
     * The page path is appended to the base URL that the API manager returns for the "webview."
     * key; the service URL below is built the same way.
     */
    private String getPrivacyUrl() {
        return KpApp.getAppComponent().getApiManager().getBaseUrl("webview.") + "/home/terms_of_privacy_android_lepi.html";
    }

    private String getServiceUrl() {
        return KpApp.getAppComponent().getApiManager().getBaseUrl("webview.") + "/home/terms_of_service_lepi.html";
    }

    /**
     * 检查更新
     */
    private void onUpdateVersionClick(View view) {
        loadAppRelease(true);
    }

    /**
     * A null release, a release with no entity, or forceUpgradeFlag equal to 1 all lead to the
     * one-button latest-version dialog; any other release opens the update dialog.
     */
    private void showUpdateOrLatestDialog(AppRelease appRelease) {
        if (appRelease == null || appRelease.appReleaseEntity == null || appRelease.forceUpgradeFlag == 1) {
            OneButtonDialog.ButtonDialogBuilder dialogBuilder = new OneButtonDialog.ButtonDialogBuilder();
            dialogBuilder.setTitleText(getString(R.string.this_is_new_version));
            OneButtonDialog dialog = dialogBuilder.build(this);
            dialog.setClickListener(v -> dialog.dismiss());
            dialog.show();
        } else {
            UpdateDialog.showUpdateDialog(this, appRelease, false);
        }
    }

    /**
     * With showLoading false, the cached release is rendered at once and the network result
     * renders again later, so the label can change twice. With it true, only the network result
     * counts. On error, only the progress is hidden and no dialog appears.
     */
    private void loadAppRelease(final boolean showLoading) {
        if (!showLoading) {
            onAppReleaseLoaded(showLoading, KpApp.getAppComponent().getDataManager().getBulletinManager().getAppRelease());
        } else {
            setStatus(R.string.loading);
        }
        addDisposable(KpApp.getAppComponent().getDataManager().getBulletinManager().checkAppUpdate(new Callback<AppRelease>() {
            @Override
            public void onError(Throwable e) {
                hideProgress();
            }

            @Override
            public void onSuccess(AppRelease appRelease) {
                hideProgress();
                onAppReleaseLoaded(showLoading, appRelease);
            }
        }));
    }

    private void onAppReleaseLoaded(boolean showLoading, AppRelease appRelease) {
        if (!showLoading) {
            // The label shows only for a non-null release whose forceUpgradeFlag is not 1; for
            // example, a flag of 0 shows it.
            tvNewVersion.setVisibility(appRelease != null && appRelease.forceUpgradeFlag != 1 ? View.VISIBLE : View.GONE);
        } else {
            showUpdateOrLatestDialog(appRelease);
        }
    }

    protected void setupViews() {
        setContentView(R.layout.activity_about);

        // onBackPressed runs and the method returns before any corporation field is read, which
        // avoids a null dereference below.
        if (corporation == null) {
            onBackPressed();
            return;
        }
        if (corporation.isIndustryVersion()) {
            tvVersionName.setText(getString(R.string.industry_name1, corporation.mainIndustryName, AppConfig.getInstance().getServerUrl()));
        } else {
            tvVersionName.setText(AppConfig.getInstance().getServerUrl());
        }
        // Produces text such as "(build <appCode>-<eight digits>)", using the date format field.
        tvBuildName.setText(String.format("(build %s-%s)", AppConfig.getInstance().getAppCode(), dateFormat.format(new Date(AppConfig.getInstance().getBuildTime()))));
        sjiCurrentCorporation.setSettingText(corporation.corpName);
        sjiRegisterNumber.setSettingText(corporation.adminPhone);
        sjiCurrentUser.setSettingText(staff.staffName);
        // TextUtils.isEmpty is true for both null and "", so the account row falls back to the
        // email in either case.
        sjiAccount.setSettingText(TextUtils.isEmpty(staff.staffPhone) ? staff.staffEmail : staff.staffPhone);
        if (TextUtils.isEmpty(KpApp.getAppComponent().getSessionManager().getDevice().uuid)) {
            tvDeviceId.setVisibility(View.GONE);
        } else {
            tvDeviceId.setVisibility(View.VISIBLE);
            tvDeviceId.setText(KpApp.getAppComponent().getSessionManager().getDevice().uuid);
        }
        // The port row reads the corporation again from the corporation manager rather than from
        // the field.
        sjiPort.setVisibility(KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporation().isUltimate() ? View.VISIBLE : View.GONE);
        // A port number is shown only when it is non-zero and the port order id is positive;
        // otherwise the row says it is not bound.
        if (KpApp.getAppComponent().getSessionManager().getSession().getPortNum() != 0 && KpApp.getAppComponent().getSessionManager().getSession().getPortOrderId() > 0) {
            sjiPort.setSettingText(String.format(getString(R.string.create_order_port_bind), KpApp.getAppComponent().getSessionManager().getSession().getPortNum()));
        } else {
            sjiPort.setSettingText(R.string.no_bind);
        }
        tvTermsOfService.setText(createAgreementText(activity));
        // Without LinkMovementMethod, the click spans on the terms text would not receive taps.
        tvTermsOfService.setMovementMethod(LinkMovementMethod.getInstance());

        rlUpdateVersion.setOnClickListener(v -> onUpdateVersionClick(v));
        loadAppRelease(false);
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        // Both fields must be set before setupViews, because setupViews reads them directly.
        corporation = KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporation();
        staff = KpApp.getAppComponent().getSessionManager().getCurrentStaff();
        setupViews();
    }

}
