/*
 * Shows a single-choice list in which the selected row gets a red, bold title and a visible check
 * image. setSelectedPosition moves the selection and redraws every row.
 */
package com.cytatix.operator.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.model.SelectableItem;
import com.branovo.operator.R;

import java.util.List;

public class SimpleListSelectAdapter<T extends SelectableItem> extends BaseQuickAdapter<T, BaseViewHolder> {

    public SimpleListSelectAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        TextView tv = helper.getView(R.id.tv_title);
        tv.setText(item.getTitle());
        tv.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), item.getSelected() ? R.color.lepiRed : R.color.black));
        tv.setTypeface(Typeface.defaultFromStyle(item.getSelected() ? Typeface.BOLD : Typeface.NORMAL));
        ImageView iv = helper.getView(R.id.iv_select);
        // INVISIBLE rather than GONE keeps the image's space, so titles do not shift.
        iv.setVisibility(item.getSelected() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Clears every item's flag and then marks only the given index, so exactly one item ends up
     * selected. An index outside the list makes List.get throw before any flag changes.
     */
    public void setSelectedPosition(int position) {
        List<T> data = getData();
        data.get(position).setSelected(true);
        for (T datum : data) {
            datum.setSelected(false);
        }
        data.get(position).setSelected(true);
        // Refreshes everything because the previously selected row, wherever it is, has also
        // changed.
        notifyDataSetChanged();
    }
}
