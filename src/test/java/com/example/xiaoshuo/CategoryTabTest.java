/*
 * Tests the category tab, which is reached from the home tab's all-categories link. Its row of
 * top-level titles swaps the category grid, and tapping a category starts ListActivity with that
 * category's id. The second test builds FenLeiActivity, recreates it, and checks that its second
 * pager page still holds its own titles. Text colour serves as the sign of which title is
 * selected.
 */
package com.example.xiaoshuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xiaoshuo.ui.book.fenlei.FenLeiActivity;
import com.example.xiaoshuo.ui.book.list.ListActivity;
import com.example.xiaoshuo.ui.components.CategoryItem;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

public class CategoryTabTest extends AppTestBase {

    @Test
    public void allCategoriesLinkOpensTheTabWhoseTitlesReloadTheGridAndWhoseCategoriesOpenTheList() {
        MainActivity activity = launch();
        activity.findViewById(R.id.hot_fragment_all_category).performClick();
        waitFor("categories tab", () -> activity.findViewById(R.id.category_fragment_titles) != null);
        BottomNavigationView navView = activity.findViewById(R.id.nav_view);
        // The link must also select the matching bottom navigation item, not only swap the
        // fragment.
        assertEquals(R.id.navigation_notifications, navView.getSelectedItemId());
        // The main screen tags each tab's fragment with the string form of its menu item id.
        View tab = activity.getSupportFragmentManager()
                .findFragmentByTag(String.valueOf(R.id.navigation_notifications)).getView();

        // The boy page: the top-level titles, the first selected, and the first one's categories.
        waitFor("titles and grid", () -> texts(tab).containsAll(Arrays.asList(
                "玄幻", "都市", "科幻", "东方玄幻", "异世大陆")));
        // All titles share one LinearLayout, so a child count of three means exactly three
        // top-level titles on this page.
        LinearLayout titles = (LinearLayout) findText(tab, "玄幻").getParent();
        assertEquals(3, titles.getChildCount());
        // The first title's colour is the selected colour, and every unselected title must differ
        // from it.
        int selected = findText(tab, "玄幻").getCurrentTextColor();
        // 都市生活 is one of 都市's categories, so it must not show before that title is picked.
        assertNull(findText(tab, "都市生活"));

        TextView city = findText(tab, "都市");
        assertNotEquals(selected, city.getCurrentTextColor());
        city.performClick();
        // The grid is replaced, not appended to: 异世大陆 from the first title's grid must disappear.
        waitFor("都市's categories", () -> findText(tab, "都市生活") != null && findText(tab, "异世大陆") == null);
        assertEquals(selected, city.getCurrentTextColor());
        assertNotEquals(selected, findText(tab, "玄幻").getCurrentTextColor());

        View item = findText(tab, "职场商战");
        // The click is handled by the CategoryItem, so the walk climbs from the label to it.
        while (!(item instanceof CategoryItem)) {
            item = (View) item.getParent();
        }
        item.performClick();
        // Robolectric records the started Intent instead of opening the screen. "22" is the
        // server's id for 职场商战.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("22", intent.getStringExtra("categoryId"));
    }

    @Test
    public void theGirlPageKeepsItsTitlesWhenTheScreenIsRebuilt() {
        launch();
        // setup drives create, start and resume. recreate then destroys and rebuilds the activity
        // as a configuration change would.
        ActivityController<FenLeiActivity> controller = Robolectric.buildActivity(FenLeiActivity.class).setup();
        controller.recreate();
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so
        // position 1 is the second page.
        View girlPage = controller.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.fenlei_activity_vp + ":1").getView();
        waitFor("girl titles", () -> findText(girlPage, "古代言情") != null);
        // Finding 玄幻 here would mean the rebuilt second page was filled with the first page's
        // titles.
        assertNull(findText(girlPage, "玄幻"));
    }
}
