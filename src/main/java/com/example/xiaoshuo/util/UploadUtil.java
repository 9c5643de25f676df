/*
 * Builds a one-part multipart body by hand on a worker thread and reports the outcome as a
 * Message. The body is a header block that names the file, then the raw file bytes in 4 KB chunks,
 * then a closing boundary. The target is HttpUtil.baseUrl plus the given path, read when the
 * thread runs.
 */
package com.example.xiaoshuo.util;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts one file as multipart/form-data (part "file") on a new thread; answers through the
 * handler like HttpUtil: 200 with the body in obj, 201 on a timeout, 202 on any other failure.
 */
public class UploadUtil {

    public static void uploadFile(File file, String url, Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The message is sent once at the end, whichever path the try took, so the handler
                // gets exactly one answer for each call.
                Message msg = Message.obtain();
                // The boundary must be identical in the Content-Type header and in both delimiter
                // lines; the current time makes it unlikely to occur inside the file's bytes.
                String boundary = "----" + System.currentTimeMillis();
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(HttpUtil.baseUrl + url).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    OutputStream out = conn.getOutputStream();
                    // The blank line (CRLF CRLF) ends the part headers, so the bytes written next
                    // are read as the file content.
                    String head = "--" + boundary + "\r\n"
                            + "Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n"
                            + "Content-Type: application/octet-stream\r\n\r\n";
                    out.write(head.getBytes(StandardCharsets.UTF_8));
                    InputStream in = new FileInputStream(file);
                    byte[] buffer = new byte[4096];
                    int n;
                    // read returns -1 only at end of file; n can be less than 4096, so only the
                    // first n bytes of the buffer are written.
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    in.close();
                    // The leading CRLF ends the file content, and the trailing -- marks this as
                    // the last part.
                    out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
                    out.close();
                    // getResponseCode completes the request and waits for the status; any 2xx, for
                    // example 201, counts as success and the body goes into obj.
                    int code = conn.getResponseCode();
                    if (code >= 200 && code < 300) {
                        msg.what = 200;
                        msg.obj = HttpUtil.readAll(conn.getInputStream());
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
}
