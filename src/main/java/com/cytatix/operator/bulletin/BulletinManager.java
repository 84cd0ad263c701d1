/*
 * Loads the bulletin configuration from the server, decides whether a system notice or an image
 * layer dialog may be shown over the current top activity, and reports views back to the server.
 * Configuration is fetched on demand, on an hourly poll, on a config-change event and for some
 * pushed bulletins. Each successful fetch filters and sorts the navigation list in place, stores
 * the result in config and reposts it as a sticky EventBus event. Pushed bulletins are fetched one
 * by one and turned into a system notification plus a dialog. Last-shown times kept in
 * LocalManager under string keys limit how often the layer dialog and the cart banner reappear.
 */
package com.cytatix.operator.bulletin;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.jxccp.ui.R;
import com.cytatix.operator.AppConfig;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.DrawerMenuMainActivity;
import com.cytatix.operator.biz.bulletin.BulletinDecorator;
import com.cytatix.operator.biz.bulletin.MessageActivity;
import com.cytatix.operator.biz.bulletin.detail.MessageDetailActivity;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.biz.product.productDetail.ProductDetailActivity;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.model.Bulletin2;
import com.cytatix.operator.pojo.Bulletin;
import com.cytatix.operator.pojo.BulletinConfig;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.BulletinRecord;
import com.cytatix.operator.remote.model.response.PushBulletin;
import com.cytatix.operator.utils.ActivityStackManager;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.widget.ADDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.NoticeDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * description ： 消息公告管理器，统一处理app推送消息，弹出消息通知,导航通知，系统通知
 */
public class BulletinManager {

    /**
     * Set only after the constructor has run, through the members injector; the first poll tick
     * comes an hour later, so it is in place by then.
     */
    @Inject
    Provider<DataManager> apiProvider;
    @Inject
    Provider<SessionManager> sessionProvider;
    /**
     * 最近展示的通知id及展示时间,用来控制10秒内同一弹窗不重复展示
     */
    private List<String> recentlyShownIds = new ArrayList<>();
    //轮询弹框信息1次，1小时
    private static final long POLLING_TIME = 60 * 60L;
    /**
     * Null until the first successful fetch and again after release(); showIfAvailable, reporting
     * and the cart getters check it before use.
     */
    private BulletinConfig config;
    /**
     * Holds the hourly interval subscription started by the constructor.
     */
    private Disposable subscription;

    /**
     * Registers for push and config-change events and starts the poll as soon as it is built, so
     * each instance the factory creates has its own subscription and EventBus registration.
     */
    @Inject
    public BulletinManager() {
        EventBus.getDefault().register(this);
        startPolling();
    }

    private synchronized void startPolling() {
        // interval(POLLING_TIME, POLLING_TIME, SECONDS) waits 3600 seconds before the first tick
        // and then ticks every 3600 seconds; onPoll ignores the tick counter.
        subscription = io.reactivex.Observable.interval(POLLING_TIME, POLLING_TIME, TimeUnit.SECONDS)
                .subscribe(aLong -> {
                    onPoll(aLong);
                });
    }

    private void onPoll(Long aLong) throws Exception {
        // Debug builds never poll the server.
        if (AppConfig.isDebug()) {
            return;
        }
        // Polls only while a staff member is logged in with login type 4; position 2 makes the
        // fetch also try to show a bulletin.
        if (sessionProvider.get().getCurrentStaff() != null && sessionProvider.get().getLoginType() == 4) {
            fetchConfig(2); //获取公告配置
        }
    }

    /**
     * Position 2 shows a bulletin once the config arrives; any other value, such as -1 from a
     * push, only refreshes it. Errors are ignored, so the previous config stays in place.
     */
    private void fetchConfig(int position) {
        apiProvider.get().getBulletinManager().queryBulletinConfig(new Callback<BulletinConfig>() {
            @Override
            public void onSuccess(BulletinConfig config) {
                BulletinManager.this.config = config;
                // The navigation list is filtered and sorted in place before the sticky post, so
                // subscribers receive the ordered list.
                filterBulletins(BulletinManager.this.config.appNavigation);
                EventBus.getDefault().postSticky(BulletinManager.this.config);
                if (position == 2) {
                    showIfAvailable(position);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Returns false when no config is loaded yet; the fetch it starts shows a bulletin later only
     * for position 2.
     */
    public boolean showIfAvailable(int position) {
        if (config == null) {
            fetchConfig(position);
            return false;
        }
        return showIfEligible(position);
    }

    //过滤掉不在有效期内的公告
    private void filterBulletins(List<Bulletin> bulletins) {
        // A list of zero or one item is returned untouched, without the active-window check.
        if (bulletins.size() <= 1) {
            return;
        }

        Iterator<Bulletin> iterator = bulletins.iterator();
        while (iterator.hasNext()) {
            Bulletin bulletin = iterator.next();
            if (!isActive(bulletin)) {
                iterator.remove();
            }
        }

        sortBulletins(bulletins);
    }

    /**
     * @description 公告排序，规则
     * 1，按顺序升序
     * 2，顺序相同时按创建时间升序
     */
    private void sortBulletins(List<Bulletin> bulletins) {
        Comparator<Bulletin> createAsc = (o1, o2) -> Long.compare(o1.createTime, o2.createTime);
        Comparator<Bulletin> sequenceAsc = (o1, o2) -> Long.compare(o1.position3Sequence, o2.position3Sequence);
        // Collections.sort is stable, so sorting by creation time first and then by sequence gives
        // sequence order with ties in creation order; (seq 2, t 5), (seq 1, t 9), (seq 1, t 3)
        // ends as (1,3), (1,9), (2,5).
        Collections.sort(bulletins, createAsc);
        Collections.sort(bulletins, sequenceAsc);
    }

    private boolean showIfEligible(int activeType) {
        Activity activity = getTopActivity();
        // Returns false without showing anything when no live activity is on top, even if a
        // bulletin qualifies.
        if (activity == null) return false;
        boolean eligible = isEligible(activeType);
        if (eligible) {
            showByType(activeType, activity);
        }
        return eligible;
    }

    private void showByType(int activeType, Activity activity) {
        // Branches the same way as isEligible: position 2 with a system bulletin means the notice,
        // and every other case uses the layer bulletin.
        if (activeType == 2 && config.systemBulletin != null) {
            showNoticeLater(activity, config.systemBulletin); //系统弹窗展示
        } else {
            showAdDialog(activity, config.layerBulletin);
        }
    }

    private boolean isEligible(int activeType) {
        // When a system bulletin exists for position 2, its active window alone decides, and the
        // layer bulletin is not considered.
        if (activeType == 2 && config.systemBulletin != null) {
            return this.isActive(config.systemBulletin);
        }
        return config.layerBulletin != null && isLayerEligible(activeType);
    }

    private boolean isLayerEligible(int activeType) {
        long position4ActiveType = config.layerBulletin.position4ActiveType;
        // activeType is tested as a bit against the layer's mask; mask 6 accepts positions 2 and 4
        // but rejects 1.
        if ((activeType & position4ActiveType) == 0) return false;

        String startTime = config.layerBulletin.position4ActiveStartTime;
        String endTime = config.layerBulletin.position4ActiveEndTime;
        long position4ActiveFrequency = config.layerBulletin.position4ActiveFrequency;

        long now = System.currentTimeMillis();
        long lastShowTime = getLastShownTime();

        // Frequency is in hours: frequency 24 needs at least 86,400,000 ms since the stored last
        // show. With no stored time the last show counts as 0, so the gap check passes.
        return this.isActive(config.layerBulletin)
                && isInTimeRange(now, startTime, endTime)
                && now - lastShowTime >= position4ActiveFrequency * 60 * 60 * 1000
                && !TextUtils.isEmpty(config.layerBulletin.position4Image);
    }

    /**
     * 消息是否有效
     */
    public boolean isActive(Bulletin b) {
        long currTime = System.currentTimeMillis();
        // Both bounds are inclusive and compared as epoch milliseconds.
        return currTime >= b.startTime && currTime <= b.endTime;
    }

    /**
     * description  自动收到消息弹出通知
     */
    public void showNoticeLater(Activity activity, Bulletin bulletin) {
        // Skips a bulletin shown less than 10 seconds ago; the check also records this attempt.
        if (checkAndRecordShown(bulletin.bulletinId)) {
            return;
        }
        // Runs 300 ms later on the main thread through EventDispatcher, so the activity may be
        // finishing by then.
        EventDispatcher.getInstance().scheduleMainDelayed(() -> showNoticeDialog(activity, bulletin), 300L);
    }

    private void showNoticeDialog(Activity activity, Bulletin bulletin) {
        // Falls back to the current top activity when the one passed in is finishing. If neither
        // is usable no dialog appears, but the read mark and view record below are still sent.
        if (activity.isFinishing()) {
            activity = getTopActivity();
            if (activity != null) {
                NoticeDialog.Builder builder = NoticeDialog.builder(activity);
                builder.setBulletin(bulletin);
                builder.show();
            }
        } else {
            NoticeDialog.Builder builder = NoticeDialog.builder(activity);
            builder.setBulletin(bulletin);
            builder.show();
        }
        markRead(bulletin);
        recordView(bulletin, 1, 1);
    }


    private Activity getTopActivity() {
        // Returns null when the stack is empty or its top is finishing, so callers skip UI work.
        Activity topActivity = ActivityStackManager.getInstance().getLastActivity();
        if (topActivity == null || topActivity.isFinishing()) {
            return null;
        }
        return topActivity;
    }

    /**
     * 弹出可查看详情的消息对话框
     */
    public void showChooseDialog(Activity activity, Bulletin bulletin) {
        BulletinDecorator bulletinDecorator = BulletinDecorator.wrap(bulletin);

        ChooseDialog.Builder builder = ChooseDialog.builder(activity);
        builder.setTitle(bulletinDecorator.getTitle());
        builder.setMessage(bulletinDecorator.getContent());
        builder.setSingleButton();
        builder.setRightText(activity.getResources().getString(com.branovo.operator.R.string.look));
        // The single right button runs the navigation chosen by the bulletin's sub type.
        builder.setRightListener(dialog -> {
            handleChooseAction(bulletinDecorator, activity, bulletin, dialog);
        });
        builder.show();
    }

    private void handleChooseAction(BulletinDecorator bulletinDecorator, Activity activity, Bulletin bulletin, Dialog dialog) {
        // Navigation only happens for login type 4; for any other type the button does nothing
        // here.
        if (sessionProvider.get().getLoginType() != 4) {
            return;
        }
        switch (bulletinDecorator.getSubType()) {
            case 2: //商品列表
                if (activity instanceof ProductListActivity) {
                    return;
                }
                List<Activity> coverList = new ArrayList<Activity>();
                // Pops every activity above DrawerMenuMainActivity; if that activity is not in the
                // stack, pops all of them.
                while (ActivityStackManager.getInstance().peekTopActivity() != null && !(ActivityStackManager.getInstance().peekTopActivity() instanceof DrawerMenuMainActivity)) {
                    coverList.add(ActivityStackManager.getInstance().popActivity());
                }
                Activity nextActivity = ActivityStackManager.getInstance().getLastActivity();
                // Starts the list from the activity left on top, or from the last popped one if
                // the stack became empty.
                Activity anchorActivity = nextActivity == null ? coverList.get(coverList.size() - 1) : nextActivity;
                anchorActivity.startActivity(new Intent(anchorActivity, ProductListActivity.class));
                // The popped activities are finished only after startActivity, so the anchor is
                // still alive when it launches the list.
                for (Activity realPopActivity : coverList) {
                    realPopActivity.finish();
                }
                break;
            case 1: //商品详情
                // The suffix must be a decimal product id; otherwise Long.valueOf throws
                // NumberFormatException.
                activity.startActivity(new Intent(activity, ProductDetailActivity.class)
                        .putExtra("product_id", Long.valueOf(bulletinDecorator.getSuffix()))
                );
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                MessageDetailActivity.start(activity, bulletin);
                break;
        }
    }

    private void showNotification(Activity activity, Bulletin bulletin) {
        NotificationManager notificationManager = (NotificationManager) KpApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // The bulletin id, cut to int, is both the notification id and the PendingIntent request
        // code, so a repeated id replaces its notification and distinct ids keep distinct intents.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(KpApp.getInstance(), "default_channel_id")
                .setContentTitle(bulletin.title)
                .setContentIntent(buildContentIntent(activity, Long.valueOf(bulletin.getBulletinId()).intValue()))//点击后跳转
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)//图标
                .setAutoCancel(true);
        Notification notification = builder.build();
        notificationManager.notify(Long.valueOf(bulletin.bulletinId).intValue(), notification);
    }

    /**
     * description 通知跳转到消息列表页
     */
    private PendingIntent buildContentIntent(Activity activity, int requestCode) {
        // FLAG_ACTIVITY_NEW_TASK lets the intent start from outside an activity; FLAG_IMMUTABLE
        // stops the sender's holder from filling in the intent.
        return PendingIntent.getActivity(KpApp.getInstance(), requestCode,
                new Intent(activity, MessageActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_IMMUTABLE);
    }

    private long getLastShownTime() {
        return getLongPref("local.bulletin.last_time");
    }

    private long getLongPref(String key) {
        String timeString = LocalManager.getInstance().getString(key);
        // A missing or empty value reads as 0; a non-numeric value throws NumberFormatException.
        return TextUtils.isEmpty(timeString) ? 0 : Long.parseLong(timeString);
    }

    /**
     * @description 判断是否在活动时间段内
     */
    private boolean isInTimeRange(long time, String startTime, String endTime) {
        boolean result = false;
        try {
            DateUtil.formatTime(time, "HH:mm");
            // The current time and both bounds become HHmm integers: 14:05 gives 1405, which lies
            // inside "09:00"–"18:00" (900–1800), bounds included. Any parse failure, including a
            // null bound, returns false.
            Integer currentTime = Integer.valueOf(DateUtil.formatTime(time, "HH:mm").replaceAll(" ", "").replace(":", ""));
            Integer startTimeInt = Integer.valueOf(startTime.replaceAll(" ", "").replaceAll(":", ""));
            Integer endTimeInt = Integer.valueOf(endTime.replaceAll(" ", "").replaceAll(":", ""));

            if (currentTime >= startTimeInt && currentTime <= endTimeInt) {
                result = true;
            }
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * 检查这个弹窗10秒内是否已展示过，并记录本次展示
     */
    private boolean checkAndRecordShown(Long bulletinId) {
        // Entries are "id,millis"; id 7 recorded at t=1000 and checked again at t=8000 gives 7000
        // < 10000, so this returns true.
        boolean shownTooMany = false;
        try {
            // 找到该弹框之前的记录，判断是否刚展示过
            Iterator<String> iterator = recentlyShownIds.iterator();
            while (iterator.hasNext()) {
                String item = iterator.next();
                String[] subStr = TextUtils.split(item, ",");
                if (subStr[0].equals(bulletinId.toString())) {
                    if (System.currentTimeMillis() - Long.parseLong(subStr[1]) < 10 * 1000) {
                        shownTooMany = true;
                    }
                    //删除旧记录
                    iterator.remove();
                }
            }

            // 最多保留3条记录
            if (recentlyShownIds.size() >= 3) {
                // Drops the oldest entry so that at most three ids are remembered; an id pushed
                // out this way can be shown again at once.
                recentlyShownIds.remove(0);
            }
            recentlyShownIds.add(bulletinId + "," + System.currentTimeMillis());
        } catch (Exception e) {
            // When an entry cannot be parsed, the bulletin counts as not recently shown.
            return false;
        }
        return shownTooMany;
    }

    public void showAdDialog(Activity activity, Bulletin bulletin) {
        ADDialog.newInstance(activity, bulletin, v -> {
            MessageDetailActivity.startAtPosition(activity, bulletin, 4);
        }).show();
        // Saves now as the layer's last show time, which isLayerEligible checks against the
        // frequency, then reports position 4 with event 1.
        LocalManager.getInstance().saveObject("local.bulletin.last_time", System.currentTimeMillis());
        reportBulletins(4, 1);
    }

    public void markRead(Bulletin2 bulletin2) {
        // Marks one bulletin with state 0, with no forced refresh and no callback.
        fetchBulletins(bulletin2.getBulletinId(), 0, 0, false, null);
    }

    public Disposable loadBulletins(int type, Callback<ApiVoidResp> callback) {
        // Uses id 0, state 1 and a forced refresh; the callback receives the server result.
        return fetchBulletins(0, 1, type, true, callback);
    }

    private Disposable fetchBulletins(long bulletinId, int state, int type, boolean isForceRefresh, Callback<ApiVoidResp> callback) {
        return apiProvider.get().getBulletinManager().markBulletin(bulletinId, state, type, isForceRefresh, new Callback<ApiVoidResp>() {
            @Override
            public void onError(Throwable throwable) {
                if (callback != null) {
                    callback.onError(throwable);
                }
            }

            @Override
            public void onSuccess(ApiVoidResp apiVoidResp) {
                // Every successful mark posts BulletinUpdatedEvent before the optional callback
                // runs.
                EventDispatcher.getInstance().postEvent(new BulletinUpdatedEvent());
                if (callback != null) {
                    callback.onSuccess(apiVoidResp);
                }
            }
        });
    }

    /**
     * Empty marker event sent through EventDispatcher after each successful markBulletin call.
     */
    public static class BulletinUpdatedEvent {
    }

    public void recordView(Bulletin bulletin, int activeEvent, int position) {
        // Reports one bulletin with a zero view duration.
        recordViewWithDuration(bulletin, activeEvent, position, 0);
    }

    public void recordViewWithDuration(Bulletin bulletin, int activeEvent, int position, long duration) {
        BulletinRecord bulletinRecord = buildRecord(activeEvent, position, toRecordItems(Collections.singletonList(bulletin)));
        bulletinRecord.skimDuration = duration;
        submitRecord(bulletinRecord);
    }

    public void submitRecord(BulletinRecord bulletinRecord) {
        // Both results are ignored, so a failed report is dropped.
        apiProvider.get().getBulletinManager().reportBulletin(bulletinRecord, new Callback<ApiVoidResp>() {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onSuccess(ApiVoidResp o) {
            }
        });
    }

    public void reportBulletins(int position, int activeEvent) {
        // Nothing is sent without a config or when the position has no bulletin; buildItems yields
        // items only for positions 1, 3 and 4.
        if (config == null) {
            return;
        }

        List<BulletinRecord.BulletinItem> bulletinItems = buildItems(position);
        if (bulletinItems.size() == 0) {
            return;
        }

        BulletinRecord bulletinRecord = buildRecord(activeEvent, position, bulletinItems);
        submitRecord(bulletinRecord);
    }

    private BulletinRecord buildRecord(int activeEvent, int position, List<BulletinRecord.BulletinItem> items) {
        BulletinRecord bulletinRecord = new BulletinRecord();
        bulletinRecord.items = items;
        bulletinRecord.activeEvent = activeEvent;
        // Needs a live session, because corp and staff are read from sessionProvider when the
        // record is built.
        bulletinRecord.corpId = sessionProvider.get().getSession().getCorpId();
        bulletinRecord.position = position;
        bulletinRecord.staffId = sessionProvider.get().getStaffId();
        // getCurrentStaff() must not be null here.
        bulletinRecord.staffRole = sessionProvider.get().getCurrentStaff().role;
        return bulletinRecord;
    }

    private List<BulletinRecord.BulletinItem> buildItems(int position) {
        List<BulletinRecord.BulletinItem> bulletinItems = new ArrayList<>();
        switch (position) {
            // Position 3 reports every navigation bulletin; positions 1 and 4 report the single
            // system or layer bulletin.
            case 3:
                if (config.appNavigation.size() == 0) {
                    break;
                }
                bulletinItems = toRecordItems(config.appNavigation);
                break;
            case 1:
                if (config.systemBulletin == null) {
                    break;
                }
                bulletinItems = toRecordItems(Collections.singletonList(config.systemBulletin));
                break;
            case 4:
                if (config.layerBulletin == null) {
                    break;
                }
                bulletinItems = toRecordItems(Collections.singletonList(config.layerBulletin));
                break;
        }
        return bulletinItems;
    }

    private List<BulletinRecord.BulletinItem> toRecordItems(List<Bulletin> bulletins) {
        // Only type and id are copied into each item.
        List<BulletinRecord.BulletinItem> items = new ArrayList<>();
        for (Bulletin bulletin : bulletins) {
            BulletinRecord.BulletinItem bulletinItem = new BulletinRecord.BulletinItem();
            bulletinItem.type = bulletin.type;
            bulletinItem.bulletinId = bulletin.bulletinId;
            items.add(bulletinItem);
        }
        return items;
    }

    public boolean shouldShowCartBanner() {
        // Same pattern as the layer frequency: active window, non-empty text, and at least
        // position7GapTime hours since saveCartBannerTime; a gap of 2 needs 7,200,000 ms.
        return config != null && config.cartBannerBulletin != null
                && isActive(config.cartBannerBulletin)
                && !TextUtils.isEmpty(config.cartBannerBulletin.position7Content)
                && System.currentTimeMillis() - getCartBannerLastTime() >= config.cartBannerBulletin.position7GapTime * 60 * 60 * 1000;
    }

    private long getCartBannerLastTime() {
        return getLongPref("local.bulletin.cart.banner_last_time");
    }

    public void saveCartBannerTime() {
        // Storing now restarts the gap that shouldShowCartBanner measures.
        LocalManager.getInstance().saveObject("local.bulletin.cart.banner_last_time", System.currentTimeMillis());
    }

    public void saveMaxNavigationTime() {
        if (config != null && config.appNavigation != null && config.appNavigation.size() != 0) {
            // Stores the latest startTime among the navigation bulletins; start times 1000, 3000
            // and 2000 store 3000.
            long maxTime = config.appNavigation.get(0).startTime;
            for (Bulletin bulletin : config.appNavigation) {
                maxTime = Math.max(maxTime, bulletin.startTime);
            }

            LocalManager.getInstance().saveObject("local.bulletin.last_max_navigation_time", maxTime);
        }
    }

    public void fetchBulletinDetail(long bulletinId) {
        // Errors are dropped; a success goes straight to handleBulletin.
        apiProvider.get().getBulletinManager().queryOneBulletin(bulletinId, new Callback<Bulletin>() {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onSuccess(Bulletin bulletin) {
                handleBulletin(bulletin);
            }
        });

    }

    private void handleBulletin(Bulletin bulletin) {
        Activity topActivity = getTopActivity();
        if (topActivity == null) {
            return;
        }
        // A system notification is posted for each fetched bulletin, whatever its type, before any
        // dialog.
        showNotification(topActivity, bulletin);
        switch (bulletin.getType()) {
            // Type 3 gets a dialog with a detail button; type 0 is checked against its active
            // window and its position bits.
            case 3:
                showChooseDialog(topActivity, bulletin);
                break;
            case 0:
                if (isActive(bulletin)) {
                    // The bits combine: position 0x21 both shows the notice and refetches the
                    // config.
                    if ((bulletin.position & 1) != 0) { //系统公告
                        showNoticeLater(topActivity, bulletin);
                    }
                    if ((bulletin.position & 0x20) != 0) { //重新获取配置
                        // -1 refreshes the config without showing a dialog.
                        fetchConfig(-1);
                    }
                }
                break;
        }

    }

    @Subscribe
    public void configChange(BulletinConfig.ConfigChange configChange) {
        // Refetches with position 2, which may show a bulletin as soon as the new config arrives.
        fetchConfig(2);
    }

    public Bulletin getCartBulletin() {
        // Returns null unless the cart bulletin is loaded and inside its active window.
        return config != null && config.cartBulletin != null && isActive(config.cartBulletin) ? config.cartBulletin : null;
    }

    public Bulletin getCartBannerBulletin() {
        // Unlike getCartBulletin, this does not check the active window.
        return config == null ? null : config.cartBannerBulletin;
    }

    public void release() {
        if (config != null) {
            EventBus.getDefault().removeStickyEvent(config.appNavigation);
            // Clearing config makes the next showIfAvailable fetch again and makes reporting and
            // the cart getters return early.
            config = null;
        }
    }

    @Subscribe
    public void pushEvent(PushBulletin pushBulletin) {
        // Only types 0 and 3 are fetched, with one request per bulletin; other types are ignored.
        for (Bulletin bulletin : pushBulletin.bulletins) {
            if (bulletin.type == 0 || bulletin.type == 3) {
                fetchBulletinDetail(bulletin.bulletinId);
            }
        }
    }
}
