package com.cytatix.operator.pojo;

import c.a.a.h.b_2;
import c.l.b.x.a;

import com.cytatix.operator.model.SelectableItem;

/**
 * A spec value that can be picked in a list. choose starts false.
 */
public class SpecElement extends Element implements SelectableItem {

    public String uri;

    public int sysVersion;
    public long corpId;
    public int elementLevel;

    @a(serialize = false)
    @b_2(serialize = false, deserialize = false)
    public String firstPinYin;

    @a(serialize = false)
    @b_2(serialize = false, deserialize = false)
    public String allPinYin;

    @a(serialize = false)
    @b_2(serialize = false, deserialize = false)
    public boolean choose = false;

    @a(serialize = false)
    @b_2(serialize = false, deserialize = false)
    public ProductSkuModel productSkuModel;

    @a(serialize = false)
    @b_2(serialize = false, deserialize = false)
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
     * Element built from a title only. Its elementId is -1 rather than the default 0.
     */
    public SpecElement(String title, boolean choose) {
        elementName = title;
        this.choose = choose;
        elementId = -1L;
    }
}
