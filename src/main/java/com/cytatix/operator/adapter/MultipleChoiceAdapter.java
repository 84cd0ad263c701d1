/*
 * Binds selectable items into the fixed multiple-choice row layout. Each row shows the title and
 * copies the item's selected flag onto the check image's view state.
 */
package com.cytatix.operator.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.model.SelectableItem;
import com.branovo.operator.R;

import java.util.List;

/**
 * 多选列表框
 */
public class MultipleChoiceAdapter<T extends SelectableItem> extends BaseQuickAdapter<T, BaseViewHolder> {

    public MultipleChoiceAdapter(@Nullable List<T> data) {
        super(R.layout.item_of_multiple_choice, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, T item) {
        holder.setText(R.id.tv_title, item.getTitle());
        ImageView ivSelect = holder.getView(R.id.iv_select);
        // Sets the view's selected state instead of swapping images, so the drawable defined in
        // the layout decides how each state looks.
        ivSelect.setSelected(item.getSelected());
    }
}
