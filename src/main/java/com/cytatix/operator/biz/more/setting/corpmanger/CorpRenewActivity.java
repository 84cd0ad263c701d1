/*
 * Shows the renewal page for a corporation whose service has expired. It works out which staff and
 * corporation to renew for and asks CorpRenewPresenter to renew them with the given template. It
 * then sends payment either through WxApiManager, when that reports an installed client, or to
 * PayOrderActivity. The fromCorporation flag, set in initViews, decides whether leaving the page
 * also logs the corporation out and restarts at ChooseLoginActivity. initViews must run before
 * initData, since renewService reads the fields initViews fills.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import android.content.Intent;
import android.view.View;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.LongListCodec;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.wxapi.WxApiManager;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 公司到期续费页
 */

public class CorpRenewActivity extends BasePerfectActivity<CorpRenewPresenter> {
    @Inject
    CorpRenewPresenter presenter;

    private long templateId;
    private Staff staff;
    private Corporation corporation;
    private boolean fromCorporation = false;

    @Override
    protected CorpRenewPresenter createPresenter() {
        return presenter;
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    /**
     * The dialog cannot be cancelled, so its single button, handled by onLoginDialogClick, is the
     * only way to leave it.
     */
    public void showErrorDialog(String errorMessage) {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(errorMessage);
        builder.setBottomText(getString(R.string.iknow));
        OneButtonDialog buttonDialog = builder.build(activity);
        buttonDialog.setClickListener(this::onLoginDialogClick);
        buttonDialog.setCancelable(false);
        buttonDialog.show();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Without a template_id extra the id is 0, and it is still passed on to the presenter
        // unchanged.
        templateId = getIntent().getLongExtra("template_id", 0);
        // A staff extra sets fromCorporation and takes the corporation from the matching extra;
        // with no staff extra, the current session staff and the cached corporation are used, and
        // fromCorporation stays false.
        staff = (Staff) SerializeUtil.deserialize(getIntent().getByteArrayExtra("staff"));
        if (staff == null) {
            staff = KpApp.getAppComponent().getSessionManager().getCurrentStaff();
            corporation = KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporation();
        } else {
            fromCorporation = true;
            corporation = (Corporation) SerializeUtil.deserialize(getIntent().getByteArrayExtra("corporation"));
        }
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_corp_renew);
        showError("");
        presenter.renewService(templateId, staff, corporation);
    }

    /**
     * Encodes the corporation id, the order id and a fixed third value, in that order, with
     * LongListCodec and hands the result to WxApiManager; otherwise it falls back to
     * PayOrderActivity.
     */
    public void payOrder(long orderId) {
        if (WxApiManager.getInstance().isInstalled()) {
            List<Long> longList = new ArrayList<>();
            longList.add(Long.valueOf(corporation.corpId));
            longList.add(orderId);
            longList.add(20000003L);
            String longListCode = LongListCodec.encodeLongList(longList);
            WxApiManager.getInstance().launchTabbarPage(longListCode);
            if (fromCorporation) {
                // Logout and the return to login run 500 ms later through EventDispatcher, not
                // right after the launch call; the other path just closes this page.
                EventDispatcher.getInstance().scheduleMainDelayed(this::logoutToLogin, 500L);
            } else {
                finish();
            }
        } else {
            if (fromCorporation) {
                // Login is started first with NEW_TASK and CLEAR_TASK, making it the root of a
                // fresh task, and PayOrderActivity is then started above it; from_type tells the
                // payment page which entry path was used.
                Intent intent = new Intent(activity, ChooseLoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
            Intent intent = new Intent(activity, PayOrderActivity.class);
            intent.putExtra("order_id", orderId);
            intent.putExtra("from_type", fromCorporation);
            startActivity(intent);
            finish();
        }
    }

    private void logoutToLogin() {
        SessionManager.getInstance().logoutCorporation();
        Intent intent = new Intent(activity, ChooseLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Only the fromCorporation path clears the corporation session and restarts the task at login;
     * either way this page finishes.
     */
    private void onLoginDialogClick(View view) {
        if (fromCorporation) {
            SessionManager.getInstance().logoutCorporation();
            Intent intent = new Intent(activity, ChooseLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        activity.finish();
    }
}
