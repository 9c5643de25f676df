/*
 * Fills the search screen with two server-driven panels: a row of hot search keywords and a short
 * popularity ranking of books. The constructor starts both requests at once. Each callback
 * replaces its own list and rebuilds only its own panel, so the two responses can arrive in either
 * order. The view model keeps a direct reference to the SearchActivity and reads that activity's
 * panel fields. Tapping a keyword opens ListActivity with that keyword, and tapping a ranked book
 * opens BookActivity with its ID.
 */
package com.example.xiaoshuo.ui.home.search;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.example.xiaoshuo.R;
import com.example.xiaoshuo.entity.Gaorenqi;
import com.example.xiaoshuo.entity.SearchKeyword;
import com.example.xiaoshuo.ui.book.BookActivity;
import com.example.xiaoshuo.ui.book.list.ListActivity;
import com.example.xiaoshuo.ui.components.BookSearchRankingThumbnail;
import com.example.xiaoshuo.ui.components.BookThumbnailClickCallback;
import com.example.xiaoshuo.util.ApiPath;
import com.example.xiaoshuo.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class SearchViewModel extends ViewModel {
    /**
     * The host screen; it is used as the Context for new views, for resources and for starting
     * activities.
     */
    private SearchActivity activity;

    private List<SearchKeyword> searchKeywordList = new ArrayList<>();
    /**
     * Both requests start during construction, so the activity's panels should already be
     * assigned; if a panel is still null when its response arrives, that panel is not rebuilt.
     */
    public SearchViewModel(SearchActivity activity) {
        this.activity = activity;
        initData();
    }

    private List<Gaorenqi> gaorenqiList = new ArrayList<>();
    private void initData() {
        //搜索关键词
        ApiPath.get(ApiPath.HotSearchKeyword + "limit=10", new ApiPath.GetCallback(){
            @Override
            public void onCallback(String responseText) {
                // An empty response leaves the previous list (empty at first) and its panel
                // unchanged.
                if(!Tools.isEmpty(responseText)){
                    searchKeywordList = Tools.jsonToList(responseText, SearchKeyword.class) ;
                    initHotKeywordView();
                }
            }
        });
        //搜索人气榜单
        ApiPath.get(ApiPath.gaoRenqi + "limit=5", new ApiPath.GetCallback(){
            @Override
            public void onCallback(String responseText) {
                if(!Tools.isEmpty(responseText)){
                    gaorenqiList = Tools.jsonToList(responseText, Gaorenqi.class);
                    initGaorenqiView();
                }
            }
        });
    }

    private void initHotKeywordView(){
        if(activity != null && activity.searchActivityHotKeywordPanel != null){
            // Clearing the panel first means a repeated callback replaces the keyword chips
            // instead of adding more.
            activity.searchActivityHotKeywordPanel.removeAllViews();
            for(SearchKeyword keyword : searchKeywordList){
                activity.searchActivityHotKeywordPanel.addView(initHotTextView(keyword.getKeyword()));
            }
        }
    }

    private void initGaorenqiView(){
        if(activity != null && activity.searchActivityGaorenqiPanel != null){
            activity.searchActivityGaorenqiPanel.removeAllViews();
            BookSearchRankingThumbnail bookSearchRankingThumbnail = null ;
            LinearLayout.LayoutParams thumbnailLayoutParams = null ;
            // The rank follows the server's list order and starts at 1, so the first book gets 1
            // and the fifth gets 5.
            int rownumber = 1 ;
            for(Gaorenqi gaorenqi : gaorenqiList){
                thumbnailLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The 40-pixel top margin separates the ranked rows; the values are raw pixels,
                // not density-scaled.
                thumbnailLayoutParams.setMargins(0, 40, 0, 0);
                bookSearchRankingThumbnail = new BookSearchRankingThumbnail(activity) ;
                bookSearchRankingThumbnail.setLayoutParams(thumbnailLayoutParams);
                bookSearchRankingThumbnail.setGaorenqi(gaorenqi);
                bookSearchRankingThumbnail.setRenqiNumber(rownumber++);
                bookSearchRankingThumbnail.setClickCallback(new BookThumbnailClickCallback() {
                    @Override
                    public void onClick(String bookID) {
                        Intent intent = new Intent(activity, BookActivity.class);
                        intent.putExtra("BookID", bookID);
                        activity.startActivity(intent);
                    }
                });
                activity.searchActivityGaorenqiPanel.addView(bookSearchRankingThumbnail) ;
            }
        }
    }

    private TextView initHotTextView(String text) {
        TextView textView = new TextView(activity);
        // The height is a fixed 56 pixels and the width wraps the keyword text.
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 56)) ;
        textView.setText(text);
        textView.setPadding(30, 0, 30, 0);
        textView.setTextColor(activity.getResources().getColor(R.color.tab_nav_text_color));
        textView.setBackground(activity.getResources().getDrawable(R.drawable.activity_search_hot_flg_bg));
        textView.setGravity(Gravity.CENTER);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this chip's text, so each chip searches for its own
                // keyword.
                search(text);
            }
        });
        return textView ;
    }

    /**
     * Passes the keyword to ListActivity under the extra key "keyword"; the hot-keyword chips use
     * this path too.
     */
    public void search(String keyword){
        Intent intent = new Intent(activity, ListActivity.class);
        intent.putExtra("keyword", keyword);
        activity.startActivity(intent);
    }
}
