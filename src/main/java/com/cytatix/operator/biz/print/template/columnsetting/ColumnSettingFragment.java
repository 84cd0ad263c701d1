/*
 * Hosts a two-page column editor for the body section of a print template. The first page lists
 * fields that are checked on or off and configured through bottom-sheet lists. The second page
 * lists the chosen columns with their widths and lets them be reordered by long-press drag.
 * Checking a field on the first page adds it to or removes it from the width adapter, and choices
 * made in a dialog go into the clicked item's remark or into PrintTemplateManager. When the
 * template type is 16, only one page and one tab exist and the remaining-width text stays hidden.
 * trySave and checkWidths hand the width list, plus at most one print-mode 2050 item, to the
 * presenter.
 */
package com.cytatix.operator.biz.print.template.columnsetting;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cytatix.operator.base.BasePerfectFragment;
import com.cytatix.operator.biz.print.PrintConfig;
import com.cytatix.operator.biz.print.PrintTemplateManager;
import com.cytatix.operator.biz.print.template.PrintItemAdapter;
import com.cytatix.operator.biz.print.template.SpecificationTemplateActivity;
import com.cytatix.operator.image.TabItem;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.MyBottomSheetDialog;
import com.cytatix.operator.widget.SimpleBottomListDialog;
import com.branovo.operator.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ColumnSettingFragment extends BasePerfectFragment<ColumnSettingPresenter> {

    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.tv_remain_width)
    TextView tvRemainWidth;
    ColumnWidthAdapter widthAdapter;
    /**
     * Entries offered by the field dialog; the type of whichever entry is picked becomes the
     * selected item's remark.
     */
    private List<ColumnOption> optionList = new ArrayList<>();

    /**
     * Read by the pager's page count, the tab list, the remaining-width visibility, the width
     * adapter and the presenter, so it has to be set before any of them are built.
     */
    private boolean isSingleColumn;

    View choosePage;
    View widthPage;

    PrintItemAdapter itemAdapter;
    SwipeMenuRecyclerView chooseRecyclerView;

    SimpleBottomListDialog listDialog;
    /**
     * Row on the first page that was tapped last; every dialog callback writes to this row and
     * refreshes it.
     */
    private int selectedPosition;
    private PrintConfig selectedItem;

    public class ColumnOption {
        public ColumnOption(String title, int type) {
            this.title = title;
            this.type = type;
        }

        public String title;
        public int type;

        @Override
        public String toString() {
            return title;
        }
    }

    SwipeMenuRecyclerView widthRecyclerView;

    @Override
    protected ColumnSettingPresenter createPresenter() {
        return new ColumnSettingPresenter();
    }

    @Override
    public void initViews() {
        initFieldOptions();
    }

    @Override
    public void initData() {
        // Set first, because the pager adapter, the tabs and the width list built below all read
        // it.
        isSingleColumn = PrintTemplateManager.getInstance().getType() == 16;
        // Inflated without a parent because ColumnPagerAdapter adds these views to the pager
        // itself.
        choosePage = LayoutInflater.from(getContext()).inflate(R.layout.view_page_choose_column, null);
        widthPage = LayoutInflater.from(getContext()).inflate(R.layout.view_page_set_column_width, null);
        viewPager.setAdapter(new ColumnPagerAdapter());
        initTabs();
        initChooseList();
        initWidthList();
        // Deferred through the view's message queue, so the content listeners are attached only
        // after the setup above has returned.
        widthRecyclerView.post(() -> bindWidthCallbacks());
    }

    private void showDialogForType(int type) {
        // Type 280 opens the specification template screen instead of a list when the media size
        // is 3 or 4 and the activity was started with the extra "template_type" equal to 0; any
        // other combination shows the specification list.
        if (type == 280) {
            if (PrintTemplateManager.getInstance().getMediaSize() == 4 || PrintTemplateManager.getInstance().getMediaSize() == 3) {
                if (Objects.requireNonNull(getActivity()).getIntent().getIntExtra("template_type", -1) == 0) {
                    // The specification template screen replaces the list dialog
                    openSpecTemplate();
                    // Returning here skips listDialog.show(), since no list was built on this
                    // path.
                    return;
                } else {
                    showSpecDialog();
                }
            } else {
                showSpecDialog();
            }
        } else if (type == 320) {
            showPercentDialog();
        } else if (type == -1) {
            showFieldDialog();
        } else if (type == 335) {
            showUnitConvDialog();
        } else if (type == 210) {
            showCombineDialog();
        } else if (type == 305 || type == 306) {
            showUnitDialog();
        } else {
            // Any type not matched above gets the regular or bold font list.
            showFontDialog();
        }
        // Each branch above replaced listDialog with a freshly built one, so this shows the list
        // just built.
        listDialog.show();
    }

    private void setupListeners() {
        viewPager.addOnPageChangeListener(
                new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int i) {
                        // Pager swipes and tab taps each move the other control, and both refresh
                        // the widths and show the remaining width only on the second page of a
                        // two-page editor.
                        tabLayout.setCurrentTab(i);
                        widthAdapter.refresh();
                        tvRemainWidth.setVisibility((i == 0 || isSingleColumn) ? View.GONE : View.VISIBLE);
                    }
                }
        );
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                viewPager.setCurrentItem(i);
                widthAdapter.refresh();
                tvRemainWidth.setVisibility((i == 0 || isSingleColumn) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
    }

    private MyBottomSheetDialog showFontDialog() {
        listDialog = new SimpleBottomListDialog(Objects.requireNonNull(getContext()));
        listDialog.setItems(Arrays.asList(getString(R.string.regular_font), getString(R.string.bold_font)),
                (AdapterView<?> adapterView, View view, int i, long l) -> onFontSelected(adapterView, view, i, l));
        return listDialog;
    }

    private MyBottomSheetDialog showPercentDialog() {
        listDialog = new SimpleBottomListDialog(Objects.requireNonNull(getContext()));
        listDialog.setItems(Arrays.asList("0%", "0.0%", "0.00%"),
                (AdapterView<?> adapterView, View view, int i, long l) -> onPercentSelected(adapterView, view, i, l));
        return listDialog;
    }

    private MyBottomSheetDialog showFieldDialog() {
        listDialog = new SimpleBottomListDialog(Objects.requireNonNull(getContext()));
        listDialog.setItems(optionList, (AdapterView<?> adapterView, View view, int i, long l) -> onFieldSelected(adapterView, view, i, l));
        return listDialog;
    }

    private MyBottomSheetDialog showSpecDialog() {
        listDialog = new SimpleBottomListDialog(Objects.requireNonNull(getContext()));
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.specs_per_line));
        // Media size 3 or 4 gives three entries, size 2 gives two, and any other size gives only
        // the first; onSpecSelected maps index 0, 1 or 2 to specs style 1, 2 or 3.
        if (PrintTemplateManager.getInstance().getMediaSize() == 4 || PrintTemplateManager.getInstance().getMediaSize() == 3) {
            list.add(getString(R.string.merge_specs));
            list.add(getString(R.string.table_specs));
        } else if (PrintTemplateManager.getInstance().getMediaSize() == 2) {
            list.add(getString(R.string.merge_specs));
        }
        listDialog.setItems(list,
                (AdapterView<?> adapterView, View view, int i, long l) -> onSpecSelected(adapterView, view, i, l));
        return listDialog;
    }

    private MyBottomSheetDialog showCombineDialog() {
        listDialog = new SimpleBottomListDialog(Objects.requireNonNull(getContext()));
        listDialog.setItems(Arrays.asList(getString(R.string.not_includes_product_combine), getString(R.string.includes_product_combine)),
                (AdapterView<?> adapterView, View view, int i, long l) -> onCombineSelected(adapterView, view, i, l));
        return listDialog;
    }

    private MyBottomSheetDialog showUnitDialog() {
        listDialog = new SimpleBottomListDialog(Objects.requireNonNull(getContext()));
        listDialog.setItems(Arrays.asList(getString(R.string.not_includes_product_unit), getString(R.string.includes_product_unit)),
                (AdapterView<?> adapterView, View view, int i, long l) -> onUnitSelected(adapterView, view, i, l));
        return listDialog;
    }

    private MyBottomSheetDialog showUnitConvDialog() {
        listDialog = new SimpleBottomListDialog(Objects.requireNonNull(getContext()));
        listDialog.setItems(Arrays.asList(getString(R.string.unit_conv_hint), getString(R.string.unit_conv_hint1)),
                (AdapterView<?> adapterView, View view, int i, long l) -> onUnitConvSelected(adapterView, view, i, l));
        return listDialog;
    }

    private void openSpecTemplate() {
        Intent intent = new Intent(getActivity(), SpecificationTemplateActivity.class);
        ActivityLauncher.withFragmentActivity(getActivity()).startForResult(intent, (resultCode, data) -> {
            onTemplateResult(resultCode, data);
        });
    }

    private void initFieldOptions() {
        optionList = new ArrayList<>();
        // The product name entry, type 210, is always offered first.
        optionList.add(new ColumnOption(getString(R.string.print_prod_name), 210));

        // Four attributes looked up by key follow, in order brand, manufacturer, volume and
        // weight, with types 216, 217, 219 and 218.
        if (PrintTemplateManager.isAttrEnabledByKey("productBrand")) {
            optionList.add(new ColumnOption(getString(R.string.brand), 216));
        }
        if (PrintTemplateManager.isAttrEnabledByKey("productManufacturer")) {
            optionList.add(new ColumnOption(getString(R.string.manufacturer), 217));
        }
        if (PrintTemplateManager.isAttrEnabledByKey("productVolume")) {
            optionList.add(new ColumnOption(getString(R.string.volume), 219));
        }
        if (PrintTemplateManager.isAttrEnabledByKey("productWeight")) {
            optionList.add(new ColumnOption(getString(R.string.weight), 218));
        }

        // Indexed attributes use their stored value as the title and the type 215 + 5 × index, so
        // index 0 gives 215 and index 8 gives 255.
        if (PrintTemplateManager.isAttrEnabled(0)) {
            optionList.add(new ColumnOption(PrintTemplateManager.getAttrValue(0), 215));
        }
        if (PrintTemplateManager.isAttrEnabled(1)) {
            optionList.add(new ColumnOption(PrintTemplateManager.getAttrValue(1), 220));
        }
        if (PrintTemplateManager.isAttrEnabled(2)) {
            optionList.add(new ColumnOption(PrintTemplateManager.getAttrValue(2), 225));
        }
        if (PrintTemplateManager.isAttrEnabled(3)) {
            optionList.add(new ColumnOption(PrintTemplateManager.getAttrValue(3), 230));
        }
        if (PrintTemplateManager.isAttrEnabled(4)) {
            optionList.add(new ColumnOption(PrintTemplateManager.getAttrValue(4), 235));
        }
        if (PrintTemplateManager.isAttrEnabled(5)) {
            optionList.add(new ColumnOption(PrintTemplateManager.getAttrValue(5), 240));
        }
        if (PrintTemplateManager.isAttrEnabled(6)) {
            optionList.add(new ColumnOption(PrintTemplateManager.getAttrValue(6), 245));
        }
        if (PrintTemplateManager.isAttrEnabled(7)) {
            optionList.add(new ColumnOption(PrintTemplateManager.getAttrValue(7), 250));
        }
        if (PrintTemplateManager.isAttrEnabled(8)) {
            optionList.add(new ColumnOption(PrintTemplateManager.getAttrValue(8), 255));
        }
    }

    private void initChooseList() {
        chooseRecyclerView = choosePage.findViewById(R.id.rv_set_column);
        itemAdapter = new PrintItemAdapter(this);
        // Rows come from the presenter; toggling a check box goes to onChooseChanged and tapping a
        // row goes to onItemClicked.
        itemAdapter.setData(presenter.loadItems());
        chooseRecyclerView.setAdapter(itemAdapter);
        chooseRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        chooseRecyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        itemAdapter.setCheckedListener((position, checked) -> onChooseChanged(position, checked));
        itemAdapter.setItemClickListener((position, item) -> onItemClicked(position, item));
    }

    private void initWidthList() {
        widthAdapter = new ColumnWidthAdapter(this, isSingleColumn);
        widthAdapter.setData(presenter.buildDisplayList(isSingleColumn));
        widthRecyclerView = widthPage.findViewById(R.id.rv_set_width);
        widthRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        widthRecyclerView.addItemDecoration(new ColumnItemDecoration(getActivity()));
        widthRecyclerView.setAdapter(widthAdapter);
        // Long-press drag reorders rows on the width page, and onItemMove below decides which
        // moves are accepted.
        widthRecyclerView.setLongPressDragEnabled(true);
        widthRecyclerView.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(@NonNull RecyclerView.ViewHolder srcHolder, @NonNull RecyclerView.ViewHolder targetHolder) {
                int from = srcHolder.getAdapterPosition();
                int to = targetHolder.getAdapterPosition();
                // View type 1 can neither be dragged nor be a drop target; type 2 cannot be dragged
                if ((srcHolder.getItemViewType() == 1 ||
                        targetHolder.getItemViewType() == 1)
                        || srcHolder.getItemViewType() == 2
                ) {
                    return false;
                } else if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {
                    // A move between different view types is only accepted while the default field
                    // is selected.
                    if (!PrintTemplateManager.getInstance().getDefaultField().isSelected()) return false;
                    int delay = 200;
                    PrintConfig swapConfig = widthAdapter.getData().get(from);
                    // For an attribute field, the dragged item's enabled flag becomes true unless
                    // it came from a type 3 row; a type 3 row may only move when merging is
                    // enabled, and the item is then disabled.
                    if (PrintTemplateManager.isAttrField(swapConfig.getPrintMode())) {
                        boolean enabled = srcHolder.getItemViewType() != 3;
                        if (enabled || widthAdapter.isMergeEnabled()) {
                            swapConfig.setEnabled(enabled);
                        } else {
                            return false;
                        }
                    } else {
                        // A move involving any other field is accepted only when the row it is
                        // dropped on is disabled, and the refresh then waits 500 ms instead of 200
                        // ms.
                        if (!widthAdapter.getData().get(to).isEnabled()) {
                            delay = 500;
                        } else return false;
                    }
                    // The swap moves the backing list and the visible rows together; the full
                    // refresh runs after the delay so the rows are bound again for their new
                    // positions.
                    Collections.swap(widthAdapter.getData(), from, to);
                    widthAdapter.notifyItemMoved(from, to);
                    chooseRecyclerView.postDelayed(() -> {
                        widthAdapter.refresh();
                    }, delay);
                    return true;
                } else {
                    // Rows of the same type swap freely, with no refresh.
                    Collections.swap(widthAdapter.getData(), from, to);
                    widthAdapter.notifyItemMoved(from, to);
                    return true;
                }
            }

            @Override
            public void onItemDismiss(@NonNull RecyclerView.ViewHolder srcHolder) {
            }
        });
        widthAdapter.setWidthListener(remainWidth -> updateRemainWidth(remainWidth));
    }

    private void initTabs() {
        ArrayList<com.flyco.tablayout.listener.CustomTabEntity> mTabEntities = new ArrayList<>();
        mTabEntities.add(new TabItem(getString(R.string.choose_column)));
        // The width tab is added only when two pages exist, matching ColumnPagerAdapter.getCount.
        if (!isSingleColumn)
            mTabEntities.add(new TabItem(getString(R.string.set_column_width)));
        tabLayout.setTabData(mTabEntities);
        setupListeners();
    }

    private void onFontSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Stores the chosen list index as text, so picking bold, the second entry, gives the
        // remark "1", and redraws only that row.
        selectedItem.setRemark(i + "");
        itemAdapter.notifyItemRangeChanged(selectedPosition, 1);
        listDialog.dismiss();
    }

    private void onPercentSelected(AdapterView<?> adapterView, View view, int i, long l) {
        selectedItem.setRemark(i + "");
        itemAdapter.notifyItemRangeChanged(selectedPosition, 1);
        listDialog.dismiss();
    }

    private void onFieldSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Stores the picked option's type rather than its index, so picking brand gives the remark
        // "216", and also records it as the merge field type.
        selectedItem.setRemark(optionList.get(i).type + "");
        PrintTemplateManager.getInstance().setMergeFieldType(optionList.get(i).type);
        itemAdapter.notifyItemRangeChanged(selectedPosition, 1);
        listDialog.dismiss();
    }

    private void onSpecSelected(AdapterView<?> adapterView, View view, int index, long l) {
        // Any index outside 0 to 2 leaves the specs style as it was.
        switch (index) {
            case 0:
                PrintTemplateManager.getInstance().setSpecsStyle(1);
                break;
            case 1:
                PrintTemplateManager.getInstance().setSpecsStyle(2);
                break;
            case 2:
                PrintTemplateManager.getInstance().setSpecsStyle(3);
                break;
            default:
        }
        itemAdapter.notifyItemRangeChanged(selectedPosition, 1);
        // Specs style 3 resets all widths; any other style adds the clicked item to the width
        // list.
        if (PrintTemplateManager.getInstance().getSpecsStyle() == 3) {
            widthAdapter.resetWidths();
        } else {
            widthAdapter.addItem(itemAdapter.getItem(selectedPosition));
        }
        listDialog.dismiss();
    }

    private void onCombineSelected(AdapterView<?> adapterView, View view, int i, long l) {
        selectedItem.setRemark(i + "");
        itemAdapter.notifyItemRangeChanged(selectedPosition, 1);
        listDialog.dismiss();
    }

    private void onUnitSelected(AdapterView<?> adapterView, View view, int i, long l) {
        selectedItem.setRemark(i + "");
        itemAdapter.notifyItemRangeChanged(selectedPosition, 1);
        listDialog.dismiss();
    }

    private void onUnitConvSelected(AdapterView<?> adapterView, View view, int i, long l) {
        selectedItem.setRemark(i + "");
        itemAdapter.notifyItemRangeChanged(selectedPosition, 1);
        listDialog.dismiss();
    }

    private void onTemplateResult(int resultCode, Intent data) {
        // Runs the same follow-up as the specification list, whatever result code the screen
        // returns.
        itemAdapter.notifyItemRangeChanged(selectedPosition, 1);
        if (PrintTemplateManager.getInstance().getSpecsStyle() == 3) {
            widthAdapter.resetWidths();
        } else {
            widthAdapter.addItem(itemAdapter.getItem(selectedPosition));
        }
    }

    private void onChooseChanged(int position, boolean checked) {
        PrintConfig config = itemAdapter.getItem(position);
        // Print-mode 2050 rows never enter the width list; getColumnItems adds them on their own.
        if (config.getPrintMode() == 2050) return;
        if (checked) {
            widthAdapter.addItem(config);
        } else {
            widthAdapter.removeItem(itemAdapter.getItem(position));
        }
    }

    private void onItemClicked(int position, PrintConfig config) {
        // The dialog is shown before the row is stored, but its callbacks run only on a later tap,
        // by which time selectedPosition and selectedItem hold this row.
        showDialogForType(config.getPrintMode());
        selectedPosition = position;
        selectedItem = config;
    }

    private void updateRemainWidth(int remainWidth) {
        // A negative remaining width, for example -5, is shown in red; zero or more is shown in
        // black.
        if (remainWidth < 0) {
            tvRemainWidth.setTextColor(getResources().getColor(R.color.kpRed));
        } else {
            tvRemainWidth.setTextColor(getResources().getColor(R.color.black));
        }
        tvRemainWidth.setText(String.format(getString(R.string.remain_width_percentage), remainWidth));
    }

    private void bindWidthCallbacks() {
        // Both listeners point to handlers that take no action.
        widthAdapter.setContentListener(() -> onWidthsChanged());
        itemAdapter.setContentChangeListener(() -> onOrderChanged());
    }

    private void onWidthsChanged() {

    }

    private void onOrderChanged() {

    }

    public boolean trySave() {
        List<PrintConfig> list = getColumnItems();
        // The list is written to the Body section of the preview only when the presenter accepts
        // the widths; the return value tells the caller whether it was saved.
        if (presenter.validateWidths(list)) {
            PrintTemplateManager.getInstance().putPreviewFields(PrintTemplateManager.SectionType.Body, list);
            return true;
        }
        return false;
    }

    public boolean checkWidths() {
        // Validation and saving are left to the presenter, which also receives the single-column
        // flag.
        return presenter.saveColumns(getColumnItems(), isSingleColumn);
    }

    public List<PrintConfig> getColumnItems() {
        // A new list is built so that appending below does not change the width adapter's own
        // data.
        List<PrintConfig> printConfigList = new ArrayList<>(widthAdapter.getData());
        // When serial printing is enabled, a clone of the first selected print-mode 2050 row is
        // appended after the width columns; the break stops after that first match.
        if (PrintTemplateManager.getInstance().isSerialEnabled()) {
            for (PrintConfig config : itemAdapter.getData()) {
                if (config.getPrintMode() == 2050 && config.isSelected()) {
                    printConfigList.add(config.clone());
                    break;
                }
            }
        }
        return printConfigList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_column_setting;
    }

    class ColumnPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Matches the tabs built in initTabs: one page in single-column mode, otherwise two.
            return isSingleColumn ? 1 : 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page's view is both added and returned as its key, which isViewFromObject
            // matches by identity; destroyItem detaches the view, but the fields still hold it, so
            // the same view and its list come back when the page is created again.
            if (position == 0) {
                container.addView(choosePage);
                return choosePage;
            } else {
                container.addView(widthPage);
                return widthPage;
            }
        }
    }
}
