/*
 * Runs the cart's multi-select screen. It hosts a child cart list with checkboxes, tracks which
 * rows are picked, and turns the picks into a batch request to delete, reprice or change
 * quantities. The adapter's selected-id map means two things. With the all-select box unchecked it
 * holds the chosen products; with it checked it holds the products left out of "everything".
 * buildUpdateRequest puts this into either ids or excludeIds, plus a region, and the presenter
 * sends the request. Success comes back through onSaveSuccess, which returns RESULT_OK to the host
 * activity and leaves the screen.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.multipleSelect;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.model.CategoryView;
import com.cytatix.operator.model.MutexItem;
import com.cytatix.operator.base.BasePerfectFragment;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartAdapter;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartFragment;
import com.cytatix.operator.pojo.BatchUpdateSaleProductListReq;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * @describe 购物车的多选页面
 */
public class ShoppingCartMultipleSelectFragment extends BasePerfectFragment<ShoppingCartMultipleSelectPresenter> implements CategoryView {

  @BindView(R.id.simple_text_actionBar) SimpleActionBar simpleTextActionBar;
  @BindView(R.id.cb_all_select) CheckBox cbAllSelect;

  @BindView(R.id.tv_select_count) TextView tvSelectCount;
  @BindView(R.id.ll_bottom) LinearLayout llBottom;
  @BindView(R.id.ll_empty) LinearLayout llEmpty;
  @BindView(R.id.tv_batch_update_price) TextView tvBatchUpdatePrice;

  /**
   * Child cart list looked up in initData; apart from getCategory and setCategory, every use
   * dereferences it unchecked, so initData must have run first.
   */
  private CommonShoppingCartFragment cartFragment;

  /**
   * Row total last reported by the child list; it turns an exclusion count into a selected count
   * while all-select is on.
   */
  private int totalCount;

  /**
   * Set through setSearching and read only in initData, which hides the bottom bar and action bar
   * when it is true and passes it to setInitialLoad.
   */
  private boolean readOnly;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_shopping_cart_multiple_select;
  }

  @Override
  protected ShoppingCartMultipleSelectPresenter createPresenter() {
    return new ShoppingCartMultipleSelectPresenter();
  }

  @Override
  protected void initListeners() {
    simpleTextActionBar.setRightOnClickListener(o -> onSearchClick(o));
    cartFragment.setItemListener(new CommonShoppingCartFragment.CartItemListener() {
      @Override
      public void onItemAction(View lastView, int position, ProductExtend item) {
        ShoppingCartAdapter adapter = cartFragment.getAdapter();
        // Toggles the tapped product in the map, using its sale product id as both key and value.
        if (adapter.getSelectedIds().get(item.saleProduct.saleProductId) == null) {
          adapter.getSelectedIds().put(item.saleProduct.saleProductId, item.saleProduct.saleProductId);
        } else {
          adapter.getSelectedIds().remove(item.saleProduct.saleProductId);
        }
        int selectSize = adapter.getSelectedIds().size();
        // Under all-select the map holds exclusions, so with totalCount 10 and 3 rows tapped the
        // label shows 10 - 3 = 7; otherwise it shows the map size.
        updateSelectCount(cbAllSelect.isChecked() ? totalCount - selectSize : selectSize);
      }

      @Override
      public void onDataChanged(List<ProductExtend> data, int totalCount) {
        // Kept for the count math here and for the guard in onViewClicked; the bottom bar shows
        // only when the loaded data is non-empty.
        ShoppingCartMultipleSelectFragment.this.totalCount = totalCount;
        if (data != null && data.size() > 0) {
          llBottom.setVisibility(View.VISIBLE);
          llEmpty.setVisibility(View.GONE);
        } else {
          llBottom.setVisibility(View.GONE);
          llEmpty.setVisibility(View.VISIBLE);
        }
      }

      // Conflicting rows are only picked here, not resolved.
      @Override
      public boolean isInfoConflictEnabled() {
        return false;
      }

      @Override
      public void onInfoConflict(View v, int position, ProductExtend product) {
      }
    });
    cbAllSelect.setOnCheckedChangeListener((buttonView, isChecked) -> onAllSelectChanged(buttonView, isChecked));
  }

  @Override
  protected void initViews() {

  }

  @Override
  protected void initData() {
    // Child list declared in this layout, switched into checkbox mode for picking.
    cartFragment = (CommonShoppingCartFragment) getChildFragmentManager().findFragmentById(R.id.common_shopping_cart_fragment);
    cartFragment.setShowCheckbox(true);
    cartFragment.setInitialLoad(readOnly);
    if (readOnly) {
      llBottom.setVisibility(View.GONE);
      simpleTextActionBar.setVisibility(View.GONE);
    }
    // Shows or hides the batch price button according to the checks in AuthorityUtils.
    AuthorityUtils.updateVisibilityByAuthority(3, 512L, tvBatchUpdatePrice);
  }

  @Override
  public void setKeyword(String keyword) {
    // The selection is dropped before the search text changes, so ids from the old result set are
    // never sent with the new one.
    resetSelection();
    cartFragment.setSearchText(keyword);
  }

  @Override
  public Category getCategory() {
    return cartFragment != null ? cartFragment.getCategory() : null;
  }

  @Override
  public void setCategory(Category category) {
    resetSelection();
    if (cartFragment != null) {
      cartFragment.setCategory(category);
    }
  }

  @Override
  public void setSearching(boolean readOnly) {
    // Only records the flag; it takes effect when initData runs, so it must be called before that.
    this.readOnly = readOnly;
  }

  @Override
  public void clear() {
    resetSelection();
    // An empty search text later makes buildUpdateRequest treat the list as unsearched when
    // choosing the region.
    cartFragment.setSearchText("");
  }

  @Override
  public void setMenuItems(List<MutexItem> items) {
    // do nothing
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The request code is not checked, so any RESULT_OK returned to this fragment is treated as a
    // finished save.
    if (resultCode == Activity.RESULT_OK) {
      onSaveSuccess();
    }
  }

  /**
   * 显示批量删除的弹框
   */
  private void showBatchDeleteDialog(List<Long> ids) {
    // The request is built only on confirm, so it reflects the all-select state, search text and
    // category at that moment; cancel does nothing.
    TwoButtonDialog.Builder b = new TwoButtonDialog.Builder();
    b.setTitle(getString(R.string.batch_del_hint));
    TwoButtonDialog dialog = b.build(getActivity());
    dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
      @Override
      public void onConfirm(View v) {
        BatchUpdateSaleProductListReq req = buildUpdateRequest(ids);
        // 批量删除
        req.type = 1;
        presenter.batchDelete(req);
      }

      @Override
      public void onCancel(View v) {
      }
    });
    dialog.show();
  }

  /**
   * setQty true (quantity button) sends the request through the presenter, which opens
   * BulkOrderActivity only after the server accepts it; false (price button) opens
   * BulkOrderActivity directly.
   */
  private void batchUpdate(List<Long> ids, boolean setQty) {
    BatchUpdateSaleProductListReq req = buildUpdateRequest(ids);
    if (setQty) {
      // 批量改数量
      req.type = 2;
      presenter.batchUpdateQty(this, req);
    } else {
      BulkOrderActivity.startWithCartAndQty(this, req , true, false);
    }
  }

  /**
   * Clears ids, zeroes the label and unchecks all-select; if the box was checked, unchecking it
   * also fires onAllSelectChanged, which clears and refreshes again.
   */
  private void resetSelection() {
    cartFragment.getAdapter().getSelectedIds().clear();
    updateSelectCount(0);
    cbAllSelect.setChecked(false);
  }

  /**
   * Copies the corp and cart ids from app-wide managers and the current search and category. For
   * example, all-select on with keyword "a" gives region 2 and the picked ids as excludeIds, while
   * all-select off gives region 0 and the picks as ids.
   */
  private BatchUpdateSaleProductListReq buildUpdateRequest(List<Long> ids) {
    BatchUpdateSaleProductListReq req = new BatchUpdateSaleProductListReq();
    req.corpId = KpApp.getAppComponent().getSessionManager().getCorp().getCorpId();
    req.cartId = KpApp.getAppComponent().getDataManager().getOrderManager().getCart().cartId;
    req.searchContent = cartFragment.getSearchText();
    Category category = cartFragment.getCategory();
    if (category != null) {
      req.categoryId = category.categoryId;
    }
    // 0：仅选中项；1：全选且无搜索和分类；2：全选当前搜索或分类结果
    req.region = cbAllSelect.isChecked() ? (TextUtils.isEmpty(cartFragment.getSearchText()) && cartFragment.getCategory() == null ?
        1 : 2) : 0;
    if (cbAllSelect.isChecked()) {
      req.excludeIds = ids;
    } else {
      req.ids = ids;
    }
    return req;
  }

  private void onSearchClick(Object o) throws Exception {
    // Picks are dropped before search opens, since any new result comes from a different query.
    resetSelection();
    Intent intent = new Intent(getActivity(), SearchActivity.class);
    SearchActivity.start(intent, getActivity(), SearchActivity.SearchType.SHOPPING_CART_MULTIPLE_SELECT,
        1);
  }

  /**
   * Every all-select change starts from an empty map. Checking shows totalCount and unchecking
   * shows 0; if the adapter is not ready yet, the box is forced back off.
   */
  private void onAllSelectChanged(CompoundButton buttonView, boolean isChecked) {
    ShoppingCartAdapter adapter = cartFragment.getAdapter();
    if (adapter != null) {
      adapter.getSelectedIds().clear();
      adapter.setSelectAll(isChecked);
      updateSelectCount(isChecked ? totalCount : 0);
    } else {
      cbAllSelect.setChecked(false);
    }
  }

  private void updateSelectCount(int count) {
    // Refreshes the child list as well, so row checkboxes match the map after every change.
    cartFragment.notifyDataChanged();
    tvSelectCount.setText(String.valueOf(count));
  }

  /**
   * Copies the map's values by index; they equal the keys, because onItemAction stores each id as
   * both.
   */
  private List<Long> getSelectedIds() {
    List<Long> ids = new ArrayList<>();
    ShoppingCartAdapter adapter = cartFragment.getAdapter();
    int length = adapter.getSelectedIds().size();
    for (int i = 0; i < length; i++) {
      ids.add(adapter.getSelectedIds().valueAt(i));
    }
    return ids;
  }

  @OnClick
  public void onViewClicked(View view) {
    // The all-select row only flips the checkbox; its change listener does the rest.
    if (view.getId() == R.id.ll_all_select) {
      cbAllSelect.setChecked(!cbAllSelect.isChecked());
      return;
    }

    List<Long> ids = getSelectedIds();
    // Nothing is chosen either when the box is off with no picks, or when it is on and every row
    // is excluded, e.g. 5 exclusions out of totalCount 5.
    if (!cbAllSelect.isChecked() && ids.size() == 0 || cbAllSelect.isChecked() && totalCount == ids.size()) {
      showToast(R.string.choose_product);
      return;
    }

    switch (view.getId()) {
      case R.id.tv_batch_del:
        showBatchDeleteDialog(ids);
        break;
      case R.id.tv_batch_update_price:
        batchUpdate(ids, false);
        break;
      case R.id.tv_batch_update_qty:
        batchUpdate(ids, true);
        break;
    }
  }

  /**
   * Both getActivity calls throw if the fragment is detached; the host gets RESULT_OK before the
   * back press ends the screen.
   */
  public void onSaveSuccess() {
    showToast(R.string.save_succeed);
    cartFragment.getAdapter().getSelectedIds().clear();
    Objects.requireNonNull(getActivity()).setResult(Activity.RESULT_OK);
    Objects.requireNonNull(getActivity()).onBackPressed();
  }

  /**
   * 更新失败的弹框
   */
  public void showUpdateErrorDialog(String message, boolean canIgnore,final BatchUpdateSaleProductListReq request) {
    // An empty message shows nothing. A non-ignorable error gets a single-button notice that
    // touches outside cannot close. An ignorable one offers to continue by opening
    // BulkOrderActivity with the same request.
    if (!TextUtils.isEmpty(message)) {
      if (!canIgnore) {
        OneButtonDialog.ButtonDialogBuilder b = new OneButtonDialog.ButtonDialogBuilder();
        b.setTitleText(message);
        b.setBottomText(getString(R.string.sure));
        OneButtonDialog dialog = b.build(getActivity());
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
      } else {
        TwoButtonDialog.Builder b = new TwoButtonDialog.Builder();
        b.setTitle(message);
        b.setConfirmText(getString(R.string.one_click_ignore_and_continue));
        TwoButtonDialog dialog = b.build(getActivity());
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
          @Override
          public void onConfirm(View v) {
            // request is read only on this path, which is why callers pass null when canIgnore is
            // false.
            request.ignoreMoreSpecProduct = true;
            BulkOrderActivity.startWithCartAndQty(ShoppingCartMultipleSelectFragment.this, request, true, true);
          }

          @Override
          public void onCancel(View v) {
          }
        });
        dialog.show();
      }
    }
  }
}
