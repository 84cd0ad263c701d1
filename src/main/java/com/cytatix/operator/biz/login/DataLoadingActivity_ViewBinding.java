/*
 * Looks up the progress bar and the progress label by id into DataLoadingActivity's fields,
 * failing if either is missing or of the wrong type. unbind nulls both fields and throws if it is
 * called a second time, because the first call clears target.
 */
package com.cytatix.operator.biz.login;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class DataLoadingActivity_ViewBinding implements Unbinder {
  private DataLoadingActivity target;

  @UiThread
  public DataLoadingActivity_ViewBinding(DataLoadingActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataLoadingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvProgress = null;
  }
}
