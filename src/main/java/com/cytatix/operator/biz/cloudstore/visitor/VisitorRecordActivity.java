/*
 * Shows the visitor record screen: initPage only sets activity_visitor_record as the content view,
 * with no other setup in this class.
 */
package com.cytatix.operator.biz.cloudstore.visitor;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cytatix.operator.base.BaseBizActivity;
import com.branovo.operator.R;

/**
 * Desc  云店访客记录
 */
public class VisitorRecordActivity extends BaseBizActivity {

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_visitor_record);
    }
}
