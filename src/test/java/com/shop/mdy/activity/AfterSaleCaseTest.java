package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.shop.mdy.AppHost;
import com.shop.mdy.R;
import com.shop.mdy.model.AfterServiceListData;
import com.xys.libzxing.zxing.utils.MerchandiseInventoryDataZxing;

import android.widget.CompoundButton;

import com.shop.mdy.MdyContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

/** After-sales cases from the desk row 售后服务: take-in, audit, the case's stage rows, red recoil. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleCaseTest {

    private static Activity list() throws Exception {
        return list(AppHost.signIn());
    }

    private static Activity list(Activity main) throws Exception {
        Activity desk = AppHost.tab(R.id.maintab3);
        if (desk == null) desk = AppHost.open(new Intent(main, MainMenuDeskActivity.class));
        desk.findViewById(R.id.tv_tjsh_more).performClick();
        AppHost.settle();
        return AppHost.tap(desk, "售后服务");
    }

    private static Activity click(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        return AppHost.settle();
    }

    private static Activity confirm(String input) throws Exception {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        if (input != null) ((TextView) d.findViewById(R.id.et_input)).setText(input);
        d.findViewById(R.id.btn_comfirm).performClick();
        return AppHost.settle();
    }

    /** A result as the goods pickers (model, colour) hand it back. */
    private static void picked(Activity a, int request, Intent data) throws Exception {
        java.lang.reflect.Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        m.setAccessible(true);
        m.invoke(a, request, Activity.RESULT_OK, data);
        AppHost.settle();
    }

    /** The take-in form of a new case of a walk-in customer. */
    static Activity takeInForm(Activity list) throws Exception {
        Activity desc = click(list, R.id.tv_clear);
        Activity chooser = click(desc, R.id.ll_choose_customer);
        ((TextView) chooser.findViewById(R.id.et_input)).setText("王五");
        click(chooser, R.id.add_new);
        ((TextView) desc.findViewById(R.id.tv_customer_phone)).setText("13912345678");
        Activity add = click(desc, R.id.ll_jieji);
        assertEquals(AfterServiceAddActivity.class, add.getClass());
        return add;
    }

    /** Takes a phone in for a walk-in customer and submits the take-in bill; returns the case's detail. */
    static Activity takeIn(Activity list) throws Exception {
        Activity add = takeInForm(list);
        picked(add, 1, new Intent().putExtra("id", "g1").putExtra("name", "华为P30"));
        picked(add, 2, new Intent().putExtra("name", "黑色").putExtra("color", "c1"));
        AppHost.tap(click(add, R.id.ll_choose_serviceType), "保修");
        click(add, R.id.submit);
        return confirm(null);
    }

    /** Takes a phone in, passes its take-in and opens the case's detail again (left on top); returns the case's id. */
    static String passedCase() throws Exception {
        takeIn(list()).finish();
        String caseId = firstRow(AppHost.settle()).getId();
        pass(AfterServiceAddActivity.class, "查看售后接机", "customerServiceIn", caseId);
        AppHost.tap(AppHost.top(), "顾客  王五  13912345678");
        return caseId;
    }

    /** A take-in kept as a draft reopens editable for its creator; its date opens the date picker. */
    @Test
    public void draftTakeInReopensWithItsDatePicker() throws Exception {
        Activity add = takeInForm(list());
        picked(add, 1, new Intent().putExtra("id", "g1").putExtra("name", "华为P30"));
        picked(add, 2, new Intent().putExtra("name", "黑色").putExtra("color", "c1"));
        AppHost.tap(click(add, R.id.ll_choose_serviceType), "保修");
        click(add, R.id.draft);
        Activity bill = click(confirm(null), R.id.ll_jieji);
        assertEquals(AfterServiceAddActivity.class, bill.getClass());
        click(bill, R.id.ll_choose_end_time);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** 提交并打印 on a take-in with no phone model asks for it, as 提交 does, and submits nothing. */
    @Test
    public void takeInSubmitAndPrintAsksForThePhoneModel() throws Exception {
        Activity add = takeInForm(list());
        click(add, R.id.submit_sprint);
        assertEquals("请录入商品型号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void takeInBillAsksToSignInAgainWhenTheSessionHasEnded() throws Exception {
        Activity desc = takeIn(list());
        // the session ends; then the take-in bill is opened
        AppHost.signInElsewhere();
        assertEquals(LoginActivity.class, click(desc, R.id.ll_jieji).getClass());
    }

    /** The take-in's phone model is picked in the model picker level by level: type, brand, model. */
    @Test
    @Config(qualifiers = "w360dp-h2400dp") // every picker row on the screen
    public void takeInPicksThePhoneModelLevelByLevel() throws Exception {
        Activity list = list();
        String n = String.valueOf(System.currentTimeMillis() % 100000), brand = "荣耀" + n, model = "荣耀Magic" + n;
        phoneModel(brand, model);
        Activity add = takeInForm(list);
        Activity picker = click(add, R.id.goods_name);
        assertEquals(ChooseGoodsTypeActivity.class, picker.getClass());
        GoodsPurchaseTest.row(GoodsPurchaseTest.row(GoodsPurchaseTest.row(picker, "手机"), brand), model);
        assertEquals(add, AppHost.top());
        assertEquals(model, text(add, R.id.goods_name));
    }

    /** Adds a brand under 手机 (the seed has none) with one model, through saveGoodsName_v2. */
    static void phoneModel(String brand, String model) throws Exception {
        String url = "http://api.example/admin/ws/index/index", form = "typeclass=saveGoodsName_v2&sysToken="
                + MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "") + "&goodsName=";
        String brandId = new com.google.gson.Gson().fromJson(AppHost.post(url, form + URLEncoder.encode(brand, "UTF-8") + "&isLeaf=F&parentId=50001"),
                com.google.gson.JsonObject.class).get("id").getAsString();
        AppHost.post(url, form + URLEncoder.encode(model, "UTF-8") + "&isLeaf=T&parentId=" + brandId);
    }

    static AfterServiceListData firstRow(Activity list) {
        ListView lv = ((com.handmark.pulltorefresh.library.PullToRefreshListView) list.findViewById(R.id.mPullToRefreshListView)).getRefreshableView();
        return (AfterServiceListData) lv.getItemAtPosition(lv.getHeaderViewsCount());
    }

    @Test
    public void takeInAuditAndReverse() throws Exception {
        Activity desc = takeIn(list());
        assertEquals(AfterServiceDescActivity.class, desc.getClass());
        assertEquals("审核中", ((TextView) desc.findViewById(R.id.tv_status1)).getText().toString());
        desc.finish();
        Activity list = AppHost.settle();
        AfterServiceListData row = firstRow(list);
        assertEquals("王五", row.getCustomerName());
        assertEquals("auditing", row.getStatus());
        // the row shows its take-in day (today), not 1970
        assertTrue(AppHost.texts(list).contains(new java.text.SimpleDateFormat("MM-dd").format(new java.util.Date())));
        // the 已接待 tab is shown first; its count is the number of rows it lists
        ListView lv = ((com.handmark.pulltorefresh.library.PullToRefreshListView) list.findViewById(R.id.mPullToRefreshListView)).getRefreshableView();
        int rows = lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
        assertEquals(String.valueOf(rows), ((TextView) list.findViewById(R.id.menu_num_2)).getText().toString());

        // the sales audit opens the bill as its list does and passes it
        Activity audit = AppHost.open(new Intent(list, AfterServiceAddActivity.class).putExtra("tag", "查看售后接机")
                .putExtra("messageCode", "customerServiceIn").putExtra("billId", row.getId()).putExtra("isAudting", "T"));
        click(audit, R.id.submit);
        confirm(null);
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());

        // the case's detail shows the audited take-in; its creator reverses it from there
        desc = AppHost.tap(AppHost.top(), "顾客  王五  13912345678");
        assertEquals("已审核", ((TextView) desc.findViewById(R.id.tv_status1)).getText().toString());
        Activity bill = click(desc, R.id.ll_jieji);
        click(bill, R.id.tv_RedRecoil);
        confirm("顾客取消");
        assertEquals("红字反冲成功", ShadowToast.getTextOfLatestToast());
        Activity back = AppHost.top();
        // the reversed case has left the 已接待 tab; 全部 still lists it
        desc = back instanceof AfterServiceDescActivity ? back : AppHost.tap(click(back, R.id.rl_button_1), "顾客  王五  13912345678");
        assertEquals("红字反冲", ((TextView) desc.findViewById(R.id.tv_service_status1)).getText().toString());
        assertTrue(AppHost.texts(desc).contains("红字反冲记录"));
    }

    /** The count on the desk tab of the main tabs (hidden when nothing waits). */
    private static int badge(Activity main) {
        TextView v = main.findViewById(R.id.menu_num);
        return v.getVisibility() == android.view.View.VISIBLE ? Integer.parseInt(v.getText().toString()) : 0;
    }

    /** Taken in on its screen, the case waits in 销售审核 and in the desk's count, is passed from its row, and goes on to the factory. */
    @Test
    public void takeInWaitsInTheSalesAuditAndGoesOnOncePassed() throws Exception {
        Activity main = AppHost.signIn();
        int waiting = badge(main);
        String code = text(click(takeIn(list(main)), R.id.ll_jieji), R.id.tv_billCode);
        assertEquals(waiting + 1, badge(AppHost.start())); // the app started again, signed in
        Activity desk = AppHost.tab(R.id.maintab3);
        desk.findViewById(R.id.tv_tjsh_more).performClick();
        AppHost.settle();
        assertTrue(Integer.parseInt(rowBadge(desk.getWindow().getDecorView(), "销售审核")) >= 1);
        Activity audit = AppHost.tap(desk, "销售审核");
        Activity bill = AppHost.tap(audit, code);
        assertEquals(AfterServiceAddActivity.class, bill.getClass());
        click(bill, R.id.submit);
        confirm(null);
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
        assertTrue(!AppHost.texts(audit).contains(code));
        audit.finish();
        AppHost.settle();
        Activity desc = AppHost.tap(AppHost.tap(desk, "售后服务"), "顾客  王五  13912345678");
        bill = click(desc, R.id.ll_fanchang);
        picked(bill, 1, new Intent().putExtra("name", "华为售后中心").putExtra("id", "u1"));
        click(bill, R.id.submit);
        confirm(null);
        assertEquals("审核中", text(desc, R.id.tv_status2));
    }

    /** The badge of the desk row with this name ("" when it shows none). */
    private static String rowBadge(android.view.View v, String name) {
        if (v.getId() == R.id.desk_item_name && name.equals(((TextView) v).getText().toString())) {
            TextView badge = ((android.view.View) v.getParent()).findViewById(R.id.desk_item_badge);
            return badge.getVisibility() == android.view.View.VISIBLE ? badge.getText().toString() : "";
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            String found = rowBadge(((android.view.ViewGroup) v).getChildAt(i), name);
            if (found != null) return found;
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Passes a submitted stage bill as the audit list opens it (its messageCode is the stage). */
    private static void pass(Class<?> screen, String tag, String stage, String caseId) throws Exception {
        Activity bill = AppHost.open(new Intent(AppHost.top(), screen).putExtra("tag", tag).putExtra("messageCode", stage)
                .putExtra("billId", caseId).putExtra("isAudting", "T"));
        click(bill, R.id.submit);
        confirm(null);
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
    }

    /** A row as the staff and store picker (ChooserStoreActivity) hands it back. */
    private static com.shop.mdy.model.StoreData store(String id, String name) {
        com.shop.mdy.model.StoreData d = new com.shop.mdy.model.StoreData();
        d.setId(id);
        d.setName(name);
        return d;
    }

    /** The branch's clerk, added as the staff screen adds one, signs in once the manager has signed out. */
    private static Activity branchClerk(Activity shown) throws Exception {
        String staff = "{\"id\":\"-1\",\"name\":\"分店店员\",\"mobile\":\"13800000066\",\"officeId\":\"1002\",\"roleIds\":\"1\"}";
        String form = "typeclass=saveUserInfo_v2&sysToken=" + MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", "")
                + "&userInfoStr=" + URLEncoder.encode(staff, "UTF-8");
        AppHost.post("http://api.example/admin/zookou/ws/index/index", form);
        // the manager signs out from the settings tab
        shown.finish();
        AppHost.settle();
        AppHost.tab(R.id.maintab5).findViewById(R.id.tc_lay).performClick();
        AppHost.settle();
        Activity login = confirm(null);
        ((TextView) login.findViewById(R.id.userName)).setText("13800000066");
        ((TextView) login.findViewById(R.id.userPwd)).setText("123456");
        ((CompoundButton) login.findViewById(R.id.check_privacy_protocol)).setChecked(true);
        login.findViewById(R.id.btnLogin).performClick();
        return list(AppHost.settle());
    }

    /** Taken in and audited at the main store, allotted to the branch, which sends it to the factory, takes it back and hands it out. */
    @Test
    public void allotFactoryBackAndPickUp() throws Exception {
        String caseId = passedCase();
        Activity desc = AppHost.top();

        // allot from the audited take-in bill: the handler and the store are required
        Activity allot = click(click(desc, R.id.ll_jieji), R.id.tv_isCanAllot);
        assertEquals(AfterServiceAllotActivity.class, allot.getClass());
        click(allot, R.id.submit);
        assertEquals("选择经手人", ShadowToast.getTextOfLatestToast());
        picked(allot, 1, new Intent().putExtra("storeData", store("10001", "店长")));
        picked(allot, 2, new Intent().putExtra("storeData", store("1002", "分店")));
        click(allot, R.id.submit);
        Activity list = confirm(null);
        assertTrue(AppHost.texts(list).containsAll(java.util.Arrays.asList("售后接机", "调拨中")));

        // the branch's clerk sees it arriving and takes it over
        list = branchClerk(list);
        desc = AppHost.tap(list, "顾客  王五  13912345678");
        assertEquals("调拨中", text(desc, R.id.tv_service_status1));
        allot = click(desc, R.id.ll_jieji);
        assertEquals("确认过账", text(allot, R.id.submit));
        click(allot, R.id.submit);
        list = confirm(null);
        assertEquals("调拨已接收", ShadowToast.getTextOfLatestToast());
        assertEquals("audited", firstRow(list).getStatus());
        assertEquals("F", firstRow(list).getIsAllot());
        desc = AppHost.tap(list, "顾客  王五  13912345678");
        assertEquals("", text(desc, R.id.tv_service_status1));
        assertEquals(android.view.View.VISIBLE, desc.findViewById(R.id.tv_allot_history).getVisibility());
        // its 调拨记录 lists the one allot, which opens as the branch received it
        Activity allots = click(desc, R.id.tv_allot_history);
        ListView lv = ((com.handmark.pulltorefresh.library.PullToRefreshListView) allots.findViewById(R.id.de_search_list)).getRefreshableView();
        assertEquals(1, lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount());
        Activity seen = AppHost.tap(allots, "入库仓库：分店");
        assertEquals(AfterServiceAllotActivity.class, seen.getClass());
        assertTrue(AppHost.texts(seen).contains("审核人：分店店员"));
        seen.finish();
        allots.finish();
        AppHost.settle();

        // return to the factory: the factory unit is required
        Activity bill = click(desc, R.id.ll_fanchang);
        assertEquals(AfterServiceReturnFactoryActivity.class, bill.getClass());
        click(bill, R.id.submit);
        assertEquals("请录入返厂单位", ShadowToast.getTextOfLatestToast());
        picked(bill, 1, new Intent().putExtra("name", "华为售后中心").putExtra("id", "u1"));
        click(bill, R.id.submit);
        confirm(null);
        assertEquals("审核中", text(desc, R.id.tv_status2));
        assertEquals("华为售后中心", text(desc, R.id.tv_goods_info2));
        pass(AfterServiceReturnFactoryActivity.class, "查看售后返厂", "customerServiceReturnfac", caseId);
        assertEquals("已审核", text(desc, R.id.tv_status2));

        // back from the factory: the phone as it came back
        bill = click(desc, R.id.ll_fanhui);
        assertEquals(AfterServiceBackActivity.class, bill.getClass());
        picked(bill, 1, new Intent().putExtra("id", "g1").putExtra("name", "华为P30"));
        picked(bill, 2, new Intent().putExtra("name", "黑色").putExtra("color", "c1"));
        click(bill, R.id.submit);
        confirm(null);
        pass(AfterServiceBackActivity.class, "查看返厂返回", "customerServiceBack", caseId);
        assertEquals("已审核", text(desc, R.id.tv_status3));

        // pick-up by the customer closes the case
        bill = click(desc, R.id.ll_quji);
        assertEquals(AfterServiceQujiActivity.class, bill.getClass());
        MerchandiseInventoryDataZxing phone = new MerchandiseInventoryDataZxing();
        phone.setId("g1");
        phone.setName("华为P30");
        phone.setColor("c1");
        phone.setColorLabel("黑色");
        picked(bill, 1, new Intent().putExtra("merchandiseInventoryData", phone));
        click(bill, R.id.submit);
        confirm(null);
        pass(AfterServiceQujiActivity.class, "查看取机", "customerServiceTake", caseId);
        assertEquals("已审核", text(desc, R.id.tv_status4));

        // the customer's own phone handed back closes the case: the list shows it picked up, and
        // its pick-up bill offers no red recoil (only a replacement phone's pick-up is reversible)
        bill = click(desc, R.id.ll_quji);
        assertEquals(android.view.View.GONE, bill.findViewById(R.id.tv_RedRecoil).getVisibility());
        bill.finish();
        AppHost.settle().finish();
        // it has left the 已接待 tab; 全部 lists it
        AfterServiceListData row = firstRow(click(AppHost.settle(), R.id.rl_button_1));
        assertEquals("返厂取机", row.getStageStatusName());
        assertEquals("audited", row.getStatus());
    }

    /** 返厂's unit picker (选择往来单位): back in a folder goes up to the top level and drops its breadcrumb; back again closes the picker. */
    @Test
    public void returnFactoryUnitPickerBacksOutOfAFolder() throws Exception {
        passedCase();
        Activity bill = click(AppHost.top(), R.id.ll_fanchang);
        Activity picker = click(bill, R.id.tv_dealingsUnitsName);
        assertEquals(ChooseUnitsActivity.class, picker.getClass());
        // the units as the server lists them, with a folder holding one unit (none is saved: other tests list the company's units)
        java.util.List<com.shop.mdy.model.UnitsData> units = new java.util.ArrayList<>();
        for (String[] u : new String[][]{{"u1", "供应商", "T", "-1"}, {"u2", "返厂单位", "F", "-1"}, {"u3", "华为售后中心", "T", "u2"}}) {
            com.shop.mdy.model.UnitsData d = new com.shop.mdy.model.UnitsData();
            d.setId(u[0]);
            d.setName(u[1]);
            d.setIsLeaf(u[2]);
            d.setParentId(u[3]);
            units.add(d);
        }
        java.lang.reflect.Method answer = ChooseUnitsActivity.class.getDeclaredMethod("getSuccessOk", java.util.List.class);
        answer.setAccessible(true);
        answer.invoke(picker, units);
        GoodsPurchaseTest.row(AppHost.settle(), "返厂单位");
        assertTrue(AppHost.texts(picker).contains("> 返厂单位"));
        picker.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        AppHost.settle();
        assertTrue(AppHost.texts(picker).toString(), AppHost.texts(picker).contains("供应商") && !AppHost.texts(picker).contains("> 返厂单位"));
        picker.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertEquals(bill, AppHost.settle());
    }

    /** The audited 返厂返回 bill's 调拨 opens the allot form on its phone; the allot made there is listed in the case's 调拨记录. */
    @Test
    public void allotFromTheBackBill() throws Exception {
        String caseId = passedCase();
        Activity desc = AppHost.top();
        Activity bill = click(desc, R.id.ll_fanchang);
        picked(bill, 1, new Intent().putExtra("name", "华为售后中心").putExtra("id", "u1"));
        click(bill, R.id.submit);
        confirm(null);
        pass(AfterServiceReturnFactoryActivity.class, "查看售后返厂", "customerServiceReturnfac", caseId);
        bill = click(desc, R.id.ll_fanhui);
        picked(bill, 1, new Intent().putExtra("id", "g1").putExtra("name", "华为P30"));
        picked(bill, 2, new Intent().putExtra("name", "黑色").putExtra("color", "c1"));
        click(bill, R.id.submit);
        confirm(null);
        pass(AfterServiceBackActivity.class, "查看返厂返回", "customerServiceBack", caseId);

        Activity allot = click(click(desc, R.id.ll_fanhui), R.id.tv_isCanAllot);
        assertEquals("华为P30", text(allot, R.id.goods_name));
        String code = text(allot, R.id.tv_billCode);
        picked(allot, 1, new Intent().putExtra("storeData", store("10001", "店长")));
        picked(allot, 2, new Intent().putExtra("storeData", store("1002", "分店")));
        click(allot, R.id.submit);
        confirm(null);
        assertEquals("调拨已提交", ShadowToast.getTextOfLatestToast());
        Activity allots = click(desc, R.id.tv_allot_history3);
        assertTrue(AppHost.texts(allots).containsAll(java.util.Arrays.asList(code, "入库仓库：分店", "接收中...")));
    }

    /** An audited case bill's 打印 shows its ticket (the shop, the bill's code, the phone's IMEI) and prints it on the paired printer. */
    @Test
    public void auditedBillPrintsItsTicket() throws Exception {
        RetailPrintTest.pairPrinter();
        // a phone with its IMEI taken in, audited
        Activity add = takeInForm(list());
        picked(add, 1, new Intent().putExtra("id", "g1").putExtra("name", "华为P30").putExtra("isImei", true));
        picked(add, 2, new Intent().putExtra("name", "黑色").putExtra("color", "c1"));
        picked(add, 3, new Intent().putExtra("type", "2").putExtra("imei", "861234567890123"));
        AppHost.tap(click(add, R.id.ll_choose_serviceType), "保修");
        click(add, R.id.submit);
        confirm(null).finish();
        pass(AfterServiceAddActivity.class, "查看售后接机", "customerServiceIn", firstRow(AppHost.settle()).getId());
        Activity bill = click(AppHost.tap(AppHost.top(), "顾客  王五  13912345678"), R.id.ll_jieji);
        String code = text(bill, R.id.tv_billCode);
        Activity print = click(bill, R.id.submit);
        assertEquals(PrintActivity.class, print.getClass());
        Thread.sleep(1500); // the printer port is opened on a worker thread
        AppHost.settle();
        assertTrue(AppHost.texts(print).toString(), AppHost.texts(print).containsAll(java.util.Arrays.asList("打印机：GP-58", "示例小店", code, "串码：861234567890123")));
        click(print, R.id.ll_yes);
        String bytes = new String(java.nio.file.Files.readAllBytes(new java.io.File(print.getFilesDir(), "printer/port1.bin").toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
        assertTrue(bytes, bytes.contains(code) && bytes.contains("861234567890123"));
    }
}
