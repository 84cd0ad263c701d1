/*
 * Shows a bottom dialog for choosing a sales unit and a price type for an order line.
 * setProductData loads the data: it stores the product and the current choice, hides the unit
 * picker when there is only one unit, and loads that unit's prices into a three-column grid.
 * Picking a unit reloads the grid, and tapping a price moves the highlight. Confirm reports the
 * chosen price and unit index to the listener, then dismisses.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.selectUnitView.SelectUnitView;
import com.branovo.operator.R;

import java.util.List;

/**
 * 订单详情选择销售单位和价格
 */
public class SelectOrderPriceTypeBottomDialog extends BottomDialogBase {

    @BindView(R.id.rl_select_unit)
    RelativeLayout rlSelectUnit;
    @BindView(R.id.select_unit_view)
    SelectUnitView selectUnitView;
    @BindView(R.id.rv_price_recycler)
    RecyclerView rvPriceRecycler;

    private OnPriceSelectListener listener;
    private SelectPriceTypeAdapter adapter;

    private Product product;
    /**
     * Index into product.unitList; refreshPrices reads the prices of the unit at this position.
     */
    private int selectedUnitIndex;
    /**
     * Matched by priceTypeId, not identity, when highlighting. It is left unchanged when the unit
     * changes, so the same price type stays highlighted in the new unit's list.
     */
    private Product.Unit.Price selectedPrice;
    /**
     * Chooses between a price range and a single price in each card.
     */
    private boolean usePriceRange = false;

    private int decimals;

    public SelectOrderPriceTypeBottomDialog(Activity activity, int decimals) {
        super(activity);
        this.decimals = decimals;
        adapter = new SelectPriceTypeAdapter();
        rvPriceRecycler.addItemDecoration(new SpaceItemDecoration(20, 3));
        rvPriceRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
        rvPriceRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onPriceItemClicked);
        selectUnitView.setOnUnitSelectListener(this::onUnitSelected);
    }

    private void refreshUnits(){
        List<Product.Unit> units = product.unitList;
        // A single unit leaves nothing to choose, so the unit row is hidden and only the prices
        // are shown.
        if (units.size() == 1) {
            rlSelectUnit.setVisibility(View.GONE);
        } else {
            rlSelectUnit.setVisibility(View.VISIBLE);
            selectUnitView.setUnitsWithSelection(units, selectedUnitIndex);
        }
        refreshPrices();
    }

    private void onPriceItemClicked(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Every card is rebound because both the old and the new highlighted cards change.
        selectedPrice = adapter.getItem(i);
        adapter.notifyDataSetChanged();
    }

    private void onUnitSelected(Product.Unit unit, int unitIndex){
        selectedUnitIndex = unitIndex;
        refreshPrices();
    }

    private void confirm(){
        if(listener != null){
            listener.onPriceConfirmed(selectedPrice, selectedUnitIndex);
        }
        dismissDialog();
    }

    private void refreshPrices(){
        // ProductHelper supplies the sale prices of the chosen unit, and setNewData replaces the
        // grid's contents.
        List<Product.Unit.Price> prices = ProductHelper.getSaleUnitPrices(product.unitList.get(selectedUnitIndex));
        adapter.setNewData(prices);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_order_price_type;
    }

    public void setProductData(Product product, int selectedUnitIndex, Product.Unit.Price selectedPrice){
        this.product = product;
        this.selectedUnitIndex = selectedUnitIndex;
        this.selectedPrice = selectedPrice;
        // usePriceRange is true when bit 0x80 of productStatus is set; a status of 0x81 gives true
        // and 0x01 gives false.
        this.usePriceRange = (product.productStatus & 0x80L) != 0L;
        refreshUnits();
    }

    public void setListener(OnPriceSelectListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.tv_sure, R.id.iv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                confirm();
                break;

            case R.id.iv_cancel:
                dismissDialog();
                break;
        }
    }

    public interface OnPriceSelectListener {
        void onPriceConfirmed(Product.Unit.Price price, int unitIndex);
    }

    /**
     * As an inner class, the adapter reads the dialog's selectedPrice, usePriceRange and decimals
     * each time a card is bound.
     */
    public class SelectPriceTypeAdapter extends BaseQuickAdapter<Product.Unit.Price, BaseViewHolder> {

        SelectPriceTypeAdapter() {
            super(R.layout.adapter_select_price_type, null);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, Product.Unit.Price price) {
            LinearLayout root = baseViewHolder.getView(R.id.root);
            TextView tvPrice = baseViewHolder.getView(R.id.tv_price);
            TextView tvTitle = baseViewHolder.getView(R.id.tv_price_type_title);

            // The card and both texts share one selected state, so their selected styles change
            // together.
            if (price.priceTypeId == selectedPrice.priceTypeId) {
                root.setSelected(true);
                tvPrice.setSelected(true);
                tvTitle.setSelected(true);
            } else {
                root.setSelected(false);
                tvPrice.setSelected(false);
                tvTitle.setSelected(false);
            }
            tvTitle.setText(price.name);
            if (usePriceRange) {
                // Range mode puts the currency symbol before getPriceRange(1, decimals). Otherwise
                // the single price is formatted by formatWithSymbol with the same decimals.
                String priceStr = String.format("%s%s", LocaleUtils.getCurrencySymbol(),
                    price.getPriceRange(1, decimals));
                tvPrice.setText(priceStr);
            } else {
                tvPrice.setText(NumberFormatUtil.formatWithSymbol(price.price, decimals));
            }
        }
    }
}
