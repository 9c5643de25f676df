/*
 * Follows the 我的 tab of MainActivity through a full login cycle. Logged out, it shows "点击登录",
 * hides logout, and its entries start the login and policy screens. After login() it shows the
 * phone with logout visible. Logout then restores the logged-out view and stores an empty user
 * entry.
 */
package com.example.xiaoshuo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.example.xiaoshuo.ui.user.LoginActivity;
import com.example.xiaoshuo.ui.user.yinsizhengce.YinSiZhengCeActivity;
import com.example.xiaoshuo.ui.user.yonghuexieyi.YongHuXieYiActivity;
import com.example.xiaoshuo.util.Constants;

import org.junit.Test;

public class MeTabTest extends AppTestBase {

    /**
     * Returns the class name of the activity started most recently from the given activity and
     * removes that intent, so each call checks only the start caused by the click just before it.
     */
    private static String started(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void meTabShowsTheLoginEntryThenThePhoneAndLogoutReturnsToTheEntry() throws Exception {
        MainActivity activity = launch();
        activity.findViewById(R.id.navigation_me).performClick();
        // The tab's views are looked up only after the condition holds, because findViewById
        // returns null until the tab's fragment has its views in place.
        waitFor("me tab", () -> activity.findViewById(R.id.me_fragment_user_phone) != null);
        TextView phone = activity.findViewById(R.id.me_fragment_user_phone);
        View logout = activity.findViewById(R.id.setting_activity_logout);
        assertEquals("点击登录", phone.getText().toString());
        assertEquals(View.GONE, logout.getVisibility());
        activity.findViewById(R.id.me_fragment_un_login).performClick();
        assertEquals(LoginActivity.class.getName(), started(activity));
        activity.findViewById(R.id.setting_activity_yinsizhengcei).performClick();
        assertEquals(YinSiZhengCeActivity.class.getName(), started(activity));
        activity.findViewById(R.id.setting_activity_yonghuxieyi).performClick();
        assertEquals(YongHuXieYiActivity.class.getName(), started(activity));

        // Back on the tab after logging in, it shows the phone.
        String mobile = "139" + String.format("%08d", System.nanoTime() % 100000000L);
        login(mobile);
        // Leaving the tab and selecting it again after login; the phone is then expected to
        // appear, possibly later, which is why waitFor is used.
        activity.findViewById(R.id.navigation_home).performClick();
        activity.findViewById(R.id.navigation_me).performClick();
        waitFor("the phone", () -> mobile.equals(phone.getText().toString()));
        assertEquals(View.VISIBLE, logout.getVisibility());

        // Logout is expected to take effect at once: the checks below run straight after the click
        // with no wait.
        logout.performClick();
        assertEquals("点击登录", phone.getText().toString());
        assertEquals(View.GONE, logout.getVisibility());
        // Logout stores an empty string under Constants.userInfoKey, as read back through prefs().
        assertEquals("", prefs().read(Constants.userInfoKey));
        // Nobody logged in: the entry opens the login screen again.
        activity.findViewById(R.id.me_fragment_un_login).performClick();
        assertEquals(LoginActivity.class.getName(), started(activity));
    }
}
