/*
 * Shows a book's comments and lets the user post a star rating with a comment. onCreate binds the
 * views, wires the back button and the publish panel's open and close controls, keeps the chosen
 * stars in bookRating, takes the book ID from the "BookID" extra, and hands itself with that ID to
 * CommentsViewModel. sendText depends on that view model for the saved user JSON and the toast
 * context, so publishing only works once onCreate has built it. A successful post closes the panel
 * and calls viewModel.init() again.
 */
package com.example.xiaoshuo.ui.book.comments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.example.xiaoshuo.R;
import com.example.xiaoshuo.entity.Rating;
import com.example.xiaoshuo.entity.Result;
import com.example.xiaoshuo.entity.User;
import com.example.xiaoshuo.ui.user.LoginActivity;
import com.example.xiaoshuo.util.ApiPath;
import com.example.xiaoshuo.util.Constants;
import com.example.xiaoshuo.util.Tools;
import com.google.gson.Gson;

/**
 * 评论
 */
public class CommentsActivity extends AppCompatActivity {

    private CommentsViewModel viewModel;
    /**
     * Stays empty when the intent has no usable "BookID" extra, and is then sent as is.
     */
    private String bookId = "";

    //返回按钮
    private ImageView commentsActivityBack;
    //评论列表容器
    public LinearLayout commentsActivityCommentsPanel;
    //写评论按钮
    public TextView commentsActivityCommentsWrite;
    //评论数量
    public TextView commentsActivityCommentsCount;
    //星级条
    public RatingBar commentsActivityRatingBar;
    //评分
    public TextView commentsActivityAvg;
    //总数
    public TextView commentsActivityTotalCount;
    //最新评论
    public TextView commentsActivityTheLasted;
    //发布评论部分
    private RelativeLayout commentsActivityCommentsPublishPanel;

    //点击背景可以关闭
    private LinearLayout commentsActivityCommentsBgClose;

    //关闭按钮
    private ImageView commentsActivityCommentsCloseBtn;

    //发布按钮
    private TextView commentsActivityCommentsPublishBtn;

    //评分
    private RatingBar commentsActivityCommentsRating;
    //评论
    private EditText commentsActivityCommentsContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or every lookup returns null.
        setContentView(R.layout.activity_comments);

        commentsActivityBack = findViewById(R.id.comments_activity_back);
        commentsActivityCommentsPanel = findViewById(R.id.comments_activity_comments_panel);
        commentsActivityCommentsWrite = findViewById(R.id.comments_activity_comments_write);
        commentsActivityCommentsCount = findViewById(R.id.comments_activity_comments_count);

        commentsActivityRatingBar = findViewById(R.id.comments_activity_rating_bar);
        commentsActivityAvg = findViewById(R.id.comments_activity_avg);
        commentsActivityTotalCount = findViewById(R.id.comments_activity_total_count);

        commentsActivityTheLasted = findViewById(R.id.comments_activity_the_lasted);

        commentsActivityCommentsPublishPanel = findViewById(R.id.comments_activity_comments_publish_panel);
        commentsActivityCommentsBgClose = findViewById(R.id.comments_activity_comments_bg_close);
        commentsActivityCommentsCloseBtn = findViewById(R.id.comments_activity_comments_close_btn);
        commentsActivityCommentsPublishBtn = findViewById(R.id.comments_activity_comments_publish_btn);
        commentsActivityCommentsRating = findViewById(R.id.comments_activity_comments_rating);

        commentsActivityCommentsContent = findViewById(R.id.comments_activity_comments_content);

        commentsActivityBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //写评论
        commentsActivityCommentsWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only shows the panel; closing it by background or button does not clear the
                // typed text or stars, so they are still there the next time it opens.
                commentsActivityCommentsPublishPanel.setVisibility(View.VISIBLE);
            }
        });

        //点击整个背景，关闭发布区域
        commentsActivityCommentsBgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentsActivityCommentsPublishPanel.setVisibility(View.GONE);
            }
        });

        //点击关闭按钮，关闭发布区域
        commentsActivityCommentsCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentsActivityCommentsPublishPanel.setVisibility(View.GONE);
            }
        });

        //点击评分
        commentsActivityCommentsRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // Records every change, whether it comes from the user or from code, since the
                // fromUser flag is ignored; if the bar is never touched, bookRating keeps its
                // default 0.
                bookRating = v;
            }
        });

        //点击发布按钮
        commentsActivityCommentsPublishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendText();
            }
        });

        // Only a non-empty extra replaces the default empty book ID.
        String tempBookId = getIntent().getStringExtra("BookID");
        if (!Tools.isEmpty(tempBookId)) {
            bookId = tempBookId;
        }

        // Created after bookId is settled so that the view model gets the real ID.
        viewModel = new CommentsViewModel(this, bookId);

        hide();
    }


    private void sendText() {
        // Login state is read through the view model's SharedHelper, so this needs the viewModel
        // built in onCreate.
        String userJson = viewModel.sharedHelper.read(Constants.userInfoKey);
        if (Tools.isEmpty(userJson)) {
            //用户未登录
            Toast.makeText(this,"您还未登录，请先登录再进行评论!",Toast.LENGTH_SHORT).show();
            // Nothing is posted; the login screen opens on top and the panel keeps its content.
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            User user = Tools.jsonToT(userJson, User.class);

            // The comment and rating go as entered; no check for empty text is made here.
            Rating rating = new Rating();
            rating.setBookId(bookId);
            rating.setComment(commentsActivityCommentsContent.getText().toString());
            rating.setRating(bookRating);
            rating.setUserId(user.getId());

            // Only an "OK" result closes the panel, shows success and reloads the list; otherwise
            // the panel stays open with what was written and the server's text is shown.
            ApiPath.post(ApiPath.addRating, new Gson().toJson(rating), new ApiPath.GetCallback() {
                @Override
                public void onCallback(String result) {
                    // When the reply cannot be parsed, r is null and the fixed failure message is
                    // shown in place of the server text.
                    Result r = Tools.jsonToT(result, Result.class);
                    if (r == null || !"OK".equals(r.getResult())) {
                        Toast.makeText(viewModel.mContext, r != null ? r.getResult() : "发布失败，请稍候再试!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    commentsActivityCommentsPublishPanel.setVisibility(View.GONE);
                    Toast.makeText(viewModel.mContext, "发布成功!", Toast.LENGTH_SHORT).show();
                    //刷新数据
                    viewModel.init();
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden but the content field is not cleared, so the posted
                    // text is still there if the panel reopens.
                    imm.hideSoftInputFromWindow(commentsActivityCommentsContent.getWindowToken(),0);
                }
            });
        }
    }

    /**
     * Stars from the publish rating bar, as a float; 0 until the bar reports a change.
     */
    private float bookRating;

    /**
     * getSupportActionBar returns null when the theme gives no action bar, hence the check.
     */
    private void hide() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }
}
