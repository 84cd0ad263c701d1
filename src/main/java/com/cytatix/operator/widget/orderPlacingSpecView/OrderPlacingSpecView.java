/*
 * Shows and edits the per-specification quantities of one product in an order-entry screen, for
 * the document types 0 to 6 held in specType, which decide which object inside ProductExtend
 * supplies the detail rows and totals. bindProduct must run before the other public methods: it
 * stores the product and scales, then creates either a NormalSpecView or a SpecTableView backed by
 * ElementSpecTableAdapter, and reaches whichever it created through specInputDelegate. When the
 * product has a third spec, that spec's elements become a horizontal row of selectable items whose
 * quantities are kept per element in elementQtyMap. Quantity changes arriving through
 * onTotalQtyChanged go to updateTotals, which refreshes the total labels and the selected-spec
 * summary and notifies the outer OrderPlacingSpecClickListener.
 */
package com.cytatix.operator.widget.orderPlacingSpecView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.image.SaleOrderConfig;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.cytatix.operator.widget.specTable.BaseSpecTableAdapter;
import com.cytatix.operator.widget.specTable.ElementSpecTableAdapter;
import com.cytatix.operator.widget.specTable.SpecTableView;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 订货中规格信息View
 */
public class OrderPlacingSpecView extends RelativeLayout implements NormalSpecView.OnNormalSpecViewListener,
        BaseSpecTableAdapter.TotalListener {
    /**
     * Exists only in table mode, created by initSpecView; refreshSpecTable and getItemDetailList
     * depend on that.
     */
    private ElementSpecTableAdapter specTableAdapter;
    private HorizontalScrollView specScrollView;
    private LinearLayout specContainer;
    private View dividerLine;
    private TextView totalQtyView;
    private TextView totalAuxQtyView;
    private TextView totalSpecQtyView;
    private TextView qtyUnitView;
    private TextView clearView;
    private LinearLayout qtyUnitLayout;
    private ExpandableTextView selectedSpecText;
    private RelativeLayout bodyLayout;
    private NormalSpecView normalSpecView;
    private SpecTableView<Element, OrderDetailSku> specTableView;
    /**
     * Elements of the third spec, in the same order as the item views in specContainer, so index i
     * here and child i there refer to the same element.
     */
    private List<SpecElement> spec3Elements = null;
    /**
     * Quantity per third-spec element, keyed by elementId; onTotalQtyChanged sums all values to
     * get totalQty.
     */
    private LongSparseArray<Double> elementQtyMap = new LongSparseArray<>();
    private SpecElement selectedSpec3Element = null;
    private double totalAuxQty;
    private double totalQty;
    /**
     * 单据类型
     */
    private int specType;
    /**
     * Decimal places used for every quantity shown by this view; bindProduct replaces the default
     * of 2.
     */
    private int quantityScale = 2;
    private int priceScale = 2;
    /**
     * Child index in specContainer of the highlighted third-spec item; onTotalQtyChanged writes
     * the new quantity label into that child.
     */
    private int selectedIndex = 0;
    private boolean hasSpecs = false;
    /**
     * 是否显示辅助单位数量
     */
    private boolean needDisplayAuxQuantity;
    private Product.Unit unit;
    private Product.Unit auxUnit;
    private ProductExtend productExtend;
    private OrderSpecViewContract specInputDelegate;
    private EditText quantityEditText;
    private NumberKeyboardController keyboardController;
    private OrderPlacingSpecClickListener clickListener;
    private boolean showPrice = false;
    private boolean useSpecTable;
    /**
     * Set by the first initSpecView call so the body view and delegate are created once per
     * instance, even if bindProduct runs again.
     */
    private boolean specInitialized;
    /**
     * Keeps the automatic click on the first third-spec item from reporting onSpecUriSelected;
     * only the first selection ever made is silent.
     */
    private boolean firstSelection = true;

    /**
     * Inflates the layout into this view at construction so every view field is ready before
     * bindProduct.
     */
    public OrderPlacingSpecView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Copies totalQty and totalAuxQty from the per-type order object. For types 4 and 5 only
     * totalQty is read, so totalAuxQty keeps its previous value. Any other type leaves both fields
     * unchanged before updateTotals runs.
     */
    private void loadTotalsFromOrder() {
        switch (specType) {
            case 0:
            case 3:
                totalQty = productExtend.saleProduct.totalQty;
                totalAuxQty = productExtend.saleProduct.totalAuxQty;
                break;
            case 1:
                totalQty = productExtend.stockOrderProduct.priceQuantity;
                totalAuxQty = productExtend.stockOrderProduct.auxiliaryQuantity;
                break;
            case 2:
                totalQty = productExtend.transferOrderProductEntity.quantity;
                totalAuxQty = productExtend.transferOrderProductEntity.auxiliaryQuantity;
                break;
            case 4:
                totalQty = productExtend.comboProductData.totalQty;
                break;
            case 5:
                totalQty = productExtend.productLabel.totalQty;
                break;
            case 6:
                totalQty = productExtend.stockPartProductDto.getUseQuantity();
                totalAuxQty = productExtend.stockPartProductDto.getUseAuxQuantity();
                break;
        }
        updateTotals(totalQty);
    }

    /**
     * Skipped in table mode and for type 5, where the summary text is hidden. Posting defers the
     * rebuild until after the current UI work.
     */
    private void postRefreshSelectedText() {
        if (isSpecTableMode() || specType == 5) {
            return;
        }
        selectedSpecText.post(this::refreshSelectedText);
    }

    @SuppressWarnings("unchecked")
    private void refreshSpecTable() {
        // Both exist only in table mode, so in normal mode this method does nothing.
        if (specTableView == null || specTableAdapter == null) {
            return;
        }
        int level = specType;
        // Types 0, 3 and 4 keep the default table theme; every other type gets the blue theme.
        if (level != 0 && level != 3 && level != 4) {
            specTableView.applyBlueTheme();
        }
        // Types 1, 3 and 6 get no stock hint. Type 0 shows the available-stock label when the
        // module flag is set, and the real-stock label otherwise.
        if (specType != 1 && specType != 3 && specType != 6) {
            specTableView.setHint(specType == 0
                            && KpApp.getAppComponent().getModuleChecker().isAvailableStockFlag1Set() ?
                            R.string.available_stock :
                            R.string.reality_stock,
                    R.mipmap.visual, R.mipmap.unvisual);
        }

        List element1s;
        List element2s;
        // The first spec's elements become the table rows and the second spec's become the
        // columns; a single spec gives an empty column list that only receives the appended entry
        // below. With no spec at all the table is not filled.
        if (productExtend.product.specDetailList.size() == 1) {
            element1s = new ArrayList<>(productExtend.product.specDetailList.get(0).specElements);
            element2s = new ArrayList<>();

        } else if (productExtend.product.specDetailList.size() > 1) {
            element1s = new ArrayList<>(productExtend.product.specDetailList.get(0).specElements);
            element2s = new ArrayList<>(productExtend.product.specDetailList.get(1).specElements);
        } else {
            return;
        }
        Element totalElement = new SpecElement();
        totalElement.setObject(null);
        totalElement.setTitle(getContext().getString(R.string.print_total));

        Element e = new SpecElement();
        // With a single spec the extra column is a "fill in all" entry; with two or more it is
        // another total entry.
        if (productExtend.product.specDetailList.size() == 1) {
            e.setTitle(getContext().getString(R.string.fill_in_all));

        } else {
            e.setObject(null);
            e.setTitle(getContext().getString(R.string.print_total));
        }
        // These entries are appended to copies of the product's spec element lists, so the
        // product's own lists stay as they are however often it is bound.
        element1s.add(totalElement);
        element2s.add(e);

        // The list is a new ArrayList, but the detail objects are the product's own, so the loop
        // below moves each quantity into the detail's value field and sets its quantity to 0 on
        // those shared objects.
        List<OrderDetailSku> orderDetails = getRealItemDetailList();
        for (OrderDetailSku detail : orderDetails) {
            detail.setValue(detail.quantity);
            detail.quantity = 0;
        }

        // The adapter learns the product and type before the table receives its data.
        specTableAdapter.setupMode(productExtend, specType);
        specTableView.setTableDataWithKeyboard(new ArrayList<>(element1s),
                new ArrayList<>(element2s), orderDetails,
                keyboardController, quantityScale);
    }

    /**
     * Sums the quantities of every detail containing the element and stores the sum under the
     * element's id. The inner break stops after the first matching element, so each detail counts
     * at most once. Example: details Red/L = 2, Blue/L = 3 and Red/M = 1 give 5 for L. Type 6
     * details supply their use quantity instead of quantity.
     */
    private void accumulateElementQty(List<OrderDetailSku> orderDetails,
                                      SpecElement specElement) {
        double quantity = 0;
        for (OrderDetailSku detail : orderDetails) {
            for (Element element : detail.elements) {
                if (element.elementId == specElement.elementId) {
                    double detailQty = detail.quantity;
                    if (specType == 6) {
                        detailQty =
                                ((StockPartTaskProductExtend.SkuDetailsBean) detail).getUseQuantity();
                    }
                    quantity = DoubleUtil.add(quantity, detailQty);
                    break;
                }
            }
        }
        // put replaces any earlier sum for this element, so rebuilding the row does not add up old
        // values.
        elementQtyMap.put(specElement.elementId, quantity);
    }

    /**
     * Blanks and hides the quantity label of every third-spec item, matching the emptied
     * elementQtyMap after a clear.
     */
    private void clearQtyViews() {
        for (int i = 0; i < specContainer.getChildCount(); i++) {
            View view = specContainer.getChildAt(i);
            if (view != null) {
                TextView tvQty = view.findViewById(R.id.tv_spec_qty);
                if (tvQty != null) {
                    tvQty.setText("");
                    tvQty.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Called from initSpecView after the body view exists, so normalSpecView is already set
     * whenever normal mode is used.
     */
    private void bindListeners() {
        clearView.setOnClickListener(v -> onClearClick(v));
        if (normalSpecView != null) {
            normalSpecView.setOnNormalSpecViewListener(this);
            normalSpecView.setOnOrderPlacingSpecClickListener(clickListener);
        }
    }

    /**
     * Rebuilds the third-spec row from scratch: it recomputes each element's quantity, inflates
     * one item per element, hides labels whose quantity is missing or zero, and attaches the click
     * that selects the element.
     */
    private void buildSpec3Views(List<SpecElement> elements) {
        this.spec3Elements = elements;
        // Per-type detail list used to seed the per-element sums; it is null when the per-type
        // object is absent.
        List<OrderDetailSku> orderDetails = getRealItemDetailList();
        specContainer.removeAllViews();
        View firstItem = null;
        for (int i = 0; i < elements.size(); i++) {
            SpecElement specElement = elements.get(i);
            accumulateElementQty(orderDetails, specElement);

            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_spec3_view,
                    specContainer, false);
            TextView qtyView = itemView.findViewById(R.id.tv_spec_qty);
            TextView nameView = itemView.findViewById(R.id.tv_spec_name);
            if (i == 0) {
                firstItem = itemView;
            }
            Double qty = elementQtyMap.get(specElement.elementId);
            if (qty == null || qty == 0) {
                qtyView.setVisibility(GONE);
            } else {
                qtyView.setText(NumberFormatUtil.formatHalfUp(qty, quantityScale));
            }
            nameView.setText(specElement.elementName);
            specContainer.addView(itemView);
            final int index = i;
            itemView.setOnClickListener(v -> onSpec3Selected(index, nameView, specElement, v));
        }
        // The click is posted, so the first element is selected only after the current call chain
        // (such as the rest of bindProduct) has finished; this runs on every rebuild.
        if (firstItem != null) {
            firstItem.post(firstItem::performClick);
        }
    }

    private void initSpecView() {
        if (specInitialized) {
            return;
        }
        specInitialized = true;
        // Table mode needs every one of these: no price display, no auxiliary quantity, bit 1 of
        // batchStatus clear, a corporation specShowMode of 1, and a type other than 5 or 6. Any
        // other case uses the normal spec view.
        useSpecTable =
                !showPrice && !needDisplayAuxQuantity
                        && (productExtend.product.batchStatus & 1) == 0
                        && CorpDataUtils.getCorporationSetting().specShowMode == 1
                        && specType != 6
                        && specType != 5;
        if (!isSpecTableMode()) {
            normalSpecView = new NormalSpecView(getContext());
            // specInputDelegate is the only handle later setters use, so it must point at
            // whichever of the two views was created.
            specInputDelegate = normalSpecView;
            bodyLayout.addView(normalSpecView);
        } else {
            specTableView = new SpecTableView<>(getContext());
            specTableAdapter = new ElementSpecTableAdapter();
            specInputDelegate = specTableAdapter;
            specTableAdapter.setTotalListener(this);
            specTableView.setSpecTableAdapter(specTableAdapter);
            bodyLayout.addView(specTableView);
            // Table mode hides the divider and the selected-spec summary because the table shows
            // quantities itself.
            dividerLine.setVisibility(View.GONE);
            selectedSpecText.setVisibility(View.GONE);
        }
        bindListeners();
    }

    /**
     * Returns a new list holding the per-type detail rows. It is null when the per-type object is
     * missing or the type is outside 0 to 6.
     */
    private List<OrderDetailSku> getRealItemDetailList() {
        List<OrderDetailSku> orderDetails = null;
        switch (specType) {
            case 0:
            case 3:
                if (productExtend.saleProduct != null) {
                    orderDetails = new ArrayList<>(productExtend.saleProduct.details);
                }
                break;
            case 1:
                if (productExtend.stockOrderProduct != null) {
                    orderDetails = new ArrayList<>(productExtend.stockOrderProduct.skuList);
                }
                break;
            case 2:
                if (productExtend.transferOrderProductEntity != null) {
                    orderDetails =
                            new ArrayList<>(productExtend.transferOrderProductEntity.skuList);
                }
                break;
            case 4:
                if (productExtend.comboProductData != null) {
                    orderDetails = new ArrayList<>(productExtend.comboProductData.details);
                }
                break;
            case 5:
                if (productExtend.productLabel != null) {
                    orderDetails = new ArrayList<>(productExtend.productLabel.details);
                }
                break;
            case 6:
                if (productExtend.stockPartProductDto != null) {
                    orderDetails = new ArrayList<>(productExtend.stockPartProductDto.skuDetails);
                }
                break;
        }
        return orderDetails;
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.orderplacing_spec_view, this);
        specScrollView = view.findViewById(R.id.hs_spec3);
        specContainer = view.findViewById(R.id.ll_spec3);
        dividerLine = view.findViewById(R.id.line_spec3);
        totalQtyView = view.findViewById(R.id.tv_total_qty);
        totalAuxQtyView = view.findViewById(R.id.tv_total_aux_qty);
        qtyUnitView = view.findViewById(R.id.tv_qty_unit);
        clearView = view.findViewById(R.id.tv_clear);
        qtyUnitLayout = view.findViewById(R.id.ll_qty_unit);
        selectedSpecText = view.findViewById(R.id.tv_selected_spec);
        totalSpecQtyView = view.findViewById(R.id.tv_qty_total_spec);
        bodyLayout = view.findViewById(R.id.rl_body);
    }

    /**
     * Runs when the clear dialog is confirmed: it hides the keyboard, forgets all per-element
     * quantities, blanks their labels, then lets the delegate reset its own input.
     */
    private void onClearConfirmed(Dialog dialog) {
        onSpecStateChanged(isSpecTableMode(), false);
        elementQtyMap.clear();
        clearQtyViews();

        if (specInputDelegate != null) {
            specInputDelegate.resetSpec();
        }
    }

    /**
     * Focus is requested only when needFocus is false. In table mode the keyboard always shows on
     * focus; otherwise showKeyBoard decides.
     */
    private void focusQtyInput(boolean needFocus, boolean showKeyBoard) {
        if (!needFocus && quantityEditText != null) {
            quantityEditText.requestFocus();
        }
        if (keyboardController != null) {
            if (!isSpecTableMode()) {
                keyboardController.setShowOnFocus(showKeyBoard);
            } else {
                keyboardController.setShowOnFocus(true);
            }
        }
    }

    private void onDropClick(View v) {
        if (clickListener != null) {
            clickListener.onUnitDropClick();
        }
    }

    private void onClearClick(View v) {
        showClearDialog(R.string.clear_order_spec_qty);
    }

    /**
     * Only the tapped item is drawn bold and coloured (blue for types 1, 2 and 6, red otherwise);
     * every other item is reset to normal grey. The delegate then receives the element, and after
     * the first selection the listener gets the element's uri.
     */
    private void onSpec3Selected(int index, TextView nameView, SpecElement specElement, View v) {
        // The keyboard is hidden before the selection changes, and focus is restored after a delay
        // by onSpecStateChanged.
        onSpecStateChanged(isSpecTableMode(), false);
        selectedIndex = index;
        for (int i = 0; i < specContainer.getChildCount(); i++) {
            if (index == i) {
                continue;
            }
            View child = specContainer.getChildAt(i);
            TextView tvName = child.findViewById(R.id.tv_spec_name);
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_7F7F7F));
        }
        nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        nameView.setTextColor(ContextCompat.getColor(getContext(),
                (specType == 1
                        || specType == 2
                        || specType == 6) ?
                        R.color.kpBlue : R.color.lepiRed));
        selectedSpec3Element = specElement;
        if (specInputDelegate != null) {
            specInputDelegate.setSpec3Element(selectedSpec3Element);
        }
        if (!firstSelection && clickListener != null) {
            clickListener.onSpecUriSelected(selectedSpec3Element.uri);
        }
        firstSelection = false;
    }

    /**
     * Builds one line per detail with non-zero quantity: the detail's elements joined with "/",
     * then the quantity and unit name, then the auxiliary quantity in brackets when shown. With a
     * price, "price/auxUnit x " comes before the quantity. Any exception, for example from an
     * unset unit, is printed and the text is left as it was.
     */
    private void refreshSelectedText() {
        try {
            StringBuilder sb = new StringBuilder();
            switch (specType) {
                case 0:
                case 3: {
                    // An empty unit name becomes an empty string, so the line ends straight after
                    // the number.
                    String qtyUnit = !TextUtils.isEmpty(unit.unitName) ? unit.unitName : "";
                    String priceUnit =
                            showPrice && !TextUtils.isEmpty(auxUnit.unitName) ? "/" + auxUnit.unitName : "";

                    for (int i = 0; i < productExtend.saleProduct.details.size(); i++) {
                        SaleOrderData.Detail detail = productExtend.saleProduct.details.get(i);
                        if (detail.quantity == 0) {
                            continue;
                        }
                        String qtyText =
                                NumberFormatUtil.formatHalfUp(detail.quantity, quantityScale);
                        String auxiliaryQuantityText = "";
                        if (needDisplayAuxQuantity) {
                            auxiliaryQuantityText = String.format("(%s%s)",
                                    NumberFormatUtil.formatHalfUp(detail.auxiliaryQuantity,
                                            quantityScale), detail.auxiliaryUnitName);
                        }
                        String specString;
                        if (showPrice) {
                            specString = String.format("%s: %s%s x %s%s%s",
                                    TextUtils.join("/", detail.elements),
                                    NumberFormatUtil.formatWithSymbol(detail.selectPrice,
                                            priceScale), priceUnit, qtyText, qtyUnit,
                                    auxiliaryQuantityText);
                        } else {
                            specString = String.format("%s: %s%s%s",
                                    TextUtils.join("/", detail.elements),
                                    qtyText, qtyUnit, auxiliaryQuantityText);
                        }
                        sb.append(specString);
                        // The separator depends on the index in the full detail list, not on how
                        // many lines were written.
                        if (i != productExtend.saleProduct.details.size() - 1) {
                            sb.append("\n");
                        }
                    }
                    break;
                }

                case 1: {
                    // Type 1 shows the purchase price only when showPrice is on, the authority
                    // check on 32L passes and the module is enabled.
                    boolean containPrice =
                            showPrice && AuthorityUtils.canProduct(32L) &&
                                    KpApp.getAppComponent().getModuleChecker().isModule2Enabled();
                    String qtyUnit = !TextUtils.isEmpty(unit.unitName) ? unit.unitName : "";
                    String priceUnit =
                            containPrice && !TextUtils.isEmpty(auxUnit.unitName) ? "/" + auxUnit.unitName : "";

                    for (int i = 0; i < productExtend.stockOrderProduct.skuList.size(); i++) {
                        StockOrderProduct.Detail detail =
                                productExtend.stockOrderProduct.skuList.get(i);
                        if (detail.quantity == 0) {
                            continue;
                        }
                        String qtyText =
                                NumberFormatUtil.formatHalfUp(detail.quantity, quantityScale);

                        String auxiliaryQuantityText = "";
                        if (needDisplayAuxQuantity) {
                            auxiliaryQuantityText = String.format("(%s%s)",
                                    NumberFormatUtil.formatHalfUp(detail.auxiliaryQuantity,
                                            quantityScale), detail.auxiliaryUnitName);
                        }
                        String specString;
                        if (containPrice) {
                            specString = String.format("%s: %s%s x %s%s%s",
                                    TextUtils.join("/", detail.elements),
                                    NumberFormatUtil.formatWithSymbol(detail.purchasePrice,
                                            priceScale), priceUnit, qtyText, qtyUnit,
                                    auxiliaryQuantityText);
                        } else {
                            specString = String.format("%s: %s%s%s",
                                    TextUtils.join("/", detail.elements), qtyText, qtyUnit,
                                    auxiliaryQuantityText);
                        }
                        sb.append(specString);
                        if (i != productExtend.stockOrderProduct.skuList.size() - 1) {
                            sb.append("\n");
                        }
                    }
                    break;
                }

                case 2: {
                    String qtyUnit = !TextUtils.isEmpty(unit.unitName) ? unit.unitName : "";
                    String auxiliaryQuantityText = "";
                    for (int i = 0; i < productExtend.transferOrderProductEntity.skuList.size(); i++) {
                        OrderDetailSku sku =
                                productExtend.transferOrderProductEntity.skuList.get(i);
                        if (sku.quantity == 0) {
                            continue;
                        }
                        String qtyText = NumberFormatUtil.formatHalfUp(sku.quantity, quantityScale);
                        // Unlike the other types, type 2 takes the auxiliary unit name from the
                        // product instead of from each row.
                        auxiliaryQuantityText = needDisplayAuxQuantity ?
                                String.format("(%s%s)",
                                NumberFormatUtil.formatHalfUp(sku.auxiliaryQuantity,
                                        quantityScale), productExtend.product.auxiliaryUnitName) :
                                        "";
                        String specString;
                        specString = String.format("%s: %s%s%s",
                                TextUtils.join("/", sku.elements),
                                qtyText, qtyUnit, auxiliaryQuantityText);

                        sb.append(specString);
                        if (i != productExtend.transferOrderProductEntity.skuList.size() - 1) {
                            sb.append("\n");
                        }
                    }
                    break;

                }

                case 4: {
                    String qtyUnit = !TextUtils.isEmpty(unit.unitName) ? unit.unitName : "";
                    String auxiliaryQuantityText = "";
                    for (int i = 0; i < productExtend.comboProductData.details.size(); i++) {
                        OrderDetailSku sku =
                                productExtend.comboProductData.details.get(i);
                        if (sku.quantity == 0) {
                            continue;
                        }
                        String qtyText = NumberFormatUtil.formatHalfUp(sku.quantity, quantityScale);
                        auxiliaryQuantityText =
                                needDisplayAuxQuantity ? String.format("(%s%s)",
                                        NumberFormatUtil.formatHalfUp(sku.auxiliaryQuantity,
                                                quantityScale), sku.auxiliaryUnitName) : "";

                        String specString;
                        specString = String.format("%s: %s%s%s",
                                TextUtils.join("/", sku.elements),
                                qtyText, qtyUnit, auxiliaryQuantityText);

                        sb.append(specString);
                        if (i != productExtend.comboProductData.details.size() - 1) {
                            sb.append("\n");
                        }
                    }
                    break;
                }

                case 6:
                    String qtyUnit = !TextUtils.isEmpty(unit.unitName) ? unit.unitName : "";
                    String auxiliaryQuantityText = "";
                    for (int i = 0; i < productExtend.stockPartProductDto.skuDetails.size(); i++) {
                        StockPartTaskProductExtend.SkuDetailsBean skuDetail =
                                productExtend.stockPartProductDto.skuDetails.get(i);
                        // Type 6 uses the use quantity and use auxiliary quantity of each row in
                        // place of quantity and auxiliaryQuantity.
                        if (skuDetail.getUseQuantity() == 0) {
                            continue;
                        }
                        String qtyText =
                                NumberFormatUtil.formatHalfUp(skuDetail.getUseQuantity(),
                                        quantityScale);
                        auxiliaryQuantityText =
                                needDisplayAuxQuantity ? String.format("(%s%s)",
                                        NumberFormatUtil.formatHalfUp(skuDetail.getUseAuxQuantity(),
                                                quantityScale), skuDetail.auxiliaryUnitName) : "";

                        String specString;
                        specString = String.format("%s: %s%s%s",
                                TextUtils.join("/", skuDetail.elements),
                                qtyText, qtyUnit, auxiliaryQuantityText);

                        sb.append(specString);
                        if (i != productExtend.stockPartProductDto.skuDetails.size() - 1) {
                            sb.append("\n");
                        }
                    }
                    break;
            }
            selectedSpecText.setText(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The main label shows the "selected" text followed by the given total. The auxiliary label
     * reads the totalAuxQty field, not a parameter, so that field must be updated before this
     * posted call runs.
     */
    private void updateTotalQtyText(double totalQty) {
        if (totalQtyView != null) {
            totalQtyView.setText(String.format("%s%s", getContext().getString(R.string.selected),
                    NumberFormatUtil.formatHalfUp(totalQty, quantityScale)));
        }
        if (needDisplayAuxQuantity && totalAuxQtyView != null) {
            String totalAuxQtyText = String.format("(%s%s)",
                    NumberFormatUtil.formatHalfUp(totalAuxQty, quantityScale), productExtend.product.auxiliaryUnitName);
            totalAuxQtyView.setText(totalAuxQtyText);
        }
    }

    /**
     * 重置规格视图。
     */
    public void resetSpecView() {
        // Same as reloadSpec3(false): the row and totals are rebuilt from the order and the
        // selection is cleared.
        reloadSpec3(false);
    }

    /**
     * 重新加载规格。
     */
    public void reloadSpec3(boolean isClearSpec) {
        // With isClearSpec false the third-spec row is rebuilt, which also reselects the first
        // element, and totals are reloaded from the order object. In both cases the delegate's
        // selection is cleared.
        onSpecStateChanged(false, false);

        if (!isClearSpec) {
            if (spec3Elements != null) {
                buildSpec3Views(spec3Elements);
            }
            loadTotalsFromOrder();
        }

        if (specInputDelegate != null) {
            specInputDelegate.clearSelection();
        }
    }

    /**
     * 设置单位。
     */
    public void setUnit(Product.Unit unit, boolean isClearSpec) {
        // Always sets the base unit, never the auxiliary unit.
        applyUnit(unit, false, isClearSpec);
    }

    @Override
    public void onSpecStateChanged(boolean isNumberKeyboard, boolean needFocus) {
        if (normalSpecView != null) {
            normalSpecView.setSetDefaultQty(false);
        }
        if (keyboardController != null) {
            keyboardController.setShowOnFocus(false);
            keyboardController.hideKeyboard();
        }
        EventDispatcher.getInstance().scheduleMainDelayed(() -> focusQtyInput(needFocus,
                isNumberKeyboard), 100L);
    }

    /**
     * 设置某个位置上单位的选择。
     *
     * @param unit      要设置的单位。
     * @param isAuxUnit true为辅助单位, false为基础单位。
     */
    public void applyUnit(Product.Unit unit, boolean isAuxUnit, boolean isClearSpec) {
        // A base unit goes to updateUnit, refreshes the summary and relabels the quantity unit. An
        // auxiliary unit only goes to setUnitSelected. Both are first stored for
        // refreshSelectedText.
        if (isAuxUnit) {
            auxUnit = unit;
        } else {
            this.unit = unit;
        }
        if (specInputDelegate != null) {
            if (!isAuxUnit) {
                specInputDelegate.updateUnit(unit, isClearSpec);
                postRefreshSelectedText();
            } else {
                specInputDelegate.setUnitSelected(unit, isClearSpec);
            }
        }
        if (!isAuxUnit && qtyUnitView != null) {
            qtyUnitView.setText(unit.unitName);
        }
    }

    /**
     * 设置价格的选择。
     *
     * @param price 价格实例。
     */
    public void applyPrice(Product.Unit.Price price, boolean isDefault, boolean isNotifyAdapter) {
        if (specInputDelegate != null) {
            specInputDelegate.updatePrice(price, isDefault, isNotifyAdapter);
        }
    }

    /**
     * 选中SKU
     */
    public void selectSku(ProductSkuModel skuModel, boolean showInput) {
        // When the product has third-spec elements, the first one (in row order) whose id matches
        // an element of the SKU is clicked and scrolled to, and the delegate receives the SKU's
        // other elements. Example: SKU Red/L/Cotton with Cotton in the row gives rest Red/L. When
        // none match, nothing is passed on.
        if (skuModel == null) {
            return;
        }
        List restElements = null;
        if (spec3Elements != null && !spec3Elements.isEmpty()) {
            boolean selected = false;
            for (int i = 0; i < spec3Elements.size() && !selected; i++) {
                Element element = spec3Elements.get(i);
                for (Element skuElement : skuModel.elements) {
                    if (element.elementId != skuElement.elementId) {
                        continue;
                    }
                    View view = specContainer.getChildAt(i);
                    // performClick runs onSpec3Selected synchronously, so the delegate already has
                    // the third-spec element when showSkuSpec is called below.
                    view.performClick();
                    specScrollView.smoothScrollBy(view.getLeft(), 0);
                    // remove drops the first entry equal to the matched element, from a copy, so
                    // the SKU's own list is untouched.
                    restElements = new ArrayList<>(skuModel.elements);
                    restElements.remove(skuElement);
                    selected = true;
                    break;
                }
            }
            if (!selected) {
                return;
            }
        } else {
            // Without a third spec, all SKU elements are passed on as they are.
            restElements = skuModel.elements;
        }
        if (specInputDelegate != null) {
            specInputDelegate.showSkuSpec(skuModel, restElements, showInput);
        }
    }

    /**
     * 更新总数。
     */
    public void updateTotals(double totalQty) {
        // The label update and summary refresh are posted; the listener is told right away.
        totalQtyView.post(() -> updateTotalQtyText(totalQty));
        postRefreshSelectedText();
        if (clickListener != null) {
            clickListener.onTotalQtyChanged(totalQty);
        }
    }

    @Override
    public void onTotalQtyChanged(double qty) {
        if (selectedSpec3Element != null) {
            elementQtyMap.put(selectedSpec3Element.elementId, qty);
            View parent = specContainer.getChildAt(selectedIndex);
            if (parent != null) {
                TextView qtyView = parent.findViewById(R.id.tv_spec_qty);
                if (qtyView != null) {
                    // The label is hidden for zero but its text is still updated.
                    qtyView.setVisibility(qty != 0 ? View.VISIBLE : View.GONE);
                    qtyView.setText(NumberFormatUtil.formatHalfUp(qty, quantityScale));
                }
            }
            double totalQty = 0;
            for (int i = 0; i < elementQtyMap.size(); i++) {
                totalQty = DoubleUtil.add(totalQty, elementQtyMap.valueAt(i));
            }
            this.totalQty = totalQty;
        } else {
            this.totalQty = qty;
        }
        updateTotals(totalQty);
    }

    @Override
    public void onSpecPrepared() {
        if (clickListener != null) {
            clickListener.onSpecViewClick();
        }
    }

    @Override
    public void onSpec2UriChanged(String uri) {
        if (clickListener != null) {
            clickListener.onSpecUriSelected(uri);
        }
    }

    @Override
    public void onSpecReset() {
        if (clickListener != null) {
            clickListener.onSpecRefreshRequested();
        }
    }

    @Override
    public void onPriceUpdated() {
        switch (specType) {
            case 0:
            case 3: {
                productExtend.saleProduct.getTotalQty();
                totalAuxQty = productExtend.saleProduct.totalAuxQty;
                break;
            }
            case 1: {
                productExtend.stockOrderProduct.getTotalAuxQty();
                totalAuxQty = productExtend.stockOrderProduct.auxiliaryQuantity;
                break;
            }
            case 2: {
                productExtend.transferOrderProductEntity.getTotalAuxQty();
                totalAuxQty = productExtend.transferOrderProductEntity.auxiliaryQuantity;
                break;
            }
            case 6:
                productExtend.stockPartProductDto.getTotalQty();
                totalAuxQty = productExtend.stockPartProductDto.inputAuxQuantity;
                break;
        }
        updateTotals(totalQty);
    }

    /**
     * 展示清空对话框
     */
    public void showClearDialog(int resId) {
        // onClearConfirmed runs only from the dialog's right button.
        ChooseDialog.Builder builder = ChooseDialog.builder(getContext());
        builder.setTitleRes(resId);
        builder.setRightListener(this::onClearConfirmed);
        builder.show();
    }

    public void bindProduct(ProductExtend productExtend, int priceScale, int quantityScale,
                            View outerLayout, EditText editText,
                            NumberKeyboardController keyboard,
                            int type) {
        // hasSpecs is set before the early return, so hasSpecs() is valid even for products
        // without specs.
        hasSpecs = productExtend.product.specDetailList.size() > 0;
        /**是否需要显示辅助单位合计数量*/
        needDisplayAuxQuantity = CorpDataUtils.needsAuxiliaryUnit(productExtend.product);
        // Types 4 and 5 never show auxiliary quantity; type 5 also hides the summary and the
        // bottom bar.
        if (type == 4) {
            needDisplayAuxQuantity = false;
        }
        if (type == 5) {
            needDisplayAuxQuantity = false;
            selectedSpecText.setVisibility(View.GONE);
            findViewById(R.id.rl_bottom).setVisibility(View.GONE);
        }
        // A product without specs hides this view and returns before any field is stored or a
        // delegate is created, so later setters do nothing and the getters that read productExtend
        // must not be used.
        if (!hasSpecs()) {
            this.setVisibility(View.GONE);
            return;
        }
        specType = type;
        this.productExtend = productExtend;
        this.quantityScale = quantityScale;
        this.priceScale = priceScale;
        this.quantityEditText = editText;
        this.keyboardController = keyboard;
        // Price display needs bit 0x80 of productStatus and any type except 2; it also rules out
        // table mode in initSpecView, so it must be set before that call.
        this.showPrice = type != 2
                && (productExtend.product.productStatus & 0x80L) != 0;

        initSpecView();

        // Focus and click listeners are removed from the quantity field, and the keyboard stops
        // showing on focus, leaving focus handling to focusQtyInput.
        if (editText != null) {
            editText.setOnFocusChangeListener(null);
            editText.setOnClickListener(null);
        }
        if (keyboard != null) {
            keyboard.setShowOnFocus(false);
            // Auto fill is off for types 4 and 6; type 5 presets the keyboard to 1.
            keyboard.setAutoFillEnabled(type != 6
                    && type != 4);
            if (type == 5) {
                keyboard.setPresetValue(1);
            }
        }

        // Specs exist at this point, so the outer layout is hidden.
        if (outerLayout != null) {
            outerLayout.setVisibility(productExtend.product.specDetailList.size() > 0 ? GONE :
                    View.VISIBLE);
        }
        if (productExtend.product.specDetailList.size() == 3) {
            specScrollView.setVisibility(View.VISIBLE);
            if (!isSpecTableMode()) {
                dividerLine.setVisibility(View.VISIBLE);
            }
        }
        // The unit drop-down appears only when there is more than one unit and the type is not 6.
        if (productExtend.product.unitList.size() > 1 &&
                type != 6) {
            findViewById(R.id.iv_drop).setVisibility(View.VISIBLE);
            qtyUnitLayout.setOnClickListener(v -> onDropClick(v));
        }
        Spec spec3 = null;
        // The loop starts at the second spec, but only index 2, the third spec, is acted on. If
        // the second spec has no elements it is skipped and the loop moves to the third; an empty
        // third spec builds no row.
        for (int i = 1; i < productExtend.product.specDetailList.size(); i++) {
            Spec spec = productExtend.product.specDetailList.get(i);
            if (spec.specElements.isEmpty()) {
                continue;
            }
            /**第三个规格*/
            if (i == 2) {
                spec3 = spec;
                // The first element is selected ahead of the posted first-item click so the
                // delegate has a third-spec element at once.
                this.selectedSpec3Element = spec3.specElements.get(0);
                buildSpec3Views(productExtend.product.specDetailList.get(2).specElements);

                if (specInputDelegate != null) {
                    specInputDelegate.setSpec3Element(selectedSpec3Element);
                }
                break;
            }
        }

        if (normalSpecView != null) {
            normalSpecView.bindProduct(productExtend, showPrice,
                    priceScale, quantityScale, keyboard, type);
        }
        // Does nothing in normal mode; in table mode it fills the table, and the totals are not
        // loaded from the order here.
        refreshSpecTable();
        if (!useSpecTable) {
            loadTotalsFromOrder();
        }
    }

    /**
     * 获取所有选择的规格详情集合
     *
     * @return 所有选择的规格详情集合
     */
    public List<OrderDetailSku> getItemDetailList() {
        // Table mode returns the adapter's own item list. Otherwise it returns a new list of the
        // per-type rows, or null when that object is missing.
        List<OrderDetailSku> orderDetails = null;
        if (isSpecTableMode()) {
            orderDetails = specTableAdapter.getItems();
            return orderDetails;
        }
        switch (specType) {
            case 0:
            case 3:
                if (productExtend.saleProduct != null) {
                    orderDetails = new ArrayList<>(productExtend.saleProduct.details);
                }
                break;
            case 1:
                if (productExtend.stockOrderProduct != null) {
                    orderDetails = new ArrayList<>(productExtend.stockOrderProduct.skuList);
                }
                break;
            case 2:
                if (productExtend.transferOrderProductEntity != null) {
                    orderDetails =
                            new ArrayList<>(productExtend.transferOrderProductEntity.skuList);
                }
                break;
            case 4:
                if (productExtend.comboProductData != null) {
                    orderDetails = new ArrayList<>(productExtend.comboProductData.details);
                }
                break;
            case 5:
                if (productExtend.productLabel != null) {
                    orderDetails = new ArrayList<>(productExtend.productLabel.details);
                }
                break;
            case 6:
                if (productExtend.stockPartProductDto != null) {
                    orderDetails = new ArrayList<>(productExtend.stockPartProductDto.skuDetails);
                }
                break;
        }
        return orderDetails;
    }

    public TextView getQtyTotalSpecView() {
        return totalSpecQtyView;
    }

    public double getTotalAuxQty() {
        return totalAuxQty;
    }

    public double getTotalQty() {
        return totalQty;
    }

    @Override
    public void onBatchSelectChanged(boolean checked) {
        if (clickListener != null) {
            clickListener.onSpecCheckChanged(checked);
        }
    }

    public boolean hasSpecs() {
        return hasSpecs;
    }

    public boolean isSpecTableMode() {
        return useSpecTable;
    }

    @Override
    public void onDataChanged() {
        if (clickListener != null) {
            clickListener.onSpecCleared();
        }
        postRefreshSelectedText();
    }

    /**
     * 是否属于赠品
     */
    public void setGift(boolean gift) {
        // The keyboard is hidden before the gift flag changes; the number keyboard is shown again
        // on the next focus.
        onSpecStateChanged(true, false);
        if (specInputDelegate != null) {
            specInputDelegate.setGift(gift);
        }
    }

    public void setOnOrderPlacingSpecClickListener(OrderPlacingSpecClickListener
                                                           clickListener) {
        // Set it before bindProduct: bindListeners hands this value to the normal spec view only
        // once, and a later call reaches this view's own callbacks but not NormalSpecView.
        this.clickListener = clickListener;
    }

    /**
     * 设置订单配置
     */
    public void setOrderSettingBean(SaleOrderConfig orderSettingBean) {
        if (specInputDelegate != null) {
            specInputDelegate.setOrderSettingBean(orderSettingBean);
        }
    }

    /**
     * 是否显示批号
     */
    public void setShowBatch(boolean showBatch) {
        if (specInputDelegate != null) {
            specInputDelegate.setShowBatch(showBatch);
        }
    }

    /**
     * 设置仓库信息
     */
    public void setWarehouse(Warehouse warehouse) {
        if (specInputDelegate != null) {
            specInputDelegate.setWarehouse(warehouse);
        }
    }

    public OrderPlacingSpecView(Context context, @Nullable AttributeSet attrs) {
        // Used for layout inflation; it fills the view fields in the same way as the
        // single-argument constructor.
        super(context, attrs);
        initViews(context);
    }

    /**
     * Callbacks this view sends to its host. Each is called only when a listener has been set.
     */
    public interface OrderPlacingSpecClickListener {
        void onSpecViewClick();

        void onSpecCleared();

        void onSpecOptionChanged();

        /**
         * 选择某个规格UI项
         */
        void onSpecUriSelected(String uri);

        /**
         * 单位下拉按钮点击事件
         */
        void onUnitDropClick();

        void onSpecRefreshRequested();

        /**
         * 选中的数量改变时
         */
        void onTotalQtyChanged(double qty);

        /**
         * 选择改变
         */
        void onSpecCheckChanged(boolean checked);
    }
}
