/*
 * Snapshot of the corporation's sale and stock order settings, taken when the object is built:
 * every initializer that calls CorpDataUtils.getCorporationSetting() reads it anew, and later
 * fields copy earlier ones under the names the order screens use. Field initializers run top to
 * bottom, so a copying field such as saleScanMode or unitStep must stay below its source, or it
 * would copy 0 or false. Fields not read from the setting are constants; steps and modes start at
 * 1, except mode, which starts at 0.
 */
package com.cytatix.operator.image;

import com.cytatix.operator.utils.CorpDataUtils;

/**
 * 销售订单配置设置缓存保存类
 */

public class SaleOrderConfig {

    public int productNum = CorpDataUtils.getCorporationSetting().orProductNum;
    public int saleOrderScan = CorpDataUtils.getCorporationSetting().saleOrderScan;
    /**
     * Each flag tests one bit of saleOrderFlag; e.g. saleOrderFlag 0x41 sets flagBit1 and
     * flagBit64 and clears the other three, so useLastPrice, limitPriceEnabled and
     * limitedPriceEnabled come out true.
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

    /**
     * The names the order screens read these settings by. Scan modes: 0 adds the scanned product
     * at once.
     */
    public int saleScanMode = saleOrderScan;
    public int purchaseScanMode = stockOrderScan;
    public int barcodeQtyMode = saleOrderScan;
    // 带出上次售价、上次售价单位、售价大于本次进价提示、限价 (saleOrderFlag)
    public boolean useLastPrice = flagBit1;
    public boolean useLastUnit = flagBit256;
    public boolean checkPriceChanged = flagBit128;
    public boolean limitPriceEnabled = flagBit64;
    public boolean limitedPriceEnabled = flagBit64;
    // 带出最新进价 (stockOrderFlag)
    public boolean useLastPurchasePrice = (CorpDataUtils.getCorporationSetting().stockOrderFlag & 1) != 0;
    // 默认开单数量和进货数量，未设置时为 1
    public double saleDefaultQty = getProductNumOrOne();
    /**
     * Zero in stProductNum means unset and yields 1, while 5 gives 5.0. saleDefaultQty applies the
     * same rule to productNum through getProductNumOrOne, which works inside an initializer
     * because productNum is assigned earlier.
     */
    public double stockDefaultQty = CorpDataUtils.getCorporationSetting().stProductNum == 0 ? 1
            : CorpDataUtils.getCorporationSetting().stProductNum;
    public double defaultStockQty = stockDefaultQty;
    // 数量加减的步长
    public double unitStep = stepOne;
    public double comboStep = stepOne;
    public double quantityStep = stepOne;
    public double qtyFlag = stepOne;
    public double quantityFlag = stepOne;
    // 开关模式及其可用状态，CorporationManager.getCorpFlagConfig 按权限关闭
    public int mode;
    public int primaryMode = 1;
    public int secondaryMode = 1;
    public boolean primaryEnabled = true;
    public boolean secondaryEnabled = true;

    public int getProductNumOrOne() {
        return productNum == 0 ? 1 : productNum;
    }

    public int getUnit() {
        return 1;
    }

    public double getDefaultSaleQty() {
        return saleDefaultQty;
    }

    // 辅助单位数量加减的步长
    public double auxQtyFlag() {
        return stepTwo;
    }

    public double getAuxUnitStep() {
        return stepTwo;
    }
}
