/*
 * Row data for the item popup: a title and an icon resource, which also serves as the item's
 * selection id.
 */
package com.cytatix.operator.widget.itemListPop;

import androidx.annotation.DrawableRes;

public class PopupItem {
    public String title;
    @DrawableRes
    public int iconRes;

    public PopupItem(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }
}
