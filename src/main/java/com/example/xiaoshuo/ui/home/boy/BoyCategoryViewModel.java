/*
 * Fetches the books of one category and adds a thumbnail for each to the owning fragment's
 * boyCategoryPanel. The constructor starts the request at once. When the callback brings a
 * non-empty result, it is parsed into books and initData draws them. Tapping a thumbnail opens
 * BookActivity with that book's id.
 */
package com.example.xiaoshuo.ui.home.boy;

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

public class BoyCategoryViewModel extends ViewModel {

    private BoyCategoryFragment categoryFragment;
    private Category category;
    private List<Book> books;

    public BoyCategoryViewModel(BoyCategoryFragment categoryFragment, Category category) {
        this.categoryFragment = categoryFragment;
        this.category = category;
        getBooks();
    }

    private void getBooks() {
        // The category id is sent as parentId; an empty result leaves books null and draws
        // nothing.
        ApiPath.get(ApiPath.booksByCategoryBoy + "parentId=" + category.getId(), new ApiPath.GetCallback() {
            @Override
            public void onCallback(String result) {
                if (!Tools.isEmpty(result)) {
                    books = Tools.jsonToList(result, Book.class);
                    initData();
                }
            }
        });
    }

    /**
     * Returns without drawing when the fragment, its panel or its context is missing, since each
     * thumbnail is built from that context.
     */
    private void initData() {
        if (categoryFragment == null || categoryFragment.boyCategoryPanel == null ||
        categoryFragment.getContext() == null) {
            return;
        }

        // Views are only appended here, never cleared, so each call adds the whole list below
        // whatever the panel already holds.
        for (Book book: books) {
            LinearLayout.LayoutParams hotCategoryThumbnailLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Margins are left, top, right, bottom in pixels: 30 above each thumbnail and 16 to
            // its right.
            hotCategoryThumbnailLayoutParams.setMargins(0,30,16,0);
            HotCategoryThumbnail hotCategoryThumbnail = new HotCategoryThumbnail(this.categoryFragment.getContext());
            hotCategoryThumbnail.setLayoutParams(hotCategoryThumbnailLayoutParams);
            hotCategoryThumbnail.setBookID(book.getId());
            hotCategoryThumbnail.setBookThumbnail(book.getAvatar());
            hotCategoryThumbnail.setBookTitle(book.getTitle());
            hotCategoryThumbnail.setPingFen(book.getPingfen());
            hotCategoryThumbnail.setClickCallback(new BookThumbnailClickCallback() {
                @Override
                public void onClick(String bookID) {
                    System.out.println("点击...");
                    Intent intent = new Intent(categoryFragment.getActivity(), BookActivity.class);
                    intent.putExtra("BookID", bookID);
                    categoryFragment.startActivity(intent);
                }
            });
            categoryFragment.boyCategoryPanel.addView(hotCategoryThumbnail);
        }
    }


}
