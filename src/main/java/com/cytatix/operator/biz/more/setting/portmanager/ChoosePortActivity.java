/*
 * Lets the user pick which existing ports to renew and places one renewal order for them, charging
 * for at most renewMaxPortNumber ports. It runs either in a normal session or from the login flow.
 * start passes staff and corporation as serialized bytes, and their presence sets fromLoginFlow.
 * That flag decides whether leaving, cancelling or paying also logs the corporation out and
 * returns to ChooseLoginActivity. initData builds the list and asks the presenter for the
 * template, setTemplate and setPorts fill productDetail and ports, and every selection change goes
 * through refreshTotal. refreshTotal keeps the total, the count, the select-all icon and the
 * submit button in step.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.LongListCodec;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.wxapi.WxApiManager;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChoosePortActivity extends BasePerfectActivity<ChoosePortPresenter> {

    @Inject
    ChoosePortPresenter presenter;

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money_symbol)
    TextView tvMoneySymbol;
    @BindView(R.id.tv_money_bottom_symbol)
    TextView tvMoneyBottomSymbol;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_port_number)
    TextView tvPortNumber;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.rv_port)
    RecyclerView rvPort;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_chosen)
    TextView tvChosen;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    //   最大续费端口数
    private int renewMaxPortNumber;

    private ChoosePortAdapter adapter;
    /**
     * The adapter holds this same list instance, so setPorts changes it in place rather than
     * replacing it. Each Port's choose flag holds its selection state.
     */
    private List<Port> ports;
    private int decimalPlaces;
    private long templateId;
    private ServiceFeeTemplate.ProductDetailsBean productDetail;
    /**
     * True when a staff was passed through start. Staff and corporation then come from the intent
     * instead of the session, and leaving the screen logs the corporation out.
     */
    private boolean fromLoginFlow;
    private Staff staff;
    private Corporation corporation;

    /**
     * Staff and corporation are both optional. Passing a non-null staff puts the screen into the
     * login flow, and corporation should go with it, because initViews reads the corporation extra
     * only in that case.
     */
    public static void start(Context context, long templateId, int renewMaxPortNumber, Staff staff, Corporation corporation) {
        Intent intent = new Intent(context, ChoosePortActivity.class);
        intent.putExtra("template_id", templateId);
        intent.putExtra("renew_max_port_number", renewMaxPortNumber);

        if (staff != null) {
            byte[] data = SerializeUtil.serialize(staff);
            intent.putExtra("staff", data);
        }

        if (corporation != null) {
            byte[] data = SerializeUtil.serialize(corporation);
            intent.putExtra("corporation", data);
        }
        context.startActivity(intent);
    }

    @Override
    protected ChoosePortPresenter createPresenter() {
        return presenter;
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();

        decimalPlaces = 2;
        templateId = getIntent().getLongExtra("template_id", 0L);
        renewMaxPortNumber = getIntent().getIntExtra("renew_max_port_number", 0);
        ports = new ArrayList<>();

        // When the staff extra deserializes to null, the session's current staff and corporation
        // are used instead.
        Object ob = SerializeUtil.deserialize(getIntent().getByteArrayExtra("staff"));
        if (ob != null) {
            fromLoginFlow = true;
            staff = (Staff) ob;
            corporation = (Corporation) SerializeUtil.deserialize(getIntent().getByteArrayExtra("corporation"));
        } else {
            staff = KpApp.getAppComponent().getSessionManager().getCurrentStaff();
            corporation = KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporation();
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        // adapter is created in initData, so this relies on initData having run before
        // initListeners.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onPortChildClick(adapter, view, position);
        });
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_choose_port);

        tvMoneySymbol.setText(LocaleUtils.getYenSymbol());
        tvMoneyBottomSymbol.setText(LocaleUtils.getYenSymbol());

        // A count of 0 and a total of 0 are shown until ports arrive and refreshTotal recomputes
        // them.
        tvPortNumber.setText(String.format(getString(R.string.renew_port_number_format), 0));
        tvTotalMoney.setText(String.valueOf(0));
        // The hint string takes the cap in all three of its slots.
        tvDesc.setText(getString(R.string.renew_port_discount_hint, renewMaxPortNumber, renewMaxPortNumber, renewMaxPortNumber));
        adapter = new ChoosePortAdapter(R.layout.item_of_choose_port, ports);
        rvPort.setLayoutManager(new LinearLayoutManager(activity));
        rvPort.setHasFixedSize(true);
        rvPort.setItemAnimator(new DefaultItemAnimator());
        rvPort.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_padding_15dp, true));
        rvPort.setAdapter(adapter);

        presenter.loadTemplate(templateId);
    }

    @OnClick({R.id.iv_choose, R.id.tv_chosen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_choose:
                // Select-all does nothing on an empty list. Otherwise it flips its icon, copies
                // the new state to every port, redraws the whole list and recomputes the total.
                if (ports.size() == 0) {
                    return;
                }
                ivChoose.setSelected(!ivChoose.isSelected());
                for (Port port : ports) {
                    port.choose = ivChoose.isSelected();
                }
                adapter.notifyDataSetChanged();
                refreshTotal();
                break;
            case R.id.tv_chosen:

                AddServiceOrderReq req = new AddServiceOrderReq();
                req.corpId = corporation.corpId;
                req.corpName = corporation.corpName;
                req.sequence = LocalManager.getInstance().generateId(ModelType.PORT);
                req.staffId = staff.staffId;
                req.corpPhone = corporation.getAdminAccount();
                req.staffName = staff.staffName;
                req.templteId = productDetail.templateId;
                // createType is 1 for an order placed from the login flow and 0 otherwise.
                req.createType = fromLoginFlow ? 1 : 0;

                req.products = new ArrayList<>();
                AddServiceOrderReq.ProductsBean productsBean = new AddServiceOrderReq.ProductsBean();

                productsBean.productId = productDetail.productId;
                productsBean.productName = productDetail.productName;
                productsBean.productPrice = productDetail.productPrice;
                productsBean.templteDetailId = productDetail.detailId;
                productsBean.serviceType = productDetail.serviceExecType;
                productsBean.portIds = new ArrayList<>();
                // Only ports flagged choose are sent, and their count becomes the quantity.
                for (Port port : ports) {
                    if (port.choose) {
                        productsBean.portIds.add(port.portId);
                    }
                }
                productsBean.quantity = productsBean.portIds.size();
                // The amount is the price times the smaller of the quantity and the cap. With a
                // price of 100 and a cap of 3, choosing 2 ports gives 200 and choosing 5 gives
                // 300. refreshTotal uses the same rule for the total shown.
                if (productsBean.quantity >= renewMaxPortNumber) {
                    req.totalAmount = DoubleUtil.round(productDetail.productPrice * renewMaxPortNumber, decimalPlaces);
                } else {
                    req.totalAmount = DoubleUtil.round(productDetail.productPrice * productsBean.quantity, decimalPlaces);
                }

                req.factAmount = req.totalAmount;
                req.products.add(productsBean);
                presenter.submitOrder(req);
                break;
            default:
                break;
        }
    }

    public void setTemplate(ServiceFeeTemplate template) {
        // A template with no product details closes the screen; otherwise only the first detail is
        // used.
        if (template.productDetails == null || template.productDetails.isEmpty()) {
            // 模板为空，则直接退出此页面
            activity.finish();
        } else {
            productDetail = template.productDetails.get(0);
            tvMoney.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(productDetail.productPrice), decimalPlaces));
        }
    }

    public void setPorts(List<Port> ports) {
        // The new ports are copied into the existing list so the adapter, which holds that same
        // list, sees them.
        this.ports.clear();
        this.ports.addAll(ports);
        adapter.notifyDataSetChanged();
        refreshTotal();

        // The empty image shows only when no ports were returned. INVISIBLE keeps the image's
        // layout space.
        ivEmpty.setVisibility(this.ports.isEmpty() ? View.VISIBLE : View.INVISIBLE);
    }

    public void onOrderCreated(long orderId) {
        // On the installed path, the corp id, the order id and the fixed value 20000003 are
        // encoded with LongListCodec and passed to launchTabbarPage. In the login flow the logout
        // then runs on the main thread after 500 ms, instead of the screen finishing right away.
        if (WxApiManager.getInstance().isInstalled()) {
            List<Long> data = new ArrayList<>();
            data.add(corporation.corpId);
            data.add(orderId);
            data.add(20000003L);

            String str = LongListCodec.encodeLongList(data);
            WxApiManager.getInstance().launchTabbarPage(str);

            if (fromLoginFlow) {
                EventDispatcher.getInstance().scheduleMainDelayed(() -> {
                    logoutToLogin();
                }, 500L);

            } else {
                finish();
            }
        } else {
            if (fromLoginFlow) {
                // 跳转到登录首页
                Intent intent = new Intent(activity, ChooseLoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            Intent intent = new Intent(activity, PayOrderActivity.class);
            intent.putExtra("order_id", orderId);
            intent.putExtra("from_type", fromLoginFlow);
            startActivity(intent);
            finish();
        }
    }

    private void logoutToLogin() {
        // Logs the corporation out, restarts the task at ChooseLoginActivity and closes this
        // screen.
        SessionManager.getInstance().logoutCorporation();
        Intent intent = new Intent(activity, ChooseLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void onPortChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_choose) {
            // Only a click on the row's check icon toggles its selection. The "renew" payload is
            // passed with the change notification so the adapter can update that row without a
            // full rebind.
            ports.get(position).choose = !ports.get(position).choose;
            this.adapter.notifyItemChanged(position, "renew");
            refreshTotal();
        }
    }

    private void refreshTotal() {
        int count = 0;
        for (Port port : ports) {
            if (port.choose) {
                count++;
            }
        }

        // Select-all shows as selected only when every port is chosen. An empty list also counts
        // as all chosen, since 0 equals 0.
        ivChoose.setSelected(count == ports.size());

        double money;
        // Ports chosen beyond the cap add nothing: with a price of 50, a cap of 2 and 4 ports
        // chosen, the total is 100.
        if (count >= renewMaxPortNumber) {
            money = productDetail.productPrice * renewMaxPortNumber;
        } else {
            money = productDetail.productPrice * count;
        }

        tvTotalMoney.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(money), decimalPlaces));
        tvPortNumber.setText(String.format(getString(R.string.renew_port_number_format), count));
        // Submit is enabled only while at least one port is chosen.
        tvChosen.setEnabled(count > 0);
    }

    /**
     * The dialog cannot be cancelled, so its button is the only way out. Confirming finishes the
     * screen, and in the login flow logs the corporation out first.
     */
    public void showMessageDialog(String msg) {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(msg);
        builder.setBottomText(getString(R.string.iknow));
        OneButtonDialog dialog = builder.build(activity);
        dialog.setCancelable(false);
        dialog.setClickListener(view -> {
            onExitConfirmed(view);
        });
        dialog.show();
    }

    private void onExitConfirmed(View view) {
        if (fromLoginFlow) {
            SessionManager.getInstance().logoutCorporation();
            Intent intent = new Intent(activity, ChooseLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back does not call the superclass; it follows the dialog's exit path instead. In the
        // login flow it logs out and starts a fresh login task, then it finishes this screen.
        if (fromLoginFlow) {
            SessionManager.getInstance().logoutCorporation();
            Intent intent = new Intent(activity, ChooseLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }
}
