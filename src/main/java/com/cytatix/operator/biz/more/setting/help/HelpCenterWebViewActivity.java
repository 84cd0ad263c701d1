/*
 * Hosts a web page in a KpWebViewFragment taken from the layout and adds a "help" JavaScript
 * bridge, so the page can pass base64 image data to be saved into the gallery. The result of the
 * save is shown as a toast on the main thread. Back presses first step back through the web
 * history and only leave the screen when there is no page to go back to. The ll_im row records a
 * statistics hook and then runs the customer-service storage permission check.
 */
package com.cytatix.operator.biz.more.setting.help;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.OnClick;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpWebViewFragment;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.utils.CustomerServiceUtils;
import com.cytatix.operator.utils.HashUtils;
import com.cytatix.operator.utils.MediaFileUtil;
import com.cytatix.operator.utils.StatisticsUtils;
import com.branovo.operator.R;

public class HelpCenterWebViewActivity extends BaseBizActivity {

    private KpWebViewFragment webViewFragment;
    /**
     * Set in initPage before the bridge is registered; downImage passes it as the context for
     * saving, so the bridge depends on initPage having run.
     */
    private Activity hostActivity;

    /**
     * Packs the url, title and no_action_bar values as intent extras under those exact keys and
     * launches from the given context.
     */
    public static void start(Context context, String url, String title, boolean noActionBar) {
        Intent intent = new Intent(context, HelpCenterWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("no_action_bar", noActionBar);
        context.startActivity(intent);
    }

    @Override protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_help_center_web_view);
        hostActivity = this;

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The layout must declare fragment_webview as a KpWebViewFragment; if the lookup returns
        // null, the addJsInterface call below throws a NullPointerException.
        webViewFragment = (KpWebViewFragment) fragmentManager.findFragmentById(R.id.fragment_webview);
        webViewFragment.addJsInterface(new ImageBridge(), "help");
    }

    //监听当前的返回键, 进入页面回退
    @Override
    public void onBackPressed() {
        // A false result means the web view had nothing to go back to, so the default handling
        // runs and the activity is left.
        boolean isBackJump = webViewFragment.goBackInWebView();
        if (!isBackJump) {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.ll_im) public void onViewClickListener(View v) {
        // Only ll_im is bound to this method, and the id check keeps other views from triggering
        // the hook.
        if (R.id.ll_im == v.getId()) {
            StatisticsUtils.reserveHook("Set_HelpCenter_OnlineserviceClick");
            CustomerServiceUtils.checkStoragePermission(this);
        }
    }

    private class ImageBridge {
        @JavascriptInterface public void downImage(String base64) {
            byte[] bytes = HashUtils.toBase64Bytes(base64);
            Bitmap image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            boolean result = false;
            try {
                MediaFileUtil.saveBitmapToGallery(hostActivity, image, 0);
                result = true;
            } catch (Exception e) {
                Logger.logThrowable(e);
            }

            // Frees the bitmap's pixel memory once saving is done; the null check covers data that
            // failed to decode.
            if (image != null && !image.isRecycled()) {
                image.recycle();
            }
            // The lambda needs an effectively final copy because result is reassigned inside the
            // try block.
            boolean finalResult = result;
            EventDispatcher.getInstance().postMain(() -> showSaveResult(finalResult));
        }

        private void showSaveResult(boolean saveSuccess) {
            showToastRes(saveSuccess ? R.string.save_image_succeed : R.string.save_image_failed);
        }
    }
}
