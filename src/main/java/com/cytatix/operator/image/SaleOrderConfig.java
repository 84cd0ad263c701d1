package com.cytatix.operator.image;

import com.cytatix.operator.utils.CorpDataUtils;

/**
 * 销售订单配置设置缓存保存类
 */

public class SaleOrderConfig {

    /**
     * Each field reads the corporation setting once, when the object is built. Later setting
     * changes are not seen.
     */
    public int productNum = CorpDataUtils.getCorporationSetting().orProductNum;
    public int saleOrderScan = CorpDataUtils.getCorporationSetting().saleOrderScan;
    /**
     * Bit tests on saleOrderFlag. For example, 0x109 sets flagBit1, flagBit8 and flagBit256.
     */
    public boolean flagBit1 = (CorpDataUtils.getCorporationSetting().saleOrderFlag & 1) != 0;
    public boolean flagBit256 = (CorpDataUtils.getCorporationSetting().saleOrderFlag & 0x100) != 0;
    public boolean flagBit128 = (CorpDataUtils.getCorporationSetting().saleOrderFlag & 0x80) != 0;
    public boolean flagBit8 = (CorpDataUtils.getCorporationSetting().saleOrderFlag & 0x8) != 0;
    public boolean flagBit64 = (CorpDataUtils.getCorporationSetting().saleOrderFlag & 0x40) != 0;
    public boolean enabled = true;
    public boolean visible = true;
    public int stepOne = 1;
    public int stepTwo = 1;
    public int stepThree = 1;
    public boolean allowZero = true;
    public boolean allowNegative = true;
    public boolean disabledByDefault = false;
    public boolean showHint = true;
    public boolean showPrice = true;
    //入库单扫码添加商品
    public int stockOrderScan = CorpDataUtils.getCorporationSetting().stockOrderScan;

    public int getProductNumOrOne() {
        // 0 maps to 1. Other values, negatives included, pass through.
        return productNum == 0 ? 1 : productNum;
    }

    public int getUnit() {
        return 1;
    }
}
