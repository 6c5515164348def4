/*
 * Walks a stock take of the head store from end to end and holds helpers the stock tests share.
 * desk() signs in and opens the stock desk from the third main tab, photographed() yields a
 * scanner result, and click, first and hinted act on views. A take is set up by choosing a store
 * and goods types. Serials are then scanned or typed, a count is entered by hand, and the take's
 * matched, unmatched and extra figures are checked against the stock on the books. Further tests
 * check that a deleted serial is not saved and that the tablet type lists its serials in stock.
 */
package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.Code128Writer;
import com.shop.mdy.AppHost;
import com.shop.mdy.R;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** A stock take: store and goods types chosen, serials scanned, a batch counted by hand, finished, listed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class StockTakeTest {

    static Activity desk() throws Exception {
        AppHost.signIn();
        return AppHost.tap(AppHost.tab(R.id.maintab3), "库存管理");
    }

    /** What the camera's decoder makes of a photographed Code 128 label. */
    static Result photographed(String code) throws Exception {
        // Renders the code as a Code 128 label 400 by 80 pixels, paints it as black and white ARGB
        // pixels, and decodes it with the zxing reader. The result is what a camera scan would
        // hand to the capture screen. An unreadable label throws instead.
        BitMatrix label = new Code128Writer().encode(code, BarcodeFormat.CODE_128, 400, 80);
        int[] pixels = new int[label.getWidth() * label.getHeight()];
        for (int y = 0; y < label.getHeight(); y++) {
            for (int x = 0; x < label.getWidth(); x++) {
                // The pixels are stored row by row, so with width 400, pixel (3, 1) sits at index
                // 403.
                pixels[y * label.getWidth() + x] = label.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(label.getWidth(), label.getHeight(), pixels))));
    }

    static Activity click(Activity a, int id) throws Exception {
        // settle returns the top screen after the click, which is either a newly opened screen or
        // the same one.
        a.findViewById(id).performClick();
        return AppHost.settle();
    }

    static android.view.View first(android.view.View v, Class<?> type) {
        // isInstance also matches subclasses. The search is depth-first, takes the first match in
        // child order and returns null when nothing matches.
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = first(((android.view.ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** the first view showing this hint (an entry field not filled yet) */
    static android.view.View hinted(android.view.View v, String hint) {
        // A view with no hint compares as the string "null".
        if (v instanceof android.widget.TextView && hint.equals(String.valueOf(((android.widget.TextView) v).getHint()))) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = hinted(((android.view.ViewGroup) v).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void takeCountsScannedAndHandCountedGoodsAndHistoryListsIt() throws Exception {
        Activity report = AppHost.tap(desk(), "实时库存盘点");
        Activity take = AppHost.tap(report, "盘点单");
        assertEquals(TakeStockActivity.class, take.getClass());
        AppHost.tap(take, "下一步");
        // "下一步" with no store chosen brings up a dialog asking for one. It is dismissed before the
        // store is picked.
        assertEquals("请选择门店", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        AppHost.tap(AppHost.tap(AppHost.tap(take, "盘点门店"), "示例小店"), "总店");
        Activity types = AppHost.tap(take, "盘点商品");
        AppHost.tap(types, "平板");
        AppHost.tap(types, "耳机");
        click(types, R.id.ll_enter);
        take = AppHost.tap(take, "下一步");
        List<String> texts = AppHost.texts(take);
        // three tablets' serials and the earphones on the books (other tests may have sold some) are unmatched
        int books = Integer.parseInt(texts.get(texts.indexOf("未匹配") + 1).substring(3));
        assertTrue(texts.toString(), books > 3 && texts.containsAll(java.util.Arrays.asList("已匹配", "数量：0", "未匹配")));

        // scan one serial with the camera, type one the books don't hold
        CaptureActivity scan = (CaptureActivity) AppHost.tap(take, "录入实盘串码");
        // The scanned serial is one the books hold, and the typed one is not.
        scan.handleDecode(photographed("861000000000051"), new android.os.Bundle());
        ((EditText) scan.findViewById(R.id.et_code)).setText("861000000000099");
        AppHost.tap(scan, "添加");
        Activity codes = AppHost.tap(scan, "完成");
        assertTrue(AppHost.texts(codes).toString(), AppHost.texts(codes).containsAll(java.util.Arrays.asList("1、861000000000051", "2、861000000000099")));
        take = AppHost.tap(codes, "确定");
        texts = AppHost.texts(take);
        // One serial is now matched, books − 1 remain unmatched, and the typed serial is listed as
        // extra.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("数量：1", "数量：" + (books - 1), "多录入")));

        // count the film by hand
        AppHost.tap(take, "未匹配");
        Activity items = AppHost.tap(take, "蓝牙耳机");
        hinted(items.getWindow().getDecorView(), "请录入实库数").performClick();
        android.support.v7.app.AlertDialog ask = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) first(ask.getWindow().getDecorView(), EditText.class)).setText(String.valueOf(books - 3));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        items.finish();
        take = AppHost.settle();
        take = AppHost.tap(take, "全部");
        // Matched is 1 serial + (books − 3) earphones = books − 2, and the 2 unscanned tablets
        // remain. For example, books 12 shows 10 and 2.
        assertTrue(AppHost.texts(take).toString(), AppHost.texts(take).containsAll(java.util.Arrays.asList("数量：" + (books - 2), "数量：2")));

        // The take's code is read before finishing, so the history can be checked for it.
        String code = ((android.widget.TextView) take.findViewById(R.id.tv_id)).getText().toString();
        AppHost.tap(take, "完成盘点");
        // After the take is finished, the screen now on top is used to reopen the take list and
        // its history.
        Activity history = AppHost.tap(AppHost.tap(AppHost.top(), "盘点单"), "盘点记录");
        assertTrue(AppHost.texts(history).toString(), AppHost.texts(history).containsAll(java.util.Arrays.asList(code, "已完成")));
    }

    @Test
    public void serialDeletedBeforeConfirmIsNotSavedToTheTake() throws Exception {
        Activity take = AppHost.tap(AppHost.tap(desk(), "实时库存盘点"), "盘点单");
        AppHost.tap(AppHost.tap(AppHost.tap(take, "盘点门店"), "示例小店"), "总店");
        Activity types = AppHost.tap(take, "盘点商品");
        AppHost.tap(types, "平板");
        click(types, R.id.ll_enter);
        take = AppHost.tap(take, "下一步");
        CaptureActivity scan = (CaptureActivity) AppHost.tap(take, "录入实盘串码");
        scan.handleDecode(photographed("861000000000051"), new android.os.Bundle());
        ((EditText) scan.findViewById(R.id.et_code)).setText("861000000000099");
        AppHost.tap(scan, "添加");
        Activity codes = AppHost.tap(scan, "完成");
        // the wrongly typed serial is deleted before confirming
        android.view.View row = (android.view.View) StockReportTest.find(codes.getWindow().getDecorView(), "2、861000000000099").getParent();
        row.findViewById(R.id.iv_del).performClick();
        AppHost.settle();
        take = AppHost.tap(codes, "确定");
        codes = AppHost.tap(take, "录入实盘串码");
        List<String> texts = AppHost.texts(codes);
        // After reopening, only the scanned serial is listed, and the deleted one appears nowhere
        // in the texts.
        assertTrue(texts.toString(), texts.contains("1、861000000000051") && !texts.toString().contains("861000000000099"));
    }

    @Test
    public void seeImeiListsTheTabletSerialsInStock() throws Exception {
        Activity report = AppHost.tap(AppHost.tap(desk(), "实时库存盘点"), "平板");
        List<String> texts = AppHost.texts(AppHost.tap(report, "查看串码"));
        // The tablet serials are shown after a colour and a bracket. Any serial that starts with
        // this fourteen-digit stem satisfies the check.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("灰色 (86100000000005")));
    }
}
