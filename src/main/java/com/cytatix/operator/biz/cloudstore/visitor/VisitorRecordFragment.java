/*
 * Lists visitor records under three counted tabs with pull-to-refresh and paging, and turns row
 * taps into adding, ordering, picking, opening, deleting or black-listing a visitor. One
 * VisitorPageRequest lives as long as the fragment: tabs and search write into it, and the same
 * object goes to every presenter.loadVisitorPage call. Refresh, tab and search loads pass true;
 * load-more passes false. The customers list is the adapter's data, so showCustomers refills it
 * and then notifies. When the host intent carries selectCustomer, rows hand the chosen customer
 * back to CustomerListActivity.
 */
package com.cytatix.operator.biz.cloudstore.visitor;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cytatix.operator.base.BasePerfectFragment;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.customer.CustomerListActivity;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.image.TabItem;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.remote.model.request.VisitorPageRequest;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.history.DismissListener;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Desc  访客记录
 */
public class VisitorRecordFragment extends BasePerfectFragment<VisitorRecordPresenter> {

    /**
     * Filled by injection because needsInjection returns true; createPresenter returns this field.
     */
    @Inject
    VisitorRecordPresenter presenter;

    @BindView(R.id.rv_visitor)
    RecyclerView rvVisitor;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    @BindView(R.id.commonTabLayout)
    CommonTabLayout commonTabLayout;

    private VisitorRecordAdapter adapter;
    /**
     * The same list object the adapter renders; every change must be followed by a notify call.
     */
    private List<Customer> customers;
    private VisitorPageRequest pageRequest;
    private boolean selectCustomer;
    /**
     * Mirrors the last hasMoreData passed to showCustomers and stays false until the first result.
     */
    private boolean loadMoreEnabled = false;
    /**
     * Optional; its onDismiss runs after order-placing and row-open taps.
     */
    private DismissListener historyPanel;

    /**
     * 按钮点击
     * 本店，远程客户，游客
     */
    private void onItemChildClick(View view, int position) {
        // A row that left the adapter between bind and tap reports NO_POSITION, and customers.get
        // would throw on it.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        Customer customer = customers.get(position);
        switch (view.getId()) {
            case R.id.iv_order_placing:
                // Unless picking, the tap does nothing when the cart already holds an order,
                // meaning orderId is non-zero and orderNum is non-empty.
                ShoppingCart shoppingCart = KpApp.getAppComponent().getDataManager().getOrderManager().getShoppingCart();
                //非选择客户时，购物车已开单就不能切换客户
                if (selectCustomer || shoppingCart.orderId == 0
                        || TextUtils.isEmpty(shoppingCart.orderNum)) {

                    if (customer != null) {
                        //如果是远程客户，则保存为本店客户
                        if (customer.customerEntity.customerId == 0) {
                            // Edits go to the SerializeUtil.deepCopy result, not to the displayed
                            // row.
                            Customer saveCustomer = SerializeUtil.deepCopy(customers.get(position));
                            // ORs 8 and 1 into the status, so a guest with status 0 is saved with
                            // 9 and one with 2 with 11.
                            saveCustomer.customerEntity.customerStatus = saveCustomer.customerEntity.customerStatus | 8L | 1L;

                            //取默认值
                            List<ProductSetting.PriceType> priceTypes = KpApp.getAppComponent().getDataManager().getCorporationManager().getProductSetting().priceTypeList;
                            long priceId = KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporationSetting().customerPriceId;
                            long tags = KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporationSetting().customerTagId;
                            saveCustomer.customerEntity.customerTagId = 0;
                            // With no default tag, defaultPriceTpye becomes the index in
                            // priceTypeList whose id equals customerPriceId, for example 1 when
                            // the second entry matches; if nothing matches, the copied value
                            // stays. With a tag, only the tag id is set.
                            if (tags == 0) {
                                for (int i = 0; i < priceTypes.size(); i++) {
                                    if (priceTypes.get(i).priceTypeId == priceId) {
                                        saveCustomer.customerEntity.defaultPriceTpye = i;
                                        break;
                                    }
                                }
                            } else {
                                saveCustomer.customerEntity.customerTagId = tags;
                            }

                            presenter.saveCustomer(saveCustomer);
                        }
                        //选择客户
                        else if (selectCustomer) {
                            chooseCustomer(customer);
                        } else {
                            //点击开单
                            presenter.loadCustomerCart(customer);
                        }
                        // Runs after all three paths, the guest save included.
                        notifyHistoryChanged();
                    }
                }

                break;
            case R.id.root:
                // While picking, a plain row tap does nothing; only the action button selects.
                if (selectCustomer) {
                    return;
                }
                if (customer != null) {
                    // Guests have id 0, so the row object itself is passed with a guest flag of
                    // true; registered customers pass their id and null.
                    CustomerDetailActivity.start(hostActivity, customer.customerEntity.customerId,
                            customer.customerEntity.customerId != 0 ? null : customer, 31, customer.customerEntity.customerId == 0);
                    notifyHistoryChanged();
                }
                break;
            case R.id.tv_delete:
            case R.id.tv_black:
                // Both swipe actions open one confirm dialog. visitCloudSwitchType 1 picks the
                // delete wording and any other value picks the black-list wording; confirming
                // calls deleteVisitor with the row's visitId.
                TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
                //弹窗类型。0：加入黑名单弹窗，1：访客刪除弹窗
                builder.setContent(getString(customer.visitCloudSwitchType == 1 ? R.string.confirm_delete_tourist : R.string.confirm_black_tourist));
                TwoButtonDialog dialog = builder.build(hostActivity);
                dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirm(View view) {
                        presenter.deleteVisitor(customer.visitId);
                    }

                    @Override
                    public void onCancel(View view) {

                    }
                });
                dialog.show();
                break;
            default:
        }

    }

    private void notifyHistoryChanged() {
        if (historyPanel != null) {
            historyPanel.onDismiss();
        }
    }

    @Override
    protected void initViews() {
        customers = new ArrayList<>();
        tab = new ArrayList<>();

        pageRequest = LocalManager.getInstance().createVisitorPageRequest();
        // Throws if the fragment is detached at this point; defaults to false when the extra is
        // absent.
        selectCustomer = Objects.requireNonNull(getActivity()).getIntent().getBooleanExtra("selectCustomer", false);
    }

    @Override
    protected void initListeners() {
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab positions 0, 1 and 2 become visitRecordType 1, 2 and 3 before reloading.
                pageRequest.visitRecordType = position + 1;
                presenter.loadVisitorPage(true, pageRequest);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.loadVisitorPage(true, pageRequest);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // While no further page exists, no request is sent.
                if (loadMoreEnabled) {
                    presenter.loadVisitorPage(false, pageRequest);
                } else {
                    refreshlayout.finishRefresh();
                }
            }
        });

        adapter.setOnChildClickListener(this::onItemChildClick);
    }

    @Override
    protected void initData() {
        //标签
        tab.add(new TabItem(String.format(getString(R.string.visitor_all_num_format), 0)));
        tab.add(new TabItem(String.format(getString(R.string.visitor_tourist_num_format), 0)));
        tab.add(new TabItem(String.format(getString(R.string.visitor_customer_num_format), 0)));
        // Tabs start with zero counts until updateTabCounts replaces them.
        commonTabLayout.setTabData(tab);

        //list
        adapter = new VisitorRecordAdapter(R.layout.item_of_visitor_record, customers, selectCustomer);
        rvVisitor.setLayoutManager(new LinearLayoutManager(hostActivity));
        rvVisitor.setHasFixedSize(true);
        rvVisitor.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        rvVisitor.setItemAnimator(new DefaultItemAnimator());
        rvVisitor.setAdapter(adapter);

        // The picking flag reaches the presenter before the first load below.
        presenter.setHidden(selectCustomer);

        presenter.loadVisitorPage(true, pageRequest);
    }

    public void updateEmptyView() {
        // Stops both the refresh and the load-more indicator with no delay, whatever the result.
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);

        // search sets pageFlag 2 for a non-empty keyword, so an empty result then shows the
        // no-search-results image.
        if (pageRequest.pageFlag == 2) {
            ivEmpty.setImageResource(R.mipmap.no_search_results);
        } else {
            ivEmpty.setImageResource(R.mipmap.no_visitors);
        }

        ivEmpty.setVisibility(customers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void showCustomers(List<Customer> list, boolean hasMoreData) {
        loadMoreEnabled = hasMoreData;
        refreshLayout.setEnableLoadMore(hasMoreData);

        // Replaces the list rather than appending, so the presenter must pass the full content
        // each time.
        customers.clear();
        customers.addAll(list);
        adapter.notifyDataSetChanged();

        updateEmptyView();
    }

    /**
     * Called from row taps in select mode; the cast fails unless the host is CustomerListActivity.
     */
    public void chooseCustomer(Customer customer) {
        ((CustomerListActivity) Objects.requireNonNull(getActivity())).confirmUpdateCustomer(customer.customerEntity);
    }

    @Override
    protected VisitorRecordPresenter createPresenter() {
        return presenter;
    }

    public void setHistoryPanel(DismissListener historyPanel) {
        this.historyPanel = historyPanel;
    }

    /**
     * 关键字搜索
     *
     * @param keyword 关键字
     */
    public void search(String keyword) {
        pageRequest.searchText = keyword;
        // search("ab") sends searchText ab with flag 2; an empty keyword sends flag 1.
        pageRequest.pageFlag = TextUtils.isEmpty(keyword) ? 1 : 2;
        presenter.loadVisitorPage(true, pageRequest);
    }

    /**
     * 弹框
     *
     * @param message 消息
     */
    public void showMessageDialog(String message) {
        OneButtonDialog.ButtonDialogBuilder dialogBuilder = new OneButtonDialog.ButtonDialogBuilder();
        dialogBuilder.setContentText(message);
        dialogBuilder.setBottomText(getString(com.jxccp.ui.R.string.confirm));
        dialogBuilder.build(hostActivity)
                .show();

    }

    /**
     * Created in initViews; initData and updateTabCounts rebuild its entries.
     */
    private ArrayList<CustomTabEntity> tab;

    /**
     * 更新tab个数
     *
     * @param allNum      所有数量
     * @param visitorNum  游客数量
     * @param customerNum 客户数量
     */
    public void updateTabCounts(Double allNum, Double visitorNum, Double customerNum) {
        // intValue truncates, so 12.0 shows as 12 and 3.9 as 3.
        tab.clear();
        tab.add(new TabItem(String.format(getString(R.string.visitor_all_num_format), allNum.intValue())));
        tab.add(new TabItem(String.format(getString(R.string.visitor_tourist_num_format), visitorNum.intValue())));
        tab.add(new TabItem(String.format(getString(R.string.visitor_customer_num_format), customerNum.intValue())));
        commonTabLayout.setTabData(tab);
    }

    /**
     * 添加客户成功
     *
     * @param customer 客户
     */
    public void onAddSuccess(Customer customer) {
        showToast(R.string.add_success);
        presenter.loadVisitorPage(true, pageRequest);

    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_visitor_record;
    }

    /**
     * Does nothing before initData has created the adapter.
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
