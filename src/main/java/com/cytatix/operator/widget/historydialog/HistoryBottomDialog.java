/*
 * Shows a bottom sheet listing the strings stored under a key and hands the one the user taps back
 * to a listener. The constructor builds the adapter with the given precision. showHistory loads
 * the list from LocalManager, sets the title and empty hint, and passes the key to the adapter as
 * its data type, so unit-history keys are rendered as unit conversions. Tapping a row reports the
 * key and the raw stored string, then closes the sheet. Tapping the empty area or cancel only
 * closes it.
 */
package com.cytatix.operator.widget.historydialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.widget.BottomDialogBase;
import com.cytatix.operator.widget.OnItemClickListener;
import com.branovo.operator.R;

import java.util.List;

public class HistoryBottomDialog extends BottomDialogBase {

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.rv_recyclerView)
    RecyclerView mHistoryRecyclerView;
    private HistoryAdapter adapter;
    private OnHistorySelectListener listener;
    private String key;
    private int precision;

    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            if (listener != null) {
                // Reports the raw stored entry rather than the displayed text, so for unit history
                // the listener receives the serialized product.
                listener.onSelected(key, (String) adapter.getItems().get(position));
                // Dismissal happens only inside the listener check, so with no listener set a tap
                // leaves the sheet open.
                dismissDialog();
            }
        }
    };


    public HistoryBottomDialog(Activity activity, int precision) {
        super(activity);
        this.precision = precision;
        // Runs after super(activity), because it uses mHistoryRecyclerView, which must already be
        // bound by then.
        setupRecycler();
    }

    private void setupRecycler() {
        adapter = new HistoryAdapter(precision);
        adapter.setListener(itemClickListener);
        mHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mHistoryRecyclerView.setHasFixedSize(true);
        mHistoryRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mHistoryRecyclerView.setAdapter(adapter);
    }

    public void showHistory(String name, String key) {
        // Builds the title by putting the history_ string before the given name. A later call to
        // setTitle replaces it.
        title.setText(String.format("%s%s", activity.getString(R.string.history_), name));
        this.key = key;
        List<String> historyList = LocalManager.getInstance().getStringList(key, false);
        // The hint is visible only when nothing is stored under the key.
        hint.setVisibility(historyList.size() > 0 ? View.GONE : View.VISIBLE);
        // Sets the data type before setItems, because setItems is the call that triggers the
        // rebind that reads it.
        adapter.setDataType(key);
        adapter.setItems(historyList);
    }

    public void setTitle(@NonNull String title) {
        this.title.setText(title);
    }


    public void setOnHistorySelectListener(OnHistorySelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_history;
    }

    @OnClick({R.id.v_empty, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_empty:
            case R.id.tv_cancel:
                dismissDialog();
                break;
            default:
                break;
        }
    }

    public interface OnHistorySelectListener {
        void onSelected(String key, String value);
    }
}
