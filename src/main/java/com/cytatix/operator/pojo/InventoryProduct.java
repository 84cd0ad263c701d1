/*
 * Holds one product row of a stock-count sheet: counted and real stock, unit names and ratios,
 * attributes, and its spec tree. getInventoryProductSku picks the counted SKU whose spec elements
 * match the current selection with one node swapped for a newly chosen element.
 */
package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class InventoryProduct {
  public long stockInventorySheetProductId;
  public long stockInventorySheetId;
  public long productId;
  public String productName;
  public String productNo;
  public String productImg;
  public int productUnitType;
  public int productSkuType;
  public int productStatus;
  public long corpId;

  public String auxiliaryUnitName;
  public String remark;
  public String unit1Name;
  public String unit2Name;
  public String unit3Name;
  public String unit4Name;
  public String unit5Name;
  public double unit2Ratio;
  public double unit3Ratio;
  public double unit4Ratio;
  public double unit5Ratio;

  public Double unit1Quantity;//盘点数量
  public Double auxiliaryUnitQuantity;//辅助单位盘点库存量
  public Double auxiliaryProfitQuantity;//辅助单位盘盈盘亏数量
  public Double unit1ProfitQuantity;//排盈按数量

  public double realStock;
  public double auxiliaryRealStock;
  public int sysVersion;//该产品是否已经盘点过

  public int unit1StockStatus;//单位1盘点标识，1盈，-1亏*
  public int auxiliaryStockStatus;//辅助单位盘点标识，1盈，-1亏
  public int batchStatus;//是否是批次模式，1手动，2扫描

  public List<ProductSkuModel> productSkuModels; //规格列表数据
  public String productAttr1;
  public String productAttr2;
  public String productAttr3;
  public String productAttr4;
  public String productAttr5;
  public String productAttr6;
  public String productAttr7;
  public String productAttr8;
  public String productAttrMix;

  //规格盘点
  public int specTotal;
  public int countSpecTotal;
  public List<InventoryProductSku> inventoryProductSkuList;
  public List<Product.Unit> unitList;

  public List<ProductSkuModel> productSkuList;

  /**
   * Returns null when the node list is null or not exactly three long, or when no SKU holds every
   * element of the search list.
   */
  public InventoryProductSku getInventoryProductSku(List<Element> currSkuNodeList, Element element) {
    if (currSkuNodeList == null) {
      return null;
    }
    if (currSkuNodeList.size() != 3) {
      return null;
    }
    List<Element> elementList = new ArrayList<>();
    elementList.addAll(currSkuNodeList);
    // Walks backwards so that removing an index does not shift entries still to be checked. Nodes
    // with elementId 0 are treated as unselected and dropped.
    for (int i = elementList.size() - 1; i >= 0; i--) {
      if (elementList.get(i).elementId == 0) {
        elementList.remove(i);
      }
    }
    // 去掉最后一个节点，换成当前选中的节点
    if (elementList.size() > 0) {
      elementList.remove(elementList.size() - 1);
    }

    // Example: nodes with ids 5, 7, 0 become 5, 7 and then 5. With element 9 appended, the search
    // list is 5, 9.
    elementList.add(element);
    // 查找包含所有节点的规格
    for (InventoryProductSku inventoryProductSku : inventoryProductSkuList) {
      for (int i = elementList.size() - 1; i >= 0; i--) {
        // An id matches if it equals any of the SKU's three slots, so order does not matter.
        // Reaching i == 0 means every element matched; one miss breaks out to try the next SKU.
        // With 5, 9, a SKU holding 9, 5, 0 is returned.
        if (inventoryProductSku.elementId1 == elementList.get(i).elementId
            || inventoryProductSku.elementId2 == elementList.get(i).elementId
            || inventoryProductSku.elementId3 == elementList.get(i).elementId) {
          if (i == 0) {
            return inventoryProductSku;
          }
        } else {
          break;
        }
      }
    }
    return null;
  }
}
