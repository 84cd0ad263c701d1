/*
 * Prepares the body-section column list for the column-setting screen, orders it for display,
 * checks the entered widths and writes the result back to the PrintTemplateManager singleton.
 * loadItems must run first, because it fills the columns field that buildDisplayList iterates. The
 * list it returns holds the clone() results of the body fields, plus one extra entry with print
 * mode -1 when a merge field type is set. saveColumns runs validateWidths unless forced, and a
 * failed check reports its message through the view before returning false.
 */
package com.cytatix.operator.biz.print.template.columnsetting;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.print.PrintConfig;
import com.cytatix.operator.biz.print.PrintTemplateManager;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:普通打印列管理presenter
 */
public class ColumnSettingPresenter extends BasePresenter<ColumnSettingFragment> {
    /**
     * Replaced on every loadItems call; buildDisplayList reads it without a null check.
     */
    private List<PrintConfig> columns; // 列配置

    /**
     * Subtracts each counted column's getCopies() from 100 as a percentage. It fails when a
     * counted column has width 0 or when the total goes above 100. Example: counted widths 40, 30
     * and 35 leave -5, so the over-100 message is shown. Widths 60 and 0 show the missing-width
     * message instead, because that check runs first.
     */
    public boolean validateWidths(List<PrintConfig> items) {
        // 校验列宽合法性
        boolean hasNoWidth = false;
        int remainingWidth = 100;
        // With the default field selected, enabled attribute fields are skipped, and mode 201 is
        // counted unless media size is 0 or 1. A mode 201 row with width 0 never counts as missing
        // here.
        if (PrintTemplateManager.getInstance().getDefaultField().isSelected()) {
            for (PrintConfig printConfig : items) {
                if (PrintTemplateManager.isAttrField(printConfig.getPrintMode()) && printConfig.isEnabled()) {
                    continue;
                }

                if (printConfig.getPrintMode() == 1000) {
                    continue;
                }

                if (printConfig.getPrintMode() == 2050) {
                    continue;
                }

                // Mode 280 is left out only while spec style is 3, the same case the adapter
                // collapses to a zero-size row.
                if (printConfig.getPrintMode() == 280 && PrintTemplateManager.getInstance().getSpecsStyle() == 3) {
                    continue;
                }

                if ((PrintTemplateManager.getInstance().getMediaSize() == 0 || PrintTemplateManager.getInstance().getMediaSize() == 1) && printConfig.getPrintMode() == 201) {
                    continue;
                }

                remainingWidth -= printConfig.getCopies();
                if (!hasNoWidth) {
                    if (printConfig.getPrintMode() != 201 && printConfig.getCopies() == 0) {
                        hasNoWidth = true;
                    }
                }
            }
        } else {
            // Otherwise mode 201 is always skipped, and every other counted column must have a
            // non-zero width.
            for (PrintConfig printConfig : items) {
                if (printConfig.getPrintMode() == 201) {
                    continue;
                }

                if (printConfig.getPrintMode() == 1000) {
                    continue;
                }

                if (printConfig.getPrintMode() == 2050) {
                    continue;
                }

                if (printConfig.getPrintMode() == 280 && PrintTemplateManager.getInstance().getSpecsStyle() == 3) {
                    continue;
                }

                remainingWidth -= printConfig.getCopies();
                if (!hasNoWidth) {
                    if (printConfig.getCopies() == 0) {
                        hasNoWidth = true;
                    }
                }
            }
        }

        // Only one message is shown per call, and a missing width takes precedence over an
        // overfull total.
        if (hasNoWidth) {
            view.showMessage(view.getString(R.string.need_set_print_width));
            return false;
        }

        if (remainingWidth < 0) {
            view.showMessage(view.getString(R.string.column_width_over_100));
            return false;
        }
        return true;
    }


    public List<PrintConfig> loadItems() {
        List<PrintConfig> items = PrintTemplateManager.getInstance().resolveSection(PrintTemplateManager.SectionType.Body);

        columns = new ArrayList<>();
        for (PrintConfig printConfig : items) {
            columns.add(printConfig.clone());
        }
        // The extra entry uses print mode -1 and keeps the merge field type as text in its remark.
        // It is appended after the body columns.
        if (PrintTemplateManager.getInstance().getMergeFieldType() != 0) {
            PrintConfig f = new PrintConfig(PrintTemplateManager.getInstance().getMergeFieldName(), -1, true);
            f.setVisible(true);
            f.setRemark(PrintTemplateManager.getInstance().getMergeFieldType() + ""); // 将类型转为text来存储
            columns.add(f);
        }

        return columns;
    }

    /**
     * 设置显示的数据
     */
    public List<PrintConfig> buildDisplayList(boolean showMerge) {

        // Collects selected entries except modes 2050 and -1, then moves them into the template's
        // field order. A selected mode 200 makes the default-field insert position 1, so it lands
        // after that column.
        List<PrintConfig> realColumns = PrintTemplateManager.getInstance().buildFieldsFromTemplate();
        List<PrintConfig>items = new ArrayList<>();
        int max = 0;
        for (PrintConfig columnItemV2 : columns) {
            if (columnItemV2.getPrintMode() == 2050) continue;
            if (columnItemV2.isSelected() && columnItemV2.getPrintMode() != -1) {
                items.add(columnItemV2);
            }
            if (columnItemV2.getPrintMode() == 200 && columnItemV2.isSelected()) {
                // 首列不可拖动，插入位置后移
                max = 1;
            }
        }
        // For each template index i, any item at or after i whose print mode matches is moved to
        // index i. Example: template modes [5,7] and items [7,5]; at i=0 the 5 at j=1 is moved to
        // index 0, giving [5,7]. Items whose mode is not in the template end up after the matched
        // ones.
        for (int i = 0; i < realColumns.size(); i++) {
            PrintConfig columnItemV21 = realColumns.get(i);
            int offset = columnItemV21.getPrintMode();
            for (int j = i; j < items.size(); j++) {
                int currentOffset = items.get(j).getPrintMode();

                if (currentOffset == offset) {
                    items.add(i, items.remove(j));
                }
            }
        }

        PrintConfig f = PrintTemplateManager.getInstance().getDefaultField();
        // Without showMerge the default field is inserted as a row. Its position is the first
        // enabled item when the default field is selected and one exists, otherwise the position
        // chosen above. With showMerge it is deselected instead and left out.
        if (!showMerge) {
            if (PrintTemplateManager.getInstance().getDefaultField().isSelected()) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isEnabled()) {
                        // 找到第一个enabled的属性
                        max = i;
                        break;
                    }
                }
            }

            items.add(max, f);
        } else {
            f.setSelected(false);
        }
        return items;
    }


    public boolean saveColumns(List<PrintConfig> items, boolean forceSave) {
        // forceSave skips validation, so widths that would fail are stored unchanged.
        if (!forceSave) {
            if (!validateWidths(items)) {
                return false;
            }
        }

        PrintTemplateManager.getInstance().putSectionFields(items, PrintTemplateManager.SectionType.Body);
        return true;
    }
}
