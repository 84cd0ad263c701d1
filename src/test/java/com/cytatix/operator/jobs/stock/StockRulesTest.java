package com.cytatix.operator.jobs.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.branovo.operator.R;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutActivity;
import com.cytatix.operator.biz.stockorder.pay.StockOrderPayActivity;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.host.AppHost;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.remote.model.request.PageTransferOrderReq;
import com.cytatix.operator.remote.model.request.StockOrderPageRequest;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.SerializeUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The rules the stock jobs rest on: the checkout's amount checks, supplier debt, obsolete orders, the transfer's warehouses. */
public class StockRulesTest extends StockHost {

    /**
     * The checkout refuses a receivable above the cart's total and saves nothing; an unpaid
     * stock-in is owed to the supplier until the pay screen pays it; obsoleting the order takes
     * its stock back out of the warehouse.
     */
    @Test
    public void debtPaymentAndObsolete() throws Exception {
        signIn();
        long productId = addProduct("Flour", "6900000000059");
        Supplier supplier = addSupplier("Mill");
        AppHost.<StockShoppingCart>call("the cart's supplier", cb -> data().getStockManager().updateCartSupplier(supplier, cb));
        placeInStockCart("6900000000059", "10", "3");

        Activity checkout = launch(StockCheckOutActivity.class, new Intent(app, StockCheckOutActivity.class));
        await("the cart at the checkout", () -> "Mill".equals(text(checkout, R.id.tv_supplier_name)));
        type(checkout, R.id.et_receivable, "45");
        click(checkout, R.id.tv_save);
        assertEquals(30.0, Double.parseDouble(text(checkout, R.id.et_receivable)), 0.001);
        assertTrue(orders(null).isEmpty());

        click(checkout, R.id.tv_all_in_stock);
        clickInDialog(null, R.id.tv_right);
        await("the checkout to close", checkout::isFinishing);
        StockOrder order = orders(null).get(0);
        assertEquals(30.0, order.supplierDebt, 0.001);
        assertEquals(1, orders(StockOrderPageRequest.QueryType.DEBT).size());

        Intent payIntent = new Intent(app, StockOrderPayActivity.class);
        payIntent.putExtra("order", SerializeUtil.serialize(order));
        Activity pay = launch(StockOrderPayActivity.class, payIntent);
        await("the pay types", () -> !text(pay, R.id.tv_pay_type_name).isEmpty());
        assertEquals("30", text(pay, R.id.et_money));
        click(pay, R.id.tv_ok);
        await("the payment", pay::isFinishing);
        assertEquals(0.0, orders(null).get(0).supplierDebt, 0.001);
        assertTrue(orders(StockOrderPageRequest.QueryType.DEBT).isEmpty());

        AppHost.<VoidResp>call("the obsolete order", cb -> data().getStockManager().obsoleteStockOrder(order.orderId, cb));
        assertEquals(0.0, stock(productId, order.warehouseId), 0.001);
        assertEquals(1, orders(StockOrderPageRequest.QueryType.INVALID).size());
    }

    /** A transfer is not saved without both warehouses: the checkout says so. */
    @Test
    public void transferNeedsBothWarehouses() throws Exception {
        signIn();
        LocalManager.getInstance().saveObjectWithScope("local.allot.warehouse_out",
                data().getCorporationManager().getFirstWarehouse().warehouseId, false);
        Activity checkout = launch(TransferCheckOutActivity.class, new Intent(app, TransferCheckOutActivity.class));
        await("the operator", () -> !text(checkout, R.id.tv_operator).isEmpty());
        click(checkout, R.id.tv_save);
        assertEquals(app.getString(R.string.plz_select_warehouse), ShadowToast.getTextOfLatestToast());
        assertTrue(page(data().getTransferManager().getOrderPager(), new PageTransferOrderReq()).isEmpty());
    }

    private static List<StockOrder> orders(Integer queryType) {
        StockOrderPageRequest request = new StockOrderPageRequest();
        request.queryType = queryType;
        return page(data().getStockManager().getOrders(), request);
    }
}
