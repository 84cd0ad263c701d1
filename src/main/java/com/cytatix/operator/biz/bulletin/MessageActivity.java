/*
 * Shows a count badge for each of five message types and opens the matching list when its row is
 * tapped. Each time the screen resumes it asks the presenter for the summary. The presenter
 * answers through showSummary, which writes each count into its badge. The presenter is injected,
 * so needsInjection returns true and createPresenter hands back that field.
 */
package com.cytatix.operator.biz.bulletin;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.biz.bulletin.contract.ContractListActivity;
import com.cytatix.operator.biz.bulletin.list.MessageListActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.remote.model.response.BulletinSummaryResp;
import com.branovo.operator.R;

import javax.inject.Inject;

/**
 * Message center: one row per message type with its unread count. The system, product, activity
 * and recommendation rows open MessageListActivity for their type; the contract row opens
 * ContractListActivity. The counts are reloaded whenever the screen shows again.
 */
public class MessageActivity extends BasePerfectActivity<MessagePresenter> {

    @BindView(R.id.tv_system_count)
    TextView tvSystemCount;
    @BindView(R.id.tv_product_count)
    TextView tvProductCount;
    @BindView(R.id.tv_activity_count)
    TextView tvActivityCount;
    @BindView(R.id.tv_recommendation_count)
    TextView tvRecommendationCount;
    @BindView(R.id.tv_contract_count)
    TextView tvContractCount;

    /**
     * Set by MessageActivity_MembersInjector; createPresenter returns it.
     */
    @Inject
    MessagePresenter messagePresenter;
    @Inject
    CorporationManager corporationManager;
    @Inject
    SessionManager session;
    @Inject
    Application application;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MessageActivity.class));
    }

    @Override
    protected MessagePresenter createPresenter() {
        return messagePresenter;
    }

    /**
     * Returning true asks the base activity to run injection, without which messagePresenter would
     * be null.
     */
    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected void initData() {
        // The layout is set here, so the bound badges and rows exist only once initData has run.
        setContentView(R.layout.activity_message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so counts read elsewhere are shown on coming back.
        presenter.loadSummary();
    }

    @OnClick({R.id.ll_system_bulletin, R.id.ll_product_bulletin, R.id.ll_activity_information,
            R.id.ll_product_recommendation, R.id.ll_contract})
    public void onViewClick(View view) {
        // The list types are those MessageListActivity titles: 0 system, 1 activity, 2
        // recommendation, 3 product.
        switch (view.getId()) {
            case R.id.ll_system_bulletin:
                MessageListActivity.start(activity, 0);
                break;
            case R.id.ll_activity_information:
                MessageListActivity.start(activity, 1);
                break;
            case R.id.ll_product_recommendation:
                MessageListActivity.start(activity, 2);
                break;
            case R.id.ll_product_bulletin:
                MessageListActivity.start(activity, 3);
                break;
            case R.id.ll_contract:
                // Contracts have no type number; they open their own list screen, with no extras.
                startActivity(new Intent(activity, ContractListActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Called by MessagePresenter on success; the row order here differs from the server field
     * names, so functionCount feeds the recommendation badge and protocolCount feeds the contract
     * badge.
     */
    public void showSummary(BulletinSummaryResp summary) {
        showCount(tvSystemCount, summary.systemCount);
        showCount(tvActivityCount, summary.activityCount);
        showCount(tvRecommendationCount, summary.functionCount);
        showCount(tvProductCount, summary.productChangeCount);
        showCount(tvContractCount, summary.protocolCount);
    }

    /**
     * A count of 0 hides the badge.
     */
    private void showCount(TextView countView, long count) {
        // The text is set even for 0, so a hidden badge still holds its last value.
        countView.setText(String.valueOf(count));
        countView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }
}
