/*
 * Opens a screen whose layout holds one WebView and loads the bundled user agreement page into it.
 */
package com.example.xiaoshuo.ui.user.yonghuexieyi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xiaoshuo.databinding.ActivityYongHuXieYiBinding;

/**
 * Shows the user agreement shipped in assets/yonghuxieyi.html.
 */
public class YongHuXieYiActivity extends AppCompatActivity {

    private ActivityYongHuXieYiBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityYongHuXieYiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.yonghuxieyiActivityWebview.loadUrl("file:///android_asset/yonghuxieyi.html");
    }
}
