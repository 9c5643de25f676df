/*
 * A reading-history thumbnail that keeps the bound History entry's checked flag in step with an
 * edit checkbox icon, and switches between an add-to-shelf action and an open-book action. Clicks
 * on the edit icon and setSelected both write the flag into the History object and redraw the
 * icon, so the selection lives in that entry rather than in the view. setHistory must be called
 * before the edit icon is clicked or setSelected or getSelected is used.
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
import com.example.xiaoshuo.entity.History;

public class HistoryBookThumbnail extends ThumbnailBase {
    public History history;
    public TextView historyBookAddBookShelf;
    public TextView historyBookOpenBook;
    public ImageView historyBookEditBtn;

    public HistoryBookThumbnail(Context context) {
        super(context);
        init(context, null, 0);
    }

    public HistoryBookThumbnail(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public HistoryBookThumbnail(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater.from(context).inflate(R.layout.sample_history_book_thumbnail, this);

        // These fill the ThumbnailBase fields so the shared setBookThumbnail and setBookTitle work
        // on this layout.
        bookThumbnail = findViewById(R.id.history_book_thumbnail);
        bookTitleTV = findViewById(R.id.history_book_title);

        historyBookAddBookShelf = findViewById(R.id.history_book_thumbnail_add_book_shelf);
        historyBookOpenBook = findViewById(R.id.history_book_thumbnail_open_book);
        historyBookEditBtn = findViewById(R.id.book_history_thumbnail_edit_btn);

        historyBookEditBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is toggled first, and the icon is then chosen from its new value.
                history.setChecked(!history.isChecked());
                historyBookEditBtn.setImageResource(history.isChecked() ? R.drawable.edit_checked_icon : R.drawable.edit_unchecked_icon);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public History getHistory() {
        return history;
    }

    public void setHistory(History history) {
        this.history = history;
    }

    /**
     * The two actions are exclusive: exactly one of them is visible after the call.
     */
    public void showAddToBookShelf(boolean toShow) {
        if(toShow) {
            historyBookAddBookShelf.setVisibility(VISIBLE);
            historyBookOpenBook.setVisibility(GONE);
        } else {
            historyBookAddBookShelf.setVisibility(GONE);
            historyBookOpenBook.setVisibility(VISIBLE);
        }
    }

    /**
     * Edit mode hides both actions and shows the edit icon. Leaving edit mode restores one action
     * through showAddToBookShelf but does not change the edit icon's visibility.
     */
    public void showEditState(boolean isEdit, boolean addToShelf) {
        if(isEdit) {
            historyBookEditBtn.setVisibility(VISIBLE);
            historyBookAddBookShelf.setVisibility(GONE);
            historyBookOpenBook.setVisibility(GONE);
        } else {
            this.showAddToBookShelf(addToShelf);
        }
    }

    /**
     * This replaces View.setSelected without calling super, so the View's own selected state is
     * not changed; the value goes into the History entry instead.
     */
    @Override
    public void setSelected(boolean selected) {
        this.history.setChecked(selected);
        historyBookEditBtn.setImageResource(this.history.isChecked() ? R.drawable.edit_checked_icon : R.drawable.edit_unchecked_icon);
    }

    public boolean getSelected() {
        return this.history.isChecked();
    }
}
