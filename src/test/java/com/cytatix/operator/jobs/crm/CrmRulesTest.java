/*
 * Robolectric tests that drive the operator app's customer, money and supplier screens and check
 * the business rules behind them. Each test signs in first, then stores its data through the app
 * component's managers, wrapping each callback call in call. It then launches real activities,
 * taps and types through the CrmHost helpers, and checks toasts, dialogs, view text and data read
 * back through the same managers. The tests share the app-wide data manager, so a value seeded
 * early, such as an opening debt or a pay type, is what a screen later shows. Each step waits for
 * the screen to load before it acts.
 */
package com.cytatix.operator.jobs.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branovo.operator.R;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.SaleActivity;
import com.cytatix.operator.biz.customer.balance.CustomerBalanceActivity;
import com.cytatix.operator.biz.customer.clearadebt.ClearCustomerDebtActivity;
import com.cytatix.operator.biz.customer.company.CompanyMembersActivity;
import com.cytatix.operator.biz.customer.edit.EditCustomerActivity;
import com.cytatix.operator.biz.customer.receipt.CustomerRefundActivity;
import com.cytatix.operator.biz.shareBenefit.ShareBenefitManagerActivity;
import com.cytatix.operator.biz.supplier.SupplierListActivity;
import com.cytatix.operator.biz.supplier.cleardebt.ClearSupplierDebtActivity;
import com.cytatix.operator.biz.supplier.edit.EditSupplierActivity;
import com.cytatix.operator.biz.supplier.pay.SupplierRechargeActivity;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CustomerCompany;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.SaleOrderExt;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.pojo.SettleRecord;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.QrcodeRebateCustomer;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.SupplierListBean;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.AddCustomerFinanceRequest;
import com.cytatix.operator.remote.model.request.SettleRecordPageReq;
import com.cytatix.operator.remote.model.request.SupplierPageRequest;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.SerializeUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

/** The rules and error paths that the customer, money and supplier jobs rest on. */
public class CrmRulesTest extends CrmHost {

    /**
     * The customer form: a blank name is refused before anything is sent; a phone another customer
     * has comes back as 230014 and is shown as such; a customer number another customer has asks
     * first, and saves when confirmed.
     */
    @Test
    public void customerForm() throws Exception {
        // Signing in comes before any seeding, since the data below is stored through the app
        // component's managers.
        signIn();
        // This stored customer supplies the phone and the customer number that the new form later
        // collides with. Its name differs from the form's, so only those two fields clash.
        Customer existing = LocalManager.getInstance().createCustomer();
        existing.customerEntity.customerName = "Harbor Foods";
        existing.customerEntity.customerPhone = "13900000001";
        existing.customerEntity.customerNo = "C-7";
        // The customer goes in through the corporation manager with an empty list and false, the
        // same arguments the visitor test uses.
        CrmRulesTest.<Customer>call("the first customer", cb -> KpApp.getAppComponent().getDataManager().getCorporationManager()
                .addCustomer(existing, Collections.emptyList(), false, cb));

        Activity form = launch(EditCustomerActivity.class, new Intent(app, EditCustomerActivity.class));
        // Submitting with every field blank stops at the name check: the toast is the name prompt
        // and the form stays open.
        clickBarRight(form, R.id.top_bar);
        assertEquals(form.getString(R.string.please_input_name), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        // With a new name but the stored customer's phone, the save gets as far as the duplicate
        // phone and is answered with the phone-exists dialog, not a toast.
        edit(form, R.id.set_name, "Harbor Foods Two");
        edit(form, R.id.sei_phone, "13900000001");
        clickBarRight(form, R.id.top_bar);
        awaitDialog(form.getString(R.string.phone_is_exist));
        assertFalse(form.isFinishing());

        // The phone is now unique but the number "C-7" is taken, so the form asks first; the right
        // button confirms, and the form closing shows the save went through.
        edit(form, R.id.sei_phone, "13900000002");
        edit(form, R.id.sei_code, "C-7");
        clickBarRight(form, R.id.top_bar);
        awaitDialog(form.getString(R.string.customer_no_is_exit_hint)).findViewById(R.id.tv_right).performClick();
        awaitClosed(form);
    }

    /**
     * The Customer tab's search on the visitor page after the cloud store went off and came back:
     * the query reaches the visitor list that the page shows.
     */
    @Test
    public void visitorSearchAfterTheCloudComesBack() throws Exception {
        signIn();
        for (String name : new String[]{"Alpha Visitor", "Beta Visitor"}) {
            Customer visitor = LocalManager.getInstance().createCustomer();
            visitor.customerEntity.customerName = name;
            visitor.customerEntity.customerStatus = Customer.CustomerStatus.VISITOR;
            CrmRulesTest.<Customer>call("the visitor " + name, cb -> KpApp.getAppComponent().getDataManager()
                    .getCorporationManager().addCustomer(visitor, Collections.emptyList(), false, cb));
        }
        // The corporation sits in a private field of CorporationManager, so reflection reaches
        // that object and changes its plugin in place.
        Field held = CorporationManager.class.getDeclaredField("corporation");
        held.setAccessible(true);
        Corporation corporation = (Corporation) held.get(KpApp.getAppComponent().getDataManager().getCorporationManager());
        // The cloud store is on before the home screen starts, so the Customer tab is first built
        // with it.
        corporation.corpPlugin = Corporation.CorpPlugin.CLOUD;
        Activity main = launchHome(SaleActivity.class, new Intent(app, SaleActivity.class));
        ((RadioButton) main.findViewById(R.id.customer_radio_button)).setChecked(true);
        // The search icon appearing shows that the Customer tab's views are built before the
        // plugin is toggled.
        await("the Customer tab", () -> main.findViewById(R.id.iv_search) != null);
        // the corporation reloads without the cloud store, then with it again
        for (int plugin : new int[]{0, Corporation.CorpPlugin.CLOUD}) {
            // Each plugin value is followed by an update event and an idle main looper, so the
            // page handles the off state fully before the on state arrives.
            corporation.corpPlugin = plugin;
            EventDispatcher.getInstance().postEvent(new CorporationManager.CorporationUpdatedEvent());
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The visitor page is chosen by its label, and its list is found by id within the whole
        // window.
        tap(withText(main.getWindow().getDecorView(), main.getString(R.string.visitor1)));
        RecyclerView visitors = find(main.getWindow().getDecorView(), RecyclerView.class, list -> list.getId() == R.id.rv_visitor);
        // Both visitors must be listed before the search, so Alpha's later absence can only come
        // from the query.
        await("both visitors", () -> row(visitors, "Alpha Visitor") != null && row(visitors, "Beta Visitor") != null);
        click(main, R.id.iv_search);
        type(main, R.id.cet_search, "Beta");
        // "Beta" matches only Beta Visitor, so the list narrowing to that one row shows the query
        // reached the list the page shows.
        await("the visitor searched for", () -> row(visitors, "Alpha Visitor") == null && row(visitors, "Beta Visitor") != null);
    }

    /**
     * Refunds: with no balance the balance screen refuses to open the refund; with one, the refund
     * screen caps the cash and the gift part each at what the customer holds of it, and refunding
     * both leaves nothing.
     */
    @Test
    public void refund() throws Exception {
        signIn();
        // Lake Grocers starts with 0, so the balance screen has nothing to refund.
        Customer customer = addCustomer("Lake Grocers", 0);
        // The customer travels serialized under the "customer" extra, and the same intent is
        // reused for the second balance screen after the recharge.
        Intent intent = new Intent(app, CustomerBalanceActivity.class).putExtra("customer", SerializeUtil.serialize(customer));
        Activity empty = launchHome(CustomerBalanceActivity.class, intent);
        // Waiting for a loaded balance of "0" keeps the refund tap from running before the screen
        // has its data.
        await("the balance", () -> !text(empty, R.id.tv_give).isEmpty() && text(empty, R.id.tv_money).equals("0"));
        click(empty, R.id.tv_refund);
        assertEquals(empty.getString(R.string.no_balance_hint), ShadowToast.getTextOfLatestToast());
        // No next started activity means the refund screen was never opened.
        assertNull(shadowOf(empty).getNextStartedActivity());

        // The recharge pays 100 in cash and 20 as a gift, 120 in all, which is what the balance
        // later shows.
        AddCustomerFinanceRequest recharge = LocalManager.getInstance().createCustomerFinanceRequest();
        recharge.customerId = customer.customerEntity.customerId;
        recharge.realAmount = 100;
        recharge.offerAmount = 20;
        recharge.amount = 120;
        List<PayType> payTypes = call("the pay types", cb -> KpApp.getAppComponent().getDataManager().getCorporationManager()
                .getPayTypes(true, cb));
        // The first pay type is used, so the list from getPayTypes must not be empty or get(0)
        // throws.
        recharge.payTypeId = payTypes.get(0).payTypeId;
        CrmRulesTest.<VoidResp>call("the recharge", cb -> KpApp.getAppComponent().getDataManager().getFinanceManager()
                .addCustomerFinance(recharge, cb));

        // A fresh balance screen is launched with the same intent, so it loads the recharged 120
        // rather than the earlier 0.
        Activity balance = launchHome(CustomerBalanceActivity.class, intent);
        await("the balance", () -> text(balance, R.id.tv_money).startsWith("120"));
        click(balance, R.id.tv_refund);
        Activity refund = follow(balance);
        assertEquals(CustomerRefundActivity.class, refund.getClass());
        // The refundable cash is the 100 actually paid. The pay type name must be filled as well,
        // or the refund could not be submitted.
        await("the balance to refund from", () -> text(refund, R.id.tv_real_charge).startsWith("100")
                && !text(refund, R.id.tv_pay_type_name).isEmpty());
        // Over-typing both fields shows the caps: 150 cash is cut to 100, and 30 gift is cut to
        // the 20 given, with the max tip shown.
        type(refund, R.id.et_money, "150");
        type(refund, R.id.et_give, "30");
        assertEquals("100", text(refund, R.id.et_money));
        assertEquals("20", text(refund, R.id.et_give));
        assertTrue(refund.findViewById(R.id.ly_max_tip).isShown());
        // Submitting refunds 100 plus 20, the whole 120. Handing the refund's result back to the
        // balance screen makes it reload, showing 0.
        clickBarRight(refund, R.id.top_bar);
        awaitClosed(refund);
        returnResult(refund, balance);
        await("the emptied balance", () -> text(balance, R.id.tv_money).equals("0"));
    }

    /**
     * Deleting a supplier: one the corporation still owes is refused with the server's reason
     * (230028); one it owes nothing is deleted once confirmed, and leaves the list.
     */
    @Test
    public void supplierDelete() throws Exception {
        signIn();
        // Owed Co starts with an opening debt of 50, and Even Co with none.
        addSupplier("Owed Co", 50);
        addSupplier("Even Co", 0);
        Activity list = launchHome(SupplierListActivity.class, new Intent(app, SupplierListActivity.class));

        Activity owed = editFromList(list, "Owed Co");
        click(owed, R.id.tv_delete);
        // This dialog is matched on the server's reason text instead of a string resource, and the
        // edit form stays open.
        awaitDialog("owes this supplier");
        assertFalse(owed.isFinishing());

        Activity even = editFromList(list, "Even Co");
        click(even, R.id.tv_delete);
        // For a supplier with no debt, the delete asks for confirmation; the right button confirms
        // it and the form closes.
        awaitDialog(even.getString(R.string.have_order_delete_confirm)).findViewById(R.id.tv_right).performClick();
        awaitClosed(even);
        // The list must drop Even Co yet still hold Owed Co, so the refusal above left that
        // supplier in place.
        await("Even Co to leave the list", () -> !listed(list, "Even Co") && listed(list, "Owed Co"));
    }

    /**
     * The supplier list's order button says Cancel on the stock cart's current supplier alone: a
     * search that brings another supplier into that row shows it with Order.
     */
    @Test
    public void supplierListOrderButton() throws Exception {
        signIn();
        addSupplier("Able Co", 0);
        addSupplier("Bell Co", 0);
        // The supplier bean is read from the presenter's page and picked by name; get() throws if
        // Bell Co is not there.
        SupplierListBean bell = page(KpApp.getAppComponent().getDataManager().getCorporationManager().getSupplierPresenter(),
                new SupplierPageRequest()).stream().filter(bean -> "Bell Co".equals(bean.supplier.companyName)).findFirst().get();
        // Making Bell Co the stock cart's supplier is what turns its order button into Cancel.
        CrmRulesTest.<StockShoppingCart>call("the stock cart's supplier", cb -> KpApp.getAppComponent().getDataManager()
                .getStockManager().updateCartSupplier(bell.supplier, cb));
        Activity list = launchHome(SupplierListActivity.class, new Intent(app, SupplierListActivity.class));
        awaitListed(list, "Able Co");
        awaitListed(list, "Bell Co");
        RecyclerView rows = list.findViewById(R.id.rv_supplier);
        // Both rows are checked before the search: Bell Co's button reads Cancel and Able Co's
        // reads Order.
        assertEquals(list.getString(R.string.cancel), ((TextView) row(rows, "Bell Co").findViewById(R.id.tv_place_order)).getText().toString());
        assertEquals(list.getString(R.string.place_order), ((TextView) row(rows, "Able Co").findViewById(R.id.tv_place_order)).getText().toString());
        // The search narrows the list to Able Co, whose row may now reuse the view that held Bell
        // Co. Its button must still read Order.
        type(list, R.id.cet_search, "Able");
        await("Able Co alone", () -> listed(list, "Able Co") && !listed(list, "Bell Co"));
        assertEquals(list.getString(R.string.place_order), ((TextView) row(rows, "Able Co").findViewById(R.id.tv_place_order)).getText().toString());
    }

    /**
     * Settling a supplier's debt order by order: the opening debt is listed and chosen; a payment
     * below it asks first, and is then taken off that debt alone; the clearing's settle record holds
     * the payment, and voiding it puts the debt back and marks its flow void.
     */
    @Test
    public void supplierDebtSettlement() throws Exception {
        signIn();
        addSupplier("Owed Co", 50);
        Activity list = launchHome(SupplierListActivity.class, new Intent(app, SupplierListActivity.class));
        awaitListed(list, "Owed Co");
        // Tapping the row opens the supplier's detail, whose total debt is the opening 50.
        tapRow(list, "Owed Co");
        Activity detail = follow(list);
        await("the supplier's debt", () -> text(detail, R.id.tv_total_debt).startsWith("50"));
        click(detail, R.id.tv_clear_debt);
        Activity clear = follow(detail);
        assertEquals(ClearSupplierDebtActivity.class, clear.getClass());
        await("the supplier's trade and the pay type", () -> !headerText(clear, R.id.tv_need_pay).isEmpty()
                && !headerText(clear, R.id.tv_pay_type_name).isEmpty());
        // Turning on the choose-order switch in the clearing screen's header lists the supplier's
        // debts one by one in rv_order.
        CrmRulesTest.<CompoundButton>header(clear, R.id.sc_choose_order).setChecked(true);
        RecyclerView debts = clear.findViewById(R.id.rv_order);
        // The opening debt is listed under the init_debt label, so its row is found by that text.
        String opening = clear.getString(R.string.init_debt);
        await("the opening debt among the debts", () -> row(debts, opening) != null);
        row(debts, opening).findViewById(R.id.iv_select).performClick();
        // Choosing the opening debt sets the debt to clear to its 50.
        assertTrue(headerText(clear, R.id.tv_debt).startsWith("50"));
        // 20 is below the chosen 50, so confirming asks first with the choose-order hint before
        // paying.
        CrmRulesTest.<TextView>header(clear, R.id.et_money).setText("20");
        click(clear, R.id.tv_confirm);
        awaitDialog(clear.getString(R.string.less_clear_debt_choose_order_hint)).findViewById(R.id.tv_right).performClick();
        awaitClosed(clear);
        // The clearing's result goes back to the detail, which reloads: 50 - 20 = 30 is left, and
        // a last-settled row now shows.
        returnResult(clear, detail);
        await("the debt left", () -> text(detail, R.id.tv_total_debt).startsWith("30"));
        assertTrue(detail.findViewById(R.id.sji_closing_cost).isShown()); // Last settled
        // its settle record holds the payment, and voiding it puts the opening debt back
        SettleRecord settled = page(KpApp.getAppComponent().getDataManager().getFinanceManager().getSettleRecords(), new SettleRecordPageReq()).get(0);
        assertEquals(20, settled.amount, 0.001);
        // The void is addressed by the record's mixId, not by its flow ids.
        CrmRulesTest.<List<SettleRecord>>call("the void", cb -> KpApp.getAppComponent().getDataManager().getFinanceManager().obsoleteSettleRecord(settled.mixId, cb));
        // After the void, the supplier's total debt is back to the full 50.
        assertEquals(50, CrmRulesTest.<SupplierTradeCollect>call("the supplier's debt", cb -> KpApp.getAppComponent().getDataManager()
                .getCorporationManager().getSupplierTradeCollect(settled.supplierId, cb)).totalDebt, 0.001);
        assertEquals(2, CrmRulesTest.<FinanceFlow>call("the voided flow", cb -> KpApp.getAppComponent().getDataManager().getFinanceManager()
                .getIncomeFlowDetail(settled.financeFlowIds.get(0), cb)).orderMark); // read as Void
        // opened again, the supplier shows no last settled time: its only clearing is void
        tapRow(list, "Owed Co");
        Activity again = follow(list);
        await("the debt back", () -> text(again, R.id.tv_total_debt).startsWith("50"));
        assertFalse(again.findViewById(R.id.sji_closing_cost).isShown());
    }

    /**
     * Clearing a customer's whole sales debt, no order chosen: a payment below it asks first, then
     * pays the orders oldest first, leaving the opening debt; the clearing is listed among the
     * customer's settle records.
     */
    @Test
    public void wholeDebtClearing() throws Exception {
        signIn();
        // Hill Mart has an opening debt of 30, and Pears sell at 25. The older sale of 2 owes 50
        // and the newer sale of 1 owes 25.
        Customer customer = addCustomer("Hill Mart", 30);
        long pears = addProduct("Pears", 25);
        Order older = sell(customer, pears, 2);
        Order newer = sell(customer, pears, 1);
        Activity clear = launchHome(ClearCustomerDebtActivity.class, new Intent(app, ClearCustomerDebtActivity.class)
                .putExtra("customer", SerializeUtil.serialize(customer)));
        // The sales debt is 50 + 25 = 75; the opening 30 is kept out of it.
        await("the sales debt and the pay type", () -> headerText(clear, R.id.tv_debt).startsWith("75")
                && !headerText(clear, R.id.tv_pay_type_name).isEmpty());
        assertEquals("Discount: 0(100%)", headerText(clear, R.id.tv_discount));
        // 60 is below the 75 owed, so confirming with no order chosen asks first with the no-order
        // hint.
        CrmRulesTest.<TextView>header(clear, R.id.et_money).setText("60");
        click(clear, R.id.tv_confirm);
        awaitDialog(clear.getString(R.string.less_clear_debt_no_order_hint)).findViewById(R.id.tv_right).performClick();
        awaitClosed(clear);
        OrderManager orders = KpApp.getAppComponent().getDataManager().getOrderManager();
        // Oldest first: the older sale takes 50 of the 60 and is fully paid, and the newer sale
        // gets the 10 left.
        assertEquals(50, CrmRulesTest.<ApiRespExt<Order, SaleOrderExt>>call("the older order",
                cb -> orders.getOrderWithPrint(older.orderId, false, false, cb)).data.received, 0.001);
        assertEquals(10, CrmRulesTest.<ApiRespExt<Order, SaleOrderExt>>call("the newer order",
                cb -> orders.getOrderWithPrint(newer.orderId, false, false, cb)).data.received, 0.001);
        long id = customer.customerEntity.customerId;
        // Both sales absorbed the payment, so the customer's arrear is still the untouched opening
        // 30.
        assertEquals(30, CrmRulesTest.<CustomerTradeCollect>call("the customer's debts", cb -> KpApp.getAppComponent()
                .getDataManager().getCorporationManager().loadCustomerTrade(id, cb)).arrearDebt, 0.001);
        // The settle records are filtered by this customer's id, and exactly one record of 60 is
        // the clearing.
        SettleRecordPageReq records = new SettleRecordPageReq();
        records.customerId = id;
        List<SettleRecord> settled = page(KpApp.getAppComponent().getDataManager().getFinanceManager().getSettleRecords(), records);
        assertEquals(1, settled.size());
        assertEquals(60, settled.get(0).amount, 0.001);
    }

    /**
     * Clearing chosen orders after the list was collapsed: the chosen newer sale alone is paid, not
     * the oldest debt first as with no order chosen.
     */
    @Test
    public void collapsedOrderClearing() throws Exception {
        signIn();
        Customer customer = addCustomer("Hill Mart", 30);
        long pears = addProduct("Pears", 25);
        Order older = sell(customer, pears, 2);
        Order newer = sell(customer, pears, 1);
        Activity clear = launchHome(ClearCustomerDebtActivity.class, new Intent(app, ClearCustomerDebtActivity.class)
                .putExtra("customer", SerializeUtil.serialize(customer)));
        // Only the screen having loaded is awaited here; the chosen order sets the amount below.
        await("the sales debt and the pay type", () -> !headerText(clear, R.id.tv_debt).isEmpty()
                && !headerText(clear, R.id.tv_pay_type_name).isEmpty());
        CrmRulesTest.<CompoundButton>header(clear, R.id.sc_choose_order).setChecked(true);
        RecyclerView debts = clear.findViewById(R.id.rv_order);
        await("the newer sale among the debts", () -> row(debts, newer.orderNum) != null);
        // Choosing only the newer sale sets the debt to clear to its 25.
        row(debts, newer.orderNum).findViewById(R.id.iv_select).performClick();
        assertTrue(headerText(clear, R.id.tv_debt).startsWith("25"));
        // Collapsing hides rows, and the choice made before it must still be what gets paid.
        clear.findViewById(R.id.ll_show_more).performClick(); // collapse the list
        // Paying exactly the chosen 25 brings up no confirmation, so the screen closes right after
        // confirm.
        CrmRulesTest.<TextView>header(clear, R.id.et_money).setText("25");
        click(clear, R.id.tv_confirm);
        awaitClosed(clear);
        OrderManager orders = KpApp.getAppComponent().getDataManager().getOrderManager();
        // The newer sale received the full 25 while the older stays at 0, unlike the oldest-first
        // order used when no order is chosen.
        assertEquals(25, CrmRulesTest.<ApiRespExt<Order, SaleOrderExt>>call("the newer order",
                cb -> orders.getOrderWithPrint(newer.orderId, false, false, cb)).data.received, 0.001);
        assertEquals(0, CrmRulesTest.<ApiRespExt<Order, SaleOrderExt>>call("the older order",
                cb -> orders.getOrderWithPrint(older.orderId, false, false, cb)).data.received, 0.001);
    }

    /**
     * A company's members: a recommended customer is added once confirmed and joins the members; a
     * member removed once confirmed leaves them.
     */
    @Test
    public void companyMembers() throws Exception {
        signIn();
        Customer head = addCustomer("Hill Mart", 0);
        addCustomer("Bay Traders", 0);
        long headId = head.customerEntity.customerId;
        // The company is created with Hill Mart as its head, so the head becomes its first member.
        CustomerCompany company = new CustomerCompany();
        company.companyName = "Hill Group";
        company.createCustomerId = headId;
        CrmRulesTest.<VoidResp>call("the company", cb -> KpApp.getAppComponent().getDataManager().getCorporationManager()
                .addOrUpdateCustomerCompany(company, headId, cb));
        // The company call returns only a void response, so the new company's id is read back from
        // the head customer.
        long companyId = CrmRulesTest.<Customer>call("the company's head", cb -> KpApp.getAppComponent().getDataManager()
                .getCorporationManager().loadCustomer(headId, cb)).customerEntity.companyId;
        // The members screen needs both the company id and the head customer's id as extras.
        Activity screen = launchHome(CompanyMembersActivity.class, new Intent(app, CompanyMembersActivity.class)
                .putExtra("company_id", companyId).putExtra("customer_id", headId));
        RecyclerView members = screen.findViewById(R.id.rv_members);
        RecyclerView recommended = screen.findViewById(R.id.rv_recommend);
        // Bay Traders is not in the company yet, so it shows in the recommended list, where the
        // add button sits on its row.
        await("the recommended customer", () -> row(recommended, "Bay Traders") != null);
        row(recommended, "Bay Traders").findViewById(R.id.iv_order_placing).performClick();
        awaitDialog(screen.getString(R.string.confirm_add_member_content)).findViewById(R.id.tv_right).performClick();
        await("the new member", () -> row(members, "Bay Traders") != null);
        // Bay Traders is removed from the members list itself. The head, Hill Mart, must remain.
        row(members, "Bay Traders").findViewById(R.id.tv_remove).performClick();
        awaitDialog(screen.getString(R.string.remove_company_member_hint_title)).findViewById(R.id.tv_right).performClick();
        await("the member removed", () -> row(members, "Bay Traders") == null && row(members, "Hill Mart") != null);
    }

    /**
     * Stopping a customer's rebates from the rebate manager: once confirmed, the customer is listed
     * under the stopped header, offered to be restored and no longer to be paid out.
     */
    @Test
    public void rebateStop() throws Exception {
        signIn();
        Customer customer = addCustomer("Bay Traders", 0);
        // Switching the customer's rebate to USING puts it on the rebate manager's active list.
        CrmRulesTest.<ApiVoidResp>call("the customer's rebates", cb -> KpApp.getAppComponent().getDataManager().getCorporationManager()
                .switchCustomerRebate(customer.customerEntity.customerId, QrcodeRebateCustomer.Type.USING, cb));
        Activity rebates = launchHome(ShareBenefitManagerActivity.class, new Intent(app, ShareBenefitManagerActivity.class));
        RecyclerView customers = rebates.findViewById(R.id.recycler_view);
        await("the rebate customer", () -> row(customers, "Bay Traders") != null);
        // Before the stop, no row shows the stopped header text.
        assertNull(row(customers, rebates.getString(R.string.is_stop_used)));
        row(customers, "Bay Traders").findViewById(R.id.tv_operation).performClick();
        // The confirmation text carries the customer's name, formatted into the stop hint.
        awaitDialog(rebates.getString(R.string.stop_rebate_hint, "Bay Traders")).findViewById(R.id.tv_right).performClick();
        // Once stopped, the header row appears, and the customer's operation turns to recover. Its
        // pay-out button, tv_clear_debt, is then gone.
        await("the customer under the stopped header", () -> row(customers, rebates.getString(R.string.is_stop_used)) != null
                && rebates.getString(R.string.recover).equals(((TextView) row(customers, "Bay Traders").findViewById(R.id.tv_operation)).getText().toString()));
        assertEquals(View.GONE, row(customers, "Bay Traders").findViewById(R.id.tv_clear_debt).getVisibility());
    }

    /** The supplier's edit form, reached as the app does: its row in the list, then edit on its detail. */
    private static Activity editFromList(Activity list, String name) {
        awaitListed(list, name);
        tapRow(list, name);
        Activity detail = follow(list);
        // The name is awaited before the bar tap, so the edit action is tapped on a loaded detail.
        await("the supplier's detail", () -> text(detail, R.id.tv_supplier_name).startsWith(name));
        clickBarRight(detail, R.id.top_bar);
        Activity form = follow(detail);
        assertEquals(EditSupplierActivity.class, form.getClass());
        return form;
    }

    /**
     * Builds a local supplier with the given name and opening debt, and stores it through the app
     * component's corporation manager.
     */
    private static void addSupplier(String companyName, double openingDebt) {
        Supplier supplier = LocalManager.getInstance().createSupplier();
        supplier.companyName = companyName;
        supplier.initialDebt = openingDebt;
        CrmRulesTest.<VoidResp>call("the supplier " + companyName, cb -> KpApp.getAppComponent().getCorporationManager()
                .addSupplier(supplier, cb));
    }

    /**
     * A supplier top-up and a debt clearing where the corporation has no pay type left (all
     * deleted in the settings): typing and submitting an amount asks for a pay type and keeps the
     * screen open.
     */
    @Test
    public void supplierPaymentsWithoutPayType() throws Exception {
        signIn();
        addSupplier("Owed Co", 50);
        // Every pay type returned by getPayTypes(false) is deleted, leaving the screens below no
        // pay type to preselect.
        for (PayType payType : CrmRulesTest.<List<PayType>>call("the pay types", cb -> KpApp.getAppComponent()
                .getDataManager().getCorporationManager().getPayTypes(false, cb))) {
            CrmRulesTest.<VoidResp>call("the pay type's deletion", cb -> KpApp.getAppComponent().getDataManager()
                    .getCorporationManager().deletePayType(payType.payTypeId, cb));
        }
        SupplierListBean owed = page(KpApp.getAppComponent().getDataManager().getCorporationManager().getSupplierPresenter(),
                new SupplierPageRequest()).stream().filter(bean -> "Owed Co".equals(bean.supplier.companyName)).findFirst().get();
        // The top-up screen gets the stored supplier serialized under the "supplier" extra and
        // shows its 50 debt.
        Activity topUp = launchHome(SupplierRechargeActivity.class, new Intent(app, SupplierRechargeActivity.class)
                .putExtra("supplier", SerializeUtil.serialize(owed.supplier)));
        await("the supplier's debt", () -> text(topUp, R.id.tv_debt).startsWith("50"));
        // With an amount typed but no pay type, confirming gives the choose-pay-type toast, and
        // the screen does not finish.
        type(topUp, R.id.et_money, "30");
        click(topUp, R.id.tv_ok);
        assertEquals(topUp.getString(R.string.choose_pay_type), ShadowToast.getTextOfLatestToast());
        assertFalse(topUp.isFinishing());
        Activity clear = launchHome(ClearSupplierDebtActivity.class, new Intent(app, ClearSupplierDebtActivity.class)
                .putExtra("supplier", SerializeUtil.serialize(owed.supplier)));
        await("the supplier's trade", () -> !headerText(clear, R.id.tv_need_pay).isEmpty());
        // The debt clearing, with no order chosen, stops at the same pay type check.
        CrmRulesTest.<TextView>header(clear, R.id.et_money).setText("20");
        click(clear, R.id.tv_confirm);
        assertEquals(clear.getString(R.string.choose_pay_type), ShadowToast.getTextOfLatestToast());
        assertFalse(clear.isFinishing());
    }

    /**
     * A supplier's debt orders reloaded (a new sort) while the list is collapsed are shown
     * expanded; collapsing and expanding the list again keeps the reloaded orders, none chosen,
     * and does not bring back the order chosen before the reload.
     */
    @Test
    public void collapsedSupplierOrdersReload() throws Exception {
        signIn();
        addSupplier("Owed Co", 50);
        Activity list = launchHome(SupplierListActivity.class, new Intent(app, SupplierListActivity.class));
        awaitListed(list, "Owed Co");
        tapRow(list, "Owed Co");
        Activity detail = follow(list);
        await("the supplier's debt", () -> text(detail, R.id.tv_total_debt).startsWith("50"));
        click(detail, R.id.tv_clear_debt);
        Activity clear = follow(detail);
        await("the supplier's trade and the pay type", () -> !headerText(clear, R.id.tv_need_pay).isEmpty()
                && !headerText(clear, R.id.tv_pay_type_name).isEmpty());
        CrmRulesTest.<CompoundButton>header(clear, R.id.sc_choose_order).setChecked(true);
        RecyclerView debts = clear.findViewById(R.id.rv_order);
        String opening = clear.getString(R.string.init_debt);
        await("the opening debt among the debts", () -> row(debts, opening) != null);
        row(debts, opening).findViewById(R.id.iv_select).performClick();
        assertTrue(headerText(clear, R.id.tv_debt).startsWith("50"));
        clear.findViewById(R.id.ll_show_more).performClick(); // collapse the list
        // While the list is collapsed, the opening debt row is hidden.
        assertNull(row(debts, opening));
        // Tapping the sort control opens a popup, and the newest-first entry is found by its text
        // in the latest popup window.
        tap(header(clear, R.id.ll_sort));
        View newest = withText(shadowOf(app).getLatestPopupWindow().getContentView(), clear.getString(R.string.sort_desc_by_time));
        while (!(newest.getParent() instanceof RecyclerView)) newest = (View) newest.getParent();
        tap(newest);
        // The reload shows the rows again even though the list was collapsed, and the toggle reads
        // pack_up, the expanded state.
        await("the reloaded debts", () -> row(debts, opening) != null);
        assertEquals(clear.getString(R.string.pack_up), ((TextView) clear.findViewById(R.id.tv_show_more)).getText().toString());
        // Collapsing and expanding again keeps the reloaded debts. The opening row's select icon
        // is at drawable level 0, so it is not chosen.
        clear.findViewById(R.id.ll_show_more).performClick(); // collapse
        assertNull(row(debts, opening));
        clear.findViewById(R.id.ll_show_more).performClick(); // expand
        assertEquals(0, ((ImageView) row(debts, opening).findViewById(R.id.iv_select)).getDrawable().getLevel());
    }
}
