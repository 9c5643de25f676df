/*
 * Shows a chapter range label such as "1-50" and, when tapped, reports the range's start and end
 * to a listener. setChapterIndex stores both bounds and writes the label in one step, so the text
 * and the reported range always match.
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

public class ChapterNavigateItem extends LinearLayout {
    private TextView chapterNavigateItemText;

    private OnChapterNavigateClick onClick;

    /**
     * Both bounds stay 0 until setChapterIndex runs, so a tap before then reports 0 and 0.
     */
    private int startChapter;

    private int endChapter;

    public ChapterNavigateItem(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ChapterNavigateItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ChapterNavigateItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater.from(context).inflate(R.layout.sample_chapter_navigate_item, this);

        chapterNavigateItemText = findViewById(R.id.chapter_navigate_item_text);

        // Fires only when a listener has been set through setOnChapterNavigateClick.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.onClick(startChapter, endChapter);
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * setChapterIndex(51, 100) stores 51 and 100 and shows "51-100". The bounds are used exactly
     * as given, with no check that start is below end.
     */
    public void setChapterIndex(int sChapter, int eChapter) {
        startChapter = sChapter;
        endChapter = eChapter;
        chapterNavigateItemText.setText(startChapter + "-" + endChapter);
    }

    public void setOnChapterNavigateClick(OnChapterNavigateClick onChapterNavigateClick) {
        onClick = onChapterNavigateClick;
    }

    public interface OnChapterNavigateClick {
        void onClick(int startChapter, int endChapter);
    }
}
