/*
 * Shows a paged list of products that can be copied, loading pages through the presenter and
 * reporting list loads, selections, sync taps and row taps to a CopyProductListListener.
 * loadProducts stores the request and company id, and must run before pull-to-refresh or load-more
 * because every request reads them. On a refreshed page, showProducts takes the price column and
 * ratio from the customer tag or the default price type and pushes them into the adapter. It then
 * clears the list and marks each new product selected according to the request's region and its
 * exclude or include ids. Load-more pages are appended with the same selection rule and keep the
 * current price settings.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.databinding.FragmentCopyProductListBinding;
import com.cytatix.operator.pojo.CopyProduct;
import com.cytatix.operator.pojo.CustomerPriceAndTagEntity;
import com.cytatix.operator.pojo.CustomerTagEntity;
import com.cytatix.operator.remote.model.ApiRespExtPageList;
import com.cytatix.operator.remote.model.request.FastCpBatchCpProductRequest;
import com.cytatix.operator.remote.model.response.CopyProductExt;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CopyProductListFragment extends BaseMvpBindingFragment<FragmentCopyProductListBinding, CopyProductListPresenterContract> implements CopyProductListView {
    @Inject
    CopyProductListPresenter listPresenter;

    private CopyProductListAdapter adapter;
    private CopyProductListListener listener;

    /**
     * The adapter is built over this same list, so changes here appear after notifyDataSetChanged.
     * getProducts hands out this live list.
     */
    private List<CopyProduct> products = new ArrayList<>();
    private FastCpBatchCpProductRequest request;

    private long corpId;

    /**
     * Zero-based price column and scaling ratio, updated only by refreshed pages that carry
     * extension data.
     */
    private int priceIndex;
    private double priceRatio = 1;

    public interface CopyProductListListener {
        void onListLoaded(ApiRespExtPageList<CopyProduct, CopyProductExt> list);

        void onSelectionChanged(CopyProduct product);

        void onSyncClick();

        void onProductSelected(CopyProduct p, int priceIndex, double priceRatio);
    }

    @Override
    protected FragmentCopyProductListBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentCopyProductListBinding.inflate(inflater, container, false);
    }

    @Override
    protected void beforeInitViews() {

    }

    /**
     * Pull-to-refresh sends refresh true with replace false, while load-more below sends refresh
     * false.
     */
    private void onRefresh(RefreshLayout refreshlayout) {
        loadData(true);
    }

    private void onLoadMore(RefreshLayout refreshlayout) {
        loadData(false);
    }

    private void onSyncClick(View view) {
        if (listener != null) {
            listener.onSyncClick();
        }
    }

    /**
     * Passes the tapped product with the price column and ratio in force now, so the receiver can
     * price it the same way the row shows it.
     */
    private void onItemClick(View view, int position) {
        if (listener != null) {
            CopyProduct p = products.get(position);
            listener.onProductSelected(p, priceIndex, priceRatio);
        }
    }

    @Override
    protected void initListeners() {
        //刷新
        binding.ptrLayout.setOnRefreshListener(this::onRefresh);
        binding.ptrLayout.setOnLoadMoreListener(this::onLoadMore);

        binding.tvNotifyImmediately.setOnClickListener(this::onSyncClick);

        // adapter is created in initViews, so that method must run before this one.
        adapter.setListener(this::onItemClick);
    }

    @Override
    protected void initViews() {
        adapter = new CopyProductListAdapter(getActivity(), products);
        // setListener may have run before the views existed, so the stored listener and price
        // column are handed to the new adapter here.
        adapter.setListener(listener);
        adapter.setPriceIndex(priceIndex);

        binding.rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        binding.rvProduct.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvProduct.setAdapter(adapter);
    }

    @Override
    protected CopyProductListPresenterContract createPresenter() {
        return listPresenter;
    }

    public List<CopyProduct> getProducts() {
        return products;
    }

    /**
     * replace is forwarded only from this call, because refresh and load-more always send false.
     */
    public void loadProducts(FastCpBatchCpProductRequest request, long corpId, boolean replace) {
        this.request = request;
        this.corpId = corpId;
        requestList(true, replace);
    }

    private void loadData(boolean refresh) {
        requestList(refresh, false);
    }

    private void requestList(boolean refresh, boolean replace) {
        //调用分页接口
        presenter.loadProducts(replace, request.searchText, request.cpType, request.upperCorpId, corpId, refresh);
    }

    @Override
    public void showProducts(ApiRespExtPageList<CopyProduct, CopyProductExt> resp, boolean refresh) {
        CopyProductExt ext = resp.extend;
        // Header data is applied only on refresh, so paging never resets the empty view, the
        // listener's list data or the price settings.
        if (ext != null && refresh) {
            if (ext.syncProductStatus) {
                // llEmpty is shown whenever the extension reports syncProductStatus as true.
                binding.llEmpty.setVisibility(View.VISIBLE);
            } else {
                binding.llEmpty.setVisibility(View.GONE);
            }

            if (listener != null) {
                listener.onListLoaded(resp);
            }

            CustomerPriceAndTagEntity priceAndTagEntity = ext.customerPriceAndTagEntity;
            if (priceAndTagEntity != null) {
                CustomerTagEntity tag = priceAndTagEntity.customerTagEntity;
                // The tag's price column and ratio apply only when a non-zero tag id comes with a
                // tag. Otherwise the default price type is used, unscaled.
                if (tag != null && priceAndTagEntity.customerTagId != 0) {
                    // The tag's price index and the default price type are one-based. For example,
                    // a price index of 3 selects column 2.
                    priceIndex = tag.priceIndex - 1;
                    priceRatio = tag.priceRatio;
                } else {
                    priceIndex = priceAndTagEntity.defaultPriceTpye - 1;
                    priceRatio = 1;
                }

                // A default price type of 0 would give -1, so the index is clamped to the first
                // column.
                if (priceIndex < 0) {
                    priceIndex = 0;
                }

                // These are set before the notifyDataSetChanged at the end, so the rebound rows
                // use the new values.
                adapter.setRatio(priceRatio);
                adapter.setPriceIndex(priceIndex);
            }
        }

        if (refresh) {
            // The list is cleared on refresh even when the response brings no data, which leaves
            // it empty.
            products.clear();
        }

        if (resp.data != null && resp.data.size() > 0) {
            for (CopyProduct product : resp.data) {
                // Region 1 starts every product selected and deselects those listed in excludeIds.
                // Any other region starts every product unselected and selects only those listed
                // in includeIds.
                if (request.region == 1) {
                    product.setSelected(true);

                    if (request.excludeIds != null && request.excludeIds.size() > 0) {
                        for (Long excludeId : request.excludeIds) {
                            if (excludeId == product.productId) {
                                product.setSelected(false);
                                break;
                            }
                        }
                    }
                } else {
                    product.setSelected(false);

                    if (request.includeIds != null && request.includeIds.size() > 0) {
                        for (Long includeId : request.includeIds) {
                            if (includeId == product.productId) {
                                product.setSelected(true);
                                break;
                            }
                        }
                    }
                }
            }
            products.addAll(resp.data);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadComplete() {
        // Both indicators are stopped because this one callback ends both refresh and load-more.
        binding.ptrLayout.finishLoadMore(0);
        binding.ptrLayout.finishRefresh(0);
    }

    /**
     * Overrides, for every loaded product, the selection that was derived from the request.
     */
    public void setAllSelected(boolean selected) {
        for (CopyProduct p : products) {
            p.setSelected(selected);
        }

        adapter.notifyDataSetChanged();
    }

    public void setListener(CopyProductListListener listener) {
        this.listener = listener;
        if (adapter != null) {
            adapter.setListener(listener);
        }
    }
}
