/*
 * Shows one product of a transfer order and lets the user save or delete its order line. The
 * product arrives serialized in the launching intent; onPreInit decodes it, builds a one-page
 * pager holding the placing fragment, and asks the presenter to load the product, while initViews
 * sets the layout and shows delete only for an existing order line. Presenter callbacks update the
 * header view and pass product and batch data on to the placing fragment. Save collects the
 * fragment's input and hands it to the presenter, and scanned text goes to loadProductByBarcode.
 */
package com.cytatix.operator.biz.transfer.product;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.base.BaseFragment;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.ScanPerfectActivity;
import com.cytatix.operator.data.TransferManager;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.CustomScrollViewPager;
import com.cytatix.operator.widget.ProductDetailView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.keyboard.KPKeyboardView;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 商品详情页面
 */

public class TransferProductDetailActivity extends ScanPerfectActivity<TransferProductPresenter> implements TransferProductView {

    @BindView(R.id.order_placing_actionbar)
    SimpleActionBar orderPlacingActionbar;
    @BindView(R.id.pd_view)
    ProductDetailView pdView;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    /**
     * Injected presenter; createPresenter returns this same instance to the base activity.
     */
    @Inject
    TransferProductPresenter presenter;
    @BindView(R.id.view_pager)
    CustomScrollViewPager viewPager;
    @BindView(R.id.cl_body)
    CoordinatorLayout clBody;
    @BindView(R.id.keyboard_view)
    KPKeyboardView keyboardView;
    @BindView(R.id.keyboard_bottom_line)
    View keyboardBottomLine;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @Inject
    TransferManager transferRepository;
    /**
     * 下单的tab操作
     */
    private TransferOrderPlacingFragment placingFragment;
    private FragmentAdapter adapter;
    private List<BaseFragment> fragments;
    /**
     * Copied from productExtend.product.productId in onPreInit and used as the load key when the
     * order line has no conflict.
     */
    private Long productId;
    /**
     * Decoded from the intent in onPreInit and later changed in place by showProductDetail and
     * updateProduct.
     */
    private ProductExtend productExtend;

    /**
     * Empties the SKU list on the caller's object before serializing, so the extra carries no SKU
     * models and the caller's instance is changed as well.
     */
    public static void start(Context context, ProductExtend productExtend) {
        productExtend.product.productSkuModels = new ArrayList<>();
        Intent intent = new Intent(context, TransferProductDetailActivity.class);
        intent.putExtra("productExtend", SerializeUtil.serialize(productExtend));
        context.startActivity(intent);
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected void onPreInit() {
        // Deserializes the extra and assigns the field in one expression; saveProductId runs only
        // when decoding gives a non-null result.
        CallbackUtils.ifNotNull(productExtend = (ProductExtend) SerializeUtil.deserialize(getIntent().getByteArrayExtra("productExtend")),
                productExtend -> saveProductId(productExtend));
        fragments = new ArrayList<>();
        placingFragment = new TransferOrderPlacingFragment();
        fragments.add(placingFragment);
        adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        // When bit 0 of batchStatus is set and no default out-warehouse is chosen, the screen
        // shows a toast and finishes, and return skips the product load below.
        if (productExtend != null && productExtend.product != null && (productExtend.product.batchStatus & 1L) != 0L) {
            if (transferRepository.getDefaultOutWarehouse() == null) {
                showToastRes(R.string.select_out_warehouse);
                finish();
                return;
            }
        }

        // A non-zero conflictStatus loads by the order line id with true; otherwise the load uses
        // productId with false.
        if (productExtend != null && productExtend.transferOrderProductEntity != null && productExtend.transferOrderProductEntity.conflictStatus != 0) {
            presenter.loadProduct(productExtend.transferOrderProductEntity.transferOrderProductId, true);
        } else {
            presenter.loadProduct(productId, false);
        }
    }

    @Override
    public void showProductDetail(ProductExtend productExtend) {
        CallbackUtils.runIfTrue(productExtend.product == null, this::onBackPressed);
        // Only the product is copied into the held productExtend, which keeps the order line
        // entity from the intent; progress is hidden after the fragment has received the data.
        this.productExtend.product = productExtend.product;
        pdView.bindProduct(productExtend.product, 3, getPricePrecision(), getQuantityPrecision());
        placingFragment.showProductDetail(productExtend);
        hideProgress();
    }

    private void saveProductId(ProductExtend productExtend) {
        productId = productExtend.product.productId;
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_transfer_product_detail);
        viewPager.setAdapter(adapter);
        // Delete is made visible only when the product came with an existing order line entity;
        // otherwise it keeps the visibility set by the layout.
        if (productExtend != null && productExtend.transferOrderProductEntity != null) {
            tvDel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected TransferProductPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void showError() {
        // A failed load turns scanning back on in the placing fragment.
        placingFragment.setScanEnabled(true);
    }

    /**
     * Scanned text is treated as a barcode and looked up by the presenter.
     */
    public void showMessage3(String msg) {
        presenter.loadProductByBarcode(msg);
    }

    @Override
    public void showBatchStock(List<ProBatchStockEntity> items) {
        placingFragment.showBatchStock(items);
    }

    @Override
    public void showProduct(Product product) {
        // A null product keeps the current one; in either case the held productExtend is drawn
        // again.
        CallbackUtils.ifNotNull(product, product1 -> updateProduct(product1));
        showProductDetail(productExtend);
    }

    private void updateProduct(Product product1) {
        productExtend.product = product1;
    }

    @OnClick({R.id.tv_del, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_del:
                confirmDelete();
                break;
            case R.id.tv_save:
                saveProduct();
                break;
        }
    }

    private void confirmDelete() {
        TransferCart cart = KpApp.getAppComponent().getDataManager().getTransferManager().getCart();
        // In edit mode the last product in the cart cannot be removed, and the toast is shown
        // instead of the confirm dialog.
        if (cart.isEdit() && cart.productCount == 1) {
            showToastRes(R.string.del_shopping_cart_product_hint);
            return;
        }

        ChooseDialog.Builder builder = ChooseDialog.builder(this);
        builder.setTitleRes(R.string.sure_del);
        // Deletion runs only from the dialog's right button; the dialog argument is not used.
        builder.setRightListener((dialog) -> deleteProduct(dialog));
        builder.show();
    }

    private void deleteProduct(Dialog dialog) {
        // Uses the order line id, so this path needs transferOrderProductEntity, which is also the
        // condition under which tvDel is visible.
        presenter.saveTransferCart(productExtend.transferOrderProductEntity.transferOrderProductId);
    }

    /**
     * Builds the order line from the fragment's current input and passes it to the presenter for
     * update.
     */
    public void saveProduct(){
        ProductExtend productExtend = placingFragment.collectOrderProduct();
        presenter.updateTransferOrderProduct(productExtend);
    }

    @Override
    public void onProductLoaded(ProductExtend productExtend, String firstNext) {
        ProductHelper.handleScanResult(TransferProductDetailActivity.this,
                productExtend, firstNext, 3, null);
        onBackPressed();
    }

    @Override
    public void finishPage() {
        onBackPressed();
    }
}
