/*
 * Actions the tag screen asks of its presenter. The two check methods run before adding a tag and
 * before turning the tag feature off.
 */
package com.cytatix.operator.biz.more.setting.customersetting;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.CustomerTag;

public interface CustomerTagPresenter extends Presenter<CustomerTagView> {
    /**
     * 加载客户分类列表
     */
    void loadTags();

    /**
     * 删除客户分类
     *
     * @param tagId 分类Id
     */
    void deleteTag(long tagId);

    // 添加/修改客户分类
    void saveTag(CustomerTag tag);

    // 刷新使用分类的数量
    void loadTagUsage(CustomerTag tag);

    // 更新客户分类总开关
    void updateCorporationSetting(CorporationSetting corporation);

    /**
     * Ends in either showAddTagDialog or a message on the view.
     */
    void checkBeforeAddTag();

    void checkBeforeCloseCustomerTag(CorporationSetting corporation);
}
