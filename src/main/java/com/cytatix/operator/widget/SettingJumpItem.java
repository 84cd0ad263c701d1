/*
 * Settings row with an optional left icon, a title, a value text and a right icon, configured from
 * custom XML attributes. Beyond the fields of SettingItemView, it supports a left icon, an
 * explicit right-icon size and a value text size. The initialisation step order decides which
 * setting wins: the large-text flag runs last and overrides both custom text sizes. The public
 * setters then update the value text, its colour and the right icon at runtime.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.StyleableAttrs;
import com.branovo.operator.R;

public class SettingJumpItem extends RelativeLayout {
    private TextView titleView;
    private TextView valueView;
    private ImageView rightIconView;
    private ImageView leftIconView;
    private String title;
    private int leftIconRes;
    private int rightIconRes;
    private boolean rightIconVisible;
    private float titleTextSize;
    private float valueTextSize;
    private int rightIconWidth;
    private int rightIconHeight;
    private int titleColor;
    private int valueColor;

    public SettingJumpItem(Context context) {
        this(context, null);
    }

    public SettingJumpItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingJumpItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.setting_jump_layout, this);
        titleView = view.findViewById(R.id.tv_title);
        valueView = view.findViewById(R.id.tv_setting_text);
        rightIconView = view.findViewById(R.id.iv_right_icon);
        leftIconView = view.findViewById(R.id.iv_left_icon);
        if (attrs == null) {
            return;
        }
        // Attribute indexes are positions in StyleableAttrs.SettingJumpItem, and SettingItemView
        // reads the same positions.
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.SettingJumpItem);
        this.title = array.getString(7);
        String value = array.getString(6);
        // A resource id of 0 means no left icon was given, and the view is then hidden.
        this.leftIconRes = array.getResourceId(0, 0);
        this.rightIconRes = array.getResourceId(2, R.mipmap.next);
        this.rightIconVisible = array.getBoolean(3, true);
        this.titleTextSize = array.getDimension(9, -1);
        // Width and height default to -1 and take effect only together, as explained at the size
        // check below.
        this.rightIconWidth = array.getDimensionPixelSize(5, -1);
        this.rightIconHeight = array.getDimensionPixelSize(4, -1);
        // -1 means the value keeps the text size from the layout. Any other value is in pixels.
        this.valueTextSize = array.getDimension(11, -1);

        this.titleColor = array.getResourceId(8, R.color.black);
        this.valueColor = array.getResourceId(10, R.color.color_7F7F7F);
        boolean largeTextStyle = array.getBoolean(1, false);
        titleView.setText(title);

        if (leftIconRes != 0) {
            leftIconView.setImageResource(leftIconRes);
            leftIconView.setVisibility(VISIBLE);
        } else {
            leftIconView.setVisibility(GONE);
        }

        // Both sizes must be positive. A 24px width with no height leaves the layout size
        // unchanged, and so does a zero size.
        if (rightIconWidth > 0 && rightIconHeight > 0) {
            // The layout params from the inflated XML are edited in place and set back so that the
            // icon is measured again.
            ViewGroup.LayoutParams layoutParams = rightIconView.getLayoutParams();
            layoutParams.width = rightIconWidth;
            layoutParams.height = rightIconHeight;
            rightIconView.setLayoutParams(layoutParams);
        }
        // The right icon defaults to R.mipmap.next and is visible unless the attribute sets it to
        // false.
        rightIconView.setImageResource(rightIconRes);
        rightIconView.setVisibility(rightIconVisible ? VISIBLE : GONE);
        // Text sizes are compared to the -1 default and applied as pixels, because getDimension
        // already converts to pixels.
        if (titleTextSize != -1) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
        if (valueTextSize != -1) {
            valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize);
        }
        // The colours are resource ids resolved here, with black and R.color.color_7F7F7F as
        // defaults.
        titleView.setTextColor(ContextCompat.getColor(context, titleColor));
        valueView.setTextColor(ContextCompat.getColor(context, valueColor));
        valueView.setText(value);
        // The large-text flag runs after the custom sizes, so it overrides both with 16sp.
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
     * A null value is shown as empty text.
     */
    public void setSettingText(String text) {
        valueView.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    public void setSettingColor(@ColorInt int color) {
        valueView.setTextColor(color);
    }

    public void setSettingText(int resId) {
        valueView.setText(resId);
    }

    /**
     * Returns the displayed value exactly as shown, with no trimming.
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
