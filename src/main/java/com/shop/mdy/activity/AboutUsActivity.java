/*
 * Shows the about-us screen. After inflating the layout and binding views, it writes a title into
 * the back view and the app's version string, read from AppManager, into the code view. Tapping
 * back closes the screen.
 */
package com.shop.mdy.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cs.framework.core.AppManager;
import com.shop.mdy.R;

public class AboutUsActivity extends BaseActionBarActivity {



    @InjectView(R.id.back)
    TextView mBack;
    @InjectView(R.id.au_content)
    TextView mAuContent;
    @InjectView(R.id.au_phone)
    TextView mAuPhone;
    @InjectView(R.id.au_connetiontitle)
    TextView mAuConnetiontitle;
    @InjectView(R.id.us_code)
    TextView mUsCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us);


        // Must run after setContentView, because views are looked up in the inflated layout; until
        // it runs, every bound field is null.
        ButterKnife.inject(this);
        mBack.setText("关于我们");

        String appVerStr = AppManager.getAppVerStr();
        mUsCode.setText("版本号 \n "+appVerStr);

    }

    /**
     * Both this annotation and the generated injector's listener send back taps here.
     */
    @OnClick({R.id.back})
    public void onViewClicked() {

        finish();
    }
}
