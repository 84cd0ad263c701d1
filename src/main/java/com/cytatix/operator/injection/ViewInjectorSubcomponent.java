/*
 * Dagger subcomponent that fills the @Inject members of list adapters, a product view and a stock
 * dialog. Most types have two entry points, a named injectX method and an inject overload, both of
 * which fill the same members. A subcomponent inherits its parent's bindings, so these injections
 * draw on the managers of the root graph.
 */
package com.cytatix.operator.injection;

import com.cytatix.operator.biz.delivery.operation.DeliveryOperationAdapter;
import com.cytatix.operator.biz.delivery.operation.SpecDeliveryOperationAdapter;
import com.cytatix.operator.biz.delivery.order.DeliveryOrderListAdapter;
import com.cytatix.operator.biz.offline.product.OfflineProductListAdapter;
import com.cytatix.operator.biz.order.orderlist.OrderListAdapter;
import com.cytatix.operator.biz.product.add.ComboChildProductListAdapter;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonAdapter;
import com.cytatix.operator.biz.stock.product.ProductSKUStockAdapter;
import com.cytatix.operator.biz.stock.product.ProductWarehouseStockAdapter;
import com.cytatix.operator.biz.stock.product.WarehouseStockAdapter;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailProductAdapter;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderProductSpecAdapter;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailDialog;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.widget.ProductDetailView;

import dagger.Subcomponent;

/**
 * 视图的子模块
 */
@Subcomponent
public interface ViewInjectorSubcomponent {
    /**
     * Each injectX here and the inject overload for the same type below do identical work, so
     * either name can be called.
     */
    void injectDeliveryOperationAdapter(DeliveryOperationAdapter deliveryOperationAdapter);

    void injectDeliveryOrderListAdapter(DeliveryOrderListAdapter deliveryOrderListAdapter);

    void injectOfflineProductListAdapter(OfflineProductListAdapter offlineProductListAdapter);

    void injectOrderListAdapter(OrderListAdapter orderListAdapter);

    void injectProductWarehouseStockAdapter(ProductWarehouseStockAdapter productWarehouseStockAdapter);

    void injectSpecDeliveryOperationAdapter(SpecDeliveryOperationAdapter specDeliveryOperationAdapter);

    void injectComboChildProductListAdapter(ComboChildProductListAdapter comboChildProductListAdapter);

    void injectProductDetailView(ProductDetailView productDetailView);

    void injectStockCommonAdapter(StockCommonAdapter stockCommonAdapter);

    void injectWarehouseStockAdapter(WarehouseStockAdapter warehouseStockAdapter);

    void injectStockProductDetailDialog(StockProductDetailDialog stockProductDetailDialog);


    void injectStockOrderDetailProductAdapter(StockOrderDetailProductAdapter stockOrderDetailProductAdapter);

    void injectFastOrderProductSpecAdapter(FastOrderProductSpecAdapter fastOrderProductSpecAdapter);

    /**
     * ProductSKUStockAdapter, OfflineProductListAdapter and DeliveryOperationAdapter have no
     * inject overload in this interface; AppComponent declares inject for exactly those three.
     */
    void injectProductSkuStockAdapter(ProductSKUStockAdapter productSKUStockAdapter);

    /**
     * The same injections under the one name the adapters, views and dialogs call.
     */
    void inject(DeliveryOrderListAdapter deliveryOrderListAdapter);

    void inject(OrderListAdapter orderListAdapter);

    void inject(SpecDeliveryOperationAdapter specDeliveryOperationAdapter);

    void inject(ComboChildProductListAdapter comboChildProductListAdapter);

    void inject(ProductDetailView productDetailView);

    void inject(StockCommonAdapter stockCommonAdapter);

    void inject(WarehouseStockAdapter warehouseStockAdapter);

    void inject(ProductWarehouseStockAdapter productWarehouseStockAdapter);

    void inject(StockProductDetailDialog stockProductDetailDialog);

    void inject(StockOrderDetailProductAdapter stockOrderDetailProductAdapter);

    void inject(FastOrderProductSpecAdapter fastOrderProductSpecAdapter);

    /**
     * Returns the SessionManager binding of the parent graph, which the subcomponent inherits.
     */
    SessionManager getAccountManager();
}
