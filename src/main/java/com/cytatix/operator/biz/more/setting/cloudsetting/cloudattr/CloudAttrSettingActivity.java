/*
 * Screen listing cloud product attributes as switch rows. initData sets the layout, wires the
 * adapter to the shared list and asks the presenter to load. The presenter answers through
 * showAttrList, or through goBack when loading fails. Toggling a row sends that single item to the
 * presenter for saving.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.cloudattr;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.pojo.ProAttrEntity;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class CloudAttrSettingActivity extends BasePerfectActivity<CloudAttrSettingPresenter> {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private CloudAttrAdapter adapter;
    /**
     * This is the same list object the adapter was given; showAttrList refills it in place so the
     * adapter sees the new rows.
     */
    private List<ProAttrEntity> attrList = new ArrayList<>();

    public static void start(Context context) {
        Intent starter = new Intent(context, CloudAttrSettingActivity.class);
        context.startActivity(starter);
    }

    /**
     * The item arrives with its selected flag already changed by the adapter.
     */
    private void saveAttr(int position, ProAttrEntity item) {
        presenter.submitAttr(item);
    }

    public void goBack() {
        onBackPressed();
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_cloud_attr_setting);
        adapter = new CloudAttrAdapter(attrList, this::saveAttr);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setHasFixedSize(true);
        rvList.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        adapter.bindToRecyclerView(rvList);
        // Loading starts only after the adapter is attached, so a response finds an adapter ready
        // to notify.
        presenter.loadAttrs();
    }

    @Override
    protected CloudAttrSettingPresenter createPresenter() {
        return new CloudAttrSettingPresenter();
    }

    public void showAttrList(List<ProAttrEntity> list) {
        attrList.clear();
        attrList.addAll(list);
        adapter.notifyDataSetChanged();
    }

}
