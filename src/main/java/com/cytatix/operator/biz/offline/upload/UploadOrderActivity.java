/*
 * Drives the offline-order upload screen. initData shows the layout and asks the injected
 * presenter to start, and the presenter later calls onUploadFailed or onUploadSuccess. Failure
 * finishes the screen and posts a refresh of the offline order list. Success turns the offline
 * flag off, drops the sticky offline event and restarts the flow at DataLoadingActivity in a fresh
 * task.
 */
package com.cytatix.operator.biz.offline.upload;

import android.content.Intent;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.k.presenter.ManagerRegistry;
import com.cytatix.operator.k.presenter.OfflineCorpManager;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.utils.ToastUtils;
import com.branovo.operator.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class UploadOrderActivity extends BasePerfectActivity<UploadOrderPresenter> {
    @Inject
    UploadOrderPresenter presenter;

    /**
     * Returns the injected field, so it is null unless injection has run before this is called.
     */
    @Override
    protected UploadOrderPresenter createPresenter() {
        return presenter;
    }

    public void onUploadFailed(String msg) {
        hideProgress();
        ToastUtils.showShortToastText(msg);
        EventDispatcher.getInstance().postEvent(new OfflineOrderManager.OrderRefreshTask());
        activity.finish();
    }

    public void onUploadSuccess() {
        hideProgress();
        LocalManager.getInstance().saveObject("local.offline.model", Boolean.FALSE);
        EventBus.getDefault().removeStickyEvent(OfflineCorpManager.FlagHolder.class);
        AppConfig.setDebug(false);
        Intent intent = new Intent(activity, DataLoadingActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the existing activities of the task, so back
        // cannot return to the offline screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Runs on the main thread 2000 ms later, after finish() below has been called.
        EventDispatcher.getInstance().scheduleMainDelayed(
                () -> ManagerRegistry.getInstance().destroy(), 2000L);
        finish();
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_upload_order);
        showError("");
        presenter.loadOfflineCart();
    }
}
