/*
 * Read-only bottom dialog that shows one address change from an operation record: the address
 * before and the address after, plus a close button. The record is stored at construction and its
 * two fields are written into the text views in onCreate.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytatix.operator.pojo.OperationRecord;
import com.branovo.operator.R;

public class ChangeAddressLogDialog extends BaseDialog {

    private OperationRecord.SubOperation subOperation;

    public ChangeAddressLogDialog(Context context, OperationRecord.SubOperation subOperation, int themeResId) {
        super(context, themeResId);
        this.getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.layout_of_change_address_log);
        setCancelable(true);
        this.subOperation = subOperation;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView ivClose = findViewById(R.id.iv_close);
        TextView tvBeforeAddress = findViewById(R.id.tv_before_address);
        TextView tvAfterAddress = findViewById(R.id.tv_after_address);

        // Null or empty addresses are shown as an empty string instead of being passed to setText
        // as they are.
        tvBeforeAddress.setText(TextUtils.isEmpty(subOperation.beforeAddress) ? "" : subOperation.beforeAddress);
        tvAfterAddress.setText(TextUtils.isEmpty(subOperation.afterAddress) ? "" : subOperation.afterAddress);

        ivClose.setOnClickListener(this::onCloseClick);
    }
}
