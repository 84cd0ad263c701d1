package com.cytatix.operator.jobs.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.branovo.operator.R;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.staff.add.AddStaffActivity;
import com.cytatix.operator.biz.staff.manager.StaffManagerListActivity;
import com.cytatix.operator.host.AppHost;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.widget.SettingEditItem;

import org.junit.Test;

import java.util.List;

/** Job 18: staff management, from Settings through the staff list to a new staff. */
public class StaffJobTest extends AppHost {

    @Test
    public void addStaffFromSettings() throws Exception {
        signIn();
        Activity setting = launch(SettingActivity.class, new Intent(app, SettingActivity.class));
        click(setting, R.id.sji_staff_manager);
        Activity list = follow(setting);
        assertEquals(StaffManagerListActivity.class, list.getClass());
        click(list, R.id.iv_add);
        Activity add = follow(list);
        assertEquals(AddStaffActivity.class, add.getClass());
        type(add, R.id.et_name, "Anna Seller");
        ((SettingEditItem) add.findViewById(R.id.et_account)).setText("13900000001");
        Views.clickText(add, add.getString(R.string.save));
        await("the staff saved", add::isFinishing);

        List<Staff> staff = call("the staff list", cb -> KpApp.getAppComponent().getDataComponent()
                .getCorporationManager().getStaffList(false, cb));
        Staff anna = null;
        for (Staff s : staff) {
            if ("Anna Seller".equals(s.staffName)) anna = s;
        }
        assertNotNull("the new staff in the staff list", anna);
        assertEquals("13900000001", anna.staffPhone);
    }
}
