/*
 * Hosts a WebView that loads WxApiManager's bind page and exposes this activity to its scripts as
 * "wx". When the page calls callback with a code, that code goes on the main thread to the
 * presenter's bindWeChat together with the open app id. tv_start asks the presenter for an auth
 * request instead, and is hidden when WxApiManager reports the app is not installed. The
 * "from_type" extra decides how onBackClick leaves: 5 returns RESULT_OK at once, while other
 * values fetch mini program status. handleMinProgramStatus then either opens
 * MinProgramIncomeActivity at the bind URL or finishes.
 */
package com.cytatix.operator.biz.login.wechat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.cloudstore.cloudOrder.MinProgramIncomeActivity;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.remote.model.response.MinProgramStatistResp;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.wxapi.WxApiManager;
import com.branovo.operator.R;

public class WeChatBindActivity extends BasePerfectActivity<WeChatBindPresenter> {

    @BindView(R.id.wv_wechat)
    WebView wvWechat;
    @BindView(R.id.tv_start)
    TextView tvStart;

    /**
     * Also 5 when the "from_type" extra is missing, which makes a direct RESULT_OK exit the
     * default.
     */
    private int fromType = 5;

    private void onAuthCodeReceived(String code) {
        presenter.bindWeChat(code, WxApiManager.getOpenAppId());
    }

    /**
     * Finishes with RESULT_OK only when the income page reports RESULT_OK and returns the same URL
     * it was opened with; any other result leaves this screen open. On RESULT_OK the returned
     * Intent must carry a "url" extra, since it is read straight away.
     */
    private void onBindResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data.getStringExtra("url").equals(getBindUrl())) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void onStartClick(View v) {
        presenter.requestWeChatAuth();
    }

    /**
     * The base URL for the "webview." key plus a fixed fragment route; the same string is sent to
     * MinProgramIncomeActivity and compared with the "url" it returns.
     */
    private String getBindUrl() {
        return KpApp.getAppComponent().getApiManager().getBaseUrl("webview.") + "#/redpack/qrcode";
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "WrongConstant"})
    private void initWebView() {
        WebSettings webSettings = wvWechat.getSettings();
        wvWechat.getSettings().setDefaultTextEncodingName("utf-8");
        wvWechat.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setNeedInitialFocus(false);
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        wvWechat.getSettings().setTextZoom(100);
        // Every link is loaded inside this same WebView instead of being handed to another app.
        wvWechat.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return true;
            }
        });
        wvWechat.loadUrl(WxApiManager.getBindUrl());
        // Page scripts reach this activity's callback method through the name "wx".
        wvWechat.addJavascriptInterface(this, "wx");
    }

    @Override
    protected WeChatBindPresenter createPresenter() {
        return new WeChatBindPresenter();
    }

    public void reloadPage() {
        wvWechat.loadUrl(WxApiManager.getBindUrl());
    }

    /**
     * Records the statistics hook on every exit, then either returns RESULT_OK at once when
     * fromType is 5 or asks the presenter for mini program status.
     */
    public void onBackClick() {
        StatisticsUtils.reserveHook("Set_AccountSecurity_WeChatBind");
        if (fromType == 5) {
            setResult(RESULT_OK);
            finish();
        } else {
            presenter.loadMiniProgramStat();
        }
    }

    @Override
    protected void releaseResources() {
        // The decor view is emptied first so the WebView is detached from the window before
        // destroy, which comes last. The field is then nulled so a second call skips this block.
        if (wvWechat != null) {
            ((ViewGroup) this.getWindow().getDecorView()).removeAllViews();
            wvWechat.getSettings().setBuiltInZoomControls(true);//设置内置的缩放控件。若为false，则该WebView不可缩放
            wvWechat.getSettings().setJavaScriptEnabled(false);
            wvWechat.setVisibility(View.GONE);
            wvWechat.clearHistory();
            wvWechat.removeJavascriptInterface("wx");
            wvWechat.removeAllViews();
            wvWechat.destroy();
            wvWechat = null;
        }
        super.releaseResources();
    }

    @JavascriptInterface
    public void callback(String code, String state) {
        if (activity.isFinishing()) {
            return;
        }
        EventDispatcher.getInstance().postMain(() -> onAuthCodeReceived(code));

    }

    @Override
    protected void initViews() {
        fromType = getIntent().getIntExtra("from_type", 5);
    }

    @Override
    protected void initListeners() {
        tvStart.setOnClickListener(this::onStartClick);
    }

    @Override
    protected void initData() {
        setContentViewWithBarColor(R.layout.activity_we_chat_bind, true, R.color.color_EBEBEB);
        // Color 0 plus alpha 0 make the WebView see-through, so the layout's bar color shows
        // behind it. mutate keeps the alpha change off any drawable shared with other views.
        wvWechat.setBackgroundColor(0);
        wvWechat.getBackground().mutate().setAlpha(0);
        initWebView();
        if (!WxApiManager.getInstance().isInstalled()) {
            tvStart.setVisibility(View.GONE);
        }
    }

    public void finishWithSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Status 2 opens MinProgramIncomeActivity, styled through its extras and pointed at
     * getBindUrl, and leaves the finish decision to onBindResult. Any other status finishes with
     * RESULT_OK at once.
     */
    public void handleMinProgramStatus(MinProgramStatistResp resp) {
        if (resp.status == 2) {
            Intent intent = new Intent(activity, MinProgramIncomeActivity.class);
            intent.putExtra("min_bg_color", R.color.color_D65A42);
            intent.putExtra("min_title", getString(R.string.attention_we_chat));
            intent.putExtra("min_title_color", com.jxccp.ui.R.color.white);
            intent.putExtra("left_icon", R.mipmap.back_white);
            intent.putExtra("right_text", getString(R.string.min_program_role));
            intent.putExtra("bottom_line", false);
            intent.putExtra("url", getBindUrl());
            ActivityLauncher.withActivity(activity).startForResult(intent, (resultCode, data) ->
                    onBindResult(resultCode, data));
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }
}
