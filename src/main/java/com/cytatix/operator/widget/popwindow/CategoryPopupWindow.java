/*
 * Shows a category picker in a PopupWindow built from the category layout, whose
 * CategoryFilterView does the filtering work. The constructor inflates the layout, finds the
 * filter view, builds the popup and sets the filter's reset and offline flags. The other methods
 * pass data, callbacks and listeners on to the filter view or the popup, and show places the popup
 * relative to an anchor through ScreenUtil.
 */
package com.cytatix.operator.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.widget.categoryFilterView.CategoryFilterView;
import com.cytatix.operator.widget.BasePopupWindow;
import com.branovo.operator.R;

import java.util.List;

/**
 * 分类弹窗
 */
public final class CategoryPopupWindow {


    private final CategoryFilterView categoryFilterView;
    private View contentView;
    private PopupWindow popupWindow;

    public final void selectCategory(Category category) {
        // Acts only on a non-null category whose level is not 3 and that has no children. For
        // example, level 2 with 0 children calls updateLevelVisibility, while level 3, or level 2
        // with children, does nothing.
        if (category == null || category.categoryLevel != 3) {
            if (category != null && category.childrenCount == 0) {
                categoryFilterView.updateLevelVisibility(8, category.categoryLevel);
            }
        }
    }

    public final void dismiss() {
        this.popupWindow.dismiss();
    }

    public final List<Category> getCategoryList() {
        CategoryFilterView filterView = this.categoryFilterView;
        // Returns null when the layout has no filter view.
        return filterView != null ? filterView.getCategoryList() : null;
    }

    public final void showCategories(final List<? extends Category> response, final Category category, boolean enableAll) {
        CategoryFilterView filterView = this.categoryFilterView;
        if (filterView != null) {
            // The raw List cast lets the wildcard-typed list be passed to the filter view's
            // method.
            filterView.appendAllOption((List) response, category, enableAll);
        }
    }

    public final void setCategories(List<? extends Category> response) {
        CategoryFilterView filterView = this.categoryFilterView;
        if (filterView != null) {
            filterView.setCategoryList((List) response);
        }
    }

    public final void setCategoryFilterCallback(CategoryFilterView.CategoryFilterCallback onCategoryFilterViewCallback) {
        CategoryFilterView filterView = this.categoryFilterView;
        if (filterView != null) {
            filterView.setOnCategoryFilterViewCallback(onCategoryFilterViewCallback);
        }

    }

    public final void setOnCategorySelectListener(CategoryFilterView.CategorySelectListener listener) {
        this.categoryFilterView.setOnCategorySelectListener(listener);
    }

    public final void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        // Wrapping the listener in DismissForwarder lets a null listener be passed without failing
        // on dismiss.
        this.popupWindow.setOnDismissListener(new DismissForwarder(onDismissListener));
    }

    public final void show(final Activity activity, View anchor) {
        ScreenUtil.showPopupWindow(activity, anchor, this.popupWindow);

    }

    public CategoryPopupWindow(Context context) {
        this.contentView = View.inflate(context, R.layout.layout_category_pop, null);
        this.categoryFilterView = (CategoryFilterView) this.contentView.findViewById(R.id.category_filter);
        this.popupWindow = new BasePopupWindow(context, this.contentView, true).getPopupWindow();
        if (this.categoryFilterView != null) {
            this.categoryFilterView.setResetCategory(false);
        }

        if (this.categoryFilterView != null) {
            // The AppConfig debug flag is reused as the filter's offline flag.
            this.categoryFilterView.setOffline(AppConfig.isDebug());
        }

    }
}
