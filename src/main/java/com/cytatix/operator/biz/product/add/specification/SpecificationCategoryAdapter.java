/*
 * Fills each spec row with a number badge, the spec name, a comma-separated element list and a
 * picture indicator, and registers the child views whose clicks the activity handles. The badge
 * number and the element list depend on the shared selection list, read at bind time.
 */
package com.cytatix.operator.biz.product.add.specification;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.utils.ViewUtils;
import com.branovo.operator.R;

import java.util.List;

public class SpecificationCategoryAdapter extends BaseQuickAdapter<Spec, BaseViewHolder> {

    /**
     * The activity's own selection list, so rows are correct only after it calls
     * notifyDataSetChanged.
     */
    private List<Spec> selectedList;
    /**
     * Pixels added on every side of the number badge's touch area.
     */
    private int padding;

    SpecificationCategoryAdapter(int layoutResId, @Nullable List<Spec> data,
            List<Spec> selectedList, int padding, boolean notSell) {
        super(layoutResId, data);
        this.selectedList = selectedList;
        this.padding = padding;
    }

    @Override
    protected void convert(BaseViewHolder helper, Spec spec) {

        // 1-based position in the selection, 0 when not selected
        int index = 0;
        for (Spec sp : selectedList) {
            if (spec.specId == sp.specId) {
                index = selectedList.indexOf(sp) + 1;
                break;
            }
        }
        helper.getView(R.id.iv_ele_pic).setVisibility(hasElementPic(spec) ? View.VISIBLE : View.GONE);
        // The selected state styles the badge; unselected rows show "0".
        helper.getView(R.id.tv_sort).setSelected(index > 0);
        helper.setText(R.id.tv_sort, index + "");
        helper.setText(R.id.tv_category_title, spec.specName);
        StringBuilder builder = new StringBuilder();
        // Selected rows list only chosen elements; other rows list all of them. Example: red and
        // blue chosen give "red,blue" once the trailing comma is cut.
        if (index > 0) {
            for (SpecElement element : spec.specElements) {
                if (element.choose) {
                    builder.append(element.elementName).append(",");
                }
            }
        } else {
            for (SpecElement element : spec.specElements) {
                builder.append(element.elementName).append(",");
            }
        }
        String content = builder.toString();
        if (TextUtils.isEmpty(content)) {
            helper.setText(R.id.tv_specification, "");
        } else {
            helper.setText(R.id.tv_specification, content.substring(0, content.length() - 1));
        }
        // Root, title, element text, badge and top button all report to the activity's child-click
        // handler.
        helper.addOnClickListener(R.id.root);
        helper.addOnClickListener(R.id.tv_category_title);
        helper.addOnClickListener(R.id.tv_specification);
        helper.addOnClickListener(R.id.tv_sort);
        helper.addOnClickListener(R.id.tv_top);
        TextView textView = helper.getView(R.id.tv_sort);
        ViewUtils.expandTouchArea(textView, padding, padding, padding, padding);
    }

    /**
     * True as soon as one element has a non-empty uri.
     */
    private boolean hasElementPic(Spec spec) {
        for (SpecElement element : spec.specElements) {
            if (!TextUtils.isEmpty(element.uri)) {
                return true;
            }
        }
        return false;
    }
}
