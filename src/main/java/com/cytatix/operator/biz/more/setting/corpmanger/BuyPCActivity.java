/*
 * Shows one purchasable product from a service-fee template and turns a tap on the open button
 * into a service order. initViews reads the template id and the current corporation, and initData
 * inflates the layout and asks the presenter for the template. The presenter returns the template
 * through bindTemplate, which caches its first product detail. onViewClick builds the order from
 * that cached detail and the session, and the presenter's later call to payOrder opens payment and
 * closes the screen.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import android.content.Intent;
import android.view.View;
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
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.wxapi.WxApiManager;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BuyPCActivity extends BasePerfectActivity<BuyPCPresenter> {
    @Inject
    BuyPCPresenter presenter;

    @BindView(R.id.tv_pc_symbol) TextView tvPCSymbol;

    @BindView(R.id.tv_pc_price) TextView tvPCPrice;

    @BindView(R.id.tv_pc_name) TextView tvPCName;

    @BindView(R.id.tv_corp_name) TextView tvCorpName;

    @BindView(R.id.tv_pc_introduce) TextView tvPCIntroduce;

    @BindView(R.id.rl_pc) RelativeLayout rlPC;

    /**
     * Template id from the launching intent; 0 when the extra is absent.
     */
    private long templateId;
    private Corporation corp;
    /**
     * First entry of the loaded template's productDetails. It stays null until bindTemplate runs,
     * so taps on the open button before then do nothing.
     */
    private ServiceFeeTemplate.ProductDetailsBean productDetail;
    /**
     * Number of decimal places for the displayed price.
     */
    private int pricePrecision = 2;

    @Override
    protected BuyPCPresenter createPresenter() {
        // Returns the injected field, so it is non-null only once injection, requested by
        // needsInjection, has run.
        return presenter;
    }

    @OnClick(R.id.tv_open)
    public void onViewClick(View view) {
        // The productDetail check ignores taps that arrive before the template has loaded.
        if (view.getId() == R.id.tv_open && productDetail != null) {
            String adminAccount = KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporation().getAdminAccount();
            AddServiceOrderReq addServiceOrderReq = new AddServiceOrderReq();
            addServiceOrderReq.corpId = KpApp.getAppComponent().getSessionManager().getSession().getCorpId();
            addServiceOrderReq.corpName = KpApp.getAppComponent().getSessionManager().getSession().getCorpName();
            addServiceOrderReq.sequence = LocalManager.getInstance().generateId(ModelType.PORT);
            addServiceOrderReq.staffId = KpApp.getAppComponent().getSessionManager().getCurrentStaff().staffId;
            addServiceOrderReq.corpPhone = adminAccount;
            addServiceOrderReq.staffName = KpApp.getAppComponent().getSessionManager().getCurrentStaff().staffName;
            addServiceOrderReq.templteId = productDetail.templateId;
            // The order holds a single item at quantity 1, so the charged amount and the total are
            // both just the product price.
            addServiceOrderReq.factAmount = addServiceOrderReq.totalAmount = productDetail.productPrice;
            addServiceOrderReq.products = new ArrayList<>();
            AddServiceOrderReq.ProductsBean productsBean1 = new AddServiceOrderReq.ProductsBean();
            productsBean1.productId = productDetail.productId;
            productsBean1.productName = productDetail.productName;
            productsBean1.productPrice = productDetail.productPrice;
            // Links the line item back to its template row through detailId.
            productsBean1.templteDetailId = productDetail.detailId;
            productsBean1.serviceType = productDetail.serviceExecType;
            productsBean1.quantity = 1;
            addServiceOrderReq.products.add(productsBean1);

            presenter.createServiceOrder(addServiceOrderReq);
        }
    }

    private void onDialogConfirm(View v) {
        activity.finish();
    }

    public void showMessageDialog(String message) {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(message);
        builder.setBottomText(getString(R.string.iknow));

        OneButtonDialog dialog = builder.build(activity);
        // The dialog is not cancelable, so its button is the only way out, and that button
        // finishes the activity.
        dialog.setCancelable(false);
        dialog.setClickListener(v -> onDialogConfirm(v));
        dialog.show();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // When no id was supplied, the default 0L is passed on to loadServiceFeeTemplate
        // unchanged.
        templateId = getIntent().getLongExtra("template_id", 0L);
        corp = KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporation();
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_buy_pc);
        // Relies on corp having been set in initViews.
        tvCorpName.setText(corp.corpName);
        tvPCSymbol.setText(LocaleUtils.getYenSymbol());
        rlPC.setSelected(true);
        presenter.loadServiceFeeTemplate(templateId);
    }

    public void payOrder(long orderId) {
        // When WxApiManager reports installed, payment goes through launchTabbarPage with an
        // encoded id list. Otherwise PayOrderActivity receives the order id directly.
        if (WxApiManager.getInstance().isInstalled()) {
            // The encoded path depends on this order: corporation id, then order id, then a fixed
            // constant.
            List<Long> pathList = new ArrayList<>();
            pathList.add(KpApp.getAppComponent().getSessionManager().getSession().getCorpId());
            pathList.add(orderId);
            pathList.add(20000003L);
            String pathParam = KpApp.getAppComponent().getDataManager().getCorporationManager().encodeLongList(pathList);
            WxApiManager.getInstance().launchTabbarPage(pathParam);
        } else {
            Intent intent = new Intent(activity, PayOrderActivity.class);
            intent.putExtra("order_id", orderId);
            startActivity(intent);
        }

        // Finishes in both branches, so the purchase screen never stays behind the payment screen.
        activity.finish();
    }

    public void bindTemplate(ServiceFeeTemplate template) {
        // Only the first product detail is used, and an empty list throws here.
        productDetail = template.productDetails.get(0);
        // Drops the first character of content and starts each bullet on its own line. For
        // example, "·Fast·Cheap" becomes "Fast·Cheap", then "Fast\n·Cheap", then "·Fast\n·Cheap".
        // Content must be non-empty for substring(1), and the cached object's content is rewritten
        // in place.
        productDetail.content = "·" + productDetail.content.substring(1).replace("·", "\n·");
        tvPCPrice.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(productDetail.productPrice), pricePrecision));
        tvPCName.setText(productDetail.productName);
        tvPCIntroduce.setText(productDetail.content);
    }

    @Override
    public boolean needsInjection() {
        // Opts in to injection so the presenter field is filled before createPresenter returns it.
        return true;
    }
}
