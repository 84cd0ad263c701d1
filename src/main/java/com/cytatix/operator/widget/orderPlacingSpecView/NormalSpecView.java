/*
 * Shows the spec picker for one product while an order line is edited. The first spec's elements
 * are rows in a recycler list driven by Spec1Adapter, and the second spec's elements are
 * flow-layout tags; picking a tag re-targets the rows to that element. A third element can be
 * pushed in through setSpec3Element. bindProduct creates the adapter and fills both lists, so most
 * other public methods need it to have run first. setOnNormalSpecViewListener and setSetDefaultQty
 * must be called before it, because their values are copied into the adapter there. Batch quantity
 * and price dialogs write into the productExtend sub-object chosen by orderType, and the changes
 * are reported through OnNormalSpecViewListener.
 */
package com.cytatix.operator.widget.orderPlacingSpecView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.LocalManager;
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
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.ActivityStackManager;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SkuUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.BatchUpdatePriceBottomDialog;
import com.cytatix.operator.widget.BatchUpdateSpecDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.StockBatchPriceDialog;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.cytatix.operator.widget.searchTagView.FlowLayout;
import com.cytatix.operator.widget.searchTagView.SearchTagAdapter;
import com.cytatix.operator.widget.searchTagView.TagFlowLayout;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 规格一二普通规格选择
 */

public class NormalSpecView extends RelativeLayout implements OrderSpecViewContract {

    /**
     * Gets state, total-quantity, reset, price and data-change callbacks. bindProduct passes the
     * current value to the new Spec1Adapter, so a listener set later reaches this view but not an
     * adapter that already exists.
     */
    private OnNormalSpecViewListener listener;
    // 0、3 销售类，1 采购，2 调拨，4 组合，5 标签，6 分批任务
    private int orderType;
    /**
     * Created in bindProduct and null until then. setWarehouse, setOrderSettingBean,
     * setUnitSelected, updatePrice, updateUnit, clearSelection and the batch dialogs use it
     * without a null check, so they depend on bindProduct having run. setSpec3Element, setGift and
     * setShowBatch check for null first.
     */
    private Spec1Adapter spec1Adapter;
    /**
     * Starts with a null list in initViews. bindProduct replaces the list with the second spec's
     * elements, and for orderType 6 filterSelectedElements replaces it again.
     */
    private Spec2TagAdapter spec2Adapter;
    /**
     * The order line being edited. Only the sub-object that matches orderType is read or changed:
     * saleProduct for 0 and 3, stockOrderProduct for 1, transferOrderProductEntity for 2,
     * comboProductData for 4, productLabel for 5, stockPartProductDto for 6.
     */
    private ProductExtend productExtend;
    /**
     * Gets taps on the quantity-unit and price-unit rows. Those taps are wired only when the
     * product has more than one unit and orderType is not 6.
     */
    private OrderPlacingSpecView.OrderPlacingSpecClickListener clickListener;
    /**
     * Both values default to 2 and are overwritten by bindProduct. pricePrecision is also used to
     * format the stock limit shown in the purchase-quantity toast.
     */
    private int pricePrecision = 2, quantityPrecision = 2;
    /**
     * Read only inside bindProduct, where it is handed to setFocusPending, so setSetDefaultQty has
     * no effect after binding.
     */
    private boolean defaultQtyEnabled = false;

    /**
     * Controls whether the batch-price button and the unit row are shown, and whether updatePrice
     * changes the sale details at all.
     */
    private boolean editable = false;

    // 规格选择 总价
    private TextView spec1TitleView, spec2TitleView, allView, allPriceView, qtyUnitNameView, priceUnitNameView;
    /**
     * Both arrows are shown only when the product has more than one unit; for orderType 6 the
     * quantity arrow is always hidden.
     */
    private ImageView qtyUnitArrow, priceUnitArrow;
    /**
     * Holds one row per element of the first spec. It is set up in initViews, but its adapter is
     * attached in bindProduct.
     */
    private ScrollRecyclerView spec1RecyclerView;
    /**
     * bindProduct makes it visible only when the product has two or three specs.
     */
    private TagFlowLayout spec2TagLayout;
    private LinearLayout unitNameLayout, qtyUnitLayout, priceUnitLayout;

    // 当前选中的第二规格与第三规格
    private Element spec2Element = null;
    /**
     * Set from outside through setSpec3Element. When it is non-null, a tag's quantity marker
     * counts only SKUs that also contain this element, and for orderType 6 it limits which
     * second-spec tags stay in the list.
     */
    private Element spec3Element = null;

    /**
     * 按第三规格筛选前的第二规格列表
     */
    private List<SpecElement> selectedSpecElements = null;

    /**
     * Inflates and wires the child views at once. The view shows no data until bindProduct is
     * called.
     */
    public NormalSpecView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * 第二规格标签列表
     */
    class Spec2TagAdapter extends SearchTagAdapter<SpecElement> {

        Spec2TagAdapter(List<SpecElement> datas) {
            super(datas);
        }

        /**
         * Inflates a fresh tag view for each element. The selected tag gets the check icon, blue
         * for types 1, 2 and 6. Any other tag gets the "has quantity" marker when some SKU detail
         * of the current order type contains the element with a nonzero quantity; otherwise its
         * icon is cleared. Example: details (Red,S qty 2) and (Blue,S qty 0) with Blue selected
         * mark Red and check Blue.
         */
        @Override
        @SuppressLint("ResourceType")
        public View getView(FlowLayout parent, int position, SpecElement element) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.spec_flow_tag_item, parent, false);
            FrameLayout root = view.findViewById(R.id.root);
            TextView nameView = view.findViewById(R.id.tv_spec_name);
            ImageView ivSelected = view.findViewById(R.id.iv_selected);
            // Purchase, transfer and batch-task orders use the stock-style tag background and blue
            // text; the other types keep the layout defaults.
            if (orderType == 1 | orderType == 2 | orderType == 6) {
                root.setBackgroundResource(R.drawable.selector_stock_order_spec);
                nameView.setTextColor(getResources().getColorStateList(R.drawable.selector_check_text_blue_color));
            }

            if (isSelected(position, element)) {
                nameView.setSelected(true);
                ivSelected.setImageResource((orderType == 1 || orderType == 2
                        || orderType == 6) ? R.mipmap.label_selected_blue : R.mipmap.label_selected);
            } else {
                nameView.setSelected(false);
                boolean needClear = false;
                List<OrderDetailSku> details = null;
                // Copies the detail list of the current order type. For any orderType outside 0 to
                // 6, details stays null and no marker is drawn.
                switch (orderType) {
                    case 0:
                    case 3:
                        details = new ArrayList<>(productExtend.saleProduct.details);
                        break;
                    case 1:
                        details = new ArrayList<>(productExtend.stockOrderProduct.skuList);
                        break;
                    case 2:
                        details = new ArrayList<>(productExtend.transferOrderProductEntity.skuList);
                        break;
                    case 4:
                        details = new ArrayList<>(productExtend.comboProductData.details);
                        break;
                    case 5:
                        details = new ArrayList<>(productExtend.productLabel.details);
                        break;
                    case 6:
                        details = new ArrayList<>(productExtend.stockPartProductDto.skuDetails);
                        break;
                }
                if (null != details) {
                    // Once a detail has set the marker, later details are no longer checked, so
                    // the first matching SKU decides.
                    for (int i = 0; i < details.size(); i++) {
                        if (!needClear) {
                            needClear = updateElementIcon(element, details.get(i), ivSelected);
                        }
                    }
                } else {
                    needClear = false;
                }
                if (!needClear) {
                    // No detail matched, so any icon on this tag is cleared.
                    ivSelected.setImageResource(0);
                }
            }
            nameView.setText(element.elementName);
            return view;
        }

        /**
         * Compares by elementId only and ignores position. The check therefore survives when the
         * tag list is replaced by an element with the same id.
         */
        @Override
        public boolean isSelected(int position, SpecElement element) {
            return spec2Element != null && spec2Element.elementId == element.elementId;
        }
    }

    /**
     * Finds the child views, attaches the tag adapter and click handlers, and sets up the row
     * list's layout manager, animator and divider. The "all" and "batch price" handlers use
     * spec1Adapter, which exists only after bindProduct.
     */
    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_normal_spec_view, this);

        spec1TitleView = view.findViewById(R.id.tv_spec1_title);
        spec1RecyclerView = view.findViewById(R.id.rv_spec1);

        spec2TitleView = view.findViewById(R.id.tv_spec2_title);
        spec2TagLayout = view.findViewById(R.id.tf_spec2);
        spec2Divider = view.findViewById(R.id.line_spec2);

        allView = view.findViewById(R.id.tv_all);
        allPriceView = view.findViewById(R.id.tv_all_price);
        qtyUnitNameView = view.findViewById(R.id.tv_qty_unit_name);
        priceUnitNameView = view.findViewById(R.id.tv_price_unit_name);
        unitNameLayout = view.findViewById(R.id.ll_unit_name);
        qtyUnitLayout = view.findViewById(R.id.ll_qty_unit);
        priceUnitLayout = view.findViewById(R.id.ll_price_unit);
        qtyUnitArrow = view.findViewById(R.id.iv_qty_unit_arrow);
        priceUnitArrow = view.findViewById(R.id.iv_price_unit_arrow);

        spec2Adapter = new Spec2TagAdapter(null);
        spec2TagLayout.setAdapter(spec2Adapter);

        // A tag tap selects that element through onSpec2TagClick.
        spec2TagLayout.setOnTagClickListener(this::onSpec2TagClick);

        spec1RecyclerView.setLayoutManager(new LinearLayoutManager(context));
        spec1RecyclerView.setHasFixedSize(true);
        spec1RecyclerView.setItemAnimator(new DefaultItemAnimator());
        spec1RecyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));

        allView.setOnClickListener(this::onAllClick);
        allPriceView.setOnClickListener(this::onAllPriceClick);
    }

    /**
     * 响应tag点击
     */
    private boolean onSpec2TagClick(View view, int position, FlowLayout parent) {
        // Reports the state change to the listener, with both flags false, before the selection
        // changes.
        notifyUserAction();
        // Takes the element from the layout's current adapter by position, so it follows any list
        // filtered by filterSelectedElements.
        SpecElement item = (SpecElement) spec2TagLayout.getAdapter().getItem(position);
        setSpec2Element(item);
        return false;
    }

    private void onAllClick(View view) {
        showAllSpecDialog();
    }

    private void onAllPriceClick(View view) {
        showBatchPriceDialog();
    }

    /**
     * 弹出批量修改数量弹窗
     */
    private void showAllSpecDialog() {
        // Reports a UI user action (first flag true) before the dialog opens.
        dispatchState(true, false);
        Warehouse warehouse = null;
        // Only purchase (1) and batch-task (6) orders pass a warehouse to the dialog; every other
        // type passes null.
        switch (orderType) {
            case 1:
                warehouse = getStockSelectWarehouse();
                break;
            case 6:
                warehouse = getInStockWarehouse();
                break;
        }
        // The dialog gets the adapter's current second unit. When it confirms, applyBatchInput
        // writes the values into every row.
        BatchUpdateSpecDialog dialog = new BatchUpdateSpecDialog(ActivityStackManager.getInstance().getLastActivity(),
                productExtend.product, spec1Adapter.getSecondUnit(), warehouse, orderType);
        dialog.setUpdateListener(this::applyBatchInput);
        dialog.showDialog();
    }

    /**
     * 弹出批量修改价格弹窗
     */
    private void showBatchPriceDialog() {
        dispatchState(true, false);
        // Purchase orders open StockBatchPriceDialog with the current unit; the button itself was
        // only shown when bindProduct found canProduct(32L) and the module check passing. Every
        // other type needs canOrder(512L), otherwise only a toast is shown.
        if (orderType == 1) {
            StockBatchPriceDialog dialog = new StockBatchPriceDialog(ActivityStackManager.getInstance().getLastActivity(), spec1Adapter
                    .getUnit());
            dialog.setOnSaveListener(this::applyUnitPrice);
            dialog.showDialog();
        } else if (AuthorityUtils.canOrder(512L)) {
            BatchUpdatePriceBottomDialog dialog = new BatchUpdatePriceBottomDialog(ActivityStackManager.getInstance().getLastActivity
                    (), spec1Adapter.getPriceType(), spec1Adapter.getUnit(), spec1Adapter.shouldClearPrice(), orderType, quantityPrecision);
            dialog.setPriceListener(this::onBatchPriceConfirmed);
            dialog.showDialog();
        } else {
            ToastUtils.showShortToastRes(R.string.no_sale_update_order_price);
        }

    }

    /**
     * 采购单获取仓库，没有本地记录时取仓库列表第一个或默认仓库
     */
    private Warehouse getStockSelectWarehouse() {
        // The locally saved warehouse wins. Otherwise the first entry of getWarehouseList(true) is
        // used, and the default warehouse is used only when that list is null or empty.
        Warehouse warehouse = LocalManager.getInstance().getObjectWithScope("local.stock.warehouse", Warehouse.class, false);
        if (null == warehouse) {
            List<Warehouse> warehouses = KpApp.getInstance().buildAppComponent().getDataManager().getCorporationManager().getWarehouseList(true);
            if (null == warehouses || warehouses.size() == 0) {
                warehouse = KpApp.getInstance().buildAppComponent().getDataManager().getCorporationManager().getDefaultWarehouse();
            } else {
                warehouse = warehouses.get(0);
            }
        }
        return warehouse;
    }

    /**
     * 分批任务的仓库
     */
    private Warehouse getInStockWarehouse() {
        // Builds a Warehouse holding only the batch task's warehouseId; all other fields keep
        // their defaults.
        Warehouse warehouse = new Warehouse();
        warehouse.warehouseId = productExtend.stockPartProductDto.warehouseId;
        return warehouse;
    }

    /**
     * 设置第二规格
     */
    private void setSpec2Element(SpecElement item) {
        // Order matters: the selection is stored, the rows are re-targeted to the element, the
        // tags are redrawn so the check moves, and then the element's uri is reported. item must
        // be non-null because its uri is read.
        spec2Element = item;
        spec1Adapter.setFirstElement(item);
        spec2Adapter.notifyDataChanged();
        if (null != listener) {
            listener.onSpec2UriChanged(item.uri);
        }
    }

    /**
     * 规格弹窗设置完成
     */
    private void applyBatchInput(String quantity, String auxQuantity, String batchNo, long mfgDate, long
            expDate) {
        // An empty or unparsable quantity goes through NumberUtils.parseDouble. The auxiliary
        // quantity is forced to 0 when auxiliary sale is off. Example: quantity "5" and auxiliary
        // "2" with auxiliary sale off give finalQty 5 and finalAuxQty 0.
        double finalQty = NumberUtils.parseDouble(quantity);
        double finalAuxQty = spec1Adapter.isAuxSaleEnable() ? NumberUtils.parseDouble(auxQuantity) : 0d;
        // Writes the same values into every first-spec row. isLast is true only for the final row
        // and is passed to the adapter's update methods.
        int size = spec1Adapter.getData().size();
        for (int i = 0; i < size; i++) {
            boolean isLast = (i == size - 1);
            SpecElement productItem = spec1Adapter.getData().get(i);
            switch (orderType) {
                case 1:
                    // 设置的数量不能小于实际数量按单位比例换算后的值
                    StockOrderProduct.Detail detail = spec1Adapter.getStockDetail(productItem);
                    double rowQty = finalQty;
                    double maxStockQuantity = DoubleUtil.multiply(detail.realQuantity, spec1Adapter.getSecondUnit()
                            .unitRatio);
                    if (maxStockQuantity != 0) {
                        if ((maxStockQuantity > 0 && finalQty < maxStockQuantity) || (maxStockQuantity < 0 && finalQty >
                                maxStockQuantity)) {
                            rowQty = detail.quantity;
                            ToastUtils.showShortToastText(getContext().getString(R.string.edit_shopping_cart_product_error2,
                                    NumberFormatUtil.formatHalfUp(Double.valueOf(maxStockQuantity), pricePrecision)));
                        }
                    }
                    // For purchase rows, an empty batch number, quantity or auxiliary text and
                    // zero dates leave the stored values unchanged. Batch-task rows below are
                    // overwritten without these checks.
                    if (!TextUtils.isEmpty(batchNo)) {
                        detail.batchNo = batchNo;
                    }
                    if (!TextUtils.isEmpty(quantity)) {
                        detail.quantity = rowQty;
                    }
                    if (!TextUtils.isEmpty(auxQuantity)) {
                        detail.auxiliaryQuantity = finalAuxQty;
                    }
                    if (expDate != 0) {
                        detail.failureTime = expDate;
                    }
                    if (mfgDate != 0) {
                        detail.manufactureTime = mfgDate;
                    }
                    // Recomputed after each row, so after the loop it is the sum of all rows.
                    // onPriceUpdated fires once per row while auxiliary sale is on.
                    productExtend.stockOrderProduct.priceQuantity = spec1Adapter.sumQuantity(productExtend.stockOrderProduct.skuList);
                    if (spec1Adapter.isAuxSaleEnable() && null != listener) {
                        listener.onPriceUpdated();
                    }
                    break;
                case 6:
                    StockPartTaskProductExtend.SkuDetailsBean skuDetailsBean = spec1Adapter.getStockBatchDetail(productItem);
                    // Batch number, dates and both quantities are overwritten even when empty or
                    // zero, and the row's selectAll flag is cleared.
                    skuDetailsBean.batchNo = batchNo;
                    skuDetailsBean.failureTime = expDate;
                    skuDetailsBean.manufactureTime = mfgDate;
                    skuDetailsBean.inputQuantity = finalQty;
                    skuDetailsBean.inputAuxQuantity = finalAuxQty;
                    skuDetailsBean.selectAll = false;
                    productExtend.stockPartProductDto.inputQuantity = spec1Adapter.sumQuantity(productExtend.stockPartProductDto.skuDetails);
                    if (spec1Adapter.isAuxSaleEnable() && null != listener) {
                        listener.onPriceUpdated();
                    }
                    break;
                case 0:
                case 3:
                    // The adapter returns the sale detail it updated for this row, and the
                    // auxiliary quantity is then written to that same detail.
                    SaleOrderData.Detail orderDetail = spec1Adapter.updateSaleQty(isLast, finalQty, productItem);
                    if (spec1Adapter.isAuxSaleEnable()) {
                        spec1Adapter.setAuxSaleQty(isLast, finalAuxQty, productItem, orderDetail);
                    }
                    break;
                case 2:
                    // The first call sets the main quantity with no existing SKU. The second call,
                    // with the auxiliary flag true, updates the TransferSku that the first call
                    // returned.
                    TransferOrderProduct.TransferSku transferSku = spec1Adapter.updateTransferSku(isLast, false, finalQty, productItem, null);
                    if (spec1Adapter.isAuxSaleEnable()) {
                        spec1Adapter.updateTransferSku(isLast, true, finalAuxQty, productItem, transferSku);
                    }
                    break;
                case 4:
                    spec1Adapter.updateComboSubProduct(isLast, finalQty, productItem, null);
                    break;

                case 5:
                    spec1Adapter.setLabelSku(isLast, finalQty, productItem, null);
                    break;
            }
        }
        // Refreshes the list once, after all rows are updated.
        spec1Adapter.notifyDataSetChanged();
    }

    /**
     * 批量修改价格后更新所有规格
     */
    private void onBatchPriceConfirmed(double price, boolean hasUpdatePriceSet) {
        // Applies one price to every row through the adapter, then refreshes once and sends a
        // single onDataChanged.
        for (SpecElement productItem : spec1Adapter.getData()) {
            spec1Adapter.updateSalePrice(price, productItem, null, true, hasUpdatePriceSet);
        }
        spec1Adapter.notifyDataSetChanged();
        if (null != listener) {
            listener.onDataChanged();
        }
    }

    /**
     * 采购单批量修改价格
     */
    private void applyUnitPrice(double newPrice, double newPriceRatio) {
        // Purchase rows each get the same new price and price ratio, followed by one refresh and
        // one onDataChanged.
        for (SpecElement productItem : spec1Adapter.getData()) {
            spec1Adapter.updateStockPrice(newPrice, newPriceRatio, productItem);
        }
        spec1Adapter.notifyDataSetChanged();
        if (null != listener) {
            listener.onDataChanged();
        }
    }

    /**
     * Forwards the total to the listener; resetSpec uses it to report the zeroed totals.
     */
    private void setTotalQty(double qty) {
        if (null != listener) {
            listener.onTotalQtyChanged(qty);
        }
    }

    /**
     * Shown only for products with two or three specs. It is declared here but assigned in
     * initViews.
     */
    private View spec2Divider;

    /**
     * Only batch-task orders (6) filter the tags: a second-spec element stays if some SKU detail
     * contains both it and spec3Element. The first call saves the full tag list in
     * selectedSpecElements, so later calls filter from the full list. Example: tags A,B,C with
     * SKUs (A,X) and (B,Y); spec3 X leaves [A], then spec3 Y leaves [B].
     */
    private void filterSelectedElements() {
        if (orderType == 6) {
            if (null == selectedSpecElements) {
                selectedSpecElements = spec2Adapter.getDataList();
            }

            List<SpecElement> newSpec2Elements = new ArrayList<>(selectedSpecElements);

            for (Iterator<SpecElement> iterator = newSpec2Elements.iterator(); iterator.hasNext(); ) {
                Element element = iterator.next();
                boolean shouldRemove = true;
                for (StockPartTaskProductExtend.SkuDetailsBean skuDetailsBean : productExtend.stockPartProductDto.skuDetails) {
                    boolean hasSpec3 = false;
                    for (Element element1 : skuDetailsBean.elements) {
                        // Both spec3Element and spec2Element are read here, so they must already
                        // be set when the order type is 6.
                        if (element1.elementId == spec3Element.elementId) {
                            hasSpec3 = true;
                            break;
                        }
                    }
                    if (hasSpec3) {
                        // spec3, spec2组合一致
                        boolean hasSpec2 = false;
                        for (Element element1 : skuDetailsBean.elements) {
                            if (element1.elementId == element.elementId) {
                                hasSpec2 = true;
                                break;
                            }
                        }

                        if (hasSpec2) {
                            shouldRemove = false;
                            break;
                        }
                    }
                }

                if (shouldRemove) {
                    iterator.remove();
                }
            }

            // If the current second-spec element was filtered out, the first remaining one is
            // selected, which also reports its uri. If nothing remains, the selection is left as
            // it was.
            boolean hasSpec2 = false;
            for (SpecElement element1 : newSpec2Elements) {
                if (element1.elementId == spec2Element.elementId) {
                    hasSpec2 = true;
                    break;
                }
            }
            if (!hasSpec2 && !newSpec2Elements.isEmpty()) {
                setSpec2Element(newSpec2Elements.get(0));
            }

            // The tag list is replaced after any selection change, so the redraw shows the new
            // check.
            spec2Adapter.setDataList(newSpec2Elements);
        } else {
            // Other order types keep all tags and only redraw them, so the quantity markers follow
            // the new spec3Element.
            spec2Adapter.notifyDataChanged();
        }
    }

    /**
     * 用户操作时通知监听
     */
    private void notifyUserAction() {
        // Sends the state callback with both flags false; the batch dialogs send true instead.
        dispatchState(false, false);
    }

    /**
     * Does nothing when no listener is set.
     */
    private void dispatchState(boolean isUiUserAction, boolean immediately) {
        if (null != listener) {
            listener.onSpecStateChanged(isUiUserAction, immediately);
        }
    }

    /**
     * Main entry. It stores the settings and creates a new Spec1Adapter on every call, using the
     * stock row layout for types 1 and 6. The pending focus flag, spec3Element and listener are
     * pushed into it before configure. It then fills the titles and lists according to the spec
     * count: 1 fills only the rows, and 2 or 3 also show the tags built from spec index 1. Any
     * other count leaves both lists empty.
     */
    public void bindProduct(ProductExtend productExtend, boolean editable, int quantityPrecision, int pricePrecision, NumberKeyboardController
            keyboardController, int orderType) {
        this.orderType = orderType;
        this.productExtend = productExtend;
        this.pricePrecision = pricePrecision;
        this.quantityPrecision = quantityPrecision;
        this.editable = editable;

        spec1Adapter = new Spec1Adapter((orderType == 1 || orderType == 6) ? R.layout
                .adapter_order_placing_spec_stock : R.layout.adapter_order_placing_spec, null);
        spec1Adapter.setFocusPending(defaultQtyEnabled);
        spec1Adapter.setSecondElement(spec3Element);
        spec1Adapter.setListener(listener);
        spec1Adapter.bindToRecyclerView(spec1RecyclerView);
        spec1Adapter.configure(productExtend, editable, quantityPrecision, pricePrecision, keyboardController, orderType);

        // 根据当前规格数量做相应界面处理
        switch (productExtend.product.specDetailList.size()) {
            case 1:
                spec1Adapter.setNewData(productExtend.product.specDetailList.get(0).specElements);
                spec1TitleView.setText(productExtend.product.specDetailList.get(0).specName);
                break;
            case 2:
                spec2TitleView.setVisibility(VISIBLE);
                spec2TagLayout.setVisibility(VISIBLE);
                spec2Divider.setVisibility(VISIBLE);
                spec1TitleView.setText(productExtend.product.specDetailList.get(0).specName);
                spec2TitleView.setText(productExtend.product.specDetailList.get(1).specName);
                spec1Adapter.setNewData(productExtend.product.specDetailList.get(0).specElements);
                spec2Adapter.setDataList(productExtend.product.specDetailList.get(1).specElements);
                break;
            case 3:
                spec2TitleView.setVisibility(VISIBLE);
                spec2TagLayout.setVisibility(VISIBLE);
                spec2Divider.setVisibility(VISIBLE);
                spec1TitleView.setText(productExtend.product.specDetailList.get(0).specName);
                spec2TitleView.setText(productExtend.product.specDetailList.get(1).specName);
                spec1Adapter.setNewData(productExtend.product.specDetailList.get(0).specElements);
                spec2Adapter.setDataList(productExtend.product.specDetailList.get(1).specElements);
                break;
        }
        // Selects the first element of spec index 1 as the starting second-spec choice. If that
        // spec has no elements, the loop moves on to index 2 but nothing there sets a selection,
        // so spec2Element keeps its earlier value. Single-spec products skip the loop. No uri
        // callback is sent here.
        for (int i = 1; i < productExtend.product.specDetailList.size(); i++) {
            Spec spec = productExtend.product.specDetailList.get(i);
            if (spec.specElements.isEmpty()) {
                continue;
            }
            SpecElement itemSpec2 = spec.specElements.get(0);
            if (i == 1) {
                spec2Element = itemSpec2;
                spec1Adapter.setFirstElement(itemSpec2);
                spec2Adapter.notifyDataChanged();
                break;
            }
        }

        // 少于两个规格时不显示全部设置
        allView.setVisibility(spec1Adapter.getItemCount() >= 2 ? VISIBLE : GONE);

        // Batch price needs a sale (0, 3) or purchase (1) order, editing enabled and more than one
        // row. The unit row needs only the order type and editing.
        boolean showPriceUnit = orderType == 0 || orderType == 1 || orderType == 3;
        allPriceView.setVisibility((showPriceUnit && editable && spec1Adapter.getItemCount() > 1) ? VISIBLE : GONE);
        unitNameLayout.setVisibility((showPriceUnit && editable) ? VISIBLE : GONE);

        // 采购单的批量改价
        if (orderType == 1) {
            boolean hasStockUpdatePrice = AuthorityUtils.canProduct(32L) && KpApp.getInstance().buildAppComponent
                    ().getModuleChecker().isModule2Enabled();
            if (hasStockUpdatePrice) {
                allPriceView.setText(R.string.batch_update_price2);
            } else {
                priceUnitLayout.setVisibility(GONE);
            }
            allPriceView.setVisibility(hasStockUpdatePrice && editable && spec1Adapter.getItemCount() > 1 ? VISIBLE : GONE);
        } else if (orderType == 4 || orderType == 5) {
            allView.setText(R.string.volume_set);
        }

        // For orderType 6, only the quantity-unit row is shown, with no picker, even when editing
        // is off. Other types get pickers only with more than one unit. With a single unit the
        // handlers are removed, and the whole unit row is hidden when that unit's name is empty.
        if (orderType != 6) {
            if (productExtend.product.unitList.size() > 1) {
                qtyUnitArrow.setVisibility(VISIBLE);
                priceUnitArrow.setVisibility(VISIBLE);
                priceUnitLayout.setOnClickListener(this::onPriceUnitClick);
                qtyUnitLayout.setOnClickListener(this::onQtyUnitClick);
            } else {
                qtyUnitArrow.setVisibility(GONE);
                priceUnitArrow.setVisibility(GONE);
                qtyUnitLayout.setOnClickListener(null);
                priceUnitLayout.setOnClickListener(null);

                if (!productExtend.product.unitList.isEmpty() && TextUtils.isEmpty(productExtend.product.unitList.get
                        (0).unitName)) {
                    unitNameLayout.setVisibility(GONE);
                }
            }
        } else {
            priceUnitLayout.setVisibility(GONE);
            unitNameLayout.setVisibility(VISIBLE);
            qtyUnitArrow.setVisibility(GONE);
            qtyUnitLayout.setOnClickListener(null);
        }

        // Transfer batch mode hides the "all" button regardless of the row count.
        if (spec1Adapter.isTransferBatchEnabled()) {
            allView.setVisibility(GONE);
        }
    }

    /**
     * A quantity-unit tap is forwarded as onUnitDropClick.
     */
    private void onQtyUnitClick(View v) {
        if (clickListener != null) {
            clickListener.onUnitDropClick();
        }
    }

    /**
     * A price-unit tap is forwarded as onSpecOptionChanged.
     */
    private void onPriceUnitClick(View v) {
        if (clickListener != null) {
            clickListener.onSpecOptionChanged();
        }
    }

    /**
     * Call this before bindProduct so the adapter created there receives the same listener.
     */
    public void setOnNormalSpecViewListener(OnNormalSpecViewListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the unit-row taps wired in bindProduct.
     */
    public void setOnOrderPlacingSpecClickListener(OrderPlacingSpecView.OrderPlacingSpecClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Forwards the warehouse to the adapter; it needs bindProduct to have run.
     */
    @Override
    public void setWarehouse(Warehouse warehouse) {
        spec1Adapter.setWarehouse(warehouse);
    }

    /**
     * Can be called before bindProduct: the value is stored and given to the adapter at binding.
     * After that it is forwarded at once and the tags are re-filtered or redrawn.
     */
    @Override
    public void setSpec3Element(Element spec3Element) {
        this.spec3Element = spec3Element;
        if (null != spec1Adapter) {
            spec1Adapter.setSecondElement(spec3Element);
        }
        filterSelectedElements();
    }

    /**
     * Hands the sale-order unit settings to the adapter; it needs bindProduct to have run.
     */
    @Override
    public void setOrderSettingBean(SaleOrderConfig config) {
        spec1Adapter.setUnitConfig(config);
    }

    /**
     * Ignored until bindProduct has created the adapter.
     */
    @Override
    public void setGift(boolean gift) {
        if (null != spec1Adapter) {
            spec1Adapter.refreshPricesLater(gift);
        }
    }

    /**
     * Updates the price-unit label, using a different label string for purchase orders. If
     * hasUpdatePriceSet is true, it re-prices details for the new unit before handing the unit to
     * the adapter. Sale details take the price of the matching SKU for the unit and price type.
     * selectPrice equals that price when the detail was edited by hand, otherwise the price times
     * the price-tag ratio; for example 10 × 0.9 = 9. Purchase details reset to the SKU cost.
     */
    @Override
    public void setUnitSelected(Product.Unit unit, boolean hasUpdatePriceSet) {
        notifyUserAction();
        priceUnitNameView.setText(String.format("%s: %s", getContext().getString(orderType == 1 ? R.string
                .price_unit_name1 : R.string.price_unit_name), unit.unitName));
        if (hasUpdatePriceSet) {
            switch (orderType) {
                case 3:
                case 0:
                    Outer:
                    for (SaleOrderData.Detail saleOrderDetail : productExtend.saleProduct.details) {
                        for (ProductSkuModel productSkuModel : productExtend.product.productSkuModels) {
                            if (productSkuModel.skuUnitPriceMaps.isEmpty() || !SkuUtil.haveSameElementIds(productSkuModel.elements,
                                     saleOrderDetail.elements)) {
                                continue;
                            }
                            boolean isFound = false;
                            // The SKU's price maps are looked up by the unit's unitIndex. Only the
                            // entry whose priceTypeId matches the detail's is used.
                            for (ProductSkuModel.PriceList priceList : productSkuModel.skuUnitPriceMaps.get(unit.unitIndex)) {
                                if (priceList.priceTypeId != saleOrderDetail.priceTypeId) {
                                    continue;
                                }
                                double selectPrice;
                                saleOrderDetail.price = priceList.price;
                                selectPrice = saleOrderDetail.hasUpdatePrice ? saleOrderDetail.price : DoubleUtil.multiply(saleOrderDetail.price,
                                        ProductHelper.getPriceTagRatio());
                                saleOrderDetail.selectPrice = selectPrice;
                                isFound = true;
                                break;
                            }
                            if (isFound) {
                                // After the first match, moves straight on to the next sale
                                // detail. A detail with no match keeps its old price.
                                continue Outer;
                            }
                        }
                    }
                    break;
                case 1:
                    // Each purchase detail loses its manual-price flag. Its purchase price and
                    // original price are both set to the cost of the SKU with the same element
                    // ids.
                    for (StockOrderProduct.Detail detail : productExtend.stockOrderProduct.skuList) {
                        detail.hasUpdatePrice = false;
                        for (ProductSkuModel productSkuModel : productExtend.product.productSkuModels) {
                            if (SkuUtil.haveSameElementIds(productSkuModel.elements, detail.elements)) {
                                detail.purchasePrice = productSkuModel.cost;
                                detail.purchaseOrigionPrice = detail.purchasePrice;
                                break;
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
            if (null != listener) {
                listener.onDataChanged();
            }
        }
        // Runs whether or not re-pricing happened, and after it, so the adapter's refresh shows
        // the new prices.
        spec1Adapter.setUnit(unit);
    }

    @Override
    public void updatePrice(Product.Unit.Price priceType, boolean hasUpdatePriceSet, boolean hasUpdatePrice) {
        spec1Adapter.setPriceType(priceType, hasUpdatePrice);
        if (editable) {
            if (hasUpdatePriceSet) {
                for (SaleOrderData.Detail saleOrderDetail : productExtend.saleProduct.details) {
                    saleOrderDetail.hasUpdatePrice = hasUpdatePrice;
                    for (ProductSkuModel productSkuModel : productExtend.product.productSkuModels) {
                        if (productSkuModel.skuUnitPriceMaps.isEmpty() || !SkuUtil.haveSameElementIds(productSkuModel.elements,
                                 saleOrderDetail.elements)) {
                            continue;
                        }
                        boolean isFound = false;
                        for (ProductSkuModel.PriceList priceList : productSkuModel.skuUnitPriceMaps.get(spec1Adapter.getUnit()
                                .unitIndex)) {
                            if (priceList.priceTypeId != priceType.priceTypeId) {
                                continue;
                            }
                            double selectPrice;
                            isFound = true;
                            saleOrderDetail.priceName = priceType.name;
                            saleOrderDetail.priceTypeId = priceType.priceTypeId;
                            saleOrderDetail.price = priceList.price;
                            selectPrice = hasUpdatePrice ? saleOrderDetail.price : DoubleUtil.multiply(saleOrderDetail.price,
                                    ProductHelper.getPriceTagRatio());
                            saleOrderDetail.selectPrice = selectPrice;
                            break;
                        }
                        if (isFound) {
                            // Stops at the first SKU that had a matching price type and moves to
                            // the next detail.
                            break;
                        }
                    }
                }

                if (null != listener) {
                    listener.onDataChanged();
                }
            }
            spec1Adapter.notifyDataSetChanged();
        }
    }

    /**
     * Stored only; bindProduct reads it, so call this first.
     */
    public void setSetDefaultQty(boolean setDefaultQty) {
        defaultQtyEnabled = setDefaultQty;
    }

    /**
     * Ignored until bindProduct has created the adapter.
     */
    @Override
    public void setShowBatch(boolean canShoBatch) {
        if (null != spec1Adapter) {
            spec1Adapter.setIsBatch(canShoBatch);
        }
    }

    @Override
    public void showSkuSpec(ProductSkuModel productSkuModel, List<Element> elements, boolean focus) {
        List<SpecElement> firstSpecItems = spec2Adapter.getDataList();
        Element elementForSpec1 = null;

        if (null != firstSpecItems && !firstSpecItems.isEmpty()) {
            // 先在第二规格列表中找到sku包含的规格
            boolean done = false;
            for (int i = 0; i < firstSpecItems.size() && !done; i++) {
                SpecElement item = firstSpecItems.get(i);
                for (int j = 0; j < elements.size(); j++) {
                    Element ele = elements.get(j);
                    if (item.elementId == ele.elementId) {
                        setSpec2Element(item);
                        done = true;

                        // 另外一个ele作为第一规格
                        if (elements.size() == 2) {
                            elementForSpec1 = elements.get(j == 0 ? 1 : 0);
                        }
                        break;
                    }
                }
            }

            // 没找到对应的第二规格则不处理
            if (!done) {
                return;
            }
        } else if (elements.size() == 1) {
            // 没有第二规格时直接定位第一规格
            elementForSpec1 = elements.get(0);
        }
        spec1Adapter.focusElementQty(elementForSpec1, focus);
    }

    @Override
    public void resetSpec() {
        switch (orderType) {
            case 2:
                if (productExtend.transferOrderProductEntity != null) {
                    notifyUserAction();
                    productExtend.transferOrderProductEntity.skuList.clear();
                    productExtend.transferOrderProductEntity.quantity = 0;
                    productExtend.transferOrderProductEntity.auxiliaryQuantity = 0;
                    spec1Adapter.notifyDataSetChanged();
                    spec2Adapter.notifyDataChanged();
                    setTotalQty(productExtend.transferOrderProductEntity.quantity);
                }
                break;

            case 4:
                if (productExtend.comboProductData != null) {
                    notifyUserAction();
                    productExtend.comboProductData.details.clear();
                    productExtend.comboProductData.totalQty = 0;
                    spec1Adapter.notifyDataSetChanged();
                    spec2Adapter.notifyDataChanged();
                    setTotalQty(productExtend.comboProductData.totalQty);
                }
                break;
            case 5:
                if (productExtend.productLabel != null) {
                    notifyUserAction();
                    productExtend.productLabel.details.clear();
                    productExtend.productLabel.totalQty = 0;
                    spec1Adapter.notifyDataSetChanged();
                    spec2Adapter.notifyDataChanged();
                    setTotalQty(productExtend.productLabel.totalQty);
                }
                break;
            case 1:
                if (productExtend.stockOrderProduct != null) {
                    notifyUserAction();
                    productExtend.stockOrderProduct.skuList.clear();
                    productExtend.stockOrderProduct.priceQuantity = 0;
                    productExtend.stockOrderProduct.auxiliaryQuantity = 0;
                    spec1Adapter.notifyDataSetChanged();
                    spec2Adapter.notifyDataChanged();
                    setTotalQty(productExtend.stockOrderProduct.priceQuantity);
                }
                break;
            case 0:
            case 3:
                if (productExtend.saleProduct != null) {
                    notifyUserAction();
                    productExtend.saleProduct.details.clear();
                    productExtend.saleProduct.totalQty = 0;
                    productExtend.saleProduct.totalAuxQty = 0;
                    spec1Adapter.notifyDataSetChanged();
                    spec2Adapter.notifyDataChanged();
                    setTotalQty(productExtend.saleProduct.totalQty);
                }
                break;
            case 6:
                if (productExtend.stockPartProductDto != null) {
                    notifyUserAction();
                    productExtend.stockPartProductDto.selectAll = false;
                    productExtend.stockPartProductDto.outStockConflict = false;
                    for (StockPartTaskProductExtend.SkuDetailsBean skuDetailsBean : productExtend.stockPartProductDto.skuDetails) {
                        skuDetailsBean.selectAll = false;
                        skuDetailsBean.inputQuantity = 0;
                        skuDetailsBean.inputAuxQuantity = 0;
                    }
                    productExtend.stockPartProductDto.inputQuantity = 0;
                    productExtend.stockPartProductDto.inputAuxQuantity = 0;
                    spec1Adapter.notifyDataSetChanged();
                    spec2Adapter.notifyDataChanged();
                    setTotalQty(productExtend.stockPartProductDto.inputQuantity);
                }
                break;
        }
        if (null != listener) {
            if (CorpDataUtils.needsAuxiliaryUnit(productExtend.product)) {
                listener.onPriceUpdated();
            }
            listener.onSpecReset();
        }
    }

    @Override
    public void updateUnit(Product.Unit unit, boolean canChangePrice) {
        notifyUserAction();
        spec1Adapter.setSecondUnit(unit);
        qtyUnitNameView.setText(String.format("%s: %s", getContext().getString(R.string.qty_unit_name), unit.unitName));
    }

    @Override
    public void clearSelection() {
        spec1Adapter.notifyDataSetChanged();
        spec2Adapter.notifyDataChanged();
    }

    /**
     * 规格有数量时显示未选中标记，返回是否已设置
     */
    private boolean updateElementIcon(SpecElement element, OrderDetailSku skuDetailsBean, ImageView imageView) {
        // Shows the unselected-with-quantity marker and returns true when the detail has a nonzero
        // quantity, contains the element, and either spec3Element is null or the detail also
        // contains it. Example: detail (Red,X qty 3) with spec3 Y returns false. Batch-task orders
        // use getUseQuantity instead of quantity, and the cast relies on their details coming from
        // stockPartProductDto.skuDetails.
        double quantity = skuDetailsBean.quantity;
        if (orderType == 6) {
            quantity = ((StockPartTaskProductExtend.SkuDetailsBean) skuDetailsBean).getUseQuantity();
        }

        if (quantity != 0) {
            for (int j = 0; j < skuDetailsBean.elements.size(); j++) {
                Element element1 = skuDetailsBean.elements.get(j);
                if (element1.elementId == element.elementId) {
                    if (null == spec3Element) {
                        imageView.setImageResource(R.mipmap.label_unselecte);
                        return true;
                    } else {
                        boolean hasSpec3 = false;
                        for (Element element2 : skuDetailsBean.elements) {
                            if (element2.elementId == spec3Element.elementId) {
                                hasSpec3 = true;
                                break;
                            }
                        }
                        if (hasSpec3) {
                            imageView.setImageResource(R.mipmap.label_unselecte);
                            return true;
                        }
                    }

                }
            }
        }
        return false;
    }

    /**
     * Callbacks to the host screen. bindProduct also passes this listener to Spec1Adapter, so this
     * view is not the only caller.
     */
    public interface OnNormalSpecViewListener {

        void onSpecStateChanged(boolean isUiUserAction, boolean immediately);

        void onTotalQtyChanged(double totalQty);

        void onSpecPrepared();

        void onSpec2UriChanged(String uri);

        void onSpecReset();

        void onPriceUpdated();

        void onBatchSelectChanged(boolean batchSelect);

        void onDataChanged();
    }
}
