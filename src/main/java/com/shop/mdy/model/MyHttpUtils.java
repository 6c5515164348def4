/*
 * Extends the xUtils HttpUtils client so that, on Android versions below Lollipop, its https
 * scheme is registered again on port 443 using Apache's default SSLSocketFactory with the
 * browser-compatible hostname verifier.
 */
package com.shop.mdy.model;

import android.os.Build;

import com.lidroid.xutils.HttpUtils;

import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;

public class MyHttpUtils extends HttpUtils {
    public MyHttpUtils() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
                sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
                getHttpClient().getConnectionManager().getSchemeRegistry().unregister("https");
                configRegisterScheme(new Scheme("https", sf, 443));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
