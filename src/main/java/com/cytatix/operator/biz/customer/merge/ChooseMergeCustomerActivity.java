/*
 * A customer picker used both to merge customers and to add a related member; only the title
 * differs, chosen by the "choose_merge_customer" intent extra. It hosts CustomerListFragment and a
 * search row that takes the place of the top bar while open. The delayed text listener passes
 * typed text to the fragment's searchCustomers. Search opens from the top bar's right area, or
 * from a key press while the field is empty. The back icon closes it and clears the text.
 */
package com.cytatix.operator.biz.customer.merge;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.biz.customer.CustomerListFragment;
import com.cytatix.operator.utils.KeyUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class ChooseMergeCustomerActivity extends BaseBizActivity {

  @BindView(R.id.top_bar) SimpleActionBar topBar;
  @BindView(R.id.ll_search) LinearLayout llSearch;
  @BindView(R.id.cet_search) ClearableEditText cetSearch;
  @BindView(R.id.iv_back) ImageView ivBack;

  private CustomerListFragment customerListFragment;

  private void initListeners() {
    topBar.getRightRelativeLayout().setOnClickListener(v -> onShowSearch(v));
    cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The whole current text is sent, not the changed range, so the fragment always searches
        // on the full query.
        customerListFragment.searchCustomers(s.toString());
      }
    });
    cetSearch.setOnClearListener(() -> onClearSearch());
    ivBack.setOnClickListener(v -> onHideSearch(v));
  }

  private void onShowSearch(View v) {
    llSearch.setVisibility(View.VISIBLE);
    topBar.setVisibility(View.GONE);
    ViewUtils.showKeyboard(cetSearch);
  }

  private void onClearSearch() {
    ViewUtils.hideSoftInput(cetSearch);
  }

  private void onHideSearch(View v) {
    llSearch.setVisibility(View.GONE);
    topBar.setVisibility(View.VISIBLE);
    // Text is reset only when it is non-empty (or getText is null), so closing an already empty
    // search triggers no extra text change and no extra search.
    if (cetSearch.getText() == null || !TextUtils.isEmpty(cetSearch.getText().toString())) {
      cetSearch.setText("");
    }
    ViewUtils.hideSoftInput(cetSearch);
  }

  @Override protected void initPage(@Nullable Bundle savedInstanceState) {
    setContentView(R.layout.activity_choose_merge_customer);
    // The fragment is looked up before initListeners because the text listener calls it.
    customerListFragment = (CustomerListFragment) getSupportFragmentManager().findFragmentById(R.id.customer_list_fragment);
    // If the extra is missing it defaults to false, which gives the add-related-member title.
    if (getIntent().getBooleanExtra("choose_merge_customer", false)) {
      topBar.setTitle(R.string.choose_merge_customer);
    } else {
      topBar.setTitle(R.string.add_relevance_member);
    }
    initListeners();
  }

  // A typed key (e.g. from a scanner) opens the search bar with that text when it is empty
  @Override public boolean onKeyUp(int keyCode, KeyEvent event) {
    String keyText = KeyUtils.keyCodeToText(keyCode);
    // Needing an empty field means only the first key opens search. For example, a key that maps
    // to "A" shows the row, sets the text to "A" with the cursor after it, and consumes the event.
    // Later keys, or keys that map to empty text, go to super.
    if (!TextUtils.isEmpty(keyText) && TextUtils.isEmpty(cetSearch.getText().toString())) {
      llSearch.setVisibility(View.VISIBLE);
      topBar.setVisibility(View.GONE);
      cetSearch.setText(keyText);
      ViewUtils.focusAndMoveCursorToEnd(cetSearch);
      return true;
    }
    return super.onKeyUp(keyCode, event);
  }
}
