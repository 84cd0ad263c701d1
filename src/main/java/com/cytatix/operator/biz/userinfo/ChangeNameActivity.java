/*
 * Screen for editing a staff member's name. It receives a serialized Staff in the intent extra
 * "staff" and shows the name in an input capped at 40 characters that drops single-space and
 * line-break input. When the top bar's right button is pressed, it sends the trimmed name through
 * ChangeNamePresenter. On success the presenter calls onNameChanged, which sets RESULT_OK and
 * leaves the screen.
 */
package com.cytatix.operator.biz.userinfo;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class ChangeNameActivity extends BasePerfectActivity<ChangeNamePresenter> {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.top_bar)
    SimpleActionBar topBar;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    private Staff staff;

    /**
     * Rejects a name that is empty after trimming by showing a message. Otherwise it writes the
     * name into the Staff received at start and passes that object to the presenter. The Object
     * parameter and throws clause match the listener shape that setRightOnClickListener takes.
     */
    private void saveName(Object o) throws Exception {
        String staffName = etName.getText().toString().trim();
        if (TextUtils.isEmpty(staffName)) {
            showMessage(getString(R.string.user_name_is_null));
            return;
        }
        staff.staffName = staffName;
        presenter.updateStaffName(staff);
    }

    private void clearName(View v) {
        etName.setText("");
    }

    @Override
    protected ChangeNamePresenter createPresenter() {
        return new ChangeNamePresenter();
    }

    @Override
    protected void initViews() {
        // initData reads staff.staffName, so this extra must hold a serialized Staff.
        staff = (Staff) SerializeUtil.deserialize(getIntent().getByteArrayExtra("staff"));

    }

    @Override
    protected void initListeners() {
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the field holds text.
                if (TextUtils.isEmpty(s.toString())) {
                    ivDelete.setVisibility(View.GONE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        topBar.setRightOnClickListener(this::saveName);
        ivDelete.setOnClickListener(this::clearName);
    }

    @Override
    protected void initData() {
        setContentViewWithBarColor(R.layout.activity_change_name, true, com.jxccp.ui.R.color.white);
        InputFilter[] filters = new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> {
                    // Input is dropped only when the inserted text equals a single space or a
                    // single newline, so pasting "a b" still goes through. Returning null keeps
                    // the input unchanged.
                    if (source.equals(" ") || source.equals("\n")) {
                        return "";
                    }
                    return null;
                },
                new InputFilter.LengthFilter(40)
        };
        etName.setFilters(filters);
        etName.setText(staff.staffName);
        etName.setSelection(staff.staffName.length());
    }


    /**
     * Called by ChangeNamePresenter after a successful update; RESULT_OK is what makes
     * UserInfoActivity reload the staff.
     */
    public void onNameChanged() {
        showMessage(getString(R.string.user_name_change_success));
        setResult(RESULT_OK);
        onBackPressed();
    }

}
