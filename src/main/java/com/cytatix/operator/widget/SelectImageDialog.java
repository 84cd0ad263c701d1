/*
 * Shows a bottom-anchored dialog offering camera, photo library or cancel. Camera and photo
 * dismiss the dialog and then report an ImageSource2 value to the listener; cancel only dismisses.
 * Views and click handlers are wired in onCreate, after the constructor has set the layout.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.branovo.operator.R;

public class SelectImageDialog extends BaseDialog {

  private TextView cameraView;
  private TextView photoView;
  private TextView cancelView;

  private OnImageSelectListener listener;
  
  public SelectImageDialog(@NonNull Context context) {
    // A theme of 0 makes Dialog fall back to the context's default dialog theme.
    this(context, 0);
  }

  public SelectImageDialog(Context context, int themeResId) {
    super(context, themeResId);
    // 设置窗口显示在底部
    getWindow().setGravity(Gravity.BOTTOM);
    setContentView(R.layout.dialog_select_image);
  }


  private void onCameraClicked(View view) {
    // Dismissing before notifying means the listener runs while the dialog is already closing.
    // Without a listener, the tap just closes the dialog.
    dismiss();
    if (listener != null) {
      listener.onImageSelected(ImageSource2.CAMERA);
    }
  }

  private void onPhotoClicked(View view) {
    dismiss();
    if (listener != null) {
      listener.onImageSelected(ImageSource2.PHOTO);
    }
  }

  private void onCancelClicked(View view) {
    dismiss();
  }

  public void setListener(OnImageSelectListener listener) {
    this.listener = listener;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    this.cameraView = findViewById(R.id.tv_camera);
    this.photoView = findViewById(R.id.tv_photo);
    this.cancelView = findViewById(R.id.tv_cancel);

    cameraView.setOnClickListener(this::onCameraClicked);
    photoView.setOnClickListener(this::onPhotoClicked);
    cancelView.setOnClickListener(this::onCancelClicked);
  }

  /**
   * 图片来源
   */
  public enum ImageSource2 {
   PHOTO, CAMERA
  }

  /**
   * 图片选择监听
   */
  public interface OnImageSelectListener {
    void onImageSelected(ImageSource2 imageSource);
  }
}
