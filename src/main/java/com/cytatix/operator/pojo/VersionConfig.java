package com.cytatix.operator.pojo;

import android.text.TextUtils;

import java.util.List;

public class VersionConfig {
    public List<String> versions;
    public int hide;

    /**
     * Substring match over the comma-joined list, so "1.2" also matches "1.2.3", and a version
     * containing a comma can span two entries. A null version makes contains throw
     * NullPointerException.
     */
    public boolean containsVersion(String version) {
        return versions != null && TextUtils.join(",", versions).contains(version);
    }
}
