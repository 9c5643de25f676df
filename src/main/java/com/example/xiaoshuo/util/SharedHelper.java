package com.example.xiaoshuo.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values in the app's one SharedPreferences file.
 */
public class SharedHelper {

    private static final String FILE_NAME = "xiaoshuo";

    private SharedPreferences sp;

    public SharedHelper(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void save(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * "" when nothing is stored under key.
     */
    public String read(String key) {
        return sp.getString(key, "");
    }
}
