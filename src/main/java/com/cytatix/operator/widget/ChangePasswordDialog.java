/*
 * Bottom action sheet with three choices (change password, delete password, cancel), each reported
 * to a PasswordActionListener as a PasswordAction value. Every button closes the sheet first and
 * then notifies the listener, so pressing cancel is reported too.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.branovo.operator.R;

public class ChangePasswordDialog extends BaseDialog {

    private TextView tvChangePassword;

    private TextView tvDeletePassword;

    private TextView tvCancel;

    private PasswordActionListener listener;

    public ChangePasswordDialog(@NonNull Context context) {
        // Passes theme 0 to the two-argument constructor, which anchors the window to the bottom
        // and sets the layout.
        this(context, 0);
    }

    private void onChangePasswordClick(View view) {
        // Dismisses before the callback, so the sheet is already closing when the listener runs.
        dismiss();
        if (listener != null) {
            listener.onPasswordAction(PasswordAction.CHANGE_PASSWORD);
        }
    }

    private void onDeletePasswordClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onPasswordAction(PasswordAction.DELETE_PASSWORD);
        }
    }

    /**
     * Only this button reports CANCEL; nothing in this class notifies the listener when the dialog
     * is closed any other way.
     */
    private void onCancelClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onPasswordAction(PasswordAction.CANCEL);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvChangePassword = findViewById(R.id.tv_change_password);
        tvDeletePassword = findViewById(R.id.tv_delete_password);
        tvCancel = findViewById(R.id.tv_cancel);
        tvChangePassword.setOnClickListener(this::onChangePasswordClick);
        tvDeletePassword.setOnClickListener(this::onDeletePasswordClick);
        tvCancel.setOnClickListener(this::onCancelClick);

    }

    public ChangePasswordDialog(Context context, int theme) {
        super(context, theme);
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_change_password);
    }

    public void setListener(PasswordActionListener listener) {
        this.listener = listener;
    }

    public interface PasswordActionListener {
        void onPasswordAction(PasswordAction action);
    }

    public enum PasswordAction {
        CHANGE_PASSWORD, // 修改密码按钮
        DELETE_PASSWORD, // 删除密码按钮
        CANCEL //取消按钮
    }
}
