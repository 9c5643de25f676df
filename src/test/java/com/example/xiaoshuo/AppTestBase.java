package com.example.xiaoshuo;

import static org.junit.Assert.fail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.xiaoshuo.util.Constants;
import com.example.xiaoshuo.util.HttpUtil;
import com.example.xiaoshuo.util.SharedHelper;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Starts the backend stand-in once on a free loopback port and points the app at it; helpers to
 * wait for the app's callbacks and to find what a screen shows. The screen is a phone's (1080 x 1920
 * px): the reader sizes its pages from it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public abstract class AppTestBase {
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = BackendServer.start(0);
        }
        HttpUtil.baseUrl = "http://127.0.0.1:" + server.port() + "/";
    }

    /** Launches the app as a returning user who has agreed to the privacy policy. */
    protected static MainActivity launch() {
        prefs().save(Constants.privacyAgreed, "true");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    protected static SharedHelper prefs() {
        return new SharedHelper(RuntimeEnvironment.getApplication());
    }

    /** Logs a new user in through the stand-in and stores them as the app's login does; returns the user JSON. */
    protected static String login(String mobile) throws Exception {
        fetch("smsCode/send?mobile=" + mobile);
        String result = fetch("user/login?mobile=" + mobile + "&capture=" + server.lastCode(mobile));
        String user = com.google.gson.JsonParser.parseString(result).getAsJsonObject().get("ext").toString();
        prefs().save(Constants.userInfoKey, user);
        return user;
    }

    protected static String fetch(String path) throws Exception {
        try (InputStream in = new URL(HttpUtil.baseUrl + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper until the condition holds, letting background requests answer. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The texts of every shown TextView under root, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The first shown TextView under root whose text is exactly text, or null. */
    protected static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
