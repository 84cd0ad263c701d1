/*
 * Implements a quantity stepper that shows its number in a plain text label and reports every
 * change through QtyListener. A plus or minus click parses the label, moves it by unitStep and
 * writes the formatted result. It then swaps the pressed button for its spinner and passes the new
 * number to the listener. setText later hides the spinners and shows the confirmed value. With
 * resetOnClick set, a click only reports 0 and leaves the label untouched.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.branovo.operator.R;

public class AddSubView extends FrameLayout implements View.OnClickListener {

    TextView qtyText;
    ImageView addButton;
    ImageView subButton;
    ContentLoadingProgressBar addProgress;
    ContentLoadingProgressBar subProgress;
    TextView specText;
    ConstraintLayout addLayout;
    ConstraintLayout subLayout;
    Context context;
    private int decimalPlaces;
    private double unitStep;
    private boolean zeroToStep = true;
    /**
     * When true, onClick skips stepping and just reports 0 to the listener.
     */
    private boolean resetOnClick;
    private boolean allowNegative = true;
    private QtyListener qtyListener;

    public AddSubView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public AddSubView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyle) {
    }

    private void initView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        this.context = context;
        initAttrs(context, attrs, defStyle);

        View rootView = View.inflate(context, R.layout.view_add_sub_qty1, this);
        qtyText = rootView.findViewById(R.id.tv_qty);
        addButton = rootView.findViewById(R.id.iv_add);
        subButton = rootView.findViewById(R.id.iv_sub);
        addProgress = rootView.findViewById(R.id.pb_add);
        subProgress = rootView.findViewById(R.id.pb_sub);
        specText = rootView.findViewById(R.id.tv_choose_spec);
        addLayout = rootView.findViewById(R.id.cl_add);
        subLayout = rootView.findViewById(R.id.cl_subduction);

        addButton.setOnClickListener(this);
        subButton.setOnClickListener(this);
        addProgress.setOnClickListener(this);
        subProgress.setOnClickListener(this);
    }

    /**
     * Shorthand for setQtyConfig with zeroToStep forced on.
     */
    public void setQty(double unitStep, int decimalPlaces, boolean resetOnClick) {
        setQtyConfig(unitStep, decimalPlaces, resetOnClick, true);
    }


    public void setQtyConfig(double unitStep, int decimalPlaces, boolean resetOnClick, boolean zeroToStep) {
        // A step of 0 becomes 1 so the buttons move the value; allowNegative keeps the value from
        // setAllowNegative, which is true by default.
        if (unitStep == 0) unitStep += 1;
        this.decimalPlaces = decimalPlaces;
        this.unitStep = unitStep;
        this.zeroToStep = zeroToStep;
        this.resetOnClick = resetOnClick;
    }

    /**
     * 蓝色主题
     */
    public void applyBlueTint() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            addProgress.setIndeterminateTintList(getResources().getColorStateList(R.color.kpBlue));
            subProgress.setIndeterminateTintList(getResources().getColorStateList(R.color.kpBlue));
        }
        addButton.setImageResource(R.mipmap.goods_add_blue);
        subButton.setImageResource(R.mipmap.goods_sub_blue);
        specText.setBackgroundResource(R.drawable.shape_kpblue_round_12dp);
    }

    /**
     * 灰色主题
     */
    public void applyGrayTint() {
        // Unlike applyBlueTint, this leaves the spec label's background unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            addProgress.setIndeterminateTintList(getResources().getColorStateList(R.color.gray));
            subProgress.setIndeterminateTintList(getResources().getColorStateList(R.color.gray));
        }
        addButton.setImageResource(R.mipmap.goods_add_gray);
        subButton.setImageResource(R.mipmap.goods_sub_gray);
    }

    /**
     * 设置数量
     *
     * @param qty 字符串，数量
     */
    public void setText(String qty) {
        // Both spinners are hidden and the plus button is shown on every call. The minus button
        // and the label appear only for a non-empty quantity; an empty one leaves the label
        // invisible but still taking up space.
        qtyText.setText(qty);
        subProgress.setVisibility(GONE);
        addProgress.setVisibility(GONE);
        addButton.setVisibility(VISIBLE);
        if (TextUtils.isEmpty(qty)) {
            subButton.setVisibility(GONE);
            qtyText.setVisibility(INVISIBLE);
        } else {
            subButton.setVisibility(VISIBLE);
            qtyText.setVisibility(VISIBLE);
        }
    }

    /**
     * @param b 是否显示多规格，SPEC
     */
    public void setSpecMode(boolean b) {
        specText.setVisibility(b ? VISIBLE : GONE);
        qtyText.setVisibility(b ? GONE : VISIBLE);
        addLayout.setVisibility(b ? GONE : VISIBLE);
        subLayout.setVisibility(b ? GONE : VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // resetOnClick is checked before the view id, so spinner clicks report 0 too; otherwise
        // spinner ids fall through to default and are ignored.
        if (resetOnClick) {
            if (qtyListener != null) {
                qtyListener.onQtyChanged(0);
            }
            return;
        }
        double qty = 0;
        switch (v.getId()) {
            case R.id.iv_add:
                // Example: label "2" with step 0.5 gives 2.5. zeroToStep turns a result of exactly
                // 0, such as "-1" plus 1, into 1.
                qty = DoubleUtil.add(NumberUtils.parseDouble(qtyText.getText().toString().trim()), unitStep);
                if (zeroToStep && qty == 0) qty = unitStep;
                qtyText.setText(NumberFormatUtil.formatHalfUp(qty, decimalPlaces));
                // The label is updated before the listener runs, so the listener is called with
                // the new text already displayed.
                addProgress.setVisibility(VISIBLE);
                addButton.setVisibility(GONE);
                if (qtyListener != null) {
                    qtyListener.onQtyChanged(qty);
                }
                break;
            case R.id.iv_sub:
                qty = DoubleUtil.subtract(NumberUtils.parseDouble(qtyText.getText().toString().trim()), unitStep);
                // With negatives off, a result of 0 or below is dropped without any report, so "1"
                // minus step 1 leaves the label at 1.
                if (qty <= 0 && !allowNegative) {
                    return;
                }
                // qty can only be 0 here when allowNegative is on, so zeroToStep jumps straight
                // from 1 to -1 with step 1.
                if (zeroToStep && qty == 0) qty = -unitStep;

                qtyText.setText(NumberFormatUtil.formatHalfUp(qty, decimalPlaces));
                subProgress.setVisibility(VISIBLE);
                subButton.setVisibility(GONE);
                if (qtyListener != null) {
                    qtyListener.onQtyChanged(qty);
                }
                break;
            default:
                break;
        }
    }

    public void setAllowNegative(boolean allowNegative) {
        this.allowNegative = allowNegative;
    }

    /**
     * Only one listener is held; a new call replaces the previous one, and null stops the reports.
     */
    public void setListener(QtyListener listener) {
        this.qtyListener = listener;
    }

    /**
     * A non-null outer listener detaches stepping, and with it the QtyListener reports, from both
     * buttons and both spinners, and is set on the frame instead; passing null restores the
     * stepping.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        if (l != null) {
            addButton.setOnClickListener(null);
            subButton.setOnClickListener(null);
            addProgress.setOnClickListener(null);
            subProgress.setOnClickListener(null);
        } else {
            addButton.setOnClickListener(this);
            subButton.setOnClickListener(this);
            addProgress.setOnClickListener(this);
            subProgress.setOnClickListener(this);
        }
        super.setOnClickListener(l);
    }

    /**
     * A disabled stepper is drawn faded. Its input still reaches the listener, which decides what a
     * change on a disabled row does.
     */
    public void setDisabled(boolean disabled) {
        setAlpha(disabled ? 0.5f : 1f);
    }

    /**
     * 设置数量的颜色
     *
     * @param color 颜色资源id
     */
    public void setQtyColor(@ColorRes int color) {
        // Resolves the resource id against the context stored in initView.
        qtyText.setTextColor(ContextCompat.getColor(context, color));
    }

    /**
     * Receives the stepped number after each click, or 0 for every click in resetOnClick mode.
     */
    public interface QtyListener {
        void onQtyChanged(double qty);
    }
}
