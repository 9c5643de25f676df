/*
 * Feeds the home pager three fixed page fragments, created once in the constructor and handed out
 * by position, with tab labels taken from TAB_TITLES through getPageTitle.
 */
package com.example.xiaoshuo.ui.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.xiaoshuo.ui.home.boy.BoyFragment;
import com.example.xiaoshuo.ui.home.girl.GirlFragment;
import com.example.xiaoshuo.ui.home.hot.HotFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed three-page home pager: hot, boy, girl, in the order of TAB_TITLES.
 */
public class HomePageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList = new ArrayList<>();

    private static final String[] TAB_TITLES = new String[] {
        "热门", "男生", "女生"
    };

    public HomePageAdapter(@NonNull FragmentManager fm) {
        super(fm);
        fragmentList.add(new HotFragment());
        fragmentList.add(new BoyFragment());
        fragmentList.add(new GirlFragment());
    }

    @Override
    public Fragment getItem(int position) {
        // Position must be 0 to 2. getCount reads TAB_TITLES, so a page added to this list also
        // needs a title there, or the list and the count disagree.
        return fragmentList.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return TAB_TITLES[position];
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }
}
