/*
 * Drives a category screen for either the boy or the girl catalogue. It shows a strip of top-level
 * category titles and a two-column grid of the categories under the selected title. Construction
 * loads the titles with parentId=0. When they arrive, the strip is built with the first title
 * highlighted, and the grid for that first title is requested. Clicking a title moves the
 * highlight to it and requests its grid. Both requests write the same categoryList field, so after
 * a grid loads, the list holds grid entries rather than titles.
 */
package com.example.xiaoshuo.ui.notifications.category;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.example.xiaoshuo.R;
import com.example.xiaoshuo.entity.Category;
import com.example.xiaoshuo.ui.book.list.ListActivity;
import com.example.xiaoshuo.ui.components.BookThumbnailClickCallback;
import com.example.xiaoshuo.ui.components.CategoryItem;
import com.example.xiaoshuo.util.ApiPath;
import com.example.xiaoshuo.util.BookReaderManager;
import com.example.xiaoshuo.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class CategoryViewModel extends ViewModel {
    private CategoryFragment fragment ;
    /**
     * Selects the boy or girl endpoints for both requests; set once in the constructor.
     */
    private boolean isBoy = true ;
    /**
     * Shared by both requests: it holds the titles after initTitles' response, then the grid
     * entries after each getData response.
     */
    private List<Category> categoryList = new ArrayList<>() ;

    public CategoryViewModel(CategoryFragment fragment, boolean isBoy) {
        this.fragment = fragment ;
        this.isBoy = isBoy ;
        initTitles();
    }

    private void initTitles(){
        // 侧边栏分类信息
        StringBuilder url = new StringBuilder();
        // The query text is appended straight after the endpoint constant, with no separator added
        // here.
        url.append((isBoy ? ApiPath.boyCategoryList : ApiPath.girlCategoryList) );
        url.append("parentId=0");
        ApiPath.get(url.toString(), new ApiPath.GetCallback(){
            @Override
            public void onCallback(String responseText) {
                if(!Tools.isEmpty(responseText)){
                    categoryList = Tools.jsonToList(responseText, Category.class) ;
                    // The strip is built from the titles before getData is called, because
                    // getData's response later overwrites categoryList.
                    initCategoryTitle() ;

                    if(categoryList != null && categoryList.size() > 0){
                        // Loads the grid for the first title automatically, matching the highlight
                        // given to index 0 in the strip.
                        getData(categoryList.get(0).getId());
                    }
                }
            }
        });
    }

    private void initCategoryTitle(){
        // getContext() returns null once the fragment is detached, so a late response then leaves
        // the views alone.
        if(fragment != null && fragment.getContext() != null) {
            fragment.categoryFragmentTitles.removeAllViews();
            int i = 0 ;
            for(Category category : categoryList){
                // Only the first title (i == 0) starts out selected.
                fragment.categoryFragmentTitles.addView(getTextView(category.getName(), category.getId(), (i == 0))) ;
                i++ ;
            }
        }
    }

    private void getData(String categoryId){
        StringBuilder url = new StringBuilder();
        url.append((isBoy ? ApiPath.categoryBoy : ApiPath.categoryGirl) );
        url.append("categoryId=").append(categoryId) ;
        ApiPath.get(url.toString(), new ApiPath.GetCallback(){
            @Override
            public void onCallback(String responseText) {
                if(!Tools.isEmpty(responseText)){
                    CategoryViewModel.this.categoryList = Tools.jsonToList(responseText, Category.class) ;
                    initData() ;
                }
            }
        });
    }

    private void initData(){
        if(fragment != null && fragment.getContext() != null){
            fragment.categoryFragmentPanel.removeAllViews() ;

            LinearLayout.LayoutParams categoryRowLayoutParams = null ;
            LinearLayout categoryRow = null ;
            CategoryItem categoryItem = null ;
            // Float division makes an odd count round up to a whole row. For 5 entries the result
            // is 2.5, the loop runs i = 0, 1, 2, and it builds three rows, the last holding one
            // item. An empty list gives 0 and builds no rows.
            float rowCount = (float)categoryList.size() / 2 ;
            int itemCount = 2 ;

            for(int i = 0, categoryIndex = 0; i < rowCount; i++){
                categoryRowLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                categoryRowLayoutParams.setMargins(0, 30, 0, 0);
                categoryRow = new LinearLayout(fragment.getContext(), null);
                categoryRow.setLayoutParams(categoryRowLayoutParams);
                categoryRow.setOrientation(LinearLayout.HORIZONTAL);

                for(int j = 0; j < itemCount; j++){
                    Category entityItem = categoryList.get(categoryIndex) ;
                    categoryItem = new CategoryItem(fragment.getContext()) ;
                    categoryItem.setCategory(entityItem) ;
                    categoryItem.setClickCallback(new BookThumbnailClickCallback() {
                        @Override
                        public void onClick(String categoryId) {
                            BookReaderManager.resetRecord(); // 重置记录
                            Intent intent = new Intent(fragment.getActivity(), ListActivity.class);
                            intent.putExtra("categoryId", categoryId);
                            fragment.startActivity(intent);
                        }
                    });
                    categoryRow.addView(categoryItem) ;

                    // Adds a weighted 55-pixel spacer after the first item of each row, which
                    // pushes the pair apart; a lone item in the last row still gets this spacer.
                    if(j != (itemCount - 1)){
                        LinearLayout.LayoutParams textViewWeightLayoutParams = new LinearLayout.LayoutParams(55, ViewGroup.LayoutParams.WRAP_CONTENT) ;
                        textViewWeightLayoutParams.weight = 1 ;
                        TextView textViewWeight = new TextView(fragment.getContext(), null);
                        textViewWeight.setLayoutParams(textViewWeightLayoutParams);
                        categoryRow.addView(textViewWeight);
                    }
                    categoryIndex++ ;
                    // Stops once every entry is placed, which ends an odd trailing row after one
                    // item; the outer loop condition then fails as well.
                    if(categoryIndex > categoryList.size() || categoryIndex == categoryList.size()){
                        break ;
                    }
                }
                fragment.categoryFragmentPanel.addView(categoryRow);
            }
        }
    }

    /**
     * Builds one title chip that is 58 pixels tall with a 20-pixel right margin; its click handler
     * captures this title's categoryId.
     */
    private TextView getTextView(String text, String categoryId, boolean isSelected){
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, 58) ;
        params.setMargins(0, 0, 20, 0) ;
        TextView tv = new TextView(fragment.getContext()) ;
        tv.setLayoutParams(params);
        tv.setText(text);
        tv.setTextSize(13);
        tv.setPadding(30, 0, 30, 0);
        tv.setGravity(Gravity.CENTER);
        if(isSelected){
            tv.setTextColor(fragment.getResources().getColor(R.color.white));
            tv.setBackground(fragment.getResources().getDrawable(R.drawable.ranking_category_selected_bg));
        }else{
            tv.setTextColor(fragment.getResources().getColor(R.color.tab_nav_text_color));
            tv.setBackground(fragment.getResources().getDrawable(R.drawable.ranking_category_unselected_bg));
        }
        tv.setGravity(Gravity.CENTER);

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The highlight moves at once, and the old grid stays on screen until the new
                // response arrives.
                toggleState(tv);
                getData(categoryId);
            }
        });

        return tv;
    }

    private void toggleState(TextView tv){
        // Resets every TextView child to the unselected look and then highlights the tapped one,
        // so exactly one title appears selected.
        int childCount = fragment.categoryFragmentTitles.getChildCount();
        for(int i = 0; i < childCount; i++){
            if( fragment.categoryFragmentTitles.getChildAt(i) instanceof TextView){
                TextView tv2 = (TextView)fragment.categoryFragmentTitles.getChildAt(i) ;
                tv2.setTextColor(fragment.getResources().getColor(R.color.tab_nav_text_color));
                tv2.setBackground(fragment.getResources().getDrawable(R.drawable.ranking_category_unselected_bg));
            }
        }
        tv.setTextColor(fragment.getResources().getColor(R.color.white));
        tv.setBackground(fragment.getResources().getDrawable(R.drawable.ranking_category_selected_bg));
    }
}
