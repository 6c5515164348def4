/*
 * Shows the signed-in user's company profile. onCreate binds the header views, wires the back and
 * row clicks, then posts a companyInfo request built from session values kept in shared
 * preferences. The JSON reply is parsed into RetMessageList<RetMyGsList>, and its status picks
 * between an info toast, a re-login prompt, backSApp, or filling the name, phone and address
 * views. When the reply carries a logo path, DownImgAsyncTask fetches the image on a worker thread
 * through getHttpBitmap and posts it into userImage. The reply handler and the image task both
 * write to views, so they rely on onCreate having bound them first.
 */
package com.shop.mdy.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cs.framework.utils.StrUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hncs.ruihang.HttpUtilsHelp;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.sea_monster.exception.BaseException;
import com.sea_monster.network.AbstractHttpRequest;
import com.shop.mdy.MdyContext;
import com.shop.mdy.R;
import com.shop.mdy.model.MyHttpUtils;
import com.shop.mdy.model.RetMessageList;
import com.shop.mdy.model.RetMyGsData;
import com.shop.mdy.model.RetMyGsList;
import com.shop.mdy.ui.widget.LoadingDialog;
import com.shop.mdy.ui.widget.RoundImageView;
import com.shop.mdy.util.ToastUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 关于公司
 */
public class MdyMyGsActivity extends BaseApiActivity {
    private ImageButton back;

    private TextView gs_name;
    private TextView phone;
    private TextView gs_addr;
    private ImageView gs_ewm;
    private RelativeLayout gszd_lay;
    private RelativeLayout tcgz_lay;
    private RelativeLayout yxsc_lay;
    private LoadingDialog mDialog;
    /**
     * Receives the logo downloaded by DownImgAsyncTask, and keeps its layout image when the reply
     * has no logo path or the download yields null.
     */
    private RoundImageView userImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, otherwise they return null
        // and the setOnClickListener calls would throw.
        setContentView(R.layout.mdy_my_gs);

        gs_name = (TextView) findViewById(R.id.gs_name);
        phone = (TextView) findViewById(R.id.phone);
        gs_addr = (TextView) findViewById(R.id.gs_addr);
        userImage = (RoundImageView) findViewById(R.id.userImage);
        gs_ewm = (ImageView) findViewById(R.id.gs_ewm);

        back = (ImageButton) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        gszd_lay = (RelativeLayout) findViewById(R.id.gszd_lay);
        gszd_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        tcgz_lay = (RelativeLayout) findViewById(R.id.tcgz_lay);
        tcgz_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens MdyTcgzActivity on top of this screen; the intent carries no extras and no
                // result is awaited.
                startActivity(new Intent(MdyMyGsActivity.this, MdyTcgzActivity.class));
            }
        });

        yxsc_lay = (RelativeLayout) findViewById(R.id.yxsc_lay);
        yxsc_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Runs last, so every view the reply handler writes to is already bound.
        getCompanyInfo();
    }

    /**
     * Reads four session values from shared preferences, each falling back to the literal
     * "default" when its key is missing, so the request is still sent. They are posted together
     * with typeclass companyInfo, and the reply is handled in the callback below.
     */
    private void getCompanyInfo() {
        SharedPreferences preferences = MdyContext.getInstance().getSharedPreferences();
        String token = preferences.getString("DEMO_TOKEN", "default");
        String userId = preferences.getString("DEMO_USERID", "default");
        String companyCode = preferences.getString("DEMO_COMPANY_CODE", "default");
        String sysToken = preferences.getString("SYSTOKEN", "default");

        // The dialog is shown only if it exists and is not already up, so repeated calls do not
        // show it twice.
        if (mDialog != null)
            if (!mDialog.isShowing())
                mDialog.show();

        HttpUtils http = new MyHttpUtils();
        // initRequestParams supplies the base parameter set, and the body parameters below are
        // added to it.
        RequestParams params = HttpUtilsHelp.initRequestParams();
        params.addBodyParameter("typeclass", "companyInfo");
        params.addBodyParameter("token", token);
        params.addBodyParameter("sysToken", sysToken);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("companyCode", companyCode);

        http.send(HttpRequest.HttpMethod.POST, "https://api.example/admin/mdy/ws/index/index", params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        Gson gson = new Gson();
                        RetMessageList<RetMyGsList> retMessage = null;
                        // A body that Gson cannot parse is caught here: the dialog is dismissed
                        // and a failure toast shown. retMessage stays null, so the status handling
                        // below is skipped.
                        try {
                            retMessage =
                                    gson.fromJson(result, new TypeToken<RetMessageList<RetMyGsList>>() {
                                    }.getType());
                        } catch (Exception e) {
                            if (mDialog != null)
                                mDialog.dismiss();
                            e.printStackTrace();
                            ToastUtil.showToast("服务请求失败");
                        }
                        if (retMessage != null) {
                            // The status decides the outcome: 0 shows the server's info text, 2
                            // asks the user to log in again through ShowMsg, 40015 hands the info
                            // text to backSApp, and any other value is treated as success and
                            // fills the views. Only the 0 and success branches dismiss the dialog
                            // here.
                            if (retMessage.getStatus() == 0) {
                                ToastUtil.showToast(retMessage.getInfo());
                                if (mDialog != null)
                                    mDialog.dismiss();
                            } else if (retMessage.getStatus() == 2) {
                                ShowMsg("您的帐号在别的设备上登录，或者账户密码过期。请重新登录!");
                            } else if (retMessage.getStatus() == 40015) {
                                backSApp(retMessage.getInfo());
                            } else {
                                getSuccessOk(retMessage.getMessage());
                                if (mDialog != null)
                                    mDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // Failures reported by the HTTP library end here with a generic toast and
                        // the dialog dismissed; no retry is made.
                        error.printStackTrace();
                        ToastUtil.showToast("服务请求失败");
                        if (mDialog != null)
                            mDialog.dismiss();
                    }
                });
    }

    /**
     * Copies the company record into the views and stops without any message if the list wrapper
     * or its data is null. Phone passes through StrUtil.nullToStr before display, while name and
     * address are set as returned.
     */
    private void getSuccessOk(RetMyGsList retMyGsList) {
        if (retMyGsList != null) {
            RetMyGsData data = retMyGsList.getData();
            if (data != null) {
                gs_name.setText(data.getName());
                phone.setText(StrUtil.nullToStr(data.getPhone()));
                gs_addr.setText(data.getAddress());

                // The logo is fetched only when the path is neither empty nor null; the "".equals
                // check runs first because it cannot throw even when the path is null.
                if (!"".equals(data.getLogoPath()) && data.getLogoPath() != null) {
                    String url = "http://c.hiphotos.baidu.com/image/pic/item/8435e5dde71190efec7149d6cc1b9d16fdfa6035.jpg" + data.getLogoPath().toString();
                    // execute starts the download on a background thread, and the result is
                    // applied in onPostExecute.
                    new DownImgAsyncTask().execute(url);
                }
            }
        }
    }

    Bitmap bitmap = null;

    /**
     * Opens a blocking HttpURLConnection to url and decodes the body with BitmapFactory, so it
     * must run off the main thread, which DownImgAsyncTask provides. Any exception is printed and
     * yields null, as does a body that cannot be decoded, so callers must check for null.
     */
    public Bitmap getHttpBitmap(String url) {
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            URL myFileUrl = new URL(url);
            conn = (HttpURLConnection) myFileUrl.openConnection();
            // Only the connect phase is given an explicit bound, 6000 ms; reading the body uses
            // the connection's default read timeout.
            conn.setConnectTimeout(6000);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.connect();
            if (conn != null) {
                is = conn.getInputStream();
                bitmap = BitmapFactory.decodeStream(is);
            } else {
                bitmap = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bitmap;
    }

    //利用AsyncTask下载图片
    class DownImgAsyncTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            return getHttpBitmap(params[0]);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // A null result leaves the current image untouched.
            if (result != null) {
                userImage.setImageBitmap(result);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly. Returning false for every key, back included,
        // reports the event as not consumed.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            finish();
        }
        return false;
    }

    @Override
    public void onCallApiFailure(AbstractHttpRequest request, BaseException error) {

    }

    @Override
    public void onCallApiSuccess(AbstractHttpRequest request, Object result) {

    }
}
