/*
 * Models a product as the app holds it: identity, prices, stock, media, categories, specs and
 * units, plus constant sets for status, batch, recommendation, shelf-life, commission, combo-stock
 * and sort codes. setProductStock and updateAuxiliaryStock keep the stock totals in step with the
 * first entry of stocks, creating that entry and its first detail when missing. clearProductStock
 * zeroes every entry. Each Unit carries its own barcodes and Price rows, and a Price scales its
 * base range to the unit and exposes a lazily built [unitIndex, priceTypeId] key for selection
 * lists.
 */
package com.cytatix.operator.pojo;

import com.alibaba.fastjson.annotation.JSONField;
import com.annimon.stream.Stream;
import com.google.gson.annotations.Expose;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.image.SummaryRow;
import com.cytatix.operator.model.ObjectItem;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.NumberFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class Product {

    /**
     * The three flags are distinct bits, 1, 2 and 4, so they can be combined, and 7 sets all of
     * them.
     */
    public interface BatchStatus {
        // 批号
        long BATCH_NUMBER = 2;
        // 有效期
        long BATCH_DATE = 4;
        // 开启批次管理
        long BATCH_OPEN = 1;
    }

    /**
     * 商品状态
     */
    public interface ProductStatus {
        /**
         * Positive codes here are single bits (1, 2, 4, 64, 128, 256, 512) and can be OR-ed
         * together. The negative codes are plain values, not bits: STOCK_LESS works out to -2,
         * PRODUCT_SYNC to -8, PRODUCT_UN_SYNC to -9 and OPEN to -10.
         */
        int OFFLINE = 0;//非上架商品
        int ONLINE = 1;//上架商品
        int RECOMMENDED = 1 << 1;//推荐商品
        int MULTI_SPEC = 1 << 2;//包含多规格
        int STOCK_LESS = -(1 << 1);//商品库存不足
        int STOCK_MORE = -3;//商品库存充足
        int ALL1 = -4;
        int ALL2 = -5;
        int BOUGHT = -7;  //已经购买了这个商品
        int NONE_SECOND_LEVEL = -6;//无二级类目
        int PRODUCT_SYNC = -(1 << 3);//已同步商品
        int PRODUCT_UN_SYNC = -(1 << 3) - (1 << 0);//未同步商品
        int OPEN = -(1 << 3) - (1 << 1);//商品开启
        int CLOSE = -11;//商品不开启
        int MULTI_SPEC_PRICE = 1 << 7;//包含多规格价格
        int MULTI_SPEC_BARCODE = 1 << 8;//包含多规格条码
        int AUX_UNIT = 1 << 9;//存在辅助单位
        int COMBO = 1 << 6;//组合商品
    }

    /**
     * 推荐的商品类型
     */
    public interface RecommendType {
        /**
         * Each type is its own bit, so new and hot together make 3.
         */
        int NEW = 1 << 0;//上新
        int HOT = 1 << 1;//热销
        int PROMOTION = 1 << 2;//促销
    }

    /**
     * 商品保质期类型
     */
    public interface ShelfLifeType {
        int DAY = 1;//保质期单位天
        int MONTH = 2;//保质期单位月
        int YEAR = 3;//保质期单位年
    }

    /**
     * 商品销售提成类型
     */
    public interface SalesCommissionsType {
        int FIXED_AMOUNT = 1;
        int FIXED_SALE_PROPORTION = 2;
        int FIXED_PROFIT_PROPORTION = 3;
    }

    /**
     * 组合商品库存扣减方式
     */
    public interface CombineStockType {
        int DEDUCTION_BY_CREATE = 0;
        int DEDUCTION_BY_SALE = 1;
    }

    /**
     * The string values, not the constant names, are the sort keys, and several differ from their
     * names: STOCK_QUANTITY is "quantity" and QUANTITY is "remainDeliverQuantity".
     */
    public interface ProductSortKey {
        String PRODUCT_NAME = "productName";//商品名称
        String PRODUCT_NO = "productNo";//商品编号
        String CATEGORY = "category";//商品类别
        //商品属性
        String PRODUCT_ATTR1 = "productAttr1";
        String PRODUCT_ATTR2 = "productAttr2";
        String PRODUCT_ATTR3 = "productAttr3";
        String PRODUCT_ATTR4 = "productAttr4";
        String PRODUCT_ATTR5 = "productAttr5";
        String PRODUCT_ATTR6 = "productAttr6";
        String PRODUCT_ATTR7 = "productAttr7";
        String PRODUCT_ATTR8 = "productAttr8";
        String CREATE_TIME = "createTime";                  // 创建时间
        String CATEGORY_SORT = "categorySort";                  // 类别排序
        String PURCHASE_PRICE = "purchasePrice";            // 商品进货价格
        String SELECT_PRICE = "selectPrice";                // 选中价格
        String STOCK_QUANTITY = "quantity";                 // 商品库存数量

        String TOTAL_QTY = "totalQty";

        String TOTAL_AUX_QTY = "totalAuxQty";

        String QUANTITY = "remainDeliverQuantity";

        String REMAIN_QUANTITY = "remainQuantity";             // 剩余数量

        String REAL_DELIVER_QUANTITY = "realDeliverQuantity";

        String DISCOUNT_RATIO = "discountRatio";

        String SORT_BY_SALES_ORDER = "sort_by_sales_order";

        String SELECT_DELIVER_QUANTITY = "selectDeliverQuantity";  // 勾选数量

    }

    public long corpId;
    public long productId;
    public String productName;               // 商品名
    public String productNo;                 // 编号
    public double productCostPrice;             // 成本
    public int combineStock;                // 组合商品库存扣减方式
    public double productMoqQty;                // 采购建议批量
    public int productMoqUnitIndex;          // 采购建议批量单位索引
    public double productLimitPrice;            // 限价
    public double basePrice;
    /**
     * fastjson neither reads nor writes these stock figures. The JSONField flags do not affect
     * Gson.
     */
    @JSONField(deserialize = false, serialize = false)
    public double productLockStock;          // 商品锁定库存
    @JSONField(deserialize = false, serialize = false)
    public double productStock;              // 商品库存数量
    public double alarmStockCount;           // 商品库存预警数量
    public double searchWarehouseStock;         // 筛选仓库的库存合计
    @JSONField(deserialize = false, serialize = false)
    public double auxiliaryStock;             // 辅助单位库存数量
    @JSONField(deserialize = false, serialize = false)
    public double lockAuxiliaryStock;             // 锁定辅助单位库存数量
    /**
     * The first entry mirrors productStock and auxiliaryStock through the setters below, and
     * fastjson skips the list both ways. The setters call stocks.size() directly, so the list must
     * not be set to null.
     */
    @JSONField(serialize = false, deserialize = false)
    public List<ProductStock> stocks = new ArrayList<>();
    /**
     * fastjson writes this list but does not fill it from input.
     */
    @JSONField(deserialize = false)
    public List<SubProduct> subProducts = new ArrayList<>();
    public int sourceType;
    public long productStatus;                   // 商品状态，见 ProductStatus
    public List<ProductSkuModel> productSkuModels = new ArrayList<>(); // 商品规格详情
    public long sysSequence;                      // 同步顺序
    public int sysVersion;                      // 同步版本
    public int sysStatus;                       // 同步状态
    /**
     * Gson reads and writes this flag through JsonHelper.BooleanSerializer rather than its own
     * boolean handling.
     */
    @com.google.gson.annotations.JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean syncStatus;               // 商品是否同步
    public String productRemark;                 // 商品描述
    public String video;                         // 视频

    public List<String> imageList = new ArrayList<>();      // 商品轮播图
    public List<String> detailImageList = new ArrayList<>();// 商品详情
    public int recommendType;                  // 推荐的商品类型
    public List<Category> categoryList = new ArrayList<>();                // 商品所属类别
    public List<Spec> specDetailList = new ArrayList<>();                  // 规格类别
    public List<Unit> unitList = new ArrayList<>();                        // 商品单位
    public long productWeight;               // 重量
    public long productLength;
    public long productHigh;
    public long productWidth;
    public long createTime;                   // 创建时间
    public long modifyTime;                   // 修改时间
    public long batchStatus;               // 批次状态，见 BatchStatus
    public int shelfLifeType;               // 保质期类型  1：天 / 2：月 / 3：年
    public int shelfLife;                   // 保质期时长
    public String productBrand;             // 品牌
    public String productManufacturer;     // 生产企业
    public double salesCommissions;             // 商品销售提成
    public int salesCommissionsType;               // 商品销售提成类型
    public String productAttr1;            // 商品属性1
    public String productAttr2;
    public String productAttr3;
    public String productAttr4;
    public String productAttr5;
    public String productAttr6;
    public String productAttr7;
    public String productAttr8;
    public int productDefaultUnitIndex;       // 默认单位索引
    public String auxiliaryUnitName;

    /**
     * A new Product starts with exactly one entry in unitList, taken from
     * LocalManager.getInstance().createUnit(), so building one needs that singleton.
     */
    public Product() {
        unitList.add(LocalManager.getInstance().createUnit());
    }

    //商品规格单位详情
    public static class Unit implements SelectableItem, ObjectItem<Long> {
        /**
         * Selection state lives in choose, and the title comes from unitName.
         */
        public String unitName;                  // 商品单位名称
        public long unitId;                       // 商品单位id
        public int unitIndex;                   // 商品单位索引

        /**
         * Multiplier used by Price.getPriceRange to scale base prices; the no-argument constructor
         * sets it to 1.0.
         */
        public double unitRatio;

        public List<Barcode> barcodeList;                // 商品条码
        public double minCost;                  // 商品最低成本
        public double maxCost;                  // 商品最高成本
        public List<Price> priceList;                    // 商品销售价格
        public long priceId;

        /**
         * fastjson ignores this flag, and its Expose annotation sets serialize to false for Gson.
         */
        @JSONField(deserialize = false, serialize = false)
        @Expose(serialize = false)
        public boolean choose;

        @JSONField(serialize = false, deserialize = false)
        @Expose(serialize = false)
        private boolean isDefault;

        public boolean isDefault() {
            return isDefault;
        }

        public void setDefault(boolean aDefault) {
            isDefault = aDefault;
        }

        /**
         * The two costs are compared exactly. Unequal ones, such as 3 and 5, come back as both
         * values rounded half-up to decimal places and joined by "~". Equal ones, such as 4 and 4,
         * give the single rounded minCost.
         */
        public String getCostRange(int decimal) {
            return minCost != maxCost
                    ? String.format("%s~%s", NumberFormatUtil.formatHalfUp(minCost, decimal), NumberFormatUtil.formatHalfUp(maxCost, decimal))
                    : NumberFormatUtil.formatHalfUp(minCost, decimal);
        }


        /**
         * A price type's value for one unit, usable as a selectable summary row whose item key is
         * the list [unitIndex, priceTypeId].
         */
        public static class Price extends SummaryRow<List<Long>> implements SelectableItem {
            public String name;
            public double price;
            public long priceTypeId;
            public int priceTypeStatus;
            /**
             * Carried in neither JSON format, so it must be set locally before setUpItemObject
             * first runs, because the cached key captures it then.
             */
            @JSONField(serialize = false, deserialize = false)
            @Expose(serialize = false)
            public int unitIndex;
            public double minPrice;
            public double maxPrice;

            @JSONField(serialize = false, deserialize = false)
            @Expose(serialize = false)
            public boolean selected;

            /**
             * Both bounds are scaled by unitRatio through DoubleUtil.multiply before rounding.
             * minPrice 2 and maxPrice 3 with unitRatio 12 give the range 24 to 36, while equal
             * bounds give only the scaled minPrice.
             */
            public String getPriceRange(double unitRatio, int decimal) {
                return minPrice != maxPrice
                        ? String.format("%s~%s", NumberFormatUtil.formatHalfUp(DoubleUtil.multiply(minPrice, unitRatio), decimal), NumberFormatUtil.formatHalfUp(DoubleUtil.multiply(maxPrice, unitRatio), decimal))
                        : NumberFormatUtil.formatHalfUp(DoubleUtil.multiply(minPrice, unitRatio), decimal);
            }

            @JSONField(serialize = false, deserialize = false)
            @Expose(serialize = false)
            private List<Long> longList;

            @Override
            public String getTitle() {
                return name;
            }

            @Override
            public void setTitle(String title) {
                this.name = title;
            }

            @Override
            public double getValue() {
                return price;
            }

            @Override
            public boolean getSelected() {
                return selected;
            }

            @Override
            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            /**
             * Replaces the cached key outright, so setUpItemObject afterwards returns this list
             * unchanged.
             */
            @JSONField(serialize = false, deserialize = false)
            @Override
            public void obtainItemObject(List<Long> longList) {
                this.longList = longList;
            }

            /**
             * Builds the key only when none is cached: unitIndex 1 and priceTypeId 42 give [1,
             * 42]. After that the same list is returned even if either field changes.
             */
            @JSONField(serialize = false, deserialize = false)
            @Override
            public List<Long> setUpItemObject() {
                if (longList == null) {
                    longList = new ArrayList<>();
                    longList.add(Long.valueOf(unitIndex));
                    longList.add(priceTypeId);
                }
                return longList;
            }
        }

        public Unit() {
            this("", 1.0);
        }

        public Unit(String name, double ratio) {
            this.unitName = name;
            this.unitRatio = ratio;
            // Units built through the constructors start with empty barcode and price lists, so
            // add() works on them at once.
            barcodeList = new ArrayList<>();
            priceList = new ArrayList<>();
        }

        @Override
        public boolean getSelected() {
            return choose;
        }

        @Override
        public void setSelected(boolean choose) {
            this.choose = choose;
        }

        @Override
        public String getTitle() {
            return unitName;
        }

        @Override
        public void setTitle(String title) {

        }

        /**
         * Yields unitIndex widened to long, by way of getUnitId.
         */
        @Override
        public Long getObject() {
            return getUnitId();
        }

        @Override
        public void setObject(Long longList) {
        }

        public long getUnitId() {
            return unitIndex;
        }
    }

    /**
     * Falls back to video when imageList is null or empty, and video may itself be unset.
     */
    public String getFirstImage() {
        if (imageList != null && imageList.size() > 0) {
            return imageList.get(0);
        }
        return video;
    }

    /**
     * No clamping is applied: productStock 10 with productLockStock 12 gives -2.
     */
    public double getAvailableStock() {
        return productStock - productLockStock;
    }

    public double getAvailableAuxStock() {
        return auxiliaryStock - lockAuxiliaryStock;
    }

    /**
     * With stocks empty, one ProductStock is created for the corporation's first warehouse, which
     * needs DataManager to supply one. A first Detail is added when missing, then warehouseStock
     * and that detail's stock take the new value. For example, setProductStock(5) on a fresh
     * product yields one warehouse entry of 5 with one detail of 5, and other entries stay as they
     * are.
     */
    @JSONField(deserialize = false, serialize = false)
    public void setProductStock(double productStock) {
        this.productStock = productStock;
        if (stocks.size() == 0) {
            ProductStock stock = new ProductStock();
            stock.warehouseId = DataManager.getInstance().getCorporationManager().getFirstWarehouse().warehouseId;
            stocks.add(stock);
        }
        ProductStock stock = stocks.get(0);
        if (stock.details.size() == 0) {
            stock.details.add(new ProductStock.Detail());
        }

        stock.warehouseStock = productStock;
        stock.details.get(0).stock = productStock;
    }

    /**
     * The warehouse entries are kept but emptied of details, so the next setProductStock or
     * updateAuxiliaryStock adds a fresh first Detail. The locked stock fields are left untouched.
     */
    public void clearProductStock() {
        productStock = 0;
        auxiliaryStock = 0;
        for (ProductStock stock : stocks) {
            stock.warehouseStock = stock.auxiliaryStock = 0;
            stock.details.clear();
        }
    }

    /**
     * Auxiliary-unit twin of setProductStock. Called after it, this reuses the warehouse entry and
     * detail already made rather than adding new ones.
     */
    @JSONField(deserialize = false, serialize = false)
    public void updateAuxiliaryStock(double auxiliaryStock) {
        this.auxiliaryStock = auxiliaryStock;
        if (stocks.size() == 0) {
            ProductStock stock = new ProductStock();
            stock.warehouseId = DataManager.getInstance().getCorporationManager().getFirstWarehouse().warehouseId;
            stocks.add(stock);
        }
        ProductStock stock = stocks.get(0);
        if (stock.details.size() == 0) {
            stock.details.add(new ProductStock.Detail());
        }
        stock.auxiliaryStock = auxiliaryStock;
        stock.details.get(0).auxiliaryStock = auxiliaryStock;
    }

    /**
     * Has every ProductSkuModel, in list order, build its own unit price map.
     */
    public void initSkuUnitPriceMap() {
        Stream.of(productSkuModels).forEach(ProductSkuModel::initSkuUnitPriceMap);
    }


}
