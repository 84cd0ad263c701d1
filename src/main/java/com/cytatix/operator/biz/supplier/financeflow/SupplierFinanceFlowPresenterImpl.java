/*
 * Drives the supplier finance flow screen through a PageLoader obtained from FinanceManager. The
 * first requestPage registers the request and a callback with the loader. Each page that arrives
 * is pushed to the view, and when the load was a refresh the debt summary is pushed too. Every
 * call then starts either a refresh from the top or the next page, passing the subscription to
 * addDisposable, which reload clears. onDestroy unregisters the callback, and the option list
 * builders read strings from the view's context, so a view must be attached.
 */
package com.cytatix.operator.biz.supplier.financeflow;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.FinanceManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.utils.DatePickerUtil;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class SupplierFinanceFlowPresenterImpl extends BasePresenter<SupplierFinanceFlowView> implements SupplierFinanceFlowPresenter {
    /**
     * Handle returned when the callback is registered; it stays null until the first requestPage
     * and is passed back to removeViewOption on destroy.
     */
    private PageState<FinanceFlow> pageData;
    private PageLoader<FinanceFlow> pageLoader;

    @Inject
    public SupplierFinanceFlowPresenterImpl(FinanceManager financeManager) {
        PageLoader<FinanceFlow> financeFlowPageLoader = financeManager.getFinanceFlows();
        this.pageLoader = financeFlowPageLoader;
    }

    /**
     * Five date ranges with this month preselected; the integer codes are passed through to
     * DatePickerUtil unchanged.
     */
    public List<DatePickerUtil.DateOption> getDateOptions() {
        List<DatePickerUtil.DateOption> options = new ArrayList();
        options.add(new DatePickerUtil.DateOption(this.view.getViewContext().getString(R.string.today), false, 2));
        options.add(new DatePickerUtil.DateOption(this.view.getViewContext().getString(R.string.last_day), false, 3));
        options.add(new DatePickerUtil.DateOption(this.view.getViewContext().getString(R.string.this_month), true, 4));
        options.add(new DatePickerUtil.DateOption(this.view.getViewContext().getString(R.string.season), false, 6));
        options.add(new DatePickerUtil.DateOption(this.view.getViewContext().getString(R.string.this_year), false, 8));
        return options;
    }

    /**
     * The all-flows option is preselected and carries null; the other two carry 0 and 1.
     */
    public List<SortableOptionItem> getFlowTypeOptions() {
        List<SortableOptionItem> flowOptionList = new ArrayList();
        flowOptionList.add(new SortableOptionItem(this.view.getViewContext().getString(R.string.all_stock_flow), true, null));
        flowOptionList.add(new SortableOptionItem(this.view.getViewContext().getString(R.string.receive_and_pay_flow), false, Integer.valueOf(0)));
        flowOptionList.add(new SortableOptionItem(this.view.getViewContext().getString(R.string.balance_money_flow), false, Integer.valueOf(1)));
        return flowOptionList;
    }

    /**
     * Descending time order is the preselected option.
     */
    public List<SortableOptionItem> getSortOptions() {
        List<SortableOptionItem> sortOption = new ArrayList();
        sortOption.add(new SortableOptionItem(this.view.getViewContext().getString(R.string.in_descending_order_of_time), "DESC", true));
        sortOption.add(new SortableOptionItem(this.view.getViewContext().getString(R.string.in_ascending_time_order), "ASC", false));
        return sortOption;
    }

    /**
     * Only clears the tracked disposables; it issues no request by itself.
     */
    public void reload() {
        clearDisposables();
    }

    @Override
    public void requestPage(boolean showProgress, FinanceFlowPageRequest request) {
        // Registration happens once; later calls reuse it, so a request object passed after the
        // first call is not registered again.
        if (this.pageData == null) {
            this.pageData = this.pageLoader.addViewOption(request, new Callback<PageState<FinanceFlow>>() {
                @Override
                public void onSuccess(PageState<FinanceFlow> response) {
                    // Every page, first or next, is forwarded with its items and whether more
                    // remain.
                    SupplierFinanceFlowPresenterImpl.this.view.showFlows(response.items, response.hasMore());
                    // the debt summary is only refreshed together with the first page
                    if (showProgress) {
                        Double beginDebt = response.getDouble("beginDebt");
                        Double endDebt = response.getDouble("endDebt");
                        Double timeDebt = response.getDouble("timeDebt");
                        Double duringPaid = response.getDouble("duringPaid");
                        Double duringPay = response.getDouble("duringPay");
                        SupplierFinanceFlowView flowView = SupplierFinanceFlowPresenterImpl.this.view;
                        // The five debt values are unboxed here, so each key must yield a non-null
                        // value or this line throws.
                        flowView.showDebtSummary(beginDebt.doubleValue(), endDebt.doubleValue(), timeDebt.doubleValue(), duringPaid.doubleValue(), duringPay.doubleValue(), response.total);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Any load failure only shows the error state; no retry is made here.
                    SupplierFinanceFlowPresenterImpl.this.view.showError();
                }
            });
        }
        // true restarts from the first page and false appends the next; either way the returned
        // subscription goes to addDisposable.
        addDisposable(showProgress ? this.pageLoader.refreshTop() : this.pageLoader.loadNextPage());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if a callback was registered, that is, if requestPage ran at least
        // once.
        PageState<FinanceFlow> pageState = this.pageData;
        if (pageState != null) {
            this.pageLoader.removeViewOption(pageState);
        }
    }
}
