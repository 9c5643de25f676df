package com.example.xiaoshuo;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.xiaoshuo.ui.dashboard.DashboardFragment;
import com.example.xiaoshuo.ui.dialog.PrivacyPolicyTipsView;
import com.example.xiaoshuo.ui.home.HomeFragment;
import com.example.xiaoshuo.ui.me.MeFragment;
import com.example.xiaoshuo.ui.notifications.NotificationsFragment;
import com.example.xiaoshuo.util.Constants;
import com.example.xiaoshuo.util.SharedPreferenceHelper;
import com.example.xiaoshuo.util.Tools;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

/**
 * Launcher: asks for privacy consent once, then hosts the four tabs of the bottom navigation.
 */
public class MainActivity extends AppCompatActivity {

    private SharedPreferenceHelper sharedPreferenceHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before any ApiPath use, including restored fragments: ApiPath builds its
        // DBHelper from mainContext when it loads.
        Constants.mainContext = getApplicationContext();
        Constants.mainActivity = this;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        BottomNavigationView navView = findViewById(R.id.nav_view);
        // Also runs for setSelectedItemId, which the home pages call to open the categories tab.
        navView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                showFragment(item.getItemId());
                return true;
            }
        });
        // After a re-creation the fragment manager brings the tabs back, shown or hidden as they
        // were.
        if (savedInstanceState == null) {
            showFragment(navView.getSelectedItemId());
        }

        sharedPreferenceHelper = new SharedPreferenceHelper(getApplicationContext());
        if (Tools.isEmpty(sharedPreferenceHelper.read(Constants.privacyAgreed))) {
            showPrivacyPolicy();
        }

        hide();
    }

    /**
     * Shown until agreed. Disagreeing closes the app; closing it by an outside touch asks again on
     * the next start.
     */
    private void showPrivacyPolicy() {
        PrivacyPolicyTipsView privacyPolicyTipsView = new PrivacyPolicyTipsView(this,
                R.layout.sample_privacy_policy_tips_view,
                new int[]{R.id.btn_dppp_disagree, R.id.btn_dppp_agree});
        privacyPolicyTipsView.setOnPrivacyPolicyButtonClickListener(new PrivacyPolicyTipsView.OnPrivacyPolicyButtonClickListener() {
            @Override
            public void onPrivacyPolicyButtonClick(boolean agree) {
                if (agree) {
                    sharedPreferenceHelper.save(Constants.privacyAgreed, "true");
                } else {
                    finish();
                }
            }
        });
        privacyPolicyTipsView.show();
    }

    /**
     * Each tab's fragment is added once, under its item id as tag, and then only shown or hidden,
     * so the tabs keep their state.
     */
    private void showFragment(int itemId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        String tag = String.valueOf(itemId);
        Fragment target = fragmentManager.findFragmentByTag(tag);
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment != target) {
                transaction.hide(fragment);
            }
        }
        if (target == null) {
            transaction.add(R.id.nav_host_fragment_activity_main, newFragment(itemId), tag);
        } else {
            transaction.show(target);
        }
        transaction.commit();
    }

    private Fragment newFragment(int itemId) {
        if (itemId == R.id.navigation_dashboard) {
            return new DashboardFragment();
        } else if (itemId == R.id.navigation_notifications) {
            return new NotificationsFragment();
        } else if (itemId == R.id.navigation_me) {
            return new MeFragment();
        }
        return new HomeFragment();
    }

    private void hide() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }
}
