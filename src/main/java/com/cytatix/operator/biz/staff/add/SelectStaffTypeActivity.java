/*
 * Screen for choosing a staff type code from 2 to 6, with one row per code and the chosen row
 * marked by a check icon. It reads the current code from selected_position (default 4) and the
 * serialized corporation from the intent, shows or hides the warehouse row, and marks the current
 * code. Tapping a row stores the new code and goes back at once, and every back press returns the
 * code under selected_position with result code 10006.
 */
package com.cytatix.operator.biz.staff.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class SelectStaffTypeActivity extends BaseBizActivity {
    @BindView(R.id.simpleTextActionBar)
    SimpleActionBar simpleTextActionBar;
    @BindView(R.id.iv_boss)
    ImageView ivBoss;
    @BindView(R.id.iv_manger)
    ImageView ivManger;
    @BindView(R.id.iv_employee)
    ImageView ivEmployee;
    @BindView(R.id.iv_warehouse)
    ImageView ivWareHouse;
    @BindView(R.id.iv_disable)
    ImageView ivDisable;
    @BindView(R.id.ll_warehouse)
    LinearLayout llWareHouse;
    private Corporation corporation;

    /**
     * Code of the checked row and the value returned on back; it stays at 4 until initPage reads
     * the extra.
     */
    private int selectedPosition = 4;

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_staff_select_item);
        selectedPosition = getIntent().getIntExtra("selected_position", 4);
        // initViews dereferences corporation only when selectedPosition is not 5, so the extra
        // must be present in that case.
        corporation = (Corporation) SerializeUtil.deserialize(getIntent().getByteArrayExtra("corporation"));
        initViews();
    }

    private void initViews() {
        simpleTextActionBar.setRightIcon(R.mipmap.notice);
        simpleTextActionBar.getRightRelativeLayout().setOnClickListener(this::showRoleHint);

        // 当前不是仓库员，且公司不是旗舰版或未开启模块标志位 1 时，隐藏仓库员选项
        if (selectedPosition != 5 && (!corporation.isUltimate() || (KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporationSetting().moduleFlag & 1) == 0)) {
            llWareHouse.setVisibility(View.GONE);
        } else {
            llWareHouse.setVisibility(View.VISIBLE);
        }
        // isFinish is false so that marking the initial code does not close the screen.
        updateTypeSelection(selectedPosition,false);
    }

    private void showRoleHint(View view) {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(getString(R.string.staff_role_hint));
        builder.setTitleGravity(Gravity.START);
        builder.build(this).show();
    }


    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("selected_position", selectedPosition);
        // The result code is 10006 rather than RESULT_OK, and it is set even when nothing changed,
        // so the caller must match on 10006 and read the extra.
        setResult(10006, intent);
        super.onBackPressed();
    }

    @OnClick({R.id.ll_boss, R.id.ll_manger, R.id.ll_employee, R.id.ll_warehouse, R.id.ll_disable})
    public void onViewClicked(View view) {
        // Row ids map to codes: ll_boss to 2, ll_manger to 3, ll_employee to 4, ll_warehouse to 5
        // and ll_disable to 6.
        switch (view.getId()) {
            case R.id.ll_boss:
                selectType(2);
                break;
            case R.id.ll_manger:
                selectType(3);
                break;
            case R.id.ll_employee:
                selectType(4);
                break;
            case R.id.ll_warehouse:
                selectType(5);
                break;
            case R.id.ll_disable:
                selectType(6);
                break;
            default:
                break;
        }
    }


    private void selectType(int staffType) {
        updateTypeSelection(staffType,true);
    }

    private void updateTypeSelection(int staffType,boolean isFinish) {
        // All five icons are hidden first so that only the chosen one shows; a code outside 2 to 6
        // leaves none visible but is still stored and returned.
        selectedPosition = staffType;
        ivBoss.setVisibility(View.GONE);
        ivManger.setVisibility(View.GONE);
        ivEmployee.setVisibility(View.GONE);
        ivWareHouse.setVisibility(View.GONE);
        ivDisable.setVisibility(View.GONE);
        switch (staffType) {
            case 2:
                ivBoss.setVisibility(View.VISIBLE);
                break;
            case 3:
                ivManger.setVisibility(View.VISIBLE);
                break;
            case 4:
                ivEmployee.setVisibility(View.VISIBLE);
                break;
            case 5:
                ivWareHouse.setVisibility(View.VISIBLE);
                break;
            case 6:
                ivDisable.setVisibility(View.VISIBLE);
                break;
        }
        if (isFinish) {
            // Closing goes through onBackPressed so the chosen code is put into the result before
            // the screen closes.
            onBackPressed();
        }
    }
}
