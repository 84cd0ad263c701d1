/*
 * Multi-line text input with an optional title and a live counter shown as length/max. Attributes
 * set the maximum length (default 200), auto-focus, title and hint, and the title row is hidden
 * when no title is given. A text watcher rolls back any edit whose trimmed text exceeds the
 * maximum. updateCounter recolours the counter and the text when the raw length does, and
 * checkLength reports that over-limit state with a toast.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.StyleableAttrs;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.branovo.operator.R;

public class MultiLineEditTextView extends RelativeLayout {

    private EditText editText;

    private TextView maxInputView;

    private TextView titleView;

    private int maxLength;

    private boolean autoFocus;

    private boolean overLimit = false;

    private int errorColor;

    private int hintColor;

    private int textColor;

    public MultiLineEditTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Defaults used without attributes; init replaces them from attrs when attrs is given.
        maxLength = 200;
        autoFocus = true;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        errorColor = ContextCompat.getColor(getContext(), R.color.kpRed);
        hintColor = ContextCompat.getColor(getContext(), R.color.color_7F7F7F);
        textColor = ContextCompat.getColor(getContext(), R.color.black);
        View view = LayoutInflater.from(context).inflate(R.layout.multi_line_edittextview, this);
        maxInputView = view.findViewById(R.id.tv_max_input);
        editText = view.findViewById(R.id.et_input);
        titleView = view.findViewById(R.id.tv_title);

        if (attrs != null) {
            // Attributes are read by index: 0 is max length, 1 is auto-focus, 2 is hint and 3 is
            // title.
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.MultiLineEditTextView);
            autoFocus = a.getBoolean(1, true);
            maxLength = a.getInt(0, 200);
            String title = a.getString(3);
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
                titleView.setVisibility(VISIBLE);
            } else {
                titleView.setVisibility(GONE);
            }

            String hint = a.getString(2);
            if (!TextUtils.isEmpty(hint)) {
                editText.setHint(hint);
            }
            a.recycle();
        }

        // The counter starts at 0/max, for example 0/200.
        maxInputView.setText(String.format("%s%s", "0/", maxLength));

        editText.addTextChangedListener(new SimpleTextWatcher() {

            String beforeText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps a trimmed snapshot of the text before each edit, so an edit that goes over
                // the limit can be rolled back to it.
                beforeText = s.subSequence(0, s.length()).toString().trim();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() > 0) {
                    // Compares the trimmed length, so surrounding spaces never trigger the
                    // rollback. The setText below re-enters this watcher, where the shorter text
                    // passes through to updateCounter.
                    if (s.toString().trim().length() > maxLength) {
                        //大于最大长度，不在允许输入，并且过滤掉多余
                        if (beforeText.length() > maxLength) {
                            beforeText = beforeText.substring(0, maxLength);
                        }
                        editText.setText(beforeText);
                        ViewUtils.focusAndMoveCursorToEnd(editText);
                        return;
                    }

                    updateCounter();
                }
            }
        });

        if (autoFocus) {
            // Opens the keyboard 200 ms after setup, when autoFocus is set.
            editText.postDelayed(this::showKeyboard, 200L);
        }
    }

    /**
     * Uses the raw length, spaces included. With maxLength 5, "abc   " has a trimmed length of 3
     * and passes the watcher, but its length of 6 sets overLimit and turns the counter and text
     * red.
     */
    private void updateCounter() {
        int len = editText.getText().length();
        maxInputView.setText(String.format("%s%s%s", len, "/", maxLength));
        if (len > maxLength) {
            overLimit = true;
            maxInputView.setTextColor(errorColor);
            editText.setTextColor(errorColor);
        } else {
            overLimit = false;
            maxInputView.setTextColor(hintColor);
            editText.setTextColor(textColor);
        }
    }

    /**
     * 获取EditText对象
     */
    public EditText getEditText() {
        return editText;
    }

    public void setText(String text) {
        // Empty or null text is ignored rather than clearing the field.
        if (!TextUtils.isEmpty(text)) {
            editText.setText(text);
            ViewUtils.focusAndMoveCursorToEnd(editText);
        }
    }

    public String getText() {
        // Returns the text with surrounding whitespace trimmed.
        return editText.getText().toString().trim();
    }

    /**
     * 当前输入是否已经超出最大长度
     */
    public boolean checkLength() {
        // Returns the flag from the last updateCounter run and shows a toast when it is true.
        if (overLimit) {
            ToastUtils.showShortToastRes(com.jxccp.ui.R.string.maximum_input_length_toast);
        }
        return overLimit;
    }

    /**
     * 设置editText的hint
     */
    public void setEditTextHint(String hint) {
        editText.setHint(hint);
    }

    /**
     * 打开键盘
     */
    private void showKeyboard() {
        ViewUtils.showKeyboard(editText);
    }

    /**
     * 设置编辑框的最大长度
     */
    public void setMaxInput(int maxLength) {
        // Only resets the counter text to 0/max; existing text isn't rechecked until the next
        // edit.
        this.maxLength = maxLength;
        maxInputView.setText(String.format("%s%s", "0/", maxLength));
    }
}
