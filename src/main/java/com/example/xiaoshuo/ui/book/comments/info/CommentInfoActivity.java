/*
 * Shows one book comment in detail, with its replies, a like toggle and a reply box. onCreate
 * binds views and wires listeners, then parses the Rating passed as JSON in the "commentInfo"
 * extra. In order, it fills the comment header, fills the book card from BookReaderManager and
 * requests the reply list. The liked flag and the like-count text are state shared by the like
 * click handler, initCommentSource and toggleLike's callbacks. Publishing a reply and liking both
 * go through currentUserId, which sends a user who is not logged in to LoginActivity and stops the
 * action.
 */
package com.example.xiaoshuo.ui.book.comments.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.example.xiaoshuo.R;
import com.example.xiaoshuo.entity.CommentInfo;
import com.example.xiaoshuo.entity.CommentLike;
import com.example.xiaoshuo.entity.Rating;
import com.example.xiaoshuo.entity.Result;
import com.example.xiaoshuo.entity.User;
import com.example.xiaoshuo.ui.components.CommentItem;
import com.example.xiaoshuo.ui.user.LoginActivity;
import com.example.xiaoshuo.util.ApiPath;
import com.example.xiaoshuo.util.BookReaderManager;
import com.example.xiaoshuo.util.Constants;
import com.example.xiaoshuo.util.SharedHelper;
import com.example.xiaoshuo.util.Tools;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CommentInfoActivity extends AppCompatActivity {

    private ImageView commentsInfoActivityBack;
    private ImageView commentInfoItemThumbnail;
    private TextView commentInfoItemAuthor, commentInfoItemSourceContent, commentInfoItemAddTime;
    private LinearLayout commentInfoItemRatingPanel, commentInfoItemLikePanel;
    private ImageView commentInfoSourceLikeCountIcon;
    private TextView commentInfoSourceLikeCount;
    private LinearLayout commentsInfoActivityCommentsPanel;
    private EditText commentsInfoActivityCommentsWrite;

    private ImageView commentInfoSourceBookThumbnail;
    private TextView commentInfoSourceBookTitle;
    private TextView commentInfoSourceBookRating;
    private TextView commentInfoSourceBookCategory;
    private TextView commentInfoSourceBookStatusText;
    private LinearLayout commentInfoSourceBookRatingPanel;

    /**
     * The comment being viewed, parsed from the intent extra. Its id keys the reply list, new
     * replies and likes, and its book id is copied into each reply and like.
     */
    private Rating rating;
    /**
     * Replaced wholesale by each reply-list response.
     */
    private List<CommentInfo> list = new ArrayList<>();   //评论列表
    /**
     * Mirrors whether the current user has liked this comment; the icon is set alongside it.
     * toggleLike reads it to choose between removing and adding a like.
     */
    private boolean liked = false;   //是否已赞过

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_info);
        commentsInfoActivityBack = findViewById(R.id.comments_info_activity_back);
        commentInfoItemThumbnail = findViewById(R.id.comment_info_item_thumbnail);
        commentInfoItemAuthor = findViewById(R.id.comment_info_item_author);
        commentInfoItemRatingPanel = findViewById(R.id.comment_info_item_rating_panel);
        commentInfoItemSourceContent = findViewById(R.id.comment_info_item_source_content);
        commentInfoSourceLikeCount = findViewById(R.id.comment_info_source_like_count);
        commentInfoSourceLikeCountIcon = findViewById(R.id.comment_info_source_like_count_icon);
        commentInfoItemAddTime = findViewById(R.id.comment_info_item_add_time);
        commentInfoItemLikePanel = findViewById(R.id.comment_info_item_like_panel);
        commentsInfoActivityCommentsPanel = findViewById(R.id.comments_info_activity_comments_panel);

        commentInfoSourceBookThumbnail = findViewById(R.id.comment_info_source_book_thumbnail);
        commentInfoSourceBookTitle = findViewById(R.id.comment_info_source_book_title);
        commentInfoSourceBookRating = findViewById(R.id.comment_info_source_book_rating);
        commentInfoSourceBookCategory = findViewById(R.id.comment_info_source_book_category);
        commentInfoSourceBookStatusText = findViewById(R.id.comment_info_source_book_status_text);
        commentInfoSourceBookRatingPanel = findViewById(R.id.comment_info_source_book_rating_panel);

        commentsInfoActivityCommentsWrite = findViewById(R.id.comments_info_activity_comments_write);

        //返回
        commentsInfoActivityBack.setOnClickListener(new View.OnClickListener() {
            /**
             @param v View
             */
            @Override
            public void onClick(View v) {
                finish();   //退出
            }
        });

        //发表评论
        commentsInfoActivityCommentsWrite.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            /**
             @param actionId 动作ID
             @param event 事件
             */
            @Override
            public boolean onEditorAction(TextView v,int actionId,KeyEvent event) {
                // Only the send action publishes. Returning false leaves the event unconsumed, so
                // the editor keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    publishComment();
                }
                return false;
            }
        });

        //是否喜欢
        commentInfoSourceLikeCountIcon.setOnClickListener(new View.OnClickListener() {
            /**
             @param v View
             */
            @Override
            public void onClick(View v) {
                String userId = currentUserId();
                if (userId == null) {
                    return;
                }
                // liked is flipped right after toggleLike starts its request, so toggleLike sees
                // the state from before the tap. An empty response to an add sets it back to
                // false.
                toggleLike(userId);
                liked = !liked;
            }
        });

        //获取评论资源
        String commentInfoJson = getIntent().getStringExtra("commentInfo");
        if (!Tools.isEmpty(commentInfoJson)) {
            // rating stays null if the extra is missing. The three init calls below all read it,
            // so they must run after this parse.
            rating = Tools.jsonToT(commentInfoJson,Rating.class);
        }

        initCommentSource();
        initBookSource();
        fetchData();
        hide();
    }

    private void initCommentSource(){
        //头像
        if(!Tools.isEmpty(rating.getUserInfo().getAvatar())){
            Tools.setImageViewUri(commentInfoItemThumbnail,rating.getUserInfo().getAvatar());
        }

        //昵称
        commentInfoItemAuthor.setText(!Tools.isEmpty(rating.getUserInfo().getNickName()) ? rating.getUserInfo().getNickName() : "匿名");

        //评论
        commentInfoItemSourceContent.setText(rating.getComment());

        //发表时间
        commentInfoItemAddTime.setText(Tools.timestampToStr(rating.getAddTime(),"yyyy-MM-dd"));

        setCommentInfoRating(rating.getRating());
        // The like count is cast to int before display, so 12.0 shows as "12". The like callbacks
        // parse this text with Integer.parseInt, so it must stay a plain integer.
        commentInfoSourceLikeCount.setText(String.valueOf((int) rating.getLikeCount()));  //点赞数量

        // Any non-null like record from the server means the current user already liked this
        // comment.
        if (rating.getCommentLikeInfo() != null) {
            commentInfoSourceLikeCountIcon.setImageResource(R.drawable.liked_icon);
            liked = true;
        } else {
            commentInfoSourceLikeCountIcon.setImageResource(R.drawable.like_icon);
            liked = false;
        }

        commentsInfoActivityCommentsWrite.setHint("回复 " + commentInfoItemAuthor.getText().toString());
    }

    private void initBookSource(){
        if(BookReaderManager.getBook() != null){
            Tools.setImageViewUri(commentInfoSourceBookThumbnail,BookReaderManager.getBook().getAvatar());   //书籍封面
            commentInfoSourceBookTitle.setText(BookReaderManager.getBook().getTitle());   //书籍标题
            commentInfoSourceBookRating.setText(BookReaderManager.getBook().getPingfen());   //书籍评分
            commentInfoSourceBookCategory.setText(BookReaderManager.getBook().getCategoryName());   //书籍分类
            // Status 1 shows as serializing; every other value shows as finished.
            commentInfoSourceBookStatusText.setText(BookReaderManager.getBook().getStatus() == 1 ? "连载中" : "完结");   //书籍的状态
            // Stars are drawn only when the score string is non-empty, because it goes through
            // Float.parseFloat.
            if (!Tools.isEmpty(BookReaderManager.getBook().getPingfen())) {
                setSourceBookRating(Float.parseFloat(BookReaderManager.getBook().getPingfen()));
            }
        }
    }

    /**
     评论评分
     @param rating 评分
     */
    private void setCommentInfoRating(float rating){
        commentInfoItemRatingPanel.removeAllViews();   //清空子元素
        // The loop runs while i is below the score, so a fractional score rounds up. For example,
        // 3.5 draws stars for i = 0, 1, 2 and 3, four in all, and 0 draws none.
        for(int i = 0; i < rating; i++){   //循环评分
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    18,
                    16);   //布局的宽高
            params.setMargins(0,0,4,0);   //右间距
            ImageView imageView = new ImageView(getApplicationContext());    //图标对象
            imageView.setLayoutParams(params);    //设置参数
            imageView.setImageResource(R.drawable.star_solid_icon);    //图标
            commentInfoItemRatingPanel.addView(imageView);    //将元素追加到指定容器
        }
    }

    /**
     书籍评分
     @param rating 评分
     */
    private void setSourceBookRating(float rating){
        commentInfoSourceBookRatingPanel.removeAllViews();    //清空子元素
        // Rounds the same way as setCommentInfoRating but uses the plain star drawable, so a book
        // score of "4.2" draws five stars.
        for(int i = 0; i < rating; i++){   //循环评分
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    18,
                    16);   //布局的宽高
            params.setMargins(0,0,4,0);   //右间距
            ImageView imageView = new ImageView(getApplicationContext());    //图标对象
            imageView.setLayoutParams(params);    //设置参数
            imageView.setImageResource(R.drawable.star);      //图标
            commentInfoSourceBookRatingPanel.addView(imageView);    //将元素追加到指定容器
        }
    }


    private void fetchData(){
        fetchCommentList();   //评论列表
    }

    private void fetchCommentList(){
        // Replies are fetched by the parent comment's id. An empty body or an empty list leaves
        // the panel as it was, so earlier rows stay.
        ApiPath.get(ApiPath.commentInfoList + "commentId=" + rating.getId(), new ApiPath.GetCallback() {
            @Override
            public void onCallback(String result) {
                if (!Tools.isEmpty(result)) {
                    list = Tools.jsonToList(result,CommentInfo.class);
                    if (list.size() > 0) {
                        initDataList(list);   //加载列表
                    }
                }
            }
        });
    }

    /**
     发表评论
     */
    private void publishComment(){
        String userId = currentUserId();
        if (userId == null) {
            return;
        }
        CommentInfo commentInfo = new CommentInfo();
        commentInfo.setComment(commentsInfoActivityCommentsWrite.getText().toString());
        // The reply is tied to the parent comment by its id and to the same book as the parent.
        commentInfo.setCommentId(rating.getId());
        commentInfo.setUserId(userId);
        commentInfo.setBookId(rating.getBookId());
        ApiPath.post(ApiPath.addCommentInfo,new Gson().toJson(commentInfo), new ApiPath.GetCallback() {
            @Override
            public void onCallback(String result) {
                if (!Tools.isEmpty(result)) {
                    Result r = Tools.jsonToT(result,Result.class);
                    // On "OK" the list is fetched again so the new reply shows.
                    if ("OK".equals(r.getResult())) {
                        fetchCommentList();
                    } else {
                        Toast.makeText(getApplicationContext(),"评论失败，请稍候再试!",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     初始化列表
     @param list 列表数据
     */
    private void initDataList(List<CommentInfo> list){
        if(commentsInfoActivityCommentsPanel == null || getApplicationContext() == null){
            return;
        }
        // Cleared before each rebuild, so refetching after a new reply replaces the rows rather
        // than appending to them.
        commentsInfoActivityCommentsPanel.removeAllViews();   //清空子元素
        for(int rowIndex = 0; rowIndex < list.size(); rowIndex++){
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);   //布局的宽高
            params.setMargins(0,15,0,0);   //上间距

            CommentInfo commentInfo = list.get(rowIndex);    //评论

            CommentItem item = new CommentItem(getApplicationContext());   //评论条目
            item.setLayoutParams(params);    //设置参数
            // Every row is given the parent rating first and then its own CommentInfo. The like,
            // reply-count and star panels are hidden for reply rows.
            item.setRating(rating);    //评分

            //隐藏点赞
            item.setLikePanelVisible(View.GONE);
            item.setCommentInfo(commentInfo);
            item.setCommentCountVisible(View.GONE);   //隐藏评论数
            item.setRatingPanelVisible(View.GONE);    //隐藏星级评分

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");   //时间日期格式化
            // addTime is read as epoch milliseconds and shown as year-month-day.
            String time = format.format(new Date(commentInfo.getAddTime()));   //格式化时间日期
            item.setAddTime(time);
            commentsInfoActivityCommentsPanel.addView(item);   //追加子元素
        }
    }

    /**
     当前登录用户的id，未登录时提示并打开登录页，返回null
     */
    private String currentUserId(){
        // Reads the stored user JSON on each call, so logging in elsewhere takes effect on the
        // next tap. When nothing is stored, it returns null after showing the toast and launching
        // LoginActivity.
        String userJson = new SharedHelper(getApplicationContext()).read(Constants.userInfoKey);
        if (Tools.isEmpty(userJson)) {
            Toast.makeText(getApplicationContext(),"您还未登录，请先登录!",Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, LoginActivity.class));
            return null;
        }
        return Tools.jsonToT(userJson, User.class).getId();
    }

    private void toggleLike(String userId){
        // The icon changes at once, before the server answers.
        if (liked) {   //已赞过，取消点赞
            commentInfoSourceLikeCountIcon.setImageResource(R.drawable.like_icon);
            ApiPath.get(ApiPath.removeCommentLike + "userId=" + userId + "&commentId=" + rating.getId(),
                    new ApiPath.GetCallback() {
                        @Override
                        public void onCallback(String result) {
                            if (commentInfoSourceLikeCount == null) {
                                return;
                            }
                            // Any callback on removal lowers the shown count by one, so "13"
                            // becomes "12". The view is checked first because the answer may
                            // arrive late.
                            commentInfoSourceLikeCount.setText(String.valueOf(Integer.parseInt(commentInfoSourceLikeCount.getText().toString()) - 1));
                        }
                    });
        } else {   //未点赞，点赞
            commentInfoSourceLikeCountIcon.setImageResource(R.drawable.liked_icon);
            CommentLike commentLike = new CommentLike();
            commentLike.setCommentId(rating.getId());
            commentLike.setUserId(userId);
            commentLike.setBookId(rating.getBookId());
            ApiPath.post(ApiPath.addCommentLike, new Gson().toJson(commentLike), new ApiPath.GetCallback() {
                @Override
                public void onCallback(String result) {
                    // An empty body on adding reverts the icon and the flag. Otherwise the shown
                    // count goes up by one, so "12" becomes "13".
                    if (Tools.isEmpty(result)) {   //点赞失败，恢复未赞
                        commentInfoSourceLikeCountIcon.setImageResource(R.drawable.like_icon);
                        liked = false;
                        return;
                    }
                    commentInfoSourceLikeCount.setText(String.valueOf(Integer.parseInt(commentInfoSourceLikeCount.getText().toString()) + 1));
                }
            });
        }
    }

    /**
     * 隐藏标题
     */
    private void hide(){
        // The layout supplies its own back button, so the action bar is hidden whenever one
        // exists.
        ActionBar actionBar = getSupportActionBar();   //获取菜单条
        if (actionBar != null) {
            actionBar.hide();   //隐藏标题
        }
    }

}
