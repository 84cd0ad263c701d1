/*
 * Dialog with a transparent window background that shows one customer's name and avatar above two
 * buttons. The left button only dismisses. The right button forwards its click to the
 * OnClickCallback and leaves the dialog open. The customer info is read in show, not in the
 * constructor, so setCustomerInfo takes effect on the next show and must not leave the value null.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.utils.TextAbbrUtils;
import com.branovo.operator.R;

/**
 * 合并客户的对话框
 */
public class MergeCustomerDialog extends BaseDialog {

    private Customer.CustomerInfo customerInfo;

    private TextView leftView;

    private TextView rightView;

    private TextView nameView;

    private ImageView avatarView;

    private OnClickCallback listener;

    public MergeCustomerDialog(Context context, Customer.CustomerInfo customerInfo) {
        super(context, 0);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setContentView(R.layout.dialog_merge_dialog);

        this.customerInfo = customerInfo;

        leftView = findViewById(R.id.tv_left);
        rightView = findViewById(R.id.tv_right);

        nameView = findViewById(R.id.tv_name);
        avatarView = findViewById(R.id.iv_head);
    }

    private void onLeftClicked(View v) {
        dismiss();
    }

    private void onRightClicked(View v) {
        if(listener != null) {
            listener.onClick(v);
        }
    }

    public void setListener(OnClickCallback listener) {
        this.listener = listener;
    }

    public void setCustomerInfo(Customer.CustomerInfo customerInfo) {
        this.customerInfo = customerInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Click listeners are attached here rather than in the constructor, so they exist from the
        // first show, when onCreate runs.
        leftView.setOnClickListener(this::onLeftClicked);
        rightView.setOnClickListener(this::onRightClicked);
    }

    @Override
    public void show() {
        // Every show resets the width to wrap content and refills the name and avatar from the
        // current customerInfo.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        nameView.setText(customerInfo.customerName);
        // Loads the avatar at 80 by 80, passing a two-character abbreviation of the customer name
        // along with it.
        ImageLoader.getInstance().loadSized(customerInfo.customerAvatar, avatarView, 80, 80,
                TextAbbrUtils.abbreviateTwoChars(customerInfo.customerName), true);
        super.show();
    }

    public interface OnClickCallback {
        /**
         * 用户点击了对话框上的按钮；
         */
        void onClick(View v);
    }
}
