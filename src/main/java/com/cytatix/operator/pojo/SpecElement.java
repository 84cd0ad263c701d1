package com.cytatix.operator.pojo;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

import com.cytatix.operator.model.SelectableItem;

/**
 * A spec element that can be shown and picked in a list. It extends Element with an image uri and
 * level, while its pinyin, selection, SKU model and warning fields are excluded from
 * serialization.
 */
public class SpecElement extends Element implements SelectableItem {

    public String uri;

    public int sysVersion;
    public long corpId;
    public int elementLevel;

    @Expose(serialize = false)
    @JSONField(serialize = false, deserialize = false)
    public String firstPinYin;

    @Expose(serialize = false)
    @JSONField(serialize = false, deserialize = false)
    public String allPinYin;

    /**
     * Local selection state: fastjson ignores it in both directions and Gson does not write it.
     */
    @Expose(serialize = false)
    @JSONField(serialize = false, deserialize = false)
    public boolean choose = false;

    @Expose(serialize = false)
    @JSONField(serialize = false, deserialize = false)
    public ProductSkuModel productSkuModel;

    @Expose(serialize = false)
    @JSONField(serialize = false, deserialize = false)
    public boolean isShowLastPriceWaring;

    @Override
    public boolean getSelected() {
        return choose;
    }

    @Override
    public void setSelected(boolean choose) {
        this.choose = choose;
    }

    public SpecElement() {
    }

    /**
     * Builds an option from a title only, with elementId set to -1, so checkSpecChange treats it
     * as different from any element with another id.
     */
    public SpecElement(String title, boolean choose) {
        elementName = title;
        this.choose = choose;
        elementId = -1L;
    }
}
