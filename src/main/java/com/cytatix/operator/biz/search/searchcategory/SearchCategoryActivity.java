/*
 * Walks down a category tree one screen per level and returns the picked category to the caller
 * under "choose_category". Each screen reads "choose_category" and "parent_category" from its
 * intent, asks SearchCategoryPresenter for the children of the current level, and lists them.
 * Tapping a leaf or the "all" row finishes the screen with that category. Tapping a branch opens
 * another instance of this screen for a result, and a successful child result is passed back up so
 * that the whole chain of screens closes.
 */
package com.cytatix.operator.biz.search.searchcategory;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.actionBar.SubTitleActionBar;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class SearchCategoryActivity extends BasePerfectActivity<SearchCategoryPresenter> {

    @BindView(R.id.top_bar)
    SubTitleActionBar topBar;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;

    private Category chosenCategory;    //当前要查看子分类的分类，父分类名字显示在副标题
    private Category parentCategory;    //父分类
    private CategoryAdapter categoryAdapter;
    /**
     * This list backs the adapter; showCategories appends to it rather than replacing it.
     */
    private List<Category> categories = new ArrayList<>();

    @Override
    protected SearchCategoryPresenter createPresenter() {
        return new SearchCategoryPresenter();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Every exit path goes through here, so closing always uses the slide-out transition.
        overridePendingTransition(R.anim.activity_close_in_left, R.anim.activity_close_out_right);
    }

    @Override
    protected void initViews() {
        // A null chosenCategory means the parent level itself is listed; a null parentCategory
        // makes initData close the screen.
        chosenCategory = (Category) SerializeUtil.deserialize(getIntent().getByteArrayExtra("choose_category"));
        parentCategory = (Category) SerializeUtil.deserialize(getIntent().getByteArrayExtra("parent_category"));
    }

    @Override
    protected void initListeners() {
        // categoryAdapter is created in initData, so initData must run before this.
        categoryAdapter.setOnItemClickListener(this::onCategoryClick);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_search_category);

        // The adapter is built before the parentCategory check below, so it exists even when the
        // screen closes straight away.
        categoryAdapter = new CategoryAdapter(R.layout.item_of_simple_list_select, categories);

        rvCategory.setItemAnimator(new DefaultItemAnimator());
        rvCategory.setHasFixedSize(true);
        rvCategory.setLayoutManager(new LinearLayoutManager(activity));
        rvCategory.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        rvCategory.setAdapter(categoryAdapter);

        if (parentCategory == null) {
            onBackPressed();
            return;
        }

        if (chosenCategory != null) {
            topBar.setTitle(chosenCategory.categoryName);
            topBar.setSubTitle(parentCategory.categoryName);
        } else {
            topBar.setTitle(parentCategory.categoryName);
        }

        setStatus(R.string.loading);
        // Loads the children of the chosen level, or of the parent when nothing was chosen. The
        // presenter then calls showCategories or showLoadError.
        presenter.loadChildCategories(chosenCategory == null ? parentCategory : chosenCategory);
    }

    private void onCategoryClick(BaseQuickAdapter adapter, View view, int position) {
        Category chosenItem = categories.get(position);

        // On a nested pick the tapped item becomes the next screen's "choose_category". "parent_category" is
        // passed on unchanged, so every level's subtitle shows the same parent.

        if (chosenItem.childrenCount == 0) {
            // A leaf has nothing to open, so the tap returns the item directly.
            finishWithCategory(chosenItem);
        } else {
            // Marks only the tapped branch as chosen before opening its child screen.
            for (int i = 0; i < categories.size(); i++) {
                categories.get(i).isChoose = i == position;
            }
            //刷新
            categoryAdapter.notifyDataSetChanged();

            Intent intent = new Intent(activity, SearchCategoryActivity.class);
            intent.putExtra("choose_category", SerializeUtil.serialize(chosenItem));
            intent.putExtra("parent_category", SerializeUtil.serialize(parentCategory));
            ActivityLauncher.withFragmentActivity(this).startForResult(intent, this::onChildResult);
        }
    }

    /**
     * Passes a successful pick from deeper levels up unchanged. For example, with parent P,
     * tapping branch A and then leaf B makes the second screen return B; this screen copies that
     * intent into its own result and closes, so the caller gets B. If the child is cancelled, this
     * screen stays open.
     */
    private void onChildResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            onBackPressed();
        }
    }

    public void finishWithCategory(Category category) {
        Intent intent = new Intent();
        // Uses the same key as the incoming extra, so a parent screen's onChildResult can pass the
        // intent on as it is.
        intent.putExtra("choose_category", SerializeUtil.serialize(category));
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    public void showCategories(List<Category> result) {
        // Appends without clearing first, so a second call would list the entries twice.
        categories.addAll(result);
        categoryAdapter.notifyDataSetChanged();
    }

    public void showLoadError() {
        // Closes without calling setResult, so the caller gets Android's default cancelled result.
        showToastRes(R.string.load_data_error);
        onBackPressed();
    }

    @OnClick({R.id.tv_all})
    public void onViewClicked() {
        // Returns the level being shown rather than one of its children.
        finishWithCategory(chosenCategory == null ? parentCategory : chosenCategory);
    }

    class CategoryAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

        CategoryAdapter(int layoutResId, @Nullable List<Category> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Category item) {
            // A category with children shows its count and a next arrow, so Fruit with 3 children
            // reads "Fruit(3)". A leaf shows only its name and hides the arrow.
            int childrenCount = item.childrenCount;

            if (childrenCount > 0) {
                helper.setText(R.id.tv_title, String.format("%s(%s)", item.categoryName, childrenCount));
            } else {
                helper.setText(R.id.tv_title, item.categoryName);
            }

            ImageView ivSelect = helper.getView(R.id.iv_select);
            ivSelect.setImageResource(R.mipmap.next);
            ivSelect.setVisibility(item.childrenCount > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
