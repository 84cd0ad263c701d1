/*
 * Row model for the product count lists and the static routines that build it. buildItems lays out
 * a header, up to two spec rows, SKU rows each followed by their batch rows, and a closing
 * summary, recording one chosen element per spec level in the shared elements list. updateItems
 * later keeps the header and spec rows, swaps the chosen element and rebuilds the SKU, batch and
 * summary rows below them. indexOfElement finds the batch row to focus for the current choice.
 * Both builders read product.productSkuList by position, and buildItems reverses that list in
 * place first.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.InventoryProductBatch;
import com.cytatix.operator.pojo.InventoryProductSku;
import com.cytatix.operator.pojo.ProductSkuModel;

import java.util.Collections;
import java.util.List;

public class StockProductItem implements MultiItemEntity {

    /**
     * 0. 商品信息
     * 1. 规格1
     * 2. 规格2
     * 3. sku
     * 4. 批次（无辅助单位）
     * 5. 批次（有辅助单位）
     * 6. 列表末尾
     */
    private int itemType = ITEM_TYPE_HEADER;
    private Element element;
    private InventoryProduct product;
    private ProductSkuModel skuModel;
    private InventoryProductSku sku;
    private InventoryProductBatch batch;
    /**
     * 0 for the only batch of a SKU and 1 for every batch when there are several; it is not the
     * batch's position.
     */
    private int batchIndex;

    public static final int ITEM_TYPE_HEADER = 0;
    public static final int ITEM_TYPE_ATTR1 = 1;
    public static final int ITEM_TYPE_ATTR2 = 2;
    public static final int ITEM_TYPE_ATTR3 = 3;
    public static final int ITEM_TYPE_BATCH = 4;
    public static final int ITEM_TYPE_BATCH1 = 5;
    public static final int ITEM_TYPE_SUMMARY = 6;


    /**
     * Takes the current choice as the last slot with a non-zero specId, scanning from the end,
     * then returns the first batch row whose element has the same elementId. With no such slot it
     * returns the first batch row of either kind, and -1 when there is no batch row. For example,
     * slots with specIds 5, 7 and 0 pick the second slot.
     */
    public static int indexOfElement(List<StockProductItem> items, List<Element> elements) {
        Element param = null;
        if (null != elements && elements.size() > 0) {
            for (int i = elements.size() - 1; i >= 0; i--) {
                param = elements.get(i);
                if (0 != param.specId) {
                    break;
                }
                param = null;
            }
        }

        for (int i = 0; i < items.size(); i++) {
            StockProductItem item = items.get(i);
            if (item.getItemType() == ITEM_TYPE_BATCH || item.getItemType() == ITEM_TYPE_BATCH1) {
                if (null == param || (null != item.getElement() && param.elementId == item.getElement().elementId)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 根据规格1的id进行组装
     */
    public static void buildItems(List<StockProductItem> items, InventoryProduct product, List<Element> elements) {
        // items is cleared and refilled in place. Without spec models, the batches of the first
        // inventory SKU follow the header directly, with no element attached.
        items.clear();
        StockProductItem item0 = new StockProductItem();
        item0.setItemType(ITEM_TYPE_HEADER);
        item0.setProduct(product);
        items.add(item0);
        List<ProductSkuModel> skuList = product.productSkuList;
        if (skuList == null || skuList.size() <= 0) {
            List<InventoryProductSku> nsku = product.inventoryProductSkuList;
            if (nsku != null && nsku.size() > 0) {
                StockProductItem.addBatchItems(items, product, null, nsku.get(0).inventoryProductBatchDataList);
            }
        } else {
            // Reverses the product's own list, so updateItems later sees this order; calling
            // buildItems again on the same product flips it back.
            Collections.reverse(skuList);
            // A single spec level gets no spec row; its elements become SKU rows straight away.
            if (skuList.size() == 1) {
                ProductSkuModel model0 = skuList.get(0);
                if (null != model0.elements && model0.elements.size() > 0) {
                    pickElement(skuList, elements, 0);
                    addSkuItems(items, product, model0, elements);
                }
            } else {
                // With two or more levels, level 0 gets an ATTR1 row showing its chosen element.
                // With two levels, level 1 becomes SKU rows; with three, level 1 gets an ATTR2 row
                // and level 2 becomes SKU rows; with more than three, only the ATTR1 row is added.
                ProductSkuModel model0 = skuList.get(0);
                ProductSkuModel model1 = skuList.get(1);
                if (null != model0.elements && model0.elements.size() > 0) {
                    Element e0 = pickElement(skuList, elements, 0);
                    StockProductItem item = new StockProductItem();
                    item.setItemType(ITEM_TYPE_ATTR1);
                    item.setProduct(product);
                    item.setElement(e0);
                    item.setSkuModel(model0);//设置规格名称
                    items.add(item);

                    if (null != model1.elements && model1.elements.size() > 0) {
                        Element e = pickElement(skuList, elements, 1);

                        if (skuList.size() == 2) {
                            addSkuItems(items, product, model1, elements);
                        } else if (skuList.size() == 3) {
                            StockProductItem item1 = new StockProductItem();
                            item1.setItemType(ITEM_TYPE_ATTR2);
                            item1.setProduct(product);
                            item1.setElement(e);
                            item1.setSkuModel(model1);//模型规格名称
                            items.add(item1);

                            pickElement(skuList, elements, 2);
                            ProductSkuModel model2 = skuList.get(2);
                            if (null != model2.elements && model2.elements.size() > 0) {
                                addSkuItems(items, product, model2, elements);
                            }
                        }
                    }
                }
            }
        }

        // The summary row is appended in every case, even when no other rows were added.
        item0 = new StockProductItem();
        item0.setItemType(ITEM_TYPE_SUMMARY);
        item0.setProduct(product);
        items.add(item0);
    }

    /**
     * A row is BATCH only when unit2Name through unit5Name are all empty; any auxiliary unit name
     * makes it BATCH1.
     */
    private static void addBatchItem(List<StockProductItem> items, InventoryProduct product, Element e, InventoryProductBatch batch, int i) {
        StockProductItem item = new StockProductItem();
        if (TextUtils.isEmpty(product.unit5Name) && TextUtils.isEmpty(product.unit2Name) && TextUtils.isEmpty(product.unit3Name) && TextUtils.isEmpty(product.unit4Name)) {
            item.setItemType(ITEM_TYPE_BATCH);
        } else {
            item.setItemType(ITEM_TYPE_BATCH1);
        }
        item.setElement(e);
        item.setProduct(product);
        item.setBatch(batch);
        item.setBatchIndex(i);
        items.add(item);
    }

    public static void addBatchItems(List<StockProductItem> items, InventoryProduct product, Element e, List<InventoryProductBatch> batches) {
        if (null != batches && batches.size() > 0) {
            // For three batches, three rows are added and all get batchIndex 1; a single batch
            // gets 0.
            if (batches.size() > 1) {
                for (InventoryProductBatch batch : batches) {
                    addBatchItem(items, product, e, batch, 1);
                }
            } else {
                addBatchItem(items, product, e, batches.get(0), 0);
            }
        }
    }

    /**
     * Adds one ATTR3 row for each element of the model whose SKU, looked up from the current
     * choice plus that element, exists and has batches; other elements are skipped. Each SKU row
     * is followed directly by its batch rows.
     */
    public static void addSkuItems(List<StockProductItem> items, InventoryProduct product, ProductSkuModel item0, List<Element> elements) {
        if (null != item0.elements && item0.elements.size() > 0) {
            int index = 0;
            for (Element e : item0.elements) {
                //根据规格获取相应的sku
                InventoryProductSku sku = product.getInventoryProductSku(elements, e);
                if (null != sku && null != sku.inventoryProductBatchDataList && sku.inventoryProductBatchDataList.size() != 0) {
                    StockProductItem item2 = new StockProductItem();
                    item2.setItemType(ITEM_TYPE_ATTR3);
                    // index counts rows actually added, so the model's name goes on the first
                    // added row even when earlier elements were skipped.
                    if (index == 0)
                        item2.setSkuModel(item0);//设置名称
                    item2.setProduct(product);
                    item2.setSku(sku);
                    item2.setElement(e);
                    items.add(item2);
                    if (null != sku) {
                        StockProductItem.addBatchItems(items, product, e, sku.inventoryProductBatchDataList);
                    }
                    index++;
                }
            }
        }
    }

    /**
     * Keeps slot i if its elementId is non-zero, as after a barcode match; otherwise fills it with
     * the first element of model i. Slot i must exist and model i must have elements.
     */
    private static Element pickElement(List<ProductSkuModel> skuList, List<Element> elements, int i) {
        ProductSkuModel item0 = skuList.get(i);
        Element e0 = elements.get(i);
        if (0 == e0.elementId) {
            e0 = item0.elements.get(0);
            elements.set(i, e0);
        }
        return e0;
    }

    /**
     * Only the first row of the given type is updated; with no such row, the slot is left
     * unchanged as well.
     */
    private static void replaceElement(List<StockProductItem> items, List<Element> elements, int type, int index, Element param) {
        for (StockProductItem item : items) {
            if (item.getItemType() == type) {
                elements.set(index, param);
                item.setElement(param);
                break;
            }
        }
    }

    /**
     * Rebuilds the rows below the spec rows after param is chosen, reading productSkuList in the
     * order buildItems left it.
     */
    public static void updateItems(List<StockProductItem> items, InventoryProduct product, List<Element> elements, Element param) {
        // The backward scan keeps a removal from skipping the next row; header, ATTR1 and ATTR2
        // rows stay in place.
        for (int i = items.size() - 1; i >= 0; i--) {
            StockProductItem item = items.get(i);
            if (item.getItemType() == ITEM_TYPE_SUMMARY || item.getItemType() == ITEM_TYPE_ATTR3
                    || item.getItemType() == ITEM_TYPE_BATCH || item.getItemType() == ITEM_TYPE_BATCH1) {
                items.remove(item);
            }
        }

        List<ProductSkuModel> skuList = product.productSkuList;
        // With one level, or more than three, only the summary row is added back, so the SKU and
        // batch rows are gone.
        if (null != skuList && skuList.size() > 0) {
            // With two levels, param is taken as the level 0 choice without checking that it
            // belongs to that level, and then the level 1 SKU rows are rebuilt.
            if (skuList.size() == 2) {
                ProductSkuModel item0 = skuList.get(0);
                ProductSkuModel item1 = skuList.get(1);
                if (null != item0.elements && item0.elements.size() > 0) {
                    replaceElement(items, elements, ITEM_TYPE_ATTR1, 0, param);
                    if (null != item1.elements && item1.elements.size() > 0) {
                        addSkuItems(items, product, item1, elements);
                    }
                }
            } else if (skuList.size() == 3) {
                // With three levels, a level 0 choice also resets level 1 to its first element, a
                // level 1 choice replaces only that slot, and any other element changes no slot;
                // level 2 SKU rows are rebuilt in every case. Membership is tested with
                // List.indexOf, so it depends on Element equality.
                ProductSkuModel item0 = skuList.get(0);
                ProductSkuModel item1 = skuList.get(1);
                ProductSkuModel item2 = skuList.get(2);
                if (null != item0.elements && item0.elements.size() > 0) {
                    if (item0.elements.indexOf(param) > -1) {
                        replaceElement(items, elements, ITEM_TYPE_ATTR1, 0, param);
                        if (null != item1.elements && item1.elements.size() > 0) {
                            replaceElement(items, elements, ITEM_TYPE_ATTR2, 1, item1.elements.get(0));
                        }
                    } else if (null != item1.elements && item1.elements.size() > 0) {
                        if (item1.elements.indexOf(param) > -1) {
                            replaceElement(items, elements, ITEM_TYPE_ATTR2, 1, param);
                        }
                    }

                    if (null != item2.elements && item2.elements.size() > 0) {
                        addSkuItems(items, product, item2, elements);
                    }
                }
            }
        }

        // The summary goes back at the end, as in buildItems.
        StockProductItem item = new StockProductItem();
        item.setItemType(ITEM_TYPE_SUMMARY);
        item.setProduct(product);
        items.add(item);
    }

    public InventoryProductBatch getBatch() {
        return batch;
    }

    public int getBatchIndex() {
        return batchIndex;
    }

    public Element getElement() {
        return element;
    }

    public InventoryProductSku getSku() {
        return sku;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public InventoryProduct getProduct() {
        return product;
    }

    public ProductSkuModel getSkuModel() {
        return skuModel;
    }

    public void setBatch(InventoryProductBatch batch) {
        this.batch = batch;
    }

    public void setBatchIndex(int batchIndex) {
        this.batchIndex = batchIndex;
    }

    public void setElement(Element element) {
        this.element = element;
    }

    public void setSku(InventoryProductSku sku) {
        this.sku = sku;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setProduct(InventoryProduct product) {
        this.product = product;
    }

    public void setSkuModel(ProductSkuModel skuModel) {
        this.skuModel = skuModel;
    }
}
