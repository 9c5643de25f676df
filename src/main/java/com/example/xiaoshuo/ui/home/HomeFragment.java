package com.example.xiaoshuo.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.xiaoshuo.databinding.FragmentHomeBinding;
import com.example.xiaoshuo.ui.book.history.HistoryActivity;
import com.example.xiaoshuo.ui.home.search.SearchActivity;

/**
 * Home tab: search box, reading history entry, and the hot / boy / girl pager.
 */
public class HomeFragment extends Fragment {

    private FragmentHomeBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);

        // Child fragment manager, because the pages are nested inside this fragment.
        HomePageAdapter adapter = new HomePageAdapter(getChildFragmentManager());
        binding.vpContent.setAdapter(adapter);
        // Keeps all three pages alive, so switching tabs does not reload them.
        binding.vpContent.setOffscreenPageLimit(2);
        binding.tabs.setupWithViewPager(binding.vpContent);

        // The search box only opens the search screen, where the keyword is typed.
        binding.etSearchKey.setFocusable(false);
        View.OnClickListener openSearch = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        };
        binding.etSearchKey.setOnClickListener(openSearch);
        binding.tvSearchConform.setOnClickListener(openSearch);

        binding.homeFragmentHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HistoryActivity.class);
                startActivity(intent);
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
