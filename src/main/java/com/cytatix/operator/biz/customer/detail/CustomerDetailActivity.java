/*
 * Shows the detail screen for one customer or visitor and sends each tap on it to the matching
 * related screen or presenter call. The intent supplies the starting data: a nonzero customer_id
 * makes the presenter load the customer, while an id of zero means a serialized customer came in
 * the intent and is shown at once. showCustomer stores the customer in the shared field, rebuilds
 * the price dialog and then redraws the view, so every click handler assumes it has already run.
 * Edits are applied to deep copies that go to the presenter, so the shown customer stays unchanged
 * until a reload or a returned result replaces it.
 */
package com.cytatix.operator.biz.customer.detail;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.customer.address.CustomerAddressActivity;
import com.cytatix.operator.biz.customer.balance.CustomerBalanceActivity;
import com.cytatix.operator.biz.customer.clearadebt.ClearCustomerDebtActivity;
import com.cytatix.operator.biz.customer.company.CustomerCompanyDetailActivity;
import com.cytatix.operator.biz.customer.company.EditCustomerCompanyActivity;
import com.cytatix.operator.biz.customer.debtflow.DebtFlowActivity;
import com.cytatix.operator.biz.customer.edit.EditCustomerActivity;
import com.cytatix.operator.biz.customer.financeflow.FinanceFlowActivity;
import com.cytatix.operator.biz.customer.historyorder.HistoryOrderActivity;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordActivity;
import com.cytatix.operator.biz.customer.settle.SettleRecordActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.databinding.ActivityCustomerDetailBinding;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.CorpSettingRead;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.QuotePrice;
import com.cytatix.operator.pojo.SimpleSelectBean;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.TextAbbrUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseQuotePriceDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * <p>
 * 客户详情
 */
public class CustomerDetailActivity extends BaseMvpBindingActivity<ActivityCustomerDetailBinding, CustomerDetailPresenter> {

    /**
     * Read from the intent with a default of 31; it is only used to choose which not-found message
     * showCustomer shows.
     */
    private int enterType;
    /**
     * Zero means the customer arrived serialized in the intent instead of being loaded; most
     * handlers read customer.customerEntity.customerId, but onPriceChosen uses this field.
     */
    private long customerId;
    /**
     * Rebuilt by every showCustomer call so its list and selection match the current customer; it
     * stays null until then, which is why the click handler checks it.
     */
    private ChooseQuotePriceDialog quotePriceDialog;
    /**
     * Created on first use and then reused, with its items replaced each time it is shown.
     */
    private BottomListDialog<SimpleSelectBean> addressTypeDialog;
    /**
     * Injected because needsInjection returns true; it supplies the product price types,
     * corporation settings and customer tags used when building the price dialog and converting
     * visitors.
     */
    @Inject
    CorporationManager dataManager;
    /**
     * Decides, per handler staff id, whether the customer's phone number may be shown and whether
     * the invalid-bind row stays visible.
     */
    @Inject
    SessionManager permissionManager;

    /**
     * The customer currently on screen; only showCustomer and initExtras assign it, and changes
     * are always made on deep copies of it.
     */
    protected Customer customer;
    /**
     * Forwarded to the edit screen only when the customer has no id; for real customers false is
     * sent instead.
     */
    private boolean visitor;
    private int decimalPlaces;

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected boolean shouldBindButterKnife() {
        return true;
    }

    @Override
    protected ActivityCustomerDetailBinding createBinding() {
        return ActivityCustomerDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initExtras() {
        // Fixed at 2 and passed to formatHalfUp for every money field, while the order count is
        // formatted with 0 places.
        decimalPlaces = 2;
        customerId = getIntent().getLongExtra("customer_id", 0L);
        visitor = getIntent().getBooleanExtra("Visitor", false);
        enterType = getIntent().getIntExtra("customer_enter_type", 31);
        // Only the id-less path reads the serialized customer; if deserialize yields null,
        // showCustomer shows the not-found toast and leaves the screen.
        if (customerId == 0) {
            customer = (Customer) SerializeUtil.deserialize(getIntent().getByteArrayExtra("customer"));
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // This listener also fires on the programmatic setChecked calls in refreshCustomerView and
        // setCloudSwitchChecked; onVisitorSwitchChanged ignores a change when the new state
        // already agrees with visitCloudSwitchType.
        binding.cbYouke.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onVisitorSwitchChanged(buttonView, isChecked);
        });
        binding.topBar.setRightOnClickListener(this::onRightClick);
    }

    @Override
    protected void initViews() {
        // Hidden until refreshCustomerView decides, by authority, whether the edit button may
        // appear.
        binding.topBar.getRightRelativeLayout().setVisibility(View.GONE);
        // A real id loads the customer asynchronously; without one, the customer from the intent
        // is shown at once under the visitor title.
        if (customerId != 0) {
            binding.topBar.setTitle(R.string.customer_detail);
            presenter.loadCustomer(customerId);
        } else {
            binding.topBar.setTitle(R.string.tourist_detail);
            showCustomer(customer);
        }
    }

    /**
     * Bound through ButterKnife because shouldBindButterKnife returns true; every listed id's
     * branch reads customer, so these views must only react after showCustomer has set it.
     */
    @OnClick({R.id.tv_clear_debt, R.id.tv_finance_flow, R.id.sji_default_price, R.id.sji_history_order,
            R.id.rl_near_deal, R.id.rl_order_debt, R.id.rl_balance, R.id.tv_visitor_to_customer, R.id.tv_user_phone,
            R.id.ll_invalid_bind, R.id.sji_receive_address, R.id.rl_closing_cost, R.id.ll_company, R.id.ll_simple_order_debt, R.id.sji_cloud_order_address})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_clear_debt:
                // Clearing is offered only when the trade summary exists and flags an arrears sale
                // order; the clearing screen receives an empty order list together with
                // clear_model set to true.
                if (customer.tradeCollectEntity == null || !customer.tradeCollectEntity.arrearSaleOrderStatus) {
                    showMessage(getString(R.string.no_order_debt));
                    return;
                }
                Intent intent = new Intent(activity, ClearCustomerDebtActivity.class);
                List orders = new ArrayList<>();
                intent.putExtra("clear_model", true);
                intent.putExtra("order", SerializeUtil.serialize(orders));
                intent.putExtra("customer", SerializeUtil.serialize(customer));
                // The result comes back through the ActivityLauncher callback instead of
                // onActivityResult; on success the customer is reloaded after a delay.
                ActivityLauncher.withActivity(activity).startForResult(intent, (resultCode, data) -> {
                    onClearDebtResult(resultCode, data);
                });
                break;
            case R.id.tv_finance_flow:
                Intent financeIntent = new Intent(activity, FinanceFlowActivity.class);
                financeIntent.putExtra("customer", SerializeUtil.serialize(customer));
                startActivity(financeIntent);
                break;
            case R.id.sji_default_price:
                // Customers tied to a company (companyId > 0) cannot change their price here and
                // get a toast instead.
                if (customer.customerEntity.companyId > 0) {
                    showToastRes(R.string.affiliated_enterprise_edit_invalid);
                    return;
                }
                // The dialog is null only when showCustomer has not yet run, so the tap is then
                // ignored.
                if (quotePriceDialog != null) {
                    quotePriceDialog.show();
                }
                break;
            case R.id.sji_history_order:
                Intent historyIntent = new Intent(activity, HistoryOrderActivity.class);
                historyIntent.putExtra("customer_id", customer.customerEntity.customerId);
                // A successful return from order history finishes this screen rather than
                // refreshing it.
                ActivityLauncher.withActivity(activity).startForResult(historyIntent, (resultCode, data) -> {
                    onHistoryResult(resultCode, data);
                });
                break;
            case R.id.rl_near_deal:
                Intent productIntent = new Intent(activity, ProductRecordActivity.class);
                // The product record screen takes the customer id under the key productRecordId.
                productIntent.putExtra("productRecordId", customer.customerEntity.customerId);
                startActivity(productIntent);
                break;

            case R.id.rl_order_debt:
            case R.id.ll_simple_order_debt:
                Intent debtIntent = new Intent(activity, DebtFlowActivity.class);
                debtIntent.putExtra("customer_id", customer.customerEntity.customerId);
                startActivity(debtIntent);
                break;
            case R.id.rl_balance:
                Intent balanceIntent = new Intent(activity, CustomerBalanceActivity.class);
                balanceIntent.putExtra("customer", SerializeUtil.serialize(customer));
                ActivityLauncher.withActivity(activity).startForResult(balanceIntent, (resultCode, data) -> {
                    onBalanceResult(resultCode, data);
                });
                break;
            case R.id.tv_visitor_to_customer:
                // Only visitors (id 0) can be converted; a deep copy is changed so the shown
                // visitor stays as it is if saving fails.
                if (customer.customerEntity.customerId != 0) {
                    return;
                }
                Customer realCustomer = SerializeUtil.deepCopy(customer);
                // Bit 8 follows the cloud switch: it is cleared when visitCloudSwitchType is 0 and
                // set otherwise, and bit 1 is always set; for example status 8 with switch 0
                // becomes (8 & ~8) | 1 = 1.
                if (customer.visitCloudSwitchType == 0) {
                    realCustomer.customerEntity.customerStatus &= ~8L;
                } else {
                    realCustomer.customerEntity.customerStatus |= 8L;
                }
                realCustomer.customerEntity.customerStatus |= 1L;


                // defaultPriceTpye holds a list position, not a price type id, so the loop finds
                // the position of the corporation's customerPriceId; with ids [5, 7, 9] and
                // customerPriceId 7 it stores 1, and when nothing matches the copied value is
                // kept.
                List<ProductSetting.PriceType> types = dataManager.getProductSetting().priceTypeList;
                long customerPriceId = dataManager.getCorporationSetting().customerPriceId;
                for (int i = 0; i < types.size(); i++) {
                    if (types.get(i).priceTypeId == customerPriceId) {
                        realCustomer.customerEntity.defaultPriceTpye = i;
                        break;
                    }
                }
                presenter.saveCustomer(realCustomer);
                break;
            case R.id.tv_user_phone:
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in and places no
                    // call; when no app handles it, a toast is shown instead of crashing.
                    String callNum = "tel:" + customer.customerEntity.customerPhone;
                    Intent dailIntent = new Intent("android.intent.action.DIAL", Uri.parse(callNum));
                    dailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(dailIntent);
                } catch (ActivityNotFoundException exp) {
                    ToastUtils.showShortToastRes(R.string.current_not_dial);
                }
                break;
            case R.id.ll_invalid_bind:
                Intent invalidBindIntent = new Intent(activity, InvalidBindWeChatActivity.class);
                invalidBindIntent.putExtra("customer", SerializeUtil.serialize(customer));
                startActivity(invalidBindIntent);
                break;

            case R.id.sji_receive_address:
                // When the 0x80 status bit is set, address editing is silently refused; the
                // company and cloud-order-address branches apply the same check.
                if ((customer.customerEntity.customerStatus & 0x80L) != 0) {
                    return;
                }
                Intent addressIntent = new Intent(activity, CustomerAddressActivity.class);
                addressIntent.putExtra("customer", SerializeUtil.serialize(customer));
                ActivityLauncher.withActivity(activity).startForResult(addressIntent, (resultCode, data) -> {
                    onAddressResult(resultCode, data);
                });
                break;
            case R.id.rl_closing_cost:
                // The settle screen is opened with -1 as its first value and the customer id; a
                // successful return reloads the customer.
                ActivityLauncher.withActivity(activity).startForResult(
                        SettleRecordActivity.createIntent(activity, -1, customer.customerEntity.customerId),
                        (resultCode, data) -> onSettleResult(resultCode, data)
                );
                break;
            case R.id.ll_company:
                if ((customer.customerEntity.customerStatus & 0x80L) != 0) {
                    return;
                }
                Customer.CustomerInfo customerInfo = customer.customerEntity;
                // Company members open the company detail, whose successful result finishes this
                // screen; others may create a company only with authority 2048, and are otherwise
                // ignored without a message.
                if (customerInfo.companyId > 0) {
                    CustomerCompanyDetailActivity.start(activity, customerInfo.companyId, customerInfo.customerId,
                            (resultCode, data) -> onCompanyResult(resultCode, data)
                    );
                } else {
                    if (!AuthorityUtils.hasCommonAuthority(2048L)) {
                        return;
                    }
                    EditCustomerCompanyActivity.launch(activity, null, customer, 0);
                }
                break;
            case R.id.sji_cloud_order_address:
                // The company check comes first, so a company member gets the toast even when the
                // 0x80 bit would also refuse the change.
                if (customer.customerEntity.companyId > 0) {
                    showToastRes(R.string.affiliated_enterprise_edit_invalid);
                    return;
                }
                if ((customer.customerEntity.customerStatus & 0x80L) != 0) {
                    return;
                }
                showAddressTypeDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 展示客户信息
     *
     * @param customer
     */
    public void showCustomer(Customer customer) {
        // A missing customer or customer entity shows one of two not-found messages, chosen by
        // whether enterType is 31, and leaves the screen.
        if (customer == null || customer.customerEntity == null) {
            showToastRes(enterType == 31 ?
                    R.string.customer_inexistence1 : R.string.customer_inexistence2);
            goBack();
            return;
        }
        // The field must be assigned before showPriceDialog and refreshCustomerView, because both
        // read it.
        this.customer = customer;
        showPriceDialog();
        refreshCustomerView();
    }

    public void goBack() {
        onBackPressed();
    }

    /**
     * Changes only the in-memory switch value without redrawing, then posts a
     * WarehouseChangedEvent through the shared EventDispatcher.
     */
    public void setVisitCloudSwitchType(int visitCloudSwitchType) {
        customer.visitCloudSwitchType = visitCloudSwitchType;
        EventDispatcher.getInstance().postEvent(new CorporationManager.WarehouseChangedEvent());
    }

    /**
     * Only the value 2 checks the box; the change listener then runs and sends a status request
     * unless visitCloudSwitchType already agrees with the new state.
     */
    public void setCloudSwitchChecked(int visitCloudSwitchType) {
        boolean isChecked = (visitCloudSwitchType == 2);
        binding.cbYouke.setChecked(isChecked);
    }

    /**
     * Ends this screen by finishing the activity.
     */
    public void closeLoadingDialog() {
        activity.finish();
    }

    public void setToolbarTitle(String title) {
        binding.topBar.setTitle(title);
    }

    /**
     * Shows the message as the dialog title with a single confirm button.
     */
    public void showErrorDialog(String message) {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(message);
        builder.setBottomText(getString(com.jxccp.ui.R.string.confirm));
        builder.build(activity).show();
    }

    @Override
    protected CustomerDetailPresenter createPresenter() {
        return new CustomerDetailPresenter();
    }

    /**
     * 刷新该客户信息
     */
    private void refreshCustomerView() {
        // Chooses one of three layouts: visitor (id 0), a customer with status bit 4 set, or a
        // normal customer; afterwards it fills the header, contact, trade and cloud rows for all
        // of them. Each branch sets views both visible and gone, so it can run again after a
        // reload.
        if (customer.customerEntity.customerId == 0) {
            // Visibility of the edit button, the bottom bar and the convert button is decided by
            // AuthorityUtils using 3 and authority 2048.
            AuthorityUtils.updateVisibilityByAuthority(3, 2048L,
                    binding.topBar.getRightRelativeLayout(), binding.llBottom, binding.tvVisitorToCustomer);
            binding.slCustomerDelete.setVisibility(View.GONE);
            binding.slUntyingCompany.setVisibility(View.GONE);
            binding.rlVisitor.setVisibility(View.VISIBLE);
            binding.tvVisitNum.setText(String.format(getString(R.string.n_times), customer.customerEntity.visitNum));
            binding.cbYouke.setVisibility(View.VISIBLE);
            // Checked whenever visitCloudSwitchType is nonzero; the change listener then returns
            // early because the states agree.
            binding.cbYouke.setChecked(customer.visitCloudSwitchType != 0);
            binding.llBottomButtons.setVisibility(View.GONE);
            binding.ivFroelConsignee.setVisibility(View.GONE);
            binding.sjiCloudOrderAddress.setVisibility(View.GONE);
            binding.sjiReceiveAddress.setVisibility(View.GONE);
            binding.llInvalidBind.setVisibility(View.GONE);
            binding.llBottom.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
            binding.slDividerShape.setVisibility(View.GONE);
        } else {
            // Customers with status bit 4 lose the edit button, company, settings and balance
            // rows; the bottom bar appears only when corporation flag bit 4 is set, and then shows
            // finance flow alone with a left margin.
            if ((customer.customerEntity.customerStatus & 4L) != 0) {
                binding.topBar.getRightRelativeLayout().setVisibility(View.GONE);
                binding.llAddvisitor.setVisibility(View.GONE);
                binding.slCustomerDelete.setVisibility(View.VISIBLE);
                binding.slUntyingCompany.setVisibility(View.VISIBLE);
                binding.rlVisitor.setVisibility(View.GONE);
                binding.llUserCompany.setVisibility(View.GONE);
                binding.llSettingSection.setVisibility(View.GONE);
                binding.slDivider.setVisibility(View.GONE);
                binding.rlBalance.setVisibility(View.GONE);
                binding.slDeleteDivider.setVisibility(View.VISIBLE);
                binding.vBalancePlaceholder.setVisibility(View.GONE);
                // Corporation settings are read here through the app component rather than the
                // injected dataManager.
                if ((KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporationSetting().customerFlag & 4L) != 0) {
                    binding.llBottom.setVisibility(View.VISIBLE);
                    binding.llBottomButtons.setVisibility(View.VISIBLE);
                    binding.tvClearDebt.setVisibility(View.GONE);
                    binding.tvFinanceFlow.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.tvFinanceFlow.getLayoutParams();
                    layoutParams.leftMargin = getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_16);
                    binding.tvFinanceFlow.setLayoutParams(layoutParams);
                } else {
                    binding.llBottom.setVisibility(View.GONE);
                }
                binding.tvVisitorToCustomer.setVisibility(View.GONE);
                binding.sjiCloudOrderAddress.setVisibility(View.GONE);
                binding.sjiReceiveAddress.setVisibility(View.GONE);
                binding.llInvalidBind.setVisibility(View.GONE);
                binding.llBottom.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
                binding.slDividerShape.setVisibility(View.GONE);
            } else {
                // Normal customer: the edit button again depends on authority 2048, and both
                // address rows start visible, subject to the cloud gate at the end of this method.
                AuthorityUtils.updateVisibilityByAuthority(3, 2048L,
                        binding.topBar.getRightRelativeLayout());
                binding.sjiCloudOrderAddress.setVisibility(View.VISIBLE);
                binding.sjiReceiveAddress.setVisibility(View.VISIBLE);
                binding.sjiReceiveAddress.setSettingText(
                        getString(R.string.balance_flow_total_format, customer.addressList.size()));
                // Type 0 shows the input-address text; any other value shows the default-address
                // text.
                binding.sjiCloudOrderAddress.setSettingText(customer.customerEntity.cloudOrderAddressType == 0 ? R.string.cloud_order_input_address : R.string.customer_default_address);
                binding.llBottom.setVisibility(View.VISIBLE);
                binding.slCustomerDelete.setVisibility(View.VISIBLE);
                binding.slUntyingCompany.setVisibility(View.GONE);
                binding.slDeleteDivider.setVisibility(View.GONE);
                // For a company member the member count is shown only above one; for example 3
                // members gives the formatted text, while 1 leaves it blank.
                if (customer.customerEntity.companyId > 0) {
                    binding.llUserCompany.setVisibility(View.VISIBLE);
                    binding.tvUserCompanyName.setText(customer.customerEntity.companyName);
                    binding.tvUserCompanyMember.setText(customer.customerEntity.companyMembers > 1 ?
                            getString(R.string.company_members_format, customer.customerEntity.companyMembers) : "");
                    binding.slCompanyDivider.setVisibility(View.VISIBLE);
                } else {
                    // Four cases by authority 2048 and whether companyName is empty: no authority
                    // and no name hides the row; no authority with a name shows it without a
                    // divider; authority without a name shows the add-company prompt; authority
                    // with a name shows it with a divider.
                    if (!AuthorityUtils.hasCommonAuthority(2048L) && TextUtils.isEmpty(customer.customerEntity.companyName)) {
                        binding.llUserCompany.setVisibility(View.GONE);
                    } else if (!AuthorityUtils.hasCommonAuthority(2048L) && !TextUtils.isEmpty(customer.customerEntity.companyName)) {
                        binding.llUserCompany.setVisibility(View.VISIBLE);
                        binding.tvUserCompanyName.setText(customer.customerEntity.companyName);
                        binding.tvUserCompanyMember.setText("");
                        binding.slCompanyDivider.setVisibility(View.GONE);
                    } else if (AuthorityUtils.hasCommonAuthority(2048L) && TextUtils.isEmpty(customer.customerEntity.companyName)) {
                        binding.llUserCompany.setVisibility(View.VISIBLE);
                        binding.tvUserCompanyName.setText(R.string.add_company);
                        binding.tvUserCompanyMember.setText("");
                        binding.slCompanyDivider.setVisibility(View.VISIBLE);
                    } else {
                        binding.llUserCompany.setVisibility(View.VISIBLE);
                        binding.tvUserCompanyName.setText(customer.customerEntity.companyName);
                        binding.tvUserCompanyMember.setText("");
                        binding.slCompanyDivider.setVisibility(View.VISIBLE);
                    }
                }
                binding.rlVisitor.setVisibility(View.GONE);
                binding.cbYouke.setVisibility(View.GONE);
                binding.tvVisitorToCustomer.setVisibility(View.GONE);
                // The consignee icon shows when either the 0x10 or the 0x20 status bit is set.
                binding.ivFroelConsignee.setVisibility(
                        (customer.customerEntity.customerStatus & 0x10L) != 0 ||
                                (customer.customerEntity.customerStatus & 0x20L) != 0 ?
                                View.VISIBLE : View.GONE
                );
                // Corporation flag bit 1 shows the balance row; otherwise a placeholder view is
                // shown in its place.
                if ((KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporationSetting().customerFlag & 1L) != 0) {
                    binding.rlBalance.setVisibility(View.VISIBLE);
                    binding.vBalancePlaceholder.setVisibility(View.GONE);
                } else {
                    binding.rlBalance.setVisibility(View.GONE);
                    binding.vBalancePlaceholder.setVisibility(View.VISIBLE);
                }
                // The invalid-bind row starts visible only when status bit 1 is clear; the cloud
                // gate at the end of this method may still hide it.
                binding.llInvalidBind.setVisibility((customer.customerEntity.customerStatus & 1L) == 0 ? View.VISIBLE : View.GONE);
                // Corporation flag bits 2 and 4 choose the bottom buttons: both show clear debt
                // and finance flow; bit 2 alone shows a red clear-debt button with a right margin;
                // bit 4 alone shows finance flow with a left margin; neither hides the bar.
                if ((KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporationSetting().customerFlag & 2L) != 0 &&
                        (KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporationSetting().customerFlag & 4L) != 0) {
                    binding.llBottomButtons.setVisibility(View.VISIBLE);
                    binding.tvClearDebt.setVisibility(View.VISIBLE);
                    binding.tvFinanceFlow.setVisibility(View.VISIBLE);
                } else if ((KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporationSetting().customerFlag & 2L) != 0) {
                    binding.llBottomButtons.setVisibility(View.VISIBLE);
                    binding.tvClearDebt.setVisibility(View.VISIBLE);
                    binding.tvFinanceFlow.setVisibility(View.GONE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.tvClearDebt.getLayoutParams();
                    layoutParams.rightMargin = getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_16);
                    binding.tvClearDebt.setBackgroundResource(R.drawable.selector_red_radius);
                    binding.tvClearDebt.setTextColor(ContextCompat.getColor(activity, com.jxccp.ui.R.color.white));
                } else if ((KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporationSetting().customerFlag & 4L) != 0) {
                    binding.llBottomButtons.setVisibility(View.VISIBLE);
                    binding.tvClearDebt.setVisibility(View.GONE);
                    binding.tvFinanceFlow.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.tvFinanceFlow.getLayoutParams();
                    layoutParams.leftMargin = getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_16);
                    binding.tvFinanceFlow.setLayoutParams(layoutParams);
                } else {
                    binding.llBottom.setVisibility(View.GONE);
                }
                binding.llBottom.setBackgroundColor(ContextCompat.getColor(activity, com.jxccp.ui.R.color.white));
                binding.slDividerShape.setVisibility(View.VISIBLE);
            }
        }

        // The image loader gets a two-character abbreviation of the name to show when no avatar is
        // available.
        ImageLoader.getInstance().loadDefaultSize(customer.customerEntity.customerAvatar, binding.civEpUserAvatar,
                TextAbbrUtils.abbreviateTwoChars(customer.customerEntity.customerName));
        binding.tvUserName.setText(customer.customerEntity.customerName);
        // Four cases by whether phone and customerNo are empty. The phone is only shown when the
        // staff read allows viewing it for the handler staff id; with both present it is formatted
        // through vertical_line with an empty second value.
        if (!TextUtils.isEmpty(customer.customerEntity.customerPhone) && !TextUtils.isEmpty(customer.customerEntity.customerNo)) {
            binding.llWechatPhone.setVisibility(View.VISIBLE);
            if (permissionManager.getStaffRead().hasViewCustomerPhone(customer.customerEntity.handlerStaffId)) {
                binding.tvUserPhone.setVisibility(View.VISIBLE);
                binding.tvUserPhone.setText(String.format(getString(R.string.vertical_line),
                        customer.customerEntity.customerPhone, ""));
            } else {
                binding.tvUserPhone.setVisibility(View.GONE);
            }
            binding.tvExclusiveCode.setVisibility(View.VISIBLE);
            binding.tvExclusiveCode.setText(customer.customerEntity.customerNo);
        } else if (TextUtils.isEmpty(customer.customerEntity.customerPhone) && !TextUtils.isEmpty(customer.customerEntity.customerNo)) {
            binding.llWechatPhone.setVisibility(View.VISIBLE);
            binding.tvUserPhone.setVisibility(View.GONE);
            binding.tvExclusiveCode.setVisibility(View.VISIBLE);
            binding.tvExclusiveCode.setText(customer.customerEntity.customerNo);
        } else if (!TextUtils.isEmpty(customer.customerEntity.customerPhone) && TextUtils.isEmpty(customer.customerEntity.customerNo)) {
            // With only a phone, the whole contact row is hidden when the staff may not see the
            // number.
            if (permissionManager.getStaffRead().hasViewCustomerPhone(customer.customerEntity.handlerStaffId)) {
                binding.llWechatPhone.setVisibility(View.VISIBLE);
                binding.tvUserPhone.setVisibility(View.VISIBLE);
                binding.tvUserPhone.setText(customer.customerEntity.customerPhone);
                binding.tvExclusiveCode.setVisibility(View.GONE);
            } else {
                binding.llWechatPhone.setVisibility(View.GONE);
            }
        } else {
            binding.llWechatPhone.setVisibility(View.GONE);
        }

        binding.llAddress.setVisibility(TextUtils.isEmpty(customer.getAddress()) ? View.GONE : View.VISIBLE);
        binding.tvUserAddress.setText(customer.getAddress());
        binding.llUserSalesman.setVisibility(TextUtils.isEmpty(customer.customerEntity.handlerStaffName) ? View.GONE : View.VISIBLE);
        binding.tvUserSalesman.setText(String.valueOf(customer.customerEntity.handlerStaffName));
        binding.tvUserNotes.setVisibility(TextUtils.isEmpty(customer.customerEntity.remark) ? View.GONE : View.VISIBLE);
        binding.tvNotes.setText(TextUtils.isEmpty(customer.customerEntity.remark) ? "" : customer.customerEntity.remark);
        // The expand arrow is hidden only when salesman, notes, visitor and address rows are all
        // gone.
        if (binding.llUserSalesman.getVisibility() == View.GONE && binding.tvUserNotes.getVisibility() == View.GONE
                && binding.rlVisitor.getVisibility() == View.GONE && binding.llAddress.getVisibility() == View.GONE) {
            binding.ivUserMore.setVisibility(View.GONE);
        } else {
            binding.ivUserMore.setVisibility(View.VISIBLE);
        }

        // 客户交易信息
        CustomerTradeCollect customerTradeCollect = customer.tradeCollectEntity;
        // Without a trade summary only the recent-deal row is hidden; the amount views keep
        // whatever text they had before.
        if (customerTradeCollect != null) {
            // A time of 0 or below counts as absent; other values are shown as yyyy-MM-dd.
            if (customerTradeCollect.latestSalesTime <= 0) {
                binding.rlNearDeal.setVisibility(View.GONE);
            } else {
                binding.slNearDeal.setText(String.format(getString(R.string.near_deal),
                        DateUtil.formatTime(customer.tradeCollectEntity.latestSalesTime, "yyyy-MM-dd")));
                binding.rlNearDeal.setVisibility(View.VISIBLE);
            }
            // The settlement row also needs authority 8192, in addition to a positive settle time.
            if (customer.tradeCollectEntity.latestSettleTime <= 0 || !AuthorityUtils.hasCommonAuthority(8192L)) {
                binding.rlClosingCost.setVisibility(View.GONE);
            } else {
                binding.tvClosingCost.setText(String.format(getString(R.string.closing_time_format),
                        DateUtil.formatTime(customer.tradeCollectEntity.latestSettleTime, "yyyy-MM-dd")));
                binding.rlClosingCost.setVisibility(View.VISIBLE);
            }
            // The divider shows only when at least one of the two rows above it is visible.
            if (binding.rlNearDeal.getVisibility() == View.GONE && binding.rlClosingCost.getVisibility() == View.GONE) {
                binding.slDivider.setVisibility(View.GONE);
            } else {
                binding.slDivider.setVisibility(View.VISIBLE);
            }
            binding.slOrderMoney.setText(NumberFormatUtil.formatHalfUp(customer.tradeCollectEntity.salesAmount, decimalPlaces));
            binding.slOrderNumber.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(customer.tradeCollectEntity.salesOrderCount), 0));
            binding.slBanlanceMoney.setText(NumberFormatUtil.formatHalfUp(customer.tradeCollectEntity.customerBalance, decimalPlaces));

            // The sign of salesDebt chooses the label and the amount is shown without sign; for
            // example -30.5 shows 30.50 under the wait-refund label, and 0 counts as debt.
            binding.slBalanceType.setText(getString(
                    customer.tradeCollectEntity.salesDebt >= 0 ? R.string.order_debt : R.string.order_wait_refund));
            binding.slOrderDebtMoney.setText(NumberFormatUtil.formatHalfUp(Math.abs(customer.tradeCollectEntity.salesDebt), decimalPlaces));
            binding.tvBalanceType.setText(getString(
                    customer.tradeCollectEntity.salesDebt >= 0 ? R.string.order_debt : R.string.order_wait_refund));
            binding.tvSimpleOrderDebt.setText(NumberFormatUtil.formatHalfUp(Math.abs(customer.tradeCollectEntity.salesDebt), decimalPlaces));
            // totalSaleDebt is shown in two views and, unlike salesDebt, keeps its sign.
            binding.tvOrderDebtMoney.setText(NumberFormatUtil.formatHalfUp(customer.tradeCollectEntity.totalSaleDebt, decimalPlaces));
            binding.tvFinanceMoney.setText(NumberFormatUtil.formatHalfUp(customer.tradeCollectEntity.totalSaleDebt, decimalPlaces));
        } else {
            binding.rlNearDeal.setVisibility(View.GONE);
        }
        // These gates run after all branches: the cloud order address stays only if the
        // corporation has cloud, and invalid bind also needs custom cloud to be off and phone-view
        // permission for the handler staff.
        binding.sjiCloudOrderAddress.setVisibility(binding.sjiCloudOrderAddress.getVisibility() == View.VISIBLE && CorpDataUtils.getCorpRead().isHasCloud() ?
                View.VISIBLE : View.GONE);
        binding.llInvalidBind.setVisibility(binding.llInvalidBind.getVisibility() == View.VISIBLE && CorpDataUtils.getCorpRead().isHasCloud()
                && !CorpDataUtils.getCorpRead().isOpenCustomCloud() && permissionManager.getStaffRead().hasViewCustomerPhone(customer.customerEntity.handlerStaffId) ? View.VISIBLE : View.GONE);
    }

    /**
     * 展示设定默认价格的dialog
     */
    private void showPriceDialog() {
        // Builds the QuotePrice list for the default-price dialog and sets the row text to the
        // current choice; corporation flag bit 8 together with the customer's tag id chooses the
        // mode.
        List<QuotePrice> list = new ArrayList<>();
        CorpSettingRead corpSetting = dataManager.getCorpSettingRead();
        List<CustomerTag> customerTags = dataManager.getCustomerTags();
        List<ProductSetting.PriceType> tType = dataManager.getProductSetting().priceTypeList;

        // Tag mode: enabled price types are listed unselected, then every tag is listed and the
        // customer's own tag is selected and named on the row.
        if ((corpSetting.getCustomerFlag() & 8L) != 0 && customer.customerEntity.customerTagId != 0) {
            for (int priceId = 0; priceId < tType.size(); priceId++) {
                QuotePrice quotePrice = new QuotePrice();
                quotePrice.priceType = tType.get(priceId);
                if (quotePrice.priceType.priceTypeStatus) {
                    quotePrice.select = false;
                    list.add(quotePrice);
                }
            }
            for (int i = 0; i < customerTags.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                CustomerTag tag = customerTags.get(i);
                quotePrice.customerTag = tag;
                if (tag.tagId == customer.customerEntity.customerTagId) {
                    quotePrice.select = true;
                    binding.sjiDefaultPrice.setSettingText(tag.tagName);
                } else {
                    quotePrice.select = false;
                }
                list.add(quotePrice);
            }
        } else {
            // Price type mode: enabled types are listed and the one at index defaultPriceTpye is
            // selected. A disabled default is left out but its title is still shown; for example
            // types [A enabled, B disabled] with default 1 list only A, unselected, and label the
            // row with B.
            for (int i = 0; i < tType.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                quotePrice.priceType = tType.get(i);
                if (quotePrice.priceType.priceTypeStatus) {
                    if (customer != null && i == customer.customerEntity.defaultPriceTpye) {
                        quotePrice.select = true;
                        binding.sjiDefaultPrice.setSettingText(quotePrice.priceType.priceTypeName);
                    } else {
                        quotePrice.select = false;
                    }
                    list.add(quotePrice);
                } else {
                    if (customer != null && i == customer.customerEntity.defaultPriceTpye) {
                        binding.sjiDefaultPrice.setSettingText(quotePrice.priceType.getTitle());
                    }
                }

            }
            // When tag pricing is on but the customer has no tag, all tags are appended unselected
            // after the price types.
            if ((corpSetting.getCustomerFlag() & 8L) != 0 && customer.customerEntity.customerTagId == 0) {
                for (int i = 0; i < customerTags.size(); i++) {
                    QuotePrice quotePrice = new QuotePrice();
                    quotePrice.customerTag = customerTags.get(i);
                    quotePrice.select = false;
                    list.add(quotePrice);
                }
            }
        }

        // A new dialog replaces the previous one on each call, so stale selections are not kept.
        quotePriceDialog = new ChooseQuotePriceDialog(activity, list, R.style.BottomDialog);
        quotePriceDialog.setOnPriceSelectedListener(this::onPriceChosen);
    }

    /**
     * For status bit 4 customers the choice goes to presenter.clearDebt: a price type sends its id
     * with tag 0 and ratio 1.0, while a tag sends type 0 with its id and price ratio.
     */
    private void onPriceChosen(int position, QuotePrice price) {
        if ((customer.customerEntity.customerStatus & 4L) != 0) {
            if (price.customerTag == null) {
                presenter.clearDebt(customerId, price.priceType.priceTypeId, 0L, 1.0);
            } else {
                presenter.clearDebt(customerId, 0L, price.customerTag.tagId, price.customerTag.priceRatio);
            }
            return;
        }
        // Otherwise a copy is updated: a price type sets the index and clears the tag, and a tag
        // sets only the tag id and leaves the index as it was.
        Customer realCustomer = SerializeUtil.deepCopy(customer);
        if (null == price.customerTag) {
            realCustomer.customerEntity.defaultPriceTpye = price.priceType.index;
            realCustomer.customerEntity.customerTagId = 0;
        } else {
            realCustomer.customerEntity.customerTagId = price.customerTag.tagId;
        }
        presenter.updateCustomer(realCustomer);
    }

    /**
     * 游客云订货开关
     */
    private void onVisitorSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // Returns when the new state already matches the stored value (nonzero and checked, or
        // zero and unchecked); only a real change sends status 1 or 0 for the account id.
        if (customer.visitCloudSwitchType != 0 && isChecked ||
                customer.visitCloudSwitchType == 0 && !isChecked) {
            return;
        }
        if (isChecked) {
            presenter.setCustomerStatus(customer.customerEntity.accountId, 1);
        } else {
            presenter.setCustomerStatus(customer.customerEntity.accountId, 0);
        }
    }

    /**
     * A visitor copy gets bit 8 set from the cloud switch, just as in conversion, and carries the
     * visitor flag; real customers always send false. The edit screen is not started for a result.
     */
    private void openEditCustomer() {
        Intent intent = new Intent(activity, EditCustomerActivity.class);
        Customer newCustomer = SerializeUtil.deepCopy(customer);
        if (newCustomer.customerEntity.customerId == 0) {
            if (newCustomer.visitCloudSwitchType == 0) {
                newCustomer.customerEntity.customerStatus &= ~8L;
            } else {
                newCustomer.customerEntity.customerStatus |= 8L;
            }
            intent.putExtra("Visitor", visitor);
        } else {
            intent.putExtra("Visitor", false);
        }

        intent.putExtra("customer", SerializeUtil.serialize(newCustomer));
        startActivity(intent);
    }

    /**
     * The serialized customer is added only when non-null; callers showing a visitor pass id 0
     * together with the customer.
     */
    public static void start(Context context, long customerId, Customer customer, int enter_type, boolean visitor) {
        Intent intent = new Intent(context, CustomerDetailActivity.class);
        intent.putExtra("customer_enter_type", enter_type);
        intent.putExtra("customer_id", customerId);
        intent.putExtra("Visitor", visitor);
        if (customer != null) {
            intent.putExtra("customer", SerializeUtil.serialize(customer));
        }
        context.startActivity(intent);
    }

    /**
     * The throws clause matches the top bar listener type; a tap simply opens the edit screen.
     */
    private void onRightClick(Object o) throws Exception {
        openEditCustomer();
    }

    /**
     * Uses the id of the loaded customer rather than the intent's customerId field.
     */
    private void reloadCustomer() {
        presenter.loadCustomer(customer.customerEntity.customerId);
    }

    private void onSettleResult(int resultCode, Intent data) {
        // A successful settlement reloads the customer from the presenter.
        if (resultCode == RESULT_OK) {
            presenter.loadCustomer(customer.customerEntity.customerId);
        }
    }

    private void onBalanceResult(int resultCode, Intent data) {
        // A successful return from the balance screen reloads the customer so the amounts are
        // refreshed.
        if (resultCode == RESULT_OK) {
            presenter.loadCustomer(customer.customerEntity.customerId);
        }
    }

    private void onHistoryResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // A successful history result finishes this screen.
            activity.finish();
        }
    }

    private void onClearDebtResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The reload waits 2000 ms on the main thread, and the scheduled task is registered
            // through addDisposable.
            addDisposable(EventDispatcher.getInstance().scheduleMainDelayed(() -> reloadCustomer(), 2000));
        }
    }

    private void onAddressResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The address screen returns the updated customer in its extras, which is shown
            // directly without a reload; on success data must carry it.
            showCustomer((Customer) SerializeUtil.deserialize(data.getByteArrayExtra("customer")));
        }
    }

    private void onCompanyResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // A successful company result finishes this screen.
            activity.finish();
        }
    }

    private void onAddressTypeChosen(int position, SimpleSelectBean bean) {
        // Type 1, the default address, needs a non-empty address on the customer; otherwise a hint
        // is shown and nothing is saved.
        if (bean.id.intValue() == 1 && TextUtils.isEmpty(customer.getAddress())) {
            showToastRes(R.string.change_cloud_order_address_hint);
            return;
        }
        Customer copy = SerializeUtil.deepCopy(customer);
        copy.customerEntity.cloudOrderAddressType = bean.id.intValue();
        presenter.updateCustomer(copy);
    }

    private void showAddressTypeDialog() {
        // The two items are rebuilt on every call so the checked entry follows the current
        // cloudOrderAddressType after updates.
        if (addressTypeDialog == null) {
            List<SimpleSelectBean> data = new ArrayList<>();
            data.add(new SimpleSelectBean(getString(R.string.cloud_order_input_address), 0L, customer.customerEntity.cloudOrderAddressType == 0));
            data.add(new SimpleSelectBean(getString(R.string.customer_default_address), 1L, customer.customerEntity.cloudOrderAddressType == 1));
            addressTypeDialog = new BottomListDialog<>(activity, data, getString(R.string.new_cloud_default_order_address), R.style.BottomDialog);
            addressTypeDialog.setOnSelectListener(this::onAddressTypeChosen);
        } else {
            List<SimpleSelectBean> data = new ArrayList<>();
            data.add(new SimpleSelectBean(getString(R.string.cloud_order_input_address), 0L, customer.customerEntity.cloudOrderAddressType == 0));
            data.add(new SimpleSelectBean(getString(R.string.customer_default_address), 1L, customer.customerEntity.cloudOrderAddressType == 1));
            addressTypeDialog.setItems(data);
        }
        addressTypeDialog.show();
    }
}
