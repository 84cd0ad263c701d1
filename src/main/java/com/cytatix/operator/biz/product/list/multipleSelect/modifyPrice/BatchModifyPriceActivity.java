/*
 * Builds a batch price change for the selected products and submits it. initData fills three
 * bottom dialogs, for base price type, decimal precision and modify type, from presenter lists and
 * builds the row adapter from presenter.buildChangePrices. The modify type drives the rest: type 1
 * is proportional, showing the base-price and precision controls and pointing every row at one
 * shared base price, while other types hide them and point each row back at its own price type. On
 * save, non-empty row inputs are parsed, placed into PriceReq slots by priceIndex and sent with
 * updateType 9.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BatchModifyPriceActivity extends BasePerfectActivity<BatchModifyPricePresenter> {

    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.sj_modify_price_type)
    SettingJumpItem sjModifyPriceType;
    @BindView(R.id.select_base_price_line)
    View selectBasePriceLine;
    @BindView(R.id.sj_select_base_price)
    SettingJumpItem sjSelectBasePrice;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.group_precision)
    Group groupPrecision;
    @BindView(R.id.tv_precision)
    TextView tvPrecision;
    @Inject
    BatchModifyPricePresenter injectedPresenter;

    /**
     * Shared base price for proportional mode; defaults to the first selectable type and is copied
     * into every row when chosen.
     */
    private ProductSetting.PriceType basePriceType;
    /**
     * Current modify type; getType() == 1 is the proportional mode throughout this class.
     */
    private CommonListSelect modifyTypeSelect;
    /**
     * Chosen precision; its index is the number of decimal places sent in proportional mode.
     */
    private SimpleSelectableItem precisionOption;
    private BottomListDialog<CommonListSelect> modifyTypeDialog;
    private BottomListDialog<ProductSetting.PriceType> basePriceDialog;
    private BottomListDialog<SimpleSelectableItem> precisionDialog;
    private BatchModifyPriceAdapter adapter;
    private BatchProductRequest request;
    /**
     * Null on legacy devices; passed to the adapter either way.
     */
    private NumberKeyboardController keyboard;


    /**
     * Same launch contract as the inventory-warning screen: "batch_req" bytes, "select_num" count
     * and request code 0.
     */
    public static void start(Fragment fragment, BatchProductRequest request, int productNum) {
        Intent intent = new Intent(fragment.getContext(), BatchModifyPriceActivity.class);
        intent.putExtra("batch_req", SerializeUtil.serialize(request));
        intent.putExtra("select_num", productNum);
        fragment.startActivityForResult(intent, 0);
    }

    private void initModifyTypeDialog() {
        // The first entry becomes the default type, so an empty list from getCalcTypes would make
        // get(0) throw.
        List<CommonListSelect> data = presenter.getCalcTypes();

        modifyTypeSelect = data.get(0);
        sjModifyPriceType.setSettingText(modifyTypeSelect.getTitle());
        modifyTypeDialog = new BottomListDialog<>(this, data, getString(R.string.please_choose), R.style.BottomDialog);
        modifyTypeDialog.setOnSelectListener((position, item) -> onModifyTypeSelected(position, item));
    }

    private void initPrecisionDialog() {
        List<SimpleSelectableItem> precisionList = new ArrayList<>();
        // One entry per decimal count from 0 to getPricePrecision() inclusive, with index equal to
        // the count; e.g. a precision of 2 gives no decimals, 1 place and 2 places.
        for (int i = 0; i <= getPricePrecision(); i++) {
            precisionList.add(new SimpleSelectableItem(i == 0 ? getString(R.string.not_keep_the_decimal_places)
                    : String.format(getString(R.string.preserved_decimal_place), i), i));
        }
        // Defaults to keeping no decimals.
        precisionOption = precisionList.get(0);
        precisionOption.setSelected(true);
        tvPrecision.setText(precisionOption.title);

        precisionDialog = new BottomListDialog<>(this, precisionList, getString(R.string.please_choose), R.style.BottomDialog);
        precisionDialog.setOnSelectListener((position, item) -> onPrecisionSelected(position, item));
    }

    private void onPrecisionSelected(int position, SimpleSelectableItem item) {
        precisionOption = item;
        tvPrecision.setText(item.title);
    }

    private void initBasePriceDialog() {
        List<ProductSetting.PriceType> priceTypes = presenter.getSelectablePriceTypes();
        // The first selectable type is the default, and it is what buildChangePrices receives in
        // initData.
        basePriceType = priceTypes.get(0);
        basePriceType.setSelected(true);
        sjSelectBasePrice.setSettingText(basePriceType.priceTypeName);
        basePriceDialog = new BottomListDialog<>(this, priceTypes, getString(R.string.please_choose), R.style.BottomDialog);
        basePriceDialog.setOnSelectListener((position, item) -> onBasePriceSelected(position, item));
    }

    /**
     * Points every row's priceType and basePriceName at the chosen base price and redraws; typed
     * inputs are kept.
     */
    private void onBasePriceSelected(int position, ProductSetting.PriceType item) {
        basePriceType = item;
        sjSelectBasePrice.setSettingText(basePriceType.priceTypeName);
        List<BatchProductRequest.ChangePrice> changePrices = adapter.getData();
        for (BatchProductRequest.ChangePrice changePrice : changePrices) {
            changePrice.priceType = basePriceType.priceTypeCode;
            changePrice.basePriceName = basePriceType.priceTypeName;
        }
        adapter.notifyDataSetChanged();
    }

    private void onModifyTypeSelected(int position, CommonListSelect item) {
        this.modifyTypeSelect = item;
        sjModifyPriceType.setSettingText(item.getTitle());

        boolean isPercent = modifyTypeSelect.getType() == 1;
        if (isPercent) {
            groupPrecision.setVisibility(View.VISIBLE);
            sjSelectBasePrice.setVisibility(View.VISIBLE);
            selectBasePriceLine.setVisibility(View.VISIBLE);
        } else {
            groupPrecision.setVisibility(View.GONE);
            sjSelectBasePrice.setVisibility(View.GONE);
            selectBasePriceLine.setVisibility(View.GONE);
        }
        // Every row's input is cleared on each switch, so a value typed in one mode is never
        // submitted in the other.
        List<BatchProductRequest.ChangePrice> changePrices = adapter.getData();
        for (BatchProductRequest.ChangePrice changePrice : changePrices) {
            changePrice.inputValue = "";
            // Amount mode restores each row's own name and originalPriceTypeCode; proportional
            // mode gives all rows the shared basePriceType.
            if (!isPercent) {
                changePrice.basePriceName = changePrice.priceTypeName;
                changePrice.priceType = changePrice.originalPriceTypeCode;
            } else {
                changePrice.basePriceName = basePriceType.priceTypeName;
                changePrice.priceType = basePriceType.priceTypeCode;
            }
        }
        // The adapter received the type at construction too; this keeps it in step after a switch.
        adapter.setMode(modifyTypeSelect.getType());
    }

    @Override
    protected BatchModifyPricePresenter createPresenter() {
        return injectedPresenter;
    }

    @Override
    protected void initViews() {
        request = (BatchProductRequest) SerializeUtil.deserialize(getIntent().getByteArrayExtra("batch_req"));
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_modify_price);
        // Here the keyboard is not bound to one field; it hides on lost focus and is handed to the
        // adapter.
        if (!DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            keyboard = new NumberKeyboardController(this);
            keyboard.setHideOnFocusLost(true);
        }
        // Order matters: buildChangePrices needs basePriceType from initBasePriceDialog, and the
        // adapter needs modifyTypeSelect from initModifyTypeDialog, so both run before the adapter
        // is built.
        initBasePriceDialog();
        initPrecisionDialog();
        initModifyTypeDialog();
        //初始化列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new BatchModifyPriceAdapter(
                presenter.buildChangePrices(basePriceType),
                keyboard, modifyTypeSelect.getType(), injectedPresenter);
        recyclerView.setAdapter(adapter);
        // The count falls back to 0 when "select_num" is absent; the span covers its first
        // occurrence in tip, so selected_product must contain the formatted count verbatim.
        String selected = String.format(getString(R.string.dozon_format), getIntent().getIntExtra("select_num", 0));
        String tip = String.format(getString(R.string.selected_product), selected);
        SpannableString spannableString = new SpannableString(tip);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lepiRed)),
                tip.indexOf(selected), tip.indexOf(selected) + selected.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTip.setText(spannableString);
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    /**
     * RESULT_OK tells the starting fragment the prices were saved.
     */
    public void finishWithSuccess() {
        setResult(RESULT_OK);
        showToastRes(R.string.save_succeed);
        onBackPressed();
    }

    @OnClick({R.id.iv_question, R.id.sj_modify_price_type, R.id.sj_select_base_price, R.id.tv_precision, R.id.iv_precision_arrow, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_question:
                // Single-button dialog that only shows the modify_price_tip text.
                ChooseDialog.Builder builder = ChooseDialog.builder(this);
                builder.setSingleButton();
                builder.setTitleRes(R.string.modify_price_tip);
                builder.show();
                break;
            // The precision text and its arrow open the same dialog.
            case R.id.iv_precision_arrow:
            case R.id.tv_precision:
                precisionDialog.show();
                break;
            case R.id.sj_modify_price_type:
                modifyTypeDialog.show();
                break;
            case R.id.sj_select_base_price:
                basePriceDialog.show();
                break;
            case R.id.tv_save:
                boolean hasInput = false;
                List<BatchProductRequest.ChangePrice> changePrices = adapter.getData();
                List<BatchProductRequest.ChangePrice> realChangePrices = new ArrayList<>();
                for (BatchProductRequest.ChangePrice changePrice : changePrices) {
                    // Rows left empty are skipped, so only rows with input enter the request.
                    if (!TextUtils.isEmpty(changePrice.inputValue)) {
                        if (!hasInput) {
                            hasInput = true;
                        }
                        double price = NumberUtils.parseDouble(changePrice.inputValue);
                        // In proportional mode one zero stops the whole save with a toast; e.g.
                        // inputs "5" and "0" abort before anything is sent. In amount mode zero
                        // passes.
                        if (price == 0 && modifyTypeSelect.getType() == 1) {
                            showToast(getString(R.string.proportio_must_more_than_0));
                            return;
                        }
                        // price is reset from inputValue on every save, so the division by 100
                        // below never compounds across repeated saves.
                        changePrice.price = price;
                        realChangePrices.add(changePrice);
                    }
                }
                boolean isPercent = modifyTypeSelect.getType() == 1;
                // No row had input: the toast asks for a proportion or an amount depending on the
                // mode.
                if (!hasInput) {
                    showToast(getString(isPercent ? R.string.plz_input_proportio : R.string.please_enter_the_amount));
                    return;
                }
                // 对改价接口固定字段赋值
                BatchProductRequest request = SerializeUtil.deepCopy(this.request);
                // A fresh PriceReq each save means slots for rows without input stay null.
                request.priceReq = new BatchProductRequest.PriceReq();
                // changePriceWay carries the modify type value unchanged.
                request.priceReq.changePriceWay = modifyTypeSelect.getType();
                for (BatchProductRequest.ChangePrice changePrice : realChangePrices) {
                    // 改价数据根据 priceIndex 赋值
                    switch (changePrice.priceIndex) {
                        // A priceIndex outside 0 to 6 matches no case, so that row is not placed
                        // in the request.
                        case 0:
                            request.priceReq.changePrice0 = changePrice;
                            break;
                        case 1:
                            request.priceReq.changePrice1 = changePrice;
                            break;
                        case 2:
                            request.priceReq.changePrice2 = changePrice;
                            break;
                        case 3:
                            request.priceReq.changePrice3 = changePrice;
                            break;
                        case 4:
                            request.priceReq.changePrice4 = changePrice;
                            break;
                        case 5:
                            request.priceReq.changePrice5 = changePrice;
                            break;
                        case 6:
                            request.priceReq.changePrice6 = changePrice;
                            break;
                    }
                    // 如果是按比例改价
                    if (isPercent) {
                        // Turns a percentage into a fraction, e.g. 15 becomes 0.15; it runs after
                        // the slot assignment but on the same object, so the request carries the
                        // divided value.
                        changePrice.price = DoubleUtil.divide(changePrice.price, 100.0);
                    }
                }
                // 更换产品请求值保留几位小数
                if (modifyTypeSelect.getType() == 1) {
                    // The option index is the decimal count, e.g. 2 for two places.
                    request.priceReq.preciseDigits = precisionOption.index;
                } else {
                    // In amount mode the precision controls are hidden and the digits come from
                    // CorpDataUtils.getDataVersion().
                    request.priceReq.preciseDigits = CorpDataUtils.getDataVersion();
                }
                // 更新类型 9:批量修改产品价格
                request.updateType = 9;
                presenter.submitChanges(request);
                break;
            default:
                break;
        }
    }
}
