/*
 * Shows a corporation's customer settings and lets the user edit them. These are three
 * customerFlag switches, the debt calculation type, and the default price for customers and for
 * guests. Each default price is either a price type or, when discount grouping (customerFlag bit
 * 8) is on, a customer tag. loadCorporationSetting fetches the setting, and bindCorporationSetting
 * first loads the tags if grouping is on. It then runs refreshSettingViews and the two chooser
 * setups. Every edit deep-copies the stored setting, changes the copy and hands it to
 * saveCorporationSetting. Success and failure both end in bindCorporationSetting again, so the
 * screen is rebuilt from whatever the field holds.
 */
package com.cytatix.operator.biz.more.setting.customersetting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.StringCache;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.QuotePrice;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseQuotePriceDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CustomerSettingActivity extends BaseBizActivity {

    @BindView(R.id.top_bar)
    SimpleActionBar topBar;
    @BindView(R.id.sji_add_customer)
    SettingJumpItem sjiAddCustomer;
    @BindView(R.id.sji_default_customer)
    SettingJumpItem sjiDefaultCustomer;
    @BindView(R.id.sc_customer_balance)
    SwitchCompat scCustomerBalance;
    @BindView(R.id.sc_customer_finance)
    SwitchCompat scCustomerFinance;
    @BindView(R.id.sc_customer_clear_debt)
    SwitchCompat scCustomerClearDebt;
    @BindView(R.id.rl_customer_balance)
    RelativeLayout rlCustomerBalance;
    @BindView(R.id.sji_customer_tag)
    SettingJumpItem sjiCustomerTag;
    @BindView(R.id.sji_debt_calculate)
    SettingJumpItem sjiDebtCalculate;

    /**
     * Used only in the success path of saveCorporationSetting, to reprice an empty visitor cart
     * after the guest price changes.
     */
    @Inject OrderManager repository;

    /**
     * Holds the setting last loaded or confirmed by the server. Edits are made on deep copies, so
     * a failed save can restore the views from this field. The chooser setups may still overwrite
     * its price ids in memory when the stored price is not among the offered entries.
     */
    private CorporationSetting corporationSetting;
    /**
     * Both dialogs are rebuilt by each chooser setup and stay null until the first load has
     * finished, which is why onViewClicked checks them before showing.
     */
    private ChooseQuotePriceDialog customerPriceDialog;
    private ChooseQuotePriceDialog guestPriceDialog;
    /**
     * The same list instance is kept for the whole page. loadCustomerTags clears and refills it,
     * and the chooser setups read it to add tag entries.
     */
    private List<CustomerTag> customerTags;
    private Activity activity;
    /**
     * Holds the guest entry last picked in the dialog, or the fallback first entry.
     * saveCorporationSetting reads it after a successful guest price change to write the cart's
     * price index, tag and ratio.
     */
    private QuotePrice selectedGuestPrice;
    // 原先的访客价和顾客价index
    private long originalCustomerPriceId;
    private long originalCustomerTagId;
    private long originalGuestPriceId;
    private long originalGuestTagId;

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_customer_setting);
        initViews();
    }

    /**
     * The load is asynchronous, so the views stay unfilled until its callback runs. The switch
     * listeners are attached right away regardless.
     */
    private void initViews() {
        activity = this;
        customerTags = new ArrayList<>();
        loadCorporationSetting();

        topBar.getLeftRelativeLayout().setOnClickListener(this::onBackClicked);

        // Each toggle handler saves only when the switch differs from the stored bit. Because of
        // that, the setChecked calls in refreshSettingViews never cause a save.
        scCustomerBalance.setOnCheckedChangeListener(this::onCustomerBalanceToggled);
        scCustomerFinance.setOnCheckedChangeListener(this::onCustomerFinanceToggled);
        scCustomerClearDebt.setOnCheckedChangeListener(this::onCustomerClearDebtToggled);
    }

    /**
     * Copies corporationSetting into the switches and the debt row. The balance row is shown only
     * when departmentFlag has bit 0x100 set. setChecked fires the listeners attached in initViews,
     * but those listeners find the bit already matching and return.
     */
    private void refreshSettingViews() {
        rlCustomerBalance.setVisibility((corporationSetting.departmentFlag & 0x100) != 0 ? View.VISIBLE : View.GONE);

        // customerFlag: 1 顾客余额，2 顾客财务，4 顾客清欠
        scCustomerBalance.setChecked((corporationSetting.customerFlag & 1) != 0);
        scCustomerFinance.setChecked((corporationSetting.customerFlag & 2) != 0);
        scCustomerClearDebt.setChecked((corporationSetting.customerFlag & 4) != 0);
        // The debt calculation row follows the balance switch, so it is hidden whenever customer
        // balance (bit 1) is off.
        sjiDebtCalculate.setVisibility(scCustomerBalance.isChecked() ? View.VISIBLE : View.GONE);
        sjiDebtCalculate.setSettingText(getDebtTypeLabel(corporationSetting.totalDebtType));
    }

    /**
     * A value of 1 gives the document arrears label, and any other value, including 0, gives bill
     * arrears minus customer balance. The 0 and 1 positions match the order used by
     * showDebtTypeDialog.
     */
    private String getDebtTypeLabel(int debtType) {
        switch (debtType) {
            case 1:
                return getString(R.string.accumulated_document_arrears);
            default:
                return getString(R.string.accumulated_bill_arrears_minus_customer_balance);
        }
    }

    /**
     * Builds the customer price entries and marks the one matching the stored setting. With no
     * stored tag, the entries are the active price types matched on customerPriceId, followed by
     * unselected tags when grouping is on. With a stored tag, the active price types come first
     * unselected and the tag equal to customerTagId is selected. Example: bit 8 set, tag 12
     * stored, price types A (active) and B (inactive), tags 12 and 15 gives [A, tag 12 selected,
     * tag 15].
     */
    private void setupCustomerPriceChooser() {
        boolean customerPriceFitted = false;
        originalCustomerPriceId = corporationSetting.customerPriceId;
        originalCustomerTagId = corporationSetting.customerTagId;
        List<QuotePrice> customerPrices = new ArrayList<>();

        // customerFlag & 8：启用折扣分组
        if ((corporationSetting.customerFlag & 8)==0 ||
                ((corporationSetting.customerFlag & 8)!=0 && corporationSetting.customerTagId==0)) {

            // 未启用折扣分组 或者 未选择折扣分组，按价格层级匹配
            List<ProductSetting.PriceType> priceTypes = KpApp.getAppComponent().getDataManager()
                    .getCorporationManager().getProductSetting().priceTypeList;

            // Inactive price types are skipped, so dialog positions need not equal priceTypeList
            // indices.
            for (int i = 0; i < priceTypes.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                ProductSetting.PriceType priceType = priceTypes.get(i);
                quotePrice.priceType = priceType;
                if (priceType.priceTypeStatus) {
                    // 只有状态正常的，才能显示
                    if (priceType.priceTypeId == corporationSetting.customerPriceId) {
                        quotePrice.select = true;
                        sjiAddCustomer.setSettingText(priceType.priceTypeName);
                        customerPriceFitted = true;
                    } else {
                        quotePrice.select = false;
                    }
                    customerPrices.add(quotePrice);
                }
            }

            if ((corporationSetting.customerFlag & 8)!=0) {
                // 折扣分组可用，追加折扣分组
                for (int i = 0; i < customerTags.size(); i++) {
                    QuotePrice quotePrice = new QuotePrice();
                    quotePrice.customerTag = customerTags.get(i);
                    quotePrice.select = false;
                    customerPrices.add(quotePrice);
                }

            }
        }else {
            // 已选择折扣分组，先列出价格层级，再按折扣分组匹配
            List<ProductSetting.PriceType> priceTypes = KpApp.getAppComponent().getDataManager()
                    .getCorporationManager().getProductSetting().priceTypeList;

            for (int i = 0; i < priceTypes.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                quotePrice.priceType = priceTypes.get(i);
                if (quotePrice.priceType.priceTypeStatus) {
                    quotePrice.select = false;
                    customerPrices.add(quotePrice);
                }
            }

            // In this branch customerPriceId plays no part; only the tag id decides which entry is
            // selected.
            for (int i = 0; i < customerTags.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                CustomerTag customerTag = customerTags.get(i);
                quotePrice.customerTag = customerTag;
                if (customerTag.tagId == corporationSetting.customerTagId) {
                    quotePrice.select = true;
                    sjiAddCustomer.setSettingText(customerTag.tagName);
                    customerPriceFitted = true;
                } else {
                    quotePrice.select = false;
                }
                customerPrices.add(quotePrice);
            }

        }

        // 当前公司顾客默认价格不在可选列表中，更新为列表中第一个
        if (!customerPriceFitted) {
            // The fallback reads index 0 and its priceType, so it needs at least one active price
            // type at the head of the list. The new ids change only the in-memory setting. They
            // reach the server with the next save of any kind, because every edit deep-copies this
            // field.
            customerPrices.get(0).select = true;
            sjiAddCustomer.setSettingText(customerPrices.get(0).priceType.priceTypeName);
            corporationSetting.customerPriceId = customerPrices.get(0).priceType.priceTypeId;
            corporationSetting.customerTagId = 0;
        }
        // A new dialog replaces the old one on every setup, so it lists the entries of the latest
        // load or save.
        customerPriceDialog = new ChooseQuotePriceDialog(activity, customerPrices, R.style.BottomDialog);

        customerPriceDialog.setOnPriceSelectedListener(this::onCustomerPriceSelected);
    }

    /**
     * Built the same way as the customer chooser, but over guestPriceId and guestTagId, and it
     * writes to sjiDefaultCustomer. Here selectedGuestPrice is set only by the fallback. When the
     * stored guest price matches an entry, selectedGuestPrice keeps its earlier value.
     */
    private void setupGuestPriceChooser() {

        boolean guestPriceFitted = false;
        originalGuestPriceId = corporationSetting.guestPriceId;
        originalGuestTagId = corporationSetting.guestTagId;
        List<QuotePrice> guestPrices = new ArrayList<>();


        // 未启用折扣分组 或者 未选择折扣分组，按价格层级匹配
        if ((corporationSetting.customerFlag & 8)==0 ||
                ((corporationSetting.customerFlag & 8)!=0 && corporationSetting.guestTagId==0)) {
            List<ProductSetting.PriceType> priceTypes = KpApp.getAppComponent().getDataManager()
                    .getCorporationManager().getProductSetting().priceTypeList;

            for (int i = 0; i < priceTypes.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                ProductSetting.PriceType priceType = priceTypes.get(i);
                quotePrice.priceType = priceType;

                if (priceType.priceTypeStatus) {
                    if (priceType.priceTypeId == corporationSetting.guestPriceId) {
                        quotePrice.select = true;
                        sjiDefaultCustomer.setSettingText(priceType.priceTypeName);
                        guestPriceFitted = true;
                    } else {
                        quotePrice.select = false;
                    }
                    guestPrices.add(quotePrice);
                }
            }

            // Grouping is on but no guest tag is stored, so all tags are listed unselected after
            // the price types.
            if ((corporationSetting.customerFlag & 8)!=0) {
                for (int i = 0; i < customerTags.size(); i++) {
                    QuotePrice quotePrice = new QuotePrice();
                    quotePrice.customerTag = customerTags.get(i);
                    quotePrice.select = false;
                    guestPrices.add(quotePrice);
                }
            }
        } else {
            List<ProductSetting.PriceType> priceTypes = KpApp.getAppComponent().getDataManager()
                    .getCorporationManager().getProductSetting().priceTypeList;

            for (int i = 0; i < priceTypes.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                quotePrice.priceType = priceTypes.get(i);
                if (quotePrice.priceType.priceTypeStatus) {
                    quotePrice.select = false;
                    guestPrices.add(quotePrice);
                }
            }

            for (int i = 0; i < customerTags.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                CustomerTag customerTag = customerTags.get(i);
                quotePrice.customerTag = customerTag;
                if (customerTag.tagId == corporationSetting.guestTagId) {
                    quotePrice.select = true;
                    sjiDefaultCustomer.setSettingText(customerTag.tagName);
                    guestPriceFitted = true;
                } else {
                    quotePrice.select = false;
                }
                guestPrices.add(quotePrice);
            }
        }

        if (!guestPriceFitted) {
            guestPrices.get(0).select = true;
            // Recorded so that a later successful save can apply the fallback entry to the cart.
            selectedGuestPrice = guestPrices.get(0);
            sjiDefaultCustomer.setSettingText(guestPrices.get(0).priceType.priceTypeName);
            corporationSetting.guestPriceId = guestPrices.get(0).priceType.priceTypeId;
            corporationSetting.guestTagId = 0;
        }
        // Unlike the customer dialog, this one is given an explicit title string.
        guestPriceDialog = new ChooseQuotePriceDialog(activity, guestPrices, getString(R.string.choose_default_customer_price), R.style.BottomDialog);

        guestPriceDialog.setOnPriceSelectedListener(this::onGuestPriceSelected);
    }

    /**
     * Picking a price type sets customerPriceId and clears the tag. Picking a tag sets only
     * customerTagId and leaves customerPriceId as it was. The label changes at once, and
     * bindCorporationSetting resets it if the save fails. position is not used.
     */
    private void onCustomerPriceSelected(int position, QuotePrice quotePrice) {
        CorporationSetting newCorporationSetting = SerializeUtil.deepCopy(corporationSetting);

        if (quotePrice.customerTag==null) {
            ProductSetting.PriceType priceType = quotePrice.priceType;
            newCorporationSetting.customerPriceId = priceType.priceTypeId;
            newCorporationSetting.customerTagId = 0;
            sjiAddCustomer.setSettingText(priceType.priceTypeName);
        }
        else {
            CustomerTag customerTag = quotePrice.customerTag;
            newCorporationSetting.customerTagId = customerTag.tagId;
            sjiAddCustomer.setSettingText(customerTag.tagName);
        }

        saveCorporationSetting(newCorporationSetting);
    }

    /**
     * Mirrors onCustomerPriceSelected for the guest fields. It also remembers the picked entry, so
     * the success path of saveCorporationSetting can put its price into the cart.
     */
    private void onGuestPriceSelected(int position, QuotePrice quotePrice) {
        selectedGuestPrice = quotePrice;

        CorporationSetting newCorporationSetting = SerializeUtil.deepCopy(corporationSetting);

        if (quotePrice.customerTag==null) {
            ProductSetting.PriceType priceType = quotePrice.priceType;
            newCorporationSetting.guestPriceId = priceType.priceTypeId;
            newCorporationSetting.guestTagId = 0;
            sjiDefaultCustomer.setSettingText(priceType.priceTypeName);
        }
        else {
            CustomerTag customerTag = quotePrice.customerTag;
            newCorporationSetting.guestTagId = customerTag.tagId;
            sjiDefaultCustomer.setSettingText(customerTag.tagName);
        }
        saveCorporationSetting(newCorporationSetting);
    }

    private void onBackClicked(View view) {
        StatisticsUtils.reserveHook("Set_Client_Return");
        activity.finish();
    }

    @OnClick({R.id.sji_add_customer, R.id.sji_default_customer, R.id.sji_customer_tag, R.id.sji_debt_calculate})
    public void onViewClicked(View view) {
        // Clicks on the price rows before the first load completes do nothing, because the dialogs
        // are still null.
        switch (view.getId()) {
            case R.id.sji_add_customer:
                StatisticsUtils.reserveHook("Set_Client_ClientPriceClick");
                if (customerPriceDialog != null) {
                    customerPriceDialog.show();
                }
                break;
            case R.id.sji_default_customer:
                StatisticsUtils.reserveHook("Set_Client_TouristPriceClick");
                if (guestPriceDialog != null) {
                    guestPriceDialog.show();
                }
                break;
            case R.id.sji_customer_tag:
                Intent intent = new Intent(activity, CustomerTagActivity.class);
                // Hands over the current setting serialized under the "corporation" extra. On
                // RESULT_OK the setting is fetched again, so the tag count and the choosers
                // reflect the changes.
                intent.putExtra("corporation", SerializeUtil.serialize(corporationSetting));

                ActivityLauncher.withActivity(activity)
                        .startForResult(intent, (resultCode, data) -> onCustomerTagResult(resultCode, data));
                break;
            case R.id.sji_debt_calculate:
                showDebtTypeDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Saves only when the switch disagrees with bit 1 of customerFlag, which ignores the
     * setChecked calls from refreshSettingViews. Example: customerFlag 5 with the switch turned
     * off sends 5 & ~1 = 4.
     */
    private void onCustomerBalanceToggled(CompoundButton compoundButton, boolean isChecked) {
        if ((isChecked && (corporationSetting.customerFlag & 1) == 0)
                || (!isChecked && (corporationSetting.customerFlag & 1) != 0)) {
            CorporationSetting newCorporationSetting = SerializeUtil.deepCopy(corporationSetting);

            if (isChecked) {
                newCorporationSetting.customerFlag |= 1;
            } else {
                newCorporationSetting.customerFlag &= ~1;
            }

            saveCorporationSetting(newCorporationSetting);
        }
    }

    /**
     * Follows the same pattern on bit 2. Example: customerFlag 5 with the switch turned on sends 5
     * | 2 = 7.
     */
    private void onCustomerFinanceToggled(CompoundButton compoundButton, boolean isChecked) {
        if ((isChecked && (corporationSetting.customerFlag & 2) == 0)
                || (!isChecked && ((corporationSetting.customerFlag & 2)) != 0)) {
            CorporationSetting newCorporationSetting = SerializeUtil.deepCopy(corporationSetting);

            if (isChecked) {
                newCorporationSetting.customerFlag |= 2;
            } else {
                newCorporationSetting.customerFlag &= ~2;
            }

            saveCorporationSetting(newCorporationSetting);
        }
    }

    /**
     * Follows the same pattern on bit 4. Example: customerFlag 7 with the switch turned off sends
     * 7 & ~4 = 3.
     */
    private void onCustomerClearDebtToggled(CompoundButton compoundButton, boolean isChecked) {
        if ((isChecked && (corporationSetting.customerFlag & 4) == 0)
                || (!isChecked && ((corporationSetting.customerFlag & 4)) != 0)) {
            CorporationSetting newCorporationSetting = SerializeUtil.deepCopy(corporationSetting);

            if (isChecked) {
                newCorporationSetting.customerFlag |= 4;
            } else {
                newCorporationSetting.customerFlag &= ~4;
            }

            saveCorporationSetting(newCorporationSetting);
        }
    }

    /**
     * Any other result code leaves the page unchanged.
     */
    private void onCustomerTagResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            loadCorporationSetting();
        }
    }

    /**
     * The dialog position is stored directly as totalDebtType. This relies on showDebtTypeDialog
     * listing type 0 first and type 1 second.
     */
    private void onDebtTypeSelected(int position, SelectableItem selectableItem) {
        CorporationSetting newCorporationSetting = SerializeUtil.deepCopy(corporationSetting);
        newCorporationSetting.totalDebtType = position;
        saveCorporationSetting(newCorporationSetting);
    }

    /**
     * On failure the page is left through onBackPressed. On success the result replaces
     * corporationSetting and bindCorporationSetting fills the views.
     */
    private void loadCorporationSetting() {
        showError("");
        addDisposable(KpApp.getAppComponent().getDataManager()
                .getCorporationManager().loadCorporationSetting(new Callback<CorporationSetting>() {
                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        onBackPressed();
                    }

                    @Override
                    public void onSuccess(CorporationSetting result) {
                        hideProgress();

                        corporationSetting = result;
                        bindCorporationSetting();
                    }
                }));
    }

    /**
     * When discount grouping (bit 8) is on, the views and choosers wait for loadCustomerTags so
     * tag entries can be listed and matched. Otherwise the tag row shows the not-open text and
     * everything is set up at once.
     */
    private void bindCorporationSetting() {
        // 启用折扣分组时，先加载折扣分组
        if ((corporationSetting.customerFlag & 8) != 0) {
            loadCustomerTags();
        } else {
            sjiCustomerTag.setSettingText(R.string.no_open);
            refreshSettingViews();
            setupCustomerPriceChooser();
            setupGuestPriceChooser();
        }
    }

    /**
     * On failure only the tag row text is set, to a count of 0. The switches and choosers keep
     * their previous state.
     */
    private void loadCustomerTags() {
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().loadCustomerTags(new Callback<List<CustomerTag>>() {
            @Override
            public void onError(Throwable e) {
                sjiCustomerTag.setSettingText(getString(R.string.dozon_format, 0));
            }

            @Override
            public void onSuccess(List<CustomerTag> value) {
                customerTags.clear();
                customerTags.addAll(value);

                sjiCustomerTag.setSettingText(getString(R.string.dozon_format, value.size()));
                refreshSettingViews();

                setupCustomerPriceChooser();
                setupGuestPriceChooser();
            }
        }));
    }

    /**
     * Selects the entry equal to totalDebtType. A value other than 0 or 1 leaves both entries
     * unselected.
     */
    private void showDebtTypeDialog() {
        List<SelectableItem> selectableItemList = new ArrayList<>();
        selectableItemList.add(new SortableOptionItem(getString(R.string.accumulated_bill_arrears_minus_customer_balance),
                corporationSetting.totalDebtType == 0));
        selectableItemList.add(new SortableOptionItem(getString(R.string.accumulated_document_arrears),
                corporationSetting.totalDebtType == 1));

        BottomListDialog<SelectableItem> bottomListDialog = new BottomListDialog<>(
                activity, selectableItemList, getString(R.string.select_debtType), R.style.BottomDialog);
        bottomListDialog.setOnSelectListener(this::onDebtTypeSelected);

        bottomListDialog.show();
    }



    /**
     * The parameter shadows the field, so the callbacks use
     * CustomerSettingActivity.this.corporationSetting for the stored value. The field changes only
     * in onSuccess.
     */
    private void saveCorporationSetting(CorporationSetting corporationSetting) {
        showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().updateCorporationSetting(corporationSetting, new Callback<CorporationSetting>() {
            @Override
            public void onError(Throwable e) {
                hideProgress();
                ApiException apiException = ApiException.wrap(e);

                // Rebuilds the views and choosers from the unchanged field, undoing the label and
                // switch changes made before the save.
                bindCorporationSetting();

                // For this one error code the server message is shown in a dialog. Other errors
                // only revert the views.
                if (apiException.getCode() == 1500078) {
                    OneButtonDialog.ButtonDialogBuilder buttonDialogBuilder = new OneButtonDialog.ButtonDialogBuilder();
                    buttonDialogBuilder.setTitleText(apiException.getMsg());
                    buttonDialogBuilder.build(activity).show();
                }
            }

            @Override
            public void onSuccess(CorporationSetting result) {
                EventDispatcher.getInstance().postEvent(new CorporationManager.StaffConfigEvent());
                hideProgress();
                CustomerSettingActivity.this.corporationSetting = result;

                // Compares the result with the baselines from the last chooser setup, which are
                // the values before this save.
                if ( CustomerSettingActivity.this.corporationSetting.customerTagId != originalCustomerTagId ||
                        CustomerSettingActivity.this.corporationSetting.customerPriceId != originalCustomerPriceId )
                    StatisticsUtils.reserveHook("Set_Client_ClientPriceMod");

                if ( CustomerSettingActivity.this.corporationSetting.guestTagId != originalGuestTagId ||
                        CustomerSettingActivity.this.corporationSetting.guestPriceId != originalGuestPriceId ){
                    StatisticsUtils.reserveHook("Set_Client_TouristPriceMod");
                    // Only a visitor cart with no products is repriced. A cart that already holds
                    // products keeps its prices.
                    ShoppingCart cart = repository.getCart();
                    if (cart.isVisitor()&&cart.productCount == 0) {
                        // The price cache is cleared before the cart is fetched again. The new
                        // price index, tag id and ratio are then written both to StringCache and
                        // to the cart.
                        repository.clearCartPriceCache();
                        cart = repository.getCart();

                        if (selectedGuestPrice.customerTag == null) {
                            StringCache.getInstance().put("shoppingCartPriceIndex", selectedGuestPrice.priceType.index + "", false);
                            cart.customerTagId = 0;
                            // A plain price type carries no tag ratio, so the ratio is reset to 1
                            // and the tag id to 0.
                            cart.customerTagPriceRatio = 1;
                            cart.customerDefaultPriceIndex = selectedGuestPrice.priceType.index;
                        } else {
                            StringCache.getInstance().put("shoppingCartPriceIndex", selectedGuestPrice.customerTag.priceIndex + "", false);
                            StringCache.getInstance().put("shoppingCartPriceTagId", selectedGuestPrice.customerTag.tagId + "", false);
                            StringCache.getInstance().put("shoppingCartPriceTagRatio", selectedGuestPrice.customerTag.priceRatio + "", false);

                            cart.customerDefaultPriceIndex = selectedGuestPrice.customerTag.priceIndex;
                            cart.customerTagId = selectedGuestPrice.customerTag.tagId;
                            cart.customerTagPriceRatio = selectedGuestPrice.customerTag.priceRatio;

                        }
                        // The stored cart is updated first, and the event then carries the same
                        // updated cart to its receivers.
                        repository.setCart(cart);

                        OrderManager.CartUpdateEvent cartUpdateEvent = new OrderManager.CartUpdateEvent(cart);
                        EventDispatcher.getInstance().postEvent(cartUpdateEvent);
                    }
                }

                // Rebuilds the choosers, which also resets the baselines to the values just saved.
                bindCorporationSetting();
            }
        }));
    }
}
