/*
 * Supplies the four ranking pages of the girls' home tab. init builds one GirlRankingFragment per
 * HotRankingType, in the same order as TAB_TITLES. Position 0 is the suggestion ranking, then hot,
 * rising and complete. The title array's length fixes the page count.
 */
package com.example.xiaoshuo.ui.home.girl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.xiaoshuo.entity.HotRankingType;

import java.util.ArrayList;
import java.util.List;

public class GirlRankingPageAdapter extends FragmentPagerAdapter {
    /**
     * Tab titles by page position. They must stay in the same order as the fragments added in
     * init.
     */
    private static final String[] TAB_TITLES = new String[]{
        "推荐榜","热度榜","飙升榜","完结榜"
    };

    private List<Fragment> fragmentList = new ArrayList<>();

    public GirlRankingPageAdapter(@NonNull FragmentManager fm) {
        super(fm);
        init();
    }

    private void init() {
        fragmentList.add(new GirlRankingFragment("天龙八部","笑傲江湖",HotRankingType.SUGGESTION));
        fragmentList.add(new GirlRankingFragment("射雕英雄传","神雕侠侣",HotRankingType.HOT));
        fragmentList.add(new GirlRankingFragment("倚天屠龙记","鹿鼎记",HotRankingType.SPEED));
        fragmentList.add(new GirlRankingFragment("书剑恩仇录","侠客行",HotRankingType.COMPLETE));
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
        // Counts titles, so this has to stay equal to the number of fragments added in init, or
        // getItem would index past fragmentList.
        return TAB_TITLES.length;
    }
}
