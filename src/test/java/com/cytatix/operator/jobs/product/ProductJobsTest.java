package com.cytatix.operator.jobs.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.branovo.operator.R;
import com.cytatix.operator.biz.product.add.AddProductActivity;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.biz.product.productDetail.NewEditStockActivity;
import com.cytatix.operator.biz.product.productDetail.ProductDetailActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.stock.stockflow.StockFlowActivity;
import com.cytatix.operator.utils.DeviceInfo;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Products, stock, barcode scanning, through the app's screens. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductJobsTest extends ProductHost {

    /**
     * The product list's add button, the add screen, save, and the product in the list,
     * which its search then finds.
     */
    @Test
    public void addProductFromTheListShowsItInTheList() throws Exception {
        signIn();
        ActivityController<ProductListActivity> list = open(ProductListActivity.class, new Intent(app, ProductListActivity.class));
        awaitShown(list.get(), list.get().getString(R.string.all_category));
        click(list.get(), R.id.iv_add);
        ActivityController<Activity> add = next(list);
        assertEquals(AddProductActivity.class, add.get().getClass());
        fillAndSave(add.get(), "Green tea 500g", "GT-500", "12.5");
        back(list, add);
        awaitShown(list.get(), "Green tea 500g");
        awaitShown(list.get(), "GT-500");
        awaitShown(list.get(), "12.5");
        screenshot(list.get(), "product-list");
        // found again from the list's search
        click(list.get(), R.id.iv_search);
        Activity search = next(list).get();
        assertEquals(SearchActivity.class, search.getClass());
        type(search, R.id.search_edit, "Green tea");
        awaitShown(search, "GT-500");
        assertFalse(search.isFinishing());   // its search keys loaded
        screenshot(search, "product-search");
    }

    /**
     * A product's detail (with its wholesale price in the price table), its stock row,
     * the stock edit screen, and the detail and the stock flow (under its time filter) after the
     * change.
     */
    @Test
    public void editStockFromTheDetailShowsTheNewStockAndItsFlow() throws Exception {
        signIn();
        long productId = addProduct("Rice 5kg", "", 5);
        ActivityController<ProductDetailActivity> detail = open(ProductDetailActivity.class,
                new Intent(app, ProductDetailActivity.class).putExtra("product_id", productId));
        awaitShown(detail.get(), "Rice 5kg");
        awaitShown(detail.get(), "15.5");
        String warehouse = firstWarehouse().warehouseName;
        awaitShown(detail.get(), warehouse);
        clickRow(detail.get(), R.id.rv_stock, warehouse);
        ActivityController<Activity> edit = next(detail);
        assertEquals(NewEditStockActivity.class, edit.get().getClass());
        type(edit.get(), R.id.et_simple_stock, "12");
        click(edit.get(), R.id.tv_save);
        back(detail, edit);
        screenshot(detail.get(), "stock-detail");

        click(detail.get(), R.id.sji_stock_flow);
        Activity flow = next(detail).get();
        assertEquals(StockFlowActivity.class, flow.getClass());
        awaitShown(flow, flow.getString(R.string.the_last_year));
        awaitShown(flow, "12bag");
        awaitShown(flow, "+7bag");
        awaitShown(flow, "+5bag");
        awaitShown(flow, flow.getString(R.string.modify_stock) + "7bag");
        screenshot(flow, "stock-flow");
    }

    /**
     * On a scanner device, a code scanned on the product list that no product has opens
     * the add screen with it; once saved, scanning it again opens that product.
     */
    @Test
    public void scannedBarcodeAddsTheProductThenFindsIt() throws Exception {
        signIn();
        scannerBrand("SUNMI");
        // a device the corporation has listed (the stand-in lists none)
        DeviceInfo.setScanEnabled(true);
        ActivityController<ProductListActivity> list = open(ProductListActivity.class, new Intent(app, ProductListActivity.class));
        scan("6901234567892");
        ActivityController<Activity> add = next(list);
        assertEquals(AddProductActivity.class, add.get().getClass());
        assertEquals("6901234567892", add.get().getIntent().getStringExtra("barcode"));
        fillAndSave(add.get(), "Soda 330ml", "", "3");
        back(list, add);

        scan("6901234567892");
        Activity detail = next(list).get();
        assertEquals(ProductDetailActivity.class, detail.getClass());
        awaitShown(detail, "Soda 330ml");
        awaitShown(detail, "6901234567892");
        screenshot(detail, "scan-detail");
    }

    /** Fills the add screen's name, number and prices and saves. */
    private static void fillAndSave(Activity add, String name, String number, String price) {
        awaitPrices(add);
        type(add, R.id.et_product_name, name);
        type(add, R.id.et_product_number, number);
        // the retail and wholesale prices of the one unit
        for (View cell : viewsWithId(add.getWindow().getDecorView(), R.id.item_text)) {
            ((TextView) cell).setText(price);
        }
        TextView wholesale = (TextView) withText(add.getWindow().getDecorView(), "Wholesale price");
        assertEquals("the price column's title whole", 0, wholesale.getLayout().getEllipsisCount(wholesale.getLineCount() - 1));
        screenshot(add, "product-add");
        click(add, R.id.tv_confirm);
    }

    /**
     * The product list's sort choices; the product list (module 6) sorts by no price, as
     * the sales list (module 1) does not.
     */
    @Test
    public void productListOffersNoPriceSort() throws Exception {
        signIn();
        ActivityController<ProductListActivity> list = open(ProductListActivity.class, new Intent(app, ProductListActivity.class));
        awaitShown(list.get(), list.get().getString(R.string.all_category));
        click(list.get(), R.id.rl_sort);
        View sorts = shadowOf(app).getLatestPopupWindow().getContentView();
        await("the sort choices", () -> withText(sorts, list.get().getString(R.string.product_name_)) != null);
        assertNull(withText(sorts, list.get().getString(R.string.goods_price)));
    }
}
