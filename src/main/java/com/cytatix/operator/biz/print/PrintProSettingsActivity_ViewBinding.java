/*
 * Binds PrintProSettingsActivity's action bar and compat-mode switch and wires the restart row to
 * onViewClicked. It clears all three on unbind.
 */
package com.cytatix.operator.biz.print;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class PrintProSettingsActivity_ViewBinding implements Unbinder {
  private PrintProSettingsActivity target;

  private View viewRestartPrintService;

  @UiThread
  public PrintProSettingsActivity_ViewBinding(PrintProSettingsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing from the layout or is of another type.
    target.simpleTextActionBar = Utils.findRequiredViewAsType(source, R.id.simpleTextActionBar, "field 'simpleTextActionBar'", SimpleActionBar.class);
    target.switchCompatMode = Utils.findRequiredViewAsType(source, R.id.switch_compat_mode, "field 'switchCompatMode'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.rl_restart_print_service, "method 'onViewClicked'");
    viewRestartPrintService = view;
    // The debounced listener drops a rapid second tap, so one press causes one unbind and one
    // scheduled rebind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintProSettingsActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTextActionBar = null;
    target.switchCompatMode = null;

    // The listener is detached so the row no longer holds a reference to the activity.
    viewRestartPrintService.setOnClickListener(null);
    viewRestartPrintService = null;
  }
}
