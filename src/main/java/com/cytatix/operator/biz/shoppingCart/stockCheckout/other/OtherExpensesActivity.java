/*
 * Screen for editing a list of extra expenses, each with an amount, a flow type and a pay type.
 * The list arrives serialized in the "expenses_info" extra, is shared with ExpenseListAdapter, and
 * is sent back in the same extra on completion. Loading runs as a chain: initData asks the
 * presenter for pay types, showPayTypes adds a default row if the list is empty and then requests
 * flow types, and showFlowTypes clears types that are no longer offered. Every change to rows or
 * amounts ends in updateTotal, which rewrites the count and sum line.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.ViewIds;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListActivity;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.ExpenseInfo;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public final class OtherExpensesActivity extends BasePerfectActivity<OtherExpensesPresenter> implements OtherExpensesView {

  private static final Companion Companion = new Companion();
  /**
   * Same list object the adapter renders, so in-place adds and removes here must be followed by an
   * adapter notify call.
   */
  private List<ExpenseInfo> expenseInfoList;
  private ExpenseListAdapter expenseListAdapter;
  /**
   * Number keyboard for amount entry; the adapter receives this same instance.
   */
  private NumberKeyboardController keyboardUtil;
  /**
   * Pay types from the presenter; it is null until showPayTypes runs, and its first entry becomes
   * the default for new rows.
   */
  private List<PayType> payList;
  @Inject public OtherExpensesPresenterImpl presenter;
  /**
   * Lazily created map from view id to the View found for it, used only by _$_findCachedViewById.
   */
  private HashMap _$_findViewCache;

  /**
   * Needs payList loaded and non-empty; with an empty list, get(0) throws
   * IndexOutOfBoundsException.
   */
  private final ExpenseInfo createDefaultExpenseInfo() {
    ExpenseInfo expenseInfo = new ExpenseInfo();
    expenseInfo.payTypeName = payList.get(0).payTypeName;
    expenseInfo.payTypeId = payList.get(0).payTypeId;
    return expenseInfo;
  }

  /**
   * Sums every row's amount with DoubleUtil.add, starting from the first amount. For amounts 12.5
   * and 7.25 the line gets a count of 2 and the currency symbol followed by the sum, formatted by
   * formatHalfUp to two digits. An empty list shows a total of 0 with a count of 0.
   */
  private final void updateTotal() {
    double total = 0;
    if (!expenseInfoList.isEmpty()) {
      List<Double> list = new ArrayList<>();
      for (ExpenseInfo info : expenseInfoList) {
        list.add(info.amount);
      }
      Iterator<Double> iterator = list.iterator();
      if (!iterator.hasNext()) {
        throw new UnsupportedOperationException("Empty collection can't be reduced.");
      }
      double sum = iterator.next();
      while (iterator.hasNext()) {
        sum = DoubleUtil.add(sum, iterator.next());
      }
      total = sum;
    }
    TextView tv_total = (TextView) _$_findCachedViewById(ViewIds.tv_total);
    // The format string takes the row count as its first argument and the currency-prefixed total
    // as its second.
    String format = getString(R.string.other_expense_total_format);
    Object[] args = new Object[]{expenseInfoList.size(), LocaleUtils.getCurrencySymbol()
        + NumberFormatUtil.formatHalfUp(total, 2)
    };
    tv_total.setText(String.format(format, Arrays.copyOf(args, args.length)));
  }

  /**
   * Clears every flag, then marks only the pay type whose id matches the row's, so the dialog
   * opens with the row's current choice highlighted; if no id matches, nothing is marked.
   */
  private final void showPayTypeDialog(final int position) {
    for (PayType payType : payList) {
      payType.setSelected(false);
    }

    for (PayType payType : payList) {
      if (payType.payTypeId == expenseInfoList.get(position).payTypeId) {
        payType.setSelected(true);
        break;
      }
    }

    BottomListDialog<PayType> dialog = new BottomListDialog<>(activity, payList,
        getString(R.string.choose_receive_type), R.style.BottomDialog);
    dialog.setOnSelectListener(new BottomListDialog.OnItemSelectListener<PayType>() {
      @Override
      public final void onItemSelected(int index, PayType entity) {
        OtherExpensesActivity.this.expenseInfoList.get(position).payTypeId = entity.payTypeId;
        OtherExpensesActivity.this.expenseInfoList.get(position).payTypeName = entity.payTypeName;
        expenseListAdapter.notifyDataSetChanged();
      }
    });
    dialog.show();
  }

  /**
   * Returns the injected field rather than building a presenter, so it is null until injection has
   * run.
   */
  @Override protected OtherExpensesPresenterImpl createPresenter() {
    return presenter;
  }

  @Override public void showFlowTypes(List<CustomFlowType> customFlowTypeList) {
    expenseListAdapter.setFlowTypes(customFlowTypeList);
    // Clear the chosen type of any expense whose flow type is no longer in the list
    for (ExpenseInfo expenseInfo : expenseInfoList) {
      CustomFlowType customFlowType = null;
      for (CustomFlowType flowType : customFlowTypeList) {
        if (flowType.flowType == expenseInfo.flowType) {
          customFlowType = flowType;
          break;
        }
      }

      // Resetting flowType to 0 makes the complete button report this row as having no type.
      if (customFlowType == null) {
        expenseInfo.flowType = 0;
        expenseInfo.flowTypeName = null;
      }
    }

    expenseListAdapter.notifyDataSetChanged();
  }

  /**
   * Any load failure from the presenter closes the screen without setting a result here.
   */
  @Override public void onLoadFailed() {
    hideProgress();
    finish();
  }

  @Override public void showPayTypes(List<PayType> payList) {
    this.payList = payList;
    // Adds a default row only when pay types arrive and the list is empty, so rows passed in by
    // the caller are kept.
    if (this.expenseInfoList.isEmpty()) {
      this.expenseInfoList.add(createDefaultExpenseInfo());
      updateTotal();
    }
    // Flow types are fetched only after pay types have arrived; the same argument 2 is used when
    // returning from the type list.
    presenter.loadFlowTypes(2);
  }

  @Override protected void initViews() {
    // A missing or empty extra becomes a fresh list; initData builds the adapter over this field,
    // so this must run first.
    List<ExpenseInfo> expenseInfoList = (List<ExpenseInfo>) SerializeUtil.deserialize(getIntent().getByteArrayExtra("expenses_info"));
    this.expenseInfoList = expenseInfoList == null
        || expenseInfoList.isEmpty() ? new ArrayList() : expenseInfoList;
  }

  @Override protected void initListeners() {
    expenseListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          case R.id.iv_type:
            // Opens the flow-type list screen; on RESULT_OK, flow types are reloaded, so changes
            // made there reach the adapter and row types that no longer exist are cleared.
            ActivityLauncher.withFragmentActivity(OtherExpensesActivity.this).startForResult(
                FlowTypeListActivity.Launcher.createIntent(OtherExpensesActivity.this, 2, true),
                new ActivityLauncher.ResultCallback() {
                  @Override public final void onResult(int resultCode, Intent intent) {
                    if (resultCode == Activity.RESULT_OK) {
                      presenter.loadFlowTypes(2);
                    }
                  }
                });
            break;
          case R.id.tv_delete:
            // Example: with four rows, deleting position 1 leaves three, and rows 1 and 2 are
            // rebound so their positions match the list again.
            expenseInfoList.remove(position);
            expenseListAdapter.notifyItemRemoved(position);
            expenseListAdapter.notifyItemRangeChanged(position, expenseInfoList.size() - position);
            keyboardUtil.showKeyboardDeferred();
            if (expenseInfoList.isEmpty()) {
              keyboardUtil.hideKeyboard();
            }
            updateTotal();
            break;
          default:
            showPayTypeDialog(position);
            break;
        }
      }
    });

    // Amount edits reported by the adapter come back here, so the total follows them.
    expenseListAdapter.setListener(new ExpenseListAdapter.ChangeListener() {
      @Override public void onChanged() {
        updateTotal();
      }
    });

    ((SimpleActionBar) _$_findCachedViewById(ViewIds.top_bar)).setRightOnClickListener(new Consumer<Object>() {
      @Override public final void accept(Object obj) {
        // The add button caps the list at ten rows and shows a toast instead of adding an
        // eleventh.
        if (expenseInfoList.size() == 10) {
          showToast(getString(R.string.add_expenses_toast));
        } else {
          expenseInfoList.add(OtherExpensesActivity.this.createDefaultExpenseInfo());
          expenseListAdapter.notifyDataSetChanged();
          updateTotal();
        }
      }
    });

    _$_findCachedViewById(ViewIds.tv_complete).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // Stops at the first row without a flow type and names it by its 1-based index; for
        // example, the third row gives 3. An empty list skips the check and returns an empty
        // result.
        if (!expenseInfoList.isEmpty()) {
          int i = 0;
          for (ExpenseInfo item : expenseInfoList) {
            if (item.flowType == 0) {
              showToast(String.format(getString(R.string.select_expense_toast), i + 1));
              return;
            } else {
              i++;
            }
          }
        }
        // Rows whose amount is exactly 0 are dropped before the list is serialized back to the
        // caller.
        List<ExpenseInfo> filtered = new ArrayList<>();
        for (ExpenseInfo info : expenseInfoList) {
          if (info.amount != 0) {
            filtered.add(info);
          }
        }
        expenseInfoList = new ArrayList<>(filtered);
        Intent intent = new Intent();
        intent.putExtra("expenses_info", SerializeUtil.serialize(expenseInfoList));
        setResult(Activity.RESULT_OK, intent);
        finish();
      }
    });
  }

  /**
   * Relies on expenseInfoList having been set by initViews. It builds the list view and the
   * adapter, which initListeners needs, and then starts the pay-type load.
   */
  @Override protected void initData() {
    setContentView(R.layout.activity_expense_info);

    RecyclerView rv_list = (RecyclerView) _$_findCachedViewById(ViewIds.rv_list);
    rv_list.setLayoutManager(new LinearLayoutManager(this));
    RecyclerView rv_list2 = (RecyclerView) _$_findCachedViewById(ViewIds.rv_list);
    rv_list2.setItemAnimator(new DefaultItemAnimator());
    ((RecyclerView) _$_findCachedViewById(ViewIds.rv_list)).addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_10), 1));

    keyboardUtil = new NumberKeyboardController(this);
    keyboardUtil.setHideOnFocusLost(true);
    expenseListAdapter =
        new ExpenseListAdapter(expenseInfoList, keyboardUtil);
    expenseListAdapter.bindToRecyclerView((RecyclerView) _$_findCachedViewById(ViewIds.rv_list));
    presenter.loadPayTypes();
    // Shows the count and sum of the rows passed in before any load completes.
    updateTotal();
  }

  @Override public boolean needsInjection() {
    return true;
  }

  public static final class Companion {

    private Companion() {
    }

  }

  /**
   * Looks a view up once and keeps it. A null result is stored too, but because it reads back as
   * null it is looked up again on the next call.
   */
  public View _$_findCachedViewById(int i) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }
    View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
    if (view == null) {
      view = findViewById(i);
      this._$_findViewCache.put(Integer.valueOf(i), view);
    }
    return view;
  }
}
