/*
 * Loads and draws the recommended books and the hot category pager for a BoyFragment. The
 * constructor starts getSuggestList. When a non-empty result arrives, the same book list is drawn
 * into both recommandBoyPanel and recommandLikeBoyPanel. Then the hotSecondCategory endpoint is
 * requested, and its result becomes a BoyCategoryPageAdapter on the fragment's category pager.
 * reSuggestFresh moves the page offset and repeats the whole chain, so each refresh also refetches
 * categories and replaces the category adapter. All output goes through the fragment's public view
 * fields.
 */
package com.example.xiaoshuo.ui.home.boy;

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

public class BoyViewModel extends ViewModel {

    private BoyFragment boyFragment;
    /**
     * Offset sent as pageIndex; starts at 0 and only grows through reSuggestFresh.
     */
    private int suggestPageIndex = 0;
    private int suggestPageSize = 4;

    /**
     * Category paging never changes here, so every request asks for the same first 8.
     */
    private int hotCategoryPageIndex = 0;
    private int hotCategoryPageSize = 8;

    public BoyViewModel(BoyFragment boyFragment) {
        this.boyFragment = boyFragment;
        getSuggestList();
    }

    /**
     * Set from each suggestion response and read by both panel builders; stays null until the
     * first non-empty result.
     */
    private List<Book> suggestBooks;
    private List<Category> hotCategoryListBoy;

    private void getHotSecondCategory() {
        ApiPath.get(ApiPath.hotSecondCategory + "pageIndex=" +
                hotCategoryPageIndex + "&pageSize=" + hotCategoryPageSize, new ApiPath.GetCallback() {
                    @Override
                    public void onCallback(String result) {
                        if (!Tools.isEmpty(result)) {
                            // Stored before initHotSecondCategory runs, since the adapter is built
                            // from this list.
                            hotCategoryListBoy = Tools.jsonToList(result, Category.class);
                            initHotSecondCategory();
                        }
                    }
        });
    }

    private void getSuggestList() {
        ApiPath.get(ApiPath.searchSuggestsBoy + "pageIndex=" +
                suggestPageIndex + "&pageSize=" + suggestPageSize, new ApiPath.GetCallback() {
            @Override
            public void onCallback(String result) {
                if (!Tools.isEmpty(result)) {
                    // Both panels read suggestBooks, so it is set first. The category request is
                    // made only after a non-empty suggestion result, so an empty suggestion
                    // response also leaves the category pager without an adapter.
                    suggestBooks = Tools.jsonToList(result, Book.class);
                    initSuggestData();
                    initRecommandList();
                    getHotSecondCategory();
                }
            }
        });
    }

    /**
     * Each refresh moves the offset on by one batch of 4. The first call sends
     * pageIndex=4&pageSize=4, the next pageIndex=8.
     */
    public void reSuggestFresh() {
        suggestPageIndex += 4;
        getSuggestList();
    }

    /**
     * Returns without drawing if the fragment, its panel or its context is gone, since thumbnails
     * are built from that context.
     */
    private void initSuggestData() {
        if (boyFragment == null || boyFragment.recommandBoyPanel == null ||
                boyFragment.getContext() == null) {
            return;
        }

        if (suggestBooks == null) {
            return;
        }

        // Clears the panel first so a refresh replaces the previous batch instead of appending to
        // it.
        boyFragment.recommandBoyPanel.removeAllViews();
        // 循环显示
        for (Book book: suggestBooks) {
            LinearLayout.LayoutParams bookThumbnailLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Sets 40 pixels above each thumbnail; a new params object is made for each book.
            bookThumbnailLayoutParams.setMargins(0,40,0,0);
            BookThumbnail bookThumbnail = new BookThumbnail(this.boyFragment.getContext());
            bookThumbnail.setLayoutParams(bookThumbnailLayoutParams);
            bookThumbnail.setBookTitle(book.getTitle());
            bookThumbnail.setBookID(book.getId());
            bookThumbnail.setBookDesc(book.getDesc());
            bookThumbnail.setBookCategory(book.getCategoryName());
            // BookTools.getStatus turns the raw status value into display text before it is shown.
            bookThumbnail.setBookStatusText(BookTools.getStatus(book.getStatus()));
            bookThumbnail.setBookThumbnail(book.getAvatar());
            bookThumbnail.setBookRating(book.getPingfen());
            bookThumbnail.setClickCallback(new BookThumbnailClickCallback() {
                @Override
                public void onClick(String bookID) {
                    System.out.println("点击...");
                    // Resets the reader record before opening BookActivity with the tapped id; the
                    // ranking and category thumbnails skip this step.
                    BookReaderManager.resetRecord();
                    Intent intent = new Intent(boyFragment.getActivity(), BookActivity.class);
                    intent.putExtra("BookID", bookID);
                    boyFragment.startActivity(intent);
                }
            });
            boyFragment.recommandBoyPanel.addView(bookThumbnail);
        }
    }

    private void initRecommandList() {
        if (boyFragment == null || boyFragment.recommandLikeBoyPanel == null ||
                boyFragment.getContext() == null) {
            return;
        }

        if (suggestBooks == null) {
            return;
        }

        // Same clear-then-fill as the recommendation panel over the same suggestBooks list, so
        // both panels show the same books.
        boyFragment.recommandLikeBoyPanel.removeAllViews();
        // 循环显示
        for (Book book: suggestBooks) {
            LinearLayout.LayoutParams bookThumbnailLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            bookThumbnailLayoutParams.setMargins(0,40,0,0);
            BookThumbnail bookThumbnail = new BookThumbnail(this.boyFragment.getContext());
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
                public void onClick(String bookID) {
                    System.out.println("点击...");
                    BookReaderManager.resetRecord();
                    Intent intent = new Intent(boyFragment.getActivity(), BookActivity.class);
                    intent.putExtra("BookID", bookID);
                    boyFragment.startActivity(intent);
                }
            });
            boyFragment.recommandLikeBoyPanel.addView(bookThumbnail);
        }
    }

    private void initHotSecondCategory() {
        // Stops if the fragment has been detached or removed, since the pager needs its child
        // fragment manager.
        if (boyFragment == null || !boyFragment.isAdded() || boyFragment.getChildFragmentManager() == null) {
            return;
        }

        // A new adapter is built on every call, so each refresh creates fresh category fragments
        // from the current hotCategoryListBoy.
        BoyCategoryPageAdapter pageAdapter = new BoyCategoryPageAdapter(boyFragment.getChildFragmentManager(), hotCategoryListBoy);
        boyFragment.viewPagerBoyCategory.setAdapter(pageAdapter);
        // Linking the tab bar after setting the adapter gives it one tab per category, titled by
        // the adapter's page titles.
        boyFragment.tabsBoyCategory.setupWithViewPager(boyFragment.viewPagerBoyCategory);

    }

}
