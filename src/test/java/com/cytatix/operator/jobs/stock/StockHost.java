package com.cytatix.operator.jobs.stock;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.branovo.operator.R;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.host.AppHost;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.ProductStock;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplierListBean;
import com.cytatix.operator.remote.model.request.SupplierPageRequest;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.SerializeUtil;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

/** What the stock jobs share: products and suppliers made through the app's own managers, and its list queries. */
abstract class StockHost extends AppHost {

    static DataManager data() {
        return KpApp.getAppComponent().getDataManager();
    }

    /** A plain product with one unit, a retail price and a barcode, as the add-product screen saves it (stock: warehouse id, quantity). */
    static long addProduct(String name, String barcode, long... stock) {
        Product product = new Product();
        product.productName = name;
        Product.Unit unit = product.unitList.get(0); // the new product's first unit
        unit.unitName = "pcs";
        unit.unitRatio = 1;
        Barcode code = new Barcode();
        code.barcodeValue = barcode;
        unit.barcodeList = new ArrayList<>(Collections.singletonList(code));
        ProductSetting.PriceType priceType = data().getCorporationManager().getProductSetting().priceTypeList.get(0);
        Product.Unit.Price price = new Product.Unit.Price();
        price.name = priceType.priceTypeName;
        price.priceTypeId = priceType.priceTypeId;
        price.price = 9.9;
        unit.priceList = new ArrayList<>(Collections.singletonList(price));
        if (stock.length == 2) {
            ProductSkuModel sku = new ProductSkuModel();
            sku.stocks = new ArrayList<>(Collections.singletonList(new ProductSkuModel.Stocks(stock[1], 0, stock[0])));
            product.productSkuModels.add(sku);
        }
        return AppHost.<Long>call("the product", cb -> data().getProductManager().addProduct(product, cb));
    }

    static Supplier addSupplier(String name) {
        Supplier supplier = new Supplier();
        supplier.supplierName = name;
        supplier.companyName = name;
        AppHost.<VoidResp>call("the supplier", cb -> data().getCorporationManager().addSupplier(supplier, cb));
        SupplierPageRequest request = new SupplierPageRequest();
        request.searchText = name;
        for (SupplierListBean row : page(data().getCorporationManager().getSupplierPresenter(), request)) {
            if (name.equals(row.supplier.supplierName)) return row.supplier;
        }
        throw new AssertionError("the supplier is not in the list");
    }

    /** One of the product sold and placed as the cart's + button and the checkout place it. */
    static Order sell(long productId) {
        Order order = sell(productId, 1);
        assertNotNull(order);
        return order;
    }

    /** The product's stock in the warehouse, as the product screens read it. */
    static double stock(long productId, long warehouseId) {
        Product product = call("the product's stock", cb -> data().getProductManager().getProduct(productId, cb));
        for (ProductStock s : product.stocks) {
            if (s.warehouseId == warehouseId) return s.warehouseStock;
        }
        return 0;
    }

    /**
     * A scan in the stock-in cart: the product found by its barcode opens its placing screen,
     * where the quantity and the purchase price are typed and saved into the cart.
     */
    void placeInStockCart(String barcode, String qty, String price) {
        ProductExtend found = call("the scanned product", cb -> data().getProductManager().searchByBarcode(barcode, 2, cb));
        Intent intent = new Intent(app, StockOrderPlacingActivity.class);
        intent.putExtra("productExtend", SerializeUtil.serialize(found));
        intent.putExtra("barcode", barcode);
        Activity placing = launch(StockOrderPlacingActivity.class, intent);
        int lines = data().getStockManager().copyCart().productCount;
        type(placing, R.id.et_qty, qty);
        type(placing, R.id.et_price, price);
        click(placing, R.id.tv_save);
        await("the product in the cart", () -> data().getStockManager().copyCart().productCount == lines + 1);
    }

    /** Waits for a dialog other than the given one to show the view, and clicks it. */
    static Dialog clickInDialog(Dialog previous, int id) {
        Dialog[] shown = new Dialog[1];
        await("a dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            shown[0] = d;
            return d != null && d != previous && d.isShowing() && d.findViewById(id) != null;
        });
        shown[0].findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shown[0];
    }
}
