/*
 * Wires StoreCodeBindActivity to its layout with ButterKnife. The constructor assigns the seven
 * view fields by id and type. Clicks on the bind text, the handler row and the entry page row go
 * to onViewClicked, each through a debouncing listener so a quick double tap does not start two
 * requests. The three clickable views are kept so unbind can detach their listeners. unbind also
 * nulls the activity's fields and can run only once.
 */
package com.cytatix.operator.biz.more.setting.storecodebind;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class StoreCodeBindActivity_ViewBinding implements Unbinder {

  private StoreCodeBindActivity target;
  private View tvBindView;
  private View handlerPersonView;
  private View enterPageView;

  @UiThread
  public StoreCodeBindActivity_ViewBinding(StoreCodeBindActivity target, View source) {
    this.target = target;

    target.tvStoreCodeSpec = Utils.findRequiredViewAsType(source, R.id.tv_store_code_spec,
        "field 'tvStoreCodeSpec'", TextView.class);
    target.tvStoreCodeNumberUnit = Utils.findRequiredViewAsType(source, R.id.tv_store_code_number_unit,
        "field 'tvStoreCodeNumberUnit'", TextView.class);
    target.tvHandlerPerson = Utils.findRequiredViewAsType(source, R.id.tv_handler_person,
        "field 'tvHandlerPerson'", TextView.class);
    target.tvStoreCodeNumberHint = Utils.findRequiredViewAsType(source, R.id.tv_store_code_number_hint,
        "field 'tvStoreCodeNumberHint'", TextView.class);
    // tv_bind is both a field and a click target. It is looked up once as a plain View, cast for
    // the field, and kept for the listener.
    View view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onViewClicked'");
    target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
    tvBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The activity only reads ivCode and tvEnterPage, so neither gets a listener.
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvEnterPage = Utils.findRequiredViewAsType(source, R.id.tv_enter_page, "field 'tvEnterPage'",
        TextView.class);
    handlerPersonView = Utils.findRequiredView(source, R.id.rl_handler_person, "method 'onViewClicked'");
    handlerPersonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    enterPageView = Utils.findRequiredView(source, R.id.rl_enter_page, "method 'onViewClicked'");
    enterPageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCodeBindActivity target = this.target;
    // A null target means unbind already ran. Clearing target before the fields makes any repeat
    // call throw rather than touch released views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvStoreCodeSpec = null;
    target.tvStoreCodeNumberUnit = null;
    target.tvHandlerPerson = null;
    target.tvStoreCodeNumberHint = null;
    target.tvBind = null;
    target.ivCode = null;
    target.tvEnterPage = null;

    tvBindView.setOnClickListener(null);
    tvBindView = null;
    handlerPersonView.setOnClickListener(null);
    handlerPersonView = null;
    enterPageView.setOnClickListener(null);
    enterPageView = null;
  }
}
