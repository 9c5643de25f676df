/*
 * Hosts the girls' home tab. It inflates fragment_girl, finds its panels, tabs and pagers, and
 * hands itself to a GirlViewModel that fills them from network callbacks. The public view fields
 * are what GirlViewModel writes into. The ranking pager gets its adapter here directly. The
 * category pager gets its adapter later, from GirlViewModel, once categories load. The "change
 * suggestion" label asks the view model for the next page of picks. The "all category" label
 * switches the bottom navigation.
 */
package com.example.xiaoshuo.ui.home.girl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.xiaoshuo.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

public class GirlFragment extends Fragment {

    private GirlViewModel mViewModel;
    private View view = null;
    private TextView girlFragmentChangeSuggest;
    private TextView girlFragmentAllCategory;
    public LinearLayout recommandGirlPanel; // 主编推荐
    public LinearLayout recommandLikeGirlPanel; // 猜你喜欢
    public TabLayout tabsGirlRanking; // 女生排行榜
    public ViewPager viewPagerGirlRanking; // 女生排行榜
    public TabLayout tabsGirlCategory; // 热门分类
    public ViewPager viewPagerGirlCategory; // 热门分类

    public static GirlFragment newInstance() {
        return new GirlFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view =  inflater.inflate(R.layout.fragment_girl, container, false);
        initFragment();
        return view;
    }

    /**
     * Does nothing if called before onCreateView has inflated the layout.
     */
    public void initFragment() {
        if (view == null) return;
        recommandGirlPanel = view.findViewById(R.id.recommand_girl_panel);
        girlFragmentChangeSuggest = view.findViewById(R.id.girl_fragment_change_suggest);
        recommandLikeGirlPanel = view.findViewById(R.id.recommand_like_girl_panel);
        tabsGirlRanking = view.findViewById(R.id.tabs_girl_ranking);
        viewPagerGirlRanking = view.findViewById(R.id.vp_girl_ranking);
        tabsGirlCategory = view.findViewById(R.id.tabs_girl_cateory);
        viewPagerGirlCategory = view.findViewById(R.id.vp_girl_category);
        girlFragmentAllCategory = view.findViewById(R.id.girl_fragment_all_category);
        // Created only after every lookup above, because its constructor starts a request whose
        // callback writes into these panels.
        mViewModel = new GirlViewModel(this);

        girlFragmentChangeSuggest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewModel.reSuggestFresh();
            }
        });

        girlFragmentAllCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Changes tab by selecting navigation_notifications in the host activity's
                // nav_view BottomNavigationView.
                BottomNavigationView bnv = getActivity().findViewById(R.id.nav_view);
                bnv.setSelectedItemId(R.id.navigation_notifications);
            }
        });

        // Uses the child fragment manager so the ranking pages are owned by this fragment.
        GirlRankingPageAdapter rankingPagerAdapter = new GirlRankingPageAdapter(getChildFragmentManager());
        viewPagerGirlRanking.setAdapter(rankingPagerAdapter);
        tabsGirlRanking.setupWithViewPager(viewPagerGirlRanking);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
