/*
 * Checks the rules of the product, stock, scanning, category, spec and settings screens one at a
 * time: what each screen refuses, asks, sends or returns. Each test signs in and seeds data
 * through the app's own DataManager calls, which call waits on. It then reaches a screen either
 * with launch or through open, next and back, which keep their controllers so that a screen
 * started by another is paused, resumed and later destroyed in framework order. Results are read
 * from toasts, the latest dialog, result intents, finishing state, and data read back through
 * page. scannerBrand writes a static map and DeviceInfo holds the scan switch, so both are reset
 * after each test.
 */
package com.cytatix.operator.jobs.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.branovo.operator.R;
import com.cytatix.operator.biz.product.ShareProductImageActivity;
import com.cytatix.operator.biz.product.add.AddProductActivity;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.biz.product.add.category.ChooseCategoryActivity;
import com.cytatix.operator.biz.product.add.specification.ChooseSpecificationActivity;
import com.cytatix.operator.biz.product.add.specification.PlaceOrderPreviewActivity;
import com.cytatix.operator.biz.search.searchcategory.SearchCategoryActivity;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.remote.model.request.RecursiveAddCategoryRequest;
import com.cytatix.operator.biz.product.list.ScanCodeProductActivity;
import com.cytatix.operator.biz.product.productDetail.NewEditStockActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPriceActivity;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.pojo.ProductSetting;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockFlow;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.remote.model.request.StockFlowPageRequest;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.DeviceInfo;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.biz.product.productDetail.StockDetailActivity;
import com.cytatix.operator.remote.model.request.EditBatchStockRequest;
import com.cytatix.operator.widget.AddBatchDialog;
import com.cytatix.operator.biz.product.add.price.SkuPriceEditActivity;
import com.cytatix.operator.biz.product.add.unit.UnitActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.remote.model.response.CpProductSettingEntity;
import com.cytatix.operator.utils.JsonHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The rules the product, stock and scanning jobs rest on: what the screens refuse, ask, route and
 * show.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductRulesTest extends ProductHost {

    @After
    public void listedDevice() {
        // Tests here turn hardware scans off as well as on, so turning them on again means the
        // next test starts with scans enabled, whatever the last one left.
        DeviceInfo.setScanEnabled(true);
    }

    /** No name, no save; no price, a question first: going back to it saves nothing, going on saves. */
    @Test
    public void addScreenNeedsANameAndAsksBeforeSavingWithoutPrices() throws Exception {
        signIn();
        // launch keeps no controller in ProductHost's private kept list, so closeKept never ends
        // this screen; it is driven only through its Activity.
        Activity add = launch(AddProductActivity.class, AddProductActivity.createIntent(app, -1, "", true, false, -1));
        // The price table fills after the screen opens. Waiting for its cells makes the later
        // question about missing prices come from empty prices, not from a table that is not drawn
        // yet.
        awaitPrices(add);
        click(add, R.id.tv_confirm);
        // With no name, confirm stops at the toast that carries the name hint, before any question
        // about prices.
        assertEquals(add.getString(R.string.product_name_hint), ShadowToast.getTextOfLatestToast());

        type(add, R.id.et_product_name, "Plain water");
        click(add, R.id.tv_confirm);
        // tv_left is the question's going-back choice: the screen stays open and the list query
        // below finds nothing saved.
        question().findViewById(R.id.tv_left).performClick();
        assertFalse(add.isFinishing());
        assertTrue(listedProducts().isEmpty());

        click(add, R.id.tv_confirm);
        // Asking again and taking tv_right saves. The save completes later, so the finish is
        // awaited rather than asserted at once.
        question().findViewById(R.id.tv_right).performClick();
        await("the save", add::isFinishing);
        List<ProductExtend> listed = listedProducts();
        // Exactly one listed product shows that the cancelled attempt left no copy behind.
        assertEquals(1, listed.size());
        assertEquals("Plain water", listed.get(0).product.productName);
    }

    /** Saving an unchanged stock sends nothing; a lower one is sent, told as a loss, and flows. */
    @Test
    public void stockEditSendsOnlyAChangeAndTellsTheLoss() throws Exception {
        signIn();
        // An opening stock of 5 bag in the first warehouse is the baseline that the edits below
        // compare against.
        long productId = addProduct("Flour 1kg", "", 5);
        // The stored product is read back because NewEditStockActivity.launch needs its units,
        // first SKU and auxiliary unit name.
        Product product = ProductHost.<Product>call("the product",
                cb -> DataManager.getInstance().getProductManager().getProduct(productId, cb));
        NewEditStockActivity.launch(app, product.unitList, product.productSkuModels.get(0),
                product.auxiliaryUnitName, productId, firstWarehouse().warehouseId);
        // launch only starts the screen from the app context. The intent it built is taken from
        // the shadow and reused, so both screens below start from the same stock of 5.
        Intent intent = shadowOf(app).getNextStartedActivity();

        Activity unchanged = launch(NewEditStockActivity.class, intent);
        // Saving an untouched stock must finish at once, which is why there is no await before the
        // check.
        click(unchanged, R.id.tv_save);
        assertTrue(unchanged.isFinishing());

        Activity edit = launch(NewEditStockActivity.class, intent);
        // 2 against a held 5 is a drop of 3, so the toast expected below is the lose text
        // formatted with "3bag".
        type(edit, R.id.et_simple_stock, "2");
        click(edit, R.id.tv_save);
        await("the stock edit", edit::isFinishing);
        assertEquals(edit.getString(R.string.lose, "3bag"), ShadowToast.getTextOfLatestToast());

        List<Double> moves = new ArrayList<>();
        // The flows of the one SKU, each reduced to its signed quantity.
        for (StockFlow flow : stockFlows(product.productSkuModels.get(0).skuId)) {
            moves.add(flow.quantity);
        }
        // The -3 edit comes before the +5 opening stock. Had the unchanged save sent anything, a
        // third move would be listed.
        assertEquals(List.of(-3.0, 5.0), moves);
    }

    /**
     * A scan is dropped while the screen is paused, and shows the whitelist notice on a device the
     * corporation has not listed; on a listed device the next scan goes through.
     */
    @Test
    public void scannerDropsScansWhilePausedAndOffTheWhitelist() throws Exception {
        signIn();
        scannerBrand("SUNMI");
        ActivityController<ProductListActivity> list = open(ProductListActivity.class, new Intent(app, ProductListActivity.class));
        // The scan of 1111 arrives while the list is paused. The check further down, that no
        // screen was started, shows it was dropped.
        list.pause();
        scan("1111");
        list.resume();

        // the stand-in lists no device's serial number: the sign-in leaves hardware scans off
        assertFalse(DeviceInfo.isScanEnabled());
        // Set off explicitly so the notice path is taken whatever the sign-in decided.
        DeviceInfo.setScanEnabled(false);
        scan("2222");
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        // The notice text is the whitelist hint formatted with this device's serial number from
        // DeviceInfo.getSnNo.
        assertTrue(shows(notice.getWindow().getDecorView(), list.get().getString(R.string.scan_no_white_hint, DeviceInfo.getSnNo())));
        notice.dismiss();
        // Neither the paused scan nor the refused one started a screen. A started screen would be
        // returned here first.
        assertNull(shadowOf(list.get()).getNextStartedActivity());

        DeviceInfo.setScanEnabled(true);
        scan("3333");
        Activity add = next(list).get();
        assertEquals(AddProductActivity.class, add.getClass());
        // With scans on, a code that no product has opens the add screen, which carries the code
        // as its barcode extra.
        assertEquals("3333", add.getIntent().getStringExtra("barcode"));
    }

    /** A code two products share lists both; a product link opens that product for ordering. */
    @Test
    public void scanOpensWhatTheCodeFinds() throws Exception {
        signIn();
        scannerBrand("SUNMI");
        DeviceInfo.setScanEnabled(true);
        // Two products share one barcode. The can's id is kept for the product link scanned later.
        long can = addProduct("Cola can", "6920000000011", 0);
        addProduct("Cola bottle", "6920000000011", 0);
        ActivityController<ProductListActivity> list = open(ProductListActivity.class, new Intent(app, ProductListActivity.class));
        scan("6920000000011");
        ActivityController<Activity> found = next(list);
        // A code that several products match opens the choice screen listing them, not a product
        // detail.
        assertEquals(ScanCodeProductActivity.class, found.get().getClass());
        awaitShown(found.get(), "Cola can");
        awaitShown(found.get(), "Cola bottle");
        screenshot(found.get(), "scan-several");
        // finish() sets isFinishing, which back waits for before it resumes the list and destroys
        // this screen.
        found.get().finish();
        back(list, found);

        // A link carrying the can's productId takes the ordering path rather than a code lookup.
        scan("https://catalog.example/item?productId=" + can);
        // Read straight from the shadow instead of through next, because only the intent is
        // checked and the order screen is never opened.
        Intent[] started = new Intent[1];
        await("the product to order", () -> (started[0] = shadowOf(list.get()).getNextStartedActivity()) != null);
        assertEquals(OrderPlacingActivity.class.getName(), started[0].getComponent().getClassName());
        // The product travels as serialized bytes under productExtend and is read back with
        // SerializeUtil.
        ProductExtend ordered = (ProductExtend) SerializeUtil.deserialize(started[0].getByteArrayExtra("productExtend"));
        assertEquals("Cola can", ordered.product.productName);
    }

    /** The product's share picture carries the store's code as the server drew it (a base64 image). */
    @Test
    public void sharePictureShowsTheStoreCode() throws Exception {
        signIn();
        long productId = addProduct("Green beans", "", 0);
        Product product = ProductHost.<Product>call("the product",
                cb -> DataManager.getInstance().getProductManager().getProduct(productId, cb));
        // The share screen takes the product serialized, which is why it is loaded back first.
        Activity share = launch(ShareProductImageActivity.class, new Intent(app, ShareProductImageActivity.class)
                .putExtra("product", SerializeUtil.serialize(product)));
        ImageView code = share.findViewById(R.id.iv_flower_code);
        // the stand-in draws it 200 pixels wide
        await("the store code's picture", () -> code.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) code.getDrawable()).getBitmap() != null
                && ((BitmapDrawable) code.getDrawable()).getBitmap().getWidth() == 200);
        awaitShown(share, "Green beans");
        awaitShown(share, share.getString(R.string.share_product_image));   // the bar's title
        awaitShown(share, share.getString(R.string.share_product_link));    // the left foot button's word
        screenshot(share, "share-picture");
    }

    /**
     * The multiple-choice list's batch price change, by ratio from the default base (the cost):
     * 150% of a cost of 4 becomes the retail price; the wholesale price, left empty, stays.
     */
    @Test
    public void batchPriceChangeSetsTheEditedPriceFromItsBase() throws Exception {
        signIn();
        DataManager dm = DataManager.getInstance();
        long productId = addProduct(dm, "Oolong tin", 10, 4, 0);
        BatchProductRequest request = new BatchProductRequest();
        // One product id in the request, matching the select_num of 1 passed to the screen.
        request.productIds = new ArrayList<>(List.of(productId));
        Activity edit = launch(BatchModifyPriceActivity.class, new Intent(app, BatchModifyPriceActivity.class)
                .putExtra("batch_req", SerializeUtil.serialize(request)).putExtra("select_num", 1));
        // The first price type is the one addProduct gives the retail price. Its row is found by
        // name, so nothing depends on row order.
        List<ProductSetting.PriceType> types = dm.getCorporationManager().getProductSetting().priceTypeList;
        RecyclerView rows = edit.findViewById(R.id.recycler_view);
        await("the retail price's row", () -> showing(rows, types.get(0).priceTypeName) != null);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (shows(rows.getChildAt(i), types.get(0).priceTypeName)) {
                ((TextView) rows.getChildAt(i).findViewById(R.id.et_price)).setText("150");
                // The % sign beside the field shows that 150 is read as a ratio of the base, not
                // as a price.
                assertEquals("%", ((TextView) rows.getChildAt(i).findViewById(R.id.tv_percent)).getText().toString());
            }
        }
        screenshot(edit, "batch-price");
        click(edit, R.id.tv_save);
        await("the change saved", edit::isFinishing);
        Product product = ProductHost.<Product>call("the product", cb -> dm.getProductManager().getProduct(productId, cb));
        // 150% of a cost of 4 is 6.0, stored as the first price of the first unit.
        assertEquals(6.0, product.unitList.get(0).priceList.get(0).price, 0.001);
        // The base itself is left as it was: the cost stays 4.
        assertEquals(4.0, product.productCostPrice, 0.001);
    }

    /** Cancel on a deeper level of the copy's category picker closes the picker, level by level. */
    @Test
    public void categoryCancelOnADeeperLevelClosesThePicker() throws Exception {
        signIn();
        RecursiveAddCategoryRequest tree = new RecursiveAddCategoryRequest();
        tree.subs.add(new RecursiveAddCategoryRequest.SubsBean(1, "Drinks"));
        // Both categories go in one request. The screens below show Tea one level beneath Drinks.
        tree.subs.add(new RecursiveAddCategoryRequest.SubsBean(2, "Tea"));
        ProductHost.<Category>call("the categories",
                cb -> DataManager.getInstance().getCorporationManager().recursiveAddCategory(tree, cb));
        // An empty serialized list under choose_category opens the top level with nothing chosen
        // yet.
        Activity top = launch(ChooseCategoryActivity.class, new Intent(app, ChooseCategoryActivity.class)
                .putExtra("entrance_type", 1).putExtra("choose_category", SerializeUtil.serialize(new ArrayList<Category>())));
        awaitShown(top, "Drinks");
        tap(showing(top.findViewById(R.id.rv_category), "Drinks"));
        // Tapping Drinks starts the next level. follow returns that started screen as an Activity.
        Activity deeper = follow(top);
        awaitShown(deeper, "Tea");
        click(deeper, R.id.tv_cancel);
        assertTrue(deeper.isFinishing());
        // Cancel finishes the deeper level. Once its result reaches top, top must finish too, so
        // the whole picker closes.
        returnResult(deeper, top);
        assertTrue(top.isFinishing());
        // The closed picker hands result code 2008 to whoever started it.
        assertEquals(2008, shadowOf(top).getResultCode());
    }

    /** The spec preview (table and list pages) comes back from the background. */
    @Test
    public void specPreviewComesBackFromTheBackground() throws Exception {
        signIn();
        List<Spec> specs = new ArrayList<>();
        // Two specs with two elements each give the preview more than one combination to lay out.
        for (String[] names : new String[][]{{"Colour", "Red", "Blue"}, {"Size", "S", "M"}}) {
            Spec spec = new Spec();
            spec.specName = names[0];
            for (int i = 1; i < names.length; i++) {
                SpecElement element = new SpecElement();
                element.elementName = names[i];
                spec.specElements.add(element);
            }
            specs.add(spec);
        }
        // open keeps the controller, so the pause, stop, restart and resume below can be driven by
        // hand.
        ActivityController<PlaceOrderPreviewActivity> preview = open(PlaceOrderPreviewActivity.class,
                new Intent(app, PlaceOrderPreviewActivity.class).putExtra("intent", SerializeUtil.serialize(specs)));
        awaitShown(preview.get(), "Blue");
        preview.pause().stop();
        preview.restart().resume();
        // Runs whatever the restart posted to the main looper before the text is checked again.
        // Blue must still be shown after the screen comes back.
        shadowOf(Looper.getMainLooper()).idle();
        awaitShown(preview.get(), "Blue");
        screenshot(preview.get(), "spec-preview");
    }

    /**
     * On a spec's element list, a save whose unchecking is cancelled returns the spec as the list
     * shows it: the cancelled element stays chosen, and the change made after it is returned.
     */
    @Test
    public void specChoiceCancelledAtSaveIsNotReturned() throws Exception {
        signIn();
        Spec colour = new Spec();
        colour.specName = "Colour";
        for (String name : new String[]{"Red", "Blue", "Green"}) {
            SpecElement element = new SpecElement();
            element.elementName = name;
            // All three elements start chosen.
            element.choose = true;
            colour.specElements.add(element);
        }
        Activity choose = launch(ChooseSpecificationActivity.class, new Intent(app, ChooseSpecificationActivity.class)
                .putExtra("spec", SerializeUtil.serialize(colour)));
        awaitShown(choose, "Green");
        // Unchecking Red and then saving raises a question. tv_left cancels it, and the screen
        // stays open.
        clickRow(choose, R.id.rv_specification, "Red");
        click(choose, R.id.tv_save);
        question().findViewById(R.id.tv_left).performClick();
        assertFalse(choose.isFinishing());
        // Blue is unchecked after the cancel, and then the save is confirmed with tv_right.
        clickRow(choose, R.id.rv_specification, "Blue");
        screenshot(choose, "spec-choice");
        click(choose, R.id.tv_save);
        question().findViewById(R.id.tv_right).performClick();
        assertTrue(choose.isFinishing());
        // The spec comes back serialized under spec in the result intent.
        Spec returned = (Spec) SerializeUtil.deserialize(shadowOf(choose).getResultIntent().getByteArrayExtra("spec"));
        List<Boolean> chosen = new ArrayList<>();
        for (SpecElement element : returned.specElements) {
            chosen.add(element.choose);
        }
        // Red stays true because its unchecking was cancelled, Blue is false from the later
        // change, and Green was never touched.
        assertEquals(List.of(true, false, true), chosen);
    }

    private static Dialog question() {
        // Both checks matter: an earlier dialog that was dismissed, or one of another kind, may
        // still be the latest dialog.
        await("the question", () -> ShadowDialog.getLatestDialog() instanceof TwoButtonDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The products the product list asks for (newest first). */
    private static List<ProductExtend> listedProducts() {
        // Reads a page from the product list's pager with an empty request, which is how the
        // screen first loads it.
        return page(DataManager.getInstance().getProductManager().getProductPager(6), new ProductPageRequest());
    }

    private static List<StockFlow> stockFlows(long skuId) {
        StockFlowPageRequest request = new StockFlowPageRequest();
        // page collects the results of this SKU's flows from the stock pager.
        request.skuIds.add(skuId);
        request.rangeType = 11;
        return page(DataManager.getInstance().getStockManager().getStockFlows(), request);
    }

    /**
     * On the search's category picker, "All" after backing out of a deeper level picks the
     * category that the screen lists, not the row that was tapped.
     */
    @Test
    public void categoryAllAfterBackingOutPicksTheListedCategory() throws Exception {
        signIn();
        RecursiveAddCategoryRequest tree = new RecursiveAddCategoryRequest();
        tree.subs.add(new RecursiveAddCategoryRequest.SubsBean(1, "Snacks"));
        // Snacks is sent alone first and the returned category is kept as the parent that the
        // picker opens on.
        Category snacks = ProductHost.<Category>call("the category", cb -> DataManager.getInstance().getCorporationManager().recursiveAddCategory(tree, cb));
        tree.subs.add(new RecursiveAddCategoryRequest.SubsBean(2, "Nuts"));
        // The same tree is sent again with Nuts added, and the category returned this time is the
        // one put on the product.
        Category nuts = ProductHost.<Category>call("the categories", cb -> DataManager.getInstance().getCorporationManager().recursiveAddCategory(tree, cb));
        long productId = addProduct("Cashews", "", 0);
        Product product = ProductHost.<Product>call("the product", cb -> DataManager.getInstance().getProductManager().getProduct(productId, cb));
        product.categoryList.add(nuts);
        // Cashews is placed in Nuts, so the picker opened on Snacks lists Nuts.
        ProductHost.<VoidResp>call("the product's category", cb -> DataManager.getInstance().getProductManager().updateProduct(product, cb));

        Activity top = launch(SearchCategoryActivity.class, new Intent(app, SearchCategoryActivity.class)
                .putExtra("parent_category", SerializeUtil.serialize(snacks)));
        awaitShown(top, "Nuts");
        screenshot(top, "search-category");
        tap(showing(top.findViewById(R.id.rv_category), "Nuts"));
        Activity deeper = follow(top);
        // The test backs out with onBackPressed rather than cancel. After the result is handed
        // back, top must stay open.
        deeper.onBackPressed();
        returnResult(deeper, top);
        assertFalse(top.isFinishing());
        click(top, R.id.tv_all);
        // All must return the listed parent, Snacks, even though the Nuts row was the last one
        // tapped.
        Category chosen = (Category) SerializeUtil.deserialize(shadowOf(top).getResultIntent().getByteArrayExtra("choose_category"));
        assertEquals("Snacks", chosen.categoryName);
    }

    /** A scanned product link whose id is no plain number is looked up as a code, as other links are. */
    @Test
    public void scannedLinkWithAnIdThatIsNoNumberIsLookedUpAsACode() throws Exception {
        signIn();
        scannerBrand("SUNMI");
        DeviceInfo.setScanEnabled(true);
        ActivityController<ProductListActivity> list = open(ProductListActivity.class, new Intent(app, ProductListActivity.class));
        String link = "https://catalog.example/item?item_id=A1024";
        // The item id A1024 is no plain number, so the link is not taken as a product link.
        scan(link);
        Activity add = next(list).get();
        assertEquals(AddProductActivity.class, add.getClass());
        // The whole link text reaches the add screen as its barcode, the same as any code that no
        // product has.
        assertEquals(link, add.getIntent().getStringExtra("barcode"));
    }

    /**
     * On a product with batch dates, a batch with a production date and no expiry date is
     * added and shown beside the batch already held.
     */
    @Test
    public void batchWithAProductionDateAndNoExpiryDateIsAdded() throws Exception {
        signIn();
        DataManager dm = DataManager.getInstance();
        long productId = addProduct("Milk 1L", "", 0);
        BatchProductRequest dated = new BatchProductRequest();
        dated.productIds = new ArrayList<>(List.of(productId));
        dated.updateType = 13;
        dated.batchStatus = 5;
        // A batch update puts the product on batch dates before any batch is held.
        ProductHost.<VoidResp>call("the batch dates", cb -> dm.getProductManager().batchUpdateProducts(dated, cb));
        EditBatchStockRequest held = new EditBatchStockRequest();
        held.productId = productId;
        held.warehouseId = firstWarehouse().warehouseId;
        held.manufactureTime = System.currentTimeMillis();
        // The held batch expires 30 days after it was made: 86400000 ms a day times 30.
        held.failureTime = held.manufactureTime + 86400000L * 30;
        held.stock = 2;
        ProductHost.<VoidResp>call("the batch held", cb -> dm.getProductManager().editBatchStock(held, cb));
        Activity detail = launch(StockDetailActivity.class, new Intent(app, StockDetailActivity.class)
                .putExtra("warehouse", SerializeUtil.serialize(firstWarehouse())).putExtra("product_id", productId));
        // The held batch of 2 shows as "2bag" because addProduct names the product's unit "bag".
        awaitShown(detail, "2bag");
        // The bar's right button opens AddBatchDialog.
        clickBarRight(detail, R.id.top_bar);
        Dialog add = ShadowDialog.getLatestDialog();
        assertTrue(add instanceof AddBatchDialog && add.isShowing());
        tap(add.findViewById(R.id.iv_production_date_calendar));
        // The calendar opens a date dialog, and its tv_right sets the production date. The expiry
        // date is never set.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        ((TextView) add.findViewById(R.id.et_simple_stock)).setText("3");
        tap(add.findViewById(R.id.tv_save));
        // The save closes the dialog, and the new batch's "3bag" then shows beside the held
        // "2bag".
        assertFalse(add.isShowing());
        awaitShown(detail, "3bag");
        screenshot(detail, "batch-added");
    }

    /** The SKU price editor opened without its units and specs closes, as it means to, and does not crash. */
    @Test
    public void skuPriceEditWithoutItsListsCloses() throws Exception {
        signIn();
        Activity edit = launch(SkuPriceEditActivity.class, new Intent(app, SkuPriceEditActivity.class));
        // Opened with an empty intent, the screen finishes itself during launch, with no
        // exception.
        assertTrue(edit.isFinishing());
    }

    /** Select all on the copy settings is what the save sends. */
    @Test
    public void copySettingSelectAllIsSaved() throws Exception {
        signIn();
        Activity settings = launch(CopyProductSettingActivity.class, new Intent(app, CopyProductSettingActivity.class));
        awaitShown(settings, settings.getString(R.string.product_name));
        // tv_reset is the select-all control on this screen, and tv_ok then saves and closes it.
        click(settings, R.id.tv_reset);
        screenshot(settings, "copy-setting");
        click(settings, R.id.tv_ok);
        await("the setting saved", settings::isFinishing);
        // the stand-in keeps no copy setting (the product library is hosted): read what the save sent
        Field sent = CopyProductSettingActivity.class.getDeclaredField("setting");
        sent.setAccessible(true);
        CpProductSettingEntity setting = (CpProductSettingEntity) sent.get(settings);
        assertEquals(1, setting.productName);
        // After select all, productName and productCost both hold 1.
        assertEquals(1, setting.productCost);
    }

    /**
     * A unit template shows its ratio to the quantity's decimal places, on the add screen and the
     * unit screen alike, with prices set to whole numbers.
     */
    @Test
    public void unitTemplateShowsItsRatioToQuantityPlaces() throws Exception {
        signIn();
        CorporationManager corp = DataManager.getInstance().getCorporationManager();
        CorporationSetting setting = ProductHost.<CorporationSetting>call("the settings", corp::loadCorporationSetting);
        setting.pricePrecision = 0;
        ProductHost.<VoidResp>call("whole prices", cb -> corp.updateCorporationNumberDim(setting, cb));
        // Loading again after the save makes the setting the screens read carry price precision 0,
        // which gives whole-number prices.
        ProductHost.<CorporationSetting>call("the settings", corp::loadCorporationSetting);
        Product template = new Product();
        template.unitList.get(0).unitName = "kg";
        template.unitList.add(LocalManager.getInstance().createUnit());
        template.unitList.get(1).unitName = "pack";
        // A template with base unit kg and a second unit, pack, worth 2.5 kg.
        template.unitList.get(1).unitRatio = 2.5;
        // Stored as a recent unit template under local.product.unit, with a limit of 5.
        LocalManager.getInstance().addRecentLimited("local.product.unit", JsonHelper.getInstance().toJson(template), 5, false);

        Activity add = launch(AddProductActivity.class, AddProductActivity.createIntent(app, -1, "", true, false, -1));
        awaitPrices(add);
        click(add, R.id.l_unit_title);
        // Prices are whole numbers, yet the ratio keeps its decimal, so the ratio follows the
        // quantity's places and not the price's.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1pack = 2.5kg"));
        ShadowDialog.getLatestDialog().dismiss();

        // The unit screen gets a blank product and the corporation's current product setting.
        Activity unit = launch(UnitActivity.class, new Intent(app, UnitActivity.class)
                .putExtra("product", SerializeUtil.serialize(new Product()))
                .putExtra("product_setting", SerializeUtil.serialize(corp.getProductSetting())));
        // Its bar's right button opens the same template list, which must show the same ratio
        // text.
        clickBarRight(unit, R.id.top_bar);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1pack = 2.5kg"));
        screenshot(unit, "unit-template");
    }
}
