package com.example.xiaoshuo.ui.book.fenlei;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.example.xiaoshuo.ui.notifications.NotificationsPagerAdapter;

/**
 * The same 男生 / 女生 category pages as the categories tab.
 */
public class FenLeiPageAdapter extends NotificationsPagerAdapter {

    public FenLeiPageAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }
}
