/*
 * Shows a searchable, pull-to-refresh, paged list of either customers or suppliers, and publishes
 * the row the user taps. Factory.newInstance stores the mode under "client_type". beforeInitViews
 * reads it and fetches the activity-scoped SelectTargetViewModel. initViews builds the list,
 * adapter and page request for that one mode, and initListeners wires refresh, load-more, search
 * and taps to the injected presenter before autoRefresh starts the first load. The presenter
 * answers through showCustomers or showSuppliers, which refill the list the adapter already holds.
 * The listeners read the requests and adapters that initViews creates, so initViews has to run
 * first.
 */
package com.cytatix.operator.biz.more.fund.addflow.select;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.databinding.FragmentTargetClientBinding;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.SupplierListBean;
import com.cytatix.operator.pojo.TargetClient;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.CustomerPageRequest;
import com.cytatix.operator.remote.model.request.SupplierPageRequest;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public final class TargetClientFragment extends BaseMvpBindingFragment<FragmentTargetClientBinding, TargetClientContract> implements TargetClientView {
    /**
     * The private constructor of Factory makes this field the only Factory instance, so callers
     * create fragments through factory.newInstance(clientType).
     */
    public static final Factory factory = new Factory();

    /**
     * TargetClientFragmentInjector fills this field. createPresenter hands it back on every call,
     * so all refresh, load-more and search events reach the same presenter and its pagers.
     */
    @Inject
    public TargetClientPresenter targetClientPresenter;

    /**
     * 0 selects customer mode and any other value selects supplier mode. The same test is repeated
     * in every branch of this class, so a supplier fragment created with 1 or 2 behaves
     * identically.
     */
    private int clientType;
    /**
     * Only the list, request and adapter of the active mode are ever created; the other mode's
     * fields stay null for the fragment's life.
     */
    private List<Customer> customerList;
    /**
     * One request object serves every page call. Search text and the sort key written into it
     * therefore carry over to later refresh and load-more calls.
     */
    private CustomerPageRequest customerRequest;
    private List<SupplierListBean> supplierList;
    private SupplierPageRequest supplierRequest;
    private TargetClientAdapter customerAdapter;
    private TargetSupplierAdapter supplierAdapter;
    /**
     * The view model comes from the activity's provider rather than the fragment's, so the tapped
     * target is visible to anything else in that activity that asks for SelectTargetViewModel.
     */
    private SelectTargetViewModel viewModel;

    // Hands the tapped customer or supplier to the shared view model
    private final BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // position indexes straight into the backing list because the adapter was built on
            // that same list instance. Only the field matching type is filled, so a receiver reads
            // customer when type is 0 and supplier otherwise.
            TargetClient client = new TargetClient();
            client.type = clientType;
            if (clientType == 0) {
                List<Customer> list = customerList;
                if (list == null) {
                    throw null;
                }
                client.customer = list.get(position);
            } else {
                List<SupplierListBean> list = supplierList;
                if (list == null) {
                    throw null;
                }
                client.supplier = list.get(position);
            }
            viewModel.setSelectedTarget(client);
        }
    };

    private HashMap cache;

    /**
     * Nothing in this class puts entries into cache; this method only empties it when it exists.
     */
    public void clearCache() {
        HashMap hashMap = this.cache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super.onDestroyView means the cache is emptied each time the view is torn
        // down, even if the fragment instance is kept.
        clearCache();
    }

    @Override
    protected void beforeInitViews() {
        Bundle arguments = getArguments();
        // With no arguments, for example when the fragment is built with new instead of the
        // factory, the mode falls back to 0, customers.
        this.clientType = arguments != null ? arguments.getInt("client_type") : 0;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Scoping to the activity lets the selection outlive this fragment's view.
            ViewModel viewModel2 = ViewModelProviders.of(activity).get(SelectTargetViewModel.class);
            this.viewModel = (SelectTargetViewModel) viewModel2;
            return;
        }
        throw null;
    }

    @Override
    protected void initViews() {
        RecyclerView recyclerView = this.binding.rvList;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list scrolls vertically with a divider drawn by ListDividerDecoration between rows.
        this.binding.rvList.addItemDecoration(new ListDividerDecoration(0, true));
        // Exactly one mode is set up, which decides which adapter initListeners can find non-null.
        if (this.clientType == 0) {
            setupCustomerList();
        } else {
            setupSupplierList();
        }
        EditText editText = this.binding.cetSearch;
        // The search hint follows the mode: customer mode uses new_search_customer_hint and
        // supplier mode uses search_customer_hint.
        editText.setHint(getString(this.clientType == 0 ? R.string.new_search_customer_hint : R.string.search_customer_hint));
    }

    private final void setupCustomerList() {
        // The list created here is the one later refilled by showCustomers. Replacing this field
        // with a new list instead would leave the adapter showing the old one.
        ArrayList<Customer> arrayList = new ArrayList<>();
        this.customerList = arrayList;
        if (arrayList != null) {
            TargetClientAdapter targetClientAdapter = new TargetClientAdapter(arrayList);
            this.customerAdapter = targetClientAdapter;
            if (targetClientAdapter != null) {
                targetClientAdapter.bindToRecyclerView(this.binding.rvList);
                CustomerPageRequest customerPageRequest = new CustomerPageRequest();
                this.customerRequest = customerPageRequest;
                if (customerPageRequest != null) {
                    // The sort key is set once here; because the same request is reused, every
                    // later refresh and page load keeps sorting by lastSaleTime.
                    customerPageRequest.sortKey = "lastSaleTime";
                } else {
                    throw null;
                }
            } else {
                throw null;
            }
        } else {
            throw null;
        }
    }

    private final void setupSupplierList() {
        ArrayList<SupplierListBean> arrayList = new ArrayList<>();
        this.supplierList = arrayList;
        if (arrayList != null) {
            TargetSupplierAdapter targetSupplierAdapter = new TargetSupplierAdapter(arrayList);
            this.supplierAdapter = targetSupplierAdapter;
            if (targetSupplierAdapter != null) {
                targetSupplierAdapter.bindToRecyclerView(this.binding.rvList);
                // Unlike the customer request, the supplier request gets no sort key here, so it
                // is sent with whatever defaults SupplierPageRequest has.
                this.supplierRequest = new SupplierPageRequest();
            } else {
                throw null;
            }
        } else {
            throw null;
        }
    }

    @Override
    protected void initListeners() {
        // Both adapters share one listener that branches on clientType; in practice only the
        // adapter of the active mode is non-null and receives it.
        BaseQuickAdapter baseQuickAdapter = this.customerAdapter;
        if (baseQuickAdapter != null) {
            baseQuickAdapter.setOnItemClickListener(this.itemClickListener);
        }
        BaseQuickAdapter baseQuickAdapter2 = this.supplierAdapter;
        if (baseQuickAdapter2 != null) {
            baseQuickAdapter2.setOnItemClickListener(this.itemClickListener);
        }
        SmartRefreshLayout smartRefreshLayout = this.binding.refreshLayout;
        // Pull down: reload the first page
        smartRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout it) {
                if (clientType == 0) {
                    TargetClientContract createPresenter = TargetClientFragment.this.createPresenter();
                    CustomerPageRequest request = customerRequest;
                    if (request != null) {
                        createPresenter.loadCustomerPage(true, request);
                    } else {
                        throw null;
                    }
                } else {
                    TargetClientContract createPresenter2 = TargetClientFragment.this.createPresenter();
                    SupplierPageRequest request = supplierRequest;
                    if (request != null) {
                        createPresenter2.loadSupplierPage(true, request);
                    } else {
                        throw null;
                    }
                }
            }
        });
        // Pull up: load the next page
        smartRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout it) {
                if (clientType == 0) {
                    TargetClientContract createPresenter = TargetClientFragment.this.createPresenter();
                    CustomerPageRequest request = customerRequest;
                    if (request != null) {
                        createPresenter.loadCustomerPage(false, request);
                    } else {
                        throw null;
                    }
                } else {
                    TargetClientContract createPresenter2 = TargetClientFragment.this.createPresenter();
                    SupplierPageRequest request = supplierRequest;
                    if (request != null) {
                        createPresenter2.loadSupplierPage(false, request);
                    } else {
                        throw null;
                    }
                }
            }
        });
        // Each change stores the text in the shared request and reloads from page one. The
        // presenter gives its pager only the request from its first call, so new search text
        // reaches the pager only through this same object.
        this.binding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                if (clientType == 0) {
                    PageRequest request = customerRequest;
                    if (request == null) {
                        throw null;
                    }
                    request.searchText = String.valueOf(sequence);
                    TargetClientContract createPresenter = TargetClientFragment.this.createPresenter();
                    CustomerPageRequest customerPageRequest = customerRequest;
                    if (customerPageRequest == null) {
                        throw null;
                    }
                    createPresenter.loadCustomerPage(true, customerPageRequest);
                } else {
                    PageRequest request = supplierRequest;
                    if (request == null) {
                        throw null;
                    }
                    request.searchText = String.valueOf(sequence);
                    TargetClientContract createPresenter2 = TargetClientFragment.this.createPresenter();
                    SupplierPageRequest supplierPageRequest = supplierRequest;
                    if (supplierPageRequest == null) {
                        throw null;
                    }
                    createPresenter2.loadSupplierPage(true, supplierPageRequest);
                }
            }
        });
        // autoRefresh fires the refresh listener set above, so it must come after
        // setOnRefreshListener; this is what loads the first page.
        this.binding.refreshLayout.autoRefresh();
    }

    @Override
    protected FragmentTargetClientBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view is not attached to the container here, because the fragment's returned view is
        // attached by the framework.
        FragmentTargetClientBinding inflate = FragmentTargetClientBinding.inflate(layoutInflater, viewGroup, false);
        return inflate;
    }

    @Override
    protected TargetClientContract createPresenter() {
        TargetClientPresenter targetClientPresenter = this.targetClientPresenter;
        if (targetClientPresenter != null) {
            return targetClientPresenter;
        }
        throw null;
    }

    /**
     * The incoming list replaces the whole content rather than being appended, so each delivery
     * must hold every row to show. hasMore says whether more pages remain. An empty result shows
     * ivEmpty (0 is VISIBLE, 8 is GONE).
     */
    @Override
    public void showCustomers(List<? extends Customer> list, boolean hasMore) {
        // Clearing and refilling the existing list keeps the adapter pointing at the same data.
        // When the presenter delivers an empty list, ivEmpty shows, and a false hasMore disables
        // pull-up loading.
        List<Customer> list2 = this.customerList;
        if (list2 != null) {
            list2.clear();
            List<Customer> list3 = this.customerList;
            if (list3 != null) {
                list3.addAll(list);
                ImageView imageView = this.binding.ivEmpty;
                List<Customer> list4 = this.customerList;
                if (list4 != null) {
                    imageView.setVisibility(list4.isEmpty() ? View.VISIBLE : View.GONE);
                    TargetClientAdapter targetClientAdapter = this.customerAdapter;
                    if (targetClientAdapter != null) {
                        refreshAdapter(targetClientAdapter, hasMore);
                    } else {
                        throw null;
                    }
                } else {
                    throw null;
                }
            } else {
                throw null;
            }
        } else {
            throw null;
        }
    }

    /**
     * Both finish calls run because this method does not know whether a pull-down or a pull-up
     * started the load. Calling finish on the one that is not running leaves the indicators
     * stopped.
     */
    private final void refreshAdapter(RecyclerView.Adapter<?> adapter, boolean canLoadMore) {
        adapter.notifyDataSetChanged();
        SmartRefreshLayout smartRefreshLayout = this.binding.refreshLayout;
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Setting load-more from hasMore stops pull-up once the last page arrives, and re-enables
        // it after a refresh that reports more pages.
        this.binding.refreshLayout.setEnableLoadMore(canLoadMore);
    }

    @Override
    public void showSuppliers(List<? extends SupplierListBean> list, boolean hasMore) {
        // Mirrors showCustomers for suppliers: the same list instance is refilled, the empty image
        // is toggled, and refreshAdapter ends the gesture.
        List<SupplierListBean> list2 = this.supplierList;
        if (list2 != null) {
            list2.clear();
            List<SupplierListBean> list3 = this.supplierList;
            if (list3 != null) {
                list3.addAll(list);
                ImageView imageView = this.binding.ivEmpty;
                List<SupplierListBean> list4 = this.supplierList;
                if (list4 != null) {
                    imageView.setVisibility(list4.isEmpty() ? View.VISIBLE : View.GONE);
                    TargetSupplierAdapter targetSupplierAdapter = this.supplierAdapter;
                    if (targetSupplierAdapter != null) {
                        refreshAdapter(targetSupplierAdapter, hasMore);
                    } else {
                        throw null;
                    }
                } else {
                    throw null;
                }
            } else {
                throw null;
            }
        } else {
            throw null;
        }
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * The key written here is the one beforeInitViews reads. newInstance(0) gives a customer
         * picker and any other value a supplier picker.
         */
        public final TargetClientFragment newInstance(int clientType) {
            TargetClientFragment targetClientFragment = new TargetClientFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("client_type", clientType);
            targetClientFragment.setArguments(bundle);
            return targetClientFragment;
        }
    }
}
