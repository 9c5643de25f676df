/*
 * Renders one row of a popularity ranking: cover image, title, category name, a popularity count,
 * and a rank number with a medal badge for the top three. All three constructors inflate the same
 * layout and look up its child views before any setter runs, so setGaorenqi and setRenqiNumber can
 * write straight into them. setGaorenqi fills the book fields from the entry's book info. A tap on
 * the row forwards that book's id to whatever callback setClickCallback installed.
 */
package com.example.xiaoshuo.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xiaoshuo.R;
import com.example.xiaoshuo.entity.Gaorenqi;
import com.example.xiaoshuo.util.Tools;

public class BookSearchRankingThumbnail extends LinearLayout {
    private ImageView bookSearchRankingThumbnail;

    private TextView bookSearchRankingNumber;

    private ImageView bookSearchRankingNumberThumbnail;

    private TextView bookSearchRankingTitle;

    private TextView bookSearchRankingCategory;

    private TextView bookSearchRankingPopularity;

    /**
     * The click listener reads the book id from this entry when the tap happens, so the id sent is
     * always that of the latest entry passed to setGaorenqi.
     */
    private Gaorenqi gaorenqi;

    protected BookThumbnailClickCallback clickCallback;

    public BookSearchRankingThumbnail(Context context) {
        super(context);
        init(context, null, 0);
    }

    public BookSearchRankingThumbnail(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BookSearchRankingThumbnail(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater.from(context).inflate(R.layout.sample_book_search_ranking_thumbnail, this);

        bookSearchRankingThumbnail = findViewById(R.id.book_search_ranking_thumbnail);
        bookSearchRankingNumber = findViewById(R.id.book_search_ranking_number);
        bookSearchRankingNumberThumbnail = findViewById(R.id.book_search_ranking_number_thumbnail);
        bookSearchRankingTitle = findViewById(R.id.book_search_ranking_title);
        bookSearchRankingCategory = findViewById(R.id.book_search_ranking_category);
        bookSearchRankingPopularity = findViewById(R.id.book_search_ranking_popularity);


        // The listener covers the whole row and does nothing until setClickCallback has supplied a
        // callback.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallback != null) {
                    clickCallback.onClick(gaorenqi.getBookInfo().getId());
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public Gaorenqi getGaorenqi() {
        return gaorenqi;
    }

    /**
     * The entry is stored even when it or its book info is null, but in that case the views keep
     * whatever the previous entry showed.
     */
    public void setGaorenqi(Gaorenqi gaorenqi) {
        this.gaorenqi = gaorenqi;
        if (gaorenqi == null || gaorenqi.getBookInfo() == null) {
            return;
        }
        Tools.setImageViewUri(bookSearchRankingThumbnail, this.gaorenqi.getBookInfo().getAvatar());
        bookSearchRankingTitle.setText(this.gaorenqi.getBookInfo().getTitle());
        bookSearchRankingCategory.setText(this.gaorenqi.getBookInfo().getCategoryName());
        // A count of 1520 shows as "1520热度".
        bookSearchRankingPopularity.setText(String.valueOf(this.gaorenqi.getCount()) + "热度");
    }

    /**
     * Ranks 1, 2 and 3 pick the gold, silver and copper badge backgrounds. Any other rank, such as
     * 4 or 0, hides the badge view, while the number text is still shown.
     */
    public void setRenqiNumber(int number) {
        bookSearchRankingNumber.setText(String.valueOf(number));
        switch (number) {
            case 1:
                bookSearchRankingNumberThumbnail.setImageResource(R.drawable.golden_bg);
                break;
            case 2:
                bookSearchRankingNumberThumbnail.setImageResource(R.drawable.silver_bg);
                break;
            case 3:
                bookSearchRankingNumberThumbnail.setImageResource(R.drawable.copper_bg);
                break;
            default:
                bookSearchRankingNumberThumbnail.setVisibility(GONE);
                break;
        }
    }

    public void setClickCallback(BookThumbnailClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }
}
