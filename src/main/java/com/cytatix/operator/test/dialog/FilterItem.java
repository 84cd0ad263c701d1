/*
 * A typed filter that supplies the DialogItem shown for it in the dialog.
 */
package com.cytatix.operator.test.dialog;

import com.cytatix.operator.test.dialog.base.DialogItem;

public interface FilterItem<T> {

    DialogItem getDialogItem();
}
