/*
 * Opens RankingActivity from the hot tab's all-rankings entry and checks the boy page's category
 * rankings. It covers the first category's list under each of the four labels, a row opening
 * BookActivity with the book's id, and a category change resetting the chosen label. It also
 * checks that the page and a category list keep their content across recreate(). Pages are found
 * by the "android:switcher:<pager id>:<position>" fragment tag, and rows are compared as sets of
 * titles.
 */
package com.example.xiaoshuo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.xiaoshuo.ui.book.BookActivity;
import com.example.xiaoshuo.ui.book.ranking.RankingActivity;
import com.example.xiaoshuo.ui.book.ranking.category.RankingCategoryBookFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** All rankings, opened from the hot tab. */
public class RankingTest extends AppTestBase {

    /** The titles in the boy page's ranked list. */
    private static List<String> titles(ViewGroup list) {
        // Reads the title view of each attached row, so only rows currently laid out in the list
        // count.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.book_search_ranking_title)).getText().toString());
        }
        return out;
    }

    /** Taps a ranking's label and waits for its list to hold exactly these books, in any order. */
    private static void show(View bottom, int label, List<String> expected, ViewGroup list) {
        bottom.findViewById(label).performClick();
        // Checking the size and containsAll together compares rows as a set. With expected [A, B],
        // rows [B, A] pass, while [A] or [A, B, C] do not.
        waitFor(expected.toString(), () -> titles(list).size() == expected.size() && titles(list).containsAll(expected));
    }

    @Test
    public void rankingsShowAChannelsFourListsAndAHotRowOpensItsBook() {
        MainActivity main = launch();
        main.findViewById(R.id.hot_fragment_ranking_all).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Robolectric only records the started intent, so the ranking screen is built here from
        // that same intent.
        RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class, intent).setup().get();

        // The boy page opens on its first category, 玄幻: one ongoing and one finished book.
        View boyPage = ranking.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.ranking_activity_viewPager + ":0").getView();
        // The label row and the list both sit under ranking_category_bottom, so later taps and
        // reads go through this view.
        View bottom = boyPage.findViewById(R.id.ranking_category_bottom);
        ViewGroup list = bottom.findViewById(R.id.ranking_category_book_list);
        List<String> both = List.of("青岚剑录", "铁炉城的学徒");
        // Both books are listed under the first label shown, 推荐.
        waitFor("推荐", () -> titles(list).size() == 2 && titles(list).containsAll(both));
        // 飙升 and 完结 each load their own list, so switching between them changes the rows.
        assertEquals("玄幻", ((TextView) ((ViewGroup) boyPage.findViewById(R.id.ranking_category_titles)).getChildAt(0)).getText());

        // 完结 holds one book and the other labels two, so alternating with 完结 forces each switch to
        // visibly change the rows.
        show(bottom, R.id.ranking_category_book_wanjie, List.of("铁炉城的学徒"), list);
        show(bottom, R.id.ranking_category_book_biaosheng, both, list);
        show(bottom, R.id.ranking_category_book_wanjie, List.of("铁炉城的学徒"), list);
        show(bottom, R.id.ranking_category_book_redu, both, list);

        // The row order is not asserted, so the row is found by its title.
        int row = titles(list).indexOf("青岚剑录");
        list.getChildAt(row).performClick();
        Intent book = shadowOf(ranking).getNextStartedActivity();
        assertEquals(BookActivity.class.getName(), book.getComponent().getClassName());
        // The book id is passed as a String extra under "BookID"; 青岚剑录 must carry "1".
        assertEquals("1", book.getStringExtra("BookID"));

        // Another category title after 完结 loads that category's 推荐, and 推荐 is the marked label.
        show(bottom, R.id.ranking_category_book_wanjie, List.of("铁炉城的学徒"), list);
        ((ViewGroup) boyPage.findViewById(R.id.ranking_category_titles)).getChildAt(1).performClick();
        waitFor("都市 推荐", () -> titles(list).size() == 2 && titles(list).containsAll(List.of("夜班便利店", "逆风创业记")));
        // After the category change, 推荐 has the group_panel_title colour and 完结 is back to
        // book_shelf_read_process. This shows the label state is reset, not just the list.
        assertEquals(ranking.getColor(R.color.group_panel_title),
                ((TextView) bottom.findViewById(R.id.ranking_category_book_tuijian)).getCurrentTextColor());
        assertEquals(ranking.getColor(R.color.book_shelf_read_process),
                ((TextView) bottom.findViewById(R.id.ranking_category_book_wanjie)).getCurrentTextColor());
    }

    @Test
    public void theBoyPageKeepsItsCategoriesWhenTheScreenIsRebuilt() {
        launch();
        ActivityController<RankingActivity> controller = Robolectric.buildActivity(RankingActivity.class).setup();
        // recreate() destroys and rebuilds the activity with its saved state, so the page fragment
        // looked up next is the restored one.
        controller.recreate();
        View boyPage = controller.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.ranking_activity_viewPager + ":0").getView();
        // The first title is read only after at least one title view exists.
        waitFor("boy titles", () -> ((ViewGroup) boyPage.findViewById(R.id.ranking_category_titles)).getChildCount() > 0);
        assertEquals("玄幻", ((TextView) ((ViewGroup) boyPage.findViewById(R.id.ranking_category_titles)).getChildAt(0)).getText());
    }

    @Test
    public void aCategorysHotListKeepsItsCategoryWhenTheScreenIsRebuilt() {
        launch();
        ActivityController<RankingActivity> controller = Robolectric.buildActivity(RankingActivity.class).setup();
        // A category list for id "2" is added straight under the content view with tag "book";
        // commitNow attaches it before the rebuild. The 都市 titles after recreate() show the
        // restored fragment still holds its category.
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new RankingCategoryBookFragment("2"), "book").commitNow();
        controller.recreate();
        ViewGroup list = controller.get().getSupportFragmentManager().findFragmentByTag("book").getView()
                .findViewById(R.id.ranking_category_book_list);
        List<String> city = List.of("夜班便利店", "逆风创业记");
        waitFor("都市 热度", () -> titles(list).size() == 2 && titles(list).containsAll(city));
    }
}
