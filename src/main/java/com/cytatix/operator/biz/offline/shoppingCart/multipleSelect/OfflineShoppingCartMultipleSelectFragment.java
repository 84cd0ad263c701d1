/*
 * Lets the operator pick several offline cart entries, shown by an embedded
 * OfflineCommonShoppingCartFragment, and then delete them, bulk-edit their price or quantity in
 * BulkOrderActivity, or open a search. The selection lives in the adapter's selectedEids map,
 * which is read in two modes: with the select-all box unchecked the map holds the chosen eids, and
 * with it checked it holds the eids the user excluded. A change of filter clears the selection
 * first. A confirmed delete goes through the presenter, and both that delete and an OK result from
 * a launched screen end in onSaveSucceed, which closes the host activity with RESULT_OK.
 */
package com.cytatix.operator.biz.offline.shoppingCart.multipleSelect;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectFragment;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartAdapter;
import com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartFragment;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.k.presenter.OfflineProductManager;
import com.cytatix.operator.model.CategoryView;
import com.cytatix.operator.model.MutexItem;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class OfflineShoppingCartMultipleSelectFragment extends BasePerfectFragment<MultipleSelectPresenter> implements MultipleSelectView, CategoryView {
    @BindView(R.id.simple_text_actionBar)
    SimpleActionBar simpleTextActionBar;
    @BindView(R.id.cb_all_select)
    CheckBox cbAllSelect;
    @BindView(R.id.tv_select_count)
    TextView tvSelectCount;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Read only in the quantity branch of onViewClicked, to check the status of each selected
     * product.
     */
    @Inject
    OfflineProductManager productRepository;
    @Inject
    MultipleSelectPresenterImpl presenter;

    @BindView(R.id.tv_batch_update_price)
    TextView tvBatchUpdatePrice;

    /**
     * Set in initData from the child fragment manager; initListeners and every selection helper
     * dereference it, so it must be found before those run.
     */
    private OfflineCommonShoppingCartFragment cartFragment;

    // 是否只读
    private boolean readOnly;

    // 商品数量
    private int selectedTotal;

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        simpleTextActionBar.setRightOnClickListener(this::onSearchClick);
        cartFragment.setListener(new OfflineCommonShoppingCartFragment.OfflineCommonShoppingCartListener() {
            @Override
            public void onDataLoaded(List<OfflineProductExtend> datas) {
                // selectedTotal is reset to the size of each freshly loaded list, or 0 when the
                // list is empty or null. It is the base of the select-all count, and clearing the
                // selection does not reset it.
                selectedTotal = 0;
                if (datas == null || datas.isEmpty()) {
                    llEmpty.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.GONE);
                } else {
                    llEmpty.setVisibility(View.GONE);
                    llBottom.setVisibility(View.VISIBLE);
                    selectedTotal = datas.size();
                }
            }

            @Override
            public void onItemChildClick(View view, int position, OfflineProductExtend product) {
                OfflineShoppingCartAdapter adapter = cartFragment.getAdapter();
                // Tapping a row toggles its eid in the map, so the same tap selects the row in
                // normal mode and excludes it in select-all mode.
                if (adapter.getSelectedEids().get(product.eid) == null) {
                    adapter.getSelectedEids().put(product.eid, product.eid);
                } else {
                    adapter.getSelectedEids().remove(product.eid);
                }
                int selected = adapter.getSelectedEids().size();
                // In select-all mode the shown count is the total minus the exclusions: with 10
                // loaded rows and 2 tapped, it reads 10 - 2 = 8.
                updateSelectCount(cbAllSelect.isChecked() ? selectedTotal - selected 
                        : selected);
            }
        });
        // Whenever the box's state actually changes, whether by hand or through setChecked in
        // clearSelection or onViewClicked, onSelectAllChanged runs.
        cbAllSelect.setOnCheckedChangeListener((buttonView, isChecked) -> onSelectAllChanged(buttonView, isChecked));
    }

    @Override
    protected void initData() {
        cartFragment = (OfflineCommonShoppingCartFragment) getChildFragmentManager().findFragmentById(R.id.common_shopping_cart_fragment);
        // Auto-load follows readOnly, so setSearching must be called before this point for it to
        // take effect.
        cartFragment.setSpecMode(true);
        cartFragment.setAutoLoad(readOnly);
        // In read-only mode the bottom batch bar and the top bar with its search button are
        // hidden, so no batch action can start.
        if (readOnly) {
            llBottom.setVisibility(View.GONE);
            simpleTextActionBar.setVisibility(View.GONE);
        }
        AuthorityUtils.updateVisibilityByAuthority(3, 512L, tvBatchUpdatePrice);
    }

    @Override
    protected MultipleSelectPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_offline_shopping_cart_multiple_select;
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    public void setMenuItems(List<MutexItem> materialItems) {

    }

    @Override
    public void setKeyword(String keyword) {
        // The selection refers to rows of the current list, so it is cleared before the keyword
        // changes that list.
        clearSelection();
        cartFragment.setKeyword(keyword);
    }

    @Override
    public void setSearching(boolean searching) {
        readOnly = searching;
    }

    @Override
    public Category getCategory() {
        return cartFragment != null ? cartFragment.getCategory() : null;
    }

    @Override
    public void setCategory(Category category) {
        this.clearSelection();
        if (cartFragment != null) {
            cartFragment.setCategory(category);
        }
    }

    @Override
    public void clear() {
        this.clearSelection();
        cartFragment.setKeyword("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request that returns RESULT_OK is treated as a successful save and closes this
        // screen, because the request code is not checked.
        if (resultCode == Activity.RESULT_OK) {
            onSaveSucceed();
        }
    }

    @OnClick({R.id.tv_batch_update_price, R.id.tv_batch_update_qty, R.id.tv_batch_del, R.id.ll_all_select})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_all_select) {
            // Tapping the row around the box flips the box.
            cbAllSelect.setChecked(!cbAllSelect.isChecked());
        } else {
            List<String> eids = getSelectedEids();
            // With nothing selected, every batch action stops here with a toast.
            if (eids.isEmpty()) {
                showToast(R.string.choose_product);
                return;
            }
            switch (view.getId()) {
                case R.id.tv_batch_del:
                    showBatchDeleteDialog(eids);
                    break;
                case R.id.tv_batch_update_price:
                    startBulkUpdate(eids, false);
                    break;
                case R.id.tv_batch_update_qty:
                    for (String eid : eids) {
                        Product product = productRepository.getProduct(eid);
                        // A single selected product with bit 4 of productStatus set blocks the
                        // whole quantity update, while products the repository cannot find are let
                        // through.
                        if (product != null && (product.productStatus & 4L) != 0L) {
                            showToast(R.string.batch_update_product_error_hint);
                            return;
                        }
                    }
                    startBulkUpdate(eids, true);
                    break;
            }
        }
    }

    private void showBatchDeleteDialog(List<String> eids) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(getString(R.string.batch_del_hint));
        TwoButtonDialog dialog = builder.build(getActivity());
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View confirmView) {
                presenter.deleteCarts(eids);
            }

            @Override
            public void onCancel(View cancelView) {

            }
        });
        dialog.show();
    }

    private void startBulkUpdate(List<String> eids, boolean isUpdateQty) {
        BulkOrderActivity.launchActivity(this, eids, true, isUpdateQty, true);
    }

    private void clearSelection() {
        // If the box was checked, unchecking it also turns the adapter's select-all flag off
        // through onSelectAllChanged.
        cartFragment.getAdapter().getSelectedEids().clear();
        this.updateSelectCount(0);
        cbAllSelect.setChecked(false);
    }

    private List<String> getSelectedEids() {
        List<String> eids = new ArrayList<>();
        OfflineShoppingCartAdapter adapter = cartFragment.getAdapter();
        // Normal mode returns the map's values. Select-all mode returns every loaded row that is
        // not in the map, so 10 rows with 2 exclusions give 8 eids.
        if (!cbAllSelect.isChecked()) {
            for (String key : adapter.getSelectedEids().keySet()) {
                eids.add(adapter.getSelectedEids().get(key));
            }
        } else {
            for (OfflineProductExtend data : adapter.getData()) {
                boolean contains = adapter.getSelectedEids().get(data.eid) != null;
                if (!contains) {
                    eids.add(data.eid);
                }
            }
        }
        return eids;
    }

    private void onSearchClick(Object v) throws Exception {
        // The selection is cleared before the search screen opens, so it does not carry over.
        clearSelection();
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        SearchActivity.start(intent, getActivity(), SearchActivity.SearchType.OFFLINE_SHOPPING_CART_MULTIPLE_SELECT, 0);
    }

    /**
     * 选中成员改变事件
     */
    private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
        OfflineShoppingCartAdapter adapter = cartFragment.getAdapter();
        if (adapter != null) {
            // Switching modes empties the map, because its entries mean selections in one mode and
            // exclusions in the other.
            adapter.getSelectedEids().clear();
            adapter.setSelectAll(isChecked);

            // 设置选中数量
            int count = isChecked ? selectedTotal : 0;
            updateSelectCount(count);
        } else {
            // Without an adapter there is nothing to select, so the box is forced back off.
            cbAllSelect.setChecked(false);
        }
    }

    private void updateSelectCount(int selectCount) {
        // Each count update also refreshes the list, so the rows redraw against the current map.
        cartFragment.notifyAdapterChanged();
        tvSelectCount.setText(String.valueOf(selectCount));
    }

    @Override
    public void onSaveSucceed() {
        showToast(R.string.save_succeed);
        // The map is emptied before the host activity gets RESULT_OK and is sent back; if
        // getActivity() returns null here, a NullPointerException is thrown.
        cartFragment.getAdapter().getSelectedEids().clear();
        Objects.requireNonNull(getActivity()).setResult(Activity.RESULT_OK);
        Objects.requireNonNull(getActivity()).onBackPressed();
    }
}
