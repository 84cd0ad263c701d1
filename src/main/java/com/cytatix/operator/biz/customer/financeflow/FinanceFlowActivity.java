/*
 * Shows a customer's or company's money flows in two tabs, a finance-flow list and a
 * transaction-receipt list, and offers print and export actions from a popup on the action bar.
 * Each tab is a fragment that implements FlowView. Setup runs initData, then initViews, then
 * initListeners, so the customer or company read from the intent feeds the page requests built for
 * both fragments. showFragment keeps flowView pointing at the fragment on screen, and the popup,
 * print and export paths all read its detail mode and call into it. Printing picks cloud or local
 * output from the printers PrintManager reports, and asks the user when both or neither are found.
 */
package com.cytatix.operator.biz.customer.financeflow;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.model.SortableItem;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerCompany;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.utils.ActivityStackManager;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.actionBar.CommonTabActionBar;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FinanceFlowActivity extends BaseBizActivity {

    @BindView(R.id.top_bar) CommonTabActionBar topBar;

    /**
     * Tab labels in tab order. Index 0 must stay the finance flow and index 1 the transaction
     * receipt, because the tab listener maps positions to fragments the same way.
     */
    private final List<String> titles = new ArrayList<>();

    private FinanceFlowFragment financeFlowFragment;
    private TransactionFlowFragment transactionFlowFragment;

    @Inject SessionManager printHelper;
    @Inject PrintManager printerManager;

    /**
     * Fragment currently on screen, set only through showFragment. The popup and print code assume
     * it is already set.
     */
    private FlowView flowView;

    /**
     * Read from the intent. At least one of customer and customerCompany must be non-null, because
     * buildRequest and onPopupItemClick fall back to the company when customer is null.
     */
    private Customer customer;
    private CustomerCompany customerCompany;
    private Activity activity;

    /**
     * Both lists are built together the first time the popup opens and are reused after that.
     * onPopupItemClick is only reached from the popup, so they exist by then.
     */
    List<SortableItem> printItems;
    List<SortableItem> exportItems;
    private SelectListPopup<SortableItem> popupMenu;

    @Override protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_finance_flow);
        // initData must run first, because buildRequest, called from initViews, reads customer and
        // customerCompany.
        initData();
        initViews();
        initListeners();
    }

    public void initViews() {
        titles.add(getString(R.string.financial_flow));
        titles.add(getString(R.string.transaction_receipt));
        topBar.setTitlesRes(titles.toArray(new String[0]));
        // Both fragments are created up front with flowType 0 and 1, and the first tab's fragment
        // is shown.
        financeFlowFragment = FinanceFlowFragment.newInstance(buildRequest(0));
        transactionFlowFragment = TransactionFlowFragment.newInstance(buildRequest(1));
        showFragment(financeFlowFragment);
    }

    private void showPopupMenu(View view) {
        initPopupItems();
        popupMenu.show(activity, topBar);
    }

    private void onPopupItemClick(int pos, SortableItem item) {
        // When no Customer came in the intent, one is assembled from the company's id, names,
        // phone and address, so print and export always receive a Customer.
        Customer finalCustomer = customer;
        if (customer == null) {
            finalCustomer = new Customer();
            finalCustomer.customerEntity = new Customer.CustomerInfo();
            finalCustomer.customerEntity.customerId = customerCompany.companyId;
            finalCustomer.customerEntity.companyName = customerCompany.companyName;
            finalCustomer.customerEntity.customerName = customerCompany.companyManagerName;
            finalCustomer.customerEntity.customerPhone = customerCompany.companyManagerPhone;
            finalCustomer.addressEntity = new Customer.Address();
            finalCustomer.addressEntity.city = customerCompany.city;
            finalCustomer.addressEntity.address = customerCompany.address;
            finalCustomer.addressEntity.country = customerCompany.country;
            finalCustomer.addressEntity.province = customerCompany.province;
            finalCustomer.addressEntity.district = customerCompany.district;
        }

        // Positions 0 and 1 print and positions 2 and 3 export. In detail mode 0, position 1 sets
        // print's isStatement flag and position 3 sets the export's isTemplateClassify flag. In
        // any other mode those positions set the withDetail flags instead; for example, mode 1 at
        // position 3 exports with withDetail true and isTemplateClassify false. The active list's
        // selection marks are cleared first.
        boolean showProfit = printHelper.hasFunction(64);
        // unitType is 10 in detail mode 0 and 11 otherwise, and is passed unchanged to the
        // fragment.
        int unitType = flowView.getDetailMode() == 0 ? 10 : 11;
        if (flowView.getDetailMode() == 0) {
            for (SortableItem printItem : printItems) {
                printItem.setSelected(false);
            }

            if (pos == 0 || pos == 1) {
                print(finalCustomer, false, pos == 1, unitType);
            } else {
                flowView.exportFlows(finalCustomer, false, item.getTitle(), showProfit, pos == 3, unitType);
            }
        } else {
            for (SortableItem exportItem : exportItems) {
                exportItem.setSelected(false);
            }

            if (pos == 0 || pos == 1) {
                print(finalCustomer, pos == 1, false, unitType);
            } else {
                flowView.exportFlows(finalCustomer, pos == 3, item.getTitle(), showProfit, false, unitType);
            }
        }
    }

    private void callFlowPage(final Customer finalCustomer, boolean isDetail, boolean isStatement, final int unitType,
            final int printType, final SortableItem i) {
        // Dialog index 0 maps to printType 0, the value used when only a cloud printer exists. Any
        // other index maps to 1, as for a local printer.
        flowView.printFlows(finalCustomer, isDetail, isStatement, unitType, printType == 0 ? 0 : 1);
    }

    public void print(final Customer finalCustomer, final boolean isDetail, final boolean isStatement, final int unitType) {
        CloudPrinter printer = printerManager.getServicePrinter();
        // When exactly one printer kind is present, printing starts at once, with 0 for cloud and
        // 1 for local. When both or neither are found, a bottom dialog lets the user choose. Its
        // item order, cloud then local, matches the index mapping in callFlowPage.
        boolean isExistCloudPrint = printer != null;
        boolean isExistLocalPrint = printerManager.getDefaultPrinter() != null;
        //判断如果有多个类型的打印机，提示用户
        if (isExistCloudPrint && !isExistLocalPrint) {
            flowView.printFlows(finalCustomer, isDetail, isStatement, unitType, 0);
        } else if (!isExistCloudPrint && isExistLocalPrint) {
            flowView.printFlows(finalCustomer, isDetail, isStatement, unitType, 1);
        } else {
            List<SortableItem> items = new ArrayList<>();
            items.add(new SortableOptionItem(getString(R.string.cloud_print)));
            items.add(new SortableOptionItem(getString(R.string.local_print)));
            BottomListDialog dialog = new BottomListDialog(activity, items, getString(R.string.select_print_type), R.style.BottomDialog);
            dialog.setOnSelectListener((BottomListDialog.OnItemSelectListener<SortableItem>) (i, SortableItem) -> {
                callFlowPage(finalCustomer, isDetail, isStatement, unitType, i, SortableItem);
            });
            dialog.show();
        }
    }

    private void showFragment(FlowView fragment) {
        // flowView is updated before the swap so that later popup and print calls reach the
        // fragment now on screen. The cast requires every FlowView passed here to be a Fragment.
        flowView = fragment;
        ActivityStackManager.showFragment(getSupportFragmentManager(), (Fragment) flowView, R.id.fragment_container);
    }

    private void initListeners() {
        topBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override public void onTabSelect(int position) {
                if (position == 0) {
                    showFragment(financeFlowFragment);
                } else {
                    showFragment(transactionFlowFragment);
                }
            }

            @Override public void onTabReselect(int position) { }
        });

        topBar.getRightRelativeLayout().setOnClickListener(this::showPopupMenu);
    }

    private void initData() {
        activity = this;
        customer = (Customer) SerializeUtil.deserialize(getIntent().getByteArrayExtra("customer"));
        customerCompany = (CustomerCompany) SerializeUtil.deserialize(getIntent().getByteArrayExtra("customer_company"));

    }

    private FinanceFlowPageRequest buildRequest(int flowType) {
        FinanceFlowPageRequest request = new FinanceFlowPageRequest();
        // Uses the customer's id when a Customer was passed, otherwise the company id. rangeType
        // is fixed at 4 for both tabs, and only flowType tells the two requests apart.
        request.customerId = customer == null ? customerCompany.companyId : customer.customerEntity.customerId;
        request.rangeType = 4;
        request.flowType = flowType;
        return request;
    }

    private void initPopupItems() {
        // The popup and both lists are created once per activity, so item selection flags persist
        // between openings. setData below then swaps in the list for the current detail mode.
        if (popupMenu == null) {
            printItems = new ArrayList<>();
            printItems.add(new SortableOptionItem(activity.getString(R.string.print)));
            printItems.add(new SortableOptionItem(activity.getString(R.string.print_details)));
            printItems.add(new SortableOptionItem(activity.getString(R.string.export_water)));
            printItems.add(new SortableOptionItem(activity.getString(R.string.export_water_details)));

            exportItems = new ArrayList<>();
            exportItems.add(new SortableOptionItem(activity.getString(R.string.print_no_order_detail)));
            exportItems.add(new SortableOptionItem(activity.getString(R.string.print_order_detail)));
            exportItems.add(new SortableOptionItem(activity.getString(R.string.export_statement_no_detail)));
            exportItems.add(new SortableOptionItem(activity.getString(R.string.export_statement_detail)));

            popupMenu = new SelectListPopup<>(activity, flowView.getDetailMode() == 0 ? printItems : exportItems);
            popupMenu.setSelectListener((position, item) -> onPopupItemClick(position, item));
        }
        popupMenu.setData(flowView.getDetailMode() == 0 ? printItems : exportItems);
    }

    /**
     * Contract the tab fragments implement so the activity can print and export through whichever
     * one is shown. getDetailMode decides which popup entries and flags are used.
     */
    public interface FlowView {
        void printFlows(Customer customer, boolean withDetail, boolean showProfit, int unitType, int printType);

        int getDetailMode();

        void exportFlows(Customer customer, boolean withDetail, String classifyCode, boolean showProfit, boolean isTemplateClassify, int unitType);
    }

    @Override
    public boolean needsInjection() {
        return true;
    }
}
