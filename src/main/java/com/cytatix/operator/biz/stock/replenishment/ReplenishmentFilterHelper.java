/*
 * Builds a two-page filter dialog over the given store and category lists once, in the
 * constructor, and reports the chosen ids to an OnFilterChangedListener. Each page's selection
 * callback stores the first chosen item's id in storeId or categoryId. When the dialog's selection
 * is accepted, the listener receives both stored values. The ids stay at 0 until a page callback
 * has run, and an empty selection keeps the previous id.
 */
package com.cytatix.operator.biz.stock.replenishment;

import android.app.Activity;

import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.test.dialog.FilterDialog;
import com.cytatix.operator.test.dialog.FilterItem;
import com.cytatix.operator.test.dialog.SelectionConsumer;
import com.cytatix.operator.test.dialog.item.list.ItemSelectionCallback;
import com.cytatix.operator.test.dialog.item.list.ListItemDialog;
import com.branovo.operator.R;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ReplenishmentFilterHelper {

    private final List<Store> storeList;
    private final List<Category> categoryList;
    private final Activity context;

    private OnFilterChangedListener listener;
    private FilterDialog filterDialog;

    private long storeId;
    private long categoryId;

    public ReplenishmentFilterHelper(Activity context, List<? extends Store> storeList, List<? extends Category> categoryList) {
        this.context = context;
        // The wildcard lists are cast to List<Store> and List<Category> for the dialog builders. A
        // cast makes no copy, so the caller's lists are used as they are.
        this.storeList = (List<Store>) storeList;
        this.categoryList = (List<Category>) categoryList;
        buildFilterDialog();
    }

    private void buildFilterDialog() {
        ListItemDialog.Builder<Store> builder1 = new ListItemDialog.Builder(storeList, context.getString(R.string.store));
        builder1.setSelectFirst(true);
        builder1.setCallback(new ItemSelectionCallback<List<Store>>() {
            @Override
            public void onResult(List<Store> it) {
                if (!it.isEmpty()) {
                    storeId = it.get(0).storeId;
                }
            }
        });
        ListItemDialog<Store> storeDialog = builder1.build();

        ListItemDialog.Builder<Category> builder2 = new ListItemDialog.Builder(categoryList, context.getString(R.string.category));
        builder2.setSelectFirst(true);
        builder2.setCallback(new ItemSelectionCallback<List<Category>>() {
            @Override
            public void onResult(List<Category> it) {
                if (!it.isEmpty()) {
                    categoryId = it.get(0).categoryId;
                }
            }
        });
        ListItemDialog<Category> categoryDialog = builder2.build();

        FilterDialog.Builder builder = new FilterDialog.Builder(context, CollectionsKt.listOf(storeDialog, categoryDialog));
        // The accepted item list is ignored. Only the ids recorded by the page callbacks are
        // passed on, and nothing is sent when no listener is set.
        builder.setSelectionConsumer(new SelectionConsumer<List<FilterItem<?>>>() {
            @Override
            public void acceptSelection(List<FilterItem<?>> it) {
                if (listener != null) {
                    listener.onFilterChanged(storeId, categoryId);
                }
            }
        });
        builder.setTheme(2);
        filterDialog = builder.build();
    }

    /**
     * Shows the same dialog that was built in the constructor each time.
     */
    public void show() {
        this.filterDialog.show();
    }

    public OnFilterChangedListener getListener() {
        return listener;
    }

    public void setListener(OnFilterChangedListener listener) {
        this.listener = listener;
    }

    public interface OnFilterChangedListener {
        void onFilterChanged(long storeId, long categoryId);
    }
}
