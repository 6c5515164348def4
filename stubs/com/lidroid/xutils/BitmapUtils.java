// Replacement for xUtils' BitmapUtils: loads an image from a URL (through a disk cache) or a local
// file on a background thread, keeps it in a memory cache and sets it on the view on the main thread.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;
import com.lidroid.xutils.cache.FileNameGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class BitmapUtils {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "BitmapUtils");
            t.setDaemon(true);
            return t;
        }
    });
    private static final LruCache<String, Bitmap> MEMORY = new LruCache<String, Bitmap>(
            (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    /** The uri each view waits for, so a late answer never lands on a reused view. */
    private static final Map<View, String> PENDING = new WeakHashMap<View, String>();

    private final Context context;
    private final File cacheDir;
    private int loadingImage;
    private int loadFailedImage;
    private Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
    private FileNameGenerator fileNameGenerator = new FileNameGenerator() {
        @Override
        public String generate(String url) {
            try {
                StringBuilder sb = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8")))
                    sb.append(String.format("%02x", b));
                return sb.toString();
            } catch (Exception e) {
                return String.valueOf(url.hashCode());
            }
        }
    };

    public BitmapUtils(Context context) {
        this(context, new File(context.getCacheDir(), "xBitmapCache").getPath());
    }

    public BitmapUtils(Context context, String diskCachePath) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.cacheDir = new File(diskCachePath);
    }

    public BitmapUtils configDefaultLoadingImage(int resId) {
        loadingImage = resId;
        return this;
    }

    public BitmapUtils configDefaultLoadFailedImage(int resId) {
        loadFailedImage = resId;
        return this;
    }

    public BitmapUtils configDefaultBitmapConfig(Bitmap.Config config) {
        bitmapConfig = config;
        return this;
    }

    public BitmapUtils configDiskCacheFileNameGenerator(FileNameGenerator generator) {
        if (generator != null) fileNameGenerator = generator;
        return this;
    }

    public File getBitmapFileFromDiskCache(String uri) {
        File f = new File(cacheDir, fileNameGenerator.generate(uri));
        return f.exists() ? f : null;
    }

    public <T extends View> void display(T container, String uri) {
        display(container, uri, new DefaultBitmapLoadCallBack<T>());
    }

    public <T extends View> void display(final T container, final String uri, final DefaultBitmapLoadCallBack<T> callBack) {
        final BitmapDisplayConfig config = new BitmapDisplayConfig();
        config.bitmapConfig = bitmapConfig;
        config.loadingDrawable = drawable(loadingImage);
        config.loadFailedDrawable = drawable(loadFailedImage);
        if (uri == null || uri.length() == 0) {
            callBack.onLoadFailed(container, uri, config.loadFailedDrawable);
            return;
        }
        Bitmap cached = MEMORY.get(uri);
        if (cached != null) {
            PENDING.remove(container);
            callBack.onLoadCompleted(container, uri, cached, config, BitmapLoadFrom.MEMORY_CACHE);
            return;
        }
        if (config.loadingDrawable != null) callBack.setDrawable(container, config.loadingDrawable);
        PENDING.put(container, uri);
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final BitmapLoadFrom[] from = {BitmapLoadFrom.DISK_CACHE};
                // The callback's onLoading never receives download progress here, while xUtils
                // reports progress through it as a download runs.
                final Bitmap bitmap = load(uri, from);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!uri.equals(PENDING.get(container))) return;
                        PENDING.remove(container);
                        if (bitmap != null) {
                            MEMORY.put(uri, bitmap);
                            callBack.onLoadCompleted(container, uri, bitmap, config, from[0]);
                        } else {
                            callBack.onLoadFailed(container, uri, config.loadFailedDrawable);
                        }
                    }
                });
            }
        });
    }

    private Drawable drawable(int resId) {
        return resId > 0 ? context.getResources().getDrawable(resId) : null;
    }

    /** Decodes a local file, or the disk-cache copy of a URL (downloaded first when missing). */
    private Bitmap load(String uri, BitmapLoadFrom[] from) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = bitmapConfig;
        File file;
        if (uri.startsWith("http://") || uri.startsWith("https://")) {
            file = new File(cacheDir, fileNameGenerator.generate(uri));
            if (!file.exists()) {
                if (!download(uri, file)) return null;
                from[0] = BitmapLoadFrom.URI;
            }
        } else {
            file = new File(uri.startsWith("file://") ? uri.substring(7) : uri);
        }
        // Decodes the whole image at full size here, while xUtils scales large images down as it
        // decodes them.
        return file.exists() ? BitmapFactory.decodeFile(file.getPath(), opts) : null;
    }

    private static boolean download(String uri, File target) {
        HttpURLConnection conn = null;
        File tmp = new File(target.getPath() + ".tmp");
        try {
            target.getParentFile().mkdirs();
            conn = (HttpURLConnection) new URL(uri).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) return false;
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(tmp);
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) != -1; ) out.write(b, 0, n);
            out.close();
            in.close();
            return tmp.renameTo(target);
        } catch (Exception e) {
            tmp.delete();
            return false;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }
}
