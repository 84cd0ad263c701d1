/*
 * Binds the views of a screen for editing a base unit and two assist units into fields of a
 * UnitActivity, and routes clicks on five of those views to its onViewClick method. The
 * constructor looks up each view by resource id in the given source view, casts it to the declared
 * widget type and stores it on the target. For each clickable view it also keeps its own
 * reference, so the listener can be removed later. unbind reverses all of this and may run only
 * once after construction, because a second call throws IllegalStateException.
 */
package com.cytatix.operator.biz.product.add.unit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.SuperEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class UnitActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, where it is set to null; unbind uses null to tell that the
   * bindings are already cleared.
   */
  private UnitActivity target;
  
  /**
   * The clickable views are kept here as well as on the target, so unbind can still reach them to
   * remove their listeners after it has nulled the target's fields.
   */
  private View llAddNewUnitView;
  
  private View tvDeleteAssistUnit1View;
  
  private View ivChooseAssistUnit1View;
  
  private View ivChooseAssistUnit2View;
  
  private View tvDeleteAssistUnit2View;
  
  @UiThread
  public UnitActivity_ViewBinding(UnitActivity target, View source) {
    this.target = target;
    
    View view;
    // findRequiredViewAsType fails with an exception when the id is absent from source or the view
    // has another type. The quoted description goes into that error message, so a broken layout is
    // reported by field name.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
    target.seiBaseUnit = Utils.findRequiredViewAsType(source, R.id.sei_base_unit, "field 'seiBaseUnit'", SettingEditItem.class);
    target.seiAssistUnit1 = Utils.findRequiredViewAsType(source, R.id.sei_assist_unit1, "field 'seiAssistUnit1'", SettingEditItem.class);
    target.seiAssistUnit2 = Utils.findRequiredViewAsType(source, R.id.sei_assist_unit2, "field 'seiAssistUnit2'", SettingEditItem.class);
    // The plain view is fetched first because it serves two uses, the typed field and the click
    // listener. The description string names both, so a lookup failure reports each of them.
    view = Utils.findRequiredView(source, R.id.ll_add_new_unit, "field 'llAddNewUnit' and method 'onViewClick'");
    target.llAddNewUnit = Utils.castView(view, R.id.ll_add_new_unit, "field 'llAddNewUnit'", LinearLayout.class);
    llAddNewUnitView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches onViewClick once. All five listeners call the same
    // onViewClick, which has to tell the views apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvConversionRelationLeft1 = Utils.findRequiredViewAsType(source, R.id.tv_conversion_relation_left1, "field 'tvConversionRelationLeft1'", TextView.class);
    target.tvConversionRelationLeft2 = Utils.findRequiredViewAsType(source, R.id.tv_conversion_relation_left2, "field 'tvConversionRelationLeft2'", TextView.class);
    target.tvConversionRelationRight1 = Utils.findRequiredViewAsType(source, R.id.tv_conversion_relation_right1, "field 'tvConversionRelationRight1'", TextView.class);
    target.tvConversionRelationRight2 = Utils.findRequiredViewAsType(source, R.id.tv_conversion_relation_right2, "field 'tvConversionRelationRight2'", TextView.class);
    target.etConversionRelation1 = Utils.findRequiredViewAsType(source, R.id.et_conversion_relation1, "field 'etConversionRelation1'", SuperEditText.class);
    target.etConversionRelation2 = Utils.findRequiredViewAsType(source, R.id.et_conversion_relation2, "field 'etConversionRelation2'", SuperEditText.class);
    target.llAssistUnit1 = Utils.findRequiredViewAsType(source, R.id.ll_assist_unit1, "field 'llAssistUnit1'", LinearLayout.class);
    target.llAssistUnit2 = Utils.findRequiredViewAsType(source, R.id.ll_assist_unit2, "field 'llAssistUnit2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_assist_unit1, "field 'tvDeleteAssistUnit1' and method 'onViewClick'");
    target.tvDeleteAssistUnit1 = Utils.castView(view, R.id.tv_delete_assist_unit1, "field 'tvDeleteAssistUnit1'", TextView.class);
    tvDeleteAssistUnit1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_assist_unit1, "field 'ivChooseAssistUnit1' and method 'onViewClick'");
    target.ivChooseAssistUnit1 = Utils.castView(view, R.id.iv_choose_assist_unit1, "field 'ivChooseAssistUnit1'", ImageView.class);
    ivChooseAssistUnit1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_assist_unit2, "field 'ivChooseAssistUnit2' and method 'onViewClick'");
    target.ivChooseAssistUnit2 = Utils.castView(view, R.id.iv_choose_assist_unit2, "field 'ivChooseAssistUnit2'", ImageView.class);
    ivChooseAssistUnit2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // This view is bound only for its click. No field on UnitActivity receives it, so unbind has
    // only a listener to clear for it.
    view = Utils.findRequiredView(source, R.id.tv_delete_assist_unit2, "method 'onViewClick'");
    tvDeleteAssistUnit2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }
  
  @Override
  @CallSuper
  public void unbind() {
    // target is read and then nulled before any other work. A repeated call therefore meets null
    // and throws instead of clearing views twice.
    UnitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    // Nulling these fields drops the activity's references to the views. Any code that reads them
    // after unbind gets null.
    target.topBar = null;
    target.seiBaseUnit = null;
    target.seiAssistUnit1 = null;
    target.seiAssistUnit2 = null;
    target.llAddNewUnit = null;
    target.tvConversionRelationLeft1 = null;
    target.tvConversionRelationLeft2 = null;
    target.tvConversionRelationRight1 = null;
    target.tvConversionRelationRight2 = null;
    target.etConversionRelation1 = null;
    target.etConversionRelation2 = null;
    target.llAssistUnit1 = null;
    target.llAssistUnit2 = null;
    target.tvDeleteAssistUnit1 = null;
    target.ivChooseAssistUnit1 = null;
    target.ivChooseAssistUnit2 = null;
    target.scrollView = null;
    
    // Each anonymous listener captures target, so removing them stops the views from keeping the
    // activity reachable and from delivering clicks after unbind.
    llAddNewUnitView.setOnClickListener(null);
    llAddNewUnitView = null;
    tvDeleteAssistUnit1View.setOnClickListener(null);
    tvDeleteAssistUnit1View = null;
    ivChooseAssistUnit1View.setOnClickListener(null);
    ivChooseAssistUnit1View = null;
    ivChooseAssistUnit2View.setOnClickListener(null);
    ivChooseAssistUnit2View = null;
    tvDeleteAssistUnit2View.setOnClickListener(null);
    tvDeleteAssistUnit2View = null;
  }
}
