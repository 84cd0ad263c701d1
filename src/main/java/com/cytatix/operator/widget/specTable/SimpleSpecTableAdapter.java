/*
 * Builds a grid whose cells are keyed by a pair of Long values, one from the row header and one
 * from the column header, read-only when the constructor flag is set. createItem reuses a stored
 * item whose pair matches and otherwise appends a new anonymous SummaryRow holding the pair;
 * auto-fill does nothing here.
 */
package com.cytatix.operator.widget.specTable;

import com.cytatix.operator.image.SummaryRow;
import com.cytatix.operator.model.ObjectItem;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.widget.SuperEditText;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SimpleSpecTableAdapter extends BaseSpecTableAdapter<Long, SummaryRow<List<Long>>> {

    public SimpleSpecTableAdapter(boolean singleModel) {
        super();
        setReadOnly(singleModel);
    }

    @Override
    protected int getLayoutId() {
        // The layout is picked by the device check.
        return !DeviceModelUtils.DeviceChecker.isPosDevice() ? R.layout.simple_table_item : R.layout.simple_table_item_pda;
    }

    @Override
    protected SummaryRow<List<Long>> createItem(ObjectItem<Long> rowItem, ObjectItem<Long> columnItems) {
        List<SummaryRow<List<Long>>> items = getItems();
        SummaryRow<List<Long>> item = null;

        List<Long> itemList = new ArrayList<>();
        // Body cells look up an item by their pair; total cells keep an empty pair.
        if (rowItem.getObject() != null && columnItems.getObject() != null) {
            itemList.add(rowItem.getObject());
            itemList.add(columnItems.getObject());

            for (SummaryRow<List<Long>> data : items) {
                // Lists of the same size are merged into one set, and a set no larger than the
                // pair means a match. For example, stored [5,7] against [7,5] gives {5,7} and
                // matches, so order is ignored, while [5,8] against [5,7] gives {5,7,8} and does
                // not. An empty pair matches any stored item whose list is also empty.
                if (itemList.size() == data.setUpItemObject()
                        .size()) {
                    Set<Long> set = new HashSet<>();
                    for (int i = 0; i < data.setUpItemObject()
                            .size(); i++) {
                        Long newSpec = data.setUpItemObject()
                                .get(i);
                        Long oldSpec = itemList.get(i);
                        set.add(newSpec);
                        set.add(oldSpec);
                    }

                    if (set.size() == itemList.size()) {
                        item = data;
                        break;
                    }
                }
            }
        }

        if (item == null) {
            // Holds the list given to obtainItemObject and returns that same list.
            item = new SummaryRow<List<Long>>() {
                private List<Long> value;

                @Override
                public void obtainItemObject(List<Long> item) {
                    value = item;
                }

                @Override
                public List<Long> setUpItemObject() {
                    return value;
                }
            };

            item.obtainItemObject(itemList);
            items.add(item);
        }

        return item;
    }

    @Override
    protected void autoFillValue(int row, int rank, SuperEditText et, SummaryRow<List<Long>> item) {

    }
}
