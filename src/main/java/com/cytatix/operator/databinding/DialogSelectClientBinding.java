/*
 * Maps the dialog_select_client layout onto typed view fields: a cancel image, a CommonTabLayout
 * from the FlycoTabLayout library, and a ViewPager. inflate builds the tree and passes it to bind.
 * bind looks up the three views by id in order and throws, naming the first missing id, so a built
 * binding holds only non-null views.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.branovo.operator.R;

public final class DialogSelectClientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final ViewPager vpList;

  /**
   * Private, so only bind creates instances; the viewPager argument is kept in the vpList field.
   */
  private DialogSelectClientBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelImage, @NonNull CommonTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.cancelImage = cancelImage;
    this.tabLayout = tabLayout;
    this.vpList = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root and not the parent,
    // while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_select_client, parent, false);
    // The parent must be non-null here despite @Nullable, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectClientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView cancelImage = (ImageView) rootView.findViewById(id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = (CommonTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_list;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown instead of the missing-view error.
      return new DialogSelectClientBinding((ConstraintLayout) rootView, cancelImage, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
