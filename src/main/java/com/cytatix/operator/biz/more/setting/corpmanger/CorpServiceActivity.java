/*
 * Displays the corporation's service status (version, expiry, PC client, live feature and port
 * list) and offers purchase actions whose availability comes from a list of ServiceFee entries.
 * setServiceFees turns fee types 1 to 7 into has* flags and redraws the button row through
 * updateButtons. Each click handler looks up the templateId of the first fee of its type and opens
 * the matching screen, or does nothing if no fee of that type is found. initData shows the cached
 * fees and corporation first, then asks CorpServicePresenter to load fresh fees. payOrder,
 * showPorts, showCorporation and showErrorDialog are public entry points for results.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.more.setting.portmanager.BuyPortActivity;
import com.cytatix.operator.biz.more.setting.portmanager.ChoosePortActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity;
import com.cytatix.operator.biz.more.setting.portmanager.RenewRecordActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.LocaleManager;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.pojo.ServiceFee;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.wxapi.WxApiManager;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 企业服务页
 */

public class CorpServiceActivity extends BasePerfectActivity<CorpServicePresenter> {
    @Inject
    CorpServicePresenter presenter;
    /**
     * Read only in updateButtons, where getCorpRead().isHasCloud() decides together with hasLive
     * whether the live row shows.
     */
    @Inject
    CorporationManager cloudInfo;

    @BindView(R.id.tv_trial)
    TextView tvTrial;
    @BindView(R.id.tv_corp_name)
    TextView tvCorpName;
    @BindView(R.id.tv_expire_time)
    TextView tvExpireTime;
    @BindView(R.id.tv_fee_corp)
    TextView tvFeeCorp;
    @BindView(R.id.tv_expire_hint)
    TextView tvExpireHint;
    @BindView(R.id.tv_crop_version)
    TextView tvCropVersion;
    @BindView(R.id.tv_open_official)
    TextView tvOpenOfficial;
    @BindView(R.id.tv_renew)
    TextView tvRenew;
    @BindView(R.id.tv_upgrade)
    TextView tvUpgrade;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.ll_port)
    LinearLayout llPort;
    @BindView(R.id.rv_port)
    RecyclerView rvPort;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.tv_order_record)
    TextView tvOrderRecord;
    @BindView(R.id.iv_port)
    ImageView ivPort;
    @BindView(R.id.tv_buy_more_port)
    TextView tvBuyMorePort;
    @BindView(R.id.tv_port_number)
    TextView tvPortNumber;
    @BindView(R.id.rl_live)
    RelativeLayout rlLive;
    @BindView(R.id.tv_live_operate)
    TextView tvLiveOperate;
    @BindView(R.id.tv_live_sub_title)
    TextView tvLiveSubTitle;
    @BindView(R.id.ll_pc)
    LinearLayout llPC;
    @BindView(R.id.tv_pc_status)
    TextView tvPCStatus;
    @BindView(R.id.tv_buy_pc)
    TextView tvBuyPC;

    /**
     * Holds the latest fees. setServiceFees replaces its contents in place, and every purchase
     * click searches it for a templateId.
     */
    private List<ServiceFee> serviceFees;
    /**
     * Backing list shared with portAdapter, so it is refilled in place rather than reassigned;
     * reassigning it would detach the adapter.
     */
    private List<Port> ports;
    private CorpServicePortAdapter portAdapter;

    /**
     * Set in setServiceFees when a fee of the matching type (1 to 7 in declaration order) is
     * present; hasLive also needs that fee's liveFlag to differ from 5.
     */
    private boolean hasOfficial = false;
    private boolean hasPort = false;
    private boolean hasRenew = false;
    private boolean hasBuyMorePort = false;
    private boolean hasUpgrade = false;
    private boolean hasPC = false;
    private boolean hasLive = false;

    @Override
    protected CorpServicePresenter createPresenter() {
        return presenter;
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    public void showErrorDialog(String errorMessage) {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(errorMessage);
        builder.setBottomText(getString(R.string.iknow));
        OneButtonDialog buttonDialog = builder.build(activity);
        buttonDialog.setCancelable(false);
        buttonDialog.show();
    }

    /**
     * Each purchase case scans serviceFees for the first fee of one type and returns silently
     * while templateId is still 0, which also covers an empty fee list.
     */
    @OnClick({R.id.tv_open_official, R.id.tv_order_record, R.id.tv_service_phone, R.id.tv_renew, R.id.iv_port, R.id.tv_buy_more_port, R.id.tv_upgrade, R.id.tv_live_operate, R.id.tv_buy_pc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_open_official:
                // All switch cases share one scope, so this templateId, and the intent declared
                // below, are reused by later cases; each case resets templateId to 0 before
                // searching.
                long templateId = 0;
                // serviceFees is never null because initViews creates it, but it stays empty until
                // setServiceFees runs.
                for (ServiceFee serviceFee : serviceFees) {
                    if (serviceFee.type == 4) {
                        templateId = serviceFee.templateId;
                        break;
                    }
                }
                if (templateId == 0) {
                    return;
                }
                Intent intent = new Intent(activity, CorpOpenOfficialActivity.class);
                intent.putExtra("template_id", templateId);
                startActivity(intent);
                break;
            case R.id.tv_order_record:
                startActivity(new Intent(activity, RenewRecordActivity.class));
                break;
            case R.id.tv_service_phone:
                // 联系电话
                try {
                    // NEW_TASK lets the dialer open as its own task. On a device with no dialer,
                    // startActivity throws ActivityNotFoundException and a toast is shown instead.
                    Intent contact = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
                    contact.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(contact);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showShortToastRes(R.string.current_not_dial);
                }
                break;
            case R.id.tv_renew:
                // 续费
                if (hasRenew) {
                    // With a type 2 fee, the presenter loads that template and submits it
                    // directly. The renew button can also show when only a type 1 fee exists, and
                    // that case takes the else branch.
                    templateId = 0;
                    for (ServiceFee serviceFee : serviceFees) {
                        if (serviceFee.type == 2) {
                            templateId = serviceFee.templateId;
                            break;
                        }
                    }
                    if (templateId == 0) {
                        return;
                    }
                    // 加载模板并提交
                    presenter.loadTemplateAndSubmit(templateId);
                } else {
                    // Without a type 2 fee, the type 1 fee supplies both the template and
                    // renewMaxPortNum, the port cap passed on to ChoosePortActivity.
                    templateId = 0;
                    int maxPortNum = 0;
                    for (ServiceFee serviceFee : serviceFees) {
                        if (serviceFee.type == 1) {
                            templateId = serviceFee.templateId;
                            maxPortNum = serviceFee.renewMaxPortNum;
                            break;
                        }
                    }
                    if (templateId == 0) {
                        return;
                    }
                    ChoosePortActivity.start(activity, templateId, maxPortNum, null, null);
                }
                break;
            case R.id.iv_port:
                // 查看端口
                ivPort.setSelected(!ivPort.isSelected());
                // The arrow's selected state doubles as the expanded flag: selected shows the port
                // list, unselected hides it.
                rvPort.setVisibility(ivPort.isSelected() ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_buy_more_port:
                // 购买端口
                templateId = 0;
                for (ServiceFee serviceFee : serviceFees) {
                    if (serviceFee.type == 3) {
                        templateId = serviceFee.templateId;
                        break;
                    }
                }
                if (templateId == 0) {
                    return;
                }
                Intent buyPortIntent = new Intent(activity, BuyPortActivity.class);
                buyPortIntent.putExtra("template_id", templateId);
                startActivity(buyPortIntent);
                break;
            case R.id.tv_upgrade:
                // 升级
                templateId = 0;
                for (ServiceFee serviceFee : serviceFees) {
                    if (serviceFee.type == 5) {
                        templateId = serviceFee.templateId;
                        break;
                    }
                }
                if (templateId == 0) {
                    return;
                }
                intent = new Intent(activity, CorpUpgradeActivity.class);
                intent.putExtra("template_id", templateId);
                startActivity(intent);
                break;
            case R.id.tv_live_operate:
                // 升级直播版(升级、购买直播时长)
                templateId = 0;
                for (ServiceFee serviceFee : serviceFees) {
                    if (serviceFee.type == 7) {
                        templateId = serviceFee.templateId;
                        break;
                    }
                }
                if (templateId == 0) {
                    return;
                }
                intent = new Intent(activity, LiveOpenActivity.class);
                intent.putExtra("template_id", templateId);
                // The extra is chosen from the text showCorporation gave this button, so these
                // strings must match the ones set there: know_details gives 52, open_now 51,
                // buy_time1 53, and any other text sends no extra.
                if (tvLiveOperate.getText().toString().equals(getString(R.string.know_details))) {
                    intent.putExtra("bg_open_live", 52);
                } else if (tvLiveOperate.getText().toString().equals(getString(R.string.open_now))) {
                    intent.putExtra("bg_open_live", 51);
                } else if (tvLiveOperate.getText().toString().equals(getString(R.string.buy_time1))) {
                    intent.putExtra("bg_open_live", 53);
                }
                startActivity(intent);
                break;
            case R.id.tv_buy_pc:
                // 购买PC客户端
                templateId = 0;
                for (ServiceFee serviceFee : serviceFees) {
                    if (serviceFee.type == 6) {
                        templateId = serviceFee.templateId;
                        break;
                    }
                }
                if (templateId == 0) {
                    return;
                }
                intent = new Intent(activity, BuyPCActivity.class);
                intent.putExtra("template_id", templateId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        ports = new ArrayList<>();
        serviceFees = new ArrayList<>();
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_corp_service);
        // The divider and the order-record entry both show only when notBoss() is false for the
        // current staff.
        tvLine.setVisibility(KpApp.getAppComponent().getSessionManager().getCurrentStaff().notBoss() ? View.GONE : View.VISIBLE);
        tvOrderRecord.setVisibility(!KpApp.getAppComponent().getSessionManager().getCurrentStaff().notBoss() ? View.VISIBLE : View.GONE);
        // The adapter holds the ports list itself, so showPorts only needs to refill that list and
        // notify.
        portAdapter = new CorpServicePortAdapter(R.layout.item_of_corp_service_port, ports);
        rvPort.setLayoutManager(new LinearLayoutManager(activity));
        rvPort.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        rvPort.setHasFixedSize(true);
        rvPort.setItemAnimator(new DefaultItemAnimator());
        rvPort.setAdapter(portAdapter);
        // Fees are applied before the corporation because showCorporation reads serviceFees for
        // the live texts and hasPC for the PC button. The cached values appear at once, and
        // loadServiceFees then requests fresh data.
        setServiceFees(KpApp.getAppComponent().getDataManager().getCorporationManager().getServiceFees());
        showCorporation(KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporation());
        presenter.loadServiceFees();
    }

    /**
     * Button-row priority: a type 4 fee shows only the official button. Otherwise renew (type 1 or
     * 2) and upgrade share the row, or each appears alone. With none of these, the row's
     * visibility is left as it was.
     */
    private void updateButtons() {
        // 开通正式版
        boolean openOfficialVisible = hasOfficial;
        // 续费
        boolean renewVisible = hasPort || hasRenew;
        // 升级
        boolean upgradeVisible = hasUpgrade;

        if (openOfficialVisible) {
            // 开通正式版
            llButton.setVisibility(View.VISIBLE);
            tvOpenOfficial.setVisibility(View.VISIBLE);
            tvUpgrade.setVisibility(View.GONE);
            tvRenew.setVisibility(View.GONE);
        } else if (renewVisible && upgradeVisible) {
            // 续费+升级
            llButton.setVisibility(View.VISIBLE);
            tvOpenOfficial.setVisibility(View.GONE);
            tvUpgrade.setVisibility(View.VISIBLE);
            tvRenew.setVisibility(View.VISIBLE);
            tvUpgrade.setTextColor(ContextCompat.getColor(activity, R.color.lepiRed));
            tvUpgrade.setBackgroundResource(R.drawable.shape_white_round_4dp_stroke_kporange);
            // Width 0 with weight 1 on both buttons splits the row evenly, and the left margin on
            // renew separates it from upgrade.
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) tvUpgrade.getLayoutParams();
            params1.width = 0;
            params1.weight = 1;
            tvUpgrade.setLayoutParams(params1);
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) tvRenew.getLayoutParams();
            params2.leftMargin = getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_25);
            params2.width = 0;
            params2.weight = 1;
            tvRenew.setLayoutParams(params2);
        } else if (renewVisible) {
            // 续费
            llButton.setVisibility(View.VISIBLE);
            tvOpenOfficial.setVisibility(View.GONE);
            tvUpgrade.setVisibility(View.GONE);
            tvRenew.setVisibility(View.VISIBLE);
            // 修正参数中可能有多余的间距
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvRenew.getLayoutParams();
            params.leftMargin = 0;
            tvRenew.setLayoutParams(params);
        } else if (upgradeVisible) {
            // 升级
            llButton.setVisibility(View.VISIBLE);
            tvOpenOfficial.setVisibility(View.GONE);
            tvUpgrade.setVisibility(View.VISIBLE);
            tvRenew.setVisibility(View.GONE);
            // When upgrade stands alone it uses the filled style instead of the outlined style
            // used when paired with renew.
            tvUpgrade.setTextColor(ContextCompat.getColor(activity, com.jxccp.ui.R.color.white));
            tvUpgrade.setBackgroundResource(R.drawable.shape_kporange_round_4dp);
        }

        tvBuyMorePort.setVisibility(hasBuyMorePort ? View.VISIBLE : View.GONE);
        // The live row needs both a type 7 fee whose liveFlag is not 5 and cloud info reporting
        // that the corporation has cloud.
        rlLive.setVisibility((hasLive && cloudInfo.getCorpRead().isHasCloud()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Unlike the renew page, this takes the corp id from the session's current corp, encodes
     * through the corporation manager, and neither finishes nor logs out. The fixed third value is
     * passed unchanged.
     */
    public void payOrder(long orderId) {
        if (WxApiManager.getInstance().isInstalled()) {
            List<Long> longList = new ArrayList<>();
            longList.add(Long.valueOf(KpApp.getAppComponent().getSessionManager().getCurrentCorp().getCorpId()));
            longList.add(orderId);
            longList.add(20000003L);
            String longListCode = KpApp.getAppComponent().getDataManager().getCorporationManager().encodeLongList(longList);
            WxApiManager.getInstance().launchTabbarPage(longListCode);
        } else {
            Intent intent = new Intent(activity, PayOrderActivity.class);
            intent.putExtra("order_id", orderId);
            startActivity(intent);
        }
    }

    public void showCorporation(Corporation corporation) {
        // corpType 1 shows the trial tag and, under corpVersion1 1, also hides the PC row when
        // pcStatus is neither 1 nor 2.
        tvTrial.setVisibility(corporation.corpType == 1 ? View.VISIBLE : View.GONE);
        switch (corporation.corpVersion1) {
            case 1:
                if (corporation.isIndustryVersion()) {
                    tvCropVersion.setText(getString(R.string.industry_name, corporation.mainIndustryName));
                } else {
                    tvCropVersion.setText(R.string.kp_basic_version);
                }

                // pcStatus 1 or 2 shows a status label. Otherwise the buy button appears only if a
                // type 6 fee has set hasPC, which is why fees must be applied before this method
                // runs.
                int pcStatus = corporation.pcStatus;

                if (pcStatus == 1) {
                    llPC.setVisibility(View.VISIBLE);
                    tvPCStatus.setText(R.string.trialing);
                    tvBuyPC.setVisibility(View.GONE);
                    tvPCStatus.setVisibility(View.VISIBLE);
                } else if (pcStatus == 2) {
                    llPC.setVisibility(View.VISIBLE);
                    tvPCStatus.setText(R.string.opened);
                    tvBuyPC.setVisibility(View.GONE);
                    tvPCStatus.setVisibility(View.VISIBLE);
                } else if (corporation.corpType == 1) {
                    llPC.setVisibility(View.GONE);
                } else {
                    llPC.setVisibility(View.VISIBLE);
                    tvBuyPC.setVisibility(hasPC ? View.VISIBLE : View.GONE);
                    tvPCStatus.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (corporation.isIndustryVersion()) {
                    tvCropVersion.setText(getString(R.string.industry_name, corporation.mainIndustryName));
                } else {
                    tvCropVersion.setText(R.string.cloud_version);
                }
                // corpVersion1 2 never shows the PC row. Any other version clears the version text
                // and leaves the PC views as they were.
                llPC.setVisibility(View.GONE);
                break;
            default:
                tvCropVersion.setText("");
                break;
        }

        // Example: with expireDate ten days after now, and that date before the bound that
        // DateUtil.nextMonthMillis(now) returns, the date is shown with the expiry hint. A date
        // already before now fails the first test and is shown without the hint. expireType 1
        // shows the all-valid text instead of a date.
        long now = LocaleManager.getInstance().getCurrentCalendar().getTime().getTime();
        if (corporation.expireType == 1) {
            // 永久有效
            tvExpireTime.setText(R.string.all_valid);
            tvExpireHint.setVisibility(View.GONE);
            tvFeeCorp.setVisibility(View.VISIBLE);
        } else if (corporation.expireDate > now && corporation.expireDate < DateUtil.nextMonthMillis(now)) {
            // 即将到期
            tvExpireTime.setText(DateUtil.formatTime(corporation.expireDate, "yyyy-MM-dd"));
            tvExpireHint.setVisibility(View.VISIBLE);
            tvFeeCorp.setVisibility(View.GONE);
        } else {
            // 正常
            tvExpireTime.setText(DateUtil.formatTime(corporation.expireDate, "yyyy-MM-dd"));
            tvExpireHint.setVisibility(View.GONE);
            tvFeeCorp.setVisibility(View.GONE);
        }
        tvCorpName.setText(corporation.corpName);
        // Only the first type 7 fee sets the live texts. liveFlag 0, 1 to 2 and 3 to 4 each pick a
        // label, and any other value leaves the texts unchanged.
        for(ServiceFee fee:serviceFees){
            if(fee.type != 7) continue;

            switch (fee.liveFlag){
                case 0:
                    tvLiveOperate.setText(R.string.know_details);
                    tvLiveSubTitle.setText(R.string.know_live_hint);
                    break;
                case 1:
                case 2:
                    tvLiveOperate.setText(R.string.open_now);
                    tvLiveSubTitle.setText(String.format(getString(R.string.trial_time_format),
                            DateUtil.formatTime(corporation.liveExpireTime, "yyyy-MM-dd HH:mm")));
                    break;
                case 3:
                case 4:
                    tvLiveOperate.setText(R.string.buy_time1);
                    tvLiveSubTitle.setText(String.format(getString(R.string.valid_time_format),
                            DateUtil.formatTime(corporation.liveExpireTime, "yyyy-MM-dd HH:mm")));
                    break;
            }
            break;
        }
    }

    /**
     * A null or empty list keeps the previous ports, but the count text and row visibility are
     * always refreshed from the kept list. For example, if no ports were ever loaded, the size is
     * 0 and the row hides.
     */
    public void showPorts(List<Port> ports) {
        // 端口列表
        if (ports == null || ports.isEmpty()) {
            // do nothing
        } else {
            // 更新列表
            this.ports.clear();
            this.ports.addAll(ports);
            portAdapter.notifyDataSetChanged();
        }
        tvPortNumber.setText(String.format(getString(R.string.port_number_format), this.ports.size()));
        llPort.setVisibility(this.ports.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Copies the given fees in, which requires a non-null list for addAll, sets a flag for each
     * type found and redraws the button row. showCorporation is not re-run here, so its PC and
     * live texts reflect the fees present when it last ran.
     */
    public void setServiceFees(List<ServiceFee> fees) {
        serviceFees.clear();
        serviceFees.addAll(fees);
        // 更新可用服务套餐标志位
        for (ServiceFee fee : serviceFees) {
            if (fee.type == 1) {
                hasPort = true;
            }
            if (fee.type == 2) {
                hasRenew = true;
            }
            if (fee.type == 3) {
                hasBuyMorePort = true;
            }
            if (fee.type == 4) {
                hasOfficial = true;
            }
            if (fee.type == 5) {
                hasUpgrade = true;
            }
            if(fee.type == 6){
                hasPC = true;
            }
            if(fee.type == 7){
                if(fee.liveFlag != 5){
                    hasLive =true;
                }
            }
        }
        updateButtons();
    }
}
