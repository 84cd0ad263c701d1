/*
 * Tags come from a TagAdapter, and setAdapter hooks changeAdapter into that adapter, so its
 * notifyDataChanged rebuilds the layout. Each rebuild removes every tag and wraps each adapter
 * view in a checkable TagView frame. The frame takes the tag's margins and starts with the check
 * state from isSelected. A click toggles the frame before the listener hears of it, so the
 * listener sees the new state.
 */
package com.cytatix.operator.widget.searchTagView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.view.flowlayout.TagView;

/**
 * FlowLayout of checkable tags made by a TagAdapter. A tap toggles the tag's checked state (shown as
 * the tag view's selected state) and is then reported to the listener.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        // Registering before the first build means any later setDataList or notifyDataChanged on
        // the adapter rebuilds this layout.
        adapter.setOnDataChangedListener(this::changeAdapter);
        changeAdapter();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void changeAdapter() {
        // The rebuild starts from scratch, so check states the user toggled are lost and reset
        // from isSelected.
        removeAllViews();
        TagAdapter tags = adapter;
        for (int i = 0; i < tags.getCount(); i++) {
            Object item = tags.getItem(i);
            View tagView = tags.getView(this, i, item);
            TagView frame = new TagView(getContext());
            // Lets the tag view draw the frame's checked state as its own.
            tagView.setDuplicateParentStateEnabled(true);
            ViewGroup.LayoutParams lp = tagView.getLayoutParams();
            if (lp instanceof MarginLayoutParams) {
                // The tag's margins space the frames in the flow.
                frame.setLayoutParams(new MarginLayoutParams((MarginLayoutParams) lp));
            } else if (lp == null) {
                // A tag view without layout params gets this layout's default params for its
                // frame.
                frame.setLayoutParams(generateDefaultLayoutParams());
            } else {
                // Keeps the tag's width and height; the frame then has no margins.
                frame.setLayoutParams(new MarginLayoutParams(lp));
            }
            frame.addView(tagView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(frame);
            // Set after the frame is added, from the adapter's isSelected for this item.
            frame.setChecked(tags.isSelected(i, item));
            // A final copy of the loop index, so each click reports its own position.
            final int position = i;
            frame.setOnClickListener(v -> {
                frame.toggle();
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(frame, position, TagFlowLayout.this);
                }
            });
        }
    }
}
