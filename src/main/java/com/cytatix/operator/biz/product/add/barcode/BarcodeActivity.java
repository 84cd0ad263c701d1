/*
 * Lets the user manage a product's barcodes in one of two modes, picked by the 0x0100 bit of
 * productStatus: one barcode list per unit, or one list per SKU for the chosen unit. newIntent
 * serializes the units and specs, and initPage reads them back and builds both adapters. It then
 * starts an asynchronous SKU load, whose success calls updateViewState to choose which adapter
 * rvBarcode shows. Adds, edits and deletes arrive from the add screen, the scanner and adapter
 * callbacks. These share rowPosition, childPosition, isNewBarcode and selectedUnitIndex, so each
 * entry point sets them before the result comes back. Back press either returns the edited units
 * or first saves every SKU model.
 */
package com.cytatix.operator.biz.product.add.barcode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.ScanActivity;
import com.cytatix.operator.biz.product.add.price.UnitAdapter;
import com.cytatix.operator.common.scan.QRCodeNavigator;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.scan.KeyEventHandler;
import com.cytatix.operator.utils.BarcodeChecker;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.AddBarcodeDialog;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.cytatix.operator.widget.popwindow.menu.BlackMenuPopup;
import com.cytatix.operator.widget.popwindow.menu.ConfigBuilder;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both scanner listener types so ScanActivity sends hardware scans to onData and camera
 * scan results to onResult through the two getters at the end.
 */
public class BarcodeActivity extends ScanActivity implements KeyEventHandler.ScanDataListener, KeyEventHandler.ScanResultListener, BarcodeAdapter.BarcodeActionListener {

  @BindView(R.id.ll_filter) LinearLayout llFilter;
  @BindView(R.id.ll_spec1) LinearLayout llSpec1;
  @BindView(R.id.ll_spec2) LinearLayout llSpec2;
  @BindView(R.id.ll_spec3) LinearLayout llSpec3;
  @BindView(R.id.tv_spec1) TextView tvSpec1;
  @BindView(R.id.tv_spec2) TextView tvSpec2;
  @BindView(R.id.tv_spec3) TextView tvSpec3;
  @BindView(R.id.iv_spec1) ImageView ivSpec1;
  @BindView(R.id.iv_spec2) ImageView ivSpec2;
  @BindView(R.id.iv_spec3) ImageView ivSpec3;
  @BindView(R.id.recycler_view) RecyclerView rvBarcode;
  @BindView(R.id.rv_unit) RecyclerView rvUnit;
  @BindView(R.id.sji_barcode_type) SettingJumpItem sjiBarcodeType;
  @BindView(R.id.line) View line;

  // 单位列表
  private List<Product.Unit> unitList;
  // 规格列表
  private List<Spec> specList;
  /**
   * One entry per spec, in the same order as specList. The filter in onSpecElementSelected treats
   * an entry whose elementId is -1 as matching every SKU.
   */
  private List<SpecElement> selectedSpecElements;
  /**
   * Rebuilt by setupSpecViews with one to three entries, in the same order as specList, so
   * showSpecFilter and onSpecElementSelected index them by spec position.
   */
  private List<ImageView> specIconViews;
  private List<TextView> specNameViews;

  private BarcodeUnitListAdapter unitListAdapter;
  private BarcodeSkuListAdapter skuListAdapter;

  /**
   * Every loaded SKU, whatever the filter. SKU duplicate checks and the save on back both use this
   * list rather than the filtered one.
   */
  private List<ProductSkuModel> allSkuModels;
  /**
   * Handed to skuListAdapter at construction, so the code only clears and refills this list and
   * never reassigns it.
   */
  private List<ProductSkuModel> filteredSkuModels;

  // 当前操作的行、列
  private int rowPosition;
  /**
   * -1 while adding a new barcode; otherwise the barcode's index inside the row.
   */
  private int childPosition;

  // 保存当前所操作的sku的单位index
  private int selectedUnitIndex = 0;

  /**
   * Created only when setupSpecViews shows the unit chips.
   */
  private UnitAdapter unitAdapter;

  private BlackMenuPopup<CommonListSelect> barcodeTypeMenu;

  /**
   * Only bit 0x0100 is read or changed here; the other bits pass back to the caller untouched.
   */
  private long productStatus = 0;
  /**
   * Tells onActivityResult whether to append a barcode or overwrite the one at
   * rowPosition/childPosition.
   */
  private boolean isNewBarcode = true;

  /**
   * The keys and the serialized byte arrays here must match what initPage reads back.
   */
  public static Intent newIntent(Context context, List<Product.Unit> unitList, List<Spec> specList, long productStatus) {
    Intent intent = new Intent(context, BarcodeActivity.class);
    intent.putExtra("product_unit_list", SerializeUtil.serialize(unitList));
    intent.putExtra("spec_detail_list", SerializeUtil.serialize(specList));
    intent.putExtra("product_status", productStatus);
    return intent;
  }

  @Override
  protected void initPage(@Nullable Bundle savedInstanceState) {
    super.initPage(savedInstanceState);
    setContentView(R.layout.activity_barcode);

    // These lists must exist before initRecyclerViews, because filteredSkuModels is handed to the
    // SKU adapter there.
    selectedSpecElements = new ArrayList<>();
    specIconViews = new ArrayList<>();
    specNameViews = new ArrayList<>();
    filteredSkuModels = new ArrayList<>();

    productStatus = getIntent().getLongExtra("product_status", 0);
    // The deserialized list is the unit adapter's data, so every edit lands in this list, which
    // onBackPressed serializes back to the caller.
    unitList = (List<Product.Unit>) SerializeUtil.deserialize(getIntent().getByteArrayExtra("product_unit_list"));
    specList = (List<Spec>) SerializeUtil.deserialize(getIntent().getByteArrayExtra("spec_detail_list"));

    initRecyclerViews();
    bindItemListeners();
  }

  private void initRecyclerViews() {
    // The unit index starts at 0; onUnitChildClick later pushes changes through setUnitIndex.
    skuListAdapter = new BarcodeSkuListAdapter(R.layout.item_of_barcode_list, filteredSkuModels, selectedUnitIndex);
    unitListAdapter = new BarcodeUnitListAdapter(R.layout.item_of_barcode_list, unitList);

    // No adapter is set here; updateViewState picks one once the SKU load finishes.
    rvBarcode.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_10), 1));
    rvBarcode.setLayoutManager(new LinearLayoutManager(activity));
    rvBarcode.setHasFixedSize(true);
    rvBarcode.setItemAnimator(new DefaultItemAnimator());

    loadSkuModels();
  }

  /**
   * 绑定按钮点击事件
   */
  private void bindItemListeners() {
    // Child clicks come from the row buttons: add (iv_add) and scan (iv_scan) for unit rows, add
    // only for SKU rows.
    unitListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      onBarcodeChildClick(adapter, view, position);
    });
    skuListAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
      onSkuChildClick(adapter, view, position);
    }));
  }

  private void loadSkuModels() {
    showError("");
    addDisposable(KpApp.getAppComponent().getDataManager().getProductManager().loadSkuModels("local.big_data.sku_model.to_barcode", new Callback<List<ProductSkuModel>>() {
      @Override
      public void onSuccess(List<ProductSkuModel> skuModels) {
        hideProgress();

        allSkuModels = skuModels;
        // In SKU mode the filter starts empty of conditions, so every SKU shows. Each model's
        // skuUnitBarcodeMaps is built here; delete and edit index it by selectedUnitIndex.
        if ((productStatus & 0x0100) != 0) {
          filteredSkuModels.clear();
          filteredSkuModels.addAll(allSkuModels);

          for (ProductSkuModel skuModel : filteredSkuModels) {
            skuModel.initSkuUnitBarcodeMap();
          }
        }

        updateViewState();
      }

      @Override
      public void onError(Throwable e) {
        // A failed load closes the screen without setting a result.
        hideProgress();
        activity.finish();
      }
    }));
  }

  /**
   * 设置规格部分的UI
   */
  private void setupSpecViews() {
    // Cleared first because this runs again each time updateViewState enters SKU mode.
    selectedSpecElements.clear();
    specNameViews.clear();
    specIconViews.clear();

    for (int i = 0; i < unitList.size(); ++i) {
      unitList.get(i).setSelected(i == selectedUnitIndex);
    }
    // Adds an "all" entry at index 0 of each spec only if no element already has that name, so
    // repeated calls add nothing. For example [Red, Blue] becomes [all, Red, Blue] with "all" as
    // the start selection. Whatever sits at index 0 becomes the start selection.
    for (Spec spec : specList) {
      // 为每个规格的规格值添加一项“全部”，已存在时不重复添加
      String itemAll = getString(R.string.all);
      boolean hasAllItem = false;
      for (SpecElement element : spec.specElements) {
        element.choose = false;
        if (!hasAllItem) {
          hasAllItem = element.elementName.equals(itemAll);
        }
      }
      if (!hasAllItem) {
        spec.specElements.add(0, new SpecElement(itemAll, true));
      }
      selectedSpecElements.add(spec.specElements.get(0));
    }
    // Only one to three specs get header views. With one spec, the unused headers stay INVISIBLE
    // and keep their space; with two, the third is GONE.
    switch (specList.size()) {
      case 1:
        llSpec1.setVisibility(View.VISIBLE);
        llSpec2.setVisibility(View.INVISIBLE);
        llSpec3.setVisibility(View.INVISIBLE);
        specIconViews.add(ivSpec1);
        specNameViews.add(tvSpec1);
        specNameViews.get(0).setText(specList.get(0).specName);
        llFilter.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        break;
      case 2:
        llSpec1.setVisibility(View.VISIBLE);
        llSpec2.setVisibility(View.VISIBLE);
        llSpec3.setVisibility(View.GONE);
        specIconViews.add(ivSpec1);
        specIconViews.add(ivSpec2);
        specNameViews.add(tvSpec1);
        specNameViews.add(tvSpec2);
        specNameViews.get(0).setText(specList.get(0).specName);
        specNameViews.get(1).setText(specList.get(1).specName);
        break;
      case 3:
        llSpec1.setVisibility(View.VISIBLE);
        llSpec2.setVisibility(View.VISIBLE);
        llSpec3.setVisibility(View.VISIBLE);
        specIconViews.add(ivSpec1);
        specIconViews.add(ivSpec2);
        specIconViews.add(ivSpec3);
        specNameViews.add(tvSpec1);
        specNameViews.add(tvSpec2);
        specNameViews.add(tvSpec3);
        specNameViews.get(0).setText(specList.get(0).specName);
        specNameViews.get(1).setText(specList.get(1).specName);
        specNameViews.get(2).setText(specList.get(2).specName);
        break;
    }

    // 只有一个单位且单位名为空时，表示没有设置单位
    if ((unitList.size() == 1) && (TextUtils.isEmpty(unitList.get(0).unitName))) {
      // A single unit with an empty name stands for "no units set", so no unit chips are shown.
      rvUnit.setVisibility(View.GONE);
    } else {
      rvUnit.setVisibility(View.VISIBLE);
      unitAdapter = new UnitAdapter(R.layout.item_of_product_sku_price_unit, this.unitList);
      // Three chips per row.
      GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
      rvUnit.setLayoutManager(gridLayoutManager);
      rvUnit.setHasFixedSize(true);
      rvUnit.setItemAnimator(new DefaultItemAnimator());

      rvUnit.addItemDecoration(
          new SpaceItemDecoration(getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_15), 0, 3));
      rvUnit.setAdapter(unitAdapter);
      unitAdapter.setOnItemChildClickListener(((adapter, view, position) -> onUnitChildClick(adapter, view, position)));
    }
  }

  /**
   * 商品单位列表项目点击事件
   */
  private void onUnitChildClick(BaseQuickAdapter adapter, View view, int position) {
    switch (view.getId()) {
      case R.id.tv_unit:
        // The unit chips and the SKU list share this index. onDeleteClicked and onActivityResult
        // use it to pick which unit's barcodes of a SKU are touched.
        selectedUnitIndex = position;
        for (int i = 0; i < unitList.size(); ++i) {
          unitList.get(i).setSelected(i == selectedUnitIndex);
        }
        unitAdapter.notifyDataSetChanged();
        skuListAdapter.setUnitIndex(selectedUnitIndex);
        skuListAdapter.notifyDataSetChanged();
        break;
    }
  }

  /**
   * 条码列表项事件
   */
  private void onBarcodeChildClick(BaseQuickAdapter adapter, View view, int position) {
    switch (view.getId()) {
      case R.id.iv_add:
        // Unit rows are backed by unitList, so position is the unit's index in that list.
        rowPosition = position;
        childPosition = -1;
        isNewBarcode = true;
        // An empty value opens the add screen blank. onActivityResult reacts to the result code
        // only, not the request code.
        startActivityForResult(AddBarcodeActivity.createIntent(activity, ""), 20004);
        break;
      case R.id.iv_scan:
        rowPosition = position;
        childPosition = -1;
        // The scanned code arrives in onResult and is added to the unit at rowPosition.
        isNewBarcode = true;
        // The scanned code arrives in onResult and is added to the unit at rowPosition.
        QRCodeNavigator.launchDefault(this);
        break;
    }
  }

  /**
   * Sku列表的点击
   */
  private void onSkuChildClick(BaseQuickAdapter adapter, View view, int position) {
    switch (view.getId()) {
      case R.id.iv_add:
        // Here position indexes filteredSkuModels, not allSkuModels.
        rowPosition = position;
        childPosition = -1;
        isNewBarcode = true;
        startActivityForResult(AddBarcodeActivity.createIntent(activity, ""), 20004);
        break;
    }
  }

  /**
   * 编辑列表项的条码
   */
  @Override
  public void onBarcodeClicked(String barcode, int rowPosition, int childPosition) {
    this.rowPosition = rowPosition;
    this.childPosition = childPosition;
    isNewBarcode = false;
    // Passes the current value so the add screen opens pre-filled; the returned value overwrites
    // it in place.
    startActivityForResult(AddBarcodeActivity.createIntent(activity, barcode), 20004);
  }

  /**
   * 删除列表项的条码
   */
  @Override
  public void onDeleteClicked(int rowPosition, int childPosition) {
    this.rowPosition = rowPosition;
    this.childPosition = childPosition;
    isNewBarcode = false;
    // The adapter currently on rvBarcode tells which mode is active and how rowPosition is read.
    if (rvBarcode.getAdapter() instanceof BarcodeUnitListAdapter) {
      unitList.get(this.rowPosition).barcodeList.remove(this.childPosition);
      unitListAdapter.notifyDataSetChanged();
    } else {
      // The barcode must be removed from both the per-unit map and skuBarcodes.
      // List.remove(Object) drops the first element equal to the one taken from the map.
      Barcode barcode = filteredSkuModels.get(this.rowPosition).skuUnitBarcodeMaps.get(selectedUnitIndex).get(this.childPosition);
      filteredSkuModels.get(this.rowPosition).skuUnitBarcodeMaps.get(selectedUnitIndex).remove(this.childPosition);
      filteredSkuModels.get(this.rowPosition).skuBarcodes.remove(barcode);
      skuListAdapter.notifyDataSetChanged();
    }
  }

  /**
   * 获取扫码数据回调
   *
   * @param barcodeValue 扫码结果
   */
  @Override
  public void onData(String barcodeValue) {
    // Hardware scans arrive here with no row context.
    if (TextUtils.isEmpty(barcodeValue)) {
      showToastRes(R.string.code_is_empty);
      return;
    }
    // Scans are used only in unit mode; in SKU mode they are ignored.
    if (rvBarcode.getAdapter() instanceof BarcodeUnitListAdapter) {
      // With more than one unit a dialog asks which unit gets the code; with one unit it goes to
      // index 0.
      if (unitList.size() > 1) {
        final AddBarcodeDialog dialog = new AddBarcodeDialog(activity);
        dialog.setUnitSelectListener((unit, index) -> onBarcodeDialogConfirm(dialog, barcodeValue, unit, index));
        dialog.setUnitList(unitList);
        dialog.show();
      } else if (BarcodeChecker.addBarcode(0, unitList, barcodeValue)) {
        unitListAdapter.notifyDataSetChanged();
      }
    }
  }

  /**
   * 获取扫码数据回调（点击条码列表项的扫码）
   *
   * @param barcode 扫码结果
   */
  @Override
  public void onResult(String barcode) {
    if (TextUtils.isEmpty(barcode)) {
      showToastRes(R.string.code_is_empty);
      return;
    }
    // rowPosition is still the unit row whose scan button launched the camera.
    if (BarcodeChecker.addBarcode(rowPosition, unitList, barcode)) {
      unitListAdapter.notifyDataSetChanged();
    }
  }

  /**
   * 添加或编辑条码页面的返回结果
   *
   * @param requestCode 请求code
   * @param resultCode  返回code
   * @param data        结果数据
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any child result with code 20004 and data is applied, using the shared state set before the
    // add screen opened.
    if (resultCode == 20004 && null != data) {
      String barcodeValue = data.getStringExtra("product_barcode");
      if (rvBarcode.getAdapter() instanceof BarcodeUnitListAdapter) {
        if (isNewBarcode) {
          // The barcode is added only when BarcodeChecker returns true; otherwise the lists stay
          // unchanged.
          if (BarcodeChecker.hasDuplicateUnitBarcode(unitList, barcodeValue)) {
            Barcode barcode = new Barcode();
            // The barcode takes the unitIndex of the unit row that was tapped; barcodeType is 0
            // here and 2 for SKU barcodes below.
            barcode.unitIndex = unitList.get(rowPosition).unitIndex;
            barcode.barcodeValue = barcodeValue;
            barcode.barcodeType = 0;
            unitList.get(rowPosition).barcodeList.add(barcode);
            unitListAdapter.notifyDataSetChanged();
          }
        } else {
          if (BarcodeChecker.hasDuplicateUnitBarcode(unitList, barcodeValue)) {
            // Overwrites only the value, so the barcode keeps its unit and type.
            unitList.get(rowPosition).barcodeList.get(childPosition).barcodeValue = barcodeValue;
            unitListAdapter.notifyDataSetChanged();
          }
        }
      } else {
        if (isNewBarcode) {
          // Checked against allSkuModels, so a barcode already used by an SKU hidden by the filter
          // still counts.
          if (BarcodeChecker.hasDuplicateSkuBarcode(allSkuModels, barcodeValue)) {
            Barcode barcode = new Barcode();
            // The unit comes from the selected unit chip, not from the row.
            barcode.unitIndex = unitList.get(selectedUnitIndex).unitIndex;
            barcode.barcodeValue = barcodeValue;
            barcode.barcodeType = 2;
            filteredSkuModels.get(rowPosition).skuBarcodes.add(barcode);
            // The map is rebuilt after appending to skuBarcodes so the new barcode shows under the
            // selected unit.
            filteredSkuModels.get(rowPosition).initSkuUnitBarcodeMap();
            skuListAdapter.notifyDataSetChanged();
          }
        } else {
          if (BarcodeChecker.hasDuplicateSkuBarcode(allSkuModels, barcodeValue)) {
            filteredSkuModels.get(rowPosition).skuUnitBarcodeMaps.get(selectedUnitIndex).get(childPosition).barcodeValue = barcodeValue;
            skuListAdapter.notifyDataSetChanged();
          }
        }
      }
    }
  }

  /**
   * 添加条码弹窗回调事件
   */
  private void onBarcodeDialogConfirm(AddBarcodeDialog dialog, String barcodeValue, Product.Unit unit, int index) {
    // Dismissed before adding, so the dialog closes even when BarcodeChecker rejects the code.
    dialog.dismiss();
    if (BarcodeChecker.addBarcode(index, unitList, barcodeValue)) {
      unitListAdapter.notifyDataSetChanged();
    }
  }

  /**
   * 条码类型选择回调，全局/分属性
   *
   * @param barcodeTypes 列表
   * @param position     选项位置
   * @param item         选项条目
   */
  private void onBarcodeTypeSelected(List<CommonListSelect> barcodeTypes, int position, CommonListSelect item) {
    // Picking the mode that is already active does nothing. For example, position 0 with the bit
    // clear, or position 1 with the bit set, returns without asking.
    if ((position == 0 && (productStatus & 0x0100) == 0) || (position == 1 && (productStatus & 0x0100) != 0)) {
      return;
    }
    confirmBarcodeTypeSwitch(barcodeTypes, position);
  }

  /**
   * 规格选项选择回调
   *
   * @param specIndex 规格在序列中的位置
   * @param position  选项位置
   * @param item      选项条目
   */
  private void onSpecElementSelected(int specIndex, int position, SpecElement item) {
    // Reselecting the current element does nothing, which also skips rebuilding the list.
    if (selectedSpecElements.get(specIndex).elementId == specList.get(specIndex).specElements.get(position).elementId) {
      return;
    }
    selectedSpecElements.set(specIndex, specList.get(specIndex).specElements.get(position));
    // Choosing index 0 (the "all" entry when setupSpecViews inserted it) shows the spec name again
    // instead of an element name.
    if (position == 0) {
      specNameViews.get(specIndex).setText(specList.get(specIndex).specName);
    } else {
      specNameViews.get(specIndex).setText(selectedSpecElements.get(specIndex).elementName);
    }

    // An SKU is kept when every spec slot is -1 or equals the SKU's element at the same index. For
    // example, selection [-1, 7] keeps elements [3, 7] and drops [3, 8]. SKUs with other than one
    // to three elements are never kept.
    filteredSkuModels.clear();
    for (ProductSkuModel productSkuModel : allSkuModels) {
      switch (productSkuModel.elements.size()) {
        case 1:
          if ((selectedSpecElements.get(0).elementId == -1
              || selectedSpecElements.get(0).elementId == productSkuModel.elements.get(0).elementId)) {

            filteredSkuModels.add(productSkuModel);
          }
          break;
        case 2:
          if ((selectedSpecElements.get(0).elementId == -1
              || selectedSpecElements.get(0).elementId == productSkuModel.elements.get(0).elementId)
              && (selectedSpecElements.get(1).elementId == -1
              || selectedSpecElements.get(1).elementId == productSkuModel.elements.get(1).elementId)) {

            filteredSkuModels.add(productSkuModel);
          }
          break;
        case 3:
          if ((selectedSpecElements.get(0).elementId == -1
              || selectedSpecElements.get(0).elementId == productSkuModel.elements.get(0).elementId)
              && (selectedSpecElements.get(1).elementId == -1
              || selectedSpecElements.get(1).elementId == productSkuModel.elements.get(1).elementId)
              && (selectedSpecElements.get(2).elementId == -1
              || selectedSpecElements.get(2).elementId == productSkuModel.elements.get(2).elementId)) {

            filteredSkuModels.add(productSkuModel);
          }
          break;
      }
    }
    skuListAdapter.notifyDataSetChanged();
  }

  private void clearSpecSelected(int specIndex) {
    // Runs when the popup closes and clears the arrow state that showSpecFilter set.
    specIconViews.get(specIndex).setSelected(false);
  }

  @Override
  public void onBackPressed() {
    // Default mode returns at once with the status and the serialized units. SKU mode returns only
    // after the save succeeds; on failure the screen stays open.
    if ((productStatus & 0x0100) == 0) {
      Intent intent = new Intent();
      intent.putExtra("product_status", productStatus);
      intent.putExtra("product_unit_list", SerializeUtil.serialize(unitList));
      setResult(20004, intent);
      super.onBackPressed();
    } else {
      // Saves all SKU models, not just the ones the filter shows.
      submitSkuList(allSkuModels);
    }
  }

  private void submitSkuList(List<ProductSkuModel> skuModels) {
    showError("");
    addDisposable(KpApp.getAppComponent().getDataManager().getProductManager().saveSkuModels("local.big_data.sku_model.to_add_product", skuModels, new Callback<VoidResp>() {
      @Override
      public void onSuccess(VoidResp data) {
        hideProgress();

        Intent intent = new Intent();
        intent.putExtra("product_status", productStatus);
        // This path returns only the status, not the unit list.
        setResult(20004, intent);
        BarcodeActivity.this.finish();
      }

      @Override
      public void onError(Throwable e) {
        hideProgress();
      }
    }));
  }

  /**
   * The view ids are wired to this method in BarcodeActivity_ViewBinding.
   */
  @OnClick public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.ll_spec1:
        showSpecFilter(0);
        break;
      case R.id.ll_spec2:
        showSpecFilter(1);
        break;
      case R.id.ll_spec3:
        showSpecFilter(2);
        break;
      case R.id.sji_barcode_type:
        showBarcodeTypeMenu();
        break;
    }
  }

  private void showBarcodeTypeMenu() {
    // Built once and reused; the listener keeps the same barcodeTypes list for every later
    // selection.
    if (barcodeTypeMenu == null) {
      List<CommonListSelect> barcodeTypes = new ArrayList<>();
      barcodeTypes.add(new CommonListSelect(getString(R.string.diff_spec_default_barcode)));
      barcodeTypes.add(new CommonListSelect(getString(R.string.diff_spec_diff_barcode)));
      ConfigBuilder configBuilder = ConfigBuilder.obtain(activity);
      configBuilder.setArrowSize((int) getResources().getDimension(com.jxccp.ui.R.dimen.dp_3), (int) getResources().getDimension(com.jxccp.ui.R.dimen.dp_12));
      configBuilder.setVerticalGap(1);
      final BlackMenuPopup.BlackMenuBuilder<CommonListSelect> barcodeTypeMenuBuilder = configBuilder.createSelector(barcodeTypes);
      barcodeTypeMenuBuilder.setSelectListener(((position, item) -> onBarcodeTypeSelected(barcodeTypes, position, item)));
      barcodeTypeMenu = barcodeTypeMenuBuilder.create();
    }
    barcodeTypeMenu.showAsDropDown(sjiBarcodeType.getRightIcon());
  }

  /**
   * The mode changes only if the user confirms; cancel keeps the current mode and text.
   */
  private void confirmBarcodeTypeSwitch(List<CommonListSelect> barcodeTypes, int position) {
    TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
    builder.setTitle(getString(R.string.switch_barcode_type_hint));
    builder.setConfirmText(getString(R.string.confirm_switch1));
    TwoButtonDialog twoButtonDialog = builder.build(activity);
    twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
      @Override
      public void onConfirm(View v) {
        sjiBarcodeType.setSettingText(barcodeTypes.get(position).getTitle());
        if (position == 0) {
          // Clearing the bit leaves the SKU data as it is; only the list on screen changes.
          productStatus = productStatus & (~0x0100);
        } else {
          productStatus = productStatus | 0x0100;
          // Entering SKU mode resets the filter to all SKUs and rebuilds each per-unit map.
          filteredSkuModels.clear();
          filteredSkuModels.addAll(allSkuModels);

          for (ProductSkuModel skuModel : filteredSkuModels) {
            skuModel.initSkuUnitBarcodeMap();
          }
        }

        updateViewState();
      }

      @Override
      public void onCancel(View v) {
        // Do nothing.
      }
    });
    twoButtonDialog.show();
  }

  private void showSpecFilter(int specIndex) {
    // A new popup over this spec's elements is built on every tap.
    SelectListPopup<SpecElement> selectListPopup = new SelectListPopup<>(activity, specList.get(specIndex).specElements);
    selectListPopup.setSelectListener((position, item) -> onSpecElementSelected(specIndex, position, item));
    selectListPopup.setDismissListener(() -> clearSpecSelected(specIndex));
    selectListPopup.show(activity, llFilter);
    // The arrow stays selected until the popup's dismiss listener clears it.
    specIconViews.get(specIndex).setSelected(true);
  }

  private void updateViewState() {
    // Without specs the unit list is shown whatever the mode bit says.
    if (specList.isEmpty()) {
      sjiBarcodeType.setVisibility(View.GONE);
      llFilter.setVisibility(View.GONE);
      rvUnit.setVisibility(View.GONE);
      line.setVisibility(View.GONE);
      rvBarcode.setAdapter(unitListAdapter);
    } else if ((productStatus & 0x0100) != 0) {
      sjiBarcodeType.setVisibility(View.VISIBLE);
      sjiBarcodeType.setSettingText(R.string.diff_spec_diff_barcode);
      llFilter.setVisibility(View.VISIBLE);
      // setupSpecViews, called below, may change rvUnit's visibility again based on the unit
      // names.
      rvUnit.setVisibility(unitList.isEmpty() ? View.GONE : View.VISIBLE);
      line.setVisibility(unitList.isEmpty() ? View.GONE : View.VISIBLE);
      rvBarcode.setAdapter(skuListAdapter);
      setupSpecViews();
    } else {
      sjiBarcodeType.setVisibility(View.VISIBLE);
      sjiBarcodeType.setSettingText(R.string.diff_spec_default_barcode);
      llFilter.setVisibility(View.GONE);
      rvUnit.setVisibility(View.GONE);
      rvBarcode.setAdapter(unitListAdapter);
    }
  }

  @Override
  public KeyEventHandler.ScanDataListener defaultScanCallback() {
    // ScanActivity sends hardware scan data here.
    return this;
  }

  @Override
  public KeyEventHandler.ScanResultListener getScanListener() {
    return this;
  }
}
