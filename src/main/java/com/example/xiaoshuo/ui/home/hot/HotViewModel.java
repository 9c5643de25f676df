/*
 * Runs the hot tab's data in a fixed chain. The constructor fetches a page of suggested books.
 * When they arrive, the same list fills both recommendation panels, and then the hot second-level
 * categories are fetched and handed to a new HotCategoryPageAdapter on the fragment's category
 * pager. reSuggestFresh moves the suggestion offset and reruns the whole chain, category request
 * included. An empty suggestion reply shows a network error toast instead.
 */
package com.example.xiaoshuo.ui.home.hot;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.example.xiaoshuo.entity.Book;
import com.example.xiaoshuo.entity.Category;
import com.example.xiaoshuo.ui.book.BookActivity;
import com.example.xiaoshuo.ui.components.BookThumbnail;
import com.example.xiaoshuo.ui.components.BookThumbnailClickCallback;
import com.example.xiaoshuo.util.ApiPath;
import com.example.xiaoshuo.util.BookReaderManager;
import com.example.xiaoshuo.util.BookTools;
import com.example.xiaoshuo.util.Tools;

import java.util.List;

public class HotViewModel extends ViewModel {
    private HotFragment hotFragment;
    /**
     * Shared by initSuggestData and initRecommandList, so one reply fills both panels with the
     * same books.
     */
    private List<Book> suggestBooks;
    private List<Category> hotCategoryList;

    private int suggestPageIndex = 0;
    private int suggestPageSize = 4;
    private int hotCategoryPageIndex = 0;
    private int hotCategoryPageSize = 8;

    public HotViewModel(HotFragment hotFragment) {
        this.hotFragment = hotFragment;
        getSuggestList();
    }


    /**
     * 获取热度二级分类
     */
    private void getHotSecondCategory() {
        // With the defaults the query reads "pageIndex=0&pageSize=8". hotCategoryPageIndex is not
        // changed anywhere in this class, so every call asks for the same page.
        ApiPath.get(ApiPath.hotSecondCategory + "pageIndex=" + hotCategoryPageIndex + "&pageSize=" + hotCategoryPageSize, new ApiPath.GetCallback() {
            @Override
            public void onCallback(String json) {
                if (!Tools.isEmpty(json)) {
                    hotCategoryList = Tools.jsonToList(json, Category.class);
                    initHotSecondCategory();
                }
            }
        });
    }

    /**
     * 获取推荐书籍列表
     */
    private void getSuggestList() {

        ApiPath.get(ApiPath.searchSuggests + "pageIndex=" + suggestPageIndex + "&pageSize=" + suggestPageSize, new ApiPath.GetCallback() {
            @Override
            public void onCallback(String json) {
                // The order matters: both panels are built from suggestBooks first, and the
                // category request is sent only after a non-empty suggestion reply.
                if (!Tools.isEmpty(json)) {
                    suggestBooks = Tools.jsonToList(json, Book.class);
                    initSuggestData();
                    initRecommandList();
                    getHotSecondCategory();
                } else if (hotFragment.getActivity() != null) {
                    Toast.makeText(hotFragment.getActivity(), "请求失败，请检查网络连接!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 换一批推荐作品
     */
    public void reSuggestFresh() {
        // The offset moves on by one batch per call: pageIndex 4, then 8, each with pageSize 4.
        suggestPageIndex += 4;
        // Reruns the chain, so both panels are rebuilt from the new batch and the categories are
        // fetched again.
        getSuggestList();
    }


    /**
     * 初始化热门推荐模块
     */
    private void initSuggestData() {

        if (hotFragment == null || hotFragment.recommandPanel == null || hotFragment.getContext() == null) return;

        if (suggestBooks != null) {

            // Clearing first makes a refresh replace the previous batch instead of appending to
            // it.
            hotFragment.recommandPanel.removeAllViews();

            for (Book book: suggestBooks) {

                LinearLayout.LayoutParams bookThumbnailLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
                // Each card gets a raw 40-pixel top margin.
                bookThumbnailLayoutParams.setMargins(0, 40, 0, 0);

                BookThumbnail bookThumbnail = new BookThumbnail(hotFragment.getContext());
                bookThumbnail.setLayoutParams(bookThumbnailLayoutParams);

                bookThumbnail.setBookTitle(book.getTitle());
                bookThumbnail.setBookID(book.getId());
                bookThumbnail.setBookDesc(book.getDesc());
                bookThumbnail.setBookCategory(book.getCategoryName());
                bookThumbnail.setBookStatusText(BookTools.getStatus(book.getStatus()));
                bookThumbnail.setBookThumbnail(book.getAvatar());
                bookThumbnail.setBookRating(book.getPingfen());

                bookThumbnail.setClickCallback(new BookThumbnailClickCallback() {
                    @Override
                    public void onClick(String BookID) {
                        System.out.println("点击...");
                        // BookReaderManager.resetRecord is called before every BookActivity launch
                        // from these cards, and initRecommandList does the same.
                        BookReaderManager.resetRecord();
                        Intent intent = new Intent(hotFragment.getActivity(), BookActivity.class);
                        intent.putExtra("BookID", BookID);
                        hotFragment.startActivity(intent);
                    }
                });

                hotFragment.recommandPanel.addView(bookThumbnail);
            }
        }
    }

    /**
     * 初始为你推荐模块—大家都在读
     */
    private void initRecommandList() {

        // Uses the same guards and card building as initSuggestData but targets
        // recommandLikePanel. Both panels therefore show the same books in the same order.
        if (hotFragment == null || hotFragment.recommandLikePanel == null || hotFragment.getContext() == null) return;
        
        if (suggestBooks != null) {

            hotFragment.recommandLikePanel.removeAllViews();

            for (Book book: suggestBooks) {

                LinearLayout.LayoutParams bookThumbnailLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
                bookThumbnailLayoutParams.setMargins(0, 40, 0, 0);

                BookThumbnail bookThumbnail = new BookThumbnail(hotFragment.getContext());
                bookThumbnail.setLayoutParams(bookThumbnailLayoutParams);

                bookThumbnail.setBookTitle(book.getTitle());
                bookThumbnail.setBookID(book.getId());
                bookThumbnail.setBookDesc(book.getDesc());
                bookThumbnail.setBookCategory(book.getCategoryName());
                bookThumbnail.setBookStatusText(BookTools.getStatus(book.getStatus()));
                bookThumbnail.setBookThumbnail(book.getAvatar());
                bookThumbnail.setBookRating(book.getPingfen());

                bookThumbnail.setClickCallback(new BookThumbnailClickCallback() {
                    @Override
                    public void onClick(String BookID) {
                        System.out.println("点击...");
                        BookReaderManager.resetRecord();
                        Intent intent = new Intent(hotFragment.getActivity(), BookActivity.class);
                        intent.putExtra("BookID", BookID);
                        hotFragment.startActivity(intent);
                    }
                });

                hotFragment.recommandLikePanel.addView(bookThumbnail);
            }
        }
    }


    /**
     * 加载分类模块
     */
    private void initHotSecondCategory() {
        // Stops if the fragment is gone, detached or removed, since the adapter needs its child
        // fragment manager.
        if (hotFragment == null ||
                !hotFragment.isAdded() ||
                hotFragment.getChildFragmentManager() == null ||
                hotFragment.getChildFragmentManager() == null) return;

        // Each load builds a new adapter, which replaces any previous adapter on the pager.
        HotCategoryPageAdapter hotCategoryPageAdapter = new HotCategoryPageAdapter(hotFragment.getChildFragmentManager(), hotCategoryList);

        hotFragment.viewPagerHotCategory.setAdapter(hotCategoryPageAdapter);
        // Called after setAdapter, this creates one tab per category, each labelled by the
        // adapter's getPageTitle.
        hotFragment.tabsHotCategory.setupWithViewPager(hotFragment.viewPagerHotCategory);

    }

}
