/*
 * Shows the custom flow types for one payment type, lets the user switch between expense and
 * income tabs, and lets them add, rename or delete types. The launcher puts the payment type and a
 * tab-hiding flag into the intent. The presenter loads the list and then calls back through
 * showFlowTypes, confirmDelete, onFlowTypeDeleted and onAllocationUpdated. The adapter is built on
 * the flowTypes list, so that list is changed in place and each change is followed by
 * notifyDataSetChanged. Adding and editing share one dialog, which checks the entered name against
 * that same list.
 */
package com.cytatix.operator.biz.more.fund.addflow.typelist

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.cytatix.operator.ViewIds
import com.cytatix.operator.base.BasePerfectActivity
import com.cytatix.operator.image.TabItem
import com.cytatix.operator.pojo.CustomFlowType
import com.cytatix.operator.utils.SerializeUtil
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.ListDividerDecoration
import com.cytatix.operator.widget.actionBar.SimpleActionBar
import com.branovo.operator.R
import io.reactivex.functions.Consumer
import javax.inject.Inject

class FlowTypeListActivity : BasePerfectActivity<FlowTypePresenterContract>(), FlowTypeView {

  companion object Launcher {
    /**
     * When hideTap is true, initData hides the tab layout, so the list stays on the one payment
     * type it was opened with.
     */
    fun createIntent(context: Context, @CustomFlowType.TypeValue paymentType:Int, hideTap:Boolean) =
      Intent(context, FlowTypeListActivity::class.java).also {
        it.putExtra("payment_type", paymentType)
        it.putExtra("hide_tap", hideTap)
      }

    fun start(context: Context, @CustomFlowType.TypeValue paymentType:Int) {
      startWithVisibility(context,paymentType,false)
    }
    fun startWithVisibility(context: Context, @CustomFlowType.TypeValue paymentType:Int,hideTap:Boolean) {
      context.startActivity(createIntent(context, paymentType,hideTap))
    }
  }

  @Inject
  lateinit var flowTypePresenter: FlowTypePresenter

  /**
   * The adapter holds this exact list instance, so it is only cleared and refilled, never
   * reassigned.
   */
  private val flowTypes = ArrayList<CustomFlowType>()
  private val adapter = FlowTypeListAdapter(flowTypes)

  private var allocationDialog: AllocationDialog? = null

  var paymentType: Int = 0

  override fun needsInjection() = true

  override fun createPresenter(): FlowTypePresenter = flowTypePresenter

  override fun initViews() {
    // The value falls back to 2 when the extra is missing, and 2 selects the first (expense) tab.
    // initData reads paymentType to pick the tab and to load, so it depends on this value being
    // set first.
    paymentType = intent.getIntExtra("payment_type", 2)
  }

  override fun initListeners() {

    findViewById<SimpleActionBar>(ViewIds.top_bar)!!.setRightOnClickListener(
      object : Consumer<Any> {
        @Throws(Exception::class)
        override fun accept(o: Any) {
          // The cap counts only the types loaded for the current payment type. With 20 already
          // listed, the toast is shown and no dialog opens.
          if (flowTypes.size >= 20) {
            showToast(getString(R.string.add_flow_type_hint))
          } else {
            showAddTypeDialog(null)
          }
        }
      })

    findViewById<CommonTabLayout>(ViewIds.common_tab_layout)!!.setOnTabSelectListener(object : OnTabSelectListener {
      override fun onTabSelect(position: Int) {
        // Position 1 maps to paymentType 1, and any other position maps to 2. The list is then
        // reloaded for that type.
        paymentType = if (position == 1) 1 else 2
        flowTypePresenter.loadFlowTypes(paymentType)
      }

      override fun onTabReselect(position: Int) {

      }
    })

    // The position indexes flowTypes directly because the adapter displays that same list.
    adapter.setOnItemChildClickListener { adapter, view, position ->
      val flowType = flowTypes[position]
      when (view.id) {
        // Nothing is deleted here. The confirmation dialog only appears when the presenter calls
        // confirmDelete back for this item.
        R.id.tv_del -> presenter.checkDeletable(flowType)
        else -> showAddTypeDialog(flowType)
      }
    }
  }

  override fun initData() {
    setContentView(R.layout.activity_flow_type_list)

    findViewById<CommonTabLayout>(ViewIds.common_tab_layout)!!.visibility = if (intent.getBooleanExtra("hide_tap", false)) View.GONE else View.VISIBLE
    findViewById<RecyclerView>(ViewIds.rv_list)!!.layoutManager = LinearLayoutManager(this)
    findViewById<RecyclerView>(ViewIds.rv_list)!!.addItemDecoration(ListDividerDecoration(
      R.drawable.h_line_d4d4d4_left_15dp, true))

    val tabEntities = ArrayList<CustomTabEntity>()
    tabEntities.add(TabItem(getString(R.string.expense)))
    tabEntities.add(TabItem(getString(R.string.income)))
    findViewById<CommonTabLayout>(ViewIds.common_tab_layout)!!.setTabData(tabEntities)
    // For example, paymentType 1 selects tab 1 (income), and paymentType 2 selects tab 0
    // (expense).
    findViewById<CommonTabLayout>(ViewIds.common_tab_layout)!!.currentTab = if (paymentType == 1) 1 else 0

    adapter.bindToRecyclerView(findViewById(ViewIds.rv_list))

    flowTypePresenter.loadFlowTypes(paymentType)
  }

  private fun showAddTypeDialog(flowType: CustomFlowType?) {
    // A null flowType means a new type is being added. A non-null one is the item being edited.
    val isAdd = flowType == null
    AddTypeDialog(this, flowType, 1,
      paymentType, object : AddTypeDialog.AddTypeListener {
        override fun onConfirm(dialog: AddTypeDialog, input: String?, shareCostType: Boolean) {
          // The checks below are skipped when the trimmed name is non-empty and matches no listed
          // type. Input that is null, blank, or equal to an existing name falls through to them.
          if (!TextUtils.isEmpty(input?.trim()) && flowTypes.none { it.flowTypeName == input?.trim() }) {
            // a non-empty name that is not in the list needs no further checks
          } else {
            if (TextUtils.isEmpty(input)) {
              return showToastRes(R.string.plz_input_the_type_name)
            } else if (TextUtils.isEmpty(input!!.trim())) {
              return showToastRes(R.string.plz_input_the_type_name)
            } else {
              // At this point the trimmed input matches an existing name. When adding, that is
              // always a duplicate.
              if (isAdd) {
                return showToastRes(R.string.the_type_already_exists)
              }
              // While editing, a match is allowed only when it is the item's own name. Renaming
              // "Rent" to " Rent " passes because the trimmed name is unchanged, but renaming it
              // to another listed name "Food" is rejected.
              if (flowType!!.flowTypeName != input.trim()) {
                return showToastRes(R.string.the_type_already_exists)
              }
            }
          }

          if (isAdd) {
            flowTypePresenter.addFlowType(paymentType, input!!.trim(), if (shareCostType) 1 else 0)
          } else {
            // The rename and the share flag are applied to a copy, so the object held in flowTypes
            // keeps its old values.
            val copyFlowType = SerializeUtil.deepCopy(flowType)
            copyFlowType!!.flowTypeName = input!!.trim()
            copyFlowType.shareCostType = if (shareCostType) 1 else 0
            flowTypePresenter.updateFlowType(copyFlowType)
          }
          // This point is reached only after the input passes validation. Each rejected case
          // returns earlier and leaves the dialog open for correction.
          dialog.dismiss()
        }

        override fun onAllocationToggled(dialog: AddTypeDialog, isChecked: Boolean) {
          // The allocation dialog opens only when the toggle is switched on and the presenter
          // reports quantity-based allocation.
          if (isChecked && flowTypePresenter.isAllocateByQuantity())
            showAllocationDialog(dialog)
        }
      }).show()
  }


  override fun showFlowTypes(customFlowTypeList: List<CustomFlowType>) {
    flowTypes.clear()
    flowTypes.addAll(customFlowTypeList)
    refreshList()
  }

  override fun confirmDelete(customFlowType: CustomFlowType) {
    showDeleteDialog(customFlowType)
  }

  override fun finishSelf() {
    finish()
  }

  private fun showDeleteDialog(flowType: CustomFlowType) {
    val dialogBuilder = ChooseDialog.builder(this)
    dialogBuilder.setTitle(getString(R.string.del_flow_type))
    val delHint = getString(R.string.del_flow_type_hint)
    dialogBuilder.setMessage(String.format(delHint, flowType.flowTypeName))
    dialogBuilder.setRightListener(object : ChooseDialog.DialogListener {
      override fun onClick(dialog: Dialog) {
        flowTypePresenter.deleteFlowType(flowType)
      }
    })
    dialogBuilder.build()
  }


  private fun showAllocationDialog(dialog: AddTypeDialog) {
    val allocationMethods = flowTypePresenter.buildAllocationMethods()
    allocationDialog = AllocationDialog(this, 1, allocationMethods,
      object : AllocationDialog.AllocationListener {
        override fun onSelected(allocationType: Int) {
          // The chosen type is written into the corporation setting object and handed to the
          // presenter. The dialog is closed later, in onAllocationUpdated.
          val localSetting = flowTypePresenter.corporationManager.corporationSetting
          localSetting.allocateType = allocationType
          flowTypePresenter.updateCorporationSetting(localSetting)
        }

        override fun onCancel() {
          // Cancelling clears the allocation toggle in the add dialog, so the toggle does not stay
          // on with no method chosen.
          dialog.resetAllocationCheck()
        }
      })
    allocationDialog!!.show()
  }

  override fun onAllocationUpdated() {
    // This closes the dialog kept by showAllocationDialog once the presenter reports that the
    // setting update is done.
    allocationDialog!!.dismiss()
  }

  fun refreshList() {
    adapter.notifyDataSetChanged()
  }

  override fun onFlowTypeDeleted(customFlowType: CustomFlowType) {
    // The item is removed from the shared list before the adapter is refreshed, so the deleted row
    // disappears without a reload.
    flowTypes.remove(customFlowType)
    refreshList()
  }
}
