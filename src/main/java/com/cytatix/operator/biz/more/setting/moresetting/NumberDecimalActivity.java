/*
 * Single-choice screen for one of four company options, picked by the number_decimal extra.
 * initViews reads the extras and creates the item list. initData sets the layout, title and
 * adapter, then either asks NumberDecimalPresenter to load the company setting or, in mode 60,
 * builds the list at once. A tap checks the tapped row, then saves an edited deep copy through the
 * presenter, or in mode 60 returns the choice as the activity result. The presenter's callbacks
 * drive onCorporationSettingLoaded, onLoadFailed, onSaveSuccess and refreshItems.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.adapter.SimpleListSelectAdapter;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class NumberDecimalActivity extends BasePerfectActivity<NumberDecimalPresenter> {

  @BindView(R.id.rv_number_decimal)
  RecyclerView rvNumberDecimal;
  @BindView(R.id.top_bar)
  SimpleActionBar topBar;

  /**
   * 19: 数量小数, 20: 单价小数, 37: 成本计算方式, 60: 分摊方式
   */
  private int precisionType = 19;
  /**
   * Used only in mode 60: the zero-based row to preselect, or -1 for none. It is derived from the
   * 1-based allocation_position extra.
   */
  private int selectedIndex;
  /**
   * Backing list shared with the adapter. refreshItems clears and refills this same instance, so
   * the adapter picks up changes after notifyDataSetChanged.
   */
  private List<SelectableItem> selectItems;
  private SimpleListSelectAdapter adapter;
  /**
   * Setting as last loaded. Taps edit a deep copy and leave this object untouched, so after a
   * failed save refreshItems can redraw the checkmark from it.
   */
  private CorporationSetting corporationSetting;


  private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
    // Checks only the tapped row before any save result arrives. If the save fails, the presenter
    // calls refreshItems, which restores the stored choice.
    for (int i = 0, n = selectItems.size(); i < n; i++) {
      SelectableItem si = selectItems.get(i);
      si.setSelected(i == position);
      selectItems.set(i, si);
    }
    this.adapter.notifyDataSetChanged();

    // The copy keeps corporationSetting unchanged while the request is in flight.
    CorporationSetting copy = SerializeUtil.deepCopy(corporationSetting);
    switch (precisionType) {
      case 19:
        copy.qualityPrecision = position;
        // The boolean only tells the presenter which statistics event to record: false for
        // quantity, true for price.
        presenter.savePrecisionSetting(copy, false);
        break;
      case 20:
        copy.pricePrecision = position;
        presenter.savePrecisionSetting(copy, true);
        break;
      case 37:
        // Rows are 0-based but costCalculationType is 1-based, so tapping row 1 (moving weighted
        // average) stores 2.
        copy.costCalculationType = position + 1;
        presenter.updateCorporationSetting(copy);
        break;
      case 60:
        Intent intent = new Intent();
        // The result carries the 0-based row index, for example 1 for allocate-by-price, while
        // initViews reads the incoming extra as 1-based.
        intent.putExtra("allocation_position", position);
        setResult(RESULT_OK, intent);
        finish();
        break;
      default:
        break;

    }
  }

  private void showHintDialog(View view) {
    OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
    builder.setTitleText(getString(R.string.calculate_cost_way_hint));
    builder.setContentGravity(Gravity.START);
    builder.build(activity).show();
  }

  /**
   * Presenter callback after a successful save: sets RESULT_OK with no data and then leaves
   * through onBackPressed.
   */
  public void onSaveSuccess() {
    setResult(RESULT_OK);
    onBackPressed();
  }

  @Override
  protected NumberDecimalPresenter createPresenter() {
    return new NumberDecimalPresenter();
  }

  /**
   * 刷新选择按钮
   */
  protected void refreshItems() {
    // Rebuilds the options for the current mode and checks the stored value. Modes 19, 20 and 37
    // read corporationSetting, so they need a completed load first.
    selectItems.clear();
    switch (precisionType) {
      case 19:
        selectItems.add(new SortableOptionItem("0", false));
        selectItems.add(new SortableOptionItem("0.0", false));
        selectItems.add(new SortableOptionItem("0.00", false));
        selectItems.add(new SortableOptionItem("0.000", false));
        selectItems.add(new SortableOptionItem("0.0000", false));
        selectItems.add(new SortableOptionItem("0.00000", false));
        // The precision value is used directly as the row index: qualityPrecision 2 checks "0.00".
        // A value outside 0..5 makes get throw IndexOutOfBoundsException.
        selectItems.get(corporationSetting.qualityPrecision).setSelected(true);
        break;
      case 20:
        selectItems.add(new SortableOptionItem("0", false));
        selectItems.add(new SortableOptionItem("0.0", false));
        selectItems.add(new SortableOptionItem("0.00", false));
        selectItems.add(new SortableOptionItem("0.000", false));
        selectItems.add(new SortableOptionItem("0.0000", false));
        selectItems.add(new SortableOptionItem("0.00000", false));
        selectItems.get(corporationSetting.pricePrecision).setSelected(true);
        break;
      case 37:
        selectItems.add(new SortableOptionItem(getString(R.string.cost_product_fixed), false));
        selectItems.add(new SortableOptionItem(getString(R.string.cost_moving_weighted_average), false));
        selectItems.add(new SortableOptionItem(getString(R.string.cost_new_put_in_storage), false));
        // Shifts the 1-based type to a row: type 1 checks row 0 (fixed cost) and type 3 checks row
        // 2. A type outside 1..3 throws.
        selectItems.get(corporationSetting.costCalculationType - 1).setSelected(true);
        break;
      case 60:
        selectItems.add(new SortableOptionItem(getString(R.string.allocate_by_quantity), false));
        selectItems.add(new SortableOptionItem(getString(R.string.allocate_by_price), false));
        // -1 means there is no preselection, so every row stays unchecked.
        if (selectedIndex != -1) {
          selectItems.get(selectedIndex).setSelected(true);
        }
        break;
      default:
        break;
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  protected void initViews() {
    // With no extra, the screen opens in quantity-decimal mode.
    precisionType = getIntent().getIntExtra("number_decimal", 19);
    if (precisionType == 60) {
      // For example, allocation_position 1 gives selectedIndex 0 (by quantity). A missing extra
      // gives 0 - 1 = -1, and no row is checked.
      selectedIndex = getIntent().getIntExtra("allocation_position", 0) - 1;
    }
    selectItems = new ArrayList<>();
  }

  @Override
  protected void initListeners() {
    topBar.getRightRelativeLayout().setOnClickListener((view) -> {
      showHintDialog(view);
    });
    adapter.setOnItemClickListener((adapter, view, position) -> {
      onItemSelected(adapter, view, position);
    });
  }

  @Override
  protected void initData() {
    setContentView(R.layout.activity_number_decimal);
    switch (precisionType) {
      case 19:
        // Both precision modes hide the right-side button. Only mode 37 shows the hint icon whose
        // click opens showHintDialog.
        topBar.getRightRelativeLayout().setVisibility(View.GONE);
        topBar.setTitle(R.string.quantity_decimal);
        break;
      case 20:
        topBar.getRightRelativeLayout().setVisibility(View.GONE);
        topBar.setTitle(R.string.price_decimal);
        break;
      case 37:
        topBar.setRightIcon(R.mipmap.cost_hint);
        topBar.setTitle(R.string.calculate_cost_way);
        break;
      case 60:
        topBar.setTitle(R.string.share_mode);
        break;
      default:
        break;

    }
    // The adapter wraps selectItems itself rather than a copy of it, which is why refreshItems can
    // refill the list in place.
    adapter = new SimpleListSelectAdapter<>(R.layout.item_of_simple_list_select, selectItems);
    rvNumberDecimal.setLayoutManager(new LinearLayoutManager(activity));
    rvNumberDecimal.setHasFixedSize(true);
    rvNumberDecimal.setAdapter(adapter);
    rvNumberDecimal.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));

    // Mode 60 needs no server data because its rows depend only on selectedIndex. The other modes
    // have no rows until the presenter delivers the setting.
    if (precisionType != 60) {
      presenter.loadCorporationSetting();
    } else {
      refreshItems();
    }
  }

  /**
   * 加载公司配置失败
   */
  public void onLoadFailed() {
    // Without a loaded setting, refreshItems cannot run for modes 19, 20 and 37, so the screen
    // closes.
    onBackPressed();
  }

  /**
   * 加载公司配置成功
   */
  public void onCorporationSettingLoaded(CorporationSetting corporationSetting) {
    // Stored before refreshItems runs, because that method reads it to pick the checked row.
    this.corporationSetting = corporationSetting;
    refreshItems();
  }

}
