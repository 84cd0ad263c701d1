/*
 * Shows the products of a stock shopping cart as list rows and lets the user edit quantities or
 * pick rows. The constructor injects shop settings and reads the decimal scales. convert runs a
 * full bind of a row, while a payload update only redraws its text details. In normal mode, the
 * quantity steppers call changeQuantity. It checks disabled, deleted, real-quantity and conflict
 * cases, then hands the new quantity to ProductOrderUtils.fillStockOrderProduct. That call reports
 * back through quantityChangeListener, which calls the fragment's onSpecChanged. In
 * multiple-choice mode the steppers are hidden and a select icon shows the choice state held in
 * selectedProducts. Row clicks close the swipe menu and go to the adapter's item click listener.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.image.SaleOrderConfig;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.ProductOrderUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.BatchDateView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;

import java.util.List;

import javax.inject.Inject;

public class StockCommonAdapter extends BaseQuickAdapter<ProductExtend, StockCommonAdapter.StockShoppingCartHolder> {

  @Inject
  CorporationManager shopSettings;

  @Inject
  ModuleChecker permissionChecker;

  /**
   * Refers to the adapter, for use inside the inner holder where this means the holder. It is
   * passed as the adapter argument of onItemClick.
   */
  private StockCommonAdapter self;
  /**
   * Decimal places used by formatHalfUp for prices and quantities. They start from the shop
   * settings and are replaced by setScales.
   */
  private int priceScale;
  private int quantityScale;
  /**
   * Fixed at construction. selectedProducts exists only when this is true.
   */
  private boolean multipleChoice;
  /**
   * Reverses the meaning of selectedProducts. When this is false, ids in the map are drawn
   * selected. When it is true, ids in the map are drawn unselected and every other row is drawn
   * selected.
   */
  private boolean allSelected;

  /**
   * May be null; quantityChangeListener checks for that before calling it.
   */
  private StockCommonFragment.Listener itemActionListener;
  // 购物车控制类
  private SaleOrderConfig cartManager;
  // 选中的商品数据
  private LongSparseArray<ProductExtend> selectedProducts;
  // 搜索关键字
  private String keyword;

  public StockCommonAdapter(int layoutResId, @Nullable List<ProductExtend> data,
                            boolean multipleChoice) {
    super(layoutResId, data);
    // Injection must happen before the next lines, which read the scales from shopSettings.
    KpApp.getAppComponent().getViewInjector().inject(this);
    self = this;
    priceScale = shopSettings.getPriceScale();
    quantityScale = shopSettings.getQuantityScale();
    this.multipleChoice = multipleChoice;
    // toggleSelected uses the map with no null check, so it needs multiple-choice mode.
    if (multipleChoice) {
      selectedProducts = new LongSparseArray<>();
    }
  }

  @Override
  protected void convert(@NonNull StockShoppingCartHolder helper, ProductExtend data) {
    helper.bind(data);
  }

  @Override
  protected void convertPayloads(@NonNull StockShoppingCartHolder helper, ProductExtend item, @NonNull List<Object> payloads) {
    helper.updateDetails(item);
  }

  public LongSparseArray<ProductExtend> getSelectedProducts() {
    return selectedProducts;
  }

  /**
   * Rows are keyed by stockOrderProductId, so rows that share an id share one entry. A second
   * toggle removes the entry, and then only that row is redrawn.
   */
  public void toggleSelected(ProductExtend extend, int position) {
    if (selectedProducts.get(extend.stockOrderProduct.stockOrderProductId) != null) {
      selectedProducts.remove(extend.stockOrderProduct.stockOrderProductId);
    } else {
      selectedProducts.put(extend.stockOrderProduct.stockOrderProductId, extend);
    }
    refreshNotifyItemChanged(position);
  }

  public void setItemActionListener(StockCommonFragment.Listener itemActionListener) {
    this.itemActionListener = itemActionListener;
  }

  public void setCartManager(SaleOrderConfig cartManager) {
    this.cartManager = cartManager;
  }

  /**
   * Both scales change together and every row is redrawn so all numbers use the new precision.
   */
  public void setScales(int priceScale, int quantityScale) {
    this.quantityScale = quantityScale;
    this.priceScale = priceScale;
    notifyDataSetChanged();
  }

  public void setKeyword(String keyword) {
    this.keyword = keyword;
    notifyDataSetChanged();
  }

  /**
   * No redraw happens here; the caller must refresh the list for the select icons to change.
   */
  public void setAllSelected(boolean allSelected) {
    this.allSelected = allSelected;
  }

  class StockShoppingCartHolder extends BaseViewHolder {

    @BindView(R.id.iv_product_image)
    ImageView ivProductImage;
    @BindView(R.id.tv_product_hint)
    TextView tvProductHint;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_price)
    NumberTextView tvPrice;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_product_unit)
    TextView tvProductUnit;
    @BindView(R.id.line_remark)
    View lineRemark;
    @BindView(R.id.tv_product_attr)
    TextView tvProductAttr;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.add_sub_view)
    AddSubView addSubView;
    @BindView(R.id.add_sub_view_aux)
    AddSubView addSubViewAux;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_money_symbol)
    TextView tvMoneySymbol;
    @BindView(R.id.tv_last_in_stock)
    TextView tvLastInStock;
    @BindView(R.id.tv_product_sort)
    TextView tvProductSort;
    @BindView(R.id.iv_video)
    protected ImageView ivVideo;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.tv_aux_unit)
    TextView tvAuxUnit;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.bd_batch_date)
    BatchDateView bhBatchDateView;

    @BindView(R.id.root)
    ConstraintLayout root;

    @BindView(R.id.empty)
    TextView empty;
    @BindView(R.id.ll_del)
    LinearLayout llDel;
    @BindView(R.id.ll_same_product_order)
    LinearLayout llSameProductOrder;
    @BindView(R.id.ll_multiple_choice)
    LinearLayout llMultipleChoice;
    @BindView(R.id.swipe_layout)
    SwipeMenuLayout swipeLayout;

    /**
     * Set by bind from bit 4 of productStatus. While it is true, productExtend is null.
     */
    private boolean isDisabled;
    private ProductExtend productExtend;

    /**
     * Result of fillStockOrderProduct. If the auxiliary unit limit was hit, it blanks the stepper
     * that was edited: the main one when filterWithoutQuantity is false, the auxiliary one
     * otherwise. Otherwise it reports the change. The third argument is true only when the main
     * quantity was edited up from 0.
     */
    private ProductOrderUtils.ProductExtendCallback quantityChangeListener = new ProductOrderUtils.ProductExtendCallback() {
      @Override
      public void onResult(boolean auxUnitLimited, boolean filterWithoutQuantity, double oldPriceQuantity,
                           ProductExtend result) {
        if (auxUnitLimited) {
          if (!filterWithoutQuantity) {
            addSubView.setText("");
          } else {
            addSubViewAux.setText("");
          }
        } else {
          if (itemActionListener != null) {
            itemActionListener.onSpecChanged(getAdapterPosition(), result,
              !filterWithoutQuantity && oldPriceQuantity == 0, false);
          }
        }
      }
    };

    private Context context;

    StockShoppingCartHolder(View itemView) {
      super(itemView);
      context = itemView.getContext();
      // This creates the generated ViewBinding, which fills the annotated fields and connects
      // onViewClicked.
      ButterKnife.bind(this, itemView);
    }

    /**
     * Checks run in a fixed order. Disabled rows act as a row click and stop early, which matters
     * because productExtend is null for them. A deleted product (conflictStatus 1) restores the
     * old quantity. The real-quantity check follows, then an info conflict opens the item handler
     * and restores both steppers. Only after all these does the order data change.
     */
    private void changeQuantity(boolean filterWithoutQuantity, double newQuantity) {
      if (isDisabled) {
        root.performClick();
        return;
      }

      final StockOrderProduct stockProduct = productExtend.stockOrderProduct;
      // 商品已删除，不允许修改数量
      if (stockProduct.conflictStatus == 1) {
        ToastUtils.showShortToastRes(R.string.edit_shopping_cart_product_error);
        // 还原数量
        addSubView.setText(NumberFormatUtil.formatHalfUp(productExtend.stockOrderProduct.priceQuantity,
          quantityScale));
        return;
      }

      // 数量不能少于该商品的实际数量，不允许修改
      if (!filterWithoutQuantity && stockProduct.productRealQuantity != 0) {
        if (stockProduct.productRealQuantity > 0 && newQuantity < stockProduct.productRealQuantity
          || stockProduct.productRealQuantity < 0 && newQuantity > stockProduct.productRealQuantity) {
          ToastUtils.showShortToastText(
            context.getString(R.string.edit_shopping_cart_product_error2,
              NumberFormatUtil.formatHalfUp(stockProduct.productRealQuantity, quantityScale)));
          // 还原数量
          addSubView.setText(NumberFormatUtil.formatHalfUp(productExtend.stockOrderProduct.priceQuantity,
            quantityScale));
          return;
        }
      }

      if (stockProduct.isInfoConflict()) {
        if (getOnItemClickListener() != null) {
          getOnItemClickListener().onItemClick(self, addSubView, getAdapterPosition());
        }
        //数量还原回原来的值
        addSubView.setText(
          NumberFormatUtil.formatHalfUp(productExtend.stockOrderProduct.priceQuantity,
            quantityScale));
        addSubViewAux.setText(
          NumberFormatUtil.formatHalfUp(productExtend.stockOrderProduct.auxiliaryQuantity,
            quantityScale));
        return;
      }
      // The result comes back asynchronously or synchronously through quantityChangeListener, not
      // as a return value.
      ProductOrderUtils.fillStockOrderProduct(productExtend,
        cartManager, newQuantity, filterWithoutQuantity, quantityChangeListener);
    }

    private void onQuantityChanged(double newQuantity) {
      changeQuantity(false, newQuantity);
    }

    private void onAuxQuantityChanged(double newQuantity) {
      changeQuantity(true, newQuantity);
    }

    private void updateDetails(ProductExtend extend) {
      if (extend == null) {
        return;
      }

      if (TextUtils.isEmpty(extend.stockOrderProduct.productRemark)) {
        tvRemark.setText("");
        tvRemark.setVisibility(View.GONE);
        lineRemark.setVisibility(View.GONE);
      } else {
        lineRemark.setVisibility(View.VISIBLE);
        tvRemark.setVisibility(View.VISIBLE);
        tvRemark.setText(String.format("%s  %s", getContext().getString(R.string.print_remark),
          extend.stockOrderProduct.productRemark));
      }

      // Everything from here down reads the order line, so the method returns early when it is
      // absent.
      StockOrderProduct product = extend.stockOrderProduct;
      if (product == null) {
        return;
      }

      String unitName = "";
      if (!TextUtils.isEmpty(product.quantityUnitName)) {
        unitName = extend.stockOrderProduct.quantityUnitName;
      }
      this.tvProductUnit.setText(unitName);
      // A "/" is added after the price only when a unit name exists, so it reads as price per unit
      // next to tvProductUnit.
      this.tvPrice.setText(String.format("%s%s",
        ProductHelper.getStockOrderSalePrice(extend, priceScale),
        TextUtils.isEmpty(extend.stockOrderProduct.quantityUnitName) ? "" : "/"));

      //数量
      addSubView.setText(
        NumberFormatUtil.formatHalfUp(extend.stockOrderProduct.priceQuantity, quantityScale));

      String num = NumberFormatUtil.formatHalfUp(extend.stockOrderProduct.priceQuantity, quantityScale);
      tvNum.setText(
              String.format(getContext().getString(R.string.x_format_3), num, unitName));
      // A discount needs bit 0x80 of productStatus clear and at least one SKU, and only the first
      // SKU is used. A purchase price of 8 against an original price of 10 gives 0.8, shown as 80
      // with a percent sign. Ratios of 0 or below, or of 1 or above, hide the label.
      if ((extend.product.productStatus & 0x80L) == 0 && !extend.stockOrderProduct.skuList.isEmpty()) {
        StockOrderProduct.Detail detail = extend.stockOrderProduct.skuList.get(0);
        double discount = DoubleUtil.divide(detail.purchasePrice, detail.purchaseOrigionPrice);
        if (discount < 1 && discount > 0) {
          tvDiscount.setVisibility(View.VISIBLE);
          tvDiscount.setText(String.format("(%s: %s%s)", mContext.getString(R.string.discount),
                  NumberFormatUtil.formatHalfUp(discount * 100, 2), "%"));
        } else {
          tvDiscount.setVisibility(View.GONE);
        }
      } else {
        tvDiscount.setVisibility(View.GONE);
      }
      //是否是赠品
      tvGift.setVisibility(extend.stockOrderProduct.freeProductFlag ? View.VISIBLE : View.GONE);


      //辅助单位显示隐藏和数量
      if (addSubViewAux.getVisibility() == View.VISIBLE) {
        tvAuxUnit.setText(extend.stockOrderProduct.auxiliaryUnitName);
        addSubViewAux.setText(
          NumberFormatUtil.formatHalfUp(extend.stockOrderProduct.auxiliaryQuantity,
            quantityScale));
      }

      //批次效期
      if ((extend.product.batchStatus & 1L) != 0) {
        lineRemark.setVisibility(View.GONE);
        bhBatchDateView.setVisibility(View.VISIBLE);
        StockOrderProduct.Detail detail = extend.stockOrderProduct.skuList.get(0);
        boolean isExpiryDate = (extend.product.batchStatus & 4L) != 0;
        boolean isBatchNo = (extend.product.batchStatus & 2L) != 0;
        if (isExpiryDate) {
          // 失效日期
          bhBatchDateView.setExpiryDateMillis(detail.failureTime);
          // 生产日期
          bhBatchDateView.setProducedDateMillis(detail.manufactureTime);
        }

        if (isBatchNo) {
          bhBatchDateView.setBatchNum(detail.batchNo);
        }

        int state = 2;
        if (isExpiryDate && isBatchNo) {
          state = 0;
        } else if (isExpiryDate) {
          state = 1;
        }
        bhBatchDateView.setState(state);

        // 大于一条多余展示
        bhBatchDateView.setMoreVisible(extend.stockOrderProduct.skuList.size() > 1);
      } else {
        bhBatchDateView.setVisibility(View.GONE);
      }

      // 产品冲突，单位被删除、商品被删除等
      if (extend.stockOrderProduct.conflictStatus != 0) {
        tvProductHint.setBackgroundResource(R.color.kpBlue);
        String tip;
        switch (extend.stockOrderProduct.conflictStatus) {
          case 1:
            tip = getContext().getString(R.string.product_deleted);
            tvProductHint.setBackgroundResource(R.color.kpRed);
            break;
          case 3:
            tip = getContext().getString(R.string.unit_ratio_change);
            break;
          case 4:
            tip = getContext().getString(R.string.spec_block);
            break;
          case 5:
            tip = getContext().getString(R.string.unit_delete);
            break;
          case 6:
            tip = getContext().getString(R.string.spec_change);
            break;
          case 7:
            tip = getContext().getString(R.string.batch_change);
            break;
          case 8:
            tip = getContext().getString(R.string.understock);
            break;
          default:
            tip = getContext().getString(R.string.product_conflict);
            break;
        }
        tvProductHint.setText(tip);
        tvProductHint.setVisibility(View.VISIBLE);
      } else if(shopSettings.getCorporationSetting().costCalculationType != 1 && AuthorityUtils.canProduct(32L)
              && extend.stockOrderProduct.excludeCost == 1){
        tvProductHint.setBackgroundResource(R.color.lepiRed);
        tvProductHint.setText(getContext().getString(R.string.exclude_cost_tip));
        tvProductHint.setVisibility(View.VISIBLE);
      } else {
        tvProductHint.setVisibility(View.GONE);
      }
    }

    public Context getContext() {
      return context;
    }

    /**
     * Does the full row setup and then calls updateDetails. It marks disabled products and clears
     * productExtend so that stepper callbacks take the disabled path.
     */
    public void bind(ProductExtend data) {
      productExtend = data;
      tvMoneySymbol.setText(LocaleUtils.getCurrencySymbol());
      if (data != null) {
        if ((data.product.productStatus & 4L) != 0) {
          isDisabled = true;
          // 禁用的商品不参与数量修改
          productExtend = null;
        } else {
          isDisabled = false;
        }
        String proName = data.product.productName;
        // The keyword is split on single spaces and only the first case-sensitive match of each
        // part is coloured. For the name "Apple Juice" and the keyword "Juice pp", characters 6–11
        // and 1–3 are highlighted.
        if (!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(proName)) {
          // 多个关键字
          String[] keywordArray = keyword.split(" ");
          SpannableStringBuilder builder = new SpannableStringBuilder();
          builder.append(proName);
          for (String item : keywordArray) {
            int start = proName.indexOf(item);
            if (start != -1) {
              builder.setSpan(
                      new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.lepiRed)),
                      start, start + item.length(),
                      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
          }
          tvProductName.setText(builder);
        } else {
          tvProductName.setText(proName);
        }

        this.tvProductAttr.setText(ProductHelper.getAttrText(data.product));
        String imageUrl = data.product.getFirstImage();
        ImageLoader.getInstance().loadGoodsLogo("product_img_small", imageUrl, ivProductImage);
        llSameProductOrder.setVisibility(
          data.stockOrderProduct.conflictStatus == 1 ? View.GONE : View.VISIBLE);

        // cartManager must already be set, because its stepOne gives the main stepper's step size.
        // The auxiliary stepper always steps by 1.
        if (!multipleChoice) {
          addSubView.setVisibility(View.VISIBLE);
          addSubView.applyBlueTint();
          addSubView.setQty(cartManager.stepOne, quantityScale, isDisabled);
          addSubView.setListener(StockShoppingCartHolder.this::onQuantityChanged);

          if (CorpDataUtils.needsAuxiliaryUnit(data.product)) {
            tvAuxUnit.setVisibility(View.VISIBLE);
            addSubViewAux.setVisibility(View.VISIBLE);
            addSubViewAux.setQty(1, quantityScale, isDisabled);
            addSubViewAux.applyGrayTint();
            addSubViewAux.setListener(StockShoppingCartHolder.this::onAuxQuantityChanged);
          } else {
            tvAuxUnit.setVisibility(View.GONE);
            addSubViewAux.setVisibility(View.GONE);
          }
        }
        updateDetails(data);

        // Prices show only when the module check passes and the permission code 32 is granted.
        llPrice.setVisibility(
          permissionChecker.isModule2Enabled() && AuthorityUtils.canProduct(32L) ? View.VISIBLE : View.GONE);
        if (data.productEntryWareHouseRes != null) {
          // The last stock-in quantity is labelled with the product's first unit, so unitList must
          // not be empty when this data exists.
          tvLastInStock.setText(String.format("%s: %s   %s%s", getContext().getString(R.string.last_in_stock),
                  DateUtil.formatTime(data.productEntryWareHouseRes.lastEntryWareHouseTime, "yyyy-MM-dd"),
                  NumberFormatUtil.formatHalfUp(data.productEntryWareHouseRes.lastEntryWareHouseQuantity, quantityScale),
                  data.product.unitList.get(0).unitName));
        } else {
          tvLastInStock.setText(String.format("%s: %s", getContext().getString(R.string.last_in_stock),
                  getContext().getString(R.string.none)));
        }

        // The row number is 1-based: position 0 shows "1".
        tvProductSort.setText(String.valueOf(getAdapterPosition() + 1));
      }

      // Multiple-choice mode hides every editing and action control and shows the read-only
      // quantity and the select icon.
      if (multipleChoice) {
        addSubView.setVisibility(View.GONE);
        llMultipleChoice.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
        llDel.setVisibility(View.GONE);
        ivSelect.setVisibility(View.VISIBLE);
        llSameProductOrder.setVisibility(View.GONE);
        tvNum.setVisibility(View.VISIBLE);
        tvProductSort.setVisibility(View.GONE);

        if (selectedProducts != null) {
          boolean selected = selectedProducts.get(data.stockOrderProduct.stockOrderProductId) != null;
          // Inequality works as XOR. A row is drawn selected when it is in the map and allSelected
          // is false, or when it is not in the map and allSelected is true.
          ivSelect.setSelected(allSelected != selected);
        }
      }

      ivVideo.setVisibility(TextUtils.isEmpty(data.product.video) ? View.GONE : View.VISIBLE);
    }

    //item的点击监听
    @OnClick({R.id.root, R.id.ll_del, R.id.ll_same_product_order, R.id.ll_multiple_choice})
    public void onViewClicked(View v) {
      swipeLayout.closeMenu();
      if (getOnItemClickListener() != null) {
        getOnItemClickListener().onItemClick(self, v, getAdapterPosition());
      }
    }
  }
}
