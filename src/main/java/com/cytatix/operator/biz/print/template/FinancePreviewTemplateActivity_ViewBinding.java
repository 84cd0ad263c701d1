/*
 * Fills the preview activity's view fields from a root view and sends clicks on the save and share
 * buttons to onViewClicked; unbind clears the fields and both listeners. The two clickable views
 * are kept in fields only so unbind can detach their listeners.
 */
package com.cytatix.operator.biz.print.template;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class FinancePreviewTemplateActivity_ViewBinding implements Unbinder {
  private FinancePreviewTemplateActivity target;

  private View viewSaveAlbum;

  private View viewToWechat;

  @UiThread
  public FinancePreviewTemplateActivity_ViewBinding(FinancePreviewTemplateActivity target,
      View source) {
    this.target = target;

    // This local is reused for both button lookups before each view is stored in its own field.
    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.simple_actionbar, "field 'actionBar'", SimpleActionBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.pb, "field 'loadingView'");
    target.ivCorpLogo = Utils.findRequiredViewAsType(source, R.id.iv_corp_logo, "field 'ivCorpLogo'", ImageView.class);
    target.invisibleWebView = Utils.findRequiredViewAsType(source, R.id.web_invisible, "field 'invisibleWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ll_save_album, "method 'onViewClicked'");
    viewSaveAlbum = view;
    // DebouncingOnClickListener drops further clicks until the next frame, so a fast double tap
    // does not start two saves or shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_wechat, "method 'onViewClicked'");
    viewToWechat = view;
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
    FinancePreviewTemplateActivity target = this.target;
    // Clearing the target first means a second unbind call is caught here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.webView = null;
    target.loadingView = null;
    target.ivCorpLogo = null;
    target.invisibleWebView = null;

    // The listeners are removed so the buttons no longer refer to the activity through the
    // listener callbacks.
    viewSaveAlbum.setOnClickListener(null);
    viewSaveAlbum = null;
    viewToWechat.setOnClickListener(null);
    viewToWechat = null;
  }
}
