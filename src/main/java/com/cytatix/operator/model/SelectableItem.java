/*
 * An item with an editable title and a selected flag, which the list adapters read and write.
 */
package com.cytatix.operator.model;

public interface SelectableItem {

    String getTitle();

    void setTitle(String title);

    boolean getSelected();

    void setSelected(boolean selected);
}
