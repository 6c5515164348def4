package com.xys.libzxing.zxing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.xys.libzxing.zxing.decode.UseConponDecodeThread;
import com.xys.libzxing.zxing.utils.UseCouponData;

import java.util.List;

/**
 * Scans a coupon for one goods row of a retail bill. Extras: "num" (row), "goodsId", "billId" and
 * "useCouponCodes" (codes already used on the bill). The coupon is checked through the listener
 * set with setOnCheckImeiLinsner; a usable one goes back as "useCouponData" with "num".
 */
public class UseCouponActivity extends ScanActivity {

    /** Static, like CaptureActivity's listeners; set before a code is scanned. */
    private static UseCouponCheckConponCode checkConponCode;

    private String num;
    private String goodsId;
    private String billId;
    private List<String> useCouponCodes;

    public static void setOnCheckImeiLinsner(UseCouponCheckConponCode listener) {
        UseCouponActivity.checkConponCode = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleAndHint("使用优惠券", "请扫描优惠券二维码");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            num = extras.getString("num");
            goodsId = extras.getString("goodsId");
            billId = extras.getString("billId");
            useCouponCodes = (List<String>) extras.getSerializable("useCouponCodes");
        }
    }

    @Override
    protected Handler startDecodeThread() {
        UseConponDecodeThread thread = new UseConponDecodeThread(this, UseConponDecodeThread.QRCODE_MODE);
        thread.start();
        return thread.getHandler();
    }

    @Override
    protected void onCodeScanned(String data) {
        // Coupon QR codes carry "DZQ" before the coupon code (as CancelAfterVerificationActivity reads them).
        final String code = data.toUpperCase().startsWith("DZQ") ? data.substring(3) : data;
        if (useCouponCodes != null && useCouponCodes.contains(code)) {
            ShowMsg("该优惠券已在本单使用");
            return;
        }
        if (checkConponCode == null) {
            ShowMsg("无法校验优惠券，请重试");
            return;
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        checkConponCode.checkCouponCode(billId, goodsId, code, null, new UseCouponCallBack() {
            @Override
            public void callback(String msg) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (!isFinishing()) {
                    ShowMsg(msg);
                }
            }

            @Override
            public void callback(UseCouponData data) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Intent intent = new Intent();
                intent.putExtra("num", num);
                intent.putExtra("useCouponData", data);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
