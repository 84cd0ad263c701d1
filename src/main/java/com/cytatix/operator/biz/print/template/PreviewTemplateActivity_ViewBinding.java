/*
 * Binds the action bar, the WebView and the loading view of PreviewTemplateActivity by id, and
 * nulls them on unbind. After unbind, webView is null, which the bridge render methods check
 * before use. A second unbind throws.
 */
package com.cytatix.operator.biz.print.template;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class PreviewTemplateActivity_ViewBinding implements Unbinder {
  private PreviewTemplateActivity target;

  @UiThread
  public PreviewTemplateActivity_ViewBinding(PreviewTemplateActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source,  R.id.simple_actionbar, "field 'actionBar'", SimpleActionBar.class);
    target.webView = Utils.findRequiredViewAsType(source,  R.id.web_view, "field 'webView'", WebView.class);
    // The loading view is bound as a plain View without a type check; the activity only toggles
    // its visibility.
    target.loadingView = Utils.findRequiredView(source,  R.id.pb, "field 'loadingView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewTemplateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.webView = null;
    target.loadingView = null;
  }
}
