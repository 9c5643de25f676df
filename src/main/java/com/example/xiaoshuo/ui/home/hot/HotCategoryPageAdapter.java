/*
 * Builds one HotCategoryFragment page for each Category passed in, in list order, and serves those
 * pages and their tab titles to a ViewPager. The page list is filled once in the constructor, so
 * page i always pairs with category i. getCount reads the category list, so both lists must keep
 * the same length.
 */
package com.example.xiaoshuo.ui.home.hot;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.xiaoshuo.entity.Category;

import java.util.ArrayList;
import java.util.List;

public class HotCategoryPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList = new ArrayList<>();
    private List<Category> hotCategoryList = new ArrayList<>();

    public HotCategoryPageAdapter(@NonNull FragmentManager fm, List<Category> hotList) {
        super(fm);
        // The caller's list replaces the empty default by reference, and init must run after this
        // assignment so that it iterates the given categories.
        hotCategoryList = hotList;
        init();

    }

    /**
     * 初始化二级分类标签
     */
    private void init() {
        for (Category category: hotCategoryList) {
            fragmentList.add(new HotCategoryFragment(category));
        }
    }


    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return hotCategoryList.get(position).getName();

    }

    @Override
    public int getCount() {
        return hotCategoryList.size();
    }
}
