/*
 * A book thumbnail for hot-category lists that reports taps to the ThumbnailBase click callback
 * with the stored book id and shows a score text. A tap before setClickCallback does nothing.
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

public class HotCategoryThumbnail extends ThumbnailBase {
    private TextView rankingNumber;
    private TextView bookPopularity;
    private TextView hotCategoryBookPingFen;

    public HotCategoryThumbnail(Context context) {
        super(context);
        init(context, null, 0);
    }

    public HotCategoryThumbnail(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public HotCategoryThumbnail(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater.from(context).inflate(R.layout.sample_hot_category_thumbnail, this);

        bookThumbnail = findViewById(R.id.book_thumbnail);
        bookTitleTV = findViewById(R.id.book_title);
        rankingNumber = findViewById(R.id.ranking_number);
        bookPopularity = findViewById(R.id.book_popularity);

        hotCategoryBookPingFen = findViewById(R.id.hot_category_book_pingfen);

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickCallback != null) {
                    // bookID is read at tap time, so the value last given to setBookID is sent, or
                    // null if none was set.
                    clickCallback.onClick(bookID);
                }
            }
        });
    }

    /**
     * The score is doubled before display, so "4.5" shows as 9.0分, while "0" shows the no-rating
     * text. Any other string goes through Float.parseFloat, which throws on non-numeric input and
     * on null.
     */
    public void setPingFen(String pingFen) {
        String pingFenText;
        if("0".equals(pingFen)) {
            pingFenText = "暂无评分";
        } else {
            pingFenText = (Float.parseFloat(pingFen)*2)+"分";
        }
        hotCategoryBookPingFen.setText(pingFenText);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
