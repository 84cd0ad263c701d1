/*
 * Renders the print template list rows and checks the one whose id matches the presenter's
 * selected template id. Each row shows the template name and a secondary label. Media sizes above
 * 2 use the part name and others use the replica name, and the label is hidden when that name is
 * empty.
 */
package com.cytatix.operator.biz.print.template;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.biz.print.PrintTemplateManager;
import com.cytatix.operator.pojo.PrintTemplate;
import com.branovo.operator.R;

public class PrintTemplateAdapter extends BaseQuickAdapter<PrintTemplate, BaseViewHolder> {
  private final PrintTemplateListPresenter presenter;
  private boolean editable;

  public PrintTemplateAdapter(PrintTemplateListPresenter presenter, boolean editable) {
    super(R.layout.adapter_item_print_template);
    this.presenter = presenter;
    this.editable = editable;
  }

  @Override protected void convert(BaseViewHolder helper, PrintTemplate item) {
    helper.setText(R.id.tv_template_name, item.getName());

    helper.setChecked(R.id.check, item.getTemplateId() == presenter.getSelectedTemplateId());

    String string;
    if (item.mediaSize > 2) {
      string = PrintTemplateManager.getInstance().getPartName(item.mediaPart);
    } else {
      string = PrintTemplateManager.getInstance().getReplicaName(item.replica);
    }
    helper.setText(R.id.tv_template_media_part, string);
    helper.setGone(R.id.tv_template_media_part, !TextUtils.isEmpty(string));

    // Child clicks go to the OnItemChildClickListener set by the owner. Edit and delete clicks are
    // registered only when editable is false; when it is true, both views are hidden.
    helper.addOnClickListener(R.id.rl_content);

    if (!editable) {
      helper.addOnClickListener(R.id.iv_edit);
      helper.addOnClickListener(R.id.tv_del);
    } else {
      helper.setGone(R.id.tv_del, false);
      helper.setGone(R.id.iv_edit, false);
    }
  }
}
