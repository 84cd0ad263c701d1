/*
 * Binds Category items into list rows that show the name and a child count. The row whose id
 * equals selectedCategoryId gets bold red text. The row background depends on a style number set
 * once by the owner: styles 1 and 2 pick a lighter or darker shade by selection, and style 3
 * always uses one shade. Changing the selection redraws every row through notifyDataSetChanged.
 */
package com.cytatix.operator.widget.categoryFilterView;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Category;
import com.branovo.operator.R;

import java.util.List;

public class CategoryFilterAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

    /**
     * Compared with each item's categoryId in convert; -10000 is also the value every reset in
     * CategoryFilterView writes back.
     */
    private long selectedCategoryId = -10000;  // 未选中
    private int style;

    CategoryFilterAdapter(int layoutResId, @Nullable List<Category> data) {
        super(layoutResId, data);
    }

    /**
     * 设置文字为粗体
     */
    private void setBoldText(boolean bold, TextView... textViews) {
        for (TextView textView : textViews) {
            textView.getPaint().setFakeBoldText(bold);
        }
    }

    /**
     * 设置文字颜色
     */
    private void setTextColorRes(int resId, TextView... textViews) {
        for (TextView textView : textViews) {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), resId));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Category item) {
        TextView tvCategoryName = helper.getView(R.id.tv_category_name);
        TextView tvProductCount = helper.getView(R.id.tv_product_count);

        tvCategoryName.setText(item.categoryName);

        int productCount = item.childrenCount;
        // A zero count shows an empty label rather than "0".
        tvProductCount.setText(productCount != 0 ? String.valueOf(productCount) : "");

        setBoldText(selectedCategoryId == item.categoryId, tvCategoryName, tvProductCount);
        setTextColorRes(selectedCategoryId == item.categoryId ? R.color.lepiRed : R.color.black, tvCategoryName, tvProductCount);

        LinearLayout llCategoryFilter = helper.getView(R.id.ll_category_filter);
        // The style field defaults to 0, which takes the default branch and keeps bgRes at -1 when
        // it reaches setBackgroundResource.
        int bgRes = -1;
        switch (style) {
            case 1:
                bgRes = selectedCategoryId != item.categoryId ? com.jxccp.ui.R.color.white : R.color.color_FAFAFA;
                break;
            case 2:
                bgRes = selectedCategoryId != item.categoryId ? R.color.color_F3F3F3 : R.color.color_E3E3E3;
                break;
            case 3:
                bgRes = R.color.color_E3E3E3;
                break;
            default:
                break;
        }
        llCategoryFilter.setBackgroundResource(bgRes);
    }

    public long getSelectedCategoryId() {
        return selectedCategoryId;
    }

    public void setSelectedCategoryId(long selectedCategoryId) {
        // All rows are rebound because both the previously selected row and the newly selected row
        // change appearance.
        this.selectedCategoryId = selectedCategoryId;
        notifyDataSetChanged();
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
