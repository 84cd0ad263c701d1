/*
 * Search-history panel that shows recent terms as tags in a flow layout, with a clear icon and a
 * no-history message. init inflates the layout into this view and wires the adapter and click
 * handlers. A tag tap reports that term, and a clear tap reports null with the clear flag, both
 * through the single listener. setHistoryList swaps the adapter data and toggles the empty
 * message.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jxccp.ui.R;
import com.cytatix.operator.biz.search.SearchTagAdapter;
import com.cytatix.operator.widget.searchTagView.FlowLayout;
import com.cytatix.operator.widget.searchTagView.TagFlowLayout;

import java.util.List;

public class HistoryView extends RelativeLayout {
    private TagFlowLayout tagLayout;
    private SearchTagAdapter historyAdapter = null;
    private TextView emptyView = null;
    private OnHistoryItemClickListener itemClickListener;

    public HistoryView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public HistoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setBackgroundResource(R.color.white);

        // Passing this as the root attaches the inflated layout to this view, so contentView is
        // the view itself.
        View contentView = LayoutInflater.from(context).inflate(com.branovo.operator.R.layout.history_view_layout, this);
        ImageView clearIv = contentView.findViewById(com.branovo.operator.R.id.iv_clear_recent);
        tagLayout = contentView.findViewById(com.branovo.operator.R.id.tag_recent);
        emptyView = contentView.findViewById(com.branovo.operator.R.id.tv_no_history);
        historyAdapter = new SearchTagAdapter(null);
        tagLayout.setAdapter(historyAdapter);
        tagLayout.setOnTagClickListener(this::onTagClick);
        clearIv.setOnClickListener(this::onClearClick);
        // An empty click listener makes the panel clickable, so taps on its blank areas are
        // consumed instead of reaching views behind it.
        contentView.setOnClickListener(it -> {
        });
    }

    /**
     * Looks up the term at the tapped position in the adapter's current list and passes it with
     * isClear false.
     */
    private boolean onTagClick(View view, int position, FlowLayout parent) {
        if (itemClickListener != null) {
            itemClickListener.onHistoryItemClick(historyAdapter.getDataList().get(position), false);
        }
        return false;
    }

    private void onClearClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onHistoryItemClick(null, true);
        }
    }

    public void clearHistory() {
        if (historyAdapter != null) {
            historyAdapter.setDataList(null);
        }
    }

    public List<String> getHistoryList() {
        if (historyAdapter != null) {
            return historyAdapter.getDataList();
        }

        return null;
    }

    public void setHistoryHeight(int height) {
        if (tagLayout != null) {
            // The cast requires the tag layout's parent to be a LinearLayout; otherwise it throws
            // ClassCastException.
            LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) tagLayout.getLayoutParams();
            lp1.height = height;
            tagLayout.setLayoutParams(lp1);
        }
    }

    public void setHistoryList(List<String> historyList) {
        if (historyAdapter != null) {
            historyAdapter.setDataList(historyList);

            if (emptyView != null) {
                // The message shows for a null or empty list. For example, an empty list gives
                // VISIBLE and a list of one term gives GONE.
                emptyView.setVisibility(historyList == null || historyList.isEmpty() ? VISIBLE : GONE);
            }
        }
    }

    public void setOnHistoryItemClickListener(OnHistoryItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnHistoryItemClickListener {
        /**
         * item is null whenever isClear is true.
         */
        void onHistoryItemClick(String item, boolean isClear);
    }
}
