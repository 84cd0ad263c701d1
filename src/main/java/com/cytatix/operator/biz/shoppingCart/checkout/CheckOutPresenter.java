/*
 * Drives the checkout screen: it loads pay types, then the cart, then the customer's account, and
 * it sends the finished order to the order manager. Each remote call is tracked with
 * addDisposable, and its callback reports back to view. The save path runs as a chain of calls:
 * resetCart, then SaveCartCallback, then obsoleteOrder or deleteDraft, then SaveOrderVoidCallback
 * or CancelOrderVoidCallback. All errors on that chain go through handleSaveError. Print and
 * pay-type choices are stored in LocalManager under fixed keys, and buildPrintTypes later reads
 * the print keys back.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.pojo.CorpSettingRead;
import com.cytatix.operator.pojo.CustomerAddressBean;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PrintTypeInfo;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StaffGenericEntity;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.ValidateShoppingCartRes;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.AddOrderExpressReq;
import com.cytatix.operator.remote.model.request.AddSaleOrderReq;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;
import com.cytatix.operator.remote.model.response.AddOrderResp;
import com.cytatix.operator.utils.AuthorityUtils;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

public class CheckOutPresenter extends BasePresenter<CheckOutActivity> {
    /**
     * Gives access to the order, corporation, stock and print managers used by every load and
     * submit path.
     */
    @Inject
    DataManager dataManager;
    /**
     * Used only to read the corp id when building the express request.
     */
    @Inject
    SessionManager userManager;

    /**
     * Fields are not set here; they are assigned afterwards through
     * CheckOutPresenterMembersInjector's static methods.
     */
    @Inject
    public CheckOutPresenter() {

    }

    /**
     * 加载会员账户
     */
    private void loadCustomerTrade(final ShoppingCart cart) {
        // The account is looked up for the order manager's current cart, not for the cart passed
        // in. That cart only decides whether showShoppingCart runs before showTradeOption. Pass
        // null to refresh the account without binding the cart again.
        addDisposable(dataManager.getCorporationManager()
                .loadCustomerTrade(dataManager.getOrderManager().getCart().customerId, new Callback<CustomerTradeCollect>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.onLoadError();
                    }

                    @Override
                    public void onSuccess(CustomerTradeCollect collect) {
                        view.hideProgress();
                        if (cart != null) {
                            view.showShoppingCart(cart);
                        }
                        view.showTradeOption(collect);
                    }
                }));
    }


    /**
     * Resets the cart on the server. On success it reports the same onSaveSucceed as the save
     * chain; on failure it reports onResetShoppingFailed instead of a load error.
     */
    public void loadShoppingCart() {
        view.setStatus(R.string.loading);
        addDisposable(dataManager.getOrderManager().resetCart(new Callback<ShoppingCart>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.onResetShoppingFailed();
            }

            @Override
            public void onSuccess(ShoppingCart result) {
                view.hideProgress();
                view.onSaveSucceed();
            }
        }));
    }

    /**
     * BasePresenter lives in another package, so redeclaring this protected method here makes it
     * reachable from SaveCartCallback, which is in this package and calls presenter.addDisposable.
     */
    @Override
    protected void addDisposable(Disposable disposable) {
        super.addDisposable(disposable);
    }

    /**
     * The cart reference is read before resetCart runs. SaveCartCallback then takes orderId,
     * orderStatus, sysVersion and source from it, and id and remark are passed through to
     * obsoleteOrder.
     */
    public void saveOrder(final long id, final String remark) {
        view.setStatus(R.string.saving);
        final ShoppingCart cart = dataManager.getOrderManager().getCart();
        addDisposable(dataManager.getOrderManager().resetCart(new SaveCartCallback(this, cart, id, remark)));
    }

    /**
     * Package-private so the save chain's callbacks can share it; each passes the captured cart's
     * orderId as oriId. Code 130005 posts an OrderActionEvent of type 3 for that id and then falls
     * through to the cart-update event and message. Any code not listed only hides progress and
     * shows nothing.
     */
    final void handleSaveError(Throwable e, long oriId) {
        view.hideProgress();
        ApiException exception = ApiException.wrap(e);
        switch (exception.getCode()) {
            case 130005:
                EventDispatcher.getInstance().postEvent(new OrderManager.OrderActionEvent(3, oriId));
                // fall through
            case 210028:
            case 210029:
            case 210045:
            case 210103:
            case 210104:
            case 210107:
                EventDispatcher.getInstance().postEvent(new OrderManager.CartUpdateEvent(null));
                view.showOneButtonMessage(exception.getMsg());
                break;
        }
    }



    /**
     * 保存订单
     */
    public void submitOrder(ShoppingCart cart, AddSaleOrderReq req, boolean isNewOrder, boolean isCanUseSerial) {
        // Warehouse validation runs only when all of these hold: isCanUseSerial is false, the cart
        // has an orderExtendEntity with a nonzero batchDeliveryType, and warehouseId is above 0.
        // Example: batchDeliveryType 1, warehouseId 5 and no serials means validate first;
        // warehouseId 0 means go straight to submitting.
        view.setStatus(R.string.saving);
        if (!isCanUseSerial && cart.orderExtendEntity != null && cart.orderExtendEntity.batchDeliveryType != 0 &&
                cart.warehouseId > 0) {
            addDisposable(dataManager.getOrderManager()
                    .validateCartForWarehouse(3, cart.warehouseId,
                            new Callback<ValidateShoppingCartRes>() {
                                @Override
                                public void onError(Throwable e) {
                                    // A failed validation only hides progress, so the order is not
                                    // sent and no message is shown.
                                    view.hideProgress();
                                }

                                @Override
                                public void onSuccess(ValidateShoppingCartRes result) {
                                    // The order is sent only when no SKU's warehouse disagrees.
                                    // Otherwise the view gets the SKUs along with the cart, the
                                    // request and isNewOrder, so it has everything needed to
                                    // resubmit.
                                    if (result.inconsistentWarehouseCount == 0) {
                                        if (isNewOrder) {
                                            submitSaleOrder(cart, req);
                                        } else {
                                            addSaleOrder(cart, req);
                                        }
                                    } else {
                                        view.showBatchWarehouseError(result.skuInfos, cart, req, isNewOrder);
                                    }
                                }
                            }));
        } else {
            if (isNewOrder) {
                submitSaleOrder(cart, req);
            } else {
                addSaleOrder(cart, req);
            }
        }
    }

    /**
     * Sends the order through addOrder. The stock-lack remind is passed on only when bit 0 of
     * orderStatus is clear. Example: status 3 suppresses it, status 2 keeps stockLackRemind.
     */
    public void submitSaleOrder(final ShoppingCart cart, final AddSaleOrderReq req) {
        addDisposable(dataManager.getOrderManager().addOrder(cart, req, new Callback<AddOrderResp>() {
            @Override
            public void onError(Throwable e) {
                handleSubmitError(e);
            }

            @Override
            public void onSuccess(AddOrderResp result) {
                // The pay type is remembered only after the server accepts the order, so a failed
                // submit leaves the stored selection as it was.
                savePayTypeSelection(req.financeFlow);
                view.hideProgress();
                view.onOrderSaved(result.saleOrder, (result.saleOrder.orderStatus & 1) == 0 && result
                        .stockLackRemind, req.isLePay);
            }
        }));
    }

    /**
     * Sends the order through updateOrder. Unlike submitSaleOrder, stockLackRemind is passed on
     * without checking orderStatus.
     */
    public void addSaleOrder(final ShoppingCart cart, final AddSaleOrderReq req) {
        addDisposable(dataManager.getOrderManager().updateOrder(cart, req, new Callback<AddOrderResp>() {
            @Override
            public void onError(Throwable e) {
                handleSubmitError(e);
            }

            @Override
            public void onSuccess(AddOrderResp result) {
                savePayTypeSelection(req.financeFlow);
                view.hideProgress();
                view.onOrderSaved(result.saleOrder, result.stockLackRemind, req.isLePay);
            }
        }));
    }

    /**
     * 添加到库存单
     */
    public void addStockOrder(final long orderId, final boolean onlyPrintDeliverAndCloud) {
        // Both outcomes continue to onSaveSuccess with the same arguments, so a failed stock-out
        // never stops the flow; only success shows the confirmation toast.
        addDisposable(KpApp.getAppComponent().getDataManager().getStockManager().addByStockOut(orderId, new Callback<ApiVoidResp>() {
            @Override
            public void onError(Throwable e) {
                view.onSaveSuccess(orderId, onlyPrintDeliverAndCloud);
            }

            @Override
            public void onSuccess(ApiVoidResp result) {
                view.showToastRes(R.string.add_stock_order_succeed);
                view.onSaveSuccess(orderId, onlyPrintDeliverAndCloud);
            }
        }));
    }

    /**
     * 保存备注
     */
    public void saveProductRemark(String remark) {
        // The remark is added to a recent-values list under a fixed key rather than overwriting
        // one value.
        LocalManager.getInstance()
                .addRecent("local.order.checkout.productRemark", remark, false);
    }

    /**
     * Maps submit error codes to dialogs; the second and third showErrorDialog arguments differ by
     * group. Code 210100 also reloads the customer account, passing null so the cart is not shown
     * again, and then falls through to the plain dialog. Codes 210060 and 210108 post a
     * cart-update event first. Code 210131 leaves the screen with no message. Any other code only
     * hides progress.
     */
    private void handleSubmitError(Throwable e) {
        view.hideProgress();
        ApiException exception = ApiException.wrap(e);
        switch (exception.getCode()) {
            case 210028:
            case 210074:
                view.showErrorDialog(exception.getMsg(), true, false);
                break;
            case 210100:
                loadCustomerTrade(null);
                // fall through
            case 210029:
            case 210041:
            case 210045:
            case 210103:
            case 210104:
                view.showErrorDialog(exception.getMsg(), false, false);
                break;
            case 210060:
            case 210108:
                EventDispatcher.getInstance().postEvent(new OrderManager.CartUpdateEvent(null));
                view.showErrorDialog(exception.getMsg(), false, true);
                break;
            case 210131:
                if (view != null) {
                    view.onBackPressed();
                }
                break;
        }
    }

    /**
     * A null request stores nothing. The main pay type always goes to local.pay.type. The freight
     * pay type is written to its own key only when otherReceivable is nonzero, so a zero amount
     * keeps the earlier freight choice.
     */
    private void savePayTypeSelection(OrderFinanceReq req) {
        if (req != null) {
            PayType payType = new PayType();
            payType.payTypeId = req.payTypeId;
            payType.payTypeName = req.payTypeName;
            LocalManager.getInstance().saveObjectWithScope("local.pay.type", payType, false);
            if (req.otherReceivable != 0) {
                payType = new PayType();
                payType.payTypeId = req.otherReceivablePayTypeId;
                payType.payTypeName = req.otherReceivablePayTypeName;
                LocalManager.getInstance().saveObjectWithScope("local.pay.type.Freight", payType, false);
            }
        }
    }

    /**
     * Each print option's choice is stored under its own key, and buildPrintTypes reads these same
     * keys back. Only the deliver option also stores its copy count.
     */
    public void savePrintType(PrintTypeInfo printTypeInfo) {
        LocalManager.getInstance().saveObjectWithScope(printTypeInfo.key, printTypeInfo.isSelect, false);
        if (printTypeInfo.key.equals("local.order.checkout.deliver.print")) {
            LocalManager.getInstance().saveObjectWithScope(
                    "local.order.checkout.deliver.print.num", printTypeInfo.deliverNum, false);
        }
    }

    /**
     * The callback is null and the returned value is not passed to addDisposable, so the result is
     * not reported to the view.
     */
    public void submitExpressOrder(long orderId, OrderExpressInfo orderExpressInfo) {
        dataManager.getOrderManager().addOrderExpress(buildExpressRequest(orderExpressInfo, orderId), null);
    }

    /**
     * The request carries a single express entry. The same orderId fills both deliveryOrderId and
     * saleOrderId, and orderType is always 1.
     */
    private AddOrderExpressReq buildExpressRequest(OrderExpressInfo orderExpressInfo, long orderId) {
        AddOrderExpressReq addOrderExpressReq = new AddOrderExpressReq();
        addOrderExpressReq.addOrderExpressEntities = new ArrayList<>();
        addOrderExpressReq.addOrderExpressEntities.add(orderExpressInfo);
        addOrderExpressReq.corpId = userManager.getSession().getCorpId();
        addOrderExpressReq.orderType = 1;
        addOrderExpressReq.deliveryOrderId = orderId;
        addOrderExpressReq.saleOrderId = orderId;

        return addOrderExpressReq;
    }


    /**
     * 加载客户地址
     */
    public void loadCustomerAddresses(long customerId) {
        view.showError("");
        // Failure only hides progress with no message; success opens the address picker with the
        // loaded list.
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().loadCustomerAddresses(customerId, new Callback<List<CustomerAddressBean>>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(List<CustomerAddressBean> result) {
                view.hideProgress();
                view.showAddressDialog(result);
            }
        }));
    }

    public StaffGenericEntity getStaffGenericEntity() {
        return dataManager.getCorporationManager().getStaffGenericEntity();
    }


    /**
     * Returns four entries in a fixed order: local, cloud, remote, deliver. Each selection is
     * restored with Boolean.parseBoolean, so a missing or non-"true" stored value gives false.
     */
    public List<PrintTypeInfo> buildPrintTypes() {
        String localSaleOrder = view.getString(R.string.sale_order);
        String localPrint = view.getString(R.string.local_print);
        PrintTypeInfo saleLocalPrint = new PrintTypeInfo(localSaleOrder, localPrint,
                "local.order.checkout.print");
        saleLocalPrint.isSelect = Boolean.parseBoolean(LocalManager.getInstance()
                .getStoredString("local.order.checkout.print", false));

        String cloudSaleOrder = view.getString(R.string.sale_order);
        String cloudPrint = view.getString(R.string.cloud_print);
        PrintTypeInfo saleCloudPrint = new PrintTypeInfo(cloudSaleOrder, cloudPrint,
                "local.order.checkout.cloud.print");
        saleCloudPrint.isSelect = Boolean.parseBoolean(LocalManager.getInstance()
                .getStoredString("local.order.checkout.cloud.print", false));

        CorpSettingRead settingRead = dataManager.getCorporationManager().getCorpSettingRead();
        // Remote printing is offered only when bit 0x400 of the department flag and bit 0 of the
        // print flag are both set, and remotePrints holds a staff id other than the current staff.
        // Example: remotePrints "42" while the current staff id is 42 hides the option.
        boolean enableRemote = (settingRead.getDepartmentFlag() & 0x400L) != 0 &&
                (settingRead.getPrintFlag() & 1) != 0 && !TextUtils.isEmpty
                (settingRead.getRemotePrints()) &&
                Long.parseLong(settingRead.getRemotePrints()) != KpApp.getAppComponent().getSessionManager().getStaffId();
        String remoteSaleOrder = view.getString(R.string.sale_order);
        String remotePrint = view.getString(R.string.remote_print);
        PrintTypeInfo saleRemotePrint = new PrintTypeInfo(remoteSaleOrder, remotePrint,
                "local.order.checkout.remote.print");
        saleRemotePrint.shouldShow = enableRemote;
        saleRemotePrint.isSelect = enableRemote && Boolean.parseBoolean(LocalManager.getInstance()
                .getStoredString("local.order.checkout.remote.print", false));

        PrintManager printManager = dataManager.getPrintManager();
        // Print setting type 0 checks the cloud deliver printer; any other type checks the local
        // deliver printer. Without that printer the deliver option is hidden and unselected,
        // whatever was stored.
        boolean hasDefaultPrinter = printManager.getPrintSettingType() == 0
                ? printManager.getDeliverCloudPrinter() != null
                : printManager.getDeliverPrinter() != null;
        // The copy count defaults to "1" when nothing is stored and is shown in the label as well
        // as kept in deliverNum.
        int deliverPrintNumDefault = Integer.parseInt(LocalManager.getInstance().getStringOrDefaultWithScope
                ("local.order.checkout.deliver.print.num", false, "1"));
        String deliverSurfaceOrder = view.getString(R.string.deliver_surface_order);
        String deliverNum = String.format(view.getString(R.string.deliver_num_formal), deliverPrintNumDefault);
        PrintTypeInfo saleDeliverPrint = new PrintTypeInfo(deliverSurfaceOrder, deliverNum,
                "local.order.checkout.deliver.print");
        saleDeliverPrint.deliverNum = deliverPrintNumDefault;
        saleDeliverPrint.isSelect = hasDefaultPrinter && Boolean.parseBoolean(LocalManager.getInstance()
                .getStoredString("local.order.checkout.deliver.print", false));
        saleDeliverPrint.shouldShow = hasDefaultPrinter;

        return Arrays.asList(saleLocalPrint, saleCloudPrint, saleRemotePrint, saleDeliverPrint);
    }

    /**
     * The first pay type is preselected. The cart is loaded only after pay types succeed, so a
     * pay-type failure leaves the cart unloaded.
     */
    public void loadPayTypes() {
        view.setStatus(R.string.loading);
        addDisposable(dataManager.getCorporationManager().loadPayTypes(true, new Callback<List<PayType>>() {
            @Override
            public void onError(Throwable e) {
                view.onLoadError();
            }

            @Override
            public void onSuccess(List<PayType> list) {
                if (list.size() > 0) {
                    list.get(0).choose = true;
                }
                view.onPayTypesLoaded(list);
                loadCheckoutCart();
            }
        }));
    }

    /**
     * Visitor carts skip the account lookup and show a null trade option. Other carts go through
     * loadCustomerTrade, which shows the cart and then the trade option.
     */
    public void loadCheckoutCart() {
        view.setStatus(R.string.loading);
        addDisposable(dataManager.getOrderManager().fetchCart(new Callback<ShoppingCart>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                view.onLoadError();
            }

            @Override
            public void onSuccess(ShoppingCart result) {
                if (result.isVisitor()) {
                    view.hideProgress();
                    view.showShoppingCart(result);
                    view.showTradeOption(null);
                } else {
                    loadCustomerTrade(result);
                }
            }
        }));
    }

    public void loadStoreStaffs(Store store) {
        // Staff are sorted in place by ascending role. The first entry whose staffId matches the
        // logged-in staff is marked as chosen, and no entry is marked if none matches.
        addDisposable(dataManager.getCorporationManager().loadStoreStaff(store.storeId, new Callback<List<Staff>>() {
            @Override
            public void onError(Throwable e) {
                view.onLoadError();
            }

            @Override
            public void onSuccess(List<Staff> result) {
                Collections.sort(result, Comparator.comparingInt(staff -> staff.role));
                if (result.size() > 0) {
                    for (Staff staff : result) {
                        if (staff.staffId == KpApp.getAppComponent().getSessionManager().getStaffId()) {
                            staff.choose = true;
                            break;
                        }
                    }
                }
                view.onStaffsLoaded(result);
            }
        }));
    }

    public void loadStores() {
        List<Store> storeList = dataManager.getCorporationManager().getEnabledStores();
        view.onStoresLoaded(storeList);
    }

    /**
     * The list returned by getWarehousesFiltered is passed on unchanged only when department flag
     * 2 and product bit 0x40 are set. If neither branch applies, onWarehousesLoaded is never
     * called.
     */
    public void loadWarehouses() {
        List<Warehouse> warehouseList = dataManager.getCorporationManager().getWarehousesFiltered(true);
        // With authority 512 and product bit 0x80, each warehouse is renamed in place with a
        // suffix and gets a type 2 copy with the same id. A type 0 entry is inserted at index 0
        // and a type 1 entry with id 1 at index 1. Example: [A, B] becomes [none, shipped, A', B',
        // A'-copy, B'-copy].
        if (AuthorityUtils.hasCommonAuthority(512L) &&
                ((dataManager.getCorporationManager().getProductSetting().productFlag) & 0x80L) != 0) {
            String claim = KpApp.getAppResources().getString(R.string.direct_outbound);
            List<Warehouse> other = new ArrayList<>();
            for (Warehouse w : warehouseList) {
                w.warehouseName = String.format("%s%s", w.warehouseName, claim);
                Warehouse noStockWarehouse = new Warehouse();
                noStockWarehouse.warehouseId = w.warehouseId;
                noStockWarehouse.warehouseType = 2;
                // The copy's name is formatted from the already suffixed name, because
                // w.warehouseName was changed on the line above.
                noStockWarehouse.warehouseName = String.format(KpApp.getAppResources().getString(R.string
                        .no_outbound_format), w.warehouseName);
                other.add(noStockWarehouse);
            }
            warehouseList.addAll(other);
            Warehouse insurance = new Warehouse();
            insurance.warehouseType = 0;
            insurance.warehouseName = KpApp.getInstance().getString(R.string.no_outbound);
            warehouseList.add(0, insurance);
            Warehouse shipped = new Warehouse();
            shipped.warehouseId = 1;
            shipped.warehouseType = 1;
            shipped.warehouseName = KpApp.getInstance().getString(R.string.shipped_orderplacing_warehouse);
            warehouseList.add(1, shipped);
            view.onWarehousesLoaded(warehouseList);
        } else {
            if (dataManager.getCorporationManager().isDepartmentFlag2Set() && (dataManager.getCorporationManager()
                    .getProductSetting().productFlag & 0x40L) != 0) {
                view.onWarehousesLoaded(warehouseList);
            }
        }
    }
}
