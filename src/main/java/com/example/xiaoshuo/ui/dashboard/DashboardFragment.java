package com.example.xiaoshuo.ui.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.xiaoshuo.databinding.FragmentDashboardBinding;

/**
 * Bookshelf tab. The public views are filled and wired by DashboardViewModel, which is rebuilt
 * each time the tab shows so a login or a newly added book appears.
 */
public class DashboardFragment extends Fragment {

    private FragmentDashboardBinding binding;
    private DashboardViewModel dashboardViewModel;

    public LinearLayout bookShelfPanel;
    public TextView dashboardFragmentEditButton;
    public LinearLayout dashboardFragmentHistory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDashboardBinding.inflate(inflater, container, false);

        bookShelfPanel = binding.bookshelfPanel;
        dashboardFragmentEditButton = binding.dashboardFragmentEditButton;
        dashboardFragmentHistory = binding.dashboardFragmentHistory;

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden tabs are resumed with the activity too; they refresh when shown instead.
        if (!isHidden()) {
            refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    /**
     * The new view model reloads the shelf and rewires both buttons; the button goes back to
     * browsing mode, since the new thumbnails are not in edit state.
     */
    private void refresh() {
        dashboardFragmentEditButton.setText("编辑");
        dashboardViewModel = new DashboardViewModel(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
