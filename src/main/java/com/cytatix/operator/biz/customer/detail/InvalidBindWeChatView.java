/*
 * Lists the callbacks the invalid-bind presenter makes on its screen after its requests, in
 * addition to those of the base view.
 */
package com.cytatix.operator.biz.customer.detail;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.remote.model.response.CustomCloudInfo;

public interface InvalidBindWeChatView extends BaseView {


    /**
     * 关闭页面
     */
    void closePage();

    /**
     * 分享码
     */
    void showShareCode(String codeId);

    /**
     * 云货架信息
     * @param cloudInfo
     */
    void showCustomCloudInfo(CustomCloudInfo cloudInfo);
}
