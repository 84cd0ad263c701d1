/*
 * Shows the transfer shopping cart, with its product list, totals, sort label and out/in warehouse
 * pickers, and hands user actions to the injected presenter. The presenter answers through the
 * TransferShoppingCartView callbacks such as showProducts, showCart and updateProductItem, which
 * change the products list the adapter is built on. initViews must run before initData and
 * initListeners, because both use the adapter it creates. initListeners must build the
 * ConstraintSets before showCart writes into them. Scanned codes go to presenter.loadProduct, and
 * mapped key presses open product search prefilled with that key. Picking an out warehouse sends
 * it to the presenter and reloads the list.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.common.scan.QRCodeNavigator;
import com.cytatix.operator.model.SortableItem;
import com.cytatix.operator.base.ScanPerfectFragment;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.ModuleProductListActivity;
import com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutActivity;
import com.cytatix.operator.biz.transfer.product.TransferProductDetailActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.TransferManager;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.scan.KeyEventHandler;
import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.utils.KeyUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.popwindow.MixedSelectPopup;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as its own scan listener, so scan data comes in through onData and hardware keys through
 * onDispatchKey.
 */
public class TransferShoppingCartFragment extends ScanPerfectFragment<TransferShoppingCartPresenter> implements TransferShoppingCartView, KeyEventHandler.ScanDataListener {

  @BindView(R.id.action_bar) SimpleActionBar actionBar;
  @BindView(R.id.group_bottom) Group groupBottom;
  @BindView(R.id.tv_total) TextView tvTotal;
  @BindView(R.id.tv_out) TextView tvOut;
  @BindView(R.id.tv_in) TextView tvIn;
  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  @BindView(R.id.ptr_layout) SmartRefreshLayout ptrLayout;
  @BindView(R.id.app_bar_layout) AppBarLayout appBarLayout;
  @BindView(R.id.tv_item_total) TextView tvItemTotal;
  @BindView(R.id.tv_sort) TextView tvSort;
  @BindView(R.id.group_sort) Group groupSort;
  @BindView(R.id.tv_product) TextView tvProduct;
  @BindView(R.id.iv_in) ImageView ivIn;
  @BindView(R.id.iv_out) ImageView ivOut;
  @BindView(R.id.ll_add) LinearLayout llAdd;
  @BindView(R.id.cl_content) ConstraintLayout clContent;
  @BindView(R.id.tv_add_product_to_shopping) TextView tvAddProductToShopping;
  @BindView(R.id.ll_order_state) LinearLayout llOrderState;

  @BindColor(R.color.black) int black;
  @BindColor(R.color.color_A3A3A3) int gray;
  @BindString(R.string.select_in_warehouse) String selectInWarehouse;
  @BindString(R.string.select_out_warehouse) String selectOutWarehouse;

  private MixedSelectPopup sortPopup;
  /**
   * The adapter is constructed on this same list, and adapter.getData() reads it back;
   * showProducts refills it in place rather than swapping in a new list.
   */
  private List<ProductExtend> products;
  private TransferShoppingCartAdapter adapter;
  /**
   * Two layouts of clContent: emptyConstraints keeps the layout as inflated, where the add button
   * stands alone, and listConstraints also shows the bottom group and frees the add button's right
   * edge.
   */
  private ConstraintSet emptyConstraints, listConstraints;
  /**
   * Set by onOutWarehouseSelected when its second argument is above 1; while false, taps on tv_out
   * and iv_out do nothing.
   */
  private boolean canSwitchOutWarehouse;
  private Warehouse inWarehouse, outWarehouse;
  /**
   * True once the view exists and false while the fragment is hidden; scrollToTop acts only while
   * it is true.
   */
  private boolean visible;

  @Inject TransferShoppingCartPresenter presenter;
  @Inject TransferManager cartManager;
  @Inject WarehouseDialog warehouseDialog;

  @Override protected TransferShoppingCartPresenter createPresenter() {
    return presenter;
  }

  @Override public boolean needsInjection() {
    return true;
  }

  @Override public KeyEventHandler.ScanDataListener createScanCallback() {
    return this;
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_allot_shopping_cart;
  }

  @Override protected void initViews() {
    products = new ArrayList<>();
    CorporationManager.getCorpFlagConfig();
    // The adapter is created here, before initData attaches its listeners and initListeners binds
    // it to the RecyclerView.
    adapter = new TransferShoppingCartAdapter(R.layout.adapter_allot_shopping_cart_item, products);

    presenter.clearDraft();
  }

  @Override protected void initData() {
    actionBar.setRightOnClickListener(this::onScanClick);
    ptrLayout.setOnRefreshListener(this::onLoadMore);
    ptrLayout.setOnLoadMoreListener(this::onRefresh);
    adapter.setOnItemChildClickListener(this::onItemChildClick);
    adapter.setListener(this::onProductEdited);
    // The in-warehouse key applies a selection right away; the out-warehouse key below first
    // passes through confirmOutWarehouseSwitch, which decides whether the switch may go ahead.
    warehouseDialog.bind(this, "local.allot.warehouse_in", (warehouse, tag) -> onInWarehouseSelected(warehouse, tag));
    warehouseDialog.bindWithConfirm(this, "local.allot.warehouse_out", (warehouse, integer) -> onOutWarehouseSelected(warehouse, integer), (warehouse, callback) -> confirmOutWarehouseSwitch(warehouse, callback));
    warehouseDialog.clearIfSameAsOut();
  }

  @Override protected void initListeners() {
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_10dp, true));
    adapter.bindToRecyclerView(recyclerView);

    // Must come before showCart, which writes the order-state visibility into both ConstraintSets.
    initConstraintSets();
    initSortPopup();
    // Renders the cart already held by TransferManager, so totals show before any presenter
    // callback arrives.
    showCart(cartManager.getCart());
  }

  private void onScanClick(Object v) throws Exception {
    QRCodeNavigator.launchDefault(getActivity());
  }

  private void onLoadMore(RefreshLayout refreshLayout) {
    presenter.reloadProducts(true);
  }

  private void onRefresh(RefreshLayout refreshLayout) {
    presenter.reloadProducts(false);
  }

  private void onProductEdited(int position, ProductExtend extend) {
    presenter.updateProduct(position, extend);
  }

  private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    ProductExtend extend = products.get(position);
    TransferOrderProduct product = extend.transferOrderProductEntity;
    // The conflict checks guard only the detail page; the delete button skips them, so a
    // conflicting product can still be removed.
    if (!(view.getId() == R.id.tv_del)) {
      // status 1: the product can no longer be edited
      if (product.conflictStatus == 1) {
        showToast(R.string.edit_shopping_cart_product_error);
        return;
      }
      if (product.isInfoConflict()) {
        showProductConflictDialog(extend);
        return;
      }
    }
    if (view.getId() == R.id.tv_del) {
      // Closes the swipe menu before asking, so the row is back to normal whether or not the
      // delete is confirmed.
      this.adapter.closeSwipeMenu(position);
      showDeleteProductDialog(products.get(position).transferOrderProductEntity.transferOrderProductId);
    } else {
      TransferProductDetailActivity.start(getActivity(), products.get(position));
    }
  }

  @Override public void updateProductItem(TransferOrderProduct product, int position) {
    // Skips positions that are no longer in the list, for example position 5 when the data now
    // holds 5 items.
    CallbackUtils.runIfTrue(position < adapter.getData().size(), () -> {
      replaceProductAt(position, product);
    });
  }

  @Override public void showProductError(int position) {
    if (position > products.size()) {
      return;
    }

    adapter.notifyItemChanged(position);
  }

  /**
   * Sets the label from the first option marked selected with save false, so restoring the label
   * does not persist the choice again; if none is selected, tvSort keeps its layout text.
   */
  public void initSortPopup() {
    sortPopup = new MixedSelectPopup(getContext(), null);
    sortPopup.setSelectListener((view, value) -> {
      onSortSelected(view, value);
    });

    List<SortableItem> options = presenter.buildSortOptions();
    for (SortableItem option : options) {
      if (option.getSelected()) {
        updateSortLabel(option, false);
        break;
      }
    }
    sortPopup.setData(options);
  }

  private void onSortSelected(int view, SortableItem value) {
    updateSortLabel(value, true);
  }

  /**
   * Formats the chosen template with the option title: a sortable option with sort type 2 uses the
   * ascending template, any other sortable option the descending one, and a non-sortable option
   * the plain filter text. save is true only when the user picks from the popup.
   */
  private void updateSortLabel(SortableItem option, boolean save) {
    // Every sort option from the presenter is expected to be a SortableOptionItem.
    SortableOptionItem item = (SortableOptionItem) option;
    String text;
    if (item.isSortable()) {
      // sort type 2 is ascending
      text = item.getSortType() == 2 ? getString(R.string.product_filter_asc) : getString(R.string.product_filter_desc);
    } else {
      text = getString(R.string.product_filter);
    }
    tvSort.setText(String.format(text, item.getTitle()));
    presenter.setSortOption(item, save);
  }

  @OnClick({R.id.tv_out, R.id.iv_out, R.id.iv_in, R.id.tv_in, R.id.btn_next, R.id.iv_sort, R.id.tv_sort, R.id.ll_add, R.id.iv_search, R.id.tv_cancel_order})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_cancel_order:
        showCancelEditDialog();
        break;

      case R.id.btn_next:
        // The out warehouse is checked first, so when both are missing the toast asks for the out
        // warehouse.
        if (inWarehouse == null || outWarehouse == null) {
          showToast(outWarehouse == null ? R.string.plz_select_out_warehouse_first : R.string.plz_select_in_warehouse_first);
        } else {
          // Runs only once both warehouses are chosen and passes the out warehouse's id.
          presenter.deleteTransferCart(outWarehouse.warehouseId);
        }
        break;

      case R.id.iv_sort:
      case R.id.tv_sort:
        sortPopup.show(getActivity(), tvSort);
        break;

      case R.id.ll_add:
        ModuleProductListActivity.start(getContext(), 3);
        break;

      case R.id.iv_search:
        openSearch();
        break;

      case R.id.tv_out:
      case R.id.iv_out:
        // Opens the out picker only while canSwitchOutWarehouse is true.
        CallbackUtils.runIfTrue(canSwitchOutWarehouse, () -> showOutWarehouseDialog());
        break;

      case R.id.tv_in:
      case R.id.iv_in:
        warehouseDialog.postView(this, "local.allot.warehouse_in", tvIn);
        break;
    }
  }

  /**
   * Even after the understock warning, the confirm button still continues to checkout; dismissing
   * it keeps the user on the cart.
   */
  @Override
  public void showLimitError() {
    ChooseDialog.Builder dialog = ChooseDialog.builder(getActivity());
    dialog.setMessageRes(R.string.understock_hint);
    dialog.setRightListener(d -> {
      onUnderstockConfirmed(d);
    });
    dialog.show();
  }

  private void onUnderstockConfirmed(Dialog dialog) {
    TransferCheckOutActivity.start(getActivity());
  }

  /**
   * Only stops the refresh and load-more animations; the empty layout itself is switched by
   * updateEmptyState.
   */
  @Override public void showEmpty() {
    ptrLayout.finishRefresh();
    ptrLayout.finishLoadMore();
  }

  @Override public void showSaved() {
    adapter.notifyDataSetChanged();
  }

  /**
   * Replaces the whole list with the new page. hasMore turns load-more on or off, then the empty
   * or list layout is applied.
   */
  @Override public void showProducts(List<ProductExtend> products, boolean hasMore) {
    this.products.clear();
    this.products.addAll(products);
    adapter.notifyDataSetChanged();
    ptrLayout.setEnableLoadMore(hasMore);
    showEmpty();
    updateEmptyState();
  }

  private void updateEmptyState() {
    boolean showEmpty = products.isEmpty();
    if (showEmpty) {
      // Expands the app bar when the list is empty, so the header stays in view with nothing to
      // scroll.
      appBarLayout.setExpanded(true);
    }

    updateAddButton(showEmpty);
  }

  /**
   * Both sets are cloned from the current layout, so they differ only in the two changes made to
   * listConstraints. This needs the views bound and must run before the first applyTo.
   */
  private void initConstraintSets() {
    emptyConstraints = new ConstraintSet();
    emptyConstraints.clone(clContent);
    listConstraints = new ConstraintSet();
    listConstraints.clone(clContent);
    listConstraints.setVisibility(R.id.group_bottom, View.VISIBLE);
    listConstraints.clear(R.id.ll_add, ConstraintSet.RIGHT);
  }

  /**
   * When buttonOnly is true (empty cart), the button is fully rounded, padded 20dp on each side,
   * shows the longer label and hides the sort group. When false, it is rounded on the right only,
   * padded 4dp left and 10dp right, and the list layout is applied.
   */
  private void updateAddButton(boolean buttonOnly) {
    tvAddProductToShopping.setText(getString(buttonOnly ? R.string.add_product_to_allot_shopping_cart : R.string.add_product_));
    llAdd.setBackgroundResource(buttonOnly ? R.drawable.shape_kpblue_round_40dp : R.drawable.shape_kpblue_round_right_40dp);
    llAdd.setPadding(getResources().getDimensionPixelSize(buttonOnly ? com.jxccp.ui.R.dimen.dp_20 : com.jxccp.ui.R.dimen.dp_4), 0, getResources().getDimensionPixelSize(!buttonOnly ? com.jxccp.ui.R.dimen.dp_10 : com.jxccp.ui.R.dimen.dp_20), 0);
    if (buttonOnly) {
      emptyConstraints.applyTo(clContent);
    } else {
      listConstraints.applyTo(clContent);
    }
    groupSort.setVisibility(buttonOnly ? View.GONE : View.VISIBLE);
  }

  @Override public void showCart(TransferCart cart) {
    // The order-state visibility goes into both sets as well as the view, because applying a set
    // in updateAddButton would otherwise restore the visibility captured when that set was cloned.
    listConstraints.setVisibility(R.id.ll_order_state, cart.isEdit() ? View.VISIBLE : View.GONE);
    emptyConstraints.setVisibility(R.id.ll_order_state, cart.isEdit() ? View.VISIBLE : View.GONE);
    llOrderState.setVisibility(cart.isEdit() ? View.VISIBLE : View.GONE);

    tvTotal.setText(NumberFormatUtil.formatHalfUp(cart.quantity, screenHeight));
    tvProduct.setText(String.valueOf(cart.productCount));
    // The same productCount fills both the product badge and the formatted item total.
    tvItemTotal.setText(String.format(getString(R.string.together), "" + cart.productCount));
  }

  @Override public void onData(String s) {
    presenter.loadProduct(s);
  }

  @Override public boolean onDispatchKey(int keyCode, KeyEvent event) {
    // Maps the key code to text; a non-empty result opens search with that text and consumes the
    // event, and any other key goes to the base handler.
    String d = KeyUtils.fromKeyCode(keyCode);
    if (!TextUtils.isEmpty(d)) {
      openSearchWithKeyword(d);
      return true;
    }
    return super.onDispatchKey(keyCode, event);
  }

  private void openSearch() {
    openSearchWithKeyword(null);
  }

  private void openSearchWithKeyword(String inputPrefix) {
    Intent intent = new Intent(getActivity(), SearchActivity.class);
    intent.putExtra("show_add_qty_view", true);
    // The "number" extra is added only for non-empty text, so openSearch, which passes null, sends
    // none.
    if (!TextUtils.isEmpty(inputPrefix)) {
      intent.putExtra("number", inputPrefix);
    }
    SearchActivity.start(intent, getActivity(), SearchActivity.SearchType.SEARCH_PRODUCT, 3);
  }

  public void scrollToTop() {
    // Does nothing while the fragment is hidden or its RecyclerView is not bound.
    if (visible && recyclerView != null) {
      recyclerView.scrollToPosition(0);
    }
  }

  @Override public void showSaveError(String error) {
    // Not cancelable, with a single button, so the user must acknowledge the save error.
    ChooseDialog.Builder dialog = ChooseDialog.builder(getContext());
    dialog.setMessage(error);
    dialog.setCancelable(false);
    dialog.setSingleButton();
    dialog.show();
  }

  private void showOutWarehouseDialog() {
    warehouseDialog.postView(this, "local.allot.warehouse_out", tvOut);
  }

  /**
   * When the cart holds batch data, the switch needs confirmation: Cancel calls callback.cancel(),
   * and Confirm passes the callback to presenter.verifyCart instead of running it here. Without
   * batch data, the switch runs at once.
   */
  public void confirmOutWarehouseSwitch(Warehouse warehouse, ConfirmHandler.ConfirmCallback callback) {
    TransferCart cart = cartManager.getCart();
    if (cart.isExistBatch()) {
      ChooseDialog.Builder dialog = ChooseDialog.builder(getContext());
      dialog.setLeftText(getString(R.string.cancel_switch));
      dialog.setRightText(getString(R.string.confirm_switch));
      dialog.setCancelable(false);
      dialog.setMessageRes(R.string.switch_out_warehouse_hint);
      dialog.setRightListener(d -> {
        onSwitchConfirmed(callback, d);
      });
      dialog.setLeftListener(d -> callback.cancel());
      dialog.show();
    } else {
      callback.execute();
    }
  }

  private void onSwitchConfirmed(ConfirmHandler.ConfirmCallback callback, Dialog d) {
    presenter.verifyCart(callback);
  }

  private void onInWarehouseSelected(Warehouse warehouse, int confirmed) {
    // A null warehouse restores the gray placeholder text.
    tvIn.setText(warehouse == null ? selectInWarehouse : warehouse.warehouseName);
    tvIn.setTextColor(warehouse == null ? gray : black);
    inWarehouse = warehouse;
  }

  private void onOutWarehouseSelected(Warehouse warehouse, int confirmed) {
    tvOut.setText(warehouse == null ? selectOutWarehouse : warehouse.warehouseName);
    tvOut.setTextColor(warehouse == null ? gray : black);
    outWarehouse = warehouse;
    // After updating the label, this stores whether the out picker may be reopened, shows or hides
    // its arrow, and reloads products for the new source warehouse.
    canSwitchOutWarehouse = confirmed > 1;
    ivOut.setVisibility(canSwitchOutWarehouse ? View.VISIBLE : View.GONE);
    presenter.setFromWarehouse(outWarehouse);
    presenter.reloadProducts(true);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Releases the warehouse bindings made in initData once the view is gone.
    warehouseDialog.unbind(this);
  }

  private void showProductConflictDialog(ProductExtend extend) {
    TransferCart cart = cartManager.getCart();
    ChooseDialog.Builder dialog = ChooseDialog.builder(getContext());
    // A cart with orderId 0 gets a message offering the new product info, and confirming opens the
    // detail page. Any other cart gets a single-button notice, and confirming does nothing,
    // because onProductInfoConfirmed acts only when orderId is 0.
    dialog.setMessage(getString(cart.orderId == 0 ? R.string.product_info_change_use_new_info : R.string.product_info_change_cant_edit));
    dialog.setRightListener(d -> {
      onProductInfoConfirmed(cart, extend, d);
    });

    ChooseDialog conflictDialog = dialog.build();
    conflictDialog.setSingleButton(cart.orderId != 0);
    conflictDialog.show();
  }

  private void onCancelEditConfirmed(Dialog d) {
    presenter.submitCart();
  }

  private void onProductInfoConfirmed(TransferCart cart, ProductExtend extend, Dialog dialog) {
    if (cart.orderId == 0L) {
      TransferProductDetailActivity.start(getActivity(), extend);
    }
  }

  private void showDeleteProductDialog(long transferOrderProductId) {
    TransferCart cart = cartManager.getCart();
    // While editing an order that has one product left, the delete is refused with a toast and no
    // dialog opens.
    if (cart.isEdit() && cart.productCount == 1) {
      showToast(R.string.del_shopping_cart_product_hint);
      return;
    }

    ChooseDialog.Builder dialog = ChooseDialog.builder(getContext());
    dialog.setMessageRes(R.string.del_transfer_cart_product_tip);
    dialog.setRightListener(d -> {
      onDeleteConfirmed(transferOrderProductId, d);
    });
    dialog.show();
  }

  private void onDeleteConfirmed(long transferOrderProductId, Dialog d) {
    presenter.saveCart(transferOrderProductId);
  }

  @Override public void showCartUpdated(TransferCart cart) {
    // Sets both warehouse pickers from the ids carried by the updated cart.
    warehouseDialog.selectById("local.allot.warehouse_in", cart.toWarehouseId);
    warehouseDialog.selectById("local.allot.warehouse_out", cart.fromWarehouseId);
  }

  @Override public void showDeleted() {
    TransferCheckOutActivity.start(getActivity());
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    visible = true;
  }

  private void replaceProductAt(int position, TransferOrderProduct product) {
    ProductExtend productExtend = adapter.getData().get(position);
    // Swaps only the order-product entity of the existing row, keeping the rest of the
    // ProductExtend, and redraws that row alone.
    if (productExtend != null) {
      productExtend.transferOrderProductEntity = product;
      adapter.notifyItemChanged(position);
    }
  }

  private void showCancelEditDialog() {
    // Confirming the cancel-edit dialog calls presenter.submitCart.
    ChooseDialog.Builder dialog = ChooseDialog.builder(getContext());
    dialog.setMessageRes(R.string.cancel_edit_order_hint);
    dialog.setRightListener(d -> {
      onCancelEditConfirmed(d);
    });
    dialog.show();
  }

  @Override public void showProduct(ProductExtend product, String barCode) {
    // Passes the scanned product and its bar code to ProductHelper with the same module value 3
    // that the add button and search use.
    ProductHelper.handleScanResult(getActivity(), product, barCode, 3, null);
  }

  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Keeps visible in step with show and hide calls so scrollToTop skips hidden fragments.
    visible = !hidden;
  }
}
