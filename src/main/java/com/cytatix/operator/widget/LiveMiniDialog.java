/*
 * Bottom dialog that shows a live session's QR code bitmap with the session's title, company name,
 * logo and start time in two matching sets of views, the share layout being the set that gets
 * saved as an image. The constructor stores the bitmap and the session and sets the layout;
 * onCreate looks up the views, fills them and attaches click handlers. Tapping the close icon or
 * the blank area dismisses the dialog. Tapping save renders the share layout to a bitmap, stores
 * it through MediaFileUtil and reports the result in a toast posted to the main thread.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.ExhibitionPlay;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.MediaFileUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.branovo.operator.R;

public class LiveMiniDialog extends BaseDialog {

    private Context context;
    private Bitmap qrBitmap;
    private ExhibitionPlay play;

    private ImageView closeView;
    private ImageView flowerCodeView;
    private LinearLayout shareLayout;
    private LinearLayout saveLayout;
    private ImageView shareView;
    private TextView shareTitleView;
    private TextView shareCorpNameView;
    private TextView shareTimeView;
    private ImageView shareCorpLogoView;
    private TextView titleView;
    private TextView corpNameView;
    private TextView timeView;
    private ImageView corpLogoView;
    private View dismissArea;

    public LiveMiniDialog(@NonNull Context context) {
        // Uses theme 0, no bitmap and no session, so the QR image views are given a null bitmap.
        this(context, 0, null, null);
    }

    /**
     * play may be null; onCreate then leaves the session fields empty.
     */
    public LiveMiniDialog(Context context, int theme, Bitmap bitmap, ExhibitionPlay play) {
        super(context, theme);

        // The window is placed at the bottom before the content is set. Setting the content in the
        // constructor means the views already exist when onCreate calls findViewById.
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_of_live_mini);
        setCancelable(true);
        this.context = context;
        this.qrBitmap = bitmap;
        this.play = play;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 关闭 ImageView
        closeView = findViewById(R.id.iv_close);
        // 二维码 ImageView
        flowerCodeView = findViewById(R.id.iv_flower_code);
        shareLayout = findViewById(R.id.ll_share);
        shareView = findViewById(R.id.iv_share);
        saveLayout = findViewById(R.id.ll_save);

        shareTimeView = findViewById(R.id.tv_share_time);
        shareCorpNameView = findViewById(R.id.tv_share_corp_name);
        shareTitleView = findViewById(R.id.tv_share_title);
        shareCorpLogoView = findViewById(R.id.iv_share_corp_logo);

        timeView = findViewById(R.id.tv_time);
        corpNameView = findViewById(R.id.tv_corp_name);
        titleView = findViewById(R.id.tv_title);
        corpLogoView = findViewById(R.id.iv_corp_logo);

        // The id of the blank area comes from the com.jxccp.ui resources, not from the app's own.
        dismissArea = findViewById(com.jxccp.ui.R.id.view);

        // Both sets of views get identical values, so the saved share image matches what is on
        // screen; the start time is formatted as MM-dd HH:mm.
        if (play != null) {
            // 公司LOGO
            ImageLoader.getInstance().loadGoodsLogo("avatar_small", play.corpLogo, shareCorpLogoView);
            ImageLoader.getInstance().loadGoodsLogo("avatar_small", play.corpLogo, corpLogoView);
            shareTitleView.setText(play.title);
            titleView.setText(play.title);
            // 公司名称
            shareCorpNameView.setText(play.corpName);
            corpNameView.setText(play.corpName);
            // 直播时间
            shareTimeView.setText(DateUtil.formatTime(play.beginTime, "MM-dd HH:mm"));
            timeView.setText(DateUtil.formatTime(play.beginTime, "MM-dd HH:mm"));
        }

        // 点击空出的空白也取消
        closeView.setOnClickListener(this::onCloseClick);
        dismissArea.setOnClickListener(this::onDismissAreaClick);

        // The same bitmap goes into both image views, and a null bitmap leaves them empty.
        flowerCodeView.setImageBitmap(qrBitmap);
        shareView.setImageBitmap(qrBitmap);

        saveLayout.setOnClickListener(this::saveImage);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onDismissAreaClick(View view) {
        dismiss();
    }

    private void saveImage(View view) {
        // Captures the share layout as it is drawn at tap time, so the saved image holds whatever
        // those views contain then.
        Bitmap bitmap = BitmapUtils.captureViewDefault(shareLayout);
        boolean result;

        // Any exception from saving is logged and turned into the failure toast, rather than
        // thrown out of the click handler.
        try {
            MediaFileUtil.saveBitmap(context, bitmap);
            result = true;
        } catch (Exception e) {
            Logger.logThrowable(e);
            result = false;
        }
        // result is assigned on two paths, so it is not effectively final; this copy is what lets
        // the lambda capture it.
        final boolean finalResult = result;
        EventDispatcher.getInstance().postMain(() -> {
            ToastUtils.showShortToastRes(finalResult ? R.string.save_image_succeed : R.string.save_image_failed);
        });
    }
}
