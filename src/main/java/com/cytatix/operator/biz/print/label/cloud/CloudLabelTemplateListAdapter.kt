/*
 * Binds each cloud label print template to a row showing its name, the names of its selected
 * fields and its paper size, checking the row whose templateId matches the stored selection. The
 * selection is changed only through updateSelectedTemplate, which does not redraw rows, so check
 * marks move only when rows are bound again.
 */
package com.cytatix.operator.biz.print.label.cloud

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.pojo.LabelPrintTemplate
import com.cytatix.operator.widget.SwipeMenuLayout
import com.branovo.operator.R

class CloudLabelTemplateListAdapter(data: List<LabelPrintTemplate>, private var selectedTemplate: LabelPrintTemplate?) :
    BaseQuickAdapter<LabelPrintTemplate, BaseViewHolder>(R.layout.item_of_cloud_template, data) {
    /**
     * Maps a template item key to its localized field name; any key outside the five listed gives
     * an empty string.
     */
    private fun keyToLabel(key: String): String {
        val resId = when (key) {
            "productName" -> R.string.product_name
            "productNo" -> R.string.product_number
            "barcode" -> R.string.barcode
            "price" -> R.string.price
            "attributes" -> R.string.property
            else -> -1
        }
        return if (resId != -1) mContext.getString(resId) else ""
    }

    override fun convert(helper: BaseViewHolder, item: LabelPrintTemplate) {
        val cb = helper.getView<CheckBox>(R.id.check)
        // Matching is by templateId, not by object identity, so a reloaded copy of the selected
        // template still shows as checked.
        cb.isChecked = selectedTemplate != null && item.templateId == selectedTemplate!!.templateId

        val contentFormat = helper.itemView.context.getString(R.string.template_content_format)
        // Only items flagged select are included; for example, selected productName and price give
        // their two localized names joined by a comma.
        val itemName = item.items.filter { it.select }.joinToString(",") { keyToLabel(it.itemKey) }
        helper.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_content, String.format(contentFormat, itemName))
            .setText(R.id.tv_size, String.format(helper.itemView.context.getString(R.string.paper_size_format, item.paperSpec)))
            .addOnClickListener(R.id.iv_edit, R.id.cl_root, R.id.tv_del)
    }

    fun updateSelectedTemplate(template: LabelPrintTemplate?) {
        selectedTemplate = template
    }

    fun closeSwipeMenu(position: Int) {
        val menuLayout = getViewByPosition(position, R.id.swipe_layout) as SwipeMenuLayout
        menuLayout.closeMenu()
    }
}
