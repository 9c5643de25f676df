package com.example.xiaoshuo.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.example.xiaoshuo.util.BookReaderSetting;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager of the reading screen; the adapter records each created page under its position. In
 * the cover paging mode a turn slides the right page over the left one, which stays in place.
 */
public class BookViewPager extends ViewPager implements ViewPager.PageTransformer {
    private final Map<Integer, Object> objects = new HashMap<>();

    public BookViewPager(Context context) {
        super(context);
        setPageTransformer(false, this);
    }

    public BookViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, this);
    }

    public void setObjectForPosition(Object object, int position) {
        // A later page for the same position replaces the earlier one.
        objects.put(position, object);
    }

    @Override
    public void transformPage(View page, float position) {
        // Pages are drawn from left to right, so the right page slides in over the left one.
        if (BookReaderSetting.pagingMode == BookReaderSetting.PagingMode.COVER && position > -1 && position < 0) {
            page.setTranslationX(-position * page.getWidth());
        } else {
            page.setTranslationX(0);
        }
    }
}
