/*
 * Renders each deleted product in the revert list: name, enabled attribute values, a labelled
 * deletion time, the deleting staff member and a small product image, with the search keyword
 * highlighted in the name and attribute lines. A row's checkmark comes from combining the
 * allSelected flag with membership in selectedIds, which the fragment edits directly through
 * getSelectedIds before asking for a redraw. The attribute line is built by a static helper from
 * the corporation's product setting.
 */
package com.cytatix.operator.biz.more.setting.moresetting.revertProduct;

import android.text.TextUtils;
import android.util.LongSparseArray;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.ProductRecycle;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class RevertProductAdapter extends BaseQuickAdapter<ProductRecycle, BaseViewHolder> {

    /**
     * Keyed and valued by productId; only whether a key is present matters. The fragment clears it
     * whenever allSelected flips, because the meaning of a stored id reverses between the two
     * modes.
     */
    private LongSparseArray<Long> selectedIds = new LongSparseArray<>();
    private boolean allSelected;
    /**
     * Text to highlight in each row; set by the fragment on search and reset to an empty string on
     * clear.
     */
    private String keyword;

    RevertProductAdapter() {
        // Starts with no rows; data arrives later through setNewData.
        super((R.layout.adapter_revert_product), null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProductRecycle item) {

        if (item != null) {

            helper.setText(R.id.tv_product_name, item.productName)
                    .setText(R.id.tv_product_attr, getAttrText(item))
                    .setText(R.id.tv_del_date,
                            String.format("%s: %s", helper.itemView.getContext().getString(R.string.delete), DateUtil.formatTime(item.deleteTime, "yyyy-MM-dd HH:mm")))
                    .setText(R.id.tv_del_staff_name, item.staffName);

            ImageLoader.getInstance().loadGoodsLogo("product_img_small", item.productPic,
                    (ImageView) helper.getView(R.id.iv_product_image));

            ViewUtils.highlightSubstringWithColor((TextView) helper.getView(R.id.tv_product_name), keyword, R.color.lepiRed);
            ViewUtils.highlightSubstringWithColor((TextView) helper.getView(R.id.tv_product_attr), keyword, R.color.lepiRed);

            // in select-all mode the stored ids are the excluded ones
            boolean selected = selectedIds.get(item.productId) != null;
            // XOR of mode and membership: normal mode with the id stored shows checked, select-all
            // with the id stored shows unchecked, select-all without it shows checked.
            helper.getView(R.id.iv_multiple).setSelected(allSelected != selected);

        }

    }

    /**
     * Builds the attribute line from the attributes switched on in the product setting: position 0
     * of attrList maps to productNo, positions 1 to 8 to productAttr1 to productAttr8, and later
     * positions are ignored. Empty values are skipped and the rest joined with two spaces, a bar
     * and two spaces. For example, with positions 0 and 2 enabled, productNo "A1" and productAttr2
     * "Red" give "A1  |  Red"; a null item gives an empty string.
     */
    public static String getAttrText(ProductRecycle item) {

        List<String> list = new ArrayList<>();
        if (item != null) {
            ProductSetting setting = KpApp.getAppComponent().getDataManager().getCorporationManager().getProductSetting();
            // Output order follows attrList positions, and each position's attrStatus alone
            // decides whether its value can appear.
            for (int i = 0; i < setting.attrList.size(); i++) {
                if (setting.attrList.get(i).attrStatus) {
                    switch (i) {
                        case 0:
                            if (!TextUtils.isEmpty(item.productNo)) {
                                list.add(item.productNo);
                            }
                            break;
                        case 1:
                            if (!TextUtils.isEmpty(item.productAttr1)) {
                                list.add(item.productAttr1);
                            }
                            break;
                        case 2:
                            if (!TextUtils.isEmpty(item.productAttr2)) {
                                list.add(item.productAttr2);
                            }
                            break;
                        case 3:
                            if (!TextUtils.isEmpty(item.productAttr3)) {
                                list.add(item.productAttr3);
                            }
                            break;
                        case 4:
                            if (!TextUtils.isEmpty(item.productAttr4)) {
                                list.add(item.productAttr4);
                            }
                            break;
                        case 5:
                            if (!TextUtils.isEmpty(item.productAttr5)) {
                                list.add(item.productAttr5);
                            }
                            break;
                        case 6:
                            if (!TextUtils.isEmpty(item.productAttr6)) {
                                list.add(item.productAttr6);
                            }
                            break;
                        case 7:
                            if (!TextUtils.isEmpty(item.productAttr7)) {
                                list.add(item.productAttr7);
                            }
                            break;
                        case 8:
                            if (!TextUtils.isEmpty(item.productAttr8)) {
                                list.add(item.productAttr8);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        return TextUtils.join("  |  ", list);
    }

    LongSparseArray<Long> getSelectedIds() {
        return selectedIds;
    }

    /**
     * Takes effect on the next bind; the fragment reloads the page right after setting it.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Only stores the flag; the caller must clear selectedIds and redraw, as the fragment's
     * setAllSelection does.
     */
    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
    }
}
