/*
 * Tests the home tab's channel pages: hot, then boy and girl from the top tabs. Each panel's
 * titles are compared with what the server returns for the same request. titles fetches the
 * expected list directly, shown cuts the screen's texts down to those titles in layout order, and
 * page reaches a FragmentPagerAdapter page by its tag. The other tests cover the ranking and
 * category pages filling again after the activity is recreated, and answers that arrive after the
 * activity is destroyed.
 */
package com.example.xiaoshuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.example.xiaoshuo.util.ApiPath;
import com.example.xiaoshuo.util.Constants;
import com.example.xiaoshuo.util.HttpUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class HomeTabTest extends AppTestBase {

    /** The titles of a book list, or of a ranking's bookInfo, as the stand-in answers path. */
    private static List<String> titles(String path) throws Exception {
        List<String> out = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(fetch(path)).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            // Ranking entries wrap the book in bookInfo, while plain book lists hold title at the
            // top level.
            out.add((o.has("bookInfo") ? o.getAsJsonObject("bookInfo") : o).get("title").getAsString());
        }
        return out;
    }

    /** The texts under view that are among the given titles, in layout order. */
    private static List<String> shown(View view, List<String> titles) {
        // Keeps the screen's order and any repeats, so comparing with equals checks both which
        // titles show and their order.
        return texts(view).stream().filter(titles::contains).collect(Collectors.toList());
    }

    /** A page of a FragmentPagerAdapter, found under the tag the adapter gives it. */
    private static View page(Fragment parent, int pagerId, int position) {
        // Channel pages live in the parent fragment's child fragment manager, under
        // "android:switcher:<pager id>:<position>".
        return parent.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + pagerId + ":" + position).getView();
    }

    @Test
    public void hotTabFillsSuggestionsRankingsAndCategoriesAndChangesSuggestions() throws Exception {
        MainActivity activity = launch();
        LinearLayout suggestions = activity.findViewById(R.id.recommand_panel);
        // The first batch is the first four suggestions, pageIndex 0 and pageSize 4.
        List<String> first = titles("book/searchSuggests?type=1&pageIndex=0&pageSize=4");
        waitFor("suggestions", () -> shown(suggestions, first).equals(first));
        LinearLayout liked = activity.findViewById(R.id.recommand_like_panel);
        // The second suggestion panel must show the same batch.
        assertEquals(first, shown(liked, first));

        // The hot channel is page 0 of vp_content inside the home tab's fragment.
        Fragment hot = activity.getSupportFragmentManager()
                .findFragmentByTag(String.valueOf(R.id.navigation_home)).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_content + ":0");
        List<String> recommended = titles("book/rankingTuijian?categoryId=0&limit=8");
        waitFor("推荐榜", () -> shown(page(hot, R.id.vp_ranking, 0), recommended).equals(recommended));

        TabLayout categoryTabs = activity.findViewById(R.id.tabs_hot_cateory);
        waitFor("hot category tabs", () -> categoryTabs.getTabCount() > 0);
        // The first hot second-level category gives the label expected on category tab 0 and the
        // parentId used for its books.
        JsonObject category = JsonParser.parseString(fetch("category/hotSecondCategory?pageIndex=0&pageSize=8"))
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(category.get("name").getAsString(), categoryTabs.getTabAt(0).getText().toString());
        List<String> inCategory = titles("book/booksByCategory?type=1&parentId=" + category.get("id").getAsString());
        waitFor("hot category books", () -> shown(page(hot, R.id.vp_hot_category, 0), inCategory).equals(inCategory));

        activity.findViewById(R.id.hot_fragment_change_suggest).performClick();
        // pageIndex counts books, not pages: the presses move it 0, 4, 8 with pageSize 4.
        List<String> next = titles("book/searchSuggests?type=1&pageIndex=4&pageSize=4");
        // The two batches must differ, or the wait below could pass without any refresh.
        assertNotEquals(first, next);
        waitFor("next suggestions", () -> shown(suggestions, next).equals(next));
        assertEquals(next, shown(liked, next));
        // Each refresh shows the next batch of four, no more.
        activity.findViewById(R.id.hot_fragment_change_suggest).performClick();
        List<String> third = titles("book/searchSuggests?type=1&pageIndex=8&pageSize=4");
        waitFor("third suggestions", () -> shown(suggestions, third).equals(third));
        // Exactly four children means a refresh replaces the old cards instead of adding to them.
        assertEquals(4, suggestions.getChildCount());
    }

    @Test
    public void rankingAndCategoryPagesFillAgainWhenTheSystemRecreatesTheScreen() throws Exception {
        // The activity is built here with its own controller so it can be recreated. The privacy
        // flag is stored first.
        prefs().save(Constants.privacyAgreed, "true");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((TabLayout) controller.get().findViewById(R.id.tabs)).getTabAt(1).view.performClick();
        // Waiting for the boy page's category tabs ensures that page exists before recreation.
        waitFor("boy category tabs", () -> ((TabLayout) controller.get().findViewById(R.id.tabs_boy_cateory)).getTabCount() > 0);
        // recreate destroys the activity and builds a new one as a configuration change would.
        controller.recreate();

        // The fragments are looked up again on the new activity, because references from before
        // recreation belong to the destroyed one.
        Fragment home = controller.get().getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.navigation_home));
        Fragment hot = home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_content + ":0");
        Fragment boy = home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_content + ":1");
        List<String> recommended = titles("book/rankingTuijian?categoryId=0&limit=8");
        waitFor("推荐榜", () -> shown(page(hot, R.id.vp_ranking, 0), recommended).equals(recommended)
                && shown(page(boy, R.id.vp_boy_ranking, 0), recommended).equals(recommended));
        String categoryId = JsonParser.parseString(fetch("category/hotSecondCategory?pageIndex=0&pageSize=8"))
                .getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        List<String> inCategory = titles("book/booksByCategory?type=1&parentId=" + categoryId);
        waitFor("hot category books", () -> shown(page(hot, R.id.vp_hot_category, 0), inCategory).equals(inCategory));
    }

    @Test
    public void answersThatArriveAfterTheAppClosedAreDroppedQuietly() throws Exception {
        prefs().save(Constants.privacyAgreed, "true");
        // The cache map is read by reflection because it is not public. It is cleared each round
        // so requests are not served from it and the final check sees only this round's answers.
        Field field = ApiPath.class.getDeclaredField("dataCacheMap");
        field.setAccessible(true);
        Map<?, ?> cache = (Map<?, ?>) field.get(null);
        // Failed suggestions, then good ones, each answered after the screen is gone.
        for (boolean answer : new boolean[] {false, true}) {
            cache.clear();
            String baseUrl = HttpUtil.baseUrl;
            // The socket is bound but not accepted from until the activity has been set up,
            // paused, stopped and destroyed. The screen's requests therefore wait until after it
            // is gone.
            try (ServerSocket held = new ServerSocket(0)) {
                HttpUtil.baseUrl = "http://127.0.0.1:" + held.getLocalPort() + "/";
                Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
                // The base URL is restored right away so fetch below and later tests use the usual
                // server.
                HttpUtil.baseUrl = baseUrl;
                // The accept loop ends once no new connection arrives for half a second.
                held.setSoTimeout(500);
                List<Socket> requests = new ArrayList<>();
                try {
                    while (true) {
                        requests.add(held.accept());
                    }
                } catch (SocketTimeoutException e) {
                    // every request the screen made is in
                }
                for (Socket request : requests) {
                    try (request) {
                        // Reads the request line. For example, "GET /book/x?y HTTP/1.1" splits to
                        // "/book/x?y", and substring(1) drops the slash so fetch gets a path
                        // relative to the base URL.
                        String line = new BufferedReader(new InputStreamReader(request.getInputStream())).readLine();
                        if (answer) {
                            // An HTTP/1.0 reply with no headers, so the body ends when the socket
                            // closes.
                            request.getOutputStream().write(("HTTP/1.0 200 OK\r\n\r\n"
                                    + fetch(line.split(" ")[1].substring(1))).getBytes(StandardCharsets.UTF_8));
                        }
                    }
                }
            }
            // In the true round, the wait ends when the hot second-category answer shows up in the
            // cache. In the false round, nothing arrives, so the wait ends once a second has
            // passed.
            long until = System.currentTimeMillis() + 1000;
            waitFor("answers", () -> cache.containsKey(ApiPath.hotSecondCategory + "pageIndex=0&pageSize=8")
                    || !answer && System.currentTimeMillis() > until);
        }
    }

    @Test
    public void boyAndGirlTabsFillOnceShownIncludingTheRisingRanking() throws Exception {
        MainActivity activity = launch();
        // Channel position 1 uses suggestion type 2 and position 2 uses type 3, while the hot
        // channel's requests use type 1.
        channelFills(activity, 1, "2", R.id.recommand_boy_panel, R.id.tabs_boy_ranking, R.id.vp_boy_ranking,
                R.id.tabs_boy_cateory);
        channelFills(activity, 2, "3", R.id.recommand_girl_panel, R.id.tabs_girl_ranking, R.id.vp_girl_ranking,
                R.id.tabs_girl_cateory);
    }

    /**
     * Opens the channel at position, then checks its suggestions, its third ranking tab and its
     * category tabs in turn.
     */
    private void channelFills(MainActivity activity, int position, String type, int panelId, int rankingTabsId,
                              int rankingPagerId, int categoryTabsId) throws Exception {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        tabs.getTabAt(position).view.performClick();
        Fragment channel = activity.getSupportFragmentManager()
                .findFragmentByTag(String.valueOf(R.id.navigation_home)).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_content + ":" + position);
        View root = channel.getView();

        List<String> suggested = titles("book/searchSuggests?type=" + type + "&pageIndex=0&pageSize=4");
        // The panel is looked up inside this channel's view, since each channel has its own panel.
        waitFor("suggestions " + type, () -> shown(root.findViewById(panelId), suggested).equals(suggested));

        // The 飙升榜 tab loads the rising ranking.
        TabLayout rankingTabs = root.findViewById(rankingTabsId);
        // The tab must be labelled 飙升榜 before it is tapped, so the rising ranking is compared with
        // the right page.
        assertEquals("飙升榜", rankingTabs.getTabAt(2).getText().toString());
        rankingTabs.getTabAt(2).view.performClick();
        List<String> rising = titles("book/rankingBiaoSheng?categoryId=0&limit=8");
        // The ranking pager's page 2 must show the server's rising ranking in order.
        waitFor("飙升榜 " + type, () -> shown(page(channel, rankingPagerId, 2), rising).equals(rising));

        TabLayout categoryTabs = root.findViewById(categoryTabsId);
        // Only the presence of category tabs is checked for these channels.
        waitFor("category tabs " + type, () -> categoryTabs.getTabCount() > 0);
    }
}
