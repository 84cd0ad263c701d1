/*
 * Bottom sheet for choosing a login way, PHONE_LOGIN or KP_LOGIN, reported to a LoginWayListener
 * as a LoginWay value. The two-argument constructor anchors the window and sets the layout, and
 * onCreate looks up the three buttons and wires them. Choosing a way closes the sheet and then
 * notifies the listener; cancel only closes it and reports nothing.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.branovo.operator.R;

public class ChooseLoginWayDialog extends BaseDialog {

    private TextView tvPhone;

    private TextView tvKp;

    private TextView tvCancel;

    private LoginWayListener listener;

    public ChooseLoginWayDialog(@NonNull Context context) {
        // Passes theme 0 to the two-argument constructor, which does the window and layout setup.
        this(context, 0);
    }

    public ChooseLoginWayDialog(Context context, int theme) {
        super(context, theme);
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_login_way);
    }

    public void setLoginWayListener(LoginWayListener listener) {
        this.listener = listener;
    }

    private void onPhoneLoginClick(View view) {
        // Dismisses before notifying, so the sheet is already closing when the listener runs.
        dismiss();
        if (listener != null) {
            listener.onLoginWayChosen(LoginWay.PHONE_LOGIN);
        }
    }

    private void onKpLoginClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onLoginWayChosen(LoginWay.KP_LOGIN);
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvPhone = findViewById(R.id.tv_phone);
        tvKp = findViewById(R.id.tv_kp);
        tvCancel = findViewById(R.id.tv_cancel);
        tvPhone.setOnClickListener(this::onPhoneLoginClick);
        tvKp.setOnClickListener(this::onKpLoginClick);
        tvCancel.setOnClickListener(this::onCancelClick);
    }

    public interface LoginWayListener {
        void onLoginWayChosen(LoginWay way);
    }

    public enum LoginWay {
        PHONE_LOGIN,
        KP_LOGIN
    }
}
