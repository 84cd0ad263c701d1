/*
 * Renders each search hit as a row with its name, a hint giving its level and ancestor path, and a
 * select icon driven by isChoose. The hint is built by walking parentCategory links up from the
 * item.
 */
package com.cytatix.operator.biz.product.add.category.search;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Category;
import com.branovo.operator.R;

import java.util.List;

/**
 *  描述：搜索分类
 */
public class SearchCategoryAdapter extends BaseQuickAdapter<Category,BaseViewHolder> {

    public SearchCategoryAdapter(@Nullable List<Category> data) {
        super(R.layout.item_of_search_category, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Category item) {
        holder.setText(R.id.tv_name,item.categoryName)
                .setText(R.id.tv_hint,buildHierarchyText(holder,item))
                .setGone(R.id.iv_select,item.isChoose);
    }

    private String buildHierarchyText(BaseViewHolder holder, Category item) {
        Context context = holder.itemView.getContext();
        // Any level other than 1 or 2, such as 0 or 4, gets the third label.
        String level = context.getString(item.categoryLevel == 1 ? R.string.one : (item.categoryLevel == 2 ? R.string.two : R.string.three));
        StringBuilder affiliationBuilder = null;
        Category current = item;
        // Each parent name is prepended, so the path reads root first. For example, an item under
        // Fruit, whose parent is Food, gives Fruit on the first pass and Food>Fruit on the second.
        while (current.parentCategory != null) {
            if (affiliationBuilder == null) {
                affiliationBuilder = new StringBuilder(current.parentCategory.categoryName);
            } else {
                affiliationBuilder.insert(0,">").insert(0, current.parentCategory.categoryName);
            }
            current = current.parentCategory;
        }


        String affiliation = affiliationBuilder == null ? "": affiliationBuilder.toString();
        String hint = String.format(context.getString(R.string.category_hierarchy),level);
        // A top-level item has no parents, so its hint shows only the level. The path is added
        // only when it is non-empty.
        if (!TextUtils.isEmpty(affiliation)) {
            hint = String.format(context.getString(R.string.category_hierarchy_affiliation),hint,affiliation);
        }
        return hint;
    }
}
