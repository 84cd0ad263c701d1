/*
 * Shows remark images: the adapter starts with no data, inflates adapter_remark_image for each
 * item and loads each URL string into iv_image through ImageLoader with the small product image
 * style.
 */
package com.cytatix.operator.biz.order;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.glide.ImageLoader;
import com.branovo.operator.R;

public class OrderDetailRemarkImageAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public OrderDetailRemarkImageAdapter() {
        super(R.layout.adapter_remark_image,null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String imgUrl) {
        ImageLoader.getInstance().loadGoodsLogo("product_img_small",
                imgUrl, (ImageView) holder.getView(R.id.iv_image));
    }
}
