/*
 * Holds the reader's settings as process-wide static fields and derives layout estimates from
 * them. getEstimatedLength combines a line count from the height with getLineWords from the width,
 * and both scale with currentTextSize. lockScreen schedules a one-shot dim of
 * Constants.bookActivity's window and replaces any earlier timer.
 */
package com.example.xiaoshuo.util;

import android.os.CountDownTimer;
import android.view.WindowManager;

import com.example.xiaoshuo.R;

public class BookReaderSetting {
    public static float currentTextSize = 18f;
    public static float currentLineSpace = 1f;
    private static int currentBgResource = R.color.book_info_bg;
    public static String lockScreenTime = "5分钟";
    private static CountDownTimer lockScreenTimer = null;

    public static PagingMode pagingMode = PagingMode.SWIPE;

    public static boolean enableNightModel = true;
    public static boolean autoPlay = false;

    /**
     * 计算内容的预估长度
     * @param h 显示的内容区高度
     * @param w 显示的内容区宽度
     * @return 预估的内容长度
     */
    public static int getEstimatedLength(int h, int w) {
        //单行高度
        int lineHeight = (int)((currentTextSize * 2.0f * currentLineSpace) * 2 * 1.3);
        // With the defaults 18 and 1, lineHeight is (int)93.6 = 93, so h = 1860 gives 20 lines; a
        // lineHeight that truncates to 0 would make this division throw.
        int linecount = h / lineHeight;
        int linewords = getLineWords(w);
        if(linewords > 6) {
            // Lines wider than six characters drop six, so a 30-character line counts as 24. With
            // 20 lines that gives 480.
            linewords = linewords - 6;
        }
        return (int)Math.floor(linecount * linewords);
    }

    public static void lockScreen(int time) {
        // Cancelling first keeps only the latest countdown alive, so a second call restarts the
        // wait instead of dimming twice.
        if(lockScreenTimer !=  null) {
            lockScreenTimer.cancel();
            lockScreenTimer = null;
        }
        // time is in milliseconds and is both the total and the tick interval; onTick is empty, so
        // only onFinish does any work.
        lockScreenTimer = new CountDownTimer(time, time) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                // The reading screen's window is dimmed; Constants.bookActivity is the one open last.
                WindowManager.LayoutParams lp = Constants.bookActivity.getWindow().getAttributes();
                // 关键就是这一句，保持亮屏
                lp.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                // screenBrightness runs from 0 to 1, so this is close to the lowest level while
                // the screen is kept on.
                lp.screenBrightness = 0.005f;
                Constants.bookActivity.getWindow().setAttributes(lp);
            }
        };
        lockScreenTimer.start();
    }

    public static int getLineWords(int w) {
        float size = currentTextSize * 2.0f;
        // Each character is taken as twice the text size wide: size 18 gives 36, so w = 1080 fits
        // 30 characters.
        return (int)Math.floor(w / size);
    }

    public static void setCurrentBgResource(int r) {
        currentBgResource = r;
    }

    public static int getCurrentBgResource() {
        return currentBgResource;
    }

    public enum PagingMode {
        SWIPE,
        COVER,
        FULL
    }

    public enum PageDirection {
        BACK,
        FORWARD
    }
}
