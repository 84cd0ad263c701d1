/*
 * Confirmation screen opened with login details in its intent. initViews copies the extras into
 * fields and reports the scan. Later the confirm button sends the same four values to the
 * presenter, and cancel goes back.
 */
package com.cytatix.operator.biz.login.kp;

import android.view.View;

import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.branovo.operator.R;

@Deprecated
public class ScanConfirmActivity extends BasePerfectActivity<ScanConfirmPresenter> {
    private String uuid = "";
    private String imei = "";
    private String sequence = "";
    private String deviceName = "";


    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                presenter.confirmLogin(uuid, imei, sequence, deviceName);
                break;
        }
    }

    @Override
    protected void initViews() {
        // getStringExtra returns null for an absent key, so these fields can end up null despite
        // their initial values. The sequence arrives under the key seq and the name under
        // device_name.
        uuid = getIntent().getStringExtra("uuid");
        imei = getIntent().getStringExtra("imei");
        sequence = getIntent().getStringExtra("seq");
        deviceName = getIntent().getStringExtra("device_name");

        presenter.reportScan(uuid, sequence);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_scan_confirm);
    }

    @Override
    protected ScanConfirmPresenter createPresenter() {
        return new ScanConfirmPresenter();
    }
}
