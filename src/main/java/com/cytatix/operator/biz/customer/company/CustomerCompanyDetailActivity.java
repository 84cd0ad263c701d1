/*
 * Shows one customer company's figures and settings and lets the user change its default quote
 * price and cloud order address. initData sets the layout and asks the presenter to load the
 * company; the presenter answers with showCompany, which stores it, rebuilds the price dialog and
 * binds the views. Edits never change the stored company: each one deep-copies it, changes a field
 * and passes the copy with customerId to presenter.updateCompany. Until showCompany runs, company
 * and priceDialog are null, so some clicks check for that. Other rows open member, product record,
 * finance, history and debt screens keyed by companyId.
 */
package com.cytatix.operator.biz.customer.company;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.customer.debtflow.DebtFlowActivity;
import com.cytatix.operator.biz.customer.financeflow.FinanceFlowActivity;
import com.cytatix.operator.biz.customer.historyorder.HistoryOrderActivity;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordActivity;
import com.cytatix.operator.pojo.CorpSettingRead;
import com.cytatix.operator.pojo.CustomerCompany;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.QuotePrice;
import com.cytatix.operator.pojo.SimpleSelectBean;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseQuotePriceDialog;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CustomerCompanyDetailActivity extends BasePerfectActivity<CustomerCompanyDetailPresenter> implements CustomerCompanyDetailView {

    @Inject
    CustomerCompanyDetailPresenterImpl presenter;
    @BindView(R.id.top_bar)
    SimpleActionBar topBar;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.sji_association_members)
    SettingJumpItem sjiMembers;
    @BindView(R.id.tv_turnover)
    TextView tvTurnover;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.sji_near_deal)
    SettingJumpItem sjiNearDeal;
    @BindView(R.id.sji_balance)
    SettingJumpItem sjiBalance;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.sji_total_debt)
    SettingJumpItem sjiTotalDebt;
    @BindView(R.id.tv_total_debt)
    TextView tvTotalDebt;
    @BindView(R.id.sji_order_debt)
    SettingJumpItem sjiOrderDebt;
    @BindView(R.id.tv_order_debt)
    TextView tvOrderDebt;
    @BindView(R.id.sji_default_price)
    SettingJumpItem sjiDefaultPrice;
    @BindView(R.id.sji_cloud_order_address)
    SettingJumpItem sjiCloudOrderAddress;
    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;

    /**
     * Both are read from extras in initViews and are 0 if missing; companyId keys the load and
     * most screens opened from here, while customerId goes with edits.
     */
    private long customerId;
    private long companyId;
    /**
     * Null until showCompany stores the loaded company.
     */
    private CustomerCompany company;
    private int decimalPlaces;
    /**
     * Rebuilt on each showCompany call; null before the first one.
     */
    private ChooseQuotePriceDialog priceDialog;
    /**
     * Created on first use and reused afterwards with fresh items.
     */
    private BottomListDialog<SimpleSelectBean> cloudAddressDialog;

    /**
     * Passes the current company and customerId to the edit screen.
     */
    private void onTopBarRightClick(Object object) throws Exception {
        EditCustomerCompanyActivity.launch(activity, company, null, customerId);
    }

    /**
     * 获取往来记录的结果
     */
    private void onHistoryResult(int code, Intent data) {
        // When the history screen returns OK, this screen also returns OK to its caller and
        // closes.
        if (code == RESULT_OK) {
            activity.setResult(RESULT_OK);
            activity.finish();
        }
    }


    /**
     * info.id is 0 or 1 from showCloudAddressDialog and becomes the copy's cloudOrderAddressType.
     */
    private void onCloudAddressSelected(int position, SimpleSelectBean info) {
        CustomerCompany customerCompany = SerializeUtil.deepCopy(company);
        customerCompany.cloudOrderAddressType = info.id.intValue();
        presenter.updateCompany(customerCompany, customerId);
    }

    /**
     * Option ids 0 and 1 stand for the input address and the customer default address, and an
     * option is preselected when it matches cloudOrderAddressType, so type 1 marks the second one.
     * Later calls rebuild the items so the mark follows the latest stored company.
     */
    private void showCloudAddressDialog() {
        if (cloudAddressDialog == null) {
            List<SimpleSelectBean> addressList = new ArrayList<>();
            addressList.add(new SimpleSelectBean(getString(R.string.cloud_order_input_address), 0L, company.cloudOrderAddressType == 0));
            addressList.add(new SimpleSelectBean(getString(R.string.customer_default_address), 1L, company.cloudOrderAddressType == 1));
            cloudAddressDialog = new BottomListDialog<>(activity, addressList,
                    getString(R.string.new_cloud_default_order_address), R.style.BottomDialog);
            cloudAddressDialog.setOnSelectListener((position, item) -> onCloudAddressSelected(position, item));
        } else {
            List<SimpleSelectBean> addressList = new ArrayList<>();
            addressList.add(new SimpleSelectBean(getString(R.string.cloud_order_input_address), 0L, company.cloudOrderAddressType == 0));
            addressList.add(new SimpleSelectBean(getString(R.string.customer_default_address), 1L, company.cloudOrderAddressType == 1));
            cloudAddressDialog.setItems(addressList);
        }
        cloudAddressDialog.show();
    }

    private void bindCompanyInfo() {
        AuthorityUtils.updateVisibilityByAuthority(3, 2048L, topBar.getRightRelativeLayout());
        // The cloud address row shows only when the corporation has cloud.
        sjiCloudOrderAddress.setVisibility(CorpDataUtils.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);
        tvCompanyName.setText(company.companyName);
        sjiMembers.setSettingText(getString(R.string.person, company.companyMembers));
        tvTurnover.setText(NumberFormatUtil.formatHalfUp(company.companySaleAmount, decimalPlaces));
        tvOrderCount.setText(String.valueOf(company.companyOrderCount));
        // A last sale time of 0 or less hides the recent-deal row.
        if (company.companyLastSaleTime <= 0) {
            sjiNearDeal.setVisibility(View.GONE);
        } else {
            sjiNearDeal.setSettingText(String.format(getString(R.string.near_deal), DateUtil.formatTime(company.companyLastSaleTime, "yyyy-MM-dd")));
            sjiNearDeal.setVisibility(View.VISIBLE);
        }
        // Bit 1 of customerFlag switches the balance and total debt rows; when it is off, their
        // amounts are not set at all.
        boolean hasDebt = (KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporationSetting().customerFlag & 1L) != 0;
        if (hasDebt) {
            sjiBalance.setVisibility(View.VISIBLE);
            tvBalance.setText(NumberFormatUtil.formatHalfUp(company.companyBalance, decimalPlaces));
            sjiTotalDebt.setVisibility(View.VISIBLE);
            tvTotalDebt.setTextColor(getResources().getColor(R.color.kpRed));
            tvTotalDebt.setText(NumberFormatUtil.formatHalfUp(company.companyTotalAmount, decimalPlaces));
        } else {
            sjiBalance.setVisibility(View.GONE);
            sjiTotalDebt.setVisibility(View.GONE);
        }
        // The title follows the sign and the amount is shown as its absolute value, so -35.5 gets
        // the order_wait_refund title and 35.5 formatted to decimalPlaces.
        sjiOrderDebt.setTitle(getString(company.companyDebtAmount >= 0 ? R.string.order_debt : R.string.order_wait_refund));
        tvOrderDebt.setText(NumberFormatUtil.formatHalfUp(Math.abs(company.companyDebtAmount), decimalPlaces));
        sjiCloudOrderAddress.setSettingText(company.cloudOrderAddressType == 0 ? R.string.cloud_order_input_address : R.string.customer_default_address);
        // Bit 2 of customerFlag decides whether the bottom bar shows.
        flBottom.setVisibility((KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporationSetting().customerFlag & 2L) != 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * One handler serves every listed row, picked by view id.
     */
    @OnClick({R.id.sji_association_members, R.id.sji_near_deal, R.id.sji_default_price, R.id.sji_cloud_order_address, R.id.sji_history_order, R.id.sji_order_debt, R.id.tv_finance_flow})
    public void onClickView(View view) {
        int id = view.getId();
        switch (id) {
            //关联成员
            case R.id.sji_association_members:
                CompanyMembersActivity.start(activity, companyId, customerId);
                break;
            case R.id.sji_near_deal:
                Intent intent = new Intent(activity, ProductRecordActivity.class);
                // The product record screen gets companyId under the productRecordId key.
                intent.putExtra("productRecordId", companyId);
                startActivity(intent);
                break;
            //默认价格
            case R.id.sji_default_price:
                // priceDialog is null until showCompany, so taps before loading do nothing.
                if (priceDialog != null) {
                    priceDialog.show();
                }
                break;
            //云单订货默认地址
            case R.id.sji_cloud_order_address:
                if (company != null) {
                    showCloudAddressDialog();
                }
                break;
            //查看货款流水
            case R.id.tv_finance_flow:
                Intent financeIntent = new Intent(activity, FinanceFlowActivity.class);
                // The company is sent as a serialized extra under customer_company.
                financeIntent.putExtra("customer_company", SerializeUtil.serialize(company));
                startActivity(financeIntent);
                break;
            //查看往来记录
            case R.id.sji_history_order:
                Intent orderIntent = new Intent(activity, HistoryOrderActivity.class);
                // The history screen gets companyId under the customer_id key, and its result goes
                // to onHistoryResult.
                orderIntent.putExtra("customer_id", companyId);
                ActivityLauncher.withActivity(activity).startForResult(orderIntent, this::onHistoryResult);
                break;
            //订金、欠款流水
            case R.id.sji_order_debt:
                startActivity(new Intent(activity, DebtFlowActivity.class).putExtra("customer_id", companyId));
                break;
            default:
                break;
        }
    }

    private void initPriceDialog() {
        List<QuotePrice> alterPriceList = new ArrayList<>();
        CorpSettingRead read = KpApp.getAppComponent().getDataManager().getCorporationManager().getCorpSettingRead();
        List<CustomerTag> tagList = KpApp.getAppComponent().getDataManager().getCorporationManager().getCustomerTags();
        List<ProductSetting.PriceType> priceTypeList = KpApp.getAppComponent().getDataManager().getCorporationManager().getProductSetting().priceTypeList;
        // With f meaning bit 8 of the customer flag, the test f && (!f || tag != 0) reduces to f
        // && tag != 0, so this branch runs only when customer tags are on and the company already
        // has a tag.
        if ((read.getCustomerFlag() & 8L) != 0 && ((read.getCustomerFlag() & 8L) == 0
                || company.companyTagId != 0L)) {
            //所有价格
            for (int i = 0; i < priceTypeList.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                quotePrice.priceType = priceTypeList.get(i);
                if (!quotePrice.priceType.priceTypeStatus) {
                    continue;
                }
                quotePrice.select = false;
                alterPriceList.add(quotePrice);
            }
            //客户标签
            for (int i = 0; i < tagList.size(); i++) {
                QuotePrice tagPrice = new QuotePrice();
                tagPrice.customerTag = tagList.get(i);
                if (tagPrice.customerTag.tagId == company.companyTagId) {
                    tagPrice.select = true;
                    sjiDefaultPrice.setSettingText(tagPrice.customerTag.tagName);
                } else {
                    tagPrice.select = false;
                }
                alterPriceList.add(tagPrice);
            }
        } else {
            // With no current tag, the price type whose list index equals defaultPriceType is
            // selected and named on the row. A disabled type is never listed, but if it is the
            // default its getTitle() text still shows: with three types, the second disabled and
            // defaultPriceType 1, the dialog lists types 0 and 2 with none selected.
            for (int i = 0; i < priceTypeList.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                quotePrice.priceType = priceTypeList.get(i);
                if (!quotePrice.priceType.priceTypeStatus) {
                    if (company != null
                            && i == company.defaultPriceType) {
                        sjiDefaultPrice.setSettingText(quotePrice.priceType.getTitle());
                    }
                    continue;
                }
                if (company != null && i == company.defaultPriceType) {
                    quotePrice.select = true;
                    sjiDefaultPrice.setSettingText(quotePrice.priceType.priceTypeName);
                } else {
                    quotePrice.select = false;
                }
                alterPriceList.add(quotePrice);
            }
            //打开了客户标签
            if ((read.getCustomerFlag() & 8L) != 0 && company.companyTagId == 0L) {
                for (int i = 0; i < tagList.size(); i++) {
                    QuotePrice tagPrice = new QuotePrice();
                    tagPrice.customerTag = tagList.get(i);
                    tagPrice.select = false;
                    alterPriceList.add(tagPrice);
                }
            }
        }
        // Each call makes a new dialog from the current company.
        priceDialog = new ChooseQuotePriceDialog(activity, alterPriceList, R.style.BottomDialog);
        priceDialog.setOnPriceSelectedListener((position, info) -> onPriceSelected(position, info));

    }

    /**
     * Works on a deep copy, so this.company keeps the shown values until showCompany stores a new
     * one.
     */
    private void onPriceSelected(int position, QuotePrice info) {
        //普通价格
        if (info.customerTag == null) {
            CustomerCompany customerCompany = SerializeUtil.deepCopy(company);
            customerCompany.defaultPriceType = info.priceType.index;
            customerCompany.companyTagId = 0L;
            presenter.updateCompany(customerCompany, customerId);
        } else {
            CustomerCompany customerCompany = SerializeUtil.deepCopy(company);
            customerCompany.companyTagId = info.customerTag.tagId;
            presenter.updateCompany(customerCompany, customerId);
        }
    }

    @Override
    public void showCompany(CustomerCompany company) {
        // Stored first because both calls below read this.company.
        this.company = company;
        initPriceDialog();
        bindCompanyInfo();
    }

    @Override
    public void showLoadError() {
        // A failed load closes the screen.
        activity.finish();
    }

    @Override
    public long getCompanyId() {
        return companyId;
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Used as the scale for every amount bindCompanyInfo formats.
        decimalPlaces = 2;
        companyId = getIntent().getLongExtra("company_id", 0L);
        customerId = getIntent().getLongExtra("customer_id", 0L);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        topBar.setRightOnClickListener(o -> onTopBarRightClick(o));
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_customer_company_detail);
        // The layout comes first; the load's answer arrives through showCompany.
        presenter.loadCompany(companyId);
    }

    @Override
    protected CustomerCompanyDetailPresenter createPresenter() {
        return presenter;
    }

    /**
     * Starts the screen for a result; the callback gets RESULT_OK when onHistoryResult closes this
     * screen after an OK from history.
     */
    public static void start(Activity activity, long companyId, long customerId, ActivityLauncher.ResultCallback callback) {
        Intent intent = new Intent(activity, CustomerCompanyDetailActivity.class);
        intent.putExtra("company_id", companyId);
        intent.putExtra("customer_id", customerId);
        ActivityLauncher.withActivity(activity).startForResult(intent, callback);
    }
}
