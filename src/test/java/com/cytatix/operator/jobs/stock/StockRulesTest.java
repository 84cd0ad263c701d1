package com.cytatix.operator.jobs.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branovo.operator.R;
import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationActivity;
import com.cytatix.operator.biz.delivery.operation.SpecDeliveryOperationActivity;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailActivity;
import com.cytatix.operator.biz.stockorder.pay.StockOrderPayActivity;
import com.cytatix.operator.data.DeliveryManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.host.AppHost;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.Delivery;
import com.cytatix.operator.pojo.DeliveryOrder;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SortEntity;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.request.DeliveryOrderPageRequest;
import com.cytatix.operator.remote.model.request.DeliveryTaskPageRequest;
import com.cytatix.operator.remote.model.request.EditBatchStockRequest;
import com.cytatix.operator.remote.model.request.OrderPageRequest;
import com.cytatix.operator.remote.model.request.PageTransferOrderReq;
import com.cytatix.operator.remote.model.request.StockOrderPageRequest;
import com.cytatix.operator.remote.model.request.StockShoppingCartPageRequest;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.CheckBoxDialog;
import com.cytatix.operator.widget.NewBottomListDialog;
import com.cytatix.operator.widget.WarehouseStockDetailDialog;

import cn.qqtheme.framework.widget.WheelView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The rules the stock jobs rest on: the checkout's amount checks, supplier debt, obsolete orders,
 * the default supplier's payment, the transfer's warehouses, an obsolete delivery, a quantity the
 * spec table refuses, the delivery's batch dialog, and the warehouse stock, check box and bottom
 * list dialogs.
 */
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
        await("the cart at the checkout", () -> "Mill".equals(text(checkout, R.id.tv_supplier_name)) && !text(checkout, R.id.tv_pay_type).isEmpty());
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

    /**
     * A stock-in from the default supplier left unpaid is paid on its pay screen, which offers no
     * balance deduction (no supplier balance is loaded for it, and a deduction turned on crashed
     * the submit): 10 of the 30 owed leaves 20.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void defaultSupplierOrderPaysWithoutBalance() throws Exception {
        signIn();
        addProduct("Rice", "6900000000189");
        placeInStockCart("6900000000189", "10", "3");
        Activity checkout = launch(StockCheckOutActivity.class, new Intent(app, StockCheckOutActivity.class));
        await("the cart at the checkout", () -> !text(checkout, R.id.tv_pay_type).isEmpty());
        click(checkout, R.id.tv_all_in_stock);
        clickInDialog(null, R.id.tv_right);
        await("the checkout to close", checkout::isFinishing);
        StockOrder order = orders(null).get(0);
        assertTrue(order.isVisitor());

        Activity pay = launch(StockOrderPayActivity.class, new Intent(app, StockOrderPayActivity.class)
                .putExtra("order", SerializeUtil.serialize(order)));
        await("the pay types", () -> !text(pay, R.id.tv_pay_type_name).isEmpty());
        screenshot(pay, "stock_order_pay_default_supplier");
        assertFalse(pay.findViewById(R.id.ll_balance).isShown());
        type(pay, R.id.et_money, "10");
        click(pay, R.id.tv_ok);
        await("the payment", pay::isFinishing);
        assertEquals(20.0, orders(null).get(0).supplierDebt, 0.001);
    }

    /**
     * A stock-in order's detail screen shows the order: 10 at 3.25 left unpaid owes 32.5, a money
     * amount, in price digits while quantities are whole.
     */
    @Test
    public void stockOrderDetailShowsTheDebt() throws Exception {
        signIn();
        CorporationSetting setting = SerializeUtil.deepCopy(CorpDataUtils.getCorporationSetting());
        setting.qualityPrecision = 0; // whole quantities, as the more settings save it
        AppHost.<VoidResp>call("the quantity decimals", cb -> data().getCorporationManager().updateCorporationNumberDim(setting, cb));
        AppHost.<CorporationSetting>call("the settings", data().getCorporationManager()::loadCorporationSetting);
        addProduct("Salt", "6900000000134");
        Supplier supplier = addSupplier("Mine");
        AppHost.<StockShoppingCart>call("the cart's supplier", cb -> data().getStockManager().updateCartSupplier(supplier, cb));
        placeInStockCart("6900000000134", "10", "3.25");
        Activity checkout = launch(StockCheckOutActivity.class, new Intent(app, StockCheckOutActivity.class));
        await("the cart at the checkout", () -> "Mine".equals(text(checkout, R.id.tv_supplier_name)) && !text(checkout, R.id.tv_pay_type).isEmpty());
        click(checkout, R.id.tv_all_in_stock);
        clickInDialog(null, R.id.tv_right);
        await("the checkout to close", checkout::isFinishing);

        Activity detail = launch(StockOrderDetailActivity.class, new Intent(app, StockOrderDetailActivity.class)
                .putExtra("order_id", orders(null).get(0).orderId));
        await("the order", () -> !text(detail, R.id.tv_payable).isEmpty());
        assertEquals("32.5", text(detail, R.id.tv_payable));
        assertEquals("32.5", text(detail, R.id.tv_debt));
    }

    /**
     * The stock-in list counts quantities in quantity digits: 1.255 stocked in where quantities
     * take 3 decimals is 1.255, not 1.25, in its row and in the summary without cost columns (no
     * supplier module) that View statistics fetches for two years.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the date wheels measure their items by the font
    public void stockOrderListSumsInQuantityDigits() throws Exception {
        signIn();
        CorporationSetting setting = SerializeUtil.deepCopy(CorpDataUtils.getCorporationSetting());
        setting.qualityPrecision = 3;
        setting.moduleFlag = 1; // stock without the supplier module
        AppHost.<CorporationSetting>call("the settings", cb -> data().getCorporationManager().updateCorporationSetting(setting, cb));
        await("the settings' push at the ticker's poll", () -> CorpDataUtils.getDecimalPlaces() == 3, 30000);
        addProduct("Sugar", "6900000000165");
        placeInStockCart("6900000000165", "1.255", "2");
        Activity checkout = launch(StockCheckOutActivity.class, new Intent(app, StockCheckOutActivity.class));
        await("the cart at the checkout", () -> !text(checkout, R.id.tv_pay_type).isEmpty());
        click(checkout, R.id.tv_all_in_stock);
        clickInDialog(null, R.id.tv_right);
        await("the checkout to close", checkout::isFinishing);

        Activity warehouse = launch(WarehouseActivity.class, new Intent(app, WarehouseActivity.class));
        click(warehouse, R.id.order_radio_button);
        await("the order in the list", () -> shows(warehouse.getWindow().getDecorView(), orders(null).get(0).orderNo));
        click(warehouse, R.id.ll_date); // a custom range from two years back
        View dates = shadowOf(app).getLatestPopupWindow().getContentView();
        tap(withText(dates, app.getString(R.string.user_define)));
        WheelView year = wheel(dates.findViewById(R.id.fl_start_time));
        year.measure(0, 0);
        float down = year.getMeasuredHeight() / 7f * 2; // two of its seven rows
        long t = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}}) {
            year.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 10, 10 + step[1] * down, 0));
        }
        dates.findViewById(R.id.tv_confirm).performClick();
        TextView link = warehouse.findViewById(R.id.tv_statistics_text);
        await("the View statistics link", link::isShown);
        Spanned linkText = (Spanned) link.getText();
        linkText.getSpans(0, linkText.length(), ClickableSpan.class)[0].onClick(link);
        await("the totals", () -> warehouse.findViewById(R.id.tv_desc).isShown());
        assertEquals("Quantity: 1.255  Orders: 1", text(warehouse, R.id.tv_desc));
        assertTrue(shows(warehouse.getWindow().getDecorView(), app.getString(R.string.total) + " 1.255")); // its row too
    }

    /** The first wheel under the view (of a date picker: its year). */
    private static WheelView wheel(View view) {
        if (view instanceof WheelView) return (WheelView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WheelView found = wheel(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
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

    /**
     * Obsoleting a delivery order from its detail screen gives its quantities back: the order shows
     * as invalid, its task is in the delivery list again and the sale order waits for delivery.
     */
    @Test
    public void obsoleteDeliveryGivesTheTaskBack() throws Exception {
        signIn();
        Warehouse main = data().getCorporationManager().getFirstWarehouse();
        Order order = sell(addProduct("Mug", "6900000000080", main.warehouseId, 5));
        DeliveryManager deliveries = data().getDeliveryManager();
        Delivery task = page(deliveries.getDeliveryTaskPager(), new DeliveryTaskPageRequest()).get(0);
        // the list row's deliver action, into the main warehouse
        AppHost.<CommonResponse>call("the delivery", cb -> deliveries.batchCreateDeliveryOrder(
                Collections.singletonList(task.dvyTaskId), main, cb));
        assertTrue(page(deliveries.getDeliveryTaskPager(), new DeliveryTaskPageRequest()).isEmpty());
        DeliveryOrder delivered = page(deliveries.getDeliveryOrderPager(), new DeliveryOrderPageRequest()).get(0);

        Activity detail = launch(DeliveryOrderDetailActivity.class, new Intent(app, DeliveryOrderDetailActivity.class)
                .putExtra("order_id", delivered.dvyOrderId));
        await("the delivery order", () -> app.getString(R.string.completed).equals(text(detail, R.id.tv_order_state)));
        click(detail, R.id.tv_invalid);
        clickInDialog(null, R.id.tv_right);
        await("the obsolete order", () -> app.getString(R.string.invalid_order).equals(text(detail, R.id.tv_order_state)));

        assertEquals(task.dvyTaskId, page(deliveries.getDeliveryTaskPager(), new DeliveryTaskPageRequest()).get(0).dvyTaskId);
        OrderPageRequest waiting = new OrderPageRequest();
        waiting.queryType = OrderPageRequest.OrderType.DELIVERY_WAIT;
        assertEquals(order.orderId, page(data().getOrderManager().getSaleOrderPager(), waiting).get(0).orderId);
    }

    /**
     * A stock-in order edited after two of a spec product's five entered: in the spec table, 1 is
     * refused and the cell keeps the 5, so saving keeps the line.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone's screen: the task's header leaves room for its list
    public void specTableKeepsTheQuantityItRefuses() throws Exception {
        signIn();
        CorporationSetting setting = CorpDataUtils.getCorporationSetting();
        setting.specShowMode = 1; // specs ordered in a table, as the spec setting screen saves it
        AppHost.<CorporationSetting>call("the setting", cb -> data().getCorporationManager().saveCorporationSetting(setting, cb));
        Spec colour = new Spec();
        colour.specName = "Colour";
        colour.specElements.add(new SpecElement());
        colour.specElements.get(0).elementName = "Red";
        AppHost.<VoidResp>call("the spec", cb -> data().getCorporationManager().addOrUpdateSpec(colour, cb));
        Spec spec = AppHost.<List<Spec>>call("the specs", cb -> data().getCorporationManager().loadSpecList(cb)).get(0);
        Product product = new Product();
        product.productName = "Tee";
        product.unitList.get(0).unitName = "pcs";
        product.unitList.get(0).barcodeList.add(new Barcode());
        product.unitList.get(0).barcodeList.get(0).barcodeValue = "6900000000110";
        product.specDetailList.add(spec);
        product.productSkuModels.add(new ProductSkuModel());
        product.productSkuModels.get(0).elements = new ArrayList<>(spec.specElements);
        AppHost.<Long>call("the product", cb -> data().getProductManager().addProduct(product, cb));
        Supplier supplier = addSupplier("Mill");
        AppHost.<StockShoppingCart>call("the cart's supplier", cb -> data().getStockManager().updateCartSupplier(supplier, cb));
        ProductExtend found = call("the scanned product", cb -> data().getProductManager().searchByBarcode("6900000000110", 2, cb));
        Activity placing = placing(found);
        cell(placing).setText("5");
        click(placing, R.id.tv_save);
        await("the product in the cart", () -> data().getStockManager().copyCart().productCount == 1);

        // the order saved for entry in parts, its task enters two, and the order is edited again
        Activity checkout = launch(StockCheckOutActivity.class, new Intent(app, StockCheckOutActivity.class));
        await("the cart at the checkout", () -> "Mill".equals(text(checkout, R.id.tv_supplier_name)) && !text(checkout, R.id.tv_pay_type).isEmpty());
        click(checkout, R.id.tv_batch_in_stock);
        Activity task = follow(checkout);
        RecyclerView rows = task.findViewById(R.id.rv_product);
        await("the task's product", () -> rows.getChildCount() == 1);
        for (int i = 0; i < 2; i++) rows.getChildAt(0).findViewById(R.id.iv_add).performClick();
        click(task, R.id.tv_in_stock);
        follow(task);
        AppHost.<StockShoppingCart>call("the order in the cart", cb -> data().getStockManager().startEditStockOrder(orders(null).get(0).orderId, cb));
        Activity edit = placing(page(data().getStockManager().getCartProducts(), new StockShoppingCartPageRequest()).get(0));
        EditText cell = cell(edit);
        cell.setText("1");
        assertEquals(app.getString(R.string.edit_shopping_cart_product_error2, "2"), ShadowToast.getTextOfLatestToast());
        assertEquals("5", cell.getText().toString());
        click(edit, R.id.tv_save);
        await("the line saved", edit::isFinishing);
        ProductExtend line = page(data().getStockManager().getCartProducts(), new StockShoppingCartPageRequest()).get(0);
        assertEquals(5.0, line.stockOrderProduct.skuList.get(0).quantity, 0.001);
    }

    /** The stock-in placing screen of the product, as a scan or the cart's row opens it. */
    private Activity placing(ProductExtend product) {
        return launch(StockOrderPlacingActivity.class, new Intent(app, StockOrderPlacingActivity.class)
                .putExtra("productExtend", SerializeUtil.serialize(product)));
    }

    /** The spec table's one quantity cell. */
    private static EditText cell(Activity placing) {
        EditText[] found = new EditText[1];
        await("the spec table's cell", () -> {
            for (View v : placing.getWindow().getDecorView().getTouchables()) {
                if (v.getId() == R.id.item_text && v.isEnabled()) found[0] = (EditText) v;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * On the delivery screen a batch row's + opens its batch dialog; its clear, tapped before the
     * batches are in, leaves the dialog open, and the batches come in.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone's screen: the task's product shows below its header
    public void batchClearBeforeTheBatchesLoad() throws Exception {
        signIn();
        Warehouse main = data().getCorporationManager().getFirstWarehouse();
        long productId = addProduct("Jam", "6900000000110", main.warehouseId, 5);
        sell(productId);
        holdBatch(productId, main.warehouseId);
        Delivery task = page(data().getDeliveryManager().getDeliveryTaskPager(), new DeliveryTaskPageRequest()).get(0);
        Activity operation = launch(DeliveryOperationActivity.class, new Intent(app, DeliveryOperationActivity.class)
                .putExtra("Delivery", SerializeUtil.serialize(task)));
        await("the task's product", () -> operation.findViewById(R.id.iv_add) != null);
        operation.findViewById(R.id.iv_add).performClick();
        Dialog batches = ShadowDialog.getLatestDialog();
        batches.findViewById(R.id.tv_clear).performClick(); // at once, before the batches are in
        RecyclerView rows = batches.findViewById(R.id.recyclerView);
        await("the batch", () -> rows.getAdapter().getItemCount() == 1);
        assertTrue(batches.isShowing());
    }

    /**
     * On the spec delivery screen, one of two taken from a SKU's batch leaves one remaining, and
     * cancelling the picks leaves two again.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void specBatchPickCountsInTheRemaining() throws Exception {
        signIn();
        Warehouse main = data().getCorporationManager().getFirstWarehouse();
        long productId = addProduct("Cap", "6900000000127", main.warehouseId, 5);
        sell(productId, 2);
        holdBatch(productId, main.warehouseId);
        Delivery task = page(data().getDeliveryManager().getDeliveryTaskPager(), new DeliveryTaskPageRequest()).get(0);
        DvyProductExtend line = AppHost.<ApiRespExt<List<DvyProductExtend>, SortEntity>>call("the task's products",
                cb -> data().getDeliveryManager().getDeliveryTaskDetail(task.dvyTaskId, cb)).data.get(0);
        line.dvyProduct.details.get(0).elements = new ArrayList<>(); // the SKU's spec names, which the stand-in leaves out
        Activity spec = launch(SpecDeliveryOperationActivity.class, new Intent(app, SpecDeliveryOperationActivity.class)
                .putExtra("warehouseId", main.warehouseId).putExtra("DvyProductExtend", SerializeUtil.serialize(line)));
        RecyclerView skus = spec.findViewById(R.id.recycler_view);
        await("the SKU", () -> skus.getChildCount() == 1);
        skus.getChildAt(0).findViewById(R.id.iv_add).performClick();
        Dialog batches = ShadowDialog.getLatestDialog();
        RecyclerView rows = batches.findViewById(R.id.recyclerView);
        await("the batch", () -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.iv_add).performClick();
        batches.findViewById(R.id.tv_save).performClick();
        assertEquals(app.getString(R.string.surplus_delivery) + ": 1pcs", text(spec, R.id.tv_surplus_qty));
        EditText picked = skus.getChildAt(0).findViewById(R.id.et_product_number);
        await("the pick on its row", () -> "1".equals(picked.getText().toString()));
        click(spec, R.id.tv_cancel);
        await("the pick cleared", () -> picked.length() == 0);
        assertEquals(app.getString(R.string.surplus_delivery) + ": 2pcs", text(spec, R.id.tv_surplus_qty));
    }

    /** The warehouse stock dialog, built with its title, subtitle and rows, shows them. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h800dp")
    public void warehouseStockDetailDialogShowsItsRows() throws Exception {
        signIn();
        Activity screen = launch(WarehouseActivity.class, new Intent(app, WarehouseActivity.class));
        Dialog dialog = new WarehouseStockDetailDialog(screen, "Flour 1kg", "Stock by warehouse",
                Arrays.asList(warehouseRow("Main", "5pcs"), warehouseRow("Back room", "2pcs"))) {};
        dialog.show();
        screenshot(screen, "warehouse-stock-detail-dialog");
        View content = dialog.getWindow().getDecorView();
        for (String text : new String[]{"Flour 1kg", "Stock by warehouse", "Main", "5pcs", "Back room", "2pcs"}) {
            assertTrue(text, shows(content, text));
        }
    }

    /** The check box dialog shows its texts; its right button reports the box as ticked. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h800dp")
    public void checkBoxDialogReportsTheTick() throws Exception {
        signIn();
        Activity screen = launch(WarehouseActivity.class, new Intent(app, WarehouseActivity.class));
        CheckBoxDialog dialog = new CheckBoxDialog(screen, "Stock-in", "Save the order?", Gravity.CENTER,
                "Back", "Save", "Print it too", false) {};
        boolean[] ticked = {false, false}; // the right button reported, and its tick
        dialog.setListener(new CheckBoxDialog.CheckBoxListener() {
            @Override
            public void onLeftClick(View v) {
            }

            @Override
            public void onRightClick(View v, boolean checked) {
                ticked[0] = true;
                ticked[1] = checked;
            }
        });
        dialog.show();
        View content = dialog.getWindow().getDecorView();
        for (String text : new String[]{"Stock-in", "Save the order?", "Print it too", "Back", "Save"}) {
            assertTrue(text, shows(content, text));
        }
        tap(dialog.findViewById(R.id.iv_check));
        screenshot(screen, "check-box-dialog");
        tap(withText(content, "Save"));
        assertTrue(ticked[0] && ticked[1]);
        assertFalse(dialog.isShowing());
    }

    /** The bottom list dialog lists its items and hands the tapped one, selected, to its listener. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h800dp")
    public void newBottomListDialogHandsTheTappedItem() throws Exception {
        signIn();
        Activity screen = launch(WarehouseActivity.class, new Intent(app, WarehouseActivity.class));
        Warehouse main = warehouseRow("Main", ""), back = warehouseRow("Back room", "");
        Object[] picked = {null};
        NewBottomListDialog<Warehouse> dialog = new NewBottomListDialog<Warehouse>(screen, Arrays.asList(main, back),
                "Warehouse", true, (position, item) -> picked[0] = item) {};
        dialog.show();
        screenshot(screen, "new-bottom-list-dialog");
        View content = dialog.getWindow().getDecorView();
        assertTrue(shows(content, "Warehouse") && shows(content, "Main") && shows(content, app.getString(R.string.cancel)));
        tap(withText(content, "Back room"));
        assertSame(back, picked[0]);
        assertTrue(back.getSelected() && !main.getSelected());
        assertFalse(dialog.isShowing());
    }

    /** A warehouse as the stock dialogs list it: its name, and its stock as the subtitle. */
    private static Warehouse warehouseRow(String name, String stock) {
        Warehouse warehouse = new Warehouse();
        warehouse.warehouseName = name;
        warehouse.setSubtitle(stock);
        return warehouse;
    }

    /** Puts the product under batch management, with 4 held in batch B1 of the warehouse. */
    private static void holdBatch(long productId, long warehouseId) throws Exception {
        BatchProductRequest batched = new BatchProductRequest();
        batched.productIds = new ArrayList<>(Collections.singletonList(productId));
        batched.updateType = 13;
        AppHost.<VoidResp>call("the batch setting", cb -> data().getProductManager().batchUpdateProducts(batched, cb));
        EditBatchStockRequest held = new EditBatchStockRequest();
        held.productId = productId;
        held.warehouseId = warehouseId;
        held.batchNo = "B1";
        held.stock = 4;
        AppHost.<VoidResp>call("the batch held", cb -> data().getProductManager().editBatchStock(held, cb));
    }

    private static List<StockOrder> orders(Integer queryType) {
        StockOrderPageRequest request = new StockOrderPageRequest();
        request.queryType = queryType;
        return page(data().getStockManager().getOrders(), request);
    }
}
