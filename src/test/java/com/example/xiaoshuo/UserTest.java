/*
 * Walks the login screen reached from the 我的 tab. Login must refuse a ten-character phone, a
 * missing agreement tick and a wrong code, then succeed with the code the test server recorded for
 * the phone. A success finishes the screen and stores the user's mobile in prefs. The 60 s resend
 * countdown must end, and a second login must succeed with a newly sent code. Each policy page
 * must load its HTML asset into a WebView, and that asset must contain the page's title.
 */
package com.example.xiaoshuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.xiaoshuo.ui.user.LoginActivity;
import com.example.xiaoshuo.ui.user.yinsizhengce.YinSiZhengCeActivity;
import com.example.xiaoshuo.ui.user.yonghuexieyi.YongHuXieYiActivity;
import com.example.xiaoshuo.util.Constants;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Login and the policy pages, reached from the 我的 tab. */
public class UserTest extends AppTestBase {

    private static MainActivity meTab() {
        // Storing an empty user entry first makes the tab open in its logged-out form, which is
        // where the un-login entry appears.
        prefs().save(Constants.userInfoKey, "");
        MainActivity main = launch();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_me);
        waitFor("me tab", () -> main.findViewById(R.id.me_fragment_un_login) != null);
        return main;
    }

    /**
     * Clicks the view, checks which activity class was started, and builds that activity from the
     * recorded intent.
     */
    private static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        from.findViewById(id).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void waitForToast(String text) {
        waitFor(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loginRefusesShortPhoneAndWrongCodeAndStoresTheUserWithTheSentCode() {
        LoginActivity login = open(meTab(), R.id.me_fragment_un_login, LoginActivity.class);
        EditText phone = login.findViewById(R.id.login_activity_phone);
        EditText capture = login.findViewById(R.id.login_activity_capture);
        TextView send = login.findViewById(R.id.login_activity_send_capture);
        // Builds an 11-character phone from "139" and eight digits of nanoTime, so it differs
        // between runs; its first ten characters serve as the too-short input.
        String mobile = String.format("139%08d", System.nanoTime() % 100000000);

        // Ten characters: no code is sent.
        phone.setText(mobile.substring(0, 10));
        send.performClick();
        assertEquals("请输入手机号!", ShadowToast.getTextOfLatestToast());
        // The short phone is refused at once with a toast, and the server records no code for it.
        assertNull(server.lastCode(mobile.substring(0, 10)));

        phone.setText(mobile);
        send.performClick();
        waitForToast("验证码已发送!");
        // After a send, the button text changes to a countdown that starts at "60秒后重试".
        waitFor("countdown", () -> "60秒后重试".equals(send.getText().toString()));
        String code = server.lastCode(mobile);

        capture.setText(code);
        login.findViewById(R.id.login_activity_login).performClick();
        // Even the correct code is refused while the agreement box is unchecked.
        assertEquals("请同意许可协议!", ShadowToast.getTextOfLatestToast());

        ((CheckBox) login.findViewById(R.id.login_activity_agreement)).setChecked(true);
        // Picks a six-digit code that differs from the real one: "111111" if the real code is
        // "000000", otherwise "000000".
        capture.setText(code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.login_activity_login).performClick();
        waitForToast("验证码错误");
        // A failed login leaves the stored user entry empty.
        assertEquals("", prefs().read(Constants.userInfoKey));

        capture.setText(code);
        login.findViewById(R.id.login_activity_login).performClick();
        waitForToast("登录成功!");
        assertTrue(login.isFinishing());
        // The stored user entry is JSON whose "mobile" field must equal the phone that just logged
        // in.
        assertEquals(mobile, JsonParser.parseString(prefs().read(Constants.userInfoKey)).getAsJsonObject().get("mobile").getAsString());

        // The countdown ends and sending is offered again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("发送验证码", send.getText().toString());

        // Logged out, the same phone is sent a new code and logs in with it.
        LoginActivity again = open(meTab(), R.id.me_fragment_un_login, LoginActivity.class);
        ((EditText) again.findViewById(R.id.login_activity_phone)).setText(mobile);
        again.findViewById(R.id.login_activity_send_capture).performClick();
        waitFor("a new code", () -> server.lastCode(mobile) != null);
        ((EditText) again.findViewById(R.id.login_activity_capture)).setText(server.lastCode(mobile));
        ((CheckBox) again.findViewById(R.id.login_activity_agreement)).setChecked(true);
        again.findViewById(R.id.login_activity_login).performClick();
        // The second login counts as successful once the activity finishes.
        waitFor("second login", again::isFinishing);
    }

    @Test
    public void eachPolicyPageLoadsItsAsset() throws Exception {
        // Each row holds the entry's id on the 我的 tab, the activity it starts, that activity's
        // WebView id, the asset file name, and a title the asset must contain.
        Object[][] pages = {
                {R.id.setting_activity_yinsizhengcei, YinSiZhengCeActivity.class, R.id.yinsizhengce_activity_webview, "yinsizhengce.html", "隐私政策"},
                {R.id.setting_activity_yonghuxieyi, YongHuXieYiActivity.class, R.id.yonghuxieyi_activity_webview, "yonghuxieyi.html", "用户协议"},
        };
        MainActivity main = meTab();
        for (Object[] page : pages) {
            @SuppressWarnings("unchecked")
            Activity activity = open(main, (Integer) page[0], (Class<? extends Activity>) page[1]);
            WebView webView = activity.findViewById((Integer) page[2]);
            assertEquals("file:///android_asset/" + page[3], shadowOf(webView).getLastLoadedUrl());
            try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open((String) page[3])) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains((String) page[4]));
            }
        }
    }
}
