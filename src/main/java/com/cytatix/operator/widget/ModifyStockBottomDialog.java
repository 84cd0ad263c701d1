/*
 * Bottom dialog for entering a stock quantity against a product that holds only the given units.
 * EditStockView edits the value and reports each quantity to setRealQuantity, which stores it and
 * refreshes the real-quantity label. When isLegacyIDataDevice is false, a custom number keyboard
 * is attached, and hiding it closes the dialog. Saving closes the dialog and passes the last
 * stored quantity to the listener.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import java.util.List;

/**
 * 修改库存数量的底部对话框
 */
public class ModifyStockBottomDialog extends BottomDialogBase {
    @BindView(R.id.et_empty)
    EditText etEmpty;

    @BindView(R.id.et_stock)
    EditStockView editStockView;

    @BindView(R.id.tv_real_quantity)
    TextView tvRealQuantity;

    public interface OnValueConfirmedListener {
        /**
         * 用户确认了修改
         *
         * @param realQuantity 实际数量；
         */
        void onConfirmed(double realQuantity);
    }

    //数量的小数位数
    private int qtyScale;

    /**
     * 商品对象；
     */
    private Product product;

    /**
     * 键盘；
     */
    private NumberKeyboardController keyboardUtil;

    /**
     * 值被确认了的回调；
     */
    private OnValueConfirmedListener listener;

    /**
     * 实际数量；
     */
    private double realQuantity;

    public ModifyStockBottomDialog(Activity activity, List<Product.Unit> units, int qtyScale) {
        super(activity);
        this.qtyScale = qtyScale;
        // The blank Product carries only the unit list; it is the product handed to EditStockView
        // and to formatStock.
        product = new Product();
        product.unitList = units;
        setupKeyboard();
    }

    private void setupKeyboard() {
        // On legacy devices keyboardUtil stays null, and EditStockView receives that null.
        if (!DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            keyboardUtil = new NumberKeyboardController(activity, contentView);

            keyboardUtil.setVisibilityListenerAndFlag(this::onKeyboardHidden, true);
            keyboardUtil.bind(etEmpty);
        }
        editStockView.setQtyScale(qtyScale);
        editStockView.setKeyboardUtil(keyboardUtil);
        if (keyboardUtil != null) {
            // The keyboard is requested deferred, and 100 ms later showKeyboard calls
            // clearCurrentEditText on the controller.
            keyboardUtil.showKeyboardDeferred();
            editStockView.postDelayed(this::showKeyboard, 100L);
        }
    }

    /**
     * Receives the keyboard's visibility; when the keyboard is hidden, the whole dialog is
     * dismissed.
     */
    private void onKeyboardHidden(boolean showing) {
        if (!showing) {
            dismissDialog();
        }
    }

    private void showKeyboard() {
        if (keyboardUtil != null) {
            keyboardUtil.clearCurrentEditText();
        }
    }

    private void setRealQuantity(double realQuantity) {
        this.realQuantity = realQuantity;
        updateQuantityText();
    }

    private void updateQuantityText() {
        // Shows the stored quantity formatted with the product's units and qtyScale, inside the
        // real_quantity string.
        tvRealQuantity.setText(String.format(activity.getString(R.string.real_quantity),
                ProductHelper.formatStock(realQuantity, product, qtyScale)));
    }

    public void setStock(double stock) {
        // 默认重置为0
        realQuantity = 0;
        // The change-listener flag is off around bind and turned back on after it. realQuantity
        // keeps 0 unless bind or a later edit calls setRealQuantity, so saving right away reports
        // 0.
        editStockView.setAddTextChangedListener(false);
        editStockView.bind(product, stock, false, false, false, this::setRealQuantity);
        editStockView.setAddTextChangedListener(true);
    }

    public void setListener(OnValueConfirmedListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_modify_stock_bottom;
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        dismissDialog();
        if (listener != null) {
            listener.onConfirmed(realQuantity);
        }
    }
}
