/*
 * Builds and drives the side-drawer menu fragment shown inside a DrawerLayout: it fills the staff
 * header, expiry and port lines, the service or industry section and a set of navigation entries
 * whose visibility depends on authority checks, module gates and corporation flags. It finds the
 * enclosing DrawerLayout once, then refreshes every view through initData and refreshUi each time
 * the drawer opens, after OK results from the profile and setting screens, and when corporation
 * data is reloaded. EventBus events open or close the drawer, reload the unread bulletin count,
 * rebuild the banner and trigger a service reload. On first use it opens the drawer itself and
 * lays a one-time NewbieGuide card over the setting button.
 */
package com.cytatix.operator.biz;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.core.GuideLayout;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import com.cytatix.operator.base.BaseFragment;
import com.cytatix.operator.biz.bulletin.MessageActivity;
import com.cytatix.operator.biz.bulletin.detail.MessageDetailActivity;
import com.cytatix.operator.biz.more.fund.FundActivity;
import com.cytatix.operator.biz.more.loans.LoansWebViewActivity;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpServiceActivity;
import com.cytatix.operator.biz.more.setting.help.HelpCenterWebViewActivity;
import com.cytatix.operator.biz.more.vip.VipWebViewActivity;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.biz.shareBenefit.ShareBenefitManagerActivity;
import com.cytatix.operator.biz.statistic.StatisticActivity2;
import com.cytatix.operator.biz.supply.SupplyShelvesActivity;
import com.cytatix.operator.biz.userinfo.UserInfoActivity;
import com.cytatix.operator.bulletin.BulletinManager;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.LocaleManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.Bulletin;
import com.cytatix.operator.pojo.BulletinConfig;
import com.cytatix.operator.pojo.CorpRead;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ServiceFee;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.response.BulletinSummaryResp;
import com.cytatix.operator.remote.model.response.IndustryImage;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CustomerServiceUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.PermissionDialogHelper;
import com.cytatix.operator.utils.SharedPrefsUtil;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.TextAbbrUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ShareStoreCodeDialog;
import com.cytatix.operator.widget.banner.Banner;
import com.cytatix.operator.widget.banner.BulletinMsgImageHolderView;
import com.branovo.operator.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds cached session data in plain fields that initData overwrites. Any method that reads staff,
 * corpRead or serviceFees therefore needs initData to have run first, which onActivityCreated
 * makes sure of.
 */
public class DrawerMenuFragment extends BaseFragment {
    @Inject
    KpOperatorApiManager apiManager;
    @BindView(R.id.view_msg)
    View viewMsg;
    @BindView(R.id.cl_content)
    ConstraintLayout clContent;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.ll_version)
    LinearLayout llVersion;
    @BindView(R.id.rl_industry)
    RelativeLayout rlIndustry;
    @BindView(R.id.iv_industry)
    ImageView ivIndustry;
    @BindView(R.id.tv_staff_name)
    TextView tvStaffName;
    @BindView(R.id.tv_staff_role)
    TextView tvStaffRole;
    @BindView(R.id.iv_user_avatar)
    RoundedImageView ivUserAvatar;
    @BindView(R.id.tv_corporation_name)
    TextView tvCorporationName;
    @BindView(R.id.tv_validity)
    TextView tvValidity;
    @BindView(R.id.tv_statistics)
    TextView tvStatistics;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.tv_warehouse)
    TextView tvWarehouse;
    @BindView(R.id.tv_fund)
    TextView tvFund;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_product)
    TextView tvProduct;
    @BindView(R.id.tv_rebate)
    TextView tvRebate;
    @BindView(R.id.tv_supply)
    TextView tvSupplyShelves;
    @BindView(R.id.tv_loans)
    TextView tvLoans;
    @BindView(R.id.tv_port)
    TextView tvPort;
    @BindView(R.id.tv_sale_authority)
    TextView tvSaleAuthority;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @Inject
    BulletinManager drawerTracker;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_operation)
    TextView tvOperation;
    @BindView(R.id.ll_industry_operation)
    LinearLayout llIndustryOperation;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Taken from getActivity() in initData. It serves as the launch context and as the type
     * checked to skip relaunching the current screen.
     */
    private FragmentActivity hostActivity;
    /**
     * Stays null unless some ancestor of this fragment's view is a DrawerLayout. onPause,
     * onResume, onBannerChange and setDrawerOpen use it without a null check, so the fragment must
     * be placed inside a drawer.
     */
    private DrawerLayout drawerLayout;
    private Staff staff;
    private CorpRead corpRead;
    /**
     * Set only when the setting guide is built. The guide's click handlers and onSettingClick call
     * remove() on it, so they may only run after showSettingGuide has assigned it.
     */
    private Controller guideHelper;
    /**
     * Filled from corpService in initData. loadServiceFees later refills this same list in place
     * instead of replacing the field.
     */
    private List<ServiceFee> serviceFees;
    @Inject
    CorporationManager corpService;
    @Inject
    SessionManager corpManager;
    @Inject
    DataManager bulletinService;
    @Inject
    ModuleChecker featureGate;

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_drawer_menu, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Walks up the view parents until the first DrawerLayout is found. The listener is
        // attached only to that one, and the break stops the search there.
        for (ViewParent parent = (ViewParent) getView(); parent != null; parent = parent.getParent()) {
            if (parent instanceof DrawerLayout) {
                drawerLayout = (DrawerLayout) parent;
                drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
                    @Override
                    public void onDrawerOpened(View drawerView) {
                        // On each open, the bulletin tracker is notified and the unread count is
                        // reloaded, and then every cached field and view is rebuilt, so the menu
                        // shows current data whenever it becomes visible.
                        trackDrawerOpened();
                        initData();// 刷新
                    }

                    @Override
                    public void onDrawerClosed(View drawerView) {
                        // 关闭侧边栏
                        EventBus.getDefault().post(new DrawerClosedEvent());
                        // The banner is only auto-played while the drawer is open, so closing
                        // stops it. The null check covers a close that arrives when the banner
                        // binding is absent.
                        if (banner != null) {
                            banner.stopAutoPlay();
                        }
                    }
                });
                break;
            }
        }

        // initData must run before updateSelectedTab, because the tab check reads hostActivity,
        // which initData sets.
        initData();
        updateSelectedTab();
        // Registration comes after drawerLayout and the views are ready, because the sticky
        // BulletinConfig subscriber is called right away on registration and reads
        // drawerLayout.isDrawerOpen.
        EventBus.getDefault().register(this);
        if (!SharedPrefsUtil.getDefaultPreferences().getBoolean("guide_drawer_menu", false)) {
            // When the drawer-menu guide flag is still false, the drawer is opened and the guide
            // shown after 500 ms. The delay lets the host screen finish laying out first.
            addSubscription(EventDispatcher.getInstance().scheduleMainDelayed(() -> openDrawerAndShowGuide(), 500));
        }
    }

    /**
     * Posted on the default EventBus each time the drawer finishes closing. It carries no data.
     */
    public static class DrawerClosedEvent {
    }

    /**
     * Asks the drawer in one specific activity class to open or close. Every registered
     * DrawerMenuFragment receives it, but only the one whose host class equals targetActivity acts
     * on it.
     */
    public static class OpenDrawerEvent {
        Class targetActivity;
        boolean open;

        public OpenDrawerEvent(Class targetActivity, boolean open) {
            this.open = open;
            this.targetActivity = targetActivity;
        }
    }

    @Subscribe
    public void bulletinChange(BulletinManager.BulletinUpdatedEvent event) {
        loadBulletinSummary();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onBannerChange(BulletinConfig config) {
        if (config.appNavigation.size() == 0) {
            banner.stopAutoPlay();
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            banner.setDelayTime(3000);
            banner.setImageHolder(new BulletinMsgImageHolderView());
            banner.setIndicatorGravity(1);
            banner.setOnBannerClickListener(this::onBannerClicked);
            banner.setAutoPlay(true);
            banner.setData(config.appNavigation);
            // The banner is fully configured either way, but it only starts moving while the
            // drawer is actually open. The drawer listener and onResume start it later otherwise.
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                banner.startAutoPlay();
            } else {
                banner.stopAutoPlay();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onActivityCreated, so events stop arriving once the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onOpenDrawerEvent(OpenDrawerEvent event) {
        // Compares the exact runtime class with ==, so a subclass of the target activity does not
        // match.
        if (getActivity().getClass() == event.targetActivity) {
            setDrawerOpen(event.open);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops autoplay while the host is paused, but only when the drawer is open, which is the
        // only state in which it would be running.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            banner.stopAutoPlay();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            banner.startAutoPlay();
        }
    }

    // 服务状态改变
    @Subscribe
    public void onServiceOrderUpdate(CorporationManager.SettingResetEvent event) {
        // The event may arrive on any thread, so the reload is handed to the main thread before it
        // touches corpRead, serviceFees and the views.
        EventDispatcher.getInstance().postMain(this::reloadServiceData);
    }

    @OnClick({R.id.tv_product, R.id.tv_rebate, R.id.tv_fund, R.id.tv_store, R.id.tv_statistics,
            R.id.tv_warehouse, R.id.iv_user_avatar, R.id.rl_root, R.id.iv_msg, R.id.tv_msg,
            R.id.ll_help, R.id.iv_service, R.id.ll_setting, R.id.tv_supply, R.id.tv_loans,
            R.id.ll_version, R.id.ll_vip, R.id.ll_code, R.id.rl_industry})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_product:
                setDrawerOpen(false);
                // The drawer is closed even when the user taps the current screen's own entry. The
                // screen is only started, and the statistics hook only fired, when the host is a
                // different activity.
                if (!(hostActivity instanceof ProductListActivity)) {
                    startActivity(new Intent(hostActivity, ProductListActivity.class));
                    StatisticsUtils.reserveHook("Navi_Goods");
                }
                break;
            case R.id.tv_rebate:
                setDrawerOpen(false);
                if (!(hostActivity instanceof ShareBenefitManagerActivity)) {
                    startActivity(new Intent(hostActivity, ShareBenefitManagerActivity.class));
                    StatisticsUtils.reserveHook("Navi_Shareprofit");
                }
                break;
            case R.id.tv_fund:
                setDrawerOpen(false);
                startActivity(new Intent(hostActivity, FundActivity.class));
                StatisticsUtils.reserveHook("Navi_Fund");
                break;
            case R.id.tv_store:
                setDrawerOpen(false);
                if (!(hostActivity instanceof SaleActivity)) {
                    startActivity(new Intent(hostActivity, SaleActivity.class));
                    StatisticsUtils.reserveHook("Navi_Sale");
                }
                // The "sale" main-screen key is saved even when Sale is already the host. The
                // statistic and warehouse entries do the same with their own values.
                LocalManager.getInstance().saveString("local.current.main.activity", "sale");
                break;
            case R.id.tv_statistics:
                setDrawerOpen(false);
                if (!(hostActivity instanceof StatisticActivity2)) {
                    startActivity(new Intent(hostActivity, StatisticActivity2.class));
                    StatisticsUtils.reserveHook("Navi_Report");
                }
                LocalManager.getInstance().saveString("local.current.main.activity", "statistic");
                break;
            case R.id.tv_warehouse:
                setDrawerOpen(false);
                if (!(hostActivity instanceof WarehouseActivity)) {
                    startActivity(new Intent(hostActivity, WarehouseActivity.class));
                    StatisticsUtils.reserveHook("Navi_Warehouse");
                }
                LocalManager.getInstance().saveString("local.current.main.activity",
                        "warehouse");
                break;
            case R.id.iv_user_avatar:
            case R.id.tv_staff_name:
                Intent intent = new Intent(hostActivity, UserInfoActivity.class);
                // The profile screen is started for a result through ActivityLauncher. Only
                // RESULT_OK reloads the menu, because a changed name or avatar has to show in the
                // header.
                ActivityLauncher.withFragmentActivity(hostActivity).startForResult(intent,
                        (resultCode, data) -> onUserInfoResult(resultCode, data));
                break;

            case R.id.iv_msg:
            case R.id.tv_msg:
                MessageActivity.start(hostActivity);
                setDrawerOpen(false);
                StatisticsUtils.reserveHook("Navi_Message");
                break;

            case R.id.ll_help:
                // Help opens with a URL built fresh on each tap, so it carries the current day and
                // corporation id.
                HelpCenterWebViewActivity.start(getActivity(), buildHelpUrl(), getString(R.string.help_center), true);
                StatisticsUtils.reserveHook("Navi_HelpCenter");
                break;
            case R.id.iv_service:
                // 打开在线客服
                CustomerServiceUtils.checkStoragePermission(getActivity());
                StatisticsUtils.reserveHook("Navi_Onlineservice");
                break;
            case R.id.ll_setting:

                Intent settingIntent = SettingActivity.createStartIntent(hostActivity);
                // As with the profile screen, settings are started for a result, and RESULT_OK
                // triggers a full initData refresh.
                ActivityLauncher.withFragmentActivity(hostActivity).startForResult(settingIntent,
                        (resultCode, data) -> onSettingResult(resultCode, data));
                StatisticsUtils.reserveHook("Navi_Set");
                break;
            case R.id.tv_supply:
                setDrawerOpen(false);
                startActivity(new Intent(hostActivity, SupplyShelvesActivity.class));
                break;
            case R.id.tv_loans:
                openLoansWithPermission();
                break;
            case R.id.ll_version:
                startActivity(new Intent(hostActivity, CorpServiceActivity.class));
                break;
            case R.id.ll_vip:
                VipWebViewActivity.start(getActivity());
                break;
            case R.id.ll_code:
                ShareStoreCodeDialog shareStoreCodeDialog = new ShareStoreCodeDialog(hostActivity);
                shareStoreCodeDialog.showDialog();
                StatisticsUtils.reserveHook("Navi_Share");
                break;
            case R.id.rl_industry:
                // The industry row only acts as a link while its operation sub-row is visible.
                // updateServiceVisibility shows that sub-row only for bosses who have service
                // fees.
                if (llIndustryOperation.getVisibility() == View.GONE) return;
                startActivity(new Intent(hostActivity, CorpServiceActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Sums the six unread counters from the summary response. For example, counts of 2, 0, 1, 0,
     * 0, 0 give a total of 3, so the badge shows "3" and the dot appears. A total of 0 hides both,
     * and an error leaves the previous badge as it was.
     */
    public void loadBulletinSummary() {
        bulletinService.getBulletinManager().queryBulletinSummary(false, new Callback<BulletinSummaryResp>() {
            @Override
            public void onSuccess(BulletinSummaryResp bulletinSummaryResp) {
                long count = bulletinSummaryResp.activityCount + bulletinSummaryResp.functionCount + bulletinSummaryResp.systemCount + bulletinSummaryResp.productChangeCount + bulletinSummaryResp.protocolCount + bulletinSummaryResp.borrowCount;
                tvMsg.setText(String.valueOf(count));
                tvMsg.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
                viewMsg.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    // 服务类型 4 为试用
    private void updateServiceVisibility() {
        // Reads corpRead and serviceFees, so it relies on initData having filled both of them.
        if (corpRead.isIndustryVersion() && !corpService.getIndustryImages().isEmpty()) {
            Optional<IndustryImage> industryImageOpt = corpService.getIndustryImages()
                    .stream()
                    .filter(this::matchesMainIndustry)
                    .findAny();
            if (industryImageOpt.isPresent()) {
                // 行业版
                llService.setVisibility(View.VISIBLE);
                llVersion.setVisibility(View.GONE);
                rlIndustry.setVisibility(View.VISIBLE);
                IndustryImage industryImage = industryImageOpt.get();
                // The industry logo and name come from the first image whose key matches the
                // corporation's main industry id.
                ImageLoader.getInstance().loadGoodsLogo("product_img", industryImage.data, ivIndustry);
                tvIndustry.setText(industryImage.name);
                // The renew and recharge line under the industry row needs both a boss (notBoss()
                // false) and at least one service fee.
                llIndustryOperation.setVisibility(
                        (!corpManager.getStaffRead().notBoss() && serviceFees.size() > 0)
                                ? View.VISIBLE
                                : View.GONE);
            } else {
                // This is an industry-version corporation, but none of its images matches the main
                // industry id, so the whole section is hidden instead of showing the version row.
                llService.setVisibility(View.GONE);
            }
        } else if (corpRead.isIndustryVersion() || corpManager.getStaffRead().notBoss() || serviceFees.size() <= 0) {
            llService.setVisibility(View.GONE);
        } else {
            llService.setVisibility(View.VISIBLE);
            llVersion.setVisibility(View.VISIBLE);
            rlIndustry.setVisibility(View.GONE);
            // A single fee of type 4 is enough to mark the corporation as a trial. For example,
            // fee types [1, 4] give true and [1, 2] give false.
            boolean isTrial = serviceFees.stream().anyMatch(serviceFee -> serviceFee.type == 4);
            if (isTrial) {
                // For a trial, the version label is formed from the version name plus the trial
                // word through a format string, and version value 2 picks the cloud_version1 name.
                // Without a trial, the plain name is shown and the action reads as a renewal.
                tvVersion.setText(getString(R.string.more_user_name_format,
                        getString(corpRead.getCorpVersion1() == 2 ? R.string.cloud_version1 : R.string.basic_version),
                        getString(R.string.trial)));
                tvOperation.setText(R.string.recharge_official);
            } else {
                tvVersion.setText(corpRead.getCorpVersion1() == 2 ? R.string.cloud_version1 : R.string.basic_version);
                tvOperation.setText(R.string.renew_costly);
            }
        }
    }

    /**
     * Used as the stream filter in updateServiceVisibility to find the image that belongs to the
     * main industry.
     */
    private boolean matchesMainIndustry(IndustryImage industryImage) {
        return corpRead.getMainIndustryId() == industryImage.key;
    }

    /**
     * Re-reads the current activity, staff, corporation snapshot and fee list from the managers,
     * then redraws everything. It runs when the fragment is created, on each drawer open and after
     * OK results.
     */
    private void initData() {
        hostActivity = getActivity();
        staff = corpManager.getCurrentStaff();
        corpRead = corpService.getCorpRead();
        serviceFees = corpService.getServiceFees();
        refreshUi();
    }

    /**
     * Starts the two loads independently, with no fixed order of completion. Each success callback
     * redraws only what its own data affects.
     */
    private void reloadServiceData() {
        // 重新获取服务费和企业信息
        loadServiceFees();
        loadCorporation();
    }

    private void loadCorporation() {
        addSubscription(corpService.loadCorporation(new Callback<Corporation>() {
            @Override
            public void onSuccess(Corporation corporation) {
                // The Corporation argument is not used. The fragment reads the refreshed snapshot
                // back from corpService and then runs a full refreshUi.
                corpRead = corpService.getCorpRead();
                refreshUi();
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    private void loadServiceFees() {
        addSubscription(corpService.loadServiceFees(new Callback<List<ServiceFee>>() {
            @Override
            public void onSuccess(List<ServiceFee> serviceFeeList) {
                // Clears and refills the existing list in place, then redraws only the service
                // section, because no other view depends on the fees.
                serviceFees.clear();
                serviceFees.addAll(serviceFeeList);
                updateServiceVisibility();
            }

            @Override
            public void onError(Throwable e) {
                // 服务获取失败
            }
        }));
    }

    protected void refreshUi() {
        // Loads the avatar, with the name abbreviated to two characters passed as the fallback
        // text.
        ImageLoader.getInstance().loadDefaultSize(staff.staffAvatar, ivUserAvatar,
                TextAbbrUtils.abbreviateTwoChars(staff.staffName));
        // Autoplay starts here on every refresh. Refreshes from the drawer listener happen while
        // the drawer is open, and the close listener stops autoplay again.
        banner.startAutoPlay();
        tvCorporationName.setText(corpRead.getCorpName());
        // A bound port, meaning a nonzero port number and a positive port order id, takes
        // priority, and its expiry is shown. Otherwise the corporation's expiry is shown. In both
        // cases an expire type of 1 shows the perpetual text, and any other value formats the date
        // as yyyy-MM-dd.
        if (corpManager.getSession().getPortNum() != 0 && corpManager.getSession().getPortOrderId() > 0) {
            String validityPeriod = corpManager.getSession().getPortExpireType() == 1 ? getString(R.string.perpetual) : DateUtil.formatTime(corpManager.getSession().getPortExpireDate(), "yyyy-MM-dd");
            tvValidity.setText(getString(R.string.period_of_validity, validityPeriod));
        } else {
            String validityPeriod = corpRead.getExpireType() == 1 ? getString(R.string.perpetual) : DateUtil.formatTime(corpRead.getExpireDate(), "yyyy-MM-dd");
            tvValidity.setText(getString(R.string.period_of_validity, validityPeriod));
        }
        // Roles 1, 2, 3 and 5 each map to their own label. Every other value, 4 included, falls
        // through to the employee label.
        int role = staff.role;
        String roleName = role == 1 ? getString(com.jxccp.ui.R.string.admin) :
                role == 2 ? getString(com.jxccp.ui.R.string.boss) :
                        role == 3 ? getString(com.jxccp.ui.R.string.manager) :
                                role == 5 ? getString(com.jxccp.ui.R.string.warehouse) :
                                        getString(com.jxccp.ui.R.string.employee);
        tvStaffName.setText(staff.staffName);
        tvStaffRole.setText(roleName);

        // The fund and warehouse gates below read AuthorityUtils and featureGate. Their results
        // are only ever written as VISIBLE or GONE here.
        updateServiceVisibility();
        tvStatistics.setVisibility(AuthorityUtils.canStatistic() ? View.VISIBLE : View.GONE);
        tvStore.setVisibility(AuthorityUtils.canSale() ? View.VISIBLE : View.GONE);
        tvFund.setVisibility(AuthorityUtils.canOrder(8192L)
                || AuthorityUtils.canOrder(65536L)
                || AuthorityUtils.canOrder(4096L)
                && featureGate.isModule2Enabled() ? View.VISIBLE : View.GONE); // 资金管理入口
        // The stock gate and canWarehouse apply to all three paths. Deliver also needs product
        // flag bit 0x80, and transfer also needs more than one warehouse in multi-warehouse mode.
        tvWarehouse.setVisibility(featureGate.isModule1Enabled() && (AuthorityUtils.canWarehouse()
                && (AuthorityUtils.canInStock()
                || AuthorityUtils.canDeliver() && (corpService.getProductSettingRead().getProductFlag() & 0x80L) != 0
                || AuthorityUtils.canTransfer() && corpService.hasMultipleWarehouses() && corpService.isMultiWarehouse())) ? View.VISIBLE : View.GONE);
        // Products stay visible unless the corporation is ultimate and module 1 is disabled.
        tvProduct.setVisibility(!corpRead.isUltimate() || featureGate.isModule1Enabled() ? View.VISIBLE : View.GONE);

        // All three conditions must hold: common authority bit 16384, department flag bit 0x20,
        // and cloud enabled on the corporation.
        boolean hasRebatePermission = AuthorityUtils.hasCommonAuthority(16384L)
                && ((corpService.getCorpSettingRead().getDepartmentFlag() & 0x20L) != 0)
                && (corpRead.isHasCloud());

        tvRebate.setVisibility(hasRebatePermission ? View.VISIBLE : View.GONE);

        // getShowSuperRoles holds comma-separated role ids, such as "2,3", where a staff role of 3
        // matches the second entry. A null or empty string gives no entries and so no match. Each
        // entry must be a bare integer, because Integer.parseInt throws on anything else, spaces
        // included.
        boolean isSupplyShelves = false;
        String[] supplyShelvesRoles = new String[0];
        if (!TextUtils.isEmpty(corpManager.getShowSuperRoles())) {
            supplyShelvesRoles = corpManager.getShowSuperRoles().split(",");
        }
        for (String supplyShelvesRole : supplyShelvesRoles) {
            if (corpManager.getStaffRead().getRole() == Integer.parseInt(supplyShelvesRole)) {
                isSupplyShelves = true;
                break;
            }
        }

        // Supply shelves need a matching role, a non-empty super URL, function 4096 and bit 0x200
        // of the corporation's function flags.
        tvSupplyShelves.setVisibility((isSupplyShelves && !TextUtils.isEmpty(apiManager.getSuperUrl()) && corpManager.hasFunction(4096)
                && (corpService.getCorpSettingRead().getFunctionFlag() & 0x200L) != 0)
                ? View.VISIBLE : View.GONE);
        // 老板且具有贷款权限才可见
        tvLoans.setVisibility(corpManager.getStaffRead().notBoss() || !corpManager.hasFunction(4) ? View.GONE : View.VISIBLE);
        // The port counts as bound when the order id is positive and the status is 0 or 2. Its
        // number is then formatted into the bound_port string, and any other state shows the
        // unbound text.
        String validityPeriod = corpManager.getSession().getPortOrderId() > 0
                && (corpManager.getSession().getPortStatus() == 0 || corpManager.getSession().getPortStatus() == 2)
                ? String.format(getString(R.string.bound_port), corpManager.getSession().getPortNum())
                : getString(R.string.unbound_port);
        tvPort.setText(validityPeriod);
        tvSaleAuthority.setVisibility(AuthorityUtils.hasCashierAuthority() ? View.VISIBLE : View.GONE);
        llVip.setVisibility(corpManager.isVip() ? View.VISIBLE : View.GONE);

        llCode.setVisibility(corpRead.isHasCloud() ? View.VISIBLE : View.GONE);
        // Must run last, because it counts which children of the bottom bar ended up visible after
        // every visibility above has been set.
        updateBottomChainStyle();
    }

    /**
     * Counts the visible children of the bottom bar and picks the chain style of the chain that
     * ll_setting belongs to. With two visible items, for example, they spread evenly with gaps at
     * the ends. With three or more, the outer items are pinned to the edges.
     */
    private void updateBottomChainStyle() {
        int count = 0;
        for (int i = 0; i < clBottom.getChildCount(); i++) {
            if (clBottom.getChildAt(i).getVisibility() == View.VISIBLE) {
                count++;
            }
        }
        ConstraintSet set = new ConstraintSet();
        // clone copies the bar's current constraints, so applyTo changes only the chain style and
        // keeps everything else.
        set.clone(clBottom);
        if (count < 3) {
            set.setHorizontalChainStyle(R.id.ll_setting, ConstraintSet.CHAIN_SPREAD);
        } else {
            set.setHorizontalChainStyle(R.id.ll_setting, ConstraintSet.CHAIN_SPREAD_INSIDE);
        }
        set.applyTo(clBottom);
    }

    /**
     * Any result other than RESULT_OK, including a cancel, leaves the menu as it was.
     */
    private void onUserInfoResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            initData();
        }
    }

    private void onSettingResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            initData();
        }
    }

    /**
     * 在“设置”按钮上显示引导
     */
    private void showSettingGuide() {
        HighlightOptions.Builder builder = new HighlightOptions.Builder();
        builder.setRelativeGuide(new RelativeGuide(R.layout.layout_of_setting_guide, Gravity.TOP, -getResources()
                .getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_4)) {
            @Override
            protected void onLayoutInflated(View view) {
                TextView jumpTv = view.findViewById(R.id.tv_setting_guide_jump);
                TextView knowTv = view.findViewById(R.id.tv_setting_guide_know);
                // An empty listener makes the card clickable, so taps on it are consumed there.
                // They do not reach the GuideLayout, whose click listener would remove the guide.
                view.setOnClickListener(v -> {
                });

                jumpTv.setOnClickListener(this::onSkipClick);

                knowTv.setOnClickListener(this::onKnowClick);

                // The parent is read after 300 ms, once the inflated view has been added to its
                // container. The cast requires that parent to be a GuideLayout.
                addSubscription(EventDispatcher.getInstance().scheduleMainDelayed(() -> bindBackgroundClick(view), 300));
            }

            private void bindBackgroundClick(View view) {
                GuideLayout container = (GuideLayout) view.getParent();
                // Once attached, a tap anywhere on the dimmed background removes the guide but
                // leaves the drawer open.
                container.setOnClickListener(v -> onBackgroundClick(v));
            }

            private void onBackgroundClick(View view) {
                guideHelper.remove();
            }

            // Besides closing this guide and the drawer, sets three more guide keys in the same
            // default preferences that hold guide_drawer_menu.
            private void onSkipClick(View view) {
                // 不再执行后续的提示
                SharedPrefsUtil.getDefaultPreferences().edit().putBoolean("guide_product_record", true)
                        .apply();
                SharedPrefsUtil.getDefaultPreferences().edit().putBoolean("guide_customer_info", true)
                        .apply();
                SharedPrefsUtil.getDefaultPreferences().edit().putBoolean("guide_product_batch", true)
                        .apply();
                guideHelper.remove();
                setDrawerOpen(false);
            }

            private void onKnowClick(View view) {
                guideHelper.remove();
                setDrawerOpen(false);
            }
        });
        // A tap on the highlighted setting button removes the guide and goes straight to settings.
        // It uses SettingActivity.launch instead of the for-result start used by the menu's own
        // setting button.
        builder.setOnClickListener(this::onSettingClick);
        HighlightOptions guideConfig = builder.build();
        Builder guideBuilder = NewbieGuide.with(this);
        guideBuilder.setLabel("setting_guide");
        // alwaysShow stops the library from suppressing the page based on its own label count.
        // Whether the guide is shown is decided only by the guide_drawer_menu preference.
        guideBuilder.alwaysShow(true);
        guideBuilder.anchor(getActivity().getWindow().getDecorView());
        GuidePage highlightOptions = GuidePage.newInstance();
        highlightOptions.addHighLightWithOptions(ivSetting, HighLight.Shape.ROUND_RECTANGLE, getResources()
                .getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_4), 0, guideConfig);
        // Taps on the mask do not dismiss the page. The guide closes only through the card
        // buttons, the background listener or the highlighted button.
        highlightOptions.setEverywhereCancelable(false);
        guideBuilder.addGuidePage(highlightOptions);
        // guideHelper is assigned before show(), because every click handler above calls
        // guideHelper.remove().
        guideHelper = guideBuilder.build();
        guideHelper.show();
    }

    private void onSettingClick(View view) {
        guideHelper.remove();
        SettingActivity.launch(hostActivity);
    }

    /**
     * Opening is animated, while closing passes false and happens at once. Entries therefore close
     * the drawer instantly before or after starting another screen.
     */
    private void setDrawerOpen(boolean open) {
        if (open) {
            drawerLayout.openDrawer(Gravity.START);
        } else {
            drawerLayout.closeDrawer(Gravity.START, false);
        }
    }

    /**
     * Checks the flag again, because it may have been set during the 500 ms delay. Writing it
     * before the drawer opens keeps the guide from running twice.
     */
    private void openDrawerAndShowGuide() {
        // The Sale and Warehouse screens each have this drawer: the flag, set as the drawer opens
        // for the guide, keeps the other from laying the guide a second time.
        if (SharedPrefsUtil.getDefaultPreferences().getBoolean("guide_drawer_menu", false)) {
            return;
        }
        SharedPrefsUtil.getDefaultPreferences().edit().putBoolean("guide_drawer_menu", true).apply();
        // Opened without animation, so the drawer is open when the guide places its card beside
        // the setting button.
        drawerLayout.openDrawer(Gravity.START, false);
        // Waits another 500 ms after the drawer opens, so that ivSetting has its final position
        // before the highlight is measured.
        scheduleGuide();
    }

    private void scheduleGuide() {
        addSubscription(EventDispatcher.getInstance().scheduleMainDelayed(this::showSettingGuide, 500));
    }

    /**
     * Each banner item is cast to Bulletin, which matches the appNavigation list that
     * onBannerChange passes to setData.
     */
    private void onBannerClicked(Object item) {
        MessageDetailActivity.startAtPosition(hostActivity, (Bulletin) item, 3);
        StatisticsUtils.reserveHook("Navi_Advertising");
        // After opening the detail, the tracker records the navigation time.
        drawerTracker.saveMaxNavigationTime();
    }

    /**
     * Marks the entry for the current host screen as selected. The checks are independent, so a
     * host can only match more than one entry if it subclasses several of these activities.
     */
    private void updateSelectedTab() {
        if (hostActivity instanceof StatisticActivity2) {
            tvStatistics.setSelected(true);
        }
        if (hostActivity instanceof SaleActivity) {
            tvStore.setSelected(true);
        }
        if (hostActivity instanceof WarehouseActivity) {
            tvWarehouse.setSelected(true);
        }
        if (hostActivity instanceof ProductListActivity) {
            tvProduct.setSelected(true);
        }
        if (hostActivity instanceof FundActivity) {
            tvFund.setSelected(true);
        }
        if (hostActivity instanceof ShareBenefitManagerActivity) {
            tvRebate.setSelected(true);
        }
    }

    /**
     * Forms base + "app_help/?" + date + "&corpId=" + id. The locale-aware current day, formatted
     * as yyyyMMdd, becomes the first query item with no key, and the corporation id comes from the
     * SessionManager singleton.
     */
    private String buildHelpUrl() {
        String date = DateUtil.formatTime(LocaleManager.getInstance().getCurrentCalendar().getTime().getTime(), "yyyyMMdd");
        return apiManager.getBaseUrl("www.") + "app_help/?" + date
                + "&corpId=" + SessionManager.getInstance().getSession().getCorpId();
    }

    /**
     * Runs only from onDrawerOpened. After notifying the tracker, it refreshes the unread badge.
     */
    private void trackDrawerOpened() {
        drawerTracker.showIfAvailable(1);
        drawerTracker.reportBulletins(3, 1);
        loadBulletinSummary();
    }

    /**
     * 贷款入口，需先申请存储、相机和录音权限
     */
    private void openLoansWithPermission() {
        // Once the permissions are granted, the loans page opens and the drawer closes. Any
        // exception thrown while building the URL or starting the screen is logged and shown as
        // the no-permission toast.
        PermissionDialogHelper dialogHelper = new PermissionDialogHelper() {
            @Override
            public void onGranted() {
                try {
                    LoansWebViewActivity.start(hostActivity, buildLoansUrl());
                    setDrawerOpen(false);
                } catch (Exception exception) {
                    showToast(R.string.no_permission_hint);
                    Logger.logThrowable(exception);
                }
            }

            @Override
            public void onDenied() {
                showToast(R.string.no_permission_hint);
            }
        };
        // Requests storage, camera and audio permissions together, with the loans hint string. The
        // returned subscription is kept with the fragment's other subscriptions.
        addSubscription(
                dialogHelper.requestAppSettingsPermission(hostActivity,
                        R.string.loans_permission_hint,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO));
    }

    /**
     * Joins the webview base URL, the fixed "loan/index.html" path and the suffix from
     * getLoansUrl. That suffix is read from KpOperatorApiManager.getInstance(), not from the
     * injected apiManager.
     */
    private String buildLoansUrl() {
        return apiManager.getBaseUrl("webview.")
                + "loan/index.html"
                + KpOperatorApiManager.getInstance().getLoansUrl();
    }
}
