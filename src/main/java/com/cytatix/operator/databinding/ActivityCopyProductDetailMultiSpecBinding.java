/*
 * Binds the multi-spec detail layout and exposes the spec table and the return text. bind checks
 * smartTable, tab_layout and tv_return in that order and throws on the first one that is absent.
 * The segment tab view is required but not stored, so callers cannot reach it through this
 * binding.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bin.david.form.core.SmartTable;
import com.flyco.tablayout.SegmentTabLayout;
import com.branovo.operator.R;

public final class ActivityCopyProductDetailMultiSpecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from ID smartTable.
   */
  @NonNull
  public final SmartTable specTable;

  @NonNull
  public final TextView returnText;

  private ActivityCopyProductDetailMultiSpecBinding(@NonNull LinearLayout rootView,
      @NonNull SmartTable specTable, @NonNull SegmentTabLayout tabLayout,
      @NonNull TextView returnText) {
    this.rootView = rootView;
    this.specTable = specTable;
    this.returnText = returnText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopyProductDetailMultiSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyProductDetailMultiSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root. Attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_copy_product_detail_multi_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopyProductDetailMultiSpecBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.smartTable;
      SmartTable specTable = rootView.findViewById(id);
      if (specTable == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // tab_layout must be a SegmentTabLayout in this layout. The same ID is bound as a different
      // TabLayout type in the copy-product layout, so each layout's own view decides whether this
      // assignment passes or throws ClassCastException.
      SegmentTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView returnText = rootView.findViewById(id);
      if (returnText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivityCopyProductDetailMultiSpecBinding((LinearLayout) rootView, specTable,
          tabLayout, returnText);
    }
    // id still holds the ID of the lookup that failed, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
