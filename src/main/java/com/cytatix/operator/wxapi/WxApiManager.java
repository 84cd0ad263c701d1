/*
 * Wraps the WeChat open SDK behind one lazily created singleton that registers the app once with
 * an application context. It builds share requests for files, text, web pages, images and
 * mini-program cards, launches mini-programs, and starts WeChat login. Share and launch methods
 * each build a request object and send it through the shared IWXAPI. Responses come back when an
 * Activity passes its Intent to handleIntent, and the onReq and onResp callbacks then forward them
 * to the listener installed by login until unregisterListener clears it. Store links are built
 * from an encoded list of corporation and staff ids.
 */
package com.cytatix.operator.wxapi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.branovo.operator.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WxApiManager implements IWXAPIEventHandler {
    /**
     * Holds the state sent with the last login request and stays empty until login is called, so
     * getState lets a caller match a response to that request.
     */
    private String state = "";

    private final IWXAPI api;
    private IWXAPIEventHandler externalListener;

    /**
     * Uses the application context so the singleton does not keep an Activity alive, and registers
     * the app id once for every later request.
     */
    private WxApiManager(Context context) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), getAppId(), true);
        api.registerApp(getAppId());
    }

    public static WxApiManager getInstance() {
        // The holder class is loaded on the first call, so the instance is built lazily and the
        // JVM's class initialization makes that construction happen once.
        return SingletonHolder.INSTANCE;
    }

    public static String buildStoreUrl(long corpId, long staffId) {
        return buildCompanyStoreUrl(corpId, staffId, false);
    }

    public static String buildStoreUrlWithParams(long srcCorpId, long corpId, long staffId, boolean scanAndDismiss) {
        // The encoded list is [srcCorpId, corpId] plus staffId only when it is nonzero; for
        // example, srcCorpId 5, corpId 9 and staffId 0 encode just two ids.
        List<Long> ids = new ArrayList<>();
        ids.add(srcCorpId);
        ids.add(corpId);
        if (staffId != 0) {
            ids.add(staffId);
        }
        String encrypt = DataManager.getInstance().getCorporationManager().encodeLongList(ids);
        String url = String.format("https://api.wholesale-cloud.example/wxa/store/%s", encrypt);
        // With scanAndDismiss the query flag is appended to the store path; otherwise the bare
        // path is returned.
        if (scanAndDismiss) {
            return String.format("%s%s", url, "?scanAndDismiss=1");
        }
        return url;
    }

    public static String buildCompanyStoreUrl(long corpId, long staffId, boolean scanAndDismiss) {
        // The source corporation is always the corporation of the current session.
        long srcCorpId = SessionManager.getInstance().getSession().getCorpId();

        return buildStoreUrlWithParams(srcCorpId, corpId, staffId, scanAndDismiss);
    }

    public static String getAppId() {
        // The app id depends on which app build is running; the same value is used when creating
        // the API and when registering it.
        if (AppConfig.getInstance().isLepiApp()) {
            return "WX_APP_ID";
        } else {
            return "WX_APP_ID_SECONDARY";
        }
    }

    public static String getBindUrl() {
        return "https://webview.wholesale-cloud.example/appwxbind/wxbind.html";
    }

    public static String getOpenAppId() {
        return "WX_OPEN_APP_ID";
    }

    private void shareFileToWx(String uri) {
        // 初始化一个WXFileObject和WXMediaMessage对象
        WXFileObject fileObj = new WXFileObject();
        fileObj.setFilePath(uri);

        String fileName;
        if (!TextUtils.isEmpty(uri)) {
            // The name is the text after the last slash; when the URI ends in a slash, start would
            // equal the length, so it steps back to that slash. For example, "a/b/" gives "/" and
            // "a/b.xls" gives "b.xls".
            int start = uri.lastIndexOf("/") + 1;
            if (start >= uri.length()) {
                start = uri.lastIndexOf("/");
            }
            // On Android 7.0 and later the name is percent-decoded with Uri.decode, since a
            // content URI from getFileUri is encoded.
            if (supportsFileUri()) {
                fileName = Uri.decode(uri.substring(start));
            } else {
                fileName = uri.substring(start);
            }
        } else {
            // An empty or null URI, which shareFile produces when the file is missing, gets a
            // fixed fallback title.
            fileName = "表格";
        }

        WXMediaMessage mediaObject = new WXMediaMessage(fileObj);
        mediaObject.title = fileName;

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = mediaObject;
        // Files are always sent to a chat session.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        // 调用api接口，发送数据到微信
        getInstance().api.sendReq(req);
    }

    private String generateTransaction(String prefix) {
        // The transaction is the prefix followed by the current time in milliseconds, or just the
        // time when the prefix is null.
        if (prefix == null) {
            return String.valueOf(System.currentTimeMillis());
        } else {
            return prefix + System.currentTimeMillis();
        }
    }

    private void shareWebContent(String title, String text, Bitmap bitmap, String webpageUrl,
                                 int type, int scene) {
        // With WeChat not installed the user gets a toast and nothing is sent.
        if (!isInstalled()) {
            ToastUtils.showShortToastRes(R.string.msg_wx_not_install);
            return;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        Bitmap thumb = null;
        WXMediaMessage.IMediaObject object = null;

        if (bitmap != null) {
            // The thumbnail is a 150x150 scaled copy of the bitmap, so without a bitmap no
            // thumbnail exists.
            thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        }

        // 2000: text, 2001: webpage, 2002: image
        switch (type) {
            case 2002: {
                // 初始化一个WXImageObject对象
                WXImageObject imageObject = new WXImageObject(
                        BitmapUtils.compressToSize(bitmap, 400000L, false));
                // The full image is compressed with a limit of 400000 passed to compressToSize,
                // and is a separate step from the thumbnail.
                object = imageObject;
                req.transaction = generateTransaction("img");
            }
            break;
            case 2000: {
                // A text share with empty text is dropped without any message.
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                // 初始化一个WXTextObject对象
                WXTextObject textObj = new WXTextObject();
                textObj.text = text;
                object = textObj;

                // 构造一个Req
                req.transaction = generateTransaction("text");
            }
            break;
            case 2001: {
                // A web-page share needs both a URL and a thumbnail, so it also returns silently
                // when no bitmap was given.
                if (webpageUrl == null || thumb == null) {
                    return;
                }
                WXWebpageObject webpage =
                        new WXWebpageObject();
                webpage.webpageUrl = webpageUrl;
                object = webpage;
                // 构造一个Req
                req.transaction = generateTransaction("webpage");
            }
            break;
            default:
                // Any type other than 2000, 2001 or 2002 sends nothing.
                return;
        }
        WXMediaMessage msg = new WXMediaMessage(object);
        msg.title = title;
        msg.description = text;

        if (thumb != null) {
            // The thumbnail is compressed separately with a limit of 32000 before it is attached.
            msg.thumbData = BitmapUtils.compressToSize(thumb, 32000L, false);
        }

        req.message = msg;
        req.scene = scene;

        // 调用api接口，发送数据到微信
        api.sendReq(req);
    }

    public void shareContentWithScene(String title, String content, Bitmap bitmap, String threadUrl, int type) {
        // Always shares to a chat session.
        shareWebContent(title, content, bitmap, threadUrl, type, SendMessageToWX.Req.WXSceneSession);
    }

    public void login(IWXAPIEventHandler listener) {
        // The listener set here receives every later onReq and onResp until it is replaced or
        // unregisterListener is called.
        externalListener = listener;
        state = "app_login";
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = state;
        api.sendReq(req);
    }

    /**
     * 判断 Android 当前版本是否为 7.0 及以上，此时分享文件需使用 FileProvider 对应的 String (content://...)
     */
    public boolean supportsFileUri() {
        int deviceAndroidVer = Build.VERSION.SDK_INT;
        // True from API level 24 onward.
        return deviceAndroidVer >= Build.VERSION_CODES.N;
    }

    /**
     * 微信版本是否支持
     */
    public boolean isApiSupported() {
        int wxSdkVersion = api.getWXAppSupportAPI();
        // Compares the installed WeChat's supported API level against a fixed minimum; shareFile
        // uses content URIs only when this passes.
        return wxSdkVersion >= 654314752;
    }

    public void launchStoreMiniProgram() {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "gh_STORE_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = "pages/main/route";  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // Online builds open mini-program type 0 and all other builds type 2; the other launch and
        // share methods make the same choice.
        req.miniprogramType = AppConfig.isOnlineBuild() ? 0 : 2;//可选打开 开发版，体验版和正式版
        api.sendReq(req); //发送打开小程序请求
    }

    public void launchScanMiniProgram(String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "gh_SCAN_MINI_PROGRAM_ID"; // 填小程序原始id
        // The path value is inserted into the scene parameter as given, without encoding.
        String scene = String.format("?scene=%s", path);
        req.path = "pages/main/route" + scene;  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = !AppConfig.isOnlineBuild() ? 2 : 0;//可选打开 开发版，体验版和正式版
        api.sendReq(req); //发送打开小程序请求
    }

    public void launchLiveStream(long corpId, long staffId) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "gh_SHOP_MINI_PROGRAM_ID"; // 填小程序原始id
        // The stream name joins the two ids with an underscore and source is always 1; for
        // example, corpId 12 and staffId 34 give
        // "?streamName=12_34&live=true&customer=true&source=1".
        String index = String.format("?streamName=%s_%s&live=true&customer=true&source=%s", corpId, staffId, 1);
        req.path = "src/tabbar/route" + index;  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = !AppConfig.isOnlineBuild() ? 2 : 0;//可选打开 开发版，体验版和正式版
        api.sendReq(req); //发送打开小程序请求
    }

    public String getFileUri(Context context, File file) {
        // A null or missing file yields null instead of a URI.
        if (file == null || !file.exists()) {
            return null;
        }
        // The authority is the package name plus ".wxFileProvider"; FileProvider.getUriForFile
        // throws if no provider is configured with that authority.
        Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".wxFileProvider", file);

        // Grants the WeChat package read access to the content URI so it can open a file that
        // belongs to this app.
        context.grantUriPermission("com.tencent.mm", fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return fileUri.toString();
    }

    public String getState() {
        return state;
    }

    @Override
    public void onReq(BaseReq req) {
        // Callbacks that arrive while no listener is registered are dropped.
        if (externalListener != null) {
            externalListener.onReq(req);
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        if (externalListener != null) {
            externalListener.onResp(resp);
        }
    }

    public void handleIntent(Intent intent) {
        // Parses the Intent WeChat sent back and dispatches it to this object's onReq or onResp.
        api.handleIntent(intent, this);
    }

    public boolean isInstalled() {
        return api.isWXAppInstalled();
    }

    public void launchTabbarPage(String scene) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "gh_SHOP_MINI_PROGRAM_ID"; // 填小程序原始id
        // The scene parameter is rebuilt from the argument, and the path is always the tabbar
        // route.
        scene = String.format("?scene=%s", scene);
        req.path = "src/tabbar/route" + scene;  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = !AppConfig.isOnlineBuild() ? 2 : 0;//可选打开 开发版，体验版和正式版
        api.sendReq(req); //发送打开小程序请求
    }

    public void unregisterListener() {
        this.externalListener = null;
    }

    public void shareMiniProgram(String data, String userName, String title, String description, Bitmap thumb) {
        if (!isInstalled()) {
            ToastUtils.showShortToastRes(R.string.msg_wx_not_install);
            return;
        }

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "https://www.vendor-site.example/home/index.html";
        miniProgramObj.userName = userName; // 小程序原始id
        String scene = String.format("?scene=%s", data);
        miniProgramObj.path = "src/tabbar/route" + scene;            //小程序页面路径

        // The card's userName comes from the caller, but the path is always the tabbar route with
        // a scene parameter.
        miniProgramObj.miniprogramType = AppConfig.isOnlineBuild() ? 0 : 2;

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = description;               // 小程序消息desc
        // The cover image is always compressed with the 32000 limit; unlike shareWebContent, the
        // bitmap is not scaled first.
        msg.thumbData = BitmapUtils.compressToSize(thumb, 32000L, false);      // 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = generateTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * 分享文件
     *
     * @param filePath 分享文件路径
     */
    public void shareFile(Context context, String filePath) {
        // A content URI is used only when WeChat's API level is supported and Android is 7.0 or
        // later; otherwise the plain path is shared.
        shareFileToWx(isApiSupported() && supportsFileUri() ? getFileUri(context, new File(filePath)) : filePath);
    }

    public void shareWithDefaultStaff(String id, String title, String description, Bitmap bitmap, int type) {
        // Uses the staff id of the current session.
        shareMiniProgramPage(id, title, description, bitmap, type, SessionManager.getInstance().getStaffId());
    }

    public void shareMiniProgramPage(String id, String title, String description, Bitmap bitmap, int type, long staffId) {
        if (!isInstalled()) {
            ToastUtils.showShortToastRes(R.string.msg_wx_not_install);
            return;
        }

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        // The corporation id always comes from the current session, while the staff id is passed
        // in.
        long corpId = SessionManager.getInstance().getSession().getCorpId();
        miniProgramObj.webpageUrl = "https://www.vendor-site.example/home/index.html";
        miniProgramObj.userName = "gh_SHOP_MINI_PROGRAM_ID"; // 小程序原始id
        // Types 2, 3 and 5 open product detail, order detail and corporation info with corp and
        // staff ids; type 4 and types 6 and 7 pass id as a scene on two different routes; every
        // other type shares the corporation page.
        switch (type) {
            case 2:
                miniProgramObj.path = "src/tabbar/route"
                        + String.format("?id=%s&staffId=%s&appShare=true&actionName=shareProductDetail&productId=%s", corpId, staffId, id);
                break;
            case 3:
                miniProgramObj.path = "src/tabbar/route"
                        + String.format("?id=%s&staffId=%s&appShare=true&actionName=shareOrderDetail&orderId=%s", corpId, staffId, id);
                break;
            case 5:
                miniProgramObj.path = "src/tabbar/route"
                        + String.format("?id=%s&staffId=%s&appShare=true&actionName=shareCorpInfo", corpId, staffId);
                break;
            case 4:
                miniProgramObj.path = "src/tabbar/route" + String.format("?scene=%s", id);
                break;
            case 6:
            case 7:
                miniProgramObj.path = "page/main/route" + String.format("?scene=%s", id);
                break;
            default:
                miniProgramObj.path = "src/tabbar/route"
                        + String.format("?id=%s&staffId=%s&appShare=true&actionName=shareCorp", corpId, staffId);
                break;
        }

        miniProgramObj.miniprogramType = AppConfig.isOnlineBuild() ? 0 : 2;

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = description;               // 小程序消息desc
        msg.thumbData = BitmapUtils.compressToSize(bitmap, 32000L, false);      // 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = generateTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    private static class SingletonHolder {
        private static final WxApiManager INSTANCE = new WxApiManager(AppConfig.getInstance().getContext());
    }
}
