/*
 * Shows a QR code built from the text passed in the qrcode_text extra, and returns RESULT_OK when
 * the button is tapped.
 */
package com.cytatix.operator.biz.print.template;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.utils.QrCodeUtils;
import com.branovo.operator.R;

public class PreviewQrCodeActivity extends BaseBizActivity {

  @BindView(R.id.iv_qrcode) ImageView ivQrcode;
  @BindView(R.id.btn_change_qrcode) Button btnChangeQrcode;

  @Override protected void initPage(@Nullable Bundle savedInstanceState) {
    setContentView(R.layout.activity_preview_qrcode);
    initViews();
  }

  private void initViews() {
    // getStringExtra gives null when the extra is absent, and that null goes straight to the QR
    // encoder.
    String qrCodeText = getIntent().getStringExtra("qrcode_text");
    Bitmap qrCode = QrCodeUtils.createQrCode(qrCodeText);
    ivQrcode.setImageBitmap(qrCode);

    btnChangeQrcode.setOnClickListener(v -> onConfirmClicked(v));
  }

  /**
   * The result carries no data; it only signals OK.
   */
  private void onConfirmClicked(View view) {
    setResult(RESULT_OK);
    finish();
  }
}
