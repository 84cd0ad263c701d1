/*
 * Lets staff add a new customer or edit an existing one, including a visitor record, by loading a
 * Customer from the intent, showing it in a form, and writing the user's choices back into that
 * object before a presenter submits it. initViews sets the shared customer state. initData then
 * sets row visibility, builds the default price dialog and fills the form, and initListeners wires
 * the switches and the address watcher. Saving runs validateCodeAndSave, and dispatchSave then
 * picks createCustomer or updateCustomer depending on whether customerId is zero. Presenter
 * callbacks such as showHandlerPersonDialog, fillAreaFromLocation and showCodeExistsDialog feed
 * results back into the form, and switch states are mirrored as bits of customerStatus.
 */
package com.cytatix.operator.biz.customer.edit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.customer.area.SelectAreaDialogFragment;
import com.cytatix.operator.biz.customer.merge.ChooseMergeCustomerActivity;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.pojo.CorpSettingRead;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.MerchantInfo;
import com.cytatix.operator.pojo.PhoneLocation;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.QuotePrice;
import com.cytatix.operator.pojo.SimpleSelectBean;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.KeyUtils;
import com.cytatix.operator.utils.HashUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseQuotePriceDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑客户页
 */
public class EditCustomerActivity extends BasePerfectActivity<EditCustomerPresenter> {
    /**
     * Number of decimal places passed to the input filters on the initial debt and initial balance
     * fields. initViews sets it to 2 before fillCustomerData applies the filters.
     */
    private int decimalPlaces;

    /**
     * Working customer shared by every handler on this screen. Switch listeners, selection
     * callbacks and the address watcher change it directly. createCustomer submits it as is, while
     * updateCustomer submits a deep copy of it.
     */
    protected Customer customer;
    /**
     * Stays null until the presenter delivers the staff list through showHandlerPersonDialog, so
     * the handler row click has to cope with a null dialog.
     */
    private BottomListDialog<Staff> handlerPersonDialog;
    /**
     * Handler staff id as it arrived in the intent. It stays 0 for a newly created customer and is
     * never updated when another handler is picked. It is used only for the permission check on
     * the handler row, unlike customer.customerEntity.handlerStaffId, which follows the selection.
     */
    private long handlerStaffId = 0;
    /**
     * Built once during initData through showPriceDialog, so it already exists when the default
     * price row is clicked.
     */
    private ChooseQuotePriceDialog quotePriceDialog;
    /**
     * Created on the first open of the cloud order address picker and reused afterwards with a
     * freshly built item list.
     */
    private BottomListDialog<SimpleSelectBean> orderAddressDialog;

    /**
     * Read from the "Visitor" intent extra in initViews. A visitor with customerId 0 still gets
     * the edit title, but it also gets the initial debt and balance inputs because saving it
     * creates a record.
     */
    private boolean isVisitor;//是否来自访客

    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.ll_check_status)
    LinearLayout llCheckStatus;

    @BindView(R.id.ll_init)
    LinearLayout llInit;

    @BindView(R.id.rl_must_pay)
    RelativeLayout rlMustPay;

    @BindView(R.id.sc_allows_copy_sync_prod)
    SwitchCompat scAllowsCopySyncProd;

    @BindView(R.id.sc_cloud_open)
    SwitchCompat scCloudOpen;

    @BindView(R.id.sc_must_pay)
    SwitchCompat scMustPay;

    @BindView(R.id.sei_address)
    SettingEditItem seiAddress;

    @BindView(R.id.sei_code)
    SettingEditItem seiCode;

    @BindView(R.id.sei_company_name)
    SettingEditItem seiCompanyName;

    @BindView(R.id.sei_email)
    SettingEditItem seiEmail;

    @BindView(R.id.sei_init_balance)
    SettingEditItem seiInitBalance;

    @BindView(R.id.sei_init_debt)
    SettingEditItem seiInitDebt;

    @BindView(R.id.set_name)
    SettingEditItem seiName;

    @BindView(R.id.sei_phone)
    SettingEditItem seiPhone;

    @BindView(R.id.sei_remark)
    SettingEditItem seiRemark;

    @BindView(R.id.sji_cloud_order_address)
    SettingJumpItem sjiCloudOrderAddress;

    @BindView(R.id.sji_default_price)
    SettingJumpItem sjiDefaultPrice;

    @BindView(R.id.sji_handler_person)
    SettingJumpItem sjiHandlerPerson;

    @BindView(R.id.top_bar)
    SimpleActionBar topBar;

    @BindView(R.id.tv_area)
    TextView tvArea;

    @BindView(R.id.tv_delete)
    TextView tvDelete;

    @BindView(R.id.tv_merge)
    TextView tvMerge;

    /**
     * An empty code skips the uniqueness check and saves at once. A non-empty code is only sent to
     * the presenter with the customer id, and nothing is saved here; the confirm button of
     * showCodeExistsDialog leads back to dispatchSave.
     */
    private void validateCodeAndSave() {
        String no = seiCode.getEditText().getText().toString().trim();
        if (TextUtils.isEmpty(no)) {
            dispatchSave();
        } else {
            presenter.checkCustomerUnique(customer.customerEntity.customerId, seiCode.getEditText().getText().toString().trim());
        }
    }

    /**
     * 展示客户详情
     */
    @SuppressLint("ClickableViewAccessibility")
    private void fillCustomerData() {
        // Status bit 0x80 is treated as the blacklist flag. It is read once here, so the touch
        // lambdas below keep the value from fill time even if the status changes later.
        boolean isBlackListCustomer = (customer.customerEntity.customerStatus & 0x80L) != 0;

        // Edit mode is used for any visitor, even one with id 0, and for any stored customer. Only
        // a non-visitor with id 0 takes the add-customer branch.
        if (isVisitor || customer.customerEntity.customerId != 0) {
            topBar.setTitle(R.string.edit_customer);

            // Deleting requires a non-visitor record and the extended order authority checked with
            // 1L; merging only requires a non-visitor record.
            tvDelete.setVisibility((!isVisitor && AuthorityUtils.canOrderExtend(1L)) ? View.VISIBLE : View.GONE);

            tvMerge.setVisibility(!isVisitor ? View.VISIBLE : View.GONE);

            scMustPay.setChecked((customer.customerEntity.customerStatus & 0x40L) != 0);
            // The touch listener can consume touches so the switch never toggles; see
            // onMustPayTouch for the rules.
            scMustPay.setOnTouchListener((v, event) -> onMustPayTouch(isBlackListCustomer, v, event));

            seiName.getEditText().setText(customer.customerEntity.customerName);
            seiCode.getEditText().setText(customer.customerEntity.customerNo);
            seiPhone.getEditText().setText(customer.customerEntity.customerPhone);
            seiEmail.getEditText().setText(customer.customerEntity.customerEmail);

            // A visitor who has not been stored yet will be created on save, so the initial debt
            // and balance inputs are shown with the same decimal filters as a new customer.
            if (isVisitor && customer.customerEntity.customerId == 0) {
                llInit.setVisibility(View.VISIBLE);
                ViewUtils.setDecimalInputFilter(seiInitDebt.getEditText(), 10, decimalPlaces);
                ViewUtils.setDecimalInputFilter(seiInitBalance.getEditText(), 10, decimalPlaces);
            } else {
                llInit.setVisibility(View.GONE);
            }

            // The verification panel appears when the phone bit (0x10) or the email bit (0x20) is
            // set.
            if ((customer.customerEntity.customerStatus & 0x10L) != 0 ||
                    (customer.customerEntity.customerStatus & 0x20L) != 0) {
                llCheckStatus.setVisibility(View.VISIBLE);
            } else {
                llCheckStatus.setVisibility(View.GONE);
            }
            // A verified value becomes read-only and a tap shows a hint instead. If only the phone
            // is verified the email row is hidden, and the next block does the same for the phone
            // when only the email is verified. Because setEditFocusable(true) also requests focus,
            // the final focus is decided by the call at the end of this method.
            if ((customer.customerEntity.customerStatus & 0x10L) == 0) {//未校验手机号
                setEditFocusable(seiPhone.getEditText(), true);
            } else {//已校验手机号
                setEditFocusable(seiPhone.getEditText(), false);
                seiPhone.getEditText().setOnClickListener(this::onPhoneClick);
                //没校验邮箱不显示邮箱栏
                if ((customer.customerEntity.customerStatus & 0x20L) == 0) {
                    seiEmail.setVisibility(View.GONE);
                }
            }
            if ((customer.customerEntity.customerStatus & 0x20L) == 0) {//未校验邮箱
                setEditFocusable(seiEmail.getEditText(), true);
            } else {//已校验邮箱
                setEditFocusable(seiEmail.getEditText(), false);
                seiEmail.getEditText().setOnClickListener(this::onEmailClick);
                //没校验手机号不显示手机号栏
                if ((customer.customerEntity.customerStatus & 0x10L) == 0) {
                    seiPhone.setVisibility(View.GONE);
                }
            }

            seiCompanyName.getEditText().setText(customer.customerEntity.companyName);
            // A customer linked to a company (companyId > 0) cannot rename the company; tapping
            // the field shows the affiliated-enterprise toast.
            if (customer.customerEntity.companyId > 0) {
                setEditFocusable(seiCompanyName.getEditText(), false);
                seiCompanyName.getEditText().setOnClickListener(this::onCompanyNameClick);
            } else {
                setEditFocusable(seiCompanyName.getEditText(), true);
            }
            seiAddress.getEditText().setText(customer.addressEntity.address);
            seiRemark.getEditText().setText(customer.customerEntity.remark);
            sjiHandlerPerson.setSettingText(customer.customerEntity.handlerStaffName);

            refreshAreaText();

            // The cloud switch mirrors bit 8 and the copy and sync switch mirrors bit 0x200 of the
            // loaded status.
            scCloudOpen.setChecked((customer.customerEntity.customerStatus & 8L) != 0);
            scCloudOpen.setOnTouchListener((v, event) -> onCloudOpenTouch(isBlackListCustomer, v, event));
            scAllowsCopySyncProd.setChecked((customer.customerEntity.customerStatus & 0x200L) != 0);
        } else {
            topBar.setTitle(R.string.add_customer);
            tvDelete.setVisibility(View.GONE);
            tvMerge.setVisibility(View.GONE);
            llCheckStatus.setVisibility(View.GONE);
            // A new customer starts with cloud access on. The initial balance row depends on bit 1
            // of the corporation's customerFlag, and the must-pay default comes from bit 512 of
            // cloudStoreFlag.
            scCloudOpen.setChecked(true);
            refreshAreaText();
            llInit.setVisibility(View.VISIBLE);
            ViewUtils.setDecimalInputFilter(seiInitDebt.getEditText(), 10, decimalPlaces);
            ViewUtils.setDecimalInputFilter(seiInitBalance.getEditText(), 10, decimalPlaces);
            seiInitBalance.setVisibility((KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporationSetting().customerFlag & 1L) != 0 ? View.VISIBLE : View.GONE);
            scMustPay.setChecked((KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporationSetting().cloudStoreFlag & 512L) != 0);
        }

        // A blacklisted customer keeps only the code, remark and switches editable. That is why
        // focus goes to the code field instead of the name field in that case.
        if (isBlackListCustomer) {
            setEditFocusable(seiName.getEditText(), false);
            setEditFocusable(seiPhone.getEditText(), false);
            setEditFocusable(seiEmail.getEditText(), false);
            setEditFocusable(seiCompanyName.getEditText(), false);
            setEditFocusable(seiAddress.getEditText(), false);
        }
        ViewUtils.focusAndMoveCursorToEnd(isBlackListCustomer ? seiCode.getEditText() : seiName.getEditText());
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_edit_customer);
        immersionBar.keyboardEnable(true).init();

        // Length limits: name 40, code 50, company 40, address 200, remark 200 characters.
        seiName.addFilter(new InputFilter.LengthFilter(40));
        seiCode.addFilter(new InputFilter.LengthFilter(50));
        seiCompanyName.addFilter(new InputFilter.LengthFilter(40));
        seiAddress.addFilter(new InputFilter.LengthFilter(200));
        seiRemark.addFilter(new InputFilter.LengthFilter(200));

        MerchantInfo merchantInfo = KpApp.getAppComponent().getDataManager().getCorporationManager().getMerchantInfo();
        // The must-pay row needs merchant info with configStatus 1 and cloud support. The cloud
        // address row and the cloud switch only need cloud support.
        rlMustPay.setVisibility((merchantInfo != null && merchantInfo.configStatus == 1 && CorpDataUtils.getCorpRead().isHasCloud())
                ? View.VISIBLE : View.GONE);
        sjiCloudOrderAddress.setVisibility(CorpDataUtils.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);
        scCloudOpen.setVisibility(CorpDataUtils.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);

        // The phone row is hidden when the current staff may not view phones for this customer's
        // handler. Visitors are always checked, and non-visitors only when already stored, so a
        // brand-new customer always sees the phone row. fillCustomerData may hide it later but
        // never shows it again.
        if ((isVisitor && !SessionManager.getInstance().getStaffRead().hasViewCustomerPhone(customer.customerEntity.handlerStaffId)) ||
                (!isVisitor && (customer.customerEntity.customerId != 0)
                        && !SessionManager.getInstance().getStaffRead().hasViewCustomerPhone(customer.customerEntity.handlerStaffId))) {
            seiPhone.setVisibility(View.GONE);
        } else {
            seiPhone.setVisibility(View.VISIBLE);
        }

        // The price dialog is built before the form is filled. For a new customer it can also set
        // the default price label and write defaultPriceTpye or customerTagId into the customer.
        showPriceDialog();
        // A cloudOrderAddressType of 0 shows the input-address label, and any other value shows
        // the customer-default-address label.
        sjiCloudOrderAddress.setSettingText(customer.customerEntity.cloudOrderAddressType == 0 ?
                R.string.cloud_order_input_address : R.string.customer_default_address);
        fillCustomerData();
        // The staff list is requested up front so the handler dialog is usually ready before the
        // row is tapped; its reply also refreshes the handler label.
        presenter.loadStaffList();
    }

    @Override
    protected void initListeners() {
        topBar.setRightOnClickListener(this::onTopBarSaveClick);
        scMustPay.setOnCheckedChangeListener(this::onMustPayChanged);
        scAllowsCopySyncProd.setOnCheckedChangeListener(this::onAllowsCopyChanged);
        seiPhone.getEditText().setOnFocusChangeListener(this::onPhoneFocusChanged);
        // Keeps customer.addressEntity.address equal to the untrimmed field text as it is typed,
        // so code that reads the customer before saving sees the current address.
        seiAddress.addTextWatcher(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                customer.addressEntity.address = s.toString();
            }
        });
    }

    /**
     * Returning true consumes the touch so the switch cannot toggle. For a company-linked customer
     * it is always blocked, with the toast shown only on ACTION_UP so a tap gives one toast rather
     * than one per DOWN or MOVE event. Otherwise it is blocked only for a blacklisted customer.
     */
    private boolean onMustPayTouch(boolean isBlackListCustomer, View view, MotionEvent motionEvent) {
        if (customer.customerEntity.companyId > 0) {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                showToastRes(R.string.affiliated_enterprise_edit_invalid);
            }
            return true;
        } else {
            return isBlackListCustomer;
        }
    }

    private void onPhoneClick(View view) {
        showToastRes(R.string.cloud_checked_phone_hint);
    }

    private void onEmailClick(View view) {
        showToastRes(R.string.cloud_checked_email_hint);
    }

    private void onCompanyNameClick(View view) {
        showToastRes(R.string.affiliated_enterprise_edit_invalid);
    }

    /**
     * Same rule as onMustPayTouch for the cloud switch. disabled receives the blacklist flag
     * captured in fillCustomerData.
     */
    private boolean onCloudOpenTouch(boolean disabled, View view, MotionEvent motionEvent) {
        if (customer.customerEntity.companyId > 0) {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                showToastRes(R.string.affiliated_enterprise_edit_invalid);
            }
            return true;
        } else {
            return disabled;
        }
    }

    /**
     * Opens the merge chooser with this customer's id and the choose flag. A RESULT_OK reply
     * closes this screen as well.
     */
    private void startMergeCustomer() {
        Intent intent = new Intent(activity, ChooseMergeCustomerActivity.class);
        intent.putExtra("customer_id", customer.customerEntity.customerId);
        intent.putExtra("choose_merge_customer", true);
        ActivityLauncher.withActivity(activity).startForResult(intent, this::onMergeResult);
    }

    private void onMergeResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            closeActivity();
        }
    }

    /**
     * Only the entity's handler id changes here; the handlerStaffId field used for the permission
     * check keeps its intent value.
     */
    private void onHandlerPersonSelected(int position, Staff selected) {
        customer.customerEntity.handlerStaffId = selected.staffId;
        sjiHandlerPerson.setSettingText(selected.staffName);
    }

    /**
     * 选择归属人回调
     */
    public void showHandlerPersonDialog(List<Staff> staffList) {
        // Rebuilds the handler dialog from the staff list, marking as selected only the staff
        // whose id matches the current handler and refreshing the label with that staff's name.
        // The ArrayList copy is shallow, so setSelected also changes the Staff objects in the
        // caller's list. The dialog is only built here, not shown.
        List<Staff> itemList = new ArrayList<>(staffList);
        for (int i = 0; i < itemList.size(); i++) {
            Staff staffEntity = itemList.get(i);
            if (staffEntity.staffId == customer.customerEntity.handlerStaffId) {
                staffEntity.setSelected(true);
                sjiHandlerPerson.setSettingText(staffEntity.staffName);
            } else {
                staffEntity.setSelected(false);
            }
            itemList.set(i, staffEntity);
        }
        handlerPersonDialog = new BottomListDialog<>(activity, itemList, getString(R.string.choose_handler_person),
                R.style.BottomDialog);
        handlerPersonDialog.setOnSelectListener(this::onHandlerPersonSelected);
    }

    /**
     * 创建新增客户时的默认价格选项弹窗
     */
    private void showNewCustomerPriceDialog() {
        // Starts from the corporation's default price type id and default tag id for new
        // customers.
        long priceId = KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporationSetting().customerPriceId;
        long tag = KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporationSetting().customerTagId;
        List<QuotePrice> priceTypes = new ArrayList<>();
        CorpSettingRead sr = KpApp.getAppComponent().getDataManager().getCorporationManager().getCorpSettingRead();
        List<CustomerTag> tagsList = KpApp.getAppComponent().getDataManager().getCorporationManager().getCustomerTags();
        List<ProductSetting.PriceType> priceTypeList = KpApp.getAppComponent().getDataManager().getCorporationManager().getProductSetting().priceTypeList;
        // The condition comes down to "tag pricing (bit 8 of customerFlag) is on and a default tag
        // is set". For example, flag 8 with tag 5 takes this branch, while flag 8 with tag 0, or
        // flag 0 with any tag, takes the else branch.
        if ((sr.getCustomerFlag() & 8L) != 0 &&
                (((sr.getCustomerFlag() & 8L) == 0) || tag != 0)) {
            // In the tag branch every enabled price type is listed unselected. Each tag is then
            // listed, and the one equal to the default tag is selected, written to customerTagId
            // and shown as the label.
            for (int i = 0; i < priceTypeList.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                quotePrice.priceType = priceTypeList.get(i);
                if (quotePrice.priceType.priceTypeStatus) {
                    quotePrice.select = false;
                    priceTypes.add(quotePrice);
                }
            }
            for (int i = 0; i < tagsList.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                quotePrice.customerTag = tagsList.get(i);
                if (quotePrice.customerTag.tagId == tag) {
                    quotePrice.select = true;
                    customer.customerEntity.customerTagId = tag;
                    sjiDefaultPrice.setSettingText(quotePrice.customerTag.tagName);
                } else {
                    quotePrice.select = false;
                }
                priceTypes.add(quotePrice);
            }
        } else {
            // In the price branch a disabled type is left out of the list, but its title is still
            // shown if its position equals defaultPriceTpye. The enabled type whose id matches the
            // corporation default is selected, its position in the full list is stored and any tag
            // is cleared.
            for (int i = 0; i < priceTypeList.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                quotePrice.priceType = priceTypeList.get(i);
                if (!quotePrice.priceType.priceTypeStatus) { //停用
                    if (i == customer.customerEntity.defaultPriceTpye) {
                        sjiDefaultPrice.setSettingText(quotePrice.priceType.getTitle());
                    }
                    continue;
                }

                if (quotePrice.priceType.priceTypeId == priceId) {
                    quotePrice.select = true;
                    customer.customerEntity.defaultPriceTpye = i;
                    customer.customerEntity.customerTagId = 0;//清空tagId
                    sjiDefaultPrice.setSettingText(quotePrice.priceType.priceTypeName);
                } else {
                    quotePrice.select = false;
                }
                priceTypes.add(quotePrice);
            }
            //选择标签默认价格
            if ((sr.getCustomerFlag() & 8L) != 0) {
                if (customer.customerEntity.customerTagId == 0) {
                    for (int i = 0; i < tagsList.size(); i++) {
                        QuotePrice quotePrice = new QuotePrice();
                        quotePrice.customerTag = tagsList.get(i);
                        quotePrice.select = false;
                        priceTypes.add(quotePrice);
                    }
                }
            }
        }
        quotePriceDialog = new ChooseQuotePriceDialog(activity, priceTypes, R.style.BottomDialog);
        quotePriceDialog.setOnPriceSelectedListener(this::onNewCustomerPriceSelected);
    }

    /**
     * A row without a tag is a price type, so its index becomes the default price and the tag is
     * cleared. A tag row only sets customerTagId and leaves defaultPriceTpye as it was.
     */
    private void onNewCustomerPriceSelected(int position, QuotePrice selected) {
        if (selected.customerTag == null) {
            customer.customerEntity.defaultPriceTpye = selected.priceType.index;
            customer.customerEntity.customerTagId = 0;
            sjiDefaultPrice.setSettingText(selected.priceType.priceTypeName);
        } else {
            customer.customerEntity.customerTagId = selected.customerTag.tagId;
            sjiDefaultPrice.setSettingText(selected.customerTag.tagName);
        }
    }

    /**
     * 创建默认价格弹窗
     */
    private void showPriceDialog() {
        //新增客户页面
        if (customer.customerEntity.customerId == 0) {
            showNewCustomerPriceDialog();
        } else {//编辑客户页面
            showEditPriceDialog();
        }
    }

    //编辑客户时创建默认价格弹窗
    private void showEditPriceDialog() {
        List<QuotePrice> priceTypes = new ArrayList<>();
        CorpSettingRead sr = KpApp.getAppComponent().getDataManager().getCorporationManager().getCorpSettingRead();
        List<CustomerTag> tagsList = KpApp.getAppComponent().getDataManager().getCorporationManager().getCustomerTags();
        List<ProductSetting.PriceType> priceTypeList = KpApp.getAppComponent().getDataManager().getCorporationManager().getProductSetting().priceTypeList;
        // This reduces to "tag pricing is on and the customer has a tag". A customer with tag 0
        // gets the price-type list, with tags appended unselected when tag pricing is on.
        if ((sr.getCustomerFlag() & 8L) != 0 &&
                (((sr.getCustomerFlag() & 8L) == 0) || customer.customerEntity.customerTagId != 0)) {
            for (int i = 0; i < priceTypeList.size(); i++) {//价格
                QuotePrice quotePrice = new QuotePrice();
                quotePrice.priceType = priceTypeList.get(i);
                if (quotePrice.priceType.priceTypeStatus) {
                    quotePrice.select = false;
                    priceTypes.add(quotePrice);
                }
            }
            for (int i = 0; i < tagsList.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                quotePrice.customerTag = tagsList.get(i);
                if (quotePrice.customerTag.tagId == customer.customerEntity.customerTagId) {
                    //选中tagId
                    quotePrice.select = true;
                    sjiDefaultPrice.setSettingText(quotePrice.customerTag.tagName);
                } else {
                    quotePrice.select = false;
                }
                priceTypes.add(quotePrice);
            }
        } else {
            for (int i = 0; i < priceTypeList.size(); i++) {//价格
                QuotePrice quotePrice = new QuotePrice();
                quotePrice.priceType = priceTypeList.get(i);
                if (!quotePrice.priceType.priceTypeStatus) { //停用
                    if (i == customer.customerEntity.defaultPriceTpye) {
                        sjiDefaultPrice.setSettingText(quotePrice.priceType.getTitle());
                    }
                    continue;
                }
                if (i == customer.customerEntity.defaultPriceTpye) {
                    quotePrice.select = true;
                    sjiDefaultPrice.setSettingText(quotePrice.priceType.priceTypeName);
                } else {
                    quotePrice.select = false;
                }
                priceTypes.add(quotePrice);
            }
            if ((sr.getCustomerFlag() & 8L) != 0) {
                //选择标签
                if (customer.customerEntity.customerTagId == 0) {
                    for (int i = 0; i < tagsList.size(); i++) {
                        QuotePrice quotePrice = new QuotePrice();
                        quotePrice.customerTag = tagsList.get(i);
                        quotePrice.select = false;
                        priceTypes.add(quotePrice);
                    }
                }
            }
        }

        quotePriceDialog = new ChooseQuotePriceDialog(activity, priceTypes, R.style.BottomDialog);
        quotePriceDialog.setOnPriceSelectedListener(this::onPriceSelected);
    }

    /**
     * Same handling as onNewCustomerPriceSelected. A chosen tag takes priority over the price type
     * that is kept.
     */
    private void onPriceSelected(int position, QuotePrice selected) {
        if (selected.customerTag == null) {
            customer.customerEntity.defaultPriceTpye = selected.priceType.index;
            customer.customerEntity.customerTagId = 0;
            sjiDefaultPrice.setSettingText(selected.priceType.priceTypeName);
        } else {
            customer.customerEntity.customerTagId = selected.customerTag.tagId;
            sjiDefaultPrice.setSettingText(selected.customerTag.tagName);
        }
    }

    /**
     * Updates bit 0x200 of the working customer at once, so a later deep copy in updateCustomer
     * already carries it.
     */
    private void onAllowsCopyChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            customer.customerEntity.customerStatus |= 0x200L;
        } else {
            customer.customerEntity.customerStatus &= ~0x200L;
        }
    }

    /**
     * When the phone field loses focus with a non-empty value and the customer is not blacklisted,
     * the presenter looks up the number's location. The result reaches fillAreaFromLocation.
     */
    private void onPhoneFocusChanged(View view, boolean focused) {
        String phone = seiPhone.getEditText().getText().toString().trim();
        if (!focused && !TextUtils.isEmpty(phone) &&
                (customer.customerEntity.customerStatus & 0x80L) == 0) {
            presenter.queryPhoneLocation(phone);
        }
    }

    private void onTopBarSaveClick(Object clicked) throws Exception {
        validateCodeAndSave();
    }

    /**
     * Updates bit 0x40 of the working customer at once, for the same reason as
     * onAllowsCopyChanged.
     */
    private void onMustPayChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            customer.customerEntity.customerStatus |= 0x40L;
        } else {
            customer.customerEntity.customerStatus &= ~0x40L;
        }
    }

    /**
     * 确认弹窗，确认后置位 sysStatus 并提交客户
     */
    public void showDisableConfirm(String s) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(s);
        TwoButtonDialog dialog = builder.build(activity);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View top) {
                // The copy, not the working customer, gets bit 1 of sysStatus, so the form state
                // is unchanged if the call does not complete. Cancel does nothing.
                Customer data = SerializeUtil.deepCopy(customer);
                data.customerEntity.sysStatus |= 1;
                presenter.enableCustomer(data);
            }

            @Override
            public void onCancel(View bottom) {

            }
        });
        dialog.show();
    }

    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            //删除客户
            case R.id.tv_delete:
                // Deletes without a confirmation step. A deep copy with bit 1 of sysStatus set is
                // sent to the presenter, and the working customer is left untouched.
                Customer deleteCustomer = SerializeUtil.deepCopy(customer);
                deleteCustomer.customerEntity.sysStatus |= 1;
                presenter.deleteCustomer(deleteCustomer);
                break;
            //合并客户
            case R.id.tv_merge:
                startMergeCustomer();
                break;
            //选择归属人
            case R.id.sji_handler_person:
                // Uses the handlerStaffId field, the handler from the intent, so picking a new
                // handler does not affect the check. A new non-visitor customer is never blocked.
                if ((isVisitor && !SessionManager.getInstance().getStaffRead().hasViewCustomerPhone(handlerStaffId)) ||
                        ((!isVisitor) && customer.customerEntity.customerId != 0
                                && !SessionManager.getInstance().getStaffRead().hasViewCustomerPhone(handlerStaffId))) {
                    showToastRes(R.string.change_handler_person_no_permission);
                    return;
                }
                // A null dialog means the staff list has not arrived yet, so it is requested
                // again. showHandlerPersonDialog builds the dialog without showing it, so a second
                // tap opens it.
                if (handlerPersonDialog == null) {
                    presenter.loadStaffList();
                } else {
                    handlerPersonDialog.show();
                }
                break;
            case R.id.sji_default_price:
                // Company-linked customers cannot change the default price; otherwise the dialog
                // built in initData is shown.
                if (customer.customerEntity.companyId > 0) {
                    showToastRes(R.string.affiliated_enterprise_edit_invalid);
                    return;
                }
                quotePriceDialog.show();
                break;
            case R.id.sji_cloud_order_address: {
                if (customer.customerEntity.companyId > 0) {
                    showToastRes(R.string.affiliated_enterprise_edit_invalid);
                    return;
                }
                // Blacklisted customers tap this row without any effect or message.
                if ((customer.customerEntity.customerStatus & 0x80L) != 0) return;
                showCloudOrderAddressDialog();
                break;
            }
            case R.id.rl_area:
                if ((customer.customerEntity.customerStatus & 0x80L) != 0) return;
                SelectAreaDialogFragment fragment = new SelectAreaDialogFragment();
                Customer.Address localAddress = customer.addressEntity;
                // When the customer has no country, the picker starts from the last area saved in
                // local storage by areaSelectCallback; otherwise it starts from the customer's own
                // address.
                Customer.Address lastAddress = LocalManager.getInstance().getObjectWithScope("local.customer.add.address", Customer.Address.class, false);
                fragment.setInitialAddress((TextUtils.isEmpty(customer.addressEntity.country) && lastAddress != null) ?
                        lastAddress : localAddress);
                fragment.setAreaSelectListener(areaSelectCallback);
                fragment.show(getSupportFragmentManager(), "address");
                break;
            case R.id.iv_delete: //删除地址
                // Clears all four area names to "" and their ids to 0. The address line itself is
                // kept.
                customer.addressEntity.country = customer.addressEntity.province =
                        customer.addressEntity.city = customer.addressEntity.district = "";
                customer.addressEntity.countryId = customer.addressEntity.provinceId =
                        customer.addressEntity.cityId = customer.addressEntity.districtId = 0;
                refreshAreaText();
                break;
            default:
                break;
        }
    }

    /**
     * The two options carry ids 0 and 1, and each is marked chosen when it matches the current
     * cloudOrderAddressType. Rebuilding them when the dialog is reused keeps the marks in step
     * with the last accepted choice.
     */
    private void showCloudOrderAddressDialog() {
        if (orderAddressDialog == null) {
            List<SimpleSelectBean> options = new ArrayList<>();
            options.add(new SimpleSelectBean(getString(R.string.cloud_order_input_address), 0L,
                customer.customerEntity.cloudOrderAddressType == 0));
            options.add(new SimpleSelectBean(getString(R.string.customer_default_address), 1L,
                customer.customerEntity.cloudOrderAddressType == 1));
            orderAddressDialog = new BottomListDialog<>(activity, options,
                getString(R.string.new_cloud_default_order_address), R.style.BottomDialog);
            orderAddressDialog.setOnSelectListener((position, selected) ->
                onCloudOrderAddressSelected(options, position, selected));
        } else {
            List<SimpleSelectBean> options = new ArrayList<>();
            options.add(new SimpleSelectBean(getString(R.string.cloud_order_input_address), 0L,
                customer.customerEntity.cloudOrderAddressType == 0));
            options.add(new SimpleSelectBean(getString(R.string.customer_default_address), 1L,
                customer.customerEntity.cloudOrderAddressType == 1));
            orderAddressDialog.setItems(options);
        }
        orderAddressDialog.show();
    }

    private void onCloudOrderAddressSelected(List<SimpleSelectBean> options, int position, SimpleSelectBean selected) {
        long newType = selected.id;
        // Choosing the customer default address (1) while the customer has no address is refused.
        // A toast is shown, the marks are set back to option 0 and the stored type stays
        // unchanged.
        if (newType == 1 && TextUtils.isEmpty(customer.getAddress())) {
            showToastRes(R.string.change_cloud_order_address_hint);
            options.get(1).choose = false;
            options.get(0).choose = true;
            return;
        }
        customer.customerEntity.cloudOrderAddressType = (int) newType;
        sjiCloudOrderAddress.setSettingText(selected.title);
    }

    /**
     * Copies the four area names and ids into the customer and saves the selection under the
     * shared local key, so the next area picker for a customer without a country starts there. A
     * null selection changes nothing.
     */
    private SelectAreaDialogFragment.AreaSelectListener areaSelectCallback =
            new SelectAreaDialogFragment.AreaSelectListener() {
                @Override
                public void onAreaSelected(Customer.Address selectedAddress,
                                           String addressId) {
                    if (selectedAddress != null) {
                        customer.addressEntity.country = selectedAddress.country;
                        customer.addressEntity.province = selectedAddress.province;
                        customer.addressEntity.city = selectedAddress.city;
                        customer.addressEntity.district = selectedAddress.district;
                        customer.addressEntity.countryId = selectedAddress.countryId;
                        customer.addressEntity.provinceId = selectedAddress.provinceId;
                        customer.addressEntity.cityId = selectedAddress.cityId;
                        customer.addressEntity.districtId = selectedAddress.districtId;
                        LocalManager.getInstance().saveObjectWithScope("local.customer.add.address", selectedAddress, false);
                        refreshAreaText();
                    }
                }
            };

    private void refreshAreaText() {
        tvArea.setText(HashUtils.joinNonEmpty(" ", new String[]{
                customer.addressEntity.country,
                customer.addressEntity.province,
                customer.addressEntity.city,
                customer.addressEntity.district}));
        // The clear-area icon is shown only while the joined area text is non-empty after
        // trimming.
        if (TextUtils.isEmpty(tvArea.getText().toString().trim())) {
            ivDelete.setVisibility(View.GONE);
        } else {
            ivDelete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Making a field focusable also requests focus, so the last field enabled holds focus. Making
     * it non-focusable leaves any click listener active, which is how read-only fields still show
     * their hint toasts.
     */
    private void setEditFocusable(EditText editText, boolean focusable) {
        if (focusable) {
            editText.setFocusableInTouchMode(true);
            editText.setFocusable(true);
            editText.requestFocus();
        } else {
            editText.setFocusableInTouchMode(false);
            editText.setFocusable(false);
        }
    }

    /**
     * 编辑客户
     */
    private void updateCustomer() {
        // Works on a deep copy, and an empty name stops the save with a message before anything is
        // sent. The copy's must-pay and copy-sync bits come from the working customer at copy
        // time, which onMustPayChanged and onAllowsCopyChanged keep current. The cloud bit is set
        // on the copy from the switch.
        Customer saveCustomer = SerializeUtil.deepCopy(customer);
        String name = seiName.getEditText().getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showMessage(getString(R.string.please_input_name));
            return;
        }
        saveCustomer.customerEntity.customerName = name;
        saveCustomer.customerEntity.customerNo = seiCode.getEditText().getText().toString().trim();
        saveCustomer.customerEntity.customerPhone = seiPhone.getEditText().getText().toString().trim();
        saveCustomer.customerEntity.customerEmail = seiEmail.getEditText().getText().toString().trim();
        saveCustomer.customerEntity.companyName = seiCompanyName.getEditText().getText().toString().trim();
        saveCustomer.addressEntity.address = seiAddress.getEditText().getText().toString().trim();
        saveCustomer.customerEntity.remark = seiRemark.getEditText().getText().toString().trim();
        if (scCloudOpen.isChecked()) {
            saveCustomer.customerEntity.customerStatus |= 8L;
        } else {
            saveCustomer.customerEntity.customerStatus &= ~8L;
        }
        if (scMustPay.isChecked()) {
            customer.customerEntity.customerStatus |= 0x40L;
        } else {
            customer.customerEntity.customerStatus &= ~0x40L;
        }
        if (scAllowsCopySyncProd.isChecked()) {
            customer.customerEntity.customerStatus |= 0x200L;
        } else {
            customer.customerEntity.customerStatus &= ~0x200L;
        }
        // The filled copy is handed to presenter.disableCustomer; onEditSuccess and
        // showDisableConfirm are callbacks this screen exposes for the replies.
        presenter.disableCustomer(saveCustomer);
    }

    /**
     * 新增客户
     */
    private void createCustomer() {
        // Unlike updateCustomer, the working customer itself is filled and submitted. An empty
        // name stops the save with a message.
        String name = seiName.getEditText().getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showMessage(getString(R.string.please_input_name));
            return;
        }
        customer.customerEntity.customerName = name;
        customer.customerEntity.customerNo = seiCode.getEditText().getText().toString().trim();
        customer.customerEntity.customerPhone = seiPhone.getEditText().getText().toString().trim();
        customer.customerEntity.customerEmail = seiEmail.getEditText().getText().toString().trim();
        customer.customerEntity.companyName = seiCompanyName.getEditText().getText().toString().trim();
        customer.addressEntity.address = seiAddress.getEditText().getText().toString().trim();
        customer.customerEntity.remark = seiRemark.getEditText().getText().toString().trim();
        // Initial debt and balance are read only here, because those fields exist only when a
        // record is created.
        customer.customerEntity.initialDebt = NumberUtils.parseDouble(seiInitDebt.getEditText().getText().toString());
        customer.customerEntity.initialBalance = NumberUtils.parseDouble(seiInitBalance.getEditText().getText().toString());
        if (scCloudOpen.isChecked()) {
            customer.customerEntity.customerStatus |= 8L;
        } else {
            customer.customerEntity.customerStatus &= ~8L;
        }
        if (scMustPay.isChecked()) {
            customer.customerEntity.customerStatus |= 0x40L;
        } else {
            customer.customerEntity.customerStatus &= ~0x40L;
        }
        if (scAllowsCopySyncProd.isChecked()) {
            customer.customerEntity.customerStatus |= 0x200L;
        } else {
            customer.customerEntity.customerStatus &= ~0x200L;
        }
        // Visitor records get bit 1 of customerStatus set before saving, and the visitor flag is
        // also passed to the presenter.
        if (isVisitor) {
            customer.customerEntity.customerStatus |= 1;
        }
        presenter.saveCustomer(customer, isVisitor);
    }

    @Override
    protected EditCustomerPresenter createPresenter() {
        return new EditCustomerPresenter();
    }

    public void onAddSuccess(Customer selectedCustomer) {
        showMessage(getString(R.string.add_customer_success));
        closeActivity();
    }

    /**
     * Closes through onBackPressed, so success, merge and other closes all take the same path as
     * the back button.
     */
    public void closeActivity() {
        onBackPressed();
    }

    public void onEditSuccess() {
        showMessage(getString(R.string.edit_customer_success));
        closeActivity();
    }

    public void fillAreaFromLocation(PhoneLocation location) {
        // Applies the looked-up location only when it has a non-zero countryId and no area is
        // shown yet, so an area the user picked is never overwritten. The district is cleared
        // because the lookup gives only country, province and city.
        if (location != null && location.countryId != 0 && TextUtils.isEmpty(tvArea.getText().toString().trim())) {
            customer.addressEntity.country = location.countryName;
            customer.addressEntity.province = location.provinceName;
            customer.addressEntity.city = location.cityName;
            customer.addressEntity.district = "";
            customer.addressEntity.countryId = location.countryId;
            customer.addressEntity.provinceId = location.provinceId;
            customer.addressEntity.cityId = location.cityId;
            customer.addressEntity.districtId = 0;
            refreshAreaText();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On POS devices the hardware confirm key runs the same save as the top bar button and
        // consumes the event; other keys and devices get the default handling.
        if (DeviceModelUtils.DeviceChecker.isPosDevice()) {
            if (KeyUtils.isConfirmKey(keyCode)) {
                validateCodeAndSave();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows the error text as the title of a single-button dialog.
     */
    public void showErrorDialog(String error) {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(error);
        builder.build(activity).show();
    }

    /**
     * Id 0 means the record is not stored yet. This includes visitors with id 0, which go through
     * createCustomer with the visitor bit.
     */
    public void dispatchSave() {
        if (customer.customerEntity.customerId == 0) {
            createCustomer();
        } else {
            updateCustomer();
        }
    }

    /**
     * Warns that the code already exists; confirming saves anyway with the duplicate code, and
     * cancelling leaves the form open.
     */
    public void showCodeExistsDialog() {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(getString(R.string.customer_no_is_exit_hint));
        TwoButtonDialog dialog = builder.build(activity);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View top) {
                dispatchSave();
            }

            @Override
            public void onCancel(View bottom) {

            }
        });
        dialog.show();
    }

    @Override
    protected void initViews() {
        // initData and fillCustomerData read decimalPlaces, isVisitor and customer, so they must
        // all be set here before those run.
        decimalPlaces = 2;
        isVisitor = getIntent().getBooleanExtra("Visitor", false);
        // If the "customer" extra is missing or cannot be deserialized, a new local customer is
        // created and assigned to the current staff. In that case handlerStaffId stays 0.
        customer = (Customer) SerializeUtil.deserialize(getIntent().getByteArrayExtra("customer"));
        if (customer == null) {
            customer = LocalManager.getInstance().createCustomer();
            customer.customerEntity.handlerStaffId = KpApp.getAppComponent().getSessionManager().getStaffId();
        } else {
            this.handlerStaffId = customer.customerEntity.handlerStaffId;
        }
    }
}
