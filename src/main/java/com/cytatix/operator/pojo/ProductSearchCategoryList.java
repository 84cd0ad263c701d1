/*
 * Holds the filter choices for a product search within one corporation: product state keys and
 * categories. ProductSearchKey pairs a display name with the key used for searching and keeps
 * selection and mutex flags for the picker.
 */
package com.cytatix.operator.pojo;

import com.google.gson.annotations.Expose;

import com.cytatix.operator.model.MutexItem;

import java.util.List;

public class ProductSearchCategoryList {

    public long corpId;
    public List<ProductSearchKey> productStateList;
    public List<Category> categoryList;

    public static class ProductSearchKey implements MutexItem {
        public String name;//展示名字
        public String searchKey;// 用于搜索

        /**
         * Both flags have Expose with serialize false, so a Gson setup that honours Expose leaves
         * them out when writing.
         */
        @Expose(serialize = false)
        public boolean choose;
        @Expose(serialize = false)
        public boolean mutex;//是否为互斥

        @Override
        public String getTitle() {
            return name;
        }

        @Override
        public void setTitle(String title) {

        }

        @Override
        public boolean getSelected() {
            return choose;
        }

        @Override
        public void setSelected(boolean selected) {
            choose = selected;
        }

        @Override
        public boolean isMutex() {
            return mutex;
        }

        public void setMutex(boolean isMutex) {
            this.mutex = isMutex;
        }
    }

}
