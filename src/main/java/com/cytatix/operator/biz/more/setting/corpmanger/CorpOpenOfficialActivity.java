/*
 * Lets a corporation that is on a trial pick a paid edition, set a port count and an optional PC
 * add-on, and submit a service order. The staff and corporation come from the launching intent
 * during corporation creation, or from the current session otherwise. initData asks the presenter
 * to load a fee template. bindProducts then assigns the template's products to four fields by
 * serviceExecType and fills the screen. The edition choice, port count and PC choice live only in
 * the rows' selected flags, the port count text and the PC image's selected flag, which
 * getSelectedProduct, updateTotalMoney and the tv_next branch read back. onOrderCreated either
 * hands the order to WxApiManager or opens PayOrderActivity; when isCorpCreate is set, back, the
 * error dialog and order creation also lead to ChooseLoginActivity.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.LongListCodec;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.wxapi.WxApiManager;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

//开通正式版
public class CorpOpenOfficialActivity extends BasePerfectActivity<CorpOpenOfficialPresenter> {

    @Inject
    CorpOpenOfficialPresenter injectedPresenter;

    @BindView(R.id.tv_corp_name)
    TextView tvCropName;
    @BindView(R.id.tv_corp_version)
    TextView tvCorpVersion;
    @BindView(R.id.tv_version_introduce)
    TextView tvVersionIntroduce;
    @BindView(R.id.tv_symbol)
    TextView tvSymbol;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_port_price)
    TextView tvPortPrice;
    /**
     * The port count is stored only as this view's text, and the sub/add clicks, updateTotalMoney
     * and the order request each read it back with Integer.parseInt.
     */
    @BindView(R.id.tv_port_number)
    TextView tvPortNumber;
    /**
     * The selected flags of row 1 and row 2 hold the edition choice. Which product each row shows
     * depends on corpVersion1, as getSelectedProduct sets out.
     */
    @BindView(R.id.rl_version1)
    RelativeLayout rlVersion1;
    @BindView(R.id.rl_version2)
    RelativeLayout rlVersion2;
    @BindView(R.id.rl_more_version)
    RelativeLayout rlMoreVersion;
    @BindView(R.id.tv_version_name1)
    TextView tvVersionName1;
    @BindView(R.id.tv_version_name2)
    TextView tvVersionName2;
    @BindView(R.id.tv_version_symbol1)
    TextView tvVersionSymbol1;
    @BindView(R.id.tv_version_symbol2)
    TextView tvVersionSymbol2;
    @BindView(R.id.tv_version_price1)
    TextView tvVersionPrice1;
    @BindView(R.id.tv_version_price2)
    TextView tvVersionPrice2;
    @BindView(R.id.iv_version_choose1)
    ImageView ivVersionChoose1;
    @BindView(R.id.iv_version_choose2)
    ImageView ivVersionChoose2;
    @BindView(R.id.ll_costly_service)
    LinearLayout llCostlyService;
    /**
     * The selected state of this image is the PC add-on flag that totals and the order read.
     */
    @BindView(R.id.iv_pc_choose)
    ImageView ivPCChoose;
    @BindView(R.id.tv_pc_price)
    TextView tvPCPrice;
    @BindView(R.id.tv_port_introduce)
    TextView tvPortIntroduce;
    @BindView(R.id.tv_pc_introduce)
    TextView tvPCIntroduce;
    @BindView(R.id.tv_pc_product_name)
    TextView tvPCProductName;
    @BindView(R.id.tv_port_product_name)
    TextView tvPortProductName;
    @BindView(R.id.tv_version_subtitle1)
    TextView tvVersionSubtitle1;
    @BindView(R.id.tv_version_subtitle2)
    TextView tvVersionSubtitle2;

    /**
     * Only bindProducts sets these four fields: serviceExecType 4 goes here, 5 to version2Product,
     * 15 to pcProduct and 12 to portProduct.
     */
    private ServiceFeeTemplate.ProductDetailsBean version1Product;
    private ServiceFeeTemplate.ProductDetailsBean pcProduct;
    private ServiceFeeTemplate.ProductDetailsBean version2Product;
    private ServiceFeeTemplate.ProductDetailsBean portProduct;

    private Staff staff;
    private Corporation corporation;
    /**
     * Holds 0 when the intent carries no template_id.
     */
    private long templateId;
    /**
     * Sets the number of decimal places for every displayed price and for the DoubleUtil.round of
     * the order total.
     */
    private int decimalPlaces = 2;
    /**
     * Set to true when staff and corporation arrive in the intent. It makes createType 1 and sends
     * the exit paths back to login.
     */
    private boolean isCorpCreate = false;

    @Override
    protected void initViews() {
        super.initViews();
        templateId = getIntent().getLongExtra("template_id", 0);
        // A staff extra marks the corporation-creation flow. Without it, the logged-in staff and
        // the stored corporation are used and isCorpCreate stays false.
        staff = SerializeUtil.deserialize(getIntent().getByteArrayExtra("staff"));
        if (staff == null) {
            staff = KpApp.getAppComponent().getSessionManager().getCurrentStaff();
            corporation = KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporation();
        } else {
            corporation = SerializeUtil.deserialize(getIntent().getByteArrayExtra("corporation"));
            isCorpCreate = true;
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_corp_open_official);
        // If either object is null, the screen shows a data error and closes before any view is
        // filled.
        if (staff == null || corporation == null) {
            showToastRes(R.string.data_error);
            activity.finish();
            return;
        }
        tvCropName.setText(corporation.corpName);
        // A corpVersion1 of 2 labels the trial with cloud_version1, and any other value labels it
        // with synthesize_version; the label is made visible in both cases.
        if (corporation.corpVersion1 == 2) {
            tvCorpVersion.setVisibility(View.VISIBLE);
            tvCorpVersion.setText(String.format(getString(R.string.trial_format), getString(R.string.cloud_version1)));
        } else {
            tvCorpVersion.setVisibility(View.VISIBLE);
            tvCorpVersion.setText(String.format(getString(R.string.trial_format), getString(R.string.synthesize_version)));
        }
        tvSymbol.setText(LocaleUtils.getYenSymbol());
        // The total reads 0 until bindProducts sets the real starting total.
        tvTotalMoney.setText(String.valueOf(0));
        presenter.loadServiceFeeTemplate(templateId);
    }

    @OnClick({R.id.rl_version1, R.id.rl_version2, R.id.tv_sub, R.id.tv_add, R.id.iv_pc_choose, R.id.tv_next,
            R.id.ll_more_version})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sub:
                //端口
                int subPortNumber = Integer.parseInt(tvPortNumber.getText().toString());
                // The port count never goes below 1. At 1 the decrement is refused with a hint and
                // the total stays unchanged.
                if (subPortNumber > 1) {
                    tvPortNumber.setText(String.valueOf(subPortNumber - 1));
                    updateTotalMoney(getSelectedProduct());
                } else {
                    showToastRes(R.string.ynthesize_must_one_port_hint);
                }
                break;
            case R.id.tv_add:
                //端口
                int addPortNumber = Integer.parseInt(tvPortNumber.getText().toString());
                // No upper limit on ports is applied. Each step recomputes the total for the
                // edition the rows currently select.
                tvPortNumber.setText(String.valueOf(addPortNumber + 1));
                updateTotalMoney(getSelectedProduct());
                break;
            case R.id.iv_pc_choose:
                // Toggles the PC add-on, then shows its introduction only while it is selected.
                ivPCChoose.setSelected(!ivPCChoose.isSelected());
                tvPCIntroduce.setVisibility(ivPCChoose.isSelected() ? View.VISIBLE : View.GONE);
                updateTotalMoney(getSelectedProduct());
                break;
            // With corpVersion1 at 2, row 1 shows version1Product (serviceExecType 4), which takes
            // no ports or PC, so the add-on block is hidden. Otherwise row 1 shows
            // version2Product, the block comes back, and the PC text follows the toggle.
            case R.id.rl_version1:
                rlVersion1.setSelected(true);
                ivVersionChoose1.setVisibility(View.VISIBLE);
                rlVersion2.setSelected(false);
                ivVersionChoose2.setVisibility(View.GONE);
                // The selection flags above must be set before this call, because
                // getSelectedProduct reads them.
                ServiceFeeTemplate.ProductDetailsBean version1Product = getSelectedProduct();
                updateTotalMoney(version1Product);
                tvVersionIntroduce.setText(version1Product.content);
                if (corporation.corpVersion1 == 2) {
                    llCostlyService.setVisibility(View.GONE);
                    tvPortIntroduce.setVisibility(View.GONE);
                    tvPCIntroduce.setVisibility(View.GONE);
                } else {
                    llCostlyService.setVisibility(View.VISIBLE);
                    tvPortIntroduce.setVisibility(View.VISIBLE);
                    tvPCIntroduce.setVisibility(ivPCChoose.isSelected()?View.VISIBLE:View.GONE);
                }
                break;
            // This mirrors row 1. With corpVersion1 at 2, row 2 is version2Product and gets the
            // add-on block; otherwise it is version1Product and the block is hidden.
            case R.id.rl_version2:
                rlVersion1.setSelected(false);
                ivVersionChoose1.setVisibility(View.GONE);
                rlVersion2.setSelected(true);
                ivVersionChoose2.setVisibility(View.VISIBLE);
                ServiceFeeTemplate.ProductDetailsBean version2Product = getSelectedProduct();
                updateTotalMoney(version2Product);
                tvVersionIntroduce.setText(version2Product.content);
                if (corporation.corpVersion1 == 2) {
                    llCostlyService.setVisibility(View.VISIBLE);
                    tvPortIntroduce.setVisibility(View.VISIBLE);
                    tvPCIntroduce.setVisibility(ivPCChoose.isSelected()?View.VISIBLE:View.GONE);
                } else {
                    llCostlyService.setVisibility(View.GONE);
                    tvPCIntroduce.setVisibility(View.GONE);
                    tvPortIntroduce.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_more_version:
                // This is one-way: it reveals row 2 and hides the expander, and nothing here hides
                // row 2 again.
                rlVersion2.setVisibility(View.VISIBLE);
                rlMoreVersion.setVisibility(View.GONE);
                break;
            case R.id.tv_next:
                // The order is built from the same choices that updateTotalMoney prices, so the
                // two formulas must change together.
                ServiceFeeTemplate.ProductDetailsBean selectedProduct = getSelectedProduct();
                AddServiceOrderReq addServiceOrReq = new AddServiceOrderReq();
                addServiceOrReq.corpId = corporation.corpId;
                addServiceOrReq.corpName = corporation.corpName;
                // The sequence comes from LocalManager's id generator for ModelType.PORT.
                addServiceOrReq.sequence = LocalManager.getInstance().generateId(ModelType.PORT);
                addServiceOrReq.staffId = staff.staffId;
                addServiceOrReq.corpPhone = corporation.getAdminAccount();
                addServiceOrReq.staffName = staff.staffName;
                addServiceOrReq.templteId = selectedProduct.templateId;
                addServiceOrReq.createType = isCorpCreate ? 1 : 0;
                addServiceOrReq.products = new ArrayList<>();
                //版本费用
                AddServiceOrderReq.ProductsBean versionServiceProduct = new AddServiceOrderReq.ProductsBean();
                versionServiceProduct.productId = selectedProduct.productId;
                versionServiceProduct.productName = selectedProduct.productName;
                versionServiceProduct.productPrice = selectedProduct.productPrice;
                versionServiceProduct.templteDetailId = selectedProduct.detailId;
                versionServiceProduct.serviceType = selectedProduct.serviceExecType;
                versionServiceProduct.quantity = 1;
                addServiceOrReq.products.add(versionServiceProduct);
                // A serviceExecType 4 edition is ordered on its own. Any other edition adds a port
                // line and, if the PC toggle is on, a PC line.
                if (selectedProduct.serviceExecType != 4) {
                    //端口费
                    int portNumber = Integer.parseInt(tvPortNumber.getText().toString());
                    AddServiceOrderReq.ProductsBean portServiceProduct = new AddServiceOrderReq.ProductsBean();
                    portServiceProduct.productId = portProduct.productId;
                    portServiceProduct.productName = portProduct.productName;
                    portServiceProduct.productPrice = portProduct.productPrice;
                    portServiceProduct.templteDetailId = portProduct.detailId;
                    portServiceProduct.serviceType = portProduct.serviceExecType;
                    // The quantity is the displayed port count, so productPrice is a per-port
                    // price.
                    portServiceProduct.quantity = portNumber;
                    addServiceOrReq.products.add(portServiceProduct);
                    if (ivPCChoose.isSelected()) {
                        //PC业务费
                        AddServiceOrderReq.ProductsBean pcServiceProduct = new AddServiceOrderReq.ProductsBean();
                        pcServiceProduct.productId = pcProduct.productId;
                        pcServiceProduct.productName = pcProduct.productName;
                        pcServiceProduct.productPrice = pcProduct.productPrice;
                        pcServiceProduct.templteDetailId = pcProduct.detailId;
                        pcServiceProduct.serviceType = pcProduct.serviceExecType;
                        pcServiceProduct.quantity = 1;
                        addServiceOrReq.products.add(pcServiceProduct);
                        // Example: edition 100, port 20 with 3 ports and PC 50 gives 100 + 60 + 50
                        // = 210, rounded to decimalPlaces.
                        addServiceOrReq.totalAmount = DoubleUtil.round(selectedProduct.productPrice + portProduct.productPrice * portNumber +
                                pcProduct.productPrice, decimalPlaces);
                    } else {
                        addServiceOrReq.totalAmount = DoubleUtil.round(selectedProduct.productPrice + portProduct.productPrice * portNumber, decimalPlaces);
                    }
                } else {
                    //不加端口费和PC费
                    addServiceOrReq.totalAmount = selectedProduct.productPrice;
                }
                // factAmount copies totalAmount, so no discount is applied here.
                addServiceOrReq.factAmount = addServiceOrReq.totalAmount;
                presenter.createServiceOrder(addServiceOrReq);
                break;
        }
    }

    /**
     * Mirrors the tv_next total. Editions other than type 4 add the port price times the parsed
     * port count, plus the PC price when ivPCChoose is selected; type 4 shows only its own price.
     * Example: 100 + 20 × 2 with PC off shows 140, formatted half-up to two places.
     */
    private void updateTotalMoney(ServiceFeeTemplate.ProductDetailsBean selectedProduct) {
        int portNumber = Integer.parseInt(tvPortNumber.getText().toString());
        if (selectedProduct.serviceExecType != 4) {
            tvTotalMoney.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(
                    selectedProduct.productPrice + portProduct.productPrice * portNumber +
                            (ivPCChoose.isSelected() ? pcProduct.productPrice : 0)),
                    decimalPlaces));
        } else {
            tvTotalMoney.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(selectedProduct.productPrice), decimalPlaces));
        }
    }

    /**
     * The rows swap products with corpVersion1. At 2, row 1 is version1Product and row 2 is
     * version2Product; otherwise row 1 is version2Product and row 2 is version1Product. Example:
     * corpVersion1 1 with row 1 selected fails both tests and returns version2Product. With
     * neither row selected, the result is version2Product.
     */
    private ServiceFeeTemplate.ProductDetailsBean getSelectedProduct() {
        if ((corporation.corpVersion1 == 2 && rlVersion1.isSelected()) ||
                (corporation.corpVersion1 != 2 && rlVersion2.isSelected())) {
            return version1Product;
        } else {
            return version2Product;
        }
    }

    @Override
    public void onBackPressed() {
        // During corporation creation, leaving logs the corporation out and restarts at
        // ChooseLoginActivity in a cleared task; otherwise the screen only finishes.
        if (isCorpCreate) {
            SessionManager.getInstance().logoutCorporation();
            Intent intent = new Intent(activity, ChooseLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected CorpOpenOfficialPresenter createPresenter() {
        return injectedPresenter;
    }

    /**
     * Reads the fee template into the four product fields, then sets the initial selection, names,
     * prices, texts and total according to corpVersion1, with the port count reset to 1.
     */
    public void bindProducts(ServiceFeeTemplate serviceFeeTemplate) {
        List<ServiceFeeTemplate.ProductDetailsBean> details = serviceFeeTemplate.productDetails;
        for (ServiceFeeTemplate.ProductDetailsBean productDetail : details) {
            // Drops the first character, puts each remaining '·' on a new line and adds one
            // leading '·'. Example: "·A·B" becomes "·A\n·B". Null or empty content is left as it
            // is.
            productDetail.content = TextUtils.isEmpty(productDetail.content) ? productDetail.content :
                    "·" + productDetail.content.substring(1).replace("·", "\n·");
            // The checks are independent, so a later detail with the same serviceExecType replaces
            // an earlier one.
            if (productDetail.serviceExecType == 4) {
                version1Product = productDetail;
            }
            if (productDetail.serviceExecType == 5) {
                version2Product = productDetail;
            }
            if (productDetail.serviceExecType == 15) {
                pcProduct = productDetail;
            }
            if (productDetail.serviceExecType == 12) {
                portProduct = productDetail;
            }
        }
        // All four products are required. If any is missing, the screen closes with no message.
        if (version1Product == null || version2Product == null || pcProduct == null || portProduct == null) {
            activity.finish();
            return;
        }
        rlVersion1.setVisibility(View.VISIBLE);
        // Row 1 starts selected, so getSelectedProduct returns version1Product when corpVersion1
        // is 2 and version2Product otherwise.
        rlVersion1.setSelected(true);
        ivVersionChoose1.setVisibility(View.VISIBLE);
        tvVersionSymbol1.setText(LocaleUtils.getYenSymbol());
        tvVersionSymbol2.setText(LocaleUtils.getYenSymbol());
        //根据原有版本显示对应的价格
        rlMoreVersion.setVisibility(View.VISIBLE);
        // Each starting total assumes one port. At 2 it is only version1Product's price, because
        // type 4 takes no extras; at 1 it is version2Product plus one port with PC off; for other
        // values it is version2Product plus one port plus PC, with PC on.
        if (corporation.corpVersion1 == 2) {
            //云V1
            tvVersionName1.setText(version1Product.productName);
            tvVersionName2.setText(version2Product.productName);
            tvVersionPrice1.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(version1Product.productPrice), decimalPlaces));
            tvVersionPrice2.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(version2Product.productPrice), decimalPlaces));
            tvVersionIntroduce.setText(version1Product.content);
            tvTotalMoney.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(version1Product.productPrice), decimalPlaces));
            tvVersionSubtitle1.setVisibility(View.GONE);
            tvVersionSubtitle2.setText(version2Product.subTitle);
        } else if (corporation.corpVersion1 == 1) {
            tvVersionName1.setText(version2Product.productName);
            tvVersionName2.setText(version1Product.productName);
            tvVersionPrice1.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(version2Product.productPrice), decimalPlaces));
            tvVersionPrice2.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(version1Product.productPrice), decimalPlaces));
            tvTotalMoney.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(version2Product.productPrice + portProduct.productPrice), decimalPlaces));
            tvPortIntroduce.setVisibility(View.VISIBLE);
            llCostlyService.setVisibility(View.VISIBLE);
            tvVersionIntroduce.setText(version2Product.content);
            // This matches the total set just above, which leaves out the PC price.
            ivPCChoose.setSelected(false);
            tvVersionSubtitle1.setText(version2Product.subTitle);
            tvVersionSubtitle2.setVisibility(View.GONE);
        } else {
            tvVersionName1.setText(version2Product.productName);
            tvVersionName2.setText(version1Product.productName);
            tvVersionPrice1.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(version2Product.productPrice), decimalPlaces));
            tvVersionPrice2.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(version1Product.productPrice), decimalPlaces));
            tvTotalMoney.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(version2Product.productPrice + portProduct.productPrice + pcProduct.productPrice), decimalPlaces));
            tvPortIntroduce.setVisibility(View.VISIBLE);
            tvPCIntroduce.setVisibility(View.VISIBLE);
            llCostlyService.setVisibility(View.VISIBLE);
            tvVersionIntroduce.setText(version2Product.content);
            // This matches the total set just above, which includes the PC price.
            ivPCChoose.setSelected(true);
            tvVersionSubtitle1.setText(version2Product.subTitle);
            tvVersionSubtitle2.setVisibility(View.GONE);
        }
        tvPCProductName.setText(pcProduct.productName);
        tvPortProductName.setText(portProduct.productName);
        tvPortPrice.setText(LocaleUtils.getYenSymbol() + NumberFormatUtil.formatHalfUp(portProduct.productPrice, decimalPlaces));
        // Resets the count to 1, the value every starting total above was computed with.
        tvPortNumber.setText(String.valueOf(1));
        tvPCPrice.setText(LocaleUtils.getYenSymbol() + NumberFormatUtil.formatHalfUp(pcProduct.productPrice, decimalPlaces));
        tvPortIntroduce.setText(portProduct.content);
        tvPCIntroduce.setText(pcProduct.content);
    }

    /**
     * When WxApiManager reports the app is installed, the order goes to launchTabbarPage as a
     * LongListCodec string holding corpId, the order id and 20000003, in that order. Otherwise
     * PayOrderActivity opens with the order id.
     */
    public void onOrderCreated(long orId) {
        if (WxApiManager.getInstance().isInstalled()) {
            List<Long> list = new ArrayList<>();
            list.add(corporation.corpId);
            list.add(orId);
            list.add(20000003L);
            String param = LongListCodec.encodeLongList(list);
            WxApiManager.getInstance().launchTabbarPage(param);
            if (isCorpCreate) {
                // During corporation creation, the logout and the return to login run 500 ms later
                // on the main thread through EventDispatcher rather than at once.
                EventDispatcher.getInstance().scheduleMainDelayed(() -> logoutToLogin(), 500);
            } else {
                finish();
            }
        } else {
            if (isCorpCreate) {
                // ChooseLoginActivity clears the task first and PayOrderActivity then starts on
                // top of it. This path does not call logoutCorporation.
                Intent intent = new Intent(activity, ChooseLoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
            Intent intent = new Intent(activity, PayOrderActivity.class);
            intent.putExtra("order_id", orId);
            // from_type carries isCorpCreate as a boolean.
            intent.putExtra("from_type", isCorpCreate);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Logs the corporation out, restarts at ChooseLoginActivity in a new cleared task and finishes
     * this screen.
     */
    private void logoutToLogin() {
        SessionManager.getInstance().logoutCorporation();
        Intent intent = new Intent(activity, ChooseLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    /**
     * The dialog cannot be cancelled, so its single button is the only way out, and that button
     * leads to goToLoginAndFinish.
     */
    public void showErrorDialog(String errorMsg) {
        OneButtonDialog.ButtonDialogBuilder buttonDialogBuilder = new OneButtonDialog.ButtonDialogBuilder();
        buttonDialogBuilder.setTitleText(errorMsg);
        buttonDialogBuilder.setBottomText(getString(R.string.iknow));
        OneButtonDialog dialog = buttonDialogBuilder.build(activity);
        dialog.setCancelable(false);
        dialog.setClickListener((v -> goToLoginAndFinish(v)));
        dialog.show();
    }

    /**
     * This is the same exit as onBackPressed; the clicked view is not used.
     */
    private void goToLoginAndFinish(View v) {
        if (isCorpCreate) {
            SessionManager.getInstance().logoutCorporation();
            Intent intent = new Intent(activity, ChooseLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }
}
