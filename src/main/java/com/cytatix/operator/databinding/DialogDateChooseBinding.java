/*
 * Wraps the inflated date-choose dialog layout, whose root must be a RelativeLayout, and exposes
 * four of its views as fields. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up nine ids in a fixed order and either builds the binding or throws an exception
 * that names the first id it could not find. The two guidelines, the inner ly_date frame and the
 * two plain views must exist for bind to succeed, but the constructor does not keep them.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.branovo.operator.R;

public final class DialogDateChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout lyDateWrap;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives every view that bind found, including the ones bind only checks for presence. Only
   * root and the four public views are stored, so the others stay reachable only through the view
   * tree.
   */
  private DialogDateChooseBinding(@NonNull RelativeLayout root, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull FrameLayout lyDate,
      @NonNull FrameLayout lyDateWrap, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvTitle, @NonNull View viewInterval, @NonNull View viewLine2) {
    this.root = root;
    this.lyDateWrap = lyDateWrap;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogDateChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout attributes that need a container are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout's own root, which
    // bind expects, rather than the parent. When a parent is given, it still supplies the
    // LayoutParams.
    View root = inflater.inflate(R.layout.dialog_date_choose, parent, false);
    // Attaching is done by hand after inflation, so passing true requires a non-null parent for
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of dialog_date_choose itself, because findViewById searches only it
   * and its descendants. The final cast throws ClassCastException if that root is not a
   * RelativeLayout.
   */
  @NonNull
  public static DialogDateChooseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.guideline_left;
      Guideline guidelineLeft = rootView.findViewById(id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = rootView.findViewById(id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.ly_date;
      FrameLayout lyDate = rootView.findViewById(id);
      if (lyDate == null) {
        break missingId;
      }

      id = R.id.ly_date_wrap;
      FrameLayout lyDateWrap = rootView.findViewById(id);
      if (lyDateWrap == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_interval;
      View viewInterval = rootView.findViewById(id);
      if (viewInterval == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new DialogDateChooseBinding((RelativeLayout) rootView, guidelineLeft, guidelineRight,
          lyDate, lyDateWrap, tvLeft, tvRight, tvTitle, viewInterval, viewLine2);
    }
    // Turns the last id tried into its full resource name. For example, if only tv_left is absent,
    // the first four lookups pass, id holds R.id.tv_left and the message ends with something like
    // <package>:id/tv_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
