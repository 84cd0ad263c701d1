/*
 * Lists in-stock totals grouped by year and month and opens the detail screen for a tapped month.
 * onViewCreated creates the backing list, then the adapter, which immediately starts the load,
 * then the click listener. That order matters because each step uses what the previous one built.
 * Loaded records are tagged as title or content rows before the adapter is refreshed, and after
 * the adapter exists the shared list is changed only in place.
 */
package com.cytatix.operator.biz.statistic.summary.instock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseFragment;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.InStockSummary;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 入库报表月度汇总界面
 */
@Deprecated
public class InStockSummaryFragment extends BaseFragment {

    private List<InStockSummary.InStockSummaryEntity> summaries;
    private InStockSummaryAdapter adapter;
    private Activity activity;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @BindView(R.id.rv_summary)
    RecyclerView rvSummary;

    /**
     * Reads the shared list, so after a failed reload it reflects whatever the last successful
     * load left.
     */
    private void updateEmptyView() {
        tvNoData.setVisibility(summaries.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * For example, records with month 0, 3 and 4 become one type 0 title followed by two type 1
     * content rows, kept in the order given.
     */
    private void setData(List<InStockSummary.InStockSummaryEntity> datas) {
        for (int i = 0; i < datas.size(); i++) {
            InStockSummary.InStockSummaryEntity entity = datas.get(i);
            // month 0 marks a year title row
            if (entity.month == 0) {
                entity.type = 0;
            } else {
                entity.type = 1;
            }
            datas.set(i, entity);
        }
        // The list is refilled in place because the adapter holds this same list object.
        summaries.clear();
        summaries.addAll(datas);
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    private void initParams() {
        activity = getActivity();
        summaries = new ArrayList<>();
    }

    private void bindListener() {
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void initAdapter() {
        adapter = new InStockSummaryAdapter(summaries, true);
        rvSummary.setLayoutManager(new LinearLayoutManager(activity));
        rvSummary.setAdapter(adapter);
        // The load runs only once the adapter is attached, so a response cannot arrive before
        // there is an adapter to notify.
        loadData();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the shared list directly, which holds because the adapter draws
        // exactly that list with no extra rows.
        InStockSummary.InStockSummaryEntity entity = summaries.get(position);
        // Title rows ignore taps. Content rows pass their month and year under the keys the detail
        // screen reads.
        if (entity.type == 1) {
            Intent intent = new Intent(activity, InStockParticularActivity.class);
            intent.putExtra("month", entity.month);
            intent.putExtra("year", entity.year);
            startActivity(intent);
        }
    }

    public static InStockSummaryFragment newInstance() {
        InStockSummaryFragment fragment = new InStockSummaryFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public void loadData() {
        addSubscription(KpApp.getAppComponent().getDataManager().getStatisticManager().loadInStockSummary(new Callback<InStockSummary>() {
            @Override
            public void onError(Throwable e) {
                // A failed load leaves the list unchanged. On the first load the list is still
                // empty, so the no-data text appears.
                updateEmptyView();
            }

            @Override
            public void onSuccess(InStockSummary result) {
                setData(result.yearMonthList);
            }
        }));
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_out_stock_summary, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initParams();
        initAdapter();
        bindListener();
    }
}
