/*
 * Shows a bottom sheet listing custom flow types of the one category held in flowType, letting the
 * user add, rename, re-flag and delete types through a FlowTypePresenter that answers through the
 * FlowTypeView callbacks. Loading starts in initData, and showFlowTypes replaces the shared
 * flowTypeList that the adapter renders and posts it on the default EventBus; deletions post the
 * trimmed list the same way. Names are checked here before the presenter is called. Once setResult
 * has been called, dismissing the sheet hands the current list to the constructor's
 * OnResultListener.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.base.BaseMvpDialogFragment
import com.cytatix.operator.biz.more.fund.addflow.select.BottomFragmentDialog
import com.cytatix.operator.biz.more.fund.addflow.typelist.AddTypeDialog
import com.cytatix.operator.biz.more.fund.addflow.typelist.AllocationDialog
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypePresenter
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypePresenterContract
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeView
import com.cytatix.operator.databinding.DialogFragmentCustomTypeBinding
import com.cytatix.operator.pojo.CustomFlowType
import com.cytatix.operator.utils.SerializeUtil
import com.cytatix.operator.widget.ChooseDialog
import com.branovo.operator.R
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class CustomTypeDialogFragment(private val resultListener: OnResultListener) :
    BaseMvpDialogFragment<DialogFragmentCustomTypeBinding, FlowTypePresenterContract>(), FlowTypeView {

    @Inject
    lateinit var flowTypePresenter: FlowTypePresenter

    /**
     * Set only by setResult, so closing the sheet before any presenter result reports nothing.
     */
    private var hasResult = false
    private val flowType = 2
    private val flowTypeList = ArrayList<CustomFlowType>()
    /**
     * The adapter holds this same list object, so the in-place clear, addAll and remove calls are
     * what it renders once notified.
     */
    private val adapter = DialogCustomTypeAdapter(flowTypeList)
    private var allocationDialog: AllocationDialog? = null

    override fun createPresenter() = flowTypePresenter

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): DialogFragmentCustomTypeBinding {
        return DialogFragmentCustomTypeBinding.inflate(inflater, container, false)
    }

    fun refreshAdapter() = adapter.notifyDataSetChanged()

    override fun showMessage(msg: String?) = showToastMessage(msg)

    override fun setStatus(status: Int) = showError(getString(status))

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (hasResult) {
            resultListener.onResult(flowTypeList)
        }
    }

    override fun setResult(result: Int) {
        hasResult = true
    }

    override fun onAllocationUpdated() {
        // Relies on showAllocationDialog having run first, since allocationDialog is null until
        // then.
        allocationDialog!!.dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = BottomFragmentDialog(context!!)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return dialog
    }

    override fun initData() {
        binding.listView.layoutManager = LinearLayoutManager(context)
        adapter.bindToRecyclerView(binding.listView)
        flowTypePresenter.loadFlowTypes(flowType)
    }

    override fun initListeners() {
        binding.addImage.setOnClickListener {
            // Caps the list at 20 types; at 20 or more, the add button only shows a hint.
            if (flowTypeList.size >= 20) {
                showToastMessage(getString(R.string.add_flow_type_hint))
            } else {
                showEditDialog(null)
            }
        }

        binding.cancelImage.setOnClickListener { dismiss() }

        adapter.setOnItemChildClickListener { _, view, position ->
            val item = flowTypeList[position]
            // Any child click other than the delete icon opens the editor for that row.
            if (view.id != R.id.iv_delete) {
                showEditDialog(item)
            } else {
                // Deletion first asks the presenter whether this type can be removed.
                presenter.checkDeletable(item)
            }
        }
    }

    override fun showFlowTypes(flowTypes: MutableList<CustomFlowType>) {
        flowTypeList.clear()
        flowTypeList.addAll(flowTypes)
        refreshAdapter()
        EventBus.getDefault().post(flowTypes)
    }

    override fun finishSelf() {
        dismiss()
    }

    override fun onFlowTypeDeleted(type: CustomFlowType) {
        // remove matches by equals, so the row disappears only if the passed type equals an entry
        // in the list.
        flowTypeList.remove(type)
        EventBus.getDefault().post(flowTypeList)
        refreshAdapter()
    }

    override fun confirmDelete(type: CustomFlowType) {
        val builder = ChooseDialog.builder(context)
        builder.setTitle(getString(R.string.del_flow_type))
        builder.setMessage(String.format(getString(R.string.del_flow_type_hint), type.flowTypeName))
        // Deletion runs only when the right-hand button is pressed.
        builder.setRightListener { flowTypePresenter.deleteFlowType(type) }
        builder.show()
    }

    private fun showEditDialog(type: CustomFlowType?) {
        // A null type means adding a new one; otherwise the dialog edits the given type.
        val isAdd = type == null

        val listener = object : AddTypeDialog.AddTypeListener {
            override fun onAllocationToggled(dialog: AddTypeDialog, isChecked: Boolean) {
                // The allocation picker opens only when the switch is turned on and the presenter
                // reports allocation by quantity.
                if (isChecked && flowTypePresenter.isAllocateByQuantity()) showAllocationDialog(dialog)
            }

            override fun onConfirm(dialog: AddTypeDialog, name: String?, isOn: Boolean) {
                // A non-empty name not yet in the list is saved without further checks
                val isNewName = !TextUtils.isEmpty(name?.trim()) && flowTypeList.firstOrNull { it.flowTypeName == name?.trim() } == null
                // Reaching here means the trimmed name is blank or already used. For example,
                // editing "Rent" and confirming "Rent " trims to the type's own name and falls
                // through to the update, while adding "Rent" is rejected as a duplicate.
                if (!isNewName) {
                    // Null or empty names and whitespace-only names get the same prompt.
                    if (TextUtils.isEmpty(name)) {
                        showToast(R.string.plz_input_the_type_name)
                        return
                    }
                    if (TextUtils.isEmpty(name!!.trim())) {
                        showToast(R.string.plz_input_the_type_name)
                        return
                    }
                    if (isAdd) {
                        showToast(R.string.the_type_already_exists)
                        return
                    }
                    if (type!!.flowTypeName != name.trim()) {
                        showToast(R.string.the_type_already_exists)
                        return
                    }
                }
                if (isAdd) {
                    // The switch state is sent as 1 when on and 0 when off.
                    flowTypePresenter.addFlowType(flowType, name!!.trim(), if (isOn) 1 else 0)
                } else {
                    // The edit goes to a deep copy, so the object shown in the list is not changed
                    // before the presenter handles the update.
                    val copy = SerializeUtil.deepCopy(type)!!
                    copy.flowTypeName = name!!.trim()
                    copy.shareCostType = if (isOn) 1 else 0
                    flowTypePresenter.updateFlowType(copy)
                }
                // The editor closes only after a request was sent; every rejection above returns
                // with it still open.
                dialog.dismiss()
            }
        }

        AddTypeDialog(context!!, type, 2, flowType, listener).show()
    }

    private fun showAllocationDialog(dialog: AddTypeDialog) {
        allocationDialog = AllocationDialog(context!!, 2, flowTypePresenter.buildAllocationMethods(),
            object : AllocationDialog.AllocationListener {
                override fun onSelected(selectedValue: Int) {
                    // The chosen value is written into the current corporation setting, and the
                    // whole setting is sent for update; onAllocationUpdated then closes this
                    // picker.
                    val setting = flowTypePresenter.getCorporationManager().getCorporationSetting()
                    setting.allocateType = selectedValue
                    flowTypePresenter.updateCorporationSetting(setting)
                }

                override fun onCancel() {
                    // Cancelling undoes the allocation check in the editor that opened the picker.
                    dialog.resetAllocationCheck()
                }
            })
        allocationDialog!!.show()
    }

    /**
     * JvmSuppressWildcards keeps the Java-facing parameter as List<CustomFlowType> rather than a
     * wildcard type.
     */
    interface OnResultListener {
        fun onResult(types: List<@JvmSuppressWildcards CustomFlowType>)
    }
}
