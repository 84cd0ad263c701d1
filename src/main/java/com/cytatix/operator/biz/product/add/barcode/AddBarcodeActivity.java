/*
 * Screen for entering or editing a product barcode. createIntent passes the starting value in the
 * product_barcode extra, and initPage shows it in an input capped at 200 characters. The value can
 * be typed in or replaced by scanner data through onData. Confirming trims the input and, if it is
 * non-empty, returns it under the same extra key with result code 20004 before closing the screen.
 */
package com.cytatix.operator.biz.product.add.barcode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cytatix.operator.base.ScanActivity;
import com.cytatix.operator.common.scan.QRCodeNavigator;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.scan.KeyEventHandler;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class AddBarcodeActivity extends ScanActivity implements KeyEventHandler.ScanDataListener {

  @BindView(R.id.simple_text_actionBar) SimpleActionBar simpleTextActionBar;
  @BindView(R.id.et_barcode) EditText etBarcode;
  @BindView(R.id.iv_scan) ImageView ivScan;

  /**
   * The barcode received at launch. Whether it is all digits decides the action bar title.
   */
  private String originalBarcode;
  private boolean barcodeIsNumeric;


  public static Intent createIntent(Context context, String barcode) {
    Intent intent = new Intent(context, AddBarcodeActivity.class);
    intent.putExtra("product_barcode", barcode);
    return intent;
  }

  @Override
  protected void initPage(@Nullable Bundle savedInstanceState) {
    super.initPage(savedInstanceState);
    setContentView(R.layout.activity_add_barcode);
    originalBarcode = getIntent().getStringExtra("product_barcode");
    barcodeIsNumeric = TextUtils.isDigitsOnly(originalBarcode);

    setupViews();
  }

  private void setupViews() {
    // A starting barcode that is not all digits switches the title to the edit-barcode string.
    // Otherwise the layout's own title stays.
    if (!barcodeIsNumeric) {
      simpleTextActionBar.setTitle(R.string.edit_barcode);
    }
    simpleTextActionBar.setRightOnClickListener(this::onConfirmClicked);

    etBarcode.setText(originalBarcode);
    ViewUtils.limitInputLength(etBarcode, 200);
    ViewUtils.focusAndMoveCursorToEnd(etBarcode);
    // Delay so the keyboard opens once the layout is ready
    EventDispatcher.getInstance().scheduleMainDelayed(this::focusBarcodeInput, 100L);

    ivScan.setOnClickListener(this::onScanClicked);
  }

  private void onConfirmClicked(Object o) throws Exception {
    finishWithBarcode(etBarcode.getText().toString().trim());
  }

  private void focusBarcodeInput() {
    ViewUtils.showKeyboard(etBarcode);
  }

  private void onScanClicked(View view) {
    QRCodeNavigator.launchDefault(this);
  }

  @Override
  public void onData(String result) {
    // Scanned data replaces the whole field instead of being appended. The cursor is then moved to
    // the end so that further typing extends it.
    etBarcode.setText(result);
    ViewUtils.focusAndMoveCursorToEnd(etBarcode);
  }

  @Override
  public KeyEventHandler.ScanDataListener defaultScanCallback() {
    // Makes this activity the receiver of scan data, which arrives through onData.
    return this;
  }

  private void finishWithBarcode(String barcode) {
    // An empty entry, including one that was only whitespace before trimming, shows a toast and
    // keeps the screen open with no result set.
    if (TextUtils.isEmpty(barcode)) {
      showToastRes(R.string.code_is_empty);
      return;
    }
    Intent intent = new Intent();
    intent.putExtra("product_barcode", barcode);
    setResult(20004, intent);
    // The keyboard is hidden before finishing so it does not stay on screen after the activity
    // closes.
    ViewUtils.hideKeyboard(activity);
    activity.finish();
  }


}
