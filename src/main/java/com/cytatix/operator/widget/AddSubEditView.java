/*
 * Implements a quantity stepper whose number can be typed into an editable field or changed with
 * plus and minus buttons. A click reads the field, adds or subtracts unitStep, and writes the
 * formatted result back with setText. It then swaps the pressed button for its progress spinner,
 * which stays up until setQty or showEditor brings the buttons back. setConfig supplies the step,
 * the decimal places, read-only mode and zero skipping. An optional NumberKeyboardController is
 * bound to the field and has show-on-focus paused briefly around each button click.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

public class AddSubEditView extends FrameLayout implements View.OnClickListener {

    SuperEditText qtyEdit;
    ImageView addButton;
    ImageView subButton;
    ContentLoadingProgressBar addProgress;
    ContentLoadingProgressBar subProgress;
    TextView specText;
    ConstraintLayout addLayout;
    ConstraintLayout subLayout;
    /**
     * decimalPlaces and unitStep stay 0 until setConfig runs, so before then a click leaves the
     * value unchanged apart from reformatting.
     */
    private int decimalPlaces;
    private double unitStep;
    /**
     * zeroToStep makes a step that lands on exactly 0 jump past it, e.g. adding 1 to "-1" gives 1
     * instead of 0.
     */
    private boolean zeroToStep = true;
    private boolean allowNegative = true;
    /**
     * Set from setConfig's recordMode; when true, any click empties the field and takes no step.
     */
    private boolean readOnly;
    private NumberKeyboardController keyboardUtil;

    public AddSubEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public AddSubEditView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyle) {
    }

    private void initView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        initAttrs(context, attrs, defStyle);
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_add_sub_edit_qty, this);
        qtyEdit = rootView.findViewById(R.id.et_qty);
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
        // When isLegacyIDataDevice() is true, soft input on focus is disabled for the quantity
        // field.
        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice())
            ViewUtils.disableSoftInputOnFocus(qtyEdit);
    }

    /**
     * Casts the field to NumberEditTextView, so the et_qty view in the layout must be that type or
     * a ClassCastException is thrown.
     */
    public NumberEditTextView getEtQty() {
        return (NumberEditTextView) qtyEdit;
    }

    public void applyBlueStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            addProgress.setIndeterminateTintList(getResources().getColorStateList(R.color.kpBlue));
            subProgress.setIndeterminateTintList(getResources().getColorStateList(R.color.kpBlue));
        }
        addButton.setImageResource(R.mipmap.goods_add_blue);
        subButton.setImageResource(R.mipmap.goods_sub_blue);
        specText.setBackgroundResource(R.drawable.shape_kpblue_round_12dp);
    }

    /**
     * Sets the text with setTextNotNotify and then calls showEditor to hide both spinners and
     * restore both buttons. An empty string afterwards hides the minus button and makes the field
     * invisible, though it still takes up layout space.
     */
    public void setQty(String qty) {
        qtyEdit.setTextNotNotify(qty);
        showEditor();
        if (TextUtils.isEmpty(qty)) {
            subButton.setVisibility(GONE);
            qtyEdit.setVisibility(INVISIBLE);
        } else {
            subButton.setVisibility(VISIBLE);
            qtyEdit.setVisibility(VISIBLE);
        }
    }

    /**
     * Spec mode shows only the spec label; turning it off shows the field and both button layouts
     * again.
     */
    public void setSpecMode(boolean checked) {
        specText.setVisibility(checked ? VISIBLE : GONE);
        qtyEdit.setVisibility(checked ? GONE : VISIBLE);
        addLayout.setVisibility(checked ? GONE : VISIBLE);
        subLayout.setVisibility(checked ? GONE : VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (readOnly) {
            qtyEdit.setText("");
            return;
        }
        switch (v.getId()) {
            case R.id.iv_add:
                hideKeyboard();
                // Adds unitStep to the trimmed field text, e.g. "2.5" with step 0.5 gives 3, and
                // the result is written back through formatHalfUp with decimalPlaces.
                double addQty = DoubleUtil.add(NumberUtils.parseDouble(qtyEdit.getText().toString().trim()), unitStep);
                if (zeroToStep && addQty == 0) addQty = unitStep;
                // The spinner replaces the plus button until setQty or showEditor restores it.
                addProgress.setVisibility(VISIBLE);
                addButton.setVisibility(GONE);
                qtyEdit.setText(NumberFormatUtil.formatHalfUp(addQty, decimalPlaces));
                break;
            case R.id.iv_sub:
                hideKeyboard();
                double subQty = DoubleUtil.subtract(NumberUtils.parseDouble(qtyEdit.getText().toString().trim()), unitStep);
                // With allowNegative off, a step that goes below zero is dropped and the view is
                // left as it was, e.g. "0.5" minus step 1. Reaching exactly 0 is still allowed.
                if (subQty < 0 && !allowNegative) {
                    return;
                }
                // With zeroToStep and allowNegative, a result of exactly 0 becomes -unitStep. For
                // example, "1" with step 1 shows -1.
                if (zeroToStep && allowNegative && subQty == 0) subQty = -unitStep;
                subProgress.setVisibility(VISIBLE);
                subButton.setVisibility(GONE);
                qtyEdit.setText(NumberFormatUtil.formatHalfUp(subQty, decimalPlaces));
                break;
            default:
                break;
        }
    }

    private void showKeyboard() {
        keyboardUtil.setShowOnFocus(true);
    }

    /**
     * A step of 0 is replaced by 1 so the buttons move the value. allowNegative is not set here
     * and keeps its own setter's value, which is true by default.
     */
    public void setConfig(double unitStep, int decimalPlaces, boolean recordMode, boolean zeroToStep) {
        if (unitStep == 0) unitStep += 1;
        this.decimalPlaces = decimalPlaces;
        this.unitStep = unitStep;
        this.zeroToStep = zeroToStep;
        this.readOnly = recordMode;
    }

    public void showEditor() {
        subProgress.setVisibility(GONE);
        addProgress.setVisibility(GONE);
        subButton.setVisibility(VISIBLE);
        addButton.setVisibility(VISIBLE);
        qtyEdit.setVisibility(VISIBLE);
    }

    public void setAllowNegative(boolean allowNegative) {
        this.allowNegative = allowNegative;
    }

    /**
     * A null controller skips binding and turns hideKeyboard into a no-op.
     */
    public void setKeyboardUtil(NumberKeyboardController keyboardUtil) {
        this.keyboardUtil = keyboardUtil;
        if (keyboardUtil != null) keyboardUtil.bind(qtyEdit);
    }

    /**
     * Turns show-on-focus off and hides the keyboard, then posts showKeyboard 100 ms later to turn
     * show-on-focus back on.
     */
    public void hideKeyboard() {
        if (keyboardUtil != null) {
            keyboardUtil.setShowOnFocus(false);
            keyboardUtil.hideKeyboard();
            if (qtyEdit != null) qtyEdit.postDelayed(() -> showKeyboard(), 100);
        }
    }

    /**
     * The field's watchers are cleared first, so each call replaces the previous watcher rather
     * than adding to it. The caller's watcher is registered before barcodeWatcher and so is called
     * first.
     */
    public void setListener(TextWatcher watcher) {
        qtyEdit.clearWatchers();
        qtyEdit.addTextChangedListener(watcher);
        qtyEdit.addTextChangedListener(qtyEdit.barcodeWatcher);
    }

    /**
     * A non-null outer listener detaches this view's stepping from both buttons and both spinners
     * and is set on the frame itself; passing null reattaches the stepping.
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
}
