/*
 * Shows the express companies passed in as serialized bytes under "express_list", framed by a
 * title row and an "all" row that the presenter adds. Tapping a company returns it at once.
 * Tapping the "all" row opens ExpressCompanyListActivity for a result and passes its pick on.
 * Either way the pick leaves as a serialized ExpressInfo under "express" with RESULT_OK. newIntent
 * builds the launching intent with the matching key.
 */
package com.cytatix.operator.biz.delivery.express.select;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.pojo.ExpressInfo;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.branovo.operator.R;

import java.util.List;

import javax.inject.Inject;

public class ResultExpressListActivity extends BasePerfectActivity<ResultExpressListPresenter> implements ResultExpressListView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @Inject
    ResultExpressListPresenterImpl presenterImpl;

    private ExpressCompanyListAdapter adapter;

    @Override
    protected ResultExpressListPresenter createPresenter() {
        return presenterImpl;
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ExpressInfo expressInfo = this.adapter.getData().get(position);
        // Type 1 is a company; type 2 is the trailing row the presenter appends, and tapping it
        // opens the full searchable list; the title row does nothing.
        switch (expressInfo.type) {
            case 1:
                returnExpress(expressInfo);
                break;
            case 2:
                Intent intent = new Intent(this, ExpressCompanyListActivity.class);
                ActivityLauncher.withFragmentActivity(this)
                        .startForResult(intent, (resultCode, data) -> onSelectExpressResult(resultCode, data));
                break;
            default:
                break;
        }
    }

    private void onSelectExpressResult(int resultCode, Intent data) {
        // A cancelled pick or a result without data leaves this screen open.
        if (resultCode == RESULT_OK && data != null) {
            // Reads the key and format that ExpressCompanyListActivity writes in its result.
            ExpressInfo expressInfo = (ExpressInfo) SerializeUtil.deserialize(data.getByteArrayExtra("express"));
            returnExpress(expressInfo);
        }
    }

    private void returnExpress(ExpressInfo expressInfo) {
        Intent intent = new Intent();
        intent.putExtra("express", SerializeUtil.serialize(expressInfo));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_result_express_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        // Starts with no data; rows arrive through showExpressList once the presenter has added
        // the extra rows.
        adapter = new ExpressCompanyListAdapter(null);
        adapter.bindToRecyclerView(recyclerView);

        // The presenter adds the title and "all" rows to this list and calls showExpressList back.
        presenter.setExpressList((List<ExpressInfo>) SerializeUtil.deserialize(getIntent().getByteArrayExtra("express_list")));
    }

    /**
     * Serializes the list under "express_list", the key initData reads back.
     */
    public static Intent newIntent(Context context, List<ExpressInfo> list) {
        Intent intent = new Intent(context, ResultExpressListActivity.class);
        intent.putExtra("express_list", SerializeUtil.serialize(list));
        return intent;
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    public void showExpressList(List<ExpressInfo> expressInfoList) {
        adapter.setNewData(expressInfoList);
    }
}
