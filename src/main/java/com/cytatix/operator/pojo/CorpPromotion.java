/*
 * promotionStatus holds a PromotionStatus code, 0 or 1, next to a free corp count and a phone.
 */
package com.cytatix.operator.pojo;

public class CorpPromotion {

    public int totalFreeCorpNum;
    public String salesManPhone;
    public int promotionStatus;

    public interface PromotionStatus {
        // 无推广
        int DISABLE = 0;
        // 可推广
        int ENABLE = 1;
    }
}
