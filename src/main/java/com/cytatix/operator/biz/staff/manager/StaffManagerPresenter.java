/*
 * Fetches the company's staff list through the corporation manager, keeps it in staffList, and
 * pushes either a grouped and sorted view or a search-filtered view of it to
 * StaffManagerListActivity. loadStaffList fills the cache and computes pinyin fields. It then
 * calls sortStaffList or searchStaff, depending on whether the activity's search box is empty.
 * Both of those read only the cache, so they show an empty list until a load succeeds.
 * replaceStaff sends a delete request that names a replacement staff member. A failure in either
 * request hides progress and calls goBack.
 */
package com.cytatix.operator.biz.staff.manager;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.NameAbbrUtils;
import com.cytatix.operator.utils.RegexUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StaffManagerPresenter extends BasePresenter<StaffManagerListActivity> {

    //员工列表
    private List<Staff> staffList = new ArrayList<>();

    //替换员工
    public void replaceStaff(Staff currentStaff, Staff replaceStaff) {
        // The request carries both the staff member being removed and the one taking over; success
        // finishes the screen with a result.
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().deleteStaff(currentStaff, replaceStaff, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable t) {
                view.hideProgress();
                view.goBack();
            }

            @Override
            public void onSuccess(VoidResp result) {
                view.hideProgress();
                view.finishWithResult();
            }
        }));
    }

    /**
     * Output order is: role 1 staff in fetch order, then the others by role ascending and newest
     * createTime first, then, if any, a null separator and the status-flagged staff newest first.
     * Example: [role 2 old, role 1, role 3, role 2 new, flagged] becomes [role 1, role 2 new, role
     * 2 old, role 3, null, flagged].
     */
    public void sortStaffList(Staff excludeStaff, int type) {
        List<Staff> staffs1 = new ArrayList<>();
        List<Staff> staffs2 = new ArrayList<>();
        List<Staff> staffs3 = new ArrayList<>();

        // excludeStaff is only dereferenced when type is 50 because of the short-circuit, so it
        // may be null for other types. In type 50 mode, flagged staff are dropped here, so staffs3
        // stays empty.
        for (Staff staff : staffList) {
            //仅获取有效账号, 不能移交给自己
            if (type == 50 && (excludeStaff.staffId == staff.staffId ||
                    (staff.staffStatus & 1) != 0)) {
                continue;
            }
            // Role 1 entries bypass both the flag check and sorting, so they stay first even when
            // flagged.
            if (staff.role == 1) {
                staffs1.add(staff);
            } else if (type != 50 && (staff.staffStatus & 1) != 0) {
                //过滤删除了的员工
                staffs3.add(staff);
            } else {
                staffs2.add(staff);
            }
        }

        // Ties on role fall back to createTime descending, so newer accounts appear first within a
        // role.
        Collections.sort(staffs2, (o1, o2) -> {
            //按照角色显示
            if (o1.role != o2.role) {
                return Integer.compare(o1.role, o2.role);
            }
            return Long.compare(o2.createTime, o1.createTime);
        });

        if (staffs3.size() > 0) {
            Collections.sort(staffs3, (staff, t1) -> Long.compare(t1.createTime, staff.createTime));
            // The null entry reaches showStatisticList's adapter as a real list item, so the view
            // must treat null as a divider row.
            staffs2.add(null);//增加分割线作为已删除员工的占位符
            staffs2.addAll(staffs3);
        }

        if (staffs1.size() > 0) {
            // Inserting at index 0 keeps the role 1 group ahead of everything, including the
            // separator.
            staffs2.addAll(0, staffs1);
        }
        view.showStaffList(staffs2);
    }

    //获取员工列表
    public void loadStaffList(Staff excludeStaff, int type) {
        view.showError("");
        // On success the callback reads the outer method's type and excludeStaff, so a reload
        // keeps the mode it was started with.
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().getStaffList(false, new Callback<List<Staff>>() {
            @Override
            public void onError(Throwable t) {
                view.hideProgress();
                view.goBack();
            }

            @Override
            public void onSuccess(List<Staff> staffList) {
                view.hideProgress();
                // The count is the full fetched size, deleted accounts included, and it is not
                // shown in type 50 mode.
                if (type != 50) {
                    view.setStaffCount(staffList.size());
                }

                //拼音
                for (Staff staff : staffList) {
                    // Pinyin fields are filled before caching because searchStaff's letter branch
                    // reads them without null checks.
                    staff.allPinYin = NameAbbrUtils.decode(staff.staffName).toUpperCase();
                    staff.firstPinYin = NameAbbrUtils.getInitials(staff.staffName).toUpperCase();
                }

                // The cache is refilled in place, so the field keeps referring to the same list
                // object.
                StaffManagerPresenter.this.staffList.clear();
                StaffManagerPresenter.this.staffList.addAll(staffList);

                // A non-empty search box re-applies the current query to the fresh data instead of
                // showing the sorted list.
                if (TextUtils.isEmpty(view.cetSearch.getText().toString().trim())) {
                    sortStaffList(excludeStaff, type);
                } else {
                    searchStaff(view.cetSearch.getText().toString().trim());
                }
            }
        }));
    }

    /**
     * Results are built in priority passes, and the contains check skips staff already matched, so
     * earlier passes rank higher. Unlike sortStaffList, no role or status filtering is applied,
     * and name matching ignores case while phone and email matching do not.
     */
    public void searchStaff(String content) {
        List<Staff> staffList1 = new ArrayList<>();
        // Input matching numberPattern ranks phone hits first, then name hits, then email hits.
        if (RegexUtil.matches(content, RegexUtil.numberPattern)) {
            for (Staff staff : staffList) {
                if (!staffList1.contains(staff) && staff.staffPhone.contains(content)) {
                    staffList1.add(staff);
                }
            }
            for (Staff staff : staffList) {
                if (!staffList1.contains(staff) && staff.staffName.toUpperCase().contains(content.toUpperCase())) {
                    staffList1.add(staff);
                }
            }
            for (Staff staff : staffList) {
                if (!staffList1.contains(staff) && staff.staffEmail.contains(content)) {
                    staffList1.add(staff);
                }
            }
        } else if (RegexUtil.matches(content, RegexUtil.letterPattern)) {
            // Input matching letterPattern ranks initials first, then full pinyin, name and email.
            // For example, "ZS" lists a staff member whose initials contain ZS ahead of one who
            // matches only through the email.
            for (Staff staff : staffList) {
                if (!staffList1.contains(staff) && staff.firstPinYin.toUpperCase().contains(content.toUpperCase())) {
                    staffList1.add(staff);
                }
            }
            for (Staff staff : staffList) {
                if (!staffList1.contains(staff) && staff.allPinYin.toUpperCase().contains(content.toUpperCase())) {
                    staffList1.add(staff);
                }
            }
            for (Staff staff : staffList) {
                if (!staffList1.contains(staff) && staff.staffName.toUpperCase().contains(content.toUpperCase())) {
                    staffList1.add(staff);
                }
            }
            for (Staff staff : staffList) {
                if (!staffList1.contains(staff) && staff.staffEmail.contains(content)) {
                    staffList1.add(staff);
                }
            }
        } else if (content.contains("@")) {
            // Input containing '@' that is neither digits nor letters ranks email hits before name
            // hits.
            for (Staff staff : staffList) {
                if (!staffList1.contains(staff) && staff.staffEmail.contains(content)) {
                    staffList1.add(staff);
                }
            }
            for (Staff staff : staffList) {
                if (!staffList1.contains(staff) && staff.staffName.toUpperCase().contains(content.toUpperCase())) {
                    staffList1.add(staff);
                }
            }
        } else {
            // Any other text ranks name hits before email hits.
            for (Staff staff : staffList) {
                if (!staffList1.contains(staff) && staff.staffName.toUpperCase().contains(content.toUpperCase())) {
                    staffList1.add(staff);
                }
            }
            for (Staff staff : staffList) {
                if (!staffList1.contains(staff) && staff.staffEmail.contains(content)) {
                    staffList1.add(staff);
                }
            }
        }
        // The filtered list has no separator or grouping.
        view.showStaffList(staffList1);
    }

}
