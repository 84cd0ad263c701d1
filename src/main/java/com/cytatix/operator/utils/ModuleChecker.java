/*
 * Answers whether feature modules and stock options are switched on by testing single bits of the
 * corporation setting's flag fields. Methods without an argument read the current setting through
 * CorpDataUtils; the variants taking a CorporationSetting test the one passed in and return false
 * for null. A bit counts as set when ANDing it with the flag gives a non-zero result.
 */
package com.cytatix.operator.utils;

import com.cytatix.operator.pojo.CorporationSetting;

import javax.inject.Inject;

public class ModuleChecker {
    /**
     * Package-private constructor marked for injection; instances come from the injector or from
     * ModuleCheckerProvider in the same package.
     */
    @Inject
    ModuleChecker() {
    }

    /**
     * Example: a moduleFlag of 26, binary 11010, enables modules 2, 8 and 16 but not 1 or 4.
     */
    public boolean isModule16Enabled() {
        return hasFlag(CorpDataUtils.getCorpSetting().getModuleFlag(), 16);
    }

    public boolean isModule16EnabledFor(CorporationSetting corporationSetting) {
        if (corporationSetting == null) {
            return false;
        }
        return hasFlag(corporationSetting.moduleFlag, 16);
    }

    public boolean isStockOrderEnabled(CorporationSetting corporationSetting) {
        if (corporationSetting == null) return false;
        // stockOrderFlag is tested as a long, against bit 64.
        return (corporationSetting.stockOrderFlag & 64L) != 0;
    }

    public boolean isModule128Enabled() {
        return hasFlag(CorpDataUtils.getCorpSetting().getModuleFlag(), 128);
    }

    public boolean isModule128EnabledFor(CorporationSetting corporationSetting) {
        if (corporationSetting == null) {
            return false;
        }
        return hasFlag(corporationSetting.moduleFlag, 128);
    }

    /**
     * Reads the available-stock flag, which is separate from moduleFlag; this method tests bit 1,
     * and two others test bits 2 and 4.
     */
    public boolean isAvailableStockFlag1Set() {
        int flag = CorpDataUtils.getCorpSetting().getAvailableStockFlag();
        return (flag & 1) != 0;
    }

    public boolean isModule8EnabledFor(CorporationSetting corporationSetting) {
        if (corporationSetting == null) {
            return false;
        }
        return hasFlag(corporationSetting.moduleFlag, 8);
    }

    public boolean isModule4Enabled() {
        return hasFlag(CorpDataUtils.getCorpSetting().getModuleFlag(), 4);
    }

    public boolean isModule4EnabledFor(CorporationSetting corporationSetting) {
        if (corporationSetting == null) {
            return false;
        }
        return hasFlag(corporationSetting.moduleFlag, 4);
    }

    public boolean isModule1Enabled() {
        return hasFlag(CorpDataUtils.getCorpSetting().getModuleFlag(), 1);
    }

    public boolean isModule1EnabledFor(CorporationSetting corporationSetting) {
        if (corporationSetting == null) {
            return false;
        }
        return hasFlag(corporationSetting.moduleFlag, 1);
    }

    public boolean isModule2Enabled() {
        return hasFlag(CorpDataUtils.getCorpSetting().getModuleFlag(), 2);
    }

    public boolean isModule2EnabledFor(CorporationSetting corporationSetting) {
        if (corporationSetting == null) {
            return false;
        }
        return hasFlag(corporationSetting.moduleFlag, 2);
    }

    public boolean isAvailableStockFlag4Set() {
        int flag = CorpDataUtils.getCorpSetting().getAvailableStockFlag();
        return (flag & 4) != 0;
    }

    public boolean isAvailableStockFlag2Set() {
        int flag = CorpDataUtils.getCorpSetting().getAvailableStockFlag();
        return (flag & 2) != 0;
    }

    public boolean isModule64Enabled() {
        int flag = CorpDataUtils.getCorpSetting().getModuleFlag();
        return hasFlag(flag, 64);
    }

    public boolean isModule256Enabled() {
        int flag = CorpDataUtils.getCorpSetting().getModuleFlag();
        return hasFlag(flag, 256);
    }

    public boolean isModule256EnabledFor(CorporationSetting corporationSetting) {
        if (corporationSetting == null) {
            return false;
        }
        return hasFlag(corporationSetting.moduleFlag, 256);
    }

    /**
     * 判断模块开关
     */
    private boolean hasFlag(int flagSrc, int flagDst) {
        return (flagSrc & flagDst) != 0;
    }
}
