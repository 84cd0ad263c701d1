/*
 * Lists print templates grouped by paper size so the user can pick one, and returns the pick when
 * the user leaves with the back key. The caller passes a template id through createIntent, and
 * initViews stores it in the shared template object. The adapter receives that same object
 * together with the groups list. When the presenter delivers the groups, showTemplates copies them
 * in and fills in the name of the matching template. Tapping a paper-size tab scrolls the list to
 * the first group whose templates use that size.
 */
package com.cytatix.operator.biz.print.cloudprinter.template

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.cytatix.operator.base.BasePerfectActivity
import com.cytatix.operator.pojo.PrintTemplate
import com.cytatix.operator.print.PaperSize
import com.cytatix.operator.utils.SerializeUtil
import com.cytatix.operator.widget.ListDividerDecoration
import com.branovo.operator.R
import javax.inject.Inject

class AutoPrintTemplateActivity : BasePerfectActivity<AutoPrintTemplatePresenter>(), AutoPrintTemplateView {

    @Inject
    lateinit var autoPrintTemplatePresenter: CloudOrderTemplatePresenter
    lateinit var adapter: CloudOrderTemplateAdapter
    private val templateGroups: MutableList<List<PrintTemplate>> = mutableListOf()
    /**
     * One template object is shared with the adapter and serialized as the result in
     * onBackPressed.
     */
    private val template = PrintTemplate()
    private val un_tab_layout by lazy { findViewById<SegmentTabLayout>(R.id.un_tab_layout)!! }
    private val rv_list by lazy { findViewById<RecyclerView>(R.id.rv_list)!! }

    override fun initViews() {
        // Without the extra, the id is 0.
        template.templateId = intent.getLongExtra("template_id", 0)
    }

    override fun loadFail() {
        hideProgress()
        finish()
    }

    override fun showTemplates(templateList: MutableList<MutableList<PrintTemplate>>) {
        templateGroups.clear()
        templateGroups.addAll(templateList)

        // Searches every group for the template with the incoming id and copies its name. If
        // several groups contain that id, the last match wins. If nothing matches, the name is
        // left unchanged.
        for (templateGroup in templateGroups) {
            var cTemplate: PrintTemplate? = null
            for (temp in templateGroup) {
                if (temp.templateId == template.templateId) {
                    cTemplate = temp
                    break
                }
            }
            cTemplate?.let {
                template.name = it.name
            }
        }
        adapter.notifyDataSetChanged()
    }

    override fun initListeners() {
        un_tab_layout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                scrollToMediaSize(position)
            }

            override fun onTabReselect(position: Int) {
                scrollToMediaSize(position)
            }
        })
    }

    /**
     * 滚动到指定打印纸大小的模版
     */
    private fun scrollToMediaSize(position: Int) {
        // Positions outside 0 to 4 keep this W58MM default.
        var mediaSize = PaperSize.W58MM.mediaSize()
        // This mapping must follow the tab order set in initData, from tab 0 as W210MM to tab 4 as
        // W58MM.
        when (position) {
            0 -> {
                mediaSize = PaperSize.W210MM.mediaSize()
            }
            1 -> {
                mediaSize = PaperSize.W241MM.mediaSize()
            }
            2 -> {
                mediaSize = PaperSize.W120MM.mediaSize()
            }
            3 -> {
                mediaSize = PaperSize.W80MM.mediaSize()
            }
            4 -> {
                mediaSize = PaperSize.W58MM.mediaSize()
            }
        }

        var index = 0
        // index counts every group, empty ones included, and serves as the list position to scroll
        // to. For example, with groups for W58MM, an empty one, then W120MM, tab 2 scrolls to
        // position 2.
        for (group in templateGroups) {
            if (group.isNullOrEmpty()) {
                index++
                continue
            }
            // Only the first template of a group is checked, so each group is treated as holding a
            // single paper size.
            if (group[0].mediaSize == mediaSize) {
                (rv_list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
                (rv_list.layoutManager as LinearLayoutManager).stackFromEnd = true;
                (rv_list.layoutManager as LinearLayoutManager).stackFromEnd = false;
                break
            }
            index++
        }
    }

    override fun initData() {
        setContentView(R.layout.activity_auto_print_template)
        // scrollToMediaSize maps tab positions to paper sizes based on the order of these titles.
        un_tab_layout.setTabData(arrayOf(
                getString(R.string.mm4),
                getString(R.string.mm5),
                getString(R.string.mm3),
                getString(R.string.mm2),
                getString(R.string.mm1)
        ))
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.addItemDecoration(ListDividerDecoration(R.drawable.h_line_ebebeb_height_10dp, true))
        adapter = CloudOrderTemplateAdapter(templateGroups, template, this)
        rv_list.adapter = adapter
        presenter.loadTemplates()
    }

    override fun createPresenter(): CloudOrderTemplatePresenter {
        return autoPrintTemplatePresenter
    }

    override fun onBackPressed() {
        var intent: Intent = Intent()
        // The result carries the serialized template, including the name filled in by
        // showTemplates. It is set before super.onBackPressed is called.
        intent.putExtra("template", SerializeUtil.serialize(template))
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

    override fun needsInjection(): Boolean {
        return true
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context, templateId: Long): Intent {
            var intent = Intent(context, AutoPrintTemplateActivity::class.java)
            intent.putExtra("template_id", templateId)
            return intent
        }
    }
}
