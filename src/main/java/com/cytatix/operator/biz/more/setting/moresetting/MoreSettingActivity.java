/*
 * A settings hub. The quantity and price precision rows open NumberDecimalActivity for a result
 * and reload the corporation setting on RESULT_OK. The currency, data crush, revert product and
 * voice broadcast rows open their own screens. The boss section is hidden for staff who are not
 * bosses, and the data crush row is hidden unless bit 0x80 of departmentFlag is set. The offline
 * switch runs several checks in order and resets itself on the first failure; once all pass, a
 * confirmation dialog stores offline mode, clears local data and restarts into
 * OfflineDataLoadingActivity in a new task.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.biz.more.setting.moresetting.dataCrush.DataCrushActivity;
import com.cytatix.operator.biz.more.setting.moresetting.revertProduct.RevertProductActivity;
import com.cytatix.operator.biz.more.setting.voicebroadcast.VoiceBroadcastActivity;
import com.cytatix.operator.biz.offline.load.OfflineDataLoadingActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.RealmSessionManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.k.presenter.OfflineCorpManager;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.f.g.Color2;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MoreSettingActivity extends BasePerfectActivity<MoreSettingPresenter> {

    private static final String TAG = MoreSettingActivity.class.getSimpleName();

    @Inject MoreSettingPresenter presenter;
    @Inject CorporationManager corporationManager;
    @Inject SessionManager sessionManager;
    @Inject LocalManager configStore;
    /**
     * Its destroy is called only when offline mode is confirmed.
     */
    @Inject DataManager offlineDataManager;

    @BindView(R.id.sji_quantity_decimal) SettingJumpItem sjiQuantityDecimal;
    @BindView(R.id.sji_price_decimal) SettingJumpItem sjiPriceDecimal;
    @BindView(R.id.sji_currency) SettingJumpItem sjiCurrency;
    @BindView(R.id.sji_data_crush_and_recover) SettingJumpItem sjiDataCrushAndRecover;
    @BindView(R.id.sc_off_line) SwitchCompat scOffLine;
    @BindView(R.id.ll_boss) LinearLayout llBoss;

    /**
     * Used only for the Color2 lookup that the offline switch requires.
     */
    @Inject
    RealmSessionManager dataRepository;

    /**
     * Holds the six precision labels, rebuilt by showDecimalSettings on each call; it must exist
     * before initData calls that method.
     */
    private List<SelectableItem> items;

    @Override protected MoreSettingPresenter createPresenter() {
        return presenter;
    }

    @Override public boolean needsInjection() {
        return true;
    }

    @Override public void onBackPressed() {
        // Posted on every back press, whether or not a setting changed, before the default
        // handling finishes the screen.
        EventDispatcher.getInstance().postEvent(new CorporationManager.CorporationSettingLoadedEvent());
        super.onBackPressed();
    }

    @OnClick public void onViewClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.sji_quantity_decimal:
                // The quantity row passes 19 under number_decimal, while the price row below
                // passes 20 under the same key.
                intent = new Intent(activity, NumberDecimalActivity.class).putExtra("number_decimal", 19);
                // The result is sent to onQuantityDecimalResult and not to onActivityResult.
                ActivityLauncher.withFragmentActivity(this).startForResult(intent, this::onQuantityDecimalResult);
                break;
            case R.id.sji_price_decimal:
                intent = new Intent(activity, NumberDecimalActivity.class).putExtra("number_decimal", 20);
                ActivityLauncher.withFragmentActivity(this).startForResult(intent, this::onPriceDecimalResult);
                break;
            case R.id.sji_currency:
                startActivity(new Intent(MoreSettingActivity.this, CurrencySettingActivity.class));
                break;
            case R.id.sji_data_crush_and_recover:
                startActivity(new Intent(MoreSettingActivity.this, DataCrushActivity.class));
                break;
            case R.id.sji_recover_product:
                startActivity(new Intent(MoreSettingActivity.this, RevertProductActivity.class));
                break;
            case R.id.sji_voice_broadcast:
                StatisticsUtils.reserveHook("Set_More_BroadcastClick");
                startActivity(new Intent(activity, VoiceBroadcastActivity.class));
                break;
            default:
                break;
        }
    }

    private void onQuantityDecimalResult(int resultCode, Intent data) {
        // Only RESULT_OK triggers a reload; the returned Intent is ignored.
        if (RESULT_OK == resultCode) {
            presenter.loadCorporationSetting();
        }
    }

    private void onPriceDecimalResult(int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            presenter.loadCorporationSetting();
        }
    }

    @Override protected void initViews() {
        // Has to run before initData, because showDecimalSettings clears and refills this list.
        items = new ArrayList<>();
    }

    @Override protected void initListeners() {
        super.initListeners();
        scOffLine.setOnCheckedChangeListener(this::onOfflineSwitchChanged);
    }

    @Override protected void initData() {
        setContentView(R.layout.activity_more_setting);
        // Hidden for staff who are not bosses, and shown for all others.
        llBoss.setVisibility(sessionManager.getCurrentStaff().notBoss() ? View.GONE : View.VISIBLE);

        // The reload is started here, but the lines below read the setting already held by
        // corporationManager.
        presenter.loadCorporationSetting();

        sjiCurrency.setSettingText(currentCurrencySymbol());

        showDecimalSettings(corporationManager.getCorporationSetting());

        // Tests a single bit: for example, a departmentFlag of 0x81 keeps the row, while 0x7F
        // hides it.
        boolean hasDataCrusNDRecoverDepartmentFlag = (corporationManager.getCorporationSetting().departmentFlag & 0x80L) != 0;
        if (!hasDataCrusNDRecoverDepartmentFlag){
            //没有权限
            sjiDataCrushAndRecover.setVisibility(View.GONE);
        }

        // Stored as a string; when the key is missing, the "false" default leaves the switch off.
        scOffLine.setChecked(Boolean.parseBoolean(configStore.getStringOrDefault("local.offline.model", "false")));
    }

    /**
     * Only switching on is handled here. Each failed check sets the switch back to false, which
     * calls this listener again with false, and that call does nothing.
     */
    private void onOfflineSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            //先获取当前配置
            int status = Integer.parseInt(configStore.getStringOrDefault("local.offline.sync.discontinue", "1"));
            if (status == 2) {
                showToastRes(R.string.off_line_product_data_big_hint);
                scOffLine.setChecked(false);
                return;
            }

            // Requires a stored success flag of "true"; the missing-key default "false" rejects
            // the change.
            boolean syncSuccess = Boolean.parseBoolean(configStore.getStringOrDefault("local.offline.sync.success2", "false"));
            if (!syncSuccess) {
                showToastRes(R.string.off_line_no_sync_data_hint);
                scOffLine.setChecked(false);
                return;
            }

            // Requires a Color2 record whose id equals the current staff id, looked up with 2 as
            // the first argument.
            if (dataRepository.findFirst(2, Color2.class, "id", sessionManager.getStaffId()) == null) {
                showToastRes(R.string.off_line_no_sync_data_hint);
                scOffLine.setChecked(false);
                return;
            }

            // The current staff must hold authority 32L; otherwise the no-authority toast is
            // shown.
            if (!sessionManager.getCurrentStaff().hasOrderAuthority(32L)) {
                showToastRes(R.string.off_line_no_auth_hint);
                scOffLine.setChecked(false);
                return;
            }

            // A corporation with corpType 1 is rejected with its own toast.
            if (corporationManager.getCorporation().corpType == 1) {
                showToastRes(R.string.off_line_trial_corp_hint);
                scOffLine.setChecked(false);
                return;
            }

            //当前门店绑定了印车ID
            if (sessionManager.getSession().getPortType() == 0 && sessionManager.getSession().getBindPortId() > 0L) {
                //弹窗提示
                TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
                builder.setTitle(getString(R.string.off_line_dialog_title));
                builder.setContent(getString(R.string.off_line_dialog_content));
                builder.setConfirmText(getString(R.string.enter_off_line));
                builder.setContentGravity(Gravity.START);
                // Built with activity as its context; its two buttons either confirm offline mode
                // or reset the switch.
                TwoButtonDialog dialog = builder.build(activity);
                // With outside touches and back presses both blocked (see setCancelable below),
                // the user has to choose confirm or cancel.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                    @Override public void onConfirm(View button) {
                        //保存当前模式
                        configStore.saveObject("local.offline.model", Boolean.TRUE);
                        // 清除数据
                        offlineDataManager.destroy();
                        //清除状态Holder
                        EventBus.getDefault().removeStickyEvent(OfflineCorpManager.FlagHolder.class);
                        //设置deBug状态
                        AppConfig.setDebug(true);
                        //跳转到离线状态启动页面
                        Intent dataLoading = new Intent(activity, OfflineDataLoadingActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes this screen and its whole back
                        // stack, so the offline loading screen becomes the only screen in the
                        // task.
                        dataLoading.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(dataLoading);

                        // Logged at error level with values read from
                        // SessionManager.getInstance(), not from the injected sessionManager.
                        Logger.logErrorFormat(TAG, "switch staff enter service off line corpId:%s corpName:%s staffId:%s",
                                SessionManager.getInstance().getSession().getCorpId(),
                                SessionManager.getInstance().getSession().getCorpName(),
                                SessionManager.getInstance().getSession().getStaffId());
                    }

                    @Override public void onCancel(View button) {
                        // Canceling sets the switch back to off; that re-enters the listener with
                        // false, which does nothing.
                        scOffLine.setChecked(false);
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
            } else {
                // Reached when the port type is not 0 or the bound port id is 0 or less.
                showToastRes(R.string.off_line_no_bind_port_hint);
                scOffLine.setChecked(false);
            }
        }
    }



    private String currentCurrencySymbol() {
        // Uses the stored currency index to look up its display name, the same lookup that
        // CurrencySettingActivity uses to preselect a row.
        return LocaleUtils.getCurrencyDisplayNames(this).get(LocaleUtils.getCurrencyIndex());
    }

    /**
     * Each precision is used as an index into the six labels; for example, a qualityPrecision of 2
     * shows "0.00". A value outside 0 to 5 throws IndexOutOfBoundsException.
     */
    public void showDecimalSettings(CorporationSetting setting) {
        items.clear();
        items.add(new SortableOptionItem("0", false));
        items.add(new SortableOptionItem("0.0", false));
        items.add(new SortableOptionItem("0.00", false));
        items.add(new SortableOptionItem("0.000", false));
        items.add(new SortableOptionItem("0.0000", false));
        items.add(new SortableOptionItem("0.00000", false));
        sjiQuantityDecimal.setSettingText(items.get(setting.qualityPrecision).getTitle());
        sjiPriceDecimal.setSettingText(items.get(setting.pricePrecision).getTitle());
    }
}
