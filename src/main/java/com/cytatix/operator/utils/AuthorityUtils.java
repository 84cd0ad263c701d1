/*
 * Answers permission questions for the signed-in staff member. Most checks go to the staff record
 * that SessionManager holds, and some also require the corporation record to report isUltimate.
 * updateVisibilityByAuthority maps a numeric authority type to one of these checks and passes the
 * result to setViewsVisible, which shows or hides the given views. Every method is static and
 * reads session state at the moment it is called, so each result follows whatever staff and
 * corporation data are loaded at that time.
 */
package com.cytatix.operator.utils;

import android.view.View;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.SessionManager;

public class AuthorityUtils {
    /**
     * 权限显示--"有其中一个权限就显示"
     *
     * @param userAuthorities 员工的权限
     * @param views           需要控制权限的各个视图
     */
    public static void updateVisibilityByAuthority(int authorityType, long userAuthorities, View... views) {
        // A null varargs array is ignored. An empty one reaches setViewsVisible, whose loop then
        // does nothing.
        if (views == null) {
            return;
        }

        // Starts as false, so any type other than 3, 4, 5 or 7 hides the views. For example, type
        // 6 sets every view to GONE.
        boolean isVisible = false;
        switch (authorityType) {
            case 3:// 销售
                isVisible = canOrder(userAuthorities);
                break;
            case 4://  商品
                isVisible = canProduct(userAuthorities);
                break;
            case 5://  统计
                isVisible = hasCommonAuthority(userAuthorities);
                break;
            case 7://  开单；
                isVisible = canOrderExtend(userAuthorities);
            default:
                break;
        }

        // All views get the same state, so the views passed in one call cannot differ in
        // visibility.
        setViewsVisible(isVisible, views);
    }

    /**
     * 设置视图显示状态
     *
     * @param isVisible 视图是否可见
     * @param views     需要设置的视图
     */
    public static void setViewsVisible(boolean isVisible, View... views) {
        // Uses GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        int visibility = isVisible ? View.VISIBLE : View.GONE;
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }

    /**
     * 统计有操作权限
     */
    public static boolean hasCommonAuthority(long userAuthorities) {
        return SessionManager.getInstance().getStaffRead().hasCommonAuthority(userAuthorities);
    }

    /**
     * 是否有收银员权限
     */
    public static boolean hasCashierAuthority() {
        // Returns false when the staff cache is empty, before any other session lookups run.
        if (SessionManager.getInstance().getStaffRead().cacheIsNull()) {
            return false;
        }
        // All three conditions must hold: the order check with the fixed mask 32L, a chain
        // relation id above 0, and a clinic type of exactly 0.
        return canOrder(32L)
                && SessionManager.getInstance().getSession().getChainRelationId() > 0
                && SessionManager.getInstance().getSession().getClinicType() == 0;
    }

    /**
     * 配送权限
     */
    public static boolean canDeliver() {
        // The staff delivery flag alone is not enough; the corporation reached through DataManager
        // must also report isUltimate.
        return SessionManager.getInstance().getStaffRead().hasDeliveryAuthority()
                && DataManager.getInstance().getCorporationManager().getCorpRead().isUltimate();
    }

    /**
     * 一键收货权限
     */
    public static boolean canFullReceive() {
        return SessionManager.getInstance().getStaffRead().hasFullReceive();
    }

    /**
     * 批量入库权限
     */
    public static boolean canInStock() {
        // Unlike canDeliver, this reads the corporation through CorpDataUtils.getCorpRead rather
        // than through DataManager.
        return SessionManager.getInstance().getStaffRead().hasInStockAuthority()
                && CorpDataUtils.getCorpRead().isUltimate();
    }

    /**
     * 录入订单的查看和编辑
     */
    public static boolean canOrder(long userAuthorities) {
        // Passes the caller's authority value unchanged to the staff record. The same holds for
        // canOrderExtend and canProduct.
        return SessionManager.getInstance().getStaffRead().hasOrderAuthority(userAuthorities);
    }

    /**
     * 入账的查看和编辑
     */
    public static boolean canOrderExtend(long userAuthorities) {
        return SessionManager.getInstance().getStaffRead().hasOrderExtendAuthority(userAuthorities);
    }

    /**
     * 进货收货权限
     */
    public static boolean canPlaceReceive() {
        return SessionManager.getInstance().getStaffRead().hasPlaceReceive();
    }

    /**
     * 商品的查看和编辑
     */
    public static boolean canProduct(long userAuthorities) {
        return SessionManager.getInstance().getStaffRead().hasProductAuthority(userAuthorities);
    }

    /**
     * 开单
     */
    public static boolean canSale() {
        return SessionManager.getInstance().getStaffRead().hasSaleAuthority();
    }

    /**
     * 统计
     */
    public static boolean canStatistic() {
        return SessionManager.getInstance().getStaffRead().hasStatisticAuthority();
    }

    /**
     * 调拨权限
     */
    public static boolean canTransfer() {
        // Needs both the staff transfer flag and an isUltimate corporation. canWarehouse below
        // uses the same pairing.
        return SessionManager.getInstance().getStaffRead().hasTransferAuthority()
                && DataManager.getInstance().getCorporationManager().getCorpRead().isUltimate();
    }

    /**
     * 仓库管理权限
     */
    public static boolean canWarehouse() {
        return SessionManager.getInstance().getStaffRead().hasWarehouseAuthority()
                && DataManager.getInstance().getCorporationManager().getCorpRead().isUltimate();
    }
}
