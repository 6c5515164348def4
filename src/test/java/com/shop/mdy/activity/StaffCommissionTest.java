package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.shop.mdy.AppHost;
import com.shop.mdy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Commissions: a percentage set on a goods type in 批量设置提成 is listed in 我的公司 → 提成规则 for its goods. */
@RunWith(RobolectricTestRunner.class)
public class StaffCommissionTest {

    @Test
    public void batchPercentageIsListedForTheTypesGoods() throws Exception {
        Activity names = StaffStoreTest.drawerRow(5005);
        names.findViewById(R.id.ll_percentage_set).performClick();
        Activity batch = AppHost.settle();
        assertEquals(BatchPercentageSetActivity.class, batch.getClass());
        batch.findViewById(R.id.et_goods_type).performClick();
        assertEquals(batch, AppHost.tap(AppHost.settle(), "平板"));
        ((EditText) batch.findViewById(R.id.et_commissionPercent)).setText("5");
        batch.findViewById(R.id.tv_save).performClick();
        StaffStoreTest.confirm();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        batch.finish();
        names.finish();
        AppHost.settle();
        MainMenuDeskActivity desk = (MainMenuDeskActivity) AppHost.tab(R.id.maintab3);
        desk.mNavView.getMenu().performIdentifierAction(5013, 0);
        Activity company = AppHost.settle();
        company.findViewById(R.id.tcgz_lay).performClick();
        Activity rules = AppHost.settle();
        assertEquals(MdyTcgzActivity.class, rules.getClass());
        rules.getWindow().getDecorView().findViewWithTag("30051").performClick(); // the goods row of 平板
        AppHost.settle();
        assertTrue(AppHost.texts(rules).contains("提出比例:5%"));
    }
}
