/*
 * Shows a paged, filterable product list whose behaviour is chosen by the integer module read from
 * the host activity's intent. The filter view, category choice, sort choice and search text all
 * mutate one shared ProductPageRequest. applyRequest then adds module-specific fields and hands
 * the request to the presenter. The presenter calls back into onDataLoaded, showSummary,
 * setOrderProduct and the print dialogs. Row taps open detail, edit, copy, share, ordering or
 * label-printing screens. Scans and keyboard events are routed through the same request and
 * presenter paths.
 */
package com.cytatix.operator.biz.product.list.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseActivity;
import com.cytatix.operator.base.ScanPerfectFragment;
import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.biz.print.label.LabelPrintCache;
import com.cytatix.operator.biz.print.label.LabelPrintService;
import com.cytatix.operator.biz.print.label.LabelPrintSettingActivity;
import com.cytatix.operator.biz.print.label.UnitChooseDialog;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelActivity;
import com.cytatix.operator.biz.product.ShareProductImageActivity;
import com.cytatix.operator.biz.product.add.AddProductActivity;
import com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyActivity;
import com.cytatix.operator.biz.product.list.ProductListAdapter;
import com.cytatix.operator.biz.product.list.ScanCodeProductActivity;
import com.cytatix.operator.biz.product.list.combo.ComboProductListAdapter;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceActivity;
import com.cytatix.operator.biz.product.productDetail.ProductDetailActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity;
import com.cytatix.operator.biz.transfer.product.TransferProductDetailActivity;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.CommonSelect;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSum;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.scan.KeyEventHandler;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.utils.ActivityUtil;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.SharedPrefsUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.ProductListFilterView;
import com.cytatix.operator.widget.ShadowLayout;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.cytatix.operator.widget.filter.FilterItem;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 产品列表
 */
public class ProductListFragment2 extends ScanPerfectFragment<ProductListPresenter> implements KeyEventHandler.ScanDataListener {

  /**
   * Repository handle; this class uses it for the shopping cart state and the corporation's
   * product price settings.
   */
  @Inject
  DataManager dataManager;
  @Inject
  ProductListPresenter productListPresenter;
  @Inject
  ModuleChecker permissionManager;
  /**
   * Read in updateSummaryText, where the current staff role decides whether the stock value
   * appears.
   */
  @Inject
  SessionManager staffManager;
  /**
   * Its label print setting type picks cloud printing (0) or local printing in addProductToCart.
   */
  @Inject
  PrintManager configManager;

  @BindView(R.id.product_filter_view)
  public ProductListFilterView productListFilterView;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.root)
  RelativeLayout root;
  @BindView(R.id.bt_batch)
  ShadowLayout btBatch;
  @BindView(R.id.print_label)
  ShadowLayout btPrintLabel;
  @BindView(R.id.line)
  View line;
  @BindView(R.id.ll_empty)
  LinearLayout llEmpty;
  @BindView(R.id.hint)
  TextView hint;

  /**
   * Floating multiple-choice bar; its alpha fades while scrolling and it hides when a row's swipe
   * menu opens.
   */
  @BindView(R.id.ll_multiple_choice)
  LinearLayout llMultipleChoice;

  @BindView(R.id.iv_empty_image)
  ImageView ivEmptyImage;

  /**
   * Adapter currently attached to the RecyclerView; it may be a ProductListAdapter, a
   * ComboProductListAdapter or productAdapter, and setAdapter can swap it later.
   */
  private BaseQuickAdapter<ProductExtend, ?> listAdapter;
  /**
   * Only non-null when initListeners falls through to the default module branch, so callers check
   * it before use.
   */
  private BaseProductListAdapter productAdapter;


  private boolean fragmentVisible;
  /**
   * Current alpha of the multiple-choice bar; onScrolled lowers it and resetMultipleChoiceAlpha
   * restores it.
   */
  private float listAlphaValue = 1f;
  /** 是否需要自动添加产品 */
  private boolean needAutoAddProduct;
  /**
   * Kept up to date by the immersion bar keyboard listener and read on touch to hide the soft
   * keyboard while dragging.
   */
  private boolean keyboardVisible;
  /**
   * Result flag of the last page, stored by onDataLoaded and checked by onRefresh.
   */
  private boolean hasMoreData = true;
  /**
   * Shared request object; filter callbacks edit it in place and loadProducts/applyRequest replace
   * it.
   */
  private ProductPageRequest productRequest;
  /**
   * Used instead of productRequest for paging between loadSecondaryRequest and the next
   * applyRequest.
   */
  private ProductPageRequest secondaryRequest;
  private boolean usingSecondaryRequest = false;
  /**
   * Pending one-second timer that restores the bar alpha; disposed as soon as scrolling resumes.
   */
  private Disposable scrollDelayDisposable;
  private boolean needComboFilter = true;
  /**
   * True only while the multiple-choice bar is shown, which gates all scroll-driven alpha changes
   * and the swipe listener.
   */
  private boolean visibleToUser = false;
  /**
   * Warehouse chosen in the filter, copied into the request's warehouseId on every applyRequest (0
   * when null).
   */
  private Warehouse selectedWarehouse = null;
  /**
   * Sort choice applied in applyRequest; null falls back to createTime descending.
   */
  private SortableOptionItem sortOption = null;
  private FilterStateListener filterListener;
  private TextView summaryText;
  private TextView viewingStatisticsText;
  private View summaryView;

  /** 适配器显示的产品是否携带数量加减布局 */
  private boolean showAddQtyView;
  private boolean selectModeActive;
  private boolean selectProductMode;
  private int moduleType;
  /**
   * Index into the product's unitList for the label being printed, shared between the unit dialogs
   * and addProductToCart.
   */
  private int selectedUnitIndex;
  /**
   * Total reported with the last loaded page, exposed through getCurrentTotal.
   */
  private double currentTotal;
  /**
   * Set when initKeyboardListener runs before views are bound, so initListeners can replay it.
   */
  private boolean pendingKeyboardInit;

  /**
   * Fades the multiple-choice bar while scrolling and fades it back one second after the list
   * comes to rest.
   */
  RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);
      // interval(1s).take(1) emits once and then completes, so the completion callback resets the
      // alpha after one idle second; errors reset it too.
      if (visibleToUser && newState == RecyclerView.SCROLL_STATE_IDLE) {
        // 停止滚动一秒后恢复多选按钮的透明度
        scrollDelayDisposable =
            Observable.interval(1, TimeUnit.SECONDS).take(1).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                aLong -> {
                },
                throwable -> resetMultipleChoiceAlpha(), () -> resetMultipleChoiceAlpha()
            );
      }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);
      if (!visibleToUser) {
        return;
      }
      // Any scroll cancels a pending restore, so the bar stays faded while the user keeps moving.
      if (scrollDelayDisposable != null) {
        scrollDelayDisposable.dispose();
        scrollDelayDisposable = null;
      }
      if (listAlphaValue != 0) {
        // Each scroll step removes |dy|/200 of opacity; for example dy = 50 gives 0.25, so a bar
        // at 1.0 drops to 0.75.
        listAlphaValue -= (Math.abs(dy) / 200f);
      }
      llMultipleChoice.setAlpha(listAlphaValue);
    }
  };
  BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      // Position counts from the adapter's data, so a header view does not shift it here.
      ProductExtend extend = listAdapter.getItem(position);
      onItemClicked(view, extend);
    }
  };

  /**
   * Hides the multiple-choice bar while a swipe menu is open, so it does not cover the row
   * buttons.
   */
  SwipeMenuLayout.OnSlideListener swipeMenuListener = new SwipeMenuLayout.OnSlideListener() {
    @Override
    public void open() {
      if (llMultipleChoice != null && visibleToUser) {
        llMultipleChoice.setVisibility(View.GONE);
      }
    }

    @Override
    public void close() {
      if (llMultipleChoice != null && visibleToUser) {
        llMultipleChoice.setVisibility(View.VISIBLE);
      }
    }
  };

  @Override
  public boolean needsInjection() {
    return true;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_product_list2;
  }

  @Override
  public KeyEventHandler.ScanDataListener createScanCallback() {
    return this;
  }

  // 扫描事件分发
  @Override
  public void onData(String barcode) {
    // Module 8 ignores every scan.
    if (moduleType == 8) {
      return;
    }

    // In the search screen of module 6 the barcode becomes search text, and needAutoAddProduct
    // lets onDataLoaded offer to create the product if nothing matches.
    if (moduleType == 6 && getActivity() instanceof SearchActivity) {
      needAutoAddProduct = true;
      ((SearchActivity) getActivity()).setSearchText(barcode);
    } else {
      // In every other case the presenter looks the barcode up directly.
      presenter.loadProductByBarcode(barcode);
    }
  }

  @Override
  protected ProductListPresenter createPresenter() {
    return productListPresenter;
  }

  @Override
  public void initListeners() {
    // The module number selects the adapter, the next page opened on row taps, the request fields
    // and the summary contents.
    moduleType = getActivity().getIntent().getIntExtra("module", -1);
    final Activity activity = getActivity();
    selectProductMode = Objects.requireNonNull(activity).getIntent().getBooleanExtra("select_Product", false);
    // 未传入模块时根据所在页面确定
    if (moduleType == -1) {
      if (getActivity() instanceof WarehouseActivity) {
        moduleType = 2;
      } else {
        moduleType = 6;
        presenter.setCreateTimeSort(true);
      }
    }
    presenter.setListType(moduleType);
    showAddQtyView = getActivity().getIntent().getBooleanExtra("show_add_qty_view", false);

    // In module 1, a visitor cart without cashier authority never shows the quantity controls.
    if (moduleType == 1 && !AuthorityUtils.hasCashierAuthority() && dataManager.getOrderManager()
        .getShoppingCart().isVisitor()) {
      showAddQtyView = false;
    }

    ivEmptyImage.setImageResource(R.mipmap.no_search_results);
    // Module 6 uses ProductListAdapter with swipe menus and module 7 uses the combo adapter; other
    // modules leave listAdapter null and get the shared BaseProductListAdapter below.
    switch (moduleType) {
      case 6:
        ProductListAdapter adapter = new ProductListAdapter();
        adapter.setSwipeListener(swipeMenuListener);
        setAdapter(adapter, false);
        break;
      case 7:
        setAdapter(new ComboProductListAdapter(selectProductMode), false);
        break;
      default:
        break;
    }
    if (listAdapter == null) {
      productAdapter = new BaseProductListAdapter(presenter, showAddQtyView, selectProductMode, moduleType);
      productAdapter.setSwipeListener(swipeMenuListener);
      productAdapter.setOnItemClickListener(itemClickListener);
      listAdapter = productAdapter;
    }

    // setHasFixedSize is safe here because rows change content, not the RecyclerView's own size.
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setHasFixedSize(true);
    recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
    recyclerView.setAdapter(listAdapter);

    // Must follow adapter creation because initSummaryView adds the header to listAdapter.
    initSummaryView();
    initRefreshLayout();
    updateMultipleChoiceVisibility();

    // Replays a keyboard-listener request that arrived before recyclerView was bound.
    if (pendingKeyboardInit) {
      initKeyboardListener();
    }
    // Select-product mode hides the filter bar and multiple-choice bar; visibleToUser is cleared
    // after updateMultipleChoiceVisibility may have set it.
    if (!selectProductMode) {
      initFilterView();
      // Restores the last persisted sort and warehouse so the first applyRequest uses them.
      sortOption = productListFilterView.getLastSelectSortKey();
      selectedWarehouse = productListFilterView.getLastSelectWarehouse();
    } else {
      line.setVisibility(View.GONE);
      productListFilterView.setVisibility(View.GONE);
      llMultipleChoice.setVisibility(View.GONE);
      visibleToUser = false;
    }

    // Only module 6 shows the one-time guide highlighting the batch button.
    if (moduleType == 6) {
      showGuideOverlay("guide_product_batch", "product_guide", R.layout.layout_of_product_batch_guide,
          btBatch);
    }
  }

  private void initFilterView() {
    // Wires filter bar callbacks; each one notifies filterListener with an index (0 category, 1
    // sort, 2 filter) before changing the request.
    productListFilterView.setFilterMode(moduleType, selectProductMode, needComboFilter);
    productListFilterView.setOnItemSelectListener(new ProductListFilterView.OnItemSelectListener() {
      @Override
      public void onCategorySelected(Category category) {
        if (filterListener != null) {
          filterListener.onFilterChanged(0);
        }
        // Category id -4 is treated the same as clearing the category.
        if (category == null || category.categoryId != -4) {
          applyCategoryFilter(category);
        } else {
          applyCategoryFilter(null);
        }
      }

      @Override
      public void onSortSelected(SortableOptionItem sort) {
        if (filterListener != null) {
          filterListener.onFilterChanged(1);
        }
        sortOption = sort;
        loadProducts(productRequest);
        // Persists the sort so the next visit restores it through getLastSelectSortKey.
        LocalManager.getInstance().saveObjectWithScope("local.product.sortKey", sortOption, false);
      }

      @Override
      public void onFilterDismissed() {
        listAdapter.notifyDataSetChanged();
      }

      @Override
      public void onFilterChanged(List<FilterItem> filterList) {
        if (filterListener != null) {
          filterListener.onFilterChanged(2);
        }
        // Each filter category clears its own request fields first, so unselected filters drop out
        // of the request.
        for (FilterItem filterItem : filterList) {
          switch (filterItem.getCategory()) {
            case 1: {
              // Price range: an empty text bound stays null, so "10" to "" filters by minimum
              // only.
              productRequest.minPrice = null;
              productRequest.maxPrice = null;
              CommonSelect commonSelect = (CommonSelect) filterItem.getData().get(0);
              if (!TextUtils.isEmpty(commonSelect.getContent1())) {
                productRequest.minPrice = NumberUtils.parseDouble(commonSelect.getContent1());
              }
              if (!TextUtils.isEmpty(commonSelect.getContent2())) {
                productRequest.maxPrice = NumberUtils.parseDouble(commonSelect.getContent2());
              }
              break;
            }
            case 2: {
              productRequest.closeFlag = 0;
              long oldOpenFlag = 0;
              // Keeps only the value 2 part of openFlag, which applyCategoryFilter adds for
              // category 2, and remembers it in oldOpenFlag.
              if (productRequest.openFlag == 2 || productRequest.openFlag == 3) {
                productRequest.openFlag = 2;
                oldOpenFlag = productRequest.openFlag;
              } else {
                productRequest.openFlag = 0;
              }
              boolean bothSelected = true;
              // Type 0 sets closeFlag and type 1 adds 1 to openFlag; with openFlag 2 and only type
              // 1 selected, openFlag becomes 3.
              for (Object commonSelect : filterItem.getData()) {
                if (((CommonListSelect) commonSelect).getSelected()) {
                  switch (((CommonListSelect) commonSelect).getType()) {
                    case 0:
                      productRequest.closeFlag = 1;
                      break;
                    case 1:
                      productRequest.openFlag += 1;
                      break;
                  }
                } else {
                  bothSelected = false;
                }
              }
              // When every option is selected the choices cancel out: closeFlag returns to 0 and
              // openFlag to the kept category value.
              if (bothSelected) {
                productRequest.closeFlag = 0;
                productRequest.openFlag = oldOpenFlag;
              }
              break;
            }
            case 3: {
              // syncStatus becomes 0 for type -9 and 1 otherwise; the last selected option wins,
              // and none or all selected leave it null.
              productRequest.syncStatus = null;
              boolean bothSelected = true;
              for (Object commonSelect : filterItem.getData()) {
                if (((CommonListSelect) commonSelect).getSelected()) {
                  productRequest.syncStatus = (((CommonListSelect) commonSelect).getType() == -9 ? 0 : 1);
                } else {
                  bothSelected = false;
                }
              }
              if (bothSelected) {
                productRequest.syncStatus = null;
              }
              break;
            }
            case 4: {
              // Same rule as syncStatus, with type -11 giving 0.
              productRequest.batchStatus = null;
              boolean bothSelected = true;
              for (Object commonSelect : filterItem.getData()) {
                if (((CommonListSelect) commonSelect).getSelected()) {
                  productRequest.batchStatus = (((CommonListSelect) commonSelect).getType() == -11 ? 0 : 1);
                } else {
                  bothSelected = false;
                }
              }
              if (bothSelected) {
                productRequest.batchStatus = null;
              }
              break;
            }
            case 5: {
              productRequest.sourceType.clear();
              for (Object commonSelect : filterItem.getData()) {
                if (((CommonListSelect) commonSelect).getSelected()) {
                  // Selecting type 5 also adds source type 2, so one option covers both values.
                  productRequest.sourceType.add(((CommonListSelect) commonSelect).getType());
                  if (((CommonListSelect) commonSelect).getType() == 5) {
                    productRequest.sourceType.add(2);
                  }
                }
              }
              break;
            }
            case 6: {
              // Only the first selected warehouse is used; its id (or 0L when none) is persisted
              // for the next visit.
              selectedWarehouse = null;

              for (SelectableItem group : (List<SelectableItem>) (List) filterItem.getData()) {
                if (group.getSelected()) {
                  selectedWarehouse = (Warehouse) group;
                  break;
                }
              }
              LocalManager.getInstance()
                  .saveObjectWithScope("local.product.list", selectedWarehouse != null ? selectedWarehouse.warehouseId : 0L,
                      false);
              break;
            }
            case 7: {
              // Stock range follows the same empty-means-null rule as the price range.
              productRequest.minStock = null;
              productRequest.maxStock = null;
              CommonSelect commonSelect = (CommonSelect) filterItem.getData().get(0);
              if (!TextUtils.isEmpty(commonSelect.getContent1())) {
                productRequest.minStock = NumberUtils.parseDouble(commonSelect.getContent1());
              }
              if (!TextUtils.isEmpty(commonSelect.getContent2())) {
                productRequest.maxStock = NumberUtils.parseDouble(commonSelect.getContent2());
              }
              break;
            }
            case 8: {
              productRequest.productBrand.clear();
              for (SelectableItem brand : (List<SelectableItem>) (List) filterItem.getData()) {
                if (brand.getSelected()) {
                  productRequest.productBrand.add(brand.getTitle());
                }
              }
              break;
            }
            case 9: {
              productRequest.productManufacturer.clear();
              for (SelectableItem manufacturer : (List<SelectableItem>) (List) filterItem.getData()) {
                if (manufacturer.getSelected()) {
                  productRequest.productManufacturer.add(manufacturer.getTitle());
                }
              }
              break;
            }
            default:
              break;
          }
        }
        // One reload after all filter categories are applied, not one per category.
        loadProducts(productRequest);
      }
    });
  }

  private void initSummaryView() {
    // Summary header holds either the statistics text or a link that triggers the statistics
    // request.
    summaryView = getLayoutInflater().inflate(R.layout.view_product_list_summary, null);
    summaryText = summaryView.findViewById(R.id.tv_summary);
    viewingStatisticsText = summaryView.findViewById(R.id.tv_viewing_statistics);
    viewingStatisticsText.setOnClickListener(ProductListFragment2.this::onViewingStatisticsClick);
    // 如果不是选择商品界面才有表头
    if (!selectProductMode) {
      // The header is not added in select-product mode, but the views still exist, so onDataLoaded
      // and showSummary can touch them.
      listAdapter.addHeaderView(summaryView);
    }
  }

  public void updateMultipleChoiceVisibility() {
    // Only modules 1 and 6 outside select mode show the multiple-choice bar; the batch button
    // needs one of the product authorities or cashier authority.
    if (!selectModeActive && (moduleType == 1 || moduleType == 6)) {
      visibleToUser = true;
      llMultipleChoice.setVisibility(View.VISIBLE);
      if (AuthorityUtils.canProduct(2L) || AuthorityUtils.canProduct(4L) ||
          AuthorityUtils.canProduct(8L) || AuthorityUtils.hasCashierAuthority()) {
        btBatch.setVisibility(View.VISIBLE);
      } else {
        btBatch.setVisibility(View.GONE);
      }
      if (moduleType == 6) {
        btPrintLabel.setVisibility(View.VISIBLE);
      }
    }
  }

  public void setSelectMode(boolean mode) {
    selectModeActive = mode;
    // Entering select mode hides the bar and restores the filter state from the same intent extras
    // that openMultipleChoicePage writes.
    if (mode && llMultipleChoice != null) {
      visibleToUser = false;
      llMultipleChoice.setVisibility(View.GONE);
    }
    if (mode && productListFilterView != null) {
      Category category = (Category) SerializeUtil.deserialize(getActivity().getIntent().getByteArrayExtra("choose_category"));
      List<FilterItem> filterList = (List<FilterItem>) SerializeUtil
          .deserialize(getActivity().getIntent().getByteArrayExtra("filter_entity_list"));
      productListFilterView.restoreFilterState(category, filterList);
    }
  }

  public void setNeedComboFilter(boolean needComboFilter) {
    // Stored so initFilterView and applyCategoryFilter can use it, and pushed to the filter view
    // right away if it is already bound.
    this.needComboFilter = needComboFilter;
    if (productListFilterView != null) {
      productListFilterView.setNeedComboProductFilter(needComboFilter);
    }
  }

  private void onRefresh(RefreshLayout refreshLayout) {
    // Pull-to-refresh reloads only while the last page reported more data; otherwise it just calls
    // refreshLayout.finishRefresh(). Both refresh and load-more follow the secondary request after
    // loadSecondaryRequest, until the next applyRequest.
    if (hasMoreData) {
      // Page request flag false here, against true in onLoadMore.
      if (!usingSecondaryRequest) {
        presenter.loadProducts(productRequest, false);
      } else {
        presenter.loadSecondProducts(secondaryRequest, false);
      }
    } else {
      refreshLayout.finishRefresh();
    }
  }

  private void onLoadMore(RefreshLayout refreshLayout) {
    if (!usingSecondaryRequest) {
      presenter.loadProducts(productRequest, true);
    } else {
      presenter.loadSecondProducts(secondaryRequest, true);
    }
  }

  /**
   * Load-more is enabled here and later switched by onDataLoaded from the server's has-more flag.
   * Pulling down is wired to onLoadMore and the load-more gesture to onRefresh.
   */
  private void initRefreshLayout() {
    refreshLayout.setEnableLoadMore(true);
    refreshLayout.setOnRefreshListener(ProductListFragment2.this::onLoadMore);
    refreshLayout.setOnLoadMoreListener(ProductListFragment2.this::onRefresh);
  }

  /** 统计当前可查看范围数据 */
  private void onViewingStatisticsClick(View view) {
    // Statistics use the current request, so they cover the same filtered range as the list.
    presenter.loadProductSum(productRequest, moduleType);
  }

  // 引导只在第一次进入时显示
  private void showGuideOverlay(final String preferenceKey, String tag, final @LayoutRes int resId, final View view) {
    // Shown once per preference key: the flag is written right after the guide is shown.
    if (SharedPrefsUtil.getDefaultPreferences().getBoolean(preferenceKey, false)) {
      return;
    }
    final com.app.hubert.guide.model.HighlightOptions.Builder builder = new com.app.hubert.guide.model.HighlightOptions.Builder();
    builder.setRelativeGuide(new com.app.hubert.guide.model.RelativeGuide(resId, Gravity.TOP, -getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_4)) {
      @Override
      protected void offsetMargin(com.app.hubert.guide.model.RelativeGuide.MarginInfo offsets, ViewGroup parent, View item) {
        super.offsetMargin(offsets, parent, item);
        // The guide text is placed so its left edge sits dp_200 in from the screen's right edge.
        offsets.leftMargin = com.app.hubert.guide.util.ScreenUtils.getScreenWidth((Context) Objects.requireNonNull(ProductListFragment2.this.getActivity()))
            - ProductListFragment2.this.getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_200);
      }
    });
    final com.app.hubert.guide.model.HighlightOptions guideConfig = builder.build();

    final com.app.hubert.guide.core.Builder guideBuilder = com.app.hubert.guide.NewbieGuide.with(getActivity());
    guideBuilder.setLabel(tag);
    guideBuilder.alwaysShow(true);
    guideBuilder.anchor(Objects.requireNonNull(getActivity()).getWindow().getDecorView());
    final com.app.hubert.guide.model.GuidePage highlightOptions = com.app.hubert.guide.model.GuidePage.newInstance();
    highlightOptions
        .addHighLightWithOptions(view, com.app.hubert.guide.model.HighLight.Shape.CIRCLE, getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_4), 0, guideConfig);
    highlightOptions.setEverywhereCancelable(true);
    guideBuilder.addGuidePage(highlightOptions);
    guideBuilder.show();
    SharedPrefsUtil.getDefaultPreferences().edit().putBoolean(preferenceKey, true).apply();
  }

  @OnClick({ R.id.bt_batch, R.id.print_label })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.bt_batch:
        openMultipleChoicePage();
        break;
      case R.id.print_label: {
        Intent i = new Intent(getActivity(), SearchActivity.class);
        // Carries the current combo filter into the batch label search, which is started as module
        // 8, the module whose scans onData ignores.
        i.putExtra("combo", productRequest.combineType);
        SearchActivity.startSearch(i, getActivity(), SearchActivity.SearchType.BATCH_PRINT_LABEL, 8, false);
      }
      break;
      default:
        break;
    }
  }

  /** 打开多选页面 */
  private void openMultipleChoicePage() {
    Intent intent = new Intent(getActivity(), ProductMultipleChoiceActivity.class);
    intent.putExtra("module", moduleType);
    // Passes the current request, filter list and category so the multiple-choice page can open
    // with the same filters.
    intent.putExtra("product_list_request", SerializeUtil.serialize(productRequest));
    if (!selectProductMode) {
      intent.putExtra("filter_entity_list", SerializeUtil.serialize(productListFilterView.getFilterEntityList()));
    }
    Category category = productListFilterView.getLastCategory();
    if (category != null) {
      intent.putExtra("choose_category", SerializeUtil.serialize(category));
    }
    startActivity(intent);
  }

  /**
   * 将筛选后的分类添加到请求内
   *
   * @param category 分类
   */
  private void applyCategoryFilter(Category category) {
    // Resets the category-related request fields before applying the new choice, keeping only the
    // value 1 part of openFlag (1 or 3 becomes 1, anything else 0).
    productRequest.category = 0;
    productRequest.stockStatus = 0;
    productRequest.categoryIds.clear();
    if (productRequest.openFlag == 1 ||
        productRequest.openFlag == 3) {
      productRequest.openFlag = 1;
    } else {
      productRequest.openFlag = 0;
    }
    // Without the combo filter option, modules 1 and 6 list combineType 0 and others 1;
    // applyRequest later overrides this to 1 for modules 2, 3, 4, 5 and 7.
    if (needComboFilter) {
      productRequest.combineType = (moduleType == 1 ||
          moduleType == 6) ? 0 : 1;
    }

    if (category != null) {
      // Ids above 100 are real category ids. Id -1 is copied into category. Ids 2 and 64 only
      // change openFlag or combineType; for example, openFlag 1 plus id 2 gives 3.
      if (category.categoryId > 100) {
        productRequest.category = 1;
        productRequest.categoryIds.add(category.categoryId);
      } else if (category.categoryId != -1) {
        switch ((int) category.categoryId) {
          case 2: {
            productRequest.openFlag += 2;
            break;
          }
          case 64: {
            productRequest.combineType = 2;
            break;
          }
          default:
            break;
        }
      } else {
        productRequest.category = category.categoryId;
      }
    }
    loadProducts(productRequest);
  }

  /** 响应每项的点击事件 */
  public void onItemClicked(View view, ProductExtend productExtend) {
    if (productExtend == null) {
      return;
    }
    // 系统商品禁止编辑
    if (productExtend.product.sysStatus == 1) {
      return;
    }
    // Dispatches on the tapped child view; the whole row goes to details in module 6 and to the
    // ordering page of the module otherwise.
    switch (view.getId()) {
      case R.id.root: {
        if (moduleType == 6) {
          // 跳到商品详情页
          startActivity(
              new Intent(getActivity(), ProductDetailActivity.class).putExtra("product_id", productExtend.product.productId));
        } else {
          openOrderPlacing(productExtend, 0);
        }
        break;
      }
      case R.id.ll_multiple_choice: {
        openMultipleChoicePage();
        break;
      }
      case R.id.tv_edit: {
        Intent intent = new Intent(getActivity(), AddProductActivity.class);
        intent.putExtra("product_id", productExtend.product.productId);
        intent.putExtra("module", moduleType);
        intent.putExtra("add_product", false);
        startActivity(intent);
        break;
      }
      case R.id.tv_copy: {
        Intent intent = new Intent(getActivity(), AddProductActivity.class);
        intent.putExtra("product_id", productExtend.product.productId);
        intent.putExtra("module", moduleType);
        intent.putExtra("add_product", true);
        startActivity(intent);
        break;
      }
      case R.id.tv_wechat_share: {
        Intent intent = new Intent(getActivity(), ShareProductImageActivity.class);
        intent.putExtra("product", SerializeUtil.serialize(productExtend.product));
        startActivity(intent);
        break;
      }
      case R.id.tv_same_product_order: {
        // 选定产品直接下单
        ProductExtend newProductExtend = SerializeUtil.deepCopy(productExtend);
        // 下单时不带之前的订单数据
        newProductExtend.saleProduct = null;
        Intent intent = new Intent(getActivity(), OrderPlacingActivity.class);
        intent.putExtra("productExtend", SerializeUtil.serialize(newProductExtend));
        intent.putExtra("sameProduct", 1);
        intent.putExtra("force", 0);
        startActivity(intent);
        break;
      }
      case R.id.tv_label_print: {
        printLabel(productExtend);
        break;
      }
      default:
        break;
    }
  }

  public void printLabelInfo(printer.model.PrintData printData) {
    Intent intent = new Intent(getActivity(), LabelPrintService.class);
    Bundle bundle = new Bundle();
    // The print data is cached in LabelPrintCache and only its numeric key travels in the service
    // intent, with handle_type 2.
    bundle.putInt("handle_type", 2);
    bundle.putLong("print_info_key", LabelPrintCache.getInstance().cacheCallback(printData));
    intent.putExtras(bundle);
    getActivity().startService(intent);
  }

  private void openOrderPlacing(ProductExtend productExtend, int intent) {
    if (productExtend == null) {
      return;
    }
    // Outside a draft cart, a row whose cart line has a non-zero conflictStatus cannot be edited.
    if (productExtend.saleProduct != null && !dataManager.getOrderManager().getShoppingCart().isDraft()) {
      if (productExtend.saleProduct.conflictStatus != 0) {
        showToast(R.string.edit_shopping_cart_product_error1);
        return;
      }
    }

    // Target page by module: 2 stock order, 3 transfer detail, 7 combo quantity, anything else
    // sale order placing.
    Class<?> nextPage = OrderPlacingActivity.class;
    if (moduleType == 2) {
      nextPage = StockOrderPlacingActivity.class;
    } else if (moduleType == 3) {
      nextPage = TransferProductDetailActivity.class;
    } else if (moduleType == 7) {
      nextPage = ComboProductQtyActivity.class;
    }

    Intent starter = new Intent(getActivity(), nextPage);
    starter.putExtra("force", intent);
    if (getActivity() instanceof ScanCodeProductActivity) {
      starter.putExtra("barcode", ((ScanCodeProductActivity) getActivity()).getBarcode());
    }
    // Combo pages receive only the product id; other pages receive the whole serialized
    // ProductExtend.
    if (moduleType != 7) {
      starter.putExtra("productExtend", SerializeUtil.serialize(productExtend));
    } else {
      starter.putExtra("product_id", productExtend.product.productId);
    }

    if (moduleType == 1) {
      starter.putExtra("warehouseId", productRequest != null ? productRequest.warehouseId : 0L);
    }
    startActivity(starter);
  }

  private void resetMultipleChoiceAlpha() {
    if (!visibleToUser || llMultipleChoice == null) {
      return;
    }
    // Resting alpha is 0.8 from API 21 up and fully opaque below that.
    if (Build.VERSION.SDK_INT >= 21) {
      listAlphaValue = 0.8f;
    } else {
      listAlphaValue = 1f;
    }
    llMultipleChoice.setAlpha(listAlphaValue);
  }

  /** 更新列表项关联的订单商品数据 */
  public void setOrderProduct(Object object, int position, int from) {
    setOrderProductWithPayload(object, position, from, false);
  }

  public void setOrderProductWithPayload(Object object, int position, int from, boolean openSearchPage) {
    final ProductExtend productExtend = productAdapter.getItem(position);
    if (productExtend != null) {
      // from 1 stores a sale line; other sources are matched by type. A null object clears all
      // three links, so the row shows no order data.
      if (from == 1) {
        productExtend.saleProduct = (SaleOrderData) object;
      } else if (object instanceof StockOrderProduct) {
        productExtend.stockOrderProduct = (StockOrderProduct) object;
      } else if (object instanceof TransferOrderProduct) {
        productExtend.transferOrderProductEntity = (TransferOrderProduct) object;
      }
      if (object == null) {
        productExtend.saleProduct = null;
        productExtend.stockOrderProduct = null;
        productExtend.transferOrderProductEntity = null;
      }
      // Rows without quantity controls or with cleared data get a full rebind. Otherwise a
      // "payload" refresh updates only the quantity part, and it is skipped when openSearchPage is
      // true.
      if (object == null || !showAddQtyView) {
        productAdapter.refreshNotifyItemChanged(position);
      } else if (!openSearchPage) {
        productAdapter.refreshItem(position, "payload");
      }
    }
  }

  @Override
  public void onDestroyView() {
    // Releases the filter view before the superclass tears down the view hierarchy.
    if (productListFilterView != null) {
      productListFilterView.release();
    }
    super.onDestroyView();
  }

  private void printLabel(final ProductExtend productExtend) {
    if (productExtend == null) {
      return;
    }

    // A true result from checkPrinterSetup stops here before any dialog is shown.
    if (LabelPrintCache.getInstance().checkPrinterSetup(getContext())) {
      return;
    }

    // Products with bit 0x100 of productStatus go to the batch label page instead of the unit and
    // count dialog.
    if ((productExtend.product.productStatus & 0x100L) != 0) {
      startActivity(new Intent(getContext(), BatchPrintLabelActivity.class).putExtra("product_id", productExtend.product.productId));
      return;
    }

    // 默认选中商品的默认单位
    selectedUnitIndex = productExtend.product.productDefaultUnitIndex;

    final UnitChooseDialog.Builder builder = UnitChooseDialog.builder(getActivity());
    if (productExtend.product.unitList != null) {
      builder.setUnit(productExtend.product.unitList.get(selectedUnitIndex).getTitle());
    }
    builder.setConfirmListener((dialog, printNumStr) -> onPrintNumConfirmed(productExtend, dialog, printNumStr));
    builder.setUnitSelectListener(dialog -> showUnitListDialog(productExtend, dialog));
    // The unit picker is hidden when the product has no unit list or only one unit.
    builder.setUnitGroupHidden(productExtend.product.unitList == null || productExtend.product.unitList.size() <= 1);
    builder.setCancelable(false);
    builder.show();
  }

  private void showUnitListDialog(final ProductExtend productExtend, Dialog dialog) {
    showUnitChooseDialog((UnitChooseDialog) dialog, productExtend);
  }

  private void openLabelPrintSetting(Dialog dialog) {
    if (AuthorityUtils.hasCommonAuthority(2L)) {
      startActivity(new Intent(getContext(), LabelPrintSettingActivity.class));
    } else {
      ToastUtils.showShortToastText(getString(R.string.no_print_setting_authority));
    }
  }

  public void showConfigPrinterDialog(int code) {
    ChooseDialog.Builder builder = ChooseDialog.builder(activity);
    builder.setTitle(getString(R.string.config_label_printer_first));
    builder.setLeftText(getString(R.string.dialog_cancel));
    builder.setRightText(getString(R.string.goto_setting));
    builder.setRightListener(dialog -> openLabelPrintSetting(dialog));
    builder.setCancelable(false);
    builder.show();
  }

  private void showUnitChooseDialog(final UnitChooseDialog dialog, final ProductExtend productExtend) {
    // Works on a deep copy so marking the current unit selected does not change the product's own
    // unit list.
    List<SelectableItem> selectableItems = new ArrayList<>(SerializeUtil.deepCopy(productExtend.product.unitList));
    selectableItems.get(selectedUnitIndex).setSelected(true);

    BottomListDialog<SelectableItem> dialog2 = new BottomListDialog<>(getContext(), selectableItems,
        getString(R.string.config_label_print_unit_title), R.style.BottomDialog);
    dialog2.setOnSelectListener((position, entity) -> onUnitItemSelected(dialog, productExtend, position, entity));
    dialog2.show();
  }

  private void onUnitItemSelected(UnitChooseDialog dialog, ProductExtend productExtend, int index, SelectableItem item) {
    setSelectedUnit(dialog, productExtend, index);
  }

  private void onPrintNumConfirmed(ProductExtend productExtend, Dialog dialog, String printNumStr) {
    // Accepts counts from 1 to printInterval; with an interval of 50, "0" and "51" show the hint
    // while "3" prints three labels.
    int printInterval = LabelPrintCache.getInstance().getPrintInterval();

    if (TextUtils.isEmpty(printNumStr) || Integer.parseInt(printNumStr) == 0 || Integer.parseInt(printNumStr) > printInterval) {
      ToastUtils.showShortToastText(getString(R.string.print_num_hint_format, printInterval));
      return;
    }
    if (AuthorityUtils.hasCommonAuthority(2L)) {
      addProductToCart(productExtend, Integer.parseInt(printNumStr));
    } else {
      ToastUtils.showShortToastText(getString(R.string.no_print_setting_authority));
    }
    // The dialog closes after a valid count even without print authority, but stays open on an
    // invalid count so the user can correct it.
    dialog.dismiss();
  }

  private void addProductToCart(ProductExtend productExtend, int labelPrintCount) {
    // Setting type 0 sends the job through cloud printing; any other type uses local printing,
    // both with the chosen unit index.
    if (configManager.getLabelPrintSettingType() == 0) {
      presenter.printCloudLabel(selectedUnitIndex, productExtend, labelPrintCount);
    } else {
      presenter.printLabel(selectedUnitIndex, productExtend, labelPrintCount);
    }
  }

  private void setSelectedUnit(UnitChooseDialog dialog, ProductExtend productExtend, int index) {
    selectedUnitIndex = index;
    dialog.setUnit(productExtend.product.unitList.get(selectedUnitIndex).getTitle());
  }

  public void refreshItemAt(int position, boolean notifyGrandTotal) {
    // A position of -1 means there is no row to refresh.
    if (position != -1) {
      productAdapter.notifyItemChanged(position);
    }
  }

  public void notifyAdapterChanged() {
    // Notifies whichever adapter is attached, unlike notifyAdapterDataChanged, which touches only
    // productAdapter.
    Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
  }

  @SuppressLint("ClickableViewAccessibility")
  public void initKeyboardListener() {
    if (recyclerView != null) {
      ((BaseActivity) getActivity()).getImmersionBar().keyboardEnable(true).setOnKeyboardListener((b, i) -> onKeyboardVisibilityChanged(b,
          i)).init();

      // Returning false in onRecyclerTouch lets the RecyclerView still handle the drag after the
      // keyboard is hidden.
      recyclerView.setOnTouchListener((v, event) -> onRecyclerTouch(v, event));
    } else {
      pendingKeyboardInit = true;
    }
  }

  private void onKeyboardVisibilityChanged(boolean visible, int keyboardHeight) {
    keyboardVisible = visible;
  }

  private boolean onRecyclerTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_MOVE && keyboardVisible) {
      ViewUtils.hideKeyboard(getActivity());
    }
    return false;
  }

  public void replaceAdapter(BaseQuickAdapter<ProductExtend, ?> adapter) {
    setAdapter(adapter, true);
  }

  public void setAdapter(BaseQuickAdapter<ProductExtend, ?> adapter, boolean replace) {
    // When replacing, the summary header moves from the old adapter to the new one so it appears
    // only once.
    if (replace && listAdapter != null) {
      listAdapter.removeAllHeaderView();
    }
    listAdapter = adapter;
    if (replace && summaryView != null) {
      adapter.addHeaderView(summaryView);
    }
    // Row clicks are wired only when the adapter has no child-click listener of its own.
    if (adapter.getOnItemChildClickListener() == null) {
      listAdapter.setOnItemClickListener(itemClickListener);
    }
    recyclerView.setAdapter(adapter);
  }

  public void scrollToTop() {
    if (recyclerView != null) {
      recyclerView.scrollToPosition(0);
    }
  }

  public void onSearchTextChanged(ProductPageRequest productPageRequest) {
    String keyWords = productPageRequest.searchText;
    if (productAdapter != null) {
      productAdapter.setKeyword(keyWords);
    } else if (listAdapter != null && listAdapter instanceof ProductListAdapter) {
      ((ProductListAdapter) listAdapter).setKeyword(keyWords);
    }
    // A null keyword clears the list through onDataLoaded(null), which hides the empty view
    // instead of showing "no results".
    if (keyWords == null) {
      onDataLoaded(null, false, 0, true);
    } else {
      loadProducts(productPageRequest);
    }
  }

  public void setFragmentVisible(boolean becomesVisible) {
    this.fragmentVisible = becomesVisible;
  }

  public void onDataLoaded(List<ProductExtend> extendList, boolean hasMoreToLoad, double total, boolean needShowNoTip) {
    hasMoreData = hasMoreToLoad;
    currentTotal = total;
    refreshLayout.setEnableLoadMore(hasMoreToLoad);
    finishRefresh();

    // A null list counts as shown: only a non-null empty list shows the empty view and hides the
    // summary.
    boolean show = extendList == null || extendList.size() > 0;

    llEmpty.setVisibility(show ? View.GONE : View.VISIBLE);
    summaryView.setVisibility(show ? View.VISIBLE : View.GONE);
    if (needShowNoTip) {
      summaryText.setVisibility(View.INVISIBLE);
      viewingStatisticsText.setVisibility(View.VISIBLE);
    }

    // After a scan in search mode finds nothing, a user with product-create authority is sent to
    // AddProductActivity with the search text and this screen finishes.
    if (needAutoAddProduct && !show && !TextUtils.isEmpty(productRequest.searchText)) {
      final Activity activity = getActivity();
      if (AuthorityUtils.canProduct(1L) && activity != null) {
        AddProductActivity.launchWithModel(activity, -1L, productRequest.searchText, true, false, moduleType);
        ActivityUtil.prepareFinish(activity);
        activity.finish();
        return;
      }
    }
    needAutoAddProduct = false;

    // 刷新数据期间暂停滚动监听，稍后再恢复
    if (visibleToUser) {
      recyclerView.removeOnScrollListener(scrollListener);
    }
    listAdapter.setNewData(extendList);
    if (filterListener != null) {
      filterListener.onDataReady();
    }
    if (visibleToUser) {
      recyclerView.postDelayed(() -> addRecyclerScrollListener(), 2000);
    }
  }

  private void addRecyclerScrollListener() {
    if (recyclerView != null) {
      recyclerView.addOnScrollListener(scrollListener);
    }
  }

  public boolean isFragmentVisible() {
    return fragmentVisible;
  }

  public void loadSecondaryRequest(ProductPageRequest productPageRequest) {
    usingSecondaryRequest = true;
    secondaryRequest = productPageRequest;
    presenter.loadSecondProducts(productPageRequest, true);
  }

  public double getCurrentTotal() {
    return currentTotal;
  }

  public void finishRefresh() {
    // Zero delay ends both refresh and load-more animations at once, whichever gesture started the
    // load.
    refreshLayout.finishLoadMore(0);
    refreshLayout.finishRefresh(0);
  }

  public void loadProducts(ProductPageRequest productPageRequest) {
    applyRequest(productPageRequest, true);
  }

  public void applyRequest(ProductPageRequest productPageRequest, boolean reload) {
    // Any new request leaves secondary mode, so paging goes back to productRequest.
    usingSecondaryRequest = false;
    productRequest = productPageRequest;
    productRequest.statisticsData = showAddQtyView;

    // These modules always list with combineType 1, overriding the category filter.
    if (moduleType == 7 ||
        moduleType == 2 ||
        moduleType == 3 ||
        moduleType == 5 ||
        moduleType == 4) {
      productRequest.combineType = 1;
    }

    if (moduleType == 7) {
      productRequest.batchStatus = 0;
      productRequest.auxiliaryUnit = 1;
    }

    if (sortOption != null) {
      productRequest.sortKey = sortOption.getSubtitle();
      if (sortOption.isSortable()) {
        // Sortable options use sort type 1 for DESC and anything else for ASC; non-sortable
        // options always use ASC.
        productRequest.sortDirection = sortOption.getSortType() == 1 ? "DESC" : "ASC";
      } else {
        productRequest.sortDirection = "ASC";
      }
    } else {
      productRequest.sortKey = "createTime";
      productRequest.sortDirection = "DESC";
    }
    productRequest.warehouseId = selectedWarehouse != null ? selectedWarehouse.warehouseId : 0;
    if (reload) {
      presenter.loadProducts(productRequest, true);
    }
  }

  public void showSummary(ProductSum productSum) {
    // A null sum puts back the link that asks for statistics.
    if (productSum != null) {
      summaryText.setVisibility(View.VISIBLE);
      viewingStatisticsText.setVisibility(View.GONE);
      updateSummaryText(productSum.totalCount, productSum.totalStock, productSum.totalPrice, productSum.totalCost);
    } else {
      summaryText.setVisibility(View.INVISIBLE);
      viewingStatisticsText.setVisibility(View.VISIBLE);
    }
  }

  private void updateSummaryText(double totalCount, double totalStock, double totalStockValue, double totalStockCost) {
    List<String> summaryList = new ArrayList<>();
    // Parts are joined with " ; "; the record count is rounded half-up to 0 decimals.
    summaryList.add(getString(R.string.record) + NumberFormatUtil.formatHalfUp(Double.valueOf(totalCount), 0));

    if (permissionManager.isModule1Enabled()) {
      // Stock and stock value are formatted with the scales stored by setDecimalPlaces.
      summaryList.add(getString(R.string.total_stock) + NumberFormatUtil.formatHalfUp(Double.valueOf(totalStock), screenHeight));

      String priceTypeName = dataManager.getCorporationManager().getProductSetting().getFirstEnabledPrice().priceTypeName;
      String stockValueStr = getString(R.string.total_stock_value) + NumberFormatUtil.formatHalfUp(totalStockValue, screenWidth) +
          String.format(getString(R.string.total_stock_value_hint), priceTypeName);

      String cost = getString(R.string.cost);
      String stockCost = getString(R.string.total_stock_cost) + NumberFormatUtil.formatHalfUp(totalStockCost, screenWidth) +
          String.format(getString(R.string.total_stock_value_hint), cost);

      // Modules 6, 7 and 1 show stock value to roles 1 and 2, and stock cost only in module 6 with
      // product authority 32. Other modules show only the cost with that authority. For example,
      // module 6, role 1 and authority 32 give four parts.
      switch (moduleType) {
        case 6:
        case 7:
        case 1:
          if (staffManager.getCurrentStaff().role == 1 || staffManager.getCurrentStaff().role == 2) {
            summaryList.add(stockValueStr);
          }
          if (moduleType == 6 && AuthorityUtils.canProduct(32L)) {
            summaryList.add(stockCost);
          }
          break;
        default:
          if (AuthorityUtils.canProduct(32L)) {
            summaryList.add(stockCost);
          }
      }
    }

    summaryText.setText(TextUtils.join(" ; ", summaryList));
  }

  public void notifyAdapterDataChanged() {
    if (productAdapter != null) {
      productAdapter.notifyDataSetChanged();
    }
  }

  public void refreshAdapter() {
    if (productAdapter != null) {
      productAdapter.notifyDataSetChanged();
    }
  }

  public void setDecimalPlaces(int saleCountDecimalPlaces, int salePriceDecimalPlaces) {
    // Stores the scales used later by updateSummaryText and passes both to productAdapter when it
    // exists.
    this.screenHeight = salePriceDecimalPlaces;
    this.screenWidth = saleCountDecimalPlaces;
    if (productAdapter != null) {
      productAdapter.setScales(saleCountDecimalPlaces, salePriceDecimalPlaces);
    }
  }

  public void checkStockAndAdd(ProductExtend extend, String barCode) {
    ProductHelper.handleScanResult(getActivity(), extend, barCode, moduleType, this::onStockCheckResult);
  }

  private void onStockCheckResult(boolean stockEnough, boolean batchStockEnough, double stock, ProductExtend productExtend) {
    // When stock is insufficient, module 1 updates the sale line with position -1 and flags zero
    // stock, and module 2 updates the stock order line; other modules do nothing.
    if (!stockEnough) {
      if (moduleType == 1) {
        presenter.updateOrderProduct(-1, productExtend, stock == 0);
      } else if (moduleType == 2) {
        presenter.updateStockOrderProduct(-1, productExtend);
      }
    }
  }

  /** 显示提示弹窗 */
  public void showErrorDialog(String title) {
    // The progress indicator is hidden even when title is null and no dialog is shown.
    hideProgress();
    if (title != null) {
      OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
      builder.setTitleText(title);
      builder.setBottomText(getString(R.string.sure));
      OneButtonDialog dialog = builder.build(getActivity());
      dialog.setCanceledOnTouchOutside(false);
      dialog.show();
    }
  }

  public void showSaveSucceed() {
    showToast(R.string.save_succeed);
  }

  public void setFilterListener(FilterStateListener listener) {
    this.filterListener = listener;
  }

  public int getModule() {
    return moduleType;
  }

  /**
   * Lets the host follow filter changes (0 category, 1 sort, 2 other filters) and learn when new
   * data has been set on the adapter.
   */
  public interface FilterStateListener {
    void onFilterChanged(int index);

    void onDataReady();
  }

}
