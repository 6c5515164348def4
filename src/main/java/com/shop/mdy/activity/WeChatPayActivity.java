/*
 * Shows a registration-fee order with its payment link as text and as a QR code, lets the user
 * open the link in another app, and asks the server whether the order is paid. The extras are read
 * once in onCreate, and the link and trade fields then drive both the open button and queryPay.
 * Payment counts as done only when the server's answer says so; an event is then posted on
 * EventBus and the screen closes.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.shop.mdy.R;
import com.shop.mdy.model.GsonResponsePasare;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.util.ToastUtil;
import com.xys.libzxing.zxing.encoding.EncodingUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Map;

/**
 * 微信支付注册费：显示订单和支付链接（二维码），支付结果以服务器查询为准
 */
public class WeChatPayActivity extends BaseActionBarActivity {
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.tv_pay_order)
    TextView mTvPayOrder;
    @InjectView(R.id.iv_pay_qr)
    ImageView mIvPayQr;
    @InjectView(R.id.tv_pay_url)
    TextView mTvPayUrl;
    @InjectView(R.id.tv_pay_status)
    TextView mTvPayStatus;
    /**
     * Payment link from the PAY_URL extra; when it is empty no QR code is made and the open button
     * only shows a toast.
     */
    private String payUrl;
    private String tradeId;
    private String tradeClass;
    private boolean opened;   //已打开支付页，返回时查询结果

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_pay);
        ButterKnife.inject(this);
        Intent intent = getIntent();
        payUrl = intent.getStringExtra("PAY_URL");
        tradeId = intent.getStringExtra("tradeId");
        tradeClass = intent.getStringExtra("tradeClass");
        mBack.setText("微信支付");
        mTvPayOrder.setText("订单号：" + (tradeId == null ? "" : tradeId) + "\n注册账号：" + intent.getStringExtra("name"));
        mTvPayStatus.setText("未支付");
        // With no link there is nothing to encode, so setup stops before the QR step and the
        // status stays unpaid.
        if (TextUtils.isEmpty(payUrl)) {
            mTvPayUrl.setText("未获取到支付链接，请返回重试");
            return;
        }
        mTvPayUrl.setText(payUrl);
        // The QR image goes to one fixed file in the app cache, replaced on each create, and is
        // read back as a bitmap; if createQRImage reports failure the image view stays empty.
        File qr = new File(getCacheDir(), "wechat_pay_qr.jpg");
        if (EncodingUtils.createQRImage(payUrl, 400, 400, null, qr.getPath())) {
            mIvPayQr.setImageBitmap(BitmapFactory.decodeFile(qr.getPath()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // opened is false until the open button is used, so the resume right after onCreate sends
        // no query; once set it is never cleared, so every later return to this screen queries
        // again.
        if (opened) {
            queryPay();
        }
    }

    @OnClick({R.id.back, R.id.open_pay, R.id.check_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.open_pay:
                if (TextUtils.isEmpty(payUrl)) {
                    ToastUtil.showToast("未获取到支付链接");
                    break;
                }
                opened = true;
                try {
                    // ACTION_VIEW hands the link to whatever app handles it; the catch turns a
                    // failure to start one into a toast.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(payUrl)));
                } catch (Exception e) {
                    ToastUtil.showToast("无法打开支付页面");
                }
                break;
            case R.id.check_pay:
                queryPay();
                break;
        }
    }

    //查询订单支付结果，只有服务器返回已支付才完成注册
    private void queryPay() {
        if (TextUtils.isEmpty(tradeId)) {
            mTvPayStatus.setText("未支付");
            return;
        }
        HttpNetWorkUtils utils = new HttpNetWorkUtils(this, true);
        utils.initParams();
        utils.setParams("tradeId", tradeId);
        utils.setParams("tradeClass", tradeClass);
        utils.setUrl("http://api.example/admin/tencent/wxpayapiregister/queryWeixinPay4Register");
        // Only onSuccess with tradeState "SUCCESS" in the parsed map posts RegisterEvent and
        // finishes; a null map, another state or a failure keeps the screen open showing unpaid.
        utils.post(utils.getParams(), new RequestListener() {
            @Override
            public void onFailure(String message) {
                mTvPayStatus.setText("未支付");
                ShowMsg(message);
            }

            @Override
            public void onSuccess(String data) {
                Map<String, String> info = new GsonResponsePasare<Map<String, String>>() {
                }.deal(data);
                if (info != null && "SUCCESS".equals(info.get("tradeState"))) {
                    mTvPayStatus.setText("已支付");
                    ToastUtil.showToast("支付成功，注册完成");
                    EventBus.getDefault().post(new RegisterEvent());
                    finish();
                } else {
                    mTvPayStatus.setText("未支付");
                }
            }
        });
    }
}
