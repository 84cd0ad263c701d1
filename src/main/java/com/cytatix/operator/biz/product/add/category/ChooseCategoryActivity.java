/*
 * Lets the user pick up to five leaf categories from a category tree, one level per activity
 * instance, and shows the current picks as tags. Each instance gets the selection and the parent
 * category as serialized extras and asks the presenter for the parent's children, which arrive in
 * onCategoriesLoaded. Tapping a category that has children starts a new instance for that level;
 * its result either closes this one as well or hands back an edited selection. Choices return with
 * result code 2008 and a serialized "choose_category" list. New categories are added through a
 * dialog and the presenter, and entrance type 1 switches to a copy-product layout without swipe or
 * add actions.
 */
package com.cytatix.operator.biz.product.add.category;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.biz.product.add.category.search.SearchCategoryActivity;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.remote.model.request.RecursiveAddCategoryRequest;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.EditCategoryDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.actionBar.SubTitleActionBar;
import com.branovo.operator.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.ArrayList;
import java.util.List;

public class ChooseCategoryActivity extends BasePerfectActivity<ChooseCategoryPresenter> {

  @BindView(R.id.top_bar) SubTitleActionBar topBar;
  @BindView(R.id.rv_category) SwipeMenuRecyclerView rvCategory;
  @BindView(R.id.tv_confirm) TextView tvConfirm;
  @BindView(R.id.tag_flow_layout) TagFlowLayout tagFlowLayout;
  @BindView(R.id.ll_product_bottom) LinearLayout llProductBottom;
  @BindView(R.id.ll_copy_product_bottom) LinearLayout llCopyProductBottom;
  @BindView(R.id.iv_search) ImageView ivSearch;

  private Category parentCategory;
  private List<Category> categories;
  private ChooseCategoryAdapter categoryAdapter;
  private TagAdapter<Category> tagAdapter;
  private List<Category> selectedCategories;
  private EditCategoryDialog editDialog;
  /**
   * Index of the tag marked by a first tap and waiting for a second tap to delete it, or -1 when
   * no tag is marked.
   */
  private int checkedTagPosition = -1;

  /**
   * 商品分类界面进入标识
   */
  private int entranceType;

  /***********
   * 初始化
   ***********/
  @Override protected void initViews() {
    entranceType = getIntent().getIntExtra("entrance_type", 0);
    // 选中的类别
    selectedCategories = (List<Category>) SerializeUtil.deserialize(getIntent().getByteArrayExtra("choose_category"));
    // 当前类别
    parentCategory = (Category) SerializeUtil.deserialize(getIntent().getByteArrayExtra("parent_category"));
    // Without a parent extra the screen shows the root: a placeholder with level 0 and id 0, which
    // also makes initRecyclerView create the unclassified footer.
    if (parentCategory == null) {
      parentCategory = LocalManager.getInstance().createCategory();
      parentCategory.categoryLevel = 0;
      parentCategory.categoryId = 0;
    }
    categories = new ArrayList<>();
  }

  @Override protected void initListeners() {
    topBar.getRightRelativeLayout().setOnClickListener(this::onAddRootCategoryClick);
    categoryAdapter.setListener(this::onCategoryItemClick);
  }

  @Override protected void initData() {
    setContentView(R.layout.activity_choose_category);
    // The add-category action stays hidden until updateRightActionVisibility runs after the
    // children load.
    topBar.getRightRelativeLayout().setVisibility(View.INVISIBLE);
    topBar.setSubTitle(parentCategory.categoryName);
    initRecyclerView();
    initTagFlowLayout();
    // Results arrive later through onCategoriesLoaded.
    presenter.loadChildCategories(parentCategory.categoryId);

    if (entranceType == 1) {
      topBar.setTitle(R.string.copy_product_category_setting);
      topBar.getRightRelativeLayout().setVisibility(View.GONE);
      rvCategory.setItemViewSwipeEnabled(false);
      llProductBottom.setVisibility(View.GONE);
      llCopyProductBottom.setVisibility(View.VISIBLE);
      // With the right action gone in copy mode, the search icon gets a 15dp right margin.
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivSearch.getLayoutParams();
      params.rightMargin = ViewUtils.dp2px(this, 15.0F);
      ivSearch.setLayoutParams(params);
    } else if (entranceType == 0) {
      llProductBottom.setVisibility(View.VISIBLE);
      llCopyProductBottom.setVisibility(View.GONE);
    }
  }

  @OnClick({R.id.tv_confirm, R.id.iv_search, R.id.tv_ok, R.id.tv_cancel})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_search:
        Intent intent = SearchCategoryActivity.createIntent(this, selectedCategories);
        ActivityLauncher.withFragmentActivity(this).startForResult(intent, this::handleSearchResult);
        break;
      case R.id.tv_cancel:
        // Cancel sends 2008 with no data; a parent instance's handleChildResult treats null data
        // as "finish", so the whole chain of levels closes.
        setResult(2008);
        activity.finish();
        break;
      case R.id.tv_confirm:
      case R.id.tv_ok:
        Intent data = new Intent();
        data.putExtra("choose_category", SerializeUtil.serialize(selectedCategories));
        // need_finish true makes each ancestor level pass this result up and finish, so the
        // selection reaches the first caller.
        data.putExtra("need_finish", true);
        setResult(2008, data);
        activity.finish();
        break;
      default:
        break;
    }
  }

  /**
   * 初始化分类列表
   */
  private void initRecyclerView() {
    categoryAdapter = new ChooseCategoryAdapter(activity, categories);
    rvCategory.setItemAnimator(new DefaultItemAnimator());
    rvCategory.setHasFixedSize(true);
    rvCategory.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
    rvCategory.setLayoutManager(new LinearLayoutManager(activity));
    rvCategory.setAdapter(categoryAdapter);

    // Only the root level builds the "unclassified" footer; it is attached later in
    // onCategoriesLoaded.
    if (parentCategory.categoryId == 0) {
      // 添加尾视图--未分类
      footView = getLayoutInflater().inflate(R.layout.layout_of_choose_category_foot_view, rvCategory, false);
      footView.setOnClickListener(this::onUnclassifiedClick);
    }
  }

  /**
   * 初始化类别标签列表(选择的类别显示)
   */
  private void initTagFlowLayout() {
    LayoutInflater inflater = LayoutInflater.from(activity);
    // The tag adapter wraps selectedCategories itself, so edits to that list show after
    // notifyDataChanged.
    tagAdapter = new TagAdapter<Category>(selectedCategories) {
      @Override public View getView(FlowLayout parent, int position, Category category) {
        TextView tvTag = (TextView) inflater.inflate(R.layout.item_of_flow_category, tagFlowLayout, false);
        // The marked tag shows its name through the x_format string; the others show the plain
        // name.
        if (checkedTagPosition == position) {
          tvTag.setText(String.format(getString(R.string.x_format), selectedCategories.get(position).categoryName));
        } else {
          tvTag.setText(category.categoryName);
        }
        return tvTag;
      }

      @Override public boolean setSelected(int position, Category category) {
        return checkedTagPosition == position;
      }
    };
    tagFlowLayout.setAdapter(tagAdapter);
    tagFlowLayout.setOnTagClickListener(this::onTagChecked);
  }

  /**
   * 标签点击处理
   */
  private boolean onTagChecked(View view, int position, FlowLayout parent) {
    // A tap on the already marked tag that the view reports as unchecked deletes that category;
    // any other tap just marks the tapped tag. With tags A and B, tapping B marks position 1, and
    // a second tap on B removes B and resets the mark to -1.
    if (!((TagView) view).isChecked() && checkedTagPosition == position) {
      checkedTagPosition = -1;
      // 删除当前分类
      selectedCategories.remove(position);
      tagAdapter.notifyDataChanged();
      // 刷新已选之后再刷新分类列表选中状态
      refreshChecked();
    } else {
      // 选中
      checkedTagPosition = position;
      tagAdapter.notifyDataChanged();
    }
    return true;
  }

  /**
   * 在当前父分类下添加分类
   */
  private void onAddRootCategoryClick(View view) {
    showEditCategoryDialog(null);
  }

  /**
   * 普通分类，
   * 前进入选中,或进入下一级
   */
  private void onCategoryItemClick(View view, int position) {
    final Category category = categories.get(position);
    // The add-child button opens the dialog with this category as the parent.
    if (view.getId() == R.id.tv_add_child_category) {
      // 添加子分类
      showEditCategoryDialog(category);
    } else {
      // Only leaf categories (childrenCount 0) can be selected; branches open the next level
      // instead.
      if (category.childrenCount == 0) {
        // 选择分类
        for (int i = 0; i < selectedCategories.size(); i++) {
          // Matching is by categoryId, so a deserialized copy of the same category still counts as
          // selected.
          if (selectedCategories.get(i).categoryId == category.categoryId) {
            // 已选中则取消选中
            selectedCategories.remove(i);
            tagAdapter.notifyDataChanged();
            refreshChecked();
            return;
          }
        }
        // The selection is capped at five; a sixth leaf only shows a toast.
        if (selectedCategories.size() < 5) {
          selectedCategories.add(categories.get(position));
          tagAdapter.notifyDataChanged();
          refreshChecked();
        } else {
          showToastRes(R.string.choose_five_category);
        }
      } else {
        // 只标记当前点击的分类为选中
        for (int i = 0; i < categories.size(); i++) {
          // Marks only the tapped branch row; the next refreshChecked rebuilds every flag from the
          // selection.
          categories.get(i).isChoose = (i == position);
        }
        categoryAdapter.notifyDataSetChanged();

        // 进入下一级
        Intent intent = new Intent(activity, ChooseCategoryActivity.class);
        intent.putExtra("entrance_type", entranceType);
        // The changeCategory flag is forwarded so deeper levels also hide the add action.
        intent.putExtra("changeCategory", getIntent().getBooleanExtra("changeCategory", false));
        intent.putExtra("choose_category", SerializeUtil.serialize(selectedCategories));
        intent.putExtra("parent_category", SerializeUtil.serialize(categories.get(position)));
        ActivityLauncher.withFragmentActivity(this).startForResult(intent, this::handleChildResult);
      }
    }
  }

  /**
   * 未分类的处理
   */
  private void onUnclassifiedClick(View view) {
    // Choosing "unclassified" empties the selection and returns need_finish true plus an
    // "unclassified" flag.
    selectedCategories.clear();
    Intent data = new Intent();
    data.putExtra("choose_category", SerializeUtil.serialize(selectedCategories));
    data.putExtra("need_finish", true);
    data.putExtra("unclassified", true);
    setResult(2008, data);
    activity.finish();
  }

  /**
   * 处理点击分类列表--下一级的返回
   */
  private void handleChildResult(int resultCode, Intent data) {
    if (resultCode == 2008) {
      // Null data, or need_finish true (also the default when the extra is absent), passes the
      // result up and closes this level. False means the child was left with back, so this level
      // adopts the edited selection and stays open.
      if (data == null || data.getBooleanExtra("need_finish", true)) {
        setResult(2008, data);
        activity.finish();
      } else {
        selectedCategories.clear();
        selectedCategories.addAll(
            (List<Category>) SerializeUtil.deserialize(data.getByteArrayExtra("choose_category")));
        tagAdapter.notifyDataChanged();
        refreshChecked();
      }
    }
  }

  /**
   * 搜索结果处理
   */
  private void handleSearchResult(int resultCode, Intent data) {
    if (resultCode == 2008) {
      selectedCategories.clear();
      // data is read without a null check, so a 2008 result from search must carry an Intent.
      selectedCategories.addAll(
          (List<Category>) SerializeUtil.deserialize(data.getByteArrayExtra("choose_category")));
      tagAdapter.notifyDataChanged();
      refreshChecked();
    }
  }

  /**************
   * 与分类添加相关
   **************/

  /**
   * 保存分类; EditCategoryDialog save 操作时调用
   */
  private void saveCategory(Category parentCategory, RecursiveAddCategoryRequest request) {
    presenter.validateAndAddCategory(parentCategory, request);
  }

  /**
   * 自定义编辑框
   */
  private void showEditCategoryDialog(Category category) {
    // Null means "add under this screen's parent", as the top bar action does. The local
    // parentCategory shadows the field so the save lambda captures the chosen parent.
    if (category == null) {
      category = parentCategory;
    }
    final Category parentCategory = category;
    editDialog = new EditCategoryDialog(activity, parentCategory);
    // Saving hands the dialog's request and the captured parent to the presenter for validation.
    editDialog.setOnSaveListener(request -> saveCategory(parentCategory, request));
    editDialog.show();
  }

  /**
   * 处理分类列表显示选中
   */
  private void refreshChecked() {
    // 分类列表刷新
    for (int i = 0; i < categories.size(); i++) {
      Category category = categories.get(i);
      category.isChoose = false;
      for (int j = 0; j < selectedCategories.size(); j++) {
        Category selectedCategory = selectedCategories.get(j);
        if (category.categoryId == selectedCategory.categoryId) {
          category.isChoose = true;
          break;
        }
      }
    }
    categoryAdapter.notifyDataSetChanged();
  }

  private void updateRightActionVisibility() {
    // Any entrance type other than 0 leaves the action as it is.
    if (entranceType != 0) {
      // 仅入口类型为0时处理
      return;
    }
    // 一级分类最多500个，二级、三级分类最多100个
    if ((parentCategory.categoryLevel == 0 && categories.size() >= 500) ||
        (parentCategory.categoryLevel == 1 && categories.size() >= 100) ||
        (parentCategory.categoryLevel == 2 && categories.size() >= 100) ||
        getIntent().getBooleanExtra("changeCategory", false) ||
        !AuthorityUtils.canProduct(2L)) {
      topBar.getRightRelativeLayout().setVisibility(View.INVISIBLE);
    } else {
      topBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
    }
  }

  /**
   * Set only at the root level; null everywhere else.
   */
  private View footView;

  @Override public void onBackPressed() {
    // Leaving a list whose rows are level 2 or deeper returns the selection with need_finish
    // false, so the parent level stays open and adopts the edits. Otherwise no result is set and
    // the parent's 2008 check ignores the return.
    if (!categories.isEmpty() && categories.get(0).categoryLevel > 1) {
      Intent intent = new Intent();
      intent.putExtra("choose_category", SerializeUtil.serialize(selectedCategories));
      intent.putExtra("need_finish", false);
      setResult(2008, intent);
    }
    super.onBackPressed();
  }

  @Override protected ChooseCategoryPresenter createPresenter() {
    return new ChooseCategoryPresenter();
  }

  /***********
   * Listener
   ***********/

  public void onCategoriesLoaded(List<Category> categoryList) {
    // The footer is added once; the count check avoids a duplicate when the list reloads after a
    // category is added.
    if (footView != null && rvCategory.getFooterItemCount() == 0) {
      rvCategory.addFooterView(footView);
    }

    // Clearing and refilling keeps the list instance that the adapter holds.
    categories.clear();
    categories.addAll(categoryList);
    refreshChecked();
    updateRightActionVisibility();
  }

  public void onCategoryAdded(Category category) {
    if (editDialog != null) {
      editDialog.dismiss();
    }

    // 新增分类
    if (selectedCategories.size() < 5) {
      // If the new category's parent is selected, the child replaces it. With [Drinks id 7],
      // adding Tea with parentId 7 gives [Tea]. The five-item check runs first, so at five picks
      // nothing is replaced or added.
      for (int i = 0; i < selectedCategories.size(); i++) {
        if (selectedCategories.get(i).categoryId == category.parentId) {
          // 替换选中的分类
          selectedCategories.remove(i);
          break;
        }
      }
      selectedCategories.add(category);
      tagAdapter.notifyDataChanged();
    } else {
      showToastRes(R.string.choose_five_category);
    }
    // Reloading shows the new category and rechecks the add-action limits.
    presenter.loadChildCategories(parentCategory.categoryId);
  }

  /**
   * Confirming sends the same request to presenter.addCategory; cancelling does nothing.
   */
  public void showConfirmDialog(String msg, final RecursiveAddCategoryRequest request) {
    TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
    builder.setContent(msg);
    TwoButtonDialog dialog = builder.build(activity);
    dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
      @Override public void onConfirm(View v) {
        presenter.addCategory(request);
      }

      @Override public void onCancel(View v) {
      }
    });
    dialog.show();
  }

  public void onBackClicked() {
    // Goes through onBackPressed so the result for the parent level is set as on a hardware back
    // press.
    onBackPressed();
  }
}
