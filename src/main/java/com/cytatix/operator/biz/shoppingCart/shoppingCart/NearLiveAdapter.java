/*
 * Binds ExhibitionPlay items to rows of two kinds. View type 0 shows the logo, the company name
 * and a formatted title. Every other type shows a status 1 item with a status badge and playing
 * marker. Any other status is shown with a coloured start time in front of the title.
 * formatLiveTime turns that start time into a today, tomorrow or month-day label relative to the
 * locale manager's current calendar.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart;

import android.text.Html;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.data.LocaleManager;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.ExhibitionPlay;
import com.cytatix.operator.utils.DateUtil;
import com.branovo.operator.R;

import java.util.Date;
import java.util.List;

public class NearLiveAdapter extends BaseMultiItemQuickAdapter<ExhibitionPlay, BaseViewHolder> {

    NearLiveAdapter(List<ExhibitionPlay> data) {
        super(data);
        // Registers one layout for each of the two item types, 0 and 1, used by convert.
        addItemType(0, R.layout.item_of_near_live_first);
        addItemType(1, R.layout.item_of_near_live);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExhibitionPlay item) {
        // Only type 0 gets the first-row layout; the default branch handles every other type.
        switch (helper.getItemViewType()) {
            case 0:
                ImageLoader.getInstance().loadGoodsLogo("avatar_small", item.front, (ImageView) helper.getView(R.id.iv_live));
                helper.setText(R.id.tv_corp_name, item.corpName);
                // The title is inserted into the near_playing_live_name_format resource string
                // rather than shown as is.
                helper.setText(R.id.tv_live_name, String.format(mContext.getString(R.string.near_playing_live_name_format), item.title));
                break;
            default:
                if (item.status == 1) {
                    // setGone here takes a visibility flag: true shows the view and false hides
                    // it. So this branch shows the badge and the playing marker, and the else
                    // branch hides both.
                    helper.setGone(R.id.tv_live_status, true);
                    helper.setText(R.id.tv_live_status, R.string.near_live_simple_play);
                    helper.setBackgroundRes(R.id.tv_live_status, R.drawable.shape_ffab32_round_2dp);
                    helper.setGone(R.id.tv_playing, true);
                    helper.setText(R.id.tv_live_name, item.title);
                } else {
                    helper.setGone(R.id.tv_live_status, false);
                    helper.setGone(R.id.tv_playing, false);
                    String time = formatLiveTime(item.beginTime);
                    // Wraps the start time in a lighter grey and the title in a darker grey,
                    // separated by the space string resource, and renders the result as HTML.
                    String html = "<font color=\"#7f7f7f\">" + time + "</font>" + "<font color=\"#5a5a5a\">" + mContext.getString(R.string.space) + item.title + "</font>";
                    helper.setText(R.id.tv_live_name, Html.fromHtml(html));
                }
                break;
        }
    }

    /**
     * Compares the start time with the current calendar time. If both fall on the same day it
     * returns today_format filled with "HH:mm". If the start falls on the same day as now plus
     * 86,400,000 ms it returns the tomorrow format. Otherwise it returns "MM-dd HH:mm". Example:
     * at 22:00 on day D, a start at 08:30 on D+1 fails the first check. D 22:00 plus 24 h is D+1
     * 22:00, the same day as 08:30, so the result is the tomorrow text with "08:30".
     */
    private String formatLiveTime(long time) {
        String targetText = null;
        if (DateUtil.isSameDay(time, LocaleManager.getInstance().getCurrentCalendar().getTime().getTime())) {
            targetText = DateUtil.formatDate(new Date(time), "HH:mm");
            targetText = String.format(mContext.getString(R.string.today_format), targetText);
        } else if (DateUtil.isSameDay(time, LocaleManager.getInstance().getCurrentCalendar().getTime().getTime() + 24 * 60 * 60 * 1000)) {
            targetText = DateUtil.formatDate(new Date(time), "HH:mm");
            targetText = String.format(mContext.getString(R.string.tomorrow), targetText);
        } else {
            targetText = DateUtil.formatTime(time, "MM-dd HH:mm");
        }
        return targetText;
    }
}
