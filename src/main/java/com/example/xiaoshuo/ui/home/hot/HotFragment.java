/*
 * Inflates the hot home tab and exposes its panels, tabs and pagers as public fields so that
 * HotViewModel can fill them later. The ranking pager is wired at once with the four fixed
 * RankingPageAdapter pages. The recommendation panels and the category pager are filled only after
 * HotViewModel's requests answer. The three buttons switch the bottom navigation to the
 * notifications item, request a new suggestion batch, or open RankingActivity.
 */
package com.example.xiaoshuo.ui.home.hot;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.xiaoshuo.R;
import com.example.xiaoshuo.ui.book.ranking.RankingActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

public class HotFragment extends Fragment {
    private HotViewModel hotViewModel;

    // 推荐模块
    public LinearLayout recommandPanel;
    public LinearLayout recommandLikePanel;
    public TextView hotFragmentChangeSuggest;
    // 排行榜模块
    public TabLayout tabsRanking;
    public ViewPager viewPagerRanking;
    private TextView hotFragmentRankingAll;
    // 全部分类模块
    public TextView hotFragmentAllCategory;
    public TabLayout tabsHotCategory;
    public ViewPager viewPagerHotCategory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_hot, container, false);

        recommandPanel = root.findViewById(R.id.recommand_panel);
        recommandLikePanel = root.findViewById(R.id.recommand_like_panel);
        hotFragmentChangeSuggest = root.findViewById(R.id.hot_fragment_change_suggest);

        tabsRanking = root.findViewById(R.id.tabs_ranking);
        viewPagerRanking = root.findViewById(R.id.vp_ranking);
        hotFragmentRankingAll = root.findViewById(R.id.hot_fragment_ranking_all);

        tabsHotCategory = root.findViewById(R.id.tabs_hot_cateory);
        viewPagerHotCategory = root.findViewById(R.id.vp_hot_category);

        hotFragmentAllCategory = root.findViewById(R.id.hot_fragment_all_category);

        hotFragmentAllCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expects the host activity to contain a BottomNavigationView with id nav_view.
                // Calling setSelectedItemId switches tabs just as a user tap on that item would.
                BottomNavigationView navView = getActivity().findViewById(R.id.nav_view);
                navView.setSelectedItemId(R.id.navigation_notifications);
            }
        });


        // The view model is created only after every findViewById above, because its constructor
        // starts a request whose callbacks write into these fields.
        hotViewModel = new HotViewModel(this);

        hotFragmentChangeSuggest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hotViewModel.reSuggestFresh();
            }
        });

        // The child fragment manager makes the four ranking pages children of this fragment rather
        // than of the activity.
        RankingPageAdapter rankingPagerAdapter = new RankingPageAdapter(getChildFragmentManager());
        viewPagerRanking.setAdapter(rankingPagerAdapter);
        tabsRanking.setupWithViewPager(viewPagerRanking);

        hotFragmentRankingAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), RankingActivity.class);
                getActivity().startActivity(intent);
            }
        });

        return root;
    }

}
