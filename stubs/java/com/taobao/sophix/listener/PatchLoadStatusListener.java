/*
 * Stand-in for Alibaba Sophix hot fix (not served; a hosted service): told how loading a patch
 * went.
 */
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
