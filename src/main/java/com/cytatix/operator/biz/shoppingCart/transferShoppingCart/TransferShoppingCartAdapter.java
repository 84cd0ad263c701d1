/*
 * Shows the products of a transfer shopping cart, one row per ProductExtend, each with a main
 * quantity field and, when the product needs one, an auxiliary-unit field. bind fills a recycled
 * row from its item and rewires both field listeners. An edit goes through updateQuantity, which
 * either rolls the field back to the stored quantity or hands the new value to ProductOrderUtils.
 * That utility answers through qtyChangeCallback, which clears the edited field on a conflict and
 * otherwise tells the registered OnItemChangeListener the row's adapter position. Row and delete
 * taps go to the adapter's item-child click handling.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.databinding.AdapterAllotShoppingCartItemBinding;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.ProductOrderUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;

import java.util.List;

public class TransferShoppingCartAdapter extends BaseQuickAdapter<ProductExtend, TransferShoppingCartAdapter.ProductViewHolder> {

  /**
   * Single receiver of accepted quantity changes; when null, changes are still applied but not
   * reported.
   */
  private OnItemChangeListener listener;

  public TransferShoppingCartAdapter(int layoutResId, @Nullable List<ProductExtend> data) {
    super(layoutResId, data);
  }

  public void closeSwipeMenu(int position) {
    // Null when no bound view exists for that position, for example when the row is off screen,
    // and then nothing is closed.
    View viewByPosition = getViewByPosition(position, R.id.swipe_layout);
    if (viewByPosition != null) {
      ((SwipeMenuLayout) viewByPosition).closeMenu();
    }
  }

  @Override
  protected ProductViewHolder onCreateDefViewHolder(final ViewGroup parent, int viewType) {
    // Built from the binding rather than from the layout id given to the constructor, so every
    // holder carries its binding.
    AdapterAllotShoppingCartItemBinding binding = AdapterAllotShoppingCartItemBinding
        .inflate(LayoutInflater.from(mContext), parent, false);
    return new ProductViewHolder(binding);
  }

  @Override
  protected void convert(ProductViewHolder helper, ProductExtend item) {
    helper.bind(item);
  }

  class ProductViewHolder extends BaseViewHolder {
    private final AdapterAllotShoppingCartItemBinding binding;

    /**
     * Read once per holder when it is created; every quantity shown or rolled back is formatted to
     * this many decimals.
     */
    private final int decimalDigits = KpApp.getAppComponent().getDataManager().getCorporationManager().getQualityPrecision();
    /**
     * True when bit 4 of the bound item's productStatus is set, and updateQuantity then rejects
     * every edit. It is reassigned on each bind, so it follows the current row.
     */
    private boolean enabled;
    private final ProductOrderUtils.ProductExtendCallback qtyChangeCallback = new ProductOrderUtils.ProductExtendCallback() {
      @Override
      public void onResult(boolean hasConflict, boolean auxiliaryUnit, double qty,
          ProductExtend productExtend) {
        // On a conflict, only the field for the unit that was edited is cleared, and no change is
        // reported.
        if (hasConflict) {
          //商品冲突
          if (!auxiliaryUnit) {
            binding.addSubView.setText("");

          } else {

            binding.addSubViewAux.setText("");

          }
          return;
        }
        if (listener != null) {
          // The position is read when the result arrives, so it follows the row even if items
          // moved after bind. It is -1 if the row was removed.
          listener.onItemChange(getAdapterPosition(), productExtend);
        }
      }
    };

    public ProductViewHolder(AdapterAllotShoppingCartItemBinding itemView) {
      super(itemView.getRoot());
      binding = itemView;
    }


    /**
     * The new value is never applied here. After the checks, it is passed to ProductOrderUtils
     * with the corporation flag config, and the outcome arrives through qtyChangeCallback.
     */
    private void updateQuantity(boolean auxiliaryUnit, double qty, ProductExtend productExtend) {
      TransferOrderProduct orderProduct = productExtend.transferOrderProductEntity;

      // Status 1 means the product was deleted. The edit is refused with a toast, and both fields
      // are restored from the stored quantities, including the one that was not edited.
      if (orderProduct.conflictStatus == 1) {
        ToastUtils.showShortToastRes(R.string.edit_shopping_cart_product_error);
        binding.addSubView.setText(NumberFormatUtil.formatHalfUp(productExtend.transferOrderProductEntity.quantity, decimalDigits)); // 回滚
        binding.addSubViewAux
            .setText(NumberFormatUtil.formatHalfUp(productExtend.transferOrderProductEntity.auxiliaryQuantity, decimalDigits)); // 回滚

        return;
      }
      // 是否有批次被屏蔽的情况下不能加减商品
      if (enabled || (productExtend.product.batchStatus & 1L) != 0L ||
          orderProduct.isInfoConflict()) {

        // Reached when editing is disabled, bit 1 of batchStatus is set, or the entity reports an
        // info conflict. For example, batchStatus 3 blocks the edit and 2 does not. The row is
        // clicked programmatically instead of applying the edit.
        binding.rootLayout.performClick();
        binding.addSubView.setText(NumberFormatUtil.formatHalfUp(productExtend.transferOrderProductEntity.quantity, decimalDigits)); // 回滚
        binding.addSubViewAux
            .setText(NumberFormatUtil.formatHalfUp(productExtend.transferOrderProductEntity.auxiliaryQuantity, decimalDigits)); // 回滚

        return;
      }

      // 加减商品
      ProductOrderUtils
          .fillTransferOrderProduct(productExtend, CorporationManager.getCorpFlagConfig(), qty,
              auxiliaryUnit, qtyChangeCallback);
    }

    /**
     * Handles edits from the main quantity field, so auxiliaryUnit is false.
     */
    private void handleDecrement(ProductExtend productExtend, double qty) {
      updateQuantity(false, qty, productExtend);
    }

    /**
     * Handles edits from the auxiliary field, so auxiliaryUnit is true.
     */
    private void handleIncrement(ProductExtend productExtend, double qty) {
      updateQuantity(true, qty, productExtend);
    }

    public void bind(ProductExtend item) {
      binding.tvProductName.setText(item.product.productName);
      binding.tvProductAttr.setText(ProductHelper.getAttrText(item.product));
      // One-based row number below any headers; with one header, layout position 1 shows 1 - 1 + 1
      // = 1.
      binding.tvProductSort.setText(String.valueOf(getLayoutPosition() - getHeaderLayoutCount() + 1));
      String unitName = item.transferOrderProductEntity.quantityUnitName;
      binding.tvUnit.setText(TextUtils.isEmpty(unitName) ? "" : unitName);

      if (item.transferOrderProductEntity.conflictStatus != 0) {
        // Blue is the default hint background, and only status 1 switches it to red. A status with
        // no case, such as 2, gets the generic conflict text.
        binding.tvProductHint.setBackgroundColor(mContext.getResources().getColor(R.color.kpBlue));
        String title;
        switch (item.transferOrderProductEntity.conflictStatus) {
          case 1:
            title = mContext.getString(R.string.product_deleted);
            binding.tvProductHint.setBackgroundResource(R.color.kpRed);
            break;
          case 5:
            title = mContext.getString(R.string.unit_delete);
            break;
          case 6:
            title = mContext.getString(R.string.spec_change);
            break;
          case 3:
            title = mContext.getString(R.string.unit_ratio_change);
            break;
          case 7:
            title = mContext.getString(R.string.auxiliary_unit_change);
            break;
          case 8:
            title = mContext.getString(R.string.batch_change);
            break;
          case 4:
            title = mContext.getString(R.string.spec_block);
            break;
          default:
            title = mContext.getString(R.string.product_conflict);
        }
        binding.tvProductHint.setText(title);
        binding.tvProductHint.setVisibility(View.VISIBLE);
      } else {
        // 隐藏冲突
        binding.tvProductHint.setVisibility(View.GONE);
      }

      // Each visibility is set in both branches because holders are reused and would otherwise
      // keep the previous row's state.
      if (!TextUtils.isEmpty(item.transferOrderProductEntity.productRemark)) {
        binding.remarkGroup.setVisibility(View.VISIBLE);
        binding.tvRemark.setText(item.transferOrderProductEntity.productRemark);
      } else {
        binding.remarkGroup.setVisibility(View.GONE);
      }

      // 是否禁止编辑
      enabled = (item.product.productStatus & 4L) != 0L;

      // 数量编辑view
      binding.addSubView.setListener(null);
      binding.addSubView.setQty(1.0, decimalDigits, enabled);
      // Listeners are attached only after setText. If setting text notifies listeners, this
      // order keeps the bound value from being reported as a user edit on a recycled row.
      binding.addSubViewAux.setListener(null);
      binding.addSubView.setText(NumberFormatUtil.formatHalfUp(item.transferOrderProductEntity.quantity, decimalDigits));
      // The lambda captures this bind's item, so a reused holder reports edits against its current
      // product.
      binding.addSubView.setListener(count -> handleDecrement(item, count));

      if (CorpDataUtils.needsAuxiliaryUnit(item.product)) {
        binding.tvAuxUnit.setVisibility(View.VISIBLE);
        binding.tvAuxUnit.setText(item.product.auxiliaryUnitName);
        binding.addSubViewAux.setVisibility(View.VISIBLE);
        binding.addSubViewAux.setAllowNegative(false);
        binding.addSubViewAux.setQtyConfig(1.0, decimalDigits, enabled, true);
        binding.addSubViewAux.setListener(null);
        binding.addSubViewAux.setText(NumberFormatUtil.formatHalfUp(item.transferOrderProductEntity.auxiliaryQuantity, decimalDigits));
        binding.addSubViewAux.setListener(count -> handleIncrement(item, count));
      } else {
        binding.tvAuxUnit.setVisibility(View.GONE);
        binding.addSubViewAux.setVisibility(View.GONE);
      }

      // 缺货
      if (item.transferOrderProductEntity.more) {
        binding.tvUnderstock.setVisibility(View.VISIBLE);
        // The else branch resets the color to black so a reused row does not keep the red
        // out-of-stock color.
        binding.addSubView.setQtyColor(R.color.kpRed);
      } else {
        binding.tvUnderstock.setVisibility(View.GONE);
        binding.addSubView.setQtyColor(R.color.black);
      }

      // Taps on the root and delete views go to the adapter's item-child click listener, which
      // tells them apart by id.
      addOnClickListener(R.id.root, R.id.tv_del);

      // logo
      ImageLoader.getInstance().loadGoodsLogo("product_img_small", item.product.getFirstImage(),
          binding.productImage);
    }
  }

  /**
   * Replaces any earlier listener; passing null stops change reports.
   */
  public void setListener(OnItemChangeListener listener) {
    this.listener = listener;
  }

  public interface OnItemChangeListener {

    /**
     * Called only after an edit passes every check in updateQuantity and the utility reports no
     * conflict.
     */
    void onItemChange(int position, ProductExtend productExtend);
  }
}
