/*
 * Robolectric tests that drive the settings screens after signIn and check each result twice: on
 * screen, and again by calling the CorporationManager against the server. A flow moves from screen
 * to screen with follow, which yields the activity started by the last click. It comes back with
 * returnResult, usually after the finishing screen's main looper has been idled. Most await calls
 * poll a condition because the screens load and save asynchronously. Tests that need another
 * corporation or account call useCorporation or useAccount before signIn. The CorporationManager
 * and session are read from the app component only after signIn, and fetch reloads the corporation
 * settings on each call.
 */
package com.cytatix.operator.jobs.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branovo.operator.R;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.SaleActivity;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudSettingActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpMangerActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpServiceActivity;
import com.cytatix.operator.biz.more.setting.corporation.CorporationInfoActivity;
import com.cytatix.operator.biz.more.setting.moresetting.CurrencySettingActivity;
import com.cytatix.operator.biz.more.setting.moresetting.MoreSettingActivity;
import com.cytatix.operator.biz.more.setting.moresetting.NumberDecimalActivity;
import com.cytatix.operator.biz.more.setting.paytype.PayTypeActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.watermark.WatermarkActivity;
import com.cytatix.operator.biz.more.setting.portmanager.BuyPortActivity;
import com.cytatix.operator.biz.more.setting.portmanager.ChoosePortActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity;
import com.cytatix.operator.biz.more.setting.salesetting.SaleSettingActivity;
import com.cytatix.operator.biz.more.setting.storecodebind.StoreCodeBindActivity;
import com.cytatix.operator.biz.more.setting.storecodebind.StoreCodeListActivity;
import com.cytatix.operator.biz.more.setting.storemanger.StoreMangerActivity;
import com.cytatix.operator.biz.more.setting.storemanger.editstore.EditStoreActivity;
import com.cytatix.operator.biz.more.setting.warehousemanger.EditWarehouseActivity;
import com.cytatix.operator.biz.more.setting.warehousemanger.WarehouseMangerActivity;
import com.cytatix.operator.biz.staff.add.AddStaffActivity;
import com.cytatix.operator.biz.staff.add.ChooseWarehouseActivity;
import com.cytatix.operator.biz.staff.manager.StaffManagerListActivity;
import com.cytatix.operator.common.scan.QRCodeNavigator;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.host.AppHost;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.pojo.ServiceOrder;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.StoreCode;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.SettingEditItem;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/** Staff, the corporation, buying services, settings and the cloud store, from their screens. */
public class SettingsJobsTest extends SettingsHost {

    /**
     * Staff management. From Settings to the staff list, add a salesman with the
     * corporation's store and a warehouse picked in the chooser, save, and find the staff in the
     * reloaded list and on the server.
     */
    @Test
    public void addStaffFromSettings() throws Exception {
        // Sign-in comes first: the manager read on the next line then serves the stores and
        // warehouses that later assertions compare against, through getStores and getWarehouses
        // without a separate load.
        signIn();
        CorporationManager corp = KpApp.getAppComponent().getDataManager().getCorporationManager();
        Activity setting = launch(SettingActivity.class, new Intent(app, SettingActivity.class));
        click(setting, R.id.sji_staff_manager);
        // follow returns the activity that the row's click started; the class check fails fast if
        // the row opened some other screen.
        Activity list = follow(setting);
        assertEquals(StaffManagerListActivity.class, list.getClass());
        // Waiting for the owner's row lets the list finish its first load before the add screen
        // opens on top of it.
        await("the staff", () -> Screens.withText(list, "Owner") != null);
        click(list, R.id.iv_add);
        Activity add = follow(list);
        assertEquals(AddStaffActivity.class, add.getClass());
        // the store is given (the corporation does not assign stores per staff)
        await("the new staff's form", () -> corp.getStores().get(0).storeName.equals(
                ((TextView) add.findViewById(R.id.tv_staff_store)).getText().toString()));

        // The name is typed while the account goes through the SettingEditItem's own setText; the
        // label check confirms the name field's caption is on screen.
        type(add, R.id.et_name, "Anna Seller");
        assertNotNull("the name field's label", Screens.withText(add, add.getString(R.string.name)));
        ((SettingEditItem) add.findViewById(R.id.et_account)).setText("13900000001");
        // warehouses are assigned per staff: one from the chooser
        click(add, R.id.ll_staff_warehouse);
        // The chooser is a separate activity started from the form, so its pick only reaches the
        // form through the result handed back below.
        Activity choose = follow(add);
        assertEquals(ChooseWarehouseActivity.class, choose.getClass());
        RecyclerView warehouses = choose.findViewById(R.id.rv_warehouse);
        await("the warehouses", () -> warehouses.getChildCount() > 0);
        // The first row is picked; the assertion at the end of this block expects it to be the
        // manager's first warehouse, so the chooser's order must match getWarehouses.
        warehouses.getChildAt(0).performClick();
        // Back press finishes the chooser; idling runs that finish before returnResult passes its
        // result to the form, which then shows the warehouse name.
        choose.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        returnResult(choose, add);
        String warehouse = corp.getWarehouses().get(0).warehouseName;
        assertEquals(warehouse, ((TextView) add.findViewById(R.id.tv_staff_warehouse)).getText().toString());

        // The save control has no id, so clickText finds its text and climbs to the nearest
        // clickable parent before clicking.
        Screens.clickText(add, add.getString(R.string.save));
        // The form only finishes once the save came back, so isFinishing marks success; idle and
        // returnResult then let the list reload with the new staff.
        await("the staff saved", add::isFinishing);
        shadowOf(Looper.getMainLooper()).idle();
        returnResult(add, list);
        await("the new staff in the list", () -> Screens.withText(list, "Anna Seller") != null);

        // call blocks until the callback answers, so the list is what the server holds now, not
        // what the screen shows.
        List<Staff> staff = call("the staff list", cb -> corp.getStaffList(false, cb));
        // The loop keeps the last staff with that name and leaves null when none matches, which
        // the next assertion reports.
        Staff anna = null;
        for (Staff s : staff) {
            if ("Anna Seller".equals(s.staffName)) anna = s;
        }
        assertNotNull("the new staff on the server", anna);
        assertEquals("13900000001", anna.staffPhone);
        assertEquals(4, anna.role);
        // With a single store and a single warehouse picked, each id field holds just that id as a
        // decimal string, for example id 7 gives "7".
        assertEquals(String.valueOf(corp.getStores().get(0).storeId), anna.storeIds);
        assertEquals(String.valueOf(corp.getWarehouses().get(0).warehouseId), anna.warehourseIds);
    }

    /**
     * Corporation, stores and warehouses. From Settings to the corporation management: rename
     * the corporation, add a store (with its warehouse from the chooser) and a warehouse, each found in
     * its list and on the server afterwards.
     */
    @Test
    public void renameCorporationAddStoreAndWarehouse() throws Exception {
        // a corporation with several stores (a setting of the corporation, made on the vendor's side)
        useCorporation("departmentFlag", 0x01 | 0x02 | 0x04 | 0x100 | 0x20000);
        // Sign-in follows useCorporation so the session gets the corporation with the changed
        // departmentFlag; this test then expects the store and warehouse rows to be shown.
        signIn();
        CorporationManager corp = KpApp.getAppComponent().getDataManager().getCorporationManager();
        Activity setting = launch(SettingActivity.class, new Intent(app, SettingActivity.class));
        click(setting, R.id.sji_corp_manger);
        Activity manage = follow(setting);
        assertEquals(CorpMangerActivity.class, manage.getClass());

        // the corporation's name
        click(manage, R.id.sji_corp_info);
        // The corporation's info screen is reached from the management screen, which stays open
        // for the store and warehouse steps below.
        Activity info = follow(manage);
        assertEquals(CorporationInfoActivity.class, info.getClass());
        EditText name = info.findViewById(R.id.et_corporation_name);
        // The wait lets the server's data fill the field before the new name is set, so that load
        // does not write over the typed name.
        await("the corporation's data", () -> name.getText().length() > 0);
        name.setText("Renamed Wholesale");
        // Saving leaves the info screen open, so success is checked on the server rather than by
        // the screen finishing.
        Screens.clickText(info, info.getString(R.string.save));
        // Each poll reloads the corporation through call, so the wait ends only when the server
        // returns the new name.
        await("the new name on the server", () -> "Renamed Wholesale".equals(
                AppHost.<Corporation>call("the corporation", corp::loadCorporation).corpName));

        // a store (the corporation has several)
        assertTrue(manage.findViewById(R.id.sji_store_manger).isShown());
        // The management screen is still the activity that follow resolves against, since the info
        // screen was never returned from.
        click(manage, R.id.sji_store_manger);
        Activity stores = follow(manage);
        assertEquals(StoreMangerActivity.class, stores.getClass());
        await("the stores", () -> Screens.withText(stores, corp.getStores().get(0).storeName) != null);
        // clickBarRight presses the top bar's right action, which opens an empty store form here
        // and an empty warehouse form below.
        clickBarRight(stores, R.id.top_bar);
        Activity editStore = follow(stores);
        assertEquals(EditStoreActivity.class, editStore.getClass());
        ((SettingEditItem) editStore.findViewById(R.id.se_store_name)).setText("EastStore");
        type(editStore, R.id.et_acronym, "ES");
        // the store's warehouse, from the chooser
        click(editStore, R.id.rl_warehouse);
        // The store's warehouse comes from the same chooser flow as in the staff test: first row,
        // back press, idle, then returnResult.
        Activity chooseWarehouse = follow(editStore);
        RecyclerView warehouseRows = chooseWarehouse.findViewById(R.id.rv_warehouse);
        await("the warehouses", () -> warehouseRows.getChildCount() > 0);
        warehouseRows.getChildAt(0).performClick();
        chooseWarehouse.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        returnResult(chooseWarehouse, editStore);
        // The store form saves from the top bar's right action instead of a save button.
        clickBarRight(editStore, R.id.top_bar);
        await("the store saved", editStore::isFinishing);
        shadowOf(Looper.getMainLooper()).idle();
        returnResult(editStore, stores);
        await("the new store in the list", () -> Screens.withText(stores, "EastStore") != null);
        // The store list is reloaded from the server; its match below needs all of name,
        // abbreviation, status 0 and the chosen warehouse.
        List<Store> storeList = call("the stores", corp::loadStores);
        // The expected warehouse ids are the first warehouse's id as a decimal string, the same
        // first row picked in the chooser.
        String mainWarehouse = String.valueOf(corp.getWarehouses().get(0).warehouseId);
        assertTrue(storeList.stream().anyMatch(s -> "EastStore".equals(s.storeName) && s.storeStatus == 0
                && "ES".equals(s.storeAbbr) && mainWarehouse.equals(s.warehourseIds)));

        // a warehouse
        assertTrue(manage.findViewById(R.id.sji_warehouse_manger).isShown());
        // The management screen opens the warehouse list next; the store list screen is left
        // behind.
        click(manage, R.id.sji_warehouse_manger);
        Activity warehouses = follow(manage);
        assertEquals(WarehouseMangerActivity.class, warehouses.getClass());
        await("the warehouses", () -> Screens.withText(warehouses, corp.getWarehouses().get(0).warehouseName) != null);
        clickBarRight(warehouses, R.id.top_bar);
        Activity editWarehouse = follow(warehouses);
        assertEquals(EditWarehouseActivity.class, editWarehouse.getClass());
        // Only the warehouse's name is entered; the save comes from the top bar's right action as
        // for the store.
        type(editWarehouse, R.id.et_warehouse_name, "North Warehouse");
        clickBarRight(editWarehouse, R.id.top_bar);
        await("the warehouse saved", editWarehouse::isFinishing);
        shadowOf(Looper.getMainLooper()).idle();
        returnResult(editWarehouse, warehouses);
        await("the new warehouse in the list", () -> Screens.withText(warehouses, "North Warehouse") != null);
        // The server's warehouse list must hold the new name; the manager's cached list is checked
        // separately below.
        List<Warehouse> warehouseList = call("the warehouses", corp::loadWarehouses);
        assertTrue(warehouseList.stream().anyMatch(w -> "North Warehouse".equals(w.warehouseName)));
        // the corporation's push (polled every 10 s) brings it to the staff's warehouse pickers, with no new login
        await("the push", () -> corp.getWarehouses().stream().anyMatch(w -> "North Warehouse".equals(w.warehouseName)), 30000);
        // The picker is opened only after the manager's cached warehouses include the new one; the
        // 30000 ms wait spans about three of those 10 s polls.
        Activity picker = launch(ChooseWarehouseActivity.class, new Intent(app, ChooseWarehouseActivity.class));
        await("the new warehouse in the picker", () -> Screens.withText(picker, "North Warehouse") != null);
    }

    /**
     * The store code: the trial corporation has no cloud plugin, so the corporation's
     * management hides the store codes (the check stays in force); behind it, scan a bundle's code
     * with the camera, bind it with its handler, and find the bundle in the list and on the server.
     */
    @Test
    public void bindStoreCode() throws Exception {
        // No account change precedes sign-in, so the corporation stays the trial one whose
        // management screen hides the store code row.
        signIn();
        CorporationManager corp = KpApp.getAppComponent().getDataManager().getCorporationManager();
        Activity manage = launch(CorpMangerActivity.class, new Intent(app, CorpMangerActivity.class));
        assertFalse(manage.findViewById(R.id.sji_store_code_bind).isShown());

        // The store code list is launched directly because its row on the management screen is
        // hidden.
        Activity list = launch(StoreCodeListActivity.class, new Intent(app, StoreCodeListActivity.class));
        click(list, R.id.tv_scan_bind);
        // the camera screen hands back what it read, as QRCodeActivity does
        Intent[] camera = new Intent[1];
        // getNextStartedActivity hands back and clears the next started intent; the one-element
        // array lets the lambda store it, since a lambda cannot assign a local.
        await("the camera", () -> (camera[0] = shadowOf(list).getNextStartedActivity()) != null);
        // The scanned text is delivered under QRCodeNavigator.resultKey as the camera's result for
        // that intent, and the list then starts the bind screen that follow returns.
        shadowOf(list).receiveResult(camera[0], 102030,
                new Intent().putExtra(QRCodeNavigator.resultKey, "https://api.shop-cloud.example/wxa/store/SC6001"));
        Activity bind = follow(list);
        assertEquals(StoreCodeBindActivity.class, bind.getClass());
        TextView handler = bind.findViewById(R.id.tv_handler_person);
        // The handler shows the signed-in owner once the bind screen has loaded, and binding waits
        // for it.
        await("the handler", () -> "Owner".equals(handler.getText().toString()));
        click(bind, R.id.tv_bind);
        await("the code bound", bind::isFinishing);
        shadowOf(Looper.getMainLooper()).idle();
        returnResult(bind, list);
        // The expected total is the format string filled with 100; the wait compares it to the
        // list's total after the bind screen's result came back.
        String total = list.getString(R.string.store_code_bind_total_format, 100);
        await("the bundle in the list", () -> total.equals(
                ((TextView) list.findViewById(R.id.tv_total_store_code)).getText().toString()));

        // The code loaded is the one the scanned text ends with, so the server's record shows the
        // binding made through the screen.
        StoreCode code = call("the store code", cb -> corp.loadStoreCode("SC6001", Collections.emptyList(), cb));
        assertEquals(StoreCode.StoreCodeStatus.BIND_CORP, code.status);
        assertEquals(corp.getCorporation().corpId, code.corpId);
        // The default handler is the signed-in staff, the same person the bind screen showed as
        // Owner.
        assertEquals(KpApp.getAppComponent().getSessionManager().getStaffId(), code.defaultHandleStaff);
    }

    /** The store code: a bound bundle that opens on the introduction page keeps it when saved as shown. */
    @Test
    public void storeCodeKeepsItsEntryPage() throws Exception {
        signIn();
        CorporationManager corp = KpApp.getAppComponent().getDataManager().getCorporationManager();
        // The owner's staff id comes from the session and is used as the handler when the code is
        // bound directly on the server.
        long owner = KpApp.getAppComponent().getSessionManager().getStaffId();
        // The code is bound through the manager rather than the screens, so this test starts with
        // a bound bundle; the 1 passed here is the showPage value expected at the end.
        AppHost.<VoidResp>call("the code bound", cb -> corp.bindStoreCode("SC6001", owner, 1, cb));
        StoreCode code = call("the store code", cb -> corp.loadStoreCode("SC6001", Collections.emptyList(), cb));
        // The loaded code is passed serialized under "store_code", so the bind screen opens on
        // that saved state.
        Activity bind = launch(StoreCodeBindActivity.class, new Intent(app, StoreCodeBindActivity.class)
                .putExtra("store_code", SerializeUtil.serialize(code)));
        await("the handler", () -> "Owner".equals(text(bind, R.id.tv_handler_person)));
        // The same bind button saves an already bound code; nothing on the screen is changed
        // before it.
        click(bind, R.id.tv_bind);
        await("the code saved", bind::isFinishing);
        // showPage must still be 1 after saving the screen as shown.
        assertEquals(1, AppHost.<StoreCode>call("the store code", cb -> corp.loadStoreCode("SC6001", Collections.emptyList(), cb)).showPage);
    }

    /**
     * Buy services. From the service page (the drawer's "version"), buy two more ports: the
     * order reaches the vendor's stand-in, the payment page waits for a payment that never comes
     * (nothing is paid), and the corporation's ports stay as they were.
     */
    @Test
    public void buyingPortsLeavesAnUnpaidOrder() throws Exception {
        signIn();
        CorporationManager corp = KpApp.getAppComponent().getDataManager().getCorporationManager();
        // The port count is read before buying so the last assertion can show the order changed
        // nothing.
        int ports = AppHost.<Corporation>call("the corporation", corp::loadCorporation).ports;

        Activity service = launch(CorpServiceActivity.class, new Intent(app, CorpServiceActivity.class));
        await("the services on sale", () -> service.findViewById(R.id.tv_buy_more_port).isShown());
        click(service, R.id.tv_buy_more_port);
        Activity buy = follow(service);
        assertEquals(BuyPortActivity.class, buy.getClass());
        TextView total = buy.findViewById(R.id.tv_total_money);
        // The page starts at one port, 1 × 300 = 300.00 formatted to two places half-up; the next
        // click makes it 2 × 300 = 600.00.
        await("the price list", () -> NumberFormatUtil.formatHalfUp(300d, 2).equals(total.getText().toString()));
        click(buy, R.id.tv_add);
        assertEquals("2", ((TextView) buy.findViewById(R.id.tv_port_number)).getText().toString());
        assertEquals(NumberFormatUtil.formatHalfUp(600d, 2), total.getText().toString());
        click(buy, R.id.tv_next);

        Activity pay = follow(buy);
        assertEquals(PayOrderActivity.class, pay.getClass());
        // The order id comes from the payment page's intent; a missing extra gives 0, which would
        // not match the order created.
        long orderId = pay.getIntent().getLongExtra("order_id", 0);
        TextView status = pay.findViewById(R.id.tv_pay_status);
        // The wait-for-payment text marks that the page loaded the order and found it unpaid.
        await("the order's payment page", () -> pay.getString(R.string.renew_wait_pay).equals(status.getText().toString()));

        // The detail is unwrapped from ApiResp through its data field; the server's copy holds the
        // amount and quantity.
        ServiceOrder order = AppHost.<ApiResp<ServiceOrder>>call("the order",
                cb -> corp.loadServiceOrderDetail(orderId, true, cb)).data;
        assertEquals(ServiceOrder.PayStatus.NO_PAID, order.payStatus);
        assertEquals(ServiceOrder.OrderStatus.WAIT_PAY, order.orderStatus);
        // The 0.001 delta absorbs double rounding in the amount.
        assertEquals(600.0, order.factAmount, 0.001);
        assertEquals(2, order.products.get(0).quantity);
        // Ports stay as before because nothing was paid.
        assertEquals(ports, AppHost.<Corporation>call("the corporation", corp::loadCorporation).ports);
    }

    /**
     * Port renewal, where the vendor sells it (port renewal alone, not the editions): from
     * the service page's Renew, tick the port in the list (a phone's form size leaves it room), and
     * Next leaves an unpaid order for it; the port keeps its expiry.
     */
    @Test
    public void renewingAPortLeavesAnUnpaidOrder() throws Exception {
        // Before sign-in the account's services become one renewal offer priced 300, with no
        // edition, so the service page shows Renew.
        useAccount(data -> data.put("services", new JSONArray("[{type:1,templateId:505,renewMaxPortNum:3,products:[{detailId:5051,"
                + "productId:5052,productName:'Port renewal',unitName:'year',productPrice:300,serviceExecType:12}]}]")));
        signIn();
        CorporationManager corp = KpApp.getAppComponent().getDataManager().getCorporationManager();
        Activity service = launch(CorpServiceActivity.class, new Intent(app, CorpServiceActivity.class));
        await("the renewal on sale", () -> service.findViewById(R.id.tv_renew).isShown());
        Screens.clickText(service, service.getString(R.string.dial_renewal));
        Activity choose = follow(service);
        assertEquals(ChoosePortActivity.class, choose.getClass());
        RecyclerView list = choose.findViewById(R.id.rv_port);
        // Exactly one port row is expected for this account.
        await("the ports", () -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        // The row's bottom must fall inside the list's height, so the row is not cut off.
        assertTrue("the row shows whole in the list", row.getBottom() <= list.getHeight());
        // The port is read before ticking so its expiry can be compared after the order.
        Port port = AppHost.<List<Port>>call("the ports", corp::loadRenewPorts).get(0);
        row.findViewById(R.id.iv_choose).performClick();
        // Ticking one port gives a count of 1 and a total of 1 × 300 = 300.00.
        assertEquals(choose.getString(R.string.renew_port_number_format, 1), text(choose, R.id.tv_port_number));
        assertEquals(NumberFormatUtil.formatHalfUp(300d, 2), text(choose, R.id.tv_total_money));
        Screens.clickText(choose, choose.getString(R.string.copy_product_next));

        Activity pay = follow(choose);
        assertEquals(PayOrderActivity.class, pay.getClass());
        ServiceOrder order = AppHost.<ApiResp<ServiceOrder>>call("the order",
                cb -> corp.loadServiceOrderDetail(pay.getIntent().getLongExtra("order_id", 0), true, cb)).data;
        assertEquals(ServiceOrder.PayStatus.NO_PAID, order.payStatus);
        assertEquals(1, order.products.get(0).quantity);
        assertEquals(300.0, order.factAmount, 0.001);
        // The expiry is unchanged because the order stays unpaid.
        assertEquals(port.expireTime, AppHost.<List<Port>>call("the ports", corp::loadRenewPorts).get(0).expireTime);
    }

    /**
     * Settings. From Settings, set prices to three decimal places (more settings) and add a
     * way of receiving money (sale settings); the server keeps both and the app reads them back.
     */
    @Test
    public void priceDecimalsAndPayType() throws Exception {
        signIn();
        CorporationManager corp = KpApp.getAppComponent().getDataManager().getCorporationManager();
        // The settings screen stays open for both parts of this test; the sale settings are
        // reached from it after the decimals screen finishes.
        Activity setting = launch(SettingActivity.class, new Intent(app, SettingActivity.class));

        click(setting, R.id.sji_more_setting);
        Activity more = follow(setting);
        assertEquals(MoreSettingActivity.class, more.getClass());
        click(more, R.id.sji_price_decimal);
        Activity decimals = follow(more);
        assertEquals(NumberDecimalActivity.class, decimals.getClass());
        RecyclerView rows = decimals.findViewById(R.id.rv_number_decimal);
        // findViewHolderForAdapterPosition stays null until that row is laid out, so the wait
        // guards the click.
        await("the decimal places", () -> rows.findViewHolderForAdapterPosition(3) != null);
        // The assertions below expect the row at adapter position 3 to set a price precision of 3.
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        await("the setting saved", decimals::isFinishing);
        assertEquals(3, AppHost.<CorporationSetting>call("the settings", corp::loadCorporationSetting).pricePrecision);
        // The manager's own precision must also be 3, not only the server's setting.
        assertEquals(3, corp.getPricePrecision());

        // The settings screen is clicked again; follow now resolves the sale settings screen
        // started from it.
        click(setting, R.id.sji_sale_order_setting);
        Activity sale = follow(setting);
        assertEquals(SaleSettingActivity.class, sale.getClass());
        click(sale, R.id.sji_receive_money_way);
        Activity payTypes = follow(sale);
        assertEquals(PayTypeActivity.class, payTypes.getClass());
        await("the ways of receiving money", () -> Screens.withText(payTypes, "Cash") != null);
        clickBarRight(payTypes, R.id.top_bar);
        // The top bar's right action opens a dialog, and getLatestDialog returns it for the name
        // and the OK button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("Credit");
        dialog.findViewById(R.id.tv_ok).performClick();
        await("the new way in the list", () -> Screens.withText(payTypes, "Credit") != null);
        // The server's pay types must include the new one, not only the list on screen.
        List<PayType> all = call("the ways of receiving money", cb -> corp.loadPayTypes(false, cb));
        assertTrue(all.stream().anyMatch(p -> "Credit".equals(p.payTypeName)));
    }

    /** The currency screen saved without picking another row keeps the corporation's currency. */
    @Test
    public void currencySavedAsShown() throws Exception {
        signIn();
        CorporationManager corp = KpApp.getAppComponent().getDataManager().getCorporationManager();
        // The currency is read from the server before the screen opens, to compare after the save.
        int currency = fetch(corp).currencyType;
        Activity screen = launch(CurrencySettingActivity.class, new Intent(app, CurrencySettingActivity.class));
        clickBarRight(screen, R.id.top_bar);
        // This screen's save is only confirmed by the success toast, so the wait compares the
        // latest toast's text.
        await("the currency saved", () -> screen.getString(R.string.save_succeed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(currency, fetch(corp).currencyType);
    }

    /**
     * The cloud store. The trial corporation has no cloud plugin, so Settings hides the cloud
     * store (the check stays in force); the test begins behind it, on the cloud store settings: open
     * the store to visitors and show the stock, and the server keeps both.
     */
    @Test
    public void cloudStoreSettings() throws Exception {
        signIn();
        CorporationManager corp = KpApp.getAppComponent().getDataManager().getCorporationManager();
        Activity setting = launch(SettingActivity.class, new Intent(app, SettingActivity.class));
        // The trial corporation has no cloud plugin, so the cloud row stays hidden and the cloud
        // screen is launched directly.
        assertFalse(setting.findViewById(R.id.sji_cloud_setting).isShown());

        Activity cloud = launch(CloudSettingActivity.class, new Intent(app, CloudSettingActivity.class));
        CompoundButton tourist = cloud.findViewById(R.id.switch_tourist);
        CompoundButton stock = cloud.findViewById(R.id.sc_show_stock);
        // The stock row is shown once the settings loaded, so both switches are clicked only after
        // that.
        await("the cloud store's settings", () -> cloud.findViewById(R.id.ll_stock_type).isShown());
        tourist.performClick();
        // Each wait reloads the settings through fetch until bit 1 of cloudStoreFlag is set on the
        // server.
        await("open to visitors", () -> (fetch(corp).cloudStoreFlag & 1L) != 0);
        stock.performClick();
        // The second switch sets bit 0x400; the wait polls the server until it appears.
        await("the stock shown", () -> (fetch(corp).cloudStoreFlag & 0x400L) != 0);
        // 0x401 is 1 | 0x400, so masking with it and getting 0x401 proves the second save kept the
        // first bit.
        assertEquals(0x401L, fetch(corp).cloudStoreFlag & 0x401L);

        // the products' image watermark (its row follows the industry's template, which the vendor
        // keeps): typed into its field, which has the screen's width, and saved
        Activity watermark = launch(WatermarkActivity.class, WatermarkActivity.createIntent(app));
        EditText field = watermark.findViewById(R.id.et_watermark);
        // The field must be wider than half the window, for example more than 240 pixels in a 480
        // pixel wide window.
        assertTrue(field.isShown() && field.getWidth() > watermark.getWindow().getDecorView().getWidth() / 2);
        assertNotNull(Screens.withText(watermark, watermark.getString(R.string.watermark_text)));
        field.setText("Sample Wholesale");
        Screens.clickText(watermark, watermark.getString(R.string.save));
        // The watermark screen finishes once the save succeeded, and the server's setting then
        // holds the typed text.
        await("the watermark saved", watermark::isFinishing);
        assertEquals("Sample Wholesale", fetch(corp).productImageWatermark);
    }

    /**
     * In a corporation whose first store is discontinued, a new staff's form gives the open
     * store (stores are not assigned per staff).
     */
    @Test
    public void newStaffGetsAnOpenStore() throws Exception {
        signIn();
        CorporationManager corp = KpApp.getAppComponent().getDataManager().getCorporationManager();
        Store east = new Store();
        east.storeName = "East store";
        // A second store is saved first, so an open store exists before the main one is closed.
        AppHost.<ApiVoidResp>call("the new store", cb -> corp.saveStore(east, cb));
        Store main = corp.getStores().get(0);
        // Status 2 is set on the manager's first store and saved, so the first store is no longer
        // the open one.
        main.storeStatus = 2;
        AppHost.<ApiVoidResp>call("the main store discontinued", cb -> corp.saveStore(main, cb));
        // The stores are loaded again after both saves, before the form opens and reads them.
        call("the stores", corp::loadStores);

        Activity add = launch(AddStaffActivity.class, new Intent(app, AddStaffActivity.class));
        // The wait ends once the form shows any store; the next line checks it is the new one.
        await("the new staff's form", () -> !text(add, R.id.tv_staff_store).isEmpty());
        assertEquals("East store", text(add, R.id.tv_staff_store));
    }

    /**
     * Each call reloads the corporation settings from the server and blocks until they arrive, so
     * polling waits see current values.
     */
    private static CorporationSetting fetch(CorporationManager corp) {
        return AppHost.<CorporationSetting>call("the settings", corp::loadCorporationSetting);
    }

    /**
     * The store code: the home page's share dialog shows the index page's code, then the
     * company page's own code once that page is chosen (the index page's code is kept by then).
     */
    @Test
    public void sharedStoreCodeFollowsTheChosenPage() throws Exception {
        signIn();
        Activity home = launch(SaleActivity.class, new Intent(app, SaleActivity.class));
        // Both a missing view and a hidden one fail the check, so the wait covers the home tab
        // still loading.
        await("the home tab", () -> home.findViewById(R.id.sj_share_cloud) != null && home.findViewById(R.id.sj_share_cloud).isShown());
        click(home, R.id.sj_share_cloud);
        Dialog share = ShadowDialog.getLatestDialog();
        ImageView code = share.findViewById(R.id.iv_code);
        // The code image is set asynchronously; the wait ends once it is a bitmap, and that bitmap
        // is kept for the comparison.
        await("the index page's code", () -> code.getDrawable() instanceof BitmapDrawable);
        Bitmap index = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // The route row opens a second dialog; idling lets it show before getLatestDialog picks it
        // up.
        share.findViewById(R.id.ll_route).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog routes = ShadowDialog.getLatestDialog();
        String corpPage = home.getString(R.string.to_detail_hint);
        // The route dialog has its own window, so the search starts at its decor view instead of
        // an activity's.
        await("the pages", () -> AppHost.withText(routes.getWindow().getDecorView(), corpPage) != null);
        ((View) AppHost.withText(routes.getWindow().getDecorView(), corpPage).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // sameAs compares pixels, so the wait ends once the code drawn for the company page
        // differs from the index page's code.
        await("the company page's code", () -> !((BitmapDrawable) code.getDrawable()).getBitmap().sameAs(index));
        screenshot(home, "share-store-code");
    }
}
