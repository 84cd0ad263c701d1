/*
 * Shows the list of unit rules for product settings and a switch that turns the feature on or off.
 * initData builds the list, shares the rules list with UnitRuleAdapter and asks the presenter for
 * the product setting. The presenter answers through the UnitRuleView callbacks, which refresh the
 * list, change what is visible or open the rule dialog. Adding and editing use one dialog and one
 * presenter call, told apart only by the rule id, where 0 means a new rule. After each add or
 * delete the list is reloaded from the presenter rather than changed locally.
 */
package com.cytatix.operator.biz.more.setting.productsetting.unitrule

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytatix.operator.base.BasePerfectActivity
import com.cytatix.operator.pojo.ProductSetting
import com.cytatix.operator.pojo.UnitRule
import com.cytatix.operator.remote.model.response.CheckAddUnitRuleResp
import com.cytatix.operator.widget.ListDividerDecoration
import com.cytatix.operator.widget.actionBar.SimpleActionBar
import com.branovo.operator.R
import io.reactivex.functions.Consumer
import javax.inject.Inject

class UnitRuleActivity : BasePerfectActivity<UnitRulePresenter>(), UnitRuleView {

    @Inject
    lateinit var unitRulePresenter: UnitRulePresenterImpl

    private lateinit var unitRuleAdapter: UnitRuleAdapter
    /**
     * These lookups run on first use, so they must not be read before setContentView in initData.
     */
    private val top_bar by lazy { findViewById<SimpleActionBar>(R.id.top_bar)!! }
    private val list_view by lazy { findViewById<RecyclerView>(R.id.list_view)!! }
    private val sc_unit by lazy { findViewById<SwitchCompat>(R.id.sc_unit)!! }
    private val rules = mutableListOf<UnitRule>()

    override fun createPresenter(): UnitRulePresenterImpl {
        return unitRulePresenter
    }

    /**
     * unitRuleAdapter is a lateinit set in initData, so this must run after initData or the access
     * throws.
     */
    override fun initListeners() {
        // The add button does not open the dialog directly: it first asks the presenter whether
        // adding is allowed, and the answer comes back in onCheckAddUnitRule.
        top_bar.setRightOnClickListener(Consumer { presenter.checkAddUnitRule() })
        unitRuleAdapter.setOnItemChildClickListener { adapter, view, position ->
            val unitRule = rules[position]
            when (view.id) {
                R.id.tv_edit -> {
                    showRuleDialog(unitRule.priceUnitName, unitRule.quantityUnitName, unitRule.ruleId)
                }
                R.id.tv_delete -> {
                    presenter.deleteUnitRule(unitRule.ruleId)
                }
            }
        }
    }

    override fun initData() {
        setContentView(R.layout.activity_unit_rule)
        // The adapter holds this same list, so showUnitRules refills it in place instead of
        // creating a new adapter.
        unitRuleAdapter = UnitRuleAdapter(rules)
        list_view.layoutManager = LinearLayoutManager(this)
        list_view.addItemDecoration(ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true))
        unitRuleAdapter.bindToRecyclerView(list_view)
        val tipView = View.inflate(this, R.layout.item_of_unit_rule_tip, null)
        unitRuleAdapter.addFooterView(tipView)
        presenter.loadProductSetting(true)
    }

    override fun showUnitRules(ruleList: List<UnitRule>) {
        rules.clear()
        rules.addAll(ruleList)
        unitRuleAdapter.notifyDataSetChanged()
    }

    override fun onAddSuccess() {
        presenter.loadUnitRules()
    }

    override fun onDeleteSuccess() {
        presenter.loadUnitRules()
    }

    override fun onCheckAddUnitRule(checkAddUnitRuleResp: CheckAddUnitRuleResp) {
        // An empty msg means adding is allowed. Any text is the reason it is not, and is shown as
        // a toast.
        if (TextUtils.isEmpty(checkAddUnitRuleResp.msg)) {
            // Rule id 0 opens the dialog in add mode with empty fields.
            showRuleDialog(null, null, 0)
        } else {
            showToast(checkAddUnitRuleResp.msg)
        }
    }

    override fun showProductSetting(productSetting: ProductSetting) {
        // Bit 2048 of productFlag switches unit rules on or off
        val enable = productSetting.productFlag and 2048L != 0L
        list_view.setVisibility(if (enable) View.VISIBLE else View.GONE)
        top_bar.rightImageView.setVisibility(if (enable) View.VISIBLE else View.GONE)

        // Setting isChecked fires the listener, so the listener is removed first. Otherwise
        // loading the setting would save it straight back.
        sc_unit.setOnCheckedChangeListener(null)
        sc_unit.isChecked = enable
        sc_unit.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // Only bit 2048 is set or cleared, and the other flags stay as they are. A flag of
                // 5 becomes 2053 when checked and goes back to 5 when unchecked. The same
                // productSetting object is changed and then passed to the presenter.
                productSetting.productFlag = if (isChecked) {
                    productSetting.productFlag or 2048L
                } else {
                    productSetting.productFlag and 2048L.inv()
                }
                presenter.saveProductSetting(productSetting)
            }
        })
    }

    override fun showLoadError() {
        finish()
    }

    private fun saveUnitRule(itemUnit: String?, siUnit: String?, id: Long, dialog: Dialog) {
        // Each !! runs only after the null-or-empty check on the same value has passed, so it
        // cannot throw. Input made only of whitespace is rejected too.
        if (TextUtils.isEmpty(itemUnit) || TextUtils.isEmpty(itemUnit!!.trim()) || TextUtils.isEmpty(siUnit) || TextUtils.isEmpty(siUnit!!.trim())) {
            showToastRes(R.string.input_cant_not_null)
            return
        }
        // The dialog stays open when validation fails, so the user can correct the input.
        dialog.dismiss()
        // Edits also go through this call: a non-zero id targets that existing rule.
        presenter.addUnitRule(itemUnit, siUnit, id)
    }

    private fun showRuleDialog(offerUnit: String?, orderUnit: String?, ruleId: Long) {
        val dialog = UnitRuleDialog(this)
        dialog.setConfirmListener(object : UnitRuleDialog.OnConfirmListener {
            override fun onConfirm(offerUnit: String?, orderUnit: String?, dialog: Dialog) {
                saveUnitRule(offerUnit, orderUnit, ruleId, dialog)
            }
        })
        dialog.setOfferUnit(offerUnit)
        dialog.setOrderUnit(orderUnit)
        // The title follows the same rule as the save: id 0 means add, and any other id means
        // edit.
        dialog.setTitle(if (ruleId == 0L) getString(R.string.add_order_default_unit_rule) else getString(R.string.edit_order_default_unit_rule))
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    override fun needsInjection(): Boolean {
        return true
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, UnitRuleActivity::class.java))
        }
    }
}
