/*
 * Provides a RecyclerView that lays out all its rows at full height and leaves scrolling to a
 * parent.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollRecyclerView extends RecyclerView {

    public ScrollRecyclerView(Context context) {
        super(context);
    }

    public ScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The one-argument constructor sets no layout manager.
        LinearLayoutManager layoutManager= new LinearLayoutManager(context);
        layoutManager.setAutoMeasureEnabled(true);
        setLayoutManager(layoutManager);
        setHasFixedSize(true);
        setNestedScrollingEnabled(false);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height limit is replaced by a very large AT_MOST size, so the list measures
        // as tall as its content. Shifting by 2 keeps the size within the 30 bits a MeasureSpec
        // holds beside its mode.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

}
