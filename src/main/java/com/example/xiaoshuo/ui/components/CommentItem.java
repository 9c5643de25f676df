/*
 * Shows one reader comment or rating: avatar, author name, text, a row of stars, a reply count,
 * and a like count with a like toggle. setRating(Rating) is the main entry point; it fills every
 * view from the Rating and keeps the Rating for the like toggle, while setCommentInfo replaces
 * only the text. Tapping the like panel first checks for a signed-in user stored through
 * SharedHelper. It then flips the icon at once, sends an add or remove request through ApiPath,
 * and adjusts the shown count in the response callback. The commentLiked flag decides which
 * request a tap sends.
 */
package com.example.xiaoshuo.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.xiaoshuo.R;
import com.example.xiaoshuo.entity.CommentInfo;
import com.example.xiaoshuo.entity.CommentLike;
import com.example.xiaoshuo.entity.Rating;
import com.example.xiaoshuo.entity.User;
import com.example.xiaoshuo.util.ApiPath;
import com.example.xiaoshuo.util.Constants;
import com.example.xiaoshuo.util.SharedHelper;
import com.example.xiaoshuo.util.Tools;
import com.google.gson.Gson;

public class CommentItem extends LinearLayout {
    private ImageView commentItemThumbnail;

    private TextView commentItemAuthor;

    private TextView commentItemContent;

    private TextView commentItemAddTime;

    private LinearLayout commentItemRatingPanel;

    public LinearLayout commentItemCommentPanel;

    private TextView commentItemCommentCount;

    private LinearLayout commentItemLikePanel;

    private TextView commentItemLikeCount;

    private ImageView commentItemLikeImg;

    private CommentInfo commentInfo;

    /**
     * Mirrors the icon currently shown. setLikeStatus is its only writer, so the icon and this
     * flag stay in step.
     */
    private boolean commentLiked;

    private Rating rating;

    public CommentItem(Context context) {
        super(context);
        init(context, null, 0);
    }

    public CommentItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CommentItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater.from(context).inflate(R.layout.sample_comment_item, this);

        commentItemThumbnail = findViewById(R.id.comment_item_thumbnail);
        commentItemAuthor = findViewById(R.id.comment_item_author);
        commentItemContent = findViewById(R.id.comment_item_content);
        commentItemAddTime = findViewById(R.id.comment_item_add_time);

        commentItemRatingPanel = findViewById(R.id.comment_item_rating_panel);

        commentItemCommentPanel = findViewById(R.id.comment_item_comment_panel);
        commentItemCommentCount = findViewById(R.id.comment_item_comment_count);
        commentItemLikePanel = findViewById(R.id.comment_item_like_panel);
        commentItemLikeCount = findViewById(R.id.comment_item_like_count);
        commentItemLikeImg = findViewById(R.id.comment_item_like_img);

        // Taps need setRating(Rating) to have run first, since toggleLike reads the comment and
        // book ids from it; the like is the signed-in reader's.
        commentItemLikePanel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleLike();
            }
        });
    }

    // Updates the like icon right away; the count changes once the server answers.
    private void toggleLike() {
        // The stored user info is a JSON string. If it is empty, nobody is signed in, and the tap
        // ends with a toast without changing the icon.
        String userInfo = new SharedHelper(getContext()).read(Constants.userInfoKey);
        if (Tools.isEmpty(userInfo)) {
            Toast.makeText(getContext(), "您还未登录，请先登录再点赞!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The id from that JSON identifies which user likes or unlikes the comment.
        String userId = Tools.jsonToT(userInfo, User.class).getId();
        if (commentLiked) {
            setLikeStatus(false);
            // Removal is a GET with query parameters; for example, userId=7&commentId=42 is
            // appended to the removeCommentLike path.
            ApiPath.get(ApiPath.removeCommentLike + "userId=" + userId + "&commentId=" + rating.getId(), new ApiPath.GetCallback() {
                @Override
                public void onCallback(String result) {
                    if (commentItemLikeCount == null) {
                        return;
                    }
                    // The new count is the number currently on screen minus one, so 5 becomes 4.
                    // The response body is not read.
                    commentItemLikeCount.setText(String.valueOf(Integer.parseInt(commentItemLikeCount.getText().toString()) - 1));
                }
            });
        } else {
            // Liking posts the reader's CommentLike on the same Rating, serialized as JSON.
            setLikeStatus(true);
            CommentLike commentLike = new CommentLike();

            commentLike.setCommentId(rating.getId());
            commentLike.setUserId(userId);
            commentLike.setBookId(rating.getBookId());

            ApiPath.post(ApiPath.addCommentLike, new Gson().toJson(commentLike), new ApiPath.GetCallback() {
                @Override
                public void onCallback(String result) {
                    // Works like the removal branch: the shown count plus one, so 5 becomes 6,
                    // whatever the response body says.
                    commentItemLikeCount.setText(String.valueOf(Integer.parseInt(commentItemLikeCount.getText().toString()) + 1));
                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * An empty url leaves the current avatar image in place.
     */
    public void setThumbnail(String url) {
        if (!Tools.isEmpty(url)) {
            Tools.setImageViewUri(commentItemThumbnail, url);
        }
    }

    public void setAuthor(String author) {
        commentItemAuthor.setText(author);
    }

    public void setContent(String content) {
        commentItemContent.setText(content);
    }

    public void setAddTime(String addTime) {
        commentItemAddTime.setText(addTime);
    }

    /**
     * Adds one star for each whole or partial point, because the loop runs while i < rating: 3
     * gives three stars and 3.5 gives four. Existing stars are cleared first so repeated calls
     * don't pile up.
     */
    public void setRating(float rating) {
        commentItemRatingPanel.removeAllViews();

        for (int i = 0; i < rating; i++) {
            // Each star is 18 by 16 pixels, with 4 pixels of space on its right.
            LinearLayout.LayoutParams imageViewLayoutParams = new LayoutParams(18, 16);
            imageViewLayoutParams.setMargins(0, 0, 4, 0);
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(imageViewLayoutParams);
            imageView.setImageResource(R.drawable.star_solid_icon);
            commentItemRatingPanel.addView(imageView);
        }
    }

    public void setCommentCount(int count) {
        commentItemCommentCount.setText(String.valueOf(count));
    }

    public void setLikeCount(int count) {
        commentItemLikeCount.setText(String.valueOf(count));
    }

    public void setCommentCountVisible(int visible) {
        commentItemCommentPanel.setVisibility(visible);
    }

    public void setRatingPanelVisible(int visible) {
        commentItemRatingPanel.setVisibility(visible);
    }

    public void setLikePanelVisible(int visible) {
        commentItemLikePanel.setVisibility(visible);
    }

    public void setLikeStatus(boolean liked) {
        if (liked) {
            commentItemLikeImg.setImageResource(R.drawable.liked_icon);
        } else {
            commentItemLikeImg.setImageResource(R.drawable.like_icon);
        }

        commentLiked = liked;
    }

    public void setRating(Rating rating) {
        this.rating = rating;

        // The Rating must carry user info, since the avatar and nickname are read from it. An
        // empty nickname shows as "匿名".
        setThumbnail(rating.getUserInfo().getAvatar());
        setAuthor(!Tools.isEmpty(this.rating.getUserInfo().getNickName()) ? this.rating.getUserInfo().getNickName() : "匿名");
        setContent(this.rating.getComment());
        setRating(this.rating.getRating());
        // Both counts are cast to int before display.
        setCommentCount((int)this.rating.getCommentCount());
        setLikeCount((int)this.rating.getLikeCount());

        // Any like info marks the row as liked; without it the row shows as not liked.
        if (this.rating.getCommentLikeInfo() != null) {
            setLikeStatus(true);
        } else {
            setLikeStatus(false);
        }
    }

    /**
     * Only the text comes from CommentInfo; the other views keep what earlier setters put there.
     */
    public void setCommentInfo(CommentInfo commentInfo) {
        this.commentInfo = commentInfo;

        setContent(commentInfo.getComment());
    }
}
