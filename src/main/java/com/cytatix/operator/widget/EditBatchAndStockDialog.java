/*
 * Bottom dialog for editing a stock quantity, a stock cost and a remark for a product described
 * only by its unit list and auxiliary unit name. The two numbers start from the constructor
 * arguments, and NewEditStockView callbacks update them as the user edits. Pressing save hands
 * them, with the trimmed remark, to OnConfirmListener.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.cytatix.operator.databinding.DialogEditBatchAndStockBinding;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.CorpDataUtils;

import java.util.List;

public class EditBatchAndStockDialog extends BaseDialog {

    private OnConfirmListener listener;

    private final Product product;
    private final DialogEditBatchAndStockBinding binding;
    /**
     * These hold the current values, which the stock view callbacks keep updated, and they are
     * exactly what onConfirm receives.
     */
    private double stockQuantity;
    private double stockCost;

    public EditBatchAndStockDialog(Context context, int theme, List<Product.Unit> unitList, String auxiliaryUnitName, double stockQuantity, double stockCost) {
        super(context, theme);
        getWindow().setGravity(Gravity.BOTTOM);

        binding = DialogEditBatchAndStockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        this.stockQuantity = stockQuantity;
        this.stockCost = stockCost;

        // A new Product carrying only the unit data that bindProduct needs.
        product = new Product();
        product.auxiliaryUnitName = auxiliaryUnitName;
        product.unitList = unitList;
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        if (listener != null) {
            String draftRemarkStr = binding.remarkEdit.getText().toString().trim();
            listener.onConfirm(draftRemarkStr, stockQuantity, stockCost);
        }
        // Dismisses whether or not a listener is set.
        dismiss();
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.closeIcon.setOnClickListener(v -> {
            onCancelClick(v);
        });

        binding.saveButton.setOnClickListener(v -> {
            onConfirmClick(v);
        });

        binding.editStockView.bindKeyboard(null, CorpDataUtils.getDecimalPlaces());
        // Text-change listening is turned off while bindProduct fills in the starting values, then
        // turned back on.
        binding.editStockView.setAddTextChangedListener(false);
        binding.editStockView.bindProduct(product, stockQuantity, stockCost, new NewEditStockView.StockChangeListener() {
            @Override
            public void onPrimaryChanged(double value) {
                stockQuantity = value;
            }

            @Override
            public void onSecondaryChanged(double value) {
                stockCost = value;
            }
        });
        binding.editStockView.setAddTextChangedListener(true);
    }

    public interface OnConfirmListener {
        /**
         * Receives the trimmed remark text, then stockQuantity, then stockCost, in that order.
         */
        void onConfirm(String money, double batchCount, double auxNum);
    }

}
