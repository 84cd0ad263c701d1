/*
 * Holds an app release: the release entity plus an int forceUpgradeFlag whose values come from
 * UpgradeFlag.
 */
package com.cytatix.operator.pojo;

import com.google.gson.annotations.JsonAdapter;

import com.cytatix.operator.utils.JsonHelper;

/**
 * App发版信息
 */

public class AppRelease {

    public AppReleaseEntity appReleaseEntity;
    /**
     * Set to one of UpgradeFlag's codes; a freshly built object holds 0, which none of them match.
     */
    public int forceUpgradeFlag;

    public static class AppReleaseEntity {

        public long releaseId;
        public String releaseCode;
        /**
         * Platform codes in BaseConst.Platform are ints, for example ANDROID 1 and IOS 2.
         */
        public int platform;
        public String releaseDesc;
        /**
         * This is a separate boolean from the outer forceUpgradeFlag. It carries @JsonAdapter
         * naming JsonHelper.BooleanSerializer.
         */
        @JsonAdapter(JsonHelper.BooleanSerializer.class)
        public boolean forceUpgrade;
        public String forceReleaseCodes;
        public String releaseUrl;
        public String releaseMd5;
        public long releaseStatus;
        public long sysVersion;
        public long sysSequence;
        public long sysStatus;
        public long modifyTime;
        public long createTime;
        public String remark;
    }

    /**
     * Codes run 1 to 3 rather than 0 to 2, so NO_UPGRADE has to be set explicitly and differs from
     * an unset field.
     */
    public interface UpgradeFlag {
        int NO_UPGRADE = 1;
        int NORMAL_UPGRADE = 2;
        int FORCE_UPGRADE = 3;
    }
}
