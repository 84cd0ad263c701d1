/*
 * Shows a product's header card (image, name, unit conversion text, remark, combo and recommend
 * badges, and a price line) and opens preview, detail or combo screens when tapped. bindProduct is
 * the entry point. Its bindTitle step stores the product that showUnitPrice, setImageUrl and
 * onViewClicked read later, so it must run before those. Its type argument picks the price layout.
 * Price and price-type text come from showPriceType and showUnitPrice, which read the current
 * cart's customer-tag ratio and tag ID. showLastPrice and setPriceText can be called afterwards to
 * add the last-price row or override the price text.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.product.graphicdetails.GraphicDetailsActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.Product.Unit;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductLastPrice;
import com.cytatix.operator.pojo.StockOrderProductLastPrice;
import com.cytatix.operator.utils.ActivityStackManager;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.branovo.operator.R;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class ProductDetailView extends RelativeLayout {
    /**
     * Injected in initView; in bindProduct, type 1 reads it to decide whether the price row stays
     * visible.
     */
    @Inject
    ModuleChecker permissionHelper;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_unit_ratio)
    TextView tvUnitRatio;
    @BindView(R.id.tv_price)
    NumberTextView tvPrice;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_remark)
    ExpandableTextView tvRemark;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_off_line)
    TextView tv0ffLine;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.tv_product_attr)
    TextView tvProductAttr;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_price_type)
    TextView tvPriceType;
    @BindView(R.id.tv_combo)
    TextView tvCombo;
    @BindView(R.id.ll_combo_detail)
    LinearLayout llComboDetail;
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;
    @BindView(R.id.ll_last_price)
    LinearLayout llLastPrice;
    @BindView(R.id.tv_last_text)
    TextView tvLastText;
    @BindView(R.id.iv_last_arrow)
    ImageView ivLastArrow;
    /**
     * Kept from the constructor for the string and color lookups in showLastPrice.
     */
    private Context context;
    /**
     * Set by bindTitle and null until the first bindProduct call, which is why onViewClicked
     * returns early on null.
     */
    private Product product;
    /**
     * Price column given to bindProduct; only the combo detail dialog reads it, while
     * showPriceType derives its own index from each unit.
     */
    private int priceIndex;

    /**
     * Only the XML-inflation constructor exists, so this view is created from layouts; the content
     * layout is inflated in initView.
     */
    public ProductDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * 单位与基本单位的比例
     */
    private String getUnitRatioText(Product p) {
        // Decimal places for the ratio figures come from corporation settings, not from any
        // caller's decimal argument.
        int decimalNum = CorpDataUtils.getDecimalPlaces();
        List<Unit> unitList = p.unitList;
        StringBuilder sb = new StringBuilder();
        // With two or more units the text starts with "1" and walks from the last unit back to the
        // first, each figure being this unit's unitRatio divided by the previous unit's. For units
        // A(1), B(10), C(100) it builds "1C*10B*10A".
        if (unitList != null && unitList.size() > 1) {
            sb.append("1");
            Unit unit;
            Unit lastUnit;
            // 从最后一个单位起，拼接单位名及其与前一单位的换算比例
            for (int i = unitList.size() - 1; i >= 0; --i) {
                unit = unitList.get(i);
                if (i != 0) {
                    lastUnit = unitList.get(i - 1);
                    sb.append(unit.unitName).append("*")
                            .append(NumberFormatUtil.formatHalfUp(DoubleUtil.divide(unit.unitRatio, lastUnit.unitRatio),
                                    decimalNum));
                } else {
                    sb.append(unit.unitName);
                }
            }
        } else if (unitList != null && unitList.size() == 1) {
            // A single unit gives just its name. A null or empty list leaves the builder empty,
            // and bindProduct then hides the view unless its type forces it visible.
            sb.append(unitList.get(0).unitName);
        }
        // The auxiliary unit is appended in parentheses even when the unit part is empty, giving
        // text such as "(X)".
        if (CorpDataUtils.needsAuxiliaryUnit(p)) {
            sb.append("(").append(p.auxiliaryUnitName).append(")");
        }

        return sb.toString();
    }

    @OnClick({R.id.rl_top, R.id.fl_image, R.id.ll_combo_detail})
    public void onViewClicked(View view) {
        // Every branch needs the bound product, so taps before bindProduct are ignored.
        if (product == null) {
            return;
        }

        // The activities receive a serialized copy of the product template; the combo dialog
        // instead gets the bound product itself plus priceIndex.
        Product productCopy = ProductHelper.copyProductTemplate(product);
        switch (view.getId()) {
            case R.id.fl_image:
                // The image preview opens only when the product has a first image; otherwise the
                // tap does nothing.
                if (TextUtils.isEmpty(productCopy.getFirstImage())) {
                    return;
                }

                Intent intent = new Intent(getContext(), ProductImagePreviewActivity.class);
                intent.putExtra("product", SerializeUtil.serialize(productCopy));
                getContext().startActivity(intent);
                break;
            case R.id.rl_top:
                Intent intent1 = new Intent(getContext(), GraphicDetailsActivity.class);
                intent1.putExtra("product", SerializeUtil.serialize(productCopy));
                getContext().startActivity(intent1);
                break;
            case R.id.ll_combo_detail:
                // The dialog is built on the activity at the top of the tracked stack rather than
                // on this view's context; if none is tracked, nothing is shown.
                Activity activity = ActivityStackManager.getInstance().getLastActivity();
                if (activity != null) {
                    new ComboDetailDialog(activity, product, priceIndex).showDialog();
                }
                break;
            default:
                break;
        }
    }

    public void setImageUrl(String url) {
        // A null or empty url falls back to the product's first image, so product must already be
        // bound; bindProduct calls this with null as its last step.
        String targetUrl = TextUtils.isEmpty(url) ? product.getFirstImage() : url;
        ImageLoader.getInstance().loadGoodsLogo("product_img_small", targetUrl, ivImage);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        // Injection runs before binding so permissionHelper is ready. inflate with this as the
        // root attaches the layout to this view and returns it, so ButterKnife binds the fields
        // against this view.
        KpApp.getAppComponent().getViewInjector().inject(this);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.product_detail_title_layout, this));
    }

    public void setPriceText(String price, String priceUnit) {
        // Overrides whatever showUnitPrice wrote: it sets the price and unit text verbatim and
        // relabels the price type as the last price.
        tvPrice.setText(price);
        tvPriceUnit.setText(priceUnit);
        tvPriceType.setText(R.string.last_price);
    }

    private void showPriceType(Unit unit, int decimalPriceNum) {
        // This local index shadows the priceIndex field and is derived from the unit, so the index
        // passed to bindProduct does not affect the price shown here.
        int priceIndex = ProductHelper.getPriceIndexForUnit(unit);
        // 客户标签的价格比例与标签 ID，离线与在线取自不同数据源
        double customerTagPriceRatio;
        long customerTagId;
        // Both branches read the same two values from the current cart; a ratio of 0 is later
        // treated as 1 by showUnitPrice.
        if (AppConfig.isDebug()) {
            customerTagPriceRatio = KpApp.getAppComponent().getManagerRegistry().getOfflineOrderManager()
                    .getCart().offlineSaleEntity.customerTagPriceRatio;
            customerTagId = KpApp.getAppComponent().getManagerRegistry().getOfflineOrderManager().getCart().offlineSaleEntity.customerTagId;
        } else {
            customerTagPriceRatio = KpApp.getAppComponent().getDataManager().getOrderManager()
                    .getCart().customerTagPriceRatio;
            customerTagId = KpApp.getAppComponent().getDataManager().getOrderManager().getCart().customerTagId;
        }

        // Writes the price and unit text, then returns the chosen price entry, or null when the
        // unit has no entry at this index.
        Unit.Price price = showUnitPrice(unit, customerTagPriceRatio, priceIndex, decimalPriceNum);

        // 未设置客户标签时展示价格名称，否则展示对应标签名称
        if (customerTagId == 0) {
            // With no tag, the label is the price entry's name; a null entry leaves the previous
            // label in place.
            if (price != null) {
                tvPriceType.setText(price.name);
            }
        } else {
            List<CustomerTag> customerTags = null;
            if (AppConfig.isDebug()) {
                customerTags =
                        KpApp.getAppComponent().getManagerRegistry().getCorpManager().getCustomerTags();
            } else {
                customerTags =
                        KpApp.getAppComponent().getDataManager().getCorporationManager().getCustomerTags();
            }

            // Missing tag data returns early and leaves tvPriceType unchanged; a tag ID that
            // matches no entry also changes nothing.
            if (customerTags == null || customerTags.isEmpty()) {
                return;
            }

            for (CustomerTag customerTag : customerTags) {
                // The first matching tagId wins, and later entries with the same ID are ignored.
                if (customerTagId == customerTag.tagId) {
                    tvPriceType.setText(customerTag.tagName);
                    break;
                }
            }
        }
    }


    private void bindTitle(Product product, int type) {
        this.product = product;
        // The recommend badge needs all three conditions: cloud is enabled, bit 2 of productStatus
        // is set, and type is 0 or 2. For example, productStatus 6 (binary 110) on type 0 with
        // cloud shows it, while type 1 hides it.
        if (CorpDataUtils.getCorpRead().isHasCloud() && (product.productStatus & 2) != 0 && (type == 0 ||
                type == 2)) {
            tvRecommend.setVisibility(VISIBLE);
        } else {
            tvRecommend.setVisibility(GONE);
        }

        tvTitle.setText(product.productName);
    }

    /**
     * 展示上次价格信息
     * @param type 0:展示上次销售价格,1:展示上次进货价格
     */
    public void showLastPrice(ProductExtend productExtend, int type,
                              int decimalPriceNum, int decimalStockNum) {
        // Any type other than 0 or 1 leaves the row untouched. productExtend must be non-null; a
        // null last-price object inside it hides the row.
        switch (type) {
            case 0:
                ProductLastPrice productMinOrder = productExtend.productLastPrice;
                if (productMinOrder != null) {
                    llLastPrice.setVisibility(View.VISIBLE);

                    // The total quantity is formatted against the product's units with the stock
                    // decimal places, and both text variants use it.
                    String totalQuantity = ProductHelper.formatStock(productMinOrder.totalQuantity,
                            productExtend.product, decimalStockNum);

                    String lastTxt;
                    long lastSaleTime;
                    // 多规格商品：点击查看各规格的上次价格
                    if ((productExtend.product.productStatus & 0x80) != 0) {
                        // The listener is rebuilt on each call so the dialog sees this call's
                        // productExtend and decimal settings; it is attached to the activity at
                        // the top of the stack.
                        llLastPrice.setOnClickListener(v -> {
                            LastPriceDialog lastPriceDialog = new LastPriceDialog(
                                    ActivityStackManager.getInstance().getLastActivity(),
                                    productExtend, type, decimalPriceNum, decimalStockNum);
                            lastPriceDialog.showDialog();
                        });
                        ivLastArrow.setVisibility(VISIBLE);
                        lastTxt = String.format(context.getString(R.string.last_text1), totalQuantity);
                        // The date comes from the first SKU entry when there is one, otherwise
                        // from the product-level sale time.
                        lastSaleTime = productMinOrder.skuSales.isEmpty() ? productMinOrder.saleTime :
                                productMinOrder.skuSales.get(0).lastPriceTime;
                    } else {
                        ivLastArrow.setVisibility(GONE);
                        // The single-spec text fills last_text with price, "/price unit", unit
                        // quantity, unit name and total. An empty price unit name gives "" instead
                        // of "/", so no stray slash appears.
                        lastTxt = String.format(context.getString(R.string.last_text),
                                NumberFormatUtil.formatHalfUp(productMinOrder.selectPrice, decimalPriceNum),
                                !TextUtils.isEmpty(productMinOrder.priceUnitName) ? String.format("/%s",
                                        productMinOrder.priceUnitName) : "",
                                NumberFormatUtil.formatHalfUp(productMinOrder.unitQuantity, decimalStockNum),
                                !TextUtils.isEmpty(productMinOrder.unitName) ? productMinOrder.unitName : "",
                                totalQuantity);
                        lastSaleTime = productMinOrder.saleTime;
                    }

                    // The final text is the last_time1 label, the date as yyyy-MM-dd, a full-width
                    // comma, then the detail text.
                    tvLastText.setText(String.format("%s %s，%s", context.getString(R.string.last_time1),
                            DateUtil.formatTime(lastSaleTime, "yyyy-MM-dd"), lastTxt));
                } else {
                    llLastPrice.setVisibility(GONE);
                }
                break;
            case 1:
                StockOrderProductLastPrice productLastPrice = productExtend.stockOrderProductLastPrice;
                if (productLastPrice != null) {
                    llLastPrice.setVisibility(View.VISIBLE);
                    // The purchase variant recolors the row blue (background, text and arrow). The
                    // sale branch sets none of these, so a view reused after a type 1 call keeps
                    // the blue.
                    llLastPrice.setBackgroundResource(R.drawable.shape_e2ebff_round_1dp);
                    tvLastText.setTextColor(ContextCompat.getColor(context, R.color.kpBlue));

                    String totalQuantity = ProductHelper.formatStock(productLastPrice.totalQuantity,
                            productExtend.product, decimalStockNum);
                    String lastTxt;
                    long lastSaleTime;
                    // 多规格商品：点击查看各规格的上次价格
                    if ((productExtend.product.productStatus & 0x80) != 0) {
                        llLastPrice.setOnClickListener(v -> {
                            LastPriceDialog lastPriceDialog = new LastPriceDialog(
                                    ActivityStackManager.getInstance().getLastActivity(),
                                    productExtend, type, decimalPriceNum, decimalStockNum);
                            lastPriceDialog.showDialog();
                        });
                        ivLastArrow.setVisibility(VISIBLE);
                        ivLastArrow.setImageResource(R.mipmap.right_arrow_icon_blue);
                        lastTxt = String.format(context.getString(R.string.last_text1), totalQuantity);
                        // The stock time replaces the sale time as the fallback when there are no
                        // SKU entries.
                        lastSaleTime = productLastPrice.skuSales.isEmpty() ? productLastPrice.lastStockTime :
                                productLastPrice.skuSales.get(0).lastPriceTime;
                    } else {
                        ivLastArrow.setVisibility(GONE);
                        lastTxt = String.format(context.getString(R.string.last_text),
                                NumberFormatUtil.formatHalfUp(productLastPrice.price, decimalPriceNum),
                                !TextUtils.isEmpty(productLastPrice.priceUnitName) ? String.format("/%s",
                                        productLastPrice.priceUnitName) : "",
                                NumberFormatUtil.formatHalfUp(productLastPrice.lastUnitQuantity, decimalStockNum),
                                !TextUtils.isEmpty(productLastPrice.lastUnitName) ? productLastPrice.lastUnitName
                                        : "",
                                totalQuantity);
                        lastSaleTime = productLastPrice.lastStockTime;
                    }


                    tvLastText.setText(String.format("%s %s，%s", context.getString(R.string.last_time1),
                            DateUtil.formatTime(lastSaleTime, "yyyy-MM-dd"), lastTxt));
                } else {
                    llLastPrice.setVisibility(GONE);
                }
                break;
        }
    }

    /**
     * Exposes the last-price row so callers can change its visibility or listener directly.
     */
    public LinearLayout getLlLastPrice() {
        return llLastPrice;
    }

    /**
     * Takes the price at priceIndex from the unit, scales it by the customer-tag ratio and writes
     * the price and unit text. Returns that entry, or null when the index is past the list. Reads
     * productStatus, so product must already be bound.
     */
    public Unit.Price showUnitPrice(Unit unit, double customerTagPriceRatio, int priceIndex, int decimalPriceNum) {
        Unit.Price price = null;
        if (unit.priceList != null && unit.priceList.size() > priceIndex) {
            price = unit.priceList.get(priceIndex);
        }

        // A ratio of 0 means no tag and becomes 1. Price 12.5 with ratio 0.8 shows 10 formatted
        // with decimalPriceNum, and a missing entry shows 0.
        double priceRatio = customerTagPriceRatio == 0d ? 1 : customerTagPriceRatio;
        if ((product.productStatus & 0x80) == 0) {
            tvPrice.setText(NumberFormatUtil.formatWithSymbol(
                    price == null ? 0 : DoubleUtil.multiply(price.price, priceRatio), decimalPriceNum));
        } else {
            // 多规格商品展示价格区间
            if (price != null) {
                // When min equals max a single value is shown. Otherwise the currency symbol is
                // written once before "min~max": min 10, max 20 and ratio 0.5 give the symbol
                // followed by 5~10.
                double minPrice = price.minPrice;
                double maxPrice = price.maxPrice;
                String priceTxt = minPrice == maxPrice ?
                        NumberFormatUtil.formatWithSymbol(DoubleUtil.multiply(minPrice, priceRatio), decimalPriceNum)
                        :
                        String.format("%s%s~%s", LocaleUtils.getCurrencySymbol(), NumberFormatUtil.formatHalfUp(
                                DoubleUtil.multiply(price.minPrice, priceRatio), decimalPriceNum),
                                NumberFormatUtil.formatHalfUp(DoubleUtil.multiply(price.maxPrice,
                                        priceRatio), decimalPriceNum));
                tvPrice.setText(priceTxt);

            } else {
                // A multi-spec product without an entry shows zero with 0 decimals, whereas the
                // single-spec path keeps decimalPriceNum.
                tvPrice.setText(NumberFormatUtil.formatWithSymbol(0, 0));
            }

        }

        // The unit suffix is "/name", or empty when the unit has no name.
        tvPriceUnit.setText(!TextUtils.isEmpty(unit.unitName) ? String.format("/%s", unit.unitName) : "");
        return price;
    }

    /**
     * Public entry that recomputes the price and label for a given unit.
     */
    public void showUnitPriceType(Unit unit, int decimalPriceNum) {
        showPriceType(unit, decimalPriceNum);
    }

    /**
     * 绑定商品
     *
     * @param product         商品模板
     * @param decimalPriceNum 价格小数位数
     */
    public void bindProduct(Product product, int type, int decimalPriceNum, int priceIndex) {
        // priceIndex is stored before anything can read it. bindTitle must run first because
        // setImageUrl and showUnitPrice read the product it stores.
        this.priceIndex = priceIndex;
        bindTitle(product, type);

        // 商品属性
        tvProductAttr.setText(ProductHelper.getAttrText(product));

        // 商品备注
        if (!TextUtils.isEmpty(product.productRemark) && AuthorityUtils.canProduct(512L)) {
            line.setVisibility(VISIBLE);
            tvRemark.setVisibility(VISIBLE);
            tvRemark.setText(String.format("%s: %s", getContext().getString(R.string.remark), product.productRemark));
        } else {
            line.setVisibility(INVISIBLE);
            tvRemark.setVisibility(GONE);
        }

        // 单位比例描述
        String unitRatio = getUnitRatioText(product);
        tvUnitRatio.setText(unitRatio);
        // Hidden when empty, but types 1 (when the price is hidden), 2 and 3 force it visible
        // again below.
        tvUnitRatio.setVisibility(TextUtils.isEmpty(unitRatio) ? GONE : VISIBLE);

        // This runs after the remark step, so the divider stays INVISIBLE for combo products even
        // when a remark is shown.
        if ((product.productStatus & 0x40) != 0) {
            tvCombo.setVisibility(VISIBLE);
            llComboDetail.setVisibility(VISIBLE);
            line.setVisibility(INVISIBLE);
        } else {
            tvCombo.setVisibility(GONE);
            llComboDetail.setVisibility(GONE);
        }

        // 商品价格
        switch (type) {
            case 0:
                tvProductAttr.setMaxLines(2);
                // The unit index is the second element returned by getDefaultUnitIndexes;
                // showPriceType then fills the price, unit and label.
                Unit unit = product.unitList.get(ProductHelper.getDefaultUnitIndexes(product)[1]);
                showPriceType(unit, decimalPriceNum);

                llPrice.setVisibility(VISIBLE);
                tvPriceType.setVisibility(VISIBLE);
                int customerPointOfSaleColor = ContextCompat.getColor(getContext(), R.color.lepiRed);
                tvPrice.setTextColor(customerPointOfSaleColor);
                tvPriceUnit.setTextColor(customerPointOfSaleColor);
                // The offline badge shows when cloud is enabled and bit 1 of productStatus is
                // clear: productStatus 6 shows it, 7 hides it.
                tv0ffLine.setVisibility(CorpDataUtils.getCorpRead().isHasCloud() && (product.productStatus & 1) == 0 ?
                        VISIBLE : GONE);
                break;
            case 1:
                llPrice.setVisibility(VISIBLE);
                Unit unit1 = product.unitList.get(0);
                // Single-spec products show the product-level cost price; multi-spec ones show the
                // first unit's cost range string.
                if ((product.productStatus & 0x80) == 0L) {
                    tvPrice.setText(NumberFormatUtil.formatWithSymbol(product.productCostPrice,
                            decimalPriceNum));
                } else {
                    tvPrice.setText(unit1.getCostRange(decimalPriceNum));
                }
                tvPriceUnit.setText(!TextUtils.isEmpty(unit1.unitName) ? String.format("/%s", unit1.unitName) :
                        "");
                int supplierStockOutOrInAndSalesColor = ContextCompat.getColor(getContext(), R.color.kpBlue);
                tvPrice.setTextColor(supplierStockOutOrInAndSalesColor);
                tvPriceUnit.setTextColor(supplierStockOutOrInAndSalesColor);
                // The price row is hidden when the canProduct check with 32L fails or
                // isModule2Enabled returns false; the unit text is then shown even if it is empty.
                if (!AuthorityUtils.canProduct(32L) || !permissionHelper.isModule2Enabled()) {
                    llPrice.setVisibility(GONE);
                    tvUnitRatio.setVisibility(VISIBLE);
                }
                break;
            case 2:
                llLastPrice.setVisibility(GONE);
                // The attribute line limit rises to 99 so attributes show in full, and the
                // last-price row is hidden.
                tvProductAttr.setMaxLines(99);
                llPrice.setVisibility(GONE);
                tvUnitRatio.setVisibility(VISIBLE);
                tv0ffLine.setVisibility(CorpDataUtils.getCorpRead().isHasCloud() && (product.productStatus & 1) == 0 ?
                        VISIBLE : GONE);
                break;
            case 3:
                llPrice.setVisibility(GONE);
                tvUnitRatio.setVisibility(VISIBLE);
                break;
            case 4:
                tvProductAttr.setMaxLines(2);
                llPrice.setVisibility(VISIBLE);
                int batchSalesColor = ContextCompat.getColor(getContext(), R.color.lepiRed);
                tvPrice.setTextColor(batchSalesColor);
                tvPriceUnit.setTextColor(batchSalesColor);
                tv0ffLine.setVisibility(CorpDataUtils.getCorpRead().isHasCloud() && (product.productStatus & 1) == 0 ?
                        VISIBLE : GONE);
                // productDefaultUnitIndex falls back to 0 when it is past the end (index 3 with
                // two units uses unit 0). The ratio 1 passed below means the price is not scaled
                // by any tag.
                Unit showUnit = product.unitList.get(product.productDefaultUnitIndex < product.unitList.size() ?
                        product.productDefaultUnitIndex : 0);
                showUnitPrice(showUnit, 1, ProductHelper.getDefaultPriceTypeIndex(), decimalPriceNum);
                break;
            case 5:
                llPrice.setVisibility(GONE);
                // INVISIBLE keeps the unit text's space so the card height stays the same when
                // there is no ratio text.
                if (tvUnitRatio.getVisibility() == GONE) {
                    tvUnitRatio.setVisibility(INVISIBLE);
                }
                break;
        }

        // The video badge follows whether the product has a video value. The image load runs last
        // and falls back to the first image.
        ivVideo.setVisibility(TextUtils.isEmpty(product.video) ? GONE : VISIBLE);
        setImageUrl(null);
    }
}
