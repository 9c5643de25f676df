package com.example.xiaoshuo.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager of the reading screen; the adapter records each created page under its position.
 */
public class BookViewPager extends ViewPager {
    private final Map<Integer, Object> objects = new HashMap<>();

    public BookViewPager(Context context) {
        super(context);
    }

    public BookViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(Object object, int position) {
        // A later page for the same position replaces the earlier one.
        objects.put(position, object);
    }
}
