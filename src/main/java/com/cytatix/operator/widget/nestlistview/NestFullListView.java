/*
 * Renders each item of a NestItemAdapter as a child row of this LinearLayout, keeping any footer
 * views after the rows. setAdapter stores the adapter and runs updateViews. updateViews trims
 * surplus rows and holders, then binds each position, reusing the holder kept at that index in
 * viewHolders or inflating a new one. Row click listeners are set again on every update so each
 * one reports its current position to the ItemClickListener.
 */
package com.cytatix.operator.widget.nestlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class NestFullListView extends LinearLayout {

    private LayoutInflater inflater;
    private NestItemAdapter adapter;
    private List<NestViewHolder> viewHolders;
    private List<View> footerViews;
    private ItemClickListener itemClickListener;

    public NestFullListView(Context context) {
        this(context, null);
    }

    public NestFullListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestFullListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflater = LayoutInflater.from(context);
        viewHolders = new ArrayList<>();
    }

    public void updateViews() {
        if (adapter == null) {
            // With no adapter, every row before the footers is removed. Holders stay in
            // viewHolders, and the binding loop re-adds their detached views later through its
            // parent check.
            removeViews(0, getChildCount() - getFooterCount());
            return;
        }
        List<?> items = adapter.getItems();
        if (items == null || items.isEmpty()) {
            removeViews(0, getChildCount() - getFooterCount());
            return;

        }
        if (adapter.getItems().size() <= getChildCount() - getFooterCount()) {
            if (adapter.getItems().size() < getChildCount() - getFooterCount()) {
                // Example: 5 rows plus 1 footer (6 children) and 3 items gives removeViews(3, 2),
                // which drops rows 3 and 4 and keeps the footer. The holders are then cut to 3 to
                // match.
                removeViews(adapter.getItems().size(), getChildCount() - adapter.getItems().size() - getFooterCount());
                while (viewHolders.size() > adapter.getItems().size()) {
                    viewHolders.remove(viewHolders.size() - 1);
                }
            }
        }

        for (int i = 0; i < adapter.getItems().size(); i++) {
            final NestViewHolder viewHolder;
            if (viewHolders.size() - 1 >= i) {
                viewHolder = viewHolders.get(i);
            } else {
                // Inflating with this as parent but without attaching gives the row this layout's
                // params; the row is added below only after it is bound.
                viewHolder = new NestViewHolder(getContext(), inflater.inflate(adapter.getLayoutId(), this, false));
                viewHolders.add(viewHolder);
            }

            adapter.bindView(i, viewHolder);
            if (viewHolder.getView().getParent() == null) {
                // Inserting at childCount minus footerCount places each new row just ahead of the
                // footers.
                addView(viewHolder.getView(), getChildCount() - getFooterCount());
            }

            final int index = i;
            viewHolder.getView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both are read at click time, so a listener set after updateViews still takes
                    // effect.
                    if (itemClickListener != null && adapter != null) {
                        itemClickListener.onItemClick(NestFullListView.this, v, index);
                    }
                }
            });
        }
    }

    /**
     * Counts as zero while footerViews is null.
     */
    public int getFooterCount() {
        return footerViews != null ? footerViews.size() : 0;
    }

    public void setAdapter(NestItemAdapter adapter) {
        this.adapter = adapter;
        this.updateViews();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(NestFullListView parent, View clickedView, int position);
    }
}
