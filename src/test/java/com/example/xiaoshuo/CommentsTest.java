package com.example.xiaoshuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.xiaoshuo.ui.book.comments.CommentsActivity;
import com.example.xiaoshuo.ui.book.comments.info.CommentInfoActivity;
import com.example.xiaoshuo.ui.components.CommentItem;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A book's comments (opened with the Intent the book's info page builds) and one comment's page. */
public class CommentsTest extends AppTestBase {

    private static CommentsActivity openComments(String bookId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentsActivity.class);
        intent.putExtra("BookID", bookId);
        return Robolectric.buildActivity(CommentsActivity.class, intent).setup().get();
    }

    /** The stand-in's record of a comment, found by its text. */
    private static JsonObject stored(String bookId, String comment) throws Exception {
        for (JsonElement e : JsonParser.parseString(fetch("rating/ratingList?bookId=" + bookId)).getAsJsonArray()) {
            if (comment.equals(e.getAsJsonObject().get("comment").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void writtenCommentIsListedWithItsScore() throws Exception {
        String userId = JsonParser.parseString(login(String.format("139%08d", System.nanoTime() % 100000000)))
                .getAsJsonObject().get("id").getAsString();
        CommentsActivity comments = openComments("9");
        View panel = comments.findViewById(R.id.comments_activity_comments_publish_panel);

        comments.findViewById(R.id.comments_activity_comments_write).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        ((RatingBar) comments.findViewById(R.id.comments_activity_comments_rating)).setRating(4);
        String text = "风铃那段好甜 " + userId;
        ((EditText) comments.findViewById(R.id.comments_activity_comments_content)).setText(text);
        comments.findViewById(R.id.comments_activity_comments_publish_btn).performClick();
        waitFor("published", () -> "发布成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, panel.getVisibility());

        // The list reloads with the new comment.
        View list = comments.findViewById(R.id.comments_activity_comments_panel);
        waitFor("comment listed", () -> findText(list, text) != null);
        JsonObject saved = stored("9", text);
        assertEquals(userId, saved.get("userId").getAsString());
        assertEquals(4, saved.get("rating").getAsInt());
    }

    @Test
    public void commentOpensItsPageWhereAReplyListsAndLikesCount() throws Exception {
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
        CommentInfoActivity info = Robolectric.buildActivity(CommentInfoActivity.class, intent).setup().get();
        assertEquals(comment, ((TextView) info.findViewById(R.id.comment_info_item_source_content)).getText().toString());

        // Reply from the keyboard's send action.
        EditText write = info.findViewById(R.id.comments_info_activity_comments_write);
        String reply = "撑船那章我也笑了 " + System.nanoTime();
        write.setText(reply);
        write.onEditorAction(EditorInfo.IME_ACTION_SEND);
        View replies = info.getWindow().getDecorView();
        waitFor("reply listed", () -> findText(replies, reply) != null);

        // Like, then unlike: the count goes up by one and back.
        TextView count = info.findViewById(R.id.comment_info_source_like_count);
        String before = count.getText().toString();
        int likes = stored("11", comment).get("likeCount").getAsInt();
        assertEquals(String.valueOf(likes), before);
        info.findViewById(R.id.comment_info_source_like_count_icon).performClick();
        waitFor("liked", () -> String.valueOf(likes + 1).equals(count.getText().toString()));
        assertEquals(likes + 1, stored("11", comment).get("likeCount").getAsInt());
        info.findViewById(R.id.comment_info_source_like_count_icon).performClick();
        waitFor("unliked", () -> before.equals(count.getText().toString()));
        assertEquals(likes, stored("11", comment).get("likeCount").getAsInt());
    }
}
