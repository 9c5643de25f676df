/*
 * Tests the bookshelf tab of MainActivity against the server at HttpUtil.baseUrl. Each test logs
 * in a new user, numbered from System.nanoTime, and seeds that user's shelf over HTTP with
 * addToShelf before the tab loads. The tab reads the shelf when it is shown, so the tests switch
 * to the home tab and back to make it load again. The first test runs the whole flow: the login
 * prompt, the listing, ticking two books in edit mode, deleting them, and then checking both the
 * server and a fresh load.
 */
package com.example.xiaoshuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.xiaoshuo.ui.components.BookShelfThumbnail;
import com.example.xiaoshuo.util.HttpUtil;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class BookshelfTabTest extends AppTestBase {

    /**
     * Posts one shelf entry straight to the server with readChapter 0, without going through the
     * app. The JSON is built by concatenation, so the ids must not contain quotes. Reading the
     * whole response waits for the server to finish, and getInputStream throws on an error status,
     * so a failed seed stops the test here.
     */
    private static void addToShelf(String userId, String bookId) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(HttpUtil.baseUrl + "bookShelf/addBookShelf").openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(("{\"bookId\":\"" + bookId + "\",\"userId\":\"" + userId + "\",\"readChapter\":0}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        conn.getInputStream().readAllBytes();
    }

    @Test
    public void shelfAsksToLogInThenShowsTheUsersBooksAndDeletesTheCheckedOnes() throws Exception {
        MainActivity activity = launch();
        activity.findViewById(R.id.navigation_dashboard).performClick();
        // Before anyone logs in, opening the tab only shows this toast, and the test waits for
        // that exact text.
        waitFor("login toast", () -> "您还未登录，请登录查看书架!".equals(ShadowToast.getTextOfLatestToast()));

        // "139" plus nanoTime's last eight digits, zero-padded, gives an eleven-digit number. For
        // example, a remainder of 12345 becomes "00012345", giving 13900012345.
        String user = login("139" + String.format("%08d", System.nanoTime() % 100000000L));
        // login answers with the user as JSON, and only its id is needed to seed the shelf.
        String userId = JsonParser.parseString(user).getAsJsonObject().get("id").getAsString();
        addToShelf(userId, "1");
        addToShelf(userId, "2");
        addToShelf(userId, "3");

        // Showing the tab again loads the shelf.
        activity.findViewById(R.id.navigation_home).performClick();
        activity.findViewById(R.id.navigation_dashboard).performClick();
        View panel = activity.findViewById(R.id.bookshelf_panel);
        // Waiting for two of the seeded titles makes sure the cards are drawn before the chapter
        // labels are counted.
        waitFor("the shelf", () -> findText(panel, "青岚剑录") != null && findText(panel, "星海拾荒者") != null);
        // The stored readChapter is 0-based: the card shows the chapter's number.
        assertEquals(3, texts(panel).stream().filter("已读到第:1章"::equals).count());

        // The first press switches the button to its "删除" label. The second press, after the
        // ticks, applies the removal.
        TextView edit = activity.findViewById(R.id.dashboard_fragment_edit_button);
        edit.performClick();
        assertEquals("删除", edit.getText().toString());
        for (String title : new String[]{"青岚剑录", "星海拾荒者"}) {
            View thumbnail = findText(panel, title);
            // findText returns the title's TextView. Climbing the parents reaches the
            // BookShelfThumbnail card that owns the tick icon.
            while (!(thumbnail instanceof BookShelfThumbnail)) {
                thumbnail = (View) thumbnail.getParent();
            }
            thumbnail.findViewById(R.id.bookshelf_thumbnail_edit_icon).performClick();
        }
        edit.performClick();

        assertEquals("编辑", edit.getText().toString());
        // The ticked cards must already be gone from the panel without any wait, while the server
        // side is polled below.
        assertNull(findText(panel, "青岚剑录"));
        assertNull(findText(panel, "星海拾荒者"));
        // Polls the server's shelf until book 1's entry is gone. fetch's checked exception is
        // rethrown unchecked because the condition lambda cannot throw it.
        waitFor("the stand-in's shelf", () -> {
            try {
                return !fetch("bookShelf/bookShelfList?userId=" + userId).contains("\"bookId\":\"1\"");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });

        // Both ticked books stay gone when the shelf loads again, once the app has the removal's
        // answer.
        ((ViewGroup) panel).removeAllViews();
        // The check passes only when a load shows 夜班便利店 (book 3, the one kept) and neither removed
        // title. Otherwise the panel is cleared and the tab is switched away and back, which
        // starts another load on the next poll.
        waitFor("the reloaded shelf without them", () -> {
            if (findText(panel, "夜班便利店") != null && findText(panel, "青岚剑录") == null && findText(panel, "星海拾荒者") == null) {
                return true;
            }
            ((ViewGroup) panel).removeAllViews();
            activity.findViewById(R.id.navigation_home).performClick();
            activity.findViewById(R.id.navigation_dashboard).performClick();
            return false;
        });
    }

    /**
     * With no shelf loaded, two presses must still bring the button back to "编辑" rather than
     * leaving it in edit mode.
     */
    @Test
    public void editPressedTwiceWithoutAShelfLeavesEditing() {
        MainActivity activity = launch();
        activity.findViewById(R.id.navigation_dashboard).performClick();
        // The button belongs to the tab's fragment, so it exists only once that fragment's view is
        // built.
        waitFor("shelf tab", () -> activity.findViewById(R.id.dashboard_fragment_edit_button) != null);
        TextView edit = activity.findViewById(R.id.dashboard_fragment_edit_button);
        edit.performClick();
        edit.performClick();
        assertEquals("编辑", edit.getText().toString());
    }

    @Test
    public void anEntryWhoseBookIsGoneLetsTheBooksAfterItShow() throws Exception {
        String user = login("139" + String.format("%08d", System.nanoTime() % 100000000L));
        String userId = JsonParser.parseString(user).getAsJsonObject().get("id").getAsString();
        // Book 999 has no book behind it. Both entries are seeded before launch, so the first load
        // of the tab sees them.
        addToShelf(userId, "3");
        // The newest comes first, so the shelf lists the unknown book before 夜班便利店.
        addToShelf(userId, "999");
        MainActivity activity = launch();
        activity.findViewById(R.id.navigation_dashboard).performClick();
        // The panel may not exist yet, hence the null check. Finding 夜班便利店 shows that the missing
        // book's entry did not stop the entries after it from rendering.
        waitFor("夜班便利店", () -> activity.findViewById(R.id.bookshelf_panel) != null
                && findText(activity.findViewById(R.id.bookshelf_panel), "夜班便利店") != null);
    }
}
