/*
 * Shows a ranked list of up to five books for one category and opens a book's page when its row is
 * tapped. The category id arrives through the constructor and is read back from the arguments in
 * onCreate. onCreateView binds the four ranking labels and starts a Redu load, whose callback
 * builds one numbered thumbnail per returned entry. Every label click recolors the labels through
 * toggleState, but only Redu reloads the list.
 */
package com.example.xiaoshuo.ui.book.ranking.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.xiaoshuo.R;
import com.example.xiaoshuo.entity.Gaorenqi;
import com.example.xiaoshuo.ui.book.BookActivity;
import com.example.xiaoshuo.ui.components.BookSearchRankingThumbnail;
import com.example.xiaoshuo.ui.components.BookThumbnailClickCallback;
import com.example.xiaoshuo.util.ApiPath;
import com.example.xiaoshuo.util.Tools;

import java.util.List;

public class RankingCategoryBookFragment extends Fragment {

    /**
     * Column holding the four ranking labels; toggleState walks its TextView children.
     */
    private LinearLayout rankingCategoryBookLeft;
    private TextView rankingCategoryBookTuijian;
    private TextView rankingCategoryBookRedu;
    private TextView rankingCategoryBookBiaosheng;
    private TextView rankingCategoryBookWanjie;
    /**
     * Target of each load: cleared when a load starts and filled by that load's callback.
     */
    private LinearLayout rankingCategoryBookList;

    private String categoryId;
    // Numbers each load, so only the latest one's answer fills the list.
    private int loads;

    /**
     * Used when the system recreates the fragment; categoryId then comes from the arguments in
     * onCreate.
     */
    public RankingCategoryBookFragment() {

    }
    /**
     * categoryId is kept in the arguments, so a fragment the system rebuilds through the no-arg
     * constructor gets it back.
     */
    public RankingCategoryBookFragment(String categoryId) {
        this.categoryId = categoryId;
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, categoryId keeps whatever the constructor set, or stays null for a
        // bare no-arg instance.
        if (getArguments() != null) {
            categoryId = getArguments().getString("categoryId");
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.fragment_ranking_category_book, container, false);
        rankingCategoryBookLeft = root.findViewById(R.id.ranking_category_book_left);
        rankingCategoryBookTuijian = root.findViewById(R.id.ranking_category_book_tuijian);
        rankingCategoryBookRedu = root.findViewById(R.id.ranking_category_book_redu);
        rankingCategoryBookBiaosheng = root.findViewById(R.id.ranking_category_book_biaosheng);
        rankingCategoryBookWanjie = root.findViewById(R.id.ranking_category_book_wanjie);
        rankingCategoryBookList = root.findViewById(R.id.ranking_category_book_list);

        rankingCategoryBookTuijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tuijian, Biaosheng and Wanjie only move the highlight; the list keeps whatever
                // was last loaded.
                toggleState(rankingCategoryBookTuijian);
            }
        });
        rankingCategoryBookRedu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleState(rankingCategoryBookRedu);
                // Redu is the only label here that refetches, and it uses the same path as the
                // first load.
                initGaorenqi();
            }
        });
        rankingCategoryBookBiaosheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleState(rankingCategoryBookBiaosheng);

            }
        });
        rankingCategoryBookWanjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleState(rankingCategoryBookWanjie);
            }
        });

        // The first load runs as soon as the view exists, before any label has been marked by
        // toggleState.
        initGaorenqi();
        return root;
    }

    private void initGaorenqi() {
        // Clearing first makes the old rows vanish at once, even if this request's answer is later
        // dropped or empty.
        rankingCategoryBookList.removeAllViews();
        // Example: two quick Redu clicks make loads 2; the first answer carries load 1 and is
        // ignored, so rows from both requests never mix.
        final int load = ++loads;

        // The path is joined straight to the query text, so limit=5 asks for at most five entries;
        // a null categoryId becomes the text null in the query.
        ApiPath.get(ApiPath.rankingRedu + "categoryId=" + categoryId + "&limit=5", new ApiPath.GetCallback() {
            @Override
            public void onCallback(String response) {
                // Returns when the fragment has no activity, since the thumbnails and the book
                // intent both need it, or when a newer load has started.
                if (rankingCategoryBookList == null || null==getActivity() || load != loads) {
                    return;
                }
                // An empty response leaves the list empty, as it was already cleared above.
                if (!Tools.isEmpty(response)) {
                    List<Gaorenqi> gaorenqiList = Tools.jsonToList(response, Gaorenqi.class);
                    // Ranks count from 1 in response order, so the third entry shows 3.
                    int i=1;
                    for (Gaorenqi gao: gaorenqiList) {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // 40 px gap above each row.
                        layoutParams.setMargins(0, 40, 0, 0);
                        BookSearchRankingThumbnail bookSearchRankingThumbnail = new BookSearchRankingThumbnail(getActivity());
                        bookSearchRankingThumbnail.setLayoutParams(layoutParams);
                        bookSearchRankingThumbnail.setGaorenqi(gao);
                        bookSearchRankingThumbnail.setRenqiNumber(i++);
                        bookSearchRankingThumbnail.setClickCallback(new BookThumbnailClickCallback() {
                            @Override
                            public void onClick(String bookID) {
                                // The tapped book's id goes to BookActivity under the BookID
                                // extra.
                                Intent intent = new Intent(getActivity(), BookActivity.class);
                                intent.putExtra("BookID", bookID);
                                getActivity().startActivity(intent);

                            }
                        });
                        rankingCategoryBookList.addView(bookSearchRankingThumbnail);
                    }
                }

            }
        });


    }

    /**
     * Paints every TextView child of the label column in the unselected color, then the given
     * label in the selected color; children that are not TextViews are left alone.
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
