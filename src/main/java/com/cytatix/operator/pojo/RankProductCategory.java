/*
 * Wraps a list of ranking categories; each Category maps its title to name and its selected state
 * to choose, so a selection list toggles choose directly.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.model.SelectableItem;

import java.util.ArrayList;
import java.util.List;

public class RankProductCategory {

    /**
     * Starts empty, so callers can iterate before any data is set.
     */
    public List<Category> list = new ArrayList<>();

    public static class Category implements SelectableItem {
        public String name;
        public long code;
        public int codeType;
        public boolean choose = false;

        @Override
        public boolean getSelected() {
            return choose;
        }

        @Override
        public void setSelected(boolean selected) {
            choose = selected;
        }

        @Override
        public String getTitle() {
            return name;
        }

        @Override
        public void setTitle(String title) {
            this.name = title;
        }
    }

}
