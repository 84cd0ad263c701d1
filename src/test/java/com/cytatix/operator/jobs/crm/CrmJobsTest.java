package com.cytatix.operator.jobs.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branovo.operator.R;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.SaleActivity;
import com.cytatix.operator.biz.customer.debtflow.DebtFlowActivity;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.biz.customer.financeflow.FinanceFlowActivity;
import com.cytatix.operator.biz.more.fund.FundActivity;
import com.cytatix.operator.biz.more.fund.addflow.AddFlowActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.shareBenefit.ShareBenefitManagerActivity;
import com.cytatix.operator.biz.shareBenefit.clearDebt.RebateClearDebtActivity;
import com.cytatix.operator.biz.shareBenefit.clearDebt.debtList.RebateDebtListActivity;
import com.cytatix.operator.biz.statistic.StatisticActivity;
import com.cytatix.operator.biz.statistic.StatisticActivity2;
import com.cytatix.operator.biz.statistic.summary.SummaryFragment;
import com.cytatix.operator.biz.statistic.summary.instock.InStockSummaryFragment;
import com.cytatix.operator.biz.customer.balance.CustomerBalanceActivity;
import com.cytatix.operator.biz.customer.edit.EditCustomerActivity;
import com.cytatix.operator.biz.customer.receipt.CustomerRechargeActivity;
import com.cytatix.operator.biz.customer.settle.SettleRecordActivity;
import com.cytatix.operator.biz.supplier.SupplierListActivity;
import com.cytatix.operator.biz.supplier.detail.SupplierDetailActivity;
import com.cytatix.operator.biz.supplier.edit.EditSupplierActivity;
import com.cytatix.operator.biz.supplier.financeflow.SupplierFinanceFlowActivity;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.QrcodeRebateCustomer;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.NumberFormatUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;

/** Customers, suppliers and their money, each from its screen as the app opens it. */
public class CrmJobsTest extends CrmHost {

    /** The Customer tab's add button, the customer form, the new customer in the list, the list's totals. */
    @Test
    public void customers() throws Exception {
        signIn();
        Activity main = launchHome(SaleActivity.class, new Intent(app, SaleActivity.class));
        ((RadioButton) main.findViewById(R.id.customer_radio_button)).setChecked(true);
        await("the Customer tab", () -> main.findViewById(R.id.iv_add) != null);
        click(main, R.id.iv_add);
        Activity form = follow(main);
        assertEquals(EditCustomerActivity.class, form.getClass());
        edit(form, R.id.set_name, "Harbor Foods");
        edit(form, R.id.sei_phone, "13900000001");
        clickBarRight(form, R.id.top_bar);
        awaitClosed(form);
        awaitListed(main, "Harbor Foods");
        // the list's View statistics word gives the totals: the two listed and the default customer
        showing(main.getWindow().getDecorView(), main.getString(R.string.view_statistics)).performClick();
        String totals = main.getString(R.string.customer_list_total_format1, "3", "0", "0");
        await("the customers' totals", () -> shows(main.getWindow().getDecorView(), totals));
    }

    /**
     * The detail of a customer owing an opening debt shows it under its label, and offers
     * Edit, Settle debt and Money flows; the customer is recharged from the balance screen, which
     * then shows the new balance and, in its flow, what came in; the customer's money flows list
     * the payment as a top-up with its number, its statement nets the debt with it; a sale paid off later is listed on
     * the transaction tab with its receivable, and leaves a settle record whose detail offers to void
     * the clearing.
     */
    @Test
    public void customerMoney() throws Exception {
        signIn();
        Customer customer = addCustomer("Lake Grocers", 80);
        Activity detail = launchHome(CustomerDetailActivity.class, new Intent(app, CustomerDetailActivity.class)
                .putExtra("customer_id", customer.customerEntity.customerId));
        await("the customer's debt", () -> text(detail, R.id.tv_total_debt).startsWith("80"));
        assertEquals(detail.getString(R.string.total_debt), text(detail, R.id.tv_total_debt_title));
        assertEquals(detail.getString(R.string.balance), text(detail, R.id.tv_balance_title));
        assertTrue(shows(detail.findViewById(R.id.top_bar), detail.getString(R.string.edit)));
        assertTrue(shows(detail.findViewById(R.id.fl_bottom), detail.getString(R.string.clear_debt)));
        click(detail, R.id.rl_balance);
        Activity balance = follow(detail);
        assertEquals(CustomerBalanceActivity.class, balance.getClass());
        click(balance, R.id.tv_recharge);
        Activity recharge = follow(balance);
        assertEquals(CustomerRechargeActivity.class, recharge.getClass());
        await("the debt and the pay type", () -> text(recharge, R.id.tv_debt).startsWith("80")
                && !text(recharge, R.id.tv_pay_type_name).isEmpty());
        type(recharge, R.id.et_money, "100");
        type(recharge, R.id.et_give, "20");
        assertEquals("120", text(recharge, R.id.tv_recharge_total));
        clickBarRight(recharge, R.id.top_bar);
        awaitClosed(recharge);
        returnResult(recharge, balance);
        await("the new balance", () -> text(balance, R.id.tv_money).startsWith("120"));
        assertTrue(text(balance, R.id.tv_real_charge).startsWith("100"));
        assertTrue(text(balance, R.id.tv_give).startsWith("20"));
        clickBarRight(balance, R.id.top_bar);
        Activity balanceFlow = follow(balance);
        await("the balance flow's income", () -> text(balanceFlow, R.id.tv_total_income).startsWith("120"));
        Activity fund = launchHome(FundActivity.class, new Intent(app, FundActivity.class));
        awaitListed(fund, "Lake Grocers"); // the fund lists the top-up under its customer, with what was paid
        assertEquals("100", ((TextView) shownRow(fund, "Lake Grocers").findViewById(R.id.tv_money)).getText().toString());
        click(detail, R.id.tv_finance_flow);
        Activity flows = follow(detail);
        assertEquals(FinanceFlowActivity.class, flows.getClass());
        awaitListed(flows, "100");
        awaitListed(flows, flows.getString(R.string.customer_recharge));
        View topUp = shownRow(flows, flows.getString(R.string.customer_recharge));
        assertTrue(((TextView) topUp.findViewById(R.id.tv_flow_no)).getText().toString().startsWith("LS"));
        // the statement: the opening debt 80 less the 100 paid in
        await("the statement's debt", () -> text(flows, R.id.tv_date_end_debt).startsWith("-20"));

        Order sale = sell(customer, addProduct("Oolong", 10), 2);
        // the detail's purchase record row: the 2 Oolong bought come to 20
        click(detail, R.id.rl_near_deal);
        Activity bought = follow(detail);
        await("the purchase record's total", () -> text(bought, R.id.total_money_value).startsWith("20"));
        ClearDebtOrderRequest clearing = new ClearDebtOrderRequest();
        clearing.customerId = customer.customerEntity.customerId;
        clearing.payment = 20;
        CrmJobsTest.<VoidResp>call("the clearing", cb -> KpApp.getAppComponent().getDataManager().getOrderManager()
                .receiveClearDebtOrder(clearing, cb));
        // the fund lists the payment under the sale's number; its detail names the payer, and its number opens the sale
        Activity paid = launchHome(FundActivity.class, new Intent(app, FundActivity.class));
        awaitListed(paid, sale.orderNum);
        tapRow(paid, sale.orderNum);
        Activity payment = follow(paid);
        await("the payer and the order number", () -> shows(payment.findViewById(R.id.ll_customer), "Lake Grocers")
                && sale.orderNum.equals(text(payment, R.id.tv_order_number)));
        click(payment, R.id.tv_order_number);
        Activity order = follow(payment);
        assertEquals(OrderDetailActivity.class, order.getClass());
        await("the sale", () -> shows(order.getWindow().getDecorView(), sale.orderNum));
        // the transaction receipt tab lists the sale with what it was to receive
        tap(withText(flows.getWindow().getDecorView(), flows.getString(R.string.transaction_receipt)));
        await("the sale among the transactions", () -> shownRow(flows, sale.orderNum) != null);
        assertEquals("20", ((TextView) shownRow(flows, sale.orderNum).findViewById(R.id.tv_income)).getText().toString());
        Activity records = launch(SettleRecordActivity.class, SettleRecordActivity.createIntent(app, -1, clearing.customerId));
        RecyclerView settled = records.findViewById(R.id.rv_settle);
        await("the settle record", () -> row(settled, ":") != null); // its row shows its time
        row(settled, ":").findViewById(R.id.ll).performClick();
        Activity settle = follow(records);
        await("the clearing, with its void action", () -> headerText(settle, R.id.tv_money).endsWith("20")
                && shows(settle.findViewById(R.id.top_bar), settle.getString(R.string.invalid)));
    }

    /**
     * A supplier added from the supplier list shows in it, and its detail shows the opening
     * debt; a payment to its balance is listed in its money flows, and not among their receipts and
     * payments.
     */
    @Test
    public void suppliers() throws Exception {
        signIn();
        Activity list = launchHome(SupplierListActivity.class, new Intent(app, SupplierListActivity.class));
        click(list, R.id.iv_add);
        Activity form = follow(list);
        assertEquals(EditSupplierActivity.class, form.getClass());
        edit(form, R.id.sei_company_name, "Delta Supply");
        edit(form, R.id.sei_name, "Dan");
        edit(form, R.id.sei_phone, "13700000002");
        edit(form, R.id.sei_init_debt, "50");
        clickBarRight(form, R.id.top_bar);
        awaitClosed(form);
        awaitListed(list, "Delta Supply");
        String totals = list.getString(R.string.supplier_list_total_format, "1", NumberFormatUtil.formatHalfUp(50d, 2),
                NumberFormatUtil.formatHalfUp(0d, 2));
        await("the suppliers' totals", () -> totals.equals(text(list, R.id.tv_total)));
        tapRow(list, "Delta Supply");
        Activity detail = follow(list);
        assertEquals(SupplierDetailActivity.class, detail.getClass());
        await("the supplier's debt", () -> text(detail, R.id.tv_total_debt).startsWith("50"));
        // a payment in advance from the supplier's balance, then its money flows
        click(detail, R.id.sji_balance);
        Activity balance = follow(detail);
        click(balance, R.id.tv_recharge);
        Activity recharge = follow(balance);
        await("the pay type", () -> !text(recharge, R.id.tv_pay_type_name).isEmpty());
        type(recharge, R.id.et_money, "30");
        click(recharge, R.id.tv_ok);
        awaitClosed(recharge);
        click(detail, R.id.tv_finance_flow);
        Activity flows = follow(detail);
        assertEquals(SupplierFinanceFlowActivity.class, flows.getClass());
        // the first page comes on the transaction receipt tab; the payment is on the money flow tab
        tap(withText(flows.getWindow().getDecorView(), flows.getString(R.string.financial_flow)));
        awaitListed(flows, "30");
        awaitListed(flows, flows.getString(R.string.supplier_recharge));
        // the statement: the opening debt 50 less the 30 paid in advance
        await("the statement's debt", () -> text(flows, R.id.tv_flow_date_end_debt).startsWith("20"));
        // filtered to receipts and payments, the top-up (a balance flow) leaves the list
        click(flows, R.id.ll_filter);
        View choice = withText(shadowOf(app).getLatestPopupWindow().getContentView(), flows.getString(R.string.receive_and_pay_flow));
        while (!(choice.getParent() instanceof RecyclerView)) choice = (View) choice.getParent();
        choice.performClick();
        await("no flow left", () -> flows.findViewById(R.id.tv_no_data).isShown() && !listed(flows, flows.getString(R.string.supplier_recharge)));
    }

    /**
     * An expense entered from the capital screen shows in its totals and its list, labelled
     * as an expense; its detail shows no empty payee or linked order, and its operate record tells
     * that it was made.
     */
    @Test
    public void capitalFlows() throws Exception {
        signIn();
        Activity fund = launchHome(FundActivity.class, new Intent(app, FundActivity.class));
        // the first tab, of every flow in and out, is All beside Receive and Pay
        assertTrue(withText(fund.findViewById(R.id.commonTabLayout), "All") != null);
        click(fund, R.id.iv_add_fund);
        Activity add = follow(fund);
        assertEquals(AddFlowActivity.class, add.getClass());
        await("the pay types", () -> !text(add, R.id.tv_pay_type).isEmpty());
        type(add, R.id.et_amount, "35");
        await("the expense types", () -> ((ViewGroup) add.findViewById(R.id.fl_type)).getChildCount() == 2);
        click(add, R.id.tv_save);
        awaitClosed(add);
        returnResult(add, fund);
        await("the expense total", () -> headerText(fund, R.id.tv_expense_money).equals("35"));
        awaitListed(fund, "-35");
        awaitListed(fund, fund.getString(R.string.spending));
        tapRow(fund, "-35");
        Activity detail = follow(fund);
        await("the flow", () -> !text(detail, R.id.tv_pay_type).isEmpty());
        // tied to no order and no payee, it shows no empty payee or linked order
        assertFalse(detail.findViewById(R.id.ll_customer).isShown() || detail.findViewById(R.id.ll_relevance_order).isShown());
        // its payment method row offers the pay types (loaded after the flow; a tap before loads them first)
        await("the pay types", () -> {
            tap(detail.findViewById(R.id.tv_pay_type));
            return shownDialog("Bank card") != null;
        });
        tap(withText(shownDialog("Bank card").getWindow().getDecorView(), "Bank card"));
        await("the new payment method, saved", () -> text(detail, R.id.tv_pay_type).equals("Bank card")
                && !((BaseBizActivity) detail).isLoadingDialogShowing());
        clickBarRight(detail, R.id.top_bar);
        Activity record = follow(detail);
        awaitListed(record, record.getString(R.string.create_flow));
        awaitListed(record, record.getString(R.string.chang_pay_way_format, "Cash", "Bank card"));
    }

    /** The payer picked on the add-flow screen stays when the screen turns and is made anew. */
    @Test
    @SuppressWarnings("rawtypes")
    public void addFlowKeepsItsPayerWhenTurned() throws Exception {
        signIn();
        addCustomer("Lake Grocers", 0);
        ActivityController<AddFlowActivity> screen = Robolectric.buildActivity(AddFlowActivity.class,
                new Intent(app, AddFlowActivity.class)).setup().visible();
        await("the pay types", () -> !text(screen.get(), R.id.tv_pay_type).isEmpty());
        click(screen.get(), R.id.ll_target);
        RecyclerView list = find(awaitDialog("Lake Grocers").getWindow().getDecorView(), RecyclerView.class,
                l -> rowOf(l, "Lake Grocers") >= 0);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, list, rowOf(list, "Lake Grocers"));
        await("the payer", () -> text(screen.get(), R.id.tv_target).contains("Lake Grocers"));
        screen.recreate();
        await("the payer, anew", () -> text(screen.get(), R.id.tv_target).contains("Lake Grocers"));
    }

    /**
     * A customer whose rebates are in use earns one on each sale; the rebate manager lists
     * the customer with what is owed, and paying out one sale's rebate from the customer's rebate
     * orders leaves only the other owed.
     */
    @Test
    public void rebates() throws Exception {
        signIn();
        Customer customer = addCustomer("Bay Traders", 0);
        CrmJobsTest.<ApiVoidResp>call("the customer's rebates", cb -> KpApp.getAppComponent().getDataManager().getCorporationManager()
                .switchCustomerRebate(customer.customerEntity.customerId, QrcodeRebateCustomer.Type.USING, cb));
        long productId = addProduct("Oolong", 10);
        Order first = sell(customer, productId, 3);
        sell(customer, productId, 5);
        Activity rebates = launchHome(ShareBenefitManagerActivity.class, new Intent(app, ShareBenefitManagerActivity.class));
        RecyclerView customers = rebates.findViewById(R.id.recycler_view);
        await("the rebates owed", () -> text(rebates, R.id.tv_wait_share_benefit).contains("8.0") && row(customers, "Bay Traders") != null);
        row(customers, "Bay Traders").findViewById(R.id.tv_clear_debt).performClick();
        Activity debts = follow(rebates);
        assertEquals(RebateDebtListActivity.class, debts.getClass());
        RecyclerView orders = debts.findViewById(R.id.rv_list);
        await("the first sale's rebate", () -> row(orders, first.orderNum) != null);
        tap(withText(debts.getWindow().getDecorView(), first.orderNum));
        assertEquals(debts.getString(R.string.choose_wait_to_share_benefit, "3"), text(debts, R.id.tv_wait_rebate));
        click(debts, R.id.tv_next);
        Activity payout = follow(debts);
        assertEquals(RebateClearDebtActivity.class, payout.getClass());
        await("the pay type", () -> !text(payout, R.id.tv_type).isEmpty());
        assertEquals("3", text(payout, R.id.et_money));
        assertEquals("Bay Traders", text(payout, R.id.tv_name_and_company)); // no company: its name alone
        click(payout, R.id.tv_save);
        awaitClosed(payout);
        returnResult(payout, debts);
        awaitClosed(debts);
        returnResult(debts, rebates);
        await("the rebate left", () -> text(rebates, R.id.tv_wait_share_benefit).contains("5.0"));
    }

    /**
     * The report screen loads the report host with the session; the page's bridge opens a
     * customer's debt record, which shows the debt.
     */
    @Test
    public void statistics() throws Exception {
        signIn();
        Customer customer = addCustomer("River Mart", 60);
        Activity report = launch(StatisticActivity2.class, new Intent(app, StatisticActivity2.class));
        WebView page = find(report.getWindow().getDecorView(), WebView.class, view -> true);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "report./")
                && url.contains("token=" + KpApp.getAppComponent().getSessionManager().getSession().getToken()));
        Object bridge = shadowOf(page).getJavascriptInterface("report");
        Method open = bridge.getClass().getMethod("openDebtRecord", String.class);
        open.setAccessible(true);
        open.invoke(bridge, String.valueOf(customer.customerEntity.customerId));
        Activity debts = follow(report);
        assertEquals(DebtFlowActivity.class, debts.getClass());
        await("the customer's debt", () -> text(debts, R.id.tv_total_debt).startsWith("60"));
    }

    /** The summary screen has a tab for each of its three summaries; its Stock-in tab shows that summary. */
    @Test
    public void summaryTabs() throws Exception {
        signIn();
        StatisticActivity stats = launch(StatisticActivity.class, new Intent(app, StatisticActivity.class));
        await("the summary", () -> stats.getSupportFragmentManager().findFragmentById(R.id.fl_rank) instanceof SummaryFragment);
        SummaryFragment summary = (SummaryFragment) stats.getSupportFragmentManager().findFragmentById(R.id.fl_rank);
        await("the day's sales", () -> !((TextView) summary.getView().findViewById(R.id.tv_sale_money)).getText().toString().isEmpty());
        CommonTabLayout tabs = summary.getView().findViewById(R.id.commonTabLayout);
        assertEquals(3, tabs.getTabCount());
        tap(tabs.getTitleView(1));
        await("the stock-in summary", () -> summary.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof InStockSummaryFragment && f.isVisible()));
    }
}
