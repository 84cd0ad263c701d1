/*
 * Renders rebate customer rows and a section-header row in one list, choosing the layout by item
 * type. convert binds a normal row with the name, avatar, pending rebate and action buttons, and
 * gives a header row only a fixed label. closeSwipeMenu lets the activity fold a row's swipe menu
 * back after one of its buttons is tapped.
 */
package com.cytatix.operator.biz.shareBenefit;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.QrcodeRebateCustomer;
import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.utils.TextAbbrUtils;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;

import java.util.List;

public class ShareBenefitManagerAdapter extends BaseMultiItemQuickAdapter<QrcodeRebateCustomer, BaseViewHolder> {
    private static final int ITEM_NORMAL = 0;
    /**
     * Equals the itemType value the presenter gives the header row it inserts.
     */
    private static final int ITEM_TITLE = 1;

    public ShareBenefitManagerAdapter(List<QrcodeRebateCustomer> data) {
        super(data);
        addItemType(ITEM_TITLE, R.layout.item_of_adapter_discontinued_title);
        addItemType(ITEM_NORMAL, R.layout.item_of_share_benefit_manager);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, QrcodeRebateCustomer item) {
        // Any item type other than ITEM_NORMAL is bound as a header.
        if (item.getItemType() == ITEM_NORMAL) {
            bindItem(helper, item);
        } else {
            helper.setText(R.id.tv_hint, R.string.is_stop_used);
        }
    }

    /**
     * The name shows alone when the company name is empty; otherwise it is formatted together with
     * the company.
     */
    private void bindItem(BaseViewHolder helper, QrcodeRebateCustomer item) {
        // Only type 1 rows show the pending-rebate text and the clear-debt button, and their
        // operation button reads stop; all other rows read recover.
        boolean showBenefit = item.type == 1;
        helper.setGone(R.id.tv_benefit, showBenefit)
                .setGone(R.id.tv_clear_debt, showBenefit)
                .setText(R.id.tv_operation, showBenefit ? R.string.stop_use : R.string.recover)
                .setText(R.id.tv_name, TextUtils.isEmpty(item.companyName) ? item.customerName : String.format(helper.itemView.getContext().getString(R.string.name_and_company), item.customerName, item.companyName))
                .setText(R.id.tv_benefit, String.format(helper.itemView.getContext().getString(R.string.wait_to_share_benefit), String.valueOf(item.unfinishedRebate)));
        ImageLoader.getInstance().loadDefaultSize(item.customerAvatar, (ImageView) helper.getView(R.id.iv_head), TextAbbrUtils.abbreviateTwoChars(item.customerName));

        // Registers these two children so their taps reach the activity's item-child click
        // listener with the row position.
        helper.addOnClickListener(R.id.tv_operation, R.id.tv_clear_debt);
    }

    public void closeSwipeMenu(int position) {
        // Returns null when the row is not laid out or has no swipe layout; ifNotNull then skips
        // the close.
        View itemView = getViewByPosition(position, R.id.swipe_layout);
        CallbackUtils.ifNotNull((SwipeMenuLayout) itemView, SwipeMenuLayout::closeMenu);
    }
}
