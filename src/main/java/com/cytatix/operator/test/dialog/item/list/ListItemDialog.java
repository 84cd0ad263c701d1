/*
 * Assembles a list filter. The Builder collects the items, title, selection flags and optional
 * hooks, and build() wraps those hooks in one DialogListener. The constructor then hands the whole
 * builder to a ListItemView, which holds the state and does the work. ListItemDialog itself only
 * forwards getDialogItem to that view.
 */
package com.cytatix.operator.test.dialog.item.list;

import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.test.dialog.DismissConsumer;
import com.cytatix.operator.test.dialog.FilterItem;
import com.cytatix.operator.test.dialog.Placeholder;
import com.cytatix.operator.test.dialog.ShowConsumer;
import com.cytatix.operator.test.dialog.TypeTag;
import com.cytatix.operator.test.dialog.ValueTag;
import com.cytatix.operator.test.dialog.base.DialogItem;
import com.cytatix.operator.test.dialog.base.DialogListener;

import java.util.List;

public class ListItemDialog<T extends SelectableItem> implements FilterItem<List<T>> {
    /**
     * A ListItemView built from the same builder; every FilterItem call on this class goes to it.
     */
    private final FilterItem<List<T>> delegate;

    public ListItemDialog(Builder<T> builder) {
        this.delegate = new ListItemView<>(builder);
    }

    @Override
    public DialogItem getDialogItem() {
        return this.delegate.getDialogItem();
    }

    /**
     * Fields are package-private so ListItemView, in the same package, reads them directly in its
     * constructor.
     */
    public static class Builder<T extends SelectableItem> {
        DialogListener<List<T>> lifecycleListener;
        List<T> items;
        /**
         * -1 means no initial index. ListItemView applies it only when it lies within 0 to
         * items.size() - 1.
         */
        int selectedIndex = -1;
        boolean multiSelect = false;
        /**
         * Besides picking the first item by default, this makes ListItemView force a tapped item
         * to selected instead of toggling it.
         */
        boolean selectFirst = false;
        String title;
        ItemSelectionCallback<List<T>> callback;
        TypeTag<List<T>> onSelectListener;
        ShowConsumer<List<T>> onConfirmListener;
        Placeholder<List<T>> onCancelListener;
        ValueTag<List<T>> onValidateListener;
        DismissConsumer<List<T>> onChangeListener;

        public Builder(List<T> items, String title) {
            this.items = items;
            this.title = title;
        }

        public ListItemDialog<T> build() {
            // This must be assigned before the ListItemDialog below is created, because
            // ListItemView hands builder.lifecycleListener to BaseDialogItem's constructor. A
            // builder passed straight to the ListItemDialog constructor, without build(), gives it
            // null.
            lifecycleListener = new DialogListener<List<T>>() {
                @Override
                public void onCancel(List<T> data) {
                    if (onSelectListener != null) {
                        onConfirmListener.acceptShow(data);
                    }
                }

                @Override
                public boolean canConfirm(List<T> data) {
                    if (onValidateListener != null) {
                        return canConfirm(data);
                    }
                    // With no validator set, confirming is allowed for any selection, including an
                    // empty one.
                    return true;
                }

                @Override
                public void onHide(List<T> data) {
                    if (onChangeListener != null) {
                        onConfirmListener.acceptShow(data);
                    }
                }

                @Override
                public void onConfirm(List<T> data) {
                    // Each hook call is skipped when its listener field is null, so a builder with
                    // no hooks set produces a listener that does nothing.
                    if (onConfirmListener != null) {
                        onConfirmListener.acceptShow(data);
                    }
                }

                @Override
                public void onShow(List<T> data) {
                    if (onConfirmListener != null) {
                        onConfirmListener.acceptShow(data);
                    }
                }
            };
            // The builder itself is passed on, so fields changed on it after build() are not seen
            // by the created view.
            return new ListItemDialog<>(this);
        }

        public Builder<T> setSelectFirst(boolean selectFirst) {
            this.selectFirst = selectFirst;
            return this;
        }

        public Builder<T> setCallback(ItemSelectionCallback<List<T>> callback) {
            this.callback = callback;
            return this;
        }
    }
}
