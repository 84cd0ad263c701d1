/*
 * Renders each chosen spec element as a row that shows its name and, when uploads are enabled,
 * either its uploaded image with a delete button or an upload prompt. Taps on the image or on the
 * prompt go to the OnImageClickListener, which CurChooseSpecActivity implements to pick and upload
 * an image. Deleting only clears the element's uri and redraws the list. uploadEnabled is read
 * each time a row is bound, so callers must notify the adapter after changing it.
 */
package com.cytatix.operator.biz.product.add.specification;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jxccp.im.util.StringUtil;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.SpecElement;
import com.branovo.operator.R;

import java.util.List;

public class CurChooseSpecAdapter extends BaseQuickAdapter<SpecElement, BaseViewHolder> {

    private OnImageClickListener listener;
    private boolean uploadEnabled;

    CurChooseSpecAdapter(int layoutResId, @Nullable List<SpecElement> data) {
        super(layoutResId, data);
    }

    private void clearImage(SpecElement item, View v) {
        // Only this element's uri is cleared and no upload is undone; the full redraw then shows
        // the upload prompt again.
        item.uri = null;
        notifyDataSetChanged();
    }

    private void onImageWrapClick(SpecElement item, View v) {
        if (listener != null) {
            listener.onUploadRequest(item);
        }
    }

    private void onUploadClick(SpecElement item, View v) {
        if (listener != null) {
            listener.onUploadRequest(item);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecElement item) {
        helper.setText(R.id.tv_title, item.elementName);
        // The whole upload area is hidden when uploads are off, whatever the element's uri holds.
        helper.getView(R.id.ly_upload_wrap).setVisibility(uploadEnabled ? View.VISIBLE : View.GONE);

        RelativeLayout layout = helper.getView(R.id.ly_image_wrap);
        ImageView ivUpload = helper.getView(R.id.iv_upload_image);
        ImageView ivDel = helper.getView(R.id.iv_del_pic);
        TextView tvUpload = helper.getView(R.id.tv_upload);

        // A non-empty uri shows the image and its delete button, while an empty or null uri shows
        // only the upload prompt.
        if (!StringUtil.isNullOrEmpty(item.uri)) {
            layout.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadGoodsLogo("product_img", item.uri, ivUpload);
            ivUpload.setVisibility(View.VISIBLE);
            tvUpload.setVisibility(View.GONE);
            ivDel.setOnClickListener(v -> clearImage(item, v));
            layout.setOnClickListener(v -> onImageWrapClick(item, v));
        } else {
            layout.setVisibility(View.GONE);
            ivUpload.setVisibility(View.GONE);
            tvUpload.setVisibility(View.VISIBLE);
            tvUpload.setOnClickListener(v -> onUploadClick(item, v));
        }
    }

    public void setUploadEnabled(boolean enabled) {
        this.uploadEnabled = enabled;
    }

    public void setListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by CurChooseSpecActivity, which opens the image source dialog for the requested
     * element.
     */
    public interface OnImageClickListener {
        void onUploadRequest(SpecElement element);
    }
}
