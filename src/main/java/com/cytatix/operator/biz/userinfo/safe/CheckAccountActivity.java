/*
 * Asks the user to confirm the phone (check type 8) or the email (any other type) that is on file,
 * using a code sent to it, or to switch to binding a different one. initViews reads the
 * "check_account" extra and the serialized Staff, initData fills the title and labels, and clicks
 * pass the stored address to CheckAccountPresenter. onCheckSuccess, resetCodeButton and
 * onLoadFailed are the presenter's callbacks. A successful check here, or a successful bind in the
 * BindAccountActivity this screen opens, ends this screen with RESULT_OK.
 */
package com.cytatix.operator.biz.userinfo.safe;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class CheckAccountActivity extends BasePerfectActivity<CheckAccountPresenter> {

    @BindView(R.id.top_bar)
    SimpleActionBar topBar;
    @BindView(R.id.et_check_code)
    EditText etCheckCode;
    @BindView(R.id.tv_current_account)
    TextView tvCurrentAccount;
    @BindView(R.id.tv_get_check_code)
    TextView tvGetCheckCode;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_other_account)
    TextView tvOtherAccount;

    // 8 checks the phone, any other value the email
    private int checkType = 8;
    /**
     * Supplies the address that codes are sent to and checked against; every click path reads it.
     */
    private Staff staff;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from BindAccountActivity is passed on so the screen that opened this one
        // also reloads; any other result keeps this screen open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            onBackPressed();
        }
    }

    @OnClick({R.id.tv_get_check_code, R.id.tv_commit, R.id.tv_other_account})
    public void onViewCLick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_check_code:
                // The code goes to the address already on file, not to anything typed on this
                // screen.
                if (checkType == 8){
                    presenter.sendCheckCode(staff.staffPhone);
                }else{
                    presenter.sendCheckCode(staff.staffEmail);
                }
                break;
            case R.id.tv_commit:
                // Only trimmed, not validated, before the presenter receives it.
                String code = etCheckCode.getText().toString().trim();
                if (checkType == 8){
                    presenter.checkAccount(staff.staffPhone, code);
                }else{
                    presenter.checkAccount(staff.staffEmail, code);
                }
                break;
            case R.id.tv_other_account:
                // Maps the check type to the matching change mode, so 8 gives 11 (change phone)
                // and anything else gives 10 (change email); the result comes back through
                // onActivityResult.
                Intent intent = new Intent(activity, BindAccountActivity.class);
                intent.putExtra("staff", SerializeUtil.serialize(staff));
                intent.putExtra("check_account", true);
                if (checkType == 8){
                    intent.putExtra("bind_account", 11);
                }else{
                    intent.putExtra("bind_account", 10);
                }
                startActivityForResult(intent, 0);
                break;
            default:
        }
    }

    @Override
    protected CheckAccountPresenter createPresenter() {
        return new CheckAccountPresenter();
    }

    @Override
    protected void initViews() {
        // A missing extra falls back to 8, the phone.
        checkType = getIntent().getIntExtra("check_account", 8);
        staff = (Staff) SerializeUtil.deserialize(getIntent().getByteArrayExtra("staff"));
    }

    @Override
    protected void initListeners() {
        presenter.watchCheckCodeInput();
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_check_account);
        // Commit starts disabled, and nothing in this class turns it back on.
        tvCommit.setEnabled(false);

        if (checkType == 8){
            String account = getString(R.string.current_phone) + staff.staffPhone;
            tvCurrentAccount.setText(account);
            tvOtherAccount.setText(getString(R.string.other_phone));
            topBar.setTitle(R.string.check_phone);
        }else{
            String account = getString(R.string.current_email) + staff.staffEmail;
            tvCurrentAccount.setText(account);
            tvOtherAccount.setText(getString(R.string.other_email));
            topBar.setTitle(R.string.check_email);
        }
    }

    /**
     * Logs the hook and message for the checked kind, then returns RESULT_OK and closes.
     */
    public void onCheckSuccess() {
        if (checkType == 8){
            StatisticsUtils.reserveHook("Set_AccountSecurity_TelSubmit");
            showMessage(getString(R.string.check_phone_success));
        }else {
            StatisticsUtils.reserveHook("Set_AccountSecurity_EmailSubmit");
            showMessage(getString(R.string.check_email_success));
        }
        setResult(RESULT_OK);
        onBackPressed();
    }

    /**
     * Hands off to presenter.startCountdown.
     */
    public void onLoadFailed() {
        presenter.startCountdown();
    }

    /**
     * Re-enables the code button and restores its label.
     */
    public void resetCodeButton() {
        tvGetCheckCode.setEnabled(true);
        tvGetCheckCode.setText(R.string.send_sms_code);
    }
}
