package com.cytatix.operator.widget.history;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.widget.HistoryView;
import com.cytatix.operator.widget.SimpleTextWatcher;

import java.util.List;

/**
 * Search history of a search box. The recent keywords, kept per staff under a key, show in a panel
 * below the box while it has focus and is empty; a tapped keyword fills the box, and the clear icon
 * drops the whole history of the key.
 */
public class SearchHistoryHelper {

    private final EditText searchEdit;
    private final HistoryView historyView;
    private final PopupWindow popupWindow;
    private String historyKey;

    private SearchHistoryHelper(Context context, EditText searchEdit, String historyKey) {
        this.searchEdit = searchEdit;
        this.historyKey = historyKey;
        historyView = new HistoryView(context);
        historyView.setOnHistoryItemClickListener(this::onHistoryItemClick);
        // Not focusable, so the search box keeps the focus and the keyboard while the panel shows.
        popupWindow = new PopupWindow(historyView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        searchEdit.getViewTreeObserver().addOnGlobalFocusChangeListener((oldFocus, newFocus) -> updatePanel());
        searchEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updatePanel();
            }
        });
    }

    public static SearchHistoryHelper create(Context context, EditText searchEdit, String historyKey) {
        return new SearchHistoryHelper(context, searchEdit, historyKey);
    }

    /**
     * Switches the box to the history of another key, for hosts whose tabs search different lists.
     */
    public void setHistoryKey(String historyKey) {
        this.historyKey = historyKey;
        updatePanel();
    }

    /**
     * Puts the keyword first in the history of the current key; an empty keyword is not kept.
     */
    public void saveHistory(String keyword) {
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(keyword.trim())) {
            return;
        }
        LocalManager.getInstance().addRecent(historyKey, keyword.trim(), false);
    }

    /**
     * Shows the history of the key and keeps it as the current key.
     */
    public void loadHistory(String historyKey) {
        setHistoryKey(historyKey);
    }

    private void updatePanel() {
        // the stored history is read only when the empty, focused box could show it
        boolean canShow = searchEdit.hasFocus() && TextUtils.isEmpty(searchEdit.getText())
                && searchEdit.getWindowToken() != null;
        List<String> history = canShow ? LocalManager.getInstance().getStringList(historyKey, false) : null;
        if (history != null && !history.isEmpty()) {
            historyView.setHistoryList(history);
            if (!popupWindow.isShowing()) {
                popupWindow.showAsDropDown(searchEdit);
            }
        } else if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void onHistoryItemClick(String item, boolean isClear) {
        if (isClear) {
            LocalManager.getInstance().removeValueForUser(historyKey, false);
            historyView.clearHistory();
            popupWindow.dismiss();
        } else {
            searchEdit.setText(item);
            searchEdit.setSelection(searchEdit.getText().length());
        }
    }
}
