/*
 * Shows a menu of two data-shredding choices, opens the detail screen with type 1 or 2 for the
 * chosen one, and closes itself once that screen reports success.
 */
package com.cytatix.operator.biz.more.setting.moresetting.dataCrush;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.cytatix.operator.base.BaseBizActivity;
import com.branovo.operator.R;

public class DataCrushActivity extends BaseBizActivity {

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_data_crush);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // DataCrushDetailActivity sets RESULT_OK only after a successful destroy, so on success
        // this menu is skipped on the way back.
        if (resultCode == RESULT_OK) {
            onBackPressed();
        }
    }

    @OnClick({R.id.data_crush_type1, R.id.data_crush_type2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Type 1 makes the detail screen ask for a date range; type 2 hides the range row.
            case R.id.data_crush_type1:
                DataCrushDetailActivity.start(this, 1);
                break;
            case R.id.data_crush_type2:
                DataCrushDetailActivity.start(this, 2);
                break;
            default:
        }
    }
}
