/*
 * Exercises search under Robolectric. The home search box opens SearchActivity, where a typed
 * keyword or a hot-keyword chip starts ListActivity; the category page also leads to ListActivity
 * for a chosen category. The result list loads a further page when scrolled to its end, and only
 * once even if asked twice. Each navigation step takes the recorded intent and builds the target
 * activity from it. The last three tests measure FlexGridLayout directly with fixed-size cells to
 * check line wrapping, height and GONE children.
 */
package com.example.xiaoshuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.xiaoshuo.ui.book.BookActivity;
import com.example.xiaoshuo.ui.book.fenlei.FenLeiActivity;
import com.example.xiaoshuo.ui.book.list.ListActivity;
import com.example.xiaoshuo.ui.components.CategoryItem;
import com.example.xiaoshuo.ui.components.FlexGridLayout;
import com.example.xiaoshuo.ui.home.search.SearchActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Search, the category pages it opens, and the result list. */
public class SearchTest extends AppTestBase {

    /** Opens the search screen as the home tab's search box does. */
    private static SearchActivity openSearch() {
        MainActivity main = launch();
        main.findViewById(R.id.et_search_key).performClick();
        return follow(main, SearchActivity.class);
    }

    /**
     * Takes the intent last started from `from`, fails with a message if there is none, checks its
     * target class, then builds and sets up that class with the same intent so its extras arrive.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static ListActivity search(SearchActivity search, String keyword) {
        EditText key = search.findViewById(R.id.search_activity_search_key);
        key.setText(keyword);
        // Sends the keyboard's search action straight to the field, so the activity's
        // editor-action handling runs as if the key had been pressed.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return follow(search, ListActivity.class);
    }

    /** The book titles the result list holds. */
    private static List<String> titles(ListActivity list) {
        ListView listView = list.findViewById(R.id.list_activity_result);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < listView.getChildCount(); i++) {
            // Only attached child rows are read, so this reflects what the list currently shows,
            // not the adapter's full count.
            out.add(((TextView) listView.getChildAt(i).findViewById(R.id.book_thumbnail_title)).getText().toString());
        }
        return out;
    }

    @Test
    public void keywordSearchListsMatchingBooksAndARowOpensTheBook() throws Exception {
        ListActivity list = search(openSearch(), "剑道");
        waitFor("results", () -> !titles(list).isEmpty());
        assertEquals(List.of("青岚剑录"), titles(list));

        // The row's score is the book's own: its average out of 5, doubled as the reader shows it.
        String avg = JsonParser.parseString(fetch("pingfen/avg?bookId=1")).getAsJsonObject().get("result").getAsString();
        ListView listView = list.findViewById(R.id.list_activity_result);
        assertEquals(Float.parseFloat(avg) * 2 + "分",
                ((TextView) listView.getChildAt(0).findViewById(R.id.book_thumbnail_rating)).getText().toString());
        // performItemClick with position 0 and id 0 calls the list's item-click listener as a tap
        // on the first row would.
        listView.performItemClick(listView.getChildAt(0), 0, 0);
        Intent book = shadowOf(list).getNextStartedActivity();
        assertEquals(BookActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("1", book.getStringExtra("BookID"));
    }

    @Test
    public void hotKeywordChipSearchesItsText() {
        SearchActivity search = openSearch();
        ViewGroup chips = search.findViewById(R.id.search_activity_hot_keyword_panel);
        waitFor("hot keywords", () -> chips.getChildCount() > 0);
        TextView chip = (TextView) chips.getChildAt(0);
        chip.performClick();
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(ListActivity.class.getName(), intent.getComponent().getClassName());
        // The chip's own text must be passed on as the "keyword" extra.
        assertEquals(chip.getText().toString(), intent.getStringExtra("keyword"));
    }

    @Test
    public void moreCategoriesOpensTheCategoryPagesWhoseItemListsItsBooks() {
        SearchActivity search = openSearch();
        search.findViewById(R.id.search_activity_more_category).performClick();
        FenLeiActivity fenLei = follow(search, FenLeiActivity.class);
        View root = fenLei.findViewById(android.R.id.content);
        waitFor("categories", () -> findText(root, "东方玄幻") != null);
        assertTrue(texts(root).containsAll(List.of("男生", "女生", "异世大陆")));

        View item = findText(root, "东方玄幻");
        // The matched text sits inside a CategoryItem; the loop climbs parents until it reaches
        // that item, which is the view that takes the click.
        while (!(item instanceof CategoryItem)) {
            item = (View) item.getParent();
        }
        item.performClick();
        ListActivity list = follow(fenLei, ListActivity.class);
        // 东方玄幻 must pass category id "11" as a String extra.
        assertEquals("11", list.getIntent().getStringExtra("categoryId"));
        waitFor("category books", () -> !titles(list).isEmpty());
        assertEquals(List.of("青岚剑录"), titles(list));
    }

    @Test
    public void resultListPagesOnWhenScrolledToItsEnd() {
        // An empty keyword searches every book: more than one page of ten.
        ListActivity list = search(openSearch(), "");
        ListView listView = list.findViewById(R.id.list_activity_result);
        // Pages hold ten rows; this data holds twelve books, so the second page adds two.
        waitFor("first page", () -> listView.getCount() == 10);
        waitFor("next page", () -> {
            // The selection is moved to the last row each time the condition is evaluated, giving
            // the scroll handling a fresh end-of-list event to request the next page.
            listView.setSelection(listView.getCount() - 1);
            return listView.getCount() == 12;
        });
    }

    @Test
    public void scrollingOnBeforeTheNextPageArrivesAsksForItOnce() {
        ListActivity list = search(openSearch(), "");
        ListView listView = list.findViewById(R.id.list_activity_result);
        waitFor("first page", () -> listView.getCount() == 10);
        // The ListView's private mOnScrollListener is read so it can be fed exact positions.
        // onScroll(first 8, visible 2, total 10) reports the last row in view; sending it twice
        // before the page arrives must still produce one request.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(listView, "mOnScrollListener");
        scroll.onScroll(listView, 8, 2, 10);
        scroll.onScroll(listView, 8, 2, 10);
        waitFor("next page", () -> listView.getCount() == 12);
        // A second request would ask past the end and answer 暂无数据!.
        long until = System.currentTimeMillis() + 1000;
        // Gives a possible second request about one second of wall time to answer before the toast
        // is checked.
        waitFor("a second", () -> System.currentTimeMillis() > until);
        assertNotEquals("暂无数据!", ShadowToast.getTextOfLatestToast());
    }

    /** A grid of the given width holding cells of 100 x 40 px, measured with heightSpec and laid out. */
    private static FlexGridLayout grid(int width, int heightSpec, int cells) {
        // Cells are TextViews fixed at 100 x 40 px with WRAP_CONTENT params, so their measured
        // size comes only from those settings.
        FlexGridLayout grid = new FlexGridLayout(RuntimeEnvironment.getApplication());
        for (int i = 0; i < cells; i++) {
            TextView cell = new TextView(RuntimeEnvironment.getApplication());
            cell.setWidth(100);
            cell.setHeight(40);
            grid.addView(cell, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        relayout(grid, width, heightSpec);
        return grid;
    }

    private static void relayout(FlexGridLayout grid, int width, int heightSpec) {
        // The width is always EXACTLY; heightSpec decides whether the height is imposed (EXACTLY)
        // or computed from the lines up to a bound (AT_MOST).
        grid.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        // Layout uses the measured height, so children get their final left, top and bottom for
        // the checks.
        grid.layout(0, 0, width, grid.getMeasuredHeight());
    }

    @Test
    public void hotKeywordGridOfAFixedHeightMeasuresItsCells() {
        // Under an imposed height of 500, the cells must still get their own 100 x 40 and not be
        // stretched.
        FlexGridLayout grid = grid(1080, View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), 2);
        assertEquals(100, grid.getChildAt(1).getWidth());
        assertEquals(40, grid.getChildAt(1).getHeight());
    }

    @Test
    public void hotKeywordGridPlacesCellsSideBySideAndIsTallEnoughForItsLines() {
        // Two cells to a line: three cells take two lines of 40 px.
        FlexGridLayout grid = grid(250, View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST), 3);
        // Width 250 fits two 100 px cells (200) but not three (300). Cell 1 starts at x 100, cell
        // 2 wraps to x 0 on line two, and the height is 2 x 40 = 80.
        assertEquals(100, grid.getChildAt(1).getLeft());
        assertEquals(0, grid.getChildAt(2).getLeft());
        assertEquals(80, grid.getMeasuredHeight());
        assertEquals(80, grid.getChildAt(2).getBottom());
    }

    @Test
    public void hotKeywordGridLeavesNoRoomForAHiddenCell() {
        int wrap = View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST);
        FlexGridLayout grid = grid(250, wrap, 3);
        // With cell 0 GONE, cells 1 and 2 fit on one line at width 250. Cell 1 moves to x 0, cell
        // 2 moves up to y 0, and the height drops to 40.
        grid.getChildAt(0).setVisibility(View.GONE);
        relayout(grid, 250, wrap);
        assertEquals(40, grid.getMeasuredHeight());
        assertEquals(0, grid.getChildAt(1).getLeft());
        assertEquals(0, grid.getChildAt(2).getTop());
    }
}
