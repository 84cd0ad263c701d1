/*
 * Turns a settings layout into a typed holder. inflate loads it detached, optionally attaches it,
 * then passes the root to bind. bind looks up four views by id in a fixed order and throws
 * NullPointerException naming the first one absent. On success the root must be a LinearLayout,
 * and the three SettingJumpItem views are kept in final fields. The private constructor means
 * instances come only from inflate or bind.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public final class ActivityDeliverPrintSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingJumpItem rlPrinter;

  @NonNull
  public final SettingJumpItem rlTemplate;

  @NonNull
  public final SettingJumpItem rlType;

  private ActivityDeliverPrintSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SettingJumpItem printerItem, @NonNull SettingJumpItem templateItem,
      @NonNull SettingJumpItem typeItem, @NonNull SimpleActionBar simpleTextActionBar) {
    this.rootView = rootView;
    this.rlPrinter = printerItem;
    this.rlTemplate = templateItem;
    this.rlType = typeItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliverPrintSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: there is no parent, so the inflated root is not attached and receives
    // no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliverPrintSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching happens here instead, and a null
    // parent with true throws on addView.
    View root = inflater.inflate(R.layout.activity_deliver_print_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliverPrintSettingBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rl_printer;
      SettingJumpItem printerItem = rootView.findViewById(id);
      if (printerItem == null) {
        break missingId;
      }

      id = R.id.rl_template;
      SettingJumpItem templateItem = rootView.findViewById(id);
      if (templateItem == null) {
        break missingId;
      }

      id = R.id.rl_type;
      SettingJumpItem typeItem = rootView.findViewById(id);
      if (typeItem == null) {
        break missingId;
      }

      // Checked last, so a layout missing both rl_type and simpleTextActionBar reports rl_type,
      // since the first failed lookup breaks out.
      id = R.id.simpleTextActionBar;
      SimpleActionBar simpleTextActionBar = rootView.findViewById(id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityDeliverPrintSettingBinding((LinearLayout) rootView, printerItem,
          templateItem, typeItem, simpleTextActionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
