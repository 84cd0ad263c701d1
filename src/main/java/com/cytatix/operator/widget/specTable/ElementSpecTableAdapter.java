/*
 * Fills the spec grid with order detail lines for one product: row and column headers hold
 * specification elements, and a third element from setSpec3Element is added to every cell, with
 * its element id as the group id. createItem reuses a stored line whose element ids match and
 * otherwise makes a detail of a type chosen by mode and adds it to the list. Stock from
 * ProductHelper, for the elements, warehouse and unit, gives the hints and the highlight limit.
 * onValueEdited may cap or refuse typed values in modes 0 and 1. After showSkuSpec records a
 * model, the rebuild lets autoFillValue add a configured step to the matching cell and focus it
 * after a short delay, once per model.
 */
package com.cytatix.operator.widget.specTable;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.image.SaleOrderConfig;
import com.cytatix.operator.model.ObjectItem;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.SubProduct;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.ProductOrderUtils;
import com.cytatix.operator.utils.SkuUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.SuperEditText;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderSpecViewContract;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class ElementSpecTableAdapter extends BaseSpecTableAdapter<Element, OrderDetailSku>
        implements OrderSpecViewContract {
    private ProductExtend productExtend;
    private Warehouse warehouse;
    private int mode;
    private Element spec3Element;
    private Integer defaultValue;

    private boolean useUnitRatio;

    private ProductSkuModel skuModel;
    private Product.Unit unit;

    /**
     * Always returns three slots: missing elements stay null and any past the third are ignored.
     */
    private Element[] toElementArray(List<Element> elementList) {
        Element spec1Element = null, spec2Element = null, spec3Element = null;
        for (int i = 0; i < elementList.size(); i++) {
            if (i == 0)
                spec1Element = elementList.get(i);
            else if (i == 1)
                spec2Element = elementList.get(i);
            else if (i == 2)
                spec3Element = elementList.get(i);
        }

        return new Element[]{spec1Element, spec2Element, spec3Element};
    }

    // 自动填入值
    private void applyFocusedValue(OrderDetailSku item, SuperEditText et, double value, int row, int rank) {
        // The cell's current view from the map is used when there is one; otherwise the view
        // passed at scheduling time.
        SuperEditText superEditText = getCellViews().get(cellKey(item.getRow(), item.getRank()));
        if (superEditText != null) {
            et = superEditText;
        }
        String text = NumberFormatUtil.formatHalfUp(value, getScale());
        // Setting the text goes through the cell's ValueWatcher, so the item value and totals
        // follow.
        et.setText(text);
        et.requestFocus();
        et.selectAll();
        if (keyboard != null) {
            keyboard.showKeyboardDeferred();
        }
        if (itemListener != null) {
            itemListener.onItemInput(row, rank, et);
        }

        //监听是否进行了批量选择
        if (totalListener != null) {
            totalListener.onBatchSelectChanged(true);
        }
    }

    /**
     * Highlighting and hints start on; setupMode turns them off for some modes.
     */
    public ElementSpecTableAdapter() {
        super();
        setHighlightOverflow(true);
        setShowHint(true);
    }

    @Override
    protected void resetItem(OrderDetailSku item) {
        item.quantity = 0;
    }

    @Override
    protected void autoFillValue(int row, int rank, SuperEditText et, OrderDetailSku item) {
        // Runs only for the cell whose element ids match the pending model.
        if (skuModel != null && SkuUtil.haveSameElementIds(skuModel.elements, item.elements)) {
            SaleOrderConfig config = CorporationManager.getCorpFlagConfig();

            double oldValue = item.getValue();
            double newValue = oldValue;
            // Modes 1 and 2 add stepOne or stepTwo unless useUnitRatio is off and stockOrderScan
            // is 1; modes 0 and 3 add productNum when saleOrderScan is not 1, or
            // getProductNumOrOne with the unit ratio. For example, mode 1 with old value 2,
            // stepOne 1 and useUnitRatio on gives 3. A result still at 0 becomes the step itself,
            // and other modes keep the old value.
            switch (mode) {
                case 1:
                    if (useUnitRatio || config.stockOrderScan != 1) {
                        newValue = DoubleUtil.add(oldValue, config.stepOne);
                    }

                    if (newValue == 0) {
                        newValue = config.stepOne;
                    }
                    break;
                case 2:
                    if (useUnitRatio || config.stockOrderScan != 1) {
                        newValue = DoubleUtil.add(oldValue, config.stepTwo);
                    }

                    if (newValue == 0) {
                        newValue = config.stepTwo;
                    }
                    break;
                case 0:
                case 3:
                    if (!useUnitRatio) {
                        if (config.saleOrderScan != 1) {
                            newValue = DoubleUtil.add(oldValue, config.productNum);
                        }
                    } else {
                        newValue = DoubleUtil.add(oldValue, config.getProductNumOrOne());
                    }

                    if (newValue == 0) {
                        newValue = config.productNum;
                    }
                    break;
            }

            double finalNewValue = newValue;
            // The value is applied 150 ms later on the main thread.
            EventDispatcher.getInstance()
                    .scheduleMainDelayed(() -> applyFocusedValue(item, et, finalNewValue, row, rank), 150);
            // Cleared so that later rebuilds of the same cell add nothing more.
            skuModel = null;
        }
    }

    @Override
    protected double getMaxValue(OrderDetailSku item) {
        // In mode 0 the limit is the first entry of the stock array for the item's elements; other
        // modes keep the hint value.
        if (mode == 0) {
            boolean canSaleWhenStockZero = KpApp.getAppComponent().getModuleChecker()
                    .isAvailableStockFlag1Set();
            return ProductHelper
                    .getStockByElementArray(productExtend, warehouse, toElementArray(item.setUpItemObject()),
                            canSaleWhenStockZero)[0];
        } else {
            return super.getMaxValue(item);
        }
    }

    @Override
    public void showSkuSpec(ProductSkuModel productSkuModel,
                            List<Element> spec1List, boolean useUnitRatio) {
        // Stores the model that autoFillValue looks for, then rebuilds the grid so the matching
        // cell is refilled.
        this.useUnitRatio = useUnitRatio;
        this.skuModel = productSkuModel;
        clearSelection();

    }

    @Override
    public void clearSelection() {
        notifyDataSetChanged();
    }

    @Override
    protected void onFocusChanged(SuperEditText et, boolean hasFocus, OrderDetailSku item) {
        // On auto-fill devices an empty cell gets a default value on focus. The default is picked
        // from the config by mode on first use and then cached; in any mode other than 0, 1, 2, 3
        // and 5 it stays null and nothing is written.
        if (hasFocus && isAutoFillEnabled() && item.getValue() == 0) {
            if (defaultValue == null) {
                SaleOrderConfig config = CorporationManager.getCorpFlagConfig();
                switch (mode) {
                    case 0:
                    case 3:
                        defaultValue = config.productNum;
                        break;
                    case 1:
                        defaultValue = config.stepOne;
                        break;
                    case 2:
                        defaultValue = config.stepTwo;
                        break;
                    case 5:
                        defaultValue = 1;
                        break;
                }
            }

            if (defaultValue != null) {
                et.setText(String.valueOf(defaultValue));
                et.selectAll();
            }
        }
    }

    @Override
    protected double onValueEdited(SuperEditText et, OrderDetailSku item, double newValue) {
        // In mode 0 with a unit, the right checked by AuthorityUtils.canOrder lets the value
        // through unchanged; otherwise limitSaleQuantity bounds it using the quantity already
        // delivered, the stock for the item's elements and the selected unit.
        if (mode == 0 && unit != null) {
            if (AuthorityUtils.canOrder(1024L)) {
                super.onValueEdited(et, item, newValue);
                return newValue;
            } else {
                // 计算已开单余量进行库存超限判断
                SaleOrderData.Detail sku = (SaleOrderData.Detail) item;
                double protectQuantity =
                        ProductOrderUtils.getProductDeliverQuantity(productExtend, sku);

                boolean canSaleWhenStockZero =
                        KpApp.getAppComponent().getModuleChecker()
                                .isAvailableStockFlag1Set();
                Element[] elementList = toElementArray(item.setUpItemObject());
                double stock =
                        ProductHelper.getStockByElementArray(productExtend, warehouse, elementList,
                                canSaleWhenStockZero)[0];
                Product.Unit selectedUnit = productExtend.product.unitList.get(unit.unitIndex);
                final double processValue =
                        ProductHelper.limitSaleQuantity(newValue, protectQuantity, stock, selectedUnit);
                return processValue;
            }
        } else if (mode == 1 && unit != null) {
            // 对输入的订货单购物车进行处理
            double currentCartQuantity =
                    ((StockOrderProduct.Detail) item).realQuantity;
            currentCartQuantity = DoubleUtil.multiply(currentCartQuantity, unit.unitRatio);

            if (currentCartQuantity != 0
                    && ((currentCartQuantity > 0 && newValue < currentCartQuantity)
                    || (currentCartQuantity < 0 && newValue > currentCartQuantity))) {
                ToastUtils.showShortToastText(
                        KpApp.getApp().getString(R.string.edit_shopping_cart_product_error2,
                                NumberFormatUtil.formatHalfUp(currentCartQuantity, getScale())));
                return item.getValue();
            } else {
                super.onValueEdited(et, item, newValue);
                return newValue;
            }
        } else {
            super.onValueEdited(et, item, newValue);
            return newValue;
        }
    }

    @Override
    protected OrderDetailSku createItem(ObjectItem<Element> rowItem, ObjectItem<Element> columnItem) {
        OrderDetailSku item = null;

        List<OrderDetailSku> items = getItems();
        List<Element> elements = new ArrayList<>();
        // Elements are the row element, the column element unless its id is 0, and the third
        // element if set.
        if (rowItem.getObject() != null && columnItem.getObject() != null) {
            elements.add(rowItem.getObject());
            if (columnItem.getObject().elementId != 0) {
                elements.add(columnItem.getObject());
            }
            if (spec3Element != null) {
                elements.add(spec3Element);
            }
            for (OrderDetailSku data : items) {
                if (SkuUtil.haveSameElementIds(elements, data.setUpItemObject())) {
                    item = data;
                    item.setId(getId());
                    // A matched line takes its quantity as value when its value is 0, and quantity
                    // is then zeroed, so later lookups keep the value.
                    item.setValue(item.getValue() == 0 ? item.quantity : item.getValue());
                    item.quantity = 0;
                    updateHintValue(item, rowItem, columnItem);
                    break;
                }
            }
        }

        // Total cells have no elements, so they never match and always get a new item of the type
        // chosen by mode.
        if (item == null) {
            switch (mode) {
                case 1:
                    item = new StockOrderProduct.Detail();
                    break;
                case 0:
                case 3:
                    item = new SaleOrderData.Detail();
                    break;
                case 4:
                    item = new SubProduct();
                    break;
                default:
                    item = new TransferOrderProduct.TransferSku();
                    break;
            }

            if (elements.size() != 0) {
                ProductHelper.fillSkuElements(item, productExtend, toElementArray(elements));
            }

            item.setId(getId());

            updateHintValue(item, rowItem, columnItem);
            items.add(item);

            //监听是否是总计条目
            if (skuModel != null && rowItem.getObject() == null && columnItem.getObject() == null
                    && totalListener != null) {
                totalListener.onBatchSelectChanged(false);
            }
        }

        return item;
    }

    private void updateHintValue(OrderDetailSku item, ObjectItem<Element> rowItem, ObjectItem<Element> columnItem) {
        // Only body cells get a hint, and only when hints are on.
        if (isShowHint() && rowItem.getObject() != null && columnItem.getObject() != null) {
            item.setHintValue(calculateHintValue(rowItem.getObject(), columnItem.getObject()));
        }
    }

    private double calculateHintValue(Element element1, Element element2) {
        // A column element with id 0 is treated as absent. The stock is in base units and is
        // divided by the unit ratio, so stock 24 with unitRatio 6 gives a hint of 4.
        if (element2.elementId == 0) {
            element2 = null;
        }

        boolean canSaleWhenStockZero =
                mode == 0 && KpApp.getAppComponent().getModuleChecker()
                        .isAvailableStockFlag1Set();
        Element[] elementList = new Element[]{element1, element2, spec3Element};
        double[] temp = ProductHelper.getStockByElementArray(productExtend, warehouse, elementList, canSaleWhenStockZero);
        double stock = temp[0];
        if (unit == null) {
            return stock;
        } else {
            return DoubleUtil.divide(stock, unit.unitRatio);
        }
    }

    /**
     * Should run before the grid is drawn, since mode picks item types and these flags; modes 0
     * and 5 keep the constructor's flags.
     */
    public void setupMode(ProductExtend productExtend, int mode) {
        this.mode = mode;
        this.productExtend = productExtend;

        switch (mode) {
            case 1:
            case 3:
                setHighlightOverflow(false);
                setShowHint(false);
                break;
            case 2:
                setDecimalInput(true);
                break;
            case 4:
                setDecimalInput(true);
                setHighlightOverflow(false);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.spec_table_item;
    }

    @Override
    public void setSpec3Element(Element spec3Element) {
        this.spec3Element = spec3Element;
        // The group id becomes the third element's id, or 0 without one, so totals count only
        // lines for that element.
        setId(spec3Element != null ? spec3Element.elementId : 0);
        notifyDataSetChanged();
    }

    @Override
    public void setWarehouse(Warehouse warehouse) {
        this.warehouse = warehouse;
        notifyDataSetChanged();
    }

    @Override
    public void setUnitSelected(Product.Unit unit, boolean newMode) {

    }

    @Override
    public void updatePrice(Product.Unit.Price price, boolean isVip, boolean changeOldPrice) {
        // 无需处理
    }

    @Override
    public void updateUnit(Product.Unit unit, boolean useUnitRatio) {
        this.unit = unit;
        notifyDataSetChanged();
    }

    @Override
    public void setGift(boolean isGift) {

    }

    @Override
    public void setShowBatch(boolean showBatchModel) {

    }

    @Override
    public void setOrderSettingBean(SaleOrderConfig orderSettingBean) {

    }
}
