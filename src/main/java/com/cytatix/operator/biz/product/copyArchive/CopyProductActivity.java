/*
 * Lets the user pick products from an upper corp to copy, then walks them through category and
 * price screens. Every filter (tab, upper corp, category, search) writes into the one shared
 * FastCpBatchCpProductRequest and reloads the embedded CopyProductListFragment. Selection is held
 * as a region flag plus include or exclude id lists, so select-all can cover totalCount products
 * that are not loaded yet. Tapping Next asks the presenter for product settings, which may show a
 * warning dialog, then opens ChooseCategoryActivity (request code 0) and
 * CopyProductPriceSettingActivity (request code 1), passing state as serialized byte arrays.
 * onActivityResult moves between those screens.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cytatix.operator.AppConfig;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.product.add.category.ChooseCategoryActivity;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.databinding.ActivityCopyProductBinding;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.CopyProduct;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.UpperCorpEntity;
import com.cytatix.operator.remote.model.ApiRespExtPageList;
import com.cytatix.operator.remote.model.request.FastCpBatchCpProductRequest;
import com.cytatix.operator.remote.model.response.CopyProductExt;
import com.cytatix.operator.remote.model.response.CpProductSettingEntity;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TabLayout;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.categoryFilterView.CategoryFilterView;
import com.cytatix.operator.widget.popwindow.CategoryPopupWindow;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.cytatix.operator.wxapi.WxApiManager;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CopyProductActivity extends
    BaseMvpBindingActivity<ActivityCopyProductBinding, CopyProductPresenterContract> implements
    CopyProductView,
    CopyProductListFragment.CopyProductListListener, CategoryFilterView.CategoryFilterCallback {

  /**
   * Found in initViews from the layout; every loadProducts and selection handler dereferences it,
   * so those must not run before initViews.
   */
  private CopyProductListFragment productListFragment;
  /**
   * Shared mutable state for the whole screen: filters, selection and paging handler all write
   * here, and it is replaced wholesale on reset or when the price screen returns an edited copy.
   */
  private FastCpBatchCpProductRequest request = new FastCpBatchCpProductRequest();
  private String[] tabTitles;
  /**
   * Server-side total from the last onListLoaded; stands in as the selected count whenever region
   * is 1.
   */
  private int totalCount;
  private CategoryPopupWindow categoryPopup;
  private List<Category> categories;
  /**
   * Chosen leaf category; starts at 0, and onActivityResult treats any value of 0 or below as all
   * categories.
   */
  private long categoryId;
  /**
   * Categories returned by ChooseCategoryActivity; sent back to it on reopen so it can pre-fill,
   * and copied into request.categoryList.
   */
  private List<Category> chosenCategories = new ArrayList<>();

  @Inject
  CopyProductPresenter presenter;

  /**
   * The tab position is stored as cpType unchanged; showProductSetting later treats cpType 1
   * differently from the others.
   */
  private void onCpTypeSelected(TabLayout.TabItem item, int pos) {
    request.cpType = pos;
    reloadProducts();
  }

  private void onSearchClick(View view) {
    binding.llSearch.setVisibility(View.VISIBLE);
    ViewUtils.showKeyboard(binding.etSearch);
  }

  /**
   * While the search bar is open, back only closes it; clearing the text fires the delayed
   * watcher, which resets searchText and reloads if a search had been set.
   */
  private void onBackClick(View view) {
    if (binding.llSearch.getVisibility() == View.VISIBLE) {
      binding.etSearch.setText("");
      ViewUtils.hideSoftInput(binding.etSearch);
      binding.llSearch.setVisibility(View.GONE);
    } else {
      finish();
    }
  }

  private void onNextClick(View view) {
    presenter.loadProductSetting();
  }

  private void onSettingClick(View view) {
    Intent intent = new Intent(this, CopyProductSettingActivity.class);
    ActivityLauncher.withFragmentActivity(this).startForResult(intent, this::onSettingResult);
  }

  @NonNull
  @Override
  protected ActivityCopyProductBinding createBinding() {
    return ActivityCopyProductBinding.inflate(getLayoutInflater());
  }

  /**
   * The popup is built lazily: the first tap asks the presenter, which answers through
   * showUpperCorps with showPopup true.
   */
  private void onUpperCorpArrowClick(View view) {
    if (upperCorpPopup == null) {
      presenter.loadUpperCorps(true);
    } else {
      binding.ivUpperCorpArrow.setImageResource(R.mipmap.up_small_black);
      upperCorpPopup.show(this, binding.llUpperCorp);
    }
  }

  /**
   * categoryPopup is set to null when the upper corp changes, so the next tap refetches categories
   * for the new corp.
   */
  private void onCategoryArrowClick(View view) {
    if (categoryPopup == null) {
      presenter.loadCategories(request.upperCorpId, true, null, false);
    } else {
      binding.ivCategoryArrow.setImageResource(R.mipmap.up_small_black);
      categoryPopup.show(this, binding.llCategory);
    }
  }

  /**
   * The select-all icon's drawable level doubles as the selection state: 1 means all, 0 means
   * none.
   */
  private void onRegionToggleClick(View view) {
    int state = binding.ivSelectAll.getDrawable().getLevel();
    state = state == 1 ? 0 : 1;

    binding.ivSelectAll.getDrawable().setLevel(state);
    request.region = state;
    productListFragment.setAllSelected(state != 0);

    // The lists start empty, but updateSelectedCount sets them back to null whenever the count
    // ends at 0 or totalCount.
    request.includeIds = new ArrayList<>();
    request.excludeIds = new ArrayList<>();
    int count = 0;
    List<CopyProduct> products = productListFragment.getProducts();
    if (products != null && products.size() > 0) {
      // With region 1, any selected product makes the count totalCount; with region 0, the first
      // unselected product forces 0. Example: totalCount 120, 20 loaded, all ticked by
      // setAllSelected, gives a count of 120. An empty list leaves the count at 0.
      for (CopyProduct product : products) {
        if (request.region == 1 && product.getSelected()) {
          count = totalCount;
        } else if (request.region == 0 && !product.getSelected()) {
          count = 0;
          break;
        }
      }
    }
    updateSelectedCount(count);
  }

  private void onSettingResult(int resultCode, Intent data) {
    if (resultCode == RESULT_OK) {
      reloadProducts();
    }
  }

  /**
   * The bottom bar is hidden and the category filter greyed out only when hiding is asked for and
   * no category is chosen (categoryId 0); otherwise both are shown and enabled.
   */
  public void updateSyncState(boolean shouldHide) {
    if (shouldHide && categoryId == 0) {
      binding.rlBottom.setVisibility(View.GONE);
      binding.tvCategoryName.setTextColor(ContextCompat.getColor(this, R.color.color_A3A3A3));
      binding.ivCategoryArrow.setImageResource(R.mipmap.drop_small_gray);
      binding.llCategory.setEnabled(false);
      binding.viewDivider.setVisibility(View.GONE);
    } else {
      binding.rlBottom.setVisibility(View.VISIBLE);
      binding.tvCategoryName.setTextColor(ContextCompat.getColor(this, R.color.black));
      binding.ivCategoryArrow.setImageResource(R.mipmap.drop_small_black);
      binding.llCategory.setEnabled(true);
      binding.viewDivider.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onChildrenRequested(Category category, boolean showChildren) {
    presenter.loadCategories(request.upperCorpId, false, category, showChildren);
  }

  /**
   * A null parent means a top-level load, which builds a fresh popup; a non-null parent means
   * children for a node being expanded in the existing popup.
   */
  @Override
  public void showCategories(List<Category> categories, boolean showPopup, Category parent,
      boolean showChildren) {
    if (parent == null) {
      // An empty top-level result leaves the previous popup and category list in place.
      if (categories == null || categories.size() == 0) {
        return;
      }
      this.categories = categories;
      categoryPopup = new CategoryPopupWindow(this);
      categoryPopup.setCategories(categories);
      categoryPopup.setCategoryFilterCallback(this);
      categoryPopup.setOnDismissListener(() -> resetCategoryArrow());
      categoryPopup.setOnCategorySelectListener(category1 -> onCategoryChosen(category1));

      // Marks the currently chosen category and shows its name; at the start categoryId is 0, so
      // only a category with id 0 would match.
      if (categoryId != -1) {
        for (Category category1 : categories) {
          if (category1.categoryId == categoryId) {
            category1.setSelected(true);
            binding.tvCategoryName.setText(category1.categoryName);
            break;
          }
        }
      } else {
        if (categories.size() > 0) {
          categories.get(0).setSelected(true);
        }
      }

      if (showPopup) {
        binding.ivCategoryArrow.setImageResource(R.mipmap.up_small_black);
        categoryPopup.show(this, binding.llCategory);
      }
    } else {
      if (categoryPopup != null) {
        categoryPopup.showCategories(categories, parent, showChildren);
      }
    }
  }

  private void resetCategoryArrow() {
    binding.ivCategoryArrow.setImageResource(R.mipmap.drop_small_black);
  }

  /**
   * Only leaf categories (childrenCount 0) are applied; taps on parents are expected to expand
   * them through onChildrenRequested instead.
   */
  private void onCategoryChosen(Category category) {
    if (category.childrenCount == 0) {
      categoryPopup.selectCategory(category);
      categoryPopup.dismiss();
      setCategory(category);
      reloadProducts();
    }
  }

  private SelectListPopup<UpperCorpEntity> upperCorpPopup;

  /**
   * Switching corp unmarks the old category, falls back to the first entry of the old list, and
   * drops the popup so categories reload for the new corp.
   */
  private void onUpperCorpSelected(int pos, UpperCorpEntity upperCorpEntity) {
    binding.tvUpperCorpName.setText(upperCorpEntity.corpName);
    request.upperCorpId = upperCorpEntity.corpId;
    if (categories != null && categories.size() > 0) {
      for (Category category : categories) {
        if (category.categoryId == categoryId) {
          category.setSelected(false);
          break;
        }
      }
      setCategory(categories.get(0));
      categoryPopup = null;
    }
    reloadProducts();
    // Called with true, so the bottom bar hides again unless a category id other than 0 is set.
    updateSyncState(true);
  }

  private void resetUpperCorpArrow() {
    binding.ivUpperCorpArrow.setImageResource(R.mipmap.drop_small_black);
  }

  private void reloadProducts() {
    loadProducts(true);
  }

  /**
   * Any reload clears the selection first (count 0, select-all off, region 0, no id lists) because
   * ids from the old result no longer apply; search passes reset false, filters pass true.
   */
  private void loadProducts(boolean reset) {
    updateSelectedCount(0);
    binding.tvSelectedCount.setText("0");
    binding.ivSelectAll.getDrawable().setLevel(0);
    request.region = 0;
    request.includeIds = null;
    request.excludeIds = null;
    productListFragment.loadProducts(request, categoryId, reset);
  }

  private void setCategory(Category category) {
    String name = "";
    if (category != null) {
      category.setSelected(true);
      name = category.categoryName;
    }
    categoryId = category.categoryId;
    binding.tvCategoryName.setText(name);
  }

  /**
   * Normalises the two extremes: a count equal to totalCount becomes region 1 with no id lists,
   * and 0 becomes region 0. Counts in between keep whatever region and ids the caller set. When
   * totalCount is also 0, a count of 0 takes the first branch and sets region 1.
   */
  private void updateSelectedCount(int count) {
    if (totalCount == count) {
      request.region = 1;
      binding.ivSelectAll.getDrawable().setLevel(1);
      request.excludeIds = null;
      request.includeIds = null;
    } else if (count == 0) {
      request.region = 0;
      binding.ivSelectAll.getDrawable().setLevel(0);
      request.excludeIds = null;
      request.includeIds = null;
    }
    binding.tvSelectedCount.setText("" + count);
    // Next is enabled only for 1 to 500 products. Example: totalCount 620 with select-all gives
    // 620, so Next is disabled and the limit toast is shown.
    binding.tvNext.setEnabled(count > 0 && count <= 500);
    request.total = count;

    if (count > 500) {
      ToastUtils.showShortToastText(String.format(getString(R.string.copy_product_max_total), 500));
    }
  }

  /**
   * Scene value 2001 is passed through to WxApiManager as is.
   */
  private void shareToWeChat(Drawable drawable, String title, String des, String webpageUrl) {
    hideProgress();
    Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);
    WxApiManager.getInstance().shareContentWithScene(title, des, bitmap, webpageUrl, 2001);
  }

  @Override
  public boolean needsInjection() {
    return true;
  }

  @Override
  public int getLoadMode() {
    return 1;
  }

  @Override
  protected CopyProductPresenterContract createPresenter() {
    return presenter;
  }

  @Override
  public void showDefaultText(String defaultText) {
    // Builds the share title from the staff name and uses the presenter's default text as the
    // shared page URL; the share fires from the Glide callback once the avatar loads or fails.
    Staff self = KpApp.getAppComponent().getSessionManager().getCurrentStaff();
    final String title = String
        .format(activity.getString(R.string.copy_prod_sync_title), self.staffName);
    final String des = activity.getString(R.string.copy_prod_sync_desc);
    showError("");
    final String webpageUrl = defaultText;

    // Avatar placeholder drawn from the staff name, also used when the avatar fails to load
    Drawable target = new BitmapDrawable(AppConfig.getInstance().getContext().getResources(),
        BitmapUtils.createTextBitmap(80, 80, 32.0F, self.staffName,
            getResources().getColor(R.color.color_D4D4D4),
            getResources().getColor(com.jxccp.ui.R.color.white))
    );
    Glide.with(this)
        .load(self.staffAvatar)
        .placeholder(target)
        .into(new SimpleTarget<Drawable>() {
          @Override
          public void onLoadFailed(@Nullable Drawable errorDrawable) {
            shareToWeChat(errorDrawable, title, des, webpageUrl);
          }

          @Override
          public void onResourceReady(@NonNull Drawable resource,
              @Nullable Transition<? super Drawable> transition) {
            shareToWeChat(resource, title, des, webpageUrl);
          }
        });
  }

  /**
   * Refreshes totalCount and rewrites the three tab titles with the per-tab counts from fastStats;
   * syncProductStatus then decides whether the bottom bar is hidden.
   */
  @Override
  public void onListLoaded(@Nullable ApiRespExtPageList<CopyProduct, CopyProductExt> resp) {
    if (resp != null && resp.extend != null) {
      totalCount = resp.total;
      if (resp.extend.fastStats != null) {
        tabTitles = new String[]{
            String.format(getString(R.string.copy_product_cate_1), "" + resp.extend.fastStats.notCp),
            String.format(getString(R.string.copy_product_cate_2),
                "" + resp.extend.fastStats.alreadyCpNotModify),
            String.format(getString(R.string.copy_product_cate_3),
                "" + resp.extend.fastStats.alreadyCpAndModify)
        };
        binding.tabLayout.updateTabTitles(tabTitles);
      }
      updateSyncState(resp.extend.syncProductStatus);
    }
  }

  /**
   * Rebuilds the popup on every call; an empty result leaves the previous popup and selection
   * unchanged.
   */
  @Override
  public void showUpperCorps(List<UpperCorpEntity> upperCorps, boolean showPopup) {
    if (upperCorps == null || upperCorps.size() == 0) {
      return;
    }
    upperCorpPopup = new SelectListPopup<>(this, upperCorps);
    upperCorpPopup.setDismissListener(() -> resetUpperCorpArrow());
    upperCorpPopup.setSelectListener((pos, bean) -> onUpperCorpSelected(pos, bean));
    // An upperCorpId of -1 means no corp chosen yet, so the first entry becomes the default.
    if (request.upperCorpId == -1 && upperCorps.size() > 0) {
      UpperCorpEntity entity = upperCorps.get(0);
      request.upperCorpId = entity.corpId;
      entity.setSelected(true);
    }

    for (UpperCorpEntity upperCorp : upperCorps) {
      if (upperCorp.corpId == request.upperCorpId) {
        upperCorp.setSelected(true);
        binding.tvUpperCorpName.setText(upperCorp.corpName);
        break;
      }
    }

    // The first call from initViews passes false, so it reloads products for the chosen corp
    // instead of opening the popup.
    if (showPopup) {
      binding.ivUpperCorpArrow.setImageResource(R.mipmap.up_small_black);
      upperCorpPopup.show(this, binding.llUpperCorp);
    } else {
      reloadProducts();
    }
  }

  /**
   * Request code 0 comes from the category picker, 1 from the price setting screen.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode,
      android.content.Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    if (requestCode == 0) {
      // 选择分类
      if (resultCode == 2008) {
        if (intent != null) {
          chosenCategories.clear();
          byte[] categoryBytes = intent.getByteArrayExtra("choose_category");
          List<Category> categories = (List<Category>) SerializeUtil.deserialize(categoryBytes);
          if (categories != null && categories.size() > 0) {
            chosenCategories.addAll(categories);
          }
        }
        request.lowCorpId = SessionManager.getInstance().getSession().getCorpId();
        // Mode 0 copies from all categories; mode 1 restricts to the single chosen categoryId.
        // Example: categoryId 42 gives category 1 and categoryIds [42].
        if (categoryId <= 0) {
          request.category = 0;// 全部
        } else {
          request.category = 1;
          List<Long> ids = new ArrayList<>();
          ids.add(categoryId);
          request.categoryIds = ids;
        }
        request.categoryList = chosenCategories;
        openPriceSetting();
      }
    } else if (requestCode == 1) {
      // Result 1 starts over: a fresh request keeps only cpType and upperCorpId, the picked
      // categories and selection are cleared, and the list reloads.
      if (resultCode == 1) {
        FastCpBatchCpProductRequest lastRequest = request;
        request = new FastCpBatchCpProductRequest();
        request.cpType = lastRequest.cpType;
        request.upperCorpId = lastRequest.upperCorpId;
        request.upperCorpId = lastRequest.upperCorpId;
        chosenCategories.clear();
        updateSelectedCount(0);
        reloadProducts();
      } else if (resultCode == RESULT_OK) {
        setResult(RESULT_OK);
        finish();
      } else if (resultCode == RESULT_CANCELED && intent != null) {
        byte[] requestBytes = intent
            .getByteArrayExtra("copy_product_price_data");
        request = (FastCpBatchCpProductRequest) SerializeUtil.deserialize(requestBytes);
        openChooseCategory();
        overridePendingTransition(R.anim.activity_close_out_right, R.anim.activity_close_in_left);
      }
    }
  }

  /**
   * Tabs show zero counts until the first onListLoaded supplies real numbers.
   */
  @Override
  protected void initExtras() {
    super.initExtras();
    tabTitles = new String[]{
        String.format(getString(R.string.copy_product_cate_1), "0"),
        String.format(getString(R.string.copy_product_cate_2), "0"),
        String.format(getString(R.string.copy_product_cate_3), "0")};
  }

  /**
   * Recomputes the include and exclude lists from the loaded products after a single tick changes.
   */
  @Override
  public void onSelectionChanged(CopyProduct product) {
    List<Long> includeIds = new ArrayList<>();
    List<Long> excludeIds = new ArrayList<>();
    List<CopyProduct> products = productListFragment.getProducts();
    if (products != null && products.size() > 0) {
      for (CopyProduct p : products) {
        if (p.getSelected()) {
          includeIds.add(p.productId);
        }
        if (!p.getSelected()) {
          excludeIds.add(p.productId);
        }
      }
    }
    // Captured before clearing because the re-select check below needs the previous exclude list.
    List<Long> lastExcludeIds = request.excludeIds;
    request.includeIds = null;
    request.excludeIds = null;

    int count = 0;
    // If every loaded product is ticked again and the only excluded id was this product, the
    // screen returns to full select-all.
    if (includeIds.size() == products.size() &&
        lastExcludeIds != null &&
        lastExcludeIds.size() == 1
        && lastExcludeIds.get(0).equals(product.productId)) {
      binding.ivSelectAll.getDrawable().setLevel(1);
      request.region = 1;
      count = totalCount;
    } else if (excludeIds.size() == products.size() && excludeIds.size() == totalCount) {
      binding.ivSelectAll.getDrawable().setLevel(0);
      request.region = 0;
    } else {
      binding.ivSelectAll.getDrawable().setLevel(0);
      // Otherwise region 0 counts the ticked ids, and region 1 subtracts the unticked ones.
      // Example: totalCount 50, region 1, two unticked gives a count of 48.
      if (request.region == 0) {
        request.includeIds = includeIds;
        count = includeIds.size();
      } else {
        request.excludeIds = excludeIds;
        count = totalCount - excludeIds.size();
      }
    }
    updateSelectedCount(count);
  }

  @Override
  protected void initListeners() {
    super.initListeners();
    binding.tabLayout.setItemClickListener((item, pos) -> onCpTypeSelected(item, pos));

    binding.ivSearch.setOnClickListener(v -> onSearchClick(v));

    binding.titleBar.getLeftRelativeLayout().setOnClickListener(v -> onBackClick(v));

    // Reloads only when the text really differs from the stored searchText; empty text while
    // searchText is null is ignored.
    binding.etSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        CallbackUtils.ifNotNull(CopyProductActivity.this, activity -> {
          if ((request.searchText != null && !request.searchText.equals(s.toString())) ||
              (request.searchText == null && !TextUtils.isEmpty(s.toString()))) {
            request.searchText = s.toString();
            activity.loadProducts(false);
          }
        });
      }
    });

    binding.tvNext.setOnClickListener(v -> onNextClick(v));

    binding.titleBar.getRightImageView().setOnClickListener(v -> onSettingClick(v));

    binding.llUpperCorp.setOnClickListener(v -> onUpperCorpArrowClick(v));

    binding.llCategory.setOnClickListener(v -> onCategoryArrowClick(v));

    binding.ivSelectAll.setOnClickListener(v -> onRegionToggleClick(v));
  }

  /**
   * Wires the layout fragment, hides the bottom bar, then loads upper corps without a popup, which
   * triggers the first product load.
   */
  @Override
  protected void initViews() {
    binding.tabLayout.setTabTitles(tabTitles);
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.product_list_fragment);
    productListFragment = (CopyProductListFragment) fragment;
    productListFragment.setListener(this);
    updateSyncState(true);

    presenter.loadUpperCorps(false);
  }

  /**
   * Current picks are sent so the picker pre-fills; its result arrives under request code 0.
   */
  private void openChooseCategory() {
    Intent intent = new Intent(this, ChooseCategoryActivity.class);
    intent.putExtra("entrance_type", 1);
    intent.putExtra("changeCategory", false);
    byte[] categoryBytes = SerializeUtil.serialize(chosenCategories);
    intent.putExtra("choose_category", categoryBytes);
    startActivityForResult(intent, 0);
  }

  /**
   * The price screen gets a serialized snapshot; on cancel it can send back an edited copy under
   * the same key.
   */
  private void openPriceSetting() {
    Intent intent = new Intent(this, CopyProductPriceSettingActivity.class);
    byte[] request = SerializeUtil.serialize(this.request);
    intent.putExtra("copy_product_price_data", request);
    startActivityForResult(intent, 1);
  }

  /**
   * Only cpType 1 can show the warning; it warns when productSpec and/or productUnit equal 1, and
   * confirming proceeds to the picker. Other types, or neither flag at 1, go straight to the
   * picker.
   */
  @Override
  public void showProductSetting(CpProductSettingEntity entity) {
    if (request.cpType != 1) {
      openChooseCategory();
    } else {
      String message;
      if (entity.productSpec == 1 && entity.productUnit == 1) {
        message = getString(R.string.copy_product_attr_tip1);
      } else if (entity.productSpec == 1 && entity.productUnit != 1) {
        message = getString(R.string.copy_product_attr_tip2);
      } else if (entity.productSpec != 1 && entity.productUnit == 1) {
        message = getString(R.string.copy_product_attr_tip3);
      } else {
        openChooseCategory();
        return;
      }
      TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
      builder.setContent(message);
      builder.setConfirmText(getString(R.string.copy_product_next));
      TwoButtonDialog dialog = builder.build(this);
      dialog.setOnButtonClickListener(new TwoButtonDialog.OnConfirmListener() {
        @Override
        public void onConfirm(View view) {
          openChooseCategory();
        }
      });
      dialog.show();
    }
  }

  /**
   * Passes the upper corp, product and the row's price index and ratio so the detail screen can
   * show the prices the row showed.
   */
  @Override
  public void onProductSelected(CopyProduct product, int priceIndex, double priceRatio) {
    Intent intent = new Intent(this, CopyProductDetailActivity.class);
    intent.putExtra("upper_corp_id", request.upperCorpId);
    intent.putExtra("product_id", product.productId);
    intent.putExtra("price_index", priceIndex);
    intent.putExtra("price_ratio", priceRatio);
    startActivity(intent);
  }

  /**
   * The presenter answers through showDefaultText, which performs the share.
   */
  @Override
  public void onSyncClick() {
    presenter.loadDefaultText();
  }
}
