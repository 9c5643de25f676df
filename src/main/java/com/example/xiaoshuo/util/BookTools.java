package com.example.xiaoshuo.util;

public class BookTools {
    public static String getStatus(int s) {
        // Only 2 means finished; every other value, including 0 and negatives, reads as ongoing.
        if(s == 2) {
            return "已完结";
        } else {
            return "连载中";
        }
    }
}
