/*
 * Shows each category as a single text row, reading the same list object the activity edits, so
 * each row reflects whatever the activity last put there before a notify call.
 */
package com.cytatix.operator.biz.more.setting.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.pojo.Category;
import com.branovo.operator.R;

import java.util.List;

public class ProductCategoryAdapter extends RecyclerView.Adapter<ProductCategoryAdapter.CategoryViewHolder> {
    private LayoutInflater inflater;
    private List<Category> categories;
    private String countFormat;

    ProductCategoryAdapter(Context context, List<Category> categories) {
        this.categories = categories;
        inflater = LayoutInflater.from(context);
        // The count format is read once here; bind fills it with a category's name and child
        // count.
        countFormat = context.getString(R.string.bracket);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        holder.bind(categories.get(position), countFormat);
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_of_goods_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        CategoryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
        }

        public void bind(Category category, String countFormat) {
            // Level 3 categories and categories with no children show only the name; others pass
            // the name and child count through the format, so a category with 4 children passes
            // its name and 4.
            if (category.categoryLevel == 3 || category.childrenCount <= 0) {
                titleView.setText(category.categoryName);
            } else {
                String title = String.format(countFormat, category.categoryName, category.childrenCount);
                titleView.setText(title);
            }
        }
    }
}
