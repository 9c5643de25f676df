/*
 * Shows one ranking list as rows of two numbered book thumbnails. The ranking type arrives through
 * the constructor and is also stored in the arguments bundle, where onCreate reads it back.
 * onCreateView inflates the layout and calls loadData, which requests the endpoint for that type.
 * Each callback parses a non-empty result into Gaorenqi entries and passes them to initView, which
 * builds the rows inside rankingBoyPanel. Tapping a thumbnail opens BookActivity with that book's
 * id.
 */
package com.example.xiaoshuo.ui.home.boy;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.xiaoshuo.R;
import com.example.xiaoshuo.entity.Book;
import com.example.xiaoshuo.entity.Gaorenqi;
import com.example.xiaoshuo.entity.HotRankingType;
import com.example.xiaoshuo.ui.book.BookActivity;
import com.example.xiaoshuo.ui.components.BookThumbnailClickCallback;
import com.example.xiaoshuo.ui.components.RankingThumbnail;
import com.example.xiaoshuo.util.ApiPath;
import com.example.xiaoshuo.util.Tools;

import java.util.List;

public class BoyRankingFragment extends Fragment {

    private String leftTitle;
    private String rightTitle;
    private HotRankingType hotRankingType;
    private LinearLayout rankingBoyPanel;
    private View root;
    private int suggestPageIndex = 0;
    private int suggestPageSize = 8;

    /**
     * The framework recreates fragments through this empty constructor; the type then comes only
     * from the arguments bundle.
     */
    public BoyRankingFragment() {
    }

    public BoyRankingFragment(String leftTitle, String rightTitle, HotRankingType type) {
        this.leftTitle = leftTitle;
        this.rightTitle = rightTitle;
        this.hotRankingType = type;
        // The type goes into the arguments so it survives when the system recreates the fragment
        // through the empty constructor, which leaves the fields unset.
        Bundle args = new Bundle();
        args.putSerializable("hotRankingType", type);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the field from the arguments, so both construction paths end with the same
        // type.
        if (getArguments() != null) {
            hotRankingType = (HotRankingType) getArguments().getSerializable("hotRankingType");
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The panel is looked up before loadData, since the response callback draws into
        // rankingBoyPanel.
        root = inflater.inflate(R.layout.fragment_boy_ranking, container, false);

        // 排行榜父容器
        rankingBoyPanel = root.findViewById(R.id.ranking_boy_panel);
        // 初始化数据
        loadData();
        return root;
    }

    private void loadData() {
        // Each type has its own endpoint and limit: suggestion 8, hot 5, speed 8, complete 8.
        switch (hotRankingType) {
            case HOT:
                initHotData();
                break;
            case SPEED:
                initSpeedData();
                break;
            case SUGGESTION:
                initSuggestionData();
                break;
            case COMPLETE:
                initCompleteData();
            // Any other type requests nothing, and the panel stays empty.
            default:
                break;
        }
    }

    private void initSuggestionData() {
        // An empty result is ignored and the panel gets no rows; the same parse-and-draw pattern
        // repeats in the three methods below.
        ApiPath.get(ApiPath.rankingTuijian + "categoryId=0&limit=8", new ApiPath.GetCallback() {
            @Override
            public void onCallback(String result) {
                if (!Tools.isEmpty(result)) {
                    List<Gaorenqi> suggestBooks = Tools.jsonToList(result, Gaorenqi.class);
                    initView(suggestBooks);
                }
            }
        });
    }

    private void initHotData() {
        ApiPath.get(ApiPath.rankingRedu + "categoryId=0&limit=5", new ApiPath.GetCallback() {
            @Override
            public void onCallback(String result) {
                if (!Tools.isEmpty(result)) {
                    List<Gaorenqi> gaorenqiList = Tools.jsonToList(result, Gaorenqi.class);
                    initView(gaorenqiList);
                }
            }
        });
    }

    private void initSpeedData() {
        ApiPath.get(ApiPath.rankingBiaoSheng + "categoryId=0&limit=8", new ApiPath.GetCallback() {
            @Override
            public void onCallback(String result) {
                if (!Tools.isEmpty(result)) {
                    List<Gaorenqi> gaorenqiList = Tools.jsonToList(result, Gaorenqi.class);
                    initView(gaorenqiList);
                }
            }
        });
    }

    private void initCompleteData() {
        ApiPath.get(ApiPath.rankingWanjie + "categoryId=0&limit=8", new ApiPath.GetCallback() {
            @Override
            public void onCallback(String result) {
                if (!Tools.isEmpty(result)) {
                    List<Gaorenqi> gaorenqiList = Tools.jsonToList(result, Gaorenqi.class);
                    initView(gaorenqiList);
                }
            }
        });
    }

    private void initView(List<Gaorenqi> bookList) {
        // Returns without drawing if the panel is missing or the root has no context, since every
        // row and thumbnail is built from that context.
        if (rankingBoyPanel == null || root.getContext() == null) {
            return;
        }

        // 一个横排
        LinearLayout.LayoutParams rankingRowLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // Rows span the parent width with 36 pixels above each one; this single params object is
        // shared by every row.
        rankingRowLayoutParams.setMargins(0, 36, 0, 0);

        // ThumbNail布局参数
        LinearLayout.LayoutParams rankingItemLayoutParams =  new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        // 遍历
        for (int i = 0; i < bookList.size(); i += 2) {
            // Only the nested book info is shown; the rank number comes from the position in the
            // list, not from the entry.
            Book book = bookList.get(i).getBookInfo();
            LinearLayout rankingRow = new LinearLayout(root.getContext());
            rankingRow.setLayoutParams(rankingRowLayoutParams);
            rankingRow.setOrientation(LinearLayout.HORIZONTAL);

            RankingThumbnail rankingThumbnail1 = new RankingThumbnail(root.getContext());
            rankingThumbnail1.setBookTitle(book.getTitle());
            rankingThumbnail1.setBook(book);
            rankingThumbnail1.setBookID(book.getId());
            rankingThumbnail1.setBookThumbnail(book.getAvatar());
            rankingThumbnail1.setLayoutParams(rankingItemLayoutParams);
            // Passes the one-based position: i=0 gives 1, i=2 gives 3.
            rankingThumbnail1.setRenqiNumber(i + 1);
            rankingThumbnail1.setClickCallback(new BookThumbnailClickCallback() {
                @Override
                public void onClick(String bookID) {
                    System.out.println("点击...");
                    Intent intent = new Intent(getActivity(), BookActivity.class);
                    intent.putExtra("BookID", bookID);
                    startActivity(intent);
                }
            });
            // An empty TextView with weight 1 takes up the leftover row width and pushes the
            // second thumbnail to the right edge; 55 is its base width in pixels.
            LinearLayout.LayoutParams textViewWeightLayoutParams = new LinearLayout.LayoutParams(55, LinearLayout.LayoutParams.WRAP_CONTENT);
            textViewWeightLayoutParams.weight = 1;
            TextView textViewWeight = new TextView(root.getContext(), null);
            textViewWeight.setLayoutParams(textViewWeightLayoutParams);

            rankingRow.addView(rankingThumbnail1);
            rankingRow.addView(textViewWeight);

            // Adds a second thumbnail only when a partner entry exists, so an odd-length list ends
            // with a row holding one thumbnail and the spacer.
            if (i + 1 < bookList.size()) {
                Book book2 = bookList.get(i + 1).getBookInfo();
                RankingThumbnail rankingThumbnail2 = new RankingThumbnail(root.getContext());
                rankingThumbnail2.setBookTitle(book2.getTitle());
                rankingThumbnail2.setBook(book2);
                rankingThumbnail2.setBookID(book2.getId());
                rankingThumbnail2.setBookThumbnail(book2.getAvatar());
                rankingThumbnail2.setLayoutParams(rankingItemLayoutParams);
                // The partner gets the next rank: i=2 gives 4.
                rankingThumbnail2.setRenqiNumber(i + 2);
                rankingThumbnail2.setClickCallback(new BookThumbnailClickCallback() {
                    @Override
                    public void onClick(String bookID) {
                        System.out.println("点击...");
                        Intent intent = new Intent(getActivity(), BookActivity.class);
                        intent.putExtra("BookID", bookID);
                        startActivity(intent);
                    }
                });
                rankingRow.addView(rankingThumbnail2);
            }

            // Each row is added after its thumbnails, in list order, so ranks read top to bottom.
            rankingBoyPanel.addView(rankingRow);
        }
    }
}
