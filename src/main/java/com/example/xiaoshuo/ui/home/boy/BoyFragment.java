/*
 * Hosts the boy section of the home screen. initFragment looks up the panels, tab bars and pagers
 * from the inflated layout and wires the two text buttons. It also creates a BoyViewModel, which
 * fills the recommendation panels and the category pager once its requests return. The ranking
 * pager is set up right away with four fixed pages, while the category pager gets its adapter
 * later from the view model. The public view fields are how the view model reaches this layout.
 */
package com.example.xiaoshuo.ui.home.boy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.xiaoshuo.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

public class BoyFragment extends Fragment {

    private BoyViewModel viewModel;
    private View view = null;
    /**
     * Public so BoyViewModel can clear and fill it; null until initFragment runs.
     */
    public LinearLayout recommandBoyPanel;
    private TextView boyFragmentAllCategory;
    public TextView boyFragmentChangeSuggest;
    public LinearLayout recommandLikeBoyPanel;

    public TabLayout tabsBoyRanking;
    public ViewPager viewPagerBoyRanking;
    public TabLayout tabsBoyCategory;
    public ViewPager viewPagerBoyCategory;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Views are looked up in initFragment, which does nothing until the layout is inflated.
        view = inflater.inflate(R.layout.fragment_boy, container, false);
        initFragment();
        return view;
    }

    /**
     * The view model is created only after every view is found, because its callbacks write into
     * these fields.
     */
    public void initFragment() {
        if (view == null) {
            return;
        }
        // 推荐小说
        recommandBoyPanel = view.findViewById(R.id.recommand_boy_panel);
        // 换一换(ReSuggest)
        boyFragmentChangeSuggest = view.findViewById(R.id.boy_fragment_change_suggest);
        // 猜你喜欢
        recommandLikeBoyPanel = view.findViewById(R.id.recommand_like_boy_panel);
        // 小说排行
        tabsBoyRanking = view.findViewById(R.id.tabs_boy_ranking);
        viewPagerBoyRanking = view.findViewById(R.id.vp_boy_ranking);
        // 小说分类
        tabsBoyCategory = view.findViewById(R.id.tabs_boy_cateory);
        viewPagerBoyCategory = view.findViewById(R.id.vp_boy_category);
        // 全部分类(跳转到Notification)
        boyFragmentAllCategory = view.findViewById(R.id.boy_fragment_all_category);
        // 加载viewModel
        viewModel = new BoyViewModel(this);
        // 注册点击事件
        boyFragmentChangeSuggest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.reSuggestFresh();
            }
        });
        // 注册事件
        boyFragmentAllCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the host activity's bottom navigation to the notifications item rather
                // than starting a new activity.
                BottomNavigationView navView = getActivity().findViewById(R.id.nav_view);
                navView.setSelectedItemId(R.id.navigation_notifications);
            }
        });
        // 小说排行榜
        BoyRankingPageAdapter rankingPagerAdapter = new BoyRankingPageAdapter(this.getChildFragmentManager());
        viewPagerBoyRanking.setAdapter(rankingPagerAdapter);
        tabsBoyRanking.setupWithViewPager(viewPagerBoyRanking);
    }
}
