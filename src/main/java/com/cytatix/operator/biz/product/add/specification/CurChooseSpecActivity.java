/*
 * Shows the chosen elements of one product specification and returns the edited spec to the caller
 * as a serialized "spec" extra on save. The user can reorder the elements by long-press drag, turn
 * image upload on or off, and attach one uploaded image to each element. initPage runs initData,
 * then initViews, then setupListeners; that order matters because the listeners attach to the
 * image dialog that initViews creates. Two lists are kept: selectedElements holds the chosen
 * elements of spec.specElements and backs the adapter, while allElements holds deep copies of
 * every element and is kept in step with it by element name. The top bar's right button opens
 * ChooseSpecificationActivity with the same extras this screen received, and its returned spec
 * replaces the current one and reloads both lists.
 */
package com.cytatix.operator.biz.product.add.specification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.utils.MediaFileUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.NameAbbrUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.SelectImageDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.common.imagepicker.ImagePickerHelper;
import com.branovo.operator.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.model.ImageItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CurChooseSpecActivity extends BaseBizActivity implements CurChooseSpecAdapter.OnImageClickListener {

    @BindView(R.id.rv_specification)
    SwipeMenuRecyclerView rvSpecification;
    @BindView(R.id.top_bar)
    SimpleActionBar topBar;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.switch_icon_set)
    SwitchCompat scIconSet;

    @BindView(R.id.ly_save_wrap)
    LinearLayout lySaveWrap;
    // 规格元素列表 默认选中
    private List<SpecElement> selectedElements;
    // 全部规格元素
    private List<SpecElement> allElements;
    // 单个规格
    private Spec spec;
    // 商品SKU列表
    private List<ProductSkuModel> skus;
    private Context context;
    private CurChooseSpecAdapter adapter;
    /**
     * Never read here; it is only forwarded to ChooseSpecificationActivity.
     */
    private boolean addProduct = false;
    /**
     * When false, the save bar is hidden, the upload switch is disabled and drag moves are
     * refused.
     */
    private boolean canEdit = true;
    private SelectImageDialog imageDialog;
    /**
     * The element waiting for an image; onUploadRequest sets it before the picker opens and
     * onActivityResult reads it when the picked image returns.
     */
    private SpecElement currentElement;

    /**
     * 匹配同名第一个
     */
    private SpecElement findMatchingElement(SpecElement element) {
        // Linear scan by name, so with duplicate names the first one wins; returns null when no
        // element has that name.
        for (SpecElement elem : allElements) {
            if (elem.elementName.equals(element.elementName)) {
                return elem;
            }
        }

        return null;
    }

    private void initData() {
        selectedElements = new ArrayList<>();
        allElements = new ArrayList<>();

        // Missing extras fall back to a new product that can be edited.
        addProduct = getIntent().getBooleanExtra("add_product", false);
        canEdit = getIntent().getBooleanExtra("product_can_edit", true);
        spec = (Spec) SerializeUtil.deserialize(getIntent().getByteArrayExtra("spec"));
        skus = (List<ProductSkuModel>) SerializeUtil.deserialize(getIntent().getByteArrayExtra("product_product_skus"));
        // A missing SKU list becomes empty, so startChooseSpec still has a list to serialize.
        skus = skus == null ? new ArrayList<>() : skus;

        loadElements();
    }

    private void setupListeners() {
        scIconSet.setOnCheckedChangeListener((buttonView, isChecked) -> onUploadSwitchChanged(buttonView, isChecked));
        imageDialog.setListener(source -> onImageSourceSelected(source));
        topBar.setRightOnClickListener(o -> startChooseSpec(o));
    }

    private void loadElements() {
        // Pinyin is computed on the originals before copying, so the deep copies in allElements
        // carry it too.
        computePinyin();
        selectedElements.clear();
        allElements.clear();
        // allElements gets copies while selectedElements keeps the original objects, so a change
        // to one list reaches the other only when copied across by name, as uploadImage does.
        allElements.addAll(SerializeUtil.deepCopy(spec.specElements));

        // Keeps the original order, e.g. elements A, B, C flagged chosen, not chosen, chosen give
        // the selected list A, C.
        for (SpecElement element : spec.specElements) {
            if (element.choose)
                selectedElements.add(element);
        }
    }

    private void initViews() {
        String title = String.format(getString(R.string.cur_choose_spec_cur_spec), spec.specName);
        tvTitle.setText(title);
        lySaveWrap.setVisibility(canEdit ? View.VISIBLE : View.GONE);

        scIconSet.setEnabled(canEdit);
        scIconSet.setChecked(spec.uploadImage);

        imageDialog = new SelectImageDialog(this, R.style.BottomDialog);

        // The adapter is given the selectedElements list object itself, so loadElements can refill
        // it in place and a notifyDataSetChanged redraws the new contents.
        adapter = new CurChooseSpecAdapter(R.layout.adapter_cur_choose_spec_item, selectedElements);
        adapter.setUploadEnabled(spec.uploadImage);
        adapter.setListener(this);

        rvSpecification.setLayoutManager(new LinearLayoutManager(context));
        rvSpecification.setItemAnimator(new DefaultItemAnimator());
        rvSpecification.setHasFixedSize(true);
        rvSpecification.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        rvSpecification.setAdapter(adapter);

        //去除分割线
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // A transparent drawable makes this decoration draw no visible line.
        divider.setDrawable(ContextCompat.getDrawable(this, R.color.transparent));
        rvSpecification.addItemDecoration(divider);

        //设置拖动开启
        rvSpecification.setLongPressDragEnabled(true);
        rvSpecification.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // Returning false refuses the move, so nothing is dragged when editing is off.
                if (!canEdit) {
                    return false;
                }
                if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {
                    return false;
                }

                // Adapter positions count header rows, so subtracting them gives the data index,
                // e.g. with one header, adapter position 3 is element 2.
                int fromPosition = srcHolder.getAdapterPosition() - rvSpecification.getHeaderItemCount();
                int toPosition = targetHolder.getAdapterPosition() - rvSpecification.getHeaderItemCount();

                SpecElement fromElem = adapter.getItem(fromPosition);
                SpecElement toElem = adapter.getItem(toPosition);

                // Moves onto or from an element with an empty name are refused.
                if (TextUtils.isEmpty(fromElem.elementName) || TextUtils.isEmpty(toElem.elementName)) {
                    return false;
                } else {
                    // allElements also holds unchosen elements, so its indexes are found by name
                    // rather than reused; e.g. all = A, B, C and selected = A, C, dragging C onto
                    // A moves index 2 to 0 in allElements and index 1 to 0 in the adapter. If a
                    // name is not found, indexOfElement returns allElements.size().
                    ViewUtils.moveItem(allElements, indexOfElement(fromElem), indexOfElement(toElem));
                    ViewUtils.moveItem(adapter.getData(), fromPosition, toPosition);
                    // The spec now holds the reordered list, so the saved result carries the new
                    // order.
                    spec.specElements = allElements;

                    adapter.notifyItemMoved(fromPosition, toPosition);
                    return true;
                }
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            }
        });
    }

    private void onUploadSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // Turning upload off also drops the image uri of every chosen element, and the adapter
        // then hides the upload area.
        spec.uploadImage = isChecked;
        if (!spec.uploadImage) {
            // 清楚图片数据
            for (SpecElement elem : selectedElements) {
                elem.uri = null;
            }
        }
        adapter.setUploadEnabled(spec.uploadImage);
        adapter.notifyDataSetChanged();
    }

    private void onImageSourceSelected(SelectImageDialog.ImageSource2 source) {
        // One image at a time, which matches onActivityResult reading only the first picked item.
        ImagePickerHelper.getInstance().setSelectLimitAndMultiMode(1, true);
        ImagePickerHelper.getInstance().setShowCamera(false);
        ImagePickerHelper.getInstance().setCropEnabled(false);
        switch (source) {
            case PHOTO:
                ImagePickerHelper.getInstance().openGrid(this, false);
                break;
            case CAMERA:
                ImagePickerHelper.getInstance().openGrid(this, true);
                break;
        }
    }

    private void startChooseSpec(Object o) throws Exception {
        Intent intent = new Intent(this, ChooseSpecificationActivity.class);
        intent.putExtra("spec", SerializeUtil.serialize(spec));
        intent.putExtra("add_product", addProduct);
        intent.putExtra("product_can_edit", canEdit);
        intent.putExtra("product_product_skus", SerializeUtil.serialize(skus));
        // The chosen spec comes back through onChooseSpecResult.
        ActivityLauncher.withFragmentActivity(this).startForResult(intent, (requestCode, data) -> onChooseSpecResult(requestCode, data));
    }

    private void onChooseSpecResult(int requestCode, Intent data) {
        // The returned spec is applied only when the value passed as requestCode equals RESULT_OK.
        if (requestCode == RESULT_OK) {
            applyResult(data);
        }
    }

    private void applyResult(Intent data) {
        // The returned spec replaces the current one, and loadElements rebuilds both lists from it
        // in place, so the adapter keeps the same list object.
        spec = (Spec) SerializeUtil.deserialize(data.getByteArrayExtra("spec"));
        loadElements();
        adapter.notifyDataSetChanged();
    }

    /**
     * 生成元素名称的全拼和首字母
     */
    private void computePinyin() {
        for (SpecElement element : spec.specElements) {
            // Both results are stored in upper case.
            String allPinYin = NameAbbrUtils.decode(element.elementName).toUpperCase();
            String firstPinYin = NameAbbrUtils.getInitials(element.elementName).toUpperCase();
            element.allPinYin = allPinYin;
            element.firstPinYin = firstPinYin;
        }
    }

    private void setSpecResult() {
        Intent data = new Intent();
        // The caller reads the edited spec, serialized, from the "spec" extra.
        data.putExtra("spec", SerializeUtil.serialize(spec));
        setResult(RESULT_OK, data);
    }

    private int indexOfElement(SpecElement element) {
        // Returns the position of the first element with the same name, or allElements.size() when
        // none matches, e.g. 3 for a list of three.
        int index = 0;
        for (SpecElement elem : allElements) {
            if (elem.elementName.equals(element.elementName)) {
                return index;
            } else {
                index++;
            }
        }

        return index;
    }

    /**
     * 初始化界面
     */
    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_cur_choose_spec);
        context = this;
        initData();
        initViews();
        setupListeners();
    }

    /**
     * 保存并退出
     */
    public void saveAndExit() {
        setSpecResult();
        // The result is set first, so it is already in place when the screen closes.
        super.onBackPressed();
    }

    public void uploadImage(ImageItem image, SpecElement element) {
        File file;
        // Uses path when id is empty. Otherwise the file comes from
        // MediaFileUtil.fetchMediaToCache(id).
        if (TextUtils.isEmpty(image.id)) {
            file = new File(image.path);
        } else {
            file = MediaFileUtil.fetchMediaToCache(image.id);
        }
        // If the file does not exist, nothing is uploaded and the element is left unchanged.
        if (file.exists()) {
            List<File> files = new ArrayList<>();
            files.add(file);
            addDisposable(KpApp.getAppComponent().getDataManager().getFileUploadManager().addFilesAsync("product_img", files, new Callback<List<String>>() {
                @Override
                public void onSuccess(List<String> urls) {
                    // 找出当前规格元素
                    SpecElement curElement = findMatchingElement(element);
                    // Only one file is sent, so only the first URL is used.
                    element.uri = urls.get(0);
                    // The same URL is copied onto the copy in allElements with the same name, so
                    // both lists agree.
                    curElement.uri = element.uri;
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Throwable e) {

                }
            }));
        }
    }

    @OnClick({
            R.id.tv_save
    })
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_save) {
            saveAndExit();
        }
    }

    @Override
    public void onUploadRequest(SpecElement element) {
        // Remembers which element asked, because the picked image arrives later in
        // onActivityResult.
        this.currentElement = element;
        imageDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only request code 1 with the picker's items result code; only the first item is
        // used since the picker is limited to one image.
        if (data != null && requestCode == 1 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            uploadImage(images.get(0), currentElement);
        }
    }
}
