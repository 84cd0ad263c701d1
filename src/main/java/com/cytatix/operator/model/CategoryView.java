/*
 * A filter view that also holds a current category and accepts a list of mutex menu items.
 */
package com.cytatix.operator.model;

import com.cytatix.operator.pojo.Category;

import java.util.List;

public interface CategoryView extends FilterView {

    Category getCategory();

    void setCategory(Category category);

    void setMenuItems(List<MutexItem> items);
}
