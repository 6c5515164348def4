// Replacement for xUtils' HttpUtils: sends a real HTTP(S) request with HttpURLConnection on a
// background thread (form fields as an urlencoded POST body, or as the query of a GET) and
// delivers the callbacks on the Android main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.impl.client.DefaultHttpClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class HttpUtils {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "HttpUtils");
            t.setDaemon(true);
            return t;
        }
    });

    private final int timeout;
    private DefaultHttpClient httpClient;

    public HttpUtils() {
        this(15 * 1000);
    }

    public HttpUtils(int connTimeout) {
        this.timeout = connTimeout;
    }

    /** The legacy client the original was built on; only kept for its scheme registry. */
    public HttpClient getHttpClient() {
        if (httpClient == null) httpClient = new DefaultHttpClient();
        return httpClient;
    }

    /**
     * A scheme registered here only reaches this client, and requests are sent with
     * HttpURLConnection, so the scheme has no effect on them; xUtils sends its requests through
     * this client, so the scheme applies there.
     */
    public HttpUtils configRegisterScheme(Scheme scheme) {
        ((DefaultHttpClient) getHttpClient()).getConnectionManager().getSchemeRegistry().register(scheme);
        return this;
    }

    /**
     * Returns nothing here, so a request cannot be cancelled and onCancelled is never called;
     * xUtils returns an HttpHandler for cancelling.
     */
    @SuppressWarnings("unchecked")
    public <T> void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
                         final RequestCallBack<T> callBack) {
        if (callBack != null) callBack.onStart();
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final int[] status = new int[1];
                    final String body = execute(method, url, params, status);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack == null) return;
                            if (status[0] < 300) {
                                // Called only once, after the whole body has been read, and with
                                // its length in chars; xUtils reports byte counts while the body
                                // downloads.
                                callBack.onLoading(body.length(), body.length(), false);
                                callBack.onSuccess(new ResponseInfo<T>(status[0], (T) body));
                            } else {
                                // The message here is the status code, while xUtils passes the
                                // response's reason phrase.
                                String reason = "HTTP " + status[0];
                                callBack.onFailure(new HttpException(status[0], reason), reason);
                            }
                        }
                    });
                } catch (final IOException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) callBack.onFailure(new HttpException(e), e.getMessage());
                        }
                    });
                }
            }
        });
    }

    private String execute(HttpRequest.HttpMethod method, String url, RequestParams params, int[] status)
            throws IOException {
        String form = params == null ? "" : params.toFormString();
        boolean post = method == HttpRequest.HttpMethod.POST;
        if (!post && form.length() > 0) url += (url.contains("?") ? "&" : "?") + form;
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod(method.name());
            if (post) {
                byte[] data = form.getBytes("UTF-8");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                conn.setFixedLengthStreamingMode(data.length);
                OutputStream out = conn.getOutputStream();
                out.write(data);
                out.close();
            }
            status[0] = conn.getResponseCode();
            InputStream in = status[0] < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            if (in != null) {
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) != -1; ) buf.write(b, 0, n);
                in.close();
            }
            return buf.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
