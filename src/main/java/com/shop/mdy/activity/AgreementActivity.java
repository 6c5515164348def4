/*
 * Shows one web page chosen by the "tag" extra and titles the back button to match. The page is
 * either a parcel-tracking page built from the "com" and "nu" extras or one of the server's
 * agreement pages. Tapping back closes the screen.
 */
package com.shop.mdy.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.shop.mdy.R;
import com.shop.mdy.util.Constants;

/**
 * 协议页面：注册协议、隐私政策、保险条款（tag），或查看快递物流（tag "to_see_express"，com、nu）
 */
public class AgreementActivity extends BaseActionBarActivity {
    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.webview)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ButterKnife.inject(this);
        String tag = getIntent().getStringExtra("tag");
        String url;
        if ("to_see_express".equals(tag)) {
            mBack.setText("物流信息");
            url = "https://m.kuaidi100.com/index_all.html?type=" + getIntent().getStringExtra("com")
                    + "&postid=" + getIntent().getStringExtra("nu");
        } else {
            if ("privacy_protocol".equals(tag)) {
                mBack.setText("隐私政策");
            } else if ("picc".equals(tag)) {
                mBack.setText("PICC保险条款");
            } else if ("zhihuan".equals(tag)) {
                mBack.setText("置换服务条款");
            } else {
                // Any other or missing tag falls back to the register page, so the file name below
                // is always one of four names: privacy_protocol, picc, zhihuan or register.
                tag = "register";
                mBack.setText("服务协议");
            }
            url = Constants.SERVER_URL + "userfiles/app/agreement/" + tag + ".html";
        }
        // JavaScript is enabled, and setting a plain WebViewClient keeps link navigation inside
        // this WebView instead of handing it to another app.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(url);
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        finish();
    }
}
