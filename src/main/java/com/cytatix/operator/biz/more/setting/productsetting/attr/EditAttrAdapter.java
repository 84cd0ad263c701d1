/*
 * Lists a product's attributes as three row types: type 1 shows a switch for a fixed attribute,
 * type 3 an editable title with a switch, and type 2 a hint row that convert leaves untouched.
 * Changes are written straight into each AttrItemBean's attr. Turning off volume or weight while
 * the corporation's allocate type is 3 or 4 first opens a ChooseDialog: its right button deselects
 * the attribute, and its left button redraws the list.
 */
package com.cytatix.operator.biz.more.setting.productsetting.attr;

import android.app.Dialog;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.pojo.AttrItemBean;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.widget.ChooseDialog;
import com.branovo.operator.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.List;

public final class EditAttrAdapter extends BaseMultiItemQuickAdapter<AttrItemBean, BaseViewHolder> {

  private CorporationManager corporationManager;

  public EditAttrAdapter(List<? extends AttrItemBean> list, CorporationManager corporationManager) {
    super((List<AttrItemBean>) list);
    this.corporationManager = corporationManager;
    addItemType(1, R.layout.item_of_fixed_attr);
    addItemType(3, R.layout.item_of_user_define);
    addItemType(2, R.layout.item_of_product_attr_hint);
  }

  @Override
  protected void convert(BaseViewHolder helper, final AttrItemBean item) {
    // Holders are kept out of the recycle pool, so one row's views, with the listeners attached
    // below, are not handed to another item.
    helper.setIsRecyclable(false);
    // Type 2 has no case, so hint rows keep their layout as inflated.
    switch (item.type) {
      case 1: {
        bindSwitchAttr(helper, item);
        break;
      }
      case 3: {
        bindTextAttr(helper, item);
        break;
      }
    }
  }

  private void bindSwitchAttr(BaseViewHolder helper, final AttrItemBean item) {
    final SwitchCompat switchCompat = (SwitchCompat) helper.getView(R.id.switchCompat);
    final CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
        // Example: with allocate type 3, switching productWeight off opens the dialog and leaves
        // attr selected. Switching on, or any other key or allocate type, just stores isChecked.
        if ((Intrinsics.areEqual(item.attr.attrKey, "productVolume") // 体积属性
            || Intrinsics.areEqual(item.attr.attrKey, "productWeight"))// 重量属性
            && !isChecked
            && (corporationManager.getCorpSettingRead().getAllocateType() == 3
            || corporationManager.getCorpSettingRead().getAllocateType() == 4)) {
          showStopAllocationDialog(item);
        } else {
          item.attr.setSelected(isChecked);
        }
      }
    };
    // Cleared before setChecked so that restoring the saved state during binding does not run the
    // listener and possibly open the dialog.
    switchCompat.setOnCheckedChangeListener(null);
    Intrinsics.checkExpressionValueIsNotNull(item.attr, "item.attr");
    switchCompat.setChecked(item.attr.getSelected());
    switchCompat.setOnCheckedChangeListener(listener);
    String title = "";
    // Weight and volume titles get the freight-calculation suffix appended through the %s%s
    // format; other attributes show their title as it is.
    if (Intrinsics.areEqual(item.attr.attrKey, "productWeight") || Intrinsics.areEqual(item.attr.attrKey, "productVolume")) {
      StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
      String titleFormat = "%s%s";
      Object first = item.attr.getTitle();
      title = String.format(titleFormat, first, mContext.getString(R.string.use_to_freight_calculate));
      Intrinsics.checkNotNullExpressionValue(title, "java.lang.String.format(format, *args)");
    } else {
      Intrinsics.checkExpressionValueIsNotNull(item.attr, "item.attr");
      title = item.attr.getTitle();
    }
    helper.setText(R.id.tv_name, title);
  }

  /**
   * The switch already shows off while this dialog is open, and only the right button changes
   * attr, by deselecting it.
   */
  private void showStopAllocationDialog(final AttrItemBean item) {
    ChooseDialog.Builder builder = ChooseDialog.builder(mContext);
    StringCompanionObject stringCompanion2 = StringCompanionObject.INSTANCE;
    String format = mContext.getString(R.string.stop_attr_allocation_hint);
    Intrinsics.checkExpressionValueIsNotNull(format, "mContext.getString(R.str\u2026top_attr_allocation_hint)");
    // The placeholder takes the volume string for productVolume and the weight string otherwise.
    Object second = mContext.getString(
        Intrinsics.areEqual(item.attr.attrKey, "productVolume") ? R.string.volume : R.string.weight);
    String message = String.format(format,second);
    Intrinsics.checkNotNullExpressionValue(message, "java.lang.String.format(format, *args)");
    builder.setTitle(message);
    builder.setRightListener(new DeselectOnDismissListener(item));
    // attr is still selected here, so redrawing every row binds this switch back to on.
    builder.setLeftListener(
        new ChooseDialog.DialogListener() {
          @Override
          public final void onClick(Dialog dialog) {
            // 还原状态
            notifyDataSetChanged();
          }
        });
    builder.show();
  }

  /**
   * Each bind attaches a new CheckedChangeListener, TitleTextWatcher and EditClickListener to this
   * row's views, which keep attr updated as the user types or toggles.
   */
  private void bindTextAttr(BaseViewHolder helper, final AttrItemBean item) {
    ProductSetting.Attr attr = item.attr;
    final EditText editText = (EditText) helper.getView(R.id.et_content);
    SwitchCompat switchCompat = (SwitchCompat) helper.getView(R.id.switchCompat);
    Intrinsics.checkExpressionValueIsNotNull(switchCompat, "switchCompat");
    Intrinsics.checkExpressionValueIsNotNull(attr, "attr");
    switchCompat.setChecked(attr.getSelected());
    editText.setText(attr.getTitle());
    editText.selectAll();
    editText.setSelectAllOnFocus(true);
    switchCompat.setOnCheckedChangeListener(new CheckedChangeListener(editText, attr));
    editText.addTextChangedListener(new TitleTextWatcher(attr));
    helper.getView(R.id.iv_edit).setOnClickListener(new EditClickListener(editText));
  }

  public final CorporationManager getCorporationManager() {
    return this.corporationManager;
  }
}
