/*
 * Dialog for adding up to three nested sub-categories under an existing category in one request.
 * show() sets the hints and rows according to the parent's categoryLevel, and the add and delete
 * controls reveal or hide the second and third input rows. onOkClick turns the visible, non-empty
 * rows into a RecursiveAddCategoryRequest and passes it to OnSaveListener. Row visibility is the
 * only record of which levels the user opened, so validation and request building both read it.
 * Saving does not dismiss the dialog.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.remote.model.request.RecursiveAddCategoryRequest;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.branovo.operator.R;

import java.util.Objects;

public class EditCategoryDialog extends BaseDialog {

    private TextView cancelText;
    private TextView okText;
    private TextView addEdit2Text;
    private TextView addEdit3Text;
    private EditText content1Edit;
    private EditText content2Edit;
    private EditText content3Edit;
    private ImageView deleteEdit2Icon;
    private ImageView deleteEdit3Icon;
    private LinearLayout content2Layout;
    private LinearLayout content3Layout;
    private LinearLayout addEdit2Layout;
    private LinearLayout addEdit3Layout;
    private RelativeLayout content2Container;
    private RelativeLayout content3Container;
    private View line2;
    private View line3;

    /**
     * The parent category. Its categoryLevel (0, 1 or 2) decides how many deeper levels can be
     * entered, and its categoryId and sysVersion go into the request.
     */
    private Category category;
    private OnSaveListener listener;
    /**
     * When false, the delayed focus after show() does not open the keyboard.
     */
    private boolean showKeyboard;

    public EditCategoryDialog(@NonNull Context context, Category category) {
        // Uses theme 0 and shows the keyboard by default.
        this(context, 0, category);
    }

    public EditCategoryDialog(Context context, int theme, Category category) {
        this(context, theme, category, true);
    }

    public EditCategoryDialog(Context context, int theme, Category category, boolean showKeyboard) {
        super(context, theme);
        this.category = category;
        this.showKeyboard = showKeyboard;
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setContentView(R.layout.dialog_edit_category);

        cancelText = findViewById(R.id.tv_cancel);
        okText = findViewById(R.id.tv_ok);
        addEdit2Text = findViewById(R.id.tv_add_edit2);
        addEdit3Text = findViewById(R.id.tv_add_edit3);
        content1Edit = findViewById(R.id.et_content1);
        content2Edit = findViewById(R.id.et_content2);
        content3Edit = findViewById(R.id.et_content3);
        deleteEdit2Icon = findViewById(R.id.iv_delete_edit2);
        deleteEdit3Icon = findViewById(R.id.iv_delete_edit3);
        content2Layout = findViewById(R.id.ll_content2);
        content3Layout = findViewById(R.id.ll_content3);
        addEdit2Layout = findViewById(R.id.ll_add_edit2);
        addEdit3Layout = findViewById(R.id.ll_add_edit3);
        content2Container = findViewById(R.id.rl_content2);
        content3Container = findViewById(R.id.rl_content3);
        line2 = findViewById(R.id.line2);
        line3 = findViewById(com.jxccp.ui.R.id.line3);
    }

    /**
     * Hides the third input and brings back its add button. Any typed text stays in the field but
     * is ignored, because onOkClick checks visibility.
     */
    private void onDeleteEdit3Click(View view) {
        content3Layout.setVisibility(View.GONE);
        addEdit3Layout.setVisibility(View.VISIBLE);
        line3.setVisibility(View.GONE);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void focusInput() {
        if (showKeyboard) {
            ViewUtils.showKeyboard(content1Edit);
        }
    }

    private void onOkClick(View view) {
        // Without a listener, nothing is validated or built.
        if (listener == null) {
            return;
        }
        String content1 = content1Edit.getText().toString().trim();
        String content2 = content2Edit.getText().toString().trim();
        String content3 = content3Edit.getText().toString().trim();
        if (TextUtils.isEmpty(content1)) {
            ToastUtils.showShortToastRes(R.string.type_name_is_null);
            return;
        }
        // When the third row is open, the second row must be filled, so a level-3 name is never
        // sent without its level-2 parent.
        if (content3Container.getVisibility() == View.VISIBLE &&
                content3Layout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(content2)) {
            ToastUtils.showShortToastRes(R.string.second_category_name_is_null);
            return;
        }
        RecursiveAddCategoryRequest request = new RecursiveAddCategoryRequest();
        request.corpId = KpApp.getAppComponent().getDataManager().getCorporationManager().getCorpId();
        request.parentId = category.categoryId;
        request.version = category.sysVersion;
        // Row N becomes level categoryLevel + N. Example: a level 1 parent with rows "A" and "B"
        // yields subs (2, A) and (3, B). A level 2 parent allows only (3, content1), and any other
        // level adds nothing here.
        switch (category.categoryLevel) {
            case 0:
                request.subs.add(new RecursiveAddCategoryRequest.SubsBean(1, content1));
                if (content2Container.getVisibility() == View.VISIBLE &&
                        content2Layout.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(content2)) {

                    request.subs.add(new RecursiveAddCategoryRequest.SubsBean(2, content2));
                }
                if (content3Container.getVisibility() == View.VISIBLE &&
                        content3Layout.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(content3)) {
                    request.subs.add(new RecursiveAddCategoryRequest.SubsBean(3, content3));
                }
                break;
            case 1:
                request.subs.add(new RecursiveAddCategoryRequest.SubsBean(2, content1));
                if (content2Container.getVisibility() == View.VISIBLE &&
                        content2Layout.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(content2)) {
                    request.subs.add(new RecursiveAddCategoryRequest.SubsBean(3, content2));
                }
                break;
            case 2:
                request.subs.add(new RecursiveAddCategoryRequest.SubsBean(3, content1));
                break;
            default:
                break;
        }
        if (listener != null) {
            listener.onSave(request);
        }
    }

    /**
     * For a level 0 parent, opening the second row also shows the third row's container with its
     * add button, since two more levels fit below. For a level 1 parent the third container is
     * hidden, because only one level remains. The field is cleared each time it opens.
     */
    private void onAddEdit2Click(View view) {
        switch (category.categoryLevel) {
            case 0:
                content2Layout.setVisibility(View.VISIBLE);
                addEdit2Layout.setVisibility(View.GONE);
                content2Edit.setText("");
                ViewUtils.showKeyboard(content2Edit);
                line2.setVisibility(View.VISIBLE);
                content3Container.setVisibility(View.VISIBLE);
                content3Layout.setVisibility(View.GONE);
                addEdit3Layout.setVisibility(View.VISIBLE);
                line3.setVisibility(View.GONE);
                break;
            case 1:
                content2Layout.setVisibility(View.VISIBLE);
                addEdit2Layout.setVisibility(View.GONE);
                content2Edit.setText("");
                ViewUtils.showKeyboard(content2Edit);
                line2.setVisibility(View.VISIBLE);
                content3Container.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * The third row is cleared and focused each time it opens, so earlier text never reappears.
     */
    private void onAddEdit3Click(View view) {
        content3Layout.setVisibility(View.VISIBLE);
        addEdit3Layout.setVisibility(View.GONE);
        content3Edit.setText("");
        ViewUtils.showKeyboard(content3Edit);
        line3.setVisibility(View.VISIBLE);
    }

    /**
     * Hiding the second row also hides the whole third container, so a third name cannot remain
     * without a second.
     */
    private void onDeleteEdit2Click(View view) {
        content2Layout.setVisibility(View.GONE);
        addEdit2Layout.setVisibility(View.VISIBLE);
        line2.setVisibility(View.GONE);
        content3Container.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);
    }

    public void setOnSaveListener(OnSaveListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cancelText.setOnClickListener((v) -> onCancelClick(v));
        okText.setOnClickListener((v) -> onOkClick(v));
        addEdit2Layout.setOnClickListener((v) -> onAddEdit2Click(v));
        addEdit3Layout.setOnClickListener((v) -> onAddEdit3Click(v));
        deleteEdit2Icon.setOnClickListener((v) -> onDeleteEdit2Click(v));
        deleteEdit3Icon.setOnClickListener((v) -> onDeleteEdit3Click(v));
    }

    @Override
    public void show() {
        // The width is set before super.show(). Every call then resets the rows to the collapsed
        // state for the parent's level, whatever the user had opened before.
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        super.show();
        switch (category.categoryLevel) {
            case 0:
                content1Edit.setHint(R.string.first_category_name);
                addEdit2Text.setText(R.string.add_second_category_name);
                content2Edit.setHint(R.string.second_category_name);
                addEdit3Text.setText(R.string.add_third_category_name);
                content3Edit.setHint(R.string.third_category_name);
                content2Container.setVisibility(View.VISIBLE);
                addEdit2Layout.setVisibility(View.VISIBLE);
                content2Layout.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                content3Container.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                break;
            case 1:
                content1Edit.setHint(R.string.second_category_name);
                addEdit2Text.setText(R.string.add_third_category_name);
                content2Edit.setHint(R.string.third_category_name);
                content2Container.setVisibility(View.VISIBLE);
                addEdit2Layout.setVisibility(View.VISIBLE);
                content2Layout.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                content3Container.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                break;
            // A level 2 parent gets only the first input, for a level-3 name, with no add
            // controls.
            case 2:
                content1Edit.setHint(R.string.third_category_name);
                content2Container.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                content3Container.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // The 200 ms delay happens after showing; the keyboard opens only if showKeyboard is true.
        content1Edit.postDelayed(() -> {
            focusInput();
        }, 200);
    }

    public interface OnSaveListener {
        void onSave(RecursiveAddCategoryRequest request);
    }
}
