/*
 * Builds a corporation-management menu and opens the matching screen on each tap, most taps also
 * firing a statistics hook. Entries are shown or hidden according to the corporation's edition,
 * department flags, module check, staff role and merchant setup. The open entry runs a chain of
 * requests: getMiniToken, then getMiniScene with a JSON body, then either a direct mini-program
 * launch by scene code or a QR code shown in a bottom dialog. Which ending runs depends on whether
 * WxApiManager reports it is installed. Each request is registered with addDisposable, and every
 * failure path ends in hideProgress.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.more.setting.corporation.CorporationInfoActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PortManagerActivity;
import com.cytatix.operator.biz.more.setting.storecodebind.StoreCodeListActivity;
import com.cytatix.operator.biz.more.setting.storemanger.StoreMangerActivity;
import com.cytatix.operator.biz.more.setting.warehousemanger.WarehouseMangerActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.KPMiniToken;
import com.cytatix.operator.pojo.KpMiniSceneReq;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.HashUtils;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.widget.OpenPayMiniProgramDialog;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.wxapi.WxApiManager;
import com.branovo.operator.R;

import javax.inject.Inject;

public class CorpMangerActivity extends BaseBizActivity {
    /**
     * Supplies corporation data, settings and merchant info, used both for visibility and for the
     * request body.
     */
    @Inject CorporationManager corpRepository;
    /**
     * Despite its name this is a SessionManager. It makes the token, scene and QR requests and
     * supplies the staff, session and device.
     */
    @Inject SessionManager miniProgramRepository;
    /**
     * Gates the warehouse entry through isModule1Enabled.
     */
    @Inject ModuleChecker permissionChecker;
    @BindView(R.id.top_bar) SimpleActionBar topBar;
    @BindView(R.id.sji_store_manger) SettingJumpItem sjiStoreManger;
    @BindView(R.id.sji_warehouse_manger) SettingJumpItem sjiWarehouseManger;
    @BindView(R.id.sji_port) SettingJumpItem sjiPort;
    @BindView(R.id.sji_store_code_bind) SettingJumpItem sjiStoreCodeBind;
    @BindView(R.id.ll_open) LinearLayout llOpen;
    @BindView(R.id.iv_opened) ImageView ivOpened;
    @BindView(R.id.tv_opened) TextView tvOpened;
    @BindView(R.id.iv_open) ImageView ivOpen;

    /**
     * Set to this in initPage and used as the context for dialogs and intents.
     */
    private Activity activity;

    /**
     * dat is base64 text; the decoded bytes become the bitmap shown in the dialog.
     */
    private void showQrCode(String dat) {
        byte[] bytes = HashUtils.toBase64Bytes(dat);
        Bitmap bMap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        OpenPayMiniProgramDialog dialog = new OpenPayMiniProgramDialog(activity, R.style.BottomDialog, bMap);
        dialog.show();
        // Frees the bitmap's pixels once the dialog closes. The null check covers data that
        // BitmapFactory could not decode.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (bMap != null) {
                    bMap.recycle();
                }
            }
        });
    }

    /**
     * Last step when a direct launch is not possible. Progress hides on both outcomes, but the
     * image is shown only on success.
     */
    private void fetchQrCode(String path) {
        addDisposable(miniProgramRepository.getMiniFlowCode(path, new Callback<String>() {
            @Override public void onError(Throwable e) {
                hideProgress();
            }

            @Override public void onSuccess(String data) {
                hideProgress();
                showQrCode(data);
            }
        }));
    }

    /**
     * isFetchQrCode chooses how the chain ends: true ends in a QR dialog, false in a direct
     * launch.
     */
    private void openMiniProgram(boolean isFetchQrCode) {
        showError("");
        addDisposable(miniProgramRepository.getMiniToken(new Callback<KPMiniToken>() {
            @Override public void onSuccess(KPMiniToken t) {
                // The scene request carries the admin name and phone, the corporation name, the
                // staff id, the new token and the device uuid.
                KpMiniSceneReq miniSceneReq = new KpMiniSceneReq();
                miniSceneReq.adminName = corpRepository.getCorpRead().getAdminName();
                miniSceneReq.adminPhone = corpRepository.getCorpRead().getAdminAccount();
                miniSceneReq.corpName = corpRepository.getCorpRead().getCorpName();
                miniSceneReq.staffId = miniProgramRepository.getStaffRead().getStaffId();
                miniSceneReq.token = t.token;
                miniSceneReq.uuid = miniProgramRepository.getDevice().uuid;
                CorpMangerActivity.this.requestMiniScene(miniSceneReq, isFetchQrCode);
            }


            @Override public void onError(Throwable e) {
                CorpMangerActivity.this.hideProgress();
            }
        }));
    }

    private void requestMiniScene(KpMiniSceneReq miniSceneReq, final boolean isFetchQrCode) {
        String json = new Gson().toJson(miniSceneReq);
        // With isFetchQrCode set, success passes the scene code on to fetchQrCode, and progress
        // stays visible until that finishes. Otherwise progress hides and the code is launched at
        // once.
        addDisposable(miniProgramRepository.getMiniScene(json, 17, new Callback<String>() {
            @Override public void onSuccess(String sceneCode) {
                if (isFetchQrCode) {
                    CorpMangerActivity.this.fetchQrCode(sceneCode);
                } else {
                    hideProgress();
                    WxApiManager.getInstance().launchScanMiniProgram(sceneCode);
                }
            }

            @Override public void onError(Throwable e) {
                CorpMangerActivity.this.hideProgress();
            }
        }));
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_corp_manger);
        activity = this;
        // Visibility is computed once, when the page is created.
        refreshViewState();
    }

    /**
     * 刷新界面状态
     */
    private void refreshViewState() {
        // The store-code binding entry appears only when the corporation has cloud.
        sjiStoreCodeBind.setVisibility(CorpDataUtils.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);

        // Only the ultimate edition can show the warehouse and store entries. Bit 2 of
        // departmentFlag, together with module 1, enables warehouses.
        if (corpRepository.getCorporation().isUltimate()) {
            // 旗舰版
            if (permissionChecker.isModule1Enabled() && (corpRepository.getCorporationSetting().departmentFlag & 2L) != 0L) {
                sjiWarehouseManger.setVisibility(View.VISIBLE);
            } else {
                sjiWarehouseManger.setVisibility(View.GONE);
            }

            // Bit 1 enables stores. For example, with module 1 on, departmentFlag 3 shows both
            // entries and 1 shows only stores.
            if ((corpRepository.getCorporationSetting().departmentFlag & 1L) != 0L) {
                sjiStoreManger.setVisibility(View.VISIBLE);
            } else {
                sjiStoreManger.setVisibility(View.GONE);
            }
        } else {
            // 非旗舰版隐藏仓库及门店
            sjiWarehouseManger.setVisibility(View.GONE);
            sjiStoreManger.setVisibility(View.GONE);
        }

        // The port entry is shown only to a boss on the ultimate edition.
        if (!miniProgramRepository.getCurrentStaff().notBoss() && corpRepository.getCorporation().isUltimate()) {
            sjiPort.setVisibility(View.VISIBLE);
            // The count is shown only with a nonzero port count and a positive bound time;
            // otherwise the no-port text appears.
            if (miniProgramRepository.getSession().getBindPortCount() != 0 &&
                    miniProgramRepository.getSession().getBoundTime() > 0) {
                sjiPort.setSettingText(String.format(getString(R.string.current_device_bind_port_number),
                        KpApp.getAppComponent().getSessionManager().getSession().getBindPortCount()));
            } else {
                sjiPort.setSettingText(R.string.current_device_no_bind_port);
            }
        } else {
            sjiPort.setVisibility(View.GONE);
        }

        // Non-boss staff never see the open entry.
        if (miniProgramRepository.getCurrentStaff().notBoss()) {
            llOpen.setVisibility(View.GONE);
        } else {
            llOpen.setVisibility(View.VISIBLE);
            // configStatus 1 marks the merchant setup as done: the entry is disabled and its open
            // icon is swapped for the opened icon and text. Missing merchant info counts as not
            // done.
            if (corpRepository.getMerchantInfo() != null && corpRepository.getMerchantInfo().configStatus == 1) {
                llOpen.setEnabled(false);
                ivOpen.setVisibility(View.GONE);
                ivOpened.setVisibility(View.VISIBLE);
                tvOpened.setVisibility(View.VISIBLE);
            } else {
                llOpen.setEnabled(true);
                ivOpen.setVisibility(View.VISIBLE);
                ivOpened.setVisibility(View.GONE);
                tvOpened.setVisibility(View.GONE);
            }
        }
        // The whole top bar, not just a back button, finishes the page when tapped.
        topBar.setOnClickListener(v -> onTopBarBack(v));
    }

    private void onTopBarBack(View v) {
        // Logs the return before finishing.
        StatisticsUtils.reserveHook("Set_EnterpriseManagement_Return");
        activity.finish();
    }

    @OnClick({ R.id.sji_corp_info, R.id.sji_store_manger, R.id.sji_warehouse_manger, R.id.sji_port, R.id.sji_store_code_bind, R.id.ll_open })
    public void onViewClicked(View view) {
        // Every branch except ll_open starts a screen, and sji_port is the only one with no
        // statistics hook.
        switch (view.getId()) {
            case R.id.sji_corp_info:
                StatisticsUtils.reserveHook("Set_EnterpriseManagement_InfoClick");
                startActivity(new Intent(activity, CorporationInfoActivity.class));
                break;
            case R.id.sji_store_manger:
                StatisticsUtils.reserveHook("Set_EnterpriseManagement_StoreClick");
                startActivity(new Intent(activity, StoreMangerActivity.class));
                break;
            case R.id.sji_warehouse_manger:
                StatisticsUtils.reserveHook("Set_EnterpriseManagement_WarehouseClick");
                startActivity(new Intent(activity, WarehouseMangerActivity.class));
                break;
            case R.id.sji_port:
                startActivity(new Intent(this, PortManagerActivity.class));
                break;
            case R.id.sji_store_code_bind:
                StatisticsUtils.reserveHook("Set_EnterpriseManagement_QrcodebindClick");
                startActivity(new Intent(this, StoreCodeListActivity.class));
                break;
            case R.id.ll_open:
                // Passes true when not installed, so without the app the user gets a QR code to
                // scan instead.
                openMiniProgram(!WxApiManager.getInstance().isInstalled());
                break;

            default:
                break;
        }
    }

    @Override
    public boolean needsInjection() {
        // Needed so the three @Inject fields are filled.
        return true;
    }
}
