/*
 * Shows a modal text-input dialog with a title, one edit field and cancel and OK buttons. Builder
 * collects settings and copies them into a new dialog in build(). Cancel dismisses the dialog,
 * then notifies the cancel listener. OK passes the trimmed text to the confirm or the input
 * listener, depending on the validator, and does not dismiss. show() can open the soft keyboard
 * shortly after the dialog appears.
 */
package com.cytatix.operator.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.branovo.operator.R;

public class NewInputDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    /**
     * Read when the delayed keyboard task runs, not when show() is called.
     */
    private boolean showKeyboard;
    private InputListener inputListener;
    private CancelListener cancelListener;
    private ConfirmListener confirmListener;
    /**
     * Decides on OK which listener receives the text; when null, the confirm listener receives it.
     */
    private InputValidator validator;

    public NewInputDialog(@NonNull Context context) {
        this(context, R.style.common_dialog);
    }

    /**
     * ButterKnife.bind must follow setContentView so the views it looks up already exist.
     */
    public NewInputDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_new_style_edit);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * The annotation lists no ids; NewInputDialog_ViewBinding attaches this method to the cancel
     * and OK views.
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Dismisses before notifying, so the listener receives a dialog that is already
            // dismissed.
            case R.id.tv_cancel:
                dismiss();
                CallbackUtils.ifNotNull(cancelListener, this::notifyCancel);
                break;
            // A validator returning true sends the text to the input listener. No validator, or a
            // false result, sends it to the confirm listener together with this dialog.
            case R.id.tv_ok:
                if (validator == null || !validator.validate(etContent.getText().toString().trim())) {
                    CallbackUtils.ifNotNull(confirmListener, listener -> notifyConfirm(listener));
                } else {
                    CallbackUtils.ifNotNull(inputListener, this::notifyInput);
                }
                break;
        }
    }

    /**
     * 显示键盘
     */
    private void showSoftKeyboard() {
        if (showKeyboard) {
            ViewUtils.showKeyboard(etContent);
        }
    }

    @Override
    public void show() {
        super.show();
        // Posted 200 ms later so the request runs after show has returned; nothing happens unless
        // showKeyboard is set.
        etContent.postDelayed(this::showSoftKeyboard, 200);
    }

    private void notifyInput(InputListener listener) {
        listener.onInput(etContent.getText().toString().trim());
    }

    private void notifyConfirm(ConfirmListener listener) {
        listener.onConfirm(this, etContent.getText().toString().trim());
    }

    private void notifyCancel(CancelListener listener) {
        listener.onCancel(this);
    }

    private void setTitleText(String title) {
        tvTitle.setText(title);
    }

    private void setHintText(String hint, String nonEmptyHint) {
        etContent.setHint(hint);
    }

    /**
     * Places the cursor after the preset text; setDefaultContent skips null and empty values, so
     * content is non-null here.
     */
    private void setContentText(String content) {
        etContent.setText(content);
        etContent.setSelection(content.length());
    }

    private void setCancelText(String label) {
        tvCancel.setText(label);
    }

    private void setOkText(String label) {
        tvOk.setText(label);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /**
     * Null or empty labels keep the text from the layout.
     */
    public void setCancelLabel(String label) {
        CallbackUtils.ifNotEmpty(label, this::setCancelText);
    }

    public void setOkLabel(String label) {
        CallbackUtils.ifNotEmpty(label, this::setOkText);
    }

    public void setDefaultContent(String content) {
        CallbackUtils.ifNotEmpty(content, this::setContentText);
    }

    /**
     * Appends a LengthFilter after the existing filters instead of replacing them. Non-positive
     * values are ignored, and every call adds one more filter.
     */
    public void setMaxLength(int maxLength) {
        if (maxLength > 0) {
            InputFilter[] filters = etContent.getFilters();
            InputFilter[] newFilters = new InputFilter[filters.length + 1];
            if (filters.length > 0) {
                System.arraycopy(filters, 0, newFilters, 0, filters.length);
            }
            newFilters[filters.length] = new InputFilter.LengthFilter(maxLength);
            etContent.setFilters(newFilters);
        }

    }

    /**
     * Text is set only when non-empty, and the title view is hidden for a null or empty title.
     */
    public void setTitle(String title) {
        CallbackUtils.ifNotEmpty(title, this::setTitleText);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    /**
     * A null or empty hint leaves the field's current hint.
     */
    public void setHint(String hint) {
        CallbackUtils.ifNotEmpty(hint, s -> setHintText(hint, s));
    }

    /**
     * -1 is the Builder's unset value and leaves the input type from the layout.
     */
    public void setInputType(int inputType) {
        if (inputType != -1) {
            etContent.setInputType(inputType);
        }
    }

    public void setValidator(InputValidator validator) {
        this.validator = validator;
    }

    public void setShowKeyboard(boolean showKeyboard) {
        this.showKeyboard = showKeyboard;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public interface ConfirmListener {
        void onConfirm(Dialog dialog, String content);
    }

    public interface CancelListener {
        void onCancel(Dialog dialog);
    }

    public interface InputListener {
        void onInput(String content);
    }

    public interface InputValidator {
        boolean validate(String content);
    }

    /**
     * Cancel and OK labels default to the library's cancel and confirm strings until overridden.
     */
    public static class Builder {

        private Context context;

        private String title;

        private String hint;

        private String okText;

        private String cancelText;

        private ConfirmListener confirmListener;

        private CancelListener cancelListener;

        private InputListener inputListener;

        private boolean showKeyboard;

        private InputValidator validator;

        private String content;

        private int inputType = -1;

        /**
         * -1 means no length limit; setMaxLength below stores only positive values.
         */
        private int maxLength = -1;

        public Builder(Context context) {
            this.context = context;
            cancelText = context.getString(com.jxccp.ui.R.string.cancel);
            okText = context.getString(com.jxccp.ui.R.string.confirm);
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setOkText(String okText) {
            this.okText = okText;
            return this;
        }

        public Builder setInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setHintRes(@StringRes int hint) {
            return setHint(context.getResources().getString(hint));
        }

        public Builder setTitleRes(@StringRes int title) {
            return setTitle(context.getResources().getString(title));
        }

        public Builder setConfirmListener(ConfirmListener listener) {
            this.confirmListener = listener;
            return this;
        }

        public Builder setShowKeyboard(boolean showKeyboard) {
            this.showKeyboard = showKeyboard;
            return this;
        }

        public Builder setValidator(InputValidator validator) {
            this.validator = validator;
            return this;
        }

        /**
         * Builds a fresh dialog on every call and shows it.
         */
        public NewInputDialog show() {
            NewInputDialog dialog = build();
            dialog.show();
            return dialog;
        }

        /**
         * Every setting is applied, including unset ones. Null listeners and a null validator are
         * stored as null, and the dialog's setters skip empty texts and the -1 values.
         */
        public NewInputDialog build() {
            NewInputDialog dialog = new NewInputDialog(context);
            dialog.setCancelLabel(cancelText);
            dialog.setOkLabel(okText);
            dialog.setDefaultContent(content);
            dialog.setTitle(title);
            dialog.setCancelListener(cancelListener);
            dialog.setConfirmListener(confirmListener);
            dialog.setValidator(validator);
            dialog.setHint(hint);
            dialog.setShowKeyboard(showKeyboard);
            dialog.setInputType(inputType);
            dialog.setMaxLength(maxLength);
            dialog.setInputListener(inputListener);
            return dialog;
        }

        public Builder setInputListener(InputListener inputListener) {
            this.inputListener = inputListener;
            return this;
        }

        /**
         * Non-positive values are ignored, so an earlier positive limit stays.
         */
        public Builder setMaxLength(int maxLength) {
            if (maxLength > 0) {
                this.maxLength = maxLength;
            }
            return this;
        }
    }
}
