/*
 * Edits one section of the print template held by the PrintTemplateManager singleton, shown as a
 * checkable list. setTemplateType must run before the view is ready. It reads the media size,
 * builds the adapter from cloned section items, and wires the click and check listeners;
 * setupRecycler later attaches the adapter in onActivityCreated. Taps open a QR scan, a combine
 * dialog or a font dialog, which write into the tapped item's remark or width. Checks enforce
 * links between neighbouring rows, and saveItems and saveTemplate hand the checked items back to
 * the manager.
 */
package com.cytatix.operator.biz.print.template;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.cytatix.operator.base.BaseFragment;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.print.PrintConfig;
import com.cytatix.operator.biz.print.PrintTemplateManager;
import com.cytatix.operator.common.imagepicker.ImagePickerHelper;
import com.cytatix.operator.common.scan.QRCodeNavigator;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.utils.HashUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.SimpleBottomListDialog;
import com.branovo.operator.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.model.ImageItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class HeaderSettingFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    ScrollRecyclerView recyclerView;
    @BindView(R.id.tv_qrcode_hint)
    TextView tvHint;
    /**
     * Built in setTemplateType; every other method uses it without a null check.
     */
    PrintItemAdapter adapter;
    /**
     * Target pixel size for decoding the header image. setupRecycler sets it from the paper type.
     */
    int imageWidth;
    int imageHeight;
    /**
     * Must be set before setTemplateType, because getFooterItems reads it while the adapter data
     * is being built.
     */
    boolean showCustomerDebt = false;
    /**
     * The item and position of the last tap. Dialog choices and scan results write into this item
     * and redraw that row.
     */
    private PrintConfig selectedItem;
    private int selectedPosition;
    private PrintTemplateManager.SectionType templateType = PrintTemplateManager.SectionType.Header;

    /**
     * Media size read in setTemplateType. A value below 3 selects the larger image sizes in
     * setupRecycler.
     */
    private int paperType;

    private void showCombineDialog() {
        SimpleBottomListDialog dialog = new SimpleBottomListDialog(Objects.requireNonNull(getContext()));
        // Position 0 means not included and 1 means included. onCombineSelected stores the
        // position as the remark text.
        List<String> dataList = Arrays.asList(getString(R.string.not_includes_product_combine), getString(R.string.includes_product_combine));
        dialog.setItems(dataList, (parent, view, position, id) ->
                onCombineSelected(dialog, parent, view, position, id));
        dialog.show();
    }

    private List<PrintConfig> getBodyItems() {
        // Each item is cloned, and the adapter gets the copies, so edits on this screen act on the
        // copies.
        List<PrintConfig> items = PrintTemplateManager.getInstance().resolveSection(PrintTemplateManager.SectionType.Body);
        List<PrintConfig> valueObjects = new ArrayList<>();
        for (PrintConfig sectionItem : items) {
            valueObjects.add(sectionItem.clone());
        }
        return valueObjects;
    }

    private List<PrintConfig> getFooterItems() {
        List<PrintConfig> itemList = PrintTemplateManager.getInstance().resolveSection(PrintTemplateManager.SectionType.Footer);
        List<PrintConfig> itemVoList = new ArrayList<>();
        for (PrintConfig config : itemList) {
            PrintConfig copy = config.clone();
            // Only when showCustomerDebt is on do footer items with print mode 1065 get the
            // customer debt hint as extra text, and only on the copy.
            if (showCustomerDebt && copy.getPrintMode() == 1065) {
                copy.setExtraText(KpApp.getAppResources().getString(R.string.customer_debt_hint));
            }
            itemVoList.add(copy);
        }

        return itemVoList;
    }

    private List<PrintConfig> getHeaderItems() {
        List<PrintConfig> items = PrintTemplateManager.getInstance().resolveSection(PrintTemplateManager.SectionType.Header);
        List<PrintConfig> itemVoList = new ArrayList<>();
        for (PrintConfig sectionItem : items) {
            itemVoList.add(sectionItem.clone());
        }

        return itemVoList;
    }

    private List<PrintConfig> getItemsForType() {
        // A section type that matches no case leaves items null, and that null is what
        // adapter.setData receives.
        List<PrintConfig> items = null;
        switch (templateType) {
            case Header:
                items = getHeaderItems();
                break;
            case Footer:
                items = getFooterItems();
                break;
            case Body:
                items = getBodyItems();
                break;
            default:
                break;
        }
        return items;
    }

    @NonNull
    private List<PrintConfig> collectCheckedItems() {
        List<PrintConfig> items = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            PrintConfig item = adapter.getItem(i);
            if (item.isSelected()) {
                items.add(item);
            }
        }
        return items;
    }

    private void onCombineSelected(SimpleBottomListDialog dialog, AdapterView parent, View view, int position, long id) {
        // The remark is stored as text; for example, choosing "includes" stores "1".
        selectedItem.setRemark("" + position);
        adapter.notifyItemRangeChanged(selectedPosition, 1);
        dialog.dismiss();
    }

    private void refreshAdapter() {
        // Runs through recyclerView.post, so the listener is registered after the queued layout
        // work.
        adapter.setContentChangeListener(this::onRefreshDone);
    }

    private void onRefreshDone() {
    }

    private void onImageBytesReady(byte[] bytes) throws Exception {
        // The image bytes are stored Base64-encoded as the manager's head name, and then every row
        // redraws.
        PrintTemplateManager.getInstance().setHeadName(HashUtils.encodeBytesBase64(bytes));
        adapter.notifyDataSetChanged();
    }

    /**
     * A non-visible item starts a QR scan with request code 2. Print mode 210 opens the combine
     * dialog, and any other item opens the font dialog.
     */
    private void onItemClicked(int selectedPosition, PrintConfig config) {
        selectedItem = config;
        this.selectedPosition = selectedPosition;
        if (!config.isVisible()) {
            QRCodeNavigator.launchForResult(this, 2);
        } else if (config.getPrintMode() == 210) {
            showCombineDialog();
        } else {
            showFontDialog();
        }
    }

    private void onItemChecked(int position, boolean isChecked) {
        // The link rules apply in full to template types 0 and 13, and in reduced form to type 3.
        // Other types accept any check.
        if (PrintTemplateManager.getInstance().getType() == 0 || PrintTemplateManager.getInstance().getType() == 13) {
            PrintConfig config = adapter.getItem(position);
            // Mode 1050 drives the next row. Example: at position 4, checking it also checks row
            // 5, and unchecking it clears rows 5 and 6.
            if (config.getPrintMode() == 1050) {
                adapter.getItem(position + 1).setSelected(isChecked);
                adapter.notifyItemChanged(position + 1);
                if (!isChecked) {
                    adapter.getItem(position + 2).setSelected(false);
                    adapter.notifyItemChanged(position + 2);
                }
            } else if (config.getPrintMode() == 1055) {
                // Modes 1055 and 1056 require the row one or two above to be checked. Otherwise a
                // toast shows and this check is undone.
                if (!adapter.getItem(position - 1).isSelected()) {
                    showToastMessage(String.format(getString(R.string.must_check_received), getString(R.string.print_last_receive_method)));
                    adapter.getItem(position).setSelected(false);
                    adapter.notifyItemChanged(position);
                }
            } else if (config.getPrintMode() == 1056) {
                if (!adapter.getItem(position - 2).isSelected()) {
                    showToastMessage(String.format(getString(R.string.must_check_received), getString(R.string.print_order_pay_method_time)));
                    adapter.getItem(position).setSelected(false);
                    adapter.notifyItemChanged(position);
                }
            } else if (config.getPrintMode() == 2000) {
                // the last six items follow this item's check state
                boolean selected = adapter.getItem(position).isSelected();
                int itemCount = adapter.getItemCount();
                // Example: with 20 items, rows 14 to 19 take this item's state, and the whole list
                // redraws.
                for (int i = itemCount - 6; i < itemCount; i++) {
                    adapter.getItem(i).setSelected(selected);
                }
                adapter.notifyDataSetChanged();
            } else if (config.getPrintMode() == 2005 || config.getPrintMode() == 2010
                    || config.getPrintMode() == 2015 || config.getPrintMode() == 2020
                    || config.getPrintMode() == 2025 || config.getPrintMode() == 2030) {
                // Each of these six modes checks the row at itemCount - 7, just before the last
                // six. If that row is off, a toast shows and this row is unchecked.
                if (!adapter.getItem(adapter.getItemCount() - 7).isSelected()) {
                    showToast(R.string.must_check_extra_delivery);
                    adapter.getItem(position).setSelected(false);
                    adapter.notifyItemChanged(position);
                }
            } else if (config.getPrintMode() == 1045) {
                // Toggling 1045 either way clears the next row, and mode 1047 then refuses a check
                // unless the row above it is on.
                adapter.getItem(position + 1).setSelected(false);
                adapter.notifyItemChanged(position + 1);
            } else if (config.getPrintMode() == 1047) {
                if (!adapter.getItem(position - 1).isSelected()) {
                    showToastMessage(String.format(getString(R.string.must_check_receivable), getString(R.string.order_receivable_detail)));
                    adapter.getItem(position).setSelected(false);
                    adapter.notifyItemChanged(position);
                }
            }
        } else {
            // Type 3 keeps only the 1045 and 1047 pair, with its own toast text.
            if (PrintTemplateManager.getInstance().getType() == 3) {
                PrintConfig config = adapter.getItem(position);
                if (config.getPrintMode() == 1045) {
                    adapter.getItem(position + 1).setSelected(false);
                    adapter.notifyItemChanged(position + 1);
                } else if (config.getPrintMode() == 1047) {
                    if (!adapter.getItem(position - 1).isSelected()) {
                        showToastMessage(String.format(getString(R.string.must_check_pay), getString(R.string.order_receivable_detail1)));
                        adapter.getItem(position).setSelected(false);
                        adapter.notifyItemChanged(position);
                    }
                }
            }
        }
    }

    private void onFontSelected(SimpleBottomListDialog dialog, AdapterView parent, View view, int position, long id) {
        // The font choice is stored in the width field: 0 for regular, 1 for bold.
        selectedItem.setWidth(position);
        adapter.notifyItemRangeChanged(selectedPosition, 1);
        dialog.dismiss();
    }

    private void showFontDialog() {
        SimpleBottomListDialog dialog = new SimpleBottomListDialog(Objects.requireNonNull(getContext()));
        List<String> dataList = Arrays.asList(getString(R.string.regular_font), getString(R.string.bold_font));
        dialog.setItems(dataList, (parent, view, position, id) ->
                onFontSelected(dialog, parent, view, position, id));
        dialog.show();
    }

    /**
     * Does nothing until the view has been bound. It is called from onActivityCreated.
     */
    public void setupRecycler() {
        if (recyclerView != null) {
            ImagePickerHelper.getInstance().setCropEnabled(true);
            ImagePickerHelper.getInstance().setShowCamera(false);
            // Example: a paper type below 3 crops to 600x450 and decodes at 360x270, both 4:3.
            // Otherwise it crops to 600x300 and decodes at 336x168, both 2:1.
            if (paperType < 3) {
                ImagePickerHelper.getInstance().setOutputSize(600, 450);
                imageWidth = 360;
                imageHeight = 270;
            } else {
                ImagePickerHelper.getInstance().setOutputSize(600, 300);
                imageWidth = 336;
                imageHeight = 168;
            }
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
            recyclerView.post(this::refreshAdapter);
            // The hint shows only for the footer section, and only when the template type is none
            // of 3, 6, 16 and 4.
            tvHint.setVisibility(templateType == PrintTemplateManager.SectionType.Footer &&
                    PrintTemplateManager.getInstance().getType() != 3 &&
                    PrintTemplateManager.getInstance().getType() != 6 &&
                    PrintTemplateManager.getInstance().getType() != 16 &&
                    PrintTemplateManager.getInstance().getType() != 4 ? View.VISIBLE : View.GONE);
        }
    }

    public void saveTemplate() {
        // Saves via putPreviewFields, while saveItems uses putSectionFields with the same checked
        // items.
        List<PrintConfig> configs = collectCheckedItems();
        PrintTemplateManager.getInstance().putPreviewFields(templateType, configs);
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_header_setting, container, false);
    }

    public boolean saveItems() {
        List<PrintConfig> configs = collectCheckedItems();
        // Always returns true. The arguments come in the opposite order from putPreviewFields.
        PrintTemplateManager.getInstance().putSectionFields(configs, templateType);
        return true;
    }

    public void setShowCustomerDebt(boolean showCustomerDebt) {
        this.showCustomerDebt = showCustomerDebt;
    }

    public void setTemplateType(PrintTemplateManager.SectionType templateType) {
        this.templateType = templateType;
        // The media size is read here, so setupRecycler's image sizes follow the value at the time
        // of this call.
        paperType = PrintTemplateManager.getInstance().getMediaSize();
        adapter = new PrintItemAdapter(this);
        adapter.setMode(paperType);
        adapter.setData(getItemsForType());
        adapter.setItemClickListener(this::onItemClicked);
        adapter.setCheckedListener(this::onItemChecked);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupRecycler();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.logInfo("FragmentResult", requestCode + " " + resultCode + " " + data);
        // For image picker results, only request code 1 is handled. The first picked path is
        // decoded at imageWidth by imageHeight, and load errors are only logged.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 1) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Requires at least one picked item in the result list.
                String url = images.get(0).path;
                ImageLoader.getInstance()
                        .loadBitmap(getContext(), url, imageWidth, imageHeight)
                        .subscribe(this::onImageBytesReady,
                                throwable -> Logger.logInfo("FragmentResult", "image load failed " + throwable));
            }
        } else if (resultCode == 102030) {
            if (selectedItem != null) {
                selectedItem.setRemark(data.getStringExtra(QRCodeNavigator.resultKey));
                adapter.notifyItemChanged(selectedPosition);
            }
        } else if (selectedItem != null) {
            // Any other result, when an item was tapped, is parsed as a zxing scan. Empty contents
            // leave the remark unchanged, but the row still redraws.
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null && !TextUtils.isEmpty(result.getContents())) {
                selectedItem.setRemark(result.getContents());
            }
            adapter.notifyItemChanged(selectedPosition);

        }
    }

}
