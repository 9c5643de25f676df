/*
 * Shows one ranking list, chosen by a HotRankingType, as rows of two RankingThumbnails each. The
 * type arrives through the constructor and is also saved in the arguments Bundle, so onCreate can
 * restore it when the fragment is recreated through the empty constructor. onCreateView inflates
 * the layout and calls loadData, which picks one of four endpoints. Each endpoint is asked for
 * suggestPageSize entries with categoryId 0, and the parsed Gaorenqi list goes to initView.
 */
package com.example.xiaoshuo.ui.home.hot;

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

public class HotRankingFragment extends Fragment {
    private HotRankingType hotRankingType;
    private String leftTitle;
    private String rightTitle;
    private int suggestPageIndex = 0;
    private int suggestPageSize = 8;

    private View root;
    private LinearLayout rankingPanel;


    /**
     * The system uses this constructor when it recreates the fragment. In that case the type comes
     * only from the arguments and both titles stay null.
     */
    public HotRankingFragment() {
    }



    public HotRankingFragment(String leftTitle, String rightTitle, HotRankingType hotRankingType) {
        this.leftTitle = leftTitle;
        this.rightTitle = rightTitle;
        this.hotRankingType = hotRankingType;
        // Enums are Serializable, so the type can be stored in the arguments and survive fragment
        // recreation.
        Bundle args = new Bundle();
        args.putSerializable("hotRankingType", hotRankingType);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView calls loadData. The switch there needs a non-null type, because
        // switching on a null enum throws NullPointerException.
        if (getArguments() != null) {
            hotRankingType = (HotRankingType) getArguments().getSerializable("hotRankingType");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_hot_ranking, container, false);

        rankingPanel = root.findViewById(R.id.ranking_panel);


        // Every onCreateView sends a new request. A view rebuilt by the pager therefore reloads
        // into a fresh, empty panel.
        loadData();

        return root;
    }

    private void loadData() {
        // A type outside these four cases loads nothing and leaves the panel empty.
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
                break;
            default:
                break;
        }
    }

    /**
     * 获取推荐榜
     */
    private void initSuggestionData() {

        // With suggestPageSize 8 the URL ends in "categoryId=0&limit=8". The other three rankings
        // build the same query against their own endpoint.
        ApiPath.get(ApiPath.rankingTuijian + "categoryId=" + 0 + "&limit=" + suggestPageSize, new ApiPath.GetCallback() {
            @Override
            public void onCallback(String json) {
                // An empty reply is dropped silently and the panel stays blank.
                if (!Tools.isEmpty(json)) {
                    List<Gaorenqi> suggestBooks = Tools.jsonToList(json, Gaorenqi.class);

                    initView(suggestBooks);
                }
            }
        });
    }

    /**
     * 获取热度榜
     */
    private void initHotData() {
        ApiPath.get(ApiPath.rankingRedu + "categoryId=" + 0 + "&limit=" + suggestPageSize, new ApiPath.GetCallback() {
            @Override
            public void onCallback(String json) {
                if (!Tools.isEmpty(json)) {
                    List<Gaorenqi> gaorenqiList = Tools.jsonToList(json, Gaorenqi.class);

                    initView(gaorenqiList);
                }
            }
        });
    }


    /**
     * 获取飙升榜
     */
    private void initSpeedData() {
        ApiPath.get(ApiPath.rankingBiaoSheng + "categoryId=" + 0 + "&limit=" + suggestPageSize, new ApiPath.GetCallback() {
            @Override
            public void onCallback(String json) {
                if (!Tools.isEmpty(json)) {
                    List<Gaorenqi> gaorenqiList = Tools.jsonToList(json, Gaorenqi.class);

                    initView(gaorenqiList);
                }
            }
        });
    }

    /**
     * 获取完结榜
     */
    private void initCompleteData() {
        ApiPath.get(ApiPath.rankingWanjie + "categoryId=" + 0 + "&limit=" + suggestPageSize, new ApiPath.GetCallback() {
            @Override
            public void onCallback(String json) {
                if (!Tools.isEmpty(json)) {
                    List<Gaorenqi> gaorenqiList = Tools.jsonToList(json, Gaorenqi.class);

                    initView(gaorenqiList);
                }
            }
        });
    }

    /**
     * 加载数据
     */
    private void initView(List<Gaorenqi> bookList) {
        // The reply arrives asynchronously, so this guard stops drawing when the panel was not
        // found. root is always set in onCreateView before loadData runs.
        if (rankingPanel == null || root.getContext() == null) return;



        // One row params object and one item params object are shared by every row and thumbnail
        // built below. Rows get a raw 36-pixel top margin.
        LinearLayout.LayoutParams rankingRowLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        rankingRowLayoutParams.setMargins(0, 36, 0, 0);

        LinearLayout.LayoutParams rankingItemLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Entries are consumed two at a time. With 5 entries, i takes 0, 2 and 4, which gives rows
        // (1,2), (3,4) and a final row holding 5 alone.
        for (int i = 0; i < bookList.size(); i += 2) {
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
            // The count is turned into text by string concatenation, so a count of 1234 shows as
            // "1234".
            rankingThumbnail1.setPopularity( bookList.get(i).getCount() + "" );
            // Rank numbers come from list position, so the server's order is the displayed order:
            // the entry at index i shows as rank i + 1.
            rankingThumbnail1.setRenqiNumber(i + 1);

            rankingThumbnail1.setClickCallback(new BookThumbnailClickCallback() {
                @Override
                public void onClick(String BookID) {
                    System.out.println("点击...");
                    Intent intent = new Intent(getActivity(), BookActivity.class);
                    intent.putExtra("BookID", BookID);
                    startActivity(intent);
                }
            });

            // This blank TextView has weight 1, so it takes the leftover row width between the two
            // thumbnails and pushes the second one to the right edge. 55 is its base width in
            // pixels.
            LinearLayout.LayoutParams textViewWeightLayoutParams = new LinearLayout.LayoutParams(55, ViewGroup.LayoutParams.WRAP_CONTENT);
            textViewWeightLayoutParams.weight = 1;

            TextView textViewWeight = new TextView(root.getContext(), null);
            textViewWeight.setLayoutParams(textViewWeightLayoutParams);

            rankingRow.addView(rankingThumbnail1);
            rankingRow.addView(textViewWeight);

            // For an odd-length list, the last row gets only the left thumbnail and the spacer.
            if (i + 1 < bookList.size()) {
                Book book2 = bookList.get(i + 1).getBookInfo();
                RankingThumbnail rankingThumbnail2 = new RankingThumbnail(root.getContext());
                rankingThumbnail2.setBookTitle(book2.getTitle());
                rankingThumbnail2.setBook(book2);
                rankingThumbnail2.setBookID(book2.getId());
                rankingThumbnail2.setBookThumbnail(book2.getAvatar());
                rankingThumbnail2.setLayoutParams(rankingItemLayoutParams);
                rankingThumbnail2.setPopularity( bookList.get(i + 1).getCount() + "" );
                rankingThumbnail2.setRenqiNumber(i + 2);
                rankingThumbnail2.setClickCallback(new BookThumbnailClickCallback() {
                    @Override
                    public void onClick(String BookID) {
                        System.out.println("点击...");
                        Intent intent = new Intent(getActivity(), BookActivity.class);
                        intent.putExtra("BookID", BookID);
                        startActivity(intent);
                    }
                });
                rankingRow.addView(rankingThumbnail2);
            }
            // Rows are only appended and the panel is never cleared here, so each load adds its
            // rows after any already shown.
            rankingPanel.addView(rankingRow);
        }
    }
}
