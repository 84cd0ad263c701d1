/*
 * Previews a print template by rendering it in a WebView with a bundled HTML asset. The template
 * arrives serialized in the intent and is turned into a JSON payload, and then the asset page
 * loads. The page calls back through JsBridge: loadEnd triggers a preview call with the payload,
 * and renderEnd returns finished HTML, which replaces the page and hides the spinner. Type-1
 * templates also get an edit button whose result re-renders the preview.
 */
package com.cytatix.operator.biz.print.template;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.cloudstore.EditCloudTemplateActivity;
import com.cytatix.operator.biz.print.PrintTemplateManager;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 预览打印模板
 */
public class PreviewTemplateActivity extends BaseBizActivity {

  @BindView(R.id.simple_actionbar) SimpleActionBar actionBar;
  @BindView(R.id.web_view) WebView webView;
  @BindView(R.id.pb) View loadingView;

  private static final String TAG = PreviewTemplateActivity.class.getSimpleName();
  PrintTemplate template;
  String previewAsset;
  /**
   * JSON built by serializeTemplate from the current template. It is passed verbatim as the
   * argument of the page's preview function.
   */
  private String renderedData;
  /**
   * This handler is created while the activity is constructed, so it posts to the main thread. The
   * bridge relies on it because WebView calls bridge methods on a background thread.
   */
  Handler handler = new Handler();
  PrintManager apiService = KpApp.getAppComponent().getSessionManager().getPrintManager();

  public static void start(Activity activity, PrintTemplate template) {
    Intent intent = new Intent(activity, PreviewTemplateActivity.class);
    intent.putExtra("template", SerializeUtil.serialize(template));
    activity.startActivityForResult(intent, 0);
  }

  public class JsBridge {

    @JavascriptInterface public void loadEnd() {
      handler.post(() -> renderPreview());
    }

    @JavascriptInterface public void renderEnd(String data) {
      handler.post(() -> showRenderedHtml(data));
    }

    private void renderPreview() {
      // webView is null once the view bindings are cleared, so a late callback closes the screen
      // instead of using it.
      if (webView == null) {
        showToastRes(com.jxccp.ui.R.string.generate_raw_data_failed);
        finish();
        return;
      }

      // renderedData is a JSON object, so it is spliced in as a JavaScript literal, for example
      // javascript:preview({"template":{...},"extra":{...}}).
      webView.loadUrl("javascript:preview(" + renderedData + ")");
    }

    private void showRenderedHtml(String data) {
      try {
        // A null data string throws here, and the catch below shows the failure toast and closes
        // the screen.
        String html = data.replace("@title@", "").replace("@/title@", "").replace("@page@", "");
        if (webView == null) {
          showToastRes(com.jxccp.ui.R.string.generate_raw_data_failed);
          finish();
          return;
        }

        // The asset base URL lets the rendered HTML resolve relative paths against the bundled
        // assets.
        webView.loadDataWithBaseURL("file:///android_asset/",
            html, "text/html", "utf-8", null);
        loadingView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
      } catch (Exception e) {
        Logger.logThrowable(e);
        showToastRes(com.jxccp.ui.R.string.generate_raw_data_failed);
        finish();
      }
    }

    /**
     * Js调用的异步函数返回
     *
     * @param module 模块
     * @param method 调用的方法
     * @param p      参数
     */
    @JavascriptInterface public void callback(String module, String method, Object p) {
      Logger.logInfoFormat(TAG, "webView js callback, %s, %s", module, method);
    }

    /**
     * JS调用出错
     *
     * @param data 错误信息
     */
    @JavascriptInterface public void onJsError(String data) {
      com.tencent.mars.xlog.Log.e(TAG, data);
      showToast(data);
      finish();
    }

    /**
     * JS 日志输出
     *
     * @param msg 日志信息
     */
    @JavascriptInterface public void printLog(String msg) {
      Logger.logInfo(TAG, msg);
    }
  }

  private void launchTemplateEditor(Object v) throws Exception {
    PrintTemplateManager.getInstance().setTemplate2(template);
    Intent intent = new Intent(this, EditCloudTemplateActivity.class);
    ActivityLauncher.withFragmentActivity(this).startForResult(intent, (resultCode, data) -> onTemplateEdited(resultCode, data));
  }

  private boolean prepareHtml() {
    try {
      previewAsset = apiService.getTemplateHtmlName(template);
      return true;
    } catch (Exception e) {
      Logger.logThrowable(e);
      Logger.logInfo(TAG, Log.getStackTraceString(e));
      return false;
    }
  }

  /**
   * Builds {"template": ..., "extra": {...}}. Longs are written as strings so that 64-bit ids keep
   * full precision; JavaScript numbers are exact only up to 2^53.
   */
  private String serializeTemplate() {
    GsonBuilder gson = new GsonBuilder();
    gson.setLongSerializationPolicy(LongSerializationPolicy.STRING);
    Map<String, Object> rootMap = new HashMap<>();
    Map<String, Object> extraMap = new HashMap<>();

    int barcodeType = apiService.getMiniBarcodeType();

    // print_qrcode is set in two steps, and the later step wins. With manager type 0 it is false
    // only when the barcode type is 3, and then a type-1 template forces it to false. Example:
    // type 0, barcode 1 and templateType 1 give false. If the type is not 0 and templateType is
    // not 1, the key is absent.
    if (PrintTemplateManager.getInstance().getType() == 0) {
      extraMap.put("print_qrcode", barcodeType != 3);
    }
    if (template.templateType == 1) {
      extraMap.put("print_qrcode", false);
    }
    extraMap.put("qrcode_list", PrintTemplateManager.getImageBase64List(template.foot.field));
    rootMap.put("template", template);
    rootMap.put("extra", extraMap);
    return gson.create().toJson(rootMap);
  }

  /**
   * Must run before prepareHtml and setupWebView, which both read template. Any failure in
   * deserializing or serializing returns false, and initPage then closes the screen.
   */
  private boolean loadTemplateFromIntent() {
    try {
      byte[] data = getIntent().getByteArrayExtra("template");

      template = (PrintTemplate) SerializeUtil.deserialize(data);
      renderedData = serializeTemplate();

      return true;
    } catch (Exception e) {
      Logger.logThrowable(e);
      return false;
    }
  }

  /**
   * This runs again after each successful edit. The page load is posted rather than run inline, so
   * it happens after the current call returns.
   */
  @SuppressLint("SetJavaScriptEnabled") private void setupWebView() {
    // A 40 percent initial scale with a wide viewport fits the page to the width. JavaScript and
    // file access are needed to run the local asset page.
    webView.setInitialScale(40);
    webView.setHorizontalScrollBarEnabled(false);
    webView.addJavascriptInterface(new JsBridge(), "wx");
    WebSettings ws = webView.getSettings();
    ws.setLoadWithOverviewMode(false);
    ws.setJavaScriptEnabled(true);
    ws.setUseWideViewPort(true);
    ws.setAppCacheEnabled(true);
    ws.setTextZoom(100);
    ws.setSupportZoom(true);
    ws.setBuiltInZoomControls(true);
    ws.setDisplayZoomControls(false);
    ws.setAllowFileAccess(true);
    handler.post(() -> loadPage());
  }

  private void loadPage() {
    String url = "file:///android_asset/" + previewAsset;
    webView.loadUrl(url);
  }

  /**
   * Only RESULT_OK re-renders. The edited template comes back serialized in the template extra; it
   * is rebuilt into JSON and the asset page reloads, which restarts the loadEnd and renderEnd
   * cycle.
   */
  private void onTemplateEdited(int resultCode, Intent data) {
    if (resultCode == RESULT_OK) {
      template = (PrintTemplate) SerializeUtil.deserialize(data.getByteArrayExtra("template"));
      renderedData = serializeTemplate();
      if (prepareHtml()) {
        setupWebView();
      }
    }
  }

  @SuppressLint({ "SetJavaScriptEnabled" }) @RequiresApi(api = Build.VERSION_CODES.ECLAIR_MR1) @Override
  protected void initPage(@Nullable Bundle savedInstanceState) {
    // Whole-document drawing must be enabled before any WebView exists, so this call comes before
    // setContentView, which inflates one.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      WebView.enableSlowWholeDocumentDraw();
    }

    setContentView(R.layout.activity_print_preview);

    if (loadTemplateFromIntent()) {
      actionBar.setTitle(getString(R.string.print_preview));
      if (template.templateType == 1) {
        actionBar.setTitle(R.string.style_preview);
        actionBar.showRightTextRes(R.string.edit, R.color.black);
        actionBar.setRightOnClickListener(v -> launchTemplateEditor(v));
      }
      if (prepareHtml()) {
        setupWebView();
      }
    } else {
      showToast("preview error");
      finish();
    }
  }

  @Override public void onBackPressed() {
    setResult(RESULT_OK);
    super.onBackPressed();
  }

  /**
   * Clearing pending posts keeps a queued renderPreview or showRenderedHtml from running after the
   * activity stops.
   */
  @Override protected void onStop() {
    super.onStop();

    handler.removeCallbacksAndMessages(null);
    webView.removeJavascriptInterface("wx");
  }
}
