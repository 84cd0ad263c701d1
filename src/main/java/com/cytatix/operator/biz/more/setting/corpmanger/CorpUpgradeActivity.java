/*
 * Lets the user build an upgrade order from a fee template: a fixed package, a chosen number of
 * ports and an optional PC item, with a running total. initViews reads the template id and
 * corporation, and initData fills the header and asks the presenter to load the template.
 * bindTemplate takes the loaded template, picks out the three products and fills their texts.
 * Clicks then change the port count or the PC choice and recompute the total. The next button
 * turns that same state into an AddServiceOrderReq for the presenter, and gotoPayOrder and the
 * error dialog's button both finish the activity.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.wxapi.WxApiManager;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CorpUpgradeActivity extends BasePerfectActivity<CorpUpgradePresenter> {

    /**
     * Corporation read in initViews; initData dereferences it, so initViews must have run first.
     */
    private Corporation corp;
    @BindView(R.id.ll_synthesize)
    RelativeLayout rlSynthesize;
    @BindView(R.id.tv_synthesize_price)
    TextView tvSynthesizePrice;
    @BindView(R.id.tv_synthesize_subtitle)
    TextView tvSynthesizeSubtitle;
    @BindView(R.id.tv_synthesize_introduce)
    TextView tvSynthesizeIntroduce;
    @BindView(R.id.tv_corp_version)
    TextView tvCorpVersion;
    @BindView(R.id.iv_synthesize_choose)
    ImageView ivSynthesizeChoose;
    @BindView(R.id.tv_port_introduce)
    TextView tvPortIntroduce;
    @BindView(R.id.tv_port_name)
    TextView tvPortProductName;
    @BindView(R.id.tv_port_price)
    TextView tvPortPrice;
    @BindView(R.id.tv_corp_name)
    TextView tvCorpName;
    @BindView(R.id.tv_port_number)
    TextView tvPortNumber;
    @BindView(R.id.tv_symbol)
    TextView tvSymbol;
    @BindView(R.id.tv_name)
    TextView tvSynthesizeName;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_pc_name)
    TextView tvPCProductName;
    @BindView(R.id.tv_pc_introduce)
    TextView tvPCIntroduce;
    @BindView(R.id.tv_pc_price)
    TextView tvPCPrice;
    @BindView(R.id.iv_pc_choose)
    ImageView ivPCChoose;
    @BindView(R.id.tv_synthesize_symbol)
    TextView tvSynthesizeSymbol;

    /**
     * The three products chosen from the template by serviceExecType in bindTemplate; they stay
     * null until then, while the click handler and the total calculation dereference them.
     */
    private ServiceFeeTemplate.ProductDetailsBean synthesizeProduct;
    private ServiceFeeTemplate.ProductDetailsBean portProduct;
    private ServiceFeeTemplate.ProductDetailsBean pcProduct;

    /**
     * Template id from the launching intent, 0 when the extra is absent. It is only used to load
     * the template; the order request takes its template id from the package product instead.
     */
    private long templateId;
    /**
     * Decimal places for both the displayed prices and the rounded amount put in the order
     * request, so the total shown matches the request amount.
     */
    private int decimalPlaces = 2;

    @OnClick({R.id.iv_pc_choose, R.id.tv_sub, R.id.tv_add, R.id.tv_next})
    public void onViewClicked(View view) {
        AddServiceOrderReq req;
        AddServiceOrderReq.ProductsBean productsBean;
        // The port count is read back from the on-screen text, which initData sets to 0 and this
        // method keeps as a non-negative integer, so the label itself is the only store of the
        // count.
        int count = Integer.parseInt(tvPortNumber.getText().toString());
        switch (view.getId()) {
            case R.id.iv_pc_choose:
                ivPCChoose.setSelected(!ivPCChoose.isSelected());
                tvPCIntroduce.setVisibility(ivPCChoose.isSelected() ? View.VISIBLE : View.GONE);
                // Total = package price + PC price when selected + count × port price; e.g.
                // package 100, PC 50 selected and 2 ports at 30 give 100 + 50 + 60 = 210, shown
                // with decimalPlaces digits.
                tvTotalMoney.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(synthesizeProduct.productPrice + (ivPCChoose.isSelected() ? pcProduct.productPrice : 0) + count * portProduct.productPrice), decimalPlaces));
                break;
            case R.id.tv_sub:
                // Decrementing stops at 0, so pressing minus at 0 just rewrites 0 and recomputes
                // the same total.
                if (count > 0) {
                    count--;
                }
                tvPortNumber.setText(String.valueOf(count));
                tvTotalMoney.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(synthesizeProduct.productPrice + (ivPCChoose.isSelected() ? pcProduct.productPrice : 0) + count * portProduct.productPrice), decimalPlaces));
                break;
            case R.id.tv_add:
                count++;
                tvPortNumber.setText(String.valueOf(count));
                tvTotalMoney.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(synthesizeProduct.productPrice + (ivPCChoose.isSelected() ? pcProduct.productPrice : 0) + count * portProduct.productPrice), decimalPlaces));
                break;
            case R.id.tv_next:
                req = new AddServiceOrderReq();
                req.corpId = KpApp.getAppComponent().getSessionManager().getCorpInfo().getCorpId();
                req.corpName = KpApp.getAppComponent().getSessionManager().getCorpInfo().getCorpName();
                req.sequence = LocalManager.getInstance().generateId(ModelType.PORT);
                req.staffId = KpApp.getAppComponent().getSessionManager().getCurrentStaff().staffId;
                Corporation corp = KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporation();
                req.corpPhone = corp.getAdminAccount();
                req.staffName = KpApp.getAppComponent().getSessionManager().getCurrentStaff().staffName;
                // req.templteId takes the package product's templateId, not the templateId field.
                // factAmount and totalAmount below get the same total as the display, rounded by
                // DoubleUtil to decimalPlaces.
                req.templteId = synthesizeProduct.templateId;
                // 总金额
                req.factAmount = req.totalAmount = DoubleUtil.round(synthesizeProduct.productPrice + (ivPCChoose.isSelected() ? pcProduct.productPrice : 0) + count * portProduct.productPrice, decimalPlaces);
                // Products are added in a fixed order: the package always with quantity 1, then
                // ports only when the count is above 0 with that count as quantity, then PC with
                // quantity 1 only when selected; e.g. count 0 with PC off gives a one-item list.
                req.products = new ArrayList<>();
                // 添加套餐记录
                productsBean = new AddServiceOrderReq.ProductsBean();
                productsBean.productId = synthesizeProduct.productId;
                productsBean.productName = synthesizeProduct.productName;
                productsBean.productPrice = synthesizeProduct.productPrice;
                productsBean.templteDetailId = synthesizeProduct.detailId;
                productsBean.serviceType = synthesizeProduct.serviceExecType;
                productsBean.quantity = 1;
                req.products.add(productsBean);
                // 添加端口记录
                if (count > 0) {
                    productsBean = new AddServiceOrderReq.ProductsBean();
                    productsBean.productId = portProduct.productId;
                    productsBean.productName = portProduct.productName;
                    productsBean.productPrice = portProduct.productPrice;
                    productsBean.templteDetailId = portProduct.detailId;
                    productsBean.serviceType = portProduct.serviceExecType;
                    productsBean.quantity = count;
                    req.products.add(productsBean);
                }
                // 添加pc同步记录
                if (ivPCChoose.isSelected()) {
                    productsBean = new AddServiceOrderReq.ProductsBean();
                    productsBean.productId = pcProduct.productId;
                    productsBean.productName = pcProduct.productName;
                    productsBean.productPrice = pcProduct.productPrice;
                    productsBean.templteDetailId = pcProduct.detailId;
                    productsBean.serviceType = pcProduct.serviceExecType;
                    productsBean.quantity = 1;
                    req.products.add(productsBean);
                }
                presenter.createServiceOrder(req);
                break;
        }
    }

    @Inject
    CorpUpgradePresenter presenter;

    @Override
    protected CorpUpgradePresenter createPresenter() {
        return presenter;
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        templateId = getIntent().getLongExtra("template_id", 0);
        corp = KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporation();
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_corp_upgrade);
        tvSynthesizeSymbol.setText(LocaleUtils.getYenSymbol());
        tvSymbol.setText(LocaleUtils.getYenSymbol());
        tvCorpName.setText(corp.corpName);
        tvPortNumber.setText(String.valueOf(0));
        // The package row is always shown as selected with its check mark visible; unlike the PC
        // item it has no click handler to toggle it.
        rlSynthesize.setSelected(true);
        ivSynthesizeChoose.setVisibility(View.VISIBLE);
        // expireType 1 appends the free_corp text to the version name through name_and_company. In
        // both branches corpVersion1 2 picks cloud_version1 and any other value picks
        // synthesize_version.
        if (corp.expireType == 1) {
            // 免费企业
            tvCorpVersion.setText(String.format(getString(R.string.name_and_company), getString(corp.corpVersion1 == 2 ? R.string.cloud_version1 : R.string.synthesize_version), getString(R.string.free_corp)));
        } else {
            tvCorpVersion.setText(corp.corpVersion1 == 2 ? R.string.cloud_version1 : R.string.synthesize_version);
        }
        presenter.loadServiceFeeTemplate(templateId);
    }

    public void gotoPayOrder(long orderId) {
        // When WxApiManager reports the app installed, payment goes through launchTabbarPage with
        // the encoded arguments; otherwise PayOrderActivity opens with the order id. Either way
        // this activity then finishes.
        if (WxApiManager.getInstance().isInstalled()) {
            // encodeLongList receives the values in the order they are added here: corpId, orderId,
            // then the fixed code.
            List<Long> params = new ArrayList<>();
            params.add(KpApp.getAppComponent().getSessionManager().getCorpInfo().getCorpId());
            params.add(orderId);
            params.add(20000003L);
            String args = KpApp.getAppComponent().getDataManager().getCorporationManager().encodeLongList(params);
            WxApiManager.getInstance().launchTabbarPage(args);
        } else {
            Intent intent = new Intent(activity, PayOrderActivity.class);
            intent.putExtra("order_id", orderId);
            startActivity(intent);
        }
        activity.finish();
    }

    public void bindTemplate(ServiceFeeTemplate template) {
        // 更换字符
        for (ServiceFeeTemplate.ProductDetailsBean detailsBean : template.productDetails) {
            // Each content string is reflowed into one bullet per line: the first character is
            // dropped, a leading · is added and every remaining · gets a line break before it,
            // e.g. ·a·b becomes ·a, newline, ·b. Content must have at least one character, since
            // substring(1) throws on an empty string.
            String content = detailsBean.content.substring(1);
            detailsBean.content = "·" + content.replace("·", "\n·");
            // Products are matched by serviceExecType 7, 15 and 12; other types are ignored, and a
            // later product of the same type replaces an earlier one.
            if (detailsBean.serviceExecType == 7) {
                synthesizeProduct = detailsBean;
            } else if (detailsBean.serviceExecType == 15) {
                pcProduct = detailsBean;
            } else if (detailsBean.serviceExecType == 12) {
                portProduct = detailsBean;
            }
        }
        // The totals and the order need all three products, so if any is missing the activity
        // finishes instead of showing a partial page.
        if (synthesizeProduct != null && pcProduct != null && portProduct != null) {
            tvSynthesizeName.setText(synthesizeProduct.productName);
            tvSynthesizePrice.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(synthesizeProduct.productPrice), decimalPlaces));
            tvSynthesizeSubtitle.setText(synthesizeProduct.subTitle);
            // The starting total is the package price alone, matching the port count of 0 set in
            // initData; the PC price enters only through the totals in onViewClicked.
            tvTotalMoney.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(synthesizeProduct.productPrice), decimalPlaces));
            tvSynthesizeIntroduce.setText(synthesizeProduct.content);

            // Port and PC prices carry the currency symbol in the same text, while the package
            // price uses the separate symbol views set in initData.
            String portPrice = LocaleUtils.getYenSymbol() + NumberFormatUtil.formatHalfUp(portProduct.productPrice, decimalPlaces);
            tvPortPrice.setText(portPrice);
            tvPortIntroduce.setText(portProduct.content);
            tvPortProductName.setText(portProduct.productName);

            String pcPrice = LocaleUtils.getYenSymbol() + NumberFormatUtil.formatHalfUp(pcProduct.productPrice, decimalPlaces);
            tvPCPrice.setText(pcPrice);
            tvPCIntroduce.setText(pcProduct.content);
            tvPCProductName.setText(pcProduct.productName);
        } else {
            activity.finish();
        }
    }

    public void showErrorDialog(String errorMsg) {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(errorMsg);
        builder.setBottomText(getString(R.string.iknow));
        OneButtonDialog dialog = builder.build(activity);
        // The dialog cannot be cancelled, so its button, which finishes the activity, is the only
        // way to dismiss it.
        dialog.setCancelable(false);
        dialog.setClickListener(this::onDialogConfirmClicked);
        dialog.show();
    }

    /**
     * 点击关闭当前页
     *
     * @param view 点击控件
     */
    private void onDialogConfirmClicked(View view) {
        activity.finish();
    }
}
