/*
 * Shows up to three side-by-side category lists, each backed by its own CategoryFilterAdapter.
 * Tapping a level-one or level-two row that has children opens the next list and loads those
 * children. Tapping a row without children reports it to the CategorySelectListener. Children come
 * from the CategoryFilterCallback when its load mode is 1, otherwise from the product manager
 * online or the product sync manager offline. Both default paths end in appendAllOption, which
 * prepends an "all" entry and fills the target list. Selection state lives only in the three
 * adapters, and list widths are rebalanced after visibility changes through adjustLayoutWeight.
 */
package com.cytatix.operator.widget.categoryFilterView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.utils.SerializeUtil;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryFilterView extends RelativeLayout {
    private RecyclerView levelOneView, levelTwoView, levelThreeView;
    private LinearLayout levelTwoContainer;
    private CategoryFilterAdapter levelOneAdapter, levelTwoAdapter, levelThreeAdapter;
    private CategoryFilterCallback callback;
    private CategorySelectListener selectListener;

    /**
     * When true, every dispatched selection first clears the highlight in all three lists.
     */
    private boolean resetCategory;
    /**
     * Chooses which default data source loadChildren uses when no custom callback takes over
     * loading.
     */
    private boolean offline;

    public interface CategorySelectListener {
        void onCategorySelected(Category category);
    }

    /**
     * 选中不同的分组
     */
    private void dispatchSelected(Category category) {
        // 清空所有选择
        if (resetCategory) {
            clearSelections();
        }

        if (selectListener != null) {
            // An id of -5 marks the "all" entry that appendAllOption prepends. It is passed
            // through SerializeUtil.deepCopy and rewritten to its parent's id and name, so the
            // listener receives the parent category.
            if (category != null && category.categoryId == -5) {
                category = SerializeUtil.deepCopy(category);
                category.categoryId = category.parentId;
                category.categoryName = category.parentCategoryName;
            }
            selectListener.onCategorySelected(category);
        }
    }


    private void bindClickListeners() {
        // Each list's clicks go to its own handler, which reads the tapped row through its own
        // adapter.
        levelOneAdapter.setOnItemClickListener((adapter, view, position) -> onLevelOneClick(adapter, view, position));
        levelTwoAdapter.setOnItemClickListener((adapter, view, position) -> onLevelTwoClick(adapter, view, position));
        levelThreeAdapter.setOnItemClickListener((adapter, view, position) -> onLevelThreeClick(adapter, view, position));
    }


    /**
     * Only the attribute-set constructor is declared, so the view is created from layout XML.
     */
    public CategoryFilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        // Inflates with this view as root, so the lists and container found below are its
        // descendants.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_category_filter, this);

        levelOneView = view.findViewById(R.id.rv_filter1);
        levelTwoView = view.findViewById(R.id.rv_filter2);
        levelThreeView = view.findViewById(R.id.rv_filter3);
        levelTwoContainer = view.findViewById(R.id.ll_filter2);

        // Each list gets its own vertical LinearLayoutManager, because a RecyclerView needs its
        // own layout manager instance.
        levelOneView.setLayoutManager(new LinearLayoutManager(getContext()));
        levelOneView.setHasFixedSize(true);
        levelTwoView.setLayoutManager(new LinearLayoutManager(getContext()));
        levelTwoView.setHasFixedSize(true);
        levelThreeView.setLayoutManager(new LinearLayoutManager(getContext()));
        levelThreeView.setHasFixedSize(true);

        // 初始化数据类
        levelOneAdapter = new CategoryFilterAdapter(R.layout.adapter_category_filter_item, null);
        levelTwoAdapter = new CategoryFilterAdapter(R.layout.adapter_category_filter_item, null);
        levelThreeAdapter = new CategoryFilterAdapter(R.layout.adapter_category_filter_item, null);

        // These style numbers select the background scheme in CategoryFilterAdapter.convert, one
        // scheme per level.
        levelOneAdapter.setStyle(1);
        levelTwoAdapter.setStyle(2);
        levelThreeAdapter.setStyle(3);

        levelOneView.setAdapter(levelOneAdapter);
        levelTwoView.setAdapter(levelTwoAdapter);
        levelThreeView.setAdapter(levelThreeAdapter);

        // 一级分类的默认选中项
        levelOneAdapter.setSelectedCategoryId(-4L);

        // Bound last because the handlers use the three adapters created just above.
        bindClickListeners();
    }

    private void onLevelOneClick(BaseQuickAdapter adapter, View view, int position) {
        Category category = levelOneAdapter.getItem(position);
        if (category != null) {
            // Re-tapping the selected parent is ignored, so its loaded children are not cleared
            // and reloaded. A selected row without children can be tapped again and is dispatched
            // again.
            if (category.categoryId == levelOneAdapter.getSelectedCategoryId() && category.childrenCount > 0) {
                return;
            }

            levelOneAdapter.setSelectedCategoryId(category.categoryId);
            if (category.childrenCount > 0) {
                // 有子分类，加载二级分类
                levelThreeView.setVisibility(GONE);
                levelTwoView.setVisibility(VISIBLE);
                levelTwoContainer.setVisibility(VISIBLE);
                // Old level-two rows and selection are cleared before the load starts, so stale
                // children do not show while the request runs.
                levelTwoAdapter.setNewData(null);
                levelTwoAdapter.setSelectedCategoryId(-10000L);
                // Both calls run after 100 ms, with level two visible and level three gone: level
                // one gets weight 1 and width 0, and level two gets weight 0 and full width.
                adjustLayoutWeight(levelOneView, levelTwoView);
                adjustLayoutWeight(levelTwoView, levelThreeView);
                // true sends the loaded children to the level-two list.
                loadChildren(category, true);

            } else {
                // 无子分类，直接回调选中的分类
                dispatchSelected(category);
            }
        }
    }

    private void onLevelTwoClick(BaseQuickAdapter adapter, View view, int position) {
        Category category = levelTwoAdapter.getItem(position);
        if (category != null) {
            if (category.categoryId == levelTwoAdapter.getSelectedCategoryId() && category.childrenCount > 0) {
                return;
            }

            levelTwoAdapter.setSelectedCategoryId(category.categoryId);
            if (category.childrenCount > 0) {
                // With level three now visible, the delayed weight change gives level two weight 1
                // and width 0 so the two lists share space.
                levelThreeView.setVisibility(VISIBLE);
                levelThreeAdapter.setNewData(null);
                levelThreeAdapter.setSelectedCategoryId(-10000L);
                adjustLayoutWeight(levelTwoView, levelThreeView);
                // false sends the children to the level-three list.
                loadChildren(category, false);
            } else {
                dispatchSelected(category);
            }
        }
    }

    private void onLevelThreeClick(BaseQuickAdapter adapter, View view, int position) {
        Category category = levelThreeAdapter.getItem(position);
        // A null item stores 0 as the selected id and passes null to dispatchSelected, which
        // forwards it to the listener as it is.
        levelThreeAdapter.setSelectedCategoryId(category != null ? category.categoryId : 0L);
        dispatchSelected(category);
    }

    public interface CategoryFilterCallback {

        /**
         * 加载子分类
         *
         * @param category           父级分类
         * @param loadLevelTwoAppend 是否加载到二级分类列表
         */
        void onChildrenRequested(Category category, boolean loadLevelTwoAppend);

        /**
         * 分类加载方式
         */
        int getLoadMode();
    }

    /**
     * 加载分类的子分类
     *
     * @param parent         父分类
     * @param levelTwoAppend 是否加载到二级分类列表
     */
    private void loadChildren(Category parent, boolean levelTwoAppend) {
        // 使用自定义回调
        if (callback != null && callback.getLoadMode() == 1) {
            // In mode 1 the callback receives the parent and the target level, and the default
            // loaders are skipped; the lists fill only if children are passed back, for example
            // through the public appendAllOption.
            callback.onChildrenRequested(parent, levelTwoAppend);
            return;
        }

        // 默认任务处理
        if (!offline) {
            // Online results go straight to appendAllOption, which inserts into that list in
            // place. onError does nothing, so the list cleared by the click handler stays empty.
            KpApp.getAppComponent().getDataManager().getProductManager().getCategoryProductCount(parent, new Callback<List<Category>>() {
                @Override
                public void onSuccess(List<Category> categories) {
                    appendAllOption(categories, parent, levelTwoAppend);
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        } else {
            KpApp.getAppComponent().getManagerRegistry().getProductSyncManager().queryChildCategories(parent, new Callback<List<Category>>() {
                @Override
                public void onSuccess(List<Category> categories) {
                    // Offline results go through SerializeUtil.deepCopy first, and appendAllOption
                    // then inserts into the list that call returns.
                    List<Category> list = SerializeUtil.deepCopy(categories);
                    appendAllOption(list, parent, levelTwoAppend);
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }
    }

    /**
     * 清空所有的选中状态
     */
    private void clearSelections() {
        levelOneAdapter.setSelectedCategoryId(-10000L);
        levelTwoAdapter.setSelectedCategoryId(-10000L);
        levelThreeAdapter.setSelectedCategoryId(-10000L);
    }

    /**
     * 设置可见性，隐藏时清空所有选中项
     */
    public void setFilterVisibility(int visibility) {
        // Hiding clears every highlight and collapses levels two and three, then restores level
        // one to full width after 100 ms. Any other visibility changes only this view and leaves
        // the lists as they were.
        if (visibility == GONE) {
            clearSelections();
            levelTwoView.setVisibility(View.GONE);
            levelThreeView.setVisibility(View.GONE);
            levelTwoContainer.setVisibility(View.GONE);
            adjustLayoutWeight(levelOneView, levelTwoView);
        }
        setVisibility(visibility);
    }

    /**
     * Only GONE has an effect. Level 1 or lower hides and resets levels two and three, level 2
     * hides and resets level three alone, and higher levels do nothing; list data is kept.
     */
    public void updateLevelVisibility(int visibility, int level) {
        if (visibility == GONE) {
            if (level <= 1) {
                levelTwoAdapter.setSelectedCategoryId(-10000L);
                levelThreeAdapter.setSelectedCategoryId(-10000L);
                levelTwoView.setVisibility(View.GONE);
                levelThreeView.setVisibility(View.GONE);
                levelTwoContainer.setVisibility(View.GONE);
                adjustLayoutWeight(levelOneView, levelTwoView);
            } else if (level == 2) {
                levelThreeView.setVisibility(View.GONE);
                levelThreeAdapter.setSelectedCategoryId(-10000L);
                adjustLayoutWeight(levelOneView, levelTwoView);
            }
        }
    }


    /**
     * 获取一级分类列表
     */
    public List<Category> getCategoryList() {
        // The null check matters only before init runs, because the constructor creates the
        // adapter.
        if (levelOneAdapter != null) {
            return levelOneAdapter.getData();
        }
        return new ArrayList<>();
    }

    /**
     * 添加全部的标签
     */
    public void appendAllOption(List<Category> categoryList, Category parentCategory, boolean levelTwoAppend) {
        // Example: a parent with id 12 named Shoes, loaded for level two, gets an entry at index 0
        // with id -5, parentId 12, level 2 and the localized "all" text. dispatchSelected later
        // turns a tap on that entry back into id 12 and name Shoes.
        Category item = new Category();
        item.categoryLevel = levelTwoAppend ? 2 : 3;
        item.parentId = parentCategory.categoryId;
        item.categoryId = -5L;
        item.parentCategoryName = parentCategory.categoryName;
        item.categoryName = KpApp.getAppResources().getString(R.string.all);
        // Needs a non-null, modifiable list; an empty result becomes a list holding only the "all"
        // entry.
        categoryList.add(0, item);

        if (levelTwoAppend) {
            levelTwoAdapter.setNewData(categoryList);

        } else {
            levelThreeAdapter.setNewData(categoryList);
        }
    }

    public void adjustLayoutWeight(final View torefreshView, View toRefreshView1) {
        // Visibility is read when the task runs, 100 ms after posting. A hidden neighbour gives
        // weight 0 and full width; a visible neighbour gives weight 1 and width 0 so the two split
        // the row. The cast needs a LinearLayout parent.
        torefreshView.postDelayed(() -> {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) torefreshView.getLayoutParams();
            params.weight = toRefreshView1.getVisibility() == View.GONE ? 0 : 1;
            params.width = toRefreshView1.getVisibility() == View.GONE ? LinearLayout.LayoutParams.MATCH_PARENT : 0;
            torefreshView.setLayoutParams(params);
        }, 100);
    }

    /**
     * 设置分类列表
     */
    public void setCategoryList(List<Category> categoryList) {
        if (levelOneAdapter != null) {
            levelOneAdapter.setNewData(categoryList);
        }
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public void setOnCategoryFilterViewCallback(CategoryFilterCallback callback) {
        // getLoadMode is read on every load, so the mode can change between taps.
        this.callback = callback;
    }

    public void setOnCategorySelectListener(CategorySelectListener listener) {
        this.selectListener = listener;
    }

    public void setResetCategory(boolean resetCategory) {
        this.resetCategory = resetCategory;
    }
}
