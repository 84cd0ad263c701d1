/*
 * Shows a dialog with a title and one text field prefilled with content, and passes the trimmed
 * text to an OnConfirmListener when OK is tapped. The constructor only stores the arguments and
 * sets the layout. Views are looked up and filled in onCreate, so getContentEdit, setContent and
 * setContentInputType work only after the dialog has been created or shown. show forces
 * wrap-content width, then 200 ms later requests the keyboard if autoShowKeyboard is set. Cancel
 * dismisses the dialog, but OK does not, so the listener must close it.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.branovo.operator.R;

/**
 * 编辑dialog
 */
public class EditDialog extends BaseDialog {

    private EditText etContent;
    private OnConfirmListener listener;
    private String title;
    private String hint;
    private String content;
    private boolean autoShowKeyboard;
    private boolean nonZeroRequired;
    private TextView tvTitle;

    public interface OnConfirmListener {
        void onConfirm(String content);
    }

    public EditDialog(@NonNull Context context, String title, String hint, String content) {
        // Passes 0 as the theme id to the next constructor, which turns the automatic keyboard on
        // and leaves the non-zero check off.
        this(context, 0, title, hint, content);
    }

    public EditDialog(Context context, int themeResId, String title, String hint, String content) {
        this(context, themeResId, title, hint, content, true, false);
    }

    public EditDialog(Context context, int themeResId, String title, String hint,
                      String content, boolean autoShowKeyboard, boolean nonZeroRequired) {
        super(context, themeResId);
        // The window background is made transparent before the layout is attached, so only what
        // dialog_edit draws itself is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setContentView(R.layout.dialog_edit);

        this.title = title;
        this.hint = hint;
        this.content = content;
        this.autoShowKeyboard = autoShowKeyboard;
        this.nonZeroRequired = nonZeroRequired;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);

        etContent = findViewById(R.id.et_content);
        etContent.setHint(hint);
        etContent.setText(content);
        // Puts the cursor after the prefilled text; content must not be null here because its
        // length is read.
        etContent.setSelection(content.length());

        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvOk = findViewById(R.id.tv_ok);

        tvCancel.setOnClickListener(v -> onCancelClick(v));
        tvOk.setOnClickListener(v -> onOkClick(v));
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onOkClick(View view) {
        String content = etContent.getText().toString().trim();
        // Only the exact string "0" is rejected: "0.0" or "00" pass, and an empty field reaches
        // the listener as an empty string.
        if (nonZeroRequired && content.equals("0")) {
            ToastUtils.showShortToastRes(R.string.non_zero_hint);
            return;
        }

        if (listener != null)
            listener.onConfirm(content);
    }

    private void focusAndShowKeyboard() {
        if (autoShowKeyboard) {
            ViewUtils.showKeyboard(etContent);
        }
    }

    public EditText getContentEdit() {
        return etContent;
    }

    public void setContent(String content) {
        etContent.setText(content);
        etContent.setSelection(content.length());
    }

    public void setContentInputType(int inputType) {
        etContent.setInputType(inputType);
    }

    @Override
    public void show() {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        super.show();

        // The delay lets the window finish showing before focus and the keyboard are requested on
        // the field.
        etContent.postDelayed(() -> focusAndShowKeyboard(), 200);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
