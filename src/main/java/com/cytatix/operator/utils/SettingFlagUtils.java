/*
 * Tests bit flags in the industry config, fetched from the online corporation manager on every
 * call. It also offers plain helpers to test, set and clear bits in a long.
 */
package com.cytatix.operator.utils;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.pojo.IndustryConfig;

public class SettingFlagUtils {

    private static IndustryConfig getIndustryConfig() {
        return DataManager.getInstance().getCorporationManager().getIndustryConfig();
    }

    /**
     * 判断是否启用了智能经营的某个设置
     *
     * @param cloudSettingFlag CloudSettingFlag里的一种设置
     */
    public static boolean isCloudSettingEnabled(int cloudSettingFlag) {
        return hasFlag(getIndustryConfig().cloudSetting, cloudSettingFlag);
    }

    /**
     * 判断是否启用了商品管理的某个设置
     *
     * @param productSettingFlag ProductSettingFlag里的一种设置
     */
    public static boolean isProductSettingEnabled(int productSettingFlag) {
        return hasFlag(getIndustryConfig().productSetting, productSettingFlag);
    }

    public static boolean isWarehouseSettingEnabled(int warehouseSettingFlag) {
        return hasFlag(getIndustryConfig().warehouseSetting, warehouseSettingFlag);
    }

    /**
     * The int flag is inverted and then sign-extended to long, so clearing 0x2 from 0b1010 gives
     * 0b1000 and the upper 32 bits are kept.
     */
    public static long clearFlag(long flagBits, int flag) {
        return flagBits & ~flag;
    }

    public static boolean hasFlag(long flagBits, int flag) {
        return (flagBits & flag) != 0;
    }

    public static long setFlag(long flagBits, int flag) {
        return flagBits | flag;
    }
}
