/*
 * Validates a print request, then sends it one of two ways: straight to the print API, or through
 * label generation followed by the view's print service. It also loads a single product on
 * request. Each async call is registered with addDisposable, and both success and error hide
 * progress on the view.
 */
package com.cytatix.operator.biz.print.label.batchPrintLabel;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.print.label.LabelPrintCache;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.ProductManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.utils.ToastUtils;
import com.branovo.operator.R;

import java.util.List;

import javax.inject.Inject;

public class BatchPrintLabelPresenterImpl extends BasePresenter<BatchPrintLabelView> implements BatchPrintLabelPresenter {

    @Inject
    PrintManager printApi;

    @Inject
    ProductManager productApi;

    @Inject
    BatchPrintLabelPresenterImpl() {
    }

    /**
     * Server-side printing route, chosen when the print setting type is 0; on success the view is
     * told through onPrintSucceeded.
     */
    private void printLabelsDirect(List<ProductLabel> list) {
        view.showError("");
        addDisposable(printApi.printProductLabels(list, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp data) {
                view.hideProgress();
                // 打印成功
                view.onPrintSucceeded();
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }
        }));
    }

    /**
     * Route for other setting types: the API returns generated labels, which the view hands to the
     * print service.
     */
    private void fetchLabelsForPrint(List<ProductLabel> list) {
        view.showError("");
        addDisposable(printApi.generateProductLabels(list, new Callback<List<ProductLabel>>() {

            @Override
            public void onError(Throwable error) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(List<ProductLabel> labels) {
                view.hideProgress();
                view.startPrintService(labels);
            }
        }));
    }

    @Override
    public void printLabels(List<ProductLabel> list, int totalQty) {
        if (totalQty == 0) {
            ToastUtils.showShortToastText(view.getViewContext().getString(R.string.plz_select_print_count));
            return;
        }

        if (LabelPrintCache.getInstance().checkPrinterSetup(view.getViewContext())) {
            return;
        }

        if (LabelPrintCache.getInstance().checkTemplateSetup(view.getViewContext())) {
            return;
        }

        // 一次打印最大标签数量
        int maxCount = LabelPrintCache.getInstance().getPrintInterval();
        if (totalQty > maxCount) {
            ToastUtils.showShortToastText(String.format(view.getViewContext().getString(R.string.batch_label_print_max_hint), maxCount));
        } else {
            if (printApi.getLabelPrintSettingType() == 0) {
                printLabelsDirect(list);
            } else {
                fetchLabelsForPrint(list);
            }
        }
    }

    @Override
    public void loadProductById(long productId) {
        view.setStatus(R.string.loading);
        addDisposable(productApi.getProduct(productId, new Callback<Product>() {
            @Override
            public void onSuccess(Product data) {
                view.hideProgress();
                // A null product is reported the same way as a failed request.
                if (data == null) {
                    view.showProductError();
                } else {
                    view.showProduct(data);
                }
            }

            @Override
            public void onError(Throwable error) {
                view.hideProgress();
                view.showProductError();
            }
        }));
    }
}
