/*
 * A three-column grid of media tiles for a product or corporation. While the count is below
 * maxImgCount, the grid ends with a "+" tile. Each tile is a TextItem: highlighted marks the "+"
 * tile and enabled shows the video icon. Tapping "+" or the empty-state add button configures the
 * shared ImagePickerHelper, updates the lazily created MediaPickerDialog, and then calls the
 * listener. Tapping a media tile opens a preview for result. setup(activity) must run before any
 * click or adapter use, since it creates the adapter and stores the activity that the picker and
 * tile height depend on.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.common.imagepicker.ImagePickerHelper;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.image.TextItem;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.branovo.operator.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AddImageView extends RelativeLayout {

    public interface OnAddImageViewListener {
        void onAddImage();
    }

    private ImageAdapter adapter;

    private SwipeMenuRecyclerView recyclerView;
    private RelativeLayout emptyLayout;
    private ImageView addButton;
    private ProgressBar loadingBar;

    /**
     * Read by the adapter when binding the "+" tile, which shows a spinner instead of its icon
     * while loading.
     */
    private boolean loading;

    private Activity activity;
    private Context context;

    /**
     * Created on the first openPicker call with the activity from setup, then reused. Its video
     * mode stays as first set even if addVideo changes later.
     */
    private MediaPickerDialog picker;

    private boolean addVideo = true;

    private OnAddImageViewListener listener;

    /**
     * Caps both the picker's selection limit and the list size at which the "+" tile is still
     * added. With 6: 5 media give 6 tiles, and 6 media give no "+" tile.
     */
    private int maxImgCount = 6;//最大可添加数量

    /**
     * The backing list shared with the adapter. The "+" tile, when present, is appended last.
     */
    private List<TextItem> imageBeans = new ArrayList<>();

    public AddImageView(Context context) {
        super(context);
        this.context = context;

        initView();
    }

    public AddImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initView();
    }

    private void initView() {
        View root = LayoutInflater.from(context).inflate(R.layout.add_image, this);

        recyclerView = root.findViewById(R.id.recycler_view);
        emptyLayout = root.findViewById(R.id.rl_add_image);
        loadingBar = root.findViewById(R.id.pb_image);
        addButton = root.findViewById(R.id.iv_add_image);

        addButton.setOnClickListener(v -> onAddClick(v));
    }

    private void onItemClick(Activity act, View view, int position) {
        // Positions out of range or equal to -1 yield null and are ignored.
        TextItem imageBean = getImageBean(position);
        if (imageBean == null) {
            return;
        }

        //+号无需跳转
        if (imageBean.highlighted) {
            openPicker();
            return;
        }

        // The preview receives a copy without the "+" tile, so the backing list is left unchanged.
        ArrayList<TextItem> images = new ArrayList<>(imageBeans);
        Iterator<TextItem> it = images.iterator();
        while (it.hasNext()) {
            if (it.next().highlighted) {
                it.remove();
            }
        }

        Intent intent = new Intent(act, ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("product_photo_look", false);
        intent.putExtra("imagePath", images);
        // The index comes from the full list. This matches the filtered copy because the "+" tile
        // is appended last and drags cannot move it.
        intent.putExtra("selected_image", getImageBeanList().indexOf(imageBean));
        // The preview result returns to act's onActivityResult under request code 10002, not to
        // this view.
        act.startActivityForResult(intent, 10002);
    }

    private void onAddClick(View view) {
        openPicker();
    }

    private void configPicker() {
        // The camera is offered only when video is allowed and the first tile is not flagged
        // enabled, or the list is empty. If addVideo is false, it is always hidden.
        if (addVideo) {
            if (getImageCount() > 0) {
                TextItem imageBean = getImageBeanList().get(0);
                ImagePickerHelper.getInstance().setShowCamera(!imageBean.enabled);
            } else {
                ImagePickerHelper.getInstance().setShowCamera(true);
            }
        } else {
            ImagePickerHelper.getInstance().setShowCamera(false);
        }

        ImagePickerHelper.getInstance().setCropEnabled(false);

        // Remaining room counts only real media. For example, a max of 6 with 2 media plus "+"
        // gives a limit of 4.
        int count = getRealImageCount();
        ImagePickerHelper.getInstance().setSelectLimit(maxImgCount - count);
    }

    private void openPicker() {
        if (picker == null) {
            picker = new MediaPickerDialog(activity, addVideo);
        }

        configPicker();

        // The picker's visibility mode follows whether the first tile is flagged enabled. An empty
        // list counts as not.
        boolean video = false;
        if (getImageCount() > 0) {
            TextItem imageBean = getImageBeanList().get(0);
            video = imageBean.enabled;
        }

        picker.updateVisibility(video);

        // openPicker does not show the dialog itself. It configures the picker and leaves the next
        // step to the listener.
        if (listener != null) {
            listener.onAddImage();
        }
    }

    public void addItems(Object obj, List<String> mediaPaths, boolean add) {
        setLoading(false);

        // With add true, each path is inserted at index 0 with the flag set, so [a,b] added to [x]
        // becomes [b,a,x]. With add false, paths are appended unflagged.
        if (mediaPaths != null && mediaPaths.size() > 0) {
            for (String mediaPath : mediaPaths) {
                if (add) {
                    imageBeans.add(0, new TextItem(mediaPath, true));
                } else {
                    imageBeans.add(new TextItem(mediaPath, false));
                }
            }

            //清理掉“+”按钮
            Iterator<TextItem> it = imageBeans.iterator();
            while (it.hasNext()) {
                if (it.next().highlighted) {
                    it.remove();
                }
            }
        } else if (obj instanceof Product) {
            imageBeans.addAll(ProductHelper.getProductMedia((Product) obj));
        } else if (obj instanceof Corporation) {
            imageBeans.addAll(ProductHelper.getCorpMedia((Corporation) obj));
        }

        //添加“+”按钮
        if (imageBeans.size() > 0 && imageBeans.size() < maxImgCount) {
            TextItem imageBean = new TextItem();
            imageBean.highlighted = true;
            imageBeans.add(imageBean);
        }

        updateEmptyState();
    }

    public void addImagePaths(List<String> mediaPaths, boolean add) {

        addItems(null, mediaPaths, add);

    }

    public TextItem getImageBean(int position) {
        if (position != -1 &&
                imageBeans != null &&
                imageBeans.size() > position) {
            return imageBeans.get(position);
        }

        return null;
    }

    /**
     * Returns the live backing list, so moves and removals through it change what the adapter
     * shows.
     */
    public List<TextItem> getImageBeanList() {
        if (imageBeans == null) {
            return new ArrayList<>();
        }
        return imageBeans;
    }

    public int getImageCount() {
        return imageBeans != null ? imageBeans.size() : 0;
    }

    /**
     * Counts media only, skipping the "+" tile.
     */
    public int getRealImageCount() {
        int count = 0;
        if (imageBeans == null) {
            return count;
        }

        for (TextItem imageBean : imageBeans) {
            if (!imageBean.highlighted) {
                count++;
            }
        }

        return count;
    }

    public void setup(final Activity activity) {
        this.activity = activity;

        adapter = new ImageAdapter();

        // 添加分隔线。
        recyclerView.addItemDecoration(new SpaceItemDecoration(10, 3));
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // Long-press dragging lets the user reorder tiles. onItemMove decides which swaps are
        // allowed.
        recyclerView.setLongPressDragEnabled(true);
        recyclerView.setOnItemMoveListener(new OnItemMoveListener() {

            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // Tiles of different view types are never swapped.
                if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {
                    return false;
                }

                // Adapter positions include header rows, so the header count is subtracted to get
                // indices into imageBeans.
                int fromPosition = srcHolder.getAdapterPosition() - recyclerView.getHeaderItemCount();
                int toPosition = targetHolder.getAdapterPosition() - recyclerView.getHeaderItemCount();

                TextItem fromImage = getImageBean(fromPosition);
                TextItem toImage = getImageBean(toPosition);
                // Any move that involves a flagged tile or the "+" tile is refused, so those stay
                // in place.
                if (fromImage.enabled || fromImage.highlighted ||
                        toImage.enabled || toImage.highlighted) {
                    return false;
                }

                // The data is moved before the adapter is told, so the rebind reads the new order.
                ViewUtils.moveItem(getImageBeanList(), fromPosition, toPosition);
                adapter.notifyItemMoved(fromPosition, toPosition);

                return true;// 返回true，表示数据交换成功，ItemView可以交换位置。
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder viewHolder) {

            }

        });

        recyclerView.setSwipeItemClickListener((view, position) -> onItemClick(activity, view, position));
        recyclerView.setAdapter(adapter);
    }

    public void updateEmptyState() {
        // The empty layout shows only when there are no tiles at all. The whole grid is rebound
        // because several tiles may have changed.
        emptyLayout.setVisibility(getImageCount() > 0 ? GONE : VISIBLE);

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void adjustEmptyLayout() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Left margin taken from the app_padding dimension, with no top, right or bottom margin.
        int margin = context.getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.app_padding);
        layoutParams.setMargins(margin, 0, 0, 0);

        emptyLayout.setLayoutParams(layoutParams);
    }


    public void setAddVideo(boolean addVideo) {
        this.addVideo = addVideo;
    }

    /**
     * The given list itself gets the "+" tile appended and becomes the backing list, so the
     * caller's list is changed and shared.
     */
    public void setImageBeanList(List<TextItem> images) {
        if (images == null) {
            images = new ArrayList<>();
        }

        if (images.size() > 0 && images.size() < maxImgCount) {
            TextItem imageBean = new TextItem();
            imageBean.highlighted = true;
            images.add(imageBean);
        }

        this.imageBeans = images;

        updateEmptyState();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;

        // With no tiles, the add button and spinner swap by loading state. Otherwise the grid is
        // refreshed so the "+" tile picks up the new loading state.
        if (getImageBeanList().size() == 0) {
            if (loading) {
                addButton.setVisibility(View.INVISIBLE);
                loadingBar.setVisibility(View.VISIBLE);
            } else {
                addButton.setVisibility(View.VISIBLE);
                loadingBar.setVisibility(View.GONE);
            }
        } else {
            addButton.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);

            updateEmptyState();
        }
    }

    /**
     * Takes effect on the next addItems, setImageBeanList or picker opening. An existing "+" tile
     * is not re-evaluated.
     */
    public void setMaxImgCount(int maxImgCount) {
        this.maxImgCount = maxImgCount;
    }

    public void setOnAddImageViewListener(OnAddImageViewListener listener) {
        this.listener = listener;
    }

    class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

        class ImageViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            ProgressBar progressBar;
            ImageView videoIcon;

            ImageViewHolder(View v) {
                super(v);
                imageView = v.findViewById(R.id.iv_image);
                progressBar = v.findViewById(R.id.pb_image);
                videoIcon = v.findViewById(R.id.iv_video);
                // Each tile spans its column and gets the column width as its height, giving
                // square tiles.
                itemView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            }
        }

        /**
         * Computed when setup constructs the adapter, after activity is set, and before any view
         * holder exists.
         */
        private int itemHeight = ViewUtils.calcColumnWidth(activity);

        @Override
        @NonNull
        public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.adapter_add_image_item, parent, false);
            return new ImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, int position) {

            TextItem imageBean = getImageBean(position);
            if (imageBean == null) {
                return;
            }

            if (!imageBean.highlighted) {
                holder.progressBar.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Real media load from the TextItem's text through ImageLoader, cropped to fill
                // the tile.
                ImageLoader.getInstance().loadGoodsLogo("product_img", imageBean.text, holder.imageView);
            } else {
                // Only the "+" tile reacts to loading, swapping its icon for the spinner.
                if (loading) {
                    holder.imageView.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.VISIBLE);
                } else {
                    holder.imageView.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.GONE);
                }

                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                holder.imageView.setImageResource(R.mipmap.add_pic);
            }

            // Tiles flagged enabled show the video overlay. All others hide it, including recycled
            // holders.
            holder.videoIcon.setVisibility(imageBean.enabled ? VISIBLE : GONE);
        }

        @Override
        public int getItemCount() {
            // The count includes the "+" tile, so the adapter follows the backing list exactly.
            return getImageCount();
        }
    }

}
