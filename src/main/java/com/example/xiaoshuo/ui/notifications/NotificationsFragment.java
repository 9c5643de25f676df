/*
 * Builds a tabbed screen in which a TabLayout is linked to a ViewPager whose pages come from
 * NotificationsPagerAdapter. The view binding is created in onCreateView and released in
 * onDestroyView, because a fragment can outlive its view.
 */
package com.example.xiaoshuo.ui.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.example.xiaoshuo.databinding.FragmentNotificationsBinding;
import com.google.android.material.tabs.TabLayout;

public class NotificationsFragment extends Fragment {

    private FragmentNotificationsBinding binding;
    private TabLayout notificationsFragmentTabs ;
    private ViewPager notificationsFragmentVP ;
    private NotificationsViewModel notificationsViewModel ;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        notificationsViewModel = new ViewModelProvider(this).get(NotificationsViewModel.class);

        binding = FragmentNotificationsBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        notificationsFragmentTabs = binding.notificationFragmentTabs ;
        notificationsFragmentVP = binding.notificationFragmentVp ;

        // The child fragment manager makes the page fragments belong to this fragment, so they are
        // torn down with it rather than with the host activity.
        NotificationsPagerAdapter adapter = new NotificationsPagerAdapter(getChildFragmentManager()) ;
        notificationsFragmentVP.setAdapter(adapter);
        // Must come after setAdapter. It creates one tab per adapter page, titled from the
        // adapter's page titles.
        notificationsFragmentTabs.setupWithViewPager(notificationsFragmentVP);

        return root ;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old view hierarchy be garbage-collected while the fragment
        // itself is kept, for example on the back stack.
        binding = null ;
    }
}
