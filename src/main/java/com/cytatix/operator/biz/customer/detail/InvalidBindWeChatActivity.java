/*
 * Lets the user share a WeChat binding code for one customer. initData sets the layout, reads the
 * customer from the intent, and shows the company name and the customer's phone. It then either
 * asks the presenter for custom cloud info or fills in a default mini program name and logo.
 * Tapping share checks the phone and sends a request map through the presenter. showShareCode then
 * shares the returned code id with a snapshot of the code image: as a mini program when the custom
 * cloud is on, and through the default staff share otherwise.
 */
package com.cytatix.operator.biz.customer.detail;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.remote.model.response.CustomCloudInfo;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.RegexUtil;
import com.cytatix.operator.wxapi.WxApiManager;
import com.branovo.operator.R;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class InvalidBindWeChatActivity extends BasePerfectActivity<InvalidBindWeChatPresenterContract> implements InvalidBindWeChatView {

    /**
     * createPresenter returns this same object, so it must be injected before createPresenter is
     * called.
     */
    @Inject
    InvalidBindWeChatPresenter presenter;
    @BindView(R.id.tv_format1)
    TextView tvCorpName;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.et_number)
    EditText etPhone;
    @BindView(R.id.iv_invalid)
    ImageView ivInValid;
    @BindView(R.id.iv_mini_logo)
    ImageView ivMiniLogo;
    @BindView(R.id.tv_mini_name)
    TextView tvMiniName;
    @Inject
    CorporationManager dataManager;

    /**
     * Set once in initData from the serialized "customer" extra; every later read assumes it is
     * not null.
     */
    private Customer customer;
    /**
     * Set only when the custom cloud is on and requestCustomCloudInfo succeeds; if that request
     * fails, the page closes instead.
     */
    private CustomCloudInfo cloudInfo;

    private void shareInvalidBindCode(View view) {
        // Empty input and input that does not match the phone pattern each show their own toast
        // and stop before any request is sent.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToastRes(R.string.please_replenish_customer_phone);
            return;
        } else if (!RegexUtil.matches(phone, RegexUtil.phonePattern)) {
            showToastRes(R.string.please_input_right_phone2);
            return;
        }

        Map<String, Object> createMap = new HashMap<>();
        // The type is 3 when the company has the custom cloud open and 1 otherwise. The same flag
        // decides in showShareCode how the code is shared.
        createMap.put("type", dataManager.getCorpRead().isOpenCustomCloud() ? 3 : 0x01);
        createMap.put("corpId", customer.customerEntity.corpId);
        createMap.put("customerId", customer.customerEntity.customerId);
        createMap.put("customerPhone", phone);
        createMap.put("corpName", dataManager.getCorpRead().getCorpName());
        presenter.requestShareCode(createMap);
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void showShareCode(String codeId) {
        // The invalid-bind image is captured as a bitmap and used as the share thumbnail.
        Bitmap bitmap = BitmapUtils.captureViewDefault(ivInValid);
        if (dataManager.getCorpRead().isOpenCustomCloud()) {
            // This branch reads cloudInfo.miniOriginalId, so it depends on showCustomCloudInfo
            // having run earlier.
            WxApiManager.getInstance().shareMiniProgram(
                    codeId,
                    cloudInfo.miniOriginalId,
                    getString(R.string.invalid_bind_wechat_format3, dataManager.getCorpRead().getCorpName()), "", bitmap);
        } else {
            WxApiManager.getInstance().shareWithDefaultStaff(codeId,
                    getString(R.string.invalid_bind_wechat_format3, dataManager.getCorpRead().getCorpName()), "", bitmap, 6);
        }

    }

    @Override
    protected void initListeners() {
        super.initListeners();
        tvShare.setOnClickListener(this::shareInvalidBindCode);
    }

    @Override
    public void showCustomCloudInfo(CustomCloudInfo cloudInfo) {
        this.cloudInfo = cloudInfo;
        tvMiniName.setText(cloudInfo.miniName);
        ImageLoader.getInstance().loadWithPlaceholder("user_header_img", cloudInfo.miniLogo, ivMiniLogo,
                R.mipmap.kp_logo_invalid_bind, R.mipmap.kp_logo_invalid_bind, true);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_invalid_bind_we_chat);
        immersionBar.keyboardEnable(true).init();
        customer = (Customer) SerializeUtil.deserialize(getIntent().getByteArrayExtra("customer"));
        //获取公司名称
        tvCorpName.setText(getString(R.string.invalid_bind_wechat_format1, dataManager.getCorpRead().getCorpName()));
        // A null or empty stored phone leaves the field blank.
        etPhone.setText(TextUtils.isEmpty(customer.customerEntity.customerPhone) ? "" : customer.customerEntity.customerPhone);

        if (dataManager.getCorpRead().isOpenCustomCloud()) {
            presenter.requestCustomCloudInfo();
        } else {
            tvMiniName.setText(R.string.super_buy);
            ivMiniLogo.setImageResource(R.mipmap.kp_logo_invalid_bind);
        }
    }

    @Override
    protected InvalidBindWeChatPresenterContract createPresenter() {
        return presenter;
    }

    @Override
    public boolean needsInjection() {
        return true;
    }
}
