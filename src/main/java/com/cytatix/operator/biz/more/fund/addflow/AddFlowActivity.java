/*
 * Records a manual income or expense flow. The top bar tab sets the direction: the first tab is
 * expense, coded 2, and any other is income, coded 1. That code drives the flow-type tags, the
 * hints, the target dialog and the type of the saved request. Choices are kept in fields: pay
 * type, store, flow type, comma-joined remark images, and the target held in an activity-scoped
 * SelectTargetViewModel. saveFlow gathers them into an AddCustomFlow for presenter.saveCustomFlow,
 * and the presenter answers through the AddFlowView callbacks. initListeners observes
 * targetViewModel, which initData assigns, so initData has to run first.
 */
package com.cytatix.operator.biz.more.fund.addflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cytatix.operator.ViewIds;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.biz.more.fund.addflow.select.SelectClientDialogFragment;
import com.cytatix.operator.biz.more.fund.addflow.select.SelectTargetViewModel;
import com.cytatix.operator.biz.more.fund.addflow.typelist.AddTypeDialog;
import com.cytatix.operator.biz.more.fund.addflow.typelist.AllocationDialog;
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListActivity;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.image.TextItem;
import com.cytatix.operator.pojo.AllocationMethod;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.TargetClient;
import com.cytatix.operator.remote.model.request.AddCustomFlow;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.view.ViewClickKt;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.actionBar.CommonTabActionBar;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.cytatix.operator.widget.searchTagView.TagFlowLayout;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public final class AddFlowActivity
        extends BasePerfectActivity<AddFlowPresenter>
        implements AddFlowView, View.OnClickListener {
    /**
     * Filled by injection, which needsInjection requests by returning true. createPresenter hands
     * this same instance to the base class, so injection has to finish before the base class asks
     * for the presenter.
     */
    @Inject
    public AddFlowPresenterImpl presenter;

    public final AddFlowPresenterImpl getPresenter() {
        return this.presenter;
    }

    /**
     * Backing list shared with flowTypeAdapter, which holds a reference to it. Every change here
     * must be followed by notifyDataChanged. An entry with flowTypeId 0 acts as the "add type" tag
     * rather than a selectable type.
     */
    private final ArrayList<CustomFlowType> flowTypes = new ArrayList<>();

    private final FlowTypeTagAdapter flowTypeAdapter = new FlowTypeTagAdapter(flowTypes);

    /**
     * Set to the first loaded pay type by showPayTypes, then replaced by each pick in the pay type
     * dialog. saveFlow does nothing while it is null.
     */
    private PayType selectedPayType;

    private OrderDetailRemarkImageAdapter remarkImageAdapter;

    /**
     * Comma-separated image paths returned by the remark editor. setupRemarkImages splits it for
     * display, and saveFlow sends it unchanged as imageUri. It may be null.
     */
    private String remarkImage;

    private BottomListDialog<PayType> payTypeDialog;

    private Store selectedStore;

    private BottomListDialog<Store> storeDialog;

    private cn.qqtheme.framework.picker.DatePicker datePicker;

    private SelectClientDialogFragment clientDialog;

    /**
     * The type whose isSelect flag this screen set to true. It is null right after a tab switch,
     * and when the loaded list has a single entry. saveFlow returns without saving while it is
     * null.
     */
    private CustomFlowType selectedFlowType;

    private AllocationDialog allocationDialog;

    private SelectTargetViewModel targetViewModel;

    @Override
    public void onSaveSucceeded() {
        showToastRes(R.string.save_succeed);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected AddFlowPresenterImpl createPresenter() {
        return getPresenter();
    }

    @Override
    public void showFlowTypes(List<CustomFlowType> customFlowTypeList) {
        flowTypes.clear();
        flowTypes.addAll(customFlowTypeList);
        // With exactly one entry, no type is selected, so saving stays blocked until the list
        // holds more.
        if (flowTypes.size() == 1) {
            selectedFlowType = null;
        } else {
            // The reloaded list holds new objects, so the previous choice is found again by
            // flowTypeId. If that id is gone, found stays null and the first entry is used
            // instead.
            if (selectedFlowType != null) {
                CustomFlowType found = null;
                Iterator<CustomFlowType> iterator = flowTypes.iterator();
                while (iterator.hasNext()) {
                    CustomFlowType next = iterator.next();
                    if (next.flowTypeId == selectedFlowType.flowTypeId) {
                        found = next;
                        break;
                    }
                }
                selectedFlowType = found;
            }
            if (selectedFlowType == null) {
                selectedFlowType = flowTypes.get(0);
            }
            // Only the chosen entry is flagged here. The other entries keep whatever isSelect
            // value they were loaded with.
            selectedFlowType.isSelect = true;
        }
        flowTypeAdapter.notifyDataChanged();
    }

    @Override
    public void showLoadError() {
        hideProgress();
        finish();
    }

    @Override
    public void showPayTypes(List<PayType> payList) {
        // Preselects the first pay type, so payList must not be empty. A new dialog is built on
        // every call, and picking from it updates both the label and selectedPayType.
        selectedPayType = payList.get(0);
        selectedPayType.setSelected(true);
        payTypeDialog = new BottomListDialog<>(activity, payList, getString(R.string.choose_receive_type), R.style.BottomDialog);
        payTypeDialog.setOnSelectListener((index, entity) -> {
            ((TextView) findViewCached(ViewIds.tv_pay_type)).setText(entity.getTitle());
            selectedPayType = entity;
        });
        ((TextView) findViewCached(ViewIds.tv_pay_type)).setText(selectedPayType != null ? selectedPayType.getTitle() : null);
    }

    @Override
    public void onSettingSaved() {
        // Closes the allocation dialog opened by showAllocationDialog once the presenter reports
        // that the corporation setting was saved.
        allocationDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // The remark icon and remark text share one handler, and so do the pay type arrow and its
        // text.
        switch (v.getId()) {
            case R.id.iv_remark:
            case R.id.tv_remark: {
                // 编辑备注
                openRemarkEditor();
                break;
            }
            case R.id.iv_type: {
                // 打开收支类型列表
                FlowTypeListActivity.Launcher.start(this, getFlowType());
                break;
            }
            case R.id.ll_store: {
                // 选择门店
                if (storeDialog != null) {
                    storeDialog.show();
                }
                break;
            }
            case R.id.iv_arrow:
            case R.id.tv_pay_type: {
                // 选择收款方式
                if (payTypeDialog != null) {
                    payTypeDialog.show();
                }
                break;
            }
            case R.id.ll_target: {
                // 选择对象
                clientDialog = new SelectClientDialogFragment(getFlowType() == 2 ? 1 : 0);
                clientDialog.show(getSupportFragmentManager(), "");
                break;
            }
            case R.id.tv_time: {
                // 选择时间
                showDatePicker();
                break;
            }
            // The text watcher on et_amount enables this button only for a positive number.
            // saveFlow still checks that a pay type and a flow type are chosen.
            case R.id.tv_save: {
                // 保存
                saveFlow();
                break;
            }
            default:
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs each time the screen returns, for example after FlowTypeListActivity, so edits made
        // there show up. showFlowTypes then keeps the previous choice when its id still exists.
        FlowStatistics.onFlowTypeChanged(getFlowType());
        presenter.loadFlowTypes(getFlowType());
    }

    @Override
    protected void initListeners() {
        ViewClickKt.setClickListeners(this, new View[]{
                findViewCached(ViewIds.tv_remark),
                findViewCached(ViewIds.iv_remark),
                findViewCached(ViewIds.iv_type),
                findViewCached(ViewIds.ll_store),
                findViewCached(ViewIds.tv_time),
                findViewCached(ViewIds.tv_pay_type),
                findViewCached(ViewIds.tv_save),
                findViewCached(ViewIds.iv_arrow),
                findViewCached(ViewIds.ll_target)});

        ((CommonTabActionBar) findViewCached(ViewIds.top_bar)).setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Any tab change resets the hints, clears the chosen type and reloads the types
                // for the new direction.
                updateInputHints();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        ((TagFlowLayout) findViewCached(ViewIds.fl_type)).setOnTagClickListener((view, position, parent) -> {
            CustomFlowType type = flowTypes.get(position);
            // The id 0 tag only opens the add dialog and leaves the current selection as it is.
            // Any other tag moves the isSelect flag from the old choice to the tapped entry.
            if (type.flowTypeId == 0L) {
                // 添加自定义收支类型
                showAddTypeDialog();
            } else {
                // 切换选中类型
                if (selectedFlowType != null) {
                    selectedFlowType.isSelect = false;
                }
                selectedFlowType = flowTypes.get(position);
                selectedFlowType.isSelect = true;
            }
            flowTypeAdapter.notifyDataChanged();
            return false;
        });

        ((NumberEditTextView) findViewCached(ViewIds.et_amount)).addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: "0" or text that is not a valid number disables saving, while "12.5"
                // enables it.
                findViewCached(ViewIds.tv_save).setEnabled(NumberUtils.isValidNumber(s.toString()) && NumberUtils.parseDouble(s.toString()) > 0);
            }
        });

        // Bound to this activity's lifecycle. Each new target updates the target label and closes
        // the open client dialog.
        targetViewModel.getSelectedTarget().observe(this, client -> {
            updateTargetText(client);
        });
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_add_flow);

        // ViewModelProviders.of(this) scopes the model to this activity, so any fragment that gets
        // it from the activity shares the same selected-target LiveData.
        ViewModel viewModelProviders = ViewModelProviders.of(this).get(SelectTargetViewModel.class);
        targetViewModel = (SelectTargetViewModel) viewModelProviders;

        // Today in yyyy-MM-dd. saveFlow compares this exact text with today's date to decide how
        // to build createTime.
        String time = DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
        ((TextView) findViewCached(ViewIds.tv_time)).setText(time);

        ((TagFlowLayout) findViewCached(ViewIds.fl_type)).setAdapter(flowTypeAdapter);

        CommonTabActionBar topBar = (CommonTabActionBar) findViewCached(ViewIds.top_bar);
        topBar.setTitlesRes(getString(R.string.expense), getString(R.string.income));
        CommonTabLayout tabLayout = topBar.tabLayout;
        tabLayout.setIndicatorColor(ContextCompat.getColor(activity, R.color.lepiRed));
        tabLayout.setTextSelectColor(ContextCompat.getColor(activity, R.color.lepiRed));
        tabLayout.setTextUnselectColor(ContextCompat.getColor(activity, R.color.color_7F7F7F));

        NumberEditTextView amountView = (NumberEditTextView) findViewCached(ViewIds.et_amount);
        // On legacy devices the soft keyboard is suppressed for the amount field. On other devices
        // a NumberKeyboardController is bound to it instead.
        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            ViewUtils.disableSoftInputOnFocus(amountView);
        } else {
            NumberKeyboardController numberKeyboardController = new NumberKeyboardController(activity);
            numberKeyboardController.bind(amountView);
        }

        amountView.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        ViewUtils.setDecimalInputFilter(amountView, 8, 2);
        amountView.requestFocus();

        // Runs synchronously from the corporation manager's cached stores, unlike the pay types,
        // which come back through showPayTypes.
        setupStoreSelector();

        presenter.loadPayTypes();
    }

    /**
     * Builds a new AddTypeDialog for the current direction. Its listener decides whether the
     * entered name can be added and whether to offer allocation settings.
     */
    private void showAddTypeDialog() {
        AddTypeDialog.AddTypeListener listener = new AddTypeDialog.AddTypeListener() {
            @Override
            public void onConfirm(AddTypeDialog dialog, String name, boolean allocation) {
                // Names are trimmed, then compared exactly against every loaded type. On an empty
                // or duplicate name the dialog stays open and a toast explains why.
                name = name == null ? null : name.trim();
                if (!TextUtils.isEmpty(name)) {
                    boolean alreadyExists = false;
                    // The loop does not stop at the first match. Any equal name sets the flag.
                    for (CustomFlowType type : flowTypes) {
                        if (TextUtils.equals(type.flowTypeName, name)) {
                            alreadyExists = true;
                        }
                    }
                    if (!alreadyExists) {
                        // The allocation checkbox is sent as 1 when checked and 0 otherwise. The
                        // dialog closes only on this path.
                        presenter.addFlowType(getFlowType(), name, allocation ? 1 : 0);
                        dialog.dismiss();
                        return;
                    }
                }
                showToastRes(TextUtils.isEmpty(name) ? R.string.plz_input_the_type_name : R.string.the_type_already_exists);
            }

            @Override
            public void onAllocationToggled(AddTypeDialog dialog, boolean checkBox) {
                // The allocation method picker appears only when the box is being checked and the
                // presenter reports allocation by quantity.
                if (checkBox && presenter.isAllocateByQuantity()) {
                    showAllocationDialog(dialog);
                }
            }
        };
        AddTypeDialog addTypeDialog = new AddTypeDialog(this, null, 1, getFlowType(), listener);
        addTypeDialog.show();
    }

    private void updateInputHints() {
        // Cleared so that showFlowTypes, instead of matching the old id against the other
        // direction's list, selects the first entry of the new list.
        selectedFlowType = null;
        ((NumberEditTextView) findViewCached(ViewIds.et_amount)).setHint(getString(getFlowType() == 2 ? R.string.plz_input_expenditure_type : R.string.plz_input_income_type));
        ((TextView) findViewCached(ViewIds.tv_target_text)).setText(getString(getFlowType() == 2 ? R.string.payee : R.string.payer));
        ((TextView) findViewCached(ViewIds.tv_target)).setHint(getString(getFlowType() == 2 ? R.string.select_payee : R.string.select_payer));

        FlowStatistics.onFlowTypeChanged(getFlowType());
        presenter.loadFlowTypes(getFlowType());
    }

    private void updateTargetText(TargetClient client) {
        ((TextView) findViewCached(ViewIds.tv_target)).setText(getClientName(client));
        if (clientDialog != null) {
            clientDialog.dismiss();
        }
    }

    /**
     * The target is treated as a supplier when customer is null, and then supplier must be
     * non-null. The order differs: suppliers show as "company.supplier", customers as
     * "customer.company". Example: customerName "A" with companyName "B" gives "A.B"; an empty
     * companyName gives just "A".
     */
    private String getClientName(TargetClient client) {
        if (client.customer == null) {
            return TextUtils.isEmpty(client.supplier.supplier.supplierName) ? client.supplier.supplier.companyName : String.format("%s.%s", client.supplier.supplier.companyName, client.supplier.supplier.supplierName);
        }
        return TextUtils.isEmpty(client.customer.customerEntity.companyName) ? client.customer.customerEntity.customerName : String.format("%s.%s", client.customer.customerEntity.customerName, client.customer.customerEntity.companyName);
    }

    /**
     * Cancelling clears the checkbox in the AddTypeDialog that opened this picker. Choosing a
     * method saves it and leaves the picker open until onSettingSaved closes it.
     */
    private final void showAllocationDialog(AddTypeDialog dialog) {
        List<AllocationMethod> allocationMethods = presenter.getAllocationMethods();
        AllocationDialog.AllocationListener listener = new AllocationDialog.AllocationListener() {
            /**
             * 点击取消按钮，取消设置收支流水分摊
             */
            @Override
            public void onCancel() {
                dialog.resetAllocationCheck();
            }

            /**
             * 选择分摊方式
             */
            @Override
            public void onSelected(int allocateType) {
                // Sets allocateType on the setting object returned by the corporation manager,
                // then passes that object to the presenter to save.
                CorporationSetting corporationSetting = getPresenter().getCorporationManager().getCorporationSetting();
                corporationSetting.allocateType = allocateType;
                getPresenter().saveCorporationSetting(corporationSetting);
            }
        };
        allocationDialog = new AllocationDialog(this, 1, allocationMethods, listener);
        allocationDialog.show();
    }

    private int getFlowType() {
        // 第一个标签为支出(2)，否则为收入(1)
        return ((CommonTabActionBar) findViewCached(ViewIds.top_bar)).getCurrentPosition() == 0 ? 2 : 1;
    }

    private void setupStoreSelector() {
        // The first assigned store is preselected, so at least one must exist. With exactly one
        // store the row is hidden and no dialog is built, so a tap on ll_store does nothing.
        List<Store> staffStoreListCache = presenter.getCorporationManager().getAssignedStores();
        findViewCached(ViewIds.ll_store).setVisibility(staffStoreListCache.size() == 1 ? View.GONE : View.VISIBLE);
        selectedStore = staffStoreListCache.get(0);
        selectedStore.selected = true;
        if (staffStoreListCache.size() > 1) {
            storeDialog = new BottomListDialog<>(this, staffStoreListCache, getString(R.string.choose_store), R.style.BottomDialog);
            storeDialog.setOnSelectListener((index, entity) -> {
                selectedStore = entity;
                ((TextView) findViewCached(ViewIds.tv_store)).setText(entity.storeName);
            });
        }

        ((TextView) findViewCached(ViewIds.tv_store)).setText(selectedStore.storeName);
    }

    /**
     * Built once on first use and reused on later taps. Its range runs from 1970-01-01 to the date
     * it was first built, and today is the initial selection.
     */
    private final void showDatePicker() {
        if (datePicker == null) {
            datePicker = new cn.qqtheme.framework.picker.DatePicker(this);
            datePicker.setUseWeight(true);
            datePicker.setTopBackgroundColor(ContextCompat.getColor(activity, com.jxccp.ui.R.color.white));
            datePicker.setTopLineColor(ContextCompat.getColor(activity, R.color.color_D4D4D4));
            datePicker.setCancelTextColor(ContextCompat.getColor(activity, R.color.lepiRed));
            datePicker.setSubmitTextColor(ContextCompat.getColor(activity, R.color.lepiRed));
            datePicker.setPressedTextColor(ContextCompat.getColor(activity, R.color.color_F5F5F5));

            datePicker.setBackgroundColor(ContextCompat.getColor(activity, com.jxccp.ui.R.color.white));
            datePicker.setTextColor(ContextCompat.getColor(activity, R.color.black));
            datePicker.setLabel("", "", "");

            datePicker.setAnimationStyle(R.style.BottomDialogAnimation);
            datePicker.setTextSize(18);
            datePicker.setLineSpaceMultiplier(3f);

            // Stretches the picker window to the full screen width.
            if (datePicker.getWindow() != null) {
                Window window = datePicker.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                datePicker.getWindow().setAttributes(lp);
            }

            Date day = new Date();
            Calendar selectCalendar = Calendar.getInstance();
            selectCalendar.setTime(day);
            int currentYear = selectCalendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so 1 is added to match the picker's 1-based months.
            int currentMonth = selectCalendar.get(Calendar.MONTH) + 1;
            int currentDay = selectCalendar.get(Calendar.DAY_OF_MONTH);

            datePicker.setRangeStart(1970, 1, 1);
            datePicker.setRangeEnd(currentYear, currentMonth, currentDay);
            datePicker.setSelectedItem(currentYear, currentMonth, currentDay);

            datePicker.setOffset(4);

            // Writes the pick as year-month-day separated by dashes. saveFlow later reads that
            // text back with the yyyy-MM-dd pattern.
            datePicker.setOnDatePickListener(new cn.qqtheme.framework.picker.DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day1) {
                    ((TextView) findViewCached(ViewIds.tv_time)).setText(String.format("%s-%s-%s", year, month, day1));
                }
            });
        }

        if (datePicker != null) {
            datePicker.show();
        }
    }

    /**
     * The grid adapter is created once, with 4 columns. Tapping an image opens the preview with
     * every current path and the tapped position.
     */
    private void setupRemarkImages() {
        if (remarkImageAdapter == null) {
            ScrollRecyclerView remarkImageList = (ScrollRecyclerView) findViewCached(ViewIds.rv_remark_image);
            remarkImageList.addItemDecoration(new SpaceItemDecoration(10, 4));
            remarkImageList.setLayoutManager(new GridLayoutManager(activity, 4));
            remarkImageAdapter = new OrderDetailRemarkImageAdapter();
            remarkImageList.setAdapter(remarkImageAdapter);
            remarkImageAdapter.setOnItemClickListener((adapter, view, position) -> {
                ArrayList<TextItem> imageList = new ArrayList<>();
                for (String imagePath : remarkImageAdapter.getData()) {
                    imageList.add(new TextItem(imagePath, false));
                }
                Intent intent = new Intent(activity, ProductImagePreviewActivity.class);
                intent.putExtra("isProduct", false);
                intent.putExtra("product_photo_look", true);
                intent.putExtra("imagePath", imageList);
                intent.putExtra("selected_image", position);
                startActivity(intent);
            });
        }

        List<String> imageList = new ArrayList<>();
        if (!TextUtils.isEmpty(remarkImage)) {
            // A limit of -1 keeps trailing empty strings, so "a,b," gives three items with the
            // last one empty. A null or empty string gives an empty list.
            imageList = new ArrayList<>(Arrays.asList(remarkImage.split(",", -1)));
        }
        remarkImageAdapter.setNewData(imageList);
    }

    /**
     * Sends the current remark text and image string to the editor. On RESULT_OK the text is
     * replaced only when the editor returns a non-null value. The image string is always replaced,
     * possibly with null, and the grid is rebuilt from it.
     */
    private final void openRemarkEditor() {
        Intent intent = new Intent(this, AddRemarkActivity.class);
        intent.putExtra("add_remark_type", 55);
        intent.putExtra("productRemark", ((TextView) findViewCached(ViewIds.tv_remark)).getText().toString());
        intent.putExtra("remark_image", remarkImage);
        ActivityLauncher.withFragmentActivity(this).startForResult(intent, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) {
                String remarkText = data.getStringExtra("productRemark");
                if (remarkText != null) {
                    ((TextView) findViewCached(ViewIds.tv_remark)).setText(remarkText);
                }
                remarkImage = data.getStringExtra("remark_image");
                setupRemarkImages();
            }
        });
    }

    /**
     * Returns silently when no pay type or flow type is chosen. A target is optional; without one,
     * no payer or receiver is set.
     */
    private void saveFlow() {
        if (selectedPayType == null) {
            return;
        }
        if (selectedFlowType == null) {
            return;
        }

        AddCustomFlow flow = new AddCustomFlow();
        flow.type = getFlowType();
        TargetClient target = targetViewModel.getSelectedTarget().getValue();
        if (target != null) {
            // The supplier's id is used when a supplier is set. For a customer it is customerId,
            // or accountId when customerId is 0.
            long accountId = target.supplier == null ? (target.customer.customerEntity.customerId != 0 ? target.customer.customerEntity.customerId : target.customer.customerEntity.accountId) : target.supplier.supplier.supplierId;
            String name = getClientName(target);
            // For an expense (2) the target is the receiver. For income it is the payer.
            if (flow.type == 2) {
                flow.receiver = name;
                flow.receiverId = accountId;
            } else {
                flow.payerId = accountId;
                flow.payer = name;
            }
        }

        flow.imageUri = remarkImage;
        flow.flowType = selectedFlowType.flowType;
        flow.payTypeId = selectedPayType.payTypeId;
        flow.payTypeName = selectedPayType.payTypeName;
        flow.remark = ((TextView) findViewCached(ViewIds.tv_remark)).getText().toString();
        flow.storeId = selectedStore.storeId;
        flow.storeName = selectedStore.storeName;
        // Reads the amount as text, which the watcher has already made sure is a positive number.
        flow.amount = NumberUtils.parseDouble(String.valueOf(((NumberEditTextView) findViewCached(ViewIds.et_amount)).getText()));

        String currentDay = DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
        TextView timeView = (TextView) findViewCached(ViewIds.tv_time);
        // When the chosen date is today, the current time is stored so the time of day is kept.
        // Any other date uses the timestamp DateUtil.parseDate returns for the yyyy-MM-dd text.
        if (TextUtils.equals(currentDay, timeView.getText().toString())) {
            flow.createTime = System.currentTimeMillis();
        } else {
            flow.createTime = DateUtil.parseDate("yyyy-MM-dd", timeView.getText().toString()).getTime();
        }

        presenter.saveCustomFlow(flow);
    }

    private HashMap _$_findViewCache;

    @Override
    public boolean needsInjection() {
        return true;
    }

    public static final Intent getAddFlowIntent(Context context) {
        return FACTORY.createIntent(context);
    }

    /**
     * Lazily creates the id-to-view cache. If findViewById returns null, null is stored, so later
     * calls with that id look it up again.
     */
    public View findViewCached(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    /**
     * The private constructor means FACTORY is the only instance, and getAddFlowIntent goes
     * through it to build an explicit intent for this activity.
     */
    public static final class IntentFactory {
        private IntentFactory() {
        }

        public final Intent createIntent(Context context) {
            return new Intent(context, AddFlowActivity.class);
        }
    }

    public static final IntentFactory FACTORY = new IntentFactory();
}
