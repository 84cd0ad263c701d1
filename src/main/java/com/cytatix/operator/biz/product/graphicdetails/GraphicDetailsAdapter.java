/*
 * Recycler adapter over a list of TextItem entries for the graphic details screen. getItemViewType
 * maps a non-null item to the body type and a null item to the title type. inflateItemView and
 * createViewHolder both use that ordinal to pick the layout and the holder, and title holders get
 * the product passed in through setProduct. onBindViewHolder fills only body rows: it loads the
 * image whose URL is the item's text and sizes the row to the image's aspect ratio at screen
 * width. setItems swaps the list and refreshes every row, while setProduct triggers no refresh, so
 * it must run before title holders are created.
 */
package com.cytatix.operator.biz.product.graphicdetails;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.image.TextItem;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.branovo.operator.R;

import java.util.List;

public class GraphicDetailsAdapter extends BaseRvAdapter<BaseRvAdapter.BaseViewHolder> {

    private List<TextItem> items;
    private Product product;
    /**
     * Fixed at construction; when true, bound body rows make the move-up, move-down and delete
     * icons visible.
     */
    private boolean editable;

    GraphicDetailsAdapter() {
        this(false);
    }

    GraphicDetailsAdapter(boolean editable) {
        super();
        this.editable = editable;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        // Only the body ordinal is tested, so every other view type gets the title holder and the
        // product current at creation time.
        if (viewType == ItemType.ITEM_TYPE_BODY.ordinal()) {
            return new AddGraphicDetailsHolder(view);
        } else {
            return new GraphicDetailsHolder(view, product);
        }
    }

    @Override
    protected View inflateItemView(ViewGroup parent, int viewType) {
        int layoutId;
        if (viewType == ItemType.ITEM_TYPE_BODY.ordinal()) {
            layoutId = R.layout.adapter_graphic_dfetail;
        } else {
            layoutId = R.layout.adapter_graphic_dfetail_title;
        }
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Title holders fill themselves in their constructor, so binding does nothing for them.
        if (holder instanceof AddGraphicDetailsHolder) {
            final AddGraphicDetailsHolder addGraphicDetailsHolder = (AddGraphicDetailsHolder) holder;
            // 是否可以编辑
            if (editable) {
                addGraphicDetailsHolder.ivUp.setVisibility(View.VISIBLE);
                addGraphicDetailsHolder.ivDown.setVisibility(View.VISIBLE);
                addGraphicDetailsHolder.ivDel.setVisibility(View.VISIBLE);
            }

            final String url = items.get(position).text;
            // The URL is stored as a tag so the posted callback can tell whether this recycled row
            // was rebound to another item while the image loaded.
            addGraphicDetailsHolder.imageView.setTag(R.id.iv, url);
            ImageLoader.getInstance().loadGoodsSimple(addGraphicDetailsHolder.getItemContext(), items.get(position).text, new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    int width = resource.getWidth();
                    int height = resource.getHeight();

                    if (ScreenUtil.screenWidth == 0) {
                        ScreenUtil.getScreenWidth(addGraphicDetailsHolder.getItemContext());
                    }

                    // Height keeps the bitmap's aspect ratio at full screen width and multiplies
                    // before dividing. Example: an 800x1200 bitmap on a 1080-pixel-wide screen
                    // gives 1200 * 1080 / 800 = 1620.
                    final int rlImageHeight = height * ScreenUtil.screenWidth / width;

                    addGraphicDetailsHolder.rlRoot.post(() -> {
                        // This is a reference comparison against the URL string captured at bind
                        // time; a row rebound in the meantime holds a different tag object and
                        // keeps its new content.
                        if (addGraphicDetailsHolder.imageView.getTag(R.id.iv) != url) {
                            return;
                        }
                        addGraphicDetailsHolder.rlRoot.getLayoutParams().height = rlImageHeight;
                        addGraphicDetailsHolder.imageView.setImageBitmap(resource);
                    });
                }
            });
        }
    }

    void setItems(List<TextItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Before setItems is called the list is null, and the adapter reports no rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry in the list stands for a title row.
        TextItem item = items.get(position);
        if (item != null) {
            return ItemType.ITEM_TYPE_BODY.ordinal();
        }
        return ItemType.ITEM_TYPE_TITLE.ordinal();
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    class AddGraphicDetailsHolder extends BaseRvAdapter.BaseViewHolder {
        @BindView(R.id.root)
        RelativeLayout rlRoot;
        @BindView(R.id.iv)
        ImageView imageView;
        @BindView(R.id.iv_up)
        ImageView ivUp;
        @BindView(R.id.iv_down)
        ImageView ivDown;
        @BindView(R.id.iv_del)
        ImageView ivDel;

        AddGraphicDetailsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public int getClickViewId() {
            return R.id.root;
        }

        /**
         * Up, down and delete all report the clicked view and the current adapter position to the
         * shared listener, which decides what to do.
         */
        @OnClick({R.id.iv_up, R.id.iv_down, R.id.iv_del})
        public void onViewClicked(View view) {
            if (listener != null) {
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public enum ItemType {
        /**
         * 标题
         */
        ITEM_TYPE_TITLE,
        /**
         * 内容
         */
        ITEM_TYPE_BODY,
    }
}
