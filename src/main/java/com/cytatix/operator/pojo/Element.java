/*
 * Represents a spec element (spec id and name plus element id and name) as an ObjectItem whose
 * title and toString are elementName. It keeps an object reference, left out of fastjson in both
 * directions and out of Gson output.
 */
package com.cytatix.operator.pojo;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

import com.cytatix.operator.model.ObjectItem;

public class Element implements ObjectItem<Element> {

    public String elementName;
    public long elementId;
    public long specId;
    public String specName;
    @Expose(serialize = false)
    @JSONField(deserialize = false, serialize = false)
    private Element element;

    /**
     * Points element at this instance, so getObject returns the element itself until setObject
     * replaces it.
     */
    public Element() {
        element = this;
    }

    /**
     * Compares only specId and elementId and ignores names; a null other throws
     * NullPointerException.
     */
    public boolean sameElement(SpecElement other) {
        return this.specId == other.specId && this.elementId == other.elementId;
    }

    @Override
    public String getTitle() {
        return elementName;
    }

    public void setTitle(String title) {
        elementName = title;
    }

    @Override
    public Element getObject() {
        return element;
    }

    @Override
    public void setObject(Element object) {
        this.element = object;
    }

    @Override
    public String toString() {
        return elementName;
    }
}
