/*
 * ButterKnife binding for SearchActivity: the constructor looks up every view named in the
 * activity's @BindView fields and assigns them, and attaches a debouncing click listener that
 * forwards to onViewClicked on the back, drop, cancel and scan icons. The four clickable views are
 * kept so unbind can detach their listeners. unbind nulls the activity's view fields and listener
 * references, and it may run only once.
 */
package com.cytatix.operator.biz.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.HistoryView;
import com.cytatix.operator.widget.categoryFilterView.CategoryFilterView;
import com.branovo.operator.R;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity boundTarget;

    private View leftSearchView;
    private View dropView;
    private View cancelView;
    private View scanView;

    /**
     * Each lookup is required, so a layout missing any of these ids, or holding a view of the
     * wrong type, fails here rather than later with a null field.
     */
    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        boundTarget = target;
        target.search = Utils.findRequiredView(source, R.id.search, "field 'search'");
        View view2 = Utils.findRequiredView(source, R.id.iv_left_search, "field 'ivLeftSearch' and method 'onViewClicked'");
        target.ivLeftSearch = Utils.castView(view2, R.id.iv_left_search, "field 'ivLeftSearch'", ImageView.class);
        this.leftSearchView = view2;
        // The debouncing listener drops rapid repeat clicks, so a double tap on the back icon
        // calls onViewClicked only once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", ClearableEditText.class);
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
        target.historyView = Utils.findRequiredViewAsType(source, R.id.history_view, "field 'historyView'", HistoryView.class);
        View view1 = Utils.findRequiredView(source, R.id.iv_drop, "field 'ivDrop' and method 'onViewClicked'");
        target.ivDrop = Utils.castView(view1, R.id.iv_drop, "field 'ivDrop'", ImageView.class);
        this.dropView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.etEmpty = Utils.findRequiredViewAsType(source, R.id.et_empty, "field 'etEmpty'", EditText.class);
        target.categoryFilter = Utils.findRequiredViewAsType(source, R.id.category_filter, "field 'categoryFilter'", CategoryFilterView.class);
        target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
        target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        this.cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llCategoryFilter = Utils.findRequiredViewAsType(source, R.id.ll_category_filter, "field 'llCategoryFilter'", LinearLayout.class);
        View view4 = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
        target.ivScan = Utils.castView(view4, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        this.scanView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // boundTarget doubles as the bound flag: it is cleared before anything else, so a second
        // unbind throws IllegalStateException instead of running on null fields.
        SearchActivity target = this.boundTarget;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.boundTarget = null;

        // After this point, activity code that touches these fields sees null, which is why
        // setSearchText checks searchEdit first.
        target.search = null;
        target.ivLeftSearch = null;
        target.searchEdit = null;
        target.fragmentContainer = null;
        target.historyView = null;
        target.ivDrop = null;
        target.rlSearch = null;
        target.etEmpty = null;
        target.categoryFilter = null;
        target.tvCategoryName = null;
        target.ivCancel = null;
        target.llCategoryFilter = null;
        target.ivScan = null;

        // Listeners are removed from the stored views because the activity's own fields are
        // already null at this point.
        leftSearchView.setOnClickListener(null);
        this.leftSearchView = null;
        dropView.setOnClickListener(null);
        this.dropView = null;
        cancelView.setOnClickListener(null);
        this.cancelView = null;
        scanView.setOnClickListener(null);
        this.scanView = null;
    }
}
