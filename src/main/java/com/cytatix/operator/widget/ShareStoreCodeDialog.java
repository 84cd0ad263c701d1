/*
 * Shows a store mini-program code in a bottom dialog for a chosen staff member and route, and lets
 * the user share it or save it to the album. The constructor binds the views, builds the route
 * picker, starts loading the code for the session staff and the first route, and fetches corp
 * settings and the active staff list in the background. Choosing another staff member or route
 * clears codeReady and reloads the code, and codeCallbackFor drops replies whose staff or route no
 * longer match. Every async request goes into one CompositeDisposable, which dismissDialog
 * disposes.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.response.CustomCloudInfo;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.HashUtils;
import com.cytatix.operator.utils.MediaFileUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.wxapi.WxApiManager;
import com.branovo.operator.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ShareStoreCodeDialog extends BottomDialogBase {

    /**
     * Set only by loadCorpSetting and stays null until that call succeeds; the ll_custom click
     * refuses to share while it is null because shareCodeImage reads cloudStoreNotice from it.
     */
    private CorporationSetting corpSetting;

    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.tv_staff_name)
    TextView tvStaffName;
    @BindView(R.id.iv_code)
    ImageView ivCode;

    /**
     * Second copy of store name, staff name and code image; each update writes both copies, so
     * they always show the same content.
     */
    @BindView(R.id.store_name1)
    TextView storeName1;
    @BindView(R.id.tv_staff_name1)
    TextView tvStaffName1;
    @BindView(R.id.iv_code1)
    ImageView ivCode1;

    /**
     * Captured as a bitmap by captureRootCode and saveRootImageToAlbum, so whatever it shows at
     * that moment is what gets shared or saved.
     */
    @BindView(R.id.root_code)
    LinearLayout rootCode;

    /**
     * line, line1 and tvHint get their top margins changed in initViews on legacy devices.
     */
    @BindView(com.jxccp.ui.R.id.line)
    View line;
    @BindView(R.id.tv_route)
    TextView tvRoute;
    @BindView(com.jxccp.ui.R.id.line1)
    View line1;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * Visible only when custom cloud is off; its click is handled by the ll_custom case of
     * onViewClicked.
     */
    @BindView(R.id.ll_custom)
    LinearLayout llCustom;

    private CorporationManager dataManager;
    /**
     * Currently selected staff member; loadCodeImage and shareCodeImage read its staffId, and
     * codeCallbackFor compares against it.
     */
    private Staff staff;
    /**
     * Currently selected route; its value picks the storage key and request type in loadCodeImage
     * and the scene in shareCodeImage.
     */
    private RouteOption routeOption;
    private BottomListDialog<RouteOption> routeDialog;
    /**
     * Stays null until loadStaffList succeeds, so the staff-name click does nothing before then.
     */
    private BottomListDialog<Staff> staffDialog;

    /**
     * True only after setCodeBitmap has shown a code for the current selection; cleared on
     * selection change or error and checked before sharing or saving, so a stale or missing code
     * is never captured.
     */
    private boolean codeReady;

    /**
     * Created on the first addSubscription call and disposed by cancelRequests.
     */
    private CompositeDisposable compositeDisposable;
    private Target<Bitmap> glideTarget;

    /**
     * Final sink for code bytes; network replies reach it only through codeCallbackFor.
     */
    private final Callback<byte[]> codeCallback = new Callback<byte[]>() {
        @Override
        public void onSuccess(byte[] bytes) {
            setCodeBitmap(bytes);
        }

        @Override
        public void onError(Throwable e) {
            codeReady = false;
            ToastUtils.showShortToastRes(R.string.load_sore_flower_code_error);
        }
    };

    /**
     * initViews must run first because it sets dataManager and staff, and initRouteDialog must set
     * routeOption before loadCodeImage reads routeOption.value; swapping them would dereference
     * null fields.
     */
    public ShareStoreCodeDialog(Activity activity) {
        super(activity);
        initViews();
        initRouteDialog();
        loadCodeImage(staff.staffId, routeOption.value);
        loadCorpSetting();
        loadStaffList();
    }

    /**
     * Errors are ignored, so on failure corpSetting stays null and the custom share shows the
     * load-data error instead.
     */
    private void loadCorpSetting() {
        addSubscription(dataManager.loadCorporationSetting(new Callback<CorporationSetting>() {
            @Override
            public void onSuccess(CorporationSetting corporationSetting) {
                corpSetting = corporationSetting;
            }

            @Override
            public void onError(Throwable e) {
            }
        }));
    }

    private void loadStaffList() {
        // The list is sorted by role ascending before use, e.g. roles 3, 1, 2 become 1, 2, 3; the
        // session staff member is marked chosen, the loop stops at the first match, and the picker
        // is then built.
        addSubscription(dataManager.loadActiveStaffs(true, new Callback<List<Staff>>() {
            @Override
            public void onSuccess(List<Staff> list) {
                Collections.sort(list, (o1, o2) -> Integer.compare(o1.role, o2.role));
                if (list.size() > 0) {
                    for (Staff s : list) {
                        if (s.staffId == KpApp.getAppComponent().getSessionManager().getCurrentStaffId()) {
                            s.choose = true;
                            break;
                        }
                    }
                }
                showStaffPicker(list);
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    /**
     * Picks a storage key from the custom-cloud flag and the route, then shows the Base64 string
     * stored under that key for this staff member if it is non-empty, and otherwise requests the
     * code. With custom cloud on, this is a two-step request: loadCustomCodeId with type 1 for the
     * index route or 2 for any other, then loadQrCode with the returned codeId. For example,
     * CORP_PAGE with custom cloud on uses key local.custom_cloud_corp.wxa.image2 and type 2. With
     * custom cloud off, loadWxQrCode is called directly.
     */
    private void loadCodeImage(final long staffId, long routeValue) {
        //判断是否开启了定制云
        if (dataManager.getCorpRead().isOpenCustomCloud()) {
            String key = routeValue == RouteOption.INDEX_PAGE ?
                    "local.custom_cloud_home.wxa.image2" :
                    "local.custom_cloud_corp.wxa.image2";
            String config = dataManager.getScopedString(staffId, key);
            if (!TextUtils.isEmpty(config)) {
                byte[] bytes = HashUtils.toBase64Bytes(config);
                // Stored data is read synchronously while the selection is still current, so it
                // goes straight to setCodeBitmap without the staff and route check.
                setCodeBitmap(bytes);
            } else {
                final String finalKey = key;
                Map<String, Object> params = new HashMap<>();
                params.put("type", routeValue == RouteOption.INDEX_PAGE ? 1 : 2);
                params.put("corpId", dataManager.getCorpRead().getCorpId());
                params.put("staffId", staffId);
                addSubscription(dataManager.loadCustomCodeId(params, new Callback<FlowerCodeIdResp>() {
                    @Override
                    public void onSuccess(final FlowerCodeIdResp response) {
                        // The reply passes through codeCallbackFor, so if the user changed staff
                        // or route while the request ran, it is dropped.
                        addSubscription(dataManager.loadQrCode(response.codeId, finalKey, staffId, codeCallbackFor(staffId, routeValue)));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // codeReady is left unchanged here, so after a selection change it stays
                        // false and sharing stays blocked.
                        ToastUtils.showShortToastRes(R.string.get_flowercode_failed);
                    }
                }));
            }
        } else {
            String key = routeValue == RouteOption.INDEX_PAGE ? "local.store.wxa.image2" : "local.store_corp.wxa.image2";
            String config = dataManager.getScopedString(staffId, key);
            if (!TextUtils.isEmpty(config)) {
                byte[] bytes = HashUtils.toBase64Bytes(config);
                setCodeBitmap(bytes);
            } else {
                addSubscription(dataManager.loadWxQrCode(staffId, 0, routeValue, key, codeCallbackFor(staffId, routeValue)));
            }
        }
    }

    /**
     * Passes a result on to codeCallback only while the staff and route it was requested for are
     * still the current ones.
     */
    private Callback<byte[]> codeCallbackFor(final long staffId, final long routeValue) {
        return new Callback<byte[]>() {
            @Override
            public void onSuccess(byte[] bytes) {
                // Example: a request for staff 7 on the index route is still running when the user
                // switches to staff 9; the late reply for 7 fails this check and cannot overwrite
                // the code for 9.
                if (staff.staffId == staffId && routeOption.value == routeValue) {
                    codeCallback.onSuccess(bytes);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (staff.staffId == staffId && routeOption.value == routeValue) {
                    codeCallback.onError(e);
                }
            }
        };
    }

    /**
     * Decodes the bytes once and shows the same bitmap in both code views; any exception, such as
     * a null array, marks the code not ready and shows the load-error toast.
     */
    private void setCodeBitmap(byte[] bytes) {
        try {
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            ivCode.setImageBitmap(bitmap);
            ivCode1.setImageBitmap(bitmap);
            codeReady = true;
        } catch (Exception e) {
            e.printStackTrace();
            codeReady = false;
            ToastUtils.showShortToastRes(R.string.load_sore_flower_code_error);
        }
    }

    /**
     * Builds exactly two options, index first and preselected; routeOption and tvRoute start on
     * that option.
     */
    private void initRouteDialog() {
        List<RouteOption> options = new ArrayList<>();
        RouteOption option1 = RouteOption.create(true, activity.getString(R.string.to_index_hint), RouteOption.INDEX_PAGE);
        RouteOption option2 = RouteOption.create(false, activity.getString(R.string.to_detail_hint), RouteOption.CORP_PAGE);
        options.add(option1);
        options.add(option2);
        routeOption = option1;
        tvRoute.setText(option1.title);
        routeDialog = new BottomListDialog<>(activity, options, activity.getString(R.string.assign_page), R.style.BottomDialog);
        routeDialog.setOnSelectListener((position, item) -> onRouteSelected(position, item));
    }

    private void initViews() {
        // dataManager and staff come from the app component, so the dialog starts on the session's
        // current staff member.
        dataManager = KpApp.getAppComponent().getDataManager().getCorporationManager();
        staff = KpApp.getAppComponent().getSessionManager().getCurrentStaff();
        storeName.setText(dataManager.getCorpRead().getCorpName());
        storeName1.setText(dataManager.getCorpRead().getCorpName());
        tvStaffName.setText(staff.staffName);
        tvStaffName1.setText(staff.staffName);

        // 如果是老iData设备，分享图要进行适配
        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            LinearLayout.LayoutParams codeLp = (LinearLayout.LayoutParams) ivCode.getLayoutParams();
            LinearLayout.LayoutParams lineLp = (LinearLayout.LayoutParams) line.getLayoutParams();
            LinearLayout.LayoutParams line1Lp = (LinearLayout.LayoutParams) line1.getLayoutParams();
            LinearLayout.LayoutParams tvHintLp = (LinearLayout.LayoutParams) tvHint.getLayoutParams();

            codeLp.setMargins(0, activity.getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_8), 0, 0);
            lineLp.setMargins(0, activity.getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_5), 0, 0);
            line1Lp.setMargins(0, activity.getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_10),
                    0, activity.getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_10));
            tvHintLp.setMargins(0, activity.getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_15), 0, 0);

            ivCode.setLayoutParams(codeLp);
            line.setLayoutParams(lineLp);
            line1.setLayoutParams(line1Lp);
            tvHint.setLayoutParams(tvHintLp);
        }
        // The custom share entry is hidden when custom cloud is on and shown otherwise.
        if (dataManager.getCorpRead().isOpenCustomCloud()) {
            llCustom.setVisibility(View.GONE);
        } else {
            llCustom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * codeReady is cleared before the reload, so share and save are refused until the new route's
     * code is shown; position is not used.
     */
    private void onRouteSelected(int position, RouteOption item) {
        routeOption = item;
        tvRoute.setText(item.title);
        codeReady = false;
        loadCodeImage(staff.staffId, routeOption.value);
    }

    /**
     * Same reset-and-reload as onRouteSelected, keeping the current route and switching the staff
     * member.
     */
    private void onStaffSelected(int position, Staff item) {
        staff = item;
        tvStaffName.setText(item.staffName);
        tvStaffName1.setText(staff.staffName);
        codeReady = false;
        loadCodeImage(staff.staffId, routeOption.value);
    }

    private void showStaffPicker(List<Staff> staffList) {
        // Marks only the currently selected staff member as selected, so the picker highlights it.
        for (Staff s : staffList) {
            s.setSelected(s.staffId == staff.staffId);
        }
        // The list is copied into a new ArrayList before it is handed to the dialog.
        staffDialog = new BottomListDialog<>(activity, new ArrayList<>(staffList), activity.getString(R.string.choose_handler_person), R.style.BottomDialog);
        staffDialog.setOnSelectListener((position, item) -> onStaffSelected(position, item));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share_store_code;
    }

    @OnClick({R.id.root, R.id.iv_cancel, R.id.ll_staff_name, R.id.ll_to_wechat,
            R.id.ll_to_wechat_timeline, R.id.ll_body, R.id.ll_route, R.id.ll_custom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Taps here are swallowed so they do not fall through to the root case, which would
            // dismiss the dialog.
            case R.id.ll_body:
                // consume User's touch event
                break;
            case R.id.root:
            case R.id.iv_cancel:
                dismissDialog();
                break;
            case R.id.ll_staff_name:
                if (staffDialog != null) {
                    staffDialog.show();
                }
                break;
            case R.id.ll_route:
                // routeDialog is created in the constructor, so unlike staffDialog it needs no
                // null check.
                routeDialog.show();
                break;
            case R.id.ll_to_wechat:
                shareToWechat();
                break;
            case R.id.ll_to_wechat_timeline:
                // This entry saves the captured image to the album instead of sending it.
                saveCodeImage();
                break;
            case R.id.ll_custom:
                // Checked before the logo load because shareCodeImage reads
                // corpSetting.cloudStoreNotice in both branches.
                if (corpSetting == null) {
                    ToastUtils.showShortToastRes(R.string.load_data_error);
                    return;
                }
                // The corp logo becomes the share thumbnail; if it fails to load, the bundled
                // mini-program icon is used instead.
                CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        shareCodeImage(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        shareCodeImage(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.mini_program_object_icon));
                        ImageLoader.getInstance().loadImage(activity, glideTarget);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                };
                ImageLoader.getInstance().loadGoodsSimple(activity, dataManager.getCorpRead().getCorpLogo(), target);
                // Keeps a reference to the last target handed to ImageLoader.
                glideTarget = target;

                break;
        }
    }

    private void shareToWechat() {
        // Capture runs on a worker thread through EventDispatcher.postWork, and the bitmap is
        // handed back to the main thread for sharing.
        if (!codeReady) {
            ToastUtils.showShortToastRes(R.string.load_sore_flower_code_error);
            return;
        }
        EventDispatcher.getInstance().postWork(() -> captureRootCode());
    }

    private void captureRootCode() {
        Bitmap bitmap = BitmapUtils.captureViewDefault(rootCode);
        EventDispatcher.getInstance().postMain(() -> sendBitmapToWechat(bitmap));
    }

    private void sendBitmapToWechat(Bitmap bitmap) {
        if (activity != null) {
            // Title, description and the last string argument are empty; only the captured bitmap
            // carries content.
            WxApiManager.getInstance().shareContentWithScene("", "", bitmap, "", 2002);
        }
    }

    private void saveCodeImage() {
        // Capture and file write run on a worker thread; only the result toast is posted back to
        // the main thread.
        EventDispatcher.getInstance().postWork(() -> saveRootImageToAlbum());
    }

    private void saveRootImageToAlbum() {
        if (!codeReady) {
            ToastUtils.showShortToastRes(R.string.load_sore_flower_code_error);
            return;
        }
        // Returns silently if the captured view or activity is null, with no toast.
        if (rootCode == null || activity == null) {
            return;
        }
        Bitmap bitmap = BitmapUtils.captureViewDefault(rootCode);
        boolean success = true;
        try {
            MediaFileUtil.saveBitmap(activity, bitmap);
        } catch (Exception e) {
            Logger.logThrowable(e);
            success = false;
        }
        // Copied into an effectively final local so the lambda posted to the main thread can read
        // it.
        boolean finalSuccess = success;
        EventDispatcher.getInstance().postMain(() -> {
            ToastUtils.showShortToastRes(finalSuccess ? R.string.save_image_succeed : R.string.save_image_failed);
        });
    }

    /**
     * Disposing cancels every tracked request; later addSubscription calls add to the same
     * disposed container, which RxJava disposes immediately.
     */
    public void cancelRequests() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Pending requests are cancelled on dismiss so their callbacks do not touch the closed dialog.
     */
    @Override
    public void dismissDialog() {
        super.dismissDialog();
        cancelRequests();
    }

    /**
     * Null subscriptions are ignored and the container is created lazily, so no container exists
     * if nothing was ever requested.
     */
    public void addSubscription(Disposable subscription) {
        if (subscription != null) {
            if (compositeDisposable == null) {
                compositeDisposable = new CompositeDisposable();
            }
            compositeDisposable.add(subscription);
        }
    }

    /**
     * With custom cloud on, it first asks for a code id (type 1 for the index route, 2 otherwise),
     * then loads custom cloud info, and shares a mini program from both results plus corp name,
     * notice and bitmap. Errors from the cloud-info step are ignored without a toast. With custom
     * cloud off, it shares a mini-program page directly.
     */
    private void shareCodeImage(Bitmap bitmap) {
        //获取id
        if (dataManager.getCorpRead().isOpenCustomCloud()) {
            final int type = routeOption.value == RouteOption.INDEX_PAGE ? 1 : 2;
            Map<String, Object> params = new HashMap<>();
            params.put("type", type);
            params.put("corpId", dataManager.getCorpRead().getCorpId());
            params.put("staffId", staff.staffId);
            addSubscription(dataManager.loadCustomCodeId(params, new Callback<FlowerCodeIdResp>() {
                @Override
                public void onSuccess(final FlowerCodeIdResp response) {
                    //分享
                    addSubscription(dataManager.loadCustomCloudInfo(new Callback<CustomCloudInfo>() {
                        @Override
                        public void onSuccess(CustomCloudInfo customCloudInfo) {
                            WxApiManager.getInstance().shareMiniProgram(response.codeId, customCloudInfo.miniOriginalId,
                                    dataManager.getCorpRead().getCorpName(), corpSetting.cloudStoreNotice, bitmap);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    }));
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtils.showShortToastRes(R.string.get_flowercode_failed);
                }
            }));

        } else {
            // The scene argument is 1 for the index route and 5 for any other route.
            int sence = 5;
            if (routeOption.value == RouteOption.INDEX_PAGE) {
                sence = 1;
            }
            WxApiManager.getInstance().shareMiniProgramPage("", dataManager.getCorpRead().getCorpName(),
                    corpSetting.cloudStoreNotice, bitmap, sence, staff.staffId);
        }

    }


    /**
     * Item type for the route picker; title and value are read directly by the outer class, and
     * value is compared against INDEX_PAGE to pick keys, request types and scene.
     */
    public static class RouteOption implements SelectableItem {
        /**
         * Used only for equality checks; any value other than INDEX_PAGE takes the corp branch
         * everywhere.
         */
        public static final long INDEX_PAGE = 20000001;
        public static final long CORP_PAGE = 20000002;

        private boolean selected;
        private String title;
        private long value;

        public RouteOption(boolean selected, String title, long value) {
            this.selected = selected;
            this.title = title;
            this.value = value;
        }

        /**
         * Factory that behaves the same as the constructor.
         */
        public static RouteOption create(boolean selected, String title, long value) {
            return new RouteOption(selected, title, value);
        }

        @Override
        public boolean getSelected() {
            return selected;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public void setTitle(String title) {
            this.title = title;
        }
    }
}
