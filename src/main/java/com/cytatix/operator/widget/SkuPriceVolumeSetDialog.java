/*
 * Bottom dialog that lists volume price rows for editing and hands the filled rows to a listener.
 * The constructor wires the buttons and hardware keys and fills the RecyclerView through
 * VolumeSetPriceAdapter. Unless DeviceModelUtils reports a legacy device, it also attaches an
 * on-screen number keyboard that the adapter shares. Confirm, close, cancel and the back key all
 * end in dismissing, but only confirm, by button or confirm key, reports prices.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cytatix.operator.biz.product.add.price.VolumeSetPriceAdapter;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.pojo.ProductSkuModel.PriceList;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.KeyUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class SkuPriceVolumeSetDialog extends BottomDialogBase {

    @BindView(R.id.rv_price)
    RecyclerView rvPrice;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private OnPriceSetListener priceSetListener;

    /**
     * The caller's list. Confirm writes parsed prices into these same objects rather than into
     * copies.
     */
    private final List<PriceList> priceList;
    private NumberKeyboardController keyboard;

    public interface OnPriceSetListener {
        void onPriceSet(List<PriceList> priceList);
    }

    public SkuPriceVolumeSetDialog(Activity activity, List<PriceList> priceList, int decimalPlaces) {
        super(activity);
        this.priceList = priceList;
        // On the legacy branch, keyboard stays null and is passed to the adapter as null, and only
        // the keyboard_bottom_line view is shown.
        if (!DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            keyboard = new NumberKeyboardController(activity, contentView);
            keyboard.setVisibilityListenerAndFlag(visibility -> {}, true);
            keyboard.showKeyboardDeferred();
        } else {
            dialog.findViewById(R.id.keyboard_bottom_line).setVisibility(View.VISIBLE);
        }

        dialog.setOnKeyListener(this::onKey);

        // The bound views are used right after super(), so the base constructor must bind them
        // first.
        tvConfirm.setOnClickListener(this::onConfirmClicked);
        ivClose.setOnClickListener(this::onCloseClicked);
        tvCancel.setOnClickListener(this::onCancelClicked);

        VolumeSetPriceAdapter adapter =
            new VolumeSetPriceAdapter(R.layout.item_of_sku_price_volume_set, priceList, keyboard, decimalPlaces);
        rvPrice.setHasFixedSize(true);
        rvPrice.setItemAnimator(new DefaultItemAnimator());
        rvPrice.setLayoutManager(new LinearLayoutManager(activity));
        rvPrice.setAdapter(adapter);
        if (!DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            // A second deferred show, 300 ms later. It is guarded by the same device check, so
            // showKeyboard never runs with a null keyboard.
            EventDispatcher.getInstance().scheduleMainDelayed(this::showKeyboard, 300L);
        }
    }

    private boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // The hardware confirm key hands over the list the same way as the confirm button. It
        // acts on key down only, and it dismisses even without a listener.
        if (KeyUtils.isConfirmKey(keyCode) && event.getAction() == KeyEvent.ACTION_DOWN) {
            onConfirmClicked(tvConfirm);
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogInterface.dismiss();
        }

        // Returning false leaves every key, including the handled ones, to the dialog's default
        // processing.
        return false;
    }

    /**
     * Rows with an empty strPrice are left out, and the rest get price parsed from strPrice and go
     * into a new list. Example: rows with strPrice "" and "12.5" yield a one-item list holding the
     * second row with its price set.
     */
    private void onConfirmClicked(View v) {
        if (priceSetListener != null) {
            List<PriceList> list = new ArrayList<>();
            for (PriceList price : priceList) {
                if (TextUtils.isEmpty(price.strPrice)) {
                    continue;
                }

                price.price = NumberUtils.parseDouble(price.strPrice);
                list.add(price);
            }
            priceSetListener.onPriceSet(list);
        }

        dismissDialog();
    }

    private void onCloseClicked(View v) {
        dismissDialog();
    }

    private void onCancelClicked(View v) {
        dismissDialog();
    }

    private void showKeyboard() {
        keyboard.showKeyboardDeferred();
    }

    /**
     * Does nothing when no dialog exists or it is already hidden, so repeated calls from close,
     * cancel or confirm have no further effect.
     */
    @Override
    public void dismissDialog() {
        Dialog dialog = this.dialog;
        if (dialog == null || !dialog.isShowing()) {
            return;
        }

        this.dialog.dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sku_price_volume_set;
    }

    /**
     * Mirror of dismissDialog: asking to show an already visible dialog does nothing.
     */
    @Override
    public void showDialog() {
        Dialog dialog = this.dialog;
        if (dialog == null || dialog.isShowing()) {
            return;
        }

        this.dialog.show();
    }

    public void setOnPriceSetListener(OnPriceSetListener priceSetListener) {
        this.priceSetListener = priceSetListener;
    }
}
