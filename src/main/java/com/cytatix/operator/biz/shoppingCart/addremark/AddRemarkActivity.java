/*
 * Lets the user enter a remark, optionally with pictures, and either saves it through
 * AddRemarkPresenter or hands it back to the calling screen, depending on the integer type in the
 * intent extra "add_remark_type". onPreInit reads the extras, initViews sets the hint, buttons and
 * image section for that type, and onPostInit wires the top bar's right button to onSaveClicked.
 * After a server save the presenter calls onSaveSuccess, which leaves through onBackPressed. Types
 * that are not saved or finished locally return the typed text each time the user goes back.
 * Scanned codes reach onData, and picked images are uploaded by the presenter and added to the
 * image view.
 */
package com.cytatix.operator.biz.shoppingCart.addremark;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.ScanPerfectActivity;
import com.cytatix.operator.common.scan.QRCodeNavigator;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.image.TextItem;
import com.cytatix.operator.scan.KeyEventHandler;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.AddImageView;
import com.cytatix.operator.widget.MultiLineEditTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.historydialog.HistoryBottomDialog;
import com.branovo.operator.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.model.ImageItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class AddRemarkActivity extends ScanPerfectActivity<AddRemarkPresenter> implements KeyEventHandler.ScanDataListener {

    @BindView(R.id.simpleTextActionBar)
    SimpleActionBar topBar;
    @BindView(R.id.et_remark)
    MultiLineEditTextView etRemark;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.add_image_view)
    AddImageView addImageView;
    @BindView(R.id.tv_add_image_title)
    TextView tvAddImageTitle;
    @BindView(R.id.iv_history)
    ImageView ivHistory;

    /**
     * Read from the "order_id" extra only by the setups for types 25, 39, 57, 63, 44, 46 and 54;
     * for any other type it stays 0.
     */
    private long orderId;
    /**
     * Defaults to 25, the same fallback onPreInit uses when the extra is missing.
     */
    private int addRemarkType = 25;
    private String productRemark;
    private String remarkImage;

    private String joinRemarkImages() {
        // Works on a copy so that removing empty entries leaves the view's own list untouched.
        List<TextItem> remarkImages = new ArrayList<>(addImageView.getImageBeanList());
        Iterator<TextItem> iterator = remarkImages.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.isEmpty(iterator.next().text)) {
                iterator.remove();
            }
        }
        // Joins the remaining items with commas, using each item's string form; if no item remains
        // it returns an empty string, not null.
        return remarkImages.isEmpty() ? "" : TextUtils.join(",", remarkImages);
    }

    private void setupScanMode() {
        // Used for type 55; it matches the order-id setups but reads no order id.
        ivScan.setVisibility(View.VISIBLE);
        topBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
        etRemark.setEditTextHint(getString(R.string.edit_stock_remark_hint));
        setupImageSection(3);
    }

    private void setupImageSection(int maxImages) {
        addImageView.setup(this);
        addImageView.adjustEmptyLayout();
        addImageView.setAddVideo(false);
        // Every caller passes 3 as the picture limit, and videos are turned off.
        addImageView.setMaxImgCount(maxImages);
        addImageView.setVisibility(View.VISIBLE);
        tvAddImageTitle.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(remarkImage)) {
            return;
        }
        // Prefills from the comma-separated "remark_image" extra and replaces whatever the view
        // already holds. For example, "a,b" becomes two paths, and String.split drops trailing
        // empty parts. This relies on onPreInit having set remarkImage first.
        String[] imageArray = remarkImage.split(",");
        List<String> images = new ArrayList<>();
        Collections.addAll(images, imageArray);
        addImageView.getImageBeanList().clear();
        addImageView.addImagePaths(images, false);
    }

    private void setupOrderIdMode() {
        ivScan.setVisibility(View.VISIBLE);
        orderId = getIntent().getLongExtra("order_id", 0L);
        topBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
        etRemark.setEditTextHint(getString(R.string.edit_stock_remark_hint));
        setupImageSection(3);
    }

    private void setupOrderIdModeAlt() {
        ivScan.setVisibility(View.VISIBLE);
        orderId = getIntent().getLongExtra("order_id", 0L);
        topBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
        etRemark.setEditTextHint(getString(R.string.edit_stock_remark_hint));
        setupImageSection(3);
    }

    private void onSaveClicked(View view) {
        // Hides the keyboard, then dispatches on the type: 25 and 39 send text and images, 44, 46
        // and 54 send text only, 57, 63, 55 and 73 finish locally with the images, and any other
        // type does nothing.
        ViewUtils.hideKeyboard(this);
        String text = etRemark.getText();
        int type = addRemarkType;
        if (type == 25) {
            String images = joinRemarkImages();
            presenter.saveOrderRemarkWithImages(orderId, text, images);
        } else if (type == 44) {
            presenter.saveOrderRemark(orderId, text);
        } else if (type == 46) {
            presenter.saveItemRemark(orderId, text);
        } else if (type == 54) {
            presenter.saveRemarkSilently(orderId, text);
        } else if (type == 39) {
            String images = joinRemarkImages();
            presenter.saveProductRemarkWithImages(orderId, text, images);
        } else if (type == 57 || type == 63 || type == 55 || type == 73) {
            // Nothing goes to the server for these types; the text and the joined images go back
            // to the caller in the activity result.
            finishWithImageResult();
        }
    }

    private void onHistorySelected(String title, String content) {
        // The history entry's title is ignored, and its content replaces the whole remark.
        etRemark.setText(content);
    }

    private void returnRemarkResult() {
        // Sets the result without finishing; the caller decides when the screen closes.
        Intent data = new Intent();
        data.putExtra("productRemark", etRemark.getText());
        setResult(Activity.RESULT_OK, data);
    }

    private void returnRemarkResultWithImage(String imageUrl) {
        Intent data = new Intent();
        data.putExtra("productRemark", etRemark.getText());
        data.putExtra("remark_image", imageUrl);
        setResult(Activity.RESULT_OK, data);
    }

    private void finishWithImageResult() {
        // Requests a cart fetch with no callback before setting the result and finishing.
        KpApp.getAppComponent().getDataManager().getOrderManager().fetchCart(null);
        String images = joinRemarkImages();
        returnRemarkResultWithImage(images);
        finish();
    }

    @Override
    protected void onPreInit() {
        // The extras are read before the views are set up because initViews and setupImageSection
        // depend on them.
        addRemarkType = getIntent().getIntExtra("add_remark_type", 25);
        productRemark = getIntent().getStringExtra("productRemark");
        remarkImage = getIntent().getStringExtra("remark_image");
    }

    @Override
    protected void onPostInit() {
        // The save action is the top bar's right layout, wired here rather than through the view
        // bindings.
        topBar.getRightRelativeLayout().setOnClickListener(view -> onSaveClicked(view));
    }

    @Override
    protected void initViews() {
        // Each branch sets the hint and whether the save button shows; the branches that hide it
        // belong to types that return their text only through onBackPressed.
        setContentView(R.layout.activity_add_remark);
        int type = addRemarkType;
        if (type == 25) {
            setupOrderIdMode();
        } else if (type == 26 || type == 69) {
            // The history icon shows only when the list stored under
            // "local.order.checkout.productRemark" has entries; the history dialog reads the same
            // key.
            ivHistory.setVisibility(LocalManager.getInstance().getStringList("local.order.checkout.productRemark", false).isEmpty() ? View.GONE : View.VISIBLE);
            etRemark.setEditTextHint(getString(R.string.edit_stock_remark_hint));
            // Input is capped at 200 characters for these types and for type 38.
            etRemark.setMaxInput(200);
            topBar.getRightRelativeLayout().setVisibility(View.GONE);
        } else if (type == 27) {
            topBar.getRightRelativeLayout().setVisibility(View.GONE);
            etRemark.setEditTextHint(getString(R.string.order_remark_hint));
        } else if (type == 28 || type == 40 || type == 47) {
            topBar.getRightRelativeLayout().setVisibility(View.GONE);
            etRemark.setEditTextHint(getString(R.string.order_receipt_remark_hint));
        } else if (type == 38) {
            etRemark.setEditTextHint(getString(R.string.edit_stock_remark_hint));
            etRemark.setMaxInput(200);
            topBar.getRightRelativeLayout().setVisibility(View.GONE);
        } else if (type == 39 || type == 57 || type == 63) {
            setupOrderIdModeAlt();
        } else if (type == 42 || type == 43) {
            topBar.getRightRelativeLayout().setVisibility(View.GONE);
            etRemark.setEditTextHint(getString(R.string.order_pay_remark_hint));
        } else if (type == 44 || type == 46 || type == 54) {
            ivScan.setVisibility(View.VISIBLE);
            orderId = getIntent().getLongExtra("order_id", 0L);
            topBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
            etRemark.setEditTextHint(getString(R.string.edit_stock_remark_hint));
        } else if (type == 49 || type == 56 || type == 65) {
            topBar.getRightRelativeLayout().setVisibility(View.GONE);
            etRemark.setEditTextHint(getString(R.string.refund_order_remark_hint));
        } else if (type == 55) {
            setupScanMode();
        } else if (type == 64) {
            topBar.getRightRelativeLayout().setVisibility(View.GONE);
            etRemark.setEditTextHint(getString(R.string.recharge_remark_hint));
        } else if (type == 71 || type == 72) {
            topBar.getRightRelativeLayout().setVisibility(View.GONE);
            etRemark.setEditTextHint(getString(R.string.edit_stock_remark_hint));
        } else if (type == 73) {
            etRemark.setEditTextHint(getString(R.string.edit_stock_remark_hint));
            setupImageSection(3);
        }
        // Every type starts with the remark passed in the "productRemark" extra.
        etRemark.setText(productRemark);
    }

    public void onImageLoadError(int errorMessageId) {
        // addImageView is null once the bindings are cleared, so both image callbacks check it
        // before use.
        showToastRes(errorMessageId);
        if (addImageView != null) {
            addImageView.setLoading(false);
        }
    }

    public void onImagesUploaded(List<String> imagePaths) {
        if (addImageView != null) {
            addImageView.addImagePaths(imagePaths, false);
        }
    }

    public void onSaveSuccess() {
        // A plain OK result is set first. Type 54 then replaces it with a result that holds the
        // text, and type 44 gets the text attached later by onBackPressed, which does not exclude
        // it.
        setResult(Activity.RESULT_OK);
        int type = addRemarkType;
        if (type == 25 || type == 39) {
            // Types 25 and 39 also request a cart fetch.
            KpApp.getAppComponent().getDataManager().getOrderManager().fetchCart(null);
        }
        if (addRemarkType == 54) {
            returnRemarkResult();
        }
        // Closing goes through onBackPressed, so its result rule still applies.
        onBackPressed();
    }

    @Override
    protected AddRemarkPresenter createPresenter() {
        return new AddRemarkPresenter();
    }

    @Override
    public void onData(String remark) {
        // A scan fills an empty remark or is appended after a full-width comma, so "abc" followed
        // by a scan of "123" gives "abc，123".
        if (TextUtils.isEmpty(etRemark.getText())) {
            etRemark.setText(remark);
        } else {
            etRemark.setText(String.format("%s，%s", etRemark.getText(), remark));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Only request code 1 from the image picker is handled, and an empty selection shows
            // an error instead of starting an upload.
            if (data != null && requestCode == 1) {
                ArrayList<ImageItem> images = (ArrayList) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    // The loading state is turned on before the presenter uploads.
                    addImageView.setLoading(true);
                    presenter.uploadImages(images);
                } else {
                    onImageLoadError(R.string.add_product_image_error3);
                }
            }
        } else if (resultCode == 20003) {
            // Result code 20003 replaces the whole image list with the list sent back under
            // "imagePath".
            addImageView.setImageBeanList((List<TextItem>) data.getSerializableExtra("imagePath"));
        }
    }

    @Override
    public void onBackPressed() {
        int type = addRemarkType;
        // The listed types save to the server or return their images themselves, so only the other
        // types set the plain text result. For example, type 27 returns its remark with RESULT_OK
        // on every back press.
        if (type != 25 && type != 39 && type != 46 && type != 54
                && type != 55
                && type != 57
                && type != 63
                && type != 73) {
            returnRemarkResult();
        }
        super.onBackPressed();
    }

    @OnClick
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_scan) {
            // The scan icon launches QR scanning, whose result arrives in onData through
            // defaultScanCallback.
            QRCodeNavigator.launchDefault(this);
        } else if (viewId == R.id.iv_history) {
            // History uses the price precision from the base activity and the same stored key that
            // decides the icon's visibility.
            HistoryBottomDialog dialog = new HistoryBottomDialog(this, getPricePrecision());
            dialog.setOnHistorySelectListener((title, content) -> onHistorySelected(title, content));
            dialog.showHistory(getString(R.string.remark), "local.order.checkout.productRemark");
            dialog.showDialog();
        }
    }

    @Override
    public KeyEventHandler.ScanDataListener defaultScanCallback() {
        // Returns this so that hardware scans are delivered to onData.
        return this;
    }
}
