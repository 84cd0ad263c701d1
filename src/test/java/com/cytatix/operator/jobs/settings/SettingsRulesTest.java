/*
 * Drives the settings screens under Robolectric against the app's own managers to check the limits
 * and refusals they keep: staff and store quotas, staff and store form checks, service-order
 * pricing and cancellation, the password change, logout, the scan mode and store-code lookup. Each
 * test signs in first through the inherited signIn, and a test that changes a corporation field
 * calls useCorporation before that. Screens are started with launch, driven with click, type and
 * clickBarRight, and waited on with await; follow returns the activity a screen started. Server
 * effects are checked through AppHost.call, which runs a manager's callback method and, as the
 * quota test shows, surfaces a failure as an AssertionError.
 */
package com.cytatix.operator.jobs.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branovo.operator.R;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.login.setpassword.SetPasswordActivity;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpOpenOfficialActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpUpgradeActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity;
import com.cytatix.operator.biz.more.setting.portmanager.RenewRecordActivity;
import com.cytatix.operator.biz.more.setting.storecodebind.StoreCodeListActivity;
import com.cytatix.operator.biz.more.setting.storemanger.StoreMangerActivity;
import com.cytatix.operator.biz.more.setting.storemanger.editstore.EditStoreActivity;
import com.cytatix.operator.biz.more.setting.warehousesetting.scansetting.StockScanSettingActivity;
import com.cytatix.operator.biz.staff.add.AddStaffActivity;
import com.cytatix.operator.biz.staff.manager.StaffManagerListActivity;
import com.cytatix.operator.biz.userinfo.checkpassword.CheckPasswordActivity;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.host.AppHost;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.ServiceOrder;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.widget.SettingEditItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The rules and error paths that staff, stores and service orders rest on. */
public class SettingsRulesTest extends SettingsHost {

    /** The edition's staff quota stays in force: at the limit, adding a staff only shows the quota. */
    @Test
    public void staffQuotaStaysInForce() throws Exception {
        // The signed-in corporation holds one staff, the Owner awaited below, so a quota of one is
        // already full before the add button is tapped.
        useCorporation("maxStaffCount", 1);
        signIn();
        Activity list = launch(StaffManagerListActivity.class, new Intent(app, StaffManagerListActivity.class));
        // Awaiting the Owner row makes sure the list has loaded before the add button is tapped.
        await("the staff", () -> Screens.withText(list, "Owner") != null);
        click(list, R.id.iv_add);
        // getNextStartedActivity returns null when no intent was started, so this proves the add
        // form did not open.
        assertNull(shadowOf(list).getNextStartedActivity());
        // The quota text is searched in the dialog's own window, since a dialog's views are not in
        // the activity's decor view.
        Dialog quota = ShadowDialog.getLatestDialog();
        assertNotNull(withText(quota.getWindow().getDecorView(), list.getString(R.string.add_staff_hint)));
        // the server keeps the quota too
        Staff more = new Staff();
        more.staffName = "Bob";
        more.staffPhone = "13900000002";
        // AppHost.call reports a refused call as an AssertionError; catching it with assertThrows
        // keeps the cause for the code check below.
        AssertionError refused = assertThrows(AssertionError.class, () -> AppHost.<VoidResp>call("a staff over the quota",
                cb -> KpApp.getAppComponent().getDataManager().getCorporationManager().addStaff(more, cb)));
        // ApiException.wrap recovers the server's error from the cause, and 170003 is the code the
        // refusal must carry.
        assertEquals(170003, ApiException.wrap(refused.getCause()).getCode());
    }

    /** The edition's store limit stays in force: at it, the store list's add shows the server's reason and opens nothing. */
    @Test
    public void storeLimitStaysInForce() throws Exception {
        useCorporation("maxStoreCount", 1);
        signIn();
        Activity stores = launch(StoreMangerActivity.class, new Intent(app, StoreMangerActivity.class));
        // The name is read from the manager rather than written out, so the wait matches whatever
        // the main store is called.
        String store = KpApp.getAppComponent().getDataManager().getCorporationManager().getStores().get(0).storeName;
        await("the stores", () -> Screens.withText(stores, store) != null);
        // The top bar's right-hand action is the store list's add entry.
        clickBarRight(stores, R.id.top_bar);
        // The reason text comes from the server and carries the limit of 1 set above; the dialog
        // must be both showing and holding it.
        await("the reason", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "the edition allows 1 stores") != null);
        assertNull(shadowOf(stores).getNextStartedActivity());
    }

    /** The discontinued stores' title row is no store: a tap on it opens no store screen. */
    @Test
    public void discontinuedTitleRowOpensNothing() throws Exception {
        signIn();
        CorporationManager corp = KpApp.getAppComponent().getDataManager().getCorporationManager();
        Store east = new Store();
        east.storeName = "East store";
        east.storeStatus = 2;
        // The store is saved through the manager before the screen opens, so the list loads with
        // the extra row already in it.
        AppHost.<ApiVoidResp>call("a discontinued store", cb -> corp.saveStore(east, cb));
        Activity stores = launch(StoreMangerActivity.class, new Intent(app, StoreMangerActivity.class));
        RecyclerView rows = stores.findViewById(R.id.recycler_view);
        await("the stores", () -> Screens.withText(stores, "East store") != null);
        // the main store, the title row, the discontinued store
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Idling the main looper runs anything the row's click posted, so a started activity would
        // be recorded before the null check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(stores).getNextStartedActivity());
    }

    /** The stock-in scan setting opens on the corporation's mode, and back with it unchanged closes it. */
    @Test
    public void stockScanSettingShowsTheCorporationsMode() throws Exception {
        signIn();
        CorporationManager corp = KpApp.getAppComponent().getDataManager().getCorporationManager();
        CorporationSetting setting = corp.getCorporationSetting();
        setting.stockOrderScan = 2;
        // The mode is saved on the server before launch, so the screen reads it on start; under it
        // the to-order icon shows and the add-to-cart icon is gone.
        AppHost.<CorporationSetting>call("the scan mode", cb -> corp.updateCorporationSetting(setting, cb));
        Activity scan = launch(StockScanSettingActivity.class, new Intent(app, StockScanSettingActivity.class));
        assertEquals(View.VISIBLE, scan.findViewById(R.id.iv_to_order_add).getVisibility());
        assertEquals(View.GONE, scan.findViewById(R.id.iv_add_cart).getVisibility());
        // Nothing was changed on the screen, so back finishes it without asking.
        scan.onBackPressed();
        assertTrue(scan.isFinishing());
    }

    /** Account security: the password checked hands a code, with which the new password is set. */
    @Test
    public void passwordChangeAfterTheCheck() throws Exception {
        signIn();
        Activity check = launch(CheckPasswordActivity.class, new Intent(app, CheckPasswordActivity.class));
        // The check passes with 123456, so that is the signed-in account's password here.
        type(check, R.id.et_password, "123456");
        click(check, R.id.tv_login);
        // The wait matches only a dialog holding tv_change_password, so another dialog showing
        // first does not end it.
        await("the password's choices", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_change_password) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_change_password).performClick();
        Activity set = follow(check);
        assertEquals(SetPasswordActivity.class, set.getClass());
        type(set, R.id.et_password1, "654321");
        type(set, R.id.et_password2, "654321");
        click(set, R.id.tv_commit);
        // Both fields hold the same value; the screen finishing marks the save as done.
        await("the new password saved", set::isFinishing);
        // The check of 654321 succeeding, instead of throwing through AppHost.call, shows the
        // server stored the new password.
        AppHost.<String>call("the new password's check", cb -> KpApp.getAppComponent().getSessionManager().validatePassword("654321", cb));
    }

    /** Settings → Exit logs the staff out; the device stays in the corporation, whose staff the switch screen lists. */
    @Test
    public void exitOpensTheStaffSwitch() throws Exception {
        signIn();
        Activity setting = launch(SettingActivity.class, new Intent(app, SettingActivity.class));
        click(setting, R.id.tv_exit);
        // Exit starts the staff switch screen, and its Owner row shows the corporation's staff are
        // still listed after the logout.
        Activity switchStaff = follow(setting);
        assertEquals(SwitchStaffActivity.class, switchStaff.getClass());
        await("the corporation's staff", () -> Screens.withText(switchStaff, "Owner") != null);
    }

    /**
     * The vendor's price lists hold what the service screens read: the upgrade adds and takes off
     * ports at their price, and the formal edition's screen stays open with its products.
     */
    @Test
    public void upgradeAndFormalEditionPrices() throws Exception {
        signIn();
        // The template_id extra picks the package the screen prices; for 502 the base total is
        // 2580.
        Activity upgrade = launch(CorpUpgradeActivity.class, new Intent(app, CorpUpgradeActivity.class).putExtra("template_id", 502L));
        TextView total = upgrade.findViewById(R.id.tv_total_money);
        // Expected totals go through formatHalfUp with two decimals, so they compare as the same
        // kind of string the screen shows, not as raw doubles.
        await("the package's price", () -> NumberFormatUtil.formatHalfUp(2580d, 2).equals(total.getText().toString()));
        // Worked numbers: two adds lift the total from 2580 to 3180, 300 a port, and one sub
        // brings it back to 2880.
        click(upgrade, R.id.tv_add);
        click(upgrade, R.id.tv_add);
        assertEquals(NumberFormatUtil.formatHalfUp(3180d, 2), total.getText().toString());
        click(upgrade, R.id.tv_sub);
        assertEquals(NumberFormatUtil.formatHalfUp(2880d, 2), total.getText().toString());

        // The formal edition screen must stay open once its products, such as Formal edition plus,
        // have loaded.
        Activity official = launch(CorpOpenOfficialActivity.class, new Intent(app, CorpOpenOfficialActivity.class).putExtra("template_id", 501L));
        await("the formal editions", () -> Screens.withText(official, "Formal edition plus") != null);
        assertFalse(official.isFinishing());
    }

    /** A staff's account is a phone of 11 digits or an e-mail address; anything else is refused unsaved. */
    @Test
    public void staffAccountIsAPhoneOrAnEmail() throws Exception {
        signIn();
        CorporationManager corp = KpApp.getAppComponent().getDataManager().getCorporationManager();
        // The addStaff extra opens the form for a new staff; the wait below holds until the form
        // has filled in the first store.
        Activity add = launch(AddStaffActivity.class, new Intent(app, AddStaffActivity.class).putExtra("addStaff", true));
        await("the new staff's form", () -> corp.getStores().get(0).storeName.equals(text(add, R.id.tv_staff_store)));
        type(add, R.id.et_name, "Bob");
        SettingEditItem account = add.findViewById(R.id.et_account);
        // Ten digits, one short of a phone number, draw the phone message.
        account.setText("1390000000");
        Screens.clickText(add, add.getString(R.string.save));
        assertEquals(add.getString(R.string.please_input_right_phone), ShadowToast.getTextOfLatestToast());
        // Letters only draw the account message rather than the phone one, so the two refusals are
        // told apart.
        account.setText("bob");
        Screens.clickText(add, add.getString(R.string.save));
        assertEquals(add.getString(R.string.please_input_right_account), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // One staff, the owner, still on the server shows that neither attempt was saved.
        assertEquals(1, AppHost.<List<Staff>>call("the staff", cb -> corp.getStaffList(false, cb)).size());
    }

    /** A new store needs its warehouse and then its abbreviation; until both are given nothing is saved. */
    @Test
    public void storeNeedsWarehouseAndAbbreviation() throws Exception {
        // The corporation runs with these departmentFlag bits for this test, and the warehouse and
        // abbreviation checks below are asserted under them.
        useCorporation("departmentFlag", 0x01 | 0x02 | 0x04 | 0x100 | 0x20000);
        signIn();
        CorporationManager corp = KpApp.getAppComponent().getDataManager().getCorporationManager();
        Activity edit = launch(EditStoreActivity.class, new Intent(app, EditStoreActivity.class));
        ((SettingEditItem) edit.findViewById(R.id.se_store_name)).setText("EastStore");
        // Only the name is given, so the first save is refused for the missing warehouse.
        clickBarRight(edit, R.id.top_bar);
        assertEquals(edit.getString(R.string.store_warehouse_tip), ShadowToast.getTextOfLatestToast());

        click(edit, R.id.rl_warehouse);
        Activity choose = follow(edit);
        RecyclerView rows = choose.findViewById(R.id.rv_warehouse);
        await("the warehouses", () -> rows.getChildCount() > 0);
        // The first warehouse row is picked; back finishes the picker, and returnResult passes its
        // result to the edit screen, which otherwise would still lack a warehouse.
        rows.getChildAt(0).performClick();
        choose.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        returnResult(choose, edit);
        clickBarRight(edit, R.id.top_bar);
        // With the warehouse set, the same save now fails on the next rule, the abbreviation.
        assertEquals(edit.getString(R.string.fill_in_the_store_abbreviation), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // Still one store shows that both refused saves stored nothing.
        assertEquals(1, AppHost.<List<Store>>call("the stores", corp::loadStores).size());
    }

    /**
     * An unpaid service order can be cancelled from the order records while it waits for payment;
     * its payment page then reports the order closed.
     */
    @Test
    public void cancelledServiceOrderIsClosed() throws Exception {
        signIn();
        CorporationManager corp = KpApp.getAppComponent().getDataManager().getCorporationManager();
        AddServiceOrderReq req = new AddServiceOrderReq();
        req.corpId = corp.getCorporation().corpId;
        // The field names are used as the request spells them; totalAmount and factAmount equal
        // the single port's price, 300 times a quantity of 1.
        req.templteId = 503;
        req.totalAmount = req.factAmount = 300;
        AddServiceOrderReq.ProductsBean port = new AddServiceOrderReq.ProductsBean();
        port.templteDetailId = 5031;
        port.productId = 5032;
        port.productName = "Device port";
        port.productPrice = 300;
        port.quantity = 1;
        req.products = new ArrayList<>();
        req.products.add(port);
        // The order is created through the manager, so the records screen lists it as waiting for
        // payment.
        long orderId = AppHost.<Long>call("the order", cb -> corp.addServiceOrder(req, cb));

        Activity records = launch(RenewRecordActivity.class, new Intent(app, RenewRecordActivity.class));
        RecyclerView rows = records.findViewById(R.id.rv_renew_record);
        // A shown cancel button on the first row marks the order as waiting for payment.
        await("the order waiting for payment", () -> rows.getChildCount() > 0
                && rows.getChildAt(0).findViewById(R.id.tv_cancel_order).isShown());
        assertNotNull("the order number's label", Screens.withText(records, records.getString(R.string.order_num)));
        rows.getChildAt(0).findViewById(R.id.tv_cancel_order).performClick();
        // (the progress dialog of the status check comes first)
        await("the cancel question", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_right) != null);
        // tv_right confirms the cancel question.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        await("the order cancelled", () -> Screens.withText(records, records.getString(R.string.canceled)) != null);
        View row = rows.getChildAt(0);
        // The cancelled row hides its cancel button, and the server's detail must agree with the
        // CANCELED status.
        assertFalse(row.findViewById(R.id.tv_cancel_order).isShown());
        assertEquals(ServiceOrder.OrderStatus.CANCELED, AppHost.<ApiResp<ServiceOrder>>call("the order",
                cb -> corp.loadServiceOrderDetail(orderId, false, cb)).data.orderStatus);

        // The payment page is opened by the cancelled order's id and must answer with the expired
        // message in a dialog.
        Activity pay = launch(PayOrderActivity.class, new Intent(app, PayOrderActivity.class).putExtra("order_id", orderId));
        String expired = pay.getString(R.string.renew_order_pat_time_expired);
        await("the order reported closed", () -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), expired) != null);
    }

    /** The loans page's address carries the session's token as the server handed it (the server matches tokens exactly). */
    @Test
    public void loansPageCarriesTheSessionToken() throws Exception {
        signIn();
        String token = SessionManager.getInstance().getSession().getToken();
        // Matching the token between & separators means it must appear unchanged and be followed
        // by another parameter.
        assertTrue(KpOperatorApiManager.getInstance().getLoansUrl().contains("&token=" + token + "&"));
    }

    /** A scanned code the vendor never shipped is reported by the server's message; no bind screen opens. */
    @Test
    public void unknownStoreCodeIsReported() throws Exception {
        signIn();
        StoreCodeListActivity list = launch(StoreCodeListActivity.class, new Intent(app, StoreCodeListActivity.class));
        // onData takes the scanned text as a scan would deliver it; the code at the end of the
        // address is one the server does not know.
        list.onData("https://api.shop-cloud.example/wxa/store/SC9999");
        // The toast shows the server's message word for word.
        await("the message", () -> "no such store code".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
