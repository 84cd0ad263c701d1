/*
 * Builds the home screen: the staff card, up to three shortcut slots, the quick-action items and
 * an unread-bulletin badge. initViews draws everything from the staff, corpRead and serviceFees
 * snapshot that beforeInitViews copies from the session and corporation managers, and this class
 * calls the two as a pair. Each shortcut slot carries its string resource id as a view tag, and
 * every slot click goes through onNavItemClick, which picks the target screen from that tag.
 * EventBus events refresh the badge or reload corporation data, and a successful reload or an OK
 * result from user info or settings rebuilds the views.
 */
package com.cytatix.operator.biz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytatix.operator.base.BaseBindingFragment;
import com.cytatix.operator.biz.bulletin.MessageActivity;
import com.cytatix.operator.biz.customer.edit.AddCustomerActivity;
import com.cytatix.operator.biz.customer.edit.EditCustomerActivity;
import com.cytatix.operator.biz.more.fund.FundActivity;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.more.setting.help.HelpCenterWebViewActivity;
import com.cytatix.operator.biz.more.vip.VipWebViewActivity;
import com.cytatix.operator.biz.product.add.AddProductActivity;
import com.cytatix.operator.biz.statistic.StatisticActivity2;
import com.cytatix.operator.biz.supplier.edit.EditSupplierActivity;
import com.cytatix.operator.biz.userinfo.UserInfoActivity;
import com.cytatix.operator.bulletin.BulletinManager;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.LocaleManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.databinding.FragmentHomeBinding;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.CorpRead;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ServiceFee;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.response.BulletinSummaryResp;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.CustomerServiceUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.TextAbbrUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ShareStoreCodeDialog;
import com.branovo.operator.R;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Home fragment.
 */
public class HomeFragment extends BaseBindingFragment<FragmentHomeBinding> {

    @Inject
    BulletinManager cacheManager;
    /**
     * Used here only to reach getBulletinManager() for the unread summary behind the badge.
     */
    @Inject
    DataManager bulletinApi;
    @Inject
    SessionManager staffManager;
    /**
     * Supplies the base URL that buildHelpUrl extends.
     */
    @Inject
    KpOperatorApiManager apiManager;
    @Inject
    CorporationManager corpDataManager;
    /**
     * Its module switches gate the warehouse and capital shortcuts in refreshNavItems.
     */
    @Inject
    ModuleChecker featureManager;

    private Staff staff;
    private CorpRead corpRead;
    private List<ServiceFee> serviceFees;
    /**
     * Maps a shortcut's string resource id to its icon resource id; insertion order decides which
     * slot each shortcut fills, so it holds at most the three entries refreshNavItems can add.
     */
    private LinkedHashMap<Integer, Integer> navItemIcons = new LinkedHashMap<>();

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus rejects registering the same subscriber twice, and onViewCreated can run again
        // for a recreated view while this instance stays registered until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        activity = getActivity();
        // Bulletin updates are posted only once bulletins are loaded or marked read, none at
        // start, so the badge is filled here first.
        refreshBulletinBadge();
    }

    /**
     * On success, re-reads the cached staff and corporation snapshot and redraws; on error nothing
     * changes and the views keep their previous content.
     */
    private void loadCorpInfo() {
        addSubscription(corpDataManager.loadCorporation(new Callback<Corporation>() {
            @Override
            public void onSuccess(Corporation corporation) {
                beforeInitViews();
                initViews();
            }

            @Override
            public void onError(Throwable e) {
            }
        }));
    }

    @Override
    protected void beforeInitViews() {
        super.beforeInitViews();
        // These fields are read by bindStaffInfo and the other initViews steps, so they must be
        // refreshed before initViews whenever the session or corporation data may have changed.
        staff = staffManager.getCurrentStaff();
        corpRead = corpDataManager.getCorpRead();
        serviceFees = corpDataManager.getServiceFees();
    }

    /**
     * A linear scan over the keys; with at most three entries it matches containsKey in result.
     */
    private boolean containsNavItem(int resId) {
        for (Map.Entry<Integer, Integer> entry : navItemIcons.entrySet()) {
            if (entry.getKey().equals(resId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The date comes from LocaleManager's calendar as yyyyMMdd and goes directly after the '?',
     * followed by &corpId=, giving a URL shaped like <base>app_help/?<yyyyMMdd>&corpId=<id>.
     */
    private String buildHelpUrl() {
        Calendar calendar = LocaleManager.getInstance().getCurrentCalendar();
        String date = DateUtil.formatTime(calendar.getTime().getTime(), "yyyyMMdd");
        String url = apiManager.getBaseUrl("www.") + "app_help/?";
        url = url + date + "&" + "corpId=" + SessionManager.getInstance().getSession().getCorpId();
        return url;
    }

    private void onNavItemClick(View view) {
        // The tag is the string resource id that refreshNavItems stored on the slot; slots without
        // an entry stay INVISIBLE and so receive no clicks.
        int resId = (int)view.getTag();
        if (resId == R.string.statistics) {
            // Skips the launch when the hosting activity already is the target screen, so a second
            // copy is not stacked on top of it.
            if (!(activity instanceof StatisticActivity2)) {
                Intent intent = new Intent(activity, StatisticActivity2.class);
                startActivity(intent);
                StatisticsUtils.reserveHook("Navi_Report");
            }
        } else if (resId == R.string.capital) {
            if (!(activity instanceof FundActivity)) {
                Intent intent = new Intent(activity, FundActivity.class);
                startActivity(intent);
                StatisticsUtils.reserveHook("Navi_Fund");
            }
        } else if (resId == com.jxccp.ui.R.string.warehouse) {
            if (!(activity instanceof WarehouseActivity)) {
                Intent intent = new Intent(activity, WarehouseActivity.class);
                startActivity(intent);
                StatisticsUtils.reserveHook("Navi_Warehouse");
            }
        }

    }

    /**
     * Synchronize module Display according to module switch.
     */
    private void refreshNavItems() {
        // All three slots are hidden and the map emptied first, so a shortcut whose permission was
        // revoked disappears on the next redraw.
        binding.module1Layout.setVisibility(View.INVISIBLE);
        binding.module2Layout.setVisibility(View.INVISIBLE);
        binding.module3Layout.setVisibility(View.INVISIBLE);
        navItemIcons.clear();

        // Insertion order here (statistics, then warehouse, then capital) is the left-to-right
        // slot order.
        if (AuthorityUtils.canStatistic()) {
            navItemIcons.put(R.string.statistics, R.mipmap.ic_home_report);
        }

        if (featureManager.isModule1Enabled() && AuthorityUtils.canWarehouse()) {
            // Warehouse shows if the staff may stock in, or may deliver while bit 7 of the product
            // flag is set, or may transfer while the department flag is set and more than one
            // warehouse exists.
            if (AuthorityUtils.canInStock() ||
                    (AuthorityUtils.canDeliver() && (corpDataManager.getProductSettingRead().getProductFlag() & (1L << 7)) != 0) ||
                    (AuthorityUtils.canTransfer() && corpDataManager.isDepartmentFlag2Set() && corpDataManager.hasMultipleWarehouses())) {
                navItemIcons.put(com.jxccp.ui.R.string.warehouse, R.mipmap.ic_home_warehouse);
            }

        }

        // Capital shows for either of the first two order permissions alone, or for the third only
        // when module 2 is enabled.
        if (AuthorityUtils.canOrder(8192L) ||
                AuthorityUtils.canOrder(65536L) ||
                (AuthorityUtils.canOrder(4096L) && featureManager.isModule2Enabled())) {
            navItemIcons.put(R.string.capital, R.mipmap.ic_home_fund);
        }

        // Fills slots in map order; with statistics and capital granted but not warehouse, slot 1
        // gets statistics, slot 2 gets capital and slot 3 stays invisible.
        int index = 1;
        for (Map.Entry<Integer, Integer> entry : navItemIcons.entrySet()) {
            if (index == 1) {
                binding.module1Layout.setVisibility(View.VISIBLE);
                binding.module1Layout.setTag(entry.getKey());
                binding.module1Icon.setImageResource(entry.getValue());
                binding.module1Text.setText(entry.getKey());
            } else if (index == 2) {
                binding.module2Layout.setVisibility(View.VISIBLE);
                binding.module2Layout.setTag(entry.getKey());
                binding.module2Icon.setImageResource(entry.getValue());
                binding.module2Text.setText(entry.getKey());
            } else if (index == 3) {
                binding.module3Layout.setVisibility(View.VISIBLE);
                binding.module3Layout.setTag(entry.getKey());
                binding.module3Icon.setImageResource(entry.getValue());
                binding.module3Text.setText(entry.getKey());
            }
            index++;
        }
    }

    /**
     * Display the add products module.
     */
    private void refreshFeatureVisibility() {
        // Add products
        AuthorityUtils.updateVisibilityByAuthority(View.INVISIBLE, 1L, binding.addProductItem);
        // Add customers.
        binding.inviteCustomerItem.setVisibility(AuthorityUtils.canSale() ? View.VISIBLE : View.GONE);

        // Add suppliers.
        binding.addSupplierItem.setVisibility(containsNavItem(com.jxccp.ui.R.string.warehouse) ? View.VISIBLE : View.GONE);
    }

    /**
     * Show the staff's avatar, name and role.
     */
    private void bindStaffInfo() {
        // The two-character abbreviation of the staff name is handed to the loader along with the
        // avatar URL.
        ImageLoader.getInstance()
                .loadDefaultSize(staff.staffAvatar, binding.userAvatar, TextAbbrUtils.abbreviateTwoChars(staff.staffName));
        binding.corporationNameText.setText(corpRead.getCorpName());

        String roleName;
        // Role codes 2, 1, 3 and 5 get their own labels; any other code, including unknown ones,
        // falls back to the employee label.
        switch (staff.role) {
            case 2:
                roleName = getString(com.jxccp.ui.R.string.boss);
                break;
            case 1:
                roleName = getString(com.jxccp.ui.R.string.admin);
                break;
            case 3:
                roleName = getString(com.jxccp.ui.R.string.manager);
                break;
            case 5:
                roleName = getString(com.jxccp.ui.R.string.warehouse);
                break;
            default:
                roleName = getString(com.jxccp.ui.R.string.employee);
        }
        binding.staffNameText.setText(staff.staffName);
        binding.staffRoleText.setText(roleName);
        // The VIP badge is also the click target for the VIP page, so hiding it removes that entry
        // point.
        binding.vipIcon.setVisibility(staffManager.isVip() ? View.VISIBLE : View.GONE);
    }

    private void openUserInfo(View view) {
        Intent intent = new Intent(activity, UserInfoActivity.class);
        // The result goes to onUserInfoResult, which redraws only on RESULT_OK.
        ActivityLauncher.withActivity(activity).startForResult(intent, this::onUserInfoResult);
    }

    private void onNavCapitalClick(View view) {
        onNavItemClick(view);
    }

    private void openAddProduct(View view) {
        AddProductActivity.launch(getActivity(), -1L, "", true, false);
    }

    private void openCustomerEditor(View view) {

        // Corporations with the cloud feature get the add-customer screen; others get the plain
        // customer editor.
        if (CorpDataUtils.getCorpRead().isHasCloud()) {
            startActivity(new Intent(getActivity(), AddCustomerActivity.class));
        } else {
            startActivity(new Intent(getActivity(), EditCustomerActivity.class));
        }
    }

    private void openSupplierEditor(View view) {
        Intent intent = new Intent(activity, EditSupplierActivity.class);
        startActivity(intent);
    }

    private void openHelpCenter(View view) {
        HelpCenterWebViewActivity.start(getActivity(), buildHelpUrl(), getString(R.string.help_center), true);
        StatisticsUtils.reserveHook("Navi_HelpCenter");
    }

    private void openVip(View view) {
        VipWebViewActivity.start(getActivity());
    }

    private void openMessages(View view) {
        MessageActivity.start(activity);
        StatisticsUtils.reserveHook("Navi_Message");
    }

    private void openSettings(View view) {
        Intent intent = SettingActivity.createStartIntent(activity);
        // The result goes to onSettingResult, which redraws on RESULT_OK.
        ActivityLauncher.withActivity(activity).startForResult(intent, this::onSettingResult);
        StatisticsUtils.reserveHook("Navi_Set");
    }

    private void shareStoreCode(View view) {
        ShareStoreCodeDialog dialog = new ShareStoreCodeDialog(activity);
        dialog.showDialog();
        StatisticsUtils.reserveHook("Navi_Share");
    }

    private void openOnlineService(View view) {
        CustomerServiceUtils.checkStoragePermission(getActivity());
        StatisticsUtils.reserveHook("Navi_Onlineservice");
    }

    /**
     * Attached to slot 1; like the other slot handlers it only forwards, so the destination comes
     * from the slot's tag, not from which handler runs.
     */
    private void onNavClickThree(View view) {
        onNavItemClick(view);
    }

    private void onNavClickFour(View view) {
        onNavItemClick(view);
    }

    /**
     * Any other result code leaves the current views untouched.
     */
    private void onUserInfoResult(int resultCode, Intent resultData) {
        if (resultCode == Activity.RESULT_OK) {
            beforeInitViews();
            initViews();
        }
    }

    private void onSettingResult(int resultCode, Intent resultData) {
        if (resultCode == Activity.RESULT_OK) {
            beforeInitViews();
            initViews();
        }
    }

    private void reloadCorpInfo() {
        loadCorpInfo();
    }

    /**
     * Public so it can be called from outside as well as from onViewCreated and the bulletin
     * event; errors leave the badge as it was.
     */
    public void refreshBulletinBadge() {
        bulletinApi.getBulletinManager().queryBulletinSummary(false, new Callback<BulletinSummaryResp>() {
            @Override
            public void onSuccess(BulletinSummaryResp response) {
                // The badge is a plain dot: it hides only when all six counts sum to zero, e.g.
                // counts 0, 2, 0, 0, 1, 0 give 3 and show it.
                long unreadCount = response.activityCount + response.functionCount + response.systemCount
                        + response.productChangeCount + response.protocolCount + response.borrowCount;
                binding.msgCountView.setVisibility(unreadCount == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        binding.userAvatar.setOnClickListener(this::openUserInfo);
        binding.vipIcon.setOnClickListener(this::openVip);
        binding.messageIcon.setOnClickListener(this::openMessages);
        binding.settingIcon.setOnClickListener(this::openSettings);

        binding.shareCloudItem.setOnClickListener(this::shareStoreCode);
        binding.contactServiceItem.setOnClickListener(this::openOnlineService);
        // Slots 1, 2 and 3 get differently named handlers, but all three call onNavItemClick.
        binding.module1Layout.setOnClickListener(this::onNavClickThree);
        binding.module2Layout.setOnClickListener(this::onNavClickFour);
        binding.module3Layout.setOnClickListener(this::onNavCapitalClick);

        binding.addProductItem.setOnClickListener(this::openAddProduct);
        binding.inviteCustomerItem.setOnClickListener(this::openCustomerEditor);
        binding.addSupplierItem.setOnClickListener(this::openSupplierEditor);
        binding.helpCenterItem.setOnClickListener(this::openHelpCenter);
    }

    @Override
    protected void initViews() {
        // refreshNavItems must run before refreshFeatureVisibility, because the add-supplier item
        // is shown only if the warehouse shortcut made it into navItemIcons.
        bindStaffInfo();
        refreshNavItems();
        refreshFeatureVisibility();
    }

    @Override
    @NonNull
    protected FragmentHomeBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                                @Nullable Bundle savedInstanceState) {
        // Inflates through the fragment's own inflater; the container and saved state passed in
        // are not used.
        return FragmentHomeBinding.inflate(getLayoutInflater());
    }

    /**
     * Posted after bulletins are loaded or marked read, so the badge follows those changes.
     */
    @Subscribe
    public void bulletinChange(BulletinManager.BulletinUpdatedEvent event) {
        refreshBulletinBadge();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated, so events stop reaching this fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onServiceOrderUpdate(CorporationManager.SettingResetEvent event) {
        // The reload is handed to EventDispatcher.postMain instead of being run inside the
        // subscriber, and it re-fetches the corporation before redrawing.
        EventDispatcher.getInstance().postMain(this::reloadCorpInfo);
    }

}
