/*
 * Collects the bulletins for each display slot: one Bulletin per single slot, which stays null
 * when unset, and a list of navigation bulletins.
 */
package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class BulletinConfig {
    public Bulletin systemBulletin; // 系统公告
    public Bulletin layerBulletin;
    public Bulletin cartBulletin; // 购物车公告
    public Bulletin cartBannerBulletin; // 购物车公告 通用广告
    public Bulletin flashBulletin;
    public Bulletin homeBulletin; // 首页公告
    public List<Bulletin> appNavigation = new ArrayList<>();
    public static class ConfigChange {
    }

}
