/*
 * Lets the user pick products from an embedded product list, set how many labels each needs, and
 * send the flattened label list to the presenter for printing. Selections live in one
 * LongSparseArray keyed by product id. That array is shared with the list adapter, so every change
 * to it is followed by an adapter refresh and a count update. initViews creates the child list
 * fragment, initListeners wires it and the buttons, and onStart builds the page request and
 * adapter once and loads products. Searching, filter changes and clear all reset the selection.
 */
package com.cytatix.operator.biz.print.label.batchPrintLabel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.biz.print.label.BatchUpdateLabelDialog;
import com.cytatix.operator.biz.print.label.LabelPrintCache;
import com.cytatix.operator.biz.print.label.LabelPrintService;
import com.cytatix.operator.biz.product.list.common.ProductListFragment2;
import com.cytatix.operator.databinding.FragmentBatchPrintLabelBinding;
import com.cytatix.operator.model.CategoryView;
import com.cytatix.operator.model.MutexItem;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSearchCategoryList;
import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.utils.ActivityStackManager;
import com.cytatix.operator.utils.SerializeUtil;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BatchPrintLabelFragment extends BaseMvpBindingFragment<FragmentBatchPrintLabelBinding, BatchPrintLabelPresenter> implements BatchPrintLabelView,
        CategoryView {

    /**
     * Selected products keyed by productId: an entry means the product is selected, and its
     * ProductLabel holds the copy counts. onStart hands this same instance to the adapter, so it
     * is only ever mutated and never replaced.
     */
    private final LongSparseArray<ProductLabel> selectedLabels = new LongSparseArray<>();
    /**
     * Read from the launching intent's "combo" extra, 0 if absent, and copied into the page
     * request as combineType.
     */
    public int comboType;
    /**
     * Filled by BatchPrintLabelFragmentMembersInjector and returned from createPresenter, which is
     * why needsInjection returns true.
     */
    @Inject
    BatchPrintLabelPresenterImpl injectedPresenter;
    /**
     * Null until the first onStart; the null check there makes setup run only once.
     */
    private ProductPageRequest pageRequest;
    private BatchPrintLabelAdapter adapter;
    private ProductListFragment2 productListFragment;

    /**
     * Applies one count to every selected product. Single-spec labels (no details and no
     * multiSpecBarcode) get it in times; otherwise each detail gets it as quantity and totalQty is
     * rebuilt, e.g. three details with times 2 give totalQty 6. A label with no details but
     * multiSpecBarcode set ends with totalQty 0 and times unchanged.
     */
    private void applyTimesToAll(int times) {
        for (int i = 0; i < selectedLabels.size(); i++) {
            ProductLabel label = selectedLabels.valueAt(i);
            if (label.details.isEmpty() && !label.multiSpecBarcode) {
                label.times = times;
            } else {
                label.totalQty = 0;
                for (OrderDetailSku detail : label.details) {
                    detail.quantity = times;
                    label.totalQty += times;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Only search is switched on here; combineType, searchText and searchKey are filled in later
     * by onStart, setKeyword and setMenuItems.
     */
    private ProductPageRequest createPageRequest() {
        ProductPageRequest request = new ProductPageRequest();
        request.enableSearch = true;
        return request;
    }

    /**
     * Only toggles the checkbox; the selection itself changes through the checkbox's
     * checked-change listener.
     */
    private void onSelectAllClick(View view) {
        binding.cbAllSelect.toggle();
    }

    private void onSelectAllCheckedChange(CompoundButton buttonView, boolean isChecked) {
        selectAll(isChecked);
    }

    /**
     * Opens the batch count dialog for the current selection, or shows a toast and stops when
     * nothing is selected.
     */
    private void showQuantityDialog(View view) {
        if (getSelectedCount() == 0) {
            showToast(R.string.choose_product);
            return;
        }

        // Counts one per single-spec product and one per detail otherwise, e.g. two single-spec
        // products plus one with three details give 5; this total is passed to the dialog.
        int totalQty = 0;
        for (int i = 0; i < selectedLabels.size(); i++) {
            ProductLabel label = selectedLabels.valueAt(i);
            if (label.details.isEmpty()) {
                totalQty++;
            } else {
                totalQty += label.details.size();
            }
        }
        BatchUpdateLabelDialog dialog = new BatchUpdateLabelDialog(getActivity(), totalQty);
        // The count chosen in the dialog is applied to every selected label at once.
        dialog.setListener(times -> applyTimesToAll(times));
        dialog.showDialog();
    }

    private void onPrintClick(View view) {
        printSelectedLabels();
    }

    /**
     * Toggles one product: removes its label if present, else adds a fresh one from
     * createProductLabel with 0L. The adapter parameter is the click source; the row is read
     * through the field.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ProductExtend extend = this.adapter.getItem(position);
        if (extend != null) {
            ProductLabel old = selectedLabels.get(extend.product.productId);
            if (old != null) {
                selectedLabels.remove(extend.product.productId);
            } else {
                ProductLabel label = ProductLabel.createProductLabel(extend.product, 0L);
                selectedLabels.put(extend.product.productId, label);
            }
            this.adapter.notifyItemChanged(position);
            updateSelectedCount();
        }
    }

    /**
     * Flattens the selection into print jobs: single-spec labels are sent as they are, and each
     * multi-spec detail becomes its own ProductLabel for its skuId. Entries with a zero count are
     * skipped. Example: a single-spec label with times 2 plus a product with detail quantities 1,
     * 0 and 3 yields three labels and printTotal 6. The presenter rejects a total of 0.
     */
    private void printSelectedLabels() {
        List<ProductLabel> labels = new ArrayList<>();
        int printTotal = 0;
        // 循环选择的产品
        for (int i = 0; i < selectedLabels.size(); i++) {
            ProductLabel productLabel = selectedLabels.valueAt(i);
            // 单规格
            if (productLabel.details.isEmpty()) {
                if (productLabel.times == 0) {
                    continue;
                }

                labels.add(productLabel);
                printTotal += productLabel.times;
            } else {
                // 多规格
                for (OrderDetailSku detailSu : productLabel.details) {
                    if (detailSu.quantity == 0) {
                        continue;
                    }

                    // The per-SKU label carries only skuId, productId, times and unitIndex from
                    // the selected entry.
                    ProductLabel label = new ProductLabel();
                    label.skuId = detailSu.skuId;
                    label.productId = productLabel.productId;
                    label.times = (int) detailSu.quantity;
                    label.unitIndex = productLabel.unitIndex;
                    labels.add(label);

                    printTotal += label.times;
                }
            }
        }
        presenter.printLabels(labels, printTotal);
    }

    @Override
    public void setMenuItems(List<MutexItem> items) {
        List<String> keys = new ArrayList<>();
        if (items != null) {
            for (MutexItem item : items) {
                ProductSearchCategoryList.ProductSearchKey key = (ProductSearchCategoryList.ProductSearchKey) item;
                keys.add(key.searchKey);
            }
        }

        pageRequest.searchKey = keys;
    }

    @Override
    protected void beforeInitViews() {
        comboType = getActivity().getIntent().getIntExtra("combo", 0);
    }

    @Override
    protected void initListeners() {
        productListFragment.setFilterListener(new ProductListFragment2.FilterStateListener() {
            @Override
            public void onDataReady() {
                // do nothing
            }

            @Override
            public void onFilterChanged(int visibility) {
                // Unchecking the box fires selectAll(false) only when it was checked, so the
                // direct call covers the case where it was already unchecked.
                binding.cbAllSelect.setChecked(false);
                selectAll(false);
            }
        });

        // 点击全选
        binding.llAllSelect.setOnClickListener(this::onSelectAllClick);

        // 全选复选框选中事件
        binding.cbAllSelect.setOnCheckedChangeListener(this::onSelectAllCheckedChange);

        // 打印份数
        binding.tvVolumeSet.setOnClickListener(this::showQuantityDialog);

        // 打印
        binding.tvPrint.setOnClickListener(this::onPrintClick);
    }

    @Override
    protected void initViews() {
        // The child list fragment is created here; initListeners and onStart both use this
        // instance.
        productListFragment = new ProductListFragment2();
        productListFragment.initKeyboardListener();
        ActivityStackManager.showFragment(getChildFragmentManager(), productListFragment, R.id.fragment_container);
    }

    // 搜索
    @Override
    public void setSearching(boolean isSearching) {
    }

    // 搜索
    @Override
    public void setKeyword(String keyword) {
        // A new keyword drops the whole selection before the list is reloaded with the updated
        // pageRequest. Unchecking the box afterwards keeps it in step with the empty selection.
        selectedLabels.clear();
        updateSelectedCount();
        pageRequest.searchText = keyword;
        productListFragment.onSearchTextChanged(pageRequest);
        binding.cbAllSelect.setChecked(false);
    }

    @Override
    protected FragmentBatchPrintLabelBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentBatchPrintLabelBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BatchPrintLabelPresenter createPresenter() {
        return injectedPresenter;
    }

    /**
     * Counts selected products, not labels, so a multi-spec product counts once.
     */
    public int getSelectedCount() {
        return selectedLabels.size();
    }

    @Override
    public Category getCategory() {
        return null;
    }

    @Override
    public void setCategory(Category category) {

    }

    @Override
    public void onPrintSucceeded() {
    }

    @Override
    public void clear() {
        setKeyword("");
    }

    public void selectAll(boolean isSelected) {
        // Selecting adds labels only for loaded rows that have none, so counts already set on
        // selected products are kept. Deselecting clears everything, including products outside
        // the current list data.
        if (isSelected) {
            for (ProductExtend extend : adapter.getData()) {
                ProductLabel old = selectedLabels.get(extend.product.productId);
                if (old == null) {
                    ProductLabel label = ProductLabel.createProductLabel(extend.product, 0L);
                    selectedLabels.put(extend.product.productId, label);
                }
            }
        } else {
            selectedLabels.clear();
        }
        this.adapter.notifyDataSetChanged();
        updateSelectedCount();
    }

    public void updateSelectedCount() {
        binding.tvSelectCount.setText(String.valueOf(getSelectedCount()));
    }

    @Override
    public void showProductError() {
    }

    @Override
    public void showProduct(Product product) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted. An OK result carrying a serialized ProductLabel under
        // "product_label_data" replaces that product's entry, so counts edited on the other screen
        // take effect.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                ProductLabel label =
                        (ProductLabel) SerializeUtil.deserialize(data.getByteArrayExtra("product_label_data"));
                if (label != null) {
                    selectedLabels.put(label.productId, label);
                    adapter.notifyDataSetChanged();
                    updateSelectedCount();
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs once per fragment instance because pageRequest stays set; later starts keep the
        // existing adapter and selection.
        if (pageRequest == null) {
            pageRequest = createPageRequest();
            pageRequest.combineType = comboType;
            // The adapter receives the live selectedLabels map and this fragment.
            adapter = new BatchPrintLabelAdapter(R.layout.adapter_batch_print_label, selectedLabels, this);
            adapter.setOnItemChildClickListener(this::onItemChildClick);
            productListFragment.setAdapter(adapter, false);
            productListFragment.loadProducts(pageRequest);
        }
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    public void startPrintService(List<ProductLabel> labels) {
        // The labels are stored in the LabelPrintCache singleton, and only the returned long key
        // travels in the intent, together with handle_type 1.
        Intent intent = new Intent(getContext(), LabelPrintService.class);
        Bundle bundle = new Bundle();
        bundle.putInt("handle_type", 1);
        bundle.putLong("print_info_key", LabelPrintCache.getInstance().cacheLabels(labels));
        intent.putExtras(bundle);
        getContext().startService(intent);
    }
}
