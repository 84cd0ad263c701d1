/*
 * Fragment for the deprecated warning summary, showing a list of WarningSummary rows or a no-data
 * label. onViewCreated runs initData and then initView, which sets up the RecyclerView and starts
 * loadSummary. The adapter and the fragment share one list instance: setWarnings refills that list
 * in place and notifies the adapter. updateEmptyView reads the same list, so success and failure
 * both end with the label matching what is shown.
 */
package com.cytatix.operator.biz.statistic.summary.warning;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cytatix.operator.base.BaseFragment;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.WarningSummary;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 预警模块
 */
@Deprecated
public class WarningSummaryFragment extends BaseFragment {

    /**
     * Filled in by WarningSummaryFragment_ViewBinding together with rvSummary.
     */
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rv_summary)
    RecyclerView rvSummary;

    private Activity activity;
    /**
     * Created once in initData and handed to the adapter. It must only be cleared and refilled,
     * never reassigned, or the adapter would keep showing the old list.
     */
    private List<WarningSummary> warningList;
    private WarningSummaryAdapter adapter;


    public static WarningSummaryFragment newInstance() {
        WarningSummaryFragment fragment = new WarningSummaryFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_warning_summary, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run first: initView passes warningList to the adapter and activity to the
        // layout manager, and both are still null before it.
        initData();
        initView();
    }

    private void initData() {
        activity = getActivity();
        warningList = new ArrayList<>();
    }

    private void initView() {
        adapter = new WarningSummaryAdapter(R.layout.item_of_warning_summary_content, warningList);
        rvSummary.setLayoutManager(new LinearLayoutManager(activity));
        rvSummary.setItemAnimator(new DefaultItemAnimator());
        rvSummary.setHasFixedSize(true);
        rvSummary.setAdapter(adapter);

        // Loading starts only after the adapter is attached, so setWarnings can notify it when
        // results arrive.
        loadSummary();
    }

    public void loadSummary() {
        // The request is registered through addSubscription with a callback that refills the list
        // or, on error, only refreshes the empty view.
        addSubscription(KpApp.getApp().getAppComponent().summaryManager().loadWarningSummary(
                new Callback<List<WarningSummary>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // No rows are changed on error. On a first load the list is still empty,
                        // so the no-data label becomes visible.
                        updateEmptyView();
                    }

                    @Override
                    public void onSuccess(List<WarningSummary> data) {
                        setWarnings(data);
                    }
                }
        ));
    }

    /**
     * Clears before adding so a reload replaces the rows instead of appending to them. An empty
     * result leaves the list empty and shows the no-data label.
     */
    private void setWarnings(List<WarningSummary> warningSummaries) {
        warningList.clear();
        warningList.addAll(warningSummaries);
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    private void updateEmptyView() {
        tvNoData.setVisibility(this.warningList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
