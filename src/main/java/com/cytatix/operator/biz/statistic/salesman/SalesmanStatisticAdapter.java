/*
 * Binds each StaffStat row of a staff ranking list: an avatar with a two-character fallback, the
 * name with the current search keyword highlighted, and abbreviated sales, profit, quantity and
 * order-count figures. The owning fragment sets the keyword through setKeyword, and it only shows
 * once rows are bound again. Profit and its title are shown or hidden by one permission check.
 */
package com.cytatix.operator.biz.statistic.salesman;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.StaffStat;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.TextAbbrUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.AuthorityUtils;
import com.branovo.operator.R;

import java.util.List;

@Deprecated
public class SalesmanStatisticAdapter extends BaseQuickAdapter<StaffStat, BaseViewHolder> {

    /**
     * Starts empty, so convert gets a non-null keyword until setKeyword is called.
     */
    private String keyword = "";

    SalesmanStatisticAdapter(int layoutResId, @Nullable List<StaffStat> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StaffStat staffStat) {
        // A null or empty name becomes "", so the abbreviation, setText and highlighting all get a
        // non-null string.
        String staffName = TextUtils.isEmpty(staffStat.handlerStaffName) ? "" : staffStat.handlerStaffName;
        ImageLoader.getInstance().loadDefaultSize(staffStat.handlerStaffPic, ((ImageView) holder.getView(R.id
                .iv_user_head)), TextAbbrUtils.abbreviateTwoChars(staffName));
        holder.setText(R.id.tv_user_name, staffName);

        // 搜索关键字高亮
        ViewUtils.highlightSubstring(((TextView) holder.getView(R.id.tv_user_name)), keyword);
        holder.setText(R.id.tv_sale, NumberFormatUtil.formatAbbreviated(staffStat.receivable));
        // 利润
        holder.setText(R.id.tv_profit, NumberFormatUtil.formatAbbreviated(staffStat.profit));
        // 销售数量
        holder.setText(R.id.tv_quantity, NumberFormatUtil.formatAbbreviated(staffStat.quantity));
        // 单量
        holder.setText(R.id.tv_order_count, NumberFormatUtil.formatAbbreviated(staffStat.orderCount));
        // The value and its title use the same check with the same argument, so they always show
        // or hide together.
        holder.setVisible(R.id.tv_profit, AuthorityUtils.canProduct(32L));
        holder.setVisible(R.id.tv_profit_title, AuthorityUtils.canProduct(32L));
    }

    /**
     * Does not notify the adapter. The fragment follows each call with a reload, and the reload's
     * notifyDataSetChanged rebinds the rows with the new keyword.
     */
    void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
