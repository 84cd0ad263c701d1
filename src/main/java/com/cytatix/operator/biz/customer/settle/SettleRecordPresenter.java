/*
 * Loads paged settle records, active staff and fixed filter options for SettleRecordActivity.
 * Paging goes through a PageLoader from FinanceManager. The first loadRecords call registers the
 * request together with a callback that forwards each page state to the view, and later calls
 * either refresh or extend that page. onDestroy removes the registered page from the loader.
 */
package com.cytatix.operator.biz.customer.settle;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.common.date.DateRange;
import com.cytatix.operator.common.date.DateRangeFactory;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.FinanceManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.pojo.SettleRecord;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.request.SettleRecordPageReq;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SettleRecordPresenter extends BasePresenter<SettleRecordView> {
    private PageLoader<SettleRecord> pageLoader;
    private PageState<SettleRecord> page;

    @Inject
    FinanceManager settleRepository;

    @Inject
    CorporationManager staffRepository;

    @Inject
    SettleRecordPresenter() {
    }

    public List<DateRange> getDateRanges() {
        // Preset range codes handed to DateRangeFactory; the activity's default rangeType 4 is
        // among them.
        return DateRangeFactory.createPresetRanges(2, 3, 19, 20, 4, 8);
    }

    /**
     * 加载收款记录列表
     */
    public void loadRecords(boolean refresh, SettleRecordPageReq pageReq) {
        // Loader and page are created together on the first call only; later calls do not read
        // their pageReq argument, and the activity always passes its single request object.
        if (pageLoader == null) {
            pageLoader = settleRepository.getSettleRecords();
            page = pageLoader.addViewOption(pageReq, new Callback<PageState<SettleRecord>>() {
                @Override
                public void onError(Throwable e) {
                    view.finishLoading();
                }

                @Override
                public void onSuccess(PageState<SettleRecord> data) {
                    view.showRecordPage(data.items, data.hasMore());
                }
            });
        }
        // The activity passes true for filter changes and pull-to-refresh, and false only from its
        // load-more handler.
        if (refresh) {
            addDisposable(pageLoader.refreshFrom(page));
        } else {
            addDisposable(pageLoader.loadMore(page));
        }
    }

    public void loadStaffs() {
        addDisposable(staffRepository.loadActiveStaffs(true, new Callback<List<Staff>>() {
            @Override
            public void onSuccess(List<Staff> list) {
                view.showStaffs(list);
            }

            // Failures are ignored; the activity's staffs list then stays empty, and its next
            // staff click calls loadStaffs again.
            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    public List<SortableOptionItem> getSettleWays() {
        List<SortableOptionItem> settleWays = new ArrayList<>();
        // The third argument becomes pageReq.type in onSettleWaySelected; the first item is
        // created preselected.
        settleWays.add(new SortableOptionItem(KpApp.getAppResources().getString(R.string.all), true, 0));
        settleWays.add(new SortableOptionItem(KpApp.getAppResources().getString(R.string.for_order), false, 1));
        settleWays.add(new SortableOptionItem(KpApp.getAppResources().getString(R.string.clear_debt), false, 2));
        return settleWays;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // page is set only together with pageLoader, so this check guards both when loadRecords
        // never ran.
        if (page != null) {
            pageLoader.removeViewOption(page);
        }
    }
}
