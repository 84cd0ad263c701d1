/*
 * Declares the two requests the invalid-bind screen asks its presenter to make, on top of the base
 * presenter contract.
 */
package com.cytatix.operator.biz.customer.detail;

import com.cytatix.operator.base.Presenter;

import java.util.Map;

public interface InvalidBindWeChatPresenterContract  extends Presenter<InvalidBindWeChatView> {

    /**
     * 获取分享码
     */
    void requestShareCode(Map<String, Object> createMap);

    /**
     * 云货架信息
     */
    void requestCustomCloudInfo();

}
