/*
 * Runs the search screen. onCreate inflates the layout, publishes the hot-keyword grid and the
 * popularity panel in public fields, then builds SearchViewModel, which fills them. The back arrow
 * closes the screen, the keyboard's search or send action passes the trimmed keyword to the view
 * model, and the more-categories row opens FenLeiActivity. The action bar is hidden last.
 */
package com.example.xiaoshuo.ui.home.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.example.xiaoshuo.databinding.ActivitySearchBinding;
import com.example.xiaoshuo.ui.book.fenlei.FenLeiActivity;
import com.example.xiaoshuo.ui.components.FlexGridLayout;

/**
 * Search screen: hot keyword chips and the popularity list come from SearchViewModel, a typed
 * keyword is searched from the keyboard's search/send action.
 */
public class SearchActivity extends AppCompatActivity {

    private ActivitySearchBinding binding;
    // Read by SearchViewModel, so they are set before it is built.
    public FlexGridLayout searchActivityHotKeywordPanel;
    public LinearLayout searchActivityGaorenqiPanel;
    private SearchViewModel searchViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        searchActivityHotKeywordPanel = binding.searchActivityHotKeywordPanel;
        searchActivityGaorenqiPanel = binding.searchActivityGaorenqiPanel;

        searchViewModel = new SearchViewModel(this);

        //返回
        binding.searchActivityBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //搜索
        binding.searchActivitySearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search and send actions are consumed. Returning false for others, such
                // as done or next, lets the default editor handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND) {
                    // The keyword is trimmed, so input of only spaces reaches search as an empty
                    // string.
                    String keyword = binding.searchActivitySearchKey.getText().toString().trim();
                    searchViewModel.search(keyword);
                    return true;
                }
                return false;
            }
        });

        //更多分类
        binding.searchActivityMoreCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SearchActivity.this, FenLeiActivity.class);
                startActivity(intent);
            }
        });

        hide();
    }

    /**
     * Hides the action bar only when the theme provides one; getSupportActionBar returns null for
     * a theme without an action bar.
     */
    private void hide() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }
}
