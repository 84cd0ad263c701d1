package com.cytatix.operator.jobs.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.branovo.operator.R;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartActivity;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;
import com.cytatix.operator.host.AppHost;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ShoppingCart;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The rules the sales jobs rest on: what checkout accepts, online pay without a merchant, voids and returns, the cart without stock. */
public class SalesRulesTest extends SalesHost {

    /** A walk-in sale cannot receive more than it owes: the entry is refilled with the amount owed and nothing is placed. */
    @Test
    public void walkInCheckoutReceivesNoMoreThanOwed() throws Exception {
        signIn();
        DataManager dm = KpApp.getAppComponent().getDataManager();
        addToCart(dm, addProduct(dm, "Green tea", 10, 4, 50), 2);

        Activity checkout = launch(CheckOutActivity.class, new Intent(app, CheckOutActivity.class));
        View page = checkout.getWindow().getDecorView();
        await("the cart at checkout", () -> "Cash".equals(text(page, R.id.tv_pay_type)) && "20".equals(text(page, R.id.et_receivable)));
        type(checkout, R.id.et_received, "25");
        click(checkout, R.id.tv_save);
        assertEquals("The received amount must be between 0 and 20", ShadowToast.getTextOfLatestToast());
        assertEquals("20", text(page, R.id.et_received));
        assertTrue(saleOrders(dm, 7).isEmpty());

        click(checkout, R.id.tv_save);
        await("the order placed", checkout::isFinishing);
        Order order = saleOrders(dm, 7).get(0);
        assertEquals(20, order.received, 0.001);
        assertTrue(saleOrders(dm, 3).isEmpty());
    }

    /**
     * Online pay needs the merchant account the pay service (a stand-in here) does not have: it
     * answers 220006, the pay screen shows no code and says why, and leaving it opens the order,
     * still unpaid.
     */
    @Test
    public void onlinePayWithoutAMerchantLeavesTheOrderUnpaid() throws Exception {
        signIn();
        DataManager dm = KpApp.getAppComponent().getDataManager();
        chooseCustomer(dm, addCustomer(dm, "Lee Trading"));
        Order placed = placeOrder(dm, addProduct(dm, "Green tea", 10, 4, 50), 2, 0);

        Intent intent = new Intent(app, QRCodePayActivity.class).putExtra("order_id", placed.orderId).putExtra("pay_from_type", 1);
        Activity pay = launch(QRCodePayActivity.class, intent);
        await("the pay service's answer", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("no merchant"));
        assertEquals(null, ((ImageView) pay.findViewById(R.id.iv_q_r_code)).getDrawable());
        pay.findViewById(R.id.iv_back).performClick();
        assertEquals(OrderDetailActivity.class, follow(pay).getClass());
        assertEquals(0, order(dm, placed.orderId).received, 0.001);
        assertEquals(1, saleOrders(dm, 3).size());
    }

    /**
     * Voiding an order from its detail screen puts its stock back and moves it to the voided list;
     * a return (the detail's sales return, behind the cashier check) places the goods back in stock.
     */
    @Test
    public void voidsAndReturnsPutTheStockBack() throws Exception {
        signIn();
        DataManager dm = KpApp.getAppComponent().getDataManager();
        long productId = addProduct(dm, "Green tea", 10, 4, 50);
        chooseCustomer(dm, addCustomer(dm, "Lee Trading"));
        Order voided = placeOrder(dm, productId, 3, 0);
        assertEquals(47, stock(dm, productId), 0.001);

        Activity detail = launch(OrderDetailActivity.class, new Intent(app, OrderDetailActivity.class).putExtra("order_id", voided.orderId));
        View options = detail.findViewById(R.id.ll_bottom);
        await("the order's options", () -> findText(options, "Void") != null);
        tap(findText(options, "Void"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        await("the void", () -> saleOrders(dm, 4).size() == 1);
        assertEquals(50, stock(dm, productId), 0.001);
        assertTrue(saleOrders(dm, 0).isEmpty());

        Order sold = placeOrder(dm, productId, 2, 20);
        assertEquals(48, stock(dm, productId), 0.001);
        ShoppingCart returns = AppHost.<ShoppingCart>call("the return", cb -> dm.getOrderManager().chargeBackOrder(sold.orderId, cb));
        assertEquals(-2, returns.quantity, 0.001);
        checkOut(dm, -20);
        assertEquals(50, stock(dm, productId), 0.001);
        assertEquals(1, saleOrders(dm, 9).size());
    }

    /**
     * An order's form can be downloaded again: the second download replaces the file the first
     * left and says so, rather than leaving the loading dialog up.
     */
    @Test
    public void orderFormDownloadsAgain() throws Exception {
        signIn();
        DataManager dm = KpApp.getAppComponent().getDataManager();
        chooseCustomer(dm, addCustomer(dm, "Lee Trading"));
        Order placed = placeOrder(dm, addProduct(dm, "Green tea", 10, 4, 50), 2, 0);

        Activity detail = launch(OrderDetailActivity.class, new Intent(app, OrderDetailActivity.class).putExtra("order_id", placed.orderId));
        View options = detail.findViewById(R.id.ll_bottom);
        await("the order's options", () -> findText(options, "More") != null);
        for (int i = 0; i < 2; i++) {
            tap(findText(options, "More"));
            tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), detail.getString(R.string.down_form)));
            await("the form downloaded", () -> ShadowDialog.getLatestDialog().isShowing()
                    && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), detail.getString(R.string.down_success)));
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    /**
     * A staff who may not sell without stock (with the stock setting on) still lowers a cart line
     * of a product that has none: the cart's minus button takes 3 down to 2.
     */
    @Test
    public void cartLineWithoutStockIsLowered() throws Exception {
        useAccount(data -> data.getJSONObject("staff").put("authorities", new JSONObject().put("3", 0x7FFFF & ~1024L)));
        signIn();
        DataManager dm = KpApp.getAppComponent().getDataManager();
        chooseCustomer(dm, addCustomer(dm, "Lee Trading"));
        addToCart(dm, addProduct(dm, "Green tea", 10, 4, 0), 3);

        Activity cart = launch(ShoppingCartActivity.class, new Intent(app, ShoppingCartActivity.class));
        View page = cart.getWindow().getDecorView();
        await("the cart line", () -> "3".equals(shownText(page, R.id.tv_qty)) && find(page, R.id.iv_sub) != null);
        // the cart hands its rows the presenter that saves their edits half a second after it starts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(find(page, R.id.iv_sub));
        await("the lowered line", () -> AppHost.<ShoppingCart>call("the cart", cb -> dm.getOrderManager().fetchCart(cb))
                .quantity == 2);
    }

    /**
     * A spec product bound twice to the order screen's spec table (specs in a table, as the spec
     * setting screen saves it) keeps its own spec lists: the table's Total entries stay out of them.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void specTableBoundTwiceLeavesTheProductsSpecsAlone() throws Exception {
        signIn();
        DataManager dm = KpApp.getAppComponent().getDataManager();
        CorporationSetting setting = CorpDataUtils.getCorporationSetting();
        setting.specShowMode = 1;
        AppHost.<CorporationSetting>call("the setting", cb -> dm.getCorporationManager().saveCorporationSetting(setting, cb));
        for (String[] names : new String[][]{{"Colour", "Red", "Blue"}, {"Size", "S", "M"}}) {
            Spec spec = new Spec();
            spec.specName = names[0];
            for (int i = 1; i < names.length; i++) {
                spec.specElements.add(new SpecElement());
                spec.specElements.get(i - 1).elementName = names[i];
            }
            AppHost.<VoidResp>call("the spec " + names[0], cb -> dm.getCorporationManager().addOrUpdateSpec(spec, cb));
        }
        Product product = new Product();
        product.productName = "Tee";
        product.unitList.get(0).unitName = "pcs";
        product.specDetailList.addAll(AppHost.<List<Spec>>call("the specs", cb -> dm.getCorporationManager().loadSpecList(cb)));
        for (SpecElement colour : product.specDetailList.get(0).specElements) {
            for (SpecElement size : product.specDetailList.get(1).specElements) {
                ProductSkuModel sku = new ProductSkuModel();
                sku.elements = new ArrayList<>(List.of(colour, size));
                product.productSkuModels.add(sku);
            }
        }
        long productId = AppHost.<Long>call("the product", cb -> dm.getProductManager().addProduct(product, cb));
        ProductExtend extend = call("the product", cb -> dm.getProductManager().getProductExtend(productId, cb));
        Activity placing = launch(OrderPlacingActivity.class, new Intent(app, OrderPlacingActivity.class)
                .putExtra("productExtend", SerializeUtil.serialize(extend)));
        OrderPlacingSpecView specView = placing.findViewById(R.id.spec);
        await("the spec table", () -> specView.isSpecTableMode() && findText(specView, "Blue") != null);
        specView.requestRectangleOnScreen(new Rect(0, 0, specView.getWidth(), specView.getHeight()), true);
        screenshot(placing, "sales-spec-table");

        extend.saleProduct = LocalManager.getInstance().createSaleOrderData();
        for (int i = 0; i < 2; i++) {
            specView.bindProduct(extend, 2, 2, null, null, null, 0);
        }
        assertEquals(2, extend.product.specDetailList.get(0).specElements.size());
        assertEquals(2, extend.product.specDetailList.get(1).specElements.size());
    }

    static double stock(DataManager dm, long productId) {
        return AppHost.<Product>call("the product", cb -> dm.getProductManager().getProduct(productId, cb)).productStock;
    }
}
