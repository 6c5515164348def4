/*
 * Fetches an image from the "logo_url" intent extra on a background AsyncTask and displays it in
 * ewm_image once decoded. getHttpBitmap does the blocking HTTP download and decoding, and returns
 * null on any failure. The back button closes the activity, and both API callbacks are empty.
 */
package com.shop.mdy.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.sea_monster.exception.BaseException;
import com.sea_monster.network.AbstractHttpRequest;
import com.shop.mdy.R;
import com.shop.mdy.ui.widget.LoadingDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@SuppressLint("NewApi")
public class MdyEwmActivity extends BaseApiActivity {
    private LoadingDialog mDialog;
    // 二维码图片
    private ImageView ewm_image;
    private ImageButton back;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.mdy_ewm);

        mDialog = new LoadingDialog(this);

        ewm_image = (ImageView) findViewById(R.id.ewm_image);

        back = (ImageButton) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        Bundle b = getIntent().getExtras();
        String logo_url = b.getString("logo_url");
        // Skips the download for an empty or missing URL. The "" test comes first, but it is
        // null-safe because "".equals(null) is false.
        if(!"".equals(logo_url) && logo_url != null ){
            new ewmDownImgAsyncTask().execute(logo_url);
        }
    }

    @Override
    public void onCallApiSuccess(AbstractHttpRequest request, Object result) {

    }

    @Override
    public void onCallApiFailure(AbstractHttpRequest request, BaseException exception) {

    }

    /**
     * Blocks the calling thread, so it runs from doInBackground. Only a connect timeout of 6000 ms
     * is set. Any exception, or a stream BitmapFactory cannot decode, yields null.
     */
    public Bitmap getHttpBitmap(String url) {
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            URL myFileUrl = new URL(url);
            conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setConnectTimeout(6000);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.connect();
            if(conn != null){
                is = conn.getInputStream();
                bitmap = BitmapFactory.decodeStream(is);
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
    /**
     * 异步加载二维码
     */
    class ewmDownImgAsyncTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            // Only the first argument is used; execute is called with one URL.
            return getHttpBitmap(params[0]);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // A null result leaves the image view as the layout set it.
            if(result != null){
                ewm_image.setImageBitmap(result);
            }
        }
    }
}
