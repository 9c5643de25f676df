/*
 * Shows one ranking list as rows of up to two RankingThumbnail views. The HotRankingType given to
 * the constructor is also stored in the arguments bundle. onCreate reads it back, so the type
 * survives when the fragment is rebuilt through the empty constructor. onCreateView inflates the
 * layout, finds the panel and calls loadData. loadData picks one of four endpoints, and each
 * response is parsed into Gaorenqi entries that initView lays out in pairs. Tapping a thumbnail
 * opens BookActivity with that book's id.
 */
package com.example.xiaoshuo.ui.home.girl;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class GirlRankingFragment extends Fragment {

    private String leftTitle;
    private String rightTitle;
    private View root;
    private LinearLayout rankingGirlPanel;
    /**
     * Chooses which ranking endpoint loadData calls. It is set by the constructor and restored
     * from the "hotRankingType" argument in onCreate.
     */
    private HotRankingType hotRankingType;
    // 推荐排行
    private int suggestPageIndex = 0;
    /**
     * Limit for the suggestion ranking request. The other three rankings use literal limits of 5
     * or 8.
     */
    private int suggestPageSize = 8;

    public GirlRankingFragment() {}

    public GirlRankingFragment(String leftTitle,String rightTitle,HotRankingType type) {
        this.leftTitle = leftTitle;
        this.rightTitle = rightTitle;
        this.hotRankingType = type;
        // Saving the type in the arguments lets the framework re-create this fragment through the
        // empty constructor and still know which ranking to load.
        Bundle args = new Bundle();
        args.putSerializable("hotRankingType", type);
        setArguments(args);
    }

    public static GirlRankingFragment newInstance(String param1, String param2) {
        GirlRankingFragment fragment = new GirlRankingFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After re-creation the arguments are the only source of the type, so this overwrites
        // whatever the constructor set.
        if (getArguments() != null) {
            hotRankingType = (HotRankingType) getArguments().getSerializable("hotRankingType");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_girl_ranking, container, false);
        rankingGirlPanel = root.findViewById(R.id.ranking_girl_panel);
        loadData();
        return root;
    }

    private void loadData() {
        // hotRankingType must be set, by the constructor or the arguments, before this runs. A
        // switch on a null enum throws.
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

    // 推荐排行
    private void initSuggestionData() {
        // With suggestPageSize at 8, the request is rankingTuijian + "categoryId=0&limit=8".
        ApiPath.get(ApiPath.rankingTuijian + "categoryId=0&limit=" + suggestPageSize, new ApiPath.GetCallback() {
            @Override
            public void onCallback(String result) {
                if (!Tools.isEmpty(result)) {
                    List<Gaorenqi> suggestBooks = Tools.jsonToList(result, Gaorenqi.class);
                    initView(suggestBooks);
                }
            }
        });
    }

    // 热度排行
    private void initHotData() {
        // Asks for 5 entries, which initView lays out as three rows: two full pairs and a last row
        // with one thumbnail.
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

    // 飙升榜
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

    // 完结榜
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
        // Returns if the layout has no ranking_girl_panel. root is already set, because
        // onCreateView assigns it before loadData.
        if (rankingGirlPanel == null || root.getContext() == null) {
            return;
        }
        // These two params objects are shared by every row and every thumbnail built in this call.
        LinearLayout.LayoutParams rankingRowLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rankingRowLayoutParams.setMargins(0, 36, 0, 0);
        LinearLayout.LayoutParams rankingItemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Steps by two, so each pass builds one row with entry i on the left and entry i+1 on the
        // right. For 5 entries, i takes 0, 2 and 4, giving rows (1,2), (3,4) and (5).
        for (int i =0;i<bookList.size();i=i+2) {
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
            // The rank shown is the 1-based list position, so i = 0 shows 1.
            rankingThumbnail1.setRenqiNumber(i + 1);
            // 推荐排行点击事件监听
            rankingThumbnail1.setClickCallback(new BookThumbnailClickCallback() {
                @Override
                public void onClick(String bookID) {
                    System.out.println("点击...");
                    Intent intent = new Intent(getActivity(),
                            BookActivity.class);
                    intent.putExtra("BookID",bookID);
                    startActivity(intent);
                }
            });

            // A filler with base width 55 px and weight 1 takes the row's spare space, pushing the
            // second thumbnail towards the right edge.
            LinearLayout.LayoutParams textViewWeightLayoutParams = new LinearLayout.LayoutParams(55, LinearLayout.LayoutParams.WRAP_CONTENT);
            textViewWeightLayoutParams.weight = 1;
            TextView textViewWeight = new TextView(root.getContext(),null);
            textViewWeight.setLayoutParams(textViewWeightLayoutParams);
            rankingRow.addView(rankingThumbnail1);
            rankingRow.addView(textViewWeight);

            // 判断当前列表还有没有数据
            if (i + 1 < bookList.size()) {
                Book book2 = bookList.get(i + 1).getBookInfo();
                RankingThumbnail rankingThumbnail2 = new RankingThumbnail(root.getContext());
                rankingThumbnail2.setBookTitle(book2.getTitle());
                rankingThumbnail2.setBook(book2);
                rankingThumbnail2.setBookID(book2.getId());
                rankingThumbnail2.setBookThumbnail(book2.getAvatar());
                rankingThumbnail2.setLayoutParams(rankingItemLayoutParams);
                // i + 2 is the 1-based rank of the right-hand entry. For i = 2 this shows 4.
                rankingThumbnail2.setRenqiNumber(i + 2);
                // 推荐排行点击事件监听
                rankingThumbnail2.setClickCallback(new BookThumbnailClickCallback() {
                    @Override
                    public void onClick(String bookID) {
                        System.out.println("点击...");
                        Intent intent = new Intent(getActivity(),
                                BookActivity.class);
                        intent.putExtra("BookID",bookID);
                        startActivity(intent);
                    }
                });
                rankingRow.addView(rankingThumbnail2);
            }

            rankingGirlPanel.addView(rankingRow);
        }


    }
}
