/*
 * Serves one GirlCategoryFragment page per hot category to a ViewPager, and uses the category name
 * as the tab title. The constructor keeps the caller's list and builds every fragment up front in
 * init. Because of this, getItem, getPageTitle and getCount all index the same list order.
 * GirlViewModel creates a new instance each time the hot second categories load.
 */
package com.example.xiaoshuo.ui.home.girl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.xiaoshuo.entity.Category;

import java.util.ArrayList;
import java.util.List;

public class GirlCategoryPageAdapter extends FragmentPagerAdapter {
    // 热门推荐分类
    private List<Category> hotCategoryList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * The list is kept by reference, not copied, and init iterates it straight away, so it has to
     * be non-null when passed in.
     */
    public GirlCategoryPageAdapter(@NonNull FragmentManager fm, List<Category> categoryList) {
        super(fm);
        this.hotCategoryList = categoryList;
        init();
    }

    /**
     * Builds one GirlCategoryFragment per category in list order, so page positions line up with
     * hotCategoryList indices.
     */
    private void init() {
        for (Category category:hotCategoryList) {
            fragmentList.add(new GirlCategoryFragment(category));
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
        // Counts categories rather than fragments. The two sizes match because init built exactly
        // one fragment per category.
        return hotCategoryList.size();
    }
}
