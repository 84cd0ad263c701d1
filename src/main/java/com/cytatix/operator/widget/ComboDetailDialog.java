/*
 * A bottom dialog listing a combo product's sub-products under the product name; tapping the blank
 * area or cancel closes it. The layout comes from getLayoutId. setupContent runs inside the
 * constructor right after super(activity) and uses mRecyclerView and tvProductName, so those views
 * must already be bound by then. The sub-product list is handed to a ComboChildProductListAdapter
 * built with listType.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.biz.product.add.ComboChildProductListAdapter;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.SubProduct;
import com.branovo.operator.R;

public class ComboDetailDialog extends BottomDialogBase {

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.rv_recyclerView)
    RecyclerView mRecyclerView;

    private Product product;
    /**
     * Passed unchanged to the adapter, together with the "other" item type.
     */
    private int listType;

    public ComboDetailDialog(Activity activity,Product product,int listType){
        super(activity);
        this.listType = listType;
        this.product = product;
        setupContent();
    }

    private void setupContent() {
        // When the 0x40 bit of productStatus is clear, dismissDialog is called, yet the setup
        // below still runs.
        if ((product.productStatus & 0x40L) == 0L) {
            dismissDialog();
        }
        BaseQuickAdapter<SubProduct, BaseViewHolder> adapter = new ComboChildProductListAdapter(listType, ComboChildProductListAdapter.ItemType.other.ordinal());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(adapter);
        // Data is set after the adapter is attached, so the rows appear from product.subProducts
        // directly.
        adapter.setNewData(product.subProducts);
        tvProductName.setText(product.productName);
    }

    @OnClick({R.id.v_empty, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Both ids lead to the same dismiss.
        switch (view.getId()) {
            case R.id.v_empty:
            case R.id.tv_cancel:
                dismissDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout inflated by BottomDialogBase.
        return R.layout.dialog_combo_detail;
    }
}
