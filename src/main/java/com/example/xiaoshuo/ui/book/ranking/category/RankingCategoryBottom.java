/*
 * Custom view that shows one category's top five books under four ranking labels and opens a
 * book's page on a tap. Every constructor inflates the layout and wires the labels through init,
 * but nothing loads until setCategoryId is called. That call, and each label click, clears the
 * list and fetches from the matching ranking path. initTuijian and initGaorenqi share the loads
 * counter, so only the request that started last gets to build the numbered thumbnails.
 */
package com.example.xiaoshuo.ui.book.ranking.category;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xiaoshuo.R;
import com.example.xiaoshuo.entity.Gaorenqi;
import com.example.xiaoshuo.ui.book.BookActivity;
import com.example.xiaoshuo.ui.components.BookSearchRankingThumbnail;
import com.example.xiaoshuo.ui.components.BookThumbnailClickCallback;
import com.example.xiaoshuo.util.ApiPath;
import com.example.xiaoshuo.util.Tools;

import java.util.List;

public class RankingCategoryBottom extends FrameLayout {


    /**
     * Column of the four labels; toggleState walks its TextView children.
     */
    private LinearLayout rankingCategoryBookLeft;
    private TextView rankingCategoryBookTuijian;
    private TextView rankingCategoryBookRedu;
    private TextView rankingCategoryBookBiaosheng;
    private TextView rankingCategoryBookWanjie;
    /**
     * Holds the thumbnails of the current load.
     */
    private LinearLayout rankingCategoryBookList;

    /**
     * Null until setCategoryId runs, so a label clicked before that sends categoryId=null in the
     * query.
     */
    private String categoryId;
    // Numbers each load, so only the latest one's answer fills the list.
    private int loads;

    /**
     * All three constructors run init, so the view is built the same way whether it is created in
     * code or inflated from XML.
     */
    public RankingCategoryBottom(Context context) {
        super(context);
        init(context, null, 0);

    }

    public RankingCategoryBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RankingCategoryBottom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }



    /**
     * Inflates into this view itself, so the findViewById calls below search the new children;
     * attrs and defStyleAttr are not read.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.sample_ranking_category_bottom, this);
        rankingCategoryBookLeft = findViewById(R.id.ranking_category_book_left);
        rankingCategoryBookTuijian = findViewById(R.id.ranking_category_book_tuijian);
        rankingCategoryBookRedu = findViewById(R.id.ranking_category_book_redu);
        rankingCategoryBookBiaosheng = findViewById(R.id.ranking_category_book_biaosheng);
        rankingCategoryBookWanjie = findViewById(R.id.ranking_category_book_wanjie);
        rankingCategoryBookList = findViewById(R.id.ranking_category_book_list);

        rankingCategoryBookTuijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleState(rankingCategoryBookTuijian);
                // Each label reloads the list with the current categoryId.
                initTuijian();
            }
        });
        rankingCategoryBookRedu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleState(rankingCategoryBookRedu);
                // Redu, Biaosheng and Wanjie all go through initGaorenqi and differ only in the
                // path constant.
                initGaorenqi(ApiPath.rankingRedu);
            }
        });
        rankingCategoryBookBiaosheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleState(rankingCategoryBookBiaosheng);
                initGaorenqi(ApiPath.rankingBiaoSheng);
            }
        });
        rankingCategoryBookWanjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleState(rankingCategoryBookWanjie);
                initGaorenqi(ApiPath.rankingWanjie);
            }
        });

    }
    /**
     * Only defers to FrameLayout; what appears on screen comes from the inflated children.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * categoryId is set only here. Each call reloads the Tuijian list and marks its label.
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        toggleState(rankingCategoryBookTuijian);
        initTuijian();
    }

    /**
     * Same steps as initGaorenqi, with the Tuijian path fixed.
     */
    private void initTuijian() {
        // Old rows go at once, even if this load is later superseded or its answer is empty.
        this.rankingCategoryBookList.removeAllViews();
        // The counter is shared with initGaorenqi: clicking Tuijian and then Wanjie makes loads 2,
        // so the Tuijian answer, tagged 1, is dropped.
        final int load = ++loads;

        // Asks for at most five entries; the path is joined to categoryId with no separator added.
        ApiPath.get(ApiPath.rankingTuijian + "categoryId=" + categoryId + "&limit=5", new ApiPath.GetCallback() {
            @Override
            public void onCallback(String response) {
                // Skips the answer when the view has no context or a newer load has begun.
                if (rankingCategoryBookList == null || null==getContext() || load != loads) {
                    return;
                }
                if (!Tools.isEmpty(response)) {
                    List<Gaorenqi> gaorenqiList = Tools.jsonToList(response, Gaorenqi.class);
                    // Rank numbers start at 1 and follow response order.
                    int i=1;
                    for (Gaorenqi gao: gaorenqiList) {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // 40 px gap above each row.
                        layoutParams.setMargins(0, 40, 0, 0);
                        BookSearchRankingThumbnail bookSearchRankingThumbnail = new BookSearchRankingThumbnail(getContext());
                        bookSearchRankingThumbnail.setLayoutParams(layoutParams);
                        bookSearchRankingThumbnail.setGaorenqi(gao);
                        bookSearchRankingThumbnail.setRenqiNumber(i++);
                        bookSearchRankingThumbnail.setClickCallback(new BookThumbnailClickCallback() {
                            @Override
                            public void onClick(String bookID) {
                                // The view's context starts BookActivity with the tapped book's id
                                // as BookID.
                                Intent intent = new Intent(getContext(), BookActivity.class);
                                intent.putExtra("BookID", bookID);
                                getContext().startActivity(intent);

                            }
                        });
                        rankingCategoryBookList.addView(bookSearchRankingThumbnail);
                    }
                }

            }
        });


    }

    /**
     * path selects the ranking; the rest matches initTuijian, including the shared check that
     * drops stale answers.
     */
    private void initGaorenqi(String path) {
        this.rankingCategoryBookList.removeAllViews();
        final int load = ++loads;

        ApiPath.get(path + "categoryId=" + categoryId + "&limit=5", new ApiPath.GetCallback() {
            @Override
            public void onCallback(String response) {
                if (rankingCategoryBookList == null || null==getContext() || load != loads) {
                    return;
                }
                // A blank response leaves the cleared list empty.
                if (!Tools.isEmpty(response)) {
                    List<Gaorenqi> gaorenqiList = Tools.jsonToList(response, Gaorenqi.class);
                    int i=1;
                    for (Gaorenqi gao: gaorenqiList) {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0, 40, 0, 0);
                        BookSearchRankingThumbnail bookSearchRankingThumbnail = new BookSearchRankingThumbnail(getContext());
                        bookSearchRankingThumbnail.setLayoutParams(layoutParams);
                        bookSearchRankingThumbnail.setGaorenqi(gao);
                        bookSearchRankingThumbnail.setRenqiNumber(i++);
                        bookSearchRankingThumbnail.setClickCallback(new BookThumbnailClickCallback() {
                            @Override
                            public void onClick(String bookID) {
                                Intent intent = new Intent(getContext(), BookActivity.class);
                                intent.putExtra("BookID", bookID);
                                getContext().startActivity(intent);
                            }
                        });
                        rankingCategoryBookList.addView(bookSearchRankingThumbnail);
                    }
                }

            }
        });


    }

    /**
     * Resets each TextView label to the unselected color, then marks the given one, so exactly
     * that label ends up highlighted.
     */
    private void toggleState(TextView textView) {
        int len = rankingCategoryBookLeft.getChildCount();
        for (int i=0; i<len; i++) {
            View view = rankingCategoryBookLeft.getChildAt(i);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(getResources().getColor(R.color.book_shelf_read_process));
            }
        }
        textView.setTextColor(getResources().getColor(R.color.group_panel_title));
    }
}
