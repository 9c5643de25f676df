/*
 * Shows one book on the reading shelf with its cover, title and reading progress, plus an edit
 * icon for selection. Tapping the body sends the inherited book id to the click callback. Tapping
 * the edit icon flips the checked flag on the attached BookShelf and swaps the icon to match. The
 * selection therefore lives on the BookShelf object, so code holding that same object through
 * getBookShelf can read which books are checked.
 */
package com.example.xiaoshuo.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.xiaoshuo.R;
import com.example.xiaoshuo.entity.BookShelf;

public class BookShelfThumbnail extends ThumbnailBase {
    private TextView textViewReadProcess;

    private TextView textViewStatus;

    /**
     * Set through setBookShelf. The edit icon's listener reads and writes this object's checked
     * flag, so it must be set before the icon can be tapped.
     */
    private BookShelf bookShelf;

    private ImageView bookShelfEditIcon;


    public BookShelfThumbnail(Context context) {
        super(context);
        init(context, null, 0);
    }

    public BookShelfThumbnail(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BookShelfThumbnail(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Fills the inherited bookThumbnail and bookTitleTV fields from this layout's ids, alongside
     * this class's own progress and edit-icon views.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater.from(context).inflate(R.layout.sample_book_shelf_thumbnail, this);

        bookThumbnail = findViewById(R.id.bookshelf_thumbnail);
        bookTitleTV = findViewById(R.id.bookshelf_title);
        textViewReadProcess = findViewById(R.id.bookshelf_read_process);
        bookShelfEditIcon = findViewById(R.id.bookshelf_thumbnail_edit_icon);


        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallback != null) {
                    clickCallback.onClick(bookID);
                }
            }
        });

        bookShelfEditIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is toggled first and then read back, so the icon always matches the
                // stored value; for example, an unchecked book becomes checked and shows the
                // checked icon.
                bookShelf.setChecked(!(bookShelf.isChecked()));
                if (bookShelf.isChecked()) {
                    bookShelfEditIcon.setImageResource(R.drawable.edit_checked_icon);
                } else {
                    bookShelfEditIcon.setImageResource(R.drawable.edit_unchecked_icon);
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setReadProcess(String index) {
        // A chapter number of "12" shows as "已读到第:12章".
        this.textViewReadProcess.setText("已读到第:" + index + "章");
    }

    public BookShelf getBookShelf() {
        return bookShelf;
    }

    public void setBookShelf(BookShelf bookShelf) {
        this.bookShelf = bookShelf;
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE and applies it to the edit icon
     * alone, leaving the rest of the thumbnail unchanged.
     */
    public void setEditState(int visible) {
        bookShelfEditIcon.setVisibility(visible);
    }
}
