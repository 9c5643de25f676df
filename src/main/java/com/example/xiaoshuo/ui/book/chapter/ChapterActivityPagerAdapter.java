/*
 * Supplies the chapter screen's tabs as fragments: 目录, an optional 好看 tab, and 想法. Whether the
 * middle tab exists depends on the haoKanSwitchKey preference, read through the activity's helper.
 * A value of "1" hides it, and any other value, or no helper, shows it. getCount and getPageTitle
 * re-read the preference on every call and rebuild the shared TAB_TITLES array, while the
 * fragments are built once in init. Titles and fragments therefore line up only while the
 * preference stays as it was when init ran.
 */
package com.example.xiaoshuo.ui.book.chapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.xiaoshuo.ui.book.chapter.chapter.ChapterFragment;
import com.example.xiaoshuo.ui.book.chapter.haokan.HaokanFragment;
import com.example.xiaoshuo.ui.book.chapter.xiangfa.XiangfaFragment;
import com.example.xiaoshuo.util.Constants;
import com.example.xiaoshuo.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class ChapterActivityPagerAdapter extends FragmentPagerAdapter {

    /**
     * Static and overwritten on each getCount or getPageTitle call.
     */
    private static String[] TAB_TITLES;
    /**
     * Source of sharedPreferenceHelper; init calls getCount from the constructor, so the activity
     * must already be set here.
     */
    private ChapterActivity chapterActivity;

    /**
     * Static, so it outlives any single adapter; init clears it so each new adapter starts with
     * exactly the fragments of its tabs.
     */
    private static List<Fragment> fragmentList = new ArrayList<>();

    private String bookId;

    public ChapterActivityPagerAdapter(FragmentManager fm, ChapterActivity chapterActivity, String bookId) {
        super(fm);
        this.chapterActivity = chapterActivity;
        this.bookId = bookId;
        init();
    }

    private void init() {
        // 清除上一次打开时留下的页面
        fragmentList.clear();
        // Order fixes the tabs: 0 chapters, 1 haokan, 2 xiangfa; haokan only while getCount
        // keeps its tab.
        fragmentList.add(new ChapterFragment(this.bookId));
        if (getCount() == 3) {
            fragmentList.add(new HaokanFragment(this.bookId));
        }
        fragmentList.add(XiangfaFragment.newInstance(this.bookId));
    }

    public void clearView() {
        // Leaves getItem with nothing to return until a new adapter runs init.
        fragmentList.clear();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Position is the list index, matching the title order built in init.
        return fragmentList.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (chapterActivity.sharedPreferenceHelper != null) {
            String value = chapterActivity.sharedPreferenceHelper.read(Constants.haoKanSwitchKey);
            if (!Tools.isEmpty(value) && "1".equals(value)) {
                TAB_TITLES = new String[]{"目录", "想法"};
            } else {
                TAB_TITLES = new String[]{"目录", "好看", "想法"};
            }
        } else {
            TAB_TITLES = new String[]{"目录", "好看", "想法"};
        }
        // With three tabs position 1 is 好看; with two it is 想法.
        return TAB_TITLES[position];
    }

    @Override
    public int getCount() {
        if (chapterActivity.sharedPreferenceHelper != null) {
            String value = chapterActivity.sharedPreferenceHelper.read(Constants.haoKanSwitchKey);
            if (!Tools.isEmpty(value) && "1".equals(value)) {
                TAB_TITLES = new String[]{"目录", "想法"};
            } else {
                TAB_TITLES = new String[]{"目录", "好看", "想法"};
            }
        } else {
            TAB_TITLES = new String[]{"目录", "好看", "想法"};
        }
        return TAB_TITLES.length;
    }
}
