/*
 * A generic RecyclerView adapter that shows area items as a single-choice radio list; subclasses
 * only supply the display name. A parallel list of booleans records which row is drawn as
 * selected. setItems replaces the data and clears every mark, and selectItem finds an item by
 * equals and moves the single mark to it. Row clicks go to the listener without changing the mark,
 * which leaves selection to the caller.
 */
package com.cytatix.operator.biz.customer.area;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectAreaAdapter<T> extends RecyclerView.Adapter<SelectAreaAdapter.SelectAreaHolder> {

    private ItemClickListener<T> itemClickListener;
    private List<T> items;
    /**
     * Index of the row last marked through setSelectedPosition, or -1 before any row has been
     * marked.
     */
    private int selectedPosition = -1;
    /**
     * Holds one entry per item, rebuilt as all false by resetSelectedStates; onBindViewHolder
     * reads it by position, so its size must match items.
     */
    private List<Boolean> selectedStates = new ArrayList<>();

    @NonNull
    @Override
    public SelectAreaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_string_radio, parent, false);
        return new SelectAreaHolder(rootView);
    }

    public void setItems(List<T> items) {
        this.items = items;
        resetSelectedStates();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final SelectAreaHolder holder, final int position) {
        holder.bindName(getAreaName(items.get(position)));
        holder.tvName.setSelected(selectedStates.get(position));
        // The listener captures the bound position, so a click reports the item found at that
        // index in the current list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null) {
                    itemClickListener.onItemClick(v, items.get(position));
                }
            }
        });
    }

    abstract String getAreaName(T item);

    public void resetSelectedStates() {
        selectedStates.clear();
        if (items == null) return;
        for (int i = 0; i < items.size(); i++) {
            selectedStates.add(false);
        }
    }

    public void setOnItemClickListener(ItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Positions past the end are ignored; with 3 items, a call with 3 returns without change.
        if (selectedPosition > getItemCount() - 1) return;
        if(this.selectedPosition == selectedPosition) {
            return;
        }
        // The old mark is cleared and its row redrawn only while it still indexes into
        // selectedStates, which may have been rebuilt shorter since.
        if (this.selectedPosition >= 0 && this.selectedPosition < selectedStates.size()) {
            selectedStates.set(this.selectedPosition, false);
            notifyItemChanged(this.selectedPosition);
        }
        this.selectedPosition = selectedPosition;
        selectedStates.set(this.selectedPosition, true);
        notifyItemChanged(this.selectedPosition);
    }

    public void selectItem(T item) {
        if(item == null || items == null) return;
        // Lookup uses equals through indexOf; an item not in the list leaves the mark unchanged.
        int selectedPosition = items.indexOf(item);
        if(selectedPosition == -1) return;
        setSelectedPosition(selectedPosition);
    }

    public interface ItemClickListener<T> {
        void onItemClick(View view, T item);
    }

    static class SelectAreaHolder extends RecyclerView.ViewHolder {

        private String areaName;
        /**
         * Filled in by ButterKnife.bind in the constructor, before bindName can be called.
         */
        @BindView(R.id.item_string_radio_name) TextView tvName;

        public SelectAreaHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }

        public void bindName(String name) {
            this.areaName = name;
            tvName.setText(name);
        }
    }
}
