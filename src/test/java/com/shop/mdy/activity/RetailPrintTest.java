/*
 * Prints a paid retail bill on a Bluetooth printer set up entirely inside the test process.
 * pairPrinter turns the shadow adapter on, bonds one device and saves that same address as the
 * printer setting. It also answers bindService for the print service with a binder from a service
 * set up in this process. It must run before the bill is made and printed. The test then makes a
 * 30 yuan film bill and posts its cash receipt. It passes the receipt's data back to the page
 * bridge with printing asked for, opens the print screen and checks its preview. After confirming,
 * it checks that the bill code is in the bytes written to the port file.
 */
package com.shop.mdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.shop.mdy.AppHost;
import com.shop.mdy.R;
import com.shop.mdy.gprintersdkv.service.GpPrintService;
import com.shop.mdy.util.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

/** A paid retail bill printed from the pay page's "print" choice on the saved, paired printer. */
@RunWith(RobolectricTestRunner.class)
public class RetailPrintTest {

    /** a printer paired and saved as the printer settings do, its service bound in this process as Android would */
    static void pairPrinter() {
        // One address ties the bonded device to the saved printer setting.
        String address = "00:11:22:33:44:55";
        // The connect permission is granted, since newer Android versions require it for Bluetooth
        // device calls.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice(address);
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        // GP-58 is the name the print preview is later expected to show.
        SharedPreferencesUtils.setDevice(3, "GP-58", address);
        // bindService to the print service then connects to this in-process binder, with no real
        // service start.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), GpPrintService.class), Robolectric.setupService(GpPrintService.class).onBind(null));
    }

    @Test
    public void paidBillIsPrintedOnThePairedPrinter() throws Exception {
        pairPrinter();
        AppHost.signIn();
        Activity bill = AppHost.tap(AppHost.tap(AppHost.tab(R.id.maintab3), "零售单"), "开单");
        bill.findViewById(R.id.ll_add_goods).performClick();
        AppHost.settle();
        RetailSaleTest.tapRow(RetailSaleTest.tapRow(RetailPayTest.search("钢化膜"), "钢化膜"), "钢化膜").findViewById(R.id.tv_enter).performClick();
        AppHost.settle();
        String code = ((TextView) bill.findViewById(R.id.tv_id)).getText().toString();
        bill.findViewById(R.id.submit).performClick();
        ShadowWebView web = shadowOf((WebView) AppHost.settle().findViewById(R.id.webview));
        String ok = RetailPayTest.receipt(Uri.parse(web.getLastLoadedUrl()), "[{\"paymentMode\":\"cashpay\",\"paymentPrice\":\"30\"}]");
        // Cuts out the data object of the receipt answer, from the first brace after the "data"
        // key to the first closing brace after it.
        String data = ok.substring(ok.indexOf("{", ok.indexOf("\"data\"")), ok.indexOf("}", ok.indexOf("\"data\"")) + 1);
        ((PayActivity.JsCallJava) web.getJavascriptInterface("saoma")).commitFinish("{\"data\":" + data + ",\"goToPrint\":\"T\"}");
        AppHost.settle().findViewById(R.id.ll_print).performClick();
        Activity print = AppHost.settle();
        assertEquals(PrintActivity.class, print.getClass());
        Thread.sleep(1500); // the printer port is opened on a worker thread
        AppHost.settle();
        // The preview should show the saved printer's name and the 30 yuan total, amount paid and
        // cash line.
        assertTrue(AppHost.texts(print).toString(), AppHost.texts(print).containsAll(java.util.Arrays.asList("打印机：GP-58", "总计：1件商品  ￥30", "实收：￥30", "现金￥30")));
        print.findViewById(R.id.ll_yes).performClick();
        AppHost.settle();
        File out = new File(print.getFilesDir(), "printer/port1.bin");
        // ISO-8859-1 maps each byte to exactly one character, so the code's text bytes can be
        // found whatever printer command bytes surround them.
        String bytes = new String(Files.readAllBytes(out.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(bytes, bytes.contains(code));
    }
}
