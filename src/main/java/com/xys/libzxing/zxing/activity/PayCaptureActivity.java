package com.xys.libzxing.zxing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.xys.libzxing.zxing.decode.PayDecodeThread;

/**
 * Scans a payment code ("tag" 微信 or 支付宝) or a coupon code ("tag" 卡券) and returns the text
 * as the "code" extra with RESULT_OK.
 */
public class PayCaptureActivity extends ScanActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tag = getIntent().getStringExtra("tag");
        if ("微信".equals(tag)) {
            setTitleAndHint("微信收款", "请扫描顾客的微信付款码");
        } else if ("支付宝".equals(tag)) {
            setTitleAndHint("支付宝收款", "请扫描顾客的支付宝付款码");
        } else if ("卡券".equals(tag)) {
            setTitleAndHint("扫码核券", "请扫描卡券二维码");
        } else {
            setTitleAndHint("扫一扫", "将二维码/条码放入框内，即可自动扫描");
        }
    }

    @Override
    protected Handler startDecodeThread() {
        PayDecodeThread thread = new PayDecodeThread(this, PayDecodeThread.ALL_MODE);
        thread.start();
        return thread.getHandler();
    }

    @Override
    protected void onCodeScanned(String code) {
        Intent intent = new Intent();
        intent.putExtra("code", code);
        setResult(RESULT_OK, intent);
        finish();
    }
}
