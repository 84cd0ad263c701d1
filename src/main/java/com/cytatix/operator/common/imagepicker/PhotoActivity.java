/*
 * Shows one stored image (a staff avatar, corporation logo or shop image, chosen by PhotoType)
 * full-screen in a zoomable PhotoView and lets the user replace it. When ImageParams arrive in the
 * intent, the image scales in on the first resume and scales back out on exit. The right
 * action-bar button opens a MediaPickerDialog. The cropped image comes back through
 * onActivityResult, is shown at once and is handed to PhotoPresenter for upload. resetImage
 * restores the launch path, and onSaveSucceed returns RESULT_OK and leaves through the exit
 * animation. Picker settings live on the shared ImagePickerHelper singleton and are set in
 * initData.
 */
package com.cytatix.operator.common.imagepicker;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.utils.ViewAnimUtils;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.MediaPickerDialog;
import com.branovo.operator.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.model.ImageItem;

import java.util.ArrayList;

public class PhotoActivity extends BasePerfectActivity<PhotoPresenter> {

    /**
     * Selects the title, the placeholder, the crop and output sizes, and the success toast.
     */
    public enum PhotoType {STAFF_AVATAR, CORPORATION_LOGO, SHOP_MICKYHOUSE}

    @BindView(R.id.simpleTextActionBar) SimpleActionBar simpleTextActionBar;
    @BindView(R.id.iv_photo_touch) PhotoView ivPhotoTouch;
    @BindView(R.id.root) RelativeLayout root;

    private boolean firstResume = true;// 如果第一次，在onResume播放动画
    /**
     * Created only when editing is allowed, so it stays null when disable is true.
     */
    private MediaPickerDialog loadingHelper;
    private String imagePath;
    /**
     * Keeps the launch path so resetImage can show it again.
     */
    private String originalImagePath;
    private PhotoType type = PhotoType.STAFF_AVATAR;
    /**
     * When null, the enter and exit scale animations are both skipped.
     */
    private ImageParams imgsInfo = null;
    private boolean disable; //是否禁止编辑

    /**
     * Puts only the path and type in the intent, with request code 10004, so an activity launched
     * this way has no ImageParams and editing enabled. It therefore opens and closes without the
     * scale animations.
     */
    public static void start(Activity activity, PhotoType type, ImageView sharedElement, String imagePath) {

        Intent intent = new Intent(activity, PhotoActivity.class);
        intent.putExtra("imagePath", imagePath);
        intent.putExtra("photoActivity_type", type);

        activity.startActivityForResult(intent, 10004);
    }

    private void playEnterAnimation() {
        if (imgsInfo != null) {
            // Scales the view in by a ratio derived from the activity and imgsInfo, and reveals
            // the action bar only after the animation ends.
            ViewAnimUtils.animateScaleIn(ivPhotoTouch, ViewAnimUtils.getScaleRatio(activity, imgsInfo), imgsInfo, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    simpleTextActionBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            // The background fades in with the same ratio as the image scale.
            ViewAnimUtils.animateBackgroundAlpha(root, ViewAnimUtils.getScaleRatio(activity, imgsInfo));
        }
    }

    private void loadImage() {
        // SHOP_MICKYHOUSE gets its own placeholder, and every other type uses the goods logo for
        // both the loading and error images.
        int placeHolder = type == PhotoType.SHOP_MICKYHOUSE ? R.mipmap.mini_program_object_icon : com.jxccp.ui.R.mipmap.goodslogo;
        ImageLoader.getInstance().loadWithPlaceholder("user_header_img", imagePath, ivPhotoTouch, placeHolder,
                placeHolder, false);
    }

    private void onSaveClick(Object o) throws Exception {
        // The limit is one because onActivityResult reads only the first returned item.
        ImagePickerHelper.getInstance().setSelectLimit(1);
        loadingHelper.show();
    }

    @Override
    protected PhotoPresenter createPresenter() {
        return new PhotoPresenter();
    }

    public void exitWithAnimation() {
        if (imgsInfo != null) {
            simpleTextActionBar.setVisibility(View.GONE);
            // The background goes fully transparent before the image shrinks back.
            root.setBackgroundColor(Color.parseColor(ViewAnimUtils.AlphaToHex(0f)));
            ViewAnimUtils.animateScaleWithTranslation(ivPhotoTouch, ViewAnimUtils.getScaleRatio(activity, imgsInfo),
                    imgsInfo, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    activity.finish();
                    // remove the default animation, since you've handled the animation manually
                    activity.overridePendingTransition(0, 0);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        } else {
            // Calls super rather than onBackPressed, because this class's override would route
            // straight back into exitWithAnimation.
            super.onBackPressed();
        }
    }

    public void resetImage() {
        hideProgress();
        // Drops the picked path so the view shows the image it had at launch.
        imagePath = originalImagePath;
        loadImage();
    }

    public void onSaveSucceed() {
        if (type == PhotoType.STAFF_AVATAR) {
            showToastRes(R.string.change_head_success);
        } else {
            showToastRes(R.string.save_succeed);
        }
        // The result must be set before onBackPressed, which may finish the activity at once when
        // there are no params.
        setResult(RESULT_OK);
        onBackPressed();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to request code 1 with the picker's items result code; any other result is
        // ignored.
        if (data != null && requestCode == 1 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            // Only the first selected image is used.
            imagePath = images.get(0).path;
            RequestOptions options =
                    new RequestOptions().placeholder(com.jxccp.ui.R.mipmap.goodslogo).error(com.jxccp.ui.R.mipmap.goodslogo);
            ImageLoader.getInstance().loadWithOptions(null, imagePath, ivPhotoTouch, options);
            // Without a presenter, the picked image is shown but never uploaded.
            if (presenter != null) {
                setStatus(R.string.saving);
                presenter.uploadImage(imagePath, type);
            }
        }
    }

    @Override public void onBackPressed() {
        exitWithAnimation();
    }

    @Override public void onResume() {
        super.onResume();
        // The flag keeps the enter animation from replaying when the activity resumes after the
        // picker closes.
        if (firstResume) {
            playEnterAnimation();
            firstResume = false;
        }
    }

    @Override protected void initViews() {
        // 获得动画信息
        imgsInfo = (ImageParams) getIntent().getSerializableExtra("params_imgs_info");

        // 地址
        originalImagePath = imagePath = getIntent().getStringExtra("imagePath").replace("_140", "");

        type = (PhotoType) getIntent().getSerializableExtra("photoActivity_type");

        // Editing is allowed unless the caller passes true.
        disable = getIntent().getBooleanExtra("disable", false);
    }

    @Override protected void initData() {
        setContentView(R.layout.activity_photo);
        // These values apply to AVATAR and LOGO; SHOP_MICKYHOUSE overrides the sizes below.
        // Because the helper is shared, each launch must set every value.
        ImagePickerHelper.getInstance().setShowCamera(false);
        ImagePickerHelper.getInstance().setCropEnabled(true);
        ImagePickerHelper.getInstance().setOutputSize(640, 640);
        ImagePickerHelper.getInstance().setFocusSize(1000, 1000);
        // 不同的图片类型，提供不同的设置
        if (type == PhotoType.CORPORATION_LOGO) {
            simpleTextActionBar.setTitle(R.string.corporation_logo);
        } else if (type == PhotoType.SHOP_MICKYHOUSE) {
            simpleTextActionBar.setTitle(R.string.shop_mickyhouse);
            ImagePickerHelper.getInstance().setOutputSize(600, 480);
            ImagePickerHelper.getInstance().setFocusSize(500, 400);
        } else {
            simpleTextActionBar.setTitle(R.string.user_head);
        }
        if (!disable) {
            simpleTextActionBar.setRightOnClickListener(v -> onSaveClick(v));
            loadingHelper = new MediaPickerDialog(this);
        } else {
            // With editing disabled the save button is hidden, so onSaveClick never runs while
            // loadingHelper is null.
            simpleTextActionBar.getRightRelativeLayout().setVisibility(View.GONE);
        }
        loadImage();
    }

    @Override protected void initListeners() {

    }
}
