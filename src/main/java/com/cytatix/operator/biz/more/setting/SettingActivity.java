/*
 * Builds the settings menu screen, where each tapped row records a statistics hook and opens its
 * own settings screen, and the exit row logs the staff member out. initPage inflates the layout
 * and routes every row's clicks to onClick, while onStart calls updateMenuVisibility, so row
 * visibility and the language label are recomputed each time the screen comes back into view.
 * Logging out chains logout, the session callback and logoutAndSwitchStaff, which ends on the
 * staff-switch screen in a fresh task. All view lookups go through findCachedView, which reads and
 * fills a shared id-to-view map.
 */
package com.cytatix.operator.biz.more.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytatix.operator.ViewIds;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudSettingActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpMangerActivity;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerSettingActivity;
import com.cytatix.operator.biz.more.setting.help.HelpCenterWebViewActivity;
import com.cytatix.operator.biz.more.setting.moresetting.LanguageSettingActivity;
import com.cytatix.operator.biz.more.setting.moresetting.MoreSettingActivity;
import com.cytatix.operator.biz.more.setting.productsetting.ProductSettingActivity;
import com.cytatix.operator.biz.more.setting.salesetting.SaleSettingActivity;
import com.cytatix.operator.biz.more.setting.voicebroadcast.VoiceBroadcastActivity;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingActivity;
import com.cytatix.operator.biz.print.PrintSettingActivity;
import com.cytatix.operator.biz.print.deliver.DeliverPrintSettingActivity;
import com.cytatix.operator.biz.print.label.LabelPrintSettingActivity;
import com.cytatix.operator.biz.staff.manager.StaffManagerListActivity;
import com.cytatix.operator.biz.userinfo.about.AboutActivity;
import com.cytatix.operator.biz.userinfo.safe.SafeActivity;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.LocaleManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.view.ViewClickKt;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public final class SettingActivity extends BaseBizActivity implements View.OnClickListener {
    public static final Launcher launcher = new Launcher();

    /**
     * Runs from both logout callbacks, so the local cleanup happens whether or not the server
     * logout succeeded. The three image keys are blanked only when the corporation has custom
     * cloud turned on. The local staff logout comes before the new screen starts. NEW_TASK
     * together with CLEAR_TASK removes every activity in the current task, so Back cannot return
     * to screens from the logged-out session. finish() then closes this screen.
     */
    private final void logoutAndSwitchStaff() {
        hideProgress();
        CorporationManager corpMgr = KpApp.getAppComponent().getDataManager().getCorporationManager();
        // Clear the cached custom cloud images before switching staff
        if (corpMgr.getCorporation().isOpenCustomCloud()) {
            LocalManager.getInstance().saveStringWithScope("local.custom_cloud_home.wxa.image2", "", false);
            LocalManager.getInstance().saveStringWithScope("local.custom_cloud_corp.wxa.image2", "", false);
            LocalManager.getInstance().saveStringWithScope("local.custom_cloud_join.wxa.image2", "", false);
        }
        KpApp.getAppComponent().getSessionManager().logoutStaffLocally();
        Intent intent = new Intent(activity, SwitchStaffActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private final void logout() {
        showError("");
        // The subscription is registered with addDisposable on the base activity. onError and
        // onSuccess run the same method, so a failed remote logout still clears the local session
        // and moves on to staff switching.
        addDisposable(KpApp.getAppComponent().getSessionManager().logoutStaff(new Callback<Void>() {
            @Override
            public void onError(Throwable e) {
                logoutAndSwitchStaff();
            }

            @Override
            public void onSuccess(Void v) {
                logoutAndSwitchStaff();
            }
        }));
    }

    /**
     * Turns the saved language id into the text shown on the language row. Id 0 gives the
     * localized "follow system" string, and 1, 2 and 3 give fixed display names that do not change
     * with the UI locale. Any other id, for example 7, falls through the checks and returns an
     * empty string, so the row shows no text.
     */
    private final String getLanguageName() {
        int savedLanguageId = LocaleUtils.getSavedLanguageId();
        if (savedLanguageId == 0) {
            String string = getString(R.string.follow_system);
            return string;
        } else if (savedLanguageId == 1) {
            return "简体中文";
        } else {
            if (savedLanguageId == 2) {
                return "繁體中文";
            }
            if (savedLanguageId != 3) {
                return "";
            }
            return "English";
        }
    }

    private final String getHelpUrl() {
        String baseWebUrl = KpApp.getAppComponent().getApiManager().getBaseUrl("www.");
        LocaleManager instance = LocaleManager.getInstance();
        Calendar currentCalendar = instance.getCurrentCalendar();
        Date time = currentCalendar.getTime();
        String formatTime = DateUtil.formatTime(time.getTime(), "yyyyMMdd");
        SessionManager instance2 = SessionManager.getInstance();
        return baseWebUrl + "app_help/?" + formatTime + "&corpId=" + instance2.getSession().getCorpId();
    }

    /**
     * Runs on every onStart, so changes made on the sub-screens, such as a new language choice or
     * changed permissions, show up on return. The boss-permission block and the voice-broadcast
     * row are shown in opposite cases: a non-boss sees the broadcast row but not the block, and a
     * boss sees the reverse.
     */
    private final void updateMenuVisibility() {
        SessionManager sessionManager = KpApp.getAppComponent().getSessionManager();
        boolean notBoss = sessionManager.getCurrentStaff().notBoss();
        int cloudVisibility = View.VISIBLE;
        if (notBoss) {
            LinearLayout linearLayout = (LinearLayout) findCachedView(ViewIds.ll_boss_permission);
            linearLayout.setVisibility(View.GONE);
            SettingJumpItem settingJumpItem = (SettingJumpItem) findCachedView(ViewIds.sji_voice_broadcast);
            settingJumpItem.setVisibility(View.VISIBLE);
        } else {
            LinearLayout linearLayout = (LinearLayout) findCachedView(ViewIds.ll_boss_permission);
            linearLayout.setVisibility(View.VISIBLE);
            SettingJumpItem settingJumpItem = (SettingJumpItem) findCachedView(ViewIds.sji_voice_broadcast);
            settingJumpItem.setVisibility(View.GONE);
        }
        // The visibility of these rows is handed to AuthorityUtils. The three printer rows get the
        // same codes in one call.
        AuthorityUtils.updateVisibilityByAuthority(5, 256L, (SettingJumpItem) findCachedView(ViewIds.sji_sale_order_setting));
        AuthorityUtils.updateVisibilityByAuthority(5, 2L, (SettingJumpItem) findCachedView(ViewIds.sji_bills_printer_setting), (SettingJumpItem) findCachedView(ViewIds.sji_label_printer_setting), (SettingJumpItem) findCachedView(ViewIds.sji_deliver_printer_setting));
        SettingJumpItem cloudItem = (SettingJumpItem) findCachedView(ViewIds.sji_cloud_setting);
        DataManager data = KpApp.getAppComponent().getDataManager();
        CorporationManager corporationManager = data.getCorporationManager();
        // The cloud item stays visible (cloudVisibility = 0) unless the corporation has no cloud.
        if (!corporationManager.getCorporation().isHasCloud()) {
            cloudVisibility = View.GONE;
        }
        // The language label is refreshed in the same pass, which is why returning from
        // LanguageSettingActivity updates the row text.
        cloudItem.setVisibility(cloudVisibility);
        ((SettingJumpItem) findCachedView(ViewIds.sji_language)).setSettingText(getLanguageName());
    }

    @Override
    protected void initPage(Bundle bundle) {
        // setContentView has to run before any findCachedView call, because a lookup made before
        // the layout exists finds nothing.
        setContentView(R.layout.activity_setting);
        SimpleActionBar simpleActionBar = (SimpleActionBar) findCachedView(ViewIds.top_bar);
        // The action bar's left area logs its own hook and then goes through onBackPressed, so it
        // also sets RESULT_OK.
        simpleActionBar.getLeftRelativeLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                StatisticsUtils.reserveHook("Set_Return");
                SettingActivity.this.onBackPressed();
            }
        });
        // Every row listed here, plus the exit text, is given this activity as its listener, so
        // all taps end up in onClick. A row left out of this array would never react to taps even
        // if it had a case in onClick.
        View[] views = {(SettingJumpItem) findCachedView(ViewIds.sji_safe), (SettingJumpItem) findCachedView(ViewIds.sji_corp_manger), (SettingJumpItem) findCachedView(ViewIds.sji_staff_manager), (SettingJumpItem) findCachedView(ViewIds.sji_product_setting), (SettingJumpItem) findCachedView(ViewIds.sji_customer_setting), (SettingJumpItem) findCachedView(ViewIds.sji_sale_order_setting), (SettingJumpItem) findCachedView(ViewIds.sji_warehouse_setting), (SettingJumpItem) findCachedView(ViewIds.sji_more_setting), (SettingJumpItem) findCachedView(ViewIds.sji_cloud_setting), (SettingJumpItem) findCachedView(ViewIds.sji_bills_printer_setting), (SettingJumpItem) findCachedView(ViewIds.sji_label_printer_setting), (SettingJumpItem) findCachedView(ViewIds.sji_voice_broadcast), (SettingJumpItem) findCachedView(ViewIds.sji_help_center), (SettingJumpItem) findCachedView(ViewIds.sji_about), (TextView) findCachedView(ViewIds.tv_exit), (SettingJumpItem) findCachedView(ViewIds.sji_language), (SettingJumpItem) findCachedView(ViewIds.sji_deliver_printer_setting)};
        ViewClickKt.setClickListeners(this, views);
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed() finishes the activity, so a caller that
        // started this screen for a result receives RESULT_OK when the user leaves with Back.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // The switch matches view ids. Most rows record a statistics hook and then start their
        // screen with an explicit Intent. The deliver-printer row records no hook and starts
        // through its companion instead. The help row builds its URL at tap time, and the exit row
        // starts the logout chain. Ids that match no case are ignored.
        switch (view.getId()) {
            case R.id.sji_about:
                StatisticsUtils.reserveHook("Set_AboutUs");
                startActivity(new Intent(this.activity, AboutActivity.class));
                return;
            case R.id.sji_bills_printer_setting:
                StatisticsUtils.reserveHook("Set_Print");
                startActivity(new Intent(this.activity, PrintSettingActivity.class));
                return;
            case R.id.sji_cloud_setting:
                StatisticsUtils.reserveHook("Set_OnlineStore");
                startActivity(new Intent(this.activity, CloudSettingActivity.class));
                return;
            case R.id.sji_corp_manger:
                StatisticsUtils.reserveHook("Set_EnterpriseManagement");
                startActivity(new Intent(this.activity, CorpMangerActivity.class));
                return;
            case R.id.sji_customer_setting:
                StatisticsUtils.reserveHook("Set_Client");
                startActivity(new Intent(this.activity, CustomerSettingActivity.class));
                return;
            case R.id.sji_deliver_printer_setting:
                DeliverPrintSettingActivity.companion.start(this);
                return;
            case R.id.sji_help_center:
                StatisticsUtils.reserveHook("Set_HelpCenter");
                HelpCenterWebViewActivity.start(this, getHelpUrl(), getString(R.string.help_center), true);
                return;
            case R.id.sji_label_printer_setting:
                StatisticsUtils.reserveHook("Label_Set_Print");
                startActivity(new Intent(this.activity, LabelPrintSettingActivity.class));
                return;
            case R.id.sji_language:
                StatisticsUtils.reserveHook("Set_Multilanguage");
                startActivity(new Intent(this.activity, LanguageSettingActivity.class));
                return;
            case R.id.sji_more_setting:
                StatisticsUtils.reserveHook("Set_More_BroadcastMod");
                startActivity(new Intent(this.activity, MoreSettingActivity.class));
                return;
            case R.id.sji_product_setting:
                StatisticsUtils.reserveHook("Set_ProductManagement");
                startActivity(new Intent(this.activity, ProductSettingActivity.class));
                return;
            case R.id.sji_safe:
                StatisticsUtils.reserveHook("Set_Account_Security");
                startActivity(new Intent(this.activity, SafeActivity.class));
                return;
            case R.id.sji_sale_order_setting:
                StatisticsUtils.reserveHook("Set_Sale");
                startActivity(new Intent(this.activity, SaleSettingActivity.class));
                return;
            case R.id.sji_staff_manager:
                StatisticsUtils.reserveHook("Set_StaffManagement");
                startActivity(new Intent(this.activity, StaffManagerListActivity.class));
                return;
            case R.id.sji_voice_broadcast:
                StatisticsUtils.reserveHook("Set_More_BroadcastClick");
                startActivity(new Intent(this.activity, VoiceBroadcastActivity.class));
                return;
            case R.id.sji_warehouse_setting:
                StatisticsUtils.reserveHook("Set_Warehouse");
                startActivity(new Intent(this.activity, WarehouseSettingActivity.class));
                return;
            case R.id.tv_exit:
                StatisticsUtils.reserveHook("Set_Logout");
                logout();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        updateMenuVisibility();
    }

    public static final void launch(Context context) {
        launcher.start(context);
    }

    public static final Intent createStartIntent(Context context) {
        return launcher.createIntent(context);
    }

    /**
     * Maps a view id (autoboxed to Integer) to its View. It stays null until the first
     * findCachedView call.
     */
    private HashMap _$_findViewCache;

    /**
     * Creates the map on first use, then returns the stored view or looks it up with findViewById
     * and stores it. A lookup that finds nothing stores null, and because a stored null reads the
     * same as a missing entry, the next call searches again rather than reusing it.
     */
    public View findCachedView(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }
        return view;
    }

    /**
     * Holds the static entry points; the private constructor limits it to the single shared
     * instance. createIntent only builds the Intent for callers that start it themselves, while
     * start launches the screen directly from the given context.
     */
    public static final class Launcher {
        private Launcher() {
        }

        public final Intent createIntent(Context context) {
            return new Intent(context, SettingActivity.class);
        }

        public final void start(Context context) {
            context.startActivity(new Intent(context, SettingActivity.class));
        }
    }
}
