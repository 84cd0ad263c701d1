package com.cytatix.operator.biz.more.setting.portmanager;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivity;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.utils.DateUtil;
import com.branovo.operator.R;

import javax.inject.Inject;

/**
 * One port of PortManagerActivity: its code, state, validity and last use, with unbinding and,
 * when the list offered renewal ("show_renew"), a renew button that opens ChoosePortActivity with
 * the "template_id" and "renew_max_port_number" extras.
 */
public class PortDetailActivity extends BasePerfectActivity<PortDetailPresenter> {

    @Inject
    PortDetailPresenter presenter;

    /**
     * Read by the presenter when it reloads after a SettingResetEvent.
     */
    long portId;
    private boolean showRenew;
    private long templateId;
    private int renewMaxPortNumber;

    private TextView tvPortCode;
    private TextView tvPortStatus;
    private TextView tvExpireTime;
    private TextView tvBindDevice;
    private TextView tvUserName;
    private TextView tvUseTime;

    @Override
    protected PortDetailPresenter createPresenter() {
        return presenter;
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected void initViews() {
        portId = getIntent().getLongExtra("port_id", 0L);
        showRenew = getIntent().getBooleanExtra("show_renew", false);
        templateId = getIntent().getLongExtra("template_id", 0L);
        renewMaxPortNumber = getIntent().getIntExtra("renew_max_port_number", 0);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_port_detail);
        tvPortCode = findViewById(R.id.tv_port_code);
        tvPortStatus = findViewById(R.id.tv_port_status);
        tvExpireTime = findViewById(R.id.tv_expire_time);
        tvBindDevice = findViewById(R.id.tv_bind_device);
        tvUserName = findViewById(R.id.tv_user_name);
        tvUseTime = findViewById(R.id.tv_use_time);
        findViewById(R.id.tv_renew).setVisibility(showRenew ? View.VISIBLE : View.GONE);
        presenter.loadPort(portId);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.tv_unbind).setOnClickListener(v -> presenter.unbindPort(portId));
        findViewById(R.id.tv_renew).setOnClickListener(v -> ChoosePortActivity.start(activity, templateId, renewMaxPortNumber, null, null));
    }

    /**
     * Status 1 is free, 0 in use (by this device when it is the logged-in port) and 2 expired, as
     * in PortManagerAdapter.
     */
    public void showPortDetail(Port port) {
        tvPortCode.setText(getString(R.string.port_code_format, port.portCode));
        switch (port.portStatus) {
            case 1:
                tvPortStatus.setText(R.string.free);
                break;
            case 0:
                tvPortStatus.setText(port.portId == KpApp.getAppComponent().getSessionManager().getLoginInfo().getPortId()
                        ? R.string.this_device_occupy : R.string.occupy);
                break;
            case 2:
                tvPortStatus.setText(R.string.expired);
                break;
            default:
                tvPortStatus.setText("");
                break;
        }
        tvExpireTime.setText(port.expireType == 1 ? getString(R.string.all_valid)
                : getString(R.string.time_expired_format, DateUtil.formatTime(port.expireTime, "yyyy-MM-dd")));
        tvBindDevice.setText(TextUtils.isEmpty(port.lastBindDeviceInfo) ? "-" : port.lastBindDeviceInfo);
        tvUserName.setText(TextUtils.isEmpty(port.lastBindStaffName) ? "-" : port.lastBindStaffName);
        tvUseTime.setText(port.lastLoginTime == 0L ? "" : DateUtil.formatTime(port.lastLoginTime, "yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * The port this device used was unbound and the staff logged out, so staff login starts over
     * in a new task.
     */
    public void openSwitchStaff() {
        Intent intent = new Intent(activity, SwitchStaffActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
