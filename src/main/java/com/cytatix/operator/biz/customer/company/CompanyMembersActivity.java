/*
 * Shows the members linked to one customer company and a second list of recommended customers, and
 * lets the user remove a member or add a recommended one through confirm dialogs. The presenter is
 * started with loadCompanyMembers and answers through showMembers and showMemberList. The activity
 * keeps one list per RecyclerView and refills it in place, so each adapter, built over that same
 * list object, sees the change after notifyDataSetChanged. Set-up depends on order: initViews
 * creates the lists and reads the extras, initData builds the adapters over those lists, and
 * initListeners then attaches handlers to the adapters.
 */
package com.cytatix.operator.biz.customer.company;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.customer.merge.ChooseMergeCustomerActivity;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.remote.model.response.CompanyMembersStatistics;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @description：往来单位-成员
 */
public class CompanyMembersActivity extends BasePerfectActivity<CompanyMembersPresenter> implements CompanyMembersView {

    /**
     * Injected concrete presenter, handed to the base class through createPresenter.
     */
    @Inject
    CompanyMembersPresenterImpl presenter;
    @BindView(R.id.top_bar)
    SimpleActionBar topBar;
    @BindView(R.id.rv_members)
    RecyclerView rvMembers;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.tv_recommend_hint)
    TextView tvRecommendHint;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    /**
     * Read from the company_id and customer_id extras in initViews, and 0 when an extra is
     * missing; customerId goes along with each of the three presenter calls made here.
     */
    private long companyId;
    private long customerId;
    /**
     * Backing list of memberAdapter; positions from member row clicks index into it, so it is only
     * cleared and refilled, never reassigned after initViews.
     */
    private List<Customer> members;
    private List<Customer> recommendList;
    private CompanyMembersAdapter memberAdapter;
    private CompanyMembersAdapter recommendAdapter;

    /**
     * The extra keys written here must match the ones initViews reads back.
     */
    public static void start(Context context, long companyId, long customerId) {
        Intent intent = new Intent(context, CompanyMembersActivity.class);
        intent.putExtra("company_id", companyId);
        intent.putExtra("customer_id", customerId);
        context.startActivity(intent);
    }

    /**
     * Only the iv_order_placing child of a recommended row reacts; position indexes recommendList
     * because that list is recommendAdapter's data.
     */
    private void onRecommendChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_order_placing:
                showAddMemberDialog(recommendList.get(position));
                break;
            default:
                break;
        }
    }

    /**
     * Reached from CompanyMembersAdapter.onRemoveClick with the row's adapter position, which
     * indexes members.
     */
    private void onMemberChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_remove:
                //删除成员
                showRemoveMemberDialog(members.get(position));
                break;
            default:
                break;
        }
    }

    /**
     * Opens the customer picker with the add_relevance_member flag and both ids, started without a
     * result callback.
     */
    private void openAddRelevanceMember(View view) {
        //添加关联成员
        Intent intent = new Intent(activity, ChooseMergeCustomerActivity.class);
        intent.putExtra("customer_id", customerId);
        intent.putExtra("company_id", companyId);
        intent.putExtra("add_relevance_member", true);
        startActivity(intent);
    }

    /**
     * Nothing is sent until confirm is pressed; confirm passes companyId, the picked customer's id
     * and this screen's customerId to the presenter, and cancel does nothing.
     */
    private void showAddMemberDialog(Customer customer) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(getString(R.string.confirm_add_member_title));
        builder.setContent(getString(R.string.confirm_add_member_content));
        builder.setConfirmText(getString(R.string.confirm_add_member));
        builder.setContentGravity(Gravity.START);
        TwoButtonDialog dialog = builder.build(activity);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                presenter.deleteCompanyMember(companyId, customer.customerEntity.customerId, customerId);
            }

            @Override
            public void onCancel(View view) {
            }
        });
        dialog.show();
    }

    /**
     * Same flow as the add dialog but with a title only and no content text, passing the member's
     * customer id on confirm.
     */
    private void showRemoveMemberDialog(Customer customer) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(getString(R.string.remove_company_member_hint_title));
        builder.setConfirmText(getString(R.string.confirm_remove));
        builder.setContentGravity(Gravity.START);
        TwoButtonDialog dialog = builder.build(activity);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                presenter.setMemberRole(companyId, customer.customerEntity.customerId, customerId);
            }

            @Override
            public void onCancel(View view) {
            }
        });
        dialog.show();
    }

    @Override
    public void showMembers(List<Customer> list, CompanyMembersStatistics statistic) {
        // Refills the shared list rather than replacing it, so memberAdapter keeps pointing at the
        // data it shows.
        members.clear();
        members.addAll(list);
        memberAdapter.notifyDataSetChanged();
        // Staff for whom notBoss() is true see only the member count; others also see the
        // company's total amount and balance, each given to NumberFormatUtil.formatHalfUp with 2
        // places.
        if (KpApp.getAppComponent().getSessionManager().getCurrentStaff().notBoss()) {
            String formatContent = String.format(getString(R.string.members_list_total_format1),
                    String.valueOf(statistic.companyMembers));
            tvTotal.setText(formatContent);
        } else {
            String formatContent = String.format(getString(R.string.members_list_total_format2),
                    String.valueOf(statistic.companyMembers), NumberFormatUtil.formatHalfUp(statistic.companyTotalAmount, 2),
                    NumberFormatUtil.formatHalfUp(statistic.companyBalance, 2));
            tvTotal.setText(formatContent);
        }
    }

    @Override
    protected CompanyMembersPresenter createPresenter() {
        return presenter;
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    public void showLoadError() {
        // A load failure closes the screen instead of leaving empty lists.
        activity.finish();
    }

    @Override
    public void showMemberList(List<Customer> list) {
        // An empty result hides the hint and the list; recommendList is left as it was and simply
        // stays out of view.
        if (list.isEmpty()) {
            tvRecommendHint.setVisibility(View.GONE);
            rvRecommend.setVisibility(View.GONE);
        } else {
            tvRecommendHint.setVisibility(View.VISIBLE);
            rvRecommend.setVisibility(View.VISIBLE);
            recommendList.clear();
            recommendList.addAll(list);
            recommendAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public long getCompanyId() {
        return companyId;
    }

    @Override
    protected void initViews() {
        super.initViews();
        members = new ArrayList<>();
        recommendList = new ArrayList<>();
        companyId = getIntent().getLongExtra("company_id", 0L);
        customerId = getIntent().getLongExtra("customer_id", 0L);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Both adapters report child clicks here, and each handler switches on the view id, so
        // taps on other children of the shared row layout fall through.
        recommendAdapter.setOnItemChildClickListener((adapter, view, position) -> CompanyMembersActivity.this.onRecommendChildClick(adapter, view, position));
        memberAdapter.setOnItemChildClickListener((adapter, view, position) -> CompanyMembersActivity.this.onMemberChildClick(adapter, view, position));
        // The action bar's right area opens the add-member picker.
        topBar.getRightRelativeLayout().setOnClickListener(this::openAddRelevanceMember);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_company_members);
        // The third argument is the recommend flag; both adapters use one item layout and
        // CompanyMembersAdapter shows different buttons per flag.
        memberAdapter = new CompanyMembersAdapter(R.layout.item_of_company_members, members, false);
        rvMembers.setLayoutManager(new LinearLayoutManager(activity));
        rvMembers.setHasFixedSize(true);
        rvMembers.setItemAnimator(new DefaultItemAnimator());
        rvMembers.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        rvMembers.setAdapter(memberAdapter);

        recommendAdapter = new CompanyMembersAdapter(R.layout.item_of_company_members, recommendList, true);
        rvRecommend.setLayoutManager(new LinearLayoutManager(activity));
        rvRecommend.setHasFixedSize(true);
        rvRecommend.setItemAnimator(new DefaultItemAnimator());
        rvRecommend.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        rvRecommend.setAdapter(recommendAdapter);
        // The load starts only after both adapters exist, since the presenter's callbacks refill
        // their lists and notify them.
        presenter.loadCompanyMembers(companyId, customerId);
    }
}
