/*
 * Lets a staff member reset a password by sending a check code to a bound phone number or e-mail
 * address, then submitting that code with the new password typed twice. initViews deserializes the
 * Staff from the intent and collects its non-empty phone and e-mail into accountList. initData
 * then fills the account field, or shows a dialog that only leads back when the list is empty.
 * Clicks go through onViewClick to the presenter, which calls back onCheckCodeSent,
 * onCheckCodeFailed or showPasswordResetSuccess. A popup, built fresh each time it opens, lets the
 * user switch between two accounts.
 */
package com.cytatix.operator.biz.userinfo.forgetpassword;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class ForgetPasswordActivity extends BasePerfectActivity<ForgetPasswordPresenter> {

    @BindView(R.id.et_password1)
    EditText etPassword1;
    @BindView(R.id.et_password2)
    EditText etPassword2;
    @BindView(R.id.et_check_code)
    EditText etCheckCode;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_get_check_code)
    TextView tvGetCheckCode;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.iv_select_account)
    ImageView ivSelectAccount;

    /**
     * Holds the staff's phone first, then e-mail, skipping empty ones, so it has zero, one or two
     * entries; index 0 is the account shown by default, and popup positions index straight into
     * it.
     */
    private List<String> accountList;
    /**
     * Set back to null only by the toggle or dismissAccountPopup; an outside tap closes the popup
     * but leaves this reference set.
     */
    private PopupWindow accountPopup;
    private OneButtonDialog noAccountDialog;
    private OneButtonDialog setPasswordSuccessDialog;
    /**
     * Read without a null check in initViews and on commit, so the intent must carry a "staff"
     * byte array that deserializes to a Staff.
     */
    private Staff staff;

    @Override
    protected void initViews() {
        byte[] staffBytes = getIntent().getByteArrayExtra("staff");
        staff = (Staff) SerializeUtil.deserialize(staffBytes);
        // A missing extra reads as 23; only the value 24 switches both dialogs' button to the
        // return-to-login text.
        int from = getIntent().getIntExtra("code", 23);
        accountList = new ArrayList<>();
        if (!TextUtils.isEmpty(staff.staffPhone)) {
            accountList.add(staff.staffPhone);
        }
        if (!TextUtils.isEmpty(staff.staffEmail)) {
            accountList.add(staff.staffEmail);
        }

        // Both dialogs are built non-cancelable, so their single button, wired to onBackPressed,
        // is the only way out of them.
        OneButtonDialog.ButtonDialogBuilder noAccountDialogBuilder = new OneButtonDialog.ButtonDialogBuilder();
        noAccountDialogBuilder.setTitleText(getString(R.string.no_bind_account));
        noAccountDialogBuilder.setBottomText(from == 24 ? getString(R.string.return_login) : getString(R.string.return_set_password));
        noAccountDialog = noAccountDialogBuilder.build(activity);
        noAccountDialog.setCancelable(false);

        OneButtonDialog.ButtonDialogBuilder setSuccessDialogBuilder = new OneButtonDialog.ButtonDialogBuilder();
        setSuccessDialogBuilder.setTitleText(getString(R.string.set_password_success_hint));
        setSuccessDialogBuilder.setBottomText(from == 24 ? getString(R.string.return_login) : getString(R.string.return_set_password));
        setPasswordSuccessDialog = setSuccessDialogBuilder.build(activity);
        setPasswordSuccessDialog.setCancelable(false);
    }

    @Override
    protected void initListeners() {
        noAccountDialog.setClickListener(this::onNoAccountDialogClick);
        setPasswordSuccessDialog.setClickListener(this::onSuccessDialogClick);
        // The validation subscribes to the bound edit texts and writes tvCommit, so the views must
        // already be bound when this runs.
        presenter.bindInputValidation();
    }

    @Override
    protected ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter();
    }

    @Override
    protected void initData() {
        setContentViewWithBarColor(R.layout.activity_forget_password, true, com.jxccp.ui.R.color.white);
        // Stays disabled until the validation subscription sees all three inputs long enough.
        tvCommit.setEnabled(false);
        // accountList and the dialogs come from initViews, so that must have run first. With no
        // account no code can be sent, so the blocking dialog appears; with one the selector arrow
        // is hidden; with two the phone shows first and the arrow opens the popup.
        if (accountList.size() == 0) {
            noAccountDialog.show();
            ivSelectAccount.setVisibility(View.GONE);
        } else if (accountList.size() == 1) {
            ivSelectAccount.setVisibility(View.GONE);
            tvAccount.setText(accountList.get(0));
            ViewUtils.showKeyboard(etCheckCode);
        } else {
            tvAccount.setText(accountList.get(0));
            ViewUtils.showKeyboard(etCheckCode);
        }
    }

    @OnClick({R.id.iv_select_account, R.id.tv_commit, R.id.tv_get_check_code})
    public void onViewClick(View view) {
        String account;
        String checkCode;
        String password1;
        String password2;
        switch (view.getId()) {
            case R.id.iv_select_account:
                // Works as a toggle; if an outside tap already closed the popup, isShowing is
                // false, so a new popup is built rather than the old one reopened.
                if (accountPopup != null && accountPopup.isShowing()) {
                    accountPopup.dismiss();
                    accountPopup = null;
                } else {
                    showAccountPopup();
                }
                break;
            case R.id.tv_commit:
                account = tvAccount.getText().toString().trim();
                checkCode = etCheckCode.getText().toString().trim();
                password1 = etPassword1.getText().toString().trim();
                password2 = etPassword2.getText().toString().trim();
                // A mismatch shows a message and returns before any request; trimmed values are
                // compared, so "abcd " and "abcd" count as equal and "abcd" is sent.
                if (!password1.equals(password2)) {
                    showMessage(getString(R.string.password_not_equal_hint));
                    return;
                }
                presenter.resetPassword(checkCode, password1, account, staff.staffId);
                break;
            case R.id.tv_get_check_code:
                showError("");
                account = tvAccount.getText().toString().trim();
                // Whatever tvAccount shows decides the channel in the presenter: e-mail when it
                // contains "@", SMS otherwise.
                presenter.requestCheckCode(account);
                break;
        }
    }

    private void showAccountPopup() {
        accountPopup = new PopupWindow(this);
        // Width follows viewLine so the list lines up with the account row it drops down from.
        accountPopup.setWidth(viewLine.getWidth());
        accountPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        accountPopup.setOutsideTouchable(true);
        accountPopup.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.transparent)));

        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_choose_account, null);
        RecyclerView rvAccount = (RecyclerView) view.findViewById(R.id.rv_account);
        rvAccount.setLayoutManager(new LinearLayoutManager(activity));
        rvAccount.setItemAnimator(new DefaultItemAnimator());
        rvAccount.addItemDecoration(new ListDividerDecoration(0, true));
        BaseQuickAdapter adapter = new AccountAdapter(R.layout.item_of_choose_account, accountList);
        rvAccount.setAdapter(adapter);
        accountPopup.setContentView(view);
        adapter.setOnItemClickListener(this::onAccountSelected);
        // Height was set to WRAP_CONTENT, so showPopupBelow always takes its showAsDropDown branch
        // for this popup.
        showPopupBelow(accountPopup, viewLine, 0, 0);
    }

    /**
     * position indexes accountList directly because the adapter was built on that same list.
     */
    private void onAccountSelected(BaseQuickAdapter adapter, View view, int position) {
        tvAccount.setText(accountList.get(position));
        dismissAccountPopup();
    }

    private void dismissAccountPopup() {
        if (accountPopup != null && accountPopup.isShowing()) {
            accountPopup.dismiss();
            accountPopup = null;
        }
    }

    private void onNoAccountDialogClick(View view) {
        onBackPressed();
    }

    /**
     * On API 24 and up with a fixed height, the popup is placed by screen coordinates instead of
     * showAsDropDown; on API 25 and up its height is first cut to the room below the anchor.
     * Example: display height 1920, anchor top 600, anchor height 2, yOffset 0 gives height 1318,
     * shown at y 602.
     */
    public void showPopupBelow(PopupWindow popup, View anchor, int xOffset, int yOffset) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && popup.getHeight() != ViewGroup.LayoutParams.WRAP_CONTENT) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                // Limit the popup to the space between the anchor's bottom and the screen's bottom
                popup.setHeight(((WindowManager) popup.getContentView().getContext().getSystemService(Context.WINDOW_SERVICE))
                        .getDefaultDisplay().getHeight() - location[1] - anchor.getHeight() - yOffset);
            }
            popup.showAtLocation(anchor, Gravity.NO_GRAVITY, xOffset, location[1] + anchor.getHeight() + yOffset);
        } else {
            popup.showAsDropDown(anchor, xOffset, yOffset);
        }
    }

    @Override
    public void releaseResources() {
        // Closes any open account popup before the base class releases the rest.
        dismissAccountPopup();
        super.releaseResources();
    }

    /**
     * Called once a code has been sent; starts the countdown that keeps the send button disabled
     * until it ends.
     */
    public void onCheckCodeSent() {
        hideProgress();
        presenter.startCountdown();
    }

    public void showPasswordResetSuccess() {
        // Records the submit event before showing the dialog whose button returns through
        // onBackPressed.
        StatisticsUtils.reserveHook("Set_AccountSecurity_PassportSubmit");
        setPasswordSuccessDialog.show();
    }

    private void onSuccessDialogClick(View view) {
        onBackPressed();
    }

    /**
     * Puts the send button back to enabled with its default text so the user can request another
     * code after a failed send.
     */
    public void onCheckCodeFailed() {
        tvGetCheckCode.setEnabled(true);
        tvGetCheckCode.setText(R.string.send_sms_code);
        hideProgress();
    }
}
