package com.cytatix.operator.pojo;

import java.util.List;

public class VersionConfig {
    public List<String> versions;
    public int hide;

    /**
     * Exact match against the entries of the list, so "1.2" does not match "1.2.3".
     */
    public boolean containsVersion(String version) {
        return versions != null && versions.contains(version);
    }
}
