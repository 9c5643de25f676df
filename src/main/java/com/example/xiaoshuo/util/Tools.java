/*
 * Static helpers used across the app: null-or-empty string checks, Gson parsing that reports any
 * failure as null, in-place list reversal, layout params, date formatting, and image loading that
 * fetches a bitmap on a worker thread and hands it to the main looper for display. The helpers
 * keep no state of their own; the image loader reads HttpUtil.baseUrl on each call to resolve
 * relative paths.
 */
package com.example.xiaoshuo.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class Tools {

    /**
     * The null test comes first, so a null string counts as empty instead of throwing; a string of
     * spaces is not empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * null when json is not a list of T (including "" after a failed request).
     */
    public static <T> List<T> jsonToList(String json, Class<T> clazz) {
        try {
            // getParameterized builds the runtime type List<clazz>; with a raw List.class Gson
            // would fill the list with generic maps instead of clazz objects.
            return new Gson().fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse failure is logged and turned into null, so every caller must null-check
            // the result.
            return null;
        }
    }

    /**
     * null when json is not a T.
     */
    public static <T> T jsonToT(String json, Class<T> clazz) {
        try {
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reverses the list in place and returns it.
     */
    public static <T> List<T> reverseList(List<T> list) {
        // Collections.reverse swaps elements in place, so every holder of this list sees [a, b, c]
        // become [c, b, a].
        Collections.reverse(list);
        return list;
    }

    public static LinearLayout.LayoutParams getLayoutParams(int width, int height) {
        return new LinearLayout.LayoutParams(width, height);
    }

    /**
     * Loads the image on a new thread and sets it on the main thread. A url not starting with
     * "http" is relative to HttpUtil.baseUrl.
     */
    public static void setImageViewUri(ImageView imageView, String url) {
        // A null or empty url returns before any thread starts, and the view keeps what it already
        // shows.
        if (isEmpty(url)) {
            return;
        }
        String fullUrl = url.startsWith("http") ? url : HttpUtil.baseUrl + url;
        // Bound to the main looper so the worker thread can hand the bitmap back to the UI thread,
        // the only thread that may touch the view.
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(fullUrl).openConnection();
                    // Connect and read each give up after 10 seconds; a timeout lands in the catch
                    // below and the view is left unchanged.
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    InputStream in = conn.getInputStream();
                    // decodeStream returns null when the bytes are not an image, and the check
                    // below then does nothing.
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    conn.disconnect();
                    if (bitmap != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static String timestampToStr(long time, String pattern) {
        // A new SimpleDateFormat on each call, using the default locale and time zone; time is in
        // milliseconds since the epoch.
        return new SimpleDateFormat(pattern).format(new Date(time));
    }
}
