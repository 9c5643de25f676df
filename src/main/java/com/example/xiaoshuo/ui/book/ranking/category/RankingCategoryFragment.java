/*
 * Loads the categories for either the boy or the girl list and shows them as a row of tappable
 * pills that drive the RankingCategoryBottom view below. onCreateView starts the request. Its
 * callback builds the pills with the first one selected and passes the first category id to the
 * bottom view, which then loads its lists. Tapping a pill moves the selection through toggleState
 * and hands that pill's id to the bottom view.
 */
package com.example.xiaoshuo.ui.book.ranking.category;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.xiaoshuo.R;
import com.example.xiaoshuo.entity.Category;
import com.example.xiaoshuo.util.ApiPath;
import com.example.xiaoshuo.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class RankingCategoryFragment extends Fragment {

    private LinearLayout rankingCategoryTitles;
    private RankingCategoryBottom rankingCategoryBottom;
    /**
     * Replaced by the parsed response; it starts empty, so initCategoryTitle has nothing to add
     * before the answer arrives.
     */
    private List<Category> categoryList = new ArrayList<>();
    private boolean isBoy;

    /**
     * Used when the system recreates the fragment; isBoy is then read back in onCreate.
     */
    public RankingCategoryFragment() {

    }

    /**
     * isBoy picks the category endpoint. It is kept in the arguments, so a fragment the system
     * rebuilds through the no-arg constructor gets it back.
     */
    public RankingCategoryFragment(boolean isBoy) {
        this.isBoy = isBoy;
        Bundle args = new Bundle();
        args.putBoolean("isBoy", isBoy);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments mean false, so a bare instance requests the girl list.
        isBoy = getArguments() != null && getArguments().getBoolean("isBoy");
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.fragment_ranking_category, container, false);
        rankingCategoryTitles = root.findViewById(R.id.ranking_category_titles);
        rankingCategoryBottom = root.findViewById(R.id.ranking_category_bottom);
        // The query parentId=0 is appended to the chosen path with no separator added.
        ApiPath.get((isBoy ? ApiPath.boyCategoryList : ApiPath.girlCategoryList) + "parentId=0", new ApiPath.GetCallback() {
            @Override
            public void onCallback(String response) {
                // Skips the answer when the bottom view was never bound.
                if (rankingCategoryBottom == null) {
                    return;
                }
                if (!Tools.isEmpty(response)) {
                    categoryList = Tools.jsonToList(response, Category.class);
                    initCategoryTitle();
                    // An empty list builds no pills and leaves the bottom view unloaded.
                    if (!categoryList.isEmpty()) {
                        // The first category is preselected both here and in initCategoryTitle, so
                        // the highlighted pill and the loaded list agree.
                        rankingCategoryBottom.setCategoryId(categoryList.get(0).getId());
                    }
                }
            }
        });

        return root;
    }

    private void initCategoryTitle() {
        // Without a context no TextView can be built, so a detached fragment adds no pills.
        if (rankingCategoryTitles == null || null == getContext()) {
            return;
        }

        rankingCategoryTitles.removeAllViews();

        int i=0;
        for (Category category: categoryList) {
            // i++ == 0 is true only for the first category, which gives it the selected style.
            rankingCategoryTitles.addView(getTextView(category.getName(), category.getId(), i++ == 0));
        }
    }

    private TextView getTextView(String title, String categoryId, boolean selected) {
        // Each pill is 58 px high with a 20 px gap to the next; its width follows the text.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 58);

        layoutParams.setMargins(0, 0, 20, 0);

        TextView textView = new TextView(getContext());
        textView.setLayoutParams(layoutParams);
        textView.setText(title);
        // 13 sp, since setTextSize(float) uses sp.
        textView.setTextSize(13);
        textView.setPadding(30, 0, 30, 0);
        textView.setGravity(Gravity.CENTER);
        if (selected) {
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setBackground(getResources().getDrawable(R.drawable.ranking_category_selected_bg));
        } else {
            textView.setTextColor(getResources().getColor(R.color.tab_nav_text_color));
            textView.setBackground(getResources().getDrawable(R.drawable.ranking_category_unselected_bg));
        }
        textView.setGravity(Gravity.CENTER);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleState(textView);
                // The bottom view reloads its Tuijian list for this category and highlights that
                // label.
                rankingCategoryBottom.setCategoryId(categoryId);
            }
        });
        return textView;
    }

    /**
     * Gives every TextView pill the unselected color and background, then gives the tapped one the
     * selected pair.
     */
    private void toggleState(TextView textView) {
        int len = rankingCategoryTitles.getChildCount();
        for (int i=0; i<len; i++) {
            if (rankingCategoryTitles.getChildAt(i) instanceof TextView) {
                TextView tv = (TextView)rankingCategoryTitles.getChildAt(i);
                tv.setTextColor(getResources().getColor(R.color.tab_nav_text_color));
                tv.setBackground(getResources().getDrawable(R.drawable.ranking_category_unselected_bg));
            }
        }
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setBackground(getResources().getDrawable(R.drawable.ranking_category_selected_bg));
    }
}
