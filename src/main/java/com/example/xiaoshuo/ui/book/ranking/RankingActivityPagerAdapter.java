/*
 * Pager adapter for the ranking screen: the constructor builds both RankingCategoryFragment pages
 * at once, and getItem, getPageTitle and getCount index the same two-entry order.
 */
package com.example.xiaoshuo.ui.book.ranking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.xiaoshuo.ui.book.ranking.category.RankingCategoryFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Two fixed tabs, boy then girl. Titles and fragments are matched by position.
 */
public class RankingActivityPagerAdapter extends FragmentPagerAdapter {

    private static final String[] TAB_TITLES = new String[] {"男生", "女生"};
    private List<Fragment> fragmentList = new ArrayList<>();

    public RankingActivityPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
        // Fills the list in the constructor so both pages exist before the ViewPager first asks
        // for an item.
        init();
    }

    private void init() {
        // true first, so position 0 pairs with TAB_TITLES[0] and position 1 with TAB_TITLES[1].
        fragmentList.add(new RankingCategoryFragment(true));
        fragmentList.add(new RankingCategoryFragment(false));
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt instance; FragmentPagerAdapter calls this only when the manager
        // holds no fragment for that position yet.
        return fragmentList.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return TAB_TITLES[position];
    }

    @Override
    public int getCount() {
        // Count comes from the titles, so fragmentList must hold at least as many entries or
        // getItem throws IndexOutOfBoundsException.
        return TAB_TITLES.length;
    }
}
