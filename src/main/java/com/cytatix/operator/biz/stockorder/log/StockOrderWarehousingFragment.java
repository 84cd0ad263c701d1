/*
 * Lists the warehousing sheets of one stock order with pull-to-refresh and load-more paging. The
 * order id comes from the arguments. The refresh layout's callbacks ask the injected presenter for
 * the first or next page, and the presenter answers through showWarehousingSheets and
 * stopRefreshing. Tapping a row serializes that sheet into an intent for
 * StockOrderWarehousingActivity. The sheets list is shared with the adapter and is only changed in
 * showWarehousingSheets, followed by notifyDataSetChanged.
 */
package com.cytatix.operator.biz.stockorder.log;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.biz.stockorder.detail.StockOrderWarehousingActivity;
import com.cytatix.operator.databinding.FragmentStockOrderWarehousingBinding;
import com.cytatix.operator.pojo.WarehousingSheetBean;
import com.cytatix.operator.utils.SerializeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StockOrderWarehousingFragment extends
    BaseMvpBindingFragment<FragmentStockOrderWarehousingBinding, StockOrderWarehousingPresenterContract> implements
    StockOrderWarehousingView {

    /**
     * Filled by Dagger because needsInjection returns true; createPresenter returns this field, so
     * injection must happen before createPresenter is called.
     */
    @Inject
    StockOrderWarehousingPresenter presenter;

    private StockOrderWarehousingAdapter adapter;

    private long orderId;
    /**
     * Created at construction and never replaced, because the adapter holds this same list.
     */
    private List<WarehousingSheetBean> sheets = new ArrayList<>();

    public static StockOrderWarehousingFragment newInstance(long orderId) {
        StockOrderWarehousingFragment fragment = new StockOrderWarehousingFragment();
        Bundle args = new Bundle();
        args.putLong("order_id", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void beforeInitViews() {
        if (getArguments() != null) {
            // Stays 0 when no arguments were set.
            orderId = getArguments().getLong("order_id");
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        SmartRefreshLayout refreshLayout = binding.ptrLayout;
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        // adapter is created in initViews, so initViews must run before initListeners or this line
        // meets a null adapter.
        adapter.setListener(this::onItemClick);

        // autoRefresh fires the refresh listener, which loads the first page, so the listeners
        // must be set before this call.
        binding.ptrLayout.autoRefresh();
    }

    @Override
    protected void initViews() {
        adapter = new StockOrderWarehousingAdapter(getActivity(), sheets);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * true loads page 1; false asks the presenter for the page after the last one it delivered.
     */
    private void refreshSheets(boolean refresh) {
        presenter.loadWarehousingSheets(refresh, orderId);
    }

    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout pt) {
        refreshSheets(true);
    }

    private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout pt) {
        refreshSheets(false);
    }

    private void onItemClick(View view, int position) {
        Intent intent = new Intent(getActivity(), StockOrderWarehousingActivity.class);
        // position indexes sheets directly, which matches the adapter's rows because both use the
        // same list.
        intent.putExtra("order", SerializeUtil.serialize(sheets.get(position)));
        getActivity().startActivity(intent);
    }

    @Override
    protected FragmentStockOrderWarehousingBinding createBinding(LayoutInflater inflater,
        @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without the container, so the root receives no layout params from a parent.
        return FragmentStockOrderWarehousingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected StockOrderWarehousingPresenterContract createPresenter() {
        return presenter;
    }

    @Override
    public void showWarehousingSheets(List<WarehousingSheetBean> warehousingSheets,
        boolean refresh) {
        // A refresh replaces the list; any later page is appended to it.
        if (refresh) {
            sheets.clear();
        }
        this.sheets.addAll(warehousingSheets);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void stopRefreshing() {
        // Both indicators are finished on every response, whichever gesture started it; 0 means no
        // delay.
        binding.ptrLayout.finishRefresh(0);
        binding.ptrLayout.finishLoadMore(0);
    }

    @Override
    public boolean needsInjection() {
        return true;
    }
}
