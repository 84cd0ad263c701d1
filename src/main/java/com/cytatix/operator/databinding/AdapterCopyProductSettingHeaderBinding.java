/*
 * Binds the adapter_copy_product_setting_header layout, a RelativeLayout root holding one required
 * tv_title TextView that is exposed as title. inflate creates the view unattached, optionally adds
 * it to the parent, and delegates to bind, which checks the single child directly without a
 * labeled block.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branovo.operator.R;

public final class AdapterCopyProductSettingHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  private AdapterCopyProductSettingHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCopyProductSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the header layout params from the parent while returning the
    // header root itself; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_copy_product_setting_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCopyProductSettingHeaderBinding bind(@NonNull View rootView) {
    TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
    if (tvTitle == null) {
      // With only one lookup the ID is named directly here, producing a message ending in
      // :id/tv_title.
      String missingId = rootView.getResources().getResourceName(R.id.tv_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
    return new AdapterCopyProductSettingHeaderBinding((RelativeLayout) rootView, tvTitle);
  }
}
