/*
 * Configures the image picker library and launches its grid screen for picking, shooting or
 * cropping. configure writes defaults into the object from ImagePicker.getInstance(): camera
 * shown, rectangular crop to 640x640, a 1000x1000 focus box and one selection. The setters change
 * those values for the next launch. Every launcher starts ImageGridActivity with request code 1,
 * so results reach the caller's onActivityResult under that code.
 */
package com.cytatix.operator.common.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.utils.MediaFileUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;

public class ImagePickerHelper {
  /**
   * getInstance creates this lazily on the first call and reuses it afterwards. The constructor is
   * public, so more instances can be made, and each one reconfigures the picker.
   */
  private static ImagePickerHelper instance;
  private ImagePicker imagePicker;
  /**
   * Kept here so configure reapplies the last limit, though configure still resets multi mode to
   * false.
   */
  private int selectLimit = 1;

  public static ImagePickerHelper getInstance() {
    if (instance == null) {
      synchronized (ImagePickerHelper.class) {
        if (instance == null) {
          instance = new ImagePickerHelper();
        }
      }
    }
    return instance;
  }

  /**
   * Unlike openGrid, this never checks or restores the loader, so it relies on configure having
   * already run.
   */
  public static void openGridFromFragment(Fragment fragment, boolean shoot) {
    Intent intent = new Intent(fragment.getContext(), ImageGridActivity.class);
    intent.putExtra("TAKE", shoot);
    fragment.startActivityForResult(intent, 1);
  }

  public ImagePickerHelper() {
    configure();
  }

  public void configure() {
    imagePicker = ImagePicker.getInstance();
    imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
    imagePicker.setShowCamera(true);
    imagePicker.setCrop(true);
    imagePicker.setMultiMode(false); //是否多选
    imagePicker.setSelectLimit(selectLimit);   //选中数量限制
    imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
    imagePicker.setOutPutX(640);      //裁剪输出大小
    imagePicker.setOutPutY(640);

    imagePicker.setFocusWidth(1000);//裁剪框的大小
    imagePicker.setFocusHeight(1000);

    imagePicker.setCropCacheFolder(new File(MediaFileUtil.getImageCacheDir()));
  }

  /**
   * 打开图片选择界面
   */
  public void openGrid(Activity activity, boolean shoot) {
    // Reconfigures when getImageLoader() returns null. This drops any custom style, output, focus
    // and multi-mode settings, as described on configure.
    if (imagePicker.getImageLoader() == null) {
      configure();
    }
    Intent intent = new Intent(activity, ImageGridActivity.class);
    intent.putExtra("TAKE", shoot);
    activity.startActivityForResult(intent, 1);
  }

  public void openCamera(Activity activity) {
    if (imagePicker.getImageLoader() == null) {
      configure();
    }
    Intent intent = new Intent(activity, ImageGridActivity.class);
    // Uses the SHOOT extra where the grid launchers use TAKE, and targets the same grid screen.
    intent.putExtra("SHOOT", true);
    activity.startActivityForResult(intent, 1);
  }

  public void setCropEnabled(boolean cropEnabled) {
    setCropOptions(cropEnabled, CropImageView.Style.RECTANGLE);
  }

  /**
   * The output size changes only when cropping is enabled; turning crop off keeps the previous
   * output size.
   */
  public void setCropOptions(boolean cropEnabled, CropImageView.Style style) {
    imagePicker.setCrop(cropEnabled);
    imagePicker.setStyle(style);
    if (cropEnabled) {
      if (style == CropImageView.Style.CIRCLE) {
        // The int cast applies before the doubling. At 140dp and density 3.0 this gives 420 px, so
        // the circle output is 840x840.
        int outputSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140f, KpApp.getAppResources().getDisplayMetrics()) * 2;
        imagePicker.setOutPutX(outputSize);
        imagePicker.setOutPutY(outputSize);
      } else {
        imagePicker.setOutPutX(640);
        imagePicker.setOutPutY(640);
      }
    }
  }

  public void setOutputSize(int outputX, int outputY) {
    imagePicker.setOutPutX(outputX);
    imagePicker.setOutPutY(outputY);
  }


  /**
   * A limit above 1 turns multi mode on, so 1 gives single pick and 3 allows up to three images.
   */
  public void setSelectLimit(int selectLimit) {
    setSelectLimitAndMultiMode(selectLimit, selectLimit > 1);
  }

  public void setSelectLimitAndMultiMode(int selectLimit, boolean multiMode) {
    this.selectLimit = selectLimit;
    imagePicker.setSelectLimit(selectLimit);
    imagePicker.setMultiMode(multiMode);
  }

  public void setShowCamera(boolean showCamera) {
    imagePicker.setShowCamera(showCamera);
  }

  public void setFocusSize(int focusWidth, int focusHeight) {
    imagePicker.setFocusWidth(focusWidth);
    imagePicker.setFocusHeight(focusHeight);
  }

}
