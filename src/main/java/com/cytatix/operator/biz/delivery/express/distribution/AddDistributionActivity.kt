/*
 * Lets the user create or edit one delivery point, a DistributionInfo passed in serialized form
 * through the launching Intent. initViews restores that object and takes an address snapshot for
 * the address dialog, initData sets the layout and fills the address, mode and remark views, and
 * initListeners wires clicks to dialogs, the remark editor and the presenter. Every edit writes
 * straight into distributionInfo and then calls the matching refresh method. Saving and deleting
 * go through the injected presenter, and onDistributionSaved closes the screen with RESULT_OK. The
 * listeners and refresh methods fetch views with `!!`, so they need the layout that initData sets.
 */
package com.cytatix.operator.biz.delivery.express.distribution

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.ViewIds
import com.cytatix.operator.base.BasePerfectActivity
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity
import com.cytatix.operator.image.SortableOptionItem
import com.cytatix.operator.image.TextItem
import com.cytatix.operator.pojo.Customer
import com.cytatix.operator.pojo.DistributionInfo
import com.cytatix.operator.utils.SerializeUtil
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.AddressDetailsDialog
import com.cytatix.operator.widget.BottomListDialog
import com.cytatix.operator.widget.ScrollRecyclerView
import com.cytatix.operator.widget.SettingJumpItem
import com.cytatix.operator.widget.decoration.SpaceItemDecoration
import com.branovo.operator.R
import java.io.Serializable
import javax.inject.Inject

/**
 * desc   : 添加配送点
 */
class AddDistributionActivity : BasePerfectActivity<DistributionPresenter>(), DistributionView,
    AddressDetailsDialog.AddressListener {

    /**
     * Builds the launch Intent by storing the object as a byte array under the "distribution" key,
     * which initViews reads back with SerializeUtil. The key and the serializer must match on both
     * sides.
     */
    companion object {
        @JvmStatic
        fun newIntent(context: Context, distributionInfo: DistributionInfo): Intent {
            val intent = Intent(context, AddDistributionActivity::class.java)
            intent.putExtra("distribution", SerializeUtil.serialize(distributionInfo))
            return intent
        }
    }

    /**
     * Filled by injection and handed back from createPresenter, so it must already be injected
     * when createPresenter is called.
     */
    @Inject
    lateinit var addDistributionPresenter:DistributionPresenterImpl;

    override fun createPresenter(): DistributionPresenterImpl {
        return addDistributionPresenter
    }

    /**
     * Edits change this object in place, and saveDistribution and deleteDistribution receive this
     * same instance.
     */
    lateinit var distributionInfo: DistributionInfo //配送点信息
    private var addressDialog: AddressDetailsDialog? = null
    /**
     * 备注图片
     */
    private var remarkImageAdapter: OrderDetailRemarkImageAdapter? = null
    /**
     * 是否是新增配送点
     */
    private var isNewDistribution: Boolean = false

    /**
     * An empty detail address is rejected with a toast, and the dialog stays open so the user can
     * correct it.
     */
    override fun onAddressConfirmed(address: Customer.Address) {
        if (TextUtils.isEmpty(address.address)) {
            showToastRes(R.string.please_input_detail_address)
            return
        }
        applyAddress(address)
        addressDialog!!.dismiss()
    }

    override fun initViews() {
        distributionInfo = SerializeUtil.deserialize(intent.getByteArrayExtra("distribution"))
        // An extendId of 0 marks a point that has not been stored yet. initData then hides the
        // delete button.
        if (distributionInfo.extendId == 0L) isNewDistribution = true

        // This snapshot is taken only once. applyAddress does not refresh it, so it only seeds the
        // dialog when the dialog is first created.
        originalAddress = createAddressFromDistribution()
    }

    override fun initListeners() {
        val sji_address = findViewById<SettingJumpItem>(ViewIds.sji_address)!!
        sji_address.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showAddressDialog()
            }
        })
        val sji_distribution_mode = findViewById<SettingJumpItem>(ViewIds.sji_distribution_mode)!!
        sji_distribution_mode.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showDistributionModeDialog()
            }
        })
        val tv_remark = findViewById<TextView>(ViewIds.tv_remark)!!
        tv_remark.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                openRemarkEditor()
            }
        })
        val iv_remark = findViewById<ImageView>(ViewIds.iv_remark)!!
        iv_remark.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                openRemarkEditor()
            }
        })
        val tv_delete = findViewById<TextView>(ViewIds.tv_delete)!!
        tv_delete.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                // Deletion starts at once. There is no confirmation step in this class.
                presenter.deleteDistribution(distributionInfo)
            }
        })
        val tv_complete = findViewById<TextView>(ViewIds.tv_complete)!!
        tv_complete.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                // Only type 2, delivery to a chosen location, needs a detail address. Type 1 hides
                // the address row, so it can be saved with no address.
                if (distributionInfo.distributeType == 2) {
                    if (TextUtils.isEmpty(distributionInfo.distributeAddress)) {
                        showToastRes(R.string.distribution_address_can_not_null)
                        return
                    }
                }
                presenter.saveDistribution(distributionInfo)
            }
        })
    }

    override fun initData() {
        // The layout is set here, before the refresh calls below that look up views in it.
        setContentView(R.layout.activity_add_distribution)

        refreshAddressText()
        refreshDistributionMode()
        refreshRemark()

        if (isNewDistribution) {
            val tv_delete = findViewById<TextView>(ViewIds.tv_delete)!!
            tv_delete.visibility=View.GONE
        }
    }

    override fun needsInjection(): Boolean {
        return true
    }

    /**
     * 地址详情对话框使用的地址
     */
    private lateinit var originalAddress: Customer.Address

    /**
     * 将配送点的地址信息构造成{@link Customer.Address}，用于展示在
     * {@link AddressDetailsDialog}中
     *
     * @return 地址
     */
    private fun createAddressFromDistribution(): Customer.Address {
        // Copies the nine country, province, city, district and detail-address fields.
        // applyAddress copies the same fields the other way, so the two methods must change
        // together.
        val result = Customer.Address()
        result.countryId = distributionInfo.distributeCountryId
        result.country = distributionInfo.distributeCountry
        result.provinceId = distributionInfo.distributeProvinceId
        result.province = distributionInfo.distributeProvince
        result.cityId = distributionInfo.distributeCityId
        result.city = distributionInfo.distributeCity
        result.districtId = distributionInfo.distributeDistrictId
        result.district = distributionInfo.distributeDistrict
        result.address = distributionInfo.distributeAddress
        return result
    }

    /**
     * 刷新配送点详细地址的显示
     */
    private fun refreshAddressText() {
        val sji_address = findViewById<SettingJumpItem>(ViewIds.sji_address)!!
        // Shows detailAddress, which is not one of the fields that applyAddress writes directly.
        sji_address.setSettingText(distributionInfo.detailAddress)
    }


    /**
     * 刷新配送方式的显示
     */
    private fun refreshDistributionMode() {
        // Fetches the address row as a RelativeLayout here only to switch its visibility.
        val sji_address = findViewById<RelativeLayout>(ViewIds.sji_address)!!
        // Type 1 hides the address row, and any other value shows it. For example, type 2 gives
        // VISIBLE.
        sji_address.visibility= (if (distributionInfo.distributeType == 1) View.GONE else View.VISIBLE)

        val sji_distribution_mode = findViewById<SettingJumpItem>(ViewIds.sji_distribution_mode)!!
        sji_distribution_mode.setSettingText(
            if (distributionInfo.distributeType == 1)
                R.string.noutoasiakas
            else
                R.string.deliver_to_the_specified_location
        )
    }

    /**
     * 刷新备注信息
     */
    private fun refreshRemark() {
        // The grid is set up once, with 4 columns, a spacing decoration and a preview click
        // handler. Later calls only replace the adapter data.
        if (remarkImageAdapter == null) {
            val rv_remark_image = findViewById<ScrollRecyclerView>(ViewIds.rv_remark_image)!!
            rv_remark_image.addItemDecoration(SpaceItemDecoration(10, 4))
            rv_remark_image.layoutManager = GridLayoutManager(activity, 4)
            remarkImageAdapter = OrderDetailRemarkImageAdapter()
            rv_remark_image.adapter = remarkImageAdapter
            remarkImageAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                    // Wraps every URL in a TextItem marked false. The preview screen receives the
                    // full list and opens at the tapped index i.
                    val imagePath =
                        remarkImageAdapter!!.data.map { TextItem(it, false) }.toList()

                    val intent = Intent(activity, ProductImagePreviewActivity::class.java)
                    intent.putExtra("isProduct", false)
                    intent.putExtra("product_photo_look", true)
                    intent.putExtra("imagePath", imagePath as Serializable)
                    intent.putExtra("selected_image", i)
                    startActivity(intent)
                }
            })
        }
        // distributeImage holds a comma-separated list of URLs. For example, "a.jpg,b.jpg" gives
        // two grid cells, and a null or empty value gives an empty grid.
        val urlList = if (!TextUtils.isEmpty(distributionInfo.distributeImage)) distributionInfo.distributeImage.split(",").toMutableList() else ArrayList<String>()
        remarkImageAdapter!!.setNewData(urlList)
        val tv_remark = findViewById<TextView>(ViewIds.tv_remark)!!
        // A null remark is shown as an empty string.
        tv_remark.text = distributionInfo.distributeRemark ?: ""
    }

    /**
     * Writes the confirmed address back into the nine distribute* fields, closes the dialog and
     * redraws the address text.
     */
    private fun applyAddress(resultAddress: Customer.Address) {
        distributionInfo.distributeCountryId = resultAddress.countryId
        distributionInfo.distributeCountry = resultAddress.country
        distributionInfo.distributeProvinceId = resultAddress.provinceId
        distributionInfo.distributeProvince = resultAddress.province
        distributionInfo.distributeCityId = resultAddress.cityId
        distributionInfo.distributeCity = resultAddress.city
        distributionInfo.distributeDistrictId = resultAddress.districtId
        distributionInfo.distributeDistrict = resultAddress.district
        distributionInfo.distributeAddress = resultAddress.address

        addressDialog!!.dismiss()
        refreshAddressText()
    }

    /**
     * 显示修改地址对话框
     */
    private fun showAddressDialog() {
        // The dialog is created lazily with this activity as its AddressListener, then reused on
        // every later click.
        if (addressDialog == null)
            addressDialog = AddressDetailsDialog(this, originalAddress, this)
        addressDialog!!.show()
    }

    /**
     * 显示配送方式对话框
     */
    private fun showDistributionModeDialog() {
        // The order of the items matters. Position 0 maps to type 1 and position 1 maps to type 2,
        // and the current type decides which item starts out selected.
        val selectableItems = arrayOf<SortableOptionItem?>(
            SortableOptionItem(
                getString(R.string.noutoasiakas),
                distributionInfo.distributeType == 1
            ),
            SortableOptionItem(
                getString(R.string.deliver_to_the_specified_location),
                distributionInfo.distributeType == 2
            )
        ).asList()
        val dialog = BottomListDialog(
            this,
            selectableItems,
            getString(R.string.select_distribution_mode),
            R.style.BottomDialog
        )
        dialog.setOnSelectListener(object : BottomListDialog.OnItemSelectListener<SortableOptionItem?> {
            override fun onItemSelected(position: Int, item: SortableOptionItem?) {
                // Converts the list position into the type code. For example, choosing the second
                // item gives 1 + 1 = 2, which shows the address row again.
                distributionInfo.distributeType = position + 1
                refreshDistributionMode()
            }
        })
        dialog.show()
    }

    /**
     * 打开修改备注界面
     */
    private fun openRemarkEditor() {
        val addRemark = Intent(this, AddRemarkActivity::class.java)
        // Passes the type code 63 to AddRemarkActivity unchanged.
        addRemark.putExtra("add_remark_type", 63)
        val tv_remark = findViewById<TextView>(ViewIds.tv_remark)!!
        var remark = tv_remark.text.toString()
        // If the view shows the add_remark placeholder text, the remark counts as empty, so the
        // placeholder is not sent as real content.
        if (remark == getString(R.string.add_remark)) remark = ""
        addRemark.putExtra("productRemark", remark)
        addRemark.putExtra("remark_image", distributionInfo.distributeImage)
        ActivityLauncher.withFragmentActivity(this)
            .startForResult(addRemark, object : ActivityLauncher.ResultCallback {
                override fun onResult(resultCode: Int, data: Intent?) {
                    // Only a RESULT_OK reply with data changes anything. The images and the remark
                    // are both replaced, and refreshRemark rebuilds the grid and the text.
                    if (resultCode == RESULT_OK && data != null) {
                        val remarkStr = data.getStringExtra("productRemark")
                        distributionInfo.distributeImage = data.getStringExtra("remark_image")
                        distributionInfo.distributeRemark = remarkStr
                        refreshRemark()
                    }
                }
            })
    }


    /**
     * Hides the progress indicator and sets RESULT_OK so the caller can tell a save succeeded
     * before this screen finishes.
     */
    override fun onDistributionSaved() {
        hideProgress()
        setResult(RESULT_OK)
        showToastRes(R.string.save_succeed)
        finish()
    }

}
