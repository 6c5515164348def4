package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.shop.mdy.AppHost;
import com.shop.mdy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * Money: partner units, receipts and payments, other income and outlay, capital, statements.
 * The stand-in server keeps its books between tests, so amounts are compared before and after.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MoneyTest {

    private static Activity desk() throws Exception {
        AppHost.signIn();
        return AppHost.tab(R.id.maintab3);
    }

    /** Opens a desk row, unfolding the money and statistics groups first when it is hidden. */
    private static Activity row(Activity desk, String name) throws Exception {
        if (!AppHost.texts(desk).contains(name)) {
            desk.findViewById(R.id.tv_zj_more).performClick();
            desk.findViewById(R.id.tv_tjsh_more).performClick();
            AppHost.settle();
        }
        return AppHost.tap(desk, name);
    }

    private static void close(Activity a) throws Exception {
        a.finish();
        AppHost.settle();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Visible views with this id, in layout order. */
    private static List<View> all(View v, int id, List<View> out) {
        if (v.getId() == id && v.getVisibility() == View.VISIBLE) out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), id, out);
        return out;
    }

    private static View view(Activity a, int id, int n) {
        return all(a.getWindow().getDecorView(), id, new ArrayList<>()).get(n);
    }

    private static void type(Activity a, int id, int n, String text) {
        ((TextView) view(a, id, n)).setText(text);
    }

    /** Taps the confirm button of the app's confirmation dialog (CustomerDialog). */
    private static void confirm() throws Exception {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm).performClick();
        AppHost.settle();
    }

    private static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString();
    }

    /** The number in the first text after {@code after} (or the first at all) holding "￥". */
    private static double yuan(List<String> texts, String after) {
        for (int i = after == null ? 0 : texts.indexOf(after) + 1; i < texts.size(); i++) {
            String t = texts.get(i);
            if (t.contains("￥")) return Double.parseDouble(t.substring(t.indexOf('￥') + 1).trim());
        }
        throw new AssertionError("no amount after " + after + " in " + texts);
    }

    /** The company's capital balance as the 资金余额 screen shows it. */
    private static double capital(Activity desk) throws Exception {
        Activity a = row(desk, "资金余额");
        double v = yuan(AppHost.texts(a), null);
        close(a);
        return v;
    }

    /** Adds a partner unit under the supplier folder from the settings drawer. */
    private static String addUnit(Activity desk) throws Exception {
        String name = "华强电子" + System.currentTimeMillis() % 100000;
        desk.findViewById(R.id.set_more).performClick();
        AppHost.settle();
        Activity units = AppHost.tap(desk, "往来单位");
        units.findViewById(R.id.add).performClick();
        Activity add = AppHost.settle();
        add.findViewById(R.id.et_cooperation_style).performClick();
        Activity tree = AppHost.settle();
        AppHost.tap(tree, "供应商");
        // a folder that already holds units opens instead: the new unit goes under its first unit
        for (int i = 0; i < 5 && AppHost.top() == tree; i++) {
            android.widget.ListView list = (android.widget.ListView) all(tree.getWindow().getDecorView(), R.id.auto_list, new ArrayList<>()).get(0);
            list.performItemClick(list.getChildAt(0), 0, 0);
            AppHost.settle();
        }
        type(add, R.id.et_units_name, name);
        add.findViewById(R.id.tv_save).performClick();
        AppHost.settle();
        ((android.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        close(add);
        close(units);
        return name;
    }

    /** Picks the unit on a bill through its "more" unit chooser. */
    private static void pickUnit(Activity bill, int button, String unit) throws Exception {
        bill.findViewById(button).performClick();
        AppHost.tap(AppHost.settle(), unit);
    }

    /** Collects the 收款单 on the pay page in cash, posting its receipt as the page does; the page then finishes. */
    private static void collect(Activity pay, String price) throws Exception {
        ShadowWebView web = shadowOf((WebView) pay.findViewById(R.id.webview));
        String ok = RetailPayTest.receipt(Uri.parse(web.getLastLoadedUrl()), "[{\"paymentMode\":\"cashpay\",\"paymentPrice\":\"" + price + "\"}]");
        String data = ok.substring(ok.indexOf("{", ok.indexOf("\"data\"")), ok.indexOf("}", ok.indexOf("\"data\"")) + 1);
        ((PayActivity.JsCallJava) web.getJavascriptInterface("saoma")).commitFinish("{\"data\":" + data + ",\"goToPrint\":\"F\"}");
        AppHost.settle();
        assertEquals("单据提交成功", message());
        confirm();
        close(AppHost.top());
    }

    /** Fills a 付款单 to the unit with one amount and presses its button (submit or draft); returns the bill's code. */
    private static String payment(Activity desk, String unit, String price, int button) throws Exception {
        Activity payment = row(desk, "付款单");
        pickUnit(payment, R.id.choose_units2, unit);
        Activity item = AppHost.top();
        type(item, R.id.goods_price, price);
        item.findViewById(R.id.tv_enter).performClick();
        AppHost.settle();
        String code = ((TextView) payment.findViewById(R.id.tv_id)).getText().toString();
        payment.findViewById(button).performClick();
        AppHost.settle();
        confirm();
        close(AppHost.top());
        return code;
    }

    /** Posts a receipt of this amount in cash from a new unit. */
    private static void receipt(Activity desk, String price) throws Exception {
        String unit = addUnit(desk);
        Activity receipt = row(desk, "收款单");
        pickUnit(receipt, R.id.choose_units2, unit);
        type(receipt, R.id.et_price, price);
        receipt.findViewById(R.id.submit).performClick();
        collect(AppHost.settle(), price);
    }

    @Test
    public void unitReceiptAndPaymentMoveBalances() throws Exception {
        Activity desk = desk();
        String unit = addUnit(desk);
        double before = capital(desk);

        // a receipt of 300 in cash from the unit
        Activity receipt = row(desk, "收款单");
        pickUnit(receipt, R.id.choose_units2, unit);
        assertTrue(AppHost.texts(receipt).contains(unit));
        type(receipt, R.id.et_price, "300");
        receipt.findViewById(R.id.submit).performClick();
        // left on the pay page it is saved as a draft: no money moves, and it reopens to be submitted later
        Activity pay = AppHost.settle();
        ((PayActivity.JsCallJava) shadowOf((WebView) pay.findViewById(R.id.webview)).getJavascriptInterface("saoma")).goBack();
        Activity draft = AppHost.settle();
        assertEquals(before, capital(desk), 0.001);
        draft.findViewById(R.id.submit).performClick();
        collect(AppHost.settle(), "300");

        // a payment of 100 to it: the unit screen opens the amount editor
        payment(desk, unit, "100", R.id.submit);

        assertEquals(before + 200, capital(desk), 0.001);
        // the unit now holds 200 paid in advance: we owe it that, and its bill lists both
        Activity arap = row(desk, "应收应付");
        List<String> t = AppHost.texts(arap);
        assertEquals(t.toString(), "应付：200", t.get(t.indexOf(unit) + 1));
        // its statement lists both bills, newest first, with the balance after each
        Activity bills = AppHost.tap(arap, unit);
        String s = AppHost.texts(bills).toString();
        assertTrue(s, s.indexOf("付款单 ") < s.indexOf("应收余额：-200") && s.indexOf("收款单 ") < s.indexOf("应收余额：-300"));
        // the session ends; then a date range is picked
        AppHost.signInElsewhere();
        bills.findViewById(R.id.tv_choose_date).performClick();
        AppHost.settle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class, AppHost.settle().getClass());
    }

    @Test
    public void submittedPaymentIsPassedInTheAuditList() throws Exception {
        Activity desk = desk();
        String unit = addUnit(desk);
        String code = payment(desk, unit, "80", R.id.submit);
        double before = capital(desk);

        // 高级审核 lists it; its form opens for audit and 确认过账 posts it, its money kept
        Activity form = AppHost.tap(row(desk, "高级审核"), code);
        assertTrue(AppHost.texts(form).contains("确认过账"));
        form.findViewById(R.id.submit).performClick();
        AppHost.settle();
        confirm();
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
        assertTrue(!AppHost.texts(AppHost.top()).contains(code));
        close(AppHost.top());
        assertEquals(before, capital(desk), 0.001);
        Activity list = AppHost.tap(row(desk, "付款单"), "付款单列表");
        assertEquals("审核人：店长", ((TextView) AppHost.tap(list, code).findViewById(R.id.tv_reviser)).getText().toString());
    }

    @Test
    public void reversedPaymentGivesItsMoneyBack() throws Exception {
        Activity desk = desk();
        String unit = addUnit(desk);
        String code = payment(desk, unit, "90", R.id.submit);
        AppHost.tap(row(desk, "高级审核"), code).findViewById(R.id.submit).performClick();
        AppHost.settle();
        confirm();
        close(AppHost.top());
        double before = capital(desk);

        // the back office reverses it: the reversal opens from 高级审核 with its lines and reason, and 确认 gives the money back
        GoodsPurchaseTest.post("typeclass=createRedRecoilPayment_v2&billCode=" + code + "&reason=" + Uri.encode("录错"));
        Activity red = AppHost.tap(row(desk, "高级审核"), code);
        assertEquals(RestorePurchaseOrderActivity.class, red.getClass());
        assertTrue(AppHost.texts(red).containsAll(java.util.Arrays.asList("付款单 红字反冲", unit, "现金", "￥90", "反冲原因：录错")));
        AppHost.tap(red, "确认");
        confirm();
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
        close(AppHost.top());
        assertEquals(before + 90, capital(desk), 0.001);
    }

    @Test
    public void receiptShowsInCapitalFlow() throws Exception {
        Activity desk = desk();
        receipt(desk, "70");

        // the store's flow shows it newest: + 70, and after it the store's balance
        Activity balance = row(desk, "资金余额");
        List<String> stores = AppHost.texts(balance);
        List<String> t = AppHost.texts(AppHost.tap(balance, "资金流水"));
        int i = t.indexOf("收款单");
        assertEquals(t.toString(), "+ 70", t.get(i - 2));
        assertEquals(yuan(stores, t.get(i + 1)), yuan(t.subList(i - 3, i), null), 0.001);
    }

    @Test
    public void incomeAndOutlayMoveCapitalAndProfit() throws Exception {
        Activity desk = desk();
        double before = capital(desk);
        Activity sheet = row(desk, "经营状况");
        double profit = yuan(AppHost.texts(sheet), "净利润");
        close(sheet);

        for (String[] bill : new String[][]{{"其他收入单", "利息收入", "80", "微信", "实收金额："}, {"一般费用单", "房租", "30", "银行卡", "实付金额："}}) {
            Activity a = row(desk, bill[0]);
            String code = ((TextView) a.findViewById(R.id.tv_id)).getText().toString();
            a.findViewById(R.id.ll_add_more).performClick();
            AppHost.tap(AppHost.settle(), bill[1]);
            a.findViewById(R.id.ll_add_payment).performClick();
            AppHost.tap(AppHost.settle(), bill[3]);
            type(a, R.id.et_price, 0, bill[2]);
            type(a, R.id.et_price, 1, "20");
            type(a, R.id.et_price, 2, String.valueOf(Integer.parseInt(bill[2]) - 20));
            a.findViewById(R.id.submit).performClick();
            AppHost.settle();
            confirm();
            // reopened from its list it shows the store, each pay line's account and their sum as paid
            List<String> t = AppHost.texts(AppHost.tap(AppHost.tap(AppHost.top(), bill[0] + "列表"), code));
            assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("总店", "现金", bill[3])) && !t.contains("null"));
            assertEquals(Double.parseDouble(bill[2]), yuan(t, bill[4]), 0.001);
            for (int i = 0; i < 3; i++) close(AppHost.top());
        }

        assertEquals(before + 50, capital(desk), 0.001);
        sheet = row(desk, "经营状况");
        assertEquals(profit + 50, yuan(AppHost.texts(sheet), "净利润"), 0.001);
    }

    @Test
    public void receiptIsTakingsToTurnIn() throws Exception {
        Activity desk = desk();
        receipt(desk, "60");

        // today's takings are to be turned in: its row offers the 上缴单 for them
        Activity list = row(desk, "营业额上缴");
        List<String> t = AppHost.texts(list);
        assertEquals(t.toString(), "我要上缴", t.get(t.indexOf(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())) + 2));
        Activity order = AppHost.tap(list, "我要上缴");
        assertTrue(order instanceof PaymentOrReceiptOrder && AppHost.texts(order).contains("上缴单"));
    }

    /** Cash and bank money of the first store on the capital distribution (资金余额 → 资金分布). */
    private static double[] spread(Activity desk) throws Exception {
        Activity balance = row(desk, "资金余额");
        Activity spread = AppHost.tap(balance, "资金分布");
        List<String> t = AppHost.texts(spread);
        close(spread);
        close(balance);
        return new double[]{yuan(t, "现金"), yuan(t, "银行卡")};
    }

    @Test
    public void redistributionMovesMoneyBetweenAccounts() throws Exception {
        Activity desk = desk();
        double total = capital(desk);
        double[] before = spread(desk);
        Activity order = row(desk, "资金分布调整单");
        // a row added and the first one deleted: the row left takes the transfer
        order.findViewById(R.id.ll_add_payment).performClick();
        ((ViewGroup) order.findViewById(R.id.ll_container_payment)).getChildAt(0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        view(order, R.id.sp_mode_of_payment, 0).performClick();
        AppHost.tap(AppHost.settle(), "现金");
        view(order, R.id.sp_mode_of_payment2, 0).performClick();
        AppHost.tap(AppHost.settle(), "银行卡");
        type(order, R.id.et_price, 0, "15");
        // the amount is selected and typed over
        ((TextView) view(order, R.id.et_price, 0)).getEditableText().replace(0, 2, "40");
        order.findViewById(R.id.submit).performClick();
        AppHost.settle();
        confirm();
        close(AppHost.top());

        double[] after = spread(desk);
        assertEquals(before[0] - 40, after[0], 0.001);
        assertEquals(before[1] + 40, after[1], 0.001);
        assertEquals(total, capital(desk), 0.001);
    }

    @Test
    public void statementsSumTheBooks() throws Exception {
        Activity desk = desk();
        double cash = capital(desk);
        Activity sheet = row(desk, "资产负债表");
        List<String> t = AppHost.texts(sheet);
        double assets = yuan(t, "资产"), debts = yuan(t, "负债"), equity = yuan(t, "所有者权益");
        assertEquals(assets - debts, equity, 0.001);
        // the assets are the money in the accounts plus what units owe
        AppHost.tap(sheet, "资产");
        t = AppHost.texts(sheet);
        double accounts = 0;
        for (String a : new String[]{"现金", "银行卡", "微信", "支付宝"}) accounts += yuan(t, a);
        assertEquals(cash, accounts, 0.001);
        assertEquals(assets, accounts + yuan(t, "应收账款"), 0.001);
        close(sheet);
        // the asset statistics show the same tree
        Activity stats = row(desk, "资产统计");
        t = AppHost.texts(stats);
        assertEquals(assets, Double.parseDouble(t.get(t.indexOf("累计") + 1)), 0.001);
    }

    @Test
    public void settingsTypesAreTheBillTypes() throws Exception {
        Activity desk = desk();
        desk.findViewById(R.id.set_more).performClick();
        AppHost.settle();
        Activity costs = AppHost.tap(desk, "费用类型");
        List<String> shown = AppHost.texts(costs);
        close(costs);
        Activity outlay = row(desk, "一般费用单");
        outlay.findViewById(R.id.ll_add_more).performClick();
        List<String> offered = AppHost.texts(AppHost.settle());
        for (String type : new String[]{"房租", "水电费", "办公费", "运输费"})
            assertTrue(shown.contains(type) && offered.contains(type));
    }

    @Test
    public void billsLackingTheirPartsAreRefused() throws Exception {
        Activity desk = desk();
        Activity receipt = row(desk, "收款单");
        receipt.findViewById(R.id.submit).performClick();
        AppHost.settle();
        assertEquals("请选择往来单位！", message());
        close(receipt);

        Activity payment = row(desk, "付款单");
        payment.findViewById(R.id.submit).performClick();
        AppHost.settle();
        assertEquals("请选择往来单位！", message());
        close(payment);

        Activity income = row(desk, "其他收入单");
        income.findViewById(R.id.submit).performClick();
        AppHost.settle();
        confirm();
        assertEquals("请添加收入类型", message());
        close(income);

        Activity order = row(desk, "资金分布调整单");
        order.findViewById(R.id.submit).performClick();
        AppHost.settle();
        confirm();
        assertEquals("请转出账号类型", message());
    }

    @Test
    public void draftMovesNoMoney() throws Exception {
        Activity desk = desk();
        String unit = addUnit(desk);
        double before = capital(desk);
        payment(desk, unit, "500", R.id.draft);
        assertEquals(before, capital(desk), 0.001);
    }
}
