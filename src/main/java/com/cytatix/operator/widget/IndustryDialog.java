/*
 * Bottom dialog with a three-column grid of industries that works in one of two modes: choosing
 * one main industry, or choosing up to two second industries. setSelection supplies the current
 * ids and mode before the dialog is created, and onCreate builds the adapter and titles from them.
 * Each tap updates the ids and pushes them to the adapter. Confirm maps the ids back to Industry
 * objects for the listener. An id of 0 marks an empty slot.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.more.setting.corporation.IndustryAdapter;
import com.cytatix.operator.pojo.Industry;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.branovo.operator.R;

import java.util.List;

public class IndustryDialog extends BaseDialog {
    private List<Industry> industries;
    private Context context;
    private OnIndustrySelectedListener listener;
    private IndustryAdapter adapter;
    /**
     * These three ids and the mode flag are read in onCreate and in the tap handler, so
     * setSelection must run before the dialog is first shown for the grid and titles to reflect
     * them.
     */
    private long mainIndustryId;
    private long subIndustryId1;
    private long subIndustryId2;
    private boolean isMainIndustry;

    public IndustryDialog(Context context, List<Industry> industries, int themeResId) {
        super(context, themeResId);
        Window expressTimeLineWindow = getWindow();
        expressTimeLineWindow.setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_of_industry);
        setCancelable(true);
        this.context = context;
        this.industries = industries;
    }

    /**
     * In main mode, a tap on the current main clears it, and a tap on an industry held as a second
     * one moves it to main and empties that second slot; any other tap replaces the main. In
     * second mode, a tap on the main industry only shows a hint, a tap on a chosen second one
     * clears its slot, and a new one fills the first empty slot or is ignored when both are taken.
     * For example, with seconds 5 and 0, tapping 7 sets slot two to 7, tapping 9 then does
     * nothing, and tapping 5 frees slot one.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Industry industry = this.industries.get(position);
        if (this.isMainIndustry && this.mainIndustryId == industry.industryId) {
            this.mainIndustryId = 0;
        } else if (!this.isMainIndustry || industry.industryId == this.subIndustryId1 || industry.industryId == this.subIndustryId2) {
            if (this.isMainIndustry && industry.industryId == this.subIndustryId1) {
                this.mainIndustryId = industry.industryId;
                this.subIndustryId1 = 0;
            } else if (this.isMainIndustry) {
                this.mainIndustryId = industry.industryId;
                this.subIndustryId2 = 0;
            } else if (this.mainIndustryId == industry.industryId) {
                ToastUtils.showShortToastText(this.context.getString(R.string.choose_second_industry_hint));
            } else if (this.subIndustryId1 == industry.industryId) {
                this.subIndustryId1 = 0;
            } else if (this.subIndustryId2 == industry.industryId) {
                this.subIndustryId2 = 0;
            } else if (this.subIndustryId1 <= 0) {
                this.subIndustryId1 = industry.industryId;
            } else if (this.subIndustryId2 <= 0) {
                this.subIndustryId2 = industry.industryId;
            }
        } else {
            this.mainIndustryId = industry.industryId;
        }
        this.adapter.updateSelection(this.mainIndustryId, this.subIndustryId1, this.subIndustryId2, this.isMainIndustry);
    }

    private void onConfirmClick(View v) {
        if (listener != null) {
            Industry mainIndustry = null;
            Industry subIndustry1 = null;
            Industry subIndustry2 = null;
            // The else-if chain assigns each item to at most one slot, checking main first. An id
            // with no matching item leaves its slot null.
            for (Industry item : industries) {
                if (mainIndustryId == item.industryId) {
                    mainIndustry = item;
                } else if (subIndustryId1 == item.industryId) {
                    subIndustry1 = item;
                } else if (subIndustryId2 == item.industryId) {
                    subIndustry2 = item;
                }
            }
            // Second industries are reported in list order, filling the first slot first
            if (subIndustry1 == null && subIndustry2 != null) {
                subIndustry1 = subIndustry2;
                subIndustry2 = null;
            } else if (subIndustry2 != null && industries.indexOf(subIndustry1) > industries.indexOf(subIndustry2)) {
                Industry earlier = subIndustry2;
                subIndustry2 = subIndustry1;
                subIndustry1 = earlier;
            }
            listener.onIndustriesSelected(mainIndustry, subIndustry1, subIndustry2);
            // The dialog closes on confirm only when a listener has been set.
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RecyclerView industryRv = findViewById(R.id.rv_industry);
        adapter = new IndustryAdapter(R.layout.item_of_industry, this.industries,
                this.mainIndustryId, this.subIndustryId1, this.subIndustryId2, this.isMainIndustry);
        industryRv.setLayoutManager(new GridLayoutManager(context, 3));
        industryRv.setHasFixedSize(true);
        industryRv.setItemAnimator(new DefaultItemAnimator());
        industryRv.addItemDecoration(new SpaceItemDecoration(industryRv.getResources()
                .getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_17), 0, 3));
        industryRv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this::onItemChildClick);

        TextView confirmTv = findViewById(R.id.tv_confirm);
        confirmTv.setOnClickListener(this::onConfirmClick);
        TextView titleTv = findViewById(R.id.tv_title);
        // The title and hint text follow the mode flag as it stood when the dialog was created.
        titleTv.setText(this.isMainIndustry ? R.string.main_industry : R.string.second_industry);
        TextView subTitleTv = findViewById(R.id.tv_sub_title);
        subTitleTv.setText(this.isMainIndustry ? R.string.main_industry_choose_hint : R.string.second_industry_choose_hint);

        ImageView closeView = findViewById(R.id.iv_close);
        findViewById(R.id.v_empty).setOnClickListener(this::onEmptyClick);
        closeView.setOnClickListener(this::onCloseClick);
    }

    private void onEmptyClick(View v) {
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    public void setSelection(long mainId, long subId1, long subId2, boolean isMainIndustry) {
        this.mainIndustryId = mainId;
        this.subIndustryId1 = subId1;
        this.subIndustryId2 = subId2;
        this.isMainIndustry = isMainIndustry;
    }

    public void setOnIndustrySelectedListener(OnIndustrySelectedListener listener) {
        this.listener = listener;
    }

    public interface OnIndustrySelectedListener {
        void onIndustriesSelected(Industry mainIndustry, Industry subIndustry1, Industry subIndustry2);
    }
}
