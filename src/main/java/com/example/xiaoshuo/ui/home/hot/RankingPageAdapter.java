/*
 * Supplies the four fixed ranking pages for the hot tab's ranking pager, each a HotRankingFragment
 * bound to one HotRankingType. Tab titles are read from TAB_TITLES by position, so the array's
 * order must match the order in which init adds the fragments.
 */
package com.example.xiaoshuo.ui.home.hot;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.xiaoshuo.entity.HotRankingType;

import java.util.ArrayList;
import java.util.List;

public class RankingPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * getCount returns this array's length. Adding a ranking therefore needs both a title here and
     * a matching fragment in init, or getItem goes out of range.
     */
    private static final String[] TAB_TITLES = new String[] {
      "推荐榜", "热度榜" , "飙升榜" , "完结榜"
    };


    public RankingPageAdapter(@NonNull FragmentManager fm ) {
        super(fm);

        // The fragments are created once per adapter and reused by getItem, so a new adapter
        // instance builds a new set.
        init();
    }

    /**
     * 初始化排行榜
     */
    private void init() {
        // 这里关系到4个榜单的具体情况
        fragmentList.add(new HotRankingFragment("天龙八部", "笑傲江湖", HotRankingType.SUGGESTION));
        fragmentList.add(new HotRankingFragment("射雕英雄传", "神雕侠侣", HotRankingType.HOT));
        fragmentList.add(new HotRankingFragment("倚天屠龙记", "鹿鼎记", HotRankingType.SPEED));
        fragmentList.add(new HotRankingFragment("书剑恩仇录", "侠客行", HotRankingType.COMPLETE));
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
