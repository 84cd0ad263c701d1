/*
 * Renders one product row in a RecyclerView list used to build orders, and turns edits in the
 * row's two quantity inputs into order updates. setup must run before bindData, because bindData
 * reads settings and mode. bindData must run before any quantity edit, because applyQuantity reads
 * productExtend and context. bindData fills the product details through bindProduct, then shows
 * either the product's existing order line for the current mode (showOrderDetail) or its default
 * price. Quantity edits pass through applyQuantity to ProductOrderUtils, whose callback recolours
 * the row and notifies the presenter; taps are forwarded to the adapter's item click listener.
 */
package com.cytatix.operator.biz.product.list.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jxccp.ui.R;
import com.cytatix.operator.AppConfig;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.image.SaleOrderConfig;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.ProductOrderUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;

public class BaseProductViewHolder extends BaseViewHolder {
    @BindView(R.id.v_root)
    protected ConstraintLayout root;
    @BindView(R.id.tv_focus)
    protected TextView tvLast;
    @BindView(R.id.iv_image)
    protected ImageView ivImage;
    @BindView(R.id.tv_combo)
    TextView tvCombo;
    @BindView(R.id.tv_title)
    protected TextView tvTitle;
    @BindView(R.id.tv_stock)
    protected TextView tvStock;
    //可售库存
    @BindView(R.id.tv_available_stock)
    protected TextView tvAvailableStock;

    @BindView(R.id.tv_last_price_type)
    TextView tvLastPriceType;
    @BindView(R.id.tv_order_qty)
    protected TextView tvOrderQty;
    @BindView(R.id.product_item_add_sub_view)
    protected AddSubView addSubView;

    @BindView(R.id.tv_price_symbol)
    protected TextView tvPriceSymbol;
    @BindView(R.id.tv_product_price)
    protected NumberTextView tvPrice;
    @BindView(R.id.tv_product_unit)
    protected TextView tvProductUnit;       //商品单位标题

    @BindView(R.id.tv_price_type)
    protected TextView tvPriceType;

    @BindView(R.id.tv_product_attr)
    protected TextView tvProductAttr;
    @BindView(R.id.label_print)
    protected LinearLayout tvLabelPrint;
    @BindView(R.id.copy_order)
    protected LinearLayout tvCopy;
    @BindView(R.id.edit)
    protected LinearLayout tvEdit;
    @BindView(R.id.wechat_share_product)
    protected LinearLayout tvWechatShare;
    @BindView(R.id.same_product_order)
    protected LinearLayout tvSameProductOrder;
    @BindView(R.id.add_sub_view_aux)
    protected AddSubView addSubViewAux;
    @BindView(R.id.ll_multiple_choice)
    protected LinearLayout llMultipleChoice;
    @BindView(R.id.iv_check)
    protected ImageView ivCheck;
    @BindView(R.id.tv_gift)
    TextView tvGift;                         //赠品标题
    @BindView(R.id.tv_aux_unit)
    TextView tvAuxUnit;                      //辅助单位标题
    @BindView(R.id.ll_price_change_hint)
    LinearLayout llPriceChangeHint;
    @BindView(R.id.tv_store_offline)
    protected TextView tvStoreOffline;
    @BindView(R.id.swipe_layout)
    protected SwipeMenuLayout swipeLayout;
    @BindView(R.id.empty)
    protected TextView empty;
    @BindView(R.id.iv_video)
    protected ImageView ivVideo;

    /**
     * Receives the changed ProductExtend from changeListener. It is set in setup and must be
     * non-null before a mode 1, 2 or 3 update completes.
     */
    private ProductListPresenter actionListener;

    /**
     * Kept from the last bindData so that later quantity callbacks act on the product currently
     * shown.
     */
    protected ProductExtend productExtend;
    /**
     * Set from bit 4L of productStatus. While it is true, applyQuantity drops every quantity edit
     * and simulates a tap on the row instead.
     */
    protected boolean isLocked;
    protected boolean isMultipleChoice;

    //编辑模式
    private boolean isEditMode;

    /**
     * Used to reach the item click listener and the header count. While it is null, a tap only
     * closes the swipe menu.
     */
    private BaseQuickAdapter adapter;

    //模式（1 销售，2 进货，3 调拨）
    protected int mode;
    /**
     * Read from CorporationManager in setup. bindData reads it on every call, so it fails if setup
     * has not run first.
     */
    protected SaleOrderConfig settings;
    //数量精度
    protected int scale;
    //金额精度
    protected int priceScale;
    /**
     * Set in bindData. resetPriceColor and the mode 2 toast in applyQuantity use it, so both
     * depend on an earlier bind.
     */
    private Context context;

    //是否需要辅单位
    private boolean hasAuxUnit;
    //是否显示可售库存
    private boolean showAvailableStock;

    /**
     * Optional outside listener. The slide listener registered in the constructor forwards to it,
     * so it can be swapped at any time.
     */
    private SwipeMenuLayout.OnSlideListener swipeListener;

    public BaseProductViewHolder(View itemView) {
        super(itemView);
        // Must run before swipeLayout is used below, because the bound fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this, itemView);

        // Registered once per holder. Each callback delegates to whatever swipeListener holds at
        // that moment, and does nothing while it is null.
        swipeLayout.setOnSlideListener(new SwipeMenuLayout.OnSlideListener() {
            @Override
            public void close() {
                if (swipeListener != null) {
                    swipeListener.close();
                }
            }

            @Override
            public void open() {
                if (swipeListener != null) {
                    swipeListener.open();
                }
            }
        });
    }

    /**
     * Any exception from formatting is logged and the text "err" is shown instead, so one bad
     * product does not abort the whole bind.
     */
    protected String getWarehouseStockText(Product product) {
        try {
            return ProductHelper.formatStock(product.searchWarehouseStock, product, scale);
        } catch (Exception e) {
            Logger.logThrowable(e);
            return "err";
        }
    }

    private String getAvailableStockText(Product product) {
        // Available stock is warehouse stock minus locked stock, with no lower bound. For example,
        // 10 in stock with 3 locked gives 7, and 2 in stock with 5 locked gives -3.
        double stockNum = product.searchWarehouseStock - product.productLockStock;
        //剩余可售库存
        return ProductHelper.formatStock(stockNum, product, scale);
    }

    private String getAuxStockText(Product product) {
        return NumberFormatUtil.formatHalfUp(product.getAvailableAuxStock(), scale);
    }

    /**
     * Called before binding. It stores the flags and mode that every later bind and quantity edit
     * read.
     */
    public void setup(BaseQuickAdapter adapter, ProductListPresenter actionListener, boolean isEditMode, boolean isMultipleChoice, int mode) {
        this.actionListener = actionListener;
        this.isEditMode = isEditMode;
        this.isMultipleChoice = isMultipleChoice;
        this.mode = mode;

        this.adapter = adapter;

        settings = CorporationManager.getCorpFlagConfig();

        addSubView.setListener(quantity -> applyMainQuantity(quantity));

        // The auxiliary input gets a listener only when needsAuxiliaryUnit returns true for a null
        // product. Otherwise aux edits never reach applyAuxQuantity.
        if (CorpDataUtils.needsAuxiliaryUnit(null)) {
            addSubViewAux.setListener(quantity -> applyAuxQuantity(quantity));
            if (mode == 3) {
                //辅单位不允许负数
                addSubViewAux.setAllowNegative(false);
            }
        }

        if (mode == 3) {
            //调拨单不允许负数
            addSubView.setAllowNegative(false);
        }

        //是否显示可售库存
        showAvailableStock = KpApp.getAppComponent().getModuleChecker().isAvailableStockFlag1Set()
                && (mode == 6 || mode == 1);
    }

    /**
     * Refreshes only the order-line part of the row. It relies on hasAuxUnit, mode and isEditMode
     * from the last setup and bindData, and on the order line for the current mode being present.
     */
    public void bindExtend(ProductExtend extend) {
        showOrderDetail(extend);
    }

    /**
     * Called for each bind of a recycled holder. Every view the row may have changed for an
     * earlier product is set again here or in bindProduct.
     */
    public void bindData(ProductExtend extend, String keyWord, int priceScale, int scale) {
        this.productExtend = extend;
        context = itemView.getContext();
        //商品
        Product product = extend.product;

        this.scale = scale;
        this.priceScale = priceScale;

        // scale, priceScale and context are stored before this return. A null product leaves all
        // views exactly as the previous binding left them.
        if (product == null) {
            return;
        }

        // A staff without active warehouses sees no stock: zero is written into this Product
        // instance itself, not a copy. Both stock lines then show 0 and turn kpRed, and every later reader of this
        // product sees zero too.
        if (KpApp.getAppComponent().getDataManager().getCorporationManager().countStaffWarehouses(true) == 0) {
            product.productLockStock = 0;
            product.searchWarehouseStock = 0;
        }

        hasAuxUnit = CorpDataUtils.needsAuxiliaryUnit(extend.product);
        // Bit 4L locks quantity editing, and bit 0x80L keeps the price-changed check from
        // overriding the default-price choice.
        isLocked = (extend.product.productStatus & 4L) != 0;
        boolean isPriceLocked = (extend.product.productStatus & 0x80L) != 0;

        //商品详情内容展示
        bindProduct(product, extend.saleProduct, keyWord);

        if (isEditMode) {
            // In mode 1 the quantity step comes from settings.productNum, and in every other mode
            // from settings.stepOne. The last argument is true only outside mode 1.
            double defQuantity = mode == 1 ? settings.productNum : settings.stepOne;
            addSubView.setVisibility(View.VISIBLE);
            addSubView.setQtyConfig(defQuantity, this.scale, isLocked, mode != 1);

            //有辅单位
            if (hasAuxUnit) {
                // The auxiliary input always steps by 1 and gets false for the flag that the main
                // input gets as mode != 1.
                addSubViewAux.setQtyConfig(1, this.scale, isLocked, false);

                addSubViewAux.applyGrayTint();
            } else {
                tvAuxUnit.setVisibility(View.GONE);
                addSubViewAux.setVisibility(View.GONE);
            }

        }

        //锁定禁止规格选择
        boolean isDisableSpec = isLocked && extend.saleProduct == null && extend.stockOrderProduct == null && extend.transferOrderProductEntity == null;
        addSubView.setSpecMode(isDisableSpec);

        // Starts from flagBit1 and may be turned off below. It decides both the price shown and
        // whether the last-price type label appears.
        boolean useDefaultPrice = settings.flagBit1;
        //已选商品价格显示
        if ((mode == 1 && extend.saleProduct != null)
                || (mode == 2 && extend.stockOrderProduct != null)
                || (mode == 3 && extend.transferOrderProductEntity != null)) {
            showOrderDetail(extend);
        } else {

            //改价后的商品不使用默认价格
            if (!isPriceLocked && mode == 1 && settings.flagBit1 && settings.flagBit128) {
                useDefaultPrice = !ProductHelper.isPriceChanged(extend);
            }
            //价格展示
            Pair<String, String> pair = ProductHelper.getPriceDisplay(extend, useDefaultPrice, priceScale, mode);

            if (mode == 2) {
                // The price label reads "last time" only when a last stock price exists and
                // settings.allowZero is true. Otherwise it reads "cost".
                if (extend.stockOrderProductLastPrice != null && settings.allowZero) {
                    tvPriceType.setText(String.format("%s:", context.getString(com.branovo.operator.R.string.last_time)));
                } else {
                    tvPriceType.setText(String.format("%s:", context.getString(com.branovo.operator.R.string.cost)));
                }
            } else if (mode == 3) {
                tvPriceSymbol.setText("");
            }
            tvPrice.setText(pair.first);
            tvProductUnit.setText(pair.second);

            //重置数量
            addSubView.setText("");
            addSubViewAux.setText("");
            //赠品标志
            tvGift.setVisibility(View.GONE);
            tvAuxUnit.setVisibility(View.GONE);
            addSubViewAux.setVisibility(View.GONE);

            //售价是否修改过
            if (isEditMode && mode == 1 && !isPriceLocked) {
                // The hint can show only while useDefaultPrice is still true for a changed price.
                // That happens when flagBit128 is off; with it on, a changed price has already
                // turned useDefaultPrice off.
                llPriceChangeHint.setVisibility(useDefaultPrice && ProductHelper.isPriceChanged(extend) ? View.VISIBLE : View.GONE);
            } else {
                llPriceChangeHint.setVisibility(View.GONE);
            }
        }

        //上次售价
        if (mode == 1 && extend.productLastPrice != null) {
            tvLast.setVisibility(View.VISIBLE);
            String lastSaleTime = DateUtil.formatTime(extend.productLastPrice.saleTime, "yyyy-MM-dd");
            tvLast.setText(String.format(context.getString(com.branovo.operator.R.string.last_qty_formrt2), lastSaleTime));

            //上次售价类型
            tvLastPriceType.setVisibility(extend.saleProduct == null && useDefaultPrice ? View.VISIBLE : View.GONE);
        } else {
            // In multiple-choice mode the view is made INVISIBLE rather than GONE, so the row
            // keeps its height.
            tvLast.setVisibility(isMultipleChoice ? View.INVISIBLE : View.GONE);
            tvLastPriceType.setVisibility(View.GONE);
        }
    }

    //商品信息展示
    protected void bindProduct(Product product, SaleOrderData saleOrderData, String keyWord) {

        tvPriceSymbol.setText(LocaleUtils.getCurrencySymbol());

        //组合商品
        if ((product.productStatus & 0x40L) != 0) {
            tvCombo.setVisibility(View.VISIBLE);
            String name = String.format("%s%s", tvTitle.getContext().getString(com.branovo.operator.R.string.space_space1), product.productName);
            tvTitle.setText(name);
        } else {
            tvCombo.setVisibility(View.GONE);
            tvTitle.setText(product.productName);
        }

        tvProductAttr.setText(ProductHelper.getAttrText(product));
        ivVideo.setVisibility(!TextUtils.isEmpty(product.video) ? View.VISIBLE : View.GONE);
        //商品在门店后台被下架
        tvStoreOffline.setVisibility(
                !isEditMode && (product.productStatus & 1L) == 0
                        && CorpDataUtils.getCorpRead().isHasCloud()
                        && (mode == 1 || mode == 6) ? View.VISIBLE : View.GONE);

        //商品图片
        final String firstImage = product.getFirstImage();
        ImageLoader.getInstance().loadGoodsLogo("product_img_small", firstImage, ivImage);

        //显示库存
        tvStock.setVisibility(View.VISIBLE);

        tvAvailableStock.setVisibility(showAvailableStock ? View.VISIBLE : View.GONE);

        //显示库存权限
        if (!KpApp.getAppComponent().getModuleChecker().isModule1Enabled()) {
            tvStock.setText("");
            tvAvailableStock.setText("");
        } else {
            Context context = itemView.getContext();
            String warehouseStockText = getWarehouseStockText(product);
            String availableStockText = getAvailableStockText(product);
            String warehouseAuxText = "";
            String availableAuxText = "";
            if (CorpDataUtils.needsAuxiliaryUnit(product)) {
                warehouseAuxText = String.format("(%s%s)",
                        NumberFormatUtil.formatHalfUp(product.auxiliaryStock, scale), product.auxiliaryUnitName);

                availableAuxText = String.format("(%s%s)",
                        getAuxStockText(product), product.auxiliaryUnitName);
            }
            // A combineStock of 0 selects reality_format; any other value selects group_format.
            // Both take the stock text and the auxiliary text, which is empty without an auxiliary
            // unit.
            String stockText = String.format(context.getString(product.combineStock == 0 ? com.branovo.operator.R.string.reality_format : com.branovo.operator.R.string.group_format),
                    warehouseStockText, warehouseAuxText);
            tvStock.setText(stockText);

            String availableStockString = String.format(context.getString(com.branovo.operator.R.string.available_format),
                    availableStockText, availableAuxText);
            tvAvailableStock.setText(availableStockString);
        }
        // Grey when the amount is above zero, red when it is zero or negative. For example, 5 in
        // stock with 5 locked gives grey stock and red available stock.
        int stockColor = ContextCompat.getColor(AppConfig.getInstance().getContext(), product.searchWarehouseStock > 0 ? com.branovo.operator.R.color.color_7F7F7F
                : com.branovo.operator.R.color.kpRed);
        int availableStockColor = ContextCompat.getColor(AppConfig.getInstance().getContext(), product.searchWarehouseStock - product.productLockStock > 0 ? com.branovo.operator.R.color.color_7F7F7F
                : com.branovo.operator.R.color.kpRed);
        tvStock.setTextColor(stockColor);

        tvAvailableStock.setTextColor(availableStockColor);

        tvOrderQty.setText("");
        tvLast.setText("");
        // The row background is reset to white. showOrderDetail and changeListener later switch it
        // to cream for products on the order.
        itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.white));
        ivCheck.setVisibility(View.GONE);
        addSubView.setVisibility(View.GONE);
        tvAuxUnit.setVisibility(View.GONE);
        addSubViewAux.setVisibility(View.GONE);
        //按权限显示价格
        if (mode == 2) {
            AuthorityUtils.updateVisibilityByAuthority(View.INVISIBLE, 32L, tvPrice, tvPriceSymbol, tvProductUnit, tvPriceType);
        } else if (mode == 1) {
            tvPriceType.setVisibility(View.GONE);
            AuthorityUtils.updateVisibilityByAuthority(View.INVISIBLE, 64L, tvPrice, tvPriceSymbol, tvProductUnit);
        }
        //商品名称和属性搜索高亮
        ViewUtils.highlightSubstringWithColor(tvTitle, keyWord, com.branovo.operator.R.color.lepiRed);
        ViewUtils.highlightSubstringWithColor(tvProductAttr, keyWord, com.branovo.operator.R.color.lepiRed);

        //商品编辑权限
        AuthorityUtils.updateVisibilityByAuthority(View.INVISIBLE, 2L, tvEdit, tvCopy);

        //微信分享
        if (mode == 1) {
            tvCopy.setVisibility(View.GONE);
            // In mode 1, a product already on the sale order offers "same product order" instead
            // of sharing. Sharing is otherwise shown only when the corporation has cloud enabled.
            if (saleOrderData != null) {
                tvWechatShare.setVisibility(View.GONE);
                tvSameProductOrder.setVisibility(View.VISIBLE);
            } else {
                tvSameProductOrder.setVisibility(View.GONE);
                tvWechatShare.setVisibility(CorpDataUtils.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);
            }
        } else if (mode == 6) {
            tvCopy.setVisibility(View.GONE);
            tvLabelPrint.setVisibility(View.VISIBLE);
            tvWechatShare.setVisibility(CorpDataUtils.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);
        } else {
            tvWechatShare.setVisibility(View.GONE);
        }

        //多选框
        if (isMultipleChoice) {
            llMultipleChoice.setVisibility(View.VISIBLE);
        }

        //重置字体颜色
        resetPriceColor();
    }

    public void setSwipeListener(SwipeMenuLayout.OnSlideListener listener) {
        swipeListener = listener;
    }

    @OnClick({R.id.v_root, R.id.edit, R.id.copy_order, R.id.same_product_order, R.id.wechat_share_product, R.id.label_print})
    public void onViewClicked(View view) {
        // The menu closes before any checks, so a tap that is not forwarded still closes it.
        swipeLayout.closeMenu();
        if (adapter == null || adapter.getOnItemClickListener() == null) return;
        int componentPosition;
        int adapterPosition = getAdapterPosition();
        // NO_POSITION occurs while the holder is being removed or laid out, and the tap is ignored
        // then.
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        // The header count is subtracted so the listener gets a data index. For example, adapter
        // position 3 with 1 header gives 2.
        componentPosition = adapterPosition - adapter.getHeaderLayoutCount();
        adapter.getOnItemClickListener().onItemClick(adapter, view, componentPosition);
    }

    //单位换算数量改变
    private void applyAuxQuantity(double quanity) {
        applyQuantity(quanity, true);
    }

    //数量改变
    private void applyMainQuantity(double quanity) {
        applyQuantity(quanity, false);
    }

    /**
     * The flag tells whether the auxiliary input changed. Each branch either restores the inputs
     * and returns, or hands the value to a ProductOrderUtils fill method whose result comes back
     * through changeListener.
     */
    private void applyQuantity(double quelity, boolean limitCheckAux) {
        // Locked products take no quantity. A simulated row tap routes the action to the adapter's
        // item click listener instead.
        if (isLocked) {
            root.performClick();
            return;
        }
        //调拨单：batchStatus 第一位置位的商品不允许从外部设置数量
        if (mode == 3 && (productExtend.product.batchStatus & 1L) != 0) {
            TransferOrderProduct entity = productExtend.transferOrderProductEntity;
            if (entity != null) {
                addSubView.setText(NumberFormatUtil.formatHalfUp(entity.quantity, scale));
                if (limitCheckAux) {
                    addSubViewAux.setText(NumberFormatUtil.formatHalfUp(productExtend.transferOrderProductEntity.auxiliaryQuantity, scale));
                }
            } else {
                addSubView.setText("");
                if (limitCheckAux) {
                    addSubViewAux.setText("");
                }
            }
            root.performClick();
            return;
        }
        //销售订单编辑模式下：修改数量
        if (mode == 1) {
            if (!limitCheckAux) {
                // The unit comes from the product's default unit index unless the product is
                // already on the order, in which case it is the first detail's unit.
                int unitIndex = productExtend.product.productDefaultUnitIndex;
                SaleOrderData.Detail productTrack = null;
                if (productExtend.saleProduct != null) {
                    productTrack = productExtend.saleProduct.details.get(0);
                    unitIndex = productTrack.unitIndex;
                }
                //实销数量
                final double deliverableQuantity = ProductOrderUtils.getProductDeliverQuantity(productExtend, productTrack);
                // limitSaleQuantity adjusts the input against the deliverable quantity, the stock
                // and the chosen unit before any further check.
                quelity = ProductHelper.limitSaleQuantity(quelity, deliverableQuantity, productExtend.product.productStock, productExtend.product.unitList.get(unitIndex));
                //可查看库存、库存不足且无对应下单权限
                if (quelity > 0 && quelity > (productExtend.saleProduct != null ? productExtend.saleProduct.totalQty : 0) && productExtend.product.productStock <= 0 && KpApp.getAppComponent().getModuleChecker().isModule1Enabled() && !AuthorityUtils.canOrder(1024L)) {
                    //恢复原有的数量
                    addSubView.setText(productExtend.saleProduct != null ? NumberFormatUtil.formatHalfUp(productExtend.saleProduct.totalQty, priceScale) : "");
                    return;
                }
            }
            ProductOrderUtils.addSaleProductWithoutBarcode(productExtend, settings, quelity, limitCheckAux, changeListener);
        } else if (mode == 2) {
            //限制实到数值
            if (!limitCheckAux && productExtend.stockOrderProduct != null) {
                double price = productExtend.stockOrderProduct.productRealQuantity;
                // The new quantity may not move toward zero past the received quantity. With 5
                // received, entering 3 is rejected; with -5 received, entering -3 is rejected; 0
                // received means no limit.
                if (price != 0 && (price > 0 && quelity < price || price < 0 && quelity > price)) {
                    ToastUtils.showShortToastText(context.getString(com.branovo.operator.R.string.edit_shopping_cart_product_error2,
                            NumberFormatUtil.formatHalfUp(price, scale)));
                    // The input is restored from priceQuantity, the same field showOrderDetail
                    // shows in mode 2.
                    addSubView.setText(NumberFormatUtil.formatHalfUp(productExtend.stockOrderProduct.priceQuantity, scale));
                    return;
                }
            }

            ProductOrderUtils.fillStockOrderProduct(productExtend, settings, quelity, limitCheckAux, changeListener);
        } else {
            // This branch is taken by every mode other than 1 and 2.
            ProductOrderUtils.fillTransferOrderProduct(productExtend, settings, quelity, limitCheckAux, changeListener);
        }
    }

    /**
     * useInputValue true means the helper rejected or replaced the edit, so only the edited input
     * is cleared. Otherwise the row turns white when qty is 0 or cream when it is not, and the
     * presenter is told which mode's order changed.
     */
    private ProductOrderUtils.ProductExtendCallback changeListener = new ProductOrderUtils.ProductExtendCallback() {
        @Override
        public void onResult(boolean useInputValue, boolean inputValueIsAux, double qty, ProductExtend extend) {
            if (useInputValue) {
                if (!inputValueIsAux) {
                    addSubView.setText("");
                } else {
                    addSubViewAux.setText("");
                }
            } else {
                itemView.setBackgroundColor(itemView.getContext().getResources()
                        .getColor(qty == 0 ? R.color.white : com.branovo.operator.R.color.color_FFFAF2));
                if (mode == 1) {
                    // Unlike onViewClicked, this passes the raw adapter position without
                    // subtracting headers. Mode 1 also passes whether the quantity dropped to
                    // zero.
                    actionListener.updateOrderProduct(getAdapterPosition(), extend, qty == 0);
                } else if (mode == 2) {
                    actionListener.updateStockOrderProduct(getAdapterPosition(), extend);
                } else if (mode == 3) {
                    actionListener.updateTransferOrderProduct(getAdapterPosition(), extend);
                }
            }
        }
    };

    /**
     * Requires the order line for the current mode to be non-null: saleProduct in mode 1,
     * stockOrderProduct in mode 2, transferOrderProductEntity in mode 3. bindData checks this
     * before calling; bindExtend does not.
     */
    public void showOrderDetail(ProductExtend productExtend) {
        tvLastPriceType.setVisibility(View.GONE);
        llPriceChangeHint.setVisibility(View.GONE);

        itemView.setBackgroundColor(itemView.getContext().getResources().getColor(com.branovo.operator.R.color.color_FFFAF2));
        addSubView.setSpecMode(false);

        //有辅单位
        if (hasAuxUnit && isEditMode) {
            tvAuxUnit.setVisibility(View.VISIBLE);
            addSubViewAux.setVisibility(View.VISIBLE);
        }

        if (mode == 1) {

            // Unit names come from the first detail only, and the price is the range across the
            // sale line. With no details, the price, unit and quantity views are not updated.
            if (productExtend.saleProduct.details.size() > 0) {
                SaleOrderData.Detail saleOrderProduct2 = productExtend.saleProduct.details.get(0);
                tvProductUnit.setText(!TextUtils.isEmpty(saleOrderProduct2.unitName) ? String.format("/%s", saleOrderProduct2.unitName) : "");
                tvPrice.setText(ProductHelper.getSalePriceRange(productExtend.product, productExtend.saleProduct, priceScale));
                if (isEditMode) {
                    addSubView.setText(NumberFormatUtil.formatHalfUp(productExtend.saleProduct.totalQty, scale));
                    if (hasAuxUnit) {
                        tvAuxUnit.setText(saleOrderProduct2.auxiliaryUnitName);
                        addSubViewAux.setText(NumberFormatUtil.formatHalfUp(productExtend.saleProduct.totalAuxQty, scale));
                    }
                    //赠品标志
                    tvGift.setVisibility(productExtend.saleProduct.isFree() ? View.VISIBLE : View.GONE);
                } else {
                    // Outside edit mode the quantity is shown as "x" followed by the formatted
                    // total and the unit name. For example, a total of 2 in "box" gives "x", the
                    // formatted 2, then "box".
                    tvOrderQty.setText(String.format("x%s%s", NumberFormatUtil.formatHalfUp(productExtend.saleProduct.totalQty, scale),
                            !TextUtils.isEmpty(saleOrderProduct2.unitName) ? saleOrderProduct2.unitName : ""));
                }
            }
            //多选模式隐藏价格类型
            if (isMultipleChoice) {
                tvPriceType.setVisibility(View.GONE);
            }
            //库存
            tvStock.setVisibility(isEditMode ? View.VISIBLE : View.GONE);

            tvAvailableStock.setVisibility(showAvailableStock && isEditMode ? View.VISIBLE : View.GONE);

        } else if (mode == 2) {
            StockOrderProduct entity1 = productExtend.stockOrderProduct;
            tvProductUnit.setText(!TextUtils.isEmpty(entity1.quantityUnitName) ? String.format("/%s", entity1.quantityUnitName) : "");
            tvPrice.setText(ProductHelper.getStockOrderSalePrice(productExtend, priceScale));
            if (isEditMode) {
                addSubView.setText(NumberFormatUtil.formatHalfUp(entity1.priceQuantity, scale));
                if (hasAuxUnit) {
                    tvAuxUnit.setText(entity1.auxiliaryUnitName);
                    addSubViewAux.setText(NumberFormatUtil.formatHalfUp(productExtend.stockOrderProduct.auxiliaryQuantity, scale));
                }
            } else {
                // The "x" prefix appears only with authority flag 32L, the same flag that controls
                // price visibility in mode 2.
                tvOrderQty.setText(String.format("%s%s%s", AuthorityUtils.canProduct(32L) ? "x" : "",
                        NumberFormatUtil.formatHalfUp(entity1.priceQuantity, scale), !TextUtils.isEmpty(entity1.quantityUnitName) ? entity1.quantityUnitName : ""));
            }

            tvPriceType.setText(String.format("%s:", itemView.getContext().getString(com.branovo.operator.R.string.print_buying_price)));
            tvGift.setVisibility(productExtend.stockOrderProduct.freeProductFlag ? View.VISIBLE : View.GONE);
        } else if (mode == 3) {
            // Transfer lines carry no price, so the price label, value and currency symbol are all
            // emptied.
            tvPriceType.setText("");
            tvPrice.setText("");
            tvPriceSymbol.setText("");
            TransferOrderProduct entity2 = productExtend.transferOrderProductEntity;
            tvProductUnit.setText(!TextUtils.isEmpty(entity2.quantityUnitName) ? entity2.quantityUnitName : "");
            if (isEditMode) {
                addSubView.setText(NumberFormatUtil.formatHalfUp(entity2.quantity, scale));
                if (hasAuxUnit) {
                    tvAuxUnit.setText(entity2.auxiliaryUnitName);
                    addSubViewAux.setText(NumberFormatUtil.formatHalfUp(productExtend.transferOrderProductEntity.auxiliaryQuantity, scale));
                }
            } else {
                tvOrderQty.setText(String.format("x%s%s", NumberFormatUtil.formatHalfUp(entity2.quantity, scale), !TextUtils.isEmpty(entity2.quantityUnitName) ? entity2.quantityUnitName : ""));
            }
        }
    }

    /**
     * Modes 1, 6 and 7 are left unchanged. Every other mode paints the price views and the
     * quantity input blue, and nothing here changes them back to another colour.
     */
    private void resetPriceColor() {
        if (mode != 1 && mode != 6 && mode != 7) {
            int blueColor = context.getResources().getColor(com.branovo.operator.R.color.kpBlue);
            tvPriceType.setTextColor(blueColor);

            tvPriceSymbol.setTextColor(blueColor);
            tvPrice.setTextColor(blueColor);

            tvProductUnit.setTextColor(blueColor);

            addSubView.applyBlueTint();
        }
    }
}
