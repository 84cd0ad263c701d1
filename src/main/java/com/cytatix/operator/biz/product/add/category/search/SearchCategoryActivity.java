/*
 * Lets the user search categories by name and tick them into or out of a selection that travels in
 * the Intent. The selection arrives serialized under choose_category and is restored in initViews.
 * Item clicks change it, and it is sent back serialized, with need_finish false and result code
 * 2008, when the user leaves. Typed text goes to the presenter, which calls back
 * showSearchResults. The results live in allCategories, the list given to the adapter, and
 * clearing or refilling it followed by notifyDataSetChanged redraws the list.
 */
package com.cytatix.operator.biz.product.add.category.search;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchCategoryActivity extends BasePerfectActivity<SearchCategoryPresenter> {

    @BindView(R.id.iv_exit_search) ImageView ivExitSearch;
    @BindView(R.id.cet_search) ClearableEditText cetSearch;
    @BindView(R.id.ll_search) LinearLayout llSearch;
    @BindView(R.id.list_view) RecyclerView listView;
    @BindView(R.id.tv_empty) TextView tvEmpty;

    /**
     * Categories chosen so far, restored from the launching Intent and returned on back. They are
     * matched to search results by categoryId, not by object identity.
     */
    private List<Category> selectedCategories;
    private List<Category> allCategories;
    private SearchCategoryAdapter categoryAdapter;

    @Override
    protected SearchCategoryPresenter createPresenter() {
        return new SearchCategoryPresenter();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The current selection, including changes made on this screen, goes back under the same
        // key it arrived under.
        intent.putExtra("choose_category", SerializeUtil.serialize(selectedCategories));
        intent.putExtra("need_finish", false);
        setResult(2008, intent);
        super.onBackPressed();

    }

    @OnClick({R.id.iv_exit_search})
    public void onViewClicked() {
        onBackPressed();
    }


    @Override
    protected void initViews() {
        // The cast assumes the caller serialized a List<Category>, as createIntent does.
        selectedCategories = (List<Category>) SerializeUtil.deserialize(getIntent().getByteArrayExtra("choose_category"));
    }

    @Override
    protected void initListeners() {
        cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the text empties the list and hides the empty hint without a query, so
                // an empty keyword is never sent.
                if (TextUtils.isEmpty(s.toString())) {
                    allCategories.clear();
                    categoryAdapter.notifyDataSetChanged();
                    tvEmpty.setVisibility(View.GONE);
                    return;
                }

                presenter.searchCategories(s.toString());
            }
        });

        // categoryAdapter is created in initData, so this line needs initData to have run first.
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            onCategoryItemClick(adapter, view, position);

        });
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_search_node_category);

        allCategories = new ArrayList<>();
        categoryAdapter = new SearchCategoryAdapter(allCategories);

        listView.setHasFixedSize(true);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        listView.setAdapter(categoryAdapter);
        cetSearch.requestFocus();
    }

    //显示搜索结果
    public void showSearchResults(List<Category> data) {
        allCategories.clear();
        allCategories.addAll(data);

        // Marks each result whose categoryId is in the selection. For example, a selection with id
        // 7 and results with ids 3 and 7 mark only the second result. This loop only ever sets the
        // flag to true.
        for (Category selectedCategory : selectedCategories) {
            for (Category category : data) {
                if (selectedCategory.categoryId == category.categoryId) {
                    category.isChoose = true;
                    break;
                }
            }
        }

        categoryAdapter.notifyDataSetChanged();
        tvEmpty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    //分类项点击
    private void onCategoryItemClick(BaseQuickAdapter adapter, View view, int position) {
        Category category = categoryAdapter.getData().get(position);
        // The flag is flipped first, and its new value then decides between adding and removing.
        category.isChoose = !category.isChoose;

        if (category.isChoose) {
            //超过5个，提示最多选择5个分类
            if (selectedCategories.size() >= 5) {
                category.isChoose = false;
                showToastRes(R.string.choose_five_category);
                categoryAdapter.notifyDataSetChanged();
                return;
            }
            selectedCategories.add(category);
        } else {
            Iterator<Category> iterator = selectedCategories.iterator();
            while (iterator.hasNext()) {
                Category selectedCategory = iterator.next();
                if (category.categoryId == selectedCategory.categoryId) {
                    // Removal matches by categoryId because the stored object may differ from the
                    // result item. The break right after remove stops the iterator from advancing
                    // over the changed list.
                    selectedCategories.remove(selectedCategory);
                    break;
                }
            }
        }
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * 页面启动入口
     *
     * @param context windowContext
     * @return intent
     */
    public static Intent createIntent(Context context, List<Category> selectedCategories) {
        Intent intent = new Intent(context, SearchCategoryActivity.class);
        intent.putExtra("choose_category", SerializeUtil.serialize(selectedCategories));
        return intent;
    }
}
