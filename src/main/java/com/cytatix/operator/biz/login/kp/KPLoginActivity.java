/*
 * Shows a login QR code: once the layout is set, KPLoginPresenter builds the code and puts its
 * bitmap into ivQrCode.
 */
package com.cytatix.operator.biz.login.kp;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cytatix.operator.base.BasePerfectActivity;
import com.branovo.operator.R;

@Deprecated
public class KPLoginActivity extends BasePerfectActivity<KPLoginPresenter> {

    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.rl_scan_success)
    RelativeLayout rlScanSuccess;

    @Override
    protected void initData() {
        setContentViewWithBarColor(R.layout.activity_kplogin, true, R.color.color_EBEBEB);

        // generateQrCode writes straight into ivQrCode, so the layout has to be set before this
        // call.
        presenter.generateQrCode();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected KPLoginPresenter createPresenter() {
        return new KPLoginPresenter();
    }
}
