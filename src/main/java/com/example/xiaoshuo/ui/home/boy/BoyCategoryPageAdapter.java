/*
 * Builds one page per category for a ViewPager. The constructor keeps the given category list and
 * creates a BoyCategoryFragment for each entry up front. The pager then reads fragments, tab
 * titles and the page count from those two parallel lists by position.
 */
package com.example.xiaoshuo.ui.home.boy;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.xiaoshuo.entity.Category;

import java.util.ArrayList;
import java.util.List;

public class BoyCategoryPageAdapter extends FragmentPagerAdapter {

    private List<Category> hotCategoryList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    public BoyCategoryPageAdapter(FragmentManager fm, List<Category> categories) {
        super(fm);
        this.hotCategoryList = categories;
        init();
    }

    /**
     * Fills fragmentList in list order, so index i of both lists refers to the same category.
     */
    private void init() {
        for (Category category : hotCategoryList) {
            fragmentList.add(new BoyCategoryFragment(category));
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
