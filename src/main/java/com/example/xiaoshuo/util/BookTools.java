package com.example.xiaoshuo.util;

import com.example.xiaoshuo.entity.Result;

public class BookTools {
    /**
     * The doubled average of a pingfen/avg answer, e.g. "4.5" gives 9.0; 0 when the answer holds no
     * numeric average.
     */
    public static float getPingfen(Result result) {
        try {
            return Float.parseFloat(result.getResult()) * 2;
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    public static String getStatus(int s) {
        // Only 2 means finished; every other value, including 0 and negatives, reads as ongoing.
        if(s == 2) {
            return "已完结";
        } else {
            return "连载中";
        }
    }
}
