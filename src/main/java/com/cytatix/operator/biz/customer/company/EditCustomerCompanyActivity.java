/*
 * Edits a customer's company record: the screen either adds a new company for a customer or edits
 * or deletes an existing one, choosing the mode by whether companyId is 0. launch packs either the
 * customer (add) or the company plus customer id (edit) into the intent, and initViews unpacks
 * them into the shared company and customer fields. Every widget listener writes straight into
 * company, and the save button or POS enter key turns the form into an add or update call on the
 * presenter. The presenter calls back through onAddSuccess, onUpdateSuccess, onDeleteSuccess and
 * showPhoneLocation, and each of the first three closes the screen.
 */
package com.cytatix.operator.biz.customer.company;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.customer.area.SelectAreaDialogFragment;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.pojo.CorpSettingRead;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerCompany;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.MerchantInfo;
import com.cytatix.operator.pojo.PhoneLocation;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.QuotePrice;
import com.cytatix.operator.pojo.SimpleSelectBean;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.HashUtils;
import com.cytatix.operator.utils.KeyUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseQuotePriceDialog;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Holds one mutable CustomerCompany that all listeners, dialogs and submit paths read and write;
 * companyStatus bit 8 mirrors the cloud switch and bit 0x40 mirrors the must-pay switch.
 */
public class EditCustomerCompanyActivity extends BasePerfectActivity<EditCustomerCompanyPresenter> implements
    EditCustomerCompanyView {


  @BindView(R.id.rl_must_pay) RelativeLayout rlMustPay;
  @BindView(R.id.tv_area) TextView tvArea;
  @BindView(R.id.sc_must_pay) SwitchCompat scMustPay;
  @BindView(R.id.sc_cloud_open) SwitchCompat scCloudOpen;
  @BindView(R.id.top_bar) SimpleActionBar topBar;
  @BindView(R.id.tv_delete) TextView tvDelete;
  @BindView(R.id.sei_address) SettingEditItem seiAddress;
  @BindView(R.id.iv_delete) ImageView ivDelete;
  @BindView(R.id.sei_admin) SettingEditItem seiAdmin;
  @BindView(R.id.sei_phone) SettingEditItem seiPhone;
  @BindView(R.id.sei_name) SettingEditItem seiName;
  @BindView(R.id.sji_default_price) SettingJumpItem sjiDefaultPrice;
  /**
   * Returned by createPresenter, so the base class's presenter field refers to this injected
   * instance.
   */
  @Inject EditCustomerCompanyPresenterImpl companyPresenter;
  @BindView(R.id.sji_cloud_order_address) SettingJumpItem sjiCloudOrderAddress;

  private CustomerCompany company;
  /**
   * Only set in add mode; in edit mode it stays null, so each use is guarded by a companyId == 0
   * check.
   */
  private Customer customer;
  /**
   * Built once in initData by showQuotePriceDialog and shown when the default price row is
   * clicked.
   */
  private ChooseQuotePriceDialog priceDialog;
  /**
   * Created lazily on first open of the cloud order address picker, then reused with fresh items.
   */
  private BottomListDialog<SimpleSelectBean> cloudAddressDialog;

  @Override
  public void onAddSuccess() {
    // RESULT_OK tells the caller that the company list changed.
    setResult(RESULT_OK);
    showMessage(getString(R.string.add_company_success));
    onBackPressed();
  }

  @Override
  public void showPhoneLocation(PhoneLocation location) {
    //填充地址
    if (location != null && location.countryId != 0L && TextUtils
        .isEmpty(tvArea.getText().toString().trim())) {
      company.countryId = location.countryId;
      company.country = location.countryName;
      company.provinceId = location.provinceId;
      company.province = location.provinceName;
      company.cityId = location.cityId;
      company.city = location.cityName;
      //由于只能选择到市， 因此在更改位置的时候，需要重置区县的id
      company.districtId = 0l;
      company.district = "";
      showAreaText();
    }
  }

  @Override
  protected EditCustomerCompanyPresenter createPresenter() {
    return companyPresenter;
  }

  /**
   * Must stay true so that companyPresenter is injected before createPresenter reads it.
   */
  @Override public boolean needsInjection() {
    return true;
  }


  @Override
  public void onDeleteSuccess() {
    setResult(RESULT_OK);
    onBackPressed();
  }

  @Override
  public void onUpdateSuccess() {
    showMessage(getString(R.string.edit_company_success));
    onBackPressed();
  }

  /**
   * Only set in edit mode from the "customer_id" extra and passed to delete and update; in add
   * mode it stays 0.
   */
  private long customerId;

  @Override
  protected void initViews() {
    super.initViews();
    // A missing "customer_company" extra yields null here, which is what selects add mode.
    company = (CustomerCompany) SerializeUtil
        .deserialize(getIntent().getByteArrayExtra("customer_company"));
    if (company == null) {
      // In add mode the intent must carry "customer", because its customerId is read right away
      // and a missing extra would fail on the dereference.
      company = LocalManager.getInstance().createCustomerCompany();
      customer = (Customer) SerializeUtil.deserialize(getIntent().getByteArrayExtra("customer"));
      company.createCustomerId = customer.customerEntity.customerId;
    } else {
      customerId = getIntent().getLongExtra("customer_id", 0);
    }
  }

  @Override
  protected void initListeners() {
    // Save picks add or update through onSaveClick, using the same companyId test as the enter-key
    // path in onKeyDown.
    topBar.setRightOnClickListener(this::onSaveClick);

    scMustPay.setOnCheckedChangeListener(this::onMustPayChanged);

    // The phone's home location is looked up only when focus leaves a non-empty phone field.
    seiPhone.getEditText().setOnFocusChangeListener(this::onPhoneFocusChanged);

    seiAddress.addTextWatcher(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        // Keeps company.address in step with every keystroke; the submit methods still re-read and
        // trim the field.
        company.address = s.toString();
      }
    });
  }

  @Override
  protected void initData() {
    // Relies on company being set by initViews, since the cloud address label and both helpers at
    // the end read it.
    setContentView(R.layout.activity_edit_customter_company);
    immersionBar.keyboardEnable(true).init();

    // Caps input at 40 characters for the name and the manager and 200 for the address.
    seiName.addFilter(new InputFilter.LengthFilter(40));
    seiAdmin.addFilter(new InputFilter.LengthFilter(40));
    seiAddress.addFilter(new InputFilter.LengthFilter(200));

    MerchantInfo merchantInfo = KpApp.getAppComponent().getSessionManager().getDataManager().getMerchantInfo();
    scCloudOpen.setVisibility(CorpDataUtils.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);
    sjiCloudOrderAddress.setVisibility(CorpDataUtils.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);
    // The must-pay row needs all three of: merchant info present, configStatus equal to 1, and
    // cloud enabled for the corporation; either cloud view is shown on the cloud check alone.
    rlMustPay.setVisibility(merchantInfo != null && merchantInfo.configStatus == 1 && CorpDataUtils.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);
    // cloudOrderAddressType 0 means the address typed on the order; any other value shows the
    // customer default address label.
    sjiCloudOrderAddress.setSettingText(company.cloudOrderAddressType == 0 ? R.string.cloud_order_input_address : R.string.customer_default_address);

    showQuotePriceDialog();
    bindCompanyForm();
  }


  /**
   * Writes the trimmed form values and switch states straight into company, then asks the
   * presenter to add it; an empty name stops the save with a message and changes nothing.
   */
  private void submitNewCompany() {
    String corpName = seiName.getEditText().getText().toString().trim();
    if (TextUtils.isEmpty(corpName)) {
      showMessage(getString(R.string.please_input_company_name));
      return;
    }
    company.companyName = corpName;
    company.companyManagerName = seiAdmin.getEditText().getText().toString().trim();
    company.companyManagerPhone = seiPhone.getEditText().getText().toString().trim();
    company.address = seiAddress.getEditText().getText().toString().trim();
    if (scCloudOpen.isChecked()) {
      // Worked example: status 0x40 with the cloud switch on becomes 0x48; with it off, 0x48 & ~8
      // gives 0x40.
      company.companyStatus |= 8L;
    } else {
      company.companyStatus &= ~8L;
    }

    if (scMustPay.isChecked()) {
      // Repeats what onMustPayChanged already did, so the status matches the switch even if the
      // listener did not fire.
      company.companyStatus |= 0x40L;
    } else {
      company.companyStatus &= ~0x40L;
    }

    presenter.addCustomerCompany(company);
  }

  private void bindCompanyForm() {
    // Add mode pre-fills only the customer's company name and defaults the cloud switch to on;
    // edit mode copies every stored field into the form.
    if (company.companyId == 0) {
      topBar.setTitle(R.string.add_company);
      //如果是添加商户  带入联系人信息
      seiName.getEditText().setText(TextUtils.isEmpty(customer.customerEntity.companyName)? "" : customer.customerEntity.companyName);
      tvDelete.setVisibility(View.GONE);
      scCloudOpen.setChecked(true);
      showAreaText();
      // A new company's must-pay default comes from bit 0x200 of the corporation's cloudStoreFlag.
      boolean mustPay = (KpApp.getAppComponent().getSessionManager().getDataManager().getCorporationSetting().cloudStoreFlag & 0x200L) == 0 ? false : true;
      scMustPay.setChecked(mustPay);
    } else {
      topBar.setTitle(R.string.edit_company);
      tvDelete.setVisibility(View.VISIBLE);
      seiName.getEditText().setText(company.companyName);
      seiAdmin.getEditText().setText(company.companyManagerName);
      seiPhone.getEditText().setText(company.companyManagerPhone);
      seiAddress.getEditText().setText(company.address);
      showAreaText();
      scCloudOpen.setChecked((company.companyStatus & 8L) == 0 ? false : true);
      scMustPay.setChecked((company.companyStatus & 0x40L) == 0 ? false : true);
    }
    // Leaves the cursor at the end of the name so the user can type at once.
    ViewUtils.focusAndMoveCursorToEnd(seiName.getEditText());
  }

  @OnClick({R.id.tv_delete, R.id.sji_default_price, R.id.iv_delete, R.id.rl_area,
      R.id.sji_cloud_order_address}) public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.rl_area:
        SelectAreaDialogFragment areaDialogFragment = new SelectAreaDialogFragment();
        //初始化地址
        Customer.Address address = LocalManager.getInstance()
            .getObjectWithScope("local.customer.add.address", Customer.Address.class, false);
        // Starts the picker from the company's own area when it has a country name; otherwise it
        // uses the last address saved under "local.customer.add.address", or the empty company
        // fields if nothing is saved.
        if (!TextUtils.isEmpty(company.country) || address == null) {
          address = new Customer.Address();
          address.country = company.country;
          address.province= company.province;
          address.city = company.city;
          address.district = company.district;
          address.countryId = company.countryId;
          address.provinceId = company.provinceId;
          address.cityId = company.cityId;
          address.districtId = company.districtId;
        }
        areaDialogFragment.setInitialAddress(address);
        //设置监听器
        areaDialogFragment.setAreaSelectListener(areaSelectListener);
        areaDialogFragment.show(getSupportFragmentManager(), "address");
        break;
      case R.id.iv_delete:
        //清除地址
        company.countryId = 0;
        company.provinceId = 0;
        company.cityId = 0;
        company.districtId = 0;
        company.country = "";
        company.province = "";
        company.city = "";
        company.district = "";
        showAreaText();
        break;
      case R.id.sji_default_price:
        priceDialog.show();
        break;
      case R.id.tv_delete:
        showDeleteConfirm();
        break;
      case R.id.sji_cloud_order_address:
        showCloudOrderAddressDialog();
        break;
    }
  }

  private SelectAreaDialogFragment.AreaSelectListener areaSelectListener = new SelectAreaDialogFragment.AreaSelectListener() {
    @Override
    public void onAreaSelected(Customer.Address address, String customerId) {
      if (address != null) {
        company.countryId = address.countryId;
        company.country = address.country;
        company.provinceId = address.provinceId;
        company.province = address.province;
        company.cityId = address.cityId;
        company.city = address.city;
        company.districtId = address.districtId;
        company.district = address.district;
        LocalManager.getInstance()
            .saveObjectWithScope("local.customer.add.address", address, false);
        //拼接地址
        showAreaText();
      }
    }
  };

  /**
   * 展示地址
   */
  private void showAreaText() {
    // The label is built from country, province, city and district through HashUtils.joinNonEmpty
    // with a space separator, and the clear icon is hidden whenever the result is blank.
    tvArea.setText(
        HashUtils.joinNonEmpty(" ", company.country, company.province, company.city, company.district));
    if (TextUtils.isEmpty(tvArea.getText().toString().trim())) {
      ivDelete.setVisibility(View.GONE);
    } else {
      ivDelete.setVisibility(View.VISIBLE);
    }
  }

  /**
   * The delete request goes out only on confirm; cancel just closes the dialog.
   */
  private void showDeleteConfirm() {
    TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
    builder.setContent(getString(R.string.delete_company_hint));
    builder.setConfirmText(getString(R.string.confirm_delete));
    TwoButtonDialog buttonDialog = builder.build(activity);
    buttonDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
      @Override
      public void onConfirm(View view) {
        presenter.deleteCustomerCompany(company.companyId, customerId);
      }

      @Override
      public void onCancel(View view) {

      }
    });
    buttonDialog.show();
  }

  /**
   * company == null selects add mode, and then customer must be non-null because initViews reads
   * its customerId; in edit mode customer is not passed at all.
   */
  public static void launch(Context context, CustomerCompany company, Customer customer, long customerId) {
    Intent intent = new Intent(context, EditCustomerCompanyActivity.class);
    if (company == null) {
      intent.putExtra("customer", SerializeUtil.serialize(customer));
    } else {
      intent.putExtra("customer_id", customerId);
      intent.putExtra("customer_company", SerializeUtil.serialize(company));
    }
    context.startActivity(intent);
  }

  /**
   * Builds the price list for a new company from the corporation's default price type and default
   * customer tag, and writes the chosen default into company so it is saved even if the user never
   * opens the dialog.
   */
  private void showNewQuotePriceDialog() {
    long storePriceId = KpApp.getAppComponent().getSessionManager().getDataManager().getCorporationSetting().customerPriceId;
    long storeTagId = KpApp.getAppComponent().getSessionManager().getDataManager().getCorporationSetting().customerTagId;
    List<QuotePrice> prices = new ArrayList<>();
    CorpSettingRead settingRead = KpApp.getAppComponent().getSessionManager().getDataManager().getCorpSettingRead();
    List<CustomerTag> customerTags = KpApp.getAppComponent().getSessionManager().getDataManager().getCustomerTags();
    ProductSetting setting = KpApp.getAppComponent().getSessionManager().getDataManager().getProductSetting();
    List<ProductSetting.PriceType> priceTypes = setting.priceTypeList;
    // This passes only when customer flag bit 8 is set and storeTagId is not 0, so a zero default
    // tag falls through to the price-type branch.
    if ((settingRead.getCustomerFlag() & 8L) != 0
        && ((settingRead.getCustomerFlag() & 8L) == 0
        || storeTagId != 0)) {
      //标签启用且已选择标签时，按标签选中
      for (int i = 0; i < priceTypes.size(); i++) {
        QuotePrice price = new QuotePrice();
        price.priceType = priceTypes.get(i);
        // Disabled price types (priceTypeStatus false) are left out of the list.
        if (price.priceType.priceTypeStatus) {
          price.select = false;
          prices.add(price);
        }
      }
      for (int i = 0; i < customerTags.size(); i++) {
        QuotePrice price = new QuotePrice();
        price.customerTag = customerTags.get(i);
        if (price.customerTag.tagId == storeTagId) {
          price.select = true;
          company.companyTagId = storeTagId;
          sjiDefaultPrice.setSettingText(price.customerTag.tagName);
        } else {
          price.select = false;
        }
        prices.add(price);
      }
    } else {
      //否则按有效的商品定价选中
      for (int i = 0; i < priceTypes.size(); i++) {
        QuotePrice price = new QuotePrice();
        price.priceType = priceTypes.get(i);
        if (price.priceType.priceTypeStatus) {
          if (price.priceType.priceTypeId == storePriceId) {
            price.select = true;
            // defaultPriceType stores the index in the full priceTypeList, counting disabled
            // types. Example: types A(on, id 5), B(off, id 6), C(on, id 7) with storePriceId 7
            // give the list A, C with C selected and defaultPriceType 2.
            company.defaultPriceType = i;
            company.companyTagId = 0;
            sjiDefaultPrice.setSettingText(price.priceType.priceTypeName);

          } else {
            price.select = false;
          }
          prices.add(price);
        } else {
          // A disabled type that still matches defaultPriceType is shown on the row by its title
          // but cannot be picked again.
          if (i == company.defaultPriceType) {
            sjiDefaultPrice.setSettingText(price.priceType.getTitle());
          }
        }
      }
      //客户标签
      if ((settingRead.getCustomerFlag() & 8L) != 0
          && company.companyTagId == 0) {
        for (int i = 0; i < customerTags.size(); i++) {
          QuotePrice price = new QuotePrice();
          price.customerTag = customerTags.get(i);
          price.select = false;
          prices.add(price);
        }
      }
    }
    priceDialog = new ChooseQuotePriceDialog(activity, prices, R.style.BottomDialog);
    priceDialog.setOnPriceSelectedListener(this::onNewPriceSelected);
  }

  /**
   * A price-type pick clears companyTagId, so a tag and a price type are never both active; a tag
   * pick leaves defaultPriceType unchanged.
   */
  private void onNewPriceSelected(int index, QuotePrice price) {
    if (price.customerTag == null) {
      company.defaultPriceType = price.priceType.index;
      company.companyTagId = 0;
      sjiDefaultPrice.setSettingText(price.priceType.priceTypeName);
    } else {
      company.companyTagId = price.customerTag.tagId;
      sjiDefaultPrice.setSettingText(price.customerTag.tagName);
    }
  }

  /**
   * Must run before the price row is clicked, since onViewClick calls priceDialog.show() with no
   * null check.
   */
  private void showQuotePriceDialog() {
    if (company.companyId == 0) {
      showNewQuotePriceDialog();
    } else {
      showEditQuotePriceDialog();
    }
  }

  /**
   * Same list layout as showNewQuotePriceDialog, but the selection comes from the company's own
   * companyTagId and defaultPriceType, and company is not changed here.
   */
  private void showEditQuotePriceDialog() {
    List<QuotePrice> prices = new ArrayList<>();
    CorpSettingRead settingRead = KpApp.getAppComponent().getSessionManager().getDataManager().getCorpSettingRead();
    List<CustomerTag> customerTags = KpApp.getAppComponent().getSessionManager().getDataManager().getCustomerTags();
    ProductSetting setting = KpApp.getAppComponent().getSessionManager().getDataManager().getProductSetting();
    List<ProductSetting.PriceType> priceTypes = setting.priceTypeList;
    // Passes only when customer flag bit 8 is set and the company already has a tag.
    if ((settingRead.getCustomerFlag() & 8L) != 0
        && ((settingRead.getCustomerFlag() & 8L) == 0
        || company.companyTagId != 0)) {
      //标签启用且已选择标签时，按标签选中
      for (int i = 0; i < priceTypes.size(); i++) {
        QuotePrice price = new QuotePrice();
        price.priceType = priceTypes.get(i);
        if (price.priceType.priceTypeStatus) {
          price.select = false;
          prices.add(price);
        }
      }
      for (int i = 0; i < customerTags.size(); i++) {
        QuotePrice price = new QuotePrice();
        price.customerTag = customerTags.get(i);
        if (price.customerTag.tagId == company.companyTagId) {
          price.select = true;
          sjiDefaultPrice.setSettingText(price.customerTag.tagName);
        } else {
          price.select = false;
        }
        prices.add(price);
      }
    } else {
      //否则按有效的商品定价选中
      for (int i = 0; i < priceTypes.size(); i++) {
        QuotePrice price = new QuotePrice();
        price.priceType = priceTypes.get(i);
        if (price.priceType.priceTypeStatus) {
          // Matches on the index i in the full list, just as defaultPriceType is stored by the
          // new-company path.
          if (i == company.defaultPriceType) {
            price.select = true;
            sjiDefaultPrice.setSettingText(price.priceType.priceTypeName);
          } else {
            price.select = false;
          }
          prices.add(price);
        } else {
          if (i == company.defaultPriceType) {
            sjiDefaultPrice.setSettingText(price.priceType.getTitle());
          }
        }
      }
      //客户标签
      if ((settingRead.getCustomerFlag() & 8L) != 0 && company.companyTagId==0) {
        for (int i = 0; i < customerTags.size(); i++) {
          QuotePrice price = new QuotePrice();
          price.customerTag = customerTags.get(i);
          price.select = false;
          prices.add(price);
        }
      }
    }
    priceDialog = new ChooseQuotePriceDialog(activity, prices, R.style.BottomDialog);
    priceDialog.setOnPriceSelectedListener(this::onEditPriceSelected);
  }

  /**
   * 编辑时切换选择定价或标签
   */
  private void onEditPriceSelected(int index, QuotePrice price) {
    if (price.customerTag == null) {
      company.defaultPriceType = price.priceType.index;
      company.companyTagId = 0;
      sjiDefaultPrice.setSettingText(price.priceType.priceTypeName);
    } else {
      company.companyTagId = price.customerTag.tagId;
      sjiDefaultPrice.setSettingText(price.customerTag.tagName);
    }
  }

  /**
   * companyId 0 marks a company that has never been saved.
   */
  private void onSaveClick(Object o) throws Exception {
    if (company.companyId == 0) {
      submitNewCompany();
    } else {
      submitEditCompany();
    }
  }

  /**
   * Keeps bit 0x40 in step with the switch as it is toggled, so the status is right even before
   * save.
   */
  private void onMustPayChanged(CompoundButton buttonView, boolean checked) {
    if (checked) {
      company.companyStatus |= 0x40L;
    } else {
      company.companyStatus &= ~0x40L;
    }
  }

  private void onPhoneFocusChanged(View v, boolean hasFocus) {
    String phone = seiPhone.getEditText().getText().toString().trim();
    // A focused or empty field triggers no lookup; the reply comes back through showPhoneLocation.
    if (!hasFocus && !TextUtils.isEmpty(phone)) {
      //获取地址
      presenter.queryPhoneLocation(phone);
    }
  }

  private void onCloudOrderAddressSelected(int index, SimpleSelectBean selectBean) {
    //如果当前是添加客户，且地址未填写
    if (company.companyId == 0 && selectBean.id == 1 && TextUtils.isEmpty(customer.getAddress())) {
      showToastRes(R.string.company_change_cloud_order_address_hint);
      return;
    }
    // The bean id, 0 or 1, becomes cloudOrderAddressType directly.
    company.cloudOrderAddressType = selectBean.id.intValue();
    sjiCloudOrderAddress.setSettingText(selectBean.title);
  }

  private void showCloudOrderAddressDialog() {
    if (cloudAddressDialog == null) {
      List<SimpleSelectBean> selects = new ArrayList<>();
      selects.add(new SimpleSelectBean(getString(R.string.cloud_order_input_address), 0l,
          company.cloudOrderAddressType == 0 ? true : false));
      selects.add(new SimpleSelectBean(getString(R.string.customer_default_address), 1l,
          company.cloudOrderAddressType == 1 ? true : false));
      cloudAddressDialog = new BottomListDialog<>(activity, selects,
          getString(R.string.new_cloud_default_order_address), R.style.BottomDialog);
      cloudAddressDialog.setOnSelectListener(this::onCloudOrderAddressSelected);
    } else {
      // Rebuilds the items on each later open so the check mark follows the current
      // cloudOrderAddressType.
      List<SimpleSelectBean> selects = new ArrayList<>();
      selects.add(new SimpleSelectBean(getString(R.string.cloud_order_input_address), 0l,
          company.cloudOrderAddressType == 0 ? true : false));
      selects.add(new SimpleSelectBean(getString(R.string.customer_default_address), 1l,
          company.cloudOrderAddressType == 1 ? true : false));
      cloudAddressDialog.setItems(selects);
    }
    cloudAddressDialog.show();

  }

  /******************************** 修改商户 ******************************/
  /**
   * 修改客户商户
   */
  private void submitEditCompany() {
    // Fills a deep copy, so the text fields and switch states are written into the copy sent to
    // the presenter; area, price and cloud address choices already held by company are carried
    // along in that copy.
    CustomerCompany newCompany = SerializeUtil.deepCopy(company);
    String corpName = seiName.getEditText().getText().toString().trim();
    if (TextUtils.isEmpty(corpName)) {
      showMessage(getString(R.string.please_input_company_name));
      return;
    }
    newCompany.companyName = corpName;
    newCompany.companyManagerName = seiAdmin.getEditText().getText().toString().trim();
    newCompany.companyManagerPhone = seiPhone.getEditText().getText().toString().trim();
    newCompany.address = seiAddress.getEditText().getText().toString().trim();
    if (scCloudOpen.isChecked()) {
      newCompany.companyStatus |= 8L;
    } else {
      newCompany.companyStatus &= ~8L;
    }

    if (scMustPay.isChecked()) {
      newCompany.companyStatus |= 0x40L;
    } else {
      newCompany.companyStatus &= ~0x40L;
    }

    presenter.updateCustomerCompany(newCompany, customerId);
  }

  /******************************** 按键处理 ******************************/

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // On devices that are not POS, every key goes to the default handling.
    if (!DeviceModelUtils.DeviceChecker.isPosDevice()) {
      return super.onKeyDown(keyCode, event);
    }
    if (KeyUtils.isEnterKey(keyCode)) {
      // On POS devices, enter saves just as the title-bar button does and is consumed by returning
      // true.
      if (company.companyId == 0) {
        submitNewCompany();
      } else {
        submitEditCompany();
      }
      return true;
    }

    return super.onKeyDown(keyCode, event);
  }

  public boolean isEnable() {
    return true;
  }

}
