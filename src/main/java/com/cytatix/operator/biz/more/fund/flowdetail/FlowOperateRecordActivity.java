/*
 * Shows the operation history of a finance flow that arrives serialized as a byte array under the
 * "financeflow" intent extra. initPage inflates the layout and deserializes the flow. It then
 * shows either an empty-state image or a vertical list backed by a FlowOperateRecordAdapter over
 * the flow's operationEntityList.
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.FlowOperateRecord;
import com.cytatix.operator.utils.SerializeUtil;
import com.branovo.operator.R;

import java.util.List;

public class FlowOperateRecordActivity extends BaseBizActivity {

    @BindView(R.id.rv_operate)
    RecyclerView rvOrderOperate;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rl_data)
    RelativeLayout rlData;

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        // The layout is set first because every view used below belongs to it.
        setContentView(R.layout.activity_flow_operate_record);

        byte[] bs = getIntent().getByteArrayExtra("financeflow");
        // The cast assumes the sender serialized a FinanceFlow; any other object makes it throw
        // ClassCastException.
        FinanceFlow flow = (FinanceFlow) SerializeUtil.deserialize(bs);
        List<FlowOperateRecord> list = flow.operationEntityList;

        if (list == null || list.isEmpty()) {
            ivEmpty.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the space of the data area reserved in the layout.
            rlData.setVisibility(View.INVISIBLE);
        } else {
            ivEmpty.setVisibility(View.GONE);
            rlData.setVisibility(View.VISIBLE);
            FlowOperateRecordAdapter adapter = new FlowOperateRecordAdapter(list);
            rvOrderOperate.setLayoutManager(new LinearLayoutManager(this));
            rvOrderOperate.setItemAnimator(new DefaultItemAnimator());
            // Fixed size is declared because this screen sets the list once and never changes it.
            rvOrderOperate.setHasFixedSize(true);
            rvOrderOperate.setAdapter(adapter);
        }
    }

}
