/*
 * Presenter for the stock-order label print screen. submitPrint checks the requested count, the
 * printer and template setup and the configured batch limit. It then either prints the labels
 * directly or asks the print manager to generate them and passes the result to the view for
 * printing, chosen by the label print setting type. showEmptyState builds a paged cart-product
 * loader on its first call and refreshes it on every call with the cart's current sort. onDestroy
 * removes the view option that showEmptyState registered.
 */
package com.cytatix.operator.biz.print.label.stockOrderPrintLabel;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.print.label.LabelPrintCache;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.StockManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.remote.model.request.StockShoppingCartPageRequest;
import com.cytatix.operator.utils.ToastUtils;
import com.branovo.operator.R;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class StockOrderPrintPresenter extends BasePresenter<StockOrderPrintLabelView> implements StockOrderPrintLabelPresenter {

    @Inject StockManager cartManager;
    @Inject PrintManager printRepository;

    private PageLoader<ProductExtend> pager;
    private PageState<ProductExtend> pageResult;
    private StockShoppingCartPageRequest request;

    @Inject
    StockOrderPrintPresenter() {
    }

    @Override
    public void submitPrint(List<ProductLabel> labelList, int totalPrint) {
        // A zero total is rejected before any printer or template check, so the user sees only the
        // count prompt.
        if (totalPrint == 0) {
            ToastUtils.showShortToastText(view.getViewContext().getString(R.string.plz_select_print_count));
            return;
        }

        // If either setup check returns true, the submit ends here and this method shows no
        // further message.
        if (LabelPrintCache.getInstance().checkPrinterSetup(view.getViewContext())) {
            return;
        }
        if (LabelPrintCache.getInstance().checkTemplateSetup(view.getViewContext())) {
            return;
        }
        // The batch limit comes from the cache. With a limit of 50, a total of 51 shows the hint
        // formatted with 50 and stops, while a total of 50 passes.
        int maxCount = LabelPrintCache.getInstance().getPrintInterval();
        if (totalPrint > maxCount) {
            ToastUtils.showShortToastText(String.format(
                    view.getViewContext().getString(R.string.batch_label_print_max_hint), maxCount));
            return;
        }
        // Setting type 0 sends the labels straight to the print manager. Any other value first has
        // the manager generate labels and then lets the view print them.
        if (printRepository.getLabelPrintSettingType() == 0) {
            printProductLabels(labelList);
        } else {
            fetchProductLabels(labelList);
        }
    }

    /**
     * The view's labels are cleared only on success. On error only the progress is hidden, so the
     * selection stays in place for another attempt.
     */
    private void printProductLabels(List<ProductLabel> labelList) {
        view.showError("");
        addDisposable(printRepository.printProductLabels(labelList, new Callback<ApiVoidResp>() {
            @Override public void onError(Throwable ex) {
                view.hideProgress();
            }

            @Override public void onSuccess(ApiVoidResp data) {
                view.hideProgress();

                view.clearLabels();
            }
        }));
    }

    /**
     * The print manager builds the label list and the generated list is handed to the view's
     * printLabels. On error nothing is printed.
     */
    private void fetchProductLabels(List<ProductLabel> labelList) {
        view.showError("");
        addDisposable(printRepository.generateProductLabels(labelList, new Callback<List<ProductLabel>>() {
            @Override public void onError(Throwable ex) {
                view.hideProgress();
            }

            @Override public void onSuccess(List<ProductLabel> printLabelList) {
                view.hideProgress();

                view.printLabels(printLabelList);
            }
        }));
    }

    @Override public void showEmptyState() {
        view.setStatus(R.string.loading);
        // The loader, request and view option are built once. Later calls reuse them and only
        // update the sort before refreshing.
        if (pager == null) {
            pager = cartManager.getCartProducts();
            request = new StockShoppingCartPageRequest();
            request.viewAll = true;
            request.labelPrinting = true;
            pageResult = pager.addViewOption(request, new Callback<PageState<ProductExtend>>() {
                @Override
                public void onError(Throwable ex) {
                    view.hideProgress();
                }

                @Override
                public void onSuccess(PageState<ProductExtend> pageState) {
                    view.hideProgress();
                    view.showProducts(pageState.items);
                }
            });
        }

        // The sort is copied from the cart on every call, so each refresh follows the cart's
        // current order. request is non-null here because the first call created it.
        StockShoppingCart cart = cartManager.copyCart();
        request.sortKey = cart.sortKey;
        request.sortDirection = cart.sortDirection;
        addDisposable(pager.refreshFrom(pageResult));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // pageResult is set only after showEmptyState has run, so a view option is removed only if
        // one was added.
        if (pageResult != null) {
            pager.removeViewOption(pageResult);
        }
        EventBus.getDefault().unregister(this);
    }
}
