/*
 * Shows one level of a product category tree and lets the user add, rename, delete, reorder and
 * open categories. The screen's own category comes from the "parent_category" extra, or is a root
 * with level 0 and id 0, and the list holds its children. ProductCategoryPresenter loads the
 * children and reports results back through onCategoriesLoaded, onCategoryUpdated,
 * onCategoryRemoved, onCategoryChanged and showValidationDialog. The categories list is the same
 * object ProductCategoryAdapter reads, so each change to it is followed by an adapter notify call.
 * Tapping a row opens this same activity for that child, using the current level as request code,
 * and a RESULT_OK from that screen triggers a reload here.
 */
package com.cytatix.operator.biz.more.setting.category;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.EditDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 商品分类 Activity
 */
public class ProductCategoryActivity extends BasePerfectActivity<ProductCategoryPresenter>
        implements OnItemMoveListener, SwipeMenuItemClickListener,
        SwipeItemClickListener, SwipeMenuCreator, OnItemStateChangedListener {
    @BindView(R.id.top_bar)
    SimpleActionBar topBar;
    @BindView(R.id.ll_parent_category)
    LinearLayout llParentCategory;
    @BindView(R.id.tv_category_name)
    TextView tvCategoryName;
    @BindView(R.id.tv_child_category_title)
    TextView tvChildCategoryTitle;
    @BindView(R.id.rv_goods_category)
    SwipeMenuRecyclerView rvGoodsCategory;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    /**
     * 加载到到关联的商品分类。
     */
    private List<Category> categories;
    /**
     * adapter。
     */
    private ProductCategoryAdapter adapter;
    /**
     * EditDialog。
     */
    private EditDialog editDialog;
    /**
     * 当前分类（列表中显示的是它的子分类）.
     */
    private Category currentCategory;
    /**
     * Main-thread handler used only to post the delayed keyboard runnable; it is created in
     * initViews, and releaseResources removes any pending post from it.
     */
    private Handler handler;

    /**
     * 当前正在编辑的是否时新的分类.
     */
    private boolean addingNew = true;

    /**
     * 当前正在编辑的分类是否时列表中的分类（否则时分类的父分类）。
     */
    private boolean editingInList = true;

    /**
     * Puts the soft keyboard on the edit dialog's text field, and does nothing if the dialog or
     * its field is gone; showEditDialog posts it 200 ms after the dialog is shown.
     */
    private Runnable hideKeyboardRunnable = new Runnable() {
        @Override
        public void run() {
            if (editDialog != null && editDialog.getContentEdit() != null) {
                ViewUtils.showKeyboard(editDialog.getContentEdit());
            }
        }
    };

    /**
     * Builds the adapter on the categories list that this activity mutates, so categories must
     * already exist. It then registers this activity as swipe-menu creator, menu click, row click,
     * move and drag-state listener.
     */
    private void initRecyclerView() {
        adapter = new ProductCategoryAdapter(activity, categories);
        rvGoodsCategory.setLayoutManager(new LinearLayoutManager(activity));
        // 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        rvGoodsCategory.setHasFixedSize(true);
        // 动画
        rvGoodsCategory.setItemAnimator(new DefaultItemAnimator());
        // 添加分割线。
        rvGoodsCategory.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        // 监听Item侧滑创建事件。
        rvGoodsCategory.setSwipeMenuCreator(this);
        // 监听侧滑菜单的点击事件。
        rvGoodsCategory.setSwipeMenuItemClickListener(this);
        // 监听子项的点击事件.
        rvGoodsCategory.setSwipeItemClickListener(this);
        // 监听Item拖动。
        rvGoodsCategory.setOnItemMoveListener(this);
        // 监听拖动状态
        rvGoodsCategory.setOnItemStateChangedListener(this);
        // 开启长按Item拖动排序
        rvGoodsCategory.setLongPressDragEnabled(true);
        rvGoodsCategory.setAdapter(adapter);
    }

    /**
     * 点击添加.
     *
     * @param view view。
     */
    private void onAddClick(View view) {
        // The add dialog starts empty and carries no category, so onEditDialogConfirmed builds a
        // new child instead of renaming one.
        addingNew = true;
        showEditDialog(
                getString(R.string.add_new_type),
                getString(R.string.input_category_name), "", null
        );
    }

    /**
     * 点击编辑按钮.
     *
     * @param view view.
     */
    private void onEditClick(View view) {
        // Marks the edit as a rename of the screen's own category, so onCategoryUpdated updates
        // the header and the result instead of a list row.
        addingNew = false;
        editingInList = false;
        showEditDialog(
                getString(R.string.edit_type),
                getString(R.string.input_category_name), currentCategory.categoryName,
                currentCategory
        );
    }

    /**
     * Any dismissal, including the one made on confirm, puts the dialog back into add mode;
     * editingInList is reset only by onCategoryUpdated.
     */
    private void onEditDialogDismissed(DialogInterface dialog) {
        addingNew = true;
    }

    private void onEditDialogConfirmed(Category category, String categoryName) {
        // An empty name only shows a toast and leaves the dialog open.
        if (TextUtils.isEmpty(categoryName)) {
            showToast(getString(R.string.type_name_is_null));
        } else if (addingNew) {
            editDialog.dismiss();
            // The new child sits under the current category one level deeper; for example, a level
            // 1 parent gives a level 2 child. saveCategory decides whether a reference check runs
            // first.
            Category child = LocalManager.getInstance().createCategory();
            child.parentId = currentCategory.categoryId;
            child.categoryName = categoryName;
            child.categoryLevel = currentCategory.categoryLevel + 1;
            presenter.saveCategory(currentCategory, child);
        } else {
            editDialog.dismiss();
            // Renames a deep copy, so the row in the list keeps its old name until the server
            // answers; onCategoryUpdated then swaps in the returned category.
            category = SerializeUtil.deepCopy(category);
            category.categoryName = categoryName;
            presenter.updateCategory(category);
        }
    }

    /**
     * 显示删除确认对话框.
     *
     * @param category category。
     */
    private void showDeleteConfirm(final Category category) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(getString(R.string.delete_type));
        builder.setContent(category.categoryName);
        TwoButtonDialog twoButtonDialog = builder.build(activity);
        // Confirming sends the delete and cancel does nothing; the list changes only when
        // onCategoryRemoved runs after the server succeeds.
        twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                // 点击确认按钮.
                presenter.deleteCategory(category);
            }

            @Override
            public void onCancel(View view) {
            }
        });
        twoButtonDialog.show();
    }

    /**
     * 显示分类名称编辑对话框.
     *
     * @param title       title.
     * @param hint        hint.
     * @param content     content.
     * @param editCommand editCommand。
     */
    private void showEditDialog(String title, String hint, String content, Category editCommand) {
        // A new EditDialog is built on every call and replaces the one the keyboard runnable
        // reads; editCommand is null for an add and is the category being renamed otherwise.
        editDialog = new EditDialog(activity, title, hint, content);
        editDialog.setOnDismissListener(dialog -> onEditDialogDismissed(dialog));
        editDialog.setOnConfirmListener(text -> onEditDialogConfirmed(editCommand, text));
        editDialog.show();
        handler.postDelayed(hideKeyboardRunnable, 200);
    }

    private void updateChildTitle() {
        // The heading is hidden while the list is empty; at the root it uses the first-category
        // text, and below the root it uses the child-type text.
        if (categories.size() == 0) {
            tvChildCategoryTitle.setVisibility(View.GONE);
        } else {
            tvChildCategoryTitle.setVisibility(View.VISIBLE);
        }
        tvChildCategoryTitle.setText(currentCategory.categoryLevel == 0 ? R.string.first_category : R.string.child_type);
    }

    private void updateAddButton() {
        // Caps the children per level: 500 under the root (level 0) and 100 under levels 1 and 2.
        // For example, a level 1 category with 100 children hides the add button. Other levels
        // fall to the visible branch, but this runs only after a load or a removal, and level 3
        // screens never load.
        if ((currentCategory.categoryLevel == 0 && categories.size() >= 500)
                || (currentCategory.categoryLevel == 1 && categories.size() >= 100)
                || (currentCategory.categoryLevel == 2 && categories.size() >= 100)) {
            // 隐藏添加按钮
            topBar.getRightRelativeLayout().setVisibility(View.INVISIBLE);
        } else {
            topBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 分类更新并且成功，刷新列表.
     *
     * @param category category.
     */
    public void onCategoryUpdated(Category category) {
        StatisticsUtils.reserveHook("Set_ProductManagement_ClassifySubmit");
        if (editingInList) {
            // Matches the row by categoryId and replaces it with the server's copy; if no row
            // matches, the list is unchanged.
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i).categoryId == category.categoryId) {
                    categories.set(i, category);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        } else {
            // A rename of the screen's own category sets RESULT_OK so the screen that opened this
            // one reloads, then shows the new name in the header.
            setResult(RESULT_OK);
            currentCategory = category;
            tvCategoryName.setText(currentCategory.categoryName);
        }
        // Restores the default, so the next rename started from a swipe menu edits a list row.
        editingInList = true;
    }

    /**
     * 分类删除成功，刷新列表.
     *
     * @param category category.
     */
    public void onCategoryRemoved(Category category) {
        setResult(RESULT_OK);
        StatisticsUtils.reserveHook("Set_ProductManagement_ClassifySubmit");
        // RESULT_OK is already set even if the row is not found; the lookup uses indexOf, so it
        // relies on Category's equality.
        int index = categories.indexOf(category);
        if (index != -1) {
            categories.remove(index);
            adapter.notifyItemRemoved(index);
            // A removal can drop the count below the cap, so the add button and the heading are
            // recomputed.
            updateAddButton();
            updateChildTitle();
        }
    }

    /**
     * 子分类加载成功.
     *
     * @param categoryList categoryList.
     */
    public void onCategoriesLoaded(List<Category> categoryList) {
        // Replaces the contents rather than the list object, so the adapter keeps reading the same
        // reference.
        categories.clear();
        categories.addAll(categoryList);
        adapter.notifyDataSetChanged();
        updateChildTitle();
        updateAddButton();
    }

    @Override
    protected ProductCategoryPresenter createPresenter() {
        return new ProductCategoryPresenter();
    }

    @Override
    protected void releaseResources() {
        // Drops any pending keyboard post so it cannot run after the screen is released.
        if (handler != null) {
            handler.removeCallbacks(hideKeyboardRunnable);
        }
        super.releaseResources();
    }

    /**
     * Shown when the reference check returns a message; confirming still adds the child through
     * addCategory, and cancel abandons it.
     */
    public void showValidationDialog(String msg, final Category category) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(msg);
        TwoButtonDialog twoButtonDialog = builder.build(activity);
        twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                // 点击确认按钮.
                presenter.addCategory(category);
            }

            @Override
            public void onCancel(View view) {
            }
        });
        twoButtonDialog.show();
    }

    /**
     * Called by the presenter after a sort-order save, whether it succeeded or failed, to fetch
     * the list from the server again.
     */
    public void reloadChildCategories() {
        presenter.loadChildCategories(currentCategory.categoryId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes are the level of this screen, as set in onItemClick; a child screen that
        // changed something returns RESULT_OK, so the list and counts here are fetched again.
        if (currentCategory.categoryLevel == requestCode && resultCode == RESULT_OK) {
            presenter.loadChildCategories(currentCategory.categoryId);
        }
    }

    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
        // Adds edit at index 0 and delete at index 1 of the right menu; the swipe-menu onItemClick
        // relies on this order.
        int width = getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_60);
        SwipeMenuItem editItem =
                new SwipeMenuItem(activity).
                        setBackgroundColor(ContextCompat.getColor(activity, R.color.color_FCB606)).
                        setText(getString(R.string.edit)).
                        setTextColor(Color.WHITE).
                        setWidth(width).
                        setTextSize(17).
                        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(editItem);

        SwipeMenuItem deleteItem =
                new SwipeMenuItem(activity).
                        setBackgroundColor(ContextCompat.getColor(activity, R.color.kpRed)).
                        setText(getString(R.string.delete)).
                        setTextColor(Color.WHITE).
                        setTextSize(17).
                        setWidth(width).
                        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(deleteItem);
    }

    @Override
    public void onItemClick(View view, int adapterPosition) {
        // 点击分类，进入其子分类页面。
        Intent intent = new Intent(activity, ProductCategoryActivity.class);
        // The clicked category becomes the child screen's current category, so its level decides
        // what that screen loads; a click on a level 2 screen opens a level 3 screen that loads
        // nothing.
        intent.putExtra("parent_category",
                categories.get(adapterPosition));
        startActivityForResult(intent, currentCategory.categoryLevel);
    }

    // region OnItemMoveListener

    @Override
    public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
        // Turns the adapter position into a list index by subtracting header rows; for example,
        // adapter position 3 with one header is index 2. A swiped header at position 0 is left
        // alone, and the removal is local only.
        int adapterPosition = srcHolder.getAdapterPosition();
        int position = adapterPosition - (rvGoodsCategory.getHeaderItemCount());

        if (rvGoodsCategory.getHeaderItemCount() > 0 && adapterPosition == 0) {
        } else {
            categories.remove(position);
            adapter.notifyItemRemoved(position);
        }
    }

    @Override
    public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        // Rows of different view types never swap.
        if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) return false;

        int srcPosition = srcHolder.getAdapterPosition() - (rvGoodsCategory.getHeaderItemCount());
        int targetPosition = targetHolder.getAdapterPosition() - (rvGoodsCategory.getHeaderItemCount());

        Collections.swap(categories, srcPosition, targetPosition);
        adapter.notifyItemMoved(srcPosition, targetPosition);
        // 交换后让每个位置保留原来的排序值
        int targetSortIndex = categories.get(targetPosition).categorySort;
        if (srcPosition > targetPosition) {
            for (int i = targetPosition; i < srcPosition; i++) {
                categories.get(i).categorySort = categories.get(i + 1).categorySort;
            }
            categories.get(srcPosition).categorySort = targetSortIndex;
        } else {
            // Moving down mirrors this: A(20) at 2 and B(30) at 3, dragging A to 3 swaps them,
            // targetSortIndex is A's 20, the loop gives A 30, and B takes 20.
            for (int i = targetPosition; i > srcPosition; i--) {
                categories.get(i).categorySort = categories.get(i - 1).categorySort;
            }
            categories.get(srcPosition).categorySort = targetSortIndex;
        }
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Gives the row a white background while it is dragged, and sets it again when the state
        // returns to idle.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(this, com.jxccp.ui.R.color.white));

        } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            ViewCompat.setBackground(viewHolder.itemView, ContextCompat.getDrawable(this, com.jxccp.ui.R.color.white));

            // Each return to idle sends the sort values of the whole list; the presenter then
            // reloads from the server on success and on failure, so the shown order is replaced by
            // the server's.
            presenter.saveSortOrder(categories);
        }
    }

    // endregion OnItemMoveListener

    @Override
    protected void initViews() {
        // With no extra, the screen is the root: a fresh category with level 0 and id 0. Id 0 also
        // makes saveCategory skip the reference check.
        currentCategory = (Category) getIntent().getSerializableExtra("parent_category");
        if (currentCategory == null) {
            currentCategory = LocalManager.getInstance().createCategory();
            currentCategory.categoryLevel = 0;
            currentCategory.categoryId = 0;
        }
        categories = new ArrayList<>();
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void initListeners() {
        topBar.getRightRelativeLayout().setOnClickListener(view -> onAddClick(view));
        ivEdit.setOnClickListener(view -> onEditClick(view));
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_goods_category);

        // 默认隐藏，等确认可以添加后再显示出来。
        topBar.getRightRelativeLayout().setVisibility(View.INVISIBLE);
        // 默认隐藏，等确认有子级分类后，显示“下级分类”的 TextView。
        tvChildCategoryTitle.setVisibility(View.GONE);
        initRecyclerView();
        // 根据商品分类级别来判断是否加载子级列表。
        switch (currentCategory.categoryLevel) {
            case 0:
                topBar.setTitle(R.string.goods_category);
                // 隐藏“当前分类”名称。
                llParentCategory.setVisibility(View.GONE);
                presenter.loadChildCategories(currentCategory.categoryId);
                break;
            case 1:
            case 2:
            case 3:
                topBar.setTitle(R.string.type_setting);
                llParentCategory.setVisibility(View.VISIBLE);
                tvCategoryName.setText(currentCategory.categoryName);
                if (currentCategory.categoryLevel != 3) {
                    presenter.loadChildCategories(currentCategory.categoryId);
                }
                break;
        }
    }

    /**
     * Runs after an add succeeds: it sets the result so the parent screen reloads, and fetches
     * this list again, which also rechecks the add button against its cap.
     */
    public void onCategoryChanged() {
        StatisticsUtils.reserveHook("Set_ProductManagement_ClassifySubmit");
        setResult(RESULT_OK);
        presenter.loadChildCategories(currentCategory.categoryId);
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge) {
        // Closes the menu first so the row is back in place before a dialog opens.
        menuBridge.closeMenu();

        int direction = menuBridge.getDirection();
        int adapterPosition = menuBridge.getAdapterPosition();
        int menuPosition = menuBridge.getPosition();
        // Only direction -1 is handled; onCreateMenu fills only the right menu, and there
        // positions 0 and 1 are edit and delete.
        if (direction == -1) {
            if (menuPosition == 0) {
                // 编辑
                addingNew = false;
                // Marks a rename of a list row, so onCategoryUpdated replaces that row.
                editingInList = true;
                showEditDialog(
                        getString(R.string.edit_type),
                        getString(R.string.input_category_name), categories.get(adapterPosition).categoryName,
                        categories.get(adapterPosition)
                );
            } else if (menuPosition == 1) {
                // 删除
                // 判断是否可以删除。能删除就删除操作，不能删除就给提示。
                if (categories.get(adapterPosition).categoryLevel < 3
                        && categories.get(adapterPosition).childrenCount > 0) {
                    // 有子级分类时不能删除，弹出提示
                    showMessage(getString(R.string.delete_category_hint));
                } else {
                    // Reached for level 3 categories and for categories with no children; the
                    // server call happens only after the user confirms.
                    showDeleteConfirm(categories.get(adapterPosition));
                }
            }
        }
    }
}
