/*
 * Loads the statistics data for the operator screens through the API provider inherited from
 * BasePresenter. Single-shot loaders build a parameter map, wrap it with
 * KpOperatorApiManager.create, and subscribe on the shared scheduler or through transformer().
 * Results go to the callback and errors to a SimpleErrorConsumer wrapping the same callback. Each
 * loader returns its Disposable so the caller can cancel it. Four PageLoader fields serve the
 * paged rankings and sale flow, each forwarding a PageRequest to its own API call.
 */
package com.cytatix.operator.data;

import com.cytatix.operator.data.ui.BasePresenter;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.pojo.CustomerStat;
import com.cytatix.operator.pojo.InStockSummary;
import com.cytatix.operator.pojo.ProductStat;
import com.cytatix.operator.pojo.RankProductCategory;
import com.cytatix.operator.pojo.SaleFlow;
import com.cytatix.operator.pojo.SaleParticular;
import com.cytatix.operator.pojo.SaleSummary;
import com.cytatix.operator.pojo.SaleSummaryEntity;
import com.cytatix.operator.pojo.StaffStat;
import com.cytatix.operator.pojo.TodaySummaryStatistic;
import com.cytatix.operator.pojo.WarningSummary;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.RankPageRequest;
import com.cytatix.operator.remote.model.request.SaleFlowPageRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticManager extends BasePresenter {
    /**
     * Created when the object is constructed. The request must be a RankPageRequest, or the cast
     * throws. The customer and staff pagers follow the same rule.
     */
    private PageLoader<ProductStat> productPager = new PageLoader<ProductStat>("StatisticManager") {
        @Override
        public Observable<ApiRespPageList<ProductStat>> requestPage(PageRequest request) {
            return apiProvider.get().getProdStatPageList((RankPageRequest) request);
        }
    };

    private PageLoader<CustomerStat> customerPager = new PageLoader<CustomerStat>("StatisticManager") {
        @Override
        public Observable<ApiRespPageList<CustomerStat>> requestPage(PageRequest request) {
            return apiProvider.get().getCustStatPageList((RankPageRequest) request);
        }
    };

    private PageLoader<StaffStat> staffPager = new PageLoader<StaffStat>("StatisticManager") {
        @Override
        public Observable<ApiRespPageList<StaffStat>> requestPage(PageRequest request) {
            return apiProvider.get().getStaffStatPageList((RankPageRequest) request);
        }
    };

    /**
     * Sends an empty parameter map and hands only response.data.list to the callback. The callback
     * is invoked without a null check, so it must be non-null.
     */
    public Disposable loadRankCategoryList(final Callback<List<RankProductCategory.Category>> callback) {
        Map<String, Object> params = new HashMap<>();
        return apiProvider.get().getRankCategoryList(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(response -> callback.onSuccess(response.data.list), new SimpleErrorConsumer(callback));
    }

    public Disposable loadSaleSummary(final Callback<SaleSummary> callback) {
        Map<String, Object> params = new HashMap<>();
        // The map step below runs on the background scheduler, and only the result is moved to the
        // main thread.
        return apiProvider.get().getSaleSummary(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .map(resp -> {
                    List<SaleSummaryEntity> yearList = resp.data.yearSaleStatsList;
                    List<SaleSummaryEntity> monthList = resp.data.monthSaleStatsList;
                    List<SaleSummaryEntity> yearMonthList = new ArrayList<>();

                    // Each year entry is followed by its months; a rising month number starts the next year's block.
                    if (yearList.size() > 0 && monthList.size() > 0) {
                        for (int i = 0; i < yearList.size(); i++) {
                            yearMonthList.add(yearList.get(i));
                            // j starts at 0 on every pass because monthList has already been
                            // trimmed to the months no earlier year took.
                            int j = 0;
                            // After a break, j points at the first month of the next block, which
                            // has not been added yet.
                            while (j < monthList.size()) {
                                yearMonthList.add(monthList.get(j));
                                int month = monthList.get(j).month;
                                j++;
                                // Only a strictly higher month ends a block. An equal or lower
                                // month stays with the current year.
                                if (j < monthList.size() && month < monthList.get(j).month) {
                                    break;
                                }
                            }

                            // monthList becomes a view over the remaining months, so later passes
                            // read the same backing list from a later start.
                            monthList = monthList.subList(j, monthList.size());
                        }

                        // Appends any months left over after the last year.
                        yearMonthList.addAll(monthList);
                    }

                    // The merged list is stored on the response data, and only the data object
                    // travels downstream.
                    resp.data.yearMonthList = yearMonthList;
                    return resp.data;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(summary -> {
                    if (callback != null) {
                        callback.onSuccess(summary);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Year and month are sent under the keys "year" and "month". The callback receives
     * response.data when it is not null.
     */
    public Disposable loadSaleParticular(int year, int month, final Callback<SaleParticular> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("year", year);
        params.put("month", month);
        return apiProvider.get().getSaleParticular(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(response -> {
                    if (callback != null) {
                        callback.onSuccess(response.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Sends an empty map. The callback is called without a null check, so it must be non-null.
     */
    public Disposable loadTodaySummary(final Callback<TodaySummaryStatistic> callback) {
        return apiProvider.get().getTodaySummaryStat(KpOperatorApiManager.create(new HashMap<>()))
                .compose(transformer())
                .subscribe(response -> callback.onSuccess(response.data), new SimpleErrorConsumer(callback));
    }

    /**
     * Returns the same loader instance on every call, so every caller shares one pager.
     */
    public PageLoader<ProductStat> getProductPager() {
        return productPager;
    }

    public PageLoader<CustomerStat> getCustomerPager() {
        return customerPager;
    }

    public PageLoader<StaffStat> getStaffPager() {
        return staffPager;
    }

    /**
     * Unlike the other loaders there is no map or transformer() step. The schedulers are set
     * directly and listResponse.data is passed on as it arrives.
     */
    public Disposable loadWarningSummary(final Callback<List<WarningSummary>> callback) {
        Map<String, Object> params = new HashMap<>();
        return apiProvider.get().getWarningSummary(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listResponse -> {
                    if (callback != null) {
                        callback.onSuccess(listResponse.data);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Uses the same year-and-month merge as loadSaleSummary, applied to the stock order statistics
     * lists.
     */
    public Disposable loadInStockSummary(final Callback<InStockSummary> callback) {
        HashMap<String, Object> params = new HashMap<>();
        return apiProvider.get().getInStockSummary(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .map(resp -> {
                    List<InStockSummary.InStockSummaryEntity> list = new ArrayList<>();
                    List<InStockSummary.InStockSummaryEntity> yearList = resp.data.yearStockOrderStatsList;
                    List<InStockSummary.InStockSummaryEntity> monthList = resp.data.monthStockOrderStatsList;

                    // Each year entry is followed by its months; a rising month number starts the next year's block.
                    if (yearList.size() > 0 && monthList.size() > 0) {
                        for (int i = 0; i < yearList.size(); i++) {
                            list.add(yearList.get(i));
                            int j = 0;
                            // Adds months to the current year until a higher month number shows
                            // that the next year's block begins.
                            while (j < monthList.size()) {
                                list.add(monthList.get(j));
                                int month = monthList.get(j).month;
                                j++;
                                if (j < monthList.size() && month < monthList.get(j).month) {
                                    break;
                                }
                            }

                            // Drops the months already placed, so the next year starts from the
                            // first month not yet added.
                            monthList = monthList.subList(j, monthList.size());
                        }

                        // Adds months left after the last year. A single year therefore takes
                        // every remaining month.
                        list.addAll(monthList);
                    }

                    // The merged list replaces yearMonthList on the data, and the data object is
                    // emitted rather than the whole response.
                    resp.data.yearMonthList = list;
                    return resp.data;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Unlike loadSaleParticular, the whole ApiRespList goes to the callback, not just its data.
     */
    public Disposable loadInStockParticular(int year, int month, final Callback<ApiRespList<InStockSummary.InStockSummaryEntity>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("year", year);
        params.put("month", month);
        return apiProvider.get().getInStockParticular(KpOperatorApiManager.create(params))
                .compose(transformer())
                .subscribe(response -> {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Field initializers run in declaration order during construction, so this pager exists before
     * any method can be called. The request must be a SaleFlowPageRequest, or the cast throws.
     */
    private PageLoader<SaleFlow> saleFlowPager = new PageLoader<SaleFlow>("StatisticManager") {
        @Override
        public Observable<ApiRespPageList<SaleFlow>> requestPage(PageRequest request) {
            return apiProvider.get().getSaleFlowPageList((SaleFlowPageRequest) request);
        }
    };

    public PageLoader<SaleFlow> getSaleFlowPager() {
        return saleFlowPager;
    }
}
