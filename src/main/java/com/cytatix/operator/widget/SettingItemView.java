/*
 * Horizontal settings row with a title, a value text and a right icon, configured from the same
 * custom attribute set that SettingJumpItem uses. The attributes set the title, value, icon, icon
 * visibility, title size and colours, and a 16sp large-text option. The setters afterwards change
 * the value text, its colour and the icon.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.StyleableAttrs;
import com.branovo.operator.R;

public class SettingItemView extends LinearLayout {
    private TextView titleView;
    private TextView valueView;
    private ImageView rightIconView;
    private String title;
    private int rightIconRes;
    private boolean rightIconVisible;
    private float titleTextSize;
    private int titleColor;
    private int valueColor;


    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_setting_item, this);
        titleView = view.findViewById(R.id.tv_title);
        valueView = view.findViewById(R.id.tv_setting_text);
        rightIconView = view.findViewById(R.id.iv_right_icon);
        if (attrs == null) {
            return;
        }
        // This reads the SettingJumpItem attribute array, so the indexes here mean the same
        // attributes as in SettingJumpItem.
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.SettingJumpItem);
        this.title = array.getString(7);
        String value = array.getString(6);
        this.rightIconRes = array.getResourceId(2, R.mipmap.next);
        this.rightIconVisible = array.getBoolean(3, true);
        // -1 marks an unset size. getDimension returns pixels, which is why it is applied with
        // COMPLEX_UNIT_PX.
        this.titleTextSize = array.getDimension(9, -1);
        // The colour fields hold resource ids, not colour values, and ContextCompat.getColor
        // resolves them below. They default to black for the title and R.color.color_7F7F7F for
        // the value.
        this.titleColor = array.getResourceId(8, R.color.black);
        this.valueColor = array.getResourceId(10, R.color.color_7F7F7F);
        boolean largeTextStyle = array.getBoolean(1, false);
        titleView.setText(title);
        rightIconView.setImageResource(rightIconRes);
        // The icon defaults to R.mipmap.next and is shown unless the attribute sets it to false.
        rightIconView.setVisibility(rightIconVisible ? VISIBLE : GONE);
        if (titleTextSize != -1) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
        titleView.setTextColor(ContextCompat.getColor(context, titleColor));
        valueView.setTextColor(ContextCompat.getColor(context, valueColor));
        valueView.setText(value);
        // This runs after the custom title size, so the large-text flag wins. A 24px title size
        // with largeTextStyle true ends at 16sp.
        if (largeTextStyle) {
            titleView.setTextSize(16.0f);
            valueView.setTextSize(16.0f);
        }
        array.recycle();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Null or empty input shows as an empty value.
     */
    public void setSettingText(String text) {
        valueView.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    /**
     * Takes a resolved colour int, unlike the resource ids read from the attributes.
     */
    public void setSettingColor(@ColorInt int color) {
        valueView.setTextColor(color);
    }

    public void setSettingText(int resId) {
        valueView.setText(resId);
    }

    /**
     * Returns the displayed text untrimmed, including text set from a resource id.
     */
    public String getValue() {
        return valueView.getText().toString();
    }

    public void setRightIcon(int resId) {
        rightIconView.setImageResource(resId);
    }

    public void setRightIconVisibility(int visibility) {
        rightIconView.setVisibility(visibility);
    }

    public ImageView getRightIcon() {
        return rightIconView;
    }
}
