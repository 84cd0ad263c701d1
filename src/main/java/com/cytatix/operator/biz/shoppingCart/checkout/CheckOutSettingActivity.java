/*
 * Lets the user pick which fields the checkout screen shows, with each choice stored as one bit of
 * an int. initViews copies the saved contentDisplayFlag into displayFlags and ticks each checkbox
 * from its bit. Tapping a row flips its checkbox and marks the screen as changed. Leaving goes
 * through onBackPressed, which saves first: saveSettings folds the checkboxes back into the bits
 * and sends them with updateCheckOutConfig. When that call finishes, whether it succeeds or fails,
 * it sets allowExit and backs out again.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

import android.view.View;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.databinding.ActivityCheckOutSettingBinding;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.ModuleChecker;
import com.branovo.operator.R;

import javax.inject.Inject;

public class CheckOutSettingActivity extends BaseBindingActivity<ActivityCheckOutSettingBinding>
    implements View.OnClickListener {

  @Inject CorporationManager settingManager;
  @Inject ModuleChecker versionManager;

  /**
   * Set by any click, even one that is later undone, so a save is sent whenever a row was touched.
   */
  private boolean hasChanged;
  /**
   * Starts false, so the first back press saves instead of leaving; it is set true just before the
   * second back press, which really exits.
   */
  private boolean allowExit;
  private int displayFlags;

  private void saveSettings() {
    if (!hasChanged) {
      allowExit = true;
      onBackPressed();
      return;
    }
    setStatus(R.string.saving);
    // 每个选项对应 contentDisplayFlag 中的一位
    if (binding.cbFreight.isChecked()) {
      displayFlags |= 1;
    } else {
      displayFlags &= ~1;
    }
    if (binding.cbRemark.isChecked()) {
      displayFlags |= 2;
    } else {
      displayFlags &= ~2;
    }
    if (binding.cbWarehouse.isChecked()) {
      displayFlags |= 4;
    } else {
      displayFlags &= ~4;
    }
    if (binding.cbStore.isChecked()) {
      displayFlags |= 8;
    } else {
      displayFlags &= ~8;
    }
    if (binding.cbHandler.isChecked()) {
      displayFlags |= 0x10;
    } else {
      displayFlags &= ~0x10;
    }
    if (binding.cbOrderDate.isChecked()) {
      displayFlags |= 0x20;
    } else {
      displayFlags &= ~0x20;
    }
    if (binding.cbDeliveryDate.isChecked()) {
      displayFlags |= 0x40;
    } else {
      displayFlags &= ~0x40;
    }
    if (binding.cbReceiveAddress.isChecked()) {
      displayFlags |= 0x80;
    } else {
      displayFlags &= ~0x80;
    }
    addDisposable(
        settingManager.updateCheckOutConfig(displayFlags, new Callback<ApiVoidResp>() {
          // A failed save still closes the screen, but the result is never set, so it differs from
          // the success path.
          @Override public void onError(Throwable e) {
            hideProgress();
            allowExit = true;
            onBackPressed();
          }

          @Override public void onSuccess(ApiVoidResp apiVoidResp) {
            hideProgress();
            allowExit = true;
            // Only a successful save reports RESULT_OK to the opening screen.
            setResult(RESULT_OK);
            onBackPressed();
          }
        }));
  }

  @Override public void onBackPressed() {
    if (allowExit) {
      super.onBackPressed();
    } else {
      saveSettings();
    }
  }

  /**
   * 点击事件
   */
  @Override public void onClick(View view) {
    // Marked before the switch, so a click with an unknown id also counts as a change.
    hasChanged = true;
    switch (view.getId()) {
      case R.id.ll_freight:
        binding.cbFreight.setChecked(!binding.cbFreight.isChecked());
        break;
      case R.id.ll_remark:
        binding.cbRemark.setChecked(!binding.cbRemark.isChecked());
        break;
      case R.id.ll_warehouse:
        binding.cbWarehouse.setChecked(!binding.cbWarehouse.isChecked());
        break;
      case R.id.ll_store:
        binding.cbStore.setChecked(!binding.cbStore.isChecked());
        break;
      case R.id.ll_handler:
        binding.cbHandler.setChecked(!binding.cbHandler.isChecked());
        break;
      case R.id.ll_order_date:
        binding.cbOrderDate.setChecked(!binding.cbOrderDate.isChecked());
        break;
      case R.id.ll_delivery_date:
        binding.cbDeliveryDate.setChecked(!binding.cbDeliveryDate.isChecked());
        break;
      case R.id.ll_receive_address:
        binding.cbReceiveAddress.setChecked(!binding.cbReceiveAddress.isChecked());
        break;
      default:
    }
  }

  /**
   * 初始化操作
   */
  @Override protected void initViews() {
    // Hidden rows cannot be clicked, but their checkboxes are still loaded from the flags below,
    // so saving writes their bits back exactly as they were.
    if (!CorpDataUtils.isNegativeStockAllowed()) {
      binding.llStore.setVisibility(View.GONE);
      binding.lineStore.setVisibility(View.GONE);
    }
    if (!CorpDataUtils.isBatchEnabled() || !versionManager.isModule1Enabled()) {
      binding.llWarehouse.setVisibility(View.GONE);
      binding.lineWarehouse.setVisibility(View.GONE);
    }
    binding.llFreight.setOnClickListener(this);
    binding.llRemark.setOnClickListener(this);
    binding.llWarehouse.setOnClickListener(this);
    binding.llStore.setOnClickListener(this);
    binding.llHandler.setOnClickListener(this);
    binding.llOrderDate.setOnClickListener(this);
    binding.llDeliveryDate.setOnClickListener(this);
    binding.llReceiveAddress.setOnClickListener(this);
    // Read here, before any click can happen; saveSettings later edits this same value rather than
    // building the bits from zero.
    displayFlags = settingManager.getStaffGenericEntity().contentDisplayFlag;
    binding.cbFreight.setChecked((displayFlags & 1) != 0);
    binding.cbRemark.setChecked((displayFlags & 2) != 0);
    binding.cbWarehouse.setChecked((displayFlags & 4) != 0);
    binding.cbStore.setChecked((displayFlags & 8) != 0);
    binding.cbHandler.setChecked((displayFlags & 0x10) != 0);
    binding.cbOrderDate.setChecked((displayFlags & 0x20) != 0);
    binding.cbDeliveryDate.setChecked((displayFlags & 0x40) != 0);
    binding.cbReceiveAddress.setChecked((displayFlags & 0x80) != 0);
  }

  @Override protected ActivityCheckOutSettingBinding createBinding() {
    return ActivityCheckOutSettingBinding.inflate(getLayoutInflater());
  }

  @Override public boolean needsInjection() {
    return true;
  }
}
