/*
 * Hosts a book's chapter screen. It reads the book id from the "BookID" extra, builds a
 * ChapterActivityPagerAdapter over the ViewPager, ties it to the tab strip and hides the action
 * bar. The preference helper is created before the adapter because the adapter's constructor
 * already asks for the tab count, which reads it. On back, the normal back handling runs first,
 * and then the adapter's shared fragment list is cleared.
 */
package com.example.xiaoshuo.ui.book.chapter;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.example.xiaoshuo.R;
import com.example.xiaoshuo.util.SharedPreferenceHelper;
import com.google.android.material.tabs.TabLayout;

public class ChapterActivity extends AppCompatActivity {

    private TabLayout chapterActivityTabs;
    private ViewPager chapterActivityVP;
    public SharedPreferenceHelper sharedPreferenceHelper;
    private String bookId;

    ChapterActivityPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter);
        // Null when the extra is absent; passed on to each tab's fragment.
        this.bookId = getIntent().getStringExtra("BookID");
        System.out.println("传过来的小说ID");
        System.out.println(this.bookId);
        initView();
        hide();
    }

    private void initView() {

        chapterActivityTabs = findViewById(R.id.chapter_activity_tabs);
        chapterActivityVP = findViewById(R.id.chapter_activity_vp);

        sharedPreferenceHelper = new SharedPreferenceHelper(getApplicationContext());

        pagerAdapter = new ChapterActivityPagerAdapter(getSupportFragmentManager(), this, this.bookId);
        chapterActivityVP.setAdapter(pagerAdapter);
        chapterActivityTabs.setupWithViewPager(chapterActivityVP);
    }

    /**
     * 隐藏actionBar
     */
    private void hide() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (pagerAdapter != null) {
            pagerAdapter.clearView();
        }
    }
}
