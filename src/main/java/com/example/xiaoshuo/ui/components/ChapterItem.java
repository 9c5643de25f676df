/*
 * Shows one chapter title in a chapter list and reports taps with the owning book's id and the
 * chapter's index. Those two values are plain fields set through setBookId and setItemIndex and
 * read only when the row is tapped, so a reused row reports whatever was set last. setIsActive
 * switches the title colour to mark one chapter apart from the rest.
 */
package com.example.xiaoshuo.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xiaoshuo.R;

public class ChapterItem extends LinearLayout {
    private TextView chapterItemTitle;

    /**
     * These hold null and 0 until set, and the tap callback receives them as they stand at that
     * moment.
     */
    private String bookId;
    private int itemIndex;

    protected BookChapterClickCallback clickCallback;

    public ChapterItem(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ChapterItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ChapterItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater.from(context).inflate(R.layout.sample_chapter_item, this);

        chapterItemTitle = findViewById(R.id.chapter_item_title);

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallback != null) {
                    clickCallback.onClick(bookId, itemIndex);
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setTitle(String title) {
        chapterItemTitle.setText(title);
    }

    /**
     * Active rows use the chapter_item_active_title colour and inactive rows use
     * group_panel_title, so calling this with false undoes an earlier true.
     */
    public void setIsActive(boolean isActive) {
        if (isActive) {
            chapterItemTitle.setTextColor(getResources().getColor(R.color.chapter_item_active_title));
        } else {
            chapterItemTitle.setTextColor(getResources().getColor(R.color.group_panel_title));
        }
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setClickCallback(BookChapterClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * A chapter tap must carry two values, the book id and the index, so it needs this
     * two-argument callback instead of the single-id BookThumbnailClickCallback.
     */
    public interface BookChapterClickCallback {
        void onClick(String bookId, int itemIndex);
    }
}
