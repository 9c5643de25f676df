/*
 * A ranked book thumbnail. setRenqiNumber writes the rank and picks a medal background for the top
 * three, setPopularity appends the 人气 suffix to the given count, and a tap forwards the stored
 * book id to the ThumbnailBase click callback when one is set.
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

public class RankingThumbnail extends ThumbnailBase {
    private TextView rankingNumber;
    private ImageView rankingNumberThumbnail;
    private TextView bookPopularity;

    public RankingThumbnail(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RankingThumbnail(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RankingThumbnail(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater.from(context).inflate(R.layout.sample_ranking_thumbnail, this);

        bookThumbnail = findViewById(R.id.book_thumbnail);
        rankingNumber = findViewById(R.id.ranking_number);
        bookTitleTV = findViewById(R.id.book_title);
        rankingNumberThumbnail = findViewById(R.id.ranking_number_thunbnail);
        bookPopularity = findViewById(R.id.book_popularity);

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

    public void setPopularity(String popularity) {
        // The value is shown as given, with no number formatting, so "1200" becomes 1200人气.
        bookPopularity.setText(popularity+"人气");
    }

    public void setRenqiNumber(int number) {
        rankingNumber.setText(String.valueOf(number));
        // Ranks 1, 2 and 3 get golden_bg, silver_bg and copper_bg, and any other rank hides the
        // badge image. No branch sets it back to VISIBLE, so a badge hidden by one call stays
        // hidden for later calls with 1 to 3.
        switch (number) {
            case 1:
                rankingNumberThumbnail.setImageResource(R.drawable.golden_bg);
                break;
            case 2:
                rankingNumberThumbnail.setImageResource(R.drawable.silver_bg);
                break;
            case 3:
                rankingNumberThumbnail.setImageResource(R.drawable.copper_bg);
                break;
            default:
                rankingNumberThumbnail.setVisibility(GONE);
                break;
        }
    }
}
