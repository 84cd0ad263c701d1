/*
 * Inflates or binds the activity_batch_print_label layout and resolves its child views by id into
 * a typed holder. inflate builds the view tree from that resource, optionally adds it to a parent,
 * then passes it to bind, which looks up every required view, wraps the keyboard section in its
 * own ContentKeyboardBinding, and throws a NullPointerException naming the first id it cannot
 * find. The resulting object keeps the root ConstraintLayout plus the image, unit selector, spec
 * view and five text views as final fields.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;
import com.cytatix.operator.widget.selectUnitView.SelectUnitView;
import com.branovo.operator.R;

public final class ActivityBatchPrintLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SelectUnitView selectUnitView;

  @NonNull
  public final OrderPlacingSpecView specView;

  @NonNull
  public final TextView clearQty;

  @NonNull
  public final TextView productAttr;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  /**
   * Called only from bind after every lookup has succeeded, so all arguments are non-null; it
   * keeps the root and the views exposed as public fields.
   */
  private ActivityBatchPrintLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull ImageView image,
      @NonNull ContentKeyboardBinding keyboardView, @NonNull View line,
      @NonNull View lineKeyboard, @NonNull View lineSpec, @NonNull SelectUnitView selectUnitView,
      @NonNull OrderPlacingSpecView specView, @NonNull TextView clearQty,
      @NonNull TextView productAttr, @NonNull TextView save, @NonNull TextView title,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.image = image;
    this.selectUnitView = selectUnitView;
    this.specView = specView;
    this.clearQty = clearQty;
    this.productAttr = productAttr;
    this.save = save;
    this.title = title;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchPrintLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchPrintLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand lets the parent supply layout parameters while
    // attachToParent alone decides attachment; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_batch_print_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchPrintLabelBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.actionBar;
      // findViewById searches rootView and all its descendants, so a view is found wherever it
      // sits in the tree.
      SimpleActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      View keyboardView = rootView.findViewById(id);
      if (keyboardView == null) {
        break missingId;
      }
      // The keyboard section is bound through its own binding class rather than kept as a plain
      // view.
      ContentKeyboardBinding binding_keyboardView = ContentKeyboardBinding.bind(keyboardView);

      // This id is taken from the com.jxccp.ui R class, not the app's, so the layout must use that
      // same id for this lookup to succeed.
      id = com.jxccp.ui.R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_keyboard;
      View lineKeyboard = rootView.findViewById(id);
      if (lineKeyboard == null) {
        break missingId;
      }

      id = R.id.line_spec;
      View lineSpec = rootView.findViewById(id);
      if (lineSpec == null) {
        break missingId;
      }

      id = R.id.select_unit_view;
      SelectUnitView selectUnitView = rootView.findViewById(id);
      if (selectUnitView == null) {
        break missingId;
      }

      id = R.id.spec_view;
      OrderPlacingSpecView specView = rootView.findViewById(id);
      if (specView == null) {
        break missingId;
      }

      id = R.id.tv_clear_qty;
      TextView clearQty = rootView.findViewById(id);
      if (clearQty == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView productAttr = rootView.findViewById(id);
      if (productAttr == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBatchPrintLabelBinding((ConstraintLayout) rootView, actionBar, image,
          binding_keyboardView, line, lineKeyboard, lineSpec, selectUnitView, specView, clearQty,
          productAttr, save, title, total);
    }
    // Reached only by a break; for example, if tv_save is absent, id still holds R.id.tv_save and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
