/*
 * Lets the user pick stock cart rows in bulk and then delete them or give all of them one new
 * quantity. The list lives in a child StockCommonFragment, and the selection comes back through
 * the activity-scoped ChoiceCommonViewModel, whose select-all flag follows this fragment's
 * checkbox. Button taps become batch requests to StockMultipleChoicePresenter, which calls back
 * onNeedQuantity, onSaveSuccess or showErrorDialog. A quantity change takes two round trips: the
 * first without a quantity, the second with the quantity entered in the input dialog.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.multipleChoice;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputType;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.util.Pair;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectFragment;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.ChoiceCommonViewModel;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonFragment;
import com.cytatix.operator.model.CategoryView;
import com.cytatix.operator.model.MutexItem;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.utils.ActivityStackManager;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.InputDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class StockMultipleChoiceFragment extends BasePerfectFragment<StockMultipleChoicePresenter> implements CategoryView {

    @BindView(R.id.cb_all_select)
    CheckBox cbAllSelect;

    @BindView(R.id.tv_select_count)
    TextView tvSelectCount;

    @BindView(R.id.ll_all_select)
    LinearLayout llAllSelect;

    @BindView(R.id.tv_del)
    TextView tvDel;

    @BindView(R.id.tv_change_num)
    TextView tvChangeNum;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    private StockCommonFragment commonFragment;

    /**
     * Latest selection from the view model. When select-all is checked, it holds the rows taken
     * out of the selection, not the rows that were chosen.
     */
    private LongSparseArray<ProductExtend> selectedProducts;

    private boolean selectMode;
    /**
     * The current filters decide the request region and are sent with each batch request.
     */
    private Category category;
    private String searchKeyword;

    private ChoiceCommonViewModel viewModel;

    private double changeQuantity;

    @Override
    protected StockMultipleChoicePresenter createPresenter() {
        return new StockMultipleChoicePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_multiple_choice;
    }

    @Override
    protected void initViews() {
        // The view model is scoped to the host activity, so every fragment of that activity that
        // asks for ChoiceCommonViewModel gets this same instance.
        viewModel = ViewModelProviders.of(getActivity()).get(ChoiceCommonViewModel.class);
    }

    @Override
    protected void initListeners() {
        cbAllSelect.setOnCheckedChangeListener(this::onSelectAllChanged);

        viewModel.getProductSelection().observe(this, this::onSelectionChanged);

        // commonFragment is assigned in initData, so this line relies on initData having run
        // before initListeners.
        commonFragment.setListener(new StockMultipleChoiceListener(this));
    }

    @Override
    protected void initData() {
        commonFragment = new StockCommonFragment();
        commonFragment.setSelectMode(true);
        commonFragment.setLoadMoreEnabled(selectMode);
        ActivityStackManager.showFragment(getChildFragmentManager(), commonFragment, R.id.fragment_container);

    }

    private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
        viewModel.setBoolState(isChecked);
    }

    private void onSelectionChanged(Pair<LongSparseArray<ProductExtend>, Integer> data) {
        if (data == null) {
            return;
        }
        // With select-all on, the count shown is data.second minus the entries in data.first. For
        // example, 20 with 3 entries shows 17. With select-all off, the count is just the number
        // of entries.
        int selectCount;
        if (cbAllSelect.isChecked()) {
            //全选时需要除去未选中的
            selectCount = data.second - data.first.size();
        } else {
            selectCount = data.first.size();
        }
        tvSelectCount.setText(String.valueOf(selectCount));
        selectedProducts = data.first;
    }

    @OnClick({R.id.ll_all_select, R.id.tv_del, R.id.tv_change_num})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_all_select) {
            // Toggling the checkbox fires onSelectAllChanged, so tapping the whole row acts the
            // same as tapping the box.
            cbAllSelect.toggle();
            return;
        }
        //未选择的时候不能点击
        if (!cbAllSelect.isChecked() && (selectedProducts == null || selectedProducts.size() == 0)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_change_num:
                //点击修改数量时,先不带数量提交
                submitRequest(2, true);
                break;
            case R.id.tv_del:
                ChooseDialog.Builder builder = ChooseDialog.builder(getContext());
                builder.setTitleRes(R.string.del_choose_stock_product);
                builder.setRightText(getString(R.string.delete));
                builder.setRightListener(this::onDeleteConfirmed);
                builder.show();
                break;
        }
    }

    private void onDeleteConfirmed(Dialog dialog) {
        // Passing false sends changeQuantity, which is never null, so a successful delete goes
        // straight to onSaveSuccess.
        submitRequest(1, false);
    }

    private void submitRequest(int type, boolean isValidate) {
        List<Long> excludeIds = new ArrayList<>();
        List<Long> ids = new ArrayList<>();
        boolean isAllSelect = cbAllSelect.isChecked();
        // The region is 0 when select-all is off, 1 when it is on with no keyword and no category,
        // and 2 when it is on while a keyword or a category filter is active.
        int region = isAllSelect ? (TextUtils.isEmpty(searchKeyword) && category == null ? 1 : 2) : 0;
        // Under select-all the stock order product ids go to excludeIds, otherwise they go to ids,
        // so only one of the two lists is filled.
        for (int i = 0, size = selectedProducts.size(); i < size; i++) {
            if (cbAllSelect.isChecked()) {
                excludeIds.add(selectedProducts.valueAt(i).stockOrderProduct.stockOrderProductId);
            } else {
                ids.add(selectedProducts.valueAt(i).stockOrderProduct.stockOrderProductId);
            }
        }

        if (isValidate) {
            //不带数量提交，成功后弹出修改数量的框
            presenter.submitStockCart(type, region, excludeIds, ids, null, searchKeyword, category);
        } else {
            presenter.submitStockCart(type, region, excludeIds, ids, changeQuantity, searchKeyword, category);
        }
    }

    public void onSaveSuccess() {
        showToast(R.string.save_succeed);
        // Sets RESULT_OK on the host activity before going back, so whichever activity started
        // this screen sees the success.
        Objects.requireNonNull(getActivity()).setResult(Activity.RESULT_OK);
        Objects.requireNonNull(getActivity()).onBackPressed();
    }

    public void onNeedQuantity() {
        showChangeNumberDialog();
    }

    private void showStockNumError(String content) {
        showToast(R.string.plz_input_stock_num);
    }

    public void showChangeNumberDialog() {
        InputDialog.Builder builder = InputDialog.builder(getContext());
        builder.setTitleRes(R.string.change_number);
        builder.setHintRes(R.string.input_stock_quantity);
        // The validator returns true for empty text or text that parses to zero. showStockNumError
        // is the text listener and shows the same prompt whatever text it receives.
        builder.setValidator(s -> TextUtils.isEmpty(s) || NumberUtils.parseDouble(s) == 0);
        builder.setTextListener(this::showStockNumError);
        builder.setConfirmListener(this::onQuantityConfirmed);
        builder.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // On legacy iData devices the keyboard is not shown automatically, and the soft input is
        // also turned off on focus below.
        builder.setAutoShowKeyboard(!DeviceModelUtils.DeviceChecker.isLegacyIDataDevice());
        InputDialog dialog = builder.build();
        ViewUtils.setDecimalInputFilter(dialog.getEditText(), 8, screenHeight);
        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            ViewUtils.disableSoftInputOnFocus(dialog.getEditText());
        }
        dialog.show();
    }

    private void onQuantityConfirmed(Dialog dialog, String content) {
        // The value is stored for the second type 2 request. For example, input "-3" becomes -3.0,
        // since the input type allows signed decimals.
        changeQuantity = Double.parseDouble(content);
        dialog.dismiss();
        submitRequest(2, false);
    }

    public void showErrorDialog(String msg) {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(msg);
        OneButtonDialog dialog = builder.build(getActivity());
        dialog.show();
    }

    @Override
    public void setMenuItems(List<MutexItem> items) {
    }

    @Override
    public void setCategory(Category category) {
        // Select-all is reset first, because it would otherwise carry over into the new filter,
        // and the region sent depends on that filter.
        resetSelectAll();
        this.category = category;
        commonFragment.filterByCategory(category);
    }

    @Override
    public void setKeyword(String keyword) {
        resetSelectAll();
        this.searchKeyword = keyword;
        commonFragment.setSearchContent(keyword);
    }

    private void resetSelectAll() {
        // Unchecking the box fires its listener, which clears the view model flag. When the box is
        // already unchecked, the flag is cleared directly, so either way it is reset once.
        if (cbAllSelect.isChecked()) {
            cbAllSelect.setChecked(false);
        } else {
            viewModel.setBoolState(false);
        }
    }

    @Override
    public void setSearching(boolean isEnabled) {
        // selectMode is read only in initData, so a later call does not change load-more on the
        // list.
        this.selectMode = isEnabled;
    }

    @Override
    public void clear() {
        // submitRequest's region check treats an empty keyword as no search.
        setKeyword("");
    }

    @Override
    public Category getCategory() {
        return category;
    }

    public void refreshEmptyState(List items) {
        // A null or empty list hides the bottom action bar and shows the empty view.
        if (items == null || items.size() <= 0) {
            llBottom.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
    }
}
