/*
 * Drives the sales screens end to end under Robolectric with native graphics, so the screenshots
 * it takes render real pixels. Each test signs in first, takes the DataManager from the app
 * component and seeds products, customers, cart lines or orders through it with the SalesHost
 * helpers, so every screen opens on known data. It then launches an activity, acts on it with
 * clicks, taps and typing, follows each screen a tap opens and waits with await for views that
 * load asynchronously. Outcomes are checked on screen and again through the managers: the sale
 * order lists, the product's stock or the fetched cart.
 */
package com.cytatix.operator.jobs.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.branovo.operator.R;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.SaleActivity;
import com.cytatix.operator.biz.customer.edit.EditCustomerActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.order.log.OrderLogActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderActivity;
import com.cytatix.operator.biz.order.orderreceipt.OrderReceiptActivity;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct.SelectProductActivity;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.host.AppHost;
import com.cytatix.operator.pojo.BatchOrderReq;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.remote.model.request.EditBatchStockRequest;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The sales jobs from their screens.
 * <p>
 * A sale from the cart. A customer is chosen for the cart (a walk-in cart needs the
 * cashier authority of a bound device for its quantity buttons, a check that stays in force), two
 * boxes are added with the list's + button, the cart goes to checkout, 15 of the 20 are received
 * in cash, and the order is then in the order list with its debt, and the stock is down by two.
 * <p>
 * An order of 30 with 10 received is found in the Order tab's list, opened, the other 20
 * received, 5 refunded from the more menu, and the log then lists the three money entries.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SalesJobsTest extends SalesHost {

    @Test
    public void sellFromTheCart() throws Exception {
        // Signing in comes before the DataManager is taken and any data is seeded.
        signIn();
        DataManager dm = KpApp.getAppComponent().getDataManager();
        // The product costs 10 a box with a stock of 50: two boxes later total 20 and leave 48.
        long productId = addProduct(dm, "Green tea", 10, 4, 50);
        chooseCustomer(dm, addCustomer(dm, "Lee Trading"));
        // the cart's customer leads to the Customer tab, where another can be chosen
        Activity main = launch(SaleActivity.class, new Intent(app, SaleActivity.class));
        // The cart button on the main screen opens the cart, whose customer row is read next.
        click(main, R.id.ll_shopping_car);
        Activity fromMain = follow(main);
        // The cart loads its customer asynchronously, so the name is awaited rather than read at
        // once.
        await("the cart's customer", () -> "Lee Trading".equals(text(fromMain.getWindow().getDecorView(), R.id.tv_customer_name)));
        click(fromMain, R.id.tv_customer_name);
        // Handing the cart's result back to the main screen is what switches it to the Customer
        // tab checked below.
        returnResult(fromMain, main);
        assertTrue(((RadioButton) main.findViewById(R.id.customer_radio_button)).isChecked());
        // where its add button, beside search, opens the new customer form
        ImageView add = (ImageView) find(main.getWindow().getDecorView(), R.id.iv_add);
        assertNotNull(add.getDrawable());
        tap(add);
        assertEquals(EditCustomerActivity.class, follow(main).getClass());

        // A fresh cart screen is launched rather than reusing fromMain, which handed its result
        // back above.
        Activity cart = launch(ShoppingCartActivity.class, new Intent(app, ShoppingCartActivity.class));
        await("the cart", () -> "Lee Trading".equals(text(cart.getWindow().getDecorView(), R.id.tv_customer_name)));
        click(cart, R.id.ll_add_product_to_shopping);
        Activity select = follow(cart);
        assertEquals(SelectProductActivity.class, select.getClass());
        View list = select.getWindow().getDecorView();
        // The product list fills in asynchronously, so the first row's + button is awaited before
        // it is clicked.
        await("the product's + button", () -> find(list, R.id.iv_add) != null);
        find(list, R.id.iv_add).performClick();
        // the + button comes back once the cart has taken the quantity
        await("the first box in the cart", () -> find(list, R.id.iv_add) != null && "1".equals(shownText(list, R.id.tv_qty)));
        // A second click before the await above would fall on a + button that is not back yet;
        // each click waits for the quantity it made.
        find(list, R.id.iv_add).performClick();
        await("the second box in the cart", () -> find(list, R.id.iv_add) != null && "2".equals(shownText(list, R.id.tv_qty)));
        screenshot(select, "sales-01-select-product");
        // Closing the selection screen leaves the two boxes in the cart that the next screen
        // reads.
        select.finish();

        Activity cart2 = launch(ShoppingCartActivity.class, new Intent(app, ShoppingCartActivity.class));
        // Total worked out: 2 boxes at 10 each give 20.
        await("the cart's total", () -> "20".equals(text(cart2.getWindow().getDecorView(), R.id.tv_total_money)));
        assertEquals("(2box)", text(cart2.getWindow().getDecorView(), R.id.tv_product_unit_category));
        assertTrue(shows(cart2.getWindow().getDecorView(), cart2.getString(R.string.total_qty)));
        screenshot(cart2, "sales-02-cart");
        click(cart2, R.id.tv_save);
        Activity checkout = follow(cart2);
        assertEquals(CheckOutActivity.class, checkout.getClass());
        // Checkout opens with Cash as its pay type and the cart's 20 as receivable.
        await("the cart at checkout", () -> "Cash".equals(text(checkout.getWindow().getDecorView(), R.id.tv_pay_type))
                && "20".equals(text(checkout.getWindow().getDecorView(), R.id.et_receivable)));
        // at a phone's size a tap on Receivable, once the checkout is seen, keeps the pad up with
        // the field scrolled into sight above it
        screenshot(checkout, "sales-03-checkout-seen");
        View receivable = checkout.findViewById(R.id.et_receivable);
        tap(receivable);
        await("Receivable in sight", () -> receivable.getLocalVisibleRect(new Rect()));
        assertTrue(checkout.findViewById(R.id.keyboard_view).isShown());
        // Received 15 of the 20 leaves a debt of 5 on the order.
        type(checkout, R.id.et_received, "15");
        // the pay-type chooser lists the pay types, and the one tapped is the order's
        click(checkout, R.id.ll_pay_type);
        // The latest dialog is the pay-type chooser; the exact match keeps a row whose text only
        // contains "Bank card" from being picked.
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Bank card", true));
        assertEquals("Bank card", text(checkout.getWindow().getDecorView(), R.id.tv_pay_type));
        screenshot(checkout, "sales-03-checkout");
        click(checkout, R.id.tv_save);
        // The checkout finishing is the sign that the order was placed.
        await("the order placed", checkout::isFinishing);

        // The list for query type 7 holds exactly this one order.
        List<Order> orders = saleOrders(dm, 7);
        assertEquals(1, orders.size());
        Order order = orders.get(0);
        assertEquals("Lee Trading", order.customerName);
        assertEquals(20, order.receivable, 0.001);
        assertEquals(15, order.received, 0.001);
        assertEquals(1, saleOrders(dm, 3).size());   // in the debt list
        Product product = call("the product", cb -> dm.getProductManager().getProduct(productId, cb));
        // Stock worked out: 50 at the start, less the 2 boxes sold, leaves 48.
        assertEquals(48, product.productStock, 0.001);
    }

    @Test
    public void followUpAnOrder() throws Exception {
        // Signing in comes first, as in every test here.
        signIn();
        DataManager dm = KpApp.getAppComponent().getDataManager();
        long productId = addProduct(dm, "Black tea", 10, 4, 50);
        chooseCustomer(dm, addCustomer(dm, "Lee Trading"));
        // 3 boxes at 10 make 30 receivable; 10 received leaves the debt of 20 that the list and
        // the detail show.
        Order placed = placeOrder(dm, productId, 3, 10);

        Activity main = launch(SaleActivity.class, new Intent(app, SaleActivity.class));
        // The Order tab loads its list asynchronously, hence the awaits on the order number and
        // totals.
        click(main, R.id.order_radio_button);
        View list = main.getWindow().getDecorView();
        await("the order in the list", () -> findText(list, placed.orderNum) != null);
        await("the list's totals", () -> findText(list, "Amount: 30") != null);
        assertTrue(shows(list, main.getString(R.string.this_month)) && shows(list, main.getString(R.string.handler_person)));
        screenshot(main, "orders-01-list");
        tap(findText(list, placed.orderNum));
        Activity detail = follow(main);
        assertEquals(OrderDetailActivity.class, detail.getClass());
        View page = detail.getWindow().getDecorView();
        // The bottom bar of the detail screen holds the Receive and More buttons looked up below.
        View options = detail.findViewById(R.id.ll_bottom);
        await("the order's debt", () -> "20".equals(text(page, R.id.tv_arrears)));
        assertEquals("Lee Trading", text(page, R.id.tv_user_name));
        screenshot(detail, "orders-02-detail");

        tap(findText(options, "Receive"));
        Activity receipt = follow(detail);
        assertEquals(OrderReceiptActivity.class, receipt.getClass());
        // The receipt opens prefilled with the 20 still owed and with some pay type already
        // chosen.
        await("the amount owed and its pay type", () -> "20".equals(text(receipt.getWindow().getDecorView(), R.id.et_money))
                && !text(receipt, R.id.tv_pay_type_name).isEmpty());
        assertTrue(shows(receipt.getWindow().getDecorView(), receipt.getString(R.string.order_debt)));
        // the confirm button carries the word the pay type gives it
        assertTrue(shows((View) receipt.findViewById(R.id.tv_ok).getParent(), receipt.getString(R.string.complete)));
        // the discount row's dialog takes a discount of 2 on the 20 owed
        click(receipt, R.id.ll_discount);
        View prices = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The discount dialog starts at 0 once loaded; typing before then could be overwritten.
        await("the dialog's discount", () -> "0".equals(text(prices, R.id.et_price)));
        ((TextView) prices.findViewById(R.id.et_price)).setText("2");
        tap(prices.findViewById(R.id.tv_save));
        // 20 owed less the discount of 2 leaves 18 to receive.
        await("the price received", () -> "18".equals(text(receipt.getWindow().getDecorView(), R.id.et_money)));
        screenshot(receipt, "orders-03-receipt");
        click(receipt, R.id.tv_ok);
        await("the receipt", receipt::isFinishing);
        // Returning the receipt's result lets the detail screen reload; the debt then reads 0,
        // since 10 + 18 received plus the 2 discount settle the 30.
        returnResult(receipt, detail);
        await("the paid order", () -> "0".equals(text(page, R.id.tv_arrears)));

        tap(findText(options, "More"));
        // The More menu is a dialog; its Refund entry is matched by containment.
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Refund"));
        Activity refund = follow(detail);
        assertEquals(OrderRefundActivity.class, refund.getClass());
        await("the refund's pay type", () -> !text(refund, R.id.tv_type).isEmpty());
        assertEquals("Lee Trading", text(refund, R.id.tv_name_and_company));
        assertTrue(shows(refund.getWindow().getDecorView(), refund.getString(R.string.receivable)));
        // 5 is refunded out of the money already received.
        type(refund, R.id.et_money, "5");
        screenshot(refund, "orders-04-refund");
        click(refund, R.id.tv_save);
        await("the refund", refund::isFinishing);
        returnResult(refund, detail);
        // Debt worked out: 30 receivable less the 2 discount is 28, and 10 + 18 − 5 = 23 received,
        // so 5 is owed.
        await("the refunded order", () -> "5".equals(text(page, R.id.tv_arrears)));
        // The server copy of the order agrees with the screen: 23 received.
        assertEquals(23, order(dm, placed.orderId).received, 0.001);

        ((SimpleActionBar) detail.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        // The top bar's right button opens the order log.
        Activity log = follow(detail);
        assertEquals(OrderLogActivity.class, log.getClass());
        View entries = log.getWindow().getDecorView();
        // Exact matches keep "10" or "18" from matching a longer text that merely contains them,
        // such as the order number.
        await("the log", () -> findText(entries, "-5", true) != null && findText(entries, "18", true) != null
                && findText(entries, "10", true) != null);
        screenshot(log, "orders-05-log");
        // the operation record: the order submitted, and the receipt's discount with its figure
        tap(findText(entries, log.getString(R.string.operate_record), true));
        // The operation record loads on its tab, so its first entry is awaited before the discount
        // entry is checked.
        await("the operations", () -> findText(entries, log.getString(R.string.commit_order), true) != null);
        // The discount entry carries the currency symbol and the figure 2 from the receipt.
        assertTrue(shows(entries, log.getString(R.string.receive_discounts) + LocaleUtils.getCurrencySymbol() + "2"));
    }

    /**
     * Two products picked in the product list's multiple choice go into the cart at once:
     * the check passes, and the bulk order screen takes 3 of each at 90% of the retail price.
     */
    @Test
    public void bulkOrderOfPickedProducts() throws Exception {
        signIn();
        DataManager dm = KpApp.getAppComponent().getDataManager();
        long tea = addProduct(dm, "Green tea", 10, 4, 50);
        long coffee = addProduct(dm, "Coffee", 20, 8, 50);
        BatchOrderReq request = new BatchOrderReq();
        // The check runs against the current cart, so the cart's id comes from the OrderManager.
        request.cartId = dm.getOrderManager().getCart().cartId;
        request.ids = new ArrayList<>(Arrays.asList(tea, coffee));
        // Both products must pass this check before the bulk screen is opened with the same
        // request.
        assertTrue(AppHost.<CommonResponse>call("the check", cb -> dm.getOrderManager().batchAddOrderCheck(request, cb)).result);

        // The bulk screen takes the request serialized under the "batchData" extra.
        Activity bulk = launch(BulkOrderActivity.class, new Intent(app, BulkOrderActivity.class)
                .putExtra("batchData", SerializeUtil.serialize(request)));
        type(bulk, R.id.et_qty, "3");
        type(bulk, R.id.et_discount, "90");
        click(bulk, R.id.tv_save);
        await("the products in the cart", bulk::isFinishing);
        ShoppingCart cart = call("the cart", cb -> dm.getOrderManager().fetchCart(cb));
        assertEquals(2, cart.productCount);
        // Amount worked out: 3 × 10 × 0.9 = 27 plus 3 × 20 × 0.9 = 54 gives 81.
        assertEquals(81, cart.amount, 0.001);
    }

    /**
     * A line of 0.3 boxes split over two batches as 0.1 and 0.2 is taken by the batch sheet
     * and by the placing screen, and goes into the cart with both batches.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone's screen: the sheet's list shows above the keyboard
    public void lineSplitOverTwoBatchesInTenths() throws Exception {
        signIn();
        DataManager dm = KpApp.getAppComponent().getDataManager();
        // The product starts with no stock; the only stock it gets is held in the two batches
        // below.
        long productId = addProduct(dm, "Green tea", 10, 4, 0);
        chooseCustomer(dm, addCustomer(dm, "Lee Trading"));
        BatchProductRequest dated = new BatchProductRequest();
        dated.productIds = new ArrayList<>(List.of(productId));
        dated.updateType = 13;
        dated.batchStatus = 5;
        // The product is updated through batchUpdateProducts before any batch stock is added to
        // it.
        AppHost.<VoidResp>call("the batch dates", cb -> dm.getProductManager().batchUpdateProducts(dated, cb));
        // Two batches of one box each, failing 30 and 60 days after manufacture, so the two
        // batches differ in failure date.
        for (int month = 1; month <= 2; month++) {
            EditBatchStockRequest held = new EditBatchStockRequest();
            held.productId = productId;
            // Both batches go to the first warehouse of the filtered list.
            held.warehouseId = dm.getCorporationManager().getWarehousesFiltered(true).get(0).warehouseId;
            held.manufactureTime = System.currentTimeMillis();
            // 86400000 ms is one day, so month 1 fails 30 days on and month 2 fails 60 days on.
            held.failureTime = held.manufactureTime + 86400000L * 30 * month;
            held.stock = 1;
            AppHost.<VoidResp>call("a batch held", cb -> dm.getProductManager().editBatchStock(held, cb));
        }
        // The extend is fetched after the batches are held and handed to the placing screen
        // serialized.
        ProductExtend extend = call("the product", cb -> dm.getProductManager().getProductExtend(productId, cb));
        Activity placing = launch(OrderPlacingActivity.class, new Intent(app, OrderPlacingActivity.class)
                .putExtra("productExtend", SerializeUtil.serialize(extend)));
        // 0.3 is the line's quantity that the two batch rows must share.
        type(placing, R.id.et_qty, "0.3");
        click(placing, R.id.iv_batch);
        // The batch button opens a popup window; its batch_item5 entry, matched exactly, opens the
        // batch sheet.
        tap(findText(shadowOf(app).getLatestPopupWindow().getContentView(), placing.getString(R.string.batch_item5), true));
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView rows = sheet.findViewById(R.id.recyclerView);
        // The sheet lists its batches asynchronously; two rows means both held batches are
        // offered.
        await("the two batches", () -> rows.getAdapter().getItemCount() == 2);
        ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_qty)).setText("0.1");
        ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_qty)).setText("0.2");
        screenshot(placing, "sales-07-batches-in-tenths");
        // As doubles, 0.1 + 0.2 is 0.30000000000000004 rather than 0.3, yet the sheet must take
        // the split as equal to the line's quantity.
        tap(sheet.findViewById(R.id.tv_save));
        // The sheet closing on save shows it took the split.
        assertFalse(sheet.isShowing());
        click(placing, R.id.tv_save);
        // Both batches go into a single cart line, so the cart counts one product.
        await("the line in the cart", () -> AppHost.<ShoppingCart>call("the cart", cb -> dm.getOrderManager().fetchCart(cb)).productCount == 1);
    }

    /** A second tap on the current Product tab takes its list back to the top. */
    @Test
    public void productTabTappedAgainScrollsToTop() throws Exception {
        signIn();
        DataManager dm = KpApp.getAppComponent().getDataManager();
        // Fifteen products give a list long enough to scroll away from its first row.
        for (int i = 1; i <= 15; i++) addProduct(dm, "Tea " + i, 10, 4, 50);
        Activity main = launch(SaleActivity.class, new Intent(app, SaleActivity.class));
        View tab = main.findViewById(R.id.product_radio_button);
        // The first touch selects the Product tab; the second touch below is the repeat tap under
        // test.
        touch(tab);
        await("the products", () -> findText(main.getWindow().getDecorView(), "Tea ") != null);
        View row = findText(main.getWindow().getDecorView(), "Tea ");
        while (!(row instanceof RecyclerView)) row = (View) row.getParent();
        RecyclerView list = (RecyclerView) row;
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Idling the main looper lets the scroll lay out before the first visible row is read.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        assertTrue(layout.findFirstVisibleItemPosition() > 0);
        // touch idles the looper itself, so the scroll back to the top is done when it returns.
        touch(tab);
        assertEquals(0, layout.findFirstVisibleItemPosition());
    }

    /** A finger's tap: down and up on the view, then its click. */
    private static void touch(View view) {
        // Down and up share the down time; the up comes 50 ms later at the same point, one pixel
        // in from the view's corner.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // A view posts its click on ACTION_UP, so the click runs only when the main looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * With no pay type left and none stored, the checkout still saves the cart as a draft
     * (a draft without freight sends no finance request).
     */
    @Test
    public void draftWithoutAPayType() throws Exception {
        signIn();
        DataManager dm = KpApp.getAppComponent().getDataManager();
        long productId = addProduct(dm, "Green tea", 10, 4, 50);
        chooseCustomer(dm, addCustomer(dm, "Lee Trading"));
        // Two boxes at 10 make the 20 awaited at checkout.
        addToCart(dm, productId, 2);
        // Every pay type the corporation has is deleted, one request each.
        for (PayType payType : AppHost.<List<PayType>>call("the pay types", cb -> dm.getCorporationManager().loadPayTypes(false, cb))) {
            AppHost.<VoidResp>call("the pay type deleted", cb -> dm.getCorporationManager().deletePayType(payType.payTypeId, cb));
        }
        // The stored local pay type is cleared as well, so checkout has none to fall back on.
        LocalManager.getInstance().removeValueForUser("local.pay.type", false);

        Activity checkout = launch(CheckOutActivity.class, new Intent(app, CheckOutActivity.class));
        await("the cart at checkout", () -> "20".equals(text(checkout.getWindow().getDecorView(), R.id.et_receivable)));
        screenshot(checkout, "sales-06-checkout-no-pay-type");
        // The draft button, not the save button, places the cart as a draft.
        click(checkout, R.id.tv_save_draft);
        await("the draft saved", checkout::isFinishing);
        // The draft shows in the query type 7 list with the cart's 20 as receivable.
        List<Order> orders = saleOrders(dm, 7);
        assertEquals(1, orders.size());
        assertEquals(20, orders.get(0).receivable, 0.001);
    }
}
