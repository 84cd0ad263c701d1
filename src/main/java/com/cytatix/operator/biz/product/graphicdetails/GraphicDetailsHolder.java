/*
 * View holder for the product header row. The constructor binds views and builds a media list,
 * with the product's video first if there is one and its images after it. It sizes the image area
 * as a square of screen width, then fills in the title and the pager. The pager shows one page per
 * entry with an "n/total" counter, and currentPage tracks the selected page so the download icon
 * saves that entry. A download loads the bitmap through ImageLoader, saves it on a worker via
 * EventDispatcher and shows the result back on the main thread. The saving flag blocks repeat taps
 * until then, and tapping a page opens ProductImagePreviewActivity at that position.
 */
package com.cytatix.operator.biz.product.graphicdetails;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.MediaFileUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class GraphicDetailsHolder extends BaseRvAdapter.BaseViewHolder {
    @BindView(R.id.rl_image)
    RelativeLayout rlImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_image_count)
    TextView tvImageCount;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_download)
    ImageView ivDownload;
    @BindView(R.id.iv_default)
    ImageView ivDefault;

    /**
     * Index into imageUrls of the selected page; it starts at 0 to match the pager's first page.
     */
    private int currentPage = 0;
    /**
     * True from a download tap until the result toast or a load failure; it is read and reset on
     * the main thread.
     */
    private boolean saving = false;
    /**
     * When there is a video it sits at index 0, so pager positions and currentPage are indexes
     * into this list.
     */
    private List<String> imageUrls = new ArrayList<>();

    private Product product;
    /**
     * Target of the latest download request; it is kept across taps and reused by the failure
     * path.
     */
    private Target<Bitmap> glideTarget;

    GraphicDetailsHolder(View itemView, Product product) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.product = product;

        // Without a product the views stay as inflated: no title, no pager adapter and no page
        // listener are set.
        if (product == null) {
            return;
        }

        if (!TextUtils.isEmpty(product.video)) {
            imageUrls.add(product.video);
        }
        // The images come after the video. Example: a video plus three images gives four pages,
        // and the counter starts at 1/4.
        imageUrls.addAll(product.imageList);

        // The cast requires rl_image's parent in the layout to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlImage.getLayoutParams();
        // Screen width is cached in a static field and measured only when it is still 0.
        if (ScreenUtil.screenWidth == 0) {
            ScreenUtil.getScreenWidth(getItemContext());
        }
        layoutParams.width = ScreenUtil.screenWidth;
        layoutParams.height = ScreenUtil.screenWidth;

        bindTitle();
        setupViewPager();
    }

    private void setupViewPager() {
        if (imageUrls.size() > 0) {
            // The counter is 1-based and starts at 1 because the pager opens on page 0.
            tvImageCount.setText(String.format("%s/%s", String.valueOf(1), String.valueOf(imageUrls.size())));
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    currentPage = position;
                    // Download is hidden on the video page (index 0 when a video exists) and shown
                    // on every image page.
                    ivDownload.setVisibility(currentPage == 0 && !TextUtils.isEmpty(product.video) ? View.GONE : View.VISIBLE);

                    tvImageCount.setText(String.format("%s/%s", String.valueOf(currentPage + 1), String.valueOf(imageUrls.size())));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        } else {
            // With no media there is no counter and no download icon; a placeholder image is shown
            // instead.
            tvImageCount.setVisibility(View.GONE);
            ivDownload.setVisibility(View.GONE);
            ivDefault.setVisibility(View.VISIBLE);
        }

        // With a video, page 0 is the video, so download starts hidden until an image page is
        // selected.
        if (!TextUtils.isEmpty(product.video)) {
            ivDownload.setVisibility(View.GONE);
        }

        // The adapter is set even for an empty list; its getCount then returns 0.
        viewPager.setAdapter(new ImagePagerAdapter());
    }

    private void bindTitle() {
        // The plain name is shown unless the corp has cloud enabled and productStatus has the bit
        // with value 2 set.
        if (!CorpDataUtils.getCorpRead().isHasCloud() || (product.productStatus & 2) == 0) {
            tvRecommend.setVisibility(View.GONE);
            tvTitle.setText(ProductHelper.getDisplayName(product));
            return;
        }

        tvRecommend.setVisibility(View.VISIBLE);
        String recommend = String.format("%s%s", getItemContext().getString(R.string.space), getItemContext().getString(R.string.recommend));
        SpannableStringBuilder ssb = new SpannableStringBuilder(recommend + ProductHelper.getDisplayName(product));
        ForegroundColorSpan fcs = new ForegroundColorSpan(0);
        // The span covers exactly the prefix length, so the product name after it keeps the
        // TextView's own color.
        ssb.setSpan(fcs, 0, recommend.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTitle.setText(ssb);
    }

    @Override
    public int getClickViewId() {
        return 0;
    }

    @OnClick(R.id.iv_download)
    public void onViewClicked() {
        // Taps are ignored while a save is in flight.
        if (saving)
            return;

        saving = true;
        Context context = getItemContext();
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Writing the file happens off the main thread through the dispatcher's worker,
                // and the result returns via postMain.
                EventDispatcher.getInstance().postWork(() -> saveImage(resource));
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // A failure clears the flag and tells the user, so the icon can be tapped again.
                saving = false;
                ToastUtils.showShortToastRes(R.string.save_image_failed);
                ImageLoader.getInstance().loadImage(getItemContext(), glideTarget);
            }

            private void saveImage(Bitmap bitmap) {
                boolean success = false;
                try {
                    MediaFileUtil.saveBitmap(getItemContext(), bitmap);
                    success = true;
                } catch (Exception e) {
                    Logger.logThrowable(e);
                }
                // A final copy is needed because the lambda below captures it.
                final boolean successResult = success;
                EventDispatcher.getInstance().postMain(() -> showSaveResult(successResult));
            }

            private void showSaveResult(boolean success) {
                saving = false;
                ToastUtils.showShortToastRes(success ? R.string.save_image_succeed : R.string.save_image_failed);
            }
        };
        // The entry under the current page is loaded; glideTarget is assigned only after the
        // request starts.
        ImageLoader.getInstance().loadGoodsSimple(context, imageUrls.get(currentPage), target);
        glideTarget = target;
    }

    /**
     * 图片预览
     */
    private class ImagePagerAdapter extends PagerAdapter {

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The page is inflated without a parent and then added to the container, as
            // PagerAdapter requires in instantiateItem.
            View pagerView = View.inflate(container.getContext(), R.layout.adapter_graphic_details_item, null);
            ImageView ivPlay = pagerView.findViewById(R.id.iv_play);
            ImageView imageView = pagerView.findViewById(R.id.iv_image);

            container.addView(pagerView);
            // Each page keeps its own position, which is sent to the preview with the serialized
            // product as extras.
            pagerView.setOnClickListener(v -> openPreview(position, v));

            // The play badge appears only on page 0, and only when the product has a video.
            if (position == 0 && !TextUtils.isEmpty(product.video)) {
                ivPlay.setVisibility(View.VISIBLE);
            }

            // For the video entry, the URL given to the loader is the video URL.
            ImageLoader.getInstance().loadGoodsLogo("product_img", imageUrls.get(position), imageView);
            return pagerView;
        }

        /**
         * 打开图片预览页面
         *
         * @param position 当前商品图片索引
         */
        private void openPreview(int position, View itemView) {
            Intent intent = new Intent(getItemContext(), ProductImagePreviewActivity.class);
            intent.putExtra("product", SerializeUtil.serialize(product));
            intent.putExtra("selected_image", position);
            intent.putExtra("real_position", true);
            getItemContext().startActivity(intent);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // This reverses the add in instantiateItem; isViewFromObject relies on instantiateItem
            // returning the page view itself.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
