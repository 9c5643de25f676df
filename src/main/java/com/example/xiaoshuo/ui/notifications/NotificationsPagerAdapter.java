/*
 * Feeds a pager two CategoryFragment pages, created once in the constructor: the boy channel
 * (true) first, then the girl channel (false). Tab labels come from TAB_TITLES.
 */
package com.example.xiaoshuo.ui.notifications;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.xiaoshuo.ui.notifications.category.CategoryFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Two category pages: boy channel first, then girl, in the order of TAB_TITLES.
 */
public class NotificationsPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList = new ArrayList<>();

    private static final String[] TAB_TITLES = new String[] {
        "男生", "女生"
    };

    public NotificationsPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
        // The flag goes into each fragment's arguments, so a recreated page keeps its channel.
        fragmentList.add(new CategoryFragment(true));
        fragmentList.add(new CategoryFragment(false));
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return TAB_TITLES[position];
    }

    @Override
    public int getCount() {
        // The count comes from the titles, so fragmentList and TAB_TITLES must stay the same
        // length.
        return TAB_TITLES.length;
    }
}
