/*
 * Presents a settings screen that loads a CorporationSetting and then a ProductSetting through the
 * injected CorporationManager. It binds their fields and the bits of cloudStoreFlag to switches
 * and text rows, and writes user edits back. Corporation edits are made on the held
 * corporationSetting in place and sent with saveCorporationSetting, whose callbacks rebind the
 * whole screen through bindCorporationSetting. Product edits are made on a deep copy and sent with
 * saveProductSetting, which reloads on success, so productSetting changes only through
 * onProductSettingLoaded. A failed load, or a null or invalid result, leaves the screen through
 * onBackPressed.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.biz.cloudstore.EditCloudStoreNoticeActivity;
import com.cytatix.operator.biz.cloudstore.EditItemActivity;
import com.cytatix.operator.biz.cloudstore.LinkManSettingActivity;
import com.cytatix.operator.biz.cloudstore.ShowPriceActivity;
import com.cytatix.operator.biz.cloudstore.ShowSaleActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.cloudattr.CloudAttrSettingActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse.CloudWarehouseActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.mustpay.MustPayActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.stocktype.CloudStockTypeActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.watermark.WatermarkActivity;
import com.cytatix.operator.biz.print.PrintTemplateManager;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.MerchantInfo;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.SettingFlagUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChangeDefaultQtyDialog;
import com.cytatix.operator.widget.SettingItemView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CloudSettingActivity extends BaseBizActivity {
    @Inject
    CorporationManager dataManager;
    @Inject
    SessionManager userInfoManager;
    @Inject
    PrintManager cloudStoreRepo;
    @Inject
    ModuleChecker permissionManager;
    @BindView(R.id.ll_default_qty)
    LinearLayout llDefaultQty;
    @BindView(R.id.ll_stock_type)
    LinearLayout llStockType;
    @BindView(R.id.ll_must_have_product)
    LinearLayout llMustHaveProduct;
    @BindView(R.id.ll_show_stock)
    LinearLayout llShowStock;
    @BindView(R.id.switch_tourist)
    SwitchCompat switchTourist;
    @BindView(R.id.switch_use_last_price)
    SwitchCompat switchUseLastPrice;
    @BindView(R.id.sc_show_stock)
    SwitchCompat scShowStock;
    @BindView(R.id.sc_buy_number_limit)
    SwitchCompat scBuyNumberLimit;
    @BindView(R.id.sc_must_have_product)
    SwitchCompat scMustHaveProduct;
    @BindView(R.id.sc_download_img)
    SwitchCompat scDownloadImg;
    @BindView(R.id.sc_store_entrance)
    SwitchCompat scStoreEntrance;
    @BindView(R.id.sj_lowest_orderplacing_amount)
    SettingJumpItem sjLowestOrderPlacingAmount;
    @BindView(R.id.sj_announcement)
    SettingJumpItem sjAnnouncement;
    @BindView(R.id.sj_watermark)
    SettingJumpItem sjWatermark;
    @BindView(R.id.sj_shop_show_price)
    SettingJumpItem sjShopShowPrice;
    @BindView(R.id.sj_shop_show_order_count)
    SettingJumpItem sjShopShowOrderCount;
    @BindView(R.id.sj_cloud_warehouse)
    SettingJumpItem sjCloudWarehouse;
    @BindView(R.id.sji_cloud_custom)
    SettingJumpItem sjiCloudCustom;
    @BindView(R.id.sj_linkman)
    SettingItemView sjLinkman;
    @BindView(R.id.sj_shop_show_attr)
    SettingJumpItem sjShopShowAttr;
    @BindView(R.id.tv_must_pay_hint)
    TextView tvMustPayHint;
    @BindView(R.id.tv_stock_type)
    TextView tvStockType;
    @BindView(R.id.tv_default_qty)
    TextView tvDefaultQty;
    @BindView(R.id.rl_must_pay)
    RelativeLayout rlMustPay;
    @BindView(R.id.sj_sort_type)
    SettingJumpItem sjSortType;

    /**
     * The setting currently bound to the screen. bindCorporationSetting replaces it, and the
     * switch listener, the sort dialog and the stock-type result modify it in place before saving,
     * so it can hold unsaved edits until a save callback rebinds.
     */
    private CorporationSetting corporationSetting;
    private Context context;
    /**
     * Null until onProductSettingLoaded accepts a non-null setting with a non-empty attrList. The
     * default-quantity dialog, the buy-limit listener and refreshBuyLimitViews all read it without
     * a null check, and edits are only ever made on deep copies of it.
     */
    private ProductSetting productSetting;
    private boolean needRefresh;

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        // The layout is set before setupViews so the bound views exist when their visibility is
        // changed; setupViews also starts the load chain.
        setContentView(R.layout.activity_cloud_setting);
        context = this;
        setupViews();
        setupBuyLimitSwitch();
    }

    private void setupViews() {
        // 设置商超设置的可见性
        MerchantInfo info = dataManager.getMerchantInfo();
        // The must-pay row appears only when merchant info exists and its configStatus is exactly
        // 1; a null merchant info hides it.
        rlMustPay.setVisibility(info != null && info.configStatus == 1 ? View.VISIBLE : View.GONE);
        // Both rows depend only on SettingFlagUtils.isCloudSettingEnabled for the given value,
        // independent of the loaded corporation setting.
        scStoreEntrance.setVisibility(SettingFlagUtils.isCloudSettingEnabled(8192) ? View.VISIBLE : View.GONE);
        sjWatermark.setVisibility(SettingFlagUtils.isCloudSettingEnabled(65536) ? View.VISIBLE : View.GONE);
        loadCorporationSetting();
    }

    private void setupBuyLimitSwitch() {
        // This listener stays attached, so it also fires when refreshBuyLimitViews sets the switch
        // from code; onBuyLimitChanged filters those calls out.
        scBuyNumberLimit.setOnCheckedChangeListener((compoundButton, value) -> onBuyLimitChanged(compoundButton, value));
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        // Clears state held in the shared PrintTemplateManager singleton when this screen releases
        // its resources.
        PrintTemplateManager.getInstance().resetState();
        PrintTemplateManager.getInstance().resetMediaType();
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code is not checked. Every child started with startActivityForResult here
        // uses 0, and any RESULT_OK rebinds the screen from the setting dataManager currently
        // holds, without a network reload. Other results leave the screen unchanged.
        if (resultCode == RESULT_OK) {
            bindCorporationSetting(dataManager.getCorporationSetting());
        }
    }

    @Override
    public void onBackPressed() {
        // Load failures also call onBackPressed, so this statistics hook is recorded for those
        // exits as well as for user-initiated ones.
        StatisticsUtils.reserveHook("Set_OnlineStore_Return");
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            loadCorporationSetting();
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        Intent intent;
        // Dispatches on the clicked view id; ids without a case do nothing.
        switch (view.getId()) {
            case R.id.sj_linkman:
                StatisticsUtils.reserveHook("Set_OnlineStore_ContactsClick");
                intent = new Intent(this, LinkManSettingActivity.class);
                // The contacts editor receives the current corporationSetting as a serialized
                // extra under the key corporation, so it sees any in-place edits already applied
                // here.
                intent.putExtra("corporation", SerializeUtil.serialize(corporationSetting));
                startActivityForResult(intent, 0);
                break;
            case R.id.sj_announcement:
                // 公告
                StatisticsUtils.reserveHook("Set_OnlineStore_NoticeClick");
                intent = new Intent(this, EditCloudStoreNoticeActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.sj_lowest_orderplacing_amount:
                StatisticsUtils.reserveHook("Set_OnlineStore_MinimumcostClick");
                intent = new Intent(this, EditItemActivity.class);
                startActivityForResult(intent, 0);
                break;
            // The watermark editor reports through an ActivityLauncher callback rather than
            // onActivityResult; on RESULT_OK, onWatermarkResult saves the setting from
            // dataManager.
            case R.id.sj_watermark:
                // 商品图片水印
                ActivityLauncher.withActivity(activity)
                        .startForResult(WatermarkActivity.createIntent(this), (resultCode, data) -> onWatermarkResult(resultCode, data));
                break;
            case R.id.sj_shop_show_order_count:
                // 显示销量
                StatisticsUtils.reserveHook("Set_OnlineStore_ShowvolumeClick");
                startActivityForResult(new Intent(this, ShowSaleActivity.class), 0);
                break;
            case R.id.sj_shop_show_price:
                // 商品价格展示
                StatisticsUtils.reserveHook("Set_OnlineStore_ShowpriceClick");
                startActivityForResult(new Intent(this, ShowPriceActivity.class), 0);
                break;
            case R.id.ll_stock_type:
                // 库存展示
                openStockTypeActivity();
                break;
            case R.id.sj_cloud_warehouse:
                // 仓库展示
                openCloudWarehouse();
                break;
            // The custom-binding screen is started without a result, so returning from it does not
            // rebind this screen.
            case R.id.sji_cloud_custom:
                //绑定小程序
                intent = new Intent(context, CloudCustomActivity.class);
                startActivity(intent);
                break;
            case R.id.sj_shop_show_attr:
                CloudAttrSettingActivity.start(this);
                break;
            case R.id.rl_must_pay:
                startActivityForResult(new Intent(this, MustPayActivity.class), 0);
                break;
            case R.id.sj_sort_type:
                showSortTypeDialog();
                break;
            case R.id.ll_default_qty:
                showDefaultQtyDialog();
                break;
            default:
        }
    }

    private void onWatermarkResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Saves the setting dataManager holds rather than this screen's field; the save
            // callback then rebinds the screen from the server response.
            CorporationSetting setting = dataManager.getCorporationSetting();
            saveCorporationSetting(setting);
        }
    }

    private void showDefaultQtyDialog() {
        // The dialog starts from the current minNumStep, and a chosen value is passed to
        // saveMinNumStep.
        ChangeDefaultQtyDialog dialog = new ChangeDefaultQtyDialog(context, R.style.BottomDialog, productSetting.minNumStep);
        dialog.setListener(this::saveMinNumStep);
        dialog.show();
    }

    private void saveMinNumStep(int newStep) {
        // Edits a deep copy so productSetting keeps the stored value; if the save fails,
        // refreshBuyLimitViews redraws from the unchanged original.
        ProductSetting cpProduct = SerializeUtil.deepCopy(productSetting);
        cpProduct.minNumStep = newStep;
        saveProductSetting(cpProduct);
    }

    private void showSortTypeDialog() {
        // Price and sales sort options are offered only when the matching display bit is clear.
        // For example, with cloudStoreFlag = 0x22 both bits are set and the list holds only the
        // comprehensive, time and name options, three items in all; with 0 it holds all seven.
        boolean priceSortHide = (corporationSetting.cloudStoreFlag & 2L) != 0;
        boolean saleSortHide = (corporationSetting.cloudStoreFlag & 0x20L) != 0;

        // Each option carries the sort code 1 through 7 that showProductSortType maps back to the
        // same label. It is marked selected when that code equals the current cloudProductSort.
        SelectableItem itemAll = new SortableOptionItem(getString(R.string.comprehensive_ranking),
                corporationSetting.cloudProductSort == 1, 1);
        SelectableItem itemPriceAsc = new SortableOptionItem(getString(R.string.price_des),
                corporationSetting.cloudProductSort == 2, 2);
        SelectableItem itemPriceDesc = new SortableOptionItem(getString(R.string.price_asc),
                corporationSetting.cloudProductSort == 3, 3);
        SelectableItem itemSaleAsc = new SortableOptionItem(getString(R.string.sale_des_sort),
                corporationSetting.cloudProductSort == 4, 4);
        SelectableItem itemSaleDesc = new SortableOptionItem(getString(R.string.sale_asc_sort),
                corporationSetting.cloudProductSort == 5, 5);
        SelectableItem itemTime = new SortableOptionItem(getString(R.string.time_des_sort),
                corporationSetting.cloudProductSort == 6, 6);
        SelectableItem itemName = new SortableOptionItem(getString(R.string.product_name_sort),
                corporationSetting.cloudProductSort == 7, 7);
        List<SelectableItem> itemList = new ArrayList<>();
        itemList.add(itemAll);
        if (!priceSortHide) {
            itemList.add(itemPriceAsc);
            itemList.add(itemPriceDesc);
        }
        if (!saleSortHide) {
            itemList.add(itemSaleAsc);
            itemList.add(itemSaleDesc);
        }
        itemList.add(itemTime);
        itemList.add(itemName);
        BottomListDialog<SelectableItem> dialog = new BottomListDialog<>(this, itemList, getString(R.string.select_def_sort_type), R.style.BottomDialog);
        dialog.setOnSelectListener((position, item) -> onSortTypeSelected(position, item));
        dialog.show();
    }

    private void onSortTypeSelected(int position, SelectableItem item) {
        setStatus(R.string.saving);
        // The code carried by the chosen option becomes cloudProductSort, written into
        // corporationSetting in place before saving. The list position is ignored, because with
        // options hidden the positions no longer match the codes.
        corporationSetting.cloudProductSort = ((SortableOptionItem) item).getBadge();
        saveCorporationSetting(corporationSetting);
    }

    private void openStockTypeActivity() {
        ActivityLauncher.withFragmentActivity(this)
                .startForResult(CloudStockTypeActivity.createIntent2(this), (resultCode, data) -> onStockTypeResult(resultCode, data));
    }

    private void onStockTypeResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // A missing stock_type extra defaults to 0, which bindCorporationSetting shows as
            // physical stock, since only 1 maps to available stock.
            corporationSetting.cloudStoreStockType = data.getIntExtra("stock_type", 0);
            saveCorporationSetting(corporationSetting);
        }
    }

    private void openCloudWarehouse() {
        startActivityForResult(CloudWarehouseActivity.newIntent(this), 0);
    }

    private void loadCorporationSetting() {
        showError("");
        // The product setting is requested only after the corporation setting has been bound. A
        // load error leaves the screen without binding anything.
        addDisposable(dataManager.loadCorporationSetting(new Callback<CorporationSetting>() {
            @Override
            public void onError(Throwable t) {
                onBackPressed();
            }

            @Override
            public void onSuccess(CorporationSetting corporationSetting) {
                bindCorporationSetting(corporationSetting);
                loadProductSetting();
            }
        }));
    }

    /**
     * Callers such as the switch listener and the sort and stock handlers change
     * corporationSetting in place before calling here. On failure the screen is rebound from
     * dataManager.getCorporationSetting(), which replaces corporationSetting.
     */
    private void saveCorporationSetting(CorporationSetting cpSetting) {
        // On success the setting returned by the server, not cpSetting, is bound, followed by a
        // success toast.
        addDisposable(dataManager.updateCorporationSetting(cpSetting, new Callback<CorporationSetting>() {
            @Override
            public void onError(Throwable t) {
                hideProgress();
                bindCorporationSetting(dataManager.getCorporationSetting());
            }

            @Override
            public void onSuccess(CorporationSetting corporationSetting) {
                hideProgress();
                bindCorporationSetting(corporationSetting);
                showToastRes(R.string.save_success);
            }
        }));
    }

    private void loadProductSetting() {
        showError("");
        addDisposable(dataManager.loadProductSetting(new Callback<ProductSetting>() {
            @Override
            public void onError(Throwable t) {
                hideProgress();
                // Unlike a failed save, a failed load closes the screen after hiding the progress
                // indicator.
                onBackPressed();
            }

            @Override
            public void onSuccess(ProductSetting productSetting) {
                hideProgress();
                onProductSettingLoaded(productSetting);
            }
        }));
    }

    private void onProductSettingLoaded(ProductSetting setting) {
        // A null setting or an empty attrList counts as a failed load: a toast is shown and the
        // screen closes before productSetting is assigned.
        if (setting == null || setting.attrList.size() == 0) {
            showToastRes(R.string.product_config_loid_failed);
            onBackPressed();
            return;
        }
        productSetting = setting;
        refreshBuyLimitViews();
    }

    private void bindCorporationSetting(CorporationSetting corporationSetting) {
        // A null setting closes the screen, whether it comes from a load, from dataManager after a
        // failed save, or from a child result.
        if (corporationSetting == null) {
            onBackPressed();
            return;
        }

        this.corporationSetting = corporationSetting;

        // The custom-binding row needs bit 2 of the corporation plugin value, a miniCustomStatus
        // of 1 or 2, and staff for whom notBoss() is false; any one failing hides it.
        sjiCloudCustom.setVisibility(
                (dataManager.getCorpRead().getCorpPlugin() & 2) != 0
                        && (dataManager.getCorpRead().getMiniCustomStatus() == 1 || dataManager.getCorpRead().getMiniCustomStatus() == 2)
                        && !userInfoManager.getStaffRead().notBoss() ? View.VISIBLE : View.GONE);

        //联系人
        switch (corporationSetting.cloudStoreContactType) {
            // Contact type 1 shows the staff member, using the phone if present and otherwise the
            // email. If both are empty only staffName is shown; otherwise linkman_format combines
            // the chosen contact with staffName, so an empty phone and a non-empty email format
            // the email with the name. Type 2 formats the dedicated store contact phone and
            // person, type 0 shows a fixed label, and other values leave the text as it was.
            case 1:
                //APP商家端人员
                String contact = TextUtils.isEmpty(corporationSetting.staffPhone) ? corporationSetting.staffEmail : corporationSetting.staffPhone;
                contact = TextUtils.isEmpty(contact) ? corporationSetting.staffName : String.format(getString(R.string.linkman_format), contact, corporationSetting.staffName);
                sjLinkman.setSettingText(contact);
                break;
            case 2:
                contact = String.format(getString(R.string.linkman_format), corporationSetting.cloudStoreContactPhone, corporationSetting.cloudStoreContactPerson);
                sjLinkman.setSettingText(contact);
                break;
            case 0:
                sjLinkman.setSettingText(R.string.linkman_staff);
                break;
            default:
                break;
        }

        //公告
        sjAnnouncement.setSettingText(corporationSetting.cloudStoreNotice);

        //开关状态
        switchTourist.setOnCheckedChangeListener(null);
        switchUseLastPrice.setOnCheckedChangeListener(null);
        scShowStock.setOnCheckedChangeListener(null);
        scMustHaveProduct.setOnCheckedChangeListener(null);
        scDownloadImg.setOnCheckedChangeListener(null);
        scStoreEntrance.setOnCheckedChangeListener(null);
        // Listeners were removed from these six switches just above, so these programmatic
        // setChecked calls do not fire checkedChangeListener and start another save; they are
        // reattached right after. Each switch reflects one bit of cloudStoreFlag.
        switchTourist.setChecked((corporationSetting.cloudStoreFlag & 1L) != 0);
        switchUseLastPrice.setChecked((corporationSetting.cloudStoreFlag & 0x10L) != 0);
        scShowStock.setChecked((corporationSetting.cloudStoreFlag & 0x400L) != 0);
        scMustHaveProduct.setChecked((corporationSetting.cloudStoreFlag & 0x1000L) != 0);
        scDownloadImg.setChecked((corporationSetting.cloudStoreFlag & 0x8000L) != 0);
        scStoreEntrance.setChecked((corporationSetting.cloudStoreFlag & 0x10000L) != 0);
        switchTourist.setOnCheckedChangeListener(checkedChangeListener);
        switchUseLastPrice.setOnCheckedChangeListener(checkedChangeListener);
        scShowStock.setOnCheckedChangeListener(checkedChangeListener);
        scMustHaveProduct.setOnCheckedChangeListener(checkedChangeListener);
        scDownloadImg.setOnCheckedChangeListener(checkedChangeListener);
        scStoreEntrance.setOnCheckedChangeListener(checkedChangeListener);

        // 商品图片水印
        sjWatermark.setSettingText(TextUtils.isEmpty(corporationSetting.productImageWatermark)
                ? getString(R.string.no_setting) : corporationSetting.productImageWatermark);

        //商品价格展示
        if ((corporationSetting.cloudStoreFlag & 2L) != 0) {
            // Bits 2, 4 and 8 are checked in that order, so the first set bit decides the text; if
            // none is set, the previous text stays.
            sjShopShowPrice.setSettingText(getString(R.string.blank));
        } else if ((corporationSetting.cloudStoreFlag & 4L) != 0) {
            sjShopShowPrice.setSettingText(getString(R.string.old_customer_show));
        } else if ((corporationSetting.cloudStoreFlag & 8L) != 0) {
            sjShopShowPrice.setSettingText(getString(R.string.customer_show));
        }

        //显示销量
        if ((corporationSetting.cloudStoreFlag & 0x20L) != 0) {
            // Sales display uses the same first-set-bit order with 0x20, 0x40 and 0x80, and also
            // keeps the previous text when none is set.
            sjShopShowOrderCount.setSettingText(getString(R.string.blank));
        } else if ((corporationSetting.cloudStoreFlag & 0x40L) != 0) {
            sjShopShowOrderCount.setSettingText(getString(R.string.show_order_count1));
        } else if ((corporationSetting.cloudStoreFlag & 0x80L) != 0) {
            sjShopShowOrderCount.setSettingText(getString(R.string.show_order_count2));
        }

        // 最低起订金额
        sjLowestOrderPlacingAmount.setSettingText(NumberFormatUtil.formatHalfUp(corporationSetting.cloudStoreOrderMinMoney, getPricePrecision()));

        //显示库存 是否多类型
        AuthorityUtils.setViewsVisible(permissionManager.isModule1Enabled(), llShowStock, llMustHaveProduct);

        // 必须付款提示
        if ((corporationSetting.cloudStoreFlag & 0x200L) != 0
                && (corporationSetting.cloudStoreFlag & 0x2000L) != 0) {
            // Bits 0x200 and 0x2000 each select one hint, and both together select the combined
            // hint. For example, cloudStoreFlag = 0x2200 shows the combined text and 0x200 alone
            // shows the customer-only text; with neither set the hint is cleared.
            tvMustPayHint.setText(R.string.customer_and_tourist_open);
        } else if ((corporationSetting.cloudStoreFlag & 0x200L) != 0) {
            tvMustPayHint.setText(R.string.customer_open_);
        } else if ((corporationSetting.cloudStoreFlag & 0x2000L) != 0) {
            tvMustPayHint.setText(R.string.tourist_open_);
        } else {
            tvMustPayHint.setText("");
        }

        // 仓库
        sjCloudWarehouse.setSettingText(!TextUtils.isEmpty(corporationSetting.cloudStoreWarehouseNames) ? corporationSetting.cloudStoreWarehouseNames : "");

        // 库存展示方式
        tvStockType.setText(getString(corporationSetting.cloudStoreStockType == 1 ? R.string.available_stock : R.string.physical_stock));

        // The warehouse row needs all three conditions: an ultimate corporation, module 1 enabled
        // and the department flag check from dataManager.
        sjCloudWarehouse.setVisibility(dataManager.getCorpRead().isUltimate()
                && permissionManager.isModule1Enabled()
                && dataManager.isDepartmentFlag2Set()
                ? View.VISIBLE : View.GONE);
        // The stock type row follows the same module check as the show-stock and must-have-product
        // rows set above.
        llStockType.setVisibility(permissionManager.isModule1Enabled() ? View.VISIBLE : View.GONE);

        //商品排序方式
        showProductSortType(corporationSetting.cloudProductSort);
    }

    private void showProductSortType(int sortType) {
        String content;
        // Codes outside 1 to 7 show an empty label rather than failing.
        switch (sortType) {
            case 1:
                content = getString(R.string.comprehensive_ranking);
                break;
            case 2:
                content = getString(R.string.price_des);
                break;
            case 3:
                content = getString(R.string.price_asc);
                break;
            case 4:
                content = getString(R.string.sale_des_sort);
                break;
            case 5:
                content = getString(R.string.sale_asc_sort);
                break;
            case 6:
                content = getString(R.string.time_des_sort);
                break;
            case 7:
                content = getString(R.string.product_name_sort);
                break;
            default:
                content = "";
                break;
        }
        sjSortType.setSettingText(content);
    }

    /**
     * Shared by the six switches that bindCorporationSetting attaches it to; the buy-limit switch
     * has its own listener.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Only four of the switches record a statistics hook; the download-image and
            // store-entrance switches go straight to saving.
            switch (compoundButton.getId()) {
                case R.id.switch_tourist:
                    StatisticsUtils.reserveHook("Set_OnlineStore_OpentotouristMod");
                    break;
                case R.id.switch_use_last_price:
                    StatisticsUtils.reserveHook("Set_OnlineStore_LastpricefirstMod");
                    break;
                case R.id.sc_show_stock:
                    StatisticsUtils.reserveHook("Set_OnlineStore_ShowstockMod");
                    break;
                case R.id.sc_must_have_product:
                    StatisticsUtils.reserveHook("Set_OnlineStore_GoodavailableorderMod");
                    break;
                default:
                    break;
            }
            // Every switch bit is rebuilt from the current switch states, not just the one that
            // changed, and then the whole setting is saved. For example, with cloudStoreFlag = 0x1
            // and only the tourist switch on, turning on show stock yields 0x401. Bits not tied to
            // these switches keep their values.
            corporationSetting.cloudStoreFlag = switchTourist.isChecked()
                    ? corporationSetting.cloudStoreFlag | 1L : corporationSetting.cloudStoreFlag & (~1L);
            corporationSetting.cloudStoreFlag = switchUseLastPrice.isChecked()
                    ? corporationSetting.cloudStoreFlag | 0x10L : corporationSetting.cloudStoreFlag & (~0x10L);
            corporationSetting.cloudStoreFlag = switchUseLastPrice.isChecked()
                    ? corporationSetting.cloudStoreFlag | 0x10L : corporationSetting.cloudStoreFlag & (~0x10L);
            corporationSetting.cloudStoreFlag = scShowStock.isChecked()
                    ? corporationSetting.cloudStoreFlag | 0x400L : corporationSetting.cloudStoreFlag & (~0x400L);
            corporationSetting.cloudStoreFlag = scMustHaveProduct.isChecked()
                    ? corporationSetting.cloudStoreFlag | 0x1000L : corporationSetting.cloudStoreFlag & (~0x1000L);
            corporationSetting.cloudStoreFlag = scDownloadImg.isChecked()
                    ? corporationSetting.cloudStoreFlag | 0x8000L : corporationSetting.cloudStoreFlag & (~0x8000L);
            corporationSetting.cloudStoreFlag = scStoreEntrance.isChecked()
                    ? corporationSetting.cloudStoreFlag | 0x10000L : corporationSetting.cloudStoreFlag & (~0x10000L);
            setStatus(R.string.saving);
            saveCorporationSetting(corporationSetting);
        }
    };

    /**
     * 商品起购是否生效
     */
    private void onBuyLimitChanged(CompoundButton button, boolean enable) {
        // Continues only when the new switch state differs from bit 1 of productFlag. When
        // refreshBuyLimitViews sets the switch to true while the bit is 1, enable is true and
        // (flag & 1) == 0 is false, so the call returns and no save loop starts. A user turning
        // the switch on while the bit is 0 passes through.
        if (enable != ((productSetting.productFlag & 1L) == 0)) {
            return;
        }

        ProductSetting copy = SerializeUtil.deepCopy(productSetting);
        if (enable) {
            copy.productFlag = copy.productFlag | 1L;
        } else {
            // Turning the limit off also sends minNumStep back to 1 in the same save as the
            // cleared bit.
            copy.productFlag = copy.productFlag & ~1L;
            copy.minNumStep = 1;
        }
        saveProductSetting(copy);
    }

    private void saveProductSetting(ProductSetting newSetting) {
        showError("");
        // Success does not apply newSetting locally. It reloads the product setting, so
        // productSetting and the views update only from the server's copy, while failure redraws
        // from the unchanged productSetting and moves the switch back.
        addDisposable(dataManager.updateProductFlag(newSetting, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable t) {
                hideProgress();
                refreshBuyLimitViews();
            }

            @Override
            public void onSuccess(VoidResp voidResp) {
                StatisticsUtils.reserveHook("Set_OnlineStore_MinimumamountMod");
                loadProductSetting();
            }
        }));
    }

    private void refreshBuyLimitViews() {
        // A clear bit 1 hides the default-quantity row. When the bit is set, the row shows 1 for a
        // step of exactly 1 and a fixed explanation string for any other step. These setChecked
        // calls reach onBuyLimitChanged, which ignores them because they match the flag.
        if ((productSetting.productFlag & 1L) == 0) {
            scBuyNumberLimit.setChecked(false);
            llDefaultQty.setVisibility(View.GONE);
        } else {
            scBuyNumberLimit.setChecked(true);
            llDefaultQty.setVisibility(View.VISIBLE);
            tvDefaultQty.setText(productSetting.minNumStep == 1
                    ? "1"
                    : getString(R.string.increase_or_decrease_according_to_moq));
        }
    }
}
