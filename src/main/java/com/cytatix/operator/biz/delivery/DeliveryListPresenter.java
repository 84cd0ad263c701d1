/*
 * Drives the delivery task list screen. It pages delivery tasks through a PageLoader, checks and
 * submits merges of several tasks into one delivery order, checks a task's lock before opening it,
 * and loads the store filter and the staff voice setting. Each server call goes through a manager
 * with a Callback that hides progress and hands results to the fragment, and each returned
 * disposable is kept with addDisposable. One DeliveryTaskPageRequest object is registered with the
 * pager on the first loadDeliveries and then rewritten on each call, so the pager and this
 * presenter share it. EventBus events for changed deliveries or new cloud orders trigger a delayed
 * refresh of the first page.
 */
package com.cytatix.operator.biz.delivery;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.more.setting.voicebroadcast.VoiceBroadcastActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.DeliveryManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.model.MutexItem;
import com.cytatix.operator.pojo.Delivery;
import com.cytatix.operator.pojo.StaffConfig;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.DeliveryTaskPageRequest;
import com.cytatix.operator.remote.model.response.CheckMergeDeliveryTaskResp;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.utils.DatePickerUtil;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Presenter for the delivery task list.
 */

public class DeliveryListPresenter extends BasePresenter<DeliveryListFragment> {

    /**
     * Source of the delivery and corporation managers for every call here except loadStaffConfig,
     * which reaches the corporation manager through the application component instead.
     */
    @Inject
    DataManager deliveryModel;

    /**
     * Built once in the constructor and never replaced; loadDeliveries overwrites its filter
     * fields before each refresh or next-page load.
     */
    private DeliveryTaskPageRequest requestParams;
    /**
     * Copy of the last isTaskList value, read later by the page callback to decide whether the
     * remaining-quantity title is updated.
     */
    private boolean showRemainingQuantity;
    /**
     * True from a new cloud order event until a page loads successfully; while it is true, a
     * failed load schedules another reload.
     */
    private boolean pendingCloudOrderRefresh;
    private PageLoader<Delivery> pageLoader;
    /**
     * Registration returned by addViewOption, kept so onDestroy can remove the callback; null
     * until the first loadDeliveries.
     */
    private PageState<Delivery> pageLoadHandle;

    @Inject
    public DeliveryListPresenter() {
        requestParams = new DeliveryTaskPageRequest();
    }

    /**
     * Does nothing before the first loadDeliveries call, because pageLoader is created there.
     */
    private void reloadDeliveries() {
        if (pageLoader != null) {
            addDisposable(pageLoader.refreshTop());
        }
    }

    /**
     * 合并送货单
     */
    public void submitMergeDelivery(List<Long> dvyTaskIds, Warehouse warehouse) {
        view.setStatus(R.string.saving);

        addDisposable(deliveryModel.getDeliveryManager().batchCreateDeliveryOrder(dvyTaskIds, warehouse, new Callback<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse model) {
                view.hideProgress();
                view.onTipClicked(model.id);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                ApiException wrap = ApiException.wrap(e);
                int errorCode = wrap.getCode();
                // Only these two error codes show the server message in a result dialog; any other
                // failure just hides progress with no message.
                if (errorCode == 210104 || errorCode == 400024) {
                    view.showResultDialog(wrap.getMsg());
                }
            }
        }));
    }

    public void checkMergeConflicts(final List<Long> dvyTaskIds) {
        view.showError("");
        addDisposable(deliveryModel.getDeliveryManager().checkMergeDelivery(dvyTaskIds, new Callback<CheckMergeDeliveryTaskResp>() {
            @Override
            public void onSuccess(CheckMergeDeliveryTaskResp model) {
                view.hideProgress();
                // With a conflict, the merge screen gets the server's taskIds and message
                // alongside the original selection. For example, selecting tasks 1, 2 and 3 with a
                // reply of taskIds 1 and 2 passes both lists. Without a conflict, the selection is
                // passed twice and the message is null.
                if (model.conflict) {
                    view.startMergeDelivery(dvyTaskIds, model.taskIds, model.msg, false);
                } else {
                    view.startMergeDelivery(dvyTaskIds, dvyTaskIds, null, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }
        }));
    }

    public void completeDelivery(Delivery delivery) {
        view.showError("");
        addDisposable(deliveryModel.getDeliveryManager().checkTaskLock(delivery.dvyTaskId, new Callback<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse model) {
                view.hideProgress();
                // A free task opens its detail; a locked one asks for confirmation when type is 1
                // and otherwise only shows the message.
                if (model.result) {
                    view.openDeliveryDetail(delivery);
                } else {
                    if (model.type == 1) {
                        view.confirmOperation(model.msg, delivery);
                    } else {
                        view.showNoticeDialog(model.msg);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }
        }));
    }

    public void scheduleReload() {
        // Reloads the first page 1500 ms later on the main thread. Each call schedules its own
        // reload, so two events inside that window give two refreshes.
        addDisposable(EventDispatcher.getInstance().scheduleMainDelayed(this::reloadDeliveries, 1500L));
    }

    public List<DatePickerUtil.DateOption> buildDateOptions() {
        List<DatePickerUtil.DateOption> options = new ArrayList<>();
        options.add(new DatePickerUtil.DateOption(view.getString(R.string.today), false, 2));
        options.add(new DatePickerUtil.DateOption(view.getString(R.string.last_day), false, 3));
        // Only the this-month option gets true as its second argument.
        options.add(new DatePickerUtil.DateOption(view.getString(R.string.this_month), true, 4));
        options.add(new DatePickerUtil.DateOption(view.getString(R.string.last_month), false, 5));
        options.add(new DatePickerUtil.DateOption(view.getString(R.string.season), false, 6));
        options.add(new DatePickerUtil.DateOption(view.getString(R.string.this_year), false, 8));
        return options;
    }

    public void loadDeliveries(boolean isTaskList, String searchText, long storeId, long startTime, long endTime, int range, List<MutexItem> statusFilters) {
        // isTaskList decides both whether the counts title is refreshed and whether the first page
        // is reloaded or the next page appended.
        showRemainingQuantity = isTaskList;
        // The pager and its callback are set up only once; later calls reuse them and only change
        // the request fields.
        if (pageLoader == null) {
            pageLoader = deliveryModel.getDeliveryManager().getDeliveryTaskPager();
            pageLoadHandle = pageLoader.addViewOption(requestParams, new Callback<PageState<Delivery>>() {
                @Override
                public void onSuccess(PageState<Delivery> model) {
                    pendingCloudOrderRefresh = false;
                    view.showDeliveries(model.items, model.hasMore());
                    if (showRemainingQuantity) {
                        view.updateCountTitle(model.getDouble("remainTaskQuantity"), model.getDouble("remainDeliveryQuantity"));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // While a cloud-order refresh is pending, a failure calls onNewCloudOrder
                    // again, which schedules another reload in 1500 ms; this repeats until a load
                    // succeeds.
                    if (pendingCloudOrderRefresh) {
                        onNewCloudOrder(null);
                    }
                    view.finishRefreshing();
                }
            });
        }

        // These fields are written on the same object given to addViewOption, so the next page
        // request carries the new search text, store, time span and range.
        requestParams.searchText = searchText;
        requestParams.storeId = storeId;
        requestParams.startTime = startTime;
        requestParams.endTime = endTime;
        requestParams.rangeType = range;

        if (isTaskList) {
            addDisposable(pageLoader.refreshTop());
        } else {
            addDisposable(pageLoader.loadNextPage());
        }
    }

    public void loadStores(boolean addAll) {
        if (addAll) {
            view.setStatus(R.string.loading);
        }
        addDisposable(deliveryModel.getCorporationManager().loadStoreStaffWarehouse(new Callback<List<Store>>() {
            @Override
            public void onSuccess(List<Store> stores) {
                // After addAllStoreOption runs, the first entry's storeId becomes -1, so the list
                // must hold at least one entry by then.
                CorporationManager.addAllStoreOption(stores);
                stores.get(0).storeId = -1L;
                view.showStoreFilter(stores, addAll);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }
        }));
    }

    @Override
    public void attach(DeliveryListFragment view) {
        super.attach(view);
        // Paired with the unregister in onDestroy. EventBus rejects a second register of the same
        // subscriber, so attach must not run twice without onDestroy in between.
        EventBus.getDefault().register(this);
    }

    public void loadStaffConfig(int keyType) {
        view.showError("");
        // After the staff config update succeeds, the fragment redraws its voice icon.
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().updateStaffConfig(keyType, new Callback<StaffConfig>() {
            @Override
            public void onSuccess(StaffConfig model) {
                view.hideProgress();
                view.updateVoiceIcon();
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // pageLoadHandle is null when loadDeliveries never ran, and then there is no callback to
        // remove.
        if (pageLoadHandle != null) {
            pageLoader.removeViewOption(pageLoadHandle);
        }
    }

    // ======================================= Events ==========================================

    @Subscribe
    public void onUpdateDeliveryOrderEvent(DeliveryManager.DeliveryEvent event) {
        // A changed delivery order refreshes the list after the same delay as a new cloud order,
        // but does not mark a refresh as pending.
        scheduleReload();
    }

    @Subscribe
    public void onNewCloudOrder(OrderManager.OrderIdEvent event) {
        // Marks the refresh as pending so that a failed reload is retried. The page error callback
        // also calls this method, with a null event.
        pendingCloudOrderRefresh = true;
        scheduleReload();
    }

    @Subscribe
    public void onSendProductVoiceSettingEvent(VoiceBroadcastActivity.SendProductEvent event) {
        // Only this handler touches the view directly, so it skips the update when no view is
        // attached.
        if (view != null) {
            view.updateVoiceIcon();
        }
    }

}
