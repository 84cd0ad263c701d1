/*
 * Binds each message row: title, formatted time, content and unread dot. For activity messages
 * with a thumbnail it also loads the image. The message type is fixed for the adapter's lifetime,
 * because the list shows one type.
 */
package com.cytatix.operator.biz.bulletin;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.data.FileUploadManager;
import com.cytatix.operator.model.Bulletin2;
import com.cytatix.operator.utils.DateUtil;
import com.branovo.operator.R;

import java.util.List;

/**
 * One row per message of a MessageListActivity list: unread mark, title, time and content.
 * Activity messages (type 1) also show their thumbnail.
 */
public class MessageListAdapter<T extends Bulletin2> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * The type the list was opened with; only 1 turns on the thumbnail.
     */
    private final int msgType;

    public MessageListAdapter(@Nullable List<T> data, int msgType) {
        super(R.layout.item_of_message, data);
        this.msgType = msgType;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // The time is shown as year-month-day, then hours and minutes in 24-hour form; a missing
        // content shows as empty text.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, DateUtil.formatTime(item.getTime(), "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_content, TextUtils.isEmpty(item.getContent()) ? "" : item.getContent())
                .setVisible(R.id.view_unread, item.isUnRead());
        ImageView ivThumbnail = helper.getView(R.id.iv_thumbnail);
        // The thumbnail value is turned into a URL by FileUploadManager.getUrl before Glide loads
        // it.
        if (msgType == 1 && !TextUtils.isEmpty(item.getThumbnailImage())) {
            ivThumbnail.setVisibility(android.view.View.VISIBLE);
            Glide.with(mContext).load(FileUploadManager.getUrl(item.getThumbnailImage())).into(ivThumbnail);
        } else {
            // Rows are recycled, so the thumbnail must be hidden again; otherwise a row reused
            // from an activity message would keep the old image.
            ivThumbnail.setVisibility(android.view.View.GONE);
        }
    }
}
