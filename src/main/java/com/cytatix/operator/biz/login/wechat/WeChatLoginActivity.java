/*
 * Shows a WebView login page loaded from WxApiManager's bind URL and exposes this activity to page
 * scripts as "wx". A code arriving through callback is sent on the main thread to
 * WeChatLoginPresenter. The "corporation" extra picks both the look and the login call. Without it
 * the name is hidden on color_EBEBEB and loginWithWeChat is used; with it the name shows on white
 * and loginWithWeChatPhone is used. Public methods open the corporation binding or data loading
 * screens and show error or confirm dialogs. The error dialog's button logs out and restarts at
 * ChooseLoginActivity.
 */
package com.cytatix.operator.biz.login.wechat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationActivity;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.wxapi.WxApiManager;
import com.branovo.operator.R;

public class WeChatLoginActivity extends BasePerfectActivity<WeChatLoginPresenter> {

    @BindView(R.id.wv_wechat)
    WebView wvWeChat;
    @BindView(R.id.tv_corporation_name)
    TextView tvCorpName;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.top_bar)
    SimpleActionBar topBar;

    /**
     * Null when the "corporation" extra is absent; TextUtils.isEmpty treats null and empty alike,
     * and that test decides both the styling and which login call a code goes to.
     */
    private String corporationName;

    /**
     * Logs the corporation session out first, then starts ChooseLoginActivity with NEW_TASK and
     * CLEAR_TASK so it replaces the whole back stack, and finishes this screen.
     */
    private void onSwitchAccountClick(View v) {
        //退出当前的账号
        KpApp.getAppComponent().getSessionManager().logoutCorporation();
        Intent intent = new Intent(activity, ChooseLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "WrongConstant"})
    private void initWebView() {
        WebSettings webSettings = wvWeChat.getSettings();
        wvWeChat.getSettings().setDefaultTextEncodingName("utf-8");
        wvWeChat.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setNeedInitialFocus(false);
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        wvWeChat.getSettings().setTextZoom(100);
        // Every link is loaded inside this same WebView instead of being handed to another app.
        wvWeChat.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return true;
            }
        });
        wvWeChat.loadUrl(WxApiManager.getBindUrl());
        // Page scripts reach this activity's callback method through the name "wx".
        wvWeChat.addJavascriptInterface(this, "wx");
    }

    /**
     * Example: opened with a corporation name, a code goes to loginWithWeChatPhone with 0; opened
     * without one, it goes to loginWithWeChat.
     */
    private void onLoginCodeReceived(String code) {
        if (TextUtils.isEmpty(corporationName)) {
            presenter.loginWithWeChat(code);
        } else {
            presenter.loginWithWeChatPhone(code, 0);
        }
    }

    /**
     * The dialog cannot be cancelled, so leaving it goes through onSwitchAccountClick, which logs
     * out and restarts the login flow.
     */
    public void showErrorDialog(String message) {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(message);
        OneButtonDialog dialog = builder.build(activity);
        dialog.setClickListener(this::onSwitchAccountClick);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected WeChatLoginPresenter createPresenter() {
        return new WeChatLoginPresenter();
    }

    /**
     * Resets the WebView to the bind URL before starting BindCorporationActivity; this screen
     * stays on the stack, and exceptions are logged rather than thrown.
     */
    public void goToBindCorporation() {
        try {
            wvWeChat.loadUrl(WxApiManager.getBindUrl());
            startActivity(new Intent(activity, BindCorporationActivity.class));
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    /**
     * Unlike goToBindCorporation, this clears the task and finishes, so DataLoadingActivity starts
     * a fresh stack; exceptions are logged rather than thrown.
     */
    public void goToDataLoading() {
        try {
            wvWeChat.loadUrl(WxApiManager.getBindUrl());
            Intent intent = new Intent(activity, DataLoadingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            setResult(RESULT_OK);
            finish();
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    @Override
    protected void releaseResources() {
        // The decor view is emptied first so the WebView is detached from the window before
        // destroy, which comes last. The field is then nulled so a second call skips this block.
        if (wvWeChat != null) {
            ((ViewGroup) this.getWindow().getDecorView()).removeAllViews();
            wvWeChat.getSettings().setBuiltInZoomControls(true);//设置内置的缩放控件。若为false，则该WebView不可缩放
            wvWeChat.getSettings().setJavaScriptEnabled(false);
            wvWeChat.setVisibility(View.GONE);
            wvWeChat.clearHistory();
            wvWeChat.removeJavascriptInterface("wx");
            wvWeChat.removeAllViews();
            wvWeChat.destroy();
            wvWeChat = null;
        }
        super.releaseResources();
    }

    @JavascriptInterface
    public void callback(String code, String state) {
        if (activity.isFinishing()) {
            return;
        }
        EventDispatcher.getInstance().postMain(() -> onLoginCodeReceived(code));
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_we_chat_login);
        corporationName = getIntent().getStringExtra("corporation");
        if (TextUtils.isEmpty(corporationName)) {
            tvCorpName.setVisibility(View.GONE);
            llRoot.setBackgroundColor(getResources().getColor(R.color.color_EBEBEB));
            topBar.setBackgroundColor(getResources().getColor(R.color.color_EBEBEB));
        } else {
            tvCorpName.setVisibility(View.VISIBLE);
            tvCorpName.setText(corporationName);
            llRoot.setBackgroundColor(getResources().getColor(com.jxccp.ui.R.color.white));
            topBar.setBackgroundColor(getResources().getColor(com.jxccp.ui.R.color.white));
        }
        // Color 0 plus alpha 0 make the WebView see-through over the chosen root color; mutate
        // keeps the alpha change off any shared drawable.
        wvWeChat.setBackgroundColor(0);
        wvWeChat.getBackground().mutate().setAlpha(0);
        initWebView();
    }

    /**
     * Confirm calls loginWithWeChatPhone with a null code and 1, unlike the code path, which
     * passes 0; cancel runs an empty handler.
     */
    public void showConfirmDialog(String message) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(message);
        builder.setConfirmText(getString(R.string.confirm_login));
        TwoButtonDialog dialog = builder.build(activity);
        dialog.setCancelable(false);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                presenter.loginWithWeChatPhone(null, 1);
            }

            @Override
            public void onCancel(View v) {

            }
        });
        dialog.show();
    }
}
