/*
 * A two-button tip dialog whose buttons are bound by ButterKnife. Builder gathers the button
 * texts, the two callbacks and cancelability, then applies them to a freshly created dialog in
 * build. A click on either button dismisses the dialog first. It then calls the matching callback,
 * if one is set, passing the dialog. Texts reach the TextViews through CallbackUtils.ifNotEmpty,
 * and listeners are invoked through CallbackUtils.ifNotNull.
 */
package com.cytatix.operator.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.operator.utils.CallbackUtils;
import com.branovo.operator.R;

/**
 * 云订单打印提示弹框
 *
 */
public class CloudAutoPrintTipDialog extends BaseDialog {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private DialogCallback leftListener;
    private DialogCallback rightListener;

    public CloudAutoPrintTipDialog(@NonNull Context context) {
        this(context, R.style.common_dialog);
    }

    public CloudAutoPrintTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_cloud_order_printer_tip);
        // Must follow setContentView so the bound views exist; it also attaches the click routing
        // to onViewClicked.
        ButterKnife.bind(this);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /**
     * Both notifiers hand the dialog itself to the callback.
     */
    private void notifyLeftClicked(DialogCallback callback) {
        callback.onAction(this);
    }

    private void notifyRightClicked(DialogCallback callback) {
        callback.onAction(this);
    }

    private void updateLeftText(@NonNull String text) {
        tvLeft.setText(text);
    }

    private void updateRightText(@NonNull String text) {
        tvRight.setText(text);
    }

    public void setLeftListener(DialogCallback leftListener) {
        this.leftListener = leftListener;
    }

    public void setRightListener(DialogCallback rightListener) {
        this.rightListener = rightListener;
    }

    public void setRightText(String text) {
        CallbackUtils.ifNotEmpty(text, this::updateRightText);
    }

    @OnClick
    public void onViewClicked(View view) {
        // Dismissal is requested before the callback runs, so a callback may open another dialog
        // without this one staying on screen.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_left:
                CallbackUtils.ifNotNull(leftListener, this::notifyLeftClicked);
                break;
            case R.id.tv_right:
                CallbackUtils.ifNotNull(rightListener, this::notifyRightClicked);
                break;
        }
    }

    public void setLeftText(String text) {
        CallbackUtils.ifNotEmpty(text, this::updateLeftText);
    }

    public interface DialogCallback {
        void onAction(Dialog dialog);
    }

    public static class Builder {
        private Context context;

        private String leftText;
        private String rightText;
        /**
         * build applies this one flag to both the back key and outside-touch cancelling.
         */
        private boolean cancelable = true;
        private DialogCallback leftListener;
        private DialogCallback rightListener;

        public Builder(Context context) {
            this.context = context;
            // Defaults come from the library's cancel and confirm strings, so a Builder with no
            // text setters still labels both buttons.
            this.leftText = context.getString(com.jxccp.ui.R.string.cancel);
            this.rightText = context.getString(com.jxccp.ui.R.string.confirm);
        }

        /**
         * 创建Dialog实例
         */
        public CloudAutoPrintTipDialog build() {
            // The one-argument constructor applies the common_dialog style.
            CloudAutoPrintTipDialog dialog = new CloudAutoPrintTipDialog(context);
            dialog.setLeftText(this.leftText);
            dialog.setRightText(this.rightText);
            dialog.setLeftListener(this.leftListener);
            dialog.setRightListener(this.rightListener);
            dialog.setCancelable(this.cancelable);
            // Same flag as the line above, so outside touches cancel exactly when back does.
            dialog.setCanceledOnTouchOutside(this.cancelable);
            return dialog;
        }


        public Builder setRightListener(DialogCallback rightListener) {
            this.rightListener = rightListener;
            return this;
        }

        /**
         * 设置右侧按钮文本的文案
         */
        public Builder setRightText(String right) {
            this.rightText = right;
            return this;
        }

        /**
         * 创建Dialog实例并直接显示
         */
        public CloudAutoPrintTipDialog show() {
            // Same as build followed by show; the shown dialog is returned so the caller can
            // dismiss it later.
            CloudAutoPrintTipDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
