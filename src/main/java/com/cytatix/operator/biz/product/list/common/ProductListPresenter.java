/*
 * Drives a product list fragment: loadProducts creates a pager for the current listType on first
 * use and registers a view option whose callback passes each loaded page to the view through
 * showPage. loadSecondProducts does the same with a separate last-buy pager, and usingSecondPage
 * records which list was loaded last. EventBus handlers either reload the main list with the
 * shared pageRequest, re-query a single product, or patch matching rows in place. The remaining
 * methods send cart row edits to the order, stock or transfer managers and build label print
 * requests. attach registers for events and onDestroy removes both view options and unregisters.
 */
package com.cytatix.operator.biz.product.list.common;

import android.text.TextUtils;

import printer.image.StringMatcher;
import printer.model.PrintData;
import printer.model.PrinterAddress;
import printer.storage.PrinterInfoStore;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.ProductManager;
import com.cytatix.operator.data.StockManager;
import com.cytatix.operator.data.TransferManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.LabelPrintData;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSum;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.GenPrintLabelRequest;
import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.remote.model.response.UpdateOrderProductResp;
import com.cytatix.operator.remote.model.response.UpdateStockOrderProductResp;
import com.cytatix.operator.remote.model.response.UpdateTransferOrderProductResp;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.ToastUtils;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProductListPresenter extends BasePresenter<ProductListFragment2> {

    @Inject DataManager dataManager;
    @Inject PrintManager printManager;

    /**
     * Pager for the main list, created from listType on the first loadProducts call;
     * mainPageResult is the view option registered on it, and its items are the rows the event
     * handlers patch in place.
     */
    private PageLoader<ProductExtend> mainLoader;
    private PageState<ProductExtend> mainPageResult;
    /**
     * Pager for the last-buy list, created once by loadSecondProducts and never replaced.
     */
    private PageLoader<ProductExtend> secondLoader;
    private PageState<ProductExtend> secondPageResult;
    /**
     * Set to true by loadSecondProducts and to false by loadProducts; onShoppingCartProductUpdate
     * reads it to pick which page's items to search.
     */
    private boolean usingSecondPage = false;
    /**
     * isRefresh and secondIsRefresh keep the flag from the most recent load call on each pager,
     * because results arrive later through the callbacks.
     */
    private boolean isRefresh;
    private boolean secondIsRefresh;
    /**
     * When set, and the request sorts by "createTime", product events re-query one product instead
     * of reloading the whole list.
     */
    private boolean createTimeSort;
    /**
     * Assigned only in loadProducts; event handlers change its customerId, supplierId or productId
     * and pass it back to loadProducts to refresh.
     */
    private ProductPageRequest pageRequest;

    /**
     * Chooses the pager and the price index, and decides which cart events are handled: values 1,
     * 2 and 3 gate the order, stock and transfer cart handlers.
     */
    private int listType;

    @Inject
    ProductListPresenter() {
    }

    /**
     * Builds a request holding a single ProductLabel for the product and unit, and sets count as
     * both printCount and the label's times, so count 3 gives printCount 3 and times 3. corpId
     * comes from the session through the app component rather than the injected DataManager.
     */
    private GenPrintLabelRequest buildLabelRequest(int unitIndex, ProductExtend productExtend, int count, long templateId) {

        GenPrintLabelRequest printLabelRequest = new GenPrintLabelRequest();
        printLabelRequest.corpId = KpApp.getAppComponent().getDataManager().getSessionManager().getSession().getCorpId();
        printLabelRequest.templateId = templateId;
        printLabelRequest.printCount = count;
        List<ProductLabel> labels = new ArrayList<>();
        ProductLabel label = new ProductLabel();
        label.productId = productExtend.product.productId;
        label.unitIndex = unitIndex;
        label.times = count;
        labels.add(label);
        printLabelRequest.productLabels = labels;

        return printLabelRequest;
    }

    /**
     * Writes productId into the shared pageRequest and restores the previous value when the query
     * completes. On success only the product field of the first matching row on the main page is
     * replaced. Errors are ignored.
     */
    private void refreshProductById(long productId) {
        final long previousProductId = pageRequest.productId;
        pageRequest.productId = productId;

        addDisposable(dataManager.getProductManager().queryModifyProduct(pageRequest, new Callback<ProductExtend>() {
            @Override
            public void onSuccess(ProductExtend result) {
                pageRequest.productId = previousProductId;
                if (mainPageResult != null) {
                    for (int i = 0; i < mainPageResult.items.size(); i++) {
                        if (mainPageResult.items.get(i).product.productId == result.product.productId) {
                            mainPageResult.items.get(i).product = result.product;
                            // Only the adapter is notified, because no row is added or removed and
                            // total and hasMore stay valid.
                            view.notifyAdapterChanged();
                            break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                pageRequest.productId = previousProductId;
            }
        }));
    }

    /**
     * Shared by both pagers' callbacks; hasMore() on the page state tells the view whether more
     * pages can be loaded.
     */
    private void showPage(PageState<ProductExtend> pageResult, boolean refresh) {
        view.onDataLoaded(pageResult.items, pageResult.hasMore(), pageResult.total, refresh);
    }

    /**
     * Searches within the current listType. On a hit the view checks stock and adds the product
     * together with the scanned barcode; on error the progress is hidden and no message is shown
     * here.
     */
    public void loadProductByBarcode(final String barcode) {
        view.setStatus(R.string.loading);

        addDisposable(dataManager.getProductManager().searchByBarcode(barcode, listType, new Callback<ProductExtend>() {
            @Override
            public void onSuccess(ProductExtend productExtend) {
                view.checkStockAndAdd(productExtend, barcode);
                view.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }
        }));
    }

    /**
     * Sends an edited cart row to the order manager. On error the row at position is redrawn with
     * refreshItemAt(position, false); on success a saved notice is shown.
     */
    public void updateOrderProduct(final int position, ProductExtend productExtend, boolean isAddOption) {
        addDisposable(dataManager.getOrderManager().updateCartProduct(productExtend, new Callback<UpdateOrderProductResp>() {
            @Override
            public void onError(Throwable t) {
                view.hideProgress();
                view.refreshItemAt(position, false);
            }

            @Override
            public void onSuccess(UpdateOrderProductResp result) {
                view.hideProgress();
                view.showSaveSucceed();
            }
        }));
    }

    public void updateStockOrderProduct(final int position, ProductExtend productExtend) {
        addDisposable(dataManager.getStockManager().updateCartProduct(productExtend, new Callback<UpdateStockOrderProductResp>() {
            @Override
            public void onError(Throwable t) {
                view.hideProgress();
                ApiException e = ApiException.wrap(t);
                // Error code 380004 posts a CartProductOperation with action 1 and then falls
                // through, so the error dialog is shown as well. 380005 shows only the dialog, and
                // any other code redraws the row at position.
                switch (e.getCode()) {
                    case 380004:
                        EventDispatcher.getInstance().postEvent(new StockManager.CartProductOperation(1, 0L));
                    case 380005:
                        view.showErrorDialog(e.getMsg());
                        break;
                    default:
                        view.refreshItemAt(position, false);
                        break;
                }
            }

            @Override
            public void onSuccess(UpdateStockOrderProductResp result) {
                view.hideProgress();
            }
        }));
    }

    /**
     * Follows the same pattern as the order cart but shows no success message: progress is hidden,
     * and on error the row at position is redrawn.
     */
    public void updateTransferOrderProduct(final int position, ProductExtend productExtend) {
        addDisposable(dataManager.getTransferManager().updateOrderProduct(productExtend, new Callback<UpdateTransferOrderProductResp>() {
            @Override
            public void onError(Throwable t) {
                view.hideProgress();
                view.refreshItemAt(position, false);
            }

            @Override
            public void onSuccess(UpdateTransferOrderProductResp result) {
                view.hideProgress();
            }
        }));
    }


    /**
     * Each call fills the price fields of request and then either refreshes from the first page
     * with that request or asks the pager for its next page.
     */
    public void loadProducts(ProductPageRequest request, final boolean isRefresh) {
        this.isRefresh = isRefresh;
        usingSecondPage = false;
        // The two flags are set before this check, so even a null request switches usingSecondPage
        // back to false. Event handlers pass pageRequest, which is null until the first successful
        // call, so such events stop here.
        if (request == null) {
            return;
        }

        // Once mainLoader and pageRequest exist this block is skipped. If a pager already exists,
        // its earlier view option is removed first so it stops delivering results.
        if (mainLoader == null || pageRequest == null) {
            if (mainLoader != null && mainPageResult != null)
                mainLoader.removeViewOption(mainPageResult);
            pageRequest = request;
            mainLoader = dataManager.getProductManager().getProductPager(listType);

            mainPageResult = mainLoader.addViewOption(pageRequest, new Callback<PageState<ProductExtend>>() {
                @Override
                public void onError(Throwable t) {
                    if (view != null) {
                        view.finishRefresh();
                    }
                }

                @Override
                public void onSuccess(PageState<ProductExtend> result) {
                    // uses the refresh flag of the latest load call
                    showPage(result, ProductListPresenter.this.isRefresh);
                }
            });
        }


        request.discountPrice = ProductHelper.getPriceTagRatio();
        // priceType is one-based: listType 1 uses the current price index and other types use the
        // default index, so index 0 gives priceType 1. A sort key starting with "price" is
        // rewritten to match, so index 2 sorts by "price3".
        request.priceType = (listType == 1 ? ProductHelper.getCurrentPriceIndex() : ProductHelper.getDefaultPriceIndex()) + 1;
        if (!TextUtils.isEmpty(request.sortKey) && request.sortKey.startsWith("price")) {
            request.sortKey = "price" + request.priceType;
        }

        // Every page holds 60 rows, and requestTime stamps each call.
        request.pageSize = 60;
        request.requestTime = System.currentTimeMillis();
        // A refresh replaces the view option's request with this one before reloading; otherwise
        // the pager loads its next page without being given this request.
        if (isRefresh) {
            mainPageResult.request = request;
            addDisposable(mainLoader.refreshFrom(mainPageResult));
        } else {
            addDisposable(mainLoader.loadNextPage());
        }
    }

    @Subscribe
    public void onComboProductUpdateEvent(ProductManager.ProductChangedEvent event) {
        // Only redraws the list; no data is reloaded.
        view.notifyAdapterChanged();
    }

    @Subscribe
    public void onCustomerUpdate(CorporationManager.CustomerChangedEvent event) {
        // Action 2 on the customer currently on the order cart triggers a full refresh of the main
        // list.
        if (event.action == 2
                && event.customerId == dataManager.getOrderManager().getCart().customerId) {
            loadProducts(pageRequest, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes both view options so the pagers stop calling back into this presenter, then
        // unregisters from EventBus to undo attach.
        if (mainPageResult != null) {
            mainLoader.removeViewOption(mainPageResult);
        }
        if (secondPageResult != null) {
            secondLoader.removeViewOption(secondPageResult);
        }

        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onOrderSettingUpdate(OrderManager.SyncEvent event) {
        view.refreshAdapter();
    }

    @Subscribe
    public void onProducStockUpdate(ProductManager.ProductIdEvent event) {
        // A full refresh happens unless createTimeSort is on, the request sorts by "createTime"
        // and the event carries a nonzero productId; only in that case is the single product
        // re-queried and patched in place.
        if (!createTimeSort || pageRequest == null || !"createTime".equals(pageRequest.sortKey)
                || event.productId == 0) {
            loadProducts(pageRequest, true);
        } else {
            refreshProductById(event.productId);
        }
    }

    @Subscribe
    public void onProductSettingUpdate(CorporationManager.ProductSettingUpdatedEvent event) {
        view.notifyAdapterDataChanged();
    }

    @Subscribe
    public void onProductUpdate(ProductManager.ProductActionEvent event) {
        // Makes the same choice as the stock event, but also accepts null, because
        // onShoppingCartProductUpdate calls it with null and that always leads to a full refresh.
        if (!createTimeSort || pageRequest == null || !"createTime".equals(pageRequest.sortKey)
                || event == null || event.productId == 0) {
            loadProducts(pageRequest, true);
        } else {
            refreshProductById(event.productId);
        }
    }

    @Subscribe
    public void onShoppingCartProductUpdate(OrderManager.ProductUpdateEvent event) {
        // Handled only for listType 1. With action 1 or a nonzero saleProductId the matching row
        // is patched; otherwise the list is reloaded through onProductUpdate(null).
        if (listType == 1) {
            if (event.action == 1 || event.saleProductId != 0) {
                // Searches the page loaded most recently, so rows in the second list are patched
                // while that list is showing.
                PageState<ProductExtend> page = usingSecondPage ? secondPageResult : mainPageResult;
                List<ProductExtend> productExtends = page.items;
                for (int i = 0; i < productExtends.size(); i++) {
                    ProductExtend pe = productExtends.get(i);
                    // Action 3 clears the row whose sale product id matches. Any other action sets
                    // the event's sale product on the row with the same productId and passes
                    // sameProduct so the view can update by payload. Only the first match changes.
                    if (event.action != 3) {
                        if (pe.product.productId == event.saleProduct.productId) {
                            view.setOrderProductWithPayload(event.saleProduct, i, listType, event.sameProduct);
                            break;
                        }
                    } else {
                        if (pe.saleProduct != null && pe.saleProduct.saleProductId == event.saleProductId) {
                            view.setOrderProduct(null, i, listType);
                            break;
                        }
                    }

                }
            } else {
                onProductUpdate(null);
            }
        }
    }

    @Subscribe
    public void onShoppingCartUpdate(OrderManager.CartUpdateEvent event) {
        // Stores the cart's customer in the shared request so the refresh is made for that
        // customer.
        pageRequest.customerId = event.customerId;
        loadProducts(pageRequest, true);
    }

    @Subscribe
    public void onStockShoppingCartProductUpdate(StockManager.CartProductOperation event) {
        // Handled only for listType 2, and only on the main page. Action 3 clears the row whose
        // stock order product id matches; other actions set the event's order product on the row
        // with the same productId.
        if (listType == 2) {
            for (int i = 0; i < mainPageResult.items.size(); i++) {
                ProductExtend pe = mainPageResult.items.get(i);
                if (event.action != 3) {
                    if (event.orderProduct != null && pe.product.productId == event.orderProduct.productId) {
                        view.setOrderProduct(event.orderProduct, i, listType);
                        break;
                    }
                } else {
                    if (pe.stockOrderProduct != null && pe.stockOrderProduct.stockOrderProductId == event.stockOrderProductId) {
                        view.setOrderProduct(null, i, listType);
                        break;
                    }
                }
            }
        }
    }

    @Subscribe
    public void onStockShoppingCartUpdate(StockManager.CartUpdateEvent event) {
        // Stores the stock cart's supplier in the shared request and refreshes the main list.
        pageRequest.supplierId = event.supplierId;
        loadProducts(pageRequest, true);
    }

    @Subscribe
    public void onSupplierUpdate(CorporationManager.SupplierChangedEvent event) {
        // Refreshes only for action 2 on the supplier currently held by the stock cart.
        if (event.action == 2
                && event.supplierId == dataManager.getStockManager().copyCart().supplierId) {
            loadProducts(pageRequest, true);
        }
    }

    @Subscribe
    public void onTransferShoppingCartProductUpdate(TransferManager.ProductUpdateEvent event) {
        // Handled only for listType 3. Type 3 clears the row holding the matching transfer order
        // product; any other type writes the event's product into the row with the same productId.
        if (listType == 3) {
            for (int i = 0; i < mainPageResult.items.size(); i++) {
                ProductExtend pe = mainPageResult.items.get(i);
                if (event.type != 3) {
                    if (event.product != null && pe.product.productId == event.product.productId) {
                        view.setOrderProduct(event.product, i, listType);
                        break;
                    }
                } else {
                    if (pe.transferOrderProductEntity != null && pe.transferOrderProductEntity.transferOrderProductId == event.orderProductId) {
                        view.setOrderProduct(null, i, listType);
                        break;
                    }
                }
            }
        }
    }


    @Subscribe
    public void onUnitRuleStateEvent(CorporationManager.UnitRulesChangedEvent event) {
        // This overload and the next take different event types, so EventBus delivers each one
        // separately; both reload the main list.
        loadProducts(pageRequest, true);
    }

    @Subscribe
    public void onUnitRuleStateEvent(CorporationManager.ProductSettingChangedEvent event) {
        loadProducts(pageRequest, true);
    }

    @Subscribe
    public void onUpdateCorporationSetting(CorporationManager.CorporationSettingLoadedEvent event) {
        // Passes the two precision settings from the corporation manager on to the view.
        view.setDecimalPlaces(dataManager.getCorporationManager().getPricePrecision(), dataManager.getCorporationManager().getQualityPrecision());
    }

    /**
     * The callback reports the refresh flag of the latest call, as the main pager does.
     */
    public void loadSecondProducts(ProductPageRequest request, final boolean isRefresh) {
        // The last-buy pager is created on the first call with that call's request. Unlike
        // loadProducts, this method sets no price fields or page size.
        usingSecondPage = true;
        secondIsRefresh = isRefresh;
        if (secondLoader == null) {
            secondLoader = dataManager.getProductManager().getLastBuyProductPager();
            secondPageResult = secondLoader.addViewOption(request, new Callback<PageState<ProductExtend>>() {
                @Override
                public void onError(Throwable t) {
                    view.finishRefresh();
                }

                @Override
                public void onSuccess(PageState<ProductExtend> result) {
                    showPage(result, secondIsRefresh);
                }
            });
        }

        // A refresh replaces the view option's request; otherwise the next page continues from the
        // existing request.
        if (isRefresh) {
            secondPageResult.request = request;
            addDisposable(secondLoader.refreshFrom(secondPageResult));
        } else {
            addDisposable(secondLoader.loadNextPage());
        }
    }

    /**
     * Uses the listType argument rather than the field. Both callbacks hide progress, and only
     * success shows the summary.
     */
    public void loadProductSum(ProductPageRequest pageRequest, int listType) {
        view.showError("");
        addDisposable(dataManager.getProductManager().getProductPageSum(listType, pageRequest, new Callback<ProductSum>() {
            @Override
            public void onError(Throwable t) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(ProductSum result) {
                view.hideProgress();
                view.showSummary(result);
            }
        }));
    }

    @Override
    public void attach(ProductListFragment2 view) {
        super.attach(view);
        // Registers for EventBus after the view is set, because the subscriber methods call view;
        // the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Prints through the locally stored printer. It needs a local label template and a printer
     * whose shown name matches a known marker; otherwise it shows a hint or printer setup dialog
     * 1. The server returns label data that is handed to the view one label at a time.
     */
    public void printLabel(int unitIndex, ProductExtend productExtend, int count) {
        PrinterAddress address = PrinterInfoStore.loadPrinter(view.getContext());
        boolean isCloudLabelPrinter = StringMatcher.containsKeyword(address.shownName);
        LabelPrintTemplate localTemplate = printManager.getLocalLabelTemplate();
        if (localTemplate == null) {
            view.showToast(R.string.setting_label_template);
            return;
        }
        if (!StringMatcher.matchesAnyMarker(address.shownName)) {
            view.showConfigPrinterDialog(1);
            return;
        }
        view.showError("");
        GenPrintLabelRequest printLabelRequest = buildLabelRequest(unitIndex, productExtend, count, localTemplate.templateId);

        if (isCloudLabelPrinter) {
            printLabelRequest.deviceSn = StringMatcher.extractAfterMarker(address.shownName);
            printLabelRequest.mixture = true;
        }
        // If both tests match, this overwrites the extracted deviceSn with the full shown name,
        // while printerType below stays 1.
        boolean isLabelPrinter = StringMatcher.startsWithMarker(address.shownName);
        if (isLabelPrinter) {
            printLabelRequest.deviceSn = address.shownName;
        }
        //打印机类型
        int printerType = 0;
        // printerType is 1 for a cloud label printer, 2 for a printer whose name starts with the
        // marker, and 0 otherwise.
        if (isCloudLabelPrinter) {
            printerType = 1;
        } else if (isLabelPrinter) {
            printerType = 2;
        }
        printLabelRequest.printerType = printerType;
        printLabelRequest.bluetoothName = address.shownName;
        addDisposable(printManager.genProductLabel(printLabelRequest, new Callback<List<LabelPrintData>>() {
            @Override
            public void onError(Throwable t) {
                view.showToastMessage(t.getMessage());
                view.hideProgress();
            }

            @Override
            public void onSuccess(List<LabelPrintData> labelPrintDataList) {
                // Each returned label becomes a PrintData keyed by its productId as text, carrying
                // the image, the instructions and the requested count. A null or empty list only
                // hides progress.
                if (labelPrintDataList != null && labelPrintDataList.size() > 0) {
                    for (LabelPrintData labelPrintData : labelPrintDataList) {
                        PrintData printData = new PrintData("" + labelPrintData.productId, labelPrintData.labelImage, labelPrintData.instructions, count);
                        view.printLabelInfo(printData);
                        view.hideProgress();
                    }
                }
                view.hideProgress();
            }
        }));
    }

    /**
     * Prints through the cloud label service. It needs a cloud template and a configured service
     * printer, and opens setup dialog 0 when the printer is missing, whereas the local path uses
     * dialog 1. The request carries the printer's device number and count as times.
     */
    public void printCloudLabel(int unitIndex, ProductExtend productExtend, int count) {
        LabelPrintTemplate labelPrintTemplate = printManager.getCloudLabelTemplate();
        if (labelPrintTemplate == null) {
            view.showToast(R.string.setting_label_template);
            return;
        }

        CloudPrinter printer = printManager.getLabelServicePrinter();
        if (printer == null) {
            view.showConfigPrinterDialog(0);
            return;
        }

        view.showError("");
        GenPrintLabelRequest printLabelRequest = buildLabelRequest(unitIndex, productExtend, count, labelPrintTemplate.templateId);

        printLabelRequest.deviceSn = printer.deviceNo;

        printLabelRequest.times = count;

        addDisposable(printManager.printCloudLabel(printLabelRequest, new Callback<ApiVoidResp>() {
            @Override
            public void onError(Throwable t) {
                view.hideProgress();
                ApiException e = ApiException.wrap(t);
                // Error code 290014 shows the server's toast text and clears the stored service
                // printer; other errors only hide progress.
                if (e.getCode() == 290014) {
                    ToastUtils.showShortToastText(e.getToastMsg());
                    printManager.setLabelServicePrinter(null);
                }
            }

            @Override
            public void onSuccess(ApiVoidResp result) {
                ToastUtils.showShortToastRes(R.string.cloud_printer_start_hint);
                view.hideProgress();
            }
        }));
    }

    public void setCreateTimeSort(boolean createTimeSort) {
        // Read by the product event handlers to choose between re-querying one product and
        // reloading the whole list.
        this.createTimeSort = createTimeSort;
    }

    public void setListType(int listType) {
        // Should be set before the first loadProducts call, because listType chooses the main
        // pager only when that pager is created.
        this.listType = listType;
    }
}
