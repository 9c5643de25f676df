/*
 * Drives the Me tab from one stored value, the user JSON under Constants.userInfoKey in
 * SharedHelper. refresh reads that value on every resume and each time the tab is shown. An empty
 * value shows the login prompt and the layout's default avatar, and hides logout. Any other value
 * is parsed into a User whose mobile and avatar are shown. Logout stores an empty value and calls
 * refresh at once. The login row opens LoginActivity only while the value is empty.
 */
package com.example.xiaoshuo.ui.me;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.xiaoshuo.databinding.FragmentMeBinding;
import com.example.xiaoshuo.entity.User;
import com.example.xiaoshuo.ui.user.LoginActivity;
import com.example.xiaoshuo.ui.user.yinsizhengce.YinSiZhengCeActivity;
import com.example.xiaoshuo.ui.user.yonghuexieyi.YongHuXieYiActivity;
import com.example.xiaoshuo.util.Constants;
import com.example.xiaoshuo.util.SharedHelper;
import com.example.xiaoshuo.util.Tools;

/**
 * "Me" tab: the logged-in user's phone and avatar, or a login entry when nobody is logged in,
 * plus the privacy, agreement and logout rows.
 */
public class MeFragment extends Fragment {

    private FragmentMeBinding binding;
    private SharedHelper sharedHelper;
    // The layout's own avatar, shown again after logout.
    private Drawable defaultAvatar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMeBinding.inflate(inflater, container, false);
        // Uses the application context. SharedHelper always opens the same "xiaoshuo" preferences
        // file, so the value read here is the one that logout writes.
        sharedHelper = new SharedHelper(getActivity().getApplicationContext());
        // Taken before refresh can replace the image, so this is the drawable from the layout
        // itself.
        defaultAvatar = binding.meFragmentUserAvatar.getDrawable();

        binding.meFragmentUnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only opens the login screen while nobody is logged in.
                if (Tools.isEmpty(sharedHelper.read(Constants.userInfoKey))) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        binding.settingActivityYinsizhengcei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), YinSiZhengCeActivity.class);
                startActivity(intent);
            }
        });

        binding.settingActivityYonghuxieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), YongHuXieYiActivity.class);
                startActivity(intent);
            }
        });

        binding.settingActivityLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty value reads as "nobody logged in" everywhere the user is read.
                sharedHelper.save(Constants.userInfoKey, "");
                // Redraws at once, because onResume does not run while the user stays on this tab.
                refresh();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again when returning from the login screen.
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    private void refresh() {
        String userInfoJson = sharedHelper.read(Constants.userInfoKey);
        // SharedHelper.read returns "" for a missing key, the same value logout stores, so a fresh
        // install and a logged-out user look the same here.
        if (Tools.isEmpty(userInfoJson)) {
            binding.meFragmentUserPhone.setText("点击登录");
            binding.meFragmentUserAvatar.setImageDrawable(defaultAvatar);
            binding.settingActivityLogout.setVisibility(View.GONE);
        } else {
            // The stored text must be User JSON. Its mobile and avatar fill the header, and logout
            // becomes visible.
            User user = Tools.jsonToT(userInfoJson, User.class);
            binding.meFragmentUserPhone.setText(user.getMobile());
            Tools.setImageViewUri(binding.meFragmentUserAvatar, user.getAvatar());
            binding.settingActivityLogout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
