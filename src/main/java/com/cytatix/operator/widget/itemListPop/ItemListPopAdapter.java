/*
 * Feeds rows to the item popup's list, with each row showing an item's title and optional icon.
 * setItems copies the caller's list and redraws all rows. Binding attaches a click handler that
 * passes the row view and its item to a single listener. The row layout defaults to
 * item_order_detail_menu but can be chosen by the caller.
 */
package com.cytatix.operator.widget.itemListPop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class ItemListPopAdapter extends RecyclerView.Adapter<ItemListPopAdapter.Holder> {
    private List<PopupItem> items;
    private OnItemClickListener listener;
    private int layoutRes;

    ItemListPopAdapter() {
        // The package-private constructor uses the default menu row layout.
        this(R.layout.item_order_detail_menu);
    }

    public ItemListPopAdapter(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    private void onItemClicked(Holder holder, int position, View view) {
        if (listener != null) {
            // Passes the row's itemView, not the clicked view argument, so the listener always
            // receives the whole row.
            listener.onItemClick(holder.itemView, items.get(position));
        }
    }

    public List<PopupItem> getItems() {
        return items;
    }

    public void setItems(List<PopupItem> items) {
        // Copies the list, so later changes to the caller's list do not show up until setItems is
        // called again. A null argument throws.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PopupItem item = items.get(position);
        holder.textView.setText(item.title);
        // Values below 10 are not drawable resources, so no icon is shown
        if (item.iconRes < 10) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            holder.image.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(item.iconRes));
        }
        // The listener captures the bind-time position, which stays correct because the list only
        // changes through setItems, and setItems redraws every row.
        holder.itemView.setOnClickListener(view -> onItemClicked(holder, position, view));
    }

    @Override
    public int getItemCount() {
        // Reports no rows until setItems has supplied a list.
        return items == null ? 0 : items.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(com.jxccp.ui.R.id.text)
        TextView textView;
        @BindView(com.jxccp.ui.R.id.image)
        ImageView image;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, PopupItem item);
    }
}
