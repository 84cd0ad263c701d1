/*
 * Shows a list of corporations that arrives as a serialized byte array under the
 * "corporation_list" extra, and on a row tap opens BindCorporationActivity for that entry and
 * waits for its result. initPage keeps a needed order: the list is deserialized before the adapter
 * is built around it, and the adapter exists before a click listener is set on it. If the bind
 * screen returns result code 100003, a dialog that cannot be cancelled asks for a new login; its
 * button posts an AuthExpiredEvent through EventDispatcher and leaves this screen.
 */
package com.cytatix.operator.biz.login.selectcorporation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationActivity;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.remote.model.response.LoginCorpResp;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.OneButtonDialog;
import com.branovo.operator.R;

import java.util.List;

public class SelectCorporationActivity extends BaseBizActivity {

    @BindView(R.id.rv_corporation)
    RecyclerView rvCorporation;

    private CorporationAdapter adapter;
    /**
     * Positions from the adapter's click callback are used directly as indices into this list.
     */
    private List<LoginCorpResp> corporationList;

    @Override
    protected void initPage(@Nullable Bundle savePageStatusData) {
        loadCorporationList();
        initRecyclerView();
        bindItemClickListener();
    }

    @SuppressWarnings("unchecked")
    private void loadCorporationList() {
        byte[] listData = getIntent().getByteArrayExtra("corporation_list");
        // The cast is unchecked: only the outer List type is verified at runtime, not the type of
        // its elements.
        corporationList = (List<LoginCorpResp>) SerializeUtil.deserialize(listData);
    }

    private void bindItemClickListener() {
        adapter.setOnItemClickListener(this::onCorporationClick);
    }

    private void initRecyclerView() {
        setContentView(R.layout.activity_select_corporation);
        adapter = new CorporationAdapter(R.layout.item_of_choose_corporation, corporationList);
        rvCorporation.setLayoutManager(new LinearLayoutManager(this));
        rvCorporation.setAdapter(adapter);
        rvCorporation.setHasFixedSize(true);
    }

    /**
     * The tapped entry is passed on in serialized form, the same way the list arrived here, and
     * onBindCorporationResult is registered through ActivityLauncher to receive the outcome.
     */
    private void onCorporationClick(BaseQuickAdapter baseAdapter, View v, int position) {
        LoginCorpResp resp = corporationList.get(position);
        Intent intent = new Intent(activity, BindCorporationActivity.class);
        intent.putExtra("select_corporation", true);
        intent.putExtra("login_corp_resp", SerializeUtil.serialize(resp));
        ActivityLauncher.withFragmentActivity(this).startForResult(intent, this::onBindCorporationResult);
    }

    /**
     * Runs from the expiry dialog's button: it announces AuthExpiredEvent to EventDispatcher
     * subscribers, then backs out of this screen.
     */
    private void onReloginClick(View v) {
        EventDispatcher.getInstance().postEvent(new AuthExpiredEvent());
        onBackPressed();
    }

    /**
     * Only result code 100003 is handled; any other code, including a normal result, leaves this
     * screen as it is.
     */
    private void onBindCorporationResult(int resultCode, Intent data) {
        if (resultCode == 100003) {
            OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
            builder.setTitleText("认证信息过期，请重新登录");
            OneButtonDialog dialog = builder.build(this);
            // With cancel turned off, back presses and outside taps don't dismiss the dialog, so
            // the way out goes through onReloginClick.
            dialog.setCancelable(false);
            dialog.show();
            dialog.setClickListener(this::onReloginClick);
        }
    }

    /**
     * Empty marker event; subscribers react to its type alone, since it carries no data.
     */
    public static class AuthExpiredEvent {

    }
}
