/*
 * Loads the books of one category and adds a clickable HotCategoryThumbnail for each of them to
 * the owning fragment's girlCategoryPanel. The constructor sends the request at once, which is why
 * the fragment and category fields are assigned first. The asynchronous callback parses the JSON
 * into books and calls initData. initData builds nothing if the fragment, its panel or its context
 * isn't available. Tapping a thumbnail opens BookActivity with the book id under the "BookID"
 * extra.
 */
package com.example.xiaoshuo.ui.home.girl;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModel;

import com.example.xiaoshuo.entity.Book;
import com.example.xiaoshuo.entity.Category;
import com.example.xiaoshuo.ui.book.BookActivity;
import com.example.xiaoshuo.ui.components.BookThumbnailClickCallback;
import com.example.xiaoshuo.ui.components.HotCategoryThumbnail;
import com.example.xiaoshuo.util.ApiPath;
import com.example.xiaoshuo.util.Tools;

import java.util.List;

public class GirlCategoryViewModel extends ViewModel {
    private GirlCategoryFragment categoryFragment;
    private List<Book>books;
    private Category category;

    public GirlCategoryViewModel(GirlCategoryFragment fragment,Category category) {
        this.categoryFragment = fragment;
        this.category = category;
        getBooks();
    }

    private void getBooks() {
        // The category id is appended as parentId. For example, id 7 gives booksByCategoryGirl +
        // "parentId=7".
        ApiPath.get(ApiPath.booksByCategoryGirl + "parentId=" + category.getId(), new ApiPath.GetCallback() {
            @Override
            public void onCallback(String result) {
                // An empty response leaves books unset and adds no thumbnails.
                if (!Tools.isEmpty(result)) {
                    books = Tools.jsonToList(result,Book.class);
                    initData();
                }
            }
        });
    }

    private void initData() {
        // Covers a response that arrives before the fragment has its panel, or after it has lost
        // its context. The books are then dropped, since initData is only reached from this one
        // callback.
        if (categoryFragment == null || categoryFragment.girlCategoryPanel == null || categoryFragment.getContext() == null) {
            return;
        }
        for (Book book:books) {
            LinearLayout.LayoutParams hotCategoryThumbnailLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each thumbnail gets a 30 px top margin and a 16 px right margin, which spaces
            // consecutive thumbnails in the panel.
            hotCategoryThumbnailLayoutParams.setMargins(0, 30, 16, 0);
            HotCategoryThumbnail hotCategoryThumbnail = new HotCategoryThumbnail(categoryFragment.getContext(),null);
            hotCategoryThumbnail.setLayoutParams(hotCategoryThumbnailLayoutParams);
            hotCategoryThumbnail.setBookID(book.getId());
            hotCategoryThumbnail.setBookThumbnail(book.getAvatar());
            hotCategoryThumbnail.setBookTitle(book.getTitle());
            hotCategoryThumbnail.setPingFen(book.getPingfen());
            // 热门推荐分类点击
            hotCategoryThumbnail.setClickCallback(new BookThumbnailClickCallback() {
                @Override
                public void onClick(String bookID) {
                    System.out.println("点击...");
                    Intent intent = new Intent(categoryFragment.getActivity(),
                            BookActivity.class);
                    intent.putExtra("BookID",bookID);
                    categoryFragment.startActivity(intent);
                }
            });

            // Thumbnails are appended in the order the server listed the books.
            categoryFragment.girlCategoryPanel.addView(hotCategoryThumbnail);
        }
    }
}
