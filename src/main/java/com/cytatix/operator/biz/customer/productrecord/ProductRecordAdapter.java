/*
 * Binds product rows in a list where an operator picks quantities for either a sale order
 * (orderType 1) or a stock order (any other orderType). A full bind through convert runs bindData,
 * which fills title, attributes, flags and image, shows the last sale or purchase price, sets up
 * the quantity steppers and finally calls bindPriceInfo; a payload refresh through refreshItem
 * runs bindPriceInfo alone. Stepper changes go through handleQuantityChange to ProductOrderUtils,
 * whose callback either blanks a stepper or reports the changed item to the ProductRecordPresenter
 * by adapter position. The holder keeps the last bound item and its disabled and auxiliary-unit
 * flags, which those later callbacks read.
 */
package com.cytatix.operator.biz.customer.productrecord;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.image.SaleOrderConfig;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.ProductOrderUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.AddSubView;
import com.branovo.operator.R;

import java.util.List;

public class ProductRecordAdapter extends BaseQuickAdapter<ProductExtend, ProductRecordAdapter.ProductRecordViewHolder> {
    /**
     * A value of 1 selects every sale branch below; any other value selects the stock branches,
     * including the blue price colors.
     */
    protected int orderType;
    private String keyword;
    /**
     * amountScale and quantityScale are the decimal places passed to NumberFormatUtil.formatHalfUp
     * for money and quantities respectively.
     */
    private int amountScale;
    private int quantityScale;
    private boolean showAddSub;
    /**
     * Receives changed items from addSubListener, routed to its sale or stock update by orderType.
     */
    private ProductRecordPresenter changeListener;
    /**
     * Points at this adapter so the inner holder can pass it as the adapter argument of the item
     * click listener.
     */
    private ProductRecordAdapter self;
    /**
     * Read once in the constructor; it supplies the default stepper quantities and is passed to
     * every ProductOrderUtils call.
     */
    private SaleOrderConfig settings;

    ProductRecordAdapter(int layoutResId, @Nullable List<ProductExtend> data, ProductRecordPresenter listener,
                         int quantityScale, int amountScale, int orderType, boolean showAddSub) {
        super(layoutResId, data);
        this.quantityScale = quantityScale;
        this.amountScale = amountScale;
        this.orderType = orderType;
        this.self = this;
        this.showAddSub = showAddSub;
        this.changeListener = listener;
        this.settings = CorporationManager.getSaleOrderConfig();
    }

    @Override
    protected void convert(@NonNull ProductRecordViewHolder holder, ProductExtend item) {
        holder.bindData(item);
    }

    /**
     * Any non-empty payload, whatever its value, triggers only bindPriceInfo, so title, image,
     * last price and stepper listeners stay as the last full bind left them.
     */
    @Override
    protected void convertPayloads(@NonNull ProductRecordViewHolder helper, ProductExtend item, @NonNull List<Object> payloads) {
        helper.bindPriceInfo(item);
    }

    /**
     * position is an index into the data list; the header count is added because notifyItemChanged
     * works in adapter positions, so with one header, data item 3 refreshes row 4. A non-null
     * entity arrives as a payload and leads to convertPayloads; a null one gives no payload and a
     * full convert.
     */
    final void refreshItem(int position, Object entity) {
        notifyItemChanged(position + getHeaderLayoutCount(), entity);
    }

    /**
     * Takes effect at the next bind, since bindData reads it for highlighting; rows already on
     * screen are not redrawn here.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    class ProductRecordViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_product_attr)
        TextView tvProductAttr;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_price_unit)
        TextView tvPriceUnit;
        @BindView(R.id.tv_money_symbol)
        TextView tvMoneySymbol;
        @BindView(R.id.add_sub_view)
        AddSubView addSubView;
        @BindView(R.id.add_sub_view_aux)
        protected AddSubView addSubViewAux;
        @BindView(R.id.tv_gift)
        TextView tvGift;
        @BindView(R.id.tv_aux_unit)
        TextView tvAuxUnit;
        @BindView(R.id.ll_order_price)
        LinearLayout llOrderPrice;
        @BindView(R.id.ll_total_money)
        LinearLayout llTotalMoney;

        /**
         * Set by bindData from bit 4 of productStatus; while true, a stepper change becomes an
         * item click instead of an order update.
         */
        private boolean isDisabled;
        /**
         * The item last passed to bindData; handleQuantityChange uses it, so a stepper event acts
         * on whatever item this recycled holder shows now.
         */
        private ProductExtend currentItem;
        /**
         * Set by bindData and read by bindPriceInfo, so a payload-only refresh relies on the value
         * from the previous full bind.
         */
        private boolean hasAuxUnit;
        /**
         * Called back by ProductOrderUtils; when orderList is true it only blanks the stepper
         * picked by isAux, otherwise it hands the item and the current adapter position to the
         * presenter's sale or stock update.
         */
        private final ProductOrderUtils.ProductExtendCallback addSubListener = (orderList, isAux, num, item) -> {
            if (orderList) {
                if (!isAux) {
                    addSubView.setText("");
                } else {
                    addSubViewAux.setText("");
                }
            } else {
                if (orderType == 1) {
                    changeListener.updateOrderProduct(getAdapterPosition(), item);
                } else {
                    changeListener.updateStockOrderProduct(getAdapterPosition(), item);
                }
            }
        };

        public ProductRecordViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both steppers end here, with isAux telling which one moved and number giving its new
         * value.
         */
        private void handleQuantityChange(boolean isAux, double number) {
            // Disabled rows don't change the order: the change becomes a click on the row's root
            // view, reported only if a click listener is set.
            if (isDisabled) {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(self, getView(R.id.root), getAdapterPosition());
                }
                return;
            }
            // Sale rows add a sale product without a barcode, and every other type fills a stock
            // order product; both report back through addSubListener.
            if (orderType == 1) {
                ProductOrderUtils.addSaleProductWithoutBarcode(currentItem, settings, number, isAux, addSubListener);
            } else {
                ProductOrderUtils.fillStockOrderProduct(currentItem, settings, number, isAux, addSubListener);
            }
        }

        private void applyUnitQuantity(double num) {
            handleQuantityChange(false, num);
        }

        private void applyAuxQuantity(double num) {
            handleQuantityChange(true, num);
        }

        /**
         * Refreshes only background, quantities, price and gift mark from the item's current order
         * line; it runs at the end of a full bind and alone for payload refreshes.
         */
        private void bindPriceInfo(ProductExtend item) {
            int themeColor = R.color.color_FFFAF2;
            if (orderType == 1) {
                // A row with an order line gets the tinted background, and one without stays
                // white.
                itemView.setBackgroundColor(itemView.getContext().getResources().getColor(item.saleProduct == null ? com.jxccp.ui.R.color.white : themeColor));
                if (item.saleProduct != null) {
                    // The auxiliary views are shown or hidden here by hasAuxUnit and are also
                    // hidden by the reset below. hasAuxUnit must already have been set by bindData.
                    tvAuxUnit.setVisibility(hasAuxUnit ? View.VISIBLE : View.GONE);
                    addSubViewAux.setVisibility(hasAuxUnit ? View.VISIBLE : View.GONE);

                    // Once the item has an order line, the stepper is enabled regardless of
                    // isDisabled.
                    addSubView.setDisabled(false);
                    addSubView.setText(NumberFormatUtil.formatHalfUp(item.saleProduct.totalQty, quantityScale));
                    addSubViewAux.setText(NumberFormatUtil.formatHalfUp(item.saleProduct.totalAuxQty, quantityScale));

                    // Only the first detail's unit name is used; with an empty details list,
                    // control falls through to the reset at the end, blanking both quantities even
                    // though a sale line exists.
                    if (item.saleProduct.details.size() > 0) {
                        SaleOrderData.Detail detail = item.saleProduct.details.get(0);
                        String priceStr = ProductHelper.getSalePriceRange(item.product, item.saleProduct, amountScale);
                        tvPrice.setText(priceStr);
                        // A unit name "box" gives "/box", and an empty one gives an empty label.
                        tvPriceUnit.setText(String.format("%s%s", TextUtils.isEmpty(detail.unitName) ? "" : "/",
                                !TextUtils.isEmpty(detail.unitName) ? detail.unitName : ""));
                        tvGift.setVisibility(item.saleProduct.isFree() ? View.VISIBLE : View.GONE);
                        return;
                    }
                }
            } else {
                // Stock lines need no detail check, so a present stockOrderProduct always returns
                // after filling the views.
                StockOrderProduct stockOrderProduct = item.stockOrderProduct;
                itemView.setBackgroundColor(itemView.getContext().getResources().getColor(stockOrderProduct == null ? com.jxccp.ui.R.color.white : themeColor));
                if (stockOrderProduct != null) {
                    tvAuxUnit.setVisibility(hasAuxUnit ? View.VISIBLE : View.GONE);
                    addSubViewAux.setVisibility(hasAuxUnit ? View.VISIBLE : View.GONE);

                    addSubView.setDisabled(false);
                    addSubView.setText(NumberFormatUtil.formatHalfUp(stockOrderProduct.priceQuantity, quantityScale));
                    addSubViewAux.setText(NumberFormatUtil.formatHalfUp(item.stockOrderProduct.auxiliaryQuantity, quantityScale));

                    String priceStr = ProductHelper.getStockOrderSalePrice(item, amountScale);
                    tvPrice.setText(priceStr);
                    tvPriceUnit.setText(String.format("%s%s", TextUtils.isEmpty(stockOrderProduct.quantityUnitName) ? "" : "/",
                            !TextUtils.isEmpty(stockOrderProduct.quantityUnitName) ? stockOrderProduct.quantityUnitName : ""));
                    tvGift.setVisibility(item.stockOrderProduct.freeProductFlag ? View.VISIBLE : View.GONE);
                    return;
                }
            }

            // Reached with no order line, or with a sale line without details: quantities are
            // blanked and the gift and auxiliary views hidden, while tvPrice is left as is, so the
            // last price set in bindData remains.
            addSubView.setText("");
            addSubViewAux.setText("");
            tvGift.setVisibility(View.GONE);
            tvAuxUnit.setVisibility(View.GONE);
            addSubViewAux.setVisibility(View.GONE);
        }

        /**
         * Fills the last-sale and sales-statistics texts and seeds tvPrice with the last sale
         * price, which bindPriceInfo later replaces when a sale line with details exists.
         */
        private void bindSaleLastPrice(BaseViewHolder helper, ProductExtend item) {
            // Bit 0x80 of productStatus is passed as priceFree to the section price lookup.
            boolean priceFree = (item.product.productStatus & 0x80L) != 0L;

            String lastTimePrice = "";
            double lastTimeQty = 0;
            String lastTime = "";
            String lastPrice = "";

            if (item.productLastPrice != null) {
                lastTimePrice = item.productLastPrice.getSaleSectionPrice(priceFree, amountScale);
                lastTime = String.format("%s %s", DateUtil.formatTime(item.productLastPrice.saleTime, "yyyy-MM-dd"),
                        mContext.getString(R.string.bought));
                lastTimeQty = item.productLastPrice.unitQuantity;
                // Builds "price/priceUnit x quantity unit": price P, price unit box, rounded
                // quantity Q and unit box give "P/box x Qbox"; an empty unit name drops its part.
                lastPrice = String.format("%s%s x %s%s",
                        lastTimePrice,
                        !TextUtils.isEmpty(item.productLastPrice.priceUnitName) ? String.format("/%s", item.productLastPrice.priceUnitName) : "",
                        NumberFormatUtil.formatHalfUp(Double.valueOf(lastTimeQty), quantityScale),
                        !TextUtils.isEmpty(item.productLastPrice.unitName) ? item.productLastPrice.unitName : "");

                // A non-zero auxiliary quantity appends the rounded value and its unit in
                // brackets, as "(Apcs)".
                if (item.productLastPrice.auxiliaryQuantity != 0) {
                    lastPrice = String.format("%s(%s%s)",
                            lastPrice,
                            NumberFormatUtil.formatHalfUp(Double.valueOf(item.productLastPrice.auxiliaryQuantity), quantityScale),
                            item.productLastPrice.auxiliaryUnitName);
                }
                // The localized last_time1 label is prefixed only when a last price exists;
                // otherwise tv_last_price is set empty.
                lastPrice = String.format("%s %s", helper.itemView.getContext().getString(R.string.last_time1), lastPrice);
            }
            helper.setText(R.id.tv_last, lastTime);
            helper.setText(R.id.tv_last_price, lastPrice);
            // The ", " suffix separates the quantity from the money shown in tv_total_money;
            // without statistics, both texts are empty.
            helper.setText(R.id.tv_total_qty, item.statisticsData != null ?
                    NumberFormatUtil.formatHalfUp(Double.valueOf(item.statisticsData.saleCount), quantityScale) + ", " : "");
            helper.setText(R.id.tv_total_money, item.statisticsData != null ?
                    NumberFormatUtil.formatHalfUp(Double.valueOf(item.statisticsData.saleAmount), amountScale) : "");

            if (item.productLastPrice != null) {
                tvPrice.setText(lastTimePrice);
                tvPriceUnit.setText(String.format("%s%s", !TextUtils.isEmpty(item.productLastPrice.priceUnitName) ? "/" : "",
                        !TextUtils.isEmpty(item.productLastPrice.priceUnitName) ? item.productLastPrice.priceUnitName : ""));
            } else {
                tvPrice.setText("");
                tvPriceUnit.setText("");
            }
        }

        /**
         * Stock counterpart of bindSaleLastPrice: it uses the last stock price and the recent
         * purchase figures from supplierProductStockRes.
         */
        private void bindStockLastPrice(BaseViewHolder helper, ProductExtend item) {
            boolean priceFree = (item.product.productStatus & 0x80L) != 0L;

            String lastTimePrice = "";
            double lastTimeQty = 0;
            String lastTime = "";
            String lastPrice = "";

            if (item.stockOrderProductLastPrice != null) {
                lastTimePrice = item.stockOrderProductLastPrice.getSaleSectionPrice(priceFree, amountScale);
                lastTime = String.format("%s %s", DateUtil.formatTime(item.stockOrderProductLastPrice.lastStockTime, "yyyy-MM-dd"),
                        mContext.getString(R.string.purchase_before));

                lastTimeQty = item.stockOrderProductLastPrice.lastUnitQuantity;

                String priceUnit = !TextUtils.isEmpty(item.stockOrderProductLastPrice.priceUnitName)
                        ? String.format("/%s", item.stockOrderProductLastPrice.priceUnitName) : "";
                // Starts from quantity and unit only, such as "Qbox"; the price part is prepended
                // only under the check below.
                lastPrice = String.format("%s%s",
                        NumberFormatUtil.formatHalfUp(Double.valueOf(lastTimeQty), quantityScale),
                        !TextUtils.isEmpty(item.stockOrderProductLastPrice.lastUnitName) ? item.stockOrderProductLastPrice.lastUnitName : "");

                // the price is only shown with the purchase price authority
                if (AuthorityUtils.canProduct(32L))
                    lastPrice = String.format("%s%s x %s", lastTimePrice, priceUnit, lastPrice);
                if (item.stockOrderProductLastPrice.auxiliaryQuantity != 0) {
                    lastPrice = String.format("%s(%s%s)",
                            lastPrice,
                            NumberFormatUtil.formatHalfUp(Double.valueOf(item.stockOrderProductLastPrice.auxiliaryQuantity), quantityScale),
                            item.stockOrderProductLastPrice.auxiliaryUnitName);
                }
                lastPrice = String.format("%s %s", helper.itemView.getContext().getString(R.string.last_time1), lastPrice);
            }
            helper.setText(R.id.tv_last, lastTime);
            helper.setText(R.id.tv_last_price, lastPrice);
            helper.setText(R.id.tv_total_qty, item.supplierProductStockRes != null ?
                    NumberFormatUtil.formatHalfUp(Double.valueOf(item.supplierProductStockRes.recentPurchaseQuantity), quantityScale) + ", " : "");
            // Shows or hides the total-money row by authority, while its text is still set either
            // way.
            AuthorityUtils.updateVisibilityByAuthority(4, 32L, llTotalMoney);
            helper.setText(R.id.tv_total_money, item.supplierProductStockRes != null ?
                    NumberFormatUtil.formatHalfUp(Double.valueOf(item.supplierProductStockRes.recentPurchaseAmount), amountScale) : "");

            if (item.stockOrderProductLastPrice != null) {
                tvPrice.setText(lastTimePrice);
                tvPriceUnit.setText(String.format("%s%s", !TextUtils.isEmpty(item.stockOrderProductLastPrice.priceUnitName) ? "/" : "",
                        !TextUtils.isEmpty(item.stockOrderProductLastPrice.priceUnitName) ? item.stockOrderProductLastPrice.priceUnitName : ""));
            } else {
                tvPrice.setText("");
                tvPriceUnit.setText("");
            }
        }

        /**
         * There is no else branch, so sale rows keep the colors the layout gives them.
         */
        private void applyStockColors(BaseViewHolder helper) {
            if (orderType != 1) {
                int color = helper.itemView.getContext().getResources().getColor(R.color.kpBlue);
                helper.setTextColor(R.id.tv_price, color);
                helper.setTextColor(R.id.tv_price_unit, color);
                helper.setTextColor(R.id.tv_money_symbol, color);
                addSubView.applyBlueTint();
            }
        }

        /**
         * Full bind: the flags are set first because bindPriceInfo and the stepper callbacks read
         * them.
         */
        public void bindData(ProductExtend item) {
            currentItem = item;
            Product product = item.product;

            // With no product, the holder keeps whatever the previous bind showed, but currentItem
            // already points at this item.
            if (product == null) {
                return;
            }
            hasAuxUnit = CorpDataUtils.hasAuxiliaryUnit(product);
            this.isDisabled = (product.productStatus & 4L) != 0L;

            tvMoneySymbol.setText(LocaleUtils.getCurrencySymbol());
            tvTitle.setText(product.productName);
            tvProductAttr.setText(ProductHelper.getAttrText(product));
            ViewUtils.highlightSubstring(tvTitle, keyword);
            ViewUtils.highlightSubstring(tvProductAttr, keyword);
            // setGone shows the view when the condition holds and hides it otherwise: the combo
            // mark for bit 0x40, the delete mark when sysStatus is 1, and the video icon when a
            // video is set.
            setGone(R.id.tv_combo, (item.product.productStatus & 0x40L) != 0L);
            setGone(R.id.tv_del, product.sysStatus == 1);
            setGone(R.id.iv_video, !TextUtils.isEmpty(product.video));

            String url = product.getFirstImage();
            ImageLoader.getInstance().loadGoodsLogo("product_img_small", url, (ImageView) getView(R.id.iv_image));

            if (orderType == 1) {
                bindSaleLastPrice(this, item);
                // This background is set again by bindPriceInfo when showAddSub is true.
                itemView.setBackgroundColor(itemView.getContext().getResources().getColor(item.saleProduct == null ? com.jxccp.ui.R.color.white : R.color.color_FFFAF2));
            } else {
                bindStockLastPrice(this, item);
                itemView.setBackgroundColor(itemView.getContext().getResources().getColor(item.stockOrderProduct == null ? com.jxccp.ui.R.color.white : R.color.color_FFFAF2));
            }

            // Steppers and the order price only appear when the adapter was built with showAddSub.
            if (showAddSub) {
                AuthorityUtils.updateVisibilityByAuthority(4, 32L, llOrderPrice);
                // Sale rows start from the sale default quantity, and all others from the stock
                // default.
                double defQty = orderType == 1 ? settings.saleDefaultQty : settings.stockDefaultQty;
                addSubView.setQtyConfig(defQty, quantityScale, isDisabled, orderType == 2);
                addSubView.setDisabled(isDisabled);
                addSubView.setVisibility(View.VISIBLE);
                addSubView.setListener(this::applyUnitQuantity);
                // The auxiliary stepper is configured only for products with an auxiliary unit;
                // otherwise bindPriceInfo or its reset hides it.
                if (hasAuxUnit) {
                    addSubViewAux.setQtyConfig(1, quantityScale, isDisabled, orderType != 1);
                    addSubViewAux.applyGrayTint();
                    addSubViewAux.setListener(this::applyAuxQuantity);
                    tvAuxUnit.setText(product.auxiliaryUnitName);
                }

                // This is called last so the real order quantities and auxiliary visibility
                // override the defaults from setQtyConfig.
                bindPriceInfo(item);
            } else {
                addSubView.setVisibility(View.GONE);
                addSubViewAux.setVisibility(View.GONE);
                llOrderPrice.setVisibility(View.GONE);
            }
            // Runs in both branches, after the price texts are set.
            applyStockColors(this);
        }
    }
}
