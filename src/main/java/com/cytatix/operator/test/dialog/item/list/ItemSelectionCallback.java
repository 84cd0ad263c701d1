/*
 * Receives the items a list filter has selected when the dialog completes.
 */
package com.cytatix.operator.test.dialog.item.list;

public interface ItemSelectionCallback<T> {
    void onResult(T selectedItems);
}
