/*
 * Multi-select screen on top of a child OfflineProductListFragment. The selection lives in the
 * adapter's selectedIds, and its meaning depends on the select-all checkbox: unchecked, it holds
 * the chosen ids; checked, it holds the ids left out. The adapter is bound by polling until the
 * child has one, and only then do item taps toggle selection. Placing an order checks the resolved
 * ids against count, cart and product-status rules before it opens the bulk order screen.
 */
package com.cytatix.operator.biz.offline.product.multipleSelect;

import android.util.LongSparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectFragment;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.biz.offline.product.OfflineProductListAdapter;
import com.cytatix.operator.biz.offline.product.OfflineProductListFragment;
import com.cytatix.operator.biz.product.list.common.ProductListFragment2;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderActivity;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.k.presenter.OfflineProductManager;
import com.cytatix.operator.model.CategoryView;
import com.cytatix.operator.model.MutexItem;
import com.cytatix.operator.pojo.BatchOrderReq;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.Product;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OfflineProductMultipleSelectFragment extends BasePerfectFragment<OfflineProductMultipleSelectPresenter> implements
        BaseView, CategoryView {
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.cb_all_select)
    CheckBox cbAllSelect;
    @BindView(R.id.tv_select_count)
    TextView tvSelectCount;
    private OfflineProductListFragment productListFragment;
    private OfflineProductListAdapter adapter;
    @Inject
    OfflineOrderManager shoppingCartManager;
    @Inject
    OfflineProductManager productRepository;
    /**
     * Set by setSearching before initData runs; it hides the bottom bar and is passed on to the
     * child list.
     */
    private boolean bottomHidden;
    @Inject
    OfflineProductMultipleSelectPresenterImpl presenter;

    @Override
    protected OfflineProductMultipleSelectPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_offline_product_multiple_choice;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        // The listener also fires on programmatic setChecked calls, so clearSelection and the
        // ll_all_select click both end up in selectAll.
        cbAllSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onAllSelectChanged(buttonView, isChecked);
        });
    }

    @Override
    protected void initData() {
        if (bottomHidden) {
            llBottom.setVisibility(View.GONE);
        }
        // The child must be declared in the layout under this id, or later calls on
        // productListFragment fail.
        productListFragment = (OfflineProductListFragment) getChildFragmentManager()
                .findFragmentById(R.id.product_list_fragment);
        productListFragment.setSearching(bottomHidden);
        // adapter stays null until bindAdapter succeeds, so clearSelection, placeOrder and the
        // select-count logic need that binding first.
        bindAdapterDelayed();
    }

    @Override
    public void setKeyword(String keyword) {
        // A new keyword changes the list contents, so the bar is shown again and the old selection
        // is dropped.
        llBottom.setVisibility(View.VISIBLE);
        clearSelection();
        productListFragment.setKeyword(keyword);
    }

    @Override
    public void setSearching(boolean b) {
        bottomHidden = b;
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    public void clear() {
        llBottom.setVisibility(View.GONE);
        clearSelection();
        productListFragment.clear();
    }

    private void clearSelection() {
        // When the checkbox goes from checked to unchecked, the listener runs selectAll(false),
        // which clears the ids again and sets the count to 0.
        adapter.getSelectedIds().clear();
        updateSelectCount(0);
        cbAllSelect.setChecked(false);
    }

    @Override
    public void setCategory(Category category) {
        clearSelection();
        productListFragment.setCategory(category);
    }

    @Override
    public Category getCategory() {
        return null;
    }

    @Override
    public void setMenuItems(List<MutexItem> menuItems) {
    }

    @OnClick({R.id.ll_all_select, R.id.tv_order_placing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all_select:
                cbAllSelect.setChecked(!cbAllSelect.isChecked());
                break;

            case R.id.tv_order_placing:
                placeOrder();
                break;
        }
    }

    /**
     * Checks run in this order: no ids, more than 200 ids, then for each id whether it is already
     * in the cart or its product has flag bit 4L set. The first failure shows a toast and stops,
     * so a partial batch is never started.
     */
    private void placeOrder() {
        List<Long> productIds = getSelectedIds();
        if (productIds.isEmpty()) {
            showToast(R.string.choose_product);
            return;
        }
        // 200 ids pass and 201 are rejected.
        if (productIds.size() > 200) {
            showToast(R.string.batch_order_placing_error_hint1);
            return;
        }
        for (Long id : productIds) {
            if (shoppingCartManager.getProductExtend(String.valueOf(id)) != null) {
                showToast(R.string.batch_order_placing_error_hint);
                return;
            }

            Product product = productRepository.getProduct(String.valueOf(id));
            // A product missing from the repository passes this check.
            if (product != null && (product.productStatus & 4L) != 0L) {
                showToast(com.jxccp.ui.R.string.orders_for_multiple_specifications_are_not_allowed);
                return;
            }
        }
        BatchOrderReq req = new BatchOrderReq();
        req.ids = productIds;
        BulkOrderActivity.startWithCart(this, req, true);
    }

    /**
     * Unchecked, the sparse array's values are the chosen ids, since each id is stored as its own
     * value. Checked, the array lists exclusions, and the result is every loaded product not in
     * it. Example: 5 loaded products, box checked, 2 tapped gives 3 ids. Only rows already in
     * adapter.getData() count.
     */
    private List<Long> getSelectedIds() {
        List<Long> ids = new ArrayList<>();
        LongSparseArray<Long> selectedIds = adapter.getSelectedIds();
        if (!cbAllSelect.isChecked()) {
            int size = selectedIds.size();
            for (int i = 0; i < size; i++) {
                ids.add(selectedIds.valueAt(i));
            }
        } else {
            List<Product> products = adapter.getData();
            for (Product product : products) {
                if (selectedIds.get(product.productId) == null) {
                    ids.add(product.productId);
                }
            }
        }
        return ids;
    }

    private void bindAdapterDelayed() {
        // Retries every 50 ms until the child fragment has created its adapter.
        cbAllSelect.postDelayed(this::bindAdapter, 50);
    }

    private void onAllSelectChanged(CompoundButton buttonView, boolean isChecked) {
        selectAll(isChecked);
    }

    private void bindAdapter() {
        if (productListFragment.getAdapter() == null) {
            bindAdapterDelayed();
            return;
        }
        productListFragment.setMultipleSelect(true);
        productListFragment.setListCallback(new ProductListFragment2.FilterStateListener() {
            @Override
            public void onDataReady() {
                int orignalSelectedCount = adapter.getSelectedIds().size();
                // In select-all mode the count is the items minus the exclusions: 20 items with 3
                // tapped shows 17.
                updateSelectCount(cbAllSelect.isChecked() ? adapter.getItemCount() - orignalSelectedCount : orignalSelectedCount);
            }

            @Override
            public void onFilterChanged(int categoryId) {
                // A filter id of 1 keeps the current selection; any other id resets it to the
                // checkbox state.
                if (categoryId != 1) {
                    selectAll(cbAllSelect.isChecked());
                }
            }
        });
        adapter = productListFragment.getAdapter();
        adapter.setOnItemClickListener((quickAdapter, view, index) -> toggleItemSelection(quickAdapter, view, index));
    }

    /**
     * Adds the id if absent and removes it if present; whether that selects or deselects the row
     * depends on the checkbox.
     */
    private void toggleItemSelection(BaseQuickAdapter quickAdapter, View view, int index) {
        Product product = adapter.getItem(index);
        if (product != null) {
            if (adapter.getSelectedIds().get(product.productId) == null) {
                adapter.getSelectedIds().put(product.productId, product.productId);
            } else {
                adapter.getSelectedIds().remove(product.productId);
            }
            int selectedCount = adapter.getSelectedIds().size();
            updateSelectCount(cbAllSelect.isChecked() ? adapter.getItemCount() - selectedCount : selectedCount);
        }
    }

    /**
     * The old ids are cleared because their meaning flips with the mode. Before the adapter is
     * bound, a check is undone by unchecking the box. That re-enters here with false and stops,
     * because unchecking an already unchecked box fires nothing.
     */
    private void selectAll(boolean isChecked) {
        if (adapter != null) {
            adapter.getSelectedIds().clear();
            adapter.setSelectAll(isChecked);
            updateSelectCount(isChecked ? adapter.getItemCount() : 0);
        } else {
            cbAllSelect.setChecked(false);
        }
    }

    private void updateSelectCount(int count) {
        // Each count change also redraws the list so the row checkboxes match the selection.
        productListFragment.refreshList();
        tvSelectCount.setText(String.valueOf(count));
    }
}
