/*
 * Screen that lists customer tags, lets the user add, edit and delete them, and turns the tag
 * feature on or off through the 8 bit of the corporation's customerFlag. initViews reads the
 * CorporationSetting from the "corporation" intent extra, and initData builds the adapter that
 * initListeners then wires up. User actions go to CustomerTagPresenter, and its results come back
 * through the CustomerTagView methods, which redraw the list, the switch and the add button. Flag
 * changes are made on a deep copy, so corporationSetting keeps the last saved state until the
 * presenter reports success.
 */
package com.cytatix.operator.biz.more.setting.customersetting;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.CustomerTagUseRes;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.AddOrUpdateCustomerTagDialog;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CustomerTagActivity extends BasePerfectActivity<CustomerTagPresenter> implements CustomerTagView {
    @BindView(R.id.top_bar)
    SimpleActionBar topBar;
    @BindView(R.id.sc_customer_tag)
    SwitchCompat scCustomerTag;
    @BindView(R.id.rv_customer_tag)
    RecyclerView rvCustomerTag;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Last saved corporation settings. The switch, the add button and the adapter's editable state
     * are each derived from customerFlag & 8.
     */
    private CorporationSetting corporationSetting;
    /**
     * Backing list shared with the adapter. showTags refills it in place, so the adapter keeps the
     * same instance.
     */
    private List<CustomerTag> tagList;
    private CustomerTagAdapter adapter;
    private Handler handler;
    /**
     * Calls ViewUtils.showKeyboard on the name field of the current add/edit dialog. It runs 200
     * ms after a dialog is shown, and it checks for null because addOrUpdateDialog may have been
     * replaced or cleared by then.
     */
    private Runnable hideKeyboardTask = new Runnable() {
        @Override
        public void run() {
            if (addOrUpdateDialog != null && addOrUpdateDialog.getNameEdit() != null) {
                ViewUtils.showKeyboard(addOrUpdateDialog.getNameEdit());
            }
        }
    };
    /**
     * The add/edit dialog most recently opened. Each edit or add replaces it. The price picker
     * callback writes into it, and showTags dismisses it.
     */
    private AddOrUpdateCustomerTagDialog addOrUpdateDialog;

    /**
     * Offers only price types whose priceTypeStatus is true. The one whose priceTypeId equals id
     * is marked selected and the others are cleared. For example, with enabled ids 1, 2 and 3 and
     * id 2, only the second entry is selected.
     */
    private void showPriceTypeDialog(long id) {
        List<ProductSetting.PriceType> priceTypeList = new ArrayList<>();
        List<ProductSetting.PriceType> list = KpApp.getAppComponent().getDataManager().getCorporationManager().getProductSetting().priceTypeList;
        for (int i = 0; i < list.size(); i++) {
            ProductSetting.PriceType priceType = list.get(i);
            if (priceType.priceTypeStatus) {
                if (priceType.priceTypeId == id) {
                    priceType.setSelected(true);
                } else {
                    priceType.setSelected(false);
                }
                priceTypeList.add(priceType);
            }
        }

        BottomListDialog<ProductSetting.PriceType> dialog =
                new BottomListDialog<>(activity, priceTypeList, getString(R.string.choose_quote_price),
                        R.style.BottomDialog);
        dialog.setOnSelectListener((position, item) -> onPriceTypeSelected(priceTypeList, position, item));
        dialog.show();
    }

    /**
     * position indexes the filtered priceTypeList built in showPriceTypeDialog, not the full
     * product-setting list. The chosen type goes into the open add/edit dialog if there is one.
     */
    private void onPriceTypeSelected(List<ProductSetting.PriceType> priceTypeList, int position,
                                     ProductSetting.PriceType item) {
        if (addOrUpdateDialog != null) {
            addOrUpdateDialog.setPriceType(priceTypeList.get(position));
        }
    }

    /**
     * Returns early when the switch already matches the saved flag. This is the case when
     * refreshCustomerFlag calls setChecked to restore the switch, so restoring it does not start
     * another request.
     */
    private void onSwitchChanged(CompoundButton compoundButton, boolean b) {
        if (b && (corporationSetting.customerFlag & 8L) != 0
                || !b && (corporationSetting.customerFlag & 8L) == 0) {
            return;
        }

        // Edits a deep copy so corporationSetting stays at the saved value, and
        // refreshCustomerFlag can reset the switch from it if the change fails or is refused.
        // Example: customerFlag 5 becomes 5 | 8 = 13 when turning on, and 13 & ~8 = 5 when turning
        // off.
        CorporationSetting setting = SerializeUtil.deepCopy(corporationSetting);
        if (b) {
            setting.customerFlag = (int) (setting.customerFlag | 8L);
            presenter.updateCorporationSetting(setting);
        } else {
            setting.customerFlag = (int) (setting.customerFlag & ~8L);
            // Turning off is not sent directly. The presenter first counts usage, then either
            // refuses or asks for confirmation.
            presenter.checkBeforeCloseCustomerTag(setting);
        }
    }

    private void onAddTagClick(View view) {
        presenter.checkBeforeAddTag();
    }

    /**
     * Edit opens the dialog on the tag at this position. Delete first fetches the tag's usage so
     * that the confirmation can describe it.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_edit:
                addOrUpdateDialog = new AddOrUpdateCustomerTagDialog(activity, tagList.get(position));
                addOrUpdateDialog.setActionListener(new AddOrUpdateCustomerTagDialog.TagActionListener() {
                    @Override
                    public void onTagSaved(CustomerTag customerTag) {
                        presenter.saveTag(customerTag);
                    }

                    @Override
                    public void onPriceTypeRequested(long priceTypeId) {
                        showPriceTypeDialog(priceTypeId);
                    }
                });
                addOrUpdateDialog.show();

                // The keyboard task runs after the dialog has been shown. releaseResources cancels
                // it if it is still pending.
                handler.postDelayed(hideKeyboardTask, 200);
                break;

            case R.id.tv_delete:
                CustomerTag customerTag = tagList.get(position);
                presenter.loadTagUsage(customerTag);
                break;

            default:
                break;
        }
    }

    /**
     * Called by the presenter once the add check returns no message. The new tag takes the first
     * enabled price type as its default. If no type is enabled, its price fields keep
     * CustomerTag's defaults.
     */
    @Override
    public void showAddTagDialog() {
        CustomerTag customerTag = new CustomerTag();
        List<ProductSetting.PriceType> list = KpApp.getAppComponent().getDataManager().getCorporationManager().getProductSetting().priceTypeList;
        for (int i = 0; i < list.size(); i++) {
            ProductSetting.PriceType priceType = list.get(i);
            if (priceType.priceTypeStatus) {
                customerTag.priceTypeName = priceType.priceTypeName;
                customerTag.priceIndex = priceType.index;
                customerTag.priceTypeId = priceType.priceTypeId;
                break;
            }
        }

        addOrUpdateDialog = new AddOrUpdateCustomerTagDialog(activity, customerTag);
        addOrUpdateDialog.setActionListener(new AddOrUpdateCustomerTagDialog.TagActionListener() {
            @Override
            public void onTagSaved(CustomerTag customerTag) {
                presenter.saveTag(customerTag);
            }

            @Override
            public void onPriceTypeRequested(long priceTypeId) {
                showPriceTypeDialog(priceTypeId);
            }
        });
        addOrUpdateDialog.show();

        handler.postDelayed(hideKeyboardTask, 200);
    }

    /**
     * Returns the presenter injected into tagPresenter, so injection must have happened before the
     * base class asks for a presenter.
     */
    @Override
    protected CustomerTagPresenter createPresenter() {
        return tagPresenter;
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The settings arrive as a serialized byte array under "corporation". Every later flag
        // check dereferences the result.
        corporationSetting = (CorporationSetting) SerializeUtil.deserialize(getIntent().getByteArrayExtra("corporation"));
        tagList = new ArrayList<>();

        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Uses adapter, which initData creates, so initData must have run before this.
     */
    @Override
    protected void initListeners() {
        super.initListeners();

        // 监听总开关
        scCustomerTag.setOnCheckedChangeListener((compoundButton, b) -> onSwitchChanged(compoundButton, b));
        topBar.getRightRelativeLayout().setOnClickListener(view -> onAddTagClick(view));
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_customer_tag);
        // The switch, the add button and the adapter's editable state all start from the saved
        // flag. With the flag off, rows are not editable and the add button is hidden.
        boolean checked = (corporationSetting.customerFlag & 8L) != 0;
        scCustomerTag.setChecked(checked);
        topBar.getRightRelativeLayout().setVisibility(checked ? View.VISIBLE : View.GONE);

        adapter = new CustomerTagAdapter(R.layout.item_of_customer_tag, tagList, checked);
        rvCustomerTag.setLayoutManager(new LinearLayoutManager(activity));
        rvCustomerTag.setHasFixedSize(true);
        rvCustomerTag.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        rvCustomerTag.setItemAnimator(new DefaultItemAnimator());
        rvCustomerTag.setAdapter(adapter);

        // The list is loaded last, after the adapter is attached, because showTags notifies that
        // adapter.
        presenter.loadTags();
    }

    @Override
    protected void releaseResources() {
        // Removes a pending keyboard task so that it does not run after the screen releases its
        // resources.
        if (handler != null) {
            handler.removeCallbacks(hideKeyboardTask);
        }

        super.releaseResources();
    }

    /**
     * Resets the switch, the rows and the add button from the saved corporationSetting. The
     * presenter calls this to undo the switch after a failed or refused change, and so does
     * cancelling the close confirmation.
     */
    @Override
    public void refreshCustomerFlag() {
        boolean open = (corporationSetting.customerFlag & 8L) != 0;
        scCustomerTag.setChecked(open);
        adapter.setEditable(open);
        adapter.notifyDataSetChanged();
        topBar.getRightRelativeLayout().setVisibility(open ? View.VISIBLE : View.GONE);
    }

    /**
     * A new list arrives after a save, so an open add/edit dialog is closed here. The contents are
     * then swapped in place, and the empty hint is shown when there are no tags.
     */
    @Override
    public void showTags(List<CustomerTag> tags) {
        if (addOrUpdateDialog != null && addOrUpdateDialog.isShowing()) {
            addOrUpdateDialog.dismiss();
        }

        tagList.clear();
        tagList.addAll(tags);
        tvNoData.setVisibility(tagList.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * If any usage count is nonzero, the title asks for confirmation and the HTML body names each
     * use, each followed by a full-width comma. Example: only tagCustomerCount 3 gives the using
     * hint, then hint1 with 3, then hint4. With no use at all, the body stays empty and the title
     * names the tag.
     */
    @Override
    public void showDeleteTagConfirm(CustomerTag tag, CustomerTagUseRes tagUse) {
        StringBuilder builder = new StringBuilder();
        String title;
        if (tagUse.tagCustomerCount != 0 || tagUse.customerTagIdUsed != 0 || tagUse.guestTagIdUsed != 0) {
            title = getString(R.string.sure_delete_customer_tag);
            builder.append("<font color=\"#7f7f7f\">");
            builder.append(getString(R.string.customer_tag_using_hint, tag.tagName));
            builder.append("</font>");
            builder.append("<font color=\"#506083\">");
            if (tagUse.tagCustomerCount != 0) {
                builder.append(getString(R.string.customer_tag_using_hint1, tagUse.tagCustomerCount));
                builder.append("，");
            }
            if (tagUse.customerTagIdUsed != 0) {
                builder.append(getString(R.string.customer_tag_using_hint2));
                builder.append("，");
            }
            if (tagUse.guestTagIdUsed != 0) {
                builder.append(getString(R.string.customer_tag_using_hint3));
                builder.append("，");
            }
            // At least one branch above ran, so the last character is a comma and is dropped here.
            builder.deleteCharAt(builder.length() - 1);
            builder.append("</font>");
            builder.append("<font color=\"#7f7f7f\">");
            builder.append(getString(R.string.customer_tag_using_hint4));
            builder.append("</font>");
        } else {
            title = getString(R.string.delete_customer_tag_hint, tag.tagName);
        }

        TwoButtonDialog.Builder dialogBuilder = new TwoButtonDialog.Builder();
        dialogBuilder.setTitle(title);
        dialogBuilder.setContent(Html.fromHtml(builder.toString()));
        dialogBuilder.setConfirmText(getString(R.string.confirm_delete1));
        TwoButtonDialog twoButtonDialog = dialogBuilder.build(activity);
        twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                // On success the presenter reloads the list, which redraws the screen.
                presenter.deleteTag(tag.tagId);
            }

            @Override
            public void onCancel(View view) {

            }
        });
        twoButtonDialog.show();
    }

    /**
     * Always reports RESULT_OK with an empty Intent, whether or not anything changed.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, new Intent());
        super.onBackPressed();
    }

    /**
     * Takes the setting returned after the update as the new saved state. The switch is not
     * touched because it already shows the user's change.
     */
    @Override
    public void onCorporationSettingUpdated(CorporationSetting corporation) {
        corporationSetting = corporation;
        boolean added = (corporationSetting.customerFlag & 8L) != 0;
        adapter.setEditable(added);
        adapter.notifyDataSetChanged();
        topBar.getRightRelativeLayout().setVisibility(added ? View.VISIBLE : View.GONE);
    }

    /**
     * Confirming sends the copy with the flag already cleared. Cancelling puts the switch back
     * from the saved setting.
     */
    @Override
    public void showCloseCustomerTagConfirm(CorporationSetting setting) {
        TwoButtonDialog.Builder dialogBuilder = new TwoButtonDialog.Builder();
        dialogBuilder.setTitle(getString(R.string.confirm_close_customer_tag_hint));
        dialogBuilder.setConfirmText(getString(R.string.confirm_close));
        TwoButtonDialog twoButtonDialog = dialogBuilder.build(activity);
        twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                presenter.updateCorporationSetting(setting);
            }

            @Override
            public void onCancel(View view) {
                refreshCustomerFlag();
            }
        });
        twoButtonDialog.show();
    }

    /**
     * Filled by CustomerTagActivityMembersInjector and returned from createPresenter.
     */
    @Inject
    CustomerTagPresenterImpl tagPresenter;
}
