/*
 * Binds a cloud-warehouse code to a handler staff member and an entry page, or edits those choices
 * for a code that is already bound. The StoreCode arrives serialized in the "store_code" intent
 * extra. initPage deserializes it and creates the lists, then builds the page: texts, a QR image
 * of a URL prefix plus storeCode.code, the staff list load and the entry page dialog.
 * handlerStaffId and enterPageId hold the current picks; the two bottom dialogs update them and
 * the bind button sends them. A successful send returns RESULT_OK and closes the page, which the
 * list screen uses to reload.
 */
package com.cytatix.operator.biz.more.setting.storecodebind;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.SimpleSelectBean;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StoreCode;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.QrCodeUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定云仓附码
 *
 */
public class StoreCodeBindActivity extends BaseBizActivity {

  @BindView(R.id.tv_store_code_spec)
  TextView tvStoreCodeSpec;
  @BindView(R.id.tv_store_code_number_unit)
  TextView tvStoreCodeNumberUnit;
  @BindView(R.id.tv_handler_person)
  TextView tvHandlerPerson;
  @BindView(R.id.tv_store_code_number_hint)
  TextView tvStoreCodeNumberHint;
  @BindView(R.id.tv_bind)
  TextView tvBind;
  @BindView(R.id.iv_code)
  ImageView ivCode;
  @BindView(R.id.tv_enter_page)
  TextView tvEnterPage;

  private StoreCode storeCode;
  private List<Staff> staffs;
  private List<SimpleSelectBean> enterPages;

  private BottomListDialog<Staff> handlerDialog;
  private BottomListDialog<SimpleSelectBean> enterPageDialog;
  /**
   * 0 until initView picks a default, then replaced by each handler dialog selection.
   */
  private long handlerStaffId = 0;
  // 默认选中首页
  private long enterPageId = 0;
  private Bitmap qrBitmap;

  private void initHandlerDialog() {
    // Marks only the staff whose id matches handlerStaffId as chosen, so the dialog opens with it
    // highlighted. If none matches, tvHandlerPerson keeps its current text.
    for (Staff staff : staffs) {
      if (staff.staffId == handlerStaffId) {
        staff.choose = true;
        tvHandlerPerson.setText(staff.staffName);
      } else {
        staff.choose = false;
      }
    }
    handlerDialog = new BottomListDialog<>(this, staffs, getString(R.string.choose_handler_person),
        R.style.BottomDialog);
    handlerDialog.setOnSelectListener(this::onHandlerSelected);
  }

  /**
   * 初始化界面
   */
  private void initView() {
    setContentView(R.layout.activity_store_code_bind);

    // 云仓附码未绑定时默认选中自己
    if (storeCode.status == 0) {
      tvBind.setText(R.string.bind);
      // For an unbound code (status 0), the session's staff id becomes the default handler.
      handlerStaffId = KpApp.getAppComponent().getSessionManager().getStaffId();
    } else {
      // Already bound: start from the stored default handler. The button then saves through
      // changeBindHandPerson instead of binding.
      tvBind.setText(R.string.save);
      handlerStaffId = storeCode.defaultHandleStaff;
    }

    tvStoreCodeSpec.setText(String.format(getString(R.string.store_code_spec_format), storeCode.formatter));
    tvStoreCodeNumberUnit.setText(String.format(getString(R.string.store_code_number_unit_format), storeCode.bundleNum, storeCode.unit));
    tvStoreCodeNumberHint.setText(String.format(getString(R.string.store_code_bind_hint1), storeCode.bundleNum));
    // StoreCodeListActivity strips the same prefix from a scanned code, so scanning this image
    // yields storeCode.code.
    qrBitmap = QrCodeUtils.createQrCode("https://api.shop-cloud.example/wxa/store/" + storeCode.code);
    ivCode.setImageBitmap(qrBitmap);

    loadStaffs();
    initEnterPageDialog();
  }

  /**
   * 选择入口页面
   */
  private void onEnterPageSelected(int position, SimpleSelectBean simpleSelectBean) {
    // Entry page ids are 0 for the home page and 1 for the corporation introduction, as set in
    // initEnterPageDialog.
    enterPageId = simpleSelectBean.id;
    tvEnterPage.setText(simpleSelectBean.title);
  }

  /**
   * 选择经手人
   */
  private void onHandlerSelected(int position, Staff staff) {
    handlerStaffId = staff.staffId;
    tvHandlerPerson.setText(staff.staffName);
  }

  /**
   * 绑定云仓附码
   */
  private void bindStoreCode() {
    showError("");
    addDisposable(
        KpApp.getAppComponent().getDataManager().getCorporationManager()
            .bindStoreCode(storeCode.code, handlerStaffId, enterPageId,
                new Callback<VoidResp>() {
                  @Override
                  public void onError(Throwable e) {
                    // On failure the page stays open with the current picks, so the button can be
                    // pressed again.
                    hideProgress();
                  }

                  @Override
                  public void onSuccess(VoidResp entity) {
                    hideProgress();
                    StatisticsUtils.reserveHook("Set_EnterpriseManagement_QrcodebindSubmit");
                    showToast(String.format(getString(R.string.store_code_bind_success), storeCode.bundleNum));
                    setResult(RESULT_OK);
                    finish();
                  }
                }));
  }

  private void saveStoreCode() {
    showError("");
    addDisposable(
        KpApp.getAppComponent().getDataManager().getCorporationManager()
            .changeBindHandPerson(storeCode.bundleId, handlerStaffId, enterPageId,
                new Callback<VoidResp>() {
                  @Override
                  public void onError(Throwable e) {
                    hideProgress();
                  }

                  @Override
                  public void onSuccess(VoidResp entity) {
                    hideProgress();
                    StatisticsUtils.reserveHook("Set_EnterpriseManagement_QrcodebindSubmit");
                    showToastRes(R.string.save_success);
                    setResult(RESULT_OK);
                    finish();
                  }
                }));
  }

  private void loadStaffs() {
    showError("");
    addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager()
        .getStaffList(true,
            new Callback<List<Staff>>() {
              @Override
              public void onError(Throwable e) {
                hideProgress();
              }

              @Override
              public void onSuccess(List<Staff> staffs) {
                hideProgress();
                // The callback parameter shadows the field, so the field is named through the
                // outer instance. The results are appended to the list rather than replacing it.
                StoreCodeBindActivity.this.staffs.addAll(staffs);
                initHandlerDialog();
              }
            }));
  }

  private void initEnterPageDialog() {
    enterPages.add(new SimpleSelectBean(getString(R.string.home_page), 0L, false));
    enterPages.add(new SimpleSelectBean(getString(R.string.corpration_introduce), 1L, false));

    // showPage 1 preselects the introduction and sets enterPageId to 1. Any other value leaves
    // enterPageId at its default 0 and preselects the home page.
    if (storeCode.showPage == 1) {
      enterPageId = enterPages.get(1).id;
      tvEnterPage.setText(R.string.corpration_introduce);
      enterPages.get(1).setSelected(true);
    } else {
      tvEnterPage.setText(R.string.home_page);
      enterPages.get(0).setSelected(true);
    }

    enterPageDialog =
        new BottomListDialog<>(this, enterPages, getString(R.string.choose_enter_page),
            R.style.BottomDialog);
    enterPageDialog.setOnSelectListener(this::onEnterPageSelected);
  }

  private void initData() {
    staffs = new ArrayList<>();
    enterPages = new ArrayList<>();
    // Must run before initView, which reads storeCode and fills enterPages.
    storeCode = (StoreCode) SerializeUtil.deserialize(getIntent().getByteArrayExtra("store_code"));
  }

  @Override
  protected void initPage(@Nullable Bundle savedInstanceState) {
    initData();
    initView();
  }

  @Override
  protected void releaseResources() {
    if (qrBitmap != null) {
      // This page created the QR bitmap, so it frees it here before the base class releases the
      // rest.
      qrBitmap.recycle();
    }
    super.releaseResources();
  }

  @OnClick({R.id.rl_handler_person, R.id.rl_enter_page, R.id.tv_bind})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_bind:
        // Uses the same status test that chose the button text in initView, so the action always
        // matches the label.
        if (storeCode.status == 0) {
          bindStoreCode();
        } else {
          saveStoreCode();
        }
        break;
      case R.id.rl_handler_person:
        // The dialog exists only after a staff load has succeeded. A tap after a failed load
        // therefore retries the load instead of opening the dialog.
        if (handlerDialog == null) {
          loadStaffs();
        } else {
          handlerDialog.show();
        }
        break;
      case R.id.rl_enter_page:
        enterPageDialog.show();
        break;

      default:
        break;
    }
  }
}
