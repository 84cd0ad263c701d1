/*
 * Uploads locally stored offline orders and reports the outcome to UploadOrderActivity.
 * loadOfflineCart reloads the offline cart, then prepareUploadData logs in automatically, then
 * startUploadTask moves uploadOrders onto a work thread; an error in either earlier step ends in
 * onUploadFailed. uploadOrders reads every pending order id and runs uploadSingleOrder for each on
 * a three-thread pool. Each order is read through its own Realm instance, has its SKU list trimmed
 * and is sent through OfflineSyncManager. The two shared latches count finished orders, and
 * checkSyncComplete picks success or failure once all of them are done.
 */
package com.cytatix.operator.biz.offline.upload;

import android.annotation.SuppressLint;

import com.alibaba.fastjson.JSON;
import com.annimon.stream.Stream;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.RealmSessionManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.f.g.Address;
import com.cytatix.operator.f.g.Remark;
import com.cytatix.operator.k.presenter.ManagerRegistry;
import com.cytatix.operator.k.presenter.OfflineSyncManager;
import com.cytatix.operator.pojo.OfflineOrder;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.RealmOrderCollection;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.branovo.operator.R;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class UploadOrderPresenter extends BasePresenter<UploadOrderActivity> {
    /**
     * Starts at the order count and drops by one for each order that uploads; it also drives the
     * progress percentage.
     */
    private CountDownLatch successLatch;
    /**
     * Starts at the order count and drops by one for each order that fails, either while being
     * read locally or during sync.
     */
    private CountDownLatch errorLatch;

    /**
     * Each finished order lowers exactly one latch by one, so the sum falls from 2N to N only when
     * all N orders are done. Example with N = 3, two successes and one failure: 1 + 2 = 3 fires
     * the check, the error count 2 differs from 3, so the failure path runs.
     */
    private void checkSyncComplete(int totalOrderCount) {
        if (successLatch.getCount() + errorLatch.getCount() == totalOrderCount) {
            // 错误计数没有减少,说明全部上传成功
            if (errorLatch.getCount() == totalOrderCount) {
                view.onUploadSuccess();
            } else {
                DataManager.getInstance().destroy();
                view.onUploadFailed(view.getString(R.string.sync_order_failed));
            }
        }
    }

    /**
     * 用本地货品数据重新填充多规格货品的skuModels，只保留销售明细里用到的规格
     */
    private void fillSkuModels(OfflineOrder offlineOrder, Realm localMemory) {
        Product product;
        for (OfflineProductExtend offlineProductExtend : offlineOrder.products) {
            product = offlineProductExtend.product;
            // Only products with bit 0x80 of productStatus set (the bit the order detail holder
            // treats as having SKUs) are rewritten, from the JSON held in the remark of the
            // Address row whose id equals the product id.
            if ((product.productStatus & 0x80L) != 0) {
                RealmQuery<Address> query = localMemory.where(Address.class);
                query.equalTo("id", offlineProductExtend.product.productId);
                Address newProduct = query.findFirst();
                List<ProductSkuModel> skuModelList =
                        JSON.parseArray(newProduct.getRemark(),
                                ProductSkuModel.class);
                // A null parse ends the whole method, so products later in the list keep their SKU
                // lists unchanged.
                if (skuModelList == null) {
                    return;
                }
                // Keeps an SKU only if some sale detail has the same skuId; e.g. SKUs 1, 2 and 3
                // with details on 2 and 3 leave only 2 and 3.
                product.productSkuModels =
                        Stream.of(skuModelList).filter(skuModel ->
                                Stream.of(offlineProductExtend.saleProduct.details) // 判断销售明细包含该skuId
                                        .anyMatch(detail -> detail.skuId == skuModel.skuId))
                                .toList();
            }
        }

    }

    private void onNoOrdersToUpload() {
        view.onUploadSuccess();
    }

    private void showInitialProgress() {
        view.setTipText(view.getString(R.string.sync_order_data_format, 0) + "%");
    }

    private void uploadOrderInBackground(long orderId, int totalOrderCount) {
        uploadSingleOrder(orderId, totalOrderCount);
    }

    private void uploadOrders() {
        Realm localMemory = RealmSessionManager.getInstance().openRealm();
        try {
            RealmQuery<Remark> remarkRealmQuery = localMemory.where(Remark.class);
            RealmResults<Remark> list = remarkRealmQuery.findAll();

            // With nothing pending, success is reported on the main thread at once.
            if (list.size() == 0) {
                // 没有待上传订单，直接提示上传成功
                EventDispatcher.getInstance().postMain(this::onNoOrdersToUpload);
                return;
            }

            // 使用三个工作线程的线程池
            ExecutorService executor = new ThreadPoolExecutor(3, // 核心线程数
                    3, // 最大线程数
                    0L, TimeUnit.MILLISECONDS, // 线程空闲时间
                    new ArrayBlockingQueue<>(3), // 任务队列
                    new ThreadPoolExecutor.CallerRunsPolicy() // 拒绝策略
            );

            int totalOrderCount = list.size();

            // Both latches are created before any task is submitted, because every task's
            // callbacks read them.
            successLatch = new CountDownLatch(totalOrderCount);
            errorLatch = new CountDownLatch(totalOrderCount);

            // 显示初始进度
            EventDispatcher.getInstance().postMain(this::showInitialProgress);

            // Plain ids are copied out because the Realm results belong to this thread and to the
            // instance closed in finally, while the tasks run later on pool threads.
            List<Long> orderIdList = new ArrayList<>();

            for (int i = 0; i < totalOrderCount; i++) {
                orderIdList.add(list.get(i).getOrderId());
            }

            // 提交上传任务到线程池
            for (int i = 0; i < orderIdList.size(); i++) {
                long orderId = orderIdList.get(i);
                executor.execute(() -> uploadOrderInBackground(orderId, totalOrderCount));
            }
            // 关闭线程池，不再接受新任务
            executor.shutdown();
        } finally {
            if (localMemory != null) {
                localMemory.close();
            }
        }
    }

    /**
     * 上传单个订单
     */
    private void uploadSingleOrder(long orderId, final int totalOrderCount) {
        // Each task opens its own Realm, since a Realm instance is used only on the thread that
        // opened it; finally closes it before the sync call starts.
        Realm localMemory = RealmSessionManager.getInstance().openRealm();
        OfflineOrder offlineOrder;
        try {
            offlineOrder = new RealmOrderCollection(orderId,
                    localMemory).getOfflineOrder();
            fillSkuModels(offlineOrder, localMemory);
        } catch (RuntimeException e) {
            errorLatch.countDown();
            EventDispatcher.getInstance().postMain(() -> checkSyncComplete(totalOrderCount));
            return;
        } finally {
            localMemory.close();
        }
        //同步订单
        addDisposable(OfflineSyncManager.getInstance().syncOrder2(offlineOrder,
                new Callback<VoidResp>() {
                    @Override
                    public void onError(Throwable e) {
                        errorLatch.countDown();
                        checkSyncComplete(totalOrderCount);
                    }

                    @Override
                    public void onSuccess(VoidResp voidResp) {
                        successLatch.countDown();

                        //计算并显示当前进度（successLatch）
                        long percent =
                                ((totalOrderCount - successLatch.getCount()) * 100L / totalOrderCount);
                        view.setTipText(view.getString(R.string.sync_order_data_format,
                                percent) + "%");

                        checkSyncComplete(totalOrderCount);
                    }
                }));
    }

    /**
     * Entry point called by the activity; a cart reload error ends the screen with the cart-clear
     * error text.
     */
    public void loadOfflineCart() {
        addDisposable(ManagerRegistry.getInstance().getOfflineOrderManager()
                .reloadCartAsync(new Callback<OfflineShoppingCart>() {
                    @Override
                    public void onError(Throwable e) {
                        view.onUploadFailed(view.getString(R.string.offline_shop_cat_clear_error));
                    }

                    @Override
                    public void onSuccess(OfflineShoppingCart offlineShoppingCart) {
                        prepareUploadData();
                    }
                })

        );
    }

    public void prepareUploadData() {
        // 先加载基础资料
        addDisposable(KpApp.getAppComponent().getSessionManager().loginAuto(1,
                new Callback<String>() {
                    @Override
                    public void onError(Throwable e) {
                        view.onUploadFailed(ApiException.wrap(e).getMsg());
                    }

                    @Override
                    public void onSuccess(String data) {
                        //开始上传离线单据
                        startUploadTask();
                    }
                }));
    }

    @SuppressLint("StringFormatMatches")
    public void startUploadTask() {
        // uploadOrders does Realm reads and, under CallerRunsPolicy, may block while submitting,
        // so it goes through postWork instead of running on the caller's thread.
        EventDispatcher.getInstance().postWork(this::uploadOrders);
    }

    @Inject
    UploadOrderPresenter() {}
}
