/*
 * Stock-count search screen that lists products for one warehouse and returns the chosen product
 * to its host activity. Keywords, menu search keys and category filters edit one
 * ProductPageRequest, which requestPage sends to the presenter. Pages return through
 * onProductPage, which drops repeated pages and appends to or replaces the list the adapter reads.
 * Barcodes from a ScanActivity, or an initial keyword, go through searchByBarcode, and a single
 * match finishes the activity with that product at once.
 */
package com.cytatix.operator.biz.product.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.base.ScanActivity;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.databinding.FragmentStockCountSearchProductListBinding;
import com.cytatix.operator.model.CategoryView;
import com.cytatix.operator.model.MutexItem;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSearchCategoryList;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.scan.KeyEventHandler;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OnItemClickListener;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StockCountSearchProductListFragment extends BaseMvpBindingFragment<FragmentStockCountSearchProductListBinding, StockCountSearchPresenter> implements StockCountSearchView, CategoryView, KeyEventHandler.ScanDataListener {

    /**
     * Filled by StockCountSearchFragmentInjector and returned from createPresenter, so injection
     * must happen before the presenter is created.
     */
    @Inject
    ProductListPresenter2 stockCountPresenter;
    /**
     * Passed to onData as a barcode when the activity is created, if it is non-empty.
     */
    private String initialKeyword;
    private SearchResultHost resultHost;
    /**
     * The adapter receives this same list instance, so it is cleared and refilled in place and
     * never reassigned.
     */
    private List<ProductExtend> products = new ArrayList<>();
    private ProductPageRequest productRequest = new ProductPageRequest();
    /**
     * Last page number actually received, not requested; load-more asks for this value plus one.
     */
    private int pageNum = 1;
    private StockCountSearchProductListAdapter adapter;
    /**
     * Kept apart from the request because barcode searches pass it separately.
     */
    private long warehouseId; // 当前仓库的ID

    @Override
    public void setSearching(boolean isSearching) {

    }

    @Override
    public Category getCategory() {
        return null;
    }

    @Override
    public void setMenuItems(List<MutexItem> menuItemList) {
        // Every item must be a ProductSearchKey, or the cast throws. A null list sets empty keys.
        // Nothing reloads here.
        List<String> searchKeyList = new ArrayList<>();
        if (menuItemList != null) {
            for (MutexItem item : menuItemList) {
                searchKeyList.add(((ProductSearchCategoryList.ProductSearchKey) item).searchKey);
            }
        }
        productRequest.searchKey = searchKeyList;
    }

    private void requestPage(boolean isFirst) {
        // Example: after page 3 has arrived, load-more asks for 4 and refresh asks for 1. The
        // pageNum field only changes once onProductPage accepts a page. isFirst also goes to the
        // presenter as fromCriteria.
        int pageNum = isFirst ? 1 : this.pageNum + 1;
        productRequest.pageNum = pageNum;
        presenter.loadProducts(productRequest, pageNum, isFirst);
    }

    private void setDefaultSort() {
        // Defaults are newest first by createTime, combineType 1 and search enabled. They are
        // applied before the views are built.
        productRequest.sortKey = "createTime";
        productRequest.sortDirection = "DESC";
        productRequest.combineType = 1;
        productRequest.enableSearch = true;
    }

    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        requestPage(true);
    }

    private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        requestPage(false);
    }

    @Override
    protected void beforeInitViews() {
        setDefaultSort();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        // This needs the adapter that initViews creates.
        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The product at that position is serialized into the productExtend extra, and the
                // activity finishes with RESULT_OK.
                Product product = products.get(position).product;
                Intent intent = new Intent();
                intent.putExtra("productExtend", SerializeUtil.serialize(product));
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initViews() {
        // The adapter wraps the products field itself, so later changes only need a notify call.
        adapter = new StockCountSearchProductListAdapter(getActivity(), products);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void setKeyword(String key) {
        // Every keyword change restarts from page 1.
        productRequest.searchText = key;
        requestPage(true);
    }

    @Override
    public void clear() {
        // getCategory here always returns null, so clear always sends a null keyword and reloads
        // page 1.
        if (getCategory() != null) {
            setKeyword("");
        } else {
            setKeyword(null);
        }
    }

    @Override
    protected FragmentStockCountSearchProductListBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentStockCountSearchProductListBinding.inflate(inflater, container, false);
    }

    @Override
    protected StockCountSearchPresenter createPresenter() {
        return stockCountPresenter;
    }

    @Override
    public void setCategory(Category item) {
        // Filters are written onto the existing request, and page 1 is requested afterwards. Ids
        // above 100 set category 1 and add the id to categoryIds, -1 is copied into category, and
        // small codes each set one flag. A null item only reloads.
        if (item != null) {
            long categoryId = item.categoryId;
            if (categoryId > 100) {
                productRequest.category = 1;
                productRequest.categoryIds.add(categoryId);
            } else if (categoryId != -1) {
                switch ((int) categoryId) {
                    case 1:
                        // 已上架
                        productRequest.openFlag = 1;
                        break;
                    case -2:
                        // 无货
                        productRequest.stockStatus = -1;
                        break;

                    case 0:
                        // 未上架
                        productRequest.closeFlag = 1;
                        break;

                    case -3:
                        // 有库存
                        productRequest.stockStatus = 1;
                        break;

                    case 2:
                        productRequest.openFlag = 2;
                        break;

                    case 64:
                        // 组合商品
                        productRequest.combineType = 2;
                        break;
                }
            } else {
                productRequest.category = categoryId;
            }
        }
        requestPage(true);
    }

    public void setInitialKeyword(String initialKeyword) {
        this.initialKeyword = initialKeyword;
    }

    public void setResultHost(SearchResultHost resultHost) {
        this.resultHost = resultHost;
    }

    public void setWarehouseId(long warehouseId) {
        this.warehouseId = warehouseId;
        // The id is also copied into the request so that page loads use the same warehouse as
        // barcode searches.
        productRequest.warehouseId = warehouseId;
    }

    @Override
    public void finishRefresh() {
        // Both the refresh and the load-more indicators are stopped with no delay, whichever one
        // was running.
        binding.refreshLayout.finishLoadMore(0);
        binding.refreshLayout.finishRefresh(0);
    }

    @Override
    public void onProductPage(PageState<ProductExtend> page, int requestPageNum) {
        // Example: pageNum is 4 and a second answer for page 4 arrives, so it is dropped and its
        // rows are not added twice. Page 1 is always accepted and clears the list first.
        if (requestPageNum != 1 && pageNum == requestPageNum) {
            // 忽略重复的页
            return;
        }

        pageNum = requestPageNum;

        if (pageNum == 1) {
            products.clear();
        }
        products.addAll(page.items);

        // The empty layout replaces the list when nothing remains after merging.
        if (products.size() == 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The initial keyword is searched as a barcode, not as text.
        if (!TextUtils.isEmpty(initialKeyword)) {
            onData(initialKeyword);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fragment registers itself as the scan callback only when the host is a
        // ScanActivity.
        if (getActivity() instanceof ScanActivity) {
            ScanActivity scanActivity = (ScanActivity) getActivity();
            scanActivity.setScanCallback(getScanListener());
        }
    }

    @Override
    public void onData(String barcode) {
        presenter.searchByBarcode(barcode, warehouseId);
    }

    @Override
    public void onBarcodeResult(List<ProductExtend> products, String barCode) {
        // The parameter shadows the field, so this.products below refers to the adapter's list.
        // One match returns at once with the barcode and the serialized product. Several matches
        // replace the list and reset pageNum to 1. No match shows a toast.
        if (products != null && products.size() > 0) {
            if (products.size() == 1) {
                Product product = products.get(0).product;
                Intent intent = new Intent();
                intent.putExtra("barcode", barCode);
                intent.putExtra("productExtend", SerializeUtil.serialize(product));
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else {
                if (resultHost != null) {
                    resultHost.setLoading(false);
                }

                pageNum = 1;
                this.products.clear();
                this.products.addAll(products);
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.emptyLayout.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showShortToastRes(R.string.no_product);
            // The activity closes on no match only when the host reports search mode 1 or 2.
            if (resultHost != null && (resultHost.getSearchMode() == 1 || resultHost.getSearchMode() == 2)) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void close() {
        // The activity finishes with RESULT_CANCELED and no data.
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    public interface SearchResultHost {
        void setLoading(boolean loading);

        int getSearchMode();
    }

    public KeyEventHandler.ScanDataListener getScanListener() {
        return this;
    }
}
