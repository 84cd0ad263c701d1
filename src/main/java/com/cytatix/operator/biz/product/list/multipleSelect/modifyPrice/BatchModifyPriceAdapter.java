/*
 * Binds one editable row per ChangePrice for the batch price edit screen, and lays out each row by
 * the adapter-wide mode, whose codes 1 to 4 match the ids getCalcTypes lists. Typed text is stored
 * back into each item's inputValue, so values live on the data list rather than in recycled views.
 * In mode 1 a row's base-price selector opens a bottom dialog fed by the presenter's
 * getSelectablePriceTypes, and the choice is written onto the item and the row rebound. setMode
 * switches the layout of every row at once.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.InputTextWatcher;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import java.util.List;

public class BatchModifyPriceAdapter extends BaseQuickAdapter<BatchProductRequest.ChangePrice, BaseViewHolder> {

    private final BatchModifyPricePresenter presenter;

    private final NumberKeyboardController keyboard;
    private int mode;

    public BatchModifyPriceAdapter(@Nullable List<BatchProductRequest.ChangePrice> data, NumberKeyboardController keyboard,int mode, BatchModifyPricePresenter pre) {
        super(R.layout.adapter_batch_modify_price_item, data);
        presenter = pre;
        this.keyboard = keyboard;
        this.mode = mode;
    }

    /**
     * Marks the entry whose priceTypeCode equals the item's current priceType, stopping at the
     * first match; the presenter clears selection on the enabled types it returns, so at most this
     * one shows as chosen.
     */
    private void showPriceTypeDialog(BatchProductRequest.ChangePrice item, int position) {
        List<ProductSetting.PriceType> priceTypes = presenter.getSelectablePriceTypes();

        for (ProductSetting.PriceType type : priceTypes) {
            if (item.priceType == type.priceTypeCode) {
                type.setSelected(true);
                break;
            }
        }

        BottomListDialog<ProductSetting.PriceType> dialog = new BottomListDialog<>(
                mContext, priceTypes,
                mContext.getString(R.string.please_choose), R.style.BottomDialog);
        dialog.setOnSelectListener((index, item1) -> onPriceTypeChosen(item, position, index, item1));
        dialog.show();
    }

    private void onPriceTypeChosen(BatchProductRequest.ChangePrice item, int position, int index, ProductSetting.PriceType item1) {
        // Copies both the code and the display name, so that when notifyItemChanged rebinds only
        // this row, convert shows the new name in tv_price_type.
        item.priceType = item1.priceTypeCode;
        item.basePriceName = item1.priceTypeName;
        notifyItemChanged(position);
    }

    private void onPriceClicked(BatchProductRequest.ChangePrice item, BaseViewHolder helper, View view) {
        showPriceTypeDialog(item, helper.getAdapterPosition());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BatchProductRequest.ChangePrice item) {
        helper.setText(R.id.tv_title, item.priceTypeName);
        helper.setText(R.id.tv_price_type, item.basePriceName);
        RelativeLayout selectPriceView = helper.getView(R.id.rl_select_price);
        TextView plusOrEqualSignView = helper.getView(R.id.tv_ride);
        TextView percentView = helper.getView(R.id.tv_percent);
        ImageView iv = helper.getView(R.id.iv_select_price);
        NumberEditTextView priceEditText = helper.getView(R.id.et_price);
        // With no controller, the soft keyboard is suppressed on focus instead of binding the
        // custom number keypad.
        if (keyboard == null) {
            ViewUtils.disableSoftInputOnFocus(priceEditText);
        }else {
            keyboard.bind(priceEditText);
        }

        // Ratio mode gets the tighter filter arguments (3 and 2) and the ratio hint; every other
        // mode takes 8, the value CorpDataUtils.getDataVersion returns, and the amount hint.
        boolean modifyRatio = mode == 1;
        ViewUtils.setDecimalInputFilter(priceEditText, modifyRatio ? 3 : 8, modifyRatio ? 2 : CorpDataUtils.getDataVersion());
        priceEditText.setHint(modifyRatio ? R.string.ratio : R.string.enter_amount);

        // Each branch sets visibility and click state explicitly because holders are recycled: a
        // row last bound in mode 1 would otherwise keep its selector listener or its percent sign
        // in another mode.
        switch (mode) {
            case 1:  // 固定比例
                plusOrEqualSignView.setText("x");
                plusOrEqualSignView.setVisibility(View.VISIBLE);
                percentView.setVisibility(View.VISIBLE);
                iv.setVisibility(View.VISIBLE);

                selectPriceView.setVisibility(View.VISIBLE);
                selectPriceView.setBackgroundResource(R.drawable.shape_f5f5f5_round_4dp);
                selectPriceView.setOnClickListener(view -> onPriceClicked(item, helper, view));
                break;

            case 2:  // 固定加价
                plusOrEqualSignView.setText("+");
                percentView.setVisibility(View.GONE);
                iv.setVisibility(View.GONE);

                plusOrEqualSignView.setVisibility(View.VISIBLE);
                selectPriceView.setVisibility(View.VISIBLE);
                selectPriceView.setBackgroundResource(com.jxccp.ui.R.color.white);
                // Clearing the listener stops a recycled row from still opening the price type
                // dialog.
                selectPriceView.setOnClickListener(null);
                break;

            case 3:  // 固定减价
                plusOrEqualSignView.setText("-");
                percentView.setVisibility(View.GONE);
                iv.setVisibility(View.GONE);

                plusOrEqualSignView.setVisibility(View.VISIBLE);
                selectPriceView.setVisibility(View.VISIBLE);
                selectPriceView.setBackgroundResource(com.jxccp.ui.R.color.white);
                selectPriceView.setOnClickListener(null);
                break;

            case 4:  // 一口价
                percentView.setVisibility(View.GONE);
                plusOrEqualSignView.setVisibility(View.GONE);
                selectPriceView.setVisibility(View.GONE);
                break;
        }

        // 保存用户输入
        priceEditText.clearWatchers();
        priceEditText.setText(item.inputValue);
        // clearWatchers also drops the default watcher, so it is added back here.
        priceEditText.addTextChangedListener(priceEditText.barcodeWatcher);
        priceEditText.addTextChangedListener(new InputTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke is saved at once, so a scroll or a setMode rebind restores the
                // text; switching mode does not clear it, e.g. 1.5 typed as a ratio still shows
                // after switching to mode 2.
                item.inputValue = s.toString();
            }
        });
    }

    /**
     * notifyDataSetChanged reruns convert on the rows, so signs, filters and hints follow the new
     * mode.
     */
    public void setMode(int mode){
        this.mode = mode;
        this.notifyDataSetChanged();
    }

}
