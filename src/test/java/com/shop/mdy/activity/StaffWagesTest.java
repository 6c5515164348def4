package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.shop.mdy.AppHost;
import com.shop.mdy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Wages: the basic pay set on an employee shows in 职员工资 for the month. */
@RunWith(RobolectricTestRunner.class)
public class StaffWagesTest {

    @Test
    public void basicPayShowsInTheMonthsWages() throws Exception {
        Activity list = StaffStoreTest.drawerRow(5002);
        Activity edit = AppHost.tap(list, "店长");
        AppHost.tap(edit, "薪水补贴设置");
        ((EditText) edit.findViewById(R.id.et_basicSalary)).setText("2800");
        edit.findViewById(R.id.tv_save).performClick();
        StaffStoreTest.confirm();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        edit.findViewById(R.id.back).performClick();
        AppHost.settle();
        list.findViewById(R.id.back).performClick();
        AppHost.settle();
        Activity desk = AppHost.tab(R.id.maintab3);
        desk.findViewById(R.id.tv_tjsh_more).performClick(); // unfolds 高级功能
        AppHost.settle();
        Activity wages = AppHost.tap(desk, "职员工资");
        assertEquals(EmployeeWagesOneActivity.class, wages.getClass());
        Activity desc = AppHost.tap(wages, "店长");
        assertEquals(EmployeeWagesDescActivity.class, desc.getClass());
        assertTrue(AppHost.texts(desc).contains("2800"));
    }
}
