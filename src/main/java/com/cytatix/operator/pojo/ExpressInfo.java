/*
 * Describes one express carrier as a list row that can be a title, data or all entry, per Type;
 * getTitle shows expName.
 */
package com.cytatix.operator.pojo;

import com.google.gson.annotations.Expose;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cytatix.operator.model.SelectableItem;

public class ExpressInfo implements MultiItemEntity, SelectableItem {

    public long id;
    public String expName;
    public String url;
    public String simpleName;
    public String phone;
    public String imgUrl;
    @Expose(serialize = false)
    public int title;
    @Expose(serialize = false)
    public int type = 1;

    @Override
    public int getItemType() {
        return type;
    }

    @Override
    public String getTitle() {
        return expName;
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public boolean getSelected() {
        return false;
    }

    @Override
    public void setSelected(boolean selected) {

    }

    public interface Type {
        int TITLE = 0;
        int DATA = 1;
        int ALL = 2;
    }
}
