package com.example.xiaoshuo.util;

import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Runs each request on a new thread and answers through the handler: what 200 with the body
 * (String) in obj, 201 on a timeout, 202 on any other failure, including a non-2xx status.
 */
public class HttpUtil {

    /**
     * Put in front of every relative path; tests may assign it.
     */
    public static String baseUrl = System.getProperty("xiaoshuo.baseUrl", "http://127.0.0.1:8080/");

    public static void get(String path, Handler handler) {
        request(path, null, handler);
    }

    public static void post(String path, String jsonBody, Handler handler) {
        request(path, jsonBody, handler);
    }

    /**
     * A null body makes a GET, otherwise the body is POSTed as JSON.
     */
    private static void request(String path, String body, Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(baseUrl + path).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    if (body != null) {
                        conn.setRequestMethod("POST");
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                        OutputStream out = conn.getOutputStream();
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                        out.close();
                    }
                    int code = conn.getResponseCode();
                    if (code >= 200 && code < 300) {
                        msg.what = 200;
                        msg.obj = readAll(conn.getInputStream());
                    } else {
                        msg.what = 202;
                    }
                    conn.disconnect();
                } catch (SocketTimeoutException e) {
                    msg.what = 201;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = 202;
                }
                handler.sendMessage(msg);
            }
        }).start();
    }

    static String readAll(InputStream in) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
