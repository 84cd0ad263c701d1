/*
 * Shows a paged, pull-to-refresh list of restock products that the user can narrow by store,
 * category, date range and sort order, pick rows from, and then submit. One shared request object
 * carries every filter. initExtras seeds it, each popup changes it and calls
 * presenter.loadProducts, and the presenter replies through showProducts. Picks are kept in a
 * productId-keyed array that the adapter also reads. Confirm runs checkOutOfStock, then
 * onCheckPassed opens a dialog whose button calls batchAddProducts, and onProductsAdded closes the
 * screen.
 */
package com.cytatix.operator.biz.stock.replenishment

import android.content.Context
import android.content.Intent
import android.util.LongSparseArray
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.base.BaseMvpBindingActivity
import com.cytatix.operator.common.date.DateRange
import com.cytatix.operator.common.date.DatePicker
import com.cytatix.operator.data.StockManager
import com.cytatix.operator.databinding.ActivityReplenishmentBinding
import com.cytatix.operator.image.SortableOptionItem
import com.cytatix.operator.model.SortableItem
import com.cytatix.operator.pojo.Category
import com.cytatix.operator.pojo.ReStock
import com.cytatix.operator.remote.model.request.ReplenishmentProductRequest
import com.cytatix.operator.view.ViewClickKt
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.ListDividerDecoration
import com.cytatix.operator.widget.popwindow.MixedSelectPopup
import com.cytatix.operator.widget.popwindow.SelectListPopup
import com.branovo.operator.R
import javax.inject.Inject

class ReplenishmentActivity : BaseMvpBindingActivity<ActivityReplenishmentBinding, ReplenishmentPresenter>(),
    ReplenishmentView, View.OnClickListener {

    /**
     * Starts the screen with no extras, so every initial filter value comes from initExtras.
     */
    companion object Launcher {
        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, ReplenishmentActivity::class.java)
            context.startActivity(intent)
        }
    }

    // its own name: in this class `presenter` is the base class field that createPresenter() fills
    @Inject
    lateinit var injectedPresenter: ReplenishmentPresenter

    @Inject
    lateinit var stockManager: StockManager

    /**
     * Total reported by the last showProducts call, which can be larger than the rows loaded into
     * stockList; the select-all count is worked out from it.
     */
    private var totalCount: Int = 0
    private var dateDialog: DatePicker? = null
    private lateinit var dateBeanList: List<DateRange>
    private lateinit var dateBean: DateRange
    private var sortPopWindow: MixedSelectPopup? = null
    private var filtratePopWindow: ReplenishmentFilterHelper? = null
    /**
     * The same instance is passed to refresh, load-more and buildRequest, so a filter change made
     * by any popup applies to every later load.
     */
    private var productRequest = ReplenishmentProductRequest()
    /**
     * Stays null until the presenter delivers categories; showFiltratePopup uses that null to
     * decide whether to fetch first.
     */
    private var categoryList: List<Category>? = null
    private val stockList: MutableList<ReStock> = mutableListOf()
    /**
     * Keyed by productId and handed to the adapter by reference, so the adapter sees changes
     * without the array being passed again.
     */
    private val selectedStocks = LongSparseArray<ReStock>()

    /**
     * The adapter holds this exact stockList instance, which is why the list is only ever changed
     * in place.
     */
    private val adapter = ReplenishmentAdapter(stockList).apply {
        setSelectedProducts(selectedStocks)
    }

    override fun createBinding() = ActivityReplenishmentBinding.inflate(layoutInflater)

    /**
     * injectedPresenter is lateinit, so injection must have happened before this runs or it
     * throws.
     */
    override fun createPresenter() = injectedPresenter

    override fun initExtras() {
        dateBeanList = presenter.getDateRanges()
        productRequest.storeId = -1L
        // The !! throws if no range has type 4; the date picker also preselects type 4, so both
        // start on the same range.
        dateBean = dateBeanList.find { it.type == 4 }!!
        productRequest.rangeType = dateBean.type
        // Only the cart id of the copied cart is used.
        val cart = stockManager.copyCart()
        productRequest.cartId = cart.cartId
    }

    override fun initViews() {
        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.listView.addItemDecoration(ListDividerDecoration(R.drawable.h_line_d4d4d4, true))
        adapter.bindToRecyclerView(binding.listView)
    }

    override fun initListeners() {
        ViewClickKt.setClickListeners(
            this,
            binding.sortView, binding.filtrateView, binding.timeLayout,
            binding.allIcon, binding.cancelText, binding.confirmText
        )

        // Refresh passes false and load-more passes true; both reuse the current productRequest.
        binding.refreshLayout.setOnRefreshListener {
            presenter.loadProducts(productRequest, false)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            presenter.loadProducts(productRequest, true)
        }
        adapter.setOnItemClickListener { _, _, position ->
            toggleSelection(stockList[position], position)
        }

        // false means the categories are only cached and the filter popup is not opened.
        presenter.loadCategories(false)
        // Fires the refresh listener set above, which triggers the first product load, so the
        // listeners must already be attached.
        binding.refreshLayout.autoRefresh()
    }

    override fun showProducts(list: List<ReStock>, isMore: Boolean, total: Int) {
        totalCount = total
        // Every result clears the selection, including load-more results, so any reload drops the
        // user's picks.
        clearSelection()
        stockList.clear()
        stockList.addAll(list)
        adapter.notifyDataSetChanged()
        binding.refreshLayout.setEnableLoadMore(isMore)
        // Both are finished because this method does not know whether a refresh or a load-more
        // started the call.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        binding.emptyLayout.visibility = if (stockList.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun showCategories(isShowWindow: Boolean, categoryList: List<Category>) {
        this.categoryList = categoryList
        if (isShowWindow) showFiltratePopup()
    }

    override fun onProductsAdded() {
        showMessage(getString(R.string.save_succeed))
        finish()
    }

    override fun onCheckPassed(request: ReplenishmentProductRequest) {
        // The dialog cannot be cancelled and has one button, so that button is the only way to
        // reach batchAddProducts.
        ChooseDialog.builder(this).apply {
            setTitle(getString(R.string.replenishment_check_tip))
            setSingleButton()
            setCancelable(false)
            setRightListener { presenter.batchAddProducts(request) }
            show()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_all -> {
                binding.allIcon.isSelected = !binding.allIcon.isSelected
                setAllSelected(binding.allIcon.isSelected)
            }

            R.id.ll_time -> showDatePicker()
            R.id.view_sort -> showSortPopup()
            R.id.view_filtrate -> showFiltratePopup()
            R.id.tv_cancel -> finish()
            R.id.tv_confirm -> {
                // Nothing is sent when the count is zero, for example in select-all with
                // totalCount 20 and all 20 rows deselected.
                if (getSelectedCount() != 0) {
                    presenter.apply {
                        // The select-all flag goes with the array so that buildRequest can read
                        // the entries as exclusions rather than picks.
                        checkOutOfStock(buildRequest(productRequest, selectedStocks, binding.allIcon.isSelected))
                    }
                }
            }
        }
    }

    // In select-all mode the array holds the deselected items instead of the selected ones.
    private fun getSelectedCount(): Int {
        // Example: totalCount 50 with 3 deselected in select-all mode shows 47.
        return if (binding.allIcon.isSelected) totalCount - selectedStocks.size() else selectedStocks.size()
    }

    private fun clearSelection() {
        selectedStocks.clear()
        updateSelectNum()
    }

    private fun toggleSelection(stock: ReStock, position: Int) {
        // Toggles by productId; in select-all mode the same toggle adds or removes an exclusion.
        if (null != selectedStocks[stock.productId]) {
            selectedStocks.remove(stock.productId)
        } else {
            selectedStocks.put(stock.productId, stock)
        }
        updateSelectNum()
        adapter.refreshNotifyItemChanged(position)
    }

    private fun showDatePicker() {
        // Built once and then reused, so reopening it keeps the earlier choice.
        if (dateDialog == null) {
            val builder = DatePicker.newBuilder(this).apply {
                setSelectedType(4)
                setDateRanges(dateBeanList)
                addOneYearLimit()
                setStyle(2)

                setListener(object : DatePicker.OnDateSelectedListener {
                    override fun onSelected(dateRange: DateRange) {
                        with(productRequest) {
                            rangeType = dateRange.type
                            // Only custom ranges copy startTime and endTime; a preset range
                            // changes rangeType and leaves those fields as they were.
                            if (dateRange.isCustom) {
                                startTime = dateRange.startTime
                                endTime = dateRange.endTime
                                binding.timeText.visibility = View.GONE
                                binding.dateLayout.visibility = View.VISIBLE
                                binding.dateStartText.text = dateRange.startDateText
                                binding.dateEndText.text = dateRange.endDateText
                            } else {
                                binding.timeText.visibility = View.VISIBLE
                                binding.dateLayout.visibility = View.GONE
                                binding.timeText.text = dateRange.name
                            }
                        }
                        presenter.loadProducts(productRequest, false)
                    }
                })
            }
            dateDialog = builder.build()
        }
        dateDialog?.show(binding.sortView)
    }

    private fun showFiltratePopup() {
        // On first open without categories, this fetches them with isShowWindow true;
        // showCategories then calls this method again with the list set.
        if (categoryList == null) {
            presenter.loadCategories(true)
            return
        }

        // Built once from the store list and categories at that moment; later category loads do
        // not rebuild it.
        if (filtratePopWindow == null) {
            filtratePopWindow = ReplenishmentFilterHelper(this, presenter.getStoreList(), categoryList!!).apply {
                setListener(object : ReplenishmentFilterHelper.OnFilterChangedListener {
                    override fun onFilterChanged(storeId: Long, categoryId: Long) {
                        productRequest.storeId = storeId
                        // Category 0 sets categoryIndex 0 and clears the ids; any other id, for
                        // example 37, gives categoryIndex 1 and categoryIds [37].
                        if (categoryId.compareTo(0L) == 0) {
                            productRequest.categoryIndex = categoryId
                            productRequest.categoryIds = null
                        } else {
                            productRequest.categoryIndex = 1L
                            productRequest.categoryIds = listOf(categoryId)
                        }
                        presenter.loadProducts(productRequest, false)
                    }
                })
            }
        }

        filtratePopWindow?.show()
    }

    private fun showSortPopup() {
        if (sortPopWindow == null) {
            sortPopWindow = MixedSelectPopup(this, presenter.getFilterItems())
            sortPopWindow!!.setSelectListener(object : SelectListPopup.PopupSelectListener<SortableItem> {
                override fun onSelect(position: Int, item: SortableItem?) {
                    // Throws if the popup delivers null or an item that is not a SortableOptionItem.
                    item as SortableOptionItem
                    with(productRequest) {
                        // toInt throws NumberFormatException if the subtitle is not numeric.
                        sortType = item.subtitle.toInt()
                        // Only badge 1 maps to descending; every other value sorts ascending.
                        sortDirection = if (item.badge == 1) "DESC" else "ASC"
                    }

                    presenter.loadProducts(productRequest, false)
                    binding.rankText.text = item.title
                }
            })
        }
        sortPopWindow?.show(this, binding.sortView)
    }

    /**
     * The array is cleared because switching modes flips its meaning between picked and excluded
     * rows.
     */
    fun setAllSelected(all: Boolean) {
        selectedStocks.clear()
        adapter.setSelectMode(all)
        adapter.notifyDataSetChanged()
        updateSelectNum()
    }

    private fun updateSelectNum() {
        binding.selectNumText.text = getSelectedCount().toString()
    }

}
