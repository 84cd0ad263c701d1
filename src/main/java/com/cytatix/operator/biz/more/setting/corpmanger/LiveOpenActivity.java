/*
 * Screen for opening, trying or renewing the corporation's live service. initViews reads the
 * launch extras and builds the fixed advantage list; initData sets the layout, chooses the buttons
 * and contract hint for the open type, sets up two grids and requests the fee template. The public
 * methods bring results back into the screen: the product list, an order to pay, or a dialog that
 * closes the screen. The product grid and the click handler share productDetails, and the selected
 * entry becomes a one-item service order.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity;
import com.cytatix.operator.data.LocaleManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.pojo.SimpleSelectBean;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.wxapi.WxApiManager;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LiveOpenActivity extends BasePerfectActivity<LiveOpenPresenter> {
  @BindView(R.id.rv_live_advantage)
  RecyclerView rvLiveAdvantage;

  @BindView(R.id.tv_corp_name)
  TextView tvCorpName;

  @BindView(R.id.ll_time)
  LinearLayout llTime;

  @BindView(R.id.tv_live_time)
  TextView tvLiveTime;

  @BindView(R.id.tv_expire_hint)
  TextView tvExpireHint;

  @BindView(R.id.tv_live_introduce)
  TextView tvLiveIntroduce;

  @BindView(R.id.rv_live_product)
  RecyclerView rvLiveProduct;

  @BindView(R.id.tv_contract)
  TextView tvContract;

  @BindView(R.id.tv_live_trial)
  TextView tvLiveTrial;

  @BindView(R.id.tv_live_open)
  TextView tvLiveOpen;

  @BindView(R.id.tv_live_renew)
  TextView tvLiveRenew;

  @Inject
  LiveOpenPresenter presenter;

  /**
   * Fixed labels and icons for the top grid, filled once in initViews.
   */
  private List<SimpleSelectBean> advantageList;
  private LiveProductAdapter productAdapter;
  private Corporation corp;
  /**
   * initViews overwrites this with the bg_open_live extra, which falls back to 0 when absent, so a
   * launch without the extra never sees 51.
   */
  private int openType = 51;
  /**
   * Read from the template_id extra, 0 when absent, and passed unchanged to
   * loadServiceFeeTemplate.
   */
  private long templateId;
  /**
   * The same list instance the product adapter displays, so it is cleared and refilled but never
   * reassigned.
   */
  private List<ServiceFeeTemplate.ProductDetailsBean> productDetails;

  private String getRuleUrl() {
    // The base URL comes from the API manager under the "webview." key, and the rule page path is
    // appended to it.
    String baseUrl = KpApp.getAppComponent().getApiManager().getBaseUrl("webview.");
    return baseUrl + "/live/rule.html";
  }

  private String getArticleUrl() {
    return "https://mp.weixin.qq.com/s/O7Nz5s60HhwOPyXleaDMdA";
  }

  private void onProductSelected(BaseQuickAdapter adapter, View view, int position) {
    // Marks only the tapped position as selected and clears every other entry, making the grid
    // single-choice, and shows the chosen product's content. Example: with three products and
    // position 1, entries 0 and 2 are cleared and entry 1's content is shown.
    for (int i = 0; i < productDetails.size(); i++) {
      if (i == position) {
        productDetails.get(i).select = true;
        tvLiveIntroduce.setText(productDetails.get(i).content);
      } else {
        productDetails.get(i).select = false;
      }
    }
    // A full refresh is used because two cards change appearance at once: the old selection and
    // the new one.
    productAdapter.notifyDataSetChanged();
  }

  private void finishActivity(View view) {
    // Takes a View so it matches the dialog click listener and can be passed as a method reference
    // in showHintDialog.
    activity.finish();
  }

  public void payServiceOrder(long orderId) {
    // If WxApiManager reports the app installed, the order goes through launchTabbarPage;
    // otherwise PayOrderActivity opens with the order id as the order_id extra.
    if (WxApiManager.getInstance().isInstalled()) {
      List<Long> list = new ArrayList<>();
      list.add(KpApp.getAppComponent().getSessionManager().getCurrentCorp().getCorpId());
      list.add(orderId);
      list.add(20000003L);
      // The order corp id, order id, fixed constant is the message format. Reordering the list
      // changes what launchTabbarPage() receives.
      String message = KpApp.getAppComponent().getDataManager().getCorporationManager().encodeLongList(list);
      WxApiManager.getInstance().launchTabbarPage(message);
    } else {
      Intent intent = new Intent(activity, PayOrderActivity.class);
      intent.putExtra("order_id", orderId);
      startActivity(intent);
    }
    // Both branches finish this screen once payment has been started.
    activity.finish();
  }

  public void setProductDetails(ServiceFeeTemplate feeTemplate) {
    // Each content string is reformatted: its first character becomes a bullet and every later
    // bullet starts a new line. Example: "·a·b" becomes "a·b" after substring(1), then "a\n·b",
    // then "·a\n·b". An empty content makes substring(1) throw.
    for (ServiceFeeTemplate.ProductDetailsBean bean : feeTemplate.productDetails) {
      bean.content = "·" + bean.content.substring(1).replace("·", "\n·");
      // Entries flagged 1 start selected and have their content shown; if several carry the flag,
      // all of them are selected, the last one's text stays visible, and ordering uses the first.
      if (bean.flag == 1) {
        bean.select = true;
        tvLiveIntroduce.setText(bean.content);
      }
    }
    // Clearing and refilling keeps the list object the adapter holds; the beans added are the ones
    // just edited above.
    productDetails.clear();
    productDetails.addAll(feeTemplate.productDetails);
    productAdapter.notifyDataSetChanged();
  }

  public void showTrialSuccessDialog() {
    TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
    builder.setContent(getString(R.string.live_trial_success_hint));
    builder.setConfirmText(getString(R.string.look_guide));
    TwoButtonDialog dialog = builder.build(activity);
    // Not cancelable, so only the buttons close it; both finish the screen, and confirm first
    // opens the course article.
    dialog.setCancelable(false);
    dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
      @Override
      public void onCancel(View v) {
        activity.finish();
      }

      @Override
      public void onConfirm(View v) {
        LiveRoleWebViewActivity.open(activity,getArticleUrl(),getString(R.string.live_course_title),true);
        activity.finish();
      }
    });
    dialog.show();
  }

  @Override
  protected LiveOpenPresenter createPresenter() {
    // Returns the field filled by injection, so needsInjection must stay true or this returns
    // null.
    return presenter;
  }

  @Override
  public boolean needsInjection() {
    return true;
  }

  public void showHintDialog(String hint) {
    OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
    builder.setTitleText(hint);
    builder.setBottomText(getString(R.string.iknow));
    OneButtonDialog dialog = builder.build(activity);
    // Non-cancelable; its only button finishes the screen through finishActivity.
    dialog.setCancelable(false);
    dialog.setClickListener(this::finishActivity);
    dialog.show();
  }

  @OnClick({R.id.tv_contract, R.id.tv_live_trial, R.id.tv_live_open, R.id.tv_live_renew})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_contract:
        // The contract text opens the rule page in LiveRoleWebViewActivity.
        LiveRoleWebViewActivity.open(activity, getRuleUrl(), getString(R.string.live_role_title), true);
        break;
      case R.id.tv_live_trial:
        // Trial builds no order here; it only calls confirmOpen.
        presenter.confirmOpen();
        break;
      case R.id.tv_live_open:
      case R.id.tv_live_renew:
        // Open and renew share this path: the first selected product is used, and nothing happens
        // if none is selected, for example before the template has loaded.
        ServiceFeeTemplate.ProductDetailsBean detailsBean = null;
        for (ServiceFeeTemplate.ProductDetailsBean productsBean : productDetails) {
          if (productsBean.select) {
            detailsBean = productsBean;
            break;
          }
        }
        if (detailsBean == null) {
          return;
        }
        // The order's phone comes from the stored corporation's admin account, while the corp id
        // and name come from the session's current corp.
        String adminPhone = KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporation().getAdminAccount();

        AddServiceOrderReq req = new AddServiceOrderReq();
        req.corpId = KpApp.getAppComponent().getSessionManager().getCurrentCorp().getCorpId();
        req.corpName = KpApp.getAppComponent().getSessionManager().getCurrentCorp().getCorpName();
        // The order sequence is a new local id generated for ModelType.PORT.
        req.sequence = LocalManager.getInstance().generateId(ModelType.PORT);
        req.staffId = KpApp.getAppComponent().getSessionManager().getCurrentStaff().staffId;
        req.corpPhone = adminPhone;
        req.staffName = KpApp.getAppComponent().getSessionManager().getCurrentStaff().staffName;
        req.templteId = detailsBean.templateId;
        // Actual and total amount both equal the product price, and the order holds this one
        // product with quantity 1.
        req.factAmount = req.totalAmount = detailsBean.productPrice;
        req.products = new ArrayList<>();
        AddServiceOrderReq.ProductsBean productsBean = new AddServiceOrderReq.ProductsBean();
        productsBean.productId = detailsBean.productId;
        productsBean.productName = detailsBean.productName;
        productsBean.productPrice = detailsBean.productPrice;
        productsBean.templteDetailId = detailsBean.detailId;
        productsBean.serviceType = detailsBean.serviceExecType;
        productsBean.quantity = 1;
        req.products.add(productsBean);
        presenter.createServiceOrder(req);
    }
  }

  @Override
  protected void initViews() {
    super.initViews();
    // Missing extras default to 0, which selects the plain open branch in initData and template id
    // 0.
    openType = getIntent().getIntExtra("bg_open_live", 0);
    templateId = getIntent().getLongExtra("template_id", 0);
    corp = KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporation();
    productDetails = new ArrayList<>();
    advantageList = new ArrayList<>();
    // Each bean pairs a label with a mipmap resource id boxed as a Long, which
    // LiveAdvantageAdapter reads back as the icon.
    advantageList.add(new SimpleSelectBean(getString(R.string.conn_cloud), Long.valueOf(R.mipmap.ic_conn_cloud), false));
    advantageList.add(new SimpleSelectBean(getString(R.string.sync_data), Long.valueOf(R.mipmap.ic_sync_data), false));
    advantageList.add(new SimpleSelectBean(getString(R.string.we_chat_look), Long.valueOf(R.mipmap.ic_we_chat_look), false));
    advantageList.add(new SimpleSelectBean(getString(R.string.traffic_referral), Long.valueOf(R.mipmap.ic_traffic_referral), false));
    advantageList.add(new SimpleSelectBean(getString(R.string.auth_setting), Long.valueOf(R.mipmap.ic_auth_setting), false));
    advantageList.add(new SimpleSelectBean(getString(R.string.shielding_counterparts), Long.valueOf(R.mipmap.ic_shielding_counterparts), false));
    advantageList.add(new SimpleSelectBean(getString(R.string.people_coach), Long.valueOf(R.mipmap.ic_people_coach), false));
    advantageList.add(new SimpleSelectBean(getString(R.string.buy_now_use_now), Long.valueOf(R.mipmap.ic_buy_now_use_now), false));
  }

  @Override
  protected void initListeners() {
    super.initListeners();
    // productAdapter is created in initData, so this must run after initData or the call fails on
    // null.
    productAdapter.setOnItemClickListener((adapter, view, position) -> onProductSelected(adapter, view, position));
  }

  @Override
  protected void initData() {
    setContentView(R.layout.activity_live_open);
    tvCorpName.setText(corp.corpName);
    String hintString;
    // 53: renew an existing live service, 52: open with trial offered, otherwise open only
    if (openType == 53) {
      llTime.setVisibility(View.VISIBLE);
      tvLiveTime.setText(String.format(getString(R.string.live_valid_time_format), DateUtil.formatTime(corp.liveExpireTime, "yyyy-MM-dd HH:mm")));
      // Current time in milliseconds is compared with liveExpireTime, so the expired hint shows
      // only once that instant has passed; an expiry exactly equal to now still counts as valid.
      if (LocaleManager.getInstance().getCurrentCalendar().getTime().getTime() > corp.liveExpireTime) {
        tvExpireHint.setVisibility(View.VISIBLE);
      } else {
        tvExpireHint.setVisibility(View.GONE);
      }
      tvLiveTrial.setVisibility(View.GONE);
      tvLiveOpen.setVisibility(View.GONE);
      tvLiveRenew.setVisibility(View.VISIBLE);
      // Grey hint text followed by a blue contract label, turned into styled text below by
      // Html.fromHtml; the two open branches use the same hint string.
      hintString = "<font color=\"#7f7f7f\">" + getString(R.string.live_contract_renew_hint) + "</font>"
          + "<font color=\"#0082FF\">" + getString(R.string.live_contract) + "</font>";
    } else if (openType == 52) {
      // The trial branch shows both the trial and open buttons.
      llTime.setVisibility(View.GONE);
      tvLiveTrial.setVisibility(View.VISIBLE);
      tvLiveOpen.setVisibility(View.VISIBLE);
      tvLiveRenew.setVisibility(View.GONE);
      hintString = "<font color=\"#7f7f7f\">" + getString(R.string.live_contract_open_hint) + "</font>"
          + "<font color=\"#0082FF\">" + getString(R.string.live_contract) + "</font>";
    } else {
      // Any other value, 0 included, shows only the open button.
      llTime.setVisibility(View.GONE);
      tvLiveTrial.setVisibility(View.GONE);
      tvLiveOpen.setVisibility(View.VISIBLE);
      tvLiveRenew.setVisibility(View.GONE);
      hintString = "<font color=\"#7f7f7f\">" + getString(R.string.live_contract_open_hint) + "</font>"
          + "<font color=\"#0082FF\">" + getString(R.string.live_contract) + "</font>";
    }
    tvContract.setText(Html.fromHtml(hintString));
    LiveAdvantageAdapter advantageAdapter = new LiveAdvantageAdapter(R.layout.item_of_live_advantage, advantageList);
    // Four columns for the eight advantage items; the decoration is given the same span count so
    // its spacing matches the grid.
    GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
    rvLiveAdvantage.setLayoutManager(layoutManager);
    rvLiveAdvantage.setHasFixedSize(true);
    rvLiveAdvantage.setItemAnimator(new DefaultItemAnimator());
    rvLiveAdvantage.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_25), 0, 4));
    rvLiveAdvantage.setAdapter(advantageAdapter);
    // The adapter wraps productDetails itself, which is still empty here and is filled later by
    // setProductDetails.
    productAdapter = new LiveProductAdapter(R.layout.item_of_live_product, productDetails);
    layoutManager = new GridLayoutManager(activity, 3);
    rvLiveProduct.setLayoutManager(layoutManager);
    rvLiveProduct.setHasFixedSize(true);
    rvLiveProduct.setItemAnimator(new DefaultItemAnimator());
    rvLiveProduct.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_15), 0, 3));
    rvLiveProduct.setAdapter(productAdapter);
    // Requested last, after productAdapter exists, because setProductDetails notifies that
    // adapter.
    presenter.loadServiceFeeTemplate(templateId);
  }
}
