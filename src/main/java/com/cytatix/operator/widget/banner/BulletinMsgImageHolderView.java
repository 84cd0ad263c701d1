/*
 * Makes a banner page that shows one bulletin's navigation image.
 */
package com.cytatix.operator.widget.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.Bulletin;
import com.branovo.operator.R;

/**
 * Banner page of a navigation bulletin: its navigation image, filling the page.
 */
public class BulletinMsgImageHolderView implements Banner.ImageHolder<Bulletin> {

    @Override
    public View createView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void updateUI(Context context, View view, Bulletin data) {
        // The cast relies on createView having made an ImageView; position3Image loads into it,
        // with goodslogo as the drawable if loading fails.
        ImageLoader.getInstance().loadWithError("banner", data.position3Image, (ImageView) view,
                R.drawable.goodslogo, false);
    }
}
