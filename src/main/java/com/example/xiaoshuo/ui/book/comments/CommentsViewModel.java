/*
 * Loads and shows the comments for one book and lets the user score it. The constructor stores the
 * activity and book id, then calls init and initEvent. init fires three GET requests, for the
 * rating list, the average score and the total count, and their callbacks fill views owned by
 * CommentsActivity. initEvent wires the rating bar and the refresh button. initData turns each
 * Rating into a CommentItem that opens CommentInfoActivity with that Rating serialized as JSON.
 * The activity's view fields must already be bound when this object is built, since initEvent
 * reads them straight away.
 */
package com.example.xiaoshuo.ui.book.comments;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Toast;

import com.example.xiaoshuo.entity.PingFen;
import com.example.xiaoshuo.entity.Rating;
import com.example.xiaoshuo.entity.Result;
import com.example.xiaoshuo.entity.User;
import com.example.xiaoshuo.ui.book.comments.info.CommentInfoActivity;
import com.example.xiaoshuo.ui.components.CommentItem;
import com.example.xiaoshuo.ui.user.LoginActivity;
import com.example.xiaoshuo.util.ApiPath;
import com.example.xiaoshuo.util.BookTools;
import com.example.xiaoshuo.util.Constants;
import com.example.xiaoshuo.util.SharedHelper;
import com.example.xiaoshuo.util.Tools;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CommentsViewModel {

    private CommentsActivity activity;
    public Context mContext;
    public SharedHelper sharedHelper;
    /**
     * Appended to each request's query string after "bookId=", and copied into every score posted
     * from the rating bar.
     */
    private String bookId;   //图书id

    public CommentsViewModel(CommentsActivity activity,String bookId){
        this.activity = activity;
        this.bookId = bookId;
        // init runs before initEvent, and both reach into the activity's views, so this object has
        // to be created after the activity has bound them.
        init();
        initEvent();
    }

    public void init(){
        mContext = activity.getApplicationContext();
        sharedHelper = new SharedHelper(mContext);
        sharedHelper.read(Constants.userInfoKey);
        // The list body is parsed into Rating objects. An empty body does nothing, while a body
        // that parses to null shows a "no comments" toast.
        ApiPath.get(ApiPath.ratingList + "bookId=" + bookId, new ApiPath.GetCallback() {
            @Override
            public void onCallback(String result) {
                if (!Tools.isEmpty(result)) {
                    List<Rating> ratingList = Tools.jsonToList(result,Rating.class);
                    if (ratingList != null) {
                        initData(ratingList);
                    } else {
                        Toast.makeText(mContext,"暂无评论!",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        ApiPath.get(ApiPath.pingFenAvg + "bookId=" + bookId, new ApiPath.GetCallback() {
            @Override
            public void onCallback(String result) {
                // The activity and its target view are checked before writing, since a callback
                // may return after they are gone.
                if (activity == null || activity.commentsActivityAvg == null) {
                    return;
                }
                if (!Tools.isEmpty(result)) {
                    Result r = Tools.jsonToT(result,Result.class);
                    // The shown average is BookTools.getPingfen applied to the parsed Result; an
                    // empty body shows "0".
                    activity.commentsActivityAvg.setText(String.valueOf(BookTools.getPingfen(r)));
                } else {
                    activity.commentsActivityAvg.setText("0");
                }
            }
        });

        ApiPath.get(ApiPath.pingFenTotalCount + "bookId=" + bookId, new ApiPath.GetCallback() {
            @Override
            public void onCallback(String result) {
                if (activity == null || activity.commentsActivityTotalCount == null) {
                    return;
                }
                if (!Tools.isEmpty(result)) {
                    Result r = Tools.jsonToT(result, Result.class);
                    // The count text is the Result value followed by the suffix, so a result of
                    // "7" gives "7人点评". A null Result or an empty body shows 0.
                    activity.commentsActivityTotalCount.setText((r != null ? r.getResult() : "0") + "人点评");
                } else {
                    activity.commentsActivityTotalCount.setText("0人点评");
                }
            }
        });
    }

    private void initData(List<Rating> ratingList){
        if(activity == null || activity.commentsActivityCommentsPanel == null){
            return;
        }
        if(activity.getApplicationContext() == null){
            return;
        }
        // Clearing first lets the refresh button call init again without duplicating rows.
        activity.commentsActivityCommentsPanel.removeAllViews();   //清空子元素
        activity.commentsActivityCommentsCount.setText(String.valueOf(ratingList.size()));   //评论总数
        for(int rowIndex = 0; rowIndex < ratingList.size(); rowIndex++){
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);   //布局的宽高
            params.setMargins(0,25,0,0);   //上间距

            Rating rating = ratingList.get(rowIndex);
            CommentItem item = new CommentItem(activity.getApplicationContext());   //评论条目
            item.setLayoutParams(params);    //设置参数
            item.setRating(rating);    //评分
            // Tapping a comment hands the whole Rating to CommentInfoActivity as JSON under the
            // "commentInfo" extra, which that activity parses back in onCreate.
            item.commentItemCommentPanel.setOnClickListener(new View.OnClickListener() {
                /**
                 @param view 元素
                 */
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity,CommentInfoActivity.class);
                    intent.putExtra("commentInfo",new Gson().toJson(rating));   //评论条目
                    activity.startActivity(intent);
                }
            });
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // The Date constructor reads getAddTime as milliseconds since the epoch, and the value
            // is shown as year-month-day in the device time zone.
            String time = format.format(new Date(rating.getAddTime()));
            item.setAddTime(time);
            activity.commentsActivityCommentsPanel.addView(item);   //追加子元素
        }
    }

    private void initEvent(){
        //评分
        activity.commentsActivityRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            /**
             @param ratingBar RatingBar
             @param rating 评级
             @param fromUser 来自用户（是否）
             */
            @Override
            public void onRatingChanged(RatingBar ratingBar,float rating,boolean fromUser) {
                //判断是否登录
                String userInfoStr = sharedHelper.read(Constants.userInfoKey);
                // The stored user JSON is read on every change, so a login done in LoginActivity
                // counts on the next rating. fromUser is not checked, so any change the bar
                // reports reaches this branch.
                if(Tools.isEmpty(userInfoStr)){   //没有登录
                    Toast.makeText(mContext,"您还未登录，请先登录再进行评分!",Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(activity, LoginActivity.class);   //跳转到登录页面
                    activity.startActivity(intent);   //打开登录页面
                } else {   //已经登录
                    User user = Tools.jsonToT(userInfoStr,User.class);    //用户对象
                    //封装参数
                    PingFen pingFen = new PingFen();
                    pingFen.setBookId(bookId);
                    pingFen.setUserId(user.getId());
                    pingFen.setPingFen(rating);

                    //请求接口
                    ApiPath.post(ApiPath.addPingFen,new Gson().toJson(pingFen), new ApiPath.GetCallback() {
                        @Override
                        public void onCallback(String result) {
                            if (!Tools.isEmpty(result)) {
                                Result re = Tools.jsonToT(result,Result.class);
                                // Only a Result whose value equals "OK" counts as success. Any
                                // other value is shown to the user as the message, and a null
                                // Result or an empty body gives the generic failure text.
                                if (re != null && "OK".equals(re.getResult())) {
                                    Toast.makeText(mContext,"已评分!",Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(mContext,re != null ? re.getResult() : "评分失败，请稍候再试!",Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(mContext,"评分失败，请稍候再试!",Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });

        //最新评论
        activity.commentsActivityTheLasted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refreshing reissues all three requests and also rebuilds the SharedHelper.
                init();   //刷新
            }
        });
    }

}
