/*
 * Edits the online store print template: the user picks a vertical or horizontal style, adjusts
 * the header, column and footer sections in three paged fragments, and can replace those sections
 * from a rapid-configuration screen. All fragments work on the template held by the
 * PrintTemplateManager singleton, so each style switch or import resets that singleton, loads the
 * template into it and reloads the fragments. Saving runs a chain of callbacks: store the template
 * copy, record the style in the corporation setting, fetch a preview image, write it to a file on
 * a worker thread, and finish with the saved template as the result. The singleton is reset again
 * when the screen releases its resources.
 */
package com.cytatix.operator.biz.cloudstore;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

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
import com.cytatix.operator.biz.cloudstore.rapidConfiguration.RapidConfigurationActivity;
import com.cytatix.operator.biz.print.PrintTemplateManager;
import com.cytatix.operator.biz.print.PrintTemplateManager.SectionType;
import com.cytatix.operator.biz.print.template.ElementOrderActivity;
import com.cytatix.operator.biz.print.template.HeaderSettingFragment;
import com.cytatix.operator.biz.print.template.columnsetting.ColumnSettingFragment;
import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.pojo.WebPrinter;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.MediaFileUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.actionBar.SubTitleActionBar;
import com.branovo.operator.R;

import java.util.List;

/**
 * Needs PrintTemplateManager to already hold a template when created, since initPage reads it and
 * initViews dereferences its mediaSize.
 */
public class EditCloudTemplateActivity extends BaseBizActivity {

    @BindView(R.id.action_bar)
    SubTitleActionBar actionBar;
    @BindView(R.id.tab_layout)
    SegmentTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rg_template_style)
    RadioGroup rgTemplateStyle;
    @BindView(R.id.sji_element_order)
    SettingJumpItem sjiElementOrder;

    /**
     * Titles for the three tabs, in the same order as the pager adapter's positions.
     */
    private String[] tabTitles;

    private HeaderSettingFragment headerFragment;
    private ColumnSettingFragment columnFragment;
    private HeaderSettingFragment footerFragment;
    /**
     * Holds the small (vertical) and large (horizontal) templates the style switch chooses
     * between, and receives the saved template after a successful save.
     */
    private PrintManager repository = KpApp.getAppComponent().getDataManager().getPrintManager();

    /**
     * The template currently being edited; rapid configuration writes its imported sections
     * straight into this object.
     */
    private PrintTemplate template;

    private void onSaveClicked(Object o) throws Exception {
        save();
    }

    /**
     * Swaps the working template to the chosen style and reloads every fragment. resetState must
     * run before setTemplate2 so no state from the old style is left behind.
     */
    private void onTemplateStyleChanged(RadioGroup group, int checkedId) {
        // rb_vertical picks smallTemplate and any other checked id picks largeTemplate.
        if (checkedId == R.id.rb_vertical) {
            template = repository.smallTemplate;
        } else {
            template = repository.largeTemplate;
        }
        PrintTemplateManager.getInstance().resetState();
        PrintTemplateManager.getInstance().setTemplate2(template);
        // The template type is set again before setupRecycler, so the header and footer fragments
        // rebuild their lists for the right section from the reloaded singleton.
        headerFragment.setTemplateType(SectionType.Header);
        footerFragment.setTemplateType(SectionType.Footer);
        headerFragment.setupRecycler();
        footerFragment.setupRecycler();
        columnFragment.initData();
    }

    private void onRapidConfigurationResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The chosen template comes back serialized under the "template" extra; only its head,
            // body and foot are copied, so the working template keeps its own media size and id.
            PrintTemplate selectedTemplate = (PrintTemplate) SerializeUtil.deserialize(data.getByteArrayExtra("template"));
            // 只需替换掉表头/列表/表尾
            template.head = selectedTemplate.head;
            template.foot = selectedTemplate.foot;
            template.body = selectedTemplate.body;

            // 刷新打印设置页
            PrintTemplateManager.getInstance().resetState();
            // Same refresh sequence as a style change, so the fragments show the imported
            // sections.
            PrintTemplateManager.getInstance().setTemplate2(template);
            headerFragment.setTemplateType(SectionType.Header);
            footerFragment.setTemplateType(SectionType.Footer);
            headerFragment.setupRecycler();
            footerFragment.setupRecycler();
            columnFragment.initData();
        }
    }

    private void save() {
        saveTemplate("");
    }

    private void saveTemplate(String name) {
        // Shows the saving status; each path below that stops the chain hides it again.
        showError(getString(R.string.saving));
        // 保存表头。表尾项目
        if (headerFragment.saveItems() && footerFragment.saveItems() && columnFragment.checkWidths()) {
            // Reached only when all three section checks pass; && stops at the first failure, so a
            // rejected header leaves the footer items unsaved. The copy is built from the
            // singleton's state, which the fragments just wrote, not from the template field.
            PrintTemplate newTemplate = PrintTemplateManager.getInstance().copyTemplate(name);
            addDisposable(KpApp.getAppComponent().getDataManager().getPrintManager().saveTemplate(newTemplate, new Callback<PrintTemplate>() {
                @Override
                public void onError(Throwable t) {
                    hideProgress();
                }

                // 保存好template后，再刷新preview templateId
                @Override
                public void onSuccess(PrintTemplate pt) {
                    // The slot is chosen by the radio button checked when the response arrives,
                    // not when save was pressed.
                    if (rgTemplateStyle.getCheckedRadioButtonId() == R.id.rb_vertical) {
                        repository.smallTemplate = pt;
                    } else {
                        repository.largeTemplate = pt;
                    }
                    CorporationSetting setting = KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporationSetting();
                    // Media size 4, the horizontal style, is stored as style 1; any other size is
                    // stored as 2.
                    setting.cloudStoreTemplateStyle = pt.mediaSize == 4 ? 1 : 2;
                    addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().saveCorporationSetting(setting, new Callback<CorporationSetting>() {
                        @Override
                        public void onError(Throwable t) {
                            hideProgress();
                        }

                        @Override
                        public void onSuccess(CorporationSetting savedSetting) {
                            // 请求预览图片
                            WebPrinter webPrinter = new WebPrinter();
                            // The preview request carries the staff, company, saved template id
                            // and app locale; the orderId and printer values are the same for
                            // every preview.
                            webPrinter.staffId = SessionManager.getInstance().getStaffId();
                            webPrinter.corpId = SessionManager.getInstance().getSession().getCorpId();
                            webPrinter.orderId = 999L;
                            webPrinter.templateId = pt.templateId;
                            webPrinter.language = LocaleUtils.getLocaleCode();
                            webPrinter.printer = "app_screenshots";
                            addDisposable(repository.getOrderPic(webPrinter, new Callback<WebPrintBase64Res>() {
                                // Runs on the main thread via postMain; only a fully written
                                // preview file ends the screen with the saved template as result,
                                // otherwise the user stays here with the progress hidden.
                                private void finishWithTemplate(boolean finish, PrintTemplate pt) {
                                    hideProgress();
                                    if (finish) {
                                        // The caller receives the saved template, serialized,
                                        // under the "template" extra.
                                        setResult(RESULT_OK, new Intent().putExtra("template", SerializeUtil.serialize(pt)));
                                        finish();
                                    }
                                }

                                // Runs on a worker thread: decodes the base64 data and writes it
                                // to previewTemplate.jpg under the data/print subdirectory; any
                                // exception is logged and leaves finish false.
                                private void savePreviewImage(WebPrintBase64Res data, PrintTemplate pt) {
                                    boolean finish = false;
                                    try {
                                        Bitmap bitmap = MediaFileUtil.decodeBase64Bitmap(data.data);
                                        String filename = MediaFileUtil.getSubDir("data/print") + "/previewTemplate.jpg";
                                        MediaFileUtil.saveBitmapToFile(filename, bitmap, false);
                                        finish = true;
                                    } catch (Exception e) {
                                        Logger.logThrowable(e);
                                    }
                                    // Copied into an effectively final local so the lambda can
                                    // capture it.
                                    boolean f = finish;
                                    EventDispatcher.getInstance().postMain(() -> finishWithTemplate(f, pt));
                                }

                                @Override
                                public void onError(Throwable e) {
                                    hideProgress();
                                    // A failed preview still closes the screen, but without
                                    // setResult, although the template and setting were already
                                    // saved.
                                    finish();
                                }

                                @Override
                                public void onSuccess(WebPrintBase64Res data) {
                                    // Decoding and writing the image are kept off the main thread.
                                    EventDispatcher.getInstance().postWork(() -> {
                                        savePreviewImage(data, pt);
                                    });
                                }
                            }));
                            // 埋点
                            StatisticsUtils.reserveHook("Set_OnlineStore_BilltypeMod");
                        }
                    }));
                }
            }));
        } else {
            // Reached when a section check fails; nothing is saved and the screen stays open.
            hideProgress();
        }
    }

    private void openRapidConfiguration(List<PrintTemplate> templates) {
        // The result is delivered to onRapidConfigurationResult.
        ActivityLauncher.withFragmentActivity(this)
                .startForResult(RapidConfigurationActivity.createIntent(this, templates), this::onRapidConfigurationResult);
    }

    private void initViews() {
        actionBar.setTitle(getString(R.string.edit_style));
        actionBar.showRightTextRes(R.string.save, R.color.black);
        actionBar.setRightOnClickListener(this::onSaveClicked);
        // 选中当前打印模板
        if (template.mediaSize == 4) {
            // Media size 4 selects the horizontal button and any other size the vertical one, the
            // same mapping onViewClicked and the saved style use.
            rgTemplateStyle.check(R.id.rb_horizontal);
        } else {
            rgTemplateStyle.check(R.id.rb_vertical);
        }
        // The listener is attached after the initial check, so preselecting the current style does
        // not fire onTemplateStyleChanged and reset the singleton.
        rgTemplateStyle.setOnCheckedChangeListener(this::onTemplateStyleChanged);
        // Header and footer use the same fragment class, told apart by section type; only the
        // footer offers the customer debt option.
        headerFragment = new HeaderSettingFragment();
        headerFragment.setTemplateType(SectionType.Header);
        footerFragment = new HeaderSettingFragment();
        footerFragment.setShowCustomerDebt(true);
        footerFragment.setTemplateType(SectionType.Footer);
        columnFragment = new ColumnSettingFragment();

        tabLayout.setTabData(tabTitles);
        // The tab and pager listeners update each other, so tapping a tab and swiping pages stay
        // in step.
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
            public void onPageSelected(int i) {
                tabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The adapter is set last, once all three fragments exist, since getItem hands out these
        // fields.
        viewPager.setAdapter(new TemplatePagerAdapter(getSupportFragmentManager()));
    }

    public void startRapidConfiguration(int mediaSize) {
        showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getPrintManager().fetchTemplateList(new Callback<List<PrintTemplate>>() {
            @Override
            public void onError(Throwable t) {
                hideProgress();
            }

            @Override
            public void onSuccess(List<PrintTemplate> templates) {
                hideProgress();
                // Keeps only templates for the chosen media size; an empty result shows a tip
                // built from that size's replica prefix instead of opening the configuration
                // screen.
                List<PrintTemplate> temps = KpApp.getAppComponent().getDataManager().getPrintManager().filterTemplates(templates, 0, mediaSize);
                if (temps.size() == 0) {
                    showToast(String.format(getString(R.string.rapid_configuration_error_tip), PrintTemplateManager.getInstance().getReplicaPrefix(EditCloudTemplateActivity.this, mediaSize, "")));
                } else {
                    openRapidConfiguration(temps);
                }
            }
        }));
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_cloud_template);
        // Must run before initViews, which reads template.mediaSize to preselect the style.
        template = PrintTemplateManager.getInstance().getTemplate();
        tabTitles = new String[]{"表头", "列表", "表尾"};
        initViews();
    }

    @Override
    protected void releaseResources() {
        super.releaseResources();
        // Clears the shared singleton so its editing state does not outlive this screen.
        PrintTemplateManager.getInstance().resetState();
    }

    // 退出时提示
    @Override
    public void onBackPressed() {
        // Back always asks first: confirm runs save, which closes the screen only when the whole
        // save chain succeeds, and cancel leaves without saving.
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(getString(R.string.no_change_will_be_saved));
        builder.setConfirmText(getString(R.string.save));
        TwoButtonDialog dialog = builder.build(this);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                save();
            }

            @Override
            public void onCancel(View v) {
                // Calls the superclass directly, since this class's own onBackPressed would open
                // the dialog again.
                EditCloudTemplateActivity.super.onBackPressed();
            }
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume because ElementOrderActivity, opened from this screen, can
        // change the order; 0 shows the default order text and any other value the reverse text.
        sjiElementOrder.setSettingText(getString(PrintTemplateManager.getInstance().getElementOrder() == 0 ? R.string.default_order : R.string.reverse_order));
    }

    @OnClick(value = {R.id.sji_configuration, R.id.sji_element_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sji_configuration:
                // 启动配置向导页
                int mediaSize = rgTemplateStyle.getCheckedRadioButtonId() == R.id.rb_horizontal ? 4 : 2;
                // Horizontal maps to media size 4 and vertical to 2, the sizes initViews reads.
                startRapidConfiguration(mediaSize);
                break;
            case R.id.sji_element_order:
                startActivity(new Intent(this, ElementOrderActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Serves the three prebuilt fragments instead of creating new ones, so the pages are the same
     * instances the activity refreshes and saves.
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
                    return columnFragment;
                case 2:
                    return footerFragment;
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            // Must match the cases in getItem and the three tab titles.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the segment tab layout, so the pager supplies none.
            return "";
        }
    }
}
