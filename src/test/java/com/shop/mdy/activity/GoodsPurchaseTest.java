package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.shop.mdy.AppHost;
import com.shop.mdy.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Purchase orders and transfers out, from the desk rows, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class GoodsPurchaseTest {
    private Activity desk;

    @Before
    public void signIn() throws Exception {
        AppHost.signIn();
        desk = AppHost.tab(R.id.maintab3);
        click(desk, R.id.tv_jxc_more); // unfolds 库存管理
    }

    static Activity click(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        return AppHost.settle();
    }

    /** taps the confirm button of the app's CustomerDialog */
    static Activity confirm() throws Exception {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm).performClick();
        return AppHost.settle();
    }

    static List<TextView> views(View v, int id, List<TextView> out) {
        if (v instanceof TextView && (id == 0 || v.getId() == id)) out.add((TextView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), id, out);
        return out;
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** the first visible text starting with this prefix */
    static String text(Activity a, String prefix) {
        for (String t : AppHost.texts(a)) if (t.startsWith(prefix)) return t;
        throw new AssertionError("no \"" + prefix + "\" in " + AppHost.texts(a));
    }

    /** taps the list row showing the text (not a search box showing it too) */
    static Activity row(Activity a, String text) throws Exception {
        for (TextView v : views(a.getWindow().getDecorView(), 0, new ArrayList<>()))
            if (v.isShown() && text.equals(v.getText().toString().trim()))
                for (View c = v; c.getParent() instanceof View; c = (View) c.getParent())
                    if (c.getParent() instanceof AdapterView) {
                        AdapterView<?> l = (AdapterView<?>) c.getParent();
                        int pos = l.getPositionForView(c);
                        l.performItemClick(c, pos, l.getItemIdAtPosition(pos));
                        return AppHost.settle();
                    }
        throw new AssertionError("no row " + text + " in " + AppHost.texts(a));
    }

    /** In the transfer-out screen: picks the goods from this store's stock; returns the picker's stock count (0: none). */
    static int pickStock(Activity allot, String goods) throws Exception {
        Activity picker = click(allot, R.id.et_goods);
        type(picker, R.id.et_search_keywords, goods);
        click(picker, R.id.tv_search);
        if (AppHost.texts(picker).indexOf(goods) == AppHost.texts(picker).lastIndexOf(goods)) { // only the search box: none in stock
            picker.finish();
            return 0;
        }
        row(picker, goods);
        String qty = AppHost.texts(picker).stream().filter(t -> t.contains("库存数量：")).findFirst() // after the colour, if any
                .orElseThrow(() -> new AssertionError(AppHost.texts(picker).toString()));
        AppHost.tap(picker, qty);
        return Integer.parseInt(qty.substring(qty.indexOf("库存数量：") + 5));
    }

    /** deletes the list's first row offering 删除, the draft with this code */
    static void delete(Activity list, String code) throws Exception {
        AppHost.tap(list, "删除");
        confirm();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(!AppHost.texts(list).contains(code));
    }

    /** the stock count of the goods in the user's store, as the transfer-out goods picker shows it */
    int stock(String goods) throws Exception {
        Activity allot = AppHost.tap(desk, "调拨出库");
        int n = pickStock(allot, goods);
        allot.finish();
        AppHost.settle();
        return n;
    }

    /** A new 进货单 from 供应商 of 充电器 黑色, qty at price, nothing paid. */
    private Activity purchaseOrder(String qty, String price) throws Exception {
        Activity po = AppHost.tap(desk, "进货单");
        AppHost.tap(click(po, R.id.choose_units2), "供应商");
        Activity names = click(po, R.id.et_goods);
        type(names, R.id.et_search_keywords, "充电器");
        click(names, R.id.tv_search);
        AppHost.tap(row(names, "充电器"), "黑色");
        views(po.getWindow().getDecorView(), R.id.et_receiptQty, new ArrayList<>()).get(0).setText(qty);
        views(po.getWindow().getDecorView(), R.id.et_unitPrice, new ArrayList<>()).get(0).setText(price);
        return po;
    }

    @Test
    public void purchaseOrderIsAuditedListedAndRaisesStock() throws Exception {
        int before = stock("充电器");
        Activity po = purchaseOrder("3", "20");
        // saved as a draft with nothing paid, it lists 实付：0 and is submitted from the list later
        click(po, R.id.draft);
        confirm();
        assertEquals("已存为草稿", ShadowToast.getTextOfLatestToast());
        String code = ((TextView) po.findViewById(R.id.tv_id)).getText().toString();
        Activity drafts = click(AppHost.top(), R.id.tv_save);
        assertEquals("实付：0", AppHost.texts(drafts).get(AppHost.texts(drafts).indexOf(code) + 2));
        po = AppHost.tap(drafts, code);
        type(po, R.id.et_price, "60");
        click(po, R.id.submit);
        confirm();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // the bill waits in the audit list until it is passed
        Activity audit = AppHost.tap(desk, "销售审核");
        Activity bill = AppHost.tap(audit, code);
        assertTrue(AppHost.texts(bill).contains("充电器"));
        click(bill, R.id.submit);
        confirm();
        assertEquals("审核通过", ShadowToast.getTextOfLatestToast());
        assertTrue(!AppHost.texts(audit).contains(code));
        audit.finish();
        Activity list = click(AppHost.tap(desk, "进货单"), R.id.tv_save);
        List<String> rows = AppHost.texts(list);
        assertEquals("已过账", rows.get(rows.indexOf(code) - 1));
        assertTrue(rows.contains("合计：60"));
        // the filter narrows the list to the bill with that code
        Activity filter = click(list, R.id.tv_filter);
        type(filter, R.id.et_order_number, code);
        AppHost.tap(filter, "确定");
        assertEquals(1, java.util.Collections.frequency(AppHost.texts(list), "已过账"));
        type(click(list, R.id.tv_filter), R.id.et_order_number, code + "9");
        AppHost.tap(AppHost.top(), "确定");
        assertTrue(!AppHost.texts(list).contains(code));
        list.finish();
        AppHost.settle();
        assertEquals(before + 3, stock("充电器"));

        // the back office reverses the bill; accepted in the app, it takes the goods out again
        post("typeclass=createRedRecoilReceipt_v2&receiptCode=" + code + "&reason=" + java.net.URLEncoder.encode("录错", "UTF-8"));
        Activity red = AppHost.tap(AppHost.tap(desk, "销售审核"), code);
        assertEquals(RestorePurchaseOrderActivity.class, red.getClass());
        assertTrue(AppHost.texts(red).containsAll(java.util.Arrays.asList("进货单 红字反冲", "充电器", "反冲原因：录错")));
        AppHost.tap(red, "确认");
        confirm();
        assertEquals("审核通过", ShadowToast.getTextOfLatestToast());
        AppHost.top().finish();
        AppHost.settle();
        assertEquals(before, stock("充电器"));
    }

    /** posts a form to the stand-in server as the signed-in user, as the back office would */
    static void post(String form) throws Exception {
        String answer = answer(form);
        assertTrue(answer, answer.contains("\"status\":1"));
    }

    /** Posts a form as the back office does, with the signed-in sysToken; returns the server's answer. */
    static String answer(String form) throws Exception {
        return AppHost.post("http://mobile.shop.example/admin/ws/index/index",
                form + "&sysToken=" + com.shop.mdy.MdyContext.getInstance().getSharedPreferences().getString("SYSTOKEN", ""));
    }

    @Test
    public void reversalListsEachSerialWithBothAssistCodes() throws Exception {
        // the back office enters a phone bought with its serial and two assist codes, posts the bill and reverses it
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"id\":\"(\\d+)\"[^{}]*?\"name\":\"供应商\"").matcher(answer("typeclass=queryDealingsUnitsList_v2"));
        assertTrue(m.find());
        String code = "JH" + System.currentTimeMillis(), imei = "869" + code.substring(code.length() - 12);
        String bill = "{\"receiptCode\":\"" + code + "\",\"dealingsUnitsId\":\"" + m.group(1) + "\",\"dealingsUnitsName\":\"供应商\",\"items\":[{\"goodsTypeId\":\"30001\","
                + "\"goodsName\":\"华为Mate60\",\"receiptQty\":\"1\",\"unitPrice\":\"5000\",\"imeiCodes\":\"" + imei + "\","
                + "\"imeiAssistItems\":[{\"imei\":\"" + imei + "\",\"imeiAssist\":\"A1\",\"imeiAssist2\":\"A2\"}]}]}";
        m = java.util.regex.Pattern.compile("\"data\":\"(\\d+)\"").matcher(answer("typeclass=saveReceipt_v2&postDate=" + java.net.URLEncoder.encode(bill, "UTF-8")));
        assertTrue(m.find());
        post("typeclass=finishShopAuditBill&billId=" + m.group(1));
        post("typeclass=createRedRecoilReceipt_v2&receiptCode=" + code + "&reason=" + java.net.URLEncoder.encode("录错", "UTF-8"));
        Activity red = AppHost.tap(AppHost.tap(desk, "销售审核"), code);
        Activity imeis = AppHost.tap(red, "查看串码");
        assertTrue(AppHost.texts(imeis).toString(), AppHost.texts(imeis).contains("1、" + imei + "  [辅1]A1  [辅2]A2"));
        imeis.finish();
        AppHost.tap(AppHost.settle(), "确认");
        confirm();
        assertEquals("审核通过", ShadowToast.getTextOfLatestToast());
    }

    /** the stock of the goods at a store, as 商品库存 lists it by store (0: none there) */
    double storeStock(String typed, String goods, String store) throws Exception {
        Activity kc = AppHost.tap(desk, "商品库存");
        type(kc, R.id.et1, typed);
        AppHost.tap(kc, "搜索");
        List<String> rows = AppHost.texts(AppHost.tap(kc, goods));
        kc.finish();
        AppHost.settle();
        return rows.contains(store) ? Double.parseDouble(rows.get(rows.indexOf(store) + 1).substring(3)) : 0;
    }

    @Test
    public void transferOutIsReceivedAtTheOtherStore() throws Exception {
        double there = storeStock("钢化", "钢化膜", "分店");
        Activity allot = AppHost.tap(desk, "调拨出库");
        int before = pickStock(allot, "钢化膜");
        type(allot, R.id.et_receiptQty, "2");
        type(allot, R.id.et_unitPrice, "5");
        Activity stores = AppHost.tap(click(allot, R.id.tv_warehouseName), "下级 >");
        AppHost.tap(stores, "分店");
        Activity staff = AppHost.tap(click(allot, R.id.tv_handler), "下级 >");
        AppHost.tap(AppHost.tap(staff, "下级 >"), "店长"); // 总店's staff
        String code = ((TextView) allot.findViewById(R.id.tv_id)).getText().toString();
        click(allot, R.id.submit);
        confirm();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        AppHost.settle();
        assertEquals(before - 2, stock("钢化膜"));
        // the receiving store takes it in
        Activity in = AppHost.tap(desk, "接收入库");
        List<String> rows = AppHost.texts(in);
        assertEquals("接收中...", rows.get(rows.indexOf(code) - 1));
        Activity bill = AppHost.tap(in, code);
        click(bill, R.id.submit);
        confirm();
        assertEquals("接收成功", ShadowToast.getTextOfLatestToast());
        in = AppHost.settle();
        rows = AppHost.texts(in);
        assertEquals("接收完成", rows.get(rows.indexOf(code) - 1));
        assertEquals("入库仓库：分店", rows.get(rows.indexOf(code) + 1));
        in.finish();
        AppHost.settle();
        assertEquals(there + 2, storeStock("钢化", "钢化膜", "分店"), 0.001);
    }

    @Test
    public void purchaseReturnOncePassedTakesTheGoodsOut() throws Exception {
        int before = stock("钢化膜");
        Activity ret = AppHost.tap(desk, "进货退货单");
        AppHost.tap(click(ret, R.id.choose_units2), "供应商");
        assertTrue(pickStock(ret, "钢化膜") > 0); // the line shows its latest purchase price
        views(ret.getWindow().getDecorView(), R.id.et_receiptQty, new ArrayList<>()).get(0).setText("1");
        views(ret.getWindow().getDecorView(), R.id.et_unitPrice, new ArrayList<>()).get(0).setText("5");
        type(ret, R.id.et_price, "5");
        String code = ((TextView) ret.findViewById(R.id.tv_id)).getText().toString();
        click(ret, R.id.submit);
        confirm();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Activity bill = AppHost.tap(AppHost.tap(desk, "销售审核"), code);
        click(bill, R.id.submit);
        confirm();
        assertEquals("审核通过", ShadowToast.getTextOfLatestToast());
        assertEquals(before - 1, stock("钢化膜"));
    }

    @Test
    public void draftsAreDeletedFromTheirListsSubmittedOnesAreNot() throws Exception {
        Activity po = null;
        String[] codes = new String[2]; // submitted, draft
        for (int i = 0; i < 2; i++) {
            if (po != null) po.finish();
            po = purchaseOrder("7", "18");
            codes[i] = ((TextView) po.findViewById(R.id.tv_id)).getText().toString();
            click(po, i == 0 ? R.id.submit : R.id.draft);
            confirm();
        }
        Activity list = click(po, R.id.tv_save);
        delete(list, codes[1]); // the newest row's: the draft
        List<String> rows = AppHost.texts(list);
        // the submitted one offers no 删除
        assertEquals("审核中...", rows.get(rows.indexOf(codes[0]) - 1));
        assertTrue(!rows.subList(rows.indexOf(codes[0]), rows.indexOf(codes[0]) + 5).contains("删除"));
        list.finish();
        po.finish();
        AppHost.settle();
        // passed, it leaves 销售审核 to the bills that other tests look for there
        Activity audit = AppHost.tap(desk, "销售审核");
        click(AppHost.tap(audit, codes[0]), R.id.submit);
        confirm();
        assertEquals("审核通过", ShadowToast.getTextOfLatestToast());
        audit.finish();
        AppHost.settle();

        click(desk, R.id.tv_zj_more); // unfolds the money rows
        Activity income = AppHost.tap(desk, "其他收入单");
        click(income, R.id.ll_add_more);
        AppHost.tap(AppHost.top(), "租金收入");
        views(income.getWindow().getDecorView(), R.id.et_price, new ArrayList<>()).get(0).setText("320");
        views(income.getWindow().getDecorView(), R.id.et_price, new ArrayList<>()).get(1).setText("320");
        String code = ((TextView) income.findViewById(R.id.tv_id)).getText().toString();
        click(income, R.id.draft);
        confirm();
        list = click(income, R.id.tv_save);
        rows = AppHost.texts(list);
        assertEquals("草稿", rows.get(rows.indexOf(code) - 1));
        delete(list, code);
        list.finish();
        income.finish();
        AppHost.settle();
        // a 报损单 draft, kept apart from the sales, holds no stock
        int films = stock("钢化膜");
        Activity loss = AppHost.tap(desk, "报损单");
        pickStock(loss, "钢化膜");
        type(loss, R.id.et_receiptQty, "2");
        code = ((TextView) loss.findViewById(R.id.tv_id)).getText().toString();
        click(loss, R.id.draft);
        confirm();
        list = AppHost.tap(loss, "报损单列表");
        assertEquals("草稿", AppHost.texts(list).get(AppHost.texts(list).indexOf(code) - 1));
        delete(list, code);
        list.finish();
        loss.finish();
        AppHost.settle();
        assertEquals(films, stock("钢化膜"));
    }
}
