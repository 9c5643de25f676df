package com.example.xiaoshuo.util;

import android.content.Context;

/**
 * Same store as SharedHelper, under the name the reader settings use.
 */
public class SharedPreferenceHelper extends SharedHelper {

    public SharedPreferenceHelper(Context context) {
        super(context);
    }
}
