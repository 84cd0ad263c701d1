/*
 * Describes a product as a plain transfer object: identity, source product and corporation,
 * number, cost, and free-form attributes keyed by name. It also holds categories, media files,
 * specs, and units with their prices and barcodes. Copy counts, latest copy time, a score and the
 * source corporation name sit alongside. The nested classes hold data only and carry no behaviour.
 */
package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductEntityVo {

    public interface ProductFileType {
        int IS_MASTER = 1;
        int IS_DETAIL = 2;
        int IS_VIDEO = 3;
    }

    public long productId;
    public String productName;

    public long sourceProductId;
    public long sourceCorpId;

    public String productNo;
    public double costPrice;
    /**
     * Starts as an empty HashMap; attribute names and values are plain strings with no fixed set
     * of keys.
     */
    public Map<String, String> attrs = new HashMap<>();
    public long createTime;
    public long modifyTime;
    public List<CategoryListBean> categoryList = new ArrayList<>();
    public List<ProFileListBean> proFileList = new ArrayList<>();
    public List<Spec> specDetailList = new ArrayList<>();
    public List<UnitListBean> unitList = new ArrayList<>();

    public int copyCount;
    public int score;
    public int sourceType;
    public String sourceCorpName;
    public long latestCopyTime;


    public static class CategoryListBean {
        public long categoryId;
        public int categoryLevel;
        public String categoryName;
        public int categorySort;
        public long corpId;
        public long parentId;
    }

    public static class UnitListBean {
        public long unitId;
        public int unitIndex;
        public long priceId;
        public String unitName;
        public double unitRatio;
        public ProMaxPriceBean proMaxPrice;
        /**
         * Unlike barcodeList below, which starts empty, this list starts null, so readers must
         * check it before use.
         */
        public List<UnitPriceListBean> unitPriceList;
        public List<Barcode> barcodeList = new ArrayList<>();

        /**
         * 商品最高出售价格
         */
        public static class ProMaxPriceBean {
            public String maxPriceName;
            public double maxPrice;
        }

        public static class UnitPriceListBean {
            public long corpId;
            public String name;
            public double price;
        }
    }

    public static class ProFileListBean {
        public long corpId;
        public long createTime;
        public long fileId;
        public String fileOssKey;
        public long fileSeq;
        public int fileType;
        public long modifyTime;
        public long productId;
        public long sysSequence;
        public long sysStatus;
        public int sysVersion;
    }

    /**
     * Pairs a barcode value with a unit index.
     */
    public static class ProBarcodeListBean {

        public String barcodeValue;
        public int unitIndex;
    }
}
