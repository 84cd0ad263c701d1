/*
 * Paged product query with filters for warehouse, customer, category, price and stock ranges,
 * brand, maker, source type, bit flags and fuzzy search keys. Most callers fill the fields
 * directly. createScanCodeRequest builds a ready request for a scanned code and reads the current
 * cart from DataManager, so the cart it picks must exist. SearchKey and SortKey hold the string
 * values that go into searchKey and sortKey.
 */
package com.cytatix.operator.remote.model.request;

import com.google.gson.annotations.JsonAdapter;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.utils.JsonHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProductPageRequest extends PageRequest {
  /**
   * 仓库id
   */
  public long warehouseId;
  /**
   * 客户id
   */
  public long customerId;
  public long staffId;
  public long category;
  public double discountPrice;
  public int stockStatus;
  /**
   * 0 或空为售价，1-5常用售价，6 分时售价
   */
  public int priceType;
  public long cartId;
  public int combineType;

  public Double minPrice;
  public Double maxPrice;
  public Double minStock;
  public Double maxStock;
  public Integer batchStatus;
  /**
   * 按仓库查询商品数量
   */
  public List<Long> sumStockWarehouseIds;
  /**
   * Among the code here, only createScanCodeRequest sets this to true.
   */
  public boolean onScan = false;
  public long requestTime;
  // 单个商品查询
  public long productId;
  public String sortDirection = "DESC";
  /**
   * 0: 否; 1：是
   */
  public Integer syncStatus;

  /**
   * categoryIds, productBrand, productManufacturer and sourceType start as empty lists, so they
   * are never null, while searchKey starts null.
   */
  public List<Long> categoryIds = new ArrayList<>();

  public boolean statisticsData = false;
  /**
   * 0=旧接口，1=新接口
   */
  public int interfaceVersion = 1;
  public int auxiliaryUnit;
  /**
   * 是否需要商品统计  (没有邀约的全部商品接口默认不需要，
   * 懒加载的去筛选或搜索才需要)
   */
  public boolean statisticsProduct = false;

  // region 模糊匹配结构参数
  public List<String> searchKey;
  /**
   * Written through JsonHelper.BooleanSerializer instead of Gson's default boolean form.
   */
  @JsonAdapter(JsonHelper.BooleanSerializer.class)
  public boolean enableSearch;
  public List<String> productBrand = new ArrayList<>();
  public List<String> productManufacturer = new ArrayList<>();
  public List<Integer> sourceType = new ArrayList<>();
  public String sortKey;
  public long supplierId;
  /**
   * 开启 bit标识
   */
  public long openFlag;
  /**
   * 关闭 bit标识
   */
  public long closeFlag;
  // endregion

  public static ProductPageRequest createScanCodeRequest(String text) {
    // Uses cart type 1, the order shopping cart.
    return createScanCodeRequest(text, 1);
  }

  public static ProductPageRequest createScanCodeRequest(String text, int cartType) {
    // Example: with cartType 2, a scanned code yields a 20-row page that searches only the barcode
    // key and is tied to the stock cart and its supplier.
    ProductPageRequest sppr = new ProductPageRequest();
    sppr.openFlag = 0;
    sppr.closeFlag = 0;
    sppr.pageSize = 20;
    sppr.onScan = true;
    sppr.enableSearch = true;
    // 按购物车类型取当前购物车
    if (cartType == 1) {
      ShoppingCart cart = DataManager.getInstance().getOrderManager().getShoppingCart();
      sppr.cartId = cart.cartId;
      // A visitor cart sends customer 0 instead of the cart's customerId.
      sppr.customerId = cart.isVisitor() ? 0 : cart.customerId;
    } else if (cartType == 2) {
      StockShoppingCart shoppingCart = DataManager.getInstance().getStockManager().getStockShoppingCart();
      sppr.cartId = shoppingCart.cartId;
      // Only the supplier is copied here, so customerId stays 0.
      sppr.supplierId = shoppingCart.supplierId;
    } else if (cartType == 3) {
      // Type 3 reads getCart() rather than getShoppingCart() and copies only the cart id.
      sppr.cartId = DataManager.getInstance().getOrderManager().getCart().cartId;
    }
    // Reached for every cart type; if the type is not 1, 2 or 3, no cart is read and cartId stays
    // 0. The singleton is wrapped in an ArrayList, so the key list can still be changed, and it
    // holds only BARCODE.
    sppr.searchKey = new ArrayList<>(Collections.singletonList(SearchKey.BARCODE));
    sppr.searchText = text;
    // statisticsData defaults to false, so a scan request is the case that turns it on.
    sppr.statisticsData = true;
    return sppr;
  }

  /**
   * String values for searchKey; the scan request uses only BARCODE.
   */
  public interface SearchKey {
    String PRODUCT_NAME = "productName";
    String PRODUCT_NO = "productNo";
    String BARCODE = "barcode";
    /**
     * 供应商科室
     */
    String PRODUCT_ATTR1 = "productAttr1";
    /**
     * 批号
     */
    String PRODUCT_ATTR2 = "productAttr2";
    /**
     * 供应商
     */
    String PRODUCT_ATTR3 = "productAttr3";
    /**
     * 产地
     */
    String PRODUCT_ATTR4 = "productAttr4";
    /**
     * 中文名
     */
    String PRODUCT_ATTR5 = "productAttr5";
    /**
     * 外文名
     */
    String PRODUCT_ATTR6 = "productAttr6";
    /**
     * 生产许可证
     */
    String PRODUCT_ATTR7 = "productAttr7";
    /**
     * 医保编码
     */
    String PRODUCT_ATTR8 = "productAttr8";
  }

  /**
   * String values for sortKey, sent exactly as shown.
   */
  public interface SortKey {
    String CREATE_TIME = "createTime";
    String MODIFY_TIME = "modifyTime";
    /**
     * 销售总件数
     */
    String SALE_NUM = "saleNum";
    String STOCK = "productStock";
    String PRICE = "price";
    String PRICE1 = "price1";
    String PRICE2 = "price2";
    String PRICE3 = "price3";
    String PRICE4 = "price4";
    String PRICE5 = "price5";
    String PRICE6 = "price6";
    /**
     * 按单据排序升序
     */
    String CUS_ORDER_NUM = "cusOrderNum";
    String ORDER_NUM = "orderNum";
  }
}
