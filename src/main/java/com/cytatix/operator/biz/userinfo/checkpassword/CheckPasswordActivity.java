/*
 * Lets the signed-in staff member re-enter their password before removing or changing it. The
 * presenter watches the password field and enables the login button. A tap on login sends the
 * trimmed text for validation, and on success the presenter calls showPasswordConfirm, which
 * stores the verified code and opens an action dialog. The dialog's actions clear the field,
 * confirm and delete the password through the presenter, or hand the code to SetPasswordActivity.
 * A successful deletion returns RESULT_OK. The forgot-password link opens ForgetPasswordActivity
 * with the serialized current staff member.
 */
package com.cytatix.operator.biz.userinfo.checkpassword;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.login.setpassword.SetPasswordActivity;
import com.cytatix.operator.biz.userinfo.forgetpassword.ForgetPasswordActivity;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.TextAbbrUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.ChangePasswordDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.branovo.operator.R;

public class CheckPasswordActivity extends BasePerfectActivity<CheckPasswordPresenter> {

    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    /**
     * Holds the code returned by a successful validation. It stays empty until then, and both the
     * delete and change actions use it.
     */
    private String password = "";
    private ChangePasswordDialog passwordDialog;

    private void handlePasswordDialogAction(ChangePasswordDialog.PasswordAction action) {
        switch (action) {
            case CANCEL:
                etPassword.setText("");
                break;

            case DELETE_PASSWORD:
                TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
                builder.setTitle(getString(R.string.confirm_delete));
                builder.setContent(getString(R.string.delete_password_hint));
                TwoButtonDialog dialog = builder.build(activity);
                // The confirmation cannot be dismissed by back or an outside tap, so one of its
                // two buttons always decides; cancelling clears the typed password.
                dialog.setCancelable(false);
                dialog.show();
                dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirm(View v) {
                        presenter.deletePassword(password);
                    }

                    @Override
                    public void onCancel(View v) {
                        etPassword.setText("");
                    }
                });
                break;

            case CHANGE_PASSWORD:
                Intent intent = new Intent(activity, SetPasswordActivity.class);
                // The "code" extra carries the verified password string here, while the
                // forgot-password path puts an int under the same key.
                intent.putExtra("set_password", 7);
                intent.putExtra("code", password);
                startActivity(intent);
                // Leaves this screen right after starting the next one.
                onBackPressed();
                break;

            default:
                break;
        }

    }

    @Override
    protected CheckPasswordPresenter createPresenter() {
        return new CheckPasswordPresenter();
    }

    @OnClick
    public void onViewCLick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // The text is trimmed before validation, while the button enabling counts the
                // untrimmed length.
                String psw = etPassword.getText().toString().trim();
                presenter.verifyPassword(psw);
                break;
            case R.id.tv_forget_password:
                Intent intent = new Intent(activity, ForgetPasswordActivity.class);
                Staff staff = KpApp.getAppComponent().getSessionManager().getCurrentStaff();
                intent.putExtra("code", 23);
                intent.putExtra("staff", SerializeUtil.serialize(staff));
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void initViews() {
        // The dialog is created here because initListeners attaches its listener, so it must exist
        // before that call.
        passwordDialog = new ChangePasswordDialog(activity, R.style.BottomDialog);
        // Not cancelable, so the dialog closes only through one of its own actions.
        passwordDialog.setCancelable(false);
    }

    @Override
    protected void initListeners() {
        passwordDialog.setListener(action -> handlePasswordDialogAction(action));
        // The input watcher reads etPassword, so the views must already be bound when this runs.
        presenter.observePasswordInput();
    }

    @Override
    protected void initData() {
        setContentViewWithBarColor(R.layout.activity_check_password, true, com.jxccp.ui.R.color.white);
        ViewUtils.showKeyboard(etPassword);
        Staff staff = KpApp.getAppComponent().getSessionManager().getCurrentStaff();
        ImageLoader.getInstance().loadDefaultSize(staff.staffAvatar, ivUserHead, TextAbbrUtils.abbreviateTwoChars(staff.staffName));
        tvUserName.setText(staff.staffName);
        // Starts disabled; the presenter's text watcher enables it once the input is long enough.
        tvLogin.setEnabled(false);
    }


    /**
     * Called by the presenter after validation succeeds, with the code to keep for the follow-up
     * action.
     */
    public void showPasswordConfirm(String code) {
        StatisticsUtils.reserveHook("Set_AccountSecurity_PassportSubmit");
        this.password = code;
        passwordDialog.show();
    }

    public void onPasswordRemoved() {
        StatisticsUtils.reserveHook("Set_AccountSecurity_PassportSubmit");
        setResult(RESULT_OK);
        onBackPressed();
    }
}
