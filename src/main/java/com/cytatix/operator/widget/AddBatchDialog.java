/*
 * A bottom-anchored form for entering a new stock batch: batch number, production and expiry
 * dates, primary stock and auxiliary stock. Date pickers and clear icons update productionTime and
 * expireTime, where 0 means no date. The edit-stock view's callbacks keep stock and auxiliaryStock
 * current. On save, onConfirmClick validates these fields, packs them into an
 * EditBatchStockRequest for the submit listener, and closes. onCreate decides from flags which
 * inputs are visible and wires every click.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.cytatix.operator.databinding.DialogAddBatchBinding;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.remote.model.request.EditBatchStockRequest;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.branovo.operator.R;

import java.util.List;

public class AddBatchDialog extends BaseDialog {
    private final DialogAddBatchBinding binding;
    private final Activity activity;
    /**
     * Millisecond timestamp from the picker. 0 means unset and is sent as 0 in the request.
     */
    private long productionTime;
    private long expireTime;
    /**
     * Written only by the edit-stock callbacks. It starts at 0, so saving without entering a stock
     * is rejected.
     */
    private double stock;
    private double auxiliaryStock;

    /**
     * A blank Product used only to carry the unit list and the auxiliary unit name into the
     * edit-stock view.
     */
    private final Product product;
    /**
     * Only bits 2 and 4 are read, to pick the visible fields in onCreate.
     */
    private final long flags;
    private BatchSubmitListener submitListener;

    public AddBatchDialog(Activity activity, int theme, List<Product.Unit> unitList, String auxiliaryUnitName, long flags) {
        super(activity, theme);

        // AddBatchDialog 显示在底部
        getWindow().setGravity(Gravity.BOTTOM);
        binding = DialogAddBatchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        this.activity = activity;
        this.flags = flags;

        product = new Product();
        // 设置单位
        product.auxiliaryUnitName = auxiliaryUnitName;
        product.unitList = unitList;
    }

    /**
     * 选择生产日期
     */
    private void showProductionDatePicker(View v) {
        SingleDateChooseDialog.Builder builder = SingleDateChooseDialog.builder(activity);
        builder.setTitle(activity.getString(R.string.choose_production_date));
        // The picker opens on the previously chosen date, or on the current time when none is set.
        builder.setSelectedDate(productionTime == 0 ? System.currentTimeMillis() : productionTime);
        builder.setDefaultDate(DateUtil.hundredYearsAhead());
        builder.setListener((date) -> {
            setProductionDate(date);
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 选择过期日期
     */
    private void showExpireDatePicker(View v) {
        SingleDateChooseDialog.Builder builder = SingleDateChooseDialog.builder(activity);
        builder.setTitle(activity.getString(R.string.choose_expired_date));
        builder.setSelectedDate(expireTime == 0 ? System.currentTimeMillis() : expireTime);
        builder.setDefaultDate(DateUtil.hundredYearsAhead());
        builder.setListener((date) -> {
            setExpireDate(date);
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Stores the date, shows it as yyyy-MM-dd, and reveals the clear icon that clearProductionDate
     * hides again.
     */
    private void setProductionDate(long date) {
        productionTime = date;
        binding.tvProductionDate.setText(DateUtil.formatTime(date, "yyyy-MM-dd"));
        binding.tvProductionDate.setVisibility(View.VISIBLE);
        binding.ivProductionDateClear.setVisibility(View.VISIBLE);
    }

    private void setExpireDate(long date) {
        expireTime = date;
        binding.tvExpireDate.setText(DateUtil.formatTime(date, "yyyy-MM-dd"));
        binding.tvExpireDate.setVisibility(View.VISIBLE);
        binding.ivExpireDateClear.setVisibility(View.VISIBLE);
    }

    /**
     * 清除生产日期
     */
    private void clearProductionDate(View v) {
        // The text goes INVISIBLE so the row keeps its space, while the clear icon goes GONE.
        // Resetting to 0L makes the next picker open on today and keeps the date out of the range
        // check.
        binding.tvProductionDate.setText("");
        productionTime = 0L;
        binding.tvProductionDate.setVisibility(View.INVISIBLE);
        binding.ivProductionDateClear.setVisibility(View.GONE);
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * 清除过期日期
     */
    private void clearExpireDate(View v) {
        binding.tvExpireDate.setText("");
        expireTime = 0L;
        binding.tvExpireDate.setVisibility(View.INVISIBLE);
        binding.ivExpireDateClear.setVisibility(View.GONE);
    }

    private void onConfirmClick(View v) {
        // Any stock that NumberUtils treats as zero at the company's decimal precision is refused
        // before any request is built.
        if (NumberUtils.isNearZero(stock, CorpDataUtils.getDecimalPlaces())) {
            ToastUtils.showShortToastRes(R.string.stock_must_great_than_zero);
            return;
        }
        // The order is checked only when an expiry is set. For example, production 0 with any
        // expiry passes, and a production date later than a set expiry is refused.
        if (expireTime != 0 && productionTime > expireTime) {
            ToastUtils.showShortToastRes(R.string.expire_date_must_greater_than_production_date);
            return;
        }

        // 提交
        if (submitListener != null) {
            // The request is built only when a listener exists. The dialog closes either way, so
            // without a listener the entered values go nowhere.
            EditBatchStockRequest request = new EditBatchStockRequest();
            // seiBatchNumber.getText() is used directly as the batch number, while the remark is
            // trimmed.
            request.batchNo = binding.seiBatchNumber.getText();
            request.remark = binding.etRemark.getText().toString().trim();
            request.stock = stock;
            request.auxiliaryStock = auxiliaryStock;
            request.manufactureTime = productionTime;
            request.failureTime = expireTime;
            submitListener.onSubmit(request);
        }
        dismiss();
    }

    public void setSubmitListener(BatchSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 批号
        if ((flags & 2L) != 0L && (flags & 4L) != 0L) {
            binding.seiBatchNumber.setVisibility(View.VISIBLE);
            binding.llProductionDate.setVisibility(View.VISIBLE);
            binding.llExpireDate.setVisibility(View.VISIBLE);
        } else if ((flags & 2L) != 0L) {
            binding.seiBatchNumber.setVisibility(View.VISIBLE);
            binding.llProductionDate.setVisibility(View.GONE);
            binding.llExpireDate.setVisibility(View.GONE);
        } else {
            binding.seiBatchNumber.setVisibility(View.GONE);
            binding.llProductionDate.setVisibility(View.VISIBLE);
            binding.llExpireDate.setVisibility(View.VISIBLE);
        }

        binding.ivClose.setOnClickListener(v -> onCancelClick(v));
        binding.tvSave.setOnClickListener(v -> onConfirmClick(v));

        binding.ivProductionDateCalendar.setOnClickListener(v -> showProductionDatePicker(v));
        binding.ivExpireDateCalendar.setOnClickListener(v -> showExpireDatePicker(v));
        binding.ivProductionDateClear.setOnClickListener(v -> clearProductionDate(v));
        binding.ivExpireDateClear.setOnClickListener(v -> clearExpireDate(v));

        // Limits stock input to the company's configured number of decimal places.
        binding.editStockView.bindKeyboard(null, CorpDataUtils.getDecimalPlaces());
        // bindProduct runs with the view's text-change handling off, and it is turned back on only
        // afterwards. This way seeding the current stock and auxiliaryStock (0 on first show)
        // happens under different conditions than later user edits.
        binding.editStockView.setAddTextChangedListener(false);
        // These callbacks are the only path by which typed quantities reach the fields that
        // onConfirmClick validates and submits.
        binding.editStockView.bindProduct(product, stock, auxiliaryStock, new NewEditStockView.StockChangeListener() {
            @Override
            public void onPrimaryChanged(double value) {
                stock = value;
            }

            @Override
            public void onSecondaryChanged(double value) {
                auxiliaryStock = value;
            }
        });
        binding.editStockView.setAddTextChangedListener(true);
    }

    /**
     * Receives the filled request once validation passes, just before the dialog dismisses.
     */
    public interface BatchSubmitListener {
        void onSubmit(EditBatchStockRequest batchStockRequest);
    }

}
