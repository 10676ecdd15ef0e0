/*
 * Loads images off the main thread. displayImage tags the view with the url, and a single
 * background thread resolves the url to a file, downloading web addresses into a cache named by
 * the url's MD5, then decodes it bounded by the screen width. The result is posted back to the
 * main thread, where a tag check drops it if the view has since been given another url. One
 * process-wide instance owns the cache folder and the thread.
 */
package com.zaltetro.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.zaltetro.lib.utils.KFImageUtils;
import com.zaltetro.lib.utils.KFLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads chat images (avatars, pictures in messages) from the web into a file cache and shows
 * them; a local path is shown directly.
 */
public class KFImageLoader {

    private static KFImageLoader instance;
    private final File cacheDir;
    private final int maxEdge;
    /**
     * One thread runs one job at a time, so two requests for the same url never write the same
     * .part file together.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    private KFImageLoader(Context context) {
        cacheDir = new File(context.getCacheDir(), "zaltetro_images");
        maxEdge = context.getResources().getDisplayMetrics().widthPixels;
    }

    public static synchronized KFImageLoader getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so the singleton holds on to no activity.
            instance = new KFImageLoader(context.getApplicationContext());
        }
        return instance;
    }

    /** Where the image of url is (or will be) cached. */
    public File getCacheFile(String url) {
        try {
            StringBuilder name = new StringBuilder();
            // The MD5 hex gives a fixed 32-character name with no path characters, whatever the
            // url contains.
            for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"))) {
                name.append(String.format("%02x", b));
            }
            return new File(cacheDir, name.toString());
        } catch (Exception e) {
            return new File(cacheDir, String.valueOf(url.hashCode()));
        }
    }

    /** Shows the image of url (a web address or a local path) in imageView, cut round if asked. */
    public void displayImage(final String url, final ImageView imageView, final boolean round) {
        if (url == null || url.trim().isEmpty()) {
            return;
        }
        imageView.setTag(url);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Fetching and decoding both run on the background thread; only the view update is
                // posted, since Android views must be touched on the main thread.
                final Bitmap bitmap = KFImageUtils.decode(fetch(url).getAbsolutePath(), maxEdge);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap == null || !url.equals(imageView.getTag())) {
                            return;
                        }
                        if (round) {
                            RoundedBitmapDrawable d = RoundedBitmapDrawableFactory.create(imageView.getResources(), bitmap);
                            d.setCircular(true);
                            imageView.setImageDrawable(d);
                        } else {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private File fetch(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return new File(url.startsWith("file://") ? url.substring(7) : url);
        }
        File file = getCacheFile(url);
        if (file.exists()) {
            return file;
        }
        // The body goes to a .part file that is renamed only after a full read, so an interrupted
        // transfer never leaves a file the exists check would take as complete.
        File part = new File(file.getPath() + ".part");
        try {
            cacheDir.mkdirs();
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
            part.renameTo(file);
        } catch (Exception e) {
            KFLog.d("image load failed: " + url + " " + e);
            part.delete();
        }
        return file;
    }
}
