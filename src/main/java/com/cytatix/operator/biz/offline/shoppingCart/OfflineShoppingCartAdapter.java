/*
 * Binds each OfflineProductExtend of an offline shopping cart to a row showing name with search
 * matches coloured, image, conflict hint, price, discount, remark, stock, shipped quantity and
 * quantity steppers. convert hands each item to the holder's bindItem, which chooses the row's
 * mode (editable, unavailable or multiple-choice) and then calls bindDetails for the order
 * figures. Stepper input goes through editQty to ProductOrderUtils, whose callback hands the
 * changed item to the OfflineShoppingCartPresenter2 listener, while taps on clickable parts go to
 * the adapter's item click listener. searchKey, multipleChoice, selectAll and the selected-eid map
 * are shared by all rows.
 */
package com.cytatix.operator.biz.offline.shoppingCart;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.ProductOrderUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfflineShoppingCartAdapter extends BaseQuickAdapter<OfflineProductExtend,
        OfflineShoppingCartAdapter.OfflineShoppingCartHolder> {

    /**
     * The adapter itself, used by the inner holder as the first argument when forwarding clicks to
     * the item click listener.
     */
    private OfflineShoppingCartAdapter self;
    /**
     * Receives each successful quantity change; it must be set before a stepper edit completes,
     * because qtyCallback calls it without a null check.
     */
    private OfflineShoppingCartPresenter2 listener;
    /**
     * Keyed by eid; only whether a key maps to a non-null value is read here. Its meaning flips
     * with selectAll, as shown in bindItem.
     */
    private Map<String, String> selectedEids = new HashMap<>();
    private boolean multipleChoice;
    private boolean selectAll;
    private String searchKey;
    /**
     * Both decimal settings are read once in the constructor, so later changes reach rows only
     * through a new adapter.
     */
    private int qtyDecimals;
    private int priceDecimals;

    public OfflineShoppingCartAdapter(int layoutResId, @Nullable List<OfflineProductExtend> data) {
        super(layoutResId, data);

        self = this;
        qtyDecimals = CorpDataUtils.getDecimalPlaces();
        priceDecimals = CorpDataUtils.getDataVersion();
    }

    @Override
    protected void convert(@NonNull OfflineShoppingCartHolder holder, OfflineProductExtend item) {
        holder.bindItem(item);
    }

    public OfflineShoppingCartPresenter2 getListener() {
        return listener;
    }

    public Map<String, String> getSelectedEids() {
        return selectedEids;
    }

    /**
     * Does not refresh rows; the caller must notify the adapter for the new mode to show.
     */
    public void setMultipleChoice(boolean multipleChoice) {
        this.multipleChoice = multipleChoice;
    }

    /**
     * Unlike the other setters, this one rebinds every row so the highlighting updates at once.
     */
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh rows; the caller must notify the adapter for the ticks to update.
     */
    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    public void setListener(OfflineShoppingCartPresenter2 listener) {
        this.listener = listener;
    }

    class OfflineShoppingCartHolder extends BaseViewHolder {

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
        @BindView(R.id.tv_spec_detail)
        TextView tvSpecDetail;
        @BindView(R.id.tv_qty_unit_total_and_shipped)
        TextView tvQtyUnitTotalAndShipped;
        @BindView(R.id.tv_aux_unit)
        TextView tvAuxUnit;
        @BindView(R.id.tv_gift)
        TextView tvGift;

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

        private OfflineProductExtend item;
        private boolean unavailable;

        OfflineShoppingCartHolder(View view) {
            super(view);
            context = view.getContext();
            ButterKnife.bind(this, view);
        }

        public Context getContext() {
            return context;
        }

        /**
         * Sets the row's mode before bindDetails runs, because bindDetails reads unavailable and
         * addSubViewAux's visibility. The multiple-choice block runs last so it can hide controls
         * the earlier steps made visible. A null item changes only the currency symbol and the
         * sort number.
         */
        public void bindItem(OfflineProductExtend offlineProductExtend) {
            item = offlineProductExtend;
            tvMoneySymbol.setText(LocaleUtils.getCurrencySymbol());
            if (offlineProductExtend != null) {
                Product product = offlineProductExtend.product;

                // 处理商品下架状态. 下架的商品只显示已下单的数量
                if ((product.productStatus & 4) == 0) {
                    unavailable = false;
                } else {
                    unavailable = true;
                    item = null;
                }

                String productName = product.productName;
                if (!TextUtils.isEmpty(searchKey) && !TextUtils.isEmpty(productName)) {
                    // Each space-separated word is coloured only at its first occurrence; for key
                    // "red tea" and name "red tea red", characters 0-3 and 4-7 are coloured and
                    // the second "red" is not.
                    String[] split = searchKey.split(" ");

                    SpannableStringBuilder builder = new SpannableStringBuilder();// 高亮搜索关键字
                    builder.append(productName);
                    for (String str : split) {
                        int start = productName.indexOf(str);
                        if (start != -1) {
                            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                                    R.color.lepiRed)), start, start + str.length(), Spannable
                                    .SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    tvProductName.setText(builder);
                } else {
                    tvProductName.setText(productName);
                }

                tvProductAttr.setText(ProductHelper.getAttrText(offlineProductExtend.product));

                String svcurl = offlineProductExtend.product.getFirstImage();
                ImageLoader.getInstance().loadGoodsLogo("product_img_small", svcurl, ivProductImage);

                // conflictStatus 0 hides the hint; 1 shows product_deleted on kpRed and also hides
                // the same-product-order button; any other value shows product_conflict on
                // lepiRed.
                if (offlineProductExtend.saleProduct.conflictStatus != 0) {
                    tvProductHint.setBackgroundResource(R.color.kpRed);
                    String content = getContext().getString(R.string
                            .product_deleted);
                    if (offlineProductExtend.saleProduct.conflictStatus != 1) {
                        content = getContext().getString(R.string
                                .product_conflict);
                        tvProductHint.setBackgroundResource(R.color
                                .lepiRed);
                    }
                    tvProductHint.setText(content);
                    tvProductHint.setVisibility(View.VISIBLE);
                } else {
                    tvProductHint.setVisibility(View.GONE);
                }
                llSameProductOrder.setVisibility(offlineProductExtend.saleProduct.conflictStatus ==
                        1
                        ? View.GONE : View.VISIBLE);

                if (!unavailable) {
                    tvSpecDetail.setVisibility(View.GONE);
                    tvAuxUnit.setVisibility(View.VISIBLE);
                    addSubView.setVisibility(View.VISIBLE);

                    // The main stepper uses the corporation's quantity step and the auxiliary one
                    // a step of 1.0; both round to qtyDecimals, and unavailable is always false
                    // here.
                    addSubView.setQtyConfig(CorporationManager.getCorpFlagConfig().quantityStep,
                            qtyDecimals,
                            unavailable, false);
                    addSubView.setListener(qty -> onQtyInput(qty));
                    if (CorpDataUtils.needsAuxiliaryUnit(offlineProductExtend.product)) {
                        tvAuxUnit.setVisibility(View.VISIBLE);
                        addSubViewAux.setVisibility(View.VISIBLE);
                        addSubViewAux.setQtyConfig(1.0, qtyDecimals, unavailable, false);
                        addSubViewAux.applyGrayTint();
                        addSubViewAux.setListener(qty -> onAuxQtyInput(qty));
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

                // discountRatio must be set before bindDetails, which reads it; for example
                // selectPrice 8 and price 10 give 0.8, shown as an 80% discount. With no details
                // the earlier ratio stays.
                if (offlineProductExtend.saleProduct.details.size() > 0) {
                    SaleOrderData.Detail detail = offlineProductExtend.saleProduct.details.get(0);
                    offlineProductExtend.saleProduct.discountRatio = DoubleUtil.divide(detail
                            .selectPrice, detail.price);
                }
                bindDetails(offlineProductExtend);

                // In multiple-choice mode the steppers, spec link and the delete, multiple-choice
                // and same-product-order buttons are hidden, and the quantity is shown read-only.
                if (multipleChoice) {
                    empty.setVisibility(View.GONE);
                    llDel.setVisibility(View.GONE);

                    addSubView.setVisibility(View.GONE);
                    addSubViewAux.setVisibility(View.GONE);
                    tvSpecDetail.setVisibility(View.GONE);
                    llMultipleChoice.setVisibility(View.GONE);
                    llSameProductOrder.setVisibility(View.GONE);
                    ivMultiple.setVisibility(View.VISIBLE);
                    boolean checked = selectedEids.get(offlineProductExtend.eid) != null;
                    // selectAll turns the map into an exclusion list: with selectAll false a row
                    // is ticked when its eid is in the map, and with selectAll true it is ticked
                    // when it is not.
                    ivMultiple.setSelected(!selectAll == checked);

                    showOrderQty(offlineProductExtend);
                }
            }
            // Shows the 1-based position, so the first row reads 1.
            tvProductSort.setText(String.valueOf(getAdapterPosition() + 1));
        }

        /**
         * On error the edited stepper's text is blanked; on success the changed sale data goes
         * into the held item, which is the copy made in editQty, and the listener receives it with
         * this row's position.
         */
        private ProductOrderUtils.SaleCallback qtyCallback = new ProductOrderUtils.SaleCallback() {
            @Override
            public void onResult(boolean error, boolean aux, double quantity, Product
                    changedProduct, SaleOrderData changedSaleProduct) {
                if (error) {
                    if (!aux) {
                        addSubView.setText(" ");
                    } else {
                        addSubViewAux.setText("");
                    }
                } else {
                    item.saleProduct = changedSaleProduct;
                    listener.addOrUpdateProduct(item, getAdapterPosition());
                }
            }
        };

        private void onQtyInput(double qty) {
            editQty(qty, false);
        }

        private void onAuxQtyInput(double qty) {
            editQty(qty, true);
        }

        /**
         * An unavailable row forwards the tap as an item click with addSubView as the view.
         * Otherwise item is replaced by SerializeUtil.deepCopy's result before ProductOrderUtils
         * works on it, so the object passed to the listener is not the adapter's list entry. An
         * item with no details only shows a toast.
         */
        private void editQty(double qty, boolean isAux) {
            if (unavailable) {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(self, addSubView, getAdapterPosition());
                }
            } else {
                if (item.saleProduct.details.size() != 0) {
                    item = SerializeUtil.deepCopy(item);
                    ProductOrderUtils.addOfflineSaleProductWithoutBarcode(item, CorporationManager
                            .getCorpFlagConfig(), qty, isAux, qtyCallback);
                } else {
                    ToastUtils.showShortToastText("details size=0!");
                }
            }
        }

        /**
         * Formats totalQty to qtyDecimals and shows it with the first detail's unit name, or with
         * no unit when that name is empty.
         */
        private void showOrderQty(OfflineProductExtend offlineProductExtend) {
            SaleOrderData.Detail firstDetail = offlineProductExtend.saleProduct.details.get(0);
            String unit = !TextUtils.isEmpty(firstDetail.unitName) ? firstDetail.unitName : "";
            String qtyStr = NumberFormatUtil.formatHalfUp(Double.valueOf(offlineProductExtend.saleProduct
                    .totalQty), qtyDecimals);
            tvOrderQty.setText(String.format(getContext().getString(R.string
                    .x_format_3), qtyStr, unit));
        }

        /**
         * Fills the remark, price, quantity, stock, discount, gift and shipped lines. Stock text
         * and shipped text share one line, for example "12" and the sent_format text become "12, "
         * followed by that text; the line shows only when at least one part exists.
         */
        private void bindDetails(OfflineProductExtend offlineProductExtend) {
            if (offlineProductExtend != null) {
                String hashString = "";
                boolean hasDetail = false;
                if (!TextUtils.isEmpty(offlineProductExtend.saleProduct.remark)) {
                    lineRemark.setVisibility(View.VISIBLE);
                    tvRemark.setVisibility(View.VISIBLE);
                    tvRemark.setText(String.format("%s  %s", getContext().getString(R.string
                            .print_remark), offlineProductExtend.saleProduct.remark));
                } else {
                    tvRemark.setText("");
                    tvRemark.setVisibility(View.GONE);
                    lineRemark.setVisibility(View.GONE);
                }

                // Cleared first so a recycled row shows no old value; showOrderQty fills it again
                // for unavailable rows.
                tvOrderQty.setText("");

                if (offlineProductExtend.saleProduct.details.size() > 0) {
                    SaleOrderData.Detail firstDetail = offlineProductExtend.saleProduct.details
                            .get(0);
                    tvProductUnit.setText(!TextUtils.isEmpty(firstDetail.unitName) ? firstDetail
                            .unitName : "");
                    // The price gets a trailing "/" only when a unit name exists, so it reads as a
                    // price per the unit shown in tvProductUnit.
                    tvPrice.setText(String.format("%s%s", ProductHelper.getSalePriceRange
                                    (offlineProductExtend.product,
                                            offlineProductExtend
                                                    .saleProduct, priceDecimals),
                            !TextUtils.isEmpty(firstDetail.unitName) ? "/" : ""));

                    if (!unavailable) {
                        addSubView.setText(NumberFormatUtil.formatHalfUp(offlineProductExtend
                                .saleProduct.totalQty, qtyDecimals));
                    } else {
                        showOrderQty(offlineProductExtend);
                    }

                    double realStock = ProductHelper.getValidQtyForUnit(offlineProductExtend
                            .product, offlineProductExtend
                            .saleProduct.totalQty, firstDetail.unitIndex);
                    // A value of -1 means there is no stock figure, so the stock part is left out.
                    if (realStock != -1) {
                        String qtyStr = ProductHelper.formatStock(realStock, offlineProductExtend
                                .product, qtyDecimals);
                        hashString = qtyStr;
                        hasDetail = true;
                    }

                    double discountRatio = offlineProductExtend.saleProduct.discountRatio;
                    // Only a ratio strictly between 0 and 1 counts as a discount; 0, 1 or more
                    // hides the label.
                    if (!(discountRatio < 1 && discountRatio > 0)) {// 无折扣
                        tvDiscount.setVisibility(View.GONE);
                    } else { // 折扣
                        tvDiscount.setVisibility(View.VISIBLE);
                        String discountText = String.format(mContext.getString(R.string
                                        .order_product_discount_format),
                                offlineProductExtend.saleProduct.details.get(0).priceName,
                                NumberFormatUtil.formatHalfUp(Double.valueOf(offlineProductExtend.saleProduct
                                        .discountRatio * 100), 2), "%");
                        tvDiscount.setText(discountText.replace(" ", ""));
                    }

                    // Relies on bindItem having set addSubViewAux's visibility earlier in the same
                    // bind.
                    if (addSubViewAux.getVisibility() == View.VISIBLE) {
                        tvAuxUnit.setText(firstDetail.auxiliaryUnitName);
                        if (!unavailable) {
                            addSubViewAux.setText(NumberFormatUtil.formatHalfUp(firstDetail
                                    .auxiliaryQuantity, qtyDecimals));
                        }
                    }

                    tvGift.setVisibility(offlineProductExtend.saleProduct.isFree() ? View.VISIBLE
                            : View.GONE);
                }
                // Any shipped quantity hides the delete button; with nothing shipped the button is
                // shown.
                if (offlineProductExtend.saleProduct.realDeliverQuantity != 0) {
                    String shipStr = NumberFormatUtil.formatHalfUp(Double.valueOf(offlineProductExtend.saleProduct
                            .realDeliverQuantity), priceDecimals);
                    shipStr = String.format(getContext().getString(R.string.sent_format), shipStr, "");
                    hashString = !TextUtils.isEmpty(hashString)
                            ? String.format("%s, %s", hashString, shipStr)
                            : shipStr;
                    llDel.setVisibility(View.GONE);
                    hasDetail = true;
                } else {
                    llDel.setVisibility(View.VISIBLE);
                }

                tvQtyUnitTotalAndShipped.setText(hashString);
                tvQtyUnitTotalAndShipped.setVisibility(hasDetail ? View.VISIBLE : View.GONE);
            }
        }

        /**
         * Closes the swipe menu first so it does not stay open, then forwards the tap to the
         * adapter's item click listener, which tells the five views apart by the view passed.
         */
        @OnClick({R.id.ll_del, R.id.ll_same_product_order, R.id.ll_multiple_choice, R.id
                .tv_spec_detail, R.id.root})
        public void onViewClicked(View view) {
            swipeLayout.closeMenu();
            if (getOnItemClickListener() != null) {
                getOnItemClickListener().onItemClick(self, view, getAdapterPosition());
            }
        }
    }
}
