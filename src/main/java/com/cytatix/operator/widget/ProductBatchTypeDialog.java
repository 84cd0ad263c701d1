/*
 * Lets the user choose batch tracking options by ticking a date row, a number row or both, and
 * reports the choice to a BatchTypeListener as one bit mask. Which rows are shown depends on the
 * product batch setting, read once in the constructor. The left button only closes; the right
 * button builds the mask, refuses an empty choice with a toast, and then notifies the listener and
 * closes.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.branovo.operator.R;

public class ProductBatchTypeDialog extends BaseDialog {
    private final CheckBox batchDateCheck;
    private final CheckBox batchNumberCheck;
    private final TextView tvLeft;
    private final TextView tvRight;

    private BatchTypeListener listener;

    public interface BatchTypeListener {
        void onSelected(int batchType);
    }

    public ProductBatchTypeDialog(@NonNull Context context) {
        super(context);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setContentView(R.layout.product_batch_type_dialog);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);
        batchDateCheck = findViewById(R.id.cb_batch_date);
        batchNumberCheck = findViewById(R.id.cb_batch_number);

        View gapLine = findViewById(com.jxccp.ui.R.id.line);
        LinearLayout batchDateLayout = findViewById(R.id.ll_batch_date);
        LinearLayout batchNumberLayout = findViewById(R.id.ll_batch_number);

        int batchSettingStatus = CorpDataUtils.getProductSetting().getBatchSettingStatus();

        // Status 2 hides the number row and status 3 hides the date row, each also hiding the
        // divider; any other value keeps both rows.
        switch (batchSettingStatus) {
            case 2:
                gapLine.setVisibility(View.GONE);
                batchNumberLayout.setVisibility(View.GONE);
                break;
            case 3:
                gapLine.setVisibility(View.GONE);
                batchDateLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // Tapping anywhere on a row toggles its checkbox, not just tapping the box itself.
        batchDateLayout.setOnClickListener(this::onDateRowClicked);
        batchNumberLayout.setOnClickListener(this::onNumberRowClicked);
    }

    private void onDateRowClicked(View view) {
        batchDateCheck.setChecked(!batchDateCheck.isChecked());
    }

    private void onNumberRowClicked(View view) {
        batchNumberCheck.setChecked(!batchNumberCheck.isChecked());
    }

    private void onLeftClicked(View v) {
        dismiss();
    }

    private void onRightClicked(View v) {
        // Without a listener, no check runs and the button just dismisses.
        if (listener != null) {
            // The mask starts at 1 and each ticked box ORs in its bit: date only gives 5, number
            // only gives 3, and both give 7. Staying at 1 means nothing was ticked, so the toast
            // shows and the dialog stays open.
            int type = 1;
            // 0x004 生产日期启用
            // 0x002 批号启用
            if (batchDateCheck.isChecked()) {
                type |= 0x004;
            }
            if (batchNumberCheck.isChecked()) {
                type |= 0x002;
            }
            if (type == 1) {
                ToastUtils.showShortToastRes(R.string.choose_batch_hint1);
                return;
            }
            listener.onSelected(type);
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvLeft.setOnClickListener(this::onLeftClicked);
        tvRight.setOnClickListener(this::onRightClicked);
    }

    public void setListener(BatchTypeListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // The width is reapplied on every show, before the superclass displays the window.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        super.show();
    }
}
