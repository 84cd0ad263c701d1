/*
 * A bottom dialog for editing one spec's price, keeping a price field and a discount-percentage
 * field in step with each other against a base price. The constructor sets up the input filters,
 * the keyboard, key handling and the two text watchers. Mode 1 switches the labels and styling to
 * a purchasing-price form and leaves the discount watcher off. bindSpec then fills the labels,
 * stores the base price that the watchers compute from, and seeds the price field, which in turn
 * fills the discount. Saving, by the save button or an Enter press, parses the price field, passes
 * it to the listener if one is set, and closes the dialog.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductLastPrice;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.KeyUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

public class UpdateSpecPriceBottomDialog extends BottomDialogBase {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_price_type)
    TextView tvPriceType;
    @BindView(R.id.tv_spec_name)
    TextView tvSpecName;
    @BindView(R.id.tv_last_spec_price)
    TextView tvLastSpecPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.ll_price_warning)
    LinearLayout llPriceWarning;

    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_discount)
    EditText etDiscount;
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;

    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_price_title)
    TextView tvPriceTitle;
    @BindView(R.id.rl_originalPrice)
    RelativeLayout rlOriginalPrice;

    private PriceConfirmListener priceConfirmListener;
    /**
     * The base price that the discount is measured against; it stays 0 until bindSpec sets it, so
     * typing before bindSpec computes against zero.
     */
    private double basePrice = 0;
    /**
     * Decimal places for the quantity shown in the last-sale line.
     */
    private int quantityScale;
    /**
     * Decimal places for the price field, the base price label and the last-sale price.
     */
    private int pricePrecision;

    public UpdateSpecPriceBottomDialog(Activity activity, int mode, int pricePrecision, int quantityScale) {
        // The bound views are used right after super(activity) returns, so they must already be
        // bound by then.
        super(activity);
        this.quantityScale = quantityScale;
        this.pricePrecision = pricePrecision;
        // Selecting all on focus lets a new value replace the old one without deleting it first.
        etDiscount.setSelectAllOnFocus(true);
        etPrice.setSelectAllOnFocus(true);
        ViewUtils.setDecimalInputFilter(etPrice, 8, this.pricePrecision);
        ViewUtils.setDecimalInputFilter(etDiscount, 3, 2);

        // Except on legacy iData devices, an on-screen number keyboard serves both fields, and
        // hiding it closes the dialog. On legacy devices the system soft input is turned off for
        // both fields and a divider line is shown instead.
        if (!DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            NumberKeyboardController keyboard = new NumberKeyboardController(activity, contentView);
            keyboard.bind(etPrice, etDiscount);
            keyboard.setVisibilityListenerAndFlag(this::onKeyboardVisibilityChanged, true);
            keyboard.showKeyboardDeferred();
        } else {
            dialog.findViewById(R.id.keyboard_bottom_line).setVisibility(View.VISIBLE);
            ViewUtils.disableSoftInputOnFocus(etDiscount);
            ViewUtils.disableSoftInputOnFocus(etPrice);
        }

        dialog.setOnKeyListener(this::onDialogKey);
        // The watchers are field initializers, so they already exist here even though they are
        // declared below the constructor.
        etPrice.addTextChangedListener(priceWatcher);
        // In mode 1 the discount field gets no watcher, so editing it never changes the price,
        // while price edits still write a discount value.
        if (mode != 1) {
            etDiscount.addTextChangedListener(discountWatcher);
        } else {
            rlOriginalPrice.setVisibility(View.GONE);
            tvTitle.setText(R.string.update_spec_purchasing_price);
            tvPriceTitle.setText(R.string.purchasing_price);
            tvSpecName.setTextColor(ContextCompat.getColor(activity, R.color.kpBlue));
            tvSave.setBackgroundResource(R.drawable.selector_blue_radius_selector);
            etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        tvSave.setOnClickListener(this::onSaveClick);
        ivClose.setOnClickListener(this::onCloseClick);
    }

    private void onKeyboardVisibilityChanged(boolean visible) {
        // Closing the keyboard counts as closing the dialog.
        if (!visible) {
            dismissDialog();
        }
    }

    private boolean onDialogKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Only ACTION_DOWN submits, so one Enter press, which also sends an ACTION_UP, submits
        // once.
        if (KeyUtils.isEnterKey(keyCode) && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            submitPrice();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogInterface.dismiss();
        }
        // Returning false leaves the event to the dialog's default key handling.
        return false;
    }

    private void onSaveClick(View v) {
        submitPrice();
    }

    private void onCloseClick(View v) {
        dismissDialog();
    }

    private void submitPrice() {
        // Without a listener the dialog still closes and the typed price is dropped.
        if (priceConfirmListener != null) {
            String priceStr = etPrice.getText().toString().trim();
            double price = NumberUtils.parseDouble(priceStr);
            priceConfirmListener.onPriceConfirm(price);
        }
        dismissDialog();
    }

    public void setPriceConfirmListener(PriceConfirmListener priceConfirmListener) {
        this.priceConfirmListener = priceConfirmListener;
    }

    /**
     * 给控件设置文本为 价格类型、规格名称、售价、本次设置的价格、单位信息及上次销售价格，并选中价格输入框
     *
     * @param priceTypeStr 价格类型
     * @param specName     规格名称
     * @param units        规格的售价单位
     * @param basePrice    售价
     * @param salePrice    本次设置的价格
     * @param showActivity 是否显示价格提示
     * @param lastSale     上次销售信息，为空时隐藏
     */
    public void bindSpec(String priceTypeStr, String specName, Product.Unit units, double basePrice, double salePrice
            , boolean showActivity, ProductLastPrice.SkuProductSale lastSale) {
        // Stored first, because setting etPrice below fires priceWatcher, which computes the
        // discount from this value.
        this.basePrice = basePrice;
        tvSpecName.setText(specName);
        llPriceWarning.setVisibility(showActivity ? View.VISIBLE : View.GONE);

        // Example: unitName "kg" gives "/kg", which is appended to both the base price label and
        // the unit label; an empty name gives no suffix. units must not be null, since it is
        // dereferenced here.
        String unitNameStr = TextUtils.isEmpty(units.unitName) ? "" :
                String.format("/%s", units.unitName);
        tvPriceUnit.setText(unitNameStr);

        tvPrice.setText(String.format("%s%s", NumberFormatUtil.formatWithSymbol(basePrice, pricePrecision), unitNameStr));

        tvPriceType.setText(String.format("%s: ", priceTypeStr));
        // Shown as "<last time label> <price>/<price unit> x <quantity><unit>", with the price
        // formatted to pricePrecision and the quantity rounded half-up to quantityScale; each unit
        // part is left out when its name is empty.
        if (lastSale != null) {
            tvLastSpecPrice.setVisibility(View.VISIBLE);
            String lastSaleUnitStr = TextUtils.isEmpty(lastSale.lastUnitName) ? "" : lastSale.lastUnitName;
            String lastSalePriceUnitStr = TextUtils.isEmpty(lastSale.lastPriceUnitName) ? "" :
                    String.format("/%s", lastSale.lastPriceUnitName);
            tvLastSpecPrice.setText(String.format("%s %s%s x %s%s", tvLastSpecPrice.getContext().getString(R.string.last_time1),
                    NumberFormatUtil.formatWithSymbol(lastSale.lastSaleSelectPrice, pricePrecision),
                    lastSalePriceUnitStr, NumberFormatUtil.formatHalfUp(lastSale.lastUnitQuantity, quantityScale), lastSaleUnitStr));
        } else {
            tvLastSpecPrice.setVisibility(View.GONE);
        }

        String priceStr = NumberFormatUtil.formatHalfUp(salePrice, pricePrecision);
        // This setText fires priceWatcher, so the discount field is also filled from salePrice
        // here.
        etPrice.setText(priceStr);
        // Focus and full selection let the first keystroke replace the seeded price.
        etPrice.requestFocus();
        etPrice.selectAll();
    }

    private final TextWatcher priceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String priceStr = s.toString();
            //折扣 = 价格 / 售价 × 100%
            double price = NumberUtils.parseDouble(priceStr);
            // Example: with basePrice 50, a price of 40 gives a discount of 80 by the formula
            // above, shown as "80.00".
            double discount = DoubleUtil.percentOf(price, basePrice, pricePrecision);
            // The discount watcher is detached while writing so that the two watchers don't keep
            // retriggering each other.
            etDiscount.removeTextChangedListener(discountWatcher);
            etDiscount.setText(NumberFormatUtil.formatHalfUp(discount, 2));
            etDiscount.addTextChangedListener(discountWatcher);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private final TextWatcher discountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // "%" is stripped so that a value like "80%" still parses.
            String discountStr = s.toString().replace("%", "");
            double discount = NumberUtils.parseDouble(discountStr);
            //价格 = 售价 × 折扣 ÷ 100
            double price = DoubleUtil.multiply(basePrice, DoubleUtil.divide(discount, 100));
            // Detached for the same reason as in priceWatcher: rewriting the price must not
            // recompute the discount.
            etPrice.removeTextChangedListener(priceWatcher);
            etPrice.setText(NumberFormatUtil.formatHalfUp(price, pricePrecision));
            etPrice.addTextChangedListener(priceWatcher);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected int getLayoutId() {
        // Layout resource for this dialog's content.
        return R.layout.dialog_spec_update_price_bottom;
    }

    /**
     * Receives the price parsed from the price field when the user saves.
     */
    public interface PriceConfirmListener {
        void onPriceConfirm(double price);
    }
}
