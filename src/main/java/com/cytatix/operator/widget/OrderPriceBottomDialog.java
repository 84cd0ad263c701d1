/*
 * Bottom sheet for editing an order's final price, with a linked discount field kept in step with
 * it. basePrice, set through setPricing, is the reference both text watchers compute against:
 * editing the price rewrites the discount, and editing the discount rewrites the price, with each
 * watcher detaching the other while it writes. Confirming with the save button or the enter key
 * checks the price and reports basePrice minus that price to the PriceListener.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.KeyUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

/**
 * 弹出底部订单显示金额和折扣对话框
 */
public class OrderPriceBottomDialog extends BottomDialogBase {
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_discount)
    EditText etDiscount;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Decimal places used for the price field's input filter and for every formatted price.
     */
    private final int scale;

    private PriceListener priceListener;
    private double basePrice = 0d;

    /**
     * When false, the price field loses its signed input flag and a negative price is rejected on
     * confirm.
     */
    private final boolean allowNegative;

    public interface PriceListener {
        void onPriceSelected(double discountAmount);
    }

    public OrderPriceBottomDialog(Activity activity, int scale) {
        this(activity, scale, true);
    }

    public OrderPriceBottomDialog(Activity activity, int scale, boolean allowNegative) {
        super(activity);
        this.scale = scale;
        this.allowNegative = allowNegative;
        // etPrice and etDiscount must already be bound when the superclass constructor returns,
        // since they are used straight away. The watcher fields are also ready here, because field
        // initializers run before this body.
        etDiscount.setSelectAllOnFocus(true);
        etPrice.setSelectAllOnFocus(true);
        ViewUtils.setDecimalInputFilter(etPrice, 30, scale);
        ViewUtils.setDecimalInputFilter(etDiscount, 3, 2);

        // On most devices a custom number keyboard drives both fields, and hiding it closes the
        // dialog. When isLegacyIDataDevice is true, the soft keyboard is suppressed instead and
        // the keyboard_bottom_line view is shown.
        if (!DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            NumberKeyboardController controller = new NumberKeyboardController(activity, contentView);
            controller.bind(etPrice, etDiscount);
            controller.setVisibilityListenerAndFlag(this::onKeyboardToggled, true);  // 添加监听器配置
            controller.showKeyboardDeferred();

        } else {
            dialog.findViewById(R.id.keyboard_bottom_line).setVisibility(View.VISIBLE);
            ViewUtils.disableSoftInputOnFocus(etDiscount);
            ViewUtils.disableSoftInputOnFocus(etPrice);
        }
        dialog.setOnKeyListener(this::onKeyPressed);
        etPrice.addTextChangedListener(priceWatcher);
        etDiscount.addTextChangedListener(discountWatcher);
        tvSave.setOnClickListener(this::onSaveClicked);
        if (!allowNegative) {
            // The flags start from the discount field's input type but are applied to the price
            // field, with decimal turned on and sign turned off.
            int inputType = etDiscount.getInputType();
            inputType |= InputType.TYPE_NUMBER_FLAG_DECIMAL;
            inputType &= ~InputType.TYPE_NUMBER_FLAG_SIGNED;
            etPrice.setInputType(inputType);
            tvSave.setBackgroundResource(R.drawable.selector_blue_radius_selector);
        }
    }

    private boolean onKeyPressed(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (KeyUtils.isEnterKey(keyCode) && event.getAction() == KeyEvent.ACTION_DOWN) {
            confirmPrice();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
        }
        // Returning false lets the dialog's own key handling continue after these actions.
        return false;
    }

    private void onKeyboardToggled(boolean isKeyboardShown) {
        if (!isKeyboardShown) {
            dismissDialog();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_discounts_bottom;
    }

    private void onSaveClicked(View v) {
        confirmPrice();
    }

    private void confirmPrice() {
        if (priceListener != null) {
            double price = NumberUtils.parseDouble(etPrice.getText().toString().trim());
            // A positive entry above a non-negative basePrice is reset rather than reported. With
            // basePrice 100 and an entry of 120, the field is set back to 100 formatted to scale
            // places and selected, the toast shows that value, and the dialog stays open.
            if (price > 0 && basePrice >= 0 && price > basePrice) {
                String value = NumberFormatUtil.formatHalfUp(basePrice, scale);
                etPrice.setText(value);
                etPrice.selectAll();
                ToastUtils.showShortToastText(String.format(activity.getString(R.string.check_discounts_hint2), value));
                return;
            }
            if (!allowNegative && price < 0) {
                ToastUtils.showShortToastRes(R.string.supplier_clear_debt_discount);
                return;
            }
            // With basePrice 100 and an entry of 80, the listener receives 20, the discount
            // amount, not the price itself. Without a listener none of the checks run and the
            // dialog just closes.
            priceListener.onPriceSelected(DoubleUtil.subtract(basePrice, price));
        }
        dismissDialog();
    }

    @Override
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void setPricing(double totalAmount, double discountAmount) {
        // basePrice must be assigned before setText, because setText fires priceWatcher, which
        // reads basePrice to fill the discount field.
        basePrice = totalAmount;
        etPrice.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(DoubleUtil.subtract(totalAmount, discountAmount)), scale));
        etPrice.requestFocus();
        etPrice.selectAll();
    }

    public void setPriceListener(PriceListener discountListener) {
        this.priceListener = discountListener;
    }

    private TextWatcher priceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            double myPrice = NumberUtils.parseDouble(s.toString());
            double discount = DoubleUtil.subtract(basePrice, myPrice);
            discount = DoubleUtil.percentOf(discount, basePrice, scale);
            // Detaching discountWatcher while writing stops this update from rewriting the price
            // and looping back here.
            etDiscount.removeTextChangedListener(discountWatcher);
            etDiscount.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(discount), 2));
            etDiscount.addTextChangedListener(discountWatcher);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private TextWatcher discountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            double discount = NumberUtils.parseDouble(s.toString().replace("%",
                    ""));
            // The discount field holds a percentage. With basePrice 200 and "25%", the percent
            // sign is stripped, 200 × 25 / 100 gives 50, and the price field becomes 150 formatted
            // to scale places.
            double discountAmount = DoubleUtil.multiply(basePrice, DoubleUtil.divide(discount, 100.0));
            double finalPrice = DoubleUtil.subtract(basePrice, discountAmount);
            etPrice.removeTextChangedListener(priceWatcher);
            String p = NumberFormatUtil.formatHalfUp(Double.valueOf(finalPrice), scale);
            etPrice.setText(p);
            etPrice.addTextChangedListener(priceWatcher);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
