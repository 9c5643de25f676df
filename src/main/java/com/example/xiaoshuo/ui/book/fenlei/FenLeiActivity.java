/*
 * Shows pages from FenLeiPageAdapter in a ViewPager and links a TabLayout to that pager, so the
 * tabs follow the adapter's pages. It then hides the support action bar.
 */
package com.example.xiaoshuo.ui.book.fenlei;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.example.xiaoshuo.R;
import com.google.android.material.tabs.TabLayout;

public class FenLeiActivity extends AppCompatActivity {
    private TabLayout fenleiActivityTabs;
    private ViewPager fenleiActivityVP;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fen_lei);

        fenleiActivityTabs = findViewById(R.id.fenlai_activity_tabs);
        fenleiActivityVP = findViewById(R.id.fenlei_activity_vp);

        FenLeiPageAdapter pagerAdapter = new FenLeiPageAdapter(getSupportFragmentManager());

        fenleiActivityVP.setAdapter(pagerAdapter);
        // Runs after setAdapter because setupWithViewPager builds the tabs from the adapter that
        // is set at that moment.
        fenleiActivityTabs.setupWithViewPager(fenleiActivityVP);

        hide();
    }
    private void hide() {
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so hiding is skipped
        // then.
        if(actionBar != null){
            actionBar.hide();
        }
    }
}
