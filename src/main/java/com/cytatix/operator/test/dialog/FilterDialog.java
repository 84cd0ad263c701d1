/*
 * Right-anchored, full-height dialog that lists filter items in a RecyclerView, with reset, close
 * and confirm controls. Listeners are kept as weak references and notified in insertion order
 * through one integer-coded dispatcher. Confirm asks every listener canComplete, then either hands
 * off to a FilterBehavior or completes directly. Dismissal reports cancel unless completion came
 * first, then always reports dismiss. The Builder wraps the show, confirm and dismiss consumers
 * into the single listener it passes in.
 */
package com.cytatix.operator.test.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;

import com.gyf.immersionbar.ImmersionBar;
import com.cytatix.operator.databinding.DialogFilterBinding;
import com.cytatix.operator.test.dialog.base.DialogItem;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.widget.BaseDialog;
import com.branovo.operator.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FilterDialog extends BaseDialog implements FilterHost {

    /**
     * DialogItems in filter order; the adapter is built over this same list.
     */
    private final List<DialogItem> items = new ArrayList<>();
    private final Activity activity;
    private final FilterBehavior behavior;
    private final int theme;
    /**
     * Holds the Builder's listener strongly, so its weak entry in listeners is not cleared while
     * the dialog is alive.
     */
    private final DialogListener listener;
    private final FilterBehavior.ResultCallback resultCallback = new DialogResultCallback(this);
    private final DialogFilterBinding binding;
    /**
     * Set by complete just before dismiss so that dismiss skips the cancel event; dismiss clears
     * it again so a later plain close reports cancel.
     */
    private boolean completed;
    /**
     * Entries whose listener has been collected are pruned during the next notification.
     */
    private List<WeakReference<DialogListener>> listeners;
    private DialogAdapter adapter;

    FilterDialog(@NonNull Activity activity, int theme, @NonNull List<FilterItem<?>> filters,
                 @NonNull DialogListener listener, FilterBehavior behavior) {
        // The RightDialog style, END gravity and MATCH_PARENT height together give a full-height
        // panel on the end side.
        super(activity, R.style.RightDialog);
        getWindow().setGravity(Gravity.END);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        binding = DialogFilterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);
        // Order matters here. items must be filled before setupListeners and setupViews read them,
        // and activity and theme must be assigned before setupViews uses them.
        Stream.of(filters).forEach(this::addItem);
        this.activity = activity;
        this.behavior = behavior;
        this.theme = theme;
        this.listener = listener;
        setupListeners(listener);
        setupViews();
        bindClicks();
    }

    /**
     * 点击确定
     */
    private void onSubmitClick(View view) {
        // Proceeds only if every listener agrees in canComplete. With a behavior set, this method
        // neither completes nor dismisses; it only calls handleSubmit.
        if (notifyListeners(3)) {
            if (behavior != null) {
                behavior.handleSubmit(resultCallback);
            }
            else {
                complete();
            }
        }
    }

    /**
     * 事件类型：1 关闭，2 完成，3 校验能否完成，4 重置，5 显示，6 取消
     */
    private boolean notifyListeners(int eventType) {
        // Walks listeners in insertion order, removing collected ones as it goes. For type 3 it
        // stops at the first listener that refuses and returns false, so later listeners are
        // neither asked nor pruned. Every other type notifies all live listeners and returns true,
        // as do an unknown type and an empty list.
        for (Iterator<WeakReference<DialogListener>> it = listeners.iterator(); it.hasNext(); ) {
            WeakReference<DialogListener> weakReference = it.next();
            DialogListener listener = weakReference.get();
            if (listener == null) {
                it.remove();
                continue;
            }
            switch (eventType) {
                case 1:
                    listener.onDismiss();
                    break;
                case 2:
                    listener.onComplete();
                    break;
                case 3:
                    if (!listener.canComplete()) {
                        return false;
                    }
                    break;
                case 4:
                    listener.onReset();
                    break;
                case 5:
                    listener.onShow();
                    break;
                case 6:
                    listener.onCancel();
                    break;
            }
        }
        return true;
    }

    private void complete() {
        // Example of a confirm without a behavior: every canComplete returns true, then onComplete
        // runs. dismiss follows, where completed skips onCancel, and onDismiss runs last.
        notifyListeners(2);
        completed = true;
        dismiss();
    }

    private void addItem(FilterItem<?> filter) {
        items.add(filter.getDialogItem());
    }

    private void setupListeners(DialogListener listener) {
        listeners = new ArrayList<>();
        // Items are attached before the Builder's listener is added, so any listener an item adds
        // during attach is notified ahead of it.
        Stream.of(items).forEach(this::attachItem);
        addListener(listener);
    }

    private void bindClicks() {
        binding.clearButton.setOnClickListener(this::onResetClick);
        binding.dismissView.setOnClickListener(this::onCloseClick);
        binding.confirmButton.setOnClickListener(this::onSubmitClick);
    }

    private void setupViews() {
        adapter = new DialogAdapter(items);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter.bindToRecyclerView(binding.recyclerView);
        // Theme 1, the Builder default, selects the red confirm button; any other value selects
        // blue.
        binding.confirmButton.setBackgroundResource(
            theme == 1 ? R.drawable.selector_red_radius : R.drawable.selector_blue_radius_selector);
        // On non-POS devices the bars turn white with dark status icons. The title is pushed down
        // by the dp_22 dimension plus the status-bar height; for example, 66px plus a 72px status
        // bar gives a 138px top margin.
        if (!DeviceModelUtils.DeviceChecker.isPosDevice()) {
            ImmersionBar.with(activity, this)
                .navigationBarColor(com.jxccp.ui.R.color.white)
                .statusBarColor(com.jxccp.ui.R.color.white)
                .supportActionBar(false).statusBarDarkFont(true, 1.0f)
                .init();
            int statusBarHeight = ImmersionBar.getStatusBarHeight(activity);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) binding.titleText.getLayoutParams();
            layoutParams1.setMargins(0, activity.getResources().getDimensionPixelSize(com.jxccp.ui.R.dimen.dp_22) + statusBarHeight, 0, 0);
            binding.titleText.setLayoutParams(layoutParams1);
            // Adds a bottom margin equal to the navigation-bar height only when that bar sits at
            // the bottom, keeping the buttons above it.
            if (ImmersionBar.isNavigationAtBottom(activity)) {
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) binding.bottomLayout.getLayoutParams();
                layoutParams2.setMargins(0, 0, 0, ImmersionBar.getNavigationBarHeight(activity));
                binding.bottomLayout.setLayoutParams(layoutParams2);
            }
        }
    }

    private void attachItem(DialogItem item) {
        item.attach(this);
    }

    private void onResetClick(View v) {
        notifyListeners(4);
    }

    /**
     * × 点击
     */
    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public int getStyle() {
        return theme;
    }

    @Override
    public void dismiss() {
        // Undoes the ImmersionBar setup from setupViews, which is skipped on POS devices in the
        // same way.
        if (!DeviceModelUtils.DeviceChecker.isPosDevice()) {
            ImmersionBar.destroy(activity, this);
        }
        super.dismiss();
        // On dismiss the events run in this order: cancel, only when not completed, then dismiss.
        // Clearing completed lets a later show and close report the right events.
        if (!completed) {
            notifyListeners(6);
        }
        completed = false;
        notifyListeners(1);
    }

    @Override
    public void addListener(DialogListener listener) {
        // Duplicates are not checked, so adding the same listener twice makes it receive every
        // event twice.
        listeners.add(new WeakReference<>(listener));
    }

    @Override
    public void show() {
        super.show();
        // Listeners get onShow after the window is shown, on every call to show.
        notifyListeners(5);
    }

    /**
     * Collects items and consumers, and build wraps the consumers in one DialogListener that hands
     * the same items list to each. The consumer fields are read when the event fires, not at
     * build, so setters called after build still take effect for that dialog.
     */
    public static class Builder {

        private final Activity activity;
        private List<FilterItem<?>> items;
        private ShowConsumer<List<FilterItem<?>>> showConsumer;
        private SelectionConsumer<List<FilterItem<?>>> selectionConsumer;
        private DismissConsumer<List<FilterItem<?>>> dismissConsumer;
        private int theme = 1;
        private FilterBehavior behavior;

        /**
         * @param items 筛选项
         */
        public Builder(Activity activity, @NonNull List<FilterItem<?>> items) {
            this.items = items;
            this.activity = activity;
        }

        public FilterDialog build() {
            DialogListener listener = new DialogListener() {
                @Override
                public void onShow() {
                    if (showConsumer != null) {
                        showConsumer.acceptShow(items);
                    }
                }

                @Override
                public void onComplete() {
                    if (selectionConsumer != null) {
                        selectionConsumer.acceptSelection(items);
                    }
                }

                @Override
                public void onDismiss() {
                    if (dismissConsumer != null) {
                        dismissConsumer.acceptDismiss(items);
                    }
                }

                @Override
                public boolean canComplete() {
                    // Always allows completion, so only other listeners can veto a submit.
                    return true;
                }

                @Override
                public void onReset() {
                }

                @Override
                public void onCancel() {

                }
            };

            // Passes the list it was given; the dialog takes getDialogItem from each entry during
            // construction.
            return new FilterDialog(activity, theme, items, listener, behavior);
        }

        /**
         * 点击确定触发筛选回调
         */
        public Builder setSelectionConsumer(SelectionConsumer<List<FilterItem<?>>> selectionConsumer) {
            this.selectionConsumer = selectionConsumer;
            return this;
        }

        /**
         * 主题色
         */
        public Builder setTheme(int theme) {
            this.theme = theme;
            return this;
        }
    }
}
