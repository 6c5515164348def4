/*
 * Shows the self-registration fee and prepares a payment link in two chained network steps.
 * GetNetIp looks up the device's public IP on a background thread and posts it, possibly null, to
 * handler, which dismisses the loading dialog and calls getPayInfo with that IP and refid.
 * getPayInfo's success callback fills in price, crossed-out original price and remark, and stores
 * the payment URL and trade fields. The pay button then passes these with name and password to
 * WeChatPayActivity, but only once a URL has arrived.
 */
package com.shop.mdy.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.shop.mdy.R;
import com.shop.mdy.model.GsonResponsePasare;
import com.shop.mdy.model.H5PayInof;
import com.shop.mdy.model.Https.HttpNetWorkUtils;
import com.shop.mdy.model.Https.RequestListener;
import com.shop.mdy.ui.widget.LoadingDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPayActivity extends BaseActionBarActivity {
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.discountsPrice)
    TextView mMoney;
    @InjectView(R.id.huaxianjia)
    TextView mHuaxianjia;
    @InjectView(R.id.cancel)
    TextView mCancel;
    @InjectView(R.id.pay_remarks)
    TextView mPayRemarks;
    @InjectView(R.id.enter_goto_pay)
    TextView mEnterGotoPay;
    private String refid;
    private String name;
    private String password;
    private String mwebUrl;
    private LoadingDialog mDialog;

    private String tradeId;
    private String tradeClass;

    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            String s = (String) msg.obj;
            getPayInfo(s);
        }
    };

    private void getPayInfo(String s) {

        HttpNetWorkUtils utils = new HttpNetWorkUtils(RegisterPayActivity.this, true);
        utils.initParams();
        // The IP is sent as spbillCreateIp and may be null if the lookup failed.
        utils.setParams("spbillCreateIp", s);
        utils.setParams("refid", refid);
        utils.setUrl("http://api.example/admin/tencent/wxpayapiregister/getWeixinPay4Register");
        utils.post(utils.getParams(), new RequestListener() {
            @Override
            public void onFailure(String message) {
                ShowMsg(message);
            }

            @Override
            public void onSuccess(String data) {
                // A null parse result leaves all views and fields unchanged.
                H5PayInof mH5PayInof = new GsonResponsePasare<H5PayInof>() {
                }.deal(data);
                if (mH5PayInof != null) {
                    if (mH5PayInof.getPayTotalPrice() != null) {
                        String htmlTv = "<font><small>￥</small></font>" + "<font><big>"
                                + mH5PayInof.getPayTotalPrice() + "</big></font>";
                        mMoney.setText(Html.fromHtml(htmlTv));
                    }
                    if (mH5PayInof.getPayOriginalPrice() != null) {
                        mHuaxianjia.setText(mH5PayInof.getPayOriginalPrice());
                        // setFlags replaces every paint flag with strike-through, so anti-aliasing
                        // is switched back on right after.
                        mHuaxianjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        mHuaxianjia.getPaint().setAntiAlias(true);
                    }
                    // mwebUrl is only overwritten with a non-null value and stays null until one
                    // arrives, which keeps the pay button refusing.
                    if (mH5PayInof.getMwebUrl() != null) {
                        mwebUrl = mH5PayInof.getMwebUrl();
                    }
                    String htmlTvRemark = "";

                    // Without a phone from the server, the remark falls back to a fixed contact
                    // number.
                    if (mH5PayInof.getPhone() != null) {
                        htmlTvRemark = "说明：该费用是系统账套资源占用费，开启后仍需充值门店服务费才可以录制销售单据，如需体验账号请联系销售或客服\u00a0<font color='#014a97'>" + mH5PayInof.getPhone() + "</font>";
                    } else {
                        htmlTvRemark = "说明：该费用是系统账套资源占用费，开启后仍需充值门店服务费才可以录制销售单据，如需体验账号请联系销售或客服\u00a0<font color='#014a97'>0000-0000\u00a00000</font>";

                    }
                    mPayRemarks.setText(Html.fromHtml(htmlTvRemark));
                    // tradeId and tradeClass are copied even when null and forwarded as extras on
                    // pay.
                    tradeId = mH5PayInof.getTradeId();
                    tradeClass = mH5PayInof.getTradeClass();
                }
            }
        });


    }

    /**
     * 获取本地公网Ip地址
     */
    public void GetNetIp() {
        new Thread() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                String netIp = null;
                try {
                    // The reply is expected to contain a JSON object; a non-200 code skips parsing
                    // and leaves netIp null.
                    URL url = new URL("http://pv.sohu.com/cityjson?ie=utf-8");
                    connection = (HttpURLConnection) url.openConnection();
                    int responseCode = connection.getResponseCode();
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        InputStream inputStream = connection.getInputStream();
                        BufferedReader in = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
                        StringBuilder response = new StringBuilder();
                        String line;
                        try {
                            while ((line = in.readLine()) != null) {
                                response.append(line + "\n");
                            }
                        } finally {
                            inputStream.close();
                        }
                        // Only the text from the first { to the first } is parsed: for a reply
                        // like var x = {"cip": "a"}; the object is cut out and cip read, and
                        // optString gives an empty string when cip is absent.
                        int start = response.indexOf("{");
                        int end = response.indexOf("}");
                        String substring = (start >= 0 && end > start) ? response.substring(start, end + 1) : null;
                        if (substring != null) {
                            try {
                                JSONObject jo = new JSONObject(substring);
                                netIp = jo.optString("cip");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The connection is closed whether the read succeeded or threw.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                // Reached after success and after the caught exceptions, so a failed lookup still
                // dismisses the dialog and calls getPayInfo with null.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = netIp;
                handler.sendMessage(msg);
            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_pay);
        ButterKnife.inject(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            refid = bundle.getString("refid", "");
            name = bundle.getString("name", "");
            password = bundle.getString("password", "");
        }
        mBack.setText("自助注册");
        // Initial price text, shown until the payment response supplies its own total.
        mMoney.setText(Html.fromHtml("<font><small>￥</small></font>" + "<font><big>29.9</big></font>"));
        // Same strike-through setup as in getPayInfo, applied before any original price is known.
        mHuaxianjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mHuaxianjia.getPaint().setAntiAlias(true);
        mDialog = new LoadingDialog(RegisterPayActivity.this);
        // The dialog stays up until handler receives the IP message.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
        //获取本地公网Ip地址
        GetNetIp();
    }

    @OnClick({R.id.back, R.id.cancel, R.id.enter_goto_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cancel:
                finish();
                break;
            case R.id.enter_goto_pay:
                // Until getPayInfo has stored a URL, the pay button only shows an error and leaves
                // this screen open.
                if (mwebUrl == null) {
                    ShowMsg("支付信息获取失败，请稍后重试");
                    break;
                }
                Intent intent = new Intent(RegisterPayActivity.this, WeChatPayActivity.class);
                intent.putExtra("PAY_URL", mwebUrl);
                intent.putExtra("tradeId", tradeId);
                intent.putExtra("tradeClass", tradeClass);
                intent.putExtra("name", name);
                intent.putExtra("password", password);
                startActivity(intent);
                // This screen finishes once WeChatPayActivity is started, so going back does not
                // return here.
                finish();
                break;
        }
    }
}
