/*
 * Shows a book card with cover, title, rating, description, category and status text, each filled
 * by its own setter. The cover and title views are inherited fields bound in init to this layout's
 * ids. A tap on the card forwards the inherited book id to the installed click callback, if one is
 * set.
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

public class BookThumbnail extends ThumbnailBase {
    private TextView bookRating;

    private TextView bookDesc;

    private TextView bookCategory;

    private TextView bookStatusText;

    public BookThumbnail(Context context) {
        super(context);
        init(context, null, 0);
    }

    public BookThumbnail(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BookThumbnail(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater.from(context).inflate(R.layout.sample_book_thumbnail, this);

        bookThumbnail = findViewById(R.id.book_thumbnail);
        bookTitleTV = findViewById(R.id.book_title);

        bookRating = findViewById(R.id.book_rating);
        bookDesc = findViewById(R.id.book_desc);
        bookCategory = findViewById(R.id.book_category);
        bookStatusText = findViewById(R.id.book_status_text);


        // The listener covers the whole card; when no callback is set, a tap is ignored.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallback != null) {
                    clickCallback.onClick(bookID);
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * The rating string is doubled for display, so "4.5" shows as "9.0分". Only the exact text "0"
     * shows "暂无评分"; "0.0" is parsed and shows "0.0分". Any other non-numeric text makes parseFloat
     * throw NumberFormatException.
     */
    public void setBookRating(String bookRating) {
        this.bookRating.setText(!"0".equals(bookRating) ? Float.parseFloat(bookRating) * 2 + "分" : "暂无评分");
    }

    public void setBookDesc(String bookDesc) {
        this.bookDesc.setText(bookDesc);
    }

    public void setBookCategory(String bookCategory) {
        this.bookCategory.setText(bookCategory);
    }

    public void setBookStatusText(String bookStatusText) {
        this.bookStatusText.setText(bookStatusText);
    }
}
