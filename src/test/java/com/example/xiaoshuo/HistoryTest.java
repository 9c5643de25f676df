/*
 * Tests the reading history screen, which is opened from the home tab's history link. Entries are
 * seeded on the server with post before the screen opens. The tests check the listing, adding a
 * row's book to the shelf, select-all followed by unticking one row and deleting, and that an
 * entry whose book is missing does not block the others.
 */
package com.example.xiaoshuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.xiaoshuo.ui.book.history.HistoryActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Reading history, opened from the home tab. */
public class HistoryTest extends AppTestBase {

    /**
     * Posts JSON to the server and asserts a 200 status, so a failed seed stops the test here
     * instead of showing up later as a missing row.
     */
    private static void post(String path, String json) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(com.example.xiaoshuo.util.HttpUtil.baseUrl + path).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, conn.getResponseCode());
        conn.disconnect();
    }

    /**
     * Finds a history row by the text of its title view and returns null if none matches. Every
     * child must contain a history_book_title view, because the text is read without a null check.
     */
    private static View row(ViewGroup panel, String title) {
        for (int i = 0; i < panel.getChildCount(); i++) {
            TextView t = panel.getChildAt(i).findViewById(R.id.history_book_title);
            if (title.equals(t.getText().toString())) {
                return panel.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void historyListsWhatWasReadAndDeleteRemovesTheSelected() throws Exception {
        String userId = JsonParser.parseString(login(String.format("139%08d", System.nanoTime() % 100000000))).getAsJsonObject().get("id").getAsString();
        // Book 3 is seeded at readChapter 1 and book 8 at 0, so the shelf check below can tell
        // whose chapter was stored.
        post("history/addHistory", "{\"bookId\":\"3\",\"userId\":\"" + userId + "\",\"readChapter\":1}");
        post("history/addHistory", "{\"bookId\":\"8\",\"userId\":\"" + userId + "\",\"readChapter\":0}");

        MainActivity main = launch();
        main.findViewById(R.id.home_fragment_history).performClick();
        // The Intent the home tab started is used to build HistoryActivity, so the screen gets the
        // same extras.
        Intent intent = shadowOf(main).getNextStartedActivity();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
        ViewGroup panel = history.findViewById(R.id.history_activity_history_panel);
        // Two rows means both seeded entries are listed.
        waitFor("history", () -> panel.getChildCount() == 2);
        assertTrue(texts(panel).containsAll(List.of("夜班便利店", "重回十七岁那年")));

        // 加入书架 stores the row's own chapter, whatever book the reader holds.
        row(panel, "夜班便利店").findViewById(R.id.history_book_thumbnail_add_book_shelf).performClick();
        waitFor("added", () -> "已加入书架".equals(ShadowToast.getTextOfLatestToast()));
        // The shelf entry must carry readChapter 1 from the history row of book 3. The check
        // relies on the server writing bookId, userId and readChapter in that order.
        assertTrue(fetch("bookShelf/bookShelfList?userId=" + userId).contains("\"bookId\":\"3\",\"userId\":\"" + userId + "\",\"readChapter\":1"));

        // 管理, 全选, then keep 夜班便利店 by unticking it, and delete the rest.
        history.findViewById(R.id.history_book_edit).performClick();
        assertEquals(View.VISIBLE, history.findViewById(R.id.history_activity_edit_panel).getVisibility());
        // Select-all ticks both rows, and unticking 夜班便利店 leaves only book 8 ticked for deletion.
        history.findViewById(R.id.history_activity_select_all).performClick();
        row(panel, "夜班便利店").findViewById(R.id.book_history_thumbnail_edit_btn).performClick();
        history.findViewById(R.id.history_activity_delete).performClick();
        waitFor("deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));

        // The server must keep book 3 and have dropped book 8.
        String left = fetch("history/historyList?userId=" + userId);
        assertTrue(left.contains("\"bookId\":\"3\""));
        assertFalse(left.contains("\"bookId\":\"8\""));
    }

    @Test
    public void anEntryWhoseBookIsGoneStillLetsTheOthersShow() throws Exception {
        String userId = JsonParser.parseString(login(String.format("139%08d", System.nanoTime() % 100000000))).getAsJsonObject().get("id").getAsString();
        post("history/addHistory", "{\"bookId\":\"3\",\"userId\":\"" + userId + "\",\"readChapter\":0}");
        // Book 999 has no book behind it.
        post("history/addHistory", "{\"bookId\":\"999\",\"userId\":\"" + userId + "\",\"readChapter\":0}");

        MainActivity main = launch();
        main.findViewById(R.id.home_fragment_history).performClick();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ViewGroup panel = history.findViewById(R.id.history_activity_history_panel);
        // Two rows means the entry for the missing book still gets a row and does not stop the
        // list.
        waitFor("history", () -> panel.getChildCount() == 2);
        assertTrue(texts(panel).contains("夜班便利店"));
    }
}
