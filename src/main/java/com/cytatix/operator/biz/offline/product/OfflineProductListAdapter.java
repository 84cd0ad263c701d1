/*
 * Shows a product list for an offline sale order in a RecyclerView and lets the user set order
 * quantities on each row. The adapter holds display settings that each row reads in bind: quantity
 * and price scales, the editable, multiple-choice and select-all flags, the search keyword and the
 * selected ids. setKeyword, setSelectAll and setEditable call notifyDataSetChanged so every
 * visible row rebinds. Each row loads any saved quantity record for its product from the injected
 * OfflineOrderManager. Quantity edits flow from the AddSubView listeners through updateCart into
 * ProductOrderUtils.fillSaleProductData, whose callback applyQuantity stores the result through
 * the presenter's saveProductExtend. Row clicks are forwarded to the adapter's item-click
 * listener.
 */
package com.cytatix.operator.biz.offline.product;

import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jxccp.ui.R;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.image.SaleOrderConfig;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.ProductOrderUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.NumberTextView;

import java.util.List;

import javax.inject.Inject;

public class OfflineProductListAdapter
        extends BaseQuickAdapter<Product, OfflineProductListAdapter.OfflineProductListAdapterHolder> {

    /**
     * Injected in the constructor through the app component; bind reads each row's saved record
     * from it, so injection must finish before any row binds.
     */
    @Inject
    OfflineOrderManager repository;

    /**
     * 商品精度
     */
    private int qtyScale;
    /**
     * 价格精度
     */
    private int priceScale;

    /**
     * 是否可编辑
     */
    private boolean editable;
    /**
     * 是否多选
     */
    private boolean multipleChoice;

    /**
     * 搜索关键字
     */
    private String keyword;

    /**
     * Product ids toggled in multiple-choice mode, keyed by productId and exposed through
     * getSelectedIds; bind checks only whether a key is present, so the stored value is not used
     * there.
     */
    private LongSparseArray<Long> selectedIds = new LongSparseArray<>();

    /**
     * Inverts the meaning of selectedIds in bind: when true, ids in selectedIds are shown as
     * unselected and all other rows as selected.
     */
    private boolean selectAll;

    private SaleOrderConfig saleSetting;

    /**
     * Outer adapter instance, used by the holder to reach the item-click listener and to pass the
     * adapter into it.
     */
    private OfflineProductListAdapter selfRef;

    /**
     * 是否可多选
     */
    private boolean multipleChoiceVisible;

    /**
     * Receives each applied quantity record through saveProductExtend, together with the row
     * position.
     */
    private OfflineProductPresenter2 actionListener;

    OfflineProductListAdapter(@LayoutRes int layoutResId,
            OfflineProductPresenter2 actionListener, boolean editable,
            boolean multipleChoiceVisible) {
        // Passing null data lets BaseQuickAdapter start with an empty list until data is supplied.
        super(layoutResId, null);
        KpApp.getInstance().getAppComponent().inject(this);
        qtyScale = CorpDataUtils.getDecimalPlaces();
        priceScale = CorpDataUtils.getDataVersion();
        this.actionListener = actionListener;
        this.editable = editable;
        this.multipleChoiceVisible = multipleChoiceVisible;
        // Read once here; its productNum becomes the default quantity of each row's main
        // AddSubView.
        saleSetting = CorporationManager.getCorpFlagConfig();
        selfRef = this;
    }

    @Override
    protected void convert(@NonNull OfflineProductListAdapterHolder helper, Product item) {
        // BaseQuickAdapter calls this for every row it binds; all display logic lives in the
        // holder's bind.
        helper.bind(item);
    }

    public LongSparseArray<Long> getSelectedIds() {
        return selectedIds;
    }

    /**
     * Unlike the other setters this does not refresh rows; the new value applies to each row at
     * its next bind.
     */
    public void setMultipleChoice(boolean multipleChoice) {
        this.multipleChoice = multipleChoice;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // Rebinding every row reapplies the keyword highlight on titles and attributes.
        notifyDataSetChanged();
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
        notifyDataSetChanged();
    }

    void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    /**
     * One list row; as an inner class it reads the adapter's settings directly each time it binds.
     */
    class OfflineProductListAdapterHolder extends BaseViewHolder {

        @BindView(com.branovo.operator.R.id.iv_multiple)
        ImageView ivMultiple;
        @BindView(com.branovo.operator.R.id.iv_image)
        ImageView ivImage;
        @BindView(com.branovo.operator.R.id.iv_video)
        ImageView ivVideo;
        @BindView(com.branovo.operator.R.id.tv_title)
        TextView tvTitle;
        @BindView(com.branovo.operator.R.id.tv_product_attr)
        TextView tvProductAttr;
        @BindView(com.branovo.operator.R.id.tv_price_type)
        TextView tvPriceType;
        @BindView(com.branovo.operator.R.id.tv_price_symbol)
        TextView tvPriceSymbol;
        @BindView(com.branovo.operator.R.id.tv_price)
        NumberTextView tvPrice;
        @BindView(com.branovo.operator.R.id.tv_product_unit)
        TextView tvProductUnit;
        @BindView(com.branovo.operator.R.id.tv_order_qty)
        TextView tvOrderQty;
        @BindView(com.branovo.operator.R.id.add_sub_view)
        AddSubView addSubView;
        @BindView(com.branovo.operator.R.id.add_sub_view_aux)
        protected AddSubView addSubViewAux;
        @BindView(com.branovo.operator.R.id.tv_gift)
        TextView tvGift;
        @BindView(com.branovo.operator.R.id.tv_aux_unit)
        TextView tvAuxUnit;
        @BindView(com.branovo.operator.R.id.root)
        ConstraintLayout root;
        @BindView(com.branovo.operator.R.id.tv_stock)
        TextView tvStock;
        @BindView(com.branovo.operator.R.id.tv_available_stock)
        TextView tvAvailableStock;
        @BindView(com.branovo.operator.R.id.tv_wechat_share)
        protected LinearLayout tvWechatShare;
        @BindView(com.branovo.operator.R.id.tv_copy)
        protected LinearLayout tvCopy;
        @BindView(com.branovo.operator.R.id.tv_edit)
        protected LinearLayout tvEdit;
        @BindView(com.branovo.operator.R.id.ll_multiple_choice)
        protected LinearLayout llMultipleChoice;
        @BindView(com.branovo.operator.R.id.empty)
        protected TextView empty;

        /**
         * Passed to ProductOrderUtils.fillSaleProductData so that its result comes back into
         * applyQuantity for this holder.
         */
        ProductOrderUtils.SaleCallback callback = (specMode, modifyMain, qty, product, saleProduct) -> {
            applyQuantity(specMode, modifyMain, qty, product, saleProduct);
        };

        /**
         * Saved quantity record for the bound product, or null when it has none; reloaded on every
         * bind and replaced when a new quantity is applied.
         */
        private OfflineProductExtend offlineExtend;

        /**
         * Set in bind from bit 4 of productStatus; when set, a quantity change opens the row
         * through a click instead of updating the cart.
         */
        private boolean statusFlagged;

        public OfflineProductListAdapterHolder(View view) {
            super(view);
            view.getContext();
            ButterKnife.bind(this, view);
        }

        private void updateCart(boolean specMode, double qty, Product product) {
            if (statusFlagged) {
                // performClick goes through the root's click listener, so the change ends up at
                // the item-click listener rather than at fillSaleProductData.
                root.performClick();
            } else {
                if (offlineExtend != null) {
                    // 基于原始数据复制修改
                    offlineExtend = SerializeUtil.deepCopy(offlineExtend);
                }
                // Without a saved record, a null sale product is passed, so the fill starts from
                // the product alone.
                ProductOrderUtils.fillSaleProductData(product,
                        offlineExtend != null ? offlineExtend.saleProduct : null, null,
                        saleSetting, qty, null, specMode, callback);
            }
        }

        private void applyQuantity(boolean specMode, boolean modifyMain, double qty,
                Product product, SaleOrderData saleProduct) {
            // In spec mode only the other quantity field is cleared and nothing is saved, so only
            // the field just edited keeps a value.
            if (specMode) {
                if (!modifyMain) {
                    // 若更改的是多规格数量，则主单位数量设置为空
                    addSubView.setText("");
                } else {
                    // 若更改主单位数量，则多规格数量设置为空
                    addSubViewAux.setText("");
                }
            } else {
                // A zero quantity turns the row back to white; any other value gives it the same
                // tint that bind uses for rows with a saved record.
                itemView.setBackgroundColor(itemView.getContext().getResources().getColor(qty == 0
                        ? R.color.white
                        : com.branovo.operator.R.color.color_FFFAF2));
                // 保存数量
                if (offlineExtend == null) {
                    // First quantity for this product, so a new record is built around the product
                    // before the sale data is attached.
                    offlineExtend = new OfflineProductExtend();
                    offlineExtend.product = product;
                }
                offlineExtend.saleProduct = saleProduct;
                actionListener.saveProductExtend(offlineExtend, getAdapterPosition());
            }
        }

        // 修改主单位数量
        private void onMainQtyChanged(Product product, double qty) {
            updateCart(false, qty, product);
        }

        // 修改辅助单位数量
        private void onAuxQtyChanged(Product product, double qty) {
            updateCart(true, qty, product);
        }

        private void bind(Product item) {
            // Rows are recycled, so every view whose state depends on the item is reset before the
            // item's values are applied.
            empty.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            tvCopy.setVisibility(View.GONE);
            // 离线模式下不显示库存相关
            tvStock.setVisibility(View.GONE);
            tvAvailableStock.setVisibility(View.GONE);
            tvWechatShare.setVisibility(View.GONE);

            // Saved records are looked up by the product id converted to a string.
            offlineExtend = repository.getProductExtend(String.valueOf(item.productId));
            // Example: a productStatus of 0x84 has bit 4 set, giving true, while 0x80 alone gives
            // false.
            statusFlagged = (item.productStatus & 4L) != 0;
            boolean hasAux = CorpDataUtils.needsAuxiliaryUnit(item);

            tvTitle.setText(item.productName);
            tvProductAttr.setText(ProductHelper.getAttrText(item));
            ivVideo.setVisibility(!TextUtils.isEmpty(item.video) ? View.VISIBLE : View.GONE);
            String url = item.getFirstImage();
            ImageLoader.getInstance()
                    .loadGoodsLogo("product_img_small", url, ivImage);

            // Called after setText because it receives the TextView rather than the text.
            ViewUtils.highlightSubstringWithColor(tvTitle, keyword, com.branovo.operator.R.color.lepiRed);
            ViewUtils.highlightSubstringWithColor(tvProductAttr, keyword,
                    com.branovo.operator.R.color.lepiRed);

            tvPriceSymbol.setText(LocaleUtils.getCurrencySymbol());

            if (editable) {
                // The main widget defaults to the configured productNum and the auxiliary widget
                // to 1.0, both using qtyScale decimal places.
                double defaultQty = saleSetting.productNum;
                addSubView.setVisibility(View.VISIBLE);
                addSubView.setQtyConfig(defaultQty, qtyScale, statusFlagged, false);
                addSubView.setListener(qty -> onMainQtyChanged(item, qty));
                if (hasAux) {
                    // 有辅助单位，需设置辅助单位的默认数量
                    addSubViewAux.setQtyConfig(1.0, qtyScale, statusFlagged, false);
                    addSubViewAux.applyGrayTint();
                    addSubViewAux.setListener(qty -> onAuxQtyChanged(item, qty));
                } else {
                    tvAuxUnit.setVisibility(View.GONE);
                    addSubViewAux.setVisibility(View.GONE);
                }
            } else {
                addSubView.setVisibility(View.GONE);
                tvAuxUnit.setVisibility(View.GONE);
                addSubViewAux.setVisibility(View.GONE);
            }

            if (multipleChoiceVisible) {
                empty.setVisibility(View.VISIBLE);
                llMultipleChoice.setVisibility(View.VISIBLE);
            }

            if (offlineExtend != null) { // 已选的商品
                itemView.setBackgroundColor(itemView.getContext().getResources()
                        .getColor(com.branovo.operator.R.color.color_FFFAF2));
                // The gift tag shows only while the row is editable and the saved sale product is
                // marked free.
                tvGift.setVisibility((editable && offlineExtend.saleProduct.isFree()) ? View.VISIBLE : View.GONE); // 赠品
                addSubView.setSpecMode(false);

                // For a selected row, the unit name and price come from the first detail of the
                // saved sale product.
                if (offlineExtend.saleProduct.details.size() > 0) {
                    SaleOrderData.Detail detail = offlineExtend.saleProduct.details.get(0);
                    tvProductUnit.setText(
                            !TextUtils.isEmpty(detail.unitName) ? detail.unitName : "");
                    // A "/" is appended only when the unit has a name, so the price reads as per
                    // that unit, which tvProductUnit shows next to it.
                    tvPrice.setText(String.format("%s%s",
                            ProductHelper.getSalePriceRange(item, offlineExtend.saleProduct, priceScale),
                            TextUtils.isEmpty(detail.unitName) ? "" : "/"));
                    if (editable) {
                        addSubView.setText(
                                NumberFormatUtil.formatHalfUp(offlineExtend.saleProduct.totalQty,
                                        qtyScale));
                        if (hasAux) { // 有辅助单位
                            tvAuxUnit.setVisibility(View.VISIBLE);
                            addSubViewAux.setVisibility(View.VISIBLE);
                            tvAuxUnit.setText(detail.auxiliaryUnitName);
                            addSubViewAux.setText(NumberFormatUtil
                                    .formatHalfUp(offlineExtend.saleProduct.totalAuxQty,
                                            qtyScale));
                        }
                    } else {
                        // Read-only rows show the saved quantity as text: "x", then the quantity
                        // rounded half-up to qtyScale places, then the unit name.
                        tvOrderQty.setText(String.format("x%s%s",
                                NumberFormatUtil.formatHalfUp(
                                        Double.valueOf(offlineExtend.saleProduct.totalQty), qtyScale),
                                !TextUtils.isEmpty(detail.unitName) ? detail.unitName : ""));
                    }
                }
            } else { // 未选的商品
                itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.white));
                // Unselected rows put the main widget in spec mode when the status bit is set,
                // while selected rows above always turn spec mode off.
                addSubView.setSpecMode(statusFlagged); // 是否可更改主单位数量
                List<Product.Unit> units = item.unitList;
                // An out-of-range default index falls back to the first unit; with 3 units and
                // index 5, units.get(0) is used.
                Product.Unit unit = units.get(
                        item.productDefaultUnitIndex < units.size() ? item.productDefaultUnitIndex
                                : 0); // 取默认单位
                String unitStr = !TextUtils.isEmpty(unit.unitName) ? unit.unitName : "";
                // 状态位 0x80 表示按价格区间显示
                boolean priceRange = ((item.productStatus & 0x80L) != 0);
                // The price entry is picked by ProductHelper.getOfflinePriceIndex and then scaled
                // by the price tag ratio.
                Product.Unit.Price price = unit.priceList.get(ProductHelper.getOfflinePriceIndex(unit));
                double ratio = ProductHelper.getOfflinePriceTagRatio();
                tvOrderQty.setText("");
                // Example: a price of 12.5 with ratio 0.8 multiplies to 10.0, which is rounded
                // half-up to priceScale places; a price range instead formats the whole range with
                // the same ratio and scale.
                tvPrice.setText(priceRange ? price.getPriceRange(ratio, priceScale)
                        : String.format("%s%s", NumberFormatUtil
                                .formatHalfUp(DoubleUtil.multiply(price.price, ratio), priceScale),
                        TextUtils.isEmpty(unit.unitName) ? "" : "/"));
                tvProductUnit.setText(unitStr);
                // Clearing both fields keeps a recycled row from showing another product's
                // quantity.
                addSubView.setText("");
                addSubViewAux.setText("");
                tvAuxUnit.setVisibility(View.GONE);
                addSubViewAux.setVisibility(View.GONE);
                tvGift.setVisibility(View.GONE);
            }

            // Runs last so that multiple-choice mode hides the quantity widgets whatever the
            // branches above made visible.
            if (multipleChoice) {
                tvAuxUnit.setVisibility(View.GONE);
                addSubView.setVisibility(View.GONE);
                addSubViewAux.setVisibility(View.GONE);

                ivMultiple.setVisibility(View.VISIBLE);
                boolean selected = selectedIds.get(item.productId) != null;
                // The checked state is selectAll XOR presence in selectedIds: selectAll true with
                // the id present gives false, and selectAll false with the id present gives true.
                ivMultiple.setSelected(selectAll != selected);
            }
        }

        @OnClick({com.branovo.operator.R.id.root, com.branovo.operator.R.id.ll_multiple_choice})
        public void onViewClicked(View view) {
            // NO_POSITION means the holder has no current adapter position, for example while it
            // is being removed; the click is then dropped.
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // The clicked view is forwarded, so the listener can tell the root from the
            // multiple-choice container.
            selfRef.getOnItemClickListener().onItemClick(selfRef, view, pos);
        }
    }
}
