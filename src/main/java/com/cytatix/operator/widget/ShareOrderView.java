/*
 * Builds an order share card and sends it through WxApiManager. bindOrder fills in the amount with
 * a styled currency symbol, the completion time and the corporation logo. It starts loading the
 * logo, and when the load finishes, whether it succeeds or fails, shareOrder captures the whole
 * view as a bitmap. That bitmap is shared as a mini program card when custom cloud is enabled and
 * both userName and path are present, and otherwise through the default share.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.wxapi.WxApiManager;
import com.branovo.operator.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ShareOrderView extends RelativeLayout {
    RoundedImageView logoView;
    NumberTextView amountView;
    TextView timeView;

    /**
     * Read once at construction from the corporation's price precision and used to format every
     * bound amount.
     */
    private int decimalPlaces;

    private CorporationManager corpConfig;
    /**
     * Holds the last target passed to the loader in bindOrder.
     */
    private Target<Bitmap> loadTarget;

    public ShareOrderView(@NonNull Context context) {
        super(context);
        this.initView(context, null);
    }

    public ShareOrderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes 0 as the default style attribute.
        super(context, attrs, 0);
        this.initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_share_order, this);
        this.logoView = inflate.findViewById(R.id.iv_corp_logo);
        this.amountView = inflate.findViewById(R.id.tv_order_amount);
        this.timeView = inflate.findViewById(R.id.tv_order_time);

        this.corpConfig = KpApp.getAppComponent().getDataManager().getCorporationManager();
        this.decimalPlaces = this.corpConfig.getPricePrecision();
    }

    private void shareOrder(Order order, String userName, String path) {
        // Captures whatever the view currently draws, so the text and logo must be set before this
        // call.
        Bitmap shareBitmap = BitmapUtils.captureViewDefault(this);
        // Takes the mini program path only when custom cloud is open and both userName and path
        // are non-empty. Otherwise the order id and corporation name go through the default share.
        if (this.corpConfig.getCorpRead().isOpenCustomCloud() && !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(path)) {
            WxApiManager.getInstance().shareMiniProgram(userName, path, String.valueOf(order.orderId), String.format(this.getContext().getString(R.string.order_source), this.corpConfig.getCorporation().corpName), shareBitmap);
        } else {
            // The title is R.string.order_source filled in with the corporation name, the same
            // title as the mini program branch.
            WxApiManager.getInstance().shareWithDefaultStaff(String.valueOf(order.orderId), String.format(this.getContext().getString(R.string.order_source), this.corpConfig.getCorporation().corpName), "", shareBitmap, 3);
        }
    }

    public void bindOrder(final Order order, final String userName, final String path) {
        // The amount text begins with the currency symbol and uses the configured decimal places.
        SpannableString span = new SpannableString(NumberFormatUtil.formatWithSymbol(order.receivable, decimalPlaces));
        // The first span sets the currency symbol to 24px, and the second makes everything from
        // index 1 onward bold. With a one-character symbol and "12.50", the symbol covers index 0
        // to 1 and the bold covers 1 to 6.
        span.setSpan(new AbsoluteSizeSpan(24), 0, LocaleUtils.getCurrencySymbol().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), 1, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        amountView.setText(span);
        // Shown as the order-time label, a colon, then the completion time in yyyy-MM-dd HH:mm
        // form.
        timeView.setText(String.format("%s:%s", getContext().getString(R.string.order_time), DateUtil.formatTime(order.completeStatusTime, "yyyy-MM-dd HH:mm")));

        // Gives the request a fallback image to use if the logo cannot be loaded.
        RequestOptions options = new RequestOptions().error(R.mipmap.share_order_default_logo);
        String corpLogo = KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporation().corpLogo;

        CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                shareOrder(order, userName, path);
                ImageLoader.getInstance().loadImage(getContext(), loadTarget);
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The logo is set before shareOrder so that it appears in the captured bitmap.
                logoView.setImageBitmap(resource);
                shareOrder(order, userName, path);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        };
        // Sharing waits for this load, since both the success and failure callbacks trigger
        // shareOrder.
        ImageLoader.getInstance().loadGoods(getContext(), corpLogo, options, target);
        loadTarget = target;
    }
}
