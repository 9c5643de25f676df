package com.example.xiaoshuo.ui.book.ranking;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xiaoshuo.databinding.ActivityRankingBinding;

/**
 * All rankings: 男生 / 女生 tabs of RankingCategoryFragment. The layout has no back control, so
 * the system back finishes it.
 */
public class RankingActivity extends AppCompatActivity {

    private ActivityRankingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRankingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        RankingActivityPagerAdapter adapter = new RankingActivityPagerAdapter(getSupportFragmentManager());
        binding.rankingActivityViewPager.setAdapter(adapter);
        // Tab titles come from the adapter, so this must run after setAdapter.
        binding.rankingActivityTabs.setupWithViewPager(binding.rankingActivityViewPager);
    }
}
