/*
 * Shows a dialog with a title, one text field and cancel/OK buttons. It can be built directly or
 * through the nested Builder, which collects options and then pushes each one into a fresh dialog
 * through the dialog's setters. Butter Knife fills the view fields in the constructor, and every
 * setter depends on that binding having run. A tap on OK reads the field's trimmed text and hands
 * it to either the confirm listener or the text listener, depending on the optional validator's
 * result. A tap on cancel dismisses first and then notifies, and showing the dialog schedules a
 * keyboard request that runs only when auto-show is on.
 */
package com.cytatix.operator.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.branovo.operator.R;

/**
 * Listeners and options are plain fields that take effect only when a button is tapped or show
 * runs, so they can be set in any order after construction.
 */
public class InputDialog extends BaseDialog {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;

    private OnCancelListener cancelListener;
    private OnConfirmListener confirmListener;
    private OnTextListener textListener;
    private InputValidator validator;
    /**
     * Read when the delayed keyboard call fires, not when show is called, so a change made within
     * that delay still counts.
     */
    private boolean autoShowKeyboard;

    public InputDialog(@NonNull Context context) {
        this(context, R.style.common_dialog);
    }

    public InputDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // The layout must be set before ButterKnife.bind, because binding looks up tv_cancel,
        // tv_ok, tv_title and et_content in the content view, and a required view that is not
        // found makes binding throw.
        setContentView(R.layout.dialog_edit);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
    }

    private void applyContent(String content) {
        etContent.setText(content);
        // Moves the caret to the end of the new text; after "abc" the selection index is 3, so
        // typing appends.
        etContent.setSelection(content.length());
    }

    private void applyHint(final String hint, String text) {
        etContent.setHint(hint);
    }

    private void applyCancelText(String cancelText) {
        tvCancel.setText(cancelText);
    }

    private void applyOkText(String okText) {
        tvOk.setText(okText);
    }

    private void applyTitle(String title) {
        tvTitle.setText(title);
    }

    private void notifyCancel(OnCancelListener cancelListener) {
        cancelListener.onCancel(this);
    }

    private void notifyConfirm(OnConfirmListener confirmListener) {
        confirmListener.onConfirm(this, etContent.getText().toString().trim());
    }

    private void notifyText(OnTextListener t) {
        t.onText(etContent.getText().toString().trim());
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public void setTitle(String title) {
        // 设置标题
        CallbackUtils.ifNotEmpty(title, s -> applyTitle(s));
        // Visibility is computed from the raw argument, separately from the helper call above:
        // null or empty hides the title view, and anything else shows it.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setCancelText(String cancelText) {
        CallbackUtils.ifNotEmpty(cancelText, s -> applyCancelText(s));
    }

    public EditText getEditText() {
        return etContent;
    }

    public void setContent(String content) {
        CallbackUtils.ifNotEmpty(content, s -> applyContent(s));
    }

    public void setHint(final String hint) {
        CallbackUtils.ifNotEmpty(hint, s -> applyHint(hint, s));
    }

    public void setInputType(int inputType) {
        // -1 is the Builder's default and leaves the field's current input type untouched.
        if (-1 != inputType) {
            etContent.setInputType(inputType);
        }
    }

    public void setMaxLength(int maxLength) {
        // Zero or a negative value, including the Builder's default of -1, adds no limit.
        if (maxLength > 0) {
            InputFilter[] oldFilters = etContent.getFilters();
            int oldLen = oldFilters.length;
            InputFilter[] filters = new InputFilter[oldLen + 1];
            if (oldLen > 0) {
                // Existing filters keep their order and the length filter goes last; with one
                // filter already set, the new array has two slots and the limit sits at index 1.
                System.arraycopy(oldFilters, 0, filters, 0, oldLen);
            }
            filters[oldLen] = new InputFilter.LengthFilter(maxLength);
            etContent.setFilters(filters);
        }
    }

    /**
     * 点击取消回调
     *
     * @param listener listener
     */
    public void setCancelListener(OnCancelListener listener) {
        cancelListener = listener;
    }

    public void setConfirmListener(OnConfirmListener listener) {
        confirmListener = listener;
    }

    public void setOkText(String okText) {
        CallbackUtils.ifNotEmpty(okText, s -> applyOkText(s));
    }

    /**
     * Butter Knife routes taps on both buttons here, and the view id picks the branch.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // The dialog is dismissed before the cancel listener runs, so the listener
                // receives a dialog that is already dismissed.
                dismiss();
                CallbackUtils.ifNotNull(cancelListener, listener -> notifyCancel(listener));
                break;
            case R.id.tv_ok:
                // The text is trimmed before validation and again for whichever listener runs, so
                // " 12 " reaches it as "12". With no validator, or when validate returns false,
                // the confirm listener gets the dialog and the text. Only a true result sends the
                // text to the text listener. Neither branch dismisses the dialog, so closing it on
                // OK is left to the listener.
                if (null == validator || !validator.validate(etContent.getText().toString().trim())) {
                    CallbackUtils.ifNotNull(confirmListener, listener -> notifyConfirm(listener));
                } else {
                    // 验证成功
                    CallbackUtils.ifNotNull(textListener, listener -> notifyText(listener));

                }
                break;
        }
    }

    public void setTextListener(OnTextListener textListener) {
        this.textListener = textListener;
    }

    @Override
    public void show() {
        super.show();
        // The keyboard request is posted 200 ms after show, which gives the dialog's window time
        // to come up first; showKeyboard checks autoShowKeyboard only at that point.
        etContent.postDelayed(this::showKeyboard, 200);
    }

    private void showKeyboard() {
        if (autoShowKeyboard) {
            ViewUtils.showKeyboard(etContent);
        }
    }

    public void setValidator(InputValidator validator) {
        this.validator = validator;
    }

    public void setAutoShowKeyboard(boolean autoShowKeyboard) {
        this.autoShowKeyboard = autoShowKeyboard;
    }

    public interface OnCancelListener {

        void onCancel(Dialog dialog);
    }

    public interface OnConfirmListener {

        void onConfirm(Dialog dialog, String text);
    }

    /**
     * 输入完毕的回调
     */
    public interface OnTextListener {

        /**
         * 输入完毕的回调
         *
         * @param input 输入值
         */
        void onText(String input);
    }

    /**
     * Stores options and creates a dialog only in build. Each setter returns the builder for
     * chaining, and every build call makes a new dialog from the same stored values.
     */
    public static class Builder {

        private String title;
        private String content;
        private String confirmText;
        private String cancelText;
        private boolean autoShowKeyboard;

        private Context context;
        private OnCancelListener cancelListener;
        private OnConfirmListener confirmListener;
        private OnTextListener textListener;
        private String hint;
        /**
         * -1 marks both values as unset; the dialog's setInputType and setMaxLength skip it.
         */
        private int inputType = -1;
        private int maxLength = -1;
        private InputValidator validator;

        public Builder(Context context) {
            this.context = context;
            // Button labels default to the cancel and confirm strings from the com.jxccp.ui
            // resources.
            cancelText = context.getString(com.jxccp.ui.R.string.cancel);
            confirmText = context.getString(com.jxccp.ui.R.string.confirm);
        }

        public InputDialog build() {
            // Every stored value goes through the dialog's public setters, so the same rules apply
            // here as for direct calls, such as -1 leaving the input type and the length alone.
            InputDialog dialog = new InputDialog(context);
            dialog.setCancelText(cancelText);
            dialog.setOkText(confirmText);
            dialog.setContent(content);
            dialog.setTitle(title);
            dialog.setCancelListener(cancelListener);
            dialog.setConfirmListener(confirmListener);
            dialog.setValidator(validator);
            dialog.setHint(hint);
            dialog.setAutoShowKeyboard(autoShowKeyboard);
            dialog.setInputType(inputType);
            dialog.setMaxLength(maxLength);
            dialog.setTextListener(textListener);
            return dialog;
        }

        public Builder setHintRes(@StringRes int hintRes) {
            setHint(context.getResources().getString(hintRes));
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public Builder setTextListener(OnTextListener textListener) {
            this.textListener = textListener;
            return this;
        }

        public Builder setValidator(InputValidator validator) {
            this.validator = validator;
            return this;
        }

        public Builder setConfirmListener(OnConfirmListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public Builder setAutoShowKeyboard(boolean autoShowKeyboard) {
            this.autoShowKeyboard = autoShowKeyboard;
            return this;
        }

        public Builder setTitleRes(@StringRes int titleRes) {
            setTitle(context.getResources().getString(titleRes));
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    /**
     * Receives the trimmed text and decides which OK listener runs: true sends the text to
     * OnTextListener, and false sends it to OnConfirmListener.
     */
    public interface InputValidator {

        boolean validate(String content);
    }
}
