/*
 * Hosts a web page in a KpWebViewFragment and exposes a JavaScript bridge through which the page
 * can close the screen, report errors, save or share base64 images, share a link with the
 * corporation logo, and start a payment opening. Payment is a chain of three asynchronous calls:
 * getMiniToken, then getMiniScene with a request built from corporation, staff and device data,
 * then either getMiniFlowCode to show a QR dialog or a direct mini-program launch. corpLogoBitmap
 * is captured once from the logo view loaded in initPage, reused for later shares and recycled in
 * releaseResources. Bridge methods run on the WebView's JavaScript thread, so UI work is posted to
 * the main thread through EventDispatcher.postMain.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.gson.Gson;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.KpWebViewFragment;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.KPMiniToken;
import com.cytatix.operator.pojo.KpMiniSceneReq;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.MediaFileUtil;
import com.cytatix.operator.utils.HashUtils;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.widget.OpenPayMiniProgramDialog;
import com.cytatix.operator.wxapi.WxApiManager;
import com.branovo.operator.R;

import javax.inject.Inject;

public class CloudCustomActivity extends BaseBizActivity {


    @BindView(R.id.iv_corp_logo)
    ImageView ivCorpLogo;

    private Activity hostActivity;
    private Bitmap corpLogoBitmap;
    private KpWebViewFragment fragmentWebview;
    @Inject
    KpOperatorApiManager apiManager;
    @Inject
    CorporationManager userInfoManager;
    @Inject
    SessionManager cloudRepository;

    /**
     * 请求生成小程序码
     *
     * @param token 场景字符串
     */
    private void requestScene(String token) {
        // Final step of the QR path: the scene string is sent, and the response body is decoded as
        // a base64 image by showQrDialog; both branches hide progress.
        addDisposable(cloudRepository.getMiniFlowCode(token, new Callback<String>() {
            @Override
            public void onError(Throwable e) {
                hideProgress();
            }

            @Override
            public void onSuccess(String rspJson) {
                hideProgress();
                showQrDialog(rspJson);
            }
        }));
    }

    /**
     * get Mini Auth code
     *
     * @param showQrCode isShowQrCode or jump to MiniProgram wxApp
     */
    private void startMiniProgramPay(boolean showQrCode) {
        showError("");
        // First step of the chain; on error it only hides progress and nothing further is
        // requested.
        addDisposable(cloudRepository.getMiniToken(new Callback<KPMiniToken>() {
            @Override
            public void onError(Throwable e) {
                hideProgress();
            }

            @Override
            public void onSuccess(KPMiniToken token) {
                // 第二步，请求生成二维码接口，得到小程序码或二维码
                KpMiniSceneReq kpMiniSceneReq = new KpMiniSceneReq();
                // The request is filled from the cached corporation record, the staff record and
                // the device uuid, plus the freshly fetched token.
                kpMiniSceneReq.adminName = userInfoManager.getCorpRead().getAdminName();
                kpMiniSceneReq.adminPhone = userInfoManager.getCorpRead().getAdminAccount();
                kpMiniSceneReq.corpName = userInfoManager.getCorpRead().getCorpName();
                kpMiniSceneReq.staffId = cloudRepository.getStaffRead().getStaffId();
                kpMiniSceneReq.token = token.token;
                kpMiniSceneReq.uuid = cloudRepository.getDevice().uuid;
                // showQrCode is passed through unchanged so the last step decides between the QR
                // dialog and launching the mini program.
                requestSceneCode(kpMiniSceneReq, showQrCode);
            }
        }));
    }

    /**
     * 第三步，根据返回的场景字符串跳转到小程序
     */
    private void requestSceneCode(KpMiniSceneReq kpMiniSceneReq, boolean showQrCode) {
        // The request travels as a Gson JSON string; the 17 is passed unchanged.
        String jsonParams = new Gson().toJson(kpMiniSceneReq);
        addDisposable(cloudRepository.getMiniScene(jsonParams, 17, new Callback<String>() {
            @Override
            public void onError(Throwable e) {
                hideProgress();
            }

            @Override
            public void onSuccess(String scene) {
                // payOpen passes true when WeChat is not installed, so the scene is turned into a
                // QR image; progress keeps running until that request ends.
                if (showQrCode) {
                    requestScene(scene);
                } else {
                    hideProgress();
                    WxApiManager.getInstance().launchScanMiniProgram(scene);
                }
            }
        }));
    }


    /**
     * 分享企业连接
     *
     * @param url
     */
    private void shareCorpLinkToWeChat(String url) {
        hideProgress();
        // Shares url with corpLogoBitmap as the thumbnail; the 2001 is passed unchanged.
        WxApiManager.getInstance().shareContentWithScene(getString(R.string.we_chat_auth),
                hostActivity.getString(R.string.click_look), corpLogoBitmap, url, 2001);
    }

    /**
     * 显示保存base64图片结果
     *
     * @param saveResult
     */
    private void showSaveResult(boolean saveResult) {
        showToastRes(saveResult ? R.string.save_image_succeed : R.string.save_image_failed);
    }

    /**
     * 保存base64转图片 到本地相册
     *
     * @param base64
     */
    private void saveBase64BitmapToAlbum(String base64) {
        // Called straight from the bridge thread, so decoding and saving run off the main thread;
        // saveResult stays false if saving throws.
        boolean saveResult = false;
        byte[] bytesDecode = HashUtils.toBase64Bytes(base64);
        Bitmap decodeBitmap = BitmapFactory.decodeByteArray(bytesDecode, 0, bytesDecode.length);
        try {
            MediaFileUtil.saveBitmapToGallery(hostActivity, decodeBitmap, 0);
            saveResult = true;
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        // The decoded bitmap is needed only for the save, so it is recycled before the result is
        // posted; the null check covers data that BitmapFactory cannot decode.
        if (decodeBitmap != null && !decodeBitmap.isRecycled()) {
            decodeBitmap.recycle();
        }
        // Copied to a final local so the lambda can capture it; the toast is shown on the main
        // thread.
        boolean finalSaveResult = saveResult;
        EventDispatcher.getInstance().postMain(() -> showSaveResult(finalSaveResult));
    }


    /**************************js业务处理****************************/
    /**
     * 分享base64图片到微信
     *
     * @param url
     */
    private void doWorkShareBase64Image(String url) {
        // Decoding happens on the calling thread and only the share is posted; the bitmap is
        // recycled right after shareContentWithScene returns, with empty title, description and
        // link and 2002 passed unchanged.
        byte[] bytesDecode = HashUtils.toBase64Bytes(url);
        Bitmap decodeBitmap = BitmapFactory.decodeByteArray(bytesDecode, 0, bytesDecode.length);
        EventDispatcher.getInstance().postMain(() -> {
            WxApiManager.getInstance().shareContentWithScene("", "",
                    decodeBitmap, "", 2002);
            if (decodeBitmap != null && !decodeBitmap.isRecycled()) {
                decodeBitmap.recycle();
            }
        });
    }

    /**
     * 分享小程序链接
     *
     * @param url
     */
    private void doWorkShareWithCorpLogo(String url) {
        showError("");
        // The first share captures ivCorpLogo on a worker thread, stores the result for later
        // shares, then returns to the main thread to share.
        if (corpLogoBitmap != null) {
            shareCorpLinkToWeChat(url);
        } else {
            //加载临时的bitmap
            EventDispatcher.getInstance().postWork(() -> {
                corpLogoBitmap = BitmapUtils.captureViewDefault(ivCorpLogo);
                EventDispatcher.getInstance().postMain(() -> shareCorpLinkToWeChat(url));
            });
        }
    }

    /**
     * 展示二维码
     *
     * @param qrBase64
     */
    private void showQrDialog(String qrBase64) {
        // The dialog shows this bitmap and it is recycled when the dialog is dismissed.
        byte[] bytesDecode = HashUtils.toBase64Bytes(qrBase64);
        Bitmap open_wx = BitmapFactory.decodeByteArray(bytesDecode, 0, bytesDecode.length);
        OpenPayMiniProgramDialog dialog = new OpenPayMiniProgramDialog(hostActivity,
                R.style.BottomDialog, open_wx);
        dialog.show();
        dialog.setOnDismissListener(dialog2 -> {
            if (open_wx != null) {
                open_wx.recycle();
            }
        });
    }


    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_statistic2);
        // hostActivity is set before the bridge is added, since bridge and share methods use it.
        hostActivity = this;
        // The logo is loaded early so a later capture of ivCorpLogo has content; until it loads,
        // the placeholder image is what gets captured.
        ImageLoader.getInstance().loadWithPlaceholder("user_header_img",
                KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporation().corpLogo,
                ivCorpLogo, R.mipmap.enterprise_default_image,
                R.mipmap.enterprise_default_image, true);
        fragmentWebview = (KpWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_webview);
        // The bridge is registered before loadUrl so the page can call it as soon as it loads.
        fragmentWebview.addJsInterface(new CloudJsBridge(), "cloudcustom");
        // The page URL is the mini custom URL with the base parameters appended.
        fragmentWebview.loadUrl(apiManager.getMiniCustomUrl() + apiManager.getBaseParam());
    }

    @Override
    protected void releaseResources() {
        super.releaseResources();
        // Only the captured logo is recycled here; the QR and shared bitmaps are recycled where
        // they are used.
        if (corpLogoBitmap != null && !corpLogoBitmap.isRecycled()) {
            corpLogoBitmap.recycle();
        }
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    /**
     * 回到Activity时的操作
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the web fragment; the null check covers a fragment that
        // initPage did not find.
        if (fragmentWebview != null) {
            fragmentWebview.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the web history and leaves the activity only when goBackInWebView
        // returns false.
        if (!fragmentWebview.goBackInWebView()) {
            super.onBackPressed();
        }
    }

    /**
     * Inner class, so its methods reach the activity's fields; the WebView calls them on its own
     * thread, not the main thread.
     */
    private class CloudJsBridge {

        /**
         * js调用，结束当前的activity.
         */
        @JavascriptInterface
        public void exitCloudCustom() {
            hostActivity.finish();
        }

        /**
         * js调用，错误了
         *
         * @param errorCode
         * @param errorMessage
         * @param errorData
         */
        @JavascriptInterface
        public void onError(int errorCode, String errorMessage, String errorData) {
            // Every page error is posted as an ApiException event; code 100003 also reloads the
            // fragment with the super URL plus base parameters on the main thread.
            ApiException apiException = new ApiException(errorCode, errorMessage, errorData, null);
            EventDispatcher.getInstance().postEvent(apiException);
            if (errorCode == 100003) {
                EventDispatcher.getInstance().postMain(() ->
                        fragmentWebview.loadUrl(apiManager.getSuperUrl() + apiManager.getBaseParam()));
            }
        }

        @JavascriptInterface
        public void customAuthorize(int type, String pathLink, String pathBase64) {
            // Type 1 saves pathBase64 to the album, 2 shares pathBase64 as an image, 3 shares
            // pathLink with the logo; any other type is ignored.
            switch (type) {
                case 1:
                    //保存base64到相册
                    saveBase64BitmapToAlbum(pathBase64);
                    break;
                case 2:
                    //分享图片到微信
                    doWorkShareBase64Image(pathBase64);
                    break;
                case 3:
                    //分享企业联系方式到微信
                    EventDispatcher.getInstance().postMain(() -> doWorkShareWithCorpLogo(pathLink));
                    break;
                default:
                    break;
            }
        }

        /**
         * js调用，支付开通
         */
        @JavascriptInterface
        public void payOpen() {
            // The installed check picks the path: WeChat missing means a QR dialog, WeChat present
            // means a direct launch.
            EventDispatcher.getInstance().postMain(() ->
                    startMiniProgramPay(!WxApiManager.getInstance().isInstalled()));
        }
    }
}
