/*
 * Opens a screen whose layout holds one WebView and loads the bundled privacy policy page into it.
 */
package com.example.xiaoshuo.ui.user.yinsizhengce;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xiaoshuo.databinding.ActivityYinSiZhengCeBinding;

/**
 * Shows the privacy policy shipped in assets/yinsizhengce.html.
 */
public class YinSiZhengCeActivity extends AppCompatActivity {

    private ActivityYinSiZhengCeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityYinSiZhengCeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.yinsizhengceActivityWebview.loadUrl("file:///android_asset/yinsizhengce.html");
    }
}
