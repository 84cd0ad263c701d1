/*
 * Shows shopping-cart items (ProductExtend) as rows and turns quantity edits into cart saves. A
 * full bind goes convert → bind → refreshViews, while a payload update goes convertPayloads →
 * refreshViews, which skips the keyword highlight, stepper setup, multi-select look and combo
 * layout done in bind. A quantity edit in an AddSubView reaches applyQty, which checks for
 * conflicts, delivered quantity and stock before calling
 * ProductOrderUtils.addSaleProductWithoutBarcode. That call's callback either clears the stepper
 * or asks operateListener to save the row, so operateListener must be set before editing. All
 * holders read the adapter's multi-select flags, selected ids, keyword and decimal places;
 * setSearchKeyword and setDecimalPlaces redraw, but the two mode setters do not, so the caller
 * must refresh.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.ShoppingCartRead;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.ProductOrderUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;

import java.util.List;

/**
 * @describe 购物车列表Adapter
 */

public class ShoppingCartAdapter extends BaseQuickAdapter<ProductExtend, ShoppingCartAdapter.ShoppingCartHolder> {
    /**
     * Keyed by saleProductId. The set is read together with selectAll (see bind), so with
     * selectAll on it lists the rows left unselected. The getter hands out this same instance for
     * callers to change.
     */
    private LongSparseArray<Long> selectedIds = new LongSparseArray<>();
    /**
     * Read once when the adapter is built; setDecimalPlaces overrides it and redraws.
     */
    private int qtyDecimalPlaces = KpApp.getAppComponent().getDataManager().getCorporationManager().getQualityPrecision();
    private int priceDecimalPlaces = KpApp.getAppComponent().getDataManager().getCorporationManager().getPricePrecision();
    private boolean multipleChoice;
    private boolean selectAll;
    private String searchKeyword;
    private ShoppingCartPresenter operateListener;
    /**
     * Holds this adapter so the inner holder can pass it to the item-click listener.
     */
    private ShoppingCartAdapter adapter;

    public ShoppingCartAdapter(int layoutResId, @Nullable List<ProductExtend> data) {
        super(layoutResId, data);
        adapter = this;
    }

    @Override
    protected void convert(@NonNull ShoppingCartHolder helper, ProductExtend item) {
        // A full bind rebuilds every part of the row.
        helper.bind(item);
    }

    @Override
    protected void convertPayloads(@NonNull ShoppingCartHolder helper, ProductExtend item, @NonNull List<Object> payloads) {
        // Any payload, whatever its content, only redraws the item-dependent text and visibility;
        // stepper listeners and layout rules stay as the last bind left them.
        helper.refreshViews(item);
    }

    class ShoppingCartHolder extends BaseViewHolder {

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
        @BindView(R.id.add_sub_view)
        AddSubView addSubView;
        @BindView(R.id.add_sub_view_aux)
        AddSubView addSubViewAux;
        @BindView(R.id.iv_multiple)
        ImageView ivMultiple;
        @BindView(R.id.tv_order_qty)
        TextView tvOrderQty;
        @BindView(R.id.tv_money_symbol)
        TextView tvMoneySymbol;
        @BindView(R.id.tv_discount)
        TextView tvDiscount;
        @BindView(R.id.tv_product_sort)
        TextView tvProductSort;
        @BindView(R.id.tv_qty_unit_total_and_shipped)
        TextView tvQtyUnitTotalAndShipped;
        @BindView(R.id.tv_combo_detail)
        TextView tvComboDetail;
        @BindView(R.id.tv_combo)
        TextView tvCombo;
        @BindView(R.id.iv_video)
        protected ImageView ivVideo;
        @BindView(R.id.tv_spec_detail)
        TextView tvSpecDetail;
        @BindView(R.id.tv_gift)
        TextView tvGift;
        @BindView(R.id.tv_aux_unit)
        TextView tvAuxUnit;
        @BindView(R.id.tv_batch_type)
        TextView tvBatchType;
        @BindView(R.id.ll_combo_detail)
        RelativeLayout rlComboDetail;
        @BindView(R.id.empty)
        View empty;
        @BindView(R.id.ll_del)
        LinearLayout llDel;
        @BindView(R.id.ll_same_product_order)
        LinearLayout llSameProductOrder;
        @BindView(R.id.ll_multiple_choice)
        LinearLayout llMultipleChoice;
        @BindView(R.id.swipe_layout)
        SwipeMenuLayout swipeLayout;
        private Context context;
        /**
         * Recomputed in every bind from bit 4 of productStatus. refreshViews reads it to choose
         * between the editable stepper and the read-only quantity text.
         */
        private boolean specBlocked; // 规格限制
        /**
         * The row's item, used by the quantity handlers. bind sets it to null for a spec-blocked
         * product; the steppers that read it are hidden for such rows in both modes.
         */
        private ProductExtend productExtend;

        /**
         * The context is taken from the row view, and the views are bound once here for the
         * holder's whole life.
         */
        ShoppingCartHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        /**
         * Main-unit stepper handler; the aux-unit handler below shares applyQty and differs only
         * in the flag.
         */
        private void onQtyChanged(double qty) {
            applyQty(qty, false);
        }

        private void onAuxQtyChanged(double auxQty) {
            applyQty(auxQty, true);
        }

        /**
         * The checks run in order, and each refusal returns early. An info conflict puts back the
         * saved total and forwards the tap as an item click on addSubView. Conflict status 1 shows
         * a toast and puts back the total. A drop below the delivered quantity is refused for the
         * main unit only. An item with no detail shows a toast. Only the first detail is edited,
         * and main-unit values are limited by stock before the save.
         */
        private void applyQty(double value, boolean isAuxUnit) {
            if (productExtend.saleProduct.isInfoConflict()) {
                addSubView.setText(NumberFormatUtil.formatHalfUp(productExtend.saleProduct.totalQty,
                        qtyDecimalPlaces));
                if (getOnItemClickListener() != null) {
                    // Hands the tap to the screen's item-click listener at this position with
                    // addSubView as the view, so that listener can handle the conflicted product.
                    getOnItemClickListener().onItemClick(adapter, addSubView, getAdapterPosition());
                }
                return;
            }
            if (productExtend.saleProduct.conflictStatus == 1) {
                ToastUtils.showShortToastRes(R.string.edit_shopping_cart_product_error);
                addSubView.setText(NumberFormatUtil.formatHalfUp(productExtend.saleProduct.totalQty,
                        qtyDecimalPlaces));
                return;
            }
            // The aux unit skips the delivery check, so only main-unit quantities are held at or
            // above what has been delivered.
            if (!isAuxUnit && checkDeliverConflict(value)) {
                addSubView.setText(NumberFormatUtil.formatHalfUp(productExtend.saleProduct.totalQty,
                        qtyDecimalPlaces));
                return;
            }
            if (productExtend.saleProduct.details.size() != 0) {
                SaleOrderData.Detail detail = productExtend.saleProduct.details.get(0);
                double qty;
                if (!isAuxUnit) {
                    int unitIndex = detail.unitIndex;
                    // The detail's unit index must point into the product's unit list, or the unit
                    // lookup below would go out of range.
                    if (unitIndex >= productExtend.product.unitList.size()) {
                        ToastUtils.showShortToastRes(R.string.add_order_error_hint);
                        return;
                    }
                    double delivedQuantity = ProductOrderUtils.getProductDeliverQuantity(productExtend, detail);
                    // Limits the requested value using the delivered quantity, the product's stock
                    // and the detail's unit; the result, not the raw value, is what gets saved.
                    qty = ProductHelper.limitSaleQuantity(value, delivedQuantity, productExtend.product.productStock,
                            productExtend.product.unitList.get(unitIndex));
                    // With on-hand stock checking on, a rise to a positive quantity of a product
                    // with no stock is refused unless AuthorityUtils.canOrder(1024L) allows it.
                    if (qty > 0 && qty > productExtend.saleProduct.totalQty && productExtend.product.productStock <= 0
                            && KpApp.getAppComponent().getModuleChecker().isModule1Enabled() && !AuthorityUtils.canOrder(1024L)) {
                        addSubView.setText(NumberFormatUtil.formatHalfUp(productExtend.saleProduct.totalQty,
                                qtyDecimalPlaces));
                        return;
                    }
                } else {
                    // Aux-unit values are passed through unchanged; their limiting, if any,
                    // happens inside addSaleProductWithoutBarcode.
                    qty = value;
                }
                ProductOrderUtils.addSaleProductWithoutBarcode(productExtend, CorporationManager.getSaleOrderConfig(), qty,
                        isAuxUnit, qtyChangeCallback);
            } else {
                ToastUtils.showShortToastText("details size=0!");
            }
        }

        /**
         * Called when the cart update finishes. If the quantity was limited, the stepper that sent
         * it is emptied, chosen by isAuxUnit. Otherwise the updated item is saved at the holder's
         * current adapter position, and both trailing flags are false.
         */
        private ProductOrderUtils.ProductExtendCallback qtyChangeCallback
                = new ProductOrderUtils.ProductExtendCallback() {
            @Override
            public void onResult(boolean isLimit, boolean isAuxUnit, double actualQty, final ProductExtend productExtend) {
                if (isLimit) {
                    if (!isAuxUnit) {
                        addSubView.setText("");
                    } else {
                        addSubViewAux.setText("");
                    }
                } else {
                    operateListener.saveCartProduct(getAdapterPosition(), productExtend, false, false);
                }
            }
        };

        @OnClick({R.id.tv_combo_detail, R.id.tv_spec_detail, R.id.ll_del, R.id.ll_same_product_order,
                R.id.ll_multiple_choice, R.id.root})
        public void onViewClicked(View view) {
            // Closing the swipe menu first keeps a tap on the delete or same-product action from
            // leaving the row open. The listener is then told which view was tapped, and it tells
            // the actions apart by that view's id.
            swipeLayout.closeMenu();
            if (getOnItemClickListener() != null) {
                getOnItemClickListener().onItemClick(adapter, view, getAdapterPosition());
            }
        }

        /**
         * Returns true, and shows a modal dialog the user must press to close, when the cart is
         * not a draft, its delivery type is 1, and the value would move back past the delivered
         * quantity. For example, with 5 delivered, 3 is refused and 6 passes. With -2 delivered,
         * -1 is refused and -3 passes. With 0 delivered, nothing is refused.
         */
        private boolean checkDeliverConflict(double value) {
            ShoppingCartRead cart = KpApp.getAppComponent().getDataManager().getOrderManager()
                    .getCartRead();
            if (!cart.isDraft()) {
                if (cart.getDeliveryType() == 1) {
                    double deliverQty = productExtend.saleProduct.realDeliverQuantity;
                    if ((deliverQty > 0 && value < deliverQty) ||
                            (deliverQty < 0 && value > deliverQty)) {
                        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
                        builder.setTitleText(getContext().getString(R.string.update_qty_error));
                        OneButtonDialog dialog = builder.build(getContext());
                        // Neither the back key nor a tap outside can close the dialog, so the user
                        // has to press its button.
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setClickListener(v -> {
                            dialog.dismiss();
                        });
                        dialog.show();
                        return true;
                    }
                }
            }
            return false;
        }

        public Context getContext() {
            return context;
        }

        /**
         * Any non-zero status shows the hint band. Most codes use the lepiRed background, status 1
         * switches to kpRed, and unknown codes fall back to the generic conflict text.
         */
        private void updateConflictHint(ProductExtend productExtend) {
            // 更新冲突提示
            if (productExtend.saleProduct.conflictStatus != 0) {
                tvProductHint.setBackgroundResource(R.color.lepiRed);
                String conflictStr = "";
                switch (productExtend.saleProduct.conflictStatus) {
                    case 8:// 库存不足
                        conflictStr = getContext().getString(R.string.understock);
                        break;
                    case 5:// 单位已被删除
                        conflictStr = getContext().getString(R.string.unit_delete);
                        break;
                    case 3:// 单位比例已修改
                        conflictStr = getContext().getString(R.string.unit_ratio_change);
                        break;
                    case 1:// 产品已被删除
                        conflictStr = getContext().getString(R.string.product_deleted);
                        tvProductHint.setBackgroundResource(R.color.kpRed);
                        break;
                    case 4:// 规格被限制
                        conflictStr = getContext().getString(R.string.spec_block);
                        break;
                    case 9:// 规格已修改
                        conflictStr = getContext().getString(R.string.spec_change);
                        break;
                    case 10:// 批号变更
                        conflictStr = getContext().getString(R.string.batch_change);
                        break;
                    case 11:// 辅助单位变更
                        conflictStr = getContext().getString(R.string.auxiliary_unit_change);
                        break;
                    default:
                        conflictStr = getContext().getString(R.string.product_conflict);
                }
                tvProductHint.setText(conflictStr);
                tvProductHint.setVisibility(View.VISIBLE);
            } else {
                tvProductHint.setVisibility(View.GONE);
            }
        }

        /**
         * Redraws only what depends on the item's current values, so bind and payload updates
         * share it. When the item has no detail, the unit, price and quantity views keep whatever
         * they showed before.
         */
        private void refreshViews(ProductExtend productExtend) {
            if (productExtend == null) {
                return;
            }
            updateConflictHint(productExtend);
            // 更新备注
            if (!TextUtils.isEmpty(productExtend.saleProduct.remark)) {
                lineRemark.setVisibility(View.VISIBLE);
                tvRemark.setVisibility(View.VISIBLE);
                tvRemark.setText(String.format("%s  %s", getContext().getString(R.string.print_remark), productExtend
                        .saleProduct
                        .remark));
            } else {
                tvRemark.setText("");
                tvRemark.setVisibility(View.GONE);
                lineRemark.setVisibility(View.GONE);
            }

            // Cleared on every pass so a recycled row never shows the read-only quantity of a row
            // bound earlier; it is refilled only for spec-blocked items.
            tvOrderQty.setText("");
            // 更新产品单位
            String qtyAndUnit = "";
            boolean showQty = false;
            if (productExtend.saleProduct.details.size() > 0) {
                SaleOrderData.Detail detail = productExtend.saleProduct.details.get(0);
                tvProductUnit.setText(!TextUtils.isEmpty(detail.unitName)
                        ? String.format("/%s", detail.unitName) : "");
                tvPrice.setText(ProductHelper.getSalePriceRange(productExtend.product, productExtend.saleProduct,
                        priceDecimalPlaces));
                if (!specBlocked) {
                    addSubView.setText(NumberFormatUtil.formatHalfUp(productExtend.saleProduct.totalQty,
                            qtyDecimalPlaces));
                } else {
                    // 更新数量
                    showOrderQty(productExtend);
                }
                // A return of -1 means no stock figure for this unit, and the stock line then
                // stays hidden unless a shipped quantity is shown.
                double stockQty = ProductHelper.getValidQtyForUnit(productExtend.product, productExtend.saleProduct
                        .totalQty, detail.unitIndex);
                if (stockQty != -1) {
                    showQty = true;
                    qtyAndUnit = ProductHelper.formatStock(stockQty, productExtend.product, qtyDecimalPlaces);
                }
                // 更新辅助单位
                if (addSubViewAux.getVisibility() == View.VISIBLE) {
                    tvAuxUnit.setText(detail.auxiliaryUnitName);
                    if (!specBlocked) {
                        addSubViewAux.setText(NumberFormatUtil.formatHalfUp(detail.auxiliaryQuantity, qtyDecimalPlaces));
                    }
                }
            }
            // 更新已赠送标签
            tvGift.setVisibility(productExtend.saleProduct.isFree() ? View.VISIBLE : View.GONE);
            // 更新已发货数量
            if (productExtend.saleProduct.realDeliverQuantity != 0) {
                String sentStr = String.format(getContext().getString(R.string.sent_format),
                        NumberFormatUtil.formatHalfUp(Double.valueOf(productExtend.saleProduct.realDeliverQuantity),
                                priceDecimalPlaces), "");
                // Joins the stock and shipped texts with a comma when both exist, giving "stock,
                // sent", or shows the shipped text alone.
                qtyAndUnit = !TextUtils.isEmpty(qtyAndUnit) ? String.format("%s, %s", qtyAndUnit, sentStr) : sentStr;
                // 已发货的产品不可删除
                llDel.setVisibility(View.GONE);
                showQty = true;
            } else {
                llDel.setVisibility(View.VISIBLE);
            }
            tvQtyUnitTotalAndShipped.setText(qtyAndUnit);
            // The line is shown if either stock or a shipped quantity was produced.
            tvQtyUnitTotalAndShipped.setVisibility(showQty ? View.VISIBLE : View.GONE);
            // 折扣率
            if ((productExtend.product.productStatus & 0x80L) == 0 &&
                    productExtend.saleProduct.discountRatio < 1 && productExtend.saleProduct.discountRatio > 0) {
                tvDiscount.setVisibility(View.VISIBLE);
                String stringBuilder = String.format(mContext.getString(R.string.order_product_discount_format),
                        productExtend.saleProduct.details.get(0).priceName,
                        NumberFormatUtil.formatHalfUp(Double.valueOf(productExtend.saleProduct
                                .discountRatio * 100), 2), "%").replace(" ", "");
                tvDiscount.setText(stringBuilder);
            } else {
                tvDiscount.setVisibility(View.GONE);
            }

            // 更新批次发货类型
            int type = productExtend.saleProduct.batchDeliveryType;
            // Only types 1 to 5 have labels; any other value clears the text so a recycled row
            // shows none.
            int resId = 0;
            switch (type) {
                case 1:
                    resId = R.string.batch_item1;
                    break;
                case 2:
                    resId = R.string.batch_item2;
                    break;
                case 3:
                    resId = R.string.batch_item3;
                    break;
                case 4:
                    resId = R.string.batch_item4;
                    break;
                case 5:
                    resId = R.string.batch_item5;
                    break;
            }
            if (resId != 0) {
                tvBatchType.setText(resId);
            } else {
                tvBatchType.setText("");
            }
        }

        /**
         * 显示订货数量
         */
        private void showOrderQty(ProductExtend productExtend) {
            // Reads details.get(0) with no size check, so callers must pass an item with at least
            // one detail. Here that is true of the refreshViews caller but is not checked on the
            // multi-select path.
            SaleOrderData.Detail detail = productExtend.saleProduct.details.get(0);
            tvOrderQty.setText(String.format(getContext().getString(R.string.x_format_3),
                    NumberFormatUtil.formatHalfUp(Double.valueOf(productExtend.saleProduct.totalQty), qtyDecimalPlaces),
                    !TextUtils.isEmpty(detail.unitName) ? detail.unitName : ""));
        }

        /**
         * Full row setup. It stores the item, works out whether the product is spec-blocked,
         * highlights the search keywords, shows the conflict hint, sets up the steppers for normal
         * mode, stores the discount ratio, redraws through refreshViews, then applies the
         * multi-select look and the combo layout. The currency symbol and the 1-based row number
         * are set even when the item is null.
         */
        public void bind(ProductExtend productExtend) {
            this.productExtend = productExtend;
            tvMoneySymbol.setText(LocaleUtils.getCurrencySymbol());
            if (productExtend != null) {
                Product product = productExtend.product;

                // 是否规格限制
                specBlocked = (product.productStatus & 4L) != 0;
                if (specBlocked) {
                    this.productExtend = null;
                }

                String productName = product.productName;
                // Each space-separated keyword colors only its first case-sensitive match. For
                // example, "red tea" in "red tea cup" colors characters 0–3 and 4–7.
                if (!TextUtils.isEmpty(searchKeyword) && !TextUtils.isEmpty(productName)) {
                    String[] keys = searchKeyword.split(" ");
                    SpannableStringBuilder spanStr = new SpannableStringBuilder();
                    spanStr.append(productName);
                    for (String key : keys) {
                        int start = productName.indexOf(key);
                        if (start != -1) {
                            spanStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.lepiRed)), start,
                                    key.length() + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    tvProductName.setText(spanStr);
                } else {
                    tvProductName.setText(productName);
                }
                tvProductAttr.setText(ProductHelper.getAttrText(productExtend.product));
                // 加载图片
                String url = productExtend.product.getFirstImage();
                ImageLoader.getInstance().loadGoodsLogo("product_img_small", url, ivProductImage);

                // 更新冲突提示
                updateConflictHint(productExtend);

                // 是否可同货下单
                llSameProductOrder.setVisibility(productExtend.saleProduct.conflictStatus != 1
                        ? View.VISIBLE : View.GONE);
                // 更新价钱&数量
                if (!multipleChoice) {
                    // In multi-select mode this setup is skipped and the later block hides the
                    // steppers instead. Listeners set in an earlier bind of this recycled holder
                    // are left in place.
                    if (!specBlocked) {
                        tvSpecDetail.setVisibility(View.GONE);
                        addSubView.setVisibility(View.VISIBLE);
                        addSubView.setQtyConfig(CorporationManager.getSaleOrderConfig().productNum, qtyDecimalPlaces,
                                specBlocked, false);
                        addSubView.setListener(this::onQtyChanged);
                        if (CorpDataUtils.needsAuxiliaryUnit(productExtend.product)) {
                            tvAuxUnit.setVisibility(View.VISIBLE);
                            addSubViewAux.setVisibility(View.VISIBLE);
                            addSubViewAux.setQtyConfig(1.0, qtyDecimalPlaces, specBlocked, false);
                            addSubViewAux.applyGrayTint();
                            addSubViewAux.setListener(this::onAuxQtyChanged);
                        } else {
                            tvAuxUnit.setVisibility(View.GONE);
                            addSubViewAux.setVisibility(View.GONE);
                        }
                    } else {
                        tvAuxUnit.setVisibility(View.GONE);
                        addSubView.setVisibility(View.GONE);
                        addSubViewAux.setVisibility(View.GONE);
                        tvSpecDetail.setVisibility(View.VISIBLE);
                    }
                }

                // 更新折扣率
                if (productExtend.saleProduct.details.size() > 0) {
                    SaleOrderData.Detail detail = productExtend.saleProduct.details.get(0);
                    // The ratio is stored on the item, so refreshViews and later payload refreshes
                    // read the value computed here.
                    productExtend.saleProduct.discountRatio = DoubleUtil.divide(detail.selectPrice, detail.price);
                }
                refreshViews(productExtend);

                // 是否多选状态
                if (multipleChoice) {
                    empty.setVisibility(View.GONE);
                    llDel.setVisibility(View.GONE);
                    addSubView.setVisibility(View.GONE);
                    addSubViewAux.setVisibility(View.GONE);
                    tvSpecDetail.setVisibility(View.GONE);
                    llMultipleChoice.setVisibility(View.GONE);
                    llSameProductOrder.setVisibility(View.GONE);
                    ivMultiple.setVisibility(View.VISIBLE);
                    // The mark is selectAll XOR membership. With selectAll off, a listed id is
                    // selected; with selectAll on, a listed id is unselected and every other row
                    // is selected.
                    boolean isMultipleSelected = selectedIds.get(productExtend.saleProduct.saleProductId) != null;
                    ivMultiple.setSelected(!(selectAll == isMultipleSelected));
                    showOrderQty(productExtend);
                }

                if ((productExtend.product.productStatus & 0x40L) == 0) {
                    tvCombo.setVisibility(View.GONE);
                    tvComboDetail.setVisibility(View.GONE);
                } else {
                    tvCombo.setVisibility(View.VISIBLE);
                    tvComboDetail.setVisibility(View.VISIBLE);
                }
                ivVideo.setVisibility(TextUtils.isEmpty(productExtend.product.video) ? View.GONE : View.VISIBLE);
                // The combo detail block sits under the stock/shipped line when that line is shown
                // or the aux stepper is not gone; otherwise it sits under the discount text. This
                // has to run after refreshViews has set those visibilities.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlComboDetail.getLayoutParams();
                params.addRule(RelativeLayout.BELOW, tvQtyUnitTotalAndShipped.getVisibility() == View.VISIBLE ||
                        addSubViewAux.getVisibility() != View.GONE ? R.id.tv_qty_unit_total_and_shipped : R.id.tv_discount);
                rlComboDetail.setLayoutParams(params);
            }
            // The row number is 1-based, so position 0 shows "1".
            tvProductSort.setText(String.valueOf(getAdapterPosition() + 1));
        }
    }

    public ShoppingCartPresenter getOperateListener() {
        return operateListener;
    }

    public void setOperateListener(ShoppingCartPresenter operateListener) {
        this.operateListener = operateListener;
    }

    public LongSparseArray<Long> getSelectedIds() {
        return selectedIds;
    }

    /**
     * This does not redraw; the caller must refresh for rows to switch mode.
     */
    public void setMultipleChoice(boolean multipleChoice) {
        this.multipleChoice = multipleChoice;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    /**
     * Redraws every row so each holder's bind re-applies the highlight.
     */
    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
        notifyDataSetChanged();
    }

    /**
     * Note the argument order, price first then quantity. Every row is redrawn so the new
     * precision applies.
     */
    public void setDecimalPlaces(int priceDecimalPlaces, int qtyDecimalPlaces) {
        this.qtyDecimalPlaces = qtyDecimalPlaces;
        this.priceDecimalPlaces = priceDecimalPlaces;
        notifyDataSetChanged();
    }
}
