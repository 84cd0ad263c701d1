/*
 * Two-button confirm dialog with an optional title and message, usually built through its Builder.
 * The Builder gathers the texts, right-button color, single-button mode, listeners and
 * cancelability. build() then creates the dialog with the common_dialog style and pushes each
 * setting through the dialog's setters. ButterKnife binds the views in the constructor, so those
 * setters work before show(). Each button dismisses the dialog and then passes the dialog to its
 * own DialogListener.
 */
package com.cytatix.operator.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.operator.utils.CallbackUtils;
import com.branovo.operator.R;

/**
 * 两个按钮用于选择的Dialog
 */
public class ChooseDialog extends BaseDialog {

    /**
     * Both buttons dismiss the dialog whether or not their listener is set.
     */
    private DialogListener leftListener;
    private DialogListener rightListener;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.view_interval)
    View viewInterval;

    public ChooseDialog(@NonNull Context context) {
        this(context, R.style.common_dialog);
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        // Dismiss runs before the switch, so both buttons close the dialog even with no listener
        // attached.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_left:
                CallbackUtils.ifNotNull(leftListener, this::invokeLeftListener);
                break;
            case R.id.tv_right:
                CallbackUtils.ifNotNull(rightListener, this::invokeRightListener);
                break;
        }
    }

    private void invokeLeftListener(DialogListener listener) {
        listener.onClick(this);
    }

    private void invokeRightListener(DialogListener listener) {
        listener.onClick(this);
    }

    private void setTitleText(CharSequence title) {
        tvTitle.setText(title);
    }

    private void setContentText(CharSequence content) {
        tvContent.setText(content);
    }

    private void setLeftText(String text) {
        tvLeft.setText(text);
    }

    private void setRightText(String text) {
        tvRight.setText(text);
    }

    public void setRightTextColor(int color) {
        // 0 means not set and falls back to lepiRed. Any other value is looked up through
        // ContextCompat as a color resource id, so callers must pass an id such as
        // R.color.something, not a resolved ARGB value.
        int textColor = color == 0 ? R.color.lepiRed : color;
        tvRight.setTextColor(ContextCompat.getColor(context, textColor));
    }

    /**
     * Hides both the left button and the divider between the buttons, leaving the right button on
     * its own.
     */
    public void setSingleButton(boolean singleButton) {
        tvLeft.setVisibility(singleButton ? View.GONE : View.VISIBLE);
        viewInterval.setVisibility(singleButton ? View.GONE : View.VISIBLE);
    }

    /**
     * A null or empty message hides the content view; the text itself is set through
     * CallbackUtils.ifNotNull.
     */
    public void setMessage(CharSequence message) {
        CallbackUtils.ifNotNull(message, this::setContentText);
        tvContent.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    /**
     * Routed through CallbackUtils.ifNotEmpty; when that call does not reach setLeftText, the
     * button keeps its current text.
     */
    public void setLeftButtonText(String value) {
        CallbackUtils.ifNotEmpty(value, this::setLeftText);
    }

    public void setRightButtonText(String value) {
        CallbackUtils.ifNotEmpty(value, this::setRightText);
    }

    @Override
    public void setTitle(CharSequence title) {
        CallbackUtils.ifNotNull(title, this::setTitleText);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setLeftListener(DialogListener leftListener) {
        this.leftListener = leftListener;
    }

    public void setRightListener(DialogListener rightListener) {
        this.rightListener = rightListener;
    }

    /**
     * ButterKnife.bind must come after setContentView, because it looks the views up in the
     * content just set.
     */
    public ChooseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_two_button);
        ButterKnife.bind(this);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /**
     * ChooseDialog 构建类
     */
    public static class Builder {
        private boolean cancelable = true;
        private CharSequence message;
        private CharSequence title;
        private String leftText;
        private String rightText;
        /**
         * Defaults to 0, which setRightTextColor maps to lepiRed.
         */
        private int rightTextColor;
        private boolean singleButton;
        private Context context;
        private DialogListener leftListener;
        private DialogListener rightListener;

        /**
         * Defaults the button texts to the cancel and confirm strings from com.jxccp.ui resources,
         * so a builder with no text calls still shows labelled buttons.
         */
        public Builder(Context context) {
            this.context = context;
            leftText = context.getString(com.jxccp.ui.R.string.cancel);
            rightText = context.getString(com.jxccp.ui.R.string.confirm);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }


        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        public Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public Builder setRightTextColor(int rightTextColor) {
            this.rightTextColor = rightTextColor;
            return this;
        }

        public Builder setTitleRes(@StringRes int title) {
            // Resolves the resource at once with the builder's context and stores the result as
            // setTitle does.
            setTitle(context.getResources().getString(title));
            return this;
        }

        public Builder setMessageRes(@StringRes int message) {
            setMessage(context.getResources().getString(message));
            return this;
        }

        public Builder setSingleButton() {
            this.singleButton = true;
            return this;
        }

        public Builder setLeftListener(DialogListener leftListener) {
            this.leftListener = leftListener;
            return this;
        }

        public Builder setRightListener(DialogListener rightListener) {
            this.rightListener = rightListener;
            return this;
        }

        public ChooseDialog build() {
            // Always uses the common_dialog style, through the one-argument constructor.
            ChooseDialog dialog = new ChooseDialog(context);
            dialog.setRightTextColor(rightTextColor);
            dialog.setLeftButtonText(leftText);
            dialog.setRightButtonText(rightText);
            dialog.setMessage(message);
            dialog.setTitle(title);
            dialog.setSingleButton(singleButton);
            dialog.setLeftListener(leftListener);
            dialog.setRightListener(rightListener);
            // The same flag controls both the back key and touches outside the window.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }

        /**
         * Runs build() and then show(), and returns the shown dialog so the caller can dismiss it
         * later.
         */
        public ChooseDialog show() {
            ChooseDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }

    public interface DialogListener {
        void onClick(Dialog dialog);
    }
}
