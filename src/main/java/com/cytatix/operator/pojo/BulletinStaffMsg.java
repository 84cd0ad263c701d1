/*
 * A bulletin message record tied to a staffId and exposed through Bulletin2 like Bulletin, but
 * every getter here reads one of its own fields and none computes a default.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.model.Bulletin2;

public class BulletinStaffMsg implements Bulletin2 {
    public long msgStatus;
    public long bulletinId;
    public long bulletinMsgId;
    public long staffId;
    public String title;
    public String pulletinContent;
    public String pulletinRemark;
    public int bulletinType;
    public int subType;
    public String detailUri;
    public String homeUri;
    public String detailImage;
    public long createTime;
    public long modifyTime;

    @Override
    public long getBulletinId() {
        return bulletinId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getContent() {
        return pulletinContent;
    }

    @Override
    public String getThumbnailImage() {
        // The thumbnail comes from homeUri, not from detailImage.
        return homeUri;
    }

    @Override
    public String getDetailImage() {
        return detailImage;
    }

    @Override
    public String getDetailUri() {
        return detailUri;
    }

    @Override
    public boolean isUnRead() {
        // Unread exactly when msgStatus equals ReadStatus.UNREAD (0). Any other value, including
        // READ (1) or an unknown code, counts as read.
        return msgStatus == 0;
    }

    @Override
    public int getSubType() {
        return subType;
    }

    @Override
    public int getType() {
        return bulletinType;
    }

    @Override
    public long getTime() {
        // Reports createTime rather than modifyTime.
        return createTime;
    }

    @Override
    public String getRemark() {
        return pulletinRemark;
    }

    public interface ReadStatus {
        int UNREAD = 0;
        int READ = 1;
    }
}
