/*
 * Lets the user buy a chosen number of ports of one product from a service-fee template and place
 * an order for them. initViews reads the template id from the intent and the current corporation.
 * initData shows the default values and asks the presenter to load the template. setTemplate
 * stores the template's first product detail, which the quantity and next buttons then use. The
 * quantity exists only as the text in tvPortNumber and is parsed back on every click. setTemplate,
 * onOrderCreated and showMessageDialog are public entry points not called within this class, and
 * the last two always finish the activity.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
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

public class BuyPortActivity extends BasePerfectActivity<BuyPortPresenter> {
    @Inject
    BuyPortPresenter presenter;

    @BindView(R.id.tv_symbol)
    TextView tvSymbol;
    @BindView(R.id.tv_port_number)
    TextView tvPortNumber;
    @BindView(R.id.tv_port_price)
    TextView tvPortPrice;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_port_name)
    TextView tvPortName;
    @BindView(R.id.tv_corp_name)
    TextView tvCorpName;
    @BindView(R.id.tv_port_introduce)
    TextView tvPortIntroduce;
    @BindView(R.id.tv_port_unit)
    TextView tvPortUnit;

    /**
     * Template to load, taken from the "template_id" extra; it is 0 when the extra is absent.
     */
    private long templateId;
    /**
     * Number of decimal places used both for the amounts shown and for the rounded order amount.
     */
    private int decimalPlaces = 2;
    private Corporation corporation;
    /**
     * First product detail of the loaded template, and null until setTemplate runs. The add and
     * next branches return early while it is null.
     */
    private ServiceFeeTemplate.ProductDetailsBean productDetail;


    @Override
    protected BuyPortPresenter createPresenter() {
        return presenter;
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();

        templateId = getIntent().getLongExtra("template_id", 0L);
        corporation = KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporation();
    }

    @Override
    protected void initData() {
        // The layout is set before any bound view is written below. tvCorpName reads corporation,
        // which initViews fills, so initViews must run before this.
        setContentView(R.layout.activity_buy_port);

        tvCorpName.setText(corporation.corpName);
        tvSymbol.setText(LocaleUtils.getYenSymbol());
        // The quantity starts at 1 and the total at 0 until the template price is known.
        tvPortNumber.setText(String.valueOf(1));
        tvTotalMoney.setText(String.valueOf(0));

        presenter.loadTemplate(templateId);
    }

    @OnClick({R.id.tv_sub, R.id.tv_add, R.id.tv_next})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sub:
                // The quantity is read back from the text shown, so tvPortNumber's text is the
                // only record of it. The minimum is 1, and a decrement below that shows a hint
                // instead.
                int count = Integer.parseInt(tvPortNumber.getText().toString());
                if (count > 1) {
                    tvPortNumber.setText(String.valueOf(--count));
                    // The total is the price times the new quantity, rounded half-up to
                    // decimalPlaces. For example, a price of 12.5 with the count going from 3 to 2
                    // gives 25.
                    tvTotalMoney.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(productDetail.productPrice * count), decimalPlaces));
                } else {
                    showToastRes(R.string.buy_port_number_hint);
                }
                break;
            case R.id.tv_add:
                if (productDetail == null) {
                    break;
                }
                count = Integer.parseInt(tvPortNumber.getText().toString());
                tvPortNumber.setText(String.valueOf(++count));
                tvTotalMoney.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(productDetail.productPrice * count), decimalPlaces));
                break;
            case R.id.tv_next:
                if (productDetail == null) {
                    break;
                }
                count = Integer.parseInt(tvPortNumber.getText().toString());
                // 请求创建订单
                String adminAccount = KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporation().getAdminAccount();
                AddServiceOrderReq addServiceOrderReq = new AddServiceOrderReq();
                addServiceOrderReq.corpId = KpApp.getAppComponent().getSessionManager().getCorpInfo().getCorpId();
                addServiceOrderReq.corpName = KpApp.getAppComponent().getSessionManager().getCorpInfo().getCorpName();
                addServiceOrderReq.sequence = LocalManager.getInstance().generateId(ModelType.PORT);
                addServiceOrderReq.staffId = KpApp.getAppComponent().getSessionManager().getCurrentStaff().staffId;
                addServiceOrderReq.corpPhone = adminAccount;
                addServiceOrderReq.staffName = KpApp.getAppComponent().getSessionManager().getCurrentStaff().staffName;
                addServiceOrderReq.templteId = productDetail.templateId;

                // The total and the amount to pay are the same rounded product of price and
                // quantity; no discount is applied here.
                addServiceOrderReq.factAmount = addServiceOrderReq.totalAmount = DoubleUtil.round(productDetail.productPrice * count, decimalPlaces);
                addServiceOrderReq.products = new ArrayList<>();

                // The order carries exactly one product line, and its quantity is the chosen
                // count.
                AddServiceOrderReq.ProductsBean productsBean = new AddServiceOrderReq.ProductsBean();
                productsBean.productId = productDetail.productId;
                productsBean.productName = productDetail.productName;
                productsBean.productPrice = productDetail.productPrice;
                productsBean.templteDetailId = productDetail.detailId;
                productsBean.serviceType = productDetail.serviceExecType;
                productsBean.quantity = count;
                addServiceOrderReq.products.add(productsBean);

                presenter.submitOrder(addServiceOrderReq);
                break;
        }
    }

    public void setTemplate(ServiceFeeTemplate template) {
        // Only the first product detail is used; any later entries are ignored.
        productDetail = template.productDetails.get(0);

        // 详情内容调整
        String content = productDetail.content.substring(1);
        content = content.replace("·", "\n·");
        productDetail.content = "·" + content;

        String text = LocaleUtils.getYenSymbol() + NumberFormatUtil.formatHalfUp(productDetail.productPrice, decimalPlaces);
        tvPortPrice.setText(text);
        // The unit label fills the format's first slot with an empty string and its second slot
        // with the unit name.
        tvPortUnit.setText(String.format(getString(R.string.format_sale_price), "", productDetail.unitName));
        // The total is set to the price of a single port, matching the initial quantity of 1.
        tvTotalMoney.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(productDetail.productPrice), decimalPlaces));
        tvPortName.setText(productDetail.productName);
        tvPortIntroduce.setText(productDetail.content);
    }

    public void onOrderCreated(long orderId) {
        // When WxApiManager reports its app installed, payment continues there: the corp id, the
        // order id and the fixed value 20000003 are encoded into one string and passed to
        // launchTabbarPage. Otherwise PayOrderActivity opens with the order id. In both cases this
        // screen then closes.
        if (WxApiManager.getInstance().isInstalled()) {
            List<Long> data = new ArrayList<>();
            data.add(KpApp.getAppComponent().getSessionManager().getCorpInfo().getCorpId());
            data.add(orderId);
            data.add(20000003L);
            String str = KpApp.getAppComponent().getDataManager().getCorporationManager().encodeLongList(data);
            WxApiManager.getInstance().launchTabbarPage(str);
        } else {
            Intent intent = new Intent(activity, PayOrderActivity.class);
            intent.putExtra("order_id", orderId);
            startActivity(intent);
        }
        activity.finish();
    }

    /**
     * Shows msg in a dialog that cannot be cancelled, so its single button is the only way to
     * dismiss it, and that button closes the activity.
     */
    public void showMessageDialog(String msg) {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(msg);
        builder.setBottomText(getString(R.string.iknow));
        OneButtonDialog dialog = builder.build(activity);
        dialog.setCancelable(false);
        dialog.setClickListener(view -> {
            onDialogConfirmed(view);
        });
        dialog.show();
    }

    private void onDialogConfirmed(View view) {
        activity.finish();
    }
}
