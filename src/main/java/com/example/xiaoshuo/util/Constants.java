/*
 * Shares static references to the main and reading activities, preference key names, and a single
 * night-mode callback. setSwitchNightModelCallback replaces any earlier callback, and
 * invokeSwitchNightModelCallback passes the mode on, doing nothing until one is set.
 */
package com.example.xiaoshuo.util;

import android.app.Activity;
import android.content.Context;

public class Constants {
    public static Context mainContext;
    public static Activity mainActivity;
    /**
     * Read by BookReaderSetting.lockScreen when its timer finishes.
     */
    public static Activity bookActivity;

    public static String userInfoKey = "userInfoKey";
    public static String nightModelKey = "MODE_NIGHT_KEY";
    public static String haoKanSwitchKey = "HAO_KAN_SWITCH_KEY";

    public static String privacyAgreed = "PRIVACY_AGREED";

    private static SwitchNightModelCallback switchNightModelCallback = null;

    public static void setSwitchNightModelCallback(SwitchNightModelCallback c) {
        switchNightModelCallback = c;
    }

    public static void invokeSwitchNightModelCallback(int mode) {
        if(switchNightModelCallback != null) {
            switchNightModelCallback.onSwitchNightModel(mode);
        }
    }
}
