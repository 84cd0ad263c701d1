/*
 * A horizontal or vertical layout holds a TextView and an expand/collapse ImageView, both created
 * in onFinishInflate, so the other methods expect inflation to have finished. A text change sets
 * needRemeasure. The next onMeasure then lays the text out with no line limit to count its lines,
 * and only when there are more than collapsedLines does it show the button and, if collapsed,
 * clamp the text. Clicking the text or the button flips the collapsed flag, swaps the icon and
 * sets the line limit. Styled attributes read in the constructor supply the line count, icons,
 * text color and size.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.cytatix.operator.StyleableAttrs;
import com.branovo.operator.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 功能：一个可收缩行内容的TextView
 */
public final class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private Drawable expandIcon;
    private Drawable collapseIcon;
    private TextView textView;
    private ImageView expandButton;
    private Integer textColor;
    private Float textSize;
    /**
     * Set by setText and cleared by onMeasure, so the line count is checked once per text change
     * rather than on every layout pass.
     */
    private boolean needRemeasure = true;
    private boolean collapsed = true;
    /**
     * Lines shown while collapsed; the button appears only when the text needs more than this.
     */
    private int collapsedLines = 3;

    private SparseBooleanArray expandStates;
    private int position;

    static {
        new Companion(null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a pending text change, the current line limit and button visibility are kept as
        // they are.
        if (!this.needRemeasure || getVisibility() == View.GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        this.needRemeasure = false;
        this.expandButton.setVisibility(View.GONE);
        // Measuring with no limit gives the full line count. For example, 5 lines with
        // collapsedLines 3 shows the button and clamps to 3 while collapsed, while 3 lines or
        // fewer return early with the button hidden.
        this.textView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.textView.getLineCount() <= this.collapsedLines) {
            return;
        }
        if (this.collapsed) {
            this.textView.setMaxLines(this.collapsedLines);
        }

        this.expandButton.setVisibility(View.VISIBLE);
        // Measured again because the clamp and the now-visible button change the size from the
        // first pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    private void initAttrs(AttributeSet attrs) {

        if (attrs == null) {
            // Without attributes nothing is read: icons, color and size stay unset, and initViews
            // falls back to the default text color.
            return;
        }
        TypedArray typedArray = this.getContext()
                .obtainStyledAttributes(attrs, StyleableAttrs.ExpandableTextView);
        // Values are read by fixed index, with 3 lines and 14sp as defaults; missing icons fall
        // back to the bundled expand and fold images.
        this.collapsedLines = typedArray.getInt(16, 3);
        this.expandIcon = typedArray.getDrawable(15);
        this.collapseIcon = typedArray.getDrawable(0);
        this.textColor = typedArray.getColor(18, this.getResources().getColor(R.color.color_7F7F7F));
        this.textSize = typedArray.getDimension(19, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0F,
                this.getResources().getDisplayMetrics()));
        if (this.expandIcon == null) {
            this.expandIcon = this.getResources().getDrawable(R.mipmap.expand);
        }

        if (this.collapseIcon == null) {
            this.collapseIcon = this.getResources().getDrawable(R.mipmap.fold);
        }

        typedArray.recycle();
    }

    private void initViews() {
        this.expandButton = new ImageView(this.getContext());
        this.textView = new TextView(this.getContext());
        LayoutParams paramsV;
        // Vertical orientation gives the text full width and zero height with weight 1. Horizontal
        // gives it zero width with weight 1, so the text fills the row beside the button.
        if (this.getOrientation() == LinearLayout.VERTICAL) {
            this.textView.setPadding(0, 0, this.getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_24), 0);
            this.expandButton.setPadding(this.getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_24), 0,
                    this.getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_24), 0);
            paramsV = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        } else {
            this.textView.setPadding(0, 0, this.getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.app_padding),
                    0);
            this.expandButton.setPadding(0, 0, this.getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.app_padding), 0);
            paramsV = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        }

        paramsV.weight = 1.0F;
        this.textView.setLayoutParams(paramsV);
        if (this.textColor != null) {
            int color = this.textColor;
            this.textView.setTextColor(color);
        }

        if (this.textSize != null) {
            float textSize = this.textSize;
            this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        LayoutParams paramsV_1 = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        paramsV_1.gravity = Gravity.TOP;
        this.expandButton.setLayoutParams(paramsV_1);
        // Clicks on the text toggle the same way as the button; onClick ignores both while the
        // button is hidden.
        this.textView.setOnClickListener(this);
        this.textView.setEllipsize(TextUtils.TruncateAt.END);
        this.textView.setTextColor(this.textColor != null ? this.textColor
                : this.getResources().getColor(R.color.color_7F7F7F));
        if (this.collapsed) {
            this.expandButton.setImageDrawable(this.expandIcon);
        } else {
            this.expandButton.setImageDrawable(this.collapseIcon);
        }

        this.expandButton.setOnClickListener(this);
        this.addView(this.textView);
        this.addView(this.expandButton);
    }

    public final void setText(CharSequence text) {
        this.needRemeasure = true;
        this.textView.setText(text);
        // Empty text hides the whole view, and a hidden view skips the line check in onMeasure.
        setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        this.requestLayout();

    }

    public final CharSequence getText() {
        return this.textView.getText();
    }

    public final void setText(@StringRes int resId) {
        this.needRemeasure = true;
        this.textView.setText(resId);
        setVisibility(TextUtils.isEmpty(this.textView.getText()) ? View.GONE : View.VISIBLE);
        this.requestLayout();
    }

    @Override
    public void onClick(View view) {
        if (this.expandButton.getVisibility() != View.VISIBLE) {
            return;
        }

        this.collapsed = !this.collapsed;
        if (this.collapsed) {
            this.expandButton.setImageDrawable(this.expandIcon);
        } else {
            this.expandButton.setImageDrawable(this.collapseIcon);
        }
        if (this.expandStates != null) {
            this.expandStates.put(this.position, this.collapsed);
        }

        if (this.collapsed) {
            this.textView.setMaxLines(this.collapsedLines);
        } else {
            // Expanded text is capped at 99 lines. setMaxLines requests the relayout itself, so
            // needRemeasure is not set here.
            this.textView.setMaxLines(99);
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public ExpandableTextView(Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        // Attributes are read before onFinishInflate, so initViews can apply them to the views it
        // creates.
        this.initAttrs(attrs);
    }

    // Bits of defaultsMask select which arguments fall back to their defaults
    public ExpandableTextView(Context context, AttributeSet attrs, int defaultStyle, int defaultsMask,
                              DefaultConstructorMarker marker) {
        // Bit 2 replaces attrs with null and bit 4 replaces defaultStyle with 0. The one-argument
        // constructor passes 6 and gets both defaults; the two-argument one passes 4 and keeps its
        // attrs.
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defaultStyle);
    }
}
