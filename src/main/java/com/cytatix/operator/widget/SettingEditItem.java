/*
 * Compound row that shows a title beside an EditText, configured from custom XML attributes. These
 * set the title, input type, hint, maximum length and an optional right-aligned 16sp style.
 * Callers then read the trimmed text, set text, append input filters or attach watchers through
 * the wrapper methods.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.StyleableAttrs;
import com.branovo.operator.R;

public class SettingEditItem extends RelativeLayout {
    private TextView titleView;
    private EditText inputView;

    public SettingEditItem(Context context) {
        this(context, null);
    }

    public SettingEditItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingEditItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.setting_edit_layout, this);
        titleView = view.findViewById(R.id.tv_title);
        inputView = view.findViewById(R.id.et_input);
        // This phone input type stays only when the view is built without attributes, because the
        // attribute path below replaces it and falls back to plain text.
        inputView.setInputType(InputType.TYPE_CLASS_PHONE);

        // A view created in code keeps the phone input type, has no title or hint, and keeps the
        // EditText's default filters.
        if (attrs == null) {
            return;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.SettingEditItem);
        // The integer indexes refer to positions in StyleableAttrs.SettingEditItem and must match
        // that array's order.
        String title = array.getString(3);
        //不设置的话，默认是普通文本类型
        int inputType = array.getInt(2, InputType.TYPE_CLASS_TEXT);
        String hint = array.getString(0);
        //默认不做长度限制
        int maxLength = array.getInt(1, Integer.MAX_VALUE);
        //设置右对齐风格
        boolean rightAlignStyle = array.getBoolean(4, false);

        titleView.setText(title);
        inputView.setInputType(inputType);
        inputView.setHint(hint);

        // A zero or positive length installs one LengthFilter, so maxLength 11 stops input at 11
        // characters. A negative length removes every filter.
        if (maxLength >= 0) {
            inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        } else {
            inputView.setFilters(new InputFilter[0]);
        }
        // The right-aligned style sets both texts to 16sp, pushes the input to the end edge in
        // grey, and pads the input on the left and vertically using dimensions from the jxccp UI
        // library.
        if (rightAlignStyle) {
            titleView.setTextSize(16.0f);
            inputView.setTextSize(16.0f);

            inputView.setGravity(Gravity.END);
            inputView.setTextColor(ContextCompat.getColor(context, R.color.color_7F7F7F));
            inputView.setPadding(getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_10),
                    getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_14), 0,
                    getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_14));
            titleView.setPadding(0,
                    getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_14), 0,
                    getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_14));
        }
        // Recycled only after the last read, since the TypedArray cannot be used after recycle.
        array.recycle();
    }

    public EditText getEditText() {
        return inputView;
    }

    /**
     * Appends rather than replaces, so a LengthFilter from the attributes keeps working. For
     * example, one existing filter becomes an array of two, with the new filter last.
     */
    public void addFilter(InputFilter inputFilter) {
        InputFilter[] filters = inputView.getFilters();
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        if (filters.length > 0) {
            System.arraycopy(filters, 0, newFilters, 0, filters.length);
        }
        newFilters[newFilters.length - 1] = inputFilter;
        inputView.setFilters(newFilters);
    }

    public void addTextWatcher(SimpleTextWatcher simpleTextWatcher) {
        inputView.addTextChangedListener(simpleTextWatcher);
    }

    /**
     * Leading and trailing whitespace are trimmed, so "  42 " returns "42".
     */
    public String getText() {
        return inputView.getText().toString().trim();
    }


    public void setText(String text) {
        inputView.setText(text);
    }

    public void setText(int resId) {
        inputView.setText(resId);
    }

}
