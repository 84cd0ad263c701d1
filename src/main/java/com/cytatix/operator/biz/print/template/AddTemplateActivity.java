/*
 * Creates or edits a print template held by the PrintTemplateManager singleton, which carries the
 * template across this screen, its section fragments and the sub-screens opened from the setting
 * rows. initPage enters edit mode when the manager already holds a template, otherwise builds a
 * new one and stores it. setupViews then builds a three-page pager of header, list and footer
 * fragments. Saving asks each fragment to validate and store its items, copies the template under
 * the entered name and sends it to PrintManager. Preview either opens a local preview or has the
 * server render the template, writes the returned image to a file on a worker and shows it in a
 * web view.
 */
package com.cytatix.operator.biz.print.template;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.KpWebViewActivity;
import com.cytatix.operator.biz.print.PrintTemplateManager;
import com.cytatix.operator.biz.print.template.columnsetting.ColumnSettingFragment;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.TemplateSetting;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.pojo.WebPrinter;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.MediaFileUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.actionBar.SubTitleActionBar;
import com.branovo.operator.R;

public class AddTemplateActivity extends BaseBizActivity {

    @BindView(R.id.action_bar)
    SubTitleActionBar actionBar;
    @BindView(R.id.sei_template_name)
    SettingEditItem seiTemplateName;
    @BindView(R.id.sji_template_paper)
    SettingJumpItem sjiTemplatePaper;
    @BindView(R.id.sji_template_text_size)
    SettingJumpItem sjiTemplateTextSize;
    @BindView(R.id.tv_template_preview)
    TextView tvTemplatePreview;
    @BindView(R.id.tab_layout)
    SegmentTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.sji_element_order)
    SettingJumpItem sjiElementOrder;
    @BindView(R.id.sji_template_font)
    SettingJumpItem sjiTemplateTextFont;

    /**
     * Read from the intent, -1 if absent; 13 swaps the column fragment for a body fragment, hides
     * the font rows, forces replica mode and always uses the server preview.
     */
    private int templateType;
    private String[] tabTitles;
    private PrintTemplate template;
    private boolean isEditMode;
    /**
     * Media size from the manager; 3 hides the paper row, and the value is also the key under
     * which a new template's id and copy are stored on save.
     */
    private int templateScene;
    private boolean isReplica;

    /**
     * Only one of columnFragment and bodyFragment is created, chosen by templateType; saveTemplate
     * and previewTemplate pick their path by whether columnFragment is null.
     */
    private HeaderSettingFragment headerFragment;
    private HeaderSettingFragment footerFragment;
    private ColumnSettingFragment columnFragment;
    private HeaderSettingFragment bodyFragment;


    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_template);

        templateType = getIntent().getIntExtra("template_type", -1);
        template = PrintTemplateManager.getInstance().getTemplate();
        // Replica when the manager reports small media or the type is 13; it decides the paper
        // row's title and the text shown on it in onResume.
        isReplica = PrintTemplateManager.getInstance().isSmallMedia() || templateType == 13;
        templateScene = PrintTemplateManager.getInstance().getMediaSize();
        isEditMode = template != null;

        tabTitles = new String[]{getString(R.string.table_head), getString(R.string.table_list), getString(R.string.table_foot)};

        if (!isEditMode) {
            // Stored back into the manager before setupViews creates the section fragments.
            template = PrintTemplateManager.getInstance().buildTemplate();
            PrintTemplateManager.getInstance().setTemplate2(template);
        }

        setupViews();
    }

    private void setupViews() {
        // Types with no branch below, 0 and 13 among them, keep the plain order template texts.
        String normalName = getString(R.string.order_template);
        String normalNameDefault = getString(R.string.new_order_template);
        if (templateType == 3) {
            normalName = getString(R.string.stock_order_template);
            normalNameDefault = getString(R.string.new_stock_order_template);
        } else if (templateType == 5) {
            normalName = getString(R.string.delivery_template);
            normalNameDefault = getString(R.string.new_delivery_template);
        } else if (templateType == 6) {
            normalName = getString(R.string.pick_order_template);
            normalNameDefault = getString(R.string.new_pick_order_template);
        } else if (templateType == 4) {
            normalName = getString(R.string.transfer_order_template);
            normalNameDefault = getString(R.string.new_transfer_order_template);
        }

        // The verb and the name are joined with no separator between them.
        actionBar.setTitle(getString(isEditMode ? R.string.edit : R.string.create) + normalName);
        actionBar.showRightTextRes(R.string.save, R.color.black);
        actionBar.setRightOnClickListener(this::onSaveClicked);
        actionBar.setSubTitle(PrintTemplateManager.getInstance().getReplicaPrefix(this, templateScene, ""));

        seiTemplateName.setText(isEditMode ? template.getName() : normalNameDefault);
        ViewUtils.focusAndMoveCursorToEnd(seiTemplateName.getEditText());
        // onResume skips this row's text for scene 3 as well, since the row is hidden.
        if (templateScene != 3) {
            sjiTemplatePaper.setTitle(getString(isReplica ? R.string.print_replica : R.string.print_spec));
        } else {
            sjiTemplatePaper.setVisibility(View.GONE);
        }
        headerFragment = new HeaderSettingFragment();
        headerFragment.setTemplateType(PrintTemplateManager.SectionType.Header);

        footerFragment = new HeaderSettingFragment();
        footerFragment.setTemplateType(PrintTemplateManager.SectionType.Footer);

        if (templateType != 13) {
            columnFragment = new ColumnSettingFragment();
        } else {
            bodyFragment = new HeaderSettingFragment();
            bodyFragment.setTemplateType(PrintTemplateManager.SectionType.Body);

            sjiTemplateTextSize.setVisibility(View.GONE);
            sjiTemplateTextFont.setVisibility(View.GONE);
        }

        // Each listener sets the other widget's position, keeping tab and page in step whichever
        // one the user moves.
        tabLayout.setTabData(tabTitles);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Set last, after all section fragments exist, because the adapter hands out those same
        // instances.
        viewPager.setAdapter(new TemplatePagerAdapter(getSupportFragmentManager()));
    }

    private void onSaveClicked(Object v) throws Exception {
        checkAndSave();
    }

    /**
     * Also run by the confirm button of the back-press dialog; an empty name stops with a toast
     * before any fragment is asked to save.
     */
    private void checkAndSave() {
        String name = seiTemplateName.getText();
        if (TextUtils.isEmpty(name)) {
            showToast(getString(R.string.must_set_template_name));
            return;
        }

        saveTemplate(name);
    }

    private void saveTemplate(String name) {
        // Every exit path below calls hideProgress, including the asynchronous ones.
        showError(getString(R.string.saving));

        // Header is saved first; if it fails the footer is not asked at all and the screen stays
        // open.
        if (!headerFragment.saveItems() || !footerFragment.saveItems()) {
            hideProgress();
            return;
        }
        boolean saved = false;
        if (columnFragment != null) {
            // The list page only checks widths here, while a body page saves its items.
            saved = columnFragment.checkWidths();
        } else {
            saved = bodyFragment.saveItems();
        }

        if (saved) {
            PrintTemplate printTemplate = PrintTemplateManager.getInstance().copyTemplate(name);
            // With no copy the screen closes without RESULT_OK and nothing is sent to
            // PrintManager.
            if (printTemplate == null) {
                hideProgress();
                finish();
                return;
            }

            PrintManager manager = KpApp.getAppComponent().getDataManager().getPrintManager();
            manager.saveTemplate(printTemplate, new Callback<PrintTemplate>() {
                @Override
                public void onError(Throwable error) {
                    hideProgress();
                }

                @Override
                public void onSuccess(PrintTemplate template) {
                    // Only a new template is registered: its id is written into the type's setting
                    // for the current scene and the saved copy is stored under type and scene. An
                    // edited template skips this step.
                    if (!isEditMode) {
                        TemplateSetting setting = KpApp.getAppComponent().getDataManager().getPrintManager().getTemplateSetting(templateType);
                        setting.setTemplateId(templateScene, template.templateId);
                        KpApp.getAppComponent().getDataManager().getPrintManager().storeTemplateSetting(templateType, setting);
                        KpApp.getAppComponent().getDataManager().getPrintManager().storeTemplate(templateType, templateScene, template);
                    }

                    hideProgress();

                    // Reported to the caller only after the save succeeded.
                    setResult(RESULT_OK);
                    finish();
                }
            });
        } else {
            hideProgress();
        }
    }

    /**
     * Text size and font rows open the same FontSizeActivity; the font_type extra set to true is
     * what tells the font case apart.
     */
    @OnClick({R.id.sji_template_paper, R.id.sji_template_text_size, R.id.tv_template_preview, R.id.sji_template_font, R.id.sji_element_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sji_template_paper:
                startActivity(new Intent(this, MediaPartOrReplicaActivity.class));
                break;
            case R.id.sji_template_text_size:
                startActivity(new Intent(this, FontSizeActivity.class));
                break;
            case R.id.tv_template_preview:
                previewTemplate();
                break;
            case R.id.sji_template_font:
                Intent intent = new Intent(this, FontSizeActivity.class);
                intent.putExtra("font_type", true);
                startActivity(intent);
                break;
            case R.id.sji_element_order:
                startActivity(new Intent(this, ElementOrderActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Writes the current header and footer into the template first; a failed trySave on the list
     * page stops the preview, and the body page is written only after that check.
     */
    private void previewTemplate() {
        headerFragment.saveTemplate();
        footerFragment.saveTemplate();
        boolean saved;
        if (columnFragment != null) {
            saved = columnFragment.trySave();
        } else {
            saved = true;
        }
        if (!saved) {
            return;
        }
        if (bodyFragment != null) {
            bodyFragment.saveTemplate();
        }
        final PrintTemplate preview = PrintTemplateManager.getInstance().buildPreview();

        // Each listed type checks one function flag of the session; other types, 6 and 13
        // included, leave printAuthority false.
        boolean printAuthority = false;
        switch (templateType) {
            case 0:
                printAuthority = SessionManager.getInstance().hasFunction(2);
                break;
            case 3:
                printAuthority = SessionManager.getInstance().hasFunction(256);
                break;
            case 5:
                printAuthority = SessionManager.getInstance().hasFunction(1024);
                break;
            case 4:
                printAuthority = SessionManager.getInstance().hasFunction(2048);
                break;
            default:
                break;
        }
        // type 13 always uses the server-rendered preview
        if (templateType != 13 && !printAuthority) {
            PreviewTemplateActivity.start(this, preview);
        }else {
            // Server path: savePreview returns a template id, which goes into a WebPrinter request
            // together with the staff, corp and locale; getPicByType then returns the rendered
            // image as base64. Both requests are registered through addDisposable.
            showError(getString(R.string.loading));

            PrintManager manager = KpApp.getAppComponent().getDataManager().getPrintManager();
            addDisposable(manager.savePreview(preview, new Callback<Long>() {
                @Override
                public void onError(Throwable error) {
                    hideProgress();
                }

                @Override
                public void onSuccess(Long templateId) {
                    WebPrinter printer = new WebPrinter();
                    printer.staffId = SessionManager.getInstance().getStaffId();
                    printer.corpId = SessionManager.getInstance().getSession().getCorpId();
                    printer.orderId = Long.valueOf(999);
                    printer.templateId = templateId;
                    printer.language = LocaleUtils.getLocaleCode();
                    printer.printer = "app_screenshots";

                    addDisposable(manager.getPicByType(templateType, printer, new Callback<WebPrintBase64Res>() {
                        @Override
                        public void onError(Throwable error) {
                            hideProgress();
                        }

                        @Override
                        public void onSuccess(WebPrintBase64Res base64Res) {
                            showPrintPreview(base64Res);
                        }
                    }));
                }
            }));

        }

    }

    /**
     * Decoding and file writing run off the main thread through postWork; savePreviewImage posts
     * the result back to the main thread.
     */
    private void showPrintPreview(WebPrintBase64Res base64Res) {
        EventDispatcher.getInstance().postWork(() -> {
            savePreviewImage(base64Res);
        });
    }

    /**
     * Writes to one fixed file name, so each preview overwrites the previous image. On any
     * exception the error is logged and success stays false.
     */
    private void savePreviewImage(WebPrintBase64Res base64Res) {
        boolean success = false;
        String path = "";

        try {
            Bitmap bitmap = MediaFileUtil.decodeBase64Bitmap(base64Res.data);
            path = MediaFileUtil.getSubDir("data/print") + "/previewTemplate.jpg";
            MediaFileUtil.saveBitmapToFile(path, bitmap, false);
            success = true;

        } catch (Exception exception) {
            Logger.logThrowable(exception);
        }

        boolean finalSuccess = success;
        String finalPath = path;
        EventDispatcher.getInstance().postMain(() -> {
            showPreviewResult(finalSuccess, finalPath);
        });
    }
    /**
     * The progress is closed on both outcomes, but only a successful write opens the web view with
     * a file URL built from the saved path.
     */
    private void showPreviewResult(boolean success, String path) {
        hideProgress();

        if (success) {
            KpWebViewActivity.startWebView(AddTemplateActivity.this, "file://" + path, getString(R.string.print_preview), true, true, true);
        }
    }
    /**
     * The manager is a singleton, so without this reset its template and settings would outlive
     * the activity.
     */
    @Override
    protected void releaseResources() {
        super.releaseResources();
        PrintTemplateManager.getInstance().resetState();
    }

    /**
     * Every back press asks first: confirm runs the normal save with its checks, cancel leaves
     * through the default back handling without saving.
     */
    @Override
    public void onBackPressed() {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(getString(R.string.no_change_will_be_saved));
        builder.setConfirmText(getString(R.string.save));

        TwoButtonDialog dialog = builder.build(this);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View child) {
                checkAndSave();
            }

            @Override
            public void onCancel(View child) {
                AddTemplateActivity.super.onBackPressed();
            }
        });
        dialog.show();
    }

    /**
     * Runs on first show and again on return from the screens opened by the rows, so the row texts
     * follow the manager's current values.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (templateScene != 3) {
            sjiTemplatePaper.setSettingText(isReplica ? PrintTemplateManager.getInstance().getReplicaName() : PrintTemplateManager.getInstance().getPartName());
        }
        sjiTemplateTextSize.setSettingText(PrintTemplateManager.getInstance().getFontSizeName(this));
        sjiTemplateTextFont.setSettingText(PrintTemplateManager.getInstance().getFontTypeName(this));
        // Order value 0 shows the default order label; any other value shows reverse.
        sjiElementOrder.setSettingText(getString(PrintTemplateManager.getInstance().getElementOrder() ==
                0?R.string.default_order:R.string.reverse_order));
    }

    /**
     * Returns the fragments built in setupViews rather than new ones; page 1 is the list or body
     * page depending on type. Titles are empty because the segment tabs show tabTitles instead.
     */
    private class TemplatePagerAdapter extends FragmentPagerAdapter {

        public TemplatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return headerFragment;
                case 1:
                    return templateType != 13 ? columnFragment : bodyFragment;
                case 2:
                    return footerFragment;
                default:
                    break;
            }
            return null;
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }
}
