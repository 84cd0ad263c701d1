/*
 * Edits a finance print template split into header, body and footer sections, each held as a list
 * of PrintConfig entries. When the template type is 9, initPage loads the template from the
 * repository, falls back to a default built by the shared PrintTemplateManager, and installs it
 * there; any other type uses the manager's current template. The three tabs swap which section
 * list the adapter shows. Row edits, scanned remarks and a picked header image set the changed
 * flag. Saving rebuilds a template from the three lists, sends it through the repository and
 * stores it locally on success, while back with unsaved edits asks whether to save or discard.
 * Both exit paths reset the manager's shared state.
 */
package com.cytatix.operator.biz.print;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentResult;
import com.google.zxing.integration.android.IntentIntegrator;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.biz.print.template.FontSizeActivity;
import com.cytatix.operator.biz.print.template.MediaPartOrReplicaActivity;
import com.cytatix.operator.biz.print.template.PrintItemAdapter;
import com.cytatix.operator.common.imagepicker.ImagePickerHelper;
import com.cytatix.operator.common.scan.QRCodeNavigator;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.log.Logger;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.model.ImageItem;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.utils.HashUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FinanceTemplateActivity extends BaseBizActivity {
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.action_bar)
  SimpleActionBar actionBar;
  @BindView(R.id.tab_layout)
  SegmentTabLayout tabLayout;
  @BindView(R.id.tv_finance_hint)
  TextView tvFinanceHint;
  @BindView(R.id.sji_template_paper)
  SettingJumpItem sjiTemplatePaper;
  @BindView(R.id.sji_template_font)
  SettingJumpItem sjiTemplateTextFont;
  @BindView(R.id.sji_template_text_size)
  SettingJumpItem sjiTemplateTextSize;

  @Inject
  PrintManager templateRepository;

  /**
   * Created with no data in initViews; its content is replaced wholesale whenever a tab is
   * selected.
   */
  PrintItemAdapter adapter;
  /**
   * Target size for the picked image's bitmap: 336 by 168, the same 2:1 ratio as the picker's 600
   * by 300 crop output.
   */
  int imageWidth;
  int imageHeight;
  /**
   * 打印模板
   */
  private PrintTemplate template;
  /**
   * 模板管理器
   */
  private PrintTemplateManager templateManager;

  private List<PrintConfig> headerItems;
  private List<PrintConfig> bodyItems;
  private List<PrintConfig> footerItems;
  /**
   * 最终的扫码回调返回项
   */
  private PrintConfig currentItem;
  /**
   * Adapter position of the row that launched the scanner, so only that row is refreshed when the
   * result arrives.
   */
  private int clickedPosition;
  /**
   * Read from the "template_type" extra, defaulting to 10; the value 9 switches loading, title,
   * hint and visible settings.
   */
  int templateType;
  /**
   * Set only through markChanged; onBackPressed reads it to decide whether to prompt before
   * leaving.
   */
  boolean changed = false;

  @Override
  protected void initPage(Bundle savedInstanceState) {
    setContentView(R.layout.activity_finance_template);
    templateManager = PrintTemplateManager.getInstance();
    templateType = getIntent().getIntExtra("template_type", 10);
    if (templateType == 9) {
      // 供应商账款模板单独读取，没有时使用默认模板
      template = templateRepository.getTemplate(templateType, 4);
      if (template == null) {
        template = templateManager.buildFinanceTemplate();
      }
      // Hands the loaded template to the shared manager before initViews resolves the section
      // lists from that manager.
      templateManager.setTemplate2(template);
    } else {
      template = templateManager.getTemplate();
    }

    initViews();
  }

  private void onSaveActionClicked(Object ignore) throws Exception {
    saveTemplate();
  }

  private void initViews() {
    // Hidden for type 9, and also whenever the manager's media size is anything other than 4.
    sjiTemplatePaper.setVisibility(templateType == 9
      || PrintTemplateManager.getInstance().getMediaSize() != 4
      ? View.GONE : View.VISIBLE);
    actionBar.setTitle(templateType == 9
        ? getString(R.string.supplier_finance_list) : template.name);
    actionBar.showRightTextRes(R.string.save, R.color.black);
    actionBar.setRightOnClickListener(this::onSaveActionClicked);
    ImagePickerHelper.getInstance().setCropEnabled(true);
    ImagePickerHelper.getInstance().setOutputSize(600, 300);
    imageWidth = 336;
    imageHeight = 168;

    adapter = new PrintItemAdapter(null);
    adapter.setMode(4);
    adapter.setItemClickListener(this::openImagePicker);
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
    // The change listener is attached only once the posted runnable runs, so content callbacks
    // fired during initial setup and the first layout do not mark the page as changed.
    recyclerView.post(this::postMarkChanged);

    headerItems = templateManager.resolveSection(PrintTemplateManager.SectionType.FinanceHeader);
    bodyItems = templateManager.resolveSection(PrintTemplateManager.SectionType.FinanceBody);
    footerItems = templateManager.resolveSection(PrintTemplateManager.SectionType.FinanceFooter);
    // Starts on the header list, matching the first tab.
    adapter.setData(headerItems);

    tabLayout.setTabData(new String[]{
        getString(R.string.table_head),
        getString(R.string.table_list),
        getString(R.string.table_foot)
    });
    tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        // Positions follow the order of the labels passed to setTabData; any other position leaves
        // the data unchanged but still refreshes.
        switch (position) {
          case 0:
            adapter.setData(headerItems);
            break;
          case 1:
            adapter.setData(bodyItems);
            break;
          case 2:
            adapter.setData(footerItems);
            break;
        }

        adapter.notifyDataSetChanged();

        if (templateType == 9) {
          // 供应商账款，只在表体页显示提示
          tvFinanceHint.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        }
      }

      @Override
      public void onTabReselect(int position) {
      }
    });

    if (templateType == 9) {
      // 供应商账款模板，不显示字号、字体设置
      sjiTemplateTextSize.setVisibility(View.GONE);
      sjiTemplateTextFont.setVisibility(View.GONE);
    }
  }

  private void postMarkChanged() {
    adapter.setContentChangeListener(this::markChanged);
  }

  /**
   * Remembers the row and its position for onActivityResult, then opens the scanner with type 2.
   */
  private void openImagePicker(int position, PrintConfig item) {
    currentItem = item;
    clickedPosition = position;
    QRCodeNavigator.launchWithType(FinanceTemplateActivity.this, 2);
  }

  private void markChanged() {
    changed = true;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Three paths: an image-picker result (accepted only for request code 1), result code 102030
    // from QRCodeNavigator, and everything else, which is handed to IntentIntegrator.
    if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
      if (data == null || requestCode != 1) {
        return;
      }

      ArrayList<ImageItem> imageItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
      // Only the first selected image is used.
      String imagePath = imageItems.get(0).path;
      // Decodes the image asynchronously at the reduced size; on failure it only logs, so changed
      // stays as it was.
      ImageLoader.getInstance().loadBitmap(this, imagePath, imageWidth, imageHeight)
          .subscribe(this::applyImageBytes,
              throwable -> Logger.logInfo("FinanceTemplate", "image load failed " + throwable));
    } else if (resultCode == 102030) {
      // 备注扫码
      if (currentItem != null) {
        currentItem.setRemark(data.getStringExtra(QRCodeNavigator.resultKey));
        markChanged();
        adapter.notifyItemChanged(clickedPosition);
      }
    } else {
      // Any other result goes through IntentIntegrator, which needs a remembered item to write to.
      if (currentItem == null) {
        return;
      }

      // IntentIntegrator returns null for requests it did not start, and an empty result leaves
      // the remark untouched.
      IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
      if (scanResult != null && !TextUtils.isEmpty(scanResult.getContents())) {
        currentItem.setRemark(scanResult.getContents());
        markChanged();
      }
      // The row is refreshed even when the scan was cancelled or returned nothing.
      adapter.notifyItemChanged(clickedPosition);
    }
  }

  /**
   * Stores the image as a Base64 string in the manager's head name, not on any section entry, so
   * the whole list is refreshed.
   */
  private void applyImageBytes(byte[] bytes) throws Exception {
    String head = HashUtils.encodeBytesBase64(bytes);
    PrintTemplateManager.getInstance().setHeadName(head);
    markChanged();
    adapter.notifyDataSetChanged();
  }

  /**
   * On error it only hides progress, so the page stays open and changed remains set, which makes
   * back still prompt.
   */
  private void saveTemplate() {
    setStatus(R.string.saving);
    PrintTemplate savingTemplate = templateManager.buildTemplateFromFields(templateType,
        headerItems, bodyItems, footerItems);
    templateRepository.saveTemplate(savingTemplate, new Callback<PrintTemplate>() {
      @Override
      public void onError(Throwable t) {
        hideProgress();
      }

      @Override
      public void onSuccess(PrintTemplate data) {
        hideProgress();
        StatisticsUtils.reserveHook("Set_Print_StatementMod");
        // Caches the server-returned template under the same key initPage reads.
        templateRepository.storeTemplate(templateType, 4, data);
        setResult(RESULT_OK);
        exitActivity();
      }
    });
  }

  @Override
  public void onBackPressed() {
    if (changed) {
      showUnsavedDialog();
    } else {
      exitActivity();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // 显示为当前的打印规格
    sjiTemplatePaper.setSettingText(PrintTemplateManager.getInstance().getPartName());
    sjiTemplateTextSize.setSettingText(PrintTemplateManager.getInstance().getFontSizeName(this));
    sjiTemplateTextFont.setSettingText(PrintTemplateManager.getInstance().getFontTypeName(this));
  }

  /**
   * Confirm retries the save, which leaves the page only if it succeeds; cancel leaves immediately
   * and discards the edits.
   */
  private void showUnsavedDialog() {
    TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
    builder.setTitle(getString(R.string.no_change_will_be_saved));
    builder.setConfirmText(getString(R.string.save));
    TwoButtonDialog dialog = builder.build(this);
    dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
      @Override
      public void onConfirm(View view) {
        saveTemplate();
      }

      @Override
      public void onCancel(View view) {
        //不保存直接关闭当前页
        exitActivity();
      }
    });
    dialog.show();
  }

  /**
   * Every way out of the page passes through here, so the manager's shared state is reset before
   * finishing. Calling super.onBackPressed skips this class's override, which would otherwise
   * prompt again.
   */
  private void exitActivity() {
    PrintTemplateManager.getInstance().resetState();
    super.onBackPressed();
  }

  @OnClick({R.id.sji_template_paper, R.id.sji_template_font, R.id.sji_template_text_size})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.sji_template_paper:
        startActivity(new Intent(this, MediaPartOrReplicaActivity.class));
        break;
      case R.id.sji_template_font:
        // The font item and the text-size item open the same page; only the "font_type" extra set
        // to true tells it apart.
        Intent intent = new Intent(this, FontSizeActivity.class);
        intent.putExtra("font_type", true);
        startActivity(intent);
        break;
      case R.id.sji_template_text_size:
        startActivity(new Intent(this, FontSizeActivity.class));
        break;
    }
  }

  @Override
  public boolean needsInjection() {
    return true;
  }
}
