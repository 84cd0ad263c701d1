package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.branovo.operator.R;

/**
 * Dialog with a cancel and a confirm button, an optional title, optional content and an optional
 * close button, created only through Builder because the constructor is private.
 */
public class TwoButtonDialog extends BaseDialog {

    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView tvCancel;
    private final TextView tvConfirm;
    private final View ivClose;
    private final View viewInterval;
    private CharSequence titleText = "";
    private CharSequence contentText = "";
    private String cancelText = "";
    private String confirmText = "";
    private int titleGravity;
    private int contentGravity;
    private boolean showClose;
    private boolean cancelVisible = true;
    private OnButtonClickListener buttonClickListener;


    public interface OnButtonClickListener {
        void onCancel(View v);

        void onConfirm(View v);
    }

    /**
     * For a dialog whose cancel button needs no action.
     */
    public interface OnConfirmListener extends OnButtonClickListener {
        @Override
        default void onCancel(View v) {
        }
    }

    /**
     * For a dialog built with setShowClose(true): the close button gets its own callback.
     */
    public interface OnCloseableButtonClickListener extends OnButtonClickListener {
        void onClose(View v);
    }


    /**
     * Builder defaults: title and content are empty and centred, the buttons read cancel and
     * confirm, the cancel button shows and the close button does not.
     */
    public static class Builder {

        @LayoutRes
        private final int layoutId;
        private CharSequence titleText;
        private CharSequence contentText;
        private String cancelText;
        private String confirmText;
        private int titleGravity = Gravity.CENTER;
        private int contentGravity = Gravity.CENTER;
        private boolean showClose;
        private boolean cancelVisible = true;

        public Builder() {
            this(R.layout.dialog_two_button);
        }

        /**
         * The layout must hold the views of dialog_two_button under the same ids: tv_title, tv_content,
         * tv_left (cancel), tv_right (confirm), and optionally view_interval and iv_close.
         */
        public Builder(@LayoutRes int layoutId) {
            this.layoutId = layoutId;
        }

        public TwoButtonDialog build(Context context) {
            TwoButtonDialog dialog = new TwoButtonDialog(context, layoutId);
            // A null title or content becomes "", so show() hides that part instead of showing
            // blank text.
            dialog.titleText = titleText == null ? "" : titleText;
            dialog.contentText = contentText == null ? "" : contentText;
            dialog.cancelText = cancelText == null ? context.getString(R.string.cancel) : cancelText;
            dialog.confirmText = confirmText == null ? context.getString(R.string.confirm) : confirmText;
            dialog.titleGravity = titleGravity;
            dialog.contentGravity = contentGravity;
            dialog.showClose = showClose;
            dialog.cancelVisible = cancelVisible;
            return dialog;
        }

        public Builder setTitle(CharSequence titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setContent(CharSequence contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setTitleGravity(int titleGravity) {
            this.titleGravity = titleGravity;
            return this;
        }

        public Builder setContentGravity(int contentGravity) {
            this.contentGravity = contentGravity;
            return this;
        }

        public Builder setShowClose(boolean showClose) {
            this.showClose = showClose;
            return this;
        }

        public Builder setCancelVisible(boolean cancelVisible) {
            this.cancelVisible = cancelVisible;
            return this;
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.buttonClickListener = listener;
    }

    private TwoButtonDialog(Context context, @LayoutRes int layoutId) {
        super(context, R.style.common_dialog);
        // A transparent window background leaves only the layout's own background visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setContentView(layoutId);
        // Views are looked up right after setContentView, so show() can use them before onCreate
        // has run.
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvCancel = findViewById(R.id.tv_left);
        tvConfirm = findViewById(R.id.tv_right);
        ivClose = findViewById(R.id.iv_close);
        viewInterval = findViewById(R.id.view_interval);
    }

    /**
     * Each button dismisses before its listener runs, so a listener that shows another dialog is
     * not covered by this one; with no listener a button only closes the dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCancel.setOnClickListener(v -> {
            dismiss();
            if (buttonClickListener != null) {
                buttonClickListener.onCancel(v);
            }
        });
        tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (buttonClickListener != null) {
                buttonClickListener.onConfirm(v);
            }
        });
        if (ivClose != null) {
            ivClose.setOnClickListener(v -> {
                dismiss();
                if (buttonClickListener instanceof OnCloseableButtonClickListener) {
                    ((OnCloseableButtonClickListener) buttonClickListener).onClose(v);
                }
            });
        }
    }

    /**
     * Copies texts, gravities and visibilities into the views on every show.
     */
    @Override
    public void show() {
        tvTitle.setText(titleText);
        tvTitle.setGravity(titleGravity);
        tvContent.setText(contentText);
        tvContent.setGravity(contentGravity);
        tvCancel.setText(cancelText);
        tvConfirm.setText(confirmText);

        // 如果文本为空，则说明不需要显示该部分
        tvTitle.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        tvContent.setVisibility(TextUtils.isEmpty(contentText) ? View.GONE : View.VISIBLE);
        tvCancel.setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
        if (viewInterval != null) {
            viewInterval.setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
        }
        if (ivClose != null) {
            ivClose.setVisibility(showClose ? View.VISIBLE : View.GONE);
        }
        super.show();
    }
}
