/*
 * Lets the user edit a product's list of detail images and hands the edited list back to the
 * screen that opened it. The starting URLs arrive as a serialized List<String>, are wrapped as
 * TextItem entries in selectedImages, and are shown in a swipe recycler view below a thin header.
 * The user can add images through the picker (they are uploaded and the returned URLs appended),
 * delete one after confirming, move one up or down, or open a preview that may send back a changed
 * list. selectedImages is the adapter's data and the source of the result: on back press its URLs
 * are serialized and returned with result code 20007.
 */
package com.cytatix.operator.biz.product.graphicdetails;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.common.imagepicker.ImagePickerHelper;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.image.TextItem;
import com.cytatix.operator.utils.MediaFileUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.MediaPickerDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.branovo.operator.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.model.ImageItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddGraphicDetailsActivity extends BaseBizActivity {
    @Inject
    DataManager dataManager;
    @BindView(R.id.simpleTextActionBar)
    SimpleActionBar simpleTextActionBar;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;
    /**
     * Shared by the adapter, the item callbacks and the result; onActivityResult can replace it
     * with the list sent back by the preview screen.
     */
    private List<TextItem> selectedImages = new ArrayList<>();
    private GraphicDetailsAdapter adapter;

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_graphic_detail);
        // The extra must hold a serialized List<String>; the loop below iterates the deserialized
        // value directly.
        byte[] images = getIntent().getByteArrayExtra("product_image_list");
        @SuppressWarnings("unchecked")
        List<String> productImages = (List<String>) SerializeUtil.deserialize(images);
        for (String image : productImages) {
            selectedImages.add(new TextItem(image, false));
        }
        setupRecyclerView();
    }

    // at most 20 images; hide the add button once the limit is reached
    private void updateAddButtonVisibility() {
        simpleTextActionBar.getRightRelativeLayout().setVisibility(selectedImages.size() > 19 ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    /**
     * Files come from image.path when image.id is empty, otherwise from
     * MediaFileUtil.fetchMediaToCache(image.id). Null files are dropped, so fewer files than picked
     * items may be uploaded.
     */
    private void uploadImages(List<ImageItem> images) {
        setStatus(R.string.loading);
        // An empty or null selection only shows an error toast and uploads nothing.
        if (images != null && images.size() > 0) {
            List<File> files = new ArrayList<>();
            for (ImageItem image : images) {
                File file;
                if (TextUtils.isEmpty(image.id)) {
                    file = new File(image.path);
                } else {
                    file = MediaFileUtil.fetchMediaToCache(image.id);
                }
                if (file != null) {
                    files.add(file);
                }
            }
            // Files are uploaded under the "product_img_origin" name; the URLs from the server are
            // appended to the end of the list in the order they come back.
            addDisposable(dataManager.getFileUploadManager().addFilesAsync("product_img_origin", files, new Callback<List<String>>() {
                @Override
                public void onSuccess(List<String> data) {
                    for (String url : data) {
                        selectedImages.add(new TextItem(url, false));
                    }
                    // The add button is checked again first, because the new count may have
                    // reached the limit.
                    updateAddButtonVisibility();
                    adapter.notifyDataSetChanged();
                    hideProgress();
                }

                @Override
                public void onError(Throwable e) {
                    showToastRes(R.string.add_product_image_error2);
                    hideProgress();
                }
            }));
        } else {
            showToastRes(R.string.add_product_image_error3);
        }
    }

    private void setupRecyclerView() {
        simpleTextActionBar.setRightOnClickListener(this::openImagePicker);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(10, 1));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        View headerView = getLayoutInflater().inflate(R.layout.header_view_gray, mRecyclerView, false);
        // The header is a 5dp spacer, which shifts adapter positions by the header count.
        headerView.getLayoutParams().height = getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_5);
        mRecyclerView.addHeaderView(headerView);

        adapter = new GraphicDetailsAdapter(true);
        adapter.setListener(this::onItemChildClick);
        adapter.setItems(selectedImages);
        mRecyclerView.setAdapter(adapter);

        // The camera option is turned off once here and again each time the picker opens.
        ImagePickerHelper.getInstance().setShowCamera(false);
        updateAddButtonVisibility();
    }

    private void openImagePicker(Object unused) throws Exception {
        // The picker may select only as many images as fit under 20; with 13 images already
        // present, the limit becomes 7.
        ImagePickerHelper.getInstance().setSelectLimit(20 - selectedImages.size());
        ImagePickerHelper.getInstance().setCropEnabled(false);
        ImagePickerHelper.getInstance().setShowCamera(false);
        new MediaPickerDialog(this, false).showDialog();
    }

    private void onItemChildClick(View view, int position) {
        // Adapter positions include header rows; with one header, position 3 maps to
        // selectedImages index 2.
        final int index = position - mRecyclerView.getHeaderItemCount();
        switch (view.getId()) {
            case R.id.iv_del:
                TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
                builder.setContent(getString(R.string.sure_del));
                TwoButtonDialog dialog = builder.build(this);
                dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirm(View v) {
                        // The index was captured when the dialog opened and is used as is when the
                        // user confirms.
                        selectedImages.remove(index);
                        adapter.setItems(selectedImages);
                        updateAddButtonVisibility();
                    }

                    @Override
                    public void onCancel(View v) {}
                });
                dialog.show();
                break;
            case R.id.iv_up:
                // The first item cannot move up and the last cannot move down; ViewUtils.moveItem
                // changes the list itself before the adapter is notified.
                if (index != 0) {
                    ViewUtils.moveItem(selectedImages, index, index - 1);
                    adapter.notifyItemMoved(index, index - 1);
                }
                break;
            case R.id.iv_down:
                if (index != selectedImages.size() - 1) {
                    ViewUtils.moveItem(selectedImages, index, index + 1);
                    adapter.notifyItemMoved(index, index + 1);
                }
                break;
            default:
                Intent intent = new Intent(this, ProductImagePreviewActivity.class);
                intent.putExtra("isProduct", false);
                intent.putExtra("product_photo_look", false);
                // The preview receives the whole list plus the tapped index, and returns its
                // edited list with result code 20003.
                intent.putExtra("imagePath", (Serializable) selectedImages);
                intent.putExtra("selected_image", index);
                startActivityForResult(intent, 10002);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Request code 1 with RESULT_CODE_ITEMS is the picker result; results with null data
            // are ignored.
            if (requestCode == 1 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                uploadImages((ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items"));
            } else if (resultCode == 20003) {
                // The preview branch checks only the result code; the new list replaces the field
                // and is given to the adapter.
                selectedImages = (List<TextItem>) data.getSerializableExtra("imagePath");
                adapter.setItems(selectedImages);
                updateAddButtonVisibility();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Only each item's text, the image URL, goes back to the caller.
        List<String> imageList = new ArrayList<>();
        for (TextItem textItem : selectedImages) {
            imageList.add(textItem.text);
        }
        Intent intent = new Intent();
        intent.putExtra("product_image_list", SerializeUtil.serialize(imageList));
        // setResult must run before super.onBackPressed finishes the activity, or the caller would
        // not receive the list.
        setResult(20007, intent);
        super.onBackPressed();
    }
}
