/*
 * Builds a typed view holder for a print-template layout. inflate creates the view tree and
 * delegates to bind, which finds four views by id and stops at the first absent one. A missing
 * view raises NullPointerException carrying its resource name. Otherwise the ConstraintLayout
 * root, the RecyclerView and the two TextViews are stored in final fields. Instances come only
 * through inflate or bind, as the constructor is private.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public final class ActivityDeliverPrintTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView size100x100Text;

  @NonNull
  public final TextView size60x80Text;

  private ActivityDeliverPrintTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listView, @NonNull SimpleActionBar topBar,
      @NonNull TextView size100x100Text, @NonNull TextView size60x80Text) {
    this.rootView = rootView;
    this.listView = listView;
    this.size100x100Text = size100x100Text;
    this.size60x80Text = size60x80Text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliverPrintTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliverPrintTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added here, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_deliver_print_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliverPrintTemplateBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // If list_view and top_bar are found but tv_100_100 is not, id still holds tv_100_100 at the
      // break and the message names it.
      id = R.id.tv_100_100;
      TextView size100x100Text = rootView.findViewById(id);
      if (size100x100Text == null) {
        break missingId;
      }

      id = R.id.tv_60_80;
      TextView size60x80Text = rootView.findViewById(id);
      if (size60x80Text == null) {
        break missingId;
      }

      // The inflated root must be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException.
      return new ActivityDeliverPrintTemplateBinding((ConstraintLayout) rootView, listView, topBar,
          size100x100Text, size60x80Text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
