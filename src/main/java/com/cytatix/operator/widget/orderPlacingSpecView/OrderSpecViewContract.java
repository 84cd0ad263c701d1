package com.cytatix.operator.widget.orderPlacingSpecView;

import com.cytatix.operator.image.SaleOrderConfig;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Warehouse;

import java.util.List;

/**
 * View side of the order spec picker. The caller pushes order settings, warehouse, gift and batch
 * flags, then spec, unit and price updates. setUnitSelected both selects the unit and updates the
 * price, so callers need not call updatePrice separately.
 */
public interface OrderSpecViewContract {
    /**
     * 销售单设置信息
     *
     * @param orderSettingBean
     */
    void setOrderSettingBean(SaleOrderConfig orderSettingBean);

    /**
     * 仓库选择
     *
     * @param warehouse
     */
    void setWarehouse(Warehouse warehouse);


    /**
     * 是否赠品单
     *
     * @param isGift
     */
    void setGift(boolean isGift);

    /**
     * 清空已选中
     */
    void clearSelection();

    /**
     * 设置是否展示批次选择
     *
     * @param isShow
     */
    void setShowBatch(boolean isShow);

    /**
     * 第三条属性显示设置
     *
     * @param element
     */
    void setSpec3Element(Element element);

    /**
     * 规格初始化
     */
    void resetSpec();

    /**
     * 显示规格
     *
     * @param spec
     * @param unitList
     * @param unitClickable
     */
    void showSkuSpec(ProductSkuModel spec, List<Element> unitList, boolean unitClickable);

    /**
     * 规格选择计量单位处理
     *
     * @param unit
     * @param guideClick
     */
    void updateUnit(Product.Unit unit, boolean guideClick);

    /**
     * 规格选择更新价格
     *
     * @param price
     * @param unitClickable     计量点击状态
     * @param isAdd             新增单位
     */
    void updatePrice(Product.Unit.Price price, boolean unitClickable, boolean isAdd);

    /**
     * 根据单位选中计量单位及更新价格
     *
     * @param unit
     * @param unitClickable     计量点击状态
     */
    void setUnitSelected(Product.Unit unit, boolean unitClickable);
}
