/*
 * Takes a new password twice and submits it through SetPasswordPresenter once both entries match
 * after trimming. The "set_password" int extra picks the mode: 7 sends the password together with
 * the "code" extra through changePassword and shows the bottom hint, while any other value calls
 * setPassword. The presenter enables tv_commit only after both fields reach four characters, and
 * calls onPasswordSaved on success.
 */
package com.cytatix.operator.biz.login.setpassword;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.utils.StatisticsUtils;
import com.branovo.operator.R;

public class SetPasswordActivity extends BasePerfectActivity<SetPasswordPresenter> {

    @BindView(R.id.tv_bottom_hint)
    TextView tvBottomHint;
    @BindView(R.id.et_password1)
    EditText etPassword1;
    @BindView(R.id.et_password2)
    EditText etPassword2;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Defaults to 5 when the extra is absent; onPasswordSaved acts only for 5 and 7.
     */
    private int mode;
    /**
     * Stays empty unless mode is 7; it then holds the "code" extra, which is null if that extra is
     * absent.
     */
    private String code = "";

    @OnClick({R.id.tv_commit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // The presenter checks length on untrimmed text, but equality here uses trimmed
                // values, e.g. "abcd " and "abcd" count as equal.
                String password1 = etPassword1.getText().toString().trim();
                String password2 = etPassword2.getText().toString().trim();
                if (!password1.equals(password2)) {
                    showToastRes(R.string.password_not_equal_hint);
                } else {
                    if (mode == 7) {
                        presenter.changePassword(password1, code);
                    } else {
                        presenter.setPassword(password1);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected SetPasswordPresenter createPresenter() {
        return new SetPasswordPresenter();
    }

    @Override
    protected void initViews() {
        mode = getIntent().getIntExtra("set_password", 5);
        if (mode == 7) {
            code = getIntent().getStringExtra("code");
        }
    }

    @Override
    protected void initListeners() {
        presenter.bindPasswordValidation();
    }

    @Override
    protected void initData() {
        setContentViewWithBarColor(R.layout.activity_set_password,true,com.jxccp.ui.R.color.white);
        // Starts disabled; the validation stream from bindPasswordValidation turns it on once both
        // fields hold at least four characters.
        tvCommit.setEnabled(false);
        tvBottomHint.setVisibility(mode == 7 ? View.VISIBLE : View.GONE);
    }

    /**
     * For any mode other than 5 or 7 nothing happens, so the screen stays open after saving; only
     * mode 5 sets RESULT_OK for the caller.
     */
    public void onPasswordSaved() {
        switch (mode) {
            case 5:
                StatisticsUtils.reserveHook("Set_AccountSecurity_PassportSubmit");
                showMessage(getString(R.string.set_password_success));
                setResult(RESULT_OK);
                onBackPressed();
                break;
            case 7:
                StatisticsUtils.reserveHook("Set_AccountSecurity_PassportSubmit");
                showMessage(getString(R.string.change_password_success));
                onBackPressed();
                break;
        }
    }
}
