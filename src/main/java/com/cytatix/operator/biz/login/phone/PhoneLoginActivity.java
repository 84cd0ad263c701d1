/*
 * Login screen where a phone number or an email address receives a verification code and then logs
 * in. Clicks pass through onViewClick to PhoneLoginPresenter. The presenter enables the bind
 * button from both editors, sends the code and runs the resend countdown. It then calls back into
 * resetCheckCodeButton, onCodeSent and gotoBindCorporation. ivAgree must be selected before
 * binding, and an EventBus event clears the code field.
 */
package com.cytatix.operator.biz.login.phone;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationActivity;
import com.cytatix.operator.biz.login.selectcorporation.SelectCorporationActivity;
import com.cytatix.operator.utils.InputFilterUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.LinkClickSpan;
import com.branovo.operator.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PhoneLoginActivity extends BasePerfectActivity<PhoneLoginPresenter> {

    @BindView(R.id.et_account) EditText etAccount;
    @BindView(R.id.et_check_code) EditText etCheckCode;
    @BindView(R.id.tv_get_check_code) TextView tvCheckCode;
    @BindView(R.id.btn_bind) TextView btnBind;
    @BindView(R.id.tv_terms_of_service) TextView tvTermsOfService;
    @BindView(R.id.iv_agree) ImageView ivAgree;

    /**
     * PhoneLoginActivity_MembersInjector fills this field, and createPresenter returns the same
     * instance, so injection has to run first or the presenter is null.
     */
    @Inject PhoneLoginPresenter injectedPresenter;

    @OnClick({R.id.btn_bind, R.id.tv_get_check_code, R.id.iv_agree})
    public void onViewClick(View view) {
        // Read and trimmed once before the switch; both the bind and the send-code branches use
        // it.
        String account = etAccount.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_bind:
                // ivAgree's selected state serves as the agreement checkbox. It starts false in
                // initData and flips on each tap below.
                if (!ivAgree.isSelected()) {
                    showToastRes(R.string.agree_terms_service_hint);
                    return;
                }
                String checkCode = etCheckCode.getText().toString().trim();
                presenter.bindAccount(account, checkCode);
                break;
            case R.id.iv_agree:
                ivAgree.setSelected(!ivAgree.isSelected());
                break;
            case R.id.tv_get_check_code:
                if (TextUtils.isEmpty(account)) {
                    showToastRes(R.string.please_input_iphone_or_email);
                    return;
                }
                // Disabled before the request so a second send can't start. resetCheckCodeButton
                // re-enables it on failure, and the countdown's completion re-enables it after
                // success.
                tvCheckCode.setEnabled(false);
                presenter.requestCheckCode(account);
                break;
        }
    }

    @Override
    protected void initListeners() {
        presenter.observeInputs();
    }

    /**
     * Copies the current filters into an array one longer and puts the new filter last, so the
     * earlier filters keep running. E.g. with one existing filter the new array has two, with the
     * new one at index 1.
     */
    public void addAccountFilter(InputFilter filter) {
        InputFilter[] filters = etAccount.getFilters();
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        if (filters.length > 0) {
            System.arraycopy(filters, 0, newFilters, 0, filters.length);
        }
        newFilters[filters.length] = filter;
        etAccount.setFilters(newFilters);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_phone_login);
        // setFilters replaces the whole array, so the no-space filters are set first and the
        // 200-character limit is appended afterwards. The reverse order would drop the length
        // limit.
        etAccount.setFilters(InputFilterUtil.createNoSpaceFilters());
        addAccountFilter(new InputFilter.LengthFilter(200));
        // Starts disabled. observeInputs enables it once the account is non-empty and the code has
        // at least four characters.
        btnBind.setEnabled(false);
        tvTermsOfService.setText(createAgreementText(activity));
        // LinkMovementMethod is needed for the LinkClickSpan ranges in the agreement text to
        // receive taps.
        tvTermsOfService.setMovementMethod(LinkMovementMethod.getInstance());
        ViewUtils.showKeyboard(etAccount);
        ivAgree.setSelected(false);
    }

    @Override
    protected PhoneLoginPresenter createPresenter() {
        return injectedPresenter;
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    public void resetCheckCodeButton() {
        tvCheckCode.setEnabled(true);
        tvCheckCode.setText(R.string.send_sms_code);
    }

    /**
     * The presenter calls this after a code request succeeds. It starts the 60-second resend
     * countdown and calls showKeyboardDelayed on the code field.
     */
    public void onCodeSent() {
        presenter.startCountdown();
        showKeyboardDelayed(etCheckCode);
    }

    public void gotoBindCorporation() {
        startActivity(new Intent(activity, BindCorporationActivity.class));
    }

    @Subscribe
    public void clearSmsCode(SelectCorporationActivity.AuthExpiredEvent event) {
        etCheckCode.setText("");
    }

    private SpannableString createAgreementText(Context context) {
        // The links are the words of terms_of_service and terms_of_privacy (to the end) where they
        // stand in the login_and_agree_service_privacy string.
        SpannableString text = new SpannableString(context.getString(R.string.login_and_agree_service_privacy));
        // indexOf gives -1 when a term is absent, and setSpan rejects a negative start, so both
        // term strings must appear in the combined string. Example: in "Agree to Terms and
        // Privacy", Terms covers 9 to 14 and Privacy covers 19 to 26, which is the text length.
        int service = text.toString().indexOf(context.getString(R.string.terms_of_service));
        int serviceEnd = service + context.getString(R.string.terms_of_service).length();
        int privacy = text.toString().indexOf(context.getString(R.string.terms_of_privacy));
        text.setSpan(new LinkClickSpan() {
            @Override
            public void onClick(View v) {
                KPTermsOfServiceWebViewActivity.start(activity,
                        getServiceUrl(), getString(R.string.terms_of_service),
                        true);
            }
        }, service, serviceEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_0A86FF)), service, serviceEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        text.setSpan(new LinkClickSpan() {
            @Override
            public void onClick(View v) {
                KPTermsOfServiceWebViewActivity.start(activity,
                        getPrivacyUrl(), getString(R.string.terms_of_privacy),
                        true);
            }
        }, privacy, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_0A86FF)), privacy, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return text;
    }

    /**
     * Both URLs join the base URL returned for the webview. key with a fixed page path.
     */
    private String getServiceUrl() {
        return KpApp.getAppComponent().getApiManager().getBaseUrl("webview.") + "/home/terms_of_service_lepi.html";
    }

    private String getPrivacyUrl() {
        return KpApp.getAppComponent().getApiManager().getBaseUrl("webview.") + "/home/terms_of_privacy_android_lepi.html";
    }
}
