/*
 * Feeds a RecyclerView one row per entry of the category list. Non-null entries become
 * ProductFilterHolder rows showing the category name. Null entries become BottomHolder rows with
 * recommend and stock links. getItemViewType chooses the type from whether getCategory returns
 * null, and that type picks both the layout in inflateItemView and the holder in createViewHolder.
 * Bottom-row taps reach the OnItemClickListener with the row position.
 */
package com.cytatix.operator.biz.search;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.OnItemClickListener;
import com.cytatix.operator.widget.SettingJumpItem;
import com.branovo.operator.R;

import java.util.List;

/**
 * 商品种类搜索条件适配器
 */
@Deprecated
public class ProductFilterAdapter extends BaseRvAdapter<BaseRvAdapter.BaseViewHolder> {

    /**
     * Ordinals serve as view types: 0 for a null entry and 1 for a category.
     */
    public enum ItemType {
        ITEM_TYPE_UN_CATEGORY,
        ITEM_TYPE_CATEGORY
    }

    private List<Category> categories;
    private SearchActivity.SearchType searchMode;

    public ProductFilterAdapter(List<Category> categories, SearchActivity.SearchType searchMode) {
        this.categories = categories;
        this.searchMode = searchMode;
    }

    @Override
    protected BaseRvAdapter.BaseViewHolder createViewHolder(View view, int viewType) {
        // Any type other than 1 gets a BottomHolder, and inflateItemView gives the category layout
        // to any type other than 0, so both agree for 0 and 1.
        return viewType == ItemType.ITEM_TYPE_CATEGORY.ordinal() ? new ProductFilterHolder(view) : new BottomHolder(view);
    }

    @Override
    protected View inflateItemView(ViewGroup viewGroup, int i) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(i != ItemType.ITEM_TYPE_UN_CATEGORY.ordinal() ? R.layout.adapter_category_filter_item
                : R.layout.adapter_product_filter_item2, viewGroup, false);
    }

    @Override
    public int getItemCount() {
        return categories != null ? categories.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return getCategory(position) == null ? ItemType.ITEM_TYPE_UN_CATEGORY.ordinal() : ItemType.ITEM_TYPE_CATEGORY.ordinal();
    }

    Category getCategory(int position) {
        // Returns null for NO_POSITION, a null list or an index past the end, as well as for null
        // entries, so all of these render as bottom rows.
        if (position != RecyclerView.NO_POSITION && categories != null && position < categories.size()) {
            return categories.get(position);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {
        if (baseViewHolder instanceof ProductFilterHolder) {
            ((ProductFilterHolder) baseViewHolder).bind(getCategory(i));
        } else {
            ((BottomHolder) baseViewHolder).bind();
        }
    }

    class ProductFilterHolder extends BaseRvAdapter.BaseViewHolder {

        @BindView(R.id.bg_top)
        View bgTop;

        @BindView(R.id.bg_bottom)
        View bgBottom;

        @BindView(com.jxccp.ui.R.id.line)
        View line;

        @BindView(R.id.sj_tag)
        SettingJumpItem settingJumpItem;

        ProductFilterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public int getClickViewId() {
            return R.id.root;
        }

        public void bind(Category category) {
            if (category == null) {
                return;
            }
            // categoryId 2 shows both backgrounds and no line. The first row also shows the top
            // background, and the line is hidden on the last row and for id -1.
            bgTop.setVisibility(getAdapterPosition() == 0 || category.categoryId == 2L ? View.VISIBLE : View.GONE);
            bgBottom.setVisibility(category.categoryId == 2L ? View.VISIBLE : View.GONE);
            line.setVisibility(getAdapterPosition() == getItemCount() - 1 ||
                    category.categoryId == -1L ||
                    category.categoryId == 2L ? View.GONE : View.VISIBLE);
            // For example, id 5 named Drinks with childrenCount 3 gets the title "Drinks(3)" and a
            // right icon. Ids of 2 or less, or a count of 0, show the plain name with no icon.
            if (category.categoryId > 2L && category.childrenCount > 0) {
                settingJumpItem.setTitle(String.format("%s(%s)", category.categoryName, category.childrenCount));
                settingJumpItem.setRightIconVisibility(View.VISIBLE);
            } else {
                settingJumpItem.setTitle(category.categoryName);
                settingJumpItem.setRightIconVisibility(View.GONE);
            }
        }
    }

    //底部默认推荐商品和库存查看区
    class BottomHolder extends BaseViewHolder {

        @BindView(R.id.ll_more)
        LinearLayout llMore;

        @BindView(R.id.tv_recommend)
        TextView tvRecommend;

        @BindView(R.id.tv_stock_more)
        TextView tvStockMore;

        @BindView(R.id.tv_stock_less)
        TextView tvStockLess;

        @BindView(R.id.line_stock_more)
        View lineStockMore;

        @BindView(R.id.line_stock_less)
        View lineStockLess;

        BottomHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind() {
            // llMore shows only on the last row. For example, with 4 entries and a null at index 3
            // it is visible, but with the null at index 1 it is hidden.
            llMore.setVisibility(getAdapterPosition() == categories.size() - 1 ? View.VISIBLE : View.GONE);
            // The product record search mode hides the stock links and their separators and
            // centres the recommend text only vertically; other modes show all of them and centre
            // it fully.
            if (searchMode == SearchActivity.SearchType.SEARCH_PRODUCT_RECORD) {
                tvStockMore.setVisibility(View.GONE);
                tvStockLess.setVisibility(View.GONE);
                lineStockMore.setVisibility(View.GONE);
                lineStockLess.setVisibility(View.GONE);
                tvRecommend.setGravity(Gravity.CENTER_VERTICAL);
            } else {
                tvStockMore.setVisibility(View.VISIBLE);
                tvStockLess.setVisibility(View.VISIBLE);
                lineStockMore.setVisibility(View.VISIBLE);
                lineStockLess.setVisibility(View.VISIBLE);
                tvRecommend.setGravity(Gravity.CENTER);
            }
        }

        @Override
        public int getClickViewId() {
            // Returns 0 where ProductFilterHolder returns R.id.root; this row's taps arrive
            // through onViewClicked.
            return 0;
        }

        @OnClick({R.id.tv_recommend, R.id.tv_stock_more, R.id.tv_stock_less})
        public void onViewClicked(View view) {
            // Copied to a local so the null check and the call use the same reference; the
            // position sent is this bottom row's adapter position.
            OnItemClickListener listener = this.listener;
            if (listener != null) {
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
