/*
 * Adds a loading dialog, toasts and an offline/network banner on top of BaseActivity. For classes
 * not listed in directContentActivities, setContentView wraps the given content in activity_root,
 * inserts the layout_offline_hint banner and registers the activity on EventBus. Sticky
 * subscribers then set the banner text, visibility and top padding from AppConfig's mode, the
 * event flag and the debug setting. Tapping the banner posts an event chosen by the text it
 * currently shows. releaseResources dismisses the dialog and unregisters from EventBus.
 */
package com.cytatix.operator.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.login.HaveCorporationLoginActivity;
import com.cytatix.operator.biz.login.SplashActivity;
import com.cytatix.operator.biz.login.WelcomeActivity;
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationActivity;
import com.cytatix.operator.biz.login.phone.PhoneLoginActivity;
import com.cytatix.operator.biz.login.selectcorporation.SelectCorporationActivity;
import com.cytatix.operator.biz.login.wechat.WeChatLoginActivity;
import com.cytatix.operator.biz.offline.upload.UploadOrderActivity;
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivity;
import com.cytatix.operator.biz.print.DeliveryPrintEntryActivity;
import com.cytatix.operator.biz.print.OfflinePrintEntryActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivity;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.NetworkManager;
import com.cytatix.operator.data.PushManager;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.k.presenter.OfflineCorpManager;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.ApkInstaller;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.MediaFileUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.LoadingDialogs;
import com.branovo.operator.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("Registered")
public abstract class BaseBizActivity extends BaseActivity implements BaseView {
    /**
     * Matched with getClass() against this list, so only these exact classes skip the banner;
     * their subclasses are still wrapped.
     */
    private static final List<Class<?>> directContentActivities = Arrays.asList(
            SplashActivity.class,
            DataLoadingActivity.class,
            PrintEntryActivity.class,
            WelcomeActivity.class,
            WeChatLoginActivity.class,
            BindCorporationActivity.class,
            HaveCorporationLoginActivity.class,
            SwitchStaffActivity.class,
            PhoneLoginActivity.class,
            ChooseLoginActivity.class,
            SelectCorporationActivity.class,
            UploadOrderActivity.class,
            DeliveryPrintEntryActivity.class,
            OfflinePrintEntryActivity.class,
            QRCodePayActivity.class);

    /**
     * Created on the first showLoadingDialog call and reused after that; releaseResources clears
     * it.
     */
    private Dialog loadingDialog;
    /**
     * Defaults to 0 until setTopPadding is called; the banner subscribers apply it whenever the
     * banner may be shown.
     */
    private int topPadding;
    /**
     * The message view inside the loading dialog, looked up once when the dialog is created.
     */
    private TextView tipView;

    //在状态栏下的提示布局
    private View offlineHintView;
    /**
     * These banner views stay null for directContentActivities, because only
     * setContentWithOfflineBanner assigns them.
     */
    private LinearLayout offlineLayout;
    private TextView serviceStatusText;
    private LinearLayout networkLayout;
    private TextView networkHintText;

    private void updateOfflineBanner() {
        // In debug mode the banner starts with the current-is-offline text; otherwise it starts
        // hidden until an event arrives.
        if (AppConfig.isDebug()) {
            setServiceStatusText(R.string.current_is_off_line);
            setOfflineBannerVisibility(View.VISIBLE);
        } else {
            setOfflineBannerVisibility(View.GONE);
        }
    }

    /**
     * 点击服务器状态和点击网络状态
     */
    private void onServiceStatusClick(View view) {
        // The action depends on the text setServiceStatusText last set, compared against the
        // string resources; any other text does nothing.
        if (serviceStatusText.getText().equals(getString(R.string.service_off_line_hint))) {
            EventDispatcher.getInstance().postEvent(new OfflineCorpManager.StringHolder());
        } else if (serviceStatusText.getText().equals(getString(R.string.service_on_line_hint))) {
            EventDispatcher.getInstance().postEvent(new OfflineCorpManager.EmptyHolder());
        } else if (serviceStatusText.getText().equals(getString(R.string.current_is_off_line))) {
            PushManager.getInstance().pullMessageList(false);
        }
    }

    private void onNetworkHintClick(View view) {

        // Each text maps to the same number as the AppConfig mode that set it in
        // onNetworkAppTopHintEvent: 1, 2 or 3.
        if (networkHintText.getText().equals(getString(R.string.network_outage_please_check))) {
            EventDispatcher.getInstance().postEvent(new NetworkManager.IpAddressHolder(1));
        } else if (networkHintText.getText()
                .equals(getString(R.string.banner_network_outage_please_check_and_enter_off_line))) {
            EventDispatcher.getInstance().postEvent(new NetworkManager.IpAddressHolder(2));
        } else if (networkHintText.getText().equals(getString(R.string.banner_network_timeout_off_line))) {
            EventDispatcher.getInstance().postEvent(new NetworkManager.IpAddressHolder(3));
        }
    }

    private boolean isOfflineBannerVisible() {
        // False when no banner exists, so network hints can still appear on those screens.
        return offlineLayout != null && offlineLayout.getVisibility() == View.VISIBLE;
    }

    private void setOfflineBannerVisibility(int visibility) {
        if (offlineLayout != null) {
            offlineLayout.setVisibility(visibility);
        }
    }

    private void setNetworkBannerVisibility(int visibility) {
        if (networkLayout != null) {
            networkLayout.setVisibility(visibility);
        }
    }

    private void setServiceStatusText(@StringRes int statusStringRes) {
        if (serviceStatusText != null) {
            serviceStatusText.setText(statusStringRes);

            // For both service hints a right arrow is drawn with bounds (2dp, 0, 18dp, 18dp),
            // which gives 16dp wide by 18dp tall.
            if (serviceStatusText.getText().equals(getString(R.string.service_off_line_hint))
                    || serviceStatusText.getText().equals(getString(R.string.service_on_line_hint))) {
                Drawable nextArrow = getResources().getDrawable(R.mipmap.next_white);
                nextArrow.setBounds(getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_2), 0,
                        getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_18),
                        getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_18));
                serviceStatusText.setCompoundDrawables(null, null, nextArrow, null);
            } else if (serviceStatusText.getText().equals(getString(R.string.current_is_off_line))) {
                // The plain offline text has no arrow, so all compound drawables are cleared;
                // other texts keep whatever drawables they had.
                serviceStatusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }

    /**
     * 根据离线还是在线显示不同的头部空间
     */
    private void setBannerTopPadding(int padding) {
        // Only called from the EventBus subscribers, which are registered only after
        // offlineHintView is inflated.
        offlineHintView.setPadding(0, padding, 0, 0);
    }

    private void showOrDismissDialog(Dialog dialog, boolean isShowDialog) {
        try {
            // Does nothing once the activity is finishing or destroyed; any exception from show or
            // dismiss is logged instead of thrown.
            if (dialog != null && !isFinishing() && !isDestroyed()) {
                if (isShowDialog && !dialog.isShowing()) {
                    dialog.show();
                }
                if (!isShowDialog) {
                    // Dismiss is called whether or not the dialog is currently showing.
                    dialog.dismiss();
                }
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    @Override
    public void showError(String errorMessage) {
        // The error text is shown in the loading dialog; passing false leaves its cancelable
        // setting unchanged.
        showLoadingDialog(errorMessage, false, null);
    }

    @CallSuper
    @Override
    protected void releaseResources() {
        if (loadingDialog != null) {
            // Clearing the field makes the next showLoadingDialog build a new dialog.
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * 检查parentLayout的orientation属性是否正确
     *
     * @param parentLayout LinearLayout
     */
    protected void checkVerticalLayout(LinearLayout parentLayout) {
        // The banner is stacked above the content, so a horizontal parent is rejected with an
        // IllegalArgumentException.
        if (parentLayout.getOrientation() == LinearLayout.HORIZONTAL) {
            throw new IllegalArgumentException("the parentLayout's orientation should be vertical");
        }
    }

    protected int getPricePrecision() {
        return CorpDataUtils.getDataVersion();
    }

    protected int getQuantityPrecision() {
        return CorpDataUtils.getDecimalPlaces();
    }

    public boolean isLoadingDialogShowing() {
        // False when no dialog has been created yet.
        return loadingDialog == null ? false : loadingDialog.isShowing();
    }

    @Override
    public void hideProgress() {
        showOrDismissDialog(loadingDialog, false);
    }

    protected void setBannerBackgroundColor(int colorRes) {
        offlineHintView.setBackgroundColor(ContextCompat.getColor(this, colorRes));
    }

    @Override
    public void setStatus(int statusCode) {
        // statusCode is used as a string resource id.
        showError(getString(statusCode));
    }

    public void setTopPadding(int topPadding) {
        // Only stored here; it takes effect the next time a banner event is handled.
        this.topPadding = topPadding;
    }

    public void setTipText(String info) {
        // Does nothing before showLoadingDialog has created the dialog.
        if (tipView != null) {
            tipView.setVisibility(View.VISIBLE);
            tipView.setText(info);
        }
    }

    public void showLoadingDialog(String msg, boolean cancelable, DialogInterface.OnCancelListener backListener) {
        if (isFinishing()) {
            return;
        }

        if (loadingDialog == null) {
            // Created non-cancelable; any later msg only changes the tip text.
            loadingDialog = LoadingDialogs.createLoadingDialog(this, msg, false);
            tipView = loadingDialog.findViewById(R.id.tipTextView);
        }

        // An empty or null message hides the tip, leaving just the spinner.
        if (TextUtils.isEmpty(msg)) {
            tipView.setVisibility(View.GONE);
        } else {
            tipView.setVisibility(View.VISIBLE);
            tipView.setText(msg);
        }

        // Passing false does not reset a dialog that an earlier call made cancelable.
        if (cancelable) {
            loadingDialog.setCancelable(true);
            loadingDialog.setOnCancelListener(backListener);
        }
        showOrDismissDialog(loadingDialog, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 1002 the first entry that listFiles returns from the download directory is
        // handed to ApkInstaller; a missing directory or an empty one does nothing.
        if (requestCode == 1002) {
            File dir = new File(MediaFileUtil.getDownloadDir());
            if (!dir.exists()) {
                return;
            }
            if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files.length > 0) {
                    ApkInstaller.downloadAndInstall(BaseBizActivity.this, null, files[0].getAbsolutePath(), null);
                }
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNetworkAppTopHintEvent(NetworkManager.NetworkListener event) {
        // Mode 0 hides the network banner; modes 1 to 3 show their hint only while the offline
        // banner is hidden; other values change nothing. Sticky delivery makes a newly registered
        // screen show the current state at once.
        switch (AppConfig.getMode()) {
            case 0:
                setNetworkBannerVisibility(View.GONE);
                break;
            case 1:
                if (!isOfflineBannerVisible()) {
                    networkLayout.setVisibility(View.VISIBLE);
                    networkHintText.setText(R.string.network_outage_please_check);
                }
                break;
            case 2:
                if (!isOfflineBannerVisible()) {
                    networkLayout.setVisibility(View.VISIBLE);
                    networkHintText.setText(R.string.banner_network_outage_please_check_and_enter_off_line);
                }
                break;
            case 3:
                if (!isOfflineBannerVisible()) {
                    networkLayout.setVisibility(View.VISIBLE);
                    networkHintText.setText(R.string.banner_network_timeout_off_line);
                }
                break;
        }

        // Mode 0 gives no padding; any other mode pads the banner by topPadding.
        setBannerTopPadding(AppConfig.getMode() != 0 ? topPadding : 0);
    }

    /**
     * 改变横幅状态
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onServiceOffLine(OfflineCorpManager.FlagHolder event) {
        // The service-offline hint needs the flag false, no debug mode, cashier authority,
        // corpType other than 3, and the stored sync flag parsing as true. For example, with flag
        // false, not debug and corpType 3, no branch matches, so the banner stays as it was but
        // still gets topPadding.
        if (!event.flag && !AppConfig.isDebug() && AuthorityUtils.hasCashierAuthority()
                && KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporation().corpType != 3
                && Boolean.parseBoolean(
                LocalManager.getInstance()
                        .getStringOrDefault("local.offline.sync.success2", "false"))) {
            setServiceStatusText(R.string.service_off_line_hint);
            setOfflineBannerVisibility(View.VISIBLE);
        } else if ((event.flag && AppConfig.isDebug())) {
            setServiceStatusText(R.string.service_on_line_hint);
            setOfflineBannerVisibility(View.VISIBLE);
        } else if (!event.flag && AppConfig.isDebug()) {
            setServiceStatusText(R.string.current_is_off_line);
            setOfflineBannerVisibility(View.VISIBLE);
        } else if (event.flag && !AppConfig.isDebug()) {
            setOfflineBannerVisibility(View.GONE);
        }

        // Padding is topPadding when the flag is false or in debug mode, and 0 only when the flag
        // is true outside debug.
        setBannerTopPadding(!event.flag || AppConfig.isDebug() ? topPadding : 0);
    }

    public void showToastRes(@StringRes int res) {
        ToastUtils.showShortToastRes(res);
    }

    public void showToast(String message) {
        ToastUtils.showShortToastText(message);
    }

    /**
     * 包装用户放入的view,使其支持隐藏/显示横幅
     */
    protected void setContentWithOfflineBanner(View contentView) {
        // Inflated with no parent; the root is handed to super.setContentView below.
        @SuppressLint("InflateParams") View rootView = View.inflate(this, R.layout.activity_root, null);
        LinearLayout rootLayout = rootView.findViewById(R.id.ll_base_root);

        //横幅插入的位置，默认是root的第一个位置
        Pair<LinearLayout, Integer> insertPosition = getBannerInsertPosition();
        LinearLayout parentLayoutTemp = insertPosition == null ? null : insertPosition.first;
        if (parentLayoutTemp == null) {
            parentLayoutTemp = rootLayout;
        }
        // Runs before insertion; if a custom position has a null layout, rootLayout is used with
        // the custom index.
        checkVerticalLayout(parentLayoutTemp);

        offlineHintView = View.inflate(this, R.layout.layout_offline_hint, null);
        parentLayoutTemp.addView(offlineHintView, insertPosition == null ? 0 : insertPosition.second);
        offlineLayout = offlineHintView.findViewById(R.id.ll_offline);
        serviceStatusText = offlineHintView.findViewById(R.id.tv_hint);
        networkLayout = offlineHintView.findViewById(R.id.ll_network);
        networkHintText = offlineHintView.findViewById(R.id.tv_network_hint);
        offlineLayout.setOnClickListener(v -> onServiceStatusClick(v));
        networkLayout.setOnClickListener(v -> onNetworkHintClick(v));

        // Added after the banner, so with the default index 0 the content sits under the banner
        // and fills the rest of the root.
        rootLayout.addView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        // This reaches BaseActivity's setContentView(View), which binds ButterKnife on the wrapped
        // hierarchy and sets up the white status bar.
        super.setContentView(rootView);

        // Sets the debug-dependent starting state before any sticky event is delivered.
        updateOfflineBanner();

        // Registration comes last because sticky events are delivered during register, and the
        // subscribers need the banner views above.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Listed classes use BaseActivity's handling directly, with a white status bar and no
        // banner or EventBus registration.
        if (directContentActivities.contains(getClass())) {
            super.setContentView(layoutResID);
        } else {
            @SuppressLint("InflateParams")
            View contentView = View.inflate(this, layoutResID, null);
            setContentWithOfflineBanner(contentView);
        }
    }

    @Override
    public void setContentView(View view) {
        if (directContentActivities.contains(getClass())) {
            super.setContentView(view);
        } else {
            setContentWithOfflineBanner(view);
        }
    }

    /**
     * 子类可以重写该方法来改变横幅的插入位置
     */
    protected Pair<LinearLayout, Integer> getBannerInsertPosition() {
        // Returning null puts the banner at index 0 of the root layout.
        return null;
    }

    @Override
    public Context getViewContext() {
        return this;
    }
}
