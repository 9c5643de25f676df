/*
 * A suggested-book card whose layout uses bookshelf view ids. It binds the cover and title for
 * ThumbnailBase, forwards taps with the stored book id to the click callback when one is set, and
 * shows a score in the read-process text view.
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

public class ReadCompleteSuggestBookItem extends ThumbnailBase {
    private TextView textViewReadProcess;
    private ImageView bookShelfEditIcon;
    private TextView textViewStatus;

    public ReadCompleteSuggestBookItem(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ReadCompleteSuggestBookItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ReadCompleteSuggestBookItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater.from(context).inflate(R.layout.sample_read_complete_suggest_book_item, this);

        // Cover and title views go to the base fields used by setBookThumbnail and setBookTitle.
        bookThumbnail = findViewById(R.id.bookshelf_thumbnail);
        bookTitleTV = findViewById(R.id.bookshelf_title);
        textViewReadProcess = findViewById(R.id.bookshelf_read_process);
        bookShelfEditIcon = findViewById(R.id.bookshelf_thumbnail_edit_icon);

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickCallback != null) {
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
     * The score is shown as given with 分 appended, without the doubling HotCategoryThumbnail
     * applies; "0" shows the no-rating text instead.
     */
    public void setPingFen(String pingFen) {
        if("0".equals(pingFen)) {
            textViewReadProcess.setText("暂无评分");
        } else {
            textViewReadProcess.setText(pingFen+"分");
        }
    }
}
