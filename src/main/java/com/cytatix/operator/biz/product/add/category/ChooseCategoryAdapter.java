/*
 * Shows one row per Category so the user can choose a product category. The adapter reads the list
 * passed to its constructor by position. Each holder renders its row in one of three ways: a child
 * count with a next arrow when the category has children, a tick when a leaf is chosen, and
 * nothing extra otherwise. The add-child button is shown depending on level and permission.
 * Tapping it reports the row through the shared item listener and closes the swipe menu.
 */
package com.cytatix.operator.biz.product.add.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;

import java.util.List;

/**
 * 商品选择分类 适配器
 */
public class ChooseCategoryAdapter extends BaseRvAdapter<ChooseCategoryAdapter.CategoryHolder> {

    private List<Category> categories;
    private Context context;

    ChooseCategoryAdapter(Context context, List<Category> data) {
        this.context = context;
        this.categories = data;
    }

    @Override
    protected View inflateItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_of_choose_category, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryHolder holder, int position) {
        Category category = categories.get(position);
        holder.bindCategory(context, category);
    }

    @Override
    protected CategoryHolder createViewHolder(View view, int viewType) {
        return new CategoryHolder(view);
    }


    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class CategoryHolder extends BaseViewHolder {
        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.iv_select) ImageView ivSelect;
        @BindView(R.id.tv_add_child_category) TextView tvAddChildCategory;
        @BindView(R.id.swipe_layout) SwipeMenuLayout swipeLayout;
        private Context context;


        CategoryHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public int getClickViewId() {
            return R.id.rl_root;
        }

        public void bindCategory(Context context, Category category) {
            this.context = context;
            // Only leaves look at isChoose. For example, childrenCount 3 shows the name formatted
            // with 3 and the next icon, even if the category is chosen.
            if (category.childrenCount > 0) {
                String text = String.format(context.getString(R.string.bracket), category.categoryName, category.childrenCount);
                tvTitle.setText(text);
                ivSelect.setVisibility(View.VISIBLE);
                ivSelect.setImageResource(R.mipmap.next);
            } else {
                tvTitle.setText(category.categoryName);
                if (category.isChoose) {
                    ivSelect.setVisibility(View.VISIBLE);
                    ivSelect.setImageResource(R.mipmap.selected);
                } else {
                    ivSelect.setVisibility(View.GONE);
                }
            }

            // The add-child button is hidden for any level-3 category, whatever the permission. It
            // is also hidden when the permission check fails.
            tvAddChildCategory.setVisibility(category.categoryLevel != 3
                    && AuthorityUtils.canProduct(2L) ?
                    View.VISIBLE : View.GONE);
            // The listener is set again on every bind, so a recycled holder does not keep the
            // previous row's handler.
            tvAddChildCategory.setOnClickListener(v -> onAddChildClick(v));
        }

        private void onAddChildClick(View view) {
            if (listener != null) {
                // getAdapterPosition is read at click time, so the reported position is the row's
                // current place, not the place it had when it was bound.
                listener.onItemClick(view, getAdapterPosition());
            }
            swipeLayout.closeMenu();
        }
    }
}
