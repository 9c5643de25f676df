/*
 * Supplies the four ranking pages of the boy ranking pager. init builds them once, one fragment
 * per ranking type, and tab titles come from a fixed array by position.
 */
package com.example.xiaoshuo.ui.home.boy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.xiaoshuo.entity.HotRankingType;

import java.util.ArrayList;
import java.util.List;

public class BoyRankingPageAdapter extends FragmentPagerAdapter {

    /**
     * Order must match init: index i here titles the fragment added i-th there, and the array
     * length is the page count.
     */
    private static final String[] TAB_TITLES = new String[] {"推荐榜", "热度榜", "飙升榜", "完结榜"};
    private List<Fragment> fragmentList = new ArrayList<>();

    public BoyRankingPageAdapter(@NonNull FragmentManager fm) {
        super(fm);
        init();
    }

    private void init() {
        // The two title strings are passed along, but only the ranking type also goes into the
        // fragment's arguments.
        fragmentList.add(new BoyRankingFragment("天龙八部", "笑傲江湖", HotRankingType.SUGGESTION));
        fragmentList.add(new BoyRankingFragment("射雕英雄传", "神雕侠侣", HotRankingType.HOT));
        fragmentList.add(new BoyRankingFragment("倚天屠龙记", "鹿鼎记", HotRankingType.SPEED));
        fragmentList.add(new BoyRankingFragment("书剑恩仇录", "侠客行", HotRankingType.COMPLETE));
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
        return TAB_TITLES.length;
    }
}
