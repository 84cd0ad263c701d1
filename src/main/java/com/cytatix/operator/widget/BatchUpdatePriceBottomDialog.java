/*
 * Bottom dialog for entering one value to apply to a batch of prices: either a new price, or a
 * discount when priceType is not 1 and the discount tab is chosen. The constructor configures the
 * input fields, picks the number keyboard or a plain bottom line depending on the device, and sets
 * up either the two-tab price/discount mode or the single purchasing price mode. The confirm key
 * or the save button reads the active field, passes the parsed number and the mode to
 * PriceListener, then dismisses.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.KeyUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

public class BatchUpdatePriceBottomDialog extends BottomDialogBase {

    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.et_price) EditText etPrice;
    @BindView(R.id.tv_price_unit) TextView tvPriceUnit;
    @BindView(R.id.tv_price_type) TextView tvPriceType;
    @BindView(R.id.et_discount) EditText etDiscount;
    @BindView(R.id.tv_save) TextView tvSave;
    @BindView(R.id.tab_layout) SegmentTabLayout segmentTabLayout;
    @BindView(R.id.ll_price) LinearLayout llPrice;
    @BindView(R.id.rl_discount) RelativeLayout rlDiscount;
    /**
     * True while the price field is active. Only tab selection changes it, so with priceType 1 it
     * stays true.
     */
    private boolean isPriceMode = true;
    private PriceListener priceListener;

    public BatchUpdatePriceBottomDialog(Activity activity, Product.Unit.Price price, Product.Unit unit,
            boolean hasPriceTitle, int priceType, int dataVersion) {
        // The bound views, contentView and dialog are used right after this call, so they must
        // already be set up when it returns.
        super(activity);

        etPrice.setSelectAllOnFocus(true);
        etDiscount.setSelectAllOnFocus(true);

        ViewUtils.focusAndMoveCursorToEnd(etPrice);
        ViewUtils.setDecimalInputFilter(etPrice, 8, dataVersion);
        ViewUtils.setDecimalInputFilter(etDiscount, 3, 2);

        // On devices other than the legacy model, the number keyboard serves both fields, and
        // hiding it closes the dialog through onKeyboardFinished. Legacy devices get a bottom
        // divider instead, and the soft keyboard is suppressed on both fields.
        if (!DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            NumberKeyboardController keyboardController = new NumberKeyboardController(activity, contentView);
            keyboardController.bind(etPrice, etDiscount);
            keyboardController.setVisibilityListenerAndFlag(this::onKeyboardFinished, true);
            keyboardController.showKeyboardDeferred();
        } else {
            dialog.findViewById(R.id.keyboard_bottom_line).setVisibility(View.VISIBLE);
            ViewUtils.disableSoftInputOnFocus(etPrice);
            ViewUtils.disableSoftInputOnFocus(etDiscount);
        }

        // For a unit named kg this gives /kg; an empty or null unit name gives no suffix.
        String priceUnitStr = !TextUtils.isEmpty(unit.unitName) ? String.format("/%s", unit.unitName) : "";
        tvPriceUnit.setText(priceUnitStr);
        dialog.setOnKeyListener(this::onKey);

        // Any price type except 1 offers price and discount tabs; type 1 hides the tabs and titles
        // the dialog as purchasing price.
        if (priceType != 1) {
            tvPriceType.setText(String.format("%s: %s", activity.getString(R.string.price_format),
                    hasPriceTitle ? price.getTitle() : tvPriceType.getContext().getString(R.string.last_price)));
            segmentTabLayout.setTabData(
                    new String[] { activity.getString(R.string.batch_update_price1), activity.getString(R.string.batch_update_discount) });
            segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Both fields are cleared on every switch, so a value typed for one mode is
                    // never submitted as the other.
                    etPrice.setText("");
                    etDiscount.setText("");
                    isPriceMode = position == 0 ? true : false;
                    llPrice.setVisibility(isPriceMode ? View.VISIBLE : View.GONE);
                    rlDiscount.setVisibility(isPriceMode ? View.GONE : View.VISIBLE);
                    ViewUtils.focusAndMoveCursorToEnd(isPriceMode ? etPrice : etDiscount);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            segmentTabLayout.setCurrentTab(0);
        } else {
            segmentTabLayout.setVisibility(View.GONE);
            tvTitle.setText(R.string.purchasing_price);
            tvSave.setBackgroundResource(R.drawable.selector_blue_radius_selector);
        }

        tvSave.setOnClickListener(this::onSaveClick);
    }

    private void onKeyboardFinished(boolean shown) {
        if (!shown) {
            dismissDialog();
        }
    }

    private boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Submits only on the key-down half of a confirm key. Returning false leaves every event
        // unconsumed.
        if (KeyUtils.isConfirmKey(keyCode) && event.getAction() == KeyEvent.ACTION_DOWN) {
            submitPrice();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
        }
        return false;
    }

    private void onSaveClick(View view) {
        submitPrice();
    }

    private void submitPrice() {
        if (priceListener != null) {
            // Only the active mode's field is read, and priceMode tells the listener whether the
            // number is a price or a discount.
            EditText target = isPriceMode ? etPrice : etDiscount;
            double price = NumberUtils.parseDouble(target.getText().toString().trim());
            priceListener.onPriceSubmitted(price, isPriceMode);
        }
        // The dialog closes whether or not a listener is set.
        dismissDialog();
    }

    public void setPriceListener(PriceListener priceListener) {
        this.priceListener = priceListener;
    }

    @Override protected int getLayoutId() {
        return R.layout.dialog_batch_update_price_bottom;
    }

    public interface PriceListener {
        void onPriceSubmitted(double price, boolean priceMode);
    }

}
