/*
 * Stand-in for recyclerview-swipe (its served AAR is built on the support library and clashes with
 * AndroidX): the adapter that SwipeMenuRecyclerView shows. It puts the header views before the
 * rows of the app's adapter and the footer views after them, puts each row that has swipe menus in a SwipeMenuLayout, and passes
 * row and menu clicks on with positions counted after the headers.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
class SwipeAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** View types of header and footer views; the app's types are below these. */
    static final int BASE_HEADER_TYPE = 100000;
    static final int BASE_FOOTER_TYPE = 200000;

    private final SwipeMenuRecyclerView recyclerView;
    private final RecyclerView.Adapter adapter;

    SwipeAdapterWrapper(SwipeMenuRecyclerView recyclerView, RecyclerView.Adapter adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headers(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + headers(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headers(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headers(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(fromPosition + headers() + i, toPosition + headers() + i);
                }
            }
        });
    }


    private int headers() {
        return recyclerView.getHeaderItemCount();
    }

    boolean isHeader(int position) {
        return position < headers();
    }

    boolean isFooter(int position) {
        return position >= headers() + adapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return headers() + adapter.getItemCount() + recyclerView.getFooterItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return BASE_HEADER_TYPE + position;
        }
        if (isFooter(position)) {
            return BASE_FOOTER_TYPE + position - headers() - adapter.getItemCount();
        }
        return adapter.getItemViewType(position - headers());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= BASE_HEADER_TYPE) {
            View view = viewType >= BASE_FOOTER_TYPE
                    ? recyclerView.getFooterView(viewType - BASE_FOOTER_TYPE)
                    : recyclerView.getHeaderView(viewType - BASE_HEADER_TYPE);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }
        final RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, viewType);
        if (recyclerView.swipeItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    recyclerView.swipeItemClickListener.onItemClick(v, position - headers());
                }
            });
        }
        if (recyclerView.swipeMenuCreator != null) {
            SwipeMenu left = new SwipeMenu();
            SwipeMenu right = new SwipeMenu();
            recyclerView.swipeMenuCreator.onCreateMenu(left, right, viewType);
            if (!left.getMenuItems().isEmpty() || !right.getMenuItems().isEmpty()) {
                SwipeMenuLayout layout = new SwipeMenuLayout(parent.getContext(), holder.itemView, left, right,
                        (menu, direction, position) -> {
                            int adapterPosition = holder.getAdapterPosition();
                            if (recyclerView.swipeMenuItemClickListener != null
                                    && adapterPosition != RecyclerView.NO_POSITION) {
                                recyclerView.swipeMenuItemClickListener.onItemClick(
                                        new SwipeMenuBridge(direction, position, adapterPosition - headers(), menu));
                            }
                        });
                replaceItemView(holder, layout);
            }
        }
        return holder;
    }

    /** The holder's row view becomes the frame around it, as the layout manager must place that. */
    private static void replaceItemView(RecyclerView.ViewHolder holder, FrameLayout frame) {
        try {
            Field itemView = RecyclerView.ViewHolder.class.getDeclaredField("itemView");
            itemView.setAccessible(true);
            itemView.set(holder, frame);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot put the row in its swipe menu frame", e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!isHeader(position) && !isFooter(position)) {
            adapter.onBindViewHolder(holder, position - headers());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (!isHeader(position) && !isFooter(position)) {
            adapter.onBindViewHolder(holder, position - headers(), payloads);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() < BASE_HEADER_TYPE) {
            adapter.onViewRecycled(holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView view) {
        adapter.onAttachedToRecyclerView(view);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView view) {
        adapter.onDetachedFromRecyclerView(view);
    }
}
