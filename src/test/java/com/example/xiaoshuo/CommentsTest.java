/*
 * Tests a book's comments screen and a single comment's page against the server at
 * HttpUtil.baseUrl. It checks both what the screens show and what the server stored. The helpers
 * read the server directly to find a comment by its text, the current reader's like on book 11's
 * comment, and the loaded rows. Each test first logs in a new reader, so likes and replies can be
 * tied to that id. answering briefly points HttpUtil.baseUrl at a local server that returns fixed
 * text, which lets the tests see how the screens treat bad or refused answers.
 */
package com.example.xiaoshuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.xiaoshuo.entity.Rating;
import com.example.xiaoshuo.ui.book.comments.CommentsActivity;
import com.example.xiaoshuo.ui.book.comments.info.CommentInfoActivity;
import com.example.xiaoshuo.ui.components.CommentItem;
import com.example.xiaoshuo.util.HttpUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** A book's comments (opened with the Intent the book's info page builds) and one comment's page. */
public class CommentsTest extends AppTestBase {

    /** Book 11's one comment, written by user 2. */
    private static final String COMMENT = "师父学撑船那章笑死我了，又有点想哭。";

    /**
     * CommentsActivity takes the book id from the "BookID" extra. setup takes it through create,
     * start and resume, so its loads are started by the time this returns.
     */
    private static CommentsActivity openComments(String bookId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentsActivity.class);
        intent.putExtra("BookID", bookId);
        return Robolectric.buildActivity(CommentsActivity.class, intent).setup().get();
    }

    /** The stand-in's record of a comment, found by its text. */
    private static JsonObject stored(String bookId, String comment) throws Exception {
        // Scans the server's comments for the book and returns the first with exactly this text.
        // It returns null when none match, so callers that chain .get must ask only for comments
        // that exist.
        for (JsonElement e : JsonParser.parseString(fetch("rating/ratingList?bookId=" + bookId)).getAsJsonArray()) {
            if (comment.equals(e.getAsJsonObject().get("comment").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Logs a new reader in; returns their id. */
    private static String reader() throws Exception {
        // Uses the same "139" plus eight digits of nanoTime scheme for a new phone number. The
        // tests then expect the app's likes and replies to be stored under the returned id.
        return JsonParser.parseString(login(String.format("139%08d", System.nanoTime() % 100000000)))
                .getAsJsonObject().get("id").getAsString();
    }

    /** The like info the stand-in gives user on book 11's comment, or null. */
    private static JsonObject likeOf(String user) throws Exception {
        // The comment's id comes from the plain list first. The per-user list is then searched for
        // that id, and the comment counts as liked only if the server attached commentLikeInfo to
        // it.
        String id = stored("11", COMMENT).get("id").getAsString();
        for (JsonElement e : JsonParser.parseString(fetch("rating/ratingList?bookId=11&userId=" + user)).getAsJsonArray()) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString()) && e.getAsJsonObject().has("commentLikeInfo")) {
                return e.getAsJsonObject().getAsJsonObject("commentLikeInfo");
            }
        }
        return null;
    }

    /** The row of book 11's comment on its comments screen. */
    private static CommentItem row(CommentsActivity comments) {
        View list = comments.findViewById(R.id.comments_activity_comments_panel);
        // The wait makes sure the list has arrived. The walk then climbs from the matching text to
        // the CommentItem row that holds it.
        waitFor("comments", () -> findText(list, COMMENT) != null);
        View item = findText(list, COMMENT);
        while (!(item instanceof CommentItem)) {
            item = (View) item.getParent();
        }
        return (CommentItem) item;
    }

    /** Book 11's comments once all three loads have answered. */
    private static CommentsActivity loadedComments() {
        CommentsActivity comments = openComments("11");
        // The row appears with the list load. The average and the review count arrive separately,
        // and "0" and "0人点评" are treated as not answered yet.
        row(comments);
        TextView avg = comments.findViewById(R.id.comments_activity_avg);
        TextView total = comments.findViewById(R.id.comments_activity_total_count);
        waitFor("score", () -> !"0".equals(avg.getText().toString()) && !"0人点评".equals(total.getText().toString()));
        return comments;
    }

    /** Runs run while the app talks to a server that answers every request with answer. */
    private static void answering(String answer, Runnable run) throws Exception {
        // Port 0 lets the system choose a free port. The handler answers every path with status
        // 200, the exact byte length and the same body.
        HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        other.createContext("/", exchange -> {
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        other.start();
        // The previous base URL is kept and restored in finally, so later requests go back to the
        // usual server even when run throws. The local server is then stopped without delay.
        String baseUrl = HttpUtil.baseUrl;
        HttpUtil.baseUrl = "http://127.0.0.1:" + other.getAddress().getPort() + "/";
        try {
            run.run();
        } finally {
            HttpUtil.baseUrl = baseUrl;
            other.stop(0);
        }
    }

    @Test
    public void writtenCommentIsListedWithItsScore() throws Exception {
        String userId = reader();
        // Book 9 is used so the new comment does not join book 11's list, which other tests read.
        CommentsActivity comments = openComments("9");
        View panel = comments.findViewById(R.id.comments_activity_comments_publish_panel);

        comments.findViewById(R.id.comments_activity_comments_write).performClick();
        // The write button opens the publish panel, and a successful publish closes it again.
        assertEquals(View.VISIBLE, panel.getVisibility());
        ((RatingBar) comments.findViewById(R.id.comments_activity_comments_rating)).setRating(4);
        // Adding the user id makes the text unique to this run, so stored finds this exact
        // comment.
        String text = "风铃那段好甜 " + userId;
        ((EditText) comments.findViewById(R.id.comments_activity_comments_content)).setText(text);
        comments.findViewById(R.id.comments_activity_comments_publish_btn).performClick();
        waitFor("published", () -> "发布成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, panel.getVisibility());

        // The list reloads with the new comment.
        View list = comments.findViewById(R.id.comments_activity_comments_panel);
        waitFor("comment listed", () -> findText(list, text) != null);
        // The server record must carry the reader's id and the 4 set on the RatingBar.
        JsonObject saved = stored("9", text);
        assertEquals(userId, saved.get("userId").getAsString());
        assertEquals(4, saved.get("rating").getAsInt());
    }

    @Test
    public void commentOpensItsPageWhereAReplyListsAndLikesCount() throws Exception {
        String reader = reader();
        CommentsActivity comments = openComments("11");
        View list = comments.findViewById(R.id.comments_activity_comments_panel);
        String comment = "师父学撑船那章笑死我了，又有点想哭。";
        waitFor("comments", () -> findText(list, comment) != null);
        assertTrue(texts(list).contains("小满"));

        View item = findText(list, comment);
        while (!(item instanceof CommentItem)) {
            item = (View) item.getParent();
        }
        ((CommentItem) item).commentItemCommentPanel.performClick();
        Intent intent = shadowOf(comments).getNextStartedActivity();
        // Building CommentInfoActivity from the recorded Intent gives it exactly the extras the
        // row set.
        CommentInfoActivity info = Robolectric.buildActivity(CommentInfoActivity.class, intent).setup().get();
        assertEquals(comment, ((TextView) info.findViewById(R.id.comment_info_item_source_content)).getText().toString());

        // Reply from the keyboard's send action.
        EditText write = info.findViewById(R.id.comments_info_activity_comments_write);
        String reply = "撑船那章我也笑了 " + System.nanoTime();
        write.setText(reply);
        // Sends the reply through the keyboard's send action instead of a button.
        write.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The reply is searched for anywhere in the window.
        View replies = info.getWindow().getDecorView();
        waitFor("reply listed", () -> findText(replies, reply) != null);
        // The reply and the like are the reader's, not the comment writer's.
        String writer = null;
        // Scans the comment's replies on the server for this one and keeps the writer's id.
        for (JsonElement e : JsonParser.parseString(fetch("commentinfo/commentInfoList?commentId="
                + stored("11", comment).get("id").getAsString())).getAsJsonArray()) {
            if (reply.equals(e.getAsJsonObject().get("comment").getAsString())) {
                writer = e.getAsJsonObject().get("userId").getAsString();
            }
        }
        assertEquals(reader, writer);

        // Like, then unlike: the count goes up by one and back.
        TextView count = info.findViewById(R.id.comment_info_source_like_count);
        String before = count.getText().toString();
        int likes = stored("11", comment).get("likeCount").getAsInt();
        // The count on the page must start equal to the server's likeCount.
        assertEquals(String.valueOf(likes), before);
        info.findViewById(R.id.comment_info_source_like_count_icon).performClick();
        // For example, a likeCount of 5 waits for "6" on screen, and then the server must also
        // hold 6 and a like record for the reader.
        waitFor("liked", () -> String.valueOf(likes + 1).equals(count.getText().toString()));
        assertEquals(likes + 1, stored("11", comment).get("likeCount").getAsInt());
        assertNotNull(likeOf(reader));
        info.findViewById(R.id.comment_info_source_like_count_icon).performClick();
        waitFor("unliked", () -> before.equals(count.getText().toString()));
        assertEquals(likes, stored("11", comment).get("likeCount").getAsInt());
        // Unliking brings the count back and removes the reader's like record completely.
        assertNull(likeOf(reader));
    }

    @Test
    public void likeThenUnlikeOnACommentRowAreTheReaders() throws Exception {
        String reader = reader();
        CommentItem row = row(openComments("11"));
        TextView count = row.findViewById(R.id.comment_item_like_count);
        String before = count.getText().toString();
        // For example, "5" on screen gives "6" as the liked label. parseInt requires the label to
        // be a plain number.
        String liked = String.valueOf(Integer.parseInt(before) + 1);
        row.findViewById(R.id.comment_item_like_panel).performClick();
        waitFor("liked", () -> liked.equals(count.getText().toString()));
        assertNotNull(likeOf(reader));
        row.findViewById(R.id.comment_item_like_panel).performClick();
        waitFor("unliked", () -> before.equals(count.getText().toString()));
        assertNull(likeOf(reader));
    }

    @Test
    public void rowReboundToACommentWithoutLikeInfoLikesOnTap() throws Exception {
        String reader = reader();
        JsonObject plain = stored("11", COMMENT);
        // deepCopy keeps plain without the added field.
        JsonObject likedOne = plain.deepCopy();
        likedOne.add("commentLikeInfo", new JsonObject());
        // The row is built directly, with no comments screen around it.
        CommentItem row = new CommentItem(RuntimeEnvironment.getApplication());
        // The row is first bound to a copy carrying an empty commentLikeInfo, then rebound to the
        // plain record. The tap must then like, raising the count by one, so the rebind must not
        // keep the earlier liked state.
        row.setRating(new Gson().fromJson(likedOne, Rating.class));
        row.setRating(new Gson().fromJson(plain, Rating.class));
        TextView count = row.findViewById(R.id.comment_item_like_count);
        String liked = String.valueOf(Integer.parseInt(count.getText().toString()) + 1);
        row.findViewById(R.id.comment_item_like_panel).performClick();
        waitFor("liked", () -> liked.equals(count.getText().toString()));
        assertNotNull(likeOf(reader));
    }

    @Test
    public void scoreAnswerThatIsNoResultShowsAFailure() throws Exception {
        // Only the login matters here; the id is not used.
        reader();
        // Waiting for every load first keeps the list and score requests off the fixed-answer
        // server, so only the rating request reaches it.
        CommentsActivity comments = loadedComments();
        // A plain-text answer that is not JSON must still end in the failure toast.
        answering("服务器繁忙", () -> {
            ((RatingBar) comments.findViewById(R.id.comments_activity_rating_bar)).setRating(3);
            waitFor("failure shown", () -> "评分失败，请稍候再试!".equals(ShadowToast.getTextOfLatestToast()));
        });
        // An empty answer (a failed request) is no score either.
        ShadowToast.reset();
        answering("", () -> {
            ((RatingBar) comments.findViewById(R.id.comments_activity_rating_bar)).setRating(2);
            waitFor("failure shown", () -> "评分失败，请稍候再试!".equals(ShadowToast.getTextOfLatestToast()));
        });
    }

    @Test
    public void refusedCommentKeepsThePanelOpenAndShowsWhy() throws Exception {
        reader();
        CommentsActivity comments = loadedComments();
        comments.findViewById(R.id.comments_activity_comments_write).performClick();
        ((EditText) comments.findViewById(R.id.comments_activity_comments_content)).setText("好看");
        // The answer's result field carries the refusal, and the screen must show that text as the
        // toast.
        answering("{\"result\":\"评论内容过短\"}", () -> {
            comments.findViewById(R.id.comments_activity_comments_publish_btn).performClick();
            waitFor("refusal shown", () -> "评论内容过短".equals(ShadowToast.getTextOfLatestToast()));
        });
        // Unlike a successful publish, which hides the panel, a refusal leaves it open.
        assertEquals(View.VISIBLE, comments.findViewById(R.id.comments_activity_comments_publish_panel).getVisibility());
    }
}
