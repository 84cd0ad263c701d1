/*
 * Connects a filter dialog item's lifecycle to a typed DialogListener. attach registers the item
 * with its FilterHost. After that, each host callback (show, reset, cancel, dismiss, completion
 * check) reads the current value from the subclass's getItems and passes it to the matching
 * listener method.
 */
package com.cytatix.operator.test.dialog.base;

import androidx.annotation.CallSuper;

import com.cytatix.operator.test.dialog.FilterHost;
import com.cytatix.operator.test.dialog.FilterItem;

public abstract class BaseDialogItem<T> implements DialogItem, com.cytatix.operator.test.dialog.DialogListener, FilterItem<T> {
    /**
     * Static, so one value is shared by every BaseDialogItem subclass and instance; ListItemView
     * returns it from getItemType.
     */
    public static int itemType;
    private final DialogListener<T> dialogListener;
    private FilterHost host;

    public BaseDialogItem(DialogListener<T> dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public boolean canComplete() {
        return dialogListener.canConfirm(getItems());
    }

    @Override
    public void onShow() {
        dialogListener.onShow(getItems());
    }

    @Override
    public void onReset() {
        // A reset is reported to the listener through onConfirm, with the value getItems returns
        // after the subclass has applied its reset.
        dialogListener.onConfirm(getItems());
    }

    @Override
    @CallSuper
    public void attach(FilterHost host) {
        // @CallSuper matters because only this method adds the item to the host's listeners; an
        // override that skips super is never registered.
        this.host = host;
        host.addListener(this);
    }

    @Override
    public void onCancel() {
        dialogListener.onCancel(getItems());
    }

    @Override
    public void onDismiss() {
        dialogListener.onHide(getItems());
    }

    @Override
    public DialogItem getDialogItem() {
        return this;
    }

    protected abstract T getItems();

}
