/*
 * Fetches the books of one category when constructed, and when the JSON reply arrives it adds one
 * HotCategoryThumbnail per book to the owning fragment's hotCategoryPanel. Tapping a thumbnail
 * opens BookActivity with the book's id in the "BookID" extra. The view model holds the fragment
 * directly. If the panel or the fragment's context is missing when the reply arrives, the books
 * are stored but nothing is drawn.
 */
package com.example.xiaoshuo.ui.home.hot;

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

public class HotCategoryViewModel extends ViewModel {

    private HotCategoryFragment hotCategoryFragment;
    private Category category;
    private List<Book> books;

    public HotCategoryViewModel(HotCategoryFragment hotCategoryFragment, Category category) {
        this.hotCategoryFragment = hotCategoryFragment;
        this.category = category;

        // Drawing happens only in the request callback. Nothing in this class retries if the panel
        // was unavailable at that moment.
        getBooks();
    }

    private void getBooks() {
        // The query is appended as plain text: category id 5 gives booksByCategory + "parentId=5".
        // An empty reply leaves books null and draws nothing.
        ApiPath.get(ApiPath.booksByCategory + "parentId=" + category.getId(), new ApiPath.GetCallback() {
            @Override
            public void onCallback(String json) {
                if (!Tools.isEmpty(json)) {
                    books = Tools.jsonToList(json, Book.class);
                    initData();
                }
            }
        });
    }

    private void initData() {

        if (hotCategoryFragment != null) {
            if (hotCategoryFragment.hotCategoryPanel != null && hotCategoryFragment.getContext() != null) {
                // Thumbnails are appended after any views the panel already holds, and the panel
                // is not cleared first.
                for (Book book: books) {
                    LinearLayout.LayoutParams hotCategoryThumbnailLayoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The margins are raw pixels in left, top, right, bottom order: 30 above and
                    // 16 to the right of each thumbnail.
                    hotCategoryThumbnailLayoutParams.setMargins(0, 30, 16, 0);

                    HotCategoryThumbnail hotCategoryThumbnail = new HotCategoryThumbnail(hotCategoryFragment.getContext());
                    hotCategoryThumbnail.setLayoutParams(hotCategoryThumbnailLayoutParams);
                    hotCategoryThumbnail.setBookID(book.getId());
                    hotCategoryThumbnail.setBookThumbnail(book.getAvatar());
                    hotCategoryThumbnail.setBookTitle(book.getTitle());
                    hotCategoryThumbnail.setPingFen(book.getPingfen());

                    hotCategoryThumbnail.setClickCallback(new BookThumbnailClickCallback() {
                        @Override
                        public void onClick(String BookID) {
                            System.out.println("点击...");
                            Intent intent = new Intent(hotCategoryFragment.getActivity(), BookActivity.class);
                            intent.putExtra("BookID", BookID);
                            hotCategoryFragment.startActivity(intent);
                        }
                    });
                    hotCategoryFragment.hotCategoryPanel.addView(hotCategoryThumbnail);
                }
            }
        }
    }
}
