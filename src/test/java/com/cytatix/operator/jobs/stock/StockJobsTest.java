package com.cytatix.operator.jobs.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branovo.operator.R;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.biz.delivery.express.ExpressListActivity;
import com.cytatix.operator.biz.delivery.express.InputExpressActivity;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationActivity;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailActivity;
import com.cytatix.operator.biz.product.productDetail.ProductDetailActivity;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutActivity;
import com.cytatix.operator.biz.stock.replenishment.ReplenishmentActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderWarehousingActivity;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskActivity;
import com.cytatix.operator.biz.stockorder.log.StockOrderLogActivity;
import com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundActivity;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailActivity;
import com.cytatix.operator.biz.transfer.product.TransferProductDetailActivity;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountOrderDetailActivity;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailActivity;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.StockManager;
import com.cytatix.operator.data.TransferManager;
import com.cytatix.operator.host.AppHost;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.DeliveryOrder;
import com.cytatix.operator.pojo.FastOrderResponse;
import com.cytatix.operator.pojo.InventorySheet;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SendRecord;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.TransferOrder;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.DeliveryOrderPageRequest;
import com.cytatix.operator.remote.model.request.DeliveryTaskPageRequest;
import com.cytatix.operator.remote.model.request.ExpressListRequest;
import com.cytatix.operator.remote.model.request.InventorySheetPageRequest;
import com.cytatix.operator.remote.model.request.OrderPageRequest;
import com.cytatix.operator.remote.model.request.PageTransferOrderReq;
import com.cytatix.operator.remote.model.request.StockOrderPageRequest;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.SerializeUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

/** Stock in from a supplier, delivery and express, warehouse transfers, inventory count. */
public class StockJobsTest extends StockHost {

    /**
     * The cart takes the supplier, a scanned product is placed on its screen with quantity
     * and price, and the checkout saves the order into the warehouse; the order is then in the
     * order list and the product's stock has grown.
     */
    @Test
    public void stockInFromASupplier() throws Exception {
        signIn();
        long productId = addProduct("Green tea", "6900000000011");
        Supplier supplier = addSupplier("Hill farm");
        StockManager stock = data().getStockManager();
        AppHost.<StockShoppingCart>call("the cart's supplier", cb -> stock.updateCartSupplier(supplier, cb));

        placeInStockCart("6900000000011", "12", "2.5");

        Activity checkout = launch(StockCheckOutActivity.class, new Intent(app, StockCheckOutActivity.class));
        await("the cart at the checkout", () -> "Hill farm".equals(text(checkout, R.id.tv_supplier_name)) && !text(checkout, R.id.tv_pay_type).isEmpty());
        assertEquals("30", text(checkout, R.id.tv_total_money));
        click(checkout, R.id.tv_all_in_stock);
        String question = "Stock in to " + data().getCorporationManager().getFirstWarehouse().warehouseName + "?";
        await(question, () -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), question));
        clickInDialog(null, R.id.tv_right); // stock in to the warehouse? yes
        await("the checkout to close", checkout::isFinishing);

        List<StockOrder> orders = page(stock.getOrders(), new StockOrderPageRequest());
        assertEquals(1, orders.size());
        assertEquals(supplier.supplierId, orders.get(0).supplierId);
        assertEquals(30.0, orders.get(0).totalAmount, 0.001);
        assertEquals(12.0, stock(productId, orders.get(0).warehouseId), 0.001);
        assertEquals(0, stock.copyCart().productCount);
        // the Warehouse screen's order list, filtered to Done in its status popup, shows the order
        Activity warehouse = launch(WarehouseActivity.class, new Intent(app, WarehouseActivity.class));
        click(warehouse, R.id.order_radio_button);
        assertEquals(app.getString(R.string.this_month), text(warehouse, R.id.tv_date));
        assertEquals(app.getString(R.string.all), text(warehouse, R.id.tv_status));
        await("the order in the list", () -> showing(warehouse.getWindow().getDecorView(), orders.get(0).orderNo) != null);
        assertTrue(shows(warehouse.getWindow().getDecorView(), app.getString(R.string.total) + " 12"));
        click(warehouse, R.id.ll_status);
        RecyclerView statuses = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        rowOf(withText(statuses, "Done")).performClick();
        await("the done order", () -> showing(warehouse.getWindow().getDecorView(), orders.get(0).orderNo) != null);
        // the order's refund screen opens with its amount field
        Activity refund = launch(StockOrderRefundActivity.class, StockOrderRefundActivity.createIntent(app, orders.get(0)));
        assertTrue(refund.findViewById(R.id.et_money).isShown());
        // the product's stock flow, from its detail, lists the stock-in by its order's kind; its row opens the order
        Activity flow = stockFlow(productId, "Green tea");
        View row = rowOf(shown(flow, orders.get(0).orderNo));
        assertTrue(shows(row, "Stock-in (Stock-in order)"));
        row.performClick();
        Activity stockIn = follow(flow);
        assertEquals(StockOrderDetailNewActivity.class, stockIn.getClass());
        click(stockIn, R.id.cl_pack); // its head unfolded gives the number
        shown(stockIn, orders.get(0).orderNo);
        // the goods amount is read beside its label
        assertTrue(shows((View) stockIn.findViewById(R.id.tv_payment_goods).getParent(), stockIn.getString(R.string.product_money)));
        assertEquals("30", text(stockIn, R.id.tv_payment_goods));
    }

    /**
     * An in-stock task. The checkout saves the order for entry in parts and opens its task;
     * five of the twelve are entered with the row's + and the warehousing sheet opens, while the
     * order waits with seven left; its task opened again enters all that is left, and that sheet
     * voided is logged in the order's Operations.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone's screen: the task's header leaves room for its list
    public void inStockTaskEntersInParts() throws Exception {
        signIn();
        long productId = addProduct("Black tea", "6900000000073");
        Supplier supplier = addSupplier("Tea garden");
        StockManager stock = data().getStockManager();
        AppHost.<StockShoppingCart>call("the cart's supplier", cb -> stock.updateCartSupplier(supplier, cb));
        placeInStockCart("6900000000073", "12", "2");

        Activity checkout = launch(StockCheckOutActivity.class, new Intent(app, StockCheckOutActivity.class));
        await("the cart at the checkout", () -> "Tea garden".equals(text(checkout, R.id.tv_supplier_name)) && !text(checkout, R.id.tv_pay_type).isEmpty());
        click(checkout, R.id.tv_batch_in_stock);
        Activity task = follow(checkout);
        RecyclerView rows = task.findViewById(R.id.rv_product);
        await("the task's product", () -> rows.getChildCount() == 1);
        assertEquals("By Time chosen Descending", text(task, R.id.tv_sort));
        for (int i = 0; i < 5; i++) rows.getChildAt(0).findViewById(R.id.iv_add).performClick();
        click(task, R.id.tv_in_stock);
        Activity sheet = follow(task);
        assertEquals(StockOrderWarehousingActivity.class, sheet.getClass());
        await("the sheet", () -> app.getString(R.string.completed).equals(text(sheet, R.id.tv_state)));
        StockOrder order = page(stock.getOrders(), new StockOrderPageRequest()).get(0);
        assertEquals(StockOrder.Status.PENDING_STOCK, order.orderStatus);
        assertEquals(5.0, stock(productId, order.warehouseId), 0.001);

        Activity again = launch(InStockTaskActivity.class, new Intent(app, InStockTaskActivity.class).putExtra("order_id", order.orderId));
        RecyclerView left = again.findViewById(R.id.rv_product);
        await("what is left", () -> left.getChildCount() == 1);
        TextView remain = left.getChildAt(0).findViewById(R.id.tv_remain);
        assertEquals(app.getString(R.string.in_stock_task_remain1, "7", "pcs"), remain.getText().toString());
        assertEquals(app.getString(R.string.select_all), text(again, R.id.sc_all));
        click(again, R.id.sc_all);
        click(again, R.id.tv_in_stock);
        Activity last = follow(again);
        assertEquals(StockOrder.Status.STOCKED, page(stock.getOrders(), new StockOrderPageRequest()).get(0).orderStatus);
        assertEquals(12.0, stock(productId, order.warehouseId), 0.001);
        // that sheet voided takes its seven back out, and the order's Operations log it
        tapText(last, app.getString(R.string.invalid));
        clickInDialog(null, R.id.tv_right);
        await("the void", () -> stock(productId, order.warehouseId) == 5.0);
        Activity log = launch(StockOrderLogActivity.class, new Intent(app, StockOrderLogActivity.class).putExtra("order_id", order.orderId));
        tapText(log, app.getString(R.string.operate_record_tab));
        shown(log, "Voided a stock-in");
    }

    /**
     * A fast order. A sale made out to a customer with the owner's phone (a corporation of
     * the platform, here this one) is the corporation's fast order; stocked in from a supplier, it
     * becomes an entered stock-in order of its lines and leaves the fast orders.
     */
    @Test
    public void fastOrderIsStockedIn() throws Exception {
        signIn();
        Warehouse main = data().getCorporationManager().getFirstWarehouse();
        long productId = addProduct("Honey", "6900000000097", main.warehouseId, 10);
        Customer buyer = new Customer();
        buyer.customerEntity.customerName = "Our own shop";
        buyer.customerEntity.customerPhone = SessionManager.getInstance().getCurrentStaff().staffPhone;
        Customer saved = call("the customer", cb -> data().getCorporationManager().addCustomer(buyer, null, false, cb));
        AppHost.<ShoppingCart>call("the cart's customer", cb -> data().getOrderManager().updateCartCustomer(saved.customerEntity, cb));
        Order sale = sell(productId, 4);
        Supplier supplier = addSupplier("Own supply");

        StockManager stock = data().getStockManager();
        List<Order> fast = page(stock.getFastOrders(), new PageRequest());
        assertEquals(1, fast.size());
        assertEquals(sale.orderNum, fast.get(0).orderNum);
        long fastOrderId = fast.get(0).fastOrderId;
        AppHost.<ApiVoidResp>call("the stock-in", cb -> stock.submitFastOrder(fastOrderId, supplier.supplierId, main, true, cb));
        assertEquals(2, AppHost.<FastOrderResponse>call("its status", cb -> stock.checkFastOrderStatus(fastOrderId, cb)).enterStatus);
        StockOrder order = page(stock.getOrders(), new StockOrderPageRequest()).get(0);
        assertEquals(supplier.supplierId, order.supplierId);
        assertEquals(StockOrder.Status.STOCKED, order.orderStatus);
        assertEquals(10.0, stock(productId, main.warehouseId), 0.001);
        assertTrue(page(stock.getFastOrders(), new PageRequest()).isEmpty());
    }

    /**
     * Replenishment. A product sold beyond its stock shows on the replenishment screen with
     * its stock below nothing; ticked there and confirmed, it goes into the stock-in cart with the
     * quantity it lacks.
     */
    @Test
    public void replenishWhatRanShort() throws Exception {
        signIn();
        long warehouseId = data().getCorporationManager().getFirstWarehouse().warehouseId;
        long productId = addProduct("Sea salt", "6900000000080", warehouseId, 1);
        sell(productId, 3);

        Activity screen = launch(ReplenishmentActivity.class, new Intent(app, ReplenishmentActivity.class));
        View row = rowOf(shown(screen, "Sea salt"));
        assertTrue("its stock, two short", shows(row, "-2"));
        screenshot(screen, "replenishment");
        row.performClick();
        assertEquals("1", text(screen, R.id.tv_select_num));
        click(screen, R.id.tv_confirm);
        await("the products added", screen::isFinishing);
        StockShoppingCart cart = data().getStockManager().copyCart();
        assertEquals(1, cart.productCount);
        assertEquals(2.0, cart.quantity, 0.001);
    }

    /**
     * Express for a sale order. From the order, the tracking number is typed, the courier
     * picked from the company list, and the saved number shows in the order's express list.
     */
    @Test
    public void trackingNumberOfASaleOrder() throws Exception {
        signIn();
        long warehouseId = data().getCorporationManager().getFirstWarehouse().warehouseId;
        Order order = sell(addProduct("Lamp", "6900000000042", warehouseId, 5));

        Activity input = launch(InputExpressActivity.class, InputExpressActivity.createIntent(app, 1, order.orderId, 0, true));
        assertFalse("Complete waits for a courier", input.findViewById(R.id.tv_complete).isEnabled());
        type(input, R.id.et_tracking_number, "SW123456789");
        click(input, R.id.tv_switch_courier);
        Activity companies = follow(input);
        rowOf(shown(companies, "Swift Express")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(input).receiveResult(companies.getIntent(), shadowOf(companies).getResultCode(), shadowOf(companies).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Swift Express", text(input, R.id.tv_courier_name));
        assertTrue(input.findViewById(R.id.tv_complete).isEnabled());
        click(input, R.id.tv_complete);

        Activity list = follow(input);
        assertEquals(ExpressListActivity.class, list.getClass());
        shown(list, "SW123456789");
        ExpressListRequest request = new ExpressListRequest();
        request.saleOrderId = order.orderId;
        List<OrderExpressInfo> saved = call("the order's express", cb -> data().getOrderManager().getSaleOrderExpressList(request, cb));
        assertEquals(1, saved.size());
        assertEquals("Swift Express", saved.get(0).expressName);
    }

    /**
     * Delivery. A sale placed without an outbound warehouse waits in the Warehouse screen's
     * delivery tab; its row opens the delivery screen, where all is selected and the delivery
     * completed. The delivery order is then in the delivery order list, whose row opens its detail
     * screen, the task has left the tab's list and the sale order is sent; the stock left at the sale.
     */
    @Test
    public void deliverASaleOrder() throws Exception {
        signIn();
        long warehouseId = data().getCorporationManager().getFirstWarehouse().warehouseId;
        long productId = addProduct("Kettle", "6900000000066", warehouseId, 5);
        Order order = sell(productId);

        Activity warehouse = launch(WarehouseActivity.class, new Intent(app, WarehouseActivity.class));
        click(warehouse, R.id.overhang_radio_button);
        rowOf(shown(warehouse, order.orderNum + "  " + order.followName)).findViewById(R.id.root).performClick();
        Activity operation = follow(warehouse);
        assertEquals(DeliveryOperationActivity.class, operation.getClass());
        RecyclerView products = operation.findViewById(R.id.recycler_view);
        await("the task's product", () -> products.getAdapter().getItemCount() == 1);
        click(operation, R.id.ll_all_select);
        await("all selected", () -> "1".equals(text(operation, R.id.tv_product_count)));
        click(operation, R.id.tv_complete);
        await("the delivery saved", operation::isFinishing);

        List<DeliveryOrder> delivered = page(data().getDeliveryManager().getDeliveryOrderPager(), new DeliveryOrderPageRequest());
        assertEquals(1, delivered.size());
        assertEquals(order.orderNum, delivered.get(0).saleOrderNo);
        assertEquals(1.0, delivered.get(0).deliverQuantity, 0.001);
        // the Warehouse screen's delivery order list: the row labels its figures and opens the order
        Activity orders = launch(WarehouseActivity.class, new Intent(app, WarehouseActivity.class));
        click(orders, R.id.order_radio_button);
        tapText(orders, app.getString(R.string.ship_order));
        View row = rowOf(shown(orders, delivered.get(0).orderNo + "  " + delivered.get(0).followName));
        assertTrue(shows(row, app.getString(R.string.product_count)) && shows(row, app.getString(R.string.quantity)));
        row.findViewById(R.id.root).performClick();
        Activity detail = follow(orders);
        assertEquals(DeliveryOrderDetailActivity.class, detail.getClass());
        shown(detail, delivered.get(0).orderNo);
        shown(detail, app.getString(R.string.order_qty_title)); // the task's line has its title
        shown(detail, "Kettle");
        List<SendRecord> sendRecords = call("the order's send records", cb -> data().getOrderManager().getSendRecords(order.orderId, cb));
        assertEquals(delivered.get(0).orderNo, sendRecords.get(0).orderNum);
        assertTrue(page(data().getDeliveryManager().getDeliveryTaskPager(), new DeliveryTaskPageRequest()).isEmpty());
        OrderPageRequest sent = new OrderPageRequest();
        sent.queryType = OrderPageRequest.OrderType.DELIVERY_SENT;
        assertEquals(order.orderId, page(data().getOrderManager().getSaleOrderPager(), sent).get(0).orderId);
        assertEquals(4.0, stock(productId, warehouseId), 0.001);
    }

    /** A pull-up on a delivery order's detail screen, past its last product page, ends. */
    @Test
    public void deliveryOrderDetailEndsThePullUp() throws Exception {
        signIn();
        Warehouse main = data().getCorporationManager().getFirstWarehouse();
        sell(addProduct("Tray", "6900000000106", main.warehouseId, 5));
        long taskId = page(data().getDeliveryManager().getDeliveryTaskPager(), new DeliveryTaskPageRequest()).get(0).dvyTaskId;
        AppHost.<CommonResponse>call("the delivery", cb -> data().getDeliveryManager().batchCreateDeliveryOrder(
                Collections.singletonList(taskId), main, cb));
        DeliveryOrder delivered = page(data().getDeliveryManager().getDeliveryOrderPager(), new DeliveryOrderPageRequest()).get(0);
        Activity detail = launch(DeliveryOrderDetailActivity.class, new Intent(app, DeliveryOrderDetailActivity.class)
                .putExtra("order_id", delivered.dvyOrderId));
        shown(detail, "Tray");
        ViewGroup layout = detail.findViewById(R.id.refreshLayout);
        View content = layout.getChildAt(0);
        content.scrollTo(0, Integer.MAX_VALUE); // scrolled to its end
        // a finger drags it further up, past the footer, and lets go
        Rect at = new Rect();
        layout.getGlobalVisibleRect(at);
        long down = SystemClock.uptimeMillis();
        detail.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.centerX(), at.centerY(), 0));
        for (int step = 1; step <= 10; step++) {
            detail.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, at.centerX(), at.centerY() - step * 30, 0));
        }
        detail.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_UP, at.centerX(), at.centerY() - 300, 0));
        await("the pull-up to end", () -> content.getTranslationY() == 0);
    }

    /**
     * A scanned product is put in the transfer cart with its quantity, the checkout
     * completes the order from the main to a second warehouse, and the order is in the transfer
     * list with the stock moved; its row there opens the order, whose line gives the quantity.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone's screen: the order's lines show below its header
    public void transferMovesStock() throws Exception {
        signIn();
        Warehouse main = data().getCorporationManager().getFirstWarehouse();
        Warehouse back = addWarehouse("Back store");
        long productId = addProduct("Soap", "6900000000035", main.warehouseId, 10);
        // the warehouses chosen in the allot tab's pickers
        LocalManager.getInstance().saveObjectWithScope("local.allot.warehouse_out", main.warehouseId, false);
        Activity warehouses = launch(WarehouseActivity.class, new Intent(app, WarehouseActivity.class));
        click(warehouses, R.id.allot_button);
        await("the allot tab", () -> warehouses.findViewById(R.id.tv_in) != null && warehouses.findViewById(R.id.tv_in).isShown());
        click(warehouses, R.id.tv_in);
        await("the warehouses in the picker", () -> withText(popup(), back.warehouseName) != null);
        View picker = popup();
        rowOf(withText(picker, back.warehouseName)).performClick();

        TransferManager transfers = data().getTransferManager();
        ProductExtend found = call("the scanned product", cb -> data().getProductManager().searchByBarcode("6900000000035", 3, cb));
        Intent productIntent = new Intent(app, TransferProductDetailActivity.class);
        productIntent.putExtra("productExtend", SerializeUtil.serialize(found));
        Activity product = launch(TransferProductDetailActivity.class, productIntent);
        await("the product's quantity field", () -> product.findViewById(R.id.et_qty) != null && product.findViewById(R.id.et_qty).isShown());
        type(product, R.id.et_qty, "4");
        click(product, R.id.tv_save);
        await("the product in the cart", () -> transfers.getCart().productCount == 1);

        Activity checkout = launch(TransferCheckOutActivity.class, new Intent(app, TransferCheckOutActivity.class));
        await("the warehouses and the operator", () -> back.warehouseName.equals(text(checkout, R.id.tv_in))
                && main.warehouseName.equals(text(checkout, R.id.tv_out)) && !text(checkout, R.id.tv_operator).isEmpty()
                && checkout.findViewById(R.id.tv_complete).isShown());
        click(checkout, R.id.tv_complete);
        await("the checkout to close", checkout::isFinishing);

        List<TransferOrder> orders = page(transfers.getOrderPager(), new PageTransferOrderReq());
        assertEquals(1, orders.size());
        assertEquals(1, orders.get(0).orderStatus);
        assertEquals(back.warehouseId, orders.get(0).toWarehouseId);
        assertEquals(6.0, stock(productId, main.warehouseId), 0.001);
        assertEquals(4.0, stock(productId, back.warehouseId), 0.001);
        // the order from the transfer order list: its line gives the quantity moved
        Activity list = launch(WarehouseActivity.class, new Intent(app, WarehouseActivity.class));
        click(list, R.id.order_radio_button);
        tapText(list, app.getString(R.string.transfer_order));
        rowOf(shown(list, orders.get(0).orderNo)).findViewById(R.id.cl_content).performClick();
        Activity detail = follow(list);
        assertEquals(TransferOrderDetailActivity.class, detail.getClass());
        shown(detail, app.getString(R.string.transfer_order_quantity_number_format, "4", "pcs"));
    }

    /**
     * The count tab's add button opens a new sheet, a scanned product is counted on its
     * screen, and confirming the sheet (opened from its row in the count tab) sets the warehouse's
     * stock to what was counted; the finished sheet then refuses the product's count screen.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone's screen: the count line shows below the product
    public void countSetsTheStock() throws Exception {
        signIn();
        long warehouseId = data().getCorporationManager().getFirstWarehouse().warehouseId;
        long productId = addProduct("Rice", "6900000000028", warehouseId, 10);

        Activity newSheet = launch(StockCountOrderDetailActivity.class, new Intent(app, StockCountOrderDetailActivity.class));
        await("the new sheet", () -> text(newSheet, R.id.tv_order_no).contains("PD"));
        InventorySheet sheet = sheets().get(0);

        // the scanned product's count screen, as the sheet opens it after a scan
        Intent countIntent = new Intent(app, StockProductDetailActivity.class);
        countIntent.putExtra("product_id", productId);
        countIntent.putExtra("stock_inventory_sheet_id", sheet.stockInventorySheetId);
        countIntent.putExtra("barcode", "6900000000028");
        Activity count = launch(StockProductDetailActivity.class, countIntent);
        EditText[] line = new EditText[1];
        await("the product's count line", () -> (line[0] = countLine(count)) != null);
        line[0].setText("7");
        click(count, R.id.tv_confirm);
        await("the count saved", count::isFinishing);

        // the sheet from the count tab's list, its row giving number and handler: confirm it
        Activity tab = launch(WarehouseActivity.class, new Intent(app, WarehouseActivity.class));
        click(tab, R.id.stock_count_button);
        View number = shown(tab, sheet.inventorySheetNo + " " + sheet.followName);
        assertEquals(R.id.tv_order_number, number.getId());
        rowOf(number).findViewById(R.id.root).performClick();
        Activity detail = follow(tab);
        await("the counted product", () -> detail.findViewById(R.id.tv_confirm).isEnabled());
        shown(detail, app.getString(R.string.stock_count_order_count, "7pcs", ""));
        shown(detail, app.getString(R.string.stock_count_qty_profit, "7"));
        shown(detail, app.getString(R.string.stock_count_item_gain_loss)); // the line's label fits its loss of 3
        click(detail, R.id.tv_confirm);
        clickInDialog(null, R.id.tv_right);
        await("the sheet closed", detail::isFinishing);

        assertEquals(7.0, stock(productId, warehouseId), 0.001);
        assertEquals(2, sheets().get(0).sheetStatus);
        assertEquals(-3.0, sheets().get(0).hadCountProfit, 0.001);
        // the product's stock flow names the count
        Activity flow = stockFlow(productId, "Rice");
        shown(flow, app.getString(R.string.stock_count));

        // a finished count takes no more counts: the server's 380049 closes the count screen
        Activity again = launch(StockProductDetailActivity.class, countIntent);
        await("the finished count's screen to close", again::isFinishing);
        assertEquals(7.0, stock(productId, warehouseId), 0.001);
    }

    /** A second warehouse, as the warehouse settings add it, and the corporation's lists reloaded. */
    private static Warehouse addWarehouse(String name) {
        long staffId = KpApp.getAppComponent().getSessionManager().getStaffId();
        AppHost.<VoidResp>call("the warehouse", cb -> data().getCorporationManager()
                .addWarehouse(name, 0, Collections.singletonList(staffId), cb));
        AppHost.<List<Warehouse>>call("the staff's warehouses", cb -> data().getCorporationManager().loadStartWarehouses(cb));
        List<Warehouse> all = call("the warehouses", cb -> data().getCorporationManager().loadWarehouses(cb));
        for (Warehouse w : all) {
            if (name.equals(w.warehouseName)) return w;
        }
        throw new AssertionError("no warehouse " + name);
    }

    /** The product's stock flow, opened from its detail as a user does. */
    private Activity stockFlow(long productId, String name) {
        Activity product = launch(ProductDetailActivity.class, new Intent(app, ProductDetailActivity.class).putExtra("product_id", productId));
        shown(product, name);
        click(product, R.id.sji_stock_flow);
        return follow(product);
    }

    /** The content of the popup window shown last. */
    private static View popup() {
        String[] roots = WindowManagerGlobal.getInstance().getViewRootNames();
        return WindowManagerGlobal.getInstance().getRootView(roots[roots.length - 1]);
    }

    /** The quantity field of the count screen's line (its batch row). */
    private static EditText countLine(Activity count) {
        RecyclerView rows = count.findViewById(R.id.rv_product_attr);
        for (int i = 0; i < rows.getChildCount(); i++) {
            EditText field = rows.getChildAt(i).findViewById(R.id.et_unit1);
            if (field != null && field.getTag() != null) return field;
        }
        return null;
    }

    /** The count tab's list: all warehouses, all states. */
    private static List<InventorySheet> sheets() {
        InventorySheetPageRequest request = new InventorySheetPageRequest();
        request.warehouseId = -1;
        request.sheetStatus = -1;
        request.pageNum = 1;
        return AppHost.<List<InventorySheet>>call("the count sheets", cb -> data().getStockManager().getInventorySheetPage(request, cb));
    }

    /** Waits for a shown text view with the text on the screen. */
    private static View shown(Activity activity, String text) {
        View[] found = new View[1];
        await(text, () -> (found[0] = withText(activity.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    /** Taps the shown text as a user does: on the nearest view under it that takes taps (a tab). */
    private static void tapText(Activity activity, String text) {
        tap(shown(activity, text));
    }

    /** The list row (a direct child of its RecyclerView) that holds the view. */
    private static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /**
     * A new sheet from the count tab's add button shows its count summary as soon as it
     * is made, nothing counted yet, and its confirm stays off until a product is counted.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone's screen
    public void newCountSheetShowsItsSummary() throws Exception {
        signIn();
        Activity newSheet = launch(StockCountOrderDetailActivity.class, new Intent(app, StockCountOrderDetailActivity.class));
        await("the new sheet", () -> text(newSheet, R.id.tv_order_no).contains("PD"));
        shown(newSheet, app.getString(R.string.stock_count_qty_profit, "0"));
        assertFalse(newSheet.findViewById(R.id.tv_confirm).isEnabled());
    }
}
