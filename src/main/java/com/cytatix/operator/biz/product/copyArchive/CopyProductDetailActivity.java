/*
 * Shows one product from an upper corp in read-only form. initExtras reads the corp id, product id
 * and price parameters from the intent, and initViews finds the detail fragment and asks the
 * presenter for the product. The answer comes back in showProductDetail, which fills the header
 * and hands the price and attribute data to the fragment. A null response or a load error closes
 * the screen.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityCopyProductDetailBinding;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.branovo.operator.R;

import java.util.List;

import javax.inject.Inject;

public class CopyProductDetailActivity extends
    BaseMvpBindingActivity<ActivityCopyProductDetailBinding, CopyProductBaseView>
    implements CopyProductDetailView {

  private long upperCorpId;
  private long productId;
  private int priceIndex;
  /**
   * Defaults to 1, the same as the intent fallback in initExtras.
   */
  private double priceRatio = 1;

  private CopyProductDetailFragment detailFragment;
  private Product product;
  private List<ProductSetting.Attr> attrs;

  @Inject
  CopyProductDetailPresenterImpl presenter;

  private void loadDetail() {
    setStatus(R.string.loading);
    presenter.loadProductDetail(upperCorpId, productId);
  }

  public void loadFirstImage() {
    String firstImage = product.getFirstImage();
    ImageLoader.getInstance()
        .loadGoodsLogo("product_img_small", firstImage, binding.ivProductImage);
  }

  @NonNull
  @Override
  protected ActivityCopyProductDetailBinding createBinding() {
    return ActivityCopyProductDetailBinding.inflate(getLayoutInflater());
  }

  @Override
  protected CopyProductBaseView createPresenter() {
    return presenter;
  }

  @Override
  public boolean needsInjection() {
    return true;
  }

  /**
   * The price index, ratio and attribute list are set on the fragment before showProduct is called
   * with the product.
   */
  @Override
  public void showProductDetail(ApiRespExt<Product, List<ProductSetting.Attr>> resp) {
    hideProgress();
    if (resp == null) {
      onBackPressed();
    } else {
      product = resp.data;
      attrs = resp.extend;
      // 0x40 flags a combo product
      if ((product.productStatus & 0x40L) != 0) {
        binding.titleBar.setTitle(R.string.combo_detail1);
      }
      binding.tvProductName.setText(product.productName);
      binding.ivVideo.setVisibility(TextUtils.isEmpty(product.video) ? View.GONE : View.VISIBLE);
      loadFirstImage();
      detailFragment.setPriceIndex(priceIndex);
      detailFragment.setPriceRate(priceRatio);
      detailFragment.setAttrList(attrs);
      detailFragment.showProduct(product);
    }
  }

  @Override
  public void showLoadError() {
    hideProgress();
    onBackPressed();
  }

  @Override
  protected void initExtras() {
    super.initExtras();
    // Missing extras fall back to 0 for the ids and price index, and to 1 for the ratio.
    upperCorpId = getIntent().getLongExtra("upper_corp_id", 0);
    productId = getIntent().getLongExtra("product_id", 0);
    priceIndex = getIntent().getIntExtra("price_index", 0);
    priceRatio = getIntent().getDoubleExtra("price_ratio", 1);
  }

  @Override
  protected void initViews() {
    // The fragment comes from the layout, so it exists before loadDetail starts the request.
    detailFragment = (CopyProductDetailFragment) getSupportFragmentManager()
        .findFragmentById(R.id.product_detail_fragment);
    loadDetail();
  }
}
