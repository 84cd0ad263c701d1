/*
 * Connects CorporationInfoActivity's annotated fields and its click handler to views of the
 * inflated layout, in ButterKnife's binder form. The constructor looks up each required view by
 * id, casts it to the field's type and stores it on the target. Eight views, the two edit fields,
 * the three setting items and three row layouts, also get a debouncing click listener that
 * forwards to onViewClicked, and those views are kept in fields of this binder. unbind clears the
 * target's fields, detaches those listeners and drops the kept views, and a second call throws.
 */
package com.cytatix.operator.biz.more.setting.corporation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.AddImageView;
import com.cytatix.operator.widget.MultiLineEditTextView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class CorporationInfoActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind; unbind uses this to detect a second call.
     */
    private CorporationInfoActivity target;

    /**
     * These views are kept only so unbind can remove the click listeners it set on them.
     */
    private View etCorporationNameView;
    private View etLocationView;
    private View sjiMainIndustryView;
    private View sjiSecondIndustryView;
    private View sjAreaView;
    private View llCorporationLogoView;
    private View llCorporationNameView;
    private View llLocationView;

    /**
     * Must run on the UI thread. Each lookup throws if the id is missing or the view has the wrong
     * type, and the description string names the field or method in that error.
     */
    @UiThread
    public CorporationInfoActivity_ViewBinding(CorporationInfoActivity target, View source) {
        this.target = target;

        target.simpleTextActionBar = Utils.findRequiredViewAsType(source, R.id.simpleTextActionBar,
                "field 'simpleTextActionBar'", SimpleActionBar.class);
        target.ivCorporationLogo = Utils.findRequiredViewAsType(source, R.id.iv_corporation_logo,
                "field 'ivCorporationLogo'", ImageView.class);
        // Views that are both a field and a click target are found once with findRequiredView and
        // then cast, so one lookup serves both uses.
        View viewEtCorporationName = Utils.findRequiredView(source, R.id.et_corporation_name,
                "field 'etCorporationName' and method 'onViewClicked'");
        target.etCorporationName = Utils.castView(viewEtCorporationName,
                R.id.et_corporation_name, "field 'etCorporationName'", EditText.class);
        etCorporationNameView = viewEtCorporationName;
        // DebouncingOnClickListener drops clicks that arrive before the main thread has run its
        // posted reset, and that state is shared by all such listeners, so two quick taps on
        // different views give one onViewClicked call.
        viewEtCorporationName.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View viewEtLocation = Utils.findRequiredView(source, R.id.et_location,
                "field 'etLocation' and method 'onViewClicked'");
        target.etLocation = Utils.castView(viewEtLocation, R.id.et_location,
                "field 'etLocation'", EditText.class);
        etLocationView = viewEtLocation;
        viewEtLocation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Views that only fill a field use findRequiredViewAsType, which looks up and casts in one
        // step, and get no listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,
                "field 'tvTitle'", TextView.class);
        target.tvVersionName = Utils.findRequiredViewAsType(source,
                R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
        target.tvExpireTime = Utils.findRequiredViewAsType(source,
                R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
        target.tvCreateOrderNumber = Utils.findRequiredViewAsType(source,
                R.id.tv_create_order_number, "field 'tvCreateOrderNumber'", TextView.class);
        target.addImageView = Utils.findRequiredViewAsType(source, R.id.add_image_view,
                "field 'addImageView'", AddImageView.class);
        target.etCorporationIntroduce = Utils.findRequiredViewAsType(source,
                R.id.et_corporation_introduce, "field 'etCorporationIntroduce'", MultiLineEditTextView.class);
        View viewSjiMainIndustry = Utils.findRequiredView(source, R.id.sji_main_industry,
                "field 'sjiMainIndustry' and method 'onViewClicked'");
        target.sjiMainIndustry = Utils.castView(viewSjiMainIndustry, R.id.sji_main_industry,
                "field 'sjiMainIndustry'", SettingJumpItem.class);
        sjiMainIndustryView = viewSjiMainIndustry;
        viewSjiMainIndustry.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View viewSjiSecondIndustry = Utils.findRequiredView(source, R.id.sji_second_industry,
                "field 'sjiSecondIndustry' and method 'onViewClicked'");
        target.sjiSecondIndustry = Utils.castView(viewSjiSecondIndustry, R.id.sji_second_industry,
                "field 'sjiSecondIndustry'", SettingJumpItem.class);
        sjiSecondIndustryView = viewSjiSecondIndustry;
        viewSjiSecondIndustry.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View viewSjArea = Utils.findRequiredView(source,
                R.id.sj_area, "field 'sjArea' and method 'onViewClicked'");
        target.sjArea = Utils.castView(viewSjArea, R.id.sj_area,
                "field 'sjArea'", SettingJumpItem.class);
        sjAreaView = viewSjArea;
        viewSjArea.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source,
                R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);

        // The three row layouts have no field on the activity and are looked up only to receive
        // the click.
        llCorporationLogoView = Utils.findRequiredView(source, R.id.ll_corporation_logo,
                "method 'onViewClicked'");
        llCorporationLogoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        llCorporationNameView = Utils.findRequiredView(source, R.id.ll_corporation_name,
                "method 'onViewClicked'");
        llCorporationNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        llLocationView = Utils.findRequiredView(source, R.id.ll_location,
                "method 'onViewClicked'");
        llLocationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Clearing this.target first makes a second call hit the null check and throw.
     */
    @Override
    @CallSuper
    public void unbind() {
        CorporationInfoActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field filled by the constructor is set back to null, so the activity holds no
        // views after unbinding.
        target.simpleTextActionBar = null;
        target.ivCorporationLogo = null;
        target.etCorporationName = null;
        target.etLocation = null;
        target.tvTitle = null;
        target.tvVersionName = null;
        target.tvExpireTime = null;
        target.tvCreateOrderNumber = null;
        target.addImageView = null;
        target.etCorporationIntroduce = null;
        target.sjiMainIndustry = null;
        target.sjiSecondIndustry = null;
        target.sjArea = null;
        target.scrollView = null;

        // Removing the listeners stops the views from referencing the target through the anonymous
        // classes.
        etCorporationNameView.setOnClickListener(null);
        etCorporationNameView = null;
        etLocationView.setOnClickListener(null);
        etLocationView = null;
        sjiMainIndustryView.setOnClickListener(null);
        sjiMainIndustryView = null;
        sjiSecondIndustryView.setOnClickListener(null);
        sjiSecondIndustryView = null;
        sjAreaView.setOnClickListener(null);
        sjAreaView = null;

        llCorporationLogoView.setOnClickListener(null);
        llCorporationLogoView = null;

        llCorporationNameView.setOnClickListener(null);
        llCorporationNameView = null;
        llLocationView.setOnClickListener(null);
        llLocationView = null;
    }
}
