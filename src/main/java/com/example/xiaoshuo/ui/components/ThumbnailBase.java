/*
 * Shared state for the book thumbnails: cover and title views, a book id and a tap callback.
 * Subclasses inflate their own layout and assign bookThumbnail and bookTitleTV, which the setters
 * here then write to. The base constructors assign neither.
 */
package com.example.xiaoshuo.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xiaoshuo.entity.Book;
import com.example.xiaoshuo.util.Tools;

public class ThumbnailBase extends LinearLayout {
    private Book book;

    protected ImageView bookThumbnail;
    protected TextView bookTitleTV;

    protected BookThumbnailClickCallback clickCallback;
    /**
     * Set by setBookID and passed to clickCallback by the subclasses' tap handlers; it is kept
     * apart from the book field.
     */
    protected String bookID;

    public ThumbnailBase(Context context) {
        super(context);
    }

    public ThumbnailBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThumbnailBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ThumbnailBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setBookID(String bookID) {
        this.bookID = bookID;
    }

    /**
     * Loading is handed to Tools.setImageViewUri, which needs a subclass to have bound
     * bookThumbnail first.
     */
    public void setBookThumbnail(String url) {
        Tools.setImageViewUri(this.bookThumbnail, url);
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitleTV.setText(bookTitle);
    }

    public void setClickCallback(BookThumbnailClickCallback callback) {
        this.clickCallback = callback;
    }

    public Book getBook() {
        return book;
    }

    public void setBook(Book book) {
        this.book = book;
    }
}
