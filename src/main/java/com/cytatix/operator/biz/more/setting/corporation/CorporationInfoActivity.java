/*
 * Shows a corporation's profile as an editable form and sends the edited profile to the presenter
 * for saving. initData inflates the layout and calls loadCorporation. The public methods further
 * down receive the loaded corporation, the industry list, upload results and errors, then fill the
 * form from them. The loaded Corporation is kept in a field and edited in place by the industry
 * dialog and by saveCorporation, while the region is kept apart in address until save copies it
 * across. The logoSelecting flag decides whether picked images become the logo or join the
 * introduction media, so it is set before the picker opens and cleared when a result or error
 * arrives.
 */
package com.cytatix.operator.biz.more.setting.corporation;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.customer.area.SelectAreaDialogFragment;
import com.cytatix.operator.common.imagepicker.ImagePickerHelper;
import com.cytatix.operator.common.imagepicker.PhotoActivity;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.image.TextItem;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.Industry;
import com.cytatix.operator.remote.model.response.CorpErrorRes;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.HashUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.AddImageView;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.IndustryDialog;
import com.cytatix.operator.widget.MultiLineEditTextView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.MediaPickerDialog;
import com.branovo.operator.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.model.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业详情
 */

public class CorporationInfoActivity extends BasePerfectActivity<CorporationInfoPresenter> {

    @BindView(R.id.simpleTextActionBar)
    SimpleActionBar simpleTextActionBar;
    @BindView(R.id.iv_corporation_logo)
    ImageView ivCorporationLogo;
    @BindView(R.id.et_corporation_name)
    EditText etCorporationName;
    @BindView(R.id.et_location)
    EditText etLocation;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.tv_expire_time)
    TextView tvExpireTime;
    @BindView(R.id.tv_create_order_number)
    TextView tvCreateOrderNumber;
    @BindView(R.id.add_image_view)
    AddImageView addImageView;
    @BindView(R.id.et_corporation_introduce)
    MultiLineEditTextView etCorporationIntroduce;
    @BindView(R.id.sji_main_industry)
    SettingJumpItem sjiMainIndustry;
    @BindView(R.id.sji_second_industry)
    SettingJumpItem sjiSecondIndustry;
    @BindView(R.id.sj_area)
    SettingJumpItem sjArea;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    /**
     * True from tapping an empty logo slot until a picked image or an error arrives; while it is
     * true, onImagesSelected stores a single path as the logo instead of adding items to
     * addImageView, and onActivityResult leaves the list's loading state off.
     */
    private boolean logoSelecting = false;
    /**
     * Cached industry tree: setIndustryList fills it only while it is empty, and the industry
     * click handlers request it instead of opening the dialog while it is still empty.
     */
    private List<Industry> industries;
    /**
     * Null until showCorporation runs; the logo and industry click handlers and saveCorporation
     * return early while it is null.
     */
    private Corporation corporation;
    /**
     * This is seeded with the corporation's region ids and names in showCorporation and replaced by the area
     * picker. saveCorporation copies all of its ids and names back.
     */
    private Customer.Address address;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initListeners() {
        simpleTextActionBar.setRightOnClickListener(this::onSaveClicked);
        // The introduction editor sits inside the scroll view, so its touches need onIntroTouch to
        // decide which of the two scrolls.
        etCorporationIntroduce.getEditText().setOnTouchListener(this::onIntroTouch);
    }

    @Override
    protected void initViews() {
        // Created empty here so the isEmpty checks in showCorporation and onViewClicked work
        // before any list has arrived.
        industries = new ArrayList<>();
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_corporation);
        immersionBar.keyboardEnable(true).init();
        addImageView.setup(this);
        // Lets AddImageView reset logoSelecting through clearLogoFlag.
        addImageView.setOnAddImageViewListener(this::clearLogoFlag);
        addImageView.adjustEmptyLayout();
        // The form stays empty until the corporation arrives in showCorporation, or the screen
        // closes through onLoadFailed.
        presenter.loadCorporation();
    }

    private void onSaveClicked(Object o) throws Exception {
        saveCorporation();
    }

    /**
     * While the introduction text can still scroll, asks the ancestors, including the scroll view,
     * not to intercept, so a drag moves the text instead of the page; ACTION_UP gives interception
     * back. Returning false leaves the EditText's own touch handling (cursor, selection) in place.
     */
    private boolean onIntroTouch(View view, MotionEvent event) {
        if (isTextScrollable(etCorporationIntroduce.getEditText())) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_UP)
            view.getParent().requestDisallowInterceptTouchEvent(false);
        return false;
    }

    private void clearLogoFlag() {
        logoSelecting = false;
    }

    private void showNameKeyboard() {
        ViewUtils.showKeyboard(etCorporationName);
    }

    /**
     * Callback from the area picker: the chosen address replaces the one saveCorporation copies,
     * and the label shows the picker's text.
     */
    private void setArea(Customer.Address address, String addressString) {
        this.address = address;
        sjArea.setSettingText(addressString);
    }

    private void scrollToTop() {
        scrollView.scrollTo(0, 0);
    }

    /**
     * Writes the dialog's choice into the corporation. A null main industry clears all three slots
     * to id 0 and an empty name; otherwise each null secondary clears only its own slot. Example:
     * main 5, second1 8, second2 null gives ids 5, 8 and 0.
     */
    private void setIndustries(Industry mainIndustry, Industry second1, Industry second2) {
        if (mainIndustry == null) {
            corporation.mainIndustryId = 0;
            corporation.mainIndustryName = "";
            corporation.secondIndustryId1 = 0;
            corporation.secondIndustryName1 = "";
            corporation.secondIndustryId2 = 0;
            corporation.secondIndustryName2 = "";
        } else {
            corporation.mainIndustryId = mainIndustry.industryId;
            corporation.mainIndustryName = mainIndustry.industryNameZhCn;
            if (second1 == null) {
                corporation.secondIndustryId1 = 0;
                corporation.secondIndustryName1 = "";
            } else {
                corporation.secondIndustryId1 = second1.industryId;
                corporation.secondIndustryName1 = second1.industryNameZhCn;
            }
            if (second2 == null) {
                corporation.secondIndustryId2 = 0;
                corporation.secondIndustryName2 = "";
            } else {
                corporation.secondIndustryId2 = second2.industryId;
                corporation.secondIndustryName2 = second2.industryNameZhCn;
            }
        }
        refreshIndustryText();
    }

    /**
     * Button listener of the error dialog: selects the whole name so it can be retyped, and asks
     * for the keyboard 300 ms later instead of during the dialog's click handling.
     */
    private void selectNameText(Dialog dialog) {
        etCorporationName.selectAll();
        etCorporationName.postDelayed(this::showNameKeyboard, 300);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Branches on resultCode, not requestCode; only the picker branch also checks that
        // requestCode is 1.
        switch (resultCode) {
            case ImagePicker.RESULT_CODE_ITEMS:
                //添加图片返回
                if (data != null && requestCode == 1) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (images != null && images.size() > 0) {
                        // Only the first item's MIME type is checked, so a selection is handled as
                        // images or as a video according to its first entry.
                        if (!images.get(0).mimeType.contains("video/")) {
                            // A logo pick shows no loading state in the media list, because its
                            // result replaces the logo and not a list item.
                            if (!logoSelecting)
                                addImageView.setLoading(true);
                            presenter.uploadProductMedia(images);
                        } else {
                            showError(getString(R.string.compress));
                            presenter.processVideoSelection(images);
                        }
                    } else {
                        // An empty result goes through onImageError, which also resets
                        // logoSelecting and the list's loading state.
                        onImageError(R.string.add_product_image_error3);
                    }
                }
                break;
            case RESULT_OK:
                // Any other screen that returns RESULT_OK makes the whole corporation reload.
                presenter.loadCorporation();
                break;
            case 20003:
                //添加、删除、更新的图片
                logoSelecting = false;
                List<TextItem> updateList = (List<TextItem>) data.getSerializableExtra("imagePath");
                addImageView.setImageBeanList(updateList);
                break;
            default:
                break;
        }
    }

    /**
     * A single handler serves every bound click target; the binding class forwards each click
     * here.
     */
    @OnClick({R.id.ll_corporation_logo, R.id.
            ll_corporation_name, R.id.ll_location, R.id.sji_main_industry, R.id.sji_second_industry,
            R.id.sj_area, R.id.et_corporation_name, R.id.et_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_corporation_logo:
                // Taps that arrive before the corporation has loaded are ignored.
                if (null == corporation) return;
                // With no logo yet, configures the shared picker for one cropped 640x640 image and
                // opens the media picker; with a logo, opens the photo screen on the current logo
                // instead.
                if (TextUtils.isEmpty(corporation.corpLogo)) {
                    // single select cropping
                    ImagePickerHelper.getInstance().setCropEnabled(true);
                    // select limit
                    ImagePickerHelper.getInstance().setSelectLimit(1);
                    // show camera
                    ImagePickerHelper.getInstance().setShowCamera(false);

                    //cropping size
                    ImagePickerHelper.getInstance().setOutputSize(640, 640);

                    // Set before the picker opens so that onImagesSelected treats the result as
                    // the logo.
                    logoSelecting = true;

                    MediaPickerDialog mediaPickerDialog = new MediaPickerDialog(this);
                    mediaPickerDialog.show();
                } else {
                    PhotoActivity.start(CorporationInfoActivity.this, PhotoActivity.PhotoType.CORPORATION_LOGO,
                            ivCorporationLogo, corporation.corpLogo);
                }
                break;
            // Tapping either the row or the field focuses the name with the cursor at the end and
            // raises the keyboard.
            case R.id.et_corporation_name:
            case R.id.ll_corporation_name:
                ViewUtils.focusAndMoveCursorToEnd(etCorporationName);
                ViewUtils.showKeyboard(etCorporationName);
                break;
            case R.id.et_location:
            case R.id.ll_location:
                ViewUtils.focusAndMoveCursorToEnd(etLocation);
                ViewUtils.showKeyboard(etLocation);
                break;
            case R.id.sj_area:
                // The picker starts from the current address, and its choice comes back through
                // setArea.
                SelectAreaDialogFragment fragment = new SelectAreaDialogFragment();
                fragment.setInitialAddress(address);
                fragment.setAreaSelectListener(this::setArea);
                fragment.show(getSupportFragmentManager(), "address");
                break;
            case R.id.sji_main_industry:
                if (null == corporation) return;
                // For an industry-version corporation the main industry cannot be changed: a
                // one-button notice naming the current main industry is shown and nothing else
                // happens.
                if (corporation.isIndustryVersion()) {
                    ChooseDialog.Builder builder = ChooseDialog.builder(this);
                    builder.setSingleButton();
                    builder.setTitle(getString(R.string.major_industries_can_not_change_hint,
                            corporation.mainIndustryName));
                    builder.setRightText(getString(R.string.iknow));
                    builder.show();
                    return;
                }
                // When the cache is still empty, this tap only requests the list; the dialog opens
                // on a later tap once setIndustryList has filled it.
                if (industries.isEmpty()) presenter.loadIndustries();
                else showIndustryDialog(true);
                break;
            case R.id.sji_second_industry:
                // Secondary industries can only be picked once a main industry (id above 0) is
                // set.
                if (null == corporation || corporation.mainIndustryId <= 0) return;
                if (industries.isEmpty()) presenter.loadIndustries();
                else showIndustryDialog(false);
                break;
        }
    }

    private void showIndustryDialog(boolean showMain) {
        // The dialog starts from the corporation's current three ids; showMain picks the main or
        // the secondary selection, and the choice comes back through setIndustries.
        IndustryDialog dialog = new IndustryDialog(activity, industries, R.style.BottomDialog);
        dialog.setSelection(corporation.mainIndustryId, corporation.secondIndustryId1, corporation.secondIndustryId2, showMain);
        dialog.setOnIndustrySelectedListener(this::setIndustries);
        dialog.show();
    }

    private void refreshIndustryText() {
        sjiMainIndustry.setSettingText(corporation.mainIndustryName);
        // The secondary label adds a slash and the second name only when that name is non-empty,
        // e.g. "Retail" alone stays "Retail", while "Retail" and "Food" give "Retail/Food".
        sjiSecondIndustry.setSettingText(TextUtils.isEmpty(corporation.secondIndustryName2) ?
                corporation.secondIndustryName1 : corporation.secondIndustryName1 + "/" + corporation.secondIndustryName2);
    }

    private void saveCorporation() {
        // Checks run in order: a name that is empty after trimming shows a toast, a true result
        // from checkLength stops the save, and a missing corporation or address returns silently.
        String corpName = etCorporationName.getText().toString().trim();
        if (TextUtils.isEmpty(corpName)) {
            showToastRes(R.string.input_corporation_name);
            return;
        }
        if (etCorporationIntroduce.checkLength()) return;
        if (null == corporation || null == address) return;

        corporation.corpName = corpName;
        corporation.corpIntroWord = etCorporationIntroduce.getText();
        corporation.corpAddress = etLocation.getText().toString().trim();

        // Region ids and names come only from address, so an area chosen in the picker reaches the
        // corporation here.
        corporation.countryId = address.countryId;
        corporation.provinceId = address.provinceId;
        corporation.cityId = address.cityId;
        corporation.districtId = address.districtId;
        corporation.country = address.country;
        corporation.province = address.province;
        corporation.city = address.city;
        corporation.district = address.district;

        //企业图片
        corporation.corpImgsIntro.clear();
        // Both media fields are rebuilt from the list on each save. Items that are highlighted or
        // have empty text are skipped; an enabled item is taken as the video, so with several the
        // last one wins, and every other item becomes an image path. Example: image a, video v,
        // image b gives images [a, b] and video v.
        corporation.corpVideosIntro = "";
        for (TextItem textItem : addImageView.getImageBeanList()) {
            if (!textItem.highlighted && !TextUtils.isEmpty(textItem.text)) {
                if (textItem.enabled) {
                    corporation.corpVideosIntro = textItem.text;
                } else {
                    corporation.corpImgsIntro.add(textItem.text);
                }
            }
        }

        // The saving status stays up until hideProgress runs, as it does in onUpdateSucceed.
        setStatus(R.string.saving);
        presenter.saveCorporation(corporation);
    }

    /**
     * 判断是否能够滑动
     */
    private boolean isTextScrollable(EditText view) {
        // range is the laid-out text height minus the visible content height (view height minus
        // top and bottom compound padding). Example: text 500, view 300, padding 20 each gives
        // visible 260 and range 240.
        int offset = view.getScrollY();
        int range = view.getLayout().getHeight() - (view.getHeight() - view.getCompoundPaddingTop() - view.getCompoundPaddingBottom());
        // Returns false when the text fits exactly (range 0) or is shorter than the view (negative
        // range, offset 0); otherwise true when the text is scrolled down or not yet at its
        // bottom, e.g. offset 0 with range 240 gives 0 < 239.
        if (range == 0) return false;
        return offset > 0 || offset < range - 1;
    }

    public void onReady() {
    }

    @Override
    protected CorporationInfoPresenter createPresenter() {
        return new CorporationInfoPresenter();
    }

    /**
     * Routes picked paths by logoSelecting: normally they are added to the media list together
     * with the corporation and the text flag; for a logo, exactly one path is taken as corpLogo
     * and shown with the default image as placeholder. The new logo lives only in corporation
     * until the next save sends it. Both paths clear the flag and hide the progress.
     */
    public void onImagesSelected(List<String> paths, boolean text) {
        if (!logoSelecting) {
            if (addImageView != null) {
                addImageView.addItems(corporation, paths, text);
            }
        } else if (paths != null && paths.size() == 1) {
            corporation.corpLogo = paths.get(0);
            ImageLoader.getInstance().loadWithPlaceholder("user_header_img", corporation.corpLogo, ivCorporationLogo
                    , R.mipmap.enterprise_default_image, R.mipmap.enterprise_default_image, true);
        }
        logoSelecting = false;
        hideProgress();
    }

    /**
     * Error path for picking and uploading: resets the logo flag and the list's loading state,
     * shows the message and hides the progress.
     */
    public void onImageError(int msgId) {
        logoSelecting = false;
        showToastRes(msgId);
        if (addImageView != null)
            addImageView.setLoading(false);
        hideProgress();
    }

    public void setIndustryList(List<Industry> data) {
        // Filling only while empty keeps repeated loads, such as the one after each reload in
        // showCorporation, from adding the same industries twice.
        if (industries.isEmpty())
            industries.addAll(data);
    }

    /**
     * Shows the failure message and closes the screen.
     */
    public void onLoadFailed() {
        showToastRes(R.string.load_cor_failure);
        finish();
    }

    public void showCorporation(Corporation corporation) {
        // Each load also requests industries while the cache is empty; the progress is hidden here
        // only when they are already cached.
        if (industries.isEmpty())
            presenter.loadIndustries();
        else hideProgress();
        // A null corporation closes the screen instead of showing an empty form.
        if (null == corporation) {
            finish();
            return;
        }
        this.corporation = corporation;
        etCorporationName.setText(corporation.corpName);
        etCorporationIntroduce.setText(corporation.corpIntroWord);
        etLocation.setText(corporation.corpAddress);
        refreshIndustryText();
        sjArea.setSettingText(HashUtils.concat(corporation.country, corporation.province, corporation.city, corporation.district));
        // The region ids and names are seeded here. The area label comes from the corporation's names.
        address = new Customer.Address();
        address.countryId = corporation.countryId;
        address.provinceId = corporation.provinceId;
        address.cityId = corporation.cityId;
        address.districtId = corporation.districtId;
        address.country = corporation.country;
        address.province = corporation.province;
        address.city = corporation.city;
        address.district = corporation.district;
        // The list is cleared before addItems so a reload, such as the one after a save, does not
        // add the same media twice.
        addImageView.getImageBeanList().clear();
        addImageView.addItems(corporation, null, false);
        ViewUtils.focusAndMoveCursorToEnd(etCorporationName);
        ImageLoader.getInstance().loadWithPlaceholder("user_header_img", corporation.corpLogo, ivCorporationLogo
                , R.mipmap.enterprise_default_image, R.mipmap.enterprise_default_image, true);

        // expireType 0 shows the expiry date as yyyy/MM/dd; any other value shows the free text.
        if (corporation.expireType == 0) {
            //非免费设置为时间
            tvExpireTime.setText(String.format(getString(R.string.expire_time_format),
                    DateUtil.formatTime(corporation.expireDate, "yyyy/MM/dd")));
        } else {
            //免费设置为免费
            tvExpireTime.setText(getString(R.string.is_free));
        }

        // The version label is chosen in order: industry version first, then corpType 1, then
        // isUltimate, else the cloud text.
        if (corporation.isIndustryVersion()) {
            String version = getString(R.string.industry_name, corporation.mainIndustryName);
            tvVersionName.setText(version);
        } else if (corporation.corpType == 1) {
            tvVersionName.setText(R.string.trial_version);
        } else if (corporation.isUltimate()) {
            tvVersionName.setText(R.string.kp_basic_version);
        } else {
            tvVersionName.setText(R.string.cloud_version);
        }

        // The available-ports line is shown only for isUltimate corporations and is removed from
        // layout otherwise.
        if (corporation.isUltimate()) {
            tvCreateOrderNumber.setVisibility(View.VISIBLE);
            tvCreateOrderNumber.setText(String.format(getString(R.string.create_order_port_format),
                    corporation.availablePorts));
        } else {
            tvCreateOrderNumber.setVisibility(View.GONE);
        }
        // Scrolls back to the top 200 ms later, after the focus and content changes above.
        scrollView.postDelayed(this::scrollToTop, 200);
    }

    /**
     * Colours the first occurrence of the conflicting account and of the corporation name in msg
     * red; a value not found (index -1) stays plain. Example: an account found at index 10 with
     * length 5 colours characters 10 to 14. The single button selects the name for editing through
     * selectNameText.
     */
    public void showErrorDialog(CorpErrorRes corpErrorRes, String msg) {
        SpannableString string = new SpannableString(msg);
        int accountStart = msg.indexOf(corpErrorRes.account);
        int nameStart = msg.indexOf(corpErrorRes.corpName);
        if (accountStart != -1) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.lepiRed));
            string.setSpan(colorSpan, accountStart, accountStart + corpErrorRes.account.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (nameStart != -1) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.lepiRed));
            string.setSpan(colorSpan, nameStart, nameStart + corpErrorRes.corpName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ChooseDialog.Builder builder = ChooseDialog.builder(this);
        builder.setTitle(string);
        builder.setRightListener(this::selectNameText);
        builder.setSingleButton();
        builder.show();
    }

    /**
     * After a successful save: hides the progress, records the submit event, shows a toast,
     * reloads this form and asks the app-wide corporation manager to load the corporation again.
     */
    public void onUpdateSucceed() {
        hideProgress();
        StatisticsUtils.reserveHook("Set_EnterpriseManagement_InfoSubmit");
        showToastRes(R.string.update_corporation_succeed);
        presenter.loadCorporation();
        KpApp.getAppComponent().getDataManager().getCorporationManager().loadCorporation(null);
    }

    public void showCompressProgress(int progress) {
        // The tip is the compress text followed by the number and a percent sign, e.g. progress 42
        // gives the compress text then "42%".
        setTipText(String.format("%s%s%s", getString(R.string.compress), progress, "%"));
    }

}
