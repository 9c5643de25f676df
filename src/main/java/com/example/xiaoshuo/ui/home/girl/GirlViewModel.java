/*
 * Loads and renders the data for GirlFragment's panels as a chain of asynchronous requests. The
 * constructor fetches the editor's picks. When they arrive, the same book list fills both the
 * editor-pick panel and the guess-you-like panel, and then the hot second categories are
 * requested. That result becomes a new GirlCategoryPageAdapter on the category pager.
 * reSuggestFresh advances the suggestion page and repeats the whole chain. Each render step checks
 * the fragment's state and skips drawing if it isn't ready.
 */
package com.example.xiaoshuo.ui.home.girl;

import android.content.Intent;
import android.widget.LinearLayout;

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

public class GirlViewModel extends ViewModel {
    /**
     * Network callbacks write straight into this fragment's public panel and pager fields.
     */
    private GirlFragment girlFragment;
    // 推荐书籍
    private List<Book> suggestBooks;
    private int suggestPageIndex = 0;
    /**
     * Four books per page of editor's picks. reSuggestFresh advances pageIndex by the same 4.
     */
    private int suggestPageSize = 4;
    // 热门分类
    private List<Category> hotCategoryListGirl;
    private int hotCategoryPageIndex = 0;
    /**
     * Eight hot categories per request, always from page 0, since nothing in this class changes
     * either value.
     */
    private int hotCategoryPageSize = 8;

    public GirlViewModel(GirlFragment girlFragment) {
        this.girlFragment = girlFragment;
        this.getSuggestList();
    }

    // 获取女生的热门第二分类
    private void getHotSecondCategory() {
        // With the fields as initialised, the query is hotSecondCategory +
        // "pageIndex=0&pageSize=8".
        ApiPath.get(ApiPath.hotSecondCategory + "pageIndex=" + hotCategoryPageIndex + "&pageSize=" + hotCategoryPageSize, new ApiPath.GetCallback() {
            @Override
            public void onCallback(String result) {
                if (!Tools.isEmpty(result)) {
                    hotCategoryListGirl = Tools.jsonToList(result, Category.class);
                    initHotSecondCategory();
                }
            }
        });
    }

    // 主编推荐
    private void getSuggestList() {
        ApiPath.get(ApiPath.searchSuggestsGirl + "pageIndex=" + suggestPageIndex + "&pageSize=" + suggestPageSize, new ApiPath.GetCallback() {
            @Override
            public void onCallback(String result) {
                // On an empty response nothing below runs, so the category request is never sent
                // and its pager keeps its previous adapter, or none.
                if (!Tools.isEmpty(result)) {
                    suggestBooks = Tools.jsonToList(result, Book.class);
                    initSuggestData();
                    // 猜你喜欢
                    initRecommandList();
                    // 热门第二分类
                    getHotSecondCategory();
                }
            }
        });
    }

    // 换一批
    public void reSuggestFresh() {
        // Each refresh moves pageIndex on by one batch of 4: 0/4, then 4/4, then 8/4.
        this.suggestPageIndex += 4;
        // Re-runs the full chain. Both book panels are rebuilt from the new page, and the
        // categories are requested again.
        this.getSuggestList();
    }

    // 主编推荐
    private void initSuggestData() {
        // 还未初始化的话就先别初始化
        if (girlFragment == null || girlFragment.isDetached() || girlFragment.recommandGirlPanel == null || girlFragment.getContext() == null) {
            // A skipped render isn't retried; the panel stays as it was until the next successful
            // load.
            return;
        }
        // Nothing is drawn until a page of books has been parsed.
        if (this.suggestBooks != null) {
            // 清空原先的数据重新添加
            girlFragment.recommandGirlPanel.removeAllViews();
            for (Book book : this.suggestBooks) {
                LinearLayout.LayoutParams bookThumbnailLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                bookThumbnailLayoutParams.setMargins(0, 40, 0, 0);


                // Each book gets a fresh thumbnail with a 40 px top margin.
                BookThumbnail bookThumbnail = new BookThumbnail(girlFragment.getContext());
                bookThumbnail.setLayoutParams(bookThumbnailLayoutParams);
                bookThumbnail.setBookTitle(book.getTitle());
                bookThumbnail.setBookID(book.getId());
                bookThumbnail.setBookDesc(book.getDesc());
                bookThumbnail.setBookCategory(book.getCategoryName());
                bookThumbnail.setBookStatusText(BookTools.getStatus( book.getStatus() ));
                bookThumbnail.setBookThumbnail(book.getAvatar());
                bookThumbnail.setBookRating(book.getPingfen());
                // 书籍点击事件监听
                bookThumbnail.setClickCallback(new BookThumbnailClickCallback() {
                    @Override
                    public void onClick(String bookID) {
                        System.out.println("点击...");
                        // Calls BookReaderManager.resetRecord before opening BookActivity with the
                        // clicked book's id.
                        BookReaderManager.resetRecord();
                        Intent intent = new Intent(girlFragment.getActivity(),
                                BookActivity.class);
                        intent.putExtra("BookID",bookID);
                        girlFragment.startActivity(intent);
                    }
                });
                girlFragment.recommandGirlPanel.addView(bookThumbnail);
            }
        }
    }

    // 猜你喜欢
    private void initRecommandList() {
        if (girlFragment == null || girlFragment.getContext() == null || girlFragment.recommandLikeGirlPanel == null) {
            // Unlike initSuggestData, this guard doesn't check isDetached. It only needs a context
            // and the panel.
            return;
        }
        if (suggestBooks != null) {
            // 清空原先数据
            girlFragment.recommandLikeGirlPanel.removeAllViews();
            // Both panels are built from the same suggestBooks list, so they show the same books
            // in the same order.
            for (Book book:suggestBooks) {
                LinearLayout.LayoutParams bookThumbnailLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                bookThumbnailLayoutParams.setMargins(0, 40, 0, 0);
                BookThumbnail bookThumbnail = new BookThumbnail(girlFragment.getContext());
                bookThumbnail.setLayoutParams(bookThumbnailLayoutParams);
                bookThumbnail.setBookTitle(book.getTitle());
                bookThumbnail.setBookID(book.getId());
                bookThumbnail.setBookDesc(book.getDesc());
                bookThumbnail.setBookCategory(book.getCategoryName());
                bookThumbnail.setBookStatusText(BookTools.getStatus( book.getStatus() ));
                bookThumbnail.setBookThumbnail(book.getAvatar());
                bookThumbnail.setBookRating(book.getPingfen());
                // 书籍点击事件监听
                bookThumbnail.setClickCallback(new BookThumbnailClickCallback() {
                    @Override
                    public void onClick(String bookID) {
                        System.out.println("点击...");
                        // Resets the reader record before opening BookActivity, as the editor-pick
                        // panel does.
                        BookReaderManager.resetRecord();
                        Intent intent = new Intent(girlFragment.getActivity(),
                                BookActivity.class);
                        intent.putExtra("BookID",bookID);
                        girlFragment.startActivity(intent);
                    }
                });
                girlFragment.recommandLikeGirlPanel.addView(bookThumbnail);
            }
        }
    }

    // 热门分类
    private void initHotSecondCategory() {
        // 还未初始化的话就先别初始化
        if (girlFragment == null || !girlFragment.isAdded() || girlFragment.getChildFragmentManager() == null) {
            // A fragment that isn't added can't host child pages, so the category pager waits for
            // the next successful load.
            return;
        }
        // Each call creates a new adapter with fresh fragments, replacing the pager's previous
        // pages on every refresh.
        GirlCategoryPageAdapter pageAdapter = new GirlCategoryPageAdapter(girlFragment.getChildFragmentManager(), hotCategoryListGirl);
        // Relies on initFragment having already found viewPagerGirlCategory and tabsGirlCategory.
        girlFragment.viewPagerGirlCategory.setAdapter(pageAdapter);
        // Tab labels come from the adapter's getPageTitle, which gives the category names.
        girlFragment.tabsGirlCategory.setupWithViewPager(girlFragment.viewPagerGirlCategory);
    }
}
