/*
 * Holds one inflated row view so NestFullListView can reuse it by position and read it back
 * through getView.
 */
package com.cytatix.operator.widget.nestlistview;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

public class NestViewHolder {

    private View itemView;

    public NestViewHolder(Context context, View itemView) {
        new SparseArray<>();
        this.itemView = itemView;
    }

    public View getView() {
        return itemView;
    }
}
