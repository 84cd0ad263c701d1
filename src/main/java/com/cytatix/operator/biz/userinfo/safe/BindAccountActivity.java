/*
 * Lets the user bind a new phone number or email address, or replace the current one, with the
 * mode taken from the "bind_account" extra. initViews reads the mode and the serialized Staff, and
 * initData then sets the layout and fits the title, hint and current-account row to that mode.
 * Both buttons check the typed account before passing it to BindAccountPresenter, which either
 * sends a code or binds the account. The presenter reports back through onBindSuccess,
 * resetCodeButton and onCodeRequestFailed, and a successful bind returns RESULT_OK to the screen
 * that opened this one.
 */
package com.cytatix.operator.biz.userinfo.safe;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.InputFilterUtil;
import com.cytatix.operator.utils.RegexUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class BindAccountActivity extends BasePerfectActivity<BindAccountPresenter> {

    @BindView(R.id.top_bar)
    SimpleActionBar topBar;
    @BindView(R.id.ll_change_bind)
    LinearLayout llChangeBind;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_check_code)
    EditText etCheckCode;
    @BindView(R.id.tv_get_check_code)
    TextView tvGetCheckCode;
    @BindView(R.id.tv_current_account)
    TextView tvCurrentAccount;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    // 10: change email, 11: change phone, 12: bind email, 13: bind phone
    private int accountType = 11;
    /**
     * Deserialized from the "staff" extra; modes 11 and 10 read its current phone or email in
     * initData, so it must be present for them.
     */
    private Staff staff;

    @OnClick({R.id.tv_get_check_code, R.id.tv_commit})
    public void onViewCLick(View v) {

        // Both buttons share this check, so even sending a code needs a well-formed account; any
        // failed test shows a toast and stops before the switch.
        String account = etAccount.getText().toString().trim();
        // Modes 11 and 13 expect a phone; every other value, for example 12 or 10, falls to the
        // email branch.
        if (accountType == 11 ||
                accountType == 13) {
            if (TextUtils.isEmpty(account)) {
                showToastRes(R.string.please_input_phone);
                return;
            }

            if (!RegexUtil.matches(account, RegexUtil.phonePattern)) {
                showToastRes(R.string.please_input_right_phone2);
                return;
            }
        } else {
            if (TextUtils.isEmpty(account)) {
                showToastRes(R.string.please_input_email);
                return;
            }

            if (!RegexUtil.matches(account, RegexUtil.emailPattern)) {
                showToastRes(R.string.please_input_right_email);
                return;
            }
        }

        switch (v.getId()) {
            case R.id.tv_get_check_code:
                presenter.sendCheckCode(account);
                break;
            case R.id.tv_commit:
                // Only trimmed; an empty code still reaches the presenter.
                String code = etCheckCode.getText().toString().trim();
                presenter.bindAccount(code, account);
                break;
            default:
        }
    }

    @Override
    protected BindAccountPresenter createPresenter() {
        return new BindAccountPresenter();
    }

    @Override
    protected void initViews() {
        // A missing extra falls back to 11, changing the phone.
        accountType = getIntent().getIntExtra("bind_account", 11);
        staff = (Staff) SerializeUtil.deserialize(getIntent().getByteArrayExtra("staff"));
    }

    @Override
    protected void initListeners() {
        presenter.watchBindInputs();
    }

    @Override
    protected void initData() {
        // The layout is set before any bound view below is touched.
        setContentView(R.layout.activity_bind_account);
        // Commit starts disabled, and nothing in this class enables it again.
        tvCommit.setEnabled(false);
        etAccount.setFilters(InputFilterUtil.createNoSpaceOrNewlineFilters());
        // Bind modes 13 and 12 hide the current-account row, while change modes 11 and 10 show it
        // with the staff's existing value; any other value leaves the layout as inflated.
        switch (accountType) {
            case 13:
                llChangeBind.setVisibility(View.GONE);
                topBar.setTitle(R.string.bind_phone);
                etAccount.setHint(R.string.input_phone);
                break;
            case 12:
                llChangeBind.setVisibility(View.GONE);
                topBar.setTitle(R.string.bind_email);
                etAccount.setHint(R.string.input_email_address);
                break;
            case 11:
                llChangeBind.setVisibility(View.VISIBLE);
                String account = getString(R.string.current_phone) + staff.staffPhone;
                tvCurrentAccount.setText(account);
                topBar.setTitle(R.string.bind_phone);
                etAccount.setHint(R.string.input_new_phone);
                break;
            case 10:
                llChangeBind.setVisibility(View.VISIBLE);
                String accountEmail = getString(R.string.current_email) + staff.staffEmail;
                tvCurrentAccount.setText(accountEmail);
                topBar.setTitle(R.string.bind_email);
                etAccount.setHint(R.string.input_new_email_address);
                break;
            default:
        }
    }

    /**
     * Logs the phone or email hook and shows the success text that fits the mode, then returns
     * RESULT_OK and leaves so the caller can reload.
     */
    public void onBindSuccess() {
        switch (accountType) {
            case 13:
                StatisticsUtils.reserveHook("Set_AccountSecurity_TelSubmit");
                showMessage(getString(R.string.bind_phone_success));
                break;
            case 12:
                StatisticsUtils.reserveHook("Set_AccountSecurity_EmailSubmit");
                showMessage(getString(R.string.bind_email_success));
                break;
            case 11:
                StatisticsUtils.reserveHook("Set_AccountSecurity_TelSubmit");
                showMessage(getString(R.string.change_phone_success));
                break;
            case 10:
                StatisticsUtils.reserveHook("Set_AccountSecurity_EmailSubmit");
                showMessage(getString(R.string.change_email_success));
                break;
            default:
        }

        setResult(RESULT_OK);
        onBackPressed();
    }

    /**
     * Re-enables the code button and restores its send label.
     */
    public void resetCodeButton() {
        tvGetCheckCode.setEnabled(true);
        tvGetCheckCode.setText(R.string.send_sms_code);
    }

    /**
     * Hands off to presenter.startCountdown.
     */
    public void onCodeRequestFailed() {
        presenter.startCountdown();
    }
}
