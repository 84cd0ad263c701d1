/*
 * Lists the yearly and monthly sale summary and opens SaleParticularActivity when a month is
 * tapped. onViewCreated runs initData, initView and initListener in that order. The list must
 * exist before the adapter wraps it, and the adapter must exist before the click listener is set;
 * initView also starts loadData. setSummaryList tags each loaded entry as a title or a row and
 * copies the entries into summaries, the list the adapter holds.
 */
package com.cytatix.operator.biz.statistic.summary.sale;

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
import com.cytatix.operator.pojo.SaleSummary;
import com.cytatix.operator.pojo.SaleSummaryEntity;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @deprecated
 */
@Deprecated
public class SaleSummaryFragment extends BaseFragment {

    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rv_summary)
    RecyclerView rvSummary;

    /**
     * Taken from getActivity in initData, it serves as the context for the layout manager and the
     * detail intent.
     */
    private Activity activity;
    private SaleSummaryAdapter adapter;
    private List<SaleSummaryEntity> summaries;

    public static SaleSummaryFragment newInstance() {
        SaleSummaryFragment fragment = new SaleSummaryFragment();
        // The bundle is empty; the fragment reads no arguments.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sale_summary, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initView();
        initListener();
    }

    private void initListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void initData() {
        activity = getActivity();
        summaries = new ArrayList<>();
    }

    private void initView() {
        adapter = new SaleSummaryAdapter(summaries, true);
        rvSummary.setLayoutManager(new LinearLayoutManager(activity));
        rvSummary.setAdapter(adapter);
        loadData();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes summaries directly, because that list holds the same entries, in the
        // same order, as the adapter.
        SaleSummaryEntity item = summaries.get(position);
        // Titles (type 0) ignore taps, and only month rows open the detail screen.
        if (item.type == 1) {
            Intent saleSummaryActivity = new Intent(this.activity, SaleParticularActivity.class);
            // These keys match the extras that SaleParticularActivity.initViews reads.
            saleSummaryActivity.putExtra("month", item.month);
            saleSummaryActivity.putExtra("year", item.year);
            startActivity(saleSummaryActivity);
        }
    }

    private void updateEmptyView() {
        tvNoData.setVisibility(summaries.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads the yearly and monthly sale summary.
     */
    public void loadData() {
        addSubscription(KpApp.getAppComponent().getDataManager().getStatisticManager().loadSaleSummary(new Callback<SaleSummary>() {
            @Override
            public void onError(Throwable e) {
                // On failure the current list is kept, and the no-data text appears only if
                // nothing was loaded before.
                updateEmptyView();
            }

            @Override
            public void onSuccess(SaleSummary saleSummary) {
                setSummaryList(saleSummary.yearMonthList);
            }
        }));
    }

    /** Entries without a month are year titles, the rest are month rows. */
    private void setSummaryList(List<SaleSummaryEntity> saleSummaryEntities) {
        for (int i = 0; i < saleSummaryEntities.size(); i++) {
            SaleSummaryEntity saleSummaryEntity = saleSummaryEntities.get(i);
            // A month of 0 marks a title. For example, an entry with month 0 gets type 0 and one
            // with month 7 gets type 1, and that type picks the layout in SaleSummaryAdapter.
            if (saleSummaryEntity.month == 0) {
                saleSummaryEntity.type = 0;
            } else {
                saleSummaryEntity.type = 1;
            }
            saleSummaryEntities.set(i, saleSummaryEntity);
        }

        // The list is refilled in place because the adapter holds this same list object.
        summaries.clear();
        summaries.addAll(saleSummaryEntities);
        adapter.notifyDataSetChanged();

        updateEmptyView();
    }

}
